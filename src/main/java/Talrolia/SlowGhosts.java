package Talrolia;

import java.util.List;

public class SlowGhosts extends PowerUP {

    protected void loadimage(){
        image = Images.frozen;
    }

    /**
     * Speeds are saved only until speedlist holds two entries per ghost. Orange ghosts are saved
     * but keep their speed.
     */
    protected void effect(List<Ghost> ghosts, boolean powEffect_true, Pacman pacman){
        if (powEffect_true) {
            for (Ghost ghost : ghosts) {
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
                // Undoes the halving by doubling with integer math.
                ghost.dx *= 2;
                ghost.dy *= 2;
            }
        }
    }
}
