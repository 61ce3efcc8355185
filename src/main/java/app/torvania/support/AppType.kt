/*
 * App variants, each identified by the typeName that AppPaths matches against.
 */
package app.torvania.support

enum class AppType(val typeName: String) {
    AVO("avo"),
    IAVO("iavo");
}
