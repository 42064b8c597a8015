package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Each column is kept in three fields: the value, a Null flag that starts true, and a Modified
 * flag that starts false. A fresh instance reports every column as null and none as modified until
 * a setter runs. Every setter, the setNull ones included, sets Modified to true, even when the new
 * value equals the old one.
 */
public class CenopePtccAccAislamiento
{
  // 
  // Now logic to set/get each of the columns
  //
  
  private boolean secLevIntCeNull = true;
  
  public boolean isNullSecLevIntCe()
  {
    return secLevIntCeNull;
  }
  
  private boolean secLevIntEx;
  
  private boolean secLevIntExNull = true;
  
  private boolean secLevIntExModified = false;
  
  /**
   * A primitive column cannot hold SQL null. After setNullSecLevIntEx, or before any setter runs,
   * this returns false. Check isNullSecLevIntEx to tell a stored false from a null.
   */
  public boolean getSecLevIntEx()
  {
    return this.secLevIntEx;
  }
  
  public void setSecLevIntEx(boolean _secLevIntEx)
  {
    this.secLevIntEx = _secLevIntEx;
    // Both flags change on every call, so setting a column to false still clears a previous null.
    secLevIntExModified = true;
    secLevIntExNull = false;
  }
  
  public void setNullSecLevIntEx()
  {
    // Null is stored as false so the field never keeps a stale value behind a true null flag.
    this.secLevIntEx = false;
    secLevIntExModified = true;
    secLevIntExNull = true;
  }
  
  /**
   * Static, so no instance state is read. Only the literal column name ties this method to its
   * field, so renaming the column means changing this string too.
   */
  public static double sumSecLevIntEx(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_EX");
  }
  
  public boolean isNullSecLevIntEx()
  {
    return secLevIntExNull;
  }
  
  private boolean secLevIntPt;
  
  private boolean secLevIntPtNull = true;
  
  private boolean secLevIntPtModified = false;
  
  public boolean getSecLevIntPt()
  {
    return this.secLevIntPt;
  }
  
  public void setSecLevIntPt(boolean _secLevIntPt)
  {
    this.secLevIntPt = _secLevIntPt;
    secLevIntPtModified = true;
    secLevIntPtNull = false;
  }
  
  public void setNullSecLevIntPt()
  {
    this.secLevIntPt = false;
    secLevIntPtModified = true;
    secLevIntPtNull = true;
  }
  
  public static double sumSecLevIntPt(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_PT");
  }
  
  public boolean isNullSecLevIntPt()
  {
    return secLevIntPtNull;
  }
  
  private boolean secLevIntBl;
  
  private boolean secLevIntBlNull = true;
  
  private boolean secLevIntBlModified = false;
  
  public boolean getSecLevIntBl()
  {
    return this.secLevIntBl;
  }
  
  public void setSecLevIntBl(boolean _secLevIntBl)
  {
    this.secLevIntBl = _secLevIntBl;
    secLevIntBlModified = true;
    secLevIntBlNull = false;
  }
  
  public void setNullSecLevIntBl()
  {
    this.secLevIntBl = false;
    secLevIntBlModified = true;
    secLevIntBlNull = true;
  }
  
  public static double sumSecLevIntBl(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_BL");
  }
  
  public boolean isNullSecLevIntBl()
  {
    return secLevIntBlNull;
  }
  
  private String observaciones;
  
  private boolean observacionesNull = true;
  
  private boolean observacionesModified = false;
  
  /**
   * Both a Java null and the four-character text "null" come back as an empty string, so this
   * getter never returns null. The getter and isNullObservaciones can disagree: after
   * setObservaciones("null") the flag is false while the getter still returns "".
   */
  public String getObservaciones()
  {
    if(this.observaciones == null) return "";
    if(this.observaciones.equals("null")) return "";
    return this.observaciones;
  }
  
  public void setObservaciones(String _observaciones)
  {
    this.observaciones = _observaciones;
    observacionesModified = true;
    // The null flag follows the argument, so setObservaciones(null) has the same effect as
    // setNullObservaciones. An empty string counts as not null here, even though the getter
    // returns the same "" for a null column.
    observacionesNull = (this.observaciones == null);
  }
  
  public void setNullObservaciones()
  {
    this.observaciones = null;
    observacionesModified = true;
    observacionesNull = true;
  }
  
  public boolean isNullObservaciones()
  {
    return observacionesNull;
  }
  
