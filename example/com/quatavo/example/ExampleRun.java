/*
 * Starts the example: the stand-in servers, then the example game under Robolectric, which calls the SDK as
 * a game does. It plays the system's part only: it opens each screen the SDK starts and, for each, prints the
 * activity's name and the texts it shows and saves a PNG of it (and of a dialog on top) under
 * target/example/. Run it with the README's start command.
 */
package com.quatavo.example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.quatavo.stubs.ChannelServer;
import com.quatavo.xsdk.app.NetConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

    private final Set<Object> shown = new HashSet<>();
    private int count;

    @Test
    public void run() throws Exception {
        SdkHost host = new SdkHost("demo");
        ChannelServer channel = new ChannelServer();
        NetConfig.payUrl = channel.url() + "/order/create";
        NetConfig.statUrl = channel.url();
        try {
            System.out.println("==== the platform SDK's game");
            play(host, GameActivity.class);
            System.out.println("==== the channel adapter's game");
            play(host, ChannelGameActivity.class);
        } finally {
            host.stop();
            channel.stop();
        }
    }

    private void play(SdkHost host, Class<? extends Activity> game) throws Exception {
        host.open(game, new Intent());
        for (int i = 0; i < 40; i++) {
            try {
                host.run(250);
            } catch (RuntimeException e) {
                System.out.println("== the SDK stopped: " + e);
                return;
            }
            report(host);
        }
    }

    private void report(SdkHost host) throws Exception {
        for (Activity activity : host.opened()) {
            if (!activity.isFinishing() && shown.add(activity)) {
                String name = (++count) + "-" + activity.getClass().getSimpleName();
                System.out.println("== screen " + name + ": " + SdkHost.texts(activity.getWindow().getDecorView()));
                SdkHost.save(activity.getWindow().getDecorView(), new File("target/example/" + name + ".png"));
            }
        }
        Dialog dialog = SdkHost.dialog();
        if (dialog != null && shown.add(dialog)) {
            String name = (++count) + "-dialog";
            System.out.println("== dialog " + name + ": " + SdkHost.texts(dialog.getWindow().getDecorView()));
            SdkHost.save(dialog.getWindow().getDecorView(), new File("target/example/" + name + ".png"));
        }
    }
}
