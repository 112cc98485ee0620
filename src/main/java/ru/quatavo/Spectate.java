/*
 * Spectator mode, tracked by player name. A compass opens a 27-slot "Online Players" menu of
 * heads. Clicking a head resets the clicker's bot arena, turns them into a hidden, flying,
 * creative-mode spectator and teleports them above that player. A spectator using the eye of ender
 * reverses this: they are shown again, set to survival, and put back into an arena through
 * ServerEvents.addArena with their remembered id. The constructor registers the listener with
 * Server.plugin, so it must be created after that field is set.
 */
package ru.quatavo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ru.quatavo.bot.BotObject;
import ru.quatavo.language.PlayerLanguage;

public class Spectate implements Listener {
    /**
     * Holds names, not UUIDs, so isSpectator and removal compare player names.
     */
    private static final List<String> spectators = new ArrayList<>();
    /**
     * Built once when the class loads; the display names carry section-sign colour codes.
     */
    private static final ItemStack quitSpectateItem = createQuitItem();
    private static final ItemStack spectateCompassItem = createSpectateItem();

    public Spectate() {
        Bukkit.getPluginManager().registerEvents(this, Server.plugin);
    }

    private static ItemStack createQuitItem() {
        ItemStack item = new ItemStack(Material.EYE_OF_ENDER, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§7» §c§lQuit");
        item.setItemMeta(meta);
        return item;
    }

    private static ItemStack createSpectateItem() {
        ItemStack item = new ItemStack(Material.COMPASS, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§7» §6§lSpectate");
        item.setItemMeta(meta);
        return item;
    }

    @SuppressWarnings("deprecation")
    public static void addSpectator(Player player) {
        // Creative mode plus flight lets the spectator move freely. The hotbar gets a compass in
        // slot 0 and a quit item in slot 8.
        // Kept once, so one removal ends spectating even after spectating another player.
        if (!isSpectator(player)) spectators.add(player.getName());
        player.setGameMode(GameMode.CREATIVE);
        player.getInventory().clear();
        player.getInventory().setItem(0, spectateCompassItem);
        player.getInventory().setItem(8, quitSpectateItem);
        player.setAllowFlight(true);
        player.setFlying(true);
        // Hides the spectator from every player online at this moment, the spectator included;
        // players who join later are not covered by this loop.
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.hidePlayer(player);
        }
    }

    @SuppressWarnings("deprecation")
    public static void removeSpectator(Player player) {
        spectators.remove(player.getName());
        // Every online player is shown the player again before the game mode switches back to
        // survival.
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.showPlayer(player);
        }
        player.setGameMode(GameMode.SURVIVAL);
        // When no arena holds the player, addArena either resets and returns the arena with their
        // remembered id, or builds a new one.
        ServerEvents.Arena arena = Server.getArena(player.getUniqueId());
        if (arena == null) {
            arena=ServerEvents.addArena(player, ServerEvents.playerArenaMap.get(player.getUniqueId()), ServerEvents.ArenaType.BOT);
        }
        if (arena instanceof BotObject) {
            PlayerLanguage playerLanguage = Server.getPlayerLanguage(player);
            ((BotObject) arena).setPlayer(player, playerLanguage,true);
            // Resends the inventory to the client after setPlayer. Here setPlayer gets true, while
            // the join handler passes false.
            player.updateInventory();
        }
    }

    public static boolean isSpectator(Player player) {
        return spectators.contains(player.getName());
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The menu is recognised by its title, which must match the title used in
        // openSpecInventory. Every click in it is cancelled, so heads cannot be taken out.
        if (Objects.equals(event.getInventory().getName(), "Online Players")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) {
                return;
            }
            // The head's display name is the player name set in openSpecInventory, and it is
            // looked up here as an exact player name.
            String subject = event.getCurrentItem().getItemMeta().getDisplayName();
            Player subjectPlayer = Bukkit.getPlayerExact(subject);
            if (subjectPlayer != null && subjectPlayer.isOnline()) {
                spectate((Player) event.getWhoClicked(), subjectPlayer);
            } else {
                event.getWhoClicked().sendMessage(ChatColor.RED + "Player not found or not online.");
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // The eye of ender quits only for players in the spectator list. The compass opens the
        // menu for anyone holding one, spectator or not.
        if (isSpectator(player) && event.getItem() != null && event.getItem().getType() == Material.EYE_OF_ENDER) {
            removeSpectator(player);
        } else if (event.getItem() != null && event.getItem().getType() == Material.COMPASS) {
            openSpecInventory(player);
        }
    }

    @SuppressWarnings("deprecation")
    public void openSpecInventory(Player player) {
        // Heads go in with addItem, which fills free slots in order; once all 27 are used, further
        // online players are left out of the menu.
        Inventory inventory = Bukkit.createInventory(player, 27, "Online Players");
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            if (!onlinePlayer.getName().equals(player.getName())) {
                // Data value 3 selects the player-head form of SKULL_ITEM.
                ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                SkullMeta skullMeta = (SkullMeta) playerHead.getItemMeta();
                skullMeta.setOwner(onlinePlayer.getName());
                skullMeta.setDisplayName(onlinePlayer.getName());
                playerHead.setItemMeta(skullMeta);
                inventory.addItem(playerHead);
            }
        }
        player.openInventory(inventory);
    }

    /**
     * A player asking to watch themselves is ignored. Otherwise their bot arena, if any, is reset
     * before they become a spectator, and they are placed 3 blocks above the subject. Five ticks
     * later, a quarter second at 20 ticks per second, the subject is made visible to them.
     */
    public static void spectate(Player specPlayer, Player subject) {
        if (specPlayer.getUniqueId().equals(subject.getUniqueId())) {
            return;
        }
        BotObject arena = Server.getBotArena(specPlayer.getName());
        if (arena != null) {
            arena.reset();
        }
        setSpectator(specPlayer);
        specPlayer.teleport(subject.getLocation().add(0, 3, 0));
        Bukkit.getScheduler().scheduleSyncDelayedTask(Server.plugin, () -> specPlayer.showPlayer(subject), 5L);
    }

    private static void setSpectator(Player specPlayer) {
        addSpectator(specPlayer);
    }
}
