/*
 * Listens for actor events through the director, turning selected event ids into mine sprites
 * added to this layer, and marks a mine's actor for removal on another id. Events arrive only
 * between enter, which registers the layer with the director, and exit, which marks every current
 * actor for removal and then deregisters. Each spawn path builds a sprite through newMine, sets
 * its type and start values, adds it, then calls one of the sprite's run methods. The three
 * textures are looked up once in the constructor and shared by every sprite the layer creates.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameConstants.mineType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.MineSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

/**
 * Layer that spawns and removes mines.
 */
public class MineLayer extends Layer implements ActorEventObserver, ActionCallBack
{
   /**
    * Director singleton cached at construction; used only to register and deregister this layer as
    * an event handler.
    */
   private Director director;


   /**
    * Regions for the three mine images, loaded once; textureRegion is overwritten by every newMine
    * call, so it only holds the last choice.
    */
   TextureRegion mine1, mine2, mineVertival, textureRegion;
   /**
    * Definitions matching the regions above, whose rows and columns give each sprite its animation
    * grid; definition is overwritten by every newMine call like textureRegion.
    */
   TextureDefinition mine1TD, mine2TD, mineVertivalTD, definition;


   /**
    * Frame duration handed to every MineSprite; 1f / 20f evaluates to 0.05.
    */
   public static final float FRAME_DURATION = 1f / 20f;

    /**
     * Constructor.
     *
     * @param width
     * @param height
     */
   public MineLayer(float width, float height)
   {
       // Kept in the inherited size fields; every spawn position below is computed as a fraction
       // of these two values.
       this.width = width;
       this.height = height;

       director = Director.instance();

       // Runs once per layer, so the texture cache must already be able to supply all three images
       // when the layer is constructed.
       loadTextures();
   }

    /**
     * Load required textures.
     */
    private void loadTextures()
   {
       TextureCache textureCache = TextureCache.instance();

       // Definitions are kept for their rows and columns; the regions below repeat the same
       // getDefinition lookups by file name.
       mine1TD = textureCache.getDefinition("mine.png");
       mineVertivalTD = textureCache.getDefinition("mineVertical.png");
       mine2TD = textureCache.getDefinition("mine2.png");

       mine1 = textureCache.getTexture(textureCache.getDefinition("mine.png"));
       mineVertival = textureCache.getTexture(textureCache.getDefinition("mineVertical.png"));
       mine2 = textureCache.getTexture(textureCache.getDefinition("mine2.png"));
   }

   /**
    * Maps HORIZONTAL to mine.png, VERTICAL to mineVertical.png and any other type, such as TYPE2,
    * to mine2.png, then builds a sprite from that region split into the definition's rows and
    * columns. It does not set the type, add the actor or start it, so every caller does those
    * steps itself.
    */
   protected MineSprite newMine(GameConstants.mineType type)
   {
       if(type==GameConstants.mineType.HORIZONTAL){
           definition=mine1TD;
           textureRegion=mine1;
       }else if(type==GameConstants.mineType.VERTICAL){
           definition=mineVertivalTD;
           textureRegion=mineVertival;

       }else{
           definition=mine2TD;
           textureRegion=mine2;
       }

       MineSprite MineSprite = new MineSprite(textureRegion, definition.getRows(), definition.getCols(),
           FRAME_DURATION, null);


      return MineSprite;
   }

    @Override
    public void enter()
    {
        // Registering here means handleEvent only receives events while the layer is active.
        director.registerEventHandler(this);
    }

    @Override
    public void exit()
    {
        // Marks all current actors for removal, then stops this layer from receiving further
        // events.
        cleanup();

        director.deregisterEventHandler(this);
    }

    /**
     * Cleanup actors.
     */
    private void cleanup()
    {
        // Every actor on the layer is flagged, not only ones this layer spawned by a given path,
        // because getActors returns them all.
        List<Actor> list = getActors();

        for (Actor actor : list)
        {
            actor.markToRemove(true);
        }
    }


    @Override
    public void onCallBack()
    {
    	// Nothing to do here.
    }

