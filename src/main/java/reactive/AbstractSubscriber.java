package reactive;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import io.reactivex.internal.disposables.ListCompositeDisposable;

/**
 * A {@code Subscriber} that requests values from an upstream {@code Publisher}.
 *
 * <p>Override the {@link #onStart} method and call {@link #request} to control how many
 * values are delivered.
 *
 * @param <T> The upstream value type
 */
public abstract class AbstractSubscriber<T> implements FlowableSubscriber<T>, Disposable
{
    /**
     * The subscription is set at most once. CANCELLED in this slot is what marks the subscriber as
     * disposed.
     */
    private final AtomicReference<Subscription> subscription = new AtomicReference<>();
    private final ListCompositeDisposable resources = new ListCompositeDisposable();
    /**
     * Holds amounts requested before onSubscribe. They are forwarded once the subscription
     * arrives.
     */
    private final AtomicLong requested = new AtomicLong();

    /**
     * Called once the upstream subscription has been set.
     * <p>Requests an unbounded amount by default.
     */
    protected void onStart()
    {
        request(Long.MAX_VALUE);
    }

    /**
     * Requests the provided amount from upstream; amounts requested before the subscription
     * arrives are accumulated and requested once it is set.
     *
     * @param n the amount to request from upstream
     */
    protected final void request(long n)
    {
        SubscriptionHelper.deferredRequest(subscription, requested, n);
    }

    @Override
    public final void dispose()
    {
        // cancel returns true only for the call that actually cancels, so resources are disposed
        // at most once even if dispose() is called repeatedly.
        if (SubscriptionHelper.cancel(subscription))
            resources.dispose();
    }

    @Override
    public final boolean isDisposed()
    {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription subscription)
    {
        // A second subscription is rejected by setOnce and never used.
        if (EndConsumerHelper.setOnce(this.subscription, subscription, getClass()))
        {
            // getAndSet(0) makes sure the early requests are forwarded exactly once.
            long r = requested.getAndSet(0L);
            if (r != 0L)
                subscription.request(r);
            // onStart runs after the pending requests have been forwarded. The default then adds
            // an unbounded request.
            onStart();
        }
    }
}
