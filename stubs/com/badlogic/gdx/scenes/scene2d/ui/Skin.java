// Stand-in for libGDX 0.9.6's scene2d.ui Skin (headless): reads the skin JSON (fonts by name, relative
// to the JSON's folder, and styles by class and name) with Gson.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Skin
{
	private final Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
	private final Map<String, Object> styles = new HashMap<String, Object>();
	private final JsonObject styleDefinitions;
	private final Texture texture;
	private final FileHandle skinFile;

	public Skin(FileHandle skinFile, FileHandle textureFile)
	{
		this.skinFile = skinFile;
		JsonObject root;
		try
		{
			root = JsonParser.parseString(skinFile.readString()).getAsJsonObject();
		}
		catch (RuntimeException ex)
		{
			if (ex instanceof GdxRuntimeException)
				throw ex;
			throw new GdxRuntimeException("Error reading skin file: " + skinFile.path(), ex);
		}
		texture = textureFile == null ? null : new Texture(textureFile);
		if (root.has("fonts"))
		{
			for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("fonts").entrySet())
			{
				FileHandle fontFile = skinFile.sibling(entry.getValue().getAsString());
				fonts.put(entry.getKey(), new BitmapFont(fontFile, false));
			}
		}
		styleDefinitions = root.has("styles") ? root.getAsJsonObject("styles") : new JsonObject();
	}

	public BitmapFont getFont(String name)
	{
		BitmapFont font = fonts.get(name);
		if (font == null)
			throw new GdxRuntimeException("No font registered with name: " + name + " (" + skinFile.path() + ")");
		return font;
	}

	public Texture getTexture()
	{
		return texture;
	}

	// The style named "default" of the class.
	public <T> T getStyle(Class<T> type)
	{
		return getStyle("default", type);
	}

	// The style of the class (its simple name, e.g. "TextButtonStyle") with the name; made once from
	// the JSON (public fields: fonts by name, colours as [r, g, b, a]) and then shared.
	public <T> T getStyle(String name, Class<T> type)
	{
		String key = type.getSimpleName() + ":" + name;
		Object style = styles.get(key);
		if (style == null)
		{
			JsonObject byName = styleDefinitions.has(type.getSimpleName()) ? styleDefinitions.getAsJsonObject(type.getSimpleName()) : null;
			if (byName == null || !byName.has(name))
				throw new GdxRuntimeException("No " + type.getSimpleName() + " registered with name: " + name + " (" + skinFile.path() + ")");
			style = readStyle(type, byName.getAsJsonObject(name));
			styles.put(key, style);
		}
		return type.cast(style);
	}

	private Object readStyle(Class<?> type, JsonObject values)
	{
		Object style;
		try
		{
			style = type.getConstructor().newInstance();
		}
		catch (ReflectiveOperationException ex)
		{
			throw new GdxRuntimeException("Cannot make style " + type.getName(), ex);
		}
		for (Map.Entry<String, JsonElement> entry : values.entrySet())
		{
			Field field;
			try
			{
				field = type.getField(entry.getKey());
			}
			catch (NoSuchFieldException ex)
			{
				throw new GdxRuntimeException("No field " + entry.getKey() + " in " + type.getSimpleName() + " (" + skinFile.path() + ")");
			}
			if (Modifier.isStatic(field.getModifiers()))
				continue;
			try
			{
				field.set(style, readValue(field.getType(), entry.getValue()));
			}
			catch (IllegalAccessException ex)
			{
				throw new GdxRuntimeException("Cannot set " + entry.getKey() + " in " + type.getSimpleName(), ex);
			}
		}
		return style;
	}

	/**
	 * Only fonts by name, colours and plain numbers, booleans and strings can be read here, and
	 * any other field type throws. libGDX's Skin also reads resources such as nine-patches and
	 * regions cut from the skin texture.
	 */
	private Object readValue(Class<?> type, JsonElement value)
	{
		if (type == BitmapFont.class)
			return getFont(value.getAsString());
		if (type == Color.class)
			return readColor(value);
		if (type == float.class || type == Float.class)
			return value.getAsFloat();
		if (type == int.class || type == Integer.class)
			return value.getAsInt();
		if (type == boolean.class || type == Boolean.class)
			return value.getAsBoolean();
		if (type == String.class)
			return value.getAsString();
		throw new GdxRuntimeException("Cannot read a " + type.getSimpleName() + " from the skin (" + skinFile.path() + ")");
	}

	private Color readColor(JsonElement value)
	{
		if (value.isJsonArray())
		{
			JsonArray array = value.getAsJsonArray();
			float a = array.size() > 3 ? array.get(3).getAsFloat() : 1;
			return new Color(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat(), a);
		}
		JsonObject object = value.getAsJsonObject();
		float a = object.has("a") ? object.get("a").getAsFloat() : 1;
		return new Color(object.get("r").getAsFloat(), object.get("g").getAsFloat(), object.get("b").getAsFloat(), a);
	}

	public void dispose()
	{
		if (texture != null)
			texture.dispose();
		for (BitmapFont font : fonts.values())
			font.dispose();
	}
}
