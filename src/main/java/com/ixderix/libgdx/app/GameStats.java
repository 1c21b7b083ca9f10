/*
 * Holds the running game's shared state in static fields: ship position, score, coins, level
 * progress, lives and continues, thrown-versus-destroyed counters, and ship weapon and shield
 * stock. All fields are static and nearly every method is static, so all callers share one copy
 * whether or not they go through instance(). A few mutators clamp values or have side effects:
 * plusLives stops at 15, losing the last life sets GameStates.gameOver, and pulse number, nuke
 * pulses and shields stop at 3 on increment. Reset methods restore start values: most go to 0,
 * level and pulse number to 1, and lives to 15.
 */
package com.ixderix.libgdx.app;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameConstants.gameType;
import com.ixderix.libgdx.app.definition.GameConstants.shipPulseType;
import com.ixderix.libgdx.app.definition.GameStates;

public class GameStats
{
   /**
    * Created lazily by instance() and holds no state of its own, since every field is static; the
    * one non-static method, getScoreToString(), needs an instance to be called.
    */
   private static GameStats instance = null; 

    /**
     * Stored through setShipXWidth; the center getters below do not use it.
     */
    private static float shipWidth;
    /**
     * Ship position; getXShipCenter and getYShipCenter add fixed offsets of 16 and 32 to these
     * values instead of deriving them from shipWidth.
     */
    private static float Xship;
    private static float Yship;
    
    private static int score; 
    private static int coins; 
    private static int level;
    private static int saveGame;
    private static int campaign;    
    private static float levelDuration;
    private static int levelIterator;
    private static int levelVuelta;
    private static int levelSubVuelta;
    /**
     * lives is the current count, lowered by restLives and raised by plusLives up to 15;
     * startLives keeps the value resetLives sets.
     */
    private static int lives; 
    private static int startLives; 
    /**
     * Changed by setContinues, upContinues and restContinues with no bounds checks, so
     * restContinues can take it below zero.
     */
    private static int continues;
    
    /**
     * The field has the same name as its enum type; restLives() compares it with DEBUG to skip
     * life loss.
     */
    private static gameType gameType;
    /**
     * Flips between CAMPAIGN and SURVIVAL on each changeDemoGameType() call, so the first call
     * gives SURVIVAL.
     */
    private static gameType lastDemoGame = GameConstants.gameType.CAMPAIGN;     
    private static int lastRecord = 0;
    
    /**
     * Pairs of counters, how many of each kind were thrown versus destroyed or caught; each rises
     * by one per call and is zeroed by its reset or clear method.
     */
    private static int enemies;
    private static int enemiesDestroyed;
    private static int asteroids;
    private static int asteroidsDestroyed;
    private static int canon;
    private static int canonDestroyed;
    private static int items;
    private static int itemsCaught;
    
    private static shipPulseType currentPulseType;
    
    private static boolean bossThrowed;
    
    /**
     * Weapon pulse level, kept from 1 to 3 by resetShipPulseNumber and incShipPulseNumber;
     * setShipPulseNumber can put it outside that range.
     */
    private static int     shipPulseNumber;
    private static int     shipShieldLives;
    private static boolean pulseDiagonalActive;
    private static boolean pulseBigActive;
    
    /**
     * Stock counts capped at 3 on increment; the rest methods decrement them with no lower bound.
     */
    private static int numNukePulses = 0;
    private static int numShields = 0;
    
    private static boolean levelCompleted = false;
    private static boolean showContinue = false;
    
