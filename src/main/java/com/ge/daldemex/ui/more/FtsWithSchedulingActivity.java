/*
 * Shows a static help page. onCreate binds the views and styles them through initWidget,
 * changeSkin recolors them from the theme, and onDestroy unbinds them so the view fields become
 * null.
 */
package com.ge.daldemex.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.MyTitleBar;

public class FtsWithSchedulingActivity extends BaseActivity {

	@Bind(R.id.act_title)		MyTitleBar myTitleBar;
	@Bind(R.id.act_resethelp_bg)		View bg;
	@Bind(R.id.act_resethelp_text_tips1)		TextView tips1;
	@Bind(R.id.act_resethelp_text_tips2)		TextView tips2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_fts_with_scheduling);
		// Binding has to happen before initWidget, because initWidget reads myTitleBar, tips1 and
		// tips2.
		ButterKnife.bind(this);
		initWidget();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After unbind the view fields are null, so nothing may touch them after onDestroy.
		ButterKnife.unbind(this);
	}
	@Override
	public void initWidget() {
		myTitleBar.setTitle(getString(R.string.fts_with_scheduling_title));
		myTitleBar.addBackTextButton("",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Both tips get the same typeface from TypefaceUtils.
		tips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
		tips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

	}
	/**
	 * Reads the theme colors at call time, so calling it again after a skin switch repaints the
	 * background and both tips.
	 */
	@Override
	public void changeSkin() {
		super.changeSkin();
		bg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
		tips1.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
		tips2.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
	}
	@Override
	public void onClickListener(View v) {
	}
}
