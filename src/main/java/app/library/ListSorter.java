package app.library;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import app.home.GrantCallback;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 returns the list sorted by title with a default-locale Collator (A to Z), mode 1 the same
 * order reversed (Z to A); any other mode returns the input list itself.
 */
public final class ListSorter implements Function1 {
    public final int comparator;

    public ListSorter(int i) {
        this.comparator = i;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        int i = this.comparator;
        List list2 = list;
        if (i == 0 || i == 1) {
            // The collator is fetched on every call, so it follows the locale in force at that
            // moment.
            Collator collator = Collator.getInstance(Locale.getDefault());
            list2 = CollectionsKt.sortedWith((Iterable) list, new CollatorComparator(new GrantCallback(collator, 1)));
            if (i == 1) {
                list2 = CollectionsKt.reversed(list2);
            }
        }
        return list2;
    }
}
