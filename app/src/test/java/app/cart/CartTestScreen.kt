package app.cart

import app.holder.Replace
import app.tail.Tail
import com.melrovio.ua.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import scrc.TabHost

/** The cart screen as the cart tab shows it, over lines put in the cart through the interactor. */
object CartTestScreen {
    const val DRESS = 30610011 // stand-in sizes XS, S, M, L in stock; XL sold out

    fun cart() = App.appComponent.getCartInteractor()

    /** Puts the dress in the given sizes (indexes) into the cart and opens the cart screen in a tab. */
    fun open(vararg sizes: Int): Pair<TabHost, CartFragment> {
        runBlocking {
            val dress = App.appComponent.getProductDataSource().getProducts(listOf(DRESS), "").single()
            sizes.forEach { cart().addProductToCart(dress, dress.sizes[it], Tail()) }
        }
        val host = TabHost.start()
        host.router.navigate(Replace(TabHost.screen { CartFragment() }))
        val screen = host.shown() as CartFragment
        waitFor("cart refreshed") { screen.viewModel.isRefreshing.value == false }
        return host to screen
    }

    fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            TabHost.idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out: $what")
    }
}
