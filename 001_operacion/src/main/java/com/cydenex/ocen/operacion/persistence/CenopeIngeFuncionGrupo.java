package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * TABLE: CENOPE_INGE_FUNCION_GRUPO
 * <BR> * ID_INGE_FUNCION_GRUPO: Identificador interno de la tabla
 * <BR> * ID_INGE_INCIDENCIA: Identificador de la incidencia
 * <BR> * COD_MODO_FUNCIONAM: Modo de funcionamiento
 * <BR> * FEC_HOR_ACT: Momento de la última actualización
 * <BR> * COD_USUARIO_ACT: Usuario que ha actualizado el registro
 * <BR> * OPTIMIST_LOCK: Bloqueo optimista
 */
public class CenopeIngeFuncionGrupo  {

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_FUNCION_GRUPO(ID_INGE_FUNCION_GRUPO,ID_INGE_INCIDENCIA,COD_MODO_FUNCIONAM,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_FUNCION_GRUPO=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_FUNCION_GRUPO=?";

  private long idIngeFuncionGrupo;
  private boolean idIngeFuncionGrupoNull = true;
  private boolean idIngeFuncionGrupoModified = false;

  private long idIngeIncidencia;
  private boolean idIngeIncidenciaNull = true;
  private boolean idIngeIncidenciaModified = false;

  private String codModoFuncionam;
  private boolean codModoFuncionamNull = true;
  private boolean codModoFuncionamModified = false;

  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  /**
   * Get TABLE: CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_FUNCION_GRUPO
   * @return long
   */
  public long getIdIngeFuncionGrupo() {
    return idIngeFuncionGrupo;
  }

  /**
   * Set TABLE: CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_FUNCION_GRUPO
   * @param _idIngeFuncionGrupo long
   */
  public void setIdIngeFuncionGrupo(long _idIngeFuncionGrupo) {
    idIngeFuncionGrupo = _idIngeFuncionGrupo;
    idIngeFuncionGrupoModified = true;
    idIngeFuncionGrupoNull = false;
  }

  /**
   * Set null TABLE: CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_FUNCION_GRUPO
   */
  public void setNullIdIngeFuncionGrupo() {
    idIngeFuncionGrupo = 0;
    idIngeFuncionGrupoModified = true;
    idIngeFuncionGrupoNull = true;
  }

  /**
   * The sum of CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_FUNCION_GRUPO
   * @param _connection Connection
   * @param _where String
   * @return double
   * @throws SQLException
   */
  public static double sumIdIngeFuncionGrupo(java.sql.Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_INGE_FUNCION_GRUPO");
  }

  /**
   * Return true if CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_FUNCION_GRUPO is null
   * @return boolean
   */
  public boolean isNullIdIngeFuncionGrupo() {
    return idIngeFuncionGrupoNull;
  }

  /**
   * Get TABLE: CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_INCIDENCIA
   * @return long
   */
  public long getIdIngeIncidencia() {
    return idIngeIncidencia;
  }

  /**
   * Set TABLE: CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_INCIDENCIA
   * @param _idIngeIncidencia long
   */
  public void setIdIngeIncidencia(long _idIngeIncidencia) {
    idIngeIncidencia = _idIngeIncidencia;
    idIngeIncidenciaModified = true;
    idIngeIncidenciaNull = false;
  }

  /**
   * Set null TABLE: CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_INCIDENCIA
   */
  public void setNullIdIngeIncidencia() {
    idIngeIncidencia = 0;
    idIngeIncidenciaModified = true;
    idIngeIncidenciaNull = true;
  }

  /**
   * The sum of CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_INCIDENCIA
   * @param _connection Connection
   * @param _where String
   * @return double
   * @throws SQLException
   */
  public static double sumIdIngeIncidencia(java.sql.Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_INGE_INCIDENCIA");
  }

  /**
   * Return true if CENOPE_INGE_FUNCION_GRUPO column: ID_INGE_INCIDENCIA is null
   * @return boolean
   */
  public boolean isNullIdIngeIncidencia() {
    return idIngeIncidenciaNull;
  }

  /**
   * Get TABLE: CENOPE_INGE_FUNCION_GRUPO column: COD_MODO_FUNCIONAM
   * @return '' if is null
   */
  public String getCodModoFuncionam() {
    if (codModoFuncionam==null) return "";
    if (codModoFuncionam.equals("null")) return "";
    return codModoFuncionam;
  }

  /**
   * Set TABLE: CENOPE_INGE_FUNCION_GRUPO column: COD_MODO_FUNCIONAM
   * @param _codModoFuncionam This parameter can be null
   */
  public void setCodModoFuncionam(String _codModoFuncionam) {
    codModoFuncionam = _codModoFuncionam;
    codModoFuncionamModified = true;
    codModoFuncionamNull = (codModoFuncionam == null);
  }

  /**
   * Set null TABLE: CENOPE_INGE_FUNCION_GRUPO column: COD_MODO_FUNCIONAM
   */
  public void setNullCodModoFuncionam() {
    codModoFuncionam = null;
    codModoFuncionamModified = true;
    codModoFuncionamNull = true;
  }

  /**
   * Return true if CENOPE_INGE_FUNCION_GRUPO column: COD_MODO_FUNCIONAM is null
   * @return boolean
   */
  public boolean isNullCodModoFuncionam() {
    return codModoFuncionamNull;
  }

  /**
   * Get TABLE: CENOPE_INGE_FUNCION_GRUPO column: FEC_HOR_ACT
   * @return java.sql.Date
   */
  public java.sql.Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Set TABLE: CENOPE_INGE_FUNCION_GRUPO column: FEC_HOR_ACT
   * @param _fecHorAct This parameter can be null
   */
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Set null TABLE: CENOPE_INGE_FUNCION_GRUPO column: FEC_HOR_ACT
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Return true if CENOPE_INGE_FUNCION_GRUPO column: FEC_HOR_ACT is null
   * @return boolean
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Get TABLE: CENOPE_INGE_FUNCION_GRUPO column: COD_USUARIO_ACT
   * @return '' if is null
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct==null) return "";
    if (codUsuarioAct.equals("null")) return "";
    return codUsuarioAct;
  }

  /**
   * Set TABLE: CENOPE_INGE_FUNCION_GRUPO column: COD_USUARIO_ACT
   * @param _codUsuarioAct This parameter can be null
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
   * Set null TABLE: CENOPE_INGE_FUNCION_GRUPO column: COD_USUARIO_ACT
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Return true if CENOPE_INGE_FUNCION_GRUPO column: COD_USUARIO_ACT is null
   * @return boolean
   */
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * Get TABLE: CENOPE_INGE_FUNCION_GRUPO column: OPTIMIST_LOCK
   * @return long
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Set TABLE: CENOPE_INGE_FUNCION_GRUPO column: OPTIMIST_LOCK
   * @param _optimistLock long
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Set null TABLE: CENOPE_INGE_FUNCION_GRUPO column: OPTIMIST_LOCK
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * The sum of CENOPE_INGE_FUNCION_GRUPO column: OPTIMIST_LOCK
   * @param _connection Connection
   * @param _where String
   * @return double
   * @throws SQLException
   */
  public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  /**
   * Return true if CENOPE_INGE_FUNCION_GRUPO column: OPTIMIST_LOCK is null
   * @return boolean
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Copy the contents of this object to a newly created proxy object instance
   * @return the copy
   */
  public CenopeIngeFuncionGrupo copy() {
    CenopeIngeFuncionGrupo newObj = new CenopeIngeFuncionGrupo();
    if (idIngeFuncionGrupoNull) {
      newObj.setNullIdIngeFuncionGrupo();
    } else {
      newObj.setIdIngeFuncionGrupo(getIdIngeFuncionGrupo());
    }
    if (idIngeIncidenciaNull) {
      newObj.setNullIdIngeIncidencia();
    } else {
      newObj.setIdIngeIncidencia(getIdIngeIncidencia());
    }
    if (codModoFuncionamNull) {
      newObj.setNullCodModoFuncionam();
    } else {
      newObj.setCodModoFuncionam(getCodModoFuncionam());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorAct(getFecHorAct());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    return newObj;
  }

  /**
   * Reset all modified flags
   */
  protected void resetModifiedFlags() {
    idIngeFuncionGrupoModified = false;
    idIngeIncidenciaModified = false;
    codModoFuncionamModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    optimistLockModified = false;
  }

  /**
   * Set all modified flags
   */
  protected void setModifiedFlags() {
    idIngeFuncionGrupoModified = true;
    idIngeIncidenciaModified = true;
    codModoFuncionamModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    optimistLockModified = true;
  }

  /**
   * Insert a new row in a table CENOPE_INGE_FUNCION_GRUPO only with the modified columns.
   * A SQL statement is executed  to insert in the data base a new row.
   * @param _connection SQL connection.
   * @return boolean always true.
   * @throws java.sql.SQLException
   */
  public boolean insert(Connection _connection) throws SQLException {
    int iIndex;
    StringBuffer strColumns = new StringBuffer(114);
    StringBuffer strValues = new StringBuffer(18);
    char cFirstTime = ' ';

    if (!fecHorActModified) {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }

    // Pone los nombres de las columnas modificadas y un parámetro por cada una.
    if (idIngeFuncionGrupoModified) {
      strColumns.append(cFirstTime).append('"').append("ID_INGE_FUNCION_GRUPO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idIngeIncidenciaModified) {
      strColumns.append(cFirstTime).append('"').append("ID_INGE_INCIDENCIA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codModoFuncionamModified) {
      strColumns.append(cFirstTime).append('"').append("COD_MODO_FUNCIONAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // optimistLock is always included
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_INGE_FUNCION_GRUPO(").append(strColumns).append(") VALUES (").append(strValues).append(")");

    PreparedStatement ps = null;
    iIndex=1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());

      // Pone el valor de las columnas modificadas en el preparedStatement.
      if (idIngeFuncionGrupoModified) {
        if (idIngeFuncionGrupoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIngeFuncionGrupo);
        }
        iIndex++;
      }
      if (idIngeIncidenciaModified) {
        if (idIngeIncidenciaNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIngeIncidencia);
        }
        iIndex++;
      }
      if (codModoFuncionamModified) {
        if (codModoFuncionamNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codModoFuncionam);
        }
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      // optimistLock is always included
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      // Execute SQL
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Insert a new row in a table CENOPE_INGE_FUNCION_GRUPO with all the columns.
   * A SQL statement is executed  to insert in the data base a new row.
   * @param _connection SQL connection.
   * @return boolean always true.
   * @throws java.sql.SQLException
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    int iIndex;
    PreparedStatement ps = null;
    iIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      // Pone el valor de todas las columnas en el preparedStatement.
      if (idIngeFuncionGrupoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIngeFuncionGrupo);
      }
      iIndex++;
      if (idIngeIncidenciaNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIngeIncidencia);
      }
      iIndex++;
      if (codModoFuncionamNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codModoFuncionam);
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      // optimistLock is always included
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      // Execute SQL
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates a row in a table CENOPE_INGE_FUNCION_GRUPO only with the modified columns.
   * A SQL statement is executed to updates in the data base the values of a row search.
   * @param _connection SQL connection.
   * @return boolean always true.
   * @throws java.sql.SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    int iIndex;
    StringBuffer strSet = new StringBuffer(126);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;

    if (!fecHorActModified) {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }

    // Pone el nombre de las columnas: SET column_1=..... WHERE column_2=..... We put only the columns to be updated.
    if (idIngeFuncionGrupoModified) {
      strSet.append(cFirstTime).append("ID_INGE_FUNCION_GRUPO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idIngeIncidenciaModified) {
      strSet.append(cFirstTime).append("ID_INGE_INCIDENCIA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codModoFuncionamModified) {
      strSet.append(cFirstTime).append("COD_MODO_FUNCIONAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // optimistLock is always included
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

    if (hasColumnToUpdate) {

      StringBuffer strSentence = new StringBuffer(87 + strSet.length());
      strSentence.append("UPDATE CENOPE_INGE_FUNCION_GRUPO SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_INGE_FUNCION_GRUPO=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      iIndex=1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // Pone el valor de las columnas modificadas y de la where en el preparedStatement.
        if (idIngeFuncionGrupoModified) {
          if (idIngeFuncionGrupoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idIngeFuncionGrupo);
          }
          iIndex++;
        }
        if (idIngeIncidenciaModified) {
          if (idIngeIncidenciaNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idIngeIncidencia);
          }
          iIndex++;
        }
        if (codModoFuncionamModified) {
          if (codModoFuncionamNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codModoFuncionam);
          }
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        // Compute next optimistic lock
        if (optimistLock<99L) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idIngeFuncionGrupo);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);

        // Execute SQL
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_FUNCION_GRUPO");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // Set the new optimistic lock
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Delete a row from a table CENOPE_INGE_FUNCION_GRUPO.
   * A SQL statement is executed  to delete from the data base a row.
   * @param _connection SQL connection.
   * @return boolean always true.
   * @throws java.sql.SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    int iIndex;

    PreparedStatement ps = null;
    iIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex, idIngeFuncionGrupo);
      iIndex++;
      ps.setLong(iIndex, optimistLock);

      // Execute SQL
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_FUNCION_GRUPO");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Search a row by a key in a table CENOPE_INGE_FUNCION_GRUPO.
   * A SQL statement is executed in the data base. If the row is not found null is returned if not the object is returned
   * @param _connection SQL connection.
   * @param _idIngeFuncionGrupo long (PRIMARY KEY).
   * @return CenopeIngeFuncionGrupo the object or null if not found.
   * @throws java.sql.SQLException
   */
  public static CenopeIngeFuncionGrupo read(Connection _connection, long _idIngeFuncionGrupo) throws SQLException {
    CenopeIngeFuncionGrupo refCenopeIngeFuncionGrupo = new CenopeIngeFuncionGrupo();
    PreparedStatement ps = null;
    int iIndex;

    iIndex=1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idIngeFuncionGrupo);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
    	refCenopeIngeFuncionGrupo.loadResultSet(rs);
    } else {
    	refCenopeIngeFuncionGrupo = null;
    }
    ps.close();
    return refCenopeIngeFuncionGrupo;
  }

  /**
   * Reads a row from a table CENOPE_INGE_FUNCION_GRUPO.
   * The read row is the row the cursor of the ResultSet.
   * This method is called by read().
   * @param _rs ResultSet
   * @throws java.sql.SQLException
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idIngeFuncionGrupo = _rs.getLong("ID_INGE_FUNCION_GRUPO"); //PK
    idIngeFuncionGrupoNull = _rs.wasNull();
    idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
    idIngeIncidenciaNull = _rs.wasNull();
    codModoFuncionam = _rs.getString("COD_MODO_FUNCIONAM");
    codModoFuncionamNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) {
    	fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
        fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Returns all the CenopeIngeFuncionGrupo rows that matches the given WHERE clause.
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @param _sort The name of the columns to sort. null for no ORDER BY.
   * @return Vector of CenopeIngeFuncionGrupo.
   * @throws java.sql.SQLException
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query;
    query = "SELECT * FROM CENOPE_INGE_FUNCION_GRUPO ";
    if (_where!=null && _where.trim().length() >0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort !=null && _sort.trim().length() >0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeIngeFuncionGrupoes = new Vector ();

    while (ls_rs.next()) {
      CenopeIngeFuncionGrupo myCenopeIngeFuncionGrupo = new CenopeIngeFuncionGrupo();
      myCenopeIngeFuncionGrupo.loadResultSet(ls_rs);
      myCenopeIngeFuncionGrupoes.addElement(myCenopeIngeFuncionGrupo);
    }
    ls_rs.close();
    myStatement.close();
    return  myCenopeIngeFuncionGrupoes;
  }

  /**
   * Returns an ISQLIterator of CenopeIngeFuncionGrupo rows that matches the given WHERE clause.
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @param _sort The name of the columns to sort. null for no ORDER BY.
   * @return ISQLIterator implementation of CenopeIngeFuncionGrupo.
   * @throws java.sql.SQLException
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query;
    query = "SELECT * FROM CENOPE_INGE_FUNCION_GRUPO ";
    if (_where!=null && _where.trim().length() >0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort !=null && _sort.trim().length() >0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeIngeFuncionGrupoes = new SQLIterator(ls_rs);
    return  itCenopeIngeFuncionGrupoes;
  }

  /**
   * Returns the count of the CenopeIngeFuncionGrupo rows that matches the given WHERE clause.
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @return long
   * @throws java.sql.SQLException
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query;
    query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_FUNCION_GRUPO ";
    if (_where!=null && _where.trim().length() >0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return  ll_recordCount;
  }

  /**
   * The sum of a column of all the CenopeIngeFuncionGrupo rows that matches the given WHERE clause.
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @param _columnName The column name.
   * @return double
   * @throws java.sql.SQLException
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query;
    query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_FUNCION_GRUPO ";
    if (_where!=null && _where.trim().length() >0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return  ld_sumatory;
  }

  /**
   * Apply a function to a column of all the CenopeIngeFuncionGrupo rows that matches the given WHERE clause.
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @param _columnName The column name.
   * @param _function The function name.
   * @return Double if the result if a BigDecimal, Date if the result is a Timestamp, null if is null or the Object SQL result
   * @throws java.sql.SQLException
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query;
    query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_FUNCION_GRUPO ";
    if (_where!=null && _where.trim().length() >0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return  obj_result;
  }

  /**
   * Return the maximum of a column of all the CenopeIngeFuncionGrupo rows that matches the given WHERE clause. Column can be a number or a date
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @param _columnName The column name.
   * @return Double if the result if a BigDecimal, Date if the result is a Timestamp, null if is null or the Object SQL result
   * @throws java.sql.SQLException
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName,"MAX");
  }

  /**
   * Return the minimum of a column of all the CenopeIngeFuncionGrupo rows that matches the given WHERE clause. Column can be a number or a date
   * @param _connection SQL connection.
   * @param _where The WHERE part of the SQL statement.
   * @param _columnName The column name.
   * @return Double if the result if a BigDecimal, Date if the result is a Timestamp, null if is null or the Object SQL result
   * @throws java.sql.SQLException
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Get a new primary key using the sequence manager.
   * @param _connection SQL connection
   * @throws java.sql.SQLException
   */
  public void newId(Connection _connection) throws SQLException {
    setIdIngeFuncionGrupo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_FUNC_GRUPO", getClass().getName(), _connection));
  }

  /**
   * Get a new primary key using the sequence manager.
   * @throws java.sql.SQLException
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

  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeIngeFuncionGrupo myCenopeIngeFuncionGrupo = new CenopeIngeFuncionGrupo();
        myCenopeIngeFuncionGrupo.loadResultSet(rs);
        ne = rs.next();
        return myCenopeIngeFuncionGrupo;
      } else {
        throw new NoSuchElementException();
      }
    }
    @Override
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
