/*
 * Binds the verification layout into eight non-null references: the root and seven child views.
 * Construction goes only through bind. The two inflate overloads build the tree and pass it on,
 * and bind checks the seven ids in the order the fields are declared, throwing on the first that
 * is absent. Every field is final and set once, so a binding stays tied to the one view tree it
 * was built from.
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

/**
 * Binds R.layout.activity_verification. otpView is a plain EditText styled as an OTP field, so
 * its text is read and cleared like any other EditText.
 */
public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, the class the layout's root must have for bind
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBackVerification;

  @NonNull
  public final EditText otpView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerify;

  /**
   * Callers cannot construct one directly; bind calls this only after all seven lookups have
   * returned views.
   */
  private ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgBackVerification,
      @NonNull EditText otpView, @NonNull TextView textView4, @NonNull TextView tvEmail,
      @NonNull TextView tvResend, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgBackVerification = imgBackVerification;
    this.otpView = otpView;
    this.textView4 = textView4;
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and is added by hand only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    // Worked case: with every id present except tvResend, the first five lookups succeed, id is
    // left as R.id.tvResend, tvVerify is never looked up, and the error names tvResend.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBackVerification;
      ImageView imgBackVerification = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVerification == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The lookup is generic, so the cast to EditText happens at this assignment and throws
      // ClassCastException if the view with this id is of another class.
      EditText otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityVerificationBinding((ConstraintLayout) rootView, imageView,
          imgBackVerification, otpView, textView4, tvEmail, tvResend, tvVerify);
    }
    // getResourceName gives the id's full resource name, of the form package:id/name, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
