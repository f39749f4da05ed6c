/*
 * Binds the block_firmware_list layout, whose root is a FadingEdgeScrollView holding lists of
 * connected and disconnected devices, their headers and footer, a retry button, a ViewFlipper
 * header and two included sub-layouts. bind looks up ten children in a fixed order. The two
 * includes are found as plain views and handed to their own binding classes, so the result nests
 * BlockFirmwareListUpdatingNewDevicesBinding and BlockFirmwareListUpdateAvailableBinding. Any
 * absent ID ends the lookup with a NullPointerException naming it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeScrollView;

public final class BlockFirmwareListBinding implements ViewBinding {
  @NonNull
  private final FadingEdgeScrollView rootView;

  @NonNull
  public final RecyclerView connectedDevices;

  @NonNull
  public final TextView connectedDevicesHeader;

  @NonNull
  public final LinearLayout disconnectedBlock;

  @NonNull
  public final RecyclerView disconnectedDevices;

  @NonNull
  public final TextView disconnectedDevicesFooter;

  @NonNull
  public final TextView disconnectedDevicesHeader;

  @NonNull
  public final MaterialButton failedTryAgain;

  @NonNull
  public final ViewFlipper header;

  /**
   * Nested binding for the included newDevices block; its title, body and image are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final BlockFirmwareListUpdatingNewDevicesBinding newDevices;

  @NonNull
  public final BlockFirmwareListUpdateAvailableBinding updateAvailable;

  private BlockFirmwareListBinding(@NonNull FadingEdgeScrollView rootView,
      @NonNull RecyclerView connectedDevices, @NonNull TextView connectedDevicesHeader,
      @NonNull LinearLayout disconnectedBlock, @NonNull RecyclerView disconnectedDevices,
      @NonNull TextView disconnectedDevicesFooter, @NonNull TextView disconnectedDevicesHeader,
      @NonNull MaterialButton failedTryAgain, @NonNull ViewFlipper header,
      @NonNull BlockFirmwareListUpdatingNewDevicesBinding newDevices,
      @NonNull BlockFirmwareListUpdateAvailableBinding updateAvailable) {
    this.rootView = rootView;
    this.connectedDevices = connectedDevices;
    this.connectedDevicesHeader = connectedDevicesHeader;
    this.disconnectedBlock = disconnectedBlock;
    this.disconnectedDevices = disconnectedDevices;
    this.disconnectedDevicesFooter = disconnectedDevicesFooter;
    this.disconnectedDevicesHeader = disconnectedDevicesHeader;
    this.failedTryAgain = failedTryAgain;
    this.header = header;
    this.newDevices = newDevices;
    this.updateAvailable = updateAvailable;
  }

  @Override
  @NonNull
  public FadingEdgeScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFirmwareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFirmwareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params shape the root while still returning
    // the root itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.block_firmware_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFirmwareListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break leaves the failed ID for the message. With
    // header and newDevices both absent, header is reported because it is checked earlier.
    missingId: {
      id = R.id.connectedDevices;
      RecyclerView connectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevices == null) {
        break missingId;
      }

      id = R.id.connectedDevicesHeader;
      TextView connectedDevicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevicesHeader == null) {
        break missingId;
      }

      id = R.id.disconnectedBlock;
      LinearLayout disconnectedBlock = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedBlock == null) {
        break missingId;
      }

      id = R.id.disconnectedDevices;
      RecyclerView disconnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedDevices == null) {
        break missingId;
      }

      id = R.id.disconnectedDevicesFooter;
      TextView disconnectedDevicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedDevicesFooter == null) {
        break missingId;
      }

      id = R.id.disconnectedDevicesHeader;
      TextView disconnectedDevicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedDevicesHeader == null) {
        break missingId;
      }

      id = R.id.failedTryAgain;
      MaterialButton failedTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (failedTryAgain == null) {
        break missingId;
      }

      id = R.id.header;
      // header must be a ViewFlipper; a view of another class with this ID fails the cast, not the
      // null check.
      ViewFlipper header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.newDevices;
      // The include is fetched as a plain View because its own binding checks the type; the null
      // check here only confirms the include exists.
      View newDevices = ViewBindings.findChildViewById(rootView, id);
      if (newDevices == null) {
        break missingId;
      }
      // The nested bind runs outside this class's missing-ID handling. If the include lacks body,
      // image or title, its own NullPointerException propagates from here naming that inner ID,
      // and updateAvailable is never looked up.
      BlockFirmwareListUpdatingNewDevicesBinding binding_newDevices = BlockFirmwareListUpdatingNewDevicesBinding.bind(newDevices);

      id = R.id.updateAvailable;
      View updateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailable == null) {
        break missingId;
      }
      // This follows the same two-step pattern as newDevices. Both sub-layouts use the inner IDs
      // body, image and title; each nested bind searches only beneath its own include root, so the
      // names do not clash.
      BlockFirmwareListUpdateAvailableBinding binding_updateAvailable = BlockFirmwareListUpdateAvailableBinding.bind(updateAvailable);

      // This line is reached only after all ten lookups and both nested binds succeed; the root
      // cast requires a FadingEdgeScrollView.
      return new BlockFirmwareListBinding((FadingEdgeScrollView) rootView, connectedDevices,
          connectedDevicesHeader, disconnectedBlock, disconnectedDevices, disconnectedDevicesFooter,
          disconnectedDevicesHeader, failedTryAgain, header, binding_newDevices,
          binding_updateAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
