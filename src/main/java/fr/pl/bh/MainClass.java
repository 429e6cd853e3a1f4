/*
 * Gives players decorative block helmets chosen from chest-style menus. A book handed to permitted
 * players on join, or the hats command, opens a 54-slot first page; an arrow icon leads to a
 * second page, and from there to an empty third one. The click handlers pick a page by its
 * stripped inventory title and a hat by the clicked item's material. They check a bhats.hat node,
 * let keepHelmet move a helmet that is not a menu hat into the inventory, then set the helmet and
 * close the menu. No state is kept between events; menus and hat items are rebuilt on each use.
 */
package fr.pl.bh;

import java.util.ArrayList;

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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin entry point and its own event listener and command executor; it hands
 * out a named book and opens the "bHats" hat menus. The hat menu is built fresh on every call to
 * openGUI. Each block icon maps to a helmet item and a permission node. Clicks are matched by page
 * title and by the clicked item's material.
 *
 * Bukkit instantiates JavaPlugin subclasses itself; never construct this class directly.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor {
        public void onEnable() {
            getServer().getPluginManager().registerEvents(this, this);
        }
        
        /**
         * Left empty: the plugin tracks no fields, tasks or open menus that would need releasing
         * when it is disabled.
         */
        public void onDisable() {
        }
        
        // Players without the move permission cannot move items in any inventory.
        @EventHandler
        public void onPlayerClick(final InventoryClickEvent e) {
            // getWhoClicked returns a HumanEntity; the cast to Player gives access to
            // hasPermission and to updateInventory below.
            final Player p = (Player)e.getWhoClicked();
            // The check is not tied to an inventory title, so it applies to chests, furnaces and
            // the hat pages alike. On the hat pages the per-page handlers cancel the click as
            // well, whatever this node says, so the node only changes behaviour in other
            // inventories.
            if (!p.hasPermission("bhats.admin.moveitems")) {
                e.setCancelled(true);
                // Cancelling alone can leave the client showing the item on its cursor or in a new
                // slot. Resending the inventory brings the client's view back in line with the
                // server's unchanged contents.
                p.updateInventory();
            }
        }
        
        /**
         * Opens the first hat page for the given player. A new 54-slot inventory with no holder is
         * created on every call, so nothing is shared between players or between openings. Hat
         * icons are block items named in aqua ending in ' Hat', the same form keepHelmet later
         * tests for once such an item is worn; the remove and next-page icons use red and green
         * names instead.
         */
        private void openGUI(final Player player) {
            // 6 * 9 gives six rows of nine, 54 slots. The blue colour code in the title is
            // stripped by ChatColor.stripColor in onInventoryClick before it compares against
            // plain 'bHats'; changing the visible text here without changing that comparison would
            // stop clicks on this page from reaching any hat handler.
            final Inventory inventory = Bukkit.createInventory(null, 6 * 9, ChatColor.BLUE + "bHats");
            // Each icon takes the same steps: create the stack, fetch its ItemMeta, set the
            // display name, and store the meta back. setItemMeta is needed because getItemMeta
            // hands out a copy; editing that copy alone would leave the stack unnamed, and the
            // click handlers skip items without meta.
            final ItemStack Stone = new ItemStack(Material.STONE);
            final ItemMeta StoneMeta = Stone.getItemMeta();
            StoneMeta.setDisplayName(ChatColor.AQUA + "Stone Hat");
            Stone.setItemMeta(StoneMeta);
            final ItemStack Grass = new ItemStack(Material.GRASS);
            final ItemMeta GrassMeta = Grass.getItemMeta();
            GrassMeta.setDisplayName(ChatColor.AQUA + "Grass Hat");
            Grass.setItemMeta(GrassMeta);
            final ItemStack Cobble = new ItemStack(Material.COBBLESTONE);
            final ItemMeta CobbleMeta = Cobble.getItemMeta();
            CobbleMeta.setDisplayName(ChatColor.AQUA + "CobbleStone Hat");
            Cobble.setItemMeta(CobbleMeta);
            final ItemStack Nope = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
            final ItemMeta NopeMeta = Nope.getItemMeta();
            NopeMeta.setDisplayName(ChatColor.RED.toString());
            Nope.setItemMeta(NopeMeta);
            final ItemStack Bedrock = new ItemStack(Material.BEDROCK);
            final ItemMeta BedrockMeta = Bedrock.getItemMeta();
            BedrockMeta.setDisplayName(ChatColor.AQUA + "BedRock Hat");
            Bedrock.setItemMeta(BedrockMeta);
            final ItemStack Wood = new ItemStack(Material.WOOD);
            final ItemMeta WoodMeta = Wood.getItemMeta();
            WoodMeta.setDisplayName(ChatColor.AQUA + "Wood Hat");
            Wood.setItemMeta(WoodMeta);
            final ItemStack Leaf = new ItemStack(Material.LEAVES);
            final ItemMeta LeafMeta = Leaf.getItemMeta();
            LeafMeta.setDisplayName(ChatColor.AQUA + "Leaves Hat");
            Leaf.setItemMeta(LeafMeta);
            final ItemStack Astronaut = new ItemStack(Material.GLASS);
            final ItemMeta AstronautMeta = Astronaut.getItemMeta();
            AstronautMeta.setDisplayName(ChatColor.AQUA + "Astronaut Hat");
            Astronaut.setItemMeta(AstronautMeta);
            final ItemStack Obsi = new ItemStack(Material.OBSIDIAN);
            final ItemMeta ObsiMeta = Obsi.getItemMeta();
            ObsiMeta.setDisplayName(ChatColor.AQUA + "Obsidian Hat");
            Obsi.setItemMeta(ObsiMeta);
            final ItemStack Quartz = new ItemStack(Material.QUARTZ_BLOCK);
            final ItemMeta QuartzMeta = Quartz.getItemMeta();
            QuartzMeta.setDisplayName(ChatColor.AQUA + "Quartz Hat");
            Quartz.setItemMeta(QuartzMeta);
            final ItemStack Info = new ItemStack(Material.PAPER);
            final ItemMeta InfoMeta = Info.getItemMeta();
            final ArrayList<String> info = new ArrayList<String>();
            InfoMeta.setDisplayName(ChatColor.GREEN + "Hats");
            info.add(ChatColor.GRAY + "Number of Hats: " + ChatColor.GREEN + "24");
            InfoMeta.setLore(info);
            Info.setItemMeta(InfoMeta);
            final ItemStack Snow = new ItemStack(Material.SNOW_BLOCK);
            final ItemMeta SnowMeta = Snow.getItemMeta();
            SnowMeta.setDisplayName(ChatColor.AQUA + "Snow Hat");
            Snow.setItemMeta(SnowMeta);
            final ItemStack Ice = new ItemStack(Material.ICE);
            final ItemMeta IceMeta = Ice.getItemMeta();
            IceMeta.setDisplayName(ChatColor.AQUA + "Ice Hat");
            Ice.setItemMeta(IceMeta);
            final ItemStack SandS = new ItemStack(Material.SANDSTONE);
            final ItemMeta SandSMeta = SandS.getItemMeta();
            SandSMeta.setDisplayName(ChatColor.AQUA + "Sand Stone Hat");
            SandS.setItemMeta(SandSMeta);
            final ItemStack Sand = new ItemStack(Material.SAND);
            final ItemMeta SandMeta = Sand.getItemMeta();
            SandMeta.setDisplayName(ChatColor.AQUA + "Sand Hat");
            Sand.setItemMeta(SandMeta);
            final ItemStack Drop = new ItemStack(Material.DROPPER);
            final ItemMeta DropMeta = Drop.getItemMeta();
            DropMeta.setDisplayName(ChatColor.AQUA + "Dropper Hat");
            Drop.setItemMeta(DropMeta);
            // The barrier carries a red name, not an aqua one. Its handlers match it by
            // Material.BARRIER and empty the helmet slot rather than equipping anything.
            final ItemStack rHat = new ItemStack(Material.BARRIER);
            final ItemMeta rHatMeta = rHat.getItemMeta();
            rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
            rHat.setItemMeta(rHatMeta);
            final ItemStack Wool = new ItemStack(Material.WOOL);
            final ItemMeta WoolMeta = Wool.getItemMeta();
            WoolMeta.setDisplayName(ChatColor.AQUA + "Wool Hat");
            Wool.setItemMeta(WoolMeta);
            final ItemStack Sponge = new ItemStack(Material.SPONGE);
            final ItemMeta SpongeMeta = Sponge.getItemMeta();
            SpongeMeta.setDisplayName(ChatColor.AQUA + "Sponge Hat");
            Sponge.setItemMeta(SpongeMeta);
            final ItemStack Lapis = new ItemStack(Material.LAPIS_BLOCK);
            final ItemMeta LapisMeta = Lapis.getItemMeta();
            LapisMeta.setDisplayName(ChatColor.AQUA + "Lapis Block Hat");
            Lapis.setItemMeta(LapisMeta);
            final ItemStack Nb = new ItemStack(Material.NETHER_BRICK);
            final ItemMeta NbMeta = Nb.getItemMeta();
            NbMeta.setDisplayName(ChatColor.AQUA + "Nether Block Hat");
            Nb.setItemMeta(NbMeta);
            final ItemStack D = new ItemStack(Material.DISPENSER);
            final ItemMeta DMeta = D.getItemMeta();
            DMeta.setDisplayName(ChatColor.AQUA + "Dispenser Hat");
            D.setItemMeta(DMeta);
            final ItemStack RedstoneBlock = new ItemStack(Material.REDSTONE_BLOCK);
            final ItemMeta RedstoneBlockMeta = RedstoneBlock.getItemMeta();
            RedstoneBlockMeta.setDisplayName(ChatColor.AQUA + "Redstone Block Hat");
            RedstoneBlock.setItemMeta(RedstoneBlockMeta);
            final ItemStack TNT = new ItemStack(Material.TNT);
            final ItemMeta TNTMeta = TNT.getItemMeta();
            TNTMeta.setDisplayName(ChatColor.AQUA + "TnT Hat");
            TNT.setItemMeta(TNTMeta);
            // The arrow is the way to page two: onInventoryClick reacts to Material.ARROW, and
            // acts on it only for players holding bhats.utils.switchpage.
            final ItemStack Pg2 = new ItemStack(Material.ARROW);
            final ItemMeta Pg2Meta = Pg2.getItemMeta();
            Pg2Meta.setDisplayName(ChatColor.GREEN + "Next Page");
            Pg2.setItemMeta(Pg2Meta);
            final ItemStack Pumpkin = new ItemStack(Material.PUMPKIN);
            final ItemMeta PumpkinMeta = Pumpkin.getItemMeta();
            PumpkinMeta.setDisplayName(ChatColor.AQUA + "Pumpkin Hat");
            Pumpkin.setItemMeta(PumpkinMeta);
            final ItemStack RedLamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
            final ItemMeta RedLampMeta = RedLamp.getItemMeta();
            RedLampMeta.setDisplayName(ChatColor.AQUA + "RedStone Lamp Hat");
            RedLamp.setItemMeta(RedLampMeta);
            final ItemStack NoteB = new ItemStack(Material.NOTE_BLOCK);
            final ItemMeta NoteBMeta = NoteB.getItemMeta();
            NoteBMeta.setDisplayName(ChatColor.AQUA + "Note Block Hat");
            NoteB.setItemMeta(NoteBMeta);
            final ItemStack Slime = new ItemStack(Material.SLIME_BLOCK);
            final ItemMeta SlimeMeta = Slime.getItemMeta();
            SlimeMeta.setDisplayName(ChatColor.AQUA + "Slime Block Hat");
            Slime.setItemMeta(SlimeMeta);
            // A slot index is row * 9 + column, both counted from zero. Slots 10 to 16 are columns
            // 1 to 7 of row 1, and the same span repeats at 19 to 25 and 28 to 34. This leaves the
            // top row and the edge columns of those rows empty.
            inventory.setItem(10, Stone);
            inventory.setItem(11, Grass);
            inventory.setItem(12, Cobble);
            inventory.setItem(13, Bedrock);
            inventory.setItem(14, Wood);
            inventory.setItem(15, Leaf);
            inventory.setItem(16, Astronaut);
            inventory.setItem(19, Obsi);
            inventory.setItem(20, Quartz);
            inventory.setItem(21, Snow);
            inventory.setItem(22, Ice);
            inventory.setItem(23, Sand);
            inventory.setItem(24, SandS);
            inventory.setItem(25, Drop);
            inventory.setItem(28, D);
            inventory.setItem(29, Wool);
            inventory.setItem(30, Lapis);
            inventory.setItem(31, TNT);
            inventory.setItem(32, Nb);
            inventory.setItem(33, Sponge);
            inventory.setItem(34, RedstoneBlock);
            // Row 4 holds only five icons, at columns 2 to 6 (38 = 4 * 9 + 2), which puts the
            // remove icon in the middle at 40 = 4 * 9 + 4.
            inventory.setItem(38, RedLamp);
            inventory.setItem(39, Pumpkin);
            inventory.setItem(40, rHat);
            inventory.setItem(41, NoteB);
            inventory.setItem(42, Slime);
            // Slot 53 = 5 * 9 + 8, the last slot of the bottom row, exists only in a 54-slot
            // inventory. The 45-slot page from openGUI2 stops at slot 44 and carries no arrow.
            inventory.setItem(53, Pg2);
            // Nothing is stored after this call. Later clicks are tied back to this page solely
            // through its title.
            player.openInventory(inventory);
        }

	/**
	 * Handles a click in the hat menu. It cancels the click, then either equips the block hat
	 * matching the clicked icon when the player holds its node, or, for the arrow and a holder of
	 * bhats.utils.switchpage, builds and opens the second page. Clicks in any other inventory
	 * return at once.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// getName returns the title with its colour code. After stripping, equalsIgnoreCase needs
		// the whole remaining title to be 'bHats', so the 'bHats - Pg 2' pages fall through to
		// this return and are left to onInventoryClick3 and onInventoryClick2.
		if (!(ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("bHats"))) {
			return;
		}
		final Player p = (Player) e.getWhoClicked();
		// Cancelling comes before any item check, so even clicks on empty or unnamed slots cannot
		// move anything while this page is open, whatever the player's bhats.admin.moveitems node
		// says.
		e.setCancelled(true);
		// There are three early exits: a null item (for example, a click outside the window), an
		// empty slot, and an item without meta. Every icon built in openGUI has a display name and
		// therefore meta, so the empty slots are what usually end here. The click stays cancelled
		// and the menu stays open.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().hasItemMeta() == false) {
			return;
		}
		// From here the method runs one switch per hat, 28 in all. Each has a single case and a
		// default that closes the menu, and all of them test the same material. A click therefore
		// passes through every switch: those that do not match close the inventory, and the one
		// that matches equips or refuses. Clicking Stone, for instance, first meets 21
		// non-matching switches that each call closeInventory, then reaches the Stone case, then
		// six more defaults.
		switch (e.getCurrentItem().getType()) {
		case MOB_SPAWNER: // Mob Spawner Hat
			// The named stack is built before the permission test, so it exists even when the
			// player is refused; it only reaches the helmet slot inside the if.
			ItemStack Ms = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta MsMeta = Ms.getItemMeta();
			MsMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
			Ms.setItemMeta(MsMeta);
			// Each hat has its own node of the form bhats.hat.<name>, checked on every click; a
			// player needs one node per hat, and bhats.hat.remove governs the barrier.
			if (p.hasPermission("bhats.hat.mobspawner")) {
				// keepHelmet first gives back a helmet that is not a menu hat, then setHelmet
				// overwrites the slot, so the hat replaces it.
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Ms));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Mob Spawner Hat");
				// break leaves only this switch. Control moves on to the slime switch, whose
				// default branch closes the inventory again.
				break;
			}
			// A refused player gets this message and the case itself does not close the menu. The
			// default of the very next switch is what closes it.
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Mob Spawner Hat");
			break;
		default:
			p.closeInventory();
		}
		switch (e.getCurrentItem().getType()) {
		case SLIME_BLOCK: // Slime Block Hat
			ItemStack Slime = new ItemStack(Material.SLIME_BLOCK);
			ItemMeta SlimeMeta = Slime.getItemMeta();
			SlimeMeta.setDisplayName(ChatColor.AQUA + "Slime Block Hat");
			Slime.setItemMeta(SlimeMeta);
			if (p.hasPermission("bhats.hat.slimeblock")) {
				keepHelmet(p);
				// The helmet keeps the aqua 'Slime Block Hat' name. If this player later picks the
				// Pumpkin, keepHelmet sees that name, leaves the slime block in place, and
				// setHelmet overwrites it instead of returning it to the inventory.
				p.getInventory().setHelmet(new ItemStack(Slime));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Slime Block Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Slime Block Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case NOTE_BLOCK: // Note Block Hat
			ItemStack NoteB = new ItemStack(Material.NOTE_BLOCK);
			ItemMeta NoteBMeta = NoteB.getItemMeta();
			NoteBMeta.setDisplayName(ChatColor.AQUA + "Note Block Hat");
			NoteB.setItemMeta(NoteBMeta);
			if (p.hasPermission("bhats.hat.noteblock")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(NoteB));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Note Block Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Note Block Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		// The icon and the hat use the unlit REDSTONE_LAMP_OFF material; a lit lamp item would not
		// match this case.
		case REDSTONE_LAMP_OFF: // RedStone Lamp Hat
			ItemStack RedLamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta RedLampMeta = RedLamp.getItemMeta();
			RedLampMeta.setDisplayName(ChatColor.AQUA + "RedStone Lamp Hat");
			RedLamp.setItemMeta(RedLampMeta);
			if (p.hasPermission("bhats.hat.redstonelamp")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(RedLamp));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "RedStone Lamp Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "RedStone Lamp Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case PUMPKIN: // Pumpkin Hat
			ItemStack Pumpkin = new ItemStack(Material.PUMPKIN);
			ItemMeta PumpkinMeta = Pumpkin.getItemMeta();
			PumpkinMeta.setDisplayName(ChatColor.AQUA + "Pumpkin Hat");
			Pumpkin.setItemMeta(PumpkinMeta);
			if (p.hasPermission("bhats.hat.pumpkin")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Pumpkin));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Pumpkin Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Pumpkin Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case ARROW:
			// For a holder of bhats.utils.switchpage this opens the 45-slot page from openGUI2.
			// The 22 switches that follow, TNT onward, do not match ARROW, so each default closes
			// that page again. The block after the last switch then opens the 54-slot page 2.
			// Without the node, no page opens, and all the other switches close the menu.
			if (p.hasPermission("bhats.utils.switchpage")) {
				p.closeInventory();
				openGUI2(p);
			}
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case TNT: // TnT Hat
			ItemStack TNT = new ItemStack(Material.TNT);
			ItemMeta TNTMeta = TNT.getItemMeta();
			TNTMeta.setDisplayName(ChatColor.AQUA + "TnT Hat");
			TNT.setItemMeta(TNTMeta);
			if (p.hasPermission("bhats.hat.tnt")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(TNT));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "TnT Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "TnT Hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		case REDSTONE_BLOCK: // Redstone Block Hat
			ItemStack RedstoneBlock = new ItemStack(Material.REDSTONE_BLOCK);
			ItemMeta RedstoneBlockMeta = RedstoneBlock.getItemMeta();
			RedstoneBlockMeta.setDisplayName(ChatColor.AQUA + "Redstone Block Hat");
			RedstoneBlock.setItemMeta(RedstoneBlockMeta);
			if (p.hasPermission("bhats.hat.redstoneblock")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(RedstoneBlock));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Redstone Block Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "RedStone Block Hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		case DISPENSER: // Dispenser Hat
			ItemStack D = new ItemStack(Material.DISPENSER);
			ItemMeta DMeta = D.getItemMeta();
			DMeta.setDisplayName(ChatColor.AQUA + "Dispenser Hat");
			D.setItemMeta(DMeta);
			if (p.hasPermission("bhats.hat.dispenser")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(D));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Dispenser Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Dispenser Hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		case NETHER_BRICK: // Nether Brick Hat
			ItemStack Nb = new ItemStack(Material.NETHER_BRICK);
			ItemMeta NbMeta = Nb.getItemMeta();
			NbMeta.setDisplayName(ChatColor.AQUA + "Nether Block Hat");
			Nb.setItemMeta(NbMeta);
			// The NETHER_BRICK icon is named 'Nether Block Hat' and guarded by
			// bhats.hat.netherblock. keepHelmet later tests this name string, not the material.
			if (p.hasPermission("bhats.hat.netherblock")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Nb));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Nether Block Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Nether Brick Hat");
			break;
		default:
			p.closeInventory();

		}
		// LAPIS_BLOCK here and LAPIS_ORE on page 2 are separate materials handled in different
		// methods, each with its own node: lapisblock and lapisore.
		switch (e.getCurrentItem().getType()) {
		case LAPIS_BLOCK: // Lapis Hat
			ItemStack Lapis = new ItemStack(Material.LAPIS_BLOCK);
			ItemMeta LapisMeta = Lapis.getItemMeta();
			LapisMeta.setDisplayName(ChatColor.AQUA + "Lapis Block Hat");
			Lapis.setItemMeta(LapisMeta);
			if (p.hasPermission("bhats.hat.lapisblock")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Lapis));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Lapis Block Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Lapis Block Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case WOOL: // Wool Hat
			// Each case builds its hat from scratch instead of cloning e.getCurrentItem(), so the
			// worn item gets the fixed name and the default data value of the material, whatever
			// the clicked stack carries.
			ItemStack Wool = new ItemStack(Material.WOOL);
			ItemMeta WoolMeta = Wool.getItemMeta();
			WoolMeta.setDisplayName(ChatColor.AQUA + "Wool Hat");
			Wool.setItemMeta(WoolMeta);
			if (p.hasPermission("bhats.hat.wool")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Wool));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Wool Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Wool Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case SPONGE: // Sponge Hat
			ItemStack Sponge = new ItemStack(Material.SPONGE);
			ItemMeta SpongeMeta = Sponge.getItemMeta();
			SpongeMeta.setDisplayName(ChatColor.AQUA + "Sponge Hat");
			Sponge.setItemMeta(SpongeMeta);
			if (p.hasPermission("bhats.hat.sponge")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Sponge));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Sponge Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Sponge Hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		case BARRIER: // Remove Hat
			ItemStack rHat = new ItemStack(Material.BARRIER);
			ItemMeta rHatMeta = rHat.getItemMeta();
			rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
			rHat.setItemMeta(rHatMeta);
			// bhats.hat.remove guards the barrier on its own; emptying the slot needs no hat node.
			if (p.hasPermission("bhats.hat.remove")) {
				keepHelmet(p);
				// Writing AIR empties the slot. A worn menu hat, which keepHelmet leaves in place
				// because of its aqua name ending in ' Hat', is overwritten here and not returned;
				// any other helmet has already been moved to the inventory.
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				p.closeInventory();
				p.sendMessage(ChatColor.RED + "Successfully removed your hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to remove your hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		case DROPPER: // Dropper Hat
			ItemStack Drop = new ItemStack(Material.DROPPER);
			ItemMeta DropMeta = Drop.getItemMeta();
			DropMeta.setDisplayName(ChatColor.AQUA + "Dropper Hat");
			Drop.setItemMeta(DropMeta);
			if (p.hasPermission("bhats.hat.dropper")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Drop));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Dropper Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Dropper Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case SAND: // Sand Hat
			ItemStack Sand = new ItemStack(Material.SAND);
			ItemMeta SandMeta = Sand.getItemMeta();
			SandMeta.setDisplayName(ChatColor.AQUA + "Sand Hat");
			Sand.setItemMeta(SandMeta);
			if (p.hasPermission("bhats.hat.sand")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Sand));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Sand Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Sand Hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		// SANDSTONE and SAND are separate materials, so each icon matches only its own switch
		// despite the similar names and nodes.
		case SANDSTONE: // Sand Stone Hat
			ItemStack SandS = new ItemStack(Material.SANDSTONE);
			ItemMeta SandSMeta = SandS.getItemMeta();
			SandSMeta.setDisplayName(ChatColor.AQUA + "Sand Stone Hat");
			SandS.setItemMeta(SandSMeta);
			if (p.hasPermission("bhats.hat.sandstone")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(SandS));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Sand Stone Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Sand Stone Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case ICE: // Ice Hat
			ItemStack Ice = new ItemStack(Material.ICE);
			ItemMeta IceMeta = Ice.getItemMeta();
			IceMeta.setDisplayName(ChatColor.AQUA + "Ice Hat");
			Ice.setItemMeta(IceMeta);
			if (p.hasPermission("bhats.hat.ice")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Ice));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Ice Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Ice Hat");
			break;
		default:
			p.closeInventory();

		}
		// The case tests SNOW_BLOCK, the full block placed in the menu, so the thin snow layer
		// item would not match.
		switch (e.getCurrentItem().getType()) {
		case SNOW_BLOCK: // Snow Hat
			ItemStack Snow = new ItemStack(Material.SNOW_BLOCK);
			ItemMeta SnowMeta = Snow.getItemMeta();
			SnowMeta.setDisplayName(ChatColor.AQUA + "Snow Hat");
			Snow.setItemMeta(SnowMeta);
			if (p.hasPermission("bhats.hat.snow")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Snow));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Snow Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Snow Hat");
			break;
		default:
			p.closeInventory();

		}
		// QUARTZ_BLOCK belongs to page 1 under bhats.hat.quartz; the QUARTZ_ORE icon on page 2 is
		// handled by onInventoryClick2 under bhats.hat.quartzore.
		switch (e.getCurrentItem().getType()) {
		case QUARTZ_BLOCK: // Quartz Hat
			ItemStack Quartz = new ItemStack(Material.QUARTZ_BLOCK);
			ItemMeta QuartzMeta = Quartz.getItemMeta();
			QuartzMeta.setDisplayName(ChatColor.AQUA + "Quartz Hat");
			Quartz.setItemMeta(QuartzMeta);
			if (p.hasPermission("bhats.hat.quartz")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Quartz));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Quartz Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Quartz Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case OBSIDIAN: // Obsidian Hat
			ItemStack Obsi = new ItemStack(Material.OBSIDIAN);
			ItemMeta ObsiMeta = Obsi.getItemMeta();
			ObsiMeta.setDisplayName(ChatColor.AQUA + "Obsidian Hat");
			Obsi.setItemMeta(ObsiMeta);
			if (p.hasPermission("bhats.hat.obsidian")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Obsi));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Obsidian Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Obsidian Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		// Matching is by material alone; the display name of the clicked item is not compared, so
		// only the meta check above separates icons from plain items.
		case STONE: // Stone Hat
			ItemStack Stone = new ItemStack(Material.STONE);
			ItemMeta StoneMeta = Stone.getItemMeta();
			StoneMeta.setDisplayName(ChatColor.AQUA + "Stone Hat");
			Stone.setItemMeta(StoneMeta);
			if (p.hasPermission("bhats.hat.stone")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Stone));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Stone Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Stone Hat");
			break;
		default:
			p.closeInventory();

		}

		switch (e.getCurrentItem().getType()) {
		case LEAVES: // Leaves Hat
			ItemStack Leaf = new ItemStack(Material.LEAVES);
			ItemMeta LeafMeta = Leaf.getItemMeta();
			LeafMeta.setDisplayName(ChatColor.AQUA + "Leaves Hat");
			Leaf.setItemMeta(LeafMeta);
			if (p.hasPermission("bhats.hat.leaves")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Leaf));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Leaves Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Leaves Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case GRASS: // Grass Hat
			ItemStack Grass = new ItemStack(Material.GRASS);
			ItemMeta GrassMeta = Grass.getItemMeta();
			GrassMeta.setDisplayName(ChatColor.AQUA + "Grass Hat");
			Grass.setItemMeta(GrassMeta);
			if (p.hasPermission("bhats.hat.grass")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Grass));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Grass Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Grass Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case COBBLESTONE: // CobbleStone Hat
			ItemStack Cobble = new ItemStack(Material.COBBLESTONE);
			ItemMeta CobbleMeta = Cobble.getItemMeta();
			CobbleMeta.setDisplayName(ChatColor.AQUA + "CobbleStone Hat");
			Cobble.setItemMeta(CobbleMeta);
			if (p.hasPermission("bhats.hat.cobblestone")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Cobble));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "CobbleStone Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "CobbleStone Hat");
			break;
		default:
			p.closeInventory();

		}

		// The helmet is named 'Bedrock Hat' while the page-1 icon reads 'BedRock Hat'. Both start
		// with the aqua code and end in ' Hat', so keepHelmet treats either as a menu hat.
		switch (e.getCurrentItem().getType()) {
		case BEDROCK: // Bedrock Hat
			ItemStack Bedrock = new ItemStack(Material.BEDROCK);
			ItemMeta BedrockMeta = Bedrock.getItemMeta();
			BedrockMeta.setDisplayName(ChatColor.AQUA + "Bedrock Hat");
			Bedrock.setItemMeta(BedrockMeta);
			if (p.hasPermission("bhats.hat.bedrock")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Bedrock));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "BedRock Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "BedRock Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		case WOOD: // Wood Hat
			ItemStack Wood = new ItemStack(Material.WOOD);
			ItemMeta WoodMeta = Wood.getItemMeta();
			WoodMeta.setDisplayName(ChatColor.AQUA + "Wood Hat");
			Wood.setItemMeta(WoodMeta);
			if (p.hasPermission("bhats.hat.wood")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Wood));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Wood Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Wood Hat");
			break;
		default:
			p.closeInventory();

		}
		switch (e.getCurrentItem().getType()) {
		// The GLASS icon is presented as the Astronaut Hat, and its node is bhats.hat.astronaut
		// rather than one named after the material.
		case GLASS: // Astronaut Hat
			ItemStack Astronaut = new ItemStack(Material.GLASS);
			ItemMeta AstronautMeta = Astronaut.getItemMeta();
			AstronautMeta.setDisplayName(ChatColor.AQUA + "Astronaut Hat");
			Astronaut.setItemMeta(AstronautMeta);
			if (p.hasPermission("bhats.hat.astronaut")) {
				keepHelmet(p);
				p.getInventory().setHelmet(new ItemStack(Astronaut));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Astronaut Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Glass Hat");
			break;
		default:
			p.closeInventory();

		}
		// An arrow click with "bhats.utils.switchpage" goes on to build and open page two here
		if ((e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.ARROW) || !p.hasPermission("bhats.utils.switchpage")) {
			return;
		}
		// This page has the same title as openGUI2's page, so both are served by onInventoryClick3
		// and onInventoryClick2. It has 54 slots instead of 45, which leaves room for the arrow at
		// 53. Opening it replaces whatever view the player has at this point.
		final Inventory gui2 = Bukkit.createInventory(null, 54, ChatColor.BLUE + "bHats - Pg 2");
		// The inventory is opened before it is filled. The player is viewing this same Inventory
		// object, so the setItem calls below still show up in the open window.
		p.openInventory(gui2);
		final ItemStack Gravel = new ItemStack(Material.GRAVEL);
		ItemMeta GravelMeta = Gravel.getItemMeta();
		GravelMeta.setDisplayName(ChatColor.AQUA + "Gravel Hat");
		Gravel.setItemMeta(GravelMeta);

		final ItemStack BS = new ItemStack(Material.BOOKSHELF);
		ItemMeta BSMeta = BS.getItemMeta();
		BSMeta.setDisplayName(ChatColor.AQUA + "BookShelf Hat");
		BS.setItemMeta(BSMeta);

		final ItemStack CoalB = new ItemStack(Material.COAL_BLOCK);
		ItemMeta CoalBMeta = CoalB.getItemMeta();
		CoalBMeta.setDisplayName(ChatColor.AQUA + "Coal Block Hat");
		CoalB.setItemMeta(CoalBMeta);

		final ItemStack Cactus = new ItemStack(Material.CACTUS);
		ItemMeta CactusMeta = Cactus.getItemMeta();
		CactusMeta.setDisplayName(ChatColor.AQUA + "Cactus Hat");
		Cactus.setItemMeta(CactusMeta);

		final ItemStack Chest = new ItemStack(Material.CHEST);
		ItemMeta ChestMeta = Chest.getItemMeta();
		ChestMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
		Chest.setItemMeta(ChestMeta);

		final ItemStack PIce = new ItemStack(Material.PACKED_ICE);
		ItemMeta PIceMeta = PIce.getItemMeta();
		PIceMeta.setDisplayName(ChatColor.AQUA + "Packed Ice Hat");
		PIce.setItemMeta(PIceMeta);

		final ItemStack COre = new ItemStack(Material.COAL_ORE);
		ItemMeta COreMeta = COre.getItemMeta();
		COreMeta.setDisplayName(ChatColor.AQUA + "Coal Ore Hat");
		COre.setItemMeta(COreMeta);

		final ItemStack rHat = new ItemStack(Material.BARRIER);
		ItemMeta rHatMeta = rHat.getItemMeta();
		rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
		rHat.setItemMeta(rHatMeta);

		final ItemStack ROre = new ItemStack(Material.REDSTONE_ORE);
		ItemMeta ROreMeta = ROre.getItemMeta();
		ROreMeta.setDisplayName(ChatColor.AQUA + "RedStone Ore Hat");
		ROre.setItemMeta(ROreMeta);

		final ItemStack Melon = new ItemStack(Material.MELON_BLOCK);
		ItemMeta MelonMeta = Melon.getItemMeta();
		MelonMeta.setDisplayName(ChatColor.AQUA + "Melon Hat");
		Melon.setItemMeta(MelonMeta);

		final ItemStack GOre = new ItemStack(Material.GOLD_ORE);
		ItemMeta GOreMeta = GOre.getItemMeta();
		GOreMeta.setDisplayName(ChatColor.AQUA + "Gold Ore Hat");
		GOre.setItemMeta(GOreMeta);

		final ItemStack IOre = new ItemStack(Material.IRON_ORE);
		ItemMeta IOreMeta = IOre.getItemMeta();
		IOreMeta.setDisplayName(ChatColor.AQUA + "Iron Ore Hat");
		IOre.setItemMeta(IOreMeta);

		final ItemStack LOre = new ItemStack(Material.LAPIS_ORE);
		ItemMeta LOreMeta = LOre.getItemMeta();
		LOreMeta.setDisplayName(ChatColor.AQUA + "Lapis Ore Hat");
		LOre.setItemMeta(LOreMeta);

		final ItemStack IB = new ItemStack(Material.IRON_BLOCK);
		ItemMeta IBMeta = IB.getItemMeta();
		IBMeta.setDisplayName(ChatColor.AQUA + "Iron Block Hat");
		IB.setItemMeta(IBMeta);

		final ItemStack DB = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta DBMeta = DB.getItemMeta();
		DBMeta.setDisplayName(ChatColor.AQUA + "Diamond Block Hat");
		DB.setItemMeta(DBMeta);

		final ItemStack PL = new ItemStack(Material.SEA_LANTERN);
		ItemMeta PLMeta = PL.getItemMeta();
		PLMeta.setDisplayName(ChatColor.AQUA + "Sea Lantern Hat");
		PL.setItemMeta(PLMeta);

		final ItemStack QO = new ItemStack(Material.QUARTZ_ORE);
		ItemMeta QOMeta = QO.getItemMeta();
		QOMeta.setDisplayName(ChatColor.AQUA + "Quartz Ore Hat");
		QO.setItemMeta(QOMeta);

		final ItemStack Piston = new ItemStack(Material.PISTON_BASE);
		ItemMeta PMeta = Piston.getItemMeta();
		PMeta.setDisplayName(ChatColor.AQUA + "Piston Hat");
		Piston.setItemMeta(PMeta);

		final ItemStack SPiston = new ItemStack(Material.PISTON_STICKY_BASE);
		ItemMeta SPMeta = SPiston.getItemMeta();
		SPMeta.setDisplayName(ChatColor.AQUA + "Sticky Piston Hat");
		SPiston.setItemMeta(SPMeta);

		final ItemStack Glowstone = new ItemStack(Material.GLOWSTONE);
		ItemMeta GMeta = Glowstone.getItemMeta();
		GMeta.setDisplayName(ChatColor.AQUA + "Glowstone Hat");
		Glowstone.setItemMeta(GMeta);

		final ItemStack EChest = new ItemStack(Material.ENDER_CHEST);
		ItemMeta EMeta = EChest.getItemMeta();
		EMeta.setDisplayName(ChatColor.AQUA + "Ender Chest Hat");
		EChest.setItemMeta(EMeta);

		final ItemStack EStone = new ItemStack(Material.ENDER_STONE);
		ItemMeta EsMeta = EStone.getItemMeta();
		EsMeta.setDisplayName(ChatColor.AQUA + "Ender Stone Hat");
		EStone.setItemMeta(EsMeta);

		final ItemStack NH = new ItemStack(Material.NETHERRACK);
		ItemMeta NHMeta = NH.getItemMeta();
		NHMeta.setDisplayName(ChatColor.AQUA + "Nether Rack Hat");
		NH.setItemMeta(NHMeta);

		final ItemStack Juk = new ItemStack(Material.JUKEBOX);
		ItemMeta JukMeta = Juk.getItemMeta();
		JukMeta.setDisplayName(ChatColor.AQUA + "JukeBox Hat");
		Juk.setItemMeta(JukMeta);

		final ItemStack Eo = new ItemStack(Material.EMERALD_ORE);
		ItemMeta EoMeta = Eo.getItemMeta();
		EoMeta.setDisplayName(ChatColor.AQUA + "Emerald Ore Hat");
		Eo.setItemMeta(EoMeta);

		final ItemStack Ms = new ItemStack(Material.MOB_SPAWNER);
		ItemMeta MsMeta = Ms.getItemMeta();
		MsMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
		Ms.setItemMeta(MsMeta);

		final ItemStack NP = new ItemStack(Material.ARROW); // NP = Next Page
		ItemMeta NPM = NP.getItemMeta();
		NPM.setDisplayName(ChatColor.GREEN + "Next Page");
		NP.setItemMeta(NPM);

		// The layout copies openGUI2 slot for slot, except that slot 28 holds the mob spawner
		// instead of the emerald block, and slot 53 adds the arrow leading to page 3.
		gui2.setItem(10, Cactus);
		gui2.setItem(11, CoalB);
		gui2.setItem(12, BS);
		gui2.setItem(13, Gravel);
		gui2.setItem(14, Chest);
		gui2.setItem(15, PIce);
		gui2.setItem(16, COre);
		gui2.setItem(19, Melon);
		gui2.setItem(20, ROre);
		gui2.setItem(21, GOre);
		gui2.setItem(22, IOre);
		gui2.setItem(23, LOre);
		gui2.setItem(24, IB);
		gui2.setItem(25, DB);
		gui2.setItem(28, Ms);
		gui2.setItem(29, PL);
		gui2.setItem(30, QO);
		gui2.setItem(31, Piston);
		gui2.setItem(32, SPiston);
		gui2.setItem(33, Glowstone);
		gui2.setItem(34, EChest);
		gui2.setItem(38, EStone);
		gui2.setItem(39, NH);
		gui2.setItem(40, rHat);
		gui2.setItem(41, Juk);
		gui2.setItem(42, Eo);
		// The arrow placed here is picked up by onInventoryClick3, which opens page 3 for holders
		// of bhats.utils.switchpage.
		gui2.setItem(53, NP);
	}

    /*
     * Handles clicks in the second hat page: gives the clicked hat to the player
     * or switches page.
     */
    @EventHandler
    public void onInventoryClick3(InventoryClickEvent e) {
        // The same exact-title test runs in onInventoryClick2, so both handlers act on every click
        // in either variant of page 2, the 45-slot one from openGUI2 and the 54-slot one from
        // onInventoryClick.
        if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("bHats - Pg 2"))
            return;

        Player player = (Player) e.getWhoClicked();
        // As on page 1, the click is cancelled before any check, so nothing can be taken out of
        // page 2 even when the handler returns early below.
        e.setCancelled(true);

        // The null, AIR and no-meta exits mirror page 1: empty slots and unnamed items end here
        // with the click cancelled and the menu left open.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta())
            return;

        if (e.getCurrentItem() == null || (e.getCurrentItem().getType() == Material.ARROW && player.hasPermission("bhats.utils.switchpage"))) {
            // Page 3 is created fresh on each click as an empty 54-slot inventory (six rows of
            // nine). Its title must match whatever handler serves "bHats - Pg 3". The return keeps
            // the default branches below from closing it.
            Inventory i3 = Bukkit.createInventory(null, 54, ChatColor.BLUE + "bHats - Pg 3");
            player.openInventory(i3);
            return;
        }

        // The switches below cover the page-1 materials. Of the icons page 2 shows, only the mob
        // spawner and the barrier have a case here; both also have cases in onInventoryClick2, so
        // a click on either runs keepHelmet, setHelmet and a message from both handlers. For any
        // other block icon on page 2, every switch here takes its default and closes the menu.
        switch (e.getCurrentItem().getType()) {
            case MOB_SPAWNER:
                ItemStack Ms = new ItemStack(Material.MOB_SPAWNER);
                ItemMeta MsMeta = Ms.getItemMeta();
                MsMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
                Ms.setItemMeta(MsMeta);
                if (player.hasPermission("bhats.hat.mobspawner")) {
                    // keepHelmet moves a helmet that is not a menu hat into the inventory, then
                    // setHelmet overwrites the helmet slot. The helmet gets a new ItemStack
                    // built from the named item, so the display name is kept.
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Ms));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Mob Spawner Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Mob Spawner Hat");
                }
                // Both branches end with break, so the player is equipped or refused once; the
                // later switches then close the menu through their defaults.
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case SLIME_BLOCK:
                ItemStack Slime = new ItemStack(Material.SLIME_BLOCK);
                ItemMeta SlimeMeta = Slime.getItemMeta();
                SlimeMeta.setDisplayName(ChatColor.AQUA + "Slime Block Hat");
                Slime.setItemMeta(SlimeMeta);
                if (player.hasPermission("bhats.hat.slimeblock")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Slime));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Slime Block Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Slime Block Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case NOTE_BLOCK:
                ItemStack NoteB = new ItemStack(Material.NOTE_BLOCK);
                ItemMeta NoteBMeta = NoteB.getItemMeta();
                NoteBMeta.setDisplayName(ChatColor.AQUA + "Note Block Hat");
                NoteB.setItemMeta(NoteBMeta);
                if (player.hasPermission("bhats.hat.noteblock")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(NoteB));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Note Block Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Note Block Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case REDSTONE_LAMP_OFF:
                ItemStack RedLamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
                ItemMeta RedLampMeta = RedLamp.getItemMeta();
                RedLampMeta.setDisplayName(ChatColor.AQUA + "RedStone Lamp Hat");
                RedLamp.setItemMeta(RedLampMeta);
                if (player.hasPermission("bhats.hat.redstonelamp")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(RedLamp));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "RedStone Lamp Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "RedStone Lamp Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case PUMPKIN:
                ItemStack Pumpkin = new ItemStack(Material.PUMPKIN);
                ItemMeta PumpkinMeta = Pumpkin.getItemMeta();
                PumpkinMeta.setDisplayName(ChatColor.AQUA + "Pumpkin Hat");
                Pumpkin.setItemMeta(PumpkinMeta);
                if (player.hasPermission("bhats.hat.pumpkin")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Pumpkin));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Pumpkin Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Pumpkin Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            // With bhats.utils.switchpage the arrow has already opened page 3 above. Without it
            // this case does nothing; other switches may still close the menu.
            case ARROW:
                if (player.hasPermission("bhats.utils.switchpage")) {
                    player.closeInventory();
                    openGUI2(player);
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case TNT:
                ItemStack TNT = new ItemStack(Material.TNT);
                ItemMeta TNTMeta = TNT.getItemMeta();
                TNTMeta.setDisplayName(ChatColor.AQUA + "TnT Hat");
                TNT.setItemMeta(TNTMeta);
                if (player.hasPermission("bhats.hat.tnt")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(TNT));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "TnT Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "TnT Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case REDSTONE_BLOCK:
                ItemStack RedstoneBlock = new ItemStack(Material.REDSTONE_BLOCK);
                ItemMeta RedstoneBlockMeta = RedstoneBlock.getItemMeta();
                RedstoneBlockMeta.setDisplayName(ChatColor.AQUA + "Redstone Block Hat");
                RedstoneBlock.setItemMeta(RedstoneBlockMeta);
                if (player.hasPermission("bhats.hat.redstoneblock")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(RedstoneBlock));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Redstone Block Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "RedStone Block Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case DISPENSER:
                ItemStack D = new ItemStack(Material.DISPENSER);
                ItemMeta DMeta = D.getItemMeta();
                DMeta.setDisplayName(ChatColor.AQUA + "Dispenser Hat");
                D.setItemMeta(DMeta);
                if (player.hasPermission("bhats.hat.dispenser")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(D));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Dispenser Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Dispenser Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case NETHER_BRICK:
                ItemStack Nb = new ItemStack(Material.NETHER_BRICK);
                ItemMeta NbMeta = Nb.getItemMeta();
                NbMeta.setDisplayName(ChatColor.AQUA + "Nether Block Hat");
                Nb.setItemMeta(NbMeta);
                if (player.hasPermission("bhats.hat.netherblock")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Nb));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Nether Block Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Nether Brick Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case LAPIS_BLOCK:
                ItemStack Lapis = new ItemStack(Material.LAPIS_BLOCK);
                ItemMeta LapisMeta = Lapis.getItemMeta();
                LapisMeta.setDisplayName(ChatColor.AQUA + "Lapis Block Hat");
                Lapis.setItemMeta(LapisMeta);
                if (player.hasPermission("bhats.hat.lapisblock")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Lapis));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Lapis Block Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Lapis Block Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case WOOL:
                ItemStack Wool = new ItemStack(Material.WOOL);
                ItemMeta WoolMeta = Wool.getItemMeta();
                WoolMeta.setDisplayName(ChatColor.AQUA + "Wool Hat");
                Wool.setItemMeta(WoolMeta);
                if (player.hasPermission("bhats.hat.wool")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Wool));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Wool Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Wool Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case SPONGE:
                ItemStack Sponge = new ItemStack(Material.SPONGE);
                ItemMeta SpongeMeta = Sponge.getItemMeta();
                SpongeMeta.setDisplayName(ChatColor.AQUA + "Sponge Hat");
                Sponge.setItemMeta(SpongeMeta);
                if (player.hasPermission("bhats.hat.sponge")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Sponge));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Sponge Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Sponge Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case BARRIER:
                ItemStack rHat = new ItemStack(Material.BARRIER);
                ItemMeta rHatMeta = rHat.getItemMeta();
                rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
                rHat.setItemMeta(rHatMeta);
                // The barrier on page 2 is matched here and again in onInventoryClick2, each time
                // under bhats.hat.remove.
                if (player.hasPermission("bhats.hat.remove")) {
                    // Setting the helmet to AIR empties the slot. As with hats, a helmet that is not
                    // a menu hat goes back to the inventory first.
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Material.AIR));
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "Successfully removed your hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to remove your hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case DROPPER:
                ItemStack Drop = new ItemStack(Material.DROPPER);
                ItemMeta DropMeta = Drop.getItemMeta();
                DropMeta.setDisplayName(ChatColor.AQUA + "Dropper Hat");
                Drop.setItemMeta(DropMeta);
                if (player.hasPermission("bhats.hat.dropper")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Drop));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Dropper Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Dropper Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case SAND:
                ItemStack Sand = new ItemStack(Material.SAND);
                ItemMeta SandMeta = Sand.getItemMeta();
                SandMeta.setDisplayName(ChatColor.AQUA + "Sand Hat");
                Sand.setItemMeta(SandMeta);
                if (player.hasPermission("bhats.hat.sand")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Sand));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Sand Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Sand Hat");
                }
                break;

            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case SANDSTONE:
                ItemStack SandS = new ItemStack(Material.SANDSTONE);
                ItemMeta SandSMeta = SandS.getItemMeta();
                SandSMeta.setDisplayName(ChatColor.AQUA + "Sand Stone Hat");
                SandS.setItemMeta(SandSMeta);
                if (player.hasPermission("bhats.hat.sandstone")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(SandS));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Sand Stone Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Sand Stone Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case ICE:
                ItemStack Ice = new ItemStack(Material.ICE);
                ItemMeta IceMeta = Ice.getItemMeta();
                IceMeta.setDisplayName(ChatColor.AQUA + "Ice Hat");
                Ice.setItemMeta(IceMeta);
                if (player.hasPermission("bhats.hat.ice")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Ice));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Ice Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Ice Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case SNOW_BLOCK:
                ItemStack Snow = new ItemStack(Material.SNOW_BLOCK);
                ItemMeta SnowMeta = Snow.getItemMeta();
                SnowMeta.setDisplayName(ChatColor.AQUA + "Snow Hat");
                Snow.setItemMeta(SnowMeta);
                if (player.hasPermission("bhats.hat.snow")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Snow));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Snow Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Snow Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case QUARTZ_BLOCK:
                ItemStack Quartz = new ItemStack(Material.QUARTZ_BLOCK);
                ItemMeta QuartzMeta = Quartz.getItemMeta();
                QuartzMeta.setDisplayName(ChatColor.AQUA + "Quartz Hat");
                Quartz.setItemMeta(QuartzMeta);
                if (player.hasPermission("bhats.hat.quartz")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Quartz));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Quartz Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Quartz Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case OBSIDIAN:
                ItemStack Obsi = new ItemStack(Material.OBSIDIAN);
                ItemMeta ObsiMeta = Obsi.getItemMeta();
                ObsiMeta.setDisplayName(ChatColor.AQUA + "Obsidian Hat");
                Obsi.setItemMeta(ObsiMeta);
                if (player.hasPermission("bhats.hat.obsidian")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Obsi));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Obsidian Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Obsidian Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case STONE:
                ItemStack Stone = new ItemStack(Material.STONE);
                ItemMeta StoneMeta = Stone.getItemMeta();
                StoneMeta.setDisplayName(ChatColor.AQUA + "Stone Hat");
                Stone.setItemMeta(StoneMeta);
                if (player.hasPermission("bhats.hat.stone")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Stone));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Stone Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Stone Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case LEAVES:
                ItemStack Leaf = new ItemStack(Material.LEAVES);
                ItemMeta LeafMeta = Leaf.getItemMeta();
                LeafMeta.setDisplayName(ChatColor.AQUA + "Leaves Hat");
                Leaf.setItemMeta(LeafMeta);
                if (player.hasPermission("bhats.hat.leaves")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Leaf));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Leaves Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Leaves Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case GRASS:
                ItemStack Grass = new ItemStack(Material.GRASS);
                ItemMeta GrassMeta = Grass.getItemMeta();
                GrassMeta.setDisplayName(ChatColor.AQUA + "Grass Hat");
                Grass.setItemMeta(GrassMeta);
                if (player.hasPermission("bhats.hat.grass")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Grass));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Grass Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Grass Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case COBBLESTONE:
                ItemStack Cobble = new ItemStack(Material.COBBLESTONE);
                ItemMeta CobbleMeta = Cobble.getItemMeta();
                CobbleMeta.setDisplayName(ChatColor.AQUA + "CobbleStone Hat");
                Cobble.setItemMeta(CobbleMeta);
                if (player.hasPermission("bhats.hat.cobblestone")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Cobble));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "CobbleStone Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "CobbleStone Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case BEDROCK:
                ItemStack Bedrock = new ItemStack(Material.BEDROCK);
                ItemMeta BedrockMeta = Bedrock.getItemMeta();
                BedrockMeta.setDisplayName(ChatColor.AQUA + "Bedrock Hat");
                Bedrock.setItemMeta(BedrockMeta);
                if (player.hasPermission("bhats.hat.bedrock")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Bedrock));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "BedRock Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "BedRock Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        switch (e.getCurrentItem().getType()) {
            case WOOD:
                ItemStack Wood = new ItemStack(Material.WOOD);
                ItemMeta WoodMeta = Wood.getItemMeta();
                WoodMeta.setDisplayName(ChatColor.AQUA + "Wood Hat");
                Wood.setItemMeta(WoodMeta);
                if (player.hasPermission("bhats.hat.wood")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Wood));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Wood Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Wood Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
        // This is the last switch of the handler. After it the method ends with no page-opening
        // step, unlike onInventoryClick.
        switch (e.getCurrentItem().getType()) {
            case GLASS:
                ItemStack Astronaut = new ItemStack(Material.GLASS);
                ItemMeta AstronautMeta = Astronaut.getItemMeta();
                AstronautMeta.setDisplayName(ChatColor.AQUA + "Astronaut Hat");
                Astronaut.setItemMeta(AstronautMeta);
                if (player.hasPermission("bhats.hat.astronaut")) {
                    keepHelmet(player);
                    player.getInventory().setHelmet(new ItemStack(Astronaut));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Astronaut Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Glass Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }
    }

	/**
	 * Hands an aqua 'bHats' book to each joining player who holds bhats.utils.getitem. Nothing
	 * checks for a book already held; onPlayerQuit removes one matching book when the player
	 * leaves, which keeps a player who still had it at one copy across a quit and a rejoin.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (p.hasPermission("bhats.utils.getitem")) {
			// The name here must stay identical to the one built in onPlayerQuit, since removeItem
			// there finds the book by type and meta.
			ItemStack Book = new ItemStack(Material.BOOK);
			ItemMeta BookMeta = Book.getItemMeta();
			BookMeta.setDisplayName(ChatColor.AQUA + "bHats");
			Book.setItemMeta(BookMeta);
			
			// addItem receives a copy, and a matching book already in the inventory lets it stack
			// instead of taking a new slot.
			e.getPlayer().getInventory().addItem(new ItemStack(Book));
		}
	}

	/**
	 * Opens the first hat page when a player uses any item of type BOOK, with a left or right
	 * click, on air or on a block. The display name is not checked, so any book opens the menu,
	 * and no permission node is tested here, unlike the hats command.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Action a = e.getAction();

		// PHYSICAL covers triggers such as stepping on a pressure plate, and getItem is null for
		// an empty hand; both are dropped before the type test.
		if (a == Action.PHYSICAL || e.getItem() == null || e.getItem().getType() == Material.AIR)
			return;

		if (e.getItem().getType() == Material.BOOK) {
			openGUI(e.getPlayer());
		}
	}

	/**
	 * Bukkit calls this for this plugin's commands, since JavaPlugin is the default executor.
	 * label is the name or alias the sender typed, so only 'hats', in any letter case, opens the
	 * menu; any other label falls through to return false.
	 */
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		if (label.equalsIgnoreCase("hats")) {
			// Only a player has a menu to open; the console or a command block is told so.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Only players can open the hat menu.");
				return true;
			}
			Player p = (Player) sender;
			// bhats.command.opengui gates the command only; the book route in onPlayerInteract
			// does not test it, and the hat nodes are still checked on each click.
			if (p.hasPermission("bhats.command.opengui")) {
				openGUI(p);
				p.sendMessage(ChatColor.AQUA + "Opened hat selection menu.");
				return true;
			} else {
				p.sendMessage(ChatColor.UNDERLINE + ""
						+ ChatColor.RED + "Error:"
						+ ChatColor.ITALIC
						+ ChatColor.DARK_RED
						+ "You don't have enough permissions");
				// Returning true tells Bukkit the command was handled, so no usage text follows
				// the error message.
				return true;
			}

		}

		// false makes Bukkit print the command's usage message to the sender.
		return false;
	}

	/**
	 * Builds the same aqua 'bHats' book that onPlayerJoin hands out; the two must stay identical,
	 * since removeItem matches by type and meta.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		ItemStack Book = new ItemStack(Material.BOOK);
		ItemMeta BookMeta = Book.getItemMeta();
		BookMeta.setDisplayName(ChatColor.AQUA + "bHats");
		Book.setItemMeta(BookMeta);
		
		// removeItem takes out up to the amount of the given stack, here one book whose type and
		// meta match. Renamed books, plain books and any extra copies stay in the inventory.
		e.getPlayer().getInventory().removeItem(new ItemStack(Book));
	}
	
	// Moves a worn helmet that is not one of the menus' hats into the player's inventory, so
	// putting on or removing a hat does not destroy it.
	private void keepHelmet(Player player) {
		// getHelmet can be null or AIR for an empty slot; either ends the method with nothing
		// added.
		ItemStack helmet = player.getInventory().getHelmet();
		// The test on the next line is a regex: ChatColor.AQUA becomes its colour-code text,
		// followed by '.* Hat', so the whole display name must start with the aqua code and end in
		// ' Hat'. An aqua 'Stone Hat' matches and is left to be overwritten. A plain iron helmet
		// with no meta, or a name in another colour, does not match and is moved. String.valueOf
		// turns a missing name into 'null', which cannot match.
		if (helmet != null && helmet.getType() != Material.AIR
				&& !(helmet.hasItemMeta() && String.valueOf(helmet.getItemMeta().getDisplayName()).matches(ChatColor.AQUA + ".* Hat"))) {
			// addItem runs before the caller's setHelmet, which is what keeps the old helmet from
			// being lost when the slot is overwritten.
			player.getInventory().addItem(helmet);
		}
	}

	/**
	 * Builds the 45-slot (9 * 5, five rows) variant of page 2 under the same title as the 54-slot
	 * page built in onInventoryClick. This one shows the emerald block at slot 28 instead of the
	 * mob spawner, and it has no arrow, since its last slot is 44.
	 */
	private void openGUI2(Player player) {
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

		ItemStack Chest = new ItemStack(Material.CHEST);
		ItemMeta ChestMeta = Chest.getItemMeta();
		ChestMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
		Chest.setItemMeta(ChestMeta);

		ItemStack PIce = new ItemStack(Material.PACKED_ICE);
		ItemMeta PIceMeta = PIce.getItemMeta();
		PIceMeta.setDisplayName(ChatColor.AQUA + "Packed Ice Hat");
		PIce.setItemMeta(PIceMeta);

		ItemStack COre = new ItemStack(Material.COAL_ORE);
		ItemMeta COreMeta = COre.getItemMeta();
		COreMeta.setDisplayName(ChatColor.AQUA + "Coal Ore Hat");
		COre.setItemMeta(COreMeta);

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

		ItemStack EB = new ItemStack(Material.EMERALD_BLOCK);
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

		// The slot arithmetic matches page 1: rows 1 to 3 use columns 1 to 7 (10 to 16, 19 to 25,
		// 28 to 34), and row 4 uses columns 2 to 6 (38 to 42).
		inv.setItem(10, Cactus);
		inv.setItem(11, CoalB);
		inv.setItem(12, BS);
		inv.setItem(13, Gravel);
		inv.setItem(14, Chest);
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
		inv.setItem(38, EStone);
		inv.setItem(39, NH);
		inv.setItem(40, rHat);
		inv.setItem(41, Juk);
		inv.setItem(42, Eo);

		// Nothing is kept after opening; clicks are routed back by the 'bHats - Pg 2' title alone.
		player.openInventory(inv);
	}

	/**
	 * Second handler for the 'bHats - Pg 2' title, covering the page-2 block materials. Like
	 * onInventoryClick, it uses one switch per material with a closing default. An ARROW has no
	 * case here, so for an arrow click every switch takes its default and calls closeInventory.
	 */
	@EventHandler
	public void onInventoryClick2(InventoryClickEvent e) {

		if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("bHats - Pg 2")) {
			return;
		}

		Player player = (Player) e.getWhoClicked();
		e.setCancelled(true);

		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
			return;
		}

		// There are 28 switches in this handler. Clicking the piston icon makes this first switch
		// equip it; each of the 27 switches below then takes its default and closes the menu
		// again.
		switch (e.getCurrentItem().getType()) {
		case PISTON_BASE:
		{
			ItemStack Pb = new ItemStack(Material.PISTON_BASE);
			ItemMeta PbMeta = Pb.getItemMeta();
			PbMeta.setDisplayName(ChatColor.AQUA + "Piston Hat");
			Pb.setItemMeta(PbMeta);
			if(player.hasPermission("bhats.hat.piston")) {
				keepHelmet(player);
				player.getInventory().setHelmet(new ItemStack(Pb));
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

		// Mob Spawner
		switch (e.getCurrentItem().getType()) {
		case MOB_SPAWNER:
		{
			ItemStack Sp = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta SpMeta = Sp.getItemMeta();
			SpMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
			Sp.setItemMeta(SpMeta);
			// MOB_SPAWNER also has a case in onInventoryClick3, which receives the same clicks, so
			// the same node is tested and the same hat is set twice.
			if(player.hasPermission("bhats.hat.mobspawner")) {
				keepHelmet(player);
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
			// The node is bhats.hat.sealantern; the icon for this material appears in slot 29 of
			// both page-2 variants.
			if(player.hasPermission("bhats.hat.sealantern")) {
				keepHelmet(player);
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
				keepHelmet(player);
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
			JukMeta.setDisplayName(ChatColor.AQUA + "JukeBox Hat");
			Juk.setItemMeta(JukMeta);
			if(player.hasPermission("bhats.hat.jukebox")) {
				keepHelmet(player);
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
			NHMeta.setDisplayName(ChatColor.AQUA + "Nether Rack Hat");
			NH.setItemMeta(NHMeta);
			if(player.hasPermission("bhats.hat.netherrack")) {
				keepHelmet(player);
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
			EsMeta.setDisplayName(ChatColor.AQUA + "Ender Stone Hat");
			EStone.setItemMeta(EsMeta);
			if(player.hasPermission("bhats.hat.enderstone")) {
				keepHelmet(player);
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
			EMeta.setDisplayName(ChatColor.AQUA + "Ender Chest Hat");
			EChest.setItemMeta(EMeta);
			if(player.hasPermission("bhats.hat.enderchest")) {
				keepHelmet(player);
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
				keepHelmet(player);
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
			SPMeta.setDisplayName(ChatColor.AQUA + "Sticky Piston Hat");
			SPiston.setItemMeta(SPMeta);
			if(player.hasPermission("bhats.hat.stickypiston")) {
				keepHelmet(player);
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

		// Quartz Ore
		switch (e.getCurrentItem().getType()) {
		case QUARTZ_ORE:
		{
			ItemStack QO = new ItemStack(Material.QUARTZ_ORE);
			ItemMeta QOMeta = QO.getItemMeta();
			QOMeta.setDisplayName(ChatColor.AQUA + "Quartz Ore Hat");
			QO.setItemMeta(QOMeta);
			if(player.hasPermission("bhats.hat.quartzore")) {
				keepHelmet(player);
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

		// Emerald Block
		switch (e.getCurrentItem().getType()) {
		case EMERALD_BLOCK:
		{
			ItemStack EB = new ItemStack(Material.EMERALD_BLOCK);
			ItemMeta EBMeta = EB.getItemMeta();
			EBMeta.setDisplayName(ChatColor.AQUA + "Emerald Block Hat");
			EB.setItemMeta(EBMeta);
			// EMERALD_BLOCK is placed only by openGUI2; the 54-slot page 2 shows the mob spawner
			// in that slot, so this case is reached from the 45-slot variant.
			if(player.hasPermission("bhats.hat.emeraldblock")) {
				keepHelmet(player);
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
			DBMeta.setDisplayName(ChatColor.AQUA + "Diamond Block Hat");
			DB.setItemMeta(DBMeta);
			if(player.hasPermission("bhats.hat.diamondblock")) {
				keepHelmet(player);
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
				keepHelmet(player);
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
				keepHelmet(player);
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
				keepHelmet(player);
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
				keepHelmet(player);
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
			if(player.hasPermission("bhats.hat.melon")) {
				keepHelmet(player);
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
			ROreMeta.setDisplayName(ChatColor.AQUA + "RedStone Ore Hat");
			ROre.setItemMeta(ROreMeta);
			// The node for this hat is bhats.hat.redore, not a name spelled after the full
			// material.
			if(player.hasPermission("bhats.hat.redore")) {
				keepHelmet(player);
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
			ItemStack Chest = new ItemStack(Material.CHEST);
			ItemMeta ChestMeta = Chest.getItemMeta();
			ChestMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
			Chest.setItemMeta(ChestMeta);
			if(player.hasPermission("bhats.hat.chest")) {
				keepHelmet(player);
				player.getInventory().setHelmet(new ItemStack(Chest));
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
			ItemStack rHat = new ItemStack(Material.BARRIER);
			ItemMeta rHatMeta = rHat.getItemMeta();
			rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
			rHat.setItemMeta(rHatMeta);
			// As in onInventoryClick3, the barrier needs only bhats.hat.remove, and both handlers
			// run this step for the same click.
			if(player.hasPermission("bhats.hat.remove")) {
				// Setting AIR empties the helmet slot, once keepHelmet has put a helmet that is
				// not a menu hat back in the player's inventory.
				keepHelmet(player);
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.closeInventory();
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
			COreMeta.setDisplayName(ChatColor.AQUA + "Coal Ore Hat");
			COre.setItemMeta(COreMeta);
			if(player.hasPermission("bhats.hat.coalore")) {
				keepHelmet(player);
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
			PIceMeta.setDisplayName(ChatColor.AQUA + "Packed Ice Hat");
			PIce.setItemMeta(PIceMeta);
			if(player.hasPermission("bhats.hat.packedice")) {
				keepHelmet(player);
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
		// A SKULL click equips the Chest Hat under bhats.hat.chest, the same item and node as the
		// CHEST case. Without the node nothing is sent, and the player only sees the menu close
		// through the later defaults.
		case SKULL:
		{
			ItemStack Chest = new ItemStack(Material.CHEST);
			ItemMeta ChestMeta = Chest.getItemMeta();
			ChestMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
			Chest.setItemMeta(ChestMeta);
			if(player.hasPermission("bhats.hat.chest")) {
				keepHelmet(player);
				player.getInventory().setHelmet(new ItemStack(Chest));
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
			CactusMeta.setDisplayName(ChatColor.AQUA + "Cactus Hat");
			Cactus.setItemMeta(CactusMeta);
			if(player.hasPermission("bhats.hat.cactus")) {
				keepHelmet(player);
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
			GravelMeta.setDisplayName(ChatColor.AQUA + "Gravel Hat");
			Gravel.setItemMeta(GravelMeta);
			if(player.hasPermission("bhats.hat.gravel")) {
				keepHelmet(player);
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
			BSMeta.setDisplayName(ChatColor.AQUA + "BookShelf Hat");
			BS.setItemMeta(BSMeta);
			if(player.hasPermission("bhats.hat.bookshelf")) {
				keepHelmet(player);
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
		// For a coal block click, the 27 switches above have already closed the menu through their
		// defaults, so a refusal here only adds the message.
		case COAL_BLOCK:
		{
			ItemStack CoalB = new ItemStack(Material.COAL_BLOCK);
			ItemMeta CoalBMeta = CoalB.getItemMeta();
			CoalBMeta.setDisplayName(ChatColor.AQUA + "Coal Block Hat");
			CoalB.setItemMeta(CoalBMeta);
			if(player.hasPermission("bhats.hat.coalblock")) {
				keepHelmet(player);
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
