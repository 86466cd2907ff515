/*
 * Drives the plugin through a fresh TestServer per test by typing console lines and checking the
 * returned text, the spawned villager with its snowball name-tag passenger, the open inventory,
 * and the files in the data folder. run takes one or more lines and returns their combined output,
 * so several tests count how often a message occurs in it. Lines such as "join Alex" and "perm
 * mp.dog" go through run alongside the /mp commands, and after "join Alex" output carries the
 * [Alex] prefix. Edits to config.yml and filter.yml only take effect once "/mp reload" has run.
 */
package me.anderson.mp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.anderson.mp.pets.PetType;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /mp and its subcommands, typed at the console as a player would. */
class CommandsTest {

	/**
	 * Replaced before each test, so pets, permissions and file edits never carry over between
	 * tests.
	 */
	private TestServer server;

	@BeforeEach
	void start() throws Exception {
		server = new TestServer();
	}

	private Player player() {
		return server.console.player;
	}

	/**
	 * Reads only the first value stored under the key; spawn sets each key once with the plugin
	 * instance.
	 */
	private static String meta(Entity entity, String key) {
		return entity.getMetadata(key).get(0).asString();
	}

	/** Type, name and lore of a slot of the open view. */
	private String slot(int slot) {
		// Lore prints through List.toString, so an unlocked dog head reads "SKULL_ITEM §r§aDog
		// [§7UNLOCKED]"; an empty slot would throw here.
		ItemStack item = player().getOpenInventory().getItem(slot);
		return item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
	}

	private String savedName() {
		// Reads pets.yml from disk, so it sees only names the plugin has saved; it returns null
		// when no name was stored, which tests use to prove a rejected name was not written.
		return YamlConfiguration.loadConfiguration(server.file("pets.yml")).getString("DOG_PETS." + player().getUniqueId() + ".petName");
	}

	/** Replaces a pattern in config.yml, then reloads. */
	private void config(String regex, String replacement) throws Exception {
		Path file = server.file("config.yml").toPath();
		// The regex runs over the whole file text, and "$1" in a replacement keeps the matched
		// key, so "riding: true" becomes "riding: false".
		Files.write(file, new String(Files.readAllBytes(file), UTF_8).replaceAll(regex, replacement).getBytes(UTF_8));
		// Without the reload the plugin keeps using the config it loaded earlier.
		server.run("/mp reload");
	}

	@Test
	void noOrUnknownWordShowsHelpWithRideAndWear() throws Exception {
		// Both a bare /mp and an unknown word such as "fly" fall through to the help text.
		for (String line : new String[] { "/mp", "/mp fly" }) {
			String out = server.run(line);
			assertTrue(out.startsWith("[Steve]         Mini Pets Commands"), out);
			assertTrue(out.contains("[Steve] /mp ride - Ride your current pet") && out.contains("[Steve] /mp wear - Wear your current pet"), out);
		}
	}

	@Test
	void typesListEveryTypeEndingWithWalrus() throws Exception {
		String out = server.run("/mp types");
		assertTrue(out.trim().endsWith("Seal | Snake | Squirrel | Tiger | Turtle | Walrus"), out);
		// Every enum constant must appear in the list, so a new PetType that is left out of /mp
		// types fails here.
		for (PetType type : PetType.values()) {
			assertTrue(out.toUpperCase().contains(type.name()), type.name());
		}
		assertTrue(server.run("/mp spawn walrus").contains("Pet spawned"));
		// The type is typed in lowercase but stored as the upper-case constant name.
		assertEquals("WALRUS", meta(server.pet(), "petType"));
	}

	@Test
	void spawnMakesAHeadedVillagerWithANameTagAndReplacesTheOldOne() throws Exception {
		assertTrue(server.run("/mp spawn dog").contains("[Steve] [Mini Pets] Pet spawned"));
		LivingEntity pet = server.pet();
		Entity tag = pet.getPassenger();
		assertTrue(pet instanceof Villager && tag instanceof Snowball);
		assertEquals("DOG Steve", meta(pet, "petType") + " " + meta(pet, "petOwner"));
		assertEquals("§6Steve's Pet", tag.getCustomName());
		assertEquals(Material.SKULL_ITEM, pet.getEquipment().getHelmet().getType());
		server.run("/mp spawn cat");
		// The earlier pet and its tag are killed before the cat replaces them.
		assertTrue(pet.isDead() && tag.isDead());
		assertEquals("CAT", meta(server.pet(), "petType"));
	}

