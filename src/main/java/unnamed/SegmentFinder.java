package unnamed;

public abstract class SegmentFinder {
   public static final LocationCityIdMapper CLOSED = new LocationCityIdMapper("CLOSED", 0);

   // Walks forward from start to the first live segment whose id is at least the requested one, creating missing segments.
   public static final Object findSegment(LinkedSegment start, long id, CoroutineBody createNext) {
      LinkedSegment current = start;
      // Also steps over removed segments, so the returned segment is live and has an id not below
      // the requested one.
      while (current.id < id || current.isRemoved()) {
         Object next = current.getNext();
         LocationCityIdMapper closed = CLOSED;
         if (next == closed) {
            return closed;
         }

         LinkedSegment nextSegment = (LinkedSegment) (SegmentNode) next;
         if (nextSegment == null) {
            nextSegment = (LinkedSegment) createNext.apply(current.id + 1L, current);
            // If another thread linked a segment first, loop again and follow that one instead.
            if (!current.trySetNext(nextSegment)) {
               continue;
            }

            // Unlinks the segment again if it was removed while the new one was being attached.
            if (current.isRemoved()) {
               current.remove();
            }
         }

         current = nextSegment;
      }

      return current;
   }
}
