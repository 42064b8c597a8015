/*
 * Maps one row of the CENOPE_COES_REL_ESTADOS table to an object and moves it to and from the
 * database over a JDBC connection supplied by the caller. Each column is held as a value plus a
 * null flag and a modified flag. Setters mark a column modified, and loadResultSet and successful
 * writes clear the marks, so insert and update send only marked columns. Writes guard against
 * concurrent changes with the OPTIMIST_LOCK column: insert sets it to 1, update advances it, and
 * update and delete match rows on ID_REL_ESTADOS plus the lock value the object last saw. Static
 * helpers run raw WHERE and ORDER BY fragments for search, counting and aggregates, and newId
 * draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each column follows the same three-field pattern. The primitive value means nothing while its
 * Null flag is true, and the Modified flag decides whether insert and update include the column.
 */
public class CenopeCoesRelEstados {
private long idRelEstados;
/**
 * Starts true, so a newly built object reports every column as null until a setter or
 * loadResultSet fills it.
 */
private boolean idRelEstadosNull=true;
private boolean idRelEstadosModified=false;

private String updateProgram;
private boolean updateProgramNull=true;
private boolean updateProgramModified=false;

private long createUser;
private boolean createUserNull=true;
private boolean createUserModified=false;

private long updateUser;
private boolean updateUserNull=true;
private boolean updateUserModified=false;

private Timestamp updateDateTs;
private boolean updateDateTsNull=true;
private boolean updateDateTsModified=false;

private long optimistLock;
private boolean optimistLockNull=true;
private boolean optimistLockModified=false;

private long idEstadoOrigen;
private boolean idEstadoOrigenNull=true;
private boolean idEstadoOrigenModified=false;

private long idEstadoDestino;
private boolean idEstadoDestinoNull=true;
private boolean idEstadoDestinoModified=false;

private boolean indDefecto;
private boolean indDefectoNull=true;
private boolean indDefectoModified=false;

public long getIdRelEstados() {
  return this.idRelEstados;
}
/**
 * Marks the key modified, so a later update puts ID_REL_ESTADOS in its SET list, and it also
 * supplies this value to the WHERE clause of update and delete.
 */
public void setIdRelEstados(long _idRelEstados) {
  this.idRelEstados=_idRelEstados;
  this.idRelEstadosModified=true;
  this.idRelEstadosNull=false;
}
/**
 * Zero is stored only as a placeholder; isNullIdRelEstados is what tells a real 0 apart from a
 * null.
 */
public void setNullIdRelEstados() {
  this.idRelEstados=0L;
  this.idRelEstadosModified=true;
  this.idRelEstadosNull=true;
}
/**
 * Passes the column name to sumByCriteria. _where is raw SQL text such as "ID_ESTADO_ORIGEN=5",
 * and a null or blank filter sums over the whole table.
 */
public static double sumIdRelEstados(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"ID_REL_ESTADOS");
}
public boolean isNullIdRelEstados() {
  return this.idRelEstadosNull;
}
/**
 * Never returns null. Both a null value and the literal text "null" come back as "", so use
 * isNullUpdateProgram to tell them apart from a real empty string.
 */
public String getUpdateProgram() {
  if(this.updateProgram==null)
    return "";
  else if (this.updateProgram.equals("null"))
    return "";
  else
    return this.updateProgram;
}
/**
 * Passing null here has the same effect as setNullUpdateProgram, because the null flag is derived
 * from the argument.
 */
public void setUpdateProgram(String _updateProgram) {
  this.updateProgram=_updateProgram;
  this.updateProgramModified=true;
  this.updateProgramNull=this.updateProgram==null;
}
public void setNullUpdateProgram() {
  this.updateProgram=null;
  this.updateProgramModified=true;
  this.updateProgramNull=true;
}
public boolean isNullUpdateProgram() {
  return this.updateProgramNull;
}
public long getCreateUser() {
  return this.createUser;
}
public void setCreateUser(long _createUser) {
  this.createUser=_createUser;
  this.createUserModified=true;
  this.createUserNull=false;
}
public void setNullCreateUser() {
  this.createUser=0L;
  this.createUserModified=true;
  this.createUserNull=true;
}
public static double sumCreateUser(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"CREATE_USER");
}
public boolean isNullCreateUser() {
  return this.createUserNull;
}
public long getUpdateUser() {
  return this.updateUser;
}
public void setUpdateUser(long _updateUser) {
  this.updateUser=_updateUser;
  this.updateUserModified=true;
  this.updateUserNull=false;
}
public void setNullUpdateUser() {
  this.updateUser=0L;
  this.updateUserModified=true;
  this.updateUserNull=true;
}
public static double sumUpdateUser(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"UPDATE_USER");
}
public boolean isNullUpdateUser() {
  return this.updateUserNull;
}
public Timestamp getUpdateDateTs() {
  return this.updateDateTs;
}
/**
 * A null argument sets the null flag, so insert and update bind SQL NULL for UPDATE_DATE_TS.
 */
