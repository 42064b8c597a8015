/*
 * Holds the data of one task operation read from an XML request, for the persistence layer to use.
 * The constructor fixes the operation code and allocates only the destination or agenda vectors
 * that this operation fills. chargeData then picks a private loader by that code. The loader casts
 * the Request to the matching DOM implementation, copies scalar fields, adjusts start and end
 * dates, and appends one nested-class object per destination or agenda row. After that, chargeData
 * copies the request's header objects. Callers must call the constructor and then chargeData
 * before they read the lists or the audit fields.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaAltaCalendRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaCambioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaDelAgenRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaInsRelaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaAltaCalendRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaCambioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaDelAgenRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaInsRelaRequest;
import com.cydenex.ocen.util.DateTime;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////////
/// Esta clase es la clase que la capa de persistencia lee de la 
/// peticion XML y que tambien usa para escribir en los atributos
/// output del XML de respuesta.

public class CenOpeCotaData
{

  //Constantes para el switch de opciones
  public static final int _ACOTA = 0; //Alta de una tarea.
  /**
   * The operation codes drive two switches: the one in the constructor, which decides which
   * vectors exist, and the one in chargeData, which picks the loader; _CCOTA and _RCOTA share the
   * same loader.
   */
  public static final int _CCOTA = 1; //Cambio de estado de una tarea.
  public static final int _RCOTA = 2; //Cambio de estado de un mail que es la respesta a una tarea
  public static final int _ICOTA = 3; //Instanciacion del periodicidad asociado a una tarea.
  public static final int _BCOTA = 4; //Eliminar tarea de las agendas.
  /**
   * chargeData loads nothing for _DCOTA but still copies the header objects from the request.
   */
  public static final int _DCOTA = 9; //Borrar tarea con todos sus registros asociados
  /**
   * chargeData has no case for _DOCEXT, so it falls to the default branch, which clears _usuarios
   * and _turnos and returns before the header objects are copied.
   */
  public static final int _DOCEXT = 10; //Borrar tarea con todos sus registros asociados y
                                       //las tablas de ampliacion de DOCEXT 
  public static final int _ACOTACALEN = 11; //Alta de una tarea con calendario por turno
                                                                                                                                                                                                                                                                            
  /////////
  /// Para Activar envio de mails pendientes ...
  /// 
  /// ¡OJO! Este indicador SOLO DEBE PONERSE A FALSO (falso por defecto)
  /// en tareas de cambio de estado 
  ///
  private boolean indEnviosPendientes;
  
  ////////////////////////////////
  /// ATRIBUTOS DE LA CLASE
  /// INTERNOS
  ///
  
  private long	idCotaRegistros;
  /**
   * Audit user: the alta loaders set it from codEmisor; the cambio, periodicidad and agenda
   * loaders copy it from the request's own codUsuarioAct.
   */
  private String codUsuarioAct;
  /**
   * Set from CenOpeComunHelper.getSystemDate(header), so it follows the header's date rather than
   * the JVM clock that feeds tsFecHorAct.
   */
  private Date   fecHorAct;
  /**
   * New tasks always get 1 here; every other loader copies the value sent in the request.
   */
  private long	optimistLock;

  
  //ALTA DE TAREAS
  private long	idRegistro;
  private String codTipoTarea;
  private String codNodoAsociado;
  private Date   fecHorEnvio;
  private String codActivoFisico;
  
  private long	idCotaEstados;
  private String desAsunto;
  private String desDescripcion;
  /**
   * The alta loaders only ever set this to true (request value > 0) and otherwise keep the
   * constructor's false; cargarICota sets both ways.
   */
  private boolean indRelatorio;
  private String 	codEmisor;
    
  //------------
  //Destinatarios
  private long 	idCotaReceptor; 
  //------------  
  private long	idCotaPeriodicidadReg;
  
  
  //------------  
  //Relatorios
  private long	idRelaApuntes;
  
  
  //------------  
  private long idCompany;
  private long idModule;
  /**
   * True only when codNodoAsociado is exactly "-1"; a null node gives false.
   */
  private boolean   indCompany;
  
  
  //------------
  //Agenda
  private boolean indAgenda;
  
  /**
   * Copied from the request by both alta loaders and read through getOcensyp.
   */
  private String 	sOcensyp;
  /**
   * Copied from the request by both alta loaders and read through getEntrada.
   */
  private long		idEntrada;

  
  ////////////////////////////
  /// ATRIBUTOS DE LA CLASE
  /// EXTERNOS
  ///
  private Date	fechaIni;
  private String	sFechaIni;
  private Date	fechaFin;
  private String	sFechaFin;
  private String 	desRealizacion;
  private Timestamp   fecHorRealizacionTs;
  private String  sFecHorRealizacionTs;
  /**
   * Kept as the raw long from the request; no conversion to boolean is done.
   */
  private long		indTodosUsuarios;
  /**
   * Holds _TurnoDestino objects for _ACOTA and _TurnoDestinoCalend objects for _ACOTACALEN, so
   * readers must cast by operation; it is null for all other codes.
   */
  private Vector _turnos;
  /**
   * Holds _UsuarioDestino objects in request order; it is allocated for the alta and cambio codes
   * and stays null otherwise.
   */
  private Vector _usuarios;
  /**
   * Holds one _AgendaData per task row and is allocated only for _BCOTA.
   */
  private Vector _agenda;


  private static final String FECHA_NULA = "1900-01-01";
  /**
   * Sentinel timestamp: cargarCCota treats a realization time equal to this value as absent, just
   * like null.
   */
  private static final String DATETIME_NULA = "1900-01-01 00:00:00";
  //
	// Elementos de cabecera de la peticion ...
  //
  private User _user;
  private Country _country;
  private Language _language;
  private Profile _profile;
  /**
   * Acting user code, filled by each loader from codUsuarioAct only while it is still null.
   */
  private String _usuario;
  
  /**
   * Fixed at construction; it selects both the vector allocation and the loader in chargeData.
   */
  private int _iOpcion;

  /**
   * Wall-clock timestamp from the JVM, set by every loader except cargarACota, which leaves it
   * null.
   */
  private Timestamp tsFecHorAct;
  
  
 
  /////////////////////////////////
  public static class _AgendaData
  {
    /**
     * One row of a delete-from-agenda request, built by cargarBCota; fields default to 0 and false
     * until set.
     */
    private long  idCotaReceptor=0;
    private boolean   indAgenda=false;
    private long  optimistLock=0;
    
    public long getOptimistLock()
    {
      return optimistLock;
    }
    public void setOptimistLock(long _optimistLock)
    {
      optimistLock = _optimistLock;
    }
    public long getIdCotaReceptor()
    {
      return idCotaReceptor;
    }
    public void setIdCotaReceptor(long _idCotaReceptor)
    {
      idCotaReceptor = _idCotaReceptor;
    }
    public boolean getIndAgenda()
    {
      return indAgenda;
    }
    public void setIndAgenda(boolean _indAgenda)
    {
      indAgenda = _indAgenda;
    }

  }
  /////////////////////////////////
