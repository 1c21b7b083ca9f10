package com.ixderix.libgdx.app.definition;

public class GameConstants
{
	
	//GameConstants for define array in Preferences
	public static final int LEVEL = 0;
	public static final int VIBRATION = 2;
	public static final int SOUND = 3;
	public static final int VOLUME = 4;
	/**
	 * Each save game takes a block of six consecutive slots: slot 1 uses 0 to 5 and slot 2 uses 6
	 * to 11. A slot field sits at the same offset in both blocks, so SG2_x = SG1_x + 6 (for
	 * example SG2_SCORE = 2 + 6 = 8).
	 */
	public static final int SG1_ERASED = 0; //Save Game 1 -> Erased?
	public static final int SG1_LEVEL = 1; //Save Game 1 -> Current Level
	public static final int SG1_SCORE = 2; //Save Game 1 -> Current Score
	public static final int SG1_CONTINUES = 3; 
	public static final int SG1_DIFF= 4; 
	public static final int SG1_LAST = 5; 
	public static final int SG2_ERASED = 6; //Save Game 2 -> Erased?
	public static final int SG2_LEVEL = 7; //Save Game 2 -> Current Level
	public static final int SG2_SCORE = 8; //Save Game 2 -> Current Score
	public static final int SG2_CONTINUES = 9; 
	public static final int SG2_DIFF= 10; 
	public static final int SG2_LAST = 11; 
	public static final int CAMPAIGN_COMPLETED = 5;
	public static final int RATED = 6; //0=NotRate, >0=Rate
	public static final int LOGGED = 7; //Logged in?
	
	/**
	 * Campaign scores take slots 5 to 14. NORMAL uses 5 to 9 and HARD uses 10 to 14, so HARD =
	 * NORMAL + 5.
	 */
	public static final int SCORE_CAMP1_HARD = 10; 				
	public static final int SCORE_CAMP1_NORMAL = 5; 				
	public static final int SCORE_CAMP2_HARD = 11; 				
	public static final int SCORE_CAMP2_NORMAL = 6; 				
	public static final int SCORE_CAMP3_HARD = 12; 				
	public static final int SCORE_CAMP3_NORMAL = 7; 				
	public static final int SCORE_CAMP4_HARD = 13; 				
	public static final int SCORE_CAMP4_NORMAL = 8; 				
	public static final int SCORE_CAMP5_HARD = 14; 				
	public static final int SCORE_CAMP5_NORMAL = 9;
	/**
	 * Level scores take slots 15 to 22. NORMAL uses 15 to 18 and HARD uses 19 to 22, so HARD =
	 * NORMAL + 4.
	 */
	public static final int SCORE_LV1_HARD = 19; 				
	public static final int SCORE_LV1_NORMAL = 15; 				
	public static final int SCORE_LV2_HARD = 20; 				
	public static final int SCORE_LV2_NORMAL = 16; 				
	public static final int SCORE_LV3_HARD = 21; 				
	public static final int SCORE_LV3_NORMAL = 17; 				
	public static final int SCORE_LV4_HARD = 22; 				
	public static final int SCORE_LV4_NORMAL = 18;
	
	/**
	 * Survival scores take slots 0 to 4, one per survival stage.
	 */
	public static final int SCORE_SURV1 = 0; 				
	public static final int SCORE_SURV2 = 1; 				
	public static final int SCORE_SURV3 = 2; 				
	public static final int SCORE_SURV4 = 3; 				
	public static final int SCORE_SURV5 = 4; 				
	
	/**
	 * Patterns in java.text.SimpleDateFormat syntax. "yy" is a two-digit year and "HH" is a
	 * 24-hour clock.
	 */
	public static final String DATE_FORMAT_ES = "dd-MM-yy HH:mm"; 
	public static final String DATE_FORMAT_EN = "yy/MM/dd HH:mm"; 
	
	//Difficulty
	public static enum difficulty
	{
		EASY,
		NORMAL,
		HARD
	}
	
