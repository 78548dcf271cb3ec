/*
 * Gives typed access to the two views of the item_private_room layout, the circular image
 * ivProfilePrivateRooms and the text tvProfilePrivateRooms, under a ConstraintLayout root. Both
 * inflate overloads feed the inflated root into bind, which looks up each child by id, throws if
 * either is missing and otherwise builds the instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPrivateRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivProfilePrivateRooms;

  @NonNull
  public final TextView tvProfilePrivateRooms;

  private ItemPrivateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivProfilePrivateRooms, @NonNull TextView tvProfilePrivateRooms) {
    this.rootView = rootView;
    this.ivProfilePrivateRooms = ivProfilePrivateRooms;
    this.tvProfilePrivateRooms = tvProfilePrivateRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; with true the inflater would
    // return the parent instead, and bind would receive the parent.
    View root = inflater.inflate(R.layout.item_private_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so if both children are absent the exception names
      // ivProfilePrivateRooms.
      id = R.id.ivProfilePrivateRooms;
      CircleImageView ivProfilePrivateRooms = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePrivateRooms == null) {
        break missingId;
      }

      id = R.id.tvProfilePrivateRooms;
      TextView tvProfilePrivateRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePrivateRooms == null) {
        break missingId;
      }

      return new ItemPrivateRoomBinding((ConstraintLayout) rootView, ivProfilePrivateRooms,
          tvProfilePrivateRooms);
    }
    // Reached only through a break, with id still holding the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
