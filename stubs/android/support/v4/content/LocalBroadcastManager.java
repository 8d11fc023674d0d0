/*
 * Keeps one manager per application context, whereas the library keeps a single instance for the
 * whole process. A new application, such as each Robolectric test gets, therefore starts with a
 * fresh manager and no receivers.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the support library's LocalBroadcastManager: in-process broadcasts delivered later on the main looper. */
public final class LocalBroadcastManager {
    private static final Map<Context, LocalBroadcastManager> INSTANCES = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        LocalBroadcastManager manager = INSTANCES.get(app);
        if (manager == null) {
            manager = new LocalBroadcastManager(app);
            INSTANCES.put(app, manager);
        }
        return manager;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    /** Removes every registration of the receiver; broadcasts not yet delivered to it are dropped. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            registrations.removeIf(r -> r.receiver == receiver);
        }
    }

    /** Returns whether any receiver matched; they get the intent later, on the main looper. */
    public boolean sendBroadcast(Intent intent) {
        String type = intent.resolveTypeIfNeeded(context.getContentResolver());
        List<Registration> matched = new ArrayList<>();
        synchronized (registrations) {
            for (Registration r : registrations) {
                if (r.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add(r);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        handler.post(() -> {
            for (Registration r : matched) {
                boolean registered;
                synchronized (registrations) {
                    registered = registrations.contains(r);
                }
                if (registered) {
                    r.receiver.onReceive(context, intent);
                }
            }
        });
        return true;
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
