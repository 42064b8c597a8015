/*
 * Local stand-in for the seismic portal that the seismic daemon reads (SAP_url_sismi,
 * CenSapSismiDataHelper.getEventList, /sap_url_sismi): answers a GET with the portal's event list,
 * the local data file src/main/resources/wsservers/sap_url_sismi.csv of this module (the start
 * command of the README copies it to the class path, where every request reads it). The file is the
 * portal's CSV as CENSAP_SISMI_CONFIG_FILE and CENSAP_SISMI_CONFIG_COLUMN describe it: a header row
 * with the column titles, ';' between fields, '.' as decimal separator, the event time as
 * yyyy-MM-dd'T'HH:mm:ss; lines starting with '#' are the file's comments and are not served.
 */
package wsservers;

import java.io.BufferedReader;
import java.io.InputStreamReader;

class SismiServer {

    static String events(String path, String body) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(SismiServer.class.getResourceAsStream("sap_url_sismi.csv"), "UTF-8"));
        StringBuilder out = new StringBuilder();
        for (String line; (line = in.readLine()) != null;) {
            if (!line.startsWith("#")) {
                out.append(line).append('\n');
            }
        }
        in.close();
        return out.toString();
    }
}
