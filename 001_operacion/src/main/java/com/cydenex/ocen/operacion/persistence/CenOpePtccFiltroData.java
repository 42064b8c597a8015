/*
 * Holds the criteria used to filter a list of work permits. chargeData fills it in one pass from a
 * list request, and callers read the values back through the getters. chargeData casts the
 * incoming Request to the DOM request type and reads its FiltroPermTrabajo. Each date range is
 * copied only when its indicator equals 1. Status, element, installation and type lists become
 * Vectors of Long. Area and tramitacion codes are joined into quoted, comma-separated strings.
 * Setters can fill the same fields directly, and optional request elements that are absent leave a
 * field at its declared default or at its earlier value.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccListaPermTrabajoRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * CenOpePtccFiltroData
 *
 * Representa un elemento que almacena los datos para el filtrado de Permisos de trabajo.
 */
public class CenOpePtccFiltroData
{
  /*
   * Atributos de la clase. Necesarios para el filtrado de Permisos de trabajo.
   */
  private long lIndFechaSolicitud                               = 0;
  /**
   * Along with lIndFechaSolicitud above, each of these indicators controls one Desde/Hasta pair in
   * chargeData. Only the value 1 makes the pair be read. Any other value leaves both timestamps as
   * they were, which is null on a fresh object.
   */
  private long lIndFechaEjecucion                               = 0;
  private long lIndFechaIniAcordada                             = 0;
  private long lIndFechaFinAcordada                             = 0;
  private long lIndFechaPeriodo                                 = 0;

  /**
   * Range bounds stay null until chargeData sees the matching indicator at 1 or a setter is
   * called. Getters return the stored instance itself, so a caller that changes it also changes
   * the filter.
   */
  private Timestamp tsFecSolDesde                               = null;
  private Timestamp tsFecSolHasta                               = null;
  private Timestamp tsFecEjeDesde                               = null;
  private Timestamp tsFecEjeHasta                               = null;
  private Timestamp tsFecIniDesde                               = null;
  private Timestamp tsFecIniHasta                               = null;
  private Timestamp tsFecFinDesde                               = null;
  private Timestamp tsFecFinHasta                               = null;
  private Timestamp tsFecPeriodoDesde                           = null;
  private Timestamp tsFecPeriodoHasta                           = null;

  private long  ind_descargo                                    = 0;
  /**
   * Holds one Long status code per Estado in the request, in request order. It is null until
   * chargeData or setEstados runs.
   */
  private Vector vEstados                                       = null;
  /**
   * Has a getter but no setter, so only chargeData assigns it, straight from filtro.getTipos().
   */
  private String sTipos                                         = null;
  private long  lConOt                                          = 0;
  /**
   * chargeData builds a quoted list here: codes A and O'B give 'A','O''B'. It stays null when the
   * request has no area list or an empty one. setAreaSolicitante stores its argument unchanged,
   * without quoting.
   */
  private String sAreaSolicitante                               = null;    

  private long    lIndTodosElementos                            = 0;
  /**
   * Each entry is itself a two-element Vector. The first Long is the element id parsed from its
   * string form, and the second is the element's children indicator.
   */
  private Vector  vElementos                                    = null;
  /**
   * Holds one Long per installation id, in request order.
   */
  private Vector  vInstalaciones                                = null;

  private boolean called_from_visualizacion                     = false;

  private long ind_riesgos_esp                                  = 0;

  /**
   * These three default to empty strings rather than null. chargeData overwrites them with
   * whatever the filter getters return.
   */
  private String item_kks                                       = "";
  private String cod_pt                                         = "";
  private String num_ot                                         = "";

  /**
   * Closing-date range, read by chargeData only when lIndFechaCierre is 1.
   */
  private Timestamp tsFecCierreDesde                            = null;
  private Timestamp tsFecCierreHasta                            = null;
  private long  lIndFechaCierre                                 = 0;

  /**
   * Range read by chargeData only when lIndFechaAuto is 1; that indicator is reset to 0 at the
   * start of each load.
   */
  private Timestamp tsFecAutoDesde                              = null;
  private Timestamp tsFecAutoHasta                              = null;
  private long lIndFechaAuto                                    = 0;

  /**
   * The setters keep copies holding only identifying fields, but chargeData assigns the request's
   * own objects. So what a getter returns depends on which path filled the field.
   */
  private User _user                                            = null;
  private Country _country                                      = null;
  private Language _language                                    = null;
  private Profile _profile                                      = null;

