/*
 * Gives typed access to the views of the activity_lesson_video layout. A binding is built either
 * by inflate, which creates the layout's view tree and hands it to bind, or by calling bind
 * directly on a tree that already exists. bind looks up seven views by ID in a fixed order and,
 * only once all are found, passes them with the root to the private constructor. The root must be
 * a ConstraintLayout, because bind casts it before construction.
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

public final class ActivityLessonVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView LessonVideo;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgBackLessonsVideos;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoHeading;

  @NonNull
  public final TextView tvVideoLessonsName;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private so that instances come only from bind, after every view has been found; each field is
   * final and keeps the view it was given.
   */
  private ActivityLessonVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView LessonVideo, @NonNull ImageView imageView4,
      @NonNull ImageView imgBackLessonsVideos, @NonNull TextView tvVideoContent,
      @NonNull TextView tvVideoHeading, @NonNull TextView tvVideoLessonsName,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.LessonVideo = LessonVideo;
    this.imageView4 = imageView4;
    this.imgBackLessonsVideos = imgBackLessonsVideos;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoHeading = tvVideoHeading;
    this.tvVideoLessonsName = tvVideoLessonsName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive layout params from parent, while
    // attaching is left to the addView below; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_lesson_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a view is absent and control breaks
    // out of this labeled block, id still holds the ID that failed.
    missingId: {
      id = R.id.LessonVideo;
      // findChildViewById is generic, so the assignment casts the result; a view with this ID but
      // another class throws ClassCastException here rather than reporting a missing view.
      RoundedImageView LessonVideo = ViewBindings.findChildViewById(rootView, id);
      if (LessonVideo == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgBackLessonsVideos;
      ImageView imgBackLessonsVideos = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLessonsVideos == null) {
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

      id = R.id.tvVideoLessonsName;
      TextView tvVideoLessonsName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLessonsName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityLessonVideoBinding((ConstraintLayout) rootView, LessonVideo, imageView4,
          imgBackLessonsVideos, tvVideoContent, tvVideoHeading, tvVideoLessonsName, tvVideoTime);
    }
    // Reached only through a break; getResourceName turns the failed ID into a name of the form
    // package:id/entry, so a missing tvVideoTime is reported by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
