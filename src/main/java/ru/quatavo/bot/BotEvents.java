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

public class BotEvents implements Listener {

    BotObject boty;
    MapManager mapManager;
    BotGUI gui;
    ProtocolManager protocolManager;
    PacketAdapter packetAdapter;
    PlayerLanguage lang;

    BotEvents (BotObject bot, BotGUI gui, MapManager mm, PlayerLanguage lang) {
        this.boty = bot;
        this.gui = gui;
        this.mapManager = mm;
        this.lang = lang;
        protocolManager = ProtocolLibrary.getProtocolManager();
        // Places sandstone directly from the raw block-place packet of the bot's player
        packetAdapter = new PacketAdapter(Server.plugin, PacketType.Play.Client.BLOCK_PLACE) {
            @Override
            public void onPacketReceiving(PacketEvent event) {
                if (!event.getPlayer().equals(boty.getPlayer())) return;

                PacketContainer packet = event.getPacket();

                BlockPosition blockPosition = (BlockPosition) packet.getBlockPositionModifier().read(0);
                Location location = blockPosition.toLocation(event.getPlayer().getWorld());

                int facing = (int) packet.getIntegers().read(0);
                Block relBlock = AbsoluteSolver.getBlockRelLocation(location, facing);

                if (relBlock == null) return;

                if (relBlock.getType() == Material.AIR && event.getPlayer().getItemInHand().getType() == Material.SANDSTONE) {
                    blockPlaced(event.getPlayer(), relBlock);
                    Bukkit.getScheduler().runTask(plugin, () -> relBlock.setType(Material.SANDSTONE));
                }
            }
        };
        protocolManager.addPacketListener(packetAdapter);
        bot.setBotMode(BotObject.BotMode.REDUCER);
    }

    @EventHandler
    public void onAttak(EntityDamageByEntityEvent e) {
        if (e.getEntity().hasMetadata("NPC")) {
            if (boty.npc.getEntity() == null) {
                e.setCancelled(true);
                return;
            }
            if (e.getEntity().getEntityId() == boty.npc.getEntity().getEntityId()) {
                if (boty.botCurrentHitDelay >= boty.botSpeed && (boty.botContacedPlayer || boty.lytiimyvi)) {
                    boty.npc.getEntity().playEffect(EntityEffect.HURT);
                    boty.getPlayer().playSound(boty.botCurrentLocation, Sound.HURT_FLESH, 1, 1);
                    boty.botCurrentHitDelay = 0;
                    boty.getPlayer().playSound(boty.botCurrentLocation, Sound.HURT_FLESH, 1, 1);
                    if (boty.lytiimyvi) if (boty.currentMode == BotObject.BotMode.REDUCER) boty.hitPlayer(boty.botPower);
                }
            }
        }
        if (e.getDamager() instanceof Player && !((Player) e.getDamager()).getGameMode().equals(GameMode.CREATIVE)) e.setCancelled(true);
    }

