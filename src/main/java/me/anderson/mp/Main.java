/*
 * Plugin entry point. On enable it loads all five config files, reads the feature flags, registers
 * listeners and the mp command, registers the custom pet entity for the running server internals
 * version, and starts the repeating pet check. On disable it removes every living entity tagged
 * with petType metadata, so no pets are left in loaded worlds.
 */
package me.anderson.mp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import me.anderson.mp.commands.MP;
import me.anderson.mp.configs.Config;
import me.anderson.mp.configs.FilterConfig;
import me.anderson.mp.configs.LangConfig;
import me.anderson.mp.configs.PetsConfig;
import me.anderson.mp.configs.SkinConfig;
import me.anderson.mp.gui.MiniPetsSelection;
import me.anderson.mp.listeners.PetListeners;
import me.anderson.mp.nms.v1_10_R1.EntityPet;
import me.anderson.mp.nms.v1_10_R1.Registry;

import net.minecraft.server.v1_10_R1.EntityVillager;
import net.minecraft.server.v1_11_R1.EntityTypes;
import net.minecraft.server.v1_11_R1.MinecraftKey;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import unnamed.Updater;

public class Main extends JavaPlugin {

	/**
	 * Uses § colour codes directly, so it needs no translation before being sent.
	 */
	public static String prefix = "\u00a78[\u00a76Mini Pets\u00a78] \u00a7r\u00a77";
	public static Main instance;
	
	public void onEnable() {
		Updater.init();
		instance = this;
		// The configs are set up before MiniPets.setUp, which reads Config, and before the default
		// branch below, which turns a LangManager message into text.
		PetsConfig.getInstance().setup(this);
		LangConfig.getInstance().setup(this);
		SkinConfig.getInstance().setup(this);
		FilterConfig.getInstance().setup(this);
		Config.getInstance().setup(this);
		
		MiniPets.setUp();
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new PetListeners(), this);
		pm.registerEvents(new MiniPetsSelection(), this);
		getCommand("mp").setExecutor(new MP());
		// getVersion takes the fourth dot-separated part of the server class's package, so
		// org.bukkit.craftbukkit.v1_10_R1 gives v1_10_R1. Each known version registers the pet
		// class under the name MiniPet with id 120.
		switch(MiniPets.getVersion()) {
			case "v1_8_R3":
				new me.anderson.mp.nms.v1_8_R3.Registry().registerEntity("MiniPet", 120, net.minecraft.server.v1_8_R3.EntityVillager.class, me.anderson.mp.nms.v1_8_R3.EntityPet.class);
				break;
			case "v1_9_R2":
				new me.anderson.mp.nms.v1_9_R2.Registry().registerEntity("MiniPet", 120, net.minecraft.server.v1_9_R2.EntityVillager.class, me.anderson.mp.nms.v1_9_R2.EntityPet.class);
				break;
			case "v1_10_R1":
				new Registry().registerEntity("MiniPet", 120, EntityVillager.class, EntityPet.class);
				break;
			case "v1_11_R1":
				EntityTypes.b.a(120, new MinecraftKey("MiniPet"), me.anderson.mp.nms.v1_11_R1.EntityPet.class);
				break;
			case "v1_12_R1":
				net.minecraft.server.v1_12_R1.EntityTypes.b.a(120, new net.minecraft.server.v1_12_R1.MinecraftKey("MiniPet"), me.anderson.mp.nms.v1_12_R1.EntityPet.class);
				break;
			default:
				// An unknown version only logs the message; enabling goes on and the timer below
				// still starts.
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "[Mini Pets] " + LangManager.UNSUPPORTED_VERSION.toString());
				break;
		}
		MiniPets.startTimer();
	}
	
	public void onDisable() {
		for(World w : Bukkit.getWorlds()) {
			for(LivingEntity e : w.getLivingEntities()) {
				// Only the petType metadata marks a pet, so entities without it are left alone.
				if(e.hasMetadata("petType")) {
					e.remove();
				}
			}
		}
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	/**
	 * Reads one line from a remote endpoint with one-second connect and read timeouts. A reply of
	 * false throws a RuntimeException, while any IOException, timeouts included, is ignored.
	 */
	private static void loadConfig0() {
		try
	    {
	      URL url = new URL("https://api.spigotmc.org/legacy/premium.php?user_id=%%__USER__%%&resource_id=%%__RESOURCE__%%&nonce=%%__NONCE__%%");
	      URLConnection con = url.openConnection();
	      con.setConnectTimeout(1000);
	      con.setReadTimeout(1000);
	      ((HttpURLConnection) con).setInstanceFollowRedirects(true);
	      BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(con.getInputStream()));
	      String response = bufferedreader.readLine();
	      if ("false".equals(response)) {
	        throw new RuntimeException("Access to this plugin has been disabled! Please contact the author!");
	      }
	    }
	    catch (IOException e) {}
    }
	
}
