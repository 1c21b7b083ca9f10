/*
 * Lets the player choose NORMAL or HARD difficulty, with a title and a back-to-menu sprite whose
 * button type depends on the current game type. Each difficulty button stores the choice in
 * GameProperties, then sends a director event. In campaign mode it also resets the level to 1, and
 * in any other mode it sends a different event. The draw override renders the four actors itself
 * in a fixed order.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

public class MenuDifficultyLayer extends Layer
    {
    // UI elements.
    private static final String UI_SKIN = "data/fonts/uiskin60.png";
    private static final String UI_FILE = "data/fonts/uiskin60.json";

    /**
     * A single 60-size skin styles the title and both difficulty buttons.
     */
    private Skin skin;

    private Director director;

    private Label titleLabel;

    private Button normalButton;
    private Button hardButton;

    private ControlButtonSprite backToMenuButton;

    /**
     * Constructor.
     * 
     * @param stage
     */
    public MenuDifficultyLayer(Stage stage)
	{
	width = stage.width();
	height = stage.height();

	director = Director.instance();

	// Catch the back key.
	Gdx.input.setCatchBackKey(true);
	
	loadTextures();

	buildElements();
	}

    /**
     * Load difficulty menu textures.
     */
    private void loadTextures()
	{
	skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));
	}

    /**
     * Create elements.
     */
    private void buildElements()
	{

	// Centred horizontally using the label's own width, at seven ninths of the stage height.
	titleLabel = new Label(GameProperties.instance().properties.getProperty("difficultySelect"), "large-font", Color.YELLOW, skin);
	titleLabel.x = width / 2 - titleLabel.width / 2;
	titleLabel.y = 7 * height / 9;

	addActor(titleLabel);

	TextureCache textureCache = TextureCache.instance();

	TextureDefinition textureDefinition = textureCache.getDefinition("ToMenuButton.png");
	TextureRegion textureRegion = textureCache.getTexture(textureDefinition);

	backToMenuButton = new ControlButtonSprite(textureRegion, textureDefinition.getRows(), textureDefinition.getCols(),
		1);
	
	// Campaign mode gives the back button the SAVEGAME_MENU type, and any other game type gives it
	// LEVELSELECT_MENU.
	if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
	    backToMenuButton.setType(GameConstants.buttonType.SAVEGAME_MENU);
	else
	    backToMenuButton.setType(GameConstants.buttonType.LEVELSELECT_MENU);
	
	backToMenuButton.originX = width / 2 - backToMenuButton.width / 2;
	backToMenuButton.originY = backToMenuButton.height / 3;

	addActor(backToMenuButton);

	normalButton = new TextButton(GameProperties.instance().properties.getProperty("difficultyNormal"),
		skin.getStyle(TextButton.TextButtonStyle.class), "normalButton");
	// Example on an 800x480 stage: both buttons are 400 wide at x 200, with normal at y 266.67 and
	// hard one ninth lower at 213.33.
	normalButton.width = width / 2;
	normalButton.x = width / 2 - normalButton.width / 2;
	normalButton.y = 5 * height / 9;

	addActor(normalButton);

	hardButton = new TextButton(GameProperties.instance().properties.getProperty("difficultyHard"),
		skin.getStyle(TextButton.TextButtonStyle.class), "hardButton");
	hardButton.width = width / 2;
	hardButton.x = width / 2 - hardButton.width / 2;
	hardButton.y = 4 * height / 9;

	addActor(hardButton);

	normalButton.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		// Difficulty is stored before the event is sent. In campaign mode the level is reset to 1
		// and event 115 is sent, the same event a filled save slot sends in MenuContinueLayer; any
		// other game type sends 357 and leaves the level alone.
		GameProperties.setDifficulty(GameConstants.difficulty.NORMAL);
		if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
		    {
		    GameStats.setLevel(1);
		    director.sendEvent(115, actor);
		    }
		else
		    {
		    director.sendEvent(357, actor);
		    }
		}
	    });

	// Same as the normal handler except that HARD is stored.
	hardButton.setClickListener(new ClickListener()
	    {
	    @Override
	    public void click(Actor actor, float x, float y)
		{
		GameProperties.setDifficulty(GameConstants.difficulty.HARD);
		if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
		    {
		    GameStats.setLevel(1);
		    director.sendEvent(115, actor);
		    }
		else
		    {
		    director.sendEvent(357, actor);
		    }
		}
	    });
	}

    /**
     * Draws only these four actors, in this order, so the back button is painted last and ends up
     * over anything beneath it.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
	{
	titleLabel.draw(batch, parentAlpha);
	
	normalButton.draw(batch, parentAlpha);
	hardButton.draw(batch, parentAlpha);

	backToMenuButton.draw(batch, parentAlpha);
	}

    }
