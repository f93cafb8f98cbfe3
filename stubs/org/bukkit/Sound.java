// Stand-in for Bukkit's Sound: the sound the plug-in plays.
package org.bukkit;

public enum Sound {
	FIREWORK_TWINKLE
}
