/*
 * Binds the fragment_leader_board layout by holding its ConstraintLayout root and five typed child
 * views. inflate creates the view tree and passes its root to bind. bind checks the five ids in
 * order and constructs the instance, or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgBackQuiz;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView rvLeaderBoard;

  @NonNull
  public final TextView txtQuiz;

  /**
   * Stores the views bind resolved; private so no instance exists with unchecked references.
   */
  private FragmentLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView imgBackQuiz, @NonNull LinearLayout notFound,
      @NonNull RecyclerView rvLeaderBoard, @NonNull TextView txtQuiz) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imgBackQuiz = imgBackQuiz;
    this.notFound = notFound;
    this.rvLeaderBoard = rvLeaderBoard;
    this.txtQuiz = txtQuiz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout parameters are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the report: with imageView3 and txtQuiz both missing, the message names
   * imageView3, because id still holds it when the block is left.
   */
  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgBackQuiz;
      ImageView imgBackQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgBackQuiz == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      RecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.txtQuiz;
      TextView txtQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtQuiz == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the root cast comes last.
      return new FragmentLeaderBoardBinding((ConstraintLayout) rootView, imageView3, imgBackQuiz,
          notFound, rvLeaderBoard, txtQuiz);
    }
    // Builds the message from the full resource name of the failed id, such as
    // com.app.zakra:id/rvLeaderBoard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
