package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
 * Persistence object for database table CENOPE_DEGE_CONFIG_ESTADOS.<br/>
 * 
 */
public class CenopeDegeConfigEstados { 

  /**
   * Constant holding SQL statement needed to do a insertAll operation.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO "
      + "CENOPE_DEGE_CONFIG_ESTADOS(ID_DEGE_CONFIG_ESTADOS,COD_USUARIO_ACT,"
      + "FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_DEGE_ESTADO,IND_RELATORIO,IND_RELATORIO_DEM,"
      + "GRUPOS_EMAIL,EMAIL,USER_EMAIL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
      
  /**
   * Constant holding SQL statement needed to do a delete operation.
   */
  private static final String SQL_DELETE = "DELETE FROM "
      + "CENOPE_DEGE_CONFIG_ESTADOS WHERE ID_DEGE_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?"; 

  /**
   * Constant holding SQL statement needed to do a read operation.
   */
  private static final String SQL_READ = "SELECT * FROM "
      + "CENOPE_DEGE_CONFIG_ESTADOS WHERE ID_DEGE_CONFIG_ESTADOS=?"; 
      
  /**
   * Attribute that stores column value on the database.
   */      
  private long idDegeConfigEstados;

  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean idDegeConfigEstadosNull = true;

  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean idDegeConfigEstadosModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private String codUsuarioAct;
  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean codUsuarioActNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean codUsuarioActModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private Date fecHorAct;
  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean fecHorActNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean fecHorActModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private long optimistLock;
  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean optimistLockNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean optimistLockModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private String codNodoAsociado;  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean codNodoAsociadoNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean codNodoAsociadoModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private long idDegeEstado;
  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean idDegeEstadoNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean idDegeEstadoModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private boolean indRelatorio;
  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean indRelatorioNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean indRelatorioModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private boolean indRelatorioDem;
  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean indRelatorioDemNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean indRelatorioDemModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private String gruposEmail;  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean gruposEmailNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean gruposEmailModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private String email;  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean emailNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean emailModified = false;


  /**
   * Attribute that stores column value on the database.
   */      
  private String userEmail;  
  /**
   * Attribute that indicate if column is set or not.
   */      
  private boolean userEmailNull = true;
  
  /**
  * Attribute that indicate if column is modified or not.
  */      
  private boolean userEmailModified = false;


  
  /**
   * Gets the idDegeConfigEstados column value from the database.
   *
   * @return idDegeConfigEstados column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public long getIdDegeConfigEstados() {
      return idDegeConfigEstados;
  }
  /**
   * Sets the idDegeConfigEstados column value from the database.
   *
   * @param _idDegeConfigEstados column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setIdDegeConfigEstados(long _idDegeConfigEstados) {
      this.idDegeConfigEstados = _idDegeConfigEstados;
      this.idDegeConfigEstadosModified = true;
      this.idDegeConfigEstadosNull = false;
  }

  /**
   * Sets the idDegeConfigEstados column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullIdDegeConfigEstados() {
    idDegeConfigEstados = 0;
    this.idDegeConfigEstadosModified = true;
    this.idDegeConfigEstadosNull = true;
  }

  /**
   * Returns the sum of CENOPE_DEGE_CONFIG_ESTADOS.ID_DEGE_CONFIG_ESTADOS column filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the column sum.
   *@return the sum of column ID_DEGE_CONFIG_ESTADOS in table CENOPE_DEGE_CONFIG_ESTADOS
   *@throws SQLException if there is a problem accessing the database.
   */
  public static double sumIdDegeConfigEstados(Connection _connection, 
                                               String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DEGE_CONFIG_ESTADOS");
  }
  
  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.ID_DEGE_CONFIG_ESTADOS column is not set.
   *
   *@return true if column ID_DEGE_CONFIG_ESTADOS is not set.
   */
  public boolean isNullIdDegeConfigEstados() {
      return idDegeConfigEstadosNull;
  }


  /**
   * Gets the codUsuarioAct column value from the database.
   *
   * @return codUsuarioAct column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null)
    {
        return "";
    } else
    {
        if (codUsuarioAct.equals("null"))
        {
            return "";
        } else
        {
            return codUsuarioAct;
        }
    }
  }
  /**
   * Sets the codUsuarioAct column value from the database.
   *
   * @param _codUsuarioAct column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
      this.codUsuarioAct = _codUsuarioAct;
      this.codUsuarioActModified = true;
      this.codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
   * Sets the codUsuarioAct column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null; 
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  }

  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.COD_USUARIO_ACT column is not set.
   *
   *@return true if column COD_USUARIO_ACT is not set.
   */
  public boolean isNullCodUsuarioAct() {
      return codUsuarioActNull;
  }


