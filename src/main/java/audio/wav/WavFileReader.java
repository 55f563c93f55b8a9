package audio.wav;

import bridge.LogText;
import app.bridge.PathJoinerKt;

import chunk.Id3ChunkReader;
import chunk.ListChunkReader;
import chunk.WavFmtChunkReader;

import exceptions.InvalidAudioException;

import generic.BaseFileReader;
import generic.ChannelReader;
import generic.WavHeader;
import generic.WavTagFields;

import id3.Id3Tag;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import riff.ChunkInfo;
import riff.RiffChunkHeader;
import riff.RiffUtils;

import tag.FieldKey;
import tag.TagException;
import tag.TagOptions;
import tag.TagTree;

import util.TimeUtil;

import wavtag.WavInfoTag;
import wavtag.WavTagCollection;

public final class WavFileReader extends BaseFileReader {
    @Override
    public final WavHeader readWav(FileChannel fc, String loggingName) throws InvalidAudioException, IOException {
        Logger logger = WavReadLog.LOGGER;
        WavHeader wavHeader = new WavHeader();
        boolean valid = WavHeaderChecker.isRiffWave(fc);
        if (!valid) {
            throw new InvalidAudioException(PathJoinerKt.join(loggingName, " Wav RIFF Header not valid"));
        }
        while (fc.position() < fc.size()) {
            RiffChunkHeader riffChunkHeader = new RiffChunkHeader(ByteOrder.LITTLE_ENDIAN);
            riffChunkHeader.read(fc);
            String id = riffChunkHeader.id;
            String message = loggingName + " Reading Chunk:" + id + ":starting at:" + TimeUtil.format(riffChunkHeader.position) + ":sizeIncHeader:" + (riffChunkHeader.size + 8L);
            logger.fine(message);
            WavChunkId wavChunkId = WavChunkId.get(id);
            if (wavChunkId != null) {
                int i = wavChunkId.ordinal();
                if (i == 0) {
                    ByteBuffer fmtBuffer = readChunkData(fc, riffChunkHeader, loggingName);
                    WavFmtChunkReader fmtChunkReader = new WavFmtChunkReader(fmtBuffer, riffChunkHeader);
                    fmtChunkReader.wavHeader = wavHeader;
                    fmtChunkReader.read();
                } else if (i == 1) {
                    wavHeader.numberOfSamples = readChunkData(fc, riffChunkHeader, loggingName).getInt() & 0xffffffffL;
                } else if (i == 2) {
                    wavHeader.dataSize = riffChunkHeader.size;
                    wavHeader.dataStart = fc.position();
                    wavHeader.dataEnd = fc.position() + riffChunkHeader.size;
                    fc.position(fc.position() + riffChunkHeader.size);
                } else if (i == 6) {
                    String corruptMessage = LogText.start(loggingName, " Found Corrupt LIST Chunk, starting at Odd Location:").append(riffChunkHeader.id).append(":").append(riffChunkHeader.size).toString();
                    logger.severe(corruptMessage);
                    // step back so the next header is read one byte further on
                    fc.position(fc.position() - 7L);
                    continue;
                } else {
                    logger.config(LogText.start(loggingName, " Skipping chunk bytes:").append(riffChunkHeader.size).toString());
                    fc.position(fc.position() + riffChunkHeader.size);
                }
            } else {
                if (riffChunkHeader.size < 0L) {
                    String sizeMessage = LogText.start(loggingName, " Not a valid header, unable to read a sensible size:Header").append(riffChunkHeader.id).append("Size:").append(riffChunkHeader.size).toString();
                    logger.severe(sizeMessage);
                    throw new InvalidAudioException(sizeMessage);
                }
                logger.config(LogText.start(loggingName, " Skipping chunk bytes:").append(riffChunkHeader.size).append(" for ").append(riffChunkHeader.id).toString());
                fc.position(fc.position() + riffChunkHeader.size);
                if (fc.position() > fc.size()) {
                    String positionMessage = LogText.start(loggingName, " Failed to move to invalid position to ").append(fc.position()).append(" because file length is only ").append(fc.size()).append(" indicates invalid chunk").toString();
                    logger.severe(positionMessage);
                    throw new InvalidAudioException(positionMessage);
                }
            }
            RiffUtils.skipPadding(fc, riffChunkHeader);
        }
        if (wavHeader.numberOfSamples != null) {
            if (wavHeader.sampleRate.intValue() > 0) {
                wavHeader.setDuration((float) wavHeader.numberOfSamples / wavHeader.sampleRate.intValue());
            }
        } else if (wavHeader.dataSize > 0L) {
            wavHeader.setDuration((float) wavHeader.dataSize / wavHeader.byteRate.intValue());
        } else {
            throw new InvalidAudioException(PathJoinerKt.join(loggingName, " Wav Data Header Missing"));
        }
        return wavHeader;
    }

