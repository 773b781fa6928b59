/*
 * Holds a card item's outer card, inner card and image view as final fields and implements
 * ViewBinding, so getRoot hands the outer card to whatever attaches it. Nothing is looked up or
 * checked here, and @NonNull is not enforced at runtime.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_corner_photo (a colour card of the product screen); FeedbackAdapter looks its
 * views up and builds it.
 */
public final class CornerPhotoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;
  @NonNull
  public final MaterialCardView root;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final AppCompatImageView imageView;

  public CornerPhotoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    // root and rootView always hold the same card object.
    this.root = rootView;
    this.card = card;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
