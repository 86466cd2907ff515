/*
 * Handles the /mp command for players: it checks permissions, shows help for a bare or unknown
 * subcommand, and routes one- or two-word forms to pet actions, GUIs and a config reload. Most
 * branches read the player's pet through the static PetManager.getPet and getPetType lookups and
 * act through PetManager instances. Shared flags in MiniPets (riding, wearing, the server version)
 * decide whether ride and wear are offered and how riding works. The command always returns true,
 * so Bukkit's usage text is never printed.
 */
package me.anderson.mp.commands;

import me.anderson.mp.LangManager;
import me.anderson.mp.Main;
import me.anderson.mp.MiniPets;
import me.anderson.mp.configs.Config;
import me.anderson.mp.configs.FilterConfig;
import me.anderson.mp.configs.LangConfig;
import me.anderson.mp.configs.PetsConfig;
import me.anderson.mp.configs.SkinConfig;
import me.anderson.mp.gui.MiniPetsGUI;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MP implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// This is checked before the sender type, so a console sender with mp.command gets past it
		// and reaches the final return without any reply.
		if (!sender.hasPermission("mp.command")) {
			sender.sendMessage(LangManager.NO_PERMISSION_COMMAND.toString());
			
			return true;
			
		}
		
		if (sender instanceof Player) {
			
			Player p = ((Player)sender);
			
			// A bare /mp, or any first word outside the ten subcommands, shows help. Matching
			// ignores case, so /mp Spawn goes on while /mp list prints help.
			if (args.length == 0  || args[0] != null && !args[0].equalsIgnoreCase("reload")
					&& !args[0].equalsIgnoreCase("petselector")
					&& !args[0].equalsIgnoreCase("gui")
					&& !args[0].equalsIgnoreCase("types")
					&& !args[0].equalsIgnoreCase("spawn")
					&& !args[0].equalsIgnoreCase("remove")
					&& !args[0].equalsIgnoreCase("menu")
					&& !args[0].equalsIgnoreCase("ride")
					&& !args[0].equalsIgnoreCase("wear")
					&& !args[0].equalsIgnoreCase("name")) {
				
				sendHelpMessage(p);
				
				return true;
				
			} else {
				
				// The one-word checks below are separate ifs rather than a chain, but args[0] can
				// match only one word, so at most one branch does anything.
				if (args.length == 1) {
					
					if (args[0].equalsIgnoreCase("reload")) {
						
						if (p.hasPermission("mp.reload")) {
							
							// The four feature files reload first, then the main config, and
							// MiniPets.setUp() runs last. LangConfig.setup rewrites lang.yml, so
							// message keys it lacks are added with their defaults.
							PetsConfig.getInstance().setup(Main.getInstance());
			
							LangConfig.getInstance().setup(Main.getInstance());
							
							SkinConfig.getInstance().setup(Main.getInstance());
							
							FilterConfig.getInstance().setup(Main.getInstance());
							
							Config.getInstance().setup(Main.getInstance());
							
							MiniPets.setUp();
							
							p.sendMessage(Main.prefix + LangManager.CONFIG_RELOADED.toString());
							
							return true;
							
						} else {
							p.sendMessage(Main.prefix + LangManager.NO_PERMISSION.toString());
						}
						
					}
					
					if (args[0].equalsIgnoreCase("petselector")) {
						
						// Bukkit's addItem returns the items it could not fit, and that result is
						// ignored here, so a player with a full inventory gets no selector and no
						// message.
						p.getInventory().addItem(craftItem(Material.BONE, "§aPet Selector"));
						
					}
					
					if (args[0].equalsIgnoreCase("gui")) {
						
						// An error is only printed to the console, and the player sees no message.
						try {
							
							p.openInventory(MiniPetsGUI.getInventory(p));
							
						} catch (Exception e) {
							
							e.printStackTrace();
							
						}
						
					}
					
					if (args[0].equalsIgnoreCase("types")) {
						
						// This is fixed text and is not built from PetType or
						// PetManager.getAllTypes().
						p.sendMessage("§6Bear | Beaver | Bee | Bird | Cat | Chick");
						p.sendMessage("§6Chicken | Cow | Crab | Dog | Dolphin | Duck");
						p.sendMessage("§6Elephant | Ferret | Fox | Frog | Goat | Hedgehog");
						p.sendMessage("§6Hippo | Horse | Lion | Monkey | Mouse | Otter");
						p.sendMessage("§6Panda | Parrot | Penguin | Pig | Polar_Bear | Rabbit");
						p.sendMessage("§6Seal | Snake | Squirrel | Tiger | Turtle | Walrus");
						
					}
					
					if (args[0].equalsIgnoreCase("spawn")) {
						
						// A bare spawn only prints usage. Spawning needs the two-word form handled
						// further down.
						p.sendMessage(Main.prefix + "§c" + LangManager.USAGE.toString() + ": /mp spawn <type>");
						
						return true;
						
					} else if (args[0].equalsIgnoreCase("remove")) {
						
						// Removal is only attempted when a pet exists, so the success message
						// always follows it.
						if (PetManager.getPet(p) != null) {
							
							new PetManager().removePet(p, false);
							
							p.sendMessage(Main.prefix + LangManager.PET_REMOVED.toString());
							
						} else {
							
							p.sendMessage(LangManager.PET_NOT_FOUND.toString());
							
						}
						
					} 
					
					if (args[0].equalsIgnoreCase("menu")) {
						
						if (PetManager.getPet(p) != null) {
							
							p.openInventory(MiniPetsGUI.getPetMenu(p));
							
						} else {
							
							p.sendMessage(LangManager.PET_NOT_FOUND.toString());
							
						}
						
					}
					
					if (args[0].equalsIgnoreCase("ride")) {
						
						// When riding is disabled the player gets help, which also leaves out the
						// /mp ride line.
						if (MiniPets.riding) {
							
							if (p.hasPermission("mp.ride")) {
								
								if (PetManager.getPet(p) != null) {
									
									// On server version v1_8_R3 a separate riding pet is created
									// from the current pet type. On every other version the
									// existing pet entity is mounted directly.
									if (MiniPets.getVersion().equals("v1_8_R3")) {
										
										new PetManager().createRidingPet(p, PetManager.getPetType(p));
										
									} else {
										
										// Any passenger other than this player is removed from the
										// world and ejected before mounting. If the player already
										// rides the pet, setPassenger simply sets them again.
										if (!PetManager.getPet(p).isEmpty()) {
											if (PetManager.getPet(p).getPassenger() != p) {
												PetManager.getPet(p).getPassenger().remove();
												PetManager.getPet(p).eject();
											}
										}
										
										PetManager.getPet(p).setPassenger(p);
										
									}
									
								} else {
									
									p.sendMessage(LangManager.PET_NOT_FOUND.toString());
									
								}
								
							} else {
								
								p.sendMessage(LangManager.NO_PERMISSION.toString());
								
							}
							
						} else {
							
							sendHelpMessage(p);
							
						}
						
					}
					
					if (args[0].equalsIgnoreCase("wear")) {
						
						if (MiniPets.wearing) {
							
							if (p.hasPermission("mp.wear")) {
								
								if (PetManager.getPet(p) != null) {
									
									// This works as a toggle: a player already carrying a
									// passenger has it ejected; otherwise the pet is set as the
									// player's passenger and a warning message is sent.
									if (!(p.isEmpty())) {
										
										p.eject();
										
									} else {
										
										p.setPassenger(PetManager.getPet(p));
										
										p.sendMessage(Main.prefix + "§c" + LangManager.PET_WEAR_CANNOT_INTERACT.toString());
										
									}
									
								} else {
									
									p.sendMessage(LangManager.PET_NOT_FOUND.toString());
									
								}
								
								return true;
								
							} else {
								
								p.sendMessage(LangManager.NO_PERMISSION.toString());
								
							}
							
						}
						
						// This is reached when wearing is disabled, and also after the
						// no-permission message.
						sendHelpMessage(p);
						
					}
					
					if (args[0].equalsIgnoreCase("name")) {
						
						if (p.hasPermission("mp.namepet")) {
							
							p.sendMessage(Main.prefix + LangManager.PET_NAME_TYPE_NAME.toString());
							p.sendMessage("§c(" + LangManager.PET_NAME_TOO_LONG.toString() + ")");
							
							// Unlike the two-word form, this branch makes no pet check. It maps
							// the player to getPetType(p) in MiniPets.namingPet.
							MiniPets.namingPet.put(p, PetManager.getPetType(p));
							
							return true;
							
						} else {
							
							p.sendMessage(LangManager.NO_PERMISSION_PET_NAME.toString());
							
						}
						
					}
					
				} else if (args.length == 2) {
					
					if (args[0].equalsIgnoreCase("spawn")) {
						
						// Types are upper-cased before the lookup, so "polar_bear" matches
						// POLAR_BEAR. An unlisted name gets the invalid-type message before
						// valueOf is reached.
						if (!PetManager.getAllTypes().contains(args[1].toUpperCase())) {
							
							p.sendMessage(LangManager.PET_INVALID_TYPE.toString());
							
							return true;
							
						}
						
						PetType pet = PetType.valueOf(args[1].toUpperCase());
						
						// The per-type node is the lower-cased name with underscores removed, so
						// Polar_Bear needs mp.polarbear. mp.allpets grants every type.
						if (!p.hasPermission("mp." + args[1].toLowerCase().replaceAll("_", "")) && !p.hasPermission("mp.allpets")) {
							
							p.sendMessage(LangManager.NO_PERMISSION_PET.toString());
							
							return true;
							
						}
						
						new PetManager().createPet(p, pet, p.getLocation());
						
						p.sendMessage(Main.prefix + LangManager.PET_SPAWNED.toString());
						
						return true;
						
					}
					
					if (args[0].equalsIgnoreCase("name")) {
						
						if (p.hasPermission("mp.namepet")) {
							
							if (PetManager.getPet(p) != null) {
								
								String name = args[1];
								
								// Digits and symbols fail isAlpha, so "Rex2" is refused before the
								// length check runs.
								if (!(StringUtils.isAlpha(name))) {
									
									p.sendMessage(Main.prefix + LangManager.PET_NAME_NO_SYMBOLS_NUMBERS.toString());
									
									return true;
									
								}
								
								// Names of up to 16 characters pass; a 17-letter name is refused.
								if (name.length() > 16) {
									
									p.sendMessage(Main.prefix + LangManager.PET_NAME_TOO_LONG.toString());
									
									return true;
									
								}
								
								// Filtering runs only when this key exists and is true. If the key
								// is missing, no filter is applied.
								if (Config.getInstance().getConfig().get("Filter inappropriate pet names") != null) {
								
									if (Config.getInstance().getConfig().getBoolean("Filter inappropriate pet names")) {
										
										if (PetManager.isFiltered(name)) {
											
											p.sendMessage(Main.prefix + LangManager.PET_NAME_FILTERED.toString());
											
											return true;
											
										}
										
									}
									
								}
								
								// namePet receives the validated name, and no confirmation message
								// is sent from here.
								new PetManager().namePet(p, PetManager.getPetType(p), name);
								
								return true;
								
							} else {
								
								p.sendMessage(LangManager.PET_NOT_FOUND.toString());
								
							}
							
						} else {
							
							p.sendMessage(LangManager.NO_PERMISSION_PET_NAME.toString());
							
						}
						
					}
					
				}
				
			}	
			
		}
		
		// Non-player senders, three or more words, and branches that only send a message all end
		// here.
		return true;
		
	}
	
	/**
	 * Builds one item of the given material with a display name. The name passed in already
	 * carries its colour code.
	 */
	public static ItemStack craftItem(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The ride and wear lines appear only when those features are enabled, the same flags
	 * onCommand checks.
	 */
	public void sendHelpMessage(Player p) {
		
		p.sendMessage("        §6§lMini Pets Commands");
		p.sendMessage("§7/mp reload" + " - " + LangManager.MP_RELOAD.toString());
		p.sendMessage("§7/mp petselector" + " - " + LangManager.MP_PETSELECTOR.toString());
		p.sendMessage("§7/mp gui" + " - " + LangManager.MP_GUI.toString());
		p.sendMessage("§7/mp types" + " - " + LangManager.MP_TYPES.toString());
		p.sendMessage("§7/mp spawn <type>" + " - " + LangManager.MP_SPAWN.toString());
		p.sendMessage("§7/mp remove" + " - " + LangManager.MP_REMOVE.toString());
		p.sendMessage("§7/mp menu" + " - " + LangManager.MP_MENU.toString());
		
		if (MiniPets.riding) {
			
			p.sendMessage("§7/mp ride" + " - " + LangManager.MP_RIDE.toString());
			
		}
		
		if (MiniPets.wearing) {
			
			p.sendMessage("§7/mp wear" + " - " + LangManager.MP_WEAR.toString());
			
		}
		
		p.sendMessage("§7/mp name [name]" + " - " + LangManager.MP_NAME.toString());
	}

}
