// Stand-in for the Minecraft server (stubs/, see README): players, worlds, plug-ins, commands and ticks.
// Each version's org.bukkit.craftbukkit.<version>.CraftServer extends it, so its package names the version.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import net.minecraft.server.NMSEntity;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public PrintStream out = System.out;
	public File root = new File(".");
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	protected Server(World world) {
		worlds.add(world);
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public List<World> getWorlds() {
		// Returns the live list, so callers can add or remove worlds through it, while CraftServer
		// hands back a copy.
		return worlds;
	}

	public Collection<Player> getOnlinePlayers() {
		// A fresh copy here that never follows later joins or quits, while CraftServer gives an
		// unmodifiable view of its player list.
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name) {
		// Only an exact name, in any case, is found here, while Bukkit's getPlayer(String) also
		// accepts a unique name prefix.
		return players.get(name.toLowerCase());
	}

	public Player getPlayer(UUID id) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Reads plugin.yml from the jar or folder, makes the main class and enables it. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getConstructor().newInstance();
		plugin.init(description, new File(root, "plugins/" + description.getName()), loader);
		for (String name : description.getCommands()) {
			commands.put(name, new PluginCommand(name, plugin));
		}
		plugins.add(plugin);
		getLogger().info("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
	}

	/** The player joins at (0, 64, 0) in the first world. */
	public Player join(String name) {
		NMSEntity handle = worlds.get(0).handle.create(EntityType.PLAYER);
		handle.setPosition(0, 64, 0);
		Player player = new Player(handle, name);
		worlds.get(0).handle.addEntity(handle, null);
		players.put(name.toLowerCase(), player);
		out.println(name + " joined the game");
		return player;
	}

	/** The player is offline before its entity gets off what it rides and leaves the world. */
	public void quit(Player player) {
		players.remove(player.getName().toLowerCase());
		player.handle.stopRiding();
		player.handle.world.remove(player.handle);
		out.println(player.getName() + " left the game");
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void tick() {
		scheduler.tick();
		for (World world : worlds) {
			world.handle.tick();
		}
	}

	public void shutdown() {
		for (JavaPlugin plugin : plugins) {
			getLogger().info("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
		plugins.clear();
	}
}
