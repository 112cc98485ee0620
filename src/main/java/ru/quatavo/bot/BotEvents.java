/*
 * Connects one BotObject and its owning player to Bukkit events and a ProtocolLib packet listener,
 * turning that player's combat, building, movement and menu clicks into changes of the bot's
 * state. The constructor registers a listener on block-place packets and puts the bot in REDUCER
 * mode. Menu clicks are mapped by item type to mode changes or to setting adjustments, which go
 * through three bounded switcher helpers before the GUI is refreshed. The bot's placedBlocks set
 * is filled by blockPlaced and read by onBreak. When the owning player quits, the packet listener
 * is removed and the bot is reset.
 */
package ru.quatavo.bot;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.sk89q.worldedit.Vector;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

import ru.quatavo.Server;
import ru.quatavo.language.PlayerLanguage;
import ru.quatavo.util.AbsoluteSolver;

/**
 * Each instance serves a single bot, and most handlers return early unless the event's player is
 * that bot's player.
 */
public class BotEvents implements Listener {

    BotObject bot;
    /**
     * May still be null here; the banner branch of the menu creates one on first use.
     */
    MapManager mapManager;
    BotGUI gui;
    ProtocolManager protocolManager;
    /**
     * Kept so that onQuit can unregister exactly the listener this instance added.
     */
    PacketAdapter packetAdapter;
    PlayerLanguage lang;

    /**
     * The packet listener is registered immediately, so every constructed instance needs a
     * matching onQuit for its owner, or the listener stays attached to the protocol manager.
     */
    BotEvents (BotObject bot, BotGUI gui, MapManager mm, PlayerLanguage lang) {
        this.bot = bot;
        this.gui = gui;
        this.mapManager = mm;
        this.lang = lang;
        protocolManager = ProtocolLibrary.getProtocolManager();
        // Places sandstone directly from the raw block-place packet of the bot's player
        packetAdapter = new PacketAdapter(Server.plugin, PacketType.Play.Client.BLOCK_PLACE) {
            @Override
            public void onPacketReceiving(PacketEvent event) {
                // ProtocolLib hands this listener the packets of every player, so anyone other
                // than the bot's player is filtered out first.
                if (!event.getPlayer().equals(bot.getPlayer())) return;

                PacketContainer packet = event.getPacket();

                BlockPosition blockPosition = packet.getBlockPositionModifier().read(0);
                Location location = blockPosition.toLocation(event.getPlayer().getWorld());

                // Integer field 0 is the clicked face. AbsoluteSolver turns the clicked block and
                // that face into the neighbouring block where a new block would go, and a null
                // result ends processing.
                int facing = packet.getIntegers().read(0);
                Block relBlock = AbsoluteSolver.getBlockRelLocation(location, facing);

                if (relBlock == null) return;

                // Only an empty target block combined with sandstone in hand counts as a
                // placement.
                if (relBlock.getType() == Material.AIR && event.getPlayer().getItemInHand().getType() == Material.SANDSTONE) {
                    // The location is recorded right away, but the block itself is set through
                    // runTask, which moves the world change onto the main server thread.
                    blockPlaced(event.getPlayer(), relBlock);
                    Bukkit.getScheduler().runTask(plugin, () -> relBlock.setType(Material.SANDSTONE));
                }
            }
        };
        protocolManager.addPacketListener(packetAdapter);
        bot.setBotMode(BotObject.BotMode.REDUCER);
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent e) {
        // Entities carrying "NPC" metadata are treated as bot NPCs; if the bot currently has no
        // spawned entity, the damage is simply cancelled.
        if (e.getEntity().hasMetadata("NPC")) {
            if (bot.npc.getEntity() == null) {
                e.setCancelled(true);
                return;
            }
            if (e.getEntity().getEntityId() == bot.npc.getEntity().getEntityId()) {
                // A hit counts only once the delay counter has reached botSpeed, and only if the
                // bot is in contact or lytiimyvi is set; the counter is then reset to 0 so the
                // next hit has to wait again.
                if (bot.botCurrentHitDelay >= bot.botSpeed && (bot.botContactedPlayer || bot.lytiimyvi)) {
                    bot.npc.getEntity().playEffect(EntityEffect.HURT);
                    bot.getPlayer().playSound(bot.botCurrentLocation, Sound.HURT_FLESH, 1, 1);
                    bot.botCurrentHitDelay = 0;
                    bot.getPlayer().playSound(bot.botCurrentLocation, Sound.HURT_FLESH, 1, 1);
                    // Knockback back onto the player with botPower happens only when lytiimyvi is
                    // on and the mode is REDUCER.
                    if (bot.lytiimyvi) if (bot.currentMode == BotObject.BotMode.REDUCER) bot.hitPlayer(bot.botPower);
                }
            }
        }
        // This runs for every entity, not just NPCs: damage dealt by any non-creative player is
        // cancelled, so the hurt effect above is all a hit produces.
        if (e.getDamager() instanceof Player && !((Player) e.getDamager()).getGameMode().equals(GameMode.CREATIVE)) e.setCancelled(true);
    }

