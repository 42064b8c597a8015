/*
 * Maps rows of the CENOPE_PAME_TERMO_BATCH table onto objects and runs the JDBC statements that
 * read, insert, update, delete and aggregate them. Each column is held as a value, a null flag and
 * a modified flag. Setters raise the modified flag, and insert and update build their column lists
 * from those flags, binding parameters in the same fixed column order in which they append names.
 * The OPTIMIST_LOCK column acts as a row version that guards update and delete: both match on the
 * key and on the version last seen, and a miss raises GcgcCorruptedRegisterException. Loading a
 * row, a successful insert and a successful update clear the modified flags, while delete raises
 * them all. Static helpers search, count, sum and take MAX or MIN using caller-supplied SQL
 * fragments, and a look-ahead iterator streams rows from a statement that stays open until the
 * iterator is closed.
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that represents the table CENOPE_PAME_TERMO_BATCH
 */
public class CenopePameTermoBatch {

   
   
   /**
    * Lists all columns in one fixed order, with OPTIMIST_LOCK last. insertAll binds one value per
    * listed column in exactly this sequence. Adding or moving a column here means changing the
    * binding sequence in insertAll the same way, or values land in the wrong columns.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAME_TERMO_BATCH" +
      "(" +
      "ID_PAME_TERMO_BATCH,"+
"N_COMBUSTIBLE,"+
"N_SUBTIPO_COMBUSTIBLE,"+
"N_TIPO_COMBUSTIBLE,"+
"ID_SECUENCIAL_ELEMENTOS,"+
"CALORIAS,"+
"CREATE_DATE,"+
"UPDATE_DATE,"+
"UPDATE_PROGRAM,"+
"UPDATE_USER,"+
"FECHA,"+
"PORCENTAJE_CALORIAS,"+
"LORDA_PER_TIPO,"+
"NETA_PER_TIPO,"+
"CONSUMO,"+
"PCI,"+
"CONSUMO_ESPEC_NETO,"+
"CONSUMO_ESPEC_BRUTO,"+
"COD_UNIDAD_PCI,"+
"AZUFRE_CONSUMO,"+
"REGULARIZACION,"+
"OPTIMIST_LOCK"+

      ")" +
      " VALUES" +
      "(" +
      "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"+

      ")";
   /**
    * Matches on both the key and the version. If another writer has advanced OPTIMIST_LOCK since
    * this object was loaded, no row matches, and delete turns that zero count into an exception.
    */
   private static final String SQL_DELETE =
      "DELETE FROM CENOPE_PAME_TERMO_BATCH" +
      " WHERE ID_PAME_TERMO_BATCH=?" +
      " AND OPTIMIST_LOCK=?";
   /**
    * Selects every column with *. loadResultSet picks values by column name, so the physical
    * column order of the table does not affect reading.
    */
   private static final String SQL_READ =
      "SELECT * FROM CENOPE_PAME_TERMO_BATCH" +
      " WHERE ID_PAME_TERMO_BATCH=?";

   
   /**
    * Each column is kept as three fields: the value, a Null flag that stays true until a value is
    * set or loaded, and a Modified flag that decides whether insert and update mention the column
    * at all. A new object has every column null and none modified.
    */
   private long idPameTermoBatch;
   private boolean idPameTermoBatchNull = true;
   private boolean idPameTermoBatchModified = false;

   /**
    * Long columns are bound as NUMERIC when null and with setLong otherwise. A null long reads
    * back as 0 from its getter, so only the isNull method distinguishes a real 0 from a missing
    * value.
    */
   private long nCombustible;
   private boolean nCombustibleNull = true;
   private boolean nCombustibleModified = false;

   private long nSubtipoCombustible;
   private boolean nSubtipoCombustibleNull = true;
   private boolean nSubtipoCombustibleModified = false;

   private long nTipoCombustible;
   private boolean nTipoCombustibleNull = true;
   private boolean nTipoCombustibleModified = false;

   private long idSecuencialElementos;
   private boolean idSecuencialElementosNull = true;
   private boolean idSecuencialElementosModified = false;

   /**
    * Double columns are bound as DOUBLE when null and with setDouble otherwise. As with the longs,
    * the getter returns 0 for a null column.
    */
   private double calorias;
   private boolean caloriasNull = true;
   private boolean caloriasModified = false;

   /**
    * Unlike updateDate and fecha, createDate has no truncating setter; both of its setters store
    * the value unchanged. If no setter has touched it, insert stamps it with the current time.
    */
   private Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;

   /**
    * Its plain setter passes the value through SQLLanguageHelper.simpleDateWithoutTime, while
    * setUpdateDateExtended and loadResultSet store the value unchanged.
    */
   private Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;

   /**
    * A literal text "null" stored here is reported as an empty string by the getter, although the
    * null flag stays false and insert or update writes the text as is.
    */
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;

   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;

   /**
    * Row version used by update and delete. insert and insertAll write 1, and each successful
    * update moves it forward through 1..99, then wraps to 1. insert and update write this column
    * themselves, without consulting optimistLockModified.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   /**
    * Handled like updateDate: setFecha goes through SQLLanguageHelper.simpleDateWithoutTime, while
    * setFechaExtended and loadResultSet keep the value as given.
    */
   private Date fecha;
   private boolean fechaNull = true;
   private boolean fechaModified = false;

   private double porcentajeCalorias;
   private boolean porcentajeCaloriasNull = true;
   private boolean porcentajeCaloriasModified = false;

   private double lordaPerTipo;
   private boolean lordaPerTipoNull = true;
   private boolean lordaPerTipoModified = false;

   private double netaPerTipo;
   private boolean netaPerTipoNull = true;
   private boolean netaPerTipoModified = false;

   private double consumo;
   private boolean consumoNull = true;
   private boolean consumoModified = false;

   private double pci;
   private boolean pciNull = true;
   private boolean pciModified = false;

   private double consumoEspecNeto;
   private boolean consumoEspecNetoNull = true;
   private boolean consumoEspecNetoModified = false;

   private double consumoEspecBruto;
   private boolean consumoEspecBrutoNull = true;
   private boolean consumoEspecBrutoModified = false;

   /**
    * The one long column among the measurement fields; it binds as NUMERIC, not DOUBLE.
    */
   private long codUnidadPci;
   private boolean codUnidadPciNull = true;
   private boolean codUnidadPciModified = false;

   private double azufreConsumo;
   private boolean azufreConsumoNull = true;
   private boolean azufreConsumoModified = false;

   private double regularizacion;
   private boolean regularizacionNull = true;
   private boolean regularizacionModified = false;


   /**
    * Returns 0 both for a stored 0 and for a null key; isNullIdPameTermoBatch tells the two apart.
    */
   public long getIdPameTermoBatch() {
      return idPameTermoBatch;
   }

   /**
    * Raising the modified flag is what puts ID_PAME_TERMO_BATCH into the next insert or SET
    * clause. newId also sets the key through this method.
    */
   public void setIdPameTermoBatch(long _idPameTermoBatch) {
      this.idPameTermoBatch = _idPameTermoBatch;
      this.idPameTermoBatchModified = true;
      this.idPameTermoBatchNull = false;
   }

   /**
    * Stores 0 but flags the column as null and modified, so insert and update bind SQL NULL for
    * it, not 0.
    */
   public void setNullIdPameTermoBatch() {
      this.idPameTermoBatch = 0;
      this.idPameTermoBatchModified = true;
      this.idPameTermoBatchNull = true;
   }

   /**
    * Delegates to sumByCriteria with the column name. When nothing matches, SQL SUM yields NULL,
    * which getDouble reports as 0.0.
    */
   public static double sumIdPameTermoBatch(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PAME_TERMO_BATCH");
   }

   public boolean isNullIdPameTermoBatch() {
      return idPameTermoBatchNull;
   }

