// Stand-in for the Minecraft server (stubs/, see README): a tag compound.
package net.minecraft.server.v1_13_R2;

import net.minecraft.server.NBTCompound;

public class NBTTagCompound extends NBTCompound {
}
