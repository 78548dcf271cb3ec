/*
 * Gives typed access to the six views of the activity_members layout: two text views, two images,
 * a RelativeLayout and a RecyclerView, under a ConstraintLayout root. inflate creates the layout's
 * view tree and hands it to bind; bind can also be used on an existing tree. bind looks up each
 * view by ID in alphabetical order of the field names and calls the private constructor only when
 * all six are present. The first ID not found is reported by resource name in a
 * NullPointerException.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExitGroup;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBackMembers;

  @NonNull
  public final RelativeLayout llMember;

  /**
   * The list view stored as found in the layout.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView txtMembers;

  /**
   * Private, so every instance has all six views; the fields are final and keep the references
   * passed in here.
   */
  private ActivityMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExitGroup, @NonNull ImageView imgAdd, @NonNull ImageView imgBackMembers,
      @NonNull RelativeLayout llMember, @NonNull RecyclerView rvMembers,
      @NonNull TextView txtMembers) {
    this.rootView = rootView;
    this.btnExitGroup = btnExitGroup;
    this.imgAdd = imgAdd;
    this.imgBackMembers = imgBackMembers;
    this.llMember = llMember;
    this.rvMembers = rvMembers;
    this.txtMembers = txtMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params here; the addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged by a break, so after leaving this block it
    // names the view that was missing; with both imgAdd and rvMembers absent, imgAdd is reported
    // because it is searched first.
    missingId: {
      id = R.id.btnExitGroup;
      TextView btnExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnExitGroup == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackMembers;
      ImageView imgBackMembers = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMembers == null) {
        break missingId;
      }

      id = R.id.llMember;
      // The generic lookup is cast on assignment, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.txtMembers;
      TextView txtMembers = ViewBindings.findChildViewById(rootView, id);
      if (txtMembers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMembersBinding((ConstraintLayout) rootView, btnExitGroup, imgAdd,
          imgBackMembers, llMember, rvMembers, txtMembers);
    }
    // Reached only after a failed lookup; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
