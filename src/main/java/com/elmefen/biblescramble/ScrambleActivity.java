/*
 * Builds and runs one round of the letter game. onCreate reads the verse line selected by the
 * progress counter in preference "6", blanks the answer word in the verse text, and lays out a
 * logo, an optional banner ad, a scroll showing the verse, a menu button, and for each answer
 * letter a randomly placed tile plus a slot in a row above the scroll. Tiles are moved by drag and
 * drop through DragHandler, and verifyAnswer reads which letter codes sit in the slots. The static
 * activity, answer, wordData and letterSlots fields are shared by the static methods, so they hold
 * the most recently created instance's values.
 */
package com.elmefen.biblescramble;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ScrambleActivity extends android.support.v7.app.AppCompatActivity {
	    RelativeLayout gameLayout, scrollLayout;
	    ImageButton menuButton;
	    ImageView logoView;
        /**
         * Set in onCreate; showAllViews calls findViewById on it, so it needs onCreate to have run
         * first, while verifyAnswer uses its own activity parameter instead.
         */
        static Activity activity; 
        /**
         * Id given to gameLayout, which showAllViews and verifyAnswer look up to walk the tiles
         * and slots.
         */
        static int rootLayoutId = 4100;
        int scrollId = 4101;
        int slotBaseId = 4200;      // Slot ids 4200..4250 are also hardcoded in verifyAnswer() and LetterRenderer
	    private int screenWidth;
	    private int screenHeight;
	    private int scrollHeight;
	    private int gameHeight;
	    /**
	     * Last drag position over gameLayout, clamped by DragHandler and used to place a tile on
	     * drop.
	     */
	    int dropX; 

		int dropY;
	    int blockSize;
	    TextView infoText;
	    /**
	     * One char per slot index (slot id minus 4200); with 20 entries, only slots 4200..4219 can
	     * be stored.
	     */
	    private static char[] letterSlots  = new char[20];
	    private static String answer = "";
	    private static String wordData = "";
	    AdView adView;

	    /**
	     * Digit string that WordDecoder.decode turns into the banner's ad unit id when the ad view
	     * is created.
	     */
	    private String encodedAdUnit = "40593977184539774592459218454592479740181845217320912337200922551968217320091968213221321968213220092255233719272173217322142337196822142173196821322214";
	    
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Reset on each creation so letters from an earlier round are not carried over.
			letterSlots  = new char[20];
			
			String verse = "";
			String verseText = "";
			String reference = "";
			String chapter = "";
			
		    activity = this;
		    
		    // Calculate screen dimensions
		    DisplayMetrics dm = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
		    screenHeight = dm.heightPixels;
		    screenWidth = dm.widthPixels;

		    // Read the word from the file
		    try {
                // Reads the line one past progress counter "6"; its fields are split on '|' as
                // reference, chapter, verse, answer word and verse text.
                wordData = TextFileReader.readLineAt("AllWords.txt", PrefsHelper.getIntValue("6", getApplicationContext()) + 1, getApplicationContext());
			    // A line with fewer than five fields throws ArrayIndexOutOfBoundsException here,
			    // and an empty answer makes substring throw below; both land in the catch.
			    reference =  wordData.split("\\|")[0];
			    chapter =  wordData.split("\\|")[1];
			    verse = wordData.split("\\|")[2];
	            	    answer = wordData.split("\\|")[3];
	            	    verseText = wordData.split("\\|")[4];
                // Three casings are blanked, e.g. answer "grace" replaces "grace", "GRACE" and
                // "Grace" with underscores; other mixes such as "gRace" stay visible.
                String capitalisedAnswer = answer.substring(0,1).toUpperCase() + answer.substring(1).toLowerCase();
                verseText = verseText.replace(answer.toLowerCase(), "_______");
                verseText = verseText.replace(answer.toUpperCase(), "_______");
                verseText = verseText.replace(capitalisedAnswer, "_______");
			    PrefsHelper.putCharValue("4", answer, getApplicationContext());
		    } catch (Exception ex) {
		    	// A missing or malformed line starts the list again at the first verse.
		    	PrefsHelper.putIntValue("6", 0, getApplicationContext());
		    	Intent intent = new Intent(activity.getApplicationContext(), ScrambleActivity.class);
	    		activity.startActivity(intent);
	    		activity.finish();
	    		activity.overridePendingTransition(0, 0);
	    		// Returning stops this half-built instance, since the rest of onCreate needs a
	    		// parsed answer; the new instance reads the line one past the reset counter of 0.
	    		return;
		    }
		    
		    // Generate random positions
			Random r = new Random();
			
			// Calculate ideal block size for screen width
            blockSize = (int)(screenWidth * (100/answer.length()*0.01));
            // Now use 0.5%, 2% margins till the end
            blockSize = blockSize - (int)(screenWidth * 0.005);
            // Example for screenWidth 1080 and a 5-letter answer: 100/5 is 20 in integer division,
            // so 1080 * 0.2 = 216, less (int)5.4 = 5 gives 211, less (int)21.6 / 5 = 21 / 5 = 4
            // gives 207. The integer division truncates, e.g. a 7-letter answer uses 14% rather
            // than 14.28%.
            blockSize = blockSize - (int)(screenWidth * 0.02) / answer.length();

    	    // Maintain a register of blocks to check if they don't overlap
    		int[][] blockCoords = new int[answer.length()+1][2];
		    
		    // Main Game layout
	        gameLayout = new RelativeLayout(this);
	        // Create layout params (full screen for main layout)
	        RelativeLayout.LayoutParams layoutParams =
	                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	        gameLayout.setId(rootLayoutId);
	        gameLayout.setBackgroundResource(R.drawable.mainbgdarker);
	        setContentView(gameLayout, layoutParams);  
	        setContentView(gameLayout);

	        // Set drag listener to the layout
	        gameLayout.setOnDragListener(new DragHandler());
	        // Detect touches on any element to show back letters that got hidden
	        gameLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Make sure all letters are there
					showAllViews();
					// Returning false leaves the touch unconsumed by this listener after every
					// view is made visible.
					return false;
				}
	        });
	        
	        
	        // #1 Biblescramble logo with blocks
            logoView = new ImageView(this);
            logoView.setBackgroundResource(R.drawable.biblescrambleblocks);
	        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams
	                (
	                	(int) (screenWidth*0.3), (int) (screenWidth*0.09)
	                );
	        logoParams.setMargins(0, 0, 0, (int)(screenHeight*0.02));
	        logoView.setLayoutParams(logoParams);
	        logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        gameLayout.addView(logoView);

	        // #2 Admob ad
	        if(savedInstanceState == null) {
		        // The banner is created only on a fresh start, not when the activity is re-created
		        // from saved state; adView then stays null.
		        adView = new AdView(this);
		        adView.setAdUnitId(WordDecoder.decode(encodedAdUnit));
		        adView.setAdSize(AdSize.BANNER);
		        // The banner height in pixels goes into preference "1", which is later subtracted
		        // from screenHeight and used as the scroll's bottom margin; on re-creation from
		        // saved state the value stored by an earlier run is used.
		        PrefsHelper.putIntValue("1", AdSize.BANNER.getHeightInPixels(this), getApplicationContext());
			    AdRequest adRequest = new AdRequest.Builder()
		        	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        	.addTestDevice("B88A5ED871FCAD6AD63A7A70DF3ED4EF")
		        	.addTestDevice("03E711F3854477C6D2E40EE631CFAC64")
		        	.addTestDevice("C1369764C9C4466BC33F967A37F4E903")
		        	.addTestDevice("F7F102BAEABC6F9FB1AA802D8A2FC925")
		        	.addTestDevice("67B58E27B69E64712E76DD69CAD2EDBF")
		        	.addTestDevice("497E789BEE0C5D2157A8F37D8DC434EB")
		        	.addTestDevice("F90700A550B1621498363B573BCF9B80")
		        	
		        	.build();
			    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);  
		        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE); 
		        
			    // Setup listener for drop events
		        gameLayout.addView(adView, adParams);			    
			    // DragHandler acts only when the event's view is gameLayout, so on the ad view it
			    // just returns true and, on a drop, re-shows all views.
			    adView.setOnDragListener(new DragHandler());
	        	
	        	// Load ads only if "12" is unset and more than five words have been solved
	        	if(PrefsHelper.getCharValue("12", getApplicationContext()).equals("") && PrefsHelper.getIntValue("17", getApplicationContext()) > 5) 
	        		adView.loadAd(adRequest);
	        }

	 	    // #3 Algorithm to set the height of the orangeish scroll based on the number of characters
	        // on that screen. For long verses, we'll take more space, and less for smaller
            screenHeight = screenHeight - PrefsHelper.getIntValue("1", getApplicationContext());
	        // Longer lines get a taller scroll: the tests run from loosest to strictest and each
	        // later match overwrites, e.g. a 150-character line passes <260, <210 and <165 but not
	        // <125, ending at 35% scroll and 65% game height. Shares are of the screen height left
	        // after the banner.
	        scrollHeight = (int)(screenHeight*0.5);
		    gameHeight = (int)(screenHeight*0.5);
		    if(wordData.length() < 260) {
 		       	scrollHeight = (int)(screenHeight*0.45);  
 		       	gameHeight = (int)(screenHeight*0.55);
		    }
		    if(wordData.length() < 210) {
 		       	scrollHeight = (int)(screenHeight*0.4);  
 		       	gameHeight = (int)(screenHeight*0.6);
		    }
		    if(wordData.length() < 165) {
 		       	scrollHeight = (int)(screenHeight*0.35);  
 		       	gameHeight = (int)(screenHeight*0.65);
		    }
		    if(wordData.length() < 125) {
 		       	scrollHeight = (int)(screenHeight*0.3); 
 		       	gameHeight = (int)(screenHeight*0.7);
		    }
		    
	        // #4 Scroll image
	        scrollLayout = new RelativeLayout(this);
	        // SlotBlock places every slot above this id, so the slot row sits on top of the
	        // scroll.
	        scrollLayout.setId(scrollId);

	        RelativeLayout.LayoutParams scrollParams =
	                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, scrollHeight); 

	        // A bottom margin equal to the banner height keeps the scroll just above the ad.
	        scrollParams.setMargins(0,0,0, PrefsHelper.getIntValue("1", getApplicationContext()));
	        scrollLayout.setLayoutParams(scrollParams);
	        scrollParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, gameLayout.getId());
	        // Set background to scroll image
	        scrollLayout.setBackgroundResource(R.drawable.scroll);
	        gameLayout.addView(scrollLayout);
	        // Set same drag listener on scroll too for elements over it
	        scrollLayout.setOnDragListener(new DragHandler());
		    	
            // Counts rejected placements for all letters and is never reset; the do-while exits
            // early only on the rejection that makes count exactly 1000, so that one placement may
            // be kept overlapping while every other placement repeats until it finds a clear spot.
            int count = 0;		    
	        // Generate as many slots as there are letters in the answer
	 	    for(int i = 0; i < answer.length(); i++)     {
		    	int startX, startY;
		    	Boolean falsePositive;
		    	
	    		do {
		    		falsePositive = false;
	    			startX = r.nextInt(screenWidth - blockSize);
	    			// X ranges over 0..screenWidth-blockSize-1 and Y over the top 55% of the
	    			// banner-adjusted height less two block heights; Random.nextInt throws
	    			// IllegalArgumentException if either bound is not positive.
	    			startY = r.nextInt((int)(screenHeight*0.55) - blockSize*2);

	    			// Now make sure none of the existing blocks over it overlap
	    			for(int j = 0; j < i; j++) {
	    				// Rejects the position if any of the new block's four corners lies inside
	    				// or on the edge of an earlier block's square.
	    				int blockX = blockCoords[j][0];
	    				int blockY = blockCoords[j][1];
	    				if(startX >= blockX && startX <= (blockX + blockSize) && startY >= blockY && startY <= (blockY + blockSize))
	    					falsePositive = true;
	    				if(startX >= blockX && startX <= (blockX + blockSize) && (startY + blockSize) >= blockY && (startY + blockSize) <= (blockY + blockSize))
	    					falsePositive = true;
	    				if((startX + blockSize) >= blockX && (startX + blockSize) <= (blockX + blockSize) && startY >= blockY && startY <= (blockY + blockSize))
	    					falsePositive = true;
	    				if((startX + blockSize) >= blockX && (startX + blockSize) <= (blockX + blockSize) && (startY + blockSize) >= blockY && (startY + blockSize) <= (blockY + blockSize))
	    					falsePositive = true;
	    			}
	    			
	    			// Keep blocks clear of the top-right corner
	    			if(startX >= (screenWidth-blockSize*2)  && startY <= (10+blockSize))
    					falsePositive = true;
    			} while (falsePositive && ++count != 1000);
	    		
	    		// Recorded so each later letter is tested against this one.
	    		blockCoords[i][0] = startX;
	    		blockCoords[i][1] = startY;
		    	LetterTile tile = new LetterTile(answer.charAt(i), this, blockSize, startX, startY, true);
		    	gameLayout.addView(tile.getImageView());
		    	// Slot ids run 4200 + i, matching the ranges LetterRenderer and verifyAnswer look
		    	// for, and each slot is chained right of the one before it.
		    	SlotBlock block = new SlotBlock(this, slotBaseId + i, blockSize, screenWidth, scrollLayout, answer);
		    	gameLayout.addView(block.getView());
		    }
	 	    
			// Runs after every slot is added because renderLetters finds the slots among
			// gameLayout's children.
			LetterRenderer.renderLetters(gameLayout, this, answer);
	 	    
			// Add the verse with the answer blanked out to the scroll
	        infoText = new TextView(this);
	        // Shown as, e.g., "(John 3:16)  For God so _______ the world" with the answer blanked.
	        infoText.setText("(" + reference + " " + chapter + ":" + verse + ")" + "  " + verseText);
	        RelativeLayout.LayoutParams textViewParams =
			        new RelativeLayout.LayoutParams
			        (
			        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
			        );
	        textViewParams.setMargins((int)(screenWidth*0.09), 0, (int)(screenWidth*0.09), 0);
	        
	        infoText.setLayoutParams(textViewParams);
	        infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
	        // Uses the same 260-character threshold as the tallest scroll, so the longest lines
	        // also get the smaller font.
	        if(wordData.length() >= 260)
	         infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	        infoText.setTextColor(Color.BLACK);
	        infoText.setGravity(Gravity.CENTER);
	        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	 	    scrollLayout.addView(infoText);

	        // #5 Menu button
	        menuButton = new ImageButton(this);
	        RelativeLayout.LayoutParams menuButtonParams =
	                new RelativeLayout.LayoutParams(
	                (int)(screenWidth*0.12),(int)(screenWidth*0.12)
	                );
	        menuButton.setLayoutParams(menuButtonParams);
            // The top-right corner is the area tile placement keeps clear of, so no tile is placed
            // over the button at creation.
            menuButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        menuButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        menuButton.setBackgroundResource(R.drawable.menu);
	        gameLayout.addView(menuButton);
	        	            	        
	        menuButton.setOnClickListener(new View.OnClickListener()
	        { 
	    	   @Override
	    	   public void onClick(View v)
	           {	
		            Intent intent = new Intent(getApplicationContext(), MenusActivity.class);
		    	    // Request code 77 is what onActivityResult checks before redrawing the hints.
		    	    startActivityForResult(intent, 77);
		    	    overridePendingTransition(0, 0);
	           }
	        });	            
		}

		 @Override
		 public boolean onKeyUp(int keyCode, KeyEvent event) {
		     boolean handled =  false;
		     // The hardware menu key opens the same menu with the same request code; every other
		     // key goes to the default handling.
		     if (keyCode==KeyEvent.KEYCODE_MENU) {
		         Intent intent = new Intent(getApplicationContext(), MenusActivity.class);
		         startActivityForResult(intent, 77);
		         handled = true;
		     }
		     if (!handled) {
		         handled = super.onKeyUp(keyCode, event);
		     }
		     return handled;
		 }
		 // Redraws the hint letters after returning from the menu
		 @Override
	    protected void onActivityResult(int requestCode,
	                                    int resultCode, Intent data) {
	      super.onActivityResult(requestCode, resultCode, data);
	      switch (requestCode) {
	        case 77:
	        	LetterRenderer.renderLetters(gameLayout, this, answer);
	          break;
	      }
	      // Runs for every request code, not only 77.
	      showAllViews();
	    }
		 
		// Show all views at runtime in case they are hidden
	    public static void showAllViews() {
	    	RelativeLayout layout = activity.findViewById(rootLayoutId);
	    	for(int i = 0; i < layout.getChildCount(); i++) {
	    		View childView = layout.getChildAt(i);
	    		Class<?> className = childView.getClass();
	    		childView.setVisibility(View.VISIBLE);
	    		
	    		// An exact class-name match, so only plain RelativeLayout children such as the
	    		// slots and the scroll also have their own children made visible; subclasses do
	    		// not match.
	    		if(className.toString().equals("class android.widget.RelativeLayout")) {
		    		int currentSlot = childView.getId();
		    		RelativeLayout parentBlock = activity.findViewById(currentSlot);
		    		for(int j = 0; j < parentBlock.getChildCount(); j++) {
		    			parentBlock.getChildAt(j).setVisibility(View.VISIBLE);
		    		}
		        }
	    	}
	    }
	    
	    // Check whether the letters in the slots spell the answer
	    public static void verifyAnswer(Context context, Activity activity) {
	    	// Rebuilt on each check so a tile that has left a slot is no longer counted.
	    	letterSlots  = new char[20];
	    	RelativeLayout layout = activity.findViewById(rootLayoutId);

	    	for(int i = 0; i < layout.getChildCount(); i++) {
	    		View childView = layout.getChildAt(i);
	    		childView.setVisibility(View.VISIBLE);
	    		int currentSlot = childView.getId();
	    		if(currentSlot >= 4200 && currentSlot <= 4250) {
		    		RelativeLayout parentBlock = activity.findViewById(currentSlot);
		    		for(int j = 0; j < parentBlock.getChildCount(); j++) {
		    			int childViewId = parentBlock.getChildAt(j).getId();
		    			// A child id from 20 to 255 is read as the letter's char code, e.g. a
		    			// child with id 71 in slot 4202 puts 'G' at index 2; hint TextViews, with
		    			// ids from 5200, fall outside the range.
		    			if(childViewId >= 20 && childViewId <= 255) {
		    				letterSlots[currentSlot-4200] = (char)childViewId;
		    				parentBlock.getChildAt(j).setVisibility(View.VISIBLE);
		    			}
		    		}
	    		}
	    	}
            //Winning score
            if(new String(letterSlots).trim().equals(answer)) {
	    		// On a win, progress "6" advances so the next onCreate reads the next line,
	    		// counters "16" and "17" grow ("17" gates ad loading above 5), hint count "2"
	    		// resets to 0, "3" is set to YES and the solved line is kept in "9" before
	    		// ScoreActivity replaces this screen.
	    		PrefsHelper.putIntValue("6", PrefsHelper.getIntValue("6", activity.getApplicationContext()) + 1, activity.getApplicationContext());
	    		PrefsHelper.putIntValue("16", (PrefsHelper.getIntValue("16", activity.getApplicationContext()) + 1), activity.getApplicationContext());
	    		PrefsHelper.putIntValue("17", (PrefsHelper.getIntValue("17", activity.getApplicationContext()) + 1), activity.getApplicationContext());
	    		
	    		PrefsHelper.putIntValue("2", 0, activity.getApplicationContext());
	    		PrefsHelper.putCharValue("3", "YES", activity.getApplicationContext());
	    		PrefsHelper.putCharValue("9", wordData, activity.getApplicationContext());
	            Intent intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
	    		activity.startActivity(intent);
	    		activity.finish();
	    		activity.overridePendingTransition(0, 0);
	    	}
	    }
	    
		/**
		 * One handler class is attached to gameLayout, the scroll and the ad view; only events
		 * whose view is gameLayout record positions or move tiles.
		 */
		class DragHandler implements View.OnDragListener {
			@Override
			public boolean onDrag(View v, DragEvent event) {
	        	switch (event.getAction()) {
	               case DragEvent.ACTION_DRAG_LOCATION:	
	                		if(v == findViewById(gameLayout.getId())) {
		                    	dropX = (int) event.getX();
		                    	dropY = (int) event.getY();
	                	        // With blockSize 200 and screenWidth 1080, an x of 50 becomes 100
	                	        // and 1050 becomes 980; y is clamped only at the top.
	                	        if(dropX < blockSize/2)
	                	        	dropX = blockSize/2;
	                	        if(dropY < blockSize/2)
	                	        	dropY = blockSize/2;
	                	        if(dropX > (screenWidth-blockSize/2))
	                	        	dropX = (screenWidth-blockSize/2);
	                		}
	                        break;
	                case DragEvent.ACTION_DROP:
	                    // Gets the item containing the dragged data
	                	if (v == findViewById(gameLayout.getId())) {
            	        	try {                 	        		
            	        		View view = (View)event.getLocalState();
	                    	   	if(view == null) {
	                    	   		Log.e("Null Drop view", "weird");
	                    	   		// This break leaves the whole switch, so showAllViews below is
	                    	   		// skipped for a drop with no local state.
	                    	   		break;
	                    	   	}
	                    	   	
	            	            ViewGroup owner = (ViewGroup)view.getParent();
	            	            // Remove the dragged view from the old location
	            	            owner.removeView(view);
	            	            
	            	            RelativeLayout.LayoutParams params = 
	            	                new RelativeLayout.LayoutParams
	            	                (blockSize,blockSize);
	            	            // A drop at (500, 600) with blockSize 200 gives top-left margins
	            	            // of 400 and 500, centring the tile on the last drag position.
	            	            params.setMargins(dropX-blockSize/2, dropY-blockSize/2, 0, 0);
	            	            view.setLayoutParams(params);
	           
	            	            // Add the dragged view to the new location
	                    		RelativeLayout container = (RelativeLayout)v;
	                    		container.addView(view);
            	        	} catch (Exception ex) {
            	        		Log.e("Drop action error", "Really??");
            	        	}
	                	
	                	}
	                	// Runs for every drop on any view using this handler, whether a tile moved
	                	// or not.
	                	showAllViews();
	                	break;

	                // An unknown action type was received.
	                default:
	                	break;
	            }
	        	// Returning true for all actions, including ACTION_DRAG_STARTED, keeps the view
	        	// receiving the rest of the drag's events.
	        	return true;
			}
		}
}
