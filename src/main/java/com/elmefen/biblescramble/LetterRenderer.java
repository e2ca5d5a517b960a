/*
 * Draws the first hint letters of the answer inside the slot views, reading the hint count from
 * preference "2" and capping it at the answer length. It first removes earlier hint TextViews,
 * found by ids 1000 above their slot's id, then adds one centred translucent TextView per hinted
 * slot, so calling it again after the count changes redraws the hints instead of stacking them.
 */
package com.elmefen.biblescramble;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the first hint letters of the answer inside their slots
 *
 */

public class LetterRenderer {

    static void renderLetters(RelativeLayout layout, Activity activity, String answer) {
        int slotBaseId = 4200;

        int hintCount = PrefsHelper.getIntValue("2", activity.getApplicationContext());
        if(hintCount > answer.length())
            hintCount = answer.length();

        // Remove previously drawn hint letters to avoid dups
        for(int i = 0; i< layout.getChildCount(); i++) {
            int currentSlot = layout.getChildAt(i).getId();
            if(currentSlot >= slotBaseId && currentSlot <= (slotBaseId + 50)) {
                RelativeLayout parentBlock = activity.findViewById(currentSlot);
                for(int j = 0; j < parentBlock.getChildCount(); j++) {
                    int childViewId = parentBlock.getChildAt(j).getId();
                    if(childViewId >= 1000+slotBaseId && childViewId <= ((1000 + slotBaseId) + 50)) {
                        parentBlock.removeView(parentBlock.getChildAt(j));
                    }
                }
            }
        }

        // Example: with a hint count of 3 and answer "GRACE", slots 4200, 4201 and 4202 receive
        // TextViews 5200, 5201 and 5202 showing G, R and A.
        for(int k = slotBaseId; k < (hintCount + slotBaseId); k++) {
            for(int i = 0; i< layout.getChildCount(); i++) {
                int currentSlot = layout.getChildAt(i).getId();
                if(currentSlot == k) {
                    RelativeLayout parentBlock = activity.findViewById(currentSlot);
                    TextView infoText = new TextView(activity);
                    // The 1000 offset keeps hint ids outside the 20..255 range that verifyAnswer
                    // reads as letter codes, so hints are never counted as placed letters.
                    infoText.setId(1000+k);
                    infoText.setText(answer.substring(k-slotBaseId, (k-slotBaseId)+1));
                    RelativeLayout.LayoutParams textViewParams =
                            new RelativeLayout.LayoutParams
                                    (
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                                    );
                    infoText.setLayoutParams(textViewParams);
                    infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    // #50ffffff is white at alpha 0x50, about 31% opacity.
                    infoText.setTextColor(Color.parseColor("#50ffffff"));
                    infoText.setGravity(Gravity.CENTER);
                    textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    parentBlock.addView(infoText);
                }
            }
        }
    }
}
