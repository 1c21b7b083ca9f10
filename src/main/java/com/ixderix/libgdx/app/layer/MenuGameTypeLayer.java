/*
 * Shows the game-type menu: a yellow title over Normal, Survival and Back text buttons, stacked
 * one per row in a table sized to the whole stage. The constructor stores the stage size, catches
 * the Android back key and loads the skin before building the widgets, because the labels and
 * buttons take their styles from that skin. On Android the Survival button stays hidden unless the
 * stored LEVEL setting parses to exactly 3. Each click sends a numeric event id to the Director
 * singleton; Survival first resets the GameStats level to 0.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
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
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Layer;

/**
 * Game type menu.
 */
public class MenuGameTypeLayer extends Layer
{
	// State
	private static final String UI_FILE = "data/fonts/uiskin60.json";
	private static final String UI_SKIN = "data/fonts/uiskin60.png";

	// Labels
	private Label titleLabel;

	// Buttons
	private Skin skin;
	private Button normalGameButton;
	private Button survivalButton;
	private Button backButton;

	// Layout
	private Table table;

	// Handlers
	private Director director;

	/**
	 * Construct with stage.
	 */
	public MenuGameTypeLayer(Stage stage)
	{
		// Set size.
		this.width = stage.width();
		this.height = stage.height();

		// Director.
		director = Director.instance();

		// Catch back key (Android)
		Gdx.input.setCatchBackKey(true);

		// Load textures.
		loadTextures();

		// Build UI
		buildElements();
	}

	/**
	 * Load textures.
	 */
	private void loadTextures()
	{
		// Load menu skin.
		skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));
	}

	/**
	 * Build UI.
	 */
	private void buildElements()
	{
		HighscoreManager hm;
		// Starts at 1 so that, off Android, no mission check runs and the Survival button keeps
		// the visibility it was created with.
		int mission = 1;

		titleLabel = new Label("Game Select", "large-font", Color.YELLOW, skin);

		normalGameButton = new TextButton("Normal", skin.getStyle(TextButton.TextButtonStyle.class), "normalGameButton");
		survivalButton = new TextButton("Survival", skin.getStyle(TextButton.TextButtonStyle.class), "survivalButton");
		backButton = new TextButton("Back", skin.getStyle(TextButton.TextButtonStyle.class), "backButton");

		table = new Table();
		// The table takes the full layer size, and every cell below expands on both axes, so the
		// four rows share the screen height evenly around their widgets.
		table.size((int) width, (int) height);

		table.row();
		table.add(titleLabel).expandY().expandX();
		table.row();
		table.add(normalGameButton).expandY().expandX();
		table.row();
		table.add(survivalButton).expandY().expandX();
		table.row();
		table.add(backButton).expandY().expandX();

		if (Gdx.app.getType() == Application.ApplicationType.Android)
		{
			survivalButton.visible = false;
			hm = new HighscoreManager();

			// Hidden first, then shown only for mission 3. A missing or non-numeric stored value
			// makes Integer.parseInt throw NumberFormatException here, before any click listener
			// is registered.
			String value = hm.getSettings(GameConstants.LEVEL);
			mission = Integer.parseInt(value);

			if (mission == 3)
			{
				survivalButton.visible = true;
			}
		}

		// Register handlers
		normalGameButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				director.sendEvent(153, actor);
			}
		});

		survivalButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				// The level is reset before the event goes out, so it is already 0 when the
				// director acts on it. This matches the Survival button in the main menu, which
				// also sends 82.
				GameStats.setLevel(0);
				director.sendEvent(82, actor);
			}
		});

		backButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				director.sendEvent(2, actor);
			}
		});

		table.pack();
		addActor(table);
	}

}
