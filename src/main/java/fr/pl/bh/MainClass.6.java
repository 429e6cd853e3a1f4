package fr.pl.bh;

import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit instantiates JavaPlugin subclasses itself; never construct this class directly.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor {
}
