package me.anderson.mp.configs;

/**
 * A single shared instance that holds config.yml. setup must run before getConfig.
 */
public class Config extends YamlFile {

	private Config() {
		super("config.yml");
	}

	static Config instance = new Config();

	public static Config getInstance() {
		return instance;
	}

}