public void setUpdateDateTs(Timestamp _updateDateTs) {
  this.updateDateTs=_updateDateTs;
  this.updateDateTsModified=true;
  this.updateDateTsNull=this.updateDateTs==null;
}
public void setNullUpdateDateTs() {
  this.updateDateTs=null;
  this.updateDateTsModified=true;
  this.updateDateTsNull=true;
}
public boolean isNullUpdateDateTs() {
  return this.updateDateTsNull;
}
public long getOptimistLock() {
  return this.optimistLock;
}
/**
 * The lock is normally filled by loadResultSet or set by insert and update. Changing it by hand
 * changes the value that update and delete match against, so a value that differs from the row
 * makes them throw GcgcCorruptedRegisterException.
 */
public void setOptimistLock(long _optimistLock) {
  this.optimistLock=_optimistLock;
  this.optimistLockModified=true;
  this.optimistLockNull=false;
}
public void setNullOptimistLock() {
  this.optimistLock=0L;
  this.optimistLockModified=true;
  this.optimistLockNull=true;
}
public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
}
public boolean isNullOptimistLock() {
  return this.optimistLockNull;
}
public long getIdEstadoOrigen() {
  return this.idEstadoOrigen;
}
public void setIdEstadoOrigen(long _idEstadoOrigen) {
  this.idEstadoOrigen=_idEstadoOrigen;
  this.idEstadoOrigenModified=true;
  this.idEstadoOrigenNull=false;
}
public void setNullIdEstadoOrigen() {
  this.idEstadoOrigen=0L;
  this.idEstadoOrigenModified=true;
  this.idEstadoOrigenNull=true;
}
public static double sumIdEstadoOrigen(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"ID_ESTADO_ORIGEN");
}
public boolean isNullIdEstadoOrigen() {
  return this.idEstadoOrigenNull;
}
public long getIdEstadoDestino() {
  return this.idEstadoDestino;
}
public void setIdEstadoDestino(long _idEstadoDestino) {
  this.idEstadoDestino=_idEstadoDestino;
  this.idEstadoDestinoModified=true;
  this.idEstadoDestinoNull=false;
}
public void setNullIdEstadoDestino() {
  this.idEstadoDestino=0L;
  this.idEstadoDestinoModified=true;
  this.idEstadoDestinoNull=true;
}
public static double sumIdEstadoDestino(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"ID_ESTADO_DESTINO");
}
public boolean isNullIdEstadoDestino() {
  return this.idEstadoDestinoNull;
}
/**
 * Returns false both for a stored false and for a null column; isNullIndDefecto distinguishes the
 * two.
 */
public boolean getIndDefecto() {
  return this.indDefecto;
}
public void setIndDefecto(boolean _indDefecto) {
  this.indDefecto=_indDefecto;
  this.indDefectoModified=true;
  this.indDefectoNull=false;
}
public void setNullIndDefecto() {
  this.indDefecto=false;
  this.indDefectoModified=true;
  this.indDefectoNull=true;
}
/**
 * insert and update write this flag as 1 or 0, so the sum counts the rows where it is set; for
 * example, rows holding 1, 0 and 1 give 2.0.
 */
public static double sumIndDefecto(Connection _connection, String _where) throws SQLException {
  return sumByCriteria(_connection,_where,"IND_DEFECTO");
}
public boolean isNullIndDefecto() {
  return this.indDefectoNull;
}
/**
 * Fills a new object through the public setters, so every column of the copy is marked modified
 * and keeps the source's null state, and insert on the copy lists every column. The update program
 * passes through getUpdateProgram, so a stored literal "null" becomes "" in the copy.
 */
