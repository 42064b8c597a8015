/*
 * Builds a semicolon-separated text of cost parameters from two grouped query results and sends it
 * by FTP as a stand-alone batch job. main registers the run with CenBdiLogMonitor and hands
 * control to start. start takes one pooled connection, fills a request header from properties and
 * calls getData, which runs one query-system call and has processResultSet turn its two result
 * sets into group-ordered maps of per-tramo data. processDataTermicas renders the first set and
 * marks each row active against a live net-power reading. processDataCiclos renders the second set
 * with up to 25 daily energy values per row. writeString joins both row lists, termicas first, and
 * CenOpeGomePaFuBatchUtil sends the result.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.persistence.CenOpeGomePafuData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;


/**
 * Apart from the constructor and toString, every member is static, and start is the only method
 * that changes static state, by assigning _strProfile. A second call to start in the same JVM
 * simply overwrites that value.
 */
public class CenOpeGomePaFuBatch
{


    /**
     * Logger shared by every method here: getData, processResultSet, writeFile and main trace into
     * it, start passes it to the FTP sender and dumps it in its finally block.
     */
    static private Log _logInstance = Log.getInstance();

    /**
     * Terminator appended after every output line, the last one included, by both writeString and
     * writeFile.
     */
    private static final String _STR_NEW_LINE = "\n";

    /**
     * Every row field, the last one included, is followed by this separator, so each row ends in
     * ';' and a null parameter shows as an empty field between two separators.
     */
    private static final String _STR_SEPARATOR = ";";

    /**
     * Profile id text read from the general properties in start. It must parse as a long,
     * otherwise Long.parseLong throws NumberFormatException, which start does not catch.
     */
    private static String _strProfile = "";

    /**
     * Property key for the login name. start also parses its value as an int user id for the FTP
     * file name, so the property must be numeric.
     */
    private static final String _CTE_USER_ID = "user_id";

    /**
     * Property key whose value start stores in _strProfile before building the Profile for the
     * header.
     */
    private static final String _CTE_PROFILE = "profile_id";

    /**
     * Initial capacity for the many Vectors and HashMaps built here. It is only a sizing hint, and
     * the collections grow past it as needed.
     */
    private static final int _INITIAL_SIZE = 10;

    /**
     * Group codes tested with exact, case-sensitive equals in processDataTermicas. MEI1 selects
     * the Meirama CGOC/CFOC columns, the three NRC codes select the Narcea ones, and any other
     * code selects the plain ones.
     */
    private static final String _CTE_COD_GROUP_MEIRAMA1 = "MEI1";

    private static final String _CTE_COD_GROUP_NARCEA1 = "NRC1";

    private static final String _CTE_COD_GROUP_NARCEA2 = "NRC2";

    private static final String _CTE_COD_GROUP_NARCEA3 = "NRC3";

    /**
     * Number of zero placeholders that end each termicas row. processDataCiclos fills the same 25
     * positions with energy values, using the literal 25, so both row kinds have 60 fields: 6
     * leading, 29 parameters and 25 trailing.
     */
    private static final int _INT_NUMBER_VALUES_CMNH = 25;

    /**
     * Joins the bundle package constant and the bundle base name property when start builds the
     * bundle class name.
     */
    private static final char _CHAR_POINT = '.';

    public CenOpeGomePaFuBatch()
    {
        super();
    }

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Builds the file text in memory: every termicas row and then every ciclos row, each followed
     * by a newline. Two empty lists give an empty string. Each String.concat copies the text built
     * so far, so the cost grows with the square of the output size.
     */
    private static String writeString(List vecStringTermicas, List vecStringCiclos) throws CenBusinessRuleException
    {
        String sReturnString = "";
        String sLinea = "";
        // The sizes are read once before the loops, so the lists must not change while the text is
        // being built.
        int INT_SIZE_TERM = vecStringTermicas.size();
        int INT_SIZE_CICLOS = vecStringCiclos.size();
        for (int i = 0; i < INT_SIZE_TERM; i++) {
            sLinea = (String) vecStringTermicas.get(i);
            sReturnString = sReturnString.concat(sLinea);
            sReturnString = sReturnString.concat(_STR_NEW_LINE);
        }
        for (int i = 0; i < INT_SIZE_CICLOS; i++) {
            sLinea = (String) vecStringCiclos.get(i);
            sReturnString = sReturnString.concat(sLinea);
            sReturnString = sReturnString.concat(_STR_NEW_LINE);
        }
        return sReturnString;
    }

    /**
     * Appends the same content that writeString returns to the named file on disk: termicas rows
     * first, then ciclos rows, one per line.
     */
    private static void writeFile(String sNameFile, List vecStringTermicas, List vecStringCiclos) throws CenBusinessRuleException
    {
        String sLinea = "";
        int INT_SIZE_TERM = vecStringTermicas.size();
        int INT_SIZE_CICLOS = vecStringCiclos.size();
        RandomAccessFile miRAFile = null;
        try {

            // Mode "rw" opens the file for reading and writing, and creates it if it does not yet
            // exist.
            miRAFile = new RandomAccessFile(sNameFile, "rw");

            // Moving to the current length before writing makes every write an append, so an
            // existing file keeps its earlier contents.
            miRAFile.seek(miRAFile.length());
            for (int i = 0; i < INT_SIZE_TERM; i++) {
                sLinea = (String) vecStringTermicas.get(i);
                // RandomAccessFile.writeBytes keeps only the low eight bits of each char, so
                // characters above 255 are not written as they appear in the String.
                miRAFile.writeBytes(sLinea);
                miRAFile.writeBytes(_STR_NEW_LINE);
            }
            for (int i = 0; i < INT_SIZE_CICLOS; i++) {
                sLinea = (String) vecStringCiclos.get(i);
                miRAFile.writeBytes(sLinea);
                miRAFile.writeBytes(_STR_NEW_LINE);
            }
            miRAFile.close();

        } catch (FileNotFoundException ex) {
            // Open and write failures are only traced and not rethrown, so a caller cannot tell
            // from this method whether the file was written.
            _logInstance.trace(ex.getMessage());
        } catch (IOException ex1) {
            _logInstance.trace(ex1.getMessage());
        }

    }

    /**
     * Fills one reading request and appends that same object to lstMeasuresRequest. The request
     * gets the given measure code, a start 15 minutes before now and one period. Because the
     * object itself is stored in the list, every call needs a fresh data instance, or an earlier
     * entry would be changed.
     */
    private static void prepareMeasuresToRead(CenBdiMeasureReadingsRequestData data, long lCodMed,
                                              List lstMeasuresRequest)
    {
        Timestamp tsIni = null;
        long lIntervals = 0;




        lIntervals = 1;

        data.initAll();

        data.setMeasureCode(lCodMed);

        Calendar cal = Calendar.getInstance();
        // Subtracts 15 minutes from the current instant. For a run at 10:07, for example, the
        // request starts at 09:52.
        cal.add(Calendar.MINUTE, -15);
        tsIni = new Timestamp((cal.getTime()).getTime());
        data.setIniDate(tsIni);

        // Asks for a single period starting at tsIni.
        data.setNumPeriod(lIntervals);

        lstMeasuresRequest.add(data);

    }

