/*
 * Stand-in for com.cydenex.ocsf.xml.TokensIncrementalBuilder, a library no registry serves: keeps
 * the pieces as tokens and writes them as XML, escaping attribute values.
 */
package com.cydenex.ocsf.xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TokensIncrementalBuilder implements IncrementalBuilder {

    private final List tokens = new ArrayList();
    private boolean tagOpen;

    public void openTag(String name) {
        endOpenTag();
        tokens.add("<" + name);
        tagOpen = true;
    }

    public void attribute(String name, String value) {
        if (!tagOpen) {
            throw new IllegalStateException("attribute " + name + " outside an open tag");
        }
        tokens.add(" " + name + "=\"" + escape(value == null ? "" : value) + "\"");
    }

    public void closeTag(String name) {
        endOpenTag();
        tokens.add("</" + name + ">");
    }

    public void append(IncrementalBuilder other) {
        endOpenTag();
        StringWriter out = new StringWriter();
        try {
            other.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.add(out.toString());
    }

    public void writeTo(Writer out) throws IOException {
        endOpenTag();
        for (Iterator it = tokens.iterator(); it.hasNext();) {
            out.write((String) it.next());
        }
    }

    public String toString() {
        StringWriter out = new StringWriter();
        try {
            writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private void endOpenTag() {
        if (tagOpen) {
            tokens.add(">");
            tagOpen = false;
        }
    }

    private static String escape(String s) {
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '<': b.append("&lt;"); break;
            case '>': b.append("&gt;"); break;
            case '&': b.append("&amp;"); break;
            case '"': b.append("&quot;"); break;
            default: b.append(c);
            }
        }
        return b.toString();
    }
}
