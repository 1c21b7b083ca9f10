/*
 * Defines the integer codes for game events: scene transitions, actors starting and ending,
 * collisions, menu, pause, settings and sharing actions. Each code is a public static final int
 * equal to a private base of zero plus a fixed offset. Nothing here runs on its own; other code
 * passes these numbers around and compares them, so an event is known only by its value. Each
 * initializer is a constant expression, so the compiler copies the value into every class that
 * reads it, and changing a number means rebuilding those classes too. The offsets used run from 1
 * to 439; 415 to 425 and 430 are not assigned.
 */
package com.ixderix.libgdx.app.definition;

/**
 * The class holds only static constants and no instance state. It declares no constructor, so Java
 * supplies a public no-argument one, but nothing here needs an instance; callers read the codes as
 * GameActorEvents.NAME.
 */
public class GameActorEvents
{
	/**
	 * Every code below is EVENT_BASE plus an offset, so with the base at 0 each value equals its
	 * offset; for example EVENT_EXIT is 0 + 34 = 34. Changing the base would move all codes
	 * together and keep their spacing. With the base at 0, the value 0 names no event, so a zero
	 * compared against these constants matches none of them.
	 */
	private static final int EVENT_BASE = 0;

	/** Start splash screen. */
	public static final int EVENT_DISPLAY_SPLASH_SCREEN = EVENT_BASE + 1;

	/** Transition to menu scene. */
	public static final int EVENT_TRANSITION_TO_MENU_SCENE = EVENT_BASE + 2;

	/** Transition to setting scene. */
	public static final int EVENT_TRANSITION_TO_SETTINGS_SCENE = EVENT_BASE + 3;

	/** Transition to game scene. */
	public static final int EVENT_TRANSITION_TO_GAME_SCENE = EVENT_BASE + 4;

	/**
	 * The four game-scene transitions take 4, 5, 6 and 7 in a row, and the about-scene code
	 * carries on at 8. Adding a constant here at a middle offset would mean renumbering every
	 * later code.
	 */
	public static final int EVENT_TRANSITION_TO_GAME_SCENE2 = EVENT_BASE + 5;

	public static final int EVENT_TRANSITION_TO_GAME_SCENE3 = EVENT_BASE + 6;

	/**
	 * This is the last of the run from 4 to 7. New codes must take an offset that no other
	 * constant uses. Because the constants are compile-time values, two equal codes could not both
	 * be case labels in one switch, and anywhere else they would be indistinguishable.
	 */
	public static final int EVENT_TRANSITION_TO_GAME_SCENE4 = EVENT_BASE + 7;

	/** Transition to about scene. */
	public static final int EVENT_TRANSITION_TO_ABOUT_SCENE = EVENT_BASE + 8;

	/** Transition to score scene. */
	public static final int EVENT_TRANSITION_TO_SCORE_SCENE = EVENT_BASE + 9;

	/** Transition to game over scene. */
	public static final int EVENT_TRANSITION_TO_GAMEOVER_SCENE = EVENT_BASE + 10;

	/** Start a single pulse. */
	public static final int EVENT_START_PULSE = EVENT_BASE + 11;

	/** Start a multi pulse. */
	public static final int EVENT_START_MULTI_PULSE = EVENT_BASE + 12;

	/**
	 * Actor start codes run from 13 to 18, directly after the two pulse starts at 11 and 12. Later
	 * start codes for asteroid variants are scattered far from this run, for example 156, 162 and
	 * 272 to 286.
	 */
	public static final int EVENT_START_ASTEROID = EVENT_BASE + 13;

	public static final int EVENT_START_ASTEROIDSMALL = EVENT_BASE + 14;

	/**
	 * This code, 15, is separate from the plain small-asteroid start at 14, so a listener can tell
	 * the two cases apart by value alone. The medium asteroid repeats the same pattern with 156
	 * and 157.
	 */
	public static final int EVENT_START_ASTEROIDSMALLAFTEREXPLOSION = EVENT_BASE + 15;

	public static final int EVENT_START_ENEMY = EVENT_BASE + 16;

	public static final int EVENT_START_BOSSASTEROID = EVENT_BASE + 17;

	public static final int EVENT_START_CANON = EVENT_BASE + 18;

	/**
	 * Explosion start codes take 19 to 21 here. The big and medium asteroid explosions are at 254
	 * and 255, and other explosion starts appear at 78, 79, 110 and elsewhere, so no range test on
	 * the value can decide whether a code is an explosion.
	 */
	public static final int EVENT_START_ASTEROID_EXPLOSION_SMALL = EVENT_BASE + 19;

	public static final int EVENT_START_ENEMY_EXPLOSION = EVENT_BASE + 20;

	public static final int EVENT_START_BOSSASTEROID_EXPLOSION = EVENT_BASE + 21;

	/** Collision between ship and asteroid. */
	public static final int EVENT_COLLISION_ASTEROID_SHIP = EVENT_BASE + 22;

	/** Collision between ship and asteroid boss. */
	public static final int EVENT_COLLISION_BOSSASTEROID_SHIP = EVENT_BASE + 23;

	/** Collision between an asteroid and a pulse. */
	public static final int EVENT_COLLISION_ASTEROID_PULSE = EVENT_BASE + 24;

	/**
	 * Collision codes are not contiguous. The first run is 22 to 26; others sit at 41 to 45, 49,
	 * 80, 93, 96, 99, 165, 166, 301, 367, 368, 397 and 398. A check such as value >= 22 && value
	 * <= 26 catches only the first group.
	 */
	public static final int EVENT_COLLISION_ENEMY_PULSE = EVENT_BASE + 25;

	public static final int EVENT_COLLISION_CANON_PULSE = EVENT_BASE + 26;

	/**
	 * End codes are not a fixed distance from their start codes. END_PULSE (27) is 16 above
	 * START_PULSE (11), and END_ASTEROID (29) is 16 above START_ASTEROID (13), but END_ENEMY (30)
	 * is only 14 above START_ENEMY (16). An end code therefore cannot be computed from a start
	 * code by adding a constant.
	 */
	public static final int EVENT_END_PULSE = EVENT_BASE + 27;

	public static final int EVENT_END_MULTI_PULSE = EVENT_BASE + 28;

	public static final int EVENT_END_ASTEROID = EVENT_BASE + 29;

	public static final int EVENT_END_ENEMY = EVENT_BASE + 30;

	public static final int EVENT_END_BOSSASTEROID = EVENT_BASE + 31;

	public static final int EVENT_END_CANON = EVENT_BASE + 32;

	/**
	 * One end code, 33, is the only one in the 27 to 34 run for explosions, while explosion starts
	 * are spread over many separate values. The pulse and enemy-pulse explosions have their own
	 * end codes at 75 and 77.
	 */
	public static final int EVENT_END_EXPLOSION = EVENT_BASE + 33;

	public static final int EVENT_EXIT = EVENT_BASE + 34;

	/** Start ship item. */
	public static final int EVENT_START_ITEM_SHIP = EVENT_BASE + 35;

	/** Start live item. */
	public static final int EVENT_START_ITEM_LIVE = EVENT_BASE + 36;