//Getters y Setters:
  
  //////////////
  ///.-  indEnviosPendientes
  public boolean getIndEnviosPendientes()
  {
    return indEnviosPendientes;
  }
  public void setIndEnviosPendientes(boolean _indEnviosPendientes)
  {
    indEnviosPendientes = _indEnviosPendientes;
  }
  
  //////////////
  ///.-  idCompany
  public long getIdCompany()
  {
    return idCompany;
  }

  public void setIdCompany(long _idCompany)
  {
    idCompany = _idCompany;
  }

  //////////////
  ///.-  idModule
  public long getIdModule()
  {
    return idModule;
  }
  public void setIdModule(long _idModule)
  {
    idModule = _idModule; 
  }

  //////////////
  ///.- indCompany
  public boolean getIndCompany()
  {
    return indCompany;
  }
  public void setIndCompany(boolean _indCompany)
  {
    indCompany = _indCompany; 
  }
  
  //////////////
  ///.- idCotaRegistros
  public long getIdCotaRegistros()
  {
    return idCotaRegistros;
  }
  public void setIdCotaRegistros(long _idCotaRegistros)
  {
    idCotaRegistros = _idCotaRegistros;
  }

  //////////////
  ///.- codUsuarioAct
  public String getCodUsuarioAct()
  {
    return codUsuarioAct;
  }
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct = _codUsuarioAct;
  }
  public void setNullCodUsuarioAct()
  {
    codUsuarioAct = null;
  }
  
  //////////////
  ///.- fecHorAct
  public Date getFecHorAct()
  {
    return fecHorAct;
  }
  /**
   * Stores its own copy, so later changes to the caller's Date cannot alter this object; null
   * clears the field.
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    if (_fecHorAct != null)
    {
      this.fecHorAct = new Date (_fecHorAct.getTime());
    }
    else
    {
      this.fecHorAct = null;
    }
    
  }
  public void setNullFecHorAct()
  {
    fecHorAct = null;
  }

  //////////////
  ///.- optimistLock
  public long getOptimistLock()
  {
    return optimistLock;
  }
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
  }

  //////////////
  ///.- idRegistro
  public long getIdRegistro()
  {
    return idRegistro;
  }
  public void setIdRegistro(long _idRegistro)
  {
    idRegistro = _idRegistro;
  }

  //////////////
  ///.- codTipoTarea
  public String getCodTipoTarea()
  {
    return codTipoTarea;
  }
  public void setCodTipoTarea(String _codTipoTarea)
  {
    codTipoTarea = _codTipoTarea;
  }
  public void setNullCodTipoTarea()
  {
    codTipoTarea = null;
  }

  //////////////
  ///.- codNodoAsociado
  public String getCodNodoAsociado()
  {
    return codNodoAsociado;
  }
  public void setCodNodoAsociado(String _codNodoAsociado)
  {
    codNodoAsociado = _codNodoAsociado;
  }
  public void setNullCodNodoAsociado()
  {
    codNodoAsociado = null;
  }

  //////////////
  ///.- fecHorEnvio
  public Date getFecHorEnvio()
  {
    return fecHorEnvio;
  }
  /**
   * Same copy-or-clear rule as setFecHorAct.
   */
  public void setFecHorEnvio(Date _fecHorEnvio)
  {
    if (_fecHorEnvio != null)
    {
      this.fecHorEnvio = new Date (_fecHorEnvio.getTime());
    }
    else
    {
      this.fecHorEnvio = null;
    }
  }
  public void setNullFecHorEnvio()
  {
    fecHorEnvio = null;
  }

  //////////////
  ///.- codActivoFisico
  public String getCodActivoFisico()
  {
    return codActivoFisico;
  }
  public void setCodActivoFisico(String _codActivoFisico)
  {
    codActivoFisico = _codActivoFisico;
  }
  public void setNullCodActivoFisico()
  {
    codActivoFisico = null;
  }

  //////////////
  ///.- idCotaEstados
  public long getIdCotaEstados()
  {
    return idCotaEstados;
  }
  public void setIdCotaEstados(long _idCotaEstados)
  {
    idCotaEstados = _idCotaEstados;
  }

  //////////////
  ///.- desAsunto
  public String getDesAsunto()
  {
    return desAsunto;
  }
  public void setDesAsunto(String _desAsunto)
  {
    desAsunto = _desAsunto;
  }
  public void setNullDesAsunto()
  {
    desAsunto = null;
  }

  //////////////
  ///.- desDescripcion
  public String getDesDescripcion()
  {
    return desDescripcion;
  }
  public void setDesDescripcion(String _desDescripcion)
  {
    desDescripcion = _desDescripcion;
  }
  public void setNullDesDescripcion()
  {
    desDescripcion = null;
  }

  //////////////
  ///.- indRelatorio
  public boolean getIndRelatorio()
  {
    return indRelatorio;
  }
  public void setIndRelatorio(boolean _indRelatorio)
  {
    indRelatorio = _indRelatorio;
  }

  //////////////
  ///.-  codEmisor
  public String getCodEmisor()
  {
    return codEmisor;
  }
  public void setCodEmisor(String _codEmisor)
  {
    codEmisor = _codEmisor;
  }
  public void setNullCodEmisor()
  {
    codEmisor = null;
  }

  //////////////
  ///.-  idCotaReceptor
  public long getIdCotaReceptor()
  {
    return idCotaReceptor;
  }
  public void setIdCotaReceptor(long _idCotaReceptor)
  {
    idCotaReceptor = _idCotaReceptor;
  }


  //////////////
  ///.-  fechaIni
  public Date getFechaIni()
  {
    return fechaIni;
  }
  
  /**
   * Copies the argument, or clears the field on null.
   */
  public void setFechaIni(Date _fecHorDesde)
  {
    if (_fecHorDesde != null)
    {
      this.fechaIni = new Date (_fecHorDesde.getTime());
    }
    else
    {
      this.fechaIni = null;
    }
  }
  public void setNullFechaIni()
  {
    fechaIni = null;
  }
  
  //////////////
  ///.-  fechaFin
  public Date getFechaFin()
  {
    return fechaFin;
  }
  
  public void setFechaFin(Date _fecHorHasta)
  {
    if (_fecHorHasta!= null)
    {
      this.fechaFin = new Date (_fecHorHasta.getTime());
    }
    else
    {
      this.fechaFin = null;
    }
    
  }
  public void setNullFechaFin()
  {
    fechaFin = null;
  }
  
  public String getSFechaIni()
  {
    return sFechaIni;
  }
  
  /**
   * Unlike the Date setters there is no null branch, so a null argument makes the String
   * constructor throw NullPointerException.
   */
  public void setSFechaIni(String _fecha)
  {
    sFechaIni = new String(_fecha);
  }
  
  public String getSFechaFin()
  {
    return sFechaFin;
  }
  
  public void setSFechaFin(String _fecha)
  {
    sFechaFin = new String(_fecha);
  }
  
  
  //////////////
  ///.-  desRealizacion
  public String getDesRealizacion()
  {
    return desRealizacion;
  }
  public void setDesRealizacion(String _desRealizacion)
  {
    desRealizacion = _desRealizacion;
  }
  public void setNullDesRealizacion()
  {
    desRealizacion = null;
  }

  //////////////
  ///.-  fecHorRealizacionTs
  public Timestamp getFecHorRealizacionTs()
  {
    return fecHorRealizacionTs;
  }
  /**
   * Copies into a fresh Timestamp; because it goes through getTime, any sub-millisecond nanos of
   * the argument are not kept.
   */
  public void setFecHorRealizacionTs(Timestamp _fecHorRealizacion)
  {
    if (_fecHorRealizacion!= null)
    {
      this.fecHorRealizacionTs = new Timestamp (_fecHorRealizacion.getTime());
    }
    else
    {
      this.fecHorRealizacionTs = null;
    }
    
  }
  public void setNullFecHorRealizacionTs()
  {
    fecHorRealizacionTs = null;
  }
  
  
  //////////////
  ///.-  fecHorActTs
  public Timestamp getFecHorActTs()
  {
    return tsFecHorAct;
  }
  /**
   * Same copy rule as setFecHorRealizacionTs.
   */
  public void setFecHorActTs(Timestamp _tsFecHorAct)
  {
    if (_tsFecHorAct!= null)
    {
      this.tsFecHorAct = new Timestamp (_tsFecHorAct.getTime());
    }
    else
    {
      this.tsFecHorAct = null;
    }
    
  }
  public void setNullFecHorActTs()
  {
    tsFecHorAct = null;
  }
  
  
  /**
   * Holds the first 19 characters of the realization timestamp's text form, filled only by
   * cargarCCota.
   */
  public String getSFecHorRealizacionTs()
  {
    return sFecHorRealizacionTs;
  }
  
  public void setSFecHorRealizacionTs(String _fecha)
  {
    sFecHorRealizacionTs = new String(_fecha);
  }
  
  //////////////
  ///.-  indTodosUsuarios
  public long getIndTodosUsuarios()
  {
    return indTodosUsuarios;
  }
  public void setIndTodosUsuarios(long _indTodosUsuarios)
  {
    indTodosUsuarios = _indTodosUsuarios;
  }

  //////////////
  ///.-  idCotaPeriodicidadReg
  public long getIdCotaPeriodicidadReg()
  {
    return idCotaPeriodicidadReg;
  }
  public void setIdCotaPeriodicidadReg(long _idCotaPeriodicidadReg)
  {
    idCotaPeriodicidadReg = _idCotaPeriodicidadReg;
  }

  //////////////
  ///.-  idRelaApuntes
  public long getIdRelaApuntes()
  {
    return idRelaApuntes;
  }
  public void setIdRelaApuntes(long _idRelaApuntes)
  {
    idRelaApuntes = _idRelaApuntes;
  }


  //////////////
  ///.-  sOcensyp
  public String getOcensyp()
  {
    // Returns the value loaded by the alta loaders, or null for other operations.
    return sOcensyp;
  }
  public void setOcensyp(boolean _sOcensyp)
  {
    indAgenda = _sOcensyp;
  }

  //////////////
  ///.-  idEntrada
  public long getEntrada()
  {
    // Returns the value loaded by the alta loaders, or 0 for other operations.
    return idEntrada;
  }
  public void setEntrada(boolean _idEntrada)
  {
    indAgenda = _idEntrada;
  }

  //////////////
  ///.-  indAgenda
  public boolean getIndAgenda()
  {
    return indAgenda;
  }
  public void setIndAgenda(boolean _indAgenda)
  {
    indAgenda = _indAgenda;
  }

  //Propiedades de CLASES INTERNA
  public Vector getTurnos()
  {
    // Returns the live Vector, not a copy, and null for operations whose constructor branch did
    // not allocate it.
    return _turnos;
  }
  public Vector getUsuarios()
  {
    return _usuarios;
  }
  public Vector getAgenda()
  {
    return _agenda;
  }
  
  public User getUser()
  {
    return _user;
  }
  /**
   * Builds a new User holding only id and name, so other attributes of the argument are dropped; a
   * null argument throws NullPointerException. chargeData assigns the request's own objects
   * directly and does not go through these setters.
   */
  public void setUser(User user)
  {
    _user = new User();
    _user.setId(user.getId());
    _user.setName(user.getName());
  }
  public Country getCountry()
  {
    return _country;
  }
  /**
   * Only the country code is carried over into the new Country.
   */
  public void setCountry(Country country)
  {
    _country = new Country();
    _country.setCountryCode(country.getCountryCode());
  }
  public Language getLanguage()
  {
    return _language;
  }
  /**
   * Only the language code is carried over into the new Language.
   */
  public void setLanguage(Language language)
  {
    _language = new Language();
    _language.setLanguageCode(language.getLanguageCode());
  }
  public Profile getProfile()
  {
    return _profile;
  }
  /**
   * Only the profile id is carried over into the new Profile.
   */
  public void setProfile(Profile profile)
  {
    _profile = new Profile();
    _profile.setId(profile.getId());
  }


