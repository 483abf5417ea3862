/*
 * Builds the two menu inventories: inv() returns a nine-slot admin menu whose title and item names
 * the click listener matches, and inv2() returns an anvil holding paper. Each call creates new
 * inventories and items, so callers share no state.
 */
package de.EvmeLix.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys {

	public static Inventory inv() {

		// The listener recognises this menu by its coloured title, so changing the text or colour
		// here breaks click handling.
		Inventory inv1 = Bukkit.createInventory(null, 9, ChatColor.DARK_GREEN + "AdminConsole");
		
		//Uhr
		ItemStack clock = new ItemStack(Material.WATCH);
		ItemMeta clock_meta = clock.getItemMeta();
		
		// Click handling matches this exact coloured display name, ignoring case.
		clock_meta.setDisplayName(ChatColor.GREEN + "Set the Time");
		List<String> lore = new ArrayList<String>();
		lore.add("LOL");
		clock_meta.setLore(lore);
		lore.clear();
		clock.setItemMeta(clock_meta);
		
		//Schwert
		ItemStack iron_sword = new ItemStack(Material.IRON_SWORD);
		ItemMeta iron_sword_meta = iron_sword.getItemMeta();
		
		iron_sword_meta.setDisplayName(ChatColor.GOLD + "§lGOD SWORD");
		List<String> lore1 = new ArrayList<String>();
		lore1.add("LOL");
		iron_sword_meta.setLore(lore1);
		lore1.clear();
		iron_sword.setItemMeta(iron_sword_meta);
		
		//ComingSoon Barrier
		ItemStack barrier = new ItemStack(Material.BARRIER);
		ItemMeta barrier_meta = barrier.getItemMeta();
		
		barrier_meta.setDisplayName(ChatColor.RED + "§lComing Soon");
		List<String> lore2 = new ArrayList<String>();
		lore2.add("Add Soon");
		barrier_meta.setLore(lore2);
		lore2.clear();
		barrier.setItemMeta(barrier_meta);
		
		//Console
		
		ItemStack map = new ItemStack(Material.MAP);
		ItemMeta map_meta = map.getItemMeta();
		
		// Also matched by the listener, where a click on it opens the inv2() anvil.
		map_meta.setDisplayName(ChatColor.DARK_GREEN + "§lConsole");
		List<String> lore3 = new ArrayList<String>();
		lore3.add("Add Soon");
		map_meta.setLore(lore3);
		lore3.clear();
		map.setItemMeta(map_meta);
		
		//GUI
		
		inv1.addItem(clock);
		inv1.addItem(iron_sword);
		inv1.addItem(barrier);
		inv1.setItem(3, barrier);
		inv1.addItem(map);
		return inv1;	
	}
	
	public static Inventory inv2() {
		Inventory inv2 = Bukkit.createInventory(null, InventoryType.ANVIL, "killa");
		
		ItemStack paper = new ItemStack(Material.PAPER);
		
		// addItem puts the paper in slot 0, which setItem then fills again with the same item.
		inv2.addItem(paper);
		inv2.setItem(0, paper);
		
		return inv2;
	}
}
