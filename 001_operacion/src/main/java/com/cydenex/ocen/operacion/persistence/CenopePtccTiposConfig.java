/*
 * Maps one row of table CENOPE_PTCC_TIPOS_CONFIG to an object and runs its insert, update, delete
 * and query statements over a JDBC connection supplied by the caller. Each column is kept as three
 * fields: the value, a null flag and a modified flag. Setters raise the modified flag, and insert
 * and update build their column lists from only the flagged columns, binding parameters in the
 * same order. OPTIMIST_LOCK is written by insert, by insertAll and by any update that sends
 * columns, and it is checked by update and delete, which throw GcgcCorruptedRegisterException when
 * no row matches both key and lock. Static helpers build SELECT, COUNT, SUM, MAX and MIN
 * statements from WHERE and ORDER BY text given by the caller, and newId draws the key from a
 * sequence generator.
 */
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
 * Holds one row's values in memory and is not tied to a connection. Every database method takes a
 * connection as a parameter, and none of the shown methods commits or closes it, so transaction
 * control stays with the caller.
 */
public class CenopePtccTiposConfig
{
   /**
    * Binds all sixteen columns in the order listed, with OPTIMIST_LOCK last as parameter 16.
    * insertAll sets its parameters in exactly this order, so adding or moving a column here needs
    * the same change there.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_TIPOS_CONFIG(" +
   "ID_PTCC_TIPOS_CONFIG" +
   ",CREATE_DATE" +
   ",UPDATE_DATE" +
   ",UPDATE_USER" +
   ",UPDATE_PROGRAM" +
   ",ID_PTCC_TIPO" +
   ",ID_SECUENCIAL_ELEMENTOS" +
   ",PREFIJO" +
   ",IND_COD_INDEPEND" +
   ",IND_RE" +
   ",IND_PRUEBAS" +
   ",IND_DESCARGO" +
   ",IND_GENERICO" +
   ",IND_MODIFICABLE" +
   ",IND_VALIDACION_YELLOW_TAG" +
   ",OPTIMIST_LOCK" +
   ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Matches a row only when both the key and the lock value held in memory agree. A row whose
    * lock has moved on since it was loaded is therefore left in place, and delete reports it.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_TIPOS_CONFIG WHERE ID_PTCC_TIPOS_CONFIG=? AND OPTIMIST_LOCK=?";
   /**
    * Selects by ID_PTCC_TIPOS_CONFIG. read binds the key as parameter 1 and loads at most the
    * first returned row.
    */
   private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_TIPOS_CONFIG WHERE ID_PTCC_TIPOS_CONFIG=?";

   /**
    * Each column is mirrored by three fields. The value comes first. Its Null flag starts true, so
    * an untouched object holds only nulls. Its Modified flag starts false and decides whether
    * insert and update include the column. For numeric and boolean columns the value is a
    * primitive, so the Null flag is the only way to tell a database null from 0 or false.
    */
   private long idPtccTiposConfig;
   private boolean idPtccTiposConfigNull = true;
   private boolean idPtccTiposConfigModified = false;

   /**
    * Dates are java.sql.Date, and the value may carry a time of day. Insert and update bind it as
    * a Timestamp built from getTime(), so that time is written too.
    */
   private Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;

   private Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;

   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;

   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;

   /**
    * Version counter compared in the WHERE clause of update and delete. Insert sets it to 1, and
    * each successful update replaces it with the value it wrote to the row.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   private long idPtccTipo;
   private boolean idPtccTipoNull = true;
   private boolean idPtccTipoModified = false;

   private long idSecuencialElementos;
   private boolean idSecuencialElementosNull = true;
   private boolean idSecuencialElementosModified = false;

   private String prefijo;
   private boolean prefijoNull = true;
   private boolean prefijoModified = false;

   private boolean indCodIndepend;
   private boolean indCodIndependNull = true;
   private boolean indCodIndependModified = false;

   private boolean indRe;
   private boolean indReNull = true;
   private boolean indReModified = false;

   private boolean indPruebas;
   private boolean indPruebasNull = true;
   private boolean indPruebasModified = false;

   private boolean indDescargo;
   private boolean indDescargoNull = true;
   private boolean indDescargoModified = false;

   private boolean indGenerico;
   private boolean indGenericoNull = true;
   private boolean indGenericoModified = false;

   private boolean indModificable;
   private boolean indModificableNull = true;
   private boolean indModificableModified = false;

   private boolean indValidacionYellowTag;
   private boolean indValidacionYellowTagNull = true;
   private boolean indValidacionYellowTagModified = false;


   public CenopePtccTiposConfig()
   {
   }

   public long getIdPtccTiposConfig()
   {
      return idPtccTiposConfig;
   }

   /**
    * Stores the key and marks it present and changed, so the next insert or update sends this
    * column.
    */
   public void setIdPtccTiposConfig(long _idPtccTiposConfig)
   {
      idPtccTiposConfig = _idPtccTiposConfig;
      idPtccTiposConfigModified = true;
      idPtccTiposConfigNull = false;
   }
   
   /**
    * Resets the value to 0 but keeps the Null flag raised, so insert and update bind SQL NULL
    * rather than 0. The change is still marked for sending.
    */
   public void setNullIdPtccTiposConfig()
   {
      idPtccTiposConfig = 0;
      idPtccTiposConfigModified = true;
      idPtccTiposConfigNull = true;
   }
   
