/*
 * Gives typed access to the activity_main layout, a ConstraintLayout root holding a drawer, a
 * frame, a navigation view and two included sub-layouts. bind finds five views by ID in order and
 * wraps each included sub-layout in its own binding by calling that binding's bind, so callers
 * reach the header and menu views through the nested binding objects. inflate creates the tree and
 * delegates to bind; the first view not found ends bind with an exception naming its ID.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout homeMainFrame;

  /**
   * Holds the nested binding built from the lay_header view, not the view itself; its root is that
   * included view.
   */
  @NonNull
  public final NavheaderBinding layHeader;

  @NonNull
  public final NavMenuLayBinding layMenu;

  @NonNull
  public final NavigationView navView;

  /**
   * Private so that instances come only from bind, after all five lookups and both nested binds
   * have succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout homeMainFrame,
      @NonNull NavheaderBinding layHeader, @NonNull NavMenuLayBinding layMenu,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeMainFrame = homeMainFrame;
    this.layHeader = layHeader;
    this.layMenu = layMenu;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflating with false; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.home_main_frame;
      FrameLayout homeMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeMainFrame == null) {
        break missingId;
      }

      id = R.id.lay_header;
      // Looked up as a plain View because its type depends on the included layout;
      // NavheaderBinding.bind then resolves the header's own children from it.
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // The nested binding is built before nav_view is searched, so if nav_view is missing this
      // work is discarded and bind still throws.
      NavheaderBinding binding_layHeader = NavheaderBinding.bind(layHeader);

      id = R.id.lay_menu;
      View layMenu = ViewBindings.findChildViewById(rootView, id);
      if (layMenu == null) {
        break missingId;
      }
      NavMenuLayBinding binding_layMenu = NavMenuLayBinding.bind(layMenu);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new ActivityMainBinding((ConstraintLayout) rootView, drawerLayout, homeMainFrame,
          binding_layHeader, binding_layMenu, navView);
    }
    // id holds whichever of the five IDs failed, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
