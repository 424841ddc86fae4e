/*
 * Names each worker thread of a SerialExecutor with a number taken from the executor's
 * AtomicInteger, starting at 1. It also stores the newest thread in the executor's latestTask weak
 * reference, so that execute can tell when it is called from that thread.
 */
package app.consent;

import com.google.android.gms.internal.ads.TextHelpers;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** ThreadFactory to set helpful names on our executor threads. */
public final class NamedThreadFactory implements ThreadFactory {
	public final SerialExecutor owner;

	public NamedThreadFactory(SerialExecutor owner) {
		this.owner = owner;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread =
				new Thread(runnable, TextHelpers.withNumber("Google consent worker #", ((AtomicInteger) owner.backing).getAndIncrement()));
		owner.latestTask = new WeakReference<>(thread);
		return thread;
	}
}
