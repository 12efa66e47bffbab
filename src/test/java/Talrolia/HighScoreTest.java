/*
 * Points user.home at a JUnit temp directory and checks three things: a read with no file creates
 * Talrolia/highscore.txt and gives 0, a save round-trips, and non-numeric contents throw.
 */
package Talrolia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HighScoreTest {
	@TempDir
	Path home;

	@Test
	void highScoreFile() throws Exception {
		String old = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			PlayPanel.highscore = 0;
			assertEquals(0, MenuPanel.getHighScore());
			Path file = home.resolve("Talrolia/highscore.txt");
			assertTrue(Files.exists(file));
			PlayPanel.highscore = 42;
			MenuPanel.saveHighScores();
			assertEquals(42, MenuPanel.getHighScore());
			Files.writeString(file, "abc");
			assertThrows(NumberFormatException.class, MenuPanel::getHighScore);
		} finally {
			// Restored even when an assertion fails, so later tests write elsewhere.
			System.setProperty("user.home", old);
		}
	}
}
