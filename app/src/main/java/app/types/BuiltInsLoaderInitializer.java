/*
 * Supplies the value for BuiltInsLoader's lazy loader by looking up implementations through
 * ServiceLoader.
 */
package app.types;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ServiceLoader;

public final class BuiltInsLoaderInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final BuiltInsLoaderInitializer INSTANCE = new BuiltInsLoaderInitializer();

    @Override
    public Object invoke() {
        // Uses the interface's own class loader, so services registered alongside it are found.
        ServiceLoader loader = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(loader, "implementations");
        // Takes the first implementation found and ignores any others; finding none throws
        // IllegalStateException.
        BuiltInsLoader loaderImpl = (BuiltInsLoader) CollectionsKt.firstOrNull(loader);
        if (loaderImpl == null) {
            throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        }
        return loaderImpl;
    }

    public BuiltInsLoaderInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }
}
