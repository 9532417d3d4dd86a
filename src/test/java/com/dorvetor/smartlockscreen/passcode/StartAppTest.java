/*
 * Launches a fresh install through AppStarter and expects exactly the splash screen followed by
 * the language screen.
 */
package com.dorvetor.smartlockscreen.passcode;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void freshInstallShowsSplashThenLanguageScreen() throws Exception {
        assertEquals(Arrays.asList("SplashActivity", "LanguageActivity"), AppStarter.launch(10_000, false));
    }
}
