/*
 * Shows whether a remote server accepts TCP connections. onCreate builds a ServerTester, which
 * probes once as it is built, then binds the layout's button and text view and paints the result.
 * Each button click probes again and repaints. refreshDisplay takes the text from the tester's
 * status string and colours it green when the server is up and red when it is down. The tester
 * sits in a static field, so all instances share it and each onCreate replaces it.
 */
package com.talmetra.gocheckerapp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MainActivity extends Activity {
    private static final String HEAD = "MainActivity";
    private static final int UP = Color.GREEN;
    private static final int DOWN = Color.RED;
    private ImageButton refreshButton;
    private TextView statusView;
    private static ServerTester tester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        // The server test runs on the UI thread, so network access there is allowed
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Log.d(HEAD, "Creating new ServerTester object");
        tester = new ServerTester();
        Log.d(HEAD, "Object created");
        Log.d(HEAD, "Creating UI objects");
        refreshButton = new ImageButton(this);
        statusView = new TextView(this);
        Log.d(HEAD, "Objects created, initializing...");
        // These lookups only work after setContentView has inflated R.layout.main. They replace
        // the views built just above, and without the layout they would return null, so
        // refreshDisplay would throw.
        refreshButton = findViewById(R.id.refreshButton);
        statusView = findViewById(R.id.statusView);
        Log.d(HEAD, "Objects initialized");

        Log.d(HEAD, "Refreshing display...");
        // Must come after both the tester and the views exist, because refreshDisplay dereferences
        // both.
        refreshDisplay();
        Log.d(HEAD, "Display refreshed.");

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(HEAD, "Testing server...");
                // Blocks the UI thread for up to the tester's connect timeout before the display
                // is repainted.
                tester.test();
                Log.d(HEAD, "Server tested, refreshing...");
                refreshDisplay();
                Log.d(HEAD, "Display refreshed!");
            }
        });
    }

    public void refreshDisplay() {
        Log.d(HEAD, "Changing text view text...");
        statusView.setText(tester.getStatusString());
        Log.d(HEAD, "Text changed");
        Log.d(HEAD, "Setting text color...");
        // The colour is chosen from the same status flag as the text, so the two always agree.
        if(tester.getStatus()){
            Log.d(HEAD, "Color is green!");
            statusView.setTextColor(UP);
        }
        else{
            Log.d(HEAD, "Color is red!");
            statusView.setTextColor(DOWN);
        }
    }
}
