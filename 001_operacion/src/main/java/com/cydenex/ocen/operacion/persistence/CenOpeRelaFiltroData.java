/*
 * Collects the criteria of a query filter from a request and exposes them through getters. The
 * constructor records an option, and only _SELECT (0) allocates the vectors and the state list.
 * For that option, chargeData calls cargarSRelaFiltro to copy the request's NodoDatos into the
 * fields, then takes user, country, language and profile from the request. Any other option leaves
 * those collections null, and chargeData only clears the three output lists. The output lists are
 * never filled here; callers set and read them through their accessors.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaFiltroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaFiltroRequest;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Datos para ser utilizados en el CenOpeRela ***/
public class CenOpeRelaFiltroData {

  /**
   * Option code chosen at construction. It is the only case that either switch acts on: the
   * constructor allocates the collections, and chargeData loads the request.
   */
  public static final int _SELECT = 0;
  private boolean indPrimero;
  private boolean indEmpresa;
  private long idSecEmpresa;
  private long   idModulo;
  private Timestamp tsFecHorIni;
  private Timestamp tsFecHorFin;
  private boolean indFecHorModif;
  private Timestamp tsFecHorIniModif;
  private Timestamp tsFecHorFinModif;
  private boolean indSinEquipos;
  private boolean indConEquipos;
  private boolean indTodos;
  private boolean indTodosTipos;
  private boolean indTodosEvAct;
  /**
   * Unlike most indicator fields, indRelevante and indIncidencia keep the raw long from the
   * request instead of being reduced to a boolean.
   */
  private long indRelevante;
  private long indIncidencia;
  private boolean indHistorico;
  private long idRelaEstados;
  private long indCorregidos;
  private boolean indHijos;
  private long  indInin;
  private Long indLeido;
  /**
   * Taken from the request's IndNodoUnico, or 0 when the request carries none.
   */
  private long _indNodoUnico;
  /**
   * The six vectors are null unless the option is _SELECT. The getters return these same objects,
   * so a caller that changes a returned vector changes this filter's state.
   */
  private Vector _nodos;
  private Vector _tipos;
  private Vector _ids;
  /**
   * Holds pairs rather than single values: a Long child flag followed by the String equipment
   * code, so its size is twice the number of loaded equipment entries.
   */
  private Vector _equipos;
  private Vector _codTipoEvAct;
  private Vector _grupos;
  private long _indIntervalo;
  private long _indEvidencia;
  private boolean _indPanelHistorico;
  /**
   * Result holders that callers set and read through the accessors; chargeData resets them to null
   * for any option other than _SELECT.
   */
  private ArrayList _salida;
  private ArrayList _salidaNodos;
  private ArrayList _salidaEvact;
  private User _user;
  private Country _country;
  private Language _language;
  private Profile _profile;
  private int _iOpcion;
  private long idRelaActivo;
  private Timestamp _fecha_ini;
  private Timestamp _fecha_fin;
  private long _habilita_filtro_turno;
  private long _esTurno;
  private long _tiene_turnos_cerrados;
  private String codEventoOdc;
  private String codFacturable;
  private String codTipoGeneracion;
  private String codTipoOrigen;
  /**
   * Filled with Long state ids, and allocated as a Vector only for _SELECT; otherwise it stays
   * null.
   */
  private List estados = null;
  private long indTodosEstados = 0;
  /**
   * Starts at -1 and keeps that value unless the request carries IndReten.
   */
  private long indReperibilita = -1;
  
  
  public boolean getIndPrimero(){
    return indPrimero;
  }
  
  /**
   * Only the value 1 gives true; any other value, such as 2 or -1, gives false.
   */
  public void setIndPrimero(long _id){
    if (_id==1) 
      indPrimero=true;
    else
      indPrimero=false;
  }
  
  public boolean getIndEmpresa(){
    return indEmpresa;
  }
  
  /**
   * The reverse of the usual convention in this class: only -1 gives true, so 1 gives false.
   */
  public void setIndEmpresa(long _id){
    if (_id==-1) 
      indEmpresa = true;
    else
      indEmpresa = false;
  }
  
  public boolean getIndSinEquipos(){
    return indSinEquipos;
  }
  
  /**
   * Any non-zero value gives true, including negatives such as -1.
   */
  public void setIndSinEquipos(long _id){
    if (_id!=0) 
      indSinEquipos = true;
    else
      indSinEquipos = false;
  }
  
