/*
 * Holds typed references to the views of the item_notification layout: the accept and decline
 * texts, the acceptRejectLayout LinearLayout, a circular image and textView8. Both inflate
 * overloads end in bind, which can also take a root inflated elsewhere. bind resolves each
 * required child by id in a fixed order and throws on the first one absent, so a returned instance
 * never has a missing view.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as layData.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout acceptRejectLayout;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView decline;

  /**
   * Not found by id: bind stores the root itself here, so layData and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout layData;

  @NonNull
  public final TextView textView8;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull LinearLayout acceptRejectLayout, @NonNull CircleImageView circleImageView,
      @NonNull TextView decline, @NonNull ConstraintLayout layData, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptRejectLayout = acceptRejectLayout;
    this.circleImageView = circleImageView;
    this.decline = decline;
    this.layData = layData;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment is done separately below so the
    // returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.acceptRejectLayout;
      LinearLayout acceptRejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptRejectLayout == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.decline;
      TextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      ConstraintLayout layData = (ConstraintLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, accept, acceptRejectLayout,
          circleImageView, decline, layData, textView8);
    }
    // Example: with accept found but circleImageView absent, id holds R.id.circleImageView and the
    // message ends with id/circleImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
