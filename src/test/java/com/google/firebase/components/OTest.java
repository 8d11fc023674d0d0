package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.b.a_2;
import com.google.firebase.b.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class OTest {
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
        o bus = new o(executor("default"));
        bus.a();
        bus.a(String.class, executor("own"), event -> log.add("first"));
        bus.a(String.class, event -> log.add("second"));
        bus.a(Integer.class, executor("integers"), event -> log.add("integer"));
        bus.a(new a_2<>(String.class));
        List<Object> first = Arrays.asList("own", "first");
        List<Object> second = Arrays.asList("default", "second");
        assertTrue(log.equals(concat(first, second)) || log.equals(concat(second, first)));
    }

    private static List<Object> concat(List<Object> a, List<Object> b) {
        List<Object> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    @Test
    public void eventsPostedBeforeTheStartWaitThenGoOutInOrder() {
        o bus = new o(Runnable::run);
        bus.a(String.class, log::add);
        a_2<String> one = new a_2<>(String.class);
        a_2<String> two = new a_2<>(String.class);
        bus.a(one);
        bus.a(two);
        assertEquals(0, log.size());
        bus.a();
        assertEquals(Arrays.asList(one, two), log);
    }

    @Test
    public void anEventWithoutSubscribersIsDropped() {
        o bus = new o(Runnable::run);
        bus.a();
        bus.a(new a_2<>(Long.class));
        bus.a(Long.class, log::add);
        assertEquals(0, log.size());
    }

    @Test
    public void aSubscriberRegisteredTwiceKeepsOneEntryWithTheNewerExecutor() {
        o bus = new o(Runnable::run);
        bus.a();
        b_2<String> subscriber = log::add;
        bus.a(String.class, executor("older"), subscriber);
        bus.a(String.class, executor("newer"), subscriber);
        a_2<String> event = new a_2<>(String.class);
        bus.a(event);
        assertEquals(Arrays.asList("newer", event), log);
    }
}
