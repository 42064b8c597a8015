/*
 * Checks the report converter, which turns each input stream into a temporary PDF file and merges
 * those files into one document. The first test makes two PDFs and one text input, merges them
 * with a settings bean per file, a header text and the names that failed, and reads the result
 * page by page. The second test imports pages whose /Rotate is 90, 180 and 270 and checks where
 * each one is placed, using the placement matrix in the merged page's content stream. The
 * converter keeps the temporary files it made until deleteTempFiles is called, so each test calls
 * it after merging.
 */
package com.cydenex.ocen.bdi.report.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PRTokeniser;
import com.lowagie.text.pdf.PdfContentParser;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // A text input gives null instead of a file. Its name is what the caller passes to
        // mergePDF in the failed list, and the last page prints that list.
        assertNull(converter.generarPDFInputStream(new ByteArrayInputStream("texto".getBytes()), "esquema.txt"));

        // Files and settings beans pair by position. The first file asks for header and page
        // numbers with (true, true); the second gets neither with (false, false).
        ByteArrayOutputStream out = converter.mergePDF(Arrays.asList(first, second),
                Arrays.asList(new CenBdiGenReportImprMultiPdfBean(true, true), new CenBdiGenReportImprMultiPdfBean(false, false)),
                "Cabecera 9001", Arrays.asList("esquema.txt"));

        PdfReader reader = new PdfReader(out.toByteArray());
        // One page for each source PDF, since each holds a single paragraph, plus the page that
        // names the failed inputs.
        assertEquals(3, reader.getNumberOfPages());
        PdfTextExtractor text = new PdfTextExtractor(reader);
        assertTrue(text.getTextFromPage(1), text.getTextFromPage(1).contains("Cabecera 9001"));
        // "1 / 2" counts only the two document pages, not the page listing failures.
        assertTrue(text.getTextFromPage(1), text.getTextFromPage(1).contains("1 / 2"));
        // The page must also show no extracted text of its own. The imported page is drawn as an
        // object through a Do operator, the same one templateMatrix stops at.
        assertEquals("", text.getTextFromPage(2).trim());
        assertTrue(text.getTextFromPage(3), text.getTextFromPage(3).contains("esquema.txt"));
        // True here means the temporary files made by the two generarPDFInputStream calls were
        // removed.
        assertTrue(converter.deleteTempFiles().booleanValue());
    }

    @Test
    public void rotatedPagesAreDrawnUprightInsideThePage() throws Exception {
        CenBdiGenReportPDFConverter converter = new CenBdiGenReportPDFConverter();
        List lFiles = new ArrayList();
        List lConfig = new ArrayList();
        int[] rotations = {90, 180, 270};
        for (int i = 0; i < rotations.length; i++) {
            lFiles.add(converter.generarPDFInputStream(new ByteArrayInputStream(rotated(pdf("Informe 9001"), rotations[i])), "informe" + i + ".pdf"));
            lConfig.add(new CenBdiGenReportImprMultiPdfBean(false, false));
        }

        // A null header and a null failed list are accepted with these (false, false) settings,
        // and the result has one page per source.
        PdfReader reader = new PdfReader(converter.mergePDF(lFiles, lConfig, null, null).toByteArray());
        for (int p = 1; p <= rotations.length; p++) {
            // The imported page (a portrait A4 box) must land, turned, exactly on the landscape page.
            float[] m = templateMatrix(reader.getPageContent(p));
            // The default Document page is A4 portrait, 595 by 842 points. That is the box being
            // placed.
            float w = 595, h = 842;
            float[][] corners = {{0, 0}, {w, 0}, {0, h}, {w, h}};
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (int c = 0; c < corners.length; c++) {
                // A cm matrix [a b c d e f] maps (x, y) to (a x + c y + e, b x + d y + f). For 90
                // degrees, the matrix 0 -1 1 0 0 595 sends (595, 0) to (0, 0) and (0, 842) to
                // (842, 595), so the box fills an 842 by 595 page.
                float x = m[0] * corners[c][0] + m[2] * corners[c][1] + m[4];
                float y = m[1] * corners[c][0] + m[3] * corners[c][1] + m[5];
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
            }
            // The page size as a viewer shows it, after any rotation of the merged page, is what
            // the turned box must match.
            float width = reader.getPageSizeWithRotation(p).getWidth();
            float height = reader.getPageSizeWithRotation(p).getHeight();
            assertEquals("page " + p, 0, minX, 0.01);
            assertEquals("page " + p, 0, minY, 0.01);
            assertEquals("page " + p, width, maxX, 0.01);
            assertEquals("page " + p, height, maxY, 0.01);
            // Turned as a viewer shows the source: its lower left corner goes to the upper left
            // (90), upper right (180) or lower right (270).
            float[][] origin = {{0, height}, {width, height}, {width, 0}};
            // The translation m[4], m[5] is where the source origin lands. For 180 degrees the
            // matrix -1 0 0 -1 595 842 puts it at (595, 842).
            assertEquals("page " + p, origin[p - 1][0], m[4], 0.01);
            assertEquals("page " + p, origin[p - 1][1], m[5], 0.01);
        }
        converter.deleteTempFiles();
    }

    /**
     * Only the /Rotate entry of page 1 changes; the content stays portrait. The stamper writes the
     * changed dictionary back out as new bytes.
     */
    private static byte[] rotated(byte[] pdf, int rotation) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        reader.getPageN(1).put(PdfName.ROTATE, new PdfNumber(rotation));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PdfStamper(reader, out).close();
        return out.toByteArray();
    }

    /** The matrix of the last cm before the page is drawn (identity when there is none). */
    private static float[] templateMatrix(byte[] content) throws Exception {
        // If no cm comes before the Do, the identity is returned, meaning the page was placed
        // without any turn or shift.
        float[] m = {1, 0, 0, 1, 0, 0};
        PdfContentParser parser = new PdfContentParser(new PRTokeniser(content));
        ArrayList operands = new ArrayList();
        // parse fills operands with the operands followed by the operator as the last element, and
        // gives an empty list at the end of the stream.
        while (parser.parse(operands).size() > 0) {
            String operator = operands.get(operands.size() - 1).toString();
            if ("cm".equals(operator)) {
                // A later cm replaces an earlier one rather than being multiplied with it, so the
                // check holds only when the placement is a single cm.
                for (int i = 0; i < 6; i++) m[i] = ((PdfNumber) operands.get(i)).floatValue();
            } else if ("Do".equals(operator)) {
                return m;
            }
        }
        return m;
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
