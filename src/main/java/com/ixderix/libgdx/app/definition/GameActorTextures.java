/*
 * Catalogues the game's images: string constants name each image file and the folder it sits in
 * under one root directory, and TEXTURES pairs each file name with its full relative path. The
 * file name is passed as the first TextureDefinition argument and the joined path as the second,
 * so the same constant serves as both identifier and file name. Some entries also pass two
 * integers, which go through unchanged to the four-argument TextureDefinition constructor. Code
 * elsewhere can walk TEXTURES in the order of the add calls and refer to any one image through its
 * constant.
 */
package com.ixderix.libgdx.app.definition;

import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static members and no instance state. Every String here is a compile-time constant:
 * the compiler copies its value into any class that reads it, so changing one requires recompiling
 * those readers as well as this class.
 */
public class GameActorTextures
{
    /**
     * Root of every path in TEXTURES: each folder constant below is built from it, and some
     * entries join it directly. For example, the small explosion resolves to
     * "data/explosionSMALL.png".
     */
    public static final String TEXTURE_PATH = "data";

    /**
     * Resolves to "data/sprites", the folder that most entries use, including asteroids, ship and
     * enemy pulses, items, enemies, mines, canons and bosses.
     */
    public static final String SPRITES_PATH = TEXTURE_PATH + "/sprites";
    /**
     * Resolves to the same "data/sprites" string as SPRITES_PATH. The boss entries in TEXTURES are
     * joined with SPRITES_PATH, so changing this constant alone leaves their paths as they are.
     */
    public static final String BOSSES_PATH = TEXTURE_PATH + "/sprites";;
    /**
     * Resolves to "data/backGround" and holds the backdrop images and the menu background items.
     */
    public static final String BACKGROUND_PATH = TEXTURE_PATH + "/backGround";
    /**
     * Resolves to "data/label". All nine label entries use this folder and pass 1, 2.
     */
    public static final String LABEL_PATH = TEXTURE_PATH + "/label";
    /**
     * Resolves to "data/space"; in TEXTURES only the nine planet entries are joined with it.
     */
    public static final String SPACEITEMS_PATH = TEXTURE_PATH + "/space";
    /**
     * Resolves to "data/controls", used for the life, shield and duration pools and bars, the
     * panels, the buttons, the switches and the current-pulse images.
     */
    public static final String CONTROLS_PATH = TEXTURE_PATH + "/controls";

    /**
     * Each constant from here on is a bare file name with no folder. TEXTURES uses it unchanged as
     * the entry name and appends it to a folder, so renaming the file on disk means changing only
     * this value.
     */
    public static final String TEXTURE_ASTEROID_SMALL_1 = "AsteroidSmall1.png";
    public static final String TEXTURE_ASTEROID_SMALL_2 = "AsteroidSmall2.png";
    public static final String TEXTURE_ASTEROID_SMALL_3 = "AsteroidSmall3.png";
    /**
     * Asteroid files come in three sizes with three variants each; all nine are added without
     * extra numbers.
     */
    public static final String TEXTURE_ASTEROID_MEDIUM_1 = "AsteroidMedium1.png";
    public static final String TEXTURE_ASTEROID_MEDIUM_2 = "AsteroidMedium2.png";
    public static final String TEXTURE_ASTEROID_MEDIUM_3 = "AsteroidMedium3.png";
    public static final String TEXTURE_ASTEROID_BIG_1 = "AsteroidBig1.png";
    public static final String TEXTURE_ASTEROID_BIG_2 = "AsteroidBig2.png";
    public static final String TEXTURE_ASTEROID_BIG_3 = "AsteroidBig3.png";
    /**
     * The explosion files live directly under "data", not under "data/sprites", and each of these
     * six entries passes 1, 16.
     */
    public static final String TEXTURE_EXPLOSION_SMALL = "explosionSMALL.png";
    public static final String TEXTURE_EXPLOSION_MEDIUM = "explosionMEDIUM.png";
    public static final String TEXTURE_EXPLOSION_BIG = "explosionBIG.png";
    public static final String TEXTURE_EXPLOSION2_BIG = "explosion2BIG.png";
    public static final String TEXTURE_EXPLOSION2_SMALL = "explosion2SMALL.png";
    public static final String TEXTURE_EXPLOSION2_MEDIUM = "explosion2MEDIUM.png";
    /**
     * These four impact images also sit directly under TEXTURE_PATH. The pulse explosion passes 1,
     * 8; the other three pass 1, 4.
     */
    public static final String TEXTURE_EXPLOSION_PULSE = "explosionPulse.png";
    public static final String TEXTURE_EXPLOSION_PULSEASTEROID = "explosionPulseAsteroid.png";
    public static final String TEXTURE_HIT_SHIP = "explosionShip.png";
    public static final String TEXTURE_HIT_ENEMY = "explosionEnemy.png";
    /**
     * The background images go under BACKGROUND_PATH and mostly use the two-argument form.
     */
    public static final String TEXTURE_BACKGROUND = "backGround.png";
    public static final String TEXTURE_BACKGROUND_MEDIUM_STARS = "backGroundMediumStars.png";
    public static final String TEXTURE_BACKGROUND_BIG_STARS = "backGroundBigStars.png";
    public static final String TEXTURE_BACKGROUND_TRASH = "backGroundTrash.png";
    public static final String TEXTURE_BACKGROUND_TRASH2 = "backGroundTrash2.png";
    /**
     * The constant name differs from its file, "menuBackGroundItem.png", so callers must use the
     * constant rather than guess from the file name.
     */
    public static final String TEXTURE_BACKGROUND_BAR = "menuBackGroundItem.png";
    public static final String TEXTURE_BACKGROUND_ITEM3 = "menuBackGroundItem3.png";     
    public static final String TEXTURE_BACKGROUND_ITEM2 = "menuBackGroundItem2.png"; 
    public static final String TEXTURE_BACKGROUND_ITEM4 = "menuBackGroundItem4.png"; 

