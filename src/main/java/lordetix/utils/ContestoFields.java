/*
 * Holds the constants used for student context data: field keys, option labels, alert messages,
 * table labels, exam grade codes, and the limits and messages for SIDI code checks. The class is
 * abstract and has only static final members, so its values are read directly as
 * ContestoFields.NAME.
 */
package lordetix.utils;

public abstract class ContestoFields
{
    //FIELD CONTESTO
    public static final String LUOGHO_NASCITA = "LUOGHO_NASCITA";
    public static final String MESE_NASCITA = "MSSE_NASCITA";
    public static final String GIORNO_NASCITA = "GIORNO_NASCITA";
    public static final String ARRIVO_ITALIA_2 = "ARRIVO_ITALIA_2";
    public static final String ARRIVO_ITALIA_5 = "ARRIVO_ITALIA_5";      
    public static final String ARRIVO_ITALIA_6 = "ARRIVO_ITALIA_6";
    public static final String ARRIVO_ITALIA_8 = "ARRIVO_ITALIA_8";
    public static final String ARRIVO_ITALIA_10 = "ARRIVO_ITALIA_10";
    public static final String VOTI = "VOTI";
    public static final String ISTRUZIONE = "ISTRUZIONE";
    public static final String OCCUPAZIONE = "OCCUPAZIONE";
    
    /**
     * The ORE_LEZIONE_ keys use the same numeric suffixes as the ARRIVO_ITALIA_ keys: 2, 5, 6, 8
     * and 10. A suffix added to one set has no counterpart in the other unless it is added there
     * too.
     */
    public static final String ORE_LEZIONE_2 = "ORE_LEZIONE_2";
    public static final String ORE_LEZIONE_5 = "ORE_LEZIONE_5";
    public static final String ORE_LEZIONE_6 = "ORE_LEZIONE_6";
    public static final String ORE_LEZIONE_8 = "ORE_LEZIONE_8";
    public static final String ORE_LEZIONE_10 = "ORE_LEZIONE_10";
    public static final String ORE_MATERIA = "ORE_MATERIA";
    public static final String STATI_ALUNNO = "STATI_ALUNNO";
    public static final String DISABILITA = "DISABILITA";
    public static final String TIPI_CANDIDATO_ESAME = "TIPI_CANDIDATO_ESAME";
    public static final String VOTI_AMMISSIONE = "VOTI_AMMISSIONE";
    public static final String VOTI_ESAME = "VOTI_ESAME";
    public static final String AMMESSO = "AMMESSO";
    public static final String TEMPI_AGGIUNTIVI = "TEMPI_AGGIUNTIVI";
    /**
     * From here on, values are mostly display text rather than upper-case keys that repeat their
     * constant names.
     */
    public static final String NON_APPLICABILE = "Non applicabile";
    public static final String NON_DISPONIBILE = "Non disponibile";
    public static final String VOTO_VUOTO = "";
    public static final String VOTO_ASSENTE_NON_DISPONIBILE = "ASSENTE o non disponibile";
    public static final String CAMPO_VUOTO = "";
    public static final String SI_NO_ACCENTO = "Si";
    public static final String NO = "No";
    public static final String VOTO_NON_IN_DECIMI = "NON in decimi";
    public static final String VOTO_ASSENTE = "ASSENTE";
    
    //FIELD ALERT
    public static final String ALERT_AMMESSO_ESAME = "Valutare la combo relativa all'ammissione";
    /**
     * This alert names the options ASSENTE and NON in decimi, which are the texts of VOTO_ASSENTE
     * and VOTO_NON_IN_DECIMI. Renaming either option means updating this message as well.
     */
    public static final String ALERT_INSERIRE_VOTI_ESAME = "Selezionare un voto per l'alunno" +
        " o scegliere tra: ASSENTE e NON in decimi";
    public static final String ALERT_SVOLGE_PROVA = "Valorizzare la combo relativa alla volgitura" +
        " della prova";
    
    
    //FIELD TABELLA
    public static final String SIDI_NON_DISPONIBILE = "NON DISPONIBILE";
    /**
     * NON_DISPONIBILE_PROFESSIONE and DIECI_NON_DISPONIBILE hold identical text, so equals treats
     * them as the same value.
     */
    public static final String NON_DISPONIBILE_PROFESSIONE = "10. Non disponibile"; 
    public static final String NON_DISPONIBILE_ISTRUZIONE = "7. Non disponibile";
    
