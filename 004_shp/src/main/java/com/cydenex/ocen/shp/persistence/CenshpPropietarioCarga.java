/*
 * Maps one row of the CENSHP_PROPIETARIO_CARGA table to an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a Null flag and a Modified flag. Setters
 * raise Modified, insert and update read those flags to write only the changed columns, and
 * loadResultSet, insert and update clear them again. An OPTIMIST_LOCK counter is written as 1 on
 * insert, advanced on each update and matched in the WHERE clause of update and delete, so a row
 * changed elsewhere since it was read yields no match and an exception. Static helpers run
 * caller-supplied WHERE and ORDER BY text for lists, a row-by-row iterator, counts, sums, MAX and
 * MIN, and newId takes the key from a database sequence.
 */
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
import java.util.Vector;

//---------------------------------------------------------------------------
//    CENSHP_PROPIETARIO_CARGA
//---------------------------------------------------------------------------

public class CenshpPropietarioCarga {
  // Insert statement
  private static final String SQL_INSERT_ALL="INSERT INTO CENSHP_PROPIETARIO_CARGA(ID_PROP,COD_CARGA,ID_CLIENTE,FEC_HOR_ACT,COD_USUARIO_ACT,PORCENTAJE,FEC_HOR_CREACION,PROGRAMA_ACT,ID_CARGA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

  // Delete statement
  private static final String SQL_DELETE="DELETE FROM CENSHP_PROPIETARIO_CARGA WHERE ID_PROP=? AND OPTIMIST_LOCK=?";

  // SelectByPk statement
  private static final String SQL_READ="SELECT * FROM CENSHP_PROPIETARIO_CARGA WHERE ID_PROP=?";

  // Fields of table
  private long idProp;
    /**
     * Every column uses the same trio of fields. The value is the first. The Null flag starts
     * true, so a new object reads as all-NULL. The Modified flag starts false, so nothing is
     * written until a setter runs. For numeric columns the value stays 0 while Null is true.
     */
    private boolean idPropNull = true;
  private boolean idPropModified = false;
  private String codCarga;
    private boolean codCargaNull = true;
  private boolean codCargaModified = false;
  private long idCliente;
    private boolean idClienteNull = true;
  private boolean idClienteModified = false;
  private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private long optimistLock;
    private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private double porcentaje;
    private boolean porcentajeNull = true;
  private boolean porcentajeModified = false;
  private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private String programaAct;
    private boolean programaActNull = true;
  private boolean programaActModified = false;
  private long idCarga;
    private boolean idCargaNull = true;
  private boolean idCargaModified = false;

