/*
 * Keeps three line-per-value text files on external storage (scores, settings and two save-game
 * slots), cached in static string arrays. Each Load method resets its array to defaults and then,
 * only on Android, overwrites entries in order with the file's lines. Getters reload from disk on
 * every call, while most writers load only when the cache is still null, change entries and
 * rewrite the whole file. The score array holds 23 slots: 0–4 survival, 5–9 campaign NORMAL, 10–14
 * campaign HARD, 15–18 level NORMAL and 19–22 level HARD.
 */
package com.ixderix.libgdx.app.score;

import android.os.Environment;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameConstants.difficulty;
import com.ixderix.libgdx.app.definition.GameConstants.gameType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.director.Director;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Score, settings and save data live in static arrays, so separate instances read and change the
 * same cache; only the stream fields and the scores list belong to one instance.
 */
public class HighscoreManager
{
	/**
	 * updateScoreFile opens and closes this stream within each call; its finally block reaches it
	 * through this field.
	 */
	ObjectOutputStream outputStream = null;
	ObjectInputStream inputStream = null;

	public static final int[] highscores = new int[5];
	/**
	 * updateScoreFile serializes this whole list. It is separate from the text score file that the
	 * other methods use.
	 */
	private ArrayList<Score> scores = new ArrayList<Score>();

	/**
	 * A relative path, so FileOutputStream resolves it against the process working directory, not
	 * external storage.
	 */
	private static final String HIGHSCORE_FILE = "scores.dat";
	
	//Scores
	public static final String fileScores = "spaceInv/scr.dat";
	/**
	 * Static cache of the 23 score slots, replaced whole by LoadScores and eraseScores. Each entry
	 * is a decimal string, and entries written by writeNewSurvivalScore take the form
	 * score;duration.
	 */
	private static String[] defaultHighscoresString;
	
	//Settings
	public static final String fileSettings = "spaceInv/set.dat";
	/**
	 * Eight setting values in file line order. writeSettings changes them in memory only.
	 */
	private static String[] defaultSettingsString;
	
	//Save Games
	public static final String fileSaveGame = "spaceInv/sg.dat";
	/**
	 * Twelve entries, six per save slot: erased flag, level, score, continues, difficulty and save
	 * time. Slot 1 uses 0–5 and slot 2 uses 6–11.
	 */
	private static String[] defaultSaveGameString;
	

