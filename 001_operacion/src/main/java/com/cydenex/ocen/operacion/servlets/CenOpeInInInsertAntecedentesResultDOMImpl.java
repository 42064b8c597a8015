/*
 * Result side of the antecedentes insert. A structure object is bound to the result document's
 * root element, and setModified stores the modified data on it. Both constructors and setDocument
 * rebuild that binding, so values set before a document swap are dropped along with the old
 * structure object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertAntecedentesResultDOMImpl extends ResultDOMImpl implements ICenOpeInInInsertAntecedentesResult {
    private __CenOpeInInInsertAntecedentes__ mainObject;

    public CenOpeInInInsertAntecedentesResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeInInInsertAntecedentesResultDOMImpl(Document argDocument)
            throws InvalidResult {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenOpeInInInsertAntecedentes__();
        // The flags here are false and true, the reverse of the request arranger.
        StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(someArranger);
        // setSourceNode is called instead of fillFromNode, so the root element's existing content
        // is not parsed into the structure, and no format exception has to be caught here.
        someArranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public void setModified(ICenOpeInInInsertAntecedentesResult.Modified argModified) throws InvalidResult {
        mainObject.setModified(argModified);
    }

}
