/*
 * Builds the result document for the isolation fill report. initialize binds a new
 * __CenopePtccAccAislamFillReport__ and its arranger to the document's root element, and every
 * setter writes into that object. Two repeating groups, RegDatos and RegPtccAsoc, are filled
 * through add and remove calls, and the scalar fields are set as plain strings. The session
 * setters update the base result first and then replace mainObject's Session with a copy differing
 * in one field, keeping both views of the session in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.User;

import org.w3c.dom.Document;

public class CenopePtccAccAislamFillReportResultDOMImpl extends ResultDOMImpl implements ICenopePtccAccAislamFillReportResult
{
	public CenopePtccAccAislamFillReportResultDOMImpl() throws InvalidResult
	{
		super();
		initialize();
	}


	public CenopePtccAccAislamFillReportResultDOMImpl(Document myDocument) throws InvalidResult
	{
		super(myDocument);
		initialize();
	}


	public final void setDocument (Document myDocument)
	{
		super.setDocument(myDocument);
		initialize();
	}


	private void initialize()
	{
		// initialize writes no Session into this new object. The session setters below therefore
		// depend on mainObject.readSession() already returning a session, and setDocument also
		// discards any session fields set before it.
		mainObject = new __CenopePtccAccAislamFillReport__();
		StructureArrangerDOMImpl aStructureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(aStructureArrangerDOMImpl);
		aStructureArrangerDOMImpl.setSourceNode(getDocument().getDocumentElement());
	}


	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}






	/**
	 * Entries are added one at a time. removeRegDatos and removeRegPtccAsoc take a position, so
	 * the order of add calls determines which index refers to which entry.
	 */
	public void addRegDatos(ICenopePtccAccAislamFillReportResult.RegDatos myRegDatos) throws InvalidResult
	{
		mainObject.addRegDatos(myRegDatos);
	}


	public void removeRegDatos(int index) throws InvalidResult
	{
		mainObject.removeRegDatos(index);
	}


	public void addRegPtccAsoc(ICenopePtccAccAislamFillReportResult.RegPtccAsoc myRegPtccAsoc) throws InvalidResult
	{
		mainObject.addRegPtccAsoc(myRegPtccAsoc);
	}


	public void removeRegPtccAsoc(int index) throws InvalidResult
	{
		mainObject.removeRegPtccAsoc(index);
	}

	/**
	 * The base result is updated first, then mainObject's session is rebuilt. The Session
	 * constructor order is user, country, language, profile, method, session id, authority id, IP
	 * address, and here only the third argument changes; every other value is read back from the
	 * current session.
	 */
	public void setLanguage(Language myLanguage) throws InvalidResult
	{
		super.setLanguage(myLanguage);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), myLanguage, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}


	/**
	 * Same rebuild, replacing only the second argument.
	 */
	public void setCountry(Country myCountry) throws InvalidResult
	{
		super.setCountry(myCountry);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), myCountry, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}


	/**
	 * Same rebuild, replacing only the fifth argument.
	 */
	public void setMethod(Method myMethod) throws InvalidResult
	{
		super.setMethod(myMethod);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), myMethod, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}


	/**
	 * Same rebuild, replacing only the first argument.
	 */
	public void setUser(User myUser) throws InvalidResult
	{
		super.setUser(myUser);
		mainObject.writeSession(new Session(myUser, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}


	/**
	 * Same rebuild, replacing only the fourth argument.
	 */
	public void setProfile(Profile myProfile) throws InvalidResult
	{
		super.setProfile(myProfile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), myProfile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}


	/**
	 * Same rebuild, replacing only the sixth argument.
	 */
	public void setSessionId(String mySessionId) throws InvalidResult
	{
		super.setSessionId(mySessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mySessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}


	/**
	 * Same rebuild, replacing only the seventh argument. No setter here replaces the IP address,
	 * so it is only ever copied from the existing session.
	 */
	public void setSessionAuthorityId(String mySessionAuthorityId) throws InvalidResult
	{
		super.setSessionAuthorityId(mySessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mySessionAuthorityId, mainObject.readSession().getIPAddress()));
	}



	/**
	 * From here down, each setter passes its String straight to mainObject with no conversion or
	 * checking in this class. Values that look like dates or numbers, such as Fecha, TotalTarj or
	 * NumPrueba, are also passed as Strings.
	 */
	public void setCentral(String myCentral) throws InvalidResult
	{
		mainObject.setCentral(myCentral);
	}


	public void setFecha(String myFecha) throws InvalidResult
	{
		mainObject.setFecha(myFecha);
	}


	public void setCodPermisoTrabajo(String myCodPermisoTrabajo) throws InvalidResult
	{
		mainObject.setCodPermisoTrabajo(myCodPermisoTrabajo);
	}


	public void setVersion(String myVersion) throws InvalidResult
	{
		mainObject.setVersion(myVersion);
	}


	public void setPrueba(String myPrueba) throws InvalidResult
	{
		mainObject.setPrueba(myPrueba);
	}


	public void setNombre(String myNombre) throws InvalidResult
	{
		mainObject.setNombre(myNombre);
	}


	public void setUnidad(String myUnidad) throws InvalidResult
	{
		mainObject.setUnidad(myUnidad);
	}


	public void setMotivo(String myMotivo) throws InvalidResult
	{
		mainObject.setMotivo(myMotivo);
	}


	public void setTipoPt(String myTipoPt) throws InvalidResult
	{
		mainObject.setTipoPt(myTipoPt);
	}


	public void setTotalTarj(String myTotalTarj) throws InvalidResult
	{
		mainObject.setTotalTarj(myTotalTarj);
	}


	public void setUrlLogo(String myUrlLogo) throws InvalidResult
	{
		mainObject.setUrlLogo(myUrlLogo);
	}


	/**
	 * Like every other field here, this display switch is taken as a String rather than a boolean,
	 * so its accepted values are whatever the report side expects.
	 */
	public void setMostrarTablaPtAsoc(String myMostrarTablaPtAsoc) throws InvalidResult
	{
		mainObject.setMostrarTablaPtAsoc(myMostrarTablaPtAsoc);
	}


	public void setCodigoDoc(String myCodigoDoc) throws InvalidResult
	{
		mainObject.setCodigoDoc(myCodigoDoc);
	}


	public void setOrdenColocacion(String myOrdenColocacion) throws InvalidResult
	{
		mainObject.setOrdenColocacion(myOrdenColocacion);
	}


	public void setOrdenLevantamiento(String myOrdenLevantamiento) throws InvalidResult
	{
		mainObject.setOrdenLevantamiento(myOrdenLevantamiento);
	}


	public void setBuzon(String myBuzon) throws InvalidResult
	{
		mainObject.setBuzon(myBuzon);
	}


	public void setLlave(String myLlave) throws InvalidResult
	{
		mainObject.setLlave(myLlave);
	}


	public void setSupervisor(String mySupervisor) throws InvalidResult
	{
		mainObject.setSupervisor(mySupervisor);
	}


	public void setLiteralLlave(String myLiteralLlave) throws InvalidResult
	{
		mainObject.setLiteralLlave(myLiteralLlave);
	}


	public void setEstadoPruebas(String myEstadoPruebas) throws InvalidResult
	{
		mainObject.setEstadoPruebas(myEstadoPruebas);
	}


	public void setNumPrueba(String myNumPrueba) throws InvalidResult
	{
		mainObject.setNumPrueba(myNumPrueba);
	}


	public void setMarcaAgua(String myMarcaAgua) throws InvalidResult
	{
		mainObject.setMarcaAgua(myMarcaAgua);
	}


	public void setGenerico(String myGenerico) throws InvalidResult
	{
		mainObject.setGenerico(myGenerico);
	}


	public void setRetrabajo(String myRetrabajo) throws InvalidResult
	{
		mainObject.setRetrabajo(myRetrabajo);
	}


	public void setCopiaSolicitante(String myCopiaSolicitante) throws InvalidResult
	{
		mainObject.setCopiaSolicitante(myCopiaSolicitante);
	}




	/**
	 * Shared by every setter above and replaced on each initialize call, which happens in both
	 * constructors and in setDocument.
	 */
	private __CenopePtccAccAislamFillReport__ mainObject;
}
