/*
 * Turns navigation commands into fragment transactions on one container, using the given manager,
 * and finishes the activity when there is nothing left to pop.
 */
package app.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.holder.Back
import app.holder.BackTo
import app.holder.Forward
import app.holder.NavCommand
import app.holder.Navigator
import app.holder.Replace
import app.holder.ResetNavigation

/**
 * Applies router commands to the fragments of one container: Forward replaces (or adds, when
 * clearContainer is false) the shown screen and keeps a back-stack entry named by the screen's
 * className, Replace swaps the shown screen without an entry, Back and ResetNavigation pop one
 * entry (at the root they finish the activity), BackTo pops back to the root screen.
 */
class ContainerNavigator(
    val activity: FragmentActivity,
    val containerId: Int,
    val fragmentManager: FragmentManager
) : Navigator {

    /**
     * commit() schedules each transaction, so they take effect after this method returns, in
     * order.
     */
    override fun navigate(commands: Array<NavCommand>) {
        // Commands run in array order, each in its own transaction.
        for (command in commands) {
            when (command) {
                is Forward -> {
                    // Every screen given here must be a NavigateToWebCommand; any other Screen
                    // fails this cast.
                    val screen = command.screen as NavigateToWebCommand
                    val fragment = screen.createFragment(fragmentManager.fragmentFactory)
                    val transaction = fragmentManager.beginTransaction()
                    // The same className serves as both the fragment tag and the back-stack entry
                    // name.
                    if (command.clearContainer) transaction.replace(containerId, fragment, screen.className)
                    else transaction.add(containerId, fragment, screen.className)
                    transaction.addToBackStack(screen.className).commit()
                }
                is Replace -> {
                    val screen = command.screen as NavigateToWebCommand
                    val fragment = screen.createFragment(fragmentManager.fragmentFactory)
                    // No back-stack entry is added, so Back does not undo this swap.
                    fragmentManager.beginTransaction().replace(containerId, fragment, screen.className).commit()
                }
                // ResetNavigation (Router.reset, the screens' Back) is the fieldless back command.
                is Back, is ResetNavigation ->
                    if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
                is BackTo -> fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }
}
