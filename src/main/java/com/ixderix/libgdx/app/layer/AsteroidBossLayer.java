/*
 * Runs the game's boss encounters as one scene layer. It reacts to director events by numeric id.
 * For each start event it builds boss sprites from cached texture definitions, sets their pulse
 * pattern, fire rate, life and movement, adds them to the layer and starts their motion. Score,
 * life and pulse frequency are set once at construction from the current level and difficulty, and
 * the small-boss path later overwrites the shared pulse frequency. The left, middle and right part
 * fields and their destroyed flags are shared by the start, hit, remove and destroy handlers. A
 * repeating callback reads those flags to send event 191 once. enter must run before events can
 * arrive, and exit marks every actor and deregisters.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.AsteroidBossSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

/**
 * Serves both as the observer the director calls with events and as the target of its own
 * repeating delay action.
 */
public class AsteroidBossLayer extends Layer implements ActorEventObserver, ActionCallBack
{	
	
	/**
	 * Created only for the level 1 or 99 layout of handleStartAsteroid1; kept in fields so
	 * handleRemoveBoss can remove them later.
	 */
	AsteroidBossSprite spriteShipSmoke1;
	AsteroidBossSprite spriteShipSmoke2;
	/**
	 * Set to 1 when handleStartAsteroid1 builds its layout and lowered by one on each event 31 in
	 * handleEndAsteroid.
	 */
	private int numBosses;
	private int numPulse;	
	
	/**
	 * Latch that limits onCallBack to sending event 191 once; it is cleared only in buildActions,
	 * which runs from the constructor.
	 */
	private boolean staticsCalls;
	
	//Speeds
	private float CONTROL_INTERVAL = 1f;
	/**
	 * Seconds per animation frame for the standard boss, smoke and small-boss sprites; the cannon,
	 * destroyed and newBossSprite4 factories pass 0.1 or 0.2 instead.
	 */
	public static final float FRAME_DURATION = 0.05f;

	//Dificuldad
	private int BOSSSCORE = 1000;
	/**
	 * Replaced by configureParameters before any boss exists. Side parts take fractions of it:
	 * half in handleStartAsteroid1, a quarter in the cannon formation.
	 */
	private int BOSSLIFE = 50;
	/**
	 * Shared by every start handler. handleStartSmallBoss writes this field itself (90, then per
	 * type 15, 70, 40 or 12), so the value stays in effect for any later boss start that reads it.
	 */
	private int PULSEFRECUENZE = 50;
	
	/**
	 * Each boss field is reassigned whenever a new layout or destroyed sprite starts; the earlier
	 * sprite stays in the layer, but this class no longer holds a reference to it.
	 */
	AsteroidBossSprite bossLeft;
	/**
	 * The three flags are set by events 354 to 356 and cleared when a three-part layout starts;
	 * onCallBack needs all three set.
	 */
	private boolean bossLeftDestroyed;
	AsteroidBossSprite bossMiddle;
	private boolean bossMiddleDestroyed;
	AsteroidBossSprite bossRight;
	private boolean bossRightDestroyed;
	
	private Director director;
				
	/**
	 * This is the constructor of the class, The layer size is the given size
	 * (width and height).
	 * 
	 */
	public AsteroidBossLayer(float width, float height)
	{
		// Layer fields. Boss placement reads the director's size instead, although some small-boss
		// exit points use this height.
		this.width = width;
		this.height = height;
		
		director = Director.instance();		
		
		// Reads the current level and difficulty through configureParameters, so the level must be
		// set before the layer is built; a later level change is not picked up.
		buildActions();
	}
	
	public int getNumBosses() {
		return numBosses;
		
	}
	
	public void setNumBosses(int x) {
		numBosses=x;		
	}
	
	public int getPulse() {
		return numPulse;
	}
	
	/**
	 * This is a factory method.
	 * 
	 */
	private AsteroidBossSprite newBossSprite(GameConstants.bossParts _parte, int _level)
	{
		// Resolves the texture by part and level through configureTextures, then sizes the
		// animation grid from the definition's rows and columns.
		TextureRegion region;

		TextureCache textureCache = TextureCache.instance();

		// Set textures and definitions.
		TextureDefinition definition = configureTextures(_parte, _level);
		
		// Get texture region.
		region = textureCache.getTexture(definition);

		// Create new sprite.
		AsteroidBossSprite aSprite = new AsteroidBossSprite(region, definition.getRows(), definition.getCols(), FRAME_DURATION, null);		
		
		return aSprite;
	}

	
	/**
	 * Chooses one of three fixed textures by part and ignores the level. Any part other than LEFT
	 * or MIDDLE, including RIGHT, gets the last one. Frames run at 0.2 seconds.
	 */
	private AsteroidBossSprite newBossSprite4(GameConstants.bossParts _parte){
		TextureRegion region;

		TextureCache textureCache = TextureCache.instance();

		// Set textures and definitions.
		TextureDefinition definition;
		if (_parte == GameConstants.bossParts.LEFT){
			definition = textureCache.getDefinition("boss5-1.png");
		}else if (_parte == GameConstants.bossParts.MIDDLE){
			definition = textureCache.getDefinition("boss5-2.png");		
		}else{
			definition = textureCache.getDefinition("boss5-3.png");					
		}
		
		// Get texture region.
		region = textureCache.getTexture(definition);

		// Create new sprite.
		AsteroidBossSprite aSprite = new AsteroidBossSprite(region, definition.getRows(), definition.getCols(), 0.2f, null);		
		
		return aSprite;
		
	}
	
	/**
	 * First resolves the level texture through configureTextures. For variante 1 it then swaps in
	 * a cannon texture: LEFT and RIGHT share one and MIDDLE gets the other. Any other variante
	 * keeps the level texture. Frames last 0.1 seconds.
	 */
	private AsteroidBossSprite newCanonBossSprite(int variante, GameConstants.bossParts _parte, int _level) {
		TextureRegion region;

		TextureCache textureCache = TextureCache.instance();

		// Set textures and definitions.
		TextureDefinition definition = configureTextures(_parte,_level);
		if (variante==1) {
			// The non-short-circuit | evaluates both comparisons. With plain enum comparisons the
			// result is the same as ||.
			if (_parte==GameConstants.bossParts.LEFT | _parte==GameConstants.bossParts.RIGHT) {
				definition = textureCache.getDefinition("canon4.png");					

			}else {
				definition = textureCache.getDefinition("canon3.png");					
			}
		}
		
		// Get texture region.
		region = textureCache.getTexture(definition);

		// Create new sprite.
		AsteroidBossSprite aSprite = new AsteroidBossSprite(region, definition.getRows(), definition.getCols(), 0.1f, null);		
		
		return aSprite;
		
		
	}
	
