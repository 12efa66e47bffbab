/*
 * Power-up that halves non-orange ghost speeds while active and puts the saved speeds back when
 * called with false.
 */
package Talrolia;

import java.util.List;

public class SlowGhosts extends PowerUP {

    protected void loadimage(){
        image = Images.frozen;
    }

    protected void effect(List<Ghost> ghosts, boolean powEffect_true, Pacman pacman){
        if (powEffect_true) {
            for (Ghost ghost : ghosts) {
                // Saves every ghost's dx and dy once, on the first active call, as pairs in list
                // order; later calls find the list full and change nothing. Halving uses integer
                // division, so 1 becomes 0.
                if (speedlist.size() < 2*ghosts.size()) {
                    speedlist.add(ghost.dx);
                    speedlist.add(ghost.dy);
                    if (ghost instanceof OrangeGhost) {
                        continue;
                    }
                    ghost.dx /= 2;
                    ghost.dy /= 2;
                }
            }
        }
        else {
            for (Ghost ghost : ghosts) {
                if (ghost instanceof OrangeGhost){
                    continue;
                }
                // Restores the saved speeds by list position, keeping the heading the ghost has now.
                int i = 2*ghosts.indexOf(ghost);
                // Saved size with the current sign, e.g. saved 4 and current -2 give -4.
                ghost.dx = (ghost.dx < 0 ? -1 : 1) * Math.abs(speedlist.get(i));
                ghost.dy = (ghost.dy < 0 ? -1 : 1) * Math.abs(speedlist.get(i+1));
            }
        }
    }
}
