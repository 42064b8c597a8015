package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Date;
import java.sql.SQLException;

public class CenopePtccAccAislamiento
{
  /**
   * Every column starts null and unmodified, so a new instance has no values and no changes until
   * a setter runs. Each column pairs a Null flag, meaning the value is SQL NULL, with a Modified
   * flag, meaning it changed since the flags were last reset.
   */
  private boolean idAccAislamientoNull = true;
  private boolean idAccAislamientoModified = false;
  private boolean idPermTrabajoNull = true;
  private boolean idPermTrabajoModified = false;
  private boolean idVersionLaaNull = true;
  private boolean idVersionLaaModified = false;
  private boolean indAccionTarjetaNull = true;
  private boolean indAccionTarjetaModified = false;
  private boolean ordenEjecNull = true;
  private boolean ordenEjecModified = false;
  private boolean numTarjetaNull = true;
  private boolean numTarjetaModified = false;
  private boolean kksNull = true;
  private boolean kksModified = false;
  private boolean secEjecValvAbNull = true;
  private boolean secEjecValvAbModified = false;
  private boolean secEjecValvCeNull = true;
  private boolean secEjecValvCeModified = false;
  private boolean secEjecValvBlNull = true;
  private boolean secEjecValvBlModified = false;
  private boolean secEjecIntAbNull = true;
  private boolean secEjecIntAbModified = false;
  private boolean secEjecIntCeNull = true;
  private boolean secEjecIntCeModified = false;
  private boolean secEjecIntExNull = true;
  private boolean secEjecIntExModified = false;
  private boolean secEjecIntPtNull = true;
  private boolean secEjecIntPtModified = false;
  private boolean secEjecIntBlNull = true;
  private boolean secEjecIntBlModified = false;
  private boolean secLevValvAbNull = true;
  private boolean secLevValvAbModified = false;
  private boolean secLevValvCeNull = true;
  private boolean secLevValvCeModified = false;
  private boolean secLevValvBlNull = true;
  private boolean secLevValvBlModified = false;
  private boolean secLevIntAbNull = true;
  private boolean secLevIntAbModified = false;
  private boolean secLevIntCeNull = true;
  private boolean secLevIntCeModified = false;
  private boolean secLevIntExNull = true;
  private boolean secLevIntExModified = false;
  private boolean secLevIntPtNull = true;
  private boolean secLevIntPtModified = false;
  private boolean secLevIntBlNull = true;
  private boolean secLevIntBlModified = false;
  private boolean observacionesNull = true;
  private boolean observacionesModified = false;
  private boolean codUsuActNull = true;
  private boolean codUsuActModified = false;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private boolean ordenLevNull = true;
  private boolean ordenLevModified = false;
  private boolean indAutorizadoNull = true;
  private boolean indAutorizadoModified = false;
  private boolean otrosEjecNull = true;
  private boolean otrosEjecModified = false;
  private boolean otrosLevNull = true;
  private boolean otrosLevModified = false;
  private boolean itemFNull = true;
  private boolean itemFModified = false;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;
  private boolean nomFuncionalNull = true;
  private boolean nomFuncionalModified = false;
  private boolean relTarNull = true;
  private boolean relTarModified = false;
  private boolean usuarioModifNull = true;
  private boolean usuarioModifModified = false;
  private boolean candadoNull = true;
  private boolean candadoModified = false;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  private boolean fronteraNull = true;
  private boolean fronteraModified = false;
  private boolean manRealizConsigNull = true;
  private boolean manRealizConsigModified = false;
  private boolean fecHorConsigNull = true;
  private boolean fecHorConsigModified = false;
  private boolean manRealizDesconsNull = true;
  private boolean manRealizDesconsModified = false;
  private boolean fecHorDesconsNull = true;
  private boolean fecHorDesconsModified = false;
  private boolean indSecConsigNull = true;
  private boolean indSecConsigModified = false;
  private boolean indPosArribaNull = true;
  private boolean idAccSubnivelNull = true;
  private boolean secEjecAgenteDescNull = true;
  private boolean secEjecHechoNull = true;
  private boolean secEjecFechaHechoNull = true;
  private boolean secLevAgenteDescNull = true;
  private boolean secLevHechoNull = true;
  /**
   * A primitive boolean cannot hold SQL NULL, so the paired Null flag carries that state. While
   * the flag is set the value is kept at false.
   */
  private boolean secLevHecho;
  private boolean secLevHechoModified = false;
  private boolean secLevFechaHechoNull = true;
  private Date secLevFechaHecho;
  private boolean secLevFechaHechoModified = false;
  private boolean locationNull = true;
  private String location;
  private boolean locationModified = false;
  private boolean secEjecIntTagNull = true;
  private boolean secEjecIntTag;
  private boolean secEjecIntTagModified = false;
  private boolean secEjecValvTagNull = true;
  private boolean secEjecValvTag;
  private boolean secEjecValvTagModified = false;
  private boolean secLevValvTagNull = true;
  private boolean secLevValvTag;
  private boolean secLevValvTagModified = false;
  private boolean secLevIntTagNull = true;
  private boolean secLevIntTag;
  private boolean secLevIntTagModified = false;
  
