/*
 * Runs the plug-in on the stub server with an in-memory economy and checks what it sends back.
 * Each test builds a Server and a Person, may register a Bank as Vault's economy before enabling
 * the plug-in, then dispatches commands. It asserts on the messages, sounds and clickable links
 * gathered in the got lists. The Bank has to exist before enable, because the plug-in loads during
 * enable.
 */
package de.selbetra.citybuild.main;

import static de.selbetra.citybuild.main.Main.prefix;
import static org.junit.Assert.*;

import host.Start.Bank;
import host.Start.Person;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.junit.Test;

public class MainTest {
	/**
	 * JUnit 4 makes a new instance for each test, so each test starts with a fresh server and
	 * player.
	 */
	Server server = new Server();
	Person player = new Person();

	@Test
	public void enableHooksVaultOnlyWithEconomyAndDisable() throws Exception {
		// The first two runs have no Vault entry and then a Vault entry with no Economy service.
		// Both must report a failed bridge.
		server.enable();
		assertTrue(server.got.contains(prefix + "§8>§cVault-Brücke nicht erfolgreich geladen!"));
		server = new Server();
		server.plugins.put("Vault", "Vault");
		server.enable();
		assertTrue(server.got.contains(prefix + "§8>§cVault-Brücke nicht erfolgreich geladen!"));
		server = new Server();
		// Bank registers itself as the Vault plug-in and as the Economy service, which gives the
		// success message.
		new Bank(server, 0);
		server.enable();
		assertTrue(server.got.contains(prefix + "§8>§aVault-Brücke erfolgreich geladen!"));
		assertTrue(server.got.contains(prefix + "§a§lPlugin Aktiviert"));
		server.disable();
		assertTrue(server.got.contains(prefix + "§c§lPlugin Deaktiviert"));
	}

	@Test
	public void spendeLinksWithdrawTheirAmountOnlyFromMore() throws Exception {
		Bank bank = new Bank(server, 7);
		server.enable();
		server.dispatchCommand(player, "/spende");
		// The balance is 7 and not 0, so the plug-in created the account with the opening balance.
		assertEquals(7, bank.getBalance(player), 0);
		assertTrue(player.got.contains(Sound.FIREWORK_TWINKLE));
		int links = 0;
		for (Object got : player.got.toArray()) {
			if (got instanceof TextComponent) {
				TextComponent link = (TextComponent) got;
				// Pulls the bold euro amount out of the link text, so a text holding §l5€ gives
				// "5".
				String amount = link.getText().replaceAll(".*§l(\\d+)€.*", "$1");
				assertTrue(link.getHoverEvent().getValue()[0].toPlainText().endsWith(amount + "€"));
				double balance = Double.parseDouble(amount);
				// With exactly the amount the donation is refused. With one more it is withdrawn,
				// which leaves a balance of 1.
				bank.accounts.put(player, balance);
				server.dispatchCommand(player, link.getClickEvent().getValue());
				assertEquals(balance, bank.getBalance(player), 0);
				assertEquals(prefix + "§6Du hast nicht genügend Geld!", player.got.get(player.got.size() - 1));
				bank.accounts.put(player, balance + 1);
				server.dispatchCommand(player, link.getClickEvent().getValue());
				assertEquals(1, bank.getBalance(player), 0);
				assertEquals(prefix + "§6Du hast §e" + amount + "€ §6für wohltätige Zwecke gespendet!", player.got.get(player.got.size() - 1));
				links++;
			}
		}
		assertEquals(3, links);
	}

	@Test
	public void spendeWithoutVaultAndFromConsole() throws Exception {
		server.enable();
		server.dispatchCommand(player, "/spende");
		assertEquals(prefix + "Vault ist nicht installiert!", player.got.get(0));
		int console = server.got.size();
		// A console sender gets a false result and adds no message to the server.
		assertFalse(server.dispatchCommand(server, "spende"));
		assertEquals(console, server.got.size());
	}
}
