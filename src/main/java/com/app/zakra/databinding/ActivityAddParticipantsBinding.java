/*
 * Gives typed access to the add-participants layout: ten child views, made up of text, edit and
 * image views, a CircleImageView, a RelativeLayout and two RecyclerViews. inflate builds the tree
 * and calls bind. bind fetches each view by resource ID in field order and only then calls the
 * private constructor, so a returned binding never holds a null field. Callers take getRoot() for
 * the content view and reach the widgets through the public final fields, which cannot be
 * reassigned.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddParticipantsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveParticipants;

  @NonNull
  public final EditText etSearchParticipants;

  @NonNull
  public final ImageView icParticipantsSearch;

  @NonNull
  public final ImageView imgBackAddParticipants;

  @NonNull
  public final CircleImageView myPhoto;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvAddedListParticipants;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvAddedUserCount;

  @NonNull
  public final TextView txtAddParticipants;

  private ActivityAddParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveParticipants, @NonNull EditText etSearchParticipants,
      @NonNull ImageView icParticipantsSearch, @NonNull ImageView imgBackAddParticipants,
      @NonNull CircleImageView myPhoto, @NonNull RelativeLayout relativeLayout3,
      @NonNull RecyclerView rvAddedListParticipants, @NonNull RecyclerView rvParticipants,
      @NonNull TextView tvAddedUserCount, @NonNull TextView txtAddParticipants) {
    this.rootView = rootView;
    this.btnSaveParticipants = btnSaveParticipants;
    this.etSearchParticipants = etSearchParticipants;
    this.icParticipantsSearch = icParticipantsSearch;
    this.imgBackAddParticipants = imgBackAddParticipants;
    this.myPhoto = myPhoto;
    this.relativeLayout3 = relativeLayout3;
    this.rvAddedListParticipants = rvAddedListParticipants;
    this.rvParticipants = rvParticipants;
    this.tvAddedUserCount = tvAddedUserCount;
    this.txtAddParticipants = txtAddParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root. Here parent only
    // supplies layout params, and addView then attaches the root, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null result jumps past the return to the throw at
   * the end.
   */
  @NonNull
  public static ActivityAddParticipantsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnSaveParticipants;
      TextView btnSaveParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveParticipants == null) {
        break missingId;
      }

      id = R.id.etSearchParticipants;
      EditText etSearchParticipants = ViewBindings.findChildViewById(rootView, id);
      if (etSearchParticipants == null) {
        break missingId;
      }

      id = R.id.icParticipantsSearch;
      ImageView icParticipantsSearch = ViewBindings.findChildViewById(rootView, id);
      if (icParticipantsSearch == null) {
        break missingId;
      }

      id = R.id.imgBackAddParticipants;
      ImageView imgBackAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (imgBackAddParticipants == null) {
        break missingId;
      }

      id = R.id.myPhoto;
      // findChildViewById is generic, so a view with this ID that is not a CircleImageView throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      CircleImageView myPhoto = ViewBindings.findChildViewById(rootView, id);
      if (myPhoto == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rvAddedListParticipants;
      RecyclerView rvAddedListParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvAddedListParticipants == null) {
        break missingId;
      }

      id = R.id.rvParticipants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tvAddedUserCount;
      TextView tvAddedUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedUserCount == null) {
        break missingId;
      }

      id = R.id.txtAddParticipants;
      TextView txtAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (txtAddParticipants == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAddParticipantsBinding((ConstraintLayout) rootView, btnSaveParticipants,
          etSearchParticipants, icParticipantsSearch, imgBackAddParticipants, myPhoto,
          relativeLayout3, rvAddedListParticipants, rvParticipants, tvAddedUserCount,
          txtAddParticipants);
    }
    // id still holds the ID that failed. For example, if rvParticipants is missing while every
    // earlier view exists, getResourceName yields a name like com.app.zakra:id/rvParticipants,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