  /**
   * Gets the fecHorAct column value from the database.
   *
   * @return fecHorAct column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }
  /**
   * Sets the fecHorAct column value from the database.
   *
   * @param _fecHorAct column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setFecHorAct(Date _fecHorAct) {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.fecHorActModified = true;
      this.fecHorActNull = (fecHorAct == null);
  }
  /**
   * Sets the fecHorAct column value from the database, but showing the time.
   *
   * @param _fecHorAct column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
   public void setFecHorActExtended(Date _fecHorAct) {
     this.fecHorAct = _fecHorAct;
     this.fecHorActModified = true;
     this.fecHorActNull = (fecHorAct == null);
  }

  /**
   * Sets the fecHorAct column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullFecHorAct() {
    fecHorAct = null; 
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  }

  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.FEC_HOR_ACT column is not set.
   *
   *@return true if column FEC_HOR_ACT is not set.
   */
  public boolean isNullFecHorAct() {
      return fecHorActNull;
  }


  /**
   * Gets the optimistLock column value from the database.
   *
   * @return optimistLock column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public long getOptimistLock() {
      return optimistLock;
  }
  /**
   * Sets the optimistLock column value from the database.
   *
   * @param _optimistLock column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
  }

  /**
   * Sets the optimistLock column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Returns the sum of CENOPE_DEGE_CONFIG_ESTADOS.OPTIMIST_LOCK column filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the column sum.
   *@return the sum of column OPTIMIST_LOCK in table CENOPE_DEGE_CONFIG_ESTADOS
   *@throws SQLException if there is a problem accessing the database.
   */
  public static double sumOptimistLock(Connection _connection, 
                                               String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  
  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.OPTIMIST_LOCK column is not set.
   *
   *@return true if column OPTIMIST_LOCK is not set.
   */
  public boolean isNullOptimistLock() {
      return optimistLockNull;
  }


  /**
   * Gets the codNodoAsociado column value from the database.
   *
   * @return codNodoAsociado column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public String getCodNodoAsociado() {
    if (codNodoAsociado == null)
    {
        return "";
    } else
    {
        if (codNodoAsociado.equals("null"))
        {
            return "";
        } else
        {
            return codNodoAsociado;
        }
    }
  }
  /**
   * Sets the codNodoAsociado column value from the database.
   *
   * @param _codNodoAsociado column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setCodNodoAsociado(String _codNodoAsociado) {
      this.codNodoAsociado = _codNodoAsociado;
      this.codNodoAsociadoModified = true;
      this.codNodoAsociadoNull = (codNodoAsociado == null);
  }

  /**
   * Sets the codNodoAsociado column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullCodNodoAsociado() {
    codNodoAsociado = null; 
    this.codNodoAsociadoModified = true;
    this.codNodoAsociadoNull = true;
  }

  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.COD_NODO_ASOCIADO column is not set.
   *
   *@return true if column COD_NODO_ASOCIADO is not set.
   */
  public boolean isNullCodNodoAsociado() {
      return codNodoAsociadoNull;
  }


  /**
   * Gets the idDegeEstado column value from the database.
   *
   * @return idDegeEstado column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public long getIdDegeEstado() {
      return idDegeEstado;
  }
  /**
   * Sets the idDegeEstado column value from the database.
   *
   * @param _idDegeEstado column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setIdDegeEstado(long _idDegeEstado) {
      this.idDegeEstado = _idDegeEstado;
      this.idDegeEstadoModified = true;
      this.idDegeEstadoNull = false;
  }

  /**
   * Sets the idDegeEstado column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullIdDegeEstado() {
    idDegeEstado = 0;
    this.idDegeEstadoModified = true;
    this.idDegeEstadoNull = true;
  }

  /**
   * Returns the sum of CENOPE_DEGE_CONFIG_ESTADOS.ID_DEGE_ESTADO column filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the column sum.
   *@return the sum of column ID_DEGE_ESTADO in table CENOPE_DEGE_CONFIG_ESTADOS
   *@throws SQLException if there is a problem accessing the database.
   */
  public static double sumIdDegeEstado(Connection _connection, 
                                               String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DEGE_ESTADO");
  }
  
  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.ID_DEGE_ESTADO column is not set.
   *
   *@return true if column ID_DEGE_ESTADO is not set.
   */
  public boolean isNullIdDegeEstado() {
      return idDegeEstadoNull;
  }


  /**
   * Gets the indRelatorio column value from the database.
   *
   * @return indRelatorio column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public boolean getIndRelatorio() {
      return indRelatorio;
  }
  /**
   * Sets the indRelatorio column value from the database.
   *
   * @param _indRelatorio column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setIndRelatorio(boolean _indRelatorio) {
      this.indRelatorio = _indRelatorio;
      this.indRelatorioModified = true;
      this.indRelatorioNull = false;
  }

  /**
   * Sets the indRelatorio column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullIndRelatorio() {
    indRelatorio = false;
    this.indRelatorioModified = true;
    this.indRelatorioNull = true;
  }

  /**
   * Returns the sum of CENOPE_DEGE_CONFIG_ESTADOS.IND_RELATORIO column filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the column sum.
   *@return the sum of column IND_RELATORIO in table CENOPE_DEGE_CONFIG_ESTADOS
   *@throws SQLException if there is a problem accessing the database.
   */
  public static double sumIndRelatorio(Connection _connection, 
                                               String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "IND_RELATORIO");
  }
  
  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.IND_RELATORIO column is not set.
   *
   *@return true if column IND_RELATORIO is not set.
   */
  public boolean isNullIndRelatorio() {
      return indRelatorioNull;
  }


