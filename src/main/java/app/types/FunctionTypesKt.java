/*
 * Builds Kotlin function types and takes them apart again. createFunctionType lays out the type
 * arguments as an optional receiver, then each parameter (tagged with its name), then the return
 * type last. It picks the FunctionN or SuspendFunctionN class from the argument count.
 * getExtensionParameterType, getParameterTypes and getReturnType read back that same layout; the
 * extensionFunctionType annotation marks whether the first argument is a receiver. getFunctionKind
 * classifies a class under the kotlin package, and isFunctionType and isSuspendFunctionType build
 * on it. reportArgumentError builds the null-argument error for TypeCheckerProcedureCallbacksImpl
 * from an index.
 */
package app.types;

import annotations.AnnotationDescriptor;
import annotations.Annotations;
import annotations.AnnotationsImpl;
import annotations.BuiltInAnnotationDescriptor;
import app.cart.ContextUtils;
import app.filter.ColorFilterOption;
import app.filter.FilterOption2;
import collections.CollectionUtils;
import collections.EmptyMap;
import collections.ListUtils;
import com.melrovio.ua.data.FilterOption;
import constants.ConstantValue;
import constants.StringValue;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationDescriptor;
import functionclasses.FunctionClassKind;
import kotlin.jvm.internal.Intrinsics;
import kotlinbase.Pair2;
import kotlintypes.KotlinType;
import kotlintypes.KotlinTypeFactory;
import kotlintypes.SimpleType;
import kotlintypes.TypeProjection;
import names.FqName;
import names.FqNameUnsafe;
import names.Name;
import resolve.DescriptorFqNames;
import typeutils.TypeExtensions;
import utils.MutableCollections;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * kotlin-reflect's FunctionTypesKt and TypeCheckerProcedureCallbacksImpl parts of FunctionTypeFactory, split
 * from the filter option conversion that stays there.
 */
public class FunctionTypesKt {

