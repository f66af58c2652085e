package ads.inject;

import async.PendingResult;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Holds one request's pending signal so that a later request with an equal key can take it over
 * once. After it is consumed or cancelled it is never handed out again.
 */
public final class SignalHolder
{
	public final SignalRequest request;
	public final PendingResult future;

	public boolean consumed = false;
	public boolean cancelled = false;

	public SignalHolder(final SignalCreator creator, final com.google.android.gms.internal.ads.gg_2 producer, final SignalRequest request)
	{
		this.request = request;
		Objects.requireNonNull(producer);

		// This cast requires a DefaultSignalRequest; any other SignalRequest type fails here with
		// ClassCastException.
		final DefaultSignalRequest signalRequest = (DefaultSignalRequest) request;
		final RequestContext context = signalRequest.context;
		final RequestParams params = signalRequest.params;
		final PendingResult step1 = com.google.android.gms.internal.ads.pj.B(((DefaultSignalLoader) (SignalLoader) producer.b).load(context, params), new SignalTransform(this, producer, creator, request), request.getExecutor());
		this.future = com.google.android.gms.internal.ads.pj.w(step1, Exception.class, new SignalFallback(this, producer), request.getExecutor());
	}

	/**
	 * Registers a callback that runs once the mapped result is ready.
	 */
	public final synchronized void addCallback(final SignalCallback cb)
	{
		final SignalRequest r = request;
		// Each call builds a new mapped result from future, so callbacks added separately do not
		// share one mapped result.
		final PendingResult mapped = com.google.android.gms.internal.ads.pj.B(future, SignalMapper.INSTANCE, r.getExecutor());

		final Executor executor = request.getExecutor();
		((com.google.android.gms.internal.ads.ej) mapped).a(new DeferredTask(mapped, cb), executor);
	}

	/**
	 * If this holder's request key matches the provided request's key and the holder
	 * hasn't been consumed or cancelled, marks it consumed and returns the underlying
	 * future. Otherwise returns null.
	 */
	public final synchronized PendingResult acquire(final SignalRequest other)
	{
		// Once either flag is set, every later call returns null, even for a matching key.
		if (cancelled || consumed)
			return null;

		// A null key on either side never matches. Keys are compared with equals, not identity.
		if (request.getKey() != null && other.getKey() != null && request.getKey().equals(other.getKey())) {
			consumed = true;
			return future;
		}

		return null;
	}
}
