/*
 * Opens a gallery dialog for a list of items and a starting index. It passes a fresh ArrayList
 * copy of the list and the index to GalleryFragment.newInstance, then shows the dialog through the
 * owning fragment's parent manager.
 */
package app.feedback;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.GalleryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class GalleryLauncher extends Lambda implements Function2 {

    public final FeedbackFragment fragment;

    public GalleryLauncher(FeedbackFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List items = (List) obj;
        int selFeedbackItemIndex = ((Number) obj2).intValue();
        FeedbackFragment owner = fragment;

        Intrinsics.checkNotNullParameter(items, "items");

        DialogFragment fragment = GalleryFragment.newInstance(
            new ArrayList(items),
            selFeedbackItemIndex,
                false
        );

        FragmentManager fragmentManager = owner.getParentFragmentManager();

        // The tag lets the manager look the shown dialog up later; Unit is returned because the
        // function has no result.
        fragment.show(fragmentManager, "GalleryFragment");

        return Unit.INSTANCE;
    }
}
