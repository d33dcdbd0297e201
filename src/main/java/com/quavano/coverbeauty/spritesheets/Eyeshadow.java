/*
 * Holds 16 int IDs from 0 to 15. Unlike the three-digit sets, the two-digit suffix here is the
 * value itself, so EYESHADOW07_ID is 7.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Eyeshadow {

	public static final int EYESHADOW00_ID = 0;
	public static final int EYESHADOW01_ID = 1;
	public static final int EYESHADOW02_ID = 2;
	public static final int EYESHADOW03_ID = 3;
	public static final int EYESHADOW04_ID = 4;
	public static final int EYESHADOW05_ID = 5;
	public static final int EYESHADOW06_ID = 6;
	public static final int EYESHADOW07_ID = 7;
	public static final int EYESHADOW08_ID = 8;
	public static final int EYESHADOW09_ID = 9;
	public static final int EYESHADOW10_ID = 10;
	public static final int EYESHADOW11_ID = 11;
	public static final int EYESHADOW12_ID = 12;
	public static final int EYESHADOW13_ID = 13;
	public static final int EYESHADOW14_ID = 14;
	/**
	 * With 15 as the top value, the set has 16 entries.
	 */
	public static final int EYESHADOW15_ID = 15;

}
