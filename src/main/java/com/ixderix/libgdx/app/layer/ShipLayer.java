/*
 * Runs the player's ship: it owns the ship, smoke, shield, two explosion sprites and two canon
 * elements, moves them from touch drags or scripted move events, and paces firing by posting
 * numbered events to the Director. The constructor builds the sprites and adds a
 * CallBackDelayAction that calls onCallBack with CONTROL_INTERVAL as its delay. Each call counts
 * ticks while the screen is held and, when a counter reaches its threshold, sends fire events for
 * the current pulse type, the canon elements and the second canon set. handleEvent, active between
 * enter and exit, changes pulse type, thresholds and canon counts, destroys the ship or rebuilds
 * it after a continue. Start position, ship width and pulse state are mirrored into the static
 * GameStats.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.app.sprite.AsteroidSprite;
import com.ixderix.libgdx.app.sprite.PulseNukeSprite;
import com.ixderix.libgdx.app.sprite.PulseSprite;
import com.ixderix.libgdx.app.sprite.ShipElements;
import com.ixderix.libgdx.app.sprite.ShipSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

/**
 * The class <code>ShipLayer</code> is a layer for the ship actions and fire of
 * the ship.
 */
public class ShipLayer extends Layer implements ActorEventObserver, ActionCallBack
{

  /**
   * Frame duration, in seconds, given to the main ship sprite's animation.
   */
  public final static float TEXTURE_FRAME_DURATION = 0.25f;
  /**
   * Frame duration shared by the smoke, both explosion sprites and the two canon elements.
   */
  public final static float TEXTURE_SHIP_SMOKE_FRAME_DURATION = 0.05f;

  /**
   * Used twice: as the delay of the callback action that drives onCallBack, and as the shield
   * sprite's frame duration.
   */
  private final static float CONTROL_INTERVAL = 0.01f;

  private Director director;
  private GameProperties gameProperties;
  private ShipSprite spriteShip;
  private ShipSprite spriteShipSmoke;
  private ShipSprite explosionSprite;
  private ShipSprite explosionSprite2;
  /**
   * Picks which fire event onCallBack sends; the constructor and handleChangePulseType also copy
   * it into GameStats, but handleSetPulseType does not.
   */
  private GameConstants.shipPulseType currentPulseType;

  /**
   * Pulse textures are looked up once in buildElements so that newPulse and newPulseNuke only
   * choose among these cached pairs.
   */
  TextureDefinition pulse1TD;
  TextureRegion pulse1;
  TextureDefinition pulse2TD;
  TextureRegion pulse2;
  TextureDefinition pulse3TD;
  TextureRegion pulse3;
  TextureDefinition pulse4TD;
  TextureRegion pulse4;
  TextureDefinition pulse5TD;
  TextureRegion pulse5;
  TextureDefinition pulse6TD;
  TextureRegion pulse6;
  TextureDefinition pulse7TD;
  TextureRegion pulse7;
  TextureDefinition pulse8TD;
  TextureRegion pulse8;
  TextureDefinition nukebarTD;
  TextureRegion nukebar;
  /**
   * Scratch pair that newPulse and newPulseNuke overwrite on every call before building a sprite;
   * buildElements declares locals with the same names that shadow these.
   */
  TextureDefinition definition;
  TextureRegion textureRegion;

  /**
   * Last drag position in stage coordinates, after scaling, the y flip and the touch offsets in
   * touchDragged.
   */
  float touchX;
  float touchY;
  /**
   * offsetX is half the ship width, so the ship is centred under the finger horizontally; offsetY
   * comes from GameProperties and lifts the ship above the touch point.
   */
  private float offsetX;
  private float offsetY;
  /**
   * Thresholds in onCallBack ticks: a counter must reach the value before a shot goes out, so a
   * smaller value means faster fire.
   */
  private int pulseFrecuenze;
  private int pulseFrecuenzeDiagonal;
  private int pulseFrecuenzeBig;
  private int pulseFrecuenzeCanon;
  /**
   * One counter shared by every ship pulse type, so switching type keeps the count already
   * reached.
   */
  private int numPulses;
  /**
   * numCanonPulses times the canon element volleys; numCanons, capped at 4 by handleStartCanon,
   * decides how many events each volley sends and which canons draw.
   */
  private int numCanonPulses;
  private int numCanons;
  /**
   * Counter and count for the second canon set; numCanons2 is also capped at 4.
   */
  private int numCanon2Pulses;
  private int numCanons2;
  /**
   * Starting thresholds; handleCollisionPulseFrequence lowers the working copies, never these
   * constants.
   */
  public static final int CANON_PULSE_FREC = 15;
  public static final int CANON_PULSE_DIAGONAL_FREC = 25;
  public static final int CANON_PULSE_BIG_FREC = 30;
  /**
   * Unlocked by events 363 and 364; handleChangePulseType only moves to DIAGONAL or BIG when the
   * matching flag is set.
   */
  private boolean pulseDiagonalActive;
  private boolean pulseBigActive;
  /**
   * True while the screen is held or after a scripted move; onCallBack fires nothing while it is
   * false.
   */
  private boolean isDragged;

  /**
   * Starting value of pulseFrecuenzeCanon, which times the canon elements; the second canon set
   * compares its counter to this constant directly, so its rate never changes.
   */
  public static final int CANON2_PULSE_FREC = 40;

  /**
   * Raised alongside numCanons in handleStartCanon and capped at 4.
   */
  private int numPulsesOfCanons;

