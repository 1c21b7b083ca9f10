/*
 * Builds a level-selection menu layer with a translated title, four level buttons that show each
 * level's normal and hard high scores, and a back-to-menu sprite. The constructor takes its size
 * from the stage, loads the UI skin, and then builds the elements. The skin must exist before the
 * label and buttons are created, and the high scores are read into fields before the button text
 * is put together. Clicking a level button stores the difficulty, level number and game type in
 * shared static state, then sends event 83 with the clicked actor to the director singleton.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonSprite;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

public class MenuLevelLayer extends Layer
{
	/**
	 * Texture image paired with the JSON skin definition in UI_FILE; both are read as internal
	 * files.
	 */
	private static final String UI_SKIN = "data/fonts/uiskin32.png";
	private static final String UI_FILE = "data/fonts/uiskin32.json";

	/**
	 * Shown in place of every score when the app is not running on Android.
	 */
	private static final String EmptyRecord = "-";

	private Skin skin;

	private Button level1Button;
	private Button level2Button;
	private Button level3Button;
	private Button level4Button;

	private ControlButtonSprite backToMenuButton;

	/**
	 * Score strings for each level and difficulty, filled by LoadHighScores and joined into the
	 * button labels in buildElements.
	 */
	private String lv1_hsHard;
	private String lv1_hsNormal;
	private String lv2_hsHard;
	private String lv2_hsNormal;
	private String lv3_hsHard;
	private String lv3_hsNormal;
	private String lv4_hsHard;
	private String lv4_hsNormal;

	private HighscoreManager hm;

	private Table table;

	private Director director;
	
	/**
	 * MenuLevelLayer
	 * 
	 * @param stage
	 */
	public MenuLevelLayer(Stage stage)
	{
		// Set width and height.
		this.width = stage.width();
		// Width and height are set before buildElements because every position and size there is a
		// fraction of them.
		this.height = stage.height();

		// Get the director.
		director = Director.instance();

		// Catch BACK key
		Gdx.input.setCatchBackKey(true);

		// The order matters: buildElements reads skin for the label font and the button styles.
		loadTextures();
		buildElements();
	}

	/**
	 * Load textures.
	 */
	private void loadTextures()
	{
		skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));
	}

	/**
	 * Build elements.
	 */
	private void buildElements()
	{
		GameProperties gameProperties = GameProperties.instance();

		// Create label
		Label titleLabel = new Label(gameProperties.properties.getProperty("selectStage"), "large-font", Color.YELLOW, skin);
		// Centres the label horizontally; for example, width 800 and label width 200 give x = 300.
		// Putting it at 6/8 of the height keeps it above the top button, which sits at 4/8.
		titleLabel.x = width / 2 - titleLabel.width / 2;
		titleLabel.y = (6 * height / 8);
		addActor(titleLabel);

		// Must run before the label strings are built, or null would be joined into them.
		LoadHighScores();

		String levelTrans = gameProperties.properties.getProperty("level");
		String normalTrans = gameProperties.properties.getProperty("difficultyNormal");
		String hardTrans = gameProperties.properties.getProperty("difficultyHard");

		// With "Level", "Normal" and "Hard" and no scores, this gives "Level 1\n\n  Normal: -\n
		// Hard: -", which is a heading, a blank line and two indented score lines.
		String level1 = levelTrans + " 1\n\n  " + normalTrans + ": " + lv1_hsNormal + "\n  " + hardTrans + ": " + lv1_hsHard;
		String level2 = levelTrans + " 2\n\n  " + normalTrans + ": " + lv2_hsNormal + "\n  " + hardTrans + ": " + lv2_hsHard;
		String level3 = levelTrans + " 3\n\n  " + normalTrans + ": " + lv3_hsNormal + "\n  " + hardTrans + ": " + lv3_hsHard;
		String level4 = levelTrans + " 4\n\n  " + normalTrans + ": " + lv4_hsNormal + "\n  " + hardTrans + ": " + lv4_hsHard;

		// Create buttons.
		level1Button = new TextButton(level1, skin.getStyle(TextButton.TextButtonStyle.class), "level1Button");
		level2Button = new TextButton(level2, skin.getStyle(TextButton.TextButtonStyle.class), "level2Button");
		level3Button = new TextButton(level3, skin.getStyle(TextButton.TextButtonStyle.class), "level3Button");
		level4Button = new TextButton(level4, skin.getStyle(TextButton.TextButtonStyle.class), "level4Button");

		// Set buttons size and position.
		level1Button.width = width / 2;
		level1Button.height = height / 8;
		level1Button.x = width / 2 - level1Button.width / 2;
		level1Button.y = (4 * height / 8);

		level2Button.width = width / 2;
		level2Button.height = height / 8;
		level2Button.x = width / 2 - level2Button.width / 2;
		level2Button.y = (3 * height / 8);

		level3Button.width = width / 2;
		level3Button.height = height / 8;
		level3Button.x = width / 2 - level3Button.width / 2;
		level3Button.y = (2 * height / 8);

		level4Button.width = width / 2;
		level4Button.height = height / 8;
		level4Button.x = width / 2 - level4Button.width / 2;
		level4Button.y = (1 * height / 8);

		// The table is full width and half height, starting a third of the way up, with one row
		// per button and each cell expanding on both axes.
		table = new Table();
		table.size((int) width, (int) height / 2);
		table.y = height / 3;
		table.row();
		table.add(level1Button).expandY().expandX();
		table.row();
		table.add(level2Button).expandY().expandX();
		table.row();
		table.add(level3Button).expandY().expandX();
		table.row();
		table.add(level4Button).expandY().expandX();

		// Create click listeners.
		level1Button.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// All four listeners set NORMAL difficulty, and only the level number differs
				// between them. The statics are set before the event is sent, so whatever handles
				// event 83 can already read them.
				GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
				GameStats.setLevel(1);
				GameStats.setGameType(GameConstants.gameType.LEVELCHALLENGE);
				director.sendEvent(83, actor);
			}
		});

		level2Button.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
				GameStats.setLevel(2);
				GameStats.setGameType(GameConstants.gameType.LEVELCHALLENGE);
				director.sendEvent(83, actor);
			}
		});

		level3Button.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
				GameStats.setLevel(3);
				GameStats.setGameType(GameConstants.gameType.LEVELCHALLENGE);
				director.sendEvent(83, actor);
			}
		});

		level4Button.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
				GameStats.setLevel(4);
				GameStats.setGameType(GameConstants.gameType.LEVELCHALLENGE);
				director.sendEvent(83, actor);
			}
		});

		addActor(level1Button);
		addActor(level2Button);
		addActor(level3Button);
		addActor(level4Button);

		// Get the texture cache.
		TextureCache textureCache = TextureCache.instance();

		// Get the back to menu button texture
		TextureDefinition textureDefinition = textureCache.getDefinition("ToMenuButton.png");
		// One definition supplies both the texture region and the row and column counts passed to
		// the sprite.
		TextureRegion textureRegion = textureCache.getTexture(textureDefinition);

		// Create back button.
		backToMenuButton = new ControlButtonSprite(textureRegion, textureDefinition.getRows(), textureDefinition.getCols(), 1.0f);
		backToMenuButton.setType(GameConstants.buttonType.MENU);
		// Centres the sprite horizontally through its origin and lifts it by a third of its own
		// height.
		backToMenuButton.originX = (this.width / 2) - (backToMenuButton.width / 2);
		backToMenuButton.originY = (backToMenuButton.height / 3);
		addActor(backToMenuButton);
	}

	/**
	 * Get high scores.
	 */
	private void LoadHighScores()
	{
		// A new manager is created on every call.
		hm = new HighscoreManager();

		// High scores only available on android
		if (Application.ApplicationType.Android == Gdx.app.getType())
		{
			lv1_hsNormal = hm.getHighScore(1, GameConstants.difficulty.NORMAL);
			lv2_hsNormal = hm.getHighScore(2, GameConstants.difficulty.NORMAL);
			lv3_hsNormal = hm.getHighScore(3, GameConstants.difficulty.NORMAL);
			lv4_hsNormal = hm.getHighScore(4, GameConstants.difficulty.NORMAL);
			lv1_hsHard = hm.getHighScore(1, GameConstants.difficulty.HARD);
			lv2_hsHard = hm.getHighScore(2, GameConstants.difficulty.HARD);
			lv3_hsHard = hm.getHighScore(3, GameConstants.difficulty.HARD);
			lv4_hsHard = hm.getHighScore(4, GameConstants.difficulty.HARD);
		}
		else
		{
			lv1_hsNormal = EmptyRecord;
			lv2_hsNormal = EmptyRecord;
			lv3_hsNormal = EmptyRecord;
			lv4_hsNormal = EmptyRecord;
			lv1_hsHard = EmptyRecord;
			lv2_hsHard = EmptyRecord;
			lv3_hsHard = EmptyRecord;
			lv4_hsHard = EmptyRecord;
		}
	}
}
