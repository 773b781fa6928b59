/*
 * Builds one ProductLink per product picture, each pairing a "big" image URL as the url with a
 * "large" image URL as the title, both produced by the shared ImageUrlBuilder.
 */
package app.product.data;

import app.config.ImageUrlBuilder;
import app.checkout.Currency;

import com.melrovio.ua.data.Product;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductLinksFactory {
    public final Currency currency;

    public ProductLinksFactory(Currency currency) {
        super();
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.currency = currency;
    }

    public final List<ProductLink> buildImageLinks(Product product) {
        ArrayList<ProductLink> links = new ArrayList();
        final int count = product.pics;
        // Picture numbers run from 1 to product.pics inclusive, so a count of 0 or less yields an
        // empty list; pics = 3 gives links for pictures 1, 2 and 3.
        for (int i = 1; i <= count; i++) {
            ImageUrlBuilder instance = ImageUrlBuilder.instance;
            // Per ProductLink's (url, title) order, the big URL fills url and the large URL fills
            // title.
            links.add(new ProductLink(
                    instance.buildUrl(product.id, "big", i),
                    instance.buildUrl(product.id, "large", i)
            ));
        }
        return links;
    }

}
