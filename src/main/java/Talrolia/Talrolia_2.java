/*
 * Hosts the game: main opens a 950×720 window whose content panel starts on the menu, and
 * switchPanel swaps the single visible panel. Static constants set a 32×24 grid of 24-px blocks,
 * and convertPix maps pixels to cell indices.
 */
package Talrolia;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Talrolia_2 extends JPanel {
	static final int SCHERM_BREEDTE = 950;
	static final int SCHERM_HOOGTE = 720;
	
	static final int blockSize = 24;
	static final int aantalkolommen = 32;
	static final int aantalrijen = 24;
	static final int Grid_deviation = 50;
	/**
	 * Pixel offset used when drawing.
	 */
	static final int Draw_deviation = Grid_deviation+blockSize;
	static final int Completion_percentage = 80;
	private JPanel activePanel;
	
	public static void main(String[] args) {
		JFrame window = new JFrame("Talrolia");
		window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		window.setSize(SCHERM_BREEDTE, SCHERM_HOOGTE);
		window.setLocationRelativeTo(null);
		
		Talrolia_2 hoofdpaneel = new Talrolia_2();
		window.setContentPane(hoofdpaneel);
		
		window.setVisible(true);
	}
	
	public Talrolia_2() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		activePanel = new MenuPanel(this);
		add(activePanel);
		validate();
	}
	/**
	 * validate lays out the new panel, and repaint clears the removed panel's image.
	 */
	public void switchPanel(JPanel toActivate) {
		remove(activePanel);
		activePanel = toActivate;
		add(activePanel);
		validate();
		repaint();
	}
	public void switchPanel() {
		switchPanel(new MenuPanel(this));
	}
	public static int convertPix(int x) {
		
		// Adds 1 to the cell index: x = 0–23 gives 1, and x = 24 gives 2.
		return (x/blockSize)+1;
	}
	/**
	 * Parameter order is both x values first, then both y values.
	 */
	public static double distance(int x1, int x2, int y1, int y2) {
		return Math.sqrt( Math.pow(x1-x2,2) + Math.pow(y1-y2,2));
	}
}
