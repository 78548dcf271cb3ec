/*
 * Binds the two children of the item_members layout, a CircleImageView and a TextView, to final
 * fields. Their ids, imgProfileParticipants and tvParticipantName, are also used by
 * ItemAddParticipantsBinding, and each bind searches only beneath the root it is given. inflate
 * creates the layout and calls bind, which throws at the first id it cannot find, so a returned
 * binding has both fields set.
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

public final class ItemMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfileParticipants;

  @NonNull
  public final TextView tvParticipantName;

  private ItemMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfileParticipants, @NonNull TextView tvParticipantName) {
    this.rootView = rootView;
    this.imgProfileParticipants = imgProfileParticipants;
    this.tvParticipantName = tvParticipantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens separately and, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // When a lookup returns null, the break leaves id on that view; for example, a missing
    // tvParticipantName gives an exception naming R.id.tvParticipantName.
    missingId: {
      id = R.id.imgProfileParticipants;
      CircleImageView imgProfileParticipants = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileParticipants == null) {
        break missingId;
      }

      id = R.id.tvParticipantName;
      TextView tvParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantName == null) {
        break missingId;
      }

      // Both views were found; the cast throws if the root is not a ConstraintLayout.
      return new ItemMembersBinding((ConstraintLayout) rootView, imgProfileParticipants,
          tvParticipantName);
    }
    // Gives the exception the resource name of the missing id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
