/*
 * Small static wrappers over two private SharedPreferences files, one for strings and one for
 * ints. Each call opens its file by name, reads return the default for a missing key, and writes
 * commit at once.
 */
package com.elmefen.biblescramble;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings and ints are kept in two separate preference files, so one key can hold one of each.
 */
public class PrefsHelper 
{
	public static String getCharValue(String key, Context context)
	{		
		return context.getSharedPreferences("dbCharValues", Context.MODE_PRIVATE).getString(key, "");		
	}
	
	public static int getIntValue(String key, Context context)
	{
		return context.getSharedPreferences("dbIntValues", Context.MODE_PRIVATE).getInt(key, 0);		
	}
	
	public static void putCharValue(String key, String value, Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("dbCharValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
     	editor.putString(key, value);
     	// commit writes synchronously before returning, so a value put here can be read back right
     	// after; its success flag is not checked.
     	editor.commit();
	}
	
	public static void putIntValue(String key, int value, Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("dbIntValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
     	editor.putInt(key, value);
     	editor.commit();
	}
	
}
