package fr.pl.bh;

import java.util.ArrayList;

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
 * Serves as both the plugin entry point and its own event listener. The hat menu is built fresh on
 * every call to openGUI.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor {
        public void onEnable() {
            // Registers this object as the listener, owned by this plugin. Without this call
            // onPlayerClick never fires.
            getServer().getPluginManager().registerEvents(this, this);
        }
        
        public void onDisable() {
        }
        
        // Players without the move permission cannot move items in any inventory.
        @EventHandler
        public void onPlayerClick(final InventoryClickEvent e) {
            // The cast requires the clicker to be a Player. Any other HumanEntity here would throw
            // ClassCastException.
            final Player p = (Player)e.getWhoClicked();
            // This check covers every click in every inventory, including the player's own and the
            // bHats menu. Only holders of this permission can move items anywhere.
            if (!p.hasPermission("bhats.admin.moveitems")) {
                e.getRawSlot();
                e.setCancelled(true);
                // Resends the inventory so the client's view matches the server after the click is
                // cancelled, rather than showing the item where it was dropped.
                p.updateInventory();
            }
        }
        
        /**
         * Builds a six-row chest menu of hat blocks and opens it for the given player. Each call
         * makes a new inventory, so players never share item instances.
         */
        private void openGUI(final Player player) {
            // A chest inventory's size must be a multiple of 9. Here 6 * 9 = 54, so the slots run
            // 0 to 53. The title is prefixed with a colour code before "bHats".
            final Inventory inventory = Bukkit.createInventory(null, 6 * 9, new StringBuilder().append(ChatColor.BLUE).append("bHats").toString());
            final ItemStack Stone = new ItemStack(Material.STONE);
            // getItemMeta hands back a copy, so a name set on it only takes effect once written
            // back with setItemMeta. Every item below follows the same get, set, write-back order.
            final ItemMeta SttoneMeta = Stone.getItemMeta();
            SttoneMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Stone Hat").toString());
            Stone.setItemMeta(SttoneMeta);
            final ItemStack Grass = new ItemStack(Material.GRASS);
            final ItemMeta GrassMeta = Grass.getItemMeta();
            GrassMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Grass Hat").toString());
            Grass.setItemMeta(GrassMeta);
            final ItemStack Cobble = new ItemStack(Material.COBBLESTONE);
            final ItemMeta CobbleMeta = Cobble.getItemMeta();
            CobbleMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("CobbleStone Hat").toString());
            Cobble.setItemMeta(CobbleMeta);
            final ItemStack Nope = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
            final ItemMeta NopeMeta = Nope.getItemMeta();
            NopeMeta.setDisplayName(new StringBuilder().append(ChatColor.RED).toString());
            Nope.setItemMeta(NopeMeta);
            final ItemStack Bedrock = new ItemStack(Material.BEDROCK);
            final ItemMeta BedrockMeta = Bedrock.getItemMeta();
            BedrockMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("BedRock Hat").toString());
            Bedrock.setItemMeta(BedrockMeta);
            final ItemStack Wood = new ItemStack(Material.WOOD);
            final ItemMeta WoodMeta = Wood.getItemMeta();
            WoodMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Wood Hat").toString());
            Wood.setItemMeta(WoodMeta);
            final ItemStack Leaf = new ItemStack(Material.LEAVES);
            final ItemMeta LeafMeta = Leaf.getItemMeta();
            LeafMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Leaves Hat").toString());
            Leaf.setItemMeta(LeafMeta);
            final ItemStack Astronaut = new ItemStack(Material.GLASS);
            final ItemMeta AstronautMeta = Astronaut.getItemMeta();
            AstronautMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Astronaut Hat").toString());
            Astronaut.setItemMeta(AstronautMeta);
            final ItemStack Obsi = new ItemStack(Material.OBSIDIAN);
            final ItemMeta ObsiMeta = Obsi.getItemMeta();
            ObsiMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Obsidian Hat").toString());
            Obsi.setItemMeta(ObsiMeta);
            final ItemStack Quartz = new ItemStack(Material.QUARTZ_BLOCK);
            final ItemMeta QuartzMeta = Quartz.getItemMeta();
            QuartzMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Quartz Hat").toString());
            Quartz.setItemMeta(QuartzMeta);
            final ItemStack Info = new ItemStack(Material.PAPER);
            final ItemMeta InfoMeta = Info.getItemMeta();
            final ArrayList<String> info = new ArrayList<String>();
            InfoMeta.setDisplayName(new StringBuilder().append(ChatColor.GREEN).append("Hats").toString());
            info.add(new StringBuilder().append(ChatColor.GRAY).append("Number of Hats: ").append(ChatColor.GREEN).append("24").toString());
            InfoMeta.setLore(info);
            Info.setItemMeta(InfoMeta);
            final ItemStack Snow = new ItemStack(Material.SNOW_BLOCK);
            final ItemMeta SnowMeta = Snow.getItemMeta();
            SnowMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Snow Hat").toString());
            Snow.setItemMeta(SnowMeta);
            final ItemStack Ice = new ItemStack(Material.ICE);
            final ItemMeta IceMeta = Ice.getItemMeta();
            IceMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Ice Hat").toString());
            Ice.setItemMeta(IceMeta);
            final ItemStack SandS = new ItemStack(Material.SANDSTONE);
            final ItemMeta SandSMeta = SandS.getItemMeta();
            SandSMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Sand Stone Hat").toString());
            SandS.setItemMeta(SandSMeta);
            final ItemStack Sand = new ItemStack(Material.SAND);
            final ItemMeta SandMeta = Sand.getItemMeta();
            SandMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Sand Hat").toString());
            Sand.setItemMeta(SandMeta);
            final ItemStack Drop = new ItemStack(Material.DROPPER);
            final ItemMeta DropMeta = Drop.getItemMeta();
            DropMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Dropper Hat").toString());
            Drop.setItemMeta(DropMeta);
            // The barrier item is labelled as the hat-removal entry and goes in the middle of the
            // bottom hat row.
            final ItemStack rHat = new ItemStack(Material.BARRIER);
            final ItemMeta rHatMeta = rHat.getItemMeta();
            rHatMeta.setDisplayName(new StringBuilder().append(ChatColor.RED).append("Remove current hat").toString());
            rHat.setItemMeta(rHatMeta);
            final ItemStack Wool = new ItemStack(Material.WOOL);
            final ItemMeta WoolMeta = Wool.getItemMeta();
            WoolMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Wool Hat").toString());
            Wool.setItemMeta(WoolMeta);
            final ItemStack Sponge = new ItemStack(Material.SPONGE);
            final ItemMeta SpongeMeta = Sponge.getItemMeta();
            SpongeMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Sponge Hat").toString());
            Sponge.setItemMeta(SpongeMeta);
            final ItemStack Lapis = new ItemStack(Material.LAPIS_BLOCK);
            final ItemMeta LapisMeta = Lapis.getItemMeta();
            LapisMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Lapis Block Hat").toString());
            Lapis.setItemMeta(LapisMeta);
            final ItemStack Nb = new ItemStack(Material.NETHER_BRICK);
            final ItemMeta NbMeta = Nb.getItemMeta();
            NbMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Nether Block Hat").toString());
            Nb.setItemMeta(NbMeta);
            final ItemStack D = new ItemStack(Material.DISPENSER);
            final ItemMeta DMeta = D.getItemMeta();
            DMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Dispenser Hat").toString());
            D.setItemMeta(DMeta);
            final ItemStack RedstoneBlock = new ItemStack(Material.REDSTONE_BLOCK);
            final ItemMeta RedstoneBlockMeta = RedstoneBlock.getItemMeta();
            RedstoneBlockMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Redstone Block Hat").toString());
            RedstoneBlock.setItemMeta(RedstoneBlockMeta);
            final ItemStack TNT = new ItemStack(Material.TNT);
            final ItemMeta TNTMeta = TNT.getItemMeta();
            TNTMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("TnT Hat").toString());
            TNT.setItemMeta(TNTMeta);
            // The arrow is labelled "Next Page" and goes in the menu's last slot.
            final ItemStack Pg2 = new ItemStack(Material.ARROW);
            final ItemMeta Pg2Meta = Pg2.getItemMeta();
            Pg2Meta.setDisplayName(new StringBuilder().append(ChatColor.GREEN).append("Next Page").toString());
            Pg2.setItemMeta(Pg2Meta);
            final ItemStack Pumpkin = new ItemStack(Material.PUMPKIN);
            final ItemMeta PumpkinMeta = Pumpkin.getItemMeta();
            PumpkinMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Pumpkin Hat").toString());
            Pumpkin.setItemMeta(PumpkinMeta);
            final ItemStack RedLamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
            final ItemMeta RedLampMeta = RedLamp.getItemMeta();
            RedLampMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("RedStone Lamp Hat").toString());
            RedLamp.setItemMeta(RedLampMeta);
            final ItemStack NoteB = new ItemStack(Material.NOTE_BLOCK);
            final ItemMeta NoteBMeta = NoteB.getItemMeta();
            NoteBMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Note Block Hat").toString());
            NoteB.setItemMeta(NoteBMeta);
            final ItemStack RedLampOn = new ItemStack(Material.SLIME_BLOCK);
            final ItemMeta RedLampOnMeta = RedLampOn.getItemMeta();
            RedLampOnMeta.setDisplayName(new StringBuilder().append(ChatColor.AQUA).append("Slime Block Hat").toString());
            RedLampOn.setItemMeta(RedLampOnMeta);
            // Slot index is row * 9 + column, counting from 0. For example, 10 is row 1, column 1.
            // Rows 1 to 3 fill columns 1 to 7 (10-16, 19-25, 28-34), which leaves the outer
            // columns and the top row empty as a border.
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
            // Row 4 holds only five items, 38 to 42, centred on column 4. Slot 40 is 4 * 9 + 4,
            // the exact middle of that row.
            inventory.setItem(38, RedLamp);
            inventory.setItem(39, Pumpkin);
            inventory.setItem(40, rHat);
            inventory.setItem(41, NoteB);
            inventory.setItem(42, RedLampOn);
            // 53 is 5 * 9 + 8, the bottom-right corner and the highest valid index. A larger index
            // would fall outside the 54-slot inventory.
            inventory.setItem(53, Pg2);
            // The menu only opens once all slots are filled. Players without the move permission
            // cannot take these items, because onPlayerClick cancels their clicks.
            player.openInventory(inventory);
        }
}
