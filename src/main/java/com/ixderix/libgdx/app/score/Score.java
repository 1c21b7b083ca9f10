package com.ixderix.libgdx.app.score;

import java.io.Serializable;

/**
 * An entry of the score list that HighscoreManager would write to scores.dat with an
 * ObjectOutputStream, hence serializable. Nothing reads or writes its fields yet.
 */
public class Score implements Serializable
{
	/**
	 * The version id is fixed, so entries written earlier still read back after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
}
