/*
 * Binds the six child views of the item_help_chat layout, whose top element is a LinearLayout
 * rather than the ConstraintLayout the other bindings here use. The fields form two matching
 * groups, one for the other user and one for this user, each made of a RelativeLayout, a
 * CircleImageView and a TextView. inflate creates the layout and calls bind, which finds every
 * view under the root or throws at the first one it cannot find.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHelpChatBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind's cast fails on any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgOtherUser;

  @NonNull
  public final CircleImageView imgThisUser;

  @NonNull
  public final RelativeLayout layOtherUserData;

  @NonNull
  public final RelativeLayout layThisUserData;

  @NonNull
  public final TextView txtOtherUserMessage;

  @NonNull
  public final TextView txtThisUserMessage;

  private ItemHelpChatBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgOtherUser, @NonNull CircleImageView imgThisUser,
      @NonNull RelativeLayout layOtherUserData, @NonNull RelativeLayout layThisUserData,
      @NonNull TextView txtOtherUserMessage, @NonNull TextView txtThisUserMessage) {
    this.rootView = rootView;
    this.imgOtherUser = imgOtherUser;
    this.imgThisUser = imgThisUser;
    this.layOtherUserData = layOtherUserData;
    this.layThisUserData = layThisUserData;
    this.txtOtherUserMessage = txtOtherUserMessage;
    this.txtThisUserMessage = txtThisUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached only afterwards, on request, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_help_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The ids are checked in field order, images, then containers, then messages; a break leaves
    // id on the first absent view. For example, if layThisUserData is missing, the exception names
    // it, and neither message TextView is searched.
    missingId: {
      id = R.id.imgOtherUser;
      CircleImageView imgOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherUser == null) {
        break missingId;
      }

      id = R.id.imgThisUser;
      CircleImageView imgThisUser = ViewBindings.findChildViewById(rootView, id);
      if (imgThisUser == null) {
        break missingId;
      }

      id = R.id.layOtherUserData;
      RelativeLayout layOtherUserData = ViewBindings.findChildViewById(rootView, id);
      if (layOtherUserData == null) {
        break missingId;
      }

      id = R.id.layThisUserData;
      RelativeLayout layThisUserData = ViewBindings.findChildViewById(rootView, id);
      if (layThisUserData == null) {
        break missingId;
      }

      id = R.id.txtOtherUserMessage;
      TextView txtOtherUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherUserMessage == null) {
        break missingId;
      }

      id = R.id.txtThisUserMessage;
      TextView txtThisUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtThisUserMessage == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ItemHelpChatBinding((LinearLayout) rootView, imgOtherUser, imgThisUser,
          layOtherUserData, layThisUserData, txtOtherUserMessage, txtThisUserMessage);
    }
    // Reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
