/*
 * A correction block made of groups of answered items and of ranges that map a raw score to
 * points. The normalized score stays 0 until a caller sets it with setPunteggioNormalizzato.
 */
package lordetix.beans.prove.correzione;

import java.util.List;

public class BloccoDiCorrezione {

    private List<Gruppo> gruppi;
    private List<Range> ranges;
    private int punteggioNormalizzato = 0;

    public BloccoDiCorrezione(List<Gruppo> gruppi, List<Range> ranges) {
        this.gruppi = gruppi;
        this.ranges = ranges;
    }

    public List<Gruppo> getGruppi() {
        return gruppi;
    }

    public List<Range> getRanges() {
        return ranges;
    }

    public int getPunteggioNormalizzato() {
        return punteggioNormalizzato;
    }

    public void setPunteggioNormalizzato(int punteggioNormalizzato) {
        this.punteggioNormalizzato = punteggioNormalizzato;
    }
}
