package animation.worm

import android.animation.Animator
import android.animation.ValueAnimator
import com.rd.animation.controller.ValueController

/** Base of the indicator animators: holds the animator, its duration and the listener fed with the values. */
abstract class BaseAnimator<T : Animator>(@JvmField protected var listener: ValueController.UpdateListener?) {

    @JvmField
    protected var duration: Long = DEFAULT_ANIMATION_TIME

    /**
     * Created while the base class is constructed, before subclass properties are initialised, so
     * createAnimator must not read subclass state.
     */
    @JvmField
    protected var animatorSet: T? = createAnimator()

    abstract fun createAnimator(): T

    abstract fun setProgress(amount: Float): BaseAnimator<*>

    open fun setDuration(duration: Long): BaseAnimator<*> {
        // The value is kept for every animator type, but only a ValueAnimator receives it directly
        // here.
        this.duration = duration
        (animatorSet as? ValueAnimator)?.duration = duration
        return this
    }

    companion object {
        const val DEFAULT_ANIMATION_TIME = 350L
    }
}
