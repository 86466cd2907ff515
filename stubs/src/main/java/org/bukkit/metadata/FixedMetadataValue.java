// Stand-in for the Minecraft server (stubs/, see README): a value a plug-in attaches to an entity.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {

	private final Object value;

	public FixedMetadataValue(Plugin owner, Object value) {
		this.value = value;
	}

	public String asString() {
		return String.valueOf(value);
	}
}
