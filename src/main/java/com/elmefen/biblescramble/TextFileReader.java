package com.elmefen.biblescramble;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class TextFileReader 
{
	// count lines in text file
	
	public static int countLines(String textFileName)
	{
		int lines = 0;
		
		// Files are looked up inside the AppState.filesPath directory.
		File file = new File(AppState.filesPath, textFileName);
		
		if (file.exists())
		{
			BufferedReader reader;
			try
			{
		        reader = new BufferedReader(new FileReader(file));		
		        
		        while (reader.readLine() != null) 
		        {
		        	lines++;
		        }
			}
			catch (IOException e)
			{
				// A read error returns 0 even if lines were already counted. A missing file also
				// gives 0.
				return 0;
			}
			
			try
			{
		        reader.close();
			}
			catch (IOException e)
			{
				// a failed close keeps the count already read
			}
		}		
		return lines;	
	}
	
	
	// read the given line (counted from 1) from a text file
	
	public static String readLineAt(String textFileName, int lineChosen, final Context context)
	{
		// The result is "ERROR" for a missing file, or when the file has no line lineChosen.
		String line = "ERROR";
		
		File file = new File(AppState.filesPath, textFileName);
		
		if (file.exists())
		{
			try
			{
		        BufferedReader reader = new BufferedReader(new FileReader(file));
		        String readline;
		        
		        int lineNo = 1;
		        
		        while ((readline = reader.readLine()) != null) 
		        {
		        	if (lineNo <= lineChosen)
		        		line = readline;
		        	else		        	
		        		break;
		        	
		        	lineNo++;
		        }
		        if (lineNo <= lineChosen)
		        	line = "ERROR";
				 
		        reader.close();
			}
			catch (IOException e)
			{
				// After the toast, the last line read before the failure is returned.
				Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
			}
		}
		
		return line;		
	}
}
