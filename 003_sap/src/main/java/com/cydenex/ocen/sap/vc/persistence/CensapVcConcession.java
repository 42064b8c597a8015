/*
 * Maps one row of the CENSAP_VC_CONCESSION table onto an object and runs the SQL for it: insert,
 * update, delete and read by ID_CONCESSION, plus free-form searches, counts and aggregates over
 * the table. Each column is held as a value with two flags, one for SQL NULL and one for "changed
 * since the last load or write"; setters raise both flags, and loadResultSet fills the values and
 * clears the changed flags. insert and update write only the changed columns, binding parameters
 * in the same fixed column order they used to build the SQL, while insertAll writes every column.
 * OPTIMIST_LOCK acts as a row version: writes set or advance it, and update and delete only match
 * a row whose stored version equals the in-memory one, throwing GcgcCorruptedRegisterException
 * otherwise. Callers supply the connection, except for newId(), which borrows one from Pool.
 */
package com.cydenex.ocen.sap.vc.persistence;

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
 * A fresh instance has every column flagged NULL and unmodified, so until setters are called
 * insert writes only OPTIMIST_LOCK and the two timestamps it fills itself.
 */
public class CensapVcConcession {
   /**
    * Names the 36 columns in the order insertAll binds them. Adding a column means changing this
    * text, the binding sequence in insertAll and the paired loops in insert and update together.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_CONCESSION(ID_CONCESSION,ID_NODE,VALIDATE_DATE,VOLUME_AVE,VOLUME_MAX,JUMP,POWER_AVE_NOM,POWER_CAN_PUB,RATE_CAN_PUB,EXEM_CAN_PUB,POWER_CAN_PUB_ASIDE,NOTE_CAN_PUB_ASIDE,POWER_OUT_COAST,RATE_OUT_COAST,POWER_OUT_COAST_ASIDE,NOTE_OUT_COAST_ASIDE,POWER_OUT_BIM,RATE_OUT_BIM,POWER_OUT_BIM_ASIDE,NOTE_OUT_BIM_ASIDE,ADDITIONAL_REGIONAL,PUMPING_ABSORPTION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SIZE,SCADENZA_DATE,YEAR_PUMPING_ABSORTION,ID_MEASURE_PUMPING,NOTE_ADDITIONAL_REGIONAL,TIPOLOGIA,NOTE_PUMPING_ABS,POWER_ADD_REG_ASIDE,UPDATE_USER_TARIF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Deletes a row only when both its key and its version still equal what this object last read
    * or wrote.
    */
   private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_CONCESSION WHERE ID_CONCESSION=? AND OPTIMIST_LOCK=?";
   /**
    * Selects every column so loadResultSet can read each one by name.
    */
   private static final String SQL_READ = "SELECT * FROM CENSAP_VC_CONCESSION WHERE ID_CONCESSION=?";
   /**
    * Primary key value. update, delete and read locate the row by it, and newId fills it from a
    * sequence.
    */
   private long idConcession;
   /**
    * Starts true, so an untouched column reports isNull true and insertAll binds it as SQL NULL.
    * For primitive columns the value field stays 0 while this flag is set.
    */
   private boolean idConcessionNull = true;
   /**
    * Each ...Modified flag decides whether insert and update name its column at all.
    * resetModifiedFlags clears these flags after every successful write or load.
    */
   private boolean idConcessionModified = false;
   private long idNode;
   private boolean idNodeNull = true;
   private boolean idNodeModified = false;
   /**
    * Held as a java.sql.Date. setValidateDate passes the value through
    * SQLLanguageHelper.simpleDateWithoutTime, while the Extended setter keeps the value as given.
    * Writes send the full millisecond value as a Timestamp.
    */
   private Date validateDate;
   private boolean validateDateNull = true;
   private boolean validateDateModified = false;
   private double volumeAve;
   private boolean volumeAveNull = true;
   private boolean volumeAveModified = false;
   private double volumeMax;
   private boolean volumeMaxNull = true;
   private boolean volumeMaxModified = false;
   private double jump;
   private boolean jumpNull = true;
   private boolean jumpModified = false;
   private double powerAveNom;
   private boolean powerAveNomNull = true;
   private boolean powerAveNomModified = false;
   private double powerCanPub;
   private boolean powerCanPubNull = true;
   private boolean powerCanPubModified = false;
   private double rateCanPub;
   private boolean rateCanPubNull = true;
   private boolean rateCanPubModified = false;
   /**
    * Text columns such as this one store null directly in the field. The getter turns both null
    * and the literal text "null" into an empty string, so callers need isNullExemCanPub to tell an
    * absent value from an empty one.
    */
   private String exemCanPub;
   private boolean exemCanPubNull = true;
   private boolean exemCanPubModified = false;
   private double powerCanPubAside;
   private boolean powerCanPubAsideNull = true;
   private boolean powerCanPubAsideModified = false;
   private String noteCanPubAside;
   private boolean noteCanPubAsideNull = true;
   private boolean noteCanPubAsideModified = false;
   private double powerOutCoast;
   private boolean powerOutCoastNull = true;
   private boolean powerOutCoastModified = false;
   private double rateOutCoast;
   private boolean rateOutCoastNull = true;
   private boolean rateOutCoastModified = false;
   private double powerOutCoastAside;
   private boolean powerOutCoastAsideNull = true;
   private boolean powerOutCoastAsideModified = false;
   private String noteOutCoastAside;
   private boolean noteOutCoastAsideNull = true;
   private boolean noteOutCoastAsideModified = false;
   private double powerOutBim;
   private boolean powerOutBimNull = true;
   private boolean powerOutBimModified = false;
   private double rateOutBim;
   private boolean rateOutBimNull = true;
   private boolean rateOutBimModified = false;
   private double powerOutBimAside;
   private boolean powerOutBimAsideNull = true;
   private boolean powerOutBimAsideModified = false;
   private String noteOutBimAside;
   private boolean noteOutBimAsideNull = true;
   private boolean noteOutBimAsideModified = false;
   private double additionalRegional;
   private boolean additionalRegionalNull = true;
   private boolean additionalRegionalModified = false;
   private double pumpingAbsorption;
   private boolean pumpingAbsorptionNull = true;
   private boolean pumpingAbsorptionModified = false;
   /**
    * Row version used in the WHERE clause of update and delete. insert and insertAll set it to 1,
    * and update advances it from 1 up to 99 and then wraps back to 1.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   /**
    * Unlike the validate and scadenza dates, both setters of this column keep the time part.
    * insert fills it with the current time when the caller has not set it.
    */
   private Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;
   /**
    * insert and update stamp this column with the current time unless it was set beforehand, so a
    * value set before a write takes precedence.
    */
   private Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;
   private String idSize;
   private boolean idSizeNull = true;
   private boolean idSizeModified = false;
   /**
    * Handled like validateDate: the plain setter goes through simpleDateWithoutTime, and the
    * Extended setter keeps the time part.
    */
   private Date scadenzaDate;
   private boolean scadenzaDateNull = true;
   private boolean scadenzaDateModified = false;
   /**
    * A long column, yet it is summed through the same double-returning aggregate as the decimal
    * columns.
    */
   private long yearPumpingAbsortion;
   private boolean yearPumpingAbsortionNull = true;
   private boolean yearPumpingAbsortionModified = false;
   private long idMeasurePumping;
   private boolean idMeasurePumpingNull = true;
   private boolean idMeasurePumpingModified = false;
   private String noteAdditionalRegional;
   private boolean noteAdditionalRegionalNull = true;
   private boolean noteAdditionalRegionalModified = false;
   private String tipologia;
   private boolean tipologiaNull = true;
   private boolean tipologiaModified = false;
   private String notePumpingAbs;
   private boolean notePumpingAbsNull = true;
   private boolean notePumpingAbsModified = false;
   private double powerAddRegAside;
   private boolean powerAddRegAsideNull = true;
   private boolean powerAddRegAsideModified = false;
   private String updateUserTarif;
   private boolean updateUserTarifNull = true;
   private boolean updateUserTarifModified = false;
   
