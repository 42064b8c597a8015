/* Stand-in for JODConverter 3's OfficeUtils: the default locations, from JODConverter 4. */
package org.artofsolving.jodconverter.office;

import java.io.File;

import org.jodconverter.local.office.LocalOfficeUtils;

public class OfficeUtils {

    public static File getDefaultOfficeHome() {
        return LocalOfficeUtils.getDefaultOfficeHome();
    }

    public static File getDefaultProfileDir() {
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
