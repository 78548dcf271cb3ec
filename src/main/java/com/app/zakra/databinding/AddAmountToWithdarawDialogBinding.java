/*
 * Binds the withdrawal amount dialog, a LinearLayout root with four required children. Callers
 * either inflate it or bind an existing tree. bind checks amount, llAmountWithdraw, submit and
 * tvRedeem in that order and throws on the first missing id, so the returned object always has all
 * four.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

/**
 * Binds R.layout.add_amount_to_withdaraw_dialog, the dialog that asks for the amount to withdraw.
 */
public final class AddAmountToWithdarawDialogBinding implements ViewBinding {
  /**
   * The root and llAmountWithdraw are both LinearLayouts but separate views: the root is the
   * layout's top element, and llAmountWithdraw is found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout llAmountWithdraw;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvRedeem;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private AddAmountToWithdarawDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amount, @NonNull LinearLayout llAmountWithdraw, @NonNull TextView submit,
      @NonNull TextView tvRedeem) {
    this.rootView = rootView;
    this.amount = amount;
    this.llAmountWithdraw = llAmountWithdraw;
    this.submit = submit;
    this.tvRedeem = tvRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAmountToWithdarawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAmountToWithdarawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the separate addView runs only when attachToParent is true and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.add_amount_to_withdaraw_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAmountToWithdarawDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    // Example: if submit is absent, amount and llAmountWithdraw are found, id stays R.id.submit,
    // tvRedeem is never searched, and the message names submit.
    missingId: {
      id = R.id.amount;
      // The EditText type is checked by the cast at this assignment, so another widget class with
      // this id throws ClassCastException.
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.llAmountWithdraw;
      LinearLayout llAmountWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llAmountWithdraw == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AddAmountToWithdarawDialogBinding((LinearLayout) rootView, amount,
          llAmountWithdraw, submit, tvRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
