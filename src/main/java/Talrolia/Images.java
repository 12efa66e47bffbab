/*
 * Loads every sprite into static fields. An Images object must be constructed before any ghost or
 * power-up calls loadimage, because those methods read the fields directly. Files are read from
 * the classpath root. An IOException is printed and aborts the rest of the loading, so later
 * fields stay null.
 */
package Talrolia;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Images{
	public static BufferedImage background;
	public static BufferedImage pink;
	public static BufferedImage red;
	public static BufferedImage blue;
	public static BufferedImage orange;
	public static BufferedImage block;
	public static BufferedImage pacAll;
	public static BufferedImage red_block;
	public static BufferedImage construction_block;
	public static BufferedImage rocket;
	public static BufferedImage frozen;
	public static BufferedImage stop;
	public static BufferedImage heart;
	
	/**
	 * Tiles cut from pacAll, indexed by sheet row and then column.
	 */
	public static BufferedImage[][] subImg = new BufferedImage[4][4];
	
	public Images(){
		try {
			background = ImageIO.read(this.getClass().getResourceAsStream("/pac-man_background950x720.png"));
			pink = ImageIO.read(this.getClass().getResourceAsStream("/pinkGhost24x24.png"));
			red = ImageIO.read(this.getClass().getResourceAsStream("/redGhost24x24.png"));
			orange = ImageIO.read(this.getClass().getResourceAsStream("/orangeGhost24x24.png"));
			blue = ImageIO.read(this.getClass().getResourceAsStream("/blueGhost24x24.png"));
			block = ImageIO.read(this.getClass().getResourceAsStream("/blue_block24x24.png"));
			red_block = ImageIO.read(this.getClass().getResourceAsStream("/red_block24x24.png"));
			construction_block = ImageIO.read(this.getClass().getResourceAsStream("/construction_block24x24.png"));
			frozen = ImageIO.read(this.getClass().getResourceAsStream("/frozen48x48.png"));
			stop = ImageIO.read(this.getClass().getResourceAsStream("/stop48x48.png"));
			heart = ImageIO.read(this.getClass().getResourceAsStream("/heart48x48.png"));
			pacAll = ImageIO.read(this.getClass().getResourceAsStream("/pacmanAll24x24.png"));
			
			for(int i=0; i<4;i++){
				for(int j=0;j<4;j++){
					// Each tile is 24 pixels square; subImg[2][1] comes from (24, 48), so the
					// sheet must be at least 96 by 96 pixels.
					subImg[i][j] = pacAll.getSubimage(j*24, i*24, 24, 24);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
