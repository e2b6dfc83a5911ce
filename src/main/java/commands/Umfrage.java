/*
 * Handles /umfrage for holders of umfrage.admin. With no arguments it prints usage, "stand" shows
 * the question and both tallies, and "frage" followed by words starts a new poll. A new poll
 * stores the joined words as the question, zeroes both tallies and clears the voter list through
 * ConfigManager.
 */
package commands;

import cfg.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import u.main.Main;

public class Umfrage implements CommandExecutor {

	String Frage;

	
	/**
	 * The builder is a field shared by every call, so it is emptied before each use to keep the
	 * text of the previous question out.
	 */
	StringBuilder builder = new StringBuilder();
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
         
		if(cs.hasPermission("umfrage.admin")) {
		
		if(cmd.getName().equalsIgnoreCase("umfrage")) {
		
		if(args.length == 0) {
			cs.sendMessage(Main.Prefix + "§e/umfrage §7frage §cFrage");
			cs.sendMessage(Main.Prefix + "§e/umfrage §7stand");
		
		}
		
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("stand")) {
				
				cs.sendMessage(Main.Prefix + "§7Frage: §e" + ConfigManager.getQuestion());
				cs.sendMessage(Main.Prefix + "§7Stimmen für Ja: §2" + ConfigManager.getYes());
				cs.sendMessage(Main.Prefix + "§7Stimmen für Nein: §c" + ConfigManager.getNo());
				return true;
				
			}else {
				cs.sendMessage(Main.Prefix + "§e/umfrage §7frage §cFrage");
				cs.sendMessage(Main.Prefix + "§e/umfrage §7stand");
			}
			
			
			
		}
		if(args.length >= 2) {
			if(args[0].equalsIgnoreCase("frage")) {
				
				
				builder.delete(0, builder.length());
				
				// join the remaining arguments with spaces, no space after the last one
				for(int i = 1; i <args.length; i++) {
					
					// For args frage, Mehr, Spawns? the loop builds "Mehr Spawns?".
					if(i == args.length - 1) {
						builder.append(args[i]);
						
					}else {
						builder.append(args[i] + " ");
					}
					
				}
				
				// register seeds the keys on first use; the following four calls each write and
				// save one part of the reset.
				ConfigManager.register();
				ConfigManager.setQuestion(builder.toString());
				ConfigManager.setYes(0);
				ConfigManager.setNo(0);
				ConfigManager.resetPlayers();
				cs.sendMessage(Main.Prefix + "§7Frage §e" +  builder.toString()  +  " §7erfolgreich eingetragen.");
				return true;
				
			}else {
				// Two or more arguments with a first word other than frage end silently, without
				// the usage text.
				return true;
			}
			
		}
	}

	}else {
		cs.sendMessage(Main.Prefix + " §4Du hast keine Rechte dazu...");
	}
		// Returning false makes Bukkit show the command's usage text. This is reached without the
		// permission and with no argument or one other than stand.
		return false;
	}

}
