/*
 * Binds the view_camera_gallery layout, four AppCompatTextViews named for camera, cancel, gallery
 * and an icon text under a RelativeLayout root, to final fields. inflate creates the tree and
 * delegates to bind, which resolves each view by id in declaration order and stops at the first
 * absent one. Callers that already hold the inflated root can skip inflate and call bind on it.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ViewCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final AppCompatTextView tvIconText;

  private ViewCameraGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvGallery, @NonNull AppCompatTextView tvIconText) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvIconText = tvIconText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, so the constructor runs only when all four
    // lookups succeed. A tree that contains tvCamera but lacks tvCancel fails naming tvCancel, and
    // tvGallery and tvIconText are never searched.
    missingId: {
      id = R.id.tvCamera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvIconText;
      AppCompatTextView tvIconText = ViewBindings.findChildViewById(rootView, id);
      if (tvIconText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, as getRoot promises. Binding a
      // root of another type throws ClassCastException even when every child is present.
      return new ViewCameraGalleryBinding((RelativeLayout) rootView, tvCamera, tvCancel, tvGallery,
          tvIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
