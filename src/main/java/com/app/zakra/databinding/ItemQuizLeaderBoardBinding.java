/*
 * Wraps the item_quiz_leader_board layout in an object exposing its circular image, the date text
 * and the quiz name and route texts as final fields. Instances come only from bind, reached
 * directly or through the inflate overloads after they inflate the layout. bind runs four id
 * lookups in a fixed order, each guarded by a null check that exits to the error path, so
 * construction happens only when all four views exist.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQuizLeaderBoardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivLeaderBoard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView txtQuizName;

  @NonNull
  public final TextView txtQuizRoute;

  private ItemQuizLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivLeaderBoard, @NonNull TextView tvDate,
      @NonNull TextView txtQuizName, @NonNull TextView txtQuizRoute) {
    this.rootView = rootView;
    this.ivLeaderBoard = ivLeaderBoard;
    this.tvDate = tvDate;
    this.txtQuizName = txtQuizName;
    this.txtQuizRoute = txtQuizRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_leader_board, parent, false);
    if (attachToParent) {
      // Adding happens after inflation rather than inside it, so the view handed to bind is always
      // the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizLeaderBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLeaderBoard;
      CircleImageView ivLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txtQuizName;
      TextView txtQuizName = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizName == null) {
        break missingId;
      }

      id = R.id.txtQuizRoute;
      TextView txtQuizRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizRoute == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new ItemQuizLeaderBoardBinding((ConstraintLayout) rootView, ivLeaderBoard, tvDate,
          txtQuizName, txtQuizRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