  /**
   * Holds Long type ids. chargeData rebuilds it only when the request carries a type list, so it
   * can remain null.
   */
  private Vector vTiposPT                                       = null;

  private static final String FECHA_NULA                        = "1900-01-01";
  private static final String DATETIME_NULA                     = "1900-01-01 00:00:00";

  private String  strAlcance                                    = "";

  /**
   * The default -2 survives unless the request carries the auxiliary type indicator.
   */
  private long    lIndTipoAuxiliar                              = -2;

  private long    lIndOtExterna                                 = 0;

  /**
   * Uses the same quoted, comma-separated format as sAreaSolicitante. There is no setter, so it is
   * filled only by chargeData and stays null without a tramitacion list.
   */
  private String sTramitacion                                   = null;

  /**
   * The default -1 is kept when the request omits the indicator.
   */
  private long lIndisponibilidades                              = -1;

  /**
   * Both mobile indicators stay 0 unless their request element exists.
   */
  private long ind_mobile_si                                    = 0;
  private long ind_mobile_no                                    = 0;

  private long ind_fec_descarga                                 = 0;

  /**
   * These bounds are loaded independently of ind_fec_descarga, each only when its own request
   * element exists. So one can be set while the other stays null.
   */
  private Timestamp tsFecIniDescarga                            = null;
  private Timestamp tsFecFinDescarga                            = null; 

  // Métodos de la clase.

  public void CenOpePtccFiltroData()
  {

  }

  // Métodos para desempaquetar el objeto.

  public void setIndFechaSolicitud(long ind)
  {
    this.lIndFechaSolicitud = ind;
  }

  public void setFecSolDesde(Timestamp fSolD)
  {
    this.tsFecSolDesde = fSolD;
  }

  public void setFecSolHasta(Timestamp fSolH)
  {
    this.tsFecSolHasta = fSolH;
  }

  public void setFecAutoDesde(Timestamp fAutoD)
  {
    this.tsFecAutoDesde = fAutoD;
  }

  public void setFecAutoHasta(Timestamp fAutoH)
  {
    this.tsFecAutoHasta = fAutoH;
  }

  public void setIndFechaAuto(long ind)
  {
    this.lIndFechaAuto = ind;
  }

  public Timestamp getFecAutoDesde()
  {
    return this.tsFecAutoDesde;
  }

  public Timestamp getFecAutoHasta()
  {
    return this.tsFecAutoHasta;
  }

  public long getIndFechaAuto()
  {
    return this.lIndFechaAuto;
  }

  public void setFecCierreDesde(Timestamp fCierreD)
  {
    this.tsFecCierreDesde = fCierreD;
  }

  public void setFecCierreHasta(Timestamp fCierreH)
  {
    this.tsFecCierreHasta = fCierreH;
  }

  public void setIndFechaCierre(long ind)
  {
    this.lIndFechaCierre = ind;
  }

  public void setIndFechaEjecucion(long ind)
  {
    this.lIndFechaEjecucion = ind;
  }

  public void setIndFechaIniAcordad(long ind)
  {
    this.lIndFechaIniAcordada = ind;
  }

  public void setIndFechaFinAcordada(long ind)
  {
    this.lIndFechaFinAcordada = ind;
  }

  public void setIndFechaPeriodo(long ind)
  {
    this.lIndFechaPeriodo = ind;
  }

  public void setFecEjeDesde(Timestamp feD)
  {
    this.tsFecEjeDesde = feD;
  }

  public void setFecIniDesde(Timestamp fiD)
  {
    this.tsFecIniDesde = fiD;
  }

  public void setFecFinDesde(Timestamp ffD)
  {
    this.tsFecFinDesde = ffD;
  }

  public void setFecPeriodoDesde(Timestamp fperD)
  {
    this.tsFecPeriodoDesde = fperD;
  }

  public void setFecEjeHasta(Timestamp feH)
  {
    this.tsFecEjeHasta = feH;
  }

  public void setFecIniHasta(Timestamp fiH)
  {
    this.tsFecIniHasta = fiH;
  }

  public void setFecFinHasta(Timestamp ffH)
  {
    this.tsFecFinHasta = ffH;
  }

  public void setFecPeriodoHasta(Timestamp fperH)
  {
    this.tsFecPeriodoHasta = fperH;
  }

  public void setIndDescargo(long ind)
  {
    this.ind_descargo = ind;
  }

