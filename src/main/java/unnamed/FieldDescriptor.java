/*
 * Abstract description of a named field with a schema, a type and a default value, whose toString
 * renders the name and default as text.
 */
package unnamed;

public abstract class FieldDescriptor {
   public abstract Schema getSchema();

   public abstract Object getDefaultValue();

   public abstract String getName();

   public abstract FieldType getType();

   @Override
   public final String toString() {
      // Example: a field named count with default 0 yields "The field count (default value is 0)",
      // and a null default prints as null.
      StringBuilder builder = new StringBuilder("The field ");
      builder.append(this.getName());
      builder.append(" (default value is ");
      builder.append(this.getDefaultValue());
      builder.append(")");
      return builder.toString();
   }
}
