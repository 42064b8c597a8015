package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 *  Bean class for CENSHP_HISTORICO_CARGAS table.
 */
public class CenshpHistoricoCargas
{
    /**
     * The column order here is the binding order used by insertAll, with OPTIMIST_LOCK as the
     * fifteenth and last placeholder.
     */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENSHP_HISTORICO_CARGAS(ID_HISTORIC,COD_CARGA,STATUS,CAMPO,VALOR_ANTERIOR,VALOR_NUEVO,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,ID_TANQUE,ID_MEDIDOR,COD_AJUSTE,ID_CARGA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * A row is deleted only when both its key and its lock equal the values held by the bean.
   */
  private final static String SQL_DELETE        = "DELETE FROM CENSHP_HISTORICO_CARGAS WHERE ID_HISTORIC=? AND OPTIMIST_LOCK=?";

  private final static String SQL_READ          = "SELECT * FROM CENSHP_HISTORICO_CARGAS WHERE ID_HISTORIC=?";
  

/**
 *  Field members, initialization and modification control. 
 */
  private long      idHistoric;
  /**
   * Each column is kept as a value, a null flag and a modified flag. Null flags start true and
   * modified flags false. A new bean therefore writes only the columns set since construction,
   * plus the ones insert and update always add.
   */
  private boolean   idHistoricNull      = true;
  private boolean   idHistoricModified  = false;

  private String    codCarga;
  private boolean   codCargaNull        = true;
  private boolean   codCargaModified    = false;

  private long      status;
  private boolean   statusNull          = true;
  private boolean   statusModified      = false;

  private String    campo;
  private boolean   campoNull           = true;
  private boolean   campoModified       = false;

  private double    valorAnterior;
  private boolean   valorAnteriorNull     = true;
  private boolean   valorAnteriorModified = false;

  private double    valorNuevo;
  private boolean   valorNuevoNull      = true;
  private boolean   valorNuevoModified  = false;

  private Date      fecHorAct;
  private boolean   fecHorActNull       = true;
  private boolean   fecHorActModified   = false;

  private String    codUsuarioAct;
  private boolean   codUsuarioActNull   = true;
  private boolean   codUsuarioActModified = false;

  private long      optimistLock;
  private boolean   optimistLockNull    = true;
  private boolean   optimistLockModified = false;

  private Date      fecHorCreacion;
  private boolean   fecHorCreacionNull  = true;
  private boolean   fecHorCreacionModified = false;

  private String    programaAct;
  private boolean   programaActNull     = true;
  private boolean   programaActModified = false;

  private long      idTanque;
  private boolean   idTanqueNull        = true;
  private boolean   idTanqueModified    = false;

  private long      idMedidor;
  private boolean   idMedidorNull       = true;
  private boolean   idMedidorModified   = false;

  private long      codAjuste;
  private boolean   codAjusteNull       = true;
  private boolean   codAjusteModified   = false;

  private long      idCarga;
  private boolean   idCargaNull         = true;
  private boolean   idCargaModified     = false;


  public long getIdHistoric()
  { return idHistoric; }

  /**
   * Set a value to field <b>idHistoric</b>
   * @param _idHistoric value for the field
   */
  public void setIdHistoric(long _idHistoric)
  {
    idHistoric = _idHistoric;
    idHistoricModified = true;
    idHistoricNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>idHistoric</b> field
   */
  public void setNullIdHistoric()
  {
    // A null long field keeps 0 in its value. Only the null flag tells it apart from a real 0.
    idHistoric = 0;
    idHistoricModified = true;
    idHistoricNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumIdHistoric(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "ID_HISTORIC"); }

  /**
   * Returns <tt>true</tt> if the <b>idHistoric</b> field is null.
   * @return <tt>true</tt> if the <b>idHistoric</b> field is null.
   */
  public boolean isNullIdHistoric()
  { return idHistoricNull; }

  public String getCodCarga()
  { 
    // A null value and the literal text "null" both come back as an empty string. Use
    // isNullCodCarga to tell a real null from an empty value.
    if(codCarga == null) return "";
    if(codCarga.equals("null")) return "";
    return codCarga; 
  }

  /**
   * Set a value to field <b>codCarga</b>
   * @param _codCarga value for the field
   */
  public void setCodCarga(String _codCarga)
  {
    codCarga = _codCarga;
    codCargaModified = true;
    codCargaNull = (codCarga==null);
  }

  /**
   * Sets a <b>null</b> value to <b>codCarga</b> field
   */
  public void setNullCodCarga()
  {
    codCarga = null;
    codCargaModified = true;
    codCargaNull = true;
  }

  /**
   * Returns <tt>true</tt> if the <b>codCarga</b> field is null.
   * @return <tt>true</tt> if the <b>codCarga</b> field is null.
   */
  public boolean isNullCodCarga()
  { return codCargaNull; }

  public long getStatus()
  { return status; }

  /**
   * Set a value to field <b>status</b>
   * @param _status value for the field
   */
  public void setStatus(long _status)
  {
    status = _status;
    statusModified = true;
    statusNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>status</b> field
   */
  public void setNullStatus()
  {
    status = 0;
    statusModified = true;
    statusNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumStatus(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "STATUS"); }

  /**
   * Returns <tt>true</tt> if the <b>status</b> field is null.
   * @return <tt>true</tt> if the <b>status</b> field is null.
   */
  public boolean isNullStatus()
  { return statusNull; }

  public String getCampo()
  { 
    if(campo == null) return "";
    if(campo.equals("null")) return "";
    return campo; 
  }

  /**
   * Set a value to field <b>campo</b>
   * @param _campo value for the field
   */
  public void setCampo(String _campo)
  {
    campo = _campo;
    campoModified = true;
    campoNull = (campo==null);
  }

  /**
   * Sets a <b>null</b> value to <b>campo</b> field
   */
  public void setNullCampo()
  {
    campo = null;
    campoModified = true;
    campoNull = true;
  }

  /**
   * Returns <tt>true</tt> if the <b>campo</b> field is null.
   * @return <tt>true</tt> if the <b>campo</b> field is null.
   */
  public boolean isNullCampo()
  { return campoNull; }

  public double getValorAnterior()
  { return valorAnterior; }

  /**
   * Set a value to field <b>valorAnterior</b>
   * @param _valorAnterior value for the field
   */
  public void setValorAnterior(double _valorAnterior)
  {
    valorAnterior = _valorAnterior;
    valorAnteriorModified = true;
    valorAnteriorNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>valorAnterior</b> field
   */
  public void setNullValorAnterior()
  {
    valorAnterior = 0;
    valorAnteriorModified = true;
    valorAnteriorNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumValorAnterior(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "VALOR_ANTERIOR"); }

  /**
   * Returns <tt>true</tt> if the <b>valorAnterior</b> field is null.
   * @return <tt>true</tt> if the <b>valorAnterior</b> field is null.
   */
  public boolean isNullValorAnterior()
  { return valorAnteriorNull; }

  public double getValorNuevo()
  { return valorNuevo; }

  /**
   * Set a value to field <b>valorNuevo</b>
   * @param _valorNuevo value for the field
   */
  public void setValorNuevo(double _valorNuevo)
  {
    valorNuevo = _valorNuevo;
    valorNuevoModified = true;
    valorNuevoNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>valorNuevo</b> field
   */
  public void setNullValorNuevo()
  {
    valorNuevo = 0;
    valorNuevoModified = true;
    valorNuevoNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumValorNuevo(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "VALOR_NUEVO"); }

  /**
   * Returns <tt>true</tt> if the <b>valorNuevo</b> field is null.
   * @return <tt>true</tt> if the <b>valorNuevo</b> field is null.
   */
  public boolean isNullValorNuevo()
  { return valorNuevoNull; }

  public Date getFecHorAct()
  { return fecHorAct; }

  /**
   * Set a value to field <b>fecHorAct</b>
   * @param _fecHorAct value for the field
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    // Unlike setFecHorCreacion, the value is stored as given, time included, exactly as
    // setFecHorActExtended does.
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }

  /**
   * Set a value to field <b>fecHorAct</b>
   * <blockquote><font color="red">
   * <b>Please note that</b> this method doesn't cut the time part of
   * the date and it should be used only when this particular behaviour
   * is needed.
   * </font></blockquote>
   * @param _fecHorAct value for the field
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }

  /**
   * Sets a <b>null</b> value to <b>fecHorAct</b> field
   */
  public void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Returns <tt>true</tt> if the <b>fecHorAct</b> field is null.
   * @return <tt>true</tt> if the <b>fecHorAct</b> field is null.
   */
  public boolean isNullFecHorAct()
  { return fecHorActNull; }

  public String getCodUsuarioAct()
  { 
    if(codUsuarioAct == null) return "";
    if(codUsuarioAct.equals("null")) return "";
    return codUsuarioAct; 
  }

  /**
   * Set a value to field <b>codUsuarioAct</b>
   * @param _codUsuarioAct value for the field
   */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct==null);
  }

  /**
   * Sets a <b>null</b> value to <b>codUsuarioAct</b> field
   */
  public void setNullCodUsuarioAct()
  {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Returns <tt>true</tt> if the <b>codUsuarioAct</b> field is null.
   * @return <tt>true</tt> if the <b>codUsuarioAct</b> field is null.
   */
  public boolean isNullCodUsuarioAct()
  { return codUsuarioActNull; }

  public long getOptimistLock()
  { return optimistLock; }

  /**
   * Set a value to field <b>optimistLock</b>
   * @param _optimistLock value for the field
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>optimistLock</b> field
   */
  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); }

  /**
   * Returns <tt>true</tt> if the <b>optimistLock</b> field is null.
   * @return <tt>true</tt> if the <b>optimistLock</b> field is null.
   */
  public boolean isNullOptimistLock()
  { return optimistLockNull; }

  public Date getFecHorCreacion()
  { return fecHorCreacion; }

  /**
   * Set a value to field <b>fecHorCreacion</b>
   * @param _fecHorCreacion value for the field
   */
  public void setFecHorCreacion(Date _fecHorCreacion)
  {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime. Use
    // setFecHorCreacionExtended to store it as given.
    fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion==null);
  }

  /**
   * Set a value to field <b>fecHorCreacion</b>
   * <blockquote><font color="red">
   * <b>Please note that</b> this method doesn't cut the time part of
   * the date and it should be used only when this particular behaviour
   * is needed.
   * </font></blockquote>
   * @param _fecHorCreacion value for the field
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion)
  {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion==null);
  }

  /**
   * Sets a <b>null</b> value to <b>fecHorCreacion</b> field
   */
  public void setNullFecHorCreacion()
  {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  /**
   * Returns <tt>true</tt> if the <b>fecHorCreacion</b> field is null.
   * @return <tt>true</tt> if the <b>fecHorCreacion</b> field is null.
   */
  public boolean isNullFecHorCreacion()
  { return fecHorCreacionNull; }

  public String getProgramaAct()
  { 
    if(programaAct == null) return "";
    if(programaAct.equals("null")) return "";
    return programaAct; 
  }

  /**
   * Set a value to field <b>programaAct</b>
   * @param _programaAct value for the field
   */
  public void setProgramaAct(String _programaAct)
  {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct==null);
  }

  /**
   * Sets a <b>null</b> value to <b>programaAct</b> field
   */
  public void setNullProgramaAct()
  {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  /**
   * Returns <tt>true</tt> if the <b>programaAct</b> field is null.
   * @return <tt>true</tt> if the <b>programaAct</b> field is null.
   */
  public boolean isNullProgramaAct()
  { return programaActNull; }

  public long getIdTanque()
  { return idTanque; }

  /**
   * Set a value to field <b>idTanque</b>
   * @param _idTanque value for the field
   */
  public void setIdTanque(long _idTanque)
  {
    idTanque = _idTanque;
    idTanqueModified = true;
    idTanqueNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>idTanque</b> field
   */
  public void setNullIdTanque()
  {
    idTanque = 0;
    idTanqueModified = true;
    idTanqueNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumIdTanque(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "ID_TANQUE"); }

  /**
   * Returns <tt>true</tt> if the <b>idTanque</b> field is null.
   * @return <tt>true</tt> if the <b>idTanque</b> field is null.
   */
  public boolean isNullIdTanque()
  { return idTanqueNull; }

  public long getIdMedidor()
  { return idMedidor; }

  /**
   * Set a value to field <b>idMedidor</b>
   * @param _idMedidor value for the field
   */
  public void setIdMedidor(long _idMedidor)
  {
    idMedidor = _idMedidor;
    idMedidorModified = true;
    idMedidorNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>idMedidor</b> field
   */
  public void setNullIdMedidor()
  {
    idMedidor = 0;
    idMedidorModified = true;
    idMedidorNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumIdMedidor(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "ID_MEDIDOR"); }

  /**
   * Returns <tt>true</tt> if the <b>idMedidor</b> field is null.
   * @return <tt>true</tt> if the <b>idMedidor</b> field is null.
   */
  public boolean isNullIdMedidor()
  { return idMedidorNull; }

  public long getCodAjuste()
  { return codAjuste; }

  /**
   * Set a value to field <b>codAjuste</b>
   * @param _codAjuste value for the field
   */
  public void setCodAjuste(long _codAjuste)
  {
    codAjuste = _codAjuste;
    codAjusteModified = true;
    codAjusteNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>codAjuste</b> field
   */
  public void setNullCodAjuste()
  {
    codAjuste = 0;
    codAjusteModified = true;
    codAjusteNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumCodAjuste(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "COD_AJUSTE"); }

  /**
   * Returns <tt>true</tt> if the <b>codAjuste</b> field is null.
   * @return <tt>true</tt> if the <b>codAjuste</b> field is null.
   */
  public boolean isNullCodAjuste()
  { return codAjusteNull; }

  public long getIdCarga()
  { return idCarga; }

  /**
   * Set a value to field <b>idCarga</b>
   * @param _idCarga value for the field
   */
  public void setIdCarga(long _idCarga)
  {
    idCarga = _idCarga;
    idCargaModified = true;
    idCargaNull = false;
  }

  /**
   * Sets a <b>null</b> value to <b>idCarga</b> field
   */
  public void setNullIdCarga()
  {
    idCarga = 0;
    idCargaModified = true;
    idCargaNull = true;
  }

  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  public static double sumIdCarga(Connection _connection, String _where)
          throws SQLException
                  { return sumByCriteria(_connection, _where, "ID_CARGA"); }

  /**
   * Returns <tt>true</tt> if the <b>idCarga</b> field is null.
   * @return <tt>true</tt> if the <b>idCarga</b> field is null.
   */
  public boolean isNullIdCarga()
  { return idCargaNull; }


  /**
   * Creates a new copy for this instance.
   * @return a new copy for this object.
   */
  public CenshpHistoricoCargas copy()
  {
    // Every setter and setNull call marks its field modified. The copy therefore has all modified
    // flags set, and inserting it writes every column.
    CenshpHistoricoCargas newObj = new CenshpHistoricoCargas();

    if(idHistoricNull)
      newObj.setNullIdHistoric();
    else
      newObj.setIdHistoric(getIdHistoric());

    // The copy goes through the getter, so a non-null codCarga holding "null" becomes "" in the
    // copy and stays flagged non-null.
    if(codCargaNull)
      newObj.setNullCodCarga();
    else
      newObj.setCodCarga(getCodCarga());

    if(statusNull)
      newObj.setNullStatus();
    else
      newObj.setStatus(getStatus());

    if(campoNull)
      newObj.setNullCampo();
    else
      newObj.setCampo(getCampo());

    if(valorAnteriorNull)
      newObj.setNullValorAnterior();
    else
      newObj.setValorAnterior(getValorAnterior());

    if(valorNuevoNull)
      newObj.setNullValorNuevo();
    else
      newObj.setValorNuevo(getValorNuevo());

    if(fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(getFecHorAct());

    if(codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());

    if(optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());

    if(fecHorCreacionNull)
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacionExtended(getFecHorCreacion());

    if(programaActNull)
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct(getProgramaAct());

    if(idTanqueNull)
      newObj.setNullIdTanque();
    else
      newObj.setIdTanque(getIdTanque());

    if(idMedidorNull)
      newObj.setNullIdMedidor();
    else
      newObj.setIdMedidor(getIdMedidor());

    if(codAjusteNull)
      newObj.setNullCodAjuste();
    else
      newObj.setCodAjuste(getCodAjuste());

    if(idCargaNull)
      newObj.setNullIdCarga();
    else
      newObj.setIdCarga(getIdCarga());

    return newObj;
  }


  /**
   * Initializes fields modification control.
   */
  protected void resetModifiedFlags()
  {
    idHistoricModified    = false;
    codCargaModified      = false;
    statusModified        = false;
    campoModified         = false;
    valorAnteriorModified = false;
    valorNuevoModified    = false;
    fecHorActModified     = false;
    codUsuarioActModified = false;
    optimistLockModified  = false;
    fecHorCreacionModified = false;
    programaActModified   = false;
    idTanqueModified      = false;
    idMedidorModified     = false;
    codAjusteModified     = false;
    idCargaModified       = false;
  }


  /**
   * Set modification control to true's.
   */
  protected void setModifiedFlags()
  {
    idHistoricModified    = true;
    codCargaModified      = true;
    statusModified        = true;
    campoModified         = true;
    valorAnteriorModified = true;
    valorNuevoModified    = true;
    fecHorActModified     = true;
    codUsuarioActModified = true;
    optimistLockModified  = true;
    fecHorCreacionModified = true;
    programaActModified   = true;
    idTanqueModified      = true;
    idMedidorModified     = true;
    codAjusteModified     = true;
    idCargaModified       = true;
  }


/**
 * Insert a new item in the table with the object values.
 * @param _connection Connection instance.
 * @return if the operation has finished correctly.
 */
public boolean insert(Connection _connection)
       throws SQLException
{
  StringBuffer strColumns = new StringBuffer(205);
  StringBuffer strValues  = new StringBuffer(45);
  char cFirstTime = ' ';

  // Unless the caller set it, FEC_HOR_ACT is stamped with the current time, so every insert
  // includes that column.
  if(!fecHorActModified)
    setFecHorAct(new Date(System.currentTimeMillis()));

  if(idHistoricModified)
  {
    // Quoted identifiers are case-sensitive in SQL, so these names must match the stored column
    // names exactly.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("ID_HISTORIC");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(codCargaModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("COD_CARGA");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(statusModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("STATUS");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(campoModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("CAMPO");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(valorAnteriorModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("VALOR_ANTERIOR");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(valorNuevoModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("VALOR_NUEVO");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(fecHorActModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("FEC_HOR_ACT");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(codUsuarioActModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("COD_USUARIO_ACT");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(fecHorCreacionModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("FEC_HOR_CREACION");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(programaActModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("PROGRAMA_ACT");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(idTanqueModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("ID_TANQUE");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(idMedidorModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("ID_MEDIDOR");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(codAjusteModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("COD_AJUSTE");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }

  if(idCargaModified)
  {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("ID_CARGA");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }


  // OPTIMIST_LOCK is added unconditionally and last, so the placeholder count is the number of
  // modified columns plus one. With only FEC_HOR_ACT modified, the values list is " ?,?".
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("OPTIMIST_LOCK");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
  cFirstTime = ',';

  // 47 is the length of the fixed text: 36 for "INSERT INTO CENSHP_HISTORICO_CARGAS(", 10 for ")
  // VALUES (" and 1 for ")".
  StringBuffer strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
  strSentence.append("INSERT INTO CENSHP_HISTORICO_CARGAS(");
  strSentence.append(strColumns);
  strSentence.append(") VALUES (");
  strSentence.append(strValues);
  strSentence.append(")");

  PreparedStatement ps = null;
  int iIndex = 1;

  try {

    ps = _connection.prepareStatement(strSentence.toString());

    // Bind order must match the column order built above. iIndex advances only for columns that
    // were included.
    if(idHistoricModified)
    {
      if(idHistoricNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idHistoric);
      iIndex ++;
    }

    if(codCargaModified)
    {
      if(codCargaNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, codCarga);
      iIndex ++;
    }

    if(statusModified)
    {
      if(statusNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, status);
      iIndex ++;
    }

    if(campoModified)
    {
      if(campoNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, campo);
      iIndex ++;
    }

    if(valorAnteriorModified)
    {
      if(valorAnteriorNull)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorAnterior);
      iIndex ++;
    }

    if(valorNuevoModified)
    {
      if(valorNuevoNull)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorNuevo);
      iIndex ++;
    }

    // Bound as a Timestamp so the time of day is written along with the date. A null is bound with
    // Types.DATE.
    if(fecHorActModified)
    {
      if(fecHorActNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex ++;
    }

    if(codUsuarioActModified)
    {
      if(codUsuarioActNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, codUsuarioAct);
      iIndex ++;
    }

    if(fecHorCreacionModified)
    {
      if(fecHorCreacionNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
      iIndex ++;
    }

    if(programaActModified)
    {
      if(programaActNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, programaAct);
      iIndex ++;
    }

    if(idTanqueModified)
    {
      if(idTanqueNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idTanque);
      iIndex ++;
    }

    if(idMedidorModified)
    {
      if(idMedidorNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idMedidor);
      iIndex ++;
    }

    if(codAjusteModified)
    {
      if(codAjusteNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, codAjuste);
      iIndex ++;
    }

    if(idCargaModified)
    {
      if(idCargaNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idCarga);
      iIndex ++;
    }

    // OPTIMIST_LOCK is always inserted as 1, whatever value the bean held, and it is bound at the
    // last index.
    ps.setLong(iIndex, 1);
    // The bean's lock is set to 1 before executeUpdate. After a failed insert it already holds 1
    // and is marked modified.
    setOptimistLock(1);
    ps.executeUpdate();
  }
  finally {
    if(ps != null) {
      ps.close();
    }
  }
  // Flags are cleared only when the insert succeeded. An exception leaves them set, so a retry
  // writes the same columns.
  resetModifiedFlags();
  return true;
}


/**
 * Inserts all the columns (attributes) of the table with the object field
 * values.
 * <p>This method doesn't checks for not null field.
 * @param _connection Connection instance.
 * @return if the operation has finished correctly.
 */
public boolean insertAll(Connection _connection)
       throws SQLException
{
  PreparedStatement ps = null;
  int iIndex = 1;

  try {

    // Unlike insert, this does not stamp FEC_HOR_ACT. A bean whose fecHorAct was never set inserts
    // NULL there.
    ps = _connection.prepareStatement(SQL_INSERT_ALL);

    // Every column is written. The null flags choose between setNull and a value, and the modified
    // flags are ignored. The order must follow the column list of SQL_INSERT_ALL.
    if(idHistoricNull)
      ps.setNull(iIndex, Types.NUMERIC);
    else
      ps.setLong(iIndex, idHistoric);
    iIndex ++;

    if(codCargaNull)
      ps.setNull(iIndex, Types.VARCHAR);
    else
      ps.setString(iIndex, codCarga);
    iIndex ++;

    if(statusNull)
      ps.setNull(iIndex, Types.NUMERIC);
    else
      ps.setLong(iIndex, status);
    iIndex ++;

    if(campoNull)
      ps.setNull(iIndex, Types.VARCHAR);
    else
      ps.setString(iIndex, campo);
    iIndex ++;

    if(valorAnteriorNull)
      ps.setNull(iIndex, Types.DOUBLE);
    else
      ps.setDouble(iIndex, valorAnterior);
    iIndex ++;

    if(valorNuevoNull)
      ps.setNull(iIndex, Types.DOUBLE);
    else
      ps.setDouble(iIndex, valorNuevo);
    iIndex ++;

    if(fecHorActNull)
      ps.setNull(iIndex, Types.DATE);
    else
      ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
    iIndex ++;

    if(codUsuarioActNull)
      ps.setNull(iIndex, Types.VARCHAR);
    else
      ps.setString(iIndex, codUsuarioAct);
    iIndex ++;

    if(fecHorCreacionNull)
      ps.setNull(iIndex, Types.DATE);
    else
      ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
    iIndex ++;

    if(programaActNull)
      ps.setNull(iIndex, Types.VARCHAR);
    else
      ps.setString(iIndex, programaAct);
    iIndex ++;

    if(idTanqueNull)
      ps.setNull(iIndex, Types.NUMERIC);
    else
      ps.setLong(iIndex, idTanque);
    iIndex ++;

    if(idMedidorNull)
      ps.setNull(iIndex, Types.NUMERIC);
    else
      ps.setLong(iIndex, idMedidor);
    iIndex ++;

    if(codAjusteNull)
      ps.setNull(iIndex, Types.NUMERIC);
    else
      ps.setLong(iIndex, codAjuste);
    iIndex ++;

    if(idCargaNull)
      ps.setNull(iIndex, Types.NUMERIC);
    else
      ps.setLong(iIndex, idCarga);
    iIndex ++;

    ps.setLong(iIndex, 1); // optimistLock
    setOptimistLock(1);
    ps.executeUpdate();

  }
  finally {
    if(ps != null) {
      ps.close();
    }
  }
  resetModifiedFlags();
  return true;
}


/**
 * Update the changed fields of the object.
 * @param _connection Connection instance.
 * @return if the operation has finished correctly.
 */
public boolean update(Connection _connection)
       throws SQLException, GcgcCorruptedRegisterException
{
  StringBuffer strSet = new StringBuffer(235);
  char cFirstTime = ' ';
  boolean hasColumnToUpdate = false;
  long lNextOptimistLock = 1;

  // Unless the caller set it, FEC_HOR_ACT is stamped with the current time, so every update writes
  // that column.
  if(!fecHorActModified)
    setFecHorAct(new Date(System.currentTimeMillis()));

  if(idHistoricModified)
  {
    // The first column is preceded by a space and every later one by a comma, so the list never
    // starts with a comma.
    strSet.append(cFirstTime);
    strSet.append("ID_HISTORIC");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(codCargaModified)
  {
    strSet.append(cFirstTime);
    strSet.append("COD_CARGA");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(statusModified)
  {
    strSet.append(cFirstTime);
    strSet.append("STATUS");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(campoModified)
  {
    strSet.append(cFirstTime);
    strSet.append("CAMPO");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(valorAnteriorModified)
  {
    strSet.append(cFirstTime);
    strSet.append("VALOR_ANTERIOR");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(valorNuevoModified)
  {
    strSet.append(cFirstTime);
    strSet.append("VALOR_NUEVO");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(fecHorActModified)
  {
    strSet.append(cFirstTime);
    strSet.append("FEC_HOR_ACT");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(codUsuarioActModified)
  {
    strSet.append(cFirstTime);
    strSet.append("COD_USUARIO_ACT");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(fecHorCreacionModified)
  {
    strSet.append(cFirstTime);
    strSet.append("FEC_HOR_CREACION");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(programaActModified)
  {
    strSet.append(cFirstTime);
    strSet.append("PROGRAMA_ACT");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(idTanqueModified)
  {
    strSet.append(cFirstTime);
    strSet.append("ID_TANQUE");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(idMedidorModified)
  {
    strSet.append(cFirstTime);
    strSet.append("ID_MEDIDOR");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(codAjusteModified)
  {
    strSet.append(cFirstTime);
    strSet.append("COD_AJUSTE");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }

  if(idCargaModified)
  {
    strSet.append(cFirstTime);
    strSet.append("ID_CARGA");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }


  // OPTIMIST_LOCK is appended unconditionally and last. Its placeholder follows every SET
  // placeholder and comes before the two WHERE placeholders. For a freshly loaded bean the list is
  // " FEC_HOR_ACT=?,OPTIMIST_LOCK=?" and the statement takes four parameters.
  strSet.append(cFirstTime);
  strSet.append("OPTIMIST_LOCK");
  strSet.append("=?");

  // OPTIMIST_LOCK alone does not count as a column to update. Because FEC_HOR_ACT is always marked
  // modified above, this branch runs on every call.
  if(hasColumnToUpdate)
  {
    // 75 is the length of the fixed text: 35 for "UPDATE CENSHP_HISTORICO_CARGAS SET " plus 40 for
    // the WHERE clause. It is only an initial capacity.
    StringBuffer strSentence = new StringBuffer(75+strSet.length());
    strSentence.append("UPDATE CENSHP_HISTORICO_CARGAS SET ");
    strSentence.append(strSet);
    strSentence.append(" WHERE ID_HISTORIC=? AND OPTIMIST_LOCK=?");


    PreparedStatement psUpdate = null;
    int iIndex = 1;

    try {

      psUpdate = _connection.prepareStatement(strSentence.toString());

    // Parameters must be bound in exactly the order the SET list was built above. iIndex advances
    // only for modified columns, so a column added there needs its binding here at the same
    // position.
    if(idHistoricModified)
    {
      if(idHistoricNull)
        psUpdate.setNull(iIndex, Types.NUMERIC);
      else
        psUpdate.setLong(iIndex, idHistoric);
      iIndex ++;
    }

    if(codCargaModified)
    {
      if(codCargaNull)
        psUpdate.setNull(iIndex, Types.VARCHAR);
      else
        psUpdate.setString(iIndex, codCarga);
      iIndex ++;
    }

    if(statusModified)
    {
      if(statusNull)
        psUpdate.setNull(iIndex, Types.NUMERIC);
      else
        psUpdate.setLong(iIndex, status);
      iIndex ++;
    }

    if(campoModified)
    {
      if(campoNull)
        psUpdate.setNull(iIndex, Types.VARCHAR);
      else
        psUpdate.setString(iIndex, campo);
      iIndex ++;
    }

    if(valorAnteriorModified)
    {
      if(valorAnteriorNull)
        psUpdate.setNull(iIndex, Types.DOUBLE);
      else
        psUpdate.setDouble(iIndex, valorAnterior);
      iIndex ++;
    }

    if(valorNuevoModified)
    {
      if(valorNuevoNull)
        psUpdate.setNull(iIndex, Types.DOUBLE);
      else
        psUpdate.setDouble(iIndex, valorNuevo);
      iIndex ++;
    }

    if(fecHorActModified)
    {
      if(fecHorActNull)
        psUpdate.setNull(iIndex, Types.DATE);
      else
        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex ++;
    }

    if(codUsuarioActModified)
    {
      if(codUsuarioActNull)
        psUpdate.setNull(iIndex, Types.VARCHAR);
      else
        psUpdate.setString(iIndex, codUsuarioAct);
      iIndex ++;
    }

    if(fecHorCreacionModified)
    {
      if(fecHorCreacionNull)
        psUpdate.setNull(iIndex, Types.DATE);
      else
        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
      iIndex ++;
    }

    if(programaActModified)
    {
      if(programaActNull)
        psUpdate.setNull(iIndex, Types.VARCHAR);
      else
        psUpdate.setString(iIndex, programaAct);
      iIndex ++;
    }

    if(idTanqueModified)
    {
      if(idTanqueNull)
        psUpdate.setNull(iIndex, Types.NUMERIC);
      else
        psUpdate.setLong(iIndex, idTanque);
      iIndex ++;
    }

    if(idMedidorModified)
    {
      if(idMedidorNull)
        psUpdate.setNull(iIndex, Types.NUMERIC);
      else
        psUpdate.setLong(iIndex, idMedidor);
      iIndex ++;
    }

    if(codAjusteModified)
    {
      if(codAjusteNull)
        psUpdate.setNull(iIndex, Types.NUMERIC);
      else
        psUpdate.setLong(iIndex, codAjuste);
      iIndex ++;
    }

    if(idCargaModified)
    {
      if(idCargaNull)
        psUpdate.setNull(iIndex, Types.NUMERIC);
      else
        psUpdate.setLong(iIndex, idCarga);
      iIndex ++;
    }

      // The lock cycles through 1 to 99. A stored 5 becomes 6, 98 becomes 99, and 99 wraps to 1
      // instead of 100. A bean whose lock was never set holds 0, which also moves to 1.
      if(optimistLock < 99)
        lNextOptimistLock = optimistLock + 1;
      else
        lNextOptimistLock = 1;

      psUpdate.setLong(iIndex, lNextOptimistLock);
      iIndex ++;

      // Primary key fields
      psUpdate.setLong(iIndex, idHistoric);
      iIndex ++;
      // The WHERE clause matches the lock value this bean last read or wrote. If another instance
      // changes the row in between, the lock no longer matches and the update affects zero rows.
      psUpdate.setLong(iIndex, optimistLock);

      // Zero rows means the key is gone or the lock has moved on. The exception skips the lock and
      // flag changes below, so the bean keeps its old lock and all its pending changes.
      if(psUpdate.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_HISTORICO_CARGAS");

    }
    finally {
      if(psUpdate != null) {
        psUpdate.close();
      }
    }
    // Lock and flags change only after the statement succeeded. If they ran before executeUpdate,
    // a failed update would leave the bean out of step with the row.
    setOptimistLock(lNextOptimistLock);
    resetModifiedFlags();
  }
  return true;
}


/**
 * Delete this object from table.
 * If any change in optimist_lock attribute has occurred in other bean instance then
 * this instance delete statement will be aborted. After the delete, this object
 * dirty flags will be set to <tt>true</tt>.
 * @param _connection Connection instance.
 * @return If the operation has finished correctly.
 * @exception GcgcCorruptedRegisterException If the bean modification control detects a change.
 */
public boolean delete(Connection _connection)
       throws SQLException, GcgcCorruptedRegisterException
{
  PreparedStatement ps = null;
  int iIndex = 1;

  try {

    ps = _connection.prepareStatement(SQL_DELETE);

    // Both values come from the bean as last loaded or written. A lock bumped by another instance
    // makes the delete match no row, which raises the exception below.
    ps.setLong(iIndex, idHistoric);
    iIndex ++;

    ps.setLong(iIndex, optimistLock);

    if(ps.executeUpdate() == 0)
      throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_HISTORICO_CARGAS");

  }
  finally {
    if(ps != null) {
      ps.close();
    }
  }
  // After a successful delete every column is marked modified, so a following insert writes every
  // field of this bean.
  setModifiedFlags();
  return true;
}


/**
 * Reads a data from the CENSHP_HISTORICO_CARGAS table and returns a CenshpHistoricoCargas object.
 * @param _connection Connection instance.
 * @return a new CenshpHistoricoCargas object, or <tt>null</tt> if no data found for the given key.
 */
public static CenshpHistoricoCargas read(Connection _connection, 
  long _idHistoric)
       throws SQLException
{
  CenshpHistoricoCargas refCenshpHistoricoCargas = new CenshpHistoricoCargas();

  PreparedStatement ps = null;
  int iIndex = 1;

  ps = _connection.prepareStatement(SQL_READ);
  ps.setLong(iIndex, _idHistoric);
  iIndex ++;

  ResultSet rs = ps.executeQuery();
  // Only the first matching row is used. When no row matches, the method returns null, not an
  // empty bean.
  if(rs.next()) 
    refCenshpHistoricoCargas.loadResultSet(rs);
  else refCenshpHistoricoCargas = null;
  // Under JDBC, closing the statement also closes its result set.
  ps.close();

  return refCenshpHistoricoCargas;
}

/**
 * Load the values of the resultset into the object fields.
 * @param _rs resultset with data of object
 */
public void loadResultSet(ResultSet _rs)
       throws SQLException
{
  idHistoric    = _rs.getLong("ID_HISTORIC");
  // wasNull refers to the most recent getter call, so each wasNull must come right after the read
  // of its own column.
  idHistoricNull = _rs.wasNull();
  codCarga      = _rs.getString("COD_CARGA");
  codCargaNull  = _rs.wasNull();
  status        = _rs.getLong("STATUS");
  statusNull    = _rs.wasNull();
  campo         = _rs.getString("CAMPO");
  campoNull     = _rs.wasNull();
  valorAnterior = _rs.getDouble("VALOR_ANTERIOR");
  valorAnteriorNull = _rs.wasNull();
  valorNuevo    = _rs.getDouble("VALOR_NUEVO");
  valorNuevoNull = _rs.wasNull();
  // The column is read with getDate once or twice. Either way the wasNull below reflects the last
  // read of this same column, so it must stay directly after this block.
  if(_rs.getDate("FEC_HOR_ACT") != null)
    fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
  else
    fecHorAct = null;
  fecHorActNull = _rs.wasNull();
  codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
  codUsuarioActNull = _rs.wasNull();
  optimistLock  = _rs.getLong("OPTIMIST_LOCK");
  optimistLockNull = _rs.wasNull();
  if(_rs.getDate("FEC_HOR_CREACION") != null)
    fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
  else
    fecHorCreacion = null;
  fecHorCreacionNull = _rs.wasNull();
  programaAct   = _rs.getString("PROGRAMA_ACT");
  programaActNull = _rs.wasNull();
  idTanque      = _rs.getLong("ID_TANQUE");
  idTanqueNull  = _rs.wasNull();
  idMedidor     = _rs.getLong("ID_MEDIDOR");
  idMedidorNull = _rs.wasNull();
  codAjuste     = _rs.getLong("COD_AJUSTE");
  codAjusteNull = _rs.wasNull();
  idCarga       = _rs.getLong("ID_CARGA");
  idCargaNull   = _rs.wasNull();

  // A freshly loaded bean has no pending changes. Its next update writes only FEC_HOR_ACT and
  // OPTIMIST_LOCK.
  resetModifiedFlags();
}


/**
 * Retrieves a table subset that match the clause _where.
 * @param _connection Connection instance.
 * @param _where _where clause.
 * @param _sort sort clause.
 */
public static Vector search(Connection _connection, String _where, String _sort)
       throws SQLException
{
  String query = "SELECT * FROM CENSHP_HISTORICO_CARGAS ";

  // _where is inserted verbatim after WHERE and _sort after ORDER BY. Null or blank text omits the
  // clause, so search(conn, null, null) returns every row. No matching rows gives an empty Vector.
  if(_where != null && _where.trim().length() > 0)
    query += "WHERE "+ _where +" ";

  if(_sort != null && _sort.trim().length() > 0)
    query += " ORDER BY "+ _sort +" ";

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);

  Vector myCenshpHistoricoCargases = new Vector();
  while(ls_rs.next()) {
    CenshpHistoricoCargas myCenshpHistoricoCargas = new CenshpHistoricoCargas();
    myCenshpHistoricoCargas.loadResultSet(ls_rs);
    myCenshpHistoricoCargases.addElement(myCenshpHistoricoCargas);
  }

  ls_rs.close();
  myStatement.close();

  return myCenshpHistoricoCargases;
}


/**
 * Retrieves a table subset that match the clause _where. All the elements
 * of the subset are accesed with an iterator.
 * @param _connection Connection instance.
 * @param _where _where clause.
 * @param _sort sort clause.
 */
public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
       throws SQLException
{
  String query = "SELECT * FROM CENSHP_HISTORICO_CARGAS ";

  if(_where != null && _where.trim().length() > 0)
    query += "WHERE "+ _where +" ";

  if(_sort != null && _sort.trim().length() > 0)
    query += " ORDER BY "+ _sort +" ";

  // The statement and result set stay open for the returned iterator. The caller must call its
  // close(), which releases both.
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ISQLIterator itCenshpHistoricoCargases = new SQLIterator(ls_rs);

  return itCenshpHistoricoCargases;
}


  /**
   * Counts the records that match the clause _where.
   * @param _connection Connection instance.
   * @param _where _where clause.
   * @return number of records of the given criteria.
   */
  public static long countByCriteria(Connection _connection, String _where)
         throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_HISTORICO_CARGAS ";

    if(_where != null && _where.trim().length() > 0)
      query += "WHERE "+ _where +" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always returns exactly one row, even when nothing matches, so next() is not
    // checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }


  /**
   * Calculates the sum of the field for a given condition.
   * @param _where sql where clause.
   * @return sum for the field.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
          throws SQLException
  {
    // _columnName is placed into the SQL as text. The public sum methods pass only fixed column
    // names.
    String query = "SELECT SUM("+ _columnName +") AS SUMATORY FROM CENSHP_HISTORICO_CARGAS ";

    if(_where != null && _where.trim().length() > 0)
      query += "WHERE "+ _where +" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // SUM over no matching rows is SQL NULL, and getDouble reports NULL as 0. An empty match
    // therefore returns 0.0, the same as a real zero sum.
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }


  /**
   * Calculates the given function of the field for a given condition.
   * @param _connection connection instance.
   * @param _where sql where clause.
   * @param _columnName column name of the table.
   * @param _function SQL function.
   * @return Object with the result of the function.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
                                           String _columnName, String _function)
          throws SQLException
  {
    String query = "SELECT "+ _function +"("+ _columnName +") AS CALCULATION FROM CENSHP_HISTORICO_CARGAS ";

    if(_where != null && _where.trim().length() > 0)
      query += "WHERE "+ _where +" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    // MAX or MIN over no matching rows yields NULL, and the method then returns null. BigDecimal
    // results become Double. Timestamp results become a java.sql.Date built from the same
    // milliseconds, so the value keeps its time part.
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if(obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }


  /**
   * Calculates the greatest value of a field for a given condition.
   * @param _connection connection instance.
   * @param _where sql where clause.
   * @param _columnName column name of the table.
   * @return Object with the maximun value.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
          throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }


  /**
   * Calculates the lowest value of a field for a given condition.
   * @param _connection connection instance.
   * @param _where sql where clause.
   * @param _columnName column name of the table.
   * @return Object with the minimun value.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
          throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
   * Sets a new value for the primary key column
   * CENSHP_SEQ_HISTORICO_CARGAS(1) sequence.
   * @throws java.sql.SQLException if a problem occurs while executing the operation.
   */
  public void newId(Connection _connection)
          throws SQLException
  {
    ResultSet rs = null;
    Statement st = null;
    try
    {
      st = _connection.createStatement();    
      // Each call consumes a sequence value, even if the bean is never inserted.
      rs = st.executeQuery("SELECT CENSHP_SEQ_HISTORICO_CARGAS.NEXTVAL FROM DUAL");
      // If the sequence returns no row, idHistoric keeps its previous value and flags.
      // setIdHistoric marks the key modified, so the next insert includes ID_HISTORIC.
      if (rs.next()) 
      {
        setIdHistoric(rs.getLong(1));
      }
      rs.close();
    }
    finally
    {
      if(st != null)
        st.close();
    }
    
  }


  /**
   * Sets a new value for the primary key column
   * CENSHP_SEQ_HISTORICO_CARGAS(1) sequence.
   * @throws java.sql.SQLException if a problem occurs while executing the operation.
   */
  public void newId()
          throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
     
    try
    { 
      // The pooled connection is returned in finally, whether or not newId fails.
      conn = refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if(conn != null)
        refPool.freeConnection(conn);
    }
    
  }


/**
 * Iterator class.
 */
protected static class SQLIterator 
implements ISQLIterator
{
   ResultSet rs;
   boolean ne;

    /**
     * The constructor already advances to the first row. ne is a one-row lookahead, so hasNext
     * never moves the cursor.
     */
    public SQLIterator(ResultSet _rs)
           throws SQLException { rs = _rs; ne = rs.next(); }

    public boolean hasNext()
           throws SQLException { return ne; }

    public Object next()
           throws SQLException {
      // Once the rows are exhausted, next() throws NoSuchElementException instead of returning
      // null.
      if(hasNext()) {
        CenshpHistoricoCargas myCenshpHistoricoCargas =
                                new CenshpHistoricoCargas();
        myCenshpHistoricoCargas.loadResultSet(rs);
        // The bean reads the current row before next() moves past it. Swapping these two lines
        // would skip rows.
        ne = rs.next();
        return myCenshpHistoricoCargas;
      } else throw new NoSuchElementException();
    }

    /**
     * Closes both the result set and the statement that produced it, which searchIterator left
     * open.
     */
    public void close()
           throws SQLException { Statement st = rs.getStatement(); rs.close(); st.close(); }
}

}
