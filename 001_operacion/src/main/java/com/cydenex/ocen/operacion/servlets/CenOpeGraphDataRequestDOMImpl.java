/*
 * Parses a chart request from a DOM document into a __CenOpeGraphData__. The request holds a
 * number of List entries plus a title, axis names, sizes and a perioricity. The root element is
 * read at once on construction and on setDocument, and each getter then reads from the parsed
 * object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGraphDataRequestDOMImpl extends RequestDOMImp implements ICenOpeGraphDataRequest {

	private __CenOpeGraphData__ mainObject;

	public CenOpeGraphDataRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeGraphData__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is rethrown, unchecked, so the constructor declares no checked
			// exception.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getListCount() throws InvalidRequest {
		return mainObject.getListCount();
	}

	/**
	 * getListCount gives the bound for n. List resolves without an import, so it is not
	 * java.util.List.
	 */
	public List getList(int n) throws InvalidRequest {
		return mainObject.getList(n);
	}

	public String getTitle() throws InvalidRequest {
		return mainObject.getTitle();
	}

	public String getXname() throws InvalidRequest {
		return mainObject.getXname();
	}

	public String getYname() throws InvalidRequest {
		return mainObject.getYname();
	}

	/**
	 * The sizes come back boxed as Long rather than as primitive long.
	 */
	public Long getSizeX() throws InvalidRequest {
		return mainObject.getSizeX();
	}

	public Long getSizeY() throws InvalidRequest {
		return mainObject.getSizeY();
	}

	public String getPerioricity() throws InvalidRequest {
		return mainObject.getPerioricity();
	}

}
