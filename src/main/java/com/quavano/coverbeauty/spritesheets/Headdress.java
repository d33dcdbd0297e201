/*
 * Declares 25 int constants, HEADDRESS001_ID through HEADDRESS025_ID, valued 0 to 24 without gaps.
 * As interface fields they are implicitly public, static and final, so the repeated modifiers
 * change nothing. Their values are copied at compile time into any class that uses them.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Headdress {

	public static final int HEADDRESS001_ID = 0;
	public static final int HEADDRESS002_ID = 1;
	public static final int HEADDRESS003_ID = 2;
	public static final int HEADDRESS004_ID = 3;
	public static final int HEADDRESS005_ID = 4;
	public static final int HEADDRESS006_ID = 5;
	public static final int HEADDRESS007_ID = 6;
	public static final int HEADDRESS008_ID = 7;
	public static final int HEADDRESS009_ID = 8;
	public static final int HEADDRESS010_ID = 9;
	public static final int HEADDRESS011_ID = 10;
	public static final int HEADDRESS012_ID = 11;
	public static final int HEADDRESS013_ID = 12;
	public static final int HEADDRESS014_ID = 13;
	public static final int HEADDRESS015_ID = 14;
	public static final int HEADDRESS016_ID = 15;
	public static final int HEADDRESS017_ID = 16;
	public static final int HEADDRESS018_ID = 17;
	public static final int HEADDRESS019_ID = 18;
	public static final int HEADDRESS020_ID = 19;
	public static final int HEADDRESS021_ID = 20;
	public static final int HEADDRESS022_ID = 21;
	public static final int HEADDRESS023_ID = 22;
	public static final int HEADDRESS024_ID = 23;
	/**
	 * The top value is 24, one less than the 25 names in the set.
	 */
	public static final int HEADDRESS025_ID = 24;

}
