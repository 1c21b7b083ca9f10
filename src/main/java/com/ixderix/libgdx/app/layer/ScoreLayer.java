/*
 * Shows a high-score screen that lists five score strings for one of three modes at a time, with
 * controls to switch mode, clear scores, share and go back. The constructor loads the skin and
 * small font, then buildElements reads fifteen strings from a HighscoreManager into fields,
 * creates labels, buttons and a hidden confirmation window, and wires click listeners that mostly
 * change currentList or the window's visibility. draw reads currentList every frame to pick which
 * label and five strings to paint, so switching modes needs no reload. Confirming the window
 * erases scores and calls refresh, which runs buildElements again. keyUp turns two keycodes into a
 * Director event.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonSprite;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

/**
 * Highscore player interface
 * 
 */
public class ScoreLayer extends Layer
{
	private ControlButtonSprite backToMenuButton;

	private Skin skin;
	/**
	 * The skin pairs this image with the JSON file below; every TextButton, Label and the Window
	 * take their styles from it, so it must load before buildElements runs.
	 */
	private static final String UI_SKIN = "data/fonts/uiskin60.png";
	private static final String UI_FILE = "data/fonts/uiskin60.json";
	
	// Small Bitmap font
	private static final String FONT_FILE_SMALL = "data/fonts/EduFontScorePanel.fnt";
	private static final String FONT_IMAGE_SMALL = "data/fonts/EduFontScorePanel.png";

	private Button normalButton;
	private Button hardButton;
	private Button survivalButton;
	private Button shareButton;

	// LibGDX Table layout
	private Table table;
	private Label scores;

	private String camp1;
	private String camp2;
	private String camp3;
	private String camp4;
	private String camp5;

	private String camp1_HARD;
	private String camp2_HARD;
	private String camp3_HARD;
	private String camp4_HARD;
	private String camp5_HARD;

	private String surv1;
	private String surv2;
	private String surv3;
	private String surv4;
	private String surv5;

	private Button eraseButton;

	private Button cancelButton;
	private Button confirmButton;
	Window alertWindow;

	// Highscore manager
	HighscoreManager hm;
	// Reference text for drawing scores
	private BitmapFont smallFont;
	/**
	 * Static, so one array and one builder are shared by every ScoreLayer instance; writeText
	 * resets the builder on each call before reusing it.
	 */
	static final char[] chars = new char[1000];
	static final StringBuilder textStringBuilder = new StringBuilder(1000);
	// Define enum for Campaign and Survival lists.
	private enum scoreList
	{
		CAMPAIGN_NORMAL, CAMPAIGN_HARD, SURVIVAL
	};

	/**
	 * Selects which of the three sets of five strings draw renders; buildElements sets it to
	 * CAMPAIGN_NORMAL, and so does each refresh.
	 */
	private scoreList currentList;
	private Label lblCampaignNormal;
	private Label lblCampaignHard;
	private Label lblSurvival;
	/**
	 * Starts true; on Android it is replaced by the stored setting, and while it is false draw
	 * skips the three mode buttons and the share button.
	 */
	private boolean _survivalActive = true;

	public ScoreLayer(Stage stage)
	{
		this.width = stage.width();
		this.height = stage.height();

		// With the back key caught, the platform does not act on it itself, so keyUp below
		// receives it.
		Gdx.input.setCatchBackKey(true);

		// Load game textures.
		loadTextures();

		// Create elements.
		buildElements();
	}

