/*
 * Checks whether one host and port are reachable by opening and then closing a TCP socket. The
 * result is kept in a boolean that getStatus and getStatusString report. The constructor builds
 * the address once, from the system properties server.host and server.port with the built-in
 * constants as fallbacks. It then runs one test so the status is valid straight away.
 */
package com.talmetra.gocheckerapp;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

public class ServerTester {
    private static final String HEAD = "ServerTester";
    private static final String IP = "130.211.14.80";
    private static final int PORT = 443;
    /**
     * Connect timeout in milliseconds.
     */
    private static final int TIMEOUT = 250;
    private SocketAddress address;
    private boolean status;
    private Socket socket;

    public ServerTester() {
        Log.d(HEAD, "Assigning address");
        this.address = new InetSocketAddress(System.getProperty("server.host", IP),
                Integer.getInteger("server.port", PORT));
        Log.d(HEAD, "Address assigned.");
        Log.d(HEAD, "Assigning status");
        this.status = false;
        Log.d(HEAD, "Status assigned");
        Log.d(HEAD, "Initializing socket");
        this.socket = new Socket();
        Log.d(HEAD, "Socket initialized!");
        test();
    }

    public boolean getStatus() {
        Log.d(HEAD, "Returning status boolean");
        return status;
    }

    public String getStatusString() {
        Log.d(HEAD, "Returning status string");
        return "Pokémon GO services are " + (status ? "UP!" : "DOWN.");
    }

    // Tries a TCP connection to the server; status is true only if it succeeds
    public ServerTester test() {
        // Starts as up, and either catch clears it, so any failed connect leaves it false.
        this.status = true;
        // A fresh socket for every call, because a closed Socket cannot be connected again.
        socket = new Socket();
        try {
            Log.d(HEAD, "Attempting to connect");
            // Throws SocketTimeoutException if there is no connection within 250 ms. Other I/O
            // errors, such as a refused connection, reach the second catch.
            socket.connect(this.address, TIMEOUT);
            Log.d(HEAD, "Servers are up");
        } catch (SocketTimeoutException e) {
            Log.e(HEAD, "Servers are down");
            this.status = false;
        } catch (IOException e) {
            Log.e(HEAD, "Servers are down");
            this.status = false;
        } finally{
            try {
                // Runs after both success and failure, so no connection stays open between tests.
                socket.close();
            } catch (IOException e) {
                Log.e(HEAD, "Socket failed to close");
            }
        }
        // Returns the tester itself so calls can be chained.
        return this;
    }
}
