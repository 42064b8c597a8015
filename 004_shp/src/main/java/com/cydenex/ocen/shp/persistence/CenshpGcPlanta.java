/*
 * Maps rows of table CENSHP_GC_PLANTA to objects, keeping for each of the nine columns a value, a
 * null flag and a modified flag. Setters mark a column as modified, and insert and update build
 * their SQL only from modified columns, while insertAll writes every column from a fixed
 * statement. read, search, the iterator and loadResultSet fill objects from a ResultSet and clear
 * the modified flags, so a freshly loaded object later updates only what was changed after
 * loading. Writes use OPTIMIST_LOCK as an optimistic lock: inserts start it at 1, and update and
 * delete match the stored value and throw GcgcCorruptedRegisterException when no row matches.
 * Static helpers run COUNT, SUM, MAX and MIN over caller-given WHERE text.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/** Java class "CenshpGcPlanta.java" generated from table "CENSHP_GC_PLANTA".
 * <br>Table CENSHP_GC_PLANTA
 * <br>Description "Datos Planta" */
public class CenshpGcPlanta {
  /**
   * Fixed statement used by insertAll; its nine placeholders are bound in exactly this column
   * order, with OPTIMIST_LOCK last.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANTA(ID_PLANTA,COD_PLANTA,DES_PLANTA,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,TITULAR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
  /**
   * Used by delete: the row is removed only when both the key and the lock value still match the
   * database.
   */
  private static final String SQL_DELETE =     "DELETE FROM CENSHP_GC_PLANTA WHERE ID_PLANTA=? AND OPTIMIST_LOCK=?";
  /**
   * Used by read; loadResultSet fetches columns by name, so the column order of SELECT * does not
   * matter.
   */
  private static final String SQL_READ =       "SELECT * FROM CENSHP_GC_PLANTA WHERE ID_PLANTA=?";

  /**
   * Each column is held as three fields: the value, a Null flag and a Modified flag. For long
   * columns the Null flag is the only way to tell SQL NULL from 0, since the setNull methods store
   * 0 in the value.
   */
  private long idPlanta;
  /** By default <b><code>idPlantaNull</code></b> is <b>true</b>*/
  private boolean idPlantaNull = true;
  /**
   * Set by every setter and setNull method; insert and update include the column only while this
   * is true, and loading or a successful write clears it.
   */
  private boolean idPlantaModified = false;
  private String codPlanta;
  /** By default <b><code>codPlantaNull</code></b> is <b>true</b>*/
  private boolean codPlantaNull = true;
  private boolean codPlantaModified = false;
  private String desPlanta;
  /** By default <b><code>desPlantaNull</code></b> is <b>true</b>*/
  private boolean desPlantaNull = true;
  private boolean desPlantaModified = false;
  private Date fecHorAct;
  /** By default <b><code>fecHorActNull</code></b> is <b>true</b>*/
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct;
  /** By default <b><code>codUsuarioActNull</code></b> is <b>true</b>*/
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private long optimistLock;
  /** By default <b><code>optimistLockNull</code></b> is <b>true</b>*/
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private Date fecHorCreacion;
  /** By default <b><code>fecHorCreacionNull</code></b> is <b>true</b>*/
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private String programaAct;
  /** By default <b><code>programaActNull</code></b> is <b>true</b>*/
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  private String titular;
  /** By default <b><code>titularNull</code></b> is <b>true</b>*/
  private boolean titularNull = true;
  private boolean titularModified = false;

  /** Sum of column ID_PLANTA
  * @param _connection Connection
  * @param _where WHERE clause without "WHERE" keyword
  * @return A double value
  * @throws SQLException
  */
  public static double sumIdPlanta(Connection _connection,String _where) throws SQLException {
    // Delegates to sumByCriteria, which returns 0 when no row matches because SUM over no rows is
    // SQL NULL and getDouble reads NULL as 0.
    return sumByCriteria(_connection,_where,"ID_PLANTA");
  }

  /** idPlanta
  * @return long
  */
  public long getIdPlanta() {
    return( idPlanta);
  }

