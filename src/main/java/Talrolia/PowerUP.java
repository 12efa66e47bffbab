/*
 * Base for the one power-up of a level: it picks a hidden random spot and a random field
 * percentage at which PlayPanel shows it, and holds the flags and counter PlayPanel steps each
 * tick. Subclasses supply the image and the effect, which PlayPanel calls with true while active
 * and once with false to end it.
 */
package Talrolia;

import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class PowerUP {
    int x, y, randPercentage, powUPteller;
    Image image;
    boolean powTrue, powUPActivated, powEffect;
    private static Random rand = new Random();
    ArrayList<Integer> speedlist = new ArrayList<>();

    protected abstract void loadimage();
    protected abstract void effect(List<Ghost> ghosts, boolean powEffect, Pacman pacman);

    public PowerUP() {
        this.x = rand.nextInt(28)*Talrolia_2.blockSize+Talrolia_2.Draw_deviation+3000; //niet op de rand; +3000 houdt hem buiten beeld tot hij verschijnt
        this.y = rand.nextInt(20)*Talrolia_2.blockSize+Talrolia_2.Draw_deviation+3000;
        loadimage();
        // Appears somewhere between 10 and 69 percent.
        this.randPercentage = rand.nextInt(60)+10;
        powUPteller = 150;
        powTrue = true;
        powUPActivated = false;
        powEffect = false;
    }
    public void draw(Graphics g, PowerUP power){
        g.drawImage(power.image, power.x+Talrolia_2.Draw_deviation, power.y+Talrolia_2.Draw_deviation, null);
    }

}
