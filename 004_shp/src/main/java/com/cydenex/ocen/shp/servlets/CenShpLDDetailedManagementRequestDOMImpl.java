/*
 * Exposes a detailed-management request document through ICenShpLDDetailedManagementRequest. It
 * offers three single process elements (Process, ProcessBefore, ProcessAfter), one Detail, and
 * three repeated lists of Fact, Comment and DocDistrib entries. initialize runs from the
 * constructor and from every setDocument; it recreates mainObject and fills it from the root
 * element, and all getters then forward to it. The same __CenShpLDDetailedManagement__ structure
 * type is also used by the matching result class.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpLDDetailedManagementRequestDOMImpl extends RequestDOMImp implements ICenShpLDDetailedManagementRequest {

    private __CenShpLDDetailedManagement__ mainObject;

    public CenShpLDDetailedManagementRequestDOMImpl(Document request) {
        super(request);
        initialize();
    }

    @Override
    public final void setDocument(Document request) {
        super.setDocument(request);
        this.initialize();
    }

    private void initialize() {
        mainObject = new __CenShpLDDetailedManagement__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // The RuntimeException keeps the format error's message but does not attach the
            // exception as its cause.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    @Override
    public Process getProcess() throws InvalidRequest {
        return mainObject.getProcess();
    }

    @Override
    public ProcessBefore getProcessBefore() throws InvalidRequest {
        return mainObject.getProcessBefore();
    }

    @Override
    public ProcessAfter getProcessAfter() throws InvalidRequest {
        return mainObject.getProcessAfter();
    }

    @Override
    public Detail getDetail() throws InvalidRequest {
        return mainObject.getDetail();
    }

    /**
     * Fact, Comment and DocDistrib are read by count and index. Callers take the count first, then
     * pass each index to the matching getter, which hands it to mainObject unchanged.
     */
    @Override
    public int getFactCount() throws InvalidRequest {
        return mainObject.getFactCount();
    }

    @Override
    public Fact getFact(int i) throws InvalidRequest {
        return mainObject.getFact(i);
    }

    @Override
    public int getCommentCount() throws InvalidRequest {
        return mainObject.getCommentCount();
    }

    @Override
    public Comment getComment(int i) throws InvalidRequest {
        return mainObject.getComment(i);
    }

    @Override
    public int getDocDistribCount() throws InvalidRequest {
        return mainObject.getDocDistribCount();
    }

    @Override
    public DocDistrib getDocDistrib(int i) throws InvalidRequest {
        return mainObject.getDocDistrib(i);
    }

}
