/*
 * Four int IDs, 0 to 3, with BG_ID first and ROLL_ID last. FACEBOOK_ID here is 1 but is 37 in
 * UInterface, so an unqualified use in a class implementing both interfaces does not compile.
 */
package com.quavano.coverbeauty.spritesheets;

public interface photo {

	public static final int BG_ID             = 0;
	public static final int FACEBOOK_ID       = 1;
	public static final int PHOTO_BORDER_ID   = 2;
	public static final int ROLL_ID           = 3;
	
}
