// Stand-in for WebLogic, which can't be had here: converts a request parameter for a bean setter.
package weblogic.jsp.internal.jsp.utils;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

public class JspRuntimeUtils {

    public static Object convertType(String text, Class<?> type) {
        if (type == String.class) {
            return text;
        }
        PropertyEditor editor = PropertyEditorManager.findEditor(type);
        if (editor == null) {
            throw new IllegalArgumentException("Cannot convert \"" + text + "\" to " + type.getName());
        }
        editor.setAsText(text);
        return editor.getValue();
    }

    /** property names the bean property being set; the conversion does not depend on it. */
    public static Object convertType(String text, Class<?> type, String property) {
        return convertType(text, type);
    }
}