public CenopeCoesRelEstados copy() {
  final CenopeCoesRelEstados newObj = new CenopeCoesRelEstados();
  if(this.idRelEstadosNull)
    newObj.setNullIdRelEstados();
  else
  newObj.setIdRelEstados(this.getIdRelEstados());
  if(this.updateProgramNull)
    newObj.setNullUpdateProgram();
  else
  newObj.setUpdateProgram(this.getUpdateProgram());
  if(this.createUserNull)
    newObj.setNullCreateUser();
  else
  newObj.setCreateUser(this.getCreateUser());
  if(this.updateUserNull)
    newObj.setNullUpdateUser();
  else
  newObj.setUpdateUser(this.getUpdateUser());
  if(this.updateDateTsNull)
    newObj.setNullUpdateDateTs();
  else
  newObj.setUpdateDateTs(this.getUpdateDateTs());
  if(this.optimistLockNull)
    newObj.setNullOptimistLock();
  else
  newObj.setOptimistLock(this.getOptimistLock());
  if(this.idEstadoOrigenNull)
    newObj.setNullIdEstadoOrigen();
  else
  newObj.setIdEstadoOrigen(this.getIdEstadoOrigen());
  if(this.idEstadoDestinoNull)
    newObj.setNullIdEstadoDestino();
  else
  newObj.setIdEstadoDestino(this.getIdEstadoDestino());
  if(this.indDefectoNull)
    newObj.setNullIndDefecto();
  else
  newObj.setIndDefecto(this.getIndDefecto());
return newObj;
}
/**
 * Called after a load or a successful write, so the next update sends only the changes made after
 * that point.
 */
protected void resetModifiedFlags() {
  this.idRelEstadosModified=false;
  this.updateProgramModified=false;
  this.createUserModified=false;
  this.updateUserModified=false;
  this.updateDateTsModified=false;
  this.optimistLockModified=false;
  this.idEstadoOrigenModified=false;
  this.idEstadoDestinoModified=false;
  this.indDefectoModified=false;
}
/**
 * Used after delete so that every column counts as changed; for example, a following insert would
 * write all of them again.
 */
protected void setModifiedFlags() {
  this.idRelEstadosModified=true;
  this.updateProgramModified=true;
  this.createUserModified=true;
  this.updateUserModified=true;
  this.updateDateTsModified=true;
  this.optimistLockModified=true;
  this.idEstadoOrigenModified=true;
  this.idEstadoDestinoModified=true;
  this.indDefectoModified=true;
}
/**
 * Lists only the modified columns and leaves the others out of the statement. The binding block
 * below must test the same flags in the same order as this column list, or values land on the
 * wrong placeholders.
 */
