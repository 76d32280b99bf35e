package app.dispatch2

import app.internal.ArrayQueue

/**
 * The ring buffer below stays valid only while the array size is a power of two, because indices
 * wrap with a bit mask.
 */
internal abstract class EventLoop : BaseDispatcher() {

    /** Tasks waiting to be run by [processNextTask]. */
    @JvmField
    var queue: ArrayQueue? = null

    /**
     * Use count: unconfined uses are counted in the upper 32 bits, other uses in the lower bits.
     */
    @JvmField
    var useCount = 0L

    /**
     * Set once a non-unconfined use has been counted; [shutdown] is only called after that.
     */
    @JvmField
    var shutdownRequested = false

    abstract val thread: Thread

    /**
     * Runs the next queued task, if there is one.
     *
     * @return `true` if a task was run, `false` if the queue was empty.
     */
    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        var task: ContinuationResult? = null
        // Head equal to tail means empty. Enqueue grows the array as soon as it fills, so a full
        // queue never looks empty.
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the queue's reference to a taken task.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as ContinuationResult
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun enqueue(task: ContinuationResult) {
        var queue = queue
        if (queue == null) {
            queue = ArrayQueue()
            this.queue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Example: size 8, head 3. Slots 3..7 move to 0..4 and slots 0..2 move to 5..7, giving a
        // 16-slot array with head 0 and tail 8.
        if (queue.tail == head) {
            // The queue is full: double the array and move the elements so that head is at index 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, 0, head)
            elements.copyInto(newElements, size - head, 0, head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean = false) {
        // One unconfined use and two other uses give 0x1_0000_0002.
        useCount += if (unconfined) 0x1_0000_0000L else 1L
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount() {
        useCount -= 1L
        if (useCount > 0) return
        if (!shutdownRequested) return
        shutdown()
    }

    open fun scheduleDelayed(timeMillis: Long, task: DelayedTask) {
        DefaultExecutor.scheduleResume(timeMillis, task)
    }


    abstract fun shutdown()
}
