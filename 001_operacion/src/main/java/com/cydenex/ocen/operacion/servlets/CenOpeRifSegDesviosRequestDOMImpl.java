package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementation of the 'request' document. This class inherits RequestDOMImp
 * and implements ICenOpeRifSegDesviosRequest.
 * This class extects a DOM document for checking and accessing the fields as
 * strings.
 *
 * 
 */
public class CenOpeRifSegDesviosRequestDOMImpl extends RequestDOMImp implements ICenOpeRifSegDesviosRequest {

    private __CenOpeRifSegDesvios__ mainObject;

	public CenOpeRifSegDesviosRequestDOMImpl (Document docDom) {
		super(docDom);
		initialize();
	}

	/**
	 * Sets the document.
	 *
	 * @param docDom The document to pass.
	 */
	public final void setDocument (Document docDom) {
		super.setDocument(docDom);
		initialize();
	}

	/**
	 * Initialize the object.
	 */
	private void initialize() {
		mainObject = new __CenOpeRifSegDesvios__();
		try {
    		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
    		mainObject.writeArranger(arranger);
    		arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            throw new RuntimeException(ex.getMessage());
		}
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
	 * Returns the 'Global' field as a ICenOpeRifSegDesviosRequest.Global value.
     *
     * @return Global field as a ICenOpeRifSegDesviosRequest.Global value.
     * @throws InvalidRequest Exception
     */
	public ICenOpeRifSegDesviosRequest.Global getGlobal () throws InvalidRequest {
		return mainObject.getGlobal();
	}

	/**
     * Answer TRUE if the 'Global' field exists.
     *
     * @return TRUE if the 'Global' field exists.
     */
    public boolean existsGlobal () {
        try {
            return (getGlobal() != null);
        } catch (InvalidRequest ex) {
            return false;
        }
    }
}
