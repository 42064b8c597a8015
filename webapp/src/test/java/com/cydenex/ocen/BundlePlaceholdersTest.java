/*
 * Checks that every Spanish message bundle text uses the same placeholders as its English text,
 * collecting the mismatches across all bundle pairs and failing once with the whole list.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The Spanish texts of the message bundles take the values ({0}, {1}, ...) their English texts
 * take, so an es/ES message keeps the values the code formats into it.
 */
public class BundlePlaceholdersTest
{
    /**
     * Matches from the brace and index to the closing brace, so {0} and {1,number} are each taken
     * whole.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\d+[^}]*\\}");

    private static Properties load(File file) throws Exception
    {
        Properties texts = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            texts.load(in);
        } finally {
            in.close();
        }
        return texts;
    }

    private static TreeSet<String> placeholders(String text)
    {
        TreeSet<String> found = new TreeSet<String>();
        // A missing text counts as having none; the set ignores order and repeats, so "{1} {0}
        // {0}" matches "{0} {1}".
        for (Matcher m = PLACEHOLDER.matcher(text == null ? "" : text); m.find();) {
            found.add(m.group());
        }
        return found;
    }

    @Test
    public void spanishTextsTakeTheValuesOfTheEnglishOnes() throws Exception
    {
        TreeSet<String> differing = new TreeSet<String>();
        // The path is relative to the working directory. English files without a Spanish partner
        // are skipped, and keys found only in the Spanish file are not checked.
        for (File en : new File("src/main/resources/bundles").listFiles()) {
            File es = new File(en.getPath().replace("_en.properties", "_es.properties"));
            if (!en.getName().endsWith("_en.properties") || !es.exists()) {
                continue;
            }
            Properties enTexts = load(en);
            Properties esTexts = load(es);
            for (String key : enTexts.stringPropertyNames()) {
                if (!placeholders(enTexts.getProperty(key)).equals(placeholders(esTexts.getProperty(key)))) {
                    differing.add(es.getName() + ":" + key);
                }
            }
        }
        // Comparing with "[]" makes a failure print the file:key pairs that differ.
        assertEquals("[]", differing.toString());
    }
}
