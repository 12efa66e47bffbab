/*
 * Holds two package-visible ints, and equals and hashCode read the same two fields, so instances
 * work as HashSet or HashMap keys.
 */
package Talrolia;

import java.util.Objects;

/**
 * A grid cell or pixel pair, equal to another with the same x and y.
 */
public class Tuple {
	int x;
	int y;
	public Tuple(int x, int y){
		this.x = x;
		this.y = y;
	}
	@Override
	public boolean equals(Object o){
		if (!(o instanceof Tuple)){return false;}
		Tuple t = (Tuple) o;
		return x == t.x && y == t.y;
	}
	@Override
	public int hashCode(){
		return Objects.hash(x, y);
	}
}
