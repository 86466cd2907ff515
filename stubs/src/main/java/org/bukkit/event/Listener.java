// Stand-in for the Minecraft server (stubs/, see README): a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
