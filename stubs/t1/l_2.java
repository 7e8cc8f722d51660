// Stand-in for the Google Mobile Ads SDK's load error, under the name the code uses. Ad services are not rebuilt.
package t1;

import java.util.regex.Pattern;

public class l_2 extends b_2 {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    public l_2(int code, String message) {
        super(code, message);
    }

    /** The message. */
    public String c() {
        return message;
    }

    /** The error a load with this ad unit id ends in, or null when the id is well formed. */
    public static l_2 forAdUnitId(String adUnitId) {
        if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new l_2(1, "Invalid ad unit id: " + adUnitId);
    }
}
