/*
 * Parses a request DOM document for the hours operation into a __CenOpeIninInteHoras__ object as
 * soon as a document is set. getIdInin and the hours list getters therefore read values that are
 * already filled. Unlike the change-state request, no session is copied onto the object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeIninInteHorasRequestDOMImpl extends RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeIninInteHorasRequest {

  private	__CenOpeIninInteHoras__ mainObject;

	public CenOpeIninInteHorasRequestDOMImpl(Document document) {
		super(document);
		this.initialize();
	}

	/**
	 * Sets the new Document that will be used by this wrapper.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		this.initialize();
	}


	/**
	 * Sets up the arrangers, this is only called internally.
	 */
	private void initialize() {
		mainObject = new __CenOpeIninInteHoras__();
		try {
			StructureArrangerDOMImpl arranger = 
				 new StructureArrangerDOMImpl(mainObject, true, false);
		  mainObject.writeArranger(arranger);
			// A format error becomes a RuntimeException holding only the message text, so the
			// original exception and its stack trace are not attached.
			arranger.fillFromNode(getDocument().getDocumentElement());
	  } catch (InvalidValueFormatException e) {
		  throw new RuntimeException(e.getMessage());
  	}
	}
	
	/**
	 * Validates the mandatory fields for this request.
	 */
 	public void validateMandatoryFields () 
			throws MissingMandatoryFieldException, InvalidValueFormatException {
	  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }


	/**
	 * Gives the number of entries that callers can step through with getListaHoras.
	 */
	public int getListaHorasCount() throws InvalidRequest {
		return this.mainObject.getListaHorasCount();
	}
	public ListaHoras getListaHoras( int index ) throws InvalidRequest {
		return this.mainObject.getListaHoras(index);
	} 
	public long	getIdInin()	throws InvalidRequest {
		return mainObject.getIdInin();
	}

}
