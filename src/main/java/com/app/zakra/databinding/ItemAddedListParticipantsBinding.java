/*
 * Binds the two child views of the item_added_list_participants layout, a plain ImageView and a
 * CircleImageView, to typed final fields. inflate creates the layout and passes its root to bind.
 * bind finds both views under that root or throws, naming the first id it could not find. The id
 * icRemoveParticipants also appears in ItemAddParticipantsBinding, but each bind searches only
 * beneath its own root.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAddedListParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icRemoveParticipants;

  @NonNull
  public final CircleImageView ivProfileParticipants;

  private ItemAddedListParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icRemoveParticipants, @NonNull CircleImageView ivProfileParticipants) {
    this.rootView = rootView;
    this.icRemoveParticipants = icRemoveParticipants;
    this.ivProfileParticipants = ivProfileParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedListParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedListParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only shapes the layout params; a true
    // attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_added_list_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedListParticipantsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // If icRemoveParticipants is missing, the break fires with id still set to it, so
    // ivProfileParticipants is never searched and the message names the first id.
    missingId: {
      id = R.id.icRemoveParticipants;
      ImageView icRemoveParticipants = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveParticipants == null) {
        break missingId;
      }

      id = R.id.ivProfileParticipants;
      CircleImageView ivProfileParticipants = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileParticipants == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root must be a ConstraintLayout, or the cast
      // throws.
      return new ItemAddedListParticipantsBinding((ConstraintLayout) rootView, icRemoveParticipants,
          ivProfileParticipants);
    }
    // Looks up the readable resource name of the failed id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
