/*
 * Wraps the item_earning_rating_list layout and exposes its two TextViews as final fields. inflate
 * creates the layout, optionally attaches it to a parent, and then calls bind. bind resolves both
 * ids under the root in order and throws, naming the id, as soon as one is absent, so a binding
 * never holds a null field.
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

public final class ItemEarningRatingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEarningAmountDetail;

  @NonNull
  public final TextView tvEarningTime;

  private ItemEarningRatingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEarningAmountDetail, @NonNull TextView tvEarningTime) {
    this.rootView = rootView;
    this.tvEarningAmountDetail = tvEarningAmountDetail;
    this.tvEarningTime = tvEarningTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarningRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarningRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_earning_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningRatingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Setting id before each search means that when the block is exited, id identifies the failed
    // view; for example, a missing tvEarningTime leaves id equal to R.id.tvEarningTime.
    missingId: {
      id = R.id.tvEarningAmountDetail;
      TextView tvEarningAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningAmountDetail == null) {
        break missingId;
      }

      id = R.id.tvEarningTime;
      TextView tvEarningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningTime == null) {
        break missingId;
      }

      // Only reached when both views exist; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ItemEarningRatingListBinding((ConstraintLayout) rootView, tvEarningAmountDetail,
          tvEarningTime);
    }
    // Maps the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