    /**
     * Returns true only for ids it acts on. Ids 139-142 map to falling positions 1-4, 201-203 to
     * crossing positions 5-7, 353 and 373-374 to crossing positions 25-27, 233-249 to explosion
     * positions 8-24, 350-352 and 375 to sequences 1-4, and 101 marks the event's actor for
     * removal.
     */
    @Override
    public boolean handleEvent(ActorEvent event)
    {
        boolean eventHandled = false;

        switch (event.getId())
        {
            case 100:
            	// Id 100 spawns only while the throwingEnemies property is on; otherwise the event
            	// is reported as not handled.
            	if(GameProperties.instance().throwingEnemies())
            	{
            		handleStartMine(event.getActor());
            		eventHandled = true;
            	}
            	break;
            case 101:
            	// The event's own actor is the one marked for removal.
            	handleEndMine(event.getActor());
        		eventHandled = true;
            	break;
            case 139:
            	handleStartMine(event.getActor(),1);
        		eventHandled = true;
            	break;
            case 140:
            	handleStartMine(event.getActor(),2);
        		eventHandled = true;
            	break;
            case 141:
            	handleStartMine(event.getActor(),3);
        		eventHandled = true;
            	break;
            case 142:
            	handleStartMine(event.getActor(),4);
        		eventHandled = true;
            	break;
            case 201:
            	handleStartMine(event.getActor(),5);
        		eventHandled = true;
            	break;
            case 202:
            	handleStartMine(event.getActor(),6);
        		eventHandled = true;
            	break;
            case 203:
            	handleStartMine(event.getActor(),7);
        		eventHandled = true;
            	break;
            case 233:
            	// Ids 233 to 249 map to position id minus 225, for example 240 gives position 15.
            	handleStartMineWithExplosion(event.getActor(),8);
        		eventHandled = true;
            	break;
            case 234:
            	handleStartMineWithExplosion(event.getActor(),9);
        		eventHandled = true;
            	break;
            case 235:
            	handleStartMineWithExplosion(event.getActor(),10);
        		eventHandled = true;
            	break;
            case 236:
            	handleStartMineWithExplosion(event.getActor(),11);
        		eventHandled = true;
            	break;
            case 237:
            	handleStartMineWithExplosion(event.getActor(),12);
        		eventHandled = true;
            	break;
            case 238:
            	handleStartMineWithExplosion(event.getActor(),13);
        		eventHandled = true;
            	break;
            case 239:
            	handleStartMineWithExplosion(event.getActor(),14);
        		eventHandled = true;
            	break;
            case 240:
            	handleStartMineWithExplosion(event.getActor(),15);
        		eventHandled = true;
            	break;
            case 241:
            	handleStartMineWithExplosion(event.getActor(),16);
        		eventHandled = true;
            	break;
            case 242:
            	handleStartMineWithExplosion(event.getActor(),17);
        		eventHandled = true;
            	break;
            case 243:
            	handleStartMineWithExplosion(event.getActor(),18);
        		eventHandled = true;
            	break;
            case 244:
            	handleStartMineWithExplosion(event.getActor(),19);
        		eventHandled = true;
            	break;
            case 245:
            	handleStartMineWithExplosion(event.getActor(),20);
        		eventHandled = true;
            	break;
            case 246:
            	handleStartMineWithExplosion(event.getActor(),21);
        		eventHandled = true;
            	break;
            case 247:
            	handleStartMineWithExplosion(event.getActor(),22);
        		eventHandled = true;
            	break;
            case 248:
            	handleStartMineWithExplosion(event.getActor(),23);
        		eventHandled = true;
            	break;
            case 249:
            	handleStartMineWithExplosion(event.getActor(),24);
        		eventHandled = true;
            	break;
            case 350:
            	// Sequence ids ignore the event's actor entirely.
            	handleStartMineSequence(1);
        		eventHandled = true;
            	break;
            case 351:
            	handleStartMineSequence(2);
        		eventHandled = true;
            	break;
            case 352:
            	handleStartMineSequence(3);
        		eventHandled = true;
            	break;
            case 353:
            	handleStartMine(event.getActor(),25);
        		eventHandled = true;
            	break;
            case 373:
            	handleStartMine(event.getActor(),26);
        		eventHandled = true;
            	break;
            case 374:
            	handleStartMine(event.getActor(),27);
        		eventHandled = true;
            	break;
            case 375:
            	handleStartMineSequence(4);
        		eventHandled = true;
            	break;
            default:
            	break;
        }

        return eventHandled;
    }

    /**
     * Spawns one horizontal mine: numEnemies is 1, so the loop runs once with i = 0 and the x
     * offset Increment * i is 0 at every level, even though Increment is 40 beyond level 1.
     */
    private void handleStartMine(Actor actor)
    {
    	int yDesp = 0;
    	int numEnemies = 1;

    	int dificultad=GameProperties.getDifficultyInteger();

    	int posicionInicial=dificultad+GameStats.getLevel();

    	int Increment=0;

    	if(GameStats.getLevel()==1){
    		Increment=0;
    	}else{
    		Increment=40;
    	}

    	for(int i=0;i<numEnemies;i++)
		{
	 		MineSprite MineSprite = newMine(mineType.HORIZONTAL);

		    MineSprite.setxDesp(Increment*i);
    		MineSprite.setyDesp(yDesp);

    		MineSprite.setType(mineType.HORIZONTAL);
			addActor(MineSprite);

			// Start value 50 takes the place that positions 1-4 compute from the width, with the
			// same 4000 used by every spawn path.
			MineSprite.run(50,4000);
		}
    }

