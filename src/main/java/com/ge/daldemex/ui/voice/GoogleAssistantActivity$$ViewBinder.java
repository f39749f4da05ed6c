/*
 * Connects GoogleAssistantActivity's fields to views in its inflated layout and releases them
 * again. bind looks up each id in source through the ButterKnife finder, which throws if a
 * required view is absent, and casts the typed fields. unbind nulls the same ten fields so the
 * screen holds no views once it is destroyed.
 */
package com.ge.daldemex.ui.voice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

/**
 * T is GoogleAssistantActivity or a subclass, so the activity's package-private fields can be
 * assigned directly.
 */
public class GoogleAssistantActivity$$ViewBinder<T extends GoogleAssistantActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Plain View fields take the found view as is. Only the typed fields below go through
        // castView, which reports the field description when the view's class does not match.
        view = finder.findRequiredView(source, R.id.fgt_updata_list_item2, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.fgt_updata_list_item3, "field 'bgView2'");
        target.bgView2 = view;
        view = finder.findRequiredView(source, R.id.fgt_update_list_bg, "field 'bgView3'");
        target.bgView3 = view;
        view = finder.findRequiredView(source, R.id.fgt_update_tips_1, "field 'fgt_update_tips_1'");
        target.fgt_update_tips_1 = (TextView) finder.castView(view, R.id.fgt_update_tips_1, "field 'fgt_update_tips_1'");
        view = finder.findRequiredView(source, R.id.fgt_update_tips_3, "field 'fgt_update_tips_3'");
        target.fgt_update_tips_3 = (TextView) finder.castView(view, R.id.fgt_update_tips_3, "field 'fgt_update_tips_3'");
        view = finder.findRequiredView(source, R.id.fgt_update_tips_4, "field 'fgt_update_tips_4'");
        target.fgt_update_tips_4 = (TextView) finder.castView(view, R.id.fgt_update_tips_4, "field 'fgt_update_tips_4'");
        // The title bar is bound from an id named after another screen, which matches the
        // activity_amazon_alexa layout that GoogleAssistantActivity inflates.
        view = finder.findRequiredView(source, R.id.act_amazon_alexa_title, "field 'myTitleBar'");
        target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_amazon_alexa_title, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.download_button, "field 'dl_btn'");
        target.dl_btn = (Button) finder.castView(view, R.id.download_button, "field 'dl_btn'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = (TextView) finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here. A field added to bind needs a matching line
        // here so that no view is kept after the screen is gone.
        target.bgView = null;
        target.bgView2 = null;
        target.bgView3 = null;
        target.fgt_update_tips_1 = null;
        target.fgt_update_tips_3 = null;
        target.fgt_update_tips_4 = null;
        target.myTitleBar = null;
        target.dl_btn = null;
        target.btnBack = null;
        target.tvHelp = null;
    }
}
