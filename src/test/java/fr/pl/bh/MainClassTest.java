package fr.pl.bh;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Drives the plugin through the stand-in server, loaded from plugin.yml on the test class path.
 */
class MainClassTest {

	/**
	 * Each call builds a new server and resets the static Bukkit server, so players and
	 * inventories from other calls never carry over. All lines of one call run in order on that
	 * one server.
	 */
	private static List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(new PrintStream(bytes, true, "UTF-8"));
		server.load(MainClassTest.class.getClassLoader());
		for (String line : lines) {
			server.run(line);
		}
		// \R matches both \n and \r\n, so the platform's println separator does not matter here.
		return Arrays.asList(bytes.toString("UTF-8").split("\\R"));
	}

	private static void assertLines(List<String> out, String... expected) {
		for (String line : expected) {
			// contains compares whole lines, so each expected string must match a printed line
			// exactly, including the two-space indent of item rows and the [name] prefix of
			// messages.
			assertTrue(out.contains(line), () -> "no line \"" + line + "\" in " + out);
		}
	}

	@Test
	void hatsCommandOpensTheMenuOnlyWithItsPermission() throws Exception {
		assertLines(run("join Alex bhats.command.opengui", "cmd Alex hats"),
				"Alex opened bHats", "[Alex] Opened hat selection menu.", "  10 STONE Stone Hat", "  53 ARROW Next Page");

		List<String> denied = run("join Bo", "cmd Bo hats");
		assertLines(denied, "[Bo] Error:You don't have enough permissions");
		assertFalse(denied.contains("Bo opened bHats"));
	}

	@Test
	void joinGivesTheBookAndQuitTakesOneAway() throws Exception {
		// Two joins give two books that stack in slot 0 as x2, and the quit takes one away, which
		// leaves a single book.
		assertLines(run("join Alex bhats.utils.getitem", "join Alex bhats.utils.getitem", "inv Alex", "quit Alex", "inv Alex"),
				"  0 BOOK x2 bHats", "  0 BOOK bHats");

		assertFalse(run("join Bo", "inv Bo").contains("  0 BOOK bHats"));
	}

	@Test
	void usingABookOpensTheMenu() throws Exception {
		assertLines(run("join Alex bhats.utils.getitem", "use Alex"), "Alex opened bHats");

		// Both the PHYSICAL action and the player without the node must leave the menu closed; the
		// || makes either opening fail the check.
		List<String> none = run("join Alex bhats.utils.getitem", "use Alex PHYSICAL", "join Bo", "use Bo");
		assertFalse(none.contains("Alex opened bHats") || none.contains("Bo opened bHats"));
	}

	@Test
	void pageOneHatGoesOnTheHelmetOnlyWithItsNodeAndTheBarrierRemovesIt() throws Exception {
		List<String> out = run("join Alex bhats.command.opengui bhats.hat.stone bhats.hat.remove", "wear Alex PUMPKIN",
				"cmd Alex hats", "click Alex 10", "cmd Alex hats", "click Alex 11", "inv Alex", "cmd Alex hats", "click Alex 40", "inv Alex");
		assertLines(out,
				"[Alex] You now have the following hat: Stone Hat",
				"[Alex] You don't have permission to use: Grass Hat",
				"Alex helmet: STONE Stone Hat",
				"  0 PUMPKIN",
				"[Alex] Successfully removed your hat",
				"Alex helmet: none");
		// The worn pumpkin is kept, the removed hat is not handed out as a block.
		assertFalse(out.contains("  1 STONE Stone Hat"));
	}

	@Test
	void nextPageOpensPageTwoThenPageThreeOnlyWithTheSwitchPageNode() throws Exception {
		List<String> out = run("join Alex bhats.command.opengui bhats.utils.switchpage", "cmd Alex hats", "click Alex 53", "click Alex 53");
		assertLines(out, "Alex opened bHats - Pg 2", "  10 CACTUS Cactus Hat", "Alex opened bHats - Pg 3");
		// closeInventory prints a closed line only while a menu is open, so the absence of this
		// line shows page three stayed open after the last click.
		assertFalse(out.contains("Alex closed bHats - Pg 3"));

		List<String> denied = run("join Bo bhats.command.opengui", "cmd Bo hats", "click Bo 53");
		// Without the switchpage node, the click on slot 53 closes page one instead of turning the
		// page.
		assertLines(denied, "Bo closed bHats");
		assertFalse(denied.contains("Bo opened bHats - Pg 2"));
	}

	@Test
	void pageTwoHatGoesOnTheHelmetOnlyWithItsNode() throws Exception {
		assertLines(run("join Alex bhats.command.opengui bhats.utils.switchpage bhats.hat.cactus",
				"cmd Alex hats", "click Alex 53", "click Alex 11", "cmd Alex hats", "click Alex 53", "click Alex 10", "inv Alex"),
				"[Alex] You don't have permission to use: Coal Block Hat",
				"[Alex] You now have the following hat: Cactus Hat",
				"Alex helmet: CACTUS Cactus Hat");
	}

	@Test
	void quartzOreWithThePistonNodeAloneLeavesTheHelmet() throws Exception {
		List<String> out = run("join Alex bhats.command.opengui bhats.utils.switchpage bhats.hat.piston", "cmd Alex hats", "click Alex 53", "click Alex 30", "inv Alex");
		assertLines(out, "[Alex] You don't have permission to use: Quartz Ore Hat", "Alex helmet: none");
	}

	@Test
	void clicksAreCancelledWithoutTheMoveItemsNode() throws Exception {
		// With no menu open, the click lands on the player's own inventory. Only the moveitems
		// node lets it go through.
		assertLines(run("join Alex", "click Alex 0", "join Bo bhats.admin.moveitems", "click Bo 0"),
				"Alex click 0 cancelled", "Bo click 0 went through");
	}
}
