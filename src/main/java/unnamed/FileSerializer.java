/*
 * Contract for a serializer that reads a value of its element class from a file and writes values
 * back out.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
   Class getElementClass();

   Object readFrom(File file) throws FileNotFoundException;

   void writeTo(Object value) throws IOException;
}
