/*
 * Builds a title bar entirely in code: a fixed 50dp RelativeLayout row placed inside this
 * FrameLayout, holding a left LinearLayout slot, a centered bold title and a right LinearLayout
 * slot. Every constructor calls init() first, and the public methods then add views to those parts
 * or restyle them. Image buttons hand their click listener to the whole side slot rather than to
 * the image. The one text button per side is created on first use, cached in mLeftTv or mRightTv
 * and reused by later calls. Skin colors from SkinManager are read only once, at construction.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.ScreenUtils;
import com.ge.daldemex.utils.TypefaceUtils;

public class SceneTitleBar extends FrameLayout {

	/**
	 * Row that holds all bar content; setBackgroundColor colors this row, not the enclosing
	 * FrameLayout.
	 */
	private ViewGroup titleLayout;
	private TextView titleText;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	/**
	 * Single left text button, null until the first addLeftTextButton call; later calls and
	 * setLeftButtonText reuse it.
	 */
	private TextView mLeftTv;
	private Context mContext;
	/**
	 * Single right text button, null until the first addRightTextButton call; later calls and
	 * setRightButtonText reuse it.
	 */
	private TextView mRightTv;
	
	public SceneTitleBar(Context context) {
		super(context);
		this.init(context);
	}
	
	public SceneTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public SceneTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	private void init(Context context) {
		mContext = context;
		
		titleLayout = new RelativeLayout(mContext);
		// The ids are needed by the RelativeLayout rules: views from addTitleButton and
		// addTitleView are placed RIGHT_OF the id given to leftLayout below.
		titleLayout.setId(R.id.id_0);
		titleLayout.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_title_bottom_bg));
		// The bar row is always 50dp tall, whatever height this FrameLayout itself is given.
		FrameLayout.LayoutParams titleLayoutLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 50f));
		this.addView(titleLayout, titleLayoutLp);

		leftLayout = new LinearLayout(mContext);
		leftLayout.setId(R.id.id_2);
		// Full bar height with 5dp side padding, so a listener set on this slot responds to taps
		// over its whole height, not just over the icon.
		RelativeLayout.LayoutParams leftLayoutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
		leftLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
		leftLayout.setOrientation(LinearLayout.HORIZONTAL);
		leftLayout.setGravity(Gravity.CENTER_VERTICAL);
		leftLayout.setPadding(ScreenUtils.dip2px(mContext, 5f), 0, ScreenUtils.dip2px(mContext, 5f), 0);
		this.titleLayout.addView(leftLayout, leftLayoutLp);
		
		titleText = new TextView(mContext);
		titleText.setId(R.id.id_1);
		titleText.setTypeface(TypefaceUtils.getInstance().getTypeface(Typeface.BOLD));
		RelativeLayout.LayoutParams textViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// CENTER_IN_PARENT centers the title across the whole row, independent of the side slots;
		// the 200dp maximum width with single-line END ellipsizing is what keeps a long title
		// within bounds.
		textViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		titleText.setMaxWidth(ScreenUtils.dip2px(mContext, 200f));
		titleText.setSingleLine(true);
		titleText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_toptitle_center_text));
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
		titleText.setPadding(ScreenUtils.dip2px(mContext, 10f), ScreenUtils.dip2px(mContext, 10f), ScreenUtils.dip2px(mContext, 10f), ScreenUtils.dip2px(mContext, 10f));
		titleLayout.addView(titleText, textViewLp);

		rightLayout = new LinearLayout(mContext);
		rightLayout.setId(R.id.id_3);
		RelativeLayout.LayoutParams rightLayoutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
		rightLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
		rightLayout.setOrientation(LinearLayout.HORIZONTAL);
		rightLayout.setGravity(Gravity.CENTER_VERTICAL);
		rightLayout.setPadding(ScreenUtils.dip2px(mContext, 5f), 0 , ScreenUtils.dip2px(mContext, 5f), 0);
		titleLayout.addView(rightLayout, rightLayoutLp);

	}

	/**
	 * 设置标题文本
	 */
	public void setTitle(int resId) {
		titleText.setText(resId);
	}
	/**
	 * 设置标题文本
	 */
	public void setTitle(CharSequence text) {
		titleText.setText(text);
	}
	/**
	 * 设置标题栏背景色
	 */
	@Override
	public void setBackgroundColor(@ColorInt int color) {
		// Overridden so callers color only the 50dp row; any part of this FrameLayout outside it
		// keeps its own background.
		titleLayout.setBackgroundColor(color);
	}

	/**
	 * 接收标题栏正中间文字点击事件
	 */
	public void setOnTitleClickListener(View.OnClickListener l) {
		titleText.setOnClickListener(l);
	}

	/**
	 * 添加标题栏按钮
	 */
	public Button addTitleButton(int resId, View.OnClickListener l) {
		return addTitleButton(getResources().getDrawable(resId), l);
	}
	/**
	 * 添加标题栏按钮
	 */
	public Button addTitleButton(Drawable drawable, View.OnClickListener l) {
		Button button = new Button(mContext);
		button.setBackgroundDrawable(drawable);
		button.setOnClickListener(l);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Each call gets the same rules, placing the view just right of the left slot and
		// vertically centered within the row.
		layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.id_2);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		button.setTypeface(TypefaceUtils.getInstance().getTypeface(Typeface.BOLD));
		titleLayout.addView(button, layoutParams);
		return button;
	}

	/**
	 * 添加标题栏按钮
	 */
	public void addTitleView(View v) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.id_2);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleLayout.addView(v, layoutParams);
	}

	/**
	 * 添加标题栏左边按钮
	 */
	public ImageView addLeftButton(int resId, View.OnClickListener l) {
		return addLeftButton(getResources().getDrawable(resId), l);
	}
	/**
	 * 添加标题栏左边按钮
	 */
	public ImageView addLeftButton(Drawable drawable, View.OnClickListener l) {
		ImageView button = new ImageView(mContext);
		button.setImageDrawable(drawable);
		// The image is not clickable, so taps reach leftLayout, whose listener each call replaces;
		// several left images therefore share the last listener given.
		button.setClickable(false);
		leftLayout.setOnClickListener(l);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		leftLayout.addView(button, layoutParams);
		return button;
	}

	/**
	 * 添加标题栏右边按钮
	 */
	public ImageView addRightButton(int resId, View.OnClickListener l) {
		return addRightButton(getResources().getDrawable(resId), l);
	}
	/**
	 * 添加标题栏右边按钮
	 */
	public ImageView addRightButton(Drawable drawable, View.OnClickListener l) {
		ImageView button = new ImageView(mContext);
		button.setImageDrawable(drawable);
		button.setClickable(false);
		// As on the left, the listener goes on the whole right slot and replaces any earlier one.
		rightLayout.setOnClickListener(l);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		// Index 0 inserts before existing children, so the newest view is farthest from the right
		// edge: adding A then B shows B, A with A against the edge.
		rightLayout.addView(button,0, layoutParams);
		return button;
	}

	public void addRightView(View v) {
		// Fixed 60x44dp slot, inserted at the front of the right slot like addRightButton; no
		// listener is attached here.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(mContext, 60f), ScreenUtils.dip2px(mContext, 44f));
		rightLayout.addView(v,0, layoutParams);
	}

	
	/**
	 * 添加右边文字按钮
	 */
	public TextView addRightTextButton(CharSequence label,View.OnClickListener l) {
		// Reuse path: only the text and listener change, while the position and styling from the
		// first call stay.
		if (mRightTv != null) {
			mRightTv.setText(label);
			mRightTv.setOnClickListener(l);
			return mRightTv;
		} else {
			mRightTv = new Button(mContext);
			mRightTv.setText(label);
			setButtonStye(mRightTv);
			mRightTv.setOnClickListener(l);
			// Set after setButtonStye so 20sp overrides its 16sp default.
			mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
			layoutParams.gravity = Gravity.CENTER;
			rightLayout.addView(mRightTv, 0, layoutParams);
			return mRightTv;
		}

	}

	/**
	 * 添加标题栏左边按钮（文字）
	 */
	public TextView addLeftTextButton(int resid, View.OnClickListener l) {
		return addLeftTextButton(getResources().getText(resid), l);
	}
	/**
	 * 添加标题栏左边按钮（文字）
	 */
	public TextView addLeftTextButton(CharSequence text, View.OnClickListener l) {
		if (mLeftTv != null) {
			mLeftTv.setText(text);
			mLeftTv.setOnClickListener(l);
			return mLeftTv;
		} else {
			mLeftTv = new Button(mContext);
			setButtonStye(mLeftTv);
			mLeftTv.setOnClickListener(l);
			mLeftTv.setText(text);
			// Color and size are applied after setButtonStye, overriding its gray and 16sp; this
			// button is appended, so it follows any left images already added.
			mLeftTv.setTextColor(ContextCompat.getColor(mContext,R.color.blue_0099ff));
			mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
			 layoutParams.gravity = Gravity.CENTER;
			leftLayout.addView(mLeftTv, layoutParams);
			return mLeftTv;
		}

	}
	/**
	 * Shared base style for both cached text buttons: removing the background leaves a borderless
	 * text label, and callers override color or size afterwards.
	 */
	private void setButtonStye(TextView tv) {
		tv.setTextColor(getResources().getColor(R.color.gray_a7acae));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tv.setTypeface(TypefaceUtils.getInstance().getTypeface(Typeface.BOLD));
		tv.setBackgroundDrawable(null);
		tv.setGravity(Gravity.CENTER);
		tv.setClickable(true);
	}
	
	
	/**
	 * 添加标题栏返回按钮
	 */
	public ImageView addBackButton(View.OnClickListener l) {
		// Goes through addLeftButton, so the listener is set on the whole left slot.
		return addLeftButton(getResources().getDrawable(R.mipmap.icon_header_backarrow), l);
	}

	/**
	 * 添加标题栏返回按钮（文字）
	 */
	public TextView addBackTextButton(CharSequence text, View.OnClickListener l) {
		// Unlike addLeftTextButton, this creates a new view on every call and does not cache it,
		// so setLeftButtonText does not reach it.
		TextView button = new TextView(mContext);
		button.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_header_backarrow),null,null,null);
		button.setClickable(false);
		button.setText(text);
		button.setTextColor(ContextCompat.getColor(mContext,R.color.blue_0099ff));
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setTypeface(TypefaceUtils.getInstance().getTypeface(Typeface.BOLD));
		leftLayout.setOnClickListener(l);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		leftLayout.addView(button, layoutParams);
		return button;
	}
	
	

	public void setLeftButtonText(String str) {
		// No effect until addLeftTextButton has created mLeftTv.
		if(mLeftTv != null) {
			mLeftTv.setText(str);
		}
	}
	
	public void setRightButtonText(String str) {
		// No effect until addRightTextButton has created mRightTv.
		if(mRightTv != null) {
			mRightTv.setText(str);
		}
	}
	
	public void setLeftButtonText(int resId) {
		if(mLeftTv != null) {
			mLeftTv.setText(mContext.getResources().getText(resId));
		}
	}
	
	public void setRightButtonText(int resId) {
		if(mRightTv != null) {
			mRightTv.setText(mContext.getResources().getText(resId));
		}
	}
	
	public void setTitleSize(float size) {
		// Size is taken in sp, matching the 22sp default set in init.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}
}
