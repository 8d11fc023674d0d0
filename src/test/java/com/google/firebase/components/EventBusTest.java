/*
 * Executors from executor(name) add their name to the shared log and then run the task inline.
 * Each dispatch therefore leaves the executor's name followed directly by what the handler logged.
 * Every test builds its own bus, and JUnit's new instance per test gives each one an empty log.
 * Events are published only after enablePublishingAndFlushPending, except in the test that checks
 * buffering.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class EventBusTest {
    private final List<Object> log = new ArrayList<>();

    /** An executor that notes its name, then runs the task. */
    private Executor executor(String name) {
        return task -> {
            log.add(name);
            task.run();
        };
    }

    @Test
    public void anEventReachesEachSubscriberOfItsTypeOnThatSubscribersExecutor() {
        EventBus bus = new EventBus(executor("default"));
        // A new bus buffers events, so publishing is enabled first to make publish dispatch at
        // once.
        bus.enablePublishingAndFlushPending();
        bus.subscribe(String.class, executor("own"), event -> log.add("first"));
        // This subscriber has no executor of its own, so it runs on the constructor's "default"
        // executor.
        bus.subscribe(String.class, event -> log.add("second"));
        // An Integer subscriber must not be reached by a String event, so "integers" must never
        // appear in the log.
        bus.subscribe(Integer.class, executor("integers"), event -> log.add("integer"));
        bus.publish(new Event<>(String.class));
        List<Object> first = Arrays.asList("own", "first");
        List<Object> second = Arrays.asList("default", "second");
        // The handler map sets no order, so both orders pass. Each name stays next to its
        // handler's entry because the executors run inline.
        assertTrue(log.equals(concat(first, second)) || log.equals(concat(second, first)));
    }

    private static List<Object> concat(List<Object> a, List<Object> b) {
        List<Object> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    @Test
    public void eventsPostedBeforeTheStartWaitThenGoOutInOrder() {
        // Runnable::run dispatches inline, so every handler has finished before publish returns.
        EventBus bus = new EventBus(Runnable::run);
        bus.subscribe(String.class, log::add);
        Event<String> one = new Event<>(String.class);
        Event<String> two = new Event<>(String.class);
        bus.publish(one);
        bus.publish(two);
        // Before enabling, both events wait in the queue and nothing is logged.
        assertEquals(0, log.size());
        bus.enablePublishingAndFlushPending();
        assertEquals(Arrays.asList(one, two), log);
    }

    @Test
    public void anEventWithoutSubscribersIsDropped() {
        EventBus bus = new EventBus(Runnable::run);
        bus.enablePublishingAndFlushPending();
        // The event finds no subscribers and is dropped. It is not kept for a subscriber that
        // registers later.
        bus.publish(new Event<>(Long.class));
        bus.subscribe(Long.class, log::add);
        assertEquals(0, log.size());
    }

    @Test
    public void aSubscriberRegisteredTwiceKeepsOneEntryWithTheNewerExecutor() {
        EventBus bus = new EventBus(Runnable::run);
        bus.enablePublishingAndFlushPending();
        // The same handler instance is needed: two separate lambdas would be two map keys.
        EventHandler<String> subscriber = log::add;
        bus.subscribe(String.class, executor("older"), subscriber);
        bus.subscribe(String.class, executor("newer"), subscriber);
        Event<String> event = new Event<>(String.class);
        bus.publish(event);
        // Exactly one dispatch, through the executor registered last.
        assertEquals(Arrays.asList("newer", event), log);
    }
}
