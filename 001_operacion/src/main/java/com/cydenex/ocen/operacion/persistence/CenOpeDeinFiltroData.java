/*
 * Holds the search filter for listing internal discharges, plus the vectors that collect requested
 * states, equipment and nodes and an output vector. A caller builds it with an option and then
 * calls chargeData with the request. For _SELECT, chargeData copies the filter fields from the
 * request's FiltroDescargos and keeps the request's user, country, language and profile. _DeinData
 * is a plain row holder with getters and setters. The output vector is only created here, empty,
 * and exposed through getSalida and setSalida.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeDeinListaDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinListaDescRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * Clase en la que se almacenan los datos filtro para la búsqueda de descargos internos.
 *
 */
public class CenOpeDeinFiltroData {

	// CONSTANTES
	public final static int _SELECT = 0;

	// VARIABLES
	private Vector vEstados;
	/**
	 * This is the discharge-number range indicator. The from and to numbers on the next line are
	 * read from the request only when it equals 1, and stay 0 otherwise.
	 */
	private long lIndRangoDesc;
	private long lIdDeinDescargosDesde, lIdDeinDescargosHasta;
	/**
	 * The with and without work-order values are copied as given from the request's Ot element,
	 * with no check on how they combine.
	 */
	private long lConOt;
	private long lSinOt;
	/**
	 * This is the request-date indicator. The two timestamps below are set only when it equals 1,
	 * and stay null otherwise.
	 */
	private long lIndFechaSolicitud;
	private Timestamp  tsFechaSolDesde;
	private Timestamp  tsFechaSolHasta;
	private String sServSolicitante;
	private String sAutorizante;
	/**
	 * The three equipment indicators are copied straight from the filter, and this class does not
	 * check them against each other.
	 */
	private long lIndSinEquipos;
	private long lIndConEquipos;
	private long lIndTodos;
	/**
	 * Under _SELECT, vEquipos holds Long equipment codes and vNodos holds String node ids, both in
	 * request order. Under any other option both stay null.
	 */
	private Vector vEquipos;
	private Vector vNodos;

	// Salidas
	private Vector vSalida;

	// Usuarios
	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;

	//OPCION DEL ADAPTADOR
	private int _iOpcion;

/*******************************************************
/* Clase _DeinData
*******************************************************/

	public static class _DeinData {
		/**
		 * Numeric fields start at 0 and text fields at null. Each setNull method clears its text
		 * field, the same as calling the matching setter with null.
		 */
		private long lIdDeinDescargos = 0;
		private long lIdDeinEstado = 0;
		private String sDesEstado = null;
		private String sCodActFisico = null;
		private String sDesActFisico;
		private long lIdDeinTiposDesc = 0;
		private String sDesTipoDescargo = null;
		private String sCodServSolicitante = null;
		private String sDesServSolicitante;
		private String sCodAutorizante = null;
		private String sDesAutorizante;
		/**
		 * The request date is kept as text, and this class neither parses nor formats it.
		 */
		private String sFecHorSolicitud = null;
		private long lOptimistLock = 0;
		private long lIndOt = 0;
		private String sCodNodoAsociado = null;
		private String sDesNodoAsociado = null;
		private String sCodDeinDescargoUsu = null;
		private long lNumTarjPel = 0;
		private String sFechRetirada = null;
		private String sUsuCambioEstado = null;
		private long lNumOt = 0;
		private long lTotalOts = 0;
		private String sDesMotivo = null;

		public _DeinData(){}

		public long getIdDeinDescargos(){
			return lIdDeinDescargos;
		}

		public void setIdDeinDescargos( long _id ){
			lIdDeinDescargos = _id;
		}

		public long getIdDeinEstado(){
			return lIdDeinEstado;
		}

		public void setIdDeinEstado( long _id ){
			lIdDeinEstado = _id;
		}

		public String getDesEstado(){
			return sDesEstado;
		}

		public void setDesEstado( String _codF ){
			sDesEstado = _codF;
		}