  public boolean getIndConEquipos(){
    return indConEquipos;
  }
  
  public void setIndConEquipos(long _id){
    if (_id!=0) 
      indConEquipos = true;
    else
      indConEquipos = false;
  }
  
  public boolean getIndTodos(){
    return indTodos;
  }
  
  public void setIndTodos(long _id){
    if (_id!=0) 
      indTodos = true;
    else
      indTodos = false;
  }
  
  public boolean getIndTodosTipos(){
    return indTodosTipos;
  }
  
  public void setIndTodosTipos(long _id){
    if (_id!=0) 
      indTodosTipos = true;
    else
      indTodosTipos = false;
  }
  
  public boolean getIndTodosEvAct(){
    return indTodosEvAct;
  }
  
  public void setIndTodosEvAct(long _id){
    if (_id!=0) 
      indTodosEvAct = true;
    else
      indTodosEvAct = false;
  }
  
  public long getIndRelevante(){
    return indRelevante;
  }
  
  public void setIndRelevante(long _id){
    indRelevante = _id;
  }
  
  public long getIndIncidencia(){
    return indIncidencia;
  }
  
  public void setIndIncidencia(long _id){
    indIncidencia = _id;
  }
  
  public boolean getIndHistorico(){
    return indHistorico;
  }
  
  public void setIndHistorico(long _id){
    if (_id!=0) 
      indHistorico = true;
    else
      indHistorico = false;
  }
  
  public long getIdSecEmpresa(){
    return idSecEmpresa;
  }
  
  public void setIdSecEmpresa(long _id){
    idSecEmpresa = _id;
  }  
  
  public long getIdModulo(){
    return idModulo;
  }
  
  public void setIdModulo(long _id){
    idModulo = _id;
  } 
  
  public long getIdRelaEstados(){
    return idRelaEstados;
  }
  
  public void setIdRelaEstados(long _id){
    idRelaEstados = _id;
  }
  
  public long getIdRelaActivo(){
    return idRelaActivo;
  }
  
  public void setIdRelaActivo(long _id){
    idRelaActivo = _id;
  }
  
  public long getIndCorregidos(){
    return indCorregidos;
  }
  
  public void setIndCorregidos(long _id){
    indCorregidos = _id;
  }
  
  public Timestamp getTsFecHorIni(){
    return tsFecHorIni;
  }

  /**
   * A value of 0 stores null, so a Timestamp at epoch millisecond 0 cannot be held. The same rule
   * applies to every long-to-Timestamp setter in this class.
   */
  public void setTsFecHorIni(long _ts){
    if (_ts!=0)
      tsFecHorIni = new Timestamp(_ts);
    else
      tsFecHorIni = null;
  }  
  
  public Timestamp getTsFecHorFin(){
    return tsFecHorFin;
  }

  public void setTsFecHorFin(long _ts){
    if (_ts!=0)
      tsFecHorFin = new Timestamp(_ts);
    else
      tsFecHorFin = null;
  }  

  public Timestamp getTsFecHorIniModif(){
    return tsFecHorIniModif;
  }

  public void setTsFecHorIniModif(long _ts){
    if (_ts!=0)
      tsFecHorIniModif = new Timestamp(_ts);
    else
      tsFecHorIniModif = null;
  }  
  
  public Timestamp getTsFecHorFinModif(){
    return tsFecHorFinModif;
  }

  public void setTsFecHorFinModif(long _ts){
    if (_ts!=0)
      tsFecHorFinModif = new Timestamp(_ts);
    else
      tsFecHorFinModif = null;
  } 
  
  public boolean getIndFecHorModif(){
    return indFecHorModif;
  }
  
  public void setIndFecHorModif(long _id){
    if (_id!=0) 
      indFecHorModif = true;
    else
      indFecHorModif = false;
  }  
  
  public Timestamp getFechaIni() {
    return _fecha_ini;
  }
  
  /**
   * Stores null for 0, like the other date setters; cargarSRelaFiltro calls it only when the
   * request's date is present.
   */
  public void setFechaIni(long _fec) {
    if (_fec != 0)
      this._fecha_ini = new Timestamp(_fec);
    else  
      this._fecha_ini = null;
  }
  
  public Timestamp getFechaFin() {
    return _fecha_fin;
  }
  
