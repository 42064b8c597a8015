/*
 * Reads a CenopePaDiSendReporTemplate request that holds FechaGeneracion and NBATCHPLANTILLA
 * values. initialize fills a new __CenopePaDiSendReporTemplate__ from the document root, then
 * copies the base request's active session into that object field by field, so the object carries
 * both the payload and the session. Any failure in these steps is rethrown unchecked with the
 * original exception as the cause.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenopePaDiSendReporTemplateRequestDOMImpl extends RequestDOMImp
implements ICenopePaDiSendReporTemplateRequest {

	private __CenopePaDiSendReporTemplate__ mainObject;

	public CenopePaDiSendReporTemplateRequestDOMImpl (Document aDocument) {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopePaDiSendReporTemplate__ ();

		try {
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger( arr );

			arr.fillFromNode(this.getDocument().getDocumentElement());

			// The session is read only after filling succeeds, so a parse failure means no session
			// is written. getActiveSession can itself throw InvalidRequest, which is handled
			// below.
			Request.ActiveSession activeSession = this.getActiveSession ();
			mainObject.writeSession(
					new Session (
							activeSession.getUser(),
							activeSession.getCountry(),
							activeSession.getLanguage(),
							activeSession.getProfile(),
							activeSession.getMethod(),
							activeSession.getSessionId(),
							activeSession.getSessionAuthorityId(),
							activeSession.getIPAddress())
					);

		} catch (InvalidValueFormatException exception) {
			// Unlike the other request classes, the whole exception is wrapped as the cause, not
			// just its message.
			throw new java.lang.RuntimeException (exception);
		} catch (InvalidRequest exception) {
			throw new java.lang.RuntimeException (exception);
		}

	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Date getFechaGeneracion() throws InvalidRequest {
		return mainObject.getFechaGeneracion();
	}

	/**
	 * Returns true only for a non-null Date. It returns false when the date is absent or when
	 * reading it fails.
	 */
	public boolean existsFechaGeneracion() {
		try {
			return getFechaGeneracion()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}

	public Long getNBATCHPLANTILLA() throws InvalidRequest {
		return mainObject.getNBATCHPLANTILLA();
	}

	public boolean existsNBATCHPLANTILLA() {
		try {
			return getNBATCHPLANTILLA()!=null;
		} catch (InvalidRequest exception) {
			return false;
		}
	}


}
