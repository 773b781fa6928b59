/*
 * Converts a fetched Menu into the flat list of bindable rows for the category list, together with
 * the menu's version. transform builds the rows in a fixed order: a title row first, then one row
 * for each usable top-level category with an icon chosen by its id, and finally one row holding
 * four brand banners. createBrandCategory builds the Category objects those banners carry, so each
 * banner is backed by a brand query instead of catalog nodes.
 */
package app.categories.repository

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.cart.CartAdapter
import app.cart.address.CheckoutAdapter
import app.categories.BannerRowItem
import app.categories.BottomBannerItem
import app.categories.CategoryItem
import app.categories.TitleItem
import app.config.BannerDrawables
import app.livedata.Transformer
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Menu

class CategoriesMapper : Transformer<Menu, CategoriesData> {

    override fun transform(data: Menu): CategoriesData {
        val items = ArrayList<BindableItem<out ListItem>>()
        val titleItem = CheckoutAdapter(TitleItem(
            App.context.getString(R.string.wildberries), true)
        )
        items.add(titleItem)

        // Categories without an id, a shard key or child nodes are skipped and get no row, so an
        // empty data.data leaves only the title and banner rows.
        for (category in data.data) {
            val id = category.id ?: continue
            val shardKey = category.shardKey
            val nodes = category.nodes
            if (shardKey.isNullOrEmpty() || nodes.isNullOrEmpty()) continue
            // Icon for the top-level category id
            val drawableId = when (id) {
                1 -> R.drawable.ic_accessoirs
                115 -> R.drawable.ic_baby
                250 -> R.drawable.ic_school
                258 -> R.drawable.ic_home
                306 -> R.drawable.ic_women
                481 -> R.drawable.ic_toys
                519 -> R.drawable.ic_books
                543 -> R.drawable.ic_beauty
                566 -> R.drawable.ic_men
                629 -> R.drawable.ic_sneakers
                784 -> R.drawable.ic_sport
                1023 -> R.drawable.ic_diamond
                4830 -> R.drawable.ic_electronics
                5486 -> R.drawable.ic_pencil
                6119 -> R.drawable.ic_paw
                6994 -> R.drawable.ic_car
                7701 -> R.drawable.ic_surprise
                10296 -> R.drawable.ic_eat
                10326 -> R.drawable.ic_plus
                16107 -> R.drawable.ic_iron
                17006 -> R.drawable.ic_wrench
                62057 -> R.drawable.ic_adult
                // Two ids share one icon here, and any id not listed falls through to the default
                // icon.
                63451, 128297 -> R.drawable.ic_premium
                else -> R.drawable.ic_new
            }
            val drawable = CartAdapter(
                CategoryItem(category, ContextCompat.getDrawable(App.context, drawableId))
            )
            items.add(drawable)
        }

        // The four banners read bannerDelegates at fixed indices 0 to 3, one each, and cast the
        // delegated value to Drawable.
        val puma = BottomBannerItem(
            createBrandCategory("PUMA", 758),
            BannerDrawables.pumaBanner.getValue(BannerDrawables.bannerDelegates[0]) as Drawable
        )
        val guess = BottomBannerItem(
            createBrandCategory("GUESS", 398),
            BannerDrawables.guessBanner.getValue(BannerDrawables.bannerDelegates[1]) as Drawable
        )
        val crocs = BottomBannerItem(
            createBrandCategory("Crocs", 246),
            BannerDrawables.crocsBanner.getValue(BannerDrawables.bannerDelegates[2]) as Drawable
        )
        val lego = BottomBannerItem(
            createBrandCategory("Lego", 1241),
            BannerDrawables.legoBanner.getValue(BannerDrawables.bannerDelegates[3]) as Drawable
        )
        // The banner row always comes last, after every category row.
        items.add(CheckoutAdapter(
            BannerRowItem("bottomBanners", puma, guess, crocs, lego)
        ))

        // The version is passed through unchanged so the repository can store it with the cached
        // menu.
        return CategoriesData(data.version, items)
    }

    /**
     * Builds a Category with null id, type and nodes, so it relies only on shardKey and query:
     * ("Alpha", 12) gives shardKey "brands/a" and query "brand=12". An empty brandName would throw
     * at brandName[0].
     */
    fun createBrandCategory(
        brandName: String,
        brandId: Int
    ) = Category(
        id = null,
        name = brandName,
        shardKey = "brands/${brandName[0].toString().lowercase()}",
        query = "brand=${brandId}",
        type = null,
        nodes = null
    )
}
