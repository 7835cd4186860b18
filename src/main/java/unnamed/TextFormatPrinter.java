/*
 * Renders a message as indented text by reflecting on its accessor methods. printMessage chooses
 * which getters count as fields and whether each is set, and passes every chosen value to
 * printField. printField expands lists and maps into repeated entries, writes names in snake_case,
 * quotes and escapes strings and bytes, and recurses into nested messages two spaces deeper.
 * Unknown fields are printed last, named by their field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * A reusable block of 80 spaces that appendIndent copies from in chunks.
     */
    public static final char[] SPACES;

    static {
        char[] cArr = new char[80];
        SPACES = cArr;
        Arrays.fill(cArr, ' ');
    }

    public static void appendIndent(StringBuilder sb, int i) {
        // Writes i spaces in chunks of at most 80. For example, i = 100 appends 80 and then 20,
        // and i ≤ 0 appends nothing.
        while (i > 0) {
            char[] cArr = SPACES;
            sb.append(cArr, 0, Math.min(cArr.length, i));
            i -= cArr.length;
        }
    }

    public static void printField(StringBuilder sb, int i, String str, Object obj) {
        String str2;
        // Each list element becomes its own field line with the same name, so an empty list prints
        // nothing.
        if (obj instanceof List) {
            for (Object obj2 : (List) obj) {
                printField(sb, i, str, obj2);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each map entry is printed under the map's field name as a block with key and value
            // fields.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                printField(sb, i, str, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(sb, i);
        if (str.isEmpty()) {
            str2 = str;
        } else {
            // Field names are printed in snake_case.
            StringBuilder sb2 = new StringBuilder();
            // For example, "userId" becomes "user_id", and "URL" becomes "u_r_l" because every
            // capital after the first gains an underscore.
            sb2.append(Character.toLowerCase(str.charAt(0)));
            for (int i2 = 1; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (Character.isUpperCase(charAt)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(charAt));
            }
            str2 = sb2.toString();
        }
        sb.append(str2);
        if (obj instanceof String) {
            sb.append(": \"");
            String str3 = (String) obj;
            LiteralByteString emptyBytes = ByteString.EMPTY;
            // A string is encoded as UTF-8 bytes and then escaped by the same routine used for
            // byte strings.
            sb.append(TileCoordinates.escape(new LiteralByteString(str3.getBytes(ProtoCharsets.UTF_8))));
            sb.append('\"');
            return;
        }
        if (obj instanceof ByteString) {
            sb.append(": \"");
            sb.append(TileCoordinates.escape((ByteString) obj));
            sb.append('\"');
            return;
        }
        if (obj instanceof Message2) {
            sb.append(" {");
            // Fields of a nested message are indented two spaces more, and the closing brace
            // returns to the original indent.
            printMessage((Message2) obj, sb, i + 2);
            sb.append("\n");
            appendIndent(sb, i);
            sb.append("}");
            return;
        }
        if (obj instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry2 = (Map.Entry) obj;
            int i3 = i + 2;
            printField(sb, i3, "key", entry2.getKey());
            printField(sb, i3, "value", entry2.getValue());
            sb.append("\n");
            appendIndent(sb, i);
            sb.append("}");
            return;
        }
        // Any other value is written with its toString form.
        sb.append(": ");
        sb.append(obj);
    }

    public static void printMessage(Message2 message2, StringBuilder sb, int i) {
        boolean z;
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        // Setters are collected by name alone, while has- and get-methods must be public and take
        // no arguments. The TreeMap makes fields print in alphabetical order of getter name.
        for (Method method : message2.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            // Strips the "get" prefix to leave the field name.
            String substring = ((String) entry.getKey()).substring(3);
            // A getter like getTagsList that returns a List prints as the repeated field "Tags".
            // OrBuilderList getters and a bare getList are excluded here.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(sb, i, substring.substring(0, substring.length() - "List".length()), Message2.invokeMethod(method2, message2));
                    continue;
                }
            }
            if (substring.endsWith("Map")) {
                if (!substring.equals("Map")) {
                    Method method3 = (Method) entry.getValue();
                    // Map getters must also be public and not deprecated. Getters failing the List
                    // or Map checks fall through to the setter test below.
                    if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                        printField(sb, i, substring.substring(0, substring.length() - "Map".length()), Message2.invokeMethod(method3, message2));
                        continue;
                    }
                }
            }
            // A getter becomes a field only when a matching setter exists, such as setFoo for
            // getFoo.
            if (hashSet.contains("set".concat(substring))) {
                // A "...Bytes" getter that mirrors a string getter is skipped.
                if (substring.endsWith("Bytes")) {
                    // Removing the 5 characters of "Bytes" turns NameBytes into Name, which is
                    // looked up as getName.
                    if (treeMap.containsKey("get".concat(substring.substring(0, substring.length() - 5)))) {
                        continue;
                    }
                }
                Method method4 = (Method) entry.getValue();
                // When a has-method exists, its result alone decides whether the field prints.
                Method method5 = (Method) hashMap.get("has".concat(substring));
                if (method4 != null) {
                    Object invokeMethod = Message2.invokeMethod(method4, message2);
                    if (method5 == null) {
                        // Without a has-method, only non-default values are printed.
                        if (invokeMethod instanceof Boolean) {
                            z = false;
                            if (((Boolean) invokeMethod).booleanValue()) {
                                z = true;
                            }
                        } else if (invokeMethod instanceof Integer) {
                            z = ((Integer) invokeMethod).intValue() != 0;
                        } else if (invokeMethod instanceof Float) {
                            // Raw bits are compared, so 0.0 counts as default but -0.0 does not.
                            z = Float.floatToRawIntBits(((Float) invokeMethod).floatValue()) != 0;
                        } else if (invokeMethod instanceof Double) {
                            z = Double.doubleToRawLongBits(((Double) invokeMethod).doubleValue()) != 0;
                        } else if (invokeMethod instanceof String) {
                            z = !invokeMethod.equals("");
                        } else if (invokeMethod instanceof ByteString) {
                            z = !invokeMethod.equals(ByteString.EMPTY);
                        } else if (invokeMethod instanceof ProtoMessage) {
                            // A nested message is printed unless it is the very object returned by
                            // dynamicMethod(6).
                            z = invokeMethod != ((Message2) ((Message2) (ProtoMessage) invokeMethod).dynamicMethod(6)) ? true : false;
                        } else if (invokeMethod instanceof Enum) {
                            // An enum at ordinal 0 counts as default and is skipped.
                            z = ((Enum) invokeMethod).ordinal() != 0;
                        } else {
                            z = true;
                        }
                    } else {
                        z = ((Boolean) Message2.invokeMethod(method5, message2)).booleanValue();
                    }
                    if (z) {
                        printField(sb, i, substring, invokeMethod);
                    }
                }
            }
        }
        UnknownFieldSet unknownFieldSet = message2.unknownFields;
        // A message with no unknown-field set ends after its known fields.
        if (unknownFieldSet == null) {
            return;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= unknownFieldSet.count) {
                return;
            }
            // Shifting out the low 3 bits of the tag leaves the field number. For example, tag 26
            // prints as field "3".
            printField(sb, i, String.valueOf(unknownFieldSet.tags[i2] >>> 3), unknownFieldSet.values[i2]);
            i2++;
        }
    }
}
