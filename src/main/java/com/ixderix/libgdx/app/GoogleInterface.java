/*
 * Declares the sign-in, score submission and achievement calls the game makes; GameTestDesktop
 * implements them as console stubs.
 */
package com.ixderix.libgdx.app;

public interface GoogleInterface 
{
	public void Login();
	public void LogOut();
	public boolean getSignedIn();
	public void getScores();
	public void submitScoreNormal(int score);
	public void submitScoreHard(int score);
	public void submitScoreSurvival(int score);
	public void getAchievements();
	public void unlockAchievement_CompleteAct1();
	public void unlockAchievement_CompleteAct2();
	public void unlockAchievement_CompleteAct3();
	public void unlockAchievement_CompleteAct4();
	public void unlockAchievement_RateApp();
}
