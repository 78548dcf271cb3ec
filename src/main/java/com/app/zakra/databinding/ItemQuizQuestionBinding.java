/*
 * Binds the item_quiz_question layout, whose ConstraintLayout root holds a question text and a
 * RecyclerView field named tvQuizOption. The inflate overloads inflate the layout and pass its
 * root to bind; bind checks the RecyclerView first and the text second, throwing on whichever is
 * missing first, and otherwise returns a new instance holding both.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ItemQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView; the lookup in bind assigns the found view to this type, so the view
   * with id tvQuizOption must be a RecyclerView or the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView tvQuizOption;

  @NonNull
  public final TextView tvQuizQuestion;

  private ItemQuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tvQuizOption, @NonNull TextView tvQuizQuestion) {
    this.rootView = rootView;
    this.tvQuizOption = tvQuizOption;
    this.tvQuizQuestion = tvQuizQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_question, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the view is added before bind runs, so bind sees the
      // same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvQuizOption;
      RecyclerView tvQuizOption = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizOption == null) {
        break missingId;
      }

      id = R.id.tvQuizQuestion;
      TextView tvQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizQuestion == null) {
        break missingId;
      }

      return new ItemQuizQuestionBinding((ConstraintLayout) rootView, tvQuizOption, tvQuizQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
