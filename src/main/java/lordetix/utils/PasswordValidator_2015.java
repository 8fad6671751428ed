package lordetix.utils;

public class PasswordValidator_2015 {

    private static final String CARATTERI = "abcdefghjkmnpqrstuvwxyz23456789";

    /**
     * One character for each character of the code, read from the last to the first; each depends
     * on the whole code.
     */
    public static String generaPassword(String istituto) {
        StringBuilder result = new StringBuilder();
        int valore = istituto.hashCode();
        for (int i = istituto.length() - 1; i >= 0; i--) {
            valore = valore * 37 + istituto.charAt(i);
            result.append(CARATTERI.charAt(Math.floorMod(valore, CARATTERI.length())));
        }
        return result.toString();
    }
}
