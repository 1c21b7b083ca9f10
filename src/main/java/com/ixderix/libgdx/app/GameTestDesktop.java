/*
 * Runs the game in a desktop window and stands in for the host services the game needs. main sets
 * GameTestController's device size, creates one GameTestDesktop, and passes that one object as all
 * three service handlers to the controller before opening a 480x800 JOGL window. Each service
 * method only prints or logs a line instead of doing real work; sign-in always reports false and
 * the achievement unlocks do nothing.
 */
package com.ixderix.libgdx.app;

import android.util.Log;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class GameTestDesktop implements IActivityRequestHandler, NativeFunctions, GoogleInterface 
{
	private static GameTestDesktop application;

	private static final String APPLICATION_NAME = "Space Invasion";
    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 800;

    /**
     * Launch as a Desktop app
     */
	public static void main(String[] args) 
    {

            // Assigned before the controller is constructed, with the same size as the window
            // opened below.
            GameTestController.deviceWith = DEFAULT_WIDTH;
    		GameTestController.deviceHeight = DEFAULT_HEIGHT;
    		
            // Reuses the existing handler if main runs again in the same JVM.
            if (application == null) 
            {	
				application = new GameTestDesktop();
            }
            // The same object fills all three handler roles; the trailing false keeps
            // JoglApplication from requesting GL 2.0.
            new JoglApplication(new GameTestController(application,application,application), APPLICATION_NAME, DEFAULT_WIDTH, DEFAULT_HEIGHT, false);
    }
	@Override
	public void showAds(boolean show) {
		System.out.println("Show ads: " + show);
	}
	@Override
	public void openURL(String url) {
		System.out.println("Open: " + url);		
	}

	@Override
	public void shareRecord(String record) {
		System.out.println("Share record: " + record);
	}

	@Override
	public void Login() {
		System.out.println("Desktop: would of logged in here");
	}


	@Override
	public void LogOut() {
		System.out.println("Desktop: would of logged out here");
	}

	@Override
	public boolean getSignedIn() {
		System.out.println("Desktop: getSignIn()");
		// Desktop has no sign-in, so callers always see a signed-out state.
		return false;
	}
	@Override
	public void getScores() {
		System.out.println("Desktop: getScores()");
	}
	@Override
	public void submitScoreNormal(int score) {
		System.out.println("submitScoreNormal " + score);
	}
	@Override
	public void submitScoreHard(int score) {
		System.out.println("submitScoreHard " + score);
	}
	@Override
	public void submitScoreSurvival(int score) {
		System.out.println("submitScoreSurvival " + score);
	}
	@Override
	public void getAchievements() {
		System.out.println("Desktop: getArchievements()");
	}
	/**
	 * Achievement unlocks are no-ops on desktop and are not even printed.
	 */
	@Override
	public void unlockAchievement_CompleteAct1() {
	}
	@Override
	public void unlockAchievement_CompleteAct2() {
	}
	@Override
	public void unlockAchievement_CompleteAct3() {
	}
	@Override
	public void unlockAchievement_CompleteAct4() {
	}
	@Override
	public void unlockAchievement_RateApp() {
	}
	@Override
	public void showLeadbolt() 
	{
		// Unlike the other methods, this one and showLeadboltAlert log through android.util.Log
		// rather than System.out.
		Log.i("Space Invasion", "Leadbolt");
	}	
	@Override
	public void showLeadboltAlert()
	{
		Log.i("Space Invasion", "Leadbolt alert");
	}
}