public boolean insert(Connection _connection) throws SQLException{
  // These capacities are only starting sizes; each StringBuffer grows as needed.
  final StringBuffer strColumns=new StringBuffer(74*2);
  final StringBuffer strValues=new StringBuffer(9*3);
  // Holds a space before the first column and a comma afterwards, so neither list starts with a
  // comma.
  char cFirstTime=' ';

  if(this.idRelEstadosModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("ID_REL_ESTADOS").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.updateProgramModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("UPDATE_PROGRAM").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.createUserModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("CREATE_USER").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.updateUserModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("UPDATE_USER").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.updateDateTsModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("UPDATE_DATE_TS").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.idEstadoOrigenModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("ID_ESTADO_ORIGEN").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.idEstadoDestinoModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("ID_ESTADO_DESTINO").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }
  if(this.indDefectoModified){
    strColumns.append(cFirstTime);
    strColumns.append('"').append("IND_DEFECTO").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
  }

  /* OLC */
  strColumns.append(cFirstTime);
  // OPTIMIST_LOCK is appended after the modified columns whatever optimistLockModified says, so
  // the statement always has at least one column even when nothing else was set.
  strColumns.append('"').append("OPTIMIST_LOCK").append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
  cFirstTime=',';

  // With only IND_DEFECTO modified, the text reads INSERT INTO CENOPE_COES_REL_ESTADOS(
  // "IND_DEFECTO","OPTIMIST_LOCK") VALUES ( ?,?).
  final StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
  strSentence.append("INSERT INTO ").append("CENOPE_COES_REL_ESTADOS").append("(");
  strSentence.append(strColumns);
  strSentence.append(") VALUES (");
  strSentence.append(strValues);
  strSentence.append(")");

  PreparedStatement ps=null;
  try{
    ps=_connection.prepareStatement(strSentence.toString());
    int iIndex=1;

    // Repeats the conditions and order of the column list, so iIndex advances only for
    // placeholders that were actually emitted.
    if(this.idRelEstadosModified){
      if(this.idRelEstadosNull){
        ps.setNull(iIndex,Types.NUMERIC);
    }else{
        ps.setLong(iIndex,this.idRelEstados);
      }
      iIndex++;
    }
    if(this.updateProgramModified){
      if(this.updateProgramNull){
        ps.setNull(iIndex,Types.VARCHAR);
    }else{
        ps.setString(iIndex,this.updateProgram);
      }
      iIndex++;
    }
    if(this.createUserModified){
      if(this.createUserNull){
        ps.setNull(iIndex,Types.NUMERIC);
    }else{
        ps.setLong(iIndex,this.createUser);
      }
      iIndex++;
    }
    if(this.updateUserModified){
      if(this.updateUserNull){
        ps.setNull(iIndex,Types.NUMERIC);
    }else{
        ps.setLong(iIndex,this.updateUser);
      }
      iIndex++;
    }
    if(this.updateDateTsModified){
      if(this.updateDateTsNull){
        ps.setNull(iIndex,Types.TIMESTAMP);
    }else{
        ps.setTimestamp(iIndex,this.updateDateTs);
      }
      iIndex++;
    }
    if(this.idEstadoOrigenModified){
      if(this.idEstadoOrigenNull){
        ps.setNull(iIndex,Types.NUMERIC);
    }else{
        ps.setLong(iIndex,this.idEstadoOrigen);
      }
      iIndex++;
    }
    if(this.idEstadoDestinoModified){
      if(this.idEstadoDestinoNull){
        ps.setNull(iIndex,Types.NUMERIC);
    }else{
        ps.setLong(iIndex,this.idEstadoDestino);
      }
      iIndex++;
    }
    // The flag is written as the integer 1 or 0; a null flag is bound as NUMERIC, like the other
    // numeric columns.
    if(this.indDefectoModified){
      if(this.indDefectoNull){
        ps.setNull(iIndex,Types.NUMERIC);
    } else if(this.indDefecto){
        ps.setInt(iIndex,1);
    }else{
        ps.setInt(iIndex,0);
      }
      iIndex++;
    }
    // The lock placeholder is always last and is always bound to 1 for a new row. The object is
    // set to match, so a following update or delete finds the row.
    ps.setLong(iIndex,1);this.setOptimistLock(1);
    ps.executeUpdate();
  }finally{
    if(ps!=null)
      ps.close();
  }
  // Flags are cleared only after executeUpdate returns; if it throws, the object keeps its marks
  // and the call can be repeated.
  this.resetModifiedFlags();
  return true;
}
/**
 * Unlike insert, writes every column whatever its modified flag, binding SQL NULL where a null
 * flag is set. Parameters follow the fixed column order written in the statement text.
 */
public boolean insertAll(Connection _connection) throws SQLException{
  final String strSentence="INSERT INTO CENOPE_COES_REL_ESTADOS(ID_REL_ESTADOS,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,UPDATE_DATE_TS,ID_ESTADO_ORIGEN,ID_ESTADO_DESTINO,IND_DEFECTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
  PreparedStatement ps=null;
  try{
    ps=_connection.prepareStatement(strSentence);
    int iIndex=1;
    if(this.idRelEstadosNull){
      ps.setNull(iIndex,Types.NUMERIC);
    }else{
      ps.setLong(iIndex,this.idRelEstados);
    }
    iIndex++;
    if(this.updateProgramNull){
      ps.setNull(iIndex,Types.VARCHAR);
    }else{
      ps.setString(iIndex,this.updateProgram);
    }
    iIndex++;
    if(this.createUserNull){
      ps.setNull(iIndex,Types.NUMERIC);
    }else{
      ps.setLong(iIndex,this.createUser);
    }
    iIndex++;
    if(this.updateUserNull){
      ps.setNull(iIndex,Types.NUMERIC);
    }else{
      ps.setLong(iIndex,this.updateUser);
    }
    iIndex++;
    if(this.updateDateTsNull){
      ps.setNull(iIndex,Types.TIMESTAMP);
    }else{
      // Binds a new Timestamp built from the stored one's millisecond value, so any precision
      // finer than a millisecond is not carried over.
      ps.setTimestamp(iIndex,new Timestamp(this.updateDateTs.getTime()));
    }
    iIndex++;
    if(this.idEstadoOrigenNull){
      ps.setNull(iIndex,Types.NUMERIC);
    }else{
      ps.setLong(iIndex,this.idEstadoOrigen);
    }
    iIndex++;
    if(this.idEstadoDestinoNull){
      ps.setNull(iIndex,Types.NUMERIC);
    }else{
      ps.setLong(iIndex,this.idEstadoDestino);
    }
    iIndex++;
    if(this.indDefectoNull){
      ps.setNull(iIndex,Types.NUMERIC);
    }else{
      ps.setInt(iIndex,this.indDefecto?1:0);
    }
    iIndex++;
    ps.setLong(iIndex,1);this.setOptimistLock(1);
    ps.executeUpdate();
  }finally{
    if(ps!=null)
      ps.close();
  }
  this.resetModifiedFlags();
  return true;
}
/**
 * Builds the SET list from the modified columns plus the lock, and matches the row by the current
 * key and lock. When no column besides the lock is modified, no statement runs and true is
 * returned with the object unchanged.
 */