   /**
    * Returns 0 when the column is null; check isNullNCombustible before treating 0 as data.
    */
   public long getNCombustible() {
      return nCombustible;
   }

   /**
    * The first call on a fresh object flips the null flag to false, so this column is written as a
    * number from then on.
    */
   public void setNCombustible(long _nCombustible) {
      this.nCombustible = _nCombustible;
      this.nCombustibleModified = true;
      this.nCombustibleNull = false;
   }

   /**
    * The next insert or update writes SQL NULL into N_COMBUSTIBLE, because both flags are raised
    * here.
    */
   public void setNullNCombustible() {
      this.nCombustible = 0;
      this.nCombustibleModified = true;
      this.nCombustibleNull = true;
   }

   /**
    * Sums N_COMBUSTIBLE over the rows selected by _where. A null or blank _where sums the whole
    * table.
    */
   public static double sumNCombustible(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "N_COMBUSTIBLE");
   }

   public boolean isNullNCombustible() {
      return nCombustibleNull;
   }

   /**
    * Returns 0 when the column is null; isNullNSubtipoCombustible separates that case from a
    * stored 0.
    */
   public long getNSubtipoCombustible() {
      return nSubtipoCombustible;
   }

   /**
    * Same pattern as the other long setters: the value is stored, marked modified and marked
    * non-null in one step.
    */
   public void setNSubtipoCombustible(long _nSubtipoCombustible) {
      this.nSubtipoCombustible = _nSubtipoCombustible;
      this.nSubtipoCombustibleModified = true;
      this.nSubtipoCombustibleNull = false;
   }

   public void setNullNSubtipoCombustible() {
      this.nSubtipoCombustible = 0;
      this.nSubtipoCombustibleModified = true;
      this.nSubtipoCombustibleNull = true;
   }

   /**
    * Sums N_SUBTIPO_COMBUSTIBLE through sumByCriteria; SQL NULL values are skipped by SUM.
    */
   public static double sumNSubtipoCombustible(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "N_SUBTIPO_COMBUSTIBLE");
   }

   public boolean isNullNSubtipoCombustible() {
      return nSubtipoCombustibleNull;
   }

   public long getNTipoCombustible() {
      return nTipoCombustible;
   }

   /**
    * Marks N_TIPO_COMBUSTIBLE for the next insert or update column list.
    */
   public void setNTipoCombustible(long _nTipoCombustible) {
      this.nTipoCombustible = _nTipoCombustible;
      this.nTipoCombustibleModified = true;
      this.nTipoCombustibleNull = false;
   }

   public void setNullNTipoCombustible() {
      this.nTipoCombustible = 0;
      this.nTipoCombustibleModified = true;
      this.nTipoCombustibleNull = true;
   }

   /**
    * Sums N_TIPO_COMBUSTIBLE. The result is returned as a double even though the column is held as
    * a long.
    */
   public static double sumNTipoCombustible(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "N_TIPO_COMBUSTIBLE");
   }

   public boolean isNullNTipoCombustible() {
      return nTipoCombustibleNull;
   }

   public long getIdSecuencialElementos() {
      return idSecuencialElementos;
   }

   /**
    * Marks ID_SECUENCIAL_ELEMENTOS modified and non-null.
    */
   public void setIdSecuencialElementos(long _idSecuencialElementos) {
      this.idSecuencialElementos = _idSecuencialElementos;
      this.idSecuencialElementosModified = true;
      this.idSecuencialElementosNull = false;
   }

   /**
    * Resets the value to 0 and flags it null, so the next statement that writes this column binds
    * NUMERIC NULL.
    */
   public void setNullIdSecuencialElementos() {
      this.idSecuencialElementos = 0;
      this.idSecuencialElementosModified = true;
      this.idSecuencialElementosNull = true;
   }

   /**
    * Sums ID_SECUENCIAL_ELEMENTOS over the rows matching _where.
    */
   public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
   }

   public boolean isNullIdSecuencialElementos() {
      return idSecuencialElementosNull;
   }

   public double getCalorias() {
      return calorias;
   }

   /**
    * Stores the double unchanged; insert and update bind it with setDouble.
    */
   public void setCalorias(double _calorias) {
      this.calorias = _calorias;
      this.caloriasModified = true;
      this.caloriasNull = false;
   }

   /**
    * Flags CALORIAS as null and modified, so the next write binds it as DOUBLE NULL.
    */
   public void setNullCalorias() {
      this.calorias = 0;
      this.caloriasModified = true;
      this.caloriasNull = true;
   }

   /**
    * Sums CALORIAS. For example, rows holding 10.0 and 2.5 plus a NULL give 12.5, because SUM
    * ignores the NULL.
    */
   public static double sumCalorias(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "CALORIAS");
   }

   public boolean isNullCalorias() {
      return caloriasNull;
   }

   /**
    * Returns the stored reference itself, so changes made to the returned Date alter this object
    * without raising the modified flag.
    */
   public Date getCreateDate() {
      return createDate;
   }

   /**
    * Stores the date with its time of day intact. The null flag follows the argument, so passing
    * null has the same effect as setNullCreateDate.
    */
   public void setCreateDate(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (this.createDate == null);
   }

   /**
    * Behaves exactly like setCreateDate, since neither of them truncates the value.
    */
   public void setCreateDateExtended(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (this.createDate == null);
   }

   /**
    * An explicit null here also raises the modified flag. insert therefore keeps CREATE_DATE null
    * instead of stamping the current time, because its stamping applies only to an untouched
    * field.
    */
   public void setNullCreateDate() {
      this.createDate = null;
      this.createDateModified = true;
      this.createDateNull = true;
   }

   public boolean isNullCreateDate() {
      return createDateNull;
   }

   public Date getUpdateDate() {
      return updateDate;
   }

   /**
    * The stored value, and the null flag computed from it, come from the result of
    * SQLLanguageHelper.simpleDateWithoutTime, not from the raw argument.
    */
   public void setUpdateDate(Date _updateDate) {
      this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
   }

   /**
    * Stores the date untouched. copy uses this variant, so the copied updateDate does not pass
    * through the helper again.
    */
   public void setUpdateDateExtended(Date _updateDate) {
      this.updateDate = _updateDate;
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
   }

   public void setNullUpdateDate() {
      this.updateDate = null;
      this.updateDateModified = true;
      this.updateDateNull = true;
   }

   public boolean isNullUpdateDate() {
      return updateDateNull;
   }

   /**
    * Converts both a Java null and the text "null" to an empty string, so this getter returns a
    * non-null String in every case. isNullUpdateProgram still reports the real null flag.
    */
   public String getUpdateProgram() {
      if (updateProgram == null) {
         return "";
      }
      else if (updateProgram.equals("null")) {
         return "";
      }
      else {
         return updateProgram;
      }
   }

   /**
    * A null argument marks the column null, and insert or update then binds VARCHAR NULL. Any
    * other text, including an empty string, is written as given.
    */
   public void setUpdateProgram(String _updateProgram) {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = (this.updateProgram == null);
   }

   public void setNullUpdateProgram() {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
   }

   public boolean isNullUpdateProgram() {
      return updateProgramNull;
   }

   /**
    * Same mapping as getUpdateProgram: null and the text "null" both come back as an empty string.
    */
   public String getUpdateUser() {
      if (updateUser == null) {
         return "";
      }
      else if (updateUser.equals("null")) {
         return "";
      }
      else {
         return updateUser;
      }
   }

   /**
    * The null flag follows the argument, as in setUpdateProgram.
    */
   public void setUpdateUser(String _updateUser) {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      this.updateUserNull = (this.updateUser == null);
   }

   public void setNullUpdateUser() {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
   }

   public boolean isNullUpdateUser() {
      return updateUserNull;
   }

   /**
    * Holds the version read from the row, or 0 on an object that was never loaded or inserted.
    * update and delete put this value into their WHERE clauses.
    */
   public long getOptimistLock() {
      return optimistLock;
   }

   /**
    * Called by insert, insertAll and update to keep the in-memory version in step with the row.
    * Calling it directly changes which row version update and delete will match.
    */
   public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
   }

   /**
    * With the value reset to 0, a following update looks for OPTIMIST_LOCK=0 in its WHERE clause.
    */
   public void setNullOptimistLock() {
      this.optimistLock = 0;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
   }

   /**
    * Sums the version numbers through the same helper as the data columns.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }

   public Date getFecha() {
      return fecha;
   }

   /**
    * Stores the result of SQLLanguageHelper.simpleDateWithoutTime, and fechaNull is computed from
    * that result.
    */
   public void setFecha(Date _fecha) {
      this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
      this.fechaModified = true;
      this.fechaNull = (this.fecha == null);
   }

   /**
    * Keeps the given date as it is; copy relies on this to reproduce fecha exactly.
    */
   public void setFechaExtended(Date _fecha) {
      this.fecha = _fecha;
      this.fechaModified = true;
      this.fechaNull = (this.fecha == null);
   }

   public void setNullFecha() {
      this.fecha = null;
      this.fechaModified = true;
      this.fechaNull = true;
   }

   public boolean isNullFecha() {
      return fechaNull;
   }

   public double getPorcentajeCalorias() {
      return porcentajeCalorias;
   }

   /**
    * Marks PORCENTAJE_CALORIAS modified and non-null.
    */
   public void setPorcentajeCalorias(double _porcentajeCalorias) {
      this.porcentajeCalorias = _porcentajeCalorias;
      this.porcentajeCaloriasModified = true;
      this.porcentajeCaloriasNull = false;
   }

   public void setNullPorcentajeCalorias() {
      this.porcentajeCalorias = 0;
      this.porcentajeCaloriasModified = true;
      this.porcentajeCaloriasNull = true;
   }

   /**
    * Sums PORCENTAJE_CALORIAS; 0.0 when no rows match.
    */
   public static double sumPorcentajeCalorias(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "PORCENTAJE_CALORIAS");
   }

   public boolean isNullPorcentajeCalorias() {
      return porcentajeCaloriasNull;
   }

   public double getLordaPerTipo() {
      return lordaPerTipo;
   }

   /**
    * Marks LORDA_PER_TIPO modified and non-null.
    */
   public void setLordaPerTipo(double _lordaPerTipo) {
      this.lordaPerTipo = _lordaPerTipo;
      this.lordaPerTipoModified = true;
      this.lordaPerTipoNull = false;
   }

   public void setNullLordaPerTipo() {
      this.lordaPerTipo = 0;
      this.lordaPerTipoModified = true;
      this.lordaPerTipoNull = true;
   }

   /**
    * Sums LORDA_PER_TIPO over the rows matching _where.
    */
   public static double sumLordaPerTipo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "LORDA_PER_TIPO");
   }

   public boolean isNullLordaPerTipo() {
      return lordaPerTipoNull;
   }

   public double getNetaPerTipo() {
      return netaPerTipo;
   }

   /**
    * Marks NETA_PER_TIPO modified and non-null.
    */
   public void setNetaPerTipo(double _netaPerTipo) {
      this.netaPerTipo = _netaPerTipo;
      this.netaPerTipoModified = true;
      this.netaPerTipoNull = false;
   }

   public void setNullNetaPerTipo() {
      this.netaPerTipo = 0;
      this.netaPerTipoModified = true;
      this.netaPerTipoNull = true;
   }

   /**
    * Sums NETA_PER_TIPO over the rows matching _where.
    */
   public static double sumNetaPerTipo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "NETA_PER_TIPO");
   }

   public boolean isNullNetaPerTipo() {
      return netaPerTipoNull;
   }

   public double getConsumo() {
      return consumo;
   }

   /**
    * Marks CONSUMO modified and non-null.
    */
   public void setConsumo(double _consumo) {
      this.consumo = _consumo;
      this.consumoModified = true;
      this.consumoNull = false;
   }

   public void setNullConsumo() {
      this.consumo = 0;
      this.consumoModified = true;
      this.consumoNull = true;
   }

   /**
    * Sums CONSUMO; a null or blank _where covers every row.
    */
   public static double sumConsumo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "CONSUMO");
   }

   public boolean isNullConsumo() {
      return consumoNull;
   }

   public double getPci() {
      return pci;
   }

   /**
    * Marks PCI modified and non-null.
    */
   public void setPci(double _pci) {
      this.pci = _pci;
      this.pciModified = true;
      this.pciNull = false;
   }

   public void setNullPci() {
      this.pci = 0;
      this.pciModified = true;
      this.pciNull = true;
   }

   /**
    * Sums PCI over the rows matching _where.
    */
   public static double sumPci(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "PCI");
   }

   public boolean isNullPci() {
      return pciNull;
   }

   public double getConsumoEspecNeto() {
      return consumoEspecNeto;
   }

   /**
    * Marks CONSUMO_ESPEC_NETO modified and non-null.
    */
   public void setConsumoEspecNeto(double _consumoEspecNeto) {
      this.consumoEspecNeto = _consumoEspecNeto;
      this.consumoEspecNetoModified = true;
      this.consumoEspecNetoNull = false;
   }

   public void setNullConsumoEspecNeto() {
      this.consumoEspecNeto = 0;
      this.consumoEspecNetoModified = true;
      this.consumoEspecNetoNull = true;
   }

   /**
    * Sums CONSUMO_ESPEC_NETO over the rows matching _where.
    */
   public static double sumConsumoEspecNeto(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "CONSUMO_ESPEC_NETO");
   }

   public boolean isNullConsumoEspecNeto() {
      return consumoEspecNetoNull;
   }

   public double getConsumoEspecBruto() {
      return consumoEspecBruto;
   }

   /**
    * Marks CONSUMO_ESPEC_BRUTO modified and non-null.
    */
   public void setConsumoEspecBruto(double _consumoEspecBruto) {
      this.consumoEspecBruto = _consumoEspecBruto;
      this.consumoEspecBrutoModified = true;
      this.consumoEspecBrutoNull = false;
   }

   public void setNullConsumoEspecBruto() {
      this.consumoEspecBruto = 0;
      this.consumoEspecBrutoModified = true;
      this.consumoEspecBrutoNull = true;
   }

   /**
    * Sums CONSUMO_ESPEC_BRUTO over the rows matching _where.
    */
   public static double sumConsumoEspecBruto(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "CONSUMO_ESPEC_BRUTO");
   }

   public boolean isNullConsumoEspecBruto() {
      return consumoEspecBrutoNull;
   }

   public long getCodUnidadPci() {
      return codUnidadPci;
   }

   /**
    * Marks COD_UNIDAD_PCI modified and non-null; this value binds with setLong.
    */
   public void setCodUnidadPci(long _codUnidadPci) {
      this.codUnidadPci = _codUnidadPci;
      this.codUnidadPciModified = true;
      this.codUnidadPciNull = false;
   }

   public void setNullCodUnidadPci() {
      this.codUnidadPci = 0;
      this.codUnidadPciModified = true;
      this.codUnidadPciNull = true;
   }

   /**
    * Sums COD_UNIDAD_PCI and returns the total as a double.
    */
   public static double sumCodUnidadPci(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "COD_UNIDAD_PCI");
   }

   public boolean isNullCodUnidadPci() {
      return codUnidadPciNull;
   }

   public double getAzufreConsumo() {
      return azufreConsumo;
   }

   /**
    * Marks AZUFRE_CONSUMO modified and non-null.
    */
   public void setAzufreConsumo(double _azufreConsumo) {
      this.azufreConsumo = _azufreConsumo;
      this.azufreConsumoModified = true;
      this.azufreConsumoNull = false;
   }

   public void setNullAzufreConsumo() {
      this.azufreConsumo = 0;
      this.azufreConsumoModified = true;
      this.azufreConsumoNull = true;
   }

   /**
    * Sums AZUFRE_CONSUMO over the rows matching _where.
    */
   public static double sumAzufreConsumo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "AZUFRE_CONSUMO");
   }

   public boolean isNullAzufreConsumo() {
      return azufreConsumoNull;
   }

   public double getRegularizacion() {
      return regularizacion;
   }

   /**
    * Marks REGULARIZACION modified and non-null.
    */
   public void setRegularizacion(double _regularizacion) {
      this.regularizacion = _regularizacion;
      this.regularizacionModified = true;
      this.regularizacionNull = false;
   }

   public void setNullRegularizacion() {
      this.regularizacion = 0;
      this.regularizacionModified = true;
      this.regularizacionNull = true;
   }

   /**
    * Sums REGULARIZACION over the rows matching _where.
    */
   public static double sumRegularizacion(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "REGULARIZACION");
   }

   public boolean isNullRegularizacion() {
      return regularizacionNull;
   }



   /**
    * Returns an unattached copy of this instance
    */
   public CenopePameTermoBatch copy() {
      // Every column is copied through a setter or a setNull method, and each of those raises the
      // modified flag. The copy therefore has all columns marked modified, and inserting it writes
      // every column, including the key and the version.
      CenopePameTermoBatch newObj = new CenopePameTermoBatch();
      if (idPameTermoBatchNull) {
         newObj.setNullIdPameTermoBatch();
      }
      else {
         // The key is copied as well, so inserting the copy into the same table needs a new key
         // first, for example from newId.
         newObj.setIdPameTermoBatch(getIdPameTermoBatch());
      }

      if (nCombustibleNull) {
         newObj.setNullNCombustible();
      }
      else {
         newObj.setNCombustible(getNCombustible());
      }

      if (nSubtipoCombustibleNull) {
         newObj.setNullNSubtipoCombustible();
      }
      else {
         newObj.setNSubtipoCombustible(getNSubtipoCombustible());
      }

      if (nTipoCombustibleNull) {
         newObj.setNullNTipoCombustible();
      }
      else {
         newObj.setNTipoCombustible(getNTipoCombustible());
      }

      if (idSecuencialElementosNull) {
         newObj.setNullIdSecuencialElementos();
      }
      else {
         newObj.setIdSecuencialElementos(getIdSecuencialElementos());
      }

      if (caloriasNull) {
         newObj.setNullCalorias();
      }
      else {
         newObj.setCalorias(getCalorias());
      }

      if (createDateNull) {
         newObj.setNullCreateDate();
      }
      else {
         // setCreateDate keeps the time part, so createDate is copied exactly.
         newObj.setCreateDate(getCreateDate());
      }

      if (updateDateNull) {
         newObj.setNullUpdateDate();
      }
      else {
         // The Extended setter is used so the time part is kept. setUpdateDate would pass the
         // value through the truncating helper.
         newObj.setUpdateDateExtended(getUpdateDate());
      }

      if (updateProgramNull) {
         newObj.setNullUpdateProgram();
      }
      else {
         // The value is read through the getter, so a stored text "null" reaches the copy as an
         // empty string.
         newObj.setUpdateProgram(getUpdateProgram());
      }

      if (updateUserNull) {
         newObj.setNullUpdateUser();
      }
      else {
         newObj.setUpdateUser(getUpdateUser());
      }

      if (optimistLockNull) {
         newObj.setNullOptimistLock();
      }
      else {
         // The version is copied, so the copy can update or delete the same row version as the
         // original.
         newObj.setOptimistLock(getOptimistLock());
      }

      if (fechaNull) {
         newObj.setNullFecha();
      }
      else {
         // As with updateDate, the Extended setter keeps fecha unchanged.
         newObj.setFechaExtended(getFecha());
      }

      if (porcentajeCaloriasNull) {
         newObj.setNullPorcentajeCalorias();
      }
      else {
         newObj.setPorcentajeCalorias(getPorcentajeCalorias());
      }

      if (lordaPerTipoNull) {
         newObj.setNullLordaPerTipo();
      }
      else {
         newObj.setLordaPerTipo(getLordaPerTipo());
      }

      if (netaPerTipoNull) {
         newObj.setNullNetaPerTipo();
      }
      else {
         newObj.setNetaPerTipo(getNetaPerTipo());
      }

      if (consumoNull) {
         newObj.setNullConsumo();
      }
      else {
         newObj.setConsumo(getConsumo());
      }

      if (pciNull) {
         newObj.setNullPci();
      }
      else {
         newObj.setPci(getPci());
      }

      if (consumoEspecNetoNull) {
         newObj.setNullConsumoEspecNeto();
      }
      else {
         newObj.setConsumoEspecNeto(getConsumoEspecNeto());
      }

      if (consumoEspecBrutoNull) {
         newObj.setNullConsumoEspecBruto();
      }
      else {
         newObj.setConsumoEspecBruto(getConsumoEspecBruto());
      }

      if (codUnidadPciNull) {
         newObj.setNullCodUnidadPci();
      }
      else {
         newObj.setCodUnidadPci(getCodUnidadPci());
      }

      if (azufreConsumoNull) {
         newObj.setNullAzufreConsumo();
      }
      else {
         newObj.setAzufreConsumo(getAzufreConsumo());
      }

      if (regularizacionNull) {
         newObj.setNullRegularizacion();
      }
      else {
         newObj.setRegularizacion(getRegularizacion());
      }

      // The copy shares no statement or connection with the original; it holds only field values.
      return newObj;
   }
   

   /**
    * Runs after a load, after a successful insert and after an update that executed. The object
    * then starts clean, and the next update writes only the columns set afterwards.
    */
   protected void resetModifiedFlags() {
      idPameTermoBatchModified = false;
      nCombustibleModified = false;
      nSubtipoCombustibleModified = false;
      nTipoCombustibleModified = false;
      idSecuencialElementosModified = false;
      caloriasModified = false;
      createDateModified = false;
      updateDateModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      optimistLockModified = false;
      fechaModified = false;
      porcentajeCaloriasModified = false;
      lordaPerTipoModified = false;
      netaPerTipoModified = false;
      consumoModified = false;
      pciModified = false;
      consumoEspecNetoModified = false;
      consumoEspecBrutoModified = false;
      codUnidadPciModified = false;
      azufreConsumoModified = false;
      regularizacionModified = false;

   }
   

   /**
    * Used after delete. With every flag raised, a later insert of the same object lists every
    * column, and null columns are bound as SQL NULL.
    */
   protected void setModifiedFlags() {
      idPameTermoBatchModified = true;
      nCombustibleModified = true;
      nSubtipoCombustibleModified = true;
      nTipoCombustibleModified = true;
      idSecuencialElementosModified = true;
      caloriasModified = true;
      createDateModified = true;
      updateDateModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      optimistLockModified = true;
      fechaModified = true;
      porcentajeCaloriasModified = true;
      lordaPerTipoModified = true;
      netaPerTipoModified = true;
      consumoModified = true;
      pciModified = true;
      consumoEspecNetoModified = true;
      consumoEspecBrutoModified = true;
      codUnidadPciModified = true;
      azufreConsumoModified = true;
      regularizacionModified = true;

   }
   

   /**
    * Inserts the object in the CENOPE_PAME_TERMO_BATCH table
    * in the DB specified by the connection _connection
    *
    * Note: It doesn't generate nor set the value of the key and/or sequence
    *
    */
   public boolean insert(Connection _connection) throws SQLException {
      // Creates the insert statement
      StringBuffer strColumns = new StringBuffer(368);
      // Column names and placeholders are collected in two parallel buffers, which are joined into
      // the INSERT text afterwards.
      StringBuffer strValues = new StringBuffer(66);

      // Separator written before each entry: a blank before the first column and a comma after it.
      // The same character goes into both buffers, so names and placeholders stay paired.
      char cFirstTime = ' ';

      // An untouched createDate is stamped with the current time, and setCreateDate marks it
      // modified so that CREATE_DATE joins the column list below.
      if (!createDateModified) {
         setCreateDate(new Date(System.currentTimeMillis()));
      }
           
      // Each block adds the quoted column name and a placeholder only for a modified column. For
      // example, with only the key and calorias set, the columns become
      // "ID_PAME_TERMO_BATCH","CALORIAS","CREATE_DATE","OPTIMIST_LOCK" and the values ?,?,?,?.
      if(idPameTermoBatchModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAME_TERMO_BATCH");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(nCombustibleModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("N_COMBUSTIBLE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(nSubtipoCombustibleModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("N_SUBTIPO_COMBUSTIBLE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(nTipoCombustibleModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("N_TIPO_COMBUSTIBLE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(idSecuencialElementosModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_SECUENCIAL_ELEMENTOS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(caloriasModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CALORIAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(createDateModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(updateDateModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(updateProgramModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(updateUserModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(fechaModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(porcentajeCaloriasModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PORCENTAJE_CALORIAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(lordaPerTipoModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("LORDA_PER_TIPO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(netaPerTipoModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NETA_PER_TIPO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(consumoModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CONSUMO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(pciModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PCI");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(consumoEspecNetoModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CONSUMO_ESPEC_NETO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(consumoEspecBrutoModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CONSUMO_ESPEC_BRUTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(codUnidadPciModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_UNIDAD_PCI");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(azufreConsumoModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("AZUFRE_CONSUMO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      if(regularizacionModified) {         
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("REGULARIZACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
           
      // Optimist lock column
      strColumns.append(cFirstTime);
      // OPTIMIST_LOCK is appended unconditionally and last, which matches the final setLong in the
      // binding section. Together with the CREATE_DATE handling above, this means the column list
      // cannot be empty.
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
                  
      // The 47 only sizes the buffer's starting capacity; the StringBuffer grows if the text is
      // longer.
      StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PAME_TERMO_BATCH");
      strSentence.append("(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      // Inserts the registry
      PreparedStatement ps = null;
      // JDBC parameter positions start at 1. iIndex advances once per bound column, so it follows
      // the placeholders in the same order in which they were appended.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());         
         // Set the values of the statement
         
         if(idPameTermoBatchModified)
         {
            // The binding blocks test the same modified flags in the same order as the column
            // blocks above. Reordering one list without the other shifts every later value into
            // the wrong column.
            if(idPameTermoBatchNull)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, idPameTermoBatch);
            }
            iIndex ++;
         }                  
              
         if(nCombustibleModified)
         {
            if(nCombustibleNull)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, nCombustible);
            }
            iIndex ++;
         }                  
              
         if(nSubtipoCombustibleModified)
         {
            if(nSubtipoCombustibleNull)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, nSubtipoCombustible);
            }
            iIndex ++;
         }                  
              
         if(nTipoCombustibleModified)
         {
            if(nTipoCombustibleNull)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, nTipoCombustible);
            }
            iIndex ++;
         }                  
              
         if(idSecuencialElementosModified)
         {
            if(idSecuencialElementosNull)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex ++;
         }                  
              
         if(caloriasModified)
         {
            if(caloriasNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, calorias);
            }
            iIndex ++;
         }                  
              
         if(createDateModified)
         {
            if(createDateNull)
            {
               ps.setNull(iIndex, Types.DATE);
            }
            else
            {
               // The date is bound as a Timestamp built from its milliseconds, so any time of day
               // held in createDate reaches the database.
               ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex ++;
         }                  
              
         if(updateDateModified)
         {
            if(updateDateNull)
            {
               ps.setNull(iIndex, Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex ++;
         }                  
              
         if(updateProgramModified)
         {
            if(updateProgramNull)
            {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
               // The string is bound as held; the empty-string mapping done by getUpdateProgram
               // does not apply here.
               ps.setString(iIndex, updateProgram);
            }
            iIndex ++;
         }                  
              
         if(updateUserModified)
         {
            if(updateUserNull)
            {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, updateUser);
            }
            iIndex ++;
         }                  
              
         if(fechaModified)
         {
            if(fechaNull)
            {
               ps.setNull(iIndex, Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
            }
            iIndex ++;
         }                  
              
         if(porcentajeCaloriasModified)
         {
            if(porcentajeCaloriasNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, porcentajeCalorias);
            }
            iIndex ++;
         }                  
              
         if(lordaPerTipoModified)
         {
            if(lordaPerTipoNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, lordaPerTipo);
            }
            iIndex ++;
         }                  
              
         if(netaPerTipoModified)
         {
            if(netaPerTipoNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, netaPerTipo);
            }
            iIndex ++;
         }                  
              
         if(consumoModified)
         {
            if(consumoNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, consumo);
            }
            iIndex ++;
         }                  
              
         if(pciModified)
         {
            if(pciNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, pci);
            }
            iIndex ++;
         }                  
              
         if(consumoEspecNetoModified)
         {
            if(consumoEspecNetoNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, consumoEspecNeto);
            }
            iIndex ++;
         }                  
              
         if(consumoEspecBrutoModified)
         {
            if(consumoEspecBrutoNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, consumoEspecBruto);
            }
            iIndex ++;
         }                  
              
         if(codUnidadPciModified)
         {
            if(codUnidadPciNull)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, codUnidadPci);
            }
            iIndex ++;
         }                  
              
         if(azufreConsumoModified)
         {
            if(azufreConsumoNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, azufreConsumo);
            }
            iIndex ++;
         }                  
              
         if(regularizacionModified)
         {
            if(regularizacionNull)
            {
               ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
               ps.setDouble(iIndex, regularizacion);
            }
            iIndex ++;
         }                  
              
         // Optimist lock
         ps.setLong(iIndex, 1);
         // The object takes version 1 before executeUpdate runs, matching the value just bound. A
         // later update or delete then looks for OPTIMIST_LOCK=1.
         setOptimistLock(1);
   
         // Executes the statement
         ps.executeUpdate();
         
      } 
      finally {
         // The statement is closed whether executeUpdate succeeds or throws; an exception still
         // propagates to the caller.
         if (ps != null) {
            ps.close();
         } 
      }

      // Reached only after a successful execute. With the flags cleared, an immediate update with
      // no setter calls in between runs no statement.
      resetModifiedFlags();

      return true;
   } 

   /**
    * Inserts the object in the CENOPE_PAME_TERMO_BATCH table
    * in the DB specified by the connection _connection
    * with all the values setted, including those with default value
    *
    * Note: It doesn't generate nor set the value of the key and/or sequence
    *
    */
   public boolean insertAll(Connection _connection) throws SQLException {
           
      // Inserts the registry
      PreparedStatement ps = null;
      // Every column is bound whatever its modified flag, so columns that were never set go in as
      // SQL NULL rather than taking a table default. Unlike insert, this path does not stamp
      // createDate.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);         
         // Set the values of the statement
         
         if(idPameTermoBatchNull)
         {
            // Binding order follows SQL_INSERT_ALL exactly; each column advances iIndex by one,
            // with no skipped positions.
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, idPameTermoBatch);
         }
         iIndex ++;
         
         
         
         if(nCombustibleNull)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, nCombustible);
         }
         iIndex ++;
         
         
         
         if(nSubtipoCombustibleNull)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, nSubtipoCombustible);
         }
         iIndex ++;
         
         
         
         if(nTipoCombustibleNull)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, nTipoCombustible);
         }
         iIndex ++;
         
         
         
         if(idSecuencialElementosNull)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, idSecuencialElementos);
         }
         iIndex ++;
         
         
         
         if(caloriasNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, calorias);
         }
         iIndex ++;
         
         
         
         if(createDateNull)
         {
            ps.setNull(iIndex, Types.DATE);
         }
         else
         {
            // The date is bound with its time of day, as in insert.
            ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
         }
         iIndex ++;
         
         
         
         if(updateDateNull)
         {
            ps.setNull(iIndex, Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
         }
         iIndex ++;
         
         
         
         if(updateProgramNull)
         {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, updateProgram);
         }
         iIndex ++;
         
         
         
         if(updateUserNull)
         {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, updateUser);
         }
         iIndex ++;
         
         
         
         if(fechaNull)
         {
            ps.setNull(iIndex, Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
         }
         iIndex ++;
         
         
         
         if(porcentajeCaloriasNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, porcentajeCalorias);
         }
         iIndex ++;
         
         
         
         if(lordaPerTipoNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, lordaPerTipo);
         }
         iIndex ++;
         
         
         
         if(netaPerTipoNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, netaPerTipo);
         }
         iIndex ++;
         
         
         
         if(consumoNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, consumo);
         }
         iIndex ++;
         
         
         
         if(pciNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, pci);
         }
         iIndex ++;
         
         
         
         if(consumoEspecNetoNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, consumoEspecNeto);
         }
         iIndex ++;
         
         
         
         if(consumoEspecBrutoNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, consumoEspecBruto);
         }
         iIndex ++;
         
         
         
         if(codUnidadPciNull)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, codUnidadPci);
         }
         iIndex ++;
         
         
         
         if(azufreConsumoNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, azufreConsumo);
         }
         iIndex ++;
         
         
         
         if(regularizacionNull)
         {
            ps.setNull(iIndex, Types.DOUBLE);
         }
         else
         {
            ps.setDouble(iIndex, regularizacion);
         }
         iIndex ++;
         
         
         
         // Optimist lock
         ps.setLong(iIndex, 1);
         // The version is written as 1 and mirrored in memory, as in insert.
         setOptimistLock(1);
   
         // Executes the statement
         ps.executeUpdate();
         
      } 
      finally {
         if (ps != null) {
            ps.close();
         } 
      }

      // After a successful insertAll the object is clean, exactly as after insert.
      resetModifiedFlags();

      return true;
   } 

   /**
    * Updates the object in the CENOPE_PAME_TERMO_BATCH table
    * in the DB specified by the connection _connection
    *
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

      // Creates the update statement
      StringBuffer strSet = new StringBuffer(412);

      // Separator logic as in insert: a blank before the first SET entry, a comma after it.
      char cFirstTime = ' ';
      // Only data columns set this flag. OPTIMIST_LOCK on its own does not count, so calling
      // update with nothing modified runs no statement and still returns true.
      boolean hasColumnToUpdate = false;
      // Replaced inside the try block by the computed next version. Its starting value of 1
      // matters only if no statement is built.
      long lNextOptimistLock = 1;
      // SET entries are added in the same column order the binding code follows below; both
      // sequences must change together.
      if (idPameTermoBatchModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PAME_TERMO_BATCH");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (nCombustibleModified) {
         strSet.append(cFirstTime);
         strSet.append("N_COMBUSTIBLE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (nSubtipoCombustibleModified) {
         strSet.append(cFirstTime);
         strSet.append("N_SUBTIPO_COMBUSTIBLE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (nTipoCombustibleModified) {
         strSet.append(cFirstTime);
         strSet.append("N_TIPO_COMBUSTIBLE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (idSecuencialElementosModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_SECUENCIAL_ELEMENTOS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (caloriasModified) {
         strSet.append(cFirstTime);
         strSet.append("CALORIAS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (createDateModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (updateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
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
           
      if (fechaModified) {
         strSet.append(cFirstTime);
         strSet.append("FECHA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (porcentajeCaloriasModified) {
         strSet.append(cFirstTime);
         strSet.append("PORCENTAJE_CALORIAS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (lordaPerTipoModified) {
         strSet.append(cFirstTime);
         strSet.append("LORDA_PER_TIPO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (netaPerTipoModified) {
         strSet.append(cFirstTime);
         strSet.append("NETA_PER_TIPO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (consumoModified) {
         strSet.append(cFirstTime);
         strSet.append("CONSUMO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (pciModified) {
         strSet.append(cFirstTime);
         strSet.append("PCI");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (consumoEspecNetoModified) {
         strSet.append(cFirstTime);
         strSet.append("CONSUMO_ESPEC_NETO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (consumoEspecBrutoModified) {
         strSet.append(cFirstTime);
         strSet.append("CONSUMO_ESPEC_BRUTO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (codUnidadPciModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_UNIDAD_PCI");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (azufreConsumoModified) {
         strSet.append(cFirstTime);
         strSet.append("AZUFRE_CONSUMO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           
      if (regularizacionModified) {
         strSet.append(cFirstTime);
         strSet.append("REGULARIZACION");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;         
      }
           

      // OPTIMIST_LOCK=? is always the last SET entry. When no data column is modified, strSet
      // holds only this entry and is discarded.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      // The statement built here reads UPDATE CENOPE_PAME_TERMO_BATCH SET cols, OPTIMIST_LOCK=?
      // WHERE ID_PAME_TERMO_BATCH=? AND OPTIMIST_LOCK=?. The last three parameters are bound after
      // all the data columns.
      if (hasColumnToUpdate) {
         // Creates the statement
         StringBuffer strSentence = new StringBuffer(83 + strSet.length());
         strSentence.append("UPDATE CENOPE_PAME_TERMO_BATCH");
         strSentence.append(" SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_PAME_TERMO_BATCH=?" );
         strSentence.append(" AND OPTIMIST_LOCK=?" );

         PreparedStatement psUpdate = null;
         // Starts at 1 and, after the data columns, points in turn at the new version, the key and
         // the old version.
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());         

            // Set the values of the statement

            if(idPameTermoBatchModified)
            {
               // A modified null column binds typed SQL NULL; unmodified columns are left out of
               // the statement entirely.
               if(idPameTermoBatchNull)
               {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, idPameTermoBatch);
               }
               iIndex ++;
            } 
                             
            if(nCombustibleModified)
            {
               if(nCombustibleNull)
               {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, nCombustible);
               }
               iIndex ++;
            } 
                             
            if(nSubtipoCombustibleModified)
            {
               if(nSubtipoCombustibleNull)
               {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, nSubtipoCombustible);
               }
               iIndex ++;
            } 
                             
            if(nTipoCombustibleModified)
            {
               if(nTipoCombustibleNull)
               {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, nTipoCombustible);
               }
               iIndex ++;
            } 
                             
            if(idSecuencialElementosModified)
            {
               if(idSecuencialElementosNull)
               {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, idSecuencialElementos);
               }
               iIndex ++;
            } 
                             
            if(caloriasModified)
            {
               if(caloriasNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, calorias);
               }
               iIndex ++;
            } 
                             
            if(createDateModified)
            {
               if(createDateNull)
               {
                  psUpdate.setNull(iIndex, Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
               }
               iIndex ++;
            } 
                             
            if(updateDateModified)
            {
               if(updateDateNull)
               {
                  psUpdate.setNull(iIndex, Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
               }
               iIndex ++;
            } 
                             
            if(updateProgramModified)
            {
               if(updateProgramNull)
               {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, updateProgram);
               }
               iIndex ++;
            } 
                             
            if(updateUserModified)
            {
               if(updateUserNull)
               {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, updateUser);
               }
               iIndex ++;
            } 
                             
            if(fechaModified)
            {
               if(fechaNull)
               {
                  psUpdate.setNull(iIndex, Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
               }
               iIndex ++;
            } 
                             
            if(porcentajeCaloriasModified)
            {
               if(porcentajeCaloriasNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, porcentajeCalorias);
               }
               iIndex ++;
            } 
                             
            if(lordaPerTipoModified)
            {
               if(lordaPerTipoNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, lordaPerTipo);
               }
               iIndex ++;
            } 
                             
            if(netaPerTipoModified)
            {
               if(netaPerTipoNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, netaPerTipo);
               }
               iIndex ++;
            } 
                             
            if(consumoModified)
            {
               if(consumoNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, consumo);
               }
               iIndex ++;
            } 
                             
            if(pciModified)
            {
               if(pciNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, pci);
               }
               iIndex ++;
            } 
                             
            if(consumoEspecNetoModified)
            {
               if(consumoEspecNetoNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, consumoEspecNeto);
               }
               iIndex ++;
            } 
                             
            if(consumoEspecBrutoModified)
            {
               if(consumoEspecBrutoNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, consumoEspecBruto);
               }
               iIndex ++;
            } 
                             
            if(codUnidadPciModified)
            {
               if(codUnidadPciNull)
               {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, codUnidadPci);
               }
               iIndex ++;
            } 
                             
            if(azufreConsumoModified)
            {
               if(azufreConsumoNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, azufreConsumo);
               }
               iIndex ++;
            } 
                             
            if(regularizacionModified)
            {
               if(regularizacionNull)
               {
                  psUpdate.setNull(iIndex, Types.DOUBLE);
               }
               else
               {
                  psUpdate.setDouble(iIndex, regularizacion);
               }
               iIndex ++;
            } 
                             
            // Optimist lock
            if (optimistLock < 99) {
               // The version cycles through 1..99. For example, 5 becomes 6, 98 becomes 99 and 99
               // wraps to 1; an object that was never loaded holds 0 and moves to 1.
               lNextOptimistLock = optimistLock + 1;
            }
            else {
               lNextOptimistLock = 1;
            }
            // The new version goes into the SET clause; the version currently in memory is bound
            // to the WHERE clause two positions later.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex ++;

            // primary key
            psUpdate.setLong(iIndex, idPameTermoBatch);
            // The key is taken from the current idPameTermoBatch field.
            iIndex ++;
            // Optimist lock
            psUpdate.setLong(iIndex, optimistLock);
            // Executes the statement
            int iUpdatedRows = psUpdate.executeUpdate();
            // Zero rows means no row with this key still holds the version in memory, either
            // because it is gone or because another writer advanced it. The exception leaves the
            // in-memory version and modified flags as they were before the call.
            if (iUpdatedRows == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAME_TERMO_BATCH");
            }
         } 
         finally {
            if (psUpdate != null) {
               // The statement is closed even when the zero-row exception is thrown.
               psUpdate.close();
            } 
         }
         // Only after a successful execute does the object adopt the new version and clear its
         // flags, which keeps it in step with the row for the next update or delete.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }

      // Also returned when no statement ran, because nothing was modified.
      return true;
   } 

   /**
    * Deletes the object in the CENOPE_PAME_TERMO_BATCH table
    * in the DB specified by the connection _connection
    *
    */
   public boolean delete(Connection _connection) throws SQLException,
         GcgcCorruptedRegisterException {
      // Executes the statement
      PreparedStatement ps = null;
      // Parameters follow SQL_DELETE: first the key, then the version in memory.
      int iIndex = 1;
      try {
          ps = _connection.prepareStatement(SQL_DELETE);
          ps.setLong(iIndex, idPameTermoBatch);
          iIndex ++;
          ps.setLong(iIndex, optimistLock);

          int iDeletedRows = ps.executeUpdate();
         // Zero rows means the key is absent or the version has moved on since this object was
         // loaded; this is signalled with the same exception type as update.
         if (iDeletedRows == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAME_TERMO_BATCH");
         }
      } 
      finally {
         if (ps != null) {
            ps.close();
         } 
      }
      // After a successful delete every column is flagged modified, so inserting this same object
      // writes all of its values back.
      setModifiedFlags();
      return true;
   } 

   /**
    * Reads the object from the CENOPE_PAME_TERMO_BATCH table
    * given the primary key from the DB specified by the connection _connection
    *
    */
   public static CenopePameTermoBatch read(Connection _connection,
         long _idPameTermoBatch) throws SQLException {
      // The object is filled only if a row is found; otherwise the method returns null instead of
      // an empty instance.
      CenopePameTermoBatch refCenopePameTermoBatch = new CenopePameTermoBatch();

      // Executes the statement
      PreparedStatement ps = null;
      int iIndex = 1;
      // The key is bound as the single parameter of SQL_READ.
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idPameTermoBatch);
      iIndex ++;
      ResultSet rs = ps.executeQuery();
      // Only the first returned row is loaded, and loadResultSet leaves the object with no
      // modified flags.
      if (rs.next()) {
         refCenopePameTermoBatch.loadResultSet(rs);
      }
      else {
         // A missing key yields null, so callers must check the result before using it.
         refCenopePameTermoBatch = null;

      }
      // The statement is closed here, after the row has been copied into the object.
      ps.close();

      return refCenopePameTermoBatch;
   } 

   /**
    * Reads the current row by column name. Each get is followed by wasNull, which JDBC ties to the
    * most recent get call, so the null flag must be read before the next get runs.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
       idPameTermoBatch = _rs.getLong("ID_PAME_TERMO_BATCH");
   idPameTermoBatchNull = _rs.wasNull();
   nCombustible = _rs.getLong("N_COMBUSTIBLE");
   nCombustibleNull = _rs.wasNull();
   nSubtipoCombustible = _rs.getLong("N_SUBTIPO_COMBUSTIBLE");
   nSubtipoCombustibleNull = _rs.wasNull();
   nTipoCombustible = _rs.getLong("N_TIPO_COMBUSTIBLE");
   nTipoCombustibleNull = _rs.wasNull();
   idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
   idSecuencialElementosNull = _rs.wasNull();
   calorias = _rs.getDouble("CALORIAS");
   caloriasNull = _rs.wasNull();
   // getDate may run twice for this column. wasNull below reflects whichever call ran last; both
   // read CREATE_DATE, so the flag is correct on either branch.
   if(_rs.getDate("CREATE_DATE") != null)
      {
         // The java.sql.Date from the driver is turned into a new Date built from its
         // milliseconds.
         createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      }
      else
      {
         createDate = null;
      }
   createDateNull = _rs.wasNull();
   // The same double-read pattern is used for UPDATE_DATE; the value is stored without the
   // truncating helper.
   if(_rs.getDate("UPDATE_DATE") != null)
      {
         updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      }
      else
      {
         updateDate = null;
      }
   updateDateNull = _rs.wasNull();
   // Strings are stored as returned, so a null column stays a Java null and updateProgramNull is
   // true.
   updateProgram = _rs.getString("UPDATE_PROGRAM");
   updateProgramNull = _rs.wasNull();
   updateUser = _rs.getString("UPDATE_USER");
   updateUserNull = _rs.wasNull();
   // Loading the stored version is what lets a later update or delete match this row.
   optimistLock = _rs.getLong("OPTIMIST_LOCK");
   optimistLockNull = _rs.wasNull();
   // Same pattern for FECHA; the value is stored without truncation.
   if(_rs.getDate("FECHA") != null)
      {
         fecha = new Date(_rs.getDate("FECHA").getTime());
      }
      else
      {
         fecha = null;
      }
   fechaNull = _rs.wasNull();
   porcentajeCalorias = _rs.getDouble("PORCENTAJE_CALORIAS");
   porcentajeCaloriasNull = _rs.wasNull();
   lordaPerTipo = _rs.getDouble("LORDA_PER_TIPO");
   lordaPerTipoNull = _rs.wasNull();
   netaPerTipo = _rs.getDouble("NETA_PER_TIPO");
   netaPerTipoNull = _rs.wasNull();
   consumo = _rs.getDouble("CONSUMO");
   consumoNull = _rs.wasNull();
   pci = _rs.getDouble("PCI");
   pciNull = _rs.wasNull();
   consumoEspecNeto = _rs.getDouble("CONSUMO_ESPEC_NETO");
   consumoEspecNetoNull = _rs.wasNull();
   consumoEspecBruto = _rs.getDouble("CONSUMO_ESPEC_BRUTO");
   consumoEspecBrutoNull = _rs.wasNull();
   codUnidadPci = _rs.getLong("COD_UNIDAD_PCI");
   codUnidadPciNull = _rs.wasNull();
   azufreConsumo = _rs.getDouble("AZUFRE_CONSUMO");
   azufreConsumoNull = _rs.wasNull();
   regularizacion = _rs.getDouble("REGULARIZACION");
   regularizacionNull = _rs.wasNull();

      // A freshly loaded object has no pending changes, so an update right after loading writes
      // only the columns changed later.
      resetModifiedFlags();
   } 

   /**
    * _where and _sort are placed into the SQL text as written, after WHERE and ORDER BY; a null or
    * blank string drops its clause. For example, "FECHA IS NULL" and "ID_PAME_TERMO_BATCH" give
    * SELECT * FROM CENOPE_PAME_TERMO_BATCH WHERE FECHA IS NULL ORDER BY ID_PAME_TERMO_BATCH.
    */
   public static Vector search(Connection _connection, String _where,
         String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PAME_TERMO_BATCH ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0) {
         query += " ORDER BY " + _sort + " ";
      }

      // A plain Statement is used because the query text is assembled at run time without
      // parameters.
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      Vector myCenopePameTermoBatches = new Vector();
      // Every row is copied into a new, clean object before the method returns, so the whole
      // result is held in memory. searchIterator streams the rows instead.
      while (ls_rs.next()) {
         CenopePameTermoBatch myCenopePameTermoBatch = new CenopePameTermoBatch();
         myCenopePameTermoBatch.loadResultSet(ls_rs);
         
         myCenopePameTermoBatches.addElement(myCenopePameTermoBatch);
      }
      // The result set and statement are closed only after all rows have been copied.
      ls_rs.close();
      myStatement.close();

      return myCenopePameTermoBatches;
   } 

   public static ISQLIterator searchIterator(Connection _connection,
         String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PAME_TERMO_BATCH ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0) {
         query += " ORDER BY " + _sort + " ";
      }

      // The statement and result set stay open and belong to the returned iterator. Only the
      // iterator's close releases them, so callers must call close when they are done.
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopePameTermoBatches = new SQLIterator(ls_rs);
      return itCenopePameTermoBatches;
   } 

   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query =
            "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAME_TERMO_BATCH ";
      // The filter is handled as in search; there is no sort clause, since a count does not need
      // one.
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      // COUNT(*) returns exactly one row even when nothing matches, so the result of next() is not
      // checked; an empty match gives 0.
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();

      return ll_recordCount;
   } 

   private static double sumByCriteria(Connection _connection, String _where,
         String _columnName) throws SQLException {
      // _columnName is inserted as SQL text; the public sum methods pass their own fixed column
      // names.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAME_TERMO_BATCH ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      ls_rs.next();
      // When no rows match, SUM yields NULL, and getDouble returns that as 0.0. For example, rows
      // holding 1.5 and 2.5 give 4.0.
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();

      return ld_sumatory;
   } 

   private static Object functionByCriteria(Connection _connection, String _where,
         String _columnName, String _function) throws SQLException {
      // Both _function and _columnName are inserted as SQL text; maxByCriteria and minByCriteria
      // supply MAX and MIN.
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAME_TERMO_BATCH ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // Stays null if no row comes back. MAX or MIN over no matching rows returns one row holding
      // NULL, and getObject then also gives null.
      Object obj_result = null;

      if (ls_rs.next()) {
         // Numeric results are returned as Double and timestamps as Date
         obj_result = ls_rs.getObject("CALCULATION");
         // A BigDecimal becomes a Double, and a Timestamp becomes the imported java.sql.Date with
         // the same milliseconds. Any other type is returned unchanged.
         if (obj_result instanceof BigDecimal) {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         }
         else if (obj_result instanceof Timestamp) {
            obj_result = new Date(((Timestamp)obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();

      return obj_result;
   } 

   public static Object maxByCriteria(Connection _connection, String _where,
         String _columnName) throws SQLException {
      // Returns the column maximum as Double, Date or the driver's own object, or null when
      // nothing matches.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   } 

   public static Object minByCriteria(Connection _connection, String _where,
         String _columnName) throws SQLException {
      // Returns the column minimum, converted the same way as in maxByCriteria.
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   } 

   public void newId(Connection _connection) throws SQLException {
      ResultSet rs = null;

      Statement st = null;
      try {
         st = _connection.createStatement();
         // Draws the next value from the CENOPE_SEQ_PAME_TERMO_BATCH sequence with a NEXTVAL query
         // on DUAL; each call uses up one sequence value.
         rs = st.executeQuery("SELECT CENOPE_SEQ_PAME_TERMO_BATCH.NEXTVAL FROM DUAL");
         if(rs.next())
         {
            // The setter flags the key as modified, so the next insert includes
            // ID_PAME_TERMO_BATCH. If no row comes back, the key is left as it was.
            setIdPameTermoBatch(rs.getLong(1));
         }
         rs.close();
      } 
      finally {
         // The statement is closed whether or not the query succeeded.
         if (st != null) {
            st.close();
         } 
      }
   } 

   public void newId() throws SQLException {
      // Borrows a connection from the Pool singleton for the sequence query and hands it back in
      // finally, even if the query throws.
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try {
         conn = refPool.getConnection();
         newId(conn);
      } 
      finally {
         if (conn != null) {
            refPool.freeConnection(conn);
         } 
      }
   } 

   /**
    * A look-ahead iterator: rs always sits on the row that next() will return, and ne records
    * whether such a row exists.
    */
   protected static class SQLIterator implements ISQLIterator {

      /**
       * The open result set produced by searchIterator, together with its statement, is owned by
       * this iterator until close.
       */
      ResultSet rs;

      /**
       * True while rs is positioned on a row that has not yet been returned.
       */
      boolean ne;

      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         // Advancing once here turns hasNext into a plain field read. For two rows: the
         // constructor sets ne to true, the first next returns row 1, and the second returns row 2
         // and sets ne to false.
         ne = rs.next();
      }

      @Override
      public boolean hasNext() throws SQLException {
         return ne;
      }

      public Object next() throws SQLException {
         // Loads the current row into a new object before moving on, because loadResultSet reads
         // from the position rs holds now.
         if (hasNext()) {
            CenopePameTermoBatch myCenopePameTermoBatch = new CenopePameTermoBatch();
            myCenopePameTermoBatch.loadResultSet(rs);
            // Advancing after the load lets the next hasNext report whether another row follows.
            ne = rs.next();
            return myCenopePameTermoBatch;
         }
         else {
            // Calling next after the last row raises NoSuchElementException instead of returning
            // null.
            throw new NoSuchElementException();
         }

      }

      @Override
      public void close() throws SQLException {
         // The statement is fetched before rs.close, because a closed result set can no longer be
         // asked for it. Closing the statement then releases what searchIterator opened.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }

   }

}