  public boolean getSecLevHecho()
  {
    return secLevHecho;
  }
  
  /**
   * Any value, false included, clears the Null flag and marks the column modified.
   */
  public void setSecLevHecho(boolean _secLevHecho)
  {
    this.secLevHecho = _secLevHecho;
    secLevHechoModified = true;
    secLevHechoNull = false;
  }
  
  /**
   * Also resets the value to false. After this call getSecLevHecho returns false, and only
   * isNullSecLevHecho tells a null column from a false one.
   */
  public void setNullSecLevHecho()
  {
    this.secLevHecho = false;
    secLevHechoModified = true;
    secLevHechoNull = true;
  }
  
  /**
   * Sums the SEC_LEV_HECHO column through sumByCriteria over the rows matched by _where, which is
   * passed on unchanged. The result is a double even though the column backs a boolean field.
   */
  public static double sumSecLevHecho(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_LEV_HECHO");
  }
  
  public boolean isNullSecLevHecho()
  {
    return secLevHechoNull;
  }
  
  public Date getSecLevFechaHecho()
  {
    return secLevFechaHecho;
  }
  
  /**
   * Stores the result of simpleDateWithoutTime, not the argument, and takes the Null flag from
   * that stored result.
   */
  public void setSecLevFechaHecho(Date _secLevFechaHecho)
  {
    secLevFechaHecho = SQLLanguageHelper.simpleDateWithoutTime(_secLevFechaHecho);
    secLevFechaHechoModified = true;
    secLevFechaHechoNull =secLevFechaHecho == null?true:false;
  }
  
  /**
   * Keeps the Date exactly as passed; use this setter when the time part must survive. A null
   * argument marks the column null.
   */
  public void setSecLevFechaHechoExtended(Date _secLevFechaHecho)
  {
    secLevFechaHecho = _secLevFechaHecho;
    secLevFechaHechoModified = true;
    secLevFechaHechoNull =secLevFechaHecho == null?true:false;
  }
  
  public void setNullSecLevFechaHecho()
  {
    secLevFechaHecho = null;
    secLevFechaHechoModified = true;
    secLevFechaHechoNull = true;
  }
  
  public boolean isNullSecLevFechaHecho()
  {
    return secLevFechaHechoNull;
  }
  
  /**
   * Never returns null. Both a null field and the literal text "null" come back as "", so this
   * getter cannot tell them apart from an empty location. Use isNullLocation for the flag.
   */
  public String getLocation()
  {
    if(location==null)
    {
      return "";
    }
    if(location.equals("null"))
    {
      return "";
    }
    else
    {
      return location;
    }
  }
  
  /**
   * The Null flag follows the argument, so setLocation(null) has the same effect as
   * setNullLocation. An empty string counts as a value.
   */
  public void setLocation(String _location)
  {
    this.location = _location;
    locationModified = true;
    locationNull =location == null?true:false;
  }
  
  public void setNullLocation()
  {
    this.location = null;
    locationModified = true;
    locationNull = true;
  }

  public boolean isNullLocation()
  {
    return locationNull;
  }
  
  public boolean getSecEjecIntTag()
  {
    return secEjecIntTag;
  }
  
