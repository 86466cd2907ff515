// Stand-in for the Minecraft server (stubs/, see README): a namespaced key.
package net.minecraft.server.v1_12_R1;

public class MinecraftKey {

	private final String key;

	public MinecraftKey(String key) {
		this.key = "minecraft:" + key.toLowerCase();
	}

	@Override
	public String toString() {
		return key;
	}
}