  public void setIndRiesgosEsp(long ind)
  {
    this.ind_riesgos_esp = ind;
  }  

  public void setEstados(Vector estados)
  {
    this.vEstados = estados;
  }

  public void setConOt(long con_ot)
  {
    this.lConOt = con_ot;
  }

  public void setAreaSolicitante(String area_solicitante)
  {
    this.sAreaSolicitante = area_solicitante;
  }

  public void setIndTodosElementos(long lIndElementos)
  {
    this.lIndTodosElementos = lIndElementos;
  }

  public void setElementos(Vector vElementos)
  {
    this.vElementos = vElementos;
  }

  public void setInstalaciones(Vector vInstalaciones)
  {
    this.vInstalaciones = vInstalaciones;
  }

  public void setCalledFromVisualizacion(boolean _called_from_visualizacion)
  {
    this.called_from_visualizacion = _called_from_visualizacion;
  }

  public void setItemKKs(String _item_kks)
  {
    this.item_kks = _item_kks;
  }

  public void setCodPt(String _cod_pt)
  {
    this.cod_pt = _cod_pt;
  }  

  public void setNumOt(String _num_ot)
  {
    this.num_ot = _num_ot;
  }  

  // Métodos empaquetar el objeto.

  public long getIndFechaSolicitud()
  {
    return this.lIndFechaSolicitud;
  }

  public Timestamp getFecSolDesde()
  {
    return this.tsFecSolDesde;
  }

  public Timestamp getFecSolHasta()
  {
    return this.tsFecSolHasta;
  }

  public Timestamp getFecCierreDesde()
  {
    return this.tsFecCierreDesde;
  }

  public Timestamp getFecCierreHasta()
  {
    return this.tsFecCierreHasta;
  }

  public long getIndFechaCierre()
  {
    return this.lIndFechaCierre;
  }

  public long getIndFechaEjecucion()
  {
    return this.lIndFechaEjecucion;
  }

  public long getIndFechaIniAcordada()
  {
    return this.lIndFechaIniAcordada;
  }

  public long getIndFechaFinAcordada()
  {
    return this.lIndFechaFinAcordada;
  }

  public long getIndFechaPeriodo()
  {
    return this.lIndFechaPeriodo;
  }

  public Timestamp getFecEjeDesde()
  {
    return this.tsFecEjeDesde;
  }

  public Timestamp getFecIniDesde()
  {
    return this.tsFecIniDesde;
  }

  public Timestamp getFecFinDesde()
  {
    return this.tsFecFinDesde;
  }
 
  public Timestamp getFecPeriodoDesde()
  {
    return this.tsFecPeriodoDesde;
  }

  public Timestamp getFecEjeHasta()
  {
    return this.tsFecEjeHasta;
  }

  public Timestamp getFecIniHasta()
  {
    return this.tsFecIniHasta;
  }

  public Timestamp getFecFinHasta()
  {
    return this.tsFecFinHasta;
  }

  public Timestamp getFecPeriodoHasta()
  {
    return this.tsFecPeriodoHasta;
  }

  public long getIndDescargo()
  {
    return this.ind_descargo;
  }

  public long getIndRiesgosEsp()
  {
    return this.ind_riesgos_esp;
  }

  public Vector getEstados()
  {
    return this.vEstados;
  }

  public String getTipos()
  {
    return this.sTipos;
  }

  public long getConOt()
  {
    return this.lConOt;
  }

  public String getAreaSolicitante()
  {
    return this.sAreaSolicitante;
  }

  public long getIndTodosElementos()
  {
    return this.lIndTodosElementos;
  }

  public Vector getElementos()
  {
    return this.vElementos;
  }

  public Vector getInstalaciones()
  {
    return this.vInstalaciones;
  }

  public boolean getCalledFromVisualizacion()
  {
    return this.called_from_visualizacion;
  }

  public String getItemKKs()
  {
    return this.item_kks;
  }

  public String getCodPt()
  {
    return this.cod_pt;
  }

  public String getNumOt()
  {
    return this.num_ot;
  }

  public long getIndMobileNo()
  {
    return this.ind_mobile_no;
  }

  public long getIndMobileSi()
  {
    return this.ind_mobile_si;
  }

  public long getIndFecDescarga()
  {
    return this.ind_fec_descarga;
  }

  public Timestamp getFecIniDescarga()
  {
    return this.tsFecIniDescarga;
  }

  public Timestamp getFecFinDescarga()
  {
    return this.tsFecFinDescarga;
  }

