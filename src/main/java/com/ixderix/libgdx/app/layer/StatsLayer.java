/*
 * Draws the in-game heads-up text over the scene: the current score, a "Shoot" caption, the stored
 * high score during level challenges, a tap-to-start prompt in demo mode, and centred overlay
 * messages for game over, level start, warning and pause. Boolean flags decide which overlays and
 * which of three top-five score tables appear; handleEvent sets or flips them when the director
 * delivers events, and draw reads them on every frame. The layer gets those events only between
 * enter, which registers it with the director, and exit, which marks its actors for removal and
 * deregisters it.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;

import java.util.List;

public class StatsLayer extends Layer implements ActorEventObserver
{
	/**
	 * Display texts are read once, when the class loads, from the shared GameProperties; a key
	 * missing there leaves its constant null.
	 */
	private static final String TEXT_LEVEL = GameProperties.instance().properties.getProperty("level");
	private static final String TEXT_SURVIVAL = GameProperties.instance().properties.getProperty("survival");
	private static final String TEXT_WARNING = GameProperties.instance().properties.getProperty("warning");
	private static final String TEXT_GAMEOVER = GameProperties.instance().properties.getProperty("gameOver");
	private static final String TEXT_TAP_SCREEN = GameProperties.instance().properties.getProperty("tapToStart");
	private static final String TEXT_PAUSE = GameProperties.instance().properties.getProperty("pause");
	private static final String TEXT_TOP5NORMAL = GameProperties.instance().properties.getProperty("top5Normal");
	private static final String TEXT_TOP5HARD = GameProperties.instance().properties.getProperty("top5Hard");
	private static final String TEXT_TOP5SURVIVAL = GameProperties.instance().properties.getProperty("top5Survivals");
	
	// new stuff to write faster
		static final char[]        chars                  = new char[100];
		/**
		 * Static, so it is shared by every StatsLayer instance; writeText and the level-start
		 * block both clear it before use, so no text carries over between draws.
		 */
		static final StringBuilder textStringBuilder      = new StringBuilder(100);
		
	private static final String TEXT_SHOOT = "Shoot";
	
	// File for the advices
	private static final String UI_FILE = "data/fonts/uiskin60.json";
	/**
	 * Loaded from the JSON and PNG pair below, it supplies the label style for every label in the
	 * score tables.
	 */
	private Skin skin;
	private static final String UI_SKIN = "data/fonts/uiskin60.png";
	
	// Fonts
	private static final String FONT_FILE_SMALL = "data/fonts/EduFontSmall.fnt";
	private static final String FONT_IMAGE_SMALL = "data/fonts/EduFontSmall.png";
	private static final String FONT_FILE_LARGE = "data/fonts/EduFont.fnt";
	private static final String FONT_IMAGE_LARGE = "data/fonts/EduFont.png";
	
	// Game director
	private Director director;
	
	// Texts
	private BitmapFont smallFont;
	private BitmapFont largeFont;
	
	// Game Statistics
	private GameStats stats;

	// Text Controls.
	private float scoreXDesp;
	
	// controls
	private boolean showScores;
	private boolean showScoresHard;
	private boolean showScoresSurvival;
	private boolean showTextPanel;
	private boolean showGameOver;
	private boolean showLevelStart;
	private boolean showGameOverSurvival;
	private boolean showWarning;
	private boolean showPause;
	// Text panel
	TextField panelTexto;
	Label labelTexto;
	// panel scores
	private Table table;
	private Table tableHard;
	private Table tableSurvival;
	
	/**
	 * Created in buildElements, which the constructor calls before reading the high score, so hm
	 * is already set when it is used there.
	 */
	HighscoreManager hm;

	// Time & Message Cycles
	private int messageCiclesCount; // frames (several scenes)
	
	// HighScore
	private String highScore; // text format
	/**
	 * Stays 0 unless the constructor reads a stored value, so a level challenge on a platform
	 * other than Android shows a formatted score of 0.
	 */
	private int highScoreINT; // integer format
	
	public StatsLayer(float width, float height)
	{
		this.width = width;
		this.height = height;

		// Get director
		director = Director.instance();

		// Get stats
		stats = GameStats.instance();

		// buildElements needs only width and height, which are assigned above. scoreXDesp, set
		// next, is a fifth of the width: at width 800 it is 160, so draw places the score at x =
		// 400 - 160 = 240.
		buildElements();
		
		// Controls.
		scoreXDesp = this.width * 0.2f;
		// showScoresSurvival and showTextPanel are not reset here and keep Java's default of
		// false.
		showScores = false;
		showScoresHard = false;
		showGameOver = false;
		showLevelStart = false;
		showWarning = false;
		showPause = false;
		// Ticks counter
		messageCiclesCount = 0;
	
		// read High Score
		if ((Gdx.app.getType() == Application.ApplicationType.Android) & (GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE))
		{
		// The stored high score is fetched only on Android and only for level challenges; the &
		// operator evaluates both comparisons before combining them.
		highScore = hm.getHighScore(GameStats.getLevel(),GameProperties.getDifficulty());
		// Integer.parseInt throws NumberFormatException if the manager returns text that is not a
		// whole number, which aborts construction.
		highScoreINT = Integer.parseInt(highScore);
		}

	}

	/**
	 * Draw layer.
	 * 
	 * @param spriteBatch
	 *            spriteBatch.
	 */
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		// Don't show numbers if we are in the demo
		if (GameStats.getGameType() != GameConstants.gameType.DEMO) {
		
			// Write Statistics.
			writeText(spriteBatch, stats.getScoreToString(), width / 2 - scoreXDesp, height - 8, largeFont);
			// The caption uses a fixed 175-unit offset rather than a share of the width, so its
			// position relative to the score shifts with screen width.
			writeText(spriteBatch, TEXT_SHOOT, width / 2 - 175, height - 10, smallFont);
		}
		// This check is separate from the one above, so a level challenge shows both the live
		// score and, 24 units lower in the small font, the high score read at construction.
		if (GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE)
		{	
			writeText(spriteBatch, GameStats.getScoreToString(highScoreINT), width / 2 - scoreXDesp, height - 32, smallFont);	
		}
		
		// Write TAP TO STRAT MESSAGE IF DEMO
		if (GameStats.getGameType() == GameConstants.gameType.DEMO)
		{
		writeText(spriteBatch, TEXT_TAP_SCREEN, width / 2 -75 , height / 4, smallFont);	
		}
		
		// Show Scores CAMPAIGN
		if (showScores)
		{	
			// handleEvent sets the score flags together so at most one is true; were more set,
			// this chain would prefer normal, then hard, then survival. This override never calls
			// super.draw, so the tables added as actors are drawn here by explicit calls.
			table.draw(spriteBatch, parentAlpha);	
		}
		else if (showScoresHard) 
			tableHard.draw(spriteBatch, parentAlpha);	
		else if (showScoresSurvival)
			tableSurvival.draw(spriteBatch, parentAlpha);	
		
		// GAMEOVER 
		if (!(GameStats.getGameType() == GameConstants.gameType.DEMO) & (showGameOver))
		{
			// At width 800 the text starts at 400 - 160 = 240.
			writeText(spriteBatch, TEXT_GAMEOVER, width / 2 - (width / 5), height / 2, largeFont);
			// messageCiclesCount rises by one per drawn frame while game over shows; once it
			// equals 850 it stops rising, and event 2 is sent on that frame and on every later
			// frame while the flag stays set.
			if (messageCiclesCount == 850)
			{
			director.sendEvent(2, this);
			}
			else {messageCiclesCount++;}
		
		}	
	
		// LEVEL START
		if ((showLevelStart == true) & (showPause == false))
		{
			String name;
			// Clears the shared builder so text left by an earlier writeText call is not drawn in
			// front of the level text.
			textStringBuilder.setLength(0);
			
			// For any game type other than campaign, level challenge or survival, neither branch
			// appends, and the empty builder draws nothing.
			if ((GameStats.getGameType() == GameConstants.gameType.CAMPAIGN) | (GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE))
				{	name = TEXT_LEVEL;
				textStringBuilder.append(name).append(" ").append(GameStats.getLevel());
				}
			else if (GameStats.getGameType() == GameConstants.gameType.SURVIVAL)
				{
				name = TEXT_SURVIVAL;
				textStringBuilder.append(name);
				}
			// At width 800 the text starts at 400 - 800/6.5 ≈ 276.9, right of the game-over
			// position.
			largeFont.draw(spriteBatch, textStringBuilder, width / 2 - (width / 6.5f), height / 2);
			
		}
		
		if (showWarning)
		{
			writeText(spriteBatch, TEXT_WARNING, width / 2 - (width / 5), height / 2, largeFont);
		}
		
		// Offset by a sixth of the width, ≈ 266.7 at width 800; while pause is shown the
		// level-start overlay above is suppressed.
		if (showPause)
		{
			writeText(spriteBatch, TEXT_PAUSE, width / 2 - (width / 6), height / 2, largeFont);
		}
		
		// Text Panel, info.
		if (showTextPanel)
		{
			// Drawn with alpha 1 whatever parentAlpha is.
			labelTexto.draw(spriteBatch, 1);
		}
	}

	/**
	 * Loads the skin and both fonts, creates the HighscoreManager, and builds three two-row
	 * tables, each a heading label over a label holding that mode's scores. The score text is read
	 * once, here, at construction.
	 */
	private void buildElements()
	{
		// Skin TableLayout
		    skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));
		    
		    // Fonts for scores and text
		    smallFont = new BitmapFont(Gdx.files.internal(FONT_FILE_SMALL), Gdx.files.internal(FONT_IMAGE_SMALL), false);
		    largeFont = new BitmapFont(Gdx.files.internal(FONT_FILE_LARGE), Gdx.files.internal(FONT_IMAGE_LARGE), false);
		  
		    // Highscores Managers
		    hm = new HighscoreManager();
		    
	    // Labels,
	    Label campaign = new Label(TEXT_TOP5NORMAL, skin.getStyle(Label.LabelStyle.class));
	    Label campaignHard = new Label(TEXT_TOP5HARD, skin.getStyle(Label.LabelStyle.class));
	    Label survival = new Label(TEXT_TOP5SURVIVAL, skin.getStyle(Label.LabelStyle.class));
	    Label scoreLabel	= new Label(hm.LoadCampaingScores(GameConstants.difficulty.NORMAL),skin.getStyle(Label.LabelStyle.class),"label");
	    Label scoreLabelHard = new Label(hm.LoadCampaingScores(GameConstants.difficulty.HARD),skin.getStyle(Label.LabelStyle.class),"label");
	    Label scoreSuvivalLabel = new Label(hm.LoadSurvivalScores(),skin.getStyle(Label.LabelStyle.class),"label");
	    
	    // Table
	    table = new Table();
	    // Each table is sized to the full width and half the height, then raised to a third of the
	    // height: at 800 by 480 it is 800 by 240 placed at y = 160.
	    table.size((int)width, (int)height/2);
	    table.add (campaign);
		table.row();
		// expandX and expandY give the score cell the table's spare space, so the scores sit
		// centred below the heading.
		table.add (scoreLabel).expandX().expandY(); // center main
		table.pack();
		table.y = height /3;   // this is the magic...	   
		// Added as actors so cleanup marks them for removal on exit; visibility is decided by the
		// flags in draw.
		this.addActor(table);
		
		// Table
	    tableHard = new Table();
	    tableHard.size((int)width, (int)height/2);
	    tableHard.add (campaignHard);
		tableHard.row();
		tableHard.add (scoreLabelHard).expandX().expandY(); // center main
		tableHard.pack();
		tableHard.y = height /3;   // this is the magic...	   
		this.addActor(tableHard);
			
		// Survival table
	    tableSurvival = new Table();
	    tableSurvival.size((int)width, (int)height/2);
	    tableSurvival.add (survival);
	    tableSurvival.row();
	    tableSurvival.add (scoreSuvivalLabel).expandX().expandY(); // center main
	    tableSurvival.pack();
	    tableSurvival.y = height /3;   // this is the magic...	   
	    this.addActor(tableSurvival);
	    
	}
	
	/**
	 * Maps director event ids to display flags; returns true for the eight ids it knows and false,
	 * changing no flag, for any other id.
	 */
	@Override
	public boolean handleEvent(ActorEvent event)
	{
		boolean result = false;

		// Scan for known events.
		switch (event.getId())
		{
			// Each score case sets one table flag and clears the other two, so only one table is
			// shown at a time.
			case 387: // show hard scores
			{
				showScores = false;
				showScoresHard = true;
				showScoresSurvival = false;
				result = true;
			}
			break;
			case 305: // show normal scores
			{
				showScores = true;
				showScoresHard = false;
				showScoresSurvival = false;
				result = true;
			}
			break;
			case 306: // show survival scores
			{
				showScores = false;
				showScoresHard = false;
				showScoresSurvival = true;
				result = true;
			}
			break;
			case 343: // text panel on
			{
				showTextPanel = true;
				result = true;
			}
			break;
			case 344: // text panel off
			{
				showTextPanel = false;
				result = true;
			}
			break;
			// The remaining overlay cases toggle rather than set, so a repeated event turns the
			// overlay back off and senders must keep calls paired.
			case 111: // toggle game over
			{
				// Toggling does not reset messageCiclesCount, so a second game over resumes
				// counting from the earlier value.
				showGameOver = showGameOver == true ? false : true;
				result = true;
			}
			break;
			case 338: // toggle level start
			{
				showLevelStart = showLevelStart == true ? false : true;
				result = true;
			}
			break;
			case 342: // toggle pause
			{
				showPause = showPause == true ? false : true;
				result = true;
			}
			break;
		}

		return result;
	}

	/**
	 * Copies the text into the shared builder and draws the builder with the given font, with x
	 * and y as the font's drawing origin.
	 */
	private void writeText(SpriteBatch spriteBatch, String text, float x, float y, BitmapFont font)
	{
		textStringBuilder.setLength(0);
		textStringBuilder.append(text);
		textStringBuilder.getChars(0, textStringBuilder.length(), chars, 0);
		font.draw(spriteBatch, textStringBuilder, x , y);
	}
	
	/**
	 * Registration is what lets handleEvent receive events; until then the flags keep their
	 * constructed values.
	 */
	@Override
	public void enter()
	{
		// Register for events.
		director.registerEventHandler(this);
	}

	@Override
	public void exit()
	{
		// Actors are marked for removal before the layer stops receiving events.
		cleanup();
		
		director.deregisterEventHandler(this);
	}
	
	private void cleanup()
	{
		// Mark actors to be removed.
		List<Actor> actors = getActors();

		for (Actor actor : actors)
		{
			actor.markToRemove(true);
		}
	}

}
