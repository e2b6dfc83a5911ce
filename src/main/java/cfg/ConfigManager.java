/*
 * Keeps one yes/no poll in the plugin's config: the question under Frage.Frage, the two tallies
 * under Auswertung.Ja and Auswertung.Nein, and the names of players who have voted under
 * Voting.Liste. Each setter writes one key and then calls loadcfg, which saves the config to disk
 * and reloads it, so every change is persisted straight away. The vote methods check the
 * umfrage.vote permission, turn away names already in the list, add to the tally, record the voter
 * and tell online holders of umfrage.admin. The getters read the values back for the command and
 * the sign menu.
 */
package cfg;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import u.main.Main;

public class ConfigManager implements Listener {

	public static void register() {

		Main.m.getConfig().addDefault("Voting.Liste", new ArrayList<>());

		// The keys are seeded only when Auswertung is missing, so calling this on a config that
		// already holds a poll leaves its values as they are.
		if (!Main.m.getConfig().contains("Auswertung")) {
			Main.m.getConfig().set("Auswertung.Ja", 0);
			Main.m.getConfig().set("Auswertung.Nein", 0);
			Main.m.getConfig().set("Frage.Frage", "");
			loadcfg();
		}

		

	}

	public static void loadcfg() {

		Main.m.getConfig().options().copyDefaults();

		Main.m.getConfig().addDefault("Voting.Liste", new ArrayList<>());
		

		// The save comes before the reload because reloadConfig re-reads the file; values set in
		// memory but not saved would be lost.
		Main.m.saveConfig();
		Main.m.reloadConfig();
	}

	public static void setYes(int anzahl) {
		Main.m.getConfig().set("Auswertung.Ja", anzahl);
		loadcfg();
	}

	public static void setNo(int anzahl) {
		Main.m.getConfig().set("Auswertung.Nein", anzahl);
		loadcfg();
	}

	public static void setQuestion(String Frage) {
		Main.m.getConfig().set("Frage.Frage", Frage);
		loadcfg();
	}

	public static void addYes(int anzahl, Player p) {

		if (p.hasPermission("umfrage.vote")) {
			List<String> list = Main.m.getConfig().getStringList("Voting.Liste");
			// Voters are matched by exact player name, so each name can add to either tally at
			// most once until resetPlayers clears the list.
			if (list.contains(p.getName())) {
				p.sendMessage(Main.Prefix + "§cDu hast bereits abgestimmt!");
				return;
			} else {
				// The stored count is read and increased by anzahl, so with Ja at 3 and anzahl 1
				// the key becomes 4.
				Main.m.getConfig().set("Auswertung.Ja", Main.m.getConfig().getInt("Auswertung.Ja") + anzahl);
				addPlayer(p);
				loadcfg();
				p.sendMessage(Main.Prefix + "§7Du hast für §2Ja §7abgestimmt!");

				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("umfrage.admin")) {
						all.sendMessage(Main.Prefix + "§7Der Spieler §e" + p.getName() + " §7hat auf die Frage §e"
								+ Main.m.getConfig().getString("Frage.Frage") + " §7mit einem §2Ja §7abgestimmt.");
					
					}
				}
			}

		} else {
			p.sendMessage(Main.Prefix + " §4Du darfst an keinen Umfragen teilnehmen!");
		}

	}

	public static void addNo(int anzahl, Player p) {
		if (p.hasPermission("umfrage.vote")) {

			List<String> list = Main.m.getConfig().getStringList("Voting.Liste");
			if (list.contains(p.getName())) {
				p.sendMessage(Main.Prefix + "§cDu hast bereits abgestimmt!");
				return;
			} else {
				Main.m.getConfig().set("Auswertung.Nein", Main.m.getConfig().getInt("Auswertung.Nein") + anzahl);
				addPlayer(p);
				loadcfg();
				p.sendMessage(Main.Prefix + "§7Du hast für §cNein §7abgestimmt!");
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("umfrage.admin")) {
						all.sendMessage(Main.Prefix + "§7Der Spieler §e" + p.getName() + " §7hat auf die Frage §e"
								+ Main.m.getConfig().getString("Frage.Frage") + " §7mit einem §cNein §7abgestimmt.");
					
					}
				}
			}
		} else {
			p.sendMessage(Main.Prefix + " §4Du darfst an keinen Umfragen teilnehmen!");
		}

	}

	public static Integer getYes() {
		// getInt yields 0 when the key is absent.
		return Main.m.getConfig().getInt("Auswertung.Ja");

	}

	public static Integer getNo() {
		return Main.m.getConfig().getInt("Auswertung.Nein");

	}

	public static String getQuestion() {
		// Expects Frage.Frage to exist, as register seeds it with an empty string.
		return Main.m.getConfig().get("Frage.Frage").toString();

	}

	public static void addPlayer(Player p) {

		List<String> list = Main.m.getConfig().getStringList("Voting.Liste");
		list.add(p.getName());

		Main.m.getConfig().set("Voting.Liste", list);

		loadcfg();

	}

	public static void resetPlayers() {

		List<String> list = Main.m.getConfig().getStringList("Voting.Liste");
		// Removing the list from itself empties it, so an empty list is written back.
		list.removeAll(list);

		Main.m.getConfig().set("Voting.Liste", list);

		loadcfg();

	}

}
