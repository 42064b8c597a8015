package com.cydenex.ocen.shp.domain.batch.gc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.servlets.CenShpScriptDatabase;

import isf.servlets.BusinessRuleException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data of the shipment files, on a database built from the war's schema and data scripts with
 * the war's settings (webapp/src/main/resources; the bundle folder made absolute in a temporary
 * isf.config.dir, which also holds the scripts).
 */
public class CenShpGcBatchFilesTest {

    private static Connection db;
    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        db = CenShpScriptDatabase.open();
        st = db.createStatement();
    }

    /**
     * A load with a cooling load whose only client is also a client of the load: every row of the
     * load carries the load's volume plus the cooling load's, also the rows after that client's.
     */
    @Test
    public void everyRowOfALoadWithACoolingLoadCarriesBothVolumes() throws Exception {
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, FLG_CARGA_DESCARGA, ESTADO, FLG_ENFRIAMIENTO,"
                + " ID_CARGA_DESC_ENFRIAMIENTO, VOLUMEN, ENERGIA_FINAL, BOIL_OFF_RETORNADO_KW_KG)"
                + " VALUES (9001, 'C', 2600, 0, 9002, 1000, 5000, 0), (9002, 'C', 2600, 1, NULL, 200, 1000, 0)");
        st.execute("INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES, LEC_ANTORCHA) VALUES"
                + " (9001, 'A', TIMESTAMP '2026-12-02 08:00:00', 0), (9001, 'D', TIMESTAMP '2026-12-02 12:00:00', 0),"
                + " (9002, 'A', TIMESTAMP '2026-11-30 08:00:00', 0), (9002, 'D', TIMESTAMP '2026-11-30 12:00:00', 0)");
        st.execute("INSERT INTO CENSHP_PROPIETARIO_DESCARGA (ID_PROP, ID_DESCARGA, ID_CLIENTE, PORCENTAJE)"
                + " VALUES (9001, 9001, 1, 50), (9002, 9001, 2, 50), (9003, 9002, 1, 100)");

        java.util.Date day = java.sql.Date.valueOf("2026-12-02");
        Vector datas = CenShpGcFicheroRepartoDiarioPCDB.obtainDatas(db, "es", "ES",
                ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale("es", "ES")), day, day);

        StringBuilder loads = new StringBuilder();
        for (Object row : (Vector) datas.get(0)) {
            Vector values = (Vector) row;
            loads.append(values.get(CenShpGcFicheroRepartoDiarioPCDB._POS_CLIENTE)).append(':')
                    .append(values.get(CenShpGcFicheroRepartoDiarioPCDB._POS_VOLUMEN)).append('|');
        }
        assertEquals("1:1200|2:1200|", loads.toString());
    }

    /**
     * A tank of a client whose only contract in force is its adjustment contract: the tank's energy
     * goes to that contract instead of the split aborting.
     */
    @Test
    public void aTankOfAClientWithOnlyItsAdjustmentContractIsSharedOut() throws Exception {
        st.execute("INSERT INTO CENSHP_GC_TABLA_RELACION (ID_GC_TABLA_RELACION, CODIGO_SHP, CODIGO_EXTERNO, TIPO)"
                + " VALUES (9501, '7001', 'CLI7001', '2621')");
        st.execute("INSERT INTO CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS, CODIGO, RAZON_SOCIAL, TIPO, CATEGORIA, PUNTO,"
                + " FECHA_INICIAL, FECHA_FINAL, CAPACIDAD, FLG_CONTRATO_AJUSTE) VALUES"
                + " (9501, 'CLI7001', 'Cliente 7001', '2621', NULL, NULL, NULL, NULL, NULL, NULL),"
                + " (9502, 'PCCC1', NULL, '2626', '2566', NULL, NULL, NULL, NULL, NULL),"
                + " (9503, 'K7001', '7001', '2622', NULL, '9502', DATE '2026-01-01', DATE '2026-12-31', 100, 1)");
        st.execute("INSERT INTO CENSHP_GC_PARAM (ID_GC_PARAM, NOMBRE) VALUES (9501, '2631 Cliente 7001')");
        st.execute("INSERT INTO CENSHP_GC_PARAM_VALORES (ID_GC_PARAM_VALORES, ID_GC_PARAM, FECHA, VALOR)"
                + " VALUES (9501, 9501, DATE '2026-12-01', 0.8)");
        CenshpGcCisternas tank = new CenshpGcCisternas();
        tank.setIdGcCisternas(9501);
        tank.setIdCliente(7001);
        tank.setFechaSalida(java.sql.Date.valueOf("2026-12-10"));
        tank.setEnergia(1000);

        new CenShpGcCisternasHelper().reparto(tank, db,
                ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale("es", "ES")), "es", "ES", "1");

        assertEquals("9503:1000|", CenShpScriptDatabase.rows(st,
                "SELECT ID_GC_DATOS_MAESTROS, ENERGIA FROM CENSHP_GC_CIST_CONTR WHERE ID_GC_CISTERNAS = 9501"));
    }

    /**
     * A daily run on the last day of a ship discharge over three gas days (24/11 12:00 to 26/11
     * 06:00, 36000 kWh, clients 40/30/30 %): each client gets its share of that day's 6 of 42 hours,
     * as a run over the whole discharge gives for that day. The file server is unreachable here, so
     * the written file is read from the temporary folder.
     */
    @Test
    public void aDailyRunOnTheLastDayOfAShipDischargeWritesEachClientsShareOfThatDay() throws Exception {
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, FLG_CARGA_DESCARGA, ESTADO, FLG_ENFRIAMIENTO, CARGO, VOLUMEN, ENERGIA_FINAL)"
                + " VALUES (9601, 'D', 2600, 0, 'V9601', 3000, 36000)");
        st.execute("INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES) VALUES"
                + " (9601, 'A', TIMESTAMP '2026-11-24 12:00:00'), (9601, 'D', TIMESTAMP '2026-11-26 06:00:00')");
        st.execute("INSERT INTO CENSHP_PROPIETARIO_DESCARGA (ID_PROP, ID_DESCARGA, ID_CLIENTE, PORCENTAJE)"
                + " VALUES (9601, 9601, 1, 40), (9602, 9601, 2, 30), (9603, 9601, 3, 30)");
        st.execute("INSERT INTO CENSHP_GC_TABLA_RELACION (ID_GC_TABLA_RELACION, CODIGO_SHP, CODIGO_EXTERNO, TIPO_ENTIDAD)"
                + " VALUES (9601, '1', 'CL1', '2621'), (9602, '2', 'CL2', '2621'), (9603, '3', 'CL3', '2621')");
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = '" + port + "' WHERE GLOBAL_CTE = 'SHP_GC_SEND_FILE_PUERTO'");
        long begin = System.currentTimeMillis() - 1000;

        java.sql.Date day = java.sql.Date.valueOf("2026-11-26");
        try {
            new CenshpGcCargaFicherosMedicionesBatch().start(day, day, "3011", "es", "ES", -1, 1, "ocen", db,
                    ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale("es", "ES")), true);
        } catch (BusinessRuleException e) {
            // the file could not be sent
        }

        File written = null;
        for (File file : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
            if (file.getName().startsWith("3011_") && file.lastModified() >= begin) {
                written = file;
            }
        }
        assertNotNull("no ship discharge file written", written);
        String text = new String(Files.readAllBytes(written.toPath()), "ISO-8859-1");
        written.delete();
        assertEquals("26/11/2026;|;2655;0;CL1;2057;|;2655;0;CL2;1543;|;2655;0;CL3;1543;|",
                text.replaceAll("(?s)^.*?(26/11/2026;)", "$1").replaceAll("(;CL\\d;\\d+;)[^\\n]*", "$1").replace("\n", "|"));
    }
}