	/** Start 500 score item. */
	public static final int EVENT_START_ITEM_SCORE_500 = EVENT_BASE + 37;

	/** Start power item. */
	public static final int EVENT_START_ITEM_POWER = EVENT_BASE + 38;

	/** Start explosion item. */
	public static final int EVENT_START_ITEM_EXPLOSION = EVENT_BASE + 39;

	/** Start pulse power item. */
	public static final int EVENT_START_ITEM_PULSEPOWER = EVENT_BASE + 40;

	/** Collision between ship and live item. */
	public static final int EVENT_COLLISION_ITEM_LIVE = EVENT_BASE + 41;

	/** Collision between ship and 500 score item. */
	public static final int EVENT_COLLISION_ITEM_SCORE_500 = EVENT_BASE + 42;

	/** Collision between ship and power item. */
	public static final int EVENT_COLLISION_ITEM_POWER = EVENT_BASE + 43;

	/** Collision between ship and explosion item. */
	public static final int EVENT_COLLISION_ITEM_EXPLOSION = EVENT_BASE + 44;

	/** Collision between ship and pulse power item. */
	public static final int EVENT_COLLISION_ITEM_PULSEPOWER = EVENT_BASE + 45;

	/** Pulse power level up. */
	public static final int EVENT_PULSEPOWER_LEVEL_UP = EVENT_BASE + 46;

	/** End of a item ship. */
	public static final int EVENT_END_ITEM_SHIP = EVENT_BASE + 47;

	/**
	 * The pulse-asteroid trio takes 48, 49 and 50 in start, collision and end order. Its start
	 * code is a different value from EVENT_START_PULSE (11), and its collision code is a different
	 * value from EVENT_COLLISION_ASTEROID_PULSE (24).
	 */
	public static final int EVENT_START_PULSE_ASTEROID = EVENT_BASE + 48;

	public static final int EVENT_COLLISION_PULSE_ASTEROID = EVENT_BASE + 49;

	public static final int EVENT_END_PULSE_ASTEROID = EVENT_BASE + 50;

	public static final int EVENT_START_MULTIPULSE_ASTEROID = EVENT_BASE + 51;

	public static final int EVENT_START_MULTIPULSE_ASTEROIDBOSS = EVENT_BASE + 52;

	/**
	 * Boss attack codes run from 53 to 60. Several of the same attack names come back with a _BIG
	 * suffix at 211 to 215 as separate values, so 53 and 211 never compare equal.
	 */
	public static final int EVENT_START_ASTEROIDBOSS_SIMPLE = EVENT_BASE + 53;

	public static final int EVENT_START_ASTEROIDBOSS_TRESDISPAROS = EVENT_BASE + 54;

	public static final int EVENT_START_ASTEROIDBOSS_RAFAGA = EVENT_BASE + 55;

	public static final int EVENT_START_ASTEROIDBOSS_CANONCENTRAL = EVENT_BASE + 56;

	/**
	 * The number after MEGAPULSE does not follow the code by any formula. 1 to 4 are 57 to 60, 6
	 * is 209, 7 is 216, 8 is 218, 9 is 221, 10 to 17 are 222 to 229, 18 and 19 are 297 and 298,
	 * and 20 to 33 are 319 to 332.
	 */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE1 = EVENT_BASE + 57;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE2 = EVENT_BASE + 58;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE3 = EVENT_BASE + 59;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE4 = EVENT_BASE + 60;

	public static final int EVENT_END_MULTIPULSE_ASTEROID = EVENT_BASE + 61;

	/**
	 * This is 62, a different value from EVENT_EXIT at 34, so a comparison against one of them
	 * never matches the other.
	 */
	public static final int EVENT_TRANSITION_EXIT = EVENT_BASE + 62;

	/**
	 * The transition to the statics scene is 63, while EVENT_START_STATICS_SCENE is 191. The six
	 * step codes from 192 to 197 follow 191 in a row, so code that walks those steps in order can
	 * rely on their being consecutive.
	 */
	public static final int EVENT_TRANSITION_TO_STATICS_SCENE = EVENT_BASE + 63;

	public static final int EVENT_START_PULSE_NUKE = EVENT_BASE + 64;

	public static final int EVENT_END_PULSE_NUKE = EVENT_BASE + 65;

	public static final int EVENT_START_PULSE_SHIP_MEGAPULSE1 = EVENT_BASE + 66;

	/**
	 * Numbered canon pulses 1 to 7 take 67 to 73, and 8 to 10 continue much later at 380 to 382.
	 * EVENT_START_PULSE_CANON2 (68) is a different value from the EVENT_START_PULSE_CANON2_8 and
	 * _16 codes at 290 to 293, even though the names begin the same way.
	 */
	public static final int EVENT_START_PULSE_CANON1 = EVENT_BASE + 67;

	public static final int EVENT_START_PULSE_CANON2 = EVENT_BASE + 68;

	public static final int EVENT_START_PULSE_CANON3 = EVENT_BASE + 69;

	public static final int EVENT_START_PULSE_CANON4 = EVENT_BASE + 70;

	public static final int EVENT_START_PULSE_CANON5 = EVENT_BASE + 71;

	public static final int EVENT_START_PULSE_CANON6 = EVENT_BASE + 72;

	public static final int EVENT_START_PULSE_CANON7 = EVENT_BASE + 73;

	/**
	 * The pulse explosion pair is 74 and 75, and the enemy-pulse explosion pair right after it is
	 * 76 and 77. The numbered enemy-pulse explosions sit apart at 106, 107 and 359.
	 */
	public static final int EVENT_START_PULSE_EXPLOSION = EVENT_BASE + 74;

	public static final int EVENT_END_PULSE_EXPLOSION = EVENT_BASE + 75;

	public static final int EVENT_START_ENEMYPULSE_EXPLOSION = EVENT_BASE + 76;

	public static final int EVENT_END_ENEMYPULSE_EXPLOSION = EVENT_BASE + 77;

	public static final int EVENT_START_ASTEROIDBOSS_EXPLOSION = EVENT_BASE + 78;

	public static final int EVENT_START_NUKE_EXPLOSION = EVENT_BASE + 79;

	/**
	 * This is 80, separate from EVENT_COLLISION_ASTEROID_PULSE at 24, so a listener that matches
	 * only 24 does not receive small-asteroid hits.
	 */
	public static final int EVENT_COLLISION_ASTEROIDSMALL_PULSE = EVENT_BASE + 80;

	/**
	 * Scene transition codes are spread over 2 to 10, 62, 63, 81 to 83, 115, 153, 265, 304, 346,
	 * 357 and 378. A dispatcher has to name each one; no single range covers them.
	 */
	public static final int EVENT_TRANSITION_TO_GAMESELECT_SCENE = EVENT_BASE + 81;

	public static final int EVENT_TRANSITION_TO_SURVIVAL_GAME_SCENE = EVENT_BASE + 82;

	public static final int EVENT_TRANSITION_TO_GAME_DIFFICULTY_SCENE = EVENT_BASE + 83;

