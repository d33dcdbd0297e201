/*
 * Seven int constants valued 0 to 6, with STUDIO_BG_ID taking 0.
 */
package com.quavano.coverbeauty.spritesheets;

public interface Studio {

	public static final int STUDIO_BG_ID         = 0;
	/**
	 * The four CAM_ICON names hold values equal to their suffixes, 1 to 4.
	 */
	public static final int CAM_ICON_01_ID       = 1;
	public static final int CAM_ICON_02_ID       = 2;
	public static final int CAM_ICON_03_ID       = 3;
	public static final int CAM_ICON_04_ID       = 4;
	public static final int LI_GLOW_ID           = 5;
	public static final int TARGET_ID            = 6;
	
}
