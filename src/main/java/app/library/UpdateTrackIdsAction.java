/*
 * Callback that maps a list of TrackModel items to their mediaStoreId values, in order, and passes
 * them with the stored group id and name to the DAO's updateTrackTags, returning Unit; only that
 * DAO call differs from InsertTrackIdsAction.
 */
package app.library;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.data.dao.MusicDao;
import app.playlist4.ContextExtKt;
import app.media3.TrackModel;

public final class UpdateTrackIdsAction implements Function1 {
    public final RoomHelper roomHelper;

    public final long groupId;

    public final String groupName;

    public UpdateTrackIdsAction(final RoomHelper roomHelper, final long groupId, final String s) {
        this.roomHelper = roomHelper;
        this.groupId = groupId;
        this.groupName = s;
    }

    @Override
    public final Object invoke(final Object o) {
        final List list = (List) o;
        final RoomHelper roomHelper = this.roomHelper;
        final MusicDao dao = ContextExtKt.getMusicDao(roomHelper.context);
        // Presized to the list's size when it is a Collection, else 10; an empty list still
        // reaches the DAO.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Long.valueOf(((TrackModel) iterator.next()).mediaStoreId));
        }
        dao.updateTrackTags(this.groupId, this.groupName, arrayList);
        return Unit.INSTANCE;
    }
}
