/*
 * Names the game's sound files and builds one static list of load settings for them, pairing each
 * file name, used as the key, with its path inside the data folder.
 */
package com.ixderix.libgdx.app.definition;

import com.ixderix.libgdx.sound.SoundDefinition;

import java.util.LinkedList;
import java.util.List;

public class GameActorSounds
{
	//region // Sounds path
	public static final String SOUND_PATH = "data";
	//endregion

	//region // Sounds
	
	//DEFAULT
	public static final String SOUND_PULSE = "pulse.wav";
	/**
	 * The two music tracks are mp3 files, while every other entry here is a wav file.
	 */
	public static final String SOUND_LEVEL2 = "level2.mp3";
	public static final String SOUND_BOSS = "levelBoss.mp3";
	public static final String SOUND_EXPLOSION = "explosion.wav";
		
	// Items
	public static final String SOUND_ITEM_SHIELD = "itemShield.wav";
	public static final String SOUND_ITEM_PULSE_POWER = "itemPowerPulse.wav";
	public static final String SOUND_ITEM_HEALTH = "itemHealth.wav";
	public static final String SOUND_ITEM_COIN = "itemCoin.wav";
	
	//endregion
	
	//region // Sound definitions
	/**
	 * Stored sounds - settings for load.
	 */
	public final static List<SoundDefinition> SOUNDS = new LinkedList<SoundDefinition>()
	{
		{
			
			// Each path is SOUND_PATH, a slash and the file name, so SOUND_PULSE loads from
			// data/pulse.wav. A new sound needs both a constant and an entry here, or it is never
			// loaded.
			add(new SoundDefinition(SOUND_PULSE, SOUND_PATH + "/" + SOUND_PULSE));
			add(new SoundDefinition(SOUND_LEVEL2, SOUND_PATH + "/" + SOUND_LEVEL2));
			add(new SoundDefinition(SOUND_BOSS, SOUND_PATH + "/" + SOUND_BOSS));
			add(new SoundDefinition(SOUND_EXPLOSION, SOUND_PATH + "/" + SOUND_EXPLOSION));
			
			//Items
			add(new SoundDefinition(SOUND_ITEM_SHIELD, SOUND_PATH + "/" + SOUND_ITEM_SHIELD));
			add(new SoundDefinition(SOUND_ITEM_PULSE_POWER, SOUND_PATH + "/" + SOUND_ITEM_PULSE_POWER));
			
			//SOUND_ITEM_HEALTH
			add(new SoundDefinition(SOUND_ITEM_HEALTH, SOUND_PATH + "/" + SOUND_ITEM_HEALTH));
			add(new SoundDefinition(SOUND_ITEM_COIN, SOUND_PATH + "/" + SOUND_ITEM_COIN));
			
		}
	};
	//endregion

}