    /**
     * Eight numbered ship pulse files. Their entries pass different trailing numbers, so the
     * numbers cannot be inferred from the name.
     */
    public static final String TEXTURE_PULSE1 = "shipPulse1.png";
    public static final String TEXTURE_PULSE2 = "shipPulse2.png";
    public static final String TEXTURE_PULSE3 = "shipPulse3.png";
    public static final String TEXTURE_PULSE4 = "shipPulse4.png";
    public static final String TEXTURE_PULSE5 = "shipPulse5.png";
    public static final String TEXTURE_PULSE6 = "shipPulse6.png";
    public static final String TEXTURE_PULSE7 = "shipPulse7.png";
    public static final String TEXTURE_PULSE8 = "shipPulse8.png";
    /**
     * The constant names do not follow the digits in the files: for example, TEXTURE_PULSE_ENEMY4
     * is "pulse2.png" and TEXTURE_PULSE_ENEMY_YELLOW is "pulse3.png". Look them up by constant.
     */
    public static final String TEXTURE_PULSE_ENEMY1 = "pulse.png";       
    public static final String TEXTURE_PULSE_ENEMY_YELLOW = "pulse3.png";    
    public static final String TEXTURE_PULSE_ENEMY2 = "pulseBig.png";
    public static final String TEXTURE_PULSE_ENEMY3 = "pulseBigBoss.png";    
    public static final String TEXTURE_PULSE_ENEMY3_2 = "pulseBigBoss2.png";       
    public static final String TEXTURE_PULSE_ENEMY3_3 = "pulseBigBoss3.png";    
    
    /**
     * Start and end images come in pairs, but the last pair's constants and files mix the numbers
     * 3 and 4, so a search by number has to cover both.
     */
    public static final String TEXTURE_PULSE_ENEMY_ANIMATION1_START = "pulseBigBossAnimation1START.png";       
    public static final String TEXTURE_PULSE_ENEMY_ANIMATION1_END = "pulseBigBossAnimation1END.png";    
    public static final String TEXTURE_PULSE_ENEMY_ANIMATION2_START = "pulseBigBossAnimation2START.png";     
    public static final String TEXTURE_PULSE_ENEMY_ANIMATION2_END = "pulseBigBossAnimation2END.png";      
    public static final String TEXTURE_PULSE_ENEMY_ANIMATION3_START = "pulseBigBossAnimation3START.png";     
    public static final String TEXTURE_PULSE_ENEMY_ANIMATION4_END = "pulseBigBossAnimation4END.png";          
    
    public static final String TEXTURE_PULSE_ENEMY4 = "pulse2.png";
    public static final String TEXTURE_PULSE_ENEMY5 = "pulse5.png";
    public static final String TEXTURE_PULSE_ENEMY_YELLOW_EXPLOSION = "pulse6.png";
    public static final String TEXTURE_PULSE_ENEMY_PINK = "pulse4.png";
    public static final String TEXTURE_PULSE_ENEMY_PINK4 = "pulse7.png";    
    /**
     * The ship images sit in the sprites folder, except TEXTURE_SHIPS_EXPLOSIONS, whose file is
     * "explosion2ExtraSMALL.png" and which TEXTURES places under TEXTURE_PATH.
     */
    public static final String TEXTURE_SHIPS = "ships.png";
    public static final String TEXTURE_SHIP_HELP = "shipsHelp.png";    
    public static final String TEXTURE_SHIPS_EXPLOSIONS = "explosion2ExtraSMALL.png";
    public static final String TEXTURE_SHIPS_SMOKE = "shipSmoke.png";
    public static final String TEXTURE_SHIPS_SMOKE_BIGBOSS = "shipSmokeRed.png";    
    public static final String TEXTURE_SHIPS_CANON1 = "shipCanon1.png";
    public static final String TEXTURE_EDBE_LOGO = "edbeLogo.png";
    
    /**
     * The items with a NO_BLINK twin, live and shield, pair a file passed with 1, 2 and a "Single"
     * file added in the two-argument form.
     */
    public static final String TEXTURE_ITEM_LIVE = "ItemLive.png";
    public static final String TEXTURE_ITEM_LIVE_NO_BLINK = "ItemLiveSingle.png";    
    public static final String TEXTURE_ITEM_CANON = "ItemCanon.png";
    public static final String TEXTURE_ITEM_CANON2 = "itemCanon2.png";
    public static final String TEXTURE_ITEM_SCORE = "ItemScore.png";
    public static final String TEXTURE_ITEM_POWERPULSE = "ItemPowerPulse.png";  
    public static final String TEXTURE_ITEM_PULSEFREQUENCE = "ItemPulseFrequence.png";      
    public static final String TEXTURE_ITEM_PULSE_BIG = "ItemPulseBig.png";     
    public static final String TEXTURE_ITEM_PULSE_DIAGONAL = "ItemPulseDiagonal.png";         
    public static final String TEXTURE_ITEM_EXPLOSION = "ItemExplosion.png";
    public static final String TEXTURE_ITEM_NUKE = "ItemNuke.png";
    public static final String TEXTURE_ITEM_SHIELD = "ItemShield.png";
    public static final String TEXTURE_ITEM_SHIELD_NO_BLINK = "ItemShieldSingle.png";    
    
