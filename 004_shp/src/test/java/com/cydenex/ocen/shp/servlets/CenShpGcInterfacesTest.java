/*
 * Runs four checks against one database opened once from the scripts: a contract is stored through
 * the master data service, a malformed sequence-number message gets an error reply, a balance
 * spreadsheet with a gap row is imported, and the daily share XML is built without the
 * end-of-gas-day constant. All tests share one Statement, and none deletes the rows it adds; only
 * the last test puts back the constant it removes. Each test therefore uses its own codes and ids.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.shp.domain.gc.CenshpGcXmlNumSecuencia;
import com.cydenex.ocen.shp.helper.CenShpCreateXmlRepartoDiarioHelper;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcServlet;

import isf.util.PropertiesLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Statement;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The master data of the gas balances and the XML interfaces of the gas system, on a database built from the war's
 * schema and data scripts with the war's settings (as CenShpPlanningAndMeasurementsTest does).
 */
public class CenShpGcInterfacesTest {

    /**
     * This Statement is shared by all tests, and its connection is also passed to the daily share
     * helper.
     */
    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        st = CenShpScriptDatabase.open().createStatement();
    }

    @Test
    public void aContractIsStoredWhileNoConnectionPointOfTheGasSystemIsRecorded() throws Exception {
        // The new contract has type code 2622, point 1, zero capacity and Pcs, and only a start
        // date; it is expected to be stored even though no connection point is recorded.
        call(CenShpGcServlet.class, "CenShpGcGestionDatosMaestros", "<newList><new><Codigo>CT-G3</Codigo><Tipo>2622</Tipo>"
                + "<Punto>1</Punto><Capacidad>0</Capacidad><Pcs>0</Pcs><Fecha_Inicial>2026-06-01</Fecha_Inicial></new></newList>"
                + "<updateList/><deleteList/>");

        // rows joins columns with ':' and ends each row with '|', as the expected text shows.
        assertEquals("CT-G3:2026-06-01|", rows("SELECT CODIGO, TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD') FROM CENSHP_GC_DATOS_MAESTROS"
                + " WHERE CODIGO = 'CT-G3'"));
    }

    @Test
    public void aSequenceNumberMessageThatIsNoXmlIsAnsweredWithOneErrorBlock() throws Exception {
        // The text breaks off after an opening tag, so it cannot be parsed as XML.
        List answer = CenshpGcXmlNumSecuencia.readXml("<respuesta><cabecera>");

        String reply = (String) answer.get(0);
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // "<datos>"; for example, "a<datos>" gives 2 pieces, which counts 1.
        assertEquals(reply, 1, reply.split("<datos>", -1).length - 1);
        assertTrue(reply, reply.contains("JDOMParseException"));
    }

    @Test
    public void aBalanceTemplateWithAnEmptyRowBetweenItsDaysStoresEveryDay() throws Exception {
        // The DES value here and the config's DESCRIPCION match the sheet name and the third
        // header written below.
        st.execute("INSERT INTO CENBDT_TABLA (IDTAB, COD, DES) VALUES ('S21', 'G3T', 'PLANTG3')");
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CONFIG (ID_GC_BALANCE_CONFIG, COD_TIPO_BALANCE, DESCRIPCION) VALUES (9621, 'G3T', 'VALORG3')");
        // Rows 1 and 3 hold the days; row 2 was never written, so the file has no row object for it.
        Workbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet("PLANTG3");
        CellStyle day = book.createCellStyle();
        // With the dd/mm/yyyy format, the date cells are shown as dates rather than plain numbers.
        day.setDataFormat(book.getCreationHelper().createDataFormat().getFormat("dd/mm/yyyy"));
        Row header = sheet.createRow(0);
        header.createCell(0).setCellValue("tipo balance");
        header.createCell(1).setCellValue("fecha");
        header.createCell(2).setCellValue("VALORG3");
        // Worked out: i=1 fills row 1 with the first day and value 10, and i=2 fills row 3 with
        // the second day and value 20.
        for (int i = 1; i <= 2; i++) {
            Row row = sheet.createRow(2 * i - 1);
            row.createCell(0).setCellValue("PLANTG3");
            Cell date = row.createCell(1);
            // This string concatenation forms a valid date only for i from 1 to 9.
            date.setCellValue(java.sql.Date.valueOf("2026-11-0" + i));
            date.setCellStyle(day);
            row.createCell(2).setCellValue(10 * i);
        }
        // The workbook is written to the folder named by dirFile in the import's properties file;
        // mkdirs creates that folder if it is not there yet.
        File folder = new File(PropertiesLoader.getInstance().getProperties("ocen.shp.CenShpPlantillasbalances.properties").getProperty("dirFile"));
        folder.mkdirs();
        OutputStream out = new FileOutputStream(new File(folder, "g3balances.xlsx"));
        book.write(out);
        out.close();

        // The service gets only the balance type and the bare file name, not a path.
        String answer = call(CenShpGcServlet.class, "CenShpGcImportBalancesService", "<ShpImportBalances><cod_tipo_balance>G3T</cod_tipo_balance>"
                + "<nombre_fichero>g3balances.xlsx</nombre_fichero></ShpImportBalances>");

        assertTrue(answer, answer.contains("<errores/>"));
        // Both days are stored with values 10 and 20, despite the row that has no row object.
        assertEquals("2026-11-01:10|2026-11-02:20|", rows("SELECT TO_CHAR(FECHA, 'YYYY-MM-DD'), VALOR FROM CENSHP_GC_BALANCE_CALCULOS"
                + " WHERE ID_GC_BALANCE_CONFIG = 9621 ORDER BY FECHA"));
    }

    @Test
    public void theDailyShareOfADayWithoutLoadsIsBuiltWhileNoEndOfGasDayHourIsSet() throws Exception {
        StringBuilder normal = new StringBuilder();
        StringBuilder exceptional = new StringBuilder();
        // The refresh comes after the delete, so the helper runs with the constant absent.
        st.execute("DELETE FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_hora_fin_dia_gas'");
        CenShpShared.refreshHashTableValues();
        boolean withData;
        try {
            withData = CenShpCreateXmlRepartoDiarioHelper.createXmlPcccRepartoDiarioPorTipos(true, java.sql.Date.valueOf("2026-10-01"),
                    st.getConnection(), ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale("es", "ES")),
                    normal, exceptional);
        }
        finally {
            // The finally block adds the constant back with the value 06:00 even if the helper
            // throws, because the following tests share this database.
            st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES ('SHP_hora_fin_dia_gas', 'SHP', '06:00', 1)");
        }

        // false means the day has no data, yet the normal XML must still hold a repartoDiario
        // element and the exceptional one must stay empty.
        assertFalse(withData);
        assertTrue(normal.toString(), normal.toString().contains("repartoDiario"));
        assertEquals("", exceptional.toString());
    }

    /**
     * Both helpers pass the calls to CenShpScriptDatabase, using the shared statement or the
     * class's servlet and method.
     */
    private static String rows(String sql) throws Exception {
        return CenShpScriptDatabase.rows(st, sql);
    }

    private static String call(Class servlet, String method, String fields) throws Exception {
        return CenShpScriptDatabase.call(servlet, method, fields);
    }
}
