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
 * Plugin entry class that also listens for clicks in the hat menus. Clicks are matched by page
 * title and by the clicked item's material.
 */
public class MainClass extends JavaPlugin implements Listener, CommandExecutor {
    private static int[] $SWITCH_TABLE$org$bukkit$Material;

    /*
     * Handles clicks in the second hat page: gives the clicked hat to the player
     * or switches page.
     */
    @EventHandler
    public void onInventoryClick3(InventoryClickEvent e) {
        // Colour codes are stripped and case is ignored, so any inventory whose plain title reads
        // "bHats - Pg 2" is handled here. The page-2 title must stay in step with this string, or
        // clicks pass straight through and items can be taken from the menu.
        if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("bHats - Pg 2"))
            return;

        // The clicker is cast to Player, and every branch below messages that player or changes
        // their helmet.
        Player player = (Player) e.getWhoClicked();
        // The click is cancelled before any other check, so even clicks on empty slots or plain
        // items cannot move items into or out of the menu.
        e.setCancelled(true);

        // Only slots holding an item with meta count as buttons. This guard also ensures the
        // repeated getCurrentItem().getType() calls below never run on a null item.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta())
            return;

        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.ARROW) {
            // Page 3 is created fresh on each click as an empty 54-slot inventory (six rows of
            // nine). Its title must match whatever handler serves "bHats - Pg 3".
            Inventory i3 = Bukkit.createInventory(null, 54, ChatColor.BLUE + "bHats - Pg 3");
            player.openInventory(i3);
        }

        // Each switch below reads the clicked type again and handles exactly one material. A break
        // only leaves its own switch, so every switch runs for every click. Each default branch
        // closes the menu, so a new hat needs its own case and its own default.
        switch (e.getCurrentItem().getType()) {
            case MOB_SPAWNER:
                // The hat item is built with a display name before the permission check. The
                // player sees this name on the helmet.
                ItemStack Ms = new ItemStack(Material.MOB_SPAWNER);
                ItemMeta MsMeta = Ms.getItemMeta();
                MsMeta.setDisplayName(ChatColor.AQUA + "Mob Spawner Hat");
                Ms.setItemMeta(MsMeta);
                // Permission nodes follow bhats.hat.<name>. Without the node the player only gets
                // the red message and the helmet is left unchanged.
                if (player.hasPermission("bhats.hat.mobspawner")) {
                    // setHelmet overwrites the helmet slot. Whatever the player wore before is not
                    // moved into their inventory by this code. The helmet gets a new ItemStack
                    // built from the named item, so the display name is kept.
                    player.getInventory().setHelmet(new ItemStack(Ms));
                    player.closeInventory();
                    player.sendMessage(ChatColor.GRAY + "You now have the following hat: " + ChatColor.AQUA + "Mob Spawner Hat");
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to use: " + ChatColor.AQUA + "Mob Spawner Hat");
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case SLIME_BLOCK:
                // This block gives the slime block hat, whatever its variable names say.
                ItemStack RedLampOn = new ItemStack(Material.SLIME_BLOCK);
                ItemMeta RedLampOnMeta = RedLampOn.getItemMeta();
                RedLampOnMeta.setDisplayName(ChatColor.AQUA + "Slime Block Hat");
                RedLampOn.setItemMeta(RedLampOnMeta);
                if (player.hasPermission("bhats.hat.slimeblock")) {
                    player.getInventory().setHelmet(new ItemStack(RedLampOn));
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
            // Only the unlit lamp material is matched. A lit lamp in the menu would fall to the
            // default branches.
            case REDSTONE_LAMP_OFF:
                ItemStack RedLamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
                ItemMeta RedLampMeta = RedLamp.getItemMeta();
                RedLampMeta.setDisplayName(ChatColor.AQUA + "RedStone Lamp Hat");
                RedLamp.setItemMeta(RedLampMeta);
                if (player.hasPermission("bhats.hat.redstonelamp")) {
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
            // The arrow switches pages. Without bhats.utils.switchpage this case does nothing;
            // other switches may still close the menu.
            case ARROW:
                // p is the same clicker as player.
                Player p = (Player) e.getWhoClicked();
                if (player.hasPermission("bhats.utils.switchpage")) {
                    player.closeInventory();
                    // The menu is closed before openGUI2 is called, so the new inventory opens on
                    // a closed view.
                    openGUI2(p);
                }
                break;
            default:
                player.closeInventory();
                break;
        }

        switch (e.getCurrentItem().getType()) {
            case TNT:
                // The hat is a plain TNT item in the helmet slot. This code neither places nor
                // primes any block.
                ItemStack TNT = new ItemStack(Material.TNT);
                ItemMeta TNTMeta = TNT.getItemMeta();
                TNTMeta.setDisplayName(ChatColor.AQUA + "TnT Hat");
                TNT.setItemMeta(TNTMeta);
                if (player.hasPermission("bhats.hat.tnt")) {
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
            // Nether brick the item, not the block, is matched and given. The display name still
            // reads "Nether Block Hat".
            case NETHER_BRICK:
                ItemStack Nb = new ItemStack(Material.NETHER_BRICK);
                ItemMeta NbMeta = Nb.getItemMeta();
                NbMeta.setDisplayName(ChatColor.AQUA + "Nether Block Hat");
                Nb.setItemMeta(NbMeta);
                if (player.hasPermission("bhats.hat.netherblock")) {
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
            // Only the material is compared, so a wool button of any colour matches. The hat given
            // is built from Material.WOOL alone, so it carries the default data value, not the
            // colour that was clicked.
            case WOOL:
                ItemStack Wool = new ItemStack(Material.WOOL);
                ItemMeta WoolMeta = Wool.getItemMeta();
                WoolMeta.setDisplayName(ChatColor.AQUA + "Wool Hat");
                Wool.setItemMeta(WoolMeta);
                if (player.hasPermission("bhats.hat.wool")) {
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
            // Barrier is the remove button and uses its own node, bhats.hat.remove.
            case BARRIER:
                ItemStack rHat = new ItemStack(Material.BARRIER);
                ItemMeta rHatMeta = rHat.getItemMeta();
                rHatMeta.setDisplayName(ChatColor.RED + "Remove current hat");
                rHat.setItemMeta(rHatMeta);
                if (player.hasPermission("bhats.hat.remove")) {
                    // Setting the helmet to AIR empties the slot. As with hats, the old helmet is
                    // not returned to the inventory here.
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
            // The dropper is matched by material only, so it is handled apart from the dispenser
            // case above.
            case DROPPER:
                ItemStack Drop = new ItemStack(Material.DROPPER);
                ItemMeta DropMeta = Drop.getItemMeta();
                DropMeta.setDisplayName(ChatColor.AQUA + "Dropper Hat");
                Drop.setItemMeta(DropMeta);
                if (player.hasPermission("bhats.hat.dropper")) {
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
            // Sand and sandstone are separate materials, each with its own case and node.
            case SAND:
                ItemStack Sand = new ItemStack(Material.SAND);
                ItemMeta SandMeta = Sand.getItemMeta();
                SandMeta.setDisplayName(ChatColor.AQUA + "Sand Hat");
                Sand.setItemMeta(SandMeta);
                if (player.hasPermission("bhats.hat.sand")) {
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
            // Ice is matched by material alone. Other ice variants would not reach this case.
            case ICE:
                ItemStack Ice = new ItemStack(Material.ICE);
                ItemMeta IceMeta = Ice.getItemMeta();
                IceMeta.setDisplayName(ChatColor.AQUA + "Ice Hat");
                Ice.setItemMeta(IceMeta);
                if (player.hasPermission("bhats.hat.ice")) {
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
            // Only SNOW_BLOCK is matched here, not the thin snow layer material. The node is
            // bhats.hat.snow.
            case SNOW_BLOCK:
                ItemStack Snow = new ItemStack(Material.SNOW_BLOCK);
                ItemMeta SnowMeta = Snow.getItemMeta();
                SnowMeta.setDisplayName(ChatColor.AQUA + "Snow Hat");
                Snow.setItemMeta(SnowMeta);
                if (player.hasPermission("bhats.hat.snow")) {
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
            // Only the material is compared, so any quartz block variant in the menu gives the
            // plain quartz block.
            case QUARTZ_BLOCK:
                ItemStack Quartz = new ItemStack(Material.QUARTZ_BLOCK);
                ItemMeta QuartzMeta = Quartz.getItemMeta();
                QuartzMeta.setDisplayName(ChatColor.AQUA + "Quartz Hat");
                Quartz.setItemMeta(QuartzMeta);
                if (player.hasPermission("bhats.hat.quartz")) {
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
            // Only the material is compared, so any stone variant matches. The hat is built from
            // Material.STONE alone and carries the default data value.
            case STONE:
                ItemStack Stone = new ItemStack(Material.STONE);
                ItemMeta StoneMeta = Stone.getItemMeta();
                StoneMeta.setDisplayName(ChatColor.AQUA + "Stone Hat");
                Stone.setItemMeta(StoneMeta);
                if (player.hasPermission("bhats.hat.stone")) {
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
            // Any leaf type matches, because only the material is compared. The hat given uses the
            // default data value.
            case LEAVES:
                ItemStack Leaf = new ItemStack(Material.LEAVES);
                ItemMeta LeafMeta = Leaf.getItemMeta();
                LeafMeta.setDisplayName(ChatColor.AQUA + "Leaves Hat");
                Leaf.setItemMeta(LeafMeta);
                if (player.hasPermission("bhats.hat.leaves")) {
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
            // The GRASS material is matched and given as the hat.
            case GRASS:
                ItemStack Grass = new ItemStack(Material.GRASS);
                ItemMeta GrassMeta = Grass.getItemMeta();
                GrassMeta.setDisplayName(ChatColor.AQUA + "Grass Hat");
                Grass.setItemMeta(GrassMeta);
                if (player.hasPermission("bhats.hat.grass")) {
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
            // The node bhats.hat.cobblestone matches the "CobbleStone Hat" display name.
            case COBBLESTONE:
                ItemStack Cobble = new ItemStack(Material.COBBLESTONE);
                ItemMeta CobbleMeta = Cobble.getItemMeta();
                CobbleMeta.setDisplayName(ChatColor.AQUA + "CobbleStone Hat");
                Cobble.setItemMeta(CobbleMeta);
                if (player.hasPermission("bhats.hat.cobblestone")) {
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
            // Bedrock is given as an ordinary named item in the helmet slot.
            case BEDROCK:
                ItemStack Bedrock = new ItemStack(Material.BEDROCK);
                ItemMeta BedrockMeta = Bedrock.getItemMeta();
                BedrockMeta.setDisplayName(ChatColor.AQUA + "Bedrock Hat");
                Bedrock.setItemMeta(BedrockMeta);
                if (player.hasPermission("bhats.hat.bedrock")) {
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
            // Any plank type matches, and the hat given uses the default data value of
            // Material.WOOD.
            case WOOD:
                ItemStack Wood = new ItemStack(Material.WOOD);
                ItemMeta WoodMeta = Wood.getItemMeta();
                WoodMeta.setDisplayName(ChatColor.AQUA + "Wood Hat");
                Wood.setItemMeta(WoodMeta);
                if (player.hasPermission("bhats.hat.wood")) {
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
        switch (e.getCurrentItem().getType()) {
            // Glass is offered under the name "Astronaut Hat", and its node is
            // bhats.hat.astronaut, not a glass node.
            case GLASS:
                ItemStack Astronaut = new ItemStack(Material.GLASS);
                ItemMeta AstronautMeta = Astronaut.getItemMeta();
                AstronautMeta.setDisplayName(ChatColor.AQUA + "Astronaut Hat");
                Astronaut.setItemMeta(AstronautMeta);
                if (player.hasPermission("bhats.hat.astronaut")) {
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
}