    /**
     * The first enemy constant lacks a suffix but maps to "enemy1-1.png", alongside "enemy1-2.png"
     * and "enemy1-3.png".
     */
    public static final String TEXTURE_ENEMY = "enemy1-1.png";
    public static final String TEXTURE_ENEMY12 = "enemy1-2.png";
    public static final String TEXTURE_ENEMY13 = "enemy1-3.png";
    public static final String TEXTURE_ENEMY1_BOSS = "enemy1Boss.png";    
    public static final String TEXTURE_ENEMY2_BOSS = "enemy2Boss.png";     
    public static final String TEXTURE_ENEMY3_BOSS = "enemy3Boss.png";       
    public static final String TEXTURE_ENEMY2 = "enemy2.png";
    /**
     * All three mine entries pass 1, 2, but they are added in a different order from the one
     * declared here.
     */
    public static final String TEXTURE_MINE = "mine.png";   
    public static final String TEXTURE_MINE2 = "mine2.png";       
    public static final String TEXTURE_MINE_VERTICAL = "mineVertical.png";        
    /**
     * Five canon files. The first two entries pass 1, 4 and the last three pass 1, 2.
     */
    public static final String TEXTURE_CANON = "canon.png";
    public static final String TEXTURE_CANON2 = "canon2.png";
    public static final String TEXTURE_CANON3 = "canon3.png";
    public static final String TEXTURE_CANON4 = "canon4.png";
    public static final String TEXTURE_CANON5 = "canon5.png";
    /**
     * Nine planet files, all added from SPACEITEMS_PATH with no extra numbers.
     */
    public static final String TEXTURE_PLANET1 = "planet1.png";
    public static final String TEXTURE_PLANET2 = "planet2.png";
    public static final String TEXTURE_PLANET3 = "planet3.png";
    public static final String TEXTURE_PLANET4 = "planet4.png";
    public static final String TEXTURE_PLANET5 = "planet5.png";
    public static final String TEXTURE_PLANET6 = "planet6.png";
    public static final String TEXTURE_PLANET7 = "planet7.png";
    public static final String TEXTURE_PLANET8 = "planet8.png";
    public static final String TEXTURE_PLANET9 = "planet9.png";
    /**
     * Destroyed variants exist only for bosses 1-1, 1-3, 5-1 and 5-3; each is a separate file and
     * a separate entry.
     */
    public static final String TEXTURE_BOSS1_1 = "boss1-1.png";
    public static final String TEXTURE_BOSS1_DESTROYED_1 = "boss1-1Destroyed.png";    
    public static final String TEXTURE_BOSS1_2 = "boss1-2.png";          
    public static final String TEXTURE_BOSS1_3 = "boss1-3.png";
    public static final String TEXTURE_BOSS1_DESTROYED_3 = "boss1-3Destroyed.png";       
    public static final String TEXTURE_BOSS2 = "boss2.png";
    public static final String TEXTURE_BOSS3 = "boss3-1.png";
    public static final String TEXTURE_BOSS4 = "boss4.png";
    public static final String TEXTURE_BOSS5_1 = "boss5-1.png";
    public static final String TEXTURE_BOSS5_DESTROYED_1 = "boss5-1Destroyed.png";    
    public static final String TEXTURE_BOSS5_2 = "boss5-2.png";          
    public static final String TEXTURE_BOSS5_3 = "boss5-3.png";    
    public static final String TEXTURE_BOSS5_DESTROYED_3 = "boss5-3Destroyed.png";    
    /**
     * These three constants hold exactly the same file names as TEXTURE_BOSS5_1 to _3, so both
     * constant sets point to the same three files.
     */
    public static final String TEXTURE_BOSS6_1 = "boss5-1.png";    
    public static final String TEXTURE_BOSS6_2 = "boss5-2.png";          
    public static final String TEXTURE_BOSS6_3 = "boss5-3.png";        
    
    /**
     * Pools and bars are stored under CONTROLS_PATH. Only TEXTURE_LIFEBAR_BAR2 among them passes
     * extra numbers, 1, 2.
     */
    public static final String TEXTURE_LIFEBAR_POOL = "poolLife.png";
    public static final String TEXTURE_SHIELDBAR_POOL = "poolShield.png";        
    public static final String TEXTURE_DURATION_POOL = "poolDuration.png";
    public static final String TEXTURE_LIFEBAR_BAR = "lifeBar.png";
    public static final String TEXTURE_LIFEBAR_BAR2 = "lifeBar2.png";    
    public static final String TEXTURE_SHIELD_LIFE_BAR = "shieldLifeBar.png";
    public static final String TEXTURE_DURATION_BAR = "durationBar.png";
    public static final String TEXTURE_STATS_PANEL = "levelStatsPanel.png";
    public static final String TEXTURE_PAUSE_PANEL = "pausePanel.png";    
    /**
     * The nuke and shield buttons are added in the two-argument form under CONTROLS_PATH.
     */
    public static final String TEXTURE_BUTTON_NUKE = "nukeButton.png";
    public static final String TEXTURE_BUTTON_SHIELD = "shieldButton.png"; 
    
    /**
     * The buttons are kept distinct from the TEXTURE_PULSE_NORMAL, _DIAGONAL and _BIG images
     * declared further down, which use different files ("currentPulse...").
     */
    public static final String TEXTURE_BUTTON_PULSE_NORMAL = "buttonPulseNormal.png";    
    public static final String TEXTURE_BUTTON_PULSE_DIAGONAL = "buttonPulseDiagonal.png";    
    public static final String TEXTURE_BUTTON_PULSE_BIG = "buttonPulseBig.png";     
    
    
    
    /**
     * NukeBar is the only entry in this block that passes numbers, 1, 4. "statsPanel.png" is a
     * different file from TEXTURE_STATS_PANEL's "levelStatsPanel.png".
     */
    public static final String TEXTURE_NUKEBAR = "NukeBar.png";
    public static final String TEXTURE_STATSPANEL = "statsPanel.png"; 
    public static final String TEXTURE_BUTTON_EXIT = "exitButton.png"; 
    public static final String TEXTURE_BUTTON_SETTINGS = "settingsButton.png";     
    
    /**
     * These menu buttons are all two-argument entries under CONTROLS_PATH.
     */
    public static final String TEXTURE_BUTTON_SCORES = "scoresButton.png";    
    public static final String TEXTURE_BUTTON_RATE = "rateButton.png";
    public static final String TEXTURE_BUTTON_MORE_GAMES = "moreButton.png";   
    
    /**
     * "ToMenuButton.png" starts with a capital letter, unlike its neighbours; the file on disk
     * must match the string exactly as written.
     */
    public static final String TEXTURE_BUTTON_NEXT = "nextButton.png"; 
    public static final String TEXTURE_BUTTON_BACKTOMENU = "ToMenuButton.png"; 
    public static final String TEXTURE_BUTTON_PAUSE = "pauseButton.png";
    public static final String TEXTURE_BUTTON_INFO = "infoButton.png";    
    public static final String TEXTURE_SWITCH_ON = "switchON.png";    
    public static final String TEXTURE_SWITCH_OFF = "switchOFF.png";        
    
