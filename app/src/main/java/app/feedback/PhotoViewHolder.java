/*
 * Caches the ImageView of one photo cell so binding does not look it up again.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ImageView imageView;

    public PhotoViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imageView);
        // Throws if the layout has no view with that id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imageView)");
        // The cast throws if the view found is not an ImageView.
        this.imageView = (ImageView) findViewById;
    }
}
