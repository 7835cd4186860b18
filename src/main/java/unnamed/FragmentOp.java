/*
 * Holds one fragment operation: a command, its fragment, four animation ids and two lifecycle
 * caps. Both argument constructors start both caps at RESUMED and differ only in the value they
 * give fromExpandedOp.
 */
package unnamed;

public final class FragmentOp {
   public int cmd;
   public androidx.fragment.app.b fragment;
   public int enterAnim;
   public int exitAnim;
   public int popEnterAnim;
   public int popExitAnim;
   public LifecycleState oldMaxState;
   public LifecycleState currentMaxState;

   public boolean fromExpandedOp;

   public FragmentOp() {
   }

   public FragmentOp(int cmd, androidx.fragment.app.b fragment) {
      this.cmd = cmd;
      this.fragment = fragment;
      this.fromExpandedOp = false;
      LifecycleState state = LifecycleState.RESUMED;
      this.oldMaxState = state;
      this.currentMaxState = state;
   }

   /**
    * The int argument is ignored; choosing this overload is what sets fromExpandedOp to true.
    */
   public FragmentOp(int cmd, androidx.fragment.app.b fragment, int i) {
      this.cmd = cmd;
      this.fragment = fragment;
      this.fromExpandedOp = true;
      LifecycleState state = LifecycleState.RESUMED;
      this.oldMaxState = state;
      this.currentMaxState = state;
   }
}
