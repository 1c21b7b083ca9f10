/*
 * Runs the app's whole screen flow: it sets up a fixed 480 by 800 virtual screen and a letterboxed
 * viewport, draws each frame through the Director, and switches scenes when numbered ActorEvents
 * arrive. create registers this object with the Director and shows a loading scene. After that,
 * handleEvent maps each event id to a transition, an ad call or a Google Play Games call. Each
 * game-mode transition first resets the shared GameStats counters and GameStates flags, then
 * builds or reuses the incoming scene and wraps it with the current scene in a transition scene.
 * Some scene getters also show or hide ads, so calling a getter changes ad visibility.
 */
package com.ixderix.libgdx.app;

import android.text.TextUtils;

import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.scene.AboutScene;
import com.ixderix.libgdx.app.scene.CreditsScene;
import com.ixderix.libgdx.app.scene.GameCampaignScene;
import com.ixderix.libgdx.app.scene.GameScene;
import com.ixderix.libgdx.app.scene.GameScene2;
import com.ixderix.libgdx.app.scene.GameSurvivalScene;
import com.ixderix.libgdx.app.scene.LoadingScene;
import com.ixderix.libgdx.app.scene.MenuContinueScene;
import com.ixderix.libgdx.app.scene.MenuGameDiffScene;
import com.ixderix.libgdx.app.scene.MenuGameTypeSelectScene;
import com.ixderix.libgdx.app.scene.MenuLevelScene;
import com.ixderix.libgdx.app.scene.MenuScene;
import com.ixderix.libgdx.app.scene.ScoreScene;
import com.ixderix.libgdx.app.scene.SettingsScene;
import com.ixderix.libgdx.app.scene.SplashScene;
import com.ixderix.libgdx.app.scene.StatisticsScene;
import com.ixderix.libgdx.app.scene.transition.MoveInBTransitionScene;
import com.ixderix.libgdx.app.scene.transition.MoveInLTransitionScene;
import com.ixderix.libgdx.app.scene.transition.MoveInRTransitionScene;
import com.ixderix.libgdx.app.scene.transition.PutScene;
import com.ixderix.libgdx.app.scene.transition.TransitionScene;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Scene;
import com.ixderix.libgdx.sound.SoundCache;
import com.ixderix.libgdx.texture.TextureCache;

public class GameTestController extends InputAdapter implements ApplicationListener, ActorEventObserver
{
	/**
	 * Virtual resolution that scenes, camera and Director are sized to. These fields are public
	 * and not final, and create recomputes ASPECT_RATIO from them, so a change made before create
	 * takes effect.
	 */
	public static int DEFAULT_WIDTH = 480;
	public static int DEFAULT_HEIGHT = 800;
	public static int deviceHeight;
	public static int deviceWith;

	/**
	 * Target width over height, 480 / 800 = 0.6; resize compares the real screen's ratio against
	 * it to decide whether to crop left and right or top and bottom.
	 */
	private static float ASPECT_RATIO = (float) DEFAULT_WIDTH / (float) DEFAULT_HEIGHT;

	/**
	 * Shared static flag: pause and resume flip it, and most game and menu transitions set it back
	 * to true.
	 */
	public static boolean running = true;

	// CONSTANTS
	private static final int DURATION_SETTINGS_TRANSITION = 1000;
	/**
	 * Values passed as the duration argument of the transition factories; a value of 0 is passed
	 * directly where a PutScene is used.
	 */
	private static final int DURATION_ABOUT_TRANSITION = 2000;
	private static final int DURATION_GAME_TRANSITION = 2000;
	private static final int DURATION_GENERIC_TRANSITION = 1000;

	/**
	 * Scene instances kept between transitions; some getters reuse the instance, while others swap
	 * in a new one on every call.
	 */
	private SplashScene splashScene;
	private SettingsScene settingsScene;
	private MenuScene menuScene;
	private AboutScene aboutScene;
	private MenuGameTypeSelectScene gameTypeScene;
	private MenuGameDiffScene gameDiffScene;
	private MenuContinueScene gameContinueScene;
	private GameScene gameScene;
	private GameScene2 gameScene2;
	private GameSurvivalScene gameSurvivalScene;
	private GameCampaignScene gameCampaignScene;
	private LoadingScene loadingScene;
	private MenuLevelScene gameLevelScene;
	private CreditsScene creditsScene;
	private ScoreScene scoreScene;
	private StatisticsScene statitiscScene;

