/*
 * Hands the grouped app list URL to HttpTask and, without waiting for a result, opens
 * ScrambleActivity and closes itself with no transition animation. HttpTask reports back through
 * messageHandler, which replaces the list stored under key 14 only when the text looks complete.
 */
package com.elmefen.biblescramble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class DownloadAppList extends Activity { 

	
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
		
			switch(msg.what) {
			case 1:
				String data = (String) msg.obj;
							
				try {
					// no data means download was unsuccessful or nothing in file, end
					if (data.length() > 200 ) {
						
						String[] appsData = data.split("\\|");
						// Four pipe-separated fields make one entry, so at least one whole entry
						// is required. The raw text is stored unchanged and parsed later by
						// OtherAppsGroupedForm.
						if(appsData.length >= 4){
							PrefsHelper.putCharValue("14", data, getApplicationContext());
							Log.d("File Downloaded", "GroupApps.txt");
						} 
					}
				} catch (NullPointerException ex){
					System.out.println("NPE encountered in body");
				} catch (Throwable t) {
					System.out.println("Regular Throwable: " + t.getMessage());
				}


				break;
			}
		}			
	};	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String url = "https://www.apps.example/apps/GroupApps.txt";
		
		new HttpTask(messageHandler).start(url);	

		
		//move to Scramble Activity
		Intent intent = new Intent(getApplicationContext(), ScrambleActivity.class);
		startActivityForResult(intent, 0);
		//close this activity
		finish();  
		overridePendingTransition(0, 0);


	}
	
	



}
