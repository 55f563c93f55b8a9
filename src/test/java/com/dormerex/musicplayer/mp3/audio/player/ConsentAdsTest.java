package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;

import com.anythink.core.api.ATSDK;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.iabtcf.decoder.TCString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Locale;

import app.ads2.GdprConsent;
import app.library.BillingCoordinator;
import billing.RetryPolicy;
import com.android.billingclient.api.BillingClient;
import prefs.PreferenceStore;

/** Consent, billing, analytics and ads at the app's start, on the stand-ins of the outside services. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {

    private static final String CONSENT_STATE = "ShX3XCLFMcpnyYaH";

    @After
    public void resetHost() {
        Locale.setDefault(Locale.US);
        ATSDK.euTraffic = false;
        ATSDK.userConsents = false;
    }

    /** The host's network is up and reaches the internet. */
    private static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Starts the app as a new process would: GdprConsent reads the stored consent state once per process. */
    private static MainActivity startProcess() throws Exception {
        online();
        GdprConsent.consentState = PreferenceStore.getInt(CONSENT_STATE, 0);
        GdprConsent.consentGiven = GdprConsent.consentState == 1;
        return (MainActivity) AppHost.startApp();
    }

    @Test
    @Config(qualifiers = "mcc262")
    public void consentIsAskedInTheEuStoredAndReadBackOnTheNextStart() throws Exception {
        ATSDK.euTraffic = true;
        ATSDK.userConsents = true;
        int forms = ATSDK.consentFormsShown;

        startProcess();
        assertEquals(forms + 1, ATSDK.consentFormsShown);
        assertEquals(1, PreferenceStore.getInt(CONSENT_STATE, 0));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String stored = prefs.getString("IABTCF_TCString", "");
        TCString tc = TCString.decode(stored);
        assertTrue(tc.getPurposesConsent().contains(1));
        assertTrue(tc.getVendorConsent().contains(755));

        // The next start finds the stored string and asks no more.
        startProcess();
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
        Activity settings = AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.idle(500);

        // The user now refuses: the option clears the stored answer and asks again.
        ATSDK.userConsents = false;
        View option = settings.findViewById(R.id.optionOneText);
        assertTrue(option.isShown());
        assertTrue(option.performClick());
        AppHost.idle(1000);
        assertEquals(forms + 2, ATSDK.consentFormsShown);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertFalse(TCString.decode(prefs.getString("IABTCF_TCString", "")).getPurposesConsent().contains(1));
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
        // Nothing in the tree connects the coordinator yet (no premium or remove-ads entry queries purchases), so the
        // test takes that step; the served Play Billing client asks the host, which has no store service.
        BillingCoordinator.instance.reconnect();
        AppHost.idle(1000);
        assertEquals(Boolean.TRUE, BillingCoordinator.connectedLiveData.getValue());
        BillingClient client = ((RetryPolicy) BillingCoordinator.clientLazy.getValue()).client;
        assertFalse(client.isReady());
    }
}
