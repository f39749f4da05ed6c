/*
 * Two-tab selector inflated from a layout: tapping the group or scene tab marks it selected, shows
 * or hides the divider, stores the index and reports it to an optional listener. After
 * setEnable(false), taps do nothing, but the tabs look unchanged.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

public class ScheduleSelect extends LinearLayout {

	private TextView tvGROUP;
	private TextView tvSCENE;
	/**
	 * 0 means the scene tab and 1 the group tab; it starts at 0, though neither tab is marked
	 * selected until setSelectIndex runs.
	 */
	private int selectIndex;
	private View divide_am;

	private OnTargetSelectListener onTargetSelectListener;

	public int getSelectIndex() {
		return selectIndex;
	}

	public void setSelectIndex(int select) {
		this.selectIndex = select;
		// Any value other than 0 or 1 is stored but leaves both tabs and the divider untouched.
		switch (select) {
		case 0:
			tvSCENE.setSelected(true);
			tvGROUP.setSelected(false);
			divide_am.setVisibility(VISIBLE);
			break;
		case 1:
			tvGROUP.setSelected(true);
			divide_am.setVisibility(GONE);
			tvSCENE.setSelected(false);
			break;
       default:
    	   break;
		}
		
	}

	public ScheduleSelect(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ScheduleSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScheduleSelect(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_schedule_select,
				this);
		tvGROUP = (TextView) findViewById(R.id.tv_group);
		tvSCENE = (TextView) findViewById(R.id.tv_scene);
		tvGROUP.setOnClickListener(onClickListener);
		tvSCENE.setOnClickListener(onClickListener);
		divide_am = findViewById(R.id.divide_am);
		
		tvSCENE.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_right_selector));
		tvGROUP.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_left_selector));
	}

	/**
	 * Field initializers run after super() returns and before the constructor body calls init(),
	 * so this listener is already set when init attaches it.
	 */
	OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (isEnable) {
				switch (v.getId()) {
				case R.id.tv_group:
					setSelectIndex(1);
					break;
				case R.id.tv_scene:
					setSelectIndex(0);
					break;
				default:
					break;
				}
				// Fires on every accepted tap, including a tap on the tab that is already
				// selected, which reports the same index again.
				if (onTargetSelectListener != null) {
					onTargetSelectListener.onTargetSelect(selectIndex);
				}
			}
		}
	};
	
	private  boolean isEnable= true;
	
	public void setEnable(boolean isEnable) {
		this.isEnable=isEnable;
	}
	
	public void setTargetSelectListener(
			OnTargetSelectListener onTargetSelectListener) {
		this.onTargetSelectListener = onTargetSelectListener;
	}

	public interface OnTargetSelectListener {
		public void onTargetSelect(int select);
	}

}
