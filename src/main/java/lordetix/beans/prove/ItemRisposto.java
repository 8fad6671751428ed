/*
 * One item of a booklet, with its correct answer and the answer the student chose. ProveMgr leaves
 * the chosen answer null when the student gave no answer.
 */
package lordetix.beans.prove;

public class ItemRisposto {

    private int id;
    private String rispostaCorretta;
    private String rispostaScelta;

    public ItemRisposto(int id, String rispostaCorretta, String rispostaScelta) {
        this.id = id;
        this.rispostaCorretta = rispostaCorretta;
        this.rispostaScelta = rispostaScelta;
    }

    public int getId() {
        return id;
    }

    public String getRispostaCorretta() {
        return rispostaCorretta;
    }

    public String getRispostaScelta() {
        return rispostaScelta;
    }
}
