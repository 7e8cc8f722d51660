// Stand-in for the Google Mobile Ads SDK's ad error, under the name the code uses. Ad services are not rebuilt.
package t1;

public class b_2 {
    final int code;
    final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