//------------  
//Turnos:
public static class _TurnoDestino
{
  /**
   * One shift destination of a plain task creation: the shift configuration id and the responsible
   * indicator, both copied as is from the request.
   */
  private long idRelaConfigTurnos;
  private long indRespTurno;
  
  public _TurnoDestino()
  {
    idRelaConfigTurnos = 0;
    indRespTurno = 0;
  }
  
  public long getIdRelaConfigTurnos()
  {
    return idRelaConfigTurnos;
  }
  public void setIdRelaConfigTurnos(long _idRelaConfigTurnos)
  {
    idRelaConfigTurnos = _idRelaConfigTurnos;
  }
  public long getIndRespTurno()
  {
    return indRespTurno;
  }
  public void setIndRespTurno(long _indRespTurno)
  {
    indRespTurno = _indRespTurno;
  }
}
//------------
//Turnos:
public static class _TurnoDestinoCalend
{
  /**
   * Shift destination for task creation with a calendar; it adds its own date range, which stays
   * null when the request omits a date.
   */
  private long idRelaConfigTurnos;
  private long indRespTurno;
  private Date   fechaIni;
  private String  sFechaIni;
  private Date   fechaFin;
  private String  sFechaFin;
  
  
  public _TurnoDestinoCalend()
  {
    idRelaConfigTurnos = 0;
    indRespTurno = 0;
  }
  