	/**
	 * Director singleton that owns the current scene, sends events and is updated each frame.
	 */
	private Director director;

	/**
	 * Area of the real screen that the virtual screen is drawn into; resize sets it and render
	 * reads it.
	 */
	private Rectangle viewport;

	private Camera camera;

	/**
	 * Platform hooks: ad visibility goes through the request handler, URLs and sharing through the
	 * native functions, and sign-in, scores and achievements through the Google interface.
	 */
	private IActivityRequestHandler myRequestHandler;
	public NativeFunctions mNativeFunctions;
	private GoogleInterface mGoogleInterface;

	/**
	 * Only stores the three collaborators. The request handler must not be null by the time create
	 * runs, because getLoadingScene calls showAds on it.
	 */
	public GameTestController(IActivityRequestHandler handler, NativeFunctions nativeFunctions, GoogleInterface aInterface)
	{
		myRequestHandler = handler;
		mNativeFunctions = nativeFunctions;
		mGoogleInterface = aInterface;
	}

	/**
	 * Sets up the camera, scene size and Director at the virtual resolution. It then registers for
	 * events and shows the loading scene, which is the first scene set.
	 */
	@Override
	public void create()
	{
		director = Director.instance();

		// Recomputed here so that any change to DEFAULT_WIDTH or DEFAULT_HEIGHT made after class
		// loading is reflected.
		ASPECT_RATIO = (float) DEFAULT_WIDTH / (float) DEFAULT_HEIGHT;

		camera = new OrthographicCamera(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		GameProperties.instance().setSceneWidth(DEFAULT_WIDTH);
		GameProperties.instance().setSceneHeight(DEFAULT_HEIGHT);

		director.setWidth(DEFAULT_WIDTH);
		director.setHeight(DEFAULT_HEIGHT);

		// Register with director.
		director.registerEventHandler(this);

		// The number passed to LoadingScene is 5, or 1 when running on the desktop backend.
		int segundos = 5;
		if (Gdx.app.getType() == Application.ApplicationType.Desktop)
			segundos = 1;

		// Building the loading scene also hides ads through getLoadingScene.
		loadingScene = getLoadingScene(segundos);

		director.setScene(loadingScene);

	}

	/**
	 * Fits the 480 by 800 area into the real screen at the largest uniform scale and centres it,
	 * leaving bars on the spare axis. Example for 720 x 1280: 0.5625 < 0.6, so scale = 720 / 480 =
	 * 1.5 and crop.y = (1280 - 1200) / 2 = 40, giving the viewport (0, 40, 720, 1200).
	 */
	@Override
	public void resize(int width, int height)
	{
		// If height were zero this would be infinite or NaN, and the comparisons below would pick
		// the first branch or the last one.
		float aspectRatio = (float) width / height;
		Vector2 crop = new Vector2(0f, 0f);

		float scale = 1;
		// The screen is wider than the target, so height limits the scale and the width left over
		// is split into side bars. Example for 1280 x 720: scale = 0.9, and crop.x = (1280 - 432)
		// / 2 = 424.
		if (aspectRatio > ASPECT_RATIO)
		{
			scale = (float) height / (float) DEFAULT_HEIGHT;
			crop.x = (width - DEFAULT_WIDTH * scale) / 2f;
		}
		else if (aspectRatio < ASPECT_RATIO)
		{
			scale = (float) width / (float) DEFAULT_WIDTH;
			crop.y = (height - DEFAULT_HEIGHT * scale) / 2f;
		}
		else
		{
			// The ratios match exactly, so there is no crop; the width-based scale equals the
			// height-based one.
			scale = (float) width / (float) DEFAULT_WIDTH;
		}

		float w = (float) DEFAULT_WIDTH * scale;
		float h = (float) DEFAULT_HEIGHT * scale;

		// Stored for render, which reads this field on every frame; libGDX calls resize once after
		// create, before the first render.
		viewport = new Rectangle(crop.x, crop.y, w, h);

		// Lets the Director recompute its own scale factors from the real size, separately from
		// the viewport above.
		director.recalcScaleFactors(width, height);
	}

	/**
	 * Updates the camera, limits drawing to the letterboxed viewport, clears the colour buffer,
	 * and then lets the Director update and draw the current scene.
	 */
	@Override
	public void render()
	{
		// Update camera each frame.
		camera.update();

		camera.apply(Gdx.gl10);
		// Casting to int truncates the fractional crop and size, so fractional parts are dropped.
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Update director.
		director.update();
	}

	/**
	 * Called by libGDX and also by event 208. Either way it only clears the shared running flag.
	 */
	@Override
	public void pause()
	{
		running = false;
	}

	@Override
	public void resume()
	{
		running = true;
	}

	/**
	 * Releases the texture cache, sound cache and Director singletons, in that order.
	 */
	@Override
	public void dispose()
	{
		TextureCache.instance().dispose();
		SoundCache.instance().dispose();
		Director.instance().dispose();
	}

	//
	// Event handler.
	//
	@Override
	public boolean handleEvent(ActorEvent event)
	{
		// Stays false for any id without a case, so unknown events are reported as not handled.
		boolean handled = false;

		// The ids are plain integers that other code sends through the Director; ids 63 and 346
		// both lead to the same statistics step.
		switch (event.getId())
		{
		// Show splash screen.
		case 1:

			displaySplashScene();
			handled = true;

			break;

		// Advance to menu screen.
		case 2:

			transitionToMenuScene();

			handled = true;

			break;

		// Advance to settings screen.
		case 3:

			transitionToSettingsScene();

			handled = true;

			break;

		// Advance to game screen.
		case 4:

			transitionToGameScene();

			handled = true;

			break;

		// Advance to next level game screen.
		case 5:

			transitionToGameSceneUpLevel();

			handled = true;

			break;

		// About - advance to about screen.
		case 8:

			transitionToAboutScene();

			handled = true;

			break;

		// Advance to score screen.
		case 9:

			transitionToScoreScene();

			handled = true;

			break;

		// Game over.
		case 10:

			transitionToGameOver();

			handled = true;

			break;

		// Exit game.
		case 62:

			exitGame();

			handled = true;

			break;

		// Statistics - advance to statistics screen.
		case 63:

			transitionToStatiscScene();

			handled = true;

			break;

		// Advance to game type selection screen.
		case 81:

			transitionToGameTypeScene();

			handled = true;

			break;

		// Game type survival - advance to survival game screen.
		case 82:

			transitionToGameSurvivalScene();

			handled = true;

			break;

		// Advance to game difficulty screen.
		case 83:

			transitionToGameDifficultyScene();

			handled = true;

			break;

		// Game type story - advance to campaign game screen.
		case 115:

			transitionToCampaignScene(GameConstants.gameType.CAMPAIGN);

			handled = true;

			break;

		// Game type level challenge - advance to level selection screen.
		case 153:

			transitionToLevelScene();

			handled = true;

			break;

		// Encounter a PAUSE event.
		case 208:

			pause();

			handled = true;

			break;

		// Advance to demo game screen.
		case 265:

			transitionToDemoScene();

			handled = true;

			break;

		// Game type debug - open game screen.
		case 304:

			transitionToGameDebugScene();

			handled = true;

			break;

		// Encounter a RESUME event.
		case 341:

			resume();

			handled = true;

			break;

		// Advance to statistics screen.
		case 346:

			transitionToStatiscScene();

			handled = true;

			break;

		// Game type challenge - advance to level challenge game screen.
		case 357:

			transitionToCampaignScene(GameConstants.gameType.LEVELCHALLENGE);

			handled = true;

			break;

		// Advance to game continue screen.
		case 378:

			transitionToGameContinueScene();

			handled = true;

			break;

		// Show Ads.
		case 402:

			showAds(true);
			handled = true;

			break;

		// Hide Ads.
		case 403:

			showAds(false);
			handled = true;

			break;

		// Open the developer page.
		case 411:

			openURL();

			handled = true;

			break;

		// Open rate APP page.
		case 414:

			openRateAPP();

			handled = true;

			break;

		// Starts Google sign-in, unless the player is already signed in.
		case 426:

			Login();
			handled = true;

			break;

		// Submit record normal to Google.
		case 427:

			// Every submit case sends GameStats.getLastRecord(); the three cases differ only in
			// the leaderboard method they call.
			submmitScoreNormal(GameStats.getLastRecord());

			handled = true;

			break;

		// Submit record hard to Google.
		case 428:

			submmitScoreHard(GameStats.getLastRecord());

			handled = true;

			break;

		// Submit record survival to Google.
		case 429:

			submmitScoreSurvival(GameStats.getLastRecord());

			handled = true;

			break;

		// Show the scores from Google.
		case 431:

			getScore();

			handled = true;

			break;

		// Show the achievements from Google.
		case 432:

			getAchievements();

			handled = true;

			break;

		// Unlock achievement Complete Act1 at Google.
		case 433:

			unlockAchievements_CompleteAct1();

			handled = true;

			break;

		// Unlock achievement Complete Act2 at Google.
		case 434:

			unlockAchievements_CompleteAct2();

			handled = true;

			break;

		// Unlock achievement Complete Act3 at Google.
		case 435:

			unlockAchievements_CompleteAct3();

			handled = true;

			break;

		// Unlock achievement Complete Act4 at Google.
		case 436:

			unlockAchievements_CompleteAct4();

			handled = true;

			break;

		// Unlock achievement RateApp at Google.
		case 437:

			unlockAchievements_RateAPP();

			handled = true;

			break;

		// Forwards to the request handler's showLeadbolt call.
		case 438:

			showLeadboltAd();
			handled = true;

			break;

		// Forwards to the request handler's showLeadboltAlert call.
		case 439:

			showLeadboltAdAlert();
			handled = true;

			break;
		}

		// True for every listed case, whether or not the delegated call did anything.
		return handled;
	}

	//
	// Transition scenes.
	//

	private void displaySplashScene()
	{
		director.setScene(getSplashScene());
	}

	/**
	 * Puts the game type back to MENU and the level to 0, so later code can tell that no game is
	 * in progress.
	 */
	private void transitionToMenuScene()
	{
		running = true;
		GameStats.setGameType(GameConstants.gameType.MENU);
		GameStats.setLevel(0);

		Scene inScene = getMenuScene();
		Scene outScene = director.getScene();

		// PutScene with duration 0 swaps scenes without an animated move.
		PutScene transitionScene = PutScene.$(inScene, outScene, 0, Bounce.OUT);

		director.setScene(transitionScene);

		director.setScene(transitionScene);
	}

	private void transitionToSettingsScene()
	{
		GameStats.setGameType(GameConstants.gameType.MENU);

		Scene inScene = getSettingsScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInLTransitionScene.$(inScene, outScene, DURATION_SETTINGS_TRANSITION, Bounce.OUT);

		director.setScene(transitionScene);
	}

	/**
	 * Reuses the lazily created type-select scene, so its state carries over between visits.
	 */
	private void transitionToGameTypeScene()
	{
		Scene inScene = getGameSelectScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInLTransitionScene.$(inScene, outScene, DURATION_SETTINGS_TRANSITION, Bounce.OUT);

		director.setScene(transitionScene);
	}

	/**
	 * Each visit builds a fresh difficulty scene, which also shows ads.
	 */
	private void transitionToGameDifficultyScene()
	{
		running = true;
		Scene inScene = getGameDifficultyScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInLTransitionScene.$(inScene, outScene, DURATION_SETTINGS_TRANSITION, Bounce.OUT);

		director.setScene(transitionScene);
	}

	private void transitionToGameContinueScene()
	{
		running = true;
		Scene inScene = getGameContinueScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInLTransitionScene.$(inScene, outScene, DURATION_SETTINGS_TRANSITION, Bounce.OUT);

		director.setScene(transitionScene);
	}

	/**
	 * Starts a new survival run. Score, lives, continues, level and all thrown, destroyed and
	 * caught counters are reset before the scene is built, so the new scene reads clean stats.
	 */
	private void transitionToGameSurvivalScene()
	{

		GameStats.resetScore();
		GameStats.resetLastRecord();
		GameStats.resetLives();
		GameStats.setContinues(0);
		GameStats.setLevel(0);
		GameStats.resetShipPulseNumber();
		GameStats.setGameType(GameConstants.gameType.SURVIVAL);
		GameStats.setLevelCompleted(false);
		GameStats.setContinueShowing(false);

		// Clears the game-over and ship-busy flags left from any earlier run.
		GameStates.gameOver = false;
		GameStates.shipSpriteBusy = false;
		running = true;

		GameStats.clearCanonDestroyed();
		GameStats.clearAsteroidsDestroyed();
		GameStats.clearEnemiesDestroyed();
		GameStats.resetAsteroidThrown();
		GameStats.resetEnemiesThown();
		GameStats.resetCanonThrown();
		GameStats.resetItemsThrown();
		GameStats.resetItemsCaught();
		GameStats.resetLastRecord();

		Scene inScene = getGameSurvivalScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GENERIC_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	/**
	 * Uses the campaign scene with level 99 and the DEBUG type. Continues and the destroyed and
	 * thrown counters are not reset here.
	 */
	private void transitionToGameDebugScene()
	{
		GameStats.resetScore();
		GameStats.resetLastRecord();
		GameStats.resetLives();
		GameStats.setLevel(99);
		GameStats.resetShipPulseNumber();
		GameStats.setGameType(GameConstants.gameType.DEBUG);
		GameStats.setLevelCompleted(false);
		GameStats.setContinueShowing(false);

		GameStates.gameOver = false;
		GameStates.shipSpriteBusy = false;
		running = true;

		Scene inScene = getGameCampaignScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GENERIC_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	/**
	 * Shared by the story campaign and the level challenge, and sets GameStats game type to _type.
	 * It does not change the level, so the campaign scene starts at whatever level GameStats
	 * already holds.
	 */
	private void transitionToCampaignScene(GameConstants.gameType _type)
	{
		// In campaign mode the score is only reset on level 1.
		if (_type == GameConstants.gameType.CAMPAIGN)
		{
			// Example: a CAMPAIGN start at level 3 keeps the score earned so far, while at level 1
			// it starts from 0. LEVELCHALLENGE always starts from 0.
			if (GameStats.getLevel() == 1)
			{
				GameStats.resetScore();
			}
		}
		else
		{
			GameStats.resetScore();
		}

		// Lives, coins, nuke pulses, shields and ship shield lives are reset for every start,
		// unlike the score.
		GameStats.resetLastRecord();
		GameStats.resetLives();
		GameStats.resetCoins();
		GameStats.resetNukePulses();
		GameStats.resetShields();
		GameStats.resetShipPulseNumber();
		GameStats.resetShipShieldLives();
		GameStats.resetShipPulseNumber();
		GameStats.setGameType(_type);

		GameStates.gameOver = false;
		GameStates.shipSpriteBusy = false;
		GameStats.setLevelCompleted(false);
		GameStats.setContinueShowing(false);

		running = true;

		GameStats.clearCanonDestroyed();
		GameStats.clearAsteroidsDestroyed();
		GameStats.clearEnemiesDestroyed();
		GameStats.resetAsteroidThrown();
		GameStats.resetEnemiesThown();
		GameStats.resetCanonThrown();
		GameStats.resetItemsThrown();
		GameStats.resetItemsCaught();

		Scene inScene = getGameCampaignScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GENERIC_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	/**
	 * Starts the DEMO game type at level 1, using the campaign scene and a PutScene with duration
	 * 0.
	 */
	private void transitionToDemoScene()
	{
		GameStats.resetScore();
		GameStats.resetLastRecord();
		GameStats.resetLives();
		GameStats.resetCoins();
		GameStats.resetNukePulses();
		GameStats.resetShields();
		GameStats.resetShipPulseNumber();
		GameStats.resetShipShieldLives();
		GameStats.setLevel(1);
		GameStats.resetShipPulseNumber();
		GameStats.setGameType(GameConstants.gameType.DEMO);

		GameStates.gameOver = false;
		GameStates.shipSpriteBusy = false;
		GameStats.setLevelCompleted(false);
		GameStats.setContinueShowing(false);

		running = true;

		GameStats.clearCanonDestroyed();
		GameStats.clearAsteroidsDestroyed();
		GameStats.clearEnemiesDestroyed();
		GameStats.resetAsteroidThrown();
		GameStats.resetEnemiesThown();
		GameStats.resetCanonThrown();
		GameStats.resetItemsThrown();
		GameStats.resetItemsCaught();

		Scene inScene = getGameCampaignScene();
		Scene outScene = director.getScene();
		// Must come after getGameCampaignScene, which hides ads; this call shows them again, so
		// ads stay visible during the demo.
		this.myRequestHandler.showAds(true);

		PutScene transitionScene = PutScene.$(inScene, outScene, 0, Bounce.OUT);

		director.setScene(transitionScene);
	}

	/**
	 * Prepares a level challenge but keeps the current score and level. Then it shows the level
	 * selection scene rather than a game scene.
	 */
	private void transitionToLevelScene()
	{

		GameStats.resetLives();
		GameStats.resetCoins();
		GameStats.resetNukePulses();
		GameStats.resetShields();
		GameStats.resetShipPulseNumber();
		GameStats.resetShipShieldLives();
		GameStats.resetShipPulseNumber();
		GameStats.setGameType(GameConstants.gameType.LEVELCHALLENGE);

		GameStates.gameOver = false;
		GameStates.shipSpriteBusy = false;
		GameStats.setLevelCompleted(false);
		GameStats.setContinueShowing(false);

		running = true;

		GameStats.clearCanonDestroyed();
		GameStats.clearAsteroidsDestroyed();
		GameStats.clearEnemiesDestroyed();
		GameStats.resetAsteroidThrown();
		GameStats.resetEnemiesThown();
		GameStats.resetCanonThrown();
		GameStats.resetItemsThrown();
		GameStats.resetItemsCaught();
		GameStats.resetLastRecord();

		Scene inScene = getGameLevelScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GENERIC_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	/**
	 * Starts a NORMAL game in the reused GameScene, resetting score, lives, level and last record.
	 */
	private void transitionToGameScene()
	{
		GameStats.resetScore();
		GameStats.resetLives();
		// The only transition that calls resetLevel rather than setLevel.
		GameStats.resetLevel();
		GameStats.resetLastRecord();
		GameStats.setGameType(GameConstants.gameType.NORMAL);

		GameStates.gameOver = false;
		running = true;

		Scene inScene = getGameScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GENERIC_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	/**
	 * Reuses the same GameScene2 instance, and keeps score and lives, so progress carries into the
	 * next level.
	 */
	private void transitionToGameSceneUpLevel()
	{
		GameStates.gameOver = false;
		Scene inScene = getGameScene2();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GAME_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	/**
	 * Also moves to the shared GameScene2, but sets running back to true as well.
	 */
	private void transitionToGameOver()
	{
		GameStates.gameOver = false;
		running = true;
		Scene inScene = getGameScene2();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInBTransitionScene.$(inScene, outScene, DURATION_GAME_TRANSITION, Linear.INOUT);

		director.setScene(transitionScene);
	}

	private void transitionToAboutScene()
	{
		Scene inScene = getAboutScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInRTransitionScene.$(inScene, outScene, DURATION_ABOUT_TRANSITION, Bounce.OUT);

		director.setScene(transitionScene);
	}

	/**
	 * Sets the SCORES game type before the score scene is built. getScoreScene also shows ads.
	 */
	private void transitionToScoreScene()
	{
		GameStats.setGameType(GameConstants.gameType.SCORES);
		Scene inScene = getScoreScene();
		Scene outScene = director.getScene();

		TransitionScene transitionScene = MoveInLTransitionScene.$(inScene, outScene, DURATION_SETTINGS_TRANSITION, Bounce.OUT);

		director.setScene(transitionScene);

	}

	/**
	 * Does not switch scenes itself: it marks the level as completed, zeroes the ship pulse
	 * number, and sends event 89 with no payload through the Director.
	 */
	private void transitionToStatiscScene()
	{
		GameStats.setLevelCompleted(true);
		GameStats.setShipPulseNumber(0);
		director.sendEvent(89, null);
	}

	private void exitGame()
	{
		System.exit(0);
	}

	//
	// Scene accessors.
	//

	public AboutScene getAboutScene()
	{
		// Created once on first use and then reused.
		if (aboutScene == null)
		{
			aboutScene = new AboutScene();
		}

		return aboutScene;
	}

	/**
	 * Replaces any earlier instance on each call after calling removeLayer(null) on it, then shows
	 * ads.
	 */
	public ScoreScene getScoreScene()
	{
		if (scoreScene != null)
		{
			scoreScene.removeLayer(null);
		}

		// A fresh instance each time, so scores shown come from current GameStats rather than a
		// cached scene.
		scoreScene = new ScoreScene();

		this.myRequestHandler.showAds(true);

		return scoreScene;
	}

	/**
	 * Recreated on each call; the earlier instance receives removeActor(null), not removeLayer.
	 */
	public StatisticsScene getStatiscScene()
	{
		if (statitiscScene != null)
		{
			statitiscScene.removeActor(null);
		}

		statitiscScene = new StatisticsScene();

		return statitiscScene;
	}

	public SettingsScene getSettingsScene()
	{
		if (settingsScene != null)
		{
			settingsScene.removeLayer(null);
		}

		settingsScene = new SettingsScene();

		this.myRequestHandler.showAds(true);

		return settingsScene;
	}

	public MenuGameTypeSelectScene getGameSelectScene()
	{
		if (gameTypeScene == null)
		{
			gameTypeScene = new MenuGameTypeSelectScene();
		}

		return gameTypeScene;
	}

	public MenuGameDiffScene getGameDifficultyScene()
	{
		if (gameDiffScene != null)
		{
			gameDiffScene.removeLayer(null);
		}

		gameDiffScene = new MenuGameDiffScene();

		this.myRequestHandler.showAds(true);

		return gameDiffScene;
	}

	public MenuContinueScene getGameContinueScene()
	{
		if (gameContinueScene != null)
		{
			gameContinueScene.removeLayer(null);
		}

		gameContinueScene = new MenuContinueScene();

		return gameContinueScene;
	}

	public MenuLevelScene getGameLevelScene()
	{
		if (gameLevelScene != null)
		{
			gameLevelScene.removeActor(null);
		}

		gameLevelScene = new MenuLevelScene();

		return gameLevelScene;
	}

	public GameScene getGameScene()
	{
		if (gameScene == null)
		{
			gameScene = new GameScene();
		}

		return gameScene;
	}

	public GameScene2 getGameScene2()
	{
		if (gameScene2 == null)
		{
			gameScene2 = new GameScene2();
		}

		return gameScene2;
	}

	public GameSurvivalScene getGameSurvivalScene()
	{
		// An earlier survival scene receives removeLayer(null) before a new one replaces it.
		if (gameSurvivalScene != null)
		{
			gameSurvivalScene.removeLayer(null);
		}

		gameSurvivalScene = new GameSurvivalScene();
		// Hides ads. Any transition that builds this scene therefore plays with ads hidden unless
		// a later call shows them.
		this.myRequestHandler.showAds(false);

		return gameSurvivalScene;
	}

	/**
	 * Also used by the debug and demo transitions, so each of them gets a freshly built campaign
	 * scene with ads hidden.
	 */
	public GameCampaignScene getGameCampaignScene()
	{
		if (gameCampaignScene != null)
		{
			gameCampaignScene.removeLayer(null);
		}

		gameCampaignScene = new GameCampaignScene();
		this.myRequestHandler.showAds(false);

		return gameCampaignScene;
	}

	public MenuScene getMenuScene()
	{
		if (menuScene != null)
		{
			menuScene.removeLayer(null);
		}

		menuScene = new MenuScene();
		this.myRequestHandler.showAds(true);

		return menuScene;
	}

	public CreditsScene getCreditsScene()
	{
		if (creditsScene != null)
		{
			creditsScene.removeLayer(null);
		}

		creditsScene = new CreditsScene();
		this.myRequestHandler.showAds(true);

		return creditsScene;
	}

	/**
	 * The loading scene receives the number chosen in create as its argument.
	 */
	public LoadingScene getLoadingScene(int seconds)
	{
		if (loadingScene != null)
		{
			loadingScene.removeLayer(null);
		}

		loadingScene = new LoadingScene(seconds);
		// Hides ads while loading.
		this.myRequestHandler.showAds(false);

		return loadingScene;
	}

	public SplashScene getSplashScene()
	{
		if (splashScene == null)
		{
			splashScene = new SplashScene();
		}

		return splashScene;
	}

	/**
	 * Backs events 402 and 403, so scenes can toggle ads directly.
	 */
	private void showAds(boolean show)
	{
		myRequestHandler.showAds(show);
	}

	private void showLeadboltAd()
	{
		myRequestHandler.showLeadbolt();
	}

	private void showLeadboltAdAlert()
	{
		myRequestHandler.showLeadboltAlert();
	}

	private void openRateAPP()
	{
		mNativeFunctions.openURL("https://play.google.com/store/apps/details?id=com.example.game");
	}

	private void openURL()
	{
		mNativeFunctions.openURL("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
	}

	/**
	 * A record is passed on only when it is neither null nor empty, as checked by
	 * TextUtils.isEmpty.
	 */
	@SuppressWarnings("unused")
	private void shareRecord(String record)
	{
		if (!TextUtils.isEmpty(record))
			mNativeFunctions.shareRecord(record);
	}

	//
	// Google Services
	//
	private void Login()
	{
		// Any exception from sign-in is printed to standard output and swallowed, so event 426
		// still reports handled.
		try
		{
			if (!mGoogleInterface.getSignedIn())
				mGoogleInterface.Login();
		} catch (Exception e)
		{
			System.out.println("!!!!ERROR: " + e.getMessage());
		}
	}

	private void submmitScoreNormal(int score)
	{
		try
		{
			// Scores are sent only when signed in, and a failure is printed rather than thrown.
			// Without sign-in, the score is dropped with no retry.
			if (mGoogleInterface.getSignedIn())
				mGoogleInterface.submitScoreNormal(score);
		} catch (Exception e)
		{
			System.out.println("!!!!ERROR: " + e.getMessage());
		}
	}

	private void submmitScoreHard(int score)
	{
		try
		{
			if (mGoogleInterface.getSignedIn())
				mGoogleInterface.submitScoreHard(score);
		} catch (Exception e)
		{
			System.out.println("!!!!ERROR: " + e.getMessage());
		}
	}

	private void submmitScoreSurvival(int score)
	{
		try
		{
			if (mGoogleInterface.getSignedIn())
				mGoogleInterface.submitScoreSurvival(score);
		} catch (Exception e)
		{
			System.out.println("!!!!ERROR: " + e.getMessage());
		}
	}

	/**
	 * If not signed in, it requests login and then calls getScores straight away, without waiting
	 * for the login result.
	 */
	private void getScore()
	{
		if (!mGoogleInterface.getSignedIn())
			mGoogleInterface.Login();

		// This call runs whether or not the login above succeeded.
		mGoogleInterface.getScores();
	}

	private void getAchievements()
	{
		if (!mGoogleInterface.getSignedIn())
			mGoogleInterface.Login();

		mGoogleInterface.getAchievements();
	}

	/**
	 * Each unlock call runs only when signed in, and unlike the submit methods it has no try/catch
	 * around it.
	 */
	private void unlockAchievements_CompleteAct1()
	{
		if (mGoogleInterface.getSignedIn())
			mGoogleInterface.unlockAchievement_CompleteAct1();
	}

	private void unlockAchievements_CompleteAct2()
	{
		if (mGoogleInterface.getSignedIn())
			mGoogleInterface.unlockAchievement_CompleteAct2();
	}

	private void unlockAchievements_CompleteAct3()
	{
		if (mGoogleInterface.getSignedIn())
			mGoogleInterface.unlockAchievement_CompleteAct3();
	}

	private void unlockAchievements_CompleteAct4()
	{
		if (mGoogleInterface.getSignedIn())
			mGoogleInterface.unlockAchievement_CompleteAct4();
	}

	private void unlockAchievements_RateAPP()
	{
		if (mGoogleInterface.getSignedIn())
			mGoogleInterface.unlockAchievement_RateApp();
	}
}
