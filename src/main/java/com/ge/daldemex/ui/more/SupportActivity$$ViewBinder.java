/*
 * Connects SupportActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each view id through the Finder, casts it to the field's declared type
 * when that type is narrower than View, and stores it on the target. For the rows that react to
 * taps it also attaches a listener that forwards to the matching SupportActivity method. unbind
 * clears the same fields again, and bind must run after the layout exists because every lookup
 * here is required.
 */
package com.ge.daldemex.ui.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

/**
 * The bound T extends SupportActivity lets bind write the activity's package-private fields and
 * call its package-private handlers directly, which works because this class sits in the same
 * package.
 */
public class SupportActivity$$ViewBinder<T extends SupportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; each result is either stored as-is for fields
        // declared as View or passed to castView for typed fields.
        View view;
        // findRequiredView throws when the id is not found in source, and its message includes the
        // quoted description. A layout that drops any of these ids therefore makes bind fail at
        // startup instead of leaving a null field, and castView fails in the same way if the view
        // is not a MyTitleBar.
        view = finder.findRequiredView(source, R.id.act_support_title, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_support_title, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_support_tips_bg, "field 'tipsBg'");
        // tipsBg is declared as a plain View, so no cast is needed; versionBg, itemBg, resetBg,
        // the three row backgrounds and versionLayout are bound the same way.
        target.tipsBg = view;
        view = finder.findRequiredView(source, R.id.act_support_item_version, "field 'versionBg'");
        target.versionBg = view;
        view = finder.findRequiredView(source, R.id.act_support_item_version_name, "field 'versionName'");
        target.versionName = finder.castView(view, R.id.act_support_item_version_name, "field 'versionName'");
        view = finder.findRequiredView(source, R.id.act_support_item_version_builb, "field 'builbName'");
        target.builbName = finder.castView(view, R.id.act_support_item_version_builb, "field 'builbName'");

        view = finder.findRequiredView(source, R.id.act_support_tips1, "field 'tips'");
        target.tips = finder.castView(view, R.id.act_support_tips1, "field 'tips'");
        // The description names both the field and the click method because this one view serves
        // both. The same view reference is then given the listener after the cast.
        view = finder.findRequiredView(source, R.id.act_support_phone, "field 'phoneTips' and method 'OnClickPhone'");
        target.phoneTips = finder.castView(view, R.id.act_support_phone, "field 'phoneTips'");
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled, so a fast double tap does not call the handler twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the package-private handler on the captured target, which is why target is
                // declared final in the bind signature.
                target.OnClickPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.act_support_xlink, "field 'xlinkTips' and method 'OnClickSupport'");
        target.xlinkTips = finder.castView(view, R.id.act_support_xlink, "field 'xlinkTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickSupport();
            }
        });
        view = finder.findRequiredView(source, R.id.act_support_twitter, "field 'twitter'");
        target.twitter = finder.castView(view, R.id.act_support_twitter, "field 'twitter'");
        view = finder.findRequiredView(source, R.id.act_support_twitter_tips, "field 'twitterTips'");
        target.twitterTips = finder.castView(view, R.id.act_support_twitter_tips, "field 'twitterTips'");

        // Only the row background gets a listener; the name, arrow image and menu icons bound
        // after it are display-only.
        view = finder.findRequiredView(source, R.id.act_support_item_bg, "field 'itemBg' and method 'clickSupport'");
        target.itemBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSupport();
            }
        });
        view = finder.findRequiredView(source, R.id.act_support_item_name, "field 'itemName'");
        target.itemName = finder.castView(view, R.id.act_support_item_name, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.act_support_item_image, "field 'itemImage'");
        target.itemImage = finder.castView(view, R.id.act_support_item_image, "field 'itemImage'");
        // Ids spelled with the act_suppport prefix must stay exactly as written, because they have
        // to match the ids declared in the layout.
        view = finder.findRequiredView(source, R.id.act_suppport_menu_icon, "field 'menuIcon1'");
        target.menuIcon1 = finder.castView(view, R.id.act_suppport_menu_icon, "field 'menuIcon1'");
        view = finder.findRequiredView(source, R.id.act_suppport_menu_icon2, "field 'menuIcon2'");
        target.menuIcon2 = finder.castView(view, R.id.act_suppport_menu_icon2, "field 'menuIcon2'");

        view = finder.findRequiredView(source, R.id.act_support_item_reset, "field 'resetBg' and method 'clickReset'");
        target.resetBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReset();
            }
        });
        view = finder.findRequiredView(source, R.id.act_suppport_reset_icon2, "field 'resetIcon'");
        target.resetIcon = finder.castView(view, R.id.act_suppport_reset_icon2, "field 'resetIcon'");
        view = finder.findRequiredView(source, R.id.act_support_reset_name, "field 'resetText'");
        target.resetText = finder.castView(view, R.id.act_support_reset_name, "field 'resetText'");
        view = finder.findRequiredView(source, R.id.act_support_reset_image, "field 'resetImage'");
        target.resetImage = finder.castView(view, R.id.act_support_reset_image, "field 'resetImage'");

        // The hub, sol and fts rows follow one pattern: a clickable background, then an icon, a
        // label and an arrow image that are only displayed.
        view = finder.findRequiredView(source, R.id.act_support_item_hub, "field 'cReachSportBg' and method 'openHubSupport'");
        target.cReachSportBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openHubSupport();
            }
        });
        view = finder.findRequiredView(source, R.id.act_suppport_hub_icon, "field 'cReachSportIcon'");
        target.cReachSportIcon = finder.castView(view, R.id.act_suppport_hub_icon, "field 'cReachSportIcon'");
        view = finder.findRequiredView(source, R.id.act_support_hub, "field 'cReachSportText'");
        target.cReachSportText = finder.castView(view, R.id.act_support_hub, "field 'cReachSportText'");
        view = finder.findRequiredView(source, R.id.act_support_hub_image, "field 'cReachSportImage'");
        target.cReachSportImage = finder.castView(view, R.id.act_support_hub_image, "field 'cReachSportImage'");

        view = finder.findRequiredView(source, R.id.act_support_item_sol, "field 'solSportBg' and method 'openSolSupport'");
        target.solSportBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSolSupport();
            }
        });
        view = finder.findRequiredView(source, R.id.act_suppport_sol_icon, "field 'solSportIcon'");
        target.solSportIcon = finder.castView(view, R.id.act_suppport_sol_icon, "field 'solSportIcon'");
        view = finder.findRequiredView(source, R.id.act_support_sol, "field 'solSportText'");
        target.solSportText = finder.castView(view, R.id.act_support_sol, "field 'solSportText'");
        view = finder.findRequiredView(source, R.id.act_support_sol_image, "field 'solSportImage'");
        target.solSportImage = finder.castView(view, R.id.act_support_sol_image, "field 'solSportImage'");

        view = finder.findRequiredView(source, R.id.act_support_item_fts, "field 'ftsSportBg' and method 'openFtsSupport'");
        target.ftsSportBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openFtsSupport();
            }
        });
        view = finder.findRequiredView(source, R.id.act_suppport_fts_icon, "field 'ftsSportIcon'");
        target.ftsSportIcon = finder.castView(view, R.id.act_suppport_fts_icon, "field 'ftsSportIcon'");
        view = finder.findRequiredView(source, R.id.act_support_fts, "field 'ftsSportText'");
        target.ftsSportText = finder.castView(view, R.id.act_support_fts, "field 'ftsSportText'");
        view = finder.findRequiredView(source, R.id.act_support_fts_image, "field 'ftsSportImage'");
        target.ftsSportImage = finder.castView(view, R.id.act_support_fts_image, "field 'ftsSportImage'");
        // Taps on this row go to OnClickSystemVersion, which counts them. Because of the
        // debouncer, each tap must be a separate click for it to be counted.
        view = finder.findRequiredView(source, R.id.verison_layout, "field 'versionLayout' and method 'OnClickSystemVersion'");
        target.versionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickSystemVersion();
            }
        });
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds view references after
     * ButterKnife.unbind. The click listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.myTitleBar = null;
        target.tipsBg = null;
        target.versionBg = null;
        target.versionName = null;
        target.builbName = null;
        target.tips = null;
        target.phoneTips = null;
        target.xlinkTips = null;
        target.twitter = null;
        target.twitterTips = null;
        target.itemBg = null;
        target.itemName = null;
        target.itemImage = null;
        target.menuIcon1 = null;
        target.menuIcon2 = null;
        target.resetBg = null;
        target.resetIcon = null;
        target.resetText = null;
        target.resetImage = null;

        target.cReachSportBg = null;
        target.cReachSportIcon = null;
        target.cReachSportText = null;
        target.cReachSportImage = null;

        target.solSportBg = null;
        target.solSportIcon = null;
        target.solSportText = null;
        target.solSportImage = null;

        target.ftsSportBg = null;
        target.ftsSportIcon = null;
        target.ftsSportText = null;
        target.ftsSportImage = null;
        target.versionLayout = null;
    }
}
