/*
 * Creates the fragment for one tab's container, passing the container name as its argument.
 */
package app.screens.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.screens.container.TabContainerFragment;
import app.util.FragmentCreator;

/**
 * Creator of one tab's container: the name (a MainTab name) picks the container's router holder
 * and its first screen.
 */
public final class TabContainerCreator implements FragmentCreator {

    public final String name;

    public TabContainerCreator(final String name) {
        this.name = name;
    }

    /**
     * Each call returns a new TabContainerFragment whatever arg is, with name stored under the
     * "container_name" argument key.
     */
    @Override public final Object create(final Object arg) {
        final Fragment result = new TabContainerFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("container_name", name);
        result.setArguments(bundle);
        return result;
    }
}
