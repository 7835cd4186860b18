/*
 * Base class whose four fields are reused by unrelated operations, each casting tagList to what it
 * needs. readShort treats it as a ByteBuffer, the iteration and removal methods as a TagList, and
 * setTaggedAction as a Class. Iteration walks a TagList's slots by position, skips negative slots,
 * and guards removal with a modification count. setTaggedAction stores a value on a View. When the
 * SDK level reaches lastReturned it uses the abstract setter. Otherwise it uses a view tag keyed
 * by position, and it also makes sure the view has an accessibility delegate and sends an
 * accessibility notification.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class TagIterator {
  public int position;

  public int lastReturned;

  public int expectedModCount;

  public Object tagList;

  public TagIterator() {
    // The shared registry is created with argument 23 the first time any instance is built through
    // this constructor and reused afterwards.
    if (SharedRegistry.instance == null) {
      SharedRegistry.instance = new SharedRegistry(23);
    }
  }

  /**
   * Reads a short from the buffer at the given offset.
   *
   * @param poolPos the offset relative to the start position.
   * @return the value read, or 0 when the offset is out of range.
   */
  public int readShort(int poolPos) {
    // Offsets at or past expectedModCount return 0. Otherwise the short is read at lastReturned
    // plus the offset, so base 8 with offset 2 reads bytes 10 and 11.
    if (poolPos < this.expectedModCount) {
      return ((ByteBuffer) this.tagList).getShort(this.lastReturned + poolPos);
    }
    return 0;
  }

  public void checkForComodification() {
    // A count differing from the one recorded at the last change means the list was modified
    // outside this iterator.
    if (((TagList) this.tagList).modCount != this.expectedModCount) {
      throw new ConcurrentModificationException();
    }
  }

  // Skip the removed (negative) entries
  public void skipRemoved() {
    // Stops at the first non-negative slot or at length, leaving position there for hasNext and
    // the next read.
    while (this.position < ((TagList) this.tagList).length && ((TagList) this.tagList).slots[this.position] < 0) {
      this.position++;
    }
  }

  public void setTaggedAction(View v, Object value) {
    // From that SDK level on, the subclass setter does all the work and the tag path below is
    // skipped.
    if (Build.VERSION.SDK_INT >= this.lastReturned) {
      setTagValue(v, value);
      return;
    }
    Object currentValue;
    if (Build.VERSION.SDK_INT >= this.lastReturned) {
      currentValue = getTagValue(v);
    } else {
      // Below that level, the view's tag under key position is used only if it is an instance of
      // the Class in tagList. Anything else counts as null.
      Object v1 = v.getTag(this.position);
      if (((Class) this.tagList).isInstance(v1)) {
        currentValue = v1;
      } else {
        currentValue = null;
      }
    }
    // The view is changed only when matchesTag returns true for the current and new values.
    if (matchesTag(currentValue, value)) {
      // Keep the existing accessibility delegate, wrapping it when needed
      View.AccessibilityDelegate delegate = ViewCompatHelper.getAccessibilityDelegate(v);
      AccessibilityDelegateAdapter accessDelegate = null;
      if (delegate != null) {
        if (delegate instanceof AccessibilityDelegateWrapper) {
          accessDelegate = ((AccessibilityDelegateWrapper) delegate).compat;
        } else {
          accessDelegate = new AccessibilityDelegateAdapter(delegate);
        }
      }
      // An existing compat wrapper is unwrapped and reused, a plain delegate is wrapped, and a
      // view with none gets a fresh adapter. The view therefore has a delegate before the tag
      // changes.
      ViewCompatHelper.setAccessibilityDelegate(v, accessDelegate == null ? new AccessibilityDelegateAdapter() : accessDelegate);
      v.setTag(this.position, value);
      ViewCompatHelper.notifyAccessibilityChanged(v, this.expectedModCount);
    }
  }

  /**
   * Returns true if there are more entries to be iterated over.
   */
  public boolean hasNext() {
    return position < ((TagList) tagList).length;
  }

  public void remove() {
    TagList list = (TagList) this.tagList;
    checkForComodification();
    // A lastReturned of -1 means nothing is pending removal. Resetting it blocks a second remove
    // without next, and taking the list's new count keeps the next comodification check passing.
    if (this.lastReturned != -1) {
      list.ensureMutable();
      list.removeAt(this.lastReturned);
      this.lastReturned = -1;
      this.expectedModCount = list.modCount;
      return;
    }
    // Calling remove with no pending element goes to the illegal-state helper with this message.
    ErrorThrowingHelper.illegalState("Call next() before removing element from the iterator.");
  }

  public abstract Object getTagValue(View view);

  public abstract void setTagValue(View view, Object obj);

  public abstract boolean matchesTag(Object obj, Object obj2);

  public TagIterator(int ignored) {}
}
