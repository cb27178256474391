/*
 * Binds ImService as the system would and checks that a message sent by a second account's
 * ImClient reaches the callback the service was given.
 */
package com.jalbero.library_im;

import android.content.Intent;

import com.jalbero.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImServiceTest {

    @Test
    public void boundServiceHandsOnWhatAnotherUserSends() throws Exception {
        Host.startMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImService.class)
                .putExtra("token", Accounts.login("13800000001"));
        // what the system does when a caller binds: create the service, then onBind with the intent
        ImService service = ((ImService.ImBinder) Robolectric.buildService(ImService.class, intent).create().get()
                .onBind(intent)).getImService();
        // An AtomicReference lets the callback store the message on whatever thread it runs while
        // the test thread polls for it.
        AtomicReference<String> received = new AtomicReference<>();
        service.setImMsgCallback(received::set);
        // Waiting for the service's client to be open means the other user sends only once the
        // service's connection is up.
        Host.idleUntil(() -> ImManager.getImManager().getImClient().isOpen());

        ImClient other = new ImClient(URI.create(ImConstants.HOST_URI + "?access-token=" + Accounts.login("13800000002")));
        // connectBlocking returns true only once the connection has opened.
        assertTrue(other.connectBlocking());
        other.send("周六上午九点上课");
        Host.idleUntil(() -> received.get() != null);
        assertEquals("周六上午九点上课", received.get());
        // Both connections are closed at the end.
        other.closeBlocking();
        service.closeIm();
    }
}
