/*
 * Shows the Amazon support instructions inside SolSupportActivity, with an underlined link text
 * that opens WebActivity on the Amazon support page. The root view is inflated once and reused
 * like the other support pages. tvUrl is filled by the generated ViewBinder, so binding has to
 * happen before initView uses it. back returns the host to the device support list, and changeSkin
 * repaints the page for the current theme.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.utils.TypefaceUtils;

public class SupportAmazonFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view, reused on later onCreateView calls.
     */
    View view;

    /**
     * Set by the ViewBinder: null before bind and after unbind.
     */
    @Bind(R.id.tips2_url)
    TextView tvUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_support_amazon, container, false);
        }
        // Detach a reused view from its old parent so it can be added again without
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Gives typeface 2 to the five tips and the link text, then styles the link and makes it
     * clickable.
     */
    @Override
    protected void initView(View view) {

        ((TextView) getAct().findViewById(R.id.tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips2_url)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips5)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        // Adds underline to the existing flag set, keeping the other flags on this paint.
        tvUrl.getPaint().setFlags(tvUrl.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The fragment itself handles the click; onClick does not check which view was pressed,
        // because tvUrl is the only view it listens to.
        tvUrl.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean back() {
        // Show the device support list in the host, then return the base result.
        getAct().openDeviceSupportListFg();
        return super.back();
    }

    private SolSupportActivity getAct() {
        return (SolSupportActivity) getActivity();
    }

    /**
     * Recolours the background, title and tips 1 to 5; tips2_url is not set here, so the link
     * keeps its layout colour after a skin change.
     */
    @Override
    public void changeSkin() {
        super.changeSkin();

        getAct().findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) getAct().findViewById(R.id.title)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips5)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }

    /**
     * Starts WebActivity on top of the host, passing SUPPORT_AMAZON under the Parameter key so it
     * can pick the page to load.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getAct(), WebActivity.class);
        intent.putExtra(WebActivity.Parameter, WebActivity.SUPPORT_AMAZON);
        startActivity(intent);
    }
}
