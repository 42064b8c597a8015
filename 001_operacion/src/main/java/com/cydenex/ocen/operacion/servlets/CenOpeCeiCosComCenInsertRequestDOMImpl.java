package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
* Request object that comes packed inside the SOAP
*/
public class CenOpeCeiCosComCenInsertRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiCosComCenInsertRequest {

	private ICenOpeCeiCosComCenInsertRequest.__CenOpeCeiCosComCenInsert__ mainObject;

	public CenOpeCeiCosComCenInsertRequestDOMImpl(Document aDocument){
		super(aDocument);
		this.initialize();
	}

	public final void setDocument(Document aDocument){
		super.setDocument(aDocument);
		initialize();
	}

	/**
	 * Recreates mainObject, so setDocument leaves no list, counters or flags from a previous
	 * document.
	 */
	private void initialize(){
		mainObject = new ICenOpeCeiCosComCenInsertRequest.__CenOpeCeiCosComCenInsert__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(this.getDocument().getDocumentElement());
			// Read after fillFromNode. The eight session fields are copied in constructor order
			// into mainObject.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(InvalidValueFormatException e) {
			// The cause is kept when wrapping, so the failing value's details remain in the
			// RuntimeException.
			throw new RuntimeException(e);
		} catch(InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	* Get LisCosNue
	* @return LisCosNue
	*/
	public ICenOpeCeiCosComCenInsertRequest.LisCosNue getLisCosNue() throws InvalidRequest {
		return mainObject.getLisCosNue();
	}

	/**
	* Verifies if attribute value for LisCosNue has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsLisCosNue(){
		// This holds for every exists method here: false on null, and false when the getter
		// throws.
		try {
			return getLisCosNue() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get Id_Secuencial_Elementos
	* @return Id_Secuencial_Elementos
	*/
	public Long getIdSecuencialElementos() throws InvalidRequest {
		// A null Long means absent. Unboxing it directly throws NullPointerException.
		return mainObject.getIdSecuencialElementos();
	}

	/**
	* Verifies if attribute value for Id_Secuencial_Elementos has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsIdSecuencialElementos(){
		try {
			return getIdSecuencialElementos() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get NCombustible
	* @return NCombustible
	*/
	public Long getNCombustible() throws InvalidRequest {
		return mainObject.getNCombustible();
	}

	/**
	* Verifies if attribute value for NCombustible has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsNCombustible(){
		try {
			return getNCombustible() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

	/**
	* Get Ejecutar_Recal
	* @return Ejecutar_Recal
	*/
	public Boolean getEjecutarRecal() throws InvalidRequest {
		return mainObject.getEjecutarRecal();
	}

	/**
	* Verifies if attribute value for Ejecutar_Recal has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsEjecutarRecal(){
		try {
			// True even when the client sent false, because only presence is tested.
			return getEjecutarRecal() != null;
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

}
