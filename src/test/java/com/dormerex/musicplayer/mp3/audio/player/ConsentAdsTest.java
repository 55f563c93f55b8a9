/*
 * Tests consent, billing and ad gating as they happen when the app starts, under Robolectric.
 * startProcess reloads GdprConsent's static consent fields from PreferenceStore before each start,
 * so a second call in one test acts like a new process that reads what the first one stored. The
 * static ATSDK flags decide whether the traffic counts as EU and whether the user agrees. Its form
 * counter is never reset, so each test captures the count first and compares against that.
 * resetHost puts the locale and these flags back after every test, because static fields outlive a
 * single test.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATSDK;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;
import com.google.android.material.tabs.TabLayout;
import com.iabtcf.decoder.TCString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import app.ads2.GdprConsent;
import app.library.BillingCoordinator;
import billing.RetryPolicy;
import com.android.billingclient.api.BillingClient;
import prefs.PreferenceStore;
import sources.SecondarySource;

/** Consent, billing, analytics and ads at the app's start, on the stand-ins of the outside services. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {

    /**
     * Preference key of the int consent state; the tests expect 1 after an EU consent and 2 when
     * started outside the EU.
     */
    private static final String CONSENT_STATE = "ShX3XCLFMcpnyYaH";

    @After
    public void resetHost() throws InterruptedException {
        // Stopping the app first means the next test's startApp begins from a fresh activity
        // stack.
        AppHost.stopApp();
        Locale.setDefault(Locale.US);
        ATSDK.euTraffic = false;
        ATSDK.userConsents = false;
    }

    /** Starts the app as a new process would: GdprConsent reads the stored consent state once per process. */
    private static MainActivity startProcess() throws Exception {
        AppHost.online();
        // GdprConsent keeps its state in static fields, so it must be reloaded by hand to imitate
        // a new process.
        GdprConsent.consentState = PreferenceStore.getInt(CONSENT_STATE, 0);
        // Only state 1 counts as given: for example, state 2 from a start outside the EU gives
        // false.
        GdprConsent.consentGiven = GdprConsent.consentState == 1;
        return (MainActivity) AppHost.startApp();
    }

    @Test
    @Config(qualifiers = "mcc262")
    public void consentIsAskedInTheEuStoredAndReadBackOnTheNextStart() throws Exception {
        ATSDK.euTraffic = true;
        ATSDK.userConsents = true;
        // The counter keeps growing across tests, so only the difference from this value is
        // checked.
        int forms = ATSDK.consentFormsShown;

        startProcess();
        // Exactly one form was shown, and the agreeing answer was stored as state 1.
        assertEquals(forms + 1, ATSDK.consentFormsShown);
        assertEquals(1, PreferenceStore.getInt(CONSENT_STATE, 0));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String stored = prefs.getString("IABTCF_TCString", "");
        // The stored string is decoded by the IAB TCF library, and it must record purpose 1 and
        // vendor 755 as consented.
        TCString tc = TCString.decode(stored);
        assertTrue(tc.getPurposesConsent().contains(1));
        assertTrue(tc.getVendorConsent().contains(755));

        // The next start finds the stored string and asks no more.
        startProcess();
        // No second form was shown, and the stored string is unchanged, so the stored answer was
        // reused.
        assertEquals(forms + 1, ATSDK.consentFormsShown);
        assertEquals(stored, prefs.getString("IABTCF_TCString", ""));
    }

    @Test
    @Config(qualifiers = "mcc262")
    public void theAnswerIsChangedFromTheSettingsScreen() throws Exception {
        ATSDK.euTraffic = true;
        ATSDK.userConsents = true;
        int forms = ATSDK.consentFormsShown;
        MainActivity main = startProcess();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        assertTrue(main.findViewById(R.id.titleText).performClick());
        AppHost.idle(500);
        // The settings screen was only recorded as started, so it is built and resumed here.
        Activity settings = AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.idle(500);

        // The user now refuses: the option clears the stored answer and asks again.
        ATSDK.userConsents = false;
        View option = settings.findViewById(R.id.optionOneText);
        assertTrue(option.isShown());
        assertTrue(option.performClick());
        AppHost.idle(1000);
        // Two forms in total: one at the start and one from the settings option.
        assertEquals(forms + 2, ATSDK.consentFormsShown);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertFalse(TCString.decode(prefs.getString("IABTCF_TCString", "")).getPurposesConsent().contains(1));
        // Each character of this IAB key stands for one purpose, so ten zeros mean the first ten
        // purposes are refused.
        assertEquals("0000000000", prefs.getString("IABTCF_PurposeConsents", ""));
    }

    @Test
    public void outsideTheEuNothingIsAskedAndTheAnswerIsStored() throws Exception {
        Locale.setDefault(Locale.US);
        int forms = ATSDK.consentFormsShown;
        startProcess();
        assertEquals(forms, ATSDK.consentFormsShown);
        assertEquals(2, PreferenceStore.getInt(CONSENT_STATE, 0));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("IABTCF_TCString", ""));
    }

    @Test
    public void billingConnectsToTheHostStoreAndNothingIsPaid() throws Exception {
        startProcess();
        // The app's start connects the coordinator; the served Play Billing client asks the host, which has no store
        // service, so nothing is bought.
        AppHost.waitUntil(() -> Boolean.TRUE.equals(BillingCoordinator.connectedLiveData.getValue()));
        // The lazy value is cast to RetryPolicy to reach its BillingClient, which is not ready
        // even though the coordinator reported a connection.
        BillingClient client = ((RetryPolicy) BillingCoordinator.clientLazy.getValue()).client;
        assertFalse(client.isReady());
    }

    @Test
    public void aGatedActionGoesOnWhenItsInterstitialFailsToLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startProcess();
        RecyclerView list = AppHost.openMusicSpace(main);

        // The group's button goes through the storage_inter interstitial: the page waits for an ad, the ad SDKs'
        // stand-ins have no fill, and the tap goes on to the group's page without one.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_eqbadge).performClick());
        Intent next = null;
        // Polls up to 400 rounds, each sleeping 100 ms of real time and idling the looper 100 ms,
        // so it waits about 40 s at most; if nothing starts, next stays null and the next
        // assertion throws.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(100);
            AppHost.idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SpaceManageActivity.class.getName(), next.getComponent().getClassName());
        // The action went on without any interstitial having loaded.
        assertFalse(SecondarySource.INSTANCE.isLoaded());
    }
}
