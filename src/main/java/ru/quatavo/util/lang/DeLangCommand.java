/*
 * Stores "de" as a player sender's language via the plugin's Server, with a German request to log
 * in again; other senders change nothing.
 */
package ru.quatavo.util.lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.quatavo.Server;

public class DeLangCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            Server.setPlayerLanguage(player, "de");
            player.sendMessage("Sprache geändert, bitte neu einloggen..");
        }
        // True for every sender, so Bukkit never prints usage text.
        return true;
    }
}
