// Stand-in for the Bukkit API: the server calls that the plug-in makes.
package org.bukkit;

import org.bukkit.command.CommandSender;

public interface Server{
	CommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);
}
