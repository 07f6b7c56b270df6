/*
 * A horizontal LinearLayout strip with one full-height child View per colour string, each of equal
 * width, on a black background.
 */
package com.ixlevex.mindmapping.utills;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ColorPalatte extends LinearLayout  {
    Context context;
    int width;
    ArrayList<String> list;

    public ColorPalatte(Context context, int width, ArrayList<String> list) {
        super(context);
        this.context = context;
        this.list = list;
        // Integer division: 1000 px over 3 colours gives 333 each, leaving 1 px of black. An empty
        // list throws ArithmeticException.
        this.width=width/list.size();
        setBackgroundColor(Color.parseColor("#000000"));
        setView();
    }

    private void setView(){

        for (String colors : list) {
                View child = new View(context);
                LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
                child.setLayoutParams(layoutParams);
                // Color.parseColor throws IllegalArgumentException for any string it cannot parse.
                child.setBackgroundColor(Color.parseColor(colors));
                addView(child);
        }
    }
}
