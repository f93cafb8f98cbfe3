// Stand-in for Vault's Economy: the members the plug-in calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	boolean hasAccount(Player player);

	void createPlayerAccount(Player player);

	double getBalance(Player player);

	void withdrawPlayer(Player player, double amount);
}
