/*
 * Scans the Java sources of the sibling modules and fails when a query name the code passes to
 * GcqsQuerySystem has no IExecutorMethod class of that name in any package listed in
 * isf.gcqs.properties. Comments are stripped when the sources are read, and files in qs
 * directories only supply result names to skip. The caller set starts with the constructor and
 * grows with every method whose String parameter reaches new GcqsQuerySystem. Each call to a
 * caller is then cut out by arguments and turned into names by names.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import isf.domain.gcqs.IExecutorMethod;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Every named query the parts run holds a class where GcqsQuerySystem looks for it (a
 * IExecutorMethod of that name in a package of isf.gcqs.properties). The names are read from the
 * sources: the quoted names passed to new GcqsQuerySystem(..) and to the methods that pass their
 * String parameter on to it (callQuerySystem and the like), directly or through a variable or
 * constant the same file assigns them to. Result names (those the qs classes give their result
 * sets) are not method names.
 */
public class NamedQueriesHeldTest
{
    /**
     * Module directories, read as siblings of the working directory.
     */
    private static final String[] PARTS = {"001_operacion", "002_segas", "003_sap", "004_shp", "005_util", "006_sequence"};

    private static final Pattern COMMENT = Pattern.compile("//[^\\n]*|/\\*.*?\\*/", Pattern.DOTALL);
    /**
     * Matches a name, a parameter list with no nested parentheses, an optional throws clause and
     * '{'. It also matches blocks such as if (x) {, which is why keywords are later removed from
     * the callers.
     */
    private static final Pattern DECLARATION = Pattern.compile("(\\w+)\\s*\\(([^()]*)\\)\\s*(?:throws[^{;]*)?\\{");
    /**
     * Only upper-case names with at least one underscore part count, such as
     * CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD; a quoted ACCION does not.
     */
    private static final Pattern NAME = Pattern.compile("\"([A-Z][A-Z0-9]*(?:_[A-Z0-9]+)+)\"");
    /**
     * Strings passed to equals( or as add(0, ...) in the qs classes, which are taken as result
     * names.
     */
    private static final Pattern RESULT_NAME = Pattern.compile("(?:equals\\s*\\(\\s*|add\\s*\\(\\s*0\\s*,\\s*)\"(\\w+)\"");

    @Test
    public void everyNamedQueryTheCodeRunsHasItsClass() throws Exception
    {
        Map<String, String> sources = new HashMap<String, String>();
        Set<String> resultNames = new HashSet<String>();
        for (String part : PARTS) {
            read(new File("../" + part + "/src/main/java"), sources, resultNames);
        }
        Set<String> callers = new HashSet<String>();
        // Seeded with the constructor's own name, so the call pattern also catches new
        // GcqsQuerySystem(.
        callers.add("GcqsQuerySystem");
        for (String src : sources.values()) {
            if (!src.contains("new GcqsQuerySystem")) {
                continue;
            }
            Matcher m = DECLARATION.matcher(src);
            while (m.find()) {
                Matcher p = Pattern.compile("String\\s+(\\w+)").matcher(m.group(2));
                // The body is taken as up to 8000 characters after the '{', not found by matching
                // braces.
                String body = src.substring(m.end(), Math.min(src.length(), m.end() + 8000));
                while (p.find()) {
                    // A method such as callQuerySystem(String name, ...) whose body contains new
                    // GcqsQuerySystem(name also becomes a caller.
                    if (Pattern.compile("new\\s+GcqsQuerySystem\\s*\\(\\s*" + p.group(1) + "\\b").matcher(body).find()) {
                        callers.add(m.group(1));
                    }
                }
            }
        }
        // Without this step, a keyword matched by DECLARATION would make every if or for in the
        // sources count as a query call.
        callers.removeAll(java.util.Arrays.asList("if", "for", "while", "catch", "switch"));
        Pattern call = Pattern.compile("\\b(" + String.join("|", callers) + ")\\s*\\(");

        Map<String, String> missing = new TreeMap<String, String>();
        List<String> packages = packages();
        for (Map.Entry<String, String> file : sources.entrySet()) {
            String src = file.getValue();
            Matcher m = call.matcher(src);
            while (m.find()) {
                for (String name : names(src, arguments(src, m.end()))) {
                    // Result names are skipped before any class lookup.
                    if (!resultNames.contains(name) && !held(name, packages)) {
                        // Keyed by name, so one file is reported for each missing name: the last
                        // one scanned.
                        missing.put(name, file.getKey());
                    }
                }
            }
        }
        // Comparing against an empty map makes the failure message list each missing name with a
        // file that runs it.
        assertEquals("named queries run by the code with no class to run them", new TreeMap<String, String>(), missing);
    }

