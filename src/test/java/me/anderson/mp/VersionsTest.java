/*
 * Runs spawning, following and riding on each supported version name and checks exact positions.
 * It also checks that an unknown version spawns nothing, and how high a ridden pet rises on a
 * jump.
 */
package me.anderson.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class VersionsTest {

	@ParameterizedTest
	@ValueSource(strings = { "v1_8_R3", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1" })
	void eachVersionRegistersSpawnsFollowsAndIsSteered(String version) throws Exception {
		TestServer server = new TestServer(version);
		server.run("op", "/mp spawn dog");
		String status = server.run("status");
		// A supported version reports the pet as registered, with id 120 and petType DOG, and
		// marks it silent.
		assertTrue(status.contains("registered as") && status.contains("id 120, petType DOG") && status.contains("silent"), status);
		// After walking to (5, 64, 3) and 20 ticks, the pet must rest at exactly (6, 63.5, 4).
		server.run("walk 5 64 3", "tick 20");
		Location at = server.pet().getLocation();
		assertEquals(6, at.getX(), 1e-9);
		assertEquals(63.5, at.getY(), 1e-9);
		assertEquals(4, at.getZ(), 1e-9);
		// With strafe 1, forward 0 and yaw 90, five ticks must turn the pet to yaw 90 and move it
		// over 0.9 blocks toward lower x with z unchanged.
		server.run("/mp ride", "steer 1 0 90");
		Location start = server.pet().getLocation();
		server.run("tick 5");
		Location ridden = server.pet().getLocation();
		assertEquals(server.pet(), server.console.player.getVehicle());
		assertEquals(90, ridden.getYaw(), 1e-6);
		assertTrue(ridden.getX() < start.getX() - 0.9, ridden.toString());
		assertEquals(start.getZ(), ridden.getZ(), 1e-6);
	}

	@Test
	void anUnsupportedVersionRegistersAndSpawnsNothing() throws Exception {
		// v1_13_R2 is not among the supported names, so the plug-in reports it and no pet exists.
		TestServer server = new TestServer("v1_13_R2");
		String said = server.run("op", "/mp spawn dog");
		assertTrue(said.contains("unsupported version"), said);
		assertNull(server.pet());
	}

	@Test
	void onlyBeesBirdsAndParrotsRiseWithTheRidersJumpAndOnlyWhileFlyingIsAllowed() throws Exception {
		// A parrot rises to 65.4 with flying allowed and a dog stays at 63.5; a bee without flying
		// ends at 65.
		assertEquals(65.4, riddenHeight("parrot", true), 1e-6);
		assertEquals(63.5, riddenHeight("dog", true), 1e-6);
		assertEquals(65, riddenHeight("bee", false), 1e-6);
	}

	private double riddenHeight(String type, boolean flying) throws Exception {
		TestServer server = new TestServer();
		// config.yml is overwritten with only the flying key before the reload, then the pet is
		// ridden with a jump for two ticks.
		Files.write(server.file("config.yml").toPath(), ("Allow pet flying: " + flying).getBytes());
		server.run("/mp reload", "/mp spawn " + type, "/mp ride", "steer 0 0 jump", "tick 2");
		return server.pet().getLocation().getY();
	}
}
