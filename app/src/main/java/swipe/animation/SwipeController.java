/*
 * A horizontal LinearLayout holding a bubble on the left and a narrow scrollbar column with a
 * handle on the right. attachRecyclerView must be called before touches do anything; it also
 * registers scrollListener. A press on the column shows the bar and cancels any pending hide. From
 * then on, each touch point becomes a share of the height that places the handle and bubble and
 * scrolls the list. Release fades the bubble and, while hideScrollbar is set, posts scrollbarHider
 * after one second.
 */
package swipe.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.DimensionCache;

/**
 * Fast scroller shown at the right edge of a list: a handle that can be dragged, and a bubble with
 * the section title of the item at the handle.
 */
public final class SwipeController extends LinearLayout {

    /**
     * Gives the bubble text for an adapter position.
     */
    public interface SectionProvider {
        CharSequence getSectionTitle(int position);
    }

    public final TextView bubble;
    public final View handle;
    public final FrameLayout scrollbar;
    /**
     * Posted on release and removed on the next press, so a new press keeps the bar shown.
     */
    public final Runnable scrollbarHider = new ViewAnimRunnable(this, 1);
    public final SwipeScrollListener scrollListener = new SwipeScrollListener(this);
    public boolean hideScrollbar = true;
    @Nullable
    public ViewPropertyAnimator bubbleAnimator;
    @Nullable
    public ViewPropertyAnimator scrollbarAnimator;
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public RecyclerView recyclerView;
    /**
     * Set in onSizeChanged; it is 0 until the first layout, which the touch code treats as
     * proportion 0.
     */
    private int viewHeight;

    public SwipeController(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Lets the bubble draw outside this layout's bounds when setY moves it.
        setClipChildren(false);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        // These backgrounds must stay GradientDrawable, because setBubbleColor and setHandleColor
        // cast them.
        bubble.setBackground(new GradientDrawable());
        bubble.setVisibility(GONE);
        int size = DimensionCache.instance.cachedPixels(44);
        addView(bubble, new LayoutParams(size, size));
        scrollbar = new FrameLayout(context);
        handle = new View(context);
        handle.setBackground(new GradientDrawable());
        scrollbar.addView(handle, new FrameLayout.LayoutParams(DimensionCache.instance.cachedPixels(6), DimensionCache.instance.cachedPixels(48), Gravity.CENTER_HORIZONTAL));
        scrollbar.setVisibility(GONE);
        addView(scrollbar, new LayoutParams(DimensionCache.instance.cachedPixels(24), LayoutParams.MATCH_PARENT));
    }

    public void setBubbleColor(int color) {
        ((GradientDrawable) bubble.getBackground()).setColor(color);
    }

    public void setHandleColor(int color) {
        ((GradientDrawable) handle.getBackground()).setColor(color);
    }

    public void attachRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || recyclerView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press left of the scrollbar column, for example on the bubble area, returns
                // false so views below receive it.
                if (event.getX() < scrollbar.getX()) {
                    return false;
                }
                getHandler().removeCallbacks(scrollbarHider);
                // Running animators are cancelled so that a fade-out does not finish after the bar
                // is shown again.
                cancelAnimation(scrollbarAnimator);
                cancelAnimation(bubbleAnimator);
                if (!isViewVisible(scrollbar)) {
                    showScrollbar();
                }
                if (recyclerView.getAdapter() instanceof SectionProvider) {
                    bubble.setVisibility(VISIBLE);
                    bubble.setAlpha(1f);
                }
                handle.setSelected(true);
                // fall through: the touch point also moves the list
            case MotionEvent.ACTION_MOVE:
                // Example: viewHeight 1000 and y 250 give 0.25; y -30 clamps to 0 and y 1200 to 1.
                float proportion = viewHeight == 0 ? 0f : Math.max(0f, Math.min(1f, event.getY() / viewHeight));
                setViewPositions(this, proportion);
                setRecyclerViewPosition(proportion);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                if (hideScrollbar) {
                    getHandler().postDelayed(scrollbarHider, 1000);
                }
                hideBubble(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Scrolls the list to the share of its items given by proportion and shows that item's section.
     */
    public void setRecyclerViewPosition(float proportion) {
        // A missing list or adapter, or zero items, leaves both the list and the bubble unchanged.
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Example: 10 items at 0.25 give position 2; at 1 the product 10 is clamped to the last
        // index, 9.
        int position = Math.min(adapter.getItemCount() - 1, (int) (proportion * adapter.getItemCount()));
        recyclerView.scrollToPosition(position);
        if (adapter instanceof SectionProvider) {
            bubble.setText(((SectionProvider) adapter).getSectionTitle(position));
        }
    }

    /**
     * Share of the list scrolled so far, from 0 at the top to 1 at the bottom.
     */
    public float getScrollProportion(@NonNull RecyclerView recyclerView) {
        int offset = recyclerView.computeVerticalScrollOffset();
        // Example: offset 500, range 3000 and extent 1000 give 0.25; content that fits its view
        // makes range 0 or less and returns 0.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0f : offset / (float) range;
    }

    public static void setViewPositions(@NonNull SwipeController controller, float proportion) {
        int height = controller.viewHeight;
        // The handle travels over the height minus its own height, and the bubble sits just above
        // it, clamped inside the view. Example: height 1000, handle 48 and proportion 0.5 give
        // handleY 476, and a 44-pixel bubble goes to 432.
        float handleY = proportion * (height - controller.handle.getHeight());
        controller.handle.setY(handleY);
        controller.bubble.setY(Math.max(0f, Math.min(height - controller.bubble.getHeight(), handleY - controller.bubble.getHeight())));
    }

    public static void hideBubble(@NonNull SwipeController controller) {
        // There is nothing to fade unless the bubble is VISIBLE.
        if (!controller.isViewVisible(controller.bubble)) {
            return;
        }
        controller.bubbleAnimator = controller.bubble.animate().alpha(0f).setDuration(100)
            .setListener(new ViewHideListener(controller));
    }

    public void showScrollbar() {
        // No bar appears when the scrollable content is no taller than this view, for example
        // range 800 with viewHeight 1000.
        if (recyclerView == null || recyclerView.computeVerticalScrollRange() - viewHeight <= 0) {
            return;
        }
        // The bar starts shifted right by cachedPixels(8) and slides back to 0 over 300 ms.
        scrollbar.setTranslationX(DimensionCache.instance.cachedPixels(8));
        scrollbar.setVisibility(VISIBLE);
        scrollbarAnimator = scrollbar.animate().translationX(0f).alpha(1f).setDuration(300)
            .setListener(new NoOpAnimatorListener());
    }

    public boolean isViewVisible(@NonNull View view) {
        return view.getVisibility() == VISIBLE;
    }

    public void cancelAnimation(@Nullable ViewPropertyAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also hides the whole controller, and onTouchEvent returns false while it is
        // disabled.
        setVisibility(enabled ? VISIBLE : GONE);
    }
}
