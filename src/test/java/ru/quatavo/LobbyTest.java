package ru.quatavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lobby rules of ServerEvents. Alice owns arena 0; Bob spectates her and so has no arena. */
class LobbyTest {
    static CraftPlayer alice;
    static CraftPlayer bob;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        org.bukkit.Server server = Host.start();
        world = Bukkit.getWorld("world");
        alice = server.join("Alice");
        bob = server.join("Bob");
        // Hotbar slot 7 opens the online-players menu; with only Alice listed, the click on slot 0
        // makes Bob spectate her.
        bob.getInventory().setHeldItemSlot(7);
        bob.rightClick();
        bob.click(0, ClickType.LEFT);
        // Slot 1 holds the sandstone that later place calls draw from.
        alice.getInventory().setHeldItemSlot(1);
    }

    /**
     * Runs all listeners synchronously, then reads the flag; the cast fails for an event that is
     * not Cancellable.
     */
    private static boolean cancelled(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    @Test
    void onlyArenaOwnersBreakPlaceAndAttack() {
        assertNull(Server.getArena(bob.getUniqueId()));
        // Face 1 puts the new block on top of the floor block, at y 62, inside arena 0 whose x is
        // 0.
        Block floor = world.getBlockAt(0, 61, 5);
        Block above = world.getBlockAt(0, 62, 5);
        bob.getInventory().setItemInHand(new ItemStack(Material.SANDSTONE, 10));
        bob.place(floor, 1);
        assertEquals(Material.AIR, above.getType());
        alice.place(floor, 1);
        assertEquals(Material.SANDSTONE, above.getType());
        bob.breakBlock(above);
        assertEquals(Material.SANDSTONE, above.getType());
        alice.breakBlock(above);
        assertEquals(Material.AIR, above.getType());

        Entity bot = Server.getBotArena("Alice").getNpc().getEntity();
        assertTrue(cancelled(new EntityDamageByEntityEvent(bob, bot, DamageCause.ENTITY_ATTACK, 1)));
        // The bot hit counts only in creative; survival is set back so the other tests see Alice
        // as before.
        alice.setGameMode(GameMode.CREATIVE);
        assertFalse(cancelled(new EntityDamageByEntityEvent(alice, bot, DamageCause.ENTITY_ATTACK, 1)));
        alice.setGameMode(GameMode.SURVIVAL);

        List<String> log = new ArrayList<>();
        // The filter returns true from add, so records are still logged while each message is
        // kept; an exception in a listener would show up here.
        Bukkit.getLogger().setFilter(record -> log.add(record.getMessage()));
        // A non-player damager checks that the listener copes with entities that own no arena.
        Entity zombie = new Entity("Zombie", UUID.randomUUID(), alice.getLocation());
        assertTrue(cancelled(new EntityDamageByEntityEvent(zombie, alice, DamageCause.ENTITY_ATTACK, 1)));
        Bukkit.getLogger().setFilter(null);
        assertEquals(new ArrayList<>(), log);
    }

    @Test
    void placedSandstoneIsRefilledTo64At60OrFewer() {
        // 61 is above the limit, so the first placement only drops it to 60; the second starts
        // from 60 and is refilled to 64.
        alice.getInventory().setItem(1, new ItemStack(Material.SANDSTONE, 61));
        alice.place(world.getBlockAt(0, 61, -2), 1);
        assertEquals(60, alice.getInventory().getItem(1).getAmount());
        alice.place(world.getBlockAt(0, 61, -3), 1);
        assertEquals(64, alice.getInventory().getItem(1).getAmount());
    }

    @Test
    void damageHungerDropsPhysicsAndRainAreHeldBack() {
        EntityDamageEvent fall = new EntityDamageEvent(alice, DamageCause.FALL, 6);
        EntityDamageEvent hit = new EntityDamageEvent(alice, DamageCause.ENTITY_ATTACK, 6);
        assertTrue(cancelled(fall));
        assertFalse(cancelled(hit));
        // Fall damage is cancelled while attack damage goes through, yet both end at 0 damage.
        assertEquals(0, fall.getDamage() + hit.getDamage());

        alice.setHealth(5);
        alice.setFoodLevel(3);
        // Besides cancelling the hunger change, the listener resets health 5 and food 3 to the
        // full 20.
        assertTrue(cancelled(new FoodLevelChangeEvent(alice, 2)));
        assertEquals(20, alice.getHealth());
        assertEquals(20, alice.getFoodLevel());

        alice.getInventory().setHeldItemSlot(0);
        // The stick in slot 0 cannot be dropped and stays in hand.
        alice.drop();
        assertEquals(Material.STICK, alice.getItemInHand().getType());
        alice.getInventory().setHeldItemSlot(1);

        assertTrue(cancelled(new BlockPhysicsEvent(world.getBlockAt(0, 61, 0))));
        // Only the change to rain is cancelled; turning it off passes.
        assertTrue(cancelled(new WeatherChangeEvent(world, true)));
        assertFalse(cancelled(new WeatherChangeEvent(world, false)));
    }
}
