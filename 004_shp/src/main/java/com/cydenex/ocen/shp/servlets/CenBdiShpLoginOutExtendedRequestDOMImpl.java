/*
 * Parses an XML DOM Document into a typed request with four string fields: user id, user name,
 * session id and authority id. The constructor and setDocument both run initialize, which builds a
 * new mainObject, attaches an arranger and fills it from the root element. Every getter and setter
 * delegates to that mainObject. validateMandatoryFields reaches the arranger again through
 * mainObject, and toResult reuses the request's Document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpLoginOutExtendedRequestDOMImpl extends RequestDOMImp implements ICenBdiShpLoginOutExtendedRequest {
	/**
	 * Holds the parsed field values and is replaced whenever the document changes, so no value
	 * from a previous document survives.
	 */
	private ICenBdiShpLoginOutExtendedRequest.__CenBdiShpLoginOut__ mainObject;
	public CenBdiShpLoginOutExtendedRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * writeArranger runs before fillFromNode so the arranger is already attached to mainObject
	 * when it reads the root element. validateMandatoryFields later casts
	 * mainObject.readArranger() to StructureArrangerDOMImpl, so the arranger attached here must
	 * keep that type.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpLoginOutExtendedRequest.__CenBdiShpLoginOut__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, true);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Converts the checked format error into an unchecked one because neither caller of
			// initialize declares it. Only the message is passed on.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public String getUserId() throws InvalidRequest {
		return mainObject.getUserId();
	}

	/**
	 * Setters change mainObject. A later setDocument call discards such changes, because
	 * initialize rebuilds mainObject from the new document.
	 */
	public void setUserId(String userId) throws InvalidResult {
		mainObject.setUserId(userId);
	}

	public String getUserName() throws InvalidRequest {
		return mainObject.getUserName();
	}

	public void setUserName(String userName) throws InvalidResult {
		mainObject.setUserName(userName);
	}

	public String getXsessionId() throws InvalidRequest {
		return mainObject.getXsessionId();
	}

	public void setXsessionId(String xsessionId) throws InvalidResult {
		mainObject.setXsessionId(xsessionId);
	}

	public String getXauthorityId() throws InvalidRequest {
		return mainObject.getXauthorityId();
	}

	public void setXauthorityId(String xauthorityId) throws InvalidResult {
		mainObject.setXauthorityId(xauthorityId);
	}

	
	/**
	 * Passes the request's current Document to a new ResultDOMImpl, so the result is built on the
	 * same document instance.
	 */
	public Result toResult() throws InvalidResult {
		return new ResultDOMImpl(getDocument());
	}
}
