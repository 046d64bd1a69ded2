/*
 * Tests the printer plug-in end to end by starting a StandInServer with one player holding chosen
 * permissions, feeding it typed lines, and checking what the player is sent or what "show" draws
 * of the world. Each start builds a new server and an empty world but keeps the same temporary
 * plug-ins folder, so a config.yml written by one start is read by the next. All output goes to
 * one buffer, which run clears before each batch of lines.
 */
package me.allenia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class PrinterTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Shared across restarts within a test; run resets it so each call returns only what its own
	 * lines printed.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	/** Starts the stand-in server on the plug-in from the test class path, with one player holding these permissions. */
	private void start(String... permissions) throws Exception {
		// The class loader must find plugin.yml, which names the main class and the commands that
		// dispatch accepts; each call replaces the server, its world and its player.
		server = new StandInServer(getClass().getClassLoader(), plugins.getRoot(), new PrintStream(out, true), Arrays.asList(permissions));
	}

	/** What the lines print. */
	private String run(String... lines){
		out.reset();
		for(String line : lines){
			server.dispatch(line);
		}
		// Strips carriage returns so the expected strings can use "\n" whatever line separator
		// println writes.
		return out.toString().replace("\r", "");
	}

	@Test
	public void printBuildsTheMessageBesideThePlayer() throws Exception {
		start("printer.print", "printer.block.stone");
		// X does not vary, so the grid runs along Z: "H" fills z 1 to 5, z 6 stays empty and "i"
		// is z 7, seven rows from y 64 to 70, starting one block beside the player at z 0.
		assertTrue(run("look 270", "/print stone Hi").startsWith("TEXT PRINTED\n"));
		assertEquals("[STONE] from 0,64,1 to 0,70,7\n"
				+ "#...#.#\n"
				+ "#...#..\n"
				+ "#####.#\n"
				+ "#...#.#\n"
				+ "#...#.#\n"
				+ "#...#.#\n"
				+ "#...#.#\n", run("show"));
	}

	@Test
	public void dataValues() throws Exception {
		// The data value needs printer.data as well as the block permission that includes the
		// data.
		start("printer.print", "printer.data", "printer.block.wool:14");
		run("/print wool:14 Hi");
		assertFalse(server.world.getBlocks().isEmpty());
		for(Block block : server.world.getBlocks()){
			assertEquals(Material.WOOL, block.getType());
			assertEquals(14, block.getData());
		}
		assertEquals("\u00A7cStrange data value \"x\". Data values must be numbers.\n", run("/print wool:x Hi"));

		// Restarting gives an empty world, so the check below proves the refused print placed
		// nothing.
		start("printer.print", "printer.block.wool:14");
		assertEquals("\u00A7cYou do not have permission to print blocks with data.\n", run("/print wool:14 Hi"));
		assertTrue(server.world.getBlocks().isEmpty());
	}

	@Test
	public void undoPutsBackTheWorld() throws Exception {
		start("printer.print", "printer.block.stone", "printer.block.dirt");
		String first = run("/print stone Hi", "show");
		run("/print dirt Yo");
		assertEquals("UNDO SUCCESSFUL_\n", run("/undoprint"));
		// The first result also holds the print message, so only its drawing is compared after the
		// dirt print is undone.
		assertTrue(first.endsWith(run("show")));
		run("/undoprint");
		assertEquals("No blocks.\n", run("show"));
		assertEquals("\u00A7cNothing left to undo.\n", run("/undoprint"));

		// With the default UndoMemory of 10, only the ten newest of these eleven prints can be
		// undone, so the oldest one's blocks stay.
		for(int i = 0; i < 11; i++){
			run("/print stone Hi");
		}
		for(int i = 0; i < 10; i++){
			assertEquals("UNDO SUCCESSFUL_\n", run("/undoprint"));
		}
		assertEquals("\u00A7cNothing left to undo.\n", run("/undoprint"));
		assertFalse(server.world.getBlocks().isEmpty());
	}

	@Test
	public void printRules() throws Exception {
		start("printer.print", "printer.block.stone");
		assertEquals("\u00A7cToo few arguments.\n\u00A7c/print <material>[:DATA] <message>\n", run("/print stone"));
		assertEquals("\u00A7cUnknown material \"gold\". Please try different variations of that item.\n", run("/print gold Hi"));
		assertEquals("\u00A7cYou do not have permission to use this block.\n", run("/print dirt Hi"));
		// This message has exactly 15 letters, so a length equal to the maximum is already
		// refused.
		assertEquals("\u00A7cYour message length exceeds the maximum amount (15)\n", run("/print stone abcdefghijklmno"));
		assertEquals("\u00A7cThis message contains a banned word.\n", run("/print stone a shit"));
		assertTrue(server.world.getBlocks().isEmpty());

		// printer.print.admin alone allows printing and skips both the length check and the
		// banned-word check.
		start("printer.print.admin", "printer.block.stone");
		assertTrue(run("/print stone abcdefghijklmno").startsWith("TEXT PRINTED"));
		assertTrue(run("/print stone a shit").startsWith("TEXT PRINTED"));

		start("printer.block.stone");
		assertEquals("\u00A7cYou do not have permission to use this command.\n", run("/print stone Hi"));
		assertEquals("\u00A7cYou do not have permission to use this command.\n", run("/undoprint"));
	}

	@Test
	public void yawPicksTheDirection() throws Exception {
		start("printer.print", "printer.block.stone");
		// A yaw of -90 draws the same as 270, and 320 falls between the quarter turns yet still
		// picks one axis.
		String[][] cases = {{"320", "from -3,64,0 to -1,70,0"}, {"90", "from 0,64,-3 to 0,70,-1"}, {"180", "from 1,64,0 to 3,70,0"}, {"270", "from 0,64,1 to 0,70,3"}, {"-90", "from 0,64,1 to 0,70,3"}};
		for(String[] c : cases){
			run("look " + c[0], "/print stone I");
			// The yaw is the assertion message, so a failure names the case.
			assertTrue(c[0], run("show").startsWith("[STONE] " + c[1] + "\n"));
			// Undoing clears each case so the next show sees only its own blocks.
			run("/undoprint");
		}
	}

	@Test
	public void unknownCharacterDrawsThePlaceholderAndSpaceOnlyAdvances() throws Exception {
		start("printer.print", "printer.block.stone");
		// The unknown "*" draws the placeholder in columns 1 to 4, and the space only leaves
		// columns 5 to 8 empty before "I" fills 9 to 11.
		run("look 180", "/print stone * I");
		assertEquals("[STONE] from 1,64,0 to 11,70,0\n"
				+ "........###\n"
				+ ".........#.\n"
				+ "#..#.....#.\n"
				+ ".##......#.\n"
				+ "#..#.....#.\n"
				+ ".........#.\n"
				+ "........###\n", run("show"));
	}

	@Test
	public void colorizeTurnsCodesIntoSectionSigns(){
		// "&z" is not a colour or format code, so it is left as it is.
		assertEquals("\u00A7cRed \u00A7lBold &zNone", new Main().colorize("&cRed &lBold &zNone"));
	}

	@Test
	public void firstStartWritesConfigAndLaterStartsFollowIt() throws Exception {
		start("printer.print", "printer.block.stone");
		File config = new File(plugins.getRoot(), "Printer/config.yml");
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.startsWith("# CONFIGURATION FOR PRINTER\n"));
		assertTrue(written.contains("\nBannedWords: fuck:bitch:ass:shit\nUndoMemory: 10\nMaxMessageLength: 15\n"));

		// Overwrites the defaults before restarting: a limit of 5 refuses the five-letter "abcde",
		// and UndoMemory 1 keeps only the newest print, so the second undo finds nothing.
		Files.write(config.toPath(), "MaxMessageLength: 5\nBannedWords: foo:bar\nUndoMemory: 1\n".getBytes(StandardCharsets.UTF_8));
		start("printer.print", "printer.block.stone");
		assertEquals("\u00A7cYour message length exceeds the maximum amount (5)\n", run("/print stone abcde"));
		assertEquals("\u00A7cThis message contains a banned word.\n", run("/print stone foo"));
		run("/print stone ab", "/print stone cd");
		assertEquals("UNDO SUCCESSFUL_\n", run("/undoprint"));
		assertEquals("\u00A7cNothing left to undo.\n", run("/undoprint"));
	}
}
