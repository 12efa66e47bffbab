/*
 * Names fifteen levels and builds the ghost line-up for each one. Callers pass a level to init,
 * which rewrites the shared static list with the GhostEnum types to create. Every level includes
 * at least one PINK. Sizes range from 2 ghosts in LEVEL1 to 10 in LEVEL14 and LEVEL15. The count
 * does not rise steadily: LEVEL9 has 7 ghosts but LEVEL10 has 6.
 */
package Talrolia;

import java.util.ArrayList;

public enum Level {
	
	LEVEL1(1), LEVEL2(2), LEVEL3(3), LEVEL4(4), LEVEL5(5), LEVEL6(6), LEVEL7(7), LEVEL8(8),
	LEVEL9(9), LEVEL10(10), LEVEL11(11), LEVEL12(12), LEVEL13(13), LEVEL14(14), LEVEL15(15);
	
	static final Level[] vals = values();
	/**
	 * value matches each constant's position plus one, from 1 to 15.
	 */
	final int value;
	/**
	 * This list is shared by all levels and holds only the most recent init result, so reading it
	 * before any init call gives an empty list.
	 */
	public static ArrayList<GhostEnum> list =new ArrayList<GhostEnum>();
	
	Level(int val){
		value = val;
	}
	
	/**
	 * Every case clears the list first, so repeated calls replace the line-up rather than adding
	 * to it. A null level throws a NullPointerException from the switch.
	 */
	public static void init(Level level){
		switch(level){
		case LEVEL1: list.clear(); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); break;
		case LEVEL2: list.clear(); list.add(GhostEnum.PINK);list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); break;
		case LEVEL3: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.BLUE); break;
		case LEVEL4: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.RED); break;
		case LEVEL5: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.RED); list.add(GhostEnum.ORANGE); break;
		case LEVEL6: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); break;
		// LEVEL7 is the first level with three RED ghosts.
		case LEVEL7: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); break;
		case LEVEL8: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.BLUE); list.add(GhostEnum.BLUE); list.add(GhostEnum.BLUE); break;
		case LEVEL9: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK);list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); break;
		case LEVEL10: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.RED); break;
		case LEVEL11: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); list.add(GhostEnum.BLUE); break;
		case LEVEL12: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); break;
		case LEVEL13: list.clear();list.add(GhostEnum.PINK);list.add(GhostEnum.PINK);list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); break;
		// LEVEL14 and LEVEL15 both have 10 ghosts: LEVEL15 trades one RED for a fourth PINK.
		case LEVEL14: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); list.add(GhostEnum.BLUE); break;
		case LEVEL15: list.clear();list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.PINK); list.add(GhostEnum.ORANGE); list.add(GhostEnum.ORANGE); list.add(GhostEnum.RED); list.add(GhostEnum.RED); list.add(GhostEnum.BLUE); list.add(GhostEnum.BLUE); break;
		default: break;
		}
	}
}
