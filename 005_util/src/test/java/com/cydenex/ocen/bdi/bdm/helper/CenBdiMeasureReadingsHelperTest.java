/*
 * Builds an in-memory oracle-h2 database once for the class, reached through the isf.db pool under
 * one profile, and fills its measure, reading, flag, formula and attribute tables. The tests then
 * drive the measure helpers against it. The first test reads measure 7 back both by a date range
 * and by a count of periods. The second blocks a day of measure 9, stores readings around it,
 * marks and calculates the formula measure 11 built on 9, and reads 11 back. The tests work on
 * different measures and months, so either can run first. One connection, kept in a static field,
 * serves every test and goes back to the pool after the last one.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.BasicPool;
import isf.db.Pool;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Readings stored in CENBDM_MEDICION_S/C of the stand-in database (oracle-h2, through
 * isf.db.Pool) come back through CenBdiMeasureReadingsHelper, by date range and by number of
 * periods, with the block flag of the readings a block attribute covers.
 */
public class CenBdiMeasureReadingsHelperTest {

    /**
     * Profile name written into the properties file and used both to take and to free the
     * connection; all three uses must match.
     */
    private static final String PROFILE = "dbcenbdi";
    /**
     * Shared by every test of the class; it stays null when the driver is absent and the class is
     * skipped, which closeDatabase checks.
     */
    private static Connection conn;