    public static final String FREQ = "Frequentante";
    public static final String HIDDEN_DISABILTA = "";
    public static final String DIECI_NON_DISPONIBILE = "10. Non disponibile";
    /**
     * Each of these labels exists in two spellings, one ending in 'pi' and one in 'piu'. They are
     * different strings, so a comparison against one form does not match the other.
     */
    public static final String DIECI_ANNI_PI = "10 anni o pi";
    public static final String DIECI_ANNI_PIU = "10 anni o piu";
    public static final String NOVE_ANNI_PI = "9 anni o pi";
    public static final String NOVE_ANNI_PIU = "9 anni o piu";
    public static final String SEDICI_ANNI_PI = "16 anni o pi"; 
    public static final String SEDICI_ANNI_PIU = "16 anni o piu";
    public static final String DIECI_ORE_PI = "10 ore o pi";
    public static final String DIECI_ORE_PIU = "10 ore o piu";
    public static final String QUARANTA_ORE_PI = "40 ore o pi";
    public static final String QUARANTA_ORE_PIU = "40 ore o piu";
    /**
     * The diploma label follows the same two-spelling pattern, ending in 'maturit' or 'maturita'.
     */
    public static final String DIPLOMA_DI_MATURIT = "4. Diploma di maturit";
    public static final String DIPLOMA_DI_MATURITA = "4. Diploma di maturita";
    
    
    public static final String ALUNNI_CREATI_ORA = "Alunni appena creati";
    public static final String ALUNNI_LETTI_REMOTO = "Alunni letti da remoto";
    public static final String ALUNNI_LETTI_DB = "Alunni letti da db";
    public static final String ALUNNO_AGGIUNTO_ORA = "Aggiunto un alunno";
    
    
    //FIELD VOTI ESAME
    public static final String IB = "IB";
    public static final String LB = "LB";
    public static final String TB = "TB";
    public static final String AO = "AO";
    
    //FIELD SIDI
    public static final String ALERT_MAX_SIDI_NON_DISPONIBILE = 
            "Si possono lasciare vuoti un massimo di 3 SIDI.";
    public static final String ALERT_SIDI_ERRATO = 
            "Codice SIDI non conforme, sono permessi solo caratteri numerici.";
    public static final String ALERT_SIDI_ERRATO_ANOMALO = 
            "Codice SIDI non conforme, gli spazi non sono ammessi.";
    public static final String ALERT_SIDI_GIA_INSERITO = 
            "Codice SIDI già inserito per un altro studente, modificarlo.";
    /**
     * The allowed characters are only the ten digits, as the wording of ALERT_SIDI_ERRATO states.
     */
    public static final String CARATTERI_AMMESSI_SIDI = "0123456789";
    
    /**
     * The limits are also written literally into their alert texts: 12 and 50 characters, and at
     * most 3 empty codes. Changing a number therefore means changing the matching message too.
     */
    public static final int SIDI_STANDARD_LENGTH = 12;
    public static final String SIDI_STANDARD_LENGTH_ALERT = 
            "Il codice SIDI standard ha un massimo di 12 Caratteri, ricontrollarlo";
    /**
     * The alert for this limit says that longer input will be truncated to this many characters.
     */
    public static final int SIDI_ANOMALO_LENGHT = 50;
    public static final String SIDI_ANOMALO_LENGTH_ALERT = 
            "Il codice SIDI ha un limite di 50 caratteri, verrà troncato";
            
    public static final String PLESSI_ESTERNI_PRECODE = "ES";    
}
