/*
 * Holds the data of one descargo operation, picked by the option code given to the constructor,
 * and fills it from a parsed servlet request so the business layer can read it through getters.
 * The caller builds the object with one of the three option constants and then calls chargeData.
 * The one-argument form loads the report case: mail receivers and documents. The two-argument form
 * loads the state-change case or the rejection-with-alternative case, and uses the header to get
 * the system date. Each loader casts the request to the DOM implementation for its option, so the
 * option and the request class must match or the cast throws ClassCastException.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDeReSendReportInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereRechazoAlternativaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeReSendReportInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereCambioEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereRechazoAlternativaRequest;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.TimeConverse;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

/**
 *
 * It transfers the data between servlets and business level. Manage DB information.
 */


public class CenOpeDereData
{
	//atributos a utilizar
	/**
	 * Atributo numérico que muestra el valor usado para indicar el envío de un flujograma a OCEN
	 */
	public static final int _REPORT = 10;
	/**
	 * Atributo numérico que muestra el valor usado para indicar el cambio de estado de un descargo 
	 * a OCEN (aceptación/Rechazo)
	 */
	public static final int _CAMBIO_ESTADO = 20;
	/**
	 * Atributo numérico que muestra el valor usado para indicar el concepto RechazoAlternativa
	 */
	public static final int _RECHAZO_CON_ALTERNATIVA = 30;
	
	//DETALLE de cada opcion
	/**
	 * Lista con el detalle del concepto Report
	 */
	private List _detalle;
	
	//Atributos comunes a todas las opciones
	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;
	private String _usuario;
	/**
	 * Set once by the constructor and never changed. It picks which loader chargeData runs, so it
	 * must be one of the three constants for anything beyond the common fields to be loaded.
	 */
	private int _iOpcion;

	//Atributos para Report Data
	private List _receivers;
	private List _receiversId;
	private List _receiversGroup;
	private int _numReceivers;
	/**
	 * Parallel to _namesDocuments: the id at index i and the title at index i come from the same
	 * request document.
	 */
	public List _documents;
	public List _namesDocuments;
	private String _urlLogo;
	private String _sender;
	private String _subject;
	private String _body;
	private String _descargo;
	private long _id_dere_descargo;
	private long _id_dere_estado;
	/**
	 * Copied unchanged from the request's optimist lock value by both descargo loaders; zero until
	 * one of them runs.
	 */
	private long _optimist_lock;
	/**
	 * Stored as java.sql.Date built from full milliseconds, so the time of day is kept even though
	 * Date.toString prints only the day; the matching _sfec fields hold the same instant as
	 * "yyyy-MM-dd HH:mm:ss".
	 */
	private Date _fecHorIni;
	private Date _fecHorFin;
	private String _sfecHorIni;
	private String _sfecHorFin;
	/**
	 * A non-zero value is what enables parsing of the reposition start and end dates in both
	 * descargo loaders.
	 */
	private long _cod_reposicion;
	private Date _fecHorIniReposicion;
	private Date _fecHorFinReposicion;
	/**
	 * Text built as the day of the request's reposition date, a space, then the raw reposition
	 * time text; the matching Date field is parsed back from this string.
	 */
	private String _fecIniReposicion;
	private String _fecFinReposicion;
	private long _num_min_rep_emerg;
	private String _agente;
	private String _generacion;
	private String _trabajo;
	private String _comentario;
	private Date _fecHorAct;
	private String _codUsuarioAct;
	private String _codUsuarioComentario;
	private String _codUsuCambio;
	private Date _fecHorCambio;
	private String _codNodoAsociado;
	private long _id_dere_comentario;
	/**
	 * A request date equal to this timestamp is treated as absent, so the matching field keeps its
	 * null from the constructor.
	 */
	private static final String _DATETIME_NULA = "1900-01-01 00:00:00";
 	
	/**
	 * Record which optional sections the last rejection-with-alternative request carried; each rq
	 * field below is assigned only when its flag is true.
	 */
	private boolean boExistInsertDocumentos;
	private boolean boExistManiobras;
	private boolean boExistDeleteDocum;
 	
