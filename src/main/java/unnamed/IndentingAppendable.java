/*
 * An Appendable that indents each line written through it by two spaces. atLineStart records
 * whether the next output begins a line, and the prefix is written only then. All three overloads
 * share that flag, so a line begun by one call and finished by another is indented once.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public boolean atLineStart = true;
    public final Appendable delegate;

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence sequence, int start, int end) throws IOException {
        boolean endsWithNewline;
        // A null sequence is treated as empty text.
        CharSequence charSequence = sequence == null ? "" : sequence;
        // The prefix is written even for an empty range. Example: append("", 0, 0) at line start
        // writes two spaces and leaves atLineStart false.
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // Only the range's last character is checked, so only a trailing newline arms the next
        // indent. Example: a\nb\n is written as two spaces then a\nb\n, and the next append is
        // indented.
        if (end > start && charSequence.charAt(end - 1) == '\n') {
            endsWithNewline = true;
        } else {
            endsWithNewline = false;
        }
        this.atLineStart = endsWithNewline;
        this.delegate.append(charSequence, start, end);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // The whole sequence goes through the ranged overload, so both share one indentation path.
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        boolean endsWithNewline;
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // A single newline arms the indent for the next append of any kind.
        if (c == '\n') {
            endsWithNewline = true;
        } else {
            endsWithNewline = false;
        }
        this.atLineStart = endsWithNewline;
        this.delegate.append(c);
        return this;
    }
}