  /**
   * Gets the indRelatorioDem column value from the database.
   *
   * @return indRelatorioDem column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public boolean getIndRelatorioDem() {
      return indRelatorioDem;
  }
  /**
   * Sets the indRelatorioDem column value from the database.
   *
   * @param _indRelatorioDem column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setIndRelatorioDem(boolean _indRelatorioDem) {
      this.indRelatorioDem = _indRelatorioDem;
      this.indRelatorioDemModified = true;
      this.indRelatorioDemNull = false;
  }

  /**
   * Sets the indRelatorioDem column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullIndRelatorioDem() {
    indRelatorioDem = false;
    this.indRelatorioDemModified = true;
    this.indRelatorioDemNull = true;
  }

  /**
   * Returns the sum of CENOPE_DEGE_CONFIG_ESTADOS.IND_RELATORIO_DEM column filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the column sum.
   *@return the sum of column IND_RELATORIO_DEM in table CENOPE_DEGE_CONFIG_ESTADOS
   *@throws SQLException if there is a problem accessing the database.
   */
  public static double sumIndRelatorioDem(Connection _connection, 
                                               String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "IND_RELATORIO_DEM");
  }
  
  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.IND_RELATORIO_DEM column is not set.
   *
   *@return true if column IND_RELATORIO_DEM is not set.
   */
  public boolean isNullIndRelatorioDem() {
      return indRelatorioDemNull;
  }


  /**
   * Gets the gruposEmail column value from the database.
   *
   * @return gruposEmail column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public String getGruposEmail() {
    if (gruposEmail == null)
    {
        return "";
    } else
    {
        if (gruposEmail.equals("null"))
        {
            return "";
        } else
        {
            return gruposEmail;
        }
    }
  }
  /**
   * Sets the gruposEmail column value from the database.
   *
   * @param _gruposEmail column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setGruposEmail(String _gruposEmail) {
      this.gruposEmail = _gruposEmail;
      this.gruposEmailModified = true;
      this.gruposEmailNull = (gruposEmail == null);
  }

  /**
   * Sets the gruposEmail column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullGruposEmail() {
    gruposEmail = null; 
    this.gruposEmailModified = true;
    this.gruposEmailNull = true;
  }

  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.GRUPOS_EMAIL column is not set.
   *
   *@return true if column GRUPOS_EMAIL is not set.
   */
  public boolean isNullGruposEmail() {
      return gruposEmailNull;
  }


  /**
   * Gets the email column value from the database.
   *
   * @return email column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public String getEmail() {
    if (email == null)
    {
        return "";
    } else
    {
        if (email.equals("null"))
        {
            return "";
        } else
        {
            return email;
        }
    }
  }
  /**
   * Sets the email column value from the database.
   *
   * @param _email column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setEmail(String _email) {
      this.email = _email;
      this.emailModified = true;
      this.emailNull = (email == null);
  }

  /**
   * Sets the email column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullEmail() {
    email = null; 
    this.emailModified = true;
    this.emailNull = true;
  }

  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.EMAIL column is not set.
   *
   *@return true if column EMAIL is not set.
   */
  public boolean isNullEmail() {
      return emailNull;
  }


  /**
   * Gets the userEmail column value from the database.
   *
   * @return userEmail column value from table CENOPE_DEGE_CONFIG_ESTADOS
   */
  public String getUserEmail() {
    if (userEmail == null)
    {
        return "";
    } else
    {
        if (userEmail.equals("null"))
        {
            return "";
        } else
        {
            return userEmail;
        }
    }
  }
  /**
   * Sets the userEmail column value from the database.
   *
   * @param _userEmail column value from table CENOPE_DEGE_CONFIG_ESTADOS.
   */
  public void setUserEmail(String _userEmail) {
      this.userEmail = _userEmail;
      this.userEmailModified = true;
      this.userEmailNull = (userEmail == null);
  }

  /**
   * Sets the userEmail column to null, to represent the fact that value are not set on the database.
   *
   */
  public void setNullUserEmail() {
    userEmail = null; 
    this.userEmailModified = true;
    this.userEmailNull = true;
  }

  /**
   * Returns true if CENOPE_DEGE_CONFIG_ESTADOS.USER_EMAIL column is not set.
   *
   *@return true if column USER_EMAIL is not set.
   */
  public boolean isNullUserEmail() {
      return userEmailNull;
  }


  /**
   *  Deep Copies a CenopeDegeConfigEstados.
   *
   *@return The deep copy of CenopeDegeConfigEstados.
   */  
  public CenopeDegeConfigEstados copy() {
    CenopeDegeConfigEstados newObj = new CenopeDegeConfigEstados();
    if (idDegeConfigEstadosNull) {
      newObj.setNullIdDegeConfigEstados();
    }
    else {
      newObj.setIdDegeConfigEstados(getIdDegeConfigEstados());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    }
    else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    }
    else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    }
    else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codNodoAsociadoNull) {
      newObj.setNullCodNodoAsociado();
    }
    else {
      newObj.setCodNodoAsociado(getCodNodoAsociado());
    }
    if (idDegeEstadoNull) {
      newObj.setNullIdDegeEstado();
    }
    else {
      newObj.setIdDegeEstado(getIdDegeEstado());
    }
    if (indRelatorioNull) {
      newObj.setNullIndRelatorio();
    }
    else {
      newObj.setIndRelatorio(getIndRelatorio());
    }
    if (indRelatorioDemNull) {
      newObj.setNullIndRelatorioDem();
    }
    else {
      newObj.setIndRelatorioDem(getIndRelatorioDem());
    }
    if (gruposEmailNull) {
      newObj.setNullGruposEmail();
    }
    else {
      newObj.setGruposEmail(getGruposEmail());
    }
    if (emailNull) {
      newObj.setNullEmail();
    }
    else {
      newObj.setEmail(getEmail());
    }
    if (userEmailNull) {
      newObj.setNullUserEmail();
    }
    else {
      newObj.setUserEmail(getUserEmail());
    }
    return newObj;
  }
  


  /**
   * Resets all modified Boolean attributes in CenopeDegeConfigEstados to false.
   *
   */
  protected void resetModifiedFlags() {
   idDegeConfigEstadosModified = false; 
   codUsuarioActModified = false; 
   fecHorActModified = false; 
   optimistLockModified = false; 
   codNodoAsociadoModified = false; 
   idDegeEstadoModified = false; 
   indRelatorioModified = false; 
   indRelatorioDemModified = false; 
   gruposEmailModified = false; 
   emailModified = false; 
   userEmailModified = false; 
  } 
  
  /**
   * Sets all modified Boolean attributes in CenopeDegeConfigEstados to true.
   *
   */
  protected void setModifiedFlags() {
   idDegeConfigEstadosModified = true; 
   codUsuarioActModified = true; 
   fecHorActModified = true; 
   optimistLockModified = true; 
   codNodoAsociadoModified = true; 
   idDegeEstadoModified = true; 
   indRelatorioModified = true; 
   indRelatorioDemModified = true; 
   gruposEmailModified = true; 
   emailModified = true; 
   userEmailModified = true; 
  } 


  /**
   *  Inserts a CenopeDegeConfigEstados on the database.
   *
   *@param _connection The open connection to be used.
   *@return true if insert was OK.
   *@throws SQLException if there is a problem accessing the database.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(182);
    StringBuffer strValues = new StringBuffer(33);
    char cFirstTime = ' ';
        
    if (idDegeConfigEstadosModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "ID_DEGE_CONFIG_ESTADOS" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "COD_USUARIO_ACT" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_ACT" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (codNodoAsociadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "COD_NODO_ASOCIADO" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (idDegeEstadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "ID_DEGE_ESTADO" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (indRelatorioModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "IND_RELATORIO" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (indRelatorioDemModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "IND_RELATORIO_DEM" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (gruposEmailModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "GRUPOS_EMAIL" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (emailModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "EMAIL" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
    if (userEmailModified) {
      strColumns.append(cFirstTime);
      strColumns.append( '"' );
      strColumns.append( "USER_EMAIL" );
      strColumns.append( '"' );
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
   }
   strColumns.append(cFirstTime);
   strColumns.append('"');
   strColumns.append("OPTIMIST_LOCK");
   strColumns.append('"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';

   StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
   strSentence.append("INSERT INTO CENOPE_DEGE_CONFIG_ESTADOS(");
   strSentence.append(strColumns);
   strSentence.append(") VALUES (" );
   strSentence.append(strValues);
   strSentence.append(")");

    
   PreparedStatement ps = null;
   int iIndex = 1;
    
   try {
    ps = _connection.prepareStatement(strSentence.toString());
   
    if (idDegeConfigEstadosModified) {
      if (idDegeConfigEstadosNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else {
        ps.setLong(iIndex, idDegeConfigEstados);
      }
      iIndex++;
    }
    if (codUsuarioActModified) {
      if (codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
    }
    if (fecHorActModified) {
      if (fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      }
      else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
    }
    if (codNodoAsociadoModified) {
      if (codNodoAsociadoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else {
        ps.setString(iIndex, codNodoAsociado);
      }
      iIndex++;
    }
    if (idDegeEstadoModified) {
      if (idDegeEstadoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else {
        ps.setLong(iIndex, idDegeEstado);
      }
      iIndex++;
    }
    if (indRelatorioModified) {
      if (indRelatorioNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else if (indRelatorio) {
        ps.setInt(iIndex, 1);
      }
      else {
        ps.setInt(iIndex, 0);
      }
      iIndex++;
    }
    if (indRelatorioDemModified) {
      if (indRelatorioDemNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else if (indRelatorioDem) {
        ps.setInt(iIndex, 1);
      }
      else {
        ps.setInt(iIndex, 0);
      }
      iIndex++;
    }
    if (gruposEmailModified) {
      if (gruposEmailNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else {
        ps.setString(iIndex, gruposEmail);
      }
      iIndex++;
    }
    if (emailModified) {
      if (emailNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else {
        ps.setString(iIndex, email);
      }
      iIndex++;
    }
    if (userEmailModified) {
      if (userEmailNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else {
        ps.setString(iIndex, userEmail);
      }
      iIndex++;
    }
    ps.setLong(iIndex, 1);
    this.setOptimistLock(1);
    ps.executeUpdate();
    
   }
   finally {
     if (ps != null) {
      ps.close();
     }
   }
   
   resetModifiedFlags();
   return true; 
  }

  /**
   * Insert ALL columns to database on a new record. This method resets all modify flags to false after the insert.<br>
   *
   *@param _connection Open transaction connection to be used.
   *@return true if insertAll was OK.
   *@throws SQLException if there is a problem accessing the database.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
   PreparedStatement ps = null;
   int iIndex = 1;
    
   try {
    ps = _connection.prepareStatement(SQL_INSERT_ALL);
   
    if (idDegeConfigEstadosNull) {
      ps.setNull(iIndex, Types.NUMERIC);
    }
    else {
      ps.setLong(iIndex, idDegeConfigEstados);
    }
    iIndex++;
    if (codUsuarioActNull) {
      ps.setNull(iIndex, Types.VARCHAR);
    }
    else {
      ps.setString(iIndex, codUsuarioAct);
    }
    iIndex++;
    if (fecHorActNull) {
      ps.setNull(iIndex, Types.DATE);
    }
    else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
    }
    iIndex++;
    if (codNodoAsociadoNull) {
      ps.setNull(iIndex, Types.VARCHAR);
    }
    else {
      ps.setString(iIndex, codNodoAsociado);
    }
    iIndex++;
    if (idDegeEstadoNull) {
      ps.setNull(iIndex, Types.NUMERIC);
    }
    else {
      ps.setLong(iIndex, idDegeEstado);
    }
    iIndex++;
    if (indRelatorioNull) {
      ps.setNull(iIndex,Types.NUMERIC);
    }
    else {
      ps.setInt(iIndex, indRelatorio ? 1 : 0);
    }
    iIndex++;
    if (indRelatorioDemNull) {
      ps.setNull(iIndex,Types.NUMERIC);
    }
    else {
      ps.setInt(iIndex, indRelatorioDem ? 1 : 0);
    }
    iIndex++;
    if (gruposEmailNull) {
      ps.setNull(iIndex, Types.VARCHAR);
    }
    else {
      ps.setString(iIndex, gruposEmail);
    }
    iIndex++;
    if (emailNull) {
      ps.setNull(iIndex, Types.VARCHAR);
    }
    else {
      ps.setString(iIndex, email);
    }
    iIndex++;
    if (userEmailNull) {
      ps.setNull(iIndex, Types.VARCHAR);
    }
    else {
      ps.setString(iIndex, userEmail);
    }
    iIndex++;
    ps.setLong(iIndex, 1);
    this.setOptimistLock(1);
    ps.executeUpdate();
    
   }
   finally {
     if (ps != null) {
      ps.close();
     }
   }
   
   resetModifiedFlags();
   return true; 
  }

  /**
   *  Updates a CenopeDegeConfigEstados on the database with all values setted in bean variables equivalent to table columns.
   *  Only columns modified since the last read or write are updated.
   *
   *@param _connection The open connection to be use.
   *@return true if update was OK.
   *@throws SQLException if there is a problem accessing the database.
   *@throws GcgcCorruptedRegisterException if this register has been modified on the database.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
   StringBuffer strSet = new StringBuffer(204);
   char cFirstTime = ' ';
   boolean hasColumnToUpdate = false;
   long lNextOptimistLock = 1;
   if (idDegeConfigEstadosModified) {
      strSet.append(cFirstTime);
      strSet.append( "ID_DEGE_CONFIG_ESTADOS" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append( "COD_USUARIO_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append( "FEC_HOR_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (codNodoAsociadoModified) {
      strSet.append(cFirstTime);
      strSet.append( "COD_NODO_ASOCIADO" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (idDegeEstadoModified) {
      strSet.append(cFirstTime);
      strSet.append( "ID_DEGE_ESTADO" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (indRelatorioModified) {
      strSet.append(cFirstTime);
      strSet.append( "IND_RELATORIO" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (indRelatorioDemModified) {
      strSet.append(cFirstTime);
      strSet.append( "IND_RELATORIO_DEM" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (gruposEmailModified) {
      strSet.append(cFirstTime);
      strSet.append( "GRUPOS_EMAIL" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (emailModified) {
      strSet.append(cFirstTime);
      strSet.append( "EMAIL" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   if (userEmailModified) {
      strSet.append(cFirstTime);
      strSet.append( "USER_EMAIL" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
   }
   strSet.append(cFirstTime);
   strSet.append("OPTIMIST_LOCK");
   strSet.append("=?");
   if (hasColumnToUpdate) {       
    StringBuffer strSentence = new StringBuffer(89 + strSet.length());
    strSentence.append("UPDATE CENOPE_DEGE_CONFIG_ESTADOS SET ");
    strSentence.append(strSet);
    strSentence.append(" WHERE ID_DEGE_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?");
    PreparedStatement psUpdate = null;
    int iIndex = 1;
    try {
     psUpdate = _connection.prepareStatement(strSentence.toString());
    
     if (idDegeConfigEstadosModified) {
      if (idDegeConfigEstadosNull) {
       psUpdate.setNull(iIndex, Types.NUMERIC);
      }
      else {
       psUpdate.setLong(iIndex, idDegeConfigEstados);
      }
      iIndex++;
     }
     if (codUsuarioActModified) {
      if (codUsuarioActNull) {
       psUpdate.setNull(iIndex, Types.VARCHAR);
      }
      else {
       psUpdate.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
     }
     if (fecHorActModified) {
      if (fecHorActNull) {
       psUpdate.setNull(iIndex, Types.DATE);
      }
      else {
       psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
     }
     if (codNodoAsociadoModified) {
      if (codNodoAsociadoNull) {
       psUpdate.setNull(iIndex, Types.VARCHAR);
      }
      else {
       psUpdate.setString(iIndex, codNodoAsociado);
      }
      iIndex++;
     }
     if (idDegeEstadoModified) {
      if (idDegeEstadoNull) {
       psUpdate.setNull(iIndex, Types.NUMERIC);
      }
      else {
       psUpdate.setLong(iIndex, idDegeEstado);
      }
      iIndex++;
     }
     if (indRelatorioModified) {
      if (indRelatorioNull) {
       psUpdate.setNull(iIndex,Types.NUMERIC);
      }
      else if (indRelatorio) {
       psUpdate.setInt(iIndex, 1);
      }
      else {
       psUpdate.setInt(iIndex, 0);
      }
      iIndex++;
     }
     if (indRelatorioDemModified) {
      if (indRelatorioDemNull) {
       psUpdate.setNull(iIndex,Types.NUMERIC);
      }
      else if (indRelatorioDem) {
       psUpdate.setInt(iIndex, 1);
      }
      else {
       psUpdate.setInt(iIndex, 0);
      }
      iIndex++;
     }
     if (gruposEmailModified) {
      if (gruposEmailNull) {
       psUpdate.setNull(iIndex, Types.VARCHAR);
      }
      else {
       psUpdate.setString(iIndex, gruposEmail);
      }
      iIndex++;
     }
     if (emailModified) {
      if (emailNull) {
       psUpdate.setNull(iIndex, Types.VARCHAR);
      }
      else {
       psUpdate.setString(iIndex, email);
      }
      iIndex++;
     }
     if (userEmailModified) {
      if (userEmailNull) {
       psUpdate.setNull(iIndex, Types.VARCHAR);
      }
      else {
       psUpdate.setString(iIndex, userEmail);
      }
      iIndex++;
     }
     if ( optimistLock < 99 ) {
      lNextOptimistLock = optimistLock + 1;
     } else {
      lNextOptimistLock = 1;
     }
     psUpdate.setLong(iIndex, lNextOptimistLock);
     iIndex++;
     psUpdate.setLong(iIndex, idDegeConfigEstados);
     iIndex++;
     psUpdate.setLong(iIndex, optimistLock);
    
     if (psUpdate.executeUpdate() == 0) {
      throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CONFIG_ESTADOS");
     }
    }
    finally {
      if (psUpdate != null) {
       psUpdate.close();
      }
    }
    this.setOptimistLock(lNextOptimistLock);
    resetModifiedFlags();
   }

   return true;    
  }

  /**
   *  Deletes a CenopeDegeConfigEstados on the database.
   *
   *@param _connection The open connection to be use.
   *@return true if delete was OK
   *@throws SQLException if there is a problem accessing the database.
   *@throws GcgcCorruptedRegisterException if this register has been modified on the database.
   */  
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
   PreparedStatement ps = null;
   int iIndex = 1;
    
   try {
    ps = _connection.prepareStatement(SQL_DELETE);
    ps.setLong(iIndex, idDegeConfigEstados);
    iIndex++;
    ps.setLong(iIndex, optimistLock);
   
   if (ps.executeUpdate() == 0) {
    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CONFIG_ESTADOS");
   }
  
   }
   finally {
    if (ps != null) {
     ps.close();
    }
   }

   setModifiedFlags();
   return true;
  }

  /**
   *  Reads from database one row of table CENOPE_DEGE_CONFIG_ESTADOS and creates a CenopeDegeConfigEstados object.
   *
   *@param _connection The open connection to be use.
   *@param _idDegeConfigEstados table column ID_DEGE_CONFIG_ESTADOS.
   *@return a CenopeDegeConfigEstados that maps the database register with _idDegeConfigEstados value in ID_DEGE_CONFIG_ESTADOS column value. 
   *@throws SQLException if there is a problem accessing the database.
   */
  public static CenopeDegeConfigEstados read(Connection _connection, long _idDegeConfigEstados) throws SQLException {
    CenopeDegeConfigEstados refCenopeDegeConfigEstados = new CenopeDegeConfigEstados();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idDegeConfigEstados);
    iIndex++;
    
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeDegeConfigEstados.loadResultSet(rs);
    } else {
      refCenopeDegeConfigEstados = null;
    }
    ps.close();
    return refCenopeDegeConfigEstados;
  }
  
  /**
   * Internal method used to populate all fields of this class with data from a ResultSet.
   *
   * @param _rs The current ResultSet.
   * @throws SQLException if there is a problem accessing the database.
   * 
   */
  public void loadResultSet(ResultSet _rs) throws SQLException { 
   idDegeConfigEstados = _rs.getLong("ID_DEGE_CONFIG_ESTADOS");
   idDegeConfigEstadosNull = _rs.wasNull();
   codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
   codUsuarioActNull = _rs.wasNull();
   if (_rs.getDate("FEC_HOR_ACT") != null) {
     fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
   } else {
     fecHorAct = null;
   }
   fecHorActNull = _rs.wasNull();
   optimistLock = _rs.getLong("OPTIMIST_LOCK");
   optimistLockNull = _rs.wasNull();
   codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
   codNodoAsociadoNull = _rs.wasNull();
   idDegeEstado = _rs.getLong("ID_DEGE_ESTADO");
   idDegeEstadoNull = _rs.wasNull();
   indRelatorio = _rs.getBoolean("IND_RELATORIO");
   indRelatorioNull = _rs.wasNull();
   indRelatorioDem = _rs.getBoolean("IND_RELATORIO_DEM");
   indRelatorioDemNull = _rs.wasNull();
   gruposEmail = _rs.getString("GRUPOS_EMAIL");
   gruposEmailNull = _rs.wasNull();
   email = _rs.getString("EMAIL");
   emailNull = _rs.wasNull();
   userEmail = _rs.getString("USER_EMAIL");
   userEmailNull = _rs.wasNull();
   resetModifiedFlags();
  }

  /**
   * Searches database for rows based on optional criteria and order columns. This method loads all fields of this class
   * with data from database, grouped in a collection.
   *
   * @param _connection The open connection to be used.
   * @param _where Optional sql where sentence used to filter search. Include only sql where. Ex.: idName=1 and idId>300.<br/>If no where sentence is needed then a null reference or an empty string should be used.
   * @param _sort Optional list of columns, comma separated, used to sort the result.<br/>If no sort order is needed then a null reference or an empty string should be used.
   * @return A list of CenopeDegeConfigEstados representing rows of table CENOPE_DEGE_CONFIG_ESTADOS on database.
   * @throws SQLException if there is a problem accessing the database.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException  {
   String query = "SELECT * FROM CENOPE_DEGE_CONFIG_ESTADOS ";
   Statement myStatement;
   ResultSet ls_rs;
   Vector myCenopeDegeConfigEstadoses;

   if ((_where != null) && (_where.trim().length() > 0)) {
    query += "WHERE " + _where + " ";
   }
   if ((_sort != null) && (_sort.trim().length() > 0)) {
    query += " ORDER BY " + _sort + " ";
   }

   myStatement = _connection.createStatement();
   ls_rs = myStatement.executeQuery(query);
   myCenopeDegeConfigEstadoses  = new Vector();
    
   while (ls_rs.next()) {
    CenopeDegeConfigEstados myCenopeDegeConfigEstados  = new CenopeDegeConfigEstados();
    myCenopeDegeConfigEstados.loadResultSet(ls_rs);
    myCenopeDegeConfigEstadoses.addElement(myCenopeDegeConfigEstados);
   }
   ls_rs.close();
   myStatement.close();
   return myCenopeDegeConfigEstadoses;
  }

  /**
   * Searches database for rows based on optional criteria and order columns. This method loads all fields of this class
   * with data from database, grouped in an iterator. Used when the underlying data is huge.
   *
   * @param _connection The open connection to be used.
   * @param _where Optional sql where sentence used to filter search. Include only sql where. Ex.: idName=1 and idId>300.<br/>If no where sentence is needed then a null reference or an empty string should be used.
   * @param _sort Optional list of columns, comma separated, used to sort the result.<br/>If no sort order is needed then a null reference or an empty string should be used.
   * @return An iterator over CenopeDegeConfigEstados representing rows of table CENOPE_DEGE_CONFIG_ESTADOS on database.
   * @throws SQLException if there is a problem accessing the database.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException  {
    String query = "SELECT * FROM CENOPE_DEGE_CONFIG_ESTADOS ";
    Statement myStatement;
    ResultSet ls_rs;
    ISQLIterator itCenopeDegeConfigEstadoses;
 
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
   }
   if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += " ORDER BY " + _sort + " ";
   }
  
   myStatement = _connection.createStatement();
   ls_rs = myStatement.executeQuery(query);
   itCenopeDegeConfigEstadoses = new SQLIterator(ls_rs);
   return itCenopeDegeConfigEstadoses;
  }
  /**
   * Returns the number of CENOPE_DEGE_CONFIG_ESTADOS rows on the db  filtered by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the count.
   *@return The number of records in CENOPE_DEGE_CONFIG_ESTADOS table.
   *@throws SQLException if there is a problem accessing the database.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_CONFIG_ESTADOS ";
    Statement myStatement;
    ResultSet ls_rs;
    long ll_recordCount;

    if ((_where != null) && (_where.trim().length() > 0)) {
     query += "WHERE " + _where + " ";
    }

    myStatement = _connection.createStatement();
    ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }
  /**
   * Returns the sum of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the sum.
   *@param _columnName The column to realize the sum.
   *@return The sum of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} based on _where filter and _columnName.
   *@throws SQLException if there is a problem accessing the database.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_CONFIG_ESTADOS ";
    Statement myStatement;
    ResultSet ls_rs;
    double ld_sumatory;

    if ((_where != null) && (_where.trim().length() > 0)) {
     query += "WHERE " + _where + " ";
    }

    myStatement = _connection.createStatement();
    ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }
  /**
   * Returns the {@code _function} of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the calculation.
   *@param _columnName The column to realize the {@code _function}.
   *@param _function The function.
   *@return The result of {@code _function} of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} based on _where filter and _columnName.
   *@throws SQLException if there is a problem accessing the database.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_CONFIG_ESTADOS ";
    Statement myStatement;
    ResultSet ls_rs;
    Object obj_result = null;

    if ((_where != null) && (_where.trim().length() > 0)) {
     query += "WHERE " + _where + " ";
    }

    myStatement = _connection.createStatement();
    ls_rs = myStatement.executeQuery(query);
    if (ls_rs.next()) {
     obj_result = ls_rs.getObject("CALCULATION");
     if (obj_result instanceof BigDecimal) {
       obj_result = new Double(((BigDecimal)obj_result).doubleValue());
     } else if (obj_result instanceof Timestamp) {
       obj_result = new Date(((Timestamp)obj_result).getTime());
    }
   }
   ls_rs.close();
   myStatement.close();

   return obj_result;
  }
  /**
   * Returns the MAX of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the calculation.
   *@param _columnName The column to realize the MAX.
   *@return The MAX of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} based on _where filter and _columnName.
   *@throws SQLException if there is a problem accessing the database.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  /**
   * Returns the MIN of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} filter by an optional set of criteria.
   *
   *@param _connection The open connection to be used.
   *@param _where An optional sql where sentence to filter the calculation.
   *@param _columnName The column to realize the MIN.
   *@return The MIN of CENOPE_DEGE_CONFIG_ESTADOS.{columnName} based on _where filter and _columnName.
   *@throws SQLException if there is a problem accessing the database.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
   *  Sets the primary key of table CENOPE_DEGE_CONFIG_ESTADOS (ID_DEGE_CONFIG_ESTADOS column) to a new unique value.
   * 
   *@param _connection The open transactional connection to be used.
   *@throws SQLException if there is a problem accessing the database.
   *@see SequenceGeneratorManager
   */
  public void newId(Connection _connection) throws SQLException {
      setIdDegeConfigEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_CONFIG_ESTADOS",this.getClass().getName(), _connection));
  }

  /**
   *  Sets the primary key of table CENOPE_DEGE_CONFIG_ESTADOS (ID_DEGE_CONFIG_ESTADOS column) to a new unique value.
   * 
   *@throws SQLException if there is a problem accessing the database.
   *@see SequenceGeneratorManager
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
        conn = refPool.getConnection();
        newId(conn);
    } finally {
        if (conn != null) {
            refPool.freeConnection(conn);
        }
    }
  }

  /**
   * Internal class used to iterate over a resultset of rows from table CENOPE_DEGE_CONFIG_ESTADOS, building a
   * CenopeDegeConfigEstados for each row.
   * 
   *
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    
    public boolean hasNext() throws SQLException  {
      return ne;
    }
     
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeDegeConfigEstados myCenopeDegeConfigEstados  = new CenopeDegeConfigEstados();
        myCenopeDegeConfigEstados.loadResultSet(rs);
        ne = rs.next();
        return myCenopeDegeConfigEstados;
      } else {  
        throw new NoSuchElementException();
      }
    }
        
    public void close() throws SQLException {
       Statement st = rs.getStatement();
       rs.close();
       st.close();
    }
  }


}
