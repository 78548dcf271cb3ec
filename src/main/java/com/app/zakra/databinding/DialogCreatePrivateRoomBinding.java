/*
 * Holds typed references to the five TextViews of the private-room dialog layout, which sit under
 * a ConstraintLayout root. Creation runs inflate then bind. inflate builds the tree from
 * R.layout.dialog_create_private_room and, if asked, adds it to a parent. bind finds
 * btnDialogBuyNow, payNow, price, tvDialogContent and tvTermsConditions by ID. No instance is
 * built unless every lookup succeeds, and the final fields keep the same views for the object's
 * life.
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

public final class DialogCreatePrivateRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogBuyNow;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Only stores the references it is given; the checking is done in bind, which is its only
   * caller.
   */
  private DialogCreatePrivateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogBuyNow, @NonNull TextView payNow, @NonNull TextView price,
      @NonNull TextView tvDialogContent, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnDialogBuyNow = btnDialogBuyNow;
    this.payNow = payNow;
    this.price = price;
    this.tvDialogContent = tvDialogContent;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is neither given a parent's layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_private_room, parent, false);
    // attachToParent true with a null parent makes this call throw, so that combination needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePrivateRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if price is absent,
    // id still holds R.id.price when the block is left, and tvDialogContent and tvTermsConditions
    // are never searched.
    missingId: {
      id = R.id.btnDialogBuyNow;
      TextView btnDialogBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBuyNow == null) {
        break missingId;
      }

      id = R.id.payNow;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCreatePrivateRoomBinding((ConstraintLayout) rootView, btnDialogBuyNow, payNow,
          price, tvDialogContent, tvTermsConditions);
    }
    // The message gives the resource name rather than the bare integer, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
