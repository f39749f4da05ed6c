/*
 * Binds a QR scanning screen whose LinearLayout root holds a back button, a OneToolbar and a
 * CameraX PreviewView. Either inflate overload builds the tree and calls bind. bind looks up the
 * three ids in order and either builds the binding or throws, naming the first one absent. This
 * class starts no camera; it only exposes the preview view as viewFinder.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_thermostat_sensor_scan_qr, all looked up once in bind.
 */
public final class FragmentThermostatSensorScanQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Exposed as a surface for a camera preview; nothing here configures it.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentThermostatSensorScanQrBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull OneToolbar toolbar, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatSensorScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatSensorScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params at inflation. Attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thermostat_sensor_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatSensorScanQrBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // id is written before each search, so a break leaves it naming the view not found. For
    // example, id is R.id.viewFinder if the first two views exist.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout.
      return new FragmentThermostatSensorScanQrBinding((LinearLayout) rootView, backButton, toolbar, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
