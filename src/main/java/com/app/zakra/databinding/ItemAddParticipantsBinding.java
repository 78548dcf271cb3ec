/*
 * Gives typed access to the six child views of the item_add_participants layout, one of them a
 * CircleImageView from the hdodenhof library. inflate builds the layout and hands its root to
 * bind, and bind can also be called directly on an existing view. bind resolves the ids in a fixed
 * order and throws at the first missing one, so a returned binding always has all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAddParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icRemoveParticipants;

  @NonNull
  public final CircleImageView imgProfileParticipants;

  @NonNull
  public final ImageView select;

  @NonNull
  public final LinearLayout selectParticipants;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final ImageView unselect;

  private ItemAddParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icRemoveParticipants, @NonNull CircleImageView imgProfileParticipants,
      @NonNull ImageView select, @NonNull LinearLayout selectParticipants,
      @NonNull TextView tvParticipantName, @NonNull ImageView unselect) {
    this.rootView = rootView;
    this.icRemoveParticipants = icRemoveParticipants;
    this.imgProfileParticipants = imgProfileParticipants;
    this.select = select;
    this.selectParticipants = selectParticipants;
    this.tvParticipantName = tvParticipantName;
    this.unselect = unselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView attaches
    // the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddParticipantsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // missing view. For example, if select is absent, the exception names R.id.select, and
    // selectParticipants, tvParticipantName and unselect are never searched.
    missingId: {
      id = R.id.icRemoveParticipants;
      ImageView icRemoveParticipants = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveParticipants == null) {
        break missingId;
      }

      id = R.id.imgProfileParticipants;
      // The result is cast to the variable's type, so a view with this id that is not a
      // CircleImageView fails with ClassCastException instead of taking the missing-id path.
      CircleImageView imgProfileParticipants = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileParticipants == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.selectParticipants;
      LinearLayout selectParticipants = ViewBindings.findChildViewById(rootView, id);
      if (selectParticipants == null) {
        break missingId;
      }

      id = R.id.tvParticipantName;
      TextView tvParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantName == null) {
        break missingId;
      }

      id = R.id.unselect;
      ImageView unselect = ViewBindings.findChildViewById(rootView, id);
      if (unselect == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemAddParticipantsBinding((ConstraintLayout) rootView, icRemoveParticipants,
          imgProfileParticipants, select, selectParticipants, tvParticipantName, unselect);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
