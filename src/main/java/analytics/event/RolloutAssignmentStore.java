package analytics.event;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stores the current rollout assignments, keeping at most {@code maxEntries} of them. */
public final class RolloutAssignmentStore {
  public final int maxEntries;
  public final ArrayList<RolloutAssignment> assignments = new ArrayList<>();

  /** Create a new RolloutAssignmentStore. */
  public RolloutAssignmentStore() {
    this.maxEntries = 128;
  }

  /** Returns an unmodifiable copy of the current rollout assignments. */
  public final synchronized List<RolloutAssignment> getAssignments() {
    return Collections.unmodifiableList(new ArrayList<>(assignments));
  }

  /**
   * Replace existing rollout assignments with a new list; only the first {@code maxEntries} are
   * kept.
   *
   * @param rolloutAssignments The list of assignments that exist in the current session state.
   * @return The result of adding the assignments to the store.
   */
  public final synchronized boolean replaceAssignments(List<RolloutAssignment> rolloutAssignments) {
    // Existing entries are dropped before the size check, so the store is replaced even when the
    // new list is truncated.
    assignments.clear();
    if (rolloutAssignments.size() > maxEntries) {
      Log.w(
          "FirebaseCrashlytics",
          "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + maxEntries,
          null);
      // Keeps only the first maxEntries, e.g. 200 inputs give indices 0–127. addAll copies the
      // elements out of this view.
      List<RolloutAssignment> subSet = rolloutAssignments.subList(0, maxEntries);
      return assignments.addAll(subSet);
    }
    // Returns false only when the given list is empty, since addAll reports whether the store
    // changed.
    return assignments.addAll(rolloutAssignments);
  }
}
