// Stand-in for the Bukkit 1.8.8 API Player (see README). What the client would show is kept in
// public lists for whoever plays the client.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Effect> playedEffects = new ArrayList<>();
    public String actionBar = "";
    public String kickMessage;
    private final PlayerInventory inventory = new PlayerInventory();
    private final InventoryView craftingView =
            new InventoryView(new Inventory(5, "container.crafting", InventoryType.CRAFTING), this);
    private final Map<PotionEffectType, PotionEffect> potions = new LinkedHashMap<>();
    private final Set<UUID> hidden = new HashSet<>();
    private InventoryView view = craftingView;
    private ItemStack cursor;
    private boolean online;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private float exp;
    private double health = 20;
    private int foodLevel = 20;

    public Player(String name, UUID uuid, Location location) {
        super(name, uuid, location);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public void sendMessage(String message) {
        // The text is kept in messages; no client receives it.
        messages.add(message);
    }

    public void sendTitle(String title, String subtitle) {
        titles.add(title + "\n" + subtitle);
    }

    /**
     * Location, volume and pitch are ignored; only the sound is recorded.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        playedEffects.add(effect);
    }

    /**
     * No PlayerKickEvent is fired, unlike CraftBukkit; the player quits at once.
     */
    public void kickPlayer(String message) {
        kickMessage = message;
        Bukkit.getServer().quit(this);
    }

    public boolean performCommand(String line) {
        return Bukkit.getServer().dispatchCommand(this, line);
    }

    /** Online players fire PlayerTeleportEvent; an open chest view is closed before the move. */
    @Override
    public boolean teleport(Location to) {
        if (online) {
            PlayerTeleportEvent event = new PlayerTeleportEvent(this);
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return false;
            }
            // Only a chest view is closed, where CraftBukkit closes any view other than the
            // player's own.
            if (view.getType() == InventoryType.CHEST) {
                closeInventory();
            }
        }
        return super.teleport(to);
    }

    /** The block under the feet is not air. */
    public boolean isOnGround() {
        // Derived from the block half a block down, where Bukkit reports the client's on-ground
        // flag.
        return getLocation().add(0, -0.5, 0).getBlock().getType() != Material.AIR;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItemInHand();
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public InventoryView openInventory(Inventory top) {
        closeInventory();
        view = new InventoryView(top, this);
        return view;
    }

    /** Fires InventoryCloseEvent for an open view; an item left on the cursor goes back to the inventory. */
    public void closeInventory() {
        if (view != craftingView) {
            InventoryView closed = view;
            view = craftingView;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
        if (cursor != null) {
            inventory.addItem(cursor);
            cursor = null;
        }
    }

    public void updateInventory() {
        // The client here reads the inventory itself: nothing to resend.
    }

    public ItemStack getItemOnCursor() {
        return cursor == null ? new ItemStack(Material.AIR) : cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item == null || item.getType() == Material.AIR ? null : item;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /** As on the server, creative may fly; survival may not, and stops flying. */
    public void setGameMode(GameMode gameMode) {
        // No PlayerGameModeChangeEvent is fired, unlike CraftBukkit.
        this.gameMode = gameMode;
        allowFlight = gameMode == GameMode.CREATIVE;
        flying = flying && allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Always replaces an effect of the same type and returns true; Bukkit's one-argument form
        // keeps the old effect and returns false.
        potions.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        potions.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(potions.values());
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }
}
