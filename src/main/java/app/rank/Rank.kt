/*
 * Defines an abstract rank with an integer level; the shared DEFAULT instance reports whatever
 * level the platform-created ZERO rank returns.
 */
package app.rank

import app.platform.RankFactory
import java.io.Serializable

abstract class Rank {
    companion object {
        @JvmField
        val DEFAULT: RankDefault = RankDefault()

        // Platform-provided instance the default delegates to
        @JvmField
        val ZERO: Rank = RankFactory.create()
    }

    abstract fun level(): Int

    class RankDefault : Rank(), Serializable {
        override fun level(): Int {
            return ZERO.level()
        }
    }
}
