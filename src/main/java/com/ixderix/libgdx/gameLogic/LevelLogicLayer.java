/*
 * Drives a level as a timed script: a CallBackDelayAction built from CONTROL_INTERVAL calls
 * onCallBack, which picks one script by game type and level number and uses the counters iterator
 * and vuelta to send numbered events through the Director singleton. After each call, the counters
 * and a running duration are pushed into GameStats. Campaign scripts step iterator through a fixed
 * range for each vuelta. Once vuelta reaches NUM_VUELTAS the boss sequence runs, and after
 * handleEvent receives event 191 the completion sequence plays. handleEvent also stops the music
 * on event 287, and enter() and exit() register and deregister this layer with the director.
 */
package com.ixderix.libgdx.gameLogic;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.openal.Mp3;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;

/**
 * Provides logic for automatic movements of actors that compete the level
 */
public class LevelLogicLayer extends Layer implements ActorEventObserver, ActionCallBack {

    /**
     * Asset path that setLevelMusic loads as looping background music. setLevelMusic reads no
     * level number, so this same track is used for every level the constructor starts music for.
     */
    private static final String LEVEL2_SOUND = "data/level2.mp3";
    /**
     * Asset path that setBossMusic loads in place of the level track, after stopping whatever is
     * playing.
     */
    private static final String BOSS_SOUND = "data/levelBoss.mp3";

    /**
     * Interval handed to the CallBackDelayAction, and also added to levelDuration on each
     * onCallBack. levelDuration therefore equals the number of callbacks times 2.5; for example,
     * the 91 callbacks of level 1's three passes add up to 227.5.
     */
    private static final float CONTROL_INTERVAL = 2.50f;
    /**
     * Upper bound checked against levelDuration in level1BackGroundLogic. Since 2.5 is added per
     * callback and the check runs before the addition, levelDuration < 195 holds on the first 78
     * callbacks, with levelDuration at 0 through 192.5.
     */
    private static final int DURATION_LEVEL1 =195;
    /**
     * The campaign scripts run while vuelta < 4, so they play vuelta 1, 2 and 3. The boss sequence
     * starts on the first callback with vuelta equal to 4. Survival uses this only as the upper
     * bound of its first stage.
     */
    private static final int NUM_VUELTAS = 4;

    /** Director. **/
    private Director director;

    /** Callback tick counter. **/
    private int iterator;
    /**
     * Separate step counter for levelBossSequence. It starts at 0, only that method increments it
     * and nothing resets it, so each boss step happens at most once per layer instance.
     */
    private int iterator2;

    /**
     * Pass number within a level script, starting at 1. The campaign scripts raise it in their
     * last case, and each case uses it to pick a branch. While those scripts run their cases it is
     * therefore 1, 2 or 3, which is why a final else or a vuelta != 2 test after the vuelta 1 test
     * means vuelta 3.
     */
    private int vuelta;

    /**
     * Sub-step count within the current vuelta. It rises at every third case in levels 1 and 2 and
     * every fourth in levels 3 and 4, and is reset to 0 when vuelta advances. This class only
     * publishes it to GameStats and never reads it.
     */
    private int subVuelta;

    /**
     * Running total of CONTROL_INTERVAL, one addition per callback. It starts at 0 because
     * iterator is 0 when the constructor computes it. It is not reset when vuelta changes, so it
     * measures the whole time since construction.
     */
    private float levelDuration;

    /**
     * Becomes true once levelBossSequence has reached its third step. While it is true and
     * bossDestroyed is still false, a campaign-level callback sends nothing.
     */
    private boolean bossThrowed;

    /**
     * Set only by handleEvent on event 191. Once true, the campaign scripts and levelDebug play
     * levelCompletedSecuence instead of their other steps.
     */
    private boolean bossDestroyed;

    /**
     * Level number read from GameStats at construction. onCallBack maps 1 to 4 to their own
     * scripts and 99 to levelDebug; any other value runs no script, although the counters still
     * advance and are still published.
     */
    private int level;
    /**
     * True when the game type is SURVIVAL. onCallBack checks it before the demo flag, so survival
     * wins if both were ever set.
     */
    private boolean isSurvival;

    /**
     * True for the DEMO game type. Besides selecting the demo scripts, it keeps the constructor
     * from starting background music.
     */
    private boolean isDemo;

    /**
     * Defaults to true and is overwritten only on Android, from stored settings. When it is false,
     * the demo always plays levelDemoLogic, whatever lastDemoGame holds.
     */
    private boolean campaignCompleted;
    /**
     * Static, so all instances share it and each constructor overwrites it. When campaignCompleted
     * is true it chooses between the campaign demo script and the survival demo script.
     */
    private static GameConstants.gameType lastDemoGame;

    /**
     * Constructor.
     */
    public LevelLogicLayer() {

        // Attaches the delay action that calls onCallBack, with this layer as the callback target.
        // Every script in this class advances only through those calls; nothing here runs on a
        // frame basis.
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
        this.action(callBackDelay);

        // All script events go out through this shared Director, which is also the object enter
        // and exit register with.
        this.director = Director.instance();

        // The counters start at the beginning of vuelta 1. onCallBack increments iterator after
        // running a script, so case 0 of any script runs only on the very first callback of the
        // layer.
        this.iterator = 0;
        this.iterator2 = 0;
        this.vuelta = 1;
        this.subVuelta=0;
        // Always 0, because iterator was set to 0 just above.
        this.levelDuration = iterator*CONTROL_INTERVAL;
        this.bossThrowed = false;
        // Publishes bossThrowed as false at construction, before any callback has run.
        GameStats.setBossThrowed(bossThrowed);
        this.bossDestroyed = false;


        // Read once here. Later changes to the GameStats level do not change which script
        // onCallBack picks, although levelBossSequence reads GameStats.getLevel() again when it
        // chooses the boss event.
        level = GameStats.getLevel();

        // A game type that is neither SURVIVAL nor DEMO leaves both flags false, which selects the
        // numbered level scripts in onCallBack.
        if(GameStats.getGameType()== GameConstants.gameType.SURVIVAL) {
            isSurvival = true;
        } else {
            isSurvival = false;
        }

        if(GameStats.getGameType()== GameConstants.gameType.DEMO) {
            isDemo = true;
        } else {
            isDemo = false;
        }


        // A null demo type falls back to CAMPAIGN. With campaignCompleted true, the first demo
        // then plays levelDemoLogic.
        if(GameStats.getDemoGameType()==null) {
            lastDemoGame = GameConstants.gameType.CAMPAIGN;
        } else {
            lastDemoGame = GameStats.getDemoGameType();
        }

        // Non-Android platforms keep this default of true, so on them the demo can use both demo
        // scripts.
        campaignCompleted = true;

        if (Gdx.app.getType() == Application.ApplicationType.Android) {

            HighscoreManager highscoreMgr = new HighscoreManager();

            // Reads the stored CAMPAIGN_COMPLETED setting as text through a fresh
            // HighscoreManager.
            String success = highscoreMgr.getSettings(GameConstants.CAMPAIGN_COMPLETED);


            // Boolean.parseBoolean returns true only for the text true, in any letter case. Null
            // or any other text gives false, which limits the demo to levelDemoLogic.
            campaignCompleted =Boolean.parseBoolean(success);

        }

        // Demo sessions start no music. Every other game type starts the level track here, once,
        // when the layer is built.
        if(GameStats.getGameType()!= GameConstants.gameType.DEMO) {
                setLevelMusic();

        }



    }

    /**
     * On call back.
     */
    @Override
    public void onCallBack() {

        // Survival takes precedence. When isSurvival is true, the demo and level checks are
        // skipped for this callback.
        if(isSurvival) {
            levelSurvival();
        } else {
            if(isDemo) {
                // With campaignCompleted true, the demo script follows lastDemoGame. With it
                // false, only the campaign demo ever runs.
                if(campaignCompleted) {

                    if(lastDemoGame== GameConstants.gameType.CAMPAIGN) {
                        levelDemoLogic();
                    } else {
                        levelDemoSuvivalLogic();
                    }

                }
                else {
                    levelDemoLogic();

                }
            }else {
                // Levels 1 to 4 map to their own scripts and 99 to levelDebug. Other values fall
                // through with no script, but the bookkeeping below still runs.
                if(level == 1) {
                    levelLogic();
                } else if (level == 2) {
                    levelLogic2();
                }else if (level == 3) {
                    levelLogic3();
                }else if (level == 4) {
                    levelLogic4();
                }
                else if (level == 99) {
                    levelDebug();
                }
            }
        }
        // Incremented after the script, so a script that sets iterator to 0 sees 1 on the next
        // callback. For example, level 1 case 30 resets it, and the following callback runs case
        // 1, not case 0.
        iterator++;

        // One interval is added per callback, whatever the script did. This includes the boss and
        // completion phases and the callbacks where a script sent nothing.
        levelDuration+=CONTROL_INTERVAL;
        // Publishes the state after the script and the increment. GameStats therefore sees
        // iterator already advanced to the value the next callback will switch on.
        GameStats.setLevelDuration(levelDuration);
        GameStats.setLevelIterator(iterator);
        GameStats.setLevelVuelta(vuelta);
        GameStats.setLevelSubVuelta(subVuelta);

    }


