package me.anderson.mp;

import java.util.HashMap;
import java.util.Map;

import me.anderson.mp.configs.Config;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class MiniPets {

	public static Map<Player, PetType> namingPet = new HashMap<Player, PetType>();
	public static boolean flying = true;
	public static boolean riding = true;
	public static boolean wearing = true;
	public static int timer = 0;
	
	/**
	 * Example: "org.bukkit.craftbukkit.v1_12_R1" splits into four parts, and index 3 is
	 * "v1_12_R1". A package with fewer than four segments throws ArrayIndexOutOfBoundsException.
	 */
	public static String getVersion() {
		String name = Bukkit.getServer().getClass().getPackage().getName();
		return name.replace(".", ",").split(",")[3];
	}
	
	/**
	 * A feature is turned off only when its key exists and is false. A missing key keeps it on, and
	 * a key set back to true turns it on again.
	 */
	public static void setUp() {
		flying = Config.getInstance().getConfig().get("Allow pet flying") == null || Config.getInstance().getConfig().getBoolean("Allow pet flying");
		riding = Config.getInstance().getConfig().get("Allow pet riding") == null || Config.getInstance().getConfig().getBoolean("Allow pet riding");
		wearing = Config.getInstance().getConfig().get("Allow pet wearing") == null || Config.getInstance().getConfig().getBoolean("Allow pet wearing");
	}
	
	/*
	 * Every second, removes the pet of any player who is invisible.
	 */
	public static void startTimer() {
		// Runs on the main thread every 20 ticks, starting at once. The task id is kept in timer.
		timer = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				for(Player p : Bukkit.getOnlinePlayers()) {
					if(p.hasPotionEffect(PotionEffectType.INVISIBILITY) && PetManager.getPet(p) != null) { // Invisible player has pet
						new PetManager().removePet(p, false); // Remove pet
					}
				}
			}
		}, 0, 20);
	}
}
