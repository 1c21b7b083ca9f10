// Part of the stand-in for libGDX 0.9.6's JOGL desktop backend (headless): the text listing of what a
// person would see on the screen, printed by the `screen` command.
package com.badlogic.gdx.backends.jogl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.TreeMap;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

// The listing of one frame, one line each, rectangles in window pixels (X Y = top-left corner):
//   SCREEN
//   text "TEXT" X Y W H            (text drawn with a BitmapFont by the game itself)
//   label "TEXT" X Y W H
//   button "TEXT" X Y W H          (a TextButton's text; "" and its image for a Button without text)
//   checkbox "TEXT" X Y W H on|off
//   slider V X Y W H
//   window "TITLE" X Y W H
//   control ClassName X Y W H IMAGE (any other actor whose class name contains "Button", layers aside)
//   others ClassName=count ...     (every other visible actor, by class)
//   END
// Widgets and controls are listed when that frame drew them; the other actors when they and all
// their ancestors are visible. In texts a
// backslash, a quote and a line break are written \\, \" and \n.
public class ScreenListing
{
	// While a frame is recorded: the actors whose draw ran, the stage being drawn and the texts.
	static boolean recording;
	private static final Set<Actor> drawn = Collections.newSetFromMap(new IdentityHashMap<Actor, Boolean>());
	private static final StringBuilder texts = new StringBuilder();
	public static Stage drawing;

	public static void startRecording()
	{
		drawn.clear();
		texts.setLength(0);
		recording = true;
	}

	public static void drew(Actor actor)
	{
		if (recording)
			drawn.add(actor);
	}

	// Text drawn at (x, y), the top left of the text in the drawing stage's coordinates.
	public static void drewText(CharSequence text, float x, float y, TextBounds bounds)
	{
		if (!recording || drawing == null)
			return;
		Vector2 topLeft = new Vector2(x, y);
		Vector2 bottomRight = new Vector2(x + bounds.width, y - bounds.height);
		drawing.stageToScreenCoordinates(topLeft);
		drawing.stageToScreenCoordinates(bottomRight);
		texts.append("text ").append(quote(text)).append(' ').append(Math.round(topLeft.x)).append(' ')
			.append(Math.round(topLeft.y)).append(' ').append(Math.round(bottomRight.x - topLeft.x)).append(' ')
			.append(Math.round(bottomRight.y - topLeft.y)).append('\n');
	}

	// The listing of the stages that the input processor (a Stage, or an InputMultiplexer holding
	// one) reaches.
	public static String list(InputProcessor processor)
	{
		List<Stage> stages = new ArrayList<Stage>();
		findStages(processor, stages);
		StringBuilder out = new StringBuilder();
		Map<String, Integer> others = new TreeMap<String, Integer>();
		recording = false;
		out.append("SCREEN\n").append(texts);
		for (Stage stage : stages)
		{
			Group root = stage.getRoot();
			if (!root.visible)
				continue;
			for (Actor child : new ArrayList<Actor>(root.getActors()))
				visit(stage, child, out, others);
		}
		out.append("others");
		for (Map.Entry<String, Integer> entry : others.entrySet())
			out.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
		out.append('\n');
		out.append("END\n");
		return out.toString();
	}

	private static void findStages(InputProcessor processor, List<Stage> stages)
	{
		if (processor instanceof Stage)
		{
			if (!stages.contains(processor))
				stages.add((Stage) processor);
		}
		else if (processor instanceof InputMultiplexer)
		{
			for (InputProcessor inner : ((InputMultiplexer) processor).getProcessors())
				findStages(inner, stages);
		}
	}

