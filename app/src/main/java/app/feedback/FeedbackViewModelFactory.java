/*
 * Supplies a ViewModelProvider with a FeedbackViewModel built from a product id, an optional
 * rating and an interactor, all fixed at construction; each call to create passes the same three
 * stored values on.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FeedbackInteractor interactor;
    public final Integer rating;
    public final int productId;

    public FeedbackViewModelFactory(
            int productId,
            Integer rating,
            FeedbackInteractor feedbackInteractor)
    {
        // Only the interactor is checked, so a null one throws here rather than later inside
        // create.
        Intrinsics.checkNotNullParameter(feedbackInteractor, "feedbackInteractor");
        this.productId = productId;
        this.rating = rating;
        this.interactor = feedbackInteractor;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is not consulted; a FeedbackViewModel is always built, and a null rating is
        // passed on unchanged.
        return (T) new FeedbackViewModel(this.productId, this.rating, this.interactor);
    }
}
