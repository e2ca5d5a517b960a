/*
 * Moves a dragged letter tile into the slot it is dropped on. The slot is highlighted while a drag
 * hovers over it. On drop, the view from the drag's local state leaves its parent and is added to
 * the slot, centred at size by size, and then ScrambleActivity checks the answer. A slot that
 * already holds an ImageView refuses the drop and shows the tile again where it was.
 */
package com.elmefen.biblescramble;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LetterDropListener implements View.OnDragListener
{
	/**
	 * Width and height, in pixels, given to a tile once it lands in this slot.
	 */
	int size;
	Context context;
	Activity activity;	

	LetterDropListener(int size, Context context, Activity activity)
	{
		this.size = size;
		this.context = context;
		this.activity = activity;
	}
	
	@Override
	public boolean onDrag(View view, DragEvent event)
	{
		switch (event.getAction())
	      {
	         case DragEvent.ACTION_DRAG_ENTERED:
	            view.setBackgroundResource(R.drawable.round_corner_hover);
	            break;
	            
	         case DragEvent.ACTION_DRAG_EXITED:        
	        	view.setBackgroundResource(R.drawable.round_corner); // change back        	            	
	            break;
	            
	         case DragEvent.ACTION_DROP:      	         
	        	// Check there is no imageview already in container first                                   

	 			RelativeLayout container = (RelativeLayout) view;
	 			int child_count = container.getChildCount();
	 			for(int i = 0; i < child_count; i++)
	 			{
	 				// The class name must equal ImageView exactly, so a subclass of ImageView in
	 				// the slot would not count as occupying it.
	 				if (container.getChildAt(i).getClass().toString().equals("class android.widget.ImageView")) 
	 				{
	 					((View)event.getLocalState()).setVisibility(View.VISIBLE);
	 					view.setBackgroundResource(R.drawable.bg_clear);
	 					return true;				 	
	 				}
	 			}
	 				            
	 			try
	 			{	 				
		            View draggedTile = (View) event.getLocalState();
		            if (draggedTile == null)
		            {
		            	Log.e("Null LetterDrop view", "Strange");
		            	// This break leaves the switch, so showAllViews below is skipped in this
		            	// case.
		            	break;
		            }
		           
	 				ViewGroup owner = (ViewGroup) draggedTile.getParent();
	 				owner.removeView(draggedTile);	 							
	 				
	 				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
 					draggedTile.setLayoutParams(params);
 					
 					// The rule goes into the params object already set on the tile, so it still
 					// takes effect.
 					params.addRule(RelativeLayout.CENTER_IN_PARENT);
 					view.setBackgroundResource(R.drawable.bg_clear);
 					container.addView(draggedTile);			
		            
					ScrambleActivity.verifyAnswer(context, activity);          
	 			}
	 			catch (Exception e)
	 			{
	 				Log.e("Letter Drop Exception", "Hum.." + e);
	 			}
	 			
	 			ScrambleActivity.showAllViews();
	 			
	            break;
	            
	          default:
	                break;
	      }
	      
	      return true;
	}
}
