/*
 * Bukkit plugin entry point: keeps poll counters, question, prefix and a per-player map in public
 * static fields, and on enable records itself, loads the config, then registers the sign listener
 * and the umfrage command executor.
 */
package u.main;

import cfg.ConfigManager;

import commands.Umfrage;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import sign.SignEvent;

public class Main extends JavaPlugin {
    public static int YES_COUNTER = 0;
    public static int NO_COUNTER = 0;
    public static Main m;
    public static Main instance;

    public static String QUESTION;

    public static String Stats = "";
    public static String Prefix = "§3Umfrage §7» ";
    public static HashMap<String, Integer> votingPlayers = new HashMap<String, Integer>();

    @Override
    public void onEnable() {

        // Assigned first so both static references are set before config loading and registration
        // run.
        m = this;
        instance = this;

        /* Load Config */
        ConfigManager.register();
        ConfigManager.loadcfg();

        /* Register Events */
        Bukkit.getPluginManager().registerEvents(new SignEvent(this), this);
        /* Register Commands */
        getCommand("umfrage").setExecutor(new Umfrage());

    }
}
