/*
 * Builds a ten-character password for each institute from the values returned by the 2015 and 2014
 * generators, and writes the passwords out. generaPassword interleaves the two older values, and
 * generaPassword_PN shifts each character by its position. main writes one row per institute from
 * ScuoleMgr to a CSV file. veridicaPassword regenerates a password and compares it with a given
 * one. When the 2015 generator returns the marker "skipme", that marker is passed through in place
 * of a password.
 */
package lordetix.utils;

import lordetix.business.scuole.impl.ScuoleMgr;
import lordetix.eccezioni.business.scuole.ScuoleMgtException;
import lordetix.utils.db.ConnectionMgr;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PasswordValidator_2016 {

    public static void main(String[] args) {

        File istitutiFile = null;
        File utilsFolder = null;
        PrintWriter writer = null;
        String result = null;
        StringBuilder stringBuilder;
        List<String> istituti = null;

        try {
            istituti = ScuoleMgr.getIstance().getAllIstituti();
            utilsFolder = new File("utils");
            // The path is relative to the working directory, and PrintWriter throws
            // FileNotFoundException if the utils folder is missing.
            istitutiFile = new File(utilsFolder.getPath() + File.separator + "istituti_pn" + "_2016.csv");
            writer = new PrintWriter(istitutiFile);
            stringBuilder = new StringBuilder("ISTITUTO;PASSWORD\n");
            for (String istituto : istituti) {
                result = generaPassword_PN(istituto);
                stringBuilder.append(istituto).append(";").append(result).append("\n");
            }
            writer.println(stringBuilder);
            writer.flush();
            writer.close();
            ConnectionMgr.getIstance().closeConnection();
            // System.exit does not return, so on success the finally block never runs and the exit
            // status is 0.
            System.exit(0);
        } catch (ScuoleMgtException ex) {
            Logger.getLogger(PasswordValidator_2016.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        } catch (FileNotFoundException ex) {
            Logger.getLogger(PasswordValidator_2016.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PasswordValidator_2016.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        } finally {
            // Runs only after an exception: it closes the writer, closes the shared connection
            // through resetConnection and exits with status 1.
            try {
                if (writer != null) {
                    writer.close();
                }
                ConnectionMgr.getIstance().resetConnection();
                System.exit(1);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(PasswordValidator_2016.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public static boolean veridicaPassword(String istituto, String password) throws ScuoleMgtException {
        String result;
        result = generaPassword_PN(istituto);
        return result.equals(password); 
    } 
    
    /**
     * Fills ten slots in rounds of four: the 2015 value from its end, the 2014 value from its
     * start, the 2015 value from its start, then the 2014 value from its end. With ten-character
     * inputs A and B the result is A9 B0 A0 B9 A8 B1 A1 B8 A7 B2.
     */
    public static String generaPassword(String istituto) throws ScuoleMgtException {
        String result = null;
        String result_2015 = null;
        String result_2014 = null;
        int back_pos_2015 = 0;
        int back_pos_2014 = 0;
        char[] resultArray = new char[0];
        int lunghezza = 10;
        result_2015 = PasswordValidator_2015.generaPassword(istituto);
        result_2014 = PasswordValidator_2014.generaPassword(istituto);

        if (!result_2015.equals("skipme")) {
            resultArray = new char[lunghezza];
            back_pos_2015 = result_2015.length() - 1;
            back_pos_2014 = result_2014.length() - 1;
            for (int i = 0, j = 0; i < lunghezza && j < lunghezza;) {
                resultArray[i++] = result_2015.charAt(back_pos_2015--);
                // The loop also stops once j reaches the shrinking back index of the 2014 value.
                // With a three-character 2014 value it stops after five chars, and the unfilled
                // slots keep char value 0.
                if (i >= lunghezza || j >= back_pos_2014) {
                    break;
                }
                resultArray[i++] = result_2014.charAt(j);
                if (i >= lunghezza || j >= back_pos_2014) {
                    break;
                }
                resultArray[i++] = result_2015.charAt(j++);
                if (i >= lunghezza || j >= back_pos_2014) {
                    break;
                }
                resultArray[i++] = result_2014.charAt(back_pos_2014--);
            }
            result = new String(resultArray);
        } else {
            result = "skipme";
        }
        return result;
    }

    /**
     * Variant of generaPassword_PN without the offset of 10 and wrapping with % 75: 'A' at
     * position 3 gives 17+3=20, so 'D'.
     */
    private static String generaPassword_PN_old(String istituto) throws ScuoleMgtException {
        String result;
        result = generaPassword(istituto);
        String newResult;
        int ascii;
        int j = 0;
        newResult = "";
        for (int i = 0; i < result.length(); i++) {
            ascii = result.charAt(i) - 48;
            ascii += j % 10000;
            ascii %= 75;
            if ((ascii >= 10 && ascii <= 16) || (ascii >= 43 && ascii <= 48)) {
                newResult += Integer.toString(ascii + 48);
            } else {
                newResult += (char) (ascii + 48);
            }
            j++;
        }
        return newResult.substring(newResult.length() - 10, newResult.length());
    }
    
    /**
     * Subtracts 48 from each char, adds its position plus 10, wraps once at 75 and adds 48 back.
     * Values 10-16 and 43-48 would give ':' to '@' and '[' to '`', so their codes 58-64 and 91-96
     * are written as two digits instead. The string can then exceed ten chars, and the last ten
     * are kept.
     */
    private static String generaPassword_PN(String istituto) throws ScuoleMgtException {
        String result;
        result = generaPassword(istituto);
        if (result.equals("skipme")) {
            return result;
        }
        String newResult;
        int ascii;
        int j = 0;
        newResult = "";
        for (int i = 0; i < result.length(); i++) {
            ascii = result.charAt(i) - 48;
            // Examples: 'A' at position 3 gives 17+3+10=30, so 'N'; 'z' at position 9 gives 93,
            // wrapped to 18, so 'B'; '0' at position 0 gives 10, written as "58".
            ascii = ascii + j + 10;
            if (ascii >= 75) {
                ascii = ascii - 75;
            }
            if ((ascii >= 10 && ascii <= 16) || (ascii >= 43 && ascii <= 48)) {
                newResult = newResult.concat(Integer.toString(ascii + 48));
            } else {
                newResult += (char) (ascii + 48);
            }
            j++;
        }
        return newResult.substring(newResult.length() - 10, newResult.length());
    }
}