  public void setIndMobileNo(long _valor)
  {
    this.ind_mobile_no=_valor;
  }

  public void setIndMobileSi(long _valor)
  {
    this.ind_mobile_si=_valor;
  }

  public void setIndFecDescarga(long _valor)
  {
    this.ind_fec_descarga=_valor;
  }

  public void setFecIniDescarga(Timestamp _fecha)
  {
    this.tsFecIniDescarga=_fecha;
  }

  public void setFecFinDescarga(Timestamp _fecha)
  {
    this.tsFecFinDescarga=_fecha;
  }

  public User getUser() {
    return _user;
  }

  /**
   * Stores a new User carrying only the id and name of the argument, so later changes to the
   * argument are not seen here. A null argument throws NullPointerException at getId.
   */
  public void setUser(User user) {
    this._user = new User();
    this._user.setId(user.getId());
    this._user.setName(user.getName());
  }

  public Country getCountry() {
    return _country;
  }

  /**
   * Stores a fresh Country with only the country code copied. A null argument throws
   * NullPointerException.
   */
  public void setCountry(Country country) {
    this._country = new Country();
    this._country.setCountryCode(country.getCountryCode());
  }

  public Language getLanguage() {
    return _language;
  }

  /**
   * Stores a fresh Language with only the language code copied. A null argument throws
   * NullPointerException.
   */
  public void setLanguage(Language language) {
    this._language = new Language();
    this._language.setLanguageCode(language.getLanguageCode());
  }
    
  public Profile getProfile() {
    return _profile;
  }

  /**
   * Stores a fresh Profile with only its id copied. A null argument throws NullPointerException.
   */
  public void setProfile(Profile profile) {
    this._profile = new Profile();
    this._profile.setId(profile.getId());
  }  

  /**
   * Stores the Vector reference as given, with no copy. Entries are expected to be Long ids, as
   * chargeData builds them.
   */
  public void setListTiposPT(Vector _vTiposPT) {
    this.vTiposPT = _vTiposPT;	  
  }

  public Vector getListTiposPT() {
    return vTiposPT;	  
  }

  public String getAlcance() {
    return strAlcance;
  }

  public void setAlcance(String strAlcance) {
    this.strAlcance = strAlcance;
  }

  public long getIndTipoAuxiliar() {
    return lIndTipoAuxiliar;
  }

  public void setIndTipoAuxiliar(long _lIndTipoAuxiliar) {
    this.lIndTipoAuxiliar = _lIndTipoAuxiliar;
  }

  public long getIndOtExterna() {
    return lIndOtExterna;
  }

  public void setIndOtExterna(long _lIndOtExterna) {
    this.lIndOtExterna = _lIndOtExterna;
  }

  /**
   * No setter exists; the value comes only from the tramitacion list in chargeData.
   */
  public String getTramitacion() {
    return sTramitacion;
  }

  public long getIndisponibilidades() {
    return lIndisponibilidades;
  }

  public void setIndisponibilidades(long _lIndisponibilidades) {
    this.lIndisponibilidades = _lIndisponibilidades;
  }