    /**
     * These names are short, but they are not ship pulses: they resolve to
     * "data/controls/currentPulse....png".
     */
    public static final String TEXTURE_PULSE_NORMAL = "currentPulseNormal.png";    
    public static final String TEXTURE_PULSE_DIAGONAL = "currentPulseDiagonal.png";    
    public static final String TEXTURE_PULSE_BIG = "currentPulseBig.png";               
    
    /**
     * Each label is added under LABEL_PATH with 1, 2.
     */
    public static final String TEXTURE_LABEL_500 = "label500.png";
    public static final String TEXTURE_LABEL_1000 = "label1000.png";
    public static final String TEXTURE_LABEL_2000 = "label2000.png";    
    public static final String TEXTURE_LABEL_HEALTH = "labelHealth.png";
    public static final String TEXTURE_LABEL_POWER = "labelPowerUp.png";
    public static final String TEXTURE_LABEL_CASH = "labelCash.png";
    public static final String TEXTURE_LABEL_SHIELD = "labelShield.png";
    public static final String TEXTURE_LABEL_NUKE = "labelNuke.png";
    /**
     * The warning label's file name uses an underscore, "label_warning.png", unlike the other
     * labels.
     */
    public static final String TEXTURE_LABEL_WARNING = "label_warning.png";    
    
