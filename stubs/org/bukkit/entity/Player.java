// Stand-in for Bukkit's Player: the members the plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	Object getLocation();

	void playSound(Object location, Sound sound, float volume, float pitch);

	Spigot spigot();

	interface Spigot {
		void sendMessage(BaseComponent component);
	}
}