    /**
     * Positions 1-4 fall vertically from a column; 5-7 cross left to right
     * and 25-27 right to left at a given row.
     */
    private void handleStartMine(Actor actor,int posicion)
    {

    	float posicionInicial=0;

    	float posInicialX=0;
    	float posFinalX=0;

    	int yDesp=0;

    	mineType type;

        // Crossing positions use the VERTICAL image and falling ones the HORIZONTAL image; any
        // unlisted number also gets HORIZONTAL.
        switch (posicion)
        {
        	case 5:
    		case 6:
    		case 7:
    		case 25:
    		case 26:
    		case 27:
    			type=mineType.VERTICAL;
    			break;
    		default:
    			type=mineType.HORIZONTAL;
    			break;
        }

        MineSprite MineSprite = newMine(type);
        MineSprite.setType(type);
    	// newMine has already run here, so positions 2, 4 and all crossing ones can read the
    	// sprite's width.
    	addActor(MineSprite);

    	if(posicion==1){
            float cell = (int)(width/6);
        	posicionInicial=0;
        }else if(posicion==2){
            float cell = (int)(width*2/6);
        	// Right edge of the mine meets the centre: with width 480 and a 32-wide mine, the
        	// start is 240 - 32 = 208.
        	posicionInicial=width/2-MineSprite.width;
        }else if(posicion==3){
        	posicionInicial=width/2;
        }else if(posicion==4){
            float cell = (int)(width*4/6);
            // Keeps the mine just inside the right edge: with width 480 and a 32-wide mine, 480 -
            // 32 = 448.
            posicionInicial = width - MineSprite.width;
        }else if(posicion==5){
        	// Row at one sixth of the height: with height 600 this gives 100, and positions 6 and
        	// 7 give 200 and 300.
        	yDesp = (int)(height*1/6);
        	// Starts one mine width before the left edge and ends one width past the right, so the
        	// mine enters and leaves fully outside the layer.
        	posInicialX=-MineSprite.width;
        	posFinalX=width+MineSprite.width;
        }else if(posicion==6){
        	yDesp = (int)(height*2/6);
        	posInicialX=-MineSprite.width;
        	posFinalX=width+MineSprite.width;
        }else if(posicion==7){
        	yDesp = (int)(height*3/6);
        	posInicialX=-MineSprite.width;
        	posFinalX=width+MineSprite.width;
        }else if(posicion==25){
        	yDesp = (int)(height*1/6);
        	// Mirror of positions 5-7: starts one width beyond the right edge and ends one width
        	// before the left.
        	posInicialX=width+MineSprite.width;
        	posFinalX=-MineSprite.width;
        }else if(posicion==26){
        	yDesp = (int)(height*2/6);
        	posInicialX=width+MineSprite.width;
        	posFinalX=-MineSprite.width;
        }else if(posicion==27){
        	yDesp = (int)(height*3/6);
        	posInicialX=width+MineSprite.width;
        	posFinalX=-MineSprite.width;
        }

        // Any position below 5, including 0 or negatives, takes the falling path with start 0 when
        // no branch matched; unlisted numbers of 5 or more take the crossing path with all values
        // 0.
        if(posicion<5)
        	MineSprite.run(posicionInicial,4000);
        else
        	MineSprite.runHorizontal(posInicialX,posFinalX,yDesp,4000);
   }

   /**
    * Each position fixes a start x as a fraction of the width, a target y as a fraction of the
    * height and a type, then passes the target y with a start y above the layer. The sprite is
    * always built from TYPE2, so every position shows mine2.png, the same image newMine gives
    * TYPE3 to TYPE7. Positions outside 8-24 keep x 0, target y 0 and type TYPE2.
    */
   private void handleStartMineWithExplosion(Actor actor,int posicion)
   {
       int posicionInicialX=0;
       int posicionInicialY=0;

       mineType type=mineType.TYPE2;
       MineSprite MineSprite = newMine(type);


       if(posicion==8){
           // Positions 8-13 step across sevenths of the width and alternate between a quarter and
           // half the height: with 700 by 800, position 8 gives x 100, y 200 and position 9 gives
           // x 200, y 400.
           posicionInicialX=(int)(width/7);
        posicionInicialY=(int)(height/4);

           type=mineType.TYPE2;
       }else if(posicion==9){
        posicionInicialX=(int)(width*2/7);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE2;
       }else if(posicion==10){
        posicionInicialX=(int)(width*3/7);
        posicionInicialY=(int)(height/4);

           type=mineType.TYPE2;
       }else if(posicion==11){
        posicionInicialX=(int)(width*4/7);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE2;
       }else if(posicion==12){
        posicionInicialX=(int)(width*5/7);
        posicionInicialY=(int)(height/4);

           type=mineType.TYPE2;
       }else if(posicion==13){
        posicionInicialX=(int)(width*6/7);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE2;
       }else if(posicion==14){
        // Positions 14-16 use eighths instead: with width 800 they give x 200, 400 and 600, all at
        // half the height.
        posicionInicialX=(int)(width*2/8);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE3;
       }else if(posicion==15){
        posicionInicialX=(int)(width*4/8);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE3;
       }else if(posicion==16){
        posicionInicialX=(int)(width*6/8);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE3;
       }else if(posicion==17){
        // Positions 17-22 centre the mine on fifths of the width by subtracting half its width:
        // width 500 and a 40-wide mine give 200 - 20 = 180.
        posicionInicialX=(int)(width*2/5)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE4;
       }else if(posicion==18){
        posicionInicialX=(int)(width*3/5)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*2/4);

        type=mineType.TYPE4;
       }else if(posicion==19){
        posicionInicialX=(int)(width*4/5)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*2/4);

