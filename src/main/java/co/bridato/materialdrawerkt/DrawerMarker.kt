/*
 * DSL marker: inside nested annotated builder lambdas, outer receivers can be reached only through
 * explicit labels.
 */
package co.bridato.materialdrawerkt

@DslMarker
annotation class DrawerMarker