    /**
     * Returns the net-power reading for one measure code, or null when the code is null or the
     * helper returns no readings. The code is put into a one-element list, and
     * prepareMeasuresToRead turns it into one request. If several values come back, the last one
     * in the returned order is the result.
     */
    private static Double getPotNetaInst(CenRqHeaderData bdiHeader, Long lCodMedPotNetaInst)
            throws BusinessRuleException
        {
            // This list must stay an ArrayList because it is cast to ArrayList below, both for
            // prepareMeasuresToRead and for the helper call. A Vector here would throw
            // ClassCastException.
            List lstMeasuresRequest = new ArrayList(_INITIAL_SIZE);

            int intSize = 0;

            long lCodMed = 0;
            List vecListCodMeas = new Vector(_INITIAL_SIZE);

            CenBdiMeasureReadingsRequestData data = null;
            List vDatosMedidas = new Vector(_INITIAL_SIZE);
            Double dValueMeasure = null;
            HashMap hmValueMeasure = new HashMap(_INITIAL_SIZE);

            Double dPotNetaInst = null;

            // A null code skips the helper call entirely. processDataTermicas then falls back to
            // its no-reading rule, which marks the first tramo active.
            if (lCodMedPotNetaInst != null) {
                vecListCodMeas.add(lCodMedPotNetaInst);

                intSize = vecListCodMeas.size();
                // The list holds exactly one code at this point, so this loop builds exactly one
                // request.
                for (int m = 0; m < intSize; m++) {
                    lCodMed = ((Long) vecListCodMeas.get(m)).longValue();
                    data = new CenBdiMeasureReadingsRequestData();
                    prepareMeasuresToRead(data, lCodMed, (ArrayList) lstMeasuresRequest);
                }

                List alMedidas = new Vector(_INITIAL_SIZE);

                Log.getInstance().trace("CenOpeGomePaFuBatch - " + bdiHeader.getUser());

                // All prepared requests go to the helper in one call, using the header that start
                // built, with its connection, user, language, profile and country.
                alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(
                                                                                                                    bdiHeader,
                                                                                                                    (ArrayList) lstMeasuresRequest);

                intSize = alMedidas.size();
                for (int i = 0; i < intSize; i++) {
                    vDatosMedidas = new Vector(_INITIAL_SIZE);

                    CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData) alMedidas.get(i);

                    lCodMed = values.getMeasureCode();

                    dValueMeasure = new Double(values.getValue());
                    // Reassigned on every pass, so the value returned is the one from the last
                    // reading in the helper's list. With no readings, it stays null.
                    dPotNetaInst = dValueMeasure;

                    vDatosMedidas.add(dValueMeasure);

                    hmValueMeasure.put(new Long(lCodMed), vDatosMedidas);
                }
            }

