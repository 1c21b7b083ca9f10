/*
 * Spawns background elements (nine kinds of planet, asteroids and two sizes of rock) when the
 * director sends the matching events. After enter registers the layer, handleEvent routes each id
 * to a start method. That method builds an ElementSprite from a texture definition, adds it to the
 * layer and starts its movement, with a position and duration taken from the director's size. A
 * delay action built in the constructor calls back into an empty onCallBack. When a sprite is
 * removed, its actions are cleared and it is freed into the pool; exit marks all actors for
 * removal and deregisters.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.sprite.ElementSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

/**
 * Game elements layer.
 *         All elements in background of stage.
 *         
 */
public class ElementsLayer extends Layer implements ActorEventObserver, ActionCallBack
{
    /** Duration of each frame */
    public static final float FRAME_DURATION = 0.07f;
    /** Control interval. **/
    private static final float CONTROL_INTERVAL = 1.0f;
    /** Initial sprite capacity. */
    private static final int INITIAL_SPRITE_CAPACITY = 100;
    /** Object type. */
    private GameConstants.elementType type;
    /** Element sprite pool. */
    private Pool<ElementSprite> pool = new Pool<ElementSprite>(INITIAL_SPRITE_CAPACITY)
    {
        // Builds from the layer's type field, which configureTextures resolves to planet1.png for
        // every type. The frame time is a fixed 0.05 rather than FRAME_DURATION.
        @Override
        protected ElementSprite newObject()
        {
            TextureCache textureCache = TextureCache.instance();

            TextureDefinition definition = configureTextures(type);

            TextureRegion textureRegion = textureCache.getTexture(definition);

            ElementSprite sprite = new ElementSprite(textureRegion, definition.getRows(), definition.getCols(), type, 0.05f, null);

            return sprite;
        }
    };
    /** Texture regions. */
    TextureRegion textureRegion;
    /** Texture definition. */
    TextureDefinition definition;
    /**
     * Read by newRock, which picks the 1x1 pair for OnePerOne rocks and the 2x1 pair for any other
     * size.
     */
    TextureRegion rock1X1;
    private TextureDefinition rock1X1TD;
    TextureRegion rock2X1;
    private TextureDefinition rock2X1TD;
    /** Game director. */
    private Director director;

    /**
     * Constructor
     * @param _width The layer width.
     * @param _height The layer height.
     */
    public ElementsLayer(float _width, float _height)
    {
        super();

        // Set width.
        this.width = _width;

        // Set height.
        this.height = _height;

        // Handle to the game director.
        director = Director.instance();

        this.loadTextures();

        buildActions();
    }

    /**
     * Creates a new item actor.
     *
     * @param _x
     *            the type of item
     * @return new item sprite
     */
    protected ElementSprite newItem(GameConstants.elementType _x)
    {
        TextureCache textureCache = TextureCache.instance();

        TextureDefinition definition = configureTextures(_x);

        TextureRegion textureRegion = textureCache.getTexture(definition);

        // The texture comes from the argument, but the sprite is tagged with the layer's type
        // field, not with _x.
        ElementSprite sprite = new ElementSprite(textureRegion, definition.getRows(), definition.getCols(), type, 0.05f, null);

        return sprite;
    }

    /**
     * Creates a new planet actor.
     *
     * @param _x
     *            the planet number
     * @return new planet sprite
     */
    protected ElementSprite newPlanet(int _x)
    {
        TextureCache textureCache = TextureCache.instance();

        TextureDefinition definition = configureTexturesPlanet(_x);

        TextureRegion textureRegion = textureCache.getTexture(definition);

        ElementSprite sprite = new ElementSprite(textureRegion, definition.getRows(), definition.getCols(), type, 0.05f, null);
        float scale = 1.0f;

        // Planet 3 grows to 1.2, planets 4 and 6 shrink to 0.7, 5 and 8 to 0.4, and 7 and 9 to
        // 0.2. Planets 1 and 2, and any other number, stay at 1.0.
        switch (_x)
        {
            case 3:
                scale = 1.2f;
                break;
            case 4:
            case 6:
                scale = .7f;
                break;
            case 7:
            case 9:
                scale = .2f;
                break;
            case 5:
            case 8:
                scale = .4f;
                break;

            default:
                break;
        }

        sprite.scaleX = scale;
        sprite.scaleY = scale;

        return sprite;
    }

    /**
     * Creates a new rock actor.
     *
     * @param _i
     *            the rock size
     * @return new rock sprite
     */
    protected ElementSprite newRock(GameConstants.backRockSize _i)
    {

        // Writes the chosen pair into the shared definition and region fields, which the
        // constructor call below then reads. Any size other than OnePerOne, including a null
        // argument, takes the 2x1 textures.
        if (_i == GameConstants.backRockSize.OnePerOne)
        {
            this.definition = rock1X1TD;
            this.textureRegion = rock1X1;
        }
        else if (_i == GameConstants.backRockSize.TwoPerOne)
        {
            this.definition = rock2X1TD;
            this.textureRegion = rock2X1;
        }
        else
        {
            this.definition = rock2X1TD;
            this.textureRegion = rock2X1;
        }

        ElementSprite sprite = new ElementSprite(textureRegion, definition.getRows(), definition.getCols(), type, 0.05f, null);

        return sprite;
    }

