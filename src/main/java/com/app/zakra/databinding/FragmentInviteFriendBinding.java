/*
 * Binds the fragment_invite_friend layout by holding its ConstraintLayout root and nine typed
 * child views. Each inflate overload inflates the layout and hands the root to bind. bind looks up
 * each child in turn and either builds the instance or throws, naming the first id it could not
 * find. The private constructor only stores what bind found, so every field is non-null once an
 * instance exists.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout copy;

  /**
   * Declared as TextView, so bind accepts any TextView subclass with this id, including an
   * EditText.
   */
  @NonNull
  public final TextView etLink;

  @NonNull
  public final ImageView imgBackInviteFriend;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvInviteFriendContent;

  @NonNull
  public final TextView txtInviteFriend;

  /**
   * Reached only through bind, after every child passed its null check.
   */
  private FragmentInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout copy, @NonNull TextView etLink, @NonNull ImageView imgBackInviteFriend,
      @NonNull TextView invite, @NonNull ImageView ivInviteFriend,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView9,
      @NonNull TextView tvInviteFriendContent, @NonNull TextView txtInviteFriend) {
    this.rootView = rootView;
    this.copy = copy;
    this.etLink = etLink;
    this.imgBackInviteFriend = imgBackInviteFriend;
    this.invite = invite;
    this.ivInviteFriend = ivInviteFriend;
    this.relativeLayout = relativeLayout;
    this.textView9 = textView9;
    this.tvInviteFriendContent = tvInviteFriendContent;
    this.txtInviteFriend = txtInviteFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A non-null parent only shapes the root's
    // layout parameters here.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order listed. The first null breaks out with its id still in id:
   * if copy is absent, the lookup of etLink is never made and the error names copy.
   */
  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextView etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.imgBackInviteFriend;
      ImageView imgBackInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInviteFriend == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.ivInviteFriend;
      ImageView ivInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendContent;
      TextView tvInviteFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendContent == null) {
        break missingId;
      }

      id = R.id.txtInviteFriend;
      TextView txtInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteFriend == null) {
        break missingId;
      }

      // All nine lookups succeeded. Casting the root here throws ClassCastException if it is not a
      // ConstraintLayout.
      return new FragmentInviteFriendBinding((ConstraintLayout) rootView, copy, etLink,
          imgBackInviteFriend, invite, ivInviteFriend, relativeLayout, textView9,
          tvInviteFriendContent, txtInviteFriend);
    }
    // Turns the failed id into its full resource name for the exception message, e.g.
    // com.app.zakra:id/invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
