/*
 * Observable whose subscribe wraps the downstream observer according to operatorType before
 * subscribing to the source. Type 0 uses a mapping observer with the transform, and type 1 a
 * kind-13 tagged observer with the transform. Any other value uses a kind-14 tagged observer that
 * receives this observable instead of the transform.
 */
package unnamed;

public final class MappedObservable extends Observable3 {
   public final int operatorType;
   public final Transformer2 transform;
   public final Observable3 source;

   public MappedObservable(Observable3 source, Transformer2 transform, int operatorType) {
      super();
      this.operatorType = operatorType;
      this.transform = transform;
      this.source = source;
   }

   @Override
   public final void subscribeActual(Observer3 observer) {
      int operatorType = this.operatorType;
      Transformer2 transform = this.transform;
      Observable3 source = this.source;
      switch (operatorType) {
         case 0:
            source.subscribe(new MappingObserver(observer, transform));
            return;
         case 1:
            source.subscribe(new TaggedObserver(13, observer, transform));
            return;
         default:
            source.subscribe(new TaggedObserver(14, this, observer, false));
            return;
      }
   }
}
