/*
 * Declares the service that builds package fragments for built-in declarations, and exposes one
 * shared implementation through Companion. BuiltInsLoaderInitializer finds that implementation the
 * first time loaderLazy is read.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface BuiltInsLoader {
    Companion COMPANION = Companion.INSTANCE;

    PackageFragmentProvider createPackageFragments(StorageManager storageManager, ModuleDescriptor builtInsModule, Iterable<? extends ClassDescriptorFactory> classDescriptorFactories, PlatformDependentDeclarationFilter platformDependentDeclarationFilter, AdditionalClassPartsProvider additionalClassPartsProvider, boolean isFallback);

    /**
     * Holds the singleton and the lazily found loader. PUBLICATION mode lets concurrent first
     * reads each run the initializer, but every caller sees the first value stored.
     */
    final class Companion {

        public static final Companion INSTANCE = new Companion();

        // Loaded once through ServiceLoader on first access
        public static final Lazy<BuiltInsLoader> loaderLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BuiltInsLoaderInitializer.INSTANCE);
    }

}
