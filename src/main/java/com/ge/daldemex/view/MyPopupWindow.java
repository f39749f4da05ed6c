/*
 * Builds a popup holding a vertical list of menu rows, backed by a PopWindowAdapter that receives
 * the items, the icon flag and the click listener. The two shorter constructors pass TYPE_BOTTOM,
 * and the type then picks both the width and the enter and exit animation. myDismiss can be called
 * whether or not the popup is showing.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ge.daldemex.adapter.PopWindowAdapter;

import java.util.List;

/**
 * A menu of text rows in a popup: shown at the bottom of the screen (showAtLocation) or dropped
 * below an anchor (showAsDropDownWithAnim). Tapping a row calls the listener with its position.
 */
public class MyPopupWindow extends PopupWindow {

    public static final int TYPE_BOTTOM = 0;
    public static final int TYPE_DROP_DOWN = 1;

    private final PopWindowAdapter adapter;

    public MyPopupWindow(Activity activity, List<String> items, PopWindowAdapter.OnItemClickListener listener) {
        this(activity, items, TYPE_BOTTOM, false, listener);
    }

    public MyPopupWindow(Activity activity, List<String> items, boolean isShowIcon, PopWindowAdapter.OnItemClickListener listener) {
        this(activity, items, TYPE_BOTTOM, isShowIcon, listener);
    }

    /** type: TYPE_BOTTOM, a full-width menu, or TYPE_DROP_DOWN, a narrower one under an anchor. */
    public MyPopupWindow(Activity activity, List<String> items, int type, boolean isShowIcon,
                         PopWindowAdapter.OnItemClickListener listener) {
        super(activity);
        adapter = new PopWindowAdapter(activity);
        adapter.setData(items);
        adapter.setIsShowIcon(isShowIcon);
        adapter.setOnItemClickListener(listener);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A drop-down is two thirds of the screen width in pixels, so 1080 px gives 720. Any type
        // other than TYPE_DROP_DOWN gets MATCH_PARENT.
        int width = type == TYPE_DROP_DOWN
                ? activity.getResources().getDisplayMetrics().widthPixels * 2 / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together, with a background drawable set, let a touch
        // outside the popup or the back key dismiss it. The transparent background leaves only the
        // list's own drawing visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Any type other than TYPE_BOTTOM, TYPE_DROP_DOWN included, falls to the dialog animation.
        if (type == TYPE_BOTTOM) {
            setAnimationStyle(android.R.style.Animation_InputMethod);
        } else {
            setAnimationStyle(android.R.style.Animation_Dialog);
        }
    }

    public void showAsDropDownWithAnim(View anchor, int gravity, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }

    public void myDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
