/*
 * The start command's session under Robolectric: starts the report server stand-in at HuaWei_URL,
 * starts the app, then runs each line of standard input as a call from the Lua game and prints
 * what it returns. At the end of input the activities are paused, stopped and destroyed.
 */
package org.cocos2dx.driver;

import com.obreno.velretix.sdk.huaweilib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Session {
    @Test
    public void run() throws IOException {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.HuaWei_URL));
        ReportServer server = null;
        try {
            server = new ReportServer(url.getPort(), url.getPath());
        } catch (IOException e) {
            System.out.println("! report server not started at " + url + ": " + e.getMessage());
        }
        App app = App.start();
        System.out.println("started: " + app.current().getClass().getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            try {
                System.out.println("= " + app.call(line));
            } catch (Exception e) {
                System.out.println("! cannot run " + line.trim() + ": " + e);
            }
        }
        app.finish();
        System.out.println("finished");
        if (server != null) {
            server.stop();
        }
    }
}