  private String codUsuAct;
  
  private boolean codUsuActNull = true;
  
  private boolean codUsuActModified = false;
  
  public String getCodUsuAct()
  {
    // Same rule as getObservaciones: null and the text "null" both read as "". Use isNullCodUsuAct
    // to see whether a value was really stored.
    if(this.codUsuAct == null) return "";
    if(this.codUsuAct.equals("null")) return "";
    return this.codUsuAct;
  }
  
  public void setCodUsuAct(String _codUsuAct)
  {
    this.codUsuAct = _codUsuAct;
    codUsuActModified = true;
    // setCodUsuAct(null) has the same effect as setNullCodUsuAct.
    codUsuActNull = (this.codUsuAct == null);
  }
  
  public void setNullCodUsuAct()
  {
    this.codUsuAct = null;
    codUsuActModified = true;
    codUsuActNull = true;
  }
  
  public boolean isNullCodUsuAct()
  {
    return codUsuActNull;
  }
  
  private Date fecHorAct;
  
  private boolean fecHorActNull = true;
  
  private boolean fecHorActModified = false;
  
  public Date getFecHorAct()
  {
    // Returns the stored java.sql.Date instance itself. A caller that calls setTime on it changes
    // this object's value without touching the Modified flag.
    return this.fecHorAct;
  }
  
  public void setFecHorAct(Date _fecHorAct)
  {
    // The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored. The null
    // flag is computed from what the helper returns, not from the argument, so the flag always
    // matches the stored field.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (this.fecHorAct == null);
  }
  
