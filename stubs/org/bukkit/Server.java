// Stand-in for the Minecraft server: loads the plug-in from plugin.yml, holds plug-ins and services, is the console and dispatches commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	public final List<Object> got = new ArrayList<>();
	public final Map<String, Object> plugins = new HashMap<>();
	public final Map<Class<?>, Object> services = new HashMap<>();
	private Map<String, Object> commands;
	private JavaPlugin plugin;

	/**
	 * Each new instance replaces the static server, whereas Bukkit refuses to set its server a
	 * second time.
	 */
	public Server() {
		Bukkit.server = this;
	}

	public void sendMessage(String message) {
		System.out.println(message);
		got.add(message);
	}

	/**
	 * Returns the server itself, unlike Bukkit, which gives a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Object getPlugin(String name) {
		return plugins.get(name);
	}

	public Server getServicesManager() {
		return this;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}

	@SuppressWarnings("unchecked")
	public void enable() throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				return ((CommandExecutor) plugin).onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unbekannter Befehl: " + words[0]);
		return false;
	}
}
