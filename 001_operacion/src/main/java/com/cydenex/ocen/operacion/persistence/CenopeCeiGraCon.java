/*
 * Maps one row of table CENOPE_CEI_GRA_CON onto an object and moves it between memory and the
 * database over a JDBC Connection supplied by the caller. Each column is held as a value plus a
 * null flag and a modified flag. Setters raise those flags, insert and update build their SQL from
 * the modified columns only, and loadResultSet, insert, insertAll and update clear the modified
 * flags once they succeed. OPTIMIST_LOCK acts as a row version: inserts write 1, while update and
 * delete require the stored value to match and update advances it, so a stale object gets
 * GcgcCorruptedRegisterException instead of changing the row. Static helpers read one row by
 * ID_GRA_CON, search with caller-written WHERE and ORDER BY text into a Vector or a lazy iterator,
 * and compute COUNT, SUM, MAX or MIN, while newId fills ID_GRA_CON from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row; the same object can be loaded, changed through setters, written
 * back, deleted and inserted again, with the flag fields deciding what each write sends.
 */
public class CenopeCeiGraCon
{
  //******************************************************************************************************
  //      Sentencias SQL
  //******************************************************************************************************
  private static final String SQL_INSERT_ALL = 
              "INSERT INTO CENOPE_CEI_GRA_CON(ID_GRA_CON,ID_GRA,ORD_GRA_CON,ID_GRA_TIP_CON_ADQ,ID_PAR,COD_OPE,"
              + "FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Matching on both the key and the lock value means a row whose lock has moved on since this
   * object read it is left alone, and executeUpdate reports zero rows.
   */
  private static final String SQL_DELETE =          
              "DELETE FROM CENOPE_CEI_GRA_CON WHERE ID_GRA_CON=? AND OPTIMIST_LOCK=?";
  
  /**
   * Selects by ID_GRA_CON; read only looks at the first row returned.
   */
  private static final String SQL_READ           = 
              "SELECT * FROM CENOPE_CEI_GRA_CON WHERE ID_GRA_CON=?";
  

  //******************************************************************************************************
  //      Declaracin de variables de instancia
  //******************************************************************************************************
  private long idGraCon;
  /**
   * Null flags start true, so a freshly built object reports every column as null until a setter
   * or loadResultSet fills it in; for long columns the flag is the only way to tell null from a
   * real 0.
   */
  private boolean idGraConNull = true;
  /**
   * Modified flags start false; insert and update emit a column only when its modified flag is
   * true, so an untouched column is left out of the statement entirely.
   */
  private boolean idGraConModified = false;
  private long idGra;
  private boolean idGraNull = true;
  private boolean idGraModified = false;
  private long ordGraCon;
  private boolean ordGraConNull = true;
  private boolean ordGraConModified = false;
  private long idGraTipConAdq;
  private boolean idGraTipConAdqNull = true;
  private boolean idGraTipConAdqModified = false;
  private long idPar;
  private boolean idParNull = true;
  private boolean idParModified = false;
  private String codOpe;
  private boolean codOpeNull = true;
  private boolean codOpeModified = false;
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  /**
   * Row version compared in the WHERE clause of update and delete; insert and insertAll force it
   * to 1 and update moves it through 1..99, wrapping back to 1.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  
  //******************************************************************************************************
  //      Mtodos de acceso a variables de instancia
  //******************************************************************************************************
  public long getIdGraCon() {
    return idGraCon;
  }
  /**
   * Every value setter marks the column both modified and non-null, so it will be written by the
   * next insert or update.
   */
  public void setIdGraCon(long _idGraCon) {
    this.idGraCon = _idGraCon;
    idGraConModified = true;
    idGraConNull = false;
  }
  /**
   * A primitive long cannot hold null, so the value is zeroed and the null flag carries the
   * meaning; the column is still marked modified so the next write sends SQL NULL.
   */
  public void setNullIdGraCon() {
    this.idGraCon = 0L;
    idGraConModified = true;
    idGraConNull = true;
  }
  
