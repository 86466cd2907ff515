package me.anderson.mp.configs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A yml file in the data folder, copied from the bundled one on first start and read again on
 * every setup.
 */
public abstract class YamlFile {

	private final String name;
	FileConfiguration config;
	File cfile;

	YamlFile(String name) {
		this.name = name;
	}

	public void setup(Plugin p) {
		cfile = new File(p.getDataFolder(), name);
		if (!cfile.exists()) {
			p.saveResource(name, false);
		}
		reloadConfig();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(cfile);
	}

}
