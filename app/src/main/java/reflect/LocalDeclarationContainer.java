/*
 * Provides the single shared declaration container for local functions, lambdas, anonymous
 * functions, local variables and type aliases. Kotlin reflection cannot introspect these. Each
 * lookup override calls throwUnsupported, which throws KotlinReflectionInternalError.
 * getLocalProperty is the exception and returns null for any index.
 */
package reflect;

import java.util.Collection;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

/** Container for local declarations; every lookup except {@link #getLocalProperty(int)} is unsupported. */
public final class LocalDeclarationContainer extends KDeclarationContainerImpl {

    public static final LocalDeclarationContainer INSTANCE = new LocalDeclarationContainer();

    /**
     * Typed Void because it never returns normally, and every call ends in
     * KotlinReflectionInternalError.
     */
    public final Void throwUnsupported() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public Collection<kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor> getConstructorDescriptors() {
        throwUnsupported();
        // Never reached, since throwUnsupported always throws. Java still needs the path to end in
        // a return or throw.
        throw null;
    }

    @Override
    public Collection<kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor> getFunctions(kotlin.reflect.jvm.internal.impl.name.Name name) {
        throwUnsupported();
        throw null;
    }

    @Override
    public Class<?> getJClass() {
        throwUnsupported();
        throw null;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor getLocalProperty(int i) {
        // Returns null for every index instead of throwing, so looking up a local property by
        // index finds nothing rather than failing.
        return null;
    }

    @Override
    public Collection<kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor> getProperties(kotlin.reflect.jvm.internal.impl.name.Name name) {
        throwUnsupported();
        throw null;
    }

    @Override
    public Collection<kotlin.reflect.KCallable<?>> getMembers() {
        throwUnsupported();
        throw null;
    }
}
