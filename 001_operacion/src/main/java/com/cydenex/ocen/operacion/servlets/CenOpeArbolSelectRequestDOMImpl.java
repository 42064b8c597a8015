/*
 * Parses a request DOM document into a generated structure object and exposes its NodoDatos
 * element. The initialize method creates the object and lets a StructureArrangerDOMImpl fill it
 * from the document's root element. It then stores a Session copied from the request's active
 * session. The constructor and setDocument both run initialize, so the object always reflects the
 * current document. Format or request errors during that step surface as unchecked
 * RuntimeExceptions that keep the original as cause.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeArbolSelectRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeArbolSelectRequest {
	/**
	 * Rebuilt from scratch by each initialize call; any earlier instance is dropped.
	 */
	private ICenOpeArbolSelectRequest.__CenOpeArbolSelect__ mainObject;
	
	public CenOpeArbolSelectRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	private void initialize() {
		this.mainObject = new ICenOpeArbolSelectRequest.__CenOpeArbolSelect__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
			// The session is copied only after the fields are filled, and getActiveSession may
			// raise InvalidRequest, which the second catch wraps.
			isf.servlets.Request.ActiveSession activeSession = this.getActiveSession();
			// Session arguments follow this fixed order: user, country, language, profile, method,
			// session id, authority id, IP address.
			this.mainObject.writeSession(new isf.servlets.Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(isf.servlets.InvalidValueFormatException ex) {
			throw new RuntimeException(ex);
		} catch(isf.servlets.InvalidRequest ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpeArbolSelectRequest.NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
		return this.mainObject.getNodoDatos();
	}
	/**
	 * Returns false both when the element is null and when reading it throws InvalidRequest, so
	 * callers cannot tell the two cases apart.
	 */
	public boolean existsNodoDatos() {
		try {
			return (this.getNodoDatos() != null) ? true : false;
		} catch(isf.servlets.InvalidRequest ex) {
			return false;
		}
	}
}