  private ShipSprite spriteShield;

  /**
   * Canon elements; draw shows the left one once numCanons is at least 1 and the right one at 2 or
   * more.
   */
  ShipElements shipCanonLeft;
  ShipElements shipCanonRight;

  /**
   * Horizontal offset of the target point for diagonal canon pulses, set to plus or minus two
   * source widths in handleStartPulse.
   */
  private float xCanonDesp;

  public ShipLayer(float width, float height)
  {

    // width and height are the Layer's fields; buildElements and handleMoveShip place sprites from
    // them, so they must be set before buildElements runs.
    this.width = width;
    this.height = height;

    director = Director.instance();
    gameProperties = GameProperties.instance();

    // Default pulse type.
    currentPulseType = GameConstants.shipPulseType.NORMAL;
    // Publishes the starting pulse type so GameStats holds a value before the first change.
    GameStats.setCurrentPulseType(currentPulseType);

    // Pulse frecuenze
    this.pulseFrecuenze = CANON_PULSE_FREC;
    this.pulseFrecuenzeDiagonal = CANON_PULSE_DIAGONAL_FREC;
    this.pulseFrecuenzeBig = CANON_PULSE_BIG_FREC;
    this.pulseFrecuenzeCanon = CANON2_PULSE_FREC;
    // All counters start at zero, so the first ship shot goes out only after pulseFrecuenze
    // further ticks.
    this.numPulses = 0;
    this.numCanonPulses = 0;
    this.numCanons = 0;
    this.numCanon2Pulses = 0;
    this.numCanons2 = 0;
    pulseDiagonalActive = false;
    pulseBigActive = false;
    // GameStats starts with both extra pulse types locked, matching the local flags.
    GameStats.setDiagonalPulseActive(pulseDiagonalActive);
    GameStats.setBigPulseActive(pulseBigActive);

    isDragged = false;

    // Sprites must exist before the callback action starts, because onCallBack and draw
    // dereference them.
    buildElements();
    buildActions();

  }

  @Override
  public void enter()
  {
    // Event handlers.
    director.registerEventHandler(this);
  }

  @Override
  public void exit()
  {
    // Event handlers.
    director.deregisterEventHandler(this);
  }

  /**
   * Looks up textures in the TextureCache, creates the ship, smoke, two explosion, shield and two
   * canon sprites at their start positions, adds them as actors and caches every pulse texture for
   * newPulse and newPulseNuke.
   */
  private void buildElements()
  {
    TextureCache textureCache = TextureCache.instance();
    TextureDefinition definition;
    TextureRegion textureRegion;

    definition = textureCache.getDefinition("ships.png");
    textureRegion = textureCache.getTexture(definition);

    spriteShip = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_FRAME_DURATION);
    // Centres the ship horizontally and lifts it by its own height; with width 480 and a 64 by 64
    // ship, it sits at x 208, y 64.
    spriteShip.setX(width / 2 - spriteShip.width / 2);
    spriteShip.setY(spriteShip.height);
    spriteShip.setShipSpriteType(GameConstants.shipSpriteTypes.SHIP);
    GameStats.setShipXWidth(spriteShip.width);

