package Talrolia;

public enum GhostEnum {
	PINK, ORANGE, RED,BLUE
}