public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
  final StringBuffer strSet=new StringBuffer(64*2+38);
  char cFirstTime=' ';
  boolean hasColumnToUpdate=false;
  // Only a starting value; it is recomputed from the current lock before it is bound.
  long lNextOptimistLock=1;

  if(this.idRelEstadosModified){
    strSet.append(cFirstTime);
    strSet.append("ID_REL_ESTADOS");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.updateProgramModified){
    strSet.append(cFirstTime);
    strSet.append("UPDATE_PROGRAM");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.createUserModified){
    strSet.append(cFirstTime);
    strSet.append("CREATE_USER");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.updateUserModified){
    strSet.append(cFirstTime);
    strSet.append("UPDATE_USER");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.updateDateTsModified){
    strSet.append(cFirstTime);
    strSet.append("UPDATE_DATE_TS");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.idEstadoOrigenModified){
    strSet.append(cFirstTime);
    strSet.append("ID_ESTADO_ORIGEN");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.idEstadoDestinoModified){
    strSet.append(cFirstTime);
    strSet.append("ID_ESTADO_DESTINO");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }
  if(this.indDefectoModified){
    strSet.append(cFirstTime);
    strSet.append("IND_DEFECTO");
    strSet.append("=?");
    cFirstTime=',';
    hasColumnToUpdate=true;
  }

  /* OLC */
  strSet.append(cFirstTime);
  // The lock is always added to SET, but hasColumnToUpdate ignores it, so the lock alone never
  // causes an update to run.
  strSet.append("OPTIMIST_LOCK");
  strSet.append("=?");
  cFirstTime=',';

  if(hasColumnToUpdate){
    final StringBuffer strSentence=new StringBuffer(39+strSet.length()+39);
    strSentence.append("UPDATE ").append("CENOPE_COES_REL_ESTADOS").append(" SET ");
    strSentence.append(strSet);
    // The two WHERE placeholders follow all the SET placeholders, and the binding below relies on
    // that order.
    strSentence.append(" WHERE ID_REL_ESTADOS=?"  +" AND OPTIMIST_LOCK=?");
    
    PreparedStatement psUpdate=null;
    try{
      psUpdate=_connection.prepareStatement(strSentence.toString());
      int iIndex=1;
      if(this.idRelEstadosModified){
        if(this.idRelEstadosNull){
          psUpdate.setNull(iIndex,Types.NUMERIC);
        }else{
          psUpdate.setLong(iIndex,this.idRelEstados);
        }
        iIndex++;
      }
      if(this.updateProgramModified){
        if(this.updateProgramNull){
          psUpdate.setNull(iIndex,Types.VARCHAR);
        }else{
          psUpdate.setString(iIndex,this.updateProgram);
        }
        iIndex++;
      }
      if(this.createUserModified){
        if(this.createUserNull){
          psUpdate.setNull(iIndex,Types.NUMERIC);
        }else{
          psUpdate.setLong(iIndex,this.createUser);
        }
        iIndex++;
      }
      if(this.updateUserModified){
        if(this.updateUserNull){
          psUpdate.setNull(iIndex,Types.NUMERIC);
        }else{
          psUpdate.setLong(iIndex,this.updateUser);
        }
        iIndex++;
      }
      if(this.updateDateTsModified){
        if(this.updateDateTsNull){
          psUpdate.setNull(iIndex,Types.TIMESTAMP);
        }else{
          psUpdate.setTimestamp(iIndex,this.updateDateTs);
        }
        iIndex++;
      }
      if(this.idEstadoOrigenModified){
        if(this.idEstadoOrigenNull){
          psUpdate.setNull(iIndex,Types.NUMERIC);
        }else{
          psUpdate.setLong(iIndex,this.idEstadoOrigen);
        }
        iIndex++;
      }
      if(this.idEstadoDestinoModified){
        if(this.idEstadoDestinoNull){
          psUpdate.setNull(iIndex,Types.NUMERIC);
        }else{
          psUpdate.setLong(iIndex,this.idEstadoDestino);
        }
        iIndex++;
      }
      if(this.indDefectoModified){
        if(this.indDefectoNull){
          psUpdate.setNull(iIndex,Types.NUMERIC);
        } else if(this.indDefecto){
          psUpdate.setInt(iIndex,1);
        }else{
          psUpdate.setInt(iIndex,0);
        }
        iIndex++;
      }

      /* OLC */
      if(this.optimistLock<99){
        lNextOptimistLock=this.optimistLock+1;
      }else{
        lNextOptimistLock=1;
      }
      psUpdate.setLong(iIndex,lNextOptimistLock);iIndex++;

      // The key and the lock the object currently holds fill the WHERE clause, so the statement
      // matches only if the row still carries the lock this object last read or wrote.
      psUpdate.setLong(iIndex,this.idRelEstados);
      iIndex++;
      psUpdate.setLong(iIndex,this.optimistLock);
      // Zero affected rows means the key no longer exists or another writer has advanced the lock
      // since this object was loaded. Throwing here skips the lines below, so the object's lock
      // and flags stay as they were.
      if(psUpdate.executeUpdate()==0){
        throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_COES_REL_ESTADOS");
      }
    }finally{
      if(psUpdate!=null)
        psUpdate.close();
    }

    /* OLC */
    this.setOptimistLock(lNextOptimistLock);

    // Also clears the optimistLockModified mark that setOptimistLock has just set.
    this.resetModifiedFlags();
  }
  // Returns true whether or not a statement ran; failures surface only as exceptions.
  return true;
}
/**
 * Removes the row only while both the key and the lock still match. If no row is removed, it
 * raises GcgcCorruptedRegisterException with the same message that update uses.
 */
