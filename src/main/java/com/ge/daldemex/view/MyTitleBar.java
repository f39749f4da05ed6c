/*
 * Builds a vertical title bar entirely in code. It holds a 50 dp header (a RelativeLayout with a
 * left container, a centred single-line title and a right container), then a 50 dp bottom strip
 * that starts hidden, then a 1 px divider. Colours come from SkinManager and sizes from
 * ScreenUtils.dip2px. Callers fill the header through the add methods, and most of these make the
 * added view non-clickable and put the listener on its whole container instead. The bottom strip
 * shows a not-connected notice. setBottomView must run before setBottomVisibility or
 * getBottomText, because it creates the text and icons they use. startBottomViewAnimation spins
 * the reload icon, and mHandler stops the spin 10 s later.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.ScreenUtils;
import com.ge.daldemex.utils.TypefaceUtils;

public class MyTitleBar extends LinearLayout {

    private Context          mContext;
    private TextView          titleText;
    /**
     * These two icons are created only by setBottomView and are null before that.
     */
    private ImageView reLoad,unknow;
    private ViewGroup         titleContainer;
    private LinearLayout     leftContainer;
    private LinearLayout     rightContainer;
    private LinearLayout    bottomLayout;
    private TextView bottomText;
    private View divider;
    private int               clickTime = 0;

    /**
     * Loaded from R.anim.tip each time setBottomVisibility shows the strip. It stays null until
     * then.
     */
    private Animation operatingAnim;
    private Handler mHandler;

    private boolean startOverTime;

    // Ends the countdown: resets the over-time flag and click counter
    private Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 0 resets state. Any other code is passed to super and otherwise
            // ignored.
            if (msg.what == 0) {
                Log.v("cjh", "\u5012\u8ba1\u65f6\u7ed3\u675f");
                startOverTime = false;
                clickTime = 0;
            }
        }
    };

    /**
     * These values select the strip's text in setBottomVisibility. Any other value leaves the
     * previous text in place.
     */
    public static final int BULB_OFFLINE_TYPE = 0;
    public static final int HUB_OFFLINE_TYPE = 1;
    public static final int SOL_OFFLINE_TYPE = 2;
    public static final int OFFLINE_CONTROL_TYPE = 3;

    private static boolean isShowLog = false;

    private final static int  ONE      = 1;
    private final static int  TWO      = 2;
    private final static int  THREE    = 3;
    private final static int  FOUR     = 4;

    /**
     * Whatever its code, each message stops the spin. The default Handler constructor binds to the
     * looper of the thread that builds the view, so construction has to happen on a looper thread.
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopBottomViewAnimation();
            }
        };
    }

    /**
     * Every constructor runs init and then initHandler, so the view tree and mHandler both exist
     * before any public method is called.
     */
    public MyTitleBar(Context context) {
        super(context);
        init(context);
        initHandler();
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initHandler();
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initHandler();
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);

        // The header and its children get fixed ids. addTitleButton and addTitleView use id_2, the
        // left container, as the anchor for their RIGHT_OF rule.
        titleContainer = new RelativeLayout(mContext);
        titleContainer.setId(R.id.id_0);
        titleContainer.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_title_bottom_bg));
        LinearLayout.LayoutParams titleLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext,50));
        addView(titleContainer, titleLayoutLp);

        leftContainer = new LinearLayout(mContext);
        leftContainer.setId(R.id.id_2);
        RelativeLayout.LayoutParams leftLayoutLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
        leftContainer.setOrientation(HORIZONTAL);
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);
        leftContainer.setPadding(ScreenUtils.dip2px(mContext,5), 0, ScreenUtils.dip2px(mContext,5), 0);
        titleContainer.addView(leftContainer, leftLayoutLp);

        titleText = new TextView(mContext);
        titleText.setId(R.id.id_1);
        titleText.setTypeface(TypefaceUtils.getInstance().getTypeface(1));
        RelativeLayout.LayoutParams textViewLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Title width is capped both by 20 ems and by 300 dp. Longer text stays on one line and
        // ends in an ellipsis. setTitleLength replaces the 300 dp cap.
        titleText.setMaxEms(20);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxWidth(ScreenUtils.dip2px(mContext,300));
        titleText.setSingleLine(true);
        titleText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_toptitle_center_text));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setPadding(ScreenUtils.dip2px(mContext,10), ScreenUtils.dip2px(mContext,10), ScreenUtils.dip2px(mContext,10), ScreenUtils.dip2px(mContext,10));
        titleContainer.addView(titleText, textViewLp);

        rightContainer = new LinearLayout(mContext);
        rightContainer.setId(R.id.id_3);
        RelativeLayout.LayoutParams rightLayoutLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
        rightContainer.setOrientation(HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        rightContainer.setPadding(ScreenUtils.dip2px(mContext,5), 0, ScreenUtils.dip2px(mContext,5), 0);
        titleContainer.addView(rightContainer, rightLayoutLp);

        // The strip is added after the header, so it sits below it, and it stays GONE until
        // setBottomVisibility shows it.
        bottomLayout = new LinearLayout(mContext);
        bottomLayout.setId(R.id.id_4);
        LinearLayout.LayoutParams bottomLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext,50));
        bottomLayout.setOrientation(HORIZONTAL);
        bottomLayout.setPadding(ScreenUtils.dip2px(mContext,5), 0, ScreenUtils.dip2px(mContext,5), 0);
        addView(bottomLayout, bottomLayoutLp);
        bottomLayout.setVisibility(GONE);

        divider = new View(mContext);
        // The divider height is 1 raw pixel, not 1 dp. It is added last, so it sits under the
        // strip whenever the strip is visible.
        LinearLayout.LayoutParams dividerLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerLayoutLp);
        divider.setBackgroundColor(SkinManager.getInstance().getColor(R.color.color_title_divider));
        addView(divider);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitleOnClickListen(OnClickListener titleOnClickListen) {
        this.titleText.setOnClickListener(titleOnClickListen);
    }

    /**
     * An id of 0 removes the drawable on the title's right. Any other id is loaded through
     * SkinManager.
     */
    public void setTitleRightImage(int id){
        titleText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                id==0?null:SkinManager.getInstance().getDrawable(id), null);
    }

    /**
     * The argument goes straight to setTextColor, so it must be a colour value, not a resource id.
     */
    public void setTitleColor(int id){
        titleText.setTextColor(id);
    }


    public void setTitle(CharSequence text) {
        titleText.setText(text);
    }

    //设置标题的距离
    public void setTitleLength(float length){
        titleText.setMaxWidth(ScreenUtils.dip2px(mContext,length));
    }

    public void setTextSize(int size){
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Only the header row is recoloured. The outer layout, the bottom strip and the divider keep
     * their own backgrounds.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        titleContainer.setBackgroundColor(color);
    }

    public void setOnTitleClickListener(final OnClickListener l) {
        titleText.setOnClickListener(l);
    }

    public TextView getTitleTextView(){
        return titleText;
    }

    /**
     * bottomText exists only after setBottomView has run.
     */
    public String getBottomText(){
        return bottomText.getText().toString();
    }

    /**
     * visibility is compared with 0, which is View.VISIBLE. For example, (VISIBLE,
     * HUB_OFFLINE_TYPE) sets the hub text, shows the strip, loads a new spin animation, applies
     * the skinned colours and icons, and clears any running spin. Any other visibility only hides
     * or changes the strip and clears the spin.
     */
    public void setBottomVisibility(int visibility,int type){

        if(type == BULB_OFFLINE_TYPE)bottomText.setText(mContext.getString(R.string.not_connect));
        else if(type == HUB_OFFLINE_TYPE)bottomText.setText(mContext.getString(R.string.hub_not_connect));
        else if(type == SOL_OFFLINE_TYPE)bottomText.setText(mContext.getString(R.string.sol_not_connect));
        else if(type == OFFLINE_CONTROL_TYPE)bottomText.setText(mContext.getString(R.string.offline_control_title));
        bottomLayout.setVisibility(visibility);

        if(visibility == 0) {
            // A fresh animation is made on each call. The linear interpolator keeps the spin at a
            // constant speed rather than easing in and out.
            operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.tip);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);

            bottomLayout.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_toptitle_center_text));
            bottomText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_tips_color_2));

            unknow.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_question));
            reLoad.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_reload));

            // Clearing the icon's animation leaves it at rest until startBottomViewAnimation spins
            // it again.
            reLoad.clearAnimation();
        }else {
            reLoad.clearAnimation();
        }
    }

    /**
     * Requires setBottomView, which creates reLoad, and a prior setBottomVisibility with VISIBLE,
     * which loads operatingAnim.
     */
    public void startBottomViewAnimation(){
        // Each call queues its own stop for 10 * 1000 ms later. Any earlier pending stop is
        // removed first, so only the latest call's stop ends the spin.
        reLoad.startAnimation(operatingAnim);
        if(mHandler!=null){
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0,10 * 1000);
        }

    }

    /**
     * Both checks let this run before setBottomView or before any animation has been loaded.
     */
    public void stopBottomViewAnimation(){
        if(operatingAnim!=null)operatingAnim.cancel();
        if(reLoad!=null)reLoad.clearAnimation();
    }

    /**
     * Each call appends a new set of views to the strip, and the fields then refer to the latest
     * set. The strip's padding grows from 5 dp to 10 dp here.
     */
    public void setBottomView(OnClickListener unknowClick, OnClickListener reloadClick){
        bottomLayout.setOrientation(HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setPadding(ScreenUtils.dip2px(mContext,10), 0, ScreenUtils.dip2px(mContext,10), 0);

        bottomText = new TextView(mContext);
        bottomText.setText(mContext.getString(R.string.not_connect));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        bottomLayout.addView(bottomText,layoutParams);

        unknow = new ImageView(mContext);
        unknow.setPadding(ScreenUtils.dip2px(mContext,5),0,0,0);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        unknow.setOnClickListener(unknowClick);

        bottomLayout.addView(unknow,layoutParams1);

        View view = new View(mContext);
        // A zero-width view with weight 1 takes all the leftover width. This pushes the reload
        // icon to the far right while the text and question icon stay on the left.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.weight = 1.0F;
        bottomLayout.addView(view,layoutParams2);

        reLoad = new ImageView(mContext);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        reLoad.setOnClickListener(reloadClick);
        bottomLayout.addView(reLoad,layoutParams3);
    }
    /**
     * 在该bar中添加一个图片按钮
     */
    public Button addTitleButton(int resId, OnClickListener l) {
        return addTitleButton(getResources().getDrawable(resId), l);
    }

    /**
     * 在该bar中添加一个图片按钮
     */
    public Button addTitleButton(Drawable drawable, OnClickListener l) {
        // Unlike the left and right image buttons, this button keeps its own listener. It sits
        // just right of the left container, vertically centred, with the drawable as its
        // background.
        Button button = new Button(mContext);
        button.setBackgroundDrawable(drawable);
        button.setOnClickListener(l);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.id_2);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        button.setTypeface(TypefaceUtils.getInstance().getTypeface(1));
        titleContainer.addView(button, layoutParams);

        return button;
    }

    /**
     * 在titlebar中间添加自定义view
     */
    public void addTitleView(View v) {
        // A custom view is placed the same way as addTitleButton: right of the left container and
        // vertically centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.id_2);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleContainer.addView(v, layoutParams);
    }

    /**
     * 添加左侧图片按钮，默认不可点击，点击事件加在左侧容器上
     */
    public ImageView addLeftButton(int resId, OnClickListener l) {

        return addLeftButton(getResources().getDrawable(resId), l);
    }

    /**
     * 添加左侧图片按钮,默认不可点击 点击事件加在左侧容器上
     */
    public ImageView addLeftButton(Drawable drawable, OnClickListener l) {
        // The image is not clickable, so taps fall through to leftContainer. Each call replaces
        // the container's listener, so the last listener handles taps on every left image.
        ImageView button = new ImageView(mContext);
        button.setImageDrawable(drawable);
        button.setClickable(false);

        leftContainer.setOnClickListener(l);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        leftContainer.addView(button, layoutParams);
        return button;
    }

    /**
     * 添加右侧图片按钮
     */
    public ImageView addRightButton(int resId, OnClickListener l) {

        return addRightButton(getResources().getDrawable(resId), l);
    }

    /**
     * 添加右侧图片按钮
     */
    public ImageView addRightButton(Drawable drawable, OnClickListener l) {
        ImageView button = new ImageView(mContext);
        button.setImageDrawable(drawable);
        button.setClickable(false);
        // This padding is 15 raw pixels, not dp.
        button.setPadding(15, 0, 0, 0);

        rightContainer.setOnClickListener(l);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Inserting at index 0 puts the newest button leftmost, so adding A and then B gives B, A.
        // Each call replaces the container's single listener.
        rightContainer.addView(button, 0, layoutParams);
        return button;
    }

    /**
     * Turns taps on the whole right container on or off. setOnClickListener makes a view clickable
     * again, so any later addRight call re-enables it.
     */
    public void setLzClickble(boolean clickable) {
        rightContainer.setClickable(clickable);
    }

    public void addRightView(View view) {
        // The view gets a fixed 60 by 44 dp slot at the front of the right container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(mContext,60), ScreenUtils.dip2px(mContext,44));
        rightContainer.addView(view, 0, layoutParams);
    }

    /**
     * 显示或者隐藏右侧按钮
     */
    public void showOrHideRightButton(boolean show) {
        // GONE removes the container from layout, so its space is freed, not just left blank.
        if (show) {
            rightContainer.setVisibility(VISIBLE);
        } else {
            rightContainer.setVisibility(GONE);
        }
    }

    /**
     * 添加右侧文字按钮
     */
    public TextView addRightTextButton(CharSequence text, OnClickListener l) {
        // A Button is used, but its background is removed so it looks like plain text. It is not
        // clickable, so the right container gets the tap.
        TextView button = new Button(mContext);

        rightContainer.setOnClickListener(l);
        button.setText(text);
        button.setBackgroundDrawable(null);
        button.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        button.setClickable(false);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(mContext,R.color.blue_0099ff));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTypeface(TypefaceUtils.getInstance().getTypeface(1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        rightContainer.addView(button, 0, layoutParams);
        return button;
    }

    /**
     * 添加左侧文字按钮
     *
     *            文字资源，string资源id
     */
    public TextView addLeftTextButton(int resId, OnClickListener l) {
        return addLeftTextButton(getResources().getText(resId), l);
    }

    /**
     * 添加左侧文字按钮
     */
    public TextView addLeftTextButton(CharSequence text, OnClickListener l) {
        // This is the only left-side method that keeps the listener on the button itself. It
        // leaves leftContainer's listener unchanged.
        TextView button = new Button(mContext);

        button.setOnClickListener(l);
        button.setText(text);
        button.setBackgroundDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        button.setTextColor(ContextCompat.getColor(mContext,R.color.blue_0099ff));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        leftContainer.addView(button, layoutParams);
        return button;
    }

    /**
     * 添加返回按钮，事件加到左侧容器上
     */
    public ImageView addBackButton(OnClickListener l) {
        // Goes through addLeftButton, loading the arrow from plain Resources. addBackTextButton
        // loads the same arrow through SkinManager instead.
        return addLeftButton(getResources().getDrawable(R.mipmap.icon_header_backarrow), l);
    }

    /**
     * 添加返回文字按钮
     */
    public TextView addBackTextButton(CharSequence text, OnClickListener l) {
        TextView button = new TextView(mContext);
        // The arrow is drawn left of the text with a 5 dp gap. The listener goes on the container,
        // as with the image buttons.
        button.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(R.mipmap.icon_header_backarrow), null, null, null);
        button.setCompoundDrawablePadding(ScreenUtils.dip2px(mContext,5));
        button.setClickable(false);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(mContext,R.color.blue_0099ff));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTypeface(TypefaceUtils.getInstance().getTypeface(1));


        leftContainer.setOnClickListener(l);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leftContainer.addView(button, layoutParams);
        return button;
    }

    public TextView addBackTextNoImage(CharSequence text, OnClickListener l) {
        TextView button = new TextView(mContext);

        button.setClickable(false);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(mContext,R.color.blue_0099ff));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTypeface(TypefaceUtils.getInstance().getTypeface(1));
        leftContainer.setOnClickListener(l);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, and the cast truncates it to set the left
        // margin.
        layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.margin_dimen_10), 0, 0, 0);
        leftContainer.addView(button, layoutParams);
        return button;
    }
}
