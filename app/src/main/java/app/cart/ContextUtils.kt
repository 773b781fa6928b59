/*
 * Gathers stateless helpers that Java calls as static methods: price formatting from integer
 * hundredths, resource lookups through ContextCompat, debug logging, and intent and clipboard
 * shortcuts.
 */
package app.cart

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import app.checkout.Currency
import java.math.BigDecimal

object ContextUtils {

    /**
     * Prices come in hundredths (priceU): 123450 with the euro gives "1234.5 €", with the dollar
     * "$1234.5".
     */
    @JvmStatic
    fun formatPrice(priceU: Int, currency: Currency): String {
        // stripTrailingZeros drops zero cents, and toPlainString keeps the result out of exponent
        // form: 100000 becomes 1000.00, then 1E+3, and is printed as 1000.
        val amount = toBigDecimal(priceU).stripTrailingZeros().toPlainString()
        return if (currency.symbolBeforeNumber) currency.symbol + amount else amount + ' ' + currency.symbol
    }

    /**
     * A price in hundredths as a decimal amount: 1999 gives 19.99.
     */
    @JvmStatic
    fun toBigDecimal(priceU: Int): BigDecimal = BigDecimal(priceU).movePointLeft(2)

    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)

    @JvmStatic
    fun getColorCompat(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun logDebug(owner: Any, message: String) {
        Log.d(owner.javaClass.simpleName, message)
    }

    /**
     * Opens the link in whatever app handles it (store, browser, mail).
     */
    @JvmStatic
    fun openAppLink(context: Context, link: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the call work when context is not an Activity, such as the
        // application context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
