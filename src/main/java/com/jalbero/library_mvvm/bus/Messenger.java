package com.jalbero.library_mvvm.bus;

import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-process messages between pages and view models.
 *
 * A listener is registered under a recipient and, optionally, a token; it either takes no message
 * (BindingAction) or a message of a given class (BindingConsumer). Two names match when they are
 * the same object or are Strings equal ignoring case. Delivery rule:
 * - send(message, token) reaches the typed listeners whose token matches and whose class accepts
 *   the message; sendNoMsg(token) reaches the untyped listeners whose token matches.
 * - sendToTarget(message, target) reaches the typed listeners whose recipient matches the target
 *   and whose class accepts the message. Tokens are not consulted, because pages register the same
 *   typed event twice, under the page with the name as token and under the name as recipient, and
 *   it must arrive once.
 * - sendNoMsgToTarget(target) reaches the untyped listeners whose recipient or token matches the
 *   target. A page registers its untyped listener under itself with the name as token, so this is
 *   how a name such as "MarketBaseActivity" reaches every page that listens for it.
 * Listeners run on the sender's thread, in registration order.
 */
public class Messenger {
    private static final Messenger DEFAULT = new Messenger();

    private final List<Listener> listeners = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, BindingAction action) {
        add(new Listener(recipient, null, null, action, null));
    }

    public void register(Object recipient, Object token, BindingAction action) {
        add(new Listener(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Class<T> tClass, BindingConsumer<T> action) {
        add(new Listener(recipient, null, tClass, null, action));
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        add(new Listener(recipient, token, tClass, null, action));
    }

    /**
     * Drops every listener registered under this recipient (by name for a String).
     */
    public synchronized void unregister(Object recipient) {
        Iterator<Listener> it = listeners.iterator();
        while (it.hasNext()) {
            if (same(it.next().recipient, recipient)) {
                it.remove();
            }
        }
    }

    public void send(Object message, Object token) {
        for (Listener l : snapshot()) {
            if (l.consumer != null && same(l.token, token) && l.type.isInstance(message)) {
                l.consumer.call(message);
            }
        }
    }

    public void sendNoMsg(Object token) {
        for (Listener l : snapshot()) {
            if (l.action != null && same(l.token, token)) {
                l.action.call();
            }
        }
    }

    public void sendToTarget(Object message, Object target) {
        for (Listener l : snapshot()) {
            if (l.consumer != null && same(l.recipient, target) && l.type.isInstance(message)) {
                l.consumer.call(message);
            }
        }
    }

    public void sendNoMsgToTarget(Object target) {
        for (Listener l : snapshot()) {
            if (l.action != null && (same(l.recipient, target) || same(l.token, target))) {
                l.action.call();
            }
        }
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a == b;
    }

    private synchronized void add(Listener listener) {
        listeners.add(listener);
    }

    private synchronized List<Listener> snapshot() {
        return new ArrayList<>(listeners);
    }

    private static final class Listener {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer consumer;

        Listener(Object recipient, Object token, Class<?> type, BindingAction action, BindingConsumer consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