    definition = textureCache.getDefinition("shipSmoke.png");
    textureRegion = textureCache.getTexture(definition);
    spriteShipSmoke = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION);
    spriteShipSmoke.setX(width / 2 - spriteShipSmoke.width / 2);
    // Smoke is placed directly under the ship, since its y is the ship's y minus its own height.
    spriteShipSmoke.setY(spriteShip.getY() - spriteShipSmoke.height);
    spriteShipSmoke.setShipSpriteType(GameConstants.shipSpriteTypes.SMOKE);

    definition = textureCache.getDefinition("explosion2ExtraSMALL.png");
    textureRegion = textureCache.getTexture(definition);
    explosionSprite = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION);
    explosionSprite.setX(width / 2 - spriteShip.width / 2);
    explosionSprite.setY(spriteShip.height);
    explosionSprite.setShipSpriteType(GameConstants.shipSpriteTypes.EXPLOSION1);

    // The second explosion reuses the first one's texture region and grid, differing only in
    // position and sprite type.
    explosionSprite2 = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION);
    explosionSprite2.setX(width / 2);
    // Starts at the centre line, two explosion heights above the ship.
    explosionSprite2.setY(spriteShip.getY() + explosionSprite2.height * 2);
    explosionSprite2.setShipSpriteType(GameConstants.shipSpriteTypes.EXPLOSION2);

    definition = textureCache.getDefinition("lightShield.png");
    textureRegion = textureCache.getTexture(definition);
    // The shield animates with CONTROL_INTERVAL as its frame duration, far faster than the other
    // sprites.
    spriteShield = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        CONTROL_INTERVAL);
    spriteShield.setX(width / 2 - spriteShip.width / 2);
    spriteShield.setY(spriteShip.height);
    spriteShield.setShipSpriteType(GameConstants.shipSpriteTypes.SHIELD);

    // Game stats ...
    GameStats.setXShip(width / 2 - spriteShip.width / 2);
    GameStats.setYShip(spriteShip.height);

    // Offset to allow touch events to be more natural.
    this.offsetX = spriteShip.width / 2;
    this.offsetY = gameProperties.getTouchOffset();

    // Canons
    GameConstants.shipElementsTypes canonType = GameConstants.shipElementsTypes.CANON_LEFT;
    definition = textureCache.getDefinition("shipCanon1.png");
    textureRegion = textureCache.getTexture(definition);
    // Both canons start at the centre line at y -50, below the bottom edge in libGDX's y-up
    // coordinates, and stay there until a drag tracks them beside the ship.
    float _x = width / 2;
    float _y = -50;
    shipCanonLeft = new ShipElements(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION, _x, _y);
    shipCanonLeft.setType(canonType);
    addActor(shipCanonLeft);

    canonType = GameConstants.shipElementsTypes.CANON_RIGHT;
    _x = width / 2;
    _y = -50;
    shipCanonRight = new ShipElements(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION, _x, _y);
    shipCanonRight.setType(canonType);
    addActor(shipCanonRight);

    // Add order covers only actor membership; the overridden draw decides stacking.
    addActor(spriteShield);
    addActor(spriteShipSmoke);
    addActor(spriteShip);
    addActor(explosionSprite);
    addActor(explosionSprite2);

    // Each pulse definition is fetched here and fetched again inside the getTexture calls below;
    // both lookups use the same file name.
    pulse1TD = textureCache.getDefinition("shipPulse1.png");
    pulse2TD = textureCache.getDefinition("shipPulse2.png");
    pulse5TD = textureCache.getDefinition("shipPulse5.png");
    pulse6TD = textureCache.getDefinition("shipPulse6.png");
    pulse4TD = textureCache.getDefinition("shipPulse4.png");
    pulse3TD = textureCache.getDefinition("shipPulse3.png");
    pulse7TD = textureCache.getDefinition("shipPulse7.png");
    pulse8TD = textureCache.getDefinition("shipPulse8.png");
    nukebarTD = textureCache.getDefinition("NukeBar.png");
    pulse1 = textureCache.getTexture(textureCache.getDefinition("shipPulse1.png"));
    pulse2 = textureCache.getTexture(textureCache.getDefinition("shipPulse2.png"));
    pulse5 = textureCache.getTexture(textureCache.getDefinition("shipPulse5.png"));
    pulse6 = textureCache.getTexture(textureCache.getDefinition("shipPulse6.png"));
    pulse4 = textureCache.getTexture(textureCache.getDefinition("shipPulse4.png"));
    pulse3 = textureCache.getTexture(textureCache.getDefinition("shipPulse3.png"));
    pulse7 = textureCache.getTexture(textureCache.getDefinition("shipPulse7.png"));
    pulse8 = textureCache.getTexture(textureCache.getDefinition("shipPulse8.png"));
    nukebar = textureCache.getTexture(textureCache.getDefinition("NukeBar.png"));
  }

  /**
   * Rebuilds the sprites after handleShipDestroy removed them. Counters, canon counts and pulse
   * type are kept as they were. The callback action that buildActions added keeps running.
   */
  private void buildElementsAfterContinue()
  {
    TextureCache textureCache = TextureCache.instance();
    TextureDefinition definition;
    TextureRegion textureRegion;

    // Repeats buildElements step by step except the pulse textures, which stay cached from the
    // first build.
    definition = textureCache.getDefinition("ships.png");
    textureRegion = textureCache.getTexture(definition);

    spriteShip = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_FRAME_DURATION);
    spriteShip.setX(width / 2 - spriteShip.width / 2);
    spriteShip.setY(spriteShip.height);
    spriteShip.setShipSpriteType(GameConstants.shipSpriteTypes.SHIP);
    GameStats.setShipXWidth(spriteShip.width);

    definition = textureCache.getDefinition("shipSmoke.png");
    textureRegion = textureCache.getTexture(definition);
    spriteShipSmoke = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION);
    spriteShipSmoke.setX(width / 2 - spriteShipSmoke.width / 2);
    spriteShipSmoke.setY(spriteShip.getY() - spriteShipSmoke.height);
    spriteShipSmoke.setShipSpriteType(GameConstants.shipSpriteTypes.SMOKE);

    definition = textureCache.getDefinition("explosion2ExtraSMALL.png");
    textureRegion = textureCache.getTexture(definition);
    explosionSprite = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION);
    explosionSprite.setX(width / 2 - spriteShip.width / 2);
    explosionSprite.setY(spriteShip.height);
    explosionSprite.setShipSpriteType(GameConstants.shipSpriteTypes.EXPLOSION1);

    explosionSprite2 = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION);
    explosionSprite2.setX(width / 2);
    explosionSprite2.setY(spriteShip.getY() + explosionSprite2.height * 2);
    explosionSprite2.setShipSpriteType(GameConstants.shipSpriteTypes.EXPLOSION2);

    definition = textureCache.getDefinition("lightShield.png");
    textureRegion = textureCache.getTexture(definition);
    spriteShield = new ShipSprite(textureRegion, definition.getRows(), definition.getCols(),
        CONTROL_INTERVAL);
    spriteShield.setX(width / 2 - spriteShip.width / 2);
    spriteShield.setY(spriteShip.height);
    spriteShield.setShipSpriteType(GameConstants.shipSpriteTypes.SHIELD);

    // Game stats ...
    GameStats.setXShip(width / 2 - spriteShip.width / 2);
    GameStats.setYShip(spriteShip.height);

    // Offset to allow touch events to be more natural.
    this.offsetX = spriteShip.width / 2;
    this.offsetY = gameProperties.getTouchOffset();

    // Canons
    GameConstants.shipElementsTypes canonType = GameConstants.shipElementsTypes.CANON_LEFT;
    definition = textureCache.getDefinition("shipCanon1.png");
    textureRegion = textureCache.getTexture(definition);
    float _x = width / 2;
    float _y = -50;
    // The new canons again start at y -50; numCanons is unchanged, so they are drawn there until
    // the next drag moves them.
    shipCanonLeft = new ShipElements(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION, _x, _y);
    shipCanonLeft.setType(canonType);
    addActor(shipCanonLeft);

    canonType = GameConstants.shipElementsTypes.CANON_RIGHT;
    _x = width / 2;
    _y = -50;
    shipCanonRight = new ShipElements(textureRegion, definition.getRows(), definition.getCols(),
        TEXTURE_SHIP_SMOKE_FRAME_DURATION, _x, _y);
    shipCanonRight.setType(canonType);
    addActor(shipCanonRight);

    // Re-adds the new sprites, since handleShipDestroy removed the old ones from the layer.
    addActor(spriteShield);
    addActor(spriteShipSmoke);
    addActor(spriteShip);
    addActor(explosionSprite);
    addActor(explosionSprite2);
  }

  private void buildActions()
  {
    // The layer itself is the callback, so onCallBack is what this action invokes; -1 and
    // CONTROL_INTERVAL are passed through unchanged.
    CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

    action(callBackDelay);
  }

  @Override
  public void draw(SpriteBatch spriteBatch, float parentAlpha)
  {

    if (!GameStates.gameOver)
    {
      spriteShip.draw(spriteBatch, parentAlpha);
      explosionSprite.draw(spriteBatch, parentAlpha);
      explosionSprite2.draw(spriteBatch, parentAlpha);
      // Canons appear by count: none at 0, left only at 1, both from 2 up.
      if (numCanons > 0)
      {
        shipCanonLeft.draw(spriteBatch, parentAlpha);
        if (numCanons > 1)
        {
          shipCanonRight.draw(spriteBatch, parentAlpha);
        }
      }
      spriteShipSmoke.draw(spriteBatch, parentAlpha);
      spriteShield.draw(spriteBatch, parentAlpha);
    }
  }

  @Override
  public void onCallBack()
  {
    if (!GameStates.gameOver & isDragged)
    {
      // shot ship pulses
      if (currentPulseType == GameConstants.shipPulseType.NORMAL
          | currentPulseType == GameConstants.shipPulseType.NUCLEAR
          | currentPulseType == GameConstants.shipPulseType.MEGAPULSE1)
      {
        if (numPulses >= pulseFrecuenze)
        {
          // NORMAL and NUCLEAR share event 11; MEGAPULSE1 sends event 66. The ship sprite is the
          // event's actor.
          if (currentPulseType == GameConstants.shipPulseType.NORMAL
              | currentPulseType == GameConstants.shipPulseType.NUCLEAR)
          {
            director.sendEvent(11, spriteShip);
          }
          else
          {
            if (currentPulseType == GameConstants.shipPulseType.MEGAPULSE1)
            {
              director.sendEvent(66, spriteShip);
            }
          }
          numPulses = 0;
        }
        else
        {
          numPulses++;
        }
      }
      else
      {
        // DIAGONAL sends 361 and BIG sends 362, each on its own threshold.
        if (currentPulseType == GameConstants.shipPulseType.DIAGONAL)
        {
          if (numPulses >= pulseFrecuenzeDiagonal)
          {
            director.sendEvent(361, spriteShip);
            numPulses = 0;
          }
          else
          {
            numPulses++;
          }
        }
        else if (currentPulseType == GameConstants.shipPulseType.BIG)
        {
          if (numPulses >= pulseFrecuenzeBig)
          {
            director.sendEvent(362, spriteShip);
            numPulses = 0;
          }
          else
          {
            numPulses++;
          }
        }
        else
        {
          // Any other type only counts up without resetting, so after switching back to a firing
          // type the counter already meets the threshold and a shot goes out on the next call.
          numPulses++;
        }
      }

      // Canon element volley on pulseFrecuenzeCanon: 1 canon sends 188 for the left; 2 add 188 for
      // the right; 3 send 188 left, 188 right and 189 left; 4 add 190 for the right. The counter
      // only climbs while at least one canon exists.
      if (numCanonPulses >= pulseFrecuenzeCanon)
      {
        if (numCanons > 0)
        {
          director.sendEvent(188, shipCanonLeft);
          if (numCanons == 2)
          {
            director.sendEvent(188, shipCanonRight);
          }
          else if (numCanons == 3)
          {
            director.sendEvent(188, shipCanonRight);
            director.sendEvent(189, shipCanonLeft);
          }
          else if (numCanons == 4)
          {
            director.sendEvent(188, shipCanonRight);
            director.sendEvent(189, shipCanonLeft);
            director.sendEvent(190, shipCanonRight);
          }
        }
        numCanonPulses = 0;
      }
      else
      {
        if (numCanons > 0)
        {
          numCanonPulses++;
        }
      }

      // shot game canons
      if (numCanon2Pulses >= CANON2_PULSE_FREC)
      {
        if (numCanons2 == 1)
        {
          director.sendEvent(290, this);
        }
        else if (numCanons2 == 2)
        {
          director.sendEvent(290, this);
          director.sendEvent(291, this);
        }
        else if (numCanons2 == 3)
        {
          director.sendEvent(292, this);
          director.sendEvent(291, this);
        }
        else if (numCanons2 == 4)
        {
          director.sendEvent(292, this);
          director.sendEvent(293, this);
        }
        numCanon2Pulses = 0;
      }
      else
      {
        if (numCanons2 > 0)
        {
          numCanon2Pulses++;
        }
      }
    }
  }

  @Override
  public boolean touchDown(int x, int y, int pointer, int button)
  {
    if (GameStats.getGameType() != GameConstants.gameType.DEMO)
    {
      isDragged = true;
    }
    else
    {
      director.sendEvent(287, this);
      director.sendEvent(2, this);
    }
    return true;
  }

  @Override
  public boolean touchDragged(int x, int y, int pointer)
  {

    if (GameStats.getGameType() != GameConstants.gameType.DEMO)
    {
      isDragged = true;

      touchX = x * director.getScaleFactorX() - offsetX;
      touchY = director.getHeight() - y * director.getScaleFactorY() + offsetY;

      spriteShip.trackToXY(touchX, touchY);
      explosionSprite.trackToXY(touchX, touchY);
      // Each part keeps a fixed offset from the ship: the second explosion right and up, the smoke
      // centred below, the shield 48 to the left and lowered by a quarter of its height.
      explosionSprite2.trackToXY(touchX + explosionSprite2.width, touchY + explosionSprite2.height / 2);
      spriteShipSmoke.trackToXY(touchX + spriteShipSmoke.width / 2, touchY - spriteShipSmoke.height);
      spriteShield.trackToXY(touchX - 48, touchY - spriteShield.height / 4);
      // Canons are aimed from spriteShip.x rather than touchX, so they follow the ship's current
      // x: the right one two canon widths past its right edge, the left one three canon widths
      // left of it.
      shipCanonRight.trackToXY(spriteShip.x + spriteShip.width + 2 * shipCanonRight.width, touchY);
      shipCanonLeft.trackToXY(spriteShip.x - 3 * shipCanonLeft.width, touchY);
    }
    else
    {
      director.sendEvent(287, this);
      director.sendEvent(2, this);
    }

    return true;
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button)
  {
    // Releasing stops onCallBack from firing; counters keep their values, so fire resumes
    // mid-cycle on the next press.
    isDragged = false;
    return true;
  }

  @Override
  public boolean handleEvent(ActorEvent event)
  {

    boolean handled = false;

    switch (event.getId())
    {

      // Move ship event
      case 266:
        handleMoveShip(1);
        handled = true;
        break;
      case 267:
        handleMoveShip(2);
        handled = true;
        break;
      case 268:
        handleMoveShip(3);
        handled = true;
        break;
      case 269:
        handleMoveShip(4);
        handled = true;
        break;
      case 270:
        handleMoveShip(5);
        handled = true;
        break;
      case 271:
        handleMoveShip(6);
        handled = true;
        break;

      // Pulse colisions.
      case 22:
        handleCollision(event.getActor());
        handled = true;
        break;

      case 49:
        handleAsteroidPulseCollision(event.getActor());
        handled = true;
        break;

      case 114:
        handleShipDestroy();
        handled = true;
        break;

      case 46:
        handleCollisionPulsePower(event.getActor());
        handled = true;
        break;

      case 301:
        handleCollisionPulseFrequence();
        handled = true;
        break;

      case 187:
        handleStartCanon(event.getActor());
        handled = true;
        break;

      case 288:
        handleStartCanon2();
        handled = true;
        break;

      case 360:
        handleChangePulseType();
        handled = true;
        break;

      case 103:
        handleSetPulseType(GameConstants.shipPulseType.NORMAL);
        handled = true;
        break;

      case 104:
        handleSetPulseType(GameConstants.shipPulseType.MEGAPULSE1);
        handled = true;
        break;

      case 105:
        handleUpPulseFrecuenze();
        handled = true;
        break;

      case 363:
        pulseDiagonalActive = true;
        GameStats.setDiagonalPulseActive(pulseDiagonalActive);
        handled = true;
        break;

      case 364:
        pulseBigActive = true;
        GameStats.setBigPulseActive(pulseBigActive);
        handled = true;
        break;

      // Rebuilds the sprites after a continue; counters, canon counts and pulse type carry over.
      case 401:
        handled = true;
        buildElementsAfterContinue();
        break;

    }
    return handled;
  }

  private void handleCollision(Actor actor)
  {
    spriteShip.runPulseCollision(actor);
  }

  /**
   * Each event adds one canon element, up to 4; further events leave the counts at 4. The actor
   * argument is not read.
   */
  private void handleStartCanon(Actor actor)
  {
    if (numCanons < 4)
    {
      numCanons++;
    }
    if (numPulsesOfCanons < 4)
    {
      numPulsesOfCanons++;
    }
  }

  private void handleStartCanon2()
  {
    if (numCanons2 < 4)
    {
      numCanons2++;
    }
  }

  /**
   * Pulse power lives in GameStats, not in this layer; the actor argument is not read.
   */
  private void handleCollisionPulsePower(Actor actor)
  {
    GameStats.incShipPulseNumber();
  }

  /**
   * Lowers each threshold by a fixed step until it reaches its floor: 15 becomes 12 then 9 and
   * stops; 25 steps down to 10; 30 to 15; the canon threshold falls by 5 from 40 to 15, and only
   * once the second canon set exists.
   */
  private void handleCollisionPulseFrequence()
  {
    if (pulseFrecuenze > 9)
    {
      pulseFrecuenze = pulseFrecuenze - 3;
    }

    if (pulseFrecuenzeDiagonal > 12)
    {
      pulseFrecuenzeDiagonal = pulseFrecuenzeDiagonal - 3;
    }

    if (pulseFrecuenzeBig > 15)
    {
      pulseFrecuenzeBig -= 3;
    }

    if (numCanons2 > 0 & pulseFrecuenzeCanon > 18)
    {
      pulseFrecuenzeCanon -= 5;
    }

  }

  private void handleSetPulseType(GameConstants.shipPulseType _type)
  {
    this.currentPulseType = _type;
  }

  private void handleChangePulseType()
  {
    if (currentPulseType == GameConstants.shipPulseType.NORMAL)
    {
      if (pulseDiagonalActive)
      {
        currentPulseType = GameConstants.shipPulseType.DIAGONAL;
      }
      else if (pulseBigActive)
      {
        currentPulseType = GameConstants.shipPulseType.BIG;
      }
    }
    else if (currentPulseType == GameConstants.shipPulseType.DIAGONAL)
    {
      if (pulseBigActive)
      {
        currentPulseType = GameConstants.shipPulseType.BIG;
      }
      else
      {
        currentPulseType = GameConstants.shipPulseType.NORMAL;
      }
    }
    else
    {
      currentPulseType = GameConstants.shipPulseType.NORMAL;
    }
    GameStats.setCurrentPulseType(currentPulseType);
  }

  private void handleUpPulseFrecuenze()
  {
    pulseFrecuenze--;
  }

  private void handleShipDestroy()
  {

    if (GameStats.getGameType() == GameConstants.gameType.SURVIVAL)
    {
      director.sendEvent(192, spriteShip);
    }

    director.sendEvent(255, spriteShip);

    if (shipCanonLeft != null)
    {
      director.sendEvent(19, shipCanonLeft);
    }
    if (shipCanonRight != null)
    {
      director.sendEvent(19, shipCanonRight);
    }

    if (GameStats.getContinues() > 0)
    {
      director.sendEvent(399, spriteShip);
    }
    else
    {
      director.sendEvent(111, spriteShip);
      if (GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
      {
        HighscoreManager hm = new HighscoreManager();
        hm.eraseSaveGame(GameStats.getSaveGame());
      }
    }
    // Removal happens after the events so receivers still get the live ship sprite as their actor.
    spriteShip.remove();
    spriteShield.remove();
    spriteShipSmoke.remove();
    shipCanonLeft.remove();
    shipCanonRight.remove();
    explosionSprite.remove();
    explosionSprite2.remove();
  }

  private void handleAsteroidPulseCollision(Actor actor)
  {
    spriteShip.runPulseCollision(actor);
  }

  private void handleMoveShip(int _movType)
  {
    // Setting isDragged makes onCallBack fire as if the screen were held, until a touchUp clears
    // it.
    isDragged = true;

    if (_movType == 1)
    {
      spriteShip.trackToXY(width * 2 / 5, height * 2 / 4);
      spriteShield.trackToXY(width * 2 / 5, height * 2 / 4);
      spriteShipSmoke.trackToXY(width * 2 / 5 + spriteShipSmoke.width / 2, height * 2 / 4 - spriteShipSmoke.height);
    }
    else
    {
      if (_movType == 2)
      {
        spriteShip.trackToXY(width * 3 / 5, height * 2 / 4);
        spriteShield.trackToXY(width * 3 / 5, height * 2 / 4);
        spriteShipSmoke.trackToXY(width * 3 / 5 + spriteShipSmoke.width / 2, height * 2 / 4 - spriteShipSmoke.height);

      }
      else
      {
        if (_movType == 3)
        {
          spriteShip.trackToXY(width * 4 / 5, height * 2 / 4);
          spriteShield.trackToXY(width * 4 / 5, height * 2 / 4);
          spriteShipSmoke.trackToXY(width * 4 / 5 + spriteShipSmoke.width / 2, height * 2 / 4 - spriteShipSmoke.height);

        }
        else
        {
          if (_movType == 4)
          {
            spriteShip.trackToXY(width * 2 / 5, height / 4);
            spriteShield.trackToXY(width * 2 / 5, height / 4);
            spriteShipSmoke.trackToXY(width * 2 / 5 + spriteShipSmoke.width / 2, height / 4 - spriteShipSmoke.height);

          }
          else
          {
            if (_movType == 5)
            {
              spriteShip.trackToXY(width * 3 / 5, height / 4);
              spriteShield.trackToXY(width * 3 / 5, height / 4);
              spriteShipSmoke.trackToXY(width * 3 / 5 + spriteShipSmoke.width / 2, height / 4 - spriteShipSmoke.height);

            }
            else
            {
              spriteShip.trackToXY(width * 4 / 5, height / 4);
              spriteShield.trackToXY(width * 4 / 5, height / 4);
              spriteShipSmoke.trackToXY(width * 4 / 5 + spriteShipSmoke.width / 2, height / 4 - spriteShipSmoke.height);

            }
          }
        }
      }
    }
  }

  private void handleStartPulse(Actor source, int numPulse, GameConstants.shipPulseType _pulseType)
  {

    PulseSprite sprite;
    PulseNukeSprite spriteNuke;
    float x;
    float y;

    if (_pulseType == GameConstants.shipPulseType.NORMAL)
    {
      if (numPulse == 1)
      {
        sprite = newPulse(_pulseType, numPulse);
        x = spriteShip.x + spriteShip.width / 2 - sprite.width / 2;
        y = spriteShip.y + spriteShip.height / 2;
        sprite.setType(_pulseType);
        addActor(sprite);
        sprite.run(x, y, height);
      }
      else
      {
        if (numPulse == 2)
        {
          sprite = newPulse(_pulseType, numPulse);
          x = spriteShip.x + spriteShip.width / 2 - sprite.width / 2;
          y = spriteShip.y + spriteShip.height / 2;
          sprite.setType(_pulseType);
          addActor(sprite);
          sprite.run(x, y, height);
        }
        else
        {
          for (int i = 0; i < 2; i++)
          {
            sprite = newPulse(_pulseType, numPulse);
            x = spriteShip.x + i * spriteShip.width / 2;
            y = spriteShip.y + spriteShip.height / 2;
            sprite.setType(_pulseType);
            addActor(sprite);
            sprite.run(x, y, height);
          }
        }
      }
    }
    else
    {
      if (_pulseType == GameConstants.shipPulseType.DIAGONAL)
      {
        // DIAGONAL always fires two pulses aimed 50 units right and left of the start at the top
        // edge; a count of exactly 3 adds a third going straight up.
        sprite = newPulse(_pulseType, numPulse);
        y = spriteShip.y + spriteShip.height / 2;
        x = spriteShip.x + spriteShip.width / 2 - sprite.width / 2;
        sprite.setType(_pulseType);
        addActor(sprite);
        sprite.runCanonWithDirection(x, y, 50 + x, height);

        sprite = newPulse(_pulseType, numPulse);
        y = spriteShip.y + spriteShip.height / 2;
        x = spriteShip.x + spriteShip.width / 2 - sprite.width / 2;
        sprite.setType(_pulseType);
        addActor(sprite);
        sprite.runCanonWithDirection(x, y, x - 50, height);

        if (numPulse == 3)
        {
          sprite = newPulse(_pulseType, numPulse);
          y = spriteShip.y + spriteShip.height / 2;
          x = spriteShip.x + spriteShip.width / 2 - sprite.width / 2;
          sprite.setType(_pulseType);
          addActor(sprite);
          sprite.runCanonWithDirection(x, y, x, height);
        }
      }
      else
      {
        if (_pulseType == GameConstants.shipPulseType.BIG)
        {
          if (numPulse == 2 | numPulse == 1)
          {
            sprite = newPulse(GameConstants.shipPulseType.NUCLEAR, numPulse);
            x = spriteShip.x + spriteShip.width / 2 - sprite.width / 2;
            y = spriteShip.y + spriteShip.height / 2;
            sprite.setType(_pulseType);
            addActor(sprite);
            sprite.run(x, y, height);
          }
          else
          {
            sprite = newPulse(GameConstants.shipPulseType.NUCLEAR, numPulse);
            x = spriteShip.x + spriteShip.width / 2 - sprite.width;
            y = spriteShip.y + spriteShip.height / 2;
            sprite.setType(_pulseType);
            addActor(sprite);
            sprite.run(x, y, height);

            sprite = newPulse(GameConstants.shipPulseType.NUCLEAR, numPulse);
            x = spriteShip.x + spriteShip.width / 2 + sprite.width;
            y = spriteShip.y + spriteShip.height / 2;
            sprite.setType(_pulseType);
            addActor(sprite);
            sprite.run(x, y, height);
          }
        }
        else
        {
          if (_pulseType == GameConstants.shipPulseType.CANON)
          {
            // Canon pulses start centred on the source actor, not the ship; the diagonal variants
            // aim two source widths to the side.
            sprite = newPulse(_pulseType, 1);
            y = source.y + source.height / 2;
            x = source.x + source.width / 2 - sprite.width / 2;
            sprite.setType(_pulseType);
            addActor(sprite);
            sprite.run(x, y, height);
          }
          else
          {
            if (_pulseType == GameConstants.shipPulseType.CANON_DIAGONAL_LEFT)
            {
              sprite = newPulse(_pulseType, 1);
              y = source.y + source.height / 2;
              x = source.x + source.width / 2 - sprite.width / 2;
              xCanonDesp = -2 * source.width;
              sprite.setType(_pulseType);
              addActor(sprite);
              sprite.runCanonWithDirection(x, y, xCanonDesp + x, height);
            }
            else
            {
              if (_pulseType == GameConstants.shipPulseType.CANON_DIAGONAL_RIGHT)
              {
                sprite = newPulse(_pulseType, 1);
                y = source.y + source.height / 2;
                x = source.x + source.width / 2 - sprite.width / 2;
                xCanonDesp = 2 * source.width;
                sprite.setType(_pulseType);
                addActor(sprite);
                sprite.runCanonWithDirection(x, y, xCanonDesp + x, height);
              }
              else
              {
                if (_pulseType == GameConstants.shipPulseType.NUCLEAR)
                {
                  // NUCLEAR builds a PulseNukeSprite at the source actor's corner position.
                  spriteNuke = newPulseNuke(_pulseType);
                  x = source.x;
                  y = source.y;
                  spriteNuke.setType(_pulseType);
                  addActor(spriteNuke);
                  spriteNuke.runNukePulse(x, y, _pulseType);
                }
                else
                {
                  // Second canon set pulses start from the ship position stored in GameStats; left
                  // types use a PulseSprite and right types a PulseNukeSprite, both launched with
                  // runNukePulse.
                  if (_pulseType == GameConstants.shipPulseType.CANON_LEFT2_8
                      | _pulseType == GameConstants.shipPulseType.CANON_LEFT2_16)
                  {
                    sprite = newPulse(_pulseType, 1);
                    x = GameStats.getXShip();
                    y = GameStats.getYShip();
                    sprite.setType(_pulseType);
                    addActor(sprite);
                    sprite.runNukePulse(x, y, _pulseType);
                  }
                  else if (_pulseType == GameConstants.shipPulseType.CANON_RIGHT2_8
                      | _pulseType == GameConstants.shipPulseType.CANON_RIGHT2_16)
                  {
                    spriteNuke = newPulseNuke(_pulseType);
                    x = GameStats.getXShip();
                    y = GameStats.getYShip();

                    spriteNuke.setType(_pulseType);
                    addActor(spriteNuke);
                    spriteNuke.runNukePulse(x, y, _pulseType);
                  }
                  else
                  {
                    if (_pulseType == GameConstants.shipPulseType.DIRIGIDO)
                    {

                      List<Actor> allStages = stage.getActors();
                      List<Actor> allActors = stage.getActors();

                      for (int i = 0; i < allStages.size(); i++)
                      {
                        System.out.println(allStages.getClass().isAssignableFrom(AsteroidSprite.class));
                        if (allStages.getClass().equals(AsteroidSprite.class))
                        {
                          System.out.println(allStages);
                          allActors = ((AsteroidLayer) allStages).getActors();
                          System.out.println(allActors);

                          for (int j = 0; j < allActors.size(); j++)
                          {
                            System.out.println(allActors.get(j).getClass() + " -> x = " + allActors.get(j).x);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  protected PulseSprite newPulse(GameConstants.shipPulseType _type, int _pulseNumber)
  {
    float _frameDuration = 0.2f;
    PulseSprite sprite;

    if (_type == GameConstants.shipPulseType.NORMAL)
    {
      if (_pulseNumber == 1)
      {
        definition = pulse1TD;
        textureRegion = pulse1;
        _frameDuration = 0.07f;
      }
      else
      {
        definition = pulse2TD;
        textureRegion = pulse2;
        _frameDuration = 0.07f;
      }
    }
    else if (_type == GameConstants.shipPulseType.NORMALX2)
    {
      definition = pulse2TD;
      textureRegion = pulse2;
      _frameDuration = 0.07f;
    }
    else if (_type == GameConstants.shipPulseType.MEGAPULSE1)
    {
      definition = pulse5TD;
      textureRegion = pulse5;

    }
    else if (_type == GameConstants.shipPulseType.CANON | _type == GameConstants.shipPulseType.CANON_DIAGONAL_LEFT
        | _type == GameConstants.shipPulseType.CANON_DIAGONAL_RIGHT)
    {
      definition = pulse6TD;
      textureRegion = pulse6;
      _frameDuration = 0.07f;
    }
    else if (_type == GameConstants.shipPulseType.CANON_LEFT2_8 | _type == GameConstants.shipPulseType.CANON_RIGHT2_8
        | _type == GameConstants.shipPulseType.CANON_LEFT2_16 | _type == GameConstants.shipPulseType.CANON_RIGHT2_16)
    {
      definition = pulse8TD;
      textureRegion = pulse8;
    }
    else if (_type == GameConstants.shipPulseType.NUCLEAR)
    {
      definition = pulse3TD;
      textureRegion = pulse3;
      _frameDuration = 0.07f;

    }
    else if (_type == GameConstants.shipPulseType.SMALL)
    {
      definition = pulse4TD;
      textureRegion = pulse4;
      _frameDuration = 0.07f;
    }
    else
    {
      definition = pulse4TD;
      textureRegion = pulse4;
      _frameDuration = 0.07f;
    }

    sprite = new PulseSprite(textureRegion, definition.getRows(), definition.getCols(), _frameDuration);
    return sprite;
  }

  protected PulseNukeSprite newPulseNuke(GameConstants.shipPulseType _type)
  {
    float _frameDuration = 0.2f;
    PulseNukeSprite sprite;

    if (_type == GameConstants.shipPulseType.NUCLEAR)
    {
      definition = pulse3TD;
      textureRegion = pulse3;
      _frameDuration = 0.07f;
    }
    else if (_type == GameConstants.shipPulseType.NUCLEAR2)
    {
      definition = pulse7TD;
      textureRegion = pulse7;
    }
    else if (_type == GameConstants.shipPulseType.CANON_LEFT2_8 | _type == GameConstants.shipPulseType.CANON_RIGHT2_8
        | _type == GameConstants.shipPulseType.CANON_LEFT2_16 | _type == GameConstants.shipPulseType.CANON_RIGHT2_16)
    {
      definition = pulse8TD;
      textureRegion = pulse8;
    }
    else
    {
      definition = nukebarTD;
      textureRegion = nukebar;
    }
    sprite = new PulseNukeSprite(textureRegion, definition.getRows(), definition.getCols(), _frameDuration);
    return sprite;
  }

  public int getPulseFrecuenze()
  {
    return pulseFrecuenze;
  }

  /**
   * No bounds check; onCallBack compares against the stored value directly, so 0 or less fires on
   * every tick.
   */
  public void setPulseFrecuenze(int x)
  {
    pulseFrecuenze = x;
  }
}
