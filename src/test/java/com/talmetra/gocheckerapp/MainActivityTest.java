/*
 * Checks that the status view ends in UP! and is green while a loopback socket listens on the
 * configured port, and ends in DOWN. and is red after a refresh once that socket is closed. Each
 * test calls listen before building the activity, because the first test expects a status straight
 * after setup.
 */
package com.talmetra.gocheckerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Port 0 asks the OS for a free port; the chosen port is published so the activity targets it,
     * and the caller must close the socket.
     */
    private static ServerSocket listen() throws Exception {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        System.setProperty("server.host", "127.0.0.1");
        System.setProperty("server.port", String.valueOf(server.getLocalPort()));
        return server;
    }

    @Test
    public void startShowsUpInGreenWhileServerListens() throws Exception {
        // Try-with-resources keeps the socket listening through both assertions, then closes it.
        try (ServerSocket server = listen()) {
            MainActivity activity =
                    Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView status = activity.findViewById(R.id.statusView);
            assertTrue(status.getText().toString().endsWith("UP!"));
            assertEquals(Color.GREEN, status.getCurrentTextColor());
        }
    }

    @Test
    public void refreshShowsDownInRedAfterServerStops() throws Exception {
        ServerSocket server = listen();
        MainActivity activity =
                Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server closes only after setup, so only the refresh click can see it down.
        server.close();
        activity.findViewById(R.id.refreshButton).performClick();
        TextView status = activity.findViewById(R.id.statusView);
        assertTrue(status.getText().toString().endsWith("DOWN."));
        assertEquals(Color.RED, status.getCurrentTextColor());
    }
}
