/*
 * Drives the plug-in's event handlers with console lines on a fresh TestServer in each test. Each
 * test then checks the printed text, the open inventory, the pet that PetManager holds for
 * console.player, and the files in the plug-in folder. Each server starts with Steve opped by the
 * default constructor. The Alex steps show that lines after "join" act for the player who joined
 * last. Each run call resets the output buffer, so a returned string holds only that call's lines.
 */
package me.anderson.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ListenersTest {

	@Test
	void selectorBoneOpensTheSelectorOnlyWhileEnabled() throws Exception {
		TestServer server = new TestServer();
		// The held item opens a selector titled "Mini Pets" only while config.yml enables it.
		server.run("/mp petselector", "use");
		assertEquals("Mini Pets", server.console.player.getOpenInventory().getName());
		Path config = server.file("config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		assertTrue(text.contains("Enable pet selector: true"));
		// The option is switched off in the file, then the reload makes the same "use" line no
		// longer report an opened inventory.
		Files.write(config, text.replace("Enable pet selector: true", "Enable pet selector: false").getBytes(StandardCharsets.UTF_8));
		assertFalse(server.run("/mp reload", "use").contains("opened"));
	}

	@Test
	void selectorClickSpawnsTheHeadsPetOnlyWithItsPermission() throws Exception {
		TestServer server = new TestServer();
		server.run("/mp gui");
		Inventory gui = server.console.player.getOpenInventory();
		ItemStack bee = gui.getItem(1);
		assertTrue(server.run("click 1").contains("Pet spawned"));
		assertEquals(PetType.BEE, PetManager.getPetType(server.pet()));
		assertNull(server.console.player.getOpenInventory());
		assertSame(bee, gui.getItem(1));

		server.run("join Alex", "perm mp.command", "/mp gui");
		String out = server.run("click 20");
		assertTrue(out.contains("[Alex] You do not have permission for this pet"));
		assertFalse(out.contains("Pet spawned"));
		assertNull(server.pet());
		// mp.allpets is enough to spawn the dog from the same slot.
		server.run("perm mp.allpets", "click 20");
		assertEquals(PetType.DOG, PetManager.getPetType(server.pet()));
	}

	@Test
	void menuButtonsRunTheirCommands() throws Exception {
		TestServer server = new TestServer();
		Player steve = server.console.player;
		server.run("/mp spawn dog", "/mp menu");
		assertEquals("Mini Pet Menu", steve.getOpenInventory().getName());
		// Slot 3 starts naming, which puts Steve in MiniPets.namingPet and closes the menu; slot 1
		// mounts him on the pet; slot 0 removes the pet.
		assertTrue(server.run("click 3").contains("Type below what you would like to name your pet"));
		assertTrue(MiniPets.namingPet.containsKey(steve));
		assertNull(steve.getOpenInventory());
		LivingEntity pet = server.pet();
		server.run("/mp menu", "click 1");
		assertSame(pet, steve.getVehicle());
		server.run("/mp menu", "click 0");
		assertTrue(pet.isDead());
		assertNull(server.pet());
	}

	@Test
	void interactOpensTheOwnersMenuAndNoOneTradesWithAPet() throws Exception {
		TestServer server = new TestServer();
		server.run("/mp spawn dog", "interact");
		assertEquals("Mini Pet Menu", server.console.player.getOpenInventory().getName());
		// Even as an op, Alex gets neither a trade window nor the owner's menu by interacting with
		// Steve's pet.
		String out = server.run("join Alex", "op", "/mp spawn cat", "interact Steve");
		assertTrue(out.contains("[Alex] could not open Villager"));
		assertFalse(out.contains("opened"));
	}

	@Test
	void chatWhileNamingIsTheNameAndIsNotBroadcast() throws Exception {
		TestServer server = new TestServer();
		Player steve = server.console.player;
		server.run("/mp spawn dog", "/mp name");
		// The three names are refused for different reasons: "R2D2" has digits,
		// "Abcdefghijklmnopq" has 17 letters, and "Stupid" is a filtered word. None of them ends
		// naming or reaches chat.
		String out = server.run("chat R2D2", "chat Abcdefghijklmnopq", "chat Stupid");
		assertTrue(out.contains("Name must not contain numbers or symbols"));
		assertTrue(out.contains("Name must 16 letters or less"));
		assertTrue(out.contains("You cannot name your pet that"));
		assertFalse(out.contains("<Steve>"));
		assertTrue(MiniPets.namingPet.containsKey(steve));

		// Colour codes are stripped before the check, and the stripped name is saved by the main
		// thread on its next tick, not by the chat thread.
		assertEquals("", server.run("chat \u00a7aRex"));
		out = server.run("tick");
		assertTrue(out.contains("Successfully named pet to 'Rex'"));
		assertFalse(out.contains("<Steve>"));
		assertFalse(MiniPets.namingPet.containsKey(steve));
		// The name is saved in pets.yml under DOG_PETS.<owner uuid>.petName, and the pet's
		// passenger shows it as well.
		String key = "DOG_PETS." + steve.getUniqueId() + ".petName";
		assertEquals("Rex", YamlConfiguration.loadConfiguration(server.file("pets.yml")).getString(key));
		assertTrue(server.pet().getPassenger().toString().contains("name 'Rex'"));

		// Once naming has ended, chat is broadcast as usual.
		assertTrue(server.run("chat hello").contains("[Steve] <Steve> hello"));
	}

	@Test
	void petsTakeAndDealNoHarmAndAlwaysSpawn() throws Exception {
		TestServer server = new TestServer();
		server.run("/mp spawn dog");
		assertTrue(server.run("burn").contains("The fire went out"));
		assertTrue(server.run("target").contains("The zombie looks away"));
		// Steve's hit on his own pet does no damage and shows him a HEART; the pet's own hit on
		// Steve also does no damage.
		String out = server.run("hit");
		assertTrue(out.contains("VILLAGER took no damage"));
		assertTrue(out.contains("[Steve] sees HEART"));
		assertTrue(server.run("pethit").contains("PLAYER took no damage"));
		// A fall costs 3.0 damage on foot but none while riding the pet.
		assertTrue(server.run("fall").contains("PLAYER took 3.0 damage"));
		server.run("/mp ride");
		assertTrue(server.run("fall").contains("PLAYER took no damage"));

		// Alex's hit on Steve's pet does no damage and shows no heart, so hearts appear only for
		// the owner.
		out = server.run("join Alex", "op", "hit Steve");
		assertTrue(out.contains("VILLAGER took no damage"));
		assertFalse(out.contains("HEART"));

		// With spawnblock on, the pet must still spawn alive and be in the world's entity list.
		server.run("spawnblock on", "/mp spawn dog");
		LivingEntity pet = server.pet();
		assertFalse(pet.isDead());
		assertTrue(Bukkit.getWorlds().get(0).getEntities().contains(pet));
	}

	@Test
	void quitAndKickRemoveThePet() throws Exception {
		TestServer server = new TestServer();
		server.run("/mp spawn dog", "join Alex", "op", "/mp spawn cat");
		// Each pass leaves with whoever console.player is at that moment; that pet must die and
		// PetManager.pets must drop that player. The loop word labels any failure.
		for (String leave : new String[] { "kick", "quit" }) {
			Player player = server.console.player;
			LivingEntity pet = server.pet();
			server.run(leave);
			assertTrue(pet.isDead(), leave);
			assertFalse(PetManager.pets.containsKey(player), leave);
		}
	}

	@Test
	void respawnBringsTheSamePetBackAndLeavesThePlayerAtTheSpawn() throws Exception {
		TestServer server = new TestServer();
		server.run("/mp spawn bee");
		LivingEntity pet = server.pet();
		server.run("die");
		assertTrue(pet.isDead());
		// After death and respawn, the player is back at (0, 64, 0) with a new living bee pet, not
		// the old entity.
		String out = server.run("respawn");
		assertTrue(out.contains("Steve is at world 0.00 64.00 0.00"));
		assertEquals(64, server.console.player.getLocation().getY());
		assertNotSame(pet, server.pet());
		assertFalse(server.pet().isDead());
		assertEquals(PetType.BEE, PetManager.getPetType(server.pet()));
	}

	@Test
	void teleportSneakAndWalkBringThePetToThePlayer() throws Exception {
		TestServer server = new TestServer();
		Player steve = server.console.player;
		server.run("/mp spawn dog");
		// The pet lands one block above the teleported player, at y 65.
		server.run("tp 100 64 0");
		assertEquals("world 100.00 65.00 0.00", server.pet().getLocation().toString());
		assertEquals(64, steve.getLocation().getY());
		// A teleport whose cause is UNKNOWN leaves the pet at x 100.
		server.run("tp 90 64 0 UNKNOWN");
		assertEquals(100, server.pet().getLocation().getX());

		// The pet stands at (100, 65, 0): 19 blocks off it stays, 20 blocks off it comes.
		LivingEntity pet = server.pet();
		server.run("walk 100 84 0");
		assertSame(pet, server.pet());
		server.run("walk 100 85 0");
		assertTrue(pet.isDead());
		assertEquals("world 100.00 86.00 0.00", server.pet().getLocation().toString());

		// Sneaking while riding dismounts the player and gives a new pet entity one block above
		// him.
		server.run("/mp ride");
		LivingEntity ridden = server.pet();
		server.run("sneak");
		assertNotSame(ridden, server.pet());
		assertFalse(server.pet().isDead());
		assertFalse(steve.isInsideVehicle());
		assertEquals(steve.getLocation().getY() + 1, server.pet().getLocation().getY());
	}

	@Test
	void creativeAndInvisibilityTakeThePetAway() throws Exception {
		TestServer server = new TestServer();
		server.run("/mp spawn dog");
		LivingEntity pet = server.pet();
		// Creative mode kills the pet, and PetManager still returns the dead entity; switching
		// back to survival brings a living dog.
		server.run("gamemode creative");
		assertTrue(pet.isDead());
		assertTrue(server.pet().isDead());
		server.run("gamemode survival");
		assertFalse(server.pet().isDead());
		assertEquals(PetType.DOG, PetManager.getPetType(server.pet()));

		pet = server.pet();
		// Twenty ticks after invisibility the pet is dead and its player has left PetManager.pets.
		server.run("effect invisibility", "tick 20");
		assertTrue(pet.isDead());
		assertFalse(PetManager.pets.containsKey(server.console.player));
	}
}
