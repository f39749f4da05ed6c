/*
 * Shows a fixed page of voice command tips inside SolSupportActivity, keeping one inflated view
 * and reusing it each time onCreateView runs. initView gives the tip texts typeface 2, and
 * changeSkin repaints the background and all title and tip texts from the current theme. back
 * sends the host to the device support list before deferring to the base class. All views are
 * found through the host activity, not the fragment's root, so they can only be found while they
 * are in the activity's window.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.TypefaceUtils;

public class SolVoiceCommandsFragment extends BaseFragment {

    /**
     * Cached root view for this fragment instance, so later onCreateView calls reuse it instead of
     * inflating again.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on the first call; attachToRoot is false because the fragment framework
        // adds the returned view to the container itself.
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_support_sol_voice_commands, container, false);
        }
        // A reused view can still have the parent from an earlier creation, and a View may have
        // only one parent, so it is detached here; without this, adding it again throws
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Sets typeface index 2 on each of the thirteen tip texts; the three titles keep their layout
     * font. If an id is not in the activity's window, findViewById returns null and the call
     * throws NullPointerException.
     */
    @Override
    protected void initView(View view) {

        ((TextView) getAct().findViewById(R.id.turn_light_on_or_off_tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.turn_light_on_or_off_tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips5)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips6)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips7)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    /**
     * Nothing to load: all text on this page comes from the layout.
     */
    @Override
    protected void initData() {

    }

    /**
     * Asks the host to show the device support list first, then returns the base implementation's
     * result.
     */
    @Override
    public boolean back() {
        getAct().openDeviceSupportListFg();
        return super.back();
    }

    /**
     * Runs the base skin handling, then paints bgView with the theme background and every title
     * and tip with the item text colour from SkinManager; a text view added to the layout needs a
     * line here or it keeps its old colour.
     */
    @Override
    public void changeSkin() {
        super.changeSkin();

        getAct().findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) getAct().findViewById(R.id.turn_light_on_or_off_title)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.turn_light_on_or_off_tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.turn_light_on_or_off_tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));

        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_title)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.dim_or_brighten_light_tips4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));

        ((TextView) getAct().findViewById(R.id.change_the_light_color_title)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips5)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips6)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.change_the_light_color_tips7)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }

    /**
     * Casts the host to SolSupportActivity, which throws ClassCastException under any other
     * activity; when the fragment is detached, getActivity gives null and the callers then fail
     * with NullPointerException.
     */
    private SolSupportActivity getAct() {
        return (SolSupportActivity) getActivity();
    }
}
