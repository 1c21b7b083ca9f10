/*
 * Shows the two save-game slots as large buttons, each paired with a clear button when the slot
 * holds a save, plus a title and a back-to-menu sprite. The constructor sets the size, then loads
 * the skins, then calls buildElements, which calls LoadSaveGame to fill the sg1_/sg2_ fields
 * before composing the button texts from them. Clicking a slot copies that slot's stored values
 * into GameStats and GameProperties and sends a director event. Clicking clear opens a modal
 * confirmation window; confirming erases the slot through HighscoreManager and rebuilds the
 * buttons via refresh.
 */
package com.ixderix.libgdx.app.layer;

import android.content.Context;
import android.os.Handler;
import android.view.View;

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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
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

public class MenuContinueLayer extends Layer
    {
    // UI elements.
    private static final String UI_SKIN = "data/fonts/uiskin60.png";
    /**
     * Paired with the PNG above: the Skin constructor takes this JSON description first and the
     * atlas image second; the small pair below is loaded the same way.
     */
    private static final String UI_FILE = "data/fonts/uiskin60.json";

    // UI elements.
    private static final String UI_SKIN_SMALL = "data/fonts/uiskin32.png";
    private static final String UI_FILE_SMALL = "data/fonts/uiskin32.json";

    /**
     * skin styles the title, the yes/no buttons and the alert window, while skinSmall styles the
     * slot and clear buttons.
     */
    private Skin skin;
    private Skin skinSmall;

    private Director director;

    private Label titleLabel;

    private Table table;

    private Button saveGame1Button;
    private Button saveGame2Button;
    private Button erase1Button;
    private Button erase2Button;

    private Button confirmButton;
    private Button cancelButton;

    /**
     * Slot 1 values as read by LoadSaveGame. The strings are shown as they are and parsed as
     * integers only when the slot is clicked; off Android every string is "-" and the flag is
     * true.
     */
    private boolean sg1_erased;
    private String sg1_level;
    private String sg1_score;
    private String sg1_continues;
    private String sg1_diff;
    private String sg1_last;

    /**
     * Slot 2 counterpart of the fields above, filled from save-game indices 6 to 11.
     */
    private boolean sg2_erased;
    private String sg2_level;
    private String sg2_score;
    private String sg2_continues;
    private String sg2_diff;
    private String sg2_last;

    private ControlButtonSprite backToMenuButton;

    /**
     * Holds the most recently opened confirmation window; the confirm and cancel listeners remove
     * whichever window this refers to at click time.
     */
    Window alertWindow;

    Context appContext;
    View gameView;
    Handler uiThread;

    /**
     * Created anew by each LoadSaveGame call, so a refresh replaces it; the confirm listener
     * erases through the instance current when it is clicked.
     */
    private HighscoreManager hm;

    /**
     * Constructor.
     * 
     * @param stage
     */
    public MenuContinueLayer(Stage stage)
	{
	// width and height come from Layer and must be set before buildElements, which places every
	// element as a fraction of them.
	width = stage.width();
	height = stage.height();

	director = Director.instance();

	// Catch the back key.
	Gdx.input.setCatchBackKey(true);

	// The skins must exist before buildElements, which builds the label and every text button from
	// them.
	loadTextures();

	buildElements();
	}

    /**
     * Load continue menu textures.
     */
    private void loadTextures()
	{
	skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));

	skinSmall = new Skin(Gdx.files.internal(UI_FILE_SMALL), Gdx.files.internal(UI_SKIN_SMALL));
	}

    /**
     * Create elements.
     */
    private void buildElements()
	{
	// Centred horizontally using the label's own width, at seven ninths of the stage height.
	titleLabel = new Label(GameProperties.instance().properties.getProperty("selectProfile"), "large-font", Color.YELLOW, skin);
	titleLabel.x = width / 2 - titleLabel.width / 2;
	titleLabel.y = 7 * height / 9;

	addActor(titleLabel);

	TextureCache textureCache = TextureCache.instance();

	TextureDefinition textureDefinition = textureCache.getDefinition("ToMenuButton.png");
	TextureRegion textureRegion = textureCache.getTexture(textureDefinition);

	backToMenuButton = new ControlButtonSprite(textureRegion, textureDefinition.getRows(), textureDefinition.getCols(),
		1);
	backToMenuButton.setType(GameConstants.buttonType.MENU);
	backToMenuButton.originX = width / 2 - backToMenuButton.width / 2;
	backToMenuButton.originY = backToMenuButton.height / 3;

	addActor(backToMenuButton);

	// Must run before the texts below are composed and before any click, since both read the
	// sg1_/sg2_ fields it fills.
	LoadSaveGame();

	// Setup labels;
	String file = GameProperties.instance().properties.getProperty("file");
	String level = GameProperties.instance().properties.getProperty("level");
	String score = GameProperties.instance().properties.getProperty("score");
	String continues = GameProperties.instance().properties.getProperty("continues");
	String difficulty = GameProperties.instance().properties.getProperty("difficulty");
	String lastPlayed = GameProperties.instance().properties.getProperty("lastplayed");
	String empty = GameProperties.instance().properties.getProperty("empty");
	String sg1_text;
	String sg2_text;

	// An erased slot shows only the file number and the "empty" text; otherwise the localized
	// labels for level, score, continues, difficulty and last played are each followed by the
	// slot's stored value.
	if (!sg1_erased)
	    sg1_text = file + " 1\n\n " + level + ": " + sg1_level + "\n" + score + ": " + sg1_score + "\n" + continues
		    + ": " + sg1_continues + "\n" + difficulty + ": " + sg1_diff + "\n" + lastPlayed + ": "
		    + sg1_last;
	else
	    sg1_text = file + " 1\n\n " + empty;
	if (!sg2_erased)
	    sg2_text = file + " 2\n\n " + level + ": " + sg2_level + "\n" + score + ": " + sg2_score + "\n" + continues
		    + ": " + sg2_continues + "\n" + difficulty + ": " + sg2_diff + "\n" + lastPlayed + ": "
		    + sg2_last;
	else
	    sg2_text = file + " 2\n\n " + empty;

	saveGame1Button = new TextButton(sg1_text, skinSmall.getStyle(TextButton.TextButtonStyle.class), "saveGame1Button");
	saveGame2Button = new TextButton(sg2_text, skinSmall.getStyle(TextButton.TextButtonStyle.class), "saveGame2Button");

	erase1Button = new TextButton(GameProperties.instance().properties.getProperty("clear"),
		skinSmall.getStyle(TextButton.TextButtonStyle.class), "erase1Button");
	erase2Button = new TextButton(GameProperties.instance().properties.getProperty("clear"),
		skinSmall.getStyle(TextButton.TextButtonStyle.class), "erase2Button");

	confirmButton = new TextButton(GameProperties.instance().properties.getProperty("yes"), skin.getStyle(TextButton.TextButtonStyle.class),
		"confirmButton");
	cancelButton = new TextButton(GameProperties.instance().properties.getProperty("no"), skin.getStyle(TextButton.TextButtonStyle.class),
		"cancelButton");

	confirmButton.width(String.valueOf((int) cancelButton.width));

	// Example on an 800x480 stage: the slot button is about 457.14 wide at x 171.43, y 266.67, so
	// the clear button starts at x 628.57 and, being 160 wide, ends at 788.57 inside the stage.
	saveGame1Button.width = 4 * width / 7;
	saveGame1Button.height = height / 6;
	saveGame1Button.x = width / 2 - saveGame1Button.width / 2;
	saveGame1Button.y = 5 * height / 9;

	erase1Button.width = width / 5;
	erase1Button.height = height / 14;
	erase1Button.x = saveGame1Button.x + saveGame1Button.width;
	erase1Button.y = 5 * height / 9;

	saveGame2Button.width = 4 * width / 7;
	saveGame2Button.height = height / 6;
	saveGame2Button.x = width / 2 - saveGame2Button.width / 2;
	saveGame2Button.y = 3 * height / 9;

	erase2Button.width = width / 5;
	erase2Button.height = height / 14;
	erase2Button.x = saveGame2Button.x + saveGame1Button.width;
	erase2Button.y = 3 * height / 9;

	table = new Table();
	table.size((int) width, (int) height / 2);
	table.y = height / 3;

	table.row();

	table.add(saveGame1Button).expandY().expandX();
	table.add(erase1Button).expandY().expandX();
	table.row();
	table.add(saveGame2Button).expandY().expandX();
	table.add(erase2Button).expandY().expandX();

	saveGame1Button.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		// The slot number and campaign 1 are stored before branching, so both empty and filled
		// slots pass them on.
		GameStats.setSaveGame(1);
		GameStats.setCampaign(1);

		// An empty slot starts a campaign with one continue and does not set level, score or
		// difficulty here.
		if (sg1_erased)
		    {
		    GameStats.setGameType(GameConstants.gameType.CAMPAIGN);
		    GameStats.setContinues(1);

		    director.sendEvent(83, actor);
		    }
		else
		    {
		    try
			{
			// Any parse failure, such as a "-" placeholder, lands in the catch, which sets level
			// 1, score 0, one continue and NORMAL. These overwrite anything the try had already
			// set.
			GameStats.setLevel(Integer.parseInt(sg1_level));
			GameStats.setScore(Integer.parseInt(sg1_score));
			GameStats.setContinues(Integer.parseInt(sg1_continues));

			if (sg1_diff == GameConstants.difficulty.NORMAL.toString())
			    GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
			else
			    GameProperties.setDifficulty(GameConstants.difficulty.HARD);
			}
		    catch (Exception e)
			{
			GameStats.setLevel(1);
			GameStats.setScore(0);
			GameStats.setContinues(1);

			GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
			}

		    director.sendEvent(115, actor);
		    }
		}
	    });

	// Same flow as slot 1, reading the sg2_ fields and storing slot number 2.
	saveGame2Button.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		GameStats.setSaveGame(2);
		GameStats.setCampaign(1);

		if (sg2_erased)
		    {
		    GameStats.setGameType(GameConstants.gameType.CAMPAIGN);
		    GameStats.setContinues(1);

		    director.sendEvent(83, actor);
		    }
		else
		    {
		    try
			{
			GameStats.setLevel(Integer.parseInt(sg2_level));
			GameStats.setScore(Integer.parseInt(sg2_score));
			GameStats.setContinues(Integer.parseInt(sg2_continues));

			if (sg2_diff == GameConstants.difficulty.NORMAL.toString())
			    GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
			else
			    GameProperties.setDifficulty(GameConstants.difficulty.HARD);
			}
		    catch (Exception e)
			{
			GameStats.setLevel(1);
			GameStats.setScore(0);
			GameStats.setContinues(1);

			GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
			}

		    director.sendEvent(115, actor);
		    }
		}
	    });

	// The clear buttons only ask for confirmation; nothing is erased until the alert window's
	// confirm button is clicked.
	erase1Button.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		showAlertBox(1);

		}
	    });

	erase2Button.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		showAlertBox(2);

		}
	    });

	// A clear button is added only for a slot that holds a save, so an empty slot offers nothing
	// to clear.
	addActor(saveGame1Button);
	if (!sg1_erased)
	    addActor(erase1Button);
	addActor(saveGame2Button);
	if (!sg2_erased)
	    addActor(erase2Button);

	}

    /**
     * Refresh current continue menu.
     */
    private void refresh()
	{
	// Only the slot buttons, clear buttons and table are detached. buildElements then reloads both
	// slots through LoadSaveGame and creates new buttons and listeners.
	saveGame1Button.remove();
	saveGame2Button.remove();
	erase1Button.remove();
	erase2Button.remove();
	table.remove();

	buildElements();
	}

    /**
     * Load save game file(s).
     */
    private void LoadSaveGame()
	{
	// Save data is read only on Android; on any other platform both slots are reported empty with
	// "-" placeholders.
	hm = new HighscoreManager();
	if (Gdx.app.getType() == Application.ApplicationType.Android)
	    {
	    // Indices 0 to 5 hold slot 1 as erased flag, level, score, continues, difficulty and last
	    // played, and 6 to 11 hold slot 2 in the same order. Boolean.valueOf gives true only for
	    // "true" in any letter case, so any other value marks the slot as holding a save.
	    sg1_erased = Boolean.valueOf(hm.getSaveGame(0));
	    sg1_level = hm.getSaveGame(1);
	    sg1_score = hm.getSaveGame(2);
	    sg1_continues = hm.getSaveGame(3);
	    sg1_last = hm.getSaveGame(5);

	    // Difficulty is matched ignoring case and stored in the enum's toString form; any value
	    // other than NORMAL or HARD falls back to NORMAL.
	    if (hm.getSaveGame(4).equalsIgnoreCase(GameConstants.difficulty.NORMAL.toString()))
		sg1_diff = GameConstants.difficulty.NORMAL.toString();
	    else if (hm.getSaveGame(4).equalsIgnoreCase(GameConstants.difficulty.HARD.toString()))
		sg1_diff = GameConstants.difficulty.HARD.toString();
	    else
		sg1_diff = GameConstants.difficulty.NORMAL.toString();

	    sg2_erased = Boolean.valueOf(hm.getSaveGame(6));
	    sg2_level = hm.getSaveGame(7);
	    sg2_score = hm.getSaveGame(8);
	    sg2_continues = hm.getSaveGame(9);
	    sg2_last = hm.getSaveGame(11);

	    if (hm.getSaveGame(10).equalsIgnoreCase(GameConstants.difficulty.NORMAL.toString()))
		sg2_diff = GameConstants.difficulty.NORMAL.toString();
	    else if (hm.getSaveGame(10).equalsIgnoreCase(GameConstants.difficulty.HARD.toString()))
		sg2_diff = GameConstants.difficulty.HARD.toString();
	    else
		sg2_diff = GameConstants.difficulty.NORMAL.toString();
	    }
	else
	    {
	    sg1_erased = true;
	    sg1_level = "-";
	    sg1_score = "-";
	    sg1_continues = "-";
	    sg1_diff = "-";
	    sg1_last = "-";
	    sg2_erased = true;
	    sg2_level = "-";
	    sg2_score = "-";
	    sg2_continues = "-";
	    sg2_diff = "-";
	    sg2_last = "-";
	    }
	}

    /**
     * Opens a modal confirmation window for the given slot; on confirm, 1 updates slot 1's fields
     * and any other value updates slot 2's.
     */
    public void showAlertBox(final int saveGame)
	{
	// A new window is made on each call, but the same confirm and cancel buttons are reused, and
	// their listeners are set again below so they act on the slot passed in.
	alertWindow = new Window(skin);
	alertWindow.setTitle(GameProperties.instance().properties.getProperty("clearGame") + " " + saveGame + " ?");
	// Example on an 800x480 stage: the window is about 666.67 by 68.57 and is centred at x 66.67,
	// y 205.71.
	alertWindow.width = width / 1.2f;
	alertWindow.height = height / 7.0f;
	alertWindow.x = width / 2 - alertWindow.width / 2;
	alertWindow.y = height / 2 - alertWindow.height / 2;

	alertWindow.setMovable(true);

	alertWindow.add(confirmButton);
	alertWindow.add(cancelButton);

	alertWindow.touchable = true;
	alertWindow.setModal(true);
	alertWindow.visible = true;

	addActor(alertWindow);

	confirmButton.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		// The stored data is erased first, then the in-memory fields are cleared and the screen is
		// rebuilt. refresh's LoadSaveGame then re-reads both slots, so what is shown is what the
		// manager returns after erasing.
		hm.eraseSaveGame(saveGame);
		if (saveGame == 1)
		    {
		    sg1_erased = true;
		    sg1_diff = "-";
		    sg1_level = "-";
		    sg1_score = "-";
		    sg1_continues = "-";
		    }
		else
		    {
		    sg2_erased = true;
		    sg2_diff = "-";
		    sg2_level = "-";
		    sg2_score = "-";
		    sg2_continues = "-";
		    }

		refresh();

		alertWindow.remove();
		}
	    });

	// Cancel only closes the window and leaves the save as it is.
	cancelButton.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		alertWindow.remove();
		}
	    });
	}
    }
