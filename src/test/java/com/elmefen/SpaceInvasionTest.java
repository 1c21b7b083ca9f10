/*
 * Robolectric tests that run SpaceInvasion through Phone: each test starts a fresh activity,
 * advances the main looper, taps widgets found in the screen listing, and checks the window, the
 * view layout, ad log lines, started intents, the games service's leaderboards and achievements,
 * and the set.dat, scr.dat and sg.dat files. Files outlive restart(), because it destroys the
 * activity and builds a new Phone, which resets the game's singletons but not external storage.
 * Files written with Phone.write before new Phone() stand for what an earlier run left. The Config
 * qualifier sets the 480 by 800 screen that the layout assertions rely on.
 */
package com.elmefen;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.backends.android.AndroidGameView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.Screen;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;

/** The Android host: SpaceInvasion as Robolectric starts it, its services, and the game's files in external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SpaceInvasionTest
{
	/**
	 * The address expected both from the More games button and from the rate dialog's Yes.
	 */
	private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	/**
	 * First line of a save slot in sg.dat when the slot is empty; a filled slot has "false" there,
	 * then level, score, continues and difficulty as its button lists them. Each slot takes six
	 * lines, and a cleared slot is this value followed by five "-".
	 */
	private static final String EMPTY_SLOT = "true";

	@Test
	public void startsFullScreenWithTheGameViewUnderTheBannerAndReachesTheMainMenu() throws Exception
	{
		Phone phone = new Phone();
		Window window = phone.activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		// FLAG_FULLSCREEN is one bit among the window flags, so it is tested by masking.
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		RelativeLayout layout = layout(phone);
		View game = layout.getChildAt(0);
		assertTrue(game instanceof AndroidGameView);
		// The game view takes the whole 480 by 800 screen, so the banner lies over it rather than
		// taking room from it.
		assertEquals(asList(480, 800), asList(game.getWidth(), game.getHeight()));
		AdView banner = (AdView) layout.getChildAt(1);
		assertEquals(AdSize.BANNER, banner.getAdSize());
		assertEquals(0, banner.getTop());
		// Exactly one ad request was logged at startup, at banner size.
		assertEquals(asList("loadAd YOUR_AD_UNIT_ID 320x50_as"), logs("AdView"));
		// menu() idles 7 s, past the 5 s of loading.
		assertTrue(phone.menu().has("button", "Start game"));
	}

	@Test
	public void theBannerIsHiddenAndShownAsEachSceneAsksAndOnEvent402() throws Exception
	{
		Phone phone = new Phone();
		View banner = banner(phone);
		// One second in, the loading scene is still shown and has hidden the banner.
		phone.seconds(1);
		assertEquals(View.GONE, banner.getVisibility());
		phone.menu();
		assertEquals(View.VISIBLE, banner.getVisibility());
		startNewCampaign(phone);
		// A level in play hides the banner; event 402 shows it again without changing scene.
		assertEquals(View.GONE, banner.getVisibility());
		phone.send(402);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void theLeadboltInterstitialLoadsOnEvent438AndOnDestroyReleasesBothControllers() throws Exception
	{
		Phone phone = new Phone();
		phone.menu();
		assertEquals(asList("loadAd YOUR_LEADBOLT_SECTION_ID"), logs("AdController"));
		phone.controller.pause().stop().destroy();
		// Destroying logs destroyAd twice, one line for each controller, both with the same
		// section id.
		assertEquals(asList("loadAd YOUR_LEADBOLT_SECTION_ID", "destroyAd YOUR_LEADBOLT_SECTION_ID", "destroyAd YOUR_LEADBOLT_SECTION_ID"),
			logs("AdController"));
	}

	@Test
	public void moreGamesAndRateOpenTheirPagesInAViewIntent() throws Exception
	{
		Phone phone = new Phone();
		Screen menu = phone.menu();
		// These buttons are listed by their image name rather than by text.
		phone.tap(menu, "button", "moreButton.png");
		assertView(DEVELOPER_PAGE, shadowOf(phone.activity).getNextStartedActivity());
		phone.tap(menu, "button", "rateButton.png");
		assertView("https://play.google.com/store/apps/details?id=com.example.game", shadowOf(phone.activity).getNextStartedActivity());
	}

	@Test
	public void shareRecordStartsASendChooserWithTheTextAndEmptyTextSharesNothing() throws Exception
	{
		Phone phone = new Phone();
		phone.activity.shareRecord("");
		phone.activity.shareRecord(null);
		// Neither empty nor null text starts any activity.
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
		phone.activity.shareRecord("New record: 12345");
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("New record: 12345", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("New record: 12345", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void signInConnectsOnStartStoresTheFlagDisconnectsOnStopAndLogOutStoresSignedOut() throws Exception
	{
		Phone phone = new Phone();
		// Setup signs in, and the flag is stored as the eighth line of set.dat.
		assertTrue(phone.activity.getSignedIn());
		assertEquals("true", Phone.lines("set.dat").get(7));
		phone.controller.pause().stop();
		assertFalse(phone.activity.getSignedIn());
		phone.controller.restart().resume();
		// The extra 0.1 s lets the connection callback run on the looper before the check.
		phone.seconds(0.1f);
		assertTrue(phone.activity.getSignedIn());
		phone.activity.LogOut();
		assertFalse(phone.activity.getSignedIn());
		assertEquals("false", Phone.lines("set.dat").get(7));

		phone.controller.pause().stop().restart().resume();
		phone.seconds(0.1f);
		assertFalse("the player stays signed out", phone.activity.getSignedIn());
		assertEquals("false", Phone.lines("set.dat").get(7));
		// Signing out persists across a restart, and the sign-in is offered as an intent sender
		// request with code 9001, the code onActivityResult checks.
		assertEquals("and is offered the sign-in", 9001, shadowOf(phone.activity).getLastIntentSenderRequest().requestCode);
	}

	@Test
	public void aConnectionFailureStartsItsResolutionOnceAndTheResultReconnectsOrShowsTheError() throws Exception
	{
		Phone phone = new Phone();
		SpaceInvasion activity = phone.activity;
		activity.LogOut();
		// PendingIntent needs a mutability flag on recent SDKs.
		PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE);
		activity.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, resolution));
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		assertEquals(9001, request.requestCode);
		assertEquals(resolution.getIntentSender(), request.intentSender);
		PendingIntent again = PendingIntent.getActivity(activity, 1, new Intent("sign-in again"), PendingIntent.FLAG_IMMUTABLE);
		activity.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, again));
		// A second failure while a resolution is pending starts nothing new, so the last request
		// is still the first one.
		assertSame(request, shadowOf(activity).getLastIntentSenderRequest());

		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		phone.seconds(0.1f);
		assertTrue(activity.getSignedIn());
		// With code 9001, RESULT_OK reconnects, while RESULT_CANCELED shows the signin_other_error
		// dialog.
		activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals(activity.getString(R.string.signin_other_error),
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void scoresReachTheirLeaderboardsByTheStringsIdsAndLeaderboardsShowsThemAll() throws Exception
	{
		Phone phone = new Phone();
		Screen menu = phone.menu();
		// submit puts the record in GameStats before sending the event; events 427, 428 and 429
		// send it to the normal, hard and survival leaderboards.
		submit(phone, 427, 1200);
		submit(phone, 428, 3400);
		submit(phone, 429, 560);
		assertEquals(asList(1200L), submitted(phone, R.string.leaderboard_normal_mode));
		assertEquals(asList(3400L), submitted(phone, R.string.leaderboard_hard_mode));
		assertEquals(asList(560L), submitted(phone, R.string.leaderboard_survival_mode));
		phone.tap(menu, "button", "Leaderboards");
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
			shadowOf(phone.activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void achievementsShowsTheAchievementsAndEvents433To437UnlockActs1To4AndRate() throws Exception
	{
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "Achievements");
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
			shadowOf(phone.activity).getNextStartedActivityForResult().intent.getAction());
		int[] ids = { R.string.achievement_act_1_completed, R.string.achievement_act_2_completed, R.string.achievement_act_3_completed,
			R.string.achievement_act_4_completed, R.string.achievement_rate };
		for (int i = 0; i < ids.length; i++)
		{
			assertFalse(unlocked(phone, ids[i]));
			// Events 433 to 436 unlock acts 1 to 4 and 437 unlocks the rate achievement, matching
			// the order of ids.
			phone.send(433 + i);
			assertTrue(unlocked(phone, ids[i]));
		}
	}

	@Test
	public void aFinishedCampaignLevelFillsASaveSlotThatContinuesThereAfterARestart() throws Exception
	{
		Phone phone = new Phone();
		startNewCampaign(phone);
		// The level-completed sequence's save step, as LevelLogicLayer sends it once the boss is destroyed.
		phone.send(192);
		int score = GameStats.getScore();
		// After finishing level 1, slot 1 reads: filled, level 2, the current score, 1 continue,
		// NORMAL.
		assertEquals(asList("false", "2", String.valueOf(score), "1", "NORMAL"), Phone.lines("sg.dat").subList(0, 5));
		assertTrue(unlocked(phone, R.string.achievement_act_1_completed));

		phone = restart(phone);
		phone.tap(phone.menu(), "button", "Start game");
		// The listing writes a line break in button text as a backslash and n, hence the doubled
		// backslashes.
		phone.tap(phone.screen(), "button", "Slot 1\\n\\n Level: 2\\nScore: " + score + "\\nContinues: 1\\nDifficulty: NORMAL");
		assertEquals(GameConstants.gameType.CAMPAIGN, GameStats.getGameType());
		assertEquals(2, GameStats.getLevel());
		assertEquals(score, GameStats.getScore());
		assertEquals(GameConstants.difficulty.NORMAL, GameProperties.getDifficulty());
	}

	@Test
	public void clearAsksThenKeepsTheSlotOnNoAndErasesItOnYes() throws Exception
	{
		// Slot 1 holds level 3, score 4500 and 1 continue on HARD; slot 2 is empty.
		Phone.write("sg.dat", "false", "3", "4500", "1", "HARD", "24/01/01 10:00", EMPTY_SLOT, "-", "-", "-", "-", "-");
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "Start game");
		phone.tap(phone.screen(), "button", "Clear");
		assertTrue(phone.screen().has("window", "Clear slot 1 ?"));
		phone.tap(phone.screen(), "button", "No");
		Screen kept = phone.screen();
		assertFalse(kept.has("window", "Clear slot 1 ?"));
		assertTrue(kept.has("button", "Slot 1\\n\\n Level: 3"));
		// No leaves the file untouched.
		assertEquals("false", Phone.lines("sg.dat").get(0));

		phone.tap(kept, "button", "Clear");
		phone.tap(phone.screen(), "button", "Yes");
		Screen cleared = phone.screen();
		assertTrue(cleared.has("button", "Slot 1\\n\\n Empty"));
		// An empty slot has no Clear button.
		assertFalse(cleared.has("button", "Clear"));
		assertEquals(asList(EMPTY_SLOT, "-", "-", "-", "-", "-"), Phone.lines("sg.dat").subList(0, 6));
	}

	@Test
	public void aSlotWhoseStoredValuesDoNotParseStartsAtLevel1() throws Exception
	{
		// Level "three" and the "-" score and continues cannot be parsed.
		Phone.write("sg.dat", "false", "three", "-", "-", "HARD", "-", EMPTY_SLOT, "-", "-", "-", "-", "-");
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "Start game");
		// The slot button shows the stored text unchanged.
		phone.tap(phone.screen(), "button", "Slot 1\\n\\n Level: three");
		assertEquals(GameConstants.gameType.CAMPAIGN, GameStats.getGameType());
		// The game starts from level 1, score 0, 1 continue and NORMAL, not from the stored HARD.
		assertEquals(1, GameStats.getLevel());
		assertEquals(0, GameStats.getScore());
		assertEquals(1, GameStats.getContinues());
		assertEquals(GameConstants.difficulty.NORMAL, GameProperties.getDifficulty());
	}

	@Test
	public void settingsSavedOnLeavingSettingsAreReadBackOnTheNextVisit() throws Exception
	{
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "settingsButton.png");
		// Each tap turns one off switch on, so the second tap, on a fresh listing, finds the other
		// switch.
		phone.tap(phone.screen(), "control", "switchOFF.png");
		phone.tap(phone.screen(), "control", "switchOFF.png");
		// Back leaves settings, which saves both switches as the third and fourth lines of
		// set.dat.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertTrue(phone.screen().has("button", "Start game"));
		assertEquals(asList("true", "true"), Phone.lines("set.dat").subList(2, 4));

		// Turning the in-memory properties off makes sure the next visit's ON switches come from
		// the file.
		GameProperties.setVibrationOn(false);
		GameProperties.setAudioOn(false);
		phone = restart(phone);
		phone.tap(phone.menu(), "button", "settingsButton.png");
		assertEquals(2, phone.screen().count("switchON.png"));
	}

	@Test
	public void exitWhileNotRatedAsksToRateAndYesUnlocksRateStoresRatedAndOpensThePage() throws Exception
	{
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "exitButton.png");
		Screen dialog = phone.screen();
		// The exit button asks to rate while the seventh line of set.dat says the game is not
		// rated.
		assertTrue(dialog.has("window", "Rate this game?"));
		phone.tap(dialog, "button", "Yes");
		assertTrue(unlocked(phone, R.string.achievement_rate));
		// Yes stores "true" there.
		assertEquals("true", Phone.lines("set.dat").get(6));
		assertView(DEVELOPER_PAGE, shadowOf(phone.activity).getNextStartedActivity());
		assertFalse(phone.screen().has("window", "Rate this game?"));
	}

	@Test
	public void completingCampaignLevel4UnlocksSurvivalAndLevelsAndSubmitsTheScore() throws Exception
	{
		// Slot 1 is at level 4, the last campaign level, with score 50000.
		Phone.write("sg.dat", "false", "4", "50000", "1", "NORMAL", "24/01/01 10:00", EMPTY_SLOT, "-", "-", "-", "-", "-");
		Phone phone = new Phone();
		Screen menu = phone.menu();
		// A fresh settings file offers neither Survival nor Levels.
		assertFalse(menu.has("button", "Survival") || menu.has("button", "Levels"));
		phone.tap(menu, "button", "Start game");
		phone.tap(phone.screen(), "button", "Slot 1\\n\\n Level: 4");
		// The level-completed sequence's save step, as LevelLogicLayer sends it once the boss is destroyed.
		phone.send(192);
		int score = GameStats.getScore();
		// The sixth line of set.dat records that the campaign was completed, and the score becomes
		// the sixth line of scr.dat.
		assertEquals("true", Phone.lines("set.dat").get(5));
		assertEquals(String.valueOf(score), Phone.lines("scr.dat").get(5));
		assertEquals(asList((long) score), submitted(phone, R.string.leaderboard_normal_mode));
		assertTrue(unlocked(phone, R.string.achievement_act_4_completed));
		// Finishing the campaign empties the slot.
		assertEquals(EMPTY_SLOT, Phone.lines("sg.dat").get(0));

		menu = restart(phone).menu();
		assertTrue(menu.has("button", "Survival") && menu.has("button", "Levels"));
	}

	@Test
	public void aSurvivalRecordIsKeptInTheScoresFileAndSubmitted() throws Exception
	{
		// Written before the Phone starts, so the menu offers Survival.
		unlockSurvival();
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "Survival");
		// The ship fires for 30 s, then is left to the asteroids until it is destroyed (a few game minutes).
		phone.hold(240, 700);
		phone.seconds(30);
		phone.release(240, 700);
		List<Long> submitted = submitted(phone, R.string.leaderboard_survival_mode);
		// Polls once per game second, for at most 1800 s, until a survival score is submitted,
		// which happens once the game has ended.
		for (int second = 0; second < 1800 && submitted.isEmpty(); second++)
		{
			phone.seconds(1);
			submitted = submitted(phone, R.string.leaderboard_survival_mode);
		}
		int score = GameStats.getScore();
		assertTrue(score > 0);
		assertEquals(asList((long) score), submitted);
		// The survival record is the first line of scr.dat.
		assertEquals(String.valueOf(score), Phone.lines("scr.dat").get(0));
	}

	@Test
	public void aLevelRecordShowsOnTheLevelMenuAfterARestart() throws Exception
	{
		unlockSurvival();
		Phone phone = new Phone();
		phone.tap(phone.menu(), "button", "Levels");
		// On a fresh scores file, the button lists 0 for both level 2 records.
		phone.tap(phone.screen(), "button", "Level 2\\n\\n  Normal: 0\\n  Hard: 0");
		phone.tap(phone.screen(), "button", "Normal");
		assertEquals(GameConstants.gameType.LEVELCHALLENGE, GameStats.getGameType());
		// The level-completed sequence's save step, as LevelLogicLayer sends it once the boss is destroyed.
		phone.send(192);
		int score = GameStats.getScore();
		assertEquals(String.valueOf(score), Phone.lines("scr.dat").get(16));

		phone = restart(phone);
		phone.tap(phone.menu(), "button", "Levels");
		assertTrue(phone.screen().has("button", "Level 2\\n\\n  Normal: " + score + "\\n  Hard: 0"));
	}

	/** Start game, the empty slot 1, Normal: a new campaign at level 1. */
	private static void startNewCampaign(Phone phone)
	{
		phone.tap(phone.menu(), "button", "Start game");
		phone.tap(phone.screen(), "button", "Slot 1\\n\\n Empty");
		phone.tap(phone.screen(), "button", "Normal");
	}

	/** A settings file that says the campaign was completed, which shows Survival and Levels. */
	private static void unlockSurvival() throws Exception
	{
		// Eight settings lines: the sixth, "true", marks the campaign as completed, the seventh
		// marks the game as not rated and the eighth marks the player as signed out.
		Phone.write("set.dat", "1", "0", "false", "false", "1", "true", "false", "false");
	}

	/** Ends the app and starts it again on the same storage. */
	private static Phone restart(Phone phone) throws Exception
	{
		// The old activity must be destroyed before the new Phone resets the singletons it uses.
		phone.controller.pause().stop().destroy();
		return new Phone();
	}

	/** The activity's content: the game view, then the banner. */
	private static RelativeLayout layout(Phone phone)
	{
		// The first child of the content view is the RelativeLayout the activity builds.
		return (RelativeLayout) ((ViewGroup) phone.activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static View banner(Phone phone)
	{
		// The banner is the layout's second child, after the game view.
		return layout(phone).getChildAt(1);
	}

	private static void submit(Phone phone, int event, int score)
	{
		GameStats.setLastRecord(score);
		phone.send(event);
	}

	private static List<Long> submitted(Phone phone, int leaderboard)
	{
		// The scores submitted so far under the text of that string resource.
		return Games.Leaderboards.getSubmittedScores(phone.activity, phone.activity.getString(leaderboard));
	}

	private static boolean unlocked(Phone phone, int achievement)
	{
		return Games.Achievements.isUnlocked(phone.activity, phone.activity.getString(achievement));
	}

	private static void assertView(String address, Intent intent)
	{
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}

	private static List<String> logs(String tag)
	{
		// Keeps only the message text, in the order it was logged.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