	/**
	 * Left-pads with zeros to seven digits. For example, 42 is below 100, so it gets five zeros
	 * and becomes "0000042". Values of 1000000 or more get no padding.
	 */
	private String formatScore(String _score)
	{
		String zeros = "";
		int _intScore = Integer.valueOf(_score);

		if (_intScore < 10)
		{
			zeros = "000000";
		}
		else if (_intScore < 100) 
		{
			zeros = "00000";
		}
		else if (_intScore < 1000)
		{
			zeros = "0000";
		}
		else if (_intScore < 10000)
		{
			zeros = "000";
		}
		else if (_intScore < 100000)
		{
			zeros = "00";
		}
		else if (_intScore < 1000000)
		{
			zeros = "0";
		}			
		return zeros + _intScore;
	}
	/**
	 * Reloads scores and lists all 23 slots, numbered from 1, one per line with tab spacing and no
	 * zero padding.
	 */
	public String LoadScoresPanel(){
		String highscoreString="";
		this.LoadScores();
		if (defaultHighscoresString != null)
		{
			for(int i=0;i<defaultHighscoresString.length;i++){
				highscoreString += (i+1) +".\t\t\t"+ defaultHighscoresString[i] + "\t\t\n";
			}
		}
		return highscoreString;
	}
	/**
	 * Reloads and returns survival slots 0–4 as stored, so entries kept as score;duration keep
	 * their suffix.
	 */
	public String LoadSurvivalScores() {
		this.LoadScores();
		String highscoreString="";
		if(defaultHighscoresString != null & defaultHighscoresString.length > 0 ){
			for(int i=0; i <= 4; i++){
				highscoreString += "\t\t\t" + defaultHighscoresString[i] + "\t\t\n";
			}
		}
		return highscoreString;
	}
	/**
	 * Reloads and returns the five campaign slots for the difficulty, padded by formatScore: 5–9
	 * for NORMAL and 10–14 for any other value.
	 */
	public String LoadCampaingScores(difficulty diff) {
		String highscoreString="";
		this.LoadScores();
		
		if(GameConstants.difficulty.NORMAL == diff){
			if(defaultHighscoresString != null & defaultHighscoresString.length >= 9 ){
				for(int i=5; i <= 9; i++){
					highscoreString += "\t\t\t" + formatScore(defaultHighscoresString[i]) + "\t\t\n";
				}
			}
		}else{
			if( defaultHighscoresString != null & defaultHighscoresString.length >= 14 ){
				for(int i=10; i <=14; i++){
					highscoreString += "\t\t\t" + formatScore(defaultHighscoresString[i]) + "\t\t\n";
				}
			}
		}
		return highscoreString;
	}
	/**
	 * _rank is the raw index into the score array, not a 1-based rank. For example, 5 returns the
	 * top NORMAL campaign score padded to seven digits. Returns an empty string when the array is
	 * shorter than the check allows.
	 */
	public String LoadCampaingScores(int _rank) {
		String highscoreString="";
		this.LoadScores();
		if(defaultHighscoresString != null & defaultHighscoresString.length >= 14 ){
			highscoreString = formatScore(defaultHighscoresString[_rank]) ;
		}
		return highscoreString;
	}
	/**
	 * Level bests are slots 15 to 17 for NORMAL and 19 to 22 otherwise. The label is the slot
	 * minus 7, so slot 15 prints as "8 - ".
	 */
	public String LoadLevelScores(difficulty _diff) {
		String highscoreString="";
		this.LoadScores();
		if(_diff == GameConstants.difficulty.NORMAL){
			if(defaultHighscoresString != null & defaultHighscoresString.length >= 17 ){
				
				for(int i=15; i <= 17; i++){
					highscoreString +=  (i-7) + " - \t\t\t" + formatScore(defaultHighscoresString[i]) + "\t\t\n";
				}
			}
		}else{
			if( defaultHighscoresString != null & defaultHighscoresString.length >= 21){
				for(int i=19; i <= 22; i++){
					highscoreString += (i-7) + " - \t\t\t" + formatScore(defaultHighscoresString[i]) + "\t\t\n";
				}
			}
		}
		return highscoreString;
	}

	/**
	 * Writes the scores list with Java serialization, replacing the file, and only logs failures.
	 * flush and close sit in finally so the stream is released even after a failed write.
	 */
	public void updateScoreFile()
	{
		
		try
		{
			outputStream = new ObjectOutputStream(new FileOutputStream(HIGHSCORE_FILE));
			outputStream.writeObject(scores);
		}
		catch (FileNotFoundException e)
		{
			// If the file is not found we just catch the exception
			// no option for creating a new file.
			System.out.println("[Update] FNF Error: " + e.getMessage() + ",the program will try and make a new file");
		}
		catch (IOException e)
		{
			System.out.println("[Update] IO Error: " + e.getMessage());
		}
		finally
		{
			try
			{
				if (outputStream != null)
				{
					outputStream.flush();
					outputStream.close();
				}
			}
			catch (IOException e)
			{
				System.out.println("[Update] Error: " + e.getMessage());
			}
		}
	}


