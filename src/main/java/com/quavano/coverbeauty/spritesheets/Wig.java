/*
 * Gives 22 int IDs, 0 to 21, one per HAIR name in ascending order, each value being the name's
 * three-digit number minus one.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Wig {

	public static final int HAIR001_ID = 0;
	public static final int HAIR002_ID = 1;
	public static final int HAIR003_ID = 2;
	public static final int HAIR004_ID = 3;
	public static final int HAIR005_ID = 4;
	public static final int HAIR006_ID = 5;
	public static final int HAIR007_ID = 6;
	public static final int HAIR008_ID = 7;
	public static final int HAIR009_ID = 8;
	public static final int HAIR010_ID = 9;
	public static final int HAIR011_ID = 10;
	public static final int HAIR012_ID = 11;
	public static final int HAIR013_ID = 12;
	public static final int HAIR014_ID = 13;
	public static final int HAIR015_ID = 14;
	public static final int HAIR016_ID = 15;
	public static final int HAIR017_ID = 16;
	public static final int HAIR018_ID = 17;
	public static final int HAIR019_ID = 18;
	public static final int HAIR020_ID = 19;
	public static final int HAIR021_ID = 20;
	/**
	 * HAIR022_ID closes the set at 21, so the next free value is 22.
	 */
	public static final int HAIR022_ID = 21;

}
