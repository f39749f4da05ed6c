/*
 * Shows a centered horizontal row of status dots, one ImageView per item. setSum rebuilds the row
 * with every dot in the unknown state, and setDot then switches single dots to the on, off or
 * unknown icon by position. imageViews keeps the dots in row order so setDot can index them.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

public class DotsView extends LinearLayout {

    private Context context;

    private List<ImageView> imageViews;

    /**
     * Read from dots_margin in pixels and truncated to int.
     */
    private int bulbMargin = 0;
    /**
     * One LayoutParams object shared by every dot after the first.
     */
    private LayoutParams bulbParams;

    public DotsView(Context context) {
        super(context);
        init(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);
        bulbMargin = (int) getResources().getDimension(R.dimen.dots_margin);
        bulbParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bulbParams.setMargins(bulbMargin, bulbMargin, bulbMargin, bulbMargin);
        imageViews = new ArrayList<>();
    }

    /**
     * Clears the old dots first, so repeated calls don't stack, and a zero or negative sum leaves
     * the row empty. Example: setSum(3) adds three dots. The first has margins (0, m, m, m), so
     * the row starts without a left gap, and the other two use m on every side.
     */
    public void setSum(int sum) {
        removeAllViews();
        imageViews.clear();
        for (int i = 0; i < sum; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_group_bulbstatus_unknow));
            if (i == 0) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, bulbMargin, bulbMargin, bulbMargin);
                addView(imageView, params);
            } else {
                addView(imageView, bulbParams);
            }
            imageViews.add(imageView);
        }
    }

    /**
     * Positions at or past the dot count are ignored. A null status, or any status other than ON
     * and OFF, shows the unknown icon.
     */
    public void setDot(int position, ConnectionStatus connectionStatus) {
        if (position < imageViews.size()) {
            if (connectionStatus == ConnectionStatus.ON) {
                imageViews.get(position).setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_group_bulbstatus_on));
            } else if (connectionStatus == ConnectionStatus.OFF) {
                imageViews.get(position).setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_group_bulbstatus_off));
            } else {
                imageViews.get(position).setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_group_bulbstatus_unknow));
            }
        }
    }
}
