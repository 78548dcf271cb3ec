/*
 * Binds the fragment_my_profile layout by holding its ConstraintLayout root and fifteen typed
 * child views. These include a CountryCodePicker and a CircleImageView from their libraries, plus
 * a nested ConstraintLayout. Both inflate overloads inflate the layout and route the root to bind.
 * bind resolves each id in a fixed order and either returns a fully populated instance or throws,
 * naming the first absent id. The fields are final, so a binding never switches to another view
 * tree.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; it is a separate object from the nested layMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView MyProfPhoneNum;

  @NonNull
  public final TextView MyProfUserEmail;

  @NonNull
  public final TextView MyProfUserName;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final CountryCodePicker ccpMyProfPhoneNum;

  @NonNull
  public final ImageView imgBackMyProfile;

  /**
   * A CircleImageView field. A plain ImageView at this id would fail the cast in bind rather than
   * be stored.
   */
  @NonNull
  public final CircleImageView ivMyProfilePhoto;

  /**
   * Found by searching under the root, so it holds the nested ConstraintLayout carrying this id
   * and is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layMain;

  @NonNull
  public final RelativeLayout rlMyProfPhoneNum;

  @NonNull
  public final TextView tvMyProfUserEmail;

  @NonNull
  public final TextView tvMyProfUserName;

  @NonNull
  public final TextView tvMyProfUserPhnNum;

  @NonNull
  public final TextView txtMyProfile;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private constructor reached only from bind, with every argument already null-checked.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView MyProfPhoneNum, @NonNull TextView MyProfUserEmail,
      @NonNull TextView MyProfUserName, @NonNull TextView btnEditProfile,
      @NonNull CountryCodePicker ccpMyProfPhoneNum, @NonNull ImageView imgBackMyProfile,
      @NonNull CircleImageView ivMyProfilePhoto, @NonNull ConstraintLayout layMain,
      @NonNull RelativeLayout rlMyProfPhoneNum, @NonNull TextView tvMyProfUserEmail,
      @NonNull TextView tvMyProfUserName, @NonNull TextView tvMyProfUserPhnNum,
      @NonNull TextView txtMyProfile, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.MyProfPhoneNum = MyProfPhoneNum;
    this.MyProfUserEmail = MyProfUserEmail;
    this.MyProfUserName = MyProfUserName;
    this.btnEditProfile = btnEditProfile;
    this.ccpMyProfPhoneNum = ccpMyProfPhoneNum;
    this.imgBackMyProfile = imgBackMyProfile;
    this.ivMyProfilePhoto = ivMyProfilePhoto;
    this.layMain = layMain;
    this.rlMyProfPhoneNum = rlMyProfPhoneNum;
    this.tvMyProfUserEmail = tvMyProfUserEmail;
    this.tvMyProfUserName = tvMyProfUserName;
    this.tvMyProfUserPhnNum = tvMyProfUserPhnNum;
    this.txtMyProfile = txtMyProfile;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters are not built from a container, and the
   * view is not attached.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false literal keeps the inflater from attaching. The parent only informs layout
    // parameters, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported.
    int id;
    // Each step writes id before searching, so a break leaves the failed id in id for the error
    // message. Fifteen ids are checked in field order; if both btnEditProfile and view3 are
    // missing, the message names btnEditProfile.
    missingId: {
      id = R.id.MyProfPhoneNum;
      TextView MyProfPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (MyProfPhoneNum == null) {
        break missingId;
      }

      id = R.id.MyProfUserEmail;
      TextView MyProfUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (MyProfUserEmail == null) {
        break missingId;
      }

      id = R.id.MyProfUserName;
      TextView MyProfUserName = ViewBindings.findChildViewById(rootView, id);
      if (MyProfUserName == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      TextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.ccpMyProfPhoneNum;
      // The lookup result is cast to CountryCodePicker. A view of another class at this id throws
      // ClassCastException here instead of breaking out.
      CountryCodePicker ccpMyProfPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (ccpMyProfPhoneNum == null) {
        break missingId;
      }

      id = R.id.imgBackMyProfile;
      ImageView imgBackMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMyProfile == null) {
        break missingId;
      }

      id = R.id.ivMyProfilePhoto;
      CircleImageView ivMyProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layMain;
      // Must be a ConstraintLayout; any other layout class at this id fails the implicit cast.
      ConstraintLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.rlMyProfPhoneNum;
      RelativeLayout rlMyProfPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlMyProfPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvMyProfUserEmail;
      TextView tvMyProfUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfUserEmail == null) {
        break missingId;
      }

      id = R.id.tvMyProfUserName;
      TextView tvMyProfUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfUserName == null) {
        break missingId;
      }

      id = R.id.tvMyProfUserPhnNum;
      TextView tvMyProfUserPhnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfUserPhnNum == null) {
        break missingId;
      }

      id = R.id.txtMyProfile;
      TextView txtMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtMyProfile == null) {
        break missingId;
      }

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

      // Reached only after all fifteen views were found. The root cast is the last check and
      // throws ClassCastException for a non-ConstraintLayout root.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, MyProfPhoneNum,
          MyProfUserEmail, MyProfUserName, btnEditProfile, ccpMyProfPhoneNum, imgBackMyProfile,
          ivMyProfilePhoto, layMain, rlMyProfPhoneNum, tvMyProfUserEmail, tvMyProfUserName,
          tvMyProfUserPhnNum, txtMyProfile, view2, view3);
    }
    // Full resource name of the failed id, such as com.app.zakra:id/ccpMyProfPhoneNum, so the
    // message pinpoints the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller sees a partly bound profile screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
