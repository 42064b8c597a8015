/*
 * Writes the outcome of a detailed-management operation into an XML result document: a process id
 * and its optimistic-lock value, plus a detail id and that detail's lock value. Both constructors
 * and setDocument run initialize, which builds a new __CenShpLDDetailedManagement__ and points its
 * StructureArrangerDOMImpl at the result's root element. The four setters write only into
 * mainObject. Unlike the Cisternas result class, no session fields are kept here.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpLDDetailedManagementResultDOMImpl extends ResultDOMImpl implements ICenShpLDDetailedManagementResult {

    private __CenShpLDDetailedManagement__ mainObject;

    /**
     * initialize reads the root element of getDocument(), so this form relies on ResultDOMImpl's
     * no-argument constructor to provide a document.
     */
    public CenShpLDDetailedManagementResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenShpLDDetailedManagementResultDOMImpl(Document result) throws InvalidResult {
        super(result);
        initialize();
    }

    @Override
    public final void setDocument(Document result) {
        super.setDocument(result);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenShpLDDetailedManagement__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(this.getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    @Override
    public void setIdProcess(Long Id_Process) throws InvalidResult {
        mainObject.setIdProcess(Id_Process);
    }

    @Override
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
        mainObject.setOptimistLock(Optimist_Lock);
    }

    @Override
    public void setIdDetail(Long Id_Detail) throws InvalidResult {
        mainObject.setIdDetail(Id_Detail);
    }

    @Override
    public void setOptimistLockDetail(Long Optimist_Lock_Detail) throws InvalidResult {
        mainObject.setOptimistLockDetail(Optimist_Lock_Detail);
    }

}
