/*
 * Plays each bot mode tick by tick and checks hits through player velocity, hurt effects, the XP
 * bar and the action bar. Modes are chosen by clicking slots of the menu on hotbar slot 8, and
 * every test uses its own player and arena on one shared server. Bot positions are compared on x
 * and z only, with player positions set directly.
 */
package ru.quatavo.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quatavo.Host;

class BotModesTest {
    static Server server;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        server = Host.start();
        world = Bukkit.getWorld("world");
    }

    /**
     * Ticks after opening and after each click so menu changes are applied before the next one; it
     * ends on slot 0, the stick.
     */
    static void menuClick(CraftPlayer player, int... slots) {
        player.getInventory().setHeldItemSlot(8);
        player.rightClick();
        server.tick();
        for (int slot : slots) {
            player.click(slot, ClickType.LEFT);
            server.tick();
        }
        player.closeInventory();
        player.getInventory().setHeldItemSlot(0);
    }

    /**
     * Only x and z are compared, so bot height does not matter.
     */
    static void assertAt(double x, double z, Location at) {
        assertEquals(x, at.getX(), 1e-9);
        assertEquals(z, at.getZ(), 1e-9);
    }

    static void assertVelocity(double y, double z, CraftPlayer player) {
        assertEquals(y, player.getVelocity().getY(), 1e-6);
        assertEquals(z, player.getVelocity().getZ(), 1e-6);
    }

    @Test
    void reducerBotMirrorsThePlayerAndHitsInReachOnceTheCooldownAllows() {
        CraftPlayer cid = server.join("Cid");
        BotObject bot = ru.quatavo.Server.getBotArena("Cid");
        Entity npc = bot.getNpc().getEntity();
        double x = bot.getId() * 100 + 0.5;
        cid.getInventory().setHeldItemSlot(0);
        // Yaw 180 faces toward negative z, where the bot stands.
        cid.move(new Location(world, x, 62, 2.0, 180, 0));
        server.tick(10);
        // With the player at z 2.0 the bot ends at z -1.0, 3 blocks away.
        assertAt(x, -1.0, npc.getLocation());
        // The XP bar shows the hit cooldown: 0.8 after 10 ticks, and the hit comes on the 11th.
        assertEquals(0.8f, cid.getExp(), 1e-6);
        assertTrue(cid.effects.isEmpty());
        server.tick();
        // A hit pushes the player 0.5 up and 0.9 along z, and the action bar counts it as 1.
        assertVelocity(0.5, 0.9, cid);
        assertEquals(EntityEffect.HURT, cid.effects.get(0));
        assertTrue(cid.actionBar.contains("1"));
        cid.attack(npc);
        assertEquals(EntityEffect.HURT, npc.effects.get(0));
    }

    @Test
    void reducerHitsNeedTheStickAndReachAndLytiimyviHitsBackOnTheAttackCooldown() {
        CraftPlayer dot = server.join("Dot");
        BotObject bot = ru.quatavo.Server.getBotArena("Dot");
        Entity npc = bot.getNpc().getEntity();
        double x = bot.getId() * 100 + 0.5;
        // Slot 2 is not the stick, so 30 ticks at z 2.0 bring no hit.
        dot.getInventory().setHeldItemSlot(2);
        dot.move(new Location(world, x, 62, 2.0, 180, 0));
        server.tick(30);
        dot.getInventory().setHeldItemSlot(0);
        // With the stick but at z 2.5 the player is out of reach: no hit, XP bar at 0, and the
        // player's own hit does nothing.
        dot.move(new Location(world, x, 62, 2.5, 180, 0));
        server.tick(30);
        assertTrue(dot.effects.isEmpty());
        assertEquals(0f, dot.getExp());
        dot.attack(npc);
        assertTrue(npc.effects.isEmpty());

        // Menu slot 40 turns on the lytiimyvi flag, whose hit pushes 1.4 along z instead of 0.9.
        menuClick(dot, 40);
        assertTrue(bot.lytiimyvi);
        dot.move(new Location(world, x, 62, 2.0, 180, 0));
        server.tick(11);
        assertVelocity(0.5, 1.4, dot);
        server.tick(10);
        assertEquals(1, dot.effects.size());
        dot.setVelocity(new Vector());
        // Two quick hits cause only one hurt effect on the bot, and its answer adds the bot's
        // vertical power to 0.4.
        dot.attack(npc);
        dot.attack(npc);
        assertEquals(1, npc.effects.size());
        assertVelocity(0.4 + bot.botVerticalPower, 0.9, dot);
        assertTrue(dot.actionBar.contains("2"));
    }

    @Test
    void fastClutcherKeepsItsDistanceAlongThePlayersFacingAndWeakensTheFourthHit() {
        CraftPlayer eve = server.join("Eve");
        BotObject bot = ru.quatavo.Server.getBotArena("Eve");
        double x = bot.getId() * 100 + 0.5;
        // Slot 12 then 40 selects the fast clutcher with a weaker fourth hit.
        menuClick(eve, 12, 40);
        assertTrue(bot.weakFourthHit);
        eve.move(new Location(world, x, 62, 5.5, 180, 0));
        server.tick(11);
        assertVelocity(0.5, 0.9, eve);
        // At z 5.5 the bot stays at z 4.0, 1.5 blocks along the facing.
        assertAt(x, 4.0, bot.getNpc().getEntity().getLocation());
        server.tick(20);
        assertVelocity(0.5, 0.9, eve);
        server.tick(10);
        assertEquals(4, eve.effects.size());
        // After 41 ticks the fourth hit pushes only 0.4 along z instead of 0.9.
        assertVelocity(0.5, 0.4, eve);
        eve.move(new Location(world, x + 1, 62, 5.0, 90, 0));
        server.tick();
        // Facing yaw 90 at x+1, z 5.0, the bot sits at x-0.5: again 1.5 blocks along the facing.
        assertAt(x - 0.5, 5.0, bot.getNpc().getEntity().getLocation());
    }

    @Test
    void clutcherHitsItsSeriesPausesOnTheXpBarThenHitsAgainAndAirHitsByPacket() {
        CraftPlayer fay = server.join("Fay");
        BotObject bot = ru.quatavo.Server.getBotArena("Fay");
        fay.getInventory().setHeldItemSlot(8);
        fay.rightClick();
        server.tick();
        // Slot 14 picks the clutcher, 29 sets two hits per series and a right-click on 40 sets the
        // pause target to 90.
        fay.click(14, ClickType.LEFT);
        server.tick();
        fay.click(29, ClickType.LEFT);
        fay.click(40, ClickType.RIGHT);
        fay.closeInventory();
        fay.getInventory().setHeldItemSlot(0);
        assertEquals(2, bot.clutcherHitAmount);
        assertEquals(90, bot.classicClutcherRemainingTimeTarget);
        server.tick(30);
        assertEquals(2, fay.effects.size());
        assertVelocity(0.5, -0.9, fay);
        // The pause runs on the XP bar: half full 46 ticks after the series.
        server.tick(46);
        assertEquals(0.5f, fay.getExp());
        server.tick(44);
        assertEquals(2, fay.effects.size());
        // The third hit lands after 30+46+44+1 = 121 ticks, and the action bar restarts at 1.
        server.tick();
        assertEquals(3, fay.effects.size());
        assertTrue(fay.actionBar.contains("1"));

        // Slot 31 turns on air hits, sent by packet; from zero velocity they give 0.3775 up and
        // -0.9 along z.
        menuClick(fay, 31);
        assertTrue(bot.classicAirHit);
        fay.setVelocity(new Vector());
        server.tick(20);
        assertVelocity(0.3775, -0.9, fay);
    }

    @Test
    void fallingOffOrLeavingTheStripRestartsTheArenaAndReopensTheMenu() {
        CraftPlayer gus = server.join("Gus");
        BotObject bot = ru.quatavo.Server.getBotArena("Gus");
        double x = bot.getId() * 100 + 0.5;
        Location spawn = new Location(world, x, 62, 13.5, 180, 0);
        gus.getInventory().setHeldItemSlot(1);
        gus.place(world.getBlockAt((int) x, 61, 5), 1);
        gus.getInventory().setHeldItemSlot(8);
        gus.rightClick();
        server.tick();
        // Dropping to y 58 restarts the arena: spawn teleport, blocks cleared, bot back at z
        // -13.5.
        gus.move(new Location(world, x, 58, 5.5));
        server.tick();
        assertEquals(spawn, gus.getLocation());
        assertEquals(Material.AIR, world.getBlockAt((int) x, 62, 5).getType());
        assertTrue(bot.placedBlocks.isEmpty());
        assertAt(x, -13.5, bot.getNpc().getEntity().getLocation());
        server.tick();
        // The menu reopens one tick after the restart.
        assertEquals("menu", gus.getOpenInventory().getTitle());

        gus.closeInventory();
        for (double[] to : new double[][]{{50, 62}, {0.5, 58.5}, {50.5, 62}, {-50.5, 62}}) {
            gus.move(new Location(world, x - 0.5 + to[0], to[1], 5.5));
            server.tick();
            // Of these moves only x offsets of 50.5 and -50.5 restart; an offset of 50 and a
            // height of 58.5 do not.
            assertEquals(to[0] > 50 || to[0] < -50, gus.getLocation().equals(spawn));
        }
    }

    @Test
    void placedBlocksAreRecordedBreakableAndCleanedAndThePlacePacketPlacesSandstone() {
        CraftPlayer hal = server.join("Hal");
        BotObject bot = ru.quatavo.Server.getBotArena("Hal");
        int x = bot.getId() * 100;
        hal.getInventory().setHeldItemSlot(1);
        hal.place(world.getBlockAt(x, 61, 5), 1);
        server.tick();
        assertEquals(Material.SANDSTONE, world.getBlockAt(x, 62, 5).getType());
        assertTrue(bot.placedBlocks.contains(new Location(world, x, 62, 5)));
        hal.breakBlock(world.getBlockAt(x, 62, 5));
        // Only blocks the player placed can be broken; the arena floor at z 6 stays stone.
        hal.breakBlock(world.getBlockAt(x, 61, 6));
        assertEquals(Material.AIR, world.getBlockAt(x, 62, 5).getType());
        assertEquals(Material.STONE, world.getBlockAt(x, 61, 6).getType());

        PacketContainer packet = new PacketContainer(PacketType.Play.Client.BLOCK_PLACE);
        packet.getBlockPositionModifier().write(0, new BlockPosition(x, 61, 7));
        packet.getIntegers().write(0, 1);
        // The placement is recorded at once, while the sandstone appears only after a tick.
        ProtocolLibrary.getProtocolManager().receiveClientPacket(hal, packet);
        assertTrue(bot.placedBlocks.contains(new Location(world, x, 62, 7)));
        server.tick();
        assertEquals(Material.SANDSTONE, world.getBlockAt(x, 62, 7).getType());
        hal.getInventory().setHeldItemSlot(2);
        packet.getBlockPositionModifier().write(0, new BlockPosition(x, 61, 8));
        // Holding slot 2, the same packet places nothing.
        ProtocolLibrary.getProtocolManager().receiveClientPacket(hal, packet);
        server.tick();
        assertEquals(Material.AIR, world.getBlockAt(x, 62, 8).getType());

        // Menu slot 10 restarts the arena and removes the packet-placed block.
        menuClick(hal, 10);
        assertEquals(Material.AIR, world.getBlockAt(x, 62, 7).getType());
        assertTrue(bot.placedBlocks.isEmpty());
    }
}