    public static final SimpleType createFunctionType(BuiltIns builtIns, Annotations annotations, KotlinType receiverType, List<? extends KotlinType> parameterTypes, List<Name> parameterNames, KotlinType returnType, boolean suspendFunction) {
        Annotations typeAnnotations = annotations;
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(parameterTypes, "parameterTypes");
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(parameterTypes, "parameterTypes");
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        // The capacity is the parameters plus the receiver plus the return type. For example,
        // receiver String, parameters (Int, Int) and return Unit give capacity 4, and the list
        // becomes [String, Int, Int, Unit].
        ArrayList arrayList = new ArrayList(parameterTypes.size() + (receiverType != null ? 1 : 0) + 1);
        MutableCollections.addIfNotNull(arrayList, receiverType == null ? null : TypeExtensions.asTypeProjection(receiverType));
        int i = 0;
        for (Object obj : parameterTypes) {
            int next = i + 1;
            // The index can only be negative after int overflow, which is reported here instead of
            // indexing with a bad value.
            if (i < 0) {
                ContextUtils.throwIndexOverflow();
                throw null;
            }
            KotlinType parameterType = (KotlinType) obj;
            Name parameterName;
            // A parameter gets no name annotation when no names are given, when its entry is null,
            // or when the name is special. If names are given, the list needs at least as many
            // entries as parameterTypes, or get(i) fails.
            if (parameterNames == null || (parameterName = parameterNames.get(i)) == null || parameterName.special) {
                parameterName = null;
            }
            if (parameterName != null) {
                // This adds a parameterName annotation with the single argument name = "<the
                // name>" to the annotations the parameter type already has. extractFunctionName
                // later reads exactly this shape back.
                FqName parameterNameFqName = StandardNames.FqNames.parameterName;
                Name nameArgument = Name.identifier("name");
                String s = parameterName.asString();
                Intrinsics.checkNotNullExpressionValue(s, "name.asString()");
                StringValue stringValue = new StringValue(s);
                Map map = ContextUtils.mapOf(new Pair2<>(nameArgument, stringValue));
                BuiltInAnnotationDescriptor nameAnnotation = new BuiltInAnnotationDescriptor(builtIns, parameterNameFqName, map);
                int companion = Annotations.COMPANION;
                List merged = ListUtils.plus(parameterType.getAnnotations(), nameAnnotation);
                Intrinsics.checkNotNullParameter(merged, "annotations");
                parameterType = TypeExtensions.replaceAnnotations(parameterType, ((ArrayList) merged).isEmpty() ? Annotations.Companion.EMPTY : new AnnotationsImpl(merged));
            }
            arrayList.add(TypeExtensions.asTypeProjection(parameterType));
            i = next;
        }
        arrayList.add(TypeExtensions.asTypeProjection(returnType));
        // The arity counts the receiver but not the return type. The example above gives 3, which
        // selects Function3 or SuspendFunction3.
        int size = parameterTypes.size();
        if (receiverType != null) {
            size++;
        }
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        ClassDescriptor classDescriptor;
        if (suspendFunction) {
            classDescriptor = builtIns.getSuspendFunction(size);
        } else {
            StandardNames standardNames = StandardNames.INSTANCE;
            // The class is looked up by the name "Function" plus the arity, for example
            // "Function3".
            classDescriptor = builtIns.getBuiltInClassByName(Intrinsics.stringPlus("Function", size));
        }
        Intrinsics.checkNotNullExpressionValue(classDescriptor, "if (isSuspendFunction) builtIns.getSuspendFunction(parameterCount) else builtIns.getFunction(parameterCount)");
        // A receiver is marked with the extensionFunctionType annotation, added only if it is not
        // already there. getExtensionParameterType and getParameterTypes rely on this mark to
        // treat the first argument as the receiver.
        if (receiverType != null) {
            Intrinsics.checkNotNullParameter(annotations, "<this>");
            Intrinsics.checkNotNullParameter(builtIns, "builtIns");
            FqName extensionFunctionType = StandardNames.FqNames.extensionFunctionType;
            if (!annotations.hasAnnotation(extensionFunctionType)) {
                int companion = Annotations.COMPANION;
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                List merged = ListUtils.plus(annotations, new BuiltInAnnotationDescriptor(builtIns, extensionFunctionType, emptyMap));
                Intrinsics.checkNotNullParameter(merged, "annotations");
                typeAnnotations = ((ArrayList) merged).isEmpty() ? Annotations.Companion.EMPTY : new AnnotationsImpl(merged);
            }
        }
        // The result is a non-null type built from the chosen class, with the arguments in
        // receiver, parameters, return order.
        return KotlinTypeFactory.simpleNotNullType(typeAnnotations, classDescriptor, arrayList);
    }

    /**
     * Reads back the name that createFunctionType attached. The result is null when the type has
     * no parameterName annotation, when the value argument is not a lone StringValue, or when the
     * string is not a valid identifier.
     */
    public static final Name extractFunctionName(KotlinType type) {
        AnnotationDescriptor annotation = type.getAnnotations().findAnnotation(StandardNames.FqNames.parameterName);
        if (annotation == null) {
            return null;
        }
        Object singleValue = ListUtils.singleOrNull(annotation.getAllValueArguments().values());
        ConstantValue constantValue = null;
        if (singleValue instanceof StringValue) {
            constantValue = (StringValue) singleValue;
        }
        String nameValue = null;
        if (constantValue != null && (nameValue = (String) constantValue.value) != null) {
            if (!Name.isValidIdentifier(nameValue)) {
                nameValue = null;
            }
        }
        if (nameValue == null) {
            return null;
        }
        return Name.identifier(nameValue);
    }

    /**
     * The result is null unless the descriptor is a class under the kotlin package with a safe,
     * non-root fully qualified name. Otherwise parseClassName classifies the short name within its
     * parent package, and the result is null when it recognises no kind.
     */
    public static final FunctionClassKind getFunctionKind(DeclarationDescriptor descriptor) {
        if (!(descriptor instanceof ClassDescriptor) || !BuiltIns.isUnderKotlinPackage(descriptor)) {
            return null;
        }
        FqNameUnsafe fqName = DescriptorFqNames.fqNameUnsafe(descriptor);
        if (!fqName.isSafe() || fqName.isRoot()) {
            return null;
        }
        FunctionClassKind.Companion companion = FunctionClassKind.Companion;
        String shortName = fqName.shortName().asString();
        Intrinsics.checkNotNullExpressionValue(shortName, "shortName().asString()");
        FqName packageName = fqName.toSafe().parent();
        Intrinsics.checkNotNullExpressionValue(packageName, "toSafe().parent()");
        Objects.requireNonNull(companion);
        FunctionClassKind.Companion.KindWithArity kindWithArity = companion.parseClassName(shortName, packageName);
        if (kindWithArity == null) {
            return null;
        }
        return kindWithArity.kind;
    }

