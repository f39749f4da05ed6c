/*
 * Builds ready-made dialogs through static factory methods. The constructors are private, so every
 * CustomDialog comes from one of these factories. Each factory reads the screen's DisplayMetrics
 * and sizes the window as a fraction of the screen width, and sometimes of its height. It then
 * inflates a layout through a private constructor and finds views by id to fill in text, hide
 * unused rows and wire button listeners. Some buttons dismiss the dialog themselves; others run a
 * caller-supplied listener, and then closing the dialog is the caller's job. Most factories return
 * an unshown dialog, but createProgressDialog and createConfigurateWifiDeviceDialog show it before
 * returning.
 */
package com.ge.daldemex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.utils.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 自定义提示框
 */
public class CustomDialog extends Dialog {
    
    /**
     * Inflates the layout, then overwrites the window's width, height and gravity. Width and
     * height are pixel sizes or a ViewGroup.LayoutParams constant such as WRAP_CONTENT.
     * setContentView runs first, so every factory can call findViewById on the new dialog right
     * away. This constructor always centers the window.
     */
    private CustomDialog(Context context, int width, int height, int layout) {
        super(context, R.style.Theme_dialog);
        setContentView(layout);
        // The params object is edited here and pushed back with setAttributes at the end of the
        // constructor. That final call is what applies the new size and gravity to the window.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
    
    /**
     * Works like the other constructor but lets the caller pick the window gravity. The int
     * parameter is named Gravity, so inside this body that name is the int, not
     * android.view.Gravity. The class constants cannot be reached here by their short name.
     */
    private CustomDialog(Context context, int width, int height, int layout, int Gravity){
    	super(context, R.style.Theme_dialog);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        
        params.width = width;
        params.height = height;
        params.gravity = Gravity;
        window.setAttributes(params);
    }
    
    /**
     * Sizes the window to 85% of screen width and 55% of screen height, truncated to whole pixels.
     * On a 1080×1920 screen that is 918×1056.
     */
    public static CustomDialog createBigDialog(final Context context, int layout) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        int h = (int) (dm.heightPixels * 0.55);
        return new CustomDialog(context, w, h, layout);
    }
    
