/*
 * Serializes the signals that reach one downstream Subscriber. Whichever thread claims the
 * emitting flag delivers its signal, and the other threads append theirs to a queue that the
 * emitter later replays. Only onNext drains that queue, while onComplete and onError emit directly
 * when the flag is free. request and cancel pass straight to the upstream set in onSubscribe, so
 * neither may be called before it.
 */
package reactive;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A {@code Subscriber} that passes upstream signals to {@code downstream} one at a time.
 * Signals that arrive while another one is being delivered are queued and delivered afterwards,
 * so the downstream is never called concurrently.
 *
 * @param <T> the value type
 */
public final class GuardedSubscriber<T> implements FlowableSubscriber<T>, Subscription
{
    /**
     * When true, an error that arrives during emission waits behind the values already queued.
     * When false, it overwrites the queue's first slot, so it is delivered ahead of, and in place
     * of, that entry.
     */
    final boolean delayError;
    final Subscriber<? super T> downstream;

    Subscription upstream;
    /**
     * emitting and queue are read and written only inside blocks synchronized on this object. done
     * is volatile so that the unlocked early checks see it.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;
    volatile boolean done;

    public GuardedSubscriber(Subscriber<? super T> downstream)
    {
        this(downstream, false);
    }

    public GuardedSubscriber(Subscriber<? super T> downstream, boolean delayError)
    {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    /**
     * Swaps the queue out under the lock and replays it outside the lock, repeating until the
     * queue is empty, at which point it clears emitting. accept returns true on a terminal
     * notification, which ends draining with emitting left true.
     */
    void drainQueue()
    {
        AppendOnlyLinkedArrayList<Object> localQueue;
        for ( ; ; )
        {
            synchronized (this)
            {
                localQueue = queue;
                if (localQueue == null)
                {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (localQueue.accept(downstream))
                return;
        }
    }

    @Override
    public void cancel()
    {
        upstream.cancel();
    }

    @Override
    public void onComplete()
    {
        if (done)
            return;

        synchronized (this)
        {
            if (done)
                return;

            // Another thread is delivering, so completion is only recorded in the queue, and done
            // stays false until the drain reaches that entry.
            if (emitting)
            {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null)
                {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }

                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e)
    {
        if (done)
        {
            RxJavaPlugins.onError(e);
            return;
        }

        boolean reportError;
        synchronized (this)
        {
            if (done)
            {
                reportError = true;
            }
            else
            {
                // done is set even when the error is only queued. From this point, values are
                // dropped and further errors go to RxJavaPlugins.
                done = true;
                if (emitting)
                {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null)
                    {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(e);
                    if (delayError)
                    {
                        q.add(err);
                    }
                    else
                    {
                        q.setFirst(err);
                    }
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }

        if (reportError)
        {
            RxJavaPlugins.onError(e);
        }
        else
        {
            downstream.onError(e);
        }
    }

    @Override
    public void onNext(T value)
    {
        if (done)
            return;

        // A null value cancels upstream and is turned into an error, because Reactive Streams
        // forbids null elements.
        if (value == null)
        {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this)
        {
            if (done)
                return;

            if (emitting)
            {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null)
                {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(value));
                return;
            }
            emitting = true;
        }

        // The value is delivered outside the lock, so downstream code never runs while holding it.
        // Signals arriving meanwhile queue up and are replayed by drainQueue.
        downstream.onNext(value);

        drainQueue();
    }

    @Override
    public void onSubscribe(Subscription subscription)
    {
        // validate rejects a second subscription: if upstream is already set, the new subscription
        // is cancelled and reported, and downstream.onSubscribe is not called again.
        if (SubscriptionHelper.validate(upstream, subscription))
        {
            upstream = subscription;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n)
    {
        upstream.request(n);
    }
}
