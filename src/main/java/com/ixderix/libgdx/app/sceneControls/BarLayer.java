/*
 * Builds the heads-up bars shown during play from the counts in GameStats: nuke pulses, shields,
 * lives, ship-shield lives and level-duration segments. The constructor captures the back key,
 * schedules a repeating callback every CONTROL_INTERVAL, loads the bar textures and draws the
 * first set of bars. Each callback flags every actor for removal and, outside DEMO games, rebuilds
 * the bars from the current stats. The newXxx factories share the definition and textureRegion
 * fields, overwriting both before each BarSprite is built. enter and exit register and deregister
 * the layer with the Director.
 */
package com.ixderix.libgdx.app.sceneControls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

public class BarLayer extends Layer implements ActorEventObserver, ActionCallBack
{
    /*
     * Constants.
     */
    private final static float CONTROL_INTERVAL = 0.40f;


    /**
     * Picks the life-bar art in newLifeBar: TYPE1 uses lifeBar.png, any other value uses
     * lifeBar2.png.
     */
    private enum lifeBarType
    {
        TYPE1,
        TYPE2

    }

    public static final float FRAME_DURATION = 0.2f;

    /*
     * Sprites & resources.
     */
    TextureDefinition definition;

    TextureDefinition lifeBarTD;
    TextureRegion lifeBar;
    TextureDefinition lifeBar2TD;
    TextureRegion lifeBar2;
    TextureDefinition healthIconTD;
    TextureRegion healthIcon;
    TextureDefinition shieldLifeBarTD;
    TextureRegion shieldLifeBar;
    TextureDefinition shieldIconTD;
    TextureRegion shieldIcon;
    TextureDefinition durationBarTD;
    TextureRegion durationBar;
    TextureDefinition nukeBarTD;
    TextureRegion nukeBar;

    /**
     * Scratch value shared with definition by every factory method; each call overwrites both, so
     * after a call they hold only the last bar's resources.
     */
    TextureRegion textureRegion;

    /**
     * Duration-bar count from the latest rebuild, computed as vuelta * 10 +
     * GameStats.getLevelSubVuelta().
     */
    private int numDurationBars = 0;

    /**
     * Director instance.
     */
    private Director director;
    /**
     * GameStats.getLevelVuelta() minus one, capped at 3 once the level vuelta exceeds 4.
     */
    private int vuelta;

    /**
     * Steps run in order: loadTextures must fill the texture fields before handleStartButton asks
     * the factories to build bars from them.
     */
    public BarLayer(float _width, float _height)
    {
        width = _width;
        height = _height;

        /*
         * Add keys.
         */
        Gdx.input.setCatchBackKey(true);

        /*
         * Get director instance.
         */
        director = Director.instance();

        /*
         * Build actions.
         */
        buildActions();

        /*
         * Load sprites & screen.
         */
        loadTextures();

        /*
         * Send start button event.
         */
        handleStartButton(null);
    }

    /**
     * Load common textures.
     */
    protected void loadTextures()
    {
        TextureCache textureCache = TextureCache.instance();

        lifeBarTD = textureCache.getDefinition("lifeBar.png");
        lifeBar2TD = textureCache.getDefinition("lifeBar2.png");
        nukeBarTD = textureCache.getDefinition("NukeBar.png");
        shieldLifeBarTD = textureCache.getDefinition("shieldLifeBar.png");
        durationBarTD = textureCache.getDefinition("durationBar.png");

        // Each definition is fetched again here to get its region; the stored definitions from
        // above supply the rows and cols the factories pass to BarSprite.
        lifeBar = textureCache.getTexture(textureCache.getDefinition("lifeBar.png"));
        lifeBar2 = textureCache.getTexture(textureCache.getDefinition("lifeBar2.png"));
        nukeBar = textureCache.getTexture(textureCache.getDefinition("NukeBar.png"));    
        shieldLifeBar = textureCache.getTexture(textureCache.getDefinition("shieldLifeBar.png"));        
        durationBar = textureCache.getTexture(textureCache.getDefinition("durationBar.png"));
    }

    /**
     * Create a new sprite and associated resources.
     */
    protected BarSprite newLifeBar(float _x, float _y, lifeBarType _type)
    {
        if (_type == lifeBarType.TYPE1)
        {
            definition = lifeBarTD;
            textureRegion = lifeBar;
        }
        else
        {
            definition =  lifeBar2TD;
            textureRegion = lifeBar2;
        }


        // Life bars animate at 0.07 s per frame, faster than the 0.15 s used for the shield-life,
        // duration and nuke bars.
        BarSprite sprite = new BarSprite(textureRegion, definition.getRows(), definition.getCols(), 0.07f, _x, _y);

        return sprite;
    }

    /**
     * Create a new sprite and associated resources.
     */
    protected BarSprite newShieldLifeBar(float _x, float _y)
    {
        definition = shieldLifeBarTD;
        textureRegion = shieldLifeBar;

        BarSprite sprite = new BarSprite(textureRegion, definition.getRows(), definition.getCols(), 0.15f, _x, _y);

        return sprite;
    }
    
