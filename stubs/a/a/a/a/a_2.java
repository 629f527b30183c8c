// Stand-in for the string checks the app calls under the obfuscated name a.a.a.a.a_2
// (a packed copy of commons-lang's StringUtils); handed on to commons-lang3.
package a.a.a.a;

import org.apache.commons.lang3.StringUtils;

public class a_2 {

    /** isBlank */
    public static boolean c(CharSequence cs) {
        return StringUtils.isBlank(cs);
    }

    /** isNotBlank */
    public static boolean d(CharSequence cs) {
        return StringUtils.isNotBlank(cs);
    }

    /** length, 0 for null */
    public static int e(CharSequence cs) {
        return StringUtils.length(cs);
    }
}
