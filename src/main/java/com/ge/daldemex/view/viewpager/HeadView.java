/*
 * Builds a list header row by inflating a layout into this LinearLayout and styling its text color
 * and background from the skin manager; setters then change the label, the left image and its
 * click listener.
 */
package com.ge.daldemex.view.viewpager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

public class HeadView extends LinearLayout {


	private ImageView imageView;
	private TextView textView;
	private View view;

	public HeadView(Activity context) {
		super(context);

		// Inflated with no parent, so the LayoutParams given to addView below set its size: full
		// width, height wrapping its content.
		view = context.getLayoutInflater().inflate(R.layout.view_listview_head, null, false);
		addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// init assigns the fields that setText and setLeftImage use.
		init(view);
	}
	
	public void init(View view) {
		
		textView=(TextView) view.findViewById(R.id.view_head_text);
		imageView=(ImageView) view.findViewById(R.id.view_head_item_left_image);

		textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
		Drawable bg = SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp);
		view.findViewById(R.id.view_head_item).setBackground(bg);
	}
	
	
	public void setText(String text){
		textView.setText(text);
	}
	
	
	public void setLeftImage(Drawable drawable){
		imageView.setImageDrawable(drawable);
		
	}
	
	/**
	 * Clicks reach only the left image, not the whole header.
	 */
	@Override
	public void setOnClickListener(OnClickListener OnClickListener){
		imageView.setOnClickListener(OnClickListener);
	}
}
