/*
 * Runs MainActivity once under Robolectric and prints the status view's text and colour after
 * startup and again after a refresh click, for checking by hand against a server named by system
 * properties.
 */
package com.talmetra.gocheckerapp;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here (see README):
 * mvn test -Dtest=Launcher -Dserver.host=127.0.0.1 -Dserver.port=PORT
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() {
        // Only the host gets a default; server.port is left as given on the command line.
        if (System.getProperty("server.host") == null) {
            System.setProperty("server.host", "127.0.0.1");
        }
        MainActivity activity =
                Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.statusView);
        print("Started", status);
        activity.findViewById(R.id.refreshButton).performClick();
        print("Refreshed", status);
    }

    /**
     * The colour prints as eight hex digits, so Color.GREEN (0xFF00FF00) shows as #FF00FF00.
     */
    private static void print(String when, TextView status) {
        System.out.printf("%s: %s (text colour #%08X)%n", when, status.getText(),
                status.getCurrentTextColor());
    }
}
