/*
 * Gives typed access to a LinearLayout and its two text views. inflate creates the view from a
 * layout, and bind locates both children, failing when either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class ErrorContainerBinding implements ViewBinding {
  private final LinearLayout root;
  /**
   * bind passes the same LinearLayout for both root and rootView; getRoot returns root.
   */
  public final LinearLayout rootView;
  public final TextView tvTrack;
  public final TextView tvTrackLabel;

  public ErrorContainerBinding(LinearLayout root, LinearLayout rootView, TextView tvTrack, TextView tvTrackLabel) {
    this.root = root;
    this.rootView = rootView;
    this.tvTrack = tvTrack;
    this.tvTrackLabel = tvTrackLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ErrorContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tracking_title, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ErrorContainerBinding bind(View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. id always holds the resource
    // of the latest lookup, so a break names exactly the view that was missing.
    missingId: {
      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) break missingId;
      id = R.id.tvTrackLabel;
      TextView tvTrackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackLabel == null) break missingId;
      return new ErrorContainerBinding((LinearLayout) rootView, (LinearLayout) rootView, tvTrack, tvTrackLabel);
    }
    // getResourceName yields a full name of the form package:id/tvTrackLabel, which becomes the
    // end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
