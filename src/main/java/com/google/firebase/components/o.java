package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Event bus that dispatches {@link com.google.firebase.b.a_2} to subscribers, possibly asynchronously.
 */
class o implements com.google.firebase.b.c, com.google.firebase.b.d {
  /**
   * A map from event type to current subscribers.
   */
  private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.b.b_2<Object>, Executor>> a =
      new HashMap<>();

  private final Executor c;

  o(Executor executor) {
    this.c = executor;
  }

  /**
   * Posts event to all subscribers.
   */
  public void a(com.google.firebase.b.a_2<?> event) {
    Preconditions.checkNotNull(event);

    // While the queue exists, events are buffered instead of dispatched. The check and the add
    // share the monitor, so a(), which drains the queue, cannot swap it out between them.
    synchronized (this) {
      if (b != null) {
        b.add(event);
        return;
      }
    }

    // Dispatch runs outside the monitor, so a subscriber its executor runs inline does not hold
    // this object's lock. Each subscriber gets one task on its own executor.
    for (final Map.Entry<com.google.firebase.b.b_2<Object>, Executor> entry : b(event)) {
      entry.getValue().execute(() -> ((com.google.firebase.b.b_2) entry.getKey()).a(event));
    }
  }

  /**
   * Gets the subscribers registered to the event's class.
   *
   * @param event The event being dispatched.
   */
  private synchronized Set<Map.Entry<com.google.firebase.b.b_2<Object>, Executor>> b(com.google.firebase.b.a_2<?> event) {
    ConcurrentHashMap<com.google.firebase.b.b_2<Object>, Executor> subscribers = a.get(event.a());
    if (subscribers == null) {
      // An event type with no registered subscribers is dropped without error.
      return Collections.emptySet();
    }
    // This is a live view of a ConcurrentHashMap, so iterating it tolerates subscribers being
    // added while dispatch is in progress.
    return subscribers.entrySet();
  }

  /**
   * Registers the given subscriber to the event.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T> void a(Class<T> type, Executor executor, com.google.firebase.b.b_2<? super T> subscriber) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);

    // The map for an event type is created on first registration. Registering the same subscriber
    // again replaces its executor rather than adding a second entry.
    if (!a.containsKey(type)) {
      a.put(type, new ConcurrentHashMap<>());
    }

    a.get(type).put((com.google.firebase.b.b_2<Object>) subscriber, executor);
  }

  @Override
  public <T> void a(Class<T> type, com.google.firebase.b.b_2<? super T> subscriber) {
    // Uses the executor given to the constructor.
    a(type, c, subscriber);
  }

  // Events might be enqueued here to be later dispatched to subscribers. When changing this code,
  // please be mindful of the thread-safety of whatever you are doing.
  private Queue<com.google.firebase.b.a_2<?>> b = new ArrayDeque<>();

  // Dispatches the queued events; from then on events are dispatched right away.
  final void a() {
    Queue<com.google.firebase.b.a_2<?>> oldPendingEvents = null;
    // The queue is set to null under the lock, so events posted after this point dispatch
    // directly. The swap happens once; later calls find null and do nothing.
    synchronized (this) {
      if (b != null) {
        oldPendingEvents = b;
        b = null;
      }
    }

    if (oldPendingEvents != null) {
      for (com.google.firebase.b.a_2<?> event : oldPendingEvents) {
        // The queue is now null, so each buffered event is dispatched, not re-queued, in the order
        // it was posted.
        a(event);
      }
    }

  }
}
