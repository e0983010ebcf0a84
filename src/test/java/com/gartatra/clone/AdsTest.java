/*
 * Runs the app along a fixed path and records, per step, which ad placements were requested of the
 * ad SDK. The path is launch to Home, the Middle tab, the Mine tab, then the success page. A
 * Robolectric shadow on ATSDK's noAd forwards each call to the real method and logs a short form
 * of the placement id; take drains that log after each step. One test uses the packaged ad
 * settings. The other swaps in a settings file from the test resources through an AssetManager
 * shadow, and each compares the four steps' logs.
 */
package com.gartatra.clone;

import static com.gartatra.clone.Host.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.gartatra.clone.module.trans.TransSucPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each ad is asked of the ad SDK only where the settings switch its key on. The SDK (its stand-in) answers
 * every request with "no ad"; the shadow below only notes which placement each answer was for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.Requests.class)
public class AdsTest {
    @Implements(ATSDK.class)
    public static class Requests {
        /**
         * Static, so it outlives each activity; every run clears it first, and entries are added
         * in the order answers arrive.
         */
        static final List<String> placements = new ArrayList<>();

        @Implementation
        protected static AdError noAd(String placementId) {
            // The reflector's direct call runs ATSDK's own noAd instead of this shadow, so the
            // error is the real one. The id is then shortened by dropping YOUR_ and PLACEMENT_ID
            // with one adjoining underscore: YOUR_PLACEMENT_ID_1 becomes 1, and an id ending
            // _PLACEMENT_ID keeps only its front. Any error code other than no_fill is appended
            // with no space between.
            AdError error = reflector(Sdk.class).noAd(placementId);
            // YOUR_PLACEMENT_ID_1 is the splash; a request before the app started the SDK shows as not_started
            placements.add(placementId.replaceAll("YOUR_|_?PLACEMENT_ID_?", "") + ("no_fill".equals(error.getCode()) ? "" : error.getCode()));
            return error;
        }

        @ForType(ATSDK.class)
        interface Sdk {
            @Static @Direct AdError noAd(String placementId);
        }
    }

    /** The app as shipped with a test-only copy of its ad settings in place of assets/ad_config.json. */
    @Implements(AssetManager.class)
    public static class SomeAdsOff extends ShadowArscAssetManager14 {
        @RealObject AssetManager real;

        @Implementation
        protected InputStream open(String name) throws IOException {
            // Only ad_config.json is redirected, to ad_config_some_off.json beside this class in
            // the test resources; every other asset goes to the two-argument open, which this
            // shadow leaves as it is.
            return name.equals("ad_config.json") ? AdsTest.class.getResourceAsStream("ad_config_some_off.json")
                    : real.open(name, AssetManager.ACCESS_STREAMING);
        }
    }

    @Test
    public void shippedSettingsAskForEveryAd() throws Exception {
        // Launch asks for four placements, the Middle and Mine tabs two each, and the success page
        // one; each step's text is sorted, so it fixes which placements are asked and how often,
        // not their order.
        assertEquals(List.of("1 INTERSTITIAL INTERSTITIAL NATIVE", "INTERSTITIAL NATIVE", "INTERSTITIAL NATIVE",
                "INTERSTITIAL"), requestsAlongTheApp());
    }

    /**
     * With the alternate settings only one interstitial at launch and one native ad on the Middle
     * tab remain, and the Mine tab and success page ask for nothing, which take reports as empty
     * strings.
     */
    @Test
    @Config(shadows = {Requests.class, SomeAdsOff.class})
    public void switchedOffKeysAskForNoAd() throws Exception {
        // on: home_half_interstitial_ad, filetransfer_bottom_banner_ad
        assertEquals(List.of("INTERSTITIAL", "NATIVE", "", ""), requestsAlongTheApp());
    }

    /** The requests of: launch to Home, the Middle tab, the Mine tab, the success page. */
    static List<String> requestsAlongTheApp() throws Exception {
        // Clearing first drops requests left by another test, since the list is static.
        Requests.placements.clear();
        List<String> steps = new ArrayList<>();
        // launch already idles through the splash, so the first take holds the splash's and Home's
        // requests together.
        Activity main = launch();
        steps.add(take());
        main.findViewById(R.id.radio_2).performClick();
        // 100 ms of looper time lets the tab switch's posted work, and any request it makes, run
        // before the log is read.
        idle(100);
        steps.add(take());
        main.findViewById(R.id.radio_3).performClick();
        idle(100);
        steps.add(take());
        start(new Intent(app(), TransSucPage.class));
        steps.add(take());
        return steps;
    }

    static String take() {
        // Sorting makes each step's text independent of the order answers came back; e.g. NATIVE,
        // 1, INTERSTITIAL reads "1 INTERSTITIAL NATIVE".
        Collections.sort(Requests.placements);
        String seen = String.join(" ", Requests.placements);
        Requests.placements.clear();
        return seen;
    }
}
