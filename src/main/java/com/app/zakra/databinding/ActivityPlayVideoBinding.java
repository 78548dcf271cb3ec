/*
 * Gives typed access to the activity_play_video layout: an ExoPlayer view, a back image and a text
 * view under a ConstraintLayout root. inflate creates the layout's view tree and hands it to bind,
 * which looks up the three views by ID in order and builds the binding only when all are found. A
 * missing view stops bind with a NullPointerException naming its ID.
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
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleExoPlayerView idExoPlayerVIew;

  @NonNull
  public final ImageView imgBackPlayVideo;

  @NonNull
  public final TextView txtPlayVideo;

  /**
   * Private, so instances come only from bind with all three views present; the fields are final.
   */
  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleExoPlayerView idExoPlayerVIew, @NonNull ImageView imgBackPlayVideo,
      @NonNull TextView txtPlayVideo) {
    this.rootView = rootView;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.imgBackPlayVideo = imgBackPlayVideo;
    this.txtPlayVideo = txtPlayVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; idExoPlayerVIew is
    // checked first and wins if several are absent.
    missingId: {
      id = R.id.idExoPlayerVIew;
      // The generic result is cast on assignment, so a view with this ID that is not a
      // SimpleExoPlayerView throws ClassCastException here.
      SimpleExoPlayerView idExoPlayerVIew = ViewBindings.findChildViewById(rootView, id);
      if (idExoPlayerVIew == null) {
        break missingId;
      }

      id = R.id.imgBackPlayVideo;
      ImageView imgBackPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPlayVideo == null) {
        break missingId;
      }

      id = R.id.txtPlayVideo;
      TextView txtPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, idExoPlayerVIew,
          imgBackPlayVideo, txtPlayVideo);
    }
    // Reached only after a failed lookup; the ID's resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
