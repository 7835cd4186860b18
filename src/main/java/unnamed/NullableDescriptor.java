/*
 * Wraps a member descriptor to mark it as nullable. Its name and toString get a "?" appended and
 * isNullable always returns true. The cached names set is computed once from the delegate at
 * construction. Every other query, including equals and hashCode, is answered by the delegate.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements MemberDescriptor, CachedNamesProvider  {

      /**
       * Supplies kind, elements, annotations, inline flag, equality and hash.
       */
      public final  MemberDescriptor delegate;

      public final  String nullableName;

      public final  Set names;

      public NullableDescriptor( MemberDescriptor descriptor) {

         this.delegate = descriptor;
         // The name is fixed at construction; for example, a delegate named "Foo" gives "Foo?".
         this.nullableName = this.delegate.getName() + "?";
         // Computed once from the delegate here, so later calls return the same set without
         // recomputing it.
         this.names = WidgetUtils.toSet(this.delegate);
      }

      @Override
      public final int indexOf( String name) {
         return this.delegate.indexOf(name);
      }

      @Override
      public final String getName() {
         return this.nullableName;
      }

      @Override
      public final MemberKind getKind() {
         return this.delegate.getKind();
      }

      @Override
      public final int elementsCount() {
         return this.delegate.elementsCount();
      }

      @Override
      public final String getElementName(int index) {
         return this.delegate.getElementName(index);
      }

      @Override
      public final boolean equals( Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof NullableDescriptor)) {
            return false;
         } else {
            MemberDescriptor ownDelegate = this.delegate;
            MemberDescriptor otherDelegate = ((NullableDescriptor)o).delegate;
            // Two wrappers are equal when their delegates are equal; a wrapper is never equal to a
            // bare delegate, because the instanceof check fails.
            return AnimationHelper.equalsNullSafe(ownDelegate, otherDelegate);
         }
      }

      @Override
      public final Set getCachedNames() {
         return this.names;
      }

      @Override
      public final boolean isNullable() {
         return true;
      }

      @Override
      public final List getAnnotations() {
         return this.delegate.getAnnotations();
      }

      @Override
      public final List getElementAnnotations(int index) {
         return this.delegate.getElementAnnotations(index);
      }

      @Override
      public final MemberDescriptor getElementDescriptor(int index) {
         return this.delegate.getElementDescriptor(index);
      }

      @Override
      public final int hashCode() {
         // Multiplying by 31 keeps the hash apart from the delegate's own; for example, a delegate
         // hash of 5 gives 155.
         return this.delegate.hashCode() * 31;
      }

      @Override
      public final boolean isInline() {
         return this.delegate.isInline();
      }

      @Override
      public final boolean isElementOptional(int index) {
         return this.delegate.isElementOptional(index);
      }

      @Override
      public final String toString() {
         // Uses the delegate's toString rather than getName, so the text can differ from
         // nullableName.
         return this.delegate + "?";
      }
   }