public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
  PreparedStatement ps=null;
  try{
    ps=_connection.prepareStatement("DELETE FROM CENOPE_COES_REL_ESTADOS WHERE ID_REL_ESTADOS=?"  +" AND OPTIMIST_LOCK=?");
    int iIndex=1;
    ps.setLong(iIndex,this.idRelEstados);
    iIndex++;
    ps.setLong(iIndex,this.optimistLock);
    if(ps.executeUpdate()==0){
      throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_COES_REL_ESTADOS");
    }
  }finally{
    if(ps!=null)
      ps.close();
  }
  // After deletion every column counts as modified, so the object can be inserted again with all
  // of its values.
  this.setModifiedFlags();
  return true;
}
/**
 * Returns null when no row has the key; otherwise it returns a loaded object with no modified
 * marks.
 */
public static CenopeCoesRelEstados read(Connection _connection, long _idRelEstados) throws SQLException {
  CenopeCoesRelEstados refCenopeCoesRelEstados=new CenopeCoesRelEstados();
  PreparedStatement ps=null;
  int iIndex=1;
  // SELECT * is enough here because loadResultSet reads each column by name.
  ps=_connection.prepareStatement("SELECT * FROM CENOPE_COES_REL_ESTADOS WHERE ID_REL_ESTADOS=?"  );
  ps.setLong(iIndex,_idRelEstados);iIndex++;
  final ResultSet rs=ps.executeQuery();
  if(rs.next()){
      refCenopeCoesRelEstados.loadResultSet(rs);
  } else {
    refCenopeCoesRelEstados=null;
  }
  ps.close();
  return refCenopeCoesRelEstados;
}
/**
 * The cursor must already be on a row. Each column is read by name and wasNull is checked straight
 * after that read, because wasNull reflects only the most recent get. A numeric SQL NULL reads as
 * 0 and the flag records the null. Ends by clearing the modified flags, so a later update sends
 * only changes made afterwards.
 */
