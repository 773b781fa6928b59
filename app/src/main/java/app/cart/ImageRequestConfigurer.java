/*
 * Builds part of a Coil image request: invoked on an ImageRequest.Builder, it adds a grayscale
 * transformation when constructed with false and otherwise leaves the builder untouched, returning
 * Unit either way.
 */
package app.cart;

import coil.request.ImageRequest;
import coil.transform.GrayscaleTransformation;
import coil.transform.Transformation;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Configures an image load request. The transformation list is replaced only when applyTransform
 * is false.
 */
public final class ImageRequestConfigurer extends Lambda implements Function1 {
    public final boolean applyTransform;

    @Override
    public Object invoke(Object obj) {
        ImageRequest.Builder load = (ImageRequest.Builder) obj;
        Intrinsics.checkNotNullParameter(load, "$this$load");

        if (!this.applyTransform) {
            Transformation[] transformations = {new GrayscaleTransformation()};
            Intrinsics.checkNotNullParameter(transformations, "transformations");
            // The one-element array is viewed as a list, and toList below hands the builder its
            // own list rather than the array view.
            List list = ArraysKt.asList(transformations);
            Intrinsics.checkNotNullParameter(list, "transformations");
            // This replaces the request's transformations with the one grayscale transformation.
            load.transformations(CollectionsKt.toList(list));
        }
        return Unit.INSTANCE;
    }

    public ImageRequestConfigurer(boolean z) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument, the
        // builder.
        super(1);
        this.applyTransform = z;
    }

}
