/*
 * Opens the inventory built by Inventorys.inv() for a player sender and sends any other sender a
 * message. It returns true in both cases, so Bukkit prints no usage text.
 */
package de.EvmeLix.conmmands;

import de.EvmeLix.Utils.Inventorys;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OpenGui_command implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("This command is for players only");
			return true;
		}
		((Player) sender).openInventory(Inventorys.inv());
		return true;
	}

}