	//Game Types	
	public static enum gameType
	{
		NORMAL,
		SURVIVAL,
		CAMPAIGN,
		LEVELCHALLENGE,
		DEMO,
		DEBUG,
		MENU,
		SCORES
	}	
	
	public static enum asteroidType
	{
		TYPE_BIG,
		TYPE_MEDIUM,
		TYPE_SMALL
	}	
	
	public static enum asteroidMovementType
	{
		TYPE1, //movement to bottom
		TYPE2, //x-line movement 1
		TYPE3, //x-line movement 2
		TYPE4, //Reverse movement
		TYPE5, //Menu movements -> Not used in game
		TYPE6, //Start in left to right horizontal line
		TYPE7 //Start in right to left horizontal line
	}	
	
	public static enum menuItemType
	{
		TYPE1,
		TYPE2,
		TYPE3,
		TYPE4
	}	
	
	public static enum menuBackGroundSeq
	{
		SEQ1,
		SEQ2,
		SEQ3,
		SEQ4
	}	
	
	public static enum asteroidLight
	{		
		YELLOW
	}
	
	public static enum shipLight
	{		
		RED,
		YELLOW,
		BLUE,
		GREEN
	}
	
	public static enum shipElementsTypes
	{		
		CANON_LEFT,
		CANON_RIGHT,
		CANON_LEFT1,
		CANON_LEFT2
	}
	
	public static enum shipSpriteTypes
	{		
		SHIP,
		SHIELD,
		SMOKE,
		EXPLOSION1,
		EXPLOSION2
	}
	
	public static enum bossPulseSequence
	{
		SIMPLE,
		RAFAGA,
		TRESDISPAROS,
		RED,
		CANONCENTRAL,
		MEGAPULSE1,
		MEGAPULSE2,
		MEGAPULSE3,
		MEGAPULSE4,
		MEGAPULSE5,
		MEGAPULSE6,
		MEGAPULSE7,
		MEGAPULSE8,
		MEGAPULSE9,
		MEGAPULSE10,
		MEGAPULSE11,
		MEGAPULSE12,
		MEGAPULSE13,
		MEGAPULSE14,
		MEGAPULSE15,
		MEGAPULSE16,
		MEGAPULSE17,
		MEGAPULSE18,
		MEGAPULSE19,
		MEGAPULSE20,
		MEGAPULSE21,
		MEGAPULSE22,
		MEGAPULSE23,
		MEGAPULSE24,
		MEGAPULSE25,
		MEGAPULSE26,
		MEGAPULSE27,
		MEGAPULSE28
	}
	
	public static enum shipPulseType
	{
		
		//Used for Pulses
		//Main canon pulses
		NORMAL,
		SMALL,
		DIAGONAL,
		BIG,
		NORMALX2,
		DIRIGIDO,
		NUCLEAR,
		NUCLEAR2,
		MEGAPULSE1,
		//Extra canons pulses
		CANON,
		CANON_DIAGONAL_LEFT,
		CANON_DIAGONAL_RIGHT,
		CANON_LEFT2_8,
		CANON_RIGHT2_8,
		CANON_LEFT2_16,
		CANON_RIGHT2_16
		
	}
	
	public static enum buttonType 
	{
		NUKE,
		SHIELD,
		ACCEPT,
		ACCEPT_CONTINUE,
		PAUSE,
		MENU,
		PAUSEMENU,
		SAVEGAME_MENU,
		LEVELSELECT_MENU,
		RESUME,
		INFO,
		RATE_US,
		PULSE_CHANGE,
		VIBRATION_CHANGE,
		SOUND_CHANGE,
		SHARE
	}
	
	public static enum enemyBigPulseType {
		TYPE1, //pulse simple being different size
		TYPE2, //pulse simple being diferrent size and location
		TYPE3, //pulse being diferent speed. big
		TYPE4, //2 Simple pulses
		TYPE5 //2 Simple pulses Diferent location and speed
	}
	
