/*
 * Builds the game's main menu: a centred title, a table of text buttons and image buttons placed
 * in the bottom corners. On Android, two stored settings decide whether the Survival and Levels
 * rows appear and what the exit button sends. The constructor must load the skin and texture
 * regions before buildElements, which reads them, and then starts a callback action whose
 * onCallBack calls are counted, the fifteenth sending event 265. Every button click forwards a
 * numeric event id to the Director singleton, some after writing GameStats or GameProperties.
 * enter and exit register and deregister the layer as an event handler, and exit also sets the
 * counter to -1.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

/**
 * Menu.
 *
 */
public class MenuLayer extends Layer implements ActorEventObserver, ActionCallBack
{
    // State
    private static final String UI_FILE = "data/fonts/uiskin60.json";
    private static final String UI_SKIN = "data/fonts/uiskin60.png";

    /**
     * Passed as the delay to the callback action built in buildActions.
     */
    private float CONTROL_INTERVAL = 1.0f;
    /**
     * Counts onCallBack calls since construction or since the last exit; onCallBack compares it
     * with 15.
     */
    private int count;

    // Labels
    private Label titleLabel;

    // Buttons
    private Skin skin;
    private Button startButton;
    private Button cotinueButton;
    private Button levelButton;
    private Button survivalButton;
    private Button btnLeaderboards;
    private Button btnAchievements;
    private Button debugButton;
    private Button scoreButton;
    private Button settingsButton;
    private Button urlButton;
    private Button aboutButton;
    private Button rateButton;
    private Button testButton;
    private Button exitButton;

    Image logo;
    TextureDefinition logoTD;
    TextureRegion logoTR;

    TextureDefinition exitButtonTD;
    TextureRegion exitButtonTR;

    TextureDefinition scoresButtonTD;
    TextureRegion scoresButtonTR;

    TextureDefinition moreGamesTD;
    TextureRegion moreGamesTR;

    TextureDefinition starTD;
    TextureRegion starTR;

    TextureDefinition settingsButtonTD;
    TextureRegion settingsButtonTR;

    // Layout
    Table table;

    // Handlers
    private Director director;

    /**
     * Both flags are set once in buildElements. The survival flag decides whether the Survival and
     * Levels cells are added, and the rated flag picks the exit button's event.
     */
    private boolean isSurvivalActive;
    private boolean isAppRated;

    /**
     * Construct with stage.
     */
    public MenuLayer(Stage stage)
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

        // Build actions.
        buildActions();

