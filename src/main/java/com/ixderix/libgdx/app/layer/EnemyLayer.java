/*
 * Spawns and retires enemy sprites in response to Director events. The constructor caches enemy
 * textures, schedules a repeating callback action and then sets per-level values (score per kill,
 * pulse frequency, control interval) from GameStats and GameProperties. While entered, the layer
 * is registered with the Director, and handleEvent maps event ids either to handleStartEnemy (a
 * batch of enemies on one movement pattern) or to handleStartEnemySquadron (fixed formations).
 * Both build sprites through newEnemy, add them as actors and count them in GameStats. Collision
 * and end events flag the actor for removal, and a collision can also send item events and add
 * score.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameConstants.enemyPulseType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.EnemySprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;
import java.util.Random;

/**
 * Enemy layer.
 * <p/>
 * <p/>
 * Handles throwing enemies.
 */
public class EnemyLayer extends Layer implements ActorEventObserver, ActionCallBack {
    /**
     * Control call back interval.
     */
    private float CONTROL_INTERVAL = 5F;

    /**
     * Default kill score. configureParameters replaces it with 100, 200 or 300 depending on the
     * level.
     */
    private int ENEMYSCORE = 50;
    /**
     * Pulse frequency given to enemies by the numbered spawners. It stays 0 until
     * configureParameters sets it from the level and difficulty.
     */
    private int PULSEFRECUENZE = 0;

    /**
     * Frame duration.
     */
    public static final float FRAME_DURATION = 0.20f;


    // Texture Details
    TextureDefinition definition;

    /**
     * Each enemy texture is kept as a region and a definition. The definition supplies the sheet's
     * rows and columns when newEnemy builds a sprite.
     */
    TextureRegion enemy11;
    TextureDefinition enemy11TD;

    TextureRegion enemy12;
    TextureDefinition enemy12TD;

    TextureRegion enemy13;
    TextureDefinition enemy13TD;

    TextureRegion enemy2;
    TextureDefinition enemy2TD;

    TextureRegion enemy3;
    TextureDefinition enemy3TD;

    static final StringBuilder textStringBuilder = new StringBuilder(100);

    /**
     * Associated bitmap.
     */
    TextureRegion textureRegion;

    /**
     * Director singleton, used to register this layer for events and to send animation and item
     * events.
     */
    private Director director;

    public SpriteBatch spriteBatch;

    //--------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------

    /**
     * Construct layer.
     */
    public EnemyLayer(float _width, float _height) {
        // width and height are inherited Layer fields. handleStartEnemy reads width for the Xdesp
        // of movement type 17.
        width = _width;
        height = _height;

        director = Director.instance();

        // Textures must be loaded before any spawn, because newEnemy reads the cached regions and
        // definitions.
        loadTextures();
        buildElements();
        buildActions();
        // Runs last, so the score and pulse values match the level that is current when the layer
        // is built. Later level changes are not picked up by this instance.
        configureParameters();

    }

    /**
     * Load Textures
     */
    private void loadTextures() {
        TextureCache textureCache = TextureCache.instance();

        // Definitions are kept so their rows and cols can be read per sprite in newEnemy.
        enemy11TD = textureCache.getDefinition("enemy1-1.png");
        enemy12TD = textureCache.getDefinition("enemy1-2.png");
        enemy13TD = textureCache.getDefinition("enemy1-3.png");
        enemy2TD = textureCache.getDefinition("enemy2.png");

        // Each region is resolved by looking up its definition again, so it matches the definition
        // stored above.
        enemy11 = textureCache.getTexture(textureCache.getDefinition("enemy1-1.png"));
        enemy12 = textureCache.getTexture(textureCache.getDefinition("enemy1-2.png"));
        enemy13 = textureCache.getTexture(textureCache.getDefinition("enemy1-3.png"));
        enemy2 = textureCache.getTexture(textureCache.getDefinition("enemy2.png"));

    }


