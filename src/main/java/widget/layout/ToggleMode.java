/*
 * Three toggle states; CarouselConfig falls back to Off when none is set.
 */
package widget.layout;

public enum ToggleMode
{
    On,
    Off,
    Auto
}
