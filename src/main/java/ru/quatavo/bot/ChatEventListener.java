/*
 * Passes every chat message to the ConfigMenu given at construction; AsyncPlayerChatEvent can fire
 * off the main server thread, so handlePlayerChat may run there.
 */
package ru.quatavo.bot;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEventListener implements Listener {
    private final ConfigMenu configMenu;

    public ChatEventListener(ConfigMenu configMenu) {
        this.configMenu = configMenu;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent chatEvent) {
        configMenu.handlePlayerChat(chatEvent);
    }
}
