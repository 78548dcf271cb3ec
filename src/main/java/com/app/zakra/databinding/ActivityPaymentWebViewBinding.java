/*
 * Gives typed access to the activity_payment_web_view layout, whose root is a RelativeLayout
 * holding a second RelativeLayout and a WebView. inflate creates the layout's view tree and passes
 * it to bind, which finds both views by ID and builds the binding only if both exist, otherwise
 * throwing with the missing ID's name.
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

public final class ActivityPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final WebView webView;

  /**
   * Private so that only bind, after both lookups succeed, can create instances.
   */
  private ActivityPaymentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout test, @NonNull WebView webView) {
    this.rootView = rootView;
    this.test = test;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so this ID must belong to a view inside
      // the root rather than the root itself; id is set first so a failure can be named.
      id = R.id.test;
      RelativeLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a different root type throws ClassCastException.
      return new ActivityPaymentWebViewBinding((RelativeLayout) rootView, test, webView);
    }
    // id holds test or webView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