  /**
   * Cargar los datos del requerimiento.
   * @param unRequest Petición con los datos del filtro.
   */
  public void chargeData(Request unRequest) throws InvalidRequest, IllegalArgumentException
  {
    long lCodigo                                                = 0;

    // The cast requires the DOM implementation. Any other Request type throws ClassCastException
    // before any field is changed.
    CenOpePtccListaPermTrabajoRequestDOMImpl oRequest 
                     = (CenOpePtccListaPermTrabajoRequestDOMImpl)unRequest;
    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo filtro 
                                                  = oRequest.getFiltroPermTrabajo();
    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.Estados.Estado estado
                                                                = null;
    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.ListaElementos.Elemento elemento
                                                                = null;
    Vector vAt                                                  = null;
    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.ListaInstalaciones.Instalacion instalacion
                                                                = null;  

    // Every date block follows this pattern. Read the indicator, and only when it is 1 build new
    // Timestamps from the millisecond values of both bounds. Indicators other than 1 leave bounds
    // from an earlier load or setter in place.
    lIndFechaSolicitud    = filtro.getIndFecSol();
    
    if (lIndFechaSolicitud==1)
      {
      tsFecSolDesde = new Timestamp(filtro.getFecSolDesde().getTime());
      tsFecSolHasta = new Timestamp(filtro.getFecSolHasta().getTime());
      }
    
    lIndFechaCierre       = filtro.getIndFecCierre();
    
    if (lIndFechaCierre==1)
      {
      tsFecCierreDesde = new Timestamp(filtro.getFecCierreDesde().getTime());
      tsFecCierreHasta = new Timestamp(filtro.getFecCierreHasta().getTime());
      }

    // The auto indicator is optional in the request. Without this reset, a value from an earlier
    // call or from setIndFechaAuto would survive when the element is absent.
    lIndFechaAuto = 0;

    if (filtro.existsIndFecAuto()) {
      lIndFechaAuto    = filtro.getIndFecAuto();
    }

    if (lIndFechaAuto==1)
      {
      tsFecAutoDesde = new Timestamp(filtro.getFecAutoDesde().getTime());
      tsFecAutoHasta = new Timestamp(filtro.getFecAutoHasta().getTime());
      }

    lIndFechaEjecucion    = filtro.getIndFecEje();
    
    if (lIndFechaEjecucion==1)
      {
      tsFecEjeDesde = new Timestamp(filtro.getFecEjeDesde().getTime());
      tsFecEjeHasta = new Timestamp(filtro.getFecEjeHasta().getTime());
      }
    lIndFechaIniAcordada  = filtro.getIndFecIni();
    
    if (lIndFechaIniAcordada==1)
      {
      tsFecIniDesde = new Timestamp(filtro.getFecIniDesde().getTime());
      tsFecIniHasta = new Timestamp(filtro.getFecIniHasta().getTime());
      }

    lIndFechaFinAcordada  = filtro.getIndFecFin();

    if (lIndFechaFinAcordada==1)
      {
      tsFecFinDesde = new Timestamp(filtro.getFecFinDesde().getTime());
      tsFecFinHasta = new Timestamp(filtro.getFecFinHasta().getTime());
      }

    lIndFechaPeriodo  	= filtro.getIndFecPeriodo();
    
    if (lIndFechaPeriodo==1)
      {
      
      tsFecPeriodoDesde = new Timestamp(filtro.getFecPeriodoDesde().getTime());
      tsFecPeriodoHasta = new Timestamp(filtro.getFecPeriodoHasta().getTime());
      }    
    
    ind_descargo        = filtro.getIndDescargo();
    // The special-risks indicator is taken from getPtre, not from a getter named after the field.
    ind_riesgos_esp 	  = filtro.getPtre();

    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.Estados listaEstados
                         = filtro.getEstados();

    // A new Vector replaces the old one on each call, so loading twice does not append to earlier
    // statuses. For example, statuses 3 and 7 give [3, 7].
    int iNumEstados         = listaEstados.getEstadoCount();
    vEstados = new Vector();

    for(int k=0; k<iNumEstados; k++)
    {
      estado        = listaEstados.getEstado(k);
      lCodigo       = estado.getCodEstado();
      vEstados      .addElement(new Long(lCodigo));
    }

    sTipos		          = filtro.getTipos();
    lConOt                = filtro.getIndConOt();

    //Obtenemos todos los elementos y si se ha  pinchado

    lIndTodosElementos = filtro.getIndTodosElementos();

    // For example, an element with id "15" and children indicator 1 becomes [15, 1] inside
    // vElementos. A non-numeric id makes Long.parseLong throw NumberFormatException, which is an
    // IllegalArgumentException as the throws clause allows. In that case the fields set before
    // this point keep their new values.
    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.ListaElementos listaElementos    = filtro.getListaElementos();

    int iNumElementos         = listaElementos.getElementoCount();
    vElementos = new Vector();

    for(int j=0; j<iNumElementos; j++)
    {
      elemento        = listaElementos.getElemento(j);
      lCodigo         = Long.parseLong(elemento.getIdElemento());
      vAt             = new Vector();
      vAt             .addElement(new Long(lCodigo));
      lCodigo         = elemento.getIndHijos();
      vAt             .addElement(new Long(lCodigo));
      vElementos      .addElement(vAt);
    }

    ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.ListaInstalaciones listaInstalaciones = filtro.getListaInstalaciones();

    // Rebuilt from scratch like vEstados. An empty installation list gives an empty Vector, not
    // null.
    int iNumInstalaciones   = listaInstalaciones.getInstalacionCount();
    vInstalaciones = new Vector();

    for(int i=0; i<iNumInstalaciones; i++)
    {
      instalacion     = listaInstalaciones.getInstalacion(i);
      lCodigo         = instalacion.getIdInstalacion();
      vInstalaciones  .addElement(new Long(lCodigo));
    }

    // These are copied as returned, so the empty-string defaults can be replaced by whatever the
    // filter yields, including null.
    called_from_visualizacion = filtro.getCalledFromVisualizacion();
    item_kks = filtro.getItemKKs();
    cod_pt = filtro.getCodPt();  
    num_ot = filtro.getNumOt();

    // The list is rebuilt only when present. Otherwise vTiposPT keeps its previous value or null.
    if (filtro.existsTiposPt()) {
      ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.TiposPt listaTiposPT = filtro.getTiposPt();
      ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.TiposPt.Tipo tipoPT = null;
      long lIdPtccTipo = 0;

      vTiposPT = new Vector();

      for(int i=0; i<listaTiposPT.getTipoCount(); i++) {
        tipoPT = listaTiposPT.getTipo(i);
        lIdPtccTipo = tipoPT.getIdPtccTipo();

        vTiposPT.addElement(new Long(lIdPtccTipo));
      }
    }

    // strAlcance keeps "" or a previously set value when the request has no scope element.
    if (filtro.existsAlcance()) {
      strAlcance = filtro.getAlcance();
    }

    // These four references point at the request's own objects. Unlike the setters, no reduced
    // copy is made.
    this._user = oRequest.getUser();

    this._country = oRequest.getCountry();

    this._language = oRequest.getLanguage();

    this._profile = oRequest.getProfile();

    // Each optional indicator is overwritten only when its element exists, so the field defaults
    // (-2 here, 0 for the OT indicator) act as "not filtered" markers.
    if (filtro.existsIndTipoAuxiliar())
    {  
      lIndTipoAuxiliar	= filtro.getIndTipoAuxiliar();
    }

    if (filtro.existsIndOtExterna())
    {  
      lIndOtExterna	= filtro.getIndOtExterna();
    }   


    // Los códigos se entrecomillan para una lista SQL; se duplican las comillas internas
    if (filtro.existsListaAreas())
    {
       ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.ListaAreas listaAreas = filtro.getListaAreas();

       for (int k=0; k< listaAreas.getAreaCount();k++)
        {
          // The first code starts a new string, and later codes are appended after a comma. Codes
          // 10 and 20 give '10','20'. An empty list assigns nothing, leaving the field null or its
          // earlier value.
          if (k==0)
            {
              sAreaSolicitante = "'"+String.valueOf(listaAreas.getArea(k).getCodArea()).replace("'", "''")+"'";
            }
          else
            {
              sAreaSolicitante += ",'"+String.valueOf(listaAreas.getArea(k).getCodArea()).replace("'", "''")+"'";
        }

        }
    }

    // Built exactly like sAreaSolicitante. A single code X gives 'X', and a code with one quote
    // inside has it doubled.
    if (filtro.existsListaTramitacion()) {
      ICenOpePtccListaPermTrabajoRequest.FiltroPermTrabajo.ListaTramitacion listaTramitacion = filtro.getListaTramitacion();

      for (int k=0; k < listaTramitacion.getTramitacionCount(); k++) {
        if (k==0) {
          sTramitacion = "'" + String.valueOf(listaTramitacion.getTramitacion(k).getCodTramitacion()).replace("'", "''") + "'";
        } else {
          sTramitacion += ",'" + String.valueOf(listaTramitacion.getTramitacion(k).getCodTramitacion()).replace("'", "''") + "'";
        }
      }
    }
    
    // Overwrites the -1 default only when the request carries the indicator.
    if (filtro.existsIndisponibilidades()) {
      lIndisponibilidades = filtro.getIndisponibilidades();
    }

    if (filtro.existsIndMobileNo())
    {  
      ind_mobile_no	= filtro.getIndMobileNo();
    }

    if (filtro.existsIndMobileSi())
    {  
      ind_mobile_si	= filtro.getIndMobileSi();
    }

    if (filtro.existsIndFecDescarga())
    {  
      ind_fec_descarga	= filtro.getIndFecDescarga();
    }

    // The download bounds depend only on their own elements existing, not on ind_fec_descarga.
    // Each is copied into a new Timestamp from its millisecond value.
    if (filtro.existsFecIniDescarga()) {
      tsFecIniDescarga = new Timestamp(filtro.getFecIniDescarga().getTime());
    }
 
    if (filtro.existsFecFinDescarga()) {
      tsFecFinDescarga = new Timestamp(filtro.getFecFinDescarga().getTime());
    }
  }

}