  public void setFechaFin(long _fecha) {
    if (_fecha != 0)
      this._fecha_fin = new Timestamp(_fecha);
    else
      this._fecha_fin = null;
  }
  
  public long getHabilitaFiltroTurno() {
    return _habilita_filtro_turno;
  }
  
  public void setHabilitaFiltroTurno(long _id) {
    this._habilita_filtro_turno = _id;
  }
  
  public long getTieneTurnosCerrados() {
    return _tiene_turnos_cerrados;
  }
  
  public void setTieneTurnosCerrados(long _id) {
    this._tiene_turnos_cerrados = _id;
  }
  
  public long getEsTurno() {
    return _esTurno;
  }
  
  /**
   * The given value is stored as is, with 0 stored as 0.
   */
  public void setEsTurno(long _id) {
    if (_id != 0)
      _esTurno = _id;
    else
      _esTurno = 0;
  }  
  
  public boolean getIndHijos() {
    return indHijos;
  }
  
  public void setIndHijos(boolean _id) {
    this.indHijos = _id;
   }
  
  public Vector getNodos() {
    return _nodos;
  }
  
  public Vector getTipos() {
    return _tipos;
  }
  
  public Vector getIds() {
    return _ids;
  }
  
  public Vector getEquipos() {
    return _equipos;
  }
  
  public Vector getcodTipoEvAct() {
    return _codTipoEvAct;
  }
  
  public Vector getGrupos() {
    return _grupos;
  }
  
  public long getIndIntervalo() {
    return this._indIntervalo;
  }
  
  public void setIndIntervalo(long _id) {
    this._indIntervalo = _id;
  }
    
  public String getCodTipoGeneracion() {
    return codTipoGeneracion;
  }
  
  public void setCodTipoGeneracion(String sTipo) {
    this.codTipoGeneracion = sTipo;
  }

  public long getIndEvidencia(){
    return _indEvidencia;
  }
  
  public void setIndEvidencia(long _id){
    _indEvidencia = _id;
  }
  public boolean getIndPanelHistorico(){
    return _indPanelHistorico;
  }
  public void setIndPanelHistorico(boolean _id){
    _indPanelHistorico = _id;
  }
  public String getCodTipoOrigen(){
    return codTipoOrigen;
    }
    
  public void setCodTipoOrigen(String _codTipoOrigen){
    codTipoOrigen = _codTipoOrigen;
  }
  
  public ArrayList getSalida() {
    return _salida;
  }
  
  public void setSalida(ArrayList _array) {
    _salida = _array;
  }
  
  public ArrayList getSalidaNodos() {
    return _salidaNodos;
  }
  
  public void setSalidaNodos(ArrayList _array) {
    _salidaNodos = _array;
  }
  
  public ArrayList getSalidaEvact() {
    return _salidaEvact;
  }
  
  public void setSalidaEvact(ArrayList _array) {
    _salidaEvact = _array;
  }
 
  public User getUser() {
    return _user;
  }
  
  /**
   * Builds a new User that carries only id and name from the argument, so other attributes are not
   * kept. A null argument throws NullPointerException. chargeData does not go through this method:
   * it stores the request's own object.
   */
  public void setUser(User user) {
    _user = new User();
    _user.setId(user.getId());
    _user.setName(user.getName());
  }
  
  public Country getCountry() {
    return _country;
  }
  
  /**
   * Keeps only the country code in a fresh Country. The language and profile setters below work
   * the same way with their single field.
   */
  public void setCountry(Country country) {
    _country = new Country();
    _country.setCountryCode(country.getCountryCode());
  }
  
  public Language getLanguage() {
    return _language;
  }
  
  public void setLanguage(Language language) {
    _language = new Language();
    _language.setLanguageCode(language.getLanguageCode());
  }
  
  public Profile getProfile() {
    return _profile;
  }
  
  public void setProfile(Profile profile) {
    _profile = new Profile();
    _profile.setId(profile.getId());
  }
  
  
  public long getIndTodosEstados() { 
    return indTodosEstados;
  }

  public void setIndTodosEstados(long lIndTodosEstados) { 
    this.indTodosEstados = lIndTodosEstados;
  }
  
  public long getIndReperibilita() { 
    return indReperibilita;
  }

  public void setIndReperibilita(long lIndReperibilita) { 
    this.indReperibilita = lIndReperibilita;
  }
  
