/*
 * Connects SolSupportListFragment's view fields to the views of its inflated layout and routes row
 * taps to its onClick. bind walks eight list rows in a fixed order. For each row it looks up the
 * row container, right arrow, title text and icon by resource id, stores them on the target, and
 * gives the container a debouncing click listener that forwards the tapped view to target.onClick.
 * unbind later sets the same 32 fields to null, so the fields are only usable between a bind and
 * the next unbind.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

/**
 * The type parameter lets the same binder fill fields of SolSupportListFragment or any subclass,
 * since every assignment goes through T.
 */
public class SolSupportListFragment$$ViewBinder<T extends SolSupportListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view to search in. findRequiredView throws when an id is absent, with the
   * given description in the message. A layout missing any of these 32 ids therefore stops binding
   * at the first missing one and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Row containers are stored as plain View without castView, because the target fields are
    // declared as View and only need a background and click handling.
    view = finder.findRequiredView(source, R.id.act_support_sol_voice, "field 'supportSolVoiceBg' and method 'onClick'");
    target.supportSolVoiceBg = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // delivered, so a quick double tap reaches onClick once. target is final so the anonymous
    // listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged. onClick tells rows apart by its id, so all
        // eight container listeners can share one target method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_sol_voice, "field 'rightSupportSolVoice'");
    // castView casts to the field's declared type, ImageView here, and throws with the description
    // if the layout element is of another class.
    target.rightSupportSolVoice = finder.castView(view, R.id.right_support_sol_voice, "field 'rightSupportSolVoice'");
    view = finder.findRequiredView(source, R.id.text_support_sol_voice, "field 'supportSolVoiceText'");
    target.supportSolVoiceText = finder.castView(view, R.id.text_support_sol_voice, "field 'supportSolVoiceText'");
    view = finder.findRequiredView(source, R.id.img_support_sol_voice, "field 'supportSolVoiceIcon'");
    target.supportSolVoiceIcon = finder.castView(view, R.id.img_support_sol_voice, "field 'supportSolVoiceIcon'");
    // The same pattern repeats for every remaining row: the container with its listener, then the
    // arrow, the text and the icon.
    view = finder.findRequiredView(source, R.id.act_support_clock_function, "field 'supportClockFunctionBg' and method 'onClick'");
    target.supportClockFunctionBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_function, "field 'rightSupportFunction'");
    target.rightSupportFunction = finder.castView(view, R.id.right_support_function, "field 'rightSupportFunction'");
    view = finder.findRequiredView(source, R.id.text_support_function, "field 'supportFunctionText'");
    target.supportFunctionText = finder.castView(view, R.id.text_support_function, "field 'supportFunctionText'");
    view = finder.findRequiredView(source, R.id.img_support_function, "field 'supportFunctionIcon'");
    target.supportFunctionIcon = finder.castView(view, R.id.img_support_function, "field 'supportFunctionIcon'");
    view = finder.findRequiredView(source, R.id.act_support_microphone, "field 'supportMicrophoneBg' and method 'onClick'");
    target.supportMicrophoneBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_microphone, "field 'rightSupportMicrophone'");
    target.rightSupportMicrophone = finder.castView(view, R.id.right_support_microphone, "field 'rightSupportMicrophone'");
    view = finder.findRequiredView(source, R.id.text_support_microphone, "field 'supportMicrophoneText'");
    target.supportMicrophoneText = finder.castView(view, R.id.text_support_microphone, "field 'supportMicrophoneText'");
    view = finder.findRequiredView(source, R.id.img_support_microphone, "field 'supportMicrophoneIcon'");
    target.supportMicrophoneIcon = finder.castView(view, R.id.img_support_microphone, "field 'supportMicrophoneIcon'");
    view = finder.findRequiredView(source, R.id.act_support_red_inner_ring, "field 'supportRedInnerRingBg' and method 'onClick'");
    target.supportRedInnerRingBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_red_inner_ring, "field 'rightSupportRedInnerRing'");
    target.rightSupportRedInnerRing = finder.castView(view, R.id.right_support_red_inner_ring, "field 'rightSupportRedInnerRing'");
    view = finder.findRequiredView(source, R.id.text_support_red_inner_ring, "field 'supportRedInnerRingText'");
    target.supportRedInnerRingText = finder.castView(view, R.id.text_support_red_inner_ring, "field 'supportRedInnerRingText'");
    view = finder.findRequiredView(source, R.id.img_support_red_inner_ring, "field 'supportRedInnerRingIcon'");
    target.supportRedInnerRingIcon = finder.castView(view, R.id.img_support_red_inner_ring, "field 'supportRedInnerRingIcon'");
    view = finder.findRequiredView(source, R.id.act_support_outet_ring, "field 'supportOutetRingBg' and method 'onClick'");
    target.supportOutetRingBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_outet_ring, "field 'rightSupportOutetRing'");
    target.rightSupportOutetRing = finder.castView(view, R.id.right_support_outet_ring, "field 'rightSupportOutetRing'");
    view = finder.findRequiredView(source, R.id.text_support_outet_ring, "field 'supportOutetRingText'");
    target.supportOutetRingText = finder.castView(view, R.id.text_support_outet_ring, "field 'supportOutetRingText'");
    view = finder.findRequiredView(source, R.id.img_support_outet_ring, "field 'supportOutetRingIcon'");
    target.supportOutetRingIcon = finder.castView(view, R.id.img_support_outet_ring, "field 'supportOutetRingIcon'");
    // Binding does not depend on visibility, so this container gets its field and listener even
    // when the fragment later hides it.
    view = finder.findRequiredView(source, R.id.act_support_change_wifi, "field 'supportChangeWifiBg' and method 'onClick'");
    target.supportChangeWifiBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_change_wifi, "field 'rightSupportChangeWifi'");
    target.rightSupportChangeWifi = finder.castView(view, R.id.right_support_change_wifi, "field 'rightSupportChangeWifi'");
    view = finder.findRequiredView(source, R.id.text_support_change_wifi, "field 'supportChangeWifiText'");
    target.supportChangeWifiText = finder.castView(view, R.id.text_support_change_wifi, "field 'supportChangeWifiText'");
    view = finder.findRequiredView(source, R.id.img_support_change_wifi, "field 'supportChangeWifiIcon'");
    target.supportChangeWifiIcon = finder.castView(view, R.id.img_support_change_wifi, "field 'supportChangeWifiIcon'");
    view = finder.findRequiredView(source, R.id.act_support_reset_factory, "field 'supportResetFactoryBg' and method 'onClick'");
    target.supportResetFactoryBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_reset_factory, "field 'rightSupportResetFactory'");
    target.rightSupportResetFactory = finder.castView(view, R.id.right_support_reset_factory, "field 'rightSupportResetFactory'");
    // Both the field and the description use the capitalised SupportResetFactoryText spelling that
    // the fragment declares, so renaming the field means changing both.
    view = finder.findRequiredView(source, R.id.text_support_reset_factory, "field 'SupportResetFactoryText'");
    target.SupportResetFactoryText = finder.castView(view, R.id.text_support_reset_factory, "field 'SupportResetFactoryText'");
    view = finder.findRequiredView(source, R.id.img_support_reset_factory, "field 'supportResetFactoryIcon'");
    target.supportResetFactoryIcon = finder.castView(view, R.id.img_support_reset_factory, "field 'supportResetFactoryIcon'");
    view = finder.findRequiredView(source, R.id.act_support_amazon, "field 'supportAmazonBg' and method 'onClick'");
    target.supportAmazonBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_amazon, "field 'rightSupportAmazon'");
    target.rightSupportAmazon = finder.castView(view, R.id.right_support_amazon, "field 'rightSupportAmazon'");
    view = finder.findRequiredView(source, R.id.text_support_amazon, "field 'supportAmazonText'");
    target.supportAmazonText = finder.castView(view, R.id.text_support_amazon, "field 'supportAmazonText'");
    view = finder.findRequiredView(source, R.id.img_support_amazon, "field 'supportAmazonIcon'");
    target.supportAmazonIcon = finder.castView(view, R.id.img_support_amazon, "field 'supportAmazonIcon'");
  }

  /**
   * Sets each of the 32 fields that bind assigned back to null, in the same row order. It does not
   * remove the click listeners from the views.
   */
  @Override public void unbind(T target) {
    target.supportSolVoiceBg = null;
    target.rightSupportSolVoice = null;
    target.supportSolVoiceText = null;
    target.supportSolVoiceIcon = null;
    target.supportClockFunctionBg = null;
    target.rightSupportFunction = null;
    target.supportFunctionText = null;
    target.supportFunctionIcon = null;
    target.supportMicrophoneBg = null;
    target.rightSupportMicrophone = null;
    target.supportMicrophoneText = null;
    target.supportMicrophoneIcon = null;
    target.supportRedInnerRingBg = null;
    target.rightSupportRedInnerRing = null;
    target.supportRedInnerRingText = null;
    target.supportRedInnerRingIcon = null;
    target.supportOutetRingBg = null;
    target.rightSupportOutetRing = null;
    target.supportOutetRingText = null;
    target.supportOutetRingIcon = null;
    target.supportChangeWifiBg = null;
    target.rightSupportChangeWifi = null;
    target.supportChangeWifiText = null;
    target.supportChangeWifiIcon = null;
    target.supportResetFactoryBg = null;
    target.rightSupportResetFactory = null;
    target.SupportResetFactoryText = null;
    target.supportResetFactoryIcon = null;
    // The last row is cleared last, matching bind's order. The order has no effect, since each
    // line is an independent assignment.
    target.supportAmazonBg = null;
    target.rightSupportAmazon = null;
    target.supportAmazonText = null;
    target.supportAmazonIcon = null;
  }
}
