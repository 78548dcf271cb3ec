/*
 * Gives typed access to the four required views of the activity_quiz_instructions layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * checks each id in turn and either returns a full binding or throws, naming the first missing
 * view.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityQuizInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackInstructions;

  @NonNull
  public final TextView quizInstructions;

  @NonNull
  public final TextView startQuiz;

  @NonNull
  public final TextView txtInstructions;

  private ActivityQuizInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackInstructions, @NonNull TextView quizInstructions,
      @NonNull TextView startQuiz, @NonNull TextView txtInstructions) {
    this.rootView = rootView;
    this.imgBackInstructions = imgBackInstructions;
    this.quizInstructions = quizInstructions;
    this.startQuiz = startQuiz;
    this.txtInstructions = txtInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies LayoutParams,
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_quiz_instructions, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizInstructionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, so if both startQuiz and txtInstructions are missing, only
    // startQuiz is reported.
    missingId: {
      id = R.id.imgBackInstructions;
      ImageView imgBackInstructions = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInstructions == null) {
        break missingId;
      }

      id = R.id.quizInstructions;
      TextView quizInstructions = ViewBindings.findChildViewById(rootView, id);
      if (quizInstructions == null) {
        break missingId;
      }

      id = R.id.startQuiz;
      TextView startQuiz = ViewBindings.findChildViewById(rootView, id);
      if (startQuiz == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException
      // even though every child was found.
      return new ActivityQuizInstructionsBinding((ConstraintLayout) rootView, imgBackInstructions,
          quizInstructions, startQuiz, txtInstructions);
    }
    // getResourceName gives a package:id/entry string for the id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