	/**
	 * Overwrites the level's slot with score without comparing it to the stored value, then
	 * rewrites the whole score file. The slot comes from getConstant: level 2 with a difficulty
	 * that prints as NORMAL builds "SCORE_LV2_NORMAL", which maps to 16.
	 */
	public void writeLevelNewHighScore(int _level, difficulty diff, int score) {
		if(defaultHighscoresString == null)
		{
			LoadScores();
		}
		int indice = getConstant("SCORE_LV"+_level+"_" + diff);
		if(indice < defaultHighscoresString.length){
			defaultHighscoresString[indice] = Integer.toString(score);
		}
		BufferedWriter out = null;
		try 
		{
			// write(false) truncates rather than appends, so the file ends with one line per slot
			// in array order, the layout LoadScores reads back.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileScores).write(false)));
			for(int i=0;i<defaultHighscoresString.length;i++){
				out.write(defaultHighscoresString[i]);
				out.newLine();
			}
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}finally{
			try
			{
				if(out!=null){
					out.flush();
					out.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}			

	}

	/**
	 * Maps a slot name, ignoring case, to its index in the score array. Any name not listed, such
	 * as a fifth level, returns 0, the first survival slot.
	 */
	private int getConstant(String name){
		int i = 0;
		if(name.equalsIgnoreCase("SCORE_SURV1")){
			i=0;
		}else if(name.equalsIgnoreCase("SCORE_SURV2")){
			i=1;
		}else if(name.equalsIgnoreCase("SCORE_SURV3")){
			i=2;
		}else if(name.equalsIgnoreCase("SCORE_SURV4")){
			i=3;
		}else if(name.equalsIgnoreCase("SCORE_SURV5")){
			i=4;
		}else if(name.equalsIgnoreCase("SCORE_CAMP1_NORMAL")){
			i=5;
		}else if(name.equalsIgnoreCase("SCORE_CAMP2_NORMAL")){
			i=6;
		}else if(name.equalsIgnoreCase("SCORE_CAMP3_NORMAL")){
			i=7;
		}else if(name.equalsIgnoreCase("SCORE_CAMP4_NORMAL")){
			i=8;
		}else if(name.equalsIgnoreCase("SCORE_CAMP5_NORMAL")){
			i=9;
		}else if(name.equalsIgnoreCase("SCORE_CAMP1_HARD")){
			i=10;
		}else if(name.equalsIgnoreCase("SCORE_CAMP2_HARD")){
			i=11;
		}else if(name.equalsIgnoreCase("SCORE_CAMP3_HARD")){
			i=12;
		}else if(name.equalsIgnoreCase("SCORE_CAMP4_HARD")){
			i=13;
		}else if(name.equalsIgnoreCase("SCORE_CAMP5_HARD")){
			i=14;
		}else if(name.equalsIgnoreCase("SCORE_LV1_NORMAL")){
			i=15;
		}else if(name.equalsIgnoreCase("SCORE_LV2_NORMAL")){
			i=16;
		}else if(name.equalsIgnoreCase("SCORE_LV3_NORMAL")){
			i=17;
		}else if(name.equalsIgnoreCase("SCORE_LV4_NORMAL")){
			i=18;
		}else if(name.equalsIgnoreCase("SCORE_LV1_HARD")){
			i=19;
		}else if(name.equalsIgnoreCase("SCORE_LV2_HARD")){
			i=20;
		}else if(name.equalsIgnoreCase("SCORE_LV3_HARD")){
			i=21;
		}else if(name.equalsIgnoreCase("SCORE_LV4_HARD")){
			i=22;
		}
        return i;
	}

	/**
	 * LoadScores runs first, so this returns the value on disk, not an unsaved cached one. Any
	 * exception while reading the slot yields an empty string.
	 */
	public String getHighScore(int _level, difficulty _diff) {
		LoadScores();
		String score;
		int i = getConstant("SCORE_LV"+_level+"_" + _diff);
		try{
			score = defaultHighscoresString[i];
		}catch(Exception e){
			System.out.println(e.getMessage());
			score = "";
		}

		return score;
	}
	/**
	 * Does nothing off Android. Loads save games only if none are cached, then writes all twelve
	 * entries, one per line, replacing the file.
	 */
	public void writeSaveGameToSD(){
		if(Gdx.app.getType() == ApplicationType.Android){
			if(defaultSaveGameString == null)
			{
				LoadSaveGames();
			}
			BufferedWriter out = null;
			try 
			{
				out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileSaveGame).write(false)));
				for(int i=0;i<defaultSaveGameString.length;i++){
					out.write(defaultSaveGameString[i]);
					out.newLine();
				}
			} 
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}finally{
				try
				{
					if(out!=null){
						out.flush();
						out.close();
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}			
		}

	}
	
