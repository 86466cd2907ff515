/*
 * Checks that pet heads read their texture from skins.yml and that lang.yml is rewritten on
 * reload. The rewrite keeps edited messages, including escaped quotes and backslashes, and
 * restores deleted ones.
 */
package me.anderson.mp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SkinsAndLangTest {

	private static final String URL = "http://textures.minecraft.net/texture/";

	@Test
	void aHeadTakesItsTextureFromSkinsYmlAndFallsBackToTheDefault() throws Exception {
		TestServer server = new TestServer();
		// DOG gets a full texture URL, while CAT's value lacks the URL, and its head must show
		// SkinManager.CAT's default.
		Files.write(server.file("skins.yml").toPath(), ("DOG:\n  texture: " + URL + "abc\nCAT:\n  texture: abc\n").getBytes());
		assertTrue(server.run("/mp reload", "/mp spawn dog", "status").contains("texture " + URL + "abc,"));
		assertTrue(server.run("/mp spawn cat", "status").contains("texture " + SkinManager.CAT.getDefault() + ","));
	}

	@Test
	void langYmlIsRebuiltKeepingEditedMessagesAndAddingMissingOnes() throws Exception {
		TestServer server = new TestServer();
		Path lang = server.file("lang.yml").toPath();
		// pet-spawned is given escaped quotes and a backslash, and the pet-removed line is
		// deleted.
		String edited = new String(Files.readAllBytes(lang), StandardCharsets.UTF_8)
				.replace("pet-spawned: \"&aPet spawned\"", "pet-spawned: \"&aHere \\\"it\\\" is \\\\o/\"").replace("pet-removed: \"&aPet removed\"", "");
		Files.write(lang, edited.getBytes(StandardCharsets.UTF_8));
		String said = server.run("/mp reload", "/mp spawn dog", "/mp remove");
		assertTrue(said.contains("[Mini Pets] Here \"it\" is \\o/") && said.contains("[Mini Pets] Pet removed"), said);
		String rebuilt = new String(Files.readAllBytes(lang), StandardCharsets.UTF_8);
		// After the reload the file keeps the edited text as written and has pet-removed again.
		assertTrue(rebuilt.contains("pet-spawned: \"&aHere \\\"it\\\" is \\\\o/\"") && rebuilt.contains("pet-removed: \"&aPet removed\""), rebuilt);
	}
}
