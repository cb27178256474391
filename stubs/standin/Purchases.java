/*
 * Part of the servers' stand-in (see StandInServer): what each account has paid for. Payment never
 * confirms here (WeChat pay is not on this machine), so nothing in the stand-in marks an item paid;
 * only a test may, through markPaid.
 */
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Purchases {

    private static final Map<String, Set<String>> PAID = new HashMap<>();

    /** Whether the account has paid for the item, e.g. has(user, "album", "12"). */
    public static synchronized boolean has(Accounts.User user, String kind, String id) {
        return user != null && PAID.getOrDefault(user.id, new HashSet<>()).contains(kind + ":" + id);
    }

    public static synchronized void markPaid(String userId, String kind, String id) {
        PAID.computeIfAbsent(userId, key -> new HashSet<>()).add(kind + ":" + id);
    }
}
