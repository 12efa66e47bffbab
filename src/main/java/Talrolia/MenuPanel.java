/*
 * Shows the start menu over a stretched background image and routes its three buttons: Play hands
 * the main window a new PlayPanel, Quit ends the JVM, and High Scores opens a small window with
 * the stored best score. The static helpers keep that score as a single number in highscore.txt,
 * inside a Talrolia folder under a per-OS data directory. getHighScore creates the folder and the
 * file on first use.
 */
package Talrolia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MenuPanel extends JPanel implements ActionListener{
	private JButton playKnop, highScoreKnop, quitKnop;
	private Talrolia_2 mainVenster;
	Images LOAD_IMAGES = new Images();
	
	/**
	 * Uses JPanel's default flow layout, so the buttons appear in add order. All three share this
	 * panel as their listener, and actionPerformed tells them apart by event source.
	 */
	public MenuPanel(Talrolia_2 mainVenster) {
		this.mainVenster = mainVenster;
		playKnop = new JButton("Play");
		playKnop.setBackground(Color.CYAN);
		playKnop.setPreferredSize(new Dimension(150,50));
		playKnop.setFont(new Font( "Arial", Font.BOLD,20 ));
		playKnop.addActionListener(this);
		
		quitKnop = new JButton("Quit");
		quitKnop.setBackground(Color.ORANGE);
		quitKnop.setPreferredSize(new Dimension(150,50));
		quitKnop.setFont(new Font( "Arial", Font.BOLD,20 ));
		quitKnop.addActionListener(this);
		
		highScoreKnop = new JButton("High Scores");
		highScoreKnop.setBackground(Color.RED);
		highScoreKnop.setPreferredSize(new Dimension(150,50));
		highScoreKnop.setFont(new Font( "Arial", Font.BOLD,20 ));
		highScoreKnop.addActionListener(this);
		
		add(playKnop);
		add(quitKnop);
		add(highScoreKnop);
		
		validate();
	}
	
	@Override
	public void paintComponent(Graphics g) {
		// Clears first, then draws the background scaled to the panel's current size on every
		// repaint, so the image follows resizes.
		super.paintComponent(g);
		g.drawImage(Images.background,0,0,this.getWidth(),this.getHeight(),this);
		
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == playKnop) {
			mainVenster.switchPanel(new PlayPanel(mainVenster));
		}
		else if(ae.getSource() == quitKnop) {
			System.exit(0);
		}
		else if(ae.getSource() == highScoreKnop) {
			JFrame scoreframe = new JFrame("High Score");
			scoreframe.setSize(250,150);
			scoreframe.setLocationRelativeTo(null);
			// With a null layout, the label and button need the explicit setBounds calls below to
			// appear at all.
			scoreframe.setLayout(null);
			
			// getHighScore runs before the frame is shown, so if reading or parsing fails the
			// exception is printed and the empty frame never becomes visible.
			try {
				JLabel score = new JLabel("Your High Score is: "+ getHighScore());
				score.setBounds(30, 10, 150, 50);
				
				JButton okButton = new JButton("Ok");
				okButton.setBounds(75, 80, 95, 30);
				okButton.addActionListener(new ActionListener() {
		            @Override
		            public void actionPerformed(ActionEvent e) {
		                scoreframe.dispose();
		            }
		        });
				scoreframe.add(score);
				scoreframe.add(okButton);
				scoreframe.setResizable(false);
				scoreframe.setVisible(true);
			} catch(Exception ex) {
				ex.printStackTrace();
				System.out.println("Error with High Score");
			}
		}
	}
	/**
	 * Overwrites highscore.txt with PlayPanel.highscore alone, creating the Talrolia folder first if
	 * needed.
	 */
	public static void saveHighScores() throws FileNotFoundException {
		File directory = new File(MenuPanel.defaultDirectory(), "/Talrolia");
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File highscore = new File(directory, "/highscore.txt");
		// PrintWriter truncates an existing file, so only the latest score remains.
		PrintWriter writer = new PrintWriter(highscore);
		writer.println(PlayPanel.highscore);
		writer.close();
	}
	public static int getHighScore() throws Exception {
		File directory = new File(MenuPanel.defaultDirectory(), "/Talrolia");
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File f = new File(directory, "/highscore.txt");
		// On first use the file is created and filled with the current PlayPanel.highscore, but
		// this call still returns 0.
		if(!f.exists()) {
			f.createNewFile();
			System.out.println("High Score not found, creating new file...");
			MenuPanel.saveHighScores();
			return 0;
		} else {
			try (Scanner scanner = new Scanner(f)) {

				// the file holds a single number
				if(scanner.hasNext()) {
					// Only the first whitespace-separated token is read; a non-numeric token
					// throws NumberFormatException to the caller.
					return Integer.parseInt(scanner.next());
				}
				return 0;
			}
		}
		
	}
	public static String defaultDirectory() {
		// Chooses by substring of the upper-cased OS name: "WIN" uses APPDATA, "MAC" uses
		// Application Support, "NUX" (as in LINUX) uses the home folder, and anything else uses
		// the working directory.
		String OS = (System.getProperty("os.name")).toUpperCase();
		if (OS.contains("WIN"))
			return System.getenv("APPDATA");
		else if (OS.contains("MAC"))
			return System.getProperty("user.home") + "/Library/Application Support";
		else if (OS.contains("NUX"))
			return System.getProperty("user.home");
		return System.getProperty("user.dir");
	}	
}
