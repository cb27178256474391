/*
 * Stand-in for the chat server that library_im's ImService connects to (ws://im.example:8282, which
 * cannot be reached here; stubs/server/hosts points im.example at this machine): a Java-WebSocket
 * server on 127.0.0.1:8282 that admits a connection carrying an access-token the stand-in issued and
 * passes each text a client sends on to every other client.
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ImRelay extends WebSocketServer {

    private ImRelay() {
        super(new InetSocketAddress("127.0.0.1", 8282));
        setReuseAddr(true);
    }

    public static void register() {
        new ImRelay().start();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        StandInServer.Call call = new StandInServer.Call();
        String resource = handshake.getResourceDescriptor();
        int at = resource.indexOf("access-token=");
        if (at >= 0) {
            call.params.put("access-token", resource.substring(at + "access-token=".length()).split("&")[0]);
        }
        if (Accounts.userOrNull(call) == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "请先登录");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        List<WebSocket> others = new ArrayList<>(getConnections());
        others.remove(conn);
        broadcast(message, others);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
