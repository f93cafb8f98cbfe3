/*
 * A Bukkit plugin that looks up a Vault Economy provider at enable time, logs whether it was
 * found, and then runs a donation menu through commands. The command spende prints three clickable
 * chat lines for 25, 50 and 100. Clicking a line makes the client run a matching hidden command,
 * and onCommand handles that command by withdrawing the amount from the player's balance. The
 * economy reference stored at enable time is the only state the command handler reads.
 */
package de.selbetra.citybuild.main;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {
	
	/**
	 * Holds the Vault economy provider set by setupEconomy. It stays null when the lookup fails,
	 * and every command path checks it before calling into it.
	 */
	Economy eco = null;
	
	
	
	/**
	 * Shared chat prefix built from § colour codes. It is prepended to both console and player
	 * messages.
	 */
	public static String prefix = "§e§lCityBuild §8| "; 
	
	@Override
	public void onEnable() {
		// The lookup result only decides which log line is printed. Enabling continues either way,
		// leaving eco null on failure.
		if(setupEconomy() ) {
		    Bukkit.getConsoleSender().sendMessage(prefix + "§8>§aVault-Brücke erfolgreich geladen!");
	
		}else{
		    Bukkit.getConsoleSender().sendMessage(prefix + "§8>§cVault-Brücke nicht erfolgreich geladen!");
	
		}
	    onregisterEvents();
	    onregisterCommands();
	    
	    Bukkit.getConsoleSender().sendMessage(" ");
	    Bukkit.getConsoleSender().sendMessage(prefix + "§eCityBuild Plugin by SampleDev");
	    Bukkit.getConsoleSender().sendMessage(prefix + "--------------------------------");
	    Bukkit.getConsoleSender().sendMessage(prefix + "§a§lPlugin Aktiviert");
	    Bukkit.getConsoleSender().sendMessage(" ");
	}
	

	private void onregisterCommands() {
		
		
	}
	
	/**
	 * Returns false and leaves eco null when Vault is not loaded or no Economy provider is
	 * registered. In that case the commands only tell the player that Vault is missing.
	 */
	private boolean setupEconomy()
	{
	    if (getServer().getPluginManager().getPlugin("Vault") == null) {
	        return false;
	    }
	    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    if (rsp == null) {
	        return false;
	    }
	    eco = rsp.getProvider();
	    if(eco != null)
	    {
	    	return true;
	    }
	    return false;
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(" ");
	    Bukkit.getConsoleSender().sendMessage(prefix + "§eCityBuild Plugin by SampleDev");
	    Bukkit.getConsoleSender().sendMessage(prefix + "--------------------------------");
	    Bukkit.getConsoleSender().sendMessage(prefix + "§c§lPlugin Deaktiviert");
	    Bukkit.getConsoleSender().sendMessage(" ");
	}
	
	public void onregisterEvents() {
	    
	}
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console and command-block senders are not players, so they get false, which Bukkit
		// treats as a usage error.
		Player p = null;
		if(sender instanceof Player) {
			 p =(Player) sender;
		}
		if(p == null) {
			return false;
		}
		
	    if(cmd.getName().equalsIgnoreCase("spende"))
	     {
	    	if(eco == null) {
	    		
	    		p.sendMessage(prefix + "Vault ist nicht installiert!");
	    	}else {
	    		
	    		// An account is created on first use, so the later balance and withdrawal calls
	    		// have an account to act on.
	    		if(!eco.hasAccount(p)) {
	    			eco.createPlayerAccount(p);
	    		}
	    		
	    	    p.sendMessage("§8§l§m----------------------------------");
	    		p.sendMessage("§6§lSpende durch Linksklick auf den \nBetrag für wohltätige Zwecke:");
	    		
	    			
	    		
	    		
	    	    p.sendMessage(" ");
	    	    p.playSound(p.getLocation(), Sound.FIREWORK_TWINKLE, 1, 1);
	    	    
	    	    // Each component's click event makes the client run the hidden command for its
	    	    // amount, and its hover text previews the sum. Each command string must equal one
	    	    // of the names compared further down; for example, the 25 line's command is the
	    	    // one handled by the last check.
	    	    TextComponent tc2 = new TextComponent();
				tc2.setText("§7Spende §a§l25€ §2§l[Linksklick]");
				
				tc2.setClickEvent(new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/32134353563767865896796734563426gfdh456546437345zhtrsz541"));
				tc2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§8§lDurch Klicken Spendest du §c§l25€").create()));
				
				TextComponent tc = new TextComponent();
				tc.setText("§7Spende §a§l50€ §2§l[Linksklick]");
				
				tc.setClickEvent(new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/32134353563767865896796734563426gfdh456546437345zhtrsz547"));
				tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§8§lDurch Klicken Spendest du §c§l50€").create()));
				
				TextComponent tc1 = new TextComponent();
				tc1.setText("§7Spende §a§l100€ §2§l[Linksklick]");
				
				tc1.setClickEvent(new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/32134353563767865896796734563426gfdh456546437345zhtrsz546"));
				tc1.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§8§lDurch Klicken Spendest du §c§l100€").create()));
				
				p.spigot().sendMessage(tc2);
				p.spigot().sendMessage(tc);
				p.spigot().sendMessage(tc1);
				p.sendMessage(" ");
				p.sendMessage("§8§l§m----------------------------------");
				
				
	    	}
	    	
	    	 
	     }
	    else if(eco == null) {
	    	p.sendMessage(prefix + "Vault ist nicht installiert!");
	    	return true;
	    }
	    
	    // Hidden commands run by clicking the donation links above
	    if(cmd.getName().equalsIgnoreCase("32134353563767865896796734563426gfdh456546437345zhtrsz546")) {
	    	// The check uses <=, so a balance of exactly 100.0 is refused, while 100.01 passes and
	    	// leaves 0.01 after the withdrawal.
	    	if(eco.getBalance(p) <= 100.0) {
	    		p.sendMessage(prefix + "§6Du hast nicht genügend Geld!");
	    		return true;
	    	}
	    	eco.withdrawPlayer(p, 100.0);
	    	p.sendMessage(prefix + "§6Du hast §e100€ §6für wohltätige Zwecke gespendet!");
	    }
	    
	    if(cmd.getName().equalsIgnoreCase("32134353563767865896796734563426gfdh456546437345zhtrsz547")) {
	    	// The 50 case works the same way: a balance of 60.0 passes and drops to 10.0, while
	    	// 50.0 is refused.
	    	if(eco.getBalance(p) <= 50.0) {
	    		p.sendMessage(prefix + "§6Du hast nicht genügend Geld!");
	    		return true;
	    	}
	    	eco.withdrawPlayer(p, 50.0);
	    	p.sendMessage(prefix + "§6Du hast §e50€ §6für wohltätige Zwecke gespendet!");
	    }
	    
	    if(cmd.getName().equalsIgnoreCase("32134353563767865896796734563426gfdh456546437345zhtrsz541")) {
	    	// Same pattern for 25, so the player needs strictly more than 25.0 for the donation to
	    	// go through.
	    	if(eco.getBalance(p) <= 25.0) {
	    		p.sendMessage(prefix + "§6Du hast nicht genügend Geld!");
	    		return true;
	    	}
	    	eco.withdrawPlayer(p, 25.0);
	    	p.sendMessage(prefix + "§6Du hast §e25€ §6für wohltätige Zwecke gespendet!");
	    }
	    

		
		// Reached after spende and after each successful donation, so Bukkit never prints a usage
		// message for these commands.
		return true;
	    }
	}
