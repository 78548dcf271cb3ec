/*
 * Gives typed access to the seventeen required views of the activity_sign_up layout under a
 * ConstraintLayout root. These include a CountryCodePicker, a CircleImageView and an
 * AppCompatCheckBox taken from libraries. The inflate overloads inflate the layout and pass its
 * root to bind, or callers can call bind directly on a tree built from that layout. bind checks
 * each id in field order and builds the instance only if all are found. Otherwise it throws with
 * the resource name of the first missing id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The root is returned by getRoot and must be a ConstraintLayout to survive the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSignUp;

  /**
   * A CountryCodePicker from the com.hbb20 library; bind needs the view under this id to be that
   * class or a subclass.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * Typed as AppCompatCheckBox, not the framework CheckBox, so the layout must supply the
   * AppCompat class or a subclass under this id.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSignUp;

  @NonNull
  public final EditText etSignUpConfirmPassword;

  @NonNull
  public final EditText etSignUpEmail;

  @NonNull
  public final EditText etSignUpPassword;

  @NonNull
  public final EditText etSignUpPhoneNumber;

  @NonNull
  public final EditText etSignUpPromoCode;

  @NonNull
  public final EditText etSignUpUserName;

  @NonNull
  public final ImageView imgBackSignUp;

  /**
   * A CircleImageView from the hdodenhof library; a plain ImageView under this id would make the
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserSignUp;

  /**
   * Held as a RelativeLayout container, so bind needs a RelativeLayout or subclass under this id.
   */
  @NonNull
  public final RelativeLayout layPickImage;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView txtShowConfirmPassword;

  @NonNull
  public final TextView txtShowPassword;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Private, with bind as its only caller; bind passes views only after every one of the seventeen
   * lookups succeeded.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSignUp,
      @NonNull CountryCodePicker ccp, @NonNull AppCompatCheckBox checkboxSignUp,
      @NonNull EditText etSignUpConfirmPassword, @NonNull EditText etSignUpEmail,
      @NonNull EditText etSignUpPassword, @NonNull EditText etSignUpPhoneNumber,
      @NonNull EditText etSignUpPromoCode, @NonNull EditText etSignUpUserName,
      @NonNull ImageView imgBackSignUp, @NonNull CircleImageView imgUserSignUp,
      @NonNull RelativeLayout layPickImage, @NonNull TextView tvSignIn,
      @NonNull TextView tvTermsConditions, @NonNull TextView txtShowConfirmPassword,
      @NonNull TextView txtShowPassword, @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.checkboxSignUp = checkboxSignUp;
    this.etSignUpConfirmPassword = etSignUpConfirmPassword;
    this.etSignUpEmail = etSignUpEmail;
    this.etSignUpPassword = etSignUpPassword;
    this.etSignUpPhoneNumber = etSignUpPhoneNumber;
    this.etSignUpPromoCode = etSignUpPromoCode;
    this.etSignUpUserName = etSignUpUserName;
    this.imgBackSignUp = imgBackSignUp;
    this.imgUserSignUp = imgUserSignUp;
    this.layPickImage = layPickImage;
    this.tvSignIn = tvSignIn;
    this.tvTermsConditions = tvTermsConditions;
    this.txtShowConfirmPassword = txtShowConfirmPassword;
    this.txtShowPassword = txtShowPassword;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only decides the LayoutParams type; attaching is done separately so bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully filled binding or throws; it never returns null or a partial binding.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id first, so after a break id names the one view that failed, and the
    // views listed after it are never searched.
    missingId: {
      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findChildViewById searches the descendants of the root, not the root itself, and infers
      // the return type from this variable, so a view of a different class under this id throws
      // ClassCastException here.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkboxSignUp;
      AppCompatCheckBox checkboxSignUp = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignUp == null) {
        break missingId;
      }

      id = R.id.etSignUpConfirmPassword;
      EditText etSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etSignUpEmail;
      EditText etSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpEmail == null) {
        break missingId;
      }

      id = R.id.etSignUpPassword;
      EditText etSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPassword == null) {
        break missingId;
      }

      id = R.id.etSignUpPhoneNumber;
      EditText etSignUpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etSignUpPromoCode;
      EditText etSignUpPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPromoCode == null) {
        break missingId;
      }

      id = R.id.etSignUpUserName;
      EditText etSignUpUserName = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpUserName == null) {
        break missingId;
      }

      id = R.id.imgBackSignUp;
      ImageView imgBackSignUp = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSignUp == null) {
        break missingId;
      }

      id = R.id.imgUserSignUp;
      CircleImageView imgUserSignUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUserSignUp == null) {
        break missingId;
      }

      id = R.id.layPickImage;
      RelativeLayout layPickImage = ViewBindings.findChildViewById(rootView, id);
      if (layPickImage == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.txtShowConfirmPassword;
      TextView txtShowConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtShowPassword;
      TextView txtShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtShowPassword == null) {
        break missingId;
      }

      id = R.id.txtSignUp;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // The root cast is reached only after all seventeen lookups succeed; a root of another class
      // throws ClassCastException here.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, btnSignUp, ccp, checkboxSignUp,
          etSignUpConfirmPassword, etSignUpEmail, etSignUpPassword, etSignUpPhoneNumber,
          etSignUpPromoCode, etSignUpUserName, imgBackSignUp, imgUserSignUp, layPickImage, tvSignIn,
          tvTermsConditions, txtShowConfirmPassword, txtShowPassword, txtSignUp);
    }
    // Example: if every view up to layPickImage is found but tvSignIn is absent, id holds
    // R.id.tvSignIn, and its package:id/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