    /** Singleton accessor method. */
    public static synchronized GameStats instance()
    {
        // Lazy creation under the class lock, so concurrent first calls still produce a single
        // instance.
        if (instance == null)
        {
            instance = new GameStats();
        }
        return instance;
    }
    public static float getShipXWidth()
    {
    	return shipWidth;    	
    }
    public static void setShipXWidth(float _x)
    {
    	shipWidth = _x;    	
    } 
    public static float getXShip()
    {
    	return Xship;    	
    }
    public static float getXShipCenter()
    {
    	return Xship + 16.0F;    	
    }
    public static void setXShip(float _x)
    {
    	Xship = _x;  
    } 
    public static float getYShip()
    {
    	return Yship;    	
    }   
    public static float getYShipCenter()
    {
    	return Yship + 32.0F;    	
    }
    public static void setYShip(float _y)
    {
    	Yship = _y;  
    } 
    public static gameType getGameType()
    {
    	return gameType;
    }
    public static void setGameType(gameType _type)
    {
    	gameType = _type;
    }
    public static gameType getDemoGameType()
    {
    	return lastDemoGame;
    }
    public static void changeDemoGameType()
    {
    	if (GameStats.lastDemoGame == GameConstants.gameType.CAMPAIGN)
    		GameStats.lastDemoGame = GameConstants.gameType.SURVIVAL;
    	else 
    		GameStats.lastDemoGame = GameConstants.gameType.CAMPAIGN;
    }
    public static int getScore()
    {
    	return score;
    }   
    /**
     * Instance form of the static overload below; both pad with zeros to seven characters.
     */
    public String getScoreToString()
    {  
    	String zeros = "";
    	// Picks the zero count so scores below 1,000,000 come out seven characters wide, e.g. 42
    	// falls in the < 100 branch and gives "0000042"; scores of 1,000,000 or more get no
    	// padding.
    	if (score < 10) zeros = "000000";
    	else if (score < 100) zeros = "00000";
    	else if (score < 1000) zeros = "0000";
    	else if (score < 10000) zeros = "000";
    	else if (score < 100000) zeros = "00";
    	else if (score < 1000000) zeros = "0";
    	
        return zeros + String.valueOf(score);
    }
    public static String getScoreToString(int _score)
    {
    	String zeros = "";
    	// Same padding as the instance method but for any passed value; a negative value counts as
    	// below 10 and gets six zeros before its minus sign, e.g. -5 gives "000000-5".
    	if (_score < 10) zeros = "000000";
    	else if (_score < 100) zeros = "00000";
    	else if (_score < 1000) zeros = "0000";
    	else if (_score < 10000) zeros = "000";
    	else if (_score < 100000) zeros = "00";
    	else if (_score < 1000000) zeros = "0";
    	
        return zeros + String.valueOf(_score);
    }
   
    public static void incScore()
    {
    	score = score + 1;
    } 
    public static void incScoreExtra(int x)
    {
    	score = score + x;
    } 
    public static void setScore(int _x)
    {
    	score = _x;    	
    } 
    public static void resetScore()
    {
    	score = 0;   	
    } 
    
    public static int getCoins()
    {
    	return coins;
    }    
    public static void incCoins(int _x)
    {
    	coins = coins + _x;    	
    } 
    public static void resetCoins()
    {
    	coins = 0;   	
    }
    
    public static int getLevel()
    {
    	return level;
    }    
    public static void setLevel(int x)
    {
    	level = x;    	
    } 
    public static void resetLevel()
    {
    	// Levels count from 1, so a reset goes to 1 rather than 0.
    	level = 1;   	
    }
    public static void upLevel()
    {
    	level = level + 1;   	
    }
    
    public static int getSaveGame()
    {
    	return saveGame;
    }    
    public static void setSaveGame(int _x)
    {
    	saveGame = _x;    	
    }  
    
    public static int getCampaign()
    {
    	return campaign;
    }    
    public static void setCampaign(int _x)
    {
    	campaign = _x;    	
    }    
    
    public static float getLevelDuration()
    {
    	return levelDuration;
    }    
    public static void setLevelDuration(float _x)
    {
    	levelDuration = _x;    	
    }   
    
    public static int getLevelIterator()
    {
    	return levelIterator;
    }    
    public static void setLevelIterator(int _x)
    {
    	levelIterator = _x;    	
    }  
    
    public static int getLevelVuelta()
    {
    	return levelVuelta;
    }    
    public static void setLevelVuelta(int _x)
    {
    	levelVuelta = _x;    	
    }  
    
    public static int getLevelSubVuelta()
    {
    	return levelSubVuelta;
    }    
    public static void setLevelSubVuelta(int _x)
    {
    	levelSubVuelta = _x;    	
    }  
      
