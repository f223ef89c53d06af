/*
 * Runs the Wallpaper Cordova plugin through a real PluginManager under Robolectric and records
 * each result message it sends back to JavaScript. exec parses the activity's config.xml for
 * plugin entries and hands PluginManager a proxy web view that appends messages to sent. Tests
 * then check sent and the bitmap the shadow WallpaperManager holds.
 */
package com.dalvano.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import androidx.appcompat.app.AppCompatActivity;
import java.lang.reflect.Proxy;
import java.util.*;
import org.apache.cordova.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    private final List<String> sent = new ArrayList<>();

    private void exec(String action, String args) {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(activity);
        // The proxy answers every CordovaWebView call with null and keeps only sendPluginResult
        // messages, in call order.
        Object webView = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CordovaWebView.class},
                (proxy, method, params) -> {
                    if (method.getName().equals("sendPluginResult")) sent.add(((PluginResult) params[0]).getStrMessage());
                    return null;
                });
        new PluginManager((CordovaWebView) webView, new CordovaInterfaceImpl(activity), parser.getPluginEntries())
                .exec("Wallpaper", action, "cb", args);
    }

    @Test
    public void setWPMakesTheAssetTheWallpaper() {
        exec("setWP", "[{\"imagePath\":\"www/img/bg.png\"}]");
        Assert.assertEquals(List.of("OK"), sent);
        // Reads the pixel at (1,1) of the system wallpaper that setWP stored and compares it as an
        // ARGB int.
        Assert.assertEquals(0xffff0000, shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
    }

    @Test
    public void errorsAreReportedToJavaScript() {
        exec("setWP", "[{\"imagePath\":\"www/img/none.png\"}]");
        exec("other", "[{\"imagePath\":\"www/img/bg.png\"}]");
        exec("setWP", "[{}]");
        // One message per failing call, in call order: the missing asset path, the unknown action,
        // and the missing-key text.
        Assert.assertEquals(List.of("www/img/none.png", "Invalid action", "No value for imagePath"), sent);
    }
}