	/**
	 * Label start codes take 84 to 87, and later ones are at 143, 167, 168, 302 and 303. All of
	 * them share the single end code EVENT_END_LABEL at 88, so an end event carries no label kind
	 * in its value.
	 */
	public static final int EVENT_START_LABEL_COIN = EVENT_BASE + 84;

	public static final int EVENT_START_LABEL_SCORE_500 = EVENT_BASE + 85;

	public static final int EVENT_START_LABEL_LIVE = EVENT_BASE + 86;

	public static final int EVENT_START_LABEL_PULSE = EVENT_BASE + 87;

	public static final int EVENT_END_LABEL = EVENT_BASE + 88;

	/**
	 * The button pair takes 89 and 90 in start, end order, adjacent like the label end code at 88
	 * just before it.
	 */
	public static final int EVENT_START_BUTTON = EVENT_BASE + 89;

	public static final int EVENT_END_BUTTON = EVENT_BASE + 90;

	/** Start all direction pulse. */
	public static final int EVENT_START_MULTI_PULSE_ALLDIRECTIONS = EVENT_BASE + 91;

	/** Start a nuke item. */
	public static final int EVENT_START_ITEM_NUKE = EVENT_BASE + 92;

	/** Collision between ship and nuke. */
	public static final int EVENT_COLLISION_ITEM_NUKE = EVENT_BASE + 93;

	/** Start shield item. */
	public static final int EVENT_START_ITEM_SHIELD = EVENT_BASE + 94;

	/** End of a shield item. */
	public static final int EVENT_END_ITEM_SHIELD = EVENT_BASE + 95;

	/** Collision between ship and shield item. */
	public static final int EVENT_COLLISION_ITEM_SHIELD = EVENT_BASE + 96;

	/** Start Shield. */
	public static final int EVENT_START_SHIELD = EVENT_BASE + 97;

	/** End of a shield. */
	public static final int EVENT_END_SHIELD = EVENT_BASE + 98;

	/** Collision between pulses and shield. */
	public static final int EVENT_COLLISION_SHIELD = EVENT_BASE + 99;

	/** Start mine. */
	public static final int EVENT_START_MINE = EVENT_BASE + 100;

	/** End of the mine. */
	public static final int EVENT_END_MINE = EVENT_BASE + 101;

	/**
	 * This is 102 and is unrelated by value to EVENT_START_PULSE_BIG at 362, so a listener for one
	 * is not triggered by the other.
	 */
	public static final int EVENT_START_PULSEBIG_EXPLOSION = EVENT_BASE + 102;

	/** Start normal pulse. */
	public static final int EVENT_PULSE_SET_NORMAL = EVENT_BASE + 103;

	/** Start half battery pulse. */
	public static final int EVENT_PULSE_SET_MEGAPULSE1 = EVENT_BASE + 104;

	/** Increase frecuence pulse. */
	public static final int EVENT_PULSE_UP_FRECUENZE = EVENT_BASE + 105;

	/**
	 * The numbered enemy-pulse explosions 1 and 2 are 106 and 107, and 3 is 359. The unnumbered
	 * start code is 76, so the suffix number does not give the offset.
	 */
	public static final int EVENT_START_ENEMYPULSE_EXPLOSION1 = EVENT_BASE + 106;

	public static final int EVENT_START_ENEMYPULSE_EXPLOSION2 = EVENT_BASE + 107;

	/**
	 * Background item codes are scattered: planet 1 is 108, the asteroid 109, planets 2 to 4 are
	 * 150 to 152, galaxy 185, item 210, rocks 309 to 314, and planets 5 to 12 are 389 to 396.
	 */
	public static final int EVENT_START_BACKGROUND_ITEM_PLANET1 = EVENT_BASE + 108;

	public static final int EVENT_START_BACKGROUND_ITEM_ASTEROID = EVENT_BASE + 109;

	/**
	 * Three similar names give three distinct codes: BOSSASTEROID_EXPLOSION is 21,
	 * ASTEROIDBOSS_EXPLOSION is 78 and ASTEROIDBOSS_EXPLOSION1 is 110. A comparison must use the
	 * exact constant, because the word order changes the value.
	 */
	public static final int EVENT_START_ASTEROIDBOSS_EXPLOSION1 = EVENT_BASE + 110;

	/**
	 * Message start codes sit at 111, 338, 342, 343 and 399. Only two have a matching end code,
	 * 344 and 400.
	 */
	public static final int EVENT_START_MESSAGE_GAMEOVER = EVENT_BASE + 111;

	/**
	 * The two destroyed codes, 112 and 113, are consecutive and lie apart from the boss asteroid
	 * sequence codes that start at 144.
	 */
	public static final int EVENT_START_BOSSASTEROID_DESTROYED1 = EVENT_BASE + 112;

	public static final int EVENT_START_BOSSASTEROID_DESTROYED2 = EVENT_BASE + 113;

	/** Start explosion of ship. */
	public static final int EVENT_START_SHIP_EXPLOSION = EVENT_BASE + 114;

	/**
	 * The campaign scene transition is 115, placed after the ship explosion at 114 rather than
	 * with the other transitions.
	 */
	public static final int EVENT_TRANSITION_TO_CAMPAIGN_GAME_SCENE = EVENT_BASE + 115;

	/**
	 * Start the enemy squadron 1
	 * */
	public static final int EVENT_START_ENEMY_SQUADRON1 = EVENT_BASE + 116;

	/**
	 * Start the enemy sequadron 2
	 * */
	public static final int EVENT_START_ENEMY_SQUADRON2 = EVENT_BASE + 117;

	/**
	 * Start the enemy sequadron 3
	 * */
	public static final int EVENT_START_ENEMY_SQUADRON3 = EVENT_BASE + 118;

	/**
	 * Start the enemy sequadron 4
	 * */
	public static final int EVENT_START_ENEMY_SQUADRON4 = EVENT_BASE + 119;

	/**
	 * Start the enemy sequadron 5
	 * */
	public static final int EVENT_START_ENEMY_SQUADRON5 = EVENT_BASE + 120;

	/**
	 * Start the enemy sequence 1
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE1 = EVENT_BASE + 121;

	/**
	 * Start the enemy sequence 2
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE2 = EVENT_BASE + 122;

	/**
	 * Start the enemy sequence 3
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE3 = EVENT_BASE + 123;

	/**
	 * Start the enemy sequence 4
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE4 = EVENT_BASE + 124;

	/**
	 * Start the enemy sequence 5
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE5 = EVENT_BASE + 125;

	/**
	 * Start the enemy sequence 6
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE6 = EVENT_BASE + 126;

	/**
	 * Start the enemy sequence 7
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE7 = EVENT_BASE + 127;

	/**
	 * Start the enemy sequence 8
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE8 = EVENT_BASE + 128;

	/**
	 * Start the enemy sequence 9
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE9 = EVENT_BASE + 129;

	/**
	 * Start the enemy sequence 10
	 * */
	public static final int EVENT_START_ENEMY_SEQUENCE10 = EVENT_BASE + 130;

	/**
	 * Start the canon 1
	 * */
	public static final int EVENT_START_CANON1 = EVENT_BASE + 131;

