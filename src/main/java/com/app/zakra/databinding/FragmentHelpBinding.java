/*
 * Maps the help screen layout onto typed fields under a ConstraintLayout root. The fields are a
 * message EditText, three ImageViews, a notFound LinearLayout, a RecyclerView and a title
 * TextView. inflate builds R.layout.fragment_help and calls bind. bind finds all seven children by
 * ID and creates the holder only if each one exists; otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHelpMessage;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgBackHelp;

  @NonNull
  public final ImageView imgHelpSendMessage;

  /**
   * A LinearLayout container. Any views inside it are not fields of this class and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView txtHelp;

  /**
   * Private, so every instance comes from bind with all seven references already checked for null.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etHelpMessage,
      @NonNull ImageView imageView3, @NonNull ImageView imgBackHelp,
      @NonNull ImageView imgHelpSendMessage, @NonNull LinearLayout notFound,
      @NonNull RecyclerView rvHelp, @NonNull TextView txtHelp) {
    this.rootView = rootView;
    this.etHelpMessage = etHelpMessage;
    this.imageView3 = imageView3;
    this.imgBackHelp = imgBackHelp;
    this.imgHelpSendMessage = imgHelpSendMessage;
    this.notFound = notFound;
    this.rvHelp = rvHelp;
    this.txtHelp = txtHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching. The root returned is the layout's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and no parent, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which missing view is reported. For example, if both
    // imgHelpSendMessage and rvHelp are absent, the loop breaks at imgHelpSendMessage first, so
    // only that name appears in the message.
    missingId: {
      id = R.id.etHelpMessage;
      EditText etHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (etHelpMessage == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgBackHelp;
      ImageView imgBackHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgBackHelp == null) {
        break missingId;
      }

      id = R.id.imgHelpSendMessage;
      ImageView imgHelpSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpSendMessage == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.rvHelp;
      // The lookup result is cast to RecyclerView on assignment, so another widget type under this
      // ID throws ClassCastException.
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.txtHelp;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot returns.
      return new FragmentHelpBinding((ConstraintLayout) rootView, etHelpMessage, imageView3,
          imgBackHelp, imgHelpSendMessage, notFound, rvHelp, txtHelp);
    }
    // Reached only after a failed lookup; id holds that view's ID, which becomes its resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
