package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Event bus that dispatches {@link Event} to subscribers, possibly asynchronously.
 */
class EventBus implements Subscriber, Publisher {
  /**
   * A map from event type to current subscribers.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap =
      new HashMap<>();

  private final Executor defaultExecutor;

  EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  /**
   * Posts event to all subscribers.
   */
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);

    // While the queue exists, events are buffered instead of dispatched. The check and the add
    // share the monitor, so enablePublishingAndFlushPending(), which drains the queue, cannot
    // swap it out between them.
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    // Dispatch runs outside the monitor, so a subscriber its executor runs inline does not hold
    // this object's lock. Each subscriber gets one task on its own executor.
    for (final Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
      entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
    }
  }

  /**
   * Gets the subscribers registered to the event's class.
   *
   * @param event The event being dispatched.
   */
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
    ConcurrentHashMap<EventHandler<Object>, Executor> subscribers = handlerMap.get(event.getType());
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
  public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> subscriber) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);

    // The map for an event type is created on first registration. Registering the same subscriber
    // again replaces its executor rather than adding a second entry.
    if (!handlerMap.containsKey(type)) {
      handlerMap.put(type, new ConcurrentHashMap<>());
    }

    handlerMap.get(type).put((EventHandler<Object>) subscriber, executor);
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber) {
    // Uses the executor given to the constructor.
    subscribe(type, defaultExecutor, subscriber);
  }

  // Events might be enqueued here to be later dispatched to subscribers. When changing this code,
  // please be mindful of the thread-safety of whatever you are doing.
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  // Dispatches the queued events; from then on events are dispatched right away.
  final void enablePublishingAndFlushPending() {
    Queue<Event<?>> oldPendingEvents = null;
    // The queue is set to null under the lock, so events posted after this point dispatch
    // directly. The swap happens once; later calls find null and do nothing.
    synchronized (this) {
      if (pendingEvents != null) {
        oldPendingEvents = pendingEvents;
        pendingEvents = null;
      }
    }

    if (oldPendingEvents != null) {
      for (Event<?> event : oldPendingEvents) {
        // The queue is now null, so each buffered event is dispatched, not re-queued, in the order
        // it was posted.
        publish(event);
      }
    }

  }
}
