package com.ixderix.libgdx.texture;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.app.definition.GameActorTextures;

/**
 * Loads the game's images (GameActorTextures.TEXTURES) once and hands them out by file name.
 */
public class TextureCache
{
	private static TextureCache instance;

	private final Map<String, TextureDefinition> definitions = new HashMap<String, TextureDefinition>();

	/**
	 * The whole image of each definition, by name.
	 */
	private final Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	/**
	 * Each file is loaded once, however many definitions name it.
	 */
	private final Map<String, Texture> textures = new HashMap<String, Texture>();

	public static TextureCache instance()
	{
		if (instance == null)
		{
			instance = new TextureCache();
		}

		return instance;
	}

	/**
	 * Loads every image in GameActorTextures.TEXTURES from the internal files.
	 */
	public void load()
	{
		for (TextureDefinition definition : GameActorTextures.TEXTURES)
		{
			// Keyed by path, so definitions sharing a file share one texture, and it is disposed
			// once.
			Texture texture = textures.get(definition.getPath());
			if (texture == null)
			{
				texture = new Texture(Gdx.files.internal(definition.getPath()));
				textures.put(definition.getPath(), texture);
			}

			// A later definition with the same name replaces the earlier one.
			definitions.put(definition.getName(), definition);
			regions.put(definition.getName(), new TextureRegion(texture));
		}
	}

	/**
	 * The definition whose name is the given file name, or null.
	 */
	public TextureDefinition getDefinition(String name)
	{
		return definitions.get(name);
	}

	/**
	 * The definition's whole image (a sheet is cut into frames by the sprite).
	 */
	public TextureRegion getTexture(TextureDefinition definition)
	{
		// Looked up by name, so a definition that was never loaded gives null.
		return regions.get(definition.getName());
	}

	public void dispose()
	{
		for (Texture texture : textures.values())
		{
			// Only the textures hold GPU memory; the regions and definitions are simply cleared.
			texture.dispose();
		}

		textures.clear();
		regions.clear();
		definitions.clear();
	}
}
