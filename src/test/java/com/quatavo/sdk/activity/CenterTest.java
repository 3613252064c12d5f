package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.manager.AnGuoManager;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The float ball and the personal centre it opens. */
public class CenterTest extends SdkTestCase {

    /** The float ball: the view the SDK added over the game (a plain FrameLayout, unlike the screens' decor views). */
    private View ball() {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            if (view.getClass() == FrameLayout.class) {
                return view;
            }
        }
        return null;
    }

    private AGPersonalCenterActivity openCentre() throws Exception {
        AnGuoManager.Instance().isShowBobble(game, true);
        View ball = ball();
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        return host.waitFor(AGPersonalCenterActivity.class, 3000);
    }

    @Test
    public void theBallShowsAfterLoginAndHides() throws Exception {
        initAndLogin("ball1", "pw123456");
        AnGuoManager.Instance().isShowBobble(game, true);
        assertNotNull(ball());
        AnGuoManager.Instance().isShowBobble(game, false);
        assertNull(ball());
    }

    @Test
    public void aTapOpensTheCentreWithTheUserAndTheGrid() throws Exception {
        initAndLogin("centre1", "pw123456");
        AGPersonalCenterActivity centre = openCentre();
        assertNull(ball());
        assertTrue(SdkHost.texts(centre.contentView).contains("centre1"));
        assertEquals(3, centre.floatBubbleMap.size());
        assertEquals("钱包", centre.floatBubbleMap.get(1).getName());
    }
}
