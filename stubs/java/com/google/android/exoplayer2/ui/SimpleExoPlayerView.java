/*
 * Passes every constructor on to PlayerView and adds nothing else.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for ExoPlayer's old SimpleExoPlayerView, which no served ExoPlayer version has: the
 * layout and its binding name this class, and all the work is handed on to exoplayer-ui's
 * PlayerView.
 */
public class SimpleExoPlayerView extends PlayerView {
  public SimpleExoPlayerView(Context context) {
    this(context, null);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