  public long getIdRelaConfigTurnos()
  {
    return idRelaConfigTurnos;
  }
  public void setIdRelaConfigTurnos(long _idRelaConfigTurnos)
  {
    idRelaConfigTurnos = _idRelaConfigTurnos;
  }
  public long getIndRespTurno()
  {
    return indRespTurno;
  }
  public void setIndRespTurno(long _indRespTurno)
  {
    indRespTurno = _indRespTurno;
  }
  public Date getFechaIni()
  {
    return fechaIni;
  }
  
  public void setFechaIni(Date _fecHorDesde)
  {
    if (_fecHorDesde != null)
    {
      this.fechaIni = new Date (_fecHorDesde.getTime());
    }
    else
    {
      this.fechaIni = null;
    }
  }
  public void setNullFechaIni()
  {
    fechaIni = null;
  }
  
  //////////////
  ///.-  fechaFin
  public Date getFechaFin()
  {
    return fechaFin;
  }
  
  public void setFechaFin(Date _fecHorHasta)
  {
    if (_fecHorHasta!= null)
    {
      this.fechaFin = new Date (_fecHorHasta.getTime());
    }
    else
    {
      this.fechaFin = null;
    }
    
  }
  public void setNullFechaFin()
  {
    fechaFin = null;
  }
  
  public String getSFechaIni()
  {
    return sFechaIni;
  }
  
  public void setSFechaIni(String _fecha)
  {
    sFechaIni = new String(_fecha);
  }
  
  public String getSFechaFin()
  {
    return sFechaFin;
  }
  
  public void setSFechaFin(String _fecha)
  {
    sFechaFin = new String(_fecha);
  }
  
  
}


//------------
//USUARIOS:
public static class _UsuarioDestino
{
  /**
   * One user destination; both alta loaders set indUsuTurno to 0, and only cargarACotaCalen sets
   * idRelaConfigTurnos, so it stays 0 for plain creation.
   */
  private String codReceptor;
  private long indUsuTurno;
  private long idRelaConfigTurnos;

  public _UsuarioDestino()
  {
    codReceptor = null;
    indUsuTurno = 0;
    idRelaConfigTurnos = 0;
  }
  
  public String getCodReceptor()
  {
    return codReceptor;
  }
  public void setCodReceptor(String _codReceptor)
  {
    codReceptor = _codReceptor;
  }
  public void setNullCodReceptor()
  {
    codReceptor = null;
  }

  public long getIdRelaConfigTurnos()
  {
    return idRelaConfigTurnos;
  }
  public void setIdRelaConfigTurnos(long _idRelaConfigTurnos)
  {
    idRelaConfigTurnos = _idRelaConfigTurnos;
  }
  
