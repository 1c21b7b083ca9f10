/*
 * Builds an about screen as a layer. A table the size of the stage stacks a web address, a version
 * label, a "Powered By" label and a logo. The layer answers the back or escape key by sending
 * event 2 to the Director.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.badlogic.gdx.utils.Scaling;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

public class AboutLayer extends Layer
{

	private Label urlLabel;
	private Label poweredByLabel;
	private Label versionLabel;
	private TextureRegion logo;

	private Table table;
	
	private Skin skin;
	
	private static final String UI_SKIN = "data/fonts/uiskin32.png";	
	private static final String UI_FILE = "data/fonts/uiskin32.json";
	private static final String UI_SKIN2 = "data/fonts/uiskin32.png";
	
	private static final String URL_LABEL_FONT = "normal-font";

	/**
	 * The steps run in a fixed order. Width and height come from the stage, then the skin and logo
	 * load, then the table is built from all of them.
	 */
	public AboutLayer(Stage stage)
	{
		this.width = stage.width();
		this.height = stage.height();

		// Enable catching of back button now about screen is active.
		Gdx.input.setCatchBackKey(true);

		loadTextures();

		// This has to follow loadTextures, because the labels need the skin and the image needs
		// the logo.
		buildElements();
	}

	// Load textures for the about screen.
	private void loadTextures()
	{
		
		// The JSON file describes the styles and the PNG is their image. The label font name
		// "normal-font" must be defined in that JSON.
		skin = new Skin(Gdx.files.internal(UI_FILE), Gdx.files.internal(UI_SKIN));
		
		TextureDefinition textureDefinition;

		// Get texture for logo.
		textureDefinition = TextureCache.instance().getDefinition("edbeLogo.png");
		logo = TextureCache.instance().getTexture(textureDefinition);
	}

	private void buildElements()
	{
				
		// Scaling.none draws the logo at its own size, even though the image bounds below cover
		// the whole stage.
		Image imgLogo = new Image(logo, Scaling.none);		
		imgLogo.width = width;
		imgLogo.height = height;

		// Labels
		urlLabel = new Label("www.gamestudio.example", URL_LABEL_FONT, Color.WHITE, skin);
		poweredByLabel = new Label("Powered By", skin);
		versionLabel = new Label("Ver. 1.0.0",URL_LABEL_FONT,Color.WHITE, skin);

		table = new Table();
		table.size((int)width, (int)height);

		table.row();
		// Each row holds one actor. Because every cell expands, the spare space is split among the
		// four rows, from the address at the top to the logo at the bottom.
		table.add(urlLabel).expandY().expandX();
		table.row();
		table.add(versionLabel).expandY().expandX();
		table.row();
		table.add(poweredByLabel).expandY().expandX();
		table.row();
		table.add(imgLogo).expandY().expandX();

		table.pack();

		this.addActor(table);
	}

	@Override
	public boolean keyUp(int keycode)
	{
		// Keys other than back and escape return false, so they are left unhandled for other input
		// processors.
		boolean handled = false;

		// Back (4) or Escape (131) key.
		if (keycode == 4 || keycode == 131)
		{
			// Event code 2: go back.
			Director.instance().sendEvent(2, this);

			handled = true;
		}

		return handled;
	}

}