    /**
     * Build a new enemy sprite for the current campaign and level.
     *
     * @return the enemy sprite
     */
    protected EnemySprite newEnemy() {
        // Writes the shared fields definition and textureRegion on each call. Callers should not
        // rely on their values between spawns.
        EnemySprite lEnemy = null;
        float lFrameDuration = FRAME_DURATION;

        // In campaign 1, level 1 uses enemy1-1, level 2 uses enemy1-2, and level 3 or higher uses
        // enemy1-3.
        if(GameStats.getCampaign() == 1) {
            if (GameStats.getLevel() == 1) {
                definition = enemy11TD;
                textureRegion = enemy11;
            }
            else if (GameStats.getLevel() == 2) {
                definition = enemy12TD;
                textureRegion = enemy12;
            }
            else {
                definition = enemy13TD;
                textureRegion = enemy13;
            }

            // Replaces the 0.20 default with a faster animation.
            lFrameDuration = 0.08F;
        } else {
                definition = enemy2TD;
                textureRegion = enemy2;

                definition = enemy11TD;
                textureRegion = enemy11;
                lFrameDuration = 0.08F;
        }

        // The sprite is animated from the chosen sheet using its rows and cols. It is returned
        // unattached; the caller adds it with addActor and starts it.
        lEnemy = new EnemySprite(textureRegion, definition.getRows(), definition.getCols(), lFrameDuration, null);

        return lEnemy;
    }

    /**
     * Events reach handleEvent only between enter and exit.
     */
    @Override
    public void enter() {
        // Add listeners.
        director.registerEventHandler(this);

    } // enter


    /**
     * Actors are flagged before deregistering, so no new spawn event arrives while the layer is
     * being cleared.
     */
    @Override
    public void exit() {
        // Remove enemies.
        cleanup();

        // Unregister listener.
        director.deregisterEventHandler(this);

    } // exit


    private void cleanup() {
        // Actors are only flagged here, so the loop never changes the list it walks.
        List<Actor> lActors = getActors();

        for (Actor actor : lActors) {
            actor.markToRemove(true);
        }

    } // cleanup


    /**
     * Build elements.
     */
    private void buildElements() {

    }

    /**
     * Build actions.
     */
    private void buildActions() {
        // Set up for call backs, repeating forever
        CallBackDelayAction lAction = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
        // The action calls onCallBack every interval and keeps running, since the -1 count means
        // it repeats forever.
        action(lAction);

    }

    /**
     * The periodic callback currently does nothing, so spawning is driven only by events.
     */
    @Override
    public void onCallBack() {
    }


    // ---------------------------------------------------------------------
    // Event Handling
    // ---------------------------------------------------------------------

    /**
     * Handle events.
     *
     * @param _event
     * @return true if the event was handled
     */
    @Override
    public boolean handleEvent(ActorEvent _event) {
        // Stays false for unknown ids, and for id 16 when enemy throwing is off, so the Director
        // can tell the event was not taken.
        boolean lResult = false;

        // Selects the id 16 path: 0 throws a single-pattern batch through handleStartEnemy, and
        // any other value throws a squadron.
        int advancedMove = 1;// working

        switch (_event.getId()) {
            // Id 25 is a pulse hit on an enemy. The event's actor is the enemy that was hit.
            case 25:
                handlePulseCollision(_event.getActor());
                lResult = true;
                break;

            case 16:

                // Are enemies being thrown?
                if (GameProperties.instance().throwingEnemies() == true) {
                    Random ranType = new Random();
                    ranType.nextInt(2);

                    if (advancedMove == 0) {
                        handleStartEnemy(_event.getActor());
                    } else {
                        handleStartEnemySquadron(_event.getActor());
                    }

                    lResult = true;
                }

                break;

            case 30:
                // Id 30 flags the actor for removal with no score or item events, unlike the
                // collision path.
                handleEndEnemy(_event.getActor());
                lResult = true;
                break;

            // Ids 121 to 130, 169, 170, 307, 308, 348, 349 and 379 each pick movement type 1 to 17
            // for a three-enemy batch. For example, 128 maps to type 8 and 379 maps to type 17.
            case 128:
                handleStartEnemy(_event.getActor(), 8);
                lResult = true;
                break;
            case 121:
                handleStartEnemy(_event.getActor(), 1);
                lResult = true;
                break;
            case 122:
                handleStartEnemy(_event.getActor(), 2);
                lResult = true;
                break;
            case 123:
                handleStartEnemy(_event.getActor(), 3);
                lResult = true;
                break;
            case 124:
                handleStartEnemy(_event.getActor(), 4);
                lResult = true;
                break;
            case 125:
                handleStartEnemy(_event.getActor(), 5);
                lResult = true;
                break;
            case 126:
                handleStartEnemy(_event.getActor(), 6);
                lResult = true;
                break;
            case 127:
                handleStartEnemy(_event.getActor(), 7);
                lResult = true;
                break;
            case 129:
                handleStartEnemy(_event.getActor(), 9);
                lResult = true;
                break;
            case 130:
                handleStartEnemy(_event.getActor(), 10);
                lResult = true;
                break;
            case 169:
                handleStartEnemy(_event.getActor(), 11);
                lResult = true;
                break;
            case 170:
                handleStartEnemy(_event.getActor(), 12);
                lResult = true;
                break;
            case 307:
                handleStartEnemy(_event.getActor(), 13);
                lResult = true;
                break;
            case 308:
                handleStartEnemy(_event.getActor(), 14);
                lResult = true;
                break;
            case 348:
                handleStartEnemy(_event.getActor(), 15);
                lResult = true;
                break;
            case 349:
                handleStartEnemy(_event.getActor(), 16);
                lResult = true;
                break;
            case 379:
                handleStartEnemy(_event.getActor(), 17);
                lResult = true;
                break;

            // Ids 116 to 120 and 377 select formations 1 to 6. Formation 6 and any type not 1 to 5
            // take the final else branch of the squadron spawner.
            case 116:
                handleStartEnemySquadron(_event.getActor(), 1);
                lResult = true;
                break;
            case 117:
                handleStartEnemySquadron(_event.getActor(), 2);
                lResult = true;
                break;
            case 118:
                handleStartEnemySquadron(_event.getActor(), 3);
                lResult = true;
                break;
            case 119:
                handleStartEnemySquadron(_event.getActor(), 4);
                lResult = true;
                break;
            case 120:
                handleStartEnemySquadron(_event.getActor(), 5);
                lResult = true;
                break;
            case 377:
                handleStartEnemySquadron(_event.getActor(), 6);
                lResult = true;
                break;


            default:
                break;

        } // switch

        return lResult;

    } // handleEvent


