/*
 * Wraps the view_listview_button_bottom layout as a full-width footer whose only control is a
 * themed button. Text, size and click handling are passed on to that button.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

public class ButtonBottomView extends LinearLayout {

    private View view;
    private Button button;

    public ButtonBottomView(Activity context) {
        super(context);

        view = context.getLayoutInflater().inflate(R.layout.view_listview_button_bottom, null, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        init(view);
    }

    public void init(View view) {

        button = (Button) view.findViewById(R.id.view_listview_button_bottom_text);
        button.setBackground(SkinManager.getInstance().getDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        button.setTextColor(SkinManager.getInstance().getColor(R.color.theme_cancel_text_color));
    }

    public void setText(String text) {
        button.setText(text);
    }

    public void setTextSize(int unit, float size) {
        button.setTextSize(unit, size);
    }
    
    /**
     * Without a unit, TextView.setTextSize treats size as scaled pixels.
     */
    public void setTextSize(float size) {
    	button.setTextSize(size);
    }

    /**
     * Overridden so a listener set on this footer goes to the inner button, and the LinearLayout
     * itself never gets one.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
