/*
 * Gives typed access to the change-password layout: three EditTexts, three RelativeLayouts, eight
 * TextViews, an ImageView and a plain View under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which resolves all sixteen child views by resource ID in field order
 * before calling the private constructor. A binding therefore exists only with every field set.
 * The first lookup that returns null ends bind with a NullPointerException naming that view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The root is private, and getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView imgBackChangePassword;

  @NonNull
  public final RelativeLayout rlConfirmPass;

  @NonNull
  public final RelativeLayout rlNewPass;

  @NonNull
  public final RelativeLayout rlOldPass;

  @NonNull
  public final TextView tvConfirmPass;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvShowConfirmPassword;

  @NonNull
  public final TextView tvShowNewPassword;

  @NonNull
  public final TextView tvShowOldPassword;

  @NonNull
  public final TextView txtChangePassword;

  /**
   * Typed as a plain View, so a widget of any class with this ID satisfies bind. Every other field
   * requires its declared class or a subclass.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * seventeen arguments is null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdate, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull ImageView imgBackChangePassword, @NonNull RelativeLayout rlConfirmPass,
      @NonNull RelativeLayout rlNewPass, @NonNull RelativeLayout rlOldPass,
      @NonNull TextView tvConfirmPass, @NonNull TextView tvNewPassword,
      @NonNull TextView tvOldPassword, @NonNull TextView tvShowConfirmPassword,
      @NonNull TextView tvShowNewPassword, @NonNull TextView tvShowOldPassword,
      @NonNull TextView txtChangePassword, @NonNull View view4) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.imgBackChangePassword = imgBackChangePassword;
    this.rlConfirmPass = rlConfirmPass;
    this.rlNewPass = rlNewPass;
    this.rlOldPass = rlOldPass;
    this.tvConfirmPass = tvConfirmPass;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
    this.tvShowConfirmPassword = tvShowConfirmPassword;
    this.tvShowNewPassword = tvShowNewPassword;
    this.tvShowOldPassword = tvShowOldPassword;
    this.txtChangePassword = txtChangePassword;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root. A given parent
    // only supplies layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any lookup break straight to the error path while id still holds the
    // ID that was being looked for.
    missingId: {
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      // A view with this ID that is not an EditText throws ClassCastException at this assignment,
      // not through the missing-view path.
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.imgBackChangePassword;
      ImageView imgBackChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgBackChangePassword == null) {
        break missingId;
      }

      id = R.id.rlConfirmPass;
      RelativeLayout rlConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmPass == null) {
        break missingId;
      }

      id = R.id.rlNewPass;
      RelativeLayout rlNewPass = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPass == null) {
        break missingId;
      }

      id = R.id.rlOldPass;
      RelativeLayout rlOldPass = ViewBindings.findChildViewById(rootView, id);
      if (rlOldPass == null) {
        break missingId;
      }

      id = R.id.tvConfirmPass;
      TextView tvConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPass == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tvOldPassword;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tvShowConfirmPassword;
      TextView tvShowConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvShowNewPassword;
      TextView tvShowNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNewPassword == null) {
        break missingId;
      }

      id = R.id.tvShowOldPassword;
      TextView tvShowOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOldPassword == null) {
        break missingId;
      }

      id = R.id.txtChangePassword;
      TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.view4;
      // This is the last lookup, so reaching the return below means all sixteen views were found.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnUpdate,
          etConfirmPassword, etNewPassword, etOldPassword, imgBackChangePassword, rlConfirmPass,
          rlNewPass, rlOldPass, tvConfirmPass, tvNewPassword, tvOldPassword, tvShowConfirmPassword,
          tvShowNewPassword, tvShowOldPassword, txtChangePassword, view4);
    }
    // id is the ID that failed. If etNewPassword and view4 were both missing, the message names
    // etNewPassword, which is checked third, as com.app.zakra:id/etNewPassword, and view4 goes
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
