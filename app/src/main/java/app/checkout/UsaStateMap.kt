/*
 * Provides a lookup from two-letter US postal abbreviations to full names, covering the states
 * plus DC and the territories and freely associated states. The lookup lives in the companion's
 * usaStates, a read-only map built on first access. The UsaStateMap class itself is an empty
 * HashMap whose three overrides only forward to HashMap, so its instances add no entries or
 * behavior of their own.
 */
package app.checkout

class UsaStateMap : HashMap<String, String>() {
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }

    companion object {
        /**
         * by lazy uses synchronized initialization by default, so the map is built once even if
         * several threads read it first, and is then shared by all callers.
         */
        val usaStates: Map<String, String> by lazy {
            // mapOf keeps insertion order, which follows the full names, so "MP" (Northern Mariana
            // Islands) comes between "ND" and "OH"; keys are uppercase and lookups are
            // case-sensitive, so "ca" finds nothing.
            mapOf(
                "AL" to "Alabama",
                "AK" to "Alaska",
                "AS" to "American Samoa",
                "AZ" to "Arizona",
                "AR" to "Arkansas",
                "CA" to "California",
                "CO" to "Colorado",
                "CT" to "Connecticut",
                "DE" to "Delaware",
                "DC" to "District of Columbia",
                "FM" to "Federated States of Micronesia",
                "FL" to "Florida",
                "GA" to "Georgia",
                "GU" to "Guam",
                "HI" to "Hawaii",
                "ID" to "Idaho",
                "IL" to "Illinois",
                "IN" to "Indiana",
                "IA" to "Iowa",
                "KS" to "Kansas",
                "KY" to "Kentucky",
                "LA" to "Louisiana",
                "ME" to "Maine",
                "MH" to "Marshall Islands",
                "MD" to "Maryland",
                "MA" to "Massachusetts",
                "MI" to "Michigan",
                "MN" to "Minnesota",
                "MS" to "Mississippi",
                "MO" to "Missouri",
                "MT" to "Montana",
                "NE" to "Nebraska",
                "NV" to "Nevada",
                "NH" to "New Hampshire",
                "NJ" to "New Jersey",
                "NM" to "New Mexico",
                "NY" to "New York",
                "NC" to "North Carolina",
                "ND" to "North Dakota",
                "MP" to "Northern Mariana Islands",
                "OH" to "Ohio",
                "OK" to "Oklahoma",
                "OR" to "Oregon",
                "PW" to "Palau",
                "PA" to "Pennsylvania",
                "PR" to "Puerto Rico",
                "RI" to "Rhode Island",
                "SC" to "South Carolina",
                "SD" to "South Dakota",
                "TN" to "Tennessee",
                "TX" to "Texas",
                "UT" to "Utah",
                "VT" to "Vermont",
                "VI" to "Virgin Islands",
                "VA" to "Virginia",
                "WA" to "Washington",
                "WV" to "West Virginia",
                "WI" to "Wisconsin",
                "WY" to "Wyoming"
            )
        }
    }
}
