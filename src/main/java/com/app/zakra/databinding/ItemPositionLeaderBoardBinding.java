/*
 * Binds the item_position_leader_board layout to four typed views: a circular profile image, the
 * rank text, the name text and tvpersentageLeaderBoardList. The static inflate overloads create
 * the layout and hand its root to bind, which is also the entry point for a root inflated
 * elsewhere. bind checks the children in declaration order and stops at the first missing one, so
 * the exception names only that view even when several are absent. The root must be a
 * ConstraintLayout, since the constructor call casts it.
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

public final class ItemPositionLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivProfileLeaderBoardList;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView tvNameLeaderBoard;

  @NonNull
  public final TextView tvpersentageLeaderBoardList;

  private ItemPositionLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivProfileLeaderBoardList, @NonNull TextView textRank,
      @NonNull TextView tvNameLeaderBoard, @NonNull TextView tvpersentageLeaderBoardList) {
    this.rootView = rootView;
    this.ivProfileLeaderBoardList = ivProfileLeaderBoardList;
    this.textRank = textRank;
    this.tvNameLeaderBoard = tvNameLeaderBoard;
    this.tvpersentageLeaderBoardList = tvpersentageLeaderBoardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_position_leader_board, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionLeaderBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivProfileLeaderBoardList;
      CircleImageView ivProfileLeaderBoardList = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLeaderBoardList == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.tvNameLeaderBoard;
      TextView tvNameLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tvpersentageLeaderBoardList;
      TextView tvpersentageLeaderBoardList = ViewBindings.findChildViewById(rootView, id);
      if (tvpersentageLeaderBoardList == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      return new ItemPositionLeaderBoardBinding((ConstraintLayout) rootView,
          ivProfileLeaderBoardList, textRank, tvNameLeaderBoard, tvpersentageLeaderBoardList);
    }
    // getResourceName yields a name of the form package:type/entry, so the message shows the entry
    // name, such as textRank, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
