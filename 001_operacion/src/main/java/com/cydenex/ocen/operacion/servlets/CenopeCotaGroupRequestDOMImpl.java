/*
 * Reads a CenopeCotaGroup request. initialize fills a new __CenopeCotaGroup__ from the document
 * root using StructureArrangerDOMImpl3, and the getters return the parsed users, group id,
 * description, optimistic lock value and deleted value. Each exists method calls its getter and
 * returns false both when the value is null and when reading it throws InvalidRequest, so callers
 * can test for presence without handling the exception.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenopeCotaGroupRequestDOMImpl extends RequestDOMImp
implements ICenopeCotaGroupRequest {

	private __CenopeCotaGroup__ mainObject;

	public CenopeCotaGroupRequestDOMImpl (Document aDocument) {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopeCotaGroup__ ();

		try {
			// The variable is declared with the base arranger type, so the cast in
			// validateMandatoryFields still holds. Format errors become a RuntimeException that
			// keeps only the message.
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger( arr );

			arr.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException exception) {
			throw new java.lang.RuntimeException (exception.getMessage());
		}

	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Users getUsers() throws InvalidRequest {
		return mainObject.getUsers();
	}

	public boolean existsUsers() {
		try {
			return getUsers()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}

	public Long getIdGroup() throws InvalidRequest {
		return mainObject.getIdGroup();
	}

	public boolean existsIdGroup() {
		try {
			return getIdGroup()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}

	public String getDesGroup() throws InvalidRequest {
		return mainObject.getDesGroup();
	}

	public boolean existsDesGroup() {
		try {
			return getDesGroup()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}

	/**
	 * Returned as a Long that may be null. existsOptimistLock tells an absent value apart without
	 * a try block.
	 */
	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	public boolean existsOptimistLock() {
		try {
			return getOptimistLock()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}

	public Long getDeleted() throws InvalidRequest {
		return mainObject.getDeleted();
	}

	public boolean existsDeleted() {
		try {
			return getDeleted()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}


}
