/*
 * One band of a block: an upper bound max and the points that band gives. ProveMgr returns a
 * block's bands by ascending max.
 */
package lordetix.beans.prove.correzione;

public class Range {

    private int max;
    private int punteggio;

    public Range(int max, int punteggio) {
        this.max = max;
        this.punteggio = punteggio;
    }

    public int getMax() {
        return max;
    }

    public int getPunteggio() {
        return punteggio;
    }
}
