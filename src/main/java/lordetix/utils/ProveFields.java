/*
 * Holds shared text and numeric constants for subjects, test and questionnaire types, attendance
 * choices, item types, answer length limits and alert messages. The class is abstract and has only
 * static fields, so it cannot be instantiated directly and is read by name. Every String and int
 * field here is a compile-time constant. Java copies that value into each class that reads it, so
 * those classes must be recompiled after a change.
 */
package lordetix.utils;

/**
 * fields vari per le prove
 * 
 */
public abstract class ProveFields {

    public static final String ITA = "Italiano";
    public static final String MAT = "Matematica";
    public static final String PPL = "Prova preliminare di lettura";
    public static final String NA_MATERIA = "Non Applicabile";
    public static final String PRE = "PRE_LETTURA";
    public static final String NRM = "NORMALE";
    public static final String QST = "QST";
    public static final String QST_ALU = "QST_ALU";
    public static final String QST_DOC = "QST_DOC";
    public static final String QST_GEN = "QST_GEN";
    public static final String QST_DIR = "QST_DIR";
    public static final int NUMERO_PROVE_DI_ESAME = 2;
    public static final String SCORE_ITA = "Punteggio Italiano";
    public static final String SCORE_MAT = "Punteggio Matematica";
    public static final String VOTO_ESAME_IN_DECIMI = "Voto in decimi";
    public static final float ITEM_A_CORREZIONE_SINGOLA = 0;
    /**
     * Both labels begin with a space, so appending them to another string leaves a gap between the
     * two.
     */
    public static final String PROVA_LABEL = " Svolge la Prova";
    public static final String QUESTIONARIO_LABEL = " Compila il Questionario";
    public static final String SVOLGE_PROVA_STANDARD_VALUTAZIONE_LORDETIX = "standard - valutazione LORDETIX";
    public static final String SVOLGE_PROVA_STANDARD = "standard";
    public static final String SVOLGE_PROVA_STANDARD_VALUTAZIONE_PEI = "standard - valutazione PEI";
    public static final String NON_SVOLGE_PROVA_STANDARD = "NON svolge la prova standard o ASSENTE";
    //compila questionario
    public static final String COMPILA_QUESTIONARIO = "standard";
    public static final String NON_COMPILA_QUESTIONARIO = "NON compila il questionario o ASSENTE";
    public static final String SELEZIONA = "Seleziona";
    /**
     * SI carries the accented ì and SI_NO_ACCENTO does not, so equals treats them as different
     * strings.
     */
    public static final String SI = "Sì";
    public static final String SI_NO_ACCENTO = "Si";
    public static final String NO = "No";
    public static final String NON_APPLICABILE = "Non applicabile";
    public static final String NON_DISPONIBILE = "Non disponibile";
    public static final String NESSUN_VOTO = "";
    public static final String NON_VALIDA = "Non valida";
    public static final String MANCANTE = "Mancante";
    public static final String PERSONAL_MESSAGE = "La prova personalizzata può essere predisposta solo per"
            + " gli studenti disabili (se consentito dalla normativa vigente).";
    public static final String MESSAGE_PEI = "N.B. IL VOTO E' INDICATIVO. "
            + "LA VALUTAZIONE DEVE ESSERE EFFETTUATA SECONDO LA NORMATIVA VIGENTE";
    //ITEM TYPES
    public static final String CL = "Cloze";
    public static final String MC = "Scelta multipla";
    public static final String MCC = "Scelta multipla complessa";
    public static final String RA = "Risposta articolata";
    public static final String RC = "Richiesta calcoli";
    public static final String RG = "Richiesta giustificazioni";
    public static final String RU = "Risposta Univoca";
    //MAX LENGH
    public static final int RA_MAX_LENGH = 213;
    public static final int CL_MAX_LENGH = 30;
    /**
     * Reports RA_MAX_LENGH + 3, so the message reads 216 characters while the constant is 213; the
     * cloze message uses CL_MAX_LENGH, 30, as is.
     */
    public static final String RA_MAX_LENGH_MESSAGE = "è ammessa una risposta di massimo " + (RA_MAX_LENGH + 3) + " caratteri";
    public static final String CL_MAX_LENGH_MESSAGE = "è ammessa una risposta di massimo " + CL_MAX_LENGH + " caratteri";
    /**
     * Lowercase a to z, a space and an apostrophe, with no uppercase or accented letters; the
     * alert below quotes this exact string.
     */
    public static final String CARATTERI_AMMESSI = "abcdefghijklmnopqrstuvwxyz '";
    public static final String ALERT_CARATTERI_AMMESSI = "Sono ammessi solo i caratteri: " + CARATTERI_AMMESSI;
    /**
     * Holds two embedded newline characters, so it shows on three lines where line breaks are
     * honoured.
     */
    public static final String ALERT_CANCELLO_PROVE_ALUNNO =
            "Attenzione! Non essendo frequentante il salvataggio \n" +
            "porterà all'eleminazione dei dati precedentemente \ninseriti per questo alunno";
    public static final String ALERT_USARE_PLESSP_ESTERNI =
            "Esterni da registrare nell'apposito plesso e classe. "
            + "Esempio Plesso: 'ESxxxxxxxx'";
    public static final String ALERT_PLESSO_ADIBITO_ESTERNI =
            "Plesso e classe adibito al solo inserimento candidati esterni";
    public static final int MAX_SIDI_NON_DISPONIBILE = 3;
}
