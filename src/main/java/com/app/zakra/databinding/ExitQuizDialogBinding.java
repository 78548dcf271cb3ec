/*
 * Binds the exit-quiz dialog layout. Its ConstraintLayout root has the same six required children
 * under the same ID names as DialogLogoutBinding: four TextViews and the two plain views view5 and
 * view6. inflate builds R.layout.exit_quiz_dialog and hands the root to bind, which resolves all
 * six by ID and constructs the holder only when none is missing. Renaming one of these IDs in one
 * layout breaks the binding of any other layout that still refers to it.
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

public final class ExitQuizDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field uses the same ID name as the logout binding. Each bind call searches only within
   * the root it is given, so the two dialogs do not pick up each other's views.
   */
  @NonNull
  public final TextView tvHeadingLogout;

  @NonNull
  public final TextView tvLogoutContent;

  @NonNull
  public final TextView tvNoLogout;

  @NonNull
  public final TextView tvYesLogout;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Stores each reference once; the fields are final, so a holder never points at a different view
   * later.
   */
  private ExitQuizDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ExitQuizDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitQuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_quiz_dialog, parent, false);
    // Attaching is a separate step after inflation, so a null parent here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitQuizDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search stops at the first absent view. If view5 is missing, the first four are found, id
    // is set to R.id.view5, and view6 is not searched.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ExitQuizDialogBinding((ConstraintLayout) rootView, tvHeadingLogout, tvLogoutContent,
          tvNoLogout, tvYesLogout, view5, view6);
    }
    // Reached only after a break, with id set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
