package app.tail

/**
 * Kotlin's copy for the Java Tail: the fields not named keep this tail's values.
 */
fun Tail.copy(
    location: TailLocation = this.location,
    locationWay: TailLocationWay = this.locationWay,
    sort: TailSort = this.sort,
    position: Int = this.position
): Tail = Tail(location, locationWay, sort, position)