    @Override
    public final TagTree readTag(FileChannel fc, String loggingName) throws IOException, InvalidAudioException {
        Logger logger = WavTagLog.LOGGER;
        logger.config(loggingName + " Read Tag:start");
        Object collectionLogger = WavTagCollection.LOGGER;
        WavTagCollection wavTagCollection = new WavTagCollection(TagOptions.getInstance().id3Version);
        boolean valid = WavHeaderChecker.isRiffWave(fc);
        if (!valid) {
            throw new InvalidAudioException(PathJoinerKt.join(loggingName, " Wav RIFF Header not valid"));
        }
        boolean next = true;
        while (fc.position() < fc.size()) {
            RiffChunkHeader riffChunkHeader = new RiffChunkHeader(ByteOrder.LITTLE_ENDIAN);
            riffChunkHeader.read(fc);
            String chunkId = riffChunkHeader.id;
            logger.config(loggingName + " Next Id is:" + chunkId + ":FileLocation:" + fc.position() + ":Size:" + riffChunkHeader.size);
            WavChunkId first = WavChunkId.get(chunkId);
            if (first != null) {
                switch (first.ordinal()) {
                    case 3:
                        String id = riffChunkHeader.id;
                        long position = riffChunkHeader.position;
                        long size = riffChunkHeader.size;
                        ChunkInfo chunkInfo = new ChunkInfo(id, position, size);
                        wavTagCollection.chunks.add(chunkInfo);
                        if (wavTagCollection.infoTag == null) {
                            ByteBuffer listBuffer = readChunkData(fc, riffChunkHeader, loggingName);
                            ListChunkReader listChunkReader = new ListChunkReader(listBuffer, riffChunkHeader);
                            listChunkReader.tag = wavTagCollection;
                            listChunkReader.loggingName = loggingName;
                            next = listChunkReader.read();
                        } else {
                            logger.warning(LogText.start(loggingName, " Ignoring LIST chunk because already have one:").append(riffChunkHeader.id).append(":").append(TimeUtil.format(riffChunkHeader.position - 1L)).append(":sizeIncHeader:").append(riffChunkHeader.size + 8L).toString());
                            fc.position(fc.position() + riffChunkHeader.size);
                        }
                        break;
                    case 5:
                        String id2 = riffChunkHeader.id;
                        long position2 = riffChunkHeader.position;
                        long size2 = riffChunkHeader.size;
                        ChunkInfo chunkInfo2 = new ChunkInfo(id2, position2, size2);
                        wavTagCollection.chunks.add(chunkInfo2);
                        if (wavTagCollection.id3Tag == null) {
                            Object id3Logger = Id3ChunkReader.LOGGER;
                            ByteBuffer id3Buffer = readChunkData(fc, riffChunkHeader, loggingName);
                            Id3ChunkReader id3ChunkReader = new Id3ChunkReader(id3Buffer, riffChunkHeader);
                            id3ChunkReader.tag = wavTagCollection;
                            next = id3ChunkReader.read();
                        } else {
                            logger.warning(LogText.start(loggingName, " Ignoring id3 chunk because already have one:").append(riffChunkHeader.id).append(":").append(TimeUtil.format(riffChunkHeader.position)).append(":sizeIncHeader:").append(riffChunkHeader.size + 8L).toString());
                            fc.position(fc.position() + riffChunkHeader.size);
                        }
                        break;
                    case 6:
                        logger.severe(LogText.start(loggingName, " Found Corrupt LIST Chunk, starting at Odd Location:").append(riffChunkHeader.id).append(":").append(riffChunkHeader.size).toString());
                        // step back so the next header is read one byte further on
                        fc.position(fc.position() - 7L);
                        continue;
                    case 7:
                        logger.severe(LogText.start(loggingName, " Found Corrupt id3 chunk, starting at Odd Location:").append(riffChunkHeader.id).append(":").append(riffChunkHeader.size).toString());
                        fc.position(fc.position() - 7L);
                        continue;
                    case 8:
                        logger.severe(LogText.start(loggingName, " Found Corrupt id3 chunk, starting at Odd Location:").append(riffChunkHeader.id).append(":").append(riffChunkHeader.size).toString());
                        fc.position(fc.position() - 7L);
                        continue;
                    default:
                        String id3 = riffChunkHeader.id;
                        ChunkInfo chunkInfo3 = new ChunkInfo(id3, riffChunkHeader.position, riffChunkHeader.size);
                        wavTagCollection.chunks.add(chunkInfo3);
                        fc.position(fc.position() + riffChunkHeader.size);
                        break;
                }
            } else {
                if (riffChunkHeader.size < 0L) {
                    String sizeMessage = LogText.start(loggingName, " Not a valid header, unable to read a sensible size:Header").append(riffChunkHeader.id).append("Size:").append(riffChunkHeader.size).toString();
                    logger.severe(sizeMessage);
                    throw new InvalidAudioException(sizeMessage);
                }
                logger.config(LogText.start(loggingName, " Skipping chunk bytes:").append(riffChunkHeader.size).append("for").append(riffChunkHeader.id).toString());
                fc.position(fc.position() + riffChunkHeader.size);
                if (fc.position() > fc.size()) {
                    String positionMessage = LogText.start(loggingName, " Failed to move to invalid position to ").append(fc.position()).append(" because file length is only ").append(fc.size()).append(" indicates invalid chunk").toString();
                    logger.severe(positionMessage);
                    throw new InvalidAudioException(positionMessage);
                }
            }
            // a chunk reader asked to stop reading
            if (!next) {
                break;
            }
            RiffUtils.skipPadding(fc, riffChunkHeader);
        }
        if (!wavTagCollection.hasId3) {
            wavTagCollection.id3Tag = TagOptions.createId3Tag();
        }
        if (!wavTagCollection.hasInfo) {
            wavTagCollection.infoTag = new WavInfoTag();
        }
        logger.config(loggingName + " Read Tag:end");
        int i = TagOptions.getInstance().id3Version.ordinal();
        if (i == 4 || i == 5 || i == 6 || i == 7) {
            boolean preferInfo = wavTagCollection.getPreferredTag() instanceof WavInfoTag;
            Logger tagLogger = WavTagCollection.LOGGER;
            if (preferInfo) {
                try {
                    for (FieldKey next2 : WavTagFields.SYNC_KEYS) {
                        if (wavTagCollection.infoTag.getField(next2).isEmpty() && !wavTagCollection.id3Tag.getField(next2).isEmpty()) {
                            WavInfoTag infoTag = wavTagCollection.infoTag;
                            String strSubstring = wavTagCollection.id3Tag.getField(next2);
                            if (!strSubstring.endsWith("\u0000")) {
                                strSubstring = strSubstring + "\u0000";
                            }
                            infoTag.addField(infoTag.createField(next2, strSubstring));
                        }
                    }
                } catch (TagException e2) {
                    tagLogger.log(Level.INFO, "Couldn't sync to INFO because the data to sync was invalid", e2);
                }
            } else {
                try {
                    for (FieldKey next3 : WavTagFields.SYNC_KEYS) {
                        if (wavTagCollection.id3Tag.getField(next3).isEmpty()) {
                            String strSubstring2 = wavTagCollection.infoTag.getField(next3);
                            if (!strSubstring2.isEmpty()) {
                                Id3Tag id3Tag = wavTagCollection.id3Tag;
                                if (strSubstring2.endsWith("\u0000")) {
                                    strSubstring2 = strSubstring2.substring(0, strSubstring2.length() - 1);
                                }
                                id3Tag.setField(next3, strSubstring2);
                            }
                        }
                    }
                } catch (TagException e3) {
                    tagLogger.log(Level.INFO, "Couldn't sync to ID3 because the data to sync was invalid", e3);
                }
            }
        }
        return wavTagCollection;
    }

    private static ByteBuffer readChunkData(FileChannel fc, RiffChunkHeader header, String loggingName) throws IOException, InvalidAudioException {
        long size = header.size;
        long remaining = fc.size() - fc.position();
        if (size < 0L || size > remaining || size > Integer.MAX_VALUE) {
            String sizeMessage = LogText.start(loggingName, " Not a valid chunk size:Header").append(header.id).append("Size:").append(size).toString();
            WavReadLog.LOGGER.severe(sizeMessage);
            throw new InvalidAudioException(sizeMessage);
        }
        return ChannelReader.readBuffer(fc, (int) size);
    }
}
