/*
 * Gives typed, direct access to the seventeen views of the activity_leader_boards layout. These
 * are a back image, three sets of image, position, name and "Presentage" views for first, second
 * and third place, two containers, a list and a title. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up each ID in field order and builds an instance only when all
 * seventeen are found. If any is missing, it throws a NullPointerException naming it. Every field
 * is final and set once by the private constructor, so the references never change after binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLeaderBoardsBinding implements ViewBinding {
  /**
   * Private, so the root leaves the class only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackLeaderboard;

  /**
   * The three CircleImageView fields follow the same rule: bind casts each lookup result on
   * assignment, so the view under each ID must be a CircleImageView or subclass.
   */
  @NonNull
  public final CircleImageView ivLeaderBoardPosFirst;

  @NonNull
  public final CircleImageView ivLeaderBoardPosSecond;

  @NonNull
  public final CircleImageView ivLeaderBoardPosThird;

  /**
   * A ConstraintLayout found by ID under the root; it is a separate view from rootView, even
   * though both have the same class.
   */
  @NonNull
  public final ConstraintLayout layMain;

  /**
   * Looked up like every other field, so it must exist in the layout even when it is not shown; a
   * missing one fails binding as a whole.
   */
  @NonNull
  public final LinearLayout layNoData;

  @NonNull
  public final RecyclerView rvListLeaderBoard;

  /**
   * The first, second and third place groups each have three TextViews (Presentage, Position and
   * PositionName), nine lookups in all.
   */
  @NonNull
  public final TextView tvFirstPosPresentage;

  @NonNull
  public final TextView tvFirstPosition;

  @NonNull
  public final TextView tvFirstPositionName;

  @NonNull
  public final TextView tvSecondPosPresentage;

  @NonNull
  public final TextView tvSecondPosition;

  @NonNull
  public final TextView tvSecondPositionName;

  @NonNull
  public final TextView tvThirdPosPresentage;

  @NonNull
  public final TextView tvThirdPosition;

  @NonNull
  public final TextView tvThirdPositionName;

  @NonNull
  public final TextView txtLeaderboard;

  /**
   * Private and reached only through bind, after all seventeen lookups returned non-null.
   */
  private ActivityLeaderBoardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackLeaderboard, @NonNull CircleImageView ivLeaderBoardPosFirst,
      @NonNull CircleImageView ivLeaderBoardPosSecond,
      @NonNull CircleImageView ivLeaderBoardPosThird, @NonNull ConstraintLayout layMain,
      @NonNull LinearLayout layNoData, @NonNull RecyclerView rvListLeaderBoard,
      @NonNull TextView tvFirstPosPresentage, @NonNull TextView tvFirstPosition,
      @NonNull TextView tvFirstPositionName, @NonNull TextView tvSecondPosPresentage,
      @NonNull TextView tvSecondPosition, @NonNull TextView tvSecondPositionName,
      @NonNull TextView tvThirdPosPresentage, @NonNull TextView tvThirdPosition,
      @NonNull TextView tvThirdPositionName, @NonNull TextView txtLeaderboard) {
    this.rootView = rootView;
    this.imgBackLeaderboard = imgBackLeaderboard;
    this.ivLeaderBoardPosFirst = ivLeaderBoardPosFirst;
    this.ivLeaderBoardPosSecond = ivLeaderBoardPosSecond;
    this.ivLeaderBoardPosThird = ivLeaderBoardPosThird;
    this.layMain = layMain;
    this.layNoData = layNoData;
    this.rvListLeaderBoard = rvListLeaderBoard;
    this.tvFirstPosPresentage = tvFirstPosPresentage;
    this.tvFirstPosition = tvFirstPosition;
    this.tvFirstPositionName = tvFirstPositionName;
    this.tvSecondPosPresentage = tvSecondPosPresentage;
    this.tvSecondPosition = tvSecondPosition;
    this.tvSecondPositionName = tvSecondPositionName;
    this.tvThirdPosPresentage = tvThirdPosPresentage;
    this.tvThirdPosition = tvThirdPosition;
    this.tvThirdPositionName = tvThirdPositionName;
    this.txtLeaderboard = txtLeaderboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's root rather than the parent, and
    // bind receives the right tree.
    View root = inflater.inflate(R.layout.activity_leader_boards, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Order matters for error reporting: with 17 lookups and a stop at the first null, a layout
    // missing both layNoData and txtLeaderboard reports only layNoData.
    missingId: {
      id = R.id.imgBackLeaderboard;
      ImageView imgBackLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLeaderboard == null) {
        break missingId;
      }

      id = R.id.ivLeaderBoardPosFirst;
      // The generic lookup result is cast when assigned, so a different view class under this ID
      // throws ClassCastException rather than breaking out of the block.
      CircleImageView ivLeaderBoardPosFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderBoardPosFirst == null) {
        break missingId;
      }

      id = R.id.ivLeaderBoardPosSecond;
      CircleImageView ivLeaderBoardPosSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderBoardPosSecond == null) {
        break missingId;
      }

      id = R.id.ivLeaderBoardPosThird;
      CircleImageView ivLeaderBoardPosThird = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderBoardPosThird == null) {
        break missingId;
      }

      id = R.id.layMain;
      // The lookup is made from rootView, so this finds the nested layout by its ID, not the root
      // itself.
      ConstraintLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layNoData;
      LinearLayout layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }

      id = R.id.rvListLeaderBoard;
      RecyclerView rvListLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvListLeaderBoard == null) {
        break missingId;
      }

      // The nine position TextViews are checked first place to third, and within each place as
      // Presentage, Position, then Name.
      id = R.id.tvFirstPosPresentage;
      TextView tvFirstPosPresentage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPosPresentage == null) {
        break missingId;
      }

      id = R.id.tvFirstPosition;
      TextView tvFirstPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPosition == null) {
        break missingId;
      }

      id = R.id.tvFirstPositionName;
      TextView tvFirstPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPositionName == null) {
        break missingId;
      }

      id = R.id.tvSecondPosPresentage;
      TextView tvSecondPosPresentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPosPresentage == null) {
        break missingId;
      }

      id = R.id.tvSecondPosition;
      TextView tvSecondPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPosition == null) {
        break missingId;
      }

      id = R.id.tvSecondPositionName;
      TextView tvSecondPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPositionName == null) {
        break missingId;
      }

      id = R.id.tvThirdPosPresentage;
      TextView tvThirdPosPresentage = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPosPresentage == null) {
        break missingId;
      }

      id = R.id.tvThirdPosition;
      TextView tvThirdPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPosition == null) {
        break missingId;
      }

      id = R.id.tvThirdPositionName;
      TextView tvThirdPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPositionName == null) {
        break missingId;
      }

      id = R.id.txtLeaderboard;
      TextView txtLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaderboard == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityLeaderBoardsBinding((ConstraintLayout) rootView, imgBackLeaderboard,
          ivLeaderBoardPosFirst, ivLeaderBoardPosSecond, ivLeaderBoardPosThird, layMain, layNoData,
          rvListLeaderBoard, tvFirstPosPresentage, tvFirstPosition, tvFirstPositionName,
          tvSecondPosPresentage, tvSecondPosition, tvSecondPositionName, tvThirdPosPresentage,
          tvThirdPosition, tvThirdPositionName, txtLeaderboard);
    }
    // id still holds the ID being looked up when the block was left, e.g. R.id.tvThirdPosition,
    // and getResourceName turns it into the package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