    /**
     * Texture loading; nothing is preloaded.
     */
    public void loadTextures()
    {
    }

    /**
     * Stage transition from hidden to shown.
     */
    @Override
    public void enter()
    {
        // Register to receive application events.
        director.registerEventHandler(this);
    }

    /**
     * Stage transition from shown to hidden.
     */
    @Override
    public void exit()
    {
        cleanup();

        // Deregister application events.
        director.deregisterEventHandler(this);
    }

    /**
     * Clean up.
     */
    private void cleanup()
    {
        List<Actor> list = this.getActors();

        for (Actor actor : list)
        {
            actor.markToRemove(true);
        }
    }

    /**
     * Build actions for starting elements throws.
     */
    private void buildActions()
    {
        // Periodic control callback.
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
        this.action(callBackDelay);
    }

    /**
     * Target of the delay action that runs every CONTROL_INTERVAL; the empty body means each
     * callback changes nothing.
     */
    @Override
    public void onCallBack()
    {
    }

    @Override
    public boolean handleEvent(ActorEvent ev)
    {
        // Returns true for every id listed in the switch and false otherwise. Ids 185 and 210 are
        // only reported as handled, and 109 starts an asteroid. Ids 108, 150, 151, 152 and 389 to
        // 393 start planets 1 to 9. For rocks, 309 to 311 start single-size rocks at right, middle
        // and left, and 312 to 314 start double-size rocks at left, middle and right.
        boolean handled = false;

        switch (ev.getId())
        {
            case 185:
            case 210:
            {
                handled = true;
            }
            break;

            case 109:
            {
                handleStartItem(ev.getActor(), GameConstants.elementType.ASTEROID);
                handled = true;
            }
            break;

            case 108:
            {
                handleStartItemPlanet(ev.getActor(),1);

                handled = true;
            }
            break;
            case 150:
            {
                handleStartItemPlanet(ev.getActor(),2);
                handled = true;
            }
            break;
            case 151:{
                handleStartItemPlanet(ev.getActor(),3);
                handled = true;
            }
            break;
            case 152:
            {
                handleStartItemPlanet(ev.getActor(),4);
                handled = true;
            }
            break;
           case 389:
            {
                handleStartItemPlanet(ev.getActor(),5);
                handled = true;
            }
            break;
            case 390:
            {
                handleStartItemPlanet(ev.getActor(),6);
                handled = true;
            }
            break;
            case 391:
            {
                handleStartItemPlanet(ev.getActor(),7);

                handled = true;
            }
            break;
            case 392:
            {
                handleStartItemPlanet(ev.getActor(),8);
                handled = true;
            }
            break;
            case 393:{
                handleStartItemPlanet(ev.getActor(),9);
                handled = true;
            }
            break;

            case 311:
            {
                handleStartRock(GameConstants.backRockPosition.LEFT, GameConstants.backRockSize.OnePerOne);
                handled = true;
            }
            break;
            case 310:
            {
                handleStartRock(GameConstants.backRockPosition.MIDDLE, GameConstants.backRockSize.OnePerOne);
                handled = true;
            }
            break;

            case 309:
            {
                handleStartRock(GameConstants.backRockPosition.RIGHT, GameConstants.backRockSize.OnePerOne);
                handled = true;
            }
            break;
            case 312:
            {
                handleStartRock(GameConstants.backRockPosition.LEFT, GameConstants.backRockSize.TwoPerOne);
                handled = true;
            }
            break;
            case 313:
            {
                handleStartRock(GameConstants.backRockPosition.MIDDLE, GameConstants.backRockSize.TwoPerOne);
                handled = true;
            }
            break;

            case 314:
            {
                handleStartRock(GameConstants.backRockPosition.RIGHT, GameConstants.backRockSize.TwoPerOne);
                handled = true;
            }
            break;

            default:
                break;
        }

        return handled;
    }

    /**
     * Start an item.
     */
    private void handleStartItem(Actor actor, GameConstants.elementType _type)
    {
        // PLANET uses fixed run coordinates of 250, height + 200, 250, -200 over 40000. Every
        // other type, including the ASTEROID sent from handleEvent, uses runAsteroid(6000).
        ElementSprite sprite = newItem(_type);

        // Add actor to layer.
        this.addActor(sprite);

        // Move.

        if (_type == GameConstants.elementType.PLANET)
        {
            sprite.run(250, height+200, 250, -200, 40000);
        }
        else
        {
            sprite.runAsteroid(6000);
        }
    }

