/*
 * Checks parseTrackingInfo on the stored "position|location|way|sort" text, including its
 * fallbacks.
 */
package app.tail

import app.tracking.TrackingParseKt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TailTest {

    @Test
    fun aStoredTailPicksLocationWaySortByCodeAfterItsPosition() {
        // The first enum values are used, so the test holds whatever codes they carry.
        val location = TailLocation.values().first()
        val way = TailLocationWay.values().first()
        // The format the app writes: "position|location|way|sort".
        val text = "12|${location.code}|${way.code}|nope"
        // An unknown sort code falls back to TailSort.DEFAULT while the other parts still parse.
        // Blank text gives a default Tail.
        assertEquals(Tail(location, way, TailSort.DEFAULT, 12), TrackingParseKt.parseTrackingInfo(text))
        assertEquals(Tail(), TrackingParseKt.parseTrackingInfo(" "))
    }
}
