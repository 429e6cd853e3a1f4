package fr.pl.bh;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin class that is its own event listener and command executor; it hands out a named book and
 * opens hat selection menus.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (p.hasPermission("bhats.utils.getitem")) {
			ItemStack Ston = new ItemStack(Material.BOOK);
			ItemMeta StoneMeta = Ston.getItemMeta();
			StoneMeta.setDisplayName(ChatColor.AQUA + "bHats");
			Ston.setItemMeta(StoneMeta);
			
			// One book is added on every join, so a player may hold several if earlier ones were
			// kept.
			e.getPlayer().getInventory().addItem(new ItemStack(Ston));
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Action a = e.getAction();

		// PHYSICAL covers pressure plates and tripwires. getItem() is null for an empty hand, so
		// this check must come before any getType() call.
		if (a == Action.PHYSICAL || e.getItem() == null || e.getItem().getType() == Material.AIR)
			return;

		// Any book opens the menu, whatever its display name.
		if (e.getItem().getType() == Material.BOOK) {
			openGUI(e.getPlayer());
		}
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		// The label is the alias the sender typed, so an alias for this command other than "hats"
		// falls through to false.
		if (label.equalsIgnoreCase("hats")) {
			// The sender is cast with no check, so this branch assumes the sender is a player.
			Player p = (Player) sender;
			if (p.hasPermission("bhats.command.opengui")) {
				openGUI(p);
				p.sendMessage(ChatColor.AQUA + "Opened hat selection menu.");
				// Both branches return true so the server does not also print the command's usage
				// text.
				return true;
			} else {
				p.sendMessage(ChatColor.UNDERLINE + ""
						+ ChatColor.RED + "Error:"
						+ ChatColor.ITALIC
						+ ChatColor.DARK_RED
						+ "You don't have enough permissions");
				return true;
			}

		}

		// Returning false makes the server show the usage text for this command.
		return false;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		ItemStack Ston = new ItemStack(Material.BOOK);
		ItemMeta StoneMeta = Ston.getItemMeta();
		StoneMeta.setDisplayName(ChatColor.AQUA + "bHats");
		Ston.setItemMeta(StoneMeta);
		
		// Runs for every player, with or without the permission. It removes one book with the same
		// display name, matched by material and meta.
		e.getPlayer().getInventory().removeItem(new ItemStack(Ston));
	}
	
	private void openGUI2(Player player) {
		// 9 * 5 gives 45 slots: five rows of nine, numbered 0 to 44.
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.BLUE + "bHats - Pg 2");

		ItemStack Gravel = new ItemStack(Material.GRAVEL);
		ItemMeta GravelMeta = Gravel.getItemMeta();
		GravelMeta.setDisplayName(ChatColor.AQUA + "Gravel Hat");
		Gravel.setItemMeta(GravelMeta);

		ItemStack BS = new ItemStack(Material.BOOKSHELF);
		ItemMeta BSMeta = BS.getItemMeta();
		BSMeta.setDisplayName(ChatColor.AQUA + "BookShelf Hat");
		BS.setItemMeta(BSMeta);

		ItemStack CoalB = new ItemStack(Material.COAL_BLOCK);
		ItemMeta CoalBMeta = CoalB.getItemMeta();
		CoalBMeta.setDisplayName(ChatColor.AQUA + "Coal Block Hat");
		CoalB.setItemMeta(CoalBMeta);

		ItemStack Cactus = new ItemStack(Material.CACTUS);
		ItemMeta CactusMeta = Cactus.getItemMeta();
		CactusMeta.setDisplayName(ChatColor.AQUA + "Cactus Hat");
		Cactus.setItemMeta(CactusMeta);

		ItemStack SSkull = new ItemStack(Material.CHEST);
		ItemMeta SSkullMeta = SSkull.getItemMeta();
		SSkullMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
		SSkull.setItemMeta(SSkullMeta);

		ItemStack PIce = new ItemStack(Material.PACKED_ICE);
		ItemMeta PIceMeta = PIce.getItemMeta();
		PIceMeta.setDisplayName(ChatColor.AQUA + "Packed Ice Hat");
		PIce.setItemMeta(PIceMeta);

		ItemStack COre = new ItemStack(Material.COAL_ORE);
		ItemMeta COreMeta = COre.getItemMeta();
		COreMeta.setDisplayName(ChatColor.AQUA + "Coal Ore Hat");
		COre.setItemMeta(COreMeta);

		// Red name, unlike the aqua hat names, so this entry stands apart from the hats.
		ItemStack rHat = new ItemStack(Material.BARRIER);
		ItemMeta rHatMeta = rHat.getItemMeta();
		rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
		rHat.setItemMeta(rHatMeta);

		ItemStack ROre = new ItemStack(Material.REDSTONE_ORE);
		ItemMeta ROreMeta = ROre.getItemMeta();
		ROreMeta.setDisplayName(ChatColor.AQUA + "RedStone Ore Hat");
		ROre.setItemMeta(ROreMeta);

		ItemStack Melon = new ItemStack(Material.MELON_BLOCK);
		ItemMeta MelonMeta = Melon.getItemMeta();
		MelonMeta.setDisplayName(ChatColor.AQUA + "Melon Hat");
		Melon.setItemMeta(MelonMeta);

		ItemStack GOre = new ItemStack(Material.GOLD_ORE);
		ItemMeta GOreMeta = GOre.getItemMeta();
		GOreMeta.setDisplayName(ChatColor.AQUA + "Gold Ore Hat");
		GOre.setItemMeta(GOreMeta);

		ItemStack IOre = new ItemStack(Material.IRON_ORE);
		ItemMeta IOreMeta = IOre.getItemMeta();
		IOreMeta.setDisplayName(ChatColor.AQUA + "Iron Ore Hat");
		IOre.setItemMeta(IOreMeta);

		ItemStack LOre = new ItemStack(Material.LAPIS_ORE);
		ItemMeta LOreMeta = LOre.getItemMeta();
		LOreMeta.setDisplayName(ChatColor.AQUA + "Lapis Ore Hat");
		LOre.setItemMeta(LOreMeta);

		ItemStack IB = new ItemStack(Material.IRON_BLOCK);
		ItemMeta IBMeta = IB.getItemMeta();
		IBMeta.setDisplayName(ChatColor.AQUA + "Iron Block Hat");
		IB.setItemMeta(IBMeta);

		ItemStack DB = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta DBMeta = DB.getItemMeta();
		DBMeta.setDisplayName(ChatColor.AQUA + "Diamond Block Hat");
		DB.setItemMeta(DBMeta);

		ItemStack EB = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta EBMeta = EB.getItemMeta();
		EBMeta.setDisplayName(ChatColor.AQUA + "Emerald Block Hat");
		EB.setItemMeta(EBMeta);

		ItemStack PL = new ItemStack(Material.SEA_LANTERN);
		ItemMeta PLMeta = PL.getItemMeta();
		PLMeta.setDisplayName(ChatColor.AQUA + "Sea Lantern Hat");
		PL.setItemMeta(PLMeta);

		ItemStack QO = new ItemStack(Material.QUARTZ_ORE);
		ItemMeta QOMeta = QO.getItemMeta();
		QOMeta.setDisplayName(ChatColor.AQUA + "Quartz Ore Hat");
		QO.setItemMeta(QOMeta);

		ItemStack Piston = new ItemStack(Material.PISTON_BASE);
		ItemMeta PMeta = Piston.getItemMeta();
		PMeta.setDisplayName(ChatColor.AQUA + "Piston Hat");
		Piston.setItemMeta(PMeta);

		ItemStack SPiston = new ItemStack(Material.PISTON_STICKY_BASE);
		ItemMeta SPMeta = SPiston.getItemMeta();
		SPMeta.setDisplayName(ChatColor.AQUA + "Sticky Piston Hat");
		SPiston.setItemMeta(SPMeta);

		ItemStack Glowstone = new ItemStack(Material.GLOWSTONE);
		ItemMeta GMeta = Glowstone.getItemMeta();
		GMeta.setDisplayName(ChatColor.AQUA + "Glowstone Hat");
		Glowstone.setItemMeta(GMeta);

		ItemStack EChest = new ItemStack(Material.ENDER_CHEST);
		ItemMeta EMeta = EChest.getItemMeta();
		EMeta.setDisplayName(ChatColor.AQUA + "Ender Chest Hat");
		EChest.setItemMeta(EMeta);

		ItemStack EStone = new ItemStack(Material.ENDER_STONE);
		ItemMeta EsMeta = EStone.getItemMeta();
		EsMeta.setDisplayName(ChatColor.AQUA + "Ender Stone Hat");
		EStone.setItemMeta(EsMeta);

		ItemStack NH = new ItemStack(Material.NETHERRACK);
		ItemMeta NHMeta = NH.getItemMeta();
		NHMeta.setDisplayName(ChatColor.AQUA + "Nether Rack Hat");
		NH.setItemMeta(NHMeta);

		ItemStack Juk = new ItemStack(Material.JUKEBOX);
		ItemMeta JukMeta = Juk.getItemMeta();
		JukMeta.setDisplayName(ChatColor.AQUA + "JukeBox Hat");
		Juk.setItemMeta(JukMeta);

		ItemStack Eo = new ItemStack(Material.EMERALD_ORE);
		ItemMeta EoMeta = Eo.getItemMeta();
		EoMeta.setDisplayName(ChatColor.AQUA + "Emerald Ore Hat");
		Eo.setItemMeta(EoMeta);

		// Slot = row * 9 + column. For example, 10 is row 1, column 1. Columns 0 and 8 stay empty
		// as a border.
		inv.setItem(10, Cactus);
		inv.setItem(11, CoalB);
		inv.setItem(12, BS);
		inv.setItem(13, Gravel);
		inv.setItem(14, SSkull);
		inv.setItem(15, PIce);
		inv.setItem(16, COre);
		inv.setItem(19, Melon);
		inv.setItem(20, ROre);
		inv.setItem(21, GOre);
		inv.setItem(22, IOre);
		inv.setItem(23, LOre);
		inv.setItem(24, IB);
		inv.setItem(25, DB);
		inv.setItem(28, EB);
		inv.setItem(29, PL);
		inv.setItem(30, QO);
		inv.setItem(31, Piston);
		inv.setItem(32, SPiston);
		inv.setItem(33, Glowstone);
		inv.setItem(34, EChest);
		// The last row holds five items in slots 38 to 42, centred on slot 40 (row 4, column 4),
		// which is the remove-hat barrier.
		inv.setItem(38, EStone);
		inv.setItem(39, NH);
		inv.setItem(40, rHat);
		inv.setItem(41, Juk);
		inv.setItem(42, Eo);

		player.openInventory(inv);
	}
	
}
