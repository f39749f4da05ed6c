/*
 * Builds a list-footer row from view_listview_bottom, with a themed add icon and label whose text,
 * color, size and width callers can change. Both constructors inflate the layout, attach it to
 * this LinearLayout and then call init. The two-argument one also stretches the row to full width
 * and can draw a bottom line.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

public class BottomView extends LinearLayout{

    private View view;
    private boolean isShowLine = false;
    private TextView textView;
    private ImageView imageView;
    
    public BottomView(Activity context) {
        super(context);

        view = context.getLayoutInflater().inflate(R.layout.view_listview_bottom, null, false);
        addView(view);
        init(view);
    }
    
    public BottomView(Activity context, boolean isShowLine) {
    	super(context);
    	
    	view = context.getLayoutInflater().inflate(R.layout.view_listview_bottom, null, false);
    	addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	// Must be set before init runs, since init reads it to decide whether to apply the line
    	// background.
    	this.isShowLine = isShowLine;
    	init(view);
    }
    
    public void init(View view) {
        textView = (TextView) view.findViewById(R.id.view_listview_bottom_text);
        // Looked up on this layout rather than on view, which works because view was already added
        // as a child before init.
        imageView = (ImageView) findViewById(R.id.view_groups_item_left_image);
        textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_other_add_text));
        imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_add));
        if (isShowLine) {
        	findViewById(R.id.view_bulbs_item).setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
        }
    }
    
    public void setText(String text) {
        textView.setText(text);
    }
    
    public void setTextColor(int color) {
    	textView.setTextColor(color);
    }
    
    public void setTextSize(int unit, float size) {
        textView.setTextSize(unit, size);
    }

    /**
     * Gravity.CENTER gives the label wrap-content width, and any other value makes it fill the
     * row. Both cases set 10 px left padding.
     */
    public void setBottomGravity(int gravity) {
        if (gravity == Gravity.CENTER) {
            textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textView.setPadding(10,0,0,0);
        } else {
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            textView.setPadding(10,0,0,0);
        }
    }
    
    
}
