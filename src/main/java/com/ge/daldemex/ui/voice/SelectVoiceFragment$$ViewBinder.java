/*
 * Sets and clears the voice-selection fragment's view fields from its inflated layout. bind finds
 * each required id in source and casts the list, button and tips text to their types, while the
 * bottom layout and background stay plain views. unbind nulls all five fields.
 */
package com.ge.daldemex.ui.voice;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SelectVoiceFragment$$ViewBinder<T extends SelectVoiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_device, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.list_device, "field 'listView'");
        view = finder.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome'");
        target.btnBackHome = (Button) finder.castView(view, R.id.btn_back_home, "field 'btnBackHome'");
        view = finder.findRequiredView(source, R.id.select_item_tips, "field 'selectItemTips'");
        target.selectItemTips = (TextView) finder.castView(view, R.id.select_item_tips, "field 'selectItemTips'");
        // bottomLayout is stored uncast because the fragment only changes its visibility.
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = view;
        view = finder.findRequiredView(source, R.id.act_select_bg, "field 'bgView'");
        target.bgView = view;
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.btnBackHome = null;
        target.selectItemTips = null;
        target.bottomLayout = null;
        target.bgView = null;
    }
}
