/*
 * Wraps one RelativeLayout slot that a letter can be dropped into; the constructor sets its id,
 * size, row position and drop listener, and getView hands the view to the caller to add to its
 * layout.
 */
package com.elmefen.biblescramble;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Class for the slot where the letters are occupying. Encapsulates a ViewGroup
 *
 */

public class SlotBlock {
    private RelativeLayout view;

    SlotBlock(Activity activity, int id, int blockSize, int screenWidth, View scrollLayout, String answer) {
        view = new RelativeLayout(activity);
        this.view.setId(id);
        layoutSlot(blockSize, screenWidth, scrollLayout, id, activity, answer);
    }

    private void layoutSlot(int blockSize, int screenWidth, View scrollLayout, int i, Activity activity, String answer) {
        RelativeLayout.LayoutParams initialParams =
                new RelativeLayout.LayoutParams(blockSize, blockSize);
        // Slot 4200 opens the row at the parent's left edge with a 2% margin, and each later slot
        // sits right of id-1 with a 0.5% gap, the same shares ScrambleActivity subtracts when
        // sizing blocks.
        if(i == 4200)
            initialParams.setMargins((int)(screenWidth*0.02), 0, 0, 0);
        else
            initialParams.setMargins((int)(screenWidth*0.005), 0, 0, 0);
        this.view.setLayoutParams(initialParams);
        if(i == 4200)
            initialParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        else
            initialParams.addRule(RelativeLayout.RIGHT_OF, i-1);
        initialParams.addRule(RelativeLayout.ABOVE, scrollLayout.getId());
        this.view.setBackgroundResource(R.drawable.round_corner);

        this.view.setOnDragListener(new LetterDropListener(blockSize, activity.getApplicationContext(), activity));
    }

    public RelativeLayout getView() {
        return this.view;
    }
}
