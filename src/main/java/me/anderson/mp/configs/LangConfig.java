/*
 * Keeps lang.yml in step with the LangManager entries and serves it as the active message config.
 * setup must run first, since it sets the file and plugin. It copies the bundled file when none
 * exists. Otherwise it rebuilds the file through saveConfig: saved texts are kept, new keys get
 * their defaults, and keys no longer listed are dropped.
 */
package me.anderson.mp.configs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import lombok.SneakyThrows;
import me.anderson.mp.LangManager;
import me.anderson.mp.pets.PetType;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.EnumUtils;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class LangConfig {
	
	private LangConfig() { }
	
	/**
	 * Created eagerly, so every caller shares this one instance and its fields.
	 */
	static LangConfig instance = new LangConfig();
	
	public static LangConfig getInstance() {
		return instance;
	}
	
	Plugin p;
	FileConfiguration config;
	File cfile;
	
	public void setup(Plugin p) {
		
		cfile = new File(p.getDataFolder(), "lang.yml");
		// This holds the plugin's main config only until one of the branches below replaces it
		// with lang.yml.
		config = p.getConfig();
		this.p = p;
		
		if (!p.getDataFolder().exists()) {
			p.getDataFolder().mkdir();
		}
		
		if (!cfile.exists()) {
			
			p.saveResource("lang.yml", false);
			reloadConfig();
			
		} else {
			
			// saveConfig throws its IOExceptions unchecked; only those are handled here, by loading
			// lang.yml as it stands
			try {
				saveConfig(p);
			} catch (Exception e) {
				// Any other runtime exception reaches the caller unchanged.
				if (!(e instanceof IOException)) {
					throw e;
				}
				e.printStackTrace();
				reloadConfig();
			}
			
		}
		
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	@SneakyThrows
	public void saveConfig(Plugin p) {
		
		File oldFile = new File(p.getDataFolder(), "lang.yml");
		File newFile = new File(p.getDataFolder(), "temp.yml");
		
		if (!newFile.exists()) {
			
			newFile.createNewFile();
			
		}
		
		FileUtils.copyInputStreamToFile(p.getResource("lang.yml"), newFile);
		YamlConfiguration oldConfig = YamlConfiguration.loadConfiguration(oldFile);
		
		// Opening without append starts temp.yml over from empty.
		BufferedWriter writer = new BufferedWriter(new FileWriter(newFile));
		
		writer.write("# Mini Pets Lanuage File #");
		writer.newLine();
		
		for (LangManager lang : LangManager.values()) {
			
			// The first pass writes only the entries whose names are not PetType constants. Pet
			// names go into the second section.
			if (!EnumUtils.isValidEnum(PetType.class, lang.name())) {
				
				if (oldConfig.contains(lang.getPath())) {
					
					// Backslashes are escaped before quotes, so the backslash added for a quote is
					// not doubled. For example, He said "hi" is written as He said \"hi\" inside
					// the quoted value. The defaults on the other branch are written unescaped.
					writer.write("\n" + lang.getPath() + ": \"" + oldConfig.getString(lang.getPath()).replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
					
				} else {
					
					writer.write("\n" + lang.getPath() + ": \"" + lang.getDefault() + "\"");
					
				}
				
			}
			
		}
		
		writer.close();
		
		// Append mode puts the pet section after the first pass.
		BufferedWriter writer2 = new BufferedWriter(new FileWriter(newFile, true));
		
		writer2.newLine();
		writer2.write("\n# Pets #");
		writer2.newLine();
		
		for (LangManager lang : LangManager.values()) {
			
			if (EnumUtils.isValidEnum(PetType.class, lang.name())) {
				
				if (oldConfig.contains(lang.getPath())) {
					
					writer2.write("\n" + lang.getPath() + ": \"" + oldConfig.getString(lang.getPath()).replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
					
				} else {
					
					writer2.write("\n" + lang.getPath() + ": \"" + lang.getDefault() + "\"");
					
				}
				
			}
			
		}
		
		writer2.newLine();
		writer2.close();
		// lang.yml is replaced only after both writers are closed, and the result is then loaded
		// as the active config.
		Files.move(newFile.toPath(), oldFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		config = YamlConfiguration.loadConfiguration(new File(p.getDataFolder(), "lang.yml"));
		
	}
	
	public void reloadConfig() {
		// setup must have run first to set cfile.
		config = YamlConfiguration.loadConfiguration(cfile);
	}

	public PluginDescriptionFile getDesc() {
		// p is set by setup, so this needs setup to have run.
		return p.getDescription();
	}

}
