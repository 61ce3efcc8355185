/*
 * Theme colors as ints, each null when its property is absent.
 */
package app.cooperation

data class CooperationTheme(val primaryColor: Int?, val navigationBarTextColor: Int?)
