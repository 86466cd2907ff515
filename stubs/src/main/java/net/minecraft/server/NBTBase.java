// Stand-in for the Minecraft server (stubs/, see README): one tag's value.
package net.minecraft.server;

public class NBTBase {

	public final Object value;

	public NBTBase(Object value) {
		this.value = value;
	}
}
