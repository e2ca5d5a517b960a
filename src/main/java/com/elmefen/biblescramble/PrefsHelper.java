package com.elmefen.biblescramble;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings and ints are kept in two separate preference files, so one key can hold one of each.
 * Mode 0 is MODE_PRIVATE.
 */
public class PrefsHelper 
{
	/**
	 * A missing key gives "".
	 */
	public static String getCharValue(String suffix, Context context)
	{		
		return context.getSharedPreferences("dbCharValues", 0).getString(suffix, "");		
	}
	
	public static int getIntValue(String suffix, Context context)
	{
		// A missing key gives 0.
		return context.getSharedPreferences("dbIntValues", 0).getInt(suffix, 0);		
	}
	
	public static void putCharValue(String suffix, String value, Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("dbCharValues", 0);
        SharedPreferences.Editor editor = prefs.edit();
     	editor.putString(suffix, value);
     	// commit writes synchronously and blocks the caller until the write is done.
     	editor.commit();
	}
	
	public static void putIntValue(String suffix, int value, Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("dbIntValues", 0);
        SharedPreferences.Editor editor = prefs.edit();
     	editor.putInt(suffix, value);
     	editor.commit();
	}
	
}