    /**
     * The local width and height come from the director and hide the layer's own fields. Each
     * planet starts at y = height + sprite height, with an x and duration chosen by its number.
     * With a width of 480, planet 2 starts at x = 5 * 480 / 6 = 400 and runs for 15000, and planet
     * 7 starts at 2 * 480 / 7, about 137, over 42000. Planet 1 starts at the width minus its own
     * width.
     */
    private void handleStartItemPlanet(Actor actor, int _type)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();
        ElementSprite sprite = newPlanet(_type);

        // Add actor to layer.
        this.addActor(sprite);

        switch (_type)
        {
            case 1:
                sprite.run(width-sprite.width, height+sprite.height,40000);
                break;
            case 2:
                sprite.run(5 * width / 6f, height+sprite.height,15000);
                break;
            case 3:
                sprite.run(4 * width / 7f, height+sprite.height,10000);
                break;
            case 4:
                sprite.run(3 * width / 7f, height+sprite.height,20000);
                break;
            case 5:
                sprite.run(1 * width / 7f, height+sprite.height,36000);
                break;
            case 6:
                sprite.run(4 * width / 7f, height+sprite.height,20000);
                break;
            case 7:
                sprite.run(2 * width / 7f, height+sprite.height,42000);
                break;
            case 8:
                sprite.run(3 * width / 7f, height+sprite.height,36000);
                break;
            case 9:
                sprite.run(1 * width / 7f, height+sprite.height,42000);
                break;
            default:
                sprite.run(1 * width / 7f, height+sprite.height,15000);
                break;
        }

    }

    /**
     * Rocks are flagged with setDamage(true) and run from y = height + sprite height over 4000.
     * The x value centres the rock on the left edge, the right edge or the middle. For a width of
     * 480 and a rock 64 wide, LEFT gives -32, RIGHT gives 448 and MIDDLE gives 240 - 32 = 208.
     */
    private void handleStartRock(GameConstants.backRockPosition _type, GameConstants.backRockSize _size)
    {
        float x;
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        ElementSprite sprite = newRock(_size);
        sprite.setDamage(true);
        // Add actor to layer.
        this.addActor(sprite);

        if (_type == GameConstants.backRockPosition.LEFT)
        {
            x = -sprite.width / 2;
        }
        else if (_type == GameConstants.backRockPosition.RIGHT)
        {
            x = width - sprite.width / 2;
        }
        else
        {
            x = (width / 2) - sprite.width / 2;
        }

        System.out.println("rock x = " + x);

        sprite.run(x, sprite.height + height, 4000);

    }

    @Override
    public void removeActor(Actor actor)
    {
        // The cast relies on every actor added by this class being an ElementSprite. Clearing
        // actions before freeing stops a pooled sprite from keeping its old movement.
        super.removeActor(actor);

        // Recycle into pool.
        ElementSprite sprite = (ElementSprite) actor;

        // Clear all actions.
        sprite.clearActions();

        // Free when post is clear of action.
        pool.free(sprite);
    }

    /**
     * Configure textures
     * @param _type The item type.
     */
    private TextureDefinition configureTextures(GameConstants.elementType _type)
    {
        // Both branches return the planet1.png definition, so the element type does not change the
        // texture.
        TextureCache textureCache = TextureCache.instance();

        TextureDefinition definition;

        if (_type == GameConstants.elementType.PLANET)
        {
            definition = textureCache.getDefinition("planet1.png");
        }
        else
        {
            definition = textureCache.getDefinition("planet1.png");
        }

        return definition;
    }

    /**
     * Numbers 1 to 8 select planet1.png to planet8.png. The number 9, and any number outside 1 to
     * 8 such as 0 or a negative, falls through to planet9.png.
     */
    private TextureDefinition configureTexturesPlanet(int _type)
    {
        TextureCache textureCache = TextureCache.instance();

        TextureDefinition definition;

        if (_type == 1)
        {
            definition = textureCache.getDefinition("planet1.png");
        }
        else if (_type == 2)
        {
            definition = textureCache.getDefinition("planet2.png");
        }
        else if (_type == 3)
        {
            definition = textureCache.getDefinition("planet3.png");
        }
        else if (_type == 4)
        {
            definition = textureCache.getDefinition("planet4.png");
        }

        else if (_type == 5)
        {
            definition = textureCache.getDefinition("planet5.png");
        }
        else if (_type == 6)
        {
            definition = textureCache.getDefinition("planet6.png");
        }
        else if (_type == 7)
        {
            definition = textureCache.getDefinition("planet7.png");
        }
        else if (_type == 8)
        {
            definition = textureCache.getDefinition("planet8.png");
        }

        else
        {
            definition = textureCache.getDefinition("planet9.png");
        }
        return definition;
    }

}