  public List getEstados() {
    return estados;
  }  

  
  /**
   * Resets every field to empty or zero before the option switch. Fields not listed here, such as
   * indPrimero, indTodosEvAct, idRelaActivo and codTipoOrigen, keep the Java defaults false, 0 and
   * null.
   */
  public CenOpeRelaFiltroData(int iopcion) {
    _iOpcion = iopcion;
    
    indEmpresa = false;
    idSecEmpresa = 0;
    idModulo=0;
    tsFecHorIni = null;
    tsFecHorFin = null;
    indFecHorModif = false;
    tsFecHorIniModif = null;
    tsFecHorFinModif = null;
    indSinEquipos = false;
    indConEquipos = false;
    indTodos = false;
    indTodosTipos = false;
    indRelevante = 0;
    indIncidencia = 0;
    indHistorico = false;
    idRelaEstados = 0;
    indCorregidos = 0;
    indHijos=false;
    indLeido = null;
    _nodos = null;
    _tipos = null;
    _ids = null;
    _equipos = null;
    _codTipoEvAct = null;
    _grupos=null;
    
    _indIntervalo = 0;
    _indEvidencia = 0;
    _indPanelHistorico = false;   
    
    _salida = null;
    _salidaNodos = null;
    _salidaEvact = null;
    _user = null;
    _country = null;
    _language = null;
    _profile = null;
    _habilita_filtro_turno = 0;
    _tiene_turnos_cerrados = 0;
    _esTurno = 0;
    codEventoOdc = null;
    codFacturable = null;
    

    // Only _SELECT allocates the collections. cargarSRelaFiltro relies on them being non-null,
    // which holds because chargeData calls it only for that same option.
    switch(iopcion) {
      case _SELECT:
        _nodos = new Vector();
        _tipos = new Vector();
        _ids = new Vector();
        _equipos = new Vector();
        _codTipoEvAct = new Vector();
        _grupos=new Vector();
        estados = new Vector();
        
        
        break;
      default:
        break;
    }
  }
  
  /**
   * Dispatches on the option fixed at construction. For _SELECT, the request must be a
   * CenOpeRelaFiltroRequestDOMImpl, or the cast in cargarSRelaFiltro fails with
   * ClassCastException.
   */
  public void chargeData(Request rq)
                throws InvalidRequest, IllegalArgumentException, BusinessRuleException {

    switch(_iOpcion) {
      case _SELECT:
        cargarSRelaFiltro(rq);
        // These run only after loading succeeds. If cargarSRelaFiltro throws InvalidRequest, user,
        // country, language and profile stay null, while any fields already loaded keep their
        // values.
        _user = rq.getUser();
        _country = rq.getCountry();
        _language = rq.getLanguage();
        _profile = rq.getProfile();
        break;

      default:
        _salida = null;
        _salidaNodos = null;
        _salidaEvact = null;
        break;
    }

  }

  public int getOpcion() {
    return _iOpcion;
  }
  