    /**
     * Create a new sprite and associated resources.
     */
    protected BarSprite newDurationBar(float _x, float _y)
    {
        definition = durationBarTD;
        textureRegion = durationBar;

        BarSprite sprite = new BarSprite(textureRegion, definition.getRows(), definition.getCols(), 0.15f, _x, _y);

        return sprite;
    }
    
    /**
     * Create a new sprite and associated resources.
     */
    protected BarSprite newBar(float _x, float _y)
    {
        definition = nukeBarTD;
        textureRegion = nukeBar;

        BarSprite sprite = new BarSprite(textureRegion, definition.getRows(), definition.getCols(), 0.15f, _x, _y);

        return sprite;
    }

    protected void newCurrentPulseType(GameConstants.shipPulseType _type)
    {
    }

    /**
     * Build static actions.
     */
    private void buildActions()
    {
        /*
         * Control.
         */
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

        // Attaching the action to this layer is what keeps onCallBack firing after construction.
        action(callBackDelay);
    }

    @Override
    public void onCallBack()
    {
        // Old bars are flagged first so the rebuild below does not stack new sprites over them; in
        // DEMO games the bars are cleared and not redrawn.
        cleanup();
        
        if (GameStats.getGameType() != GameConstants.gameType.DEMO)
        {
            handleStartButton(null);
        }


    }

    @Override
    public boolean handleEvent(ActorEvent event)
    {
        // Returns false for every event, so this layer consumes none of them.
        return false;
    }

    /**
     * Handle the start button by create the appropriate sprite for the type
     * then adding it to the action group.
     *
     * @param _actor
     */
    private void handleStartButton(Actor _actor)
    {

        float w = Director.instance().getWidth();
        float h = Director.instance().getHeight();

        /*
         * Create bombs bar.
         */
        for(int i = 0; i < GameStats.getNukePulses();i++)
        {
            // Nuke bars stack upward from y = 68 at the right edge, x = w - 6; runBarr then places
            // each bar using the sprite's own height as the step.
            BarSprite barSprite = newBar(w -6, 68 + i * 32);
            barSprite.runBarr(w -6 , 68 + i * barSprite.height);
            addActor(barSprite);
        }

        /*
        * Create shields bar.
        */
        for(int i = 0; i < GameStats.getShields();i++)
        {
            BarSprite barSprite = newBar(2, 68 + i * 16);
            barSprite.runBarr(2, 68 + i * barSprite.height);
            addActor(barSprite);
        }

        /*
         * Create life bar.
         */
        lifeBarType  _type = lifeBarType.TYPE1;

        // For example, 3 lives selects TYPE2, while 4 or more keeps TYPE1.
        if(GameStats.getLives()< 4)
        {
            _type = lifeBarType.TYPE2;
        }

        for(int i = 0; i < GameStats.getLives();i++)
        {
            // Life bars sit 29 units below the top, 8 units apart, from x = w - 144; with 3 lives
            // they start at w - 144, w - 136 and w - 128.
            BarSprite barSprite = newLifeBar(w - 128 - 16 + i*8, h - 29, _type);
            barSprite.runBarr(w -128 - 16 + i*8, h - 29);
            addActor(barSprite);
        }

        /*
       * Create shields life bar.
       */
        for(int i = 0; i < GameStats.getShipShieldLives();i++)
        {
            // Ship-shield life bars use the same starting x as the life bars, but a 16-unit
            // spacing, and sit 8 units lower at h - 37.
            BarSprite barSprite = newShieldLifeBar( w -128 - 16 + i*16, h- 37);
            barSprite.runBarr(w -128 - 16 + i*16, h- 37);
            addActor(barSprite);
        }

        /*
         * Create duration life bar.
         */
        if(GameStats.getLevelVuelta() > 4)
        {
            // A level vuelta of 5 or more gives 3, the same value as a vuelta of 4.
            vuelta = 3;
        }
        else
        {
            vuelta = GameStats.getLevelVuelta() -1;
        }

        // For example, level vuelta 2 and sub-vuelta 5 give 1 * 10 + 5 = 15 bars, spanning x = w/2
        // - 25 to w/2 + 87; a negative total draws none.
        numDurationBars =  vuelta * 10 + GameStats.getLevelSubVuelta();

        // SURVIVAL games show no duration bars; the count above is still stored.
        if (GameStats.getGameType() != GameConstants.gameType.SURVIVAL)
        {
            for(int i = 0; i < numDurationBars; i++)
            {

                BarSprite barSprite = newDurationBar(w/2 -25 + i*8, h - 55);
                barSprite.runBarr(w/2 -25 + i*8, h - 55);
                addActor(barSprite);

            }
        }
    }

    @Override
    public void enter()
    {
        /*
         * Register event handler.
         */
        director.registerEventHandler(this);
    }

    @Override
    public void exit()
    {
        // Bars are flagged before the layer stops listening to the Director.
        cleanup();


        /*
         * Remove event handler.
         */
        director.deregisterEventHandler(this);
    }
    
    private void cleanup()
    {
        List<Actor> actors = getActors();
        
        for (Actor actor : actors)
        {
            // Each actor is only flagged through markToRemove, not removed inside this loop over
            // getActors().
            actor.markToRemove(true);
        }

    }
    
}
