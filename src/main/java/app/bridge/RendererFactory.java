/*
 * Builds the renderer list for the playback service: an audio renderer whose output uses a
 * processor chain, and a metadata renderer after it. The codec adapter factory is made once per
 * factory and shared by every audio renderer that createRenderers builds.
 */
package app.bridge;

import android.os.Handler;

import audio.AudioOutput;
import audio.CodecAudioRenderer;
import audio.OutputSupportProvider;
import audio.SilenceSkipper;

import codec.CodecAdapterFactory;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import metadata.DefaultDecoders;
import metadata.MetadataRenderer;

import processing.AudioProcessor;
import processing.SonicProcessor;

import util.Checks;

import java.util.ArrayList;

public class RendererFactory implements RenderersFactory {
    public final PlaybackService service;
    public final CodecAdapterFactory sourceFactory;

    public RendererFactory(PlaybackService service) {
        this.service = service;
        // Made once in the constructor, so repeated createRenderers calls reuse this one factory.
        this.sourceFactory = new CodecAdapterFactory(service);
    }

    @Override
    public final Renderer[] createRenderers(Handler handler, AdRequestHandler.PendingRequest listener) {
        ArrayList arrayList = new ArrayList();
        // The second argument is 20000 / 300000, about 0.0667, computed in float after a long
        // cast.
        SilenceSkipper defaultLoadControl = new SilenceSkipper(300000,
                (float) ((long) 20000) / 300000,
                300000,
                0,
                (short) 16);
        AudioOutput.Builder sinkBuilder = new AudioOutput.Builder(this.service);
        sinkBuilder.processorChain = new AudioOutput.ProcessorChain(new AudioProcessor[0],
                defaultLoadControl,
                new SonicProcessor());
        // The builder can be used once. It is marked built before the sink exists, so using it
        // again fails the state check.
        Checks.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        if (sinkBuilder.processorChain == null) {
            SilenceSkipper fallbackSkipper = new SilenceSkipper(100000, 0.2f, 2000000, 10, (short) 1024);
            sinkBuilder.processorChain = new AudioOutput.ProcessorChain(new AudioProcessor[0],
                    fallbackSkipper,
                    new SonicProcessor());
        }
        // A support provider is created from the service only when none was set.
        if (sinkBuilder.supportProvider == null) {
            sinkBuilder.supportProvider = new OutputSupportProvider(this.service);
        }
        AudioOutput audioSink = new AudioOutput(sinkBuilder);
        // The renderer gets the handler and listener, so its events are posted through that
        // handler.
        arrayList.add(new CodecAudioRenderer(this.service, this.sourceFactory, handler, listener, audioSink));
        handler.getLooper();
        handler.getLooper();
        arrayList.add(new MetadataRenderer(DefaultDecoders.Holder.INSTANCE));
        // The array keeps insertion order: audio renderer first, metadata renderer second.
        return (Renderer[]) arrayList.toArray(new Renderer[0]);
    }
}
