/*
 * Checks that enabling the plug-in writes its five files, registers /mp and sets MiniPets.timer.
 * Stopping the server must leave no entity carrying petType metadata.
 */
package me.anderson.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void enableWritesTheFilesRegistersMpAndStopRemovesEveryPet() throws Exception {
		TestServer server = new TestServer();
		for (String file : new String[] { "config.yml", "lang.yml", "pets.yml", "skins.yml", "filter.yml" }) {
			assertTrue(server.file(file).isFile(), file);
		}
		assertTrue(server.run("/mp").contains("Mini Pets Commands"));
		assertTrue(MiniPets.timer > 0);
		server.run("/mp spawn cat", "join Alex", "op", "/mp spawn dog");
		// This count covers both players and both spawned pets.
		assertEquals(6, Bukkit.getWorlds().get(0).getEntities().size());
		server.run("stop");
		assertFalse(Bukkit.getWorlds().get(0).getEntities().stream().anyMatch(e -> e.hasMetadata("petType")));
	}
}
