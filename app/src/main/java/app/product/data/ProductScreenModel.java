/*
 * Immutable data for a product screen: the product, its details, image links, display texts,
 * rating, specs and sizes. The twelve-argument constructor rejects nulls in the required fields.
 * The mask constructor first swaps selected arguments for defaults and then delegates to it. The
 * no-argument constructor passes a full mask, so every field gets its default.
 */
package app.product.data;

import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.ProductDetails;
import com.melrovio.ua.data.SizesTable;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.productdetails.ProductSpec;
import app.screens.sizes.SizeItem;

import java.util.List;

public final class ProductScreenModel {
    public final Product product;

    public final String name;
    public final String label;
    public final ProductDetails details;

    public final String price;
    public final String sale;
    public final float rating;
    public final int reviewCount;
    public final List<ProductSpec> detailParameters;
    public final SizesTable sizesTable;
    public final List<ProductLink> links;
    public final List<SizeItem> displaySizes;

    public ProductScreenModel() {
        // 4095 sets all twelve low bits, so every argument is replaced by its default and the
        // nulls and zeros written here are never used.
        this(null, null, null, null, null, null,
                0f, 0, null, null, null, null, 4095);
    }

    public ProductScreenModel(
            Product product,
            ProductDetails details,
            List<ProductLink> links,
            String name,
            String price,
            String sale,
            float rating,
            int reviewCount,
            List<ProductSpec> detailParameters,
            SizesTable sizesTable,
            List<SizeItem> displaySizes,
            String label) {
        super();
        // product, links, name, price, sale, detailParameters and displaySizes must be non-null;
        // details, sizesTable and label may be null.
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(links, "links");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(sale, "sale");
        Intrinsics.checkNotNullParameter(detailParameters, "detailParameters");
        Intrinsics.checkNotNullParameter(displaySizes, "displaySizes");

        this.product = product;
        this.details = details;
        this.links = links;
        this.name = name;
        this.price = price;
        this.sale = sale;
        this.rating = rating;
        this.reviewCount = reviewCount;
        this.detailParameters = detailParameters;
        this.sizesTable = sizesTable;
        this.displaySizes = displaySizes;
        this.label = label;
    }


    /**
     * Bit values 1, 2, 4 and so on up to 2048 each select the default for one parameter, in
     * declaration order. The defaults are a new Product, null details, Kotlin's shared empty list
     * for the lists, "" for the strings, 0 for rating and count, and null for the sizes table and
     * label. Example: mask 24 (8 + 16) keeps every passed value except name and price, which
     * become "". The sale test is written as == 0 but means the same as the others.
     */
    public ProductScreenModel(Product product, ProductDetails details, List links, String name, String price, String sale, float rating,
                              int reviewCount, List detailParameters, SizesTable sizesTable, List displaySizes, String label,
                              int mask) {
        this(
                (mask & 1) != 0
                        ? new Product()
                        : product,
                (mask & 2) != 0 ? null : details,
                (mask & 4) != 0 ? EmptyList.INSTANCE : links,
                (mask & 8) != 0 ? "" : name,
                (mask & 16) != 0 ? "" : price,
                (mask & 32) == 0 ? sale : "",
                (mask & 64) != 0 ? 0.0f : rating,
                (mask & 128) != 0 ? 0 : reviewCount,
                (mask & 256) != 0 ? EmptyList.INSTANCE : detailParameters,
                (mask & 512) != 0 ? null : sizesTable,
                (mask & 1024) != 0 ? EmptyList.INSTANCE : displaySizes,
                (mask & 2048) != 0 ? null : label
        );
    }
}
