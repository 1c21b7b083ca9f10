/*
 * Turns pulse-related actor events into animated AsteroidPulseSprite actors added to this layer.
 * The constructor loads every pulse texture once, and the factory methods pick a texture and frame
 * duration for each new sprite. enter() registers the layer with the Director, and handleEvent()
 * maps numeric event ids to a handler and a pattern enum. Each handler places sprites relative to
 * the event's source actor, then starts them with a target, a duration, a delay and an easing.
 * Some mega-pulse patterns write the shared delay field and re-send canon events through the
 * Director, so patterns can chain.
 */
package com.ixderix.libgdx.app.layer;

import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.bossPulseSequence;
import com.ixderix.libgdx.app.definition.GameConstants.bossPulsesTypes;
import com.ixderix.libgdx.app.definition.GameConstants.canonPulseType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.AsteroidPulseSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.gameLogic.EnemyPulseLogic;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

/**
 * Layer that owns every pulse sprite it spawns. It registers itself as an event observer while
 * active and marks its actors for removal on exit.
 */
public class AsteroidPulseLayer extends Layer implements ActorEventObserver
{
   // Start delay used by the all-directions canon pulses; set before chained events are sent.
   private int delay = 0;
   
   /**
    * Sheet definitions, one per pulse image. AsteroidPulseSprite reads each one's rows and columns
    * to slice the matching region into animation frames.
    */
   TextureDefinition pulseSMALLTD;
   TextureDefinition pulseLARGETD;
   TextureDefinition pulseBIGTD;
   TextureDefinition pulseBIG2TD;
   TextureDefinition pulseSUPERTD;
   TextureDefinition pulseSUPER2TD;
   TextureDefinition pulseSUPER3TD;
   TextureDefinition pulsePINKTD;
   TextureDefinition pulsePINK4TD;
   TextureDefinition pulseYELLOWTD;
   TextureRegion pulseYELLOW;
   
   /**
    * Texture regions matching the definitions above, filled in the same loadTextures() pass.
    */
   TextureRegion pulseSMALL;
   TextureRegion pulseLARGE;
   TextureRegion pulseBIG;
   TextureRegion pulseBIG2;
   TextureRegion pulseSUPER;
   TextureRegion pulseSUPER2;
   TextureRegion pulseSUPER3;
   TextureRegion pulsePINK;
   TextureRegion pulsePINK4;

   /**
    * Director singleton, cached for screen size queries and for re-sending chained events.
    */
   private Director director;

   /**
    * Default frame duration given to every pulse sprite. Only newPulseBig for NUKE and
    * newBossBigPulse for its last branch replace it.
    */
   public static final float FRAME_DURATION = 0.07f;

   /**
    * Stores the layer size, which the CANONCENTRAL-style patterns read as width, then loads
    * textures so later factory calls need no lookups.
    */
   public AsteroidPulseLayer(float width, float height)
   {
      this.width = width;
      this.height = height;

      director = Director.instance();

      loadTextures();
   }

   /**
    * Looks up each image's definition and texture region once. The factories reuse these fields,
    * so every sprite of a given kind shares one region.
    */
   private void loadTextures()
   {
      TextureCache textureCache = TextureCache.instance();

      pulseSMALLTD = textureCache.getDefinition("pulse.png");
      pulseLARGETD = textureCache.getDefinition("pulse2.png");
      pulseBIGTD = textureCache.getDefinition("pulseBig.png");
      pulseBIG2TD = textureCache.getDefinition("pulse5.png");
      pulseSUPERTD = textureCache.getDefinition("pulseBigBoss.png");
      pulseSUPER2TD = textureCache.getDefinition("pulseBigBoss2.png");
      pulseSUPER3TD = textureCache.getDefinition("pulseBigBoss3.png");
      pulsePINKTD = textureCache.getDefinition("pulse4.png");
      pulsePINK4TD = textureCache.getDefinition("pulse7.png");
      pulseYELLOWTD = textureCache.getDefinition("pulse3.png");

      // Asks for each definition again instead of reusing the field assigned above, and resolves
      // it to a region through the same cache.
      pulseSMALL = textureCache.getTexture(textureCache.getDefinition("pulse.png"));
      pulseLARGE = textureCache.getTexture(textureCache.getDefinition("pulse2.png"));
      pulseBIG = textureCache.getTexture(textureCache.getDefinition("pulseBig.png"));
      pulseBIG2 = textureCache.getTexture(textureCache.getDefinition("pulse5.png"));
      pulseSUPER = textureCache.getTexture(textureCache.getDefinition("pulseBigBoss.png"));
      pulseSUPER2 = textureCache.getTexture(textureCache.getDefinition("pulseBigBoss2.png"));
      pulseSUPER3 = textureCache.getTexture(textureCache.getDefinition("pulseBigBoss3.png"));
      pulsePINK = textureCache.getTexture(textureCache.getDefinition("pulse4.png"));
      pulsePINK4 = textureCache.getTexture(textureCache.getDefinition("pulse7.png"));
      pulseYELLOW = textureCache.getTexture(textureCache.getDefinition("pulse3.png"));
   }

   /**
    * Chooses the texture for a regular pulse by type and wraps it in a new sprite. Any type
    * without its own branch, such as YELLOW or NUKE, gets the yellow sheet.
    */
   protected AsteroidPulseSprite newPulse(bossPulsesTypes type)
   {
      TextureDefinition textureDefinition;
      TextureRegion texture;
      float duration = FRAME_DURATION;

      if (type == bossPulsesTypes.SMALL)
      {
         textureDefinition = pulseSMALLTD;
         texture = pulseSMALL;
         duration = FRAME_DURATION;
      }
      else if (type == bossPulsesTypes.LARGE)
      {
         textureDefinition = pulseLARGETD;
         texture = pulseLARGE;
         duration = FRAME_DURATION;
      }
      else if (type == bossPulsesTypes.BIG)
      {
         // No duration is assigned in this branch, so BIG keeps the FRAME_DURATION it was
         // initialized with, the same as every other branch.
         textureDefinition = pulseBIGTD;
         texture = pulseBIG;
      }
      else if (type == bossPulsesTypes.BIG2)
      {
         textureDefinition = pulseBIG2TD;
         texture = pulseBIG2;
         duration = FRAME_DURATION;
      }
      else if (type == bossPulsesTypes.SUPERPULSE)
      {
         textureDefinition = pulseSUPERTD;
         texture = pulseSUPER;
         duration = FRAME_DURATION;
      }
      else if (type == bossPulsesTypes.PINK)
      {
         textureDefinition = pulsePINKTD;
         texture = pulsePINK;
         duration = FRAME_DURATION;
      }
      else if (type == bossPulsesTypes.PINK4)
      {
         textureDefinition = pulsePINK4TD;
         texture = pulsePINK4;
         duration = FRAME_DURATION;
      }
      else
      {
         // Catch-all branch: every type not matched above lands here and uses the yellow sheet.
         textureDefinition = pulseYELLOWTD;
         texture = pulseYELLOW;
         duration = FRAME_DURATION;
      }

      // Frames come from the definition's grid. The sprite is returned without being added to a
      // layer, so callers must call addActor themselves.
      AsteroidPulseSprite newPulse = new AsteroidPulseSprite(texture, textureDefinition.getRows(),
            textureDefinition.getCols(), duration);

      return newPulse;
   }
   
