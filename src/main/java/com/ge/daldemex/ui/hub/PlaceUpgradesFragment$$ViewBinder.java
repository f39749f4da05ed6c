/*
 * Binds the place-upgrade page's background, tip text, upgrade button and place list into
 * PlaceUpgradesFragment, and clears them in unbind. Each lookup uses findRequiredView, which
 * reports the quoted field description for a missing id. castView fits every view except bgView to
 * its field's type.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class PlaceUpgradesFragment$$ViewBinder<T extends PlaceUpgradesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_place_upgrades_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.place_upgrades_tips, "field 'place_upgrades_tips'");
    target.place_upgrades_tips = finder.castView(view, R.id.place_upgrades_tips, "field 'place_upgrades_tips'");
    view = finder.findRequiredView(source, R.id.btn_upgrades, "field 'btn_upgrades'");
    target.btn_upgrades = finder.castView(view, R.id.btn_upgrades, "field 'btn_upgrades'");
    view = finder.findRequiredView(source, R.id.list_place, "field 'list_place'");
    target.list_place = finder.castView(view, R.id.list_place, "field 'list_place'");
  }

  /**
   * Must null the same four fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.place_upgrades_tips = null;
    target.btn_upgrades = null;
    target.list_place = null;
  }
}
