/*
 * Result for the IndInst relation insert. A structure object is bound to the result document's
 * root element, and setResult stores a single boolean outcome on it. The constructors and
 * setDocument each rebuild that binding from scratch.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertRelIndInstResultDOMImpl extends ResultDOMImpl implements ICenOpeInInInsertRelIndInstResult {
    private __CenOpeInInInsertRelIndInst__ mainObject;

    public CenOpeInInInsertRelIndInstResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeInInInsertRelIndInstResultDOMImpl(Document argDocument)
            throws InvalidResult {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenOpeInInInsertRelIndInst__();
        // The flags false and true and setSourceNode attach the root element without parsing it.
        // That is the pattern the result classes here use, except the report insert result.
        StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(someArranger);
        someArranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * The primitive boolean cannot be null. It is passed straight to the structure object bound in
     * initialize.
     */
    public void setResult(boolean argResult) throws InvalidResult {
        mainObject.setResult(argResult);
    }

}
