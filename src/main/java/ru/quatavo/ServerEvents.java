/*
 * Keeps every online player in a bot arena and locks down the world. On join, a player gets an
 * arena that reuses the id remembered in playerArenaMap from an earlier join. On quit, the
 * player's arena is reset, and a tick later checkFree gives an arena to any online player left
 * without one. Players with no bot arena, matched by name, cannot break, place or attack. For
 * everyone, damage is zeroed, and fall damage, hunger, item drops, block physics and rain are
 * cancelled.
 */
package ru.quatavo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import ru.quatavo.bot.BotObject;
import ru.quatavo.language.PlayerLanguage;

@SuppressWarnings({"rawtypes", "deprecation"})
public class ServerEvents implements Listener {
    static ArrayList<Arena> arenas;
    // Maps a player's UUID to the arena id last given to them. Entries are only added, never
    // removed here, so a player who rejoins gets the same id back.
    static Map<UUID, Integer> playerArenaMap = new HashMap<>();

    public enum ArenaType {
        BOT
    }

    // Stores the caller's list statically, so addArena and findFreeArenaId see the same arenas as
    // Server.
    public ServerEvents(ArrayList<Arena> arenas) {
        ServerEvents.arenas = arenas;
    }

    @EventHandler
    public void onLogin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        UUID uuid = p.getUniqueId();
        e.setJoinMessage(null);
        // Null on a first join, which makes addArena pick the lowest free id.
        Integer arenaId = playerArenaMap.get(uuid);
        Arena arena = addArena(p, arenaId, ArenaType.BOT);
        if (arena instanceof BotObject) {
            PlayerLanguage playerLanguage = Server.getPlayerLanguage(p);
            ((BotObject) arena).setPlayer(p, playerLanguage, false);
        }
    }

    // Implemented by BotObject; reset is called on quit, on plugin disable, and when addArena
    // reuses an existing id.
    public interface Arena {
        int getId();

        void reset();

        List<UUID> getPlayers();
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(null);
        UUID p = e.getPlayer().getUniqueId();
        Arena arena = Server.getArena(p);
        if (arena != null) {
            arena.reset();
        }
        // Runs after the reset, so the delayed scan can hand arenas to online players who have
        // none.
        checkFree();
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (Server.getBotArena(e.getPlayer().getName()) == null) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent e) {
        // The damager may be any entity, and its name is looked up as a player name. A hit from
        // anything without a bot arena under that name is cancelled.
        if (Server.getBotArena(e.getDamager().getName()) == null) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if (Server.getBotArena(event.getPlayer().getName()) == null) {
            event.setCancelled(true);
        } else if (event.getBlock().getType() == Material.SANDSTONE) {
            ItemStack[] contents = event.getPlayer().getInventory().getContents();
            for (ItemStack item : contents) {
                if (item != null && item.getType() == Material.SANDSTONE) {
                    if (item.getAmount() <= 60) {
                        item.setAmount(64);
                        break;
                    }
                }
            }
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        // Every damage event is set to zero, so hits still register but deal nothing; fall damage
        // is also cancelled outright.
        e.setDamage(0);
        if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onHunger(FoodLevelChangeEvent e) {
        // The cast treats the entity as a player. Hunger changes are cancelled, and health and
        // food are set back to 20.
        Player p = (Player) e.getEntity();
        e.setCancelled(true);
        p.setHealth(20);
        p.setFoodLevel(20);
    }

    @EventHandler
    public void onItemDrop(PlayerDropItemEvent e) {
        e.setCancelled(true);
    }

    // Runs at HIGHEST priority, after lower-priority handlers, and cancels every physics update,
    // so blocks stay as they were placed.
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockPhysicsEvent(BlockPhysicsEvent event) {
        event.setCancelled(true);
    }

    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {
        // toWeatherState is true when the change would start rain, so only rain is blocked and
        // clearing is allowed.
        e.setCancelled(e.toWeatherState());
    }

    // If the given id matches an arena in the list, that arena is reset and returned without
    // touching playerArenaMap. If the id matches nothing, a new arena is built with that same id.
    // If the id is null, the lowest unused id is taken. In the last two cases, the new arena is
    // added to the list and its id is recorded for the player.
    public static Arena addArena(Player sender, Integer arenaId, ArenaType type) {
        if (arenaId != null) {
            for (Arena arena : arenas) {
                if (arena.getId() == arenaId) {
                    arena.reset();
                    return arena;
                }
            }
        } else {
            arenaId = findFreeArenaId();
        }

        Arena newArena = null;
        if (type == ArenaType.BOT) {
            newArena = new BotObject(sender, arenaId);
        }

        arenas.add(newArena);
        playerArenaMap.put(sender.getUniqueId(), arenaId);
        return newArena;
    }

    public static void checkFree() {
        // Deferred by one tick on the main thread, so the scan runs after the current event has
        // been handled.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    if (Server.getArena(p.getUniqueId()) == null) {
                        addArena(p, null, ArenaType.BOT);
                    }
                }
            }
        }.runTaskLater(Server.plugin, 1L);
    }

    // Counts up from 0 to the first id that no arena uses, rescanning the list at each step. With
    // ids 0, 1 and 3 taken it returns 2; with an empty list it returns 0.
    private static int findFreeArenaId() {
        int i = 0;
        boolean numberIsBusy;
        while (true) {
            numberIsBusy = false;
            for (Arena arena : arenas) {
                if (arena.getId() == i) {
                    numberIsBusy = true;
                    break;
                }
            }

            if (numberIsBusy) {
                i++;
            } else {
                return i;
            }
        }
    }
}