            return dPotNetaInst;
        }

    /**
     * Turns the first grouped set from getData into one text row per tramo. Groups are visited in
     * first-seen order and tramos in insertion order. Net power is read once per group, through
     * the measure code of the group's first tramo, and it sets the fourth field instead of the
     * ACTIVO column. Each row has 6 leading fields, 29 parameter values and 25 zeros, each field
     * ending in ';'.
     */
    private static Vector processDataTermicas(List vecTermicas, CenRqHeaderData bdiHeader)
            throws CenBusinessRuleException, BusinessRuleException
        {
            // Built as a Vector because the return statement casts it to Vector.
            List vecResults = new Vector(_INITIAL_SIZE);
            CenOpeGomePafuData structureData = null;

            HashMap hmIds = new HashMap(_INITIAL_SIZE);
            List vecIds = new Vector(_INITIAL_SIZE);
            HashMap hmTramos = new HashMap(_INITIAL_SIZE);
            List vecTramos = new Vector(_INITIAL_SIZE);
            List vecRows = new Vector(_INITIAL_SIZE);

            String sId = "";
            Integer iTramo = null;
            String sRowString = "";
            double dPotNetInst = 0.0;
            double dDesde = 0.0;
            double dHasta = 0.0;

            String sCodGroup = "";

            Double dA1 = null;
            Double dA2 = null;
            Double dA3 = null;
            Double dA4 = null;
            Double dS1 = null;
            Double dS2 = null;
            Double dN1 = null;
            Double dN2 = null;
            Double dN3 = null;
            Double dN4 = null;
            Double dF = null;
            Double dG = null;
            Double dOMF = null;
            Double dOMV = null;
            Double dOMA = null;
            Double dCGOC = null;
            Double dCFOC = null;
            Double dCGAC = null;
            Double dCGOCMeirama = null;
            Double dCFOCMeirama = null;
            Double dCGOCNarcea = null;
            Double dCFOCNarcea = null;
            Double dCCAC = null;
            Double dCGOT = null;
            Double dCFOT = null;
            Double dCGAT = null;
            Double dCCAT = null;
            Double dCGOF = null;
            Double dCFOF = null;
            Double dCGAF = null;
            Double dCCAF = null;
            Double dSA = null;
            Double dEA = null;
            Long lCodMedPotNetaInst = null;

            // Index 0 is the ordered list of group ids. Index 1 maps each id to a two-element
            // Vector holding the tramo order and the map from tramo number to data, as
            // processResultSet builds them.
            vecIds = (Vector) vecTermicas.get(0);
            hmIds = (HashMap) vecTermicas.get(1);

            int INT_SIZE_IDS = vecIds.size();
            for (int i = 0; i < INT_SIZE_IDS; i++) {
                sId = (String) vecIds.get(i);
                vecRows = (Vector) hmIds.get(sId);
                vecTramos = (Vector) vecRows.get(0);
                hmTramos = (HashMap) vecRows.get(1);

                // Only the first tramo's data supplies the measure code. A code that appears only
                // on later tramos of the same group is not used.
                iTramo = (Integer) vecTramos.get(0);
                structureData = (CenOpeGomePafuData) hmTramos.get(iTramo);
                lCodMedPotNetaInst = structureData.getCodMedPotNetaInst();

                // One reading per group, shared by all of its tramos in the loop below.
                Double dPotNetaInst = getPotNetaInst(bdiHeader, lCodMedPotNetaInst);

                // Counted per group. A count of 1 triggers the single-tramo rule below.
                int INT_SIZE_TRAMOS = vecTramos.size();
                for (int j = 0; j < INT_SIZE_TRAMOS; j++) {

                    // Each row starts empty. The field order matches processDataCiclos except for
                    // where the fourth field and CGOC/CFOC come from.
                    sRowString = "";
                    iTramo = (Integer) vecTramos.get(j);
                    structureData = (CenOpeGomePafuData) hmTramos.get(iTramo);

                    sCodGroup = structureData.getCodGroup();
                    sRowString = sRowString.concat(sCodGroup);
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    sRowString = sRowString.concat(String.valueOf(structureData.getTramo()));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    sRowString = sRowString.concat(String.valueOf(structureData.getMolino()));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dDesde = structureData.getDesde();
                    dHasta = structureData.getHasta();
                    // The fourth field marks the active tramo. With a reading P, a tramo gets 1
                    // when DESDE <= P < HASTA. For tramos [0,100) and [100,200) with P = 150, the
                    // rows get 0 and 1. With P = 250 both get 0, and with P = 100 the second gets
                    // 1 because the lower bound is inclusive.
                    if (dPotNetaInst != null) {
                        dPotNetInst = dPotNetaInst.doubleValue();
                        if (dDesde <= dPotNetInst && dHasta > dPotNetInst) {
                            sRowString = sRowString.concat("1");
                        } else {
                            // A group with a single tramo is marked 1 even when P lies outside its
                            // range. For example, [0,100) with P = 150 still gives 1.
                            if (INT_SIZE_TRAMOS == 1) {
                                sRowString = sRowString.concat("1");
                            } else {
                                sRowString = sRowString.concat("0");
                            }
                        }
                    } else {
                        // Without a reading, the first tramo in insertion order gets 1 and every
                        // other tramo gets 0, whatever their ranges.
                        if (j == 0) {
                            sRowString = sRowString.concat("1");
                        } else {
                            sRowString = sRowString.concat("0");
                        }
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    // DESDE and HASTA are printed with String.valueOf(double), so a stored 100
                    // appears as 100.0.
                    sRowString = sRowString.concat(String.valueOf(dDesde));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    sRowString = sRowString.concat(String.valueOf(dHasta));
                    sRowString = sRowString.concat(_STR_SEPARATOR);

                    // Each nullable parameter prints either its value or nothing. A null column
                    // therefore leaves an empty field such as ';;', and the column positions stay
                    // fixed.
                    dA1 = structureData.getA1();
                    if (dA1 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA1));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dA2 = structureData.getA2();
                    if (dA2 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA2));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dA3 = structureData.getA3();
                    if (dA3 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA3));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dA4 = structureData.getA4();
                    if (dA4 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA4));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dS1 = structureData.getS1();
                    if (dS1 != null) {
                        sRowString = sRowString.concat(String.valueOf(dS1));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dS2 = structureData.getS2();
                    if (dS2 != null) {
                        sRowString = sRowString.concat(String.valueOf(dS2));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN1 = structureData.getN1();
                    if (dN1 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN1));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN2 = structureData.getN2();
                    if (dN2 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN2));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN3 = structureData.getN3();
                    if (dN3 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN3));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN4 = structureData.getN4();
                    if (dN4 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN4));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dF = structureData.getF();
                    if (dF != null) {
                        sRowString = sRowString.concat(String.valueOf(dF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dG = structureData.getG();
                    if (dG != null) {
                        sRowString = sRowString.concat(String.valueOf(dG));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dOMF = structureData.getOMF();
                    if (dOMF != null) {
                        sRowString = sRowString.concat(String.valueOf(dOMF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dOMV = structureData.getOMV();
                    if (dOMV != null) {
                        sRowString = sRowString.concat(String.valueOf(dOMV));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dOMA = structureData.getOMA();
                    if (dOMA != null) {
                        sRowString = sRowString.concat(String.valueOf(dOMA));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);

                    // The CGOC source depends on the group code. MEI1 uses the Meirama value, NRC1
                    // to NRC3 use the Narcea value, and any other code uses the plain CGOC. A null
                    // chosen value leaves the field empty rather than falling back to another
                    // column.
                    if (sCodGroup.equals(_CTE_COD_GROUP_MEIRAMA1)) {
                        dCGOCMeirama = structureData.getCGOCMeirama();
                        if (dCGOCMeirama != null) {
                            sRowString = sRowString.concat(String.valueOf(dCGOCMeirama));
                        }
                    } else {
                        if (sCodGroup.equals(_CTE_COD_GROUP_NARCEA1) || sCodGroup.equals(_CTE_COD_GROUP_NARCEA2)
                                || sCodGroup.equals(_CTE_COD_GROUP_NARCEA3)) {

                            dCGOCNarcea = structureData.getCGOCNarcea();
                            if (dCGOCNarcea != null) {
                                sRowString = sRowString.concat(String.valueOf(dCGOCNarcea));
                            }
                        } else {
                            dCGOC = structureData.getCGOC();
                            if (dCGOC != null) {
                                sRowString = sRowString.concat(String.valueOf(dCGOC));
                            }
                        }
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    // The same three-way choice for CFOC, so each row takes its CGOC and CFOC from
                    // the same column family.
                    if (sCodGroup.equals(_CTE_COD_GROUP_MEIRAMA1)) {

                        dCFOCMeirama = structureData.getCFOCMeirama();
                        if (dCFOCMeirama != null) {
                            sRowString = sRowString.concat(String.valueOf(dCFOCMeirama));
                        }
                    } else {
                        if (sCodGroup.equals(_CTE_COD_GROUP_NARCEA1) || sCodGroup.equals(_CTE_COD_GROUP_NARCEA2)
                                || sCodGroup.equals(_CTE_COD_GROUP_NARCEA3)) {

                            dCFOCNarcea = structureData.getCFOCNarcea();
                            if (dCFOCNarcea != null) {
                                sRowString = sRowString.concat(String.valueOf(dCFOCNarcea));
                            }
                        } else {

                            dCFOC = structureData.getCFOC();
                            if (dCFOC != null) {
                                sRowString = sRowString.concat(String.valueOf(dCFOC));
                            }
                        }
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGAC = structureData.getCGAC();
                    if (dCGAC != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGAC));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCCAC = structureData.getCCAC();
                    if (dCCAC != null) {
                        sRowString = sRowString.concat(String.valueOf(dCCAC));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGOT = structureData.getCGOT();
                    if (dCGOT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGOT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCFOT = structureData.getCFOT();
                    if (dCFOT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCFOT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGAT = structureData.getCGAT();
                    if (dCGAT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGAT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCCAT = structureData.getCCAT();
                    if (dCCAT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCCAT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGOF = structureData.getCGOF();
                    if (dCGOF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGOF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCFOF = structureData.getCFOF();
                    if (dCFOF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCFOF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGAF = structureData.getCGAF();
                    if (dCGAF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGAF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCCAF = structureData.getCCAF();
                    if (dCCAF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCCAF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dSA = structureData.getSA();
                    if (dSA != null) {
                        sRowString = sRowString.concat(String.valueOf(dSA));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dEA = structureData.getEA();
                    if (dEA != null) {
                        sRowString = sRowString.concat(String.valueOf(dEA));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    // Fills the 25 trailing positions with zeros so termicas rows have as many
                    // fields as ciclos rows, which carry energy values in those positions.
                    for (int k = 0; k < _INT_NUMBER_VALUES_CMNH; k++) {
                        sRowString = sRowString.concat("0");
                        sRowString = sRowString.concat(_STR_SEPARATOR);
                    }
                    vecResults.add(sRowString);

                }
            }
            return (Vector) vecResults;
        }

    /**
     * Renders the second grouped set in the same 60-field layout, with these differences: the
     * fourth field is the ACTIVO column as read, CGOC and CFOC always come from the plain columns,
     * and the last 25 fields hold possible-energy values for today's node. No net-power reading is
     * made here.
     */
    private static Vector processDataCiclos(List vecTermicas, CenRqHeaderData rqHeader)
            throws GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest,
            CenBusinessRuleException, SQLException
        {
            // Built as a Vector because the return statement casts it to Vector.
            List vecResults = new Vector(_INITIAL_SIZE);
            CenOpeGomePafuData structureData = null;
            HashMap hmIds = new HashMap(_INITIAL_SIZE);
            List vecIds = new Vector(_INITIAL_SIZE);
            HashMap hmTramos = new HashMap(_INITIAL_SIZE);
            List vecTramos = new Vector(_INITIAL_SIZE);
            List vecRows = new Vector(_INITIAL_SIZE);
            int iDif = 0;
            long lMillisDateEnd = 0;
            long lMillisMeasurement = 0;

            String sId = "";
            Integer iTramo = null;
            String sRowString = "";
            double dDesde = 0.0;
            double dHasta = 0.0;

            String sCodGroup = "";

            Double dA1 = null;
            Double dA2 = null;
            Double dA3 = null;
            Double dA4 = null;
            Double dS1 = null;
            Double dS2 = null;
            Double dN1 = null;
            Double dN2 = null;
            Double dN3 = null;
            Double dN4 = null;
            Double dF = null;
            Double dG = null;
            Double dOMF = null;
            Double dOMV = null;
            Double dOMA = null;
            Double dCGOC = null;
            Double dCFOC = null;
            Double dCGAC = null;
            Double dCCAC = null;
            Double dCGOT = null;
            Double dCFOT = null;
            Double dCGAT = null;
            Double dCCAT = null;
            Double dCGOF = null;
            Double dCFOF = null;
            Double dCGAF = null;
            Double dCCAF = null;
            Double dSA = null;
            Double dEA = null;
            Double dCMNH = null;
            CenOpeSeHo cenOpeSeHo = new CenOpeSeHo();
            CenOpeMeasurement[] cenOpePosEnergy = null;

            vecIds = (Vector) vecTermicas.get(0);
            hmIds = (HashMap) vecTermicas.get(1);

            int INT_SIZE_IDS = vecIds.size();
            for (int i = 0; i < INT_SIZE_IDS; i++) {
                sId = (String) vecIds.get(i);
                vecRows = (Vector) hmIds.get(sId);
                vecTramos = (Vector) vecRows.get(0);
                hmTramos = (HashMap) vecRows.get(1);

                int INT_SIZE_TRAMOS = vecTramos.size();
                for (int j = 0; j < INT_SIZE_TRAMOS; j++) {

                    sRowString = "";
                    iTramo = (Integer) vecTramos.get(j);
                    structureData = (CenOpeGomePafuData) hmTramos.get(iTramo);

                    sCodGroup = structureData.getCodGroup();
                    sRowString = sRowString.concat(sCodGroup);
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    sRowString = sRowString.concat(String.valueOf(structureData.getTramo()));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    sRowString = sRowString.concat(String.valueOf(structureData.getMolino()));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    // ACTIVO is copied straight from the query result instead of being derived
                    // from a power reading.
                    sRowString = sRowString.concat(String.valueOf(structureData.getActivo()));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dDesde = structureData.getDesde();
                    dHasta = structureData.getHasta();
                    sRowString = sRowString.concat(String.valueOf(dDesde));
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    sRowString = sRowString.concat(String.valueOf(dHasta));
                    sRowString = sRowString.concat(_STR_SEPARATOR);

                    dA1 = structureData.getA1();
                    if (dA1 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA1));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dA2 = structureData.getA2();
                    if (dA2 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA2));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dA3 = structureData.getA3();
                    if (dA3 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA3));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dA4 = structureData.getA4();
                    if (dA4 != null) {
                        sRowString = sRowString.concat(String.valueOf(dA4));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dS1 = structureData.getS1();
                    if (dS1 != null) {
                        sRowString = sRowString.concat(String.valueOf(dS1));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dS2 = structureData.getS2();
                    if (dS2 != null) {
                        sRowString = sRowString.concat(String.valueOf(dS2));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN1 = structureData.getN1();
                    if (dN1 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN1));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN2 = structureData.getN2();
                    if (dN2 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN2));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN3 = structureData.getN3();
                    if (dN3 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN3));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dN4 = structureData.getN4();
                    if (dN4 != null) {
                        sRowString = sRowString.concat(String.valueOf(dN4));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dF = structureData.getF();
                    if (dF != null) {
                        sRowString = sRowString.concat(String.valueOf(dF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dG = structureData.getG();
                    if (dG != null) {
                        sRowString = sRowString.concat(String.valueOf(dG));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dOMF = structureData.getOMF();
                    if (dOMF != null) {
                        sRowString = sRowString.concat(String.valueOf(dOMF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dOMV = structureData.getOMV();
                    if (dOMV != null) {
                        sRowString = sRowString.concat(String.valueOf(dOMV));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dOMA = structureData.getOMA();
                    if (dOMA != null) {
                        sRowString = sRowString.concat(String.valueOf(dOMA));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    // Unlike processDataTermicas, there is no group-code switch: every group uses
                    // the plain CGOC and CFOC columns.
                    dCGOC = structureData.getCGOC();
                    if (dCGOC != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGOC));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCFOC = structureData.getCFOC();
                    if (dCFOC != null) {
                        sRowString = sRowString.concat(String.valueOf(dCFOC));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGAC = structureData.getCGAC();
                    if (dCGAC != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGAC));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCCAC = structureData.getCCAC();
                    if (dCCAC != null) {
                        sRowString = sRowString.concat(String.valueOf(dCCAC));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGOT = structureData.getCGOT();
                    if (dCGOT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGOT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCFOT = structureData.getCFOT();
                    if (dCFOT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCFOT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGAT = structureData.getCGAT();
                    if (dCGAT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGAT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCCAT = structureData.getCCAT();
                    if (dCCAT != null) {
                        sRowString = sRowString.concat(String.valueOf(dCCAT));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGOF = structureData.getCGOF();
                    if (dCGOF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGOF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCFOF = structureData.getCFOF();
                    if (dCFOF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCFOF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCGAF = structureData.getCGAF();
                    if (dCGAF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCGAF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dCCAF = structureData.getCCAF();
                    if (dCCAF != null) {
                        sRowString = sRowString.concat(String.valueOf(dCCAF));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dSA = structureData.getSA();
                    if (dSA != null) {
                        sRowString = sRowString.concat(String.valueOf(dSA));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);
                    dEA = structureData.getEA();
                    if (dEA != null) {
                        sRowString = sRowString.concat(String.valueOf(dEA));
                    }
                    sRowString = sRowString.concat(_STR_SEPARATOR);

                    cenOpeSeHo = new CenOpeSeHo();
                    Long loCodMeasure = null;
                    Long[] loIdNode = new Long[1];
                    Date dateInitial = null;
                    Date dateEnd = null;
                    Date dateMeasurement = null;
                    // The group id text is parsed as the node id for the energy lookup. A
                    // non-numeric ID_GRUPO makes the Long constructor throw NumberFormatException.
                    loIdNode[0] = new Long(sId);
                    loCodMeasure = structureData.getCMNH();
                    // The window starts today with hour, minute and second set to zero and ends
                    // one calendar day later, both in the default time zone. lMillisDateEnd is
                    // kept to filter the returned values.
                    dateInitial = new Date(System.currentTimeMillis());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(dateInitial);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(cal.MINUTE, 0);
                    cal.set(cal.SECOND, 0);
                    dateInitial = new Date((cal.getTime()).getTime());
                    // Adding one DATE moves to the next calendar day, which spans 23 or 25 hours
                    // when a daylight-saving change falls inside it.
                    cal.add(cal.DATE, 1);
                    lMillisDateEnd = (cal.getTime()).getTime();
                    dateEnd = new Date(lMillisDateEnd);
                    // The same lookup runs again for every tramo of a group, with the same node
                    // and window, so each row of a group carries the values as returned at its own
                    // call.
                    cenOpePosEnergy = cenOpeSeHo.obtainPossibleEnergy(dateInitial, dateEnd, loIdNode,
                                                                      rqHeader.getConn(), rqHeader.getUser(),
                                                                      rqHeader.getLanguage(), rqHeader.getProfile(),
                                                                      rqHeader.getCountry());
                    // Counts the values actually written, so the padding below brings the row to
                    // exactly 25 energy fields.
                    int iCountMeasurementsAdded = 0;
                    // Reads exactly the first 25 entries of the returned array. The array must
                    // hold at least 25 elements, and each entry must have a non-null date, or this
                    // loop throws.
                    for (int k = 0; k < 25; k++) {
                        dCMNH = cenOpePosEnergy[k].getValue();
                        dateMeasurement = cenOpePosEnergy[k].getDate();
                        lMillisMeasurement = dateMeasurement.getTime();
                        // An entry is written only when its value is non-null and its date is
                        // before the window end. Values dated at or after the next midnight are
                        // dropped.
                        if (dCMNH != null) {
                            if (lMillisMeasurement < lMillisDateEnd) {
                                sRowString = sRowString.concat(String.valueOf(dCMNH));
                                sRowString = sRowString.concat(_STR_SEPARATOR);
                                iCountMeasurementsAdded++;
                            }
                        }
                    }
                    // Pads with zeros up to 25 values: if 23 entries pass the filter, two zeros
                    // follow them. Kept values are packed first, so a skipped entry shifts later
                    // values left rather than leaving a gap in its own position.
                    iDif = 25 - iCountMeasurementsAdded;
                    for (int l = 0; l < iDif; l++) {
                        sRowString = sRowString.concat("0");
                        sRowString = sRowString.concat(_STR_SEPARATOR);
                    }
                    vecResults.add(sRowString);
                }
            }
            return (Vector) vecResults;
        }

    /**
     * Runs the query-system call named by str_methodName on the given connection and turns its two
     * result sets into grouped structures with processResultSet. Returns a two-element Vector with
     * termicas at index 0 and ciclos at index 1, and start reads them by those positions.
     */
    private static Vector getData(Connection conn, String sLanguage, String sCountry)
            throws CenBusinessRuleException, GcqsQuerySystemException, SQLException
        {
            _logInstance.trace("INI calcTermicas");

            GcqsQuerySystem querySystem = null;
            ResultSet rsTermicas = null;
            ResultSet rsCiclos = null;
            List vecArgsList = new Vector(_INITIAL_SIZE);
            List vecResults = new Vector(_INITIAL_SIZE);
            List vecQryTermicas = new Vector(_INITIAL_SIZE);
            List vecQryCiclos = new Vector(_INITIAL_SIZE);
            List vecTermicas = new Vector(_INITIAL_SIZE);
            List vecCiclos = new Vector(_INITIAL_SIZE);
            List vecData = new Vector(_INITIAL_SIZE);

            String str_methodName = "CENOPE_MET_INTERFASE_GOME_PAFU";

            // Neither argument Vector receives any values before the call.
            vecArgsList.add(new Vector(_INITIAL_SIZE));
            vecArgsList.add(new Vector(_INITIAL_SIZE));

            try {

                querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgsList, 0L, null, 0L, sLanguage,
                                                  sCountry);

                // The query runs on the caller's connection, so it takes part in the same
                // non-auto-commit transaction that start commits.
                querySystem.setConnection(conn);
                querySystem.execute();

                vecResults = querySystem.getResults();

                // Result 0 is read as termicas and result 1 as ciclos. Inside each, element 1 is
                // taken as the ResultSet, so the result layout must keep that position.
                vecQryTermicas = (Vector) vecResults.get(0);
                vecQryCiclos = (Vector) vecResults.get(1);

                rsTermicas = (ResultSet) vecQryTermicas.get(1);
                rsCiclos = (ResultSet) vecQryCiclos.get(1);

                // Both result sets are read to the end here, before the finally block closes the
                // statements that produced them.
                vecTermicas = processResultSet(rsTermicas);
                vecCiclos = processResultSet(rsCiclos);

                vecData.add(vecTermicas);
                vecData.add(vecCiclos);

                _logInstance.trace("END calcTermicas");

                rsTermicas.close();
                rsCiclos.close();
            } finally {
                // The statements are closed whether or not the reads and the result-set closes
                // above succeeded.
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            }

            return (Vector) vecData;
        }

    /**
     * Groups every row of a result set by ID_GRUPO. Returns a two-element Vector: the group ids in
     * first-seen order, and a map from id to a Vector of [tramo numbers in first-seen order, map
     * from tramo number to its data]. For example, rows (7,1), (7,2), (9,1), (7,1) give ids [7,9],
     * group 7 tramos [1,2] and group 9 tramos [1], and the second (7,1) is ignored.
     */
    private static Vector processResultSet(ResultSet rsResult) throws CenBusinessRuleException, SQLException
        {
            List vecResults = new Vector(_INITIAL_SIZE);
            CenOpeGomePafuData structureData = null;
            HashMap hmIds = new HashMap(_INITIAL_SIZE);
            List vecIds = new Vector(_INITIAL_SIZE);
            HashMap hmTramos = new HashMap(_INITIAL_SIZE);
            List vecTramos = new Vector(_INITIAL_SIZE);
            List vecRows = new Vector(_INITIAL_SIZE);
            String sIdGroup = "";
            int iTramo = 0;
            String sA1 = "";
            String sA2 = "";
            String sA3 = "";
            String sA4 = "";
            String sS1 = "";
            String sS2 = "";
            String sN1 = "";
            String sN2 = "";
            String sN3 = "";
            String sN4 = "";
            String sF = "";
            String sG = "";
            String sOMF = "";
            String sOMV = "";
            String sOMA = "";
            String sCGOC = "";
            String sCFOC = "";
            String sCGOCMeirama = "";
            String sCFOCMeirama = "";
            String sCGOCNarcea = "";
            String sCFOCNarcea = "";
            String sCGAC = "";
            String sCCAC = "";
            String sCGOT = "";
            String sCFOT = "";
            String sCGAT = "";
            String sCCAT = "";
            String sCGOF = "";
            String sCFOF = "";
            String sCGAF = "";
            String sCCAF = "";
            String sSA = "";
            String sEA = "";
            String sCMNH = "";
            String sCodMedPotNetaInst = "";

            try {
                // Every row is consumed. getData closes the result set once this method returns.
                while (rsResult.next()) {

                    structureData = new CenOpeGomePafuData();
                    // ID_GRUPO is kept as text for the grouping key. processDataCiclos later
                    // parses the same text as a numeric node id.
                    sIdGroup = rsResult.getString("ID_GRUPO");
                    structureData.setCodGroup(rsResult.getString("CODIGO_GRUPO"));
                    // TRAMOS, MOLINOS and ACTIVO are parsed with Integer.parseInt. A null or
                    // non-integer value throws NumberFormatException, which is reported and
                    // rethrown as SQLException below.
                    iTramo = Integer.parseInt(rsResult.getString("TRAMOS"));
                    structureData.setTramo(iTramo);
                    structureData.setMolino(Integer.parseInt(rsResult.getString("MOLINOS")));
                    structureData.setActivo(Integer.parseInt(rsResult.getString("ACTIVO")));
                    // DESDE and HASTA are required as well. Bad text throws NumberFormatException,
                    // but Double.parseDouble on null throws NullPointerException, which neither
                    // catch below handles.
                    structureData.setDesde(new Double(Double.parseDouble(rsResult.getString("DESDE"))));
                    structureData.setHasta(new Double(Double.parseDouble(rsResult.getString("HASTA"))));
                    // Optional parameters: the setter is skipped when the column is null. Both
                    // renderers print a null getter result as an empty field.
                    sA1 = rsResult.getString("A1");
                    if (sA1 != null) {
                        structureData.setA1(new Double(Double.parseDouble(sA1)));
                    }
                    sA2 = rsResult.getString("A2");
                    if (sA2 != null) {
                        structureData.setA2(new Double(Double.parseDouble(sA2)));
                    }
                    sA3 = rsResult.getString("A3");
                    if (sA3 != null) {
                        structureData.setA3(new Double(Double.parseDouble(sA3)));
                    }
                    sA4 = rsResult.getString("A4");
                    if (sA4 != null) {
                        structureData.setA4(new Double(Double.parseDouble(sA4)));
                    }
                    sS1 = rsResult.getString("S1");
                    if (sS1 != null) {
                        structureData.setS1(new Double(Double.parseDouble(sS1)));
                    }
                    sS2 = rsResult.getString("S2");
                    if (sS2 != null) {
                        structureData.setS2(new Double(Double.parseDouble(sS2)));
                    }
                    sN1 = rsResult.getString("N1");
                    if (sN1 != null) {
                        structureData.setN1(new Double(Double.parseDouble(sN1)));
                    }
                    sN2 = rsResult.getString("N2");
                    if (sN2 != null) {
                        structureData.setN2(new Double(Double.parseDouble(sN2)));
                    }
                    sN3 = rsResult.getString("N3");
                    if (sN3 != null) {
                        structureData.setN3(new Double(Double.parseDouble(sN3)));
                    }
                    sN4 = rsResult.getString("N4");
                    if (sN4 != null) {
                        structureData.setN4(new Double(Double.parseDouble(sN4)));
                    }
                    sF = rsResult.getString("F");
                    if (sF != null) {
                        structureData.setF(new Double(Double.parseDouble(sF)));
                    }
                    sG = rsResult.getString("G");
                    if (sG != null) {
                        structureData.setG(new Double(Double.parseDouble(sG)));
                    }
                    sOMF = rsResult.getString("OMF");
                    if (sOMF != null) {
                        structureData.setOMF(new Double(Double.parseDouble(sOMF)));
                    }
                    sOMV = rsResult.getString("OMV");
                    if (sOMV != null) {
                        structureData.setOMV(new Double(Double.parseDouble(sOMV)));
                    }
                    sOMA = rsResult.getString("OMA");
                    if (sOMA != null) {
                        structureData.setOMA(new Double(Double.parseDouble(sOMA)));
                    }
                    sCGOC = rsResult.getString("CGOC");
                    if (sCGOC != null) {
                        structureData.setCGOC(new Double(Double.parseDouble(sCGOC)));
                    }
                    sCGOCMeirama = rsResult.getString("CGOC_MEI");
                    if (sCGOCMeirama != null) {
                        structureData.setCGOCMeirama(new Double(Double.parseDouble(sCGOCMeirama)));
                    }
                    sCGOCNarcea = rsResult.getString("CGOC_NAR");
                    if (sCGOCNarcea != null) {
                        structureData.setCGOCNarcea(new Double(Double.parseDouble(sCGOCNarcea)));
                    }
                    sCFOCMeirama = rsResult.getString("CFOC_MEI");
                    if (sCFOCMeirama != null) {
                        structureData.setCFOCMeirama(new Double(Double.parseDouble(sCFOCMeirama)));
                    }
                    sCFOCNarcea = rsResult.getString("CFOC_NAR");
                    if (sCFOCNarcea != null) {
                        structureData.setCFOCNarcea(new Double(Double.parseDouble(sCFOCNarcea)));
                    }
                    sCFOC = rsResult.getString("CFOC");
                    if (sCFOC != null) {
                        structureData.setCFOC(new Double(Double.parseDouble(sCFOC)));
                    }
                    sCGAC = rsResult.getString("CGAC");
                    if (sCGAC != null) {
                        structureData.setCGAC(new Double(Double.parseDouble(sCGAC)));
                    }
                    sCCAC = rsResult.getString("CCAC");
                    if (sCCAC != null) {
                        structureData.setCCAC(new Double(Double.parseDouble(sCCAC)));
                    }
                    sCGOT = rsResult.getString("CGOT");
                    if (sCGOT != null) {
                        structureData.setCGOT(new Double(Double.parseDouble(sCGOT)));
                    }
                    sCFOT = rsResult.getString("CFOT");
                    if (sCFOT != null) {
                        structureData.setCFOT(new Double(Double.parseDouble(sCFOT)));
                    }
                    sCGAT = rsResult.getString("CGAT");
                    if (sCGAT != null) {
                        structureData.setCGAT(new Double(Double.parseDouble(sCGAT)));
                    }
                    sCCAT = rsResult.getString("CCAT");
                    if (sCCAT != null) {
                        structureData.setCCAT(new Double(Double.parseDouble(sCCAT)));
                    }
                    sCGOF = rsResult.getString("CGOF");
                    if (sCGOF != null) {
                        structureData.setCGOF(new Double(Double.parseDouble(sCGOF)));
                    }
                    sCFOF = rsResult.getString("CFOF");
                    if (sCFOF != null) {
                        structureData.setCFOF(new Double(Double.parseDouble(sCFOF)));
                    }
                    sCGAF = rsResult.getString("CGAF");
                    if (sCGAF != null) {
                        structureData.setCGAF(new Double(Double.parseDouble(sCGAF)));
                    }
                    sCCAF = rsResult.getString("CCAF");
                    if (sCCAF != null) {
                        structureData.setCCAF(new Double(Double.parseDouble(sCCAF)));
                    }
                    sSA = rsResult.getString("SA");
                    if (sSA != null) {
                        structureData.setSA(new Double(Double.parseDouble(sSA)));
                    }
                    sEA = rsResult.getString("EA");
                    if (sEA != null) {
                        structureData.setEA(new Double(Double.parseDouble(sEA)));
                    }
                    sCMNH = rsResult.getString("CMNH");
                    if (sCMNH != null) {
                        structureData.setCMNH(new Long(sCMNH));
                    }
                    // COD_POT_NETA becomes the Long measure code that getPotNetaInst reads. A
                    // non-numeric value throws NumberFormatException from the Long constructor.
                    sCodMedPotNetaInst = rsResult.getString("COD_POT_NETA");
                    if (sCodMedPotNetaInst != null) {
                        structureData.setCodMedPotNetaInst(new Long(sCodMedPotNetaInst));
                    }
                    // For an existing group, the row is added only if its tramo number is new. A
                    // repeated (group, tramo) pair keeps the data from its first row.
                    if (hmIds.containsKey(sIdGroup)) {
                        List vecRowsAux = new Vector(_INITIAL_SIZE);
                        List vecTramosAux = new Vector(_INITIAL_SIZE);
                        HashMap hmTramosAux = new HashMap(_INITIAL_SIZE);
                        // The casts depend on this method always storing a Vector and a HashMap.
                        // Changing those types breaks every reader that casts them, here and in
                        // both renderers.
                        vecRowsAux = (Vector) hmIds.get(sIdGroup);
                        vecTramosAux = (Vector) vecRowsAux.get(0);
                        hmTramosAux = (HashMap) vecRowsAux.get(1);
                        if (!hmTramosAux.containsKey(new Integer(iTramo))) {
                            vecTramosAux.add(new Integer(iTramo));
                            hmTramosAux.put(new Integer(iTramo), structureData);
                            // vecTramosAux and hmTramosAux are the objects already stored for the
                            // group, so removing the entry, clearing the old wrapper and putting a
                            // new wrapper around them gives the same content as adding in place.
                            // vecIds is not touched, so the group order stays first-seen.
                            hmIds.remove(sIdGroup);
                            vecRowsAux.clear();
                            vecRowsAux = new Vector(_INITIAL_SIZE);
                            vecRowsAux.add(vecTramosAux);
                            vecRowsAux.add(hmTramosAux);
                            hmIds.put(sIdGroup, vecRowsAux);
                        }
                    } else {
                        // A new group gets a fresh tramo list and map. Its id is appended to
                        // vecIds, which fixes the order in which groups are output.
                        vecTramos = new Vector(_INITIAL_SIZE);
                        hmTramos = new HashMap(_INITIAL_SIZE);
                        vecTramos.add(new Integer(iTramo));
                        hmTramos.put(new Integer(iTramo), structureData);
                        vecRows = new Vector(_INITIAL_SIZE);
                        vecRows.add(vecTramos);
                        vecRows.add(hmTramos);
                        vecIds.add(sIdGroup);
                        hmIds.put(sIdGroup, vecRows);
                    }
                    _logInstance.trace("Insert COD: " + structureData.getCodGroup());
                    _logInstance.trace("Insert Tramo: " + structureData.getTramo());
                    _logInstance.trace("Insert Molino: " + structureData.getMolino());
                }
            } catch (NumberFormatException ex) {
                // Parse errors are logged as critical and rethrown as SQLException, so callers see
                // one exception type for both bad data and database failures.
                CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
                throw new SQLException(ex.toString());
            } catch (SQLException ex) {
                CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
                throw ex;
            }

            vecResults.add(vecIds);
            vecResults.add(hmIds);
            return (Vector) vecResults;
        }

    /**
     * Builds a file path from a fixed root, the prefix, today's date as yyyyMMdd, a dot and a
     * version number. The version is the lowest number from 1 upward whose file does not yet
     * exist, so if version 1 already exists on that day, the result ends in 2.
     */
    private static String getNameFile() throws CenBusinessRuleException
        {
            String sName = "";
            String sSeparator = ".";
            String sDateFormat = "";
            boolean bExistFile = true;
            int iVersion = 1;
            int iVersionAux = 1;
            String sPathFile = "D:\\";

            Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
            SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);

            // SimpleDateFormat uses the default time zone, so the date part follows the local
            // calendar day of the run.
            sDateFormat = formatter.format(tsDateActual);

            sName = sName.concat(_STR_PREFIX_NAME_FILE);
            sName = sName.concat(sDateFormat);
            sName = sName.concat(sSeparator);
            sName = sPathFile.concat(sName);

            // Probes versions 1, 2, 3 and so on with File.exists until it finds one that is free.
            // The loop ends only after a free name is found.
            while (bExistFile) {
                String sNameAux = "";

                // Each candidate is the base path plus the current version. On the third probe,
                // for example, it is the prefix, the date, '.' and then '3'.
                sNameAux = sName.concat(String.valueOf(iVersionAux));
                File fExist = new File(sNameAux);
                if (!fExist.exists()) {
                    iVersion = iVersionAux;
                    bExistFile = false;
                } else {
                    iVersionAux++;
                }
            }
            sName = sName.concat(String.valueOf(iVersion));
            return sName;
        }



    /**
     * Runs the whole job on one pooled connection with auto-commit off. It builds a request header
     * from properties, gets both grouped sets, renders termicas rows and then ciclos rows, joins
     * them and hands the text to the FTP sender. CenBusinessRuleException is logged and rethrown
     * unchanged. The other checked types are logged and rethrown as SQLException. The finally
     * block dumps the log, commits and returns the connection whether or not the work succeeded.
     */
    private static void start() throws CenBusinessRuleException, SQLException
    {
        Pool dbPool = null;
        Connection conn = null;
        String sLoginName = "";
        String sLanguage = "";

        String sCountry = "";

        Properties propiedades = null;
        ResourceBundle errorBundle = null;
        PropertiesLoader propertiesLoader = null;
        String bundleClass = null;
        List vecTermicas = new Vector(_INITIAL_SIZE);
        List vecStringTermicas = new Vector(_INITIAL_SIZE);
        List vecCiclos = new Vector(_INITIAL_SIZE);
        List vecStringCiclos = new Vector(_INITIAL_SIZE);
        List vecData = new Vector(_INITIAL_SIZE);
        String sCodFTPInterfaseGome = "";
        CenRqHeaderData rqHeader = new CenRqHeaderData();
        String sDataFile = "";
        StringBuffer sDataFileBuffer = null;

        try {

            // Pool.getInstance returns the shared pool, and the connection taken from it is given
            // back in finally.
            dbPool = Pool.getInstance();

            // The connection is taken under this class's name as owner, and the same name is used
            // when it is freed.
            conn = dbPool.getConnection("dbcenope", new CenOpeGomePaFuBatch().getClass().getName());
            // With auto-commit off, anything written through this connection stays uncommitted
            // until the single commit in finally.
            conn.setAutoCommit(false);

            propertiesLoader = PropertiesLoader.getInstance();

            propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESBUNDLE);
            // The bundle class name is the package constant, a dot and the baseNameBundle
            // property.
            bundleClass = _SZBUNDLEPACKAGE + _CHAR_POINT
                          + propiedades.getProperty(_CTE_BUNDLE_NAME);

            propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
            // The bundle locale comes from language_code and country_code in the general
            // properties.
            errorBundle = ResourceBundle.getBundle(bundleClass,
                                                   new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),
                                                              propiedades.getProperty(_CTE_COUNTRY_CODE)));

            propiedades = null;

            // The general properties are read again for the user, language, country and profile
            // values that go into the header.
            propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);
            sLoginName = propiedades.getProperty(_CTE_USER_ID);
            sLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
            sCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);

            _strProfile = propiedades.getProperty(_CTE_PROFILE);

            User user = new User();
            user.setName(sLoginName);
            Language language = new Language();
            language.setLanguageCode(sLanguage);

            Country country = new Country();
            country.setCountryCode(sCountry);

            Profile profile = new Profile();
            profile.setId(Long.parseLong(_strProfile));

            // The header carries the open connection along with user, language, profile and
            // country. getPotNetaInst and processDataCiclos both take their context from it.
            rqHeader.setConn(conn);
            rqHeader.setUser(user);
            rqHeader.setLanguage(language);
            rqHeader.setProfile(profile);
            rqHeader.setCountry(country);

            // getData must run before both renderers because they consume its index 0 and index 1
            // structures.
            vecData = getData(conn, sLanguage, sCountry);
            vecTermicas = (Vector) vecData.get(0);
            vecCiclos = (Vector) vecData.get(1);
            // Termicas rendering needs the header for the net-power reads.
            vecStringTermicas = processDataTermicas(vecTermicas, rqHeader);
            // Ciclos rendering needs the header for the connection and context passed to the
            // energy lookup.
            vecStringCiclos = processDataCiclos(vecCiclos, rqHeader);

            // Termicas rows come first in the output, then ciclos rows, one per line.
            sDataFile = writeString(vecStringTermicas, vecStringCiclos);

            // The FTP sender takes the text as a StringBuffer.
            sDataFileBuffer = new StringBuffer(sDataFile);

            sCodFTPInterfaseGome = CenOpeShared.getCodFTPInterfaseGome();

            // The login name doubles as the numeric user id for the FTP file name. A non-numeric
            // value throws NumberFormatException, which is not one of the caught types.
            int iIdUser = Integer.parseInt(sLoginName);
            String sFileName = CenOpeGomePaFuBatchUtil.getFtpFileName(conn, iIdUser);
            // The sender gets the connection, the remote file name, the text, the FTP interface
            // code from CenOpeShared and the shared logger.
            CenOpeGomePaFuBatchUtil.sendFTP(conn, sFileName, sDataFileBuffer, sCodFTPInterfaseGome, _logInstance);

        } catch (InvalidRequest e) {
            // These catch blocks only log and convert the exceptions. The finally block still runs
            // its commit afterwards.
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
            throw new SQLException(e.toString());
        } catch (CenBusinessRuleException e) {
            // Rethrown unchanged because start declares it and main reports it through its own
            // catch.
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
            throw e;
        } catch (GcqsQuerySystemException e) {
            // The remaining checked types are wrapped as SQLException, the only other exception
            // type start declares.
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
            throw new SQLException(e.toString());
        } catch (BusinessRuleException e) {
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
            throw new SQLException(e.toString());
        } catch (GcgcCorruptedRegisterException e) {
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
            throw new SQLException(e.toString());
        } finally {
            // Dump, commit and release run on both the success and the failure paths, so the
            // commit also keeps whatever was done through the connection before a failure.
            _logInstance.dump();

            conn.commit();
            // Freed under the same owner name that getConnection used.
            dbPool.freeConnection("dbcenope", new CenOpeGomePaFuBatch().getClass().getName(), conn);

            conn = null;
        }
    }

    private static final String _CTE_LANGUAGE_CODE = "language_code";

    private static final String _CTE_COUNTRY_CODE = "country_code";

    /**
     * General batch properties: user id, profile id, language code and country code.
     */
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.processBG.properties";

    /**
     * Properties file that holds the baseNameBundle entry.
     */
    private static final String _SZFILEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";

    private static final String _SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";

    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";

    /**
     * Prefix and date pattern that getNameFile puts in front of the version number.
     */
    private static final String _STR_PREFIX_NAME_FILE = "Costes_Operacion_";

    private static final String _DATE_FORMAT_DATE = "yyyyMMdd";

    /**
     * Entry point: wraps start between the monitor's initExecution and endExecutionOK calls.
     * SQLException or CenBusinessRuleException ends the execution through endExecutionNOK with the
     * standard message. Any other exception leaves main without reaching either end call.
     */
    public static void main(String[] args)
    {
        _logInstance.trace("INI CenOpeGomeBatch");
        try {
            // The run is registered with the monitor under the code OCENOPGO before any work
            // starts.
            CenBdiLogMonitor.initExecution("OCENOPGO");
            start();
            CenBdiLogMonitor.endExecutionOK();
        } catch (SQLException ex) {
            // Both handled failure types report in the same message format and are not rethrown,
            // so main returns normally after endExecutionNOK.
            CenBdiLogMonitor.endExecutionNOK("Error inesperado: "
                                             + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        } catch (CenBusinessRuleException ex) {
            CenBdiLogMonitor.endExecutionNOK("Error inesperado: "
                                             + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        }
        // Traced on the success path and on both handled failure paths.
        _logInstance.trace("END CenOpeGomeBatch");
    }
}