	/**
	 * Start the canon 2
	 * */
	public static final int EVENT_START_CANON2 = EVENT_BASE + 132;

	/**
	 * Start the canon 3
	 * */
	public static final int EVENT_START_CANON3 = EVENT_BASE + 133;

	/**
	 * Start the canon 4
	 * */
	public static final int EVENT_START_CANON4 = EVENT_BASE + 134;

	/**
	 * Start the canon 5
	 * */
	public static final int EVENT_START_CANON5 = EVENT_BASE + 135;

	/**
	 * Start the canon 6
	 * */
	public static final int EVENT_START_CANON6 = EVENT_BASE + 136;

	/**
	 * Start the canon 7
	 * */
	public static final int EVENT_START_CANON7 = EVENT_BASE + 137;

	/**
	 * Start the canon 8
	 * */
	public static final int EVENT_START_CANON8 = EVENT_BASE + 138;

	/**
	 * Start mine 1
	 * */
	public static final int EVENT_START_MINE1 = EVENT_BASE + 139;

	/**
	 * Start mine 2
	 * */
	public static final int EVENT_START_MINE2 = EVENT_BASE + 140;

	/**
	 * Start mine 3
	 * */
	public static final int EVENT_START_MINE3 = EVENT_BASE + 141;

	/**
	 * Start mine 4
	 * */
	public static final int EVENT_START_MINE4 = EVENT_BASE + 142;

	/**
	 * The warning label code, 143, lies between the mine codes 139 to 142 and the boss asteroid
	 * sequences 144 to 149, not with the label codes at 84 to 87.
	 */
	public static final int EVENT_START_LABEL_WARNING = EVENT_BASE + 143;

	/**
	 * Sequence of the boss asteroid 1
	 * */
	public static final int EVENT_START_BOSSASTEROID1 = EVENT_BASE + 144;

	/**
	 * Sequence of the boss asteroid 2
	 * */
	public static final int EVENT_START_BOSSASTEROID2 = EVENT_BASE + 145;

	/**
	 * Sequence of the boss asteroid 3
	 * */
	public static final int EVENT_START_BOSSASTEROID3 = EVENT_BASE + 146;

	/**
	 * Sequence of the boss asteroid 4
	 * */
	public static final int EVENT_START_BOSSASTEROID4 = EVENT_BASE + 147;

	/**
	 * Sequence of the boss asteroid 5
	 * */
	public static final int EVENT_START_BOSSASTEROID5 = EVENT_BASE + 148;

	/**
	 * Sequence of the boss asteroid 6
	 * */
	public static final int EVENT_START_BOSSASTEROID6 = EVENT_BASE + 149;

	/**
	 * Planets 2 to 4 take 150 to 152, continuing the numbering of planet 1 at 108 but not its
	 * offset.
	 */
	public static final int EVENT_START_BACKGROUND_ITEM_PLANET2 = EVENT_BASE + 150;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET3 = EVENT_BASE + 151;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET4 = EVENT_BASE + 152;

	/**
	 * The level scene transition is 153, directly after the planet codes and away from the other
	 * transitions.
	 */
	public static final int EVENT_TRANSITION_TO_LEVEL_SCENE = EVENT_BASE + 153;

	public static final int EVENT_START_ASTEROIDBOSS_RED = EVENT_BASE + 154;

	public static final int EVENT_START_ASTEROIDBOSS_NOTHING = EVENT_BASE + 155;

	/**
	 * The medium asteroid start (156) and its after-explosion variant (157) repeat the small
	 * asteroid pattern at 14 and 15 with different values.
	 */
	public static final int EVENT_START_ASTEROIDMEDIUM = EVENT_BASE + 156;

	public static final int EVENT_START_ASTEROIDMEDIUMAFTEREXPLOSION = EVENT_BASE + 157;

	/**
	 * The four ship light colours take 158 to 161 in yellow, red, blue and green order, and the
	 * asteroid light follows at 162.
	 */
	public static final int EVENT_START_SHIP_LIGHT_YELLOW = EVENT_BASE + 158;

	public static final int EVENT_START_SHIP_LIGHT_RED = EVENT_BASE + 159;

	public static final int EVENT_START_SHIP_LIGHT_BLUE = EVENT_BASE + 160;

	public static final int EVENT_START_SHIP_LIGHT_GREEN = EVENT_BASE + 161;

	public static final int EVENT_START_ASTEROID_LIGHT = EVENT_BASE + 162;

	/**
	 * The score items for 500, 1000 and 2000 start at 37, 163 and 164. Their collisions are 42,
	 * 165 and 166, and their labels are 85, 167 and 168, so each amount has three unrelated codes.
	 */
	public static final int EVENT_START_ITEM_SCORE_1000 = EVENT_BASE + 163;

	public static final int EVENT_START_ITEM_SCORE_2000 = EVENT_BASE + 164;

	public static final int EVENT_COLLISION_ITEM_SCORE_1000 = EVENT_BASE + 165;

	public static final int EVENT_COLLISION_ITEM_SCORE_2000 = EVENT_BASE + 166;

	public static final int EVENT_START_LABEL_SCORE_1000 = EVENT_BASE + 167;

	public static final int EVENT_START_LABEL_SCORE_2000 = EVENT_BASE + 168;

	/**
	 * Enemy sequences 1 to 10 take 121 to 130, 11 and 12 are 169 and 170, 13 and 14 are 307 and
	 * 308, 15 and 16 are 348 and 349, and 17 is 379.
	 */
	public static final int EVENT_START_ENEMY_SEQUENCE11 = EVENT_BASE + 169;

	public static final int EVENT_START_ENEMY_SEQUENCE12 = EVENT_BASE + 170;

	/**
	 * Canons 9 to 20 take 171 to 182 in a row. Canons 1 to 8 are 131 to 138, and 21 to 23 are 383
	 * to 385.
	 */
	public static final int EVENT_START_CANON9 = EVENT_BASE + 171;

	public static final int EVENT_START_CANON10 = EVENT_BASE + 172;

	public static final int EVENT_START_CANON11 = EVENT_BASE + 173;

	public static final int EVENT_START_CANON12 = EVENT_BASE + 174;

	public static final int EVENT_START_CANON13 = EVENT_BASE + 175;

	public static final int EVENT_START_CANON14 = EVENT_BASE + 176;

	public static final int EVENT_START_CANON15 = EVENT_BASE + 177;

	public static final int EVENT_START_CANON16 = EVENT_BASE + 178;

	public static final int EVENT_START_CANON17 = EVENT_BASE + 179;

	public static final int EVENT_START_CANON18 = EVENT_BASE + 180;

	public static final int EVENT_START_CANON19 = EVENT_BASE + 181;

	public static final int EVENT_START_CANON20 = EVENT_BASE + 182;

	/**
	 * The first canon animation uses 183 and 184 for start and end. The second uses 217 and 219,
	 * with MEGAPULSE8 at 218 between them, so its end is not start plus 1.
	 */
	public static final int EVENT_START_CANON_ANIMATION1_START = EVENT_BASE + 183;

	public static final int EVENT_START_CANON_ANIMATION1_END = EVENT_BASE + 184;