    /** The text of the arguments of the call whose '(' ends at start. */
    private static String arguments(String src, int start)
    {
        // Depth starts at 1 for the '(' already passed, and string literals are skipped with their
        // escapes so parentheses inside them are not counted. For f(a, g(b), ")") starting after
        // the first '(', depth goes 1, 2, 1, skips the string, and reaches 0 at the last ')'.
        int depth = 1;
        int i = start;
        while (i < src.length() && depth > 0) {
            char c = src.charAt(i);
            if (c == '"') {
                for (i++; i < src.length() && src.charAt(i) != '"'; i++) {
                    if (src.charAt(i) == '\\') {
                        i++;
                    }
                }
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            }
            i++;
        }
        // i stops one past the closing ')', so i - 1 cuts it off. Math.max keeps the range valid
        // when start is already at the end.
        return src.substring(start, Math.max(start, i - 1));
    }

    /** The quoted names in the arguments, and those the file assigns to a variable the arguments name. */
    private static Set<String> names(String src, String args)
    {
        Set<String> names = new TreeSet<String>();
        Matcher q = NAME.matcher(args);
        while (q.find()) {
            names.add(q.group(1));
        }
        // Identifiers are taken only outside string literals, so a quoted name is not also treated
        // as a variable.
        Matcher id = Pattern.compile("\\b([A-Za-z_]\\w*)\\b").matcher(args.replaceAll("\"[^\"]*\"", ""));
        while (id.find()) {
            Set<String> variables = new HashSet<String>();
            variables.add(id.group(1));
            // Handles one level of aliasing: an assignment id = other; anywhere in the file adds
            // other, and both names are then searched for an assigned quoted name.
            Matcher alias = Pattern.compile("\\b" + id.group(1) + "\\s*=\\s*([A-Za-z_]\\w*)\\s*;").matcher(src);
            while (alias.find()) {
                variables.add(alias.group(1));
            }
            for (String variable : variables) {
                // Matches assignments across the whole file, not only the calling method, so any
                // variable with the same name contributes.
                Matcher v = Pattern.compile("\\b" + variable + "\\s*=\\s*" + NAME.pattern() + "\\s*;").matcher(src);
                while (v.find()) {
                    names.add(v.group(1));
                }
            }
        }
        return names;
    }

    private static boolean held(String name, List<String> packages)
    {
        for (String pkg : packages) {
            try {
                // Class.forName loads and initializes the class. A class of that name that is not
                // an IExecutorMethod does not count, and the next package is tried.
                if (IExecutorMethod.class.isAssignableFrom(Class.forName(pkg + "." + name))) {
                    return true;
                }
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return false;
    }

    private static List<String> packages() throws Exception
    {
        Properties settings = new Properties();
        InputStream in = NamedQueriesHeldTest.class.getClassLoader().getResourceAsStream("isf.gcqs.properties");
        settings.load(in);
        in.close();
        List<String> packages = new ArrayList<String>();
        // The packages entry is split on commas and blank entries are skipped. With no entry the
        // list is empty, so no name counts as held.
        for (String pkg : settings.getProperty("packages", "").split(",")) {
            if (pkg.trim().length() > 0) {
                packages.add(pkg.trim());
            }
        }
        return packages;
    }

    private static void read(File dir, Map<String, String> sources, Set<String> resultNames) throws Exception
    {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing directory, which is treated as empty, so an absent
        // module adds nothing.
        for (File f : files != null ? files : new File[0]) {
            if (f.isDirectory()) {
                read(f, sources, resultNames);
            } else if (f.getName().endsWith(".java")) {
                // ISO-8859-1 maps every byte to a character, so no file fails to decode. Comments
                // are removed before any pattern runs.
                String src = COMMENT.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1)).replaceAll("");
                // Files directly inside a qs directory give only result names and are not searched
                // for calls.
                if (f.getParentFile().getName().equals("qs")) {
                    Matcher m = RESULT_NAME.matcher(src);
                    while (m.find()) {
                        resultNames.add(m.group(1));
                    }
                } else {
                    sources.put(f.getPath(), src);
                }
            }
        }
    }
}
