/*
 * Power-up that sets non-orange ghost speeds to zero while active and restores the saved values
 * when called with false.
 */
package Talrolia;

import java.util.List;

public class StopGhosts extends PowerUP {

    protected void loadimage(){
        image = Images.stop;
    }

    protected void effect(List<Ghost> ghosts,boolean powEffect_true, Pacman pacman){
        if (powEffect_true)
        {
            for(Ghost ghost: ghosts) {
                // Speeds are saved only on the first active call, orange ghosts included, so every
                // ghost owns two slots.
                if (speedlist.size() < 2*ghosts.size()) {
                    speedlist.add(ghost.dx);
                    speedlist.add(ghost.dy);
                    if (ghost instanceof OrangeGhost) {
                        continue;
                    }
                    ghost.dx = 0;
                    ghost.dy = 0;
                }
            }
        }
        else
        {
            int i=0;
            for(Ghost ghost: ghosts) {
                if (!(ghost instanceof OrangeGhost)){
                    // Restores the exact saved dx and dy, sign included.
                    ghost.dx = speedlist.get(i);
                    ghost.dy = speedlist.get(i+1);
                }
                //speedlist holds two entries for every ghost, orange ones included
                i+=2;
            }
        }
    }
}
