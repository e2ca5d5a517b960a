package com.elmefen.biblescramble;

import java.io.File;

public class FileDeleter 
{
	/**
	 * Removes a file in AppState.filesPath. A missing file is a no-op.
	 */
	public static void deleteFile(String fileName)
	{
		File file = new File(AppState.filesPath, fileName);
		
		if (file.exists())
			file.delete();		
	}	
}
