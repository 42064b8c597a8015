/*
 * Stand-in for com.cydenex.ocsf.xml.IncrementalBuilder, a library no registry serves: an XML
 * document built piece by piece (open tag, attributes, close tag, other builders appended) and
 * written out at the end.
 */
package com.cydenex.ocsf.xml;

import java.io.IOException;
import java.io.Writer;

public interface IncrementalBuilder {

    void openTag(String name);

    /** An attribute of the tag opened last; it must come before that tag's content. */
    void attribute(String name, String value);

    void closeTag(String name);

    void append(IncrementalBuilder other);

    void writeTo(Writer out) throws IOException;
}