	private static void visit(Stage stage, Actor actor, StringBuilder out, Map<String, Integer> others)
	{
		if (!actor.visible)
			return;
		if (actor instanceof WidgetGroup)
			((WidgetGroup) actor).validate();
		else if (actor instanceof Widget)
			((Widget) actor).validate();
		boolean widget = actor instanceof Label || actor instanceof Button || actor instanceof Slider || actor instanceof Window;
		boolean control = className(actor).contains("Button") && !className(actor).endsWith("Layer");
		if ((widget || control) && !drawn.contains(actor))
		{
		}
		else if (actor instanceof Label)
			out.append("label ").append(quote(((Label) actor).getText())).append(' ').append(rect(stage, actor)).append('\n');
		else if (actor instanceof CheckBox)
		{
			CheckBox checkBox = (CheckBox) actor;
			out.append("checkbox ").append(quote(checkBox.getText())).append(' ').append(rect(stage, actor));
			out.append(checkBox.isChecked() ? " on\n" : " off\n");
		}
		else if (actor instanceof TextButton)
			out.append("button ").append(quote(((TextButton) actor).getText())).append(' ').append(rect(stage, actor)).append('\n');
		else if (actor instanceof Button)
			out.append("button \"\" ").append(rect(stage, actor)).append(image(actor)).append('\n');
		else if (actor instanceof Slider)
			out.append("slider ").append(number(((Slider) actor).getValue())).append(' ').append(rect(stage, actor)).append('\n');
		else if (actor instanceof Window)
			out.append("window ").append(quote(((Window) actor).getTitle())).append(' ').append(rect(stage, actor)).append('\n');
		else if (control)
			out.append("control ").append(className(actor)).append(' ').append(rect(stage, actor)).append(image(actor)).append('\n');
		else
		{
			Integer count = others.get(className(actor));
			others.put(className(actor), count == null ? 1 : count + 1);
		}
		if (actor instanceof Group)
		{
			for (Actor child : new ArrayList<Actor>(((Group) actor).getActors()))
				visit(stage, child, out, others);
		}
	}

	// " NAME", the file name of the first image the actor's class holds, so that a person can tell
	// image buttons apart by the word their placeholder image shows.
	private static String image(Actor actor)
	{
		for (Class<?> type = actor.getClass(); type != null; type = type.getSuperclass())
			for (java.lang.reflect.Field field : type.getDeclaredFields())
			{
				Class<?> fieldType = field.getType().isArray() ? field.getType().getComponentType() : field.getType();
				if (fieldType != TextureRegion.class || java.lang.reflect.Modifier.isStatic(field.getModifiers()))
					continue;
				try
				{
					field.setAccessible(true);
					Object value = field.get(actor);
					if (value instanceof TextureRegion[] && ((TextureRegion[]) value).length > 0)
						value = ((TextureRegion[]) value)[0];
					if (value instanceof TextureRegion)
						return " " + ((TextureRegion) value).getTexture().getFile().name();
				}
				catch (Exception ex)
				{
				}
			}
		return "";
	}

	private static String className(Actor actor)
	{
		Class<?> type = actor.getClass();
		String name = type.getSimpleName();
		if (name.isEmpty())
		{
			name = type.getName();
			name = name.substring(name.lastIndexOf('.') + 1);
		}
		return name;
	}

	// The actor's bounding box in window pixels: "X Y W H", X Y the top-left corner.
	static String rect(Stage stage, Actor actor)
	{
		float[][] corners = { { 0, 0 }, { actor.width, 0 }, { 0, actor.height }, { actor.width, actor.height } };
		float minX = Float.MAX_VALUE;
		float minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;
		Vector2 point = new Vector2();
		for (float[] corner : corners)
		{
			point.set(corner[0], corner[1]);
			actor.localToStageCoordinates(point);
			stage.stageToScreenCoordinates(point);
			minX = Math.min(minX, point.x);
			minY = Math.min(minY, point.y);
			maxX = Math.max(maxX, point.x);
			maxY = Math.max(maxY, point.y);
		}
		int x = Math.round(minX);
		int y = Math.round(minY);
		return x + " " + y + " " + (Math.round(maxX) - x) + " " + (Math.round(maxY) - y);
	}

	private static String number(float value)
	{
		if (value == (int) value)
			return Integer.toString((int) value);
		return Float.toString(value);
	}

	private static String quote(CharSequence text)
	{
		StringBuilder out = new StringBuilder("\"");
		if (text != null)
		{
			for (int i = 0; i < text.length(); i++)
			{
				char c = text.charAt(i);
				if (c == '\\' || c == '"')
					out.append('\\').append(c);
				else if (c == '\n')
					out.append("\\n");
				else if (c == '\r')
					continue;
				else
					out.append(c);
			}
		}
		return out.append('"').toString();
	}
}
