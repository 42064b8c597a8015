/*
 * Sets up a temporary configuration directory holding an interfaces properties file and an
 * OpenLink data file. It also builds an in-memory oracle-h2 database with the interface, its
 * OpenLink field lists and the output labels, then launches the interface by name for one measure
 * code. The connection comes straight from DriverManager, not the pool, and is put on the header
 * by hand.
 */
package com.cydenex.ocen.bdi.comun.helper;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.util.CenRqHeaderData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * An OpenLink interface (class 3 of CENBDT_INTERFASE, no registered method) launched by name is
 * answered by the OpenLink stand-in from the data file of its code: the rows whose measure code is
 * the argument, as a flat run of the output labels (CAMPOS_VUELTA) per row, typed as the file says.
 */
public class CenBdiInterfaceLaunchHelperTest {

    @Test
    public void openLinkInterfaceAnswersTheRowsOfItsDataFile() throws Exception {
        File dir = Files.createTempDirectory("interfacestest").toFile();
        new File(dir, "data").mkdir();
        // Backslashes become slashes because a properties file reads a backslash as an escape,
        // which would mangle a Windows path.
        write(dir, "ocen.bdi.interfaces.properties", "openlink.folder=" + new File(dir, "data").getAbsolutePath().replace("\\", "/") + "\n");
        // Two of the three rows carry code 9001, and the row of 9002 must be left out of the
        // answer; the header types VALOR as Double.
        write(new File(dir, "data"), "PI-TEST.txt", "# readings\nCOD_MEDIDA;FECHA;VALOR:Double\n"
                + "9001;2026-12-01 00:00:00;125.4\n9002;2026-12-01 00:00:00;64.2\n9001;2026-12-01 01:00:00;118.9\n");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection("jdbc:oracleh2:mem:interfacestest;DB_CLOSE_DELAY=-1");
        Statement st = db.createStatement();
        st.execute("CREATE TABLE CENBDT_INTERFASE (ID_INTERFASE NUMBER, COD_INTERFASE VARCHAR2(40), ID_CLASE_INTERFASE NUMBER,"
                + " FORMATO_FECHA VARCHAR2(40), SEPARADOR_DECIMALES VARCHAR2(1), PERIOD_RECUP NUMBER, OFFSET_INI_MESES NUMBER,"
                + " OFFSET_INI_DIAS NUMBER, OFFSET_INI_HORAS NUMBER, OFFSET_INI_MINS NUMBER, OFFSET_INI_SEGS NUMBER,"
                + " OFFSET_FIN_MESES NUMBER, OFFSET_FIN_DIAS NUMBER, OFFSET_FIN_HORAS NUMBER, OFFSET_FIN_MINS NUMBER, OFFSET_FIN_SEGS NUMBER)");
        st.execute("CREATE TABLE CENBDT_INTERFASE_OPLINK (ID_INTERFASE NUMBER, CAMPOS_IDA NUMBER, CAMPOS_VUELTA NUMBER)");
        st.execute("CREATE TABLE CENBDT_INTERF_LISTA_DATOS (ID_DATO NUMBER, ORDEN NUMBER, DATO VARCHAR2(40))");
        st.execute("INSERT INTO CENBDT_INTERFASE (ID_INTERFASE, COD_INTERFASE, ID_CLASE_INTERFASE) VALUES (7, 'PI-TEST', 3)");
        // Output field list 72 is the one CENBDT_INTERF_LISTA_DATOS fills, and its ORDEN values 1
        // and 2 set the label order FECHA, VALOR.
        st.execute("INSERT INTO CENBDT_INTERFASE_OPLINK VALUES (7, 71, 72)");
        st.execute("INSERT INTO CENBDT_INTERF_LISTA_DATOS VALUES (72, 1, 'FECHA'), (72, 2, 'VALOR')");
        CenRqHeaderData header = new CenRqHeaderData();
        header.setConn(db);

        ArrayList result = CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, "PI-TEST",
                new ArrayList(Arrays.asList("9001")), new ArrayList(Arrays.asList("COD_MEDIDA")));

        // Two matching rows times two labels give four entries, in file order.
        assertEquals("[2026-12-01 00:00:00, 125.4, 2026-12-01 01:00:00, 118.9]", result.get(0).toString());
        // The fourth entry is a Double, not text, because of the type suffix on VALOR in the file
        // header.
        assertEquals(Double.valueOf(118.9), ((ArrayList) result.get(0)).get(3));
        assertEquals("[FECHA, VALOR]", result.get(1).toString());
        db.close();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