  /**
   * Sum helpers pass a fixed column name to sumByCriteria; _where is raw SQL text placed after
   * WHERE, and blank or null means the whole table.
   */
  public static double sumIdGraCon(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GRA_CON");
  }
  public boolean isNullIdGraCon() {
    return idGraConNull;
  }
  public long getIdGra() {
    return idGra;
  }
  public void setIdGra(long _idGra) {
    this.idGra = _idGra;
    idGraModified = true;
    idGraNull = false;
  }
  public void setNullIdGra() {
    this.idGra = 0L;
    idGraModified = true;
    idGraNull = true;
  }
  
  public static double sumIdGra(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GRA");
  }
  public boolean isNullIdGra() {
    return idGraNull;
  }
  public long getOrdGraCon() {
    return ordGraCon;
  }
  public void setOrdGraCon(long _ordGraCon) {
    this.ordGraCon = _ordGraCon;
    ordGraConModified = true;
    ordGraConNull = false;
  }
  public void setNullOrdGraCon() {
    this.ordGraCon = 0L;
    ordGraConModified = true;
    ordGraConNull = true;
  }
  
  public static double sumOrdGraCon(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ORD_GRA_CON");
  }
  public boolean isNullOrdGraCon() {
    return ordGraConNull;
  }
  public long getIdGraTipConAdq() {
    return idGraTipConAdq;
  }
  public void setIdGraTipConAdq(long _idGraTipConAdq) {
    this.idGraTipConAdq = _idGraTipConAdq;
    idGraTipConAdqModified = true;
    idGraTipConAdqNull = false;
  }
  public void setNullIdGraTipConAdq() {
    this.idGraTipConAdq = 0L;
    idGraTipConAdqModified = true;
    idGraTipConAdqNull = true;
  }
  
  public static double sumIdGraTipConAdq(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GRA_TIP_CON_ADQ");
  }
  public boolean isNullIdGraTipConAdq() {
    return idGraTipConAdqNull;
  }
  public long getIdPar() {
    return idPar;
  }
  public void setIdPar(long _idPar) {
    this.idPar = _idPar;
    idParModified = true;
    idParNull = false;
  }
  public void setNullIdPar() {
    this.idPar = 0L;
    idParModified = true;
    idParNull = true;
  }
  
