/*
 * Holds game-wide settings and localized text through a lazily created singleton. Most values live
 * in static fields, so the static and instance accessors read and write the same shared state;
 * only touchOffset and enemies sit on the object itself. LoadSettings and SaveSettings pass the
 * vibration, audio, volume, rated and logged values through a HighscoreManager as strings.
 * readProperties or readPropertiesDesktop must run before getDifficultyString, because those two
 * methods are what set properties, choosing the XML file from the current language.
 */
package com.ixderix.libgdx.app.properties;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.score.HighscoreManager;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

public class GameProperties {
	// Singleton
	private static GameProperties gameProperties = null;
	
	/**
	 * Static even though instance methods set it, so every caller sees the same scene size; it is
	 * 0 until setSceneWidth or setSceneHeight runs.
	 */
	private static float sceneWidth = 0;
	private static float sceneHeight = 0;
	private static boolean audioOn = false;
	private static boolean vibrationOn = false;
	private final static boolean DEFAULT_AUDIO_ON = false;
	private final static boolean DEFAULT_VIBRATION_ON = false;
	private final static float DEFAULT_VOLUME = 0.1f;
	private final static float DEFAULT_OFFSET_TOUCH = 10.0f;
	private static float volume = DEFAULT_VOLUME;
	/**
	 * Null until a setDifficulty overload runs; getDifficultyInteger and getDifficultyString treat
	 * null as NORMAL.
	 */
	private static GameConstants.difficulty difficulty;
	
	private static boolean rated = false;
	private final static boolean APP_RATED = false;
	
	private static boolean logged = false;
	private final static boolean LOGGED = false;
	/**
	 * Suffix for the XML text file, so both readers load spaceInvasionEN.xml unless setLanguage
	 * runs first.
	 */
	private static String language = "EN";
	
	/**
	 * Held on the object rather than statically, so it is shared only through the object returned
	 * by instance().
	 */
	private float touchOffset = DEFAULT_OFFSET_TOUCH;
	/**
	 * Starts false; the GameScene, GameScene2 and GameCampaignScene constructors each set it true
	 * through throwEnemies.
	 */
	private boolean enemies;
	

	//********************* PROPERTIES VARIABLES ******************//
	public Properties properties; 		// Props here

	
	
	
	
	
	/**
	 * synchronized so two threads calling at once cannot each build a separate object.
	 */
	public static synchronized GameProperties instance() {
		if (gameProperties == null) {
			gameProperties = new GameProperties();
		}
		return gameProperties;
	}
	
	

	public float getSceneWidth() {
		return sceneWidth;
	}

	public void setSceneWidth(float width) {
		sceneWidth = width;
	}

	public float getSceneHeight() {
		return sceneHeight;
	}

	public void setSceneHeight(float height) {
		sceneHeight = height;
	}

	public float getTouchOffset() {
		return touchOffset;
	}

	public void setTouchOffset(float touchOffset) {
		this.touchOffset = touchOffset;
	}
	
	public static boolean isVibrationOn() {
		return vibrationOn;
	}

	public static void setVibrationOn(boolean _vibrationOn) {
		vibrationOn = _vibrationOn;
	}

	public static boolean isAudioOn() {
		return audioOn;
	}

	public static void setAudioOn(boolean _audioOn) {
		audioOn = _audioOn;
	}
	
	public static float getVolume() {
		return volume;
	}

	public static void setVolume(float _volume) {
		volume = _volume;
	}
	
	// App rated
	public static boolean isAppRated() {
		return rated;
	}

	public static void setAppRated(boolean value) {
		rated = value;
	}
	
	// Logged
			public boolean isLogged() {
				return logged;
			}

			public void setLogged(boolean value) {
				logged = value;
			}
			
	
	public static String getLanguage()
	{
		return language;
	}
	
	public static void setLanguage(String lan)
	{
		language = lan;
	}
	
	
	public static GameConstants.difficulty getDifficulty()
	{
		return difficulty;
	}
	
	public static int getDifficultyInteger()
	{
		// Only HARD maps to 2; NORMAL, any other value and a null difficulty all map to 1.
		return (difficulty == GameConstants.difficulty.NORMAL) ? 1 : (difficulty == GameConstants.difficulty.HARD) ? 2 : 1;
	}
	
	public static String getDifficultyString()
	{
		// Returns the text under difficultyHard for HARD and under difficultyNormal otherwise;
		// properties must already be loaded, or instance().properties is null here.
		return (difficulty == GameConstants.difficulty.NORMAL) ? instance().properties.getProperty("difficultyNormal") : (difficulty == GameConstants.difficulty.HARD) ? instance().properties.getProperty("difficultyHard") : instance().properties.getProperty("difficultyNormal");
	}
	
	
	public static void setDifficulty(GameConstants.difficulty x)
	{
		difficulty = x;
	}
	
