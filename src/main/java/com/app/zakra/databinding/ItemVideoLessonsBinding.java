/*
 * Holds typed references to the item_video_lessons views: clock and play icons, a
 * RoundedImageView, and the content, heading and time texts. Both inflate overloads end in bind,
 * which searches the ConstraintLayout root for each view by id in a fixed order. The first missing
 * view stops the search and its resource name goes into a NullPointerException; otherwise all six
 * views and the root are passed to the private constructor and kept in final fields.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoLessonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClock;

  @NonNull
  public final ImageView icPlayVideo;

  /**
   * Comes from the com.makeramen.roundedimageview library rather than the platform ImageView, so
   * the layout view with this id must be that type.
   */
  @NonNull
  public final RoundedImageView ivVideoProfile;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoHeading;

  @NonNull
  public final TextView tvVideoTime;

  private ItemVideoLessonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClock,
      @NonNull ImageView icPlayVideo, @NonNull RoundedImageView ivVideoProfile,
      @NonNull TextView tvVideoContent, @NonNull TextView tvVideoHeading,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.icClock = icClock;
    this.icPlayVideo = icPlayVideo;
    this.ivVideoProfile = ivVideoProfile;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoHeading = tvVideoHeading;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_lessons, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLessonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, icClock first; when both icons are missing, icClock is the one
      // reported.
      id = R.id.icClock;
      ImageView icClock = ViewBindings.findChildViewById(rootView, id);
      if (icClock == null) {
        break missingId;
      }

      id = R.id.icPlayVideo;
      ImageView icPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (icPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoProfile;
      RoundedImageView ivVideoProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoProfile == null) {
        break missingId;
      }

      id = R.id.tvVideoContent;
      TextView tvVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tvVideoHeading;
      TextView tvVideoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHeading == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field of the new instance is
      // non-null.
      return new ItemVideoLessonsBinding((ConstraintLayout) rootView, icClock, icPlayVideo,
          ivVideoProfile, tvVideoContent, tvVideoHeading, tvVideoTime);
    }
    // id still holds the failing lookup's value, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
