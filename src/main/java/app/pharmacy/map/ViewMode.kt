/*
 * Two display modes for pharmacy results: a list or a map.
 */
package app.pharmacy.map

enum class ViewMode {
    LIST,
    MAP
}
