/*
 * Fills a horizontal row with one tappable item per scene, choosing each item's icon by scene type
 * and its text colour from SkinManager. setData rebuilds the row and attaches a click handler to
 * each item. A tap on a named scene with actions swaps that item's icon for an animation for two
 * seconds via showGif, and the listener receives the scene. The isClick flag is shared by all
 * items, so while one animation runs, taps anywhere in the row are ignored.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.skin.SkinManager;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomeHeadView extends LinearLayout {
    /**
     * Kept as an Activity because items are inflated with its layout inflater.
     */
    private Activity context;
    private View view;
    private LinearLayout layout;
    private View itemView;
    private GifImageView itemImage;
    private TextView itemText;
    private TextView imageText;
    private List<Scene> sceneList;
    private int margin;
    /**
     * Set while a tap is handled or an animation runs; cleared by showGif's delayed task, or at
     * once when no animation plays.
     */
    private boolean isClick = false;
    private OnItemClickListener onItemClickListener;

    public HomeHeadView(Activity context) {
        super(context);
        this.context = context;
        init(context);
    }

    public HomeHeadView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public HomeHeadView(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    public void init(Activity context) {
        // Inflated without a parent, so the params passed to addView decide its size: full width,
        // content height.
        view = context.getLayoutInflater().inflate(R.layout.view_home_head, null, false);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout = (LinearLayout) view.findViewById(R.id.view_home_head_layout);
        margin = (int) getResources().getDimension(R.dimen.margin_dimen_15);
    }

    public void setData(List<Scene> list) {
        this.sceneList = list;
        // Clears earlier items so each call replaces the row instead of appending to it.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final Scene scene = list.get(i);
            // itemView, itemImage and imageText are reassigned on every pass and end up holding
            // the last item. The click handler therefore captures scene and position rather than
            // these fields.
            itemView = context.getLayoutInflater().inflate(R.layout.view_head_item, null, false);
            itemImage = (GifImageView) itemView.findViewById(R.id.view_head_item_image);
            itemText = (TextView) itemView.findViewById(R.id.view_head_item_text);
            imageText = (TextView) itemView.findViewById(R.id.view_head_item_image_text);
            itemText.setMaxEms(6);
            itemText.setSingleLine();
            itemText.setEllipsize(TextUtils.TruncateAt.END);

            // Measuring with UNSPECIFIED gives the image its natural size from the inflated
            // layout, before its drawable is changed below. That size is then fixed through
            // RelativeLayout params.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            itemImage.measure(w, h);
            int height = itemImage.getMeasuredHeight();
            int width = itemImage.getMeasuredWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            itemImage.setLayoutParams(params);
            itemText.setText(scene.displayName);
            itemText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_home_scene_text));

            // Types 1 to 5 get a scene icon and left padding only; any other type gets the
            // add-scene icon with padding on both sides.
            if (scene.sceneType == 3) {//home
                itemView.setPadding(margin, 0, 0, 0);
                itemImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.home_icon_gethome));
            } else if (scene.sceneType == 2) {//bed
                itemView.setPadding(margin, 0, 0, 0);
                itemImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.home_icon_bedtime));
            } else if (scene.sceneType == 4) {//movie
                itemView.setPadding(margin, 0, 0, 0);
                itemImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.home_icon_movietime));
            } else if (scene.sceneType == 1) {//sun
                itemView.setPadding(margin, 0, 0, 0);
                itemImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.home_icon_wakeup));
            } else if (scene.sceneType == 5) {//BLUETOOTH
                itemView.setPadding(margin, 0, 0, 0);
                itemImage.setImageResource(R.mipmap.icon_home_blue);
                imageText.setText(scene.displayName);
            } else {
                itemView.setPadding(margin, 0, margin, 0);
                itemImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.home_icon_addsence));
            }
            // Copied to a final local so the anonymous listener can read the index.
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping an item whose scene has no actions sets the flag and clears
                    // it again at once. No animation plays, yet the listener still receives the
                    // scene.
                    if (!isClick) {
                        isClick = true;
                        boolean isEmpty = scene.getActions().size() == 0;
                        if (!scene.displayName.equals("NEW SCENE") && !isEmpty) {
                            View v1 = layout.getChildAt(position);
                            showGif(v1);
                        } else {
                            isClick = false;
                        }
                        // Called for every accepted tap, so a listener must be set before any item
                        // is tapped.
                        onItemClickListener.onItemClickListener(scene);

                    }
                }
            });

            layout.addView(itemView);
        }
    }

    private void showGif(final View v) {
        final GifImageView gifView = (GifImageView) v.findViewById(R.id.view_head_item_image);
        final TextView textView = (TextView) v.findViewById(R.id.view_head_item_image_text);
        // Keeps the current icon so it can be restored after the animation.
        final Drawable drawable = gifView.getDrawable();
        gifView.setImageResource(R.drawable.scene_animate_gif);
        textView.setVisibility(GONE);
        // The handler uses the looper of the calling thread, here the UI thread from onClick. The
        // restore therefore runs there after 2000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gifView.setImageDrawable(drawable);
                textView.setVisibility(VISIBLE);
                isClick = false;
            }
        }, 2000);
    }

    public interface OnItemClickListener {
        void onItemClickListener(Scene scene);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
