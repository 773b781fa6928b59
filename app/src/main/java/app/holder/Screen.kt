/*
 * Router destinations; equal className values give the same back-stack key.
 */
package app.holder

/**
 * A destination of the router; className keys its back-stack entry.
 */
interface Screen {
    val className: String
}