	public static final int EVENT_START_BACKGROUND_ITEM_GALAXY1 = EVENT_BASE + 185;

	/**
	 * The canon item, ship and pulse codes take 186 to 190. The second canon set repeats the idea
	 * at 288 to 293 with its own values.
	 */
	public static final int EVENT_START_ITEM_CANON = EVENT_BASE + 186;

	public static final int EVENT_START_SHIP_CANON = EVENT_BASE + 187;

	public static final int EVENT_START_PULSE_CANON = EVENT_BASE + 188;

	public static final int EVENT_START_PULSE_CANON_DIAGONAL_LEFT = EVENT_BASE + 189;

	public static final int EVENT_START_PULSE_CANON_DIAGONAL_RIGHT = EVENT_BASE + 190;

	/**
	 * The statics scene start is 191, and its six step codes follow at 192 to 197 in calculate,
	 * asteroids, enemies, items, lives and total-score order.
	 */
	public static final int EVENT_START_STATICS_SCENE = EVENT_BASE + 191;

	public static final int EVENT_START_STATICS_SCENE_CALCULATE_SCORE = EVENT_BASE + 192;

	public static final int EVENT_START_STATICS_SCENE_SHOW_ASTEROIDS = EVENT_BASE + 193;

	public static final int EVENT_START_STATICS_SCENE_SHOW_ENEMIES = EVENT_BASE + 194;

	public static final int EVENT_START_STATICS_SCENE_SHOW_ITEMS = EVENT_BASE + 195;

	public static final int EVENT_START_STATICS_SCENE_SHOW_LIVES = EVENT_BASE + 196;

	public static final int EVENT_START_STATICS_SCENE_SHOW_TOTALSCORE = EVENT_BASE + 197;

	/**
	 * The three ship codes 198, 199 and 200 are consecutive. They are separate from the shield and
	 * nuke item codes at 94 and 92.
	 */
	public static final int EVENT_START_HEALT_SHIP = EVENT_BASE + 198;

	public static final int EVENT_START_SHIELD_SHIP = EVENT_BASE + 199;

	public static final int EVENT_START_NUKE_SHIP = EVENT_BASE + 200;

	/**
	 * Mine numbering is spread out: mines 1 to 4 are 139 to 142, 5 to 7 are 201 to 203, 8 to 24
	 * are 233 to 249, 25 is 353, and 26 and 27 are 373 and 374. The unnumbered mine start is 100.
	 */
	public static final int EVENT_START_MINE5 = EVENT_BASE + 201;

	public static final int EVENT_START_MINE6 = EVENT_BASE + 202;

	public static final int EVENT_START_MINE7 = EVENT_BASE + 203;

	/**
	 * Start boss 2
	 * */
	public static final int EVENT_START_BOSS2 = EVENT_BASE + 204;

	/**
	 * Start boss 3
	 * */
	public static final int EVENT_START_BOSS3 = EVENT_BASE + 205;

	/**
	 * Start boss 4
	 * */
	public static final int EVENT_START_BOSS4 = EVENT_BASE + 206;

	/**
	 * Start boss 5
	 * */
	public static final int EVENT_START_BOSS5 = EVENT_BASE + 207;

	/**
	 * Pause related codes are 208, 339, 340, 341, 342 and 386. They are not consecutive, so each
	 * must be matched on its own.
	 */
	public static final int EVENT_GAME_PAUSE = EVENT_BASE + 208;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE6 = EVENT_BASE + 209;

	public static final int EVENT_START_BACKGROUND_ITEM1 = EVENT_BASE + 210;

	public static final int EVENT_START_ASTEROIDBOSS_SIMPLE_BIG = EVENT_BASE + 211;

	public static final int EVENT_START_ASTEROIDBOSS_TRESDISPAROS_BIG = EVENT_BASE + 212;

	public static final int EVENT_START_ASTEROIDBOSS_RAFAGA_BIG = EVENT_BASE + 213;

	public static final int EVENT_START_ASTEROIDBOSS_CANONCENTRAL_BIG = EVENT_BASE + 214;

	public static final int EVENT_START_ASTEROIDBOSS_RED_BIG = EVENT_BASE + 215;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE7 = EVENT_BASE + 216;

	public static final int EVENT_START_CANON_ANIMATION2_START = EVENT_BASE + 217;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE8 = EVENT_BASE + 218;

	public static final int EVENT_START_CANON_ANIMATION2_END = EVENT_BASE + 219;

	/**
	 * Start the bossfight that divide the ship in 4 parts
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE9_START = EVENT_BASE + 220;

	/**
	 * MEGAPULSE9_START (220) sits directly before MEGAPULSE9 (221). MEGAPULSE10_START, however, is
	 * 409, far from MEGAPULSE10 at 222.
	 */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE9 = EVENT_BASE + 221;

	/**
	 * Start part 10 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE10 = EVENT_BASE + 222;

	/**
	 * Start part 11 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE11 = EVENT_BASE + 223;

	/**
	 * Start part 12 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE12 = EVENT_BASE + 224;

	/**
	 * Start part 13 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE13 = EVENT_BASE + 225;

	/**
	 * Start part 14 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE14 = EVENT_BASE + 226;

	/**
	 * Start part 15 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE15 = EVENT_BASE + 227;

	/**
	 * Start part 16 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE16 = EVENT_BASE + 228;

	/**
	 * Start part 17 asteroid
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE17 = EVENT_BASE + 229;

	/**
	 * Boss asteroid sequences continue here at 230 to 232. Earlier ones are 144 to 149, and later
	 * ones are 262 to 264, 296, 333 to 336 and 369.
	 */
	public static final int EVENT_START_BOSSASTEROID7 = EVENT_BASE + 230;

	public static final int EVENT_START_BOSSASTEROID8 = EVENT_BASE + 231;

	public static final int EVENT_START_BOSSASTEROID9 = EVENT_BASE + 232;

	public static final int EVENT_START_MINE8 = EVENT_BASE + 233;

	public static final int EVENT_START_MINE9 = EVENT_BASE + 234;

	public static final int EVENT_START_MINE10 = EVENT_BASE + 235;

	public static final int EVENT_START_MINE11 = EVENT_BASE + 236;

	public static final int EVENT_START_MINE12 = EVENT_BASE + 237;

	public static final int EVENT_START_MINE13 = EVENT_BASE + 238;

	public static final int EVENT_START_MINE14 = EVENT_BASE + 239;

	public static final int EVENT_START_MINE15 = EVENT_BASE + 240;

	public static final int EVENT_START_MINE16 = EVENT_BASE + 241;

	public static final int EVENT_START_MINE17 = EVENT_BASE + 242;

	public static final int EVENT_START_MINE18 = EVENT_BASE + 243;

	public static final int EVENT_START_MINE19 = EVENT_BASE + 244;

	public static final int EVENT_START_MINE20 = EVENT_BASE + 245;

	public static final int EVENT_START_MINE21 = EVENT_BASE + 246;

	public static final int EVENT_START_MINE22 = EVENT_BASE + 247;

	public static final int EVENT_START_MINE23 = EVENT_BASE + 248;