    /**
     * Handle enemies thrown.
     */
    private void handleStartEnemy(Actor _actor) {

        // The batch size grows with difficulty and level. For example, level 1 with difficulty 2
        // throws 3 enemies and level 3 with difficulty 2 throws 5.
        Random ranType = new Random();

        int typeMov = 0;
        int diff = GameProperties.getDifficultyInteger();
        int numEnemies = diff + GameStats.getLevel();
        int duration = 3000; //duration of the enemy movement
        int Xdesp = 0;
        int Ydesp = 0;
        int delay = 800;//delay between each enemy in a squadron
        enemyPulseType pulseType = enemyPulseType.SIMPLE;
        int pulseFrecuenze = 40;
        // This value is replaced at 382 before use, so life is level + 1 + difficulty. For
        // example, level 2 with difficulty 1 gives 4.
        int life = 3 + diff;

        if (GameStats.getLevel() == 1) {
            // Level 1 picks movement type 0 to 4, duration 2150 - 130 × diff and pulse 70 - 10 ×
            // diff. For example, diff 2 gives 1890 ms and pulse 50.
            typeMov = ranType.nextInt(5);
            duration = 2150 - diff * 130;
            pulseFrecuenze = 70 - diff * 10;

        } else {
            // Later levels pick type 0 to 9, use triple pulses and shorten the move to 1700 - 150
            // × diff (diff 1 gives 1550 ms). Xdesp of 40 fans the enemies out horizontally.
            typeMov = ranType.nextInt(10);
            Xdesp = 40;
            duration = 1700 - diff * 150;
            pulseType = enemyPulseType.TreePULSES;
            pulseFrecuenze = 60 - diff * 10;
        }
        life = GameStats.getLevel() + 1 + diff;
        delay = 800;

        // All enemies share one movement type. Each starts 800 ms after the one before, so three
        // enemies start at 0, 800 and 1600 ms.
        for (int i = 0; i < numEnemies; i++) {
            EnemySprite enemy = newEnemy();
            addActor(enemy);

            enemy.setDelay(delay * i);//delay before this enemy starts moving
            enemy.setLife(life);
            enemy.setPulseType(pulseType);
            enemy.setMovementType(typeMov);
            // The horizontal offset grows with the index. With Xdesp 40 the offsets are 0, 40 and
            // 80.
            enemy.setxDesp(Xdesp * i);
            enemy.setyDesp(Ydesp);
            enemy.setDurationMove(duration);
            enemy.setpulseFrecuenze(pulseFrecuenze);
            enemy.setScore(ENEMYSCORE);

            // Every property is set before run, so the sprite starts with its final configuration.
            enemy.run();
            GameStats.incEnemiesThrown();
        }
    } // handleStartEnemy