   /**
    * Sums the column over the rows that match the raw condition text, which is given without the
    * WHERE keyword. The result is 0 when no row matches, because sumByCriteria reads the SQL NULL
    * sum through getDouble.
    */
   public static double sumIdPtccTiposConfig(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_PTCC_TIPOS_CONFIG");
   }
   
   public boolean isNullIdPtccTiposConfig()
   {
      return idPtccTiposConfigNull;
   }

   public Date getCreateDate()
   {
      return createDate;
   }

   /**
    * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it. The Null
    * flag follows the helper's result, not the argument. copy uses setCreateDateExtended instead,
    * so a copied value is kept as it is.
    */
   public void setCreateDate(Date _createDate)
   {
      createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      createDateModified = true;
      createDateNull = (createDate == null);
   }

   /**
    * Stores the date unchanged, time part included, and insert and update then send it through a
    * Timestamp.
    */
   public void setCreateDateExtended(Date _createDate)
   {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate == null);
   }

   public void setNullCreateDate()
   {
      createDate = null;
      createDateModified = true;
      createDateNull = true;
   }

   public boolean isNullCreateDate()
   {
      return createDateNull;
   }

   public Date getUpdateDate()
   {
      return updateDate;
   }

   /**
    * Same path as setCreateDate: the value goes through SQLLanguageHelper.simpleDateWithoutTime,
    * and the Null flag follows what the helper returns.
    */
   public void setUpdateDate(Date _updateDate)
   {
      updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }

   /**
    * Keeps the time part, which copy relies on when duplicating UPDATE_DATE.
    */
   public void setUpdateDateExtended(Date _updateDate)
   {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }

   public void setNullUpdateDate()
   {
      updateDate = null;
      updateDateModified = true;
      updateDateNull = true;
   }

   public boolean isNullUpdateDate()
   {
      return updateDateNull;
   }

   /**
    * A Java null and the text "null" both come back as an empty string. Callers that must tell a
    * database null apart should use isNullUpdateUser.
    */
   public String getUpdateUser()
   {
      if (updateUser == null)
         return "";
      if (updateUser.equals("null"))
         return "";

      return updateUser;
   }

   /**
    * The Null flag follows the argument. Passing null acts like setNullUpdateUser, while an empty
    * string is stored and sent as a real value.
    */
   public void setUpdateUser(String _updateUser)
   {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser == null);
   }

   public void setNullUpdateUser()
   {
      updateUser = null;
      updateUserModified = true;
      updateUserNull = true;
   }

   public boolean isNullUpdateUser()
   {
      return updateUserNull;
   }

   /**
    * Same rule as getUpdateUser: null and the text "null" both read as an empty string.
    */
   public String getUpdateProgram()
   {
      if (updateProgram == null)
         return "";
      if (updateProgram.equals("null"))
         return "";

      return updateProgram;
   }

   /**
    * Passing null marks the column as SQL NULL for the next insert or update.
    */
   public void setUpdateProgram(String _updateProgram)
   {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram == null);
   }

   public void setNullUpdateProgram()
   {
      updateProgram = null;
      updateProgramModified = true;
      updateProgramNull = true;
   }

   public boolean isNullUpdateProgram()
   {
      return updateProgramNull;
   }

   /**
    * Holds 1 after insert. After each successful update it holds the value written to the row,
    * which the next update or delete must match.
    */
   public long getOptimistLock()
   {
      return optimistLock;
   }

   /**
    * Setting this by hand changes the lock that update and delete compare. A value that differs
    * from the row's makes them throw GcgcCorruptedRegisterException.
    */
   public void setOptimistLock(long _optimistLock)
   {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }
   
   public void setNullOptimistLock()
   {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }
   
   /**
    * Sums the lock values of matching rows. Each lot of 99 updates wraps back to 1, so this total
    * says nothing about how often rows changed.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }
   public boolean isNullOptimistLock()
   {
      return optimistLockNull;
   }

   public long getIdPtccTipo()
   {
      return idPtccTipo;
   }

   /**
    * The value is stored as given and sent as a NUMERIC parameter by insert and update.
    */
   public void setIdPtccTipo(long _idPtccTipo)
   {
      idPtccTipo = _idPtccTipo;
      idPtccTipoModified = true;
      idPtccTipoNull = false;
   }
   
   public void setNullIdPtccTipo()
   {
      idPtccTipo = 0;
      idPtccTipoModified = true;
      idPtccTipoNull = true;
   }
   
   public static double sumIdPtccTipo(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
   }
   
   public boolean isNullIdPtccTipo()
   {
      return idPtccTipoNull;
   }

   public long getIdSecuencialElementos()
   {
      return idSecuencialElementos;
   }

   /**
    * Same pattern as setIdPtccTipo: marks the value present and changed.
    */
   public void setIdSecuencialElementos(long _idSecuencialElementos)
   {
      idSecuencialElementos = _idSecuencialElementos;
      idSecuencialElementosModified = true;
      idSecuencialElementosNull = false;
   }
   
   public void setNullIdSecuencialElementos()
   {
      idSecuencialElementos = 0;
      idSecuencialElementosModified = true;
      idSecuencialElementosNull = true;
   }
   
   public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
   }
   
   public boolean isNullIdSecuencialElementos()
   {
      return idSecuencialElementosNull;
   }

   /**
    * Returns an empty string for a Java null or the text "null". isNullPrefijo reports the real
    * state.
    */
   public String getPrefijo()
   {
      if (prefijo == null)
         return "";
      if (prefijo.equals("null"))
         return "";

      return prefijo;
   }

   /**
    * The Null flag follows the argument, so setPrefijo(null) and setNullPrefijo have the same
    * effect.
    */
   public void setPrefijo(String _prefijo)
   {
      prefijo = _prefijo;
      prefijoModified = true;
      prefijoNull = (prefijo == null);
   }

   public void setNullPrefijo()
   {
      prefijo = null;
      prefijoModified = true;
      prefijoNull = true;
   }

   public boolean isNullPrefijo()
   {
      return prefijoNull;
   }

   public boolean getIndCodIndepend()
   {
      return indCodIndepend;
   }

   /**
    * Boolean columns are written as 1 for true and 0 for false by insert, insertAll and update.
    */
   public void setIndCodIndepend(boolean _indCodIndepend)
   {
      indCodIndepend = _indCodIndepend;
      indCodIndependModified = true;
      indCodIndependNull = false;
   }
   
   /**
    * Sets the value to false but keeps the Null flag raised, so the column is written as SQL NULL,
    * not 0.
    */
   public void setNullIndCodIndepend()
   {
      indCodIndepend = false;
      indCodIndependModified = true;
      indCodIndependNull = true;
   }
   
   /**
    * Where the column holds only 0 or 1, the sum equals the number of matching rows holding 1.
    * Rows with NULL add nothing.
    */
   public static double sumIndCodIndepend(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_COD_INDEPEND");
   }
   
   public boolean isNullIndCodIndepend()
   {
      return indCodIndependNull;
   }

   public boolean getIndRe()
   {
      return indRe;
   }

   public void setIndRe(boolean _indRe)
   {
      indRe = _indRe;
      indReModified = true;
      indReNull = false;
   }
   
   public void setNullIndRe()
   {
      indRe = false;
      indReModified = true;
      indReNull = true;
   }
   
   /**
    * Counts the matching rows with IND_RE stored as 1, as long as the column holds only 0 or 1.
    */
   public static double sumIndRe(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_RE");
   }
   
   public boolean isNullIndRe()
   {
      return indReNull;
   }

   public boolean getIndPruebas()
   {
      return indPruebas;
   }

   public void setIndPruebas(boolean _indPruebas)
   {
      indPruebas = _indPruebas;
      indPruebasModified = true;
      indPruebasNull = false;
   }
   
   public void setNullIndPruebas()
   {
      indPruebas = false;
      indPruebasModified = true;
      indPruebasNull = true;
   }
   
   /**
    * Same counting effect as the other indicator sums: each row holding 1 adds one.
    */
   public static double sumIndPruebas(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_PRUEBAS");
   }
   
   public boolean isNullIndPruebas()
   {
      return indPruebasNull;
   }

   public boolean getIndDescargo()
   {
      return indDescargo;
   }

   public void setIndDescargo(boolean _indDescargo)
   {
      indDescargo = _indDescargo;
      indDescargoModified = true;
      indDescargoNull = false;
   }
   
   public void setNullIndDescargo()
   {
      indDescargo = false;
      indDescargoModified = true;
      indDescargoNull = true;
   }
   
   public static double sumIndDescargo(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_DESCARGO");
   }
   
   public boolean isNullIndDescargo()
   {
      return indDescargoNull;
   }

   public boolean getIndGenerico()
   {
      return indGenerico;
   }

   public void setIndGenerico(boolean _indGenerico)
   {
      indGenerico = _indGenerico;
      indGenericoModified = true;
      indGenericoNull = false;
   }
   
   public void setNullIndGenerico()
   {
      indGenerico = false;
      indGenericoModified = true;
      indGenericoNull = true;
   }
   
   public static double sumIndGenerico(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_GENERICO");
   }
   
   public boolean isNullIndGenerico()
   {
      return indGenericoNull;
   }

   public boolean getIndModificable()
   {
      return indModificable;
   }

   public void setIndModificable(boolean _indModificable)
   {
      indModificable = _indModificable;
      indModificableModified = true;
      indModificableNull = false;
   }
   
   public void setNullIndModificable()
   {
      indModificable = false;
      indModificableModified = true;
      indModificableNull = true;
   }
   
   public static double sumIndModificable(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_MODIFICABLE");
   }
   
   public boolean isNullIndModificable()
   {
      return indModificableNull;
   }

   public boolean getIndValidacionYellowTag()
   {
      return indValidacionYellowTag;
   }

   /**
    * Written as 1 or 0 by the insert and update methods. setNullIndValidacionYellowTag is the only
    * way to send NULL.
    */
   public void setIndValidacionYellowTag(boolean _indValidacionYellowTag)
   {
      indValidacionYellowTag = _indValidacionYellowTag;
      indValidacionYellowTagModified = true;
      indValidacionYellowTagNull = false;
   }
   
   public void setNullIndValidacionYellowTag()
   {
      indValidacionYellowTag = false;
      indValidacionYellowTagModified = true;
      indValidacionYellowTagNull = true;
   }
   
   public static double sumIndValidacionYellowTag(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_VALIDACION_YELLOW_TAG");
   }
   
   public boolean isNullIndValidacionYellowTag()
   {
      return indValidacionYellowTagNull;
   }


   /**
    * Builds a new object through the public setters, so each of its sixteen Modified flags ends up
    * true whatever this object's flags are. Inserting the copy therefore sends every column, nulls
    * included. Dates go through the Extended setters to keep any time part, which setCreateDate
    * would pass through SQLLanguageHelper first.
    */
   public CenopePtccTiposConfig copy()
   {
      final CenopePtccTiposConfig newObj = new CenopePtccTiposConfig();
      if (idPtccTiposConfigNull)
         newObj.setNullIdPtccTiposConfig();
      else
         newObj.setIdPtccTiposConfig(getIdPtccTiposConfig());
      if (createDateNull)
         newObj.setNullCreateDate();
      else
         newObj.setCreateDateExtended(getCreateDate());
      if (updateDateNull)
         newObj.setNullUpdateDate();
      else
         newObj.setUpdateDateExtended(getUpdateDate());
      // getUpdateUser turns a stored text "null" into an empty string, so the copy receives an
      // empty string in that case.
      if (updateUserNull)
         newObj.setNullUpdateUser();
      else
         newObj.setUpdateUser(getUpdateUser());
      if (updateProgramNull)
         newObj.setNullUpdateProgram();
      else
         newObj.setUpdateProgram(getUpdateProgram());
      if (optimistLockNull)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      if (idPtccTipoNull)
         newObj.setNullIdPtccTipo();
      else
         newObj.setIdPtccTipo(getIdPtccTipo());
      if (idSecuencialElementosNull)
         newObj.setNullIdSecuencialElementos();
      else
         newObj.setIdSecuencialElementos(getIdSecuencialElementos());
      if (prefijoNull)
         newObj.setNullPrefijo();
      else
         newObj.setPrefijo(getPrefijo());
      if (indCodIndependNull)
         newObj.setNullIndCodIndepend();
      else
         newObj.setIndCodIndepend(getIndCodIndepend());
      if (indReNull)
         newObj.setNullIndRe();
      else
         newObj.setIndRe(getIndRe());
      if (indPruebasNull)
         newObj.setNullIndPruebas();
      else
         newObj.setIndPruebas(getIndPruebas());
      if (indDescargoNull)
         newObj.setNullIndDescargo();
      else
         newObj.setIndDescargo(getIndDescargo());
      if (indGenericoNull)
         newObj.setNullIndGenerico();
      else
         newObj.setIndGenerico(getIndGenerico());
      if (indModificableNull)
         newObj.setNullIndModificable();
      else
         newObj.setIndModificable(getIndModificable());
      if (indValidacionYellowTagNull)
         newObj.setNullIndValidacionYellowTag();
      else
         newObj.setIndValidacionYellowTag(getIndValidacionYellowTag());
      return newObj;
   }