	/**
	 * Only 1 selects NORMAL; every other value, for example 0 or 2, selects HARD.
	 */
	public static void setDifficulty(int x)
	{
		
		if(x==1)
		{
			difficulty = GameConstants.difficulty.NORMAL;
		}
		else
		{
			difficulty = GameConstants.difficulty.HARD;
		}
	}
	
	public boolean throwingEnemies()
	{
		return enemies;	
	}
	
	public void throwEnemies(boolean x)
	{
		enemies=x;
	}
	
	// Settings slots: 2 vibration, 3 audio, 4 volume, 6 app rated, 7 logged
	public void LoadSettings(){
		try{
			HighscoreManager hm = new HighscoreManager();
			// Runs before the getSettings reads below, which take their values from this manager.
			hm.LoadSettings();
			// Boolean.parseBoolean returns false for null or any text other than a
			// case-insensitive "true", so a missing boolean slot turns the flag off instead of
			// throwing.
			setVibrationOn(Boolean.parseBoolean(hm.getSettings(GameConstants.VIBRATION)));
			setAudioOn(Boolean.parseBoolean(hm.getSettings(GameConstants.SOUND)));
			// Float.parseFloat throws on null or malformed text; the catch then skips the rated
			// and logged steps, which keep their earlier values, while vibration and audio are
			// already set.
			setVolume(Float.parseFloat(hm.getSettings(GameConstants.VOLUME)));
			setAppRated(Boolean.parseBoolean(hm.getSettings(GameConstants.RATED)));
			setLogged(Boolean.parseBoolean(hm.getSettings(GameConstants.LOGGED)));
		}
		catch(Exception e){
			// Failures are only printed, and settings applied before the failing step stay
			// applied.
			System.out.println(e.getMessage() );
		}
		}
	
		public void SaveSettings(){
			try{
				HighscoreManager hm = new HighscoreManager();
				hm.writeSettings(GameConstants.VIBRATION, String.valueOf(isVibrationOn()));
				hm.writeSettings(GameConstants.SOUND, String.valueOf(isAudioOn()));
				hm.writeSettings(GameConstants.VOLUME, String.valueOf(getVolume()));
				hm.writeSettings(GameConstants.RATED, String.valueOf(isAppRated()));
				hm.writeSettings(GameConstants.LOGGED, String.valueOf(isLogged()));
				
				// Runs last, after all five values have been handed to the manager.
				hm.writeSettingsToSD();
			}
			catch(Exception e){
				System.out.println(e.getMessage() );
			}
	}
	
	
	

	/**
	 * Reads from a path on disk with FileInputStream rather than through the libGDX internal file
	 * API that readProperties uses.
	 */
	public void readPropertiesDesktop(){
		try {
			properties = new Properties();
			
		
			
			FileInputStream fis;
			try {
				// For example, language "ES" gives data/xml/spaceInvasionES.xml, a path relative
				// to the working directory.
				String propertyFile = "data/xml/spaceInvasion" + language + ".xml";
				
				fis = new FileInputStream(propertyFile);
				// A malformed file here goes to the outer InvalidPropertiesFormatException catch,
				// so the English fallback is not tried for it.
				properties.loadFromXML(fis);
				

			} catch (FileNotFoundException e) {

				e.printStackTrace();
				try {
					// Fallback opens data/xml/spaceInvasionEN.xml, the same directory as the
					// printed path. If it is also absent, properties stays empty.
					fis = new FileInputStream("data/xml/spaceInvasionEN.xml");
					System.out.println("******* INTEnTANDO cargar "+ "data/xml/spaceInvasionEN.xml");
					properties.loadFromXML(fis);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} catch (InvalidPropertiesFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void readProperties(){
		try {
			properties = new Properties();
			FileHandle file;
			
			// Checks that the language file exists among the internal assets and otherwise uses
			// spaceInvasionEN.xml, so no missing-file exception is needed to reach the fallback.
			if(Gdx.files.internal("spaceInvasion" + language + ".xml").exists()) file = Gdx.files.internal("spaceInvasion" + language + ".xml");
			else file = Gdx.files.internal("spaceInvasionEN.xml");
			
			if (file == null)
				System.out.println("file is null");
			else {
				
					// Wraps the asset stream in a buffer before loadFromXML parses it.
					InputStream in = new BufferedInputStream(file.read());
					properties.loadFromXML(in); 
			}
			

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (InvalidPropertiesFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		

	}

	

	 
}