		public void setNullDesEstado(){
			sDesEstado = null;
		}

		public String getCodActFisico(){
			return sCodActFisico;
		}

		public void setCodActFisico( String _codF ){
			sCodActFisico = _codF;
		}

		public void setNullCodActFisico(){
			sCodActFisico = null;
		}

		public String getDesActFisico() {
			return sDesActFisico;
		}

		public void setDesActFisico(String _codF) {
			sDesActFisico = _codF;
		}

		public void setNullDesActFisico(){
			sDesActFisico = null;
		}

		public long getIdDeinTiposDesc(){
			return lIdDeinTiposDesc;
		}

		public void setIdDeinTiposDesc( long _id ){
			lIdDeinTiposDesc = _id;
		}

		public String getDesTipoDescargo(){
			return sDesTipoDescargo;
		}

		public void setDesTipoDescargo( String _codF ){
			sDesTipoDescargo = _codF;
		}

		public void setNullDesTipoDescargo(){
			sDesTipoDescargo = null;
		}

		public String getCodServSolicitante(){
			return sCodServSolicitante;
		}

		public void setCodServSolicitante( String _codF ){
			sCodServSolicitante = _codF;
		}

		public void setNullCodServSolicitante(){
			sCodServSolicitante = null;
		}

		public String getDesServSolicitante(){
			return sDesServSolicitante;
		}

		public void setDesServSolicitante( String _codF ){
			sDesServSolicitante = _codF;
		}

		public void setNullDesServSolicitante(){
			sDesServSolicitante = null;
		}

		public String getCodAutorizante(){
			return sCodAutorizante;
		}

		public void setCodAutorizante( String _codF ){
			sCodAutorizante = _codF;
		}

		public void setNullCodAutorizante(){
			sCodAutorizante = null;
		}

		public String getDesAutorizante(){
			return sDesAutorizante;
		}

		public void setDesAutorizante( String _codF ){
			sDesAutorizante = _codF;
		}

		public void setNullDesAutorizante(){
			sDesAutorizante = null;
		}

		public String getFecHorSolicitud(){
			return sFecHorSolicitud;
		}

		public void setFecHorSolicitud( String _ts ){
			sFecHorSolicitud = _ts;
		}

		public long getOptimistLock(){
			return lOptimistLock;
		}

		public void setOptimistLock( long _id ){
			lOptimistLock = _id;
		}

		public long getIndOt(){
			return lIndOt;
		}

		public void setIndOt( long _id ){
			lIndOt = _id;
		}

		public String getCodNodoAsociado(){
			return sCodNodoAsociado;
		}

		public void setCodNodoAsociado( String _codF ){
			sCodNodoAsociado = _codF;
		}

		public void setNullCodNodoAsociado(){
			sCodNodoAsociado = null;
		}

		public String getDesNodoAsociado(){
			return sDesNodoAsociado;
		}

		public void setDesNodoAsociado( String _codF ){
			sDesNodoAsociado = _codF;
		}

		public void setNullDesNodoAsociado(){
			sDesNodoAsociado = null;
		}

		public String getCodDeinDescargoUsu(){
			return sCodDeinDescargoUsu;
		}

		public void setCodDeinDescargoUsu( String _codF ){
			sCodDeinDescargoUsu = _codF;
		}

		public void setNullCodDeinDescargoUsu(){
			sCodDeinDescargoUsu = null;
		}

		public long getNumTarjPel(){
			return lNumTarjPel;
		}

		public void setNumTarjPel( long _codF ){
			lNumTarjPel = _codF;
		}

		public String getFechRetirada(){
			return sFechRetirada;
		}

		public void setFechRetirada( String _codF ){
			sFechRetirada = _codF;
		}

		public String getUsuCambioEstado(){
			return sUsuCambioEstado;
		}

		public void setUsuCambioEstado( String _codF ){
			sUsuCambioEstado = _codF;
		}

		public long getNumOt(){
			return lNumOt;
		}

