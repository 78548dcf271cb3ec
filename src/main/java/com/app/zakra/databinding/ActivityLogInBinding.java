/*
 * Gives typed access to the eleven views of the activity_log_in layout. inflate creates the
 * layout's view tree and passes it to bind, and bind can also be called on a tree that was
 * inflated elsewhere. bind searches for each view by ID, one after another, and only when every
 * lookup succeeds does it call the private constructor, which keeps the views and the
 * ConstraintLayout root in final fields. The first lookup that finds nothing stops bind with an
 * exception naming that ID.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityLogInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateAccount;

  /**
   * Typed as the AppCompat checkbox class, so the view with this ID must be that class or a
   * subclass, or bind fails with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxRememberMe;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginUserName;

  @NonNull
  public final ImageView googleLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Spinner spinnerChangeLanguage;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginShow;

  @NonNull
  public final TextView tvOr;

  /**
   * Private, so a binding exists only after bind has found all eleven views; the fields are final
   * and keep those same view objects for the binding's lifetime.
   */
  private ActivityLogInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateAccount, @NonNull AppCompatCheckBox checkBoxRememberMe,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginUserName,
      @NonNull ImageView googleLogin, @NonNull ImageView ivLogo,
      @NonNull Spinner spinnerChangeLanguage, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginShow, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.checkBoxRememberMe = checkBoxRememberMe;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUserName = etLoginUserName;
    this.googleLogin = googleLogin;
    this.ivLogo = ivLogo;
    this.spinnerChangeLanguage = spinnerChangeLanguage;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginShow = tvLoginShow;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the returned root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, and id is updated before each one, so
    // if several views are missing only the first in that order, here btnCreateAccount before
    // tvOr, is reported.
    missingId: {
      id = R.id.btnCreateAccount;
      // The generic return is cast on assignment, so a view with the right ID but the wrong class
      // throws ClassCastException at this point.
      TextView btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.checkBoxRememberMe;
      AppCompatCheckBox checkBoxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRememberMe == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.etLoginUserName;
      EditText etLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUserName == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      ImageView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.spinnerChangeLanguage;
      Spinner spinnerChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginShow;
      TextView tvLoginShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginShow == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityLogInBinding((ConstraintLayout) rootView, btnCreateAccount,
          checkBoxRememberMe, etLoginPassword, etLoginUserName, googleLogin, ivLogo,
          spinnerChangeLanguage, tvForgetPassword, tvLogin, tvLoginShow, tvOr);
    }
    // Reached only through a break, with id holding the lookup that failed; its resource name is
    // put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
