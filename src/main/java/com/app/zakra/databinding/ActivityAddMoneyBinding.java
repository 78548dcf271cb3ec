/*
 * Gives typed access to the add-money layout. inflate builds the view tree and passes it to bind.
 * bind looks up three child views by resource ID and hands them, with the root, to the private
 * constructor. An instance therefore exists only when every field is non-null, and a failed lookup
 * throws instead.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMoney;

  @NonNull
  public final TextView btnSkipAddMoney;

  @NonNull
  public final ImageView imgBackAddMoney;

  private ActivityAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView addMoney,
      @NonNull TextView btnSkipAddMoney, @NonNull ImageView imgBackAddMoney) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.btnSkipAddMoney = btnSkipAddMoney;
    this.imgBackAddMoney = imgBackAddMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards lets a parent supply layout params while
    // the caller still controls attachment. If attachToParent is true and parent is null, the call
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addMoney;
      TextView addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.btnSkipAddMoney;
      TextView btnSkipAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAddMoney == null) {
        break missingId;
      }

      id = R.id.imgBackAddMoney;
      ImageView imgBackAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgBackAddMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAddMoneyBinding((LinearLayout) rootView, addMoney, btnSkipAddMoney,
          imgBackAddMoney);
    }
    // id still holds the last ID tried. If btnSkipAddMoney and imgBackAddMoney were both absent,
    // the message names only btnSkipAddMoney, because it is checked first, in the form
    // com.app.zakra:id/btnSkipAddMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
