// Stand-in for CraftBukkit 1.8.8 CraftPlayer (see README): a player of the stand-in server, with
// the client's part, the actions a player's client sends, for whoever plays it.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class CraftPlayer extends Player {
    /** Block faces of the block-place packet: -y, +y, -z, +z, -x, +x. */
    private static final int[][] FACES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(String name, UUID uuid, Location location) {
        super(name, uuid, location);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    private static PluginManager events() {
        return Bukkit.getPluginManager();
    }

    /**
     * Unlike CraftBukkit, text starting with "/" is not run as a command; only the chat event
     * fires.
     */
    public void chat(String text) {
        events().callEvent(new AsyncPlayerChatEvent(this, text));
    }

    public void rightClick() {
        ItemStack held = getInventory().getItemInHand();
        events().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, held));
    }

    /** Clicks a raw slot of the open view; unless cancelled the item swaps with the cursor. */
    public void click(int rawSlot, ClickType click) {
        InventoryView view = getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, click);
        events().callEvent(event);
        if (!event.isCancelled() && getOpenInventory() == view) {
            Inventory inventory = view.getInventory(rawSlot);
            int slot = view.convertSlot(rawSlot);
            ItemStack taken = inventory.getItem(slot);
            inventory.setItem(slot, getItemOnCursor());
            setItemOnCursor(taken);
        }
    }

    /** Drags the cursor over raw slots; unless cancelled it lands in the first of them. */
    public void drag(Set<Integer> rawSlots) {
        InventoryView view = getOpenInventory();
        InventoryDragEvent event = new InventoryDragEvent(view, rawSlots);
        events().callEvent(event);
        if (!event.isCancelled() && !rawSlots.isEmpty()) {
            int raw = rawSlots.iterator().next();
            view.getInventory(raw).setItem(view.convertSlot(raw), getItemOnCursor());
            setItemOnCursor(null);
        }
    }

    public void move(Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(this);
        events().callEvent(event);
        if (!event.isCancelled()) {
            location = to.clone();
        }
    }

    /**
     * Places the held block against a face of a block: the block-place packet reaches the packet
     * listeners first, then the block is set and BlockPlaceEvent decides whether it stays. As on
     * the server, the held stack is used up only if no handler changed its amount.
     */
    public void place(Block against, int face) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.BLOCK_PLACE);
        packet.getBlockPositionModifier().write(0, new BlockPosition(against.getX(), against.getY(), against.getZ()));
        packet.getIntegers().write(0, face);
        ProtocolLibrary.getProtocolManager().receiveClientPacket(this, packet);
        ItemStack held = getInventory().getItemInHand();
        // A face outside 0 to 5 throws here; the real packet uses 255 for a use without a block.
        Block block = against.getRelative(FACES[face][0], FACES[face][1], FACES[face][2]);
        if (held == null || !held.getType().isBlock() || block.getType() != Material.AIR) {
            return;
        }
        block.setType(held.getType());
        int amount = held.getAmount();
        BlockPlaceEvent event = new BlockPlaceEvent(block, this);
        events().callEvent(event);
        if (event.isCancelled()) {
            block.setType(Material.AIR);
        } else if (getGameMode() != GameMode.CREATIVE && held.getAmount() == amount) {
            held.setAmount(held.getAmount() - 1);
            if (held.getAmount() == 0) {
                getInventory().setItemInHand(null);
            }
        }
    }

    public void breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        events().callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
    }

    public void attack(Entity target) {
        events().callEvent(new EntityDamageByEntityEvent(this, target, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 1));
    }

    public void drop() {
        ItemStack held = getInventory().getItemInHand();
        PlayerDropItemEvent event = new PlayerDropItemEvent(this, held);
        events().callEvent(event);
        if (!event.isCancelled()) {
            getInventory().setItemInHand(null);
        }
    }

    public void quit() {
        Bukkit.getServer().quit(this);
    }
}
