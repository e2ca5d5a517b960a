/*
 * Builds one square ImageView per character for the board. The character picks a drawable and
 * becomes the view's id, and the view gets its size and top-left margins as RelativeLayout params.
 * Draggable tiles start a drag on touch. The drag carries the ImageView itself as local state,
 * which LetterDropListener reads back on drop to move the tile.
 */
package com.elmefen.biblescramble;

import android.app.Activity;
import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LetterTile 
{
	private ImageView imageView;
	
	/**
	 * size is used for both width and height, and the margins are pixel offsets inside the parent
	 * RelativeLayout.
	 */
	LetterTile(char letterChar, final Activity activity, int size, int margin_left, int margin_top, boolean dragable)
	{							
		imageView = new ImageView(activity);
		// The char widens to its code, so 'A' becomes id 65, and two tiles of the same letter
		// share an id.
		imageView.setId(letterChar);
		
		setLetterImage(letterChar);
		placeTile(size, margin_left, margin_top);
		
		if (dragable)
			enableDrag(activity);
	}

	private void setLetterImage(char letterChar)
	{
		// Only capital letters, digits and '!' have their own image; lowercase letters, spaces and
		// any other char fall to the default and show the X tile.
		switch (letterChar)
		{	
			case 'A': imageView.setBackgroundResource(R.drawable.lettera); break;			
			case 'B': imageView.setBackgroundResource(R.drawable.letterb); break;
			case 'C': imageView.setBackgroundResource(R.drawable.letterc); break;
			case 'D': imageView.setBackgroundResource(R.drawable.letterd); break;
			case 'E': imageView.setBackgroundResource(R.drawable.lettere); break;
			case 'F': imageView.setBackgroundResource(R.drawable.letterf); break;
			case 'G': imageView.setBackgroundResource(R.drawable.letterg); break;
			case 'H': imageView.setBackgroundResource(R.drawable.letterh); break;
			case 'I': imageView.setBackgroundResource(R.drawable.letteri); break;
			case 'J': imageView.setBackgroundResource(R.drawable.letterj); break;
			case 'K': imageView.setBackgroundResource(R.drawable.letterk); break;
			case 'L': imageView.setBackgroundResource(R.drawable.letterl); break;
			case 'M': imageView.setBackgroundResource(R.drawable.letterm); break;
			case 'N': imageView.setBackgroundResource(R.drawable.lettern); break;
			case 'O': imageView.setBackgroundResource(R.drawable.lettero); break;
			case 'P': imageView.setBackgroundResource(R.drawable.letterp); break;
			case 'Q': imageView.setBackgroundResource(R.drawable.letterq); break;
			case 'R': imageView.setBackgroundResource(R.drawable.letterr); break;
			case 'S': imageView.setBackgroundResource(R.drawable.letters); break;
			case 'T': imageView.setBackgroundResource(R.drawable.lettert); break;
			case 'U': imageView.setBackgroundResource(R.drawable.letteru); break;
			case 'V': imageView.setBackgroundResource(R.drawable.letterv); break;
			case 'W': imageView.setBackgroundResource(R.drawable.letterw); break;
			case 'X': imageView.setBackgroundResource(R.drawable.letterx); break;
			case 'Y': imageView.setBackgroundResource(R.drawable.lettery); break;
			case 'Z': imageView.setBackgroundResource(R.drawable.letterz); break;
			
			case '0': imageView.setBackgroundResource(R.drawable.letterzero); break;
			case '1': imageView.setBackgroundResource(R.drawable.letterone); break;
			case '2': imageView.setBackgroundResource(R.drawable.lettertwo); break;
			case '3': imageView.setBackgroundResource(R.drawable.letterthree); break;
			case '4': imageView.setBackgroundResource(R.drawable.letterfour); break;
			case '5': imageView.setBackgroundResource(R.drawable.letterfive); break;
			case '6': imageView.setBackgroundResource(R.drawable.lettersix); break;
			case '7': imageView.setBackgroundResource(R.drawable.letterseven); break;
			case '8': imageView.setBackgroundResource(R.drawable.lettereight); break;
			case '9': imageView.setBackgroundResource(R.drawable.letternine); break;	
			
			case '!': imageView.setBackgroundResource(R.drawable.letterexclamation); break;
			
			default: imageView.setBackgroundResource(R.drawable.letterx); break;
		}							
	}
	
	private void placeTile(int tileSize, int margin_left, int margin_top)
	{		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileSize, tileSize);			
		// Right and bottom margins stay 0, so the tile's position comes only from the left and top
		// offsets from the parent's corner.
		params.setMargins(margin_left, margin_top, 0, 0);					
		imageView.setLayoutParams(params);
	}
	
	private void enableDrag(final Activity activity)
	{
		imageView.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{												
				boolean dragged = false;
				
				// Only the first touch starts a drag; later move and up events return false, so
				// this listener does not consume them.
				if(event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					ClipData data = ClipData.newPlainText("", "");
					View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imageView);
					// Passing imageView as the local state is what lets the drop target find and
					// re-parent this exact view.
					imageView.startDrag(data, shadowBuilder, imageView, 0);
					// The tile stays hidden while its shadow is dragged; LetterDropListener makes
					// it visible again when a drop is refused.
					imageView.setVisibility(View.INVISIBLE);	
					
					dragged = true;	
				}
				return dragged;
			}
		});		
	}
	
	public ImageView getImageView()
	{
		return imageView;
	}
	
}
