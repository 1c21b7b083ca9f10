/*
 * Assembles the campaign play screen by creating each layer and adding it to the scene in a fixed
 * sequence: level and item logic first, then input control, backgrounds, hazards, enemies, the
 * ship, explosions, items, HUD and the end-of-level layers. Sizes come from the width and height
 * inherited from Scene, read once Scene's constructor has run. The control and ship layers also
 * receive input through the scene's multiplexer. Construction also resets the ship pulse count in
 * GameStats and turns on enemy throwing in GameProperties.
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
import com.ixderix.libgdx.app.layer.LevelContinueLayer;
import com.ixderix.libgdx.app.layer.MineLayer;
import com.ixderix.libgdx.app.layer.PulseLayer;
import com.ixderix.libgdx.app.layer.ShipLayer;
import com.ixderix.libgdx.app.layer.StarsLayer;
import com.ixderix.libgdx.app.layer.StatsLayer;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.BarLayer;
import com.ixderix.libgdx.app.sceneControls.ControlButtonLayer;
import com.ixderix.libgdx.gameLogic.ExplosionLogicLayer;
import com.ixderix.libgdx.gameLogic.ItemsLogic;
import com.ixderix.libgdx.gameLogic.LevelLogicLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Game campaign, extended class of a game scene, used in the game when the player is playing the story mode or campaign.
 * 
 *
 */
public class GameCampaignScene extends Scene
{
    // Game
    private Layer levelLogicLayer = new LevelLogicLayer();
    
    private Layer itemsLogicLayer;

    private Layer controlLayer;

    private Layer starsLayer;

    private Layer elementLayer;

    private Layer pulseLayer;
    /**
     * Public and static, so all instances share it: each new campaign scene replaces it through
     * this.asteroidLayer, and outside code reaches the layer of the campaign scene built last.
     */
    public static Layer asteroidLayer;
    private Layer asteroidBossLayer;
    private Layer canonLayer;
    private Layer enemyLayer;

    private Layer explosionPulseAsteroidLayer;

    private Layer shipLayer;

    private Layer explosionLayer;
    private Layer itemLayer;
    private Layer itemOtherLayer;
    
    private Layer asteroidItemLayer;
    private Layer mineLayer;
    private Layer explosionPulseLayer;

    private Layer explosionLogicLayer;

    private Layer labelLayer;

    private Layer controlButtonLayer;

    private Layer barLayer;


    
    
    private Layer statsLayer;
    private Layer levelCompletedLayer;
    private Layer levelContinueLayer;


    /**
     * levelLogicLayer is created by its field initializer, which runs before this body, so it is
     * ready to be added first.
     */
    public GameCampaignScene()
    {
    	// Level Logic Layer.
        this.addLayer(this.levelLogicLayer);
        
        this.itemsLogicLayer = new ItemsLogic();

        this.addLayer(this.itemsLogicLayer);
        
        // Control, for input events.
        this.controlLayer = new ControlLayer();

        // Registered ahead of the ship layer, so the control layer is offered input first.
        this.getInputMultiplexer().addProcessor(this.controlLayer);

        this.addLayer(this.controlLayer);

        // stars layer.
        this.starsLayer = new StarsLayer(width, height * 2);

        // The stars layer above is twice the scene height, as is the elements layer below, while
        // most other layers use the plain scene size.
        this.addLayer(this.starsLayer);
        
        
        // elements layer.
        this.elementLayer = new ElementsLayer(width, height * 2);

        this.addLayer(this.elementLayer);

        // pulse layer.
        this.pulseLayer = new PulseLayer(width, height);

        this.addLayer(this.pulseLayer);

        // asteroid layer.
        this.asteroidLayer = new AsteroidLayer(width, height);

        this.addLayer(this.asteroidLayer);
        
        // boss asteroid layer.
        this.asteroidBossLayer = new AsteroidBossLayer(width, height);

        this.addLayer(this.asteroidBossLayer);
        
        // Canon layer.
        this.canonLayer = new CanonLayer(width, height);

        this.addLayer(this.canonLayer);
        
        // Enemy layer.
        this.enemyLayer = new EnemyLayer(width, height);
        // Called between creating and adding the enemy layer, so the pulse count is reset every
        // time a campaign scene is built.
        GameStats.resetShipPulseNumber();
        this.addLayer(this.enemyLayer);
        
        
                
        // explosion asteroid pulse layer.
        this.explosionPulseAsteroidLayer = new ExplosionPulseAsteroidLayer(width, height);

        this.addLayer(this.explosionPulseAsteroidLayer);
        

        // Ship layer.
        this.shipLayer = new ShipLayer(width, height);

        // The ship layer is the second input processor, after the control layer.
        this.getInputMultiplexer().addProcessor(this.shipLayer);

        this.addLayer(this.shipLayer);
        
        // explosion layer.
        this.explosionLayer = new ExplosionLayer(width, height);

        this.addLayer(this.explosionLayer);
        
        // item layer.
        this.itemLayer = new ItemLayer(width, height);

        this.addLayer(this.itemLayer);

        // other item layer.
        this.itemOtherLayer = new ItemOtherLayer(width, height);

        this.addLayer(this.itemOtherLayer);

        
        // Asteroid item layer.
        this.asteroidItemLayer = new AsteroidPulseLayer(width, height);

        this.addLayer(this.asteroidItemLayer);
        
        // Sets the flag on the shared singleton, so it stays true after this scene is left unless
        // other code clears it.
        GameProperties.instance().throwEnemies(true);
       
       // Mine layer.
      this.mineLayer = new MineLayer(width, height);
      
     this.addLayer(this.mineLayer);
     
    // explosion pulse layer.
         this.explosionPulseLayer = new ExplosionPulseLayer(width, height);

      this.addLayer(this.explosionPulseLayer);
        
        // explosion logic layer.
        this.explosionLogicLayer = new ExplosionLogicLayer();

        this.addLayer(this.explosionLogicLayer);

        // Label layer.
        this.labelLayer = new LabelLayer(width, height);

        this.addLayer(this.labelLayer);

        // Control button layer.
        this.controlButtonLayer = new ControlButtonLayer(width, height);

        this.addLayer(this.controlButtonLayer);

        // Bar layer.
        this.barLayer = new BarLayer(width, height);

        this.addLayer(this.barLayer);
        
        
        // Stats layer, added after the control buttons and the bar.
        this.statsLayer = new StatsLayer(width, height);

        this.addLayer(this.statsLayer);
        
        // Level completed layer.
        this.levelCompletedLayer = new LevelCompletedLayer(200, 200);

        // The layer above has a fixed 200 by 200 size, where the other sized layers take the
        // scene's width and height.
        this.addLayer(this.levelCompletedLayer);

        
        // The continue layer is the last layer the constructor adds.
        this.levelContinueLayer = new LevelContinueLayer(width, height);
        
        // level continue layer.
        this.addLayer(this.levelContinueLayer);
    }

    
    /**
     * Each call builds a new level-completed layer and adds it; the field then points to the
     * newest one, and the layer added by the constructor or an earlier call is not removed here.
     */
    public void addLayer()
    {
        // Level completed layer.
        this.levelCompletedLayer = new LevelCompletedLayer(200, 200);

        this.addLayer(this.levelCompletedLayer);
    	
    }
    
}
