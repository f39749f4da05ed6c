/*
 * Builds a help screen with a title, a tips block, and a fixed thirteen-item list followed by a
 * closing text footer. onCreate binds the views and then runs initWidget, which fills the list.
 * changeSkin repaints the background, tips and title text from the current theme, and onDestroy
 * unbinds the views.
 */
package com.ge.daldemex.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.ResetHelpAdapter;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 重置灯之后无法连接灯
 */
public class ResetHelpActivity extends BaseActivity {

	@Bind(R.id.act_resethelp_title)		MyTitleBar myTitleBar;
	@Bind(R.id.act_resethelp_bg)		View bg;
	@Bind(R.id.act_resethelp_text_tips1)		TextView tips1;
	@Bind(R.id.act_resethelp_text_title)		TextView tipsTitle;
	@Bind(R.id.act_resethelp_list_text)		ListView listView;
	/**
	 * Created in initWidget and holds the thirteen list strings.
	 */
	private ResetHelpAdapter resetHelpAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_resethelp);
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
		ButterKnife.unbind(this);
	}
	@Override
	public void initWidget() {
		myTitleBar.setTitle(getString(R.string.support_reset_help_title));
		myTitleBar.addBackTextButton("",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
		
		
		//list footer view.
		TextView endTextView = new TextView(this);
		endTextView.setText(getString(R.string.reset_help_list_end));
		endTextView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
		endTextView.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
		// Only top padding is set; getDimension gives pixels as a float, and the cast truncates it
		// to an int.
		endTextView.setPadding(0, (int) getResources().getDimension(R.dimen.margin_dimen_10), 0, 0);
		
		resetHelpAdapter = new ResetHelpAdapter(this);
		// Items appear in the order they are added, list1 through list13.
		List<String> strings = new ArrayList<>();
		strings.add(getString(R.string.reset_help_list1));
		strings.add(getString(R.string.reset_help_list2));
		strings.add(getString(R.string.reset_help_list3));
		strings.add(getString(R.string.reset_help_list4));
		strings.add(getString(R.string.reset_help_list5));
		strings.add(getString(R.string.reset_help_list6));
		strings.add(getString(R.string.reset_help_list7));
		strings.add(getString(R.string.reset_help_list8));
		strings.add(getString(R.string.reset_help_list9));
		strings.add(getString(R.string.reset_help_list10));
		strings.add(getString(R.string.reset_help_list11));
		strings.add(getString(R.string.reset_help_list12));
		strings.add(getString(R.string.reset_help_list13));
		resetHelpAdapter.setData(strings);
		listView.setAdapter(resetHelpAdapter);
		// The footer sits below the last of the thirteen rows.
		listView.addFooterView(endTextView);
	}
	/**
	 * Reads the colors at call time, so calling it again after a skin switch repaints these views.
	 */
	@Override
	public void changeSkin() {
		super.changeSkin();
		bg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
		tips1.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
		tipsTitle.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
	}
	@Override
	public void onClickListener(View v) {

	}
}
