/* Stand-in for JODConverter 3's DocumentFormatRegistry. */
package org.artofsolving.jodconverter.document;

public interface DocumentFormatRegistry {
}
