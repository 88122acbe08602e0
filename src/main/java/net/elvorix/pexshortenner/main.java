/*
 * Turns short commands into longer "pex" console commands. onEnable and onDisable only print a
 * colored status line to the console. Every command goes through onCommand, which matches the
 * command name case-insensitively, checks the one permission node and the argument count, builds
 * the pex command by joining the raw arguments, runs it as the console and replies to the sender.
 * No state is kept between calls.
 */
package net.elvorix.pexshortenner;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	@Override
    public void onEnable(){
	getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Activando PexShortenner por SampleAuthor"); 
    }
	@Override
    public void onDisable(){
		getServer().getConsoleSender().sendMessage(ChatColor.RED + "Desactivando PexShortenner por SampleAuthor");
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (cmd.getName().equalsIgnoreCase("setrank")) {
	    	// All eight commands are gated by this one permission node; there is no per-command
	    	// node.
	    	if (sender.hasPermission("pexshortenner.*")) {
	    		            	// Only the first two arguments are read and any extras are
	    		            	// ignored. With one argument this returns false, so the sender
	    		            	// sees the usage text instead of a half-built pex command.
	    		            	if (args.length < 2) {
	    		            		return false;
	    		            	}
	    		            	String user = args[0];
	    		            	String group = args[1];
	    		            	// Example: "/setrank Steve vip" dispatches "pex user Steve group
	    		            	// set vip". The command runs as the console sender, so it executes
	    		            	// with console authority and the caller needs only this plugin's
	    		            	// node.
	    		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex user " + user + " group set " + group);
	    		            	// The boolean from dispatchCommand is not read, so this
	    		            	// confirmation is sent whatever the pex command did.
	    		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "User group set!");
	    		            	return true;
	    		        } 
	    	else {
	    		sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
	    		// A denied sender gets true, so only the yellow notice appears and not the usage
	    		// text.
	    		return true;
	       }
	        
	    	}   
	    if (cmd.getName().equalsIgnoreCase("delrank")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
    		            	if (args.length < 2) {
    		            		return false;
    		            	}
    		            	String user = args[0];
    		            	String group = args[1];
    		            	// Example: "/delrank Steve vip" becomes "pex user Steve group remove
    		            	// vip".
    		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex user " + user + " group remove " + group);
    		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "User group unset!"); 
    		            	return true;
	    	}
    		       else {
    		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
    		    	   return true;
	    	}
	    }
	    if (cmd.getName().equalsIgnoreCase("addgroup")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
    		            	// The group commands need just one argument, the group name.
    		            	if (args.length < 1) {
    		            		return false;
    		            	}
    		            	String group = args[0];
    		            	// Example: "/addgroup vip" dispatches "pex group vip create ".
    		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex group " + group + " create ");
    		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Group added!"); 
    		            	return true;
	    	}
    		       else {
    		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
    		    	   return true;
	    	}
	    }
	    if (cmd.getName().equalsIgnoreCase("delgroup")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
    		            	if (args.length < 1) {
    		            		return false;
    		            	}
    		            	String group = args[0];
    		            	// Example: "/delgroup vip" dispatches "pex group vip delete ".
    		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex group " + group + " delete ");
    		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Group removed!"); 
    		            	return true;
	    	}
    		       else {
    		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
    		    	   return true;
	    	}
	    }
	    if (cmd.getName().equalsIgnoreCase("addpermissions")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
		            	if (args.length < 2) {
		            		return false;
		            	}
		            	String user = args[0];
		            	String permission = args[1];
		            	// Example: "/addpermissions Steve some.node" becomes "pex user Steve add
		            	// some.node". Only args[1] is used, so a second node in the same call is
		            	// dropped.
		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex user " + user + " add " + permission);
		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Permissions added for player!"); 
		            	return true;
		            	
	    	}
		       else {
		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
		    	   return true;
	    	}
	    	}
	    if (cmd.getName().equalsIgnoreCase("delpermissions")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
		            	if (args.length < 2) {
		            		return false;
		            	}
		            	String user = args[0];
		            	String permission = args[1];
		            	// Example: "/delpermissions Steve some.node" becomes "pex user Steve
		            	// remove some.node".
		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex user " + user + " remove " + permission);
		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Permissions removed for player!"); 	            	
		            	return true;
	    	}
		       else {
		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
		    	   return true;
	    	}
	    	}
	    if (cmd.getName().equalsIgnoreCase("setprefixgroup")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
		            	if (args.length < 2) {
		            		return false;
		            	}
		            	String group = args[0];
		            	String prefix = args[1];
		            	// The prefix is the single argument args[1], so any words after the first
		            	// space of a typed prefix are dropped.
		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex group " + group + " prefix " + prefix);
		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Prefix added for group!"); 			            	
		            	return true;
	    	}
		       else {
		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
		    	   return true;
	    	}
	    } 
	    if (cmd.getName().equalsIgnoreCase("setprefixuser")) {
	    	if (sender.hasPermission("pexshortenner.*")) {
		            	if (args.length < 2) {
		            		return false;
		            	}
		            	String user = args[0];
		            	String prefix = args[1];
		            	// Example: "/setprefixuser Steve [VIP]" dispatches "pex user Steve prefix
		            	// [VIP]".
		            	getServer().dispatchCommand(getServer().getConsoleSender(), "pex user " + user + " prefix " + prefix);
		            	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Prefix added for player!");	            	
		            	return true;
	    	}
		       else {
		    	   sender.sendMessage(ChatColor.YELLOW + "You don't have permissions to execute this command.");
		    	   return true;
	    	}
	    }
	    // Reached only when the command name matches none of the eight branches, which makes
	    // Bukkit show the usage text.
	    return false;
	    }
	
}
