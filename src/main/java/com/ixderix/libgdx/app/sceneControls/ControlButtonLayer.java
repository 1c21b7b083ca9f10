/*
 * Builds and drives the in-game heads-up layer: on-screen buttons, pool bars, pulse-type
 * indicators, the pause and level-end panels, and the info, exit and rating dialogs. The
 * constructor loads textures and skins and then creates the HUD sprites through small factory
 * methods. Each factory pulls a texture definition from the shared TextureCache and turns its rows
 * and columns into an animated ControlButtonSprite. A recurring CallBackDelayAction built with
 * CONTROL_INTERVAL calls onCallBack, which re-reads GameStats and toggles sprite visibility.
 * Director events received between enter and exit open the pause state or a dialog, and the layer
 * answers by sending its own numbered events back through the Director.
 */
package com.ixderix.libgdx.app.sceneControls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

public class ControlButtonLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	/**
	 * Skin definition and atlas pairs. The 60 set styles the yes/no text buttons and the exit and
	 * rate windows; the 32 set styles the info window and its label.
	 */
	private static final String UI_FILE = "data/fonts/uiskin60.json";

	private static final String UI_FILE_SMALL = "data/fonts/uiskin32.json";

	private static final String UI_SKIN = "data/fonts/uiskin60.png";

	private static final String UI_SKIN_SMALL = "data/fonts/uiskin32.png";

	/**
	 * Period, in seconds, of the recurring callback that refreshes visibility from GameStats: 1/5
	 * gives 0.2 s, so a change in GameStats can take up to about that long to show on screen.
	 */
	private static final float CONTROL_INTERVAL = 1.0f / 5.0f;

	/** Frame durations. */
	public final static float FRAME_DURATION = 1f / 5f; // Animation speed.
	
	/**
	 * Shared Director singleton, used to register for events and to send this layer's own event
	 * ids.
	 */
	private Director director;
	
	private Skin skin;

	private Skin skinSmall;

	/**
	 * Icon regions and their texture definitions. newIcon takes the frame grid from the definition
	 * and the pixels from the region, so each pair must describe the same image.
	 */
	TextureRegion healthIcon;

	TextureRegion shieldIcon;

	TextureDefinition healthIconTD;

	TextureDefinition shieldIconTD;

	private ControlButtonSprite scorePanel;

	private ControlButtonSprite pausePanel;

	private ControlButtonSprite statsPanel;

	private ControlButtonSprite shieldButton;

	private ControlButtonSprite nukeButton;

	private ControlButtonSprite changePulseNormalButton;

	private ControlButtonSprite changePulseDiagonalButton;

	private ControlButtonSprite changePulseBigButton;

	private ControlButtonSprite shieldPool;

	private ControlButtonSprite nukePool;

	private ControlButtonSprite lifePool;

	private ControlButtonSprite durationPool;

	private ControlButtonSprite spriteHealth;

	private ControlButtonSprite spriteShield;

	private ControlButtonSprite pauseButton;

	private ControlButtonSprite resumeButton;

	private ControlButtonSprite acceptButton;

	private ControlButtonSprite acceptContinueButton;

	private ControlButtonSprite backToMenuButton;

	/**
	 * Holds the most recently opened dialog. The confirm and cancel listeners read this field when
	 * clicked, so they act on whichever window was stored last.
	 */
	Window modalWindow;

	/**
	 * Shared yes/no buttons, built once in buildElements and reused by both the exit dialog and
	 * the rate dialog.
	 */
	private Button confirmButton;

	private Button cancelButton;

	/**
	 * True between pause() and resume(). onCallBack reads it to keep the resume button, the
	 * back-to-menu button and the stats panel shown while paused.
	 */
	private boolean showPauseButton;

	/**
	 * Set once in buildElements. When false, none of the HUD sprites are created and onCallBack
	 * does nothing.
	 */
	private boolean showGamePanels;
	
	/**
	 * Records whether the level has been told it is paused, so the toggle event 342 goes out once
	 * per change rather than once per pause request.
	 */
	private boolean isPaused;
	
	TextureRegion pulseTypeNormal;

	TextureDefinition pulseTypeNormalTD;

	private ControlButtonSprite pulseTypeNormalIcon;
	
	TextureRegion pulseTypeDiagonal;

	TextureDefinition pulseTypeDiagonalTD;

	private ControlButtonSprite pulseTypeDiagonalIcon;
	
	TextureRegion pulseTypeBig;

	TextureDefinition pulseTypeBigTD;
	
	private ControlButtonSprite pulseTypeBigIcon;
	
	/**
	 * Order matters here: loadTextures must run before buildElements, because the yes/no buttons
	 * need the skin and newIcon needs the icon definitions. The pause flags are set last; isPaused
	 * is already false by default when buildElements copies it into the pause panel's visibility.
	 */
	public ControlButtonLayer ( float width, float height )
	{
		this.width = width;
		this.height = height;

		// Capture back key
		Gdx.input.setCatchBackKey( true );

		// get a director
		this.director = Director.instance();

		buildActions();
		
		loadTextures();

		buildElements();
		
		showPauseButton = false;
		isPaused = false;
	}

	/**
	 * Each Skin pairs a JSON style file with its PNG atlas. The health and shield definitions are
	 * kept in fields so newIcon can read their row and column counts later.
	 */
	protected void loadTextures ( )
	{
		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		// Health icon
		this.healthIconTD = textureCache.getDefinition( "ItemLiveSingle.png" );
		this.shieldIconTD = textureCache.getDefinition( "ItemShieldSingle.png" );

		this.healthIcon = textureCache.getTexture( textureCache.getDefinition( "ItemLiveSingle.png" ) );
		this.shieldIcon = textureCache.getTexture( textureCache.getDefinition( "ItemShieldSingle.png" ) );
		
		skin = new Skin( Gdx.files.internal( UI_FILE ), Gdx.files.internal( UI_SKIN ) );
		skinSmall = new Skin( Gdx.files.internal( UI_FILE_SMALL ), Gdx.files.internal( UI_SKIN_SMALL ) );
	}
	
	/**
	 * Any item type other than TYPE_LIVE gets the shield art. Icons animate at 0.05 s per frame,
	 * which is 20 frames per second, against 5 per second for sprites using FRAME_DURATION.
	 */
	protected ControlButtonSprite newIcon ( GameConstants.itemType _itemType )
	{
		ControlButtonSprite icon = null;

		TextureDefinition td;
		TextureRegion textureRegion;

		if ( _itemType == GameConstants.itemType.TYPE_LIVE )
		{
			td = this.healthIconTD;
			textureRegion = healthIcon;
		}
		else
		{
			td = this.shieldIconTD;
			textureRegion = shieldIcon;
		}

		icon = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), 0.05f );

		return icon;
	}

	/**
	 * Construct nuke button.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newNukeButton ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		// The definition supplies the frame grid as rows and columns, and getTexture resolves it
		// to the region holding those frames. The factories below follow the same steps with a
		// different file name.
		TextureDefinition td = textureCache.getDefinition( "nukeButton.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct shield button.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newShieldButton ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "shieldButton.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * Construct pulse change button.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newPulseChangeButton ( pulseButton _type )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td;
		// Anything that is neither NORMAL nor DIAGONAL, which here means BIG, falls through to the
		// big-pulse art.
		if ( _type == pulseButton.NORMAL )
		{
			td = textureCache.getDefinition( "buttonPulseNormal.png" );
		}
		else if ( _type == pulseButton.DIAGONAL )
		{
			td = textureCache.getDefinition( "buttonPulseDiagonal.png" );
		}
		else
		{
			td = textureCache.getDefinition( "buttonPulseBig.png" );
		}

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * Construct pause button.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newPauseButton ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "pauseButton.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct next button, use by menu.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newNextButton ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "nextButton.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct back to menu button.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newBackToMenuButton ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "ToMenuButton.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * Construct info button.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newShareButton ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "infoButton.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * Construct life bar pool.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newLifeBarPool ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "poolLife.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct shield pool bar.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newShieldBarPool ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "poolShield.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct duration pool bar.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newDurationPool ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "poolDuration.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * Construct score panel.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newStatsPanel ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td = textureCache.getDefinition( "statsPanel.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct level completed or pause panel.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newPanel ( statsPanelType _panelType )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td;
		
		// Only LEVELCOMPLETED picks the level stats art; PAUSE and SCORE both get the pause panel.
		if ( _panelType == statsPanelType.LEVELCOMPLETED )
		{
			td = textureCache.getDefinition( "levelStatsPanel.png" );
		}
		else
		{
			td = textureCache.getDefinition( "pausePanel.png" );
		}

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}

	/**
	 * Construct level stats panel.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newStatsPanel2 ( )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		// Same artwork as newPanel( LEVELCOMPLETED ), built as a separate sprite.
		TextureDefinition td = textureCache.getDefinition( "levelStatsPanel.png" );

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * Construct pulse types icon image.
	 * 
	 * @return
	 */
	protected ControlButtonSprite newPulseTypeButton ( GameConstants.shipPulseType _type  )
	{
		ControlButtonSprite button = null;

		// Set up texture cache
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition td;
		
		// BIG, and any other value, takes the else branch.
		if ( _type == GameConstants.shipPulseType.NORMAL )
		{
			td = textureCache.getDefinition( "currentPulseNormal.png" );	
		}
		else if ( _type == GameConstants.shipPulseType.DIAGONAL )
		{
			td = textureCache.getDefinition( "currentPulseDiagonal.png" );	
		}
		else
		{
			td = textureCache.getDefinition( "currentPulseBig.png" );	
		}

		TextureRegion textureRegion = textureCache.getTexture( td );

		button = new ControlButtonSprite( textureRegion, td.getRows(), td.getCols(), FRAME_DURATION );

		return button;
	}
	
	/**
	 * All placement below uses the Director's screen size held in locals, not the layer's width
	 * and height fields. The HUD sprites are created and added only when the game type shows
	 * panels.
	 */
	private void buildElements ( )
	{
		float originX = 0.0f;
		float originY = 0.0f;

		float width = Director.instance().getWidth();
		float height = Director.instance().getHeight();
		
		// Select button for modal window.
		confirmButton = new TextButton( GameProperties.instance().properties.getProperty( "yes" ), skin.getStyle( TextButton.TextButtonStyle.class ),
						"confirmButton" );
		cancelButton = new TextButton( GameProperties.instance().properties.getProperty( "no" ), skin.getStyle( TextButton.TextButtonStyle.class ), "cancelButton" );

		originX = 0.0f;
		originY = 0.0f;

		// Passes the cancel button's width, truncated to a whole number and given as a string, to
		// the confirm button's width, so the yes button takes the no button's width.
		confirmButton.width( String.valueOf( ( int ) cancelButton.width ) );

		/*
		 * Determine if selected game shows game panels. If we're showing the
		 * title screen, then keep hidden.
		 */
		showGamePanels = ( ( GameStats.getGameType() == GameConstants.gameType.CAMPAIGN )
							|
							( GameStats.getGameType() == GameConstants.gameType.SURVIVAL ) 
							| 
							( GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE )
							);

		// Add game panels
		if ( showGamePanels )
		{
			// The level-completed panel is centred. With an 800-wide screen and a 400-wide panel,
			// originX = 400 - 200 = 200. Its starting visibility mirrors GameStats, so a layer
			// built after the level has ended shows the panel at once.
			statsPanel = newPanel( statsPanelType.LEVELCOMPLETED );
			originX = width / 2 - statsPanel.width / 2;

			originY = height / 2 - statsPanel.height / 2;

			statsPanel.originX = originX;
			statsPanel.originY = originY;
			addActor( statsPanel );

			statsPanel.visible = GameStats.isLevelCompleted();
			
			scorePanel = newStatsPanel();

			// A negative x pushes the score panel 16 pixels past the left edge, and its top sits
			// flush with the top of the screen.
			originX = -16;
			originY = height - scorePanel.height;

			scorePanel.originX = originX;
			scorePanel.originY = originY;
			addActor( scorePanel );

			nukeButton = newNukeButton();
			nukeButton.setType( GameConstants.buttonType.NUKE );

			// The nuke button goes in the bottom-right corner, with its pool bar stacked directly
			// above it at y = button height.
			originX = width - nukeButton.width;
			originY = 0.0f;

			nukeButton.originX = originX;
			nukeButton.originY = originY;
			addActor( nukeButton );

			// The nuke pool uses the shield pool artwork. onCallBack shows it only while nuke
			// pulses remain.
			nukePool = newShieldBarPool();
			originX = width - nukePool.width;
			originY = nukeButton.height;

			nukePool.originX = originX;
			nukePool.originY = originY;
			addActor( nukePool );

			// The shield button mirrors the nuke button in the bottom-left corner, with its pool
			// bar resting on top of it.
			shieldButton = newShieldButton();

			shieldButton.setType( GameConstants.buttonType.SHIELD );

			originX = 0.0f;
			originY = 0.0f;

			shieldButton.originX = originX;
			shieldButton.originY = originY;

			addActor( shieldButton );

			shieldPool = newShieldBarPool();

			originX = 0.0f;
			originY = shieldButton.height;

			shieldPool.originX = originX;
			shieldPool.originY = originY;

			addActor( shieldPool );
			
			lifePool = newLifeBarPool();

			// The pool sits 20 pixels in from the right edge and 1.4 pool heights below the top.
			// For an 800×480 screen and a 200×50 pool, the origin is (800 - 200 - 20, 480 - 70) =
			// (580, 410).
			originX = width - lifePool.width - ( 1 * 20 ); // 1 life count x icon spacing
			originY = height - ( 1.4f * lifePool.height );

			lifePool.originX = originX;
			lifePool.originY = originY;

			addActor( lifePool );

			// Only the campaign and level challenge modes get a duration bar, placed 25 left of
			// centre and 55 below the top. In survival, durationPool stays null, and onCallBack
			// never reads it.
			if ( ( GameStats.getGameType() == GameConstants.gameType.CAMPAIGN ) | ( GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE )  )
			{
				durationPool = newDurationPool();

				originX = width / 2.0f - 25.0f;
				originY = height - 55.0f;

				durationPool.originX = originX;
				durationPool.originY = originY;

				addActor( durationPool );
			}
			
			spriteHealth = newIcon( GameConstants.itemType.TYPE_LIVE );

			// Both item icons sit directly left of the life pool, at the pool's x minus the icon
			// width; with the numbers above and a 30-wide icon, x = 550. The health icon rises to
			// height - 0.8 × pool height = 440, while the shield icon shares the pool's own y of
			// 410.
			originX = width - lifePool.width - ( 1 * 20 ) - spriteHealth.width; // 1 life count x icon spacing
			originY = height - ( 0.8f * lifePool.height );
			
			spriteHealth.originX = originX;
			spriteHealth.originY = originY;

			addActor( spriteHealth );

			spriteShield = newIcon( GameConstants.itemType.TYPE_SHIELD );

			originX = width - lifePool.width - ( 1 * 20 ) - spriteShield.width; // 1 shield duration count x icon spacing
			originY = height - ( 1.4f * lifePool.height );

			spriteShield.originX = originX;
			spriteShield.originY = originY;

			addActor( spriteShield );
			
			// The pause panel is centred horizontally, with its origin 225 pixels below the
			// vertical centre. It starts hidden because isPaused is still false here, and
			// afterwards only pause() and resume() change it.
			pausePanel = newPanel( statsPanelType.PAUSE );
			originX = width / 2 - pausePanel.width / 2;
			originY = height / 2 - 225;

			pausePanel.originX = originX;
			pausePanel.originY = originY;
			addActor( pausePanel );
			
			pausePanel.visible = isPaused;
			
			// The pause button goes in the top-left corner. The pulse type icons below use its
			// width as their x, so they sit just to its right.
			pauseButton = newPauseButton( );
			pauseButton.setType( GameConstants.buttonType.PAUSE );

			originX = 0.0f;
			originY = height - pauseButton.height;

			pauseButton.originX = originX;
			pauseButton.originY = originY;
			addActor( pauseButton );

			// Next menu button
			acceptButton = newNextButton();
			acceptButton.setType( GameConstants.buttonType.ACCEPT );

			// The end-of-level and pause buttons share one row at a quarter of the screen height.
			// With width 800 and buttons 100 wide, back-to-menu is at x = 250, accept-continue at
			// x = 350, and accept and resume both at x = 450, so the three slots touch without
			// overlapping. Accept and resume share a slot, and onCallBack decides which one shows.
			originX = ( width / 2 ) + acceptButton.width / 2;
			originY = ( height / 4 );

			acceptButton.originX = originX;
			acceptButton.originY = originY;
			addActor( acceptButton );
			
			// Accept and continue, same button graphic
			acceptContinueButton = newNextButton();
			acceptContinueButton.setType( GameConstants.buttonType.ACCEPT_CONTINUE );

			// The offset uses acceptButton's width; both buttons come from newNextButton with the
			// same artwork.
			originX = ( width / 2 ) - acceptButton.width / 2;
			originY = ( height / 4 );

			acceptContinueButton.originX = originX;
			acceptContinueButton.originY = originY;
			addActor( acceptContinueButton );

			// Resume button
			resumeButton = newNextButton();
			resumeButton.setType( GameConstants.buttonType.RESUME );

			originX = ( width / 2 ) + resumeButton.width / 2;
			originY = ( height / 4 );

			resumeButton.originX = originX;
			resumeButton.originY = originY;
			addActor( resumeButton );
			
			// Back to menu while paused
			backToMenuButton = newBackToMenuButton();
			backToMenuButton.setType( GameConstants.buttonType.PAUSEMENU );

			originX = ( width / 2 ) - ( 3 * backToMenuButton.width / 2 );
			originY = ( height / 4 );

			backToMenuButton.originX = originX;
			backToMenuButton.originY = originY;
			addActor( backToMenuButton );
			
			// Set up pulse change buttons
			changePulseNormalButton = newPulseChangeButton( pulseButton.NORMAL );
			changePulseNormalButton.setType( GameConstants.buttonType.PULSE_CHANGE );

			// All three pulse change buttons share the bottom-centre spot. onCallBack keeps at
			// most one of them visible, so they act as a single button whose art depends on the
			// current pulse and on which pulses are active.
			originX = ( width / 2 ) - ( changePulseNormalButton.width / 2 );
			originY = 0.0f;

			changePulseNormalButton.originX = originX;
			changePulseNormalButton.originY = originY;
			addActor( changePulseNormalButton );
			
			changePulseDiagonalButton = newPulseChangeButton( pulseButton.DIAGONAL );
			changePulseDiagonalButton.setType( GameConstants.buttonType.PULSE_CHANGE );

			originX = ( width / 2 ) - ( changePulseDiagonalButton.width / 2 );
			originY = 0.0f;

			changePulseDiagonalButton.originX = originX;
			changePulseDiagonalButton.originY = originY;
			addActor( changePulseDiagonalButton );
			
			changePulseBigButton = newPulseChangeButton( pulseButton.BIG );
			changePulseBigButton.setType( GameConstants.buttonType.PULSE_CHANGE );

			originX = ( width / 2 ) - ( changePulseBigButton.width / 2 );
			originY = 0.0f;

			changePulseBigButton.originX = originX;
			changePulseBigButton.originY = originY;
			addActor( changePulseBigButton );
			
			// Pulse type icon on player panel.
			pulseTypeNormalIcon = newPulseTypeButton( GameConstants.shipPulseType.NORMAL );
			// The three pulse type icons are stacked on the same spot to the right of the pause
			// button, 1.9 icon heights below the top; a 40-high icon on a 480 screen gives 480 -
			// 76 = 404. Each onCallBack branch leaves exactly one of them visible.
			originX = ( pauseButton.width  );
			originY = height - ( pulseTypeNormalIcon.height * 1.9f );
			pulseTypeNormalIcon.originX = originX;
			pulseTypeNormalIcon.originY = originY;
			addActor( pulseTypeNormalIcon );
			
			pulseTypeDiagonalIcon = newPulseTypeButton( GameConstants.shipPulseType.DIAGONAL );
			originX = ( pauseButton.width  );
			originY = height - ( pulseTypeDiagonalIcon.height * 1.9f );
			pulseTypeDiagonalIcon.originX = originX;
			pulseTypeDiagonalIcon.originY = originY;
			addActor( pulseTypeDiagonalIcon );
			
			pulseTypeBigIcon = newPulseTypeButton( GameConstants.shipPulseType.BIG );
			originX = ( pauseButton.width  );
			originY = height - ( pulseTypeBigIcon.height * 1.9f );
			pulseTypeBigIcon.originX = originX;
			pulseTypeBigIcon.originY = originY;
			addActor( pulseTypeBigIcon );
		}
	}

	/**
	 * Registers with the Director so handleEvent starts receiving events; exit undoes the
	 * registration.
	 */
	@Override
	public void enter ( )
	{
		// Register for event's we're insterested in.
		director.registerEventHandler( this );
	}

	/**
	 * Actors are only marked here, not detached. Deregistering afterwards stops further events
	 * from reaching handleEvent.
	 */
	@Override
	public void exit ( )
	{
		// Remove actors registered with layer
		cleanup();

		// De-register.
		director.deregisterEventHandler( this );
	}

	/**
	 * Marking each actor instead of removing it leaves the actor list unchanged while it is being
	 * iterated.
	 */
	private void cleanup ( )
	{
		// Remove all actors.
		List<Actor> list = getActors();

		for ( Actor actor : list )
		{
			actor.markToRemove( true );
		}
	}

	/**
	 * Construct layer specific actions.
	 */
	private void buildActions ( )
	{
		// Recuring action.
		CallBackDelayAction delay1 = CallBackDelayAction.$( -1, CONTROL_INTERVAL, this );
		// Attaches the delay to this layer with the layer itself as callback target, so onCallBack
		// runs on the 0.2 s CONTROL_INTERVAL.
		action( delay1 );
	}
	
	/**
	 * Visibility is recomputed from scratch on each tick, so for the sprites handled here the next
	 * tick overrides anything set elsewhere, such as in pause(). The | operators call every
	 * GameStats method, with no short-circuit. The stats panel stays up for level completion, the
	 * continue prompt or a pause, while back-to-menu shows for completion or a pause.
	 */
	@Override
	public void onCallBack ( )
	{
		if ( showGamePanels )
		{
			// Show/hide level completed panel
			statsPanel.visible = GameStats.isLevelCompleted() | GameStats.isContinueShowing() | showPauseButton;
			acceptButton.visible = GameStats.isLevelCompleted();
			acceptContinueButton.visible = GameStats.isContinueShowing();
			backToMenuButton.visible = GameStats.isLevelCompleted() | showPauseButton;
			
			resumeButton.visible = showPauseButton;

			// A pool bar shows only while its matching count is above zero; a count of zero or
			// less hides it.
			if ( GameStats.getNukePulses() > 0 )
			{
				nukePool.visible = true;
			}
			else
			{
				nukePool.visible = false;
			}

			if ( GameStats.getShields() > 0 )
			{
				shieldPool.visible = true;
			}
			else
			{
				shieldPool.visible = false;
			}
			
			
			// If currently using normal pulse and diagonal is active
			if ( GameStats.getCurrentPulseType() == GameConstants.shipPulseType.NORMAL )
			{
				pulseTypeNormalIcon.visible = true;
				pulseTypeDiagonalIcon.visible = false;
				pulseTypeBigIcon.visible = false;
				
				if ( GameStats.getDiagonalPulseActive() )
				{
					changePulseNormalButton.visible = false;
					changePulseDiagonalButton.visible = true;
					changePulseBigButton.visible = false;
				}
				else
				{
					changePulseNormalButton.visible = false;
					changePulseDiagonalButton.visible = false;
					changePulseBigButton.visible = false;
				}
			}
			else if ( GameStats.getCurrentPulseType() == GameConstants.shipPulseType.DIAGONAL )
			{
				pulseTypeNormalIcon.visible = false;
				pulseTypeDiagonalIcon.visible = true;
				pulseTypeBigIcon.visible = false;
				
				if ( GameStats.getBigPulseActive() )
				{
					changePulseNormalButton.visible = false;
					changePulseDiagonalButton.visible = false;
					changePulseBigButton.visible = true;
				}
				else
				{
					changePulseNormalButton.visible = true;
					changePulseDiagonalButton.visible = false;
					changePulseBigButton.visible = false;
				}
			}
			else 
			{
				pulseTypeNormalIcon.visible = false;
				pulseTypeDiagonalIcon.visible = false;
				pulseTypeBigIcon.visible = true;
				
				changePulseNormalButton.visible = true;
				changePulseDiagonalButton.visible = false;
				changePulseBigButton.visible = false;
			}

		}
	}
	
	/**
	 * Returns true for each id it consumes. Id 386 still opens the exit dialog before returning
	 * false, and unknown ids fall to default and also return false.
	 */
	@Override
	public boolean handleEvent ( ActorEvent event )
	{
		boolean handled = false;

		switch ( event.getId() )
		{
			// Consumed without further action
			case 89:
			{
				handled = true;
				break;
			}

			case 339:
			{
				pause();

				handled = true;
				break;
			}

			case 340:
			{
				resume();

				handled = true;
				break;
			}
				
			case 358:
			{
				showInfo();
				handled = true;
				break;
			}

			// Exit request, left unhandled for other observers
			case 386:
			{
				showExitAlertBox();

				break;
			}

			// Rate prompt
			case 412:
			{
				showRateAlertBox();

				handled = true;
				break;
			}

			default:
				break;
		}

		return handled;
	}

	/**
	 * Repeated pause events keep re-showing the panel and buttons, but 342 goes out only on the
	 * first, because isPaused guards the notification and is set after sending.
	 */
	private void pause ( )
	{
		pausePanel.visible = true;
		resumeButton.visible = true;
		backToMenuButton.visible = true;
		showPauseButton = true;
		
		if ( !isPaused )
		{
			// Notify level of pause toggle
			director.sendEvent( 342, this );
			
			isPaused = true;
		}
	}

	private void resume ( )
	{
		// The pause UI is hidden every time, even when no pause is in effect.
		pausePanel.visible = false;
		resumeButton.visible = false;
		backToMenuButton.visible = false;
		showPauseButton = false;
		// As in pause(), the 342 toggle goes out only when the state changes, so a resume event
		// that arrives while not paused does not pause the level.
		if ( isPaused )
		{
			// Notify level of pause toggle
			director.sendEvent( 342, this );
			
			isPaused = false;
		}
	}
	
	@Override
	public void removeActor ( Actor actor )
	{
		// Remove from registered list
		super.removeActor( actor );
	}

	/**
	 * Both keycodes send event 2, the same id the exit dialog's confirm button sends. Any other
	 * key returns false.
	 */
	@Override
	public boolean keyDown ( int keycode )
	{
		boolean handled = false;

		// Back or escape key
		if ( ( keycode == 4 ) || ( keycode == 131 ) )
		{
			// Send exit command if back pressed
			Director.instance().sendEvent( 2, this );

			handled = true;
		}

		return handled;
	}
	
	/**
	 * Builds a fresh window on every call and stores it in modalWindow. It uses the layer's own
	 * width and height fields: the window spans the full layer width and 1/2.5 of its height,
	 * centred, so 800×480 gives 800×192 at (0, 144). A click on the window removes the actor the
	 * click reports.
	 */
	private void showInfo ( )
	{
		// Display information using label form skin definition
		Label infoLabel = new Label( "Space Invasion\n\nVersion 1.5\n\n" + GameProperties.instance().properties.getProperty( "developedBy" ) + " Sample Studio\n\ncontact@studio.example\n",
						skinSmall.getStyle( Label.LabelStyle.class ), "label" );

		modalWindow = new Window( skinSmall );

		modalWindow.setTitle( "INFO" );

		modalWindow.width = width;

		modalWindow.height = ( height / 2.5f );

		modalWindow.x = ( width / 2 ) - ( modalWindow.width / 2 );
		modalWindow.y = ( height / 2 ) - ( modalWindow.height / 2 );

		modalWindow.setMovable( false );

		modalWindow.add( infoLabel );

		modalWindow.setClickListener( new ClickListener()
			{
				@Override
				public void click ( Actor actor, float x, float y )
				{
					// Remove the modal dialog window
					actor.remove();
				}
			} );

		modalWindow.touchable = true;

		modalWindow.setModal( true );

		modalWindow.visible = true;
		
		addActor( modalWindow );
	}
	
	/**
	 * Sizes the dialog at width/1.35 by height/8 and places it 1.5 window heights below the
	 * vertical centre; for 800×480 that is about 592.6×60 at roughly (103.7, 150). The click
	 * listeners are set after the window is added, on the same shared buttons the rate dialog also
	 * uses.
	 */
	public void showExitAlertBox ( )
	{
		// Construct a dialog request
		modalWindow = new Window( skin );

		modalWindow.setTitle( GameProperties.instance().properties.getProperty( "exit" ) );

		modalWindow.width = width / 1.35f;

		modalWindow.height = height / 8;

		modalWindow.x = ( width / 2 ) - ( modalWindow.width / 2 );
		modalWindow.y = ( height / 2 ) - ( 1.5f * modalWindow.height );

		modalWindow.setMovable( false );

		modalWindow.add( confirmButton );
		modalWindow.add( cancelButton );

		modalWindow.touchable = true;

		modalWindow.setModal( true );

		modalWindow.visible = true;
		
		// add to stage
		addActor( modalWindow );

		// Confirm button
		confirmButton.setClickListener( new ClickListener()
			{
				@Override
				public void click ( Actor actor, float x, float y )
				{
					// Stop and go back
					director.sendEvent( 287, actor );
					// Sends 287 first and then 2, the same id the back key sends, and only then
					// closes the dialog.
					director.sendEvent( 2, actor );

					// Remove the modal dialog window
					modalWindow.remove();
				}
			} );

		// Cancel button
		cancelButton.setClickListener( new ClickListener()
			{
				@Override
				public void click ( Actor actor, float x, float y )
				{
					// Remove the modal dialog window
					modalWindow.remove();
				}
			} );
	}

	/**
	 * Same geometry and shared buttons as the exit dialog, so whichever of the two was opened last
	 * sets what the yes and no buttons do.
	 */
	public void showRateAlertBox ( )
	{
		// Construct a dialog request
		modalWindow = new Window( skin );

		modalWindow.setTitle( GameProperties.instance().properties.getProperty( "rateApp" ) );

		modalWindow.width = width / 1.35f;

		modalWindow.height = height / 8;

		modalWindow.x = ( width / 2 ) - ( modalWindow.width / 2 );
		modalWindow.y = ( height / 2 ) - ( 1.5f * modalWindow.height );

		modalWindow.setMovable( false );

		modalWindow.add( confirmButton );
		modalWindow.add( cancelButton );

		modalWindow.touchable = true;

		modalWindow.setModal( true );

		modalWindow.visible = true;
		
		// add to stage
		addActor( modalWindow );

		// Confirm button
		confirmButton.setClickListener( new ClickListener()
			{
				@Override
				public void click ( Actor actor, float x, float y )
				{
					// Trigger out of app alert
					director.sendEvent( 437, actor );

					// Stop rate prompt from being sent again.
					HighscoreManager hm = new HighscoreManager( );
					// The rated flag is written and then saved with writeSettingsToSD before the
					// window closes and 411 is sent.
					hm.writeSettings( GameConstants.RATED, String.valueOf( true ) );
					hm.writeSettingsToSD( );
					
					// Remove the modal dialog window
					modalWindow.remove();
					
					director.sendEvent( 411, actor );
				}
			} );

		// Cancel button
		cancelButton.setClickListener( new ClickListener()
			{
				@Override
				public void click ( Actor actor, float x, float y )
				{
					director.sendEvent( 62, actor );
				}
			} );
	}
	
	/**
	 * Selects which pulse change artwork newPulseChangeButton loads; BIG is handled there by the
	 * fallback branch.
	 */
	private enum pulseButton
	{
		NORMAL,

		DIAGONAL,
		
		BIG
		;
	}
	
	/**
	 * statistics panel type.
	 */
	private enum statsPanelType
	{
		/**
		 * SCORE has no branch of its own in newPanel and produces the pause panel art.
		 */
		SCORE,
		PAUSE,
		LEVELCOMPLETED
		;
	}
}