    /**
     * Current music handle. Both loaders replace it after calling stopMusic, and stopMusic (also
     * reached through event 287) stops and disposes it.
     */
    Music music ;
    Mp3.Sound myMusic;

    /*
     * Initialise background sound file
     */
    private void setLevelMusic() {

        // Stops any previous track first, so that two tracks created by this layer do not play at
        // once.
        stopMusic();

        // With audio off, no track is created and the music field keeps its previous value.
        if (GameProperties.isAudioOn()) {
            String sound = LEVEL2_SOUND;
            try {
                // Loads the asset from internal files, sets looping, applies the stored volume and
                // starts playback. Any exception is caught and printed, so building the layer
                // continues without music.
                music = Gdx.audio.newMusic(Gdx.files.internal(sound));
                music.setLooping(true);
                music.setVolume(GameProperties.getVolume());
                music.play();

            } catch (Exception ex) {
                System.out.println("SoundEx: " + ex.getMessage());
            }
        }
    }

    /*
     * Initialise boss sound file
     */
    private void setBossMusic() {

        // Same steps as setLevelMusic, but with BOSS_SOUND, and exceptions are swallowed without
        // printing anything.
        stopMusic();

        if (GameProperties.isAudioOn()) {
            String sound = BOSS_SOUND;
            try {
                music = Gdx.audio.newMusic(Gdx.files.internal(sound));
                music.setLooping(true);
                music.setVolume(GameProperties.getVolume());
                music.play();

            } catch (Exception ex) {
            }
        }
    }

    /*
     * Stop music
     */
    private void stopMusic() {
        // Guarded by the same audio setting as the two loaders, so with audio off this method does
        // not touch the music handle.
        if (GameProperties.isAudioOn()) {
            try {

                // Music is null when no track was created in this layer, for example in demo mode
                // or when audio was off at construction.
                if(music!=null) {
                    // The single | evaluates both checks. The track is stopped and disposed if
                    // either check reports true, and any exception from these calls is swallowed.
                    if (music.isPlaying() | music.isLooping()) {
                        music.stop();
                        music.dispose();
                    }
                }

            } catch (Exception ex) {
            }
        }
    }

    /*
     * Level 1 script
     */
    private void levelLogic() {

        // The scripted cases run for vuelta 1 to 3. After that, the else branches take over: the
        // boss sequence until bossThrowed, then nothing until bossDestroyed, then the completion
        // sequence.
        if (vuelta < NUM_VUELTAS) {

            // Each callback runs exactly one case, matched on iterator. Iterator runs 0 to 30 in
            // the first pass and 1 to 30 in the later ones, so level 1 lasts 31 + 30 + 30 = 91
            // callbacks before the boss phase.
            switch (iterator) {

                // Reached only on the first callback of the layer, because later passes restart at
                // iterator 1.
                case 0:
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                    }

                    break;

                case 1:
                    // Event 338 is sent again here, so in vuelta 1 it goes out on two consecutive
                    // callbacks, before the four other events.
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                        director.sendEvent(274, this);
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                        director.sendEvent(281, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(278, this);
                        director.sendEvent(285, this);
                    }

                    break;

                case 2:
                    // vuelta 3 has no branch at case 2, so that pass sends nothing on this
                    // callback.
                    if(vuelta == 1) {
                        director.sendEvent(285, this);
                        director.sendEvent(282, this);

                    } else if (vuelta==2) {
                        director.sendEvent(272, this);
                        director.sendEvent(274, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                    }

                    break;

                case 3:
                    // vuelta 1 sends four events and vuelta 2 two, while vuelta 3 sends none.
                    // subVuelta still advances in every pass.
                    if(vuelta == 1) {
                        director.sendEvent(281, this);
                        director.sendEvent(286, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(286, this);
                    }

                    // Raised at cases 3, 6, 9 and so on up to 27, giving nine sub-steps per vuelta
                    // in this level.
                    subVuelta++;
                    break;

                case 4:
                    if(vuelta == 1) {
                        director.sendEvent(272, this);
                        director.sendEvent(281, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);

                    } else if (vuelta==2) {
                        // In vuelta 2 this case sends only event 152. The final else gives vuelta
                        // 3 the largest group of this case, six events.
                        director.sendEvent(152, this);
                    } else {
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);
                        director.sendEvent(277, this);
                        director.sendEvent(279, this);
                    }
                    break;

                case 5:
                    // All three passes send three events here, each pass a different set.
                    if(vuelta == 1) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(285, this);
                    } else if (vuelta==2) {
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                    } else {
                        director.sendEvent(390, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    }
                    break;

                case 6:
                    // These four events go out in every vuelta, before the vuelta-specific
                    // additions below.
                    director.sendEvent(272, this);
                    director.sendEvent(281, this);
                    director.sendEvent(285, this);
                    director.sendEvent(286, this);
                    // The vuelta 1 branch is empty, so that pass sends only the four shared events
                    // above.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(131, this);
                    } else {
                        director.sendEvent(130, this);
                    }
                    subVuelta++;
                    break;

                case 7:

                    // vuelta 1 is idle at case 7. vuelta 2 sends 393 and vuelta 3 sends 130, the
                    // same id vuelta 3 sent on the previous callback.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(393, this);
                    } else {
                        director.sendEvent(130, this);
                    }
                    break;

                case 8:

                    // vuelta 3 has no branch at case 8 and sends nothing.
                    if(vuelta==1) {
                        director.sendEvent(121, this);
                        director.sendEvent(122, this);
                    } else if (vuelta==2) {
                        director.sendEvent(128, this);
                        director.sendEvent(132, this);
                    }
                    break;

                case 9:
                    // vuelta 1 is idle at case 9, but subVuelta still rises.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(128, this);
                    } else {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    }
                    subVuelta++;
                    break;

                case 10:
                    // These two events are sent in every vuelta. The branch below adds two, four
                    // or two more, depending on the pass.
                    director.sendEvent(275, this);
                    director.sendEvent(282, this);
                    if(vuelta==1) {
                        director.sendEvent(121, this);
                        director.sendEvent(122, this);
                    } else if (vuelta==2) {
                        director.sendEvent(272, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(128, this);
                    } else {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    }
                    break;

                case 11:

                    // vuelta 1 sends five events here, vuelta 2 two and vuelta 3 three.
                    if(vuelta==1) {
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(285, this);

                    } else if (vuelta==2) {
                        director.sendEvent(272, this);
                        director.sendEvent(283, this);
                    } else {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                        director.sendEvent(392, this);
                    }
                    break;

                case 12:
                    // Only vuelta 2 sends events at case 12; subVuelta advances in all passes.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(134, this);
                        director.sendEvent(139, this);
                    }
                    subVuelta++;
                    break;

                case 13:

