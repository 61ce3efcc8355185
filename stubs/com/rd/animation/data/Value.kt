// Stand-in for com.rd.animation.data.Value (PageIndicatorView library, not served by the registry; the tree holds the rest of a copy).
package com.rd.animation.data

/** State of a running indicator animation, handed from the animators to the drawing. */
interface Value
