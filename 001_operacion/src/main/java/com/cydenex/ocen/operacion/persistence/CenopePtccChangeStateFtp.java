/*
 * Maps one row of table CENOPE_PTCC_CHANGE_STATE_FTP to an object and persists it through JDBC.
 * Every column has a value field plus a Null flag and a Modified flag; setters raise both flags,
 * and insert and update build SQL from the Modified flags alone. OPTIMIST_LOCK is the row version:
 * insert writes 1, and update and delete match on id plus the held lock value, throwing
 * GcgcCorruptedRegisterException when no row matches. read, search and searchIterator fill objects
 * through loadResultSet, which clears the Modified flags so a freshly loaded object writes only
 * the columns changed afterwards. Aggregate helpers run COUNT, SUM, MAX or MIN over a
 * caller-supplied WHERE fragment.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

public class CenopePtccChangeStateFtp  {
  // Attributes and their mappings
  private long idChangeStateFtp;
  private boolean idChangeStateFtpNull = true,
                  idChangeStateFtpModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true,
                  updateProgramModified = false;
  private String updateUser;
  private boolean updateUserNull = true,
                  updateUserModified = false;
  private java.sql.Timestamp createDateTs;
  private boolean createDateTsNull = true,
                  createDateTsModified = false;
  private java.sql.Timestamp updateDateTs;
  private boolean updateDateTsNull = true,
                  updateDateTsModified = false;
  /**
   * Row version that update and delete match in their WHERE clause. insert sets it to 1, and each
   * successful update advances it by one, wrapping from 99 back to 1.
   */
  private long optimistLock;
  private boolean optimistLockNull = true,
                  optimistLockModified = false;
  private java.sql.Timestamp fechHorEnvioTs;
  private boolean fechHorEnvioTsNull = true,
                  fechHorEnvioTsModified = false;
  private java.sql.Timestamp fechHorRespuestaTs;
  private boolean fechHorRespuestaTsNull = true,
                  fechHorRespuestaTsModified = false;
  private String codPermTrabajo;
  private boolean codPermTrabajoNull = true,
                  codPermTrabajoModified = false;
  private String accion;
  private boolean accionNull = true,
                  accionModified = false;
  private String nombreFichero;
  private boolean nombreFicheroNull = true,
                  nombreFicheroModified = false;
  private String resultado;
  private boolean resultadoNull = true,
                  resultadoModified = false;
  private String resultadoDes;
  private boolean resultadoDesNull = true,
                  resultadoDesModified = false;

  public long getIdChangeStateFtp()  {
    return idChangeStateFtp;
  }

  /**
   * A primitive long cannot be null, so the setter always clears the Null flag.
   */
  public void setIdChangeStateFtp(long _idChangeStateFtp)  {
    idChangeStateFtp = _idChangeStateFtp;
    idChangeStateFtpModified = true;
    idChangeStateFtpNull = false;
  }

  /**
   * The value drops to 0 while the Null flag carries the real state, so getIdChangeStateFtp
   * returns 0 for a null id. insert and update then bind SQL NULL of type NUMERIC.
   */
  public void setNullIdChangeStateFtp()  {
    idChangeStateFtp = 0;
    idChangeStateFtpModified = true;
    idChangeStateFtpNull = true;
  }

  /**
   * Delegates to sumByCriteria for this column over the rows matching _where. The result is 0 when
   * no row matches, because getDouble yields 0 for a NULL sum.
   */
  public static double sumIdChangeStateFtp(java.sql.Connection _connection, String _where) throws java.sql.SQLException  {
    return sumByCriteria(_connection, _where, "ID_CHANGE_STATE_FTP");
  }

  public boolean isNullIdChangeStateFtp()  {
    return idChangeStateFtpNull;
  }

  public String getUpdateProgram()  {
    // A null value or the literal string "null" reads as an empty string.
    if (updateProgram == null) return "";
    else if (updateProgram.equals("null")) return "";
    else
      return updateProgram;
  }

  /**
   * Passing null marks the column as null, the same as calling setNullUpdateProgram. Either way
   * the column is flagged for writing.
   */
  public void setUpdateProgram(String _updateProgram)  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram == null);
  }

  public void setNullUpdateProgram()  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram()  {
    return updateProgramNull;
  }

  public String getUpdateUser()  {
    // A null value or the literal string "null" reads as an empty string.
    if (updateUser == null) return "";
    else if (updateUser.equals("null")) return "";
    else
      return updateUser;
  }

  public void setUpdateUser(String _updateUser)  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (updateUser == null);
  }

  public void setNullUpdateUser()  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  public boolean isNullUpdateUser()  {
    return updateUserNull;
  }

  public java.sql.Timestamp getCreateDateTs()  {
    return createDateTs;
  }

  public void setCreateDateTs(java.sql.Timestamp _createDateTs)  {
    createDateTs = _createDateTs;
    createDateTsModified = true;
    createDateTsNull = (createDateTs == null);
  }

  public void setNullCreateDateTs()  {
    createDateTs = null;
    createDateTsModified = true;
    createDateTsNull = true;
  }

  public boolean isNullCreateDateTs()  {
    return createDateTsNull;
  }

  public java.sql.Timestamp getUpdateDateTs()  {
    return updateDateTs;
  }

  public void setUpdateDateTs(java.sql.Timestamp _updateDateTs)  {
    updateDateTs = _updateDateTs;
    updateDateTsModified = true;
    updateDateTsNull = (updateDateTs == null);
  }

  public void setNullUpdateDateTs()  {
    updateDateTs = null;
    updateDateTsModified = true;
    updateDateTsNull = true;
  }

  public boolean isNullUpdateDateTs()  {
    return updateDateTsNull;
  }

  public long getOptimistLock()  {
    return optimistLock;
  }

  /**
   * Marks the lock as modified, but neither insert nor update checks that flag. insert always
   * writes 1, and update uses this value only in its WHERE clause. Setting it by hand therefore
   * changes which stored version an update or delete will match.
   */
  public void setOptimistLock(long _optimistLock)  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock()  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Sums OPTIMIST_LOCK over the rows matching _where through sumByCriteria, giving 0 when nothing
   * matches.
   */
  public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()  {
    return optimistLockNull;
  }

  public java.sql.Timestamp getFechHorEnvioTs()  {
    return fechHorEnvioTs;
  }

  public void setFechHorEnvioTs(java.sql.Timestamp _fechHorEnvioTs)  {
    fechHorEnvioTs = _fechHorEnvioTs;
    fechHorEnvioTsModified = true;
    fechHorEnvioTsNull = (fechHorEnvioTs == null);
  }

  public void setNullFechHorEnvioTs()  {
    fechHorEnvioTs = null;
    fechHorEnvioTsModified = true;
    fechHorEnvioTsNull = true;
  }

  public boolean isNullFechHorEnvioTs()  {
    return fechHorEnvioTsNull;
  }

  public java.sql.Timestamp getFechHorRespuestaTs()  {
    return fechHorRespuestaTs;
  }

  public void setFechHorRespuestaTs(java.sql.Timestamp _fechHorRespuestaTs)  {
    fechHorRespuestaTs = _fechHorRespuestaTs;
    fechHorRespuestaTsModified = true;
    fechHorRespuestaTsNull = (fechHorRespuestaTs == null);
  }

  public void setNullFechHorRespuestaTs()  {
    fechHorRespuestaTs = null;
    fechHorRespuestaTsModified = true;
    fechHorRespuestaTsNull = true;
  }

  public boolean isNullFechHorRespuestaTs()  {
    return fechHorRespuestaTsNull;
  }

  public String getCodPermTrabajo()  {
    // A null value or the literal string "null" reads as an empty string.
    if (codPermTrabajo == null) return "";
    else if (codPermTrabajo.equals("null")) return "";
    else
      return codPermTrabajo;
  }

  public void setCodPermTrabajo(String _codPermTrabajo)  {
    codPermTrabajo = _codPermTrabajo;
    codPermTrabajoModified = true;
    codPermTrabajoNull = (codPermTrabajo == null);
  }

  public void setNullCodPermTrabajo()  {
    codPermTrabajo = null;
    codPermTrabajoModified = true;
    codPermTrabajoNull = true;
  }

  public boolean isNullCodPermTrabajo()  {
    return codPermTrabajoNull;
  }

  public String getAccion()  {
    // A null value or the literal string "null" reads as an empty string.
    if (accion == null) return "";
    else if (accion.equals("null")) return "";
    else
      return accion;
  }

  public void setAccion(String _accion)  {
    accion = _accion;
    accionModified = true;
    accionNull = (accion == null);
  }

  public void setNullAccion()  {
    accion = null;
    accionModified = true;
    accionNull = true;
  }

  public boolean isNullAccion()  {
    return accionNull;
  }

  public String getNombreFichero()  {
    // A null value or the literal string "null" reads as an empty string.
    if (nombreFichero == null) return "";
    else if (nombreFichero.equals("null")) return "";
    else
      return nombreFichero;
  }

  public void setNombreFichero(String _nombreFichero)  {
    nombreFichero = _nombreFichero;
    nombreFicheroModified = true;
    nombreFicheroNull = (nombreFichero == null);
  }

  public void setNullNombreFichero()  {
    nombreFichero = null;
    nombreFicheroModified = true;
    nombreFicheroNull = true;
  }

  public boolean isNullNombreFichero()  {
    return nombreFicheroNull;
  }

  public String getResultado()  {
    // A null value or the literal string "null" reads as an empty string.
    if (resultado == null) return "";
    else if (resultado.equals("null")) return "";
    else
      return resultado;
  }

  public void setResultado(String _resultado)  {
    resultado = _resultado;
    resultadoModified = true;
    resultadoNull = (resultado == null);
  }

  public void setNullResultado()  {
    resultado = null;
    resultadoModified = true;
    resultadoNull = true;
  }

  public boolean isNullResultado()  {
    return resultadoNull;
  }

  public String getResultadoDes()  {
    // A null value or the literal string "null" reads as an empty string.
    if (resultadoDes == null) return "";
    else if (resultadoDes.equals("null")) return "";
    else
      return resultadoDes;
  }

  public void setResultadoDes(String _resultadoDes)  {
    resultadoDes = _resultadoDes;
    resultadoDesModified = true;
    resultadoDesNull = (resultadoDes == null);
  }

  public void setNullResultadoDes()  {
    resultadoDes = null;
    resultadoDesModified = true;
    resultadoDesNull = true;
  }

  public boolean isNullResultadoDes()  {
    return resultadoDesNull;
  }

  /**
   * Builds a new object by calling the setters, so every Modified flag of the copy ends up true.
   * Inserting the copy with insert therefore writes all columns, including the nulls.
   */
  public CenopePtccChangeStateFtp copy()  {
    CenopePtccChangeStateFtp newObj = new CenopePtccChangeStateFtp();
    if (idChangeStateFtpNull) newObj.setNullIdChangeStateFtp();
    else newObj.setIdChangeStateFtp(getIdChangeStateFtp());
    // String columns are copied through their getters, so a stored value that is literally "null"
    // arrives in the copy as "". It is then flagged non-null, and a later write stores "" instead
    // of "null".
    if (updateProgramNull) newObj.setNullUpdateProgram();
    else newObj.setUpdateProgram(getUpdateProgram());
    if (updateUserNull) newObj.setNullUpdateUser();
    else newObj.setUpdateUser(getUpdateUser());
    // Timestamp getters return the field itself, so the copy holds the same Timestamp objects as
    // the source, not new ones.
    if (createDateTsNull) newObj.setNullCreateDateTs();
    else newObj.setCreateDateTs(getCreateDateTs());
    if (updateDateTsNull) newObj.setNullUpdateDateTs();
    else newObj.setUpdateDateTs(getUpdateDateTs());
    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if (fechHorEnvioTsNull) newObj.setNullFechHorEnvioTs();
    else newObj.setFechHorEnvioTs(getFechHorEnvioTs());
    if (fechHorRespuestaTsNull) newObj.setNullFechHorRespuestaTs();
    else newObj.setFechHorRespuestaTs(getFechHorRespuestaTs());
    if (codPermTrabajoNull) newObj.setNullCodPermTrabajo();
    else newObj.setCodPermTrabajo(getCodPermTrabajo());
    if (accionNull) newObj.setNullAccion();
    else newObj.setAccion(getAccion());
    if (nombreFicheroNull) newObj.setNullNombreFichero();
    else newObj.setNombreFichero(getNombreFichero());
    if (resultadoNull) newObj.setNullResultado();
    else newObj.setResultado(getResultado());
    if (resultadoDesNull) newObj.setNullResultadoDes();
    else newObj.setResultadoDes(getResultadoDes());
    return newObj;
  }

  /**
   * Called after each successful insert, insert-all, update and load. It marks the object as
   * matching the stored row, so the next update writes only the columns changed after that point.
   */
  protected void resetModifiedFlags()  {
    idChangeStateFtpModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateTsModified = false;
    updateDateTsModified = false;
    optimistLockModified = false;
    fechHorEnvioTsModified = false;
    fechHorRespuestaTsModified = false;
    codPermTrabajoModified = false;
    accionModified = false;
    nombreFicheroModified = false;
    resultadoModified = false;
    resultadoDesModified = false;
  }

  /**
   * Used by delete so that, once the row is gone, a later insert writes every column held in
   * memory.
   */
  protected void setModifiedFlags()  {
    idChangeStateFtpModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateTsModified = true;
    updateDateTsModified = true;
    optimistLockModified = true;
    fechHorEnvioTsModified = true;
    fechHorRespuestaTsModified = true;
    codPermTrabajoModified = true;
    accionModified = true;
    nombreFicheroModified = true;
    resultadoModified = true;
    resultadoDesModified = true;
  }

  /**
   * Builds an INSERT holding only the columns whose Modified flag is set, followed by
   * OPTIMIST_LOCK. It always returns true; a failed statement surfaces as SQLException. On success
   * the lock becomes 1 and all Modified flags are cleared.
   */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
  {
    // These are initial capacities only; StringBuffer grows as needed, so adding columns cannot
    // overflow them.
    StringBuffer strColumns = new StringBuffer(220);
    StringBuffer strValues = new StringBuffer(39);
    // The separator is a space before the first column and a comma after it. For example, if only
    // ACCION and RESULTADO are modified, the columns read ' "ACCION","RESULTADO","OPTIMIST_LOCK"'
    // and the values ' ?,?,?'.
    char cFirstTime = ' ';

    // Construct insert statement with all set attributes.
    if (idChangeStateFtpModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("ID_CHANGE_STATE_FTP");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (createDateTsModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("CREATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateDateTsModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("UPDATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fechHorEnvioTsModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("FECH_HOR_ENVIO_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fechHorRespuestaTsModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("FECH_HOR_RESPUESTA_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codPermTrabajoModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("COD_PERM_TRABAJO");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (accionModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("ACCION");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (nombreFicheroModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("NOMBRE_FICHERO");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (resultadoModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("RESULTADO");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (resultadoDesModified) {
      strColumns.append(cFirstTime).append('\"');
      strColumns.append("RESULTADO_DES");
      strColumns.append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whatever its flag says, so the statement always has at least one
    // column. Even an object with nothing modified inserts a row containing only the lock.
    strColumns.append(cFirstTime).append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    // Prepare final sentence.
    StringBuffer strSentence = new StringBuffer(52 + strColumns.length()
                                                   + strValues.length());
    // Column names are double-quoted above while the table name is not.
    strSentence.append("INSERT INTO CENOPE_PTCC_CHANGE_STATE_FTP(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    // Execute query.
    java.sql.PreparedStatement ps = null;
    // The binding blocks below must visit the columns in the same order and under the same
    // Modified tests as the column list. Otherwise each value lands on the wrong placeholder.
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      // Assign variables to INSERT Statement.
      if (idChangeStateFtpModified) {
        if (idChangeStateFtpNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, this.idChangeStateFtp);
        iIndex++;
      }
      if (updateProgramModified) {
        if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.updateProgram);
        iIndex++;
      }
      if (updateUserModified) {
        if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.updateUser);
        iIndex++;
      }
      if (createDateTsModified) {
        if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex, this.createDateTs);
        iIndex++;
      }
      if (updateDateTsModified) {
        if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex, this.updateDateTs);
        iIndex++;
      }
      if (fechHorEnvioTsModified) {
        if (fechHorEnvioTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex, this.fechHorEnvioTs);
        iIndex++;
      }
      if (fechHorRespuestaTsModified) {
        if (fechHorRespuestaTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex, this.fechHorRespuestaTs);
        iIndex++;
      }
      if (codPermTrabajoModified) {
        if (codPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.codPermTrabajo);
        iIndex++;
      }
      if (accionModified) {
        if (accionNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.accion);
        iIndex++;
      }
      if (nombreFicheroModified) {
        if (nombreFicheroNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.nombreFichero);
        iIndex++;
      }
      if (resultadoModified) {
        if (resultadoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.resultado);
        iIndex++;
      }
      if (resultadoDesModified) {
        if (resultadoDesNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, this.resultadoDes);
        iIndex++;
      }
      // The last placeholder is always OPTIMIST_LOCK and is always bound to 1, the starting
      // version that a later update will match.
      ps.setLong(iIndex, 1);
      // The in-memory lock becomes 1 before the statement runs. If executeUpdate throws, the
      // object keeps lock 1 and its Modified flags, since resetModifiedFlags is never reached.
      setOptimistLock(1);

      // Execute INSERT.
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }

    // Reset modified flags.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all 13 columns whatever the Modified flags say, binding SQL NULL wherever a Null flag
   * is set. Afterwards it sets the lock to 1 and clears the flags, the same as insert.
   */
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException
  {
    // Execute query.
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;

    try {
      // The placeholder order here is fixed and must match the bind sequence below, which runs
      // from 1 for ID_CHANGE_STATE_FTP to 13 for OPTIMIST_LOCK.
      ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_CHANGE_STATE_FTP(ID_CHANGE_STATE_FTP,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,FECH_HOR_ENVIO_TS,FECH_HOR_RESPUESTA_TS,COD_PERM_TRABAJO,ACCION,NOMBRE_FICHERO,RESULTADO,RESULTADO_DES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
      if (idChangeStateFtpNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, this.idChangeStateFtp);
      iIndex++;
      if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.updateProgram);
      iIndex++;
      if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.updateUser);
      iIndex++;
      // Rebuilding the Timestamp from getTime keeps only millisecond precision. A stored value of
      // 10:00:00.123456789 is therefore written as 10:00:00.123.
      if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
      iIndex++;
      if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
      iIndex++;
      if (fechHorEnvioTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechHorEnvioTs.getTime()));
      iIndex++;
      if (fechHorRespuestaTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechHorRespuestaTs.getTime()));
      iIndex++;
      if (codPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.codPermTrabajo);
      iIndex++;
      if (accionNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.accion);
      iIndex++;
      if (nombreFicheroNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.nombreFichero);
      iIndex++;
      if (resultadoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.resultado);
      iIndex++;
      if (resultadoDesNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, this.resultadoDes);
      iIndex++;
      // Slot 13 gets the starting row version 1, mirroring insert.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      // Execute INSERT.
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }

    // Reset modified flags.
    resetModifiedFlags();
    return true;
  }

  /**
   * Issues an UPDATE over the modified columns, guarded by the row's id and the held lock value.
   * It returns true even when there was nothing to write. When the guard matches no row, it throws
   * GcgcCorruptedRegisterException and leaves the lock and flags untouched.
   */
  public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(246);
    char cFirstTime = ' ';
    // Remains false when no column other than the lock is modified. In that case no statement runs
    // at all.
    boolean hasColumnToUpdate = false;
    // Holds the version written into OPTIMIST_LOCK. It is only copied into the object after the
    // statement succeeds.
    long lNextOptimistLock = 1;

    // Construct update statement with all set attributes.
    if (idChangeStateFtpModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CHANGE_STATE_FTP");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fechHorEnvioTsModified) {
      strSet.append(cFirstTime);
      strSet.append("FECH_HOR_ENVIO_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fechHorRespuestaTsModified) {
      strSet.append(cFirstTime);
      strSet.append("FECH_HOR_RESPUESTA_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codPermTrabajoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_PERM_TRABAJO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (accionModified) {
      strSet.append(cFirstTime);
      strSet.append("ACCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (nombreFicheroModified) {
      strSet.append(cFirstTime);
      strSet.append("NOMBRE_FICHERO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (resultadoModified) {
      strSet.append(cFirstTime);
      strSet.append("RESULTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (resultadoDesModified) {
      strSet.append(cFirstTime);
      strSet.append("RESULTADO_DES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock assignment is always added to the SET list. Because it is built unconditionally, it
    // cannot by itself trigger an update; hasColumnToUpdate decides that.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // With nothing modified the method skips the database, leaving the lock and the flags as they
    // were.
    if (hasColumnToUpdate) {
      // Prepare final sentence.
      StringBuffer strSentence = new StringBuffer(88 + strSet.length());
      strSentence.append("UPDATE CENOPE_PTCC_CHANGE_STATE_FTP SET ");
      strSentence.append(strSet);
      // Both guard values come from the current fields. If the id was changed in memory, the
      // statement looks for a row with the new id, which must already exist.
      strSentence.append(" WHERE ID_CHANGE_STATE_FTP=? AND OPTIMIST_LOCK=?");

      // Execute query.
      java.sql.PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // Assign variables to UPDATE Statement.
        if (idChangeStateFtpModified) {
          if (idChangeStateFtpNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, this.idChangeStateFtp);
          iIndex++;
        }
        if (updateProgramModified) {
          if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.updateProgram);
          iIndex++;
        }
        if (updateUserModified) {
          if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.updateUser);
          iIndex++;
        }
        if (createDateTsModified) {
          if (createDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          else psUpdate.setTimestamp(iIndex, this.createDateTs);
          iIndex++;
        }
        if (updateDateTsModified) {
          if (updateDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          else psUpdate.setTimestamp(iIndex, this.updateDateTs);
          iIndex++;
        }
        if (fechHorEnvioTsModified) {
          if (fechHorEnvioTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          else psUpdate.setTimestamp(iIndex, this.fechHorEnvioTs);
          iIndex++;
        }
        if (fechHorRespuestaTsModified) {
          if (fechHorRespuestaTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          else psUpdate.setTimestamp(iIndex, this.fechHorRespuestaTs);
          iIndex++;
        }
        if (codPermTrabajoModified) {
          if (codPermTrabajoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.codPermTrabajo);
          iIndex++;
        }
        if (accionModified) {
          if (accionNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.accion);
          iIndex++;
        }
        if (nombreFicheroModified) {
          if (nombreFicheroNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.nombreFichero);
          iIndex++;
        }
        if (resultadoModified) {
          if (resultadoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.resultado);
          iIndex++;
        }
        if (resultadoDesModified) {
          if (resultadoDesNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, this.resultadoDes);
          iIndex++;
        }

        // The next version is one more than the current one, capped at 99. For example, lock 5
        // writes 6, and lock 99 writes 1.
        if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
        else lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        ++iIndex;

        // The slot after the SET values is the id of the WHERE clause.
        psUpdate.setLong(iIndex, this.idChangeStateFtp);
        ++iIndex;

        // The last slot is the lock value held in memory. A row whose lock was advanced elsewhere
        // no longer matches, so zero rows are updated.
        psUpdate.setLong(iIndex, optimistLock);
        // Check for concurrency control.
        if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CHANGE_STATE_FTP");
      } finally {
        // The statement is closed even when the concurrency exception is thrown.
        if (psUpdate != null) psUpdate.close();
      }

      // Update optimistLock
      setOptimistLock(lNextOptimistLock);

      // Reset modified flags.
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row with this id and held lock, throwing GcgcCorruptedRegisterException when none
   * matches. On success it flags every column as modified, so calling insert afterwards writes the
   * whole object back, with lock 1.
   */
  public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    // Execute query.
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_CHANGE_STATE_FTP WHERE ID_CHANGE_STATE_FTP=? AND OPTIMIST_LOCK=?");
      ps.setLong(iIndex, this.idChangeStateFtp);
      ++iIndex;

      // The lock guard works as in update: a stale lock matches no row and ends in the exception.
      ps.setLong(iIndex, optimistLock);
      // Check for concurrency control.
      if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CHANGE_STATE_FTP");
    } finally {
      if (ps != null) ps.close();
    }

    // Set all flags to modified.
    setModifiedFlags();
    return true;
  }

  /**
   * Loads the row with the given id, or returns null when there is none. Only the first row of the
   * result is read.
   */
  public static CenopePtccChangeStateFtp read(java.sql.Connection _connection,
                                       long _idChangeStateFtp) throws java.sql.SQLException
  {
    // Create object.
    CenopePtccChangeStateFtp refCenopePtccChangeStateFtp = new CenopePtccChangeStateFtp();

    // Execute query.
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_CHANGE_STATE_FTP WHERE ID_CHANGE_STATE_FTP=?");
    ps.setLong(iIndex, _idChangeStateFtp);
    ++iIndex;

    java.sql.ResultSet rs = ps.executeQuery();
    // A new object stays null-flagged until loadResultSet copies the row into it.
    if (rs.next()) refCenopePtccChangeStateFtp.loadResultSet(rs);
    else refCenopePtccChangeStateFtp = null;
    // Closing the statement also closes its result set, as JDBC requires.
    ps.close();

    // Return freshly baked object
    return refCenopePtccChangeStateFtp;
  }

  /**
   * Reads each column by name, so the result set must carry every column listed here, as SELECT *
   * does. Each Null flag comes from wasNull on the read just before it. The object ends with all
   * Modified flags cleared.
   */
  public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
  {
    idChangeStateFtp = _rs.getLong("ID_CHANGE_STATE_FTP");
    // For a NULL numeric column getLong returns 0, so only this flag tells a null apart from a
    // stored 0.
    idChangeStateFtpNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    // The timestamp is fetched twice. wasNull then reflects the second read when the value exists
    // and the first read when it is NULL, and both give the same answer.
    if (_rs.getTimestamp("CREATE_DATE_TS") != null) createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    else createDateTs = null;
    createDateTsNull = _rs.wasNull();
    if (_rs.getTimestamp("UPDATE_DATE_TS") != null) updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    else updateDateTs = null;
    updateDateTsNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    if (_rs.getTimestamp("FECH_HOR_ENVIO_TS") != null) fechHorEnvioTs = _rs.getTimestamp("FECH_HOR_ENVIO_TS");
    else fechHorEnvioTs = null;
    fechHorEnvioTsNull = _rs.wasNull();
    if (_rs.getTimestamp("FECH_HOR_RESPUESTA_TS") != null) fechHorRespuestaTs = _rs.getTimestamp("FECH_HOR_RESPUESTA_TS");
    else fechHorRespuestaTs = null;
    fechHorRespuestaTsNull = _rs.wasNull();
    codPermTrabajo = _rs.getString("COD_PERM_TRABAJO");
    codPermTrabajoNull = _rs.wasNull();
    accion = _rs.getString("ACCION");
    accionNull = _rs.wasNull();
    nombreFichero = _rs.getString("NOMBRE_FICHERO");
    nombreFicheroNull = _rs.wasNull();
    resultado = _rs.getString("RESULTADO");
    resultadoNull = _rs.wasNull();
    resultadoDes = _rs.getString("RESULTADO_DES");
    resultadoDesNull = _rs.wasNull();
    // Clearing the flags makes the loaded object start out unchanged, so an immediate update
    // issues no statement.
    resetModifiedFlags();
  }

  /**
   * Runs a full-row SELECT with optional WHERE and ORDER BY fragments and returns one loaded
   * object per row in result order. It returns an empty Vector when nothing matches.
   */
  public static java.util.Vector search(java.sql.Connection _connection,
                                        String _where, String _sort)
    throws java.sql.SQLException
  {
    // Construct query.
    String query = "SELECT * FROM CENOPE_PTCC_CHANGE_STATE_FTP ";
    // The fragment is inserted into the SQL text as given, so it must be valid SQL for this table.
    // A null or blank value drops the WHERE clause and selects every row.
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    // A null or blank sort leaves the order up to the database.
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    // Execute query.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    java.util.Vector myCenopePtccChangeStateFtpes = new java.util.Vector();
    CenopePtccChangeStateFtp myCenopePtccChangeStateFtp;
    // Each row gets its own new object, so the objects in the Vector share no state.
    while (ls_rs.next()) {
      myCenopePtccChangeStateFtp = new CenopePtccChangeStateFtp();
      myCenopePtccChangeStateFtp.loadResultSet(ls_rs);
      myCenopePtccChangeStateFtpes.addElement(myCenopePtccChangeStateFtp);
    }
    ls_rs.close();
    myStatement.close();

    // Return found objects.
    return myCenopePtccChangeStateFtpes;
  }

  /**
   * Runs the same query as search but returns a lazy iterator over the open result set instead of
   * loading every row first. The caller must call close on the iterator to release the result set
   * and its statement.
   */
  public static ISQLIterator searchIterator(java.sql.Connection _connection,
                                            String _where, String _sort)
    throws java.sql.SQLException
  {
    // Construct query.
    String query = "SELECT * FROM CENOPE_PTCC_CHANGE_STATE_FTP ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    // Execute query.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    // The iterator takes ownership of the result set. Its constructor already moves to the first
    // row.
    ISQLIterator itCenopePtccChangeStateFtpes = new SQLIterator(ls_rs);

    // Return iterator.
    return itCenopePtccChangeStateFtpes;
  }

  /**
   * Counts the rows matching _where, or all rows when it is null or blank. COUNT always yields
   * exactly one row, so the unguarded next call always finds data.
   */
  public static long countByCriteria(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException
  {
    // Construct query.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CHANGE_STATE_FTP ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    // Execute query.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    // An aggregate without GROUP BY returns one row even for an empty table.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    // Return record count.
    return ll_recordCount;
  }

  /**
   * Shared by the public sum methods. The column name is pasted into the SQL, so it must name a
   * numeric column of this table.
   */
  private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException
  {
    // Construct query.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CHANGE_STATE_FTP ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    // Execute query.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows is NULL, and getDouble turns that into 0.0. An empty match and a true total
    // of zero therefore look the same.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    // Return sumatory.
    return ld_sumatory;
  }

  /**
   * Applies an aggregate function such as MAX or MIN to one column and converts the result. A
   * BigDecimal becomes a Double, a Timestamp becomes a java.sql.Date carrying the same
   * milliseconds, and other types pass through unchanged.
   */
  private static Object functionByCriteria(java.sql.Connection _connection,
                                           String _where,
                                           String _columnName,
                                           String _function)
    throws java.sql.SQLException
  {
    // Construct query.
    String query = "SELECT " + _function + '(' + _columnName +
                    ") AS CALCULATION FROM CENOPE_PTCC_CHANGE_STATE_FTP ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    // Execute query.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

    // Results.
    Object obj_result = null;
    // The result is null when there is no row, or when the aggregate itself is NULL, as MAX over
    // an empty match is.
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric columns usually come back as BigDecimal from JDBC drivers, so callers of max and
      // min receive a Double for them.
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();

    // Return result.
    return obj_result;
  }

  /**
   * Returns the largest value of the column over the matching rows, typed as described for
   * functionByCriteria.
   */
  public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Returns the smallest value of the column over the matching rows, typed as described for
   * functionByCriteria.
   */
  public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_PTCC_CH_STATE_FTP on the given connection and
   * stores it through the setter, which flags the id for the next insert. Call it before insert
   * when the id is not set by hand.
   */
  public void newId(java.sql.Connection _connection) throws java.sql.SQLException
  {
    setIdChangeStateFtp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_CH_STATE_FTP", getClass().getName(), _connection));
  }

  /**
   * Same as newId(Connection), but borrows a connection from the shared Pool for the duration of
   * the call.
   */
  public void newId() throws java.sql.SQLException
  {
    Pool refPool = Pool.getInstance();
    java.sql.Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      // The connection goes back to the pool even when the sequence call throws.
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  /**
   * A look-ahead iterator: ne records whether the cursor currently sits on an unread row. This
   * lets hasNext answer without moving the cursor.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    java.sql.ResultSet rs;
    boolean ne;

    public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
    {
      rs = _rs;
      // Moving to the first row here means an empty result reports hasNext false from the start.
      ne = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException
    {
      return ne;
    }

    /**
     * Loads the current row into a new object and only then advances the cursor, so the look-ahead
     * flag always describes the row the following call will return. When no row remains, it throws
     * NoSuchElementException.
     */
    public Object next() throws java.sql.SQLException
    {
      if (hasNext()) {
        CenopePtccChangeStateFtp myCenopePtccChangeStateFtp = new CenopePtccChangeStateFtp();
        myCenopePtccChangeStateFtp.loadResultSet(rs);
        ne = rs.next();
        return myCenopePtccChangeStateFtp;
      } else
        throw new java.util.NoSuchElementException();
    }

    /**
     * Closes the result set and then the statement that produced it. The statement reference is
     * taken first because it comes from the result set.
     */
    public void close() throws java.sql.SQLException
    {
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
