/*
 * Reads a request from a DOM document: the arranger fills a private holder from the root element
 * as soon as a document is given, and getCodNodoAsociado later reads from that holder. A new
 * document rebuilds and refills the holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiConfigCmbListRequestDOMImpl
extends RequestDOMImp
implements ICenOpePaDiConfigCmbListRequest {

	private __CenOpePaDiConfigCmbList__	mainObject;

	public CenOpePaDiConfigCmbListRequestDOMImpl(Document document)  {
		super(document);
		initialize();
	}
	
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize()  {
		mainObject = new __CenOpePaDiConfigCmbList__();
		
		// A format error found while filling is rethrown as an unchecked RuntimeException carrying
		// only the original message, so the constructor and setDocument declare no checked
		// exception.
		try  {
			StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}  catch (InvalidValueFormatException pInvalidValueFormatException)  {
			throw new RuntimeException(pInvalidValueFormatException.getMessage());
		}
	}
	
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Returns whatever the fill step stored; nothing is parsed at call time.
	 */
	@Override
	public String  getCodNodoAsociado() throws InvalidRequest  {
		return mainObject.getCodNodoAsociado();
	}
	
}
