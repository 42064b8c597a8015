/*
 * Local stand-in for the seismic portal that the seismic daemon reads (SAP_url_sismi,
 * CenSapSismiDataHelper.getEventList, /sap_url_sismi): answers a GET with the portal's event list,
 * the local data file data/sap_url_sismi.csv of this module, read at every request (edit it to
 * publish new events). The file is the portal's CSV as CENSAP_SISMI_CONFIG_FILE and
 * CENSAP_SISMI_CONFIG_COLUMN describe it: a header row with the column titles, ';' between fields,
 * '.' as decimal separator, the event time as yyyy-MM-dd'T'HH:mm:ss; lines starting with '#' are
 * the file's comments and are not served.
 */
package wsservers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class SismiServer {

    static String events(String path, String body) throws Exception {
        File module = new File(SismiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
            .getParentFile().getParentFile();
        StringBuilder out = new StringBuilder();
        for (String line : Files.readAllLines(new File(module, "data/sap_url_sismi.csv").toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#")) {
                out.append(line).append('\n');
            }
        }
        return out.toString();
    }
}
