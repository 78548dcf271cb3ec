/*
 * Wraps the logout confirmation dialog layout. Its ConstraintLayout root holds four TextViews
 * (heading, message, yes, no) and two views typed only as View, view5 and view6. inflate builds
 * R.layout.dialog_logout and passes the root to bind. bind must find all six children by ID before
 * it constructs the object; a missing one raises a NullPointerException that names it.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeadingLogout;

  @NonNull
  public final TextView tvLogoutContent;

  @NonNull
  public final TextView tvNoLogout;

  @NonNull
  public final TextView tvYesLogout;

  /**
   * Typed as plain View, so only the base View API is available without a cast; the same is true
   * of view6.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Parameters follow the order in which bind finds the views, so a new required view needs a
   * parameter, a field and a lookup step.
   */
  private DialogLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeadingLogout, @NonNull TextView tvLogoutContent,
      @NonNull TextView tvNoLogout, @NonNull TextView tvYesLogout, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.tvHeadingLogout = tvHeadingLogout;
    this.tvLogoutContent = tvLogoutContent;
    this.tvNoLogout = tvNoLogout;
    this.tvYesLogout = tvYesLogout;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left unattached for the caller to place, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated layout's own root rather than the parent, which is
    // why it can go straight to bind.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if tvNoLogout is missing, the first two lookups succeed, id becomes
    // R.id.tvNoLogout, the null check breaks out, and tvYesLogout, view5 and view6 are never
    // looked up.
    missingId: {
      id = R.id.tvHeadingLogout;
      TextView tvHeadingLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingLogout == null) {
        break missingId;
      }

      id = R.id.tvLogoutContent;
      TextView tvLogoutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutContent == null) {
        break missingId;
      }

      id = R.id.tvNoLogout;
      TextView tvNoLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogout == null) {
        break missingId;
      }

      id = R.id.tvYesLogout;
      TextView tvYesLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvYesLogout == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogLogoutBinding((ConstraintLayout) rootView, tvHeadingLogout, tvLogoutContent,
          tvNoLogout, tvYesLogout, view5, view6);
    }
    // id still names the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
