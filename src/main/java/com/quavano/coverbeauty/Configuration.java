/*
 * Static game tables: camera size and the thirteen item groups, each with a name, id, item count,
 * per-item prices and whether the group may be left empty, plus default picks, level thresholds
 * and bonuses. Sale, new and eyeshadow-box items are listed as (category id, item id) points, and
 * each matching isX method scans its list for an exact pair. priceToExp turns an item price into
 * experience points.
 */
package com.quavano.coverbeauty;

import android.graphics.Point;

public class Configuration {

	/** Camera */
	public static final int CAMERA_WIDTH = 320;
	public static final int CAMERA_HEIGHT = 480;

	/** Items catagories */
	public static final int ITEMGROUPSSIZE = 13;
	public static final int[] CHILDGROUPLENGTHS = new int[] { 5, 6, 7, 8, 9 };
	public static final String[] ITEMSCATAGORIES =
	{"SkinColor"/* 0 */};
	/**
	 * Each constant's mId equals its declaration position, so group ids can index per-group arrays
	 * such as DEFAULTITEMS.
	 */
	public enum ITEMGROUPS {
		BASE ("Base", 0, 4, new int[] {50,50,50,50}, false),
		EYESHADOW ("Eyeshadow", 1, 16, new int[] {150,150,150,150,150,150,150,150,150,150,150,150,150,150,150,150}, true),
		ROUGE ("Rouge", 2, 6, new int[] {50,50,50,50,50,50}, true),
		EYELASH ("Eyelash", 3, 10, new int[] {100,100,100,100,100,200,200,150,150,150}, true),
		CONTACT ("Contact", 4, 8, new int[] {50,50,50,50,50,50,50,50}, false),
		LIP ("Lip", 5, 9, new int[] {25,25,25,25,25,50,50,50,50}, true),
		DRESS ("Dress", 6, 34, new int[] {50,150,200,50,150,100,150,200,150,100,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,250,250,250,150,150,150,150,150,250,250,250,150,150,150}, true),
		NECKLACE ("Necklace", 7, 20, new int[] {225,225,25,25,25,100,100,225,225,50,50,100,100,100,100,50,50,225,225,150}, true),
		WIG ("Wig", 8, 22, new int[] {150,150,150,150,150,150,200,200,250,100,100,150,200,100,100,100,100,150,150,200,150,200,200}, false),
		WIGCOLOR ("Wigcolor", 9, 15, new int[] {50,50,50,50,50,150,50,50,50,50,50,150,150,150,50}, true),
		GLASSES ("Glasses", 10, 18, new int[] {50,50,25,25,25,50,50,25,25,25,100,50,100,100,100,100,25,200}, true),
		HEADDRESS ("Headdress", 11, 25, new int[] {150,225,150,50,100,50,150,225,100,50,50,50,50,100,100,100,100,50,50,25,25,225,225,150,150}, true),
		EARRING ("Earring", 12, 22, new int[] {150,150,100,50,50,50,50,150,100,50,100,50,100,25,25,25,25,25,25,25,100,150}, true);
		
		public String mName;
		public int mId;
		public int mSize;
		/**
		 * Prices indexed by item number within the group.
		 */
		public int[] mPriceList;
		public boolean mCanBeNone;
		
		ITEMGROUPS(String pName, int pId, int pSize, int[] pPriceList, boolean pCanBeNone) {
			mName = pName;
			mId = pId;
			mSize = pSize;
			mPriceList = pPriceList;
			mCanBeNone = pCanBeNone;
		}
	}
	/**
	 * Group ids in declaration order, 0 through 12.
	 */
	public static final int[] ITEMSORDER = new int[] {ITEMGROUPS.BASE.mId,
		ITEMGROUPS.EYESHADOW.mId,
		ITEMGROUPS.ROUGE.mId,
		ITEMGROUPS.EYELASH.mId,
		ITEMGROUPS.CONTACT.mId,
		ITEMGROUPS.LIP.mId,
		ITEMGROUPS.DRESS.mId,
		ITEMGROUPS.NECKLACE.mId,
		ITEMGROUPS.WIG.mId,
		ITEMGROUPS.WIGCOLOR.mId,
		ITEMGROUPS.GLASSES.mId,
		ITEMGROUPS.HEADDRESS.mId,
		ITEMGROUPS.EARRING.mId
	};
	
