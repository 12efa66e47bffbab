/*
 * Moves a ghost along the border of the filled area. It spawns on one of the four outer edges. On
 * each step chooseDirection probes the grid around the ghost's centre, and followEdge moves it 5
 * px that way. The clockwise flag fixes which turn is preferred, and Orange_collision reverses two
 * such ghosts and swaps their flags when they run along the same line.
 */
package Talrolia;

import java.util.List;

public class OrangeGhost extends Ghost {
	Direction currentDir;
	final int speed = 5;
	boolean clockwise;
	
	public OrangeGhost() {
		currentDir = Direction.vals[rand.nextInt(4)];
		
		// Five blocks (120 px) are kept clear of the top-left start so the ghost cannot spawn onto
		// the player.
		int no_spawnkill = (Talrolia_2.blockSize*5);
		
		// spawn on a random border, away from the player's start corner
		if(currentDir.value % 2 == 0) {
			// Even direction values place the ghost on the y = 12 or y = 540 row. On the top row x
			// runs 132–539, skipping the first 120 px; on the bottom row it runs 12–539.
			y = 12 + rand.nextInt(2) * (Talrolia_2.blockSize*22);
			if(y == 12) {
				x = 12 + no_spawnkill + rand.nextInt(528-no_spawnkill); 
			} else {
				x = 12 + rand.nextInt(528);
			}
		} else {
			// Odd values place the ghost on the x = 12 or x = 732 column, with y running 132–539
			// on x = 12 and 12–539 on x = 732.
			x = 12 + rand.nextInt(2) * (Talrolia_2.blockSize*30);
			if(x == 12) {
				y = 12 + no_spawnkill + rand.nextInt(528-no_spawnkill); 
			} else {
				y = 12 + rand.nextInt(528);
			}
		}
		dx = speed;
		dy = speed;
		// For values 0–3 this is negative for 0 and 1 and positive for 2 and 3. The y = 12 and x =
		// 732 borders flip the sign; for example, value 2 on y = 540 gives 0.5 × 1 > 0, so
		// clockwise.
		double direction_sign = currentDir.value - 1.5;
		int border_sign = 1;
		if( y == 12 || x == 732) {
			border_sign = -1;
		}
		if(direction_sign*border_sign > 0) {
			clockwise = true;
		} else {
			clockwise = false;
		}
		
	}
	public Direction chooseDirection(Grid rooster) {
		int correction=0;
		// Counter-clockwise ghosts shift the base direction two places in vals before turning, so
		// their right and left options are taken from the opposite heading.
		if(clockwise == false) {correction = 2;}
			Direction rightOption = Direction.vals[((currentDir.value + correction)%4)].turnright();
			Direction leftOption = Direction.vals[((currentDir.value + correction)%4)].turnleft();
			Direction backOption = currentDir.turnback();
			
			// Centre of the 24-px sprite; each candidate cell is the one reached by moving this
			// point one 5-px step.
			Tuple center = new Tuple(x + 12,y + 12);
			
	        int state_block = rooster.grid[Talrolia_2.convertPix(center.y+dy*rightOption.yvalue())][Talrolia_2.convertPix(center.x+dx*rightOption.xvalue())].value;
	        // Options are tried in the order right, straight, left, back. The first whose cell is
	        // FILLED or PATH is taken and stored; if none qualifies, the heading is kept.
	        if(state_block == GridEnum.FILLED.value|| state_block == GridEnum.PATH.value){currentDir = rightOption; return rightOption;}
	        
	        state_block = rooster.grid[Talrolia_2.convertPix(center.y+dy*currentDir.yvalue())][Talrolia_2.convertPix(center.x+dx*currentDir.xvalue())].value;
	        if(state_block == GridEnum.FILLED.value|| state_block == GridEnum.PATH.value) {return currentDir;}
	        
	        state_block = rooster.grid[Talrolia_2.convertPix(center.y+dy*leftOption.yvalue())][Talrolia_2.convertPix(center.x+dx*leftOption.xvalue())].value;
	        if(state_block == GridEnum.FILLED.value || state_block == GridEnum.PATH.value) {currentDir = leftOption;return leftOption;}
	        
	        state_block = rooster.grid[Talrolia_2.convertPix(center.y+dy*backOption.yvalue())][Talrolia_2.convertPix(center.x+dx*backOption.xvalue())].value;
	        if(state_block == GridEnum.FILLED.value|| state_block == GridEnum.PATH.value) {currentDir = backOption;return backOption;}
	        
	        return currentDir;
	        
	}
	public void followEdge(Direction dir) {
        switch(dir){
            case RIGHT: x+=dx; break;
            case DOWN: y+=dy; break;
            case LEFT: x-=dx; break;
            case UP: y-=dy; break;
        }
    }
	public void Orange_collision(OrangeGhost other) {
		if(Condition_collision(other)) {
			currentDir = currentDir.turnback();
			other.currentDir = other.currentDir.turnback();
			boolean temp = clockwise;
			clockwise = other.clockwise;
			other.clockwise = temp;
		}
	}
	public boolean Condition_collision(OrangeGhost other) {
		final int correction = 4;
		// Only ghosts whose direction values share parity can collide. For even values their y
		// must differ by at most 4 px, for odd values their x.
		if(currentDir.value % 2 != other.currentDir.value % 2) {return false;}
		if(currentDir.value % 2 == 0) {
			if(Math.abs(y-other.y) > correction) {return false;}
		} if(currentDir.value % 2 == 1) {
			if(Math.abs(x-other.x) > correction) {return false;}
		}
		return true;
	}
	@Override
	public boolean check_ghost_zone(int x, int y, List<Tuple> zone) {
		// i and j take only 0 and 24, so the four corners of a one-block square from (x, y) are
		// tested; any hit counts.
		for(int i = 0; i<=Talrolia_2.blockSize; i+=Talrolia_2.blockSize) {
				for(int j = 0; j<=Talrolia_2.blockSize; j+=Talrolia_2.blockSize) {
					if(super.check_ghost_zone(x+i,y+j,zone)) {return true;}
				}
		}
		return false;
	}
	@Override
	protected void loadimage() {
		image =  Images.orange;
		
	}
}
