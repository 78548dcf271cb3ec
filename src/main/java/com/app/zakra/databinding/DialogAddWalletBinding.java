/*
 * Binds the add-wallet dialog layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up addNow, amount and tvTermsConditions by ID and builds
 * the holder only if all three are found, so every public field is non-null once an instance
 * exists.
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

public final class DialogAddWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNow;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after each
   * lookup has returned a view.
   */
  private DialogAddWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addNow,
      @NonNull EditText amount, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.addNow = addNow;
    this.amount = amount;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no container layout parameters and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching happens on
    // the next line instead. So with attachToParent true, parent must not be null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view in the order addNow, amount, tvTermsConditions.
    missingId: {
      id = R.id.addNow;
      LinearLayout addNow = ViewBindings.findChildViewById(rootView, id);
      if (addNow == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      return new DialogAddWalletBinding((LinearLayout) rootView, addNow, amount,
          tvTermsConditions);
    }
    // Reached only through a break. The numeric ID becomes its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
