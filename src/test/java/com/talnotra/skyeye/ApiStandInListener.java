package com.talnotra.skyeye;

import java.io.File;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.ApiServer;

/**
 * Brings the API stand-in (stubs/server) up once per test JVM, outside Robolectric's class loaders.
 * The app's hosts reach it through -Djdk.net.hosts.file (pom.xml).
 */
public class ApiStandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        ApiServer.startOnce(new File("stubs/server/data.json"), ApiServer.DEFAULT_PORT);
    }
}
