/*
 * Shows a between-levels panel at half the stage size: a level-complete label, the coin count,
 * three purchase buttons and a Next button, stacked in one Table column. Each purchase button is
 * touchable only if the coins cover its price (100, 150, 100). A purchase changes GameStats, then
 * refresh removes the table and reruns buildElements, so text and enabled states follow the new
 * totals. Next, or the Enter or escape key, raises the level and sends event 5 through the
 * Director, while Director events themselves are ignored.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.badlogic.gdx.utils.Scaling;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

/**
 * Display game statistics.
 * 
 */
public class StaticsLayer extends Layer implements ActorEventObserver,
		ActionCallBack
{
	/**
	 * The skin JSON and its image are loaded once in loadTextures and reused by every rebuild.
	 */
	private static final String UI_FILE = "data/fonts/uiskin32.json";

	private static final String UI_SKIN = "data/fonts/uiskin32.png";

	static final char chars[] = new char[100];
	static final StringBuilder textStringBuilder = new StringBuilder(100);

	private TextureRegion logo;

	private Label levelCompleteLabel;
	private Label scoreLabel;

	private Button nextLevelButton;
	private Button buyLivesButton;
	private Button buyAmmoButton;
	private Button buyScoreButton;

	private Skin skin;

	private Table table;

	/**
	 * Set true by a lives purchase and reset only in the constructor, so a rebuild keeps it; it is
	 * only printed.
	 */
	private boolean _boughtLives;

	private boolean getBoughtLives()
	{
		return _boughtLives;
	}

	private void setBoughtLives(boolean boughtLives)
	{
		this._boughtLives = boughtLives;
	}
	
	/**
	 * Same rule, for ammo purchases.
	 */
	private boolean _boughtAmmo;
	
	private boolean getBoughtAmmo()
	{
		return _boughtAmmo;
	}
	
	private void setBoughtAmmo(boolean boughtAmmo)
	{
		this._boughtAmmo = boughtAmmo;
	}

	@Override
	public boolean handleEvent(ActorEvent event)
	{
		return false;
	}

	public StaticsLayer(Stage stage)
	{
		super();

		// Half the stage size: a 480 by 800 stage gives 240 by 400, which also sizes the table
		// below.
		this.width = stage.width() / 2;
		this.height = stage.height() / 2;

		// Catch back key on Androids.
		Gdx.input.setCatchBackKey(true);

		setBoughtLives(false);
		setBoughtAmmo(false);
		
		loadTextures();

		buildElements();
	}

	private void loadTextures()
	{
		skin = new Skin(Gdx.files.internal(UI_FILE),
				Gdx.files.internal(UI_SKIN));

		// Get logo.
		TextureCache textureCache = TextureCache.instance();
		TextureDefinition definition;

		definition = textureCache.getDefinition("edbeLogo.png");
		logo = textureCache.getTexture(definition);
	}

	private void buildElements()
	{
		Image image = new Image(logo, Scaling.none);
		image.width = width;
		image.height = height;

		nextLevelButton = new TextButton("Next", skin
				.getStyle(TextButton.TextButtonStyle.class), "nextLevelButton");

		levelCompleteLabel = new Label("Level " + GameStats.getLevel()
				+ " completed", skin);

		scoreLabel = new Label("Coins: " + GameStats.getCoins(), skin);

		buyLivesButton = new TextButton("Lives 100$", skin
				.getStyle(TextButton.TextButtonStyle.class), "buyLivesButton");

		buyScoreButton = new TextButton("Score 100$", skin
				.getStyle(TextButton.TextButtonStyle.class), "buyScoreButton");
		
		buyAmmoButton = new TextButton("Ammo 150$", skin
				.getStyle(TextButton.TextButtonStyle.class), "buyAmmoButton");
		

		table = new Table();
		// The table size is the layer size less 100 and 50, cast to int, so 240 by 400 becomes 140
		// by 350.
		table.size(((int) width - 100), ((int) height - 50));

		// Each row holds one cell that expands both ways, giving one column in the order: level
		// label, coins, lives, ammo, score, Next.
		table.row();
		table.add(levelCompleteLabel).expandY().expandX();
		table.row();
		table.add(scoreLabel).expandY().expandX();
		table.row();
		table.add(buyLivesButton).expandY().expandX();
		table.row();
		table.add(buyAmmoButton).expandY().expandX();		
		table.row();
		table.add(buyScoreButton).expandY().expandX();
		table.row();
		table.add(nextLevelButton).expandY().expandX();
		
		table.pack();

		addActor(table);

		
		System.out.println("lives = " + getBoughtLives());
		System.out.println("ammo = " + getBoughtAmmo());
		
		// Prices are checked against the coins at build time. With 120 coins, lives and score are
		// touchable but ammo is not; after buying lives, the rebuild sees 20 coins and disables
		// all three.
		buyLivesButton.touchable = (GameStats.getCoins() >= 100);

		buyAmmoButton.touchable = (GameStats.getCoins() >= 150);
		
		buyScoreButton.touchable = (GameStats.getCoins() >= 100);

		GameStats.getCoins();

		nextLevelButton.setClickListener(new ClickListener()
		{
			public void click(Actor actor, float x, float y)
			{
				// Raises the level before event 5 is sent with the button as source, then rebuilds
				// so the label shows the new level.
				GameStats.upLevel();
				Director.instance().sendEvent(5, actor);
				refresh();
			}
		});

		buyLivesButton.setClickListener(new ClickListener()
		{
			public void click(Actor actor, float x, float y)
			{
				// incCoins with a negative amount takes off the price; the button is touchable
				// only when the last build saw enough coins.
				GameStats.incCoins(-100);
				GameStats.plusLives();
				setBoughtLives(true);
				System.out.println("Coins = " + GameStats.getCoins());
				refresh();
			}
		});

		buyScoreButton.setClickListener(new ClickListener()
		{
			public void click(Actor actor, float x, float y)
			{
				GameStats.incCoins(-100);
				// Trades 100 coins for 1000 extra score.
				GameStats.incScoreExtra(1000);
				System.out.println("Coins = " + GameStats.getCoins());
				refresh();
			}
		});

		buyAmmoButton.setClickListener(new ClickListener()
		{
			public void click(Actor actor, float x, float y)
			{
				GameStats.incCoins(-150);
				GameStats.incShipPulseNumber();
				setBoughtAmmo(true);
				System.out.println("Coins = " + GameStats.getCoins());
				refresh();
			}
		});

	}

	// Rebuild the table so labels and buttons reflect the current stats.
	private void refresh()
	{
		removeActor(table);
		buildElements();
	}

	// Use the enter or escape key to move on to the next level.
	@Override
	public boolean keyUp(int keycode)
	{
		boolean handled = false;
		System.out.println("keyUp keycode = " + keycode);

		// Enter key or escape key (131).
		if (keycode == Keys.ENTER || keycode == 131)
		{
			System.out.println("keyUp keycode = " + keycode);
			// Unlike the Next button, this path sends event 5 before raising the level and does
			// not rebuild the table.
			Director.instance().sendEvent(5, this);
			GameStats.upLevel();
			handled = true;
		}
		return handled;
	}

	@Override
	public void onCallBack()
	{
	}
}