    /**
     * Uses the same 85% × 55% sizing as createBigDialog, so both give the same window size on a
     * given screen.
     */
    public static CustomDialog createStandardDialog(final Context context, int layout) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        int h = (int) (dm.heightPixels * 0.55);
        return new CustomDialog(context, w, h, layout);
    }
    
    /**
     * Keeps the 85% width but lets the height wrap the layout's content. The dialog then grows
     * with its text instead of taking a fixed share of the screen.
     */
    public static CustomDialog createStandardDialog2(final Context context, int layout) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        return new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, layout);
    }
    
    /**
     * Uses a shorter fixed height of 40% of screen height, with the usual 85% width. That is 768
     * px on a 1920 px tall screen.
     */
    public static CustomDialog createMicroDialog(final Context context, int layout) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        int h = (int) (dm.heightPixels * 0.4);
        return new CustomDialog(context, w, h, layout);
    }
    
    /**
     * Spans the full screen width and wraps its height. It uses the gravity-taking constructor to
     * pin the window to the bottom edge of the screen.
     */
    public static CustomDialog createMenuDialog(final Context context, int layout) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = dm.widthPixels;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new CustomDialog(context, w, h, layout, Gravity.BOTTOM);
    }
    
    /**
     * Fills the dialog_wall_tips layout. The title and each of the three message rows is hidden
     * when its string is null or empty, and filled otherwise. The left button only dismisses. The
     * right button runs listener, which must dismiss the dialog itself if the dialog should close.
     */
    public static CustomDialog createWallTipsDialog(final Context context, String title, int allGravyty, String msgTop, String msgCenter,
    		int centerGravity, String bottom, String buttonLeft, String buttonRight, View.OnClickListener listener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_wall_tips);
        dialog.findViewById(R.id.dialog_btn_right).setOnClickListener(listener);
        // dialog is declared final so this anonymous listener can capture it and dismiss that same
        // instance.
        dialog.findViewById(R.id.dialog_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
       
        TextView titleText = (TextView)dialog.findViewById(R.id.dialog_wall_title);
        TextView topText = (TextView)dialog.findViewById(R.id.dialog_wall_msgtop);
        TextView centerText = (TextView)dialog.findViewById(R.id.dialog_wall_msgcenter);
        TextView bottomText = (TextView)dialog.findViewById(R.id.dialog_wall_msgbottom);
        // A value of -1 keeps the layout's own gravity for all three message rows. Any other value
        // is applied to each of them.
        if(allGravyty != -1){
	        topText.setGravity(allGravyty);
	        centerText.setGravity(allGravyty);
	        bottomText.setGravity(allGravyty);
        }
        // TextUtils.isEmpty treats null and "" alike, so callers can pass either to hide a row. A
        // hidden row is set to GONE, so it takes up no space.
        if(TextUtils.isEmpty(title)){
        	titleText.setVisibility(View.GONE);
        }else{
        	titleText.setText(title);
        }
        
        if(TextUtils.isEmpty(msgTop)){
        	topText.setVisibility(View.GONE);
        }else{
        	topText.setText(msgTop);
        }
        if(TextUtils.isEmpty(msgCenter)){
        	centerText.setVisibility(View.GONE);
        }else{
        	centerText.setText(msgCenter);
        }
        if(TextUtils.isEmpty(bottom)){
        	bottomText.setVisibility(View.GONE);
        }else{
        	bottomText.setText(bottom);
        }
        
        ((TextView) dialog.findViewById(R.id.dialog_btn_left)).setText(buttonLeft);
        ((TextView) dialog.findViewById(R.id.dialog_btn_right)).setText(buttonRight);
        // This runs after, and regardless of, allGravyty, so the center row always ends up with
        // centerGravity. For example, allGravyty = Gravity.LEFT with centerGravity =
        // Gravity.CENTER gives left-aligned top and bottom rows and a centered middle row. Both
        // button labels above are set even when the given strings are empty.
        centerText.setGravity(centerGravity);
        return dialog;
    }
    
    /**
     * Shows the terms layout, with one paragraph carrying a tappable link span. The accept button
     * is tied to the scroll position: the scroll listener enables and recolors it only once the
     * text has been scrolled to the bottom. Neither button dismisses the dialog here; both run the
     * caller's listeners.
     */
    public static CustomDialog termsAndConditionsDialog(final Context context,
            View.OnClickListener declineListener, View.OnClickListener listener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final TextView dialogTips;
        CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_terms_conditions);
        final TextView accept=(TextView)dialog.findViewById(R.id.dialog_btn_right);
        dialogTips=(TextView)dialog.findViewById(R.id.dialog_tips6);
        String str=context.getString(R.string.terms_and_conditions_tips6);
        SpannableString spannableString=new SpannableString(str);
        ClickableSpan clickableSpan1 = new clickableSpan(str,context);
        // The span covers characters 196 up to, but not including, 239 of this resource string.
        // Every translation of that string must therefore be at least 239 characters long, or
        // setSpan throws IndexOutOfBoundsException. These fixed offsets also decide which words
        // become the link.
        spannableString.setSpan(clickableSpan1, 196, 239,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dialogTips.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan. Without it the span is
        // drawn but never receives clicks.
        dialogTips.setMovementMethod(LinkMovementMethod.getInstance());
        // The layout must contain a SmartScrollView under this id, or the cast throws
        // ClassCastException.
        SmartScrollView smartScrollView=(SmartScrollView)dialog.findViewById(R.id.smart_scrollview);
        smartScrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Runs when the scroll view reports reaching the bottom. onScrolledToTop does
                // nothing, so scrolling back up leaves accept enabled.
                accept.setTextColor(ContextCompat.getColor(context,R.color.blue_0099ff));
                accept.setClickable(true); accept.setEnabled(true);
            }
            
            @Override
            public void onScrolledToTop() {
            }
        });
        accept.setOnClickListener(listener);
        dialog.findViewById(R.id.dialog_btn_left).setOnClickListener(declineListener);
        ((TextView) dialog.findViewById(R.id.dialog_tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips5)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips6)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips7)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips8)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips9)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips10)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips11)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips12)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) dialog.findViewById(R.id.dialog_tips13)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        return dialog;
    }
    
    /**
     * Link span for the terms text. updateDrawState only sets the text color and does not call the
     * superclass, so ClickableSpan's default underline is not applied. A tap opens a fixed web
     * address through an ACTION_VIEW intent.
     */
    public static class clickableSpan extends ClickableSpan {
        String string;

        /**
         * Used both to resolve the link color and to start the browser activity, so it is held for
         * as long as the span lives.
         */
        Context context;
        
        public clickableSpan(String str,Context context) {
            this.string = str;
            this.context=context;
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context,R.color.text_blue));
        }
        
        @Override
        public void onClick(View widget) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
            // If no installed app can handle the VIEW intent, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://www.vendor.example/pages/privacy-policy")));
        }
    }
    
    /**
     * Variant of the wall tips builder in which the caller also supplies the left button's
     * listener, so neither button dismisses on its own. Unlike the other overload, it forces the
     * title to 16 sp when a title is shown.
     */
    public static CustomDialog createWallTipsDialog(final Context context, String title, int allGravyty, String msgTop,
            String msgCenter, int centerGravity, String bottom, String buttonLeft,
            View.OnClickListener listenerLeft, String buttonRight, View.OnClickListener listener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_wall_tips);
        dialog.findViewById(R.id.dialog_btn_right).setOnClickListener(listener);
        dialog.findViewById(R.id.dialog_btn_left).setOnClickListener(listenerLeft);
        
        TextView titleText = (TextView) dialog.findViewById(R.id.dialog_wall_title);
        TextView topText = (TextView) dialog.findViewById(R.id.dialog_wall_msgtop);
        TextView centerText = (TextView) dialog.findViewById(R.id.dialog_wall_msgcenter);
        TextView bottomText = (TextView) dialog.findViewById(R.id.dialog_wall_msgbottom);
        if (allGravyty != -1) {
            topText.setGravity(allGravyty);
            centerText.setGravity(allGravyty);
            bottomText.setGravity(allGravyty);
        }
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            // The size is in scaled pixels, so it follows the user's font-scale setting. It is set
            // only when the title is actually shown.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleText.setText(title);
        }
        
        if (TextUtils.isEmpty(msgTop)) {
            topText.setVisibility(View.GONE);
        } else {
            topText.setText(msgTop);
        }
        if (TextUtils.isEmpty(msgCenter)) {
            centerText.setVisibility(View.GONE);
        } else {
            centerText.setText(msgCenter);
        }
        if (TextUtils.isEmpty(bottom)) {
            bottomText.setVisibility(View.GONE);
        } else {
            bottomText.setText(bottom);
        }
        
        ((TextView) dialog.findViewById(R.id.dialog_btn_left)).setText(buttonLeft);
        ((TextView) dialog.findViewById(R.id.dialog_btn_right)).setText(buttonRight);
        // This is the same late override as in the other overload: the center row ends with
        // centerGravity whatever allGravyty was.
        centerText.setGravity(centerGravity);
        return dialog;
    }
    
    /**
     * Single-button tips dialog. The button keeps the layout's label and runs listener, so the
     * caller decides whether a tap closes the dialog.
     */
    public static CustomDialog createTipsDialog(final Context context, String title, String Tips,
            View.OnClickListener listener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        
        CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(listener);
        return dialog;
    }
    
    /**
     * Same as the previous overload, except the button is also relabeled with enterTips.
     */
    public static CustomDialog createTipsDialog(final Context context, String title, String Tips, String enterTips,
            View.OnClickListener listener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        
        CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(enterTips);
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(listener);
        return dialog;
    }
    
    /**
     * The title and button text come from string resources, and only the message varies. The
     * button's own listener dismisses, so callers only need to show the dialog.
     */
    public static CustomDialog createNoticeDialog(final Context context, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(resources.getString(R.string.notice));
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.confirm));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    
    /**
     * The title is chosen by the caller, the button is labeled with the definite_text_get string,
     * and a tap on it dismisses.
     */
    public static CustomDialog createNoticeDialog(final Context context, String title, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.definite_text_get));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Same dialog_tips layout with a warning title from resources. Its single button dismisses.
     */
    public static CustomDialog createWarnDialog(final Context context, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(resources.getString(R.string.warnning));
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.not_connect_btn3));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Hides the title completely (GONE, so no blank gap is left) and labels the button with the ok
     * string. A tap on the button dismisses.
     */
    public static CustomDialog createNoticeDialog2(final Context context, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.ok));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Uses the dialog_tips_picture layout and shows res in its image view. res is passed to
     * setImageResource, so it should be a drawable resource id. The button dismisses.
     */
    public static CustomDialog createNoticeDialogWithOkayAndPicture(final Context context, String Tips, int res) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context,w,ViewGroup.LayoutParams.WRAP_CONTENT,
        		R.layout.dialog_tips_picture);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(resources.getString(R.string.notice));
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((ImageView)dialog.findViewById(R.id.dialog_pic)).setImageResource(res);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.not_connect_btn3));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Same text and button as createNoticeDialogWithOkayAndPicture, but on the plain dialog_tips
     * layout with no image.
     */
    public static CustomDialog createNoticeDialogWithOkay(final Context context, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(resources.getString(R.string.notice));
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.not_connect_btn3));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Identical to createNoticeDialogWithOkay except the window is 90% of screen width. On a 1080
     * px wide screen that is 972 px instead of 918 px.
     */
    public static CustomDialog createNoticeDialogWithOkay2(final Context context, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.9);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(resources.getString(R.string.notice));
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.not_connect_btn3));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * The caller supplies the title and message. The button is labeled through the setText(int)
     * overload, which resolves the ok resource string, and a tap dismisses.
     */
    public static CustomDialog createNormalDialog(final Context context, String title, String Tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(R.string.ok);
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Untitled variant whose button label comes from btnstr. A tap still dismisses.
     */
    public static CustomDialog createNoticeDialog2(final Context context, String Tips, String btnstr) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(btnstr);
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Uses the notice title and the definite_text_get button label. The button runs listener
     * instead of dismissing, so listener must close the dialog if it should go away.
     */
    public static CustomDialog createNoticeDialog(final Context context, String Tips, View.OnClickListener listener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(resources.getString(R.string.notice));
        ((TextView) dialog.findViewById(R.id.dialog_tips)).setText(Tips);
        ((TextView) dialog.findViewById(R.id.dialog_btn)).setText(resources.getString(R.string.definite_text_get));
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(listener);
        return dialog;
    }
    
    /**
     * All the text comes from the dialog_fade_tips layout. Only dialog_btn1 is wired, and it
     * dismisses.
     */
    public static CustomDialog createFadeTipsDialog(final Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_fade_tips);
        dialog.findViewById(R.id.dialog_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    
    /**
     * Lists a group's lights by device type. Members are sorted into six lists by deviceType: 1,
     * 5, 80, 81, 82 and 85. Any other type is skipped and does not appear. Each non-empty list
     * becomes a heading line followed by one indented bullet line per display name, so a group
     * with no matching members yields empty text. The only button dismisses.
     */
    public static CustomDialog createGroupMembersDialog(final Context context, Group group) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_group_menber);
        TextView dialog_content = (TextView) dialog.findViewById(R.id.dialog_content);
        List<String> clife = new ArrayList<>();
        List<String> csleep = new ArrayList<>();
        List<String> eu_life = new ArrayList<>();
        List<String> eu_sleep = new ArrayList<>();
        List<String> br30 = new ArrayList<>();
        List<String> loop = new ArrayList<>();
        // Members keep their getMembers() order within each list, and a repeated display name is
        // listed once per light.
        for (Light light : group.getMembers()) {
            // The switch reads only the numeric deviceType field, and each case stores only
            // displayName.
            switch (light.deviceType) {
            case 1:
                clife.add(light.displayName);
                break;
            case 5:
                csleep.add(light.displayName);
                break;
            case 80:
            	loop.add(light.displayName);
            	break;
            case 81:
                eu_life.add(light.displayName);
                break;
            case 82:
                br30.add(light.displayName);
                break;
            case 85:
                eu_sleep.add(light.displayName);
                break;
            }
        }
        // The section order here differs from the switch order: type 80 is written first, then
        // types 1, 5, 81, 85 and 82. For example, light A of type 1 and light B of type 80 give
        // B's heading and bullet line before A's. Every line, including the last, ends in a
        // newline.
        String content = "";
        if(loop.size() > 0){
        	content += "SOL:\n";
        	for(String str : loop){
        		// Each entry is four spaces, a U+2022 bullet, then the name, with no space between
        		// bullet and name.
        		content += "    " + "\u2022" + str + "\n";
        	}
        }
        if (clife.size() > 0) {
            content += "C-Life:\n";
            for (String str : clife) {
                content += "    " + "\u2022" + str + "\n";
            }
        }
        if (csleep.size() > 0) {
            content += "C-Sleep:\n";
            for (String str : csleep) {
                content += "    " + "\u2022" + str + "\n";
            }
        }
        if (eu_life.size() > 0) {
            content += "Eu-Life:\n";
            for (String str : eu_life) {
                content += "    " + "\u2022" + str + "\n";
            }
        }
        if (eu_sleep.size() > 0) {
            content += "Eu-Sleep:\n";
            for (String str : eu_sleep) {
                content += "    " + "\u2022" + str + "\n";
            }
        }
        if (br30.size() > 0) {
            content += "BR30:\n";
            for (String str : br30) {
                content += "    " + "\u2022" + str + "\n";
            }
        }
        dialog_content.setText(content);
        dialog.findViewById(R.id.dialog_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Fills the dialog_more_tips layout with one of two connection-failure texts. deviceType 1 and
     * deviceType 2 each set the title, three tips and three button labels, and hide the fourth
     * tip. Any other value leaves the layout's default text, with the fourth tip visible. Retry
     * and support run the caller's listeners, and the third button dismisses.
     */
    public static CustomDialog createWifiDeviceNotConnectDialog(final Context context, int deviceType,
            View.OnClickListener tryClickListener, View.OnClickListener supportClickListener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_more_tips);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_tips1 = (TextView) dialog.findViewById(R.id.dialog_tips1);
        TextView dialog_tips2 = (TextView) dialog.findViewById(R.id.dialog_tips2);
        TextView dialog_tips3 = (TextView) dialog.findViewById(R.id.dialog_tips3);
        TextView dialog_tips4 = (TextView) dialog.findViewById(R.id.dialog_tips4);
        
        TextView tryConnect = (TextView) dialog.findViewById(R.id.dialog_btn1);
        TextView support = (TextView) dialog.findViewById(R.id.dialog_btn2);
        TextView cancle = (TextView) dialog.findViewById(R.id.dialog_btn3);
        if (deviceType == 1) {
            title.setText(context.getString(R.string.not_hub_connect_title));
            dialog_tips1.setText(context.getString(R.string.not_hub_connect_tips1));
            dialog_tips2.setText(context.getString(R.string.not_hub_connect_tips2));
            dialog_tips3.setText(context.getString(R.string.not_hub_connect_tips3));
            dialog_tips4.setVisibility(View.GONE);
            tryConnect.setText(context.getString(R.string.retry));
            support.setText(context.getString(R.string.not_hub_connect_support));
            cancle.setText(context.getString(R.string.cancel));
            
        } else if (deviceType == 2) {
            title.setText(context.getString(R.string.not_sol_connect_title));
            dialog_tips1.setText(context.getString(R.string.not_sol_connect_tips1));
            dialog_tips2.setText(context.getString(R.string.not_sol_connect_tips2));
            dialog_tips3.setText(context.getString(R.string.not_sol_connect_tips3));
            dialog_tips4.setVisibility(View.GONE);
            tryConnect.setText(context.getString(R.string.retry));
            support.setText(context.getString(R.string.not_sol_connect_support));
            cancle.setText(context.getString(R.string.cancel));
        }
        // Typefaces are applied to all four tips whichever branch ran, including a fourth tip that
        // may be hidden.
        dialog_tips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips3.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips4.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tryConnect.setOnClickListener(tryClickListener);
        support.setOnClickListener(supportClickListener);
        // Looked up again by id, this is the same view as cancle above. Its tap dismisses the
        // dialog.
        dialog.findViewById(R.id.dialog_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * Reuses dialog_more_tips for an offline-control notice. The support button and the first two
     * tips are hidden, and the last two tips carry the message. The retry and close buttons keep
     * the layout's labels. The window is 90% of screen width.
     */
    public static CustomDialog createOfflineControlDialog(final Context context,
            View.OnClickListener tryClickListener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.90);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_more_tips);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_tips1 = (TextView) dialog.findViewById(R.id.dialog_tips1);
        TextView dialog_tips2 = (TextView) dialog.findViewById(R.id.dialog_tips2);
        TextView dialog_tips3 = (TextView) dialog.findViewById(R.id.dialog_tips3);
        TextView dialog_tips4 = (TextView) dialog.findViewById(R.id.dialog_tips4);
        
        TextView tryConnect = (TextView) dialog.findViewById(R.id.dialog_btn1);
        TextView support = (TextView) dialog.findViewById(R.id.dialog_btn2);
        support.setVisibility(View.GONE);
        dialog_tips1.setVisibility(View.GONE);
        dialog_tips2.setVisibility(View.GONE);
        title.setText(context.getString(R.string.offline_control_dialog_title));
        dialog_tips3.setText(context.getString(R.string.offline_control_dialog_tips1));
        dialog_tips4.setText(context.getString(R.string.offline_control_dialog_tips2));
        // Gravity.LEFT aligns the text inside each TextView, not the view within its parent.
        dialog_tips3.setGravity(Gravity.LEFT);
        dialog_tips4.setGravity(Gravity.LEFT);
        
        dialog_tips3.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips4.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tryConnect.setOnClickListener(tryClickListener);
        dialog.findViewById(R.id.dialog_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    
    /**
     * Only Style 2 changes the layout. It hides the support button and the first three tips, shows
     * a Bluetooth-off message in the fourth, and relabels the first button to match. For any other
     * Style every view keeps the layout's text. Listeners are attached in both cases, and the
     * third button dismisses.
     */
    public static CustomDialog createNotConnectDialog(final Context context, int Style,
            View.OnClickListener tryClickListener, View.OnClickListener supportClickListener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.90);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_more_tips);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_tips1 = (TextView) dialog.findViewById(R.id.dialog_tips1);
        TextView dialog_tips2 = (TextView) dialog.findViewById(R.id.dialog_tips2);
        TextView dialog_tips3 = (TextView) dialog.findViewById(R.id.dialog_tips3);
        TextView dialog_tips4 = (TextView) dialog.findViewById(R.id.dialog_tips4);
        
        TextView tryConnect = (TextView) dialog.findViewById(R.id.dialog_btn1);
        TextView support = (TextView) dialog.findViewById(R.id.dialog_btn2);
        if (Style == 2) {
            support.setVisibility(View.GONE);
            dialog_tips1.setVisibility(View.GONE);
            dialog_tips2.setVisibility(View.GONE);
            dialog_tips3.setVisibility(View.GONE);
            title.setText(context.getString(R.string.not_bluetooth_title));
            dialog_tips4.setText(context.getString(R.string.not_bluetooth_tips1));
            tryConnect.setText(context.getString(R.string.not_bluetooth_turn_on));
        }
        dialog_tips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips3.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        dialog_tips4.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tryConnect.setOnClickListener(tryClickListener);
        support.setOnClickListener(supportClickListener);
        dialog.findViewById(R.id.dialog_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    
    /**
     * Shows the had_creat strings on dialog_more_tips, with support and the first two tips hidden.
     * The first button is relabeled log_in and runs tryClickListener. The third button is
     * relabeled ok and dismisses.
     */
    public static CustomDialog createHadCreat(final Context context, View.OnClickListener tryClickListener,
            View.OnClickListener supportClickListener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        final CustomDialog dialog = new CustomDialog(context, w, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.dialog_more_tips);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_tips1 = (TextView) dialog.findViewById(R.id.dialog_tips1);
        TextView dialog_tips2 = (TextView) dialog.findViewById(R.id.dialog_tips2);
        TextView dialog_tips3 = (TextView) dialog.findViewById(R.id.dialog_tips3);
        TextView dialog_tips4 = (TextView) dialog.findViewById(R.id.dialog_tips4);
        
        TextView tryConnect = (TextView) dialog.findViewById(R.id.dialog_btn1);
        TextView support = (TextView) dialog.findViewById(R.id.dialog_btn2);
        TextView button3 = (TextView) dialog.findViewById(R.id.dialog_btn3);
        support.setVisibility(View.GONE);
        dialog_tips1.setVisibility(View.GONE);
        dialog_tips2.setVisibility(View.GONE);
        
        title.setText(context.getString(R.string.had_creat_title));
        dialog_tips3.setText(context.getString(R.string.had_creat_title_tips1));
        dialog_tips4.setText(context.getString(R.string.had_creat_title_tips2));
        tryConnect.setText(context.getString(R.string.log_in));
        button3.setText(context.getString(R.string.ok));
        tryConnect.setOnClickListener(tryClickListener);
        support.setOnClickListener(supportClickListener);
        dialog.findViewById(R.id.dialog_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    
    /**
     * 错误提示框
     */
    public static CustomDialog createErrorDialog(final Context context, String title,String msg, View.OnClickListener listener) {
        // Short form of createErrorDialog. The empty rightText keeps the confirm button's layout
        // label, and the null lListener hides the cancel row. That leaves only the confirm button,
        // running listener.
        return createErrorDialog(context,title, msg, "", listener, "", null);
    }
    
    /**
     * @param errorMsg
     *            错误信息
     * @param rightText
     *            右边按钮
     * @param rListener
     *            监听事件
     * @param leftText
     *            左边按钮
     * @param lListener
     *            监听事件
     */
    public static CustomDialog createErrorDialog(final Context context, String title,
                                                 String errorMsg, String rightText,
                                                 View.OnClickListener rListener, String leftText,
                                                 View.OnClickListener lListener) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        
        final CustomDialog dialog = new CustomDialog(context, w, h, R.layout.xlink_net_dialog_view);
        // Taps outside the window do not close it. The back key still can, because setCancelable
        // is left at its default here.
        dialog.setCanceledOnTouchOutside(false);
        // The shared net-dialog layout includes an image view, which error dialogs hide.
        dialog.findViewById(R.id.dialog_img).setVisibility(View.GONE);
        // 设置文本
        TextView msg_tv = (TextView) dialog.findViewById(R.id.dialog_msg);
        // The title is written into dialog_msg at 18 sp. An empty or null title keeps whatever
        // text the layout defines.
        msg_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        if(!TextUtils.isEmpty(title)){
            msg_tv.setText(title);
        }
    
        TextView errorTv = (TextView) dialog.findViewById(R.id.dialog_seceond_msg);
        // The error line is always made visible and set, even when errorMsg is empty.
        errorTv.setVisibility(View.VISIBLE);
        errorTv.setText(errorMsg);
        
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.dialog_confirm);
        if (!TextUtils.isEmpty(rightText)) {
            confirmBtn.setText(rightText);
        }
        // With no right listener, the confirm button falls back to dismissing, so the dialog can
        // still be closed.
        if (rListener == null) {
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            confirmBtn.setOnClickListener(rListener);
        }
        
        // 处理取消按钮的显示与隐藏
        if (lListener != null) {
            // The cancel row is shown only when a left listener exists. leftText is then set
            // exactly as given, even if empty.
            dialog.findViewById(R.id.cancel_layout).setVisibility(View.VISIBLE);
            TextView cancelBtn = (TextView) dialog.findViewById(R.id.dialog_cancel);
            cancelBtn.setText(leftText);
            cancelBtn.setOnClickListener(lListener);
        } else {
            dialog.findViewById(R.id.cancel_layout).setVisibility(View.GONE);
        }
        
        return dialog;
    }
    
    /**
     * 默认图标进度对话框
     */
    public static CustomDialog createNetProgressDialog(final Context context, String msg, String buttonText, View.OnClickListener listener) {
        // Passes a null icon so the layout's default image stays, with no second line and no
        // cancel row. The confirm text comes from buttonText.
        return createNetProgressDialog(context, null,msg, "", buttonText, listener, "", null);
    }

	/**
	 * 进度对话框
	 */
	public static CustomDialog createNetProgressDialog(final Context context, Integer iconResId, String msg, String secondMsg,
	                                                   String confirmText, View.OnClickListener listener, String cancelText,
	                                                   View.OnClickListener cancelListener) {
		// Builds a dialog on the shared net layout with an optional icon, an optional second line,
		// a confirm button and an optional cancel button. It ends up non-cancelable.
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		int w = (int) (dm.widthPixels * 0.85);
		int h = ViewGroup.LayoutParams.WRAP_CONTENT;

		final CustomDialog dialog = new CustomDialog(context, w, h,
				R.layout.xlink_net_dialog_view);
		// The null check must come first, because comparing a null Integer with 0 unboxes it and
		// throws NullPointerException. A null or zero id keeps the layout's default image.
		if (iconResId != null && iconResId != 0) {
			((ImageView) dialog.findViewById(R.id.dialog_img)).setImageResource(iconResId);
        }
		// 设置文本
		TextView msg_tv = (TextView) dialog.findViewById(R.id.dialog_msg);
        TextView secondMsg_tv = (TextView) dialog.findViewById(R.id.dialog_seceond_msg);
        // The second line is shown only when secondMsg has text. Otherwise it is GONE, so it
        // leaves no gap.
        if(!TextUtils.isEmpty(secondMsg)){
            secondMsg_tv.setVisibility(View.VISIBLE);
            secondMsg_tv.setText(secondMsg);
        }else{
            secondMsg_tv.setVisibility(View.GONE);
        }
		TextView confirmBtn = (TextView) dialog.findViewById(R.id.dialog_confirm);
		if (!TextUtils.isEmpty(confirmText)) {
			confirmBtn.setText(confirmText);
        }
		// A null listener means the confirm button just dismisses.
		if (listener == null) {
			confirmBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
        } else {
			confirmBtn.setOnClickListener(listener);
        }

		// 处理取消按钮的显示与隐藏
		if (cancelListener != null) {
			dialog.findViewById(R.id.cancel_layout).setVisibility(View.VISIBLE);
			TextView cancelBtn = (TextView) dialog.findViewById(R.id.dialog_cancel);
			cancelBtn.setText(cancelText);
			cancelBtn.setOnClickListener(cancelListener);
		} else {
			dialog.findViewById(R.id.cancel_layout).setVisibility(View.GONE);
		}
		
		// From here on, neither the back key nor outside taps close the dialog. The buttons or the
		// caller's own dismiss call are the only ways out.
		dialog.setCancelable(false);
		msg_tv.setText(msg);
		if (!TextUtils.isEmpty(confirmText)) confirmBtn.setText(confirmText);
		return dialog;
	}
    
    
    /**
     * Shows the dialog_progress layout before returning, so the caller only needs to keep the
     * reference and dismiss it later. Only tips is written into the layout. Outside taps are
     * ignored, but the back key can still cancel it.
     */
    public static Dialog createProgressDialog(Context context, String title, String tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.85);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        CustomDialog dialog = new CustomDialog(context, w, h, R.layout.dialog_progress);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_tips_info);
        textView.setText(tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
    
    /**
     * Delegates with a null title.
     */
    public static Dialog createProgressDialog(Context context, String tips) {
        return createProgressDialog(context, null, tips);
    }
    
    /**
     * Loading dialog with an animated GIF at 60% width, which is 648 px on a 1080 px wide screen.
     * It is shown before returning and cannot be closed by the back key or an outside tap, so the
     * caller must dismiss it.
     */
    public static CustomDialog createConfigurateWifiDeviceDialog(Context context, String tips) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.6);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        CustomDialog dialog = new CustomDialog(context, w, h, R.layout.dialog_configurate);
        TextView textView = (TextView) dialog.findViewById(R.id.act_bulb_loading_text);
        GifImageView gifImageView = (GifImageView) dialog.findViewById(R.id.act_bulb_loading_gif);
        // The cast requires the layout's GifImageView to hold a GifDrawable; any other drawable
        // throws ClassCastException here. A loop count of 0 makes the GIF repeat without end.
        GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.setLoopCount(0);
        textView.setText(tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
    
    /**
     * Returns the display density factor. For example, it is 3.0 on a screen where one dp is three
     * pixels.
     */
    private float getDensity(final Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }
    
    /**
     * Returns the screen width in pixels as a double, for the diagonal calculation in
     * getScreenSize.
     */
    private double getw(final Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (double) dm.widthPixels;
    }
    
    /**
     * Returns the screen height in pixels as a double, paired with getw in the diagonal
     * calculation.
     */
    private double geth(final Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (double) dm.heightPixels;
    }
    
    /**
     * Approximates the screen diagonal in inches. It divides the diagonal in pixels by 160 ×
     * density, the pixels-per-inch figure implied by the density factor. For 1080×1920 at density
     * 3.0, the diagonal is about 2203 px, and 2203 / 480 ≈ 4.59.
     */
    private double getScreenSize(final Context context) {
        double dps = Math.sqrt(Math.pow(getw(context), 2) + Math.pow(geth(context), 2));
        return dps / (160 * getDensity(context));
    }
}