		public void setNumOt( long _numOt ) {
			lNumOt = _numOt;
		}

		public long getTotalOts(){
			return lTotalOts;
		}

		public void setTotalOts( long _numTotalOts ) {
			lTotalOts = _numTotalOts;
		}

		public String getDesMotivo(){
			return sDesMotivo;
		}

		public void setDesMotivo( String _codF ){
			sDesMotivo = _codF;
		}

		public void setNullDesMotivo(){
			sDesMotivo = null;
		}

	}

/*******************************************************
/* Métodos de la clase CenOpeDeinFiltroData
*******************************************************/

	/**
	 * Constructor de la clase.
	 * <br>Inicializa los valores de los atributos.
	 *
	 */
	public CenOpeDeinFiltroData(int iopcion) {

		// The option is fixed here and no method changes it later. It decides, in the switch
		// below, whether the vectors exist at all.
		_iOpcion = iopcion;

		//Inicialización de las variables.
		vEstados = null;
		// These resets repeat the field defaults, so every numeric filter starts at 0 and every
		// reference at null until the switch or chargeData sets them.
		lIndRangoDesc = 0;
		lIdDeinDescargosDesde = 0;
		lIdDeinDescargosHasta = 0;
		lConOt = 0;
		lSinOt = 0;
		lIndFechaSolicitud = 0;
		tsFechaSolDesde = null;
		tsFechaSolHasta = null;
		sServSolicitante = null;
		sAutorizante = null;
		lIndSinEquipos = 0;
		lIndConEquipos = 0;
		lIndTodos = 0;
		vEquipos = null;
		vSalida = null;
		vNodos = null;
		_user = null;
		_country = null;
		_language = null;
		_profile = null;

		// Dimensionar las estructuras relacionadas con la opción.
 		switch(iopcion) {
 			// For _SELECT (0) four empty vectors are created for cargarSArbol to fill. For
 			// example, new CenOpeDeinFiltroData(_SELECT).getEstados() is an empty, non-null
 			// vector, while any other option returns null.
 			case _SELECT:
 				vSalida = new Vector();
 				vEstados = new Vector();
 				vEquipos = new Vector();
 				vNodos = new Vector();
 				break;
 		}
	}

	// PROPIEDADES

	public long getIndRangoDesc(){
		return lIndRangoDesc;
	}
	public void setIndRangoDesc(long _l){
		lIndRangoDesc = _l;
	}

	public long getIdDeinDescargosDesde(){
		return lIdDeinDescargosDesde;
	}
	public void setIdDeinDescargosDesde(long _idDeinDescargo){
		lIdDeinDescargosDesde = _idDeinDescargo;
	}

	public long getIdDeinDescargosHasta(){
		return lIdDeinDescargosHasta;
	}
	public void setIdDeinDescargosHasta(long _idDeinDescargo){
		lIdDeinDescargosHasta = _idDeinDescargo;
	}

	public long getConOt(){
		return lConOt;
	}
	public void setConOt(long _cod){
		lConOt = _cod;
	}

	public long getSinOt(){
		return lSinOt;
	}
	public void setSinOt(long _cod){
		lSinOt = _cod;
	}

	public long getIndFechaSolicitud(){
		return lIndFechaSolicitud;
	}
	public void setIndFechaSolicitud(long _ind){
		lIndFechaSolicitud = _ind;
	}

	public Timestamp getFechaSolDesde() {
		return tsFechaSolDesde;
	}
	public void setFechaSolDesde(Timestamp _fecHorAct) {
		tsFechaSolDesde = _fecHorAct;
	}

	public Timestamp getFechaSolHasta() {
		return tsFechaSolHasta;
	}
	public void setFechaSolHasta(Timestamp _fecHorAct) {
		tsFechaSolHasta = _fecHorAct;
	}

	public String getServSolicitante() {
		return sServSolicitante;
	}
	public void setServSolicitante(String _cod) {
		sServSolicitante = _cod;
	}

