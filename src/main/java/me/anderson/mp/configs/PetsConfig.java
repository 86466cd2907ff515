package me.anderson.mp.configs;

import java.io.IOException;

/**
 * A single shared instance that holds pets.yml. setup must run before getConfig.
 */
public class PetsConfig extends YamlFile {

	private PetsConfig() {
		super("pets.yml");
	}

	static PetsConfig instance = new PetsConfig();

	public static PetsConfig getInstance() {
		return instance;
	}

	/**
	 * Writes the names set since the last load back to pets.yml.
	 */
	public void saveConfig() {
		try {
			config.save(cfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