        // The counter starts at zero once the UI and the action are in place.
        count = 0;
    }

    /**
     * Load textures.
     */
    private void loadTextures()
    {
        // Load menu skin.
        skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));

        TextureCache textureCache = TextureCache.instance();

        // Default button
        exitButtonTD = textureCache.getDefinition("exitButton.png");
        exitButtonTR = textureCache.getTexture(exitButtonTD);

        settingsButtonTD = textureCache.getDefinition("settingsButton.png");
        settingsButtonTR = textureCache.getTexture(settingsButtonTD);

        scoresButtonTD = textureCache.getDefinition("scoresButton.png");
        scoresButtonTR = textureCache.getTexture(scoresButtonTD);

        starTD = textureCache.getDefinition("rateButton.png");
        starTR = textureCache.getTexture(starTD);

        moreGamesTD = textureCache.getDefinition("moreButton.png");
        moreGamesTR = textureCache.getTexture(moreGamesTD);
    }

    /**
     * Build actions.
     */
    private void buildActions()
    {
        // Passes this layer as the ActionCallBack, so the action reaches onCallBack below, spaced
        // by CONTROL_INTERVAL.
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

        action(callBackDelay);
    }

    /**
     * Build UI.
     */
    private void buildElements()
    {
        HighscoreManager hm;

        if (Gdx.app.getType() == Application.ApplicationType.Android)
        {
            hm = new HighscoreManager();

            // Boolean.parseBoolean yields true only for the text "true" in any case; null or any
            // other stored value leaves the flag false, hiding Survival and Levels and making exit
            // send 412.
            this.isSurvivalActive = Boolean.parseBoolean(hm.getSettings(GameConstants.CAMPAIGN_COMPLETED));
            this.isAppRated = Boolean.parseBoolean(hm.getSettings(GameConstants.RATED));
        }
        else
        {
            // Off Android, no settings are read: Survival and Levels are always shown and exit
            // always sends 62.
            this.isSurvivalActive = true;
            this.isAppRated = true;
        }

        logo = new Image(logoTR, Scaling.fillX);
        logo.x = 0;
        logo.y = 0;

        // Title label.
        titleLabel = new Label("SPACE INVASION", "extra-large-font", Color.YELLOW, skin);

        startButton = new TextButton(GameProperties.instance().properties.getProperty("start_game"), skin.getStyle(TextButton.TextButtonStyle.class), "startButton");

        // Continue button.
        cotinueButton = new TextButton("Continue", skin.getStyle(TextButton.TextButtonStyle.class), "cotinueButton");

        // Survival button
        survivalButton = new TextButton(GameProperties.instance().properties.getProperty("survival"), skin.getStyle(TextButton.TextButtonStyle.class), "survivalButton");

        // Standard level challenge.
        levelButton = new TextButton(GameProperties.instance().properties.getProperty("levels"), skin.getStyle(TextButton.TextButtonStyle.class), "levelButton");

        btnLeaderboards = new TextButton(GameProperties.instance().properties.getProperty("leadebords"), skin.getStyle(TextButton.TextButtonStyle.class), "btnAchievements");
        btnAchievements = new TextButton(GameProperties.instance().properties.getProperty("achievements"), skin.getStyle(TextButton.TextButtonStyle.class), "btnAchievements");


        // Debug button
        debugButton = new TextButton("Dbg", skin.getStyle(TextButton.TextButtonStyle.class), "debugButton");

        // Test button
        testButton = new TextButton("Tst", skin.getStyle(TextButton.TextButtonStyle.class), "testButton");

        settingsButton = new TextButton("Settings", skin.getStyle(TextButton.TextButtonStyle.class), "settingsButton");

        scoreButton = new TextButton("Scores", skin.getStyle(TextButton.TextButtonStyle.class), "scoreButton");

        aboutButton = new TextButton("About", skin.getStyle(TextButton.TextButtonStyle.class), "aboutButton");

        // Centres the label horizontally and puts its bottom at 70% of the height; for an 800x480
        // stage and a 200-wide label, x = 300 and y = 336.
        titleLabel.x = (width / 2) - titleLabel.width / 2;
        titleLabel.y = 7 * height / 10;

        addActor(titleLabel);

        table = new Table();
        // On an 800x480 stage the first column is (int)(533.3) = 533 wide, while the table itself
        // is (int)(400.0) = 400 wide and 480 / 2 = 240 tall, placed at x 133.3 and y 40. The cast
        // applies to height before the division by 2.
        table.columnDefaults(0).width((int) (4 * width / 6));
        table.size((int) (1.5f * width / 3), (int) height / 2);
        table.x = width / 6;
        table.y = 40;

        // Button rows are 50 high and the empty null cells act as 5-high spacers; the gap above
        // the leaderboards row is 5 * 4 = 20.
        int btnRow = 50;
        int spacerRow = 5;

        table.row();
        table.add(startButton).right().height(btnRow);

        table.row();
        table.add(null).height(spacerRow);

        table.row();
        // The row is started in either case; only the cell is left out when survival is inactive.
        if(isSurvivalActive)
        {
            table.add(survivalButton).right().height(btnRow);
        }

        table.row();
        table.add(null).height(spacerRow);

        table.row();
        if(isSurvivalActive)
        {
            table.add(levelButton).right().height(btnRow);
        }

        table.row();
        table.add(null).height(spacerRow * 4);

        table.row();
        table.add(btnLeaderboards).height(btnRow);

        table.row();
        table.add(null).height(spacerRow);

        table.row();
        table.add(btnAchievements).height(btnRow);

        table.row();

        table.pack();
        addActor(table);

        // Add the debug button for desktop only.
        // Button size.
        debugButton.width = width / 5;
        debugButton.x = 0;
        debugButton.y = 3 * height / 10;

        // The debug and test buttons are always created and positioned, but they join the stage
        // only on desktop, and draw repeats the same platform check.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop)
        {
            addActor(debugButton);
        }

        testButton.width = width / 5;
        testButton.x = 0;
        testButton.y = 2 * height / 10;

        if (Gdx.app.getType() == Application.ApplicationType.Desktop)
        {
            addActor(testButton);
        }


        // Exit button.
        exitButton = new Button(exitButtonTR);
        exitButton.x = 0;
        exitButton.y = 0;

        addActor(exitButton);

        // This image button replaces the text button assigned to settingsButton earlier, so the
        // listener registered below attaches to the image button, which sits in the bottom-right
        // corner.
        settingsButton = new Button(settingsButtonTR);
        settingsButton.x = width - settingsButton.width;
        settingsButton.y = 0;

        addActor(settingsButton);

        urlButton = new Button(moreGamesTR);
        urlButton.x = width - urlButton.width;
        // The more-games button sits above settings with a gap of a third of its own height; with
        // both 64 high, y = 64 + 21.3 = 85.3, and the rate button placed after it lands at 85.3 +
        // 64 = 149.3.
        urlButton.y = settingsButton.height + urlButton.height / 3;

        addActor(urlButton);
        rateButton = new Button(starTR);
        rateButton.x = width - rateButton.width;
        rateButton.y = urlButton.y + urlButton.height;

        addActor(rateButton);

        // Register handlers
        startButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor button, float x, float y)
            {
                director.sendEvent(378, button);
            }
        });

        cotinueButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // These defaults apply off Android, so continuing there starts at level 1 with a
                // score of 0.
                int maxLevel = 1;
                int currentScore = 0;

                if (Gdx.app.getType() == Application.ApplicationType.Android)
                {
                    HighscoreManager hm = new HighscoreManager();

                    String value = hm.getSettings(GameConstants.LEVEL);
                    // Both stored values must parse as integers; a missing or non-numeric value
                    // makes Integer.parseInt throw NumberFormatException inside the click handler.
                    maxLevel = Integer.parseInt(value);

                    value = hm.getSettings(1);
                    currentScore = Integer.parseInt(value);
                }

                // Difficulty, game type, level, campaign and score are all written before the
                // event is sent, so they are in place when the director handles event 378, the
                // same event the start button sends.
                GameProperties.setDifficulty(GameConstants.difficulty.EASY);

                GameStats.setGameType(GameConstants.gameType.CAMPAIGN);

                GameStats.setLevel(maxLevel);

                GameStats.setCampaign(1);

                GameStats.setScore(currentScore);

                director.sendEvent(378, actor);
            }
        });

        survivalButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // Game level.
                GameStats.setLevel(0);

                director.sendEvent(82, actor);
            }
        });

        levelButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // Game type.
                GameStats.setGameType(GameConstants.gameType.LEVELCHALLENGE);

                director.sendEvent(153, actor);
            }
        });

        btnLeaderboards.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // Display leaderboards
                director.sendEvent(431, actor);
            }
        });

        btnAchievements.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // Display Achievements
                director.sendEvent(432, actor);
            }
        });

        debugButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // The debug run uses level 99 together with the DEBUG game type before event 115
                // is sent.
                GameStats.setLevel(99);
                GameStats.setGameType(GameConstants.gameType.DEBUG);

                director.sendEvent(115, actor);
            }
        });

        testButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                director.sendEvent(413, actor);
            }
        });

        settingsButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                director.sendEvent(3, actor);
            }
        });

        scoreButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                director.sendEvent(9, actor);
            }
        });

        urlButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                director.sendEvent(411, actor);
            }
        });

        rateButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                director.sendEvent(414, actor);
            }
        });

        aboutButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                director.sendEvent(412, actor);
            }
        });

        exitButton.setClickListener(new ClickListener()
        {
            @Override
            public void click(Actor actor, float x, float y)
            {
                // When the app is not marked as rated, exit sends 412, the same event as the about
                // button, instead of 62.
                if (isAppRated == false)
                {
                    director.sendEvent(412, actor);
                }
                else
                {
                    director.sendEvent(62, actor);
                }
            }
        });
    }

    @Override
    public void onCallBack()
    {
        count++;

        // The check uses equality, so the event fires once when the counter reaches 15. After exit
        // sets the counter to -1, it takes 16 more callbacks to reach 15 again.
        if (count == 15)
        {
            director.sendEvent(265, this);
        }
    }

    @Override
    public boolean handleEvent(ActorEvent event)
    {
        return false;
    }

    /**
     * Draws the title, the table, the four corner buttons and, on desktop only, the debug and test
     * buttons, in that order, without calling the superclass draw.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        titleLabel.draw(batch, parentAlpha);

        table.draw(batch, parentAlpha);

        exitButton.draw(batch, parentAlpha);

        settingsButton.draw(batch, parentAlpha);

        urlButton.draw(batch, parentAlpha);

        rateButton.draw(batch, parentAlpha);

        if (Gdx.app.getType() == Application.ApplicationType.Desktop)
        {
            debugButton.draw(batch, parentAlpha);

            testButton.draw(batch, parentAlpha);
        }
    }

    @Override
    public void enter()
    {
        // While registered, the director can pass events to handleEvent, which returns false for
        // all of them.
        director.registerEventHandler(this);
    }

    @Override
    public void exit()
    {
        director.deregisterEventHandler(this);

        // Setting -1 rather than 0 means a return to this layer needs 16 callbacks, not 15, before
        // event 265 is sent again.
        count = -1;
    }
}
