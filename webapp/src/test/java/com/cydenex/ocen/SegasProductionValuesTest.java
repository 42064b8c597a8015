package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.operacion.segas.servlets.CenOpeSegasServlet;

import isf.servlets.Request;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

/**
 * On a database made from db/ocen-schema.sql and db/ocen-data.sql, the production values of a
 * node's day (CenOpeProdGetValuesToValidate through the services file of CenOpeSegasServlet) are
 * its 15 configured daily readings, each converted to the base unit of its magnitude with the
 * units and magnitudes of the data script. The bundle folder the settings name is given as this
 * module's own.
 */
public class SegasProductionValuesTest
{
    @Test
    public void theDayReadingsComeBackInTheBaseUnit() throws Exception
    {
        File dir = new File("target/segasprod-config");
        dir.mkdirs();
        for (String name : new String[] { "ocen.general.properties", "ocen.operacion.general.properties", "ocen.bdi.general.properties" }) {
            Properties settings = new Properties();
            settings.load(SegasProductionValuesTest.class.getResourceAsStream("/" + name));
            settings.setProperty("propertyPath", new File("src/main/resources/bundles").getAbsolutePath() + "/");
            settings.store(new FileOutputStream(new File(dir, name)), null);
        }
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        System.setProperty("ocen.db.dir", "target/segasprod-db");
        new File("target/segasprod-db/ocen.mv.db").delete();
        Class.forName("oracleh2.Driver");
        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            Statement st = c.createStatement();
            // the node's 15 daily measures (LG_VALID_M_D), in MW, read once on the day
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (9201, '201'), (9202, '5')");
            st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_UTILIZACION, COD_PARAM, DES_MEDIDA_OPE)"
                + " VALUES (950, 'LG_VALID_M_D', 9201, 'PROD'), (951, '2026/01/01', 9202, 'SYS_PI')");
            for (int i = 1; i <= 15; i++) {
                st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION,"
                    + " COD_PERIODO, COD_UNIDAD, COD_MAGNITUD) SELECT " + (7100 + i) + ", 201, 5, '1', '1001', CODIGO, 1, 1"
                    + " FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 15");
                st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_UNIDAD) VALUES (" + (7100 + i) + ", 1)");
                st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (7100 + i)
                    + ", TIMESTAMP '2026-12-01 00:00:00', " + (1000 * i) + ")");
            }
            c.commit();
        } finally {
            c.close();
        }

        ServiceManager services = new ServiceManager(CenOpeSegasServlet.class.getResource(CenOpeSegasServlet.class.getName() + ".services"));
        Request request = services.getRequest("<content method=\"CenOpeProdGetValuesToValidate\" sessionId=\"1\" authorityId=\"1\""
            + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><fecha_ini>2026-12-01</fecha_ini>"
            + "<cod_grupo>1001</cod_grupo></content>");
        String answer = services.getServiceFor(request, new Session(request)).execute(request).toString();

        double sum = 0;
        int rows = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("COD_UNIDAD=\"1\"[^>]*VALOR=\"([0-9.]+)\"").matcher(answer);
        while (m.find()) {
            sum += Double.parseDouble(m.group(1));
            rows++;
        }
        assertEquals(answer, 15, rows);
        assertEquals(answer, 120000.0, sum, 0.001);
    }
}