	/**
	 * configureTexturesDestroyed has no middle texture, so any part that is not LEFT gets the
	 * right-side destroyed image.
	 */
	private AsteroidBossSprite newBossSpriteDestroyed(GameConstants.bossParts _parte, int _level)
	{
		TextureRegion region;

		TextureCache textureCache = TextureCache.instance();

		// Set textures and definitions.
		TextureDefinition definition = configureTexturesDestroyed(_parte, _level);
		
		// Get texture region.
		region = textureCache.getTexture(definition);

		// Create new sprite.
		AsteroidBossSprite aSprite = new AsteroidBossSprite(region, definition.getRows(), definition.getCols(), 0.2f, null);		
		
		return aSprite;
	}
	
	/**
	 * Every call uses the same smoke texture but returns a new sprite, so the two smoke sprites
	 * animate on their own.
	 */
	private AsteroidBossSprite shipSmoke()
	{
		TextureRegion region;

		TextureCache textureCache = TextureCache.instance();

		// Set textures and definitions.
		TextureDefinition definition = textureCache.getDefinition("shipSmokeRed.png");
		
		// Get texture region.
		region = textureCache.getTexture(definition);

		// Create new sprite.
		AsteroidBossSprite aSprite = new AsteroidBossSprite(region, definition.getRows(), definition.getCols(), FRAME_DURATION, null);		
		
		return aSprite;
	}
	/**
	 * The texture follows the current GameStats level, not a parameter.
	 */
	private AsteroidBossSprite newBossSmallSprite()
	{
		TextureRegion region;

		TextureCache textureCache = TextureCache.instance();

		// Set textures and definitions.
		TextureDefinition definition = configureTexturesSmallBoss();
		
		// Get texture region.
		region = textureCache.getTexture(definition);

		// Create new sprite.
		AsteroidBossSprite aSprite = new AsteroidBossSprite(region, definition.getRows(), definition.getCols(), FRAME_DURATION, null);		
		
		return aSprite;
	}

	

	/**
	 * Event called when layer enters the scene.
	 */	
	public void enter() 
	{			
		// Register events.
		director.registerEventHandler(this);;	
	}
	
	/**
	 * Event called when layer exits the scene.
	 */
	public void exit()
	{		
		// Only flags the actors for removal; this method removes none of them. Events are
		// deregistered afterwards.
		cleanup();
		
		// Deregister events.
		director.deregisterEventHandler(this);	
	}

	/**
	 * Marks all actors of this layer for removal.
	 */
	private void cleanup()
	{
		// Flags every actor in the layer, including the sprites still held in the boss and smoke
		// fields.
		List<Actor> actors = getActors();
		for(Actor actor : actors)
		{
			actor.markToRemove(true);
		}
	}
	
	/**
	 * Build all of the actions for this layer.
	 */
	private void buildActions()
	{	
		// Parameters
		configureParameters();	
		
		// Cleared before the callback is scheduled so the first qualifying tick can send the
		// event.
		staticsCalls = false;
		
		// Periodic control callback.
		CallBackDelayAction callBackDelayAction = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
		
		// CONTROL_INTERVAL is passed by value here, so changing the field later does not change
		// the callback period.
		action(callBackDelayAction);
	}
		
	/**
	 * This call back function detects, if the boss is defeated to send the player to the next level
	 */
	public void onCallBack()
	{
		// Check if last boss is dead			
		if((GameStats.getLevel()==2 & bossLeftDestroyed & bossRightDestroyed & bossMiddleDestroyed) & staticsCalls==false){
			// Sends only on level 2, and only after events 354, 355 and 356 have all arrived, in
			// any order. The latch then blocks repeats on later ticks. On any other level this
			// check never sends.
			director.sendEvent(191, this);
			staticsCalls = true;
		}
	}

		
	/**
	 * Handle events for this layer.
	 * 
	 * @param actorEvent
	 * 
	 */
	public boolean handleEvent(ActorEvent actorEvent)
	{
		// Stays false for any id not listed below, and the method returns that false.
		boolean handled = false;
		
		// Dispatches on literal event ids; each case calls one handler and marks the event
		// handled.
		switch(actorEvent.getId())
		{
			case 23:
				// handleDestroyBoss acts on the three stored parts, not on the event's actor.
				handleDestroyBoss(actorEvent.getActor());
				handled = true;
				break;

			case 337:
				// Event 337 always builds the level-1 three-part layout, whatever the current
				// GameStats level is.
				handleStartAsteroid1(actorEvent.getActor(), 1);
				handled = true;
				break;
				
			case 261:
				// Damages every stored part at once; see hitNuke for the floor at 1.
				hitNuke();
				handled = true;
				break;
				
			case 31:
				// Removes the sender and updates the boss count and coins.
				handleEndAsteroid(actorEvent.getActor());
				handled = true;
				break;

			case 144:
				// Each small-boss id maps to exactly one type. The sender actor is passed along,
				// but the sprite's route comes only from the type.
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE1);
				handled = true;
				break;				
				
			case 145:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE2);
				handled = true;
				break;				

