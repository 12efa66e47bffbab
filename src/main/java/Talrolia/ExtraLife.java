/*
 * A power-up whose effect adds one life to Pacman.
 */
package Talrolia;

import java.util.List;

public class ExtraLife extends PowerUP{

	private boolean updateOnce = true;
	@Override
	protected void loadimage() {
		image = Images.heart;

	}

	@Override
	protected void effect(List<Ghost>ghosts, boolean lifeLost, Pacman p) {
		// effect may be called again, but only the first call adds a life.
		if(updateOnce){
			p.lives ++;
			updateOnce=false;
		}
		
		
	}

}
