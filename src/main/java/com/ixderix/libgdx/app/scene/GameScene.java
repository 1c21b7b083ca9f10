/*
 * Assembles a play screen without the campaign's level and item logic layers by creating each
 * layer and adding it in a fixed sequence: control, backgrounds, asteroids, explosions, the ship,
 * stats, items, control buttons, enemies, mines, canon and labels. Sizes come from the width and
 * height inherited from Scene. The control and ship layers are also registered with the scene's
 * input multiplexer, control first. Before the enemy layer is added, enemy throwing is switched on
 * in GameProperties and the ship pulse count in GameStats is reset.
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
import com.ixderix.libgdx.app.layer.MineLayer;
import com.ixderix.libgdx.app.layer.PulseLayer;
import com.ixderix.libgdx.app.layer.ShipLayer;
import com.ixderix.libgdx.app.layer.StarsLayer;
import com.ixderix.libgdx.app.layer.StatsLayer;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class GameScene extends Scene
{

    // Game
    private Layer controlLayer = null;

    private Layer starsLayer = null;

    private Layer elementLayer = null;

    private Layer pulseLayer = null;
    private Layer asteroidLayer = null;
    private Layer asteroidBossLayer = null;
    private Layer enemyLayer = null;

    private Layer explosionLayer = null;
    private Layer explosionPulseLayer = null;
    private Layer explosionPulseAsteroidLayer = null;

    private Layer shipLayer = null;

    private Layer statsLayer = null;
    
    private Layer itemLayer = null;
    private Layer itemOtherLayer = null;
    
    private Layer controlButtonLayer = null;

    private Layer asteroidItemLayer = null;

    private Layer mineLayer = null;

    private Layer canonLayer = null;

    private Layer labelLayer = null;

    public GameScene()
    {
        // Control, for input events.
        this.controlLayer = new ControlLayer();

        // Registered before the ship layer, so the control layer is offered input first.
        getInputMultiplexer().addProcessor(this.controlLayer);

        this.addLayer(this.controlLayer);

        // stars layer.
        this.starsLayer = new StarsLayer(width, height * 2);

        // The stars layer above is twice the scene height, as is the elements layer below, while
        // the rest use the plain scene size.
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

        // explosion layer.
        this.explosionLayer = new ExplosionLayer(width, height);

        // Unlike the campaign scene, all three explosion layers are added here before the ship
        // layer.
        this.addLayer(this.explosionLayer);
        
        // explosion pulse layer.
        this.explosionPulseLayer = new ExplosionPulseLayer(width, height);

        this.addLayer(this.explosionPulseLayer);
        
        // explosion asteroid pulse layer.
        this.explosionPulseAsteroidLayer = new ExplosionPulseAsteroidLayer(width, height);

        this.addLayer(this.explosionPulseAsteroidLayer);

        // Ship layer.
        this.shipLayer = new ShipLayer(width, height);

        getInputMultiplexer().addProcessor(this.shipLayer);

        this.addLayer(this.shipLayer);

        // Stats layer.
        this.statsLayer = new StatsLayer(width, height);

        this.addLayer(this.statsLayer);
        
        // item layer.
        this.itemLayer = new ItemLayer(width, height);

        this.addLayer(this.itemLayer);

        // other item layer.
        this.itemOtherLayer = new ItemOtherLayer(width, height);

        this.addLayer(this.itemOtherLayer);

        // Control button layer.
        this.controlButtonLayer = new ControlButtonLayer(width, height);

        this.addLayer(this.controlButtonLayer);
        
        // Asteroid item layer.
        this.asteroidItemLayer = new AsteroidPulseLayer(width, height);

        this.addLayer(this.asteroidItemLayer);

        // Enemy layer.
        this.enemyLayer = new EnemyLayer(width, height);
        
        // Set on the shared singleton between creating and adding the enemy layer, and it stays
        // true after this scene unless other code clears it.
        GameProperties.instance().throwEnemies(true);
        
        // Resets the shared pulse count each time a GameScene is constructed.
        GameStats.resetShipPulseNumber();

        this.addLayer(this.enemyLayer);

        // Mine layer.
        this.mineLayer = new MineLayer(width, height);

        // Mines come after enemies here, as they do in the campaign scene.
        this.addLayer(this.mineLayer);

        // Canon layer.
        this.canonLayer = new CanonLayer(width, height);

        this.addLayer(this.canonLayer);

        // Label layer.
        this.labelLayer = new LabelLayer(width, height);

        // Labels are the last layer added, and this scene has none of the campaign's
        // level-completed or continue layers.
        this.addLayer(this.labelLayer);
    }

}