	public static enum enemyPulseType {
		SIMPLE, //Pulse simple
		TreePULSES //Tree Pulses
	}
	
	public static enum mineType {
		
		HORIZONTAL,
		TYPE2,
		TYPE3,
		TYPE4,
		TYPE5,
		TYPE6,
		TYPE7,
		TYPE8,
		VERTICAL
		
	}
	
	
	
	public static enum bossPulsesTypes {
		SMALL,
		LARGE,
		BIG,
		BIG2,
		SUPERPULSE,
		YELLOW,
		PINK,
		NUKE,
		PINK4
	}
	
	public static enum bossParts{
		LEFT,
		MIDDLE,
		RIGHT,
		SMOKE
	}
	
	//Small boss types
		public static enum smallBossType
		{
			TYPE1,
			TYPE2,
			TYPE3,
			TYPE4,
			TYPE5,
			TYPE6,
			TYPE7,
			TYPE8,
			TYPE9,//Disappear before to fire
			TYPE10,//Disappear before to fire. Bigger size
			TYPE11,
			TYPE12,
			TYPE13,//more spped in attack bg. and more 1 pulse big
			TYPE14,//more 1 pulse big
			TYPE15, //more 1 pulseG big
			TYPE16, //3 Pink Big Pulses in groups and 1 more pulse horizontal to LEFT/RIGHT
			TYPE17, //ALL SHIPS GO BACK AND DISAPPEAR. ONLY ONE COMES FORWARD AGAIN AND FIRE A BIG LASER
			TYPE18
		
		};
	
		public static enum explosionOwner
	{
		SHIP,
		ENEMY
	}
	
	//Set the Explosion Size
			public static enum explosionSize
	{
		SMALL,
		MEDIUM,
		BIG
	}
			
		public static enum alertType
	{
		GAMEOVER,
		WARNING		
	}	
		
		//ADD CANONS TO SHIP
		public static enum canonType {
			TYPE1,//This canon has only simple pulse
			TYPE2,//1 big pulse
			TYPE3,//Can shot in all directions
			HEALTH_SHIP, //Live recovery
			SHIELD_SHIP,
			NUKE_SHIP,
			PULSE_SHIP,
			CANON_SHIP
		}
		
		public static enum canonPulseType{
			SIMPLE,
			CANON,
			HORIZONTAL,
			TOSHIP,
			ALLDIRECTIONS1,//shot every 2seconds
			ALLDIRECTIONS2,//shot every 4seconds
			BIG,
			BIG2,
			BIG3,
			BIG4,
			FRAGMENTADO
		}
		
		public static enum itemType{
			TYPE_LIVE,
			TYPE_POWER_PULSE,
			TYPE_PULSE_FREQUENCE,
			TYPE_EXPLOSION,
			TYPE_SCORE_500,
			TYPE_SCORE_1000,
			TYPE_SCORE_2000,
			TYPE_NUKE,
			TYPE_SHIELD,
			TYPE_EXTRA_CANON,
			TYPE_EXTRA_CANON2,
			TYPE_PULSE_DIAGONAL,
			TYPE_PULSE_BIG
		}
		
		public static enum pulseAnimation{
			NOTHING,
			BEGIN,
			END
		}
		
		public static enum elementType
	{		
		ASTEROID,
		PLANET	
	}
		
		/**
		 * The names match the LEVEL, VIBRATION, SOUND and VOLUME indices above, but the ordinals
		 * do not. VIBRATION has ordinal 1 while its index is 2.
		 */
		public static enum settings
	{
		LEVEL,
		VIBRATION,
		SOUND,
		VOLUME
	}
		
		public static enum backRockPosition
	{
		LEFT,
		MIDDLE,
		RIGHT			
	}
		
		public static enum backRockSize
	{
		OnePerOne,
		TwoPerOne,
		OnePerTwo			
	}
		
		public static enum backGroundSpeed{
			SLOW,
			MEDIUM,
			FAST
		}
	
}