	@Test
	void removeKillsThePetAndItsNameTag() throws Exception {
		server.run("/mp spawn dog");
		LivingEntity pet = server.pet();
		Entity tag = pet.getPassenger();
		assertTrue(server.run("/mp remove").contains("[Steve] [Mini Pets] Pet removed"));
		assertTrue(pet.isDead() && tag.isDead());
		assertNull(server.pet());
	}

	@Test
	void petSelectorGivesABone() throws Exception {
		server.run("/mp petselector");
		ItemStack bone = player().getInventory().getItem(0);
		assertEquals("BONE §aPet Selector", bone.getType() + " " + bone.getItemMeta().getDisplayName());
	}

	@Test
	void guiShowsEveryHeadLockedUnlessPermitted() throws Exception {
		server.run("join Alex", "perm mp.command", "perm mp.dog", "/mp gui");
		Inventory gui = player().getOpenInventory();
		assertEquals("Mini Pets", gui.getName());
		// All 36 slots hold heads whether locked or not; Alex holds only mp.dog, so slot 20 (dog)
		// is unlocked and slot 0 (bear) is locked.
		for (int i = 0; i < 36; i++) {
			assertEquals(Material.SKULL_ITEM, gui.getItem(i).getType());
		}
		assertEquals("SKULL_ITEM §r§aDog [§7UNLOCKED]", slot(20));
		assertEquals("SKULL_ITEM §r§aBear [§cLOCKED]", slot(0));
	}

	@Test
	void menuOffersRemoveRideWearAndTheName() throws Exception {
		server.run("/mp spawn dog", "/mp menu");
		assertEquals("Mini Pet Menu", player().getOpenInventory().getName());
		// Expected order of slots 0 to 3: remove, ride, wear, then the name tag, which reads "No
		// name" until a name is set.
		String[] items = { "LAVA_BUCKET", "SADDLE", "LEATHER_HELMET", "NAME_TAG §cNo name" };
		for (int i = 0; i < items.length; i++) {
			assertTrue(slot(i).startsWith(items[i]), slot(i));
		}
		server.run("/mp name Rex", "/mp menu");
		assertEquals("NAME_TAG §6Rex [§7Click to rename]", slot(3));
	}

	@Test
	void rideSeatsThePlayerOnThePetInPlaceOfTheNameTag() throws Exception {
		server.run("/mp spawn dog");
		Entity tag = server.pet().getPassenger();
		server.run("/mp ride");
		// Riding takes the name tag's place as passenger, so the tag is killed.
		assertTrue(player().isInsideVehicle() && tag.isDead());
		assertSame(player(), server.pet().getPassenger());
	}

	@Test
	void wearPutsThePetOnThePlayerThenTakesItOff() throws Exception {
		server.run("/mp spawn dog");
		assertTrue(server.run("/mp wear").contains("You can only interact with your pet when wearing it"));
		assertSame(player(), server.pet().getVehicle());
		// A second wear toggles the pet back off the player.
		server.run("/mp wear");
		assertFalse(server.pet().isInsideVehicle());
		assertTrue(player().isEmpty());
	}

	@Test
	void nameIsSavedAndShownOnTheTag() throws Exception {
		server.run("/mp spawn dog");
		assertTrue(server.run("/mp name Rex").contains("[Steve] [Mini Pets] Successfully named pet to 'Rex'"));
		assertEquals("Rex", savedName());
		assertEquals("§6Rex", server.pet().getPassenger().getCustomName());
	}

