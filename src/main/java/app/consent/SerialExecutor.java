/*
 * Works in two modes chosen by the constructor, and each mode puts different types in the same
 * fields. In mode 0, backing is a thread-name counter, latestTask weakly holds the current worker
 * thread, and executor is a single-thread pool whose idle thread ends after 30 seconds. In mode 1,
 * backing is the given ExecutorService, executor is only a lock, and latestTask is the tail of a
 * result chain that enqueue extends.
 */
package app.consent;

import app.async.AsyncResult;
import app.async.ChainedResult;
import app.runner.RunnableAdapter;

import com.google.android.gms.internal.ads.tv0;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on a single worker thread, or hands them to a given
 * ExecutorService and chains enqueued tasks one after another.
 */
public final class SerialExecutor implements Executor{
	public SerialExecutor(){
		mode = 0;
		backing = new AtomicInteger(1);
		latestTask = new WeakReference<>(null);
		
		executor =
				new ThreadPoolExecutor(
						/* corePoolSize= */ 1,
						/* maximumPoolSize= */ 1,
						/* keepAliveTime= */ 30,
						/* unit= */ TimeUnit.SECONDS,
						/* workQueue= */ new LinkedBlockingQueue<Runnable>(),
						/* threadFactory= */ new NamedThreadFactory(this)
					);
		((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
	}
	
	public SerialExecutor(ExecutorService backing) {
		
		mode = 1;
	    executor = new Object();
	    latestTask = tv0.e(null);
	    this.backing = backing;
  }

	
	@Override
	public void execute(Runnable runnable){
		switch (mode){
			case 0:
				// In mode 0, a task submitted from the worker thread itself runs inline, instead
				// of waiting in the queue behind the task that submitted it.
				if (Thread.currentThread() == ((WeakReference) latestTask).get()) {
					runnable.run();
				} else {
					((ThreadPoolExecutor) executor).execute(runnable);
				}
				break;
			
			default:
				((ExecutorService) backing).execute(runnable);
				break;
		}
	}
	
	/**
	 * Each call chains the runnable after the previous tail on the backing service and stores the
	 * result as the new tail under the lock, so enqueued tasks run one after another; it relies on
	 * the mode-1 field types.
	 */
	public final ChainedResult enqueue(Runnable runnable) {
		synchronized (executor) {
			latestTask =
					((AsyncResult) latestTask)
							.continueOn(
									((ExecutorService) backing),
									new RunnableAdapter(15, runnable));
			return ((ChainedResult) latestTask);
      }
  }
	
	public final int mode;
	public final Object backing;
	public Object latestTask;
	public final Object executor;
	
	
}
