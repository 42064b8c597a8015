/*
 * Result for the report insert. A structure object is bound to the result document's root element,
 * and setVersion records the version value on it. Both constructors and setDocument rebuild the
 * structure object, so a version set before a document swap is lost.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertInformeResultDOMImpl extends ResultDOMImpl implements ICenOpeInInInsertInformeResult {
    private __CenOpeInInInsertInforme__ mainObject;

    public CenOpeInInInsertInformeResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeInInInsertInformeResultDOMImpl(Document argDocument)
            throws InvalidResult {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenOpeInInInsertInforme__();
        // The one-argument arranger constructor is used here, while the other result classes in
        // this package pass false and true.
        StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject);
        mainObject.writeArranger(someArranger);
        // The root element is only attached, not parsed, which is why no format exception is
        // caught in this initialize.
        someArranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public void setVersion(ICenOpeInInInsertInformeResult.Version argVersion) throws InvalidResult {
        mainObject.setVersion(argVersion);
    }

}
