/*
 * Checks how ParagraphFormatter.format joins its arguments into paragraphs.
 */
package common.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParagraphFormatterTest {

    @Test
    public void joinsParagraphsWithABlankLineAndDropsLaterBlankOnes() {
        assertEquals("a\n\nc", ParagraphFormatter.format("a", " ", "c"));
        // A blank first argument is kept as it is, and the null after it adds nothing.
        assertEquals(" ", ParagraphFormatter.format(" ", null));
    }
}