	public static final int EVENT_START_MINE24 = EVENT_BASE + 249;

	/**
	 * The boss 1 explosion sequence is 250, followed by right, middle and left at 251 to 253. The
	 * boss part explosions at 354 to 356 list left, middle and right instead, so position names do
	 * not map to the same offset step in both groups.
	 */
	public static final int EVENT_START_BOSS1_EXPLOSION_SEQUENCE = EVENT_BASE + 250;

	public static final int EVENT_START_BOSS1_EXPLOSION_RIGHT = EVENT_BASE + 251;

	public static final int EVENT_START_BOSS1_EXPLOSION_MIDDLE = EVENT_BASE + 252;

	public static final int EVENT_START_BOSS1_EXPLOSION_LEFT = EVENT_BASE + 253;

	/** Start explosion asteroid big. */
	public static final int EVENT_START_ASTEROID_EXPLOSION_BIG = EVENT_BASE + 254;

	/** Start explosion asteroid medium. */
	public static final int EVENT_START_ASTEROID_EXPLOSION_MEDIUM = EVENT_BASE + 255;

	/**
	 * The nuke explosion sequence is 256, its four parts are 257 to 260, and the boss hit is 261.
	 * The single nuke explosion start stays at 79.
	 */
	public static final int EVENT_START_NUKE_EXPLOSION_SEQUENCE = EVENT_BASE + 256;

	public static final int EVENT_START_NUKE_EXPLOSION_1 = EVENT_BASE + 257;

	public static final int EVENT_START_NUKE_EXPLOSION_2 = EVENT_BASE + 258;

	public static final int EVENT_START_NUKE_EXPLOSION_3 = EVENT_BASE + 259;

	public static final int EVENT_START_NUKE_EXPLOSION_4 = EVENT_BASE + 260;

	public static final int EVENT_START_NUKE_EXPLOSION_HIT_BOSS = EVENT_BASE + 261;

	/**
	 * Sequence of the boss asteroid 10
	 * */
	public static final int EVENT_START_BOSSASTEROID10 = EVENT_BASE + 262;

	/**
	 * Sequence of the boss asteroid 11
	 * */
	public static final int EVENT_START_BOSSASTEROID11 = EVENT_BASE + 263;

	/**
	 * Sequence of the boss asteroid 12
	 * */
	public static final int EVENT_START_BOSSASTEROID12 = EVENT_BASE + 264;

	/**
	 * The demo scene is 265, and the six ship moves follow at 266 to 271.
	 */
	public static final int EVENT_TRANSITION_TO_DEMO_GAME_SCENE = EVENT_BASE + 265;

	public static final int EVENT_MOVE_SHIP1 = EVENT_BASE + 266;

	public static final int EVENT_MOVE_SHIP2 = EVENT_BASE + 267;

	public static final int EVENT_MOVE_SHIP3 = EVENT_BASE + 268;

	public static final int EVENT_MOVE_SHIP4 = EVENT_BASE + 269;

	public static final int EVENT_MOVE_SHIP5 = EVENT_BASE + 270;

	public static final int EVENT_MOVE_SHIP6 = EVENT_BASE + 271;

	/**
	 * Sized asteroid starts take 15 consecutive codes: big 1 to 4 at 272 to 275, medium 1 to 5 at
	 * 276 to 280, and small 1 to 6 at 281 to 286.
	 */
	public static final int EVENT_START_ASTEROID_BIG_1 = EVENT_BASE + 272;

	public static final int EVENT_START_ASTEROID_BIG_2 = EVENT_BASE + 273;

	public static final int EVENT_START_ASTEROID_BIG_3 = EVENT_BASE + 274;

	public static final int EVENT_START_ASTEROID_BIG_4 = EVENT_BASE + 275;

	public static final int EVENT_START_ASTEROID_MEDIUM_1 = EVENT_BASE + 276;

	public static final int EVENT_START_ASTEROID_MEDIUM_2 = EVENT_BASE + 277;

	public static final int EVENT_START_ASTEROID_MEDIUM_3 = EVENT_BASE + 278;

	public static final int EVENT_START_ASTEROID_MEDIUM_4 = EVENT_BASE + 279;

	public static final int EVENT_START_ASTEROID_MEDIUM_5 = EVENT_BASE + 280;

	public static final int EVENT_START_ASTEROID_SMALL_1 = EVENT_BASE + 281;

	public static final int EVENT_START_ASTEROID_SMALL_2 = EVENT_BASE + 282;

	public static final int EVENT_START_ASTEROID_SMALL_3 = EVENT_BASE + 283;

	public static final int EVENT_START_ASTEROID_SMALL_4 = EVENT_BASE + 284;

	public static final int EVENT_START_ASTEROID_SMALL_5 = EVENT_BASE + 285;

	public static final int EVENT_START_ASTEROID_SMALL_6 = EVENT_BASE + 286;

	/**
	 * The stop-music code is 287 and has no start counterpart in this class.
	 */
	public static final int EVENT_STOP_MUSIC = EVENT_BASE + 287;

	public static final int EVENT_START_SHIP_CANON2 = EVENT_BASE + 288;

	public static final int EVENT_START_ITEM_CANON2 = EVENT_BASE + 289;

	public static final int EVENT_START_PULSE_CANON2_8_LEFT = EVENT_BASE + 290;

	public static final int EVENT_START_PULSE_CANON2_8_RIGHT = EVENT_BASE + 291;

	public static final int EVENT_START_PULSE_CANON2_16_LEFT = EVENT_BASE + 292;

	public static final int EVENT_START_PULSE_CANON2_16_RIGHT = EVENT_BASE + 293;

	/**
	 * The circle variants 294 and 295 are separate from the plain all-directions pulse at 91, so
	 * each of the three needs its own match.
	 */
	public static final int EVENT_START_MULTI_PULSE_ALLDIRECTIONS_CIRCLE8 = EVENT_BASE + 294;

	public static final int EVENT_START_MULTI_PULSE_ALLDIRECTIONS_CIRCLE16 = EVENT_BASE + 295;

	public static final int EVENT_START_BOSSASTEROID13 = EVENT_BASE + 296;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE18 = EVENT_BASE + 297;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE19 = EVENT_BASE + 298;

	/**
	 * End the fightBoss
	 * */
	public static final int EVENT_REMOVE_BOSS = EVENT_BASE + 299;

	/**
	 * The pulse frequency item is 300 and its collision is 301. EVENT_PULSE_UP_FRECUENZE at 105 is
	 * a different value.
	 */
	public static final int EVENT_START_ITEM_PULSEFREQ = EVENT_BASE + 300;

	public static final int EVENT_COLLISION_ITEM_PULSEFREQ = EVENT_BASE + 301;

	public static final int EVENT_START_LABEL_SHIELD = EVENT_BASE + 302;

	public static final int EVENT_START_LABEL_NUKE = EVENT_BASE + 303;

	public static final int EVENT_TRANSITION_TO_DEBUG_GAME = EVENT_BASE + 304;

	/**
	 * The top five score codes are 305 for campaign and 306 for survival. The hard-campaign
	 * variant is 387, far from these two.
	 */
	public static final int EVENT_SHOW_TOP5_SCORES_CAMPAING = EVENT_BASE + 305;

