/*
 * Enables the plugin by binding command "c" to the GUI executor and registering the inventory
 * click listener.
 */
package de.EvmeLix;

import de.LormeRel.Listeners.InventoryClickEvent;
import de.EvmeLix.conmmands.OpenGui_command;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getCommand("c").setExecutor(new OpenGui_command());
		
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryClickEvent(), this);
	}

}
