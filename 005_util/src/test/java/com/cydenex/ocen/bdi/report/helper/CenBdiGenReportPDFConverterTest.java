package com.cydenex.ocen.bdi.report.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * The documents printed together become one pdf: each pdf document with the page header and page
 * numbers its configuration asks for, and a last page naming the documents that could not be made
 * into a pdf.
 */
public class CenBdiGenReportPDFConverterTest {

    @Test
    public void pdfDocumentsAreJoinedWithHeaderPageNumbersAndTheFailedOnesListed() throws Exception {
        CenBdiGenReportPDFConverter converter = new CenBdiGenReportPDFConverter();
        File first = converter.generarPDFInputStream(new ByteArrayInputStream(pdf("Balance 9001")), "balance.pdf");
        File second = converter.generarPDFInputStream(new ByteArrayInputStream(pdf("Tarjeta 9002")), "tarjeta.pdf");
        assertNull(converter.generarPDFInputStream(new ByteArrayInputStream("texto".getBytes()), "esquema.txt"));

        ByteArrayOutputStream out = converter.mergePDF(Arrays.asList(first, second),
                Arrays.asList(new CenBdiGenReportImprMultiPdfBean(true, true), new CenBdiGenReportImprMultiPdfBean(false, false)),
                "Cabecera 9001", Arrays.asList("esquema.txt"));

        PdfReader reader = new PdfReader(out.toByteArray());
        assertEquals(3, reader.getNumberOfPages());
        PdfTextExtractor text = new PdfTextExtractor(reader);
        assertTrue(text.getTextFromPage(1), text.getTextFromPage(1).contains("Cabecera 9001"));
        assertTrue(text.getTextFromPage(1), text.getTextFromPage(1).contains("1 / 2"));
        assertEquals("", text.getTextFromPage(2).trim());
        assertTrue(text.getTextFromPage(3), text.getTextFromPage(3).contains("esquema.txt"));
        assertTrue(converter.deleteTempFiles().booleanValue());
    }

    private static byte[] pdf(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph(text));
        document.close();
        return out.toByteArray();
    }
}
