/*
 * Parses and rebuilds file paths held as byte strings, treating both '/' and '\' as separators.
 * normalize splits a path into a root prefix and segments, drops empty and '.' segments, handles
 * '..', and joins what remains with a single separator. resolve joins a relative child onto a
 * parent and normalizes the result; rootLength and findSeparator inspect an existing path. Output
 * uses the first separator found in the input, or SinkHandle.DIRECTORY_SEPARATOR when the input
 * has none.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtils {
    public static final ByteString2 DOT;
    public static final ByteString2 DOT_DOT;
    /**
     * Used with indexOfElement to find the next byte that is either separator.
     */
    public static final ByteString2 SLASH_BACKSLASH;
    public static final ByteString2 SLASH;
    public static final ByteString2 BACKSLASH;

    /**
     * Maps "/" or "\" to its constant; any other value is reported as invalid, and null is
     * returned if reporting does not throw.
     */
    public static final ByteString2 separatorFromString(String separator) {
        ByteString2 result;
        if (AnimationHelper.areEqual(separator, "/")) {
            result = SLASH;
        } else {
            if (AnimationHelper.areEqual(separator, "\\")) {
                result = BACKSLASH;
            } else {
                Logger4.reportInvalid(StringHelpers.concat("not a directory separator: ", separator));
                result = null;
            }
        }

        return result;
    }

    public static final ByteString2 separatorFromByte(byte separator) {
        ByteString2 result;
        // 47 and 92 are the ASCII codes of '/' and '\'; this is the byte form of
        // separatorFromString.
        if (separator == 47) {
            result = SLASH;
        } else {
            if (separator == 92) {
                result = BACKSLASH;
            } else {
                String byteString = CoreHelpers.concatWithInt(separator, "not a directory separator: ");
                Logger4.reportInvalid(byteString);
                result = null;
            }
        }

        return result;
    }

    /**
     * Reads source to its end. With redundantSlashes true, '..' removes the previous kept segment;
     * with false it stays literal, except that '..' directly under an absolute root is always
     * dropped. Example with true: "a/./b//../c" keeps a and b, the '..' pops b, then c is added,
     * giving "a/c".
     */
    public static final SinkHandle normalize(Buffer2 source, boolean redundantSlashes) {
        Buffer2 prefix = new Buffer2();
        ByteString2 separator = null;
        int leadingSlashCount = 0;

        // Consumes the leading separators, counting them and taking the first as the output
        // separator; the method returns from inside once a non-separator byte or the end of input
        // is reached.
        while (true) {
            ByteString2 slash = SLASH;
            if (!source.rangeEquals(0L, slash, slash.size())) {
                ByteString2 backslash = BACKSLASH;
                if (!source.rangeEquals(0L, backslash, backslash.size())) {
                    // Two or more leading backslashes mark a UNC path
                    boolean uncPath = leadingSlashCount >= 2 && AnimationHelper.areEqual(separator, backslash);

                    ByteString2 slashBackslash = SLASH_BACKSLASH;
                    // A UNC root keeps both leading backslashes; any other run of leading
                    // separators collapses to one, so "//a" becomes "/a".
                    if (uncPath) {
                        prefix.write(separator);
                        prefix.write(separator);
                    } else if (leadingSlashCount > 0) {
                        prefix.write(separator);
                    } else {
                        // With no leading separator, the first separator anywhere in the path sets
                        // the output separator, so "a\b/c" is rebuilt as "a\b\c".
                        long slashIndex = source.indexOfElement(slashBackslash);
                        if (separator == null) {
                            if (slashIndex == -1L) {
                                separator = separatorFromString(SinkHandle.DIRECTORY_SEPARATOR);
                            } else {
                                separator = separatorFromByte(source.getByte(slashIndex));
                            }
                        }

                        // Only for backslash paths, a letter followed by ':' (byte 58) is a
                        // volume; the ranges test a–z and A–Z, since '{' follows 'z' and '['
                        // follows 'Z'. The prefix is "C:\" when the first separator sits at index
                        // 2, otherwise "C:".
                        if (AnimationHelper.areEqual(separator, backslash) && source.size >= 2L && source.getByte(1L) == 58) {
                            char volumeLetterChar = (char) source.getByte(0L);
                            if ('a' <= volumeLetterChar && volumeLetterChar < '{' || 'A' <= volumeLetterChar && volumeLetterChar < '[') {
                                if (slashIndex == 2L) {
                                    prefix.writeFrom(source, 3L);
                                } else {
                                    prefix.writeFrom(source, 2L);
                                }
                            }
                        }
                    }

                    boolean isAbsolute;
                    // Any root or volume prefix makes the path absolute, which changes how '..' is
                    // handled.
                    if (prefix.size > 0L) {
                        isAbsolute = true;
                    } else {
                        isAbsolute = false;
                    }

                    ArrayList rootRemoved = new ArrayList<>();
                    ByteString2 dot;
                    while (true) {
                        boolean exhausted = source.exhausted();
                        dot = DOT;
                        if (exhausted) {
                            break;
                        }

                        // Each pass reads one segment up to the next separator of either kind and
                        // discards that separator; the last segment runs to the end of input.
                        long index = source.indexOfElement(slashBackslash);
                        ByteString2 segment;
                        if (index == -1L) {
                            segment = source.readByteString(source.size);
                        } else {
                            segment = source.readByteString(index);
                            source.readByte();
                        }

                        ByteString2 dotDot = DOT_DOT;
                        if (AnimationHelper.areEqual(segment, dotDot)) {
                            // '..' cannot climb above an absolute root, so "/../a" becomes "/a".
                            if (isAbsolute && rootRemoved.isEmpty()) {
                                continue;
                            }

                            // Pops only when the last kept segment is not itself '..'. For a
                            // relative path, "a/../.." becomes "..", because the second '..' finds
                            // the list empty and is kept.
                            if (redundantSlashes && (isAbsolute || !rootRemoved.isEmpty() && !AnimationHelper.areEqual(Lists.last(rootRemoved), dotDot))) {
                                // For a UNC path the first segment is the server name and is never
                                // popped, so "\\srv\share\..\.." ends as "\\srv".
                                if (uncPath && rootRemoved.size() == 1 || rootRemoved.isEmpty()) {
                                    continue;
                                }

                                rootRemoved.remove(rootRemoved.size() - 1);
                                continue;
                            }

                            rootRemoved.add(segment);
                            continue;
                        }

                        // Drops the empty segments that doubled separators produce, and '.'
                        // segments.
                        if (!AnimationHelper.areEqual(segment, dot) && !AnimationHelper.areEqual(segment, ByteString2.EMPTY)) {
                            rootRemoved.add(segment);
                        }
                    }

                    int size = rootRemoved.size();
                    for (int i = 0; i < size; i++) {
                        if (i > 0) {
                            prefix.write(separator);
                        }
                        prefix.write((ByteString2) rootRemoved.get(i));
                    }

                    // A path that reduces to nothing, such as "a/.." with redundantSlashes true,
                    // becomes ".".
                    if (prefix.size == 0L) {
                        prefix.write(dot);
                    }

                    return new SinkHandle(prefix.readByteString(prefix.size));
                }
            }

            byte leadingByte = source.readByte();
            if (separator == null) {
                separator = separatorFromByte(leadingByte);
            }

            ++leadingSlashCount;
        }
    }

    /**
     * A child with its own root or volume letter is returned unchanged and not normalized.
     * Otherwise the separator comes from the parent, then the child, then the platform default,
     * and the joined text is normalized. Example with true: parent "a/b" and child "../c" give
     * "a/b/../c", which becomes "a/c".
     */
    public static final SinkHandle resolve(
            SinkHandle parent,
            SinkHandle child,
            boolean redundantSlashes
    )

    {
        SinkHandle result = child;
        if (rootLength(child) == -1 && child.volumeLetter() == null) {
            ByteString2 parentSlash = findSeparator(parent);
            ByteString2 separator = parentSlash;
            if (parentSlash == null) {
                ByteString2 childSlash = findSeparator(child);
                if (childSlash == null) {
                    childSlash = separatorFromString(SinkHandle.DIRECTORY_SEPARATOR);
                }

                separator = childSlash;
            }

            Buffer2 buffer = new Buffer2();
            buffer.write(parent.bytes);
            // An empty parent adds no separator, so the child alone is normalized as a relative
            // path.
            if (buffer.size > 0L) {
                buffer.write(separator);
            }

            buffer.write(child.bytes);
            result = normalize(buffer, redundantSlashes);
        }

        return result;
    }

    /**
     * '/' wins whenever it appears anywhere, even after a backslash; null means the path has
     * neither.
     */
    public static final ByteString2 findSeparator(SinkHandle path) {
        ByteString2 result;
        if (ByteString2.findIndex(path.bytes, SLASH) != -1) {
            result = SLASH;
        } else if (ByteString2.findIndex(path.bytes, BACKSLASH) != -1) {
            result = BACKSLASH;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns the byte length of the root, or -1 for a relative or empty path: 1 for a leading '/'
     * or a single leading '\', 3 for a drive such as "C:\", and for a UNC path the length up to
     * the backslash after the server name.
     */
    public static final int rootLength(SinkHandle path) {
        ByteString2 bytes = path.bytes;
        ByteString2 backslash = BACKSLASH;
        int result;
        if (bytes.size() == 0) {
            result = -1;
        } else if (bytes.getByte(0) == 47) {
            result = 1;
        } else if (bytes.getByte(0) != 92) {
            // A drive root needs a backslash after the colon, so "C:" and "C:/x" count as relative
            // here.
            if (bytes.size() > 2 && bytes.getByte(1) == 58 && bytes.getByte(2) == 92) {
                char volumeLetterChar = (char) bytes.getByte(0);
                if ('a' <= volumeLetterChar && volumeLetterChar < '{' || 'A' <= volumeLetterChar && volumeLetterChar < '[') {
                    result = 3;
                } else {
                    result = -1;
                }
            } else {
                result = -1;
            }
        } else if (bytes.size() > 2 && bytes.getByte(1) == 92) {
            // For "\\srv\share" the search from index 2 finds the backslash at index 5, so the
            // root is "\\srv"; with no further backslash the whole path is the root.
            int index = bytes.indexOf(2, backslash.internalArray());
            if (index == -1) {
                result = bytes.size();
            } else {
                result = index;
            }
        } else {
            result = 1;
        }

        return result;
    }

    static {
        ByteString2 empty = ByteString2.EMPTY;
        SLASH = KindedHelper.fromUtf8("/");
        BACKSLASH = KindedHelper.fromUtf8("\\");
        SLASH_BACKSLASH = KindedHelper.fromUtf8("/\\");
        DOT = KindedHelper.fromUtf8(".");
        DOT_DOT = KindedHelper.fromUtf8("..");
    }
}
