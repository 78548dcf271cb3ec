/*
 * Gives typed, final access to the views of the activity_private_room layout, so callers look each
 * view up only once. Callers either use one of the inflate overloads, which inflate the layout and
 * pass its root to bind, or call bind directly on a tree already built from that layout. bind
 * looks up all thirteen required children by id and builds an instance only when every one is
 * found. If any is missing, it throws with the resource name of the first missing id. getRoot
 * hands back the ConstraintLayout root for the caller to place on screen.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityPrivateRoomBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type matches the cast bind
   * makes, so the root of the layout must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPvRoomMessage;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBackPrivateRoom;

  @NonNull
  public final ImageView imgPrivateRoom;

  @NonNull
  public final ImageView imgPvRoomSendMessage;

  @NonNull
  public final LinearLayout itemPvRoomSelector;

  @NonNull
  public final LinearLayout itemPvRoomTakeQuiz;

  @NonNull
  public final LinearLayout itemPvRoomWatchVideos;

  @NonNull
  public final RecyclerView rvPvRoomChatRoom;

  @NonNull
  public final RecyclerView rvPvRoomMessage;

  @NonNull
  public final TextView textPvRoomName;

  @NonNull
  public final TextView tvPvRoomSeeAll;

  /**
   * Held as a plain View, so only base View methods are open to callers without a cast; bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View viewPvRoom;

  private ActivityPrivateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPvRoomMessage, @NonNull ImageView imgAdd,
      @NonNull ImageView imgBackPrivateRoom, @NonNull ImageView imgPrivateRoom,
      @NonNull ImageView imgPvRoomSendMessage, @NonNull LinearLayout itemPvRoomSelector,
      @NonNull LinearLayout itemPvRoomTakeQuiz, @NonNull LinearLayout itemPvRoomWatchVideos,
      @NonNull RecyclerView rvPvRoomChatRoom, @NonNull RecyclerView rvPvRoomMessage,
      @NonNull TextView textPvRoomName, @NonNull TextView tvPvRoomSeeAll, @NonNull View viewPvRoom) {
    this.rootView = rootView;
    this.etPvRoomMessage = etPvRoomMessage;
    this.imgAdd = imgAdd;
    this.imgBackPrivateRoom = imgBackPrivateRoom;
    this.imgPrivateRoom = imgPrivateRoom;
    this.imgPvRoomSendMessage = imgPvRoomSendMessage;
    this.itemPvRoomSelector = itemPvRoomSelector;
    this.itemPvRoomTakeQuiz = itemPvRoomTakeQuiz;
    this.itemPvRoomWatchVideos = itemPvRoomWatchVideos;
    this.rvPvRoomChatRoom = rvPvRoomChatRoom;
    this.rvPvRoomMessage = rvPvRoomMessage;
    this.textPvRoomName = textPvRoomName;
    this.tvPvRoomSeeAll = tvPvRoomSeeAll;
    this.viewPvRoom = viewPvRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build LayoutParams fitting the
    // parent's type without adding the view yet; adding it separately below means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_private_room, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or the addView call
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or from elsewhere;
   * returns a filled binding or throws, never null.
   */
  @NonNull
  public static ActivityPrivateRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing id is reported
    // even when several are absent.
    missingId: {
      id = R.id.etPvRoomMessage;
      // findChildViewById searches below the root, not the root itself; the type is inferred from
      // the variable, so a view of another class under this id throws ClassCastException here
      // instead of giving null.
      EditText etPvRoomMessage = ViewBindings.findChildViewById(rootView, id);
      if (etPvRoomMessage == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackPrivateRoom;
      ImageView imgBackPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPrivateRoom == null) {
        break missingId;
      }

      id = R.id.imgPrivateRoom;
      ImageView imgPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivateRoom == null) {
        break missingId;
      }

      id = R.id.imgPvRoomSendMessage;
      ImageView imgPvRoomSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgPvRoomSendMessage == null) {
        break missingId;
      }

      id = R.id.itemPvRoomSelector;
      LinearLayout itemPvRoomSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemPvRoomSelector == null) {
        break missingId;
      }

      id = R.id.itemPvRoomTakeQuiz;
      LinearLayout itemPvRoomTakeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (itemPvRoomTakeQuiz == null) {
        break missingId;
      }

      id = R.id.itemPvRoomWatchVideos;
      LinearLayout itemPvRoomWatchVideos = ViewBindings.findChildViewById(rootView, id);
      if (itemPvRoomWatchVideos == null) {
        break missingId;
      }

      id = R.id.rvPvRoomChatRoom;
      RecyclerView rvPvRoomChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvPvRoomChatRoom == null) {
        break missingId;
      }

      id = R.id.rvPvRoomMessage;
      RecyclerView rvPvRoomMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvPvRoomMessage == null) {
        break missingId;
      }

      id = R.id.textPvRoomName;
      TextView textPvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textPvRoomName == null) {
        break missingId;
      }

      id = R.id.tvPvRoomSeeAll;
      TextView tvPvRoomSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPvRoomSeeAll == null) {
        break missingId;
      }

      id = R.id.viewPvRoom;
      View viewPvRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewPvRoom == null) {
        break missingId;
      }

      // The cast is reached only after all thirteen lookups succeed; a root of any class other
      // than ConstraintLayout throws ClassCastException at this point.
      return new ActivityPrivateRoomBinding((ConstraintLayout) rootView, etPvRoomMessage, imgAdd,
          imgBackPrivateRoom, imgPrivateRoom, imgPvRoomSendMessage, itemPvRoomSelector,
          itemPvRoomTakeQuiz, itemPvRoomWatchVideos, rvPvRoomChatRoom, rvPvRoomMessage,
          textPvRoomName, tvPvRoomSeeAll, viewPvRoom);
    }
    // Example: if the first three views are found but imgPrivateRoom is absent, id still holds
    // R.id.imgPrivateRoom, and getResourceName turns it into a package:id/entry string that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
