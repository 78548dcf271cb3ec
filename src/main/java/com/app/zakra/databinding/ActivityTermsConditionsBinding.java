/*
 * Holds typed, non-null references to the views of one inflated layout. inflate builds the view
 * tree and passes it to bind, and bind can also be called on a tree built elsewhere. bind looks up
 * each required id under the root in declaration order, and either returns a full binding or
 * throws naming the first id it could not find, so an instance never holds a null view.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

/**
 * Binds R.layout.activity_terms_conditions, one screen for the terms, privacy policy and about-us
 * pages; the heading and the body text are set from code.
 */
public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackTermsConditions;

  @NonNull
  public final TextView txtTermsAndPrivacyHeading;

  @NonNull
  public final TextView txtTermsPrivacyData;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackTermsConditions, @NonNull TextView txtTermsAndPrivacyHeading,
      @NonNull TextView txtTermsPrivacyData) {
    this.rootView = rootView;
    this.imgBackTermsConditions = imgBackTermsConditions;
    this.txtTermsAndPrivacyHeading = txtTermsAndPrivacyHeading;
    this.txtTermsPrivacyData = txtTermsPrivacyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; when attachToParent is true the
    // root is added in a separate step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    missingId: {
      id = R.id.imgBackTermsConditions;
      ImageView imgBackTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgBackTermsConditions == null) {
        break missingId;
      }

      id = R.id.txtTermsAndPrivacyHeading;
      TextView txtTermsAndPrivacyHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndPrivacyHeading == null) {
        break missingId;
      }

      id = R.id.txtTermsPrivacyData;
      TextView txtTermsPrivacyData = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsPrivacyData == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTermsConditionsBinding((ConstraintLayout) rootView, imgBackTermsConditions,
          txtTermsAndPrivacyHeading, txtTermsPrivacyData);
    }
    // For example, if txtTermsAndPrivacyHeading is absent, id still holds
    // R.id.txtTermsAndPrivacyHeading, the message ends with that name, and txtTermsPrivacyData is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
