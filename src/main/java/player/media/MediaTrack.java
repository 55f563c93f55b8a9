/*
 * Holds, in final fields, one media track for decoding: its index among trackCount tracks and its
 * MediaFormat. It also holds the extractor, codec session, codec configurator, decoder info and
 * session info that go with that track.
 */
package player.media;

import android.media.MediaFormat;

import app.media.codec.CodecConfigurator;
import app.media.codec.CodecSession;

import media.extract.DecoderInfo;
import media.extract.ExtractorSource;

import ke.SessionInfo;

public final class MediaTrack {

    public final ExtractorSource dataSource;
    public final CodecSession mediaSource;
    public final SessionInfo trackScope;
    public final CodecConfigurator renderer;
    public final DecoderInfo decoderInfo;
    public final MediaFormat mediaFormat;
    public final int trackIndex;
    public final int trackCount;

    public MediaTrack(int trackIndex, int trackCount, MediaFormat mediaFormat, CodecSession codecSession, CodecConfigurator codecConfigurator, ExtractorSource extractorSource, DecoderInfo decoderInfo, SessionInfo scope) {

        // Field names differ from their types: dataSource holds the ExtractorSource, mediaSource
        // the CodecSession, renderer the CodecConfigurator and trackScope the SessionInfo.
        this.dataSource = extractorSource;
        this.mediaSource = codecSession;
        this.trackScope = scope;
        this.renderer = codecConfigurator;
        this.decoderInfo = decoderInfo;
        this.mediaFormat = mediaFormat;
        this.trackIndex = trackIndex;
        this.trackCount = trackCount;
    }
}
