/*
 * Spawns and manages enemy canons and help ships in response to director events. The constructor
 * sets a delay interval from the current game level, registers a delay action, and loads four
 * texture definitions and regions that the sprite factory methods read. After enter registers the
 * layer with the director, handleEvent maps event ids to spawn routines. Each routine builds a
 * CanonSprite, sets its lives, pulse frequency, movement and duration, starts it and adds it to
 * the layer. When a canon is removed, removeActor clears its actions and frees it into the pool;
 * exit marks every remaining actor and deregisters.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.CanonSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;
import java.util.Random;

/**
 * Game canon layer with handling of canon display and movement.
 *
 */
public class CanonLayer extends Layer implements ActorEventObserver, ActionCallBack
{
    /** Duration of each frame */
    public static final float FRAME_DURATION = 0.2f;
    /** Initial sprite capacity. */
    private static final int INITIAL_SPRITE_CAPACITY = 20;
    /** Control interval in seconds. */
    private float CONTROL_INTERVAL = 5.0f;
    /** Canon text regions. */
    TextureRegion textureRegion;
    /** Canon texture definition. */
    TextureDefinition definition;
    /** Text regions. */
    TextureRegion canonType1;
    TextureRegion canonType2;
    TextureRegion helpShip;
    TextureRegion helpShipSmoke;
    /** Texture definition. **/
    private TextureDefinition canonType1TD;
    private TextureDefinition canonType2TD;
    private TextureDefinition helpShipTD;
    private TextureDefinition helpShipSmokeTD;
    /** Canon sprite pool. */
    private Pool<CanonSprite> pool = new Pool<CanonSprite>(INITIAL_SPRITE_CAPACITY)
    {
        // Sprites the pool creates on its own use the canon.png definition and FRAME_DURATION. The
        // spawn methods below build their sprites with new instead, and only removeActor hands
        // sprites to this pool.
        @Override
        protected CanonSprite newObject()
        {
            TextureCache textureCache = TextureCache.instance();

            TextureDefinition definition = textureCache.getDefinition("canon.png");

            TextureRegion textureRegion = textureCache.getTexture(definition);

            CanonSprite sprite = new CanonSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION, null);

            return sprite;
        }
    };
    /**
     * Singleton fetched once in the constructor. enter and exit register and deregister through
     * it, and handlePulseCollision sends its events through it.
     */
    private Director director;

    /**
     * Canon layer constructor.
     *
     * @param _width
     * @param _height
     */
    public CanonLayer(float _width, float _height)
    {
        super();

        // Set width.
        this.width = _width;

        // Set height.
        this.height = _height;

        // Handle to the game director.
        director = Director.instance();

        // Runs before loadTextures, which is harmless because it only reads the game level and
        // never touches the texture fields.
        buildActions();

        // Must finish before any spawn event, because newSprite, newHelpShip and newHelpShipSmoke
        // dereference the definitions set here. Events only arrive after enter registers the
        // layer, which comes after construction.
        loadTextures();
    }

    /**
     * Creates a new canon actor.
     *
     * @param _i
     *            the type of canon
     * @return new canon sprite
     */
    protected CanonSprite newSprite(GameConstants.canonType _i)
    {
        // TYPE1 and TYPE2 both take the canon4.png texture. Any other type, such as the TYPE3 that
        // handleStartCanon uses for types 14 to 23, takes canon5.png. The choice is written to the
        // shared fields, so those fields always describe the last sprite built by any factory
        // method.
        if (_i == GameConstants.canonType.TYPE1 | _i == GameConstants.canonType.TYPE2)
        {
            this.definition = canonType1TD;
            this.textureRegion = canonType1;
        }
        else
        {
            definition = canonType2TD;
            this.textureRegion = canonType2;
        }

        CanonSprite sprite = new CanonSprite(this.textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION, null);

        return sprite;
    }

    /**
     * Creates a new help ship actor.
     *
     * @return new help ship sprite
     */
    protected CanonSprite newHelpShip()
    {
        // Overwrites the shared definition and region fields with the help ship texture, so after
        // this call they no longer describe the last canon.
        this.definition = helpShipTD;
        this.textureRegion = helpShip;

        CanonSprite sprite = new CanonSprite(this.textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION, null);

        return sprite;
    }

    /**
     * Creates a new help ship smoke actor.
     *
     * @return new help ship smoke sprite
     */
    protected CanonSprite newHelpShipSmoke()
    {
        this.definition = helpShipSmokeTD;
        this.textureRegion = helpShipSmoke;

        // Smoke animates at a quarter of FRAME_DURATION: 0.05 s per frame, against 0.2 s for
        // canons and ships.
        CanonSprite sprite = new CanonSprite(this.textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION / 4, null);

        return sprite;
    }

    /**
     * Load textures.
     */
    private void loadTextures()
    {
        TextureCache textureCache = TextureCache.instance();

        // configuration texture defition
        canonType1TD = textureCache.getDefinition("canon4.png");
        canonType2TD = textureCache.getDefinition("canon5.png");
        helpShipTD = textureCache.getDefinition("shipsHelp.png");
        helpShipSmokeTD = textureCache.getDefinition("shipSmoke.png");

        // Load texture regions.
        canonType1 = textureCache.getTexture(canonType1TD);
        canonType2 = textureCache.getTexture(canonType2TD);
        helpShip = textureCache.getTexture(helpShipTD);
        helpShipSmoke = textureCache.getTexture(helpShipSmokeTD);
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
        // Flags every actor currently on the layer, help ships and smoke included, since all of
        // them are CanonSprite instances added by this class.
        List<Actor> list = this.getActors();

        for (Actor actor : list)
        {
            actor.markToRemove(true);
        }
    }

    /**
     * Callback target of the delay action built in buildActions. Its body is empty, so each
     * callback leaves the layer unchanged.
     */
    @Override
    public void onCallBack()
    {
    }

    /**
     * Event handler.
     */
    @Override
    public boolean handleEvent(ActorEvent ev)
    {
        // Returns true for every id listed in the switch and false for any other id. Event 18
        // still returns true when throwingEnemies is off and nothing spawns. Ids 131 to 138 start
        // canon types 1 to 8, 171 to 180 start types 9 to 18, and 383 and 384 start types 21 and
        // 22. Ids 181 and 182 start four-canon sequences; 198, 199, 200, 376 and 388 start help
        // ships.
        boolean handled = false;

        switch (ev.getId())
        {
            case 18:
            {
                if ( GameProperties.instance().throwingEnemies() )
                {
                    // Spawns through the Actor overload, which ignores the actor passed in and
                    // does not count the canon in GameStats.
                    handleStartCanon(ev.getActor());
                }

                handled = true;
            }
            break;

            case 26:
                // Sends the collision events first and then ends the canon; see
                // handlePulseCollision.
                handlePulseCollision(ev.getActor());
                handled = true;
                break;

            case 32:
                handleEndCanon(ev.getActor());
                handled = true;
                break;

            case 131:
                handleStartCanon(1);
                handled = true;
                break;

            case 132:
                handleStartCanon(2);
                handled = true;
                break;

            case 133:
                handleStartCanon(3);
                handled = true;
                break;

            case 134:
                handleStartCanon(4);
                handled = true;
                break;

            case 135:
                handleStartCanon(5);
                handled = true;
                break;

            case 136:
                handleStartCanon(6);
                handled = true;
                break;

            case 137:
                handleStartCanon(7);
                handled = true;
                break;

            case 138:
                handleStartCanon(8);
                handled = true;
                break;

            case 171:
                handleStartCanon(9);
                handled = true;
                break;

            case 172:
                handleStartCanon(10);
                handled = true;
                break;

            case 173:
                handleStartCanon(11);
                handled = true;
                break;

            case 174:
                handleStartCanon(12);
                handled = true;
                break;

            case 175:
                handleStartCanon(13);
                handled = true;
                break;

            case 176:
                handleStartCanon(14);
                handled = true;
                break;

            case 177:
                handleStartCanon(15);
                handled = true;
                break;

            case 178:
                handleStartCanon(16);
                handled = true;
                break;

            case 179:
                handleStartCanon(17);
                handled = true;
                break;

            case 180:
                handleStartCanon(18);
                handled = true;
                break;

            case 181:
                handleStartCanonSequence(1);
                handled = true;
                break;

            case 182:
                handleStartCanonSequence(2);
                handled = true;
                break;

            case 198:
                // Help ship types differ only in the pulse frequency and height that
                // handleStartHelpShip picks for them.
                handleStartHelpShip(GameConstants.canonType.HEALTH_SHIP);
                handled = true;
                break;
            case 199:
                handleStartHelpShip(GameConstants.canonType.SHIELD_SHIP);
                handled = true;
                break;
            case 200:
                handleStartHelpShip(GameConstants.canonType.NUKE_SHIP);
                handled = true;
                break;
            case 376:
                handleStartHelpShip(GameConstants.canonType.PULSE_SHIP);
                handled = true;
                break;
            case 383:
            {
                handleStartCanon(21);
                handled = true;
            }
            break;
            case 384:
            {
                handleStartCanon(22);
                handled = true;
            }
            break;
            case 388:
                handleStartHelpShip(GameConstants.canonType.CANON_SHIP);
                handled = true;
                break;

            default:
                break;
        }

        return handled;
    }

    /**
     * Start a canon thrown by an enemy.
     */
    private void handleStartCanon(Actor actor)
    {
        // A fresh Random is made on each call; it is used only to pick the movement type.
        Random ranType = new Random();

        // Get level.
        int level = GameProperties.getDifficultyInteger();

        int maxLives;
        int pulseFrec;
        int movementType;
        int duration;
        int x;
        CanonSprite end_sprite;

        // Example with difficulty 2: level 1 gives 2 + 2 = 4 lives and a pulse of 80 - 10 = 70,
        // while later levels give 6 lives and a pulse of 65 - 12 = 53.
        if (GameStats.getLevel() == 1)
        {
            maxLives = level + 2;
            pulseFrec = 80 - (level * 5);
            movementType = ranType.nextInt(2);
            x = 10;
            duration = 6000;
            // Replaces the random draw above, so at level 1 the movement type is always 1. Later
            // levels keep a random 0, 1 or 2.
            movementType = 1;
        }
        else
        {
            maxLives = level + 4;
            pulseFrec = 65 - (level * 6);
            movementType = ranType.nextInt(3);
            x = 400;
            duration = 5000;
        }

        end_sprite = newSprite(GameConstants.canonType.TYPE1);
        end_sprite.setLives(maxLives);
        end_sprite.setX(x);

        // Movement type.
        end_sprite.setMovementType(movementType);
        end_sprite.setpulseFrecuenze(pulseFrec);

        // Move.
        end_sprite.setDurationMove(duration);
        end_sprite.setType(GameConstants.canonType.TYPE1);

        // Add actor to layer.
        this.addActor(end_sprite);

        // Here the sprite is added to the layer before run, the reverse of the order in the int
        // overload.
        end_sprite.run();

    }

    /**
     * Builds a canon whose movement type is the number carried by the event. The level sets the
     * base pulse, start x and duration (4000 at level 1, 3750 later), then the switch overrides
     * the duration. From type 14 up it also sets the pulse type, a fixed pulse of 150 and the
     * TYPE3 texture. Example: type 16 at difficulty 3 gets 8 lives, a duration of 4000, BIG pulses
     * at 150 and canon5.png.
     */
    private void handleStartCanon(int _type)
    {
        // Get level.
        int level = GameProperties.getDifficultyInteger();

        int maxLives;
        int pulseFrec;
        int duration = 4000;
        int x;
        GameConstants.canonPulseType _typePulse = GameConstants.canonPulseType.SIMPLE;
        GameConstants.canonType canonType = GameConstants.canonType.TYPE1;
        CanonSprite end_sprite;

        if (GameStats.getLevel() == 1)
        {
            pulseFrec = 80 - (level * 5);
            x = 10;
            duration = 4000;
        }
        else
        {
            pulseFrec = 65 - (level * 6);
            x = 400;
            duration = 3750;
        }

        switch (_type)
        {
            case 3:
                // Movement type.
                duration = 6000;
                break;
            // Types 9 to 13 all move over 800 instead of the level duration; types 1, 2 and 4 to 8
            // keep the level value.
            case 10:
            case 12:
                duration = 800;
                break;
            case 9:
            case 13:
                duration = 800;
                break;
            case 11:
                duration = 800;
                break;

            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                duration = 4000;
                _typePulse = GameConstants.canonPulseType.BIG;
                pulseFrec = 150;
                canonType = GameConstants.canonType.TYPE3;
                break;

            case 21:
            case 22:
            case 23:
                duration = 4000;
                _typePulse = GameConstants.canonPulseType.BIG2;
                pulseFrec = 150;
                canonType = GameConstants.canonType.TYPE3;
                break;
        }

        // Lives depend only on difficulty, not on level: difficulty 2 gives 7 lives.
        maxLives = level + 5;

        end_sprite = newSprite(canonType);
        end_sprite.setLives(maxLives);
        end_sprite.setX(x);
        // Movement type.
        end_sprite.setMovementType(_type);
        end_sprite.setpulseFrecuenze(pulseFrec);

        // Move.
        end_sprite.setDurationMove(duration);
        end_sprite.setPulseType(_typePulse);
        end_sprite.setType(canonType);

        end_sprite.run();

        // Add actor to layer.
        this.addActor(end_sprite);
        // Canons spawned through this overload and through the sequence method are counted; canons
        // from the Actor overload are not.
        GameStats.incCanonThrown();

    }

    /**
     * Spawns four TYPE2 canons that share one movement type, each with 3 lives and a pulse of 75.
     * Difficulty and level are not read. Each canon starts at x 0 with a move duration of zero and
     * is started with runSequence.
     */
    private void handleStartCanonSequence(int _type)
    {
        int maxLives;
        int pulseFrec = 75;
        int count = 4;
        CanonSprite end_sprite;
        int time = 200;

        maxLives = 3;

        for (int i = 0; i < count; i++)
        {
            end_sprite = newSprite(GameConstants.canonType.TYPE2);
            end_sprite.setLives(maxLives);
            end_sprite.setX(0);
            // Movement type.
            end_sprite.setMovementType(_type);
            end_sprite.setpulseFrecuenze(pulseFrec);

            // Move.
            end_sprite.setDurationMove(0);
            // The delay is i times 200, so the four canons wait 0, 200, 400 and 600.
            end_sprite.setDelay(time * i);
            end_sprite.setType(GameConstants.canonType.TYPE2);

            end_sprite.runSequence();

            // Add actor to layer.
            this.addActor(end_sprite);
            GameStats.incCanonThrown();
        }

    }

    /**
     * Every help ship uses movement type 99 and a move of 3000. Health ships fly at 3/5 of the
     * layer height with pulse 30, and nuke ships at 2/5 with pulse 50. Shield, pulse and canon
     * ships fly at 3.5/5 with pulse 60. With a height of 800, a health ship runs at y = 480.
     */
    private void handleStartHelpShip(GameConstants.canonType _type)
    {
        float y;
        int pulseFrec;

        if (_type == GameConstants.canonType.HEALTH_SHIP)
        {
            pulseFrec = 30;
            y = height * (3 / 5f);
        }
        else if (_type == GameConstants.canonType.NUKE_SHIP)
        {
            pulseFrec = 50;
            y = height * (2 / 5f);
        }
        else
        {
            pulseFrec = 60;
            y = height * (3.5f / 5f);
        }

        CanonSprite end_sprite = newHelpShip();
        end_sprite.setMovementType(99);
        end_sprite.setpulseFrecuenze(pulseFrec);

        // Move.
        end_sprite.setDurationMove(3000);
        end_sprite.setType(_type);

        end_sprite.runHelpShip(y);

        this.addActor(end_sprite);

        CanonSprite end_spriteShipSmoke = newHelpShipSmoke();
        end_spriteShipSmoke.setType(_type);

        end_spriteShipSmoke.setDurationMove(3000);
        // The smoke starts at the ship's width and is centred on the ship's midline using the
        // smoke's own width. For a ship 64 high at y 480 with smoke 32 wide, y = 480 + 32 - 16 =
        // 496. It has to come after the ship is built because it reads the ship's size.
        end_spriteShipSmoke.runHelpShipSmoke(end_sprite.width, y + end_sprite.height / 2 - end_spriteShipSmoke.width / 2);

        this.addActor(end_spriteShipSmoke);

    }

    /**
     * Always sends event 255, then draws 0 to 3: a 1 sends 40 and a 2 sends 92, while 0 or 3 send
     * nothing more. So about half of all collisions send a second event. The canon is then marked
     * for removal.
     */
    private void handlePulseCollision(Actor actor)
    {
        director.sendEvent(255, actor);

        // Randomly drop an item.
        Random ran = new Random();
        int aleatorio = ran.nextInt(4);

        if (aleatorio == 1)
        {
            director.sendEvent(40, actor);
        }
        else if (aleatorio == 2)
        {
            director.sendEvent(92, actor);
        }
        handleEndCanon(actor);

        GameStats.getLives();
    }

    /**
     * Shared by the explicit end event and by the pulse collision path.
     */
    private void handleEndCanon(Actor _canon)
    {
        // Remove the canon.
        _canon.markToRemove(true);
    }

    /**
     * Remove canon.
     */
    @Override
    public void removeActor(Actor actor)
    {
        // Casts every removed actor to CanonSprite, which holds because every actor this class
        // adds is one; adding any other actor type would throw ClassCastException here. Actions
        // are cleared before the sprite goes into the pool so that a reused sprite does not resume
        // its old movement.
        super.removeActor(actor);

        // Recycle into pool.
        CanonSprite sprite = (CanonSprite) actor;

        // Clear all actions.
        sprite.clearActions();

        // Free when post is clear of action.
        pool.free(sprite);
    }

    /**
     * Build canon configuration parameters.
     */
    private void configureParameters()
    {
        // Configuration level parameters.
        if (GameStats.getLevel() == 1)
        {
            // Level 1 waits 6.0, level 2 waits 5.5, and any later level waits 5.0. This runs only
            // once, from the constructor, so the interval follows the level at construction time
            // and ignores later level changes.
            CONTROL_INTERVAL = 6.0f;
        }
        else if (GameStats.getLevel() == 2)
        {
            CONTROL_INTERVAL = 5.5f;
        }
        else
        {
            CONTROL_INTERVAL = 5.0f;
        }
    }

    /**
     * Build actions for interval between canon throws.
     */
    private void buildActions()
    {

        // Must come before the action is created, because the float CONTROL_INTERVAL is passed by
        // value at that moment.
        configureParameters();

        // Periodic control callback.
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
        this.action(callBackDelay);

    }
}