	public String getAutorizante() {
		return sAutorizante;
	}
	public void setAutorizante(String _cod) {
		sAutorizante = _cod;
	}

	public long getIndSinEquipos(){
		return lIndSinEquipos;
	}
	public void setIndSinEquipos(long _l){
		lIndSinEquipos = _l;
	}

	public long getIndConEquipos(){
		return lIndConEquipos;
	}
	public void setIndConEquipos(long _l){
		lIndConEquipos = _l;
	}

	public long getIndTodos(){
		return lIndTodos;
	}
	public void setIndTodos(long _l){
		lIndTodos = _l;
	}

	/**
	 * The live vector is returned, not a copy, so changes made by a caller show up in this object.
	 * The same holds for getEstados, getSalida and getNodos.
	 */
	public Vector getEquipos() {
		return vEquipos;
	}
	public void setEquipos(Vector _l) {
		vEquipos = _l;
	}

	public Vector getEstados() {
		return vEstados;
	}
	public void setEstados(Vector _l) {
		vEstados = _l;
	}

	public Vector getSalida() {
		return vSalida;
	}
	public void setSalida(Vector _l) {
		vSalida = _l;
	}

	public Vector getNodos() {
		return vNodos;
	}
	public void setNodos(Vector _l) {
		vNodos = _l;
	}

	public User getUser(){
		return _user;
	}
	public void setUser(User u){
		// A new User is stored carrying only the argument's id and name, so later changes to the
		// argument do not reach it. A null argument throws NullPointerException.
		_user = new User();
		_user.setId(u.getId());
		_user.setName(u.getName());
	}

	public Country getCountry(){
		return _country;
	}
	public void setCountry(Country u){
		// Only the country code is copied into a fresh Country. A null argument throws
		// NullPointerException.
		_country = new Country();
		_country.setCountryCode(u.getCountryCode());
	}

	public Language getLanguage(){
		return _language;
	}
	public void setLanguage(Language u){
		// Only the language code is copied into a fresh Language.
		_language = new Language();
		_language.setLanguageCode(u.getLanguageCode());
	}

	public Profile getProfile(){
		return _profile;
	}
	public void setProfile(Profile u){
		// Only the profile id is copied into a fresh Profile.
		_profile = new Profile();
		_profile.setId(u.getId());
	}
//////////////////////////////////////////////////////////

	public void chargeData(Request rq) throws InvalidRequest, IllegalArgumentException{
 		// Only _SELECT loads data. Any other option sets vSalida to null and leaves every other
 		// field as the constructor set it.
 		switch (_iOpcion){
 			case _SELECT:
 				//Recogemos los datos recibidos del API
 				cargarSArbol(rq);
 				// Unlike setUser and the other setters above, these lines store the request's own
 				// objects without copying them. They also replace anything set before.
 				_user = rq.getUser();
 				_country = rq.getCountry();
 				_language = rq.getLanguage();
 				_profile = rq.getProfile();
 				break;
 			default:
 				vSalida = null;
 		}
 	}  

 	/**
 	 * This returns the option given to the constructor, which also chose which vectors were
 	 * created.
 	 */
 	public int getOpcion() {
 		return _iOpcion;
 	}


