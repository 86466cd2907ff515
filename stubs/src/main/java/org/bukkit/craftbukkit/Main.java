// Stand-in for the Minecraft server (stubs/, see README): the console. Starts the server as a version,
// loads the plug-ins, lets Steve join, and runs each line typed as the current player.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.NMSEntity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Unlike CraftBukkit's Main, which parses launch options and runs a real server, this builds the
 * stub CraftServer of the named version by reflection, loads plug-in jars, joins one player and
 * runs console lines as commands, raised events or direct changes to the stub entities.
 */
public class Main implements Listener {

	public final Server server;
	public Player player;
	private boolean spawnBlock;

	/** With no plug-in files given, every jar in root/plugins is loaded. */
	public Main(String version, File root, PrintStream out, File... plugins) throws Exception {
		server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getConstructor().newInstance();
		server.out = out;
		server.root = root;
		server.getPluginManager().registerEvents(this, null);
		out.println("Starting the stand-in server as " + version);
		File[] files = plugins.length > 0 ? plugins : new File(root, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File file : files == null ? new File[0] : files) {
			server.load(file);
		}
		player = server.join("Steve");
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		// The first argument is read as a version package such as v1_12_R1, not as a launch option
		// as in CraftBukkit.
		Main main = new Main(args.length > 0 ? args[0] : "v1_12_R1", new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!main.line(line)) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("Could not run '" + line + "': " + e);
			}
		}
	}

	/** The world cancels creature spawns first, as a protection plug-in would, while spawnblock is on. */
	@EventHandler(priority = EventPriority.LOWEST)
	public void on(CreatureSpawnEvent event) {
		if (spawnBlock) {
			event.setCancelled(true);
		}
	}

	/** Runs one line; false once the server has stopped. */
	public boolean line(String line) {
		String[] w = line.trim().split(" +");
		String rest = line.trim().substring(w[0].length()).trim();
		if (w[0].startsWith("/")) {
			player.performCommand(line.trim().substring(1));
			return true;
		}
		switch (w[0]) {
		case "join":
			player = server.join(w[1]);
			break;
		case "as":
			player = server.getPlayer(w[1]) == null ? player : server.getPlayer(w[1]);
			server.out.println("Acting as " + player.getName());
			break;
		case "op":
			player.op = true;
			break;
		case "perm":
			player.permissions.add(w[1]);
			break;
		case "unperm":
			player.permissions.remove(w[1]);
			break;
		case "chat":
			// As on a server, chat is raised on a thread of its own; the console waits for it.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
			CompletableFuture.runAsync(() -> call(chat)).join();
			if (!chat.isCancelled()) {
				server.getOnlinePlayers().forEach(p -> p.sendMessage("<" + player.getName() + "> " + rest));
			}
			break;
		case "use":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			click(Integer.parseInt(w[1]));
			break;
		case "interact":
			interact(pet(w.length > 1 ? w[1] : player.getName()));
			break;
		case "walk":
			walk(location(w));
			break;
		case "tp":
			teleport(location(w), w.length > 4 ? TeleportCause.valueOf(w[4].toUpperCase()) : TeleportCause.COMMAND);
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(player, pet(w.length > 1 ? w[1] : player.getName()), DamageCause.ENTITY_ATTACK, 1));
			break;
		case "pethit":
			damage(new EntityDamageByEntityEvent(pet(player.getName()), player, DamageCause.ENTITY_ATTACK, 1));
			break;
		case "fall":
			damage(new EntityDamageEvent(player, DamageCause.FALL, 3));
			break;
		case "burn":
			server.out.println(call(new EntityCombustEvent(pet(player.getName()), 8)).isCancelled() ? "The fire went out" : "The pet is burning");
			break;
		case "target":
			Entity zombie = player.handle.world.create(EntityType.ZOMBIE).getBukkitEntity();
			server.out.println(call(new EntityTargetLivingEntityEvent(zombie, pet(player.getName()))).isCancelled() ? "The zombie looks away" : "The zombie targets the pet");
			break;
		case "spawnblock":
			spawnBlock = w[1].equals("on");
			break;
		case "sneak":
			player.handle.stopRiding();
			break;
		case "die":
			player.handle.dead = true;
			player.handle.health = 0;
			call(new PlayerDeathEvent(player));
			player.handle.stopRiding();
			server.out.println(player.getName() + " died");
			break;
		case "respawn":
			// The respawn spot offered to listeners is fixed at 0, 64, 0 in the first world, where
			// a server offers the bed or world spawn.
			Location spawn = call(new PlayerRespawnEvent(player, new Location(server.getWorlds().get(0), 0, 64, 0))).getRespawnLocation();
			player.handle.dead = false;
			player.handle.health = 20;
			place(spawn);
			break;
		case "gamemode":
			GameMode mode = GameMode.valueOf(w[1].toUpperCase());
			if (!call(new PlayerGameModeChangeEvent(player, mode)).isCancelled()) {
				player.gameMode = mode;
			}
			break;
		case "effect":
			player.addPotionEffect(new PotionEffect(PotionEffectType.valueOf(w[1].toUpperCase()), 600, 0));
			break;
		case "kick":
			if (call(new PlayerKickEvent(player)).isCancelled()) {
				break;
			}
			// A kicked player quits too.
		case "quit":
			call(new PlayerQuitEvent(player));
			server.quit(player);
			player = server.getOnlinePlayers().isEmpty() ? player : server.getOnlinePlayers().iterator().next();
			break;
		case "tick":
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				server.tick();
			}
			break;
		case "steer":
			player.handle.steer(w.length > 2 ? Float.parseFloat(w[2]) : 0, Float.parseFloat(w[1]), rest.contains("jump"),
					w.length > 3 && !w[w.length - 1].equals("jump") ? Float.parseFloat(w[w.length - 1]) : player.handle.yaw);
			break;
		case "status":
			server.getOnlinePlayers().forEach(p -> server.out.println(p));
			server.getWorlds().get(0).getEntities().stream().filter(e -> !(e instanceof Player)).forEach(e -> server.out.println(e));
			break;
		case "stop":
			server.shutdown();
			server.out.println("Server stopped");
			return false;
		case "":
			break;
		default:
			server.out.println("Lines: /COMMAND, join NAME, as NAME, op, perm NODE, unperm NODE, chat TEXT, use, click SLOT, interact [NAME], "
					+ "walk X Y Z, tp X Y Z [CAUSE], hit [NAME], pethit, fall, burn, target, spawnblock on|off, sneak, die, respawn, "
					+ "gamemode MODE, effect invisibility, quit, kick, tick [N], steer FORWARD STRAFE [jump] [YAW], status, stop");
		}
		return true;
	}

	private <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Location location(String[] w) {
		return new Location(player.getWorld(), Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
	}

	/** The living entity whose petOwner is that player. */
	private LivingEntity pet(String owner) {
		for (LivingEntity entity : server.getWorlds().get(0).getLivingEntities()) {
			if (entity.hasMetadata("petOwner") && entity.getMetadata("petOwner").get(0).asString().equalsIgnoreCase(owner)) {
				return entity;
			}
		}
		throw new IllegalArgumentException(owner + " has no pet here");
	}

	private void place(Location location) {
		player.handle.setPosition(location.getX(), location.getY(), location.getZ());
		server.out.println(player.getName() + " is at " + location);
	}

	/** The player is already there when the event runs; cancelled, it goes back. */
	private void walk(Location to) {
		Location from = player.getLocation();
		player.handle.setPosition(to.getX(), to.getY(), to.getZ());
		PlayerMoveEvent event = call(new PlayerMoveEvent(player, from, to));
		place(event.isCancelled() ? from : event.getTo());
	}

	/** A rider gets off first; then the player goes to the event's destination. */
	private void teleport(Location to, TeleportCause cause) {
		PlayerTeleportEvent event = call(new PlayerTeleportEvent(player, player.getLocation(), to, cause));
		if (!event.isCancelled()) {
			place(event.getTo());
			player.handle.stopRiding();
		}
	}

	private void damage(EntityDamageEvent event) {
		NMSEntity hurt = event.getEntity().handle;
		if (!call(event).isCancelled()) {
			hurt.health -= event.getDamage();
		}
		server.out.println(event.getEntity().getType() + (event.isCancelled() ? " took no damage" : " took " + event.getDamage() + " damage"));
	}

	/** A villager that is not stopped opens its trade view. */
	private void interact(LivingEntity entity) {
		if (!call(new PlayerInteractEntityEvent(player, entity)).isCancelled()) {
			// A plain three-slot inventory takes the place of the merchant view a server would
			// open.
			player.openInventory(new Inventory(entity, 3, "Villager"));
		}
	}

	private void click(int slot) {
		Inventory open = player.getOpenInventory();
		if (open == null) {
			server.out.println("No view is open");
		} else if (!call(new InventoryClickEvent(player, open, slot)).isCancelled()) {
			// An uncancelled click just empties the slot, whereas in Bukkit the item is picked up
			// onto the cursor.
			open.setItem(slot, null);
		}
	}
}
