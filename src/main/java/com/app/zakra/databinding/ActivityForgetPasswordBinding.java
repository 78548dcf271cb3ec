/*
 * Gives typed, direct access to the eight views of the activity_forget_password layout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each of the eight IDs
 * in field order, builds an instance only if all are found, and otherwise throws a
 * NullPointerException naming the first missing ID. All fields are final and set once in the
 * private constructor.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way out, returning the root as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmitForgetPass;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgBackForgetPasword;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Called only by bind, after all eight lookups succeeded.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmitForgetPass, @NonNull EditText etEmail, @NonNull ImageView imageView2,
      @NonNull ImageView imgBackForgetPasword, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmitForgetPass = btnSubmitForgetPass;
    this.etEmail = etEmail;
    this.imageView2 = imageView2;
    this.imgBackForgetPasword = imgBackForgetPasword;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; attaching, if asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, e.g. if etEmail is absent, the views
    // after it are never looked up.
    missingId: {
      id = R.id.btnSubmitForgetPass;
      TextView btnSubmitForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForgetPass == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBackForgetPasword;
      ImageView imgBackForgetPasword = ViewBindings.findChildViewById(rootView, id);
      if (imgBackForgetPasword == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnSubmitForgetPass,
          etEmail, imageView2, imgBackForgetPasword, textView5, textView6, textView7, view);
    }
    // id holds the failed lookup's ID, which getResourceName renders in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
