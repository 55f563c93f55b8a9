package app.data.dao;

import app.media3.PlaybackRecord;

/**
 * Unlike the track and genre adapters, this SQL has no nullif, so an id of 0 is written as 0. Only
 * a null id takes the separate branch.
 */
public final class PlayStatisticsInsertAdapter extends c4.e_2 {
    @Override
    public final void a(l4.d_2 statement, Object entity) {
        PlaybackRecord playbackRecord = (PlaybackRecord) entity;
        Long id = playbackRecord.id;
        if (id == null) {
            statement.g(1);
        } else {
            statement.c(1, id);
        }
        // Bind indexes 2 to 14 follow the column order in b().
        statement.c(2, playbackRecord.trackId);
        statement.c(3, playbackRecord.startPlayTime);
        statement.c(4, playbackRecord.endPlayTime);
        statement.c(5, playbackRecord.totalDuration);
        statement.c(6, playbackRecord.finishFlag);
        statement.c(7, playbackRecord.status);
        statement.c(8, playbackRecord.createData);
        statement.c(9, playbackRecord.updateDate);
        statement.i(10, playbackRecord.attribute1);
        statement.i(11, playbackRecord.attribute2);
        statement.i(12, playbackRecord.attribute3);
        statement.i(13, playbackRecord.attribute4);
        statement.i(14, playbackRecord.attribute5);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `play_statistics_model` (`id`,`track_id`,`start_play_time`,`end_play_time`,`total_duration`,`finish_flag`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