   /**
    * Always uses the yellow sheet, whatever the type. The type only changes the frame duration:
    * NUKE animates at 0.2, while SMALL, LARGE and YELLOW keep the default.
    */
   protected AsteroidPulseSprite newPulseBig(bossPulsesTypes type)
   {
      
      TextureDefinition textureDefinition;
      TextureRegion texture;
      float duration = FRAME_DURATION;
      
      if (type == bossPulsesTypes.NUKE)
         duration = 0.2f;

      textureDefinition = pulseYELLOWTD;
      texture = pulseYELLOW;
      
      AsteroidPulseSprite newPulse = new AsteroidPulseSprite(texture, textureDefinition.getRows(),
            textureDefinition.getCols(), duration);

      return newPulse;
   }

   /**
    * Builds a sprite from the BIG sheet at the default frame duration, the same result as
    * newPulse(bossPulsesTypes.BIG).
    */
   protected AsteroidPulseSprite newBossPulse()
   {
      TextureDefinition textureDefinition;
      TextureRegion texture;
      float duration = FRAME_DURATION;

      textureDefinition = pulseBIGTD;
      texture = pulseBIG;
      
      AsteroidPulseSprite newPulse = new AsteroidPulseSprite(texture, textureDefinition.getRows(),
            textureDefinition.getCols(), duration);

      return newPulse;
   }
   
   /**
    * Picks one of the three large boss sheets by canon type. BIG maps to the first, BIG2 to the
    * second, and any other type (BIG3 in practice) to the third.
    */
   protected AsteroidPulseSprite newBossBigPulse(canonPulseType type)
   {
      TextureDefinition textureDefinition;
      TextureRegion texture;
      float duration = FRAME_DURATION;

      if (type == canonPulseType.BIG)
      {
         textureDefinition = pulseSUPERTD;
         texture = pulseSUPER;
      }
      else if (type == canonPulseType.BIG2)
      {
         textureDefinition = pulseSUPER2TD;
         texture = pulseSUPER2;
      }
      else
      {
         textureDefinition = pulseSUPER3TD;
         texture = pulseSUPER3;
         // The third large sheet plays faster than the default frame duration.
         duration = 0.03f;
      }

      AsteroidPulseSprite newPulse = new AsteroidPulseSprite(texture, textureDefinition.getRows(),
            textureDefinition.getCols(), duration);

      return newPulse;
   }

   /**
    * Starts receiving Director events once the layer becomes active.
    */
   @Override
   public void enter()
   {
      Director.instance().registerEventHandler(this);
   }

   /**
    * Marks the layer's actors for removal first, then stops listening. Events that arrive after
    * exit therefore spawn no new pulses here.
    */
   @Override
   public void exit()
   {
      cleanup();

      Director.instance().deregisterEventHandler(this);
   }

   /**
    * Flags each actor instead of removing it directly, so the actor list is not changed while this
    * loop runs over it.
    */
   private void cleanup()
   {
      List<Actor> actors = getActors();

      for (Actor actor : actors)
      {
         actor.markToRemove(true);
      }
   }

