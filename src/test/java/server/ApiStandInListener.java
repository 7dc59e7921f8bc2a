/*
 * Calls ApiServer.startOnce when the whole JUnit run starts, before any test class loads, so every
 * request finds the server already listening.
 */
package server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Brings the API stand-in (stubs/server) up once per test JVM, before the first test, outside
 * Robolectric's class loaders. Registered as surefire's JUnit listener (see README.md, "Stand-ins (stubs/)").
 */
public class ApiStandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        ApiServer.startOnce();
    }
}
