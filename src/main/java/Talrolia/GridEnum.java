/*
 * Cell states; value is compared with Ghost.movementGhost's integer gridState.
 */
package Talrolia;

public enum GridEnum {
	TEMPORARY(-1), EMPTY(0), FILLED(1) ,PATH(2),TRACEBACK(3);
	static final GridEnum[] vals = values();
	final int value;
	GridEnum(int val){
		value = val;
	}

}