                    // Each pass sends a different group at case 13.
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(284, this);
                        director.sendEvent(286, this);
                    } else if (vuelta==2) {
                        director.sendEvent(134, this);
                        director.sendEvent(139, this);
                    } else {
                        director.sendEvent(307, this);
                        director.sendEvent(391, this);
                    }

                    break;

                case 14:
                    // These three events are shared by all passes. vuelta 1 adds four more and
                    // vuelta 3 one more, while vuelta 2 adds nothing.
                    director.sendEvent(281, this);
                    director.sendEvent(273, this);
                    director.sendEvent(275, this);

                    if(vuelta==1) {
                        director.sendEvent(123, this);
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                        director.sendEvent(280, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(307, this);
                    }

                    break;

                case 15:

                    // Case 15 sends no event in any vuelta; it only advances subVuelta.
                    subVuelta++;
                    break;

                case 16:
                    // vuelta 3 has no branch at case 16 and is idle here.
                    if(vuelta==1) {
                        director.sendEvent(123, this);
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(273, this);
                    } else if (vuelta==2) {
                        director.sendEvent(124, this);
                        director.sendEvent(131, this);
                    }

                    break;

                case 17:
                    // vuelta 2 is idle at case 17; the other two passes each send a single event.
                    if(vuelta==1) {
                        director.sendEvent(123, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(308, this);
                    }

                    break;

                case 18:
                    // Every pass sends at case 18, and subVuelta advances afterwards.
                    if(vuelta==1) {
                        director.sendEvent(123, this);
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                    } else if (vuelta==2) {
                        director.sendEvent(176, this);
                        director.sendEvent(178, this);
                    } else {
                        director.sendEvent(308, this);
                    }
                    subVuelta++;
                    break;

                case 19:

                    // vuelta 3 is idle at case 19.
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                    } else if (vuelta==2) {
                        director.sendEvent(116, this);
                    }

                    break;

                case 20:

                    // vuelta 2 is idle at case 20.
                    if(vuelta==1) {
                        director.sendEvent(141, this);
                        director.sendEvent(142, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(231, this);
                    }

                    break;

                case 21:

                    // Like case 15, case 21 only advances subVuelta.
                    subVuelta++;
                    break;

                case 22:

                    // Every pass sends here; vuelta 2 sends the most, five events.
                    if(vuelta==1) {
                        director.sendEvent(150, this);
                        director.sendEvent(202, this);
                    } else if (vuelta==2) {
                        director.sendEvent(282, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                        director.sendEvent(278, this);
                        director.sendEvent(280, this);
                    } else {
                        director.sendEvent(273, this);
                        director.sendEvent(282, this);
                        director.sendEvent(286, this);
                        director.sendEvent(118, this);
                    }

                    break;

                case 23:

                    // vuelta 3 is idle at case 23.
                    if(vuelta==1) {
                        director.sendEvent(201, this);
                        director.sendEvent(203, this);
                    } else if (vuelta==2) {
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                    }

                    break;

                case 24:

                    // zaborrilasEspaciales sends event 210 twice on every vuelta, before the
                    // vuelta-specific events.
                    zaborrilasEspaciales(2);
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(286, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                    } else {
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                    }
                    subVuelta++;
                    break;

                case 25:

                    // vuelta 3 sends nothing at cases 25 and 26.
                    if(vuelta==1) {
                        director.sendEvent(142, this);
                        director.sendEvent(201, this);
                    } else if (vuelta==2) {
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                        director.sendEvent(278, this);
                        director.sendEvent(279, this);
                        director.sendEvent(280, this);
                    }

                    break;

                case 26:

                    if(vuelta==1) {
                        director.sendEvent(141, this);
                        director.sendEvent(202, this);
                    } else if (vuelta==2) {
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);
                    }

                    break;

                case 27:

                    // All three passes send at case 27.
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(203, this);
                    } else if (vuelta==2) {
                        director.sendEvent(277, this);
                        director.sendEvent(278, this);
                        director.sendEvent(273, this);

                    } else {
                        director.sendEvent(272, this);
                        director.sendEvent(275, this);
                        director.sendEvent(278, this);
                        director.sendEvent(279, this);
                    }
                    // subVuelta reaches 9 here, its highest value in each vuelta of this level.
                    subVuelta++;

                    break;

                case 28:

                    // Case 28 holds the largest groups of the level: four, seven and seven events.
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                        director.sendEvent(201, this);
                        director.sendEvent(203, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(285, this);
                        director.sendEvent(277, this);
                        director.sendEvent(278, this);
                        director.sendEvent(272, this);
                        director.sendEvent(274, this);
                    } else {
                        director.sendEvent(281, this);
                        // Event 281 is sent twice in a row here, so the director receives it twice
                        // on this callback.
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(275, this);
                        director.sendEvent(274, this);
                        director.sendEvent(279, this);
                        director.sendEvent(280, this);
                    }
                    break;

                case 29:

                    // vuelta 1 is idle at case 29. vuelta 3 sends a single event.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(285, this);
                        director.sendEvent(277, this);
                        director.sendEvent(279, this);
                    } else {
                        director.sendEvent(263, this);
                    }

                    break;

                case 30:

                    if(vuelta==1) {
                        director.sendEvent(145, this);
                        director.sendEvent(146, this);
                    } else if (vuelta==2) {
                        // vuelta 3 gets no extra events on this final case.
                        director.sendEvent(230, this);
                    }
                    // Advancing here ends the pass. vuelta goes to 2, then 3 and finally 4, which
                    // fails the vuelta < NUM_VUELTAS check on the next callback and starts
                    // levelBossSequence. subVuelta restarts at 0, and iterator is set to 0 so that
                    // the increment in onCallBack makes the next pass start at case 1.
                    vuelta++;
                    subVuelta =0;
                    iterator=0;

                    break;

                // Every iterator value from 0 to 30 has a case in this script, and case 30 always
                // resets iterator, so default is not reached during the passes.
                default:
                    break;
            }

        } else if(!bossThrowed) {
                // Called once per callback until levelBossSequence sets bossThrowed at its third
                // step.
                levelBossSequence();
        } else if (bossDestroyed) {
                // After event 191, the completion events are skipped on any callback where
                // GameStates.gameOver is set.
                if(!GameStates.gameOver)
                    levelCompletedSecuence();
        }
    }

    /*
     * Level 2 script
     */
    private void levelLogic2() {
        // Same layout as levelLogic: three passes over cases 0 to 30, then the boss sequence, then
        // completion after event 191.
        if (vuelta < NUM_VUELTAS) {
            switch (iterator) {

                case 0:
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                    }

                    break;

                case 1:
                    if(vuelta == 1) {
                        // As in level 1, event 338 goes out on the first two callbacks of vuelta
                        // 1. The four events below are sent in every vuelta.
                        director.sendEvent(338, this);
                    }
                    director.sendEvent(281, this);
                    director.sendEvent(283, this);
                    director.sendEvent(278, this);
                    director.sendEvent(280, this);
                    break;

                case 2:

                    // Case 2 is identical in all three passes.
                    director.sendEvent(281, this);
                    director.sendEvent(278, this);
                    director.sendEvent(280, this);
                    director.sendEvent(274, this);
                    director.sendEvent(275, this);
                    director.sendEvent(131, this);
                    break;

                case 3:
                    // vuelta 1 sends five events. vuelta 2 sends 120, here and again at case 4,
                    // and vuelta 3 sends nothing at case 3.
                    if(vuelta == 1) {
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                        director.sendEvent(280, this);
                        director.sendEvent(272, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(120, this);
                    }

                    subVuelta++;
                    break;

                case 4:
                    if(vuelta == 1) {
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(286, this);
                        director.sendEvent(273, this);

                    } else if (vuelta==2) {
                        // The final else means vuelta 3, which sends two events at case 4.
                        director.sendEvent(120, this);
                    } else {
                        director.sendEvent(116, this);
                        director.sendEvent(377, this);

                    }
                    break;

                case 5:

                    // vuelta 3 is idle at case 5.
                    if(vuelta==1) {
                        director.sendEvent(285, this);
                        director.sendEvent(277, this);
                        director.sendEvent(279, this);
                        director.sendEvent(272, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(202, this);
                        director.sendEvent(203, this);
                    }
                    break;

                case 6:

                    if(vuelta==1) {
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(285, this);
                        director.sendEvent(278, this);
                    } else if (vuelta==2) {
                        director.sendEvent(108, this);
                        director.sendEvent(201, this);
                    } else {
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);

                    }
                    subVuelta++;
                    break;

                case 7:
                    if(vuelta==1) {
                        director.sendEvent(133, this);
                    } else if (vuelta==2) {
                        director.sendEvent(177, this);
                    } else {
                        director.sendEvent(179, this);
                        director.sendEvent(180, this);
                    }
                    break;

                case 8:

                    // Only vuelta 1 sends events at case 8.
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                        director.sendEvent(278, this);
                    }

                    break;

                case 9:

                    // vuelta 3 sends five consecutive ids, 171 to 175, at case 9.
                    if(vuelta==1) {
                        director.sendEvent(281, this);
                        director.sendEvent(285, this);
                        director.sendEvent(276, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(172, this);
                        director.sendEvent(174, this);
                    } else {
                        director.sendEvent(171, this);
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                        director.sendEvent(175, this);
                    }

                    subVuelta++;
                    break;

                case 10:
                    // vuelta 1 and vuelta 3 both send only event 128 at case 10.
                    if(vuelta==1) {
                        director.sendEvent(128, this);

                    } else if (vuelta==2) {
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(277, this);
                        director.sendEvent(272, this);
                        director.sendEvent(275, this);
                    } else {
                        director.sendEvent(128, this);

                    }
                    break;

                // Iterator 11 has no case in this script and falls to default, leaving one idle
                // callback between cases 10 and 12.
                case 12:
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(284, this);
                        director.sendEvent(277, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);

                    }
                    subVuelta++;
                    break;

                case 13:
                    // vuelta 1 is idle at case 13.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(134, this);
                        director.sendEvent(139, this);
                    } else {
                        director.sendEvent(119, this);
                    }

                    break;

                case 14:
                    // vuelta 3 is idle at case 14.
                    if(vuelta==1) {
                        director.sendEvent(123, this);

                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);
                        director.sendEvent(273, this);
                    }
                    break;

                case 15:
                    // vuelta 3 sends nothing at case 15, but subVuelta still rises.
                    if(vuelta==1) {
                        director.sendEvent(230, this);

                    } else if (vuelta==2) {
                        director.sendEvent(233, this);
                        director.sendEvent(237, this);

                    }

                    subVuelta++;
                    break;

                case 16:
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(284, this);
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    }

                    break;

                case 17:
                    // Each pass sends a different group at case 17.
                    if(vuelta==1) {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    } else if (vuelta==2) {
                        director.sendEvent(234, this);
                        director.sendEvent(235, this);
                        director.sendEvent(236, this);
                    } else {
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                    }

                    break;

                case 18:
                    // vuelta 1 is idle at case 18.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);
                    }
                    subVuelta++;
                    break;

                case 19:
                    // Only vuelta 1 sends events at case 19.
                    if(vuelta==1) {
                        director.sendEvent(284, this);
                        director.sendEvent(276, this);
                    }

                    break;

                case 20:
                    if(vuelta==1) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(285, this);
                        director.sendEvent(129, this);

                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(282, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                    }

                    break;

                case 21:

                    // vuelta 3 is idle at case 21; subVuelta still advances.
                    if(vuelta==1) {
                        director.sendEvent(279, this);
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);

                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    }
                    subVuelta++;
                    break;

                case 22:

                    // vuelta 3 sends only event 118 at case 22.
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(285, this);
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);

                    } else if (vuelta==2) {
                        director.sendEvent(351, this);
                        director.sendEvent(352, this);
                    } else {
                        director.sendEvent(118, this);
                    }
                    break;

                // Case 23 is an idle callback in every vuelta.
                case 23:
                    break;

                case 24:

                    // Each pass sends something different at case 24, and subVuelta advances
                    // afterwards.
                    if(vuelta==1) {
                        director.sendEvent(130, this);

                    } else if (vuelta==2) {
                        director.sendEvent(176, this);
                        director.sendEvent(177, this);
                    } else {
                        director.sendEvent(333, this);
                    }
                    subVuelta++;
                    break;

                case 25:
                    // vuelta 3 is idle at case 25.
                    if(vuelta==1) {
                        director.sendEvent(280, this);
                        director.sendEvent(277, this);
                        director.sendEvent(282, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                    } else if (vuelta==2) {
                        director.sendEvent(334, this);
                    }
                    break;

                case 26:
                    // Case 26 sends the same four events in every vuelta.
                    director.sendEvent(285, this);
                    director.sendEvent(286, this);
                    director.sendEvent(276, this);
                    director.sendEvent(280, this);
                    break;

                case 27:

                    // vuelta 1 and 2 send nothing at this case; only vuelta 3 sends the three
                    // events below.
                    if(vuelta==1) {

                    } else if (vuelta==2) {

                    } else {
                        director.sendEvent(176, this);
                        director.sendEvent(177, this);
                        director.sendEvent(178, this);
                    }
                    subVuelta++;
                    break;

                case 28:
                    // vuelta 3 sends nothing at case 28.
                    if(vuelta==1) {
                        director.sendEvent(334, this);
                        director.sendEvent(335, this);
                    } else if (vuelta==2) {
                        director.sendEvent(336, this);
                        director.sendEvent(369, this);
                    }
                    break;

                case 29:

                    if(vuelta==1) {
                        // At this case vuelta 1 calls ItemsLogic's HelpShipHealth and vuelta 2 its
                        // HelpShipShield, instead of sending director events; vuelta 3 gets
                        // neither.
                        ItemsLogic.instance().HelpShipHealth();
                    } else if (vuelta==2) {
                        ItemsLogic.instance().HelpShipShield();
                    }
                    break;

                case 30:

                    // Case 30 sends nothing and only ends the pass. With the same reset as level
                    // 1, level 2 also takes 91 callbacks before the boss phase.
                    vuelta++;
                    subVuelta =0;
                    iterator=0;

                    break;

                default:
                    break;
            }

        } else if(!bossThrowed) {
            // Called on each callback after the third pass, until bossThrowed is set.
            levelBossSequence();
        } else if (bossDestroyed) {
            // Completion events are skipped on any callback where GameStates.gameOver is set.
            if(!GameStates.gameOver)
                levelCompletedSecuence();
        }
    }

    /*
     * Level 3 script
     */
    private void levelLogic3() {
        // Level 3 passes are longer, with cases up to 40. The first pass takes 41 callbacks and
        // the next two 40 each, so 121 callbacks pass before the boss phase.
        if (vuelta < NUM_VUELTAS) {
            switch (iterator) {

                case 0:
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                    }

                    break;

                case 1:
                    // Event 338 is sent again on the second callback of vuelta 1, as in the other
                    // levels.
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                        director.sendEvent(286, this);
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);

                    } else if (vuelta!=2) {
                        director.sendEvent(121, this);
                    }

                    break;

                case 2:
                    // Only vuelta 1 sends at case 2.
                    if(vuelta == 1) {
                        director.sendEvent(123, this);
                    }
                    break;

                case 3:
                    // vuelta 1 is idle at case 3.
                    if(vuelta == 1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(285, this);
                        director.sendEvent(278, this);
                        director.sendEvent(277, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    } else {
                        director.sendEvent(119, this);
                    }
                    break;

                case 4:
                    if(vuelta == 1) {
                        director.sendEvent(281, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(278, this);
                        director.sendEvent(272, this);
                    }
                    // subVuelta rises at every fourth case here (4, 8, up to 36), again nine times
                    // per vuelta.
                    subVuelta++;
                    break;

                case 5:
                    // These five events go out in every vuelta. The branch below adds event 233 in
                    // vuelta 1 and in vuelta 3, but not in vuelta 2.
                    director.sendEvent(281, this);
                    director.sendEvent(285, this);
                    director.sendEvent(278, this);
                    director.sendEvent(277, this);
                    director.sendEvent(275, this);

                    if(vuelta==1) {
                        director.sendEvent(233, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(233, this);
                    }
                    break;

                case 6:
                    // Each pass sends a different group at case 6; vuelta 3 sends six events.
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(284, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(235, this);

                    } else if (vuelta==2) {
                        director.sendEvent(389, this);
                    } else {
                        director.sendEvent(171, this);
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                        director.sendEvent(175, this);
                        director.sendEvent(150, this);
                    }

                    break;

                case 7:
                    // vuelta 3 is idle at case 7.
                    if(vuelta==1) {
                        director.sendEvent(286, this);
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                        director.sendEvent(274, this);
                        director.sendEvent(273, this);
                        director.sendEvent(234, this);
                        director.sendEvent(238, this);

                    } else if (vuelta==2) {
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                        director.sendEvent(273, this);
                        director.sendEvent(275, this);
                    }
                    break;

                case 8:

                    // vuelta 1 sends nothing at case 8, but subVuelta still advances.
                    if(vuelta==1) {

                    } else if (vuelta==2) {
                        director.sendEvent(278, this);
                        director.sendEvent(279, this);
                        director.sendEvent(272, this);
                        director.sendEvent(274, this);
                    } else {
                        director.sendEvent(243, this);
                    }

                    subVuelta++;
                    break;

                case 9:

                    // vuelta 3 is idle at case 9.
                    if(vuelta==1) {
                        director.sendEvent(278, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else if (vuelta==2) {
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                        director.sendEvent(280, this);
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(275, this);
                    }
                    break;

                case 10:
                    if(vuelta==1) {
                        director.sendEvent(201, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else if (vuelta==2) {
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                    } else {
                        director.sendEvent(171, this);
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                        director.sendEvent(175, this);
                    }
                    break;

                case 11:

                    // Only vuelta 1 sends at case 11.
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(238, this);
                    }

                    break;

                case 12:
                    // vuelta 1 is idle at case 12.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(238, this);
                    } else {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    }

                    subVuelta++;
                    break;

                case 13:

                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(284, this);
                        director.sendEvent(286, this);
                    } else {
                        director.sendEvent(238, this);
                    }

                    break;

                case 14:
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(141, this);
                        director.sendEvent(142, this);
                        director.sendEvent(234, this);

                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(108, this);
                    } else {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    }
                    break;

                case 15:
                    // Each pass sends a different group at case 15.
                    if(vuelta==1) {
                        director.sendEvent(201, this);
                        director.sendEvent(242, this);
                        director.sendEvent(244, this);
                    } else if (vuelta==2) {
                        director.sendEvent(233, this);
                        director.sendEvent(238, this);
                        director.sendEvent(202, this);
                        director.sendEvent(353, this);
                    } else {
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);
                    }
                    break;

                case 16:

                    if(vuelta==1) {
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                        director.sendEvent(274, this);
                        director.sendEvent(150, this);
                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    }

                    subVuelta++;
                    break;

                case 17:
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(202, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    }

                    break;

                case 18:
                    if(vuelta==1) {
                        director.sendEvent(278, this);
                        director.sendEvent(272, this);
                        director.sendEvent(128, this);

                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);
                    }

                    break;

                // Iterators 19, 21 and 29 have no case in this script and fall to default as idle
                // callbacks.
                case 20:

                    if(vuelta==1) {
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(280, this);
                        director.sendEvent(272, this);
                        director.sendEvent(129, this);

                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else {
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    }

                    subVuelta++;
                    break;

                case 22:

                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                        director.sendEvent(201, this);
                        director.sendEvent(203, this);
                    } else {
                        director.sendEvent(118, this);
                        director.sendEvent(151, this);
                    }

                    break;

                case 23:

                    // vuelta 1 sends a single event at case 23.
                    if(vuelta==1) {
                        director.sendEvent(263, this);
                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(353, this);
                        director.sendEvent(374, this);
                    } else {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    }

                    break;

                case 24:

                    // vuelta 3 sends 245 and vuelta 2 nothing, while subVuelta advances in all
                    // passes.
                    if(vuelta==1) {
                        director.sendEvent(130, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(245, this);
                    }
                    subVuelta++;
                    break;

                case 25:

                    // vuelta 1 is idle at case 25.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(232, this);
                    } else {
                        director.sendEvent(243, this);
                    }

                    break;

                case 26:

                    // Every pass sends at case 26, each a different group.
                    if(vuelta==1) {
                        director.sendEvent(129, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(278, this);
                    } else {
                        director.sendEvent(248, this);
                    }
                    break;

                case 27:
                    // vuelta 1 is idle at case 27.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(117, this);
                    } else {
                        director.sendEvent(148, this);
                        director.sendEvent(149, this);
                    }
                    break;

                case 28:

                    // vuelta 3 sends six events at case 28, the most in this case.
                    if(vuelta==1) {
                        director.sendEvent(127, this);
                    } else if (vuelta==2) {
                        director.sendEvent(145, this);
                        director.sendEvent(146, this);
                    } else {
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    }
                    subVuelta++;
                    break;

                case 30:
                    // vuelta 3 sends nothing at case 30.
                    if(vuelta==1) {
                        director.sendEvent(127, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                    }
                    break;

                case 31:

                // vuelta 1 is idle at case 31.
                if(vuelta==1) {
                    // nothing
                } else if (vuelta==2) {
                    director.sendEvent(276, this);
                    director.sendEvent(277, this);
                    director.sendEvent(278, this);
                    director.sendEvent(279, this);
                    director.sendEvent(280, this);
                } else {
                    director.sendEvent(130, this);
                    director.sendEvent(379, this);
                }

                break;

                case 32:

                    // vuelta 1 is idle at case 32; subVuelta still advances.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);
                    } else {
                        director.sendEvent(272, this);
                        director.sendEvent(275, this);
                    }

                    subVuelta++;
                    break;

                case 33:

                    // Every pass sends at case 33.
                    if(vuelta==1) {
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                    } else if (vuelta==2) {
                        director.sendEvent(375, this);
                    } else {
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                    }

                    break;

                case 34:

                    if(vuelta==1) {
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                    } else if (vuelta==2) {
                        director.sendEvent(181, this);
                    } else {
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(280, this);
                        director.sendEvent(277, this);
                    }

                    break;

                case 35:

                    // vuelta 1 and 2 send nothing at case 35; only vuelta 3 sends five events.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                    } else {
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(280, this);
                        director.sendEvent(277, this);
                    }
                    break;

                case 36:
                    // vuelta 3 sends nothing at case 36.
                    if(vuelta==1) {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    } else if (vuelta==2) {
                        director.sendEvent(144, this);
                        director.sendEvent(147, this);
                    }
                    subVuelta++;
                    break;

                case 37:

                    // Only vuelta 3 sends at case 37.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                    } else {
                        director.sendEvent(351, this);
                        director.sendEvent(142, this);
                    }
                    break;

                case 38:


                    if(vuelta==1) {
                        director.sendEvent(203, this);
                        director.sendEvent(374, this);
                    } else if (vuelta==2) {
                        director.sendEvent(172, this);
                        director.sendEvent(138, this);
                    } else {
                        director.sendEvent(352, this);
                        director.sendEvent(139, this);
                    }

                    break;

                case 39:

                    // vuelta 2 sends nothing at case 39.
                    if(vuelta==1) {
                        director.sendEvent(202, this);
                        director.sendEvent(373, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(351, this);
                        director.sendEvent(352, this);
                    }

                    break;

                case 40:


                    if(vuelta==1) {
                        director.sendEvent(201, this);
                        director.sendEvent(353, this);
                    } else if (vuelta==2) {
                        director.sendEvent(200, this);
                        director.sendEvent(136, this);
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);
                    } else {
                        director.sendEvent(200, this);
                        director.sendEvent(198, this);
                    }
                    // Ends the pass after sending this case's events, with the same reset pattern
                    // as the other levels, so the next pass starts at case 1.
                    subVuelta=0;
                    vuelta++;
                    iterator=0;
                    break;

                default:
                    break;
            }

        } else if(!bossThrowed) {
                // Called on each callback after the third pass, until bossThrowed is set.
                levelBossSequence();
        } else if (bossDestroyed) {
                // Here the completion sequence runs without a GameStates.gameOver check.
                levelCompletedSecuence();
        }
    }

    /*
     * Level 4 script
     */
    private void levelLogic4() {
        // Same 41 + 40 + 40 callback layout as level 3, with a different set of events.
        if (vuelta < NUM_VUELTAS) {
            switch (iterator) {

                case 0:
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                    }

                    break;

                case 1:
                    // Event 338 is sent again here, so vuelta 1 sends it on its first two
                    // callbacks.
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                        director.sendEvent(122, this);
                        director.sendEvent(285, this);
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);

                    } else if (vuelta!=2) {
                        director.sendEvent(121, this);
                    }

                    break;

                case 2:
                    // Only vuelta 1 sends at case 2.
                    if(vuelta == 1) {
                        director.sendEvent(122, this);
                    }
                    break;

                case 3:
                    // vuelta 1 is idle at case 3.
                    if(vuelta == 1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(285, this);
                        director.sendEvent(278, this);
                        director.sendEvent(277, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    } else {
                        director.sendEvent(119, this);
                    }
                    break;

                case 4:
                    if(vuelta == 1) {
                        director.sendEvent(281, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                        director.sendEvent(274, this);

                    } else if (vuelta==2) {
                        director.sendEvent(278, this);
                        director.sendEvent(272, this);
                    }

                    // subVuelta rises at every fourth case, nine times per vuelta, as in level 3.
                    subVuelta++;
                    break;

                case 5:
                    // These five events go out in every vuelta. vuelta 1 adds 233 and vuelta 3
                    // adds 348 and 349.
                    director.sendEvent(281, this);
                    director.sendEvent(285, this);
                    director.sendEvent(278, this);
                    director.sendEvent(277, this);
                    director.sendEvent(275, this);

                    if(vuelta==1) {
                        director.sendEvent(233, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(348, this);
                        director.sendEvent(349, this);
                    }

                    break;

                case 6:
                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(284, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(235, this);

                    } else if (vuelta!=2) {
                        director.sendEvent(171, this);
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                        director.sendEvent(175, this);
                        director.sendEvent(150, this);
                    }

                    break;

                case 7:
                    if(vuelta==1) {
                        director.sendEvent(286, this);
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                        director.sendEvent(274, this);
                        director.sendEvent(273, this);
                        director.sendEvent(234, this);
                        director.sendEvent(238, this);

                    } else if (vuelta==2) {
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                        director.sendEvent(273, this);
                        director.sendEvent(275, this);
                    }
                    break;

                case 8:

                    // The vuelta 1 branch is empty; only vuelta 2 and 3 send at case 8.
                    if(vuelta==1) {
                    } else if (vuelta==2) {
                        director.sendEvent(278, this);
                        director.sendEvent(279, this);
                        director.sendEvent(272, this);
                        director.sendEvent(274, this);
                        director.sendEvent(151, this);

                    } else {

                        director.sendEvent(244, this);
                    }

                    subVuelta++;
                    break;

                case 9:

                    // Every pass sends at case 9.
                    if(vuelta==1) {

                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else if (vuelta==2) {
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                        director.sendEvent(280, this);
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(275, this);

                    } else {

                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    }

                    break;

                case 10:
                    // vuelta 1 sends four events here, vuelta 2 three and vuelta 3 five.
                    if(vuelta==1) {
                        director.sendEvent(185, this);
                        director.sendEvent(201, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else if (vuelta==2) {
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                    } else {
                        director.sendEvent(171, this);
                        director.sendEvent(172, this);
                        director.sendEvent(173, this);
                        director.sendEvent(174, this);
                        director.sendEvent(175, this);
                    }
                    break;

                case 11:

                    // Only vuelta 1 sends at case 11.
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(238, this);
                    }

                    break;

                case 12:
                    // vuelta 1 is idle at case 12; subVuelta still advances.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(238, this);
                    } else {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    }

                    subVuelta++;
                    break;

                case 13:

                    // Every pass sends three events at case 13.
                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(284, this);
                        director.sendEvent(286, this);
                    } else {

                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(142, this);
                    }

                    break;

                case 14:

                    if(vuelta==1) {
                        director.sendEvent(139, this);
                        director.sendEvent(141, this);
                        director.sendEvent(142, this);
                        director.sendEvent(234, this);
                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(108, this);
                    } else {

                        director.sendEvent(139, this);
                        director.sendEvent(140, this);
                        director.sendEvent(142, this);
                    }
                    break;

                case 15:
                    if(vuelta==1) {
                        director.sendEvent(201, this);
                        director.sendEvent(242, this);
                        director.sendEvent(244, this);
                    } else if (vuelta==2) {
                        director.sendEvent(233, this);
                        director.sendEvent(238, this);
                        director.sendEvent(202, this);
                        director.sendEvent(353, this);
                    } else {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(142, this);
                    }

                    break;

                case 16:
                    if(vuelta==1) {
                        director.sendEvent(283, this);
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                        director.sendEvent(274, this);
                        director.sendEvent(150, this);

                    } else if (vuelta==2) {

                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else {

                        director.sendEvent(131, this);
                        director.sendEvent(135, this);

                    }

                    subVuelta++;
                    break;

                case 17:

                    if(vuelta==1) {
                        director.sendEvent(282, this);
                        director.sendEvent(276, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    } else if (vuelta==2) {
                        director.sendEvent(202, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(131, this);
                        director.sendEvent(135, this);
                    }

                    break;

                case 18:

                    if(vuelta==1) {
                        director.sendEvent(278, this);
                        director.sendEvent(272, this);
                        director.sendEvent(128, this);
                    } else if (vuelta==2) {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    } else {
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);
                    }
                    break;

                // There is no case 19 here, nor 21 below, so those iterators are idle callbacks.
                case 20:

                    if(vuelta==1) {
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(280, this);
                        director.sendEvent(272, this);
                        director.sendEvent(129, this);
                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                    } else {
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    }
                    subVuelta++;
                    break;

                case 22:
                    // vuelta 1 sends a single event at case 22.
                    if(vuelta==1) {
                        director.sendEvent(150, this);
                    } else if (vuelta==2) {

                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                        director.sendEvent(201, this);
                        director.sendEvent(203, this);

                    } else {
                        director.sendEvent(118, this);
                    }

                    break;

                case 23:
                    if(vuelta==1) {
                        director.sendEvent(263, this);
                    } else if (vuelta==2) {
                        director.sendEvent(140, this);
                        director.sendEvent(141, this);
                        director.sendEvent(353, this);
                        director.sendEvent(374, this);
                    } else {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    }

                    break;

                case 24:

                    // vuelta 3 sends 247 and vuelta 2 nothing at case 24.
                    if(vuelta==1) {
                        director.sendEvent(130, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(247, this);
                    }
                    subVuelta++;
                    break;

                case 25:
                    // vuelta 1 is idle at case 25.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(232, this);
                    } else {
                        director.sendEvent(148, this);
                        director.sendEvent(149, this);
                    }
                    break;

                case 26:

                    // vuelta 3 sends three events at case 26.
                    if(vuelta==1) {

                        director.sendEvent(129, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(283, this);
                        director.sendEvent(278, this);
                    } else {
                        director.sendEvent(203, this);
                        director.sendEvent(201, this);
                        director.sendEvent(373, this);
                    }

                    break;

                case 27:
                    // vuelta 1 is idle at case 27.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(117, this);
                    } else {
                        director.sendEvent(139, this);
                        director.sendEvent(142, this);
                    }
                    break;

                case 28:

                    // Every pass sends at case 28, and subVuelta advances afterwards.
                    if(vuelta==1) {
                        director.sendEvent(127, this);
                    } else if (vuelta==2) {
                        director.sendEvent(145, this);
                        director.sendEvent(146, this);
                    } else {
                        director.sendEvent(374, this);
                        director.sendEvent(353, this);
                        director.sendEvent(202, this);
                    }

                    subVuelta++;
                    break;

                case 29:

                    // Only vuelta 3 sends events at case 29.
                    if(vuelta==1) {
                    } else if (vuelta==2) {
                    } else {
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(279, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                    }

                    break;

                case 30:

                    // vuelta 3 sends a single event at case 30.
                    if(vuelta==1) {
                        director.sendEvent(127, this);
                    } else if (vuelta==2) {
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                    } else {
                        director.sendEvent(248, this);
                    }
                    break;

                case 31:
                    // vuelta 1 is idle at case 31.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(276, this);
                        director.sendEvent(277, this);
                        director.sendEvent(278, this);
                        director.sendEvent(279, this);
                        director.sendEvent(280, this);
                    } else {
                        director.sendEvent(130, this);
                        director.sendEvent(379, this);
                    }

                    break;

                case 32:
                    // Only vuelta 2 sends at case 32; subVuelta advances in all passes.
                    if(vuelta==1) {
                        // nothing
                    } else if (vuelta==2) {
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);
                    }

                    subVuelta++;
                    break;

                case 33:

                    // Every pass sends at case 33.
                    if(vuelta==1) {
                        director.sendEvent(277, this);
                        director.sendEvent(280, this);
                    } else if (vuelta==2) {
                        director.sendEvent(375, this);
                    } else {
                        director.sendEvent(296, this);
                    }
                    break;

                case 34:

                    // vuelta 3 is idle at case 34.
                    if(vuelta==1) {
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                    } else if (vuelta==2) {
                        director.sendEvent(181, this);
                    }

                    break;

                case 35:
                    // Case 35 is idle in every vuelta.
                    break;

                case 36:

                    // vuelta 3 is idle at case 36.
                    if(vuelta==1) {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    } else if (vuelta==2) {
                        director.sendEvent(144, this);
                        director.sendEvent(147, this);
                    }
                    subVuelta++;
                    break;

                case 37:
                    // Only vuelta 3 sends at case 37, and it sends ten events at once.
                    if(vuelta==1) {
                    } else if (vuelta==2) {
                    } else {
                        director.sendEvent(281, this);
                        director.sendEvent(282, this);
                        director.sendEvent(283, this);
                        director.sendEvent(284, this);
                        director.sendEvent(285, this);
                        director.sendEvent(286, this);
                        director.sendEvent(272, this);
                        director.sendEvent(273, this);
                        director.sendEvent(274, this);
                        director.sendEvent(275, this);
                    }
                    break;

                case 38:


                    if(vuelta==1) {
                        director.sendEvent(203, this);
                        director.sendEvent(374, this);
                    } else if (vuelta==2) {
                        director.sendEvent(172, this);
                        director.sendEvent(138, this);

                    } else {
                        director.sendEvent(276, this);
                        director.sendEvent(278, this);
                        director.sendEvent(280, this);
                    }

                    break;

                case 39:

                    // Only vuelta 1 sends events at case 39.
                    if(vuelta==1) {
                        director.sendEvent(202, this);
                        director.sendEvent(373, this);
                    }

                    break;

                case 40:


                    // vuelta 3 sends no events at case 40 and only goes through the reset.
                    if(vuelta==1) {
                        director.sendEvent(201, this);
                        director.sendEvent(353, this);
                    } else if (vuelta==2) {
                        director.sendEvent(200, this);
                        director.sendEvent(136, this);
                        director.sendEvent(137, this);
                        director.sendEvent(138, this);
                    }
                    // Ends the pass the same way as the other levels.
                    subVuelta=0;
                    vuelta++;
                    iterator=0;

                    break;

                default:
                    break;
            }

        } else if(!bossThrowed) {
            // Called on each callback after the third pass, until bossThrowed is set.
            levelBossSequence();
        } else if (bossDestroyed) {
            // Here the completion sequence runs without a GameStates.gameOver check.
            levelCompletedSecuence();
        }
    }

    /*
     * Debug level script
     */
    private void levelDebug() {

        // Runs until event 191 sets bossDestroyed, then switches to the completion sequence. This
        // script has no boss step, and vuelta never changes in it.
        if (!bossDestroyed) {
            switch (iterator) {

                case 0:
                    // Setting iterator to 0 here leaves the counter unchanged, so onCallBack still
                    // moves it to 1, and event 232 is sent only on the first callback.
                    iterator=0;
                    director.sendEvent(232, this);
                    break;

                case 3:
                    // Sent on the fourth callback. After that, iterator keeps growing and only
                    // default matches until bossDestroyed is set.
                    director.sendEvent(390, this);
                    break;


                default:
                    break;
            }
        } else {
            levelCompletedSecuence();
        }

    }

    private void levelSurvival() {

        // Survival is staged by vuelta ranges: 1 to 3, 4 to 9, 10 to 29, 30 to 49, 50 to 69, and a
        // last block. Each stage acts on odd iterators and restarts its cycle from case 11, except
        // the last block, which restarts from case 9.
        if(vuelta<NUM_VUELTAS) {

            switch (iterator) {

                case 0:
                    // As in the campaign, event 338 goes out on the first two callbacks of the
                    // game, at iterators 0 and 1.
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                    }

                    break;

                case 1:
                    if(vuelta == 1) {
                        director.sendEvent(338, this);
                    }

                    // The counts grow with vuelta. In vuelta 2, for example, this sends two each
                    // of events 13, 156 and 14 through lluviaAsteroides, six events in all.
                    lluviaAsteroides(vuelta, vuelta, vuelta, 0);
                    break;

                case 3:
                    lluviaAsteroides(vuelta, vuelta, vuelta, 0);
                    break;

                case 5:
                    lluviaAsteroides(vuelta, vuelta, vuelta, 0);
                    break;

                case 7:
                    lluviaAsteroides(vuelta, vuelta, vuelta, 0);
                    break;

                case 9:
                    lluviaAsteroides(vuelta, vuelta, vuelta, 0);
                    break;

                case 11:
                    lluviaAsteroides(vuelta, vuelta, vuelta, 0);
                    // Advances vuelta after 11 callbacks (12 in the first pass) and resets
                    // iterator, so the next pass resumes at case 1.
                    vuelta++;
                    iterator = 0;
                    break;



            default:
                break;
            }

        } else if(4<=vuelta & vuelta<10) {
            // The single & evaluates both comparisons and gives the same result as && here. This
            // block is entered once vuelta has moved past 3.
            switch (iterator) {

                case 1:
                    if(vuelta == 4) {
                        // Event 198 is sent only on the first callback of this stage, when vuelta
                        // is exactly 4. The 10, 30 and 50 stages follow the same pattern.
                        director.sendEvent(198, this);
                    }

                    // Fixed counts in this stage: three 13s, two 156s and two 14s, seven events
                    // per call.
                    lluviaAsteroides(2,2,3,0);

                    break;

                case 3:
                    director.sendEvent(116, this);
                    break;

                case 5:
                    director.sendEvent(116, this);
                    director.sendEvent(117, this);
                    break;

                case 7:
                    director.sendEvent(118, this);
                    break;

                case 9:
                    director.sendEvent(119, this);
                    director.sendEvent(120, this);
                    break;

                case 11:
                    director.sendEvent(118, this);
                    director.sendEvent(120, this);

                    // Same cycle end as the first stage. Six passes, vuelta 4 to 9, lead into the
                    // next block.
                    iterator = 0;
                    vuelta++;
                    break;


                default:
                    break;
            }

        } else if(10<=vuelta & vuelta<30) {
            switch (iterator) {

                case 1:
                    if(vuelta == 10) {
                        director.sendEvent(198, this);
                    }

                    // lluviaAsteroides(2,0,1,0) sends one event 13 and two event 14.
                    lluviaAsteroides(2,0,1,0);
                    break;

                case 3:
                    lluviaAsteroides(1,1,0,0);
                    director.sendEvent(116, this);

                    break;

                case 5:
                    lluviaAsteroides(2,1,2,0);
                    director.sendEvent(139, this);
                    break;

                case 7:
                    lluviaAsteroides(2,2,2,0);
                    director.sendEvent(118, this);
                    break;

                case 9:
                    lluviaAsteroides(2,1,1,0);
                    director.sendEvent(119, this);
                    break;

                case 11:

                    lluviaAsteroides(2,1,1,0);
                    director.sendEvent(118, this);

                    // Advances vuelta by one per 11 callbacks, so the 10 to 29 block lasts twenty
                    // passes.
                    iterator = 0;
                    vuelta++;
                    break;

                default:
                    break;
            }

        } else if(30<=vuelta & vuelta<50) {
            switch (iterator) {

                case 1:
                    // Event 198 is tied to vuelta being exactly 30.
                    if(vuelta == 30) {
                        director.sendEvent(198, this);
                    }

                    lluviaAsteroides(2,0,1,0);
                    break;

                case 3:
                    // Two 156s and two 14s, with no 13 in this call.
                    lluviaAsteroides(2,2,0,0);
                    director.sendEvent(131, this);
                    break;

                case 5:
                    lluviaAsteroides(2,1,1,0);
                    director.sendEvent(132, this);
                    break;

                case 7:
                    lluviaAsteroides(2,1,2,0);
                    director.sendEvent(133, this);
                    break;

                case 9:
                    lluviaAsteroides(2,1,1,0);
                    director.sendEvent(135, this);
                    break;

                case 11:
                    lluviaAsteroides(1,2,2,0);
                    director.sendEvent(137, this);
                    director.sendEvent(138, this);

                    // Resets iterator, so the next callback matches case 1 again.
                    iterator = 0;

                    break;

                default:
                    break;
            }

        } else if(50<=vuelta & vuelta<70) {
            switch (iterator) {

                case 1:
                    if(vuelta == 50) {
                        // Event 198 is tied to vuelta being exactly 50.
                        director.sendEvent(198, this);
                    }

                    lluviaAsteroides(1,1,0,0);
                    director.sendEvent(139, this);
                    director.sendEvent(141, this);
                    break;

                case 3:
                    lluviaAsteroides(1,1,1,0);
                    director.sendEvent(140, this);
                    director.sendEvent(142, this);
                    break;

                case 5:
                    lluviaAsteroides(2,2,1,0);
                    director.sendEvent(202, this);
                    director.sendEvent(201, this);
                    break;

                case 7:
                    lluviaAsteroides(2,1,2,0);
                    director.sendEvent(373, this);
                    director.sendEvent(353, this);
                    break;

                case 9:
                    lluviaAsteroides(2,2,1,0);
                    director.sendEvent(239, this);
                    director.sendEvent(240, this);
                    director.sendEvent(241, this);
                    break;

                case 11:
                    lluviaAsteroides(2,2,1,0);
                    director.sendEvent(140, this);
                    director.sendEvent(141, this);
                    director.sendEvent(201, this);
                    director.sendEvent(373, this);


                    // Resets iterator, so the next callback matches case 1 again.
                    iterator = 0;

                    break;

                default:
                    break;
            }

        } else if(50<=vuelta) {
            // The 50 to 69 block is tested first, so this block is reached only for vuelta 70 and
            // above. Its cycle restarts after case 9 instead of 11.
            switch (iterator) {

                case 1:
                    lluviaAsteroides(2,1,0,0);
                    director.sendEvent(172, this);
                    director.sendEvent(174, this);
                    director.sendEvent(121, this);
                    director.sendEvent(122, this);
                    break;
                case 3:
                    lluviaAsteroides(1,1,0,0);
                    director.sendEvent(123, this);
                    director.sendEvent(201, this);
                    break;
                case 5:
                    lluviaAsteroides(2,2,0,0);
                    director.sendEvent(169, this);
                    director.sendEvent(170, this);
                    break;
                case 7:
                    // Zero small and zero background, so this sends two event 13s and two event
                    // 156s.
                    lluviaAsteroides(0,2,2,0);
                    director.sendEvent(307, this);
                    director.sendEvent(308, this);
                    break;
                case 9:
                    director.sendEvent(348, this);
                    director.sendEvent(349, this);
                    // Resets iterator after case 9, so this block's cycle is nine callbacks long.
                    iterator = 0;
                    break;

                default:
                    break;
            }

        }

    }

    /* Demo script */
    private void levelDemoLogic() {
        // Runs once through cases 1 to 13, with no iterator reset. The first callback (iterator 0)
        // and iterators 7 and 9 send nothing, and past 13 only default matches.
        switch (iterator) {

            case 1:
                director.sendEvent(274, this);
                director.sendEvent(276, this);
                director.sendEvent(277, this);
                director.sendEvent(281, this);
                break;

            case 2:
                director.sendEvent(266, this);
                director.sendEvent(285, this);
                director.sendEvent(282, this);
                break;

            case 3:
                director.sendEvent(281, this);
                director.sendEvent(286, this);
                director.sendEvent(273, this);
                director.sendEvent(274, this);
                break;

            case 4:
                director.sendEvent(272, this);
                director.sendEvent(281, this);
                director.sendEvent(285, this);
                director.sendEvent(286, this);
                break;

            case 5:
                director.sendEvent(267, this);
                director.sendEvent(281, this);
                director.sendEvent(283, this);
                director.sendEvent(285, this);
                break;

            case 6:
                director.sendEvent(272, this);
                director.sendEvent(281, this);
                director.sendEvent(285, this);
                director.sendEvent(286, this);
                break;

            case 8:
                director.sendEvent(268, this);
                director.sendEvent(121, this);
                director.sendEvent(122, this);
                break;

            case 10:
                director.sendEvent(275, this);
                director.sendEvent(282, this);
                director.sendEvent(121, this);
                director.sendEvent(122, this);
                director.sendEvent(305, this);
                break;

            case 11:
                director.sendEvent(273, this);
                director.sendEvent(274, this);
                director.sendEvent(281, this);
                director.sendEvent(283, this);
                director.sendEvent(285, this);
                break;

            case 12:
                director.sendEvent(269, this);
                break;

            case 13:
                // Changes the stored demo game type, which the next constructor reads into
                // lastDemoGame, and then sends event 2.
                GameStats.changeDemoGameType();
                director.sendEvent(2, this);
                break;

            default:
                break;
        }
    }

    /* Demo script */
    private void levelDemoSuvivalLogic() {
        // vuelta stays 1 in demo mode, since nothing on this path changes it. Each spawn call is
        // therefore lluviaAsteroides(2,1,1,0): one event 13, one 156 and two 14.
        switch (iterator) {

            case 1:
                lluviaAsteroides(vuelta+1,vuelta,vuelta,0);
                break;

            case 3:
                lluviaAsteroides(vuelta+1,vuelta,vuelta,0);
                break;

            case 5:
                lluviaAsteroides(vuelta+1,vuelta,vuelta,0);
                break;

            case 7:
                lluviaAsteroides(vuelta+1,vuelta,vuelta,0);
                break;

            case 9:
                lluviaAsteroides(vuelta+1,vuelta,vuelta,0);
                break;

            case 10:
                // An extra single event between the fifth and sixth spawn calls.
                director.sendEvent(306, this);
                break;

            case 11:
                lluviaAsteroides(vuelta+1,vuelta,vuelta,0);
                break;

            case 13:
                // Same end step as levelDemoLogic, but event 2 is sent before the demo game type
                // is changed.
                director.sendEvent(2, this);
                GameStats.changeDemoGameType();
                break;

            default:
                break;
        }
    }

    /*
     * Level completed sequence
     */
    private void levelCompletedSecuence() {

        // Driven by iterator, which handleEvent resets to 0 on event 191. The callbacks at
        // iterators 0 and 1 send nothing. Events 192, 63, 196, 194, 195 and 197 then go out one
        // per callback at iterators 2 to 7, and after that only default matches.
        switch (iterator) {

            case 2:
                director.sendEvent(192, this);
                break;

            case 3:
                director.sendEvent(63, this);
                break;

            case 4:
                director.sendEvent(196, this);
                break;

            case 5:
                director.sendEvent(194, this);
                break;

            case 6:
                director.sendEvent(195, this);
                break;

            case 7:
                director.sendEvent(197, this);
                break;

            default:
                break;
        }

    }

    /*
     * Asteroides a pedir
     */
    public void lluviaAsteroides(int _numSmall, int _numMedium, int _numBig, int _numBackground) {

        // Events are sent in the order background, big, medium, small, the reverse of the
        // parameter order. Zero or negative counts send nothing. For example, (2,1,2,0) sends
        // event 13 twice, 156 once and 14 twice.
        for(int i=0; i<_numBackground; i++) {
            director.sendEvent(109,this);
        }

        for(int i=0; i<_numBig; i++) {
            director.sendEvent(13,this);
        }

        for(int i=0; i<_numMedium; i++) {
            director.sendEvent(156,this);
        }

        for(int i=0; i<_numSmall; i++) {
            director.sendEvent(14,this);
        }

    }

    /*
     * Zaborrillas espaciales a pedir
     */
    public void zaborrilasEspaciales(int _num) {

        // Sends event 210 once per count; 0 or less sends nothing.
        for(int i=0; i<_num; i++) {
            director.sendEvent(210,this);
        }

    }

    /*
     * Sequencia del boss
     */
    private void levelBossSequence() {

        // Incremented before the switch, so the first call runs case 1. Since the campaign scripts
        // call this once per callback, the boss event goes out on the third callback after the
        // passes end.
        iterator2++;

        switch (iterator2) {

            case 1:
                // Skipped when the game is over, but iterator2 has already advanced, so the
                // sequence still moves on to the next step.
                if(!GameStates.gameOver)
                    director.sendEvent(143, this);
                break;

            case 2:
                // At this step ItemsLogic is asked for a help item; no director event is sent.
                if(!GameStates.gameOver)
                    ItemsLogic.instance().HelpShipItem();
                break;

            case 3:

                // Reads the level from GameStats rather than the level field. A level outside 1 to
                // 4 sends no boss event at this step.
                if(GameStats.getLevel()==1) {
                    director.sendEvent(337, this);
                } else if(GameStats.getLevel()==2) {
                    director.sendEvent(204, this);
                } else if(GameStats.getLevel()==3) {
                    director.sendEvent(205, this);
                } else if(GameStats.getLevel()==4) {
                    director.sendEvent(206, this);
                }

                // Set even when no boss event was sent, which stops the campaign scripts from
                // calling this method again.
                bossThrowed = true;
                GameStats.setBossThrowed(bossThrowed);

                break;

            default:
                break;
        }
    }

    /**
     *
     * HandleEvent
     * -----------
     *
     * Provide the handler for events that this layer is interested in.
     *
     * @param event The event to process.
     *
     * @return True if event handled, false otherwise.
     */
    @Override
    public boolean handleEvent(final ActorEvent event) {

        // Stays false unless one of the two ids below matches.
        boolean handled = false;

        switch (event.getId()) {

            // Marks the boss as destroyed and restarts iterator at 0, so levelCompletedSecuence
            // times its events from this moment rather than from the value iterator reached during
            // the boss phase.
            case 191:
                bossDestroyed = true;
                iterator = 0;
                handled = true;
                break;

            case 287:
                // Stops and disposes the current track, subject to the audio-on check inside
                // stopMusic.
                stopMusic();
                handled = true;
                break;

            default:
                break;
        }
        // Only events 191 and 287 are reported as handled; every other id returns false.
        return handled;
    }

    /*
     * Level 1 background script
     */
    private void level1BackGroundLogic() {
        // Active only while levelDuration is below 195, that is the first 78 callbacks. It reads
        // iterator and vuelta as onCallBack and the level scripts keep them, and the only counter
        // it changes itself is iterator.
        if (levelDuration < DURATION_LEVEL1) {
            switch (iterator) {

                case 1:
                    if(vuelta==1) {
                        director.sendEvent(315, this);
                    }
                    break;

                case 2:
                    if(vuelta==1) {
                        // Only the last parameter is non-zero, so this sends event 109 three
                        // times.
                        lluviaAsteroides(0,0,0,3);
                        zaborrilasEspaciales(2);
                    }
                    break;

                case 3:
                    if(vuelta==1) {
                        lluviaAsteroides(0,0,0,2);
                        // Sends 210 directly once, which matches zaborrilasEspaciales(1).
                        director.sendEvent(210, this);
                    } else if (vuelta==2) {
                        lluviaAsteroides(0,0,0,1);
                    }
                    break;

                case 4:
                    // Three 210 events in every vuelta, then background events: three in vuelta 1
                    // and two when vuelta is neither 1 nor 2.
                    zaborrilasEspaciales(3);
                    if(vuelta==1) {
                        lluviaAsteroides(0,0,0,3);
                    } else if (vuelta!=2) {
                        lluviaAsteroides(0,0,0,2);
                    }
                    break;

                case 5:
                    if(vuelta==1) {
                        lluviaAsteroides(0,0,0,3);
                    }
                    break;

                case 6:
                    if(vuelta==1) {
                        lluviaAsteroides(0,0,0,2);
                        director.sendEvent(210, this);
                    }
                    // Two more 210 events go out in every vuelta, after the vuelta 1 extras.
                    zaborrilasEspaciales(2);
                    break;

                case 7:
                    break;

                case 8:
                    zaborrilasEspaciales(1);
                    break;

                case 9:
                    break;

                case 10:
                    zaborrilasEspaciales(2);
                    if(vuelta==1) {
                        director.sendEvent(108, this);
                    } else if (vuelta!=2) {
                        director.sendEvent(169, this);
                        director.sendEvent(170, this);
                    }
                    break;

                case 11:
                    break;

                case 12:
                    break;

                case 13:
                    break;

                case 14:
                    zaborrilasEspaciales(2);
                    break;

                case 16:
                    zaborrilasEspaciales(2);
                    break;

                case 17:
                    break;

                case 18:
                    zaborrilasEspaciales(1);
                    break;

                case 19:
                    break;

                case 20:
                    // Only a vuelta other than 1 and 2 sends event 231 here.
                    if(vuelta!=1 && vuelta!=2) {
                        director.sendEvent(231, this);
                    }
                    break;

                case 22:
                    if(vuelta==1) {
                        director.sendEvent(150, this);
                        director.sendEvent(202, this);
                    } else if (vuelta!=2) {
                        // Reached when vuelta is neither 1 nor 2; sends one event 13 and two event
                        // 14.
                        lluviaAsteroides(2,0,1,0);
                    }
                    break;

                case 23:
                    if(vuelta!=1 && vuelta!=2) {
                        lluviaAsteroides(2,0,1,0);
                    }
                    break;

                case 24:
                    if(vuelta==1) {
                        lluviaAsteroides(2,0,1,0);
                    } else if (vuelta!=2) {
                        // Reached when vuelta is neither 1 nor 2.
                        director.sendEvent(263, this);
                    }
                    break;

                case 26:
                    break;

                case 30:
                    // Resets iterator, so after the increment in onCallBack this script's cycle
                    // restarts at case 1.
                    iterator = 0;
                    break;

                default:
                    break;
            }
        }
    }

    /*
     * Behaviour to start handling the level
     */
	@Override
    public void enter() {

        // Register for broadcast events.
        director.registerEventHandler(this);
    }

    /*
     * Behaviour to end handling the level
     */
    @Override
    public void exit() {

        // Deregister broadcast events.
        director.deregisterEventHandler(this);
    }

}
