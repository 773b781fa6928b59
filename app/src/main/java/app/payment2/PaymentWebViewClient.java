/*
 * A WebView client for a payment page: it watches navigations for the configured url, hands that
 * url to onUrlIntercepted, and runs an optional callback once when a page finishes loading.
 */
package app.payment2;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentWebViewClient extends WebViewClient {
    /**
     * One-shot: onPageFinished runs it and then clears it, so each assignment fires at most once.
     */
    public Function0<Unit> pageFinishedCallback;
    public final String url;
    public Function1<? super String, Unit> onUrlIntercepted;

    public PaymentWebViewClient(String url, Function1<? super String, Unit> onUrlIntercepted) {
        this.url = url;
        this.onUrlIntercepted = onUrlIntercepted;
    }

    /**
     * When the requested URL contains the configured url, loading is stopped. The
     * configured url, not the request's, is passed on.
     */
    @Override
    public boolean shouldOverrideUrlLoading(
            WebView view,
            WebResourceRequest request
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
        // A case-sensitive substring test; for example, with url "/done" a request to
        // "/pay/done?id=7" matches, but "/pay/DONE" does not.
        if (StringsKt.contains(url, this.url, false)) {
            onUrlIntercepted.invoke(this.url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(
            WebView view,
            String url,
            Bitmap favicon
    ) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Function0<Unit> callback = this.pageFinishedCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared even when no callback was set, so later page finishes do nothing until a new
        // callback is assigned.
        pageFinishedCallback = null;
    }
}