    @BeforeClass
    public static void openDatabase() throws Exception {
        try {
            Class.forName("oracleh2.Driver");
        } catch (ClassNotFoundException e) {
            // An assumption that fails in a BeforeClass method marks every test of the class as
            // skipped, not failed.
            Assume.assumeTrue("oracle-h2 is not on the test class path", false);
        }
        File dir = new File("target/bdi-bdm-test");
        dir.mkdirs();
        FileWriter w = new FileWriter(new File(dir, BasicPool.FILE_PROPERTIES));
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so the
        // tables outlive any connection the pool closes.
        w.write("default=" + PROFILE + "\n" + PROFILE + ".driver=oracleh2.Driver\n"
                + PROFILE + ".url=jdbc:oracleh2:mem:bdibdm;DB_CLOSE_DELAY=-1\n" + PROFILE + ".user=sa\n"
                + PROFILE + ".password=\n");
        w.close();
        // Set before Pool.getInstance() is first called here, so the property already names the
        // directory holding the profile file just written.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        conn = Pool.getInstance().getConnection(PROFILE, CenBdiMeasureReadingsHelperTest.class.getName());
        // Column list shared by the single and the calendar reading tables; CENBDM_MEDICION_C only
        // adds CALEN_DESP in front of it.
        String reading = "COD_MEDIDA NUMBER, FECHA DATE, COD_PART_MES_AGR NUMBER, VALOR NUMBER, VALOR_CONTADOR NUMBER, "
                + "FLAG_PI VARCHAR2(10), COD_FLAG_VALID_MED NUMBER, COD_FLAG_PDTE_CALCULAR_MED VARCHAR2(10), SEQ_PTE VARCHAR2(20), "
                + "COD_USUARIO_ACT VARCHAR2(20), FEC_HOR_ACT DATE, OPTIMIST_LOCK NUMBER";
        // Measure 7 is read back in the first test, while 9 and 11 serve the second, where formula
        // 1 of measure 11 doubles a reference to measure 9. The global constants name attribute 5
        // with value S as the block marker, and the attribute row covers measure 7 on its second
        // day only. Of the four readings of 7, three fall in the queried month (two single, one
        // calendar with displacement 1), and the last lies in the following month.
        String[] sql = {
            "CREATE TABLE CENBDM_MEDIDAS (COD_MEDIDA NUMBER, DES_MEDIDA VARCHAR2(100), COD_TIPO_MEDIDA NUMBER, "
                + "COD_UNIDAD NUMBER, COD_PERIODO NUMBER, COD_PARAM NUMBER, COD_TIPO_ENUM NUMBER, COD_TIPO_VALOR NUMBER, "
                + "COD_ORIGEN NUMBER, COD_UTILIZACION VARCHAR2(10), COD_EQMED_ACT NUMBER, COD_FOR_ACT NUMBER, "
                + "COD_IMPORT_MEDIDA VARCHAR2(10), COD_PART_AGR VARCHAR2(10), COD_PER_RECALCULO VARCHAR2(10), "
                + "COD_TIPO_RECALCULO VARCHAR2(10), ID_UBICACION NUMBER, ID_ZONA_HORARIA NUMBER, F_GUARDA_MAXMIN VARCHAR2(1), "
                + "F_GUARDA_VALOR VARCHAR2(1), F_INDEX_ANT VARCHAR2(1), F_INDEX_POST VARCHAR2(1), F_MODIFICABLE VARCHAR2(1), "
                + "F_PROTEGIDA VARCHAR2(1), FECHA_INI_VIGENCIA DATE, FECHA_FIN_VIGENCIA DATE, GESTION_CALENDARIO VARCHAR2(1), "
                + "GRADIENTE NUMBER, TIENE_MEDICIONES VARCHAR2(1), V_MAX_CONTADOR NUMBER, V_MIN_CONTADOR NUMBER, "
                + "VALIDACION_AUTOMATICA VARCHAR2(1), VALOR_MAX NUMBER, VALOR_MIN NUMBER, COD_USUARIO_ACT VARCHAR2(20), "
                + "FEC_HOR_ACT DATE, OPTIMIST_LOCK NUMBER)",
            "CREATE TABLE CENBDM_MEDICION_S (" + reading + ")",
            "CREATE TABLE CENBDM_MEDICION_C (CALEN_DESP NUMBER, " + reading + ")",
            "CREATE TABLE CENBDM_VALIDATION_CODES (COD_VALIDATION NUMBER, DESCRIPTION VARCHAR2(100))",
            "CREATE TABLE CENBDM_V_ENUM (ID_ENUM NUMBER, COD_TIPO_ENUM NUMBER, DES_ENUM VARCHAR2(100))",
            "CREATE TABLE CENBDT_REF_COD_PARAM (COD_CLAVE NUMBER, CODIGO VARCHAR2(100))",
            "CREATE TABLE CENBDT_GLOBAL_CTE (GLOBAL_CTE VARCHAR2(100), VALOR VARCHAR2(4000))",
            "CREATE TABLE CENBDM_MEDICIONES_ATTR_MED (COD_MEDIDA NUMBER, COD_ATTR NUMBER, FECHA_DESDE DATE, "
                + "FECHA_HASTA DATE, VALOR VARCHAR2(100), OPTIMIST_LOCK NUMBER)",
            "CREATE TABLE CENBDT_FOR (COD_FOR NUMBER, DES_FOR VARCHAR2(100), DES_IDI_SQL VARCHAR2(4000))",
            "CREATE SEQUENCE CENBDM_SEQ_PTE",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_TIPO_MEDIDA, COD_UNIDAD) VALUES (7, 'Potencia', 2, 30)",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_PART_AGR) VALUES (9, '3')",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_FOR_ACT) VALUES (11, 1)",
            "INSERT INTO CENBDT_FOR VALUES (1, 'Doble', 'XMEDX9 * 2')",
            "INSERT INTO CENBDM_VALIDATION_CODES VALUES (1, 'Valida')",
            "INSERT INTO CENBDT_REF_COD_PARAM VALUES (3127, 'BLQ')",
            "INSERT INTO CENBDT_GLOBAL_CTE VALUES ('BDI_attr_blocked_measurement', '5')",
            "INSERT INTO CENBDT_GLOBAL_CTE VALUES ('BDI_val_attr_blocked_measurement', 'S')",
            "INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR, COD_FLAG_VALID_MED, OPTIMIST_LOCK) "
                + "VALUES (7, TIMESTAMP '2026-03-01 00:00:00', 10.5, 1, 1)",
            "INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR, OPTIMIST_LOCK) VALUES (7, TIMESTAMP '2026-03-02 00:00:00', 11, 1)",
            "INSERT INTO CENBDM_MEDICION_C (CALEN_DESP, COD_MEDIDA, FECHA, VALOR, OPTIMIST_LOCK) "
                + "VALUES (1, 7, TIMESTAMP '2026-03-03 00:00:00', 12, 2)",
            "INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR, OPTIMIST_LOCK) VALUES (7, TIMESTAMP '2026-04-01 00:00:00', 99, 1)",
            "INSERT INTO CENBDM_MEDICIONES_ATTR_MED VALUES (7, 5, TIMESTAMP '2026-03-02 00:00:00', "
                + "TIMESTAMP '2026-03-02 23:59:59', 'S', 1)" };
        Statement st = conn.createStatement();
        // Statements run in array order, so each table exists before its rows are inserted.
        for (int i = 0; i < sql.length; i++) st.execute(sql[i]);
        st.close();
        conn.commit();
    }

    @AfterClass
    public static void closeDatabase() {
        // Hands the connection back under the same profile and owner name used to take it.
        if (conn != null) Pool.getInstance().freeConnection(PROFILE, CenBdiMeasureReadingsHelperTest.class.getName(), conn);
    }

    @Test
    public void storedReadingsComeBackByRangeAndByPeriods() throws Exception {
        // Wraps the shared connection for the helper calls.
        CenRqHeaderData header = new CenRqHeaderData(conn);
        ArrayList requests = new ArrayList();
        // Range request covering the whole month that holds three readings of measure 7; it leaves
        // out the reading of the following month.
        CenBdiMeasureReadingsRequestData range = new CenBdiMeasureReadingsRequestData();
        range.setMeasureCode(7L);
        range.setIniDate(Timestamp.valueOf("2026-03-01 00:00:00"));
        range.setEndDate(Timestamp.valueOf("2026-03-31 23:59:59"));
        requests.add(range);
        // Count request: one period starting on the second day, with no end date set.
        CenBdiMeasureReadingsRequestData periods = new CenBdiMeasureReadingsRequestData();
        periods.setMeasureCode(7L);
        periods.setIniDate(Timestamp.valueOf("2026-03-02 00:00:00"));
        periods.setNumPeriod(1L);
        requests.add(periods);

        // Both requests go in one call, and the test expects their results appended in request
        // order.
        ArrayList readings = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, requests);

        // Three readings for the range plus one for the single period give 4.
        assertEquals(4, readings.size());
        // First reading: value 10.5 from the single table. Its validation flag 1 resolves to the
        // code's description and its measure code to the measure's description. The block flag
        // stays null because the attribute row does not cover the first day.
        CenBdiMeasureReadingsValuesData first = (CenBdiMeasureReadingsValuesData) readings.get(0);
        assertEquals(10.5, first.getValue(), 0);
        assertEquals("Valida", first.getDescFlagValidMe());
        assertEquals("Potencia", first.getDescMeasure());
        assertTrue(first.getCodFlagBloqueoMeIsNull());
        // The second reading falls on the day covered by the attribute row with value S, so its
        // block flag is set; the expected text is the CODIGO stored under key 3127.
        CenBdiMeasureReadingsValuesData second = (CenBdiMeasureReadingsValuesData) readings.get(1);
        assertEquals("BLQ", second.getCodFlagBloqueoMe());
        // The calendar-table reading comes third, after the two single ones, and carries its
        // displacement 1.
        CenBdiMeasureReadingsValuesData third = (CenBdiMeasureReadingsValuesData) readings.get(2);
        assertEquals(12, third.getValue(), 0);
        assertEquals(1, third.getCalendarDespl());
        // The count request's one period, starting on the second day, returns that day's reading.
        assertEquals(Timestamp.valueOf("2026-03-02 00:00:00"),
                ((CenBdiMeasureReadingsValuesData) readings.get(3)).getMeasureDate());
    }

    /**
     * Uses only measures 9 and 11 and a later month, so it shares no readings with the range test.
     */
    @Test
    public void aReadingOnABlockedDayIsRefusedAndADependentMeasureIsCalculatedFromTheOthers() throws Exception {
        CenRqHeaderData header = new CenRqHeaderData(conn);
        Vector block = new Vector();
        CenBdiUserValidationData day = new CenBdiUserValidationData();
        day.setMeasureCode(9L);
        day.setForDate(Timestamp.valueOf("2026-05-02 00:00:00"));
        day.setToDate(Timestamp.valueOf("2026-05-02 23:59:59"));
        block.add(day);
        // Blocks measure 9 for the whole second day of the month; the third argument is passed as
        // null.
        CenBdiMeasurementHelper.blockMeasurement(header, block, null);
        ArrayList readings = new ArrayList();
        // One reading before the blocked day (value 4) and one on it (value 5).
        readings.add(reading(9L, "2026-05-01 00:00:00", 4));
        readings.add(reading(9L, "2026-05-02 00:00:00", 5));

        // Of the flags returned, only the first (expected false) and the third (expected true) are
        // checked.
        boolean[] result = CenBdiMeasurementHelper.insertMeasurement(header, readings);

        assertEquals(false, result[0]);
        assertEquals(true, result[2]);
        // Marks the sources of measure 9 over the month under a fresh pending sequence; the entry
        // later given to calculateMeasure holds only that same sequence.
        CenBdiAssignForToMeasurementData source = new CenBdiAssignForToMeasurementData();
        source.setMeasureCode(9L);
        source.setFechaDesde(Timestamp.valueOf("2026-05-01 00:00:00"));
        source.setFechaHasta(Timestamp.valueOf("2026-05-31 00:00:00"));
        ArrayList sources = new ArrayList();
        sources.add(source);
        String sequence = CenBdiBeDoneCalculationData.generateSequencePte(header);
        CenBdiAssignForToMeasurementHelper.markAllMeasure(header, sources, new CenBdiMarkAllMeasuresData(sequence));
        CenBdiAssignForToMeasurementData pending = new CenBdiAssignForToMeasurementData();
        pending.setSequencePte(sequence);
        ArrayList calculation = new ArrayList();
        calculation.add(pending);
        CenBdiAssignForToMeasurementHelper.calculateMeasure(header, calculation, false, true);

        CenBdiMeasureReadingsRequestData request = new CenBdiMeasureReadingsRequestData();
        request.setMeasureCode(11L);
        request.setIniDate(Timestamp.valueOf("2026-05-01 00:00:00"));
        request.setEndDate(Timestamp.valueOf("2026-05-31 00:00:00"));
        ArrayList requests = new ArrayList();
        requests.add(request);
        // Worked: formula 1 gives 4 * 2 = 8 from the first day's reading of 9. Had the blocked
        // day's 5 been stored, a second value of 10 would be expected as well, so exactly one
        // result shows that reading was refused.
        ArrayList calculated = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, requests);
        assertEquals(1, calculated.size());
        CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) calculated.get(0);
        assertEquals(8, value.getValue(), 0);
        // After the calculation the reading carries no pending-calculation flag.
        assertTrue(value.getCodFlagPdteCalMeIsNull());
    }

    /**
     * Builds a reading with only code, date and value set; every other field is left unset.
     */
    private static CenBdiMeasureReadingsValuesData reading(long code, String date, double value) {
        CenBdiMeasureReadingsValuesData reading = new CenBdiMeasureReadingsValuesData();
        reading.setMeasureCode(code);
        reading.setMeasureDate(Timestamp.valueOf(date));
        reading.setValue(value);
        return reading;
    }
}
