/*
 * Floating action button behavior that shows depth through view elevation and translationZ, driven
 * by a StateListAnimator. onElevationsChanged builds that animator from three elevation values and
 * installs it on the view. getPadding and shouldAddPadding decide the padding around the button
 * from the compat padding setting and the accessibility bounds.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class LollipopFabImpl extends FloatingActionButtonImpl {
    @Override
    public void getPadding(Rect rect) {
        // With compat padding on, the superclass computes the padding.
        if (((FloatingActionButton.ShadowDelegateImpl) this.shadowViewDelegate).this$0.compatPadding) {
            super.getPadding(rect);
            return;
        }
        if (!shouldExpandBoundsForA11y()) {
            // Each side gets minus half the size dimension; a size of 56 gives -28.
            int sizeDimension = (0 - this.view.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void g() {
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public void onDrawableStateChanged(int[] iArr) {
    }

    @Override
    public void onElevationsChanged(float f, float f2, float f3) {
        // A StateListAnimator uses the first state set that matches, so pressed comes before the
        // hover and focus sets, and ENABLED and EMPTY come last.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // f is the resting elevation, f3 the pressed translationZ, and f2 the hovered or focused
        // translationZ.
        stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createShadowAnimator(f, f3));
        stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createShadowAnimator(f, f2));
        stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createShadowAnimator(f, f2));
        stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createShadowAnimator(f, f2));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L));
        // On API 24 and lower, a 100 ms step toward the translationZ read at build time runs
        // before translationZ drops to 0.
        if (Build.VERSION.SDK_INT <= 24) {
            ImageButton imageButton = this.view;
            arrayList.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, imageButton.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, animatorSet);
        // When no earlier state matches, as when the button is disabled, elevation and
        // translationZ both go to 0.
        stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createShadowAnimator(0.0f, 0.0f));
        this.view.setStateListAnimator(stateListAnimator);
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public boolean shouldAddPadding() {
        // Padding is needed with compat padding on, or when bounds are not expanded for
        // accessibility.
        return ((FloatingActionButton.ShadowDelegateImpl) this.shadowViewDelegate).this$0.compatPadding || !shouldExpandBoundsForA11y();
    }

    @Override
    public void updateFromViewRotation() {
    }

    public final Animator createShadowAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Elevation jumps at once while translationZ animates over 100 ms; both start together.
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    public void n(ColorStateList colorStateList) {
    }

    public LollipopFabImpl(FloatingActionButton floatingActionButton, ShadowViewDelegate shadowViewDelegate) {
        super(floatingActionButton, shadowViewDelegate);
    }

    @Override
    public float getElevation() {
        return this.view.getElevation();
    }
}