    public static int getLives()
    {
    	return lives;
    }    
    public static int getStartLives()
    {
    	return startLives;
    }
    public static String getLivesToString()
    {
    	String livesString = "";
    	// One bar for each life except one, e.g. lives = 3 gives "||"; with 1 or fewer lives the
    	// loop never runs and the string is empty.
    	for (int i = 0; i < (lives -1); i++)    	
    		livesString = livesString + "|";    	
    	return livesString;      	
    }
    public static void restLives()
    {
    	// In DEBUG games this overload neither lowers lives nor triggers game over.
    	if (gameType != GameConstants.gameType.DEBUG)
    	{
	    	lives = lives - 1;  
	    	// Sets the shared GameStates.gameOver flag once lives reach zero or below; nothing in
	    	// this class sets it back to false.
	    	if (lives <= 0)
	    	{
	    		GameStates.gameOver = true;
	    	}
    	}
    }
    public static void restLives(int _x)
    {
    	// Unlike the no-argument overload, this ignores the game type and subtracts only while at
    	// least 2 lives remain, so a player on 1 life keeps it; a large _x can still overshoot,
    	// e.g. 2 - 5 = -3.
    	if (lives >= 2)
    	{
    		lives = lives - _x;
    	}
    	// Checked whether or not the subtraction ran, so game over is also flagged when lives were
    	// already 0 or lower.
    	if (lives <= 0)
    	{
    		GameStates.gameOver = true;
    	}   	
    }
    public static void plusLives()
    {
    	// Caps at 15, the same value resetLives starts from; at 15 the call does nothing.
    	if (lives < 15)
    	lives = lives + 1;    	
    } 
    public static void resetLives()
    {
    	// Current and starting lives are set together so both begin at 15.
    	lives = 15;
    	startLives = 15;
    }
    
    public static int getContinues()
    {
    	return continues;
    }    
    public static void setContinues(int _x)
    {
    	continues = _x;    	
    } 
    public static void upContinues()
    {
    	continues = continues + 1;    	
    } 
    public static void restContinues()
    {
    	continues = continues - 1;    	
    } 
    
    public static int enemiesThrown()
    {
    	return enemies;
    }    
    public static void incEnemiesThrown()
    {
    	enemies = enemies + 1;    	
    } 
    public static void resetEnemiesThown()
    {
    	enemies = 0;   	
    } 
    
    public static int enemiesDestroyed()
    {
    	return enemiesDestroyed;
    }    
    public static void incEnemiesDestroyed()
    {
    	enemiesDestroyed = enemiesDestroyed + 1;    	
    } 
    public static void clearEnemiesDestroyed()
    {
    	enemiesDestroyed = 0;  	
    } 
    public static int asteroidThrown()
    {
    	return asteroids;
    }    
    public static void incAsteroidThrown()
    {
    	asteroids = asteroids + 1;    	
    }
    public static void resetAsteroidThrown()
    {
    	asteroids = 0;   	
    } 
    
    public static int asteroidDestroyed()
    {
    	return asteroidsDestroyed;
    }    
    public static void incAsteroidDestroyed()
    {
    	asteroidsDestroyed = asteroidsDestroyed + 1;    	
    }   
    public static void clearAsteroidsDestroyed()
    {
    	asteroidsDestroyed = 0;  	
    }
    
    public static int canonThrown()
    {
    	return canon;
    }    
    public static void incCanonThrown()
    {
    	canon = canon + 1;    	
    }
    public static void resetCanonThrown()
    {
    	canon = 0;   	
    } 
    
    public static int canonDestroyed()
    {
    	return canonDestroyed;
    }    
    public static void incCanonDestroyed()
    {
    	canonDestroyed = canonDestroyed + 1;    	
    }   
    public static void clearCanonDestroyed()
    {
    	canonDestroyed = 0;  	
    }
    
    public static int itemsThrown()
    {
    	return items;
    }    
    public static void incItemsThown()
    {
    	items = items + 1;    	
    } 
    public static void resetItemsThrown()
    {
    	items = 0;   	
    } 
    
