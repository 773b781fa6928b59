package app.feedback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import j3.e_2;

public final class FeedbackViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FeedbackInteractor interactor;
    public final Integer rating;
    public final int productId;

    public FeedbackViewModelFactory(
            int productId,
            Integer rating,
            FeedbackInteractor feedbackInteractor)
    {
        e_2.e(feedbackInteractor, "feedbackInteractor");
        this.productId = productId;
        this.rating = rating;
        this.interactor = feedbackInteractor;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        e_2.e(modelClass, "modelClass");
        // modelClass is not consulted; a FeedbackViewModel is always built, and a null rating is
        // passed on unchanged.
        return (T) new FeedbackViewModel(this.productId, this.rating, this.interactor);
    }
}
