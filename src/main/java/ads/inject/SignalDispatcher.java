/*
 * Sends string signals through one shared executor, choosing the task type per signal from
 * DispatchPolicy and a flag. dispatchAll routes each list entry through dispatch.
 */
package ads.inject;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

import tasks.DispatchTask;

public final class SignalDispatcher
{
	public final Context context;
	public final Executor executor;
	public final RuntimeState runtimeState;
	public final DispatchPolicy policy;

	public SignalDispatcher(final Context context, final Executor executor, final RuntimeState runtimeState, final DispatchPolicy policy)
	{
		this.context = context;
		this.executor = executor;
		this.runtimeState = runtimeState;
		this.policy = policy;
	}

	/**
	 * Only when both the policy and the asyncDispatch flag hold does the wrapper reach
	 * DispatchTask; otherwise DeferredTask receives the signal alone.
	 */
	public final void dispatch(final String signal, final SignalWrapper wrapper)
	{
		if (DispatchPolicy.isEnabled() && (Boolean) DispatchFlags.asyncDispatch.get()) {
			this.executor.execute(new DispatchTask(this, signal, wrapper));
			return;
		}

		executor.execute(new DeferredTask(this, signal));
	}

	public final void dispatchAll(final List signals)
	{
		// Each entry is sent with a null wrapper, and a non-String entry throws
		// ClassCastException.
		for (final String item : (List<String>) signals) {
			dispatch(item, null);
		}
	}
}
