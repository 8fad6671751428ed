package lordetix.utils;

public class PasswordValidator_2014 {

    private static final String CARATTERI = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /**
     * One character for each character of the code, read from the first to the last; each depends
     * on the whole code.
     */
    public static String generaPassword(String istituto) {
        StringBuilder result = new StringBuilder();
        int valore = istituto.hashCode();
        for (int i = 0; i < istituto.length(); i++) {
            valore = valore * 31 + istituto.charAt(i);
            result.append(CARATTERI.charAt(Math.floorMod(valore, CARATTERI.length())));
        }
        return result.toString();
    }
}
