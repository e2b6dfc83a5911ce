package u.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the plugin in the stand-in server and plays typed lines, as a user would. */
class UmfrageTest {
	/**
	 * As the first line of a play, this makes Al the sender with these three permissions; a player
	 * keeps the permissions from its first line within a run.
	 */
	static final String ADMIN = "player Al umfrage.admin umfrage.setsign umfrage.vote";
	/**
	 * Prefix that each plugin message in these tests starts with; the § pairs are Minecraft colour
	 * codes.
	 */
	static final String P = "§3Umfrage §7» ";

	@TempDir
	File dir;

	/**
	 * Output is read back as UTF-8 because § is not ASCII.
	 */
	String play(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(dir, new StringReader(String.join("\n", lines)), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(new File(dir, "plugins/Umfrage/config.yml").toPath()), "UTF-8");
	}

	@Test
	void startSeedsConfigAndRestartKeepsPoll() throws Exception {
		// Empty input runs only onEnable, which seeds counts and an empty question but no Voting
		// section yet.
		play();
		assertEquals("Auswertung:\n  Ja: 0\n  Nein: 0\nFrage:\n  Frage: ''\n", config());
		play(ADMIN, "/umfrage frage Pizza", "sign [Umfrage]", "rightclick", "click 2");
		// Al voted Ja in the run before; being refused now shows that the voter list survived the
		// restart.
		String out = play(ADMIN, "/umfrage stand", "sign [Umfrage]", "rightclick", "click 2");
		assertTrue(out.startsWith("[Al] " + P + "§7Frage: §ePizza\n[Al] " + P + "§7Stimmen für Ja: §21\n"));
		assertTrue(out.contains("[Al] " + P + "§cDu hast bereits abgestimmt!"));
	}

	@Test
	void usageAndMissingRights() throws Exception {
		String usage = "[Al] " + P + "§e/umfrage §7frage §cFrage\n[Al] " + P + "§e/umfrage §7stand\n"
				+ "[Al] /umfrage frage Frage | /umfrage stand\n";
		// A bare /umfrage and an unknown word each give the plugin's two lines, then the
		// plugin.yml usage because the command returned false.
		assertEquals(usage + usage, play(ADMIN, "/umfrage", "/umfrage foo"));
		assertEquals("[Bo] " + P + " §4Du hast keine Rechte dazu...\n[Bo] /umfrage frage Frage | /umfrage stand\n",
				play("player Bo umfrage.vote", "/umfrage stand"));
	}

	@Test
	void newQuestionResetsCountsAndVoters() throws Exception {
		// The two-word /umfrage x y prints nothing, so the output still ends with the success line
		// for the multi-word question.
		String out = play(ADMIN, "/umfrage frage Alt", "sign [Umfrage]", "rightclick", "click 6", "/umfrage frage Pizza oder Pasta", "/umfrage x y");
		assertTrue(out.endsWith("[Al] " + P + "§7Frage §ePizza oder Pasta §7erfolgreich eingetragen.\n"));
		// Al's Nein on the old question is gone: counts are zero and Liste is empty, so Al can
		// vote again.
		assertEquals("Auswertung:\n  Ja: 0\n  Nein: 0\nFrage:\n  Frage: Pizza oder Pasta\nVoting:\n  Liste: []\n", config());
		assertTrue(play(ADMIN, "sign [Umfrage]", "rightclick", "click 6").contains("Du hast für §cNein"));
	}

	@Test
	void standings() throws Exception {
		// Bo right-clicks the sign Al wrote, since the server keeps the last sign across player
		// switches.
		play(ADMIN, "/umfrage frage Pizza", "sign [Umfrage]", "rightclick", "click 6", "player Bo umfrage.vote", "rightclick", "click 6");
		assertTrue(play(ADMIN, "/umfrage stand").startsWith("[Al] " + P + "§7Frage: §ePizza\n[Al] " + P
				+ "§7Stimmen für Ja: §20\n[Al] " + P + "§7Stimmen für Nein: §c2\n"));
		// The console passes every permission check.
		assertTrue(play("console", "/umfrage stand").startsWith("[Console] " + P + "§7Frage: §ePizza\n"));
	}

	@Test
	void pollSignNeedsTagAndPermission() throws Exception {
		// The tag matches regardless of case.
		String out = play(ADMIN, "sign [uMfrage]", "rightclick");
		assertTrue(out.startsWith("[Al] " + P + "§2Schild platziert!\n[Al] opens inventory §eUmfrage\n"));
		// Without Al's extra permissions, writing and clicking the sign print nothing.
		assertEquals("", play("player Bo umfrage.vote", "sign [Umfrage]", "rightclick"));
		assertEquals("", play(ADMIN, "sign Umfrage", "rightclick"));
	}

	@Test
	void menu() throws Exception {
		String pane = " 1x STAINED_GLASS_PANE:15 \" \"\n";
		// Nine slots: Ja at 2, the question book at 4, Nein at 6, and panes everywhere else.
		assertTrue(play(ADMIN, "/umfrage frage Pizza", "sign [Umfrage]", "rightclick").endsWith(
				"[Al] opens inventory §eUmfrage\n  0" + pane + "  1" + pane + "  2 1x PAPER:0 \"§2Ja\"\n  3" + pane
						+ "  4 1x BOOK_AND_QUILL:0 \"§ePizza\"\n  5" + pane + "  6 1x PAPER:0 \"§cNein\"\n  7" + pane + "  8" + pane));
	}

	@Test
	void voteCountsOnceWithPermissionAndTellsAdmins() throws Exception {
		String out = play(ADMIN, "/umfrage frage Pizza", "sign [Umfrage]", "player Bo umfrage.vote", "rightclick", "click 2",
				"rightclick", "click 6", "player Cy umfrage.vote", "rightclick", "click 6", "player Dy", "rightclick", "click 2");
		// Only Bo and Cy are recorded: Bo's second click and Dy, who lacks umfrage.vote, are
		// refused.
		assertEquals("Auswertung:\n  Ja: 1\n  Nein: 1\nFrage:\n  Frage: Pizza\nVoting:\n  Liste:\n  - Bo\n  - Cy\n", config());
		// Order: the menu closes, the voter is told, then each online admin, here Al, is told.
		assertTrue(out.contains("[Bo] closes inventory §eUmfrage\n[Bo] " + P + "§7Du hast für §2Ja §7abgestimmt!\n[Al] " + P
				+ "§7Der Spieler §eBo §7hat auf die Frage §ePizza §7mit einem §2Ja §7abgestimmt.\nclick cancelled\n"));
		assertTrue(out.contains("[Bo] " + P + "§cDu hast bereits abgestimmt!\nclick cancelled\n"));
		assertTrue(out.contains("§eCy §7hat auf die Frage §ePizza §7mit einem §cNein"));
		assertTrue(out.endsWith("[Dy] " + P + " §4Du darfst an keinen Umfragen teilnehmen!\nclick cancelled\n"));
	}

	@Test
	void bookAndPanesAreLocked() throws Exception {
		// Slot 20 is past the nine slots, so the click carries no item and stays uncancelled.
		String out = play(ADMIN, "/umfrage frage Pizza", "sign [Umfrage]", "rightclick", "click 4", "click 0", "click 20");
		assertTrue(out.endsWith("  8 1x STAINED_GLASS_PANE:15 \" \"\nclick cancelled\nclick cancelled\nclick not cancelled\n"));
	}
}
