/*
 * Binds the fragment_home layout by holding typed references to its ConstraintLayout root and
 * fifteen named child views, so callers reach them without repeated id lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves every child id in a fixed
 * order and builds an instance only when all of them are found; otherwise it throws. All fields
 * are final and set once in the private constructor, so an instance stays tied to the view tree it
 * was bound to.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts it to ConstraintLayout,
   * so a root of any other class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHomeMessage;

  @NonNull
  public final ImageView imgHomeExchange;

  @NonNull
  public final ImageView imgHomeLogo;

  @NonNull
  public final ImageView imgHomeNotification;

  @NonNull
  public final ImageView imgSendMessage;

  @NonNull
  public final LinearLayout itemHomeCreateRoom;

  @NonNull
  public final LinearLayout itemHomeSelector;

  @NonNull
  public final LinearLayout itemHomeTakeQuiz;

  @NonNull
  public final LinearLayout itemHomeWatchVideos;

  @NonNull
  public final RecyclerView rvHomeChatRoom;

  @NonNull
  public final RecyclerView rvHomeMessage;

  @NonNull
  public final ImageView sideDrawerMenu;

  @NonNull
  public final TextView textRoomName;

  @NonNull
  public final TextView tvHomeSeeAll;

  @NonNull
  public final View viewHome;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etHomeMessage,
      @NonNull ImageView imgHomeExchange, @NonNull ImageView imgHomeLogo,
      @NonNull ImageView imgHomeNotification, @NonNull ImageView imgSendMessage,
      @NonNull LinearLayout itemHomeCreateRoom, @NonNull LinearLayout itemHomeSelector,
      @NonNull LinearLayout itemHomeTakeQuiz, @NonNull LinearLayout itemHomeWatchVideos,
      @NonNull RecyclerView rvHomeChatRoom, @NonNull RecyclerView rvHomeMessage,
      @NonNull ImageView sideDrawerMenu, @NonNull TextView textRoomName,
      @NonNull TextView tvHomeSeeAll, @NonNull View viewHome) {
    this.rootView = rootView;
    this.etHomeMessage = etHomeMessage;
    this.imgHomeExchange = imgHomeExchange;
    this.imgHomeLogo = imgHomeLogo;
    this.imgHomeNotification = imgHomeNotification;
    this.imgSendMessage = imgSendMessage;
    this.itemHomeCreateRoom = itemHomeCreateRoom;
    this.itemHomeSelector = itemHomeSelector;
    this.itemHomeTakeQuiz = itemHomeTakeQuiz;
    this.itemHomeWatchVideos = itemHomeWatchVideos;
    this.rvHomeChatRoom = rvHomeChatRoom;
    this.rvHomeMessage = rvHomeMessage;
    this.sideDrawerMenu = sideDrawerMenu;
    this.textRoomName = textRoomName;
    this.tvHomeSeeAll = tvHomeSeeAll;
    this.viewHome = viewHome;
  }

  /**
   * Returns the same object that bind received. Callers hand this view to a fragment or a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root from its
   * layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Here parent only supplies layout parameters, and
    // any attaching is done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so a break carries the id of the failed lookup
   * out of the block. Lookups run in field order: if both imgHomeLogo and viewHome are absent, the
   * error names imgHomeLogo.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.etHomeMessage;
      // findChildViewById returns a generic type that is cast to the declared variable type here.
      // A view with this id but of another class therefore fails with ClassCastException instead
      // of yielding null.
      EditText etHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (etHomeMessage == null) {
        break missingId;
      }

      id = R.id.imgHomeExchange;
      ImageView imgHomeExchange = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeExchange == null) {
        break missingId;
      }

      id = R.id.imgHomeLogo;
      ImageView imgHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeLogo == null) {
        break missingId;
      }

      id = R.id.imgHomeNotification;
      ImageView imgHomeNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeNotification == null) {
        break missingId;
      }

      id = R.id.imgSendMessage;
      ImageView imgSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSendMessage == null) {
        break missingId;
      }

      id = R.id.itemHomeCreateRoom;
      LinearLayout itemHomeCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCreateRoom == null) {
        break missingId;
      }

      id = R.id.itemHomeSelector;
      LinearLayout itemHomeSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeSelector == null) {
        break missingId;
      }

      id = R.id.itemHomeTakeQuiz;
      LinearLayout itemHomeTakeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTakeQuiz == null) {
        break missingId;
      }

      id = R.id.itemHomeWatchVideos;
      LinearLayout itemHomeWatchVideos = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeWatchVideos == null) {
        break missingId;
      }

      id = R.id.rvHomeChatRoom;
      RecyclerView rvHomeChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeChatRoom == null) {
        break missingId;
      }

      id = R.id.rvHomeMessage;
      RecyclerView rvHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMessage == null) {
        break missingId;
      }

      id = R.id.sideDrawerMenu;
      ImageView sideDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideDrawerMenu == null) {
        break missingId;
      }

      id = R.id.textRoomName;
      TextView textRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textRoomName == null) {
        break missingId;
      }

      id = R.id.tvHomeSeeAll;
      TextView tvHomeSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSeeAll == null) {
        break missingId;
      }

      id = R.id.viewHome;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast runs last, so a wrong root
      // type surfaces only after the children are found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, etHomeMessage, imgHomeExchange,
          imgHomeLogo, imgHomeNotification, imgSendMessage, itemHomeCreateRoom, itemHomeSelector,
          itemHomeTakeQuiz, itemHomeWatchVideos, rvHomeChatRoom, rvHomeMessage, sideDrawerMenu,
          textRoomName, tvHomeSeeAll, viewHome);
    }
    // getResourceName gives the full name of the failed id, such as com.app.zakra:id/tvHomeSeeAll,
    // so the message says which view the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
