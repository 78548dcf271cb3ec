/*
 * Exposes the seven child views of the item_select_chatroom layout: the room image and name, a
 * total user text, three circular profile images and a plain View named imageCount. Inflation
 * always goes through the three-argument inflate, which delegates to bind after optional
 * attachment; bind may also be called on an existing root. Each child is found by id in field
 * order, and the first absent one aborts binding with an exception that names it, so no partially
 * filled instance is ever created.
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

public final class ItemSelectChatroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type for this id and callers must cast if
   * they need more.
   */
  @NonNull
  public final View imageCount;

  @NonNull
  public final CircleImageView profileImage1;

  @NonNull
  public final CircleImageView profileImage2;

  @NonNull
  public final CircleImageView profileImage3;

  @NonNull
  public final CircleImageView roomImage;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView totalUser;

  /**
   * Receives already verified views; being private, it is reached only from bind.
   */
  private ItemSelectChatroomBinding(@NonNull ConstraintLayout rootView, @NonNull View imageCount,
      @NonNull CircleImageView profileImage1, @NonNull CircleImageView profileImage2,
      @NonNull CircleImageView profileImage3, @NonNull CircleImageView roomImage,
      @NonNull TextView roomName, @NonNull TextView totalUser) {
    this.rootView = rootView;
    this.imageCount = imageCount;
    this.profileImage1 = profileImage1;
    this.profileImage2 = profileImage2;
    this.profileImage3 = profileImage3;
    this.roomImage = roomImage;
    this.roomName = roomName;
    this.totalUser = totalUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the return value the layout
    // root.
    View root = inflater.inflate(R.layout.item_select_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectChatroomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageCount;
      View imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      // The three profile images are checked in order 1, 2, 3; with the second and third both
      // missing, the error names profileImage2.
      id = R.id.profileImage1;
      CircleImageView profileImage1 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage1 == null) {
        break missingId;
      }

      id = R.id.profileImage2;
      CircleImageView profileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage2 == null) {
        break missingId;
      }

      id = R.id.profileImage3;
      CircleImageView profileImage3 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage3 == null) {
        break missingId;
      }

      id = R.id.roomImage;
      CircleImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.totalUser;
      TextView totalUser = ViewBindings.findChildViewById(rootView, id);
      if (totalUser == null) {
        break missingId;
      }

      // rootView is cast here and stored; every other argument has passed its null check above.
      return new ItemSelectChatroomBinding((ConstraintLayout) rootView, imageCount, profileImage1,
          profileImage2, profileImage3, roomImage, roomName, totalUser);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
