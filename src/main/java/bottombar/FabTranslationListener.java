/*
 * Button callback: when a is invoked, it sets the button's horizontal translation to the bar's A
 * result for the stored offset. It then calls the button's m with true and a nested callback whose
 * b calls BottomAppBar.w on the same bar.
 */
package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int offset;

    public FabTranslationListener(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.A(this.offset));

        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.w(bar);
            }
        }, true);
    }

}
