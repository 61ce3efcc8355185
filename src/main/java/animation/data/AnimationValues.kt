package animation.data

import com.rd.animation.data.Value

/** Edges of the worm while the worm animation runs, along the indicator track. */
class AnimationValues : Value {
    /**
     * Both start at 0 until the worm animation sets them.
     */
    var leftEdge: Int = 0
    var rightEdge: Int = 0
}
