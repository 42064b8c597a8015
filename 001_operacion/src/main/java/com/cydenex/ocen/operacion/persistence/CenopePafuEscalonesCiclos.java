package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class CenopePafuEscalonesCiclos {

  private static final String SQL_INSERT_ALL = "INSERT INTO " +
    "CENOPE_PAFU_ESCALONES_CICLOS(" + 
        "ID_PAFU_ESCALONES_CICLOS," + 
        "COD_USUARIO_ACT," + 
        "FEC_HOR_ACT," + 
        "ID_PAFU_CICLOS," + 
        "NUM_POT_NETA," + 
        "DES_COND_FUNCIONAMIENTO," + 
        "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

  private static final String SQL_DELETE =
    "DELETE FROM " +
    "CENOPE_PAFU_ESCALONES_CICLOS WHERE " + 
        "ID_PAFU_ESCALONES_CICLOS=? AND " + 
        "OPTIMIST_LOCK=?";

  private static final String SQL_READ =
    "SELECT * FROM CENOPE_PAFU_ESCALONES_CICLOS WHERE ID_PAFU_ESCALONES_CICLOS=?";

  // Instance variables for columns:
  /*** PkColumn ***/
  private long idPafuEscalonesCiclos; private boolean idPafuEscalonesCiclosNull = true; private boolean idPafuEscalonesCiclosModified = false;
  private String codUsuarioAct; private boolean codUsuarioActNull = true; private boolean codUsuarioActModified = false;
  private java.sql.Date fecHorAct; private boolean fecHorActNull = true; private boolean fecHorActModified = false;
  /*** OptimistLockColumn ***/
  private long optimistLock; private boolean optimistLockNull = true; private boolean optimistLockModified = false;
  /*** ForeignKeyColumn ***/
  private long idPafuCiclos; private boolean idPafuCiclosNull = true; private boolean idPafuCiclosModified = false;
  private double numPotNeta; private boolean numPotNetaNull = true; private boolean numPotNetaModified = false;
  private String desCondFuncionamiento; private boolean desCondFuncionamientoNull = true; private boolean desCondFuncionamientoModified = false;


  /** Gets ID_PAFU_ESCALONES_CICLOS column  
   * @return ID_PAFU_ESCALONES_CICLOS column value.
   */  
  public long getIdPafuEscalonesCiclos() { 
  	return idPafuEscalonesCiclos;
  }

  /** Sets ID_PAFU_ESCALONES_CICLOS column  
   * @param  _idPafuEscalonesCiclos the new column value.
   */  
  public void setIdPafuEscalonesCiclos(long _idPafuEscalonesCiclos) {
    idPafuEscalonesCiclos = _idPafuEscalonesCiclos;
    idPafuEscalonesCiclosModified = true;
    idPafuEscalonesCiclosNull = false;
  }

  /** Sets null &lt;ID_PAFU_ESCALONES_CICLOS&gt; value to this instance.
   */   
  public void setNullIdPafuEscalonesCiclos() {
    idPafuEscalonesCiclos = 0L;
    idPafuEscalonesCiclosModified = true;
    idPafuEscalonesCiclosNull = true;
  }

  /** Executes a query to sum all &lt;ID_PAFU_ESCALONES_CICLOS&gt; values that satisfy where criteria.
   */   
  public static double sumIdPafuEscalonesCiclos(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_PAFU_ESCALONES_CICLOS");
  }

  /** Verify if column hasNull  
   * @return true if ID_PAFU_ESCALONES_CICLOS column is null.
   */  
  public boolean isNullIdPafuEscalonesCiclos() {
  	return idPafuEscalonesCiclosNull;
  }

  /** Gets COD_USUARIO_ACT column  
   * @return COD_USUARIO_ACT column value.
   */  
  public String getCodUsuarioAct() { 
  	if(codUsuarioAct==null) return "";
  	if(codUsuarioAct.equals("null")) return "";
  	return codUsuarioAct;
  }

  /** Sets COD_USUARIO_ACT column  
   * @param  _codUsuarioAct the new column value.
   */  
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct==null);
  }

  /** Sets null &lt;COD_USUARIO_ACT&gt; value to this instance.
   */   
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /** Verify if column hasNull  
   * @return true if COD_USUARIO_ACT column is null.
   */  
  public boolean isNullCodUsuarioAct() {
  	return codUsuarioActNull;
  }

  /** Gets FEC_HOR_ACT column  
   * @return FEC_HOR_ACT column value.
   */  
  public java.sql.Date getFecHorAct() { 
  	return fecHorAct;
  }

  /** Sets FEC_HOR_ACT column, dropping the time part.
   * @param  _fecHorAct the new column value.
   */  
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }

  /** Sets FEC_HOR_ACT column keeping the time part.
   * @param  _fecHorAct the new column value.
   */  
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }

  /** Sets null &lt;FEC_HOR_ACT&gt; value to this instance.
   */   
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /** Verify if column hasNull  
   * @return true if FEC_HOR_ACT column is null.
   */  
  public boolean isNullFecHorAct() {
  	return fecHorActNull;
  }

  /** Gets OPTIMIST_LOCK column  
   * @return OPTIMIST_LOCK column value.
   */  
  public long getOptimistLock() { 
  	return optimistLock;
  }

  /** Sets OPTIMIST_LOCK column  
   * @param  _optimistLock the new column value.
   */  
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /** Sets null &lt;OPTIMIST_LOCK&gt; value to this instance.
   */   
  public void setNullOptimistLock() {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /** Executes a query to sum all &lt;OPTIMIST_LOCK&gt; values that satisfy where criteria.
   */   
  public static double sumOptimistLock(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  /** Verify if column hasNull  
   * @return true if OPTIMIST_LOCK column is null.
   */  
  public boolean isNullOptimistLock() {
  	return optimistLockNull;
  }

  /** Gets ID_PAFU_CICLOS column  
   * @return ID_PAFU_CICLOS column value.
   */  
  public long getIdPafuCiclos() { 
  	return idPafuCiclos;
  }

  /** Sets ID_PAFU_CICLOS column  
   * @param  _idPafuCiclos the new column value.
   */  
  public void setIdPafuCiclos(long _idPafuCiclos) {
    idPafuCiclos = _idPafuCiclos;
    idPafuCiclosModified = true;
    idPafuCiclosNull = false;
  }

  /** Sets null &lt;ID_PAFU_CICLOS&gt; value to this instance.
   */   
  public void setNullIdPafuCiclos() {
    idPafuCiclos = 0L;
    idPafuCiclosModified = true;
    idPafuCiclosNull = true;
  }

  /** Executes a query to sum all &lt;ID_PAFU_CICLOS&gt; values that satisfy where criteria.
   */   
  public static double sumIdPafuCiclos(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_PAFU_CICLOS");
  }

  /** Verify if column hasNull  
   * @return true if ID_PAFU_CICLOS column is null.
   */  
  public boolean isNullIdPafuCiclos() {
  	return idPafuCiclosNull;
  }

  /** Gets NUM_POT_NETA column  
   * @return NUM_POT_NETA column value.
   */  
  public double getNumPotNeta() { 
  	return numPotNeta;
  }

  /** Sets NUM_POT_NETA column  
   * @param  _numPotNeta the new column value.
   */  
  public void setNumPotNeta(double _numPotNeta) {
    numPotNeta = _numPotNeta;
    numPotNetaModified = true;
    numPotNetaNull = false;
  }

  /** Sets null &lt;NUM_POT_NETA&gt; value to this instance.
   */   
  public void setNullNumPotNeta() {
    numPotNeta = 0.0;
    numPotNetaModified = true;
    numPotNetaNull = true;
  }

  /** Executes a query to sum all &lt;NUM_POT_NETA&gt; values that satisfy where criteria.
   */   
  public static double sumNumPotNeta(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"NUM_POT_NETA");
  }

  /** Verify if column hasNull  
   * @return true if NUM_POT_NETA column is null.
   */  
  public boolean isNullNumPotNeta() {
  	return numPotNetaNull;
  }

  /** Gets DES_COND_FUNCIONAMIENTO column  
   * @return DES_COND_FUNCIONAMIENTO column value.
   */  
  public String getDesCondFuncionamiento() { 
  	if(desCondFuncionamiento==null) return "";
  	if(desCondFuncionamiento.equals("null")) return "";
  	return desCondFuncionamiento;
  }

  /** Sets DES_COND_FUNCIONAMIENTO column  
   * @param  _desCondFuncionamiento the new column value.
   */  
  public void setDesCondFuncionamiento(String _desCondFuncionamiento) {
    desCondFuncionamiento = _desCondFuncionamiento;
    desCondFuncionamientoModified = true;
    desCondFuncionamientoNull = (desCondFuncionamiento==null);
  }

  /** Sets null &lt;DES_COND_FUNCIONAMIENTO&gt; value to this instance.
   */   
  public void setNullDesCondFuncionamiento() {
    desCondFuncionamiento = null;
    desCondFuncionamientoModified = true;
    desCondFuncionamientoNull = true;
  }

  /** Verify if column hasNull  
   * @return true if DES_COND_FUNCIONAMIENTO column is null.
   */  
  public boolean isNullDesCondFuncionamiento() {
  	return desCondFuncionamientoNull;
  }


  /** Create a new instance of this class, cloning the content
   * @return the cloned instance.
   */ 
  public CenopePafuEscalonesCiclos copy() {
    CenopePafuEscalonesCiclos newObj = new CenopePafuEscalonesCiclos();

    if(idPafuEscalonesCiclosNull) newObj.setNullIdPafuEscalonesCiclos();
    else newObj.setIdPafuEscalonesCiclos(getIdPafuEscalonesCiclos());
    if(codUsuarioActNull) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if(fecHorActNull) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if(optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if(idPafuCiclosNull) newObj.setNullIdPafuCiclos();
    else newObj.setIdPafuCiclos(getIdPafuCiclos());
    if(numPotNetaNull) newObj.setNullNumPotNeta();
    else newObj.setNumPotNeta(getNumPotNeta());
    if(desCondFuncionamientoNull) newObj.setNullDesCondFuncionamiento();
    else newObj.setDesCondFuncionamiento(getDesCondFuncionamiento());
    return newObj;
  }

  /** Reset modified flags of all the columns.
   */
  protected void resetModifiedFlags() {
    idPafuEscalonesCiclosModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    idPafuCiclosModified = false;
    numPotNetaModified = false;
    desCondFuncionamientoModified = false;
  }

  /** Set modified flags of all the columns to <b>true</b>.
   */
  protected void setModifiedFlags() {
    idPafuEscalonesCiclosModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    idPafuCiclosModified = true;
    numPotNetaModified = true;
    desCondFuncionamientoModified = true;
  }

  /** Insert the modified columns into database table.
   * The optimist lock column is always set to 1.
   * After the insert, all the modified columns are reset. 
   * @postcondition all modified flags are reset.
   * @param _connection the SQL Connection
   * @return true once the statement has been executed.
   */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
    final StringBuffer strColumns = new StringBuffer(16*8+5);
    final StringBuffer strValues = new StringBuffer(2*8+5);
    char cFirstTime = ' ';
    if(idPafuEscalonesCiclosModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_ESCALONES_CICLOS"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if(codUsuarioActModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorActModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if(idPafuCiclosModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_CICLOS"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if(numPotNetaModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("NUM_POT_NETA"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if(desCondFuncionamientoModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DES_COND_FUNCIONAMIENTO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
    strValues.append(cFirstTime); strValues.append('?');
    cFirstTime = ',';
    final StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_ESCALONES_CICLOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if(idPafuEscalonesCiclosModified) {
        if(idPafuEscalonesCiclosNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idPafuEscalonesCiclos);
        iIndex++;
      }
      if(codUsuarioActModified) {
        if(codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if(fecHorActModified) {
        if(fecHorActNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if(idPafuCiclosModified) {
        if(idPafuCiclosNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idPafuCiclos);
        iIndex++;
      }
      if(numPotNetaModified) {
        if(numPotNetaNull) ps.setNull(iIndex, Types.DOUBLE);
        else ps.setDouble(iIndex, numPotNeta);
        iIndex++;
      }
      if(desCondFuncionamientoModified) {
        if(desCondFuncionamientoNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, desCondFuncionamiento);
        iIndex++;
      }
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate(); // execute statement
    } finally {
      if(ps!=null) ps.close();
    }
    // Resets the modified flags
    resetModifiedFlags();
    return true;
  }

  /** Insert all data into database table.
   * No value settings are processed.
   * After the insert, all the modified columns are reset. 
   * @postcondition all modified flags are reset.
   * @param _connection the SQL Connection
   * @return true once the statement has been executed.
   */
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if(idPafuEscalonesCiclosNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idPafuEscalonesCiclos);
      iIndex++;
      if(codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if(fecHorActNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex++;
      if(idPafuCiclosNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idPafuCiclos);
      iIndex++;
      if(numPotNetaNull) ps.setNull(iIndex, Types.DOUBLE);
      else ps.setDouble(iIndex, numPotNeta);
      iIndex++;
      if(desCondFuncionamientoNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, desCondFuncionamiento);
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate(); // execute statement
    } finally {
      if(ps!=null) ps.close();
    }
    // Resets the modified flags
    resetModifiedFlags();
    return true;
  }

  /** Update table using this object data.
   * Update are made using primary key and optimist lock as condition.
   * If there is any modified flag set, then an update is executed.
   * After the update, all the modified columns are reset. 
   * @postcondition all modified flags are reset.
   * @param _connection the SQL Connection
   * @return true once the method has finished.
   * @exception java.sql.SQLException Any error from database layer
   * @exception isf.persistence.GcgcCorruptedRegisterException If the optimist locking is failed.
   */
  public boolean update(java.sql.Connection _connection)
    throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {

    final StringBuffer strSet = new StringBuffer(147);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if(idPafuEscalonesCiclosModified) {
      strSet.append(cFirstTime);strSet.append("ID_PAFU_ESCALONES_CICLOS");strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codUsuarioActModified) {
      strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorActModified) {
      strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idPafuCiclosModified) {
      strSet.append(cFirstTime);strSet.append("ID_PAFU_CICLOS");strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(numPotNetaModified) {
      strSet.append(cFirstTime);strSet.append("NUM_POT_NETA");strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(desCondFuncionamientoModified) {
      strSet.append(cFirstTime);strSet.append("DES_COND_FUNCIONAMIENTO");strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
    // if there is no any column to update, this method returs true without updating.
    if(hasColumnToUpdate) {
  
      final StringBuffer strSentence = new StringBuffer(93 + strSet.length());
      strSentence.append("UPDATE CENOPE_PAFU_ESCALONES_CICLOS SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ");
      strSentence.append("ID_PAFU_ESCALONES_CICLOS"); strSentence.append("=? AND "); strSentence.append("OPTIMIST_LOCK"); strSentence.append("=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if(idPafuEscalonesCiclosModified) {
          if(idPafuEscalonesCiclosNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idPafuEscalonesCiclos);
          iIndex++;
        }
        if(codUsuarioActModified) {
          if(codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if(fecHorActModified) {
          if(fecHorActNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if(idPafuCiclosModified) {
          if(idPafuCiclosNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idPafuCiclos);
          iIndex++;
        }
        if(numPotNetaModified) {
          if(numPotNetaNull) psUpdate.setNull(iIndex, Types.DOUBLE);
          else psUpdate.setDouble(iIndex, numPotNeta);
          iIndex++;
        }
        if(desCondFuncionamientoModified) {
          if(desCondFuncionamientoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, desCondFuncionamiento);
          iIndex++;
        }
        if(optimistLock < 99) lNextOptimistLock = optimistLock + 1;
        else lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // Primary Key columns
        psUpdate.setLong(iIndex,idPafuEscalonesCiclos);
        iIndex++;
        // Optimist lock
        psUpdate.setLong(iIndex, optimistLock);
        
        if(psUpdate.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_ESCALONES_CICLOS");
      } finally {
        if(psUpdate!=null) psUpdate.close();
      }
      // Resets the modified flags
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /** Delete current row if this is present in database table.
   * @param _connection the SQL Connection
   * @return true once the row has been deleted.
   * @exception java.sql.SQLException Any error from database layer
   * @exception isf.persistence.GcgcCorruptedRegisterException If the optimist locking is failed.
   */
  public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      // Primary Key columns
      ps.setLong(iIndex,idPafuEscalonesCiclos);
      iIndex++;
      // Optimist lock
      ps.setLong(iIndex, optimistLock);
      if(ps.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_ESCALONES_CICLOS");
    } finally {
      if(ps!=null) ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /** Read data from database table id=_idPafuEscalonesCiclos 
   * @postcondition all modified flags are reset.
   * @param _connection the SQL Connection
   * @param _idPafuEscalonesCiclos 
   * @return the instance for corresponding data or null if no data is found.
   */
  public static CenopePafuEscalonesCiclos read(java.sql.Connection _connection, long _idPafuEscalonesCiclos) throws java.sql.SQLException {
    CenopePafuEscalonesCiclos refCenopePafuEscalonesCiclos = new CenopePafuEscalonesCiclos();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idPafuEscalonesCiclos);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if(rs.next()) {
      refCenopePafuEscalonesCiclos.loadResultSet(rs);
    }
    else {
      refCenopePafuEscalonesCiclos = null;
    }
    ps.close();
    return refCenopePafuEscalonesCiclos;
  }

  /** Utility method for load data from given ResultSet.
   * After retrieval and assignment, reset all modified flags.
   * @param _rs The Result Set to be loaded.
   * @postcondition all modified flags are reset.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
    idPafuEscalonesCiclos = _rs.getLong("ID_PAFU_ESCALONES_CICLOS");
    idPafuEscalonesCiclosNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    if(_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    idPafuCiclos = _rs.getLong("ID_PAFU_CICLOS");
    idPafuCiclosNull = _rs.wasNull();
    numPotNeta = _rs.getDouble("NUM_POT_NETA");
    numPotNetaNull = _rs.wasNull();
    desCondFuncionamiento = _rs.getString("DES_COND_FUNCIONAMIENTO");
    desCondFuncionamientoNull = _rs.wasNull();
    // Reset all modified flags.
    resetModifiedFlags();
  }

  /** Retrieve all the data from database table.
   * After each retrieval and assignment, all modified flags are reset.
   * @param _connection the SQL Connection
   * @param _orderBy A comma separated column list with optionall "DESC"
   * @return a Vector with populated instances of this class.
   */
  public static Vector search(Connection _connection, String _where, String _orderBy) throws java.sql.SQLException {
    // Create the select SQL sentence
    String query = "SELECT * FROM CENOPE_PAFU_ESCALONES_CICLOS ";
    // Add the where clause if present.
    if(_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    // Add the order by clause if present.
    if(_orderBy!=null && _orderBy.trim().length()>0) query += " ORDER BY " + _orderBy + " ";
    // Create a statement
    Statement myStatement = _connection.createStatement();
    // Execute the query.
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePafuEscalonesCicloses = new Vector();
    // Retrieve all values.
    while(ls_rs.next()) {
      // Create new instance
      CenopePafuEscalonesCiclos myCenopePafuEscalonesCiclos = new CenopePafuEscalonesCiclos();
      // Load data
      myCenopePafuEscalonesCiclos.loadResultSet(ls_rs);
      myCenopePafuEscalonesCicloses.addElement(myCenopePafuEscalonesCiclos);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuEscalonesCicloses;
  }

  /** Creates an iterator for all the data from database table.
   * After each retrieval and assignment, all modified flags 
   * are reset in the current instance.
   * @param _connection the SQL Connection
   * @param _orderBy A comma separated column list with optionall "DESC"
   * @param _where the where condition.
   * @return an Iterator for all the populated instances of this class.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _orderBy) throws java.sql.SQLException {
    // Create the select SQL sentence
    String query = "SELECT * FROM CENOPE_PAFU_ESCALONES_CICLOS ";
    // Add the where clause if present.
    if(_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    // Add the order by clause if present.
    if(_orderBy!=null && _orderBy.trim().length()>0) query += " ORDER BY " + _orderBy + " ";
    // Create a statement
    Statement myStatement = _connection.createStatement();
    // Execute the query.
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePafuEscalonesCicloses = new SQLIterator(ls_rs);
    return itCenopePafuEscalonesCicloses;
  }

  /** Executes a query to count all values that satisfy where criteria.
   * @param _connection the SQL Connection
   * @param _where the condition to retrieve.
   * @return the number of records that satisfy the condition.
   */
  public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
    // Create the select SQL sentence
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_ESCALONES_CICLOS ";
    // Add the where clause if present.
    if(_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    // Create a statement
    Statement myStatement = _connection.createStatement();
    // Execute the query.
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /** Executes a query to sum all values of selected column that satisfy where criteria.
   * @param _connection the SQL Connection
   * @param _where the condition to retrieve.
   * @param _columnName the name of the column to sum
   * @return the sumatory of the column for records that satisfy the 
   * condition.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    // Create the select SQL sentence
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_ESCALONES_CICLOS ";
    // Add the where clause if present.
    if(_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    // Create a statement
    Statement myStatement = _connection.createStatement();
    // Execute the query.
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /** Executes a query to apply a function to selected column that satisfy where criteria.
   * @param _connection the SQL Connection
   * @param _where the condition to retrieve.
   * @param _columnName the name of the column the function is applied to
   * @param _function The SQL Function (MIN, MAX, ...)
   * @return the result of the function for records that satisfy the 
   * condition.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
    // Create the select SQL sentence
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_ESCALONES_CICLOS ";
    // Add the where clause if present.
    if(_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    // Create a statement
    Statement myStatement = _connection.createStatement();
    // Execute the query.
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if(obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /** Executes a query to get the maximum of selected column that satisfy where criteria.
   * @param _connection the SQL Connection
   * @param _where the condition to retrieve.
   * @param _columnName the name of the column.
   * @return the maximum of the column for records that satisfy the condition, 
   *         or null if there is no rows.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /** Executes a query to get the minimum of selected column that satisfy where criteria.
   * @param _connection the SQL Connection
   * @param _where the condition to retrieve.
   * @param _columnName the name of the column.
   * @return the minimum of the column for records that satisfy the condition, 
   *         or null if there is no rows.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /** Get value of sequence CENOPE_SEQ_PAFU_ESCAL_CICLOS,
   * and set the value to the ID_PAFU_ESCALONES_CICLOS column.
   * @param _connection the SQL Connection
   */
  public void newId(Connection _connection) throws java.sql.SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_ESCAL_CICLOS.NEXTVAL FROM DUAL");
      if(rs.next()) {
        setIdPafuEscalonesCiclos(rs.getLong(1));
      }
      rs.close();
    } finally {
      if(st!=null) st.close();
    }
  }

  /** Get value of sequence CENOPE_SEQ_PAFU_ESCAL_CICLOS,
   * and set the value to the ID_PAFU_ESCALONES_CICLOS column.
   * This method get a connection from the pool.
   */
  public void newId() throws java.sql.SQLException {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if(conn!=null) refPool.freeConnection(conn);
    }
  }


  /* Inner class for iterator */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException {
      return ne;
    }

    public Object next() throws java.sql.SQLException {
      if(hasNext()) {
        // Create new instance
        CenopePafuEscalonesCiclos myCenopePafuEscalonesCiclos = new CenopePafuEscalonesCiclos();
        // Load data
        myCenopePafuEscalonesCiclos.loadResultSet(rs);
        ne = rs.next();
        return myCenopePafuEscalonesCiclos;
      }
      else throw new java.util.NoSuchElementException();
    }

    public void close() throws java.sql.SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }


}
