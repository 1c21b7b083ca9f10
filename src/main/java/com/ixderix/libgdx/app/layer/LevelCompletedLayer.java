/*
 * Draws the end-of-level summary and works out the bonus points, the saved score and the saved
 * progress. The constructor adds the stats panel, loads two bitmap fonts, clears the reveal flags
 * and, on Android in level-challenge mode, reads the stored high score. Director events then drive
 * the screen in steps: one event runs getTotalScore, which computes completion percentages, turns
 * them into points through calculatePoints and writes the result to GameStats and to storage.
 * Other events set flags that draw checks, revealing one row at a time. The computed fields only
 * hold real values once the scoring event has arrived.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonSprite;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.text.NumberFormat;
import java.util.List;

public class LevelCompletedLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	// LibGDX FONTS
	private static final String FONT_FILE_SMALL = "data/fonts/EduFontSmall.fnt";
	private static final String FONT_IMAGE_SMALL = "data/fonts/EduFontSmall.png";

	private static final String FONT_FILE_LARGE = "data/fonts/EduFont.fnt";
	private static final String FONT_IMAGE_LARGE = "data/fonts/EduFont.png";

	/**
	 * Filled with localized strings from GameProperties in buildElements; because they are static,
	 * each construction overwrites them for every instance.
	 */
	private static String TEXT_SCORE = "";
	private static String TEXT_TOTAL_SCORE = "";
	private static String TEXT_LIVES = "";
	private static String TEXT_ENEMIES = "";
	private static String TEXT_ITEMS = "";
	private static String TEXT_LEVEL = "";
	private static String TEXT_CLEARED = "";
	private static String TEXT_NEW_RECORD = "";
	private static String TEXT_CAMPAIGN_COMPLETED = "";

	/**
	 * Scratch buffers for writeText, shared by all instances because they are static.
	 */
	static final char[] chars = new char[100];
	static final StringBuilder textStringBuilder = new StringBuilder(100);
	
	private BitmapFont smallFont;
	private BitmapFont largeFont;

	private ControlButtonSprite scorePanel;
	private ControlButtonSprite lifePool;


	/**
	 * score is the score before bonuses and newScore the score after them. highScore is the stored
	 * level record, loaded only on Android in level-challenge mode; otherwise it stays 0.
	 */
	int score;
	int newScore;
	int highScore;

	float enemiesPercent;
	int enemiesPoints;

	float asteroidPercent;
	int asteroidPoints;

	float canonPercent;
	int canonPoints;

	float allEnemiesPercent;
	int allEnemiesPoints;

	float itemsPercent;
	int itemsPoints;

	float livesPercent;
	int livesPoints;

	boolean showAsteroidDestroyed;
	boolean showEnemiesDestroyed;
	boolean showLives;
	boolean showItems;
	boolean showTotalScore;
	boolean showNewRecord;
	
	/**
	 * Set by calculatePoints whenever any category scores 95% or more; it is cleared only in
	 * buildElements, so one such category is enough for the rest of the layer's life.
	 */
	boolean extraContinue;

	/**
	 * 
	 * @param width The layer width.
	 * @param height The layer height.
	 */
	public LevelCompletedLayer(float width, float height)
	{
		this.width = width;
		this.height = height;

		// The high score is read here at construction, before getTotalScore may write a new one,
		// so draw compares against the old record.
		buildElements();
	}

	@Override
	public void enter()
	{
		// Register with the event director.
		Director.instance().registerEventHandler(this);

		// Called as control enters scene.
	}

	@Override
	public void exit()
	{
		// Children are marked for removal first, then the layer stops receiving events.
		cleanup();

		Director.instance().deregisterEventHandler(this);
	}

	/**
	 * Cleanup by marking all actors for removal.
	 */
	private void cleanup()
	{
		List<Actor> list = getActors();

		for (Actor actor : list)
		{
			actor.markToRemove(true);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// Nothing is drawn until GameStats reports the level as completed; each row below is also
		// gated by its own flag.
		if (GameStats.isLevelCompleted() == true)
		{
			// With zero fraction digits the value is rounded, so a lives percent of 66.666 prints
			// as 67.
			NumberFormat form = NumberFormat.getInstance();
			form.setMinimumFractionDigits(0);
			form.setMaximumFractionDigits(0);

			// Show level completed message.
			writeText(batch, GameProperties.instance().properties.getProperty("level") + " " + GameStats.getLevel() + " " + GameProperties.instance().properties.getProperty("cleared"), width*2.0f/10.0f, height / 2 + 150, largeFont);

			writeText(batch, GameProperties.instance().properties.getProperty("score"), width / 8, height / 2 + 80, smallFont);
			// This is the score before bonuses; it shows 0 until the scoring event has run
			// getTotalScore.
			writeText(batch, String.valueOf(GameStats.getScoreToString(score)), width*5.0f / 8, height / 2 + 80, smallFont);

			if (showLives == true)
			{
				writeText(batch, GameProperties.instance().properties.getProperty("lives"), width / 8, height / 2 + 50, smallFont);
				writeText(batch, String.valueOf(form.format(livesPercent)) + " %", width*3.0f / 8, height / 2 + 50, smallFont);
				writeText(batch, "+ " + String.valueOf(livesPoints), width*5.0f / 8, height / 2 + 50, smallFont);
			}

			if (showEnemiesDestroyed == true)
			{
				writeText(batch, GameProperties.instance().properties.getProperty("enemies"), width / 8, height / 2 + 20, smallFont);
				writeText(batch, String.valueOf(form.format(allEnemiesPercent)) + " %", width*3.0f / 8, height / 2 + 20, smallFont);
				writeText(batch, "+ " + String.valueOf(allEnemiesPoints), width*5.0f / 8, height / 2 + 20, smallFont);
			}

			if (showItems == true)
			{
				writeText(batch, GameProperties.instance().properties.getProperty("items"), width / 8, height / 2 - 10, smallFont);
				writeText(batch, String.valueOf(form.format(itemsPercent)) + " %", width*3.0f / 8, height / 2 - 10, smallFont);
				writeText(batch, "+ " + String.valueOf(itemsPoints), width*5.0f / 8, height / 2 - 10, smallFont);
			}

			if (showTotalScore == true)
			{
				writeText(batch, GameProperties.instance().properties.getProperty("total"), width / 8, height / 2 - 50, largeFont);

				writeText(batch, String.valueOf(GameStats.getScoreToString(newScore)), width*5.0f / 8, height / 2 - 50, largeFont);
				
				// New record?
				if ((GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE)	&  
				      (highScore < newScore)  )
				{
					// Shown only in level-challenge mode, when the total beats the record loaded
					// at construction; off Android that record is 0, so any positive total
					// qualifies.
					writeText(batch, GameProperties.instance().properties.getProperty("newRecord"), width*2.0f / 8, height / 2 - 100,largeFont);
		
				}
				else if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
				{
					// Campaign levels below 4 show the continue reward if extraContinue is set,
					// and level 4 shows the completion text. A later level, or levels below 4
					// without the reward, show neither.
					if (GameStats.getLevel() < 4 && extraContinue == true)
					{
						// reward with an extra continue
						writeText(batch, "Continue +1", width/4.0f, height / 2 - 100,largeFont);
					}
					else
					{
						if (GameStats.getLevel() == 4)
						{
							writeText(batch, GameProperties.instance().properties.getProperty("campaignCompleted"), 1*width/10.0f, height / 2 - 100,largeFont);
						}
					}
				}
				
			}
		}
	}

	private void buildElements()
	{
		// Stats Panels
		scorePanel = newStatsPanel();
		scorePanel.originX = 0;
		// Anchors the panel to the top edge: its origin sits one panel height below the layer
		// height.
		scorePanel.originY = height - scorePanel.height;

		addActor(scorePanel);

		lifePool = newStatsPanel();
		lifePool.originX = 200;
		lifePool.originY = 100;

		// Font
		smallFont = new BitmapFont(Gdx.files.internal(FONT_FILE_SMALL), Gdx.files.internal(FONT_IMAGE_SMALL), false);
		largeFont = new BitmapFont(Gdx.files.internal(FONT_FILE_LARGE), Gdx.files.internal(FONT_IMAGE_LARGE), false);

		enemiesPercent = 0.0f;
		asteroidPercent = 0.0f;
		canonPercent = 0.0f;
		livesPercent = 0.0f;

		showLives = false;
		showEnemiesDestroyed = false;
		showAsteroidDestroyed = false;
		showItems = false;
		showTotalScore = false;
		showNewRecord = false;
		extraContinue = false;
		
		// Determine the stored high score for the level.
		HighscoreManager hm = new HighscoreManager();
		
		// The stored high score is read only on Android; Integer.parseInt throws
		// NumberFormatException if the stored value is not a decimal integer.
		if (Gdx.app.getType() == Application.ApplicationType.Android)
		{
			if (GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE)
			{
				highScore = Integer.parseInt(hm.getHighScore(GameStats.getLevel(), GameProperties.getDifficulty()));
			}
		}

		TEXT_SCORE = GameProperties.instance().properties.getProperty("score");
		TEXT_TOTAL_SCORE = GameProperties.instance().properties.getProperty("total");
		TEXT_LIVES = GameProperties.instance().properties.getProperty("lives");
		TEXT_ENEMIES = GameProperties.instance().properties.getProperty("enemies");
		TEXT_ITEMS = GameProperties.instance().properties.getProperty("items");
		TEXT_LEVEL = GameProperties.instance().properties.getProperty("level");
		TEXT_CLEARED = GameProperties.instance().properties.getProperty("cleared");
		TEXT_NEW_RECORD = GameProperties.instance().properties.getProperty("newRecord");
		TEXT_CAMPAIGN_COMPLETED = GameProperties.instance().properties.getProperty("campaignCompleted");
	}

	@Override
	public void onCallBack()
	{
	}

	@Override
	public boolean handleEvent(ActorEvent event)
	{
		boolean handled = false;

		switch (event.getId())
		{
			case 192:
			{
				// Each arrival adds the bonuses to GameStats again, because newScore is built from
				// the current GameStats score. This event must precede the reveal events for the
				// rows to show computed values.
				getTotalScore();
				handled = true;
			}
			break;

			case 194:
			{
				showEnemiesDestroyed = true;
				handled = true;
			}
			break;

			case 193:
			{
				showAsteroidDestroyed = true;
				handled = true;
			}
			break;

			case 196:
			{
				showLives = true;
				// Besides revealing the lives row, it forwards event 402 with this layer as the
				// source.
				Director.instance().sendEvent(402, this);
				handled = true;
			}
			break;

			case 195:
			{
				showItems = true;
				handled = true;
			}
			break;
			
			case 197:
			{
				showTotalScore = true;
				// The extra continue that the total shows is given once.
				if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN && GameStats.getLevel() < 4 && extraContinue)
					GameStats.upContinues();
				handled = true;
			}
			break;

			default:

				break;
		}

		return handled;
	}

	protected ControlButtonSprite newStatsPanel()
	{
		// Initialise stats panel from stats image.
        TextureCache textureCache = TextureCache.instance();
		TextureDefinition definition = textureCache.getDefinition("levelStatsPanel.png");
		TextureRegion textureRegion = textureCache.getTexture(definition);

		// Built from a single panel image; 0.2 is passed as the sprite's last constructor
		// argument.
		ControlButtonSprite sprite = new ControlButtonSprite(textureRegion, definition.getRows(), definition.getCols(), 0.2f);
		return sprite;
	}

	protected void getTotalScore()
	{
		// Calculate points for percentages.
		float totalEnemiesThrown = 0.0f;
		float totalEnemiesDestroyed = 0.0f;

		// Survival games get no bonus; only the current score is recorded, and only on Android.
		if (GameStats.getGameType() != GameConstants.gameType.SURVIVAL )
		{
			
			// Each ratio is guarded against a zero denominator; when one is zero, its percent and
			// points keep their earlier values, which start at 0.
			if (GameStats.enemiesThrown() > 0)
			{
				enemiesPercent = ((float) GameStats.enemiesDestroyed() / GameStats.enemiesThrown()) * 100;
				enemiesPoints = calculatePoints(enemiesPercent);
			}
	
			if (GameStats.asteroidThrown() > 0)
			{
				asteroidPercent = ((float) GameStats.asteroidDestroyed() / GameStats.asteroidThrown()) * 100;
				asteroidPoints = calculatePoints(asteroidPercent);
			}
	
			if (GameStats.canonThrown() > 0)
			{
				canonPercent = ((float) GameStats.canonDestroyed() / GameStats.canonThrown()) * 100;
				canonPoints = calculatePoints(canonPercent);
			}
	
			// The combined ratio pools all three kinds: 15 of 20 enemies plus 5 of 10 asteroids
			// with no cannons gives 20 / 30 = 66.7%, worth 2000 points.
			totalEnemiesThrown = GameStats.enemiesThrown() + GameStats.asteroidThrown() + GameStats.canonThrown();
			totalEnemiesDestroyed = GameStats.enemiesDestroyed() + GameStats.asteroidDestroyed() + GameStats.canonDestroyed();
	
			if (totalEnemiesThrown > 0.0f)
			{
				allEnemiesPercent = (totalEnemiesDestroyed / totalEnemiesThrown) * 100.0f;
				allEnemiesPoints = calculatePoints(allEnemiesPercent);
			}
	
			if (GameStats.itemsThrown() > 0)
			{
				itemsPercent = ((float) GameStats.itemsCaught() / GameStats.itemsThrown()) * 100;
				itemsPoints = calculatePoints(itemsPercent);
			}
	
			if (GameStats.getStartLives() > 0)
			{
				livesPercent = ((float)GameStats.getLives() / GameStats.getStartLives() ) * 100;
				livesPoints = calculatePoints(livesPercent);
			}
			// instant feedback for the player
			score = GameStats.getScore();
			// Only the combined enemy, item and lives bonuses are added. Score 12000 with enemies
			// at 66.7% (2000), items at 40% (1000) and lives at 2 of 3 (2000) gives 17000 on
			// normal difficulty.
			newScore = GameStats.getScore() + allEnemiesPoints + itemsPoints + livesPoints;
			// Written back at once, so GameStats already holds the total before any reveal event
			// arrives.
			GameStats.setScore(newScore);
	
			if (Gdx.app.getType() == Application.ApplicationType.Android)
			{
				HighscoreManager hm = new HighscoreManager();
	
				if (GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE)
				{
					// Only a total above the record loaded at construction is written.
					if (highScore < newScore)
					{
						hm.writeLevelNewHighScore(GameStats.getLevel(), GameProperties.getDifficulty(), newScore);
					}
				}
				else if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
				{
					// Levels other than 4 save progress pointing at the next level and send a
					// per-level event (433 to 435 for levels 1 to 3); level 4 takes the completion
					// branch.
					if (GameStats.getLevel() != 4)
					{
						hm.writeSaveGame(false, GameStats.getSaveGame(), newScore, GameStats.getLevel() + 1, GameProperties.getDifficulty());
						hm.writeSettings(GameConstants.LEVEL, String.valueOf(GameStats.getLevel() + 1));
						hm.writeSettings(1, String.valueOf(newScore));
						
						if (GameStats.getLevel() == 1)
						{
							Director.instance().sendEvent(433, null);
						}
						else if (GameStats.getLevel() == 2)
						{
							Director.instance().sendEvent(434, null);
						}
						else if (GameStats.getLevel() == 3)
						{
							Director.instance().sendEvent(435, null);
						}
						
					}
					else
					{
						// After the final level, the stored level resets to 1 and the stored score
						// to 0. The campaign is marked completed, the final score is recorded, the
						// save slot is erased and event 436 is sent.
						hm.writeSettings(GameConstants.LEVEL, String.valueOf(1));
						hm.writeSettings(1, String.valueOf(0));
						hm.writeSettings(GameConstants.CAMPAIGN_COMPLETED, String.valueOf(true));
						hm.writeNewScore(newScore, GameConstants.gameType.CAMPAIGN, GameProperties.getDifficulty());
						hm.eraseSaveGame(GameStats.getSaveGame());
						Director.instance().sendEvent(436, null);
					}
					// Reached by both campaign branches; the level-challenge path does not persist
					// settings here.
					hm.writeSettingsToSD();
				}
			}
		}
		else
		{
			if (Gdx.app.getType() == Application.ApplicationType.Android)
			{
				// Survival game highscore mode
				HighscoreManager hm = new HighscoreManager();
				// Survival scores are recorded with a null difficulty.
				hm.writeNewScore(GameStats.getScore(), GameConstants.gameType.SURVIVAL, null);
			}
		}
	}

	private int calculatePoints(float percentage)
	{
		int points = 0;

		// Tiers: below 50 gives 1000, 50 to below 75 gives 2000, 75 to below 95 gives 3000, 95 to
		// 99 inclusive gives 5000, and above 99 gives 10000.
		if (percentage < 50)
		{
			points = 1000;
		}
		else if (percentage < 75 & 50 <= percentage)
		{
			points = 2000;
		}
		else if (percentage < 95 & 75 <= percentage)
		{
			points = 3000;
		}
		else if (percentage <= 99 & 95 <= percentage)
		{
			points = 5000;
			// Each call that reaches either of the two top tiers turns on the extra-continue
			// reward.
			extraContinue = true;
		}
		else
		{
			points = 10000;    
			extraContinue = true;
		}

		if (GameProperties.getDifficulty() == GameConstants.difficulty.HARD)
		{
			// Hard difficulty doubles the tier value, so 80% yields 3000 × 2 = 6000.
			points *= 2;
		}

		return points;
	}

	/**
	 * General text write util.
	 */
	private void writeText(SpriteBatch batch, String msg, float x, float y, BitmapFont font)
	{
		// The shared builder is cleared on every call, so no text carries over between rows;
		// font.draw then reads from the builder.
		textStringBuilder.setLength(0);
		textStringBuilder.append(msg);

		textStringBuilder.getChars(0, textStringBuilder.length(), chars, 0);

		font.draw(batch, textStringBuilder, x, y);
	}

}
