/*
 * Hosts the libGDX game inside an Android activity and answers the game's requests for banner and
 * interstitial ads, links, sharing and Google Play Games services. onCreate builds a
 * RelativeLayout holding the game view with a banner AdView on top, creates two AdControllers, and
 * builds a GoogleApiClient that the later methods share. The client is connected in onStart and
 * disconnected in onStop. The connection callbacks store the signed-in state in GameProperties and
 * hand failures to BaseGameUtils with RC_SIGN_IN, whose result comes back through
 * onActivityResult. Most methods catch Exception and only log or print it, so a failing service
 * does not stop the activity.
 */
package com.elmefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dhcihrfnqcty.AdController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.ixderix.libgdx.app.GameTestController;
import com.ixderix.libgdx.app.GoogleInterface;
import com.ixderix.libgdx.app.IActivityRequestHandler;
import com.ixderix.libgdx.app.NativeFunctions;
import com.ixderix.libgdx.app.properties.GameProperties;

public class SpaceInvasion extends AndroidApplication implements IActivityRequestHandler, NativeFunctions, 
    GoogleInterface, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Field TAG
     */
    public static final String TAG = "SpaceInvasionAndroid";
    /**
     * Banner ad whose visibility the handler switches. It stays null if creating it in onCreate
     * threw.
     */
    protected AdView adView;
    private GoogleApiClient mGoogleApiClient;
    public NativeFunctions mNativeFunctions;
    /**
     * True while BaseGameUtils is resolving a connection failure, so that later failures are
     * ignored. onActivityResult clears it.
     */
    private boolean mResolvingConnectionFailure = false;
    /**
     * Set by Login so that the next connection failure starts the resolution flow even after the
     * automatic attempt has been used up.
     */
    private boolean mSignInClicked = false;
    /**
     * Starts true so the first failure after launch is resolved without a click.
     * onConnectionFailed clears it after that first use.
     */
    private boolean mAutoStartSignInFlow = true;
    /**
     * Request code that onActivityResult matches to find the result of the sign-in resolution.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Both interstitial controllers stay null if their construction in onCreate threw, which is
     * why onDestroy checks them.
     */
    private AdController acInterstitial;
    private AdController acInterstitialAlert;
 // Messages for handler.
    private final int SHOW_ADS = 1;
    /**
     * Message codes for the handler. Any other code is treated like HIDE_ADS.
     */
    private final int HIDE_ADS = 0;    

    /**
     * Both request codes are 1. onActivityResult checks only RC_SIGN_IN, so results from the
     * achievement and leaderboard screens go to super and are otherwise ignored.
     */
    static final int REQUEST_ACHIEVEMENTS = 1;
    static final int REQUEST_LEADERBOARD = 1;
    
    final static int RC_SELECT_PLAYERS = 10000;
    final static int RC_LOOK_AT_MATCHES = 10001;
    
    // Handler which is used to process ad state.
    protected Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case HIDE_ADS:
                    adView.setVisibility(View.GONE);
                    break;

                case SHOW_ADS:
                    adView.setVisibility(View.VISIBLE);
                    break;

                default:
                    adView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Window flags are set before setContentView. The game view is added before the ad, so the ad
     * is drawn above it. Each service is set up in its own try block, so a failure in one does not
     * prevent the others.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Create a new RelativeLayout in which to define a relative position
        // for the AdView
        RelativeLayout layout = new RelativeLayout(this);
      

        // remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Clears the opposite flag so that FLAG_FULLSCREEN takes effect.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The activity is passed as all three constructor arguments, so the interfaces it
        // implements are how the game reaches Android.
        View gameView = initializeForView(new GameTestController(this, this, this), false);
        layout.addView(gameView);

        setContentView(layout); 

        try {
        
        // A failure here is only printed, which leaves the controllers null.
        acInterstitial = new AdController(this, "YOUR_LEADBOLT_SECTION_ID");
        acInterstitialAlert = new AdController(this, "YOUR_LEADBOLT_SECTION_ID");
        } catch (Exception e)
        {
             System.out.println("*************ERROR de LEADBOLT****** :"+e.getMessage());	
        }
        
        
        
        try { 
        
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

       
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested before the view is attached to the layout.
        adView.loadAd(adRequest);
        
     // Define the position of the AdView. The AdView
        // is anchored to the top of the parent view (RelativeLayout).
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_LEFT);

        // Add the AdView to the existing RelativeLayout layout.
        layout.addView(adView, params);
        
         setContentView(layout);
        
        } catch (Exception e)
        {
             System.out.println(e.getMessage());	
        }
    
        try {        
            // The client is only built here. onStart makes the first connect call.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                           .addConnectionCallbacks(this)
                           .addOnConnectionFailedListener(this)
                           .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                           .build();
        
         
        } catch (Exception e)
        {
             System.out.println("*** mGoogleApiClient " + e.getMessage());
        }
                
    }

    /**
     * Set visibility for ads.
     * 
     * @param show
     *            true shows ad, false hides ad.
     */
    public void showAds(boolean show)
    {
        // Posts to the UI-thread handler instead of changing the view directly, because the game
        // may call this from another thread.
        handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
    }
    
    /**
     * Open URL
     */
    public void openURL(String url)
    {
        // Nothing is caught here, so if no installed app handles the URI, the
        // ActivityNotFoundException reaches the caller.
        Intent i = new Intent(Intent.ACTION_VIEW);

        i.setData(Uri.parse(url));

        startActivity(i);
    }

    /**
     * Open share
     * 
     * @param record
     */
    @Override
    public void shareRecord(String record)
    {
        // TextUtils.isEmpty is also true for null, so null or "" shares nothing.
        if (!TextUtils.isEmpty(record))
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, record);
            sendIntent.setType("text/plain");
            // The record text is also used as the chooser's title.
            startActivity(Intent.createChooser(sendIntent, record));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        try
        {
            // The null checks cover controllers whose construction failed in onCreate.
            if (acInterstitial != null){
            	acInterstitial.destroyAd();
            	
            }
            
            
            if (acInterstitialAlert != null){
            	acInterstitialAlert.destroyAd();
            	
            }

        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * On start
     * 
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart()
    {
        super.onStart();
        
        try
        {
         
         // If building the client failed, the resulting NullPointerException is caught and logged.
         mGoogleApiClient.connect();       
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * On stop
     * 
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop()
    {
        super.onStop();

        try
        {
         
            if (mGoogleApiClient.isConnected()) 
                mGoogleApiClient.disconnect();
        
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }
    /**
     * Login
     */
    @Override
    public void Login()
    {
    	
    	try { 
    	
    	// Runs on the UI thread. mSignInClicked is set before connect, so a failure from this
    	// attempt is resolved even after the automatic attempt is used up. The try block covers
    	// only the posting, not the code inside run().
    	runOnUiThread(new Runnable() {
            public void run() {
            	 mSignInClicked = true;
            	 mGoogleApiClient.connect();
            }
        });
    	
    	
    	} catch ( Exception e)
    	{
    	}
    }
    
    /**
     * LogOut
     */
    @Override
    public void LogOut()
    {

    	try { 
    	
    	runOnUiThread(new Runnable() {
            public void run() {
            	// signOut is called only while connected. The client is then disconnected and the
            	// logged-out state is saved.
            	if (mGoogleApiClient.isConnected())
            	    Games.signOut(mGoogleApiClient);
            	mGoogleApiClient.disconnect();    
            	GameProperties.instance().setLogged(false);
            	GameProperties.instance().SaveSettings();
            	
            }
        });
    	
    	} catch (Exception e)
    	{
    		
    	}
    }
        
    /**
     * Get Google SignIn
     */
    @Override
    public boolean getSignedIn()
    {
        // Null-safe: this is false when the client could not be built.
        return ((mGoogleApiClient != null)  && mGoogleApiClient.isConnected());
    }


  
    @Override
    public void onActivityResult(int requestCode, int responseCode,
    Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // Both sign-in flags are cleared whatever the outcome. RESULT_OK reconnects; any other
        // code shows an error dialog.
        if (requestCode == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (responseCode == RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this,requestCode,responseCode, R.string.signin_other_error);
            }
        }
    }
    
    /**
     * Get Scores
     */
    @Override
    public void getScores()
    {
        try
        {
                    
            // Does nothing when not signed in.
            if (getSignedIn()) {
                startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient),
                                       REQUEST_LEADERBOARD);
            } 
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }
    
    @Override
    public void submitScoreNormal(int score) {
        try {

            // Login only posts a connect call to the UI thread and returns at once, so the submit
            // below runs without waiting for that connection.
            if (!getSignedIn()) {
                // If not signed in, sign in.
            	Login();
            }
            
            // The leaderboard ID comes from a string resource. The same pattern is used for the
            // hard and survival boards below.
            Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_normal_mode), score);
            
        
        } catch (Exception ex) {
            System.out.println("ERROR EN submitScoreArcade() : " + ex.getMessage());
        }
        }
    
    @Override
    public void submitScoreHard(int score) {
        try {

            if (!getSignedIn()) {
                // If not signed in, sign in.
            	Login();
            }
            
            Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_hard_mode), score);
        
        } catch (Exception ex) {
            System.out.println("ERROR EN submitScoreArcade() : " + ex.getMessage());
        }
    }
    
    @Override
    public void submitScoreSurvival(int score) {
        try {

            if (!getSignedIn()) {
                // If not signed in, sign in.
            	Login();
            }
            
            Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_survival_mode), score);
        
        } catch (Exception ex) {
            System.out.println("ERROR EN submitScoreArcade() : " + ex.getMessage());
        }
    }
   
    
    /**
     * getAchievements
     */

    @Override
    public void getAchievements(){
    try { 
        if (getSignedIn())
        	this.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient),
                                    REQUEST_ACHIEVEMENTS);
        }
        catch (Exception e) {
        Log.e(TAG, e.getMessage());
    }
    }

    /**
     * UnlockAchievement_CompleteAct1()
     */
    @Override
    public void unlockAchievement_CompleteAct1(){
        try {
            // Unlike the score methods, this does not check sign-in first. Any exception from the
            // call is logged.
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_act_1_completed));
        }
        catch (Exception e) {
        Log.e(TAG, e.getMessage());
    }
    }


    /**
     * UnlockAchievement_CompleteAct2()
     */
    @Override
    public void unlockAchievement_CompleteAct2(){
        try {
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_act_2_completed));
        }
        catch (Exception e) {
        Log.e(TAG, e.getMessage());
    }
    }

    /**
     * UnlockAchievement_CompleteAct3()
     */
    @Override
    public void unlockAchievement_CompleteAct3(){
        try {
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_act_3_completed));
        }
        catch (Exception e) {
        Log.e(TAG, e.getMessage());
    }
    }

    /**
     * UnlockAchievement_CompleteAct4()
     */
    @Override
    public void unlockAchievement_CompleteAct4(){
        try {
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_act_4_completed));
        }
        catch (Exception e) {
        Log.e(TAG, e.getMessage());
    }
    }
    
    /**
     * unlockAchievement_RateApp()
     */
    @Override
    public void unlockAchievement_RateApp(){
        try {
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_rate));
        }
        catch (Exception e) {
        Log.e(TAG, e.getMessage());
    }
    }
  

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) { 
    	// Attempt to resolve the connection failure using BaseGameUtils.
    	try 
    	{
    	// While a resolution is running, repeated failures are dropped until onActivityResult
    	// clears the flag.
    	if (mResolvingConnectionFailure) {
    	    Log.d(TAG, "onConnectionFailed(): ignoring connection failure, already resolving.");
    	    return;
    	}

    	// A failure is resolved only after a click or on the first automatic attempt. Clearing
    	// both flags means later automatic failures are not resolved.
    	if (mSignInClicked || mAutoStartSignInFlow) {
    	    mAutoStartSignInFlow = false;
    	    mSignInClicked = false;
    	    mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this,
    		    mGoogleApiClient, connectionResult, RC_SIGN_IN,
    		    getString(R.string.gamehelper_sign_in_failed));
    	}
    	}
    	catch(Exception e)
    	{
    	    Log.d(TAG, e.getMessage());	
    	}
    }

    @Override
    public void onConnected(Bundle bundle) {
    	try { 
    	Log.d(TAG, "onConnected(): Connection successful");
    	// Settings are loaded first, so the save writes back the stored values together with the
    	// new logged flag.
    	GameProperties.instance().LoadSettings();
    	GameProperties.instance().setLogged(true);
    	GameProperties.instance().SaveSettings();
    	
    	} catch (Exception e)
    	{
    		 Log.d(TAG, e.getMessage());	
    	}
    }

    @Override
    public void onConnectionSuspended(int i) {
    	try {  
    	Log.d(TAG, "onConnectionSuspended(): Trying to reconnect.");
    	// Calls connect again on the same client, which leads again to onConnected or
    	// onConnectionFailed.
    	mGoogleApiClient.connect();
    	} catch (Exception e)
    	{
    		 Log.d(TAG, e.getMessage());	
    	}
    }
    
	@Override
	public void showLeadbolt() {
		try {
		// If the controller is null, the resulting exception is caught and logged.
		acInterstitial.loadAd(); 
		} catch (Exception e)
		{
			  Log.e(TAG, e.getMessage());	
		}
	}
	
	@Override
	public void showLeadboltAlert() {
		try {
		 acInterstitialAlert.loadAd();
		}catch (Exception e)
		{
			  Log.e(TAG, e.getMessage());	
		}
	}
}