  /** set idPlanta with "_idPlanta"
  * @param _idPlanta long
  */
  public void setIdPlanta(long _idPlanta) {
    // Marks the key as modified, so insert and update will write it; newId also stores its
    // sequence value through here.
    idPlanta=_idPlanta;
    idPlantaModified=true;
    idPlantaNull=false;
  }

  /** set idPlanta to null
  */
  public void setNullIdPlanta() {
    // The value becomes 0, but writes bind SQL NULL because they test the Null flag, not the
    // value.
    idPlanta=0;
    idPlantaModified=true;
    idPlantaNull=true;
  }

  /** idPlantaIs null
  * @return boolean
  */
  public boolean isNullIdPlanta() {
    return(idPlantaNull);
  }

  /** codPlanta
  * @return String
  */
  public String getCodPlanta() {
    // Returns an empty string both for a missing value and for the literal text "null";
    // isNullCodPlanta is the way to tell these apart from a real empty string.
    if(codPlanta==null) {
      return("");
    }
    if(codPlanta.equals("null")) {
      return("");
    }
    return( codPlanta);
  }

  /** set codPlanta with "_codPlanta"
  * @param _codPlanta String
  */
  public void setCodPlanta(String _codPlanta) {
    codPlanta=_codPlanta;
    codPlantaModified=true;
    // The Null flag follows the argument, so setCodPlanta(null) has the same effect as
    // setNullCodPlanta.
    if(codPlanta==null) {
      codPlantaNull=true;
    } else {
      codPlantaNull=false;
    }
  }

  /** set codPlanta to null
  */
  public void setNullCodPlanta() {
    codPlanta=null;
    codPlantaModified=true;
    codPlantaNull=true;
  }

  /** codPlantaIs null
  * @return boolean
  */
  public boolean isNullCodPlanta() {
    return(codPlantaNull);
  }

  /** desPlanta
  * @return String
  */
  public String getDesPlanta() {
    // Same mapping as getCodPlanta: null or the text "null" yields an empty string.
    if(desPlanta==null) {
      return("");
    }
    if(desPlanta.equals("null")) {
      return("");
    }
    return( desPlanta);
  }

  /** set desPlanta with "_desPlanta"
  * @param _desPlanta String
  */
  public void setDesPlanta(String _desPlanta) {
    desPlanta=_desPlanta;
    desPlantaModified=true;
    if(desPlanta==null) {
      desPlantaNull=true;
    } else {
      desPlantaNull=false;
    }
  }

  /** set desPlanta to null
  */
  public void setNullDesPlanta() {
    desPlanta=null;
    desPlantaModified=true;
    desPlantaNull=true;
  }

  /** desPlantaIs null
  * @return boolean
  */
  public boolean isNullDesPlanta() {
    return(desPlantaNull);
  }

  /** fecHorAct
  * @return Date
  */
  public Date getFecHorAct() {
    // Unlike the String getters, this returns null when the column is null.
    return( fecHorAct);
  }

  /** set fecHorAct with "_fecHorAct"
  * @param _fecHorAct Date
  */
  public void setFecHorAct(Date _fecHorAct) {
    // Stores the date as given; insert and update send it as a Timestamp, so any time part is
    // kept.
    fecHorAct=_fecHorAct;
    fecHorActModified=true;
    if(fecHorAct==null) {
      fecHorActNull=true;
    } else {
      fecHorActNull=false;
    }
  }

  /** set fecHorAct with "_fecHorAct" with time
  * @param _fecHorAct Date
  */
  public void setFecHorActExtended(Date _fecHorAct) {
    // Same body as setFecHorAct: neither variant changes the time part, unlike the fecHorCreacion
    // pair.
    fecHorAct=_fecHorAct;
    fecHorActModified=true;
    if(fecHorAct==null) {
      fecHorActNull=true;
    } else {
      fecHorActNull=false;
    }
  }

  /** set fecHorAct to null
  */
  public void setNullFecHorAct() {
    fecHorAct=null;
    fecHorActModified=true;
    fecHorActNull=true;
  }