    public static int itemsCaught()
    {
    	return itemsCaught;
    }    
    public static void incItemsCaught()
    {
    	itemsCaught = itemsCaught + 1;    	
    } 
    public static void resetItemsCaught()
    {
    	itemsCaught = 0;   	
    }
    
    public static int getShipPulseNumber() 
    {
    	return shipPulseNumber;
    }
    public static void incShipPulseNumber() 
    {
    	// At 3 the call is ignored, so repeated calls never push the level past 3.
    	if (shipPulseNumber < 3)
    		shipPulseNumber = shipPulseNumber + 1;
    }
    public static void resetShipPulseNumber() 
    {
    	// Resets to 1, not 0, the bottom of the range incShipPulseNumber works in.
    	shipPulseNumber = 1;
    }
    /**
     * Sets the count to the given value.
     */
    public static void setShipPulseNumber(int x) 
    {
    	// No clamping here, unlike incShipPulseNumber, so the stored level is whatever x is.
    	shipPulseNumber = x;
    }
    
    public static int getShipShieldLives() 
    {
    	return shipShieldLives;
    }
    public static void setShipShieldLives(int _x) 
    {
    	shipShieldLives = _x;
    }
    public static void restShipShieldLives() 
    {
    	// No floor in either overload: repeated calls or a large _x take the shield lives below
    	// zero.
    	shipShieldLives = shipShieldLives - 1;
    }
    public static void restShipShieldLives(int _x) 
    {
    	shipShieldLives = shipShieldLives - _x;
    }
    public static void resetShipShieldLives() 
    {
    	shipShieldLives = 0;
    }
    
    public static int getNukePulses()
    {
    	return numNukePulses;
    }
    
    public static void incNukePulses()
    {
    	// Ignored once 3 nuke pulses are stored.
    	if (numNukePulses < 3) numNukePulses = numNukePulses + 1;
    }
    
    public static void restNukePulses()
    {
    	// No floor, so a call at 0 gives -1; checking getNukePulses() > 0 first keeps the count
    	// non-negative.
    	numNukePulses = numNukePulses - 1;
    }
    public static void resetNukePulses()
    {
    	numNukePulses = 0;
    }
    
    public static int getShields()
    {
    	return numShields;
    }
    
    public static void incShields()
    {
    	// Ignored once 3 shields are stored; restShields below has no floor, as with nuke pulses.
    	if (numShields < 3) numShields = numShields + 1;
    }
    
    public static void restShields()
    {
    	numShields = numShields - 1;
    }  
    public static void resetShields()
    {
    	numShields = 0;
    }
    
    public static boolean isLevelCompleted()
    {
    	return levelCompleted;
    }
    public static void setLevelCompleted(boolean isCompleted)
    {
    	levelCompleted = isCompleted;
    }
    
    public static boolean isContinueShowing()
    {
    	return showContinue;
    }
    public static void setContinueShowing(boolean isCompleted)
    {
    	showContinue = isCompleted;
    }
    
    public static boolean isBossThrowed()
    {
    	return bossThrowed;
    }
    public static void setBossThrowed(boolean isThowed)
    {
    	bossThrowed = isThowed;
    }
    public static void setCurrentPulseType(shipPulseType _type) {
    	currentPulseType = _type;   	
    }
    public static shipPulseType getCurrentPulseType() {
    	return	currentPulseType;
    }  	
    
    public static void setDiagonalPulseActive(boolean _isActive) {
    	pulseDiagonalActive = _isActive;    	
    }
    public static boolean getDiagonalPulseActive() {
    	return	pulseDiagonalActive;
    }
    
    public static void setBigPulseActive(boolean _isActive) {
    	pulseBigActive = _isActive;   	
    }
    public static boolean getBigPulseActive() {
    	return	pulseBigActive;
    }
    
	/**
	 * @return the lastRecord
	 */
	public static int getLastRecord() 
	{
		return lastRecord;
	}
	/**
	 * @param _x the lastRecord to set
	 */
	public static void setLastRecord(int _x) 
	{
		lastRecord = _x;
	}
	/**
	 * Zeroes the stored record; setLastRecord stores any value without comparing it with the
	 * current one.
	 */
	public static void resetLastRecord() 
	{
		lastRecord = 0;
	}	

}