	private void loadTextures()
	{
		skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));
		smallFont = new BitmapFont(Gdx.files.internal(FONT_FILE_SMALL), Gdx.files.internal(FONT_IMAGE_SMALL), false);
	}

	private void buildElements()
	{

		confirmButton = new TextButton(GameProperties.instance().properties.getProperty("yes"),
				skin.getStyle(TextButton.TextButtonStyle.class), "confirmButton");
		cancelButton = new TextButton(GameProperties.instance().properties.getProperty("no"),
				skin.getStyle(TextButton.TextButtonStyle.class), "cancelButton");
		// Sets confirm's width from cancel's width, truncated to an int and passed as text, so
		// 87.6 becomes "87".
		confirmButton.width(String.valueOf((int) cancelButton.width));
		// Runs after both buttons exist, because createAlertBox adds them to the window and
		// attaches their listeners.
		createAlertBox();
		// Creation of Highscore manager.
		hm = new HighscoreManager();

		// Default score mode.
		currentList = scoreList.CAMPAIGN_NORMAL;

		// Load campaign normal scores.
		camp1 = hm.LoadCampaingScores(5);
		// The five normal-mode strings use arguments 5 to 9, hard mode uses 10 to 14 and survival
		// uses 0 to 4; draw prints each field after a rank prefix from 1 to 5.
		camp2 = hm.LoadCampaingScores(6);
		camp3 = hm.LoadCampaingScores(7);
		camp4 = hm.LoadCampaingScores(8);
		camp5 = hm.LoadCampaingScores(9);

		// Load campaign hard scores.
		camp1_HARD = hm.LoadCampaingScores(10);
		camp2_HARD = hm.LoadCampaingScores(11);
		camp3_HARD = hm.LoadCampaingScores(12);
		camp4_HARD = hm.LoadCampaingScores(13);
		camp5_HARD = hm.LoadCampaingScores(14);

		// Load survival score.
		surv1 = hm.LoadCampaingScores(0);
		surv2 = hm.LoadCampaingScores(1);
		surv3 = hm.LoadCampaingScores(2);
		surv4 = hm.LoadCampaingScores(3);
		surv5 = hm.LoadCampaingScores(4);

		// Table layout definition
		Label campaign = new Label("Campaign", skin.getStyle(Label.LabelStyle.class));
		Label levels = new Label("Level", skin.getStyle(Label.LabelStyle.class));
		Label survival = new Label("Survival", skin.getStyle(Label.LabelStyle.class));

		// title label
		scores = new Label(GameProperties.instance().properties.getProperty("puntuaciones"), "large-font", Color.YELLOW, skin);
		// Centres the title horizontally: with a width of 800 and a label 200 wide, x = 400 - 100
		// = 300; y sits at seven ninths of the height.
		scores.x = width / 2 - scores.width / 2;
		scores.y = 7 * height / 9;
		addActor(scores);

		lblCampaignNormal = new Label(GameProperties.instance().properties.getProperty("scoreNormal"), "large-font", Color.WHITE, skin);
		lblCampaignNormal.x = width / 2 - lblCampaignNormal.width / 2;
		// All three mode labels share this position; draw paints only the one matching
		// currentList, so they never show together.
		lblCampaignNormal.y = 6 * height / 9;
		addActor(lblCampaignNormal);

		lblCampaignHard = new Label(GameProperties.instance().properties.getProperty("scoreHard"), "large-font", Color.WHITE, skin);
		lblCampaignHard.x = width / 2 - lblCampaignHard.width / 2;
		lblCampaignHard.y = 6 * height / 9;
		addActor(lblCampaignHard);

		lblSurvival = new Label(GameProperties.instance().properties.getProperty("scoreSurvival"), "large-font", Color.WHITE, skin);
		lblSurvival.x = width / 2 - lblSurvival.width / 2;
		lblSurvival.y = 6 * height / 9;
		addActor(lblSurvival);

		// Normal button
		normalButton = new TextButton(GameProperties.instance().properties.getProperty("scoreNormal"),
				skin.getStyle(TextButton.TextButtonStyle.class), "normalButton");

		// Hard button
		hardButton = new TextButton(GameProperties.instance().properties.getProperty("scoreHard"),
				skin.getStyle(TextButton.TextButtonStyle.class), "hardButton");

		// Survival button
		survivalButton = new TextButton(GameProperties.instance().properties.getProperty("scoreSurvival"),
				skin.getStyle(TextButton.TextButtonStyle.class), "survivalButton");
		shareButton = new TextButton(GameProperties.instance().properties.getProperty("share"),
				skin.getStyle(TextButton.TextButtonStyle.class), "shareButton");

		normalButton.x = 10;
		normalButton.y = height / 4;
		addActor(normalButton);

		// Leaves a 15-unit gap after the normal button, which starts at x 10: with a normal button
		// 100 wide, hard starts at 125, while survival below is placed 10 after hard's right edge.
		hardButton.x = 15 + normalButton.width + 10;
		hardButton.y = height / 4;
		addActor(hardButton);

		survivalButton.x = hardButton.x + hardButton.width + 10;
		survivalButton.y = height / 4;
		addActor(survivalButton);

		// values
		Label scoreLabel = new Label(hm.LoadCampaingScores(GameConstants.difficulty.NORMAL), skin.getStyle(Label.LabelStyle.class), "label");
		table = new Table();
		table.size((int) width, (int) height);

		table.row();
		table.add(campaign);
		table.add(scoreLabel).expandX().expandY();

		Label scoreLabel2 = new Label(hm.LoadLevelScores(GameConstants.difficulty.NORMAL), skin.getStyle(Label.LabelStyle.class), "label");
		table.row();
		table.add(levels);
		table.add(scoreLabel2).expandX().expandY();

		Label scoreLabel3 = new Label(hm.LoadSurvivalScores(), skin.getStyle(Label.LabelStyle.class), "label");
		table.row();
		table.add(survival);
		table.add(scoreLabel3).expandX().expandY();

		table.pack();
		// Shifts the packed table so its origin is one third of the way up the screen.
		table.originY = height / 3;

		// Sprites
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition definition;
		TextureRegion textureRegion;

		definition = textureCache.getDefinition("ToMenuButton.png");
		textureRegion = textureCache.getTexture(definition);
		this.backToMenuButton = new ControlButtonSprite(textureRegion, definition.getRows(), definition.getCols(), 1);
		backToMenuButton.setType(GameConstants.buttonType.MENU);

		// Places the menu button through its origin fields: with a width of 800 and a button 200
		// wide, originX = 300, and originY is one and a half button heights.
		backToMenuButton.originX = width / 2 - backToMenuButton.width / 2;
		backToMenuButton.originY = 1.5f * backToMenuButton.height;

		addActor(backToMenuButton);

		// Score eraser
		eraseButton = new TextButton(GameProperties.instance().properties.getProperty("clear"),
				skin.getStyle(TextButton.TextButtonStyle.class), "eraseButton");

		// Puts the erase button flush with the right edge and a third of the menu button's height
		// above the bottom.
		eraseButton.x = width - eraseButton.width;
		eraseButton.y = backToMenuButton.height / 3;

		addActor(eraseButton);

		shareButton = new TextButton(GameProperties.instance().properties.getProperty("share"),
				skin.getStyle(TextButton.TextButtonStyle.class), "shareButton");
		shareButton.x = 10;
		shareButton.y = backToMenuButton.height / 3;

		addActor(shareButton);
		// Only on Android is the flag read from stored settings; parseBoolean yields false for
		// anything but "true" in any letter case, null included.
		if (Gdx.app.getType() == Application.ApplicationType.Android)
		{
			this._survivalActive = Boolean.parseBoolean(hm.getSettings(GameConstants.CAMPAIGN_COMPLETED));
		}
		// Listener for normal button click.
		normalButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// Only switches the list; the next draw call picks up the change.
				currentList = scoreList.CAMPAIGN_NORMAL;
			}
		});

		// Listener for hard button click.
		hardButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				currentList = scoreList.CAMPAIGN_HARD;
			}
		});

		// Listener for survival button click.
		survivalButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				currentList = scoreList.SURVIVAL;
			}
		});

		eraseButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// Shows the modal confirmation window; nothing is erased until its confirm button
				// is clicked.
				if (alertWindow != null)
				{
					alertWindow.visible = true;

				}
			}
		});

		shareButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// Sends event 431 with a null argument to the Director singleton; the layer does
				// nothing else on share.
				Director.instance().sendEvent(431, null);
			}
		});

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// draw never calls the superclass draw, so only the actors painted here appear, in this
		// order: mode label and rows, title, menu button, erase button, window, then the mode and
		// share buttons on top.
		if (currentList == scoreList.CAMPAIGN_NORMAL)
		{
			lblCampaignNormal.draw(batch, parentAlpha);
			// The five rows start 30 below three fifths of the height and step down 30 each: at a
			// height of 480 they fall at 258, 228, 198, 168 and 138, all at a quarter of the
			// width.
			writeText(batch, "1.- " + this.camp1, width / 4, height * 3 / 5 - 30, smallFont);
			writeText(batch, "2.- " + this.camp2, width / 4, height * 3 / 5 - 60, smallFont);
			writeText(batch, "3.- " + this.camp3, width / 4, height * 3 / 5 - 90, smallFont);
			writeText(batch, "4.- " + this.camp4, width / 4, height * 3 / 5 - 120, smallFont);
			writeText(batch, "5.- " + this.camp5, width / 4, height * 3 / 5 - 150, smallFont);
		}
		else if (currentList == scoreList.CAMPAIGN_HARD)
		{
			lblCampaignHard.draw(batch, parentAlpha);
			writeText(batch, "1.- " + this.camp1_HARD, width / 4, height * 3 / 5 - 30, smallFont);
			writeText(batch, "2.- " + this.camp2_HARD, width / 4, height * 3 / 5 - 60, smallFont);
			writeText(batch, "3.- " + this.camp3_HARD, width / 4, height * 3 / 5 - 90, smallFont);
			writeText(batch, "4.- " + this.camp4_HARD, width / 4, height * 3 / 5 - 120, smallFont);
			writeText(batch, "5.- " + this.camp5_HARD, width / 4, height * 3 / 5 - 150, smallFont);
		}
		else
		{
			lblSurvival.draw(batch, parentAlpha);
			writeText(batch, "1.- " + this.surv1, width / 4, height * 3 / 5 - 30, smallFont);
			writeText(batch, "2.- " + this.surv2, width / 4, height * 3 / 5 - 60, smallFont);
			writeText(batch, "3.- " + this.surv3, width / 4, height * 3 / 5 - 90, smallFont);
			writeText(batch, "4.- " + this.surv4, width / 4, height * 3 / 5 - 120, smallFont);
			writeText(batch, "5.- " + this.surv5, width / 4, height * 3 / 5 - 150, smallFont);
		}
		scores.draw(batch, parentAlpha);

		backToMenuButton.draw(batch, parentAlpha);

		eraseButton.draw(batch, parentAlpha);
		// The window is painted only while visible, which the erase button sets and the confirm
		// and cancel buttons clear.
		if (alertWindow != null && alertWindow.visible)
		{
			alertWindow.draw(batch, parentAlpha);
		}
		if (this._survivalActive)
		{
			normalButton.draw(batch, parentAlpha);
			hardButton.draw(batch, parentAlpha);
			survivalButton.draw(batch, parentAlpha);
			shareButton.draw(batch, parentAlpha);
		}

	}

	private void writeText(SpriteBatch batch, String msg, float x, float y, BitmapFont font)
	{
		// Clears whatever the previous call left in the shared builder before appending the new
		// message.
		textStringBuilder.setLength(0);
		textStringBuilder.append(msg);
		textStringBuilder.getChars(0, textStringBuilder.length(), chars, 0);

		// BitmapFont.draw takes the builder directly as a CharSequence.
		font.draw(batch, textStringBuilder, x, y);
	}

	private void createAlertBox()
	{
		alertWindow = new Window(skin);
		alertWindow.setTitle(GameProperties.instance().properties.getProperty("clearData"));
		// Sizes the window to width / 1.35 and an eighth of the height, then centres it: at 800 by
		// 480 it is about 592.6 by 60, with x about 103.7 and y 210.
		alertWindow.width = width / 1.35f;
		alertWindow.height = height / 8;
		alertWindow.x = width / 2 - alertWindow.width / 2;
		alertWindow.y = height / 2 - alertWindow.height / 2;
		alertWindow.setMovable(false);
		alertWindow.add(confirmButton);
		alertWindow.add(cancelButton);
		alertWindow.touchable = true;
		// Modal and fixed in place, and hidden until the erase button shows it.
		alertWindow.setModal(true);
		alertWindow.visible = false;
		addActor(alertWindow);
		confirmButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// Scores must be erased before refresh(), because the rebuild reads them back from
				// the manager. The window is hidden first, as refresh() points the field at a new one.
				hm.eraseScores();
				alertWindow.visible = false;
				refresh();
			}
		});

		cancelButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// Only hides the window; scores and the displayed strings stay unchanged.
				alertWindow.visible = false;
			}
		});
	}
	
	/**
	 * Removes the table, then runs buildElements again, which creates a new HighscoreManager,
	 * reads every string afresh, builds a new alert window and resets currentList to
	 * CAMPAIGN_NORMAL.
	 */
	private void refresh(){
		table.remove();
		buildElements();
	}
	

	@Override
	public boolean keyUp(int keycode)
	{
		// Back key pressed.
		boolean handled = false;

		// Either of these two keycodes sends event 2 to the Director with this layer as the
		// argument and reports the key as handled; any other key returns false.
		if (keycode == 4 || keycode == 131)
		{
			Director.instance().sendEvent(2, this);

			handled = true;
		}

		return handled;
	}

}
