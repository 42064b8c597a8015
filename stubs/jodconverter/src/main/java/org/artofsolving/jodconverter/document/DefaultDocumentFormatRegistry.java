/* Stand-in for JODConverter 3's DefaultDocumentFormatRegistry. */
package org.artofsolving.jodconverter.document;

public class DefaultDocumentFormatRegistry implements DocumentFormatRegistry {
}
