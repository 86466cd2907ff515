package me.anderson.mp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.anderson.mp.pets.PetManager;

import org.bukkit.entity.LivingEntity;

/**
 * The stand-in server's console in a fresh folder, with the plug-in loaded from target/classes as
 * from a jar in plugins/.
 */
class TestServer {

	final File dir;
	final org.bukkit.craftbukkit.Main console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	TestServer(String version) throws Exception {
		dir = Files.createTempDirectory("minipets").toFile();
		console = new org.bukkit.craftbukkit.Main(version, dir, new PrintStream(out, true, "UTF-8"), new File("target/classes"));
	}

	TestServer() throws Exception {
		this("v1_12_R1");
		run("op");
	}

	/** Runs the console lines and returns what they printed. */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			console.line(line);
		}
		return out.toString("UTF-8");
	}

	LivingEntity pet() {
		return PetManager.getPet(console.player);
	}

	File file(String name) {
		return new File(dir, "plugins/MiniPets/" + name);
	}
}
