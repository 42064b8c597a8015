package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementation of the 'result' document. This class inherits ResultDOMImpl
 * and implements ICenOpeResetSharedResult.
 *
 * <p>
 * Constructs an internal XML, on which the fields are set by program.
 *
 * 
 * @see isf.servlets.ResultDOMImpl
 */
public class CenOpeResetSharedResultDOMImpl extends ResultDOMImpl implements ICenOpeResetSharedResult {

    private __CenOpeResetShared__ mainObject;

	/**
	 * Constructor for an empty document.
     *
     * @throws InvalidResult Exception
	 */
    public CenOpeResetSharedResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    /**
	 * Constructor for an existing document.
     *
     * @param docDom The document
     * @throws InvalidResult Exception
	 */
    public CenOpeResetSharedResultDOMImpl(Document docDom) throws InvalidResult {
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
        mainObject = new __CenOpeResetShared__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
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
	 * Sets the 'Salida' field.
     *
     * @param Salida Salida
     * @throws InvalidResult Exception
	 */
	public void setSalida (ICenOpeResetSharedResult.Salida Salida) throws InvalidResult {
		mainObject.setSalida(Salida);
	}
}
