// Stand-in for libGDX 0.9.6's scene2d.ui ClickListener: told when a widget is clicked (touch released on it).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener
{
	public void click(Actor actor, float x, float y);
}
