/*
 * Renders a value as text, recursing into its parts. Null prints as null and a string prints in
 * double quotes. A list prints as bracketed, comma-separated elements. Any other object prints as
 * its simple class name plus its public instance fields in parentheses.
 */
package encode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/** Writes a parsed f.* tree as text for the tests: Class(field, ...), [list, ...], "string". */
final class TreeText {
    private TreeText() {
    }

    static String of(Object node) {
        if (node == null)
            return "null";
        if (node instanceof String)
            return "\"" + node + "\"";
        StringBuilder out = new StringBuilder();
        if (node instanceof List) {
            out.append('[');
            for (Object element : (List<?>) node)
                out.append(out.length() > 1 ? ", " : "").append(of(element));
            return out.append(']').toString();
        }
        out.append(node.getClass().getSimpleName());
        Field[] fields = node.getClass().getFields();
        // getFields returns only public fields, in no set order. An object without any prints as
        // its bare name.
        if (fields.length == 0)
            return out.toString();
        out.append('(');
        boolean first = true;
        for (Field field : fields) {
            // Static fields are skipped. A class with only static fields still prints its name
            // followed by an empty pair of parentheses.
            if (Modifier.isStatic(field.getModifiers()))
                continue;
            try {
                out.append(first ? "" : ", ").append(of(field.get(node)));
            } catch (IllegalAccessException e) {
                // Wrapped so the reflective failure fails the test with its cause rather than
                // being declared.
                throw new AssertionError(e);
            }
            first = false;
        }
        return out.append(')').toString();
    }
}
