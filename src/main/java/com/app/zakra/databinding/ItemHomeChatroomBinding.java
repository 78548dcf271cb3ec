/*
 * Gives typed access to the item_home_chatroom layout's two children, a CircleImageView and a
 * TextView. inflate creates the layout, attaches it only if asked, and hands the root to bind.
 * bind resolves both ids below that root and throws, naming the first missing id, so a binding
 * exists only when both views do.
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

public final class ItemHomeChatroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivhomeChatroom;

  @NonNull
  public final TextView tvhomeChatroom;

  private ItemHomeChatroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivhomeChatroom, @NonNull TextView tvhomeChatroom) {
    this.rootView = rootView;
    this.ivhomeChatroom = ivhomeChatroom;
    this.tvhomeChatroom = tvhomeChatroom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it set the layout params; the root is added to it
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatroomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each step records its id before the search, so when a lookup fails the id left behind names
    // it; a missing ivhomeChatroom is reported before tvhomeChatroom is even searched.
    missingId: {
      id = R.id.ivhomeChatroom;
      // A view with this id that is not a CircleImageView fails the cast with ClassCastException,
      // not with the missing-view error.
      CircleImageView ivhomeChatroom = ViewBindings.findChildViewById(rootView, id);
      if (ivhomeChatroom == null) {
        break missingId;
      }

      id = R.id.tvhomeChatroom;
      TextView tvhomeChatroom = ViewBindings.findChildViewById(rootView, id);
      if (tvhomeChatroom == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout.
      return new ItemHomeChatroomBinding((ConstraintLayout) rootView, ivhomeChatroom,
          tvhomeChatroom);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
