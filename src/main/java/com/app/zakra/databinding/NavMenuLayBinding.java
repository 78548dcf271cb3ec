/*
 * Exposes the nine TextView entries of the nav_menu_lay layout, all under a LinearLayout root, as
 * final fields so menu code can attach handlers to them directly. inflate builds the tree and
 * calls bind, which looks up every entry by id one after another and builds the holder only when
 * all nine exist. An absent entry or a root of another type ends the call with an exception, so a
 * returned binding never has a null field.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

public final class NavMenuLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navEarnings;

  @NonNull
  public final TextView navHelp;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navInviteFriend;

  @NonNull
  public final TextView navLeaderBoard;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navMyProfile;

  @NonNull
  public final TextView navPrivateRoom;

  @NonNull
  public final TextView navSetting;

  private NavMenuLayBinding(@NonNull LinearLayout rootView, @NonNull TextView navEarnings,
      @NonNull TextView navHelp, @NonNull TextView navHome, @NonNull TextView navInviteFriend,
      @NonNull TextView navLeaderBoard, @NonNull TextView navLogout,
      @NonNull TextView navMyProfile, @NonNull TextView navPrivateRoom,
      @NonNull TextView navSetting) {
    this.rootView = rootView;
    this.navEarnings = navEarnings;
    this.navHelp = navHelp;
    this.navHome = navHome;
    this.navInviteFriend = navInviteFriend;
    this.navLeaderBoard = navLeaderBoard;
    this.navLogout = navLogout;
    this.navMyProfile = navMyProfile;
    this.navPrivateRoom = navPrivateRoom;
    this.navSetting = navSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the layout's own parameters are resolved against
    // parent. Attaching happens afterward only if attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_menu_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuLayBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order, and each one overwrites id before searching so that a
    // break leaves id pointing at the entry that could not be found.
    int id;
    missingId: {
      // Ids keep the layout's mixed spelling, such as nav_Earnings beside nav_home, while the
      // fields use camel case.
      id = R.id.nav_Earnings;
      TextView navEarnings = ViewBindings.findChildViewById(rootView, id);
      if (navEarnings == null) {
        break missingId;
      }

      id = R.id.nav_Help;
      TextView navHelp = ViewBindings.findChildViewById(rootView, id);
      if (navHelp == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_InviteFriend;
      TextView navInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (navInviteFriend == null) {
        break missingId;
      }

      id = R.id.nav_LeaderBoard;
      TextView navLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (navLeaderBoard == null) {
        break missingId;
      }

      id = R.id.nav_Logout;
      TextView navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_MyProfile;
      TextView navMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (navMyProfile == null) {
        break missingId;
      }

      id = R.id.nav_PrivateRoom;
      TextView navPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (navPrivateRoom == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      TextView navSetting = ViewBindings.findChildViewById(rootView, id);
      if (navSetting == null) {
        break missingId;
      }

      return new NavMenuLayBinding((LinearLayout) rootView, navEarnings, navHelp, navHome,
          navInviteFriend, navLeaderBoard, navLogout, navMyProfile, navPrivateRoom, navSetting);
    }
    // This is reached only through a break. For example, if the first eight entries are found but
    // nav_setting is not, id still holds R.id.nav_setting and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
