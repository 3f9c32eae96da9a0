package com.garnonor.ecommerce.common;

import static org.junit.Assert.*;

import android.content.Intent;

import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.common.view.activity.lanuch.LanuchActicity;
import com.garnonor.ecommerce.common.view.activity.lanuch.SpalshActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class StartPathTest extends AppTest {
    @Test
    public void firstRunGoesFromLaunchToGuide() {
        LanuchActicity launch = start(LanuchActicity.class);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = nextStarted(launch);
        assertEquals(SpalshActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
