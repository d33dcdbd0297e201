/*
 * Four int constants, 0 to 3, in the order BONUS, CAMERA, JOB, MAKEUP.
 */
package com.quavano.coverbeauty.spritesheets;

public interface animation {

	public static final int BONUS_ID          = 0;
	public static final int CAMERA_ID         = 1;
	public static final int JOB_ID            = 2;
	public static final int MAKEUP_ID         = 3;

}