  // Get accessor methods 
    /** Primary key */
  public long getIdProp() {
      return idProp;
    }
    /** Primary key */
  public void setIdProp(long _idProp) {
    idProp = _idProp;
    idPropModified = true;
    idPropNull = false;
  }
  /**
   * Clearing to NULL still counts as a change. The column is written with setNull on the next
   * insert or update, unlike a column never touched, which is left out.
   */
  public void setNullIdProp() {
    idProp = 0;
    idPropModified = true;
    idPropNull = true;
  }
    /**
     * Sums the column over rows matching _where through sumByCriteria. The result is a double even
     * though the column is held as a long.
     */
    public static double sumIdProp(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PROP");
  }
  public boolean isNullIdProp() {
    return idPropNull;
  }
  /**
   * Returns "" both when the column is NULL and when it holds the text "null", so callers cannot
   * tell those cases from an empty string. Use isNullCodCarga to detect NULL.
   */
  public String getCodCarga() {
  if (codCarga == null) return "";
    if (codCarga.equals("null")) return "";
      return codCarga;
    }
  /**
   * Passing null marks the column NULL as well as modified, so it then behaves like
   * setNullCodCarga.
   */
  public void setCodCarga(String _codCarga) {
    codCarga = _codCarga;
    codCargaModified = true;
    codCargaNull = (codCarga == null);
   }
  public void setNullCodCarga() {
    codCarga = null;
    codCargaModified = true;
    codCargaNull = true;
  }
  public boolean isNullCodCarga() {
    return codCargaNull;
  }
  public long getIdCliente() {
      return idCliente;
    }
  public void setIdCliente(long _idCliente) {
    idCliente = _idCliente;
    idClienteModified = true;
    idClienteNull = false;
  }
  public void setNullIdCliente() {
    idCliente = 0;
    idClienteModified = true;
    idClienteNull = true;
  }
    public static double sumIdCliente(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CLIENTE");
  }
  public boolean isNullIdCliente() {
    return idClienteNull;
  }
  public java.sql.Date getFecHorAct() {
    return fecHorAct;
    }
  /**
   * The date is later bound as a Timestamp built from its millisecond value, so any time of day it
   * carries is passed to the database.
   */
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
   }
   /**
    * Stores the value as given, exactly as setFecHorAct does.
    */
   public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
   }
   public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }
  public String getCodUsuarioAct() {
  if (codUsuarioAct == null) return "";
    if (codUsuarioAct.equals("null")) return "";
      return codUsuarioAct;
    }
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
   }
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }
  /**
   * Normally filled from the database by loadResultSet, insert or update. Update and delete treat
   * this value as the version the stored row must still have, so setting it by hand changes which
   * row version they will accept.
   */
  public long getOptimistLock() {
      return optimistLock;
    }
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
    public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }
  public double getPorcentaje() {
      return porcentaje;
    }
  public void setPorcentaje(double _porcentaje) {
    porcentaje = _porcentaje;
    porcentajeModified = true;
    porcentajeNull = false;
  }
  public void setNullPorcentaje() {
    porcentaje = 0;
    porcentajeModified = true;
    porcentajeNull = true;
  }
    public static double sumPorcentaje(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "PORCENTAJE");
  }
  public boolean isNullPorcentaje() {
    return porcentajeNull;
  }
  public java.sql.Date getFecHorCreacion() {
    return fecHorCreacion;
    }
  /**
   * Unlike the Extended form, the argument passes through SQLLanguageHelper.simpleDateWithoutTime
   * before it is stored. The Null flag reflects that helper's result rather than the argument.
   */
  public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
    fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
   }
   /**
    * Stores the date untouched. Copy uses this form so a value already held is carried over
    * without going through the helper a second time.
    */
   public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
   }
   public void setNullFecHorCreacion() {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }
  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }
  /**
   * Same empty-string rule as getCodCarga: NULL and the text "null" both come back as "".
   */
  public String getProgramaAct() {
  if (programaAct == null) return "";
    if (programaAct.equals("null")) return "";
      return programaAct;
    }
  public void setProgramaAct(String _programaAct) {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);
   }
  public void setNullProgramaAct() {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }
  public boolean isNullProgramaAct() {
    return programaActNull;
  }
  public long getIdCarga() {
      return idCarga;
    }
  public void setIdCarga(long _idCarga) {
    idCarga = _idCarga;
    idCargaModified = true;
    idCargaNull = false;
  }
  public void setNullIdCarga() {
    idCarga = 0;
    idCargaModified = true;
    idCargaNull = true;
  }
    public static double sumIdCarga(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CARGA");
  }
  public boolean isNullIdCarga() {
    return idCargaNull;
  }

 /**
  * Builds a new object by replaying each column through its setter or setNull method, so every
  * Modified flag on the copy is true whatever this object's flags are. Inserting the copy
  * therefore writes all columns. String columns go through their getters, so a stored text "null"
  * becomes a non-NULL empty string in the copy; for example, codCarga "null" copies as "".
  */
 public CenshpPropietarioCarga copy() {
   CenshpPropietarioCarga newObj= new CenshpPropietarioCarga();
    if (idPropNull) {
          newObj.setNullIdProp();
    } else {
          newObj.setIdProp(getIdProp());
    }
    if (codCargaNull) {
          newObj.setNullCodCarga();
    } else {
          newObj.setCodCarga(getCodCarga());
    }
    if (idClienteNull) {
          newObj.setNullIdCliente();
    } else {
          newObj.setIdCliente(getIdCliente());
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
    if (porcentajeNull) {
          newObj.setNullPorcentaje();
    } else {
          newObj.setPorcentaje(getPorcentaje());
    }
    if (fecHorCreacionNull) {
          newObj.setNullFecHorCreacion();
    } else {
          newObj.setFecHorCreacionExtended(getFecHorCreacion());
    }
    if (programaActNull) {
          newObj.setNullProgramaAct();
    } else {
          newObj.setProgramaAct(getProgramaAct());
    }
    if (idCargaNull) {
          newObj.setNullIdCarga();
    } else {
          newObj.setIdCarga(getIdCarga());
    }
   return newObj;
 }
  /**
   * Run after a successful insert, insertAll, update or load, so the object counts as matching the
   * stored row and the next update sends only later changes.
   */
  protected void resetModifiedFlags() {
    idPropModified=false;
    codCargaModified=false;
    idClienteModified=false;
    fecHorActModified=false;
    codUsuarioActModified=false;
    optimistLockModified=false;
    porcentajeModified=false;
    fecHorCreacionModified=false;
    programaActModified=false;
    idCargaModified=false;
  }
  /**
   * Run after delete so every column counts as changed. Inserting the same object again then
   * writes all of them, not just those set afterwards.
   */
  protected void setModifiedFlags() {
    idPropModified=true;
    codCargaModified=true;
    idClienteModified=true;
    fecHorActModified=true;
    codUsuarioActModified=true;
    optimistLockModified=true;
    porcentajeModified=true;
    fecHorCreacionModified=true;
    programaActModified=true;
    idCargaModified=true;
  }

  /**
   * Builds the column list and the placeholder list in one pass over the Modified flags, then
   * binds values in a second pass. Both passes must keep the same column sequence, or values land
   * in the wrong columns. OPTIMIST_LOCK is always added last with value 1, whatever its own flags
   * say.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns=new StringBuffer(141);
    StringBuffer strValues=new StringBuffer(30);
	// cFirstTime is a space before the first column and a comma after it, so the lists never start
	// with a comma.
	char cFirstTime=' ';
    // If the caller did not set FEC_HOR_ACT, it is stamped with the current time. This also marks
    // it modified, so it always joins the column list.
    if (!fecHorActModified) {
          setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }
    if (idPropModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_PROP");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (codCargaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_CARGA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (idClienteModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_CLIENTE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (fecHorActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (codUsuarioActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_USUARIO_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (porcentajeModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("PORCENTAJE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (fecHorCreacionModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_CREACION");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (programaActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("PROGRAMA_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
    if (idCargaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_CARGA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
       cFirstTime=',';
    }
	// Example: with only ID_PROP and COD_CARGA set, the statement becomes INSERT INTO
	// CENSHP_PROPIETARIO_CARGA( "ID_PROP","COD_CARGA","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES (
	// ?,?,?,?), since FEC_HOR_ACT was stamped above. Columns never set are left out of the
	// statement entirely.
	strColumns.append(cFirstTime);
	strColumns.append('"');
	strColumns.append("OPTIMIST_LOCK");
	strColumns.append('"');
	strValues.append(cFirstTime);
	strValues.append('?');
    cFirstTime=',';
    // The 48 leaves room for the fixed text around the two lists; the buffer grows anyway if more
    // is needed.
    StringBuffer strSentence=new StringBuffer(48+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENSHP_PROPIETARIO_CARGA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps=null;
    // iIndex is the next placeholder number. It advances only for columns that were added to the
    // list, which keeps binding aligned with the column text.
    int iIndex=1;
    try {
	    ps=_connection.prepareStatement(strSentence.toString());

    if (idPropModified){
       if (idPropNull) {
         ps.setNull(iIndex,java.sql.Types.NUMERIC);
       } else {
          ps.setLong(iIndex,idProp);
       }
        iIndex++;
   }
    if (codCargaModified){
       if (codCargaNull) {
         ps.setNull(iIndex,java.sql.Types.VARCHAR);
       } else {
          ps.setString(iIndex,codCarga);
       }
        iIndex++;
   }
    if (idClienteModified){
       if (idClienteNull) {
         ps.setNull(iIndex,java.sql.Types.NUMERIC);
       } else {
          ps.setLong(iIndex,idCliente);
       }
        iIndex++;
   }
    if (fecHorActModified){
       if (fecHorActNull) {
         ps.setNull(iIndex,java.sql.Types.DATE);
       } else {
          // Bound as a Timestamp from the millisecond value so the time of day is kept.
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
       }
        iIndex++;
   }
    if (codUsuarioActModified){
       if (codUsuarioActNull) {
         ps.setNull(iIndex,java.sql.Types.VARCHAR);
       } else {
          ps.setString(iIndex,codUsuarioAct);
       }
        iIndex++;
   }
    if (porcentajeModified){
       if (porcentajeNull) {
         ps.setNull(iIndex,java.sql.Types.DOUBLE);
       } else {
          ps.setDouble(iIndex,porcentaje);
       }
        iIndex++;
   }
    if (fecHorCreacionModified){
       if (fecHorCreacionNull) {
         ps.setNull(iIndex,java.sql.Types.DATE);
       } else {
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
       }
        iIndex++;
   }
    if (programaActModified){
       if (programaActNull) {
         ps.setNull(iIndex,java.sql.Types.VARCHAR);
       } else {
          ps.setString(iIndex,programaAct);
       }
        iIndex++;
   }
    if (idCargaModified){
       if (idCargaNull) {
         ps.setNull(iIndex,java.sql.Types.NUMERIC);
       } else {
          ps.setLong(iIndex,idCarga);
       }
        iIndex++;
   }

      // Optimist lock mechanism
      ps.setLong(iIndex,1); // OPTIMIST_LOCK
      // The object now mirrors the stored lock value 1, so a following update or delete matches
      // the new row.
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps!=null) {
           ps.close();
      }
    }
    // Flags are cleared only after executeUpdate returns. If it throws, the flags stay set and the
    // same insert can be tried again.
    resetModifiedFlags();
    return true;
  }
  /**
   * Writes every column with the fixed SQL_INSERT_ALL statement, binding NULL where the Null flag
   * is set, whatever the Modified flags say. Unlike insert, it does not stamp FEC_HOR_ACT, so an
   * unset date is stored as NULL. The bind order follows the column order written in
   * SQL_INSERT_ALL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (idPropNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
          ps.setLong(iIndex,idProp);
      }
      iIndex++;
      if (codCargaNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
          ps.setString(iIndex,codCarga);
      }
      iIndex++;
      if (idClienteNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
          ps.setLong(iIndex,idCliente);
      }
      iIndex++;
      if (fecHorActNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuarioActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
          ps.setString(iIndex,codUsuarioAct);
      }
      iIndex++;
      if (porcentajeNull) {
          ps.setNull(iIndex,java.sql.Types.DOUBLE);
      } else {
          ps.setDouble(iIndex,porcentaje);
      }
      iIndex++;
      if (fecHorCreacionNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      if (programaActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
          ps.setString(iIndex,programaAct);
      }
      iIndex++;
      if (idCargaNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
          ps.setLong(iIndex,idCarga);
      }
      iIndex++;
        // Optimist lock mechanism
        ps.setLong(iIndex,1); // OPTIMIST_LOCK
        setOptimistLock(1);
        ps.executeUpdate();
    } finally {
      if (ps!=null) {
           ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Builds a SET list from the Modified flags and binds those values in the same order. It then
   * binds the key and the current lock for the WHERE clause. A match count of 0 means the row is
   * gone or was updated elsewhere; GcgcCorruptedRegisterException is then thrown, and the object's
   * lock and flags are left unchanged.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet=new StringBuffer(161);
    char cFirstTime=' ';
    // Becomes true once any column joins the SET list; the statement is built and run only in that
    // case.
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock=1;
    // As in insert, FEC_HOR_ACT gets the current time unless the caller set it, and so joins the
    // SET list.
    if (!fecHorActModified) {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }
    if (idPropModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_PROP");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (codCargaModified) {
		strSet.append(cFirstTime);
		strSet.append("COD_CARGA");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idClienteModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_CLIENTE");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (fecHorActModified) {
		strSet.append(cFirstTime);
		strSet.append("FEC_HOR_ACT");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (codUsuarioActModified) {
		strSet.append(cFirstTime);
		strSet.append("COD_USUARIO_ACT");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (porcentajeModified) {
		strSet.append(cFirstTime);
		strSet.append("PORCENTAJE");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (fecHorCreacionModified) {
		strSet.append(cFirstTime);
		strSet.append("FEC_HOR_CREACION");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (programaActModified) {
		strSet.append(cFirstTime);
		strSet.append("PROGRAMA_ACT");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idCargaModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_CARGA");
		strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
	// OPTIMIST_LOCK is always written, using the next value computed below. Example: with
	// ID_CLIENTE changed, the text is SET ID_CLIENTE=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE
	// ID_PROP=? AND OPTIMIST_LOCK=?.
	strSet.append(cFirstTime);
	strSet.append("OPTIMIST_LOCK");
	strSet.append("=?");
	if (hasColumnToUpdate) {
    	StringBuffer strSentence=new StringBuffer(72+strSet.length());
        strSentence.append("UPDATE CENSHP_PROPIETARIO_CARGA SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_PROP=? AND OPTIMIST_LOCK=?");
	PreparedStatement psUpdate=null;
	int iIndex=1;
    try {
		psUpdate=_connection.prepareStatement(new String(strSentence));
    if (idPropModified){
       if (idPropNull) {
           psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
       } else {
           psUpdate.setLong(iIndex,idProp);
       }
       iIndex++;
    }
    if (codCargaModified){
       if (codCargaNull) {
           psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
       } else {
           psUpdate.setString(iIndex,codCarga);
       }
       iIndex++;
    }
    if (idClienteModified){
       if (idClienteNull) {
           psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
       } else {
           psUpdate.setLong(iIndex,idCliente);
       }
       iIndex++;
    }
    if (fecHorActModified){
       if (fecHorActNull) {
           psUpdate.setNull(iIndex,java.sql.Types.DATE);
       } else {
           psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
       }
       iIndex++;
    }
    if (codUsuarioActModified){
       if (codUsuarioActNull) {
           psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
       } else {
           psUpdate.setString(iIndex,codUsuarioAct);
       }
       iIndex++;
    }
    if (porcentajeModified){
       if (porcentajeNull) {
           psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
       } else {
           psUpdate.setDouble(iIndex,porcentaje);
       }
       iIndex++;
    }
    if (fecHorCreacionModified){
       if (fecHorCreacionNull) {
           psUpdate.setNull(iIndex,java.sql.Types.DATE);
       } else {
           psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
       }
       iIndex++;
    }
    if (programaActModified){
       if (programaActNull) {
           psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
       } else {
           psUpdate.setString(iIndex,programaAct);
       }
       iIndex++;
    }
    if (idCargaModified){
       if (idCargaNull) {
           psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
       } else {
           psUpdate.setLong(iIndex,idCarga);
       }
       iIndex++;
    }

        // Optimist lock mechanism
        if (optimistLock < 99) {
          // The lock cycles through 1 to 99. A stored 5 becomes 6, while 99 or anything above it
          // restarts at 1.
          lNextOptimistLock=optimistLock+1;
        } else {
          lNextOptimistLock=1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock); // OPTIMIST_LOCK=<new_optimist_lock_value>
		iIndex++;

		// Criteria fields
      psUpdate.setLong(iIndex,idProp);
	  iIndex++;
      // The WHERE clause takes the lock the object held before this update, while the SET list
      // writes lNextOptimistLock. The row is found by whatever idProp holds now.
      psUpdate.setLong(iIndex,optimistLock); // OPTIMIST_LOCK
        int iUpdated = psUpdate.executeUpdate();
        if (iUpdated == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PROPIETARIO_CARGA");

    } finally {
		if (psUpdate!=null) {
      	    psUpdate.close();
		}
    }
    // The new lock is copied into the object only after the statement succeeds, so the next update
    // or delete matches the row as now written. For example, after loading lock 5 and updating,
    // the object holds 6.
    setOptimistLock(lNextOptimistLock);
	resetModifiedFlags();
	}
    return true;
  }

  /**
   * Removes the row only if both key and lock still match; if no row is removed,
   * GcgcCorruptedRegisterException is thrown. Only idProp and optimistLock are used, so the
   * object's other columns do not affect which row goes.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_DELETE);
        ps.setLong(iIndex,idProp);
      iIndex++;
        // Optimist lock mechanism
        ps.setLong(iIndex,optimistLock);
        int iUpdated = ps.executeUpdate();
        if (iUpdated == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PROPIETARIO_CARGA");
    } finally {
      if (ps!=null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Loads the row with key _idProp into a new object, or returns null when no row matches. The
   * loaded object has all Modified flags cleared and carries the stored lock, ready for update or
   * delete.
   */
  public static CenshpPropietarioCarga read(Connection _connection, long _idProp) throws SQLException {
    CenshpPropietarioCarga refCenshpPropietarioCarga=new CenshpPropietarioCarga();
    PreparedStatement ps=null;
    int iIndex=1;
      ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idProp);
      iIndex++;
     ResultSet rs=ps.executeQuery();
     if (rs.next()) {
       refCenshpPropietarioCarga.loadResultSet(rs);
     } else {
       refCenshpPropietarioCarga=null;
     }
    ps.close();
    return refCenshpPropietarioCarga;
  }
  /**
   * Reads the row _rs is positioned on, by column name. Each Null flag is set from wasNull right
   * after that column's read, so it reflects that column alone. The caller must already have moved
   * _rs onto a row.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
          idProp=_rs.getLong("ID_PROP");
      idPropNull=_rs.wasNull();
          codCarga=_rs.getString("COD_CARGA");
      codCargaNull=_rs.wasNull();
          idCliente=_rs.getLong("ID_CLIENTE");
      idClienteNull=_rs.wasNull();
    // The date column is read twice. wasNull below refers to the last getDate call, which returns
    // null exactly when the column is NULL. A non-null result is copied into a new java.sql.Date
    // from its millisecond value.
    if (_rs.getDate("FEC_HOR_ACT") != null) {
        java.sql.Date myDate=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        fecHorAct = myDate;
    } else {
        fecHorAct=null;
    }
      fecHorActNull=_rs.wasNull();
          codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull=_rs.wasNull();
          optimistLock=_rs.getLong("OPTIMIST_LOCK");
      optimistLockNull=_rs.wasNull();
          porcentaje=_rs.getDouble("PORCENTAJE");
      porcentajeNull=_rs.wasNull();
    if (_rs.getDate("FEC_HOR_CREACION") != null) {
        java.sql.Date myDate=new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        fecHorCreacion = myDate;
    } else {
        fecHorCreacion=null;
    }
      fecHorCreacionNull=_rs.wasNull();
          programaAct=_rs.getString("PROGRAMA_ACT");
      programaActNull=_rs.wasNull();
          idCarga=_rs.getLong("ID_CARGA");
      idCargaNull=_rs.wasNull();
    // Clearing the flags makes the loaded values count as unchanged. A following update then sends
    // only what is set afterwards, plus FEC_HOR_ACT and the lock.
    resetModifiedFlags();
  }


  /**
   * Runs SELECT * with _where and _sort placed as raw SQL text after WHERE and ORDER BY; a null,
   * empty or blank argument drops that clause. Example: _where "ID_CARGA=7" and _sort "ID_PROP"
   * give SELECT * FROM CENSHP_PROPIETARIO_CARGA WHERE ID_CARGA=7 ORDER BY ID_PROP, with extra
   * spaces. Each row becomes a loaded object in the Vector, which is empty when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query="SELECT * FROM CENSHP_PROPIETARIO_CARGA ";
    if (_where!=null && _where.trim().length()>0) {
        query=query+"WHERE "+_where+" ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
        query=query+" ORDER BY "+_sort+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCenshpPropietarioCargaes = new Vector();
    while(ls_rs.next()) {
        CenshpPropietarioCarga myCenshpPropietarioCarga = new CenshpPropietarioCarga();
        myCenshpPropietarioCarga.loadResultSet(ls_rs);
        myCenshpPropietarioCargaes.addElement(myCenshpPropietarioCarga);
    }
    ls_rs.close();
    myStatement.close();
    return myCenshpPropietarioCargaes;
  }

  /**
   * Runs the same query as search, but rows become objects one at a time as the caller iterates.
   * The statement and result set stay open until the caller calls the returned iterator's close.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query="SELECT * FROM CENSHP_PROPIETARIO_CARGA ";
    if (_where!=null && _where.trim().length()>0) {
        query=query+"WHERE "+_where+" ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
        query=query+" ORDER BY "+_sort+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenshpPropietarioCargaes=new CenshpPropietarioCarga.SQLIterator(ls_rs);
    return itCenshpPropietarioCargaes;
  }

  /**
   * COUNT(*) returns exactly one row even when nothing matches, so next() is not checked and an
   * empty match gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_PROPIETARIO_CARGA ";
    if (_where!=null && _where.trim().length()>0) {
        query=query+"WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }
  /**
   * _columnName is pasted into the SQL; the public sum methods pass only fixed column names. SUM
   * over no rows is SQL NULL, which getDouble reads as 0, so an empty match returns 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_PROPIETARIO_CARGA ";
    if (_where!=null && _where.trim().length()>0) {
        query=query+"WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  /**
   * Applies _function, which is MAX or MIN from the public callers, to _columnName. A BigDecimal
   * result is turned into a Double and a Timestamp into a java.sql.Date; other types come back as
   * the driver gave them. The result is null when there is no row or the value is SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_PROPIETARIO_CARGA ";
    if (_where!=null && _where.trim().length()>0) {
        query=query+"WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;
    if(ls_rs.next()) {
        obj_result=ls_rs.getObject("CALCULATION");
        if (obj_result instanceof BigDecimal) {
            obj_result=new Double(((BigDecimal)obj_result).doubleValue());
        } else if (obj_result instanceof java.sql.Timestamp) {
            obj_result=new Date(((java.sql.Timestamp) obj_result).getTime());
        }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  /**
   * _columnName goes straight into the SQL, so it must name a column of this table. The result's
   * type follows the conversions in functionByCriteria, so a Timestamp from a date column arrives
   * as a java.sql.Date.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Asks the sequence CENSHP_SEQ_PROPIETARIO_CARGA for its next value, using the Oracle NEXTVAL
   * FROM DUAL form. The value is stored as idProp and marked modified, so call this before insert
   * when the key comes from the sequence. If no row returns, idProp is left as it was.
   */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs=null;
    Statement st=null;
    try {
        st = _connection.createStatement();
        rs = st.executeQuery("SELECT CENSHP_SEQ_PROPIETARIO_CARGA.NEXTVAL FROM DUAL");
        if (rs.next()) {
                setIdProp(rs.getLong(1));
        }
        rs.close();
    } finally {
      if (st!=null) {
        st.close();
      }
    }
  }
  /**
   * Borrows a connection from the Pool singleton for the sequence call. It hands the connection
   * back through freeConnection in the finally block, even when the query fails.
   */
  public void newId() throws SQLException {
    Pool refPool=Pool.getInstance();
    Connection conn=null;
    try {
        conn=refPool.getConnection();
        newId(conn);
    } finally {
        if (conn!=null) {
            refPool.freeConnection(conn);
        }
    }
  }

    /**
     * Reads one row ahead. The constructor moves to the first row and ne records whether one
     * exists, so hasNext needs no database call. Each next loads the current row into a new
     * object, then advances and updates ne. Once the rows run out, next throws
     * NoSuchElementException.
     */
    protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
        rs=_rs;
        ne=rs.next();
    }
        @Override
        public boolean hasNext() throws SQLException {
        return ne;
    }

        @Override
        public Object next() throws SQLException {
        if (hasNext()) {
          CenshpPropietarioCarga myCenshpPropietarioCarga = new CenshpPropietarioCarga();
          myCenshpPropietarioCarga.loadResultSet(rs);
          ne=rs.next();
          return myCenshpPropietarioCarga;
        } else {
          throw new java.util.NoSuchElementException();
        }
    }

        @Override
        public void close() throws SQLException {
        // The statement is taken from the result set before rs is closed, because JDBC does not
        // allow getStatement on a closed result set. Both are then closed.
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }
  }
}
