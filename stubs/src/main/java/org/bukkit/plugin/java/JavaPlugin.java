// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	/** Called by the server before onEnable: the plugin's folder and its commands from plugin.yml. */
	public final void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	/** Reads config.yml back into a fresh config: values set but not saved are dropped. */
	public void reloadConfig() {
		config = FileConfiguration.load(new File(dataFolder, "config.yml"));
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