	///////////////////////////////
	private void cargarSArbol(Request request) throws InvalidRequest, IllegalArgumentException {
		// The cast requires the request to be a CenOpeDeinListaDescRequestDOMImpl. Any other
		// Request type throws ClassCastException before any field is set.
		CenOpeDeinListaDescRequestDOMImpl rq = (CenOpeDeinListaDescRequestDOMImpl)request;

		int intNumEstados=0;
		int intCountEstados=0;
		int iNumEquipos=0;
		int iNumNodos =0;
		
		// Each sub-element fetched here is used below without a null check, so the request must
		// carry ListaEstados, ListaEquipos, ListaNodos, NumDescargo, Ot and FechasSolicitud.
		ICenOpeDeinListaDescRequest.FiltroDescargos filtrodein = rq.getFiltroDescargos();

		ICenOpeDeinListaDescRequest.FiltroDescargos.ListaEstados listaEstados = filtrodein.getListaEstados();
		ICenOpeDeinListaDescRequest.FiltroDescargos.ListaEquipos listaEquipos = filtrodein.getListaEquipos();
		ICenOpeDeinListaDescRequest.FiltroDescargos.ListaNodos listaNodos = filtrodein.getListaNodos();
		ICenOpeDeinListaDescRequest.FiltroDescargos.NumDescargo descargos = filtrodein.getNumDescargo();

		ICenOpeDeinListaDescRequest.FiltroDescargos.ListaEstados.Estado estado = null;
		ICenOpeDeinListaDescRequest.FiltroDescargos.ListaNodos.Nodo nodo = null;
		
		ICenOpeDeinListaDescRequest.FiltroDescargos.Ot ots = filtrodein.getOt();
		ICenOpeDeinListaDescRequest.FiltroDescargos.FechasSolicitud fechas = filtrodein.getFechasSolicitud();

		ICenOpeDeinListaDescRequest.FiltroDescargos.ListaEquipos.Equipo equipo = null;
		
		// Each list is appended in order to its vector, and one counter variable is reused for all
		// three loops. An empty list leaves its vector as it was. Because the vectors are only
		// appended to, calling chargeData twice adds the codes twice.
		intNumEstados = listaEstados.getEstadoCount();

		for (intCountEstados=0; intCountEstados < intNumEstados; intCountEstados++) {
			estado = listaEstados.getEstado(intCountEstados);
			// State codes are stored boxed as Long, so readers of getEstados must cast each
			// element to Long.
			vEstados.addElement(new Long(estado.getCodEstado()));
		}

		iNumEquipos = listaEquipos.getEquipoCount();
		for (intCountEstados = 0; intCountEstados < iNumEquipos; intCountEstados++) {
			equipo = listaEquipos.getEquipo(intCountEstados);
			// Equipment codes are likewise stored as Long objects in the same order as the
			// request's list.
			vEquipos.addElement(new Long(equipo.getCodEquipoAfectado()));
		}

		
		iNumNodos = listaNodos.getNodoCount();
		for (intCountEstados = 0; intCountEstados < iNumNodos; intCountEstados++) {
			nodo = listaNodos.getNodo(intCountEstados);
			// Node ids are kept as String copies. A null id throws NullPointerException from the
			// String constructor.
			vNodos.addElement(new String (nodo.getIdNodo()));
		}
		

		// For example, indicator 1 with desde 100 and hasta 200 sets the range fields to 100 and
		// 200. Indicator 0, or any value other than 1, keeps both at 0 whatever numbers the
		// request sends.
		lIndRangoDesc = descargos.getIndicador();		
		if (lIndRangoDesc == 1) {
			lIdDeinDescargosDesde = descargos.getDesdeDesc();
			lIdDeinDescargosHasta = descargos.getHastaDesc();
		}
		lConOt = ots.getConOt();
		lSinOt = ots.getSinOt();
		lIndFechaSolicitud = fechas.getIndicador();
		if(lIndFechaSolicitud == 1) {
			// With indicator 1 both dates are turned into java.sql.Timestamp through getTime(),
			// keeping their millisecond value. getFInicio and getFFin must then both be non-null.
			tsFechaSolDesde = new java.sql.Timestamp(fechas.getFInicio().getTime());
			tsFechaSolHasta = new java.sql.Timestamp(fechas.getFFin().getTime());
		}
		// The remaining text filters and equipment indicators are copied without validation. An
		// absent text filter stays whatever the request getter returns.
		sServSolicitante = filtrodein.getServSolicitante();
		lIndSinEquipos = filtrodein.getIndSinEquipos();
		lIndConEquipos = filtrodein.getIndConEquipos();
		lIndTodos = filtrodein.getIndTodos();
		sAutorizante = filtrodein.getAutorizante();	
	}

}
