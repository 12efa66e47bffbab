/*
 * Ghost that differs from its parent only by taking the pink sprite.
 */
package Talrolia;

public class PinkGhost extends Ghost {
	

	@Override
	protected void loadimage() {
		image = Images.pink;
		
	}

	
}
