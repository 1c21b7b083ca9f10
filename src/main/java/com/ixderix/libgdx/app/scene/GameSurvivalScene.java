/*
 * Builds the survival-mode game screen by creating its gameplay, effect and HUD layers in the
 * constructor and adding each to the scene in a fixed sequence. Most layers take the inherited
 * width and height. The exceptions are the level-completed layer, which has a fixed 200 by 200
 * size, the logic and control layers, which take no size, and the stars and elements layers, which
 * are twice the scene height. The keyboard control layer and the ship layer are also registered
 * with the scene's input multiplexer. A shared enemies flag is switched on before the enemy layer
 * is built, and the ship pulse counter is reset right after.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.layer.AsteroidBossLayer;
import com.ixderix.libgdx.app.layer.AsteroidLayer;
import com.ixderix.libgdx.app.layer.AsteroidPulseLayer;
import com.ixderix.libgdx.app.layer.CanonLayer;
import com.ixderix.libgdx.app.layer.ControlLayer;
import com.ixderix.libgdx.app.layer.ElementsLayer;
import com.ixderix.libgdx.app.layer.EnemyLayer;
import com.ixderix.libgdx.app.layer.ExplosionLayer;
import com.ixderix.libgdx.app.layer.ExplosionPulseAsteroidLayer;
import com.ixderix.libgdx.app.layer.ExplosionPulseLayer;
import com.ixderix.libgdx.app.layer.ItemLayer;
import com.ixderix.libgdx.app.layer.ItemOtherLayer;
import com.ixderix.libgdx.app.layer.LabelLayer;
import com.ixderix.libgdx.app.layer.LevelCompletedLayer;
import com.ixderix.libgdx.app.layer.MineLayer;
import com.ixderix.libgdx.app.layer.PulseLayer;
import com.ixderix.libgdx.app.layer.ShipLayer;
import com.ixderix.libgdx.app.layer.StarsLayer;
import com.ixderix.libgdx.app.layer.StatsLayer;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.BarLayer;
import com.ixderix.libgdx.app.sceneControls.ControlButtonLayer;
import com.ixderix.libgdx.gameLogic.LevelLogicLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Define Game scene.
 * 
 */
public class GameSurvivalScene extends Scene
{
	/**
	 * Overlay sized by fixed numbers rather than the scene dimensions; it is the first layer
	 * added.
	 */
	private Layer levelCompletedLayer;

	/**
	 * Level logic layer, constructed without any size arguments.
	 */
	private Layer levelLogicLayer;

	// Controls the game by keyboard navigation.
	private Layer controlLayer;

	// Background of the scene
	private Layer starsLayer;

	// Elements layer
	private Layer elementLayer;

	// Proton of ship layer
	private Layer pulseLayer;

	// Asteroid layer
	private Layer asteroidLayer;

	// Boss asteroid layer
	private Layer asteroidBossLayer;

	// Explosion proton of asteroid layer
	private Layer explosionPulseAsteroidLayer;

	// Player ship layer
	private Layer shipLayer;
	
	//Items layer
	private Layer itemLayer;
	
	//Other items layer
	private Layer itemOtherLayer;
	
	/**
	 * Typed as a plain Layer and assigned an AsteroidPulseLayer in the constructor.
	 */
	private Layer asteroidItemLayer;
	
	// Enemy layer
	private Layer enemyLayer;	
	
	// Mine layer
	private Layer mineLayer;

	// Canon layer
	private Layer canonLayer;
	
	// Explosion layer
	private Layer explosionLayer;
	
	// Label layer
	private Layer labelLayer;
	
	// Control buttons layer
	private Layer controlButtonLayer;
	
	// Stats Bar layer
	private Layer barLayer;
	
	/**
	 * Stats layer, added after the bar layer and before the explosion pulse layer.
	 */
	private Layer statsLayer;
	
	// Explosion pulse proton layer of ship layer
	private Layer explosionPulseLayer;
	
	/**
	 * The addLayer calls run in the order written, so moving a block changes where its layer sits
	 * in the scene's layer sequence.
	 */
	public GameSurvivalScene()
	{
		levelCompletedLayer = new LevelCompletedLayer(200.0f, 200.0f);
		addLayer(levelCompletedLayer);
		
		// Logic
		levelLogicLayer = new LevelLogicLayer();
		addLayer(levelLogicLayer);

		// Controls
		controlLayer = new ControlLayer();
		// Registered with the multiplexer before the ship layer, so it comes earlier in the
		// processor order.
		getInputMultiplexer().addProcessor(controlLayer);
		addLayer(controlLayer);

		// Background
		starsLayer = new StarsLayer(width, height*2.0f);
		// The stars layer just built is twice the scene height; for example, a 480-high scene
		// gives a 960-high background.
		addLayer(starsLayer);
		
		// Elements
		elementLayer = new ElementsLayer(width, height*2.0f);
		addLayer(elementLayer);

		// Player
		pulseLayer = new PulseLayer(width, height);		
		addLayer(pulseLayer);
		
		// Asteroids
		asteroidLayer = new AsteroidLayer(width, height);
		addLayer(asteroidLayer);	
		
		asteroidBossLayer = new AsteroidBossLayer(width, height);
		addLayer(asteroidBossLayer);	

		// Explode object pulse
		explosionPulseAsteroidLayer = new ExplosionPulseAsteroidLayer(width, height);
		addLayer(explosionPulseAsteroidLayer);
		
		// Ship
		shipLayer = new ShipLayer(width, height);
		// The ship layer is the second processor added to the multiplexer.
		getInputMultiplexer().addProcessor(shipLayer);
		addLayer(shipLayer);
		
		//Items
		itemLayer = new ItemLayer(width, height);
		addLayer(itemLayer);
		
		itemOtherLayer = new ItemOtherLayer(width, height);
		addLayer(itemOtherLayer);
		
		asteroidItemLayer = new AsteroidPulseLayer(width, height);
		addLayer(asteroidItemLayer);	
				
		// Enemies
		GameProperties.instance().throwEnemies(true);
		// The enemies flag on the shared GameProperties instance is set just before this layer is
		// constructed.
		enemyLayer = new EnemyLayer(width, height);
		// Resets the ship pulse counter after the enemy layer exists but before it is added to the
		// scene.
		GameStats.resetShipPulseNumber();
		addLayer(enemyLayer);		
		
		// Mines
		mineLayer = new MineLayer(width, height);
		addLayer(mineLayer);
		
		// Canons
		canonLayer = new CanonLayer(width, height);
		addLayer(canonLayer);
		
		explosionLayer = new ExplosionLayer(width, height);
		addLayer(explosionLayer);
		
		labelLayer = new LabelLayer(width, height);
		addLayer(labelLayer);
		
		// Add control buttons.
		controlButtonLayer = new ControlButtonLayer(width, height);
		addLayer(controlButtonLayer);
		
		barLayer = new BarLayer(width, height);
		addLayer(barLayer);

		//Stats		
		statsLayer = new StatsLayer(width, height);
		addLayer(statsLayer);
		
		// Explosion pulse
		explosionPulseLayer = new ExplosionPulseLayer(width, height);
		// The explosion pulse layer is the last one added.
		addLayer(explosionPulseLayer);
	}
}
