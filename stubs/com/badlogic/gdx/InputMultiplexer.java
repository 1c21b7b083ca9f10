// Stand-in for libGDX 0.9.6's InputMultiplexer: hands each event to its processors in order until
// one of them returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer implements InputProcessor
{
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public InputMultiplexer(InputProcessor... processors)
	{
		for (InputProcessor processor : processors)
			this.processors.add(processor);
	}

	public void addProcessor(InputProcessor processor)
	{
		processors.add(processor);
	}

	public List<InputProcessor> getProcessors()
	{
		return processors;
	}

	// A copy, so that a processor may change the list while an event is handed on.
	private InputProcessor[] snapshot()
	{
		return processors.toArray(new InputProcessor[processors.size()]);
	}

	public boolean keyDown(int keycode)
	{
		for (InputProcessor processor : snapshot())
			if (processor.keyDown(keycode))
				return true;
		return false;
	}

	public boolean keyUp(int keycode)
	{
		for (InputProcessor processor : snapshot())
			if (processor.keyUp(keycode))
				return true;
		return false;
	}

	public boolean keyTyped(char character)
	{
		for (InputProcessor processor : snapshot())
			if (processor.keyTyped(character))
				return true;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button)
	{
		for (InputProcessor processor : snapshot())
			if (processor.touchDown(x, y, pointer, button))
				return true;
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button)
	{
		for (InputProcessor processor : snapshot())
			if (processor.touchUp(x, y, pointer, button))
				return true;
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer)
	{
		for (InputProcessor processor : snapshot())
			if (processor.touchDragged(x, y, pointer))
				return true;
		return false;
	}

	public boolean touchMoved(int x, int y)
	{
		for (InputProcessor processor : snapshot())
			if (processor.touchMoved(x, y))
				return true;
		return false;
	}

	public boolean scrolled(int amount)
	{
		for (InputProcessor processor : snapshot())
			if (processor.scrolled(amount))
				return true;
		return false;
	}
}
