package com.landario.uc;

import static org.junit.Assert.assertTrue;

import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.ShadowAllLinkClientSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UcIntercomTest {
    private final CloudServer server = new CloudServer();

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server.start(80);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registers() {
        AppHost host = new AppHost();
        host.runUser("tester:test1234");
        for (int i = 0; i < 10 && !ShadowAllLinkClientSdk.isRegistered(); i++) {
            host.settle();
        }
        System.out.println("REQ " + server.requests);
        System.out.println("USERS " + server.ucUsers.keySet());
        assertTrue(ShadowAllLinkClientSdk.isRegistered());
    }
}
