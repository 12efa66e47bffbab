/*
 * Drives the game without a visible window. A Talrolia_2 root shows the menu, and a simulated Play
 * click swaps in a PlayPanel. Each call to paintComponent on an off-screen image advances the game
 * one step, so tests step time by hand instead of waiting for the Swing timer. Keys go straight to
 * the panel's handlers, and ghosts, power-ups and grid cells are set through package-visible
 * fields. All tests in the class share one temp home directory for high scores.
 */
package Talrolia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GameTest {
	Talrolia_2 root = new Talrolia_2();
	/**
	 * Matches the 950 × 720 window that AppletHost opens, and is only a target for paintComponent.
	 */
	Graphics g = new BufferedImage(950, 720, BufferedImage.TYPE_INT_RGB).getGraphics();
	PlayPanel p;

	@BeforeAll
	static void home() throws Exception {
		// Runs before any panel exists, so every high-score read and write in the class lands in
		// this fresh directory.
		System.setProperty("user.home", Files.createTempDirectory("talrolia").toString());
	}

	@AfterEach
	void stop() throws Exception {
		// A running Swing timer would outlive the test, and clicking the pause button stops it.
		if (p != null && timer().isRunning()) {
			button(1).doClick();
		}
	}

	Timer timer() throws Exception {
		// spelTimer is private, so it is read by reflection, and every timer check depends on that
		// field name.
		var f = PlayPanel.class.getDeclaredField("spelTimer");
		f.setAccessible(true);
		return (Timer) f.get(p);
	}

	JButton button(int i) {
		// Depends on child order: 0 is the menu button and 1 is the pause/play toggle.
		return (JButton) p.getComponent(i);
	}

	void play() {
		((JButton) ((MenuPanel) root.getComponent(0)).getComponent(0)).doClick();
		// Fetched after the click because Play replaces the root's child 0.
		p = (PlayPanel) root.getComponent(0);
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) {
			p.paintComponent(g);
		}
	}

	void key(int code, boolean down) {
		// Calls the handlers directly, so the key state changes before the next tick.
		KeyEvent e = new KeyEvent(p, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (down) {p.keyPressed(e);} else {p.keyReleased(e);}
	}

	// Play, still the ghosts, and run the level with Pacman moved to (24,0).
	void start() {
		play();
		park();
		// Three held ticks take Pacman from x 0 to 24, which menuPlayAndBlockScreen asserts.
		hold(KeyEvent.VK_RIGHT, 3);
	}

	// Releases all keys for a tick, then presses an arrow: what a block screen waits for.
	void next() {
		tick(1);
		hold(KeyEvent.VK_RIGHT, 1);
	}

	void hold(int code, int ticks) {
		key(code, true);
		tick(ticks);
		key(code, false);
	}

	// Still every ghost but the waiting blue ones on the top border, away from Pacman and the trails.
	void park() {
		for (int i = 0; i < p.ghosts.size(); i++) {
			// Ghost i goes to x = 720 − 48i on the top row, for example 720, 672 and 624.
			if (!(p.ghosts.get(i) instanceof BlueGhost)) {put(p.ghosts.get(i), 720 - 48 * i, 0);}
		}
	}

	/**
	 * With dx and dy zero, the ghost stays where it is put until a collision or power-up changes
	 * its speed.
	 */
	void put(Ghost ghost, int x, int y) {
		ghost.x = x;
		ghost.y = y;
		ghost.dx = 0;
		ghost.dy = 0;
	}

	// From (24,0): down three cells, right four, back up: encloses columns 3-5 of rows 2-3.
	void claim() {
		hold(KeyEvent.VK_DOWN, 9);
		hold(KeyEvent.VK_RIGHT, 12);
		hold(KeyEvent.VK_UP, 7);
	}

	GridEnum cell(int x, int y) {
		// The grid is row-first, so cell(x, y) reads grid[y][x] in grid units, not pixels.
		return p.rooster.grid[y][x];
	}

	@Test
	void menuPlayAndBlockScreen() {
		assertTrue(root.getComponent(0) instanceof MenuPanel);
		MenuPanel menu = (MenuPanel) root.getComponent(0);
		assertEquals("Play Quit High Scores", ((JButton) menu.getComponent(0)).getText() + " "
				+ ((JButton) menu.getComponent(1)).getText() + " " + ((JButton) menu.getComponent(2)).getText());
		play();
		// With no key down, the start screen holds Pacman at x 0.
		tick(5);
		assertEquals(0, p.pacman.x);
		hold(KeyEvent.VK_RIGHT, 3);
		assertEquals(24, p.pacman.x);
	}

	@Test
	void claimFillsTheSmallerGhostFreeSide() {
		start();
		claim();
		assertEquals(GridEnum.FILLED, cell(4, 3));
		assertEquals(GridEnum.FILLED, cell(2, 4));
		assertEquals(GridEnum.EMPTY, cell(10, 10));
		assertEquals(2, p.percentage);
		assertTrue(p.pacman.path_list.isEmpty());
	}

	@Test
	void claimFillsTheSideWithoutGhosts() {
		play();
		hold(KeyEvent.VK_RIGHT, 3);
		// Ghosts are not parked here; these two stand still at pixels (48,24) and (72,24), which
		// moves the expected fill to the large side.
		put(p.ghosts.get(0), 48, 24);
		put(p.ghosts.get(1), 72, 24);
		claim();
		assertEquals(GridEnum.EMPTY, cell(4, 3));
		assertEquals(GridEnum.FILLED, cell(10, 10));
		assertEquals(GridEnum.FILLED, cell(6, 3));
	}

	@Test
	void ghostOrOwnTrailKills() {
		start();
		hold(KeyEvent.VK_DOWN, 9);
		// Touching a ghost with a trail open costs a life (3 to 2), returns Pacman to the origin
		// and wipes the trail.
		put(p.ghosts.get(0), p.pacman.x, p.pacman.y);
		tick(1);
		assertEquals(2, p.pacman.lives);
		assertEquals(0, p.pacman.x + p.pacman.y);
		assertEquals(GridEnum.EMPTY, cell(2, 3));
		park();
		// This loop runs back into its own trail, costing the second life.
		hold(KeyEvent.VK_RIGHT, 3);
		hold(KeyEvent.VK_DOWN, 9);
		hold(KeyEvent.VK_RIGHT, 6);
		hold(KeyEvent.VK_UP, 3);
		hold(KeyEvent.VK_LEFT, 4);
		assertEquals(1, p.pacman.lives);
		assertEquals(0, p.pacman.x + p.pacman.y);
		assertEquals(GridEnum.EMPTY, cell(2, 3));
		assertEquals(GridEnum.EMPTY, cell(4, 4));
	}

	@Test
	void movementRules() {
		play();
		park();
		// At the top border, Up is refused but still sets the facing direction.
		hold(KeyEvent.VK_UP, 2);
		assertEquals(0, p.pacman.y);
		assertEquals(Direction.UP, p.pacman.direction);
		hold(KeyEvent.VK_RIGHT, 3);
		hold(KeyEvent.VK_DOWN, 3);
		// Reversing onto the open trail is ignored: Pacman keeps going down from y 24 to 48 and
		// keeps all three lives.
		hold(KeyEvent.VK_UP, 3);
		assertEquals(48, p.pacman.y);
		assertEquals(3, p.pacman.lives);
	}

	@Test
	void tracebackSpreadsAndKills() {
		start();
		hold(KeyEvent.VK_DOWN, 15);
		// A ghost at (0,30) starts a traceback: after two ticks it covers rows 2 to 4 of column 2,
		// and within ten more it reaches Pacman.
		put(p.ghosts.get(0), 0, 30);
		tick(2);
		assertEquals(GridEnum.TRACEBACK, cell(2, 2));
		assertEquals(GridEnum.TRACEBACK, cell(2, 4));
		assertEquals(GridEnum.PATH, cell(2, 5));
		assertEquals(3, p.pacman.lives);
		tick(10);
		assertEquals(2, p.pacman.lives);
		assertEquals(GridEnum.EMPTY, cell(2, 2));
	}

	@Test
	void ghostsMoveByKind() {
		play();
		hold(KeyEvent.VK_RIGHT, 3);
		Level.list.clear();
		Level.list.addAll(List.of(GhostEnum.PINK, GhostEnum.RED, GhostEnum.ORANGE, GhostEnum.BLUE));
		// initlvl rebuilds p.ghosts from Level.list in order, which the casts below depend on.
		p.initlvl();
		Ghost pink = p.ghosts.get(0), red = p.ghosts.get(1);
		OrangeGhost orange = (OrangeGhost) p.ghosts.get(2);
		BlueGhost blue = (BlueGhost) p.ghosts.get(3);
		// Pink adds its speed each tick: (200,200) + (3,4) gives (203,204).
		pink.x = 200; pink.y = 200; pink.dx = 3; pink.dy = 4;
		put(red, 216, 70);
		red.dy = 3;
		// Red, falling at 3 per tick, hits this cell, bounces to dy −3 and leaves the cell EMPTY.
		p.rooster.grid[5][10] = GridEnum.FILLED;
		// Orange running right advances 5 pixels per tick, from 300 to 305.
		orange.x = 300; orange.y = 7; orange.currentDir = Direction.RIGHT; orange.clockwise = true;
		blue.x = 3096; blue.y = 3096;
		tick(1);
		assertEquals(203, pink.x);
		assertEquals(204, pink.y);
		assertEquals(GridEnum.EMPTY, cell(10, 5));
		assertEquals(-3, red.dy);
		assertEquals(305, orange.x);
		assertTrue(blue.notSpawned);
		// Rising red bounces off the top back to dy 3, and cell (10,1) is left FILLED.
		put(red, 216, 10);
		red.dy = -3;
		p.rooster.grid[5][5] = GridEnum.FILLED;
		tick(1);
		assertEquals(GridEnum.FILLED, cell(10, 1));
		assertEquals(3, red.dy);
		assertFalse(blue.notSpawned);
		assertTrue(blue.x < 200);
		// The edge ahead is a trail cell, the cell to the right is empty: orange keeps going.
		p.rooster.grid[1][16] = GridEnum.PATH;
		orange.x = 347;
		assertEquals(Direction.RIGHT, orange.chooseDirection(p.rooster));
		p.rooster.grid[1][16] = GridEnum.EMPTY;
		assertEquals(Direction.UP, orange.chooseDirection(p.rooster));
	}

	@Test
	void touchingGhostsSwapOrReverse() {
		play();
		hold(KeyEvent.VK_RIGHT, 3);
		Ghost a = p.ghosts.get(0), b = p.ghosts.get(1);
		a.x = 300; a.y = 300; a.dx = 2; a.dy = 8;
		b.x = 310; b.y = 300; b.dx = -3; b.dy = 7;
		// Two ordinary ghosts 10 pixels apart swap their speed vectors.
		p.checkCollisionRespawn();
		assertEquals(-3, a.dx);
		assertEquals(7, a.dy);
		assertEquals(2, b.dx);
		assertEquals(8, b.dy);
		OrangeGhost c = new OrangeGhost(), d = new OrangeGhost();
		c.x = 300; c.y = 7; c.currentDir = Direction.RIGHT; c.clockwise = true;
		d.x = 310; d.y = 9; d.currentDir = Direction.LEFT; d.clockwise = false;
		// Orange ghosts that meet turn around and flip their winding instead.
		c.collision(d);
		assertEquals(Direction.LEFT, c.currentDir);
		assertEquals(Direction.RIGHT, d.currentDir);
		assertFalse(c.clockwise);
		assertTrue(d.clockwise);
	}

	// Shows the power-up on Pacman at (24,0) and picks it up on the next tick.
	void pickUp(PowerUP power) {
		p.power = power;
		power.randPercentage = -1;
		power.x = 3024;
		power.y = 3001;
		tick(1);
	}

	@Test
	void powerUps() {
		start();
		Ghost a = p.ghosts.get(0);
		a.x = 300; a.y = 300; a.dx = 3; a.dy = 7;
		// StopGhosts zeroes speeds and restores (3,7) on the 150th tick after pickup.
		pickUp(new StopGhosts());
		assertEquals(0, a.dx + a.dy);
		tick(148);
		assertEquals(0, a.dx);
		tick(1);
		assertEquals(3, a.dx);
		assertEquals(7, a.dy);
		a.dx = 7; a.dy = 3;
		// Integer halving turns (7,3) into (3,1); abs is used later because bounces can flip the
		// signs.
		pickUp(new SlowGhosts());
		assertEquals(3, a.dx);
		assertEquals(1, a.dy);
		tick(149);
		assertEquals(7, Math.abs(a.dx));
		assertEquals(3, Math.abs(a.dy));
		pickUp(new ExtraLife());
		tick(149);
		assertEquals(4, p.pacman.lives);
		// A power-up that is never reached stays active 149 ticks, then both flags clear.
		PowerUP shown = new StopGhosts();
		p.power = shown;
		shown.randPercentage = -1;
		tick(149);
		assertTrue(shown.powUPActivated);
		tick(1);
		assertFalse(shown.powUPActivated || shown.powTrue);
	}

	void fill(int rows) {
		// fill(18) sets 30 × 18 = 540 cells in columns 2 to 31.
		for (int y = 2; y < 2 + rows; y++) {
			for (int x = 2; x <= 31; x++) {
				p.rooster.grid[y][x] = GridEnum.FILLED;
			}
		}
	}

	@Test
	void levelEndGameOverAndWin() throws Exception {
		play();
		park();
		// The key is held through the level end because the block screen waits for a fresh press.
		key(KeyEvent.VK_RIGHT, true);
		tick(3);
		fill(18);
		tick(1);
		assertEquals(81, p.percentage);
		tick(3);
		assertEquals(Level.LEVEL1, p.level);
		key(KeyEvent.VK_RIGHT, false);
		next();
		assertEquals(Level.LEVEL2, p.level);
		assertEquals(List.of(GhostEnum.PINK, GhostEnum.PINK, GhostEnum.ORANGE), Level.list);
		assertTrue(p.ghosts.get(2) instanceof OrangeGhost);
		// Level 2 adds a life and keeps the score of 540, while the percentage resets.
		assertEquals(4, p.pacman.lives);
		assertEquals(540, p.score);
		assertEquals(0, p.percentage);

		// The class shares one high-score file, so it is zeroed before checking what game over
		// saves.
		PlayPanel.highscore = 0;
		MenuPanel.saveHighScores();
		next();
		park();
		p.pacman.lives = 1;
		put(p.ghosts.get(0), p.pacman.x, p.pacman.y);
		// Game over with one life left saves 540, and the next press restarts at level 1.
		tick(2);
		assertEquals(540, MenuPanel.getHighScore());
		next();
		assertEquals(Level.LEVEL1, p.level);
		assertEquals(3, p.pacman.lives);
		assertEquals(0, p.score);

		PlayPanel.highscore = 0;
		MenuPanel.saveHighScores();
		// Winning the last level also saves the score and restarts on the next press.
		p.newLevel(Level.LEVEL15);
		park();
		next();
		fill(18);
		tick(2);
		assertEquals(Level.LEVEL15, p.level);
		assertTrue(MenuPanel.getHighScore() > 500);
		next();
		assertEquals(Level.LEVEL1, p.level);
		assertEquals(3, p.pacman.lives);
		assertEquals(0, p.score);
	}

	@Test
	void pauseAndMenuButtons() throws Exception {
		play();
		button(1).doClick();
		assertFalse(timer().isRunning());
		assertEquals("Play", button(1).getText());
		button(1).doClick();
		assertTrue(timer().isRunning());
		assertEquals("Pause", button(1).getText());
		PlayPanel.highscore = 0;
		MenuPanel.saveHighScores();
		park();
		hold(KeyEvent.VK_RIGHT, 3);
		claim();
		// Returning to the menu stops the timer and saves the score, which is 15 after one claim.
		button(0).doClick();
		assertFalse(timer().isRunning());
		assertTrue(root.getComponent(0) instanceof MenuPanel);
		assertEquals(15, MenuPanel.getHighScore());
	}
}
