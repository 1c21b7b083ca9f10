/*
 * Spawns explosion and pulse animation sprites into this layer in response to actor events sent
 * through the Director. handleEvent maps each event id to a handler. Each handler picks textures
 * through a create method, positions the new sprite from the event's actor, the ship's coordinates
 * or the layer size, adds it, and then resets its animation. All textures are looked up once, in
 * the constructor, and reused. The create methods share the definition and textureRegion scratch
 * fields, so each sprite is built from them right after they are set. Registration with the
 * Director lasts from enter() until exit().
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.ExplosionNukeShipSprite;
import com.ixderix.libgdx.app.sprite.ExplosionPulseSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.sound.SoundCache;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;
import java.util.Random;

/**
 * A Layer that is also an ActorEventObserver, so the Director can hand it events once enter() has
 * registered it.
 */
public class ExplosionPulseLayer extends Layer implements ActorEventObserver
{
	/**
	 * Selects the START or END texture for the TYPE1 and TYPE2 big-pulse animations; the other
	 * types ignore it.
	 */
	public enum sequenceMoment
    {
        START, END;
    }

    /**
     * Scratch fields that every create method overwrites before building a sprite. They carry
     * nothing between calls.
     */
    TextureDefinition definition;
    TextureRegion textureRegion;

    /**
     * Definitions supply the rows and columns of each sheet; each is paired with the TextureRegion
     * of the same image below.
     */
    TextureDefinition pulseExplosionTD;
    TextureDefinition pulseAnimation1StartTD;
    TextureDefinition pulseAnimation1EndTD;
    
    TextureDefinition pulseAnimation2StartTD;
    TextureDefinition pulseAnimation2EndTD;
    
    TextureDefinition pulseAnimation3StartTD;
    
    TextureDefinition pulseAnimation4EndTD;
    
    TextureDefinition pulseAnimationNukeTD;
    
    TextureDefinition explosion1BIGTD;
    TextureDefinition explosion2BIGTD;
    
    TextureDefinition explosionMEDIUMTD;
    TextureDefinition explosion2MEDIUMTD;
    
    /**
     * Regions fetched once from the TextureCache in loadTextures and reused for every sprite, so
     * no lookup happens per event.
     */
    TextureRegion pulseExplosion;
    TextureRegion pulseExplosion1Start;
    TextureRegion pulseExplosion1End;
    
    TextureRegion pulseExplosion2Start;
    TextureRegion pulseExplosion2End;
    
    TextureRegion pulseExplosion3Start;
    
    TextureRegion pulseExplosion4End;
    
    TextureRegion pulseExplosionNuke;
    
    TextureRegion explosion1BIG;
    TextureRegion explosion2BIG;
    
    TextureRegion explosionMEDIUM;
    TextureRegion explosion2MEDIUM;

    /**
     * Frame time used by the plain pulse, the TYPE1 pulse animation and both kinds of nuke
     * explosion.
     */
    public static final float FRAME_DURATION = 0.03f;
    
    /**
     * Frame time for TYPE2 pulse animations, both START and END.
     */
    public static final float FRAME_DURATION2 = 0.06f;
    
    /**
     * Frame time for TYPE3, TYPE4 and TYPE5 pulse animations.
     */
    public static final float FRAME_DURATION3 = 0.08f;
    
    /**
     * Picks between the two texture variants each time a nuke sprite is created.
     */
    Random ran;
    
    /**
     * Holds only the latest coin flip from createNukeSprite or createNukeSmallSprite; each call
     * overwrites it.
     */
    private boolean expType;

    /**
     * width and height are stored before anything else because handleStartNukeExplosion places
     * sprites as fractions of them.
     */
    public ExplosionPulseLayer(float width, float height)
    {
        this.width = width;
        this.height = height;

        loadTextures();
        
        ran = new Random();
    }

