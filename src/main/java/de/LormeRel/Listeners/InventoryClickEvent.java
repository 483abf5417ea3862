package de.LormeRel.Listeners;

import de.EvmeLix.Utils.Inventorys;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class InventoryClickEvent implements Listener {
	
	@EventHandler
	public void onClick (org.bukkit.event.inventory.InventoryClickEvent e) {
		// Any inventory whose title contains the console title is handled here.
		if(e.getInventory().getTitle().contains(Inventorys.inv().getTitle())) {
			
			// Empty slots and items without meta return before the cancel below.
			if(e.getCurrentItem() == null) {
				return;
			}
			if(!e.getCurrentItem().hasItemMeta()) {
				return;
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Set the Time")) {
				Player p = (Player) e.getWhoClicked();
				long time = p.getWorld().getTime();
				
					// Below 13500 counts as day: 6000 becomes 15000, while 20000 becomes 600.
					if(time < 13500) {
						p.getWorld().setTime(15000);
						p.sendMessage(ChatColor.DARK_GREEN +"You set from day to night");
				}
					else {
						p.getWorld().setTime(600);
						p.sendMessage(ChatColor.DARK_GREEN + "You set from night to day");
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + "§lConsole")) {
				Player p = (Player) e.getWhoClicked();
				p.sendMessage("Test");
				p.closeInventory();
				p.openInventory(Inventorys.inv2());
				
			}
			e.setCancelled(true);
		}
	}
}