	public static final int EVENT_SHOW_TOP5_SCORES_SURVIVAL = EVENT_BASE + 306;

	public static final int EVENT_START_ENEMY_SEQUENCE13 = EVENT_BASE + 307;

	public static final int EVENT_START_ENEMY_SEQUENCE14 = EVENT_BASE + 308;

	/**
	 * The 1x1 rocks list right, middle and left at 309 to 311, while the 2x1 rocks list left,
	 * middle and right at 312 to 314. The same position therefore gets a different step in each
	 * group.
	 */
	public static final int EVENT_START_BACKGROUND_ROCK_1X1_RIGHT = EVENT_BASE + 309;

	public static final int EVENT_START_BACKGROUND_ROCK_1X1_MIDDLE = EVENT_BASE + 310;

	public static final int EVENT_START_BACKGROUND_ROCK_1X1_LEFT = EVENT_BASE + 311;

	public static final int EVENT_START_BACKGROUND_ROCK_2X1_LEFT = EVENT_BASE + 312;

	public static final int EVENT_START_BACKGROUND_ROCK_2X1_MIDDLE = EVENT_BASE + 313;

	public static final int EVENT_START_BACKGROUND_ROCK_2X1_RIGHT = EVENT_BASE + 314;

	/**
	 * Control the difficulty of the scene
	 */
	public static final int EVENT_SCENE_SPEED_UP = EVENT_BASE + 315;

	/**
	 * Control the difficulty of the scene
	 */
	public static final int EVENT_SCENE_SPEED_DOWN = EVENT_BASE + 316;

	/**
	 * The four scene speed codes take 315 to 318, with reset last.
	 */
	public static final int EVENT_SCENE_SPEED_VIBRATION = EVENT_BASE + 317;

	public static final int EVENT_SCENE_SPEED_RESET = EVENT_BASE + 318;

	/**
	 * Extra enemies in fight
	 */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE20 = EVENT_BASE + 319;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE21 = EVENT_BASE + 320;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE22 = EVENT_BASE + 321;

	/**
	 * Boss2
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE23 = EVENT_BASE + 322;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE24 = EVENT_BASE + 323;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE25 = EVENT_BASE + 324;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE26 = EVENT_BASE + 325;

	/**
	 * Boss3
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE27 = EVENT_BASE + 326;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE28 = EVENT_BASE + 327;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE29 = EVENT_BASE + 328;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE30 = EVENT_BASE + 329;

	/**
	 * Boss4
	 * */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE31 = EVENT_BASE + 330;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE32 = EVENT_BASE + 331;

	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE33 = EVENT_BASE + 332;

	/**
	 * Boss5
	 * */
	public static final int EVENT_START_BOSSASTEROID14 = EVENT_BASE + 333;

	public static final int EVENT_START_BOSSASTEROID15 = EVENT_BASE + 334;

	public static final int EVENT_START_BOSSASTEROID16 = EVENT_BASE + 335;

	public static final int EVENT_START_BOSSASTEROID17 = EVENT_BASE + 336;

	/**
	 * Start the boss1
	 * */
	public static final int EVENT_START_BOSS1 = EVENT_BASE + 337;

	/**
	 * The level-start message is 338, directly after BOSS1 at 337.
	 */
	public static final int EVENT_START_MESSAGE_LEVEL_START = EVENT_BASE + 338;

	public static final int EVENT_GAME_PAUSE_WINDOW = EVENT_BASE + 339;

	public static final int EVENT_GAME_RESUME_WINDOW = EVENT_BASE + 340;

	public static final int EVENT_GAME_RESUME = EVENT_BASE + 341;

	public static final int EVENT_START_MESSAGE_PAUSE = EVENT_BASE + 342;

	public static final int EVENT_START_MESSAGE_HISTORY = EVENT_BASE + 343;

	public static final int EVENT_END_MESSAGE_HISTORY = EVENT_BASE + 344;

	/**
	 * This is 345 and lies between the history message end (344) and the test scene transition
	 * (346).
	 */
	public static final int EVENT_START_PULSE_DIRIGIDO = EVENT_BASE + 345;

	public static final int EVENT_TRANSITION_TO_TEST_SCENE = EVENT_BASE + 346;

	public static final int EVENT_START_MENU_SPRITE = EVENT_BASE + 347;

	public static final int EVENT_START_ENEMY_SEQUENCE15 = EVENT_BASE + 348;

	public static final int EVENT_START_ENEMY_SEQUENCE16 = EVENT_BASE + 349;

	public static final int EVENT_START_MINE_SEQUENCE_1 = EVENT_BASE + 350;

	public static final int EVENT_START_MINE_SEQUENCE_2 = EVENT_BASE + 351;

	public static final int EVENT_START_MINE_SEQUENCE_3 = EVENT_BASE + 352;

	public static final int EVENT_START_MINE25 = EVENT_BASE + 353;

	public static final int EVENT_START_EXPLOSION_BOSS_PART_LEFT = EVENT_BASE + 354;

	public static final int EVENT_START_EXPLOSION_BOSS_PART_MIDDLE = EVENT_BASE + 355;

	public static final int EVENT_START_EXPLOSION_BOSS_PART_RIGHT = EVENT_BASE + 356;

	public static final int EVENT_TRANSITION_TO_LEVEL_CHALLENGE_GAME_SCENE = EVENT_BASE + 357;

	public static final int EVENT_GAME_INFO = EVENT_BASE + 358;

	public static final int EVENT_START_ENEMYPULSE_EXPLOSION3 = EVENT_BASE + 359;

	/**
	 * This is 360, directly before the diagonal and big pulse block.
	 */
	public static final int EVENT_SHIP_CHANGE_PULSE_TYPE = EVENT_BASE + 360;

	/** Start a diagonal pulse. */
	public static final int EVENT_START_PULSE_DIAGONAL = EVENT_BASE + 361;

	/**
	 * Within 361 to 368 each pair lists diagonal then big, so each big code is one above its
	 * diagonal counterpart. For example the enable codes are 363 and 364.
	 */
	public static final int EVENT_START_PULSE_BIG = EVENT_BASE + 362;

	public static final int EVENT_ENABLE_PULSE_DIAGONAL = EVENT_BASE + 363;

	public static final int EVENT_ENABLE_PULSE_BIG = EVENT_BASE + 364;
	public static final int EVENT_START_ITEM_PULSE_DIAGONAL = EVENT_BASE + 365;

	public static final int EVENT_START_ITEM_PULSE_BIG = EVENT_BASE + 366;

	public static final int EVENT_COLLISION_ITEM_PULSE_DIAGONAL = EVENT_BASE + 367;
	public static final int EVENT_COLLISION_ITEM_PULSE_BIG = EVENT_BASE + 368;

	public static final int EVENT_START_BOSSASTEROID18 = EVENT_BASE + 369;

	/**
	 * Change in the menu of settings
	 */
	public static final int EVENT_CHANGE_VIBRATION = EVENT_BASE + 370;

