/*
 * Gives typed, direct access to the views of the activity_earning layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each of the ten listed IDs in field order
 * and constructs an instance only if all ten are found. If any is missing, it throws a
 * NullPointerException that names that ID. Every reference is final and set once by the private
 * constructor, so an instance never changes; callers reach the tree through getRoot and the public
 * fields.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityEarningBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it as the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAmount;

  @NonNull
  public final TextView btnWithdrawal;

  @NonNull
  public final CardView cvEarning;

  @NonNull
  public final ImageView imgBackEarning;

  @NonNull
  public final RecyclerView rvEarning;

  @NonNull
  public final TextView tvEarningContent;

  @NonNull
  public final TextView tvEarningWalletAmount;

  @NonNull
  public final TextView tvEarningWinningAmount;

  @NonNull
  public final TextView tvEarningWithdrawAmount;

  @NonNull
  public final TextView txtEarning;

  private ActivityEarningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addAmount,
      @NonNull TextView btnWithdrawal, @NonNull CardView cvEarning,
      @NonNull ImageView imgBackEarning, @NonNull RecyclerView rvEarning,
      @NonNull TextView tvEarningContent, @NonNull TextView tvEarningWalletAmount,
      @NonNull TextView tvEarningWinningAmount, @NonNull TextView tvEarningWithdrawAmount,
      @NonNull TextView txtEarning) {
    this.rootView = rootView;
    this.addAmount = addAmount;
    this.btnWithdrawal = btnWithdrawal;
    this.cvEarning = cvEarning;
    this.imgBackEarning = imgBackEarning;
    this.rvEarning = rvEarning;
    this.tvEarningContent = tvEarningContent;
    this.tvEarningWalletAmount = tvEarningWalletAmount;
    this.tvEarningWinningAmount = tvEarningWinningAmount;
    this.tvEarningWithdrawAmount = tvEarningWithdrawAmount;
    this.txtEarning = txtEarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the tree is neither attached nor given parent layout params, so the
    // caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent; the parent, if given, only supplies layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_earning, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups stop at the first null, so if rvEarning and txtEarning were both absent, only
    // rvEarning would be named.
    missingId: {
      id = R.id.addAmount;
      ImageView addAmount = ViewBindings.findChildViewById(rootView, id);
      if (addAmount == null) {
        break missingId;
      }

      id = R.id.btnWithdrawal;
      TextView btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cvEarning;
      CardView cvEarning = ViewBindings.findChildViewById(rootView, id);
      if (cvEarning == null) {
        break missingId;
      }

      id = R.id.imgBackEarning;
      ImageView imgBackEarning = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEarning == null) {
        break missingId;
      }

      id = R.id.rvEarning;
      RecyclerView rvEarning = ViewBindings.findChildViewById(rootView, id);
      if (rvEarning == null) {
        break missingId;
      }

      id = R.id.tvEarningContent;
      TextView tvEarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningContent == null) {
        break missingId;
      }

      id = R.id.tvEarningWalletAmount;
      TextView tvEarningWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvEarningWinningAmount;
      TextView tvEarningWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningWinningAmount == null) {
        break missingId;
      }

      id = R.id.tvEarningWithdrawAmount;
      TextView tvEarningWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.txtEarning;
      TextView txtEarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEarning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityEarningBinding((ConstraintLayout) rootView, addAmount, btnWithdrawal,
          cvEarning, imgBackEarning, rvEarning, tvEarningContent, tvEarningWalletAmount,
          tvEarningWinningAmount, tvEarningWithdrawAmount, txtEarning);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.tvEarningWalletAmount; getResourceName
    // turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
