/*
 * Connects the activity's views to its annotated fields through ButterKnife. bind looks up each id
 * in the source, casts the typed widgets, and assigns the three background views as plain View, so
 * the activity can use every field right after ButterKnife.bind. unbind sets all ten fields back
 * to null, so the activity keeps no view references after teardown.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class AmazonAlexaActivity$$ViewBinder<T extends com.ge.daldemex.ui.voice.amazon.AmazonAlexaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // every id here must exist in the layout the activity sets before binding.
    view = finder.findRequiredView(source, R.id.fgt_updata_list_item2, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fgt_updata_list_item3, "field 'bgView2'");
    target.bgView2 = view;
    view = finder.findRequiredView(source, R.id.fgt_update_list_bg, "field 'bgView3'");
    target.bgView3 = view;
    view = finder.findRequiredView(source, R.id.fgt_update_tips_1, "field 'fgt_update_tips_1'");
    // castView converts to the field's declared type, here TextView; a view of another type in the
    // layout fails at this point rather than later, when the field is used.
    target.fgt_update_tips_1 = finder.castView(view, R.id.fgt_update_tips_1, "field 'fgt_update_tips_1'");
    view = finder.findRequiredView(source, R.id.fgt_update_tips_3, "field 'fgt_update_tips_3'");
    target.fgt_update_tips_3 = finder.castView(view, R.id.fgt_update_tips_3, "field 'fgt_update_tips_3'");
    view = finder.findRequiredView(source, R.id.fgt_update_tips_4, "field 'fgt_update_tips_4'");
    target.fgt_update_tips_4 = finder.castView(view, R.id.fgt_update_tips_4, "field 'fgt_update_tips_4'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.act_amazon_alexa_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_amazon_alexa_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.download_button, "field 'dl_btn'");
    target.dl_btn = finder.castView(view, R.id.download_button, "field 'dl_btn'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
  }

  @Override
  public void unbind(T target) {
    target.bgView = null;
    target.bgView2 = null;
    target.bgView3 = null;
    target.fgt_update_tips_1 = null;
    target.fgt_update_tips_3 = null;
    target.fgt_update_tips_4 = null;
    target.tvHelp = null;
    target.myTitleBar = null;
    target.dl_btn = null;
    target.btnBack = null;
  }
}
