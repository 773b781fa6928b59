/*
 * View binding for the error_container layout. inflate creates the layout and may attach it; bind
 * looks up the required text and button and fails fast with the missing view's resource name. The
 * root LinearLayout also serves as the error container.
 */
package app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class ErrorContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final LinearLayout errorContainer;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final Button errorButton;

  /**
   * rootView, root and errorContainer all receive the same LinearLayout.
   */
  private ErrorContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorContainer, @NonNull TextView errorText, @NonNull Button errorButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.errorButton = errorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always gets the inflated root. A null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.error_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorContainerBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // so the exception names exactly that view.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ErrorContainerBinding((LinearLayout) rootView, (LinearLayout) rootView, errorText, errorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
