/*
 * Sealed base that groups the widget adapter objects by model type.
 */
package app.widgets.rules

sealed class WidgetType<T>
