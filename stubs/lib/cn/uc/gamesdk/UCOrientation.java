/*
 * Stand-in for the channel's game SDK: the screen orientation of its screens.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
