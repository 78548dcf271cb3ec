/*
 * Holds typed, final references to the views of the fragment_settings layout, so callers can reach
 * them without looking up ids again. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or from bind called on a view they already have. bind looks up each
 * of the eleven child views by id in a fixed order and throws at the first one it cannot find,
 * naming that id. A returned binding therefore always has every field non-null. All fields are set
 * once, in the private constructor.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top of the layout, private and exposed only through getRoot; bind casts the view it receives
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackSettings;

  @NonNull
  public final LinearLayout notificationSwitch;

  @NonNull
  public final ImageView switchOff;

  @NonNull
  public final ImageView switchOn;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvSettingAboutUs;

  @NonNull
  public final TextView tvSettingChangeLanguage;

  @NonNull
  public final TextView tvSettingChangePassword;

  @NonNull
  public final TextView tvSettingPrivacyPolicy;

  @NonNull
  public final TextView tvSettingTermCondition;

  @NonNull
  public final TextView txtSettings;

  /**
   * Private so that instances come only from bind, after it has found every argument.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackSettings, @NonNull LinearLayout notificationSwitch,
      @NonNull ImageView switchOff, @NonNull ImageView switchOn, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvSettingAboutUs, @NonNull TextView tvSettingChangeLanguage,
      @NonNull TextView tvSettingChangePassword, @NonNull TextView tvSettingPrivacyPolicy,
      @NonNull TextView tvSettingTermCondition, @NonNull TextView txtSettings) {
    this.rootView = rootView;
    this.imgBackSettings = imgBackSettings;
    this.notificationSwitch = notificationSwitch;
    this.switchOff = switchOff;
    this.switchOn = switchOn;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvSettingAboutUs = tvSettingAboutUs;
    this.tvSettingChangeLanguage = tvSettingChangeLanguage;
    this.tvSettingChangePassword = tvSettingChangePassword;
    this.tvSettingPrivacyPolicy = tvSettingPrivacyPolicy;
    this.tvSettingTermCondition = tvSettingTermCondition;
    this.txtSettings = txtSettings;
  }

  /**
   * Returns the view that was passed to bind, the parent under which all the public fields were
   * found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no layout params from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params from it;
    // attaching, when asked, is done afterwards by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, because the lookups search only
    // under that root.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in field order and builds the binding; it either
   * returns a complete binding or throws, and never returns null.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed. For example, if every view up to switchOff is found but
    // switchOn is not, the break at the switchOn check leaves id equal to R.id.switchOn, and that
    // name is reported; the views after it are never searched.
    missingId: {
      id = R.id.imgBackSettings;
      ImageView imgBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSettings == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      LinearLayout notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.switchOff;
      ImageView switchOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.switchOn;
      ImageView switchOn = ViewBindings.findChildViewById(rootView, id);
      if (switchOn == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvSettingAboutUs;
      TextView tvSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAboutUs == null) {
        break missingId;
      }

      id = R.id.tvSettingChangeLanguage;
      TextView tvSettingChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvSettingChangePassword;
      TextView tvSettingChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingChangePassword == null) {
        break missingId;
      }

      id = R.id.tvSettingPrivacyPolicy;
      TextView tvSettingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSettingTermCondition;
      TextView tvSettingTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTermCondition == null) {
        break missingId;
      }

      id = R.id.txtSettings;
      TextView txtSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSettings == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, imgBackSettings,
          notificationSwitch, switchOff, switchOn, tvDeleteAccount, tvSettingAboutUs,
          tvSettingChangeLanguage, tvSettingChangePassword, tvSettingPrivacyPolicy,
          tvSettingTermCondition, txtSettings);
    }
    // Turns the numeric id into its resource name so the message is readable; the failure is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