        type=mineType.TYPE4;
       }else if(posicion==20){
        posicionInicialX=(int)(width*2/5)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*2/4);
           type=mineType.TYPE5;
       }else if(posicion==21){
        posicionInicialX=(int)(width*3/5)-(int)(MineSprite.width/2);
        // Positions 21 and 22 target five eighths of the height instead of half.
        posicionInicialY=(int)(height*5/8);

           type=mineType.TYPE5;
       }else if(posicion==22){
        posicionInicialX=(int)(width*4/5)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*5/8);

           type=mineType.TYPE5;
       }else if(posicion==23){
        // Positions 23 and 24 share the same centred spot and differ only in type.
        posicionInicialX=(int)(width*2/4)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE6;
       }else if(posicion==24){
        posicionInicialX=(int)(width*2/4)-(int)(MineSprite.width/2);
        posicionInicialY=(int)(height*2/4);

           type=mineType.TYPE7;
       }

       // Start y is one sprite height beyond the layer height: height 800 and a 40-high mine give
       // 840.
       int posInicialY=(int)(height+MineSprite.height);

       MineSprite.setType(type);
      addActor(MineSprite);
      // Positions 14-16 use the variant with an extra duration argument.
      if(posicion < 14 | posicion >=17)
    	  MineSprite.runWithExplosion(posicionInicialX,posInicialY,posicionInicialY,4000);
      else
    	  MineSprite.runWithExplosion(posicionInicialX,posInicialY,posicionInicialY,4000,5000);
   }

   /**
    * Sequence 1 gives 6 as numEnemies, sequences 2 and 3 give 3, and any other number, such as 4,
    * gives 7.
    */
   private void handleStartMineSequence(int posicion)
   {
	   int numEnemies=0;
	   mineType type=mineType.TYPE2;
	   int i=0;

	   if(posicion==1)
		   numEnemies=6;
	   else if(posicion==2 |posicion==3)
		   numEnemies=3;
	   else
		   numEnemies=7;

	   if(posicion==1){
		   // The loop starts at 1, so only five mines spawn, with indexes 1 to 5, each given
		   // setMinaPerseguidora(3).
		   for(i=1;i<numEnemies;i++)
		   {
			    type=mineType.TYPE2;
			   	MineSprite MineSprite = newMine(type);

		    	MineSprite.setType(type);
		    	MineSprite.setMinaPerseguidora(3);
		    	addActor(MineSprite);

		    	MineSprite.runMineSequence(posicion,i);
		   }
	   }else if(posicion==2 |posicion==3 ){
		   for(i=0;i<numEnemies;i++)
		   {
				type=mineType.TYPE2;
				   MineSprite MineSprite = newMine(type);
				   // Delays grow by 150 per mine, giving 0, 150 and 300, while every mine receives
				   // the same index 0.
				   MineSprite.setDelay(i*150);

			    	MineSprite.setType(type);
			    	addActor(MineSprite);

			    	MineSprite.runMineSequence(posicion,0);
		   }
	   }else{

		   for(i=0;i<numEnemies;i++)
		   {
			   	// Indexes 0-3 get VERTICAL, 4 gets HORIZONTAL and 5-6 get TYPE2, and each mine
			   	// receives its own index.
			   	if(i==5 | i==6)
				   type=mineType.TYPE2;
				else if(i==4)
					type=mineType.HORIZONTAL;
				else
					type=mineType.VERTICAL;

			   	MineSprite MineSprite = newMine(type);
		    	MineSprite.setType(type);
		    	addActor(MineSprite);

		    	MineSprite.runMineSequence(posicion,i);
		   }
	   }

   }

    private void handleEndMine(Actor actor)
    {
    	// Marks the actor the same way cleanup does, rather than calling removeActor directly.
    	actor.markToRemove(true);
    }

    @Override
    public void removeActor(Actor actor)
    {
    	super.removeActor(actor);
    }

}