    /**
     * Looks up every texture the layer can spawn, so all of them must exist in the TextureCache
     * before the layer is constructed.
     */
    private void loadTextures()
    {
        TextureCache textureCache = TextureCache.instance();

        // The first two definitions are looked up twice, once for the field and once for the
        // region; both lookups use the same name.
        pulseExplosionTD = textureCache.getDefinition("explosionPulse.png");
        pulseExplosion = textureCache.getTexture(textureCache.getDefinition("explosionPulse.png"));
        
        
        pulseAnimation1StartTD = textureCache.getDefinition("pulseBigBossAnimation1START.png");
        pulseExplosion1Start = textureCache.getTexture(textureCache.getDefinition("pulseBigBossAnimation1START.png"));
        
        pulseAnimation1EndTD = textureCache.getDefinition("pulseBigBossAnimation1END.png");
        pulseExplosion1End = textureCache.getTexture(textureCache.getDefinition("pulseBigBossAnimation1END.png"));
        
        pulseAnimation2StartTD = textureCache.getDefinition("pulseBigBossAnimation2START.png");
        pulseExplosion2Start = textureCache.getTexture(pulseAnimation2StartTD);
        
        pulseAnimation2EndTD = textureCache.getDefinition("pulseBigBossAnimation2END.png");
        pulseExplosion2End = textureCache.getTexture(pulseAnimation2EndTD);
        
        pulseAnimation3StartTD = textureCache.getDefinition("pulseBigBossAnimation3START.png");
        pulseExplosion3Start = textureCache.getTexture(pulseAnimation3StartTD);
        
        pulseAnimation4EndTD = textureCache.getDefinition("pulseBigBossAnimation4END.png");
        pulseExplosion4End = textureCache.getTexture(pulseAnimation4EndTD);
        
        pulseAnimationNukeTD = textureCache.getDefinition("shipPulse7.png");
        pulseExplosionNuke = textureCache.getTexture(pulseAnimationNukeTD);
        
        explosion1BIGTD = textureCache.getDefinition("explosionBIG.png");
        explosion1BIG = textureCache.getTexture(explosion1BIGTD);
        
        explosion2BIGTD = textureCache.getDefinition("explosion2BIG.png");
        explosion2BIG = textureCache.getTexture(explosion2BIGTD);
        
        explosionMEDIUMTD = textureCache.getDefinition("explosionMEDIUM.png");
        explosionMEDIUM = textureCache.getTexture(explosionMEDIUMTD);
        
        explosion2MEDIUMTD = textureCache.getDefinition("explosion2MEDIUM.png");
        explosion2MEDIUM = textureCache.getTexture(explosion2MEDIUMTD);
    }

    /**
     * Hook that handleStart uses to get the plain pulse sprite. It delegates to createSprite.
     */
    protected ExplosionPulseSprite newExplosionPulse()
    {
    	return createSprite();
    }

    @Override
    public void enter()
    {
        // The layer receives no events until it is registered here.
        Director.instance().registerEventHandler(this);
    }

    @Override
    public void exit()
    {
        // Marks the actors before deregistering, so the layer stops getting events after its
        // sprites have been flagged.
        cleanup();

        Director.instance().deregisterEventHandler(this);
    }

    /**
     * Flags every actor in the layer for removal rather than removing it during the loop over
     * getActors().
     */
    private void cleanup()
    {
        List<Actor> list = getActors();

        for (Actor actor : list)
        {
            actor.markToRemove(true);
        }
    }

    /**
     * Create sprite.
     * 
     * @return explosion.
     */
    private ExplosionPulseSprite createSprite()
    { 
    	// Frame grid comes from the definition; for example, a 4x4 sheet gives 16 frames at 0.03 s
    	// each, about 0.48 s in total.
    	definition = pulseExplosionTD;
    	textureRegion = pulseExplosion;
    	
        ExplosionPulseSprite exp = new ExplosionPulseSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION);

