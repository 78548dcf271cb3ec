/*
 * Gives typed access to the change-language layout: a submit text view, a back image, a Spinner
 * and two more text views under a ConstraintLayout root. inflate produces the view tree and
 * delegates to bind. bind resolves the five views by resource ID and builds the binding only after
 * all of them are found, so its fields are never null.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgBackChangeLanguage;

  @NonNull
  public final Spinner spinnerChangeLanguage;

  @NonNull
  public final TextView tvSelectLanguage;

  @NonNull
  public final TextView txtChangeLanguage;

  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ImageView imgBackChangeLanguage,
      @NonNull Spinner spinnerChangeLanguage, @NonNull TextView tvSelectLanguage,
      @NonNull TextView txtChangeLanguage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBackChangeLanguage = imgBackChangeLanguage;
    this.spinnerChangeLanguage = spinnerChangeLanguage;
    this.tvSelectLanguage = tvSelectLanguage;
    this.txtChangeLanguage = txtChangeLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attachment happens through addView, so bind
    // always receives the layout's own root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBackChangeLanguage;
      ImageView imgBackChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgBackChangeLanguage == null) {
        break missingId;
      }

      id = R.id.spinnerChangeLanguage;
      // A view with this ID that is of another class throws ClassCastException on assignment
      // instead of breaking to the error path.
      Spinner spinnerChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguage;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.txtChangeLanguage;
      TextView txtChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, btnSubmit,
          imgBackChangeLanguage, spinnerChangeLanguage, tvSelectLanguage, txtChangeLanguage);
    }
    // Only the first missing view is reported. If btnSubmit and spinnerChangeLanguage were both
    // absent, only btnSubmit is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