  /** fecHorActIs null
  * @return boolean
  */
  public boolean isNullFecHorAct() {
    return(fecHorActNull);
  }

  /** codUsuarioAct
  * @return String
  */
  public String getCodUsuarioAct() {
    // Same mapping as the other String getters: null or the text "null" yields an empty string.
    if(codUsuarioAct==null) {
      return("");
    }
    if(codUsuarioAct.equals("null")) {
      return("");
    }
    return( codUsuarioAct);
  }

  /** set codUsuarioAct with "_codUsuarioAct"
  * @param _codUsuarioAct String
  */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct=_codUsuarioAct;
    codUsuarioActModified=true;
    if(codUsuarioAct==null) {
      codUsuarioActNull=true;
    } else {
      codUsuarioActNull=false;
    }
  }

  /** set codUsuarioAct to null
  */
  public void setNullCodUsuarioAct() {
    codUsuarioAct=null;
    codUsuarioActModified=true;
    codUsuarioActNull=true;
  }

  /** codUsuarioActIs null
  * @return boolean
  */
  public boolean isNullCodUsuarioAct() {
    return(codUsuarioActNull);
  }

  /** optimistLock
  * @return long
  */
  public long getOptimistLock() {
    // Reads 0 when isNullOptimistLock is true. update derives the next lock value from this field
    // and matches the row against it.
    return( optimistLock);
  }

  /** set optimistLock with "_optimistLock"
  * @param _optimistLock long
  */
  public void setOptimistLock(long _optimistLock) {
    // The class sets this itself in the normal flow: insert and insertAll set it to 1, update
    // advances it, and loadResultSet reads it from the row.
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  /** set optimistLock to null
  */
  public void setNullOptimistLock() {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }

  /** Sum of column OPTIMIST_LOCK
  * @param _connection Connection
  * @param _where WHERE clause without "WHERE" keyword
  * @return A double value
  * @throws SQLException
  */
  public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    // Sums the lock column over the matching rows through sumByCriteria.
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  /** optimistLockIs null
  * @return boolean
  */
  public boolean isNullOptimistLock() {
    return(optimistLockNull);
  }

  /** fecHorCreacion
  * @return Date
  */
  public Date getFecHorCreacion() {
    return( fecHorCreacion);
  }

  /** set fecHorCreacion with "_fecHorCreacion"
  * @param _fecHorCreacion Date
  */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    // The argument is passed through SQLLanguageHelper.simpleDateWithoutTime, and the Null flag is
    // taken from that result, not from the argument.
    fecHorCreacion=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified=true;
    if(fecHorCreacion==null) {
      fecHorCreacionNull=true;
    } else {
      fecHorCreacionNull=false;
    }
  }

  /** set fecHorCreacion with "_fecHorCreacion" with time
  * @param _fecHorCreacion Date
  */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    // Stores the argument as given, without SQLLanguageHelper; copy uses this variant so the copy
    // gets exactly the source value.
    fecHorCreacion=_fecHorCreacion;
    fecHorCreacionModified=true;
    if(fecHorCreacion==null) {
      fecHorCreacionNull=true;
    } else {
      fecHorCreacionNull=false;
    }
  }

  /** set fecHorCreacion to null
  */
  public void setNullFecHorCreacion() {
    fecHorCreacion=null;
    fecHorCreacionModified=true;
    fecHorCreacionNull=true;
  }

  /** fecHorCreacionIs null
  * @return boolean
  */
  public boolean isNullFecHorCreacion() {
    return(fecHorCreacionNull);
  }

  /** programaAct
  * @return String
  */
  public String getProgramaAct() {
    // Same mapping as the other String getters: null or the text "null" yields an empty string.
    if(programaAct==null) {
      return("");
    }
    if(programaAct.equals("null")) {
      return("");
    }
    return( programaAct);
  }

  /** set programaAct with "_programaAct"
  * @param _programaAct String
  */
  public void setProgramaAct(String _programaAct) {
    programaAct=_programaAct;
    programaActModified=true;
    if(programaAct==null) {
      programaActNull=true;
    } else {
      programaActNull=false;
    }
  }

  /** set programaAct to null
  */
  public void setNullProgramaAct() {
    programaAct=null;
    programaActModified=true;
    programaActNull=true;
  }

  /** programaActIs null
  * @return boolean
  */
  public boolean isNullProgramaAct() {
    return(programaActNull);
  }

  /** titular
  * @return String
  */
  public String getTitular() {
    // Same mapping as the other String getters: null or the text "null" yields an empty string.
    if(titular==null) {
      return("");
    }
    if(titular.equals("null")) {
      return("");
    }
    return( titular);
  }

  /** set titular with "_titular"
  * @param _titular String
  */
  public void setTitular(String _titular) {
    titular=_titular;
    titularModified=true;
    if(titular==null) {
      titularNull=true;
    } else {
      titularNull=false;
    }
  }

  /** set titular to null
  */
  public void setNullTitular() {
    titular=null;
    titularModified=true;
    titularNull=true;
  }

  /** titularIs null
  * @return boolean
  */
  public boolean isNullTitular() {
    return(titularNull);
  }

  /** Copia datos de este objeto en otro. Después de esta llamada, ambos objetos son
  * independientes en cuanto a struct
  * @return A CenshpGcPlanta object
  */
  public CenshpGcPlanta copy() {
    // Every column is copied through the public setters, so all columns of the new object are
    // marked modified whether null or not, and an insert of the copy writes all nine columns.
    // String values are read through the getters, so a stored text "null" becomes an empty string
    // in the copy.
    CenshpGcPlanta newObj=new CenshpGcPlanta();
    if(idPlantaNull) {
      newObj.setNullIdPlanta();
    } else {
      newObj.setIdPlanta(getIdPlanta());
    }
    if(codPlantaNull) {
      newObj.setNullCodPlanta();
    } else {
      newObj.setCodPlanta(getCodPlanta());
    }
    if(desPlantaNull) {
      newObj.setNullDesPlanta();
    } else {
      newObj.setDesPlanta(getDesPlanta());
    }
    if(fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorAct(getFecHorAct());
    }
    if(codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if(optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if(fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      // The Extended setter keeps the stored value unchanged instead of passing it through
      // SQLLanguageHelper again.
      newObj.setFecHorCreacionExtended(getFecHorCreacion());
    }
    if(programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(getProgramaAct());
    }
    if(titularNull) {
      newObj.setNullTitular();
    } else {
      newObj.setTitular(getTitular());
    }
    return(newObj);
  }

  /* Modificators */
  protected void resetModifiedFlags() {
    // Called after a successful insert, insertAll or update and at the end of loadResultSet, so
    // later writes touch only columns changed after that point.
    idPlantaModified=false;
    codPlantaModified=false;
    desPlantaModified=false;
    fecHorActModified=false;
    codUsuarioActModified=false;
    optimistLockModified=false;
    fecHorCreacionModified=false;
    programaActModified=false;
    titularModified=false;
  }

  protected void setModifiedFlags() {
    // Called by delete so that every column counts as modified afterwards; inserting the same
    // object again then writes all its columns.
    idPlantaModified=true;
    codPlantaModified=true;
    desPlantaModified=true;
    fecHorActModified=true;
    codUsuarioActModified=true;
    optimistLockModified=true;
    fecHorCreacionModified=true;
    programaActModified=true;
    titularModified=true;
  }

 
    /**
     * Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, then binds values
     * in the same order. Example: after setCodPlanta alone, the stamp below also marks
     * FEC_HOR_ACT, giving INSERT INTO CENSHP_GC_PLANTA(
     * "COD_PLANTA","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
     */
    public boolean insert(Connection _connection) throws SQLException {
              // The sizes are only initial capacities; each StringBuffer grows as needed.
              StringBuffer strColumns=new StringBuffer(130);
              StringBuffer strValues=new StringBuffer(27);
              // Separator: a space goes before the first column and a comma before each later one.
              char cFirstTime=' ';
      // FEC_HOR_ACT gets the current time unless the caller set it explicitly, so every insert
      // writes it.
      if(!fecHorActModified) {
        setFecHorAct(new Date(System.currentTimeMillis()));
      }
    if(idPlantaModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_PLANTA");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(codPlantaModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_PLANTA");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(desPlantaModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("DES_PLANTA");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(fecHorActModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(codUsuarioActModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(fecHorCreacionModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_CREACION");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(programaActModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("PROGRAMA_ACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
    if(titularModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TITULAR");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
    }
      // OPTIMIST_LOCK is appended as the last column in every case, whatever its modified flag.
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime=',';
      StringBuffer strSentence=new StringBuffer(40+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO ");
    strSentence.append("CENSHP_GC_PLANTA");strSentence.append("(");
      strSentence.append(strColumns);strSentence.append(") VALUES (");
      strSentence.append(strValues);strSentence.append(")");
      PreparedStatement ps=null;
      // JDBC parameter indexes start at 1 and each bound column advances this one, so the bind
      // blocks below must test the same flags in the same order as the column list above.
      int iIndex=1;
      try {
      ps=_connection.prepareStatement(strSentence.toString());
      if(idPlantaModified) {
        if(idPlantaNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idPlanta);
         }
        iIndex++;
      }
      if(codPlantaModified) {
        if(codPlantaNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codPlanta);
         }
        iIndex++;
      }
      if(desPlantaModified) {
        if(desPlantaNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,desPlanta);
         }
        iIndex++;
      }
      if(fecHorActModified) {
        if(fecHorActNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
          // The Date is converted to a Timestamp so the time of day is sent along with the date.
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
         }
        iIndex++;
      }
      if(codUsuarioActModified) {
        if(codUsuarioActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codUsuarioAct);
         }
        iIndex++;
      }
      if(fecHorCreacionModified) {
        if(fecHorCreacionNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
         }
        iIndex++;
      }
      if(programaActModified) {
        if(programaActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,programaAct);
         }
        iIndex++;
      }
      if(titularModified) {
        if(titularNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,titular);
         }
        iIndex++;
      }
    // The last placeholder is OPTIMIST_LOCK, always 1 for a new row. The object's own lock is set
    // to match before the statement runs, so it reads 1 even if executeUpdate then throws.
    ps.setLong(iIndex,1);
    setOptimistLock(1);
    ps.executeUpdate();
    } finally {
       if(ps!=null) { ps.close();} 
    }
    // Reached only when executeUpdate did not throw; on failure the modified flags stay set, so
    // the same insert call can be repeated.
    resetModifiedFlags();
    return(true);
  }
 
    /**
     * Writes all nine columns with SQL_INSERT_ALL regardless of modified flags, binding NULL or
     * the value according to each Null flag. Unlike insert, it does not stamp FEC_HOR_ACT, so an
     * unset date is written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps=null;
      int iIndex=1;
      try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if(idPlantaNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idPlanta);
      }
      iIndex++;
      if(codPlantaNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codPlanta);
      }
      iIndex++;
      if(desPlantaNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,desPlanta);
      }
      iIndex++;
      if(fecHorActNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if(codUsuarioActNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codUsuarioAct);
      }
      iIndex++;
      if(fecHorCreacionNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      if(programaActNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,programaAct);
      }
      iIndex++;
      if(titularNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,titular);
      }
      iIndex++;
      // Ninth placeholder: OPTIMIST_LOCK starts at 1, as in insert.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
    ps.executeUpdate();
    } finally {
       if(ps!=null) { ps.close();} 
    }
    resetModifiedFlags();
    return(true);
  }
 
  /**
   * Builds an UPDATE whose SET list holds the modified columns plus OPTIMIST_LOCK, matched on
   * ID_PLANTA and on the lock value last read or written. A zero row count means no row with that
   * key and lock exists any more, and GcgcCorruptedRegisterException is thrown.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
              StringBuffer strSet=new StringBuffer(148);
              char cFirstTime=' ';
              boolean hasColumnToUpdate=false;
              // Lock value to write; it is computed from optimistLock just before binding.
              long lNextOptimistLock=1;
            // Stamping FEC_HOR_ACT here marks it modified, so it always joins the SET list.
            if(!fecHorActModified) {
              setFecHorAct(new Date(System.currentTimeMillis()));
            }
    if(idPlantaModified) {
      strSet.append(cFirstTime);strSet.append("ID_PLANTA");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(codPlantaModified) {
      strSet.append(cFirstTime);strSet.append("COD_PLANTA");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(desPlantaModified) {
      strSet.append(cFirstTime);strSet.append("DES_PLANTA");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(fecHorActModified) {
      strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(codUsuarioActModified) {
      strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(fecHorCreacionModified) {
      strSet.append(cFirstTime);strSet.append("FEC_HOR_CREACION");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(programaActModified) {
      strSet.append(cFirstTime);strSet.append("PROGRAMA_ACT");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
    if(titularModified) {
      strSet.append(cFirstTime);strSet.append("TITULAR");strSet.append("=?");
      cFirstTime=',';hasColumnToUpdate=true;
    }
      // The lock column always closes the SET list, and its placeholder is bound after all
      // modified columns.
      strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
      // The statement runs only when at least one data column is in the SET list; FEC_HOR_ACT,
      // stamped above, is always one of them.
      if(hasColumnToUpdate) {
        StringBuffer strSentence=new StringBuffer(66+strSet.length());
      strSentence.append("UPDATE ");
      strSentence.append("CENSHP_GC_PLANTA");strSentence.append(" SET ");
        // The key and the old lock value are the last two placeholders, after the SET values.
        strSentence.append(strSet);strSentence.append(" WHERE ID_PLANTA=? AND OPTIMIST_LOCK=?");
        PreparedStatement psUpdate = null;
        int iIndex=1;
        try {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        if(idPlantaModified) {
          if(idPlantaNull) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idPlanta);
           }
          iIndex++;
        }
        if(codPlantaModified) {
          if(codPlantaNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codPlanta);
           }
          iIndex++;
        }
        if(desPlantaModified) {
          if(desPlantaNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,desPlanta);
           }
          iIndex++;
        }
        if(fecHorActModified) {
          if(fecHorActNull) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
           }
          iIndex++;
        }
        if(codUsuarioActModified) {
          if(codUsuarioActNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codUsuarioAct);
           }
          iIndex++;
        }
        if(fecHorCreacionModified) {
          if(fecHorCreacionNull) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
           }
          iIndex++;
        }
        if(programaActModified) {
          if(programaActNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,programaAct);
           }
          iIndex++;
        }
        if(titularModified) {
          if(titularNull) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,titular);
           }
          iIndex++;
        }
          // The lock cycles through 1 to 99: a stored 5 becomes 6, 99 or anything larger wraps to
          // 1, and a null lock, read as 0, becomes 1.
          if(optimistLock<99) {
            lNextOptimistLock=optimistLock+1;
          } else {
            lNextOptimistLock=1;
          }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        // The WHERE key is the current idPlanta field, which is also the SET value when the key
        // was modified.
        psUpdate.setLong(iIndex,idPlanta);
        iIndex++;
        // The WHERE lock is the old value, so the update matches only the row version this object
        // last saw.
        psUpdate.setLong(iIndex,optimistLock);
        if(psUpdate.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANTA");
              }
        } finally {
         if(psUpdate!=null) { psUpdate.close();} 
        }
        // The new lock is stored only after a row was updated; when the exception is thrown, the
        // object keeps the old lock and its modified flags.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
      }
    return(true);
  }
 
    /**
     * Deletes the row with this object's key and lock value, raising
     * GcgcCorruptedRegisterException when zero rows are deleted. The Null flags are not consulted,
     * so a null key or lock is bound as 0.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex=1;
    try {
    ps=_connection.prepareStatement(SQL_DELETE);
    ps.setLong(iIndex,idPlanta);
    iIndex++;
    ps.setLong(iIndex,optimistLock);
    if(ps.executeUpdate()==0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANTA");
      }
    } finally {
       if(ps!=null) { ps.close();} 
    }
    // The field values stay in the object and every column becomes modified, so it can be inserted
    // again as a full row.
    setModifiedFlags();
    return(true);
  }
 
    /**
     * Returns null when no row has the given key; otherwise returns a loaded object with cleared
     * modified flags.
     */
    public static CenshpGcPlanta read(Connection _connection,long _idPlanta) throws SQLException {
              CenshpGcPlanta refCenshpGcPlanta=new CenshpGcPlanta();
              PreparedStatement ps = null;
              int iIndex=1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex,_idPlanta);
        iIndex++;
              ResultSet rs=ps.executeQuery();
              // Only the first row returned is loaded.
              if(rs.next()) {
                refCenshpGcPlanta.loadResultSet(rs);
              } else {
                refCenshpGcPlanta=null;
              }
              ps.close();
      return refCenshpGcPlanta;
    }
 
    /**
     * Reads the current row of a ResultSet that the caller has already positioned; the cursor is
     * not moved. Each wasNull call refers to the getter just before it, which is why each value
     * and its Null flag are read as a pair.
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException {
  idPlanta=_rs.getLong("ID_PLANTA");
  idPlantaNull=_rs.wasNull();
  codPlanta=_rs.getString("COD_PLANTA");
  codPlantaNull=_rs.wasNull();
  desPlanta=_rs.getString("DES_PLANTA");
  desPlantaNull=_rs.wasNull();
  // The column is read twice with getDate; wasNull checks the second read, and the value is
  // rewrapped as a new java.sql.Date from its millisecond time.
  if(_rs.getDate("FEC_HOR_ACT")!=null) {
    fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
  } else {
    fecHorAct=null;
  }
  fecHorActNull=_rs.wasNull();
  codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
  codUsuarioActNull=_rs.wasNull();
  optimistLock=_rs.getLong("OPTIMIST_LOCK");
  optimistLockNull=_rs.wasNull();
  if(_rs.getDate("FEC_HOR_CREACION")!=null) {
    fecHorCreacion=new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
  } else {
    fecHorCreacion=null;
  }
  fecHorCreacionNull=_rs.wasNull();
  programaAct=_rs.getString("PROGRAMA_ACT");
  programaActNull=_rs.wasNull();
  titular=_rs.getString("TITULAR");
  titularNull=_rs.wasNull();
  // The loaded object now matches the database, so no column is pending for update.
  resetModifiedFlags();
  }
 
    /**
     * Appends _where after WHERE and _sort after ORDER BY as raw SQL text, and a null or blank
     * argument omits its clause. Every matching row is loaded into a Vector, and the result set
     * and statement are closed before returning; an empty result gives an empty Vector.
     */
    public static Vector search(Connection _connection, final String _where, final String _sort) throws SQLException {
      String query="SELECT * FROM CENSHP_GC_PLANTA ";
      if(_where!=null&&_where.trim().length()>0) {
        query += "WHERE "+_where+" ";
      }
      if(_sort !=null&&_sort.trim().length()>0) {
        query += " ORDER BY "+_sort+" ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenshpGcPlantaes = new Vector();
      while(ls_rs.next()) {
        CenshpGcPlanta myCenshpGcPlanta = new CenshpGcPlanta();
        myCenshpGcPlanta.loadResultSet(ls_rs);
        myCenshpGcPlantaes.addElement(myCenshpGcPlanta);
      }
      ls_rs.close();
      myStatement.close();
      return(myCenshpGcPlantaes);
      }
 
    /**
     * Builds the same query as search, but rows are loaded one at a time by SQLIterator, which
     * holds the open ResultSet and Statement; the caller must call close on the iterator to
     * release them.
     */
    public static ISQLIterator searchIterator(Connection _connection, final String _where, final String _sort) throws SQLException {
      String query="SELECT * FROM CENSHP_GC_PLANTA ";
      if(_where!=null&&_where.trim().length()>0) {
        query += "WHERE "+_where+" ";
      }
      if(_sort !=null&&_sort.trim().length()>0) {
        query += " ORDER BY "+_sort+" ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenshpGcPlantaes = new SQLIterator(ls_rs);
      return(itCenshpGcPlantaes);
      }
 
    /**
     * COUNT(*) returns exactly one row even when nothing matches, so the unchecked next() finds 0
     * in that case.
     */
    public static long countByCriteria(Connection _connection,final String _where) throws SQLException {
      String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANTA ";
      if(_where!=null&&_where.trim().length()>0) {
        query += "WHERE "+_where+" ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return(ll_recordCount);
    }
 
    /**
     * _columnName is placed inside SUM() as raw text. SUM over no rows yields SQL NULL, which
     * getDouble reports as 0.
     */
    private static double sumByCriteria(Connection _connection, final String _where, final String _columnName) throws SQLException {
      String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_GC_PLANTA ";
      if(_where!=null&&_where.trim().length()>0) {
        query += "WHERE "+_where+" ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return(ld_sumatory);
    }
 
    /**
     * Applies the aggregate named by _function to a column. A BigDecimal result becomes a Double,
     * a Timestamp becomes a java.sql.Date, and other types are returned as the driver gives them.
     * When no row matches, MAX or MIN yields SQL NULL and the method returns null.
     */
    private static Object functionByCriteria(Connection _connection,final String _where,final String _columnName,final String _function) throws SQLException {
      String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_GC_PLANTA ";
      if(_where!=null&&_where.trim().length()>0) {
        query += "WHERE "+_where+" ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if(ls_rs.next()) {
        obj_result = ls_rs.getObject("CALCULATION");
        if(obj_result instanceof java.math.BigDecimal) {
          obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
        } else if(obj_result instanceof java.sql.Timestamp) {
          obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
        }
      }
      ls_rs.close();
      myStatement.close();
      return(obj_result);
    }
 
    /**
     * Delegates with MAX; functionByCriteria decides the result type.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
      return(functionByCriteria(_connection,_where,_columnName,"MAX"));
    }
 
    /**
     * Delegates with MIN; functionByCriteria decides the result type.
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
      return(functionByCriteria(_connection,_where,_columnName,"MIN"));
    }
 
 /**
  * Takes the next value of sequence CENSHP_SEQ_GC_PLANTA from the default generator and stores it
  * through setIdPlanta, so the key is marked modified for the next insert.
  */
 public void newId(Connection _connection) throws SQLException {
    setIdPlanta(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_GC_PLANTA",this.getClass().getName(),_connection));
  }
 
 /**
  * Borrows a connection from the shared Pool for the sequence call and returns it in finally, even
  * if the call throws.
  */
 public void newId() throws SQLException {
   Pool refPool=Pool.getInstance();
   Connection conn=null;
   try {
     conn=refPool.getConnection();
     newId(conn);
   } finally {
     if(conn!=null) { refPool.freeConnection(conn);}
   }
 }
 
 
    /** Auxiliary inner class to have one iterator for different search kind: setArray, resultset ...*/
    protected static class SQLIterator implements ISQLIterator {
        /**
         * The open result set is read one row ahead: ne records whether the row under the cursor
         * has still to be returned.
         */
        ResultSet rs;
        boolean ne = false;

        /**
         * Moves to the first row at once, so hasNext is known before next is ever called; an empty
         * result gives hasNext false.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor so that ne reflects the following row;
         * once no rows remain, it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenshpGcPlanta myCenshpGcPlanta = new CenshpGcPlanta();
                myCenshpGcPlanta.loadResultSet(rs);
                ne = rs.next();
                return(myCenshpGcPlanta);
            }
            throw new NoSuchElementException();
        }

        /**
         * Closes the result set and also the statement that produced it, which searchIterator left
         * open.
         */
        public void close() throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
        
    }
 
}
