package com.cydenex.ocen.sap.helper;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.sap.servlets.CenSapScriptDatabase;

import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The alarm calculation batch over the readings of one day, on a database built from the war's
 * schema and data scripts with the war's settings (webapp/src/main/resources; the bundle folder
 * made absolute in a temporary isf.config.dir, which also holds the scripts): a deviation alarm
 * is raised against the same limit by every reading that passes it, the daily rate of change
 * counts readings less than an hour apart, and a limit formula that does not evaluate leaves the
 * plain limit of its measure at work. Each case has its own measure and day.
 */
public class CenSapAlarmsCalculationBatchTest {

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        st = CenSapScriptDatabase.open().createStatement();
    }

    @Test
    public void everyReadingAboveTheDeviationLimitRaisesItsAlarmAgainstTheSameLimit() throws Exception {
        // Upper deviation 5 over a deviation formula worth 10: the limit is 15 for each reading.
        measure(9301);
        st.execute("INSERT INTO CENSAP_ALARMAS_MED (COD_MEDIDA, COD_TIPO_ALARMA, LIMITE, OPTIMIST_LOCK) VALUES (9301, 7, 5, 1)");
        st.execute("INSERT INTO CENBDT_FOR (COD_FOR, DES_FOR, DES_IDI_SQL) VALUES (9301, 'Desvio', '10')");
        st.execute("INSERT INTO CENSAP_ALARMS_FORMULA (ID_ALARM_FORMULA, COD_FOR, COD_MEDIDA, FORMULA_TYPE, OPTIMIST_LOCK)"
                + " VALUES (9301, 9301, 9301, '2512', 1)");
        for (int hour = 1; hour <= 3; hour++) {
            reading(9301, "2026-11-10 0" + hour + ":00:00", 20);
        }

        calculate("2026-11-10:00:00:00", "2026-11-10:23:59:59");

        assertEquals("2026-11-10 01:00:00.0:15|2026-11-10 02:00:00.0:15|2026-11-10 03:00:00.0:15|",
                rows("SELECT FECHA, VALOR_LIMITE FROM CENSAP_ALARMAS_HIS WHERE COD_MEDIDA = 9301 AND COD_TIPO_ALARMA = 9 ORDER BY FECHA"));
    }

    @Test
    public void theDailyRateOfReadingsHalfAnHourApartIsTheirChangeOverThatHalfHour() throws Exception {
        // 100 a day at most: +5 in half an hour is 240 a day, +1 in the next half hour 48 a day.
        st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = '1' WHERE GLOBAL_CTE = 'SAP_activate_check_mod_s6'");
        try {
            measure(9302);
            st.execute("INSERT INTO CENSAP_ALARMAS_MED (COD_MEDIDA, COD_TIPO_ALARMA, LIMITE, OPTIMIST_LOCK) VALUES (9302, 3, 100, 1)");
            reading(9302, "2026-11-11 10:00:00", 100);
            reading(9302, "2026-11-11 10:30:00", 105);
            reading(9302, "2026-11-11 11:00:00", 106);

            calculate("2026-11-11:00:00:00", "2026-11-11:23:59:59");
        }
        finally {
            st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = '0' WHERE GLOBAL_CTE = 'SAP_activate_check_mod_s6'");
        }

        assertEquals("2026-11-11 10:30:00.0:105|",
                rows("SELECT FECHA, VALOR_CAUSANTE FROM CENSAP_ALARMAS_HIS WHERE COD_MEDIDA = 9302 AND COD_TIPO_ALARMA = 3 ORDER BY FECHA"));
    }

    @Test
    public void aLimitFormulaThatDoesNotEvaluateLeavesThePlainLimitOfItsMeasure() throws Exception {
        measure(9303);
        st.execute("INSERT INTO CENSAP_ALARMAS_MED (COD_MEDIDA, COD_TIPO_ALARMA, LIMITE, OPTIMIST_LOCK) VALUES (9303, 1, 50, 1)");
        st.execute("INSERT INTO CENBDT_FOR (COD_FOR, DES_FOR, DES_IDI_SQL) VALUES (9303, 'Maximo', 'COTA_EMBALSE * 2')");
        st.execute("INSERT INTO CENSAP_ALARMS_FORMULA (ID_ALARM_FORMULA, COD_FOR, COD_MEDIDA, FORMULA_TYPE, OPTIMIST_LOCK)"
                + " VALUES (9303, 9303, 9303, '2513', 1)");
        reading(9303, "2026-11-12 08:00:00", 60);

        calculate("2026-11-12:00:00:00", "2026-11-12:23:59:59");

        assertEquals("2026-11-12 08:00:00.0:50:60|",
                rows("SELECT FECHA, VALOR_LIMITE, VALOR_CAUSANTE FROM CENSAP_ALARMAS_HIS WHERE COD_MEDIDA = 9303 AND COD_TIPO_ALARMA = 1"));
    }

    private static void calculate(String from, String to) throws Exception {
        new CenSapAlarmsCalculationBatch(from, to).execute();
    }

    private static void measure(long measure) throws Exception {
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, OPTIMIST_LOCK) VALUES (" + measure + ", 'Piezometro " + measure + "', 1)");
    }

    private static void reading(long measure, String date, double value) throws Exception {
        st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR, OPTIMIST_LOCK) VALUES (" + measure
                + ", TO_DATE('" + date + "', 'YYYY-MM-DD HH24:MI:SS'), " + value + ", 1)");
    }

    private static String rows(String sql) throws Exception {
        return CenSapScriptDatabase.rows(st, sql);
    }
}