    /**
     * Handle enemies thrown with a given movement type.
     */
    private void handleStartEnemy(Actor _actor, int _movementType) {

        // Duration depends on level and difficulty unless the movement type overrides it.
        int diff = GameProperties.getDifficultyInteger();
        int level = GameStats.getLevel();

        int numEnemies = 3;
        int duration = 3000;
        int delay = 800;//delay between each enemy in a squadron
        int Xdesp = 0;
        int Ydesp = 0;

        enemyPulseType pulseType = enemyPulseType.SIMPLE;
        // Life is 1 + difficulty, independent of level, for every numbered pattern.
        int life = 1 + diff;

        // Base duration shrinks by 100 ms for each level and difficulty step. For example, level 2
        // with difficulty 1 gives 2300 - 300 = 2000 ms.
        duration = 2300 - (level + diff) * 100;

        // Movement types 7, 8 and 9 use fixed durations of 1300, 1200 and 900 ms.
        if (_movementType == 7) {
            duration = 1300;
        } else if (_movementType == 8) {
            duration = 1200;
        } else if (_movementType == 9) {
            duration = 900;
        } else if (_movementType == 17 | _movementType == 10) {
            // Types 10 and 17 move in 300 ms. Type 17 also offsets every enemy by a quarter of the
            // layer width, for example 120 when the width is 480.
            duration = 300;

            if (_movementType == 17) {
                Xdesp = (int) (width / 4);
            }
        } else if (_movementType == 14 | _movementType == 13) {
            // Types 13 and 14 keep the base duration but stagger the enemies at 450 ms (0, 450 and
            // 900) instead of 800.
            delay = 450;
        }

        if ((GameStats.getLevel() == 1) | (GameStats.getLevel() == 2)) {
        }

        numEnemies = 3;
        pulseType = enemyPulseType.SIMPLE;

        // Always three enemies. Unlike the random-pattern spawner, every enemy here gets the same
        // Xdesp.
        for (int i = 0; i < numEnemies; i++) {
            EnemySprite enemy = newEnemy();
            enemy.setDelay(delay * i);//delay before this enemy starts moving
            enemy.setLife(life);
            enemy.setPulseType(pulseType);
            enemy.setMovementType(_movementType);
            enemy.setxDesp(Xdesp);
            enemy.setyDesp(Ydesp);
            enemy.setDurationMove(duration);
            // Uses the level-based PULSEFRECUENZE from configureParameters rather than a locally
            // derived value.
            enemy.setpulseFrecuenze(PULSEFRECUENZE);
            enemy.setScore(ENEMYSCORE);
            addActor(enemy);
            enemy.run();
            GameStats.incEnemiesThrown();

        }
    } // handleStartEnemy

