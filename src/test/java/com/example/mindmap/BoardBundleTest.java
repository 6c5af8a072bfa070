package com.example.mindmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldetor.communication.osgi.MessageCallback;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import standin.Platform;

/** Job 11: the plug-in started and stopped by the platform's OSGi framework. */
public class BoardBundleTest {

    @Before
    public void forgetServices() {
        BoardBundle.logservice = null;
        BoardBundle.starcCommService = null;
    }

    @Test
    public void startAndStopReachThePlatformLogAndClearTheCallback() throws Exception {
        Platform platform = new Platform(true);
        platform.callback = new MessageCallback() {
        };
        platform.start();
        assertEquals(Arrays.asList("教学导图启动 47"), platform.lines);
        assertTrue(BoardBundle.plugcontex != null);
        platform.stop();
        assertEquals(Arrays.asList("教学导图启动 47", "教学导图退出 48"), platform.lines);
        assertNull(platform.callback);
    }

    @Test
    public void startsWithoutALogService() throws Exception {
        Platform platform = new Platform(false);
        platform.callback = new MessageCallback() {
        };
        platform.start();
        assertNull(BoardBundle.logservice);
        platform.stop();
        assertTrue(platform.lines.isEmpty());
        assertNull(platform.callback);
    }
}
