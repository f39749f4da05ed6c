/*
 * Gives typed access to the seven views of the list_item_clip_preview layout under a
 * ConstraintLayout root, including an event container with its picture, a preview image, a scrim
 * with its guideline, a source icon and a time label. inflate builds the view tree and hands it to
 * bind. bind looks up each view by id and returns a fully populated binding or throws on the first
 * id it cannot find.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;

public final class ListItemClipPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout event;

  @NonNull
  public final ImageView eventPic;

  @NonNull
  public final ShapeableImageView preview;

  @NonNull
  public final View scrim;

  @NonNull
  public final Guideline scrimGuideline;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView time;

  private ListItemClipPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout event, @NonNull ImageView eventPic,
      @NonNull ShapeableImageView preview, @NonNull View scrim,
      @NonNull Guideline scrimGuideline, @NonNull ImageView sourceIcon, @NonNull TextView time) {
    this.rootView = rootView;
    this.event = event;
    this.eventPic = eventPic;
    this.preview = preview;
    this.scrim = scrim;
    this.scrimGuideline = scrimGuideline;
    this.sourceIcon = sourceIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClipPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClipPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, and false leaves
    // attaching to the explicit addView below. With attachToParent true, the root joins parent
    // before bind checks its children.
    View root = inflater.inflate(R.layout.list_item_clip_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClipPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Views are checked in declaration order, and a break leaves id on the first view not found.
    // For instance, a layout lacking scrimGuideline but holding event, eventPic, preview and scrim
    // reports scrimGuideline, and sourceIcon and time are never looked up.
    missingId: {
      id = R.id.event;
      FrameLayout event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.eventPic;
      ImageView eventPic = ViewBindings.findChildViewById(rootView, id);
      if (eventPic == null) {
        break missingId;
      }

      id = R.id.preview;
      ShapeableImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scrim;
      // scrim is typed as a plain View, so any view class with this id passes the lookup.
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.scrimGuideline;
      // A Guideline is a zero-size layout helper, yet it is still required here and its absence
      // throws like any other view.
      Guideline scrimGuideline = ViewBindings.findChildViewById(rootView, id);
      if (scrimGuideline == null) {
        break missingId;
      }

      id = R.id.sourceIcon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The root must be a ConstraintLayout or the cast
      // throws a ClassCastException.
      return new ListItemClipPreviewBinding((ConstraintLayout) rootView, event, eventPic, preview,
          scrim, scrimGuideline, sourceIcon, time);
    }
    // The resource name of the id left by the break is used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