    @EventHandler
    public void inventoryClose(InventoryCloseEvent e) {
        if (e.getPlayer() == boty.getPlayer() && !e.getInventory().getName().equals("container.crafting")) {
            boty.botRestart(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        blockPlaced(e.getPlayer(), e.getBlock());
    }

    public void blockPlaced(Player player, Block block) {
        if (player == boty.getPlayer()) {
            boty.placedBlocks.add(block.getLocation());
            if (boty.currentMode == BotObject.BotMode.BRIDGER) {
                if (!boty.playerBridging && boty.playerCanBridging) {
                    boty.playerBridging = true;
                    boty.getPlayer().sendTitle("", "");
                    boty.sendEmptyActionBar();
                }
            }
        }
    }

    @EventHandler
    public void playerTeleport(PlayerTeleportEvent e) {
        if (e.getPlayer() == boty.getPlayer()) {
            InventoryType inv = e.getPlayer().getOpenInventory().getType();
            if (inv == InventoryType.CHEST) {
                gui.openGui();
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (e.getView().getTitle().equals("Sort Your Inventory")) return;
        if (!Objects.equals(e.getInventory().getName(), "menu")) return;

        e.setCancelled(true);
        Player p = (Player) e.getWhoClicked();
        String playerName = p.getName();
        if (!playerName.equals(boty.player)) return;

        if (p.getGameMode() == GameMode.CREATIVE) return;

        if (e.getCurrentItem() == null) return;
        if (e.getClickedInventory() != e.getView().getTopInventory()) return;

        Material item = e.getCurrentItem().getType();
        switch (item) {
            case SANDSTONE:
                if (mapManager == null) boty.mapManager = new MapManager(boty);
                boty.setBotMode(BotObject.BotMode.ClUTCHER);
                boty.botReach = 200;
                break;
            case STICK:
                boty.setBotMode(BotObject.BotMode.REDUCER);
                boty.lytiimyvi = false;
                boty.botReach = 3.5;
                break;
            case BLAZE_ROD:
                boty.botSpawn = new Location(boty.world, boty.arenaId * 100 + 0.5, 62, -13.5f, 0, 0);
                boty.botReach = 3.5;
                boty.setBotMode(BotObject.BotMode.FASTCLUTCHER);
                break;
            case SANDSTONE_STAIRS:
                if (mapManager == null) boty.mapManager = new MapManager(boty);
                boty.setBotMode(BotObject.BotMode.BRIDGER);
                break;
            case SKULL_ITEM:
                boty.createBotEntity(boty.botCurrentLocation, false);
                gui.updateGui();
                break;
            case WATCH:
                boty.botSpeed = intSwitcher(e, boty.botSpeed, 20, 5, 1);
                gui.updateGui();
                break;
            case REDSTONE:
                boty.botPower = doubleSwtitcher(e, boty.botPower, 10, 0.1D, 0.1D, 1D);
                gui.updateGui();
                break;
            case YELLOW_FLOWER:
                boty.botVerticalPower = doubleSwtitcher(e, boty.botVerticalPower, 0.5D, 0D, 0.01D, 0.1D);
                gui.updateGui();
                break;
            case DIODE:
                boty.botReach = doubleSwtitcher(e, boty.botReach, 10D, 0D, 0.1D, 1D);
                gui.updateGui();
                break;
            case REDSTONE_COMPARATOR:
                boty.fastClutcherMoveDistance = doubleSwtitcher(e, boty.fastClutcherMoveDistance, 3, 0, 0.1, 1D);
                gui.updateGui();
                break;
            case BARRIER:
                boty.resetSettings();
                gui.updateGui();
                break;
            case POTION:
                boty.playerSpeed = intSwitcher(e, boty.playerSpeed, 5, 0, 1);
                boty.setPlayerSpeed(boty.playerSpeed);
                gui.updateGui();
                break;
            case BONE:
                boty.clutcherHitAmount = intSwitcher(e, boty.clutcherHitAmount, 64, 1, 1);
                gui.updateGui();
                break;
            case NOTE_BLOCK:
                boty.classicClutcherRemainingTimeTarget = intSwitcher(e, boty.classicClutcherRemainingTimeTarget,100,10,10);
                gui.updateGui();
                break;
            case APPLE:
                boty.weakFourthHit = !boty.weakFourthHit;
                gui.updateGui();
                break;
            case DIAMOND:
                boty.classicAirHit = !boty.classicAirHit;
                gui.updateGui();
                break;
            case DEAD_BUSH:
                boty.letroClutch = !boty.letroClutch;
                gui.updateGui();
                break;
            case BANNER:
                if (mapManager == null) mapManager = new MapManager(boty);
                if (boty.world.getFullTime() - mapManager.lastPastedTime <= 10) return;

                switch (e.getSlot()) {
                    case 47:
                        mapManager.pasteIland(1);
                        break;
                    case 48:
                        mapManager.pasteIland(2);
                        break;
                    case 49:
                        mapManager.pasteIland(3);
                        break;
                    case 50:
                        mapManager.pasteIland(4);
                        break;
                    case 51:
                        mapManager.pasteIland(5);
                        break;
                }
                gui.updateGui();
                boty.cleanBlocks();
                break;
            case FEATHER:
                if (boty.world.getFullTime() - mapManager.lastPastedTime < 10) return;

                int x = mapManager.finVector.getBlockX();
                int y = mapManager.finVector.getBlockY();
                int z = mapManager.finVector.getBlockZ();
                switch (e.getSlot()) {
                    case 29:
                        mapManager.finLeft = !mapManager.finLeft;
                        mapManager.finRight = false;
                        mapManager.moveFinish(new Vector(mapManager.finVector));
                        break;
                    case 31:
                        int valueZ = intdoubleSwtitcher(e, z, -13, -103);
                        mapManager.moveFinish(new Vector(x, y, valueZ));
                        break;
                    case 33:
                        mapManager.finRight = !mapManager.finRight;
                        mapManager.finLeft = false;
                        mapManager.moveFinish(new Vector(mapManager.finVector));
                        break;
                    case 40:
                        int valueY = intdoubleSwtitcher(e, y, 80, 62);
                        mapManager.moveFinish(new Vector(x, valueY, z));
                        break;
                }
                gui.updateGui();
                break;
            case ANVIL:
                boty.lytiimyvi = !boty.lytiimyvi;
                gui.updateGui();
                break;
            case RED_MUSHROOM:
                boty.chillOutMode = !boty.chillOutMode;
                gui.updateGui();
                break;
        }
    }

    int intSwitcher(InventoryClickEvent e, int valu, int max, int min, int step) {
        if (e.getClick() == ClickType.LEFT) {
            if (valu + step <= max) valu += step;
        } else if (e.getClick() == ClickType.RIGHT) {
            if (valu - step >= min) valu -= step;
        }
        return valu;
    }

    int intdoubleSwtitcher(InventoryClickEvent e, int valu, int max, int min) {
        if (e.getClick() == ClickType.LEFT) {
            if (valu + 1 <= max) valu += 1;
            else valu = max;
        } else if (e.getClick() == ClickType.RIGHT) {
            if (valu - 1 >= min) valu -= 1;
            else valu = min;

        } else if (e.getClick() == ClickType.SHIFT_LEFT) {
            if (valu + 10 <= max) valu += 10;
            else valu = max;

        } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
            if (valu - 10 >= min) valu -= 10;
            else valu = min;
        }
        return valu;
    }

    double doubleSwtitcher(InventoryClickEvent e, double valu, double max, double min, double step, double shiftstep) {
        if (e.getClick() == ClickType.LEFT) {
            if (valu + step <= max) valu += step;
        } else if (e.getClick() == ClickType.RIGHT) {
            if (valu - step >= min) valu -= step;
        } else if (e.getClick() == ClickType.SHIFT_LEFT) {
            if (valu + shiftstep <= max) valu += shiftstep;
        } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
            if (valu - shiftstep >= min) valu -= shiftstep;
        }
        return valu;
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e) {
        if (e.getPlayer() == boty.getPlayer()) {
            Action act = e.getAction();
            if (act == Action.RIGHT_CLICK_AIR || act == Action.RIGHT_CLICK_BLOCK)
                if (e.getMaterial() == Material.BOOK) {
                    gui.openGui();
                }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (e.getPlayer() == boty.getPlayer()) {
            if (e.getPlayer().getGameMode() == GameMode.CREATIVE || boty.placedBlocks.contains(e.getBlock().getLocation())) {
                e.getBlock().setType(Material.AIR);
                e.setCancelled(true);
            } else e.setCancelled(true);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (e.getPlayer() == boty.getPlayer()) {
            Player p = e.getPlayer();
            Block block = p.getLocation().getBlock();
            if (block.getType() == Material.GOLD_PLATE && block.getData() == (byte) 1) {
                if (boty.playerBridging && boty.playerCanBridging) {
                    boty.playerFinished();
                }
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(null);
        if (e.getPlayer().getName().equals(boty.player)) {
            protocolManager.removePacketListener(packetAdapter);
            boty.reset();
        }
    }

}
