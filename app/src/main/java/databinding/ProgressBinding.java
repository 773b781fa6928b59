/*
 * View binding for a layout whose root is a single ImageView: inflate turns R.layout.item_photo
 * into a view and passes it to bind, which casts that root and keeps it both as the root and as
 * imageView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrovio.de.R;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;
  @NonNull
  public final ImageView imageView;

  public ProgressBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so the inflated root
    // itself is returned; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imageView = (ImageView) rootView;
    return new ProgressBinding(imageView, imageView);
  }
}