  /**
   * Stores the argument exactly as passed, skipping SQLLanguageHelper.simpleDateWithoutTime.
   * Choose between this and setFecHorAct by whether the value must reach the field unchanged.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    // The caller's instance is kept by reference, so later setTime calls on that object show up
    // here too.
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (this.fecHorAct == null);
  }
  
  public void setNullFecHorAct()
  {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  
  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }
  
  private long optimistLock;
  
  private boolean optimistLockNull = true;
  
  private boolean optimistLockModified = false;
  
  public long getOptimistLock()
  {
    return this.optimistLock;
  }
  
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  
  public void setNullOptimistLock()
  {
    // Same convention as the boolean columns: null is stored as 0. getOptimistLock returns 0 both
    // for a null column and for a real zero, so only isNullOptimistLock tells them apart.
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  
  /**
   * The result is a double even for this long column. A sum above 2^53 (9,007,199,254,740,992)
   * cannot be held exactly in a double, so large totals may be rounded.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }
  
  private long ordenLev;
  
  private boolean ordenLevNull = true;
  
  private boolean ordenLevModified = false;
  
  public long getOrdenLev()
  {
    return this.ordenLev;
  }
  
  public void setOrdenLev(long _ordenLev)
  {
    this.ordenLev = _ordenLev;
    ordenLevModified = true;
    ordenLevNull = false;
  }
  
  public void setNullOrdenLev()
  {
    // Null is stored as 0, so getOrdenLev cannot tell a null column from a real zero.
    this.ordenLev = 0;
    ordenLevModified = true;
    ordenLevNull = true;
  }
  
  public static double sumOrdenLev(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ORDEN_LEV");
  }
  
  public boolean isNullOrdenLev()
  {
    return ordenLevNull;
  }
  
  private boolean indAutorizado;
  
  private boolean indAutorizadoNull = true;
  
  private boolean indAutorizadoModified = false;
  
  public boolean getIndAutorizado()
  {
    return this.indAutorizado;
  }
  
  public void setIndAutorizado(boolean _indAutorizado)
  {
    this.indAutorizado = _indAutorizado;
    indAutorizadoModified = true;
    indAutorizadoNull = false;
  }
  
  public void setNullIndAutorizado()
  {
    this.indAutorizado = false;
    indAutorizadoModified = true;
    indAutorizadoNull = true;
  }
  
  public static double sumIndAutorizado(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_AUTORIZADO");
  }
  
  public boolean isNullIndAutorizado()
  {
    return indAutorizadoNull;
  }
  
  private String otrosEjec;
  
  private boolean otrosEjecNull = true;
  
  private boolean otrosEjecModified = false;
  
  public String getOtrosEjec()
  {
    // Null and the text "null" both read as "", so an empty result does not mean the column is
    // null.
    if(this.otrosEjec == null) return "";
    if(this.otrosEjec.equals("null")) return "";
    return this.otrosEjec;
  }
  
  public void setOtrosEjec(String _otrosEjec)
  {
    this.otrosEjec = _otrosEjec;
    otrosEjecModified = true;
    otrosEjecNull = (this.otrosEjec == null);
  }
  
  public void setNullOtrosEjec()
  {
    this.otrosEjec = null;
    otrosEjecModified = true;
    otrosEjecNull = true;
  }
  
  public boolean isNullOtrosEjec()
  {
    return otrosEjecNull;
  }
  
  private String otrosLev;
  
  private boolean otrosLevNull = true;
  
  private boolean otrosLevModified = false;
  
  public String getOtrosLev()
  {
    if(this.otrosLev == null) return "";
    if(this.otrosLev.equals("null")) return "";
    return this.otrosLev;
  }
  
  public void setOtrosLev(String _otrosLev)
  {
    this.otrosLev = _otrosLev;
    otrosLevModified = true;
    otrosLevNull = (this.otrosLev == null);
  }
  
  public void setNullOtrosLev()
  {
    this.otrosLev = null;
    otrosLevModified = true;
    otrosLevNull = true;
  }
  
  public boolean isNullOtrosLev()
  {
    return otrosLevNull;
  }
  
  private String itemF;
  
  private boolean itemFNull = true;
  
  private boolean itemFModified = false;
  
  public String getItemF()
  {
    if(this.itemF == null) return "";
    if(this.itemF.equals("null")) return "";
    return this.itemF;
  }
  
  public void setItemF(String _itemF)
  {
    this.itemF = _itemF;
    itemFModified = true;
    itemFNull = (this.itemF == null);
  }
  
  public void setNullItemF()
  {
    this.itemF = null;
    itemFModified = true;
    itemFNull = true;
  }
  
  public boolean isNullItemF()
  {
    return itemFNull;
  }
  
  private long idSecuencialElementos;
  
  private boolean idSecuencialElementosNull = true;
  
  private boolean idSecuencialElementosModified = false;
  
  public long getIdSecuencialElementos()
  {
    return this.idSecuencialElementos;
  }
  
  public void setIdSecuencialElementos(long _idSecuencialElementos)
  {
    this.idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }
  
  public void setNullIdSecuencialElementos()
  {
    // Null is stored as 0; check isNullIdSecuencialElementos before treating 0 as a real value.
    this.idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }
  
  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }
  
  public boolean isNullIdSecuencialElementos()
  {
    return idSecuencialElementosNull;
  }
  
  private String nomFuncional;
  
  private boolean nomFuncionalNull = true;
  
  private boolean nomFuncionalModified = false;
  
  public String getNomFuncional()
  {
    if(this.nomFuncional == null) return "";
    if(this.nomFuncional.equals("null")) return "";
    return this.nomFuncional;
  }
  
  public void setNomFuncional(String _nomFuncional)
  {
    this.nomFuncional = _nomFuncional;
    nomFuncionalModified = true;
    nomFuncionalNull = (this.nomFuncional == null);
  }
  
  public void setNullNomFuncional()
  {
    this.nomFuncional = null;
    nomFuncionalModified = true;
    nomFuncionalNull = true;
  }
  
  public boolean isNullNomFuncional()
  {
    return nomFuncionalNull;
  }
  
  private long relTar;
  
  private boolean relTarNull = true;
  
  private boolean relTarModified = false;
  
  public long getRelTar()
  {
    return this.relTar;
  }
  
  public void setRelTar(long _relTar)
  {
    this.relTar = _relTar;
    relTarModified = true;
    relTarNull = false;
  }
  
  public void setNullRelTar()
  {
    // Null is stored as 0; getRelTar returns 0 in both cases.
    this.relTar = 0;
    relTarModified = true;
    relTarNull = true;
  }
  
  public static double sumRelTar(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "REL_TAR");
  }
  
  public boolean isNullRelTar()
  {
    return relTarNull;
  }
  
  private String usuarioModif;
  
  private boolean usuarioModifNull = true;
  
  private boolean usuarioModifModified = false;
  
  public String getUsuarioModif()
  {
    if(this.usuarioModif == null) return "";
    if(this.usuarioModif.equals("null")) return "";
    return this.usuarioModif;
  }
  
  public void setUsuarioModif(String _usuarioModif)
  {
    this.usuarioModif = _usuarioModif;
    usuarioModifModified = true;
    usuarioModifNull = (this.usuarioModif == null);
  }
  
  public void setNullUsuarioModif()
  {
    this.usuarioModif = null;
    usuarioModifModified = true;
    usuarioModifNull = true;
  }
  
  public boolean isNullUsuarioModif()
  {
    return usuarioModifNull;
  }
  
  private String candado;
  
  private boolean candadoNull = true;
  
  private boolean candadoModified = false;
  
  public String getCandado()
  {
    // Null and the text "null" both read as ""; isNullCandado reflects only a Java null.
    if(this.candado == null) return "";
    if(this.candado.equals("null")) return "";
    return this.candado;
  }
  
  public void setCandado(String _candado)
  {
    this.candado = _candado;
    candadoModified = true;
    candadoNull = (this.candado == null);
  }
  
  public void setNullCandado()
  {
    this.candado = null;
    candadoModified = true;
    candadoNull = true;
  }
  
  public boolean isNullCandado()
  {
    return candadoNull;
  }
  
  private Date createDate;
  
  private boolean createDateNull = true;
  
  private boolean createDateModified = false;
  
  public Date getCreateDate()
  {
    // Returns the stored instance itself, so changes made to it bypass the Modified flag.
    return this.createDate;
  }
  
  public void setCreateDate(Date _createDate)
  {
    // The null flag follows the helper's result, as in setFecHorAct.
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = (this.createDate == null);
  }
  
  public void setCreateDateExtended(Date _createDate)
  {
    // Stores the argument unchanged and by reference, without
    // SQLLanguageHelper.simpleDateWithoutTime.
    this.createDate = _createDate;
    createDateModified = true;
    createDateNull = (this.createDate == null);
  }
  
  public void setNullCreateDate()
  {
    this.createDate = null;
    createDateModified = true;
    createDateNull = true;
  }
  
  public boolean isNullCreateDate()
  {
    return createDateNull;
  }
  
  private boolean frontera;
  
  private boolean fronteraNull = true;
  
  private boolean fronteraModified = false;
  
  public boolean getFrontera()
  {
    return this.frontera;
  }
  
  public void setFrontera(boolean _frontera)
  {
    this.frontera = _frontera;
    fronteraModified = true;
    fronteraNull = false;
  }
  
  public void setNullFrontera()
  {
    this.frontera = false;
    fronteraModified = true;
    fronteraNull = true;
  }
  
  public static double sumFrontera(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "FRONTERA");
  }
  
  public boolean isNullFrontera()
  {
    return fronteraNull;
  }
  
  private boolean manRealizConsig;
  
  private boolean manRealizConsigNull = true;
  
  private boolean manRealizConsigModified = false;
  
  public boolean getManRealizConsig()
  {
    return this.manRealizConsig;
  }
  
  public void setManRealizConsig(boolean _manRealizConsig)
  {
    this.manRealizConsig = _manRealizConsig;
    manRealizConsigModified = true;
    manRealizConsigNull = false;
  }
  
  public void setNullManRealizConsig()
  {
    this.manRealizConsig = false;
    manRealizConsigModified = true;
    manRealizConsigNull = true;
  }
  
  public static double sumManRealizConsig(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "MAN_REALIZ_CONSIG");
  }
  
  public boolean isNullManRealizConsig()
  {
    return manRealizConsigNull;
  }
  
  private Date fecHorConsig;
  
  private boolean fecHorConsigNull = true;
  
  private boolean fecHorConsigModified = false;
  
  public Date getFecHorConsig()
  {
    return this.fecHorConsig;
  }
  
  public void setFecHorConsig(Date _fecHorConsig)
  {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime. setFecHorConsigExtended
    // stores it unchanged instead.
    this.fecHorConsig = SQLLanguageHelper.simpleDateWithoutTime(_fecHorConsig);
    fecHorConsigModified = true;
    fecHorConsigNull = (this.fecHorConsig == null);
  }
  
  public void setFecHorConsigExtended(Date _fecHorConsig)
  {
    this.fecHorConsig = _fecHorConsig;
    fecHorConsigModified = true;
    fecHorConsigNull = (this.fecHorConsig == null);
  }
  
  public void setNullFecHorConsig()
  {
    this.fecHorConsig = null;
    fecHorConsigModified = true;
    fecHorConsigNull = true;
  }
  
  public boolean isNullFecHorConsig()
  {
    return fecHorConsigNull;
  }
  
  private boolean manRealizDescons;
  
  private boolean manRealizDesconsNull = true;
  
  private boolean manRealizDesconsModified = false;
  
  public boolean getManRealizDescons()
  {
    return this.manRealizDescons;
  }
  
  public void setManRealizDescons(boolean _manRealizDescons)
  {
    this.manRealizDescons = _manRealizDescons;
    manRealizDesconsModified = true;
    manRealizDesconsNull = false;
  }
  
  public void setNullManRealizDescons()
  {
    this.manRealizDescons = false;
    manRealizDesconsModified = true;
    manRealizDesconsNull = true;
  }
  
  public static double sumManRealizDescons(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "MAN_REALIZ_DESCONS");
  }
  
  public boolean isNullManRealizDescons()
  {
    return manRealizDesconsNull;
  }
  
  private Date fecHorDescons;
  
  private boolean fecHorDesconsNull = true;
  
  private boolean fecHorDesconsModified = false;
  
  public Date getFecHorDescons()
  {
    return this.fecHorDescons;
  }
  
  public void setFecHorDescons(Date _fecHorDescons)
  {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime. setFecHorDesconsExtended
    // stores it unchanged instead.
    this.fecHorDescons = SQLLanguageHelper.simpleDateWithoutTime(_fecHorDescons);
    fecHorDesconsModified = true;
    fecHorDesconsNull = (this.fecHorDescons == null);
  }
  
  public void setFecHorDesconsExtended(Date _fecHorDescons)
  {
    this.fecHorDescons = _fecHorDescons;
    fecHorDesconsModified = true;
    fecHorDesconsNull = (this.fecHorDescons == null);
  }
  
  public void setNullFecHorDescons()
  {
    this.fecHorDescons = null;
    fecHorDesconsModified = true;
    fecHorDesconsNull = true;
  }
  
  public boolean isNullFecHorDescons()
  {
    return fecHorDesconsNull;
  }
  
  private boolean indSecConsig;
  
  private boolean indSecConsigNull = true;
  
  private boolean indSecConsigModified = false;
  
  public boolean getIndSecConsig()
  {
    return this.indSecConsig;
  }
  
  public void setIndSecConsig(boolean _indSecConsig)
  {
    this.indSecConsig = _indSecConsig;
    indSecConsigModified = true;
    indSecConsigNull = false;
  }
  
  public void setNullIndSecConsig()
  {
    this.indSecConsig = false;
    indSecConsigModified = true;
    indSecConsigNull = true;
  }
  
  public static double sumIndSecConsig(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_SEC_CONSIG");
  }
  
  public boolean isNullIndSecConsig()
  {
    return indSecConsigNull;
  }
  
  private boolean indPosArriba;
  
  private boolean indPosArribaNull = true;
  
  private boolean indPosArribaModified = false;
  
  public boolean getIndPosArriba()
  {
    return this.indPosArriba;
  }
  
  public void setIndPosArriba(boolean _indPosArriba)
  {
    this.indPosArriba = _indPosArriba;
    indPosArribaModified = true;
    indPosArribaNull = false;
  }
  
  public void setNullIndPosArriba()
  {
    this.indPosArriba = false;
    indPosArribaModified = true;
    indPosArribaNull = true;
  }
  
  public static double sumIndPosArriba(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_POS_ARRIBA");
  }
  
  public boolean isNullIndPosArriba()
  {
    return indPosArribaNull;
  }
  
  private long idAccSubnivel;
  
  private boolean idAccSubnivelNull = true;
  
  private boolean idAccSubnivelModified = false;
  
  public long getIdAccSubnivel()
  {
    return this.idAccSubnivel;
  }
  
  public void setIdAccSubnivel(long _idAccSubnivel)
  {
    this.idAccSubnivel = _idAccSubnivel;
    idAccSubnivelModified = true;
    idAccSubnivelNull = false;
  }
  
  public void setNullIdAccSubnivel()
  {
    // Null is stored as 0, so getIdAccSubnivel alone cannot show a null column.
    this.idAccSubnivel = 0;
    idAccSubnivelModified = true;
    idAccSubnivelNull = true;
  }
  
  public static double sumIdAccSubnivel(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_ACC_SUBNIVEL");
  }
  
  public boolean isNullIdAccSubnivel()
  {
    return idAccSubnivelNull;
  }
  
  private String secEjecAgenteDesc;
  
  private boolean secEjecAgenteDescNull = true;
  
  private boolean secEjecAgenteDescModified = false;
  
  public String getSecEjecAgenteDesc()
  {
    // Null and the text "null" both read as ""; check isNullSecEjecAgenteDesc to tell them from a
    // stored empty string.
    if(this.secEjecAgenteDesc == null) return "";
    if(this.secEjecAgenteDesc.equals("null")) return "";
    return this.secEjecAgenteDesc;
  }
  
  public void setSecEjecAgenteDesc(String _secEjecAgenteDesc)
  {
    this.secEjecAgenteDesc = _secEjecAgenteDesc;
    secEjecAgenteDescModified = true;
    secEjecAgenteDescNull = (this.secEjecAgenteDesc == null);
  }
  
  public void setNullSecEjecAgenteDesc()
  {
    this.secEjecAgenteDesc = null;
    secEjecAgenteDescModified = true;
    secEjecAgenteDescNull = true;
  }
  
  public boolean isNullSecEjecAgenteDesc()
  {
    return secEjecAgenteDescNull;
  }
  
  private boolean secEjecHecho;
  
  private boolean secEjecHechoNull = true;
  
  private boolean secEjecHechoModified = false;
  
  public boolean getSecEjecHecho()
  {
    return this.secEjecHecho;
  }
  
  public void setSecEjecHecho(boolean _secEjecHecho)
  {
    this.secEjecHecho = _secEjecHecho;
    secEjecHechoModified = true;
    secEjecHechoNull = false;
  }
  
  public void setNullSecEjecHecho()
  {
    this.secEjecHecho = false;
    secEjecHechoModified = true;
    secEjecHechoNull = true;
  }
  
  public static double sumSecEjecHecho(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_EJEC_HECHO");
  }
  
  public boolean isNullSecEjecHecho()
  {
    return secEjecHechoNull;
  }
  
  private Date secEjecFechaHecho;
  
  private boolean secEjecFechaHechoNull = true;
  
  private boolean secEjecFechaHechoModified = false;
  
  public Date getSecEjecFechaHecho()
  {
    return this.secEjecFechaHecho;
  }
  
  public void setSecEjecFechaHecho(Date _secEjecFechaHecho)
  {
    // The null flag is computed from the helper's result, not from the argument.
    // setSecEjecFechaHechoExtended skips the helper.
    this.secEjecFechaHecho = SQLLanguageHelper.simpleDateWithoutTime(_secEjecFechaHecho);
    secEjecFechaHechoModified = true;
    secEjecFechaHechoNull = (this.secEjecFechaHecho == null);
  }
  
  public void setSecEjecFechaHechoExtended(Date _secEjecFechaHecho)
  {
    this.secEjecFechaHecho = _secEjecFechaHecho;
    secEjecFechaHechoModified = true;
    secEjecFechaHechoNull = (this.secEjecFechaHecho == null);
  }
  
  public void setNullSecEjecFechaHecho()
  {
    this.secEjecFechaHecho = null;
    secEjecFechaHechoModified = true;
    secEjecFechaHechoNull = true;
  }
  
  public boolean isNullSecEjecFechaHecho()
  {
    return secEjecFechaHechoNull;
  }
  
  private String secLevAgenteDesc;
  
  private boolean secLevAgenteDescNull = true;
  
  private boolean secLevAgenteDescModified = false;
  
  public String getSecLevAgenteDesc()
  {
    // Null and the text "null" both read as ""; check isNullSecLevAgenteDesc for the real state.
    if(this.secLevAgenteDesc == null) return "";
    if(this.secLevAgenteDesc.equals("null")) return "";
    return this.secLevAgenteDesc;
  }
  
  public void setSecLevAgenteDesc(String _secLevAgenteDesc)
  {
    this.secLevAgenteDesc = _secLevAgenteDesc;
    secLevAgenteDescModified = true;
    secLevAgenteDescNull = (this.secLevAgenteDesc == null);
  }
  
  public void setNullSecLevAgenteDesc()
  {
    this.secLevAgenteDesc = null;
    secLevAgenteDescModified = true;
    secLevAgenteDescNull = true;
  }
  
  public boolean isNullSecLevAgenteDesc()
  {
    return secLevAgenteDescNull;
  }
  
}