/**
 * Marks every column as unchanged. It runs after a successful insert, insertAll or update and at
 * the end of loadResultSet, so only later setter calls reach the next update.
 */
protected void resetModifiedFlags()
{
      idPtccTiposConfigModified = false;
      createDateModified = false;
      updateDateModified = false;
      updateUserModified = false;
      updateProgramModified = false;
      optimistLockModified = false;
      idPtccTipoModified = false;
      idSecuencialElementosModified = false;
      prefijoModified = false;
      indCodIndependModified = false;
      indReModified = false;
      indPruebasModified = false;
      indDescargoModified = false;
      indGenericoModified = false;
      indModificableModified = false;
      indValidacionYellowTagModified = false;
}

   /**
    * Marks every column as changed. delete calls it after removing the row, so a later insert on
    * the same object writes every column, with the Null flags deciding which ones go as NULL.
    */
   protected void setModifiedFlags()
   {
      idPtccTiposConfigModified = true;
      createDateModified = true;
      updateDateModified = true;
      updateUserModified = true;
      updateProgramModified = true;
      optimistLockModified = true;
      idPtccTipoModified = true;
      idSecuencialElementosModified = true;
      prefijoModified = true;
      indCodIndependModified = true;
      indReModified = true;
      indPruebasModified = true;
      indDescargoModified = true;
      indGenericoModified = true;
      indModificableModified = true;
      indValidacionYellowTagModified = true;
   }


   /**
    * Inserts only the columns whose Modified flag is set, plus OPTIMIST_LOCK, which is always
    * added and bound to 1. Columns never touched are left out of the statement and get whatever
    * the table supplies for omitted columns. Returns true whenever it does not throw.
    */
   public boolean insert(Connection _connection) throws SQLException
   {
      // The initial capacities are sizing hints only; the buffers grow as needed.
      StringBuffer strColumns = new StringBuffer(267);
      StringBuffer strValues = new StringBuffer(48);
      // Separator written before each entry: a space before the first entry and a comma after
      // that. Example: with only ID_PTCC_TIPOS_CONFIG and PREFIJO modified, the lists become
      // "ID_PTCC_TIPOS_CONFIG","PREFIJO","OPTIMIST_LOCK" and  ?,?,? .
      char cFirstTime = ' ';

      if (idPtccTiposConfigModified)
      {
         strColumns.append(cFirstTime);
         // Names are written in double quotes, so the database treats them as quoted identifiers,
         // matched with exact case.
         strColumns.append('"');
         strColumns.append("ID_PTCC_TIPOS_CONFIG");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (createDateModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateDateModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateUserModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateProgramModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (idPtccTipoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PTCC_TIPO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (idSecuencialElementosModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_SECUENCIAL_ELEMENTOS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (prefijoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PREFIJO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indCodIndependModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_COD_INDEPEND");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indReModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_RE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indPruebasModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_PRUEBAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indDescargoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_DESCARGO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indGenericoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_GENERICO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indModificableModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_MODIFICABLE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indValidacionYellowTagModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_VALIDACION_YELLOW_TAG");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is appended unconditionally. The column list is therefore never empty, and
      // the statement stays well formed even when no setter was called.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';

      StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PTCC_TIPOS_CONFIG(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      PreparedStatement ps = null;
      // Parameter positions must follow the same flag checks in the same order as the column list
      // above. iIndex advances only for columns that were included.
      int iIndex = 1;

      try
      {
         ps = _connection.prepareStatement(strSentence.toString());

         if (idPtccTiposConfigModified)
         {
            if (idPtccTiposConfigNull)
               ps.setNull(iIndex, Types.NUMERIC);
             else
               ps.setLong(iIndex, idPtccTiposConfig);
            iIndex++;
         }
         if (createDateModified)
         {
            if (createDateNull)
               ps.setNull(iIndex, Types.DATE);
             else
               ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;
         }
         if (updateDateModified)
         {
            if (updateDateNull)
               ps.setNull(iIndex, Types.DATE);
             else
               ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;
         }
         if (updateUserModified)
         {
            if (updateUserNull)
               ps.setNull(iIndex, Types.VARCHAR);
             else
               ps.setString(iIndex, updateUser);
            iIndex++;
         }
         if (updateProgramModified)
         {
            if (updateProgramNull)
               ps.setNull(iIndex, Types.VARCHAR);
             else
               ps.setString(iIndex, updateProgram);
            iIndex++;
         }
         if (idPtccTipoModified)
         {
            if (idPtccTipoNull)
               ps.setNull(iIndex, Types.NUMERIC);
             else
               ps.setLong(iIndex, idPtccTipo);
            iIndex++;
         }
         if (idSecuencialElementosModified)
         {
            if (idSecuencialElementosNull)
               ps.setNull(iIndex, Types.NUMERIC);
             else
               ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;
         }
         if (prefijoModified)
         {
            if (prefijoNull)
               ps.setNull(iIndex, Types.VARCHAR);
             else
               ps.setString(iIndex, prefijo);
            iIndex++;
         }
         if (indCodIndependModified)
         {
            // The Null flag is checked before the value, because a cleared boolean holds false and
            // would otherwise be written as 0.
            if (indCodIndependNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indCodIndepend)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indReModified)
         {
            if (indReNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indRe)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indPruebasModified)
         {
            if (indPruebasNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indPruebas)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indDescargoModified)
         {
            if (indDescargoNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indDescargo)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indGenericoModified)
         {
            if (indGenericoNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indGenerico)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indModificableModified)
         {
            if (indModificableNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indModificable)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indValidacionYellowTagModified)
         {
            if (indValidacionYellowTagNull)
               ps.setNull(iIndex, Types.NUMERIC);
            else
            {
               if (indValidacionYellowTag)
                  ps.setInt(iIndex, 1);
               else
                  ps.setInt(iIndex, 0);
            }
            iIndex++;
         }

         // The lock is the last parameter, matching its place at the end of the column list. The
         // in-memory lock becomes 1 before the statement runs, so it already reads 1 even if
         // executeUpdate throws.
         ps.setLong(iIndex, 1);
				 setOptimistLock(1);
         ps.executeUpdate();
      }
      finally
      {
         if (ps != null)
            ps.close();
      }

		  // Reached only when executeUpdate returns normally. On an SQLException the flags stay
		  // set, so a later call sends the same columns again.
		  resetModifiedFlags();
      return true;
   }

   /**
    * Writes every column with the fixed SQL_INSERT_ALL statement and ignores the Modified flags.
    * Unset columns still have their Null flag raised from construction, so they go in as NULL
    * rather than being left out.
    */
   public boolean insertAll(Connection _connection) throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;

      try
      {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         // Parameters 1 to 15 follow the SQL_INSERT_ALL column order, which differs from the order
         // the fields are declared in. OPTIMIST_LOCK, declared sixth, is bound last.
         if (idPtccTiposConfigNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setLong(iIndex, idPtccTiposConfig);
        iIndex++;
        if (createDateNull)
            ps.setNull(iIndex, Types.DATE);
          else
            ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        iIndex++;
        if (updateDateNull)
            ps.setNull(iIndex, Types.DATE);
          else
            ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        iIndex++;
        if (updateUserNull)
            ps.setNull(iIndex, Types.VARCHAR);
          else
            ps.setString(iIndex, updateUser);
        iIndex++;
        if (updateProgramNull)
            ps.setNull(iIndex, Types.VARCHAR);
          else
            ps.setString(iIndex, updateProgram);
        iIndex++;
        if (idPtccTipoNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setLong(iIndex, idPtccTipo);
        iIndex++;
        if (idSecuencialElementosNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setLong(iIndex, idSecuencialElementos);
        iIndex++;
        if (prefijoNull)
            ps.setNull(iIndex, Types.VARCHAR);
          else
            ps.setString(iIndex, prefijo);
        iIndex++;
        if (indCodIndependNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indCodIndepend == true ? 1 : 0));
        iIndex++;
        if (indReNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indRe == true ? 1 : 0));
        iIndex++;
        if (indPruebasNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indPruebas == true ? 1 : 0));
        iIndex++;
        if (indDescargoNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indDescargo == true ? 1 : 0));
        iIndex++;
        if (indGenericoNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indGenerico == true ? 1 : 0));
        iIndex++;
        if (indModificableNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indModificable == true ? 1 : 0));
        iIndex++;
        if (indValidacionYellowTagNull)
            ps.setNull(iIndex, Types.NUMERIC);
          else
            ps.setInt(iIndex, (indValidacionYellowTag == true ? 1 : 0));
        iIndex++;
        // Parameter 16 is the lock, always 1 for a new row.
        ps.setLong(iIndex, 1);
				setOptimistLock(1);
				ps.executeUpdate();
			}
			finally
			{
				if (ps != null)
					ps.close();
			}
		  // Flags are cleared only after executeUpdate returns normally.
		  resetModifiedFlags();
      return true;
   }

   /**
    * Updates the changed columns of the row whose key and lock equal the values held here, then
    * advances the lock. When no column is modified, no statement runs and the method returns true
    * with the lock unchanged.
    */
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      StringBuffer strSet = new StringBuffer(299);
      char cFirstTime = ' ';
      // Tracks whether a real column was added. OPTIMIST_LOCK alone does not count.
      boolean hasColumnToUpdate = false;
      // Starts at 1 but is replaced before use once a statement is built.
      long lNextOptimistLock = 1;

      if (idPtccTiposConfigModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("ID_PTCC_TIPOS_CONFIG"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (createDateModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("CREATE_DATE"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateDateModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("UPDATE_DATE"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateUserModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("UPDATE_USER"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateProgramModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("UPDATE_PROGRAM"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idPtccTipoModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("ID_PTCC_TIPO"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idSecuencialElementosModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("ID_SECUENCIAL_ELEMENTOS"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (prefijoModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("PREFIJO"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indCodIndependModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_COD_INDEPEND"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indReModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_RE"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indPruebasModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_PRUEBAS"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indDescargoModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_DESCARGO"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indGenericoModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_GENERICO"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indModificableModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_MODIFICABLE"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indValidacionYellowTagModified)
      {
         strSet.append(cFirstTime);
         strSet.append(("IND_VALIDACION_YELLOW_TAG"));
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // OPTIMIST_LOCK goes last in the SET list. If no other column was added, cFirstTime is still
      // a space, but then the statement is never run.
      strSet.append(cFirstTime);
      strSet.append(("OPTIMIST_LOCK"));
      strSet.append("=?");


		  // Skipping here means an object with no pending changes, such as one just loaded, makes
		  // no database call and keeps its lock.
		  if (hasColumnToUpdate)
      {
         StringBuffer strSentence = new StringBuffer(85 + strSet.length());
         strSentence.append("UPDATE CENOPE_PTCC_TIPOS_CONFIG SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_PTCC_TIPOS_CONFIG=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         // Placeholders are bound in three groups: first the modified columns in SET order, then
         // the next lock value, then the key and the current lock for the WHERE clause.
         int iIndex = 1;

         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if (idPtccTiposConfigModified)
            {
               if (idPtccTiposConfigNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
              else
                  psUpdate.setLong(iIndex, idPtccTiposConfig);
              iIndex++;
            }
            if (createDateModified)
            {
               if (createDateNull)
                  psUpdate.setNull(iIndex, Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
               iIndex++;
            }
            if (updateDateModified)
            {
               if (updateDateNull)
                  psUpdate.setNull(iIndex, Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
               iIndex++;
            }
            if (updateUserModified)
            {
               if (updateUserNull)
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, updateUser);
               iIndex++;
            }
            if (updateProgramModified)
            {
               if (updateProgramNull)
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, updateProgram);
               iIndex++;
            }
            if (idPtccTipoModified)
            {
               if (idPtccTipoNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, idPtccTipo);
               iIndex++;
            }
            if (idSecuencialElementosModified)
            {
               if (idSecuencialElementosNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, idSecuencialElementos);
               iIndex++;
            }
            if (prefijoModified)
            {
               if (prefijoNull)
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, prefijo);
               iIndex++;
            }
            if (indCodIndependModified)
            {
               if (indCodIndependNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indCodIndepend)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indReModified)
            {
               if (indReNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indRe)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indPruebasModified)
            {
               if (indPruebasNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indPruebas)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indDescargoModified)
            {
               if (indDescargoNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indDescargo)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indGenericoModified)
            {
               if (indGenericoNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indGenerico)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indModificableModified)
            {
               if (indModificableNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indModificable)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indValidacionYellowTagModified)
            {
               if (indValidacionYellowTagNull)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
               {
                  if (indValidacionYellowTag)
                     psUpdate.setInt(iIndex, 1);
                  else
                     psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }


            // The optimistic lock counter wraps back to 1 after 99
            if (optimistLock < 99)
               lNextOptimistLock = optimistLock + 1;
            else
               lNextOptimistLock = 1;
            // Example: with optimistLock at 41, the SET binds 42 and the WHERE binds 41. With
            // optimistLock at 99, the SET binds 1.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;


  					// The WHERE clause uses the key field as it stands now, so the field must hold
  					// the row's key when update is called.
  					psUpdate.setLong(iIndex, idPtccTiposConfig);
            iIndex++;
            // This is the current lock, not the next one. A row whose lock changed after this
            // object was loaded no longer matches.
            psUpdate.setLong(iIndex, optimistLock);

  					// Zero affected rows means no row held both this key and this lock. The
  					// exception skips the lines below, so the in-memory lock and the Modified
  					// flags stay as they were.
  					if (psUpdate.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_TIPOS_CONFIG");
  				}
  				finally
  				{
  					if (psUpdate != null)
                psUpdate.close();
  				}

  				// The lock is stored before resetModifiedFlags because setOptimistLock raises its
  				// Modified flag again. Reversing the order would leave that flag set.
  				setOptimistLock(lNextOptimistLock);
  				resetModifiedFlags();
        }

        // Returns true in every case that does not throw, including when nothing was sent.
        return true;
  }

   /**
    * Deletes the row by key only if its lock still equals the one held here.
    * GcgcCorruptedRegisterException signals that no row matched, with the same message text that
    * update uses.
    */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;

      try
      {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idPtccTiposConfig);
         iIndex++;
         ps.setLong(iIndex, optimistLock);

         if (ps.executeUpdate() == 0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_TIPOS_CONFIG");
      }
      finally
      {
         if (ps != null)
            ps.close();
      }
      // Raises all flags only after a row was actually removed, so the object is ready to insert
      // its full content again.
      setModifiedFlags();

      return true;
   }

   /**
    * Returns a loaded object, or null when no row has the key. Only the first row is read. The
    * ResultSet is not closed separately, because closing its statement also closes it under JDBC.
    */
   public static CenopePtccTiposConfig read(Connection _connection, long _idPtccTiposConfig)
      throws SQLException
   {
      CenopePtccTiposConfig refCenopePtccTiposConfig = new CenopePtccTiposConfig();
      PreparedStatement ps = null;
      int iIndex = 1;

      ResultSet rs;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idPtccTiposConfig);
      iIndex++;

      rs = ps.executeQuery();
      if (rs.next())
         refCenopePtccTiposConfig.loadResultSet(rs);
      else
         refCenopePtccTiposConfig = null;

      ps.close();
      return refCenopePtccTiposConfig;
   }

   /**
    * Copies the current row into this object by column name, so the result set may come from any
    * query that returns these names, such as SELECT *. Each wasNull call must directly follow the
    * read of its own column, since it reports on the last value read.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
      idPtccTiposConfig = _rs.getLong("ID_PTCC_TIPOS_CONFIG");
      idPtccTiposConfigNull = _rs.wasNull();
      // getDate is called a second time to build the copy. wasNull below still refers to
      // CREATE_DATE, because that was the last column read on either branch. The new Date gives
      // this object its own instance.
      if (_rs.getDate("CREATE_DATE") != null)
         createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      else
         createDate = null;
      createDateNull = _rs.wasNull();
      // Same double read as CREATE_DATE: wasNull after the branch still reports on UPDATE_DATE.
      if (_rs.getDate("UPDATE_DATE") != null)
         updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      else
         updateDate = null;
      updateDateNull = _rs.wasNull();
      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();
      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();
      // The loaded lock is the value that the next update or delete must find in the row.
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      idPtccTipo = _rs.getLong("ID_PTCC_TIPO");
      idPtccTipoNull = _rs.wasNull();
      idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
      idSecuencialElementosNull = _rs.wasNull();
      prefijo = _rs.getString("PREFIJO");
      prefijoNull = _rs.wasNull();
      // Numeric indicators are read as booleans: 1 gives true and 0 gives false. A NULL gives
      // false with the Null flag set.
      indCodIndepend = _rs.getBoolean("IND_COD_INDEPEND");
      indCodIndependNull = _rs.wasNull();
      indRe = _rs.getBoolean("IND_RE");
      indReNull = _rs.wasNull();
      indPruebas = _rs.getBoolean("IND_PRUEBAS");
      indPruebasNull = _rs.wasNull();
      indDescargo = _rs.getBoolean("IND_DESCARGO");
      indDescargoNull = _rs.wasNull();
      indGenerico = _rs.getBoolean("IND_GENERICO");
      indGenericoNull = _rs.wasNull();
      indModificable = _rs.getBoolean("IND_MODIFICABLE");
      indModificableNull = _rs.wasNull();
      indValidacionYellowTag = _rs.getBoolean("IND_VALIDACION_YELLOW_TAG");
      indValidacionYellowTagNull = _rs.wasNull();
      // Leaves the object clean, so an update made straight after loading sends nothing until a
      // setter runs.
      resetModifiedFlags();
   }


   /**
    * Runs SELECT * with the caller's condition and sort text inserted as given, without the WHERE
    * or ORDER BY keywords. Every matching row is returned as a loaded object in a Vector, which is
    * empty when nothing matches. All rows are read into memory before the method returns.
    */
   public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      String query = "SELECT * FROM CENOPE_PTCC_TIPOS_CONFIG ";
      // A null or blank _where or _sort is left out. Example: _where "ID_PTCC_TIPO = 3" and _sort
      // "PREFIJO" give SELECT * FROM CENOPE_PTCC_TIPOS_CONFIG WHERE ID_PTCC_TIPO = 3  ORDER BY
      // PREFIJO.
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";
      if ((_sort != null) && (_sort.trim().length() > 0))
         query += " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopePtccTiposConfiges = new Vector();

      while (ls_rs.next())
      {
         CenopePtccTiposConfig myCenopePtccTiposConfig = new CenopePtccTiposConfig();
         myCenopePtccTiposConfig.loadResultSet(ls_rs);
         myCenopePtccTiposConfiges.addElement(myCenopePtccTiposConfig);
      }
      // The ResultSet and Statement are closed here only after all rows have been copied out.
      ls_rs.close();
      myStatement.close();

      return myCenopePtccTiposConfiges;
   }


   /**
    * Runs the same query as search, but loads rows one per next(). The Statement and ResultSet
    * stay open and are released only when the caller calls close() on the returned iterator.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      String query = "SELECT * FROM CENOPE_PTCC_TIPOS_CONFIG ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";
      if ((_sort != null) && (_sort.trim().length() > 0))
         query += " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // The SQLIterator constructor already moves to the first row.
      ISQLIterator itCenopePtccTiposConfiges = new SQLIterator(ls_rs);

      return itCenopePtccTiposConfiges;
   }

   /**
    * Counts matching rows. COUNT(*) always yields exactly one row, so the result of next() is not
    * checked, and no matches give 0.
    */
   public static long countByCriteria(Connection _connection, String _where)
      throws SQLException
   {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_TIPOS_CONFIG ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      long ll_recordCount;

      ls_rs.next();
      ll_recordCount = ls_rs.getLong("RECORD_COUNT");

      ls_rs.close();
      myStatement.close();

      return ll_recordCount;
   }

   /**
    * Private helper behind every sum method. _columnName is inserted into the SQL text. SUM over
    * no rows is SQL NULL, which getDouble reads as 0, so an empty match and a true total of 0 look
    * the same.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_TIPOS_CONFIG ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      double ld_sumatory;

      ls_rs.next();
      ld_sumatory = ls_rs.getDouble("SUMATORY");

      ls_rs.close();
      myStatement.close();

      return ld_sumatory;
   }

   /**
    * Applies the aggregate named by _function to _columnName over the matching rows and normalises
    * the result. A BigDecimal becomes a Double, a Timestamp becomes a java.sql.Date, and any other
    * type is returned as the driver gives it. The result is null when the aggregate is NULL, as
    * with MAX or MIN over no rows.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException
   {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_TIPOS_CONFIG ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;

      if (ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         // The Timestamp is turned into a java.sql.Date from its millisecond value, so the time
         // part survives in the returned object.
         if (obj_result instanceof BigDecimal)
            obj_result = new Double(((BigDecimal) obj_result).doubleValue());
         else if (obj_result instanceof Timestamp)
            obj_result = new Date(((Timestamp) obj_result).getTime());
      }

      ls_rs.close();
      myStatement.close();

      return obj_result;
   }

   /**
    * Example: maxByCriteria(c, null, "ID_PTCC_TIPO") runs SELECT MAX(ID_PTCC_TIPO) over the whole
    * table and, when the driver returns a BigDecimal, yields it as a Double.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {

      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Same path as maxByCriteria with MIN. Without matching rows it returns null.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {

      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Asks the default sequence generator for the next value of CENOPE_SEQ_PTCC_TIPOS_CONFIG,
    * passing this class name and the caller's connection. The value is stored through
    * setIdPtccTiposConfig, so the key is marked for the next insert. Call this before insert when
    * the key is not set by hand.
    */
   public void newId(Connection _connection) throws SQLException
   {

      setIdPtccTiposConfig(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_TIPOS_CONFIG", getClass().getName(), _connection) );
   }


   /**
    * Borrows a connection from the shared Pool for the sequence call and hands it back in finally,
    * including when the call throws.
    */
   public void newId() throws SQLException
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
         if (conn != null)
            refPool.freeConnection(conn);
      }
   }


/**
 * Walks an open ResultSet one row at a time and builds a new object for each row. It reads one row
 * ahead, so hasNext needs no database call.
 */
protected static class SQLIterator implements ISQLIterator
{
   ResultSet rs;
   /**
    * Holds the result of the latest rs.next(): true while a row is positioned and not yet
    * returned.
    */
   boolean ne;

   public SQLIterator(ResultSet _rs) throws SQLException
   {
      rs = _rs;
      // Advancing here means an empty result reports hasNext as false straight away.
      ne = rs.next();
   }

   public boolean hasNext() throws SQLException
   {
      return ne;
   }

   /**
    * Loads the current row before moving on, because loadResultSet reads from the cursor's
    * position. Calling next after the last row throws NoSuchElementException.
    */
   public Object next() throws SQLException
   {
      if (hasNext())
      {
         CenopePtccTiposConfig myCenopePtccTiposConfig = new CenopePtccTiposConfig();
         myCenopePtccTiposConfig.loadResultSet(rs);
         ne = rs.next();
         return myCenopePtccTiposConfig;
      }
      else
         throw new NoSuchElementException();
   }

   public void close() throws SQLException
   {
      // The Statement is fetched before the ResultSet is closed, because a closed ResultSet can no
      // longer be asked for it.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
   }
}
}
