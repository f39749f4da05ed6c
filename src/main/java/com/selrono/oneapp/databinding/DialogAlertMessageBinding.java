/*
 * Binds the dialog_alert_message layout, a LinearLayout root with a title, a body and negative and
 * positive buttons. inflate creates the view tree and passes it to bind; bind can also be used
 * alone on an existing root. bind resolves the four children in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class DialogAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton negativeAction;

  @NonNull
  public final MaterialButton positiveAction;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which is what guarantees that each field is
   * non-null.
   */
  private DialogAlertMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull MaterialButton negativeAction, @NonNull MaterialButton positiveAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. Passing true with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      // Checked first, so a layout missing every child reports id/body.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.negativeAction;
      MaterialButton negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positiveAction;
      MaterialButton positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A ConstraintLayout root, as in the harmful-confirm
      // dialog, would throw here.
      return new DialogAlertMessageBinding((LinearLayout) rootView, body, negativeAction,
          positiveAction, title);
    }
    // getResources comes from the root view itself, so the id's name is resolved without any extra
    // Context argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
