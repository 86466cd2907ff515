// Stand-in for the Minecraft server (stubs/, see README): an AI goal, shared by every version.
package net.minecraft.server;

public abstract class Goal {

	public abstract boolean a();

	public void c() {
	}
}
