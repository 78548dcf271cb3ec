/*
 * Exposes the two TextViews of the item_home_chat layout through final fields. inflate builds the
 * layout and passes its root to bind, and bind can also take an existing view. bind finds both
 * views under the root in order and throws, naming the id, at the first one missing, so a returned
 * binding is always complete.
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

public final class ItemHomeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeMsgUserName;

  @NonNull
  public final TextView tvHomeUserMsg;

  private ItemHomeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeMsgUserName, @NonNull TextView tvHomeUserMsg) {
    this.rootView = rootView;
    this.tvHomeMsgUserName = tvHomeMsgUserName;
    this.tvHomeUserMsg = tvHomeUserMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment happens below and, when requested, requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // If tvHomeMsgUserName is absent, the break fires with id still set to it, so tvHomeUserMsg is
    // never searched and the error names the first view.
    missingId: {
      id = R.id.tvHomeMsgUserName;
      TextView tvHomeMsgUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMsgUserName == null) {
        break missingId;
      }

      id = R.id.tvHomeUserMsg;
      TextView tvHomeUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserMsg == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemHomeChatBinding((ConstraintLayout) rootView, tvHomeMsgUserName, tvHomeUserMsg);
    }
    // Turns the failed id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
