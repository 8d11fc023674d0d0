/*
 * Stand-in for Firebase's Subscriber (firebase-components): subscribes handlers to event types.
 * The served library's Subscriber also asks for unsubscribe, which the app's EventBus doesn't have.
 */
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}