public void loadResultSet(ResultSet _rs) throws SQLException {
  this.idRelEstados=_rs.getLong("ID_REL_ESTADOS");
  this.idRelEstadosNull=_rs.wasNull();
  
  this.updateProgram=_rs.getString("UPDATE_PROGRAM");
  this.updateProgramNull=_rs.wasNull();
  
  this.createUser=_rs.getLong("CREATE_USER");
  this.createUserNull=_rs.wasNull();
  
  this.updateUser=_rs.getLong("UPDATE_USER");
  this.updateUserNull=_rs.wasNull();
  
  // getTimestamp is called again inside the branch, so the wasNull check below refers to the last
  // of these reads of UPDATE_DATE_TS.
  if(_rs.getTimestamp("UPDATE_DATE_TS")!=null){
  this.updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS");
  }else{
  this.updateDateTs=null;
  }
  this.updateDateTsNull=_rs.wasNull();
  
  this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
  this.optimistLockNull=_rs.wasNull();
  
  this.idEstadoOrigen=_rs.getLong("ID_ESTADO_ORIGEN");
  this.idEstadoOrigenNull=_rs.wasNull();
  
  this.idEstadoDestino=_rs.getLong("ID_ESTADO_DESTINO");
  this.idEstadoDestinoNull=_rs.wasNull();
  
  // IND_DEFECTO holds 1 or 0, as insert and update write it, and getBoolean maps that value to
  // true or false.
  this.indDefecto=_rs.getBoolean("IND_DEFECTO");
  this.indDefectoNull=_rs.wasNull();
  
  this.resetModifiedFlags();
}
/**
 * _where and _sort are pasted verbatim into the SQL text after WHERE and ORDER BY, so they must be
 * valid SQL fragments for this table; a null or blank value drops its clause. For example,
 * "IND_DEFECTO=1" and "ID_REL_ESTADOS" give SELECT * FROM CENOPE_COES_REL_ESTADOS WHERE
 * IND_DEFECTO=1  ORDER BY ID_REL_ESTADOS. Every row is loaded into memory before the statement is
 * closed.
 */
public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
  String query="SELECT * FROM CENOPE_COES_REL_ESTADOS ";
if(_where!=null && _where.trim().length()>0){
  query+="WHERE "+_where+" ";
}
if(_sort!=null && _sort.trim().length()>0){
  query+=" ORDER BY "+_sort+" ";
}
final Statement myStatement=_connection.createStatement();
  final ResultSet ls_rs=myStatement.executeQuery(query);
  final Vector myCenopeCoesRelEstadoses=new Vector();
  while(ls_rs.next()){
    final CenopeCoesRelEstados myCenopeCoesRelEstados=new CenopeCoesRelEstados();
    myCenopeCoesRelEstados.loadResultSet(ls_rs);
    myCenopeCoesRelEstadoses.addElement(myCenopeCoesRelEstados);
  }
  ls_rs.close();
  myStatement.close();
  return myCenopeCoesRelEstadoses;
}
/**
 * Builds the same query as search but leaves the statement and result set open and hands them to
 * SQLIterator, which loads one object per call to next. The caller must close the iterator to
 * release them.
 */
public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
  String query="SELECT * FROM CENOPE_COES_REL_ESTADOS ";
if(_where!=null && _where.trim().length()>0){
  query+="WHERE "+_where+" ";
}
if(_sort!=null && _sort.trim().length()>0){
  query+=" ORDER BY "+_sort+" ";
}
final Statement myStatement=_connection.createStatement();
  final ResultSet ls_rs=myStatement.executeQuery(query);
  final ISQLIterator itCenopeCoesRelEstadoses=new SQLIterator(ls_rs);
  return itCenopeCoesRelEstadoses;
}
/**
 * COUNT(*) always yields exactly one row, so next is called without checking its result; a blank
 * filter counts the whole table.
 */
