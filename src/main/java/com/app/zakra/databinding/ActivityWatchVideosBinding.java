/*
 * Binds the watch-videos layout, checking seven child views under a ConstraintLayout root. inflate
 * and bind form one path. inflate creates the views unattached, optionally adds them to a parent,
 * and hands the root to bind. bind finds each view by id in field order and stops at the first
 * miss with an exception naming it. The resulting object only holds references; it sets no text,
 * listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

/**
 * Binds R.layout.activity_watch_videos: the subject search field and the subject list.
 */
public final class ActivityWatchVideosBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchVideos;

  @NonNull
  public final ImageView icWatchVideoSearch;

  @NonNull
  public final ImageView imgBackWatchVideos;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvWatchVideo;

  @NonNull
  public final TextView tvChooseYourSubject;

  @NonNull
  public final TextView tvWatchVideos;

  /**
   * Reached only from bind once every lookup has succeeded, which is what makes the NonNull
   * annotations hold.
   */
  private ActivityWatchVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchVideos, @NonNull ImageView icWatchVideoSearch,
      @NonNull ImageView imgBackWatchVideos, @NonNull RelativeLayout relativeLayout2,
      @NonNull RecyclerView rvWatchVideo, @NonNull TextView tvChooseYourSubject,
      @NonNull TextView tvWatchVideos) {
    this.rootView = rootView;
    this.etSearchVideos = etSearchVideos;
    this.icWatchVideoSearch = icWatchVideoSearch;
    this.imgBackWatchVideos = imgBackWatchVideos;
    this.relativeLayout2 = relativeLayout2;
    this.rvWatchVideo = rvWatchVideo;
    this.tvChooseYourSubject = tvChooseYourSubject;
    this.tvWatchVideos = tvWatchVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately lets the method return the
    // layout's own root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideosBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    // Example: if rvWatchVideo is missing, the four earlier lookups succeed, id stays
    // R.id.rvWatchVideo, the last two views are never searched, and the exception names
    // rvWatchVideo.
    missingId: {
      id = R.id.etSearchVideos;
      EditText etSearchVideos = ViewBindings.findChildViewById(rootView, id);
      if (etSearchVideos == null) {
        break missingId;
      }

      id = R.id.icWatchVideoSearch;
      ImageView icWatchVideoSearch = ViewBindings.findChildViewById(rootView, id);
      if (icWatchVideoSearch == null) {
        break missingId;
      }

      id = R.id.imgBackWatchVideos;
      ImageView imgBackWatchVideos = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWatchVideos == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rvWatchVideo;
      // Looked up with the RecyclerView type, so a different widget class under this id fails the
      // assignment's cast with ClassCastException.
      RecyclerView rvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchVideo == null) {
        break missingId;
      }

      id = R.id.tvChooseYourSubject;
      TextView tvChooseYourSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYourSubject == null) {
        break missingId;
      }

      id = R.id.tvWatchVideos;
      TextView tvWatchVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideos == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityWatchVideosBinding((ConstraintLayout) rootView, etSearchVideos,
          icWatchVideoSearch, imgBackWatchVideos, relativeLayout2, rvWatchVideo,
          tvChooseYourSubject, tvWatchVideos);
    }
    // Converts the numeric id back to its full resource name, so the message can be read without
    // the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
