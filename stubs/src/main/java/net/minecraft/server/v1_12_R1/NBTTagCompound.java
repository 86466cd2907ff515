// Stand-in for the Minecraft server (stubs/, see README): a tag compound.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.NBTCompound;

public class NBTTagCompound extends NBTCompound {
}
