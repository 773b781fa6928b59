/*
 * Collects the class ids of six fully qualified names from JvmAnnotationNames into one static set,
 * once, when the class is loaded. Other code reads that set through ids, and each name becomes a
 * top-level ClassId in the listed order.
 */
package types.classid;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;

import kotlin.collections.CollectionsKt;

public final class WrapperClassIds {

    public static final Set<ClassId> ids;
    public static final WrapperClassIds NONE = null;

    static
    {
        Iterable names = CollectionsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME,
                JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});

        // LinkedHashSet keeps the order of the names listed above and drops duplicate ids.
        ids = new LinkedHashSet<>();

        for (FqName name : (Iterable<FqName>) names)
        {
            // topLevel treats each name as a class placed directly in its package, never as a
            // nested class.
            ClassId classId = ClassId.topLevel(name);
            ids.add(classId);
        }
    }
}
