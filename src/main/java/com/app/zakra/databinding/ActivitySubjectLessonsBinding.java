/*
 * Gives typed access to the three required views of the activity_subject_lessons layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each id in field order and returns a full binding, or throws naming the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivitySubjectLessonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackVideosSubjectLessons;

  @NonNull
  public final RecyclerView rvSubjectLessonVideos;

  @NonNull
  public final TextView tvVideosSubjectLessons;

  /**
   * Private; bind calls it only after all three lookups returned non-null views.
   */
  private ActivitySubjectLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackVideosSubjectLessons,
      @NonNull RecyclerView rvSubjectLessonVideos, @NonNull TextView tvVideosSubjectLessons) {
    this.rootView = rootView;
    this.imgBackVideosSubjectLessons = imgBackVideosSubjectLessons;
    this.rvSubjectLessonVideos = rvSubjectLessonVideos;
    this.tvVideosSubjectLessons = tvVideosSubjectLessons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is always the layout's own; a given parent
    // only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_subject_lessons, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectLessonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Views are checked in field order; for example, if both the RecyclerView and the TextView are
    // missing, only rvSubjectLessonVideos is reported.
    missingId: {
      id = R.id.imgBackVideosSubjectLessons;
      ImageView imgBackVideosSubjectLessons = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVideosSubjectLessons == null) {
        break missingId;
      }

      id = R.id.rvSubjectLessonVideos;
      RecyclerView rvSubjectLessonVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectLessonVideos == null) {
        break missingId;
      }

      id = R.id.tvVideosSubjectLessons;
      TextView tvVideosSubjectLessons = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosSubjectLessons == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // three children were found.
      return new ActivitySubjectLessonsBinding((ConstraintLayout) rootView,
          imgBackVideosSubjectLessons, rvSubjectLessonVideos, tvVideosSubjectLessons);
    }
    // The id left by the failed step becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
