// Stand-in for the Minecraft server (stubs/, see README): a byte tag.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.NBTBase;

public class NBTTagByte extends NBTBase {

	public NBTTagByte(byte value) {
		super(value);
	}
}
