/*
 * Gives the earnings screen typed access to ten views under a ConstraintLayout root. These are two
 * ImageViews, a withdrawal TextView, a CardView, a RecyclerView and five more TextViews for
 * content, amounts and the title. inflate builds R.layout.fragment_earnings, adds it to the parent
 * when asked, and then runs bind. bind resolves each child by ID in declaration order and
 * constructs the holder only after all ten are found. A caller with a container can pass it with
 * attachToParent false so the root gets that container's layout parameters without being added to
 * it.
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

public final class FragmentEarningsBinding implements ViewBinding {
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

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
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

  /**
   * Stores the ten views and the root as passed. The parameter order matches the lookup order in
   * bind, so adding a required view means a new parameter, field and lookup.
   */
  private FragmentEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAmount, @NonNull TextView btnWithdrawal, @NonNull CardView cvEarning,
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
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument shortcut: no container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; it is not attached yet.
    View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All ten lookups are required. A layout that lacks only tvEarningWalletAmount passes the
    // first six, then breaks with id set to R.id.tvEarningWalletAmount. The views found before
    // that point are dropped, because nothing is constructed.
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
      // The returned view is cast to CardView at this assignment, so a different widget under this
      // ID throws ClassCastException rather than returning null.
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

      // The layout's root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentEarningsBinding((ConstraintLayout) rootView, addAmount, btnWithdrawal,
          cvEarning, imgBackEarning, rvEarning, tvEarningContent, tvEarningWalletAmount,
          tvEarningWinningAmount, tvEarningWithdrawAmount, txtEarning);
    }
    // Converts the failing ID to its resource name so the exception identifies which required view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
