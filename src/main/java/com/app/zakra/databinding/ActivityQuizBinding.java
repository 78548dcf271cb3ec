/*
 * Gives typed access to the nine required views of the activity_quiz layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. Callers can
 * also call bind on a tree already built from that layout. bind finds each child by id in field
 * order and builds the instance only when all are present. Otherwise it throws, naming the first
 * id it could not find.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class ActivityQuizBinding implements ViewBinding {
  /**
   * The RelativeLayout type here is what bind casts the root to, so the layout's root element must
   * be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNextQuestion;

  @NonNull
  public final ImageView iconStopwatch;

  @NonNull
  public final ImageView imgBackQuiz;

  /**
   * quizLayout and timeLayout are fetched as ConstraintLayout, so bind needs the views under those
   * ids to be ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout quizLayout;

  @NonNull
  public final TextView quizTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView tvQuiz;

  /**
   * Held as a RecyclerView despite its prefix; bind requires the view under this id to be one, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final RecyclerView tvQuizQuestion;

  private ActivityQuizBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNextQuestion,
      @NonNull ImageView iconStopwatch, @NonNull ImageView imgBackQuiz,
      @NonNull ConstraintLayout quizLayout, @NonNull TextView quizTime, @NonNull TextView time,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView tvQuiz,
      @NonNull RecyclerView tvQuizQuestion) {
    this.rootView = rootView;
    this.btnNextQuestion = btnNextQuestion;
    this.iconStopwatch = iconStopwatch;
    this.imgBackQuiz = imgBackQuiz;
    this.quizLayout = quizLayout;
    this.quizTime = quizTime;
    this.time = time;
    this.timeLayout = timeLayout;
    this.tvQuiz = tvQuiz;
    this.tvQuizQuestion = tvQuizQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here; attaching happens below,
    // so bind gets the layout root either way.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed,
    // and later views are never searched.
    missingId: {
      id = R.id.btnNextQuestion;
      TextView btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.iconStopwatch;
      ImageView iconStopwatch = ViewBindings.findChildViewById(rootView, id);
      if (iconStopwatch == null) {
        break missingId;
      }

      id = R.id.imgBackQuiz;
      ImageView imgBackQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgBackQuiz == null) {
        break missingId;
      }

      id = R.id.quizLayout;
      ConstraintLayout quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }

      id = R.id.quizTime;
      TextView quizTime = ViewBindings.findChildViewById(rootView, id);
      if (quizTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvQuiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = R.id.tvQuizQuestion;
      RecyclerView tvQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizQuestion == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all nine lookups succeed; any other root class
      // throws ClassCastException.
      return new ActivityQuizBinding((RelativeLayout) rootView, btnNextQuestion, iconStopwatch,
          imgBackQuiz, quizLayout, quizTime, time, timeLayout, tvQuiz, tvQuizQuestion);
    }
    // For example, a missing timeLayout leaves id at R.id.timeLayout, and its full resource name,
    // in package:id/entry form, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
