/*
 * A bounded ring of 128 task slots indexed by two counters that only increase: producerIndex
 * counts offers, consumerIndex counts polls, and their difference is the number of pending slots.
 * offer fills the producer end, poll claims the consumer end with compare-and-set, and stealAt
 * lets another thread lift one slot directly. blockingTasksInBuffer counts held tasks whose
 * context mode is 1; offer raises it, and poll or a blocking steal lowers it. Indexes map to slots
 * by masking with 127.
 */
package scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    private volatile int blockingTasksInBuffer;

    private volatile int consumerIndex;

    private volatile Object lastScheduledTask;

    private volatile int producerIndex;

    public final AtomicReferenceArray buffer;

    public WorkQueue() {
        AtomicReferenceArray atomicReferenceArray = new AtomicReferenceArray(1 << 7);
        this.buffer = atomicReferenceArray;
    }

    public final BaseTask offer(BaseTask baseTask) {
        // The queue counts as full at 127 pending, one less than the slot count, and the task is
        // handed back unstored; a null return means it was accepted. Int subtraction keeps this
        // count right even after the counters overflow.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return baseTask;
        }
        if (baseTask.taskContext.mode == 1) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        int i = producerIndexUpdater.get(this) & 127;
        // An index already claimed by poll can still hold its task until that poller's getAndSet
        // clears the slot, so the producer yields rather than overwrite it.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        // The task is stored before producerIndex advances, so a poller that sees the new index
        // finds the task in place.
        this.buffer.lazySet(i, baseTask);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final BaseTask poll() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        while (true) {
            atomicIntegerFieldUpdater = consumerIndexUpdater;
            int consumer = atomicIntegerFieldUpdater.get(this);
            // Equal counters mean nothing is pending.
            if (consumer - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            // Example: consumerIndex 130 maps to slot 130 & 127 = 2.
            int slot = consumer & (this.buffer.length() - 1);
            // Winning the compare-and-set claims this index for one thread; a losing thread loops
            // and reads the counters again.
            if (atomicIntegerFieldUpdater.compareAndSet(this, consumer, consumer + 1)) {
                BaseTask baseTask = (BaseTask) this.buffer.getAndSet(slot, (Object) null);
                // A null slot means stealAt already took the task; the index counts as consumed,
                // and the loop moves on to the next one.
                if (baseTask != null) {
                    if (baseTask.taskContext.mode == 1) {
                        blockingTasksUpdater.decrementAndGet(this);
                    }
                    return baseTask;
                }
            }
        }
    }

    /**
     * Looks at the single slot for index and takes its task only when the task's mode-1 status
     * matches blocking. consumerIndex is not advanced, so poll later finds that slot empty and
     * skips it.
     */
    public final BaseTask stealAt(int index, boolean blocking) {
        int length = this.buffer.length();
        int slot = index & (length - 1);
        AtomicReferenceArray atomicReferenceArray = this.buffer;
        BaseTask baseTask = (BaseTask) atomicReferenceArray.get(slot);
        if (baseTask != null) {
            boolean isBlocking = baseTask.taskContext.mode == 1;
            if (isBlocking == blocking) {
                // The compare-and-set is retried only while the same task is still in the slot; if
                // another thread took or replaced it, the steal returns null.
                while (!atomicReferenceArray.compareAndSet(slot, baseTask, (Object) null)) {
                    if (atomicReferenceArray.get(slot) != baseTask) {
                        return null;
                    }
                }
                // Only blocking steals lower the counter, because a matched task is blocking
                // exactly when blocking is true.
                if (blocking) {
                    blockingTasksUpdater.decrementAndGet(this);
                }
                return baseTask;
            }
        }
        return null;
    }
}
