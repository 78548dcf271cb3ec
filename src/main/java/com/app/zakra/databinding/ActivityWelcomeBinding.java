/*
 * Binds the welcome layout: nine views including the root, all checked when the binding is made.
 * Either inflate overload produces the views and calls bind. bind walks the eight ids in field
 * order, and the first one not found ends the search and becomes the subject of a
 * NullPointerException. A returned binding therefore has every field non-null and of the declared
 * widget class.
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

/**
 * Binds R.layout.activity_welcome: the login and sign-up buttons and the labels around them.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPeople;

  /**
   * llLogin is a LinearLayout while rlLogin and rlSignup are RelativeLayouts, so the layout must
   * use those exact classes for these ids or the lookups' casts fail.
   */
  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlSignup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Only bind calls this, after it has found all eight child views.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPeople,
      @NonNull LinearLayout llLogin, @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlSignup, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvDesc, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivPeople = ivPeople;
    this.llLogin = llLogin;
    this.rlLogin = rlLogin;
    this.rlSignup = rlSignup;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvDesc = tvDesc;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    // Worked case: if rlSignup is absent, ivPeople, llLogin and rlLogin are found, id is left as
    // R.id.rlSignup, the four text views are never searched, and the exception names rlSignup.
    missingId: {
      id = R.id.ivPeople;
      ImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rlLogin;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rlSignup;
      RelativeLayout rlSignup = ViewBindings.findChildViewById(rootView, id);
      if (rlSignup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ivPeople, llLogin, rlLogin,
          rlSignup, textView, textView2, tvDesc, tvWelcome);
    }
    // getResourceName yields the full name, package:id/entry, which is placed after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