  public static double sumIdPar(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR");
  }
  public boolean isNullIdPar() {
    return idParNull;
  }
  public String getCodOpe() {
    // Returns an empty string both for a null field and for the four-character text "null";
    // callers that must tell these apart have to use isNullCodOpe.
    if (codOpe == null)
      return "";
    if (codOpe.equals("null"))
      return "";
    return codOpe;
  }
  /**
   * The null flag is derived from the argument, so setCodOpe(null) leaves the object in the same
   * state as setNullCodOpe.
   */
  public void setCodOpe(String _codOpe) {
    this.codOpe = _codOpe;
    codOpeModified = true;
    codOpeNull = (codOpe == null);
  }
  public void setNullCodOpe() {
    this.codOpe = null;
    codOpeModified = true;
    codOpeNull = true;
  }
  
  
  public boolean isNullCodOpe() {
    return codOpeNull;
  }
  public Date getFecHorCreacion() {
    return fecHorCreacion;
  }
  public void setFecHorCreacion(Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }
  /**
   * Stores the value exactly as setFecHorCreacion does; both variants exist side by side and
   * neither alters the date.
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }
  public void setNullFecHorCreacion() {
    this.fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }
  
  
  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }
  public Date getFecHorAct() {
    return fecHorAct;
  }
  public void setFecHorAct(Date _fecHorAct) {
    // The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
    // the null flag is tested on that result rather than on the argument.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  /**
   * Stores the date without passing it through SQLLanguageHelper, unlike setFecHorAct; copy relies
   * on this to carry the value over unchanged.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  } 
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  
  
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }
  public String getCodUsuarioAct() {
    // Same empty-string rule as getCodOpe: null and the text "null" both come back as "".
    if (codUsuarioAct == null)
      return "";
    if (codUsuarioAct.equals("null"))
      return "";
    return codUsuarioAct;
  }
  public void setCodUsuarioAct(String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }
  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  
  
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }
  public String getProgramaAct() {
    if (programaAct == null)
      return "";
    if (programaAct.equals("null"))
      return "";
    return programaAct;
  }
  /**
   * As with the other String setters, passing null is equivalent to calling setNullProgramaAct.
   */
  public void setProgramaAct(String _programaAct) {
    this.programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);
  }
  public void setNullProgramaAct() {
    this.programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }
  
  
  public boolean isNullProgramaAct() {
    return programaActNull;
  }
  public long getOptimistLock() {
    return optimistLock;
  }
  /**
   * Normally fed by loadResultSet, insert or update; changing it by hand changes which row version
   * update and delete will accept.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  public void setNullOptimistLock() {
    this.optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  } 
  //******************************************************************************************************
  //      Implementacion de la operacion copy
  //******************************************************************************************************
  public CenopeCeiGraCon copy() {
    // Every column goes through a setter or setNull on the new object, so all its modified flags
    // end up true and copy().insert() writes every column. Strings pass through their getters, so
    // a stored text "null" arrives in the copy as an empty string.
    CenopeCeiGraCon newObj = new CenopeCeiGraCon();
    if (idGraConNull) {
      newObj.setNullIdGraCon();
    } else {
      newObj.setIdGraCon(getIdGraCon());
    }
    if (idGraNull) {
      newObj.setNullIdGra();
    } else {
      newObj.setIdGra(getIdGra());
    }
    if (ordGraConNull) {
      newObj.setNullOrdGraCon();
    } else {
      newObj.setOrdGraCon(getOrdGraCon());
    }
    if (idGraTipConAdqNull) {
      newObj.setNullIdGraTipConAdq();
    } else {
      newObj.setIdGraTipConAdq(getIdGraTipConAdq());
    }
    if (idParNull) {
      newObj.setNullIdPar();
    } else {
      newObj.setIdPar(getIdPar());
    }
    if (codOpeNull) {
      newObj.setNullCodOpe();
    } else {
      newObj.setCodOpe(getCodOpe());
    }
    if (fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      newObj.setFecHorCreacion(getFecHorCreacion());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      // The Extended setter is used here so the date is stored as-is rather than passed through
      // simpleDateWithoutTime a second time.
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(getProgramaAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    return newObj;
  }
  
  //******************************************************************************************************
  //      Implementacion de la operacin resetModifiedFlags
  //******************************************************************************************************
  protected void resetModifiedFlags() {  
    // Called after a successful write or load, so a later update sends only the changes made after
    // that point.
    idGraConModified = false;
    idGraModified = false;
    ordGraConModified = false;
    idGraTipConAdqModified = false;
    idParModified = false;
    codOpeModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;
  }
  
  //******************************************************************************************************
  //      Mtodo working (implementacin de la operacin setModifiedFlags)
  //******************************************************************************************************
  protected void setModifiedFlags() {  
    // Marks every column as changed; delete calls it so that inserting the same object again
    // writes all of its columns.
    idGraConModified = true;
    idGraModified = true;
    ordGraConModified = true;
    idGraTipConAdqModified = true;
    idParModified = true;
    codOpeModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;
  }


  //******************************************************************************************************
  //      Implementacion de la operacion insert
  //******************************************************************************************************
  

  public boolean insert(Connection _connection) throws SQLException {
    // insert builds the column list and the placeholder list in two parallel buffers, guarded by
    // the same modified flags, so the count and order of the placeholders match the columns.
    StringBuffer strColumns = new StringBuffer(158);
    StringBuffer strValues = new StringBuffer(33);
    // The separator starts as a space and turns into a comma after the first column, which avoids
    // a leading comma; the generated text therefore begins with a space.
    char cFirstTime = ' ';
  
    // When no creation date was set explicitly, the current time is stamped here, before the
    // column list is built, so FEC_HOR_CREACION is always part of the insert.
    if (!fecHorCreacionModified)
         setFecHorCreacion(new Date(System.currentTimeMillis()));
    if (idGraConModified) {
      strColumns.append(cFirstTime); 
      // Column names are wrapped in double quotes in the INSERT, while the UPDATE lists them
      // unquoted.
      strColumns.append('"');   
      strColumns.append("ID_GRA_CON");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idGraModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("ID_GRA");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (ordGraConModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("ORD_GRA_CON");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idGraTipConAdqModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("ID_GRA_TIP_CON_ADQ");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idParModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("ID_PAR");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codOpeModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("COD_OPE");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (programaActModified) {
      strColumns.append(cFirstTime); 
      strColumns.append('"');   
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('"');   
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended unconditionally, so the statement has at least that column and,
    // given the stamp above, FEC_HOR_CREACION as well.
    strColumns.append(cFirstTime); 
    strColumns.append('"');   
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');   
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  
    // The extra 42 is the length of the fixed text: 31 for the opening "INSERT INTO
    // CENOPE_CEI_GRA_CON(", 10 for ") VALUES (" and 1 for the closing parenthesis.
    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    // Example: with only ID_GRA_CON and ID_PAR set, this yields INSERT INTO CENOPE_CEI_GRA_CON(
    // "ID_GRA_CON","ID_PAR","FEC_HOR_CREACION","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
    strSentence.append("INSERT INTO CENOPE_CEI_GRA_CON(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      
      
      // Parameters are bound in exactly the order the column list was built, checking the same
      // flags; reordering either sequence would shift every later value into the wrong column.
      if (idGraConModified) {
        if (idGraConNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGraCon);
        }
        iIndex++;
      }
      
      if (idGraModified) {
        if (idGraNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGra);
        }
        iIndex++;
      }
      
      if (ordGraConModified) {
        if (ordGraConNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, ordGraCon);
        }
        iIndex++;
      }
      
      if (idGraTipConAdqModified) {
        if (idGraTipConAdqNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGraTipConAdq);
        }
        iIndex++;
      }
      
      if (idParModified) {
        if (idParNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPar);
        }
        iIndex++;
      }
      
      if (codOpeModified) {
        if (codOpeNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codOpe);
        }
        iIndex++;
      }
      
      if (fecHorCreacionModified) {
        if (fecHorCreacionNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
          // Dates are bound as a Timestamp made from the stored milliseconds, so the time of day
          // is handed to the driver along with the date.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }
        iIndex++;
      }
      
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      
      if (programaActModified) {
        if (programaActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, programaAct);
        }
        iIndex++;
      }
      
      // The lock is always written as 1, and the in-memory copy is set to match so that a
      // following update on this object finds the row.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    }
    finally
    {
      // The statement is closed in finally, so it is released even when executeUpdate throws.
      if (ps != null) 
      {
        ps.close();
      }
    }
    // Flags are cleared only after executeUpdate returned; if it threw, the flags stay set and a
    // retry sends the same columns.
    resetModifiedFlags();
    
  return true;
  }
  
  /**
   * Unlike insert, this ignores the modified flags and always writes all eleven columns through
   * SQL_INSERT_ALL, using each null flag to choose between setNull and a value. It does not stamp
   * a creation date, so an unset FEC_HOR_CREACION is written as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      
      if (idGraConNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGraCon);
      }
      iIndex++;
      
      if (idGraNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGra);
      }
      iIndex++;
      
      if (ordGraConNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, ordGraCon);
      }
      iIndex++;
      
      if (idGraTipConAdqNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGraTipConAdq);
      }
      iIndex++;
      
      if (idParNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPar);
      }
      iIndex++;
      
      if (codOpeNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codOpe);
      }
      iIndex++;
      
      if (fecHorCreacionNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      
      if (fecHorActNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      
      if (codUsuarioActNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      
      if (programaActNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, programaAct);
      }
      iIndex++;
      
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) 
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    
  return true;
  }
      
  //******************************************************************************************************
  //      Implementacion de la operacion update
  //******************************************************************************************************

  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    // update builds the SET list from modified columns, appends the new lock value, and matches
    // the row on ID_GRA_CON and the lock value this object currently holds.
    StringBuffer strSet = new StringBuffer(180);
    PreparedStatement psUpdate;
    char cFirstTime = ' ';
    // Tracks whether any data column changed; the lock column that is always appended does not
    // count toward this.
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock = 1L;
    
    if (idGraConModified) {
      strSet.append(cFirstTime);  
      strSet.append("ID_GRA_CON");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (idGraModified) {
      strSet.append(cFirstTime);  
      strSet.append("ID_GRA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (ordGraConModified) {
      strSet.append(cFirstTime);  
      strSet.append("ORD_GRA_CON");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (idGraTipConAdqModified) {
      strSet.append(cFirstTime);  
      strSet.append("ID_GRA_TIP_CON_ADQ");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (idParModified) {
      strSet.append(cFirstTime);  
      strSet.append("ID_PAR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (codOpeModified) {
      strSet.append(cFirstTime);  
      strSet.append("COD_OPE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (fecHorCreacionModified) {
      strSet.append(cFirstTime);  
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (fecHorActModified) {
      strSet.append(cFirstTime);  
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (codUsuarioActModified) {
      strSet.append(cFirstTime);  
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (programaActModified) {
      strSet.append(cFirstTime);  
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    // The lock assignment is appended every time, but the statement is only run when at least one
    // data column was modified.
    strSet.append(cFirstTime);  
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // With nothing modified, no SQL is executed, the lock and flags are left as they are, and the
    // method still returns true.
    if (hasColumnToUpdate) {
      // The extra 69 is the fixed text: 30 for "UPDATE CENOPE_CEI_GRA_CON SET " plus 39 for the
      // WHERE clause.
      StringBuffer strSentence = new StringBuffer(69 + strSet.length());
      strSentence.append("UPDATE CENOPE_CEI_GRA_CON SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_GRA_CON=? AND OPTIMIST_LOCK=?");
      
      psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        
        
        if (idGraConModified) {
          if (idGraConNull) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGraCon);
          }
          iIndex++;
        }
        
        if (idGraModified) {
          if (idGraNull) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGra);
          }
          iIndex++;
        }
        
        if (ordGraConModified) {
          if (ordGraConNull) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, ordGraCon);
          }
          iIndex++;
        }
        
        if (idGraTipConAdqModified) {
          if (idGraTipConAdqNull) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGraTipConAdq);
          }
          iIndex++;
        }
        
        if (idParModified) {
          if (idParNull) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idPar);
          }
          iIndex++;
        }
        
        if (codOpeModified) {
          if (codOpeNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codOpe);
          }
          iIndex++;
        }
        
        if (fecHorCreacionModified) {
          if (fecHorCreacionNull) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
          }
          iIndex++;
        }
        
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        
        if (programaActModified) {
          if (programaActNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, programaAct);
          }
          iIndex++;
        }
        
        // The lock counts 1..99 and wraps: a stored 5 becomes 6, while a stored 99 becomes 1.
        if (this.optimistLock < 99) 
             lNextOptimistLock = this.optimistLock + 1;
        else
             lNextOptimistLock = 1;   
        // After the SET values come three parameters in this order: the new lock for the SET
        // clause, then the id and the old lock for the WHERE clause.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE binds the in-memory idGraCon; if ID_GRA_CON itself was modified, this is the
        // new value, the same one written by the SET clause.
        psUpdate.setLong(iIndex, idGraCon);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero rows means either no row has this id or its lock no longer matches; the exception
        // leaves the in-memory lock and the modified flags untouched.
        if (psUpdate.executeUpdate()==0) 
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_CON");
      }
      finally
      {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
    
      // The lock advances in memory only after the database accepted the change, keeping the
      // object and the row on the same version.
      this.setOptimistLock(lNextOptimistLock);
    
      resetModifiedFlags();
    }
    
  return true;
  }
  

  
  //******************************************************************************************************
  //      Implementacion de la operacin delete
  //******************************************************************************************************
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    // delete binds the id and the current lock, so it only succeeds against the version this
    // object last read or wrote.
    PreparedStatement ps=null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idGraCon);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      // No matching row, whether from a missing id or a changed lock, is reported as
      // GcgcCorruptedRegisterException rather than as a false return.
      if (ps.executeUpdate()==0) 
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_CON");
    }
    finally
    {
      if (ps != null) 
      {
        ps.close();
      }
    }
    // After a successful delete every column is marked as changed, so a later insert of this
    // object writes all of its fields.
    setModifiedFlags();
  
  return true;
  }
  
  
  //******************************************************************************************************
  //      Implementacin de la operacin read
  //******************************************************************************************************
  public static CenopeCeiGraCon read(Connection _connection, long _idGraCon) throws SQLException {
    // read returns a fully loaded object when a row exists and null when none matches the given
    // id.
    CenopeCeiGraCon refCenopeCeiGraCon = new CenopeCeiGraCon();
    PreparedStatement ps = null;
    int iIndex = 1;
    
  
   String query = SQL_READ;
    
    ps = _connection.prepareStatement(query);
    ps.setLong(iIndex, _idGraCon);
    iIndex++;
    
    ResultSet rs = ps.executeQuery();
    // Only the first row is used; the query is by ID_GRA_CON, so at most one row is expected.
    if (rs.next()) {
      refCenopeCeiGraCon.loadResultSet(rs);
    } else {
       // No row for the id gives null rather than an empty object, so callers must check the
       // result.
       refCenopeCeiGraCon = null;
    }
    // Closing the statement also closes its result set under JDBC rules.
    ps.close();
                 
  return refCenopeCeiGraCon;
  }
  
  // Operacin loadResultSet
  
  public void loadResultSet(ResultSet _rs) throws SQLException {
    // Each getter is followed straight away by wasNull, which reports on the most recently read
    // column; putting another read between them would attach the null flag to the wrong column.
    idGraCon = _rs.getLong("ID_GRA_CON");
    idGraConNull = _rs.wasNull();
    idGra = _rs.getLong("ID_GRA");
    idGraNull = _rs.wasNull();
    ordGraCon = _rs.getLong("ORD_GRA_CON");
    ordGraConNull = _rs.wasNull();
    idGraTipConAdq = _rs.getLong("ID_GRA_TIP_CON_ADQ");
    idGraTipConAdqNull = _rs.wasNull();
    idPar = _rs.getLong("ID_PAR");
    idParNull = _rs.wasNull();
    codOpe = _rs.getString("COD_OPE");
    codOpeNull = _rs.wasNull();
  // The date is read again inside the branch, so wasNull below reflects that last getDate call;
  // the value is rebuilt as a java.sql.Date from its milliseconds.
  if (_rs.getDate("FEC_HOR_CREACION") != null) 
    {fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    }
    else
    {fecHorCreacion = null;}
    fecHorCreacionNull = _rs.wasNull();
  if (_rs.getDate("FEC_HOR_ACT") != null) 
    {fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else
    {fecHorAct = null;}
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
  
    // Values that were just loaded are not counted as changes, so an update right after a read
    // sends only the columns set afterwards.
    resetModifiedFlags();
  }
  
  
  //******************************************************************************************************
  //      Implementacin de la operacin search
  //******************************************************************************************************
  
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    
    // Se hace la consulta.
    String query = "SELECT * FROM CENOPE_CEI_GRA_CON ";
    // _where and _sort are inserted verbatim after WHERE and ORDER BY; null or blank text skips
    // the clause. For example, "ID_GRA=5" and "ORD_GRA_CON" give SELECT * FROM CENOPE_CEI_GRA_CON
    // WHERE ID_GRA=5  ORDER BY ORD_GRA_CON.
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    
    // Creo un Vector para almacenar los resultados como objetos de CenopeCeiGraCon.
    Vector myCenopeCeiGraCones = new Vector();
    CenopeCeiGraCon myCenopeCeiGraCon;
    // Every matching row is loaded into its own object before returning, so memory grows with the
    // size of the result; no match gives an empty Vector.
    while (ls_rs.next()) {
      myCenopeCeiGraCon = new CenopeCeiGraCon();
      myCenopeCeiGraCon.loadResultSet(ls_rs);
      myCenopeCeiGraCones.addElement(myCenopeCeiGraCon);
    }
    // The result set and statement are closed here on the normal path, after all rows were copied
    // out.
    ls_rs.close();
    myStatement.close();
    
    return myCenopeCeiGraCones;
  }
  
  //******************************************************************************************************
  //      Implementacin de la operacin searchIterator
  //******************************************************************************************************
  
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    
    // Se hace la consulta.
    String query = "SELECT * FROM CENOPE_CEI_GRA_CON ";
    // Builds the same query text as search, but rows are turned into objects only as the iterator
    // is advanced.
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    // The statement and result set stay open after this method returns; they are released only
    // when the caller calls close on the returned iterator.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    
    // Creo un SQLIterador para almacenar los resultados como objetos de CenopeCeiGraCon.
    ISQLIterator itCenopeCeiGraCones = new SQLIterator(ls_rs);
    
    
    return itCenopeCeiGraCones;
  }
  
  //******************************************************************************************************
  //      Implementacin methods countByCriteria
  //      
  //******************************************************************************************************
  
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      
    // Se hace la consulta.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_CON ";
    // Same verbatim WHERE handling as search; null or blank text counts the whole table.
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    
    // Retornamos el valor del agregado.
    ls_rs.next();
    // COUNT(*) always produces exactly one row, so the result of next() is not checked before
    // reading.
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    
    return ll_recordCount;
  }
  
  //******************************************************************************************************
  //      Implementacin de methods sumaByCriteria
  //******************************************************************************************************
  
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      
    // Se hace la consulta.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_GRA_CON ";
    // The column name and the WHERE text are concatenated straight into the SQL, and the aggregate
    // is aliased so it can be read by name.
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    
    // Retornamos el valor del agregado.
    ls_rs.next();
    // SUM over no matching rows yields SQL NULL, which getDouble returns as 0, so an empty match
    // and a true zero sum look the same.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    
    return ld_sumatory;
  }
  
  //******************************************************************************************************
  //      Implementacin de methods maxByCriteria and minByCriteria
  //******************************************************************************************************
  
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      
    // Se hace la consulta.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRA_CON ";
    // _function and _columnName are pasted into the SQL as given, so any aggregate the database
    // accepts can be passed by the max and min wrappers.
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    
    // Retornamos el valor del agregado.
    Object obj_result = null;
    // Returns null when there is no row or when the aggregate is SQL NULL, for example MAX over
    // zero matching rows.
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric results arriving as BigDecimal are turned into Double, and Timestamp into
      // java.sql.Date; any other type is returned exactly as the driver gave it.
      if (obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) 
        obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());    
    }
    ls_rs.close();
    myStatement.close();
    
    return obj_result;
  }
  
  /**
   * The caller names the column, so the result type depends on it: a Double for numeric columns, a
   * Date for date columns, or null.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }
  
  // Obtiene el siguiente valor de la secuencia y lo asigna como ID_GRA_CON
  public void newId(Connection _connection) throws SQLException {
    
    ResultSet rs = null;
    Statement st = null;
    
    try {
      // Asks the database sequence for its next value and stores it through setIdGraCon, which
      // also marks the id as modified so the next insert writes it.
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA_CON.NEXTVAL FROM DUAL");
      // If the query returns no row, the id and its flags are left unchanged.
      if (rs.next())
        setIdGraCon(rs.getLong(1));
      rs.close();
    } finally {
      // The statement is closed in finally even when the query fails.
      if (st != null)
        st.close();
    }
  }
  
  /**
   * Variant that borrows a connection from the shared Pool instead of taking one from the caller.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      // The connection goes back to the pool even if fetching the sequence value fails.
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }
  
  
  //******************************************************************************************************
  //      Clase SQLIterator (implementacin de la interfaz ISQLIterator)
  //******************************************************************************************************
  
  protected static class SQLIterator implements ISQLIterator {
    /**
     * Cursor owned by the iterator until close is called.
     */
    ResultSet rs;
    /**
     * Look-ahead flag: true when rs is positioned on a row that next() has not yet returned.
     */
    boolean ne;
    /**
     * The constructor advances to the first row, so hasNext can answer without moving the cursor;
     * an empty result makes hasNext false from the start.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    
    public boolean hasNext() throws SQLException {
      return ne;
    }
    
    /**
     * Loads the current row into a new object, then moves the cursor on and refreshes the
     * look-ahead flag before returning.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeCeiGraCon myCenopeCeiGraCon = new CenopeCeiGraCon();
        myCenopeCeiGraCon.loadResultSet(rs);
        ne = rs.next();
        return myCenopeCeiGraCon;
      } else {
        // Calling next after the last row throws instead of returning null.
        throw new NoSuchElementException();
      }
    }
    
    public void close() throws SQLException {
      // The statement is fetched before the result set is closed, because ResultSet methods may
      // not be called once it is closed; both are then released.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
