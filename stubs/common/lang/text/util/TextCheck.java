// Stand-in for common.lang.text.util.TextCheck (a text-check helper library that no registry
// serves); handed on to commons-lang3.
package common.lang.text.util;

import org.apache.commons.lang3.StringUtils;

public class TextCheck {

    /** True when the text holds at least one non-whitespace character. */
    public static boolean hasText(String text) {
        return StringUtils.isNotBlank(text);
    }
}
