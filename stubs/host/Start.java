// Example host: starts the plug-in on the stand-in server, with an in-memory economy in place of an economy plug-in behind Vault, and dispatches one player's typed lines.
package host;

import java.util.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Start {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bank bank = args.length > 0 ? new Bank(server, Double.parseDouble(args[0])) : null;
		server.enable();
		Person player = new Person();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatchCommand(player, in.nextLine());
			if (bank != null) {
				System.out.println("Kontostand: " + bank.getBalance(player));
			}
		}
		server.disable();
	}

	public static class Person implements Player, Player.Spigot {
		public final List<Object> got = new ArrayList<>();

		public void sendMessage(String message) {
			System.out.println(message);
			got.add(message);
		}

		public void sendMessage(BaseComponent component) {
			System.out.println(component.toPlainText() + " -> " + component.getClickEvent().getValue());
			got.add(component);
		}

		public void playSound(Object location, Sound sound, float volume, float pitch) {
			System.out.println("Sound: " + sound);
			got.add(sound);
		}

		/**
		 * Gives null in this stub, unlike Bukkit, where a player's location is returned.
		 */
		public Object getLocation() {
			return null;
		}

		public Spigot spigot() {
			return this;
		}
	}

	public static class Bank implements Economy {
		public final Map<Player, Double> accounts = new HashMap<>();
		private final double opening;

		public Bank(Server server, double opening) {
			this.opening = opening;
			server.plugins.put("Vault", this);
			server.services.put(Economy.class, this);
		}

		public boolean hasAccount(Player player) {
			return accounts.containsKey(player);
		}

		public void createPlayerAccount(Player player) {
			accounts.put(player, opening);
		}

		public double getBalance(Player player) {
			return accounts.getOrDefault(player, 0.0);
		}

		public void withdrawPlayer(Player player, double amount) {
			accounts.put(player, getBalance(player) - amount);
		}
	}
}
