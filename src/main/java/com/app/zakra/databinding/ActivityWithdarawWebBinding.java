/*
 * Binds the one-view withdrawal layout: a RelativeLayout root and its WebView. inflate builds the
 * tree and calls bind, which either finds webView and returns a binding or throws naming the
 * missing id.
 */
package com.app.zakra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zakra.R;

/**
 * Binds R.layout.activity_withdaraw_web, a RelativeLayout holding the WebView that shows the
 * withdrawal page.
 */
public final class ActivityWithdarawWebBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type instead of ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller.
   */
  private ActivityWithdarawWebBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdarawWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdarawWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is then added to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.activity_withdaraw_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdarawWebBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id still names it for the message.
    int id;
    // With a single required view the block has one exit: a missing webView leaves id as
    // R.id.webView for the message.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityWithdarawWebBinding((RelativeLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
