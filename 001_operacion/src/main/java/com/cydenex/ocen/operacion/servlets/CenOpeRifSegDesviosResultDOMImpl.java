package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementation of the 'result' document. This class inherits ResultDOMImpl
 * and implements ICenOpeRifSegDesviosResult.
 *
 * <p>
 * Constructs an internal XML, on which the fields are set by program.
 *
 * 
 * @see isf.servlets.ResultDOMImpl
 */
public class CenOpeRifSegDesviosResultDOMImpl extends ResultDOMImpl implements ICenOpeRifSegDesviosResult {

    private __CenOpeRifSegDesvios__ mainObject;

	/**
	 * Constructor for an empty document.
     *
     * @throws InvalidResult Exception
	 */
    public CenOpeRifSegDesviosResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    /**
	 * Constructor for an existing document.
     *
     * @param docDom The document
     * @throws InvalidResult Exception
	 */
    public CenOpeRifSegDesviosResultDOMImpl(Document docDom) throws InvalidResult {
	    super(docDom);
        initialize();
    }

	/**
	 * Sets the document.
     *
     * @param docDom The document
	 */
	public final void setDocument(Document docDom) {
		super.setDocument(docDom);
        initialize();
	}

	/**
	 * Initialize the object.
	 */
	private void initialize() {
        mainObject = new __CenOpeRifSegDesvios__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

	/**
	 * Validates the mandatory fields of the top-most structure.
     *
	 * @throws MissingMandatoryFieldException Exception
	 * @throws InvalidValueFormatException Exception
	 */
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Sets the 'Global' field.
     *
     * @param Global Global
     * @throws InvalidResult Exception
	 */
	public void setGlobal (ICenOpeRifSegDesviosResult.Global Global) throws InvalidResult {
		mainObject.setGlobal(Global);
	}
}
