package util;

import scala.collection.Iterator;
import scala.collection.mutable.PriorityQueue;
import scala.math.Ordering;

/**
 * A priority queue that hands out the greatest element under its ordering first: b(x) and b(xs)
 * add, j() takes the first out, k() reads it, C_() tells whether the queue is empty.
 */
public final class SortedQueue {
    private final PriorityQueue<Object> queue;

    public SortedQueue(Ordering ordering) {
        this.queue = new PriorityQueue<Object>(ordering);
    }

    public void b(Object x) {
        this.queue.$plus$eq(x);
    }

    public void b(Iterator xs) {
        this.queue.$plus$plus$eq(xs);
    }

    public Object j() {
        return this.queue.dequeue();
    }

    public Object k() {
        return this.queue.head();
    }

    public boolean C_() {
        return this.queue.isEmpty();
    }
}
