/*
 * Handles clicks in the admin menu: every click there is cancelled, the clock toggles the world
 * between day and night, and the console map swaps the menu for the anvil inventory.
 */
package de.LormeRel.Listeners;

import de.EvmeLix.Main;
import de.EvmeLix.Utils.Inventorys;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryClickEvent implements Listener {
	
	@EventHandler
	public void onClick (org.bukkit.event.inventory.InventoryClickEvent e) {
		// A new menu is built only to read its title, and any inventory whose title contains it
		// counts as the menu.
		if(e.getInventory().getTitle().contains(Inventorys.inv().getTitle())) {
			e.setCancelled(true);
			
			// Empty slots and items without meta are cancelled and change nothing.
			if(e.getCurrentItem() == null) {
				return;
			}
			if(!e.getCurrentItem().hasItemMeta()) {
				return;
			}
			
			// Display names carry colour codes, so this prefix must match the one set in
			// Inventorys.
			if((ChatColor.GREEN + "Set the Time").equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				Player p = (Player) e.getWhoClicked();
				long time = p.getWorld().getTime();
				
					// Times below 13500 jump to 15000 and all others to 600; for example, 6000
					// becomes night and 20000 becomes day.
					if(time < 13500) {
						p.getWorld().setTime(15000);
						p.sendMessage(ChatColor.DARK_GREEN +"You set from day to night");
				}
					else {
						p.getWorld().setTime(600);
						p.sendMessage(ChatColor.DARK_GREEN + "You set from night to day");
				}
			}
			else if((ChatColor.DARK_GREEN + "§lConsole").equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				Player p = (Player) e.getWhoClicked();
				p.sendMessage("Test");
				// Closing and opening inventories must wait until the click is done.
				Bukkit.getScheduler().runTask(JavaPlugin.getPlugin(Main.class), () -> {
					p.closeInventory();
					p.openInventory(Inventorys.inv2());
				});
				
			}
		}
	}
}