    /**
     * The lights sit directly under TEXTURE_PATH. Yellow, red, blue and green pass 1, 4, while the
     * shield light passes 1, 2.
     */
    public static final String TEXTURE_LIGHT_YELLOW = "lightYellow.png";   
    public static final String TEXTURE_LIGHT_RED = "lightRed.png";    
    public static final String TEXTURE_LIGHT_BLUE = "lightBlue.png";    
    public static final String TEXTURE_LIGHT_GREEN = "lightGreen.png";    
    public static final String TEXTURE_LIGHT_SHIELD = "lightShield.png";        
    
    
    /**
     * A double-brace initializer: an anonymous LinkedList subclass whose instance block runs the
     * add calls once, when this class is first initialized. Reading this non-constant field is
     * what triggers that initialization. Its runtime class is therefore not LinkedList itself. The
     * final modifier fixes only the reference, so other code can still add or remove entries.
     * Iteration follows the order of the add calls below.
     */
    public static final List<TextureDefinition> TEXTURES = new LinkedList<TextureDefinition>()
          {
              {
                  // Asteroid textures
                  add(new TextureDefinition(TEXTURE_ASTEROID_SMALL_1, SPRITES_PATH + "/" + TEXTURE_ASTEROID_SMALL_1));
                  // The two-argument form joins a folder and the file name with "/". For example,
                  // SPRITES_PATH + "/" + "AsteroidSmall2.png" gives
                  // "data/sprites/AsteroidSmall2.png".
                  add(new TextureDefinition(TEXTURE_ASTEROID_SMALL_2, SPRITES_PATH + "/" + TEXTURE_ASTEROID_SMALL_2));
                  add(new TextureDefinition(TEXTURE_ASTEROID_SMALL_3, SPRITES_PATH + "/" + TEXTURE_ASTEROID_SMALL_3));
                  add(new TextureDefinition(TEXTURE_ASTEROID_MEDIUM_1, SPRITES_PATH + "/" + TEXTURE_ASTEROID_MEDIUM_1));
                  add(new TextureDefinition(TEXTURE_ASTEROID_MEDIUM_2, SPRITES_PATH + "/" + TEXTURE_ASTEROID_MEDIUM_2));
                  add(new TextureDefinition(TEXTURE_ASTEROID_MEDIUM_3, SPRITES_PATH + "/" + TEXTURE_ASTEROID_MEDIUM_3));
                  add(new TextureDefinition(TEXTURE_ASTEROID_BIG_1, SPRITES_PATH + "/" + TEXTURE_ASTEROID_BIG_1));
                  add(new TextureDefinition(TEXTURE_ASTEROID_BIG_2, SPRITES_PATH + "/" + TEXTURE_ASTEROID_BIG_2));
                  add(new TextureDefinition(TEXTURE_ASTEROID_BIG_3, SPRITES_PATH + "/" + TEXTURE_ASTEROID_BIG_3));

                  // The four-argument form passes the pair 1, 16 on to TextureDefinition
                  // unchanged; what the pair means is decided there. The path is
                  // "data/explosionSMALL.png".
                  add(new TextureDefinition(TEXTURE_EXPLOSION_SMALL, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION_SMALL, 1, 16));
                  add(new TextureDefinition(TEXTURE_EXPLOSION_MEDIUM, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION_MEDIUM, 1,
                                            16));
                  add(new TextureDefinition(TEXTURE_EXPLOSION_BIG, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION_BIG, 1, 16));
                  // The second explosion set mirrors the first: each entry uses the same root
                  // folder and the same 1, 16.
                  add(new TextureDefinition(TEXTURE_EXPLOSION2_BIG, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION2_BIG, 1, 16));  
                  add(new TextureDefinition(TEXTURE_EXPLOSION2_SMALL, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION2_SMALL, 1, 16));
                  add(new TextureDefinition(TEXTURE_EXPLOSION2_MEDIUM, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION2_MEDIUM, 1,
                                            16));
                  
                  // Unlike the explosions above, this entry passes 1, 8. The next three entries
                  // each pass 1, 4.
                  add(new TextureDefinition(TEXTURE_EXPLOSION_PULSE, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION_PULSE, 1, 8));
                  add(new TextureDefinition(TEXTURE_EXPLOSION_PULSEASTEROID, TEXTURE_PATH + "/" + TEXTURE_EXPLOSION_PULSEASTEROID, 1, 4));                   
                  add(new TextureDefinition(TEXTURE_HIT_SHIP, TEXTURE_PATH + "/" + TEXTURE_HIT_SHIP, 1, 4));
                  add(new TextureDefinition(TEXTURE_HIT_ENEMY, TEXTURE_PATH + "/" + TEXTURE_HIT_ENEMY, 1, 4));                  

                  // The five backdrop images are added in the two-argument form, for example
                  // "data/backGround/backGround.png".
                  add(new TextureDefinition(TEXTURE_BACKGROUND, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND));
                  add(new TextureDefinition(TEXTURE_BACKGROUND_MEDIUM_STARS, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_MEDIUM_STARS));
                  add(new TextureDefinition(TEXTURE_BACKGROUND_BIG_STARS, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_BIG_STARS));
                  add(new TextureDefinition(TEXTURE_BACKGROUND_TRASH, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_TRASH));
                  add(new TextureDefinition(TEXTURE_BACKGROUND_TRASH2, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_TRASH2));                 
                  // The menu background bar passes 1, 4, while its neighbours ITEM3 and ITEM2 pass
                  // no numbers.
                  add(new TextureDefinition(TEXTURE_BACKGROUND_BAR, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_BAR, 1, 4));
                  add(new TextureDefinition(TEXTURE_BACKGROUND_ITEM3, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_ITEM3));
                  add(new TextureDefinition(TEXTURE_BACKGROUND_ITEM2, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_ITEM2));
                  // ITEM4 passes 1, 2 and is the last background entry before the ship pulses
                  // start.
                  add(new TextureDefinition(TEXTURE_BACKGROUND_ITEM4, BACKGROUND_PATH + "/" + TEXTURE_BACKGROUND_ITEM4, 1,2));
                  // In the ship pulse group, 1, 2 is used for pulses 1, 2, 4 and 6, and 1, 4 for
                  // pulses 3 and 8.
                  add(new TextureDefinition(TEXTURE_PULSE1, SPRITES_PATH + "/" + TEXTURE_PULSE1, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE2, SPRITES_PATH + "/" + TEXTURE_PULSE2, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE3, SPRITES_PATH + "/" + TEXTURE_PULSE3, 1, 4));
                  add(new TextureDefinition(TEXTURE_PULSE4, SPRITES_PATH + "/" + TEXTURE_PULSE4, 1, 2));
                  // Pulse 5 uses the two-argument form and so passes no numbers.
                  add(new TextureDefinition(TEXTURE_PULSE5, SPRITES_PATH + "/" + TEXTURE_PULSE5));
                  add(new TextureDefinition(TEXTURE_PULSE6, SPRITES_PATH + "/" + TEXTURE_PULSE6, 1, 2));
                  // The only entry whose first trailing number is not 1: it passes 4, 4.
                  add(new TextureDefinition(TEXTURE_PULSE7, SPRITES_PATH + "/" + TEXTURE_PULSE7, 4, 4));
                  add(new TextureDefinition(TEXTURE_PULSE8, SPRITES_PATH + "/" + TEXTURE_PULSE8, 1, 4));                    
                  // The enemy pulses are added in a different order from their declarations. Their
                  // pairs are 1, 2 except for ENEMY2, ENEMY3_2 and ENEMY3_3, which pass 1, 4.
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY1, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY1, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY2, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY2, 1, 4));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY3, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY3, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY3_2, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY3_2, 1, 4));        
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY3_3, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY3_3, 1, 4));                   
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY4, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY4, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY5, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY5, 1, 2));                  
                  
                  // Yellow is declared earlier but added here; the list's position comes from the
                  // add call, not from the declaration.
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_YELLOW, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_YELLOW, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_YELLOW_EXPLOSION, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_YELLOW_EXPLOSION, 1, 2));                  
                  
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_PINK, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_PINK, 1, 2));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_PINK4, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_PINK4, 1, 2));                  
                  
                  // All six start and end animation entries pass 1, 4 and sit under SPRITES_PATH.
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_ANIMATION1_START, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_ANIMATION1_START, 1, 4));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_ANIMATION1_END, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_ANIMATION1_END, 1, 4));                   
                  
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_ANIMATION2_START, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_ANIMATION2_START, 1, 4));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_ANIMATION2_END, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_ANIMATION2_END, 1, 4));                  
                  
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_ANIMATION3_START, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_ANIMATION3_START, 1, 4));
                  add(new TextureDefinition(TEXTURE_PULSE_ENEMY_ANIMATION4_END, SPRITES_PATH + "/" + TEXTURE_PULSE_ENEMY_ANIMATION4_END, 1, 4));                  
                  
                  // The ship sheet and its help image are added with no extra numbers.
                  add(new TextureDefinition(TEXTURE_SHIPS, SPRITES_PATH + "/" + TEXTURE_SHIPS));
                  add(new TextureDefinition(TEXTURE_SHIP_HELP, SPRITES_PATH + "/" + TEXTURE_SHIP_HELP));                    
                  // This entry breaks from its sprite-folder neighbours: it resolves to
                  // "data/explosion2ExtraSMALL.png" and passes 1, 16, like the explosion entries.
                  add(new TextureDefinition(TEXTURE_SHIPS_EXPLOSIONS, TEXTURE_PATH + "/" + TEXTURE_SHIPS_EXPLOSIONS, 1, 16)); 
                  // Both smoke entries pass 1, 4, as does the ship canon just below.
                  add(new TextureDefinition(TEXTURE_SHIPS_SMOKE, SPRITES_PATH + "/" + TEXTURE_SHIPS_SMOKE, 1, 4));
                  add(new TextureDefinition(TEXTURE_SHIPS_SMOKE_BIGBOSS, SPRITES_PATH + "/" + TEXTURE_SHIPS_SMOKE_BIGBOSS, 1, 4));                                    
                  add(new TextureDefinition(TEXTURE_SHIPS_CANON1, SPRITES_PATH + "/" + TEXTURE_SHIPS_CANON1, 1, 4));
                  // The logo sits directly under TEXTURE_PATH, giving "data/edbeLogo.png", and is
                  // added without numbers.
                  add(new TextureDefinition(TEXTURE_EDBE_LOGO, TEXTURE_PATH + "/" + TEXTURE_EDBE_LOGO));                
                  
                  // The item entries mostly pass 1, 2. The exceptions are the two "Single" files
                  // and ITEM_CANON2, which use the two-argument form.
                  add(new TextureDefinition(TEXTURE_ITEM_LIVE, SPRITES_PATH + "/" + TEXTURE_ITEM_LIVE, 1, 2));                      
                  add(new TextureDefinition(TEXTURE_ITEM_LIVE_NO_BLINK, SPRITES_PATH + "/" + TEXTURE_ITEM_LIVE_NO_BLINK));                  
                  add(new TextureDefinition(TEXTURE_ITEM_CANON, SPRITES_PATH + "/" + TEXTURE_ITEM_CANON, 1, 2));  
                  // Unlike TEXTURE_ITEM_CANON, this entry passes no numbers. Its file begins with
                  // a lowercase "itemCanon2.png".
                  add(new TextureDefinition(TEXTURE_ITEM_CANON2, SPRITES_PATH + "/" + TEXTURE_ITEM_CANON2));
                  add(new TextureDefinition(TEXTURE_ITEM_SCORE, SPRITES_PATH + "/" + TEXTURE_ITEM_SCORE, 1, 2));
                  add(new TextureDefinition(TEXTURE_ITEM_POWERPULSE, SPRITES_PATH + "/" + TEXTURE_ITEM_POWERPULSE, 1, 2));                   
                  add(new TextureDefinition(TEXTURE_ITEM_PULSEFREQUENCE, SPRITES_PATH + "/" + TEXTURE_ITEM_PULSEFREQUENCE, 1, 2));                           
                  add(new TextureDefinition(TEXTURE_ITEM_PULSE_BIG, SPRITES_PATH + "/" + TEXTURE_ITEM_PULSE_BIG, 1, 2));                            
                  add(new TextureDefinition(TEXTURE_ITEM_PULSE_DIAGONAL, SPRITES_PATH + "/" + TEXTURE_ITEM_PULSE_DIAGONAL, 1, 2));                                
                  add(new TextureDefinition(TEXTURE_ITEM_EXPLOSION, SPRITES_PATH + "/" + TEXTURE_ITEM_EXPLOSION, 1, 2)); 
                  add(new TextureDefinition(TEXTURE_ITEM_NUKE, SPRITES_PATH + "/" + TEXTURE_ITEM_NUKE, 1, 2));                 
                  add(new TextureDefinition(TEXTURE_ITEM_SHIELD, SPRITES_PATH + "/" + TEXTURE_ITEM_SHIELD, 1, 2));                     
                  add(new TextureDefinition(TEXTURE_ITEM_SHIELD_NO_BLINK, SPRITES_PATH + "/" + TEXTURE_ITEM_SHIELD_NO_BLINK));                      
                  // The three enemy1 variants and the three enemy bosses all pass 1, 2.
                  add(new TextureDefinition(TEXTURE_ENEMY, SPRITES_PATH + "/" + TEXTURE_ENEMY, 1, 2));
                  add(new TextureDefinition(TEXTURE_ENEMY12, SPRITES_PATH + "/" + TEXTURE_ENEMY12, 1, 2));
                  add(new TextureDefinition(TEXTURE_ENEMY13, SPRITES_PATH + "/" + TEXTURE_ENEMY13, 1, 2));                 
                  add(new TextureDefinition(TEXTURE_ENEMY1_BOSS, SPRITES_PATH + "/" + TEXTURE_ENEMY1_BOSS, 1, 2));
                  add(new TextureDefinition(TEXTURE_ENEMY2_BOSS, SPRITES_PATH + "/" + TEXTURE_ENEMY2_BOSS, 1, 2));
                  add(new TextureDefinition(TEXTURE_ENEMY3_BOSS, SPRITES_PATH + "/" + TEXTURE_ENEMY3_BOSS, 1, 2));                  
                  // enemy2 is the only plain enemy added in the two-argument form.
                  add(new TextureDefinition(TEXTURE_ENEMY2, SPRITES_PATH + "/" + TEXTURE_ENEMY2));   
                  add(new TextureDefinition(TEXTURE_MINE, SPRITES_PATH + "/" + TEXTURE_MINE, 1, 2));
                  // The vertical mine is added between mine and mine2, so list order differs from
                  // declaration order here.
                  add(new TextureDefinition(TEXTURE_MINE_VERTICAL, SPRITES_PATH + "/" + TEXTURE_MINE_VERTICAL, 1, 2));                    
                  add(new TextureDefinition(TEXTURE_MINE2, SPRITES_PATH + "/" + TEXTURE_MINE2, 1, 2));                     
                  // canon and canon2 pass 1, 4; canon3, canon4 and canon5 pass 1, 2.
                  add(new TextureDefinition(TEXTURE_CANON, SPRITES_PATH + "/" + TEXTURE_CANON, 1, 4));
                  add(new TextureDefinition(TEXTURE_CANON2, SPRITES_PATH + "/" + TEXTURE_CANON2, 1, 4));
                  add(new TextureDefinition(TEXTURE_CANON3, SPRITES_PATH + "/" + TEXTURE_CANON3, 1, 2)); 
                  add(new TextureDefinition(TEXTURE_CANON4, SPRITES_PATH + "/" + TEXTURE_CANON4, 1, 2));
                  add(new TextureDefinition(TEXTURE_CANON5, SPRITES_PATH + "/" + TEXTURE_CANON5, 1, 2));                  
                  // The planets resolve under "data/space", for example "data/space/planet1.png",
                  // and carry no extra numbers.
                  add(new TextureDefinition(TEXTURE_PLANET1, SPACEITEMS_PATH + "/" + TEXTURE_PLANET1));
                  add(new TextureDefinition(TEXTURE_PLANET2, SPACEITEMS_PATH + "/" + TEXTURE_PLANET2));   
                  add(new TextureDefinition(TEXTURE_PLANET3, SPACEITEMS_PATH + "/" + TEXTURE_PLANET3));                  
                  add(new TextureDefinition(TEXTURE_PLANET4, SPACEITEMS_PATH + "/" + TEXTURE_PLANET4));                  
                  add(new TextureDefinition(TEXTURE_PLANET5, SPACEITEMS_PATH + "/" + TEXTURE_PLANET5));
                  add(new TextureDefinition(TEXTURE_PLANET6, SPACEITEMS_PATH + "/" + TEXTURE_PLANET6));                  
                  add(new TextureDefinition(TEXTURE_PLANET7, SPACEITEMS_PATH + "/" + TEXTURE_PLANET7));
                  add(new TextureDefinition(TEXTURE_PLANET8, SPACEITEMS_PATH + "/" + TEXTURE_PLANET8));                  
                  add(new TextureDefinition(TEXTURE_PLANET9, SPACEITEMS_PATH + "/" + TEXTURE_PLANET9));
                  // The boss 1 images and their destroyed variants are plain two-argument entries
                  // under SPRITES_PATH.
                  add(new TextureDefinition(TEXTURE_BOSS1_1, SPRITES_PATH + "/" + TEXTURE_BOSS1_1));
                  add(new TextureDefinition(TEXTURE_BOSS1_DESTROYED_1, SPRITES_PATH + "/" + TEXTURE_BOSS1_DESTROYED_1)); 
                  add(new TextureDefinition(TEXTURE_BOSS1_2, SPRITES_PATH + "/" + TEXTURE_BOSS1_2));                                     
                  add(new TextureDefinition(TEXTURE_BOSS1_3, SPRITES_PATH + "/" + TEXTURE_BOSS1_3));     
                  add(new TextureDefinition(TEXTURE_BOSS1_DESTROYED_3, SPRITES_PATH + "/" + TEXTURE_BOSS1_DESTROYED_3));                   
                  // Bosses 2, 3 and 4 each pass 1, 2. The constant TEXTURE_BOSS3 maps to
                  // "boss3-1.png".
                  add(new TextureDefinition(TEXTURE_BOSS2, SPRITES_PATH + "/" + TEXTURE_BOSS2, 1, 2));
                  add(new TextureDefinition(TEXTURE_BOSS3, SPRITES_PATH + "/" + TEXTURE_BOSS3, 1, 2));
                  add(new TextureDefinition(TEXTURE_BOSS4, SPRITES_PATH + "/" + TEXTURE_BOSS4, 1, 2)); 
                  // Boss 5 follows the same two-argument pattern as boss 1, including its two
                  // destroyed files.
                  add(new TextureDefinition(TEXTURE_BOSS5_1, SPRITES_PATH + "/" + TEXTURE_BOSS5_1));
                  add(new TextureDefinition(TEXTURE_BOSS5_DESTROYED_1, SPRITES_PATH + "/" + TEXTURE_BOSS5_DESTROYED_1)); 
                  add(new TextureDefinition(TEXTURE_BOSS5_2, SPRITES_PATH + "/" + TEXTURE_BOSS5_2));                  
                  add(new TextureDefinition(TEXTURE_BOSS5_3, SPRITES_PATH + "/" + TEXTURE_BOSS5_3));
                  add(new TextureDefinition(TEXTURE_BOSS5_DESTROYED_3, SPRITES_PATH + "/" + TEXTURE_BOSS5_DESTROYED_3));                  
                  
                  // These three entries reuse boss 5's file names, so the list holds two entries
                  // with the same name and path for each of "boss5-1.png", "boss5-2.png" and
                  // "boss5-3.png". Code that indexes by name will meet those keys twice.
                  add(new TextureDefinition(TEXTURE_BOSS6_1, SPRITES_PATH + "/" + TEXTURE_BOSS6_1));                 
                  add(new TextureDefinition(TEXTURE_BOSS6_2, SPRITES_PATH + "/" + TEXTURE_BOSS6_2));                
                  add(new TextureDefinition(TEXTURE_BOSS6_3, SPRITES_PATH + "/" + TEXTURE_BOSS6_3));    

                  
                  // The HUD pools and bars resolve under "data/controls", for example
                  // "data/controls/poolLife.png".
                  add(new TextureDefinition(TEXTURE_LIFEBAR_POOL, CONTROLS_PATH + "/" + TEXTURE_LIFEBAR_POOL));
                  add(new TextureDefinition(TEXTURE_SHIELDBAR_POOL, CONTROLS_PATH + "/" + TEXTURE_SHIELDBAR_POOL));                         
                  add(new TextureDefinition(TEXTURE_DURATION_POOL, CONTROLS_PATH + "/" + TEXTURE_DURATION_POOL));
                  add(new TextureDefinition(TEXTURE_LIFEBAR_BAR, CONTROLS_PATH + "/" + TEXTURE_LIFEBAR_BAR));
                  // The second life bar passes 1, 2; the first life bar, the shield bar and the
                  // duration bar pass no numbers.
                  add(new TextureDefinition(TEXTURE_LIFEBAR_BAR2, CONTROLS_PATH + "/" + TEXTURE_LIFEBAR_BAR2, 1, 2));                    
                  add(new TextureDefinition(TEXTURE_SHIELD_LIFE_BAR, CONTROLS_PATH + "/" + TEXTURE_SHIELD_LIFE_BAR));
                  add(new TextureDefinition(TEXTURE_DURATION_BAR, CONTROLS_PATH + "/" + TEXTURE_DURATION_BAR));
                          
                  // Two panel entries exist with similar constant names: this one is
                  // "levelStatsPanel.png", while TEXTURE_STATSPANEL further down is
                  // "statsPanel.png".
                  add(new TextureDefinition(TEXTURE_STATS_PANEL, CONTROLS_PATH + "/" + TEXTURE_STATS_PANEL));  
                  add(new TextureDefinition(TEXTURE_PAUSE_PANEL, CONTROLS_PATH + "/" + TEXTURE_PAUSE_PANEL));                    
                  add(new TextureDefinition(TEXTURE_BUTTON_NUKE, CONTROLS_PATH + "/" + TEXTURE_BUTTON_NUKE));                    
                  add(new TextureDefinition(TEXTURE_BUTTON_SHIELD, CONTROLS_PATH + "/" + TEXTURE_BUTTON_SHIELD));  
                  
                  // The three pulse-choice buttons are two-argument entries, distinct from the
                  // currentPulse entries added below.
                  add(new TextureDefinition(TEXTURE_BUTTON_PULSE_NORMAL, CONTROLS_PATH + "/" + TEXTURE_BUTTON_PULSE_NORMAL));    
                  add(new TextureDefinition(TEXTURE_BUTTON_PULSE_DIAGONAL, CONTROLS_PATH + "/" + TEXTURE_BUTTON_PULSE_DIAGONAL));    
                  add(new TextureDefinition(TEXTURE_BUTTON_PULSE_BIG, CONTROLS_PATH + "/" + TEXTURE_BUTTON_PULSE_BIG));   
                  
                  
                  // NukeBar is the only CONTROLS_PATH entry apart from lifeBar2 that passes
                  // numbers; it uses 1, 4.
                  add(new TextureDefinition(TEXTURE_NUKEBAR, CONTROLS_PATH + "/" + TEXTURE_NUKEBAR, 1, 4));
                  // A separate file from TEXTURE_STATS_PANEL, despite the near-identical constant
                  // name.
                  add(new TextureDefinition(TEXTURE_STATSPANEL, CONTROLS_PATH + "/" + TEXTURE_STATSPANEL));  
                  add(new TextureDefinition(TEXTURE_BUTTON_EXIT, CONTROLS_PATH + "/" + TEXTURE_BUTTON_EXIT));                         
                  add(new TextureDefinition(TEXTURE_BUTTON_SETTINGS, CONTROLS_PATH + "/" + TEXTURE_BUTTON_SETTINGS));
                  
                  // The scores, rate and more-games buttons follow the same two-argument pattern.
                  add(new TextureDefinition(TEXTURE_BUTTON_SCORES, CONTROLS_PATH + "/" + TEXTURE_BUTTON_SCORES)); 
                  add(new TextureDefinition(TEXTURE_BUTTON_RATE, CONTROLS_PATH + "/" + TEXTURE_BUTTON_RATE));
                  add(new TextureDefinition(TEXTURE_BUTTON_MORE_GAMES, CONTROLS_PATH + "/" + TEXTURE_BUTTON_MORE_GAMES));   
                  
                  add(new TextureDefinition(TEXTURE_BUTTON_NEXT, CONTROLS_PATH + "/" + TEXTURE_BUTTON_NEXT));
                  add(new TextureDefinition(TEXTURE_BUTTON_BACKTOMENU, CONTROLS_PATH + "/" + TEXTURE_BUTTON_BACKTOMENU));  
                  add(new TextureDefinition(TEXTURE_BUTTON_PAUSE, CONTROLS_PATH + "/" + TEXTURE_BUTTON_PAUSE));  
                  add(new TextureDefinition(TEXTURE_BUTTON_INFO, CONTROLS_PATH + "/" + TEXTURE_BUTTON_INFO));                     
                  // The on and off switch images are two separate entries; they are not pulled out
                  // of a single file.
                  add(new TextureDefinition(TEXTURE_SWITCH_ON, CONTROLS_PATH + "/" + TEXTURE_SWITCH_ON));      
                  add(new TextureDefinition(TEXTURE_SWITCH_OFF, CONTROLS_PATH + "/" + TEXTURE_SWITCH_OFF));   
                  // These resolve to "data/controls/currentPulseNormal.png" and the matching
                  // Diagonal and Big files, not to the sprite folder.
                  add(new TextureDefinition(TEXTURE_PULSE_NORMAL, CONTROLS_PATH + "/" + TEXTURE_PULSE_NORMAL));  
                  add(new TextureDefinition(TEXTURE_PULSE_DIAGONAL, CONTROLS_PATH + "/" + TEXTURE_PULSE_DIAGONAL));  
                  add(new TextureDefinition(TEXTURE_PULSE_BIG, CONTROLS_PATH + "/" + TEXTURE_PULSE_BIG)); 
                  
                  // The label entries resolve under "data/label" and all pass 1, 2, for example
                  // "data/label/label500.png".
                  add(new TextureDefinition(TEXTURE_LABEL_500, LABEL_PATH + "/" + TEXTURE_LABEL_500, 1, 2));
                  add(new TextureDefinition(TEXTURE_LABEL_1000, LABEL_PATH + "/" + TEXTURE_LABEL_1000, 1, 2));
                  add(new TextureDefinition(TEXTURE_LABEL_2000, LABEL_PATH + "/" + TEXTURE_LABEL_2000, 1, 2));          
                  add(new TextureDefinition(TEXTURE_LABEL_HEALTH, LABEL_PATH + "/" + TEXTURE_LABEL_HEALTH, 1, 2));
                  add(new TextureDefinition(TEXTURE_LABEL_POWER, LABEL_PATH + "/" + TEXTURE_LABEL_POWER, 1, 2));
                  add(new TextureDefinition(TEXTURE_LABEL_CASH, LABEL_PATH + "/" + TEXTURE_LABEL_CASH, 1, 2));
                  
                  // The shield and nuke labels follow the same folder and 1, 2 pair as the score
                  // labels.
                  add(new TextureDefinition(TEXTURE_LABEL_SHIELD, LABEL_PATH + "/" + TEXTURE_LABEL_SHIELD, 1, 2));
                  add(new TextureDefinition(TEXTURE_LABEL_NUKE, LABEL_PATH + "/" + TEXTURE_LABEL_NUKE, 1, 2));                     
                  
                  // Resolves to "data/label/label_warning.png" and passes 1, 2, like the other
                  // labels.
                  add(new TextureDefinition(TEXTURE_LABEL_WARNING, LABEL_PATH + "/" + TEXTURE_LABEL_WARNING, 1, 2));               
                  
                  // The lights join TEXTURE_PATH directly, for example "data/lightYellow.png", and
                  // the four coloured ones pass 1, 4.
                  add(new TextureDefinition(TEXTURE_LIGHT_YELLOW, TEXTURE_PATH + "/" + TEXTURE_LIGHT_YELLOW, 1, 4));
                  add(new TextureDefinition(TEXTURE_LIGHT_RED, TEXTURE_PATH + "/" + TEXTURE_LIGHT_RED, 1, 4));
                  add(new TextureDefinition(TEXTURE_LIGHT_BLUE, TEXTURE_PATH + "/" + TEXTURE_LIGHT_BLUE, 1, 4));
                  add(new TextureDefinition(TEXTURE_LIGHT_GREEN, TEXTURE_PATH + "/" + TEXTURE_LIGHT_GREEN, 1, 4));
                  // The last entry added. The shield light passes 1, 2 rather than the 1, 4 used
                  // by the coloured lights.
                  add(new TextureDefinition(TEXTURE_LIGHT_SHIELD, TEXTURE_PATH + "/" + TEXTURE_LIGHT_SHIELD, 1, 2));                                                       
                  
              }
          };
}
