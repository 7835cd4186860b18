/*
 * Holds selection state in four flows: the set of selected member ids, a member list, a search
 * query and a language, with the last two starting empty. addMember adds a member's id by
 * replacing the whole set. isMemberSelected checks a member's id against the current set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import hko.callevo.wwis.model.Member;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class MemberSelectionViewModel extends ViewModel {
   public final MutableStateFlow memberIds = StateFlowKt.MutableStateFlow(new HashSet());
   public final MutableStateFlow<List> memberList = StateFlowKt.MutableStateFlow(new LinkedList());
   public final MutableStateFlow searchQuery = StateFlowKt.MutableStateFlow("");
   public final MutableStateFlow language = StateFlowKt.MutableStateFlow("");

   public final void addMember(Member member) {
      // A null member is ignored.
      if (member != null) {
         MutableStateFlow ids;
         Object current;
         Set updated;
         // Retries until the updated set replaces the one it was built from.
         do {
            ids = this.memberIds;
            current = ids.getValue();
            updated = (Set)current;
            if (!updated.contains(member.id)) {
               // SetsKt.plus returns a new set instead of changing the current one, so the flow
               // gets a new value. An id that is already present leaves the same set in place.
               updated = SetsKt.plus(updated, member.id);
            }
         } while(!ids.compareAndSet(current, updated));

      }
   }

   public final boolean isMemberSelected(Member member) {
      // A null member, or a member with a null id, counts as not selected.
      if (member != null) {
         String id = member.id;
         if (id != null) {
            return ((Set)this.memberIds.getValue()).contains(id);
         }
      }

      return false;
   }
}
