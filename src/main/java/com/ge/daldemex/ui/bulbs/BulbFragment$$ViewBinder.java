/*
 * Connects a BulbFragment's view fields and click handlers to the views of its layout, found by
 * resource ID through the ButterKnife finder. bind looks up each required view in the source,
 * casts it into the matching target field, and gives five of the views a debouncing listener that
 * forwards clicks to a handler method on the target. unbind clears only the fields. bind must run
 * before the fragment uses any of these fields, and the listeners stay attached after unbind.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

/**
 * The type parameter lets any BulbFragment subclass use these bindings; several target fields are
 * package-private, so this class only compiles inside the same package.
 */
public class BulbFragment$$ViewBinder<T extends BulbFragment> implements ButterKnife.ViewBinder<T>
{

    /**
     * Every lookup is required: findRequiredView fails with the quoted description when the ID is
     * not in the source, so a layout missing any of these IDs stops binding there and every later
     * field stays unassigned.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The description names both the field and the method because this one view fills
        // imgBulbIcon and also triggers bulbIconClick; the text only appears in the failure
        // message.
        view = finder.findRequiredView(source, R.id.img_bulb_icon, "field 'imgBulbIcon' and method 'bulbIconClick'");
        // castView casts the found view to the field's declared type, and a view of the wrong
        // class is reported with the same kind of description.
        target.imgBulbIcon = finder.castView(view, R.id.img_bulb_icon, "field 'imgBulbIcon'");
        // The listener captures target, so clicks go to the fragment this bind call was made for;
        // the debouncing base class filters rapid repeat clicks before bulbIconClick is called.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(
                            View p0)
                    {
                        target.bulbIconClick();
                    }
                });
        // From here to the question views these are plain field assignments with no listeners;
        // their order only decides which missing ID is reported first.
        view = finder.findRequiredView(source, R.id.linelay_follow_the_sun_2, "field 'llFollowTheSun2'");
        target.llFollowTheSun2 = finder.castView(view, R.id.linelay_follow_the_sun_2, "field 'llFollowTheSun2'");
        view = finder.findRequiredView(source, R.id.linelay_follow_the_sun_1, "field 'llFollowTheSun1'");
        target.llFollowTheSun1 = finder.castView(view, R.id.linelay_follow_the_sun_1, "field 'llFollowTheSun1'");
        view = finder.findRequiredView(source, R.id.fgt_bulb_followsun_check, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.fgt_bulb_followsun_check, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.bulb_color_select, "field 'colorSelect'");
        target.colorSelect = finder.castView(view, R.id.bulb_color_select, "field 'colorSelect'");
        view = finder.findRequiredView(source, R.id.br30_bulb_color_select, "field 'br30BulbColorSelect'");
        target.br30BulbColorSelect = finder.castView(view, R.id.br30_bulb_color_select, "field 'br30BulbColorSelect'");
        view = finder.findRequiredView(source, R.id.seekbar_light_lum, "field 'seekbarLightLum'");
        target.seekbarLightLum = finder.castView(view, R.id.seekbar_light_lum, "field 'seekbarLightLum'");
        view = finder.findRequiredView(source, R.id.seekbar_light_left, "field 'seekbarLeft'");
        target.seekbarLeft = finder.castView(view, R.id.seekbar_light_left, "field 'seekbarLeft'");
        view = finder.findRequiredView(source, R.id.seekbar_light_right, "field 'seekbarRight'");
        target.seekbarRight = finder.castView(view, R.id.seekbar_light_right, "field 'seekbarRight'");
        view = finder.findRequiredView(source, R.id.sol_seekbar_color_lum, "field 'solSeekbarColorLum'");
        target.solSeekbarColorLum = finder.castView(view, R.id.sol_seekbar_color_lum, "field 'solSeekbarColorLum'");
        view = finder.findRequiredView(source, R.id.sol_seekbar_color_left, "field 'solSeekbarLeft'");
        target.solSeekbarLeft = finder.castView(view, R.id.sol_seekbar_color_left, "field 'solSeekbarLeft'");
        view = finder.findRequiredView(source, R.id.sol_seekbar_color_right, "field 'solSeekbarRight'");
        target.solSeekbarRight = finder.castView(view, R.id.sol_seekbar_color_right, "field 'solSeekbarRight'");
        view = finder.findRequiredView(source, R.id.bulb_type_text, "field 'bulbTypeText'");
        target.bulbTypeText = finder.castView(view, R.id.bulb_type_text, "field 'bulbTypeText'");
        view = finder.findRequiredView(source, R.id.sol_other_view1_question_check, "field 'sol_microphone_check'");
        target.sol_microphone_check = finder.castView(view, R.id.sol_other_view1_question_check, "field 'sol_microphone_check'");
        view = finder.findRequiredView(source, R.id.sol_other_view2_question_check, "field 'sol_clockdisplay_check'");
        target.sol_clockdisplay_check = finder.castView(view, R.id.sol_other_view2_question_check, "field 'sol_clockdisplay_check'");
        view = finder.findRequiredView(source, R.id.sol_other_view3_question_check, "field 'sol_timerdisplay_check'");
        target.sol_timerdisplay_check = finder.castView(view, R.id.sol_other_view3_question_check, "field 'sol_timerdisplay_check'");
        view = finder.findRequiredView(source, R.id.tv_sol_outer_ring, "field 'tvSolOuterRing'");
        target.tvSolOuterRing = finder.castView(view, R.id.tv_sol_outer_ring, "field 'tvSolOuterRing'");
        view = finder.findRequiredView(source, R.id.tv_sol_inner_ring, "field 'tvSolInnerRing'");
        target.tvSolInnerRing = finder.castView(view, R.id.tv_sol_inner_ring, "field 'tvSolInnerRing'");
        // The four question views from here on are looked up only to attach listeners; no field
        // holds them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.img_question, "method 'questionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(
                            View p0)
                    {
                        target.questionClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.sol_other_view1_question, "method 'microPhoneQuestionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(
                            View p0)
                    {
                        target.microPhoneQuestionClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.sol_other_view2_question, "method 'clockDisplayQuestionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(
                            View p0)
                    {
                        target.clockDisplayQuestionClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.sol_other_view3_question, "method 'timerDisplayQuestionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(
                            View p0)
                    {
                        target.timerDisplayQuestionClick();
                    }
                });
    }

    /**
     * Nulls every field that bind assigned so the fragment no longer holds the views; the click
     * listeners set in bind remain on the views and still reference target.
     */
    public void unbind(final T target)
    {
        target.imgBulbIcon = null;
        target.llFollowTheSun2 = null;
        target.llFollowTheSun1 = null;
        target.checkBox = null;
        target.colorSelect = null;
        target.br30BulbColorSelect = null;
        target.seekbarLightLum = null;
        target.seekbarLeft = null;
        target.seekbarRight = null;
        target.solSeekbarColorLum = null;
        target.solSeekbarLeft = null;
        target.solSeekbarRight = null;
        target.bulbTypeText = null;
        target.sol_microphone_check = null;
        target.sol_clockdisplay_check = null;
        target.sol_timerdisplay_check = null;
        target.tvSolOuterRing = null;
        target.tvSolInnerRing = null;
    }
}
