/*
 * Keeps a ghost parked 3000 pixels off the field on both axes until spawnBlue moves it back.
 */
package Talrolia;

public class BlueGhost extends Ghost{
	boolean notSpawned;
	@Override
	protected void loadimage() {
		image = Images.blue;

	}
	public BlueGhost(){
		super();
		x = x+3000;
		y = y+3000;
		notSpawned = true;
	}
	public void spawnBlue(){
		// Runs only once, so repeated calls cannot shift the ghost a second time.
		if(notSpawned){
			x = x-3000;
			y = y-3000;
			notSpawned = false;
		}
	}

	

}