   /**
    * Dispatches on the numeric event id and returns true for each id listed. Unknown ids fall to
    * default and return false, so the Director can tell the event went unhandled.
    */
   @Override
   public boolean handleEvent(ActorEvent event)
   {
      boolean handled = false;

      switch (event.getId())
      {
         // A single small pulse centered on the source.
         case 48:
            handleStartAsteroidPulse(event.getActor());
            handled = true;
         break;

         case 50:
            handleEndAsteroidPulse(event.getActor());
            handled = true;
         break;

         case 51:
            handleStartAsteroidMultiPulse(event.getActor());
            handled = true;
         break;
      
         // Ids 52 and 53 both start the same SIMPLE boss sequence.
         case 52:
            handleStartAsteroidBossMultiPulse(event.getActor(), bossPulseSequence.SIMPLE);
            handled = true;
         break;
         case 53:
            handleStartAsteroidBossMultiPulse(event.getActor(), bossPulseSequence.SIMPLE);
            handled = true;
         break;
         case 54:
            handleStartAsteroidBossMultiPulse(event.getActor(), bossPulseSequence.TRESDISPAROS);
            handled = true;
         break;
         case 55:
            handleStartAsteroidBossMultiPulse(event.getActor(), bossPulseSequence.RAFAGA);
            handled = true;
         break;
         case 56:
            handleStartAsteroidBossMultiPulse(event.getActor(), bossPulseSequence.CANONCENTRAL);
            handled = true;
         break;
         
         // Ids 57 to 60, 209, 216, 218, 221 to 229, 297, 298 and 319 to 323 all go to the
         // mega-pulse handler with their matching sequence.
         case 57:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE1);
            handled = true;
         break;
         case 58:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE2);
            handled = true;
         break;
         case 59:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE3);
            handled = true;
         break;
         case 60:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE4);
            handled = true;
         break;
      
         // Ids 67 to 73 go to the canon handler. MEGAPULSE2 and MEGAPULSE3 send 70 and 71 back
         // through the Director.
         case 67:
            handleStartCanonPulse(event.getActor(), canonPulseType.SIMPLE);
            handled = true;
         break;   
         case 68:
            handleStartCanonPulse(event.getActor(), canonPulseType.CANON);
            handled = true;
         break;   
         case 69:
            handleStartCanonPulse(event.getActor(), canonPulseType.HORIZONTAL);
            handled = true;
         break;   
         case 70:
            handleStartCanonPulse(event.getActor(), canonPulseType.ALLDIRECTIONS1);
            handled = true;
         break;   
         case 71:
            handleStartCanonPulse(event.getActor(), canonPulseType.ALLDIRECTIONS2);
            handled = true;
         break;
         case 72:
            handleStartCanonPulse(event.getActor(), canonPulseType.TOSHIP);
            handled = true;
         break;         
         case 73:
            handleStartCanonPulse(event.getActor(), canonPulseType.BIG);
            handled = true;
         break;

         case 154:
            handleStartAsteroidBossMultiPulse(event.getActor(), bossPulseSequence.RED);
            handled = true;
         break;
         case 209:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE6);
            handled = true;
         break;

         // Ids 211 to 215 run the yellow big-pulse version of the boss sequences.
         case 211:
            handleStartAsteroidBossMultiPulseBIG(event.getActor(), bossPulseSequence.SIMPLE);
            handled = true;
         break;
         case 212:
            handleStartAsteroidBossMultiPulseBIG(event.getActor(), bossPulseSequence.TRESDISPAROS);
            handled = true;
         break;
         case 213:
            handleStartAsteroidBossMultiPulseBIG(event.getActor(), bossPulseSequence.RAFAGA);
            handled = true;
         break;
         case 214:
            handleStartAsteroidBossMultiPulseBIG(event.getActor(), bossPulseSequence.CANONCENTRAL);
            handled = true;
         break;
         case 215:
            handleStartAsteroidBossMultiPulseBIG(event.getActor(), bossPulseSequence.RED);
            handled = true;
         break;

         case 216:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE7);
            handled = true;
         break;
         case 218:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE8);
            handled = true;
         break;
         case 221:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE9);
            handled = true;
         break;
         case 222:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE10);
            handled = true;
         break;
         case 223:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE11);
            handled = true;
         break;
         case 224:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE12);
            handled = true;
         break;
         case 225:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE13);
            handled = true;
         break;
         case 226:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE14);
            handled = true;
         break;
         case 227:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE15);
            handled = true;
         break;
         case 228:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE16);
            handled = true;
         break;
         case 229:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE17);
            handled = true;
         break;
         case 297:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE18);
            handled = true;
         break;
         case 298:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE19);
            handled = true;
         break;
         case 319:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE20);
            handled = true;
         break;
         case 320:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE21);
            handled = true;
         break;
         case 321:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE22);
            handled = true;
         break;
         case 322:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE23);
            handled = true;
         break;
         case 323:
            handleStartAsteroidMegaPulse(event.getActor(), bossPulseSequence.MEGAPULSE24);
            handled = true;
         break;

         // Ids 324 and 381 both map to BIG3. The mega handler re-sends 381 for MEGAPULSE25.
         case 324:
            handleStartCanonPulse(event.getActor(), canonPulseType.BIG3);
            handled = true;
         break;
         case 380:
            handleStartCanonPulse(event.getActor(), canonPulseType.BIG2);
            handled = true;
         break;
         case 381:
            handleStartCanonPulse(event.getActor(), canonPulseType.BIG3);
            handled = true;
         break;
               
         // Returns handled as false, leaving the event to other observers.
         default:
         break;
      }

      return handled;
   }

   /**
    * Spawns one small pulse and lets the sprite's own run() choose its motion from the start
    * point.
    */
   private void handleStartAsteroidPulse(Actor source)
   {

      AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);

      // Centers the pulse horizontally on the source. For example, a source at x 100 with width 64
      // and a pulse of width 16 gives 100 + 32 - 8 = 124.
      float x = (source.x + source.width / 2) - newPulse.width / 2;
      float y = source.y + source.height / 2;

      // The actor is added before run() is called, so the sprite is already in the layer when its
      // motion begins.
      addActor(newPulse);
      newPulse.run(x, y);
   }
   
   /**
    * Spawns canon-style pulses for the given canonPulseType. Each branch decides how many sprites
    * to fire, where they aim, how long they take and how far apart they start.
    */
   private void handleStartCanonPulse(Actor source, canonPulseType type)
   {
      float xDesp = 0;
      
      int difficulty = GameProperties.getDifficultyInteger();
      // Higher difficulty shortens the flight time by 300 per level. For example, difficulty 3
      // gives 4000 - 900 = 3100.
      int duration = 4000 - (difficulty * 300);
      int delayMill;
      
      float screenWidth = director.getWidth();
      float screenHeight = director.getHeight();
      
      // Shot count for the CANON and HORIZONTAL branches. TOSHIP sets it again to the same value.
      int maxIterations = 2;
      
      // One small pulse aimed at the ship's center with no delay and the difficulty-based
      // duration.
      if (type == canonPulseType.SIMPLE)
      {
         delayMill = 0;
         
         AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);

         float x = (source.x + source.width / 2) - newPulse.width / 2;
         float y = source.y + source.height / 2;
         
         newPulse.setType(type);
         addActor(newPulse);
         newPulse.runCanonWithDirection(x, y, GameStats.getXShipCenter(), GameStats.getYShipCenter(), duration, delayMill);
      }
      else
      {  
         // Two pulses 100 apart in delay. Since xDesp is 0, they aim at absolute x 0 and x 25 with
         // a fixed y of -50, not at points relative to the source.
         if (type == canonPulseType.CANON)
         {   
            for (int i = 0; i < maxIterations; i++)
            {
               delayMill = i * 100;
               
               AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);
   
               float x = (source.x + source.width / 2) - newPulse.width / 2;
               float y = source.y + source.height / 2;
   
               newPulse.setType(type);
               addActor(newPulse);   
               newPulse.runCanonWithDirection(x, y, xDesp+(i*25), -50, duration, delayMill);
            }
         }
         else if (type == canonPulseType.HORIZONTAL)
         {
            // Two pulses aimed at the ship's position rather than its center, with a fixed 3500
            // flight time that overrides the difficulty value.
            for (int i = 0; i < maxIterations; i++)
            {
               delayMill = i * 100;
   
               AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);
               
               float x = (source.x + source.width / 2) - newPulse.width / 2;
               float y = source.y + source.height / 2;
               
               float xShip = GameStats.getXShip();
               float yShip = GameStats.getYShip();
               
               duration = 3500;
   
               newPulse.setType(type);
               addActor(newPulse);
      
               newPulse.runCanonWithDirection(x, y, xShip, yShip, duration, delayMill);
            }
         }
         else if (type == canonPulseType.ALLDIRECTIONS1)
         {
            // Sixteen pulses, one per index, each aimed at an absolute point that
            // EnemyPulseLogic.getRomboX/Y derives from the screen size. All sixteen start
            // together.
            for (int i = 0; i < 16; i++) 
            {
               // Reads the shared delay field at the moment this branch runs. MEGAPULSE2 and
               // MEGAPULSE3 write it before sending event 70 or 71, and it keeps the last value
               // written until one of them writes it again.
               delayMill = this.delay;
               
               float xShip = EnemyPulseLogic.getRomboX(i, screenWidth);
               float yShip = EnemyPulseLogic.getRomboY(i, screenHeight);
               
               // getDuration returns 6000 for every index, so these pulses ignore difficulty.
               duration = getDuration(i);
               
      
               AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);
               
               float x = (source.x + source.width / 2) - newPulse.width / 2;
               float y = source.y + source.height / 2;
      
               newPulse.setType(type);
               addActor(newPulse);
      
               newPulse.runCanonWithDirection(x, y, xShip, yShip, duration, delayMill);
            }  
         }
         else if (type == canonPulseType.ALLDIRECTIONS2)
         {
            // Twelve pulses using the 12-direction helpers, with the same shared delay and 6000
            // duration as the rhombus pattern above.
            for (int i = 0; i < 12; i++) 
            {
               delayMill = this.delay;
               
               float xShip = EnemyPulseLogic.getXDir12(i, screenWidth);
               float yShip = EnemyPulseLogic.getYDir12(i, screenHeight);
               
               duration = getDuration(i);
               
      
               AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);
               
               float x = (source.x + source.width / 2) - newPulse.width / 2;
               float y = source.y + source.height / 2;
      
               newPulse.setType(type);
               addActor(newPulse);
      
               newPulse.runCanonWithDirection(x, y, xShip, yShip, duration, delayMill);
            }  
         }
         else if (type == canonPulseType.TOSHIP)
         {
            // Two pulses at the ship's center, 150 apart in delay, each taking the 6000 from
            // getDuration.
            maxIterations = 2;
            
            for (int i = 0; i < maxIterations; i++)
            {
               delayMill = i * 150;
               
               float xShip = GameStats.getXShipCenter();
               float yShip = GameStats.getYShipCenter();
               
               duration = getDuration(i);
   
               AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);
               
               float x = (source.x + source.width / 2) - newPulse.width / 2;
               float y = source.y + source.height / 2;
      
               newPulse.setType(type);
               addActor(newPulse);
      
               newPulse.runCanonWithDirection(x, y, xShip, yShip, duration, delayMill);
            }  
         }
         else if (type == canonPulseType.BIG ||  type == canonPulseType.BIG2)
         {
            // Large boss pulse played through runPulseWithAnimation with angle 45, duration 4000
            // and no delay. newBossBigPulse picks the first or second large sheet.
            float angle = 45;
            delayMill = 0;
            duration = 4000;
            
            AsteroidPulseSprite newPulse = newBossBigPulse(type);
            
            float x = (source.x + source.width / 2) - newPulse.width / 2;
            float y = source.y - newPulse.height;
            
            // These assignments replace the centered values computed just above, so the sprite
            // starts at the source's own origin.
            x = source.x;
            y = source.y;
            
            newPulse.setType(type);
            addActor(newPulse);
   
            newPulse.runPulseWithAnimation(x, y, duration, delayMill, angle);
         }  
         else if (type == canonPulseType.BIG3)
         {
            // Third large sheet with the same angle, duration and zero delay as BIG and BIG2, but
            // a different placement.
            float angle = 45;
            delayMill = 0;
            duration = 4000;
            
            AsteroidPulseSprite newPulse = newBossBigPulse(type);
            
            // Shifts the start one and a half source sizes left and down. For example, a source at
            // x 200 with width 100 starts the pulse at x 50.
            float x = source.x - 1.5f * source.width;
            float y = source.y - 1.5f * source.height;
            
            newPulse.setType(type);
            addActor(newPulse);
   
            newPulse.runPulseWithAnimation(x, y, duration, delayMill, angle);
         } 
         
      }
   }

   /**
    * Three small pulses from the same point. The index 0 to 2 and the constant 2 tell
    * runMultiPulse which of the group each sprite is.
    */
   private void handleStartAsteroidMultiPulse(Actor source)
   {
      for (int i = 0; i < 3; i++)
      {
         AsteroidPulseSprite newPulse = newPulse(bossPulsesTypes.SMALL);

         float x = (source.x + source.width / 2) - newPulse.width / 2;
         float y = source.y + source.height / 2;

         addActor(newPulse);
         newPulse.runMultiPulse(x, y, i, 2);
      }
   }

   /**
    * Boss sequences built from small or large pulses. They start at the source's horizontal center
    * and at its y, which is the source's bottom edge.
    */
   private void handleStartAsteroidBossMultiPulse(Actor source, bossPulseSequence type)
   {
      AsteroidPulseSprite newPulse;
   
      float xPos;
      float yPos;
      float xDesp = 0;
      float yDesp;
      
      xPos = (source.x + source.width / 2);
      yPos = source.y;
      
      int portions;
      int duration = 4000;
      int delayMill;

      // Only one pulse is fired. It aims at the ship center with Quad.INOUT easing over 4000.
      if (type == bossPulseSequence.SIMPLE)
      {  
         duration = 4000;
         delayMill = 0;
         portions = 1;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            
            delayMill = this.delay;
            // The i * 200 value replaces the shared delay read just above, so the single pulse
            // starts at once.
            delayMill = i * 200;
            duration = 4000;
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = GameStats.getXShipCenter();
            yDesp = GameStats.getYShipCenter();
            
            newPulse.setBossPulseSequence(type); 
            addActor(newPulse);
   
            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill, Quad.INOUT);   
         }  
      }
      else if (type == bossPulseSequence.RAFAGA)
      {
         // Four pulses fanned across a 240-wide spread below the source, each starting 200 after
         // the previous one.
         duration = 5000;
         portions = 4;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;   
            delayMill = i * 200;
            duration = 5000;
                     
            addActor(newPulse);   
            // Target x offsets from the source center are -150, -70, 10 and 90, all at y -50,
            // reached over 5000.
            newPulse.runCanonWithDirection(xPos, yPos, xPos-150+(i*80), -50, duration, delayMill);
         } 
      }
      else if (type == bossPulseSequence.TRESDISPAROS)
      {
         // Four pulses fired as two pairs.
         duration = 5000;
         portions = 4;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;   
            // Indexes 0 and 2 start at once and 1 and 3 wait 300. Their offsets are -150, -75, 0
            // and 75.
            delayMill = (i == 0  | i == 2) ? 0 : 300;
            duration = 5000;
   
            addActor(newPulse);   
            newPulse.runCanonWithDirection(xPos, yPos, xPos-150+(i*75), -50, duration, delayMill);
         } 
      }
      else if (type == bossPulseSequence.CANONCENTRAL)
      {   
         // Two waves of large pulses. First three fire at once over 3000, then four more fire
         // after 300 over 4000, all with Quad.IN easing.
         portions = 3;
         
         xPos = (source.x + source.width / 2);
         yPos = source.y;   

         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.LARGE);
            
            delayMill = 0;
            addActor(newPulse);
            
            if (i == 0)
            {  
               float angle = 337.5f;
               // Offsets use the layer width. With width 480, the first wave aims at center -160,
               // center and center +160.
               float targetX = (xPos - (width/3));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
            else if (i == 1)
            {
               float angle = 0;
               float targetX = xPos;
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
            else
            {
               float angle = 22.5f;
               float targetX = (xPos + (width/3));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
         } 
         
         // The second wave spans half the layer width on each side. With width 480, it aims at
         // -240, -120, +120 and +240, using angles 315, 337.5, 22.5 and 45.
         portions = 4;

         xPos = (source.x + source.width / 2);
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.LARGE);
            
            delayMill = 300;
            addActor(newPulse);
            
            if (i == 0)
            {  
               float angle = 315;
               float targetX = (xPos - ((width*2)/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else if (i == 1)
            {  
               float angle = 337.5f;
               float targetX = (xPos - (width/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else if (i == 2)
            {
               float angle = 22.5f;
               float targetX = (xPos + (width /4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else
            {
               float angle = 45;
               float targetX = (xPos + ((width*2)/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
         }     
      }
      else if (type == bossPulseSequence.RED)
      {
         // Six small pulses in three timed rows, each taking 6000 with Back.IN easing toward a
         // fixed y of -50.
         portions = 6;
         
         float targetX = 0;
         float targetY;
         
         for (int i = 0; i < portions; i++)
         {
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            targetY = -50;
            delayMill = 0;
            duration = 6000;
            
            // Offsets -150, 0 and +150 fire at once, -75 and +75 after 400, and a last center shot
            // after 800.
            switch (i)
            {
               case 0: 
                  delayMill = 0;
                  targetX = xPos - 150; 
               break;
               case 1: 
                  delayMill = 0;
                  targetX = xPos;
               break;
               case 2: 
                  delayMill = 0;
                  targetX = xPos + 150;
               break;
               case 3: 
                  delayMill = 400;
                  targetX = xPos - 75;
               break;
               case 4: 
                  delayMill = 400;
                  targetX = xPos + 75;
               break;
               case 5:
                  delayMill = 800;
                  targetX = xPos;
               break;
               default: 
               break;
            }
            
            newPulse = newPulse(bossPulsesTypes.SMALL);
            addActor(newPulse);
            
            newPulse.runCanonWithDirection(xPos, yPos, targetX, targetY, duration, delayMill, Back.IN);
         }
      }
      else
      {
         // Any other sequence repeats the CANONCENTRAL two-wave pattern unchanged.
         portions = 3;

         xPos = (source.x + source.width / 2);
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.LARGE);
            
            delayMill = 0;
            addActor(newPulse);
            
            
            if (i == 0)
            {  
               float angle = 337.5f;
               float targetX = (xPos - (width/3));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
            else if (i == 1)
            {
               float angle = 0;
               float targetX = xPos;
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
            else
            {
               float angle = 22.5f;
               float targetX = (xPos + (width/3));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
         } 
         
         portions = 4;

         xPos = (source.x + source.width / 2);
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.LARGE);
            
            delayMill = 300;
            addActor(newPulse);
            
            
            if (i == 0)
            {  
               float angle = 315;
               float targetX = (xPos - ((width*2)/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else if (i == 1)
            {  
               float angle = 337.5f;
               float targetX = (xPos - (width/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else if (i == 2)
            {
               float angle = 22.5f;
               float targetX = (xPos + (width /4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else
            {
               float angle = 45;
               float targetX = (xPos + ((width*2)/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
         }   
         
      }
      
   }
   
   /**
    * Same entry point as the boss sequences, but most sprites come from newPulseBig, so they use
    * the yellow sheet whatever type is passed.
    */
   private void handleStartAsteroidBossMultiPulseBIG(Actor source, bossPulseSequence type)
   {
      AsteroidPulseSprite newPulse;
   
      float xPos;
      float yPos;
      float xDesp = 0;
      float yDesp;
      
      xPos = (source.x + source.width / 2);
      yPos = source.y;
      
      int portions;
      int duration = 4000;
      int delayMill;

      // Unlike the regular SIMPLE case, four pulses go to the ship center here, starting 0, 200,
      // 400 and 600 apart.
      if (type == bossPulseSequence.SIMPLE)
      {  
         duration = 4000;
         delayMill = 0;
         portions = 4;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.SMALL);
            
            delayMill = this.delay;
            delayMill = i * 200;
            duration = 4000;
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = GameStats.getXShipCenter();
            yDesp = GameStats.getYShipCenter();
            
            newPulse.setBossPulseSequence(type); 
            addActor(newPulse);

            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill, Quad.INOUT);   
         }  
      }
      else if (type == bossPulseSequence.RAFAGA)
      {
         // Four pulses with a wider fan: offsets -175, -85, 5 and 95 from the source center, 200
         // apart in delay.
         duration = 5000;
         portions = 4;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.SMALL);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;   
            delayMill = i * 200;
            duration = 5000;
                     
            addActor(newPulse);   
            newPulse.runCanonWithDirection(xPos, yPos, xPos-175+(i*90), -50, duration, delayMill);
         } 
      }
      else if (type == bossPulseSequence.TRESDISPAROS)
      {
         duration = 5000;
         portions = 4;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.SMALL);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;   
            // Same timing and offsets as the regular three-shot pattern, but with yellow sprites.
            delayMill = (i == 0  | i == 2) ? 0 : 300;
            duration = 5000;
   
            addActor(newPulse);   
            newPulse.runCanonWithDirection(xPos, yPos, xPos-150+(i*75), -50, duration, delayMill);
         } 
      }
      else if (type == bossPulseSequence.RED)
      {  
         // Six yellow pulses in one even fan rather than the three timed rows of the regular RED.
         portions = 6;
         
         float targetX = 0;
         float targetY;
         
         for (int i = 0; i < portions; i++)
         {
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            targetY = -50;
            delayMill = 0;
            duration = 6000;
            
            // Even indexes start at once and odd ones after 400. Offsets run from -150 up to +225
            // in steps of 75.
            delayMill = (i == 0  | i == 2  | i == 4) ? 0 : 400;
            
            newPulse = newPulseBig(bossPulsesTypes.SMALL);
            addActor(newPulse);
            
            newPulse.runCanonWithDirection(xPos, yPos, xPos-150+(i*75), targetY, duration, delayMill, Back.IN);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE6)
      {
         // One pulse at the source's left edge, centered on that edge, and one at its right edge.
         // Both go through runCanon over 5000, and with one portion every index-based delay is 0.
         portions = 1;
         duration = 5000;
         
         for (int i = 0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.YELLOW);
            newPulse.setDelay(i*100);
            xPos = (source.x - newPulse.width/2);
            yPos = source.y;   
            
            addActor(newPulse);
            newPulse.runCanon(xPos, yPos, duration, i * 150);
         }
         
         for (int i = 0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.YELLOW);
            newPulse.setDelay(i*100);
            xPos = (source.x + source.width);
            yPos = source.y;   
            
            addActor(newPulse);
            newPulse.runCanon(xPos, yPos, duration, i * 150);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE7)
      {
         // A single yellow pulse driven by mode 1 of runPulseSequence, with zero path and target
         // arguments.
         portions = 1;
         
         for (int i = 0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.YELLOW);
            newPulse.setDelay(i*100);
            xPos = (source.x - newPulse.width/2);
            yPos = source.y;   
            
            addActor(newPulse);
            newPulse.runPulseSequence(xPos, yPos, 0, 0, 1, 0, 0);
         }
      }
      else
      {
         // Fallback two-wave pattern. The first wave uses yellow sprites from newPulseBig, while
         // the second uses newPulse, so it shows the LARGE sheet.
         portions = 3;

         xPos = (source.x + source.width / 2);
         yPos = source.y;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.LARGE);
            
            delayMill = 0;
            addActor(newPulse);
            
            if (i == 0)
            {  
               float angle = 337.5f;
               float targetX = (xPos - (width/3));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
            else if (i == 1)
            {
               float angle = 0;
               float targetX = xPos;
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
            else
            {
               float angle = 22.5f;
               float targetX = (xPos + (width/3));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 3000, delayMill, angle, Quad.IN);    
            }
         } 
         
         portions = 4;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.LARGE);
            
            delayMill = 300;
            addActor(newPulse);
            
            if (i == 0)
            {  
               float angle = 315;
               float targetX = (xPos - ((width*2)/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else if (i == 1)
            {  
               float angle = 337.5f;
               float targetX = (xPos - (width/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else if (i == 2)
            {
               float angle = 22.5f;
               float targetX = (xPos + (width /4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
            else
            {
               float angle = 45;
               float targetX = (xPos + ((width*2)/4));
               
               newPulse.runCanonWithAngle(xPos, yPos, targetX, -50, 4000, delayMill, angle, Quad.IN);    
            }
         }
      }
   }

   /**
    * Mega-pulse patterns. Most fire many sprites around EnemyPulseLogic's shape helpers, and a few
    * only re-send canon or boss events through the Director.
    */
   private void handleStartAsteroidMegaPulse(Actor source, bossPulseSequence type)
   {
      int duration;
      float screenWidth = Director.instance().getWidth();
      int delayMill;
      int delayMill2;
      
      AsteroidPulseSprite newPulse;
   
      float xPos;
      float yPos;
      float xDesp = 0;
      float yDesp;
      float path;
      
      xPos = (source.x + source.width / 2);
      yPos = (source.y + source.height / 2);
      // Only this value is kept: mega pulses start from the source's bottom edge, not its vertical
      // center.
      yPos = source.y;
      
      int portions;
      
      // Two mirrored fans of six pulses each, for twelve in all. Indexes start at 1, so delays run
      // 100 to 600.
      if (type == bossPulseSequence.MEGAPULSE1)
      {
         duration = 4500;
         portions = 7;
         
         for (int i = 1; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            newPulse.setBossPulseSequence(type);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            // The left fan aims at center offsets -100, -50, 0, 50, 100 and 150. The right fan
            // below walks the same offsets in reverse.
            xDesp = xPos - 150 + (i*50);
            yDesp = -50;
            delayMill = i*100;
            
            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill);
         }
         
         portions = 7;
         
         for (int i = 1; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            newPulse.setBossPulseSequence(type);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            xDesp = (xPos + 150) - (i*50);
            yDesp = -50;
            delayMill = i*100;
            
            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill);
         }   
      }
      else if (type == bossPulseSequence.MEGAPULSE2)
      {
         // Three columns of three pulses, starting 50 left of center, at center and 50 right, each
         // column staggered 0, 150 and 300.
         duration = 4000;
         
         for (int i = 0; i < 3; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            // The delay is passed twice, through setDelay and the delayMill argument. Both take
            // the same i * 150 value.
            newPulse.setDelay(i*150);
            
            xPos = (source.x + source.width / 2) - 50;
            yPos = source.y;
            xDesp = xPos - 150 + (i*50);
            yDesp = -50;
            delayMill = i*150;
            
            addActor(newPulse);
   
            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill);
         }
   
         for (int i = 0; i < 3; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            newPulse.setDelay(i*150);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            xDesp = xPos + (i*50);
            yDesp = -50;
            delayMill = i*150;
            
            addActor(newPulse);
   
            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill);
         }
   
         for (int i = 0; i < 3; i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            newPulse.setDelay(i*150);
            
            xPos = (source.x + source.width / 2) + 50;
            yPos = source.y;
            // The right column aims 50 beyond its origin and then steps by 50, so its targets sit
            // at origin +50, +100 and +150.
            xDesp = 50 + xPos + (i*50);
            yDesp = -50;
            delayMill = i*150;
            
            addActor(newPulse);
   
            newPulse.runCanonWithDirection(xPos, yPos, xDesp, yDesp, duration, delayMill);
         }
         
         // Writes the shared delay before each chained send, so the two all-directions canon
         // patterns can start at different times. The field is left at 2000 afterwards.
         this.delay = 0;
         director.sendEvent(70, source);
         this.delay = 2000;
         director.sendEvent(71, source);
      }
      else if (type == bossPulseSequence.MEGAPULSE3)
      {
         // Chains three existing patterns instead of spawning sprites: RAFAGA, then the two
         // all-directions canons with the delay field set to 2000 and then 4000. The field is left
         // at 4000.
         this.delay = 0;
         director.sendEvent(55, source);
         
         this.delay = 2000;
         director.sendEvent(70, source);
         
         this.delay = 4000;
         director.sendEvent(71, source);
      }
      else if (type == bossPulseSequence.MEGAPULSE4)
      {
         // Three BIG explosion pulses from the source's bottom center over 3000: one 150 straight
         // down, and two 100 down and 100 to either side.
         duration = 3000;
         
         delayMill = 0;
   
         newPulse = newPulse(bossPulsesTypes.BIG);
   
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         xDesp = xPos;
         yDesp = yPos - 150;
   
         addActor(newPulse);
         newPulse.runCanonWithDirectionExplosion(xPos, yPos, xDesp, yDesp, duration, delayMill);
   
         // newBossPulse yields the same BIG sheet as the first sprite, so all three explosions
         // look alike.
         newPulse = newBossPulse();
   
         
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         xDesp = xPos - 100;
         yDesp = yPos - 100;
   
         addActor(newPulse);
         newPulse.runCanonWithDirectionExplosion(xPos, yPos, xDesp, yDesp, duration, delayMill);
   
         newPulse = newBossPulse();
   
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         xDesp = (xPos + 100);
         yDesp = (yPos - 100);
   
         addActor(newPulse);
         newPulse.runCanonWithDirectionExplosion(xPos, yPos, xDesp, yDesp, duration, delayMill);      
      }
      else if (type == bossPulseSequence.MEGAPULSE5)
      {
         // Re-sends as event 73, which handleEvent routes to the BIG canon pulse.
         director.sendEvent(73, source);
      }
      else if (type == bossPulseSequence.MEGAPULSE6)
      {
         // Same two edge pulses as the MEGAPULSE6 case in the big-pulse handler.
         portions = 1;
         duration = 5000;
         
         for (int i = 0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.YELLOW);
            newPulse.setDelay(i*100);
            xPos = (source.x - newPulse.width/2);
            yPos = source.y;   
            
            addActor(newPulse);
            newPulse.runCanon(xPos, yPos, duration, i * 150);
         }
         
         for (int i = 0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.YELLOW);
            newPulse.setDelay(i*100);
            xPos = (source.x + source.width);
            yPos = source.y;   
            
            addActor(newPulse);
            newPulse.runCanon(xPos, yPos, duration, i * 150);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE7)
      {
         // Four yellow pulses from the same point, set to start 0, 75, 150 and 225 apart. Their
         // path comes from runPulseSequence mode 1.
         portions = 4;
         
         for (int i = 0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.YELLOW);
            newPulse.setDelay(i*75);
            xPos = (source.x - newPulse.width/2);
            yPos = source.y;   
            
            addActor(newPulse);
            newPulse.runPulseSequence(xPos, yPos, 0, 0, 1, 0, 0);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE8)
      {
         // Five NUKE sprites, yellow and animating at 0.2, in mode 2. Each gets its own target
         // from EnemyPulseLogic.getX/getY for the source and index.
         portions = 5;
         
         for (int i=0; i < portions;  i++)
         {
            newPulse = newPulseBig(bossPulsesTypes.NUKE);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getX(source, i);
            yDesp = EnemyPulseLogic.getY(source, i);
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE8);
            
            addActor(newPulse);
            newPulse.runPulseSequence(xPos, yPos, 0, 0, 2, xDesp, yDesp);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE9)
      {
         // One NUKE sprite in mode 3. The zero target values are passed on as they are.
         portions = 1;
         xDesp = 0;
         yDesp = 0;
         
         for (int i=0; i < portions;  i++)
         { 
            newPulse = newPulseBig(bossPulsesTypes.NUKE);
            
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE9);
            addActor(newPulse);
            newPulse.runPulseSequence(xPos, yPos, 0, 0, 3, xDesp, yDesp);
         }  
      }
      else if (type == bossPulseSequence.MEGAPULSE10)
      {
         // Sixteen yellow pulses in the rhombus shape. Here the helper offsets are added to the
         // start point instead of being used as absolute targets.
         portions = 16;
         
         for (int i = 0; i < portions; i++) 
         {
            newPulse = newPulseBig(bossPulsesTypes.SMALL);
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getRomboX(i, screenWidth);
            // Both offsets are given the screen width, unlike the canon ALLDIRECTIONS1 branch,
            // which passes the height for y.
            yDesp = EnemyPulseLogic.getRomboY(i, screenWidth);         
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE10);

            addActor(newPulse);
            
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, 0, Quad.INOUT);
         }  
      }
      else if (type == bossPulseSequence.MEGAPULSE11)
      {
         // A 24-point ring scaled by the full screen width, fired at once and flown over 5000 with
         // Quad.IN.
         portions = 24;
         
         for (int i = 0; i < portions; i++) 
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getCircleX24(i, screenWidth);
            yDesp = EnemyPulseLogic.getCircleY24(i, (screenWidth));         

            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE11);

            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 5000, 0, Quad.IN);
         }      
      }
      else if (type == bossPulseSequence.MEGAPULSE12)
      {
         // The same 24-point ring at half the screen width and a shorter 2500 flight.
         portions = 24;  
         
         for (int i = 0; i < portions; i++) 
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getCircleX24(i, screenWidth/2);
            yDesp = EnemyPulseLogic.getCircleY24(i, (screenWidth/2));         

            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE12);

            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2500, 0, Quad.IN);
         }     
      }
      else if (type == bossPulseSequence.MEGAPULSE13)
      {
         // Two 24-point rings that fire around the circle one point at a time: the outer ring at 0
         // to 1150, then the inner ring at 1000 to 2150.
         delayMill = 50;
         delayMill2 = 1000;
         
         portions = 24;
         for (int i = 0; i < portions; i++) 
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getCircleX24(i, screenWidth);
            yDesp = EnemyPulseLogic.getCircleY24(i, (screenWidth));         

            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE13);
            addActor(newPulse);

            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, delayMill*i);   
         }    
         
         // Halves the local screen width so the second ring is smaller. The change stays inside
         // this method call.
         screenWidth = (Director.instance().getWidth() / (2));
         for (int i = 0; i < portions; i++) 
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getCircleX24(i, screenWidth);
            yDesp = EnemyPulseLogic.getCircleY24(i, (screenWidth));         

            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE13);
            addActor(newPulse);

            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 
                  2000, delayMill2+(delayMill*i));   
         }  
      }
      else if (type == bossPulseSequence.MEGAPULSE14)
      {
         // Three semicircle bursts spaced in time from one origin. With a 480 screen, side is 320.
         float side = Director.instance().getWidth() / 1.5f; 
         delayMill = 500;
         delayMill2 = 1000;
         
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         portions = 7;
         
         for (int i=0; i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xDesp = EnemyPulseLogic.getSemiCircleX7(i, side);
            yDesp = EnemyPulseLogic.getSemiCircleY7(i, side);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE14);
            addActor(newPulse); 
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, 0, Quad.INOUT);
         }
         
         // Five pink pulses in a 5-point semicircle, 500 after the first burst.
         portions = 5;
         for (int i=0; i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.PINK);
            xDesp = EnemyPulseLogic.getSemiCircleX5(i, side);
            yDesp = EnemyPulseLogic.getSemiCircleY5(i, side);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE14);
            addActor(newPulse); 
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, delayMill, Quad.INOUT);
         }
         
         // Repeats the 7-point semicircle after 1000, with the default easing instead of
         // Quad.INOUT.
         portions = 7;
         for (int i=0; i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xDesp = EnemyPulseLogic.getSemiCircleX7(i, side);
            yDesp = EnemyPulseLogic.getSemiCircleY7(i, side);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE14);
            addActor(newPulse); 
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, delayMill2);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE15)
      {
         // Two sets of 24 points from EnemyPulseLogic.getRandomX24/Y24, scaled to a quarter and
         // then a half of the screen width.
         float side = Director.instance().getWidth() / 4; 
         delayMill = 50;
         delayMill2 = 1000;
         
         portions = 24;
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         
         for (int i=0; i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xDesp = EnemyPulseLogic.getRandomX24(i, side);
            yDesp = EnemyPulseLogic.getRandomY24(i, side);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE15);
            addActor(newPulse); 
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, delayMill2+(delayMill*i));
         }
         // Both sets use the same 1000 + 50 * i delays, so matching indexes of the small and large
         // sets start together.
         side = Director.instance().getWidth() / (2);
         for (int i=0; i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xDesp = EnemyPulseLogic.getRandomX24(i, side);
            yDesp = EnemyPulseLogic.getRandomY24(i, side);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE15);
            addActor(newPulse); 
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, delayMill2+(delayMill*i));
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE16)
      {
         // Five pink pulses in mode 4, each given a path x spread across the screen and the ship
         // position at spawn time, starting 500 apart.
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         
         portions = 5;
         path = 0;
         
         for (int i = 0;  i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.PINK);
            
            switch (i)
            {
               case 0 : path = xPos - (2*screenWidth/4); break;
               case 1 : path = xPos - (screenWidth/4); break;
               case 2 : path = xPos; break;
               case 3 : path = xPos + (screenWidth/4); break;
               // The right-most path subtracts the pulse width. With a 480 screen and center 240,
               // the five path values are 0, 120, 240, 360 and 480 minus the pulse width.
               case 4 : path = xPos + ((2*screenWidth/4) - newPulse.width); break;
               default: break;
            }
            
            xDesp = GameStats.getXShip();
            yDesp = GameStats.getYShip();
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE16);
            newPulse.setDelay(i*500);
            addActor(newPulse);
   
            newPulse.runPulseSequence(xPos, yPos, path, yPos-50, 4, xDesp, yDesp);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE17)
      {
         // Three yellow pulses in mode 5 from the same point, with path 0 and delays 0, 500 and
         // 1000, aimed at the ship position read at spawn time.
         xPos = (source.x + source.width / 2);
         yPos = source.y;
         
         portions = 3;
         path = 0;
         
         for (int i = 0;  i < portions;  i++)
         {
            newPulse = newPulse(bossPulsesTypes.YELLOW);
            
            xDesp = GameStats.getXShip();
            yDesp = GameStats.getYShip();
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE17);
            newPulse.setDelay(i*500);
            addActor(newPulse);
   
            newPulse.runPulseSequence(xPos, yPos, path, yPos-50, 5, xDesp, yDesp);
         }  
      }
      else if (type == bossPulseSequence.MEGAPULSE18)
      {
         // Three identical waves of five BIG2 pulses, 150 apart, each offset by
         // EnemyPulseLogic.getPortionX5/Y5 scaled to the screen width, with Sine.IN easing.
         float side = Director.instance().getWidth(); 
         xPos = (source.x + source.width / 2);
         yPos = source.y;   
         
         portions = 5;
         duration = 4000;
         delayMill = 150;
         
         for (int i = 0; i < 3; i++)
         {
            for (int j = 0; j < portions; j++)
            {
               newPulse = newPulse(bossPulsesTypes.BIG2);
               
               // Recomputed on each pass because it centers on the new sprite's own width.
               xPos = (source.x + source.width / 2) - newPulse.width/2;
               xDesp = EnemyPulseLogic.getPortionX5(j, side);
               yDesp = EnemyPulseLogic.getPortionY5(j, side);    
               
               newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE17);
      
               addActor(newPulse);
               newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, duration, delayMill*i, Sine.IN);
            }
         }      
      }
      else if (type == bossPulseSequence.MEGAPULSE19)
      {
         // Four waves of four BIG2 pulses, 300 apart, launched straight through runCanon from
         // evenly spaced points along the source.
         float side = source.width / 4;
         xPos = (source.x + source.width / 2);
         yPos = source.y;   
         portions = 4;
         delayMill = 300;

         
         for (int i = 0; i < 4; i++)
         {
            for (int j = 0; j < portions; j++)
            {
               newPulse = newPulse(bossPulsesTypes.BIG2);
               // Columns sit at quarter steps from the left edge. A source 200 wide gives 0, 50,
               // 100 and 150 from source.x.
               xPos = (source.x + (j*side));
               newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE19);
      
               addActor(newPulse);
               newPulse.runCanon(xPos, yPos, 4000 , delayMill*i, Sine.IN);
            }
         }         
      }
      else if (type == bossPulseSequence.MEGAPULSE20)
      {
         // Six BIG pulses over 3700: indexes 0 to 2 from the source's left edge, and 3 to 5 from
         // its right edge.
         float side = source.width; 
         xPos = (source.x + source.width / 2);
         yPos = source.y;   
         
         portions = 3;
         duration = 3700;
         delayMill = 0;
         
         for (int j = 0; j < portions; j++)
         {
            newPulse = newPulse(bossPulsesTypes.BIG);
            
            xPos = (source.x);
            xDesp = EnemyPulseLogic.MachineGun1X(j, source.width);
            yDesp = EnemyPulseLogic.MachineGun1Y(j, newPulse.height);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE20);
   
            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yDesp, duration, delayMill, Sine.IN);
         }
         
         for (int j = 3; j < 6; j++)
         {
            newPulse = newPulse(bossPulsesTypes.BIG);
            
            xPos = (source.x + side);
            xDesp = EnemyPulseLogic.MachineGun1X(j, source.width);
            yDesp = EnemyPulseLogic.MachineGun1Y(j, newPulse.height);    
            
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE20);
   
            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yDesp, duration, delayMill, Sine.IN);
         }      
      }
      else if (type == bossPulseSequence.MEGAPULSE21)
      {
         // A 16-point ring scaled by the screen width, fired at once over 5000 with Quad.IN.
         portions = 16;
         
         for (int i = 0; i < portions; i++) 
         {
            newPulse = newPulse(bossPulsesTypes.SMALL);
            xPos = (source.x + source.width / 2);
            yPos = source.y;
            
            xDesp = EnemyPulseLogic.getCircleX16(i, screenWidth);
            yDesp = EnemyPulseLogic.getCircleY16(i, (screenWidth));         

            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE21);

            addActor(newPulse);
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 5000, 0, Quad.IN);
         }  
      }
      else if (type == bossPulseSequence.MEGAPULSE22)
      {
         // One BIG pulse dropped straight down by a fifth of the screen height. For example, a
         // height of 800 moves it 160. The local height hides the layer's own height field.
         float height = Director.instance().getHeight();
         portions = 1;
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.BIG);
            xPos = (source.x + source.width / 2);
            yPos = source.y;   
            xDesp = 0;
            yDesp = -(height/5);
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE22);
                     
            addActor(newPulse);
            
            newPulse.runCanonWithDirection(xPos, yPos, xPos + xDesp, yPos + yDesp, 2000, 0, Quad.IN);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE23)
      {
         // The shot count equals the current level, so level 0 or below fires nothing.
         portions = GameStats.getLevel();
         
         for (int i = 0; i < portions; i++)
         {
            newPulse = newPulse(bossPulsesTypes.PINK);
            xPos = (source.x + source.width / 2);
            yPos = source.y;   
            newPulse.setBossPulseSequence(bossPulseSequence.MEGAPULSE23);
            // Duration, delay and the value given to setPulsePerseguidor are set on the sprite
            // before runCanonToShip, which takes only the start point and easing.
            newPulse.setDuration(1500);
            newPulse.setDelay(i*125);
            newPulse.setPulsePerseguidor(5);
                     
            addActor(newPulse);
            
            newPulse.runCanonToShip((xPos), (yPos), Quad.IN);
         }
      }
      else if (type == bossPulseSequence.MEGAPULSE24)
      {
         // Re-sends as event 380, which handleEvent routes to the BIG2 canon pulse.
         director.sendEvent(380, source);
      }
      else if (type == bossPulseSequence.MEGAPULSE25)
      {
         // Re-sends as event 381, which handleEvent routes to the BIG3 canon pulse.
         director.sendEvent(381, source);
      }
   }

   /**
    * Flags the event's actor for deferred removal instead of removing it from the layer at once.
    */
   public void handleEndAsteroidPulse(Actor source)
   {
      source.markToRemove(true);
   }

   /**
    * Only calls the Layer implementation, so overriding it adds no behavior.
    */
   @Override
   public void removeActor(Actor actor)
   {
      super.removeActor(actor);
   }

   /**
    * Returns 6000 for any index, so every canon pulse that asks for a per-index duration gets the
    * same value.
    */
   private int getDuration(int i)
   {
      return 6000;
   }
}
