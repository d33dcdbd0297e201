/*
 * Defines 34 zero-based int IDs, DRESS001_ID through DRESS034_ID, with no gaps or repeats.
 * Interface fields like these are compile-time constants, so classes that read them carry the
 * literal values. Renumbering here therefore needs every class that uses them to be recompiled.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Dress {

	/**
	 * Each suffix is the value plus one: DRESS001_ID is 0 and DRESS034_ID is 33.
	 */
	public static final int DRESS001_ID = 0;
	public static final int DRESS002_ID = 1;
	public static final int DRESS003_ID = 2;
	public static final int DRESS004_ID = 3;
	public static final int DRESS005_ID = 4;
	public static final int DRESS006_ID = 5;
	public static final int DRESS007_ID = 6;
	public static final int DRESS008_ID = 7;
	public static final int DRESS009_ID = 8;
	public static final int DRESS010_ID = 9;
	public static final int DRESS011_ID = 10;
	public static final int DRESS012_ID = 11;
	public static final int DRESS013_ID = 12;
	public static final int DRESS014_ID = 13;
	public static final int DRESS015_ID = 14;
	public static final int DRESS016_ID = 15;
	public static final int DRESS017_ID = 16;
	public static final int DRESS018_ID = 17;
	public static final int DRESS019_ID = 18;
	public static final int DRESS020_ID = 19;
	public static final int DRESS021_ID = 20;
	public static final int DRESS022_ID = 21;
	public static final int DRESS023_ID = 22;
	public static final int DRESS024_ID = 23;
	public static final int DRESS025_ID = 24;
	public static final int DRESS026_ID = 25;
	public static final int DRESS027_ID = 26;
	public static final int DRESS028_ID = 27;
	public static final int DRESS029_ID = 28;
	public static final int DRESS030_ID = 29;
	public static final int DRESS031_ID = 30;
	public static final int DRESS032_ID = 31;
	public static final int DRESS033_ID = 32;
	/**
	 * The highest value is 33, so there are 34 entries in all, and a constant appended after this
	 * one would take 34 to keep the run unbroken.
	 */
	public static final int DRESS034_ID = 33;

}
