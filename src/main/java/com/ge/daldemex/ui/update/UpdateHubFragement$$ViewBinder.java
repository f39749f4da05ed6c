/*
 * Finds each view of UpdateHubFragement by id in the given source and stores it in the matching
 * field, and routes clicks on the update button to the fragment's onClick. bind and unbind work as
 * a pair: bind fills nine fields and unbind sets the same nine back to null. findRequiredView
 * fails when an id is missing from the layout, and the quoted field names are used in that error
 * message.
 */
package com.ge.daldemex.ui.update;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class UpdateHubFragement$$ViewBinder<T extends com.ge.daldemex.ui.update.UpdateHubFragement>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // viewBg and viewGroupsItemTop are declared as plain View, so the found view is assigned
        // directly. Every other field goes through castView, which checks the view's type against
        // the field and names the field in its error text.
        view = finder.findRequiredView(source, R.id.fgt_update_hub_bg, "field 'viewBg'");
        target.viewBg = view;
        view = finder.findRequiredView(source, R.id.fgt_update_hub_tips, "field 'fgtUpdateHubTips'");
        target.fgtUpdateHubTips = finder.castView(view, R.id.fgt_update_hub_tips, "field 'fgtUpdateHubTips'");
        view = finder.findRequiredView(source, R.id.fgt_update_hub_txt, "field 'fgtUpdateHubTxt'");
        target.fgtUpdateHubTxt = finder.castView(view, R.id.fgt_update_hub_txt, "field 'fgtUpdateHubTxt'");
        view = finder.findRequiredView(source, R.id.view_groups_item_top, "field 'viewGroupsItemTop'");
        target.viewGroupsItemTop = view;
        view = finder.findRequiredView(source, R.id.view_groups_item_left_image, "field 'viewGroupsItemLeftImage'");
        target.viewGroupsItemLeftImage = finder.castView(view, R.id.view_groups_item_left_image, "field 'viewGroupsItemLeftImage'");
        view = finder.findRequiredView(source, R.id.view_groups_item_text, "field 'viewGroupsItemText'");
        target.viewGroupsItemText = finder.castView(view, R.id.view_groups_item_text, "field 'viewGroupsItemText'");
        view = finder.findRequiredView(source, R.id.act_update_hub_button, "field 'actUpdateHubButton' and method 'onClick'");
        target.actUpdateHubButton = finder.castView(view, R.id.act_update_hub_button, "field 'actUpdateHubButton'");
        // The listener goes on the same view object that was just stored in actUpdateHubButton.
        // DebouncingOnClickListener suppresses rapid repeated clicks before it calls
        // target.onClick().
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.view_groups_item, "field 'viewGroupsItem'");
        target.viewGroupsItem = finder.castView(view, R.id.view_groups_item, "field 'viewGroupsItem'");
        view = finder.findRequiredView(source, R.id.hub_update_view, "field 'hubUpdateView'");
        target.hubUpdateView = finder.castView(view, R.id.hub_update_view, "field 'hubUpdateView'");

    }

    @Override
    public void unbind(T target) {

        // Clears the same nine fields that bind set, so the fragment keeps no view references
        // after ButterKnife.unbind. The click listener itself is not removed from the button.
        target.viewBg = null;
        target.fgtUpdateHubTips = null;
        target.fgtUpdateHubTxt = null;
        target.viewGroupsItemTop = null;
        target.viewGroupsItemLeftImage = null;
        target.viewGroupsItemText = null;
        target.actUpdateHubButton = null;
        target.viewGroupsItem = null;
        target.hubUpdateView = null;

    }
}
