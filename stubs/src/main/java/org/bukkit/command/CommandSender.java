// Stand-in for the Bukkit 1.8 server API: only what the plugin and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
