/*
 * Writes the settings and the es texts of the base and shp bundle families into a temporary
 * folder, and points isf.config.dir at it. It then loads CenShpResourceBundle for es_ES through
 * ResourceBundle.getBundle, checking a key the family file holds and a formatted key held only by
 * the parent's file.
 */
package com.cydenex.ocen.util.bundle;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * A family bundle loads its texts through the file device its settings name, and a key it does
 * not hold comes from the parent CenResourceBundle. Settings and texts go to a temporary
 * isf.config.dir.
 */
public class CenShpResourceBundleTest {

    @Test
    public void theFamilyTextsLoadFromTheSettingsFolderAndMissingKeysComeFromTheParent() throws Exception {
        File dir = Files.createTempDirectory("bundletest").toFile();
        // Forward slashes are used because a backslash in a properties value is read as an escape.
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "ocen.bundle.properties", "deviceType=file\n");
        write(dir, "ocen.general.properties", "propertyPath=" + path + "\n");
        write(dir, "ocen.shp.bundle.properties", "deviceType=file\n");
        write(dir, "ocen.shp.general.properties", "propertyPath=" + path + "\n");
        write(dir, "CenResourceBundle_es.properties", "InvalidXMLFormat=Formato XML no v\\u00e1lido: {0}\n");
        write(dir, "CenShpResourceBundle_es.properties", "ErrorOpEnvia=Error en el env\\u00edo\n");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());

        CenShpResourceBundle bundle = (CenShpResourceBundle) ResourceBundle.getBundle(
                CenShpResourceBundle.class.getName(), new Locale("es", "ES"));

        assertEquals("Error en el env\u00edo", bundle.getString("ErrorOpEnvia"));
        // The Object[] overload fills {0} with "3".
        assertEquals("Formato XML no v\u00e1lido: 3", bundle.getString("InvalidXMLFormat", new Object[] { "3" }));
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