    /**
     * Handle squadrons thrown.
     */
    private void handleStartEnemySquadron(Actor _actor) {

        // The formation is chosen at random, and its size grows with difficulty plus level.
        Random ranType = new Random();

        int typeMov = 0;
        int diff = GameProperties.getDifficultyInteger();
        int numEnemies = diff + GameStats.getLevel();
        int delay = 200;//delay between each enemy in a squadron
        float height = Director.instance().getHeight();
        enemyPulseType pulseType = enemyPulseType.SIMPLE;
        // Pulse frequency drops by 5 for each level, so level 2 gives 90.
        int pulseFrecuenze = 100 - GameStats.getLevel() * 5;
        int life = 2;
        int duration = 5000;

        delay = 200;//delay between each enemy in a squadron
        int pos = 100;

        typeMov = ranType.nextInt(2);

        // Column launch: enemies start 50 apart from x = 100 (100, 150, 200, …) and are released
        // 200 ms apart.
        if (typeMov == 0) {
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);
                enemy.runSquadron(pos + i * 50, 0f, 30f, duration, i * delay);
                GameStats.incEnemiesThrown();
            }
        } else if (typeMov == 1) {
            // Two rows of five: the first crosses left to right at 3/5 of the Director height, and
            // the second crosses right to left at 4/5. With height 800 these are y = 480 and y =
            // 640. Enemies in each row are released 400 ms apart.
            for (int i = 0; i < 5; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                // Endpoints are fixed x positions (-80 to 520). The last argument is the heading,
                // 90 for rightward and 270 for leftward.
                enemy.runEnemyWithDirection(-80, 3 * height / 5, 520, 3 * height / 5, duration, i * 400, 90f);
                GameStats.incEnemiesThrown();
            }
            for (int i = 0; i < 5; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(520, 4 * height / 5, -75, 4 * height / 5, duration, i * 400, 270f);
                GameStats.incEnemiesThrown();
            }

        } else if (typeMov == 2) {
            duration = 3000;
            numEnemies = 6;
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(-50, 300, 520, 300, duration, i * 400, 90f);
                GameStats.incEnemiesThrown();
            }
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(520, 200, -50, 200, duration, i * 400, 270f);
                GameStats.incEnemiesThrown();
            }
        } else {
            duration = 4000;
            numEnemies = 6;
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setMovementType(0);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(-50, 850, 490, -50, duration, i * 300, 45f);
                GameStats.incEnemiesThrown();
            }
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(pulseFrecuenze);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setMovementType(0);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(490, 850, -50, -50, duration, i * 300 + 850, 315f);
                GameStats.incEnemiesThrown();
            }
        }
    } // handleStartEnemySquadron


    /**
     * Handle squadrons thrown with a given formation type.
     */
    private void handleStartEnemySquadron(Actor _actor, int _type) {
        // Formations use the Director's size rather than the layer's, and every enemy has life 1 +
        // difficulty.
        int delay = 400;//delay between each enemy in a squadron
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        enemyPulseType pulseType = enemyPulseType.SIMPLE;
        int diff = GameProperties.getDifficultyInteger();
        int life = 1 + diff;

        int numEnemies = 3;

        // Type 1 drops a column from the left side. Start x is width / 8 plus 50 per enemy, so
        // width 480 gives 60, 110 and 160.
        if (_type == 1) {
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runSquadron(width / 8 + i * 50, 0f, 30f, 4000, i * 200);
                GameStats.incEnemiesThrown();

            }

        } else if (_type == 5 | _type == 2) {
            float heightLevel1 = 0;
            float heightLevel2 = 0;

            if (_type == 5) {
                heightLevel1 = 4 * height / 6;
                heightLevel2 = 5 * height / 6;
            } else {
                heightLevel1 = 3 * height / 6;
                heightLevel2 = 2 * height / 6;
            }

            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                // Alternate pulse frequency between enemies
                if (i % 2 == 0) {
                    // With PULSEFRECUENZE 80 the three enemies get 80, 120 and 80, so neighbours
                    // do not pulse together.
                    enemy.setpulseFrecuenze(PULSEFRECUENZE);
                } else {
                    enemy.setpulseFrecuenze(PULSEFRECUENZE + PULSEFRECUENZE / 2);
                }
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                // Each run starts one sprite width off the left edge and ends one width past the
                // right edge, so the sprite enters and leaves fully off-screen.
                enemy.runEnemyWithDirection(-enemy.width, heightLevel1, enemy.width + width, heightLevel1, 3000, i * delay, 90f);
                GameStats.incEnemiesThrown();
            }

            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(width + enemy.width, heightLevel2, -enemy.width, heightLevel2, 3000, i * delay, 270f);
                GameStats.incEnemiesThrown();
            }

        } else if (_type == 3) {

            // Type 3 sends two diagonal lines from above the right edge toward the bottom-left,
            // both with heading 315. The second line starts one sprite width further right and has
            // a pulse value 5 higher.
            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(width + enemy.width, height + enemy.height, -enemy.width, -enemy.height, 3000, i * delay, 315f);
                GameStats.incEnemiesThrown();
            }

            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE + 5);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(width + 2 * enemy.width, height + enemy.height, 2 * enemy.width, -enemy.height, 3000, i * delay, 315f);
                GameStats.incEnemiesThrown();

            }
        } else if (_type == 4) {
            // Type 4 sends three enemies from the top-left corner to the bottom-right at heading
            // 45, 300 ms apart. It then sends four from the top-right at heading 315, starting at
            // 850, 1150, 1450 and 1750 ms.
            delay = 300;

            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setMovementType(0);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(-enemy.width, height + enemy.height, width + enemy.width, -enemy.height, 3000, i * delay, 45f);
                GameStats.incEnemiesThrown();
            }
            // This second wave has a fixed count of 4, regardless of numEnemies.
            for (int i = 0; i < 4; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE + 5);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setMovementType(0);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runEnemyWithDirection(width + enemy.width, height + enemy.height, -enemy.width, -enemy.height, 3000, i * delay + 850, 315f);
                GameStats.incEnemiesThrown();
            }
        } else {
            // Any other type mirrors type 1 from the right side. Start x is width × 5 / 8 plus 50
            // per enemy, so width 480 gives 300, 350 and 400.
            delay = 200;

            for (int i = 0; i < numEnemies; i++) {
                EnemySprite enemy = newEnemy();
                enemy.setpulseFrecuenze(PULSEFRECUENZE);
                enemy.setLife(life);
                enemy.setPulseType(pulseType);
                enemy.setScore(ENEMYSCORE);
                addActor(enemy);

                enemy.runSquadron(width * 5 / 8 + i * 50, 0f, 30f, 4000, i * delay);
                GameStats.incEnemiesThrown();

            }
        }


    } // handleStartEnemySquadron

    /**
     * Handle collision.
     */
    private void handlePulseCollision(Actor _actor) {
        // Animate
        director.sendEvent(255, _actor);
        
        // Upgrades
        Random ranType = new Random();
        // Half of the hits drop an item. Of those, one in three sends event 36 and two in three
        // send event 163, so 1/6 and 1/3 of all hits respectively.
        int hasItem = ranType.nextInt(2);
        if (hasItem == 0) {
            int itemType = ranType.nextInt(3);

            if (itemType == 0) {
                director.sendEvent(36, _actor);// upgrade
            } else {
                director.sendEvent(163, _actor);// upgrade
            }
        }
       
        // End enemy
        handleEndEnemy(_actor);

        //Score
        if (GameStats.getLives() > 0) {
            // Score is added only while the player has lives left. The destroyed count below is
            // incremented even when it is not.
            GameStats.incScoreExtra(ENEMYSCORE);
        }

        // Generic
        GameStats.incEnemiesDestroyed();

    } // handlePulseCollision


    /**
     * Handle end enemy.
     *
     * @param _source
     */
    private void handleEndEnemy(Actor _source) {
        // The actor is flagged rather than removed at once, the same as in cleanup.
        _source.markToRemove(true);
    }

    /**
     * @param actor
     */
    @Override
    public void removeActor(Actor actor) {
        // Delegates to Layer unchanged.
        super.removeActor(actor);
    }

    /**
     * Set control interval, score and pulse frequency from level and difficulty.
     */
    private void configureParameters() {
        // Each difficulty step shortens the interval by a level-dependent amount.
        int diff = GameProperties.getDifficultyInteger();

        if (GameStats.getLevel() == 1) {
            // Level 1 gives 4.5 - 0.3 × diff, for example 3.9 at diff 2. Level 2 gives 3.5 - 0.4 ×
            // diff (3.1 at diff 1), and later levels give 3.0 - 0.5 × diff (2.0 at diff 2).
            CONTROL_INTERVAL = 4.5f - (diff * 0.3f);
            ENEMYSCORE = 100;
            // At each level, NORMAL difficulty gets a pulse frequency 10 higher than any other
            // difficulty: 90/80, then 85/75, then 80/70.
            if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
                PULSEFRECUENZE = 90;
            } else {
                PULSEFRECUENZE = 80;
            }
        } else if (GameStats.getLevel() == 2) {
            CONTROL_INTERVAL = 3.5f - (diff * 0.4f);
            ENEMYSCORE = 200;
            if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
                PULSEFRECUENZE = 85;
            } else {
                PULSEFRECUENZE = 75;
            }
        } else {
            CONTROL_INTERVAL = 3.0f - (diff * 0.5f);
            ENEMYSCORE = 300;
            if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
                PULSEFRECUENZE = 80;
            } else {
                PULSEFRECUENZE = 70;
            }
        }

    }


} // EnemyLayer