public static long countByCriteria(Connection _connection, String _where) throws SQLException {
  String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_REL_ESTADOS ";
if(_where!=null && _where.trim().length()>0){
  query+="WHERE "+_where+" ";
}
final Statement myStatement=_connection.createStatement();
  final ResultSet ls_rs=myStatement.executeQuery(query);
  ls_rs.next();
  final long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
  ls_rs.close();
  myStatement.close();
  return ll_recordCount;
}
/**
 * The column name and the filter go directly into the SQL text. SUM over no matching rows, or over
 * only nulls, is SQL NULL, which getDouble returns as 0, so an empty match and a true zero both
 * give 0.0.
 */
private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
  String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_COES_REL_ESTADOS ";
if(_where!=null && _where.trim().length()>0){
  query+="WHERE "+_where+" ";
}
final Statement myStatement=_connection.createStatement();
  final ResultSet ls_rs=myStatement.executeQuery(query);
  ls_rs.next();
  final double ld_sumatory=ls_rs.getDouble("SUMATORY");
  ls_rs.close();
  myStatement.close();
  return ld_sumatory;
}
/**
 * _function is placed directly before the parentheses, so "MAX" gives SELECT MAX(col) AS
 * CALCULATION. A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with
 * the same millisecond value. Other types are returned as the driver supplies them, and null comes
 * back when the aggregate is NULL or no row is returned.
 */
private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
  String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_COES_REL_ESTADOS ";
if(_where!=null && _where.trim().length()>0){
  query+="WHERE "+_where+" ";
}
final Statement myStatement=_connection.createStatement();
  final ResultSet ls_rs=myStatement.executeQuery(query);
  Object obj_result=null;
  if(ls_rs.next()){
    obj_result=ls_rs.getObject("CALCULATION");
    if(obj_result instanceof BigDecimal)
      obj_result=new Double(((BigDecimal)obj_result).doubleValue());
    else if(obj_result instanceof Timestamp)
      obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
}
/**
 * _columnName is raw SQL; when no rows match, the result is null.
 */
public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
  return functionByCriteria(_connection,_where,_columnName,"MAX");
}
public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
  return functionByCriteria(_connection,_where,_columnName,"MIN");
}

/* Metodos para el control de secuencias */
public void newId(Connection _connection) throws SQLException {
  ResultSet rs=null;
  Statement st=null;
  try {
    st=_connection.createStatement();
    // Each call consumes one value of the CENOPE_SEQ_COES_REL_ESTADOS sequence. The key is set
    // only if a row comes back, and setIdRelEstados marks it modified, so a following insert
    // includes ID_REL_ESTADOS.
    rs=st.executeQuery("SELECT CENOPE_SEQ_COES_REL_ESTADOS.NEXTVAL FROM DUAL");
    if(rs.next()) {
      this.setIdRelEstados(rs.getLong(1));
    }
    rs.close();
  } finally {
     // Closing the statement in finally releases it even when the query throws.
     if(st!=null) st.close();
  }
}
/**
 * Borrows a connection from the shared Pool for the single sequence read and returns it in
 * finally, whether or not the read succeeds.
 */
public void newId() throws SQLException {
  final Pool refPool=Pool.getInstance();
  Connection conn=null;
  try {
    conn=refPool.getConnection();
    newId(conn);
  } finally {
    if(conn!=null) refPool.freeConnection(conn);
  }
}
/* Fin Metodos para el control de secuencias */


protected static class SQLIterator implements ISQLIterator {
  ResultSet rs;
  /**
   * True while the cursor sits on a row that next has not yet returned.
   */
  boolean ne;
  /**
   * Moves to the first row at construction, so hasNext is correct before any call to next; an
   * empty result gives false at once.
   */
  public SQLIterator(ResultSet _rs) throws SQLException {
    this.rs=_rs;
    ne=rs.next();
  }
   public boolean hasNext() throws SQLException {
      return ne;
   }
   /**
    * Loads the row under the cursor, then advances so that ne describes the following row. Calling
    * next after the end throws NoSuchElementException.
    */
   public Object next() throws SQLException {
    if(hasNext()) {
      final CenopeCoesRelEstados myCenopeCoesRelEstados=new CenopeCoesRelEstados();
      myCenopeCoesRelEstados.loadResultSet(this.rs);
      ne=rs.next();
      return myCenopeCoesRelEstados;
    } else {
      throw new NoSuchElementException();
    }
  }
  /**
   * Takes the owning Statement before closing the result set, then closes both, releasing what
   * searchIterator left open.
   */
  public void close() throws SQLException {
    Statement st = rs.getStatement();
    rs.close();
    st.close();
  }
}
}
