/*
 * Shows one full-screen background: the constructor copies the stage size, fetches the
 * backGround.png region from TextureCache, then adds it as an Image.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

public class SplashLayer extends Layer
{
	private TextureRegion background;

	public SplashLayer(Stage stage)
	{
		super();
		
		width = stage.width();
		height = stage.height();

		loadTextures();
		
		buildElements();
	}

	private void loadTextures()
	{
		TextureCache textureCache = TextureCache.instance();
		TextureDefinition definition;
		
		definition = textureCache.getDefinition("backGround.png");
		background = textureCache.getTexture(definition);		
	}
	
	private void buildElements()
	{
		// Width and height are set to the layer size so the image covers the whole stage.
		Image image = new Image(background, Scaling.fill);
		image.width = width;
		image.height = height;
		addActor(image);
	}
}
