/*
 * Gives typed access to the create-private-chatroom layout: two EditTexts, two CircleImageViews,
 * an ImageView, a Spinner, a LinearLayout and two TextViews under a ConstraintLayout root. inflate
 * builds the tree and hands it to bind. bind resolves the nine child views by resource ID in field
 * order and calls the private constructor only when all are found. Callers use getRoot() as the
 * content view and the public final fields for the widgets.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreatePrivateChatroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreatePrivateRoom;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText etCrtPriChatroomName;

  @NonNull
  public final ImageView imgBackCreatePrivateChatroom;

  @NonNull
  public final CircleImageView imgCreatePrivateChatroom;

  @NonNull
  public final CircleImageView impCreatePrivateChatroom;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spinnerCreatePrivateChatroom;

  @NonNull
  public final TextView txtCreatePrivateChatroom;

  /**
   * Private, so the only way to obtain an instance is bind, after every argument has been checked
   * for null.
   */
  private ActivityCreatePrivateChatroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreatePrivateRoom, @NonNull EditText description,
      @NonNull EditText etCrtPriChatroomName, @NonNull ImageView imgBackCreatePrivateChatroom,
      @NonNull CircleImageView imgCreatePrivateChatroom,
      @NonNull CircleImageView impCreatePrivateChatroom, @NonNull LinearLayout linearLayout,
      @NonNull Spinner spinnerCreatePrivateChatroom, @NonNull TextView txtCreatePrivateChatroom) {
    this.rootView = rootView;
    this.btnCreatePrivateRoom = btnCreatePrivateRoom;
    this.description = description;
    this.etCrtPriChatroomName = etCrtPriChatroomName;
    this.imgBackCreatePrivateChatroom = imgBackCreatePrivateChatroom;
    this.imgCreatePrivateChatroom = imgCreatePrivateChatroom;
    this.impCreatePrivateChatroom = impCreatePrivateChatroom;
    this.linearLayout = linearLayout;
    this.spinnerCreatePrivateChatroom = spinnerCreatePrivateChatroom;
    this.txtCreatePrivateChatroom = txtCreatePrivateChatroom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePrivateChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePrivateChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root. A given parent
    // only supplies layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_create_private_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePrivateChatroomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return, with id still
    // set to the ID that was not found.
    missingId: {
      id = R.id.btnCreatePrivateRoom;
      TextView btnCreatePrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePrivateRoom == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.etCrtPriChatroomName;
      EditText etCrtPriChatroomName = ViewBindings.findChildViewById(rootView, id);
      if (etCrtPriChatroomName == null) {
        break missingId;
      }

      id = R.id.imgBackCreatePrivateChatroom;
      ImageView imgBackCreatePrivateChatroom = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCreatePrivateChatroom == null) {
        break missingId;
      }

      id = R.id.imgCreatePrivateChatroom;
      // Both CircleImageView fields are looked up separately and both are required. A view with
      // this ID of another class throws ClassCastException at this assignment.
      CircleImageView imgCreatePrivateChatroom = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePrivateChatroom == null) {
        break missingId;
      }

      id = R.id.impCreatePrivateChatroom;
      CircleImageView impCreatePrivateChatroom = ViewBindings.findChildViewById(rootView, id);
      if (impCreatePrivateChatroom == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spinnerCreatePrivateChatroom;
      Spinner spinnerCreatePrivateChatroom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCreatePrivateChatroom == null) {
        break missingId;
      }

      id = R.id.txtCreatePrivateChatroom;
      TextView txtCreatePrivateChatroom = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePrivateChatroom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCreatePrivateChatroomBinding((ConstraintLayout) rootView,
          btnCreatePrivateRoom, description, etCrtPriChatroomName, imgBackCreatePrivateChatroom,
          imgCreatePrivateChatroom, impCreatePrivateChatroom, linearLayout,
          spinnerCreatePrivateChatroom, txtCreatePrivateChatroom);
    }
    // Only the first failure is reported. If description and linearLayout were both absent, the
    // message names only description, as in com.app.zakra:id/description, because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