	/**
	 * Inserts score into the descending top five of the chosen mode, then always rewrites the
	 * file, even when nothing was inserted. The first slot whose value is less than or equal to
	 * score takes it, so a tie ranks above the older entry, and each lower entry moves down one
	 * place while the last drops out. Example: survival [900,500,300,200,100] with 400 stops at
	 * index 2 and gives [900,500,400,300,200].
	 */
	public void writeNewScore(int score, gameType _gameType, difficulty  _difficulty){
		if(defaultHighscoresString == null)
		{
			LoadScores();
		}
		if( _gameType == GameConstants.gameType.CAMPAIGN)
		{
			// The last record is reported for every campaign score, before the table is checked.
			GameStats.setLastRecord(score);
			Director.instance().sendEvent(427, null);
			if(_difficulty == GameConstants.difficulty.NORMAL)
			{
				for(int i=5;i<=9;i++){
					if(Integer.parseInt(defaultHighscoresString[i]) <= score){
						// aux carries the displaced value down the rest of the block. Each inner
						// step swaps it with the next slot's value.
						int aux =Integer.parseInt(defaultHighscoresString[i]);
						defaultHighscoresString[i] = Integer.toString(score);

						// Shift the lower scores down one place
						for(int j = i+1 ; j<=9 ; j++){
							int next = Integer.parseInt(defaultHighscoresString[j]);
							defaultHighscoresString[j] = Integer.toString(aux);
							aux = next;
						}
						break;
					}
				}
			}else if(_difficulty == GameConstants.difficulty.HARD)
			{
				GameStats.setLastRecord(score);
				Director.instance().sendEvent(428, null);
				// Same insertion as NORMAL, over slots 10–14.
				for(int i=10;i<=14;i++){
					if(Integer.parseInt(defaultHighscoresString[i]) <= score){
						int aux =Integer.parseInt(defaultHighscoresString[i]);
						defaultHighscoresString[i] = Integer.toString(score);

						for(int j = i+1 ; j<=14 ; j++){
							int next = Integer.parseInt(defaultHighscoresString[j]);
							defaultHighscoresString[j] = Integer.toString(aux);
							aux = next;
						}
						break;
					}
				}
			}

		}else if( _gameType == GameConstants.gameType.SURVIVAL){
			GameStats.setLastRecord(score);
			Director.instance().sendEvent(429, null);
			// Same insertion, over survival slots 0–4.
			for(int i=0;i<=4;i++){
				if(Integer.parseInt(defaultHighscoresString[i]) <= score){
					int aux =Integer.parseInt(defaultHighscoresString[i]);
					defaultHighscoresString[i] = Integer.toString(score);

					for(int j = i+1 ; j<=4 ; j++){
						int next = Integer.parseInt(defaultHighscoresString[j]);
						defaultHighscoresString[j] = Integer.toString(aux);
						aux = next;
					}
					break;
				}
			}		
		}
		BufferedWriter out = null;
		try 
		{
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileScores).write(false)));
			for(int i=0;i<defaultHighscoresString.length;i++){
				out.write(defaultHighscoresString[i]);
				out.newLine();
			}
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}finally{
			try
			{
				if(out!=null){
					out.flush();
					out.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}			
	}
	/**
	 * Inserts into survival slots 0–4 like writeNewScore, but compares only the part of each entry
	 * before ';'. The new entry is stored as score;duration, so 1200 with duration 95 becomes
	 * "1200;95".
	 */
	public void writeNewSurvivalScore(int score, int duration){
		if(defaultHighscoresString == null)
		{
			LoadScores();
		}
		GameStats.setLastRecord(score);
		Director.instance().sendEvent(429, null);

		for(int i=0;i<=4;i++){
			if(Integer.parseInt(defaultHighscoresString[i].split(";")[0]) <= score){
				int aux =Integer.parseInt(defaultHighscoresString[i].split(";")[0]);
				defaultHighscoresString[i] = Integer.toString(score) + ";" + Integer.toString(duration);
				for(int j = i+1 ; j<=4 ; j++){
					int next = Integer.parseInt(defaultHighscoresString[j].split(";")[0]);
					defaultHighscoresString[j] = Integer.toString(aux);
					aux = next;
				}
				break;
			}
		}
		BufferedWriter out = null;
		try 
		{
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileScores).write(false)));
			for(int i=0;i<defaultHighscoresString.length;i++){
				out.write(defaultHighscoresString[i]);
				out.newLine();
			}
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}finally{
			try
			{
				if(out!=null){
					out.flush();
					out.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}			
	}
	
	/**
	 * Persists the cached scores as they are, loading first only if nothing is cached yet.
	 */
	public void writeScoresToSD(){
		if(defaultHighscoresString == null)
		{
			LoadScores();
		}
		BufferedWriter out = null;
		try 
		{
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileScores).write(false)));
			for(int i=0;i<defaultHighscoresString.length;i++){
				out.write(defaultHighscoresString[i]);
				out.newLine();
			}
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}finally{
			try
			{
				if(out!=null){
					out.flush();
					out.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}	

	}

	/**
	 * Saves the cached settings, including changes made by writeSettings. Call it before any
	 * getSettings, because that method reloads from disk and replaces the cache.
	 */
	public void writeSettingsToSD() {
		if(defaultSettingsString == null)
		{
			LoadSettings();
		}
		BufferedWriter out = null;
		try 
		{
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileSettings).write(false)));
			for(int i=0;i<defaultSettingsString.length;i++){
				out.write(defaultSettingsString[i]);
				out.newLine();
			}
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}finally{
			try
			{
				if(out != null){
					out.flush();
					out.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}			
		
	}	
	/**
	 * Reloads from disk on every call. If reading the slot throws, the catch supplies a per-index
	 * default: "1" for 0 and 4, "0" for 1, and "false" otherwise.
	 */
	public String getSettings(int indice)
	{
		String s;
		LoadSettings();
		try{
			if(defaultSettingsString != null & defaultSettingsString.length >= indice ){
				s = defaultSettingsString[indice];
			}else{
				s=  "1";
			}
		}catch(Exception e){
			//Default values:
			if(indice == 4 | indice == 0){
				s ="1";
			}else if( indice == 1){
				s = "0";
			}else{
				s = "false"; 
			}
		}
		return s;
	}
	/**
	 * Reloads save games and returns the entry. Returns "1" when the array is shorter than the
	 * index or when reading the slot throws.
	 */
	public String getSaveGame(int indice){
		LoadSaveGames();
		String s = "1";
		try{
			if(defaultSaveGameString != null & defaultSaveGameString.length >= indice ){
				s = defaultSaveGameString[indice];
			}	
		}catch(Exception e){
		}
		return s;
	}
	/**
	 * Changes the cache only. The array must already exist, through LoadSettings or getSettings,
	 * and writeSettingsToSD must follow to persist the value.
	 */
	public void writeSettings(int indice, String value) {
		defaultSettingsString[indice] = value;
	}
	/**
	 * Any saveGame other than 1 writes slot 2. Continues come from GameStats. The date pattern is
	 * day-first for language ES and year-first otherwise. The result is written through
	 * writeSaveGameToSD, which writes only on Android.
	 */
	public void writeSaveGame(boolean erased, int saveGame, int score, int level,
			difficulty diff) {
		this.LoadSaveGames();
		String dateFormat;
		if("ES".equals(GameProperties.getLanguage().toUpperCase())){
			dateFormat = "dd-MM-yy HH:mm";
		}else{
			dateFormat = "yy/MM/dd HH:mm";
		}
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		Date now = new Date();
		if(saveGame==1){
			defaultSaveGameString[0] = String.valueOf(erased) ;
			defaultSaveGameString[1] = Integer.toString(level);
			defaultSaveGameString[2] = Integer.toString(score);
			defaultSaveGameString[3] = Integer.toString(GameStats.getContinues());
			defaultSaveGameString[4] = diff.toString();
			defaultSaveGameString[5] = formatter.format(now);
		}else{
			defaultSaveGameString[6] = String.valueOf(erased) ;
			defaultSaveGameString[7] = Integer.toString(level);
			defaultSaveGameString[8] = Integer.toString(score);
			defaultSaveGameString[9] = Integer.toString(GameStats.getContinues());
			defaultSaveGameString[10] = diff.toString();
			defaultSaveGameString[11] = formatter.format(now);				
		}
		writeSaveGameToSD();
	}

	/**
	 * Resets a slot to the erased pattern that LoadSaveGames uses as its default: "true" followed
	 * by five "-". Any value other than 1 clears slot 2.
	 */
	public void eraseSaveGame(int saveGame) {
		this.LoadSaveGames();
		for(int i=0; i < defaultSaveGameString.length-1;i++){
			System.out.println("defaultSaveGameString[" + i +"] = " + defaultSaveGameString[i]);
		}
		if(saveGame==1){
			//Slot 1
			defaultSaveGameString[0] = "true";
			defaultSaveGameString[1] = "-";
			defaultSaveGameString[2] = "-";
			defaultSaveGameString[3] = "-";
			defaultSaveGameString[4] = "-";
			defaultSaveGameString[5] = "-";
		}else{
			//Slot2
			defaultSaveGameString[6] = "true";
			defaultSaveGameString[7] = "-";
			defaultSaveGameString[8] = "-";
			defaultSaveGameString[9] = "-";
			defaultSaveGameString[10] = "-";
			defaultSaveGameString[11] = "-";			
		}
		if(Gdx.app.getType() == ApplicationType.Android){
			writeSaveGameToSD();
		}
	}

	/**
	 * Replaces the slots with 23 zeros. The file is written only on Android.
	 */
	public void eraseScores() {
		this.LoadScores();
		defaultHighscoresString = new String[]{"0","0","0","0","0","0","0","0","0","0",
								"0","0","0","0","0","0","0","0","0","0","0","0","0"};
		// Off Android the reset exists only in the cache. Later reloads on those platforms produce
		// zeros anyway.
		if(Gdx.app.getType() == ApplicationType.Android){
			writeScoresToSD();
		}
	}	

	/**
	 * On Android the defaults are set before the file is opened, so a missing file leaves all 23
	 * slots at "0"; the missing file raises FileNotFoundException, which the IOException catch
	 * handles. Lines then fill slots from index 0 in order, and slots after the last line stay
	 * "0". Other platforms never read a file.
	 */
	public void LoadScores()
	{

		StringBuilder text = new StringBuilder();
		try {
			if(Gdx.app.getType() == ApplicationType.Android){
				File sdcard = Environment.getExternalStorageDirectory();

				//Get the text file
				File file = new File(sdcard,fileScores);
				defaultHighscoresString = new String[]{"0","0","0","0","0","0","0","0","0","0",
						"0","0","0","0","0","0","0","0","0","0","0","0","0"};
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				int i =0;
				while ((line = br.readLine()) != null) {
					text.append(line);
					text.append('\n');
					defaultHighscoresString[i] = line.toString();
					i++;
				}
			}else{

				defaultHighscoresString = new String[]{"0","0","0","0","0","0","0","0","0","0",
						"0","0","0","0","0","0","0","0","0","0","0","0","0"};

			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}	

	}

	/**
	 * Settings are read from external storage on Android; other platforms keep the defaults. Any
	 * slot without a matching line keeps its default.
	 */
	public void LoadSettings()
	{	
		StringBuilder text = new StringBuilder();
		try {
			// Index 0 and index 4 default to "1", index 1 defaults to "0", and the rest default to
			// "false". These match the fallbacks in getSettings.
			defaultSettingsString = new String[]{"1", "0", "false","false", "1", "false", "false", "false"};
			if(Gdx.app.getType() == ApplicationType.Android){
				File sdcard = Environment.getExternalStorageDirectory();

				//Get the text file
				File file = new File(sdcard,fileSettings);
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				int i = 0;
				while ((line = br.readLine()) != null) {
					text.append(line);
					text.append(System.lineSeparator());
					defaultSettingsString[i] = line.toString();
					i++;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}	
	}
	public void LoadSaveGames(){
		StringBuilder text = new StringBuilder();
		try {
			// Both save slots start erased: the flag "true" followed by five "-" placeholders, the
			// same pattern eraseSaveGame writes.
			defaultSaveGameString = new String[]{"true","-","-","-","-","-","true","-","-","-","-","-"};
			if(Gdx.app.getType() == ApplicationType.Android){
				File sdcard = Environment.getExternalStorageDirectory();

				//Get the text file
				File file = new File(sdcard,fileSaveGame);

				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				int i =0;
				while ((line = br.readLine()) != null) {
					text.append(line);
					text.append('\n');
					defaultSaveGameString[i] = line.toString();
					i++;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}	

	}
}
