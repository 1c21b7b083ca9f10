/*
 * Assembles a reduced play screen by creating and adding control, stars, pulse, asteroid,
 * explosion, ship, stats, item, enemy, canon and label layers in a fixed sequence. Unlike the
 * other game scenes, its stars layer uses the plain scene height. It also has no elements, mine,
 * other-item, asteroid-pulse-explosion or control-button layers, and it does not reset the
 * GameStats pulse count. The control and ship layers are registered with the input multiplexer,
 * with control first.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.AsteroidBossLayer;
import com.ixderix.libgdx.app.layer.AsteroidLayer;
import com.ixderix.libgdx.app.layer.AsteroidPulseLayer;
import com.ixderix.libgdx.app.layer.CanonLayer;
import com.ixderix.libgdx.app.layer.ControlLayer;
import com.ixderix.libgdx.app.layer.EnemyLayer;
import com.ixderix.libgdx.app.layer.ExplosionLayer;
import com.ixderix.libgdx.app.layer.ExplosionPulseLayer;
import com.ixderix.libgdx.app.layer.ItemLayer;
import com.ixderix.libgdx.app.layer.LabelLayer;
import com.ixderix.libgdx.app.layer.PulseLayer;
import com.ixderix.libgdx.app.layer.ShipLayer;
import com.ixderix.libgdx.app.layer.StarsLayer;
import com.ixderix.libgdx.app.layer.StatsLayer;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class GameScene2 extends Scene
{

    // Game
    private Layer controlLayer = null;

    private Layer starsLayer = null;

    private Layer pulseLayer = null;
    private Layer asteroidLayer = null;
    private Layer asteroidBossLayer = null;
    private Layer enemyLayer = null;

    private Layer explosionLayer = null;
    private Layer explosionPulseLayer = null;

    private Layer shipLayer = null;

    private Layer statsLayer = null;
    
    private Layer itemLayer = null;

    private Layer asteroidItemLayer = null;

    private Layer canonLayer = null;

    private Layer labelLayer = null;

    public GameScene2()
    {
        // Control, for input events.
        this.controlLayer = new ControlLayer();

        // Added to the multiplexer ahead of the ship layer, so the control layer gets input first.
        getInputMultiplexer().addProcessor(this.controlLayer);

        this.addLayer(this.controlLayer);

        // stars layer.
        this.starsLayer = new StarsLayer(width, height);

        // Plain scene height here, where GameScene and GameCampaignScene double it.
        this.addLayer(this.starsLayer);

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

        this.addLayer(this.explosionLayer);
        
        // explosion pulse layer.
        this.explosionPulseLayer = new ExplosionPulseLayer(width, height);

        this.addLayer(this.explosionPulseLayer);

        // Ship layer.
        this.shipLayer = new ShipLayer(width, height);

        // The ship layer becomes the second input processor.
        getInputMultiplexer().addProcessor(this.shipLayer);

        this.addLayer(this.shipLayer);

        // Stats layer.
        this.statsLayer = new StatsLayer(width, height);

        this.addLayer(this.statsLayer);
        
        // item layer.
        this.itemLayer = new ItemLayer(width, height);

        this.addLayer(this.itemLayer);
        

        // Asteroid item layer.
        this.asteroidItemLayer = new AsteroidPulseLayer(width, height);

        this.addLayer(this.asteroidItemLayer);

        // Enemy layer.
        this.enemyLayer = new EnemyLayer(width, height);

        // The enemy layer is added before enemy throwing is switched on, and this scene resets no
        // pulse count.
        this.addLayer(this.enemyLayer);
        

        // Sets the flag on the shared GameProperties singleton, where it stays true after this
        // scene unless other code clears it.
        GameProperties.instance().throwEnemies(true);

        
        // Canon layer.
        this.canonLayer = new CanonLayer(width, height);

        this.addLayer(this.canonLayer);

        // Label layer.
        this.labelLayer = new LabelLayer(width, height);

        // Labels are added last, after the canon layer.
        this.addLayer(this.labelLayer);
    }

}
