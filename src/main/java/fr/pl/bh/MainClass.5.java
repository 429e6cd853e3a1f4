package fr.pl.bh;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class that also listens for clicks in the hats menu. This handler covers page two.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor{

	/**
	 * Handles a click in the "bHats - Pg 2" menu. The clicked item's Material decides the hat.
	 * Each hat is a new block stack with an aqua display name, and it goes into the helmet slot
	 * only if the player holds that hat's own permission node.
	 */
	@EventHandler
	public void onInventoryClick2(InventoryClickEvent e) {

		// Colours are stripped and case is ignored, so a coloured title or "BHATS - PG 2" still
		// matches. Any other inventory returns here before the event is cancelled, so clicks
		// everywhere else keep their normal behaviour.
		if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("bHats - Pg 2")) {
			return;
		}

		// The cast assumes the clicker is a Player. Any other HumanEntity would throw
		// ClassCastException here.
		Player player = (Player) e.getWhoClicked();
		// The event is cancelled before the item checks. That way even a click on an empty slot or
		// a plain item cannot move anything into or out of the menu.
		e.setCancelled(true);

		// Empty slots, air and items without meta stop here. The menu icons carry meta from their
		// display names, so plain unrenamed items in the player's own inventory never reach the
		// switches below.
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
			return;
		}

		// The hat is chosen from the type of the clicked slot's item, not the item on the cursor.
		switch (e.getCurrentItem().getType()) {
		case PISTON_BASE:
		{
			// The hat is built new from the Material rather than copied from the clicked icon. Any
			// lore, amount or other meta on the icon never reaches the helmet slot; only the aqua
			// name is set.
			ItemStack Pb = new ItemStack(Material.PISTON_BASE);
			// For a solid block Material like this one, getItemMeta returns a usable meta, so the
			// display name can be set directly.
			ItemMeta PbMeta = Pb.getItemMeta();
			PbMeta.setDisplayName(ChatColor.AQUA + "Piston Hat");
			Pb.setItemMeta(PbMeta);
			// Each hat has its own node under bhats.hat. Holding one node never grants a different
			// hat.
			if(player.hasPermission("bhats.hat.piston")) {
				// setHelmet replaces whatever is in the helmet slot. The copy constructor means
				// the stack equipped is a separate instance from Pb.
				player.getInventory().setHelmet(new ItemStack(Pb));
				// In this block the menu closes only when the hat is granted. A denied player gets
				// just the red message.
				player.closeInventory();
				// The hat name in this message is a literal. Keep it in step with the display name
				// set above, or the chat text and the item name will differ.
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Piston Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Piston Hat");
			}
			// break leaves only this switch. The method carries on to the switches below, which
			// test the same item type again.
			break;
		}

		default:
			// Piston Hat Close Inv
			player.closeInventory();
			break;
		}

		// Mob Spawner
		switch (e.getCurrentItem().getType()) {
		case MOB_SPAWNER:
		{
			ItemStack Sp = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta SpMeta = Sp.getItemMeta();
			// The display name is the only thing that marks this block as a hat. Nothing else is
			// stored on the stack.
			SpMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
			Sp.setItemMeta(SpMeta);
			if(player.hasPermission("bhats.hat.mobspawner")) {
				player.getInventory().setHelmet(new ItemStack(Sp));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Mob Spawner Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Mob Spawner Hat");
			}
			break;
		}

		default:

			// Mob Spawner Hat Close Inv
			player.closeInventory();
			break;
		}

		// Sea Lantern
		switch (e.getCurrentItem().getType()) {
		case SEA_LANTERN:
		{
			ItemStack PL = new ItemStack(Material.SEA_LANTERN);
			ItemMeta PLMeta = PL.getItemMeta();
			PLMeta.setDisplayName(ChatColor.AQUA + "Sea Lantern Hat");
			PL.setItemMeta(PLMeta);
			if(player.hasPermission("bhats.hat.sealantern")) {
				player.getInventory().setHelmet(new ItemStack(PL));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Sea Lantern Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Sea Lantern Hat");
			}
			break;
		}

		default:

			// Sea Lantern Hat Close Inv
			player.closeInventory();
			break;
		}

		// Emerald Ore
		switch (e.getCurrentItem().getType()) {
		case EMERALD_ORE:
		{
			ItemStack Eo = new ItemStack(Material.EMERALD_ORE);
			ItemMeta EoMeta = Eo.getItemMeta();
			EoMeta.setDisplayName(ChatColor.AQUA + "Emerald Ore Hat");
			Eo.setItemMeta(EoMeta);
			if(player.hasPermission("bhats.hat.emeraldore")) {
				player.getInventory().setHelmet(new ItemStack(Eo));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Emerald Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Emerald Ore Hat");
			}
			break;
		}

		default:

			// Emerald Ore Hat Close Inv
			player.closeInventory();
			break;
		}

		// Jukebox
		switch (e.getCurrentItem().getType()) {
		case JUKEBOX:
		{
			ItemStack Juk = new ItemStack(Material.JUKEBOX);
			ItemMeta JukMeta = Juk.getItemMeta();
			// The item name and both messages spell it "JukeBox". Keep all three the same if the
			// wording changes.
			JukMeta.setDisplayName(ChatColor.AQUA + "JukeBox Hat");
			Juk.setItemMeta(JukMeta);
			if(player.hasPermission("bhats.hat.jukebox")) {
				player.getInventory().setHelmet(new ItemStack(Juk));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "JukeBox Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "JukeBox Hat");
			}
			break;
		}

		default:

			// JukeBox Hat Close Inv
			player.closeInventory();
			break;
		}

		switch (e.getCurrentItem().getType()) {
		case NETHERRACK:
		{
			ItemStack NH = new ItemStack(Material.NETHERRACK);
			ItemMeta NHMeta = NH.getItemMeta();
			// The name here is written "Nether Rack" in two words, though the Material is
			// NETHERRACK.
			NHMeta.setDisplayName(ChatColor.AQUA + "Nether Rack Hat");
			NH.setItemMeta(NHMeta);
			if(player.hasPermission("bhats.hat.netherrack")) {
				player.getInventory().setHelmet(new ItemStack(NH));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Nether Rack Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Nether Rack Hat");
			}
			break;
		}

		default:

			// Nether Rack Hat Close Inv
			player.closeInventory();
			break;
		}

		switch (e.getCurrentItem().getType()) {
		case ENDER_STONE:
		{
			ItemStack EStone = new ItemStack(Material.ENDER_STONE);
			ItemMeta EsMeta = EStone.getItemMeta();
			// The name is "Ender Stone Hat", matching the node bhats.hat.enderstone rather than
			// any newer block name.
			EsMeta.setDisplayName(ChatColor.AQUA + "Ender Stone Hat");
			EStone.setItemMeta(EsMeta);
			if(player.hasPermission("bhats.hat.enderstone")) {
				player.getInventory().setHelmet(new ItemStack(EStone));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Ender Stone Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Ender Stone Hat");
			}
			break;
		}

		default:

			// Enderstone Hat Close Inv
			player.closeInventory();
			break;
		}

		// EnderChest
		switch (e.getCurrentItem().getType()) {
		case ENDER_CHEST:
		{
			ItemStack EChest = new ItemStack(Material.ENDER_CHEST);
			ItemMeta EMeta = EChest.getItemMeta();
			// The Ender Chest hat is only a named block in the helmet slot. Nothing here opens or
			// reads the player's ender chest.
			EMeta.setDisplayName(ChatColor.AQUA + "Ender Chest Hat");
			EChest.setItemMeta(EMeta);
			if(player.hasPermission("bhats.hat.enderchest")) {
				player.getInventory().setHelmet(new ItemStack(EChest));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Ender Chest Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Ender Chest Hat");
			}
			break;
		}

		default:

			// EnderChest Close Inv
			player.closeInventory();
			break;
		}

		// Glowstone
		switch (e.getCurrentItem().getType()) {
		case GLOWSTONE:
		{
			ItemStack Glowstone = new ItemStack(Material.GLOWSTONE);
			ItemMeta GMeta = Glowstone.getItemMeta();
			GMeta.setDisplayName(ChatColor.AQUA + "Glowstone Hat");
			Glowstone.setItemMeta(GMeta);
			if(player.hasPermission("bhats.hat.glowstone")) {
				player.getInventory().setHelmet(new ItemStack(Glowstone));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Glowstone Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Glowstone Hat");
			}
			break;
		}

		default:

			// Glowstone Hat Close Inv
			player.closeInventory();
			break;
		}

		// Sticky Piston
		switch (e.getCurrentItem().getType()) {
		case PISTON_STICKY_BASE:
		{
			ItemStack SPiston = new ItemStack(Material.PISTON_STICKY_BASE);
			ItemMeta SPMeta = SPiston.getItemMeta();
			// The Sticky Piston hat has its own node, separate from the plain piston node.
			SPMeta.setDisplayName(ChatColor.AQUA + "Sticky Piston Hat");
			SPiston.setItemMeta(SPMeta);
			if(player.hasPermission("bhats.hat.stickypiston")) {
				player.getInventory().setHelmet(new ItemStack(SPiston));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Sticky Piston Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Sticky Piston Hat");
			}
			break;
		}

		default:

			// Sticky Piston Hat Close Inv
			player.closeInventory();
			break;
		}

		// Piston
		switch (e.getCurrentItem().getType()) {
		case QUARTZ_ORE:
		{
			ItemStack Piston = new ItemStack(Material.PISTON_BASE);
			ItemMeta PMeta = Piston.getItemMeta();
			PMeta.setDisplayName(ChatColor.AQUA + "Piston Hat");
			Piston.setItemMeta(PMeta);
			if(player.hasPermission("bhats.hat.piston")) {
				player.getInventory().setHelmet(new ItemStack(Piston));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Piston Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Piston Hat");
			}
			break;
		}

		default:

			// Piston Hat Close Inv
			player.closeInventory();
			break;
		}

		// Quartz Ore
		switch (e.getCurrentItem().getType()) {
		case QUARTZ_ORE:
		{
			ItemStack QO = new ItemStack(Material.QUARTZ_ORE);
			ItemMeta QOMeta = QO.getItemMeta();
			QOMeta.setDisplayName(ChatColor.AQUA + "Quartz Ore Hat");
			QO.setItemMeta(QOMeta);
			if(player.hasPermission("bhats.hat.quartzore")) {
				player.getInventory().setHelmet(new ItemStack(QO));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Quartz Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Quartz Ore Hat");
			}
			break;
		}

		default:

			// Quartz Ore Hat Close Inv
			player.closeInventory();
			break;
		}

		// Sea Lantern
		switch (e.getCurrentItem().getType()) {
		case EMERALD_BLOCK:
		{
			ItemStack PL = new ItemStack(Material.SEA_LANTERN);
			ItemMeta PLMeta = PL.getItemMeta();
			PLMeta.setDisplayName(ChatColor.AQUA + "Sea Lantern Hat");
			PL.setItemMeta(PLMeta);
			if(player.hasPermission("bhats.hat.sealantern")) {
				player.getInventory().setHelmet(new ItemStack(PL));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Sea Lantern Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Emerald Block Hat");
			}
			break;
		}

		default:

			// Sea Lantern Hat Close Inv
			player.closeInventory();
			break;
		}

		// Emerald Block
		switch (e.getCurrentItem().getType()) {
		case EMERALD_BLOCK:
		{
			ItemStack EB = new ItemStack(Material.EMERALD_BLOCK);
			ItemMeta EBMeta = EB.getItemMeta();
			// Emerald Block uses bhats.hat.emeraldblock, separate from bhats.hat.emeraldore for
			// the ore.
			EBMeta.setDisplayName(ChatColor.AQUA + "Emerald Block Hat");
			EB.setItemMeta(EBMeta);
			if(player.hasPermission("bhats.hat.emeraldblock")) {
				player.getInventory().setHelmet(new ItemStack(EB));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Emerald Block Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Emerald Block Hat");
			}
			break;
		}

		default:

			// Emerald Block Hat Close Inv
			player.closeInventory();
			break;
		}

		// Diamond Block
		switch (e.getCurrentItem().getType()) {
		case DIAMOND_BLOCK:
		{
			ItemStack DB = new ItemStack(Material.DIAMOND_BLOCK);
			ItemMeta DBMeta = DB.getItemMeta();
			// Valuable blocks like this one are granted the same way as any other hat. The stack
			// is created, not taken from the player, so nothing is consumed.
			DBMeta.setDisplayName(ChatColor.AQUA + "Diamond Block Hat");
			DB.setItemMeta(DBMeta);
			if(player.hasPermission("bhats.hat.diamondblock")) {
				player.getInventory().setHelmet(new ItemStack(DB));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Diamond Block Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Diamond Block Hat");
			}
			break;
		}

		default:

			// Diamond Block Hat Close Inv
			player.closeInventory();
			break;
		}

		// Iron Block
		switch (e.getCurrentItem().getType()) {
		case IRON_BLOCK:
		{
			ItemStack IB = new ItemStack(Material.IRON_BLOCK);
			ItemMeta IBMeta = IB.getItemMeta();
			IBMeta.setDisplayName(ChatColor.AQUA + "Iron Block Hat");
			IB.setItemMeta(IBMeta);
			if(player.hasPermission("bhats.hat.ironblock")) {
				player.getInventory().setHelmet(new ItemStack(IB));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Iron Block Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Iron Block Hat");
			}
			break;
		}

		default:

			// Iron Block Hat Close Inv
			player.closeInventory();
			break;
		}

		// LapisOre
		switch (e.getCurrentItem().getType()) {
		case LAPIS_ORE:
		{
			ItemStack LOre = new ItemStack(Material.LAPIS_ORE);
			ItemMeta LOreMeta = LOre.getItemMeta();
			LOreMeta.setDisplayName(ChatColor.AQUA + "Lapis Ore Hat");
			LOre.setItemMeta(LOreMeta);
			if(player.hasPermission("bhats.hat.lapisore")) {
				player.getInventory().setHelmet(new ItemStack(LOre));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Lapis Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Lapis Ore Hat");
			}
			break;
		}

		default:

			// Lapis Ore Hat Close Inv
			player.closeInventory();
			break;
		}

		// IronOre
		switch (e.getCurrentItem().getType()) {
		case IRON_ORE:
		{
			ItemStack IOre = new ItemStack(Material.IRON_ORE);
			ItemMeta IOreMeta = IOre.getItemMeta();
			IOreMeta.setDisplayName(ChatColor.AQUA + "Iron Ore Hat");
			IOre.setItemMeta(IOreMeta);
			if(player.hasPermission("bhats.hat.ironore")) {
				player.getInventory().setHelmet(new ItemStack(IOre));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Iron Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Iron Ore Hat");
			}
			break;
		}

		default:

			// Iron Ore Hat Close Inv
			player.closeInventory();
			break;
		}

		// GoldOre
		switch (e.getCurrentItem().getType()) {
		case GOLD_ORE:
		{
			ItemStack GOre = new ItemStack(Material.GOLD_ORE);
			ItemMeta GOreMeta = GOre.getItemMeta();
			GOreMeta.setDisplayName(ChatColor.AQUA + "Gold Ore Hat");
			GOre.setItemMeta(GOreMeta);
			if(player.hasPermission("bhats.hat.goldore")) {
				player.getInventory().setHelmet(new ItemStack(GOre));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Gold Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Gold Ore Hat");
			}
			break;
		}

		default:

			// Gold Ore Hat Close Inv
			player.closeInventory();
			break;
		}

		// Melon
		switch (e.getCurrentItem().getType()) {
		case MELON_BLOCK:
		{
			ItemStack Melon = new ItemStack(Material.MELON_BLOCK);
			ItemMeta MelonMeta = Melon.getItemMeta();
			MelonMeta.setDisplayName(ChatColor.AQUA + "Melon Hat");
			Melon.setItemMeta(MelonMeta);
			// The Material is MELON_BLOCK, so the hat is the full melon block, not the slice item.
			if(player.hasPermission("bhats.hat.melon")) {
				player.getInventory().setHelmet(new ItemStack(Melon));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Melon Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Melon Hat");
			}
			break;
		}

		default:

			// Melon Hat Close Inv
			player.closeInventory();
			break;
		}

		// RedStoneOre
		switch (e.getCurrentItem().getType()) {
		case REDSTONE_ORE:
		{
			ItemStack ROre = new ItemStack(Material.REDSTONE_ORE);
			ItemMeta ROreMeta = ROre.getItemMeta();
			// "RedStone" is capitalised this way here and in both messages; keep them matching.
			ROreMeta.setDisplayName(ChatColor.AQUA + "RedStone Ore Hat");
			ROre.setItemMeta(ROreMeta);
			// The node is "bhats.hat.redore", not a name built from REDSTONE_ORE. Permission
			// setups must grant this exact string.
			if(player.hasPermission("bhats.hat.redore")) {
				player.getInventory().setHelmet(new ItemStack(ROre));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "RedStone Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "RedStone Ore Hat");
			}
			break;
		}

		default:

			// Redstone Ore Hat Close Inv
			player.closeInventory();

			break;
		}

		// Chest
		switch (e.getCurrentItem().getType()) {
		case CHEST:
		{
			ItemStack SSkull = new ItemStack(Material.CHEST);
			ItemMeta SSkullMeta = SSkull.getItemMeta();
			// The Chest hat shares the node bhats.hat.chest. Any grant of that node lets the
			// player wear a chest.
			SSkullMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
			SSkull.setItemMeta(SSkullMeta);
			if(player.hasPermission("bhats.hat.chest")) {
				player.getInventory().setHelmet(new ItemStack(SSkull));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Chest Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Chest Hat");
			}
			break;
		}

		default:

			// Chest Hat Close Inv
			player.closeInventory();
			break;
		}

		// Remove Current Hat
		switch (e.getCurrentItem().getType()) {
		case BARRIER:
		{
			// The barrier stands for the "Remove current hat" icon in the menu rather than a hat
			// to wear.
			ItemStack rHat = new ItemStack(Material.BARRIER);
			ItemMeta rHatMeta = rHat.getItemMeta();
			rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
			rHat.setItemMeta(rHatMeta);
			// Removing a hat has its own node, independent of every per-hat node. A player may be
			// allowed to wear hats but not to take them off here.
			if(player.hasPermission("bhats.hat.remove")) {
				// Setting AIR empties the helmet slot. This code does not return the worn block to
				// the player's inventory, so whatever was there is gone.
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.closeInventory();
				// Removal messages are red both on success and on denial, unlike the gray
				// confirmation used when a hat is put on.
				player.sendMessage(ChatColor.RED + "Successfully removed your hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to remove your hat");
			}
			break;
		}

		default:

			// Remove Hat Close Inv
			player.closeInventory();
			break;
		}

		// Coal Ore
		switch (e.getCurrentItem().getType()) {
		case COAL_ORE:
		{
			ItemStack COre = new ItemStack(Material.COAL_ORE);
			ItemMeta COreMeta = COre.getItemMeta();
			// Coal Ore and Coal Block are separate hats with separate nodes, bhats.hat.coalore and
			// bhats.hat.coalblock.
			COreMeta.setDisplayName(ChatColor.AQUA + "Coal Ore Hat");
			COre.setItemMeta(COreMeta);
			if(player.hasPermission("bhats.hat.coalore")) {
				player.getInventory().setHelmet(new ItemStack(COre));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Coal Ore Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Coal Ore Hat");
			}
			break;
		}

		default:

			// Coal Ore Hat Close Inv
			player.closeInventory();
			break;
		}

		// Packed Ice
		switch (e.getCurrentItem().getType()) {
		case PACKED_ICE:
		{
			ItemStack PIce = new ItemStack(Material.PACKED_ICE);
			ItemMeta PIceMeta = PIce.getItemMeta();
			// Packed Ice follows the same pattern: a new named stack, its own node, and the menu
			// closed on success.
			PIceMeta.setDisplayName(ChatColor.AQUA + "Packed Ice Hat");
			PIce.setItemMeta(PIceMeta);
			if(player.hasPermission("bhats.hat.packedice")) {
				player.getInventory().setHelmet(new ItemStack(PIce));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Packed Ice Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Packed Ice Hat");
			}
			break;
		}

		default:

			// Packed Ice Hat Close Inv
			player.closeInventory();
			break;
		}

		// Steve Head
		switch (e.getCurrentItem().getType()) {
		case SKULL:
		{
			ItemStack SSkull = new ItemStack(Material.CHEST);
			ItemMeta SSkullMeta = SSkull.getItemMeta();
			SSkullMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
			SSkull.setItemMeta(SSkullMeta);
			if(player.hasPermission("bhats.hat.chest")) {
				player.getInventory().setHelmet(new ItemStack(SSkull));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Chest Hat");
			}
			break;
		}

		default:

			// Steve Hat Close Inv
			player.closeInventory();
			break;
		}

		// Cactus
		switch (e.getCurrentItem().getType()) {
		case CACTUS:
		{
			ItemStack Cactus = new ItemStack(Material.CACTUS);
			ItemMeta CactusMeta = Cactus.getItemMeta();
			// A cactus worn as a helmet is just a named item stack. This code attaches no block
			// behaviour to it.
			CactusMeta.setDisplayName(ChatColor.AQUA + "Cactus Hat");
			Cactus.setItemMeta(CactusMeta);
			if(player.hasPermission("bhats.hat.cactus")) {
				player.getInventory().setHelmet(new ItemStack(Cactus));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Cactus Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Cactus Hat");
			}
			break;
		}

		default:

			// Cactus Hat Close Inv
			player.closeInventory();
			break;
		}

		// Gravel
		switch (e.getCurrentItem().getType()) {
		case GRAVEL:
		{
			ItemStack Gravel = new ItemStack(Material.GRAVEL);
			ItemMeta GravelMeta = Gravel.getItemMeta();
			// Gravel in the helmet slot stays an item. Nothing here places it as a falling block.
			GravelMeta.setDisplayName(ChatColor.AQUA + "Gravel Hat");
			Gravel.setItemMeta(GravelMeta);
			if(player.hasPermission("bhats.hat.gravel")) {
				player.getInventory().setHelmet(new ItemStack(Gravel));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Gravel Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Gravel Hat");
			}
			break;
		}

		default:

			// Gravel Hat Close Inv
			player.closeInventory();
			break;
		}

		// BookShelf
		switch (e.getCurrentItem().getType()) {
		case BOOKSHELF:
		{
			ItemStack BS = new ItemStack(Material.BOOKSHELF);
			ItemMeta BSMeta = BS.getItemMeta();
			// The name is written "BookShelf" with a capital S here and in both messages.
			BSMeta.setDisplayName(ChatColor.AQUA + "BookShelf Hat");
			BS.setItemMeta(BSMeta);
			if(player.hasPermission("bhats.hat.bookshelf")) {
				player.getInventory().setHelmet(new ItemStack(BS));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "BookShelf Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "BookShelf Hat");
			}
			break;
		}

		default:

			// BookShelf Hat Close Inv
			player.closeInventory();
			break;
		}

		// Coal Block
		switch (e.getCurrentItem().getType()) {
		case COAL_BLOCK:
		{
			ItemStack CoalB = new ItemStack(Material.COAL_BLOCK);
			ItemMeta CoalBMeta = CoalB.getItemMeta();
			// The Coal Block hat is the last case on this page. A new hat needs its own switch in
			// the same shape: a new stack, an aqua name, its own node, and matching message text.
			CoalBMeta.setDisplayName(ChatColor.AQUA + "Coal Block Hat");
			CoalB.setItemMeta(CoalBMeta);
			if(player.hasPermission("bhats.hat.coalblock")) {
				player.getInventory().setHelmet(new ItemStack(CoalB));
				player.closeInventory();
				player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA
						+ "Coal Block Hat");
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA
						+ "Coal Block Hat");
			}
			break;
		}

		default:

			// Coal Block Hat Close Inv
			player.closeInventory();
			break;
		}
	}
}