    @EventHandler
    public void inventoryClose(InventoryCloseEvent e) {
        // "container.crafting" is the player's own inventory, so closing any other window, the bot
        // menu included, restarts the bot.
        if (e.getPlayer() == bot.getPlayer() && !e.getInventory().getName().equals("container.crafting")) {
            bot.botRestart(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        blockPlaced(e.getPlayer(), e.getBlock());
    }

    /**
     * Reached both from the Bukkit event and from the packet path. Recording the location here is
     * what later allows onBreak to remove the block.
     */
    public void blockPlaced(Player player, Block block) {
        if (player == bot.getPlayer()) {
            bot.placedBlocks.add(block.getLocation());
            if (bot.currentMode == BotObject.BotMode.BRIDGER) {
                // In BRIDGER mode the first placement made while bridging is allowed starts the
                // run and clears the title and the action bar.
                if (!bot.playerBridging && bot.playerCanBridging) {
                    bot.playerBridging = true;
                    bot.getPlayer().sendTitle("", "");
                    bot.sendEmptyActionBar();
                }
            }
        }
    }

    @EventHandler
    public void playerTeleport(PlayerTeleportEvent e) {
        if (e.getPlayer() == bot.getPlayer()) {
            // If a chest view is open during the teleport, the menu is opened again.
            InventoryType inv = e.getPlayer().getOpenInventory().getType();
            if (inv == InventoryType.CHEST) {
                gui.openGui();
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The view title and the inventory name are checked before the event is cancelled. After
        // that, clicks in any inventory named "menu" are cancelled for every player, even though
        // only the bot's player, matched by name, goes on.
        if (e.getView().getTitle().equals("Sort Your Inventory")) return;
        if (!Objects.equals(e.getInventory().getName(), "menu")) return;

        e.setCancelled(true);
        Player p = (Player) e.getWhoClicked();
        String playerName = p.getName();
        if (!playerName.equals(bot.player)) return;

        if (p.getGameMode() == GameMode.CREATIVE) return;

        if (e.getCurrentItem() == null) return;
        // Clicks in the player's own lower inventory are ignored, so only menu slots act.
        if (e.getClickedInventory() != e.getView().getTopInventory()) return;

        Material item = e.getCurrentItem().getType();
        switch (item) {
            case SANDSTONE:
                if (mapManager == null) bot.mapManager = new MapManager(bot);
                bot.setBotMode(BotObject.BotMode.ClUTCHER);
                bot.botReach = 200;
                break;
            case STICK:
                bot.setBotMode(BotObject.BotMode.REDUCER);
                bot.lytiimyvi = false;
                bot.botReach = 3.5;
                break;
            case BLAZE_ROD:
                // The spawn x is arenaId * 100 + 0.5, so arena 3 gives (300.5, 62, -13.5).
                bot.botSpawn = new Location(bot.world, bot.arenaId * 100 + 0.5, 62, -13.5f, 0, 0);
                bot.botReach = 3.5;
                bot.setBotMode(BotObject.BotMode.FASTCLUTCHER);
                break;
            case SANDSTONE_STAIRS:
                if (mapManager == null) bot.mapManager = new MapManager(bot);
                bot.setBotMode(BotObject.BotMode.BRIDGER);
                break;
            case SKULL_ITEM:
                bot.createBotEntity(bot.botCurrentLocation, false);
                gui.updateGui();
                break;
            case WATCH:
                // botSpeed stays within 5..20, changing by 1 on a plain left or right click.
                bot.botSpeed = intSwitcher(e, bot.botSpeed, 20, 5, 1);
                gui.updateGui();
                break;
            case REDSTONE:
                // botPower stays within 0.1..10, moving by 0.1 on a plain click and by 1 with
                // shift.
                bot.botPower = doubleSwitcher(e, bot.botPower, 10, 0.1D, 0.1D, 1D);
                gui.updateGui();
                break;
            case YELLOW_FLOWER:
                bot.botVerticalPower = doubleSwitcher(e, bot.botVerticalPower, 0.5D, 0D, 0.01D, 0.1D);
                gui.updateGui();
                break;
            case DIODE:
                bot.botReach = doubleSwitcher(e, bot.botReach, 10D, 0D, 0.1D, 1D);
                gui.updateGui();
                break;
            case REDSTONE_COMPARATOR:
                bot.fastClutcherMoveDistance = doubleSwitcher(e, bot.fastClutcherMoveDistance, 3, 0, 0.1, 1D);
                gui.updateGui();
                break;
            case BARRIER:
                bot.resetSettings();
                gui.updateGui();
                break;
            case POTION:
                bot.playerSpeed = intSwitcher(e, bot.playerSpeed, 5, 0, 1);
                bot.setPlayerSpeed(bot.playerSpeed);
                gui.updateGui();
                break;
            case BONE:
                bot.clutcherHitAmount = intSwitcher(e, bot.clutcherHitAmount, 64, 1, 1);
                gui.updateGui();
                break;
            case NOTE_BLOCK:
                // Moves in steps of 10 within 10..100; a left click at 100 would reach 110 and is
                // refused.
                bot.classicClutcherRemainingTimeTarget = intSwitcher(e, bot.classicClutcherRemainingTimeTarget,100,10,10);
                gui.updateGui();
                break;
            case APPLE:
                bot.weakFourthHit = !bot.weakFourthHit;
                gui.updateGui();
                break;
            case DIAMOND:
                bot.classicAirHit = !bot.classicAirHit;
                gui.updateGui();
                break;
            case DEAD_BUSH:
                bot.letroClutch = !bot.letroClutch;
                gui.updateGui();
                break;
            case BANNER:
                if (mapManager == null) mapManager = new MapManager(bot);
                // Pastes are throttled by world ticks: with lastPastedTime 1000, a click at tick
                // 1010 is dropped and one at 1011 goes ahead.
                if (bot.world.getFullTime() - mapManager.lastPastedTime <= 10) return;

                // Slots 47 to 51 paste islands 1 to 5. Any other banner slot still refreshes the
                // GUI and cleans the blocks.
                switch (e.getSlot()) {
                    case 47:
                        mapManager.pasteIsland(1);
                        break;
                    case 48:
                        mapManager.pasteIsland(2);
                        break;
                    case 49:
                        mapManager.pasteIsland(3);
                        break;
                    case 50:
                        mapManager.pasteIsland(4);
                        break;
                    case 51:
                        mapManager.pasteIsland(5);
                        break;
                }
                gui.updateGui();
                bot.cleanBlocks();
                break;
            case FEATHER:
                // This check uses < rather than <=, so a click exactly 10 ticks after a paste is
                // allowed here.
                if (bot.world.getFullTime() - mapManager.lastPastedTime < 10) return;

                int x = mapManager.finVector.getBlockX();
                int y = mapManager.finVector.getBlockY();
                int z = mapManager.finVector.getBlockZ();
                switch (e.getSlot()) {
                    // The left and right finish flags exclude each other. The finish is moved
                    // again to a copy of its current vector so the new side setting is applied.
                    case 29:
                        mapManager.finLeft = !mapManager.finLeft;
                        mapManager.finRight = false;
                        mapManager.moveFinish(new Vector(mapManager.finVector));
                        break;
                    case 31:
                        // The finish z is kept between -103 and -13.
                        int valueZ = intShiftSwitcher(e, z, -13, -103);
                        mapManager.moveFinish(new Vector(x, y, valueZ));
                        break;
                    case 33:
                        mapManager.finRight = !mapManager.finRight;
                        mapManager.finLeft = false;
                        mapManager.moveFinish(new Vector(mapManager.finVector));
                        break;
                    case 40:
                        // The finish y is kept between 62 and 80.
                        int valueY = intShiftSwitcher(e, y, 80, 62);
                        mapManager.moveFinish(new Vector(x, valueY, z));
                        break;
                }
                gui.updateGui();
                break;
            case ANVIL:
                bot.lytiimyvi = !bot.lytiimyvi;
                gui.updateGui();
                break;
            case RED_MUSHROOM:
                bot.chillOutMode = !bot.chillOutMode;
                gui.updateGui();
                break;
        }
    }

    /**
     * Handles plain left and right clicks only; any other click type leaves the value unchanged. A
     * step that would pass a bound is refused rather than clamped.
     */
    int intSwitcher(InventoryClickEvent e, int value, int max, int min, int step) {
        if (e.getClick() == ClickType.LEFT) {
            if (value + step <= max) value += step;
        } else if (e.getClick() == ClickType.RIGHT) {
            if (value - step >= min) value -= step;
        }
        return value;
    }

    /**
     * Unlike intSwitcher, an overshooting step clamps to the bound: with max -13, a shift-left
     * from -18 gives -8, which is past the bound, so the result is -13. Shift clicks move by 10
     * and plain clicks by 1.
     */
    int intShiftSwitcher(InventoryClickEvent e, int value, int max, int min) {
        if (e.getClick() == ClickType.LEFT) {
            if (value + 1 <= max) value += 1;
            else value = max;
        } else if (e.getClick() == ClickType.RIGHT) {
            if (value - 1 >= min) value -= 1;
            else value = min;

        } else if (e.getClick() == ClickType.SHIFT_LEFT) {
            if (value + 10 <= max) value += 10;
            else value = max;

        } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
            if (value - 10 >= min) value -= 10;
            else value = min;
        }
        return value;
    }

    /**
     * A step that would leave [min, max] is refused, with no clamping: a reach of 9.5 with a
     * shift-left of 1 would give 10.5 > 10, so it stays at 9.5.
     */
    double doubleSwitcher(InventoryClickEvent e, double value, double max, double min, double step, double shiftstep) {
        if (e.getClick() == ClickType.LEFT) {
            if (value + step <= max) value += step;
        } else if (e.getClick() == ClickType.RIGHT) {
            if (value - step >= min) value -= step;
        } else if (e.getClick() == ClickType.SHIFT_LEFT) {
            if (value + shiftstep <= max) value += shiftstep;
        } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
            if (value - shiftstep >= min) value -= shiftstep;
        }
        return value;
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e) {
        if (e.getPlayer() == bot.getPlayer()) {
            Action act = e.getAction();
            // Right-clicking with a book, whether at air or at a block, opens the menu.
            if (act == Action.RIGHT_CLICK_AIR || act == Action.RIGHT_CLICK_BLOCK)
                if (e.getMaterial() == Material.BOOK) {
                    gui.openGui();
                }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (e.getPlayer() == bot.getPlayer()) {
            // The break event is always cancelled for the bot's player. Blocks placed in creative
            // mode or recorded in placedBlocks are instead set to air directly, which removes them
            // without the normal break processing; any other block stays.
            if (e.getPlayer().getGameMode() == GameMode.CREATIVE || bot.placedBlocks.contains(e.getBlock().getLocation())) {
                e.getBlock().setType(Material.AIR);
                e.setCancelled(true);
            } else e.setCancelled(true);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (e.getPlayer() == bot.getPlayer()) {
            Player p = e.getPlayer();
            Block block = p.getLocation().getBlock();
            // Standing in a gold pressure plate block with data value 1 ends the run, but only
            // while bridging is both active and allowed.
            if (block.getType() == Material.GOLD_PLATE && block.getData() == (byte) 1) {
                if (bot.playerBridging && bot.playerCanBridging) {
                    bot.playerFinished();
                }
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // The quit message is cleared for every player, not just the bot's player.
        e.setQuitMessage(null);
        if (e.getPlayer().getName().equals(bot.player)) {
            // For the bot's player, the packet listener is removed before the reset so no further
            // packets reach this instance.
            protocolManager.removePacketListener(packetAdapter);
            bot.reset();
        }
    }

}
