/*
 * Maps one row of table CENOPE_PAFU_CC_FASES to an object with seven columns, each held as a
 * value, a null flag and a modified flag. Setters raise the modified flag. insert and update build
 * SQL from only the flagged columns, bind parameters in that same order, then clear the flags.
 * OPTIMIST_LOCK works as a row version: inserts store 1, while update and delete match on key plus
 * version and throw when no row matches. Static read, search, searchIterator and the aggregate
 * helpers run queries and fill objects through loadResultSet, and newId draws a key from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class CenopePafuCcFases
{
 /**
  * Column order here fixes the parameter order in insertAll: id, user, date, consumos id, phase
  * code, phase description, and the lock last.
  */
 private static final String SQL_INSERT_ALL =
  "INSERT INTO CENOPE_PAFU_CC_FASES(ID_PAFU_CC_FASES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_CC_CONSUMOS,COD_FASE,DESC_FASE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

 /**
  * Key and version must both match, so a row whose version moved on since this object saw it is
  * not deleted and delete throws instead.
  */
 private static final String SQL_DELETE =
  "DELETE FROM CENOPE_PAFU_CC_FASES WHERE ID_PAFU_CC_FASES=? AND OPTIMIST_LOCK=?";

 private static final String SQL_READ =
  "SELECT * FROM CENOPE_PAFU_CC_FASES WHERE ID_PAFU_CC_FASES=?";

 /**
  * Each column has three fields: the value, a Null flag that starts true so a new object reads as
  * all-null, and a Modified flag that insert and update check to choose which columns to write.
  */
 private long idPafuCcFases;
 private boolean idPafuCcFasesNull = true;
 private boolean idPafuCcFasesModified = false;

 private String codUsuarioAct;
 private boolean codUsuarioActNull = true;
 private boolean codUsuarioActModified = false;

 private Date fecHorAct;
 private boolean fecHorActNull = true;
 private boolean fecHorActModified = false;

 private long optimistLock;
 private boolean optimistLockNull = true;
 private boolean optimistLockModified = false;

 private long idPafuCcConsumos;
 private boolean idPafuCcConsumosNull = true;
 private boolean idPafuCcConsumosModified = false;

 private String codFase;
 private boolean codFaseNull = true;
 private boolean codFaseModified = false;

 private String descFase;
 private boolean descFaseNull = true;
 private boolean descFaseModified = false;

 public long getIdPafuCcFases()
 {
  return idPafuCcFases;
 }

 /**
  * For a primitive long, 0 is a real value, so nullness is carried only by the flag, which this
  * setter clears.
  */
 public void setIdPafuCcFases(long _idPafuCcFases)
 {
  idPafuCcFases=_idPafuCcFases;
  idPafuCcFasesModified=true;
  idPafuCcFasesNull=false;
 }

 /**
  * The value is reset to 0, but the flag makes insert and update bind SQL NULL rather than 0.
  */
 public void setNullIdPafuCcFases()
 {
  idPafuCcFases = 0;
  idPafuCcFasesModified=true;
  idPafuCcFasesNull=true;
 }

 /**
  * Totals the column over the rows matching _where, or over all rows when _where is blank, through
  * sumByCriteria.
  */
 public static double sumIdPafuCcFases(Connection _connection, String _where)
 throws SQLException
 {
  return sumByCriteria(_connection, _where, "ID_PAFU_CC_FASES");
 }

 public boolean isNullIdPafuCcFases()
 {
  return idPafuCcFasesNull;
 }


 /**
  * Returns an empty string both for null and for the literal text "null", so callers never get
  * null here; isNullCodUsuarioAct tells an absent value apart from an empty one.
  */
 public String getCodUsuarioAct()
 {
  if(codUsuarioAct == null)
  {
   return "";
  }

  if(codUsuarioAct.equals("null"))
  {
   return "";
  }

  return codUsuarioAct;
 }

 /**
  * Passing null has the same effect as setNullCodUsuarioAct, because the null flag is derived from
  * the argument.
  */
 public void setCodUsuarioAct(String _codUsuarioAct)
 {
  codUsuarioAct=_codUsuarioAct;
  codUsuarioActModified=true;
  codUsuarioActNull=(codUsuarioAct == null);
 }

 public void setNullCodUsuarioAct()
 {
  codUsuarioAct = null;
  codUsuarioActModified=true;
  codUsuarioActNull=true;
 }

 public boolean isNullCodUsuarioAct()
 {
  return codUsuarioActNull;
 }

 public Date getFecHorAct()
 {
  return fecHorAct;
 }

 /**
  * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument itself,
  * unlike setFecHorActExtended; the null flag follows whatever that helper returns.
  */
 public void setFecHorAct(Date _fecHorAct)
 {
  fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
  fecHorActModified=true;
  fecHorActNull=(fecHorAct == null);
 }

 public void setFecHorActExtended(Date _fecHorAct)
 {
  fecHorAct = _fecHorAct;
  fecHorActModified=true;
  fecHorActNull=(fecHorAct == null);
 }

 public void setNullFecHorAct()
 {
  fecHorAct = null;
  fecHorActModified=true;
  fecHorActNull=true;
 }

 public boolean isNullFecHorAct()
 {
  return fecHorActNull;
 }


 public long getOptimistLock()
 {
  return optimistLock;
 }

 /**
  * insert, insertAll and update also call this to record the version they wrote; setting it by
  * hand changes the version that update and delete will match against.
  */
 public void setOptimistLock(long _optimistLock)
 {
  optimistLock=_optimistLock;
  optimistLockModified=true;
  optimistLockNull=false;
 }

 public void setNullOptimistLock()
 {
  optimistLock = 0;
  optimistLockModified=true;
  optimistLockNull=true;
 }

 public static double sumOptimistLock(Connection _connection, String _where)
 throws SQLException
 {
  return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
 }

 public boolean isNullOptimistLock()
 {
  return optimistLockNull;
 }

 public long getIdPafuCcConsumos()
 {
  return idPafuCcConsumos;
 }

 /**
  * Same pattern as the key column: the flag, not the value 0, marks nullness.
  */
 public void setIdPafuCcConsumos(long _idPafuCcConsumos)
 {
  idPafuCcConsumos=_idPafuCcConsumos;
  idPafuCcConsumosModified=true;
  idPafuCcConsumosNull=false;
 }

 public void setNullIdPafuCcConsumos()
 {
  idPafuCcConsumos = 0;
  idPafuCcConsumosModified=true;
  idPafuCcConsumosNull=true;
 }

 public static double sumIdPafuCcConsumos(Connection _connection, String _where)
 throws SQLException
 {
  return sumByCriteria(_connection, _where, "ID_PAFU_CC_CONSUMOS");
 }

 public boolean isNullIdPafuCcConsumos()
 {
  return idPafuCcConsumosNull;
 }


 /**
  * Like getCodUsuarioAct, null and the text "null" both come back as an empty string.
  */
 public String getCodFase()
 {
  if(codFase == null)
  {
   return "";
  }

  if(codFase.equals("null"))
  {
   return "";
  }

  return codFase;
 }

 public void setCodFase(String _codFase)
 {
  codFase=_codFase;
  codFaseModified=true;
  codFaseNull=(codFase == null);
 }

 public void setNullCodFase()
 {
  codFase = null;
  codFaseModified=true;
  codFaseNull=true;
 }

 public boolean isNullCodFase()
 {
  return codFaseNull;
 }


 public String getDescFase()
 {
  if(descFase == null)
  {
   return "";
  }

  if(descFase.equals("null"))
  {
   return "";
  }

  return descFase;
 }

 public void setDescFase(String _descFase)
 {
  descFase=_descFase;
  descFaseModified=true;
  descFaseNull=(descFase == null);
 }

 public void setNullDescFase()
 {
  descFase = null;
  descFaseModified=true;
  descFaseNull=true;
 }

 public boolean isNullDescFase()
 {
  return descFaseNull;
 }


 /**
  * Replays each column through its setter, so every column of the copy is flagged modified and a
  * later insert on it writes all seven. The date goes through setFecHorActExtended, so it is
  * copied as stored. The lock value is copied too, so an update on the copy targets the same row
  * version.
  */
 public CenopePafuCcFases copy()
 {
  CenopePafuCcFases newObj = new CenopePafuCcFases();
  if(idPafuCcFasesNull)
  {
   newObj.setNullIdPafuCcFases();
  }
  else
  {
   newObj.setIdPafuCcFases(getIdPafuCcFases());
  }
  if(codUsuarioActNull)
  {
   newObj.setNullCodUsuarioAct();
  }
  else
  {
   newObj.setCodUsuarioAct(getCodUsuarioAct());
  }
  if(fecHorActNull)
  {
   newObj.setNullFecHorAct();
  }
  else
  {
   newObj.setFecHorActExtended(getFecHorAct());
  }
  if(optimistLockNull)
  {
   newObj.setNullOptimistLock();
  }
  else
  {
   newObj.setOptimistLock(getOptimistLock());
  }
  if(idPafuCcConsumosNull)
  {
   newObj.setNullIdPafuCcConsumos();
  }
  else
  {
   newObj.setIdPafuCcConsumos(getIdPafuCcConsumos());
  }
  if(codFaseNull)
  {
   newObj.setNullCodFase();
  }
  else
  {
   newObj.setCodFase(getCodFase());
  }
  if(descFaseNull)
  {
   newObj.setNullDescFase();
  }
  else
  {
   newObj.setDescFase(getDescFase());
  }
  return newObj;
 }

 /**
  * Called after a successful write or load, so the next insert or update writes only the columns
  * changed after that point.
  */
 protected void resetModifiedFlags()
 {
  idPafuCcFasesModified = false;
  codUsuarioActModified = false;
  fecHorActModified = false;
  optimistLockModified = false;
  idPafuCcConsumosModified = false;
  codFaseModified = false;
  descFaseModified = false;
 }

 /**
  * Used after delete, so that calling insert next writes every column back.
  */
 protected void setModifiedFlags()
 {
  idPafuCcFasesModified = true;
  codUsuarioActModified = true;
  fecHorActModified = true;
  optimistLockModified = true;
  idPafuCcConsumosModified = true;
  codFaseModified = true;
  descFaseModified = true;
 }


 /**
  * Builds an INSERT naming only the modified columns, each in double quotes, with OPTIMIST_LOCK
  * always last. Example: with only the id and COD_FASE set, the columns are
  * "ID_PAFU_CC_FASES","COD_FASE","OPTIMIST_LOCK" and the values are ?,?,?. Omitted columns get
  * whatever the table supplies for them.
  */
 public boolean insert(Connection _connection)
 throws SQLException
 {
  StringBuffer strColumns = new StringBuffer(112);
  StringBuffer strValues = new StringBuffer(21);
  // Holds a space before the first column and a comma after it, so the list never starts with a
  // separator.
  char cFirstTime = ' ';
  if(idPafuCcFasesModified)
  {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_PAFU_CC_FASES");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if(codUsuarioActModified)
  {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("COD_USUARIO_ACT");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if(fecHorActModified)
  {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("FEC_HOR_ACT");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if(idPafuCcConsumosModified)
  {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_PAFU_CC_CONSUMOS");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if(codFaseModified)
  {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("COD_FASE");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if(descFaseModified)
  {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("DESC_FASE");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  // The lock column is added even when no other column was modified, in which case it is the only
  // column listed.
  strColumns.append(cFirstTime);
  strColumns.append('\"');
  strColumns.append("OPTIMIST_LOCK");
  strColumns.append('\"');
  strValues.append(cFirstTime);
  strValues.append('?');
  cFirstTime = ',';
  StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
  strSentence.append("INSERT INTO CENOPE_PAFU_CC_FASES(");
  strSentence.append(strColumns);
  strSentence.append(") VALUES (");
  strSentence.append(strValues);
  strSentence.append(")");
  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
   ps = _connection.prepareStatement(strSentence.toString());
   // Binding must test the flags in exactly the same order as the column list above, and iIndex
   // advances only for included columns, or values would land in the wrong columns.
   if(idPafuCcFasesModified)
   {
    if(idPafuCcFasesNull)
    {
     ps.setNull(iIndex, Types.NUMERIC);
    }
    else
    {
     ps.setLong(iIndex, idPafuCcFases);
    }
    iIndex++;
   }
   if(codUsuarioActModified)
   {
    if(codUsuarioActNull)
    {
     ps.setNull(iIndex, Types.VARCHAR);
    }
    else
    {
     ps.setString(iIndex, codUsuarioAct);
    }
    iIndex++;
   }
   if(fecHorActModified)
   {
    if(fecHorActNull)
    {
     ps.setNull(iIndex, Types.DATE);
    }
    else
    {
     // The date is bound as a Timestamp built from its milliseconds, so any time part stored in
     // the field is kept.
     ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
    }
    iIndex++;
   }
   if(idPafuCcConsumosModified)
   {
    if(idPafuCcConsumosNull)
    {
     ps.setNull(iIndex, Types.NUMERIC);
    }
    else
    {
     ps.setLong(iIndex, idPafuCcConsumos);
    }
    iIndex++;
   }
   if(codFaseModified)
   {
    if(codFaseNull)
    {
     ps.setNull(iIndex, Types.VARCHAR);
    }
    else
    {
     ps.setString(iIndex, codFase);
    }
    iIndex++;
   }
   if(descFaseModified)
   {
    if(descFaseNull)
    {
     ps.setNull(iIndex, Types.VARCHAR);
    }
    else
    {
     ps.setString(iIndex, descFase);
    }
    iIndex++;
   }
   // New rows always start at version 1, and the object records that version for later update and
   // delete.
   ps.setLong(iIndex, 1);
   setOptimistLock(1);
   ps.executeUpdate();
  }
  finally
  {
   if(ps != null)
   {
    ps.close();
   }
  }
  // Flags are cleared only once the statement has run; if it throws, they stay set and a retry
  // writes the same columns.
  resetModifiedFlags();
  return true;
 }

 /**
  * Writes all seven columns whatever the modified flags say, using the fixed statement, so the
  * binding order must follow SQL_INSERT_ALL.
  */
 public boolean insertAll(Connection _connection)
 throws SQLException
 {
  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
   ps = _connection.prepareStatement(SQL_INSERT_ALL);
   if(idPafuCcFasesNull)
   {
    ps.setNull(iIndex, Types.NUMERIC);
   }
   else
   {
    ps.setLong(iIndex, idPafuCcFases);
   }
   iIndex++;
   if(codUsuarioActNull)
   {
    ps.setNull(iIndex, Types.VARCHAR);
   }
   else
   {
    ps.setString(iIndex, codUsuarioAct);
   }
   iIndex++;
   if(fecHorActNull)
   {
    ps.setNull(iIndex, Types.DATE);
   }
   else
   {
    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
   }
   iIndex++;
   if(idPafuCcConsumosNull)
   {
    ps.setNull(iIndex, Types.NUMERIC);
   }
   else
   {
    ps.setLong(iIndex, idPafuCcConsumos);
   }
   iIndex++;
   if(codFaseNull)
   {
    ps.setNull(iIndex, Types.VARCHAR);
   }
   else
   {
    ps.setString(iIndex, codFase);
   }
   iIndex++;
   if(descFaseNull)
   {
    ps.setNull(iIndex, Types.VARCHAR);
   }
   else
   {
    ps.setString(iIndex, descFase);
   }
   iIndex++;
   ps.setLong(iIndex, 1);
   setOptimistLock(1);
   ps.executeUpdate();
  }
  finally
  {
   if(ps != null)
   {
    ps.close();
   }
  }
  resetModifiedFlags();
  return true;
 }

 /**
  * Builds a SET list from the modified columns plus the lock, then matches the row by current id
  * and current version.
  */
 public boolean update(Connection _connection)
 throws SQLException,GcgcCorruptedRegisterException
 {
  StringBuffer strSet = new StringBuffer(126);
  char cFirstTime = ' ';
  boolean hasColumnToUpdate=false;
  long lNextOptimistLock=1;
  if(idPafuCcFasesModified)
  {
   strSet.append(cFirstTime);
   strSet.append("ID_PAFU_CC_FASES");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate=true;
  }
  if(codUsuarioActModified)
  {
   strSet.append(cFirstTime);
   strSet.append("COD_USUARIO_ACT");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate=true;
  }
  if(fecHorActModified)
  {
   strSet.append(cFirstTime);
   strSet.append("FEC_HOR_ACT");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate=true;
  }
  if(idPafuCcConsumosModified)
  {
   strSet.append(cFirstTime);
   strSet.append("ID_PAFU_CC_CONSUMOS");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate=true;
  }
  if(codFaseModified)
  {
   strSet.append(cFirstTime);
   strSet.append("COD_FASE");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate=true;
  }
  if(descFaseModified)
  {
   strSet.append(cFirstTime);
   strSet.append("DESC_FASE");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate=true;
  }
  strSet.append(cFirstTime);
  strSet.append("OPTIMIST_LOCK");
  strSet.append("=?");
  // When no column but the lock would change, no statement runs and the method returns true with
  // version and flags untouched.
  if(hasColumnToUpdate)
  {
   StringBuffer strSentence = new StringBuffer(77 + strSet.length());
   strSentence.append("UPDATE CENOPE_PAFU_CC_FASES SET ");
   strSentence.append(strSet);
   strSentence.append(" WHERE ID_PAFU_CC_FASES=?");
   strSentence.append(" AND OPTIMIST_LOCK=?");
   PreparedStatement psUpdate = null;
   int iIndex = 1;
   try
   {
    psUpdate = _connection.prepareStatement(strSentence.toString());
    if(idPafuCcFasesModified)
    {
     if(idPafuCcFasesNull)
     {
      psUpdate.setNull(iIndex, Types.NUMERIC);
     }
     else
     {
      psUpdate.setLong(iIndex, idPafuCcFases);
     }
     iIndex++;
    }
    if(codUsuarioActModified)
    {
     if(codUsuarioActNull)
     {
      psUpdate.setNull(iIndex, Types.VARCHAR);
     }
     else
     {
      psUpdate.setString(iIndex, codUsuarioAct);
     }
     iIndex++;
    }
    if(fecHorActModified)
    {
     if(fecHorActNull)
     {
      psUpdate.setNull(iIndex, Types.DATE);
     }
     else
     {
      psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
     }
     iIndex++;
    }
    if(idPafuCcConsumosModified)
    {
     if(idPafuCcConsumosNull)
     {
      psUpdate.setNull(iIndex, Types.NUMERIC);
     }
     else
     {
      psUpdate.setLong(iIndex, idPafuCcConsumos);
     }
     iIndex++;
    }
    if(codFaseModified)
    {
     if(codFaseNull)
     {
      psUpdate.setNull(iIndex, Types.VARCHAR);
     }
     else
     {
      psUpdate.setString(iIndex, codFase);
     }
     iIndex++;
    }
    if(descFaseModified)
    {
     if(descFaseNull)
     {
      psUpdate.setNull(iIndex, Types.VARCHAR);
     }
     else
     {
      psUpdate.setString(iIndex, descFase);
     }
     iIndex++;
    }
    // The version cycles through 1 to 99: 5 becomes 6, and 99 wraps back to 1.
    if(optimistLock < 99)
    {
     lNextOptimistLock = optimistLock + 1;
    }
    else
    {
     lNextOptimistLock = 1;
    }
    psUpdate.setLong(iIndex, lNextOptimistLock);
    iIndex++;
    // After the SET parameters, the WHERE binds the id and version currently held in memory.
    psUpdate.setLong(iIndex, idPafuCcFases);
    iIndex++;
    psUpdate.setLong(iIndex, optimistLock);
    // Zero rows means the row is gone or its version differs from this object's; the exception
    // leaves the object's version and flags as they were.
    if(psUpdate.executeUpdate()==0)
    {
     throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_FASES");
    }
   }
   finally
   {
    if(psUpdate != null)
    {
     psUpdate.close();
    }
   }
   // Only after a successful update does the object adopt the new version, so its next update or
   // delete matches the row.
   setOptimistLock(lNextOptimistLock);
   resetModifiedFlags();
  }
  return true;
 }

 /**
  * Needs the id and version that match the row as last read or written; zero affected rows raises
  * the same exception as update.
  */
 public boolean delete(Connection _connection)
 throws SQLException,GcgcCorruptedRegisterException
 {
  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
   ps = _connection.prepareStatement(SQL_DELETE);
   ps.setLong(iIndex, idPafuCcFases);
   iIndex++;
   ps.setLong(iIndex, optimistLock);
   if(ps.executeUpdate()==0)
   {
    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_FASES");
   }
  }
  finally
  {
   if(ps != null)
   {
    ps.close();
   }
  }
  // Marks every column modified, so an insert right after re-creates the row with all columns and
  // version 1.
  setModifiedFlags();
  return true;
 }


 /**
  * Returns null when no row has that key; otherwise only the first row is loaded.
  */
 public static CenopePafuCcFases read(Connection _connection, long _idPafuCcFases)
 throws SQLException
 {
  CenopePafuCcFases refCenopePafuCcFases = new CenopePafuCcFases();
  PreparedStatement ps = null;
  int iIndex=1;
  ps = _connection.prepareStatement(SQL_READ);
  ps.setLong(iIndex, _idPafuCcFases);
  iIndex++;
  ResultSet rs = ps.executeQuery();
  if(rs.next())
  {
   refCenopePafuCcFases.loadResultSet(rs);
  }
  else
  {
   refCenopePafuCcFases = null;
  }
  ps.close();
  return refCenopePafuCcFases;
 }


 /**
  * Reads the current row by column name, taking each null flag from wasNull right after that
  * column's getter. Modified flags are cleared, so a freshly loaded object writes nothing on
  * update until a setter is called.
  */
 public void loadResultSet(ResultSet _rs)
 throws SQLException
 {
  idPafuCcFases = _rs.getLong("ID_PAFU_CC_FASES");
  idPafuCcFasesNull = _rs.wasNull();
  codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
  codUsuarioActNull = _rs.wasNull();
  // In the non-null branch getDate runs a second time; that call is the last read before wasNull,
  // so the flag still reflects FEC_HOR_ACT.
  if(_rs.getDate("FEC_HOR_ACT")!=null)
  {
   fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
  }
  else
  {
   fecHorAct = null;
  }
  fecHorActNull = _rs.wasNull();
  optimistLock = _rs.getLong("OPTIMIST_LOCK");
  optimistLockNull = _rs.wasNull();
  idPafuCcConsumos = _rs.getLong("ID_PAFU_CC_CONSUMOS");
  idPafuCcConsumosNull = _rs.wasNull();
  codFase = _rs.getString("COD_FASE");
  codFaseNull = _rs.wasNull();
  descFase = _rs.getString("DESC_FASE");
  descFaseNull = _rs.wasNull();
  resetModifiedFlags();
 }


 /**
  * _where and _sort are appended verbatim after WHERE and ORDER BY, and a null or blank one omits
  * its clause. Every matching row is loaded at once into a Vector of CenopePafuCcFases.
  */
 public static Vector search(Connection _connection, String _where, String _sort)
 throws SQLException
 {
  String query = "SELECT * FROM CENOPE_PAFU_CC_FASES ";
  if(_where!=null && _where.trim().length()>0)
  {
   query+="WHERE " + _where+" ";
  }
  if(_sort!=null && _sort.trim().length()>0)
  {
   query+=" ORDER BY " + _sort+" ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Vector myCenopePafuCcFaseses = new Vector();
  while(ls_rs.next())
  {
   CenopePafuCcFases myCenopePafuCcFases = new CenopePafuCcFases();
   myCenopePafuCcFases.loadResultSet(ls_rs);
   myCenopePafuCcFaseses.addElement(myCenopePafuCcFases);
  }
  ls_rs.close();
  myStatement.close();
  return myCenopePafuCcFaseses;
 }

 /**
  * The result set and statement stay open; the caller must call close on the returned iterator to
  * release both. Rows become objects one at a time as next is called.
  */
 public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
 throws SQLException
 {
  String query = "SELECT * FROM CENOPE_PAFU_CC_FASES ";
  if(_where!=null && _where.trim().length()>0)
  {
   query+="WHERE " + _where+" ";
  }
  if(_sort!=null && _sort.trim().length()>0)
  {
   query+=" ORDER BY " + _sort+" ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ISQLIterator itCenopePafuCcFaseses = new SQLIterator(ls_rs);
  return itCenopePafuCcFaseses;
 }

 /**
  * COUNT(*) always yields exactly one row, so the result of next is not checked.
  */
 public static long countByCriteria(Connection _connection, String _where)
 throws SQLException
 {
  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_FASES ";
  if(_where != null && _where.trim().length() > 0)
  {
   query += "WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
  ls_rs.close();
  myStatement.close();
  return ll_recordCount;
 }

 /**
  * The column name is inserted into the SQL text as given. SUM over no rows is SQL NULL, which
  * getDouble returns as 0.
  */
 private static double sumByCriteria(Connection _connection, String _where, String _columnName)
 throws SQLException
 {
  String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_FASES ";
  if(_where != null && _where.trim().length() > 0)
  {
   query += "WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  double ld_sumatory = ls_rs.getDouble("SUMATORY");
  ls_rs.close();
  myStatement.close();
  return ld_sumatory;
 }

 /**
  * Runs the named aggregate over the column. A BigDecimal result becomes a Double and a Timestamp
  * becomes a java.sql.Date with the same milliseconds; other types are returned as the driver
  * gives them, and null comes back when there is no row.
  */
 private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
 throws SQLException
 {
  String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_FASES ";
  if(_where != null && _where.trim().length() > 0)
  {
   query += "WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Object obj_result = null;
  if(ls_rs.next())
  {
   obj_result = ls_rs.getObject("CALCULATION");
   if(obj_result instanceof java.math.BigDecimal)
   {
    obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
   }
   else
   if(obj_result instanceof java.sql.Timestamp)
   {
    obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
   }
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
 }

 public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
 throws SQLException
 {
  return functionByCriteria(_connection, _where, _columnName, "MAX");
 }

 public static Object minByCriteria(Connection _connection, String _where, String _columnName)
 throws SQLException
 {
  return functionByCriteria(_connection, _where, _columnName, "MIN");
 }


 /**
  * Takes the next value of sequence CENOPE_SEQ_PAFU_CC_FASES through DUAL and stores it with
  * setIdPafuCcFases, which marks the id modified; if no row comes back, the id is left unchanged.
  */
 public void newId(Connection _connection)
 throws SQLException
 {
  ResultSet rs = null;
  Statement st = null;
  try
  {
   st = _connection.createStatement();
   rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_FASES.NEXTVAL FROM DUAL");
   if(rs.next())
   {
    setIdPafuCcFases(rs.getLong(1));
   }
   rs.close();
  }
  finally
  {
   if(st != null)
   {
    st.close();
   }
  }
 }

 /**
  * Borrows a connection from the shared Pool and returns it in finally, even when the sequence
  * query fails.
  */
 public void newId()
 throws SQLException
 {
  Pool refPool = Pool.getInstance();
  Connection conn = null;
  try
  {
   conn = refPool.getConnection();
   newId(conn);
  }
  finally
  {
   if(conn != null)
   {
    refPool.freeConnection(conn);
   }
  }
 }


 /**
  * Looks one row ahead: the constructor moves to the first row, so hasNext answers without moving
  * the cursor, and ne records whether the cursor sits on an unread row.
  */
 protected static class SQLIterator implements ISQLIterator
 {
  ResultSet rs;
  boolean ne;

  public SQLIterator(ResultSet _rs)
  throws SQLException
  {
   rs = _rs;
   ne = rs.next();
  }

  public boolean hasNext()
  throws SQLException
  {
   return ne;
  }

  /**
   * Loads the row under the cursor, then advances so ne is ready for the next hasNext; past the
   * end it throws NoSuchElementException.
   */
  public Object next()
  throws SQLException
  {
   if(hasNext())
   {
    CenopePafuCcFases myCenopePafuCcFases = new CenopePafuCcFases();
    myCenopePafuCcFases.loadResultSet(rs);
    ne = rs.next();
    return myCenopePafuCcFases;
   }
   throw new java.util.NoSuchElementException();
  }

  /**
   * The owning statement is fetched before the result set is closed, because a closed result set
   * can no longer report it; closing it releases what searchIterator left open.
   */
  public void close()
  throws SQLException
  {
   Statement st = rs.getStatement();
   rs.close();
   st.close();
  }
 }
}
