/*
 * Binds the fragment_private_rooms layout by holding its ConstraintLayout root and five typed
 * child views. inflate builds the view tree and passes the root to bind. bind checks each id in
 * order and either constructs the instance or throws with the resource name of the first id it
 * could not find. Nothing is mutable after construction.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class FragmentPrivateRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createRoom;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgBackPrivateRooms;

  @NonNull
  public final RecyclerView rvPrivateRoom;

  @NonNull
  public final TextView txtPrivateRooms;

  /**
   * Private, so only bind creates instances, and only after every lookup returned a view.
   */
  private FragmentPrivateRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createRoom, @NonNull ImageView imageView3,
      @NonNull ImageView imgBackPrivateRooms, @NonNull RecyclerView rvPrivateRoom,
      @NonNull TextView txtPrivateRooms) {
    this.rootView = rootView;
    this.createRoom = createRoom;
    this.imageView3 = imageView3;
    this.imgBackPrivateRooms = imgBackPrivateRooms;
    this.rvPrivateRoom = rvPrivateRoom;
    this.txtPrivateRooms = txtPrivateRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a supplied parent only shapes layout parameters,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_private_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateRoomsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported.
    int id;
    // The id of each lookup is stored before the search, so a break reports the first failure. If
    // createRoom and rvPrivateRoom are both absent, the message names createRoom.
    missingId: {
      id = R.id.createRoom;
      LinearLayout createRoom = ViewBindings.findChildViewById(rootView, id);
      if (createRoom == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgBackPrivateRooms;
      ImageView imgBackPrivateRooms = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPrivateRooms == null) {
        break missingId;
      }

      id = R.id.rvPrivateRoom;
      RecyclerView rvPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivateRoom == null) {
        break missingId;
      }

      id = R.id.txtPrivateRooms;
      TextView txtPrivateRooms = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateRooms == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentPrivateRoomsBinding((ConstraintLayout) rootView, createRoom, imageView3,
          imgBackPrivateRooms, rvPrivateRoom, txtPrivateRooms);
    }
    // Resolves the failed id to its full name, e.g. com.app.zakra:id/txtPrivateRooms, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
