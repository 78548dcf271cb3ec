/*
 * Binds the navheader layout, a ConstraintLayout whose only required child is a CircleImageView
 * from the circleimageview library, to a small holder. Callers either inflate it here or pass an
 * existing root to bind. Both paths resolve the image by id and cast the root, throwing rather
 * than returning a partial binding.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgUserHome;

  private NavheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgUserHome) {
    this.rootView = rootView;
    this.imgUserHome = imgUserHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgUserHome;
      // The lookup result is typed by this local variable, so a view with this id that is not a
      // CircleImageView fails with ClassCastException here, not with the missing-view message
      // below.
      CircleImageView imgUserHome = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHome == null) {
        break missingId;
      }

      return new NavheaderBinding((ConstraintLayout) rootView, imgUserHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
