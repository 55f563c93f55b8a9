/*
 * Packs several unrelated callbacks and small helpers into one class. kind, fixed at construction,
 * picks the behaviour wherever an interface method has more than one. The static helpers build
 * strings, maps and bundles and never touch instance state. apply_2 turns its input into output:
 * kind 10 encodes a messaging event into bytes, kind 15 serializes a session event into UTF-8
 * bytes, and every other kind rebuilds a Timeline.Period, ad playback state included, from a
 * Bundle. create returns a component for a container, and g sets up trigger registration when
 * called with true.
 */
package app.bridge;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.anythink.core.api.ATGDPRConsentDismissListener;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.tasks.OnFailureListener;
import componentregistry.ExecutorsRegistrar;
import componentregistry.FirebaseSessionsRegistrar;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;
import com.tradplus.ads.common.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.collect.FrozenList;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import crash.CrashReporter;
import app.encode.PayloadEncoder;
import app.encoding.StreamEncoder;
import app.json.EventSerializer;
import app.mapping.ValueMapper;
import app.media.AdPlaybackState;
import app.media.MediaItem;
import app.media.MediaMetadata;
import app.media.Timeline;
import app.report.MessagingEvent;
import app.sandbox.SandboxClient;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.LoadEventInfo;
import app.telemetry.SessionEvent;
import app.trigger.TriggerRegistrar;
import androidx.media3.common.util.Assertions;
import androidx.core.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class ListenerHelper implements ComponentFactory, ListenerSet.Event, com.facebook.internal.e_2.a_2, ValueMapper,
        ATGDPRConsentDismissListener, com.facebook.applinks.b_2.a_2, Consumer, PayloadEncoder, OnFailureListener {

    /**
     * Selects the branch taken in create, apply_2 and invoke; it never changes after construction.
     */
    public final int kind;

    public ListenerHelper(int kind, AnalyticsListener.EventTime eventTime, boolean flag) {
        this.kind = kind;
    }

    /**
     * Sets kind to 4 whatever arguments are passed.
     */
    public ListenerHelper(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData) {
        kind = 4;
    }


    public ListenerHelper(int type) {
        this.kind = type;
    }

    /**
     * Puts value between the two strings, for example concat(3, "a", "b") gives "a3b".
     */
    public static String concat(int value,String prefix,String suffix){
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Builds a new string with prefix first; the builder's own content is copied, not changed, so
     * prepend(builder holding "b", "a") gives "ab" and builder still holds "b".
     */
    public static String prepend(StringBuilder builder,String prefix){
        return new StringBuilder(prefix).append(builder).toString();
    }

    /**
     * Mutates sb, and the returned string includes anything sb already held, so sb holding "x"
     * with "a", "b", "c" returns "xabc".
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third){
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * If key1 equals key2 the map ends with a single entry holding value2, because the second put
     * replaces the first.
     */
    public static HashMap mapOf(String key1,String value1,String key2,String value2) {
        HashMap hashMap = new HashMap();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        return hashMap;
    }

    /**
     * Color.rgb packs the three channels with full alpha, so 255, 0, 0 stores 0xFFFF0000. Channels
     * are expected in 0 to 255, and larger values spill into neighbouring bits.
     */
    public static void putColor(int red,int green,int blue,HashMap hashMap,String key) {
        hashMap.put(key, Color.rgb(red,green,blue));
    }

    /**
     * Appends the two numbers around the separator, then the suffix, so 3, 4, "x", "" appends
     * "3x4".
     */
    public static void appendPair(int first, int second, String separator, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }


    /**
     * Bundle.putLong replaces any earlier value under the same key.
     */
    public static void putTimestamp(Bundle bundle,String key) {
        bundle.putLong(key, zzv.zzD().currentTimeMillis());
    }

    /**
     * The whole builder is logged after appending, so text appended in earlier calls is logged
     * again each time.
     */
    public static void appendAndLog(StringBuilder builder,String text) {
        builder.append(text);
        LogUtil.ownShow(builder.toString());
    }



    @Override
    public void invoke(Object o) {
        // None of these analytics events needs handling here.
        switch (kind){
            case 3:

                return;
            case 4:

                return;
            default:
                return;
        }
    }


    /**
     * Stops the Player passed in; any object of another class throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((Player) o).stop();
    }


    @Override
    public void onDismiss(ATGDPRConsentDismissListener.ConsentDismissInfo consentDismissInfo) {
        int value = 0;
    }

    /**
     * Acts only when enabled is true. Setup is skipped when TriggerRegistrar is in
     * CrashReporter.disabled, and any Throwable thrown during setup is reported to CrashReporter
     * instead of escaping.
     */
    @Override
    public void g(boolean enabled) {
        if (enabled) {
            TriggerRegistrar registrar = TriggerRegistrar.INSTANCE;
            if (CrashReporter.disabled.contains(TriggerRegistrar.class)) {
                return;
            }
            try {
                TriggerRegistrar.enabled = true;
                TriggerRegistrar.client = new SandboxClient(com.facebook.FacebookSdk.getApplicationContext());
                // The domain is read once, here, so the stored endpoint keeps the domain current
                // at this call.
                TriggerRegistrar.endpoint = "https://www." + com.facebook.FacebookSdk.getFacebookDomain() + "/privacy_sandbox/mobile/register/trigger";
            } catch (Throwable error) {
                CrashReporter.report(TriggerRegistrar.class, error);
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 1 returns the shared instance held by ExecutorsRegistrar. Any other kind delegates
        // with the container.
        switch (kind){
            case 1:
                return ExecutorsRegistrar.a.get();
            default:
                return FirebaseSessionsRegistrar.b(container);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        exc.getMessage();
    }

    @Override
    public Object apply_2(Object obj) {
        // Kind 10 and kind 15 produce byte arrays. Any other kind expects a Bundle and returns a
        // Timeline.Period, so the input class must match kind or the cast throws.
        switch (kind){
            case 10:
                MessagingEvent event = (MessagingEvent) obj;
                StreamEncoder encoder = com.google.firebase.messaging.v_2.a;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException unused) {
                    // Writing to an in-memory stream is not expected to fail.
                }
                // If encode throws partway, the bytes already written are still returned rather
                // than an error.
                return byteArrayOutputStream.toByteArray();
            case 15:
                SessionEvent sessionEvent = (SessionEvent) obj;
                // The serialized text is always encoded as UTF-8, so "ab" becomes two bytes.
                return EventSerializer.INSTANCE.serialize(sessionEvent).getBytes(Charset.forName("UTF-8"));
            default:
                Bundle periodBundle = (Bundle) obj;
                // Missing keys fall back to these defaults. For example, a bundle holding only a
                // window index of 2 gives window 2, position 0, not a placeholder, ad state NONE,
                // and the fixed default duration.
                int windowIndex = periodBundle.getInt(Timeline.Period.KEY_WINDOW_INDEX, 0);
                long durationUs = periodBundle.getLong(Timeline.Period.KEY_DURATION, -9223372036854775807L);
                long positionInWindowUs = periodBundle.getLong(Timeline.Period.KEY_POSITION_IN_WINDOW, 0L);
                boolean isPlaceholder = periodBundle.getBoolean(Timeline.Period.KEY_IS_PLACEHOLDER, false);
                Bundle adStateBundle = periodBundle.getBundle(Timeline.Period.KEY_AD_STATE);
                AdPlaybackState adState;
                // A period without an ad state bundle gets AdPlaybackState.NONE instead of an
                // empty state built here.
                if (adStateBundle != null) {
                    ArrayList groupBundles = adStateBundle.getParcelableArrayList(AdPlaybackState.KEY_AD_GROUPS);
                    AdPlaybackState.AdGroup[] adGroups;
                    // A missing group list yields zero ad groups rather than failing.
                    if (groupBundles == null) {
                        adGroups = new AdPlaybackState.AdGroup[0];
                    } else {
                        adGroups = new AdPlaybackState.AdGroup[groupBundles.size()];
                        for (int groupIndex = 0; groupIndex < groupBundles.size(); groupIndex++) {
                            Bundle groupBundle = (Bundle) groupBundles.get(groupIndex);
                            // getLong, getInt and getBoolean without a default return 0 or false
                            // for a missing key, so a group with no stored time reads as time 0.
                            long timeUs = groupBundle.getLong(AdPlaybackState.AdGroup.KEY_TIME);
                            int count = groupBundle.getInt(AdPlaybackState.AdGroup.KEY_COUNT);
                            int originalCount = groupBundle.getInt(AdPlaybackState.AdGroup.KEY_ORIGINAL_COUNT);
                            ArrayList uris = groupBundle.getParcelableArrayList(AdPlaybackState.AdGroup.KEY_URIS);
                            ArrayList itemBundles = groupBundle.getParcelableArrayList(AdPlaybackState.AdGroup.KEY_MEDIA_ITEMS);
                            int[] states = groupBundle.getIntArray(AdPlaybackState.AdGroup.KEY_STATES);
                            long[] durations = groupBundle.getLongArray(AdPlaybackState.AdGroup.KEY_DURATIONS);
                            long contentResumeOffsetUs = groupBundle.getLong(AdPlaybackState.AdGroup.KEY_CONTENT_RESUME_OFFSET);
                            boolean isServerSideInserted = groupBundle.getBoolean(AdPlaybackState.AdGroup.KEY_IS_SERVER_SIDE_INSERTED);
                            // Missing states here and missing durations below become empty arrays,
                            // so AdGroup never receives a null array.
                            if (states == null) {
                                states = new int[0];
                            }
                            MediaItem[] mediaItems;
                            // Media item bundles win over plain URIs when both are present. A null
                            // entry stays null in its slot, so positions still line up with the
                            // states and durations arrays.
                            if (itemBundles != null) {
                                mediaItems = new MediaItem[itemBundles.size()];
                                for (int itemIndex = 0; itemIndex < itemBundles.size(); itemIndex++) {
                                    Bundle itemBundle = (Bundle) itemBundles.get(itemIndex);
                                    mediaItems[itemIndex] = itemBundle == null ? null : MediaItem.fromBundle(itemBundle);
                                }
                            } else if (uris != null) {
                                // Older bundles only carry plain ad URIs.
                                mediaItems = new MediaItem[uris.size()];
                                for (int itemIndex = 0; itemIndex < uris.size(); itemIndex++) {
                                    Uri uri = (Uri) uris.get(itemIndex);
                                    MediaItem mediaItem;
                                    if (uri == null) {
                                        mediaItem = null;
                                    } else {
                                        // A URI becomes a minimal MediaItem: empty id, default
                                        // clipping and live settings, no stream keys or subtitles,
                                        // empty request metadata and empty metadata.
                                        MediaItem defaultItem = MediaItem.DEFAULT;
                                        MediaItem.Clipping.Builder clippingBuilder = new MediaItem.Clipping.Builder();
                                        MediaItem.Drm.Builder drmBuilder = new MediaItem.Drm.Builder();
                                        List streamKeys = Collections.emptyList();
                                        FrozenList subtitles = FrozenList.EMPTY;
                                        MediaItem.Live.Builder liveBuilder = new MediaItem.Live.Builder();
                                        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                                        // The check demands a DRM scheme whenever a license URI is
                                        // set, and DRM data is attached only when a scheme exists.
                                        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
                                        MediaItem.LocalConfig localConfig = new MediaItem.LocalConfig(uri, null,
                                                drmBuilder.scheme != null ? new MediaItem.Drm(drmBuilder) : null,
                                                null, streamKeys, null, subtitles, -9223372036854775807L);
                                        MediaItem.ClippingSpec clipping = new MediaItem.ClippingSpec(clippingBuilder);
                                        MediaItem.Live live = new MediaItem.Live(liveBuilder);
                                        MediaMetadata metadata = MediaMetadata.EMPTY;
                                        mediaItem = new MediaItem("", clipping, localConfig, live, metadata, requestMetadata);
                                    }
                                    mediaItems[itemIndex] = mediaItem;
                                }
                            } else {
                                mediaItems = new MediaItem[0];
                            }
                            long[] adDurations = durations == null ? new long[0] : durations;
                            adGroups[groupIndex] = new AdPlaybackState.AdGroup(timeUs, count, originalCount, states, mediaItems,
                                    adDurations, contentResumeOffsetUs, isServerSideInserted);
                        }
                    }
                    long adResumePositionUs = adStateBundle.getLong(AdPlaybackState.KEY_AD_RESUME_POSITION, 0L);
                    long contentDurationUs = adStateBundle.getLong(AdPlaybackState.KEY_CONTENT_DURATION, -9223372036854775807L);
                    int removedAdGroupCount = adStateBundle.getInt(AdPlaybackState.KEY_REMOVED_AD_GROUP_COUNT, 0);
                    adState = new AdPlaybackState(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                } else {
                    adState = AdPlaybackState.NONE;
                }
                Timeline.Period period = new Timeline.Period();
                // The period gets no id and no uid; only the window index, duration, position, ad
                // state and placeholder flag come from the bundle.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
                return period;
        }
    }
}
