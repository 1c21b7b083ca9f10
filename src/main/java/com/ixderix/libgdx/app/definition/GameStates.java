/*
 * Two global game flags held in static fields that any code can change.
 */
package com.ixderix.libgdx.app.definition;

public class GameStates {

	public static boolean shipSpriteBusy = false;
	
	public static boolean gameOver = false;
	
}