   /**
    * Returns 0 when the key is NULL, so check isNullIdConcession before treating 0 as a real key.
    */
   public long getIdConcession() {
      return idConcession;
   }
   /**
    * Marks the key as modified. A later update then also rewrites ID_CONCESSION, and its WHERE
    * clause looks for the row under this new value.
    */
   public void setIdConcession(long _idConcession) {
      idConcession = _idConcession;
      idConcessionModified = true;
      idConcessionNull = false;
   }
   /**
    * Resets the value to 0 but keeps the column marked modified, so the next insert or update
    * writes SQL NULL instead of skipping the column.
    */
   public void setNullIdConcession() {
      idConcession = 0;  
      idConcessionModified = true;
      idConcessionNull = true;
   }
   /**
    * Delegates to sumByCriteria. The where text is pasted into the SQL as written. The result is 0
    * when no row matches or every value is NULL, because getDouble maps SQL NULL to 0.
    */
   public static double sumIdConcession(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "ID_CONCESSION");
   }
   /**
    * Reports the SQL NULL state, not the value. After loadResultSet the state comes from
    * ResultSet.wasNull for this column.
    */
   public boolean isNullIdConcession() {
      return idConcessionNull;
   }
   public long getIdNode() {
      return idNode;
   }
   /**
    * Flags the column as modified, so insert and update include ID_NODE until the next successful
    * write or load.
    */
   public void setIdNode(long _idNode) {
      idNode = _idNode;
      idNodeModified = true;
      idNodeNull = false;
   }
   public void setNullIdNode() {
      idNode = 0;  
      idNodeModified = true;
      idNodeNull = true;
   }
   /**
    * Example: with where "ID_NODE IS NOT NULL" the query becomes SELECT SUM(ID_NODE) AS SUMATORY
    * FROM CENSAP_VC_CONCESSION WHERE ID_NODE IS NOT NULL.
    */
   public static double sumIdNode(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "ID_NODE");
   }
   public boolean isNullIdNode() {
      return idNodeNull;
   }
   /**
    * Returns the stored instance itself. Changing the returned Date therefore changes this
    * object's value without marking the column modified.
    */
   public Date getValidateDate() {
      return validateDate;
   }
   /**
    * Stores what SQLLanguageHelper.simpleDateWithoutTime returns for the argument and derives
    * validateDateNull from that stored result. The column is marked modified either way.
    */
   public void setValidateDate(Date _validateDate) {
      validateDate = SQLLanguageHelper.simpleDateWithoutTime(_validateDate);
      validateDateModified = true;
      validateDateNull = (validateDate == null);
   }
   // Stores the date keeping its time part
   public void setValidateDateExtended(Date _validateDate) {
      validateDate = _validateDate;
      validateDateModified = true;
      validateDateNull = (validateDate == null);
   }
   public void setNullValidateDate() {
      validateDate = null;  
      validateDateModified = true;
      validateDateNull = true;
   }
   public boolean isNullValidateDate() {
      return validateDateNull;
   }
   /**
    * A NULL column reads as 0.0, so isNullVolumeAve is the only way to tell it from a stored zero.
    */
   public double getVolumeAve() {
      return volumeAve;
   }
   /**
    * Stores the value with no range check and flags the column as non-NULL and modified.
    */
   public void setVolumeAve(double _volumeAve) {
      volumeAve = _volumeAve;
      volumeAveModified = true;
      volumeAveNull = false;
   }
   public void setNullVolumeAve() {
      volumeAve = 0;  
      volumeAveModified = true;
      volumeAveNull = true;
   }
   /**
    * Sums over the rows selected by where. A null, empty or blank where sums the whole table.
    */
   public static double sumVolumeAve(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "VOLUME_AVE");
   }
   public boolean isNullVolumeAve() {
      return volumeAveNull;
   }
   public double getVolumeMax() {
      return volumeMax;
   }
   public void setVolumeMax(double _volumeMax) {
      volumeMax = _volumeMax;
      volumeMaxModified = true;
      volumeMaxNull = false;
   }
   public void setNullVolumeMax() {
      volumeMax = 0;  
      volumeMaxModified = true;
      volumeMaxNull = true;
   }
   /**
    * Like every sum method, this builds a plain Statement; where is concatenated into the SQL, not
    * bound as a parameter.
    */
   public static double sumVolumeMax(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "VOLUME_MAX");
   }
   public boolean isNullVolumeMax() {
      return volumeMaxNull;
   }
   public double getJump() {
      return jump;
   }
   public void setJump(double _jump) {
      jump = _jump;
      jumpModified = true;
      jumpNull = false;
   }
   public void setNullJump() {
      jump = 0;  
      jumpModified = true;
      jumpNull = true;
   }
   public static double sumJump(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "JUMP");
   }
   public boolean isNullJump() {
      return jumpNull;
   }
   public double getPowerAveNom() {
      return powerAveNom;
   }
   public void setPowerAveNom(double _powerAveNom) {
      powerAveNom = _powerAveNom;
      powerAveNomModified = true;
      powerAveNomNull = false;
   }
   public void setNullPowerAveNom() {
      powerAveNom = 0;  
      powerAveNomModified = true;
      powerAveNomNull = true;
   }
   public static double sumPowerAveNom(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_AVE_NOM");
   }
   public boolean isNullPowerAveNom() {
      return powerAveNomNull;
   }
   public double getPowerCanPub() {
      return powerCanPub;
   }
   public void setPowerCanPub(double _powerCanPub) {
      powerCanPub = _powerCanPub;
      powerCanPubModified = true;
      powerCanPubNull = false;
   }
   public void setNullPowerCanPub() {
      powerCanPub = 0;  
      powerCanPubModified = true;
      powerCanPubNull = true;
   }
   public static double sumPowerCanPub(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_CAN_PUB");
   }
   public boolean isNullPowerCanPub() {
      return powerCanPubNull;
   }
   public double getRateCanPub() {
      return rateCanPub;
   }
   public void setRateCanPub(double _rateCanPub) {
      rateCanPub = _rateCanPub;
      rateCanPubModified = true;
      rateCanPubNull = false;
   }
   public void setNullRateCanPub() {
      rateCanPub = 0;  
      rateCanPubModified = true;
      rateCanPubNull = true;
   }
   public static double sumRateCanPub(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "RATE_CAN_PUB");
   }
   public boolean isNullRateCanPub() {
      return rateCanPubNull;
   }
   /**
    * Maps both a Java null and the four-letter text "null" to "". Any other text, including
    * blanks, is returned unchanged.
    */
   public String getExemCanPub() {
      if (exemCanPub == null) return "";
      if (exemCanPub.equals("null"))return "";
      return exemCanPub;
   }
   /**
    * Stores the text as given, even "null" or "", and flags NULL only for a null reference. insert
    * and update then bind it with setString.
    */
   public void setExemCanPub(String _exemCanPub) {
      exemCanPub = _exemCanPub;
      exemCanPubModified = true;
      exemCanPubNull = (exemCanPub == null);
   }
   /**
    * Same effect as setExemCanPub(null): both leave the reference null, the NULL flag raised and
    * the column modified.
    */
   public void setNullExemCanPub() {
      exemCanPub = null;  
      exemCanPubModified = true;
      exemCanPubNull = true;
   }
   public boolean isNullExemCanPub() {
      return exemCanPubNull;
   }
   public double getPowerCanPubAside() {
      return powerCanPubAside;
   }
   public void setPowerCanPubAside(double _powerCanPubAside) {
      powerCanPubAside = _powerCanPubAside;
      powerCanPubAsideModified = true;
      powerCanPubAsideNull = false;
   }
   public void setNullPowerCanPubAside() {
      powerCanPubAside = 0;  
      powerCanPubAsideModified = true;
      powerCanPubAsideNull = true;
   }
   public static double sumPowerCanPubAside(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_CAN_PUB_ASIDE");
   }
   public boolean isNullPowerCanPubAside() {
      return powerCanPubAsideNull;
   }
   /**
    * Follows the same blank-for-null rule as the other text getters.
    */
   public String getNoteCanPubAside() {
      if (noteCanPubAside == null) return "";
      if (noteCanPubAside.equals("null"))return "";
      return noteCanPubAside;
   }
   public void setNoteCanPubAside(String _noteCanPubAside) {
      noteCanPubAside = _noteCanPubAside;
      noteCanPubAsideModified = true;
      noteCanPubAsideNull = (noteCanPubAside == null);
   }
   public void setNullNoteCanPubAside() {
      noteCanPubAside = null;  
      noteCanPubAsideModified = true;
      noteCanPubAsideNull = true;
   }
   public boolean isNullNoteCanPubAside() {
      return noteCanPubAsideNull;
   }
   public double getPowerOutCoast() {
      return powerOutCoast;
   }
   public void setPowerOutCoast(double _powerOutCoast) {
      powerOutCoast = _powerOutCoast;
      powerOutCoastModified = true;
      powerOutCoastNull = false;
   }
   public void setNullPowerOutCoast() {
      powerOutCoast = 0;  
      powerOutCoastModified = true;
      powerOutCoastNull = true;
   }
   public static double sumPowerOutCoast(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_OUT_COAST");
   }
   public boolean isNullPowerOutCoast() {
      return powerOutCoastNull;
   }
   public double getRateOutCoast() {
      return rateOutCoast;
   }
   public void setRateOutCoast(double _rateOutCoast) {
      rateOutCoast = _rateOutCoast;
      rateOutCoastModified = true;
      rateOutCoastNull = false;
   }
   public void setNullRateOutCoast() {
      rateOutCoast = 0;  
      rateOutCoastModified = true;
      rateOutCoastNull = true;
   }
   public static double sumRateOutCoast(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "RATE_OUT_COAST");
   }
   public boolean isNullRateOutCoast() {
      return rateOutCoastNull;
   }
   public double getPowerOutCoastAside() {
      return powerOutCoastAside;
   }
   public void setPowerOutCoastAside(double _powerOutCoastAside) {
      powerOutCoastAside = _powerOutCoastAside;
      powerOutCoastAsideModified = true;
      powerOutCoastAsideNull = false;
   }
   public void setNullPowerOutCoastAside() {
      powerOutCoastAside = 0;  
      powerOutCoastAsideModified = true;
      powerOutCoastAsideNull = true;
   }
   public static double sumPowerOutCoastAside(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_OUT_COAST_ASIDE");
   }
   public boolean isNullPowerOutCoastAside() {
      return powerOutCoastAsideNull;
   }
   public String getNoteOutCoastAside() {
      if (noteOutCoastAside == null) return "";
      if (noteOutCoastAside.equals("null"))return "";
      return noteOutCoastAside;
   }
   public void setNoteOutCoastAside(String _noteOutCoastAside) {
      noteOutCoastAside = _noteOutCoastAside;
      noteOutCoastAsideModified = true;
      noteOutCoastAsideNull = (noteOutCoastAside == null);
   }
   public void setNullNoteOutCoastAside() {
      noteOutCoastAside = null;  
      noteOutCoastAsideModified = true;
      noteOutCoastAsideNull = true;
   }
   public boolean isNullNoteOutCoastAside() {
      return noteOutCoastAsideNull;
   }
   public double getPowerOutBim() {
      return powerOutBim;
   }
   public void setPowerOutBim(double _powerOutBim) {
      powerOutBim = _powerOutBim;
      powerOutBimModified = true;
      powerOutBimNull = false;
   }
   public void setNullPowerOutBim() {
      powerOutBim = 0;  
      powerOutBimModified = true;
      powerOutBimNull = true;
   }
   public static double sumPowerOutBim(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_OUT_BIM");
   }
   public boolean isNullPowerOutBim() {
      return powerOutBimNull;
   }
   public double getRateOutBim() {
      return rateOutBim;
   }
   public void setRateOutBim(double _rateOutBim) {
      rateOutBim = _rateOutBim;
      rateOutBimModified = true;
      rateOutBimNull = false;
   }
   public void setNullRateOutBim() {
      rateOutBim = 0;  
      rateOutBimModified = true;
      rateOutBimNull = true;
   }
   public static double sumRateOutBim(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "RATE_OUT_BIM");
   }
   public boolean isNullRateOutBim() {
      return rateOutBimNull;
   }
   public double getPowerOutBimAside() {
      return powerOutBimAside;
   }
   public void setPowerOutBimAside(double _powerOutBimAside) {
      powerOutBimAside = _powerOutBimAside;
      powerOutBimAsideModified = true;
      powerOutBimAsideNull = false;
   }
   public void setNullPowerOutBimAside() {
      powerOutBimAside = 0;  
      powerOutBimAsideModified = true;
      powerOutBimAsideNull = true;
   }
   public static double sumPowerOutBimAside(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_OUT_BIM_ASIDE");
   }
   public boolean isNullPowerOutBimAside() {
      return powerOutBimAsideNull;
   }
   public String getNoteOutBimAside() {
      if (noteOutBimAside == null) return "";
      if (noteOutBimAside.equals("null"))return "";
      return noteOutBimAside;
   }
   public void setNoteOutBimAside(String _noteOutBimAside) {
      noteOutBimAside = _noteOutBimAside;
      noteOutBimAsideModified = true;
      noteOutBimAsideNull = (noteOutBimAside == null);
   }
   public void setNullNoteOutBimAside() {
      noteOutBimAside = null;  
      noteOutBimAsideModified = true;
      noteOutBimAsideNull = true;
   }
   public boolean isNullNoteOutBimAside() {
      return noteOutBimAsideNull;
   }
   public double getAdditionalRegional() {
      return additionalRegional;
   }
   public void setAdditionalRegional(double _additionalRegional) {
      additionalRegional = _additionalRegional;
      additionalRegionalModified = true;
      additionalRegionalNull = false;
   }
   public void setNullAdditionalRegional() {
      additionalRegional = 0;  
      additionalRegionalModified = true;
      additionalRegionalNull = true;
   }
   public static double sumAdditionalRegional(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "ADDITIONAL_REGIONAL");
   }
   public boolean isNullAdditionalRegional() {
      return additionalRegionalNull;
   }
   public double getPumpingAbsorption() {
      return pumpingAbsorption;
   }
   public void setPumpingAbsorption(double _pumpingAbsorption) {
      pumpingAbsorption = _pumpingAbsorption;
      pumpingAbsorptionModified = true;
      pumpingAbsorptionNull = false;
   }
   public void setNullPumpingAbsorption() {
      pumpingAbsorption = 0;  
      pumpingAbsorptionModified = true;
      pumpingAbsorptionNull = true;
   }
   public static double sumPumpingAbsorption(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "PUMPING_ABSORPTION");
   }
   public boolean isNullPumpingAbsorption() {
      return pumpingAbsorptionNull;
   }
   /**
    * Holds the version last read or written. update and delete need this exact value to find the
    * row.
    */
   public long getOptimistLock() {
      return optimistLock;
   }
   /**
    * insert, insertAll and update call this themselves around their writes. Setting it by hand
    * changes which row version update and delete will match.
    */
   public void setOptimistLock(long _optimistLock) {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }
   /**
    * Leaves the value at 0. update and delete bind optimistLock directly with setLong, so
    * afterwards they match OPTIMIST_LOCK=0 rather than a NULL version.
    */
   public void setNullOptimistLock() {
      optimistLock = 0;  
      optimistLockModified = true;
      optimistLockNull = true;
   }
   public static double sumOptimistLock(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "OPTIMIST_LOCK");
   }
   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }
   public String getUpdateProgram() {
      if (updateProgram == null) return "";
      if (updateProgram.equals("null"))return "";
      return updateProgram;
   }
   /**
    * Text is bound with setString exactly as stored, so a value of "null" reaches the database as
    * those four letters.
    */
   public void setUpdateProgram(String _updateProgram) {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram == null);
   }
   public void setNullUpdateProgram() {
      updateProgram = null;  
      updateProgramModified = true;
      updateProgramNull = true;
   }
   public boolean isNullUpdateProgram() {
      return updateProgramNull;
   }
   public String getUpdateUser() {
      if (updateUser == null) return "";
      if (updateUser.equals("null"))return "";
      return updateUser;
   }
   public void setUpdateUser(String _updateUser) {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser == null);
   }
   public void setNullUpdateUser() {
      updateUser = null;  
      updateUserModified = true;
      updateUserNull = true;
   }
   public boolean isNullUpdateUser() {
      return updateUserNull;
   }
   public Date getCreateDate() {
      return createDate;
   }
   /**
    * No time stripping here, unlike setValidateDate. This setter and setCreateDateExtended store
    * exactly the same thing.
    */
   public void setCreateDate(Date _createDate) {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate == null);
   }
   /**
    * Has the same effect as setCreateDate. copy uses the plain setter for this column.
    */
   public void setCreateDateExtended(Date _createDate) {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate == null);
   }
   /**
    * Keeps the column marked modified, so insert writes NULL instead of stamping the current time.
    */
   public void setNullCreateDate() {
      createDate = null;  
      createDateModified = true;
      createDateNull = true;
   }
   public boolean isNullCreateDate() {
      return createDateNull;
   }
   public Date getUpdateDate() {
      return updateDate;
   }
   /**
    * Setting this before insert or update stops those methods from stamping the current time.
    */
   public void setUpdateDate(Date _updateDate) {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }
   public void setUpdateDateExtended(Date _updateDate) {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }
   /**
    * Has the same effect on UPDATE_DATE: both insert and update skip the automatic stamp and send
    * NULL.
    */
   public void setNullUpdateDate() {
      updateDate = null;  
      updateDateModified = true;
      updateDateNull = true;
   }
   public boolean isNullUpdateDate() {
      return updateDateNull;
   }
   public String getIdSize() {
      if (idSize == null) return "";
      if (idSize.equals("null"))return "";
      return idSize;
   }
   public void setIdSize(String _idSize) {
      idSize = _idSize;
      idSizeModified = true;
      idSizeNull = (idSize == null);
   }
   public void setNullIdSize() {
      idSize = null;  
      idSizeModified = true;
      idSizeNull = true;
   }
   public boolean isNullIdSize() {
      return idSizeNull;
   }
   public Date getScadenzaDate() {
      return scadenzaDate;
   }
   /**
    * Same path as setValidateDate: the NULL flag is taken from the helper's result, not from the
    * argument.
    */
   public void setScadenzaDate(Date _scadenzaDate) {
      scadenzaDate = SQLLanguageHelper.simpleDateWithoutTime(_scadenzaDate);
      scadenzaDateModified = true;
      scadenzaDateNull = (scadenzaDate == null);
   }
   // Stores the date keeping its time part
   public void setScadenzaDateExtended(Date _scadenzaDate) {
      scadenzaDate = _scadenzaDate;
      scadenzaDateModified = true;
      scadenzaDateNull = (scadenzaDate == null);
   }
   public void setNullScadenzaDate() {
      scadenzaDate = null;  
      scadenzaDateModified = true;
      scadenzaDateNull = true;
   }
   public boolean isNullScadenzaDate() {
      return scadenzaDateNull;
   }
   /**
    * Read with getLong, so a NULL column shows as 0 here.
    */
   public long getYearPumpingAbsortion() {
      return yearPumpingAbsortion;
   }
   public void setYearPumpingAbsortion(long _yearPumpingAbsortion) {
      yearPumpingAbsortion = _yearPumpingAbsortion;
      yearPumpingAbsortionModified = true;
      yearPumpingAbsortionNull = false;
   }
   public void setNullYearPumpingAbsortion() {
      yearPumpingAbsortion = 0;  
      yearPumpingAbsortionModified = true;
      yearPumpingAbsortionNull = true;
   }
   /**
    * Returns the total of this long column as a double.
    */
   public static double sumYearPumpingAbsortion(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "YEAR_PUMPING_ABSORTION");
   }
   public boolean isNullYearPumpingAbsortion() {
      return yearPumpingAbsortionNull;
   }
   public long getIdMeasurePumping() {
      return idMeasurePumping;
   }
   public void setIdMeasurePumping(long _idMeasurePumping) {
      idMeasurePumping = _idMeasurePumping;
      idMeasurePumpingModified = true;
      idMeasurePumpingNull = false;
   }
   public void setNullIdMeasurePumping() {
      idMeasurePumping = 0;  
      idMeasurePumpingModified = true;
      idMeasurePumpingNull = true;
   }
   public static double sumIdMeasurePumping(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "ID_MEASURE_PUMPING");
   }
   public boolean isNullIdMeasurePumping() {
      return idMeasurePumpingNull;
   }
   public String getNoteAdditionalRegional() {
      if (noteAdditionalRegional == null) return "";
      if (noteAdditionalRegional.equals("null"))return "";
      return noteAdditionalRegional;
   }
   public void setNoteAdditionalRegional(String _noteAdditionalRegional) {
      noteAdditionalRegional = _noteAdditionalRegional;
      noteAdditionalRegionalModified = true;
      noteAdditionalRegionalNull = (noteAdditionalRegional == null);
   }
   public void setNullNoteAdditionalRegional() {
      noteAdditionalRegional = null;  
      noteAdditionalRegionalModified = true;
      noteAdditionalRegionalNull = true;
   }
   public boolean isNullNoteAdditionalRegional() {
      return noteAdditionalRegionalNull;
   }
   public String getTipologia() {
      if (tipologia == null) return "";
      if (tipologia.equals("null"))return "";
      return tipologia;
   }
   public void setTipologia(String _tipologia) {
      tipologia = _tipologia;
      tipologiaModified = true;
      tipologiaNull = (tipologia == null);
   }
   public void setNullTipologia() {
      tipologia = null;  
      tipologiaModified = true;
      tipologiaNull = true;
   }
   public boolean isNullTipologia() {
      return tipologiaNull;
   }
   public String getNotePumpingAbs() {
      if (notePumpingAbs == null) return "";
      if (notePumpingAbs.equals("null"))return "";
      return notePumpingAbs;
   }
   public void setNotePumpingAbs(String _notePumpingAbs) {
      notePumpingAbs = _notePumpingAbs;
      notePumpingAbsModified = true;
      notePumpingAbsNull = (notePumpingAbs == null);
   }
   public void setNullNotePumpingAbs() {
      notePumpingAbs = null;  
      notePumpingAbsModified = true;
      notePumpingAbsNull = true;
   }
   public boolean isNullNotePumpingAbs() {
      return notePumpingAbsNull;
   }
   public double getPowerAddRegAside() {
      return powerAddRegAside;
   }
   public void setPowerAddRegAside(double _powerAddRegAside) {
      powerAddRegAside = _powerAddRegAside;
      powerAddRegAsideModified = true;
      powerAddRegAsideNull = false;
   }
   public void setNullPowerAddRegAside() {
      powerAddRegAside = 0;  
      powerAddRegAsideModified = true;
      powerAddRegAsideNull = true;
   }
   public static double sumPowerAddRegAside(Connection _connection, String where) throws SQLException {
      return CensapVcConcession.sumByCriteria(_connection, where, "POWER_ADD_REG_ASIDE");
   }
   public boolean isNullPowerAddRegAside() {
      return powerAddRegAsideNull;
   }
   public String getUpdateUserTarif() {
      if (updateUserTarif == null) return "";
      if (updateUserTarif.equals("null"))return "";
      return updateUserTarif;
   }
   public void setUpdateUserTarif(String _updateUserTarif) {
      updateUserTarif = _updateUserTarif;
      updateUserTarifModified = true;
      updateUserTarifNull = (updateUserTarif == null);
   }
   public void setNullUpdateUserTarif() {
      updateUserTarif = null;  
      updateUserTarifModified = true;
      updateUserTarifNull = true;
   }
   public boolean isNullUpdateUserTarif() {
      return updateUserTarifNull;
   }
   /**
    * Builds a separate object column by column through the public setters. Every set method raises
    * its modified flag, so every column in the copy ends up marked modified, and an insert on the
    * copy writes all columns.
    */
   public CensapVcConcession copy() {
      CensapVcConcession newObj = new CensapVcConcession();
      // Tests the flag, not the value, because a NULL numeric column still holds 0.
      if (idConcessionNull) newObj.setNullIdConcession();
      else newObj.setIdConcession(getIdConcession());
      if (idNodeNull) newObj.setNullIdNode();
      else newObj.setIdNode(getIdNode());
      // The Extended setter keeps the time part; setValidateDate would pass the value through
      // simpleDateWithoutTime again. The copy holds the same Date instance as the source, not a
      // new one.
      if (validateDateNull) newObj.setNullValidateDate();
      else newObj.setValidateDateExtended(getValidateDate());
      if (volumeAveNull) newObj.setNullVolumeAve();
      else newObj.setVolumeAve(getVolumeAve());
      if (volumeMaxNull) newObj.setNullVolumeMax();
      else newObj.setVolumeMax(getVolumeMax());
      if (jumpNull) newObj.setNullJump();
      else newObj.setJump(getJump());
      if (powerAveNomNull) newObj.setNullPowerAveNom();
      else newObj.setPowerAveNom(getPowerAveNom());
      if (powerCanPubNull) newObj.setNullPowerCanPub();
      else newObj.setPowerCanPub(getPowerCanPub());
      if (rateCanPubNull) newObj.setNullRateCanPub();
      else newObj.setRateCanPub(getRateCanPub());
      // Text columns pass through their getters, so a stored text of "null" arrives in the copy as
      // "".
      if (exemCanPubNull) newObj.setNullExemCanPub();
      else newObj.setExemCanPub(getExemCanPub());
      if (powerCanPubAsideNull) newObj.setNullPowerCanPubAside();
      else newObj.setPowerCanPubAside(getPowerCanPubAside());
      if (noteCanPubAsideNull) newObj.setNullNoteCanPubAside();
      else newObj.setNoteCanPubAside(getNoteCanPubAside());
      if (powerOutCoastNull) newObj.setNullPowerOutCoast();
      else newObj.setPowerOutCoast(getPowerOutCoast());
      if (rateOutCoastNull) newObj.setNullRateOutCoast();
      else newObj.setRateOutCoast(getRateOutCoast());
      if (powerOutCoastAsideNull) newObj.setNullPowerOutCoastAside();
      else newObj.setPowerOutCoastAside(getPowerOutCoastAside());
      if (noteOutCoastAsideNull) newObj.setNullNoteOutCoastAside();
      else newObj.setNoteOutCoastAside(getNoteOutCoastAside());
      if (powerOutBimNull) newObj.setNullPowerOutBim();
      else newObj.setPowerOutBim(getPowerOutBim());
      if (rateOutBimNull) newObj.setNullRateOutBim();
      else newObj.setRateOutBim(getRateOutBim());
      if (powerOutBimAsideNull) newObj.setNullPowerOutBimAside();
      else newObj.setPowerOutBimAside(getPowerOutBimAside());
      if (noteOutBimAsideNull) newObj.setNullNoteOutBimAside();
      else newObj.setNoteOutBimAside(getNoteOutBimAside());
      if (additionalRegionalNull) newObj.setNullAdditionalRegional();
      else newObj.setAdditionalRegional(getAdditionalRegional());
      if (pumpingAbsorptionNull) newObj.setNullPumpingAbsorption();
      else newObj.setPumpingAbsorption(getPumpingAbsorption());
      // Copies the row version too, so update or delete on the copy targets the same version as
      // the source.
      if (optimistLockNull) newObj.setNullOptimistLock();
      else newObj.setOptimistLock(getOptimistLock());
      if (updateProgramNull) newObj.setNullUpdateProgram();
      else newObj.setUpdateProgram(getUpdateProgram());
      if (updateUserNull) newObj.setNullUpdateUser();
      else newObj.setUpdateUser(getUpdateUser());
      if (createDateNull) newObj.setNullCreateDate();
      else newObj.setCreateDate(getCreateDate());
      if (updateDateNull) newObj.setNullUpdateDate();
      else newObj.setUpdateDate(getUpdateDate());
      if (idSizeNull) newObj.setNullIdSize();
      else newObj.setIdSize(getIdSize());
      // Uses the Extended setter for the same reason as the validate date, keeping any time part.
      if (scadenzaDateNull) newObj.setNullScadenzaDate();
      else newObj.setScadenzaDateExtended(getScadenzaDate());
      if (yearPumpingAbsortionNull) newObj.setNullYearPumpingAbsortion();
      else newObj.setYearPumpingAbsortion(getYearPumpingAbsortion());
      if (idMeasurePumpingNull) newObj.setNullIdMeasurePumping();
      else newObj.setIdMeasurePumping(getIdMeasurePumping());
      if (noteAdditionalRegionalNull) newObj.setNullNoteAdditionalRegional();
      else newObj.setNoteAdditionalRegional(getNoteAdditionalRegional());
      if (tipologiaNull) newObj.setNullTipologia();
      else newObj.setTipologia(getTipologia());
      if (notePumpingAbsNull) newObj.setNullNotePumpingAbs();
      else newObj.setNotePumpingAbs(getNotePumpingAbs());
      if (powerAddRegAsideNull) newObj.setNullPowerAddRegAside();
      else newObj.setPowerAddRegAside(getPowerAddRegAside());
      if (updateUserTarifNull) newObj.setNullUpdateUserTarif();
      else newObj.setUpdateUserTarif(getUpdateUserTarif());
      return newObj;
   }
   /**
    * Called after loadResultSet and after each successful insert, insertAll and update, so later
    * writes send only the columns changed since then. Values and NULL flags are left untouched. It
    * is not reached when a write throws, so a retry sends the same columns again.
    */
   protected void resetModifiedFlags() {
      idConcessionModified = false;
      idNodeModified = false;
      validateDateModified = false;
      volumeAveModified = false;
      volumeMaxModified = false;
      jumpModified = false;
      powerAveNomModified = false;
      powerCanPubModified = false;
      rateCanPubModified = false;
      exemCanPubModified = false;
      powerCanPubAsideModified = false;
      noteCanPubAsideModified = false;
      powerOutCoastModified = false;
      rateOutCoastModified = false;
      powerOutCoastAsideModified = false;
      noteOutCoastAsideModified = false;
      powerOutBimModified = false;
      rateOutBimModified = false;
      powerOutBimAsideModified = false;
      noteOutBimAsideModified = false;
      additionalRegionalModified = false;
      pumpingAbsorptionModified = false;
      optimistLockModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      createDateModified = false;
      updateDateModified = false;
      idSizeModified = false;
      scadenzaDateModified = false;
      yearPumpingAbsortionModified = false;
      idMeasurePumpingModified = false;
      noteAdditionalRegionalModified = false;
      tipologiaModified = false;
      notePumpingAbsModified = false;
      powerAddRegAsideModified = false;
      updateUserTarifModified = false;
   }
   /**
    * Used after a successful delete, so that insert on the same object writes every column back,
    * NULL ones included, recreating the row from memory.
    */
   protected void setModifiedFlags() {
      idConcessionModified = true;
      idNodeModified = true;
      validateDateModified = true;
      volumeAveModified = true;
      volumeMaxModified = true;
      jumpModified = true;
      powerAveNomModified = true;
      powerCanPubModified = true;
      rateCanPubModified = true;
      exemCanPubModified = true;
      powerCanPubAsideModified = true;
      noteCanPubAsideModified = true;
      powerOutCoastModified = true;
      rateOutCoastModified = true;
      powerOutCoastAsideModified = true;
      noteOutCoastAsideModified = true;
      powerOutBimModified = true;
      rateOutBimModified = true;
      powerOutBimAsideModified = true;
      noteOutBimAsideModified = true;
      additionalRegionalModified = true;
      pumpingAbsorptionModified = true;
      optimistLockModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      createDateModified = true;
      updateDateModified = true;
      idSizeModified = true;
      scadenzaDateModified = true;
      yearPumpingAbsortionModified = true;
      idMeasurePumpingModified = true;
      noteAdditionalRegionalModified = true;
      tipologiaModified = true;
      notePumpingAbsModified = true;
      powerAddRegAsideModified = true;
      updateUserTarifModified = true;
   }
   /**
    * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, which always comes
    * last and is always bound to 1. Unmodified columns are left out of the statement, whereas
    * insertAll binds them as NULL. Returns true whenever it returns; failures surface as
    * SQLException, and the modified flags then stay set.
    */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(626);
      StringBuffer strValues = new StringBuffer(108);
      // Separator written before each entry: a space for the first, then a comma, so neither list
      // starts with a comma. Example: with ID_CONCESSION and ID_NODE set, plus the two dates
      // filled below, the columns become
      // "ID_CONCESSION","ID_NODE","CREATE_DATE","UPDATE_DATE","OPTIMIST_LOCK" and the values
      // ?,?,?,?,?.
      char cFirstTime = ' ';
      // Stamps the current time only when the caller has not touched the column. A column
      // explicitly set to NULL counts as modified and stays NULL.
      if (!createDateModified) {
         setCreateDate(new Date(System.currentTimeMillis()));
      }
      if (!updateDateModified) {
         setUpdateDate(new Date(System.currentTimeMillis()));
      }
      // Column names are wrapped in double quotes, which makes them case-sensitive identifiers in
      // standard SQL, so the upper-case spelling must match the table.
      if (idConcessionModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_CONCESSION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (idNodeModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_NODE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (validateDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("VALIDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (volumeAveModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("VOLUME_AVE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (volumeMaxModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("VOLUME_MAX");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (jumpModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("JUMP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerAveNomModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_AVE_NOM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerCanPubModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_CAN_PUB");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (rateCanPubModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("RATE_CAN_PUB");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (exemCanPubModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("EXEM_CAN_PUB");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerCanPubAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_CAN_PUB_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (noteCanPubAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NOTE_CAN_PUB_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerOutCoastModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_OUT_COAST");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (rateOutCoastModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("RATE_OUT_COAST");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerOutCoastAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_OUT_COAST_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (noteOutCoastAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NOTE_OUT_COAST_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerOutBimModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_OUT_BIM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (rateOutBimModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("RATE_OUT_BIM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerOutBimAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_OUT_BIM_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (noteOutBimAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NOTE_OUT_BIM_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (additionalRegionalModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ADDITIONAL_REGIONAL");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (pumpingAbsorptionModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PUMPING_ABSORPTION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateProgramModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // CREATE_DATE and UPDATE_DATE are listed on every insert, because the stamping step above
      // marks them modified when the caller did not.
      if (createDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (idSizeModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_SIZE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (scadenzaDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("SCADENZA_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (yearPumpingAbsortionModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("YEAR_PUMPING_ABSORTION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (idMeasurePumpingModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_MEASURE_PUMPING");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (noteAdditionalRegionalModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NOTE_ADDITIONAL_REGIONAL");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (tipologiaModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TIPOLOGIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (notePumpingAbsModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NOTE_PUMPING_ABS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (powerAddRegAsideModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("POWER_ADD_REG_ASIDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (updateUserTarifModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER_TARIF");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // Appended unconditionally, whatever optimistLockModified says, so the column list is never
      // empty and the separator is already correct for it.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // 44 is the length of the fixed text appended below: 33 for the INSERT INTO prefix with its
      // opening parenthesis, 10 for the ") VALUES (" joint and 1 for the closing parenthesis.
      StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENSAP_VC_CONCESSION(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      // Parameter positions start at 1 and advance only for columns actually listed. This second
      // pass must therefore test the same flags in the same order as the column loop above.
      int iIndex = 1;
      try {
         // The SQL text depends on which columns are modified, so it is prepared anew on each
         // call.
         ps = _connection.prepareStatement(strSentence.toString());
         if (idConcessionModified) {
            // A column that is modified but NULL still has its placeholder and receives setNull,
            // which keeps the SQL and the bindings aligned.
            if (idConcessionNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idConcession);
            iIndex ++;
         }
         if (idNodeModified) {
            if (idNodeNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idNode);
            iIndex ++;
         }
         if (validateDateModified) {
            // Dates are sent as a Timestamp built from the stored milliseconds, so any time part
            // reaches the database. A NULL date is sent with type DATE.
            if (validateDateNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(validateDate.getTime()));
            iIndex ++;
         }
         if (volumeAveModified) {
            if (volumeAveNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, volumeAve);
            iIndex ++;
         }
         if (volumeMaxModified) {
            if (volumeMaxNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, volumeMax);
            iIndex ++;
         }
         if (jumpModified) {
            if (jumpNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, jump);
            iIndex ++;
         }
         if (powerAveNomModified) {
            if (powerAveNomNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerAveNom);
            iIndex ++;
         }
         if (powerCanPubModified) {
            if (powerCanPubNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerCanPub);
            iIndex ++;
         }
         if (rateCanPubModified) {
            if (rateCanPubNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, rateCanPub);
            iIndex ++;
         }
         // Text columns are bound with setString as stored; the blank-for-null rule of the getters
         // does not apply to writes.
         if (exemCanPubModified) {
            if (exemCanPubNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, exemCanPub);
            iIndex ++;
         }
         if (powerCanPubAsideModified) {
            if (powerCanPubAsideNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerCanPubAside);
            iIndex ++;
         }
         if (noteCanPubAsideModified) {
            if (noteCanPubAsideNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, noteCanPubAside);
            iIndex ++;
         }
         if (powerOutCoastModified) {
            if (powerOutCoastNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerOutCoast);
            iIndex ++;
         }
         if (rateOutCoastModified) {
            if (rateOutCoastNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, rateOutCoast);
            iIndex ++;
         }
         if (powerOutCoastAsideModified) {
            if (powerOutCoastAsideNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerOutCoastAside);
            iIndex ++;
         }
         if (noteOutCoastAsideModified) {
            if (noteOutCoastAsideNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, noteOutCoastAside);
            iIndex ++;
         }
         if (powerOutBimModified) {
            if (powerOutBimNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerOutBim);
            iIndex ++;
         }
         if (rateOutBimModified) {
            if (rateOutBimNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, rateOutBim);
            iIndex ++;
         }
         if (powerOutBimAsideModified) {
            if (powerOutBimAsideNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerOutBimAside);
            iIndex ++;
         }
         if (noteOutBimAsideModified) {
            if (noteOutBimAsideNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, noteOutBimAside);
            iIndex ++;
         }
         if (additionalRegionalModified) {
            if (additionalRegionalNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, additionalRegional);
            iIndex ++;
         }
         if (pumpingAbsorptionModified) {
            if (pumpingAbsorptionNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, pumpingAbsorption);
            iIndex ++;
         }
         if (updateProgramModified) {
            if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            iIndex ++;
         }
         if (updateUserModified) {
            if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, updateUser);
            iIndex ++;
         }
         if (createDateModified) {
            if (createDateNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex ++;
         }
         if (updateDateModified) {
            if (updateDateNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex ++;
         }
         if (idSizeModified) {
            if (idSizeNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, idSize);
            iIndex ++;
         }
         if (scadenzaDateModified) {
            if (scadenzaDateNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(scadenzaDate.getTime()));
            iIndex ++;
         }
         if (yearPumpingAbsortionModified) {
            // Long columns send NULL typed as NUMERIC and double columns typed as DOUBLE.
            if (yearPumpingAbsortionNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, yearPumpingAbsortion);
            iIndex ++;
         }
         if (idMeasurePumpingModified) {
            if (idMeasurePumpingNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idMeasurePumping);
            iIndex ++;
         }
         if (noteAdditionalRegionalModified) {
            if (noteAdditionalRegionalNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, noteAdditionalRegional);
            iIndex ++;
         }
         if (tipologiaModified) {
            if (tipologiaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, tipologia);
            iIndex ++;
         }
         if (notePumpingAbsModified) {
            if (notePumpingAbsNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, notePumpingAbs);
            iIndex ++;
         }
         if (powerAddRegAsideModified) {
            if (powerAddRegAsideNull) ps.setNull(iIndex, Types.DOUBLE);
            else ps.setDouble(iIndex, powerAddRegAside);
            iIndex ++;
         }
         if (updateUserTarifModified) {
            if (updateUserTarifNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, updateUserTarif);
            iIndex ++;
         }
         // The lock takes the last position after all modified columns. Writing 1 both here and
         // into the field keeps the object and the row in step.
         ps.setLong(iIndex, 1);
         // Runs before executeUpdate, so if the insert throws, the object already reports version
         // 1 and optimistLockModified stays true.
         setOptimistLock(1);
         ps.executeUpdate();
      }
      finally {
         // Closes the statement whether or not execution threw. The connection stays open and
         // belongs to the caller.
         if (ps != null) ps.close();
      }
      resetModifiedFlags();
      return true;    
   }
   /**
    * Writes every column with the fixed SQL_INSERT_ALL, so columns never set go in as SQL NULL
    * because their Null flags start true. Unlike insert, it does not stamp CREATE_DATE or
    * UPDATE_DATE, and it ignores the modified flags except to clear them at the end.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         // Positions 1 to 35 follow the column order of SQL_INSERT_ALL exactly. A mismatch would
         // store values under the wrong columns.
         if (idConcessionNull) ps.setNull(iIndex, Types.NUMERIC);
         else ps.setLong(iIndex, idConcession);
         iIndex ++;
         if (idNodeNull) ps.setNull(iIndex, Types.NUMERIC);
         else ps.setLong(iIndex, idNode);
         iIndex ++;
         if (validateDateNull) ps.setNull(iIndex, Types.DATE);
         else ps.setTimestamp(iIndex, new Timestamp(validateDate.getTime()));
         iIndex ++;
         if (volumeAveNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, volumeAve);
         iIndex ++;
         if (volumeMaxNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, volumeMax);
         iIndex ++;
         if (jumpNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, jump);
         iIndex ++;
         if (powerAveNomNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerAveNom);
         iIndex ++;
         if (powerCanPubNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerCanPub);
         iIndex ++;
         if (rateCanPubNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, rateCanPub);
         iIndex ++;
         if (exemCanPubNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, exemCanPub);
         iIndex ++;
         if (powerCanPubAsideNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerCanPubAside);
         iIndex ++;
         if (noteCanPubAsideNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, noteCanPubAside);
         iIndex ++;
         if (powerOutCoastNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerOutCoast);
         iIndex ++;
         if (rateOutCoastNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, rateOutCoast);
         iIndex ++;
         if (powerOutCoastAsideNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerOutCoastAside);
         iIndex ++;
         if (noteOutCoastAsideNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, noteOutCoastAside);
         iIndex ++;
         if (powerOutBimNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerOutBim);
         iIndex ++;
         if (rateOutBimNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, rateOutBim);
         iIndex ++;
         if (powerOutBimAsideNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerOutBimAside);
         iIndex ++;
         if (noteOutBimAsideNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, noteOutBimAside);
         iIndex ++;
         if (additionalRegionalNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, additionalRegional);
         iIndex ++;
         if (pumpingAbsorptionNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, pumpingAbsorption);
         iIndex ++;
         if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, updateProgram);
         iIndex ++;
         if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, updateUser);
         iIndex ++;
         if (createDateNull) ps.setNull(iIndex, Types.DATE);
         else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
         iIndex ++;
         if (updateDateNull) ps.setNull(iIndex, Types.DATE);
         else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
         iIndex ++;
         if (idSizeNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, idSize);
         iIndex ++;
         if (scadenzaDateNull) ps.setNull(iIndex, Types.DATE);
         else ps.setTimestamp(iIndex, new Timestamp(scadenzaDate.getTime()));
         iIndex ++;
         if (yearPumpingAbsortionNull) ps.setNull(iIndex, Types.NUMERIC);
         else ps.setLong(iIndex, yearPumpingAbsortion);
         iIndex ++;
         if (idMeasurePumpingNull) ps.setNull(iIndex, Types.NUMERIC);
         else ps.setLong(iIndex, idMeasurePumping);
         iIndex ++;
         if (noteAdditionalRegionalNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, noteAdditionalRegional);
         iIndex ++;
         if (tipologiaNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, tipologia);
         iIndex ++;
         if (notePumpingAbsNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, notePumpingAbs);
         iIndex ++;
         if (powerAddRegAsideNull) ps.setNull(iIndex, Types.DOUBLE);
         else ps.setDouble(iIndex, powerAddRegAside);
         iIndex ++;
         if (updateUserTarifNull) ps.setNull(iIndex, Types.VARCHAR);
         else ps.setString(iIndex, updateUserTarif);
         iIndex ++;
         // Position 36 is the OPTIMIST_LOCK column; a new row starts at version 1.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
         ps.executeUpdate();
      }
      finally {
         if (ps != null) ps.close();
      } 
      resetModifiedFlags();
      return true;
   }
   /**
    * Writes the modified columns of the row whose ID_CONCESSION and OPTIMIST_LOCK equal the
    * in-memory values, and advances the version in the same statement. If the stored version has
    * moved on, no row matches and GcgcCorruptedRegisterException is thrown. The object's lock and
    * modified flags are then left as they were, so the caller can reload and retry.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(698);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Default next version, replaced below from the current optimistLock before binding.
      long lNextOptimistLock = 1;
      // Marks UPDATE_DATE as modified when it was not, so the SET list always holds at least one
      // data column.
      if (!updateDateModified) {
         setUpdateDate(new Date(System.currentTimeMillis()));
      }
      // Unlike insert, names here are unquoted, and each entry has the form NAME=?.
      if (idConcessionModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_CONCESSION");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idNodeModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_NODE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (validateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("VALIDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (volumeAveModified) {
         strSet.append(cFirstTime);
         strSet.append("VOLUME_AVE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (volumeMaxModified) {
         strSet.append(cFirstTime);
         strSet.append("VOLUME_MAX");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (jumpModified) {
         strSet.append(cFirstTime);
         strSet.append("JUMP");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerAveNomModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_AVE_NOM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerCanPubModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_CAN_PUB");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (rateCanPubModified) {
         strSet.append(cFirstTime);
         strSet.append("RATE_CAN_PUB");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (exemCanPubModified) {
         strSet.append(cFirstTime);
         strSet.append("EXEM_CAN_PUB");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerCanPubAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_CAN_PUB_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (noteCanPubAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("NOTE_CAN_PUB_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerOutCoastModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_OUT_COAST");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (rateOutCoastModified) {
         strSet.append(cFirstTime);
         strSet.append("RATE_OUT_COAST");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerOutCoastAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_OUT_COAST_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (noteOutCoastAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("NOTE_OUT_COAST_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerOutBimModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_OUT_BIM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (rateOutBimModified) {
         strSet.append(cFirstTime);
         strSet.append("RATE_OUT_BIM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerOutBimAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_OUT_BIM_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (noteOutBimAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("NOTE_OUT_BIM_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (additionalRegionalModified) {
         strSet.append(cFirstTime);
         strSet.append("ADDITIONAL_REGIONAL");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (pumpingAbsorptionModified) {
         strSet.append(cFirstTime);
         strSet.append("PUMPING_ABSORPTION");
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
      // CREATE_DATE is rewritten only when it changed since the last load or write; update never
      // stamps it.
      if (createDateModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // Always present in the SET list, since UPDATE_DATE was marked modified at the start of the
      // method.
      if (updateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idSizeModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_SIZE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (scadenzaDateModified) {
         strSet.append(cFirstTime);
         strSet.append("SCADENZA_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (yearPumpingAbsortionModified) {
         strSet.append(cFirstTime);
         strSet.append("YEAR_PUMPING_ABSORTION");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idMeasurePumpingModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_MEASURE_PUMPING");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (noteAdditionalRegionalModified) {
         strSet.append(cFirstTime);
         strSet.append("NOTE_ADDITIONAL_REGIONAL");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (tipologiaModified) {
         strSet.append(cFirstTime);
         strSet.append("TIPOLOGIA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (notePumpingAbsModified) {
         strSet.append(cFirstTime);
         strSet.append("NOTE_PUMPING_ABS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (powerAddRegAsideModified) {
         strSet.append(cFirstTime);
         strSet.append("POWER_ADD_REG_ASIDE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateUserTarifModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER_TARIF");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // Appended after the loop without setting hasColumnToUpdate, so the lock alone never counts
      // as a change.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      // Because UPDATE_DATE was marked modified at the top of the method, this test passes on
      // every call.
      if (hasColumnToUpdate) {
         // 74 is the length of the fixed text: 32 for the UPDATE ... SET prefix and 42 for the
         // WHERE clause.
         StringBuffer strSentence = new StringBuffer(74 + strSet.length());
         strSentence.append("UPDATE CENSAP_VC_CONCESSION SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_CONCESSION=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            // Bindings follow the SET order built above. The first position after them goes to the
            // new version.
            if (idConcessionModified) {
               if (idConcessionNull) psUpdate.setNull(iIndex, Types.NUMERIC);
               else psUpdate.setLong(iIndex, idConcession);
               iIndex ++;
            }
            if (idNodeModified) {
               if (idNodeNull) psUpdate.setNull(iIndex, Types.NUMERIC);
               else psUpdate.setLong(iIndex, idNode);
               iIndex ++;
            }
            if (validateDateModified) {
               if (validateDateNull) psUpdate.setNull(iIndex, Types.DATE);
               else psUpdate.setTimestamp(iIndex, new Timestamp(validateDate.getTime()));
               iIndex ++;
            }
            if (volumeAveModified) {
               if (volumeAveNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, volumeAve);
               iIndex ++;
            }
            if (volumeMaxModified) {
               if (volumeMaxNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, volumeMax);
               iIndex ++;
            }
            if (jumpModified) {
               if (jumpNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, jump);
               iIndex ++;
            }
            if (powerAveNomModified) {
               if (powerAveNomNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerAveNom);
               iIndex ++;
            }
            if (powerCanPubModified) {
               if (powerCanPubNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerCanPub);
               iIndex ++;
            }
            if (rateCanPubModified) {
               if (rateCanPubNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, rateCanPub);
               iIndex ++;
            }
            if (exemCanPubModified) {
               if (exemCanPubNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, exemCanPub);
               iIndex ++;
            }
            if (powerCanPubAsideModified) {
               if (powerCanPubAsideNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerCanPubAside);
               iIndex ++;
            }
            if (noteCanPubAsideModified) {
               if (noteCanPubAsideNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, noteCanPubAside);
               iIndex ++;
            }
            if (powerOutCoastModified) {
               if (powerOutCoastNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerOutCoast);
               iIndex ++;
            }
            if (rateOutCoastModified) {
               if (rateOutCoastNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, rateOutCoast);
               iIndex ++;
            }
            if (powerOutCoastAsideModified) {
               if (powerOutCoastAsideNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerOutCoastAside);
               iIndex ++;
            }
            if (noteOutCoastAsideModified) {
               if (noteOutCoastAsideNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, noteOutCoastAside);
               iIndex ++;
            }
            if (powerOutBimModified) {
               if (powerOutBimNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerOutBim);
               iIndex ++;
            }
            if (rateOutBimModified) {
               if (rateOutBimNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, rateOutBim);
               iIndex ++;
            }
            if (powerOutBimAsideModified) {
               if (powerOutBimAsideNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerOutBimAside);
               iIndex ++;
            }
            if (noteOutBimAsideModified) {
               if (noteOutBimAsideNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, noteOutBimAside);
               iIndex ++;
            }
            if (additionalRegionalModified) {
               if (additionalRegionalNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, additionalRegional);
               iIndex ++;
            }
            if (pumpingAbsorptionModified) {
               if (pumpingAbsorptionNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, pumpingAbsorption);
               iIndex ++;
            }
            if (updateProgramModified) {
               if (updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, updateProgram);
               iIndex ++;
            }
            if (updateUserModified) {
               if (updateUserNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, updateUser);
               iIndex ++;
            }
            if (createDateModified) {
               if (createDateNull) psUpdate.setNull(iIndex, Types.DATE);
               else psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
               iIndex ++;
            }
            if (updateDateModified) {
               if (updateDateNull) psUpdate.setNull(iIndex, Types.DATE);
               else psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
               iIndex ++;
            }
            if (idSizeModified) {
               if (idSizeNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, idSize);
               iIndex ++;
            }
            if (scadenzaDateModified) {
               if (scadenzaDateNull) psUpdate.setNull(iIndex, Types.DATE);
               else psUpdate.setTimestamp(iIndex, new Timestamp(scadenzaDate.getTime()));
               iIndex ++;
            }
            if (yearPumpingAbsortionModified) {
               if (yearPumpingAbsortionNull) psUpdate.setNull(iIndex, Types.NUMERIC);
               else psUpdate.setLong(iIndex, yearPumpingAbsortion);
               iIndex ++;
            }
            if (idMeasurePumpingModified) {
               if (idMeasurePumpingNull) psUpdate.setNull(iIndex, Types.NUMERIC);
               else psUpdate.setLong(iIndex, idMeasurePumping);
               iIndex ++;
            }
            if (noteAdditionalRegionalModified) {
               if (noteAdditionalRegionalNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, noteAdditionalRegional);
               iIndex ++;
            }
            if (tipologiaModified) {
               if (tipologiaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, tipologia);
               iIndex ++;
            }
            if (notePumpingAbsModified) {
               if (notePumpingAbsNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, notePumpingAbs);
               iIndex ++;
            }
            if (powerAddRegAsideModified) {
               if (powerAddRegAsideNull) psUpdate.setNull(iIndex, Types.DOUBLE);
               else psUpdate.setDouble(iIndex, powerAddRegAside);
               iIndex ++;
            }
            if (updateUserTarifModified) {
               if (updateUserTarifNull) psUpdate.setNull(iIndex, Types.VARCHAR);
               else psUpdate.setString(iIndex, updateUserTarif);
               iIndex ++;
            }
            // Keeps the version within 1 to 99: 5 becomes 6, 98 becomes 99 and 99 becomes 1. A
            // version of 0, from an object that never read or wrote the row, becomes 1.
            if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
            else lNextOptimistLock = 1;
            // Bound as the last SET parameter, followed by the two WHERE parameters in that order.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex ++;
            // The WHERE key is the current idConcession field. If setIdConcession was called since
            // the last load, the statement searches for the row under that new value.
            psUpdate.setLong(iIndex, idConcession);
            iIndex ++;
            // Matches the version this object last saw; the SET part above replaces it with
            // lNextOptimistLock in the same statement.
            psUpdate.setLong(iIndex, optimistLock);
            // Zero rows means either the key is absent or the version has changed since this
            // object read the row.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_CONCESSION");
            }
         }
         finally {
            if (psUpdate != null) psUpdate.close();
         }
         // The object adopts the new version only after success, which keeps it in step with the
         // row for the next update or delete.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true;
   }
   /**
    * Removes the row only when both the key and the version match; zero rows raises
    * GcgcCorruptedRegisterException. On success the in-memory values and NULL flags stay intact
    * and every column is flagged modified, so a following insert can write the row back in full.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idConcession);
         iIndex ++;
         // The version must be the current one. A stale value from before another update makes the
         // delete fail.
         ps.setLong(iIndex, optimistLock);
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_CONCESSION");
         }
      }
      finally {
         if (ps != null) ps.close();
      }
      setModifiedFlags();
      return true;
   }
   /**
    * Looks up one row by key and returns a loaded object, or null when no row has that key. Only
    * the first row of the result is used. Under JDBC, closing the statement also closes its
    * ResultSet.
    */
   public static CensapVcConcession read(Connection _connection, long _idConcession) throws SQLException {
      CensapVcConcession refCensapVcConcession = new CensapVcConcession();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
         ps.setLong(iIndex, _idConcession);
         iIndex ++;
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
         refCensapVcConcession.loadResultSet(rs);
      } else {
         // A missing row is reported by a null return, not by an exception.
         refCensapVcConcession = null;
      }
      ps.close();
      return refCensapVcConcession;
   }
   /**
    * Fills every field from the current row of a result set that carries all table columns by
    * name, as SELECT * does, then clears the modified flags so the object counts as unchanged. It
    * does not move the cursor; the caller must already have placed it on a row.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      idConcession = _rs.getLong("ID_CONCESSION");
      // wasNull must follow the getter of the same column directly. Any other column read in
      // between would make it report on the wrong column.
      idConcessionNull = _rs.wasNull();
      idNode = _rs.getLong("ID_NODE");
      idNodeNull = _rs.wasNull();
      // getDate is called twice when a value is present, and wasNull below then refers to the
      // second, non-null call. When the value is NULL only the first call happens, so the flag
      // still comes out true.
      if (_rs.getDate("VALIDATE_DATE")!= null) {
         // Rebuilt from its milliseconds as a new java.sql.Date, so the object holds its own
         // instance rather than the one the driver returned.
         validateDate = new Date(_rs.getDate("VALIDATE_DATE").getTime());
      }
      else {
         validateDate = null;
      }
      validateDateNull = _rs.wasNull();
      volumeAve = _rs.getDouble("VOLUME_AVE");
      volumeAveNull = _rs.wasNull();
      volumeMax = _rs.getDouble("VOLUME_MAX");
      volumeMaxNull = _rs.wasNull();
      jump = _rs.getDouble("JUMP");
      jumpNull = _rs.wasNull();
      powerAveNom = _rs.getDouble("POWER_AVE_NOM");
      powerAveNomNull = _rs.wasNull();
      powerCanPub = _rs.getDouble("POWER_CAN_PUB");
      powerCanPubNull = _rs.wasNull();
      rateCanPub = _rs.getDouble("RATE_CAN_PUB");
      rateCanPubNull = _rs.wasNull();
      exemCanPub = _rs.getString("EXEM_CAN_PUB");
      exemCanPubNull = _rs.wasNull();
      powerCanPubAside = _rs.getDouble("POWER_CAN_PUB_ASIDE");
      powerCanPubAsideNull = _rs.wasNull();
      noteCanPubAside = _rs.getString("NOTE_CAN_PUB_ASIDE");
      noteCanPubAsideNull = _rs.wasNull();
      powerOutCoast = _rs.getDouble("POWER_OUT_COAST");
      powerOutCoastNull = _rs.wasNull();
      rateOutCoast = _rs.getDouble("RATE_OUT_COAST");
      rateOutCoastNull = _rs.wasNull();
      powerOutCoastAside = _rs.getDouble("POWER_OUT_COAST_ASIDE");
      powerOutCoastAsideNull = _rs.wasNull();
      noteOutCoastAside = _rs.getString("NOTE_OUT_COAST_ASIDE");
      noteOutCoastAsideNull = _rs.wasNull();
      powerOutBim = _rs.getDouble("POWER_OUT_BIM");
      powerOutBimNull = _rs.wasNull();
      rateOutBim = _rs.getDouble("RATE_OUT_BIM");
      rateOutBimNull = _rs.wasNull();
      powerOutBimAside = _rs.getDouble("POWER_OUT_BIM_ASIDE");
      powerOutBimAsideNull = _rs.wasNull();
      noteOutBimAside = _rs.getString("NOTE_OUT_BIM_ASIDE");
      noteOutBimAsideNull = _rs.wasNull();
      additionalRegional = _rs.getDouble("ADDITIONAL_REGIONAL");
      additionalRegionalNull = _rs.wasNull();
      pumpingAbsorption = _rs.getDouble("PUMPING_ABSORPTION");
      pumpingAbsorptionNull = _rs.wasNull();
      // Loads the row version that update and delete later compare against.
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();
      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();
      if (_rs.getDate("CREATE_DATE")!= null) {
         createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      }
      else {
         createDate = null;
      }
      createDateNull = _rs.wasNull();
      if (_rs.getDate("UPDATE_DATE")!= null) {
         updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      }
      else {
         updateDate = null;
      }
      updateDateNull = _rs.wasNull();
      idSize = _rs.getString("ID_SIZE");
      idSizeNull = _rs.wasNull();
      if (_rs.getDate("SCADENZA_DATE")!= null) {
         scadenzaDate = new Date(_rs.getDate("SCADENZA_DATE").getTime());
      }
      else {
         scadenzaDate = null;
      }
      scadenzaDateNull = _rs.wasNull();
      yearPumpingAbsortion = _rs.getLong("YEAR_PUMPING_ABSORTION");
      yearPumpingAbsortionNull = _rs.wasNull();
      idMeasurePumping = _rs.getLong("ID_MEASURE_PUMPING");
      idMeasurePumpingNull = _rs.wasNull();
      noteAdditionalRegional = _rs.getString("NOTE_ADDITIONAL_REGIONAL");
      noteAdditionalRegionalNull = _rs.wasNull();
      tipologia = _rs.getString("TIPOLOGIA");
      tipologiaNull = _rs.wasNull();
      notePumpingAbs = _rs.getString("NOTE_PUMPING_ABS");
      notePumpingAbsNull = _rs.wasNull();
      powerAddRegAside = _rs.getDouble("POWER_ADD_REG_ASIDE");
      powerAddRegAsideNull = _rs.wasNull();
      updateUserTarif = _rs.getString("UPDATE_USER_TARIF");
      updateUserTarifNull = _rs.wasNull();
      // Clearing the flags means a following update sends only what the caller changes after the
      // load.
      resetModifiedFlags();
   }
   /**
    * Runs SELECT * with optional WHERE and ORDER BY fragments pasted in verbatim, so both must be
    * valid SQL for this table; null or blank fragments are left out. Every matching row is loaded
    * into memory before returning, and the Statement and ResultSet are closed here.
    */
   public static Vector search(Connection _connection, String where, String sort) throws SQLException {
      String query = "SELECT * FROM CENSAP_VC_CONCESSION ";
      // Example: where "ID_NODE = 7" and sort "VALIDATE_DATE DESC" give SELECT * FROM
      // CENSAP_VC_CONCESSION WHERE ID_NODE = 7 followed by ORDER BY VALIDATE_DATE DESC; the
      // doubled space between them is harmless.
      if ((where != null) && (where.trim().length() >0)) query += "WHERE " + where + " ";
      if ((sort != null) && (sort.trim().length() >0)) query += " ORDER BY " + sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // A raw Vector of CensapVcConcession objects, empty rather than null when nothing matches.
      Vector myCensapVcConcessiones = new Vector();
      // Each row gets its own object, and loadResultSet clears its flags, so the results count as
      // unchanged.
      while (ls_rs.next()) {
         CensapVcConcession myCensapVcConcession = new CensapVcConcession();
         myCensapVcConcession.loadResultSet(ls_rs);
         myCensapVcConcessiones.addElement(myCensapVcConcession);
      }
      ls_rs.close();
      myStatement.close();
      return myCensapVcConcessiones;
   }
   /**
    * Runs the same query as search but returns a lazy iterator over the open ResultSet instead of
    * loading every row. The caller must call close on the iterator to release the ResultSet and
    * its Statement.
    */
   public static ISQLIterator searchIterator(Connection _connection, String where, String sort) throws SQLException {
      String query = "SELECT * FROM CENSAP_VC_CONCESSION ";
      if ((where != null) && (where.trim().length() >0)) query += "WHERE " + where + " ";
      if ((sort != null) && (sort.trim().length() >0)) query += " ORDER BY " + sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // The iterator takes over the ResultSet. The Statement stays reachable only through it, via
      // getStatement in close.
      ISQLIterator itCensapVcConcessiones = new SQLIterator(ls_rs);
      return itCensapVcConcessiones;
   }
   /**
    * COUNT(*) without GROUP BY always yields exactly one row, so a single unchecked next() is
    * enough. A null or blank where counts the whole table.
    */
   public static long countByCriteria(Connection _connection, String where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_CONCESSION ";
      if ((where != null) && (where.trim().length() >0)) query += "WHERE " + where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }
   /**
    * Shared by all the sum methods. The column name is concatenated into the SQL, so it must name
    * one of this table's numeric columns. An aggregate without GROUP BY returns one row, and
    * getDouble gives 0 when that sum is NULL.
    */
   private static double sumByCriteria(Connection _connection, String where, String _columnName) throws SQLException {
      // Example: _columnName "JUMP" with where "ID_NODE = 3" gives SELECT SUM(JUMP) AS SUMATORY
      // FROM CENSAP_VC_CONCESSION WHERE ID_NODE = 3.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_CONCESSION ";
      if ((where != null) && (where.trim().length() >0)) query += "WHERE " + where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }
   /**
    * Applies the SQL aggregate named by _function to a column and normalises the raw result:
    * BigDecimal becomes Double, Timestamp becomes java.sql.Date, and other types pass through
    * unchanged. Both _function and _columnName are pasted into the SQL as given.
    */
   private static Object functionByCriteria(Connection _connection, String where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_CONCESSION ";
      if ((where != null) && (where.trim().length() >0)) query += "WHERE " + where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      // With no row the result stays null, and a NULL aggregate also yields null because getObject
      // returns null for SQL NULL. MAX over no matching rows is one such case.
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         // Converts numeric results to Double and timestamps to the Date type the fields use, so
         // callers can cast to the types the getters return.
         if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }
   /**
    * The result type depends on the column: Double for numeric columns read as BigDecimal, Date
    * for timestamps, otherwise whatever getObject returns, or null when no value matches.
    */
   public static Object maxByCriteria(Connection _connection, String where, String _columnName) throws SQLException {
      return CensapVcConcession.functionByCriteria(_connection, where, _columnName, "MAX");
   }
   /**
    * The MIN counterpart; _columnName is pasted into the query unchanged.
    */
   public static Object minByCriteria(Connection _connection, String where, String _columnName) throws SQLException {
      return CensapVcConcession.functionByCriteria(_connection, where, _columnName, "MIN");
   }
   /**
    * Draws the next value of the CENSAP_SEQ_VC_CONCESSION sequence through the default generator
    * on the given connection and stores it as the key. This marks the key modified, so insert
    * includes it. A later update on the same object would look for a row under the new key.
    */
   public void newId(Connection _connection) throws SQLException {
      setIdConcession(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_VC_CONCESSION", this.getClass().getName(), _connection));
   }
   /**
    * Borrows a connection from Pool for the sequence call and returns it in the finally block,
    * even when the call throws. Use the other overload to draw the value on a connection the
    * caller already holds.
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
   /**
    * Look-ahead iterator over an open ResultSet, in which ne records whether the cursor sits on an
    * unread row. Each next() loads that row into a new object and then advances, so hasNext never
    * touches the database.
    */
   static protected class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;
      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         // Moves to the first row at once so hasNext can answer from ne. An empty result sets ne
         // to false right here.
         ne = rs.next();
      }
      public boolean hasNext() throws SQLException {
         return ne; 
      }
      public Object next() throws SQLException {
         if (hasNext()) {
            CensapVcConcession myCensapVcConcession = new CensapVcConcession();
            myCensapVcConcession.loadResultSet(rs);
            // Advances after loading, never before, because loadResultSet reads the current row.
            ne = rs.next();
            return myCensapVcConcession;
         } else {
            // Calling next past the last row throws instead of returning null.
            throw new NoSuchElementException();
         }
      }
      public void close() throws SQLException {
         // The Statement is fetched before the ResultSet is closed, because a closed ResultSet may
         // not answer getStatement. Both must be closed to release what searchIterator opened.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