	private ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.InsertarDocumentos rqInsertaDocumentos;
	private ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.Maniobras rqManiobras;
	private ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.BorrarDocumentos rqDeleteDocum;

	
	
	/**
	 * Convert the Class Attributes to String
	 * @return String with the members attributes and his values
	 */
	public String toString() {
		// Builds the text through ObjectAnalyzer, passing the flags false and true.
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Return a vector with the destinies mails to propose new descargo
	 * @return vector with mails
	 */
	public final Vector getReceivers(){
		// The cast holds because every list assigned here is a Vector; the result is null for
		// options other than report.
		return (Vector)_receivers;
	}

	/**
	 * Return a vector with the destinies agents codes to propose new descargo
	 * @return vector with agents codes
	 */
	public final Vector getReceiversId(){
		return (Vector)_receiversId;
	}

	/**
	 * Return the number of destinies mail and agentsCode
	 * @return integer with the number of destinies mail and agentsCode
	 */
	public final int getnumReceivers(){
		// Count of receivers read by the last cargarReport; zero for other options.
		return _numReceivers;
	}

	/**
	 * 
	 * @return vector con los id de grupos receivers
	 */
	public final Vector getReceiversGroup(){
		// Created only inside cargarReport, so this is null until a report request has been
		// loaded.
		return (Vector)_receiversGroup;
	}
	
	/**
	 * Return a vector with the documents to look for
	 * @return vector with documents id
	 */
	public final Vector getDocuments(){
		// Document ids; the title for each id sits at the same index in the public
		// _namesDocuments.
		return (Vector)_documents;
	}

	/**
	 * Return a String with the OCEN logo url
	 * @return String with OCEN logo url
	 */
	public final String getUrlLogo(){
		return _urlLogo;
	}

	/**
	 * Return a String with the Agent OCEN mail
	 * @return String with the Agent OCEN mail
	 */
	public final String getSender(){
		return _sender;
	}

	/**
	 * Return a String with the descargo report subject
	 * @return String with the descargo report subject
	 */
	public final String getSubject(){
		return _subject;
	}

	/**
	 * Return a String with the descargo report body
	 * @return a String with the descargo report body
	 */
	public final String getBody(){
		return _body;
	}

	/**
	 * Return a String with the descargo id 
	 * @return a String with the descargo id
	 */
	public final String getCodDere(){
		return _descargo;
	}

	/**
	 * Holds the id of the request's User as text, not the user code inside the payload, which goes
	 * to _usuario.
	 */
	public final String getCodUsuarioAct() {
		return _codUsuarioAct;
	}

	/**
	 * System date obtained from the header through CenOpeComunHelper by the descargo loaders.
	 */
	public final Date getFecHorAct() {
		return _fecHorAct;
	}

	
	public final String getCodUsuCambio() {
		return _codUsuCambio;
	}
	
	public final String getCodUsuarioComentario() {
		return _codUsuarioComentario;
	}

	
	public final long getIdDereDescargo() {
		return _id_dere_descargo;
	}
	
	public final long getIdDereComentario() {
		return _id_dere_comentario;
	}
	
	/**
	 * Zero when the request carried no reposition code.
	 */
	public final long getCodRepos(){
		return _cod_reposicion;
	}
	
	/**
	 * Null unless the reposition code is non-zero and both the reposition day and a non-empty time
	 * were supplied.
	 */
	public final Date getFecHorIniRepos(){
		return _fecHorIniReposicion;
	}
	
	public final Date getFecHorFinRepos(){
		return _fecHorFinReposicion;
	}
	
	/**
	 * Filled only by the rejection-with-alternative loader; zero otherwise or when the request
	 * value is null.
	 */
	public final long getNumMinRepEmerg(){
		return _num_min_rep_emerg;
	}
	
	/**
	 * Null when the request date was missing or equal to _DATETIME_NULA.
	 */
	public final Date getFecHorIni(){
		return _fecHorIni;
	}
	
	public final Date getFecHorFin(){
		return _fecHorFin;
	}
	
	public final String getTrabajo(){
		return _trabajo;
	}
	
	public final String getAgente(){
		return _agente;
	}

	public final String getGeneracion(){
		return _generacion;
	}

	public final String getDesComentario(){
		return _comentario;
	}
	
	
	public final long getOptimistLock() {
		return _optimist_lock;
	}
	
	/**
	 * In the state-change path this comes from its own getSystemDate call; in the alternative path
	 * it is a copy of _fecHorAct, so both hold the same instant.
	 */
	public final Date getFecHorCambio() {
		return _fecHorCambio;
	}

	public final long getIdDereEstado(){
		return _id_dere_estado;
	}

	/**
	 * Return a String with the OCEN agent code
	 * @return String with the OCEN agent code
	 */
	public final String getCodNodoAsociado() {
		return _codNodoAsociado;
	}

	/**
	 * Only this setter changes the value; the constructor starts it as an empty string.
	 */
	public final void setCodNodoAsociado(String id) {
		_codNodoAsociado = id;
	}
	
	public final void setIdDereComentario(long id) {
		_id_dere_comentario = id;
	}

	public final int getOpcion(){
		return _iOpcion;
	}
	
	public final Vector getDetalle(){
		return (Vector)_detalle;
	}
	
	public final User getUser(){
		return _user;
	}
	
	/**
	 * Indicate the user to propose new descargo
	 * @param u is the user that propose new descargo
	 */
	public void setUser(User u){
		// Copies only the id and name into a new User, so later changes to the argument do not
		// reach this object. chargeData, by contrast, stores the request's User itself.
		_user = new User();
		_user.setId(u.getId());
		_user.setName(u.getName());
	}
	
	public final Country getCountry(){
		return _country;
	}
	
	/**
	 * Copies only the country code into a new Country.
	 */
	public void setCountry(Country u){
		_country = new Country();
		_country.setCountryCode(u.getCountryCode());
	}
	
	public final Language getLanguage(){
		return _language;
	}
	
	/**
	 * Copies only the language code into a new Language.
	 */
	public void setLanguage(Language u){
		_language = new Language();
		_language.setLanguageCode(u.getLanguageCode());
	}
	
	public final Profile getProfile(){
		return _profile;
	}
	
	/**
	 * Copies only the profile id into a new Profile.
	 */
	public void setProfile(Profile u){
		_profile = new Profile();
		_profile.setId(u.getId());
	}

	/**
	 * Constructor of the Class
	 * @param opcion
	 */
	public CenOpeDereData(int opcion) {
		// String fields start as "" and dates as null, so unloaded text fields read as empty
		// rather than null.
		_iOpcion = opcion;
		_user= null;
		_country = null;
		_language = null;
		_profile = null;
		_usuario = null;
		_body = "";
		_urlLogo = "";
		_sender = "";
		_subject = "";
		_descargo = "";
		_id_dere_descargo = 0;
		_id_dere_estado = 0;
		_fecHorIni = null;
		_fecHorFin = null;
		_cod_reposicion = 0;
		_fecHorIniReposicion = null;
		_fecHorFinReposicion = null;
		_fecIniReposicion = "";
		_fecFinReposicion = "";
		_num_min_rep_emerg = 0;
		_agente = "";
		_generacion = "";
		_trabajo = "";
		_comentario = "";
		_optimist_lock = 0;
		_codNodoAsociado = "";
		_codUsuCambio = "";
		_codUsuarioAct = "";
		_codUsuarioComentario = "";
		_fecHorAct = null;
		_fecHorCambio = null;
		_id_dere_comentario = 0;
		_sfecHorFin = "";
		_sfecHorIni = "";

				
		// Only the report option preallocates its lists; cargarReport replaces them with fresh
		// Vectors in any case.
		switch (opcion){
		case CenOpeDereData._REPORT:
			_receivers = new Vector(2);
			_receiversId = new Vector(2);
			_documents = new Vector(2);
			break;
		default:
			_detalle = null;
			break;
		}
	}

	/**
	 * Uploads the data from a request
	 * @param rq receive to be charged
	 * @throws InvalidRequest
	 * @throws IllegalArgumentException
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws MissingMandatoryFieldException
	 */
	public void chargeData(Request rq) throws 
		InvalidRequest, 
		IllegalArgumentException,
		GcqsQuerySystemException, 
		SQLException, 
		BusinessRuleException, 
		MissingMandatoryFieldException
	{
		// Stores the request's own User, Country, Language and Profile objects, not copies as the
		// setters make.
		_user = rq.getUser();
		_country = rq.getCountry();
		_language = rq.getLanguage();
		_profile = rq.getProfile();
		// The state-change option falls into default here, so this overload loads only the common
		// objects for it; its payload is read only by the two-argument overload.
		switch(_iOpcion){
		case _REPORT:
			cargarReport(rq);
			break;
		case _CAMBIO_ESTADO:
		default:
			_detalle = null;
			break;
		}
		
	}

	/**
	 * Handles the state-change and rejection-with-alternative options. For any other option,
	 * including report, only the user, country, language and profile are loaded.
	 */
	public void chargeData(Request rq, CenOpeRqHeaderData header) throws 
		InvalidRequest, 
		IllegalArgumentException,
		GcqsQuerySystemException, 
		SQLException, 
		BusinessRuleException, 
		MissingMandatoryFieldException
	{
		_user = rq.getUser();
		_country = rq.getCountry();
		_language = rq.getLanguage();
		_profile = rq.getProfile();
		switch(_iOpcion){
		case _CAMBIO_ESTADO:
			cargarDescargoCambioEstado(rq,header);
			break;
		case _RECHAZO_CON_ALTERNATIVA :
			cargarDescargoRechazoAlternativa(rq,header);
			break;
			
	 	}
	}
	

	/**
	 * Holds a single optimist-lock value, zero by default and set back to zero by
	 * setNullOptimistLock.
	 */
	private static class DescargoData {
		//Atributos
		private long _optimistLock = 0;

		//Constructor
		public DescargoData() {
			return;
		}
		
		public String toString() {
			return ObjectAnalyzer.toString(this,false,true);
		}
		

		public final long getOptimistLock() {
			return _optimistLock;
		}

		public final void setOptimistLock(long optimistLock) {
			_optimistLock = optimistLock;
		}
		
		public void setNullOptimistLock() {
			_optimistLock = 0;
		}
	}
	
	
	
	
	/**
	 * Precondition: rq is a CenOpeDereCambioEstadoRequestDOMImpl and _user has already been set,
	 * which chargeData does before calling; otherwise the cast or _user.getId() throws.
	 */
	private void cargarDescargoCambioEstado (Request rq, CenOpeRqHeaderData header)
		throws 
			InvalidRequest,  
			GcqsQuerySystemException, 
			SQLException, 
			BusinessRuleException
	{
		CenOpeDereCambioEstadoRequestDOMImpl descargoRq = 
				(CenOpeDereCambioEstadoRequestDOMImpl) rq;
		ICenOpeDereCambioEstadoRequest.CenOpeDereCambioEstado descCambio = null;
		ICenOpeDereCambioEstadoRequest.CenOpeDereCambioEstado.CenOpeDereReg descReg = null;

		descCambio = descargoRq.getCenOpeDereCambioEstado();
		descReg  = descCambio.getCenOpeDereReg();
		
				
		_id_dere_descargo = descReg.getIdDereDescargo();
		_id_dere_estado = descReg.getIdDereEstado();

		// The comment is replaced only when it is non-empty, so a missing or blank value leaves
		// the constructor's "".
		if (descReg.getDesComentario() != null && descReg.getDesComentario().compareTo("")!=0)
			_comentario = new String (descReg.getDesComentario());
		_optimist_lock = descReg.getOptimistLock();
		_fecHorAct = CenOpeComunHelper.getSystemDate(header);
		_codUsuarioAct = String.valueOf(_user.getId());
		_codUsuarioComentario = _codUsuarioAct;
		_fecHorCambio = CenOpeComunHelper.getSystemDate(header);
		_codUsuCambio = _codUsuarioAct;
		_usuario = new String (descReg.getCodUsuarioAct());

		java.util.Date dFecAux = null;
		Timestamp tsFecAux = null;

		// Fecha usada como valor nulo
		Timestamp tsNula = Timestamp.valueOf(_DATETIME_NULA);
		

		// Both formatters use the default time zone, as does Timestamp.valueOf for the sentinel,
		// so comparisons and output agree on local time.
		SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		TimeConverse tci = null;
		TimeConverse tcf = null;
		String sTimeAux = null;
		String sTimeAux2= null;

		
		dFecAux = descReg.getFecHorIni();
		// Date.compareTo compares milliseconds, so only an exact match with the sentinel instant
		// is skipped.
		if (dFecAux != null && dFecAux.compareTo(tsNula) !=0){
			tsFecAux = new Timestamp(dFecAux.getTime());
			_fecHorIni = new Date(tsFecAux.getTime());
			_sfecHorIni= sdDateFormat.format(tsFecAux);
		}
			
		dFecAux = descReg.getFecHorFin();
		if (dFecAux != null && dFecAux.compareTo(tsNula) !=0){
			tsFecAux = new Timestamp(dFecAux.getTime());
			_fecHorFin = new Date(dFecAux.getTime());
			_sfecHorFin = sdDateFormat.format(tsFecAux);
		}

		
		if (descReg.getCodRepos() != null)
			_cod_reposicion = new Long(descReg.getCodRepos()).longValue();
		
		// With a zero code, both reposition dates stay null and both strings stay "".
		if (_cod_reposicion != 0) {

			sTimeAux = descReg.getFIRepos();
			if (sTimeAux != null && sTimeAux.compareTo("") != 0) {
				// tci and tcf only mark that a non-empty time text was given; the raw text, not
				// the TimeConverse object, is appended below.
				tci = new TimeConverse(descReg.getFIRepos());
			}


			sTimeAux2= descReg.getFFRepos();

			if (sTimeAux2!= null && sTimeAux2.compareTo("") != 0) {
				tcf = new TimeConverse(descReg.getFFRepos());
			}
		
		
			// Any failure while formatting or parsing is rethrown as IllegalArgumentException
			// carrying the original exception's text. The end date is handled first, so a failure
			// there leaves the start date unset.
			try{
				if (tcf != null && descReg.getFecHorFinRepos() != null) {
			
					// Takes only the day from the request's reposition end date and joins the raw
					// time: a day d with time text "08:30" gives "d 08:30", which DateConverse
					// then parses back.
					_fecFinReposicion = (new String (sdDateFormat1.format(descReg.getFecHorFinRepos()))) + " " + sTimeAux2;
					_fecHorFinReposicion = new Date(DateConverse.stringLargerToDate(_fecFinReposicion).getTime());
				}

				if (tci != null && descReg.getFecHorIniRepos() != null){
			
					_fecIniReposicion =(new String (sdDateFormat1.format(descReg.getFecHorIniRepos()))) + " " + sTimeAux;
					_fecHorIniReposicion = new Date(DateConverse.stringLargerToDate(_fecIniReposicion).getTime());
				}
			} catch (Exception e) {
				throw new IllegalArgumentException(e.toString());
			}
		}
		
	} 


	
	/**
	 * Precondition: rq is a CenOpeDereRechazoAlternativaRequestDOMImpl and _user is already set.
	 * Dates and reposition values are handled as in the state-change loader; this loader also
	 * reads emergency minutes, agent, generation, work and the optional document and manoeuvre
	 * sections.
	 */
	private void cargarDescargoRechazoAlternativa (Request rq, CenOpeRqHeaderData header)
		throws 
			InvalidRequest, IllegalArgumentException,
			GcqsQuerySystemException, 
			SQLException, 
			BusinessRuleException
	{

		java.util.Date dFecAux = null;
		Timestamp tsFecAux = null;

		// Fecha usada como valor nulo
		Timestamp tsNula = Timestamp.valueOf(_DATETIME_NULA);
		

		SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		TimeConverse tci = null;
		TimeConverse tcf = null;
		String sTimeAux = null;
		String sTimeAux2= null;

		
		CenOpeDereRechazoAlternativaRequestDOMImpl descAlterRq = 
				(CenOpeDereRechazoAlternativaRequestDOMImpl) rq;
		
		ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa descAlter = null;
		ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.CenOpeDereDescargo descDescargo = null;

		descAlter = descAlterRq.getCenOpeDereRechazoAlternativa();
		descDescargo = descAlter.getCenOpeDereDescargo();
		
		
		_id_dere_descargo = descDescargo.getIdDereDescargo();
		_id_dere_estado = descDescargo.getIdDereEstado();

		dFecAux = descDescargo.getFecHorIni();
		if (dFecAux != null && dFecAux.compareTo(tsNula) !=0){
			tsFecAux = new Timestamp(dFecAux.getTime());
			_fecHorIni = new Date(tsFecAux.getTime());
			_sfecHorIni= sdDateFormat.format(tsFecAux);
		}
			
		dFecAux = descDescargo.getFecHorFin();
		if (dFecAux != null && dFecAux.compareTo(tsNula) !=0){
			tsFecAux = new Timestamp(dFecAux.getTime());
			_fecHorFin = new Date(dFecAux.getTime());
			_sfecHorFin = sdDateFormat.format(tsFecAux);
		}

		
		if (descDescargo.getCodRepos() != null)
			_cod_reposicion = new Long(descDescargo.getCodRepos()).longValue();
		
		if (_cod_reposicion != 0) {

			sTimeAux = descDescargo.getFIRepos();
			if (sTimeAux != null && sTimeAux.compareTo("") != 0) {
				tci = new TimeConverse(descDescargo.getFIRepos());
			}


			sTimeAux2= descDescargo.getFFRepos();

			if (sTimeAux2!= null && sTimeAux2.compareTo("") != 0) {
				tcf = new TimeConverse(descDescargo.getFFRepos());
			}
		
		
			try{
				if (tcf != null && descDescargo.getFecHorFinRepos() != null) {
			
					_fecFinReposicion = (new String (sdDateFormat1.format(descDescargo.getFecHorFinRepos()))) + " " + sTimeAux2;
					_fecHorFinReposicion = new Date(DateConverse.stringLargerToDate(_fecFinReposicion).getTime());
				}

				if (tci != null && descDescargo.getFecHorIniRepos() != null){
			
					_fecIniReposicion =(new String (sdDateFormat1.format(descDescargo.getFecHorIniRepos()))) + " " + sTimeAux;
					_fecHorIniReposicion = new Date(DateConverse.stringLargerToDate(_fecIniReposicion).getTime());
				}
			} catch (Exception e) {
				throw new IllegalArgumentException(e.toString());
			}
		}
		
		// Left at zero when the request omits the value.
		if (descDescargo.getNumMinRepEmerg() != null)
			_num_min_rep_emerg = descDescargo.getNumMinRepEmerg();
		
		// Copied as received, so a null from the request replaces the constructor's "".
		_agente = descDescargo.getAgente();
		_generacion = descDescargo.getGeneracion();
		_trabajo = descDescargo.getTrabajo();

		if (descDescargo.getComentario() != null && descDescargo.getComentario().compareTo("")!=0)
			_comentario = new String (descDescargo.getComentario());
		
		_fecHorAct = CenOpeComunHelper.getSystemDate(header);
		// A separate Date object holding the same milliseconds as _fecHorAct.
		_fecHorCambio = new Date(_fecHorAct.getTime());
		_codUsuarioAct = String.valueOf(_user.getId());
		_codUsuarioComentario = _codUsuarioAct;
		_codUsuCambio = _codUsuarioAct;
		_usuario = new String (descDescargo.getCodUsuarioAct());
		_optimist_lock = descDescargo.getOptimistLock();


		ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.InsertarDocumentos documentos = null;
		ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.Maniobras maniobras = null;
		ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.BorrarDocumentos deleteDoc = null;
		
		
		// Each section is fetched only when its flag is true. When it is absent, its rq field
		// keeps any earlier value, which is null on a fresh object.
		boExistInsertDocumentos = descAlter.existsInsertarDocumentos();
		boExistManiobras = descAlter.existsManiobras();
		boExistDeleteDocum = descAlter.existsBorrarDocumentos();

		if (boExistInsertDocumentos) {
			documentos = descAlter.getInsertarDocumentos();
			rqInsertaDocumentos = documentos;
		}
		if (boExistManiobras) {
			maniobras = descAlter.getManiobras();
			rqManiobras = maniobras;
		}
		if (boExistDeleteDocum ) {
			deleteDoc = descAlter.getBorrarDocumentos();
			rqDeleteDocum = deleteDoc;
		}
	
		

	} 



	
	
	/**
	 * Precondition: request is a CenOpeDeReSendReportInRequestDOMImpl. All lists are recreated on
	 * each call, so loading twice does not accumulate entries.
	 */
	private void cargarReport(Request request) throws InvalidRequest{
		int iDocuments = 0;
		CenOpeDeReSendReportInRequestDOMImpl rq = (CenOpeDeReSendReportInRequestDOMImpl) request;
		ICenOpeDeReSendReportInRequest.ReportData reportData = rq.getReportData();
		
		_urlLogo = reportData.getUrlLogo();
		_sender = reportData.getSender();
		_subject = reportData.getSubject();
		_body = reportData.getBody();
		_descargo = reportData.getCodDere();
		
		_numReceivers = reportData.getReceivers().getReceiverCount();
		
		_receivers = new Vector(2);
		_receiversId = new Vector(2);
		_receiversGroup = new Vector();
		
		// For example, with two receivers each of the three lists ends with two entries, and index
		// 1 of every list belongs to the second receiver.
		for (int i=0; i<_numReceivers; i++){
			_receivers.add(reportData.getReceivers().getReceiver(i).getMail());
			_receiversId.add(reportData.getReceivers().getReceiver(i).getCode());
			_receiversGroup.add(reportData.getReceivers().getReceiver(i).getIdGroup());
		}
				
		_documents = new Vector(2);
		_namesDocuments = new Vector(2);
		iDocuments = reportData.getDocuments().getDocumentCount();
		
		// Ids and titles are appended together, so both lists always have iDocuments entries.
		for (int i=0; i<iDocuments; i++){
			_documents.add(reportData.getDocuments().getDocument(i).getIdDocum());
			_namesDocuments.add(reportData.getDocuments().getDocument(i).getTituloDocum());
		}
			
	}
	
	

	public ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.BorrarDocumentos getRqDeleteDocum() {
		return rqDeleteDocum;
	}

	public void setRqDeleteDocum(ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.BorrarDocumentos rqDeleteDocum) {
		this.rqDeleteDocum = rqDeleteDocum;
	}

	/**
	 * True only when the last alternative load found the insert-documents section, or when set
	 * through the setter.
	 */
	public boolean isExistInsertDocumentos() {
		return boExistInsertDocumentos;
	}

	public void setBoExistInsertDocumentos(boolean boExistInsertDocumentos) {
		this.boExistInsertDocumentos = boExistInsertDocumentos;
	}

	public boolean isExistManiobras() {
		return boExistManiobras;
	}

	public void setBoExistManiobras(boolean boExistManiobras) {
		this.boExistManiobras = boExistManiobras;
	}

	public ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.InsertarDocumentos getRqInsertDocumentos() {
		return rqInsertaDocumentos;
	}

	/**
	 * Sets the insert-documents section that getRqInsertDocumentos returns.
	 */
	public void setRqDocumentos(ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.InsertarDocumentos rqInsertaDocumentos) {
		this.rqInsertaDocumentos = rqInsertaDocumentos;
	}

	public ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.Maniobras getRqManiobras() {
		return rqManiobras;
	}

	public void setRqManiobras(ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.Maniobras rqManiobras) {
		this.rqManiobras = rqManiobras;
	}

	public boolean isBoExistDeleteDocum() {
		return boExistDeleteDocum;
	}

	public void setBoExistDeleteDocum(boolean boExistDeleteDocum) {
		this.boExistDeleteDocum = boExistDeleteDocum;
	}

}
