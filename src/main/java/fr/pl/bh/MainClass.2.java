package fr.pl.bh;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin class whose click handler turns the "bHats" chest menu into a hat picker. Each block icon
 * maps to a helmet item and a permission node.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor {

	/**
	 * Handles a click in the hat menu. It cancels the click, then either equips the block hat
	 * matching the clicked icon when the player holds its node, or, for the arrow, builds and
	 * opens the second page. Clicks in any other inventory return at once.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Only a view whose title, with colour codes stripped, equals "bHats" in any letter case
		// gets past here. The "bHats - Pg 2" title built at the end of this method is longer, so
		// it does not match, and this handler leaves clicks in that view alone.
		if (!(ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("bHats"))) {
			return;
		}
		// getWhoClicked returns a HumanEntity, and the cast assumes the clicker is a Player.
		final Player p = (Player) e.getWhoClicked();
		// Cancelling before the item checks means no click in this menu can move an item, even on
		// an empty slot or on an item without meta that returns just below.
		e.setCancelled(true);
		// The null and AIR tests come first, so hasItemMeta is never called on a missing item.
		// Items without meta are ignored, so only the named menu icons act as buttons.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().hasItemMeta() == false) {
			return;
		}
		// Each switch below tests the clicked Material alone and never compares display names, so
		// any item of a listed type that has meta triggers its hat. A break leaves only the
		// current switch, and every later switch still runs. Their default branches call
		// closeInventory, so the menu closes after any click that reaches here, including a denied
		// permission.
		switch (e.getCurrentItem().getType()) {
		case MOB_SPAWNER: // Mob Spawner Hat
			// The stack is rebuilt on every click with the same type and name as the menu icon.
			// The worn hat is therefore a fresh item named "Mob Spawner Hat", not the clicked icon
			// itself.
			ItemStack Ms = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta MsMeta = Ms.getItemMeta();
			MsMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
			Ms.setItemMeta(MsMeta);
			// Hat permission nodes are "bhats.hat." followed by a lower-case block name. A player
			// without the node only gets the red message.
			if (p.hasPermission("bhats.hat.mobspawner")) {
				// setHelmet overwrites the helmet slot, and this code keeps nothing of the old
				// helmet, so the hat replaces it.
				p.getInventory().setHelmet(new ItemStack(Ms));
				p.closeInventory();
				p.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Mob Spawner Hat");
				break;
			}
			p.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Mob Spawner Hat");
			break;
		default:
			p.closeInventory();
		}
		switch (e.getCurrentItem().getType()) {
		case SLIME_BLOCK: // Slime Block Hat
			ItemStack RedLampOn = new ItemStack(Material.SLIME_BLOCK);
			ItemMeta RedLampOnMeta = RedLampOn.getItemMeta();
			RedLampOnMeta.setDisplayName(ChatColor.AQUA + "Slime Block Hat");
			RedLampOn.setItemMeta(RedLampOnMeta);
			if (p.hasPermission("bhats.hat.slimeblock")) {
				p.getInventory().setHelmet(new ItemStack(RedLampOn));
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
		case REDSTONE_LAMP_OFF: // RedStone Lamp Hat
			ItemStack RedLamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta RedLampMeta = RedLamp.getItemMeta();
			RedLampMeta.setDisplayName(ChatColor.AQUA + "RedStone Lamp Hat");
			RedLamp.setItemMeta(RedLampMeta);
			if (p.hasPermission("bhats.hat.redstonelamp")) {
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
		// With "bhats.utils.switchpage" the arrow calls openGUI2. The default branches of the
		// switches after this one then call closeInventory again, and the arrow path opens a new
		// page at the end of the method.
		switch (e.getCurrentItem().getType()) {
		case ARROW:
			Player p2 = (Player) e.getWhoClicked();
			if (p.hasPermission("bhats.utils.switchpage")) {
				p.closeInventory();
				openGUI2(p2);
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
			if (p.hasPermission("bhats.hat.netherblock")) {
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
		switch (e.getCurrentItem().getType()) {
		case LAPIS_BLOCK: // Lapis Hat
			ItemStack Lapis = new ItemStack(Material.LAPIS_BLOCK);
			ItemMeta LapisMeta = Lapis.getItemMeta();
			LapisMeta.setDisplayName(ChatColor.AQUA + "Lapis Block Hat");
			Lapis.setItemMeta(LapisMeta);
			if (p.hasPermission("bhats.hat.lapisblock")) {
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
			ItemStack Wool = new ItemStack(Material.WOOL);
			ItemMeta WoolMeta = Wool.getItemMeta();
			WoolMeta.setDisplayName(ChatColor.AQUA + "Wool Hat");
			Wool.setItemMeta(WoolMeta);
			if (p.hasPermission("bhats.hat.wool")) {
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
			if (p.hasPermission("bhats.hat.remove")) {
				// An AIR stack empties the helmet slot. The barrier stack built above is not used
				// for this.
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
		case SANDSTONE: // Sand Stone Hat
			ItemStack SandS = new ItemStack(Material.SANDSTONE);
			ItemMeta SandSMeta = SandS.getItemMeta();
			SandSMeta.setDisplayName(ChatColor.AQUA + "Sand Stone Hat");
			SandS.setItemMeta(SandSMeta);
			if (p.hasPermission("bhats.hat.sandstone")) {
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
		switch (e.getCurrentItem().getType()) {
		case SNOW_BLOCK: // Snow Hat
			ItemStack Snow = new ItemStack(Material.SNOW_BLOCK);
			ItemMeta SnowMeta = Snow.getItemMeta();
			SnowMeta.setDisplayName(ChatColor.AQUA + "Snow Hat");
			Snow.setItemMeta(SnowMeta);
			if (p.hasPermission("bhats.hat.snow")) {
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
		switch (e.getCurrentItem().getType()) {
		case QUARTZ_BLOCK: // Quartz Hat
			ItemStack Quartz = new ItemStack(Material.QUARTZ_BLOCK);
			ItemMeta QuartzMeta = Quartz.getItemMeta();
			QuartzMeta.setDisplayName(ChatColor.AQUA + "Quartz Hat");
			Quartz.setItemMeta(QuartzMeta);
			if (p.hasPermission("bhats.hat.quartz")) {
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
		case STONE: // Stone Hat
			ItemStack Stone = new ItemStack(Material.STONE);
			ItemMeta StoneMeta = Stone.getItemMeta();
			StoneMeta.setDisplayName(ChatColor.AQUA + "Stone Hat");
			Stone.setItemMeta(StoneMeta);
			if (p.hasPermission("bhats.hat.stone")) {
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

		switch (e.getCurrentItem().getType()) {
		case BEDROCK: // Bedrock Hat
			ItemStack Bedrock = new ItemStack(Material.BEDROCK);
			ItemMeta BedrockMeta = Bedrock.getItemMeta();
			BedrockMeta.setDisplayName(ChatColor.AQUA + "Bedrock Hat");
			Bedrock.setItemMeta(BedrockMeta);
			if (p.hasPermission("bhats.hat.bedrock")) {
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
		case GLASS: // Astronaut Hat
			ItemStack Astronaut = new ItemStack(Material.GLASS);
			ItemMeta AstronautMeta = Astronaut.getItemMeta();
			AstronautMeta.setDisplayName(ChatColor.AQUA + "Astronaut Hat");
			Astronaut.setItemMeta(AstronautMeta);
			if (p.hasPermission("bhats.hat.astronaut")) {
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
		// An arrow click goes on to build and open page two here
		if (e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.ARROW) {
			return;
		}
		// 54 slots is six rows of nine. A slot index is row times 9 plus column, both counted from
		// 0, so slot 10 is row 1, column 1, and slot 53 is row 5, column 8, the bottom-right
		// corner.
		final Inventory gui2 = Bukkit.createInventory(null, 54, ChatColor.BLUE + "bHats - Pg 2");
		// The page is opened before it is filled. The setItem calls below change the same
		// Inventory the player is already viewing.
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

		final ItemStack SSkull = new ItemStack(Material.CHEST);
		ItemMeta SSkullMeta = SSkull.getItemMeta();
		SSkullMeta.setDisplayName(ChatColor.AQUA + "Chest Hat");
		SSkull.setItemMeta(SSkullMeta);

		final ItemStack PIce = new ItemStack(Material.PACKED_ICE);
		ItemMeta PIceMeta = PIce.getItemMeta();
		PIceMeta.setDisplayName(ChatColor.AQUA + "Packed Ice Hat");
		PIce.setItemMeta(PIceMeta);

		final ItemStack COre = new ItemStack(Material.COAL_ORE);
		ItemMeta COreMeta = COre.getItemMeta();
		COreMeta.setDisplayName(ChatColor.AQUA + "Coal Ore Hat");
		COre.setItemMeta(COreMeta);

		// This is the same barrier icon and name as on the first page, placed at slot 40 in the
		// middle of row 4.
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

		// The mob spawner hat also appears on this page, with the same type and name as the
		// MOB_SPAWNER case at the top of this method.
		final ItemStack Ms = new ItemStack(Material.MOB_SPAWNER);
		ItemMeta MsMeta = Ms.getItemMeta();
		MsMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
		Ms.setItemMeta(MsMeta);

		// The arrow goes in slot 53, the last slot, apart from the grid of hats.
		final ItemStack NP = new ItemStack(Material.ARROW); // NP = Next Page
		ItemMeta NPM = NP.getItemMeta();
		NPM.setDisplayName(ChatColor.GREEN + "Next Page");
		NP.setItemMeta(NPM);

		// The hats fill columns 1 to 7 of rows 1 to 3 (slots 10 to 16, 19 to 25, 28 to 34) and
		// columns 2 to 6 of row 4 (slots 38 to 42). Columns 0 and 8 stay empty.
		gui2.setItem(10, Cactus);
		gui2.setItem(11, CoalB);
		gui2.setItem(12, BS);
		gui2.setItem(13, Gravel);
		gui2.setItem(14, SSkull);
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
		gui2.setItem(53, NP);
	}

}