	/**
	 * The three settings codes take 370 to 372, with save last.
	 */
	public static final int EVENT_CHANGE_SOUND = EVENT_BASE + 371;

	public static final int EVENT_SAVE_SETTINGS = EVENT_BASE + 372;

	public static final int EVENT_START_MINE26 = EVENT_BASE + 373;

	public static final int EVENT_START_MINE27 = EVENT_BASE + 374;

	public static final int EVENT_START_MINE_SEQUENCE_4 = EVENT_BASE + 375;

	/**
	 * This is 376, unrelated to EVENT_START_PULSE_SHIP_MEGAPULSE1 at 66.
	 */
	public static final int EVENT_START_PULSE_SHIP = EVENT_BASE + 376;

	public static final int EVENT_START_ENEMY_SQUADRON6 = EVENT_BASE + 377;

	/**
	 * The continue scene is 378. The continue message start, end and ship codes follow later at
	 * 399, 400 and 401.
	 */
	public static final int EVENT_TRANSITION_TO_GAME_CONTINUE_SCENE = EVENT_BASE + 378;

	public static final int EVENT_START_ENEMY_SEQUENCE17 = EVENT_BASE + 379;

	public static final int EVENT_START_PULSE_CANON8 = EVENT_BASE + 380;

	public static final int EVENT_START_PULSE_CANON9 = EVENT_BASE + 381;

	public static final int EVENT_START_PULSE_CANON10 = EVENT_BASE + 382;

	public static final int EVENT_START_CANON21 = EVENT_BASE + 383;

	public static final int EVENT_START_CANON22 = EVENT_BASE + 384;

	public static final int EVENT_START_CANON23 = EVENT_BASE + 385;

	public static final int EVENT_GAME_PAUSE_CONFIRM_EXIT = EVENT_BASE + 386;

	/**
	 * This constant is written before 387 but holds 388, so the order in the source does not
	 * follow the order of the values.
	 */
	public static final int EVENT_START_CANONHELP_SHIP = EVENT_BASE + 388;

	/**
	 * This is 387, the offset skipped by the line above, so 386 to 389 are all taken.
	 */
	public static final int EVENT_SHOW_TOP5_SCORES_CAMPAING_HARD = EVENT_BASE + 387;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET5 = EVENT_BASE + 389;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET6 = EVENT_BASE + 390;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET7 = EVENT_BASE + 391;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET8 = EVENT_BASE + 392;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET9 = EVENT_BASE + 393;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET10 = EVENT_BASE + 394;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET11 = EVENT_BASE + 395;

	public static final int EVENT_START_BACKGROUND_ITEM_PLANET12 = EVENT_BASE + 396;

	/**
	 * The two mine collision codes take 397 and 398 in horizontal, vertical order.
	 */
	public static final int EVENT_COLLISION_MINE_HORIZONTAL = EVENT_BASE + 397;

	public static final int EVENT_COLLISION_MINE_VERTICAL = EVENT_BASE + 398;

	/**
	 * Menu to continue after death
	 * */
	public static final int EVENT_START_MESSAGE_CONTINUE = EVENT_BASE + 399;

	/**
	 * End the menu of continue
	 * */
	public static final int EVENT_END_MESSAGE_CONTINUE = EVENT_BASE + 400;

	/**
	 * Start the ship on the continue screen
	 * */
	public static final int EVENT_START_SHIP_CONTINUE = EVENT_BASE + 401;

	/**
	 * Show the ads option
	 * */
	public static final int EVENT_SHOWS_ADS = EVENT_BASE + 402;

	/**
	 * The player doesn't want to see the ads
	 * */
	public static final int EVENT_DONT_SHOWS_ADS = EVENT_BASE + 403;

	/**
	 * Pulse fired on the menu
	 * */
	public static final int EVENT_START_ENEMYPULSE_SHOOT = EVENT_BASE + 404;

	/**
	 * Animation of the logo
	 * */
	public static final int EVENT_LOGO_SEQUENCE1 = EVENT_BASE + 405;

	/**
	 * The logo sequence takes 405 to 407 in a row, starting at EVENT_LOGO_SEQUENCE1.
	 */
	public static final int EVENT_LOGO_SEQUENCE2 = EVENT_BASE + 406;

	public static final int EVENT_LOGO_SEQUENCE3 = EVENT_BASE + 407;

	public static final int EVENT_START_MENU_POINT1 = EVENT_BASE + 408;

	/**
	 * This is 409, far from EVENT_START_ASTEROIDBOSS_MEGAPULSE10 at 222.
	 */
	public static final int EVENT_START_ASTEROIDBOSS_MEGAPULSE10_START = EVENT_BASE + 409;

	public static final int EVENT_START_ANIMATION_MORAO_END = EVENT_BASE + 410;

	/**
	 * The codes 411 to 414 are the last consecutive run. Offsets 415 to 425 are not assigned in
	 * this class.
	 */
	public static final int EVENT_OPEN_URL = EVENT_BASE + 411;

	public static final int EVENT_GAME_RATE_US = EVENT_BASE + 412;

	public static final int EVENT_SHARE_RECORD = EVENT_BASE + 413;

	public static final int EVENT_OPEN_URL_RATE_APP = EVENT_BASE + 414;

	/**
	 * The three share-record variants take 427 to 429. The plain share-record code is 413.
	 */
	public static final int EVENT_SHARE_RECORD_NORMAL = EVENT_BASE + 427;

	public static final int EVENT_SHARE_RECORD_HARD = EVENT_BASE + 428;

	public static final int EVENT_SHARE_RECORD_SURVIVAL = EVENT_BASE + 429;

	/**
	 * This holds 426 but is written after 429, so it fills the offset just before the share-record
	 * variants.
	 */
	public static final int EVENT_LOGIN = EVENT_BASE + 426;

	/**
	 * This is 431, so 430 is left unassigned between the share-record codes and here.
	 */
	public static final int EVENT_GET_GLOBAL_LEADERBOARD = EVENT_BASE + 431;

	public static final int EVENT_SHOW_ACHIEVEMENT = EVENT_BASE + 432;

	/**
	 * The four achievement acts take 433 to 436 in a row, and the rate-app achievement follows at
	 * 437.
	 */
	public static final int EVENT_UNLOCK_ACHIEVEMENT_ACT1 = EVENT_BASE + 433;

	public static final int EVENT_UNLOCK_ACHIEVEMENT_ACT2 = EVENT_BASE + 434;

	public static final int EVENT_UNLOCK_ACHIEVEMENT_ACT3 = EVENT_BASE + 435;

	public static final int EVENT_UNLOCK_ACHIEVEMENT_ACT4 = EVENT_BASE + 436;

	public static final int EVENT_UNLOCK_ACHIEVEMENT_RATEAPP = EVENT_BASE + 437;

	public static final int EVENT_SHOW_LEADBOLT = EVENT_BASE + 438;

	/**
	 * At 439 this is the highest code in the class. A new constant must use an offset that is
	 * still free, either above 439 or one of the unassigned values listed above.
	 */
	public static final int EVENT_SHOW_LEADBOLT_ALERT = EVENT_BASE + 439;
}
