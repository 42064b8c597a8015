/*
 * Stand-in for JODConverter 3's OfficeDocumentConverter: holds the started office manager and
 * the format registry (the code builds one and calls nothing else on it).
 */
package org.artofsolving.jodconverter;

import org.artofsolving.jodconverter.document.DocumentFormatRegistry;
import org.artofsolving.jodconverter.office.OfficeManager;

public class OfficeDocumentConverter {

    private final OfficeManager officeManager;
    private final DocumentFormatRegistry registry;

    public OfficeDocumentConverter(OfficeManager officeManager, DocumentFormatRegistry registry) {
        this.officeManager = officeManager;
        this.registry = registry;
    }
}