  public void setSecEjecIntTag(boolean _secEjecIntTag)
  {
    this.secEjecIntTag = _secEjecIntTag;
    secEjecIntTagModified = true;
    secEjecIntTagNull = false;
  }
  
  public void setNullSecEjecIntTag()
  {
    this.secEjecIntTag = false;
    secEjecIntTagModified = true;
    secEjecIntTagNull = true;
  }
  
  /**
   * Same aggregation as sumSecLevHecho, over SEC_EJEC_INT_TAG, with _where passed on unchanged.
   */
  public static double sumSecEjecIntTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_EJEC_INT_TAG");
  }
  
  public boolean isNullSecEjecIntTag()
  {
    return secEjecIntTagNull;
  }
  
  public boolean getSecEjecValvTag()
  {
    return secEjecValvTag;
  }
  
  public void setSecEjecValvTag(boolean _secEjecValvTag)
  {
    this.secEjecValvTag = _secEjecValvTag;
    secEjecValvTagModified = true;
    secEjecValvTagNull = false;
  }
  
  public void setNullSecEjecValvTag()
  {
    this.secEjecValvTag = false;
    secEjecValvTagModified = true;
    secEjecValvTagNull = true;
  }
  
  /**
   * Same aggregation as sumSecLevHecho, over SEC_EJEC_VALV_TAG.
   */
  public static double sumSecEjecValvTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_EJEC_VALV_TAG");
  }
  
  public boolean isNullSecEjecValvTag()
  {
    return secEjecValvTagNull;
  }
  
  public boolean getSecLevValvTag()
  {
    return secLevValvTag;
  }
  
  public void setSecLevValvTag(boolean _secLevValvTag)
  {
    this.secLevValvTag = _secLevValvTag;
    secLevValvTagModified = true;
    secLevValvTagNull = false;
  }
  
  public void setNullSecLevValvTag()
  {
    this.secLevValvTag = false;
    secLevValvTagModified = true;
    secLevValvTagNull = true;
  }
  
  /**
   * Same aggregation as sumSecLevHecho, over SEC_LEV_VALV_TAG.
   */
  public static double sumSecLevValvTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_LEV_VALV_TAG");
  }
  
  public boolean isNullSecLevValvTag()
  {
    return secLevValvTagNull;
  }
  
  public boolean getSecLevIntTag()
  {
    return secLevIntTag;
  }
  
  public void setSecLevIntTag(boolean _secLevIntTag)
  {
    this.secLevIntTag = _secLevIntTag;
    secLevIntTagModified = true;
    secLevIntTagNull = false;
  }
  
  public void setNullSecLevIntTag()
  {
    this.secLevIntTag = false;
    secLevIntTagModified = true;
    secLevIntTagNull = true;
  }
  
  /**
   * Same aggregation as sumSecLevHecho, over SEC_LEV_INT_TAG.
   */
  public static double sumSecLevIntTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_LEV_INT_TAG");
  }
  
  public boolean isNullSecLevIntTag()
  {
    return secLevIntTagNull;
  }
  
  /**
   * Copies field by field through the public setters, so every column of the new object ends up
   * flagged as modified, null ones included, and the copy starts dirty rather than clean. Null
   * columns go through the setNull methods, so the copy keeps the null state instead of taking a
   * default value.
   */
  public CenopePtccAccAislamiento copy()
  {
    CenopePtccAccAislamiento newObj = new CenopePtccAccAislamiento();
    if (idAccAislamientoNull) newObj.setNullIdAccAislamiento();
    else
    {
      newObj.setIdAccAislamiento(getIdAccAislamiento());
    }
    if (idPermTrabajoNull) newObj.setNullIdPermTrabajo();
    else
    {
      newObj.setIdPermTrabajo(getIdPermTrabajo());
    }
    if (idVersionLaaNull) newObj.setNullIdVersionLaa();
    else
    {
      newObj.setIdVersionLaa(getIdVersionLaa());
    }
    if (indAccionTarjetaNull) newObj.setNullIndAccionTarjeta();
    else
    {
      newObj.setIndAccionTarjeta(getIndAccionTarjeta());
    }
    if (ordenEjecNull) newObj.setNullOrdenEjec();
    else
    {
      newObj.setOrdenEjec(getOrdenEjec());
    }
    if (numTarjetaNull) newObj.setNullNumTarjeta();
    else
    {
      newObj.setNumTarjeta(getNumTarjeta());
    }
    if (kksNull) newObj.setNullKks();
    else
    {
      newObj.setKks(getKks());
    }
    if (secEjecValvAbNull) newObj.setNullSecEjecValvAb();
    else
    {
      newObj.setSecEjecValvAb(getSecEjecValvAb());
    }
    if (secEjecValvCeNull) newObj.setNullSecEjecValvCe();
    else
    {
      newObj.setSecEjecValvCe(getSecEjecValvCe());
    }
    if (secEjecValvBlNull) newObj.setNullSecEjecValvBl();
    else
    {
      newObj.setSecEjecValvBl(getSecEjecValvBl());
    }
    if (secEjecIntAbNull) newObj.setNullSecEjecIntAb();
    else
    {
      newObj.setSecEjecIntAb(getSecEjecIntAb());
    }
    if (secEjecIntCeNull) newObj.setNullSecEjecIntCe();
    else
    {
      newObj.setSecEjecIntCe(getSecEjecIntCe());
    }
    if (secEjecIntExNull) newObj.setNullSecEjecIntEx();
    else
    {
      newObj.setSecEjecIntEx(getSecEjecIntEx());
    }
    if (secEjecIntPtNull) newObj.setNullSecEjecIntPt();
    else
    {
      newObj.setSecEjecIntPt(getSecEjecIntPt());
    }
    if (secEjecIntBlNull) newObj.setNullSecEjecIntBl();
    else
    {
      newObj.setSecEjecIntBl(getSecEjecIntBl());
    }
    if (secLevValvAbNull) newObj.setNullSecLevValvAb();
    else
    {
      newObj.setSecLevValvAb(getSecLevValvAb());
    }
    if (secLevValvCeNull) newObj.setNullSecLevValvCe();
    else
    {
      newObj.setSecLevValvCe(getSecLevValvCe());
    }
    if (secLevValvBlNull) newObj.setNullSecLevValvBl();
    else
    {
      newObj.setSecLevValvBl(getSecLevValvBl());
    }
    if (secLevIntAbNull) newObj.setNullSecLevIntAb();
    else
    {
      newObj.setSecLevIntAb(getSecLevIntAb());
    }
    if (secLevIntCeNull) newObj.setNullSecLevIntCe();
    else
    {
      newObj.setSecLevIntCe(getSecLevIntCe());
    }
    if (secLevIntExNull) newObj.setNullSecLevIntEx();
    else
    {
      newObj.setSecLevIntEx(getSecLevIntEx());
    }
    if (secLevIntPtNull) newObj.setNullSecLevIntPt();
    else
    {
      newObj.setSecLevIntPt(getSecLevIntPt());
    }
    if (secLevIntBlNull) newObj.setNullSecLevIntBl();
    else
    {
      newObj.setSecLevIntBl(getSecLevIntBl());
    }
    if (observacionesNull) newObj.setNullObservaciones();
    else
    {
      newObj.setObservaciones(getObservaciones());
    }
    if (codUsuActNull) newObj.setNullCodUsuAct();
    else
    {
      newObj.setCodUsuAct(getCodUsuAct());
    }
    if (fecHorActNull) newObj.setNullFecHorAct();
    else
    {
      newObj.setFecHorAct(getFecHorAct());
    }
    if (optimistLockNull) newObj.setNullOptimistLock();
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (ordenLevNull) newObj.setNullOrdenLev();
    else
    {
      newObj.setOrdenLev(getOrdenLev());
    }
    if (indAutorizadoNull) newObj.setNullIndAutorizado();
    else
    {
      newObj.setIndAutorizado(getIndAutorizado());
    }
    if (otrosEjecNull) newObj.setNullOtrosEjec();
    else
    {
      newObj.setOtrosEjec(getOtrosEjec());
    }
    if (otrosLevNull) newObj.setNullOtrosLev();
    else
    {
      newObj.setOtrosLev(getOtrosLev());
    }
    if (itemFNull) newObj.setNullItemF();
    else
    {
      newObj.setItemF(getItemF());
    }
    if (idSecuencialElementosNull) newObj.setNullIdSecuencialElementos();
    else
    {
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    }
    if (nomFuncionalNull) newObj.setNullNomFuncional();
    else
    {
      newObj.setNomFuncional(getNomFuncional());
    }
    if (relTarNull) newObj.setNullRelTar();
    else
    {
      newObj.setRelTar(getRelTar());
    }
    if (usuarioModifNull) newObj.setNullUsuarioModif();
    else
    {
      newObj.setUsuarioModif(getUsuarioModif());
    }
    if (candadoNull) newObj.setNullCandado();
    else
    {
      newObj.setCandado(getCandado());
    }
    if (createDateNull) newObj.setNullCreateDate();
    else
    {
      newObj.setCreateDate(getCreateDate());
    }
    if (fronteraNull) newObj.setNullFrontera();
    else
    {
      newObj.setFrontera(getFrontera());
    }
    if (manRealizConsigNull) newObj.setNullManRealizConsig();
    else
    {
      newObj.setManRealizConsig(getManRealizConsig());
    }
    if (fecHorConsigNull) newObj.setNullFecHorConsig();
    else
    {
      newObj.setFecHorConsig(getFecHorConsig());
    }
    if (manRealizDesconsNull) newObj.setNullManRealizDescons();
    else
    {
      newObj.setManRealizDescons(getManRealizDescons());
    }
    if (fecHorDesconsNull) newObj.setNullFecHorDescons();
    else
    {
      newObj.setFecHorDescons(getFecHorDescons());
    }
    if (indSecConsigNull) newObj.setNullIndSecConsig();
    else
    {
      newObj.setIndSecConsig(getIndSecConsig());
    }
    if (indPosArribaNull) newObj.setNullIndPosArriba();
    else
    {
      newObj.setIndPosArriba(getIndPosArriba());
    }
    if (idAccSubnivelNull) newObj.setNullIdAccSubnivel();
    else
    {
      newObj.setIdAccSubnivel(getIdAccSubnivel());
    }
    if (secEjecAgenteDescNull) newObj.setNullSecEjecAgenteDesc();
    else
    {
      newObj.setSecEjecAgenteDesc(getSecEjecAgenteDesc());
    }
    if (secEjecHechoNull) newObj.setNullSecEjecHecho();
    else
    {
      newObj.setSecEjecHecho(getSecEjecHecho());
    }
    if (secEjecFechaHechoNull) newObj.setNullSecEjecFechaHecho();
    else
    {
      newObj.setSecEjecFechaHecho(getSecEjecFechaHecho());
    }
    
    if (secLevAgenteDescNull) newObj.setNullSecLevAgenteDesc();
    else
    {
      newObj.setSecLevAgenteDesc(getSecLevAgenteDesc());
    }
    if (secLevHechoNull) newObj.setNullSecLevHecho();
    else
    {
      newObj.setSecLevHecho(getSecLevHecho());
    }
    // This calls setSecLevFechaHecho, not the extended setter, so the value passes through
    // simpleDateWithoutTime again. A date stored with setSecLevFechaHechoExtended is therefore not
    // copied as it stands.
    if (secLevFechaHechoNull) newObj.setNullSecLevFechaHecho();
    else
    {
      newObj.setSecLevFechaHecho(getSecLevFechaHecho());
    }
    // getLocation turns a stored "null" string into "", so a non-null location holding "null"
    // reaches the copy as the empty string and stays flagged non-null.
    if (locationNull) newObj.setNullLocation();
    else
    {
      newObj.setLocation(getLocation());
    }
    if (secEjecIntTagNull) newObj.setNullSecEjecIntTag();
    else
    {
      newObj.setSecEjecIntTag(getSecEjecIntTag());
    }
    if (secEjecValvTagNull) newObj.setNullSecEjecValvTag();
    else
    {
      newObj.setSecEjecValvTag(getSecEjecValvTag());
    }
    if (secLevValvTagNull) newObj.setNullSecLevValvTag();
    else
    {
      newObj.setSecLevValvTag(getSecLevValvTag());
    }
    if (secLevIntTagNull) newObj.setNullSecLevIntTag();
    else
    {
      newObj.setSecLevIntTag(getSecLevIntTag());
    }
    return newObj;
  }


  /**
   * Clears only the change markers; values and Null flags stay as they are. Every Modified flag
   * must be listed here, or a column left out keeps its change marker after the reset.
   */
  protected void resetModifiedFlags()
  {
    idAccAislamientoModified = false;
    idPermTrabajoModified = false;
    idVersionLaaModified = false;
    indAccionTarjetaModified = false;
    ordenEjecModified = false;
    numTarjetaModified = false;
    kksModified = false;
    secEjecValvAbModified = false;
    secEjecValvCeModified = false;
    secEjecValvBlModified = false;
    secEjecIntAbModified = false;
    secEjecIntCeModified = false;
    secEjecIntExModified = false;
    secEjecIntPtModified = false;
    secEjecIntBlModified = false;
    secLevValvAbModified = false;
    secLevValvCeModified = false;
    secLevValvBlModified = false;
    secLevIntAbModified = false;
    secLevIntCeModified = false;
    secLevIntExModified = false;
    secLevIntPtModified = false;
    secLevIntBlModified = false;
    observacionesModified = false;
    codUsuActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    ordenLevModified = false;
    indAutorizadoModified = false;
    otrosEjecModified = false;
    otrosLevModified = false;
    itemFModified = false;
    idSecuencialElementosModified = false;
    nomFuncionalModified = false;
    relTarModified = false;
    usuarioModifModified = false;
    candadoModified = false;
    createDateModified = false;
    fronteraModified = false;
    manRealizConsigModified = false;
    fecHorConsigModified = false;
    manRealizDesconsModified = false;
    fecHorDesconsModified = false;
    indSecConsigModified = false;
    indPosArribaModified = false;
    idAccSubnivelModified = false;
    secEjecAgenteDescModified = false;
    secEjecHechoModified = false;
    secEjecFechaHechoModified = false;
    secLevAgenteDescModified = false;
    secLevHechoModified = false;
    secLevFechaHechoModified = false;
    locationModified = false;
    secEjecIntTagModified = false;
    secEjecValvTagModified = false;
    secLevValvTagModified = false;
    secLevIntTagModified = false;
  }
  
  /**
   * Marks every column as changed without touching values or Null flags, so a column that is still
   * null is reported as modified too. Keep this list in step with resetModifiedFlags and the field
   * list when a column is added.
   */
  protected void setModifiedFlags()
  {
    idAccAislamientoModified = true;
    idPermTrabajoModified = true;
    idVersionLaaModified = true;
    indAccionTarjetaModified = true;
    ordenEjecModified = true;
    numTarjetaModified = true;
    kksModified = true;
    secEjecValvAbModified = true;
    secEjecValvCeModified = true;
    secEjecValvBlModified = true;
    secEjecIntAbModified = true;
    secEjecIntCeModified = true;
    secEjecIntExModified = true;
    secEjecIntPtModified = true;
    secEjecIntBlModified = true;
    secLevValvAbModified = true;
    secLevValvCeModified = true;
    secLevValvBlModified = true;
    secLevIntAbModified = true;
    secLevIntCeModified = true;
    secLevIntExModified = true;
    secLevIntPtModified = true;
    secLevIntBlModified = true;
    observacionesModified = true;
    codUsuActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    ordenLevModified = true;
    indAutorizadoModified = true;
    otrosEjecModified = true;
    otrosLevModified = true;
    itemFModified = true;
    idSecuencialElementosModified = true;
    nomFuncionalModified = true;
    relTarModified = true;
    usuarioModifModified = true;
    candadoModified = true;
    createDateModified = true;
    fronteraModified = true;
    manRealizConsigModified = true;
    fecHorConsigModified = true;
    manRealizDesconsModified = true;
    fecHorDesconsModified = true;
    indSecConsigModified = true;
    indPosArribaModified = true;
    idAccSubnivelModified = true;
    secEjecAgenteDescModified = true;
    secEjecHechoModified = true;
    secEjecFechaHechoModified = true;
    secLevAgenteDescModified = true;
    secLevHechoModified = true;
    secLevFechaHechoModified = true;
    locationModified = true;
    secEjecIntTagModified = true;
    secEjecValvTagModified = true;
    secLevValvTagModified = true;
    secLevIntTagModified = true;
  }
}
