package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementation of the 'request' document. This class inherits RequestDOMImp
 * and implements ICenOpeSaveConfigTenNominalesRequest.
 * This class extects a DOM document for checking and accessing the fields as
 * strings.
 *
 * 
 */
public class CenOpeSaveConfigTenNominalesRequestDOMImpl extends RequestDOMImp implements ICenOpeSaveConfigTenNominalesRequest {

    private __CenOpeSaveConfigTenNominales__ mainObject;

	public CenOpeSaveConfigTenNominalesRequestDOMImpl (Document docDom) {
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
		mainObject = new __CenOpeSaveConfigTenNominales__();
		try {
    		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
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
	 * Returns the 'Ups' field as a ICenOpeSaveConfigTenNominalesRequest.Ups value.
     *
     * @return Ups field as a ICenOpeSaveConfigTenNominalesRequest.Ups value.
     * @throws InvalidRequest Exception
     */
	public ICenOpeSaveConfigTenNominalesRequest.Ups getUps () throws InvalidRequest {
		return mainObject.getUps();
	}

	/**
	 * Returns the 'Elementos' field as a ICenOpeSaveConfigTenNominalesRequest.Elementos value.
     *
     * @return Elementos field as a ICenOpeSaveConfigTenNominalesRequest.Elementos value.
     * @throws InvalidRequest Exception
     */
	public ICenOpeSaveConfigTenNominalesRequest.Elementos getElementos () throws InvalidRequest {
		return mainObject.getElementos();
	}
}
