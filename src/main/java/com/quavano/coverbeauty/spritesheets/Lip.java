/*
 * Nine int IDs run from 0 to 8, but the names start at LIPSTICK002_ID, so each suffix is its value
 * plus two and LIPSTICK010_ID is 8.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Lip {

	public static final int LIPSTICK002_ID = 0;
	public static final int LIPSTICK003_ID = 1;
	public static final int LIPSTICK004_ID = 2;
	public static final int LIPSTICK005_ID = 3;
	public static final int LIPSTICK006_ID = 4;
	public static final int LIPSTICK007_ID = 5;
	public static final int LIPSTICK008_ID = 6;
	public static final int LIPSTICK009_ID = 7;
	public static final int LIPSTICK010_ID = 8;

}