  public long getIndUsuTurno()
  {
    return indUsuTurno;
  }
  public void setIndUsuTurno(long _indUsuTurno)
  {
    indUsuTurno = _indUsuTurno;
  }

}
  
  
  ////////////////////////////////
  /// CONSTRUCTOR de la clase
  ///
  ///
  public CenOpeCotaData(int iopcion)
  {
    //Inicializamos a blancos los flags de proceso ...

    this._iOpcion = iopcion;
    
    //- Seran rellenados por el chargeData ...
    //para envio de mails.
    indEnviosPendientes = false;
    
    
   //Seran Rellenados por el DAO ...
    //para alta/cambio de tarea
    idCotaRegistros = 0;
    // Every field is reset here, so an object built for one option carries no data meant for
    // another; the loaders overwrite only what their request provides.
    codUsuarioAct = null;
    fecHorAct = null;
    optimistLock = 0; 
    //---A

    //para alta de tarea
    idRegistro = 0;
    codTipoTarea = null;
    codNodoAsociado = null;
    fecHorEnvio = null;
    codActivoFisico = null;
    //---B

    // para cambio de estado de la tarea...
    idCotaEstados = 0;
    desAsunto = null;
    desDescripcion = null;
    
    indRelatorio = false;
    //---
    codEmisor = null;
    idCotaReceptor = 0;
    indTodosUsuarios = 0;
    //---
    idCotaPeriodicidadReg = 0;
    idRelaApuntes = 0;
    //---
    indAgenda = false;
    //---
    idCompany = 0;
    idModule = 0;
    //---
    indCompany = false;
    //---
    sOcensyp = null;
    idEntrada = 0;
    //---Final--B
    
    fechaIni = null;
    fechaFin = null;
    desRealizacion = null;
    fecHorRealizacionTs = null;
    sFecHorRealizacionTs = null;
    
    _turnos = null;
    _usuarios = null;
    _agenda = null;

    //
	// Elementos de cabecera de la peticion ...
    //
    _user = null;
    _country = null;
    _language = null;
    _profile = null;
    //
    switch(iopcion)
    {
	// Allocates just the containers the matching loader appends to; a vector left null here stays
	// null after chargeData too.
	case _ACOTA : //Alta de una tarea
		_turnos = new java.util.Vector();
		_usuarios = new java.util.Vector();
		_usuario = null;
		break;
	case _ACOTACALEN : //Alta de una tarea con calendario por turno
		_turnos = new java.util.Vector();
		_usuarios = new java.util.Vector();
		_usuario = null;
		break;
	  // _usuarios is allocated for the cambio codes even though cargarCCota adds nothing to it, so
	  // readers see an empty vector rather than null.
	  case _CCOTA : //Cambio de estado de una tarea
	  case _RCOTA : //Cambio de estado de un mail que es la respesta a una tarea
		_usuarios = new java.util.Vector();
		_usuario = null;
		break;
	  // _ICOTA allocates nothing; _usuario is still null from its field default, so cargarICota
	  // will fill it.
	  case _ICOTA : //Instanciacion del periodicidad asociado a una tarea
		break;
	  // Only _agenda is needed, because cargarBCota adds one _AgendaData per task row.
	  case _BCOTA : //Eliminar tarea de las agendas
		_agenda = new java.util.Vector();
		_usuario = null;
		break;	
	case _DCOTA : //Borrar tarea
	  	_usuario = null;
		break;
	case _DOCEXT : //Borrar tarea
		_usuario = null;
		break;	 	
      }//switch
  } //fin CenOpeCotaData

  /**
   * Entry point after construction: it runs the loader chosen by _iOpcion, and then, unless the
   * default branch returned early, it takes the user, country, language and profile from the
   * request.
   */
  public void chargeData(Request rq,CenOpeRqHeaderData header)
      throws InvalidRequest
             , IllegalArgumentException
             , GcqsQuerySystemException
             , BusinessRuleException
             , SQLException
  {
    switch (_iOpcion)
    {
      case CenOpeCotaData._ACOTA:
        cargarACota(rq,header);
        break;
      case CenOpeCotaData._ACOTACALEN:
        cargarACotaCalen(rq,header);
        break;
      case CenOpeCotaData._CCOTA:
      case CenOpeCotaData._RCOTA:
        cargarCCota(rq,header);
        break;
      case CenOpeCotaData._ICOTA:
        cargarICota(rq,header);
        break;    
      case CenOpeCotaData._BCOTA:
        cargarBCota(rq,header);
        break;    
      case CenOpeCotaData._DCOTA:
        //Aqui no hay que cargar nada porque solo entra un solo parametro 
    	  //cod_nodo * que le introduce el codigo de la clase ...
        break;    
      // Reached for _DOCEXT and any unknown code; it returns without copying the header objects,
      // so getUser and the other header getters return null.
      default:
        // NO debe ocurrir ...
         this._usuarios = null;
         this._turnos = null;
        return;    
    }
    //
	// Elementos de cabecera de la peticion ...
    //
    _user = rq.getUser();
    // These are the request's own objects assigned by reference, not the trimmed copies that
    // setUser and the other header setters would make.
    _country = rq.getCountry();
    _language = rq.getLanguage();
    _profile = rq.getProfile();
  }//fin chargeData
  
  public int getOpcion()
  {
    return _iOpcion;
  }

  /**
   * Loads a plain task creation: it clamps the start date, reads the task fields, marks pending
   * mails for sending, sets audit data from the emitter, and appends user and shift destinations.
   * Passing a Request of another class throws ClassCastException at the cast.
   */
  private void cargarACota(Request rq
                           ,CenOpeRqHeaderData header
                          )
  throws InvalidRequest
         , IllegalArgumentException
         , GcqsQuerySystemException
         , BusinessRuleException
         , SQLException
  {
    String sFecAux = null;
    DateTime dtAux = null;
    Date dFecAux = null;
  	// Today comes from the header via CenOpeComunHelper, not from the JVM clock.
  	Date dSysdate = CenOpeComunHelper.getSystemDate(header);
  	long lFecDesde = 0;
  	long lFecHoy = 0;
  	long lFecHasta = 0;
    
    CenOpeCotaAltaRequestDOMImpl descAltaRq = (CenOpeCotaAltaRequestDOMImpl)rq;
    ICenOpeCotaAltaRequest.CotaAltaList descAltaList = null;
    ICenOpeCotaAltaRequest.CotaAltaList.Cota descCotaReg = null;
    ICenOpeCotaAltaRequest.CotaAltaList.CotaDestinos descDestReg = null;
    ICenOpeCotaAltaRequest.CotaAltaList.CotaDestinos.CotaUsuarioList descUsuList = null;
    ICenOpeCotaAltaRequest.CotaAltaList.CotaDestinos.CotaUsuarioList.CotaUsuario descUsuReg = null;
    ICenOpeCotaAltaRequest.CotaAltaList.CotaDestinos.CotaTurnoList descTurnoList = null;
    ICenOpeCotaAltaRequest.CotaAltaList.CotaDestinos.CotaTurnoList.CotaTurno descTurnoReg = null;
    
    
    // The list, the task and the destinations are used without null checks, so a request missing
    // them throws NullPointerException.
    descAltaList = descAltaRq.getCotaAltaList();
    descCotaReg = descAltaList.getCota();
    
    //////////////////////////
    // Cargamos los atributos
    
    //-FechaIni--------------------
    if (descCotaReg.getFechaIni() != null)
    {
      //.- Si es anterior al dia de hoy, lo fijamos a hoy ...
      fechaIni = new Date(descCotaReg.getFechaIni().getTime());
      // Only the day values returned by simpleDateWithoutTime are compared. For example, if the
      // request asks for a day three days before today, or for today itself, fechaIni becomes the
      // full system date from the header; if it asks for a day two days ahead, fechaIni becomes
      // that future day's value from simpleDateWithoutTime.
      lFecDesde = SQLLanguageHelper.simpleDateWithoutTime(fechaIni).getTime();
      lFecHoy = SQLLanguageHelper.simpleDateWithoutTime(dSysdate).getTime();
      if (lFecDesde <= lFecHoy)
      {
      	fechaIni = new Date(dSysdate.getTime());
      }
      else
      {
      	fechaIni = new Date(lFecDesde);
      }
    }//getFechaIni
    
    //-FechaFin--------------------
    if (descCotaReg.getFechaFin() != null)
    {
      fechaFin = new Date(descCotaReg.getFechaFin().getTime());
      // The end date is only replaced by its simpleDateWithoutTime value; it is not compared
      // against fechaIni or against today.
      lFecHasta = SQLLanguageHelper.simpleDateWithoutTime(fechaFin).getTime();
      fechaFin = new Date(lFecHasta);
    }//getFechaFin

    
    //--------------------
    if (descCotaReg.getCodTipoTarea() != null)
    {
      // The text fields are copied only when present, so an absent one keeps the null set by the
      // constructor.
      codTipoTarea = new String(descCotaReg.getCodTipoTarea());
    }
    //--------------------
    if (descCotaReg.getCodNodoAsociado() != null)
    {
      codNodoAsociado = new String(descCotaReg.getCodNodoAsociado());
    }
    //--------------------
    if (descCotaReg.getCodActivoFisico() != null)
    {
      codActivoFisico = new String(descCotaReg.getCodActivoFisico());
    }
    //--------------------
    if (descCotaReg.getDesAsunto() != null)
    {
      desAsunto = new String(descCotaReg.getDesAsunto());
    }
    //--------------------
    if (descCotaReg.getDesDescripcion() != null)
    {
      desDescripcion = new String(descCotaReg.getDesDescripcion());
    }
    
    //--------------------
    
    if (descCotaReg.getIndRelatorio() > 0)
    {
      indRelatorio = true;
    }
    //--------------------
    indTodosUsuarios = descCotaReg.getIndTodosUsuarios();
    //--------------------
    idCompany = descCotaReg.getIdSecuencialEmpresa();
    // idCompany and idModule are copied without any check, so missing values arrive as whatever
    // the request getters return.
    idModule = descCotaReg.getIdModulo();
    //--------------------
    if ("-1".equals(codNodoAsociado))
    {
      // Computed after codNodoAsociado is loaded; this order matters, because testing it earlier
      // would always see null and give false.
      indCompany = true;
    }
    else
    {
      indCompany = false;
    }
    
    //--------------------
    if (descCotaReg.getCodEmisor() != null)
    {
      codEmisor = new String(descCotaReg.getCodEmisor());
    }
    
    //--------------------
    indEnviosPendientes = true;
    //------------  
    //Agenda
    sOcensyp = new String(descCotaReg.getOcensyp());
      // idEntrada is copied as is; the line before it has no null guard, so a missing Ocensyp
      // value makes the String constructor throw NullPointerException.
      idEntrada = descCotaReg.getEntrada();
    
  //------------  
	//codUsuarioAct
	fecHorAct = dSysdate ;
    // The audit user is the emitter itself, so it is null when the request gives no emitter.
    codUsuarioAct = codEmisor;
    //Valor por defecto:
    optimistLock = 1;
    // In practice this always sets _usuario, because the _ACOTA constructor branch leaves it null.
    if (_usuario == null)
    {
        _usuario = codUsuarioAct;
    }
    //------------  
    
    //DESTINOS
    int	intCount = 0;
    descDestReg = descAltaList.getCotaDestinos();

    //------------
    //USUARIOS
     descUsuList = descDestReg.getCotaUsuarioList();
     // Destinations are appended in request order, and a count of 0 leaves the vector empty but
     // not null.
     int intNumUsu = descUsuList.getCotaUsuarioCount();
     for(intCount = 0; intCount < intNumUsu; intCount++)
     {
      descUsuReg = descUsuList.getCotaUsuario(intCount);
      _UsuarioDestino usudest = new _UsuarioDestino();
      // A receptor without a code makes the String constructor throw NullPointerException.
      String sUser = new String(descUsuReg.getCodReceptor());
      usudest.setCodReceptor(sUser);
      usudest.setIndUsuTurno(0);
      _usuarios.addElement(usudest);
     }// fin usuarios
     
     //------------
     //TURNOS
     descTurnoList = descDestReg.getCotaTurnoList();
     int intNumTurno = descTurnoList.getCotaTurnoCount();
     for(intCount = 0; intCount < intNumTurno; intCount++)
     {
      descTurnoReg = descTurnoList.getCotaTurno(intCount);
      _TurnoDestino turnodest = new _TurnoDestino();
      // Each shift goes in as a _TurnoDestino, with no date range of its own.
      turnodest.setIdRelaConfigTurnos(descTurnoReg.getIdRelaConfigTurnos());
      turnodest.setIndRespTurno(descTurnoReg.getIndRespTurno());
      _turnos.addElement(turnodest);
     }
  } //fin cargarACota

  /**
   * Loads a task creation with a calendar per shift. It differs from cargarACota in four ways:
   * there is no task-level date range, each shift carries its own clamped start and end,
   * tsFecHorAct is also set, and each user destination keeps its shift configuration id. A Request
   * of another class throws ClassCastException.
   */
  private void cargarACotaCalen(Request rq
                          ,CenOpeRqHeaderData header
                         )
  throws InvalidRequest
        , IllegalArgumentException
        , GcqsQuerySystemException
        , BusinessRuleException
        , SQLException
  {
    
    Date dSysdate = CenOpeComunHelper.getSystemDate(header); 
    long lFecDesde = 0;
    long lFecHoy = 0;
    long lFecHasta = 0;
    
    CenOpeCotaAltaCalendRequestDOMImpl descAltaRq = (CenOpeCotaAltaCalendRequestDOMImpl)rq;
    
    ICenOpeCotaAltaCalendRequest.CotaAltaList descAltaList = null;
    ICenOpeCotaAltaCalendRequest.CotaAltaList.Cota descCotaReg = null;
    ICenOpeCotaAltaCalendRequest.CotaAltaList.CotaDestinos descDestReg = null;
    ICenOpeCotaAltaCalendRequest.CotaAltaList.CotaDestinos.CotaUsuarioList descUsuList = null;
    ICenOpeCotaAltaCalendRequest.CotaAltaList.CotaDestinos.CotaUsuarioList.CotaUsuario descUsuReg = null;
    ICenOpeCotaAltaCalendRequest.CotaAltaList.CotaDestinos.CotaTurnoList descTurnoList = null;
    ICenOpeCotaAltaCalendRequest.CotaAltaList.CotaDestinos.CotaTurnoList.CotaTurno descTurnoReg = null;
    
    
    descAltaList = descAltaRq.getCotaAltaList();
    descCotaReg = descAltaList.getCota();

    //////////////////////////
    // Cargamos los atributos
    

    
    if (descCotaReg.getCodTipoTarea() != null)
    {
      codTipoTarea = new String(descCotaReg.getCodTipoTarea());
    }
    //--------------------
    if (descCotaReg.getCodNodoAsociado() != null)
    {
      codNodoAsociado = new String(descCotaReg.getCodNodoAsociado());
    }
    //--------------------
    if (descCotaReg.getCodActivoFisico() != null)
    {
      codActivoFisico = new String(descCotaReg.getCodActivoFisico());
    }
    //--------------------
    if (descCotaReg.getDesAsunto() != null)
    {
      desAsunto = new String(descCotaReg.getDesAsunto());
    }
    //--------------------
    if (descCotaReg.getDesDescripcion() != null)
    {
      desDescripcion = new String(descCotaReg.getDesDescripcion());
    }
    
    //--------------------
    if (descCotaReg.getIndRelatorio() > 0)
    {
      indRelatorio = true;
    }
    //--------------------
    indTodosUsuarios = descCotaReg.getIndTodosUsuarios();
    //--------------------
    idCompany = descCotaReg.getIdSecuencialEmpresa();
    idModule = descCotaReg.getIdModulo();
    //--------------------
    if ("-1".equals(codNodoAsociado))
    {
      indCompany = true;
    }
    else
    {
      indCompany = false;
    }
    
    //--------------------
    if (descCotaReg.getCodEmisor() != null)
    {
      codEmisor = new String(descCotaReg.getCodEmisor());
    }
    
    //--------------------
    indEnviosPendientes = true;
    //------------  
    //Agenda
    sOcensyp = new String(descCotaReg.getOcensyp());
      idEntrada = descCotaReg.getEntrada();
    
  //------------  
	//codUsuarioAct
	fecHorAct = dSysdate ;
	// Taken from the JVM clock, independent of the header-based dSysdate assigned just before.
	tsFecHorAct = new Timestamp(new java.util.Date().getTime());
    codUsuarioAct = codEmisor;
    //Valor por defecto:
    optimistLock = 1;
    if (_usuario == null)
    {
        _usuario = codUsuarioAct;
    }
    //------------  
    
    //DESTINOS
    int	intCount = 0;
    descDestReg = descAltaList.getCotaDestinos();

    //------------
    //USUARIOS
     descUsuList = descDestReg.getCotaUsuarioList();
     int intNumUsu = descUsuList.getCotaUsuarioCount();
     for(intCount = 0; intCount < intNumUsu; intCount++)
     {
      descUsuReg = descUsuList.getCotaUsuario(intCount);
      _UsuarioDestino usudest = new _UsuarioDestino();
      String sUser = new String(descUsuReg.getCodReceptor());
      usudest.setCodReceptor(sUser);
      usudest.setIndUsuTurno(0);
      // Links the user to a shift configuration; cargarACota leaves this at 0.
      usudest.setIdRelaConfigTurnos(descUsuReg.getIdRelaConfigTurnos());
      
      _usuarios.addElement(usudest);
     }// fin usuarios

     //------------
     //TURNOS
     descTurnoList = descDestReg.getCotaTurnoList();
     int intNumTurno = descTurnoList.getCotaTurnoCount();
     for(intCount = 0; intCount < intNumTurno; intCount++)
     {
      descTurnoReg = descTurnoList.getCotaTurno(intCount);
      // Each shift goes in as a _TurnoDestinoCalend, so readers of _turnos must cast to that class
      // for this operation.
      _TurnoDestinoCalend turnodest = new _TurnoDestinoCalend();
      turnodest.setIdRelaConfigTurnos(descTurnoReg.getIdRelaConfigTurnos());
      turnodest.setIndRespTurno(descTurnoReg.getIndRespTurno());
      if (descTurnoReg.getFechaIni() != null)
      {
        //.- Si es anterior al dia de hoy, lo fijamos a hoy ...
        fechaIni = new Date(descTurnoReg.getFechaIni().getTime());
        // This uses the same clamping as cargarACota: a day on or before today becomes the full
        // header system date, and a later day keeps its value from simpleDateWithoutTime. The
        // instance fields fechaIni and fechaFin serve as scratch here, so after the loop they hold
        // the last dates processed, and a shift with no dates leaves the previous shift's values
        // in them.
        lFecDesde = SQLLanguageHelper.simpleDateWithoutTime(fechaIni).getTime();
        lFecHoy = SQLLanguageHelper.simpleDateWithoutTime(dSysdate).getTime();
        if (lFecDesde <= lFecHoy)
        {
          fechaIni = new Date(dSysdate.getTime());
        }
        else
        {
          fechaIni = new Date(lFecDesde);
        }
        // setFechaIni stores a copy, so later reassignments of the field do not reach a shift that
        // was already stored.
        turnodest.setFechaIni(fechaIni);
      }//getFechaIni

	  if (descTurnoReg.getFechaFin() != null)
	  {
	    // The end date is normalized with simpleDateWithoutTime but not compared to the shift's
	    // start.
	    fechaFin = new Date(descTurnoReg.getFechaFin().getTime());
	    lFecHasta = SQLLanguageHelper.simpleDateWithoutTime(fechaFin).getTime();
	    fechaFin = new Date(lFecHasta);
	    turnodest.setFechaFin(fechaFin);
	  }//getFechaFin
      

      
	  _turnos.addElement(turnodest);
     }
  } //fin cargarACotaCalen

  
  
  /**
   * Shared by _CCOTA and _RCOTA. It reads the receptor row id, the lock value, the new state, the
   * realization text and the time of a status change, and sets both audit times. A Request of
   * another class throws ClassCastException.
   */
  private void cargarCCota(Request rq
                          ,CenOpeRqHeaderData header
                         )
  throws InvalidRequest
        , IllegalArgumentException
        , GcqsQuerySystemException
        , BusinessRuleException
        , SQLException
  {
    String sFecAux = null;
    DateTime dtAux = null;
    Date dFecAux = null;
    Timestamp tsFecAux = null;
    java.util.Date dFecAux2 = null;
    

    // Parsed on every call; this is the sentinel that the realization time is compared against.
    Timestamp tsNula = Timestamp.valueOf(CenOpeCotaData.DATETIME_NULA);

    
    CenOpeCotaCambioRequestDOMImpl descCambioRq = (CenOpeCotaCambioRequestDOMImpl)rq;
    ICenOpeCotaCambioRequest.CotaCambio descCambio = null;
    ICenOpeCotaCambioRequest.CotaCambio.Cota descCotaReg = null;
    
    descCambio = descCambioRq.getCotaCambio();
    descCotaReg = descCambio.getCota();
    
    //////////////////////////
    // Cargamos los atributos
    
    //*idCotaReceptor
    idCotaReceptor = descCotaReg.getIdCotaReceptor();
    //*optimistLock
    optimistLock = descCotaReg.getOptimistLock();
    //*fecHorAct
  	fecHorAct = CenOpeComunHelper.getSystemDate(header);
	// The JVM-clock counterpart of fecHorAct, which comes from the header.
	tsFecHorAct = new Timestamp(new java.util.Date().getTime());

  	
    //*codUsuarioAct
    codUsuarioAct = new String(descCotaReg.getCodUsuarioAct());
    //*
    idCotaEstados = descCotaReg.getIdCotaEstados();
    //--------------------
    if (descCotaReg.getDesRealizacion() != null)
    {
      desRealizacion = new String(descCotaReg.getDesRealizacion());
    }
    
    //--------------------
    // Fecha de realizacion: se ignora la fecha nula
     dFecAux2 = descCotaReg.getFecHorRealizacionTs();
     // The comparison uses milliseconds, so only a value exactly equal to the sentinel is skipped;
     // in that case, and for null, both realization fields stay null.
     if ((dFecAux2 != null ) && (dFecAux2.compareTo(tsNula) != 0))
     {
       tsFecAux = new Timestamp(dFecAux2.getTime());
       fecHorRealizacionTs = tsFecAux;
       // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f with at least one fraction digit, so the
       // first 19 characters keep the text up to the seconds and drop the fraction.
       sFecHorRealizacionTs = new String(tsFecAux.toString().substring(0,19));
     }
    //--------------------
    
    //--------------------
    if (_usuario == null)
    {
        // Copies the request's user only when no acting user has been set yet.
        _usuario = new String(codUsuarioAct);
    }
    //------------  
   
  } //fin cargarCCota
  
	
  /**
   * Loads the instantiation of a task's periodicity: the periodicity record id, the report flag,
   * the lock value and the audit user and times. A Request of another class throws
   * ClassCastException.
   */
  private void cargarICota(Request rq
                           ,CenOpeRqHeaderData header
                           )
  throws InvalidRequest
         , IllegalArgumentException
         , GcqsQuerySystemException
         , BusinessRuleException
         , SQLException
  {
    String sFecAux = null;
    DateTime dtAux = null;
    Date dFecAux = null;
    

    CenOpeCotaInsRelaRequestDOMImpl descUpdateRq = (CenOpeCotaInsRelaRequestDOMImpl)rq;
    ICenOpeCotaInsRelaRequest.CotaInsRela descUpdate = null;
    ICenOpeCotaInsRelaRequest.CotaInsRela.Cota descCotaReg = null;
    
    descUpdate = descUpdateRq.getCotaInsRela();
    descCotaReg = descUpdate.getCota();
    //////////////////////////
    // Cargamos los atributos
    //--------------------
    idCotaPeriodicidadReg = descCotaReg.getIdCotaPeriodicidadReg();
    //--------------------
    if (descCotaReg.getIndRelatorio() > 0)
    {
      // Unlike the alta loaders, this sets the flag both ways, so a value of 0 or less gives
      // false.
      indRelatorio = true;
    }
    else
    {
      indRelatorio = false;
    }

    //*optimistLock
    optimistLock = descCotaReg.getOptimistLock();
    //*fecHorAct
    fecHorAct = CenOpeComunHelper.getSystemDate(header);
	// The JVM-clock audit time, while fecHorAct above comes from the header.
	tsFecHorAct = new Timestamp(new java.util.Date().getTime());
  	
    //*codUsuarioAct
    codUsuarioAct = new String(descCotaReg.getCodUsuarioAct());
    
    //----Final
    //--------------------
    if (_usuario == null)
    {
        _usuario = new String(codUsuarioAct);
    }
    //------------  
  }


  /**
   * Loads the removal of tasks from agendas: one _AgendaData per task row plus the audit user and
   * times from the Datos block. A Request of another class throws ClassCastException.
   */
  private void cargarBCota(Request rq
                           ,CenOpeRqHeaderData header
                           )
  throws InvalidRequest
         , IllegalArgumentException
         , GcqsQuerySystemException
         , BusinessRuleException
         , SQLException
  {
    String sFecAux = null;
    DateTime dtAux = null;
    Date dFecAux = null;
    
    int iTam=0;

    CenOpeCotaDelAgenRequestDOMImpl descUpdateRq = (CenOpeCotaDelAgenRequestDOMImpl)rq;
    ICenOpeCotaDelAgenRequest.CotaDelAgen descUpdate = null;
    ICenOpeCotaDelAgenRequest.CotaDelAgen.Datos descDatos = null;
    ICenOpeCotaDelAgenRequest.CotaDelAgen.Tareas descTareas = null;
    ICenOpeCotaDelAgenRequest.CotaDelAgen.Tareas.Cota descCotaReg = null;
    
    
    descUpdate = descUpdateRq.getCotaDelAgen();
    descDatos = descUpdate.getDatos();
    descTareas = descUpdate.getTareas();
    //
    // TAREAS: optimistLock, idCotaReceptor, indAgenda
    //
    if (descTareas != null)
    {
    	// When the request has no Tareas block, iTam stays 0 and no agenda row is added, but the
    	// audit data is still loaded.
    	iTam = descTareas.getCotaCount();
    }
    for(int i = 0; i < iTam; i++)
    {
	    
      descCotaReg = descTareas.getCota(i);
	    // Each row gets its own object, so rows never share state; _agenda exists because the
	    // _BCOTA constructor branch created it.
	    _AgendaData dataAgen = new _AgendaData();
	    
	    dataAgen.setIdCotaReceptor(descCotaReg.getIdCotaReceptor());
	    // A request value greater than 0 means true, and 0 or negative means false.
	    if (descCotaReg.getIndAgenda() > 0)
	    {
	      dataAgen.setIndAgenda(true);
	    }
	    else
	    {
	      dataAgen.setIndAgenda(false);
	    }
	    dataAgen.setOptimistLock(descCotaReg.getOptimistLock());
	    
	    // Rows are appended in request order.
	    _agenda.addElement(dataAgen);
    }//fin for
    //
    // DATOS: fecHorAct, codUsuarioAct
    //
    //*fecHorAct
    fecHorAct = CenOpeComunHelper.getSystemDate(header);
    
    //*codUsuarioAct
    codUsuarioAct = new String(descDatos.getCodUsuarioAct());
    // The JVM-clock audit time is set after codUsuarioAct, so it is not set if the user copy
    // throws.
    tsFecHorAct = new Timestamp(new java.util.Date().getTime());
    
    if (_usuario == null)
    {
       // Only the first user recorded for this object is kept as the acting user.
       _usuario = new String(codUsuarioAct);
    }
  }

  
}//Fin CenOpeCotaData
