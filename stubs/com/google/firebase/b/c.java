/*
 * Stand-in for Firebase's event subscriber (obfuscated name): subscribes handlers to event types.
 */
package com.google.firebase.b;

import java.util.concurrent.Executor;

public interface c {
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);

    <T> void a(Class<T> type, b_2<? super T> handler);
}
