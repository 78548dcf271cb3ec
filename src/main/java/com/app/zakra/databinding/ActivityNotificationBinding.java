/*
 * Gives typed access to the four views of the activity_notification layout: a back image, a
 * RecyclerView and two text views, under a ConstraintLayout root. inflate creates the layout's
 * view tree and passes it to bind, which finds each view by ID in turn and builds the binding only
 * when none is missing. On the first lookup that returns null, bind throws a NullPointerException
 * naming that ID.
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

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackNotification;

  @NonNull
  public final TextView noNotification;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView txtNotifications;

  /**
   * Private so that only bind creates instances, with all four views present; the fields are
   * final.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackNotification, @NonNull TextView noNotification,
      @NonNull RecyclerView rvNotification, @NonNull TextView txtNotifications) {
    this.rootView = rootView;
    this.imgBackNotification = imgBackNotification;
    this.noNotification = noNotification;
    this.rvNotification = rvNotification;
    this.txtNotifications = txtNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, still supplies layout params,
    // and must be non-null if attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was missing; with
    // several missing, the earliest in this order, imgBackNotification first, is the one reported.
    missingId: {
      id = R.id.imgBackNotification;
      ImageView imgBackNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgBackNotification == null) {
        break missingId;
      }

      id = R.id.noNotification;
      // The generic result is cast on assignment, so a view with this ID that is not a TextView
      // throws ClassCastException here.
      TextView noNotification = ViewBindings.findChildViewById(rootView, id);
      if (noNotification == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.txtNotifications;
      TextView txtNotifications = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifications == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, imgBackNotification,
          noNotification, rvNotification, txtNotifications);
    }
    // Reached only by a break; the failed ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
