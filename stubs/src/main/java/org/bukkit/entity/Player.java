// Stand-in for the Bukkit 1.8 server API: only what the plugin and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	void updateInventory();
}
