package com.elmefen.biblescramble;

/**
 * Process-wide holder; filesPath starts empty and lasts as long as the process.
 */
public class AppState {
	static String filesPath = "";
}
