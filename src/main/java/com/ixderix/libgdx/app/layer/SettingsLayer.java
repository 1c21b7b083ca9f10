/*
 * Builds the settings screen: a title, on/off switches for vibration and sound, a volume slider,
 * and menu and info buttons, laid out on a grid of sevenths of the width and ninths of the height.
 * The constructor must load textures and the skin before buildElements runs, because buildElements
 * places the switch sprites and styles the labels with that skin. Each switch is an ON sprite and
 * an OFF sprite stacked at one origin. handleEvent flips the matching boolean and GameProperties,
 * and onCallBack, driven by the action from buildActions, shows the sprite that matches each
 * boolean. The layer gets Director events only between enter and exit, and the back key saves
 * settings before sending event 2.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonSprite;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

public class SettingsLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	private static final float CONTROL_INTERVAL = 0.2f;

	private ControlButtonSprite backToMenuButton;
	private ControlButtonSprite infoButton;
	/**
	 * Each setting has an ON and an OFF sprite at the same spot; buildElements and onCallBack make
	 * exactly one of each pair visible, chosen from the vibration or sound flag.
	 */
	private ControlButtonSprite vibrationSwichON;
	private ControlButtonSprite vibrationSwichOFF;
	private ControlButtonSprite soundSwichON;
	private ControlButtonSprite soundSwichOFF;

	private Slider volumeSlider;

	GameProperties properties;

	private Director director;

	private Skin skin;

	public SettingsLayer(Stage stage)
	{
		super();

		// The layer takes the stage's size; every position in buildElements is a fraction of these
		// two values, so they must be set first.
		this.width = stage.width();
		this.height = stage.height();

		// Catch back key on Androids.
		Gdx.input.setCatchBackKey(true);

		loadTextures();

		buildElements();

		buildActions();

	}

	private void loadTextures()
	{
		TextureCache textureCache = TextureCache.instance();
		TextureDefinition definition;
		TextureRegion textureRegion;

		definition = textureCache.getDefinition("switchON.png");
		textureRegion = textureCache.getTexture(definition);
		vibrationSwichON = new ControlButtonSprite(textureRegion,
				definition.getRows(), definition.getCols(), 1.0f);

		definition = textureCache.getDefinition("switchON.png");
		textureRegion = textureCache.getTexture(definition);
		soundSwichON = new ControlButtonSprite(textureRegion,
				definition.getRows(), definition.getCols(), 1.0f);

		definition = textureCache.getDefinition("switchOFF.png");
		textureRegion = textureCache.getTexture(definition);
		vibrationSwichOFF = new ControlButtonSprite(textureRegion,
				definition.getRows(), definition.getCols(), 1.0f);

		definition = textureCache.getDefinition("switchOFF.png");
		textureRegion = textureCache.getTexture(definition);
		soundSwichOFF = new ControlButtonSprite(textureRegion,
				definition.getRows(), definition.getCols(), 1.0f);

		skin = new Skin(Gdx.files.internal("data/fonts/uiskin60.json"),
				Gdx.files.internal("data/fonts/uiskin60.png"));
	}

	private void buildActions()
	{
		// Attaches a CallBackDelayAction built with -1, 0.2f and this layer as callback, so the
		// action calls onCallBack, which sets switch visibility after handleEvent has toggled the
		// flags.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, 0.2f,
				this);

		action(callBackDelay);
	}

	/**
	 * Local copy of the vibration setting, toggled only by handleEvent and read by onCallBack to
	 * choose the visible switch sprite.
	 */
	private boolean vibration;

	/**
	 * Same role as vibration, for the sound switch.
	 */
	private boolean sound;

	private void buildElements()
	{
		properties = GameProperties.instance();
		director = Director.instance();

		// Stored settings are loaded before the reads of vibration, audio and volume below, which
		// set the initial switch, checkbox and slider states.
		properties.LoadSettings();

		Label titleLabel = new Label(GameProperties.instance().properties
				.getProperty("settings"), "large-font", Color.YELLOW, skin);

		// Centers the title horizontally: with width 480 and a label 200 wide, x = 240 - 100 =
		// 140; y sits at two thirds of the height.
		titleLabel.x = (width / 2) - (titleLabel.width / 2);
		titleLabel.y = ((6 * height) / 9);
		addActor(titleLabel);

		Label vibrationLabel = new Label(GameProperties.instance().properties
				.getProperty("vibration"), skin
				.getStyle(Label.LabelStyle.class), "label");
		CheckBox checkBoxVibration = new CheckBox("",
				skin.getStyle(CheckBox.CheckBoxStyle.class), "checkbox");
		checkBoxVibration.setChecked(GameProperties.isVibrationOn());

		Label soundLabel = new Label(GameProperties.instance().properties
				.getProperty("sound"), skin
				.getStyle(Label.LabelStyle.class), "label");
		CheckBox checkBox = new CheckBox("",
				skin.getStyle(CheckBox.CheckBoxStyle.class), "checkbox");
		checkBox.setChecked(GameProperties.isAudioOn());

		Label volumeLabel = new Label(GameProperties.instance().properties
				.getProperty("volume"), skin
				.getStyle(Label.LabelStyle.class), "label");

		// Rows go down in ninths (5/9 vibration, 4/9 sound, 3/9 volume), with labels at one
		// seventh of the width and controls at four sevenths; for width 700 that is x = 100 and x
		// = 400.
		vibrationLabel.x = (width / 7);
		vibrationLabel.y = (5 * height / 9);
		addActor(vibrationLabel);

		vibrationSwichON.originX = (4 * width / 7);
		vibrationSwichON.originY = (5 * height / 9);
		vibrationSwichON.setType(GameConstants.buttonType.VIBRATION_CHANGE);
		addActor(vibrationSwichON);

		vibrationSwichOFF.originX = (4 * width / 7);
		vibrationSwichOFF.originY = (5 * height / 9);
		vibrationSwichOFF.setType(GameConstants.buttonType.VIBRATION_CHANGE);
		addActor(vibrationSwichOFF);

		// The flag and the visible sprite both start from the stored setting, so the first toggle
		// from handleEvent flips the right state.
		if (GameProperties.isVibrationOn())
		{
			vibration = true;
			vibrationSwichON.visible = true;
			vibrationSwichOFF.visible = false;
		}
		else
		{
			vibration = false;
			vibrationSwichON.visible = false;
			vibrationSwichOFF.visible = true;
		}

		soundLabel.x = (width / 7);
		soundLabel.y = (4 * height / 9);
		addActor(soundLabel);

		soundSwichON.originX = (4 * width / 7);
		soundSwichON.originY = (4 * height / 9);
		soundSwichON.setType(GameConstants.buttonType.SOUND_CHANGE);
		addActor(soundSwichON);

		soundSwichOFF.originX = (4 * width / 7);
		soundSwichOFF.originY = (4 * height / 9);
		soundSwichOFF.setType(GameConstants.buttonType.SOUND_CHANGE);
		addActor(soundSwichOFF);

		if (GameProperties.isAudioOn())
		{
			sound = true;
			soundSwichON.visible = true;
			soundSwichOFF.visible = false;
		}
		else
		{
			sound = false;
			soundSwichON.visible = false;
			soundSwichOFF.visible = true;
		}

		volumeLabel.x = (width / 7);
		volumeLabel.y = (3 * height / 9);
		addActor(volumeLabel);

		// The slider runs from 0 to 5 in steps of 0.5, giving 11 positions, and starts at the
		// stored volume.
		volumeSlider = new Slider(0f, 5f, 0.5f, skin
				.getStyle(Slider.SliderStyle.class), "slider");
		volumeSlider.x = (4 * width / 7);
		volumeSlider.y = (3 * height / 9);
		volumeSlider.setValue(GameProperties.getVolume());
		addActor(volumeSlider);

		TextureCache textureCache = TextureCache.instance();
		TextureDefinition definition;
		TextureRegion textureRegion;

		definition = textureCache.getDefinition("ToMenuButton.png");
		textureRegion = textureCache.getTexture(definition);
		backToMenuButton = new ControlButtonSprite(textureRegion,
				definition.getRows(), definition.getCols(), 1.0f);
		backToMenuButton.setType(GameConstants.buttonType.MENU);
		// Centered horizontally and raised above the bottom edge by a third of its own height; the
		// info button below sits flush in the bottom-right corner.
		backToMenuButton.originX = (width / 2) - (backToMenuButton.width / 2);
		backToMenuButton.originY = (backToMenuButton.height / 3);
		addActor(backToMenuButton);

		definition = textureCache.getDefinition("infoButton.png");
		textureRegion = textureCache.getTexture(definition);
		infoButton = new ControlButtonSprite(textureRegion, definition.getRows(),
				definition.getCols(), 1.0f);
		infoButton.setType(GameConstants.buttonType.INFO);
		infoButton.originX = width - infoButton.width;
		infoButton.originY = 0;
		addActor(infoButton);
		
		// The checkbox listeners write straight to GameProperties and leave the vibration and
		// sound fields alone; only handleEvent changes those fields.
		checkBox.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				boolean setting = checkBox.isChecked();

				GameProperties.setAudioOn(setting);

			}
		});
		
		checkBoxVibration.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				boolean setting = checkBoxVibration.isChecked();

				GameProperties.setVibrationOn(setting);

			}
		});
		
		// Each slider move updates the volume in GameProperties at once; it reaches storage only
		// when saveSettings runs.
		volumeSlider.setValueChangedListener(new Slider.ValueChangedListener()
		{
			@Override
			public void changed(Slider slider, float value)
			{
				GameProperties.setVolume(value);
			}
		});
		
	}

	// Capture the back key on appropriate platforms and use it to perform a
	// back action rather then exiting the app.
	@Override
	public boolean keyUp(int keycode)
	{
		// Returns true only for the back and escape keys; any other key leaves this false.
		boolean handled = false;

		// Android back key or escape key (131).
		if (keycode == Keys.BACK || keycode == 131)
		{
			// Settings are written before event 2 is sent to the Director with this layer as
			// source.
			saveSettings();
			Director.instance().sendEvent(2, this);
			handled = true;
		}
		return handled;
	}
	
	//Save settings.
	 private void saveSettings()
	 {
		 // Writes only on Android; on other platforms this method does nothing. Each value goes in
		 // as a string, so volume 2.5 becomes "2.5", and writeSettingsToSD runs after all three
		 // are set.
		 if (Gdx.app.getType() == Application.ApplicationType.Android)
		 {
			 HighscoreManager hm = new HighscoreManager();  
		
			 hm.writeSettings(GameConstants.VIBRATION, Boolean.toString(GameProperties.isVibrationOn()));
			 hm.writeSettings(GameConstants.SOUND, Boolean.toString(GameProperties.isAudioOn()));
			 hm.writeSettings(GameConstants.VOLUME, Float.toString(GameProperties.getVolume()));
		
		 //Write the settings file to disk.
		 hm.writeSettingsToSD();
		 }
	 }	
	 
	@Override
	public boolean handleEvent(ActorEvent event)
	{
		// Event ids other than the three below return false.
		boolean handled = false;

		switch (event.getId())
		{
		case 370: // vibration change
			// Toggles the local flag and pushes it to GameProperties; the sprites change on the
			// next onCallBack, not here.
			vibration = !vibration;
			GameProperties.setVibrationOn(vibration);
			handled = true;
			break;
		case 371: // sound change
			sound = !sound;
			GameProperties.setAudioOn(sound);
			handled = true;
			break;
		case 372: // settings change
			// Event 372 saves under the same Android-only rule as the back key.
			saveSettings();
			handled = true;
			break;
		}

		return handled;
	}

	@Override
	public void enter()
	{
		// Registering here and deregistering in exit limit handleEvent to the span between enter
		// and exit.
		director.registerEventHandler(this);
	}

	@Override
	public void exit()
	{
		director.deregisterEventHandler(this);
	}

	@Override
	public void onCallBack()
	{
		// Shows the ON sprite when a flag is true and the OFF sprite otherwise; after a sound
		// toggle from true, soundSwichON hides and soundSwichOFF shows.
		soundSwichON.visible = sound;
		soundSwichOFF.visible = !sound;

		vibrationSwichON.visible = vibration;
		vibrationSwichOFF.visible = !vibration;
	}
}
