/*
 * Checks that Robolectric starts the manifest's application as a GameApplication and that its
 * onCreate brings up the data SDK, AppLovin and Adjust, judged only by the lines they wrote to the
 * shared log.
 */
package com.norvavik.lib.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    @Test
    public void manifestStartsGameApplicationAndItsSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        String log = ShadowLog.getLogs().toString();
        assertTrue(log.contains("App> Lcom/norvavik/lib/app/GameApplication;->onCreate()V"));
        assertTrue(log.contains(">>> MyApplication_onInitSuccess"));
        // Written by the AppLovin stub on init, so the consent flow received both URIs.
        assertTrue(log.contains("privacy=https://localhost/privacy terms=https://localhost/terms"));
        // Adjust took the token and the sandbox environment from the meta-data.
        assertTrue(log.contains("SANDBOX: Adjust is running in Sandbox mode"));
        // Adjust writes this only when its config is invalid.
        assertFalse(log.contains("AdjustConfig not initialized correctly"));
    }
}
