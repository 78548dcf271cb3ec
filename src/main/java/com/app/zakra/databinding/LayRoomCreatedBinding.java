/*
 * Holds the views of the lay_room_created layout: four TextViews and two plain Views under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which resolves each
 * child by id in a fixed order and constructs the holder only once all six are found. The fields
 * are final and set once in the private constructor, so a binding always reflects the tree it was
 * made from.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class LayRoomCreatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeadingLogout;

  @NonNull
  public final TextView tvLogoutContent;

  @NonNull
  public final TextView tvNoLogout;

  @NonNull
  public final TextView tvYesLogout;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private LayRoomCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeadingLogout, @NonNull TextView tvLogoutContent,
      @NonNull TextView tvNoLogout, @NonNull TextView tvYesLogout, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.tvHeadingLogout = tvHeadingLogout;
    this.tvLogoutContent = tvLogoutContent;
    this.tvNoLogout = tvNoLogout;
    this.tvYesLogout = tvYesLogout;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRoomCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRoomCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_room_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRoomCreatedBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it names the view that was
    // missing. It is declared outside the block because the throw below needs it.
    int id;
    missingId: {
      id = R.id.tvHeadingLogout;
      TextView tvHeadingLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingLogout == null) {
        break missingId;
      }

      id = R.id.tvLogoutContent;
      TextView tvLogoutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutContent == null) {
        break missingId;
      }

      id = R.id.tvNoLogout;
      TextView tvNoLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogout == null) {
        break missingId;
      }

      id = R.id.tvYesLogout;
      TextView tvYesLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvYesLogout == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new LayRoomCreatedBinding((ConstraintLayout) rootView, tvHeadingLogout, tvLogoutContent,
          tvNoLogout, tvYesLogout, view5, view6);
    }
    // Only the first missing id is reported, since the break skips all later lookups. If
    // tvHeadingLogout is found but tvLogoutContent is not, the message names tvLogoutContent, and
    // view5 and view6 are never checked. getResourceName turns the int id back into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
