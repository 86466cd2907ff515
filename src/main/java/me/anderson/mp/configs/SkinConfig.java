package me.anderson.mp.configs;

/**
 * A single shared instance that holds skins.yml. setup must run before getConfig.
 */
public class SkinConfig extends YamlFile {

	private SkinConfig() {
		super("skins.yml");
	}

	static SkinConfig instance = new SkinConfig();

	public static SkinConfig getInstance() {
		return instance;
	}

}