	/**
	 * One default item per group id; the only non-negative entries are BASE 0, CONTACT 5 and WIG
	 * 0, exactly the groups whose mCanBeNone is false.
	 */
	public static final int[] DEFAULTITEMS = new int[] {0,
		-1,-1,-1,5,-1,
		-1,-1,0,-1,-1,
		-1,-1
	};
	
	/** On sale */
	public static final Point SALELIST[] = {							
			new Point(0,3),
			new Point(1,5)				
	};
	
	/**
	 * Example: isSale(1, 5) matches the second point and returns true, while isSale(5, 1) returns
	 * false because x must equal the category and y the item.
	 */
	public static boolean isSale(int pCatagoryId, int pItemId)
	{
		for (int i = 0; i < Configuration.SALELIST.length; i++) {
			if(pCatagoryId==Configuration.SALELIST[i].x && pItemId==Configuration.SALELIST[i].y)
			{
				return true;
			}
		}
		return false;
	}
	
	/** New update */
	public static final Point NEWLIST[] = {							
			new Point(1,12),
			new Point(1,13),
			new Point(1,14),
			new Point(1,15),
			new Point(5,5),
			new Point(5,6),
			new Point(5,7),
			new Point(5,8),
			new Point(6,29),
			new Point(6,30),
			new Point(6,31),
			new Point(6,32),
			new Point(6,33),
			new Point(7,17),
			new Point(7,18),
			new Point(7,19),
			new Point(8,20),
			new Point(8,21),
			new Point(10,17),
			new Point(11,21),
			new Point(11,22),
			new Point(11,23),
			new Point(11,24),
			new Point(12,20),
			new Point(12,21)
	};
	
	public static boolean isNew(int pCatagoryId, int pItemId)
	{
		for (int i = 0; i < Configuration.NEWLIST.length; i++) {
			if(pCatagoryId==Configuration.NEWLIST[i].x && pItemId==Configuration.NEWLIST[i].y)
			{
				return true;
			}
		}
		return false;
	}
	
	public static final Point EYESHADOWBOX[] = {
			new Point(1,0),
			new Point(1,6)
	};
	
	/**
	 * Example: isEyeshadowBox(1, 6) is true, isEyeshadowBox(1, 5) is false.
	 */
	public static boolean isEyeshadowBox(int pCatagoryId, int pItemId)
	{
		for (int i = 0; i < Configuration.EYESHADOWBOX.length; i++) {
			if(pCatagoryId==Configuration.EYESHADOWBOX[i].x && pItemId==Configuration.EYESHADOWBOX[i].y)
			{
				return true;
			}
		}
		return false;
	}
	
	public static int LEVELEXPS[] = new int[] { 0,
		75,200,800,1500,3000,5000,9999999
	};
	
	/**
	 * The ranges do not overlap, so at most one branch assigns; 150 gives 50, 400 gives 100, 401
	 * gives 150, and any price up to 100, including zero or negative, gives 25.
	 */
	public static int priceToExp(int pPrice) {
		int exp = 0;
		
		if(pPrice <= 100) exp = 25;
		if(pPrice >= 101 && pPrice <= 200) exp = 50;
		if(pPrice >= 201 && pPrice <= 300) exp = 75;
		if(pPrice >= 301 && pPrice <= 400) exp = 100;
		if(pPrice > 400) exp = 150;
		
		return exp;
	}
	
	/**
	 * Same length as LEVELEXPS, and likewise ends at 9999999.
	 */
	public static int LEVELBONUS[] = new int[] { 0,
		200,400,600,800,1000,1200,9999999
	};
	
}
