/*
 * Gives typed, direct access to the fifteen views of the activity_edit_profile layout, including
 * widgets from the com.hbb20 and de.hdodenhof libraries. Both inflate overloads turn the layout
 * into a view tree and hand it to bind. bind looks up each ID in field order and builds an
 * instance only when all fifteen are present. If any is absent, it throws a NullPointerException
 * naming that ID. Every field is final and is set only by the private constructor, so one instance
 * always reflects the single tree it was bound to.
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
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private so the root is exposed only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEditProfileUpdate;

  /**
   * The layout's view with this ID must be a CountryCodePicker or a subclass, because bind casts
   * the lookup result when it assigns it.
   */
  @NonNull
  public final CountryCodePicker ccpEditProfPhoneNum;

  @NonNull
  public final EditText etEditProfPhoneNum;

  @NonNull
  public final EditText etEditProfUserEmail;

  @NonNull
  public final EditText etEditProfUserName;

  @NonNull
  public final ImageView imageEditProfile;

  @NonNull
  public final ImageView imgBackEditProfile;

  /**
   * Same class rule as the picker: a plain ImageView under this ID would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView ivEditProfilePhoto;

  @NonNull
  public final RelativeLayout rlEditProfPhoneNum;

  @NonNull
  public final TextView tvEditProfUserEmail;

  @NonNull
  public final TextView tvEditProfUserName;

  @NonNull
  public final TextView tvEditProfUserPhnNum;

  @NonNull
  public final TextView txtEditProfile;

  /**
   * Declared as plain View, so any widget class under this ID passes; bind checks only that the
   * view is present.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Reached only from bind, after all fifteen lookups returned non-null; nothing here checks for
   * null again.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditProfileUpdate, @NonNull CountryCodePicker ccpEditProfPhoneNum,
      @NonNull EditText etEditProfPhoneNum, @NonNull EditText etEditProfUserEmail,
      @NonNull EditText etEditProfUserName, @NonNull ImageView imageEditProfile,
      @NonNull ImageView imgBackEditProfile, @NonNull CircleImageView ivEditProfilePhoto,
      @NonNull RelativeLayout rlEditProfPhoneNum, @NonNull TextView tvEditProfUserEmail,
      @NonNull TextView tvEditProfUserName, @NonNull TextView tvEditProfUserPhnNum,
      @NonNull TextView txtEditProfile, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnEditProfileUpdate = btnEditProfileUpdate;
    this.ccpEditProfPhoneNum = ccpEditProfPhoneNum;
    this.etEditProfPhoneNum = etEditProfPhoneNum;
    this.etEditProfUserEmail = etEditProfUserEmail;
    this.etEditProfUserName = etEditProfUserName;
    this.imageEditProfile = imageEditProfile;
    this.imgBackEditProfile = imgBackEditProfile;
    this.ivEditProfilePhoto = ivEditProfilePhoto;
    this.rlEditProfPhoneNum = rlEditProfPhoneNum;
    this.tvEditProfUserEmail = tvEditProfUserEmail;
    this.tvEditProfUserName = tvEditProfUserName;
    this.tvEditProfUserPhnNum = tvEditProfUserPhnNum;
    this.txtEditProfile = txtEditProfile;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; the parent, when present, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Fifteen lookups in a fixed order; the first null leaves the block, and the views found
    // before it are discarded.
    missingId: {
      id = R.id.btnEditProfileUpdate;
      TextView btnEditProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileUpdate == null) {
        break missingId;
      }

      id = R.id.ccpEditProfPhoneNum;
      // findChildViewById is generic, so the cast happens on assignment: a view of another class
      // under this ID throws ClassCastException here instead of taking the missing-view path.
      CountryCodePicker ccpEditProfPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (ccpEditProfPhoneNum == null) {
        break missingId;
      }

      id = R.id.etEditProfPhoneNum;
      EditText etEditProfPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfPhoneNum == null) {
        break missingId;
      }

      id = R.id.etEditProfUserEmail;
      EditText etEditProfUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfUserEmail == null) {
        break missingId;
      }

      id = R.id.etEditProfUserName;
      EditText etEditProfUserName = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfUserName == null) {
        break missingId;
      }

      id = R.id.imageEditProfile;
      ImageView imageEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageEditProfile == null) {
        break missingId;
      }

      id = R.id.imgBackEditProfile;
      ImageView imgBackEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEditProfile == null) {
        break missingId;
      }

      id = R.id.ivEditProfilePhoto;
      CircleImageView ivEditProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfilePhoto == null) {
        break missingId;
      }

      id = R.id.rlEditProfPhoneNum;
      RelativeLayout rlEditProfPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvEditProfUserEmail;
      TextView tvEditProfUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfUserEmail == null) {
        break missingId;
      }

      id = R.id.tvEditProfUserName;
      TextView tvEditProfUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfUserName == null) {
        break missingId;
      }

      id = R.id.tvEditProfUserPhnNum;
      TextView tvEditProfUserPhnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfUserPhnNum == null) {
        break missingId;
      }

      id = R.id.txtEditProfile;
      TextView txtEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtEditProfile == null) {
        break missingId;
      }

      // view2 and view3 are looked up last, so a missing one is reported only if every earlier
      // view was found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnEditProfileUpdate,
          ccpEditProfPhoneNum, etEditProfPhoneNum, etEditProfUserEmail, etEditProfUserName,
          imageEditProfile, imgBackEditProfile, ivEditProfilePhoto, rlEditProfPhoneNum,
          tvEditProfUserEmail, tvEditProfUserName, tvEditProfUserPhnNum, txtEditProfile, view2,
          view3);
    }
    // id is the last ID assigned before the break, e.g. R.id.tvEditProfUserName if that lookup
    // failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
