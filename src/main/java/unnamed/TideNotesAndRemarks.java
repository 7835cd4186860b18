/*
 * Immutable pair that holds a TideNotes and a TideRemarks so both can be passed as one value.
 */
package unnamed;

import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;

public final class TideNotesAndRemarks {
   public final TideNotes notes;
   public final TideRemarks remarks;

   public TideNotesAndRemarks(TideNotes notes, TideRemarks remarks) {
      this.notes = notes;
      this.remarks = remarks;
   }
}
