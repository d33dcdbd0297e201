/*
 * Holds eight int constants numbered 0 to 7. Each name's three-digit suffix is one more than its
 * value, so EYEBALL001_ID is 0 and EYEBALL008_ID is 7.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Contact {

	public static final int EYEBALL001_ID = 0;
	public static final int EYEBALL002_ID = 1;
	public static final int EYEBALL003_ID = 2;
	public static final int EYEBALL004_ID = 3;
	public static final int EYEBALL005_ID = 4;
	public static final int EYEBALL006_ID = 5;
	public static final int EYEBALL007_ID = 6;
	public static final int EYEBALL008_ID = 7;

}
