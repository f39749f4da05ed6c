/*
 * Wraps the inflated firmware-updates layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * by ID, hands each included sub-layout to its own binding class, and only then calls the private
 * constructor. If a child is missing, binding stops with an exception that names it, so an
 * instance that exists never holds a null field. getRoot returns the layout's top-level
 * LinearLayout, which owns every view held here.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentFirmwareUpdatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * This is a binding for an included layout rather than a view, so the children of that block are
   * reached through it. The same holds for the other block fields below.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final BlockFirmwareCheckingBinding checkingBlock;

  @NonNull
  public final View empty;

  @NonNull
  public final BlockFirmwareFailedBinding failedBlock;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final BlockFirmwareListBinding listBlock;

  @NonNull
  public final BlockFirmwareNotAvailableBinding notAvailableBlock;

  @NonNull
  public final BlockFirmwareSuccessBinding successBlock;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked against the layout.
   */
  private FragmentFirmwareUpdatesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull BlockFirmwareCheckingBinding checkingBlock, @NonNull View empty,
      @NonNull BlockFirmwareFailedBinding failedBlock, @NonNull ViewFlipper flipper,
      @NonNull BlockFirmwareListBinding listBlock,
      @NonNull BlockFirmwareNotAvailableBinding notAvailableBlock,
      @NonNull BlockFirmwareSuccessBinding successBlock, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomButtons = bottomButtons;
    this.checkingBlock = checkingBlock;
    this.empty = empty;
    this.failedBlock = failedBlock;
    this.flipper = flipper;
    this.listBlock = listBlock;
    this.notAvailableBlock = notAvailableBlock;
    this.successBlock = successBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, not parent,
    // so bind gets the right view. A given parent still supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_firmware_updates, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareUpdatesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below rootView, not rootView itself. A view that has this ID
      // but is not a MaterialButton fails the assignment's cast with a ClassCastException instead
      // of breaking out.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The included view goes to that binding's own bind as soon as it is found, before any later
      // IDs are checked.
      IncludeBackNextButtonsBinding bindingBottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.checkingBlock;
      View checkingBlock = ViewBindings.findChildViewById(rootView, id);
      if (checkingBlock == null) {
        break missingId;
      }
      BlockFirmwareCheckingBinding bindingCheckingBlock = BlockFirmwareCheckingBinding.bind(checkingBlock);

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.failedBlock;
      View failedBlock = ViewBindings.findChildViewById(rootView, id);
      if (failedBlock == null) {
        break missingId;
      }
      BlockFirmwareFailedBinding bindingFailedBlock = BlockFirmwareFailedBinding.bind(failedBlock);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.listBlock;
      View listBlock = ViewBindings.findChildViewById(rootView, id);
      if (listBlock == null) {
        break missingId;
      }
      BlockFirmwareListBinding bindingListBlock = BlockFirmwareListBinding.bind(listBlock);

      id = R.id.notAvailableBlock;
      View notAvailableBlock = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableBlock == null) {
        break missingId;
      }
      BlockFirmwareNotAvailableBinding bindingNotAvailableBlock = BlockFirmwareNotAvailableBinding.bind(notAvailableBlock);

      id = R.id.successBlock;
      View successBlock = ViewBindings.findChildViewById(rootView, id);
      if (successBlock == null) {
        break missingId;
      }
      BlockFirmwareSuccessBinding bindingSuccessBlock = BlockFirmwareSuccessBinding.bind(successBlock);

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The cast requires the layout's root
      // to be a LinearLayout, and any other root type throws a ClassCastException here.
      return new FragmentFirmwareUpdatesBinding((LinearLayout) rootView, backButton,
          bindingBottomButtons, bindingCheckingBlock, empty, bindingFailedBlock, flipper,
          bindingListBlock, bindingNotAvailableBlock, bindingSuccessBlock, toolbar);
    }
    // id still holds the last ID assigned before the break. For example, if only flipper is
    // missing, the first five lookups pass, id is R.id.flipper, and the message ends with its full
    // resource name, such as id/flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
