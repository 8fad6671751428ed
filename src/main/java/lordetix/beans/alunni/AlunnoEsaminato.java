/*
 * A student with the two subject scores and the vote that correction fills in. Both scores start
 * at 0 and the vote at null until they are set. AlunniMgr.updateContestoEsameAlunno then writes
 * all three to the student's row.
 */
package lordetix.beans.alunni;

public class AlunnoEsaminato extends AlunnoValutato {

    private int punteggioItaliano = 0;
    private int punteggioMatematica = 0;
    private String votoLordetix = null;

    public AlunnoEsaminato(int id) {
        super(id);
    }

    public int getPunteggioItaliano() {
        return punteggioItaliano;
    }

    public void setPunteggioItaliano(int punteggioItaliano) {
        this.punteggioItaliano = punteggioItaliano;
    }

    public int getPunteggioMatematica() {
        return punteggioMatematica;
    }

    public void setPunteggioMatematica(int punteggioMatematica) {
        this.punteggioMatematica = punteggioMatematica;
    }

    public String getVotoLordetix() {
        return votoLordetix;
    }

    public void setVotoLordetix(String votoLordetix) {
        this.votoLordetix = votoLordetix;
    }
}
