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

/**
* Request object that comes packed inside the SOAP
*/
public class CenOpeCeiConEspIndQueryRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiConEspIndQueryRequest {

	private ICenOpeCeiConEspIndQueryRequest.__CenOpeCeiConEspIndQuery__ mainObject;

	public CenOpeCeiConEspIndQueryRequestDOMImpl(Document aDocument){
		super(aDocument);
		this.initialize();
	}

	public final void setDocument(Document aDocument){
		super.setDocument(aDocument);
		initialize();
	}

	/**
	 * Rebuilt on every setDocument, so no value from a previous document survives.
	 */
	private void initialize(){
		mainObject = new ICenOpeCeiConEspIndQueryRequest.__CenOpeCeiConEspIndQuery__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(this.getDocument().getDocumentElement());
			// The active session is copied after filling. The Session argument order is user,
			// country, language, profile, method, session id, authority id, IP address, and it
			// must match the constructor.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(InvalidValueFormatException e) {
			// Both checked failures are wrapped with their cause kept, so a bad value surfaces as
			// a RuntimeException out of the constructor.
			throw new RuntimeException(e);
		} catch(InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	* Get LisEle
	* @return LisEle
	*/
	public ICenOpeCeiConEspIndQueryRequest.LisEle getLisEle() throws InvalidRequest {
		return mainObject.getLisEle();
	}

	/**
	* Verifies if attribute value for LisEle has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsLisEle(){
		// This pattern applies to every exists method below: false when the getter returns null,
		// and also false when it throws InvalidRequest.
		try {
			return getLisEle() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get CodAgreFis
	* @return CodAgreFis
	*/
	public String getCodAgreFis() throws InvalidRequest {
		return mainObject.getCodAgreFis();
	}

	/**
	* Verifies if attribute value for CodAgreFis has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsCodAgreFis(){
		try {
			return getCodAgreFis() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get IdSecDisposition
	* @return IdSecDisposition
	*/
	public Long getIdSecDisposition() throws InvalidRequest {
		// Returns a boxed Long that is null when absent. Unboxing it without
		// existsIdSecDisposition first throws NullPointerException.
		return mainObject.getIdSecDisposition();
	}

	/**
	* Verifies if attribute value for IdSecDisposition has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsIdSecDisposition(){
		try {
			return getIdSecDisposition() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get CodAgreTem
	* @return CodAgreTem
	*/
	public String getCodAgreTem() throws InvalidRequest {
		return mainObject.getCodAgreTem();
	}

	/**
	* Verifies if attribute value for CodAgreTem has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsCodAgreTem(){
		try {
			return getCodAgreTem() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get FecIniPerTs
	* @return FecIniPerTs
	*/
	public Date getFecIniPerTs() throws InvalidRequest {
		// Null when the client sent no start date. Nothing here checks it against FecFinPerTs.
		return mainObject.getFecIniPerTs();
	}

	/**
	* Verifies if attribute value for FecIniPerTs has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsFecIniPerTs(){
		try {
			return getFecIniPerTs() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get FecFinPerTs
	* @return FecFinPerTs
	*/
	public Date getFecFinPerTs() throws InvalidRequest {
		return mainObject.getFecFinPerTs();
	}

	/**
	* Verifies if attribute value for FecFinPerTs has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsFecFinPerTs(){
		try {
			return getFecFinPerTs() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get DataReady
	* @return DataReady
	*/
	public Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}

	/**
	* Verifies if attribute value for DataReady has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsDataReady(){
		// This tests presence, not truth: a client value of false still gives true.
		try {
			return getDataReady() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get Key
	* @return Key
	*/
	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}

	/**
	* Verifies if attribute value for Key has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsKey(){
		try {
			return getKey() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get FlgSystemBusy
	* @return FlgSystemBusy
	*/
	public Boolean getFlgSystemBusy() throws InvalidRequest {
		return mainObject.getFlgSystemBusy();
	}

	/**
	* Verifies if attribute value for FlgSystemBusy has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsFlgSystemBusy(){
		// True for Boolean.FALSE as well. Use getFlgSystemBusy for the flag itself.
		try {
			return getFlgSystemBusy() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

}
