/*
 * Runs DeviceResourceBundleGenerator with an option map and the locales es and en, reading the
 * templates from the genbundle source folder and writing into target/genbundle-test. It then reads
 * the generated sources back as text and checks the class headers, the family key and each class's
 * parent assignment. extends and loader are passed as null.
 */
package com.cydenex.ocen.util.genbundle;

import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.util.FileInputStream_helper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * GenBundle's generator writes a family from the templates of this package: the base class and
 * the default locale class, and a further locale class whose parent is the parent bundle of the
 * same locale.
 */
public class DeviceResourceBundleGeneratorTest {

    @Test
    public void localeClassTakesTheParentOfItsLocale() throws Exception {
        File out = new File("target/genbundle-test");
        out.mkdirs();
        Map options = new HashMap();
        // The path is relative, so the test must run with the module folder as its working
        // directory to find the templates.
        options.put("inputDir", "src/main/java/com/cydenex/ocen/util/genbundle");
        options.put("outputDir", out.getPath());
        options.put("package", "com.cydenex.ocen.util.bundle");
        options.put("class", "CenTestResourceBundle");
        options.put("info", "Test messages");
        options.put("extends", null);
        options.put("parentBundle", "CenResourceBundle");
        options.put("key", "test");
        options.put("loader", null);

        // One locale class is written per array entry, next to the base class.
        new DeviceResourceBundleGenerator(options, new String[] {"es", "en"}).generates();

        String base = FileInputStream_helper.readFile(new File(out, "CenTestResourceBundle.java").getPath()).toString();
        String en = FileInputStream_helper.readFile(new File(out, "CenTestResourceBundle_en.java").getPath()).toString();
        assertTrue(base.contains("public class CenTestResourceBundle extends ContainerResourceBundle"));
        assertTrue(base.contains("_FAMILY_KEY = \"test\";"));
        // The base class's parent comes from the parentBundle option, and the key option becomes
        // _FAMILY_KEY.
        assertTrue(base.contains("parent = new CenResourceBundle();"));
        assertTrue(new File(out, "CenTestResourceBundle_es.java").exists());
        assertTrue(en, en.contains("public class CenTestResourceBundle_en extends CenTestResourceBundle"));
        // The two leading tabs are part of the match, so a change in the template's indentation
        // fails this check.
        assertTrue(en, en.contains("\t\tparent = new CenResourceBundle_en();"));
        assertTrue(en, en.contains("_NAME = \"CenTestResourceBundle_en\";"));
    }
}