			case 146:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE3);
				handled = true;
				break;				

			case 147:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE4);
				handled = true;
				break;				
				
			case 148:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE5);
				handled = true;
				break;				
				
			case 149:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE6);
				handled = true;
				break;				
				
			case 112:
				// Events 112 and 113 swap the left or right field for a destroyed-texture sprite
				// at the sender's position.
				handleStartAsteroidDestroyed(actorEvent.getActor(), GameConstants.bossParts.LEFT);
				handled=true;
				break;				

			case 113:
				handleStartAsteroidDestroyed(actorEvent.getActor(), GameConstants.bossParts.RIGHT);
				handled=true;
				break;				

			case 299:
				// Removes all stored boss and smoke sprites that exist.
				handleRemoveBoss(actorEvent.getActor());
				handled=true;
				break;				

			case 354:
				// Events 354 to 356 only set flags; they do not remove sprites.
				handleRemoveBossParts(GameConstants.bossParts.LEFT);
				handled=true;
				break;				

			case 355:
				handleRemoveBossParts(GameConstants.bossParts.MIDDLE);
				handled=true;
				break;
				
			case 356:
				handleRemoveBossParts(GameConstants.bossParts.RIGHT);
				handled=true;
				break;

			case 230:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE7);
				handled = true;
				break;

			case 231:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE8);
				handled = true;
				break;

			case 232:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE9);
				handled = true;
				break;

			case 262:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE10);
				handled = true;
				break;

			case 263:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE11);
				handled = true;
				break;

			case 264:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE12);
				handled = true;
				break;

			case 204:
				// Event 204 starts the three-part level-2 layout with variante 2, which forces a
				// pulse frequency of 60.
				handleStartBossSequence(actorEvent.getActor(), 2, 2);
				handled = true;
				break;

			case 205:
				handleStatBoss3();
				handled = true;
				break;

			case 206:
				handleStartBoss4();
				handled = true;
				break;				

			case 207:
				handleStartBoss5();
				handled = true;
				break;	

			case 333:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE14);
				handled = true;
				break;

			case 334:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE15);
				handled = true;
				break;

			case 335:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE16);
				handled = true;
				break;

			case 336:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE17);
				handled = true;
				break;

				
			case 369:
				handleStartSmallBoss(actorEvent.getActor(), GameConstants.smallBossType.TYPE18);
				handled = true;
				break;
				
			case 296:
				// Event 296 goes to the two-argument overload, which builds the three-part cannon
				// formation with level-2 textures.
				handleStartSmallBoss(GameConstants.smallBossType.TYPE13,2);
				handled = true;
				break;	
				
			case 251:
				// Events 251 to 253 forward event 110 with one stored part as its actor. The event
				// goes to whichever sprite that field holds at that moment.
				director.sendEvent(110, bossRight);				
				handled = true;
				break;	

			case 252:
				director.sendEvent(110, bossMiddle);				
				handled = true;
				break;	

				
			case 253:
				director.sendEvent(110, bossLeft);				
				handled = true;
				break;	
		}
				
		return handled;
	}

	/**
	 * Builds the three-part boss. The middle gets full BOSSLIFE and the sides half. Level 1 uses
	 * MEGAPULSE6 in the middle and SIMPLE on the sides. Level 2 uses MEGAPULSE3 and MEGAPULSE8.
	 * Level 3 uses MEGAPULSE1 and RAFAGA with 3000 ms moves. Any other level keeps SIMPLE and 4000
	 * ms.
	 */
	private void handleStartAsteroid1(Actor aActor, int _level)
	{
		float width = Director.instance().getWidth();
		float height = Director.instance().getHeight();
		
		int duration = 4000;
		
		GameConstants.bossPulseSequence pulseTypeM = GameConstants.bossPulseSequence.SIMPLE;
		GameConstants.bossPulseSequence pulseTypeLR = GameConstants.bossPulseSequence.SIMPLE;

		int frecuenzeM = PULSEFRECUENZE;
		int frecuenzeLR = PULSEFRECUENZE;
		
		if (_level==1){
			 pulseTypeM = GameConstants.bossPulseSequence.MEGAPULSE6;
			 pulseTypeLR = GameConstants.bossPulseSequence.SIMPLE;		
			 frecuenzeM = PULSEFRECUENZE;
			 frecuenzeLR = PULSEFRECUENZE;			
		}else if (_level==2){
			pulseTypeM = GameConstants.bossPulseSequence.MEGAPULSE3;
			pulseTypeLR = GameConstants.bossPulseSequence.MEGAPULSE8;
			
		}else if (_level==3){
			 pulseTypeM = GameConstants.bossPulseSequence.MEGAPULSE1;
			 pulseTypeLR = GameConstants.bossPulseSequence.RAFAGA;
			 frecuenzeM = PULSEFRECUENZE;
			 frecuenzeLR = PULSEFRECUENZE;
			 duration = 3000;
		}
						
		// Reset so that onCallBack cannot act on flags left over from a previous boss.
		bossLeftDestroyed=false;
		bossRightDestroyed=false;
		bossMiddleDestroyed=false;

		// Boss canon center
		bossMiddle = newBossSprite(GameConstants.bossParts.MIDDLE, _level);		
		bossMiddle.setPulseType(pulseTypeM);
		bossMiddle.setpulseFrecuenze(frecuenzeM);
		bossMiddle.setMovementType(3);
		
		bossMiddle.setBigBoss(true);
		bossMiddle.setMain(true);
		bossMiddle.setPuedeDisparar(true);
		bossMiddle.setPuedeDisparar2(false);
		bossMiddle.setPuedeDisparar3(false);
		
		bossMiddle.setDurationMove(duration);
		
		bossMiddle.setLive(BOSSLIFE);
		
		bossMiddle.setPart(GameConstants.bossParts.MIDDLE);
		
		addActor(bossMiddle);

		// Level 99 uses the same stacked layout as level 1, but newBossSprite gives it the
		// textures of the final else branch of configureTextures.
		if (_level==99 | _level==1) {
			
			//Colocar boss y camafeos
			bossMiddle.run(width/2-bossMiddle.width/2,3*height/6);						

			// Example on a 480x800 screen with a 100x100 middle: the middle runs to (190, 400),
			// smoke 1 to (197, 500), and smoke 2 to x = 290 minus its own width minus 7, at the
			// same y.
			spriteShipSmoke1=shipSmoke();
			spriteShipSmoke1.setDurationMove(duration);
			spriteShipSmoke1.setFinalExplosion(false);
			spriteShipSmoke1.setDestroyed(true);
			spriteShipSmoke1.setSmoke(true);
			addActor(spriteShipSmoke1);
			spriteShipSmoke1.run(width/2-bossMiddle.width/2+7,3*height/6+bossMiddle.height);
			
			spriteShipSmoke2=shipSmoke();
			spriteShipSmoke2.setDurationMove(duration);
			spriteShipSmoke2.setFinalExplosion(false);
			spriteShipSmoke2.setDestroyed(true);
			spriteShipSmoke2.setSmoke(true);
			addActor(spriteShipSmoke2);
			spriteShipSmoke2.run(width/2+bossMiddle.width/2-spriteShipSmoke2.width-7,3*height/6+bossMiddle.height);				
			
		}else {						
			
			//Colocar boss cara 1
			bossMiddle.run(width/2-bossMiddle.width/2, 4*height/6);			
		}
		
		// Boss canon left
		bossLeft = newBossSprite(GameConstants.bossParts.LEFT, _level);
		bossLeft.setPulseType(pulseTypeLR);		
		bossLeft.setpulseFrecuenze(frecuenzeLR);
		bossLeft.setMovementType(3);
		
		bossLeft.setBigBoss(true);
		bossLeft.setMain(false);
		bossLeft.setPuedeDisparar(true);
		bossLeft.setPuedeDisparar2(false);
		bossLeft.setPuedeDisparar3(false);
		
		bossLeft.setDurationMove(duration);
		
		// Integer division truncates. Level 1 at difficulty 1 has 250 life, so each side gets 125.
		bossLeft.setLive((int)(BOSSLIFE/2));
		
		bossLeft.setPart(GameConstants.bossParts.LEFT);
		
		addActor(bossLeft);
		
		// Level 1 or 99 places the left part two of its widths left of centre, offset vertically
		// by its own height. Any other level puts it flush against the middle's left edge at four
		// sixths of the height.
		if (_level==99 | _level==1) {

			//Colocar boss cara 1
			bossLeft.run(width/2-bossLeft.width*2,3*height/6+bossLeft.height);

		}else {
			//Colocar boss cara 2			
			bossLeft.run(width/2-bossMiddle.width/2-bossLeft.width,4*height/6);			
		}

		//Boss canon right
		bossRight = newBossSprite(GameConstants.bossParts.RIGHT, _level);
		bossRight.setPulseType(pulseTypeLR);
		bossRight.setpulseFrecuenze(frecuenzeLR);
		bossRight.setMovementType(3);
		
		bossRight.setBigBoss(true);
		bossRight.setMain(false);
		bossRight.setPuedeDisparar(true);
		bossRight.setPuedeDisparar2(false);
		bossRight.setPuedeDisparar3(false);
		
		bossRight.setDurationMove(duration);
		bossRight.setLive(BOSSLIFE/2);
		bossRight.setPart(GameConstants.bossParts.RIGHT);
		addActor(bossRight);
		
		// Mirrors the left placement. In the row layout it sits flush against the middle's right
		// edge, at width/2 + middle width/2.
		if (_level==99 | _level==1) {

			//Colocar boss cara 1
			bossRight.run(width/2+bossRight.width,3*height/6+bossRight.height);

		}else {
			//Colocar boss cara 2
			bossRight.run(width/2+bossMiddle.width/2,4*height/6);			
		}								
		
		// Update boss count.
		setNumBosses(1);		
	}
	
	/**
	 * Creates one small boss. Its life follows the level: 12, 14 or 16 for levels 1 to 3,
	 * otherwise 10. Route, pulse pattern, pause and shot limit come from smallType. Most types get
	 * three waypoints (entry, hold, exit); TYPE7 and TYPE14 run their own sequence instead. A type
	 * with no branch keeps the defaults: waypoints at 0, RAFAGA and 4 shots.
	 */
	private void handleStartSmallBoss(Actor aActor, GameConstants.smallBossType smallType){
		float widthMax = Director.instance().getWidth();
		float heightMax = Director.instance().getHeight();
		
		float x1 = 0;
		float y1 = 0;
		float x2 = 0;
		float y2 = 0;
		float x3 = 0;
		float y3 = 0;
		// Pause is in milliseconds, 10 seconds by default.
		int pause = 10*1000;
		int duration = 2000;
		GameConstants.bossPulseSequence pulseType = GameConstants.bossPulseSequence.RAFAGA;
		int rotation = 0;
		int numMaxShoots = 4;
		
		// Created before the branches because every waypoint is computed from its width and
		// height.
		AsteroidBossSprite aSprite = newBossSmallSprite();
		
		// Reset to 90 on each call, before a type branch may change it again.
		PULSEFRECUENZE = 90;
		
		int live=0;
		switch (GameStats.getLevel()){
			case 1: live = 12; break;
			case 2: live = 14; break;
			case 3: live = 16; break;
			default: live = 10; break;
		}
		
		
		// TYPE1 stays one sprite width from the left edge and moves from y = top minus its height,
		// to half height, then to just below zero.
		if (smallType==GameConstants.smallBossType.TYPE1){	
			x1 =  aSprite.width;
			y1 =  heightMax-aSprite.height;
			x2 =  aSprite.width;
			y2 =  heightMax/2;
			x3 =  aSprite.width;
			y3 = -aSprite.height;
			duration = 1500;
			pulseType = GameConstants.bossPulseSequence.RAFAGA;
			
		}else if (smallType==GameConstants.smallBossType.TYPE2 | smallType==GameConstants.smallBossType.TYPE15 | smallType==GameConstants.smallBossType.TYPE17){ 
			// TYPE2, TYPE15 and TYPE17 share a column two sprite widths left of centre and differ
			// only in pulse pattern.
			x1 = widthMax/2-aSprite.width*2;
			y1 =  heightMax-aSprite.height;
			x2 = widthMax/2-aSprite.width*2;
			y2 =  3*heightMax/4;
			x3 = widthMax/2-aSprite.width*2;
			y3 = -aSprite.height;
			duration = 1500;
			if(smallType==GameConstants.smallBossType.TYPE2) {
				pulseType = GameConstants.bossPulseSequence.RAFAGA;
			}else if(smallType==GameConstants.smallBossType.TYPE15) {
				pulseType = GameConstants.bossPulseSequence.MEGAPULSE23;				
			}else {
				pulseType = GameConstants.bossPulseSequence.MEGAPULSE22;
			}
			
		}else if (smallType==GameConstants.smallBossType.TYPE3 | smallType==GameConstants.smallBossType.TYPE16 | smallType==GameConstants.smallBossType.TYPE18){
			//Disparo desde la derecha
			x1 = widthMax-(aSprite.width*3);
			y1 =  heightMax-aSprite.height;
			x2 = widthMax-(aSprite.width*3);
			y2 =  3*heightMax/4;
			x3 = widthMax-(aSprite.width*3);
			y3 = -aSprite.height;
			duration = 1500;
			if(smallType==GameConstants.smallBossType.TYPE3) {
				pulseType = GameConstants.bossPulseSequence.RAFAGA;
			}else if(smallType==GameConstants.smallBossType.TYPE16) {
				pulseType = GameConstants.bossPulseSequence.MEGAPULSE23;				
			}else {
				pulseType = GameConstants.bossPulseSequence.MEGAPULSE22;
			}
		}else if (smallType==GameConstants.smallBossType.TYPE4){
			// TYPE4 keeps the default RAFAGA pulse because this branch does not set one.
			x1 = widthMax/2+2*aSprite.width;
			y1 =  heightMax-aSprite.height;
			x2 = widthMax/2+2*aSprite.width;
			y2 =  heightMax/2;
			x3 = widthMax/2+2*aSprite.width;
			y3 = -aSprite.height;
			duration = 1500;
		}else if (smallType==GameConstants.smallBossType.TYPE5){
			//Entra desde abajo, girado
			rotation = 180;
			// TYPE5 is rotated 180 degrees and travels from below zero to above heightMax, the
			// reverse of the top-entry types.
			x1 = -aSprite.width;
			y1 = -aSprite.height;
			x2 = widthMax/2-2*aSprite.width;
			y2 =  heightMax/2;
			x3 = widthMax/2-2*aSprite.width;
			y3 = heightMax+aSprite.height;
			duration = 2000;
			pulseType = GameConstants.bossPulseSequence.SIMPLE;
		}else if (smallType==GameConstants.smallBossType.TYPE6){
			//Entra desde abajo, girado
			rotation = 180;
			x1 =  heightMax;
			y1 = -aSprite.height;
			x2 = widthMax/2+aSprite.width;
			y2 =  heightMax/2;
			x3 = widthMax/2+aSprite.width;
			y3 = heightMax+aSprite.height;
			duration = 2000;
			pulseType = GameConstants.bossPulseSequence.SIMPLE;
		}else if (smallType==GameConstants.smallBossType.TYPE7){
			// All waypoints stay zero because runSequence drives this type; the high rate comes
			// from the frequency of 15 set below.
			x1 = 0;
			y1 =  0;
			x2 = 0;
			y2 =  0;
			x3 = 0;
			y3 = 0;
			duration = 0;
			
			pulseType = GameConstants.bossPulseSequence.MEGAPULSE6;
			
			PULSEFRECUENZE = 15;
			numMaxShoots = -1;
		}else if (smallType==GameConstants.smallBossType.TYPE8){
			//ataque arriba e izquierda				
			x1 =  widthMax/2-2*aSprite.width;
			y1 =  heightMax + aSprite.height;
			x2 =  widthMax/2-2*aSprite.width;
			y2 =  5*heightMax/9;
			x3 =  widthMax/2-2*aSprite.width;
			// The exit point uses the layer's own height, set in the constructor, rather than the
			// director height.
			y3 = -this.height;
			
			duration = 2000;
			// duration is already 2000 here, so pause is 6000.
			pause = (int)(duration*3);
			pulseType = GameConstants.bossPulseSequence.MEGAPULSE8;
			PULSEFRECUENZE = 70;
			
		}else if (smallType==GameConstants.smallBossType.TYPE9){
			//ataque arriba				
			x1 =  widthMax/2-aSprite.width;
			y1 =  heightMax+aSprite.height;
			x2 =  widthMax/2-aSprite.width;
			y2 =  3*heightMax/5;
			x3 =  widthMax/2-aSprite.width;
			y3 = -this.height;
			
			// Computed before duration is reassigned, so it uses 2000 and gives 5000; duration
			// then becomes 1500.
			pause = (int)(duration*2.5);
			duration = 1500;
			pulseType = GameConstants.bossPulseSequence.MEGAPULSE9;
			PULSEFRECUENZE = 40;
			
		}else if (smallType==GameConstants.smallBossType.TYPE10){
			//ataque arriba y derecha				
			x1 =  widthMax/2+aSprite.width;
			y1 =  heightMax + aSprite.height;
			x2 =  widthMax/2+aSprite.width;
			y2 =  5*heightMax/9;
			x3 =  widthMax/2+aSprite.width;
			y3 = -this.height;
			
			duration = 2000;
			pause = (int)(duration*3);			
			pulseType = GameConstants.bossPulseSequence.MEGAPULSE8;
			PULSEFRECUENZE = 70;
			numMaxShoots = -1;
		
		}else if (smallType==GameConstants.smallBossType.TYPE11 | smallType==GameConstants.smallBossType.TYPE12){
			//encima descendente
			x1 =  widthMax/2-aSprite.width/2;
			y1 =  heightMax + aSprite.height;
			x2 =  widthMax/2-aSprite.width/2;
			y2 =  3*heightMax/4;
			x3 =  widthMax/2-aSprite.width/2;
			y3 = -this.height;
			
			duration = 2000;
			// 2000 × 3.5 gives a pause of 7000.
			pause = (int)(duration*3.5);
			
			if (smallType==GameConstants.smallBossType.TYPE11){
				pulseType = GameConstants.bossPulseSequence.MEGAPULSE16;
			}else {
				pulseType = GameConstants.bossPulseSequence.MEGAPULSE17;
			}
			PULSEFRECUENZE = 70;
			numMaxShoots = 2;
		}else if (smallType==GameConstants.smallBossType.TYPE14){
			x1 = 0;
			y1 =  0;
			x2 = 0;
			y2 =  0;
			x3 = 0;
			y3 = 0;
			duration = 0;
			
			pulseType = GameConstants.bossPulseSequence.MEGAPULSE20;
			
			PULSEFRECUENZE = 12;
			numMaxShoots = -1;
		}
		
		aSprite.setPulseType(pulseType);
		aSprite.setpulseFrecuenze(PULSEFRECUENZE);
		aSprite.setNumMaxShoots(numMaxShoots);
		aSprite.setMovementType(3);

		aSprite.setBigBoss(false);
		aSprite.setMain(false);
		aSprite.setLive(live);
		// Every type gets a move duration of 3000. The per-type duration travels separately
		// through run.
		aSprite.setDurationMove(3000);
						
		// TYPE7 and TYPE14 need their type stored on the sprite, because runSequence chooses their
		// motion from it.
		if (smallType!=GameConstants.smallBossType.TYPE7 & smallType!=GameConstants.smallBossType.TYPE14) {
			aSprite.run(x1, y1, x2, y2, x3, y3, pause, duration, rotation);
		}else {
			aSprite.setsmallBossType(smallType);
			aSprite.runSequence();
		}

		// Added after its route starts, whereas the big bosses are added before run is called.
		addActor(aSprite);
	}
	
	/**
	 * Builds the three-part cannon formation. The middle uses MEGAPULSE14 at PULSEFRECUENZE + 30
	 * and the sides use RED at PULSEFRECUENZE, all with a shot limit of -1. Lives are BOSSLIFE/3
	 * for the middle and BOSSLIFE/4 per side, so 400 gives 133 and 100.
	 */
	private void handleStartSmallBoss(GameConstants.smallBossType smallType, int _level){
		int duration = 2000;
		
		GameConstants.bossPulseSequence pulseTypeM = GameConstants.bossPulseSequence.MEGAPULSE14;
		GameConstants.bossPulseSequence pulseTypeLR = GameConstants.bossPulseSequence.RED;

		int frecuenzeM = PULSEFRECUENZE+30;
		int frecuenzeLR = PULSEFRECUENZE;
					
		// Boss canon center
		bossMiddle = newCanonBossSprite(1,GameConstants.bossParts.MIDDLE, _level);		
		bossMiddle.setPulseType(pulseTypeM);
		bossMiddle.setpulseFrecuenze(frecuenzeM);
		bossMiddle.setNumMaxShoots(-1);
		
		bossMiddle.setMovementType(3);		
		
		bossMiddle.setBigBoss(false);
		bossMiddle.setMain(true);
		bossMiddle.setPuedeDisparar(true);
		
		bossMiddle.setDurationMove(duration);
		
		bossMiddle.setLive((int)(BOSSLIFE/3));
		
		bossMiddle.setPart(GameConstants.bossParts.MIDDLE);
		
		addActor(bossMiddle);
		// The middle gets half its width and 0; both sides then receive the same pair built from
		// the middle's and the left part's widths.
		bossMiddle.runCanonBossSequence(bossMiddle.width/2,0);					

		// Boss canon left
		bossLeft = newCanonBossSprite(1,GameConstants.bossParts.LEFT, _level);
		bossLeft.setPulseType(pulseTypeLR);		
		bossLeft.setpulseFrecuenze(frecuenzeLR);
		bossLeft.setNumMaxShoots(-1);
		bossLeft.setMovementType(3);

		bossLeft.setBigBoss(false);
		bossLeft.setMain(false);
		bossLeft.setPuedeDisparar(true);
		
		bossLeft.setDurationMove(duration);
		
		bossLeft.setLive((int)(BOSSLIFE/4));
		
		bossLeft.setPart(GameConstants.bossParts.LEFT);
		
		addActor(bossLeft);

		bossLeft.runCanonBossSequence(bossMiddle.width+bossLeft.width, bossMiddle.width);		
		
		//Boss canon right
		bossRight = newCanonBossSprite(1,GameConstants.bossParts.RIGHT, _level);
		bossRight.setPulseType(pulseTypeLR);
		bossRight.setpulseFrecuenze(frecuenzeLR);
		bossRight.setNumMaxShoots(-1);
		bossRight.setMovementType(3);

		bossRight.setBigBoss(false);
		bossRight.setMain(false);
		bossRight.setPuedeDisparar(true);
		
		bossRight.setDurationMove(duration);
		bossRight.setLive((int)(BOSSLIFE/4));
		bossRight.setPart(GameConstants.bossParts.RIGHT);
		addActor(bossRight);
		
		// Reads bossLeft.width, so the left part must be created before the right.
		bossRight.runCanonBossSequence(bossMiddle.width+bossLeft.width, bossMiddle.width);		
	}
	
	/**
	 * Replaces the stored left or right field with a destroyed-texture sprite at the sender's x
	 * and y, with firing off and a zero move duration. Any part other than LEFT goes to the right
	 * branch. Event 163 is then sent with the original sender.
	 */
	private void handleStartAsteroidDestroyed(Actor aActor, GameConstants.bossParts asteroidPart)
	{		
		if (asteroidPart==GameConstants.bossParts.LEFT) {
			// Texture comes from the current GameStats level: level 1 has its own images, and
			// every other level uses the second set.
			bossLeft = newBossSpriteDestroyed(asteroidPart, GameStats.getLevel());
			bossLeft.setMovementType(3);
			bossLeft.setDurationMove(0);			
			bossLeft.setPuedeDisparar(false);
			bossLeft.setPuedeDisparar2(false);
			bossLeft.setPuedeDisparar3(false);
			bossLeft.setDestroyed(true);
			bossLeft.setBigBoss(true);
			bossLeft.setMain(true);				
			bossLeft.setPart(GameConstants.bossParts.LEFT);
			bossLeft.setPart(asteroidPart);
			addActor(bossLeft);	
			bossLeft.runDestroyed(aActor.x, aActor.y, 0);			
		}else {
			bossRight = newBossSpriteDestroyed(asteroidPart, GameStats.getLevel());		
			bossRight.setMovementType(3);
			bossRight.setDurationMove(0);
			
			bossRight.setPuedeDisparar(false);
			bossRight.setPuedeDisparar2(false);
			bossRight.setPuedeDisparar3(false);
			bossRight.setDestroyed(true);
			bossRight.setBigBoss(true);
			bossRight.setMain(true);
			
			bossRight.setPart(GameConstants.bossParts.RIGHT);
			bossRight.setPart(asteroidPart);
			addActor(bossRight);	
			bossRight.runDestroyed(aActor.x, aActor.y, 0);
		}

		// Send the asteroid destroyed event					
		director.sendEvent(163, aActor);	
	}
	
	
	/**
	 * Stops firing on each stored part that exists and adds BOSSSCORE as extra score.
	 */
	private void handleDestroyBoss(Actor aActor)
	{		
		if(bossLeft!=null) {
			bossLeft.setPuedeDisparar(false);
			bossLeft.setPuedeDisparar2(false);
			bossLeft.setPuedeDisparar3(false);
		}
		if(bossRight!=null) {		
			bossRight.setPuedeDisparar(false);
			bossRight.setPuedeDisparar2(false);
			bossRight.setPuedeDisparar3(false);
		}
		
		if(bossMiddle!=null) { 
			bossMiddle.setPuedeDisparar(false);
			bossMiddle.setPuedeDisparar2(false);
			bossMiddle.setPuedeDisparar3(false);
		}
		
		GameStats.incScoreExtra(BOSSSCORE);
		
		// Sent directly, without checking the destroyed flags or the onCallBack latch, so event
		// 191 can also arrive through this path.
		director.sendEvent(191, this);
	}
	
	/**
	 * Any part other than LEFT or RIGHT, including MIDDLE, sets the middle flag.
	 */
	private void handleRemoveBossParts(GameConstants.bossParts _part)
	{		
		if (_part==GameConstants.bossParts.LEFT) {
			bossLeftDestroyed = true;
		}else if (_part==GameConstants.bossParts.RIGHT) {
			bossRightDestroyed = true;		
		}else {
			bossMiddleDestroyed = true;
		}		
	}
	
	/**
	 * The fields keep their references after remove, so the null checks here still pass if this
	 * event arrives again.
	 */
	private void handleRemoveBoss(Actor aActor)
	{
		if(bossLeft!=null) {
			bossLeft.remove();
		}
		if(bossRight!=null) {		
			bossRight.remove();
		}
		if(bossMiddle!=null) {
			bossMiddle.remove();
		}
		if(spriteShipSmoke1!=null) {
			spriteShipSmoke1.remove();
		}
		
		if(spriteShipSmoke2!=null) {
			spriteShipSmoke2.remove();
		}
	}
	
	/**
	 * Each event repeats all four steps: mark the sender, add 200 coins, lower numBosses by one,
	 * and send event 63 with this layer.
	 */
	private void handleEndAsteroid(Actor aActor)
	{
		aActor.markToRemove(true);
		
		GameStats.incCoins(200);
				
		// Update boss count.
		setNumBosses(getNumBosses() - 1);
		
		// Send the event.
		director.sendEvent(63, this);
	}
	
	
	public void removeActor(Actor aActor)
	{
		super.removeActor(aActor);
	}

	/**
	 * Levels 1 and 2 have their own texture; every other level, including 99, falls to the third.
	 */
	private TextureDefinition configureTexturesSmallBoss()
	{
		TextureDefinition definition;

		TextureCache textureCache = TextureCache.instance();

		if(GameStats.getLevel() == 1)
		{
			definition = textureCache.getDefinition("enemy1Boss.png");
		}		
		else if(GameStats.getLevel() == 2)
		{
			definition = textureCache.getDefinition("enemy2Boss.png");
		}
		else
		{
			definition = textureCache.getDefinition("enemy3Boss.png");
		}
		return definition;
	}
	
	/**
	 * Levels 1 and any level outside 1 to 4 choose a texture by part. Level 2 resolves to the same
	 * texture in every branch, and levels 3 and 4 use one texture for all parts.
	 */
	private TextureDefinition configureTextures(GameConstants.bossParts _parte, int _level)
	{
		TextureDefinition definition;

		TextureCache textureCache = TextureCache.instance();

		if(_level == 1)
		{
			if (_parte==GameConstants.bossParts.LEFT){
				definition = textureCache.getDefinition("boss1-1.png");
			}else if (_parte==GameConstants.bossParts.MIDDLE) {
				definition = textureCache.getDefinition("boss1-2.png");
			}else {
				definition = textureCache.getDefinition("boss1-3.png");
			}
			
		}	else if(_level == 2)
		{
			if (_parte==GameConstants.bossParts.LEFT){
				definition = textureCache.getDefinition("boss2.png");
			}else if (_parte==GameConstants.bossParts.MIDDLE) {
				definition = textureCache.getDefinition("boss2.png");
			}else {
				definition = textureCache.getDefinition("boss2.png");
			}
			
		} else if(_level == 3)
		{
			definition = textureCache.getDefinition("boss3-1.png");
			
		}else if(_level == 4)
		{
			definition = textureCache.getDefinition("boss4.png");
		} else {			
			if (_parte==GameConstants.bossParts.LEFT){
				definition = textureCache.getDefinition("boss5-1.png");
			}else if (_parte==GameConstants.bossParts.MIDDLE) {
				definition = textureCache.getDefinition("boss5-2.png");
			}else {
				definition = textureCache.getDefinition("boss5-3.png");
			}			
		}		
		return definition;
	}
	
	/**
	 * Only two variants exist: level 1, and every other level.
	 */
	private TextureDefinition configureTexturesDestroyed(GameConstants.bossParts _parte, int _level)
	{
		TextureDefinition definition;

		TextureCache textureCache = TextureCache.instance();

		if(_level == 1)
		{
			if (_parte==GameConstants.bossParts.LEFT){
				definition = textureCache.getDefinition("boss1-1Destroyed.png");
			}else {
				definition = textureCache.getDefinition("boss1-3Destroyed.png");
			}
			
		}	 else {			
			if (_parte==GameConstants.bossParts.LEFT){
				definition = textureCache.getDefinition("boss5-1Destroyed.png");
			}else {
				definition = textureCache.getDefinition("boss5-3Destroyed.png");
			}			
		}		
		return definition;
	}
	
	/**
	 * This method loads configuration parameters for this level. 
	 */
	private void configureParameters()
	{
		// Get int value representing difficulty.
		int difficulty = GameProperties.getDifficultyInteger();		

		// Life grows linearly with difficulty d: level 1 gives 200 + 50d (d = 2 gives 300), level
		// 2 gives 300 + 100d, level 3 gives 500 + 100d, levels 4 and 99 give 600 + 100d, and any
		// other level gives 400 + 100d.
		if(GameStats.getLevel() == 1)
		{
			BOSSSCORE = 1000;
			BOSSLIFE = 50+difficulty*50+150;
			
			PULSEFRECUENZE = 90;
			
		}else if(GameStats.getLevel() == 2) {
			BOSSSCORE = 2000;
			BOSSLIFE = 100+difficulty*100+200;
			
			PULSEFRECUENZE = 80;
			
		}else if(GameStats.getLevel() == 3) {
			BOSSSCORE = 3000;
			BOSSLIFE = 200+difficulty*100+300;
			
			PULSEFRECUENZE = 70;
			
		}else if(GameStats.getLevel() == 4 | GameStats.getLevel() == 99) {
			BOSSSCORE = 5000;
			BOSSLIFE = 200+difficulty*100+400;		
			
			PULSEFRECUENZE = 50;
			
		}else {
			BOSSSCORE = 3000;
			BOSSLIFE = 100+difficulty*100+300;
			
			PULSEFRECUENZE = 75;
		}
	}
	
	/**
	 * Builds a single middle part with level-3 textures, SIMPLE pulse and full BOSSLIFE. Only the
	 * middle flag is reset, so the side flags keep their earlier values.
	 */
	private void handleStatBoss3()
	{
		int _level=3;
		int frecuenzeM = PULSEFRECUENZE;
		
		GameConstants.bossPulseSequence pulseTypeM = GameConstants.bossPulseSequence.SIMPLE;
		bossMiddleDestroyed=false;
		
		// Boss canon center
		bossMiddle = newBossSprite(GameConstants.bossParts.MIDDLE, _level);		
		bossMiddle.setPulseType(pulseTypeM);
		bossMiddle.setpulseFrecuenze(frecuenzeM);
		bossMiddle.setMovementType(3);		
			
		bossMiddle.setBigBoss(true);
		bossMiddle.setMain(true);
		bossMiddle.setPuedeDisparar(true);
					
		bossMiddle.setLive(BOSSLIFE);
		
		bossMiddle.setPart(GameConstants.bossParts.MIDDLE);
		// Starts the sprite's sequence at index 0 and repeats it three times; handleStartBoss4
		// uses two repeats.
		bossMiddle.setSecuence(0);
		bossMiddle.setSequenceRepeatTimes(3);
		
		addActor(bossMiddle);
		bossMiddle.runBoss3Sequence();
	}
	
	/**
	 * Same single-part setup as handleStatBoss3, but with level-4 textures, two sequence repeats
	 * and runBoss4Sequence.
	 */
	private void handleStartBoss4()
	{
		int _level=4;
		int frecuenzeM = PULSEFRECUENZE;
		
		GameConstants.bossPulseSequence pulseTypeM = GameConstants.bossPulseSequence.SIMPLE;
		bossMiddleDestroyed=false;
		
		// Boss canon center
		bossMiddle = newBossSprite(GameConstants.bossParts.MIDDLE, _level);		
		bossMiddle.setPulseType(pulseTypeM);
		bossMiddle.setpulseFrecuenze(frecuenzeM);
		bossMiddle.setMovementType(3);		
			
		bossMiddle.setBigBoss(true);
		bossMiddle.setMain(true);
		bossMiddle.setPuedeDisparar(true);
		
		bossMiddle.setLive(BOSSLIFE);
		
		bossMiddle.setPart(GameConstants.bossParts.MIDDLE);
		bossMiddle.setSecuence(0);
		bossMiddle.setSequenceRepeatTimes(2);
		
		addActor(bossMiddle);
		bossMiddle.runBoss4Sequence();
		
	}
	
	/**
	 * Three parts from newBossSprite4, each with full BOSSLIFE rather than a fraction and 4000 ms
	 * moves. The middle does not fire, and the sides use MEGAPULSE19. All three run
	 * runBoss4Sequence.
	 */
	private void handleStartBoss5()
	{
		int frecuenzeM = PULSEFRECUENZE;
		int frecuenzeLR = PULSEFRECUENZE;
		
		GameConstants.bossPulseSequence pulseTypeM = GameConstants.bossPulseSequence.SIMPLE;
		GameConstants.bossPulseSequence pulseTypeLR = GameConstants.bossPulseSequence.MEGAPULSE19;
		
		bossLeftDestroyed=false;
		bossRightDestroyed=false;
		bossMiddleDestroyed=false;

		// Boss canon center
		bossMiddle = newBossSprite4(GameConstants.bossParts.MIDDLE);		
		bossMiddle.setPulseType(pulseTypeM);
		bossMiddle.setpulseFrecuenze(frecuenzeM);
		bossMiddle.setPuedeDisparar(false);
		bossMiddle.setMovementType(3);
		
		bossMiddle.setBigBoss(true);
		bossMiddle.setMain(true);
		
		bossMiddle.setDurationMove(4000);
		
		bossMiddle.setLive(BOSSLIFE);
		
		bossMiddle.setPart(GameConstants.bossParts.MIDDLE);
		
		addActor(bossMiddle);
		bossMiddle.runBoss4Sequence();
	

		// Boss canon left
		bossLeft = newBossSprite4(GameConstants.bossParts.LEFT);
		bossLeft.setPulseType(pulseTypeLR);		
		bossLeft.setpulseFrecuenze(frecuenzeLR);
		bossLeft.setPuedeDisparar(true);
		bossLeft.setMovementType(3);
		
		bossLeft.setBigBoss(true);
		bossLeft.setMain(false);
		bossLeft.setDurationMove(4000);		
		bossLeft.setLive(BOSSLIFE);		
		bossLeft.setPart(GameConstants.bossParts.LEFT);
		
		addActor(bossLeft);

		bossLeft.runBoss4Sequence();

		//Boss canon right
		bossRight = newBossSprite4(GameConstants.bossParts.RIGHT);
		bossRight.setPulseType(pulseTypeLR);
		bossRight.setpulseFrecuenze(frecuenzeLR);
		bossRight.setPuedeDisparar(true);
		bossRight.setMovementType(3);
		
		bossRight.setBigBoss(true);
		bossRight.setMain(false);
		bossRight.setDurationMove(4000);
		bossRight.setLive(BOSSLIFE);
		bossRight.setPart(GameConstants.bossParts.RIGHT);
		addActor(bossRight);
		bossRight.runBoss4Sequence();
	}
	
	/**
	 * variante selects the pulse pair: 1 gives CANONCENTRAL in the middle and RED on the sides; 2
	 * gives MEGAPULSE8 on all parts and forces frequency 60; 4 gives MEGAPULSE1; any other value
	 * gives SIMPLE. Every part gets full BOSSLIFE and 4000 ms moves.
	 */
	private void handleStartBossSequence(Actor aActor, int variante, int _level)
	{	
		int frecuenze = PULSEFRECUENZE;
		
		// Pulse behaviour of boss
		GameConstants.bossPulseSequence pulseTypeM;	
		GameConstants.bossPulseSequence pulseTypeLR;
		if (variante==1){
			pulseTypeM=GameConstants.bossPulseSequence.CANONCENTRAL;	
			pulseTypeLR=GameConstants.bossPulseSequence.RED;
		}else if (variante==2){
			pulseTypeM=GameConstants.bossPulseSequence.MEGAPULSE8;	
			pulseTypeLR=GameConstants.bossPulseSequence.MEGAPULSE8;
			frecuenze = 60;
		}else if (variante==4){
			pulseTypeM=GameConstants.bossPulseSequence.MEGAPULSE1;	
			pulseTypeLR=GameConstants.bossPulseSequence.MEGAPULSE1;
		}else {
			pulseTypeM=GameConstants.bossPulseSequence.SIMPLE;	
			pulseTypeLR=GameConstants.bossPulseSequence.SIMPLE;
		}
			
		bossLeftDestroyed=false;
		bossRightDestroyed=false;
		bossMiddleDestroyed=false;			
		
		// Boss canon center
		bossMiddle = newBossSprite(GameConstants.bossParts.MIDDLE, _level);
		bossMiddle.setPulseType(pulseTypeM);
		bossMiddle.setpulseFrecuenze(frecuenze);
		bossMiddle.setPuedeDisparar(true);
		bossMiddle.setMovementType(3);
		
		bossMiddle.setBigBoss(true);
		// For level 2 the middle is not main, and neither side is, so no part in that layout is
		// main.
		if (_level==2) {
			bossMiddle.setMain(false);
		}else {
			bossMiddle.setMain(true);				
		}
		bossMiddle.setDurationMove(4000);		
				
		bossMiddle.setLive(BOSSLIFE);
		
		bossMiddle.setPart(GameConstants.bossParts.MIDDLE);
		
		addActor(bossMiddle);
		
		bossMiddle.runBoss2Sequence();

		// Boss canon left
		bossLeft = newBossSprite(GameConstants.bossParts.LEFT, _level);
		bossLeft.setPulseType(pulseTypeLR);
		bossLeft.setpulseFrecuenze(frecuenze);
		bossLeft.setPuedeDisparar(true);
		bossLeft.setMovementType(3);
		
		bossLeft.setBigBoss(true);
		bossLeft.setMain(false);
		
		bossLeft.setDurationMove(4000);
		
		bossLeft.setLive(BOSSLIFE);
		
		bossLeft.setPart(GameConstants.bossParts.LEFT);
		
		addActor(bossLeft);
		
		bossLeft.runBoss2Sequence();
		
		//Boss canon right
		bossRight = newBossSprite(GameConstants.bossParts.RIGHT, _level);				
		
		bossRight.setPulseType(pulseTypeLR);
		bossRight.setpulseFrecuenze(frecuenze);
		bossRight.setPuedeDisparar(true);
		
		bossRight.setMovementType(3);
		
		bossRight.setBigBoss(true);
		bossRight.setMain(false);
	
		bossRight.setDurationMove(4000);
		
		bossRight.setLive(BOSSLIFE);
		
		bossRight.setPart(GameConstants.bossParts.RIGHT);
		
		addActor(bossRight);
		
		bossRight.runBoss2Sequence();			
	}

	/**
	 * Removes 10 life from each stored part that has at least 10. A part at 1 to 9 is set to 1, so
	 * a nuke alone never brings it to 0, and a part at 0 or below is unchanged. For example, 25
	 * becomes 15 and 7 becomes 1.
	 */
	private void hitNuke()
	{
		if(bossLeft!=null) {
			if (bossLeft.getLive()>=10) {
				bossLeft.liveDown(10);				
			}else
				if (bossLeft.getLive()<10 & bossLeft.getLive()>0) {
					bossLeft.setLive(1);
				}
		}
		if(bossRight!=null) {
			if (bossRight.getLive()>=10) {
				bossRight.liveDown(10);
			}else
				if (bossRight.getLive()<10 & bossRight.getLive()>0) {
					bossRight.setLive(1);
				}
		}
		
		if(bossMiddle!=null) {
			if (bossMiddle.getLive()>=10) {
				bossMiddle.liveDown(10);
			}else
				if (bossMiddle.getLive()<10 & bossMiddle.getLive()>0) {
					bossMiddle.setLive(1);
				}
		}
	}

}