  /**
   * Copies NodoDatos field by field, converts the optional lists into the vectors, and finally
   * checks that an equipment filter has at least one equipment. Every value is read from the
   * single NodoDatos taken from the request.
   */
  private void cargarSRelaFiltro(Request rq)
    throws InvalidRequest, IllegalArgumentException, BusinessRuleException {

    int inumero=0;
    CenOpeRelaFiltroRequestDOMImpl descRq = (CenOpeRelaFiltroRequestDOMImpl)rq;
    ICenOpeRelaFiltroRequest.NodoDatos datos = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaTiposApunte tipos = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaTiposApunte.Tipo tipo = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaTiposEvact ids = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaTiposEvact.Id id = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaEquipos equipos=null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaEquipos.Equipo equipo=null; 
    ICenOpeRelaFiltroRequest.NodoDatos.ListaCodTipoEvAct TipoEv = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaCodTipoEvAct.Tipo tipoEvAc = null;
    ICenOpeRelaFiltroRequest.NodoDatos.ListaGrupos grupos=null;
    ICenOpeRelaFiltroRequest.NodoDatos.Estados listaEstados = null;
    ICenOpeRelaFiltroRequest.NodoDatos.Estados.Estado estado = null;
	long lAux = 0;

    datos=descRq.getNodoDatos();

    // The start and end dates are kept only when the global shift date filter is off, or the
    // request has HabilitaFiltroTurnos 0, or it has TieneTurnosCerrados 0. For example, with the
    // filter on and both flags set to 1, tsFecHorIni stays null even though the request holds a
    // date.
    if (datos.getFecHorIni()!=null && 
    	(!CenOpeShared.getActivateFilterDateShift() || 
        datos.getHabilitaFiltroTurnos() == 0 ||
        datos.getTieneTurnosCerrados() == 0) )
      setTsFecHorIni(datos.getFecHorIni().getTime());
    if (datos.getFecHorFin()!=null &&
       	(!CenOpeShared.getActivateFilterDateShift() || 
            datos.getHabilitaFiltroTurnos() == 0 ||
            datos.getTieneTurnosCerrados() == 0) )
      setTsFecHorFin(datos.getFecHorFin().getTime());
    // The modification range is loaded only when IndFecHorModif is non-zero; a date sent with the
    // indicator at 0 is ignored.
    if (datos.getFecHorIniModif()!=null && datos.getIndFecHorModif()!=0)
      setTsFecHorIniModif(datos.getFecHorIniModif().getTime());
    if (datos.getFecHorFinModif()!=null && datos.getIndFecHorModif()!=0)
      setTsFecHorFinModif(datos.getFecHorFinModif().getTime());
    setIndFecHorModif(datos.getIndFecHorModif());
    setIndSinEquipos(datos.getIndSinEquipos());
    setIndConEquipos(datos.getIndConEquipos());
    setIndTodos(datos.getIndTodos());
    setIndTodosTipos(datos.getIndTodosTipos());
    setIndTodosEvAct(datos.getIndTodosEvact());
    setIndEmpresa(datos.getIndEmpresa());
    setIndPrimero(datos.getIndPrimero());
    setIndRelevante(datos.getIndRelevante());
    setIndIncidencia(datos.getIndIncidencia());
    setIndHistorico(datos.getIndHistorico());
    setIdRelaEstados(datos.getIdRelaEstados());
    setIdRelaActivo(datos.getIdRelaActivo());
    setIdSecEmpresa(datos.getIdSecEmpresa());
    setIdModulo(datos.getIdModulo());
    setIndCorregidos(datos.getIndCorregidos());
    setIndLeido(datos.getIndLeido());
    // These optional values are set only when present, so an absent one keeps its null from the
    // constructor.
    if (datos.getFechaIni() != null)
      setFechaIni(datos.getFechaIni().getTime());
    if (datos.getFechaFin() != null)
      setFechaFin(datos.getFechaFin().getTime());
    if (datos.getCodEventoOdc() != null)
      setCodEventoOdc(datos.getCodEventoOdc());
    if (datos.getCodFacturable() != null)
      setCodFacturable(datos.getCodFacturable());
    // Set only when the element exists; otherwise _esTurno stays 0.
    if (datos.existsEsTurno())
      setEsTurno(datos.getEsTurno());	
    // The shift flags are copied only when the global switch is on; otherwise both stay 0,
    // whatever the request sends.
    if (CenOpeShared.getActivateFilterDateShift()) {
      setHabilitaFiltroTurno(datos.getHabilitaFiltroTurnos());
      setTieneTurnosCerrados(datos.getTieneTurnosCerrados());
    }
    // The node is stored in its string form through concatenation; a node of 12 becomes "12".
    _nodos.addElement(""+datos.getNodo());
    if (datos.getIndNodoUnico() != null)
      _indNodoUnico = datos.getIndNodoUnico();
    else
      _indNodoUnico = 0L;
    // Entries whose code is null are skipped, so the vector can end up shorter than getTipoCount.
    tipos=datos.getListaTiposApunte();
    if (tipos!=null) {
      inumero=tipos.getTipoCount();
      for(int index=0; index< inumero; index++){
        tipo = tipos.getTipo(index);
        if (tipo.getCodTipoApunte()!=null)
          _tipos.addElement(new String(tipo.getCodTipoApunte()));
      }
    }
    ids=datos.getListaTiposEvact();
    if (ids!=null) {
      inumero=ids.getIdCount();
      for(int index=0; index< inumero; index++){
        id=ids.getId(index);
        if (id.getIdRelaEvAct()!=null)
          _ids.addElement(new String(id.getIdRelaEvAct()));
      }
    }

    // Any entry with a non-zero child flag sets indHijos for the whole filter, even when its code
    // is null. A pair is added only when the code is present. For example, the entries (1, "A")
    // and (0, "B") give [1L, "A", 0L, "B"], with indHijos true.
    equipos=datos.getListaEquipos();
    if (equipos!=null) {
      inumero=equipos.getEquipoCount();
      for(int index=0;index<inumero;index++){
        equipo=equipos.getEquipo(index);
        if (equipo.getIndHijos()!=0)
          indHijos=true;
        if (equipo.getCodEquipoAfectado()!=null){
        	_equipos.addElement(new Long(equipo.getIndHijos()));
            _equipos.addElement(new String(equipo.getCodEquipoAfectado()));
        }
      }
    }
    
    // Only types that carry a CodTipoEvAct are added.
    TipoEv=datos.getListaCodTipoEvAct();
    if (TipoEv!=null){	
        inumero=TipoEv.getTipoCount();
        for(int index=0;index<inumero;index++)
        {
          if (TipoEv.getTipo(index).existsCodTipoEvAct())
        	 _codTipoEvAct.add(TipoEv.getTipo(index).getCodTipoEvAct());
        }
    }

    setIndIntervalo(datos.getIndIntervalo());
    if (datos.getIndIntervalo() == 1) this._indIntervalo = 1;
    // Groups are read only when IndGrupos equals exactly 1; otherwise _grupos stays empty, even if
    // a list is sent.
    if(datos.getIndGrupos()==1){
    	if (datos.getListaGrupos()!=null) grupos=datos.getListaGrupos();
        if (grupos!=null) {
          inumero=grupos.getGrupoCount();
          for(int index=0;index<inumero;index++){
            _grupos.add(new Long(((grupos.getGrupo(index)).getIdGrupo())));          
          }
        }
     }
    
    setIndEvidencia(datos.getIndEvidencia());
    // Only the value 1 enables the historical panel; any other value, including 2, disables it.
    if(datos.getIndPanelHistorico()==1){
      setIndPanelHistorico(true);
    }else
      setIndPanelHistorico(false);
    setCodTipoGeneracion(datos.getCodTipoGeneracion());
    // The origin code is taken only when the several-books setting is on and the request carries
    // one.
    if (CenOpeShared.getOpeRelaSeveralBooks() && datos.existsCodTipoOrigen())
      setCodTipoOrigen(datos.getCodTipoOrigen());
    
    if (_equipos.size() ==0 && ((getIndConEquipos() && !getIndTodos()))) {
      throw new InvalidRequest("Node CodEquipoAfectado"); 
    }
    
    if (datos.existsIndTodosEstados()) {
      this.indTodosEstados = datos.getIndTodosEstados();
    } 

    // Each state that carries an IdApunteEstado is added as a Long, and states without one are
    // skipped.
    if (datos.existsEstados()) {
      listaEstados = datos.getEstados();
    
      if (listaEstados != null) {
        for (int i = 0; i < listaEstados.getEstadoCount(); i++) {
           estado = listaEstados.getEstado(i);
           if (estado.existsIdApunteEstado() && new Long(estado.getIdApunteEstado()) != null) {
             estados.add(new Long(estado.getIdApunteEstado()) );
           }
        }  
      }
    } 
    
  	// Without IndReten, indReperibilita keeps its initial -1.
  	if (datos.existsIndReten()) {
  	  setIndReperibilita(datos.getIndReten());
  	 }
 }
  
  public long getIndInin(){
    return indInin;
  }
  
  public void setIndInin(long l){
    indInin = l;
  } 
  
  /**
   * A boxed Long, so null means the request gave no value. It is reset to null in the constructor
   * and copied directly from NodoDatos during loading.
   */
  public Long getIndLeido() {
    return indLeido;
  }

  public void setIndLeido(Long indLeido) {
    this.indLeido = indLeido;
  }

  /**
   * Value loaded from the request or set through the setter below, with 0 when the request omitted
   * it.
   */
  public long getIndNodoUnico() {
    return _indNodoUnico;
  }
  
  public void setIndNodoUnico(long indNodoUnico) {
    _indNodoUnico = indNodoUnico;
  }
  
  public String getCodEventoOdc(){
    return codEventoOdc;
  }
  
  public void setCodEventoOdc(String codEventoOdc){
    this.codEventoOdc = codEventoOdc;
  }
  
  public String getCodFacturable(){
    return codFacturable;
  }
  
  public void setCodFacturable(String codFacturable){
    this.codFacturable = codFacturable;
  }  
}