        return exp;
    }
    
    /**
     * Used only by handleStartMegaPulse; it builds the sprite from the same texture and frame time
     * as createSprite.
     */
    private ExplosionPulseSprite createBigSprite()
    {
    	definition = pulseExplosionTD;
        textureRegion = pulseExplosion;

        ExplosionPulseSprite exp = new ExplosionPulseSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION);

        return exp;
    }
    
    private ExplosionNukeShipSprite createNukeSprite()
    {
    	// Each call is a 50/50 choice between the two big explosion sheets, so the four big
    	// sprites of one nuke event can mix variants.
    	expType = ran.nextBoolean();
    	
    	if (expType)
    	{
    		definition = explosion1BIGTD;
            textureRegion = explosion1BIG;
    	}
    	else
    	{
    		definition = explosion2BIGTD;
            textureRegion = explosion2BIG;
    	}

        // Nuke sprites use FRAME_DURATION whichever variant was picked.
        ExplosionNukeShipSprite exp = new ExplosionNukeShipSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION);

        return exp;
    }
    
    private ExplosionNukeShipSprite createNukeSmallSprite()
    {
    	// The same 50/50 choice, made between the two medium sheets.
    	expType = ran.nextBoolean();
    	
    	if (expType)
    	{
    		definition = explosionMEDIUMTD;
            textureRegion = explosionMEDIUM;
    	}
    	else
    	{
    		definition = explosion2MEDIUMTD;
            textureRegion = explosion2MEDIUM;
    	}

        ExplosionNukeShipSprite exp2 = new ExplosionNukeShipSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION);

        return exp2;
    }
    
    /**
     * Chooses texture and frame time by pulse type. moment matters only for TYPE1 and TYPE2; TYPE3
     * and TYPE4 always use a START sheet, and every type not matched (TYPE5) uses the END sheet of
     * animation 4.
     */
    private ExplosionPulseSprite createPulseAnimation(sequenceMoment moment, GameConstants.enemyBigPulseType _type)
    {
    	// TYPE1 keeps this default of 0.03 s; the other branches replace it.
    	float myFrameDuration = FRAME_DURATION;
    	
    	if(_type == GameConstants.enemyBigPulseType.TYPE1)
    	{
    		if(moment == sequenceMoment.START)
        	{
        		definition = pulseAnimation1StartTD;
        		textureRegion = pulseExplosion1Start;
        	}
        	else //end
        	{
        		definition = pulseAnimation1EndTD;
        		textureRegion = pulseExplosion1End;
        	}
    	}
    	else if(_type == GameConstants.enemyBigPulseType.TYPE2)
    	{
    		if(moment == sequenceMoment.START)
        	{
        		definition = pulseAnimation2StartTD;
        		textureRegion = pulseExplosion2Start;
        	}
        	else //end
        	{
        		definition = pulseAnimation2EndTD;
        		textureRegion = pulseExplosion2End;
        	}
    		myFrameDuration = FRAME_DURATION2;
    	}
    	else if(_type == GameConstants.enemyBigPulseType.TYPE3)
    	{
    		// TYPE3 reuses the animation 2 START sheet at the slower FRAME_DURATION3.
    		definition = pulseAnimation2StartTD;
    		textureRegion = pulseExplosion2Start;
            
    		myFrameDuration = FRAME_DURATION3;
    	}
    	else if(_type == GameConstants.enemyBigPulseType.TYPE4)
    	{
    		definition = pulseAnimation3StartTD;
    		textureRegion = pulseExplosion3Start;
            
    		myFrameDuration = FRAME_DURATION3;
    	}
    	else //last type=TYPE5
    	{
    		definition = pulseAnimation4EndTD;
    		textureRegion = pulseExplosion4End;
            
    		myFrameDuration = FRAME_DURATION3;
    	}
        
        // The sprite copies the region and grid at this point, so later changes to the scratch
        // fields do not affect it.
        ExplosionPulseSprite exp = new ExplosionPulseSprite(textureRegion, definition.getRows(), definition.getCols(), myFrameDuration);

        return exp;
    }

    /**
     * Handle event.
     * 
     * @param event the event to be handled.
     */
    @Override
    public boolean handleEvent(ActorEvent event)
    {
        // The result tells the caller whether this layer consumed the event; ids not listed return
        // false.
        boolean handled = false;

        // Some pulse types arrive only as START events (TYPE3, TYPE4) or only as END events
        // (TYPE5).
        switch (event.getId())
        {
            case 74:
            {
                // Spawns the plain pulse; handleStart also removes the source actor.
                handleStart(event.getActor());

                handled = true;
                break;
            }
            case 75:
            {
                // Removes the source actor without spawning anything.
                handleEnd(event.getActor());

                handled = true;
                break;
            }
            case 183:
            {
            	handleStartPulseAnimationStart(event.getActor(), GameConstants.enemyBigPulseType.TYPE1);
            	handled = true;
                break;
            }
            case 184:
            {
            	handleStartPulseAnimationEnd(event.getActor(), GameConstants.enemyBigPulseType.TYPE1);
            	handled = true;
                break;
            }
            case 217:
            {
            	handleStartPulseAnimationStart(event.getActor(), GameConstants.enemyBigPulseType.TYPE2);
            	handled = true;
                break;
            }
            case 219:
            {
            	handleStartPulseAnimationEnd(event.getActor(), GameConstants.enemyBigPulseType.TYPE2);
            	handled = true;
                break;
            }
            case 220:
            {
            	handleStartPulseAnimationStart(event.getActor(), GameConstants.enemyBigPulseType.TYPE3);
            	handled = true;
                break;
            }
            case 409:
            {
            	handleStartPulseAnimationStart(event.getActor(), GameConstants.enemyBigPulseType.TYPE4); 
            	handled = true;
                break;
            }
            case 410:
            {
            	handleStartPulseAnimationEnd(event.getActor(), GameConstants.enemyBigPulseType.TYPE5);
            	handled = true;
                break;
            }
            case 102:
            {
            	// The mega pulse is placed from the ship position in GameStats, so the event's
            	// actor does not affect where it appears.
            	handleStartMegaPulse(event.getActor(), GameConstants.enemyBigPulseType.TYPE2);
            	handled = true;
                break;
            }
            case 257:
            {
            	// Ids 257 to 260 give _seq values 1 to 4, and each selects a different y layout in
            	// handleStartNukeExplosion.
            	handleStartNukeExplosion(event.getActor(), 1);
            	handled = true;
                break;
            }
            case 258:
            {
            	handleStartNukeExplosion(event.getActor(), 2);
            	handled = true;
                break;
            }
            case 259:
            {
            	handleStartNukeExplosion(event.getActor(), 3);
            	handled = true;
                break;
            }
            case 260:
            {
            	handleStartNukeExplosion(event.getActor(), 4);
            	handled = true;
                break;
            }
            default:
                break;
        }

        // Exactly one case runs per event, since each one ends in break.
        return handled;
    }

    /**
     * Handle start of pulse. Instantiate and attach to scene.
     * 
     * @param source the source actor.
     */
    private void handleStart(Actor source)
    {
        // Centring reads pulse.width and pulse.height, so the sprite must exist before x and y are
        // computed.
        ExplosionPulseSprite pulse = newExplosionPulse();

        // Centre pulse on actor position.
        float x = source.x - pulse.width / 2;
        // Centres on the source's x,y point, not on its middle. A 64x64 pulse at source (200,300)
        // goes to (168,268).
        float y = source.y - pulse.height / 2;

        pulse.x = x;
        pulse.y = y;

        // Add to scene.
        addActor(pulse);

        // Reset animation.
        pulse.resetAnimation();

        // Remove the source actor.
        handleEnd(source);
    }
    
    /**
     * Handle start of pulse animation. Instantiate and attach to scene.
     * 
     * @param source the source actor.
     */
    private void handleStartPulseAnimationStart(Actor source, GameConstants.enemyBigPulseType _type)
    {
        // With source x 100 and width 40 and a pulse width of 64, x = 100 + 20 - 32 = 88.
        ExplosionPulseSprite pulse = createPulseAnimation(sequenceMoment.START, _type);
        
        // Centre horizontally on actor, place below it.
        float x = source.x + source.width/2 - pulse.width/2; 
        // The pulse's top edge meets the source's y, since its own full height is subtracted.
        float y = source.y - pulse.height; 

        pulse.x = x;
        pulse.y = y;
        
        // Type and BEGIN phase are set before addActor, so the sprite carries them from its first
        // update in the scene.
        pulse.setBigPulseType(_type);
        
        pulse.setPulseAnimation(GameConstants.pulseAnimation.BEGIN); 

        // Add to scene.
        addActor(pulse);

        // Reset animation.
        pulse.resetAnimation();
    }
    
    private void handleStartPulseAnimationEnd(Actor source, GameConstants.enemyBigPulseType _type)
    {
        ExplosionPulseSprite pulse = createPulseAnimation(sequenceMoment.END, _type);

        // No centring here. The END sprite's origin takes the source's x,y directly.
        float x = source.x; 
        float y = source.y; 

        pulse.x = x;
        pulse.y = y;
        
        pulse.setBigPulseType(_type);
        
        pulse.setPulseAnimation(GameConstants.pulseAnimation.END);

        // Add to scene.
        addActor(pulse);

        // Reset animation.
        pulse.resetAnimation();
    }
    
    private void handleStartMegaPulse(Actor source, GameConstants.enemyBigPulseType _type)
    {
    	// Uses the pulse-type argument only for setBigPulseType; the texture is always the plain
    	// pulse.
    	ExplosionPulseSprite pulse = createBigSprite();

        // The y offset of 30 lifts the pulse above the ship's stored y.
        float x = GameStats.getXShip(); 
        float y = GameStats.getYShip() + 30; 

        pulse.x = x;
        pulse.y = y;
        
        pulse.setBigPulseType(_type);

        // Add to scene.
        addActor(pulse);

        // Reset animation.
        pulse.resetAnimation();
    }
    
    private void handleStartNukeExplosion(Actor source, int _seq)
    {
    	// Fixed position per explosion and sequence: screen split into fifths across and sixths down
    	
    	ExplosionNukeShipSprite exp;
    	// x and y are written by every switch branch before use, so their initial values are never
    	// read.
    	float x=0.0f, y=0.0f;
    	
    	// Creates four big sprites, one per column, each with its own random texture variant.
    	for (int i=0; i<4; i++)
		{
	    	exp = createNukeSprite();

	    	switch(i)
	    	{
	    		case 0:
	    			// Each sprite is centred on its grid point. With width 480 and sprite width
	    			// 100, column 0 gets x = 96 - 50 = 46.
	    			x = (width/5)-exp.width/2;
	    			if(_seq == 1)
	    			{
	    				// With height 600 and sprite height 100, _seq 1 in column 0 gives y = 400
	    				// - 50 = 350. Any _seq other than 1 to 3 takes the final else.
	    				y = (height*4/6)-exp.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*1/6)-exp.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*3/6)-exp.height/2;
	    			}
	    			else
	    			{
	    				y = (height*2/6)-exp.height/2;
	    			}
	    			break;
	    		case 1:
	    			x = (width*2/5)-exp.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*2/6)-exp.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*3/6)-exp.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*5/6)-exp.height/2;
	    			}
	    			else
	    			{
	    				y = (height*4/6)-exp.height/2;
	    			}
	    			break;
	    		case 2:
	    			x = (width*3/5)-exp.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*5/6)-exp.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*2/6)-exp.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*1/6)-exp.height/2;
	    			}
	    			else
	    			{
	    				y = (height*3/6)-exp.height/2;
	    			}
	    			break;
	    		case 3:
	    			x = (width*4/5)-exp.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*3/6)-exp.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*1/6)-exp.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*4/6)-exp.height/2;
	    			}
	    			else
	    			{
	    				y = (height*1/6)-exp.height/2;
	    			}
	    			break;
	    			
	    		// i only runs from 0 to 3, so the loop always takes one of the four cases above.
	    		default:
	    			x = (width/5)-exp.width/2;
	    			y = (height*4/6)-exp.height/2;
	    			break;
	    	}
	        
	        exp.x = x;
	        exp.y = y;
	        
	        addActor(exp);
	        exp.resetAnimation();
    	}
    	
    	// A second set of four medium sprites uses the same columns with other rows. For _seq 1 in
    	// column 0 the big sprite is at 4/6 of the height and the small one at 3/6.
    	for (int i=0; i<4; i++) //one more with smaller explosion
    	{
    		ExplosionNukeShipSprite exp2 = createNukeSmallSprite();
    		
    		switch(i)
	    	{
	    		case 0:
	    			x = (width/5)-exp2.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*3/6)-exp2.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*5/6)-exp2.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*3/6)-exp2.height/2;
	    			}
	    			else
	    			{
	    				y = (height*5/6)-exp2.height/2;
	    			}
	    			break;
	    		case 1:
	    			x = (width*2/5)-exp2.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*5/6)-exp2.height/2;
	    				
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*4/6)-exp2.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*1/6)-exp2.height/2;
	    			}
	    			else
	    			{
	    				y = (height*1/6)-exp2.height/2;
	    			}
	    			break;
	    		case 2:
	    			x = (width*3/5)-exp2.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*1/6)-exp2.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*2/6)-exp2.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*3/6)-exp2.height/2;
	    			}
	    			else
	    			{
	    				y = (height*4/6)-exp2.height/2;
	    			}
	    			break;
	    		case 3:
	    			x = (width*4/5)-exp2.width/2;
	    			if(_seq == 1)
	    			{
	    				y = (height*1/6)-exp2.height/2;
	    			}
	    			else if(_seq == 2)
	    			{
	    				y = (height*2/6)-exp2.height/2;
	    			}
	    			else if(_seq == 3)
	    			{
	    				y = (height*3/6)-exp2.height/2;
	    			}
	    			else
	    			{
	    				y = (height*5/6)-exp2.height/2;
	    			}
	    			break;
	    			
	    		default:
	    			x = (width/5)-exp2.width/2;
	    			y = (height*4/6)-exp2.height/2;
	    			break;
	    	}
    		
    		exp2.x = x;
	        exp2.y = y;
	        
	        addActor(exp2);
	        exp2.resetAnimation();
    	}
        
    	// One sound is played per nuke event, after all eight sprites have been added, and only
    	// while audio is enabled.
    	if (GameProperties.isAudioOn())
        {
            SoundCache soundCache = SoundCache.instance();

            soundCache.get("explosion.wav").play(GameProperties.getVolume());
        }
    }

    /**
     * Handle end by removing the source actor from the scene.
     * 
     * @param source actor to remove.
     * 
     */
    public void handleEnd(Actor source)
    {
        // Removes the actor at once. handleStart relies on this to drop its source after the pulse
        // has been placed.
        source.remove();
    }
}
