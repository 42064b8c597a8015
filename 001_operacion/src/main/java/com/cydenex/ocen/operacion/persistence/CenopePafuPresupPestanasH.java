/*
 * Maps one row of table CENOPE_PAFU_PRESUP_PESTANAS_H to an object and holds the JDBC statements
 * that insert, update, delete, read and query that table. Each column is kept as a value plus a
 * Null flag and a Modified flag. Setters mark a column modified and update its Null flag, while
 * loadResultSet and every successful write clear the Modified flags, and insert and update build
 * their SQL from only the modified columns. OPTIMIST_LOCK works as a version counter: insert
 * writes 1, update writes the next value while matching the old one in its WHERE clause, delete
 * matches it too, and a zero row count raises GcgcCorruptedRegisterException. The static search,
 * count, sum, min and max methods paste caller-given SQL text into their queries, and
 * searchIterator hands an open result set to the nested SQLIterator, whose close the caller must
 * call.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuPresupPestanasH
{
   // Basic SQL sentences
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_PESTANAS_H(ID_PRESUP_PESTANA_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO_H,NUM_PESTANA,GAS_PCS,ENERGIA_NETA,MINIMO_TECNICO,PLENA_CARGA,POT_MAXIMA,EFICIENCIA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Removes the row only when both the key and the version counter match. delete binds the key
    * first and the lock second, and a zero row count means no row had that key with that lock.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_PESTANAS_H WHERE ID_PRESUP_PESTANA_H=? AND OPTIMIST_LOCK=?";
   /**
    * Fetches one row by key. read returns null when nothing matches and otherwise loads the first
    * row returned.
    */
   private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_PESTANAS_H WHERE ID_PRESUP_PESTANA_H=?";

   // Atributos
   private long idPresupPestanaH;
   /**
    * Each column below has the same trio: a value, a Null flag that starts true and a Modified
    * flag that starts false. A fresh object therefore reports every column as null, and insert on
    * it writes only OPTIMIST_LOCK. Numeric values hold 0 while their column is null.
    */
   private boolean idPresupPestanaHNull = true;
   private boolean idPresupPestanaHModified = false;
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   /**
    * Creation and update timestamps are never filled in by this code. Callers set them before
    * writing; otherwise insert leaves them out and insertAll sends SQL NULL.
    */
   private Timestamp createDateTs;
   private boolean createDateTsNull = true;
   private boolean createDateTsModified = false;
   private Timestamp updateDateTs;
   private boolean updateDateTsNull = true;
   private boolean updateDateTsModified = false;
   /**
    * Version counter used by update and delete as the expected value in their WHERE clauses.
    * insert sets it to 1, and update advances it up to 99 and then wraps back to 1.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private long idPafuPresupuestoH;
   private boolean idPafuPresupuestoHNull = true;
   private boolean idPafuPresupuestoHModified = false;
   private long numPestana;
   private boolean numPestanaNull = true;
   private boolean numPestanaModified = false;
   /**
    * The decimal columns are bound with setDouble and read with getDouble, so they carry double
    * precision.
    */
   private double gasPcs;
   private boolean gasPcsNull = true;
   private boolean gasPcsModified = false;
   private double energiaNeta;
   private boolean energiaNetaNull = true;
   private boolean energiaNetaModified = false;
   private double minimoTecnico;
   private boolean minimoTecnicoNull = true;
   private boolean minimoTecnicoModified = false;
   private double plenaCarga;
   private boolean plenaCargaNull = true;
   private boolean plenaCargaModified = false;
   private double potMaxima;
   private boolean potMaximaNull = true;
   private boolean potMaximaModified = false;
   private double eficiencia;
   private boolean eficienciaNull = true;
   private boolean eficienciaModified = false;

   // Getters/Setters
   public long getIdPresupPestanaH()
   {
      return this.idPresupPestanaH;
   }
   public void setIdPresupPestanaH(long _idPresupPestanaH)
   {
      // Any long, zero included, counts as a real value here. The key is marked for the next
      // insert or update, and its Null flag is cleared.
      this.idPresupPestanaH = _idPresupPestanaH;
      this.idPresupPestanaHModified = true;
      this.idPresupPestanaHNull = false;
   }
   public void setNullIdPresupPestanaH()
   {
      // Zero is only a placeholder. The Null flag set below makes insert and update bind SQL NULL
      // for this column instead of the number.
      this.idPresupPestanaH = 0;
      this.idPresupPestanaHModified = true;
      this.idPresupPestanaHNull = true;
   }
   public static double sumIdPresupPestanaH(Connection _connection, String _where)
      throws SQLException
   {
      // Gives the sum as a double even though the column is read as long. A filter matching no
      // rows gives 0.0, because getDouble maps SQL NULL to zero.
      return sumByCriteria(_connection, _where, "ID_PRESUP_PESTANA_H");
   }
   public boolean isNullIdPresupPestanaH()
   {
      return this.idPresupPestanaHNull;
   }
   public String getUpdateProgram()
   {
      // Never returns null: a null field and the literal text null both come back as an empty
      // string. isNullUpdateProgram still reports the stored Null flag.
      if (this.updateProgram == null)
      {
         return "";
      }
      else
      {
         // Compares only the exact lowercase text null, so other spellings such as NULL are
         // returned unchanged.
         if(this.updateProgram.equals("null"))
         {
            return "";
         } // else
         return this.updateProgram;
      } // else
   } //getUpdateProgram
   public void setUpdateProgram(String _updateProgram)
   {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      // A null argument sets the Null flag, so insert and update bind SQL NULL for this column. An
      // empty string is kept as a value and stays non-null.
      this.updateProgramNull = (this.updateProgram == null);
   }
   public void setNullUpdateProgram()
   {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
   }
   public boolean isNullUpdateProgram()
   {
      return this.updateProgramNull;
   }
   public String getUpdateUser()
   {
      if (this.updateUser == null)
      {
         return "";
      }
      else
      {
         // Same mapping as getUpdateProgram: a null field or the exact text null yields an empty
         // string.
         if(this.updateUser.equals("null"))
         {
            return "";
         } // else
         return this.updateUser;
      } // else
   } //getUpdateUser
   public void setUpdateUser(String _updateUser)
   {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      // A null argument behaves like setNullUpdateUser, and the column is still marked modified.
      this.updateUserNull = (this.updateUser == null);
   }
   public void setNullUpdateUser()
   {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
   }
   public boolean isNullUpdateUser()
   {
      return this.updateUserNull;
   }
   public Timestamp getCreateDateTs()
   {
      // Returns the stored reference itself, which is null when the column is null.
      return this.createDateTs;
   }
   public void setCreateDateTs(Timestamp _createDateTs)
   {
      this.createDateTs = _createDateTs;
      this.createDateTsModified = true;
      // A null argument is treated like setNullCreateDateTs, and the column is marked modified
      // either way.
      this.createDateTsNull = (this.createDateTs == null);
   }
   public void setNullCreateDateTs()
   {
      this.createDateTs = null;
      this.createDateTsModified = true;
      this.createDateTsNull = true;
   }
   public boolean isNullCreateDateTs()
   {
      return this.createDateTsNull;
   }
   public Timestamp getUpdateDateTs()
   {
      return this.updateDateTs;
   }
   public void setUpdateDateTs(Timestamp _updateDateTs)
   {
      this.updateDateTs = _updateDateTs;
      this.updateDateTsModified = true;
      this.updateDateTsNull = (this.updateDateTs == null);
   }
   public void setNullUpdateDateTs()
   {
      this.updateDateTs = null;
      this.updateDateTsModified = true;
      this.updateDateTsNull = true;
   }
   public boolean isNullUpdateDateTs()
   {
      return this.updateDateTsNull;
   }
   public long getOptimistLock()
   {
      // Holds the value last read, inserted or written by update. update and delete send it as the
      // expected version.
      return this.optimistLock;
   }
   public void setOptimistLock(long _optimistLock)
   {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
   }
   public void setNullOptimistLock()
   {
      // update and delete bind this.optimistLock directly without checking the Null flag, so after
      // this call they match a stored lock of 0.
      this.optimistLock = 0;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
   }
   public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException
   {
      // The version counters are summed like any other column and returned as a double.
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }
   public boolean isNullOptimistLock()
   {
      return this.optimistLockNull;
   }
   public long getIdPafuPresupuestoH()
   {
      return this.idPafuPresupuestoH;
   }
   public void setIdPafuPresupuestoH(long _idPafuPresupuestoH)
   {
      this.idPafuPresupuestoH = _idPafuPresupuestoH;
      this.idPafuPresupuestoHModified = true;
      this.idPafuPresupuestoHNull = false;
   }
   public void setNullIdPafuPresupuestoH()
   {
      this.idPafuPresupuestoH = 0;
      this.idPafuPresupuestoHModified = true;
      this.idPafuPresupuestoHNull = true;
   }
   public static double sumIdPafuPresupuestoH(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");
   }
   public boolean isNullIdPafuPresupuestoH()
   {
      return this.idPafuPresupuestoHNull;
   }
   public long getNumPestana()
   {
      return this.numPestana;
   }
   public void setNumPestana(long _numPestana)
   {
      this.numPestana = _numPestana;
      this.numPestanaModified = true;
      this.numPestanaNull = false;
   }
   public void setNullNumPestana()
   {
      this.numPestana = 0;
      this.numPestanaModified = true;
      this.numPestanaNull = true;
   }
   public static double sumNumPestana(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "NUM_PESTANA");
   }
   public boolean isNullNumPestana()
   {
      return this.numPestanaNull;
   }
   public double getGasPcs()
   {
      return this.gasPcs;
   }
   public void setGasPcs(double _gasPcs)
   {
      this.gasPcs = _gasPcs;
      this.gasPcsModified = true;
      this.gasPcsNull = false;
   }
   public void setNullGasPcs()
   {
      this.gasPcs = 0.0d;
      this.gasPcsModified = true;
      this.gasPcsNull = true;
   }
   public static double sumGasPcs(Connection _connection, String _where)
      throws SQLException
   {
      // GAS_PCS and the other decimal columns go through the same sumByCriteria query, and only
      // the column name differs.
      return sumByCriteria(_connection, _where, "GAS_PCS");
   }
   public boolean isNullGasPcs()
   {
      return this.gasPcsNull;
   }
   public double getEnergiaNeta()
   {
      return this.energiaNeta;
   }
   public void setEnergiaNeta(double _energiaNeta)
   {
      this.energiaNeta = _energiaNeta;
      this.energiaNetaModified = true;
      this.energiaNetaNull = false;
   }
   public void setNullEnergiaNeta()
   {
      this.energiaNeta = 0.0d;
      this.energiaNetaModified = true;
      this.energiaNetaNull = true;
   }
   public static double sumEnergiaNeta(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "ENERGIA_NETA");
   }
   public boolean isNullEnergiaNeta()
   {
      return this.energiaNetaNull;
   }
   public double getMinimoTecnico()
   {
      return this.minimoTecnico;
   }
   public void setMinimoTecnico(double _minimoTecnico)
   {
      this.minimoTecnico = _minimoTecnico;
      this.minimoTecnicoModified = true;
      this.minimoTecnicoNull = false;
   }
   public void setNullMinimoTecnico()
   {
      this.minimoTecnico = 0.0d;
      this.minimoTecnicoModified = true;
      this.minimoTecnicoNull = true;
   }
   public static double sumMinimoTecnico(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "MINIMO_TECNICO");
   }
   public boolean isNullMinimoTecnico()
   {
      return this.minimoTecnicoNull;
   }
   public double getPlenaCarga()
   {
      return this.plenaCarga;
   }
   public void setPlenaCarga(double _plenaCarga)
   {
      this.plenaCarga = _plenaCarga;
      this.plenaCargaModified = true;
      this.plenaCargaNull = false;
   }
   public void setNullPlenaCarga()
   {
      this.plenaCarga = 0.0d;
      this.plenaCargaModified = true;
      this.plenaCargaNull = true;
   }
   public static double sumPlenaCarga(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "PLENA_CARGA");
   }
   public boolean isNullPlenaCarga()
   {
      return this.plenaCargaNull;
   }
   public double getPotMaxima()
   {
      return this.potMaxima;
   }
   public void setPotMaxima(double _potMaxima)
   {
      this.potMaxima = _potMaxima;
      this.potMaximaModified = true;
      this.potMaximaNull = false;
   }
   public void setNullPotMaxima()
   {
      this.potMaxima = 0.0d;
      this.potMaximaModified = true;
      this.potMaximaNull = true;
   }
   public static double sumPotMaxima(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "POT_MAXIMA");
   }
   public boolean isNullPotMaxima()
   {
      return this.potMaximaNull;
   }
   public double getEficiencia()
   {
      return this.eficiencia;
   }
   public void setEficiencia(double _eficiencia)
   {
      this.eficiencia = _eficiencia;
      this.eficienciaModified = true;
      this.eficienciaNull = false;
   }
   public void setNullEficiencia()
   {
      this.eficiencia = 0.0d;
      this.eficienciaModified = true;
      this.eficienciaNull = true;
   }
   public static double sumEficiencia(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "EFICIENCIA");
   }
   public boolean isNullEficiencia()
   {
      return this.eficienciaNull;
   }

   // Clone an object without relations copies.
   public CenopePafuPresupPestanasH copy()
   {
      // Each set or setNull call on the new object raises that column's Modified flag. The copy
      // therefore has every column marked modified, and inserting it writes all fourteen columns,
      // key included.
      CenopePafuPresupPestanasH newObj = new CenopePafuPresupPestanasH();
      if (this.idPresupPestanaHNull)
      {
         newObj.setNullIdPresupPestanaH();
      } // if
      else
      {
         newObj.setIdPresupPestanaH(this.getIdPresupPestanaH());
      } // else
      if (this.updateProgramNull)
      {
         newObj.setNullUpdateProgram();
      } // if
      else
      {
         // Reads through getUpdateProgram, so a stored text null is copied as an empty string
         // rather than as the same text.
         newObj.setUpdateProgram(this.getUpdateProgram());
      } // else
      if (this.updateUserNull)
      {
         newObj.setNullUpdateUser();
      } // if
      else
      {
         newObj.setUpdateUser(this.getUpdateUser());
      } // else
      if (this.createDateTsNull)
      {
         newObj.setNullCreateDateTs();
      } // if
      else
      {
         // The Timestamp reference is shared, not duplicated, so both objects point at the same
         // instance.
         newObj.setCreateDateTs(this.getCreateDateTs());
      } // else
      if (this.updateDateTsNull)
      {
         newObj.setNullUpdateDateTs();
      } // if
      else
      {
         newObj.setUpdateDateTs(this.getUpdateDateTs());
      } // else
      // The version counter is copied too, so update on the copy matches the same row version as
      // the original.
      if (this.optimistLockNull)
      {
         newObj.setNullOptimistLock();
      } // if
      else
      {
         newObj.setOptimistLock(this.getOptimistLock());
      } // else
      if (this.idPafuPresupuestoHNull)
      {
         newObj.setNullIdPafuPresupuestoH();
      } // if
      else
      {
         newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
      } // else
      if (this.numPestanaNull)
      {
         newObj.setNullNumPestana();
      } // if
      else
      {
         newObj.setNumPestana(this.getNumPestana());
      } // else
      if (this.gasPcsNull)
      {
         newObj.setNullGasPcs();
      } // if
      else
      {
         newObj.setGasPcs(this.getGasPcs());
      } // else
      if (this.energiaNetaNull)
      {
         newObj.setNullEnergiaNeta();
      } // if
      else
      {
         newObj.setEnergiaNeta(this.getEnergiaNeta());
      } // else
      if (this.minimoTecnicoNull)
      {
         newObj.setNullMinimoTecnico();
      } // if
      else
      {
         newObj.setMinimoTecnico(this.getMinimoTecnico());
      } // else
      if (this.plenaCargaNull)
      {
         newObj.setNullPlenaCarga();
      } // if
      else
      {
         newObj.setPlenaCarga(this.getPlenaCarga());
      } // else
      if (this.potMaximaNull)
      {
         newObj.setNullPotMaxima();
      } // if
      else
      {
         newObj.setPotMaxima(this.getPotMaxima());
      } // else
      if (this.eficienciaNull)
      {
         newObj.setNullEficiencia();
      } // if
      else
      {
         newObj.setEficiencia(this.getEficiencia());
      } // else
      return newObj;
   }

   /**
    * Called after a successful insert, insertAll or update and at the end of loadResultSet, so a
    * later update sends only the columns changed after that point. Values and Null flags are left
    * as they are.
    */
   protected void resetModifiedFlags()
   {
      this.idPresupPestanaHModified = false;
      this.updateProgramModified = false;
      this.updateUserModified = false;
      this.createDateTsModified = false;
      this.updateDateTsModified = false;
      this.optimistLockModified = false;
      this.idPafuPresupuestoHModified = false;
      this.numPestanaModified = false;
      this.gasPcsModified = false;
      this.energiaNetaModified = false;
      this.minimoTecnicoModified = false;
      this.plenaCargaModified = false;
      this.potMaximaModified = false;
      this.eficienciaModified = false;
   }

   /**
    * Marks every column modified without touching values. delete calls it so that a later insert
    * or update of this object writes all columns.
    */
   protected void setModifiedFlags()
   {
      this.idPresupPestanaHModified = true;
      this.updateProgramModified = true;
      this.updateUserModified = true;
      this.createDateTsModified = true;
      this.updateDateTsModified = true;
      this.optimistLockModified = true;
      this.idPafuPresupuestoHModified = true;
      this.numPestanaModified = true;
      this.gasPcsModified = true;
      this.energiaNetaModified = true;
      this.minimoTecnicoModified = true;
      this.plenaCargaModified = true;
      this.potMaximaModified = true;
      this.eficienciaModified = true;
   }

   // Insert the actual object in the database (only inserts the fields corresponding
   // to this object, does not insert related objects)
   public boolean insert(Connection _connection)
      throws SQLException
   {
      // Builds the column list and the placeholder list from the Modified flags, in the same
      // column order used later for binding. A column must appear in both passes, or placeholders
      // and parameters fall out of step.
      StringBuffer strColumns = new StringBuffer(223);
      StringBuffer strValues = new StringBuffer(42);
      // Separator for the next item: a space before the first column and a comma after it. With
      // only the key and GAS_PCS modified, the lists become
      // "ID_PRESUP_PESTANA_H","GAS_PCS","OPTIMIST_LOCK" and  ?,?,?.
      char cFirstTime = ' ';
      if (this.idPresupPestanaHModified)
      {
         strColumns.append(cFirstTime);
         // Column names are written as quoted identifiers, which the database matches with exact
         // case, so they must keep this exact uppercase spelling.
         strColumns.append('"');
         strColumns.append("ID_PRESUP_PESTANA_H");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.updateProgramModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.updateUserModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.createDateTsModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE_TS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.updateDateTsModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE_TS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.idPafuPresupuestoHModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_PRESUPUESTO_H");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.numPestanaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NUM_PESTANA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.gasPcsModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("GAS_PCS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.energiaNetaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ENERGIA_NETA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.minimoTecnicoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MINIMO_TECNICO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.plenaCargaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PLENA_CARGA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.potMaximaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POT_MAXIMA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      if (this.eficienciaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("EFICIENCIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      } // if
      // OPTIMIST_LOCK is appended whatever its Modified flag says. Every insert therefore writes
      // it, even when no other column was modified.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // The initial capacity is only a size hint, and StringBuffer grows if the text turns out
      // longer.
      StringBuffer strSentence = new StringBuffer (53 + strColumns.length() + strValues.length());
      strSentence.append ("INSERT INTO CENOPE_PAFU_PRESUP_PESTANAS_H(");
      strSentence.append (strColumns);
      strSentence.append (") VALUES (");
      strSentence.append (strValues);
      strSentence.append (")");
      PreparedStatement ps = null;
      // JDBC parameter positions start at 1 and advance only for columns that were added to the
      // list above.
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(strSentence.toString());
         if (this.idPresupPestanaHModified)
         {
            if (this.idPresupPestanaHNull)
            {
               // NUMERIC is passed for null long columns, VARCHAR for strings, TIMESTAMP for dates
               // and DOUBLE for the decimal columns.
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } // if
            else
            {
               ps.setLong(iIndex, this.idPresupPestanaH);
            } // else
            iIndex++;
         } // if
         if (this.updateProgramModified)
         {
            if (this.updateProgramNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } // if
            else
            {
               ps.setString(iIndex, this.updateProgram);
            } // else
            iIndex++;
         } // if
         if (this.updateUserModified)
         {
            if (this.updateUserNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } // if
            else
            {
               ps.setString(iIndex, this.updateUser);
            } // else
            iIndex++;
         } // if
         if (this.createDateTsModified)
         {
            if (this.createDateTsNull)
            {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } // if
            else
            {
               ps.setTimestamp(iIndex, this.createDateTs);
            } // else
            iIndex++;
         } // if
         if (this.updateDateTsModified)
         {
            if (this.updateDateTsNull)
            {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } // if
            else
            {
               ps.setTimestamp(iIndex, this.updateDateTs);
            } // else
            iIndex++;
         } // if
         if (this.idPafuPresupuestoHModified)
         {
            if (this.idPafuPresupuestoHNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } // if
            else
            {
               ps.setLong(iIndex, this.idPafuPresupuestoH);
            } // else
            iIndex++;
         } // if
         if (this.numPestanaModified)
         {
            if (this.numPestanaNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } // if
            else
            {
               ps.setLong(iIndex, this.numPestana);
            } // else
            iIndex++;
         } // if
         if (this.gasPcsModified)
         {
            if (this.gasPcsNull)
            {
               ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } // if
            else
            {
               ps.setDouble(iIndex, this.gasPcs);
            } // else
            iIndex++;
         } // if
         if (this.energiaNetaModified)
         {
            if (this.energiaNetaNull)
            {
               ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } // if
            else
            {
               ps.setDouble(iIndex, this.energiaNeta);
            } // else
            iIndex++;
         } // if
         if (this.minimoTecnicoModified)
         {
            if (this.minimoTecnicoNull)
            {
               ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } // if
            else
            {
               ps.setDouble(iIndex, this.minimoTecnico);
            } // else
            iIndex++;
         } // if
         if (this.plenaCargaModified)
         {
            if (this.plenaCargaNull)
            {
               ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } // if
            else
            {
               ps.setDouble(iIndex, this.plenaCarga);
            } // else
            iIndex++;
         } // if
         if (this.potMaximaModified)
         {
            if (this.potMaximaNull)
            {
               ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } // if
            else
            {
               ps.setDouble(iIndex, this.potMaxima);
            } // else
            iIndex++;
         } // if
         if (this.eficienciaModified)
         {
            if (this.eficienciaNull)
            {
               ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } // if
            else
            {
               ps.setDouble(iIndex, this.eficiencia);
            } // else
            iIndex++;
         } // if
         // The last placeholder is OPTIMIST_LOCK, which is always bound to 1 for a new row
         // whatever the object held before.
         ps.setLong(iIndex, 1);
         // setOptimistLock also raises the lock's Modified flag, which resetModifiedFlags clears
         // below once executeUpdate returns.
         this.setOptimistLock(1);
         ps.executeUpdate();
      } finally
      {
         if (ps != null)
         {
            ps.close();
         } // if (ps != null)
      } // finally
      // Reached only when executeUpdate returned. If it threw, the Modified flags stay set and a
      // retried insert sends the same columns.
      this.resetModifiedFlags();
      return true;
   }

   // Insert the actual object in the database (inserts all the fields)
   public boolean insertAll(Connection _connection)
      throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         // Unlike insert, this binds all fourteen parameters regardless of the Modified flags, and
         // writes SQL NULL wherever a Null flag is set.
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if (this.idPresupPestanaHNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } // if
         else
         {
            ps.setLong(iIndex, this.idPresupPestanaH);
         } // else
         iIndex++;
         if (this.updateProgramNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } // if
         else
         {
            ps.setString(iIndex, this.updateProgram);
         } // else
         iIndex++;
         if (this.updateUserNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } // if
         else
         {
            ps.setString(iIndex, this.updateUser);
         } // else
         iIndex++;
         if (this.createDateTsNull)
         {
            ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
         } // if
         else
         {
            // Binds a new Timestamp built from getTime, which carries millisecond precision, so
            // nanoseconds below one millisecond are not sent. The Null flag guards the
            // dereference, so it must agree with the field.
            ps.setTimestamp(iIndex, new Timestamp(this.createDateTs.getTime()));
         } // else
         iIndex++;
         if (this.updateDateTsNull)
         {
            ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
         } // if
         else
         {
            ps.setTimestamp(iIndex, new Timestamp(this.updateDateTs.getTime()));
         } // else
         iIndex++;
         if (this.idPafuPresupuestoHNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } // if
         else
         {
            ps.setLong(iIndex, this.idPafuPresupuestoH);
         } // else
         iIndex++;
         if (this.numPestanaNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } // if
         else
         {
            ps.setLong(iIndex, this.numPestana);
         } // else
         iIndex++;
         if (this.gasPcsNull)
         {
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
         } // if
         else
         {
            ps.setDouble(iIndex, this.gasPcs);
         } // else
         iIndex++;
         if (this.energiaNetaNull)
         {
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
         } // if
         else
         {
            ps.setDouble(iIndex, this.energiaNeta);
         } // else
         iIndex++;
         if (this.minimoTecnicoNull)
         {
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
         } // if
         else
         {
            ps.setDouble(iIndex, this.minimoTecnico);
         } // else
         iIndex++;
         if (this.plenaCargaNull)
         {
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
         } // if
         else
         {
            ps.setDouble(iIndex, this.plenaCarga);
         } // else
         iIndex++;
         if (this.potMaximaNull)
         {
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
         } // if
         else
         {
            ps.setDouble(iIndex, this.potMaxima);
         } // else
         iIndex++;
         if (this.eficienciaNull)
         {
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
         } // if
         else
         {
            ps.setDouble(iIndex, this.eficiencia);
         } // else
         iIndex++;
         // Position 14 is OPTIMIST_LOCK, which is set to 1 here as in insert.
         ps.setLong(iIndex, 1);
         this.setOptimistLock(1);
         ps.executeUpdate();
      } finally
      {
         if (ps != null)
         {
            ps.close();
         } // if (ps != null)
      } // finally
      this.resetModifiedFlags();
      return true;
   }

   // Update an object in the database (optimistic variable included)
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      // Builds a SET list from the Modified flags and then binds values in the same order. The new
      // lock, the key and the old lock follow for the version column and the WHERE clause.
      StringBuffer strSet = new StringBuffer(251);
      char cFirstTime = ' ';
      // Tracks whether any data column was modified. OPTIMIST_LOCK alone does not count, so an
      // object with no modified columns sends nothing.
      boolean hasColumnToUpdate = false;
      // Starting value only; it is replaced inside the try block before being bound.
      long lNextOptimistLock = 1;
      if (this.idPresupPestanaHModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ID_PRESUP_PESTANA_H");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.updateProgramModified)
      {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.updateUserModified)
      {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.createDateTsModified)
      {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE_TS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.updateDateTsModified)
      {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE_TS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.idPafuPresupuestoHModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ID_PAFU_PRESUPUESTO_H");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.numPestanaModified)
      {
         strSet.append(cFirstTime);
         strSet.append("NUM_PESTANA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.gasPcsModified)
      {
         strSet.append(cFirstTime);
         strSet.append("GAS_PCS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.energiaNetaModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ENERGIA_NETA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.minimoTecnicoModified)
      {
         strSet.append(cFirstTime);
         strSet.append("MINIMO_TECNICO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.plenaCargaModified)
      {
         strSet.append(cFirstTime);
         strSet.append("PLENA_CARGA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.potMaximaModified)
      {
         strSet.append(cFirstTime);
         strSet.append("POT_MAXIMA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      if (this.eficienciaModified)
      {
         strSet.append(cFirstTime);
         strSet.append("EFICIENCIA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      } // if
      // The version column is always in the SET list, so each update that runs also bumps the
      // version.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      // When false, no statement runs, the lock and flags stay as they are, and the method still
      // returns true.
      if (hasColumnToUpdate)
      {
         StringBuffer strSentence = new StringBuffer(89 + strSet.length());
         strSentence.append("UPDATE CENOPE_PAFU_PRESUP_PESTANAS_H SET ");
         strSentence.append(strSet);
         // Matches on both the key and the current lock, so the write succeeds only if the row
         // still carries the version this object last saw.
         strSentence.append(" WHERE ID_PRESUP_PESTANA_H=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if (this.idPresupPestanaHModified)
            {
               if (this.idPresupPestanaHNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } // if
               else
               {
                  psUpdate.setLong(iIndex, this.idPresupPestanaH);
               } // else
               iIndex++;
            } // if
            if (this.updateProgramModified)
            {
               if (this.updateProgramNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } // if
               else
               {
                  psUpdate.setString(iIndex, this.updateProgram);
               } // else
               iIndex++;
            } // if
            if (this.updateUserModified)
            {
               if (this.updateUserNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } // if
               else
               {
                  psUpdate.setString(iIndex, this.updateUser);
               } // else
               iIndex++;
            } // if
            if (this.createDateTsModified)
            {
               if (this.createDateTsNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
               } // if
               else
               {
                  psUpdate.setTimestamp(iIndex, this.createDateTs);
               } // else
               iIndex++;
            } // if
            if (this.updateDateTsModified)
            {
               if (this.updateDateTsNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
               } // if
               else
               {
                  psUpdate.setTimestamp(iIndex, this.updateDateTs);
               } // else
               iIndex++;
            } // if
            if (this.idPafuPresupuestoHModified)
            {
               if (this.idPafuPresupuestoHNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } // if
               else
               {
                  psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
               } // else
               iIndex++;
            } // if
            if (this.numPestanaModified)
            {
               if (this.numPestanaNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } // if
               else
               {
                  psUpdate.setLong(iIndex, this.numPestana);
               } // else
               iIndex++;
            } // if
            if (this.gasPcsModified)
            {
               if (this.gasPcsNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
               } // if
               else
               {
                  psUpdate.setDouble(iIndex, this.gasPcs);
               } // else
               iIndex++;
            } // if
            if (this.energiaNetaModified)
            {
               if (this.energiaNetaNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
               } // if
               else
               {
                  psUpdate.setDouble(iIndex, this.energiaNeta);
               } // else
               iIndex++;
            } // if
            if (this.minimoTecnicoModified)
            {
               if (this.minimoTecnicoNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
               } // if
               else
               {
                  psUpdate.setDouble(iIndex, this.minimoTecnico);
               } // else
               iIndex++;
            } // if
            if (this.plenaCargaModified)
            {
               if (this.plenaCargaNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
               } // if
               else
               {
                  psUpdate.setDouble(iIndex, this.plenaCarga);
               } // else
               iIndex++;
            } // if
            if (this.potMaximaModified)
            {
               if (this.potMaximaNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
               } // if
               else
               {
                  psUpdate.setDouble(iIndex, this.potMaxima);
               } // else
               iIndex++;
            } // if
            if (this.eficienciaModified)
            {
               if (this.eficienciaNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
               } // if
               else
               {
                  psUpdate.setDouble(iIndex, this.eficiencia);
               } // else
               iIndex++;
            } // if
            // The next version wraps at 99: a lock of 5 becomes 6, 98 becomes 99, and 99 becomes
            // 1. The WHERE clause still binds the current value, so the wrap does not affect
            // matching.
            if (this.optimistLock < 99)
            {
               lNextOptimistLock = this.optimistLock + 1;
            } // if ...
            else
            {
               lNextOptimistLock = 1;
            } // else ...
            // Binding order after the SET values is new lock, then key, then old lock, which
            // matches the placeholders in the order the sentence text lists them.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // The key bound in the WHERE clause is the in-memory value. If setIdPresupPestanaH was
            // called since the read, the statement looks for that new key, and the SET list writes
            // it as well.
            psUpdate.setLong(iIndex, idPresupPestanaH);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);
            // Zero rows means no row had this key with this lock, because the row was removed or
            // its OPTIMIST_LOCK changed since this object loaded it. The exception leaves the
            // object's lock and flags unchanged.
            if (psUpdate.executeUpdate() == 0)
            {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_PESTANAS_H");
            } // if
         } // try
         finally
         {
            if (psUpdate != null)
            {
               psUpdate.close();
            } // if (psUpdate != null)
         } // finally
         // The object adopts the new version only after a successful write, so a following update
         // or delete matches the row as it is now stored.
         this.setOptimistLock(lNextOptimistLock);
         this.resetModifiedFlags();
      } // if (hasColumnToUpdate)
      return true;
   }

   // Delete an object from the database (optimistic variable included)
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         // Deletes by key and lock without consulting any flags. The object's fields, lock
         // included, are kept afterwards.
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, this.idPresupPestanaH);
         iIndex++;
         ps.setLong(iIndex, this.optimistLock);
         // Throws when no row matched, just as update does.
         if (ps.executeUpdate() == 0)
         {
            throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PAFU_PRESUP_PESTANAS_H");
         } // if
      } finally
      {
         if (ps != null)
         {
            ps.close();
         } // if (ps != null)
      } // finally
      // Marks all columns modified so that inserting this object again writes every column.
      // OPTIMIST_LOCK keeps its old value, and insert sets it to 1 anyway.
      this.setModifiedFlags();
      return true;
   }

   // Read from the database an object and rebuild it.
   public static CenopePafuPresupPestanasH read(Connection _connection, long _idPresupPestanaH)
      throws SQLException
   {
      // Builds a fresh object, loads the first matching row into it and returns it, or returns
      // null when the key is absent.
      CenopePafuPresupPestanasH refCenopePafuPresupPestanasH = new CenopePafuPresupPestanasH();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idPresupPestanaH);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
         refCenopePafuPresupPestanasH.loadResultSet(rs);
      } // if
      else
      {
         refCenopePafuPresupPestanasH = null;
      } // else
      // Under JDBC rules, closing the statement also closes the result set it produced.
      ps.close();
      return refCenopePafuPresupPestanasH;
   }

   /**
    * Copies the current row of the result set into this object by column name, so the caller must
    * position the cursor with next beforehand. Each wasNull call must come right after the getter
    * for its own column, because it reports only on the last value read.
    */
   public void loadResultSet(ResultSet _rs)
      throws SQLException
   {
      // getLong and getDouble return 0 for SQL NULL, so the Null flags are what tell a stored zero
      // apart from a missing value.
      this.idPresupPestanaH = _rs.getLong("ID_PRESUP_PESTANA_H");
      this.idPresupPestanaHNull = _rs.wasNull();
      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
      this.updateProgramNull = _rs.wasNull();
      this.updateUser = _rs.getString("UPDATE_USER");
      this.updateUserNull = _rs.wasNull();
      // When present, the timestamp is read twice, and wasNull below refers to the second read.
      // When absent, wasNull refers to the read in the condition, so in both cases it reflects
      // this column.
      if (_rs.getTimestamp("CREATE_DATE_TS") != null)
      {
         this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
      } // if
      else
      {
         this.createDateTs = null;
      } // else
      this.createDateTsNull = _rs.wasNull();
      if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
      {
         this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
      } // if
      else
      {
         this.updateDateTs = null;
      } // else
      this.updateDateTsNull = _rs.wasNull();
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull = _rs.wasNull();
      this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
      this.idPafuPresupuestoHNull = _rs.wasNull();
      this.numPestana = _rs.getLong("NUM_PESTANA");
      this.numPestanaNull = _rs.wasNull();
      this.gasPcs = _rs.getDouble("GAS_PCS");
      this.gasPcsNull = _rs.wasNull();
      this.energiaNeta = _rs.getDouble("ENERGIA_NETA");
      this.energiaNetaNull = _rs.wasNull();
      this.minimoTecnico = _rs.getDouble("MINIMO_TECNICO");
      this.minimoTecnicoNull = _rs.wasNull();
      this.plenaCarga = _rs.getDouble("PLENA_CARGA");
      this.plenaCargaNull = _rs.wasNull();
      this.potMaxima = _rs.getDouble("POT_MAXIMA");
      this.potMaximaNull = _rs.wasNull();
      this.eficiencia = _rs.getDouble("EFICIENCIA");
      this.eficienciaNull = _rs.wasNull();
      // Leaves the object with no pending changes, so an immediate update sends nothing.
      this.resetModifiedFlags();
   }

   // Search objects
   public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      Statement myStatement;
      ResultSet ls_rs;
      // Filter and sort text are pasted into the SQL as written, so callers pass complete SQL
      // fragments. For example, where NUM_PESTANA = 2 with sort NUM_PESTANA DESC gives SELECT *
      // FROM CENOPE_PAFU_PRESUP_PESTANAS_H WHERE NUM_PESTANA = 2  ORDER BY NUM_PESTANA DESC. A
      // null or blank argument leaves its clause out.
      String query = "SELECT * FROM CENOPE_PAFU_PRESUP_PESTANAS_H ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      } // if
      if (_sort != null && _sort.trim().length() > 0)
      {
         query += " ORDER BY " + _sort + " ";
      } // if
      myStatement = _connection.createStatement();
      ls_rs = myStatement.executeQuery(query);
      // Reads every row up front into a Vector of objects, each with its Modified flags cleared.
      // No rows yields an empty Vector, not null.
      Vector myCenopePafuPresupPestanasHes = new Vector();
      while (ls_rs.next())
      {
         CenopePafuPresupPestanasH myCenopePafuPresupPestanasH = new CenopePafuPresupPestanasH();
         myCenopePafuPresupPestanasH.loadResultSet(ls_rs);
         myCenopePafuPresupPestanasHes.addElement(myCenopePafuPresupPestanasH);
      } // while
      ls_rs.close();
      // The objects already built hold no reference to the statement or result set, so both can be
      // closed before returning.
      myStatement.close();
      return myCenopePafuPresupPestanasHes;
   } // search

   // Search Iterator
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      Statement myStatement;
      ResultSet ls_rs;
      // Builds the query the same way as search, but no rows are read here.
      String query = "SELECT * FROM CENOPE_PAFU_PRESUP_PESTANAS_H ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      } // if
      if (_sort != null && _sort.trim().length() > 0)
      {
         query += " ORDER BY " + _sort + " ";
      } // if
      myStatement = _connection.createStatement();
      // The statement stays open after this method returns. The iterator's close method reaches it
      // through the result set and closes both, so the caller must call close when finished.
      ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopePafuPresupPestanasHes = new SQLIterator(ls_rs);
      return itCenopePafuPresupPestanasHes;
   } // searchIterator

   public static long countByCriteria(Connection _connection, String _where)
      throws SQLException
   {
      // COUNT(*) yields exactly one row even when nothing matches, so next is called without a
      // check, and a filter matching nothing returns 0.
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_PESTANAS_H ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      } //if
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   } // countByCriteria


   /**
    * Shared by every public sum method. The column name is concatenated into the SELECT, so it
    * must name a real column of this table.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_PESTANAS_H ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      } //if
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      // SUM over no rows, or over only null values, gives SQL NULL, which getDouble turns into
      // 0.0. An empty match and a true zero total therefore look the same.
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   } // sumByCriteria


   /**
    * Runs the aggregate named by the caller over one column and returns its value as an Object.
    * The two public wrappers pass MAX or MIN.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException
   {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_PESTANAS_H ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      } //if
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      // With no matching rows, MAX and MIN still return one row holding SQL NULL, so getObject
      // yields null and that null is returned.
      if (ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof BigDecimal)
         {
            // Numeric results arriving as BigDecimal are converted to Double, which rounds values
            // needing more than double precision. Other types pass through as the driver returns
            // them.
            obj_result = new Double( ( (BigDecimal) obj_result).doubleValue());
         } // if
         else
         if (obj_result instanceof Timestamp)
         {
            // Timestamp results become java.sql.Date built from the same milliseconds. For
            // example, MAX(UPDATE_DATE_TS) comes back as a Date, not a Timestamp, so callers must
            // cast accordingly.
            obj_result = new Date( ( (Timestamp) obj_result).getTime());
         } // else if
      } // if
      ls_rs.close();
      myStatement.close();
      return obj_result;
   } // functionByCriteria


   /**
    * The result type follows the column: Double for numbers returned as BigDecimal, Date for
    * timestamps, String for text, and null when nothing matches.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   } //maxByCriteria


   /**
    * Applies the same conversions as maxByCriteria, using the MIN aggregate.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   } //minByCriteria

   // Get key from sequence and put it into the key object attribute
   public void newId(Connection _connection)
      throws SQLException
   {
      ResultSet rs = null;
      Statement st = null;
      try
      {
         st = _connection.createStatement();
         // Draws the next value of sequence CENOPE_SEQ_PAFU_PRESUP_PEST_H with the NEXTVAL FROM
         // DUAL form. Each call consumes a sequence value whether or not the row is later
         // inserted.
         rs = st.executeQuery ("SELECT CENOPE_SEQ_PAFU_PRESUP_PEST_H.NEXTVAL FROM DUAL");
         if (rs.next())
         {
            // setIdPresupPestanaH marks the key modified, so the next insert includes it. If the
            // query returns no row, the key is left unchanged.
            this.setIdPresupPestanaH(rs.getLong (1));
         }
         rs.close();
      } // "try" block
      finally
      {
         if (st != null)
         {
            st.close();
         } // if (st != null)
      } // finally
   }

   /**
    * Borrows a connection from the Pool singleton and delegates to newId(Connection). The
    * connection goes back through freeConnection even when the query throws.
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
      } finally
      {
         if (conn != null)
         {
            refPool.freeConnection(conn);
         } // if (conn != null)
      } // finally
   }

   // Inner class for internal use of iterators
   protected static class SQLIterator implements ISQLIterator
   {
      /**
       * The result set the iterator reads from; the iterator owns it and its statement from
       * construction until close.
       */
      ResultSet rs;
      /**
       * True while rs is positioned on a row not yet returned. It is computed one row ahead of
       * next.
       */
      boolean ne;
      public SQLIterator(ResultSet _rs) throws SQLException
      {
         rs = _rs;
         // Moves to the first row at construction, so hasNext is correct before any call to next,
         // and an empty result gives false at once.
         ne = rs.next();
      } // SQLIterator
      public boolean hasNext()
         throws SQLException
      {
         return ne;
      } // hasNext
      public Object next()
         throws SQLException
      {
         // Builds an object from the current row, then moves the cursor forward and records
         // whether another row exists. Moving before loading would skip a row.
         if (hasNext())
         {
            CenopePafuPresupPestanasH myCenopePafuPresupPestanasH = new CenopePafuPresupPestanasH();
            myCenopePafuPresupPestanasH.loadResultSet(rs);
            ne = rs.next();
            return myCenopePafuPresupPestanasH;
         } // if
         else
         {
            // Calling next after the last row throws NoSuchElementException, as java.util
            // iterators do.
            throw new NoSuchElementException();
         } // else
      } // next
      public void close()
         throws SQLException
      {
         // The statement is fetched before the result set is closed, because getStatement cannot
         // be called on a closed result set. Closing both releases what searchIterator opened.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      } // close
   } // SQLIterator
} // CenopePafuPresupPestanasH
