/*
 * Binds the item_watch_video layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up an ImageView and a TextView by id and wraps them, with the root, in
 * an immutable holder. Callers can also call bind directly on a root they inflated themselves.
 * Either way, a missing child or a root that is not a ConstraintLayout fails at once rather than
 * leaving a null field.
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

public final class ItemWatchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWatchVideoItem;

  @NonNull
  public final TextView tvWatchVideoItem;

  private ItemWatchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWatchVideoItem, @NonNull TextView tvWatchVideoItem) {
    this.rootView = rootView;
    this.imgWatchVideoItem = imgWatchVideoItem;
    this.tvWatchVideoItem = tvWatchVideoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The addView below attaches it only when asked, and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgWatchVideoItem;
      ImageView imgWatchVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (imgWatchVideoItem == null) {
        break missingId;
      }

      id = R.id.tvWatchVideoItem;
      TextView tvWatchVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideoItem == null) {
        break missingId;
      }

      return new ItemWatchVideoBinding((ConstraintLayout) rootView, imgWatchVideoItem,
          tvWatchVideoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
