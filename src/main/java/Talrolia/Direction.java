/*
 * Lists four directions in clockwise order, so turning is modular arithmetic on value.
 */
package Talrolia;

public enum Direction {
	RIGHT(0), DOWN(1) ,LEFT(2),UP(3);
	static final Direction[] vals = values();
	final int value;
	Direction(int val){
		value = val;
	}
	
	public Direction turnright(){
		// The order of vals must match value; for example, RIGHT(0) turns right to vals[1], which
		// is DOWN.
		return vals[(value+1)%4];
	}
	public Direction turnleft(){
		// Adding 3 rather than subtracting 1 keeps the index non-negative; for example, RIGHT(0)
		// turns left to vals[3], which is UP.
		return vals[(value+3)%4];
	}
	public Direction turnback(){
		return vals[(value+2)%4];
	}
	
	public int xvalue(){
		switch (this){
		case RIGHT: return 1;
		case DOWN: return 0;
		case LEFT: return -1;
		case UP: return 0;
		}
		return 0;
	}
	public int yvalue(){
		switch (this){
		case RIGHT: return 0;
		case DOWN: return 1;
		case LEFT: return 0;
		case UP: return -1;
		}
		return 0;
	}
}