	@Test
	void reloadTurnsRidingAndWearingOffAndOnAgain() throws Exception {
		assertTrue(server.run("/mp reload").contains("[Steve] [Mini Pets] Config reloaded"));
		server.run("/mp spawn dog");
		config("(riding|wearing): true", "$1: false");
		String out = server.run("/mp ride", "/mp wear");
		// With riding and wearing off, each of the two commands prints the help, so splitting on
		// its title gives 3 parts.
		assertEquals(3, out.split("Mini Pets Commands", -1).length, out);
		assertFalse(out.contains("/mp ride") || out.contains("/mp wear"), out);
		assertTrue(server.pet().getPassenger() instanceof Snowball && player().isEmpty());
		server.run("/mp menu");
		// With the saddle and helmet gone, the name tag moves up to slot 1.
		assertTrue(slot(1).startsWith("NAME_TAG"), slot(1));
		config("(riding|wearing): false", "$1: true");
		out = server.run("/mp", "/mp menu");
		assertTrue(out.contains("/mp ride") && out.contains("/mp wear"), out);
		assertTrue(slot(1).startsWith("SADDLE") && slot(2).startsWith("LEATHER_HELMET"));
	}

	@Test
	void permissionsGuardTheCommandPetsAndFeatures() throws Exception {
		server.run("join Alex");
		assertEquals("[Alex] You do not have permission to use this command", server.run("/mp").trim());
		server.run("perm mp.command");
		assertTrue(server.run("/mp spawn dog").contains("[Alex] You do not have permission for this pet"));
		assertNull(server.pet());
		server.run("perm mp.polarbear");
		// The permission for polar_bear drops the underscore: mp.polarbear.
		assertTrue(server.run("/mp spawn polar_bear").contains("Pet spawned"));
		server.run("perm mp.allpets");
		assertTrue(server.run("/mp spawn dog").contains("Pet spawned"));
		String out = server.run("/mp reload", "/mp ride", "/mp wear", "/mp name Rex");
		// Reload, ride and wear each print this refusal once, giving 4 parts; naming prints its
		// own message instead.
		assertEquals(4, out.split("You do not have permission to do that", -1).length, out);
		assertTrue(out.contains("[Alex] You do not have permission to name your pet"), out);
		// None of the refused actions took effect: the tag is still the passenger and the player
		// carries nothing.
		assertTrue(server.pet().getPassenger() instanceof Snowball && player().isEmpty());
		assertNull(savedName());
	}

	@Test
	void spawnRejectsAMissingOrUnknownType() throws Exception {
		assertTrue(server.run("/mp spawn").contains("[Steve] [Mini Pets] Usage: /mp spawn <type>"));
		assertTrue(server.run("/mp spawn dragon").contains("[Steve] Invalid pet type"));
		assertNull(server.pet());
	}

	@Test
	void petCommandsWithoutAPetCannotFindIt() throws Exception {
		String out = server.run("/mp remove", "/mp menu", "/mp ride", "/mp wear", "/mp name Rex");
		// All five commands print the message once, so the split gives 6 parts, and the menu never
		// opens.
		assertEquals(6, out.split("\\[Steve\\] Could not find pet", -1).length, out);
		assertNull(player().getOpenInventory());
	}

	@Test
	void nameRefusesSymbolsLongAndFilteredNames() throws Exception {
		server.run("/mp spawn dog");
		assertTrue(server.run("/mp name R3x").contains("Name must not contain numbers or symbols"));
		// Seventeen letters are refused; the sixteen-letter name two lines down is accepted.
		assertTrue(server.run("/mp name Abcdefghijklmnopq").contains("Name must 16 letters or less"));
		assertNull(savedName());
		assertTrue(server.run("/mp name Abcdefghijklmnop").contains("Successfully named"));
		Files.write(server.file("filter.yml").toPath(), "Filtered pet names:\n- sample\n".getBytes(UTF_8));
		server.run("/mp reload");
		// "Sampler" contains the filtered word "sample" with a different case and is refused,
		// while "amp", which only occurs inside the filtered word, is allowed.
		assertTrue(server.run("/mp name Sampler").contains("You cannot name your pet that"));
		assertTrue(server.run("/mp name amp").contains("Successfully named pet to 'amp'"));
		config("names: true", "names: false");
		// Setting names to false stops the filter, so the same name is now saved.
		assertTrue(server.run("/mp name Sampler").contains("Successfully named pet to 'Sampler'"));
		assertEquals("Sampler", savedName());
	}
}
