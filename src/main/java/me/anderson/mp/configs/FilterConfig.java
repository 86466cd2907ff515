package me.anderson.mp.configs;

/**
 * A single shared instance that holds filter.yml. setup must run before getConfig.
 */
public class FilterConfig extends YamlFile {

	private FilterConfig() {
		super("filter.yml");
	}

	static FilterConfig instance = new FilterConfig();

	public static FilterConfig getInstance() {
		return instance;
	}

}
