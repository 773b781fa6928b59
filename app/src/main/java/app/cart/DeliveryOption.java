package app.cart;

import kotlin.jvm.internal.Intrinsics;

/**
 * No equals override, so two options compare equal only by identity.
 */
public final class DeliveryOption {
    public final String id;
    public final String title;

    public DeliveryOption(String id, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }
}
