/*
 * Collects the views of one item_quiz_options layout: the Option1 container, the tvOption1 text
 * and the two images select and unselect. Callers get an instance from an inflate overload, which
 * inflates the layout and delegates to bind, or from bind on a root they already hold. bind
 * resolves the four children one after another and builds the object only when all are found;
 * otherwise it throws with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ItemQuizOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field named Option1 with a capital, matching the id R.id.Option1 that bind looks up.
   */
  @NonNull
  public final LinearLayout Option1;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final ImageView unselect;

  private ItemQuizOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Option1, @NonNull ImageView select, @NonNull TextView tvOption1,
      @NonNull ImageView unselect) {
    this.rootView = rootView;
    this.Option1 = Option1;
    this.select = select;
    this.tvOption1 = tvOption1;
    this.unselect = unselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the inflater then applies no container layout params to the root.
    View root = inflater.inflate(R.layout.item_quiz_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Option1;
      LinearLayout Option1 = ViewBindings.findChildViewById(rootView, id);
      if (Option1 == null) {
        break missingId;
      }

      // select and unselect are separate required views; lacking either one makes bind throw.
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.unselect;
      ImageView unselect = ViewBindings.findChildViewById(rootView, id);
      if (unselect == null) {
        break missingId;
      }

      return new ItemQuizOptionsBinding((ConstraintLayout) rootView, Option1, select, tvOption1,
          unselect);
    }
    // Message example: a missing tvOption1 yields text ending in id/tvOption1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
