/*
 * Binds the delete-account dialog layout, a ConstraintLayout root with six required children: four
 * text views and two plain views. inflate creates the tree unattached, optionally adds it to a
 * parent and passes it to bind. bind looks up the six ids in field order, and a missing one ends
 * the lookup with an exception naming it. The returned binding holds every view non-null.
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

/**
 * Binds R.layout.delete_account. It uses the same ids as the logout dialog, so the yes and no
 * buttons are tvYesLogout and tvNoLogout.
 */
public final class DeleteAccountBinding implements ViewBinding {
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
   * view5 and view6 are required like the text views: if either is missing, bind throws, even
   * though its class is never checked.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private DeleteAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the dialog's own root as the returned view; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    // Worked case: with tvYesLogout missing, the heading, content and no views are found, id is
    // left as R.id.tvYesLogout, view5 and view6 are never searched, and the message names
    // tvYesLogout.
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

      // Typed as plain View, so any widget class carrying this id is accepted.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class carrying this id is accepted.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DeleteAccountBinding((ConstraintLayout) rootView, tvHeadingLogout, tvLogoutContent,
          tvNoLogout, tvYesLogout, view5, view6);
    }
    // getResourceName produces the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