    /**
     * The first type argument is the receiver only when the extensionFunctionType annotation is
     * present, matching createFunctionType's layout; without the annotation the result is null.
     */
    public static final KotlinType getExtensionParameterType(KotlinType type) {
        isFunctionType(type);
        if (type.getAnnotations().findAnnotation(StandardNames.FqNames.extensionFunctionType) == null) {
            return null;
        }
        return ListUtils.first(type.getArguments()).getType();
    }

    /**
     * The list starts at 1 for an extension function type, to skip the receiver, and stops before
     * the last argument, which is the return type. For example, [String, Int, Int, Unit] with the
     * annotation gives [Int, Int]. The result is a subList view of the arguments, and the type
     * needs at least one argument.
     */
    public static final List<TypeProjection> getParameterTypes(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        isFunctionType(type);
        List<TypeProjection> typeProjections = type.getArguments();
        Intrinsics.checkNotNullParameter(type, "<this>");
        int from = isFunctionType(type) && type.getAnnotations().findAnnotation(StandardNames.FqNames.extensionFunctionType) != null ? 1 : 0;
        return typeProjections.subList(from, typeProjections.size() - 1);
    }

    /**
     * Follows createFunctionType's layout, in which the return type is always the last type
     * argument.
     */
    public static final KotlinType getReturnType(KotlinType type) {
        isFunctionType(type);
        KotlinType returnType = ListUtils.last(type.getArguments()).getType();
        Intrinsics.checkNotNullExpressionValue(returnType, "arguments.last().type");
        return returnType;
    }

    /**
     * True only for the Function and SuspendFunction kinds. A type whose constructor has no
     * declaration descriptor gives null here, which areEqual turns into false.
     */
    public static final boolean isFunctionType(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        Boolean functionType;
        if (descriptor == null) {
            functionType = null;
        } else {
            Intrinsics.checkNotNullParameter(descriptor, "<this>");
            FunctionClassKind functionKind = getFunctionKind(descriptor);
            functionType = functionKind == FunctionClassKind.Function || functionKind == FunctionClassKind.SuspendFunction;
        }
        return Intrinsics.areEqual(functionType, Boolean.TRUE);
    }

    /**
     * Only the SuspendFunction kind counts here, so a plain Function type gives false.
     */
    public static final boolean isSuspendFunctionType(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        if ((descriptor == null ? null : getFunctionKind(descriptor)) == FunctionClassKind.SuspendFunction) {
            return true;
        }
        return false;
    }


    /**
     * Always throws IllegalArgumentException. The first switch picks the parameter name and the
     * second picks the method name, both from the same index. For example, 5 gives parameter
     * "subtype" in assertSubtype, 3 gives "a" in assertEqualTypeConstructors, and 0 gives "a" in
     * assertEqualTypes.
     */
    public static void reportArgumentError(int i) {
        String type;
        switch (i) {
            case 1:
            case 4:
                type = "b";
                break;
            case 2:
            case 7:
                type = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                type = "subtype";
                break;
            case 6:
            case 11:
                type = "supertype";
                break;
            case 8:
                type = "type";
                break;
            case 9:
                type = "typeProjection";
                break;
            default:
                type = "a";
        }
        String str3;
        switch (i) {
            case 3:
            case 4:
                str3 = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                str3 = "assertSubtype";
                break;
            case 8:
            case 9:
                str3 = "capture";
                break;
            case 10:
            case 11:
                str3 = "noCorrespondingSupertype";
                break;
            default:
                str3 = "assertEqualTypes";
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{type, "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl", str3});
        throw new IllegalArgumentException(format);
    }
}
