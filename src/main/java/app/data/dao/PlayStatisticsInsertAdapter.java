/*
 * Binds a PlaybackRecord to the fourteen placeholders of an INSERT OR REPLACE into
 * play_statistics_model by position only: the Nth bind call fills the Nth column in createQuery's
 * list, whatever the field is called.
 */
package app.data.dao;

import app.media3.PlaybackRecord;

public final class PlayStatisticsInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    protected final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        PlaybackRecord playbackRecord = (PlaybackRecord) entity;
        Long id = playbackRecord.id;
        // A null id is bound as SQL NULL so the database assigns the key; a set id writes over any
        // row with that id because of OR REPLACE.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        // Positions 2 to 14 must stay in the same order as the column list in createQuery, so
        // adding or moving a field means changing both together.
        statement.bindLong(2, playbackRecord.firstSeenEpochMs);
        statement.bindLong(3, playbackRecord.lastSeenEpochMs);
        statement.bindLong(4, playbackRecord.playCount);
        statement.bindLong(5, playbackRecord.bitrateKbps);
        statement.bindLong(6, playbackRecord.sampleRateHz);
        statement.bindLong(7, playbackRecord.channelCount);
        statement.bindLong(8, playbackRecord.startedAtEpochMs);
        statement.bindLong(9, playbackRecord.finishedAtEpochMs);
        statement.bindText(10, playbackRecord.title);
        statement.bindText(11, playbackRecord.artist);
        statement.bindText(12, playbackRecord.album);
        statement.bindText(13, playbackRecord.albumArtUri);
        statement.bindText(14, playbackRecord.path);
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `play_statistics_model` (`id`,`track_id`,`start_play_time`,`end_play_time`,`total_duration`,`finish_flag`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
