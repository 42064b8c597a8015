/*
 * Maps one row of table CENOPE_PROCA_TRAMOS_UPR onto a mutable entity and reads and writes those
 * rows through JDBC. Every column has three fields: the value, a flag saying it is SQL NULL, and a
 * flag saying it was set since the last load or write. The setters raise the modified flag, and
 * insert and update turn only the modified columns into SQL. A successful insert, update or load
 * clears the flags, and delete raises them all. OPTIMIST_LOCK is a version counter: insert writes
 * 1, and update and delete match the value held in memory. Static helpers build SELECT, COUNT,
 * SUM, MAX and MIN queries from caller-supplied WHERE and ORDER BY text, and fetch new ids from a
 * database sequence.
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
 * Persistence class to access to table CENOPE_PROCA_TRAMOS_UPR.
 *
 */
public class CenopeProcaTramosUpr {

    /******************************************/
	/*              CONSTANTS                 */
	/******************************************/

	private static final String SQL_INSERT_ALL =
		  "INSERT INTO CENOPE_PROCA_TRAMOS_UPR"
		+ "(ID_TRAMOS_UP,ID_PROCA_CJTO_GRUPOS,FEC_INI_TRAMO_TS,FEC_FIN_TRAMO_TS,NOM_ASETO,DISPONIBILIDAD"
		+ ",POT_MAX,POT_MIN,POT_IMP,SEMIBANDA,GRAD_SAL,GRAD_DIS,TIEMPO_AVV,TIEMPO_ARR,TIEMPO_AV_UP,TIEMPO_AV_DW,COD_MOTIVACION"
		+ ",CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) "
		+ "VALUES("
		+ "?,?,?,?,?,?"
		+ ",?,?,?,?,?,?,?,?,?,?,?"
		+ ",?,?,?,?,?"
		+ ")";



	/**
	 * The row is deleted only if both the id and the version still match the values held in
	 * memory; with a stale version nothing matches and delete throws.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PROCA_TRAMOS_UPR WHERE ID_TRAMOS_UP=? AND OPTIMIST_LOCK=?";

	/**
	 * Reads every column, and loadResultSet then picks them up by name, so the order of columns in
	 * the table does not matter.
	 */
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PROCA_TRAMOS_UPR WHERE ID_TRAMOS_UP=?";

    /******************************************/
	/*            INSTANCE ATTRIBUTES         */
	/******************************************/

	// Identificador trsmo UP
	private long idTramosUp;
	/**
	 * The null flag starts true, so a newly built entity reports every column as NULL until a
	 * setter or loadResultSet clears the flag; the value field alone cannot show NULL for
	 * primitive types.
	 */
	private boolean idTramosUpNull = true;
	/**
	 * The modified flag decides whether insert and update put this column into the generated SQL;
	 * a column whose flag is false is left out entirely.
	 */
	private boolean idTramosUpModified = false;
	// Identificador grupos calculo
	private long idProcaCjtoGrupos;
	private boolean idProcaCjtoGruposNull = true;
	private boolean idProcaCjtoGruposModified = false;
	// Fecha con hora de inicio tramo
	private Timestamp fecIniTramoTs;
	private boolean fecIniTramoTsNull = true;
	private boolean fecIniTramoTsModified = false;
	// Fecha con hora de fin tramo
	private Timestamp fecFinTramoTs;
	private boolean fecFinTramoTsNull = true;
	private boolean fecFinTramoTsModified = false;
	// Nombre aseto
	private String nomAseto;
	private boolean nomAsetoNull = true;
	private boolean nomAsetoModified = false;
	// Disponibilidad
	private boolean disponibilidad;
	/**
	 * Held as a Java boolean but written to the database as the number 1 or 0, and read back with
	 * getBoolean.
	 */
	private boolean disponibilidadNull = true;
	private boolean disponibilidadModified = false;
	// Potencia maxima
	private double potMax;
	private boolean potMaxNull = true;
	private boolean potMaxModified = false;
	// Potencia minima
	private double potMin;
	private boolean potMinNull = true;
	private boolean potMinModified = false;
	// Columna POT_IMP
	private double potImp;
	private boolean potImpNull = true;
	private boolean potImpModified = false;
	// Semibanda
	private double semibanda;
	private boolean semibandaNull = true;
	private boolean semibandaModified = false;
	// Columna GRAD_SAL
	private double gradSal;
	private boolean gradSalNull = true;
	private boolean gradSalModified = false;
	// Columna GRAD_DIS
	private double gradDis;
	private boolean gradDisNull = true;
	private boolean gradDisModified = false;
	// Columna TIEMPO_AVV
	private long tiempoAvv;
	private boolean tiempoAvvNull = true;
	private boolean tiempoAvvModified = false;
	// Columna TIEMPO_ARR
	private long tiempoArr;
	private boolean tiempoArrNull = true;
	private boolean tiempoArrModified = false;
	// Columna TIEMPO_AV_UP
	private long tiempoAvUp;
	private boolean tiempoAvUpNull = true;
	private boolean tiempoAvUpModified = false;
	// Columna TIEMPO_AV_DW
	private long tiempoAvDw;
	private boolean tiempoAvDwNull = true;
	private boolean tiempoAvDwModified = false;
	// Codigo de motivacion
	private String codMotivacion;
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;
	// Fecha en la que se crea el registro
	private Date createDate;
	/**
	 * Kept as java.sql.Date but bound as a Timestamp on write, so any time part held in its
	 * milliseconds is sent to the database.
	 */
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	// Fecha en la que se actualiza el registro
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	// Usuario que modifica el registro
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	// Programa que modifica el registro
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	// Control de concurrencia optimista
	private long optimistLock;
	/**
	 * Version counter used by update and delete. Insert sets it to 1, and each successful update
	 * moves it to the next value in the cycle 1 to 99.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


    /******************************************/
    /*               ACCESORES                */
    /******************************************/

    // Identificador trsmo UP
	public long getIdTramosUp() {
		return this.idTramosUp;
	}

	/**
	 * Storing any value, zero included, clears the null flag. Only setNullIdTramosUp marks the id
	 * as NULL.
	 */
	public void setIdTramosUp(long _idTramosUp) {
		this.idTramosUp = _idTramosUp;
		this.idTramosUpModified = true;
		this.idTramosUpNull = false;
	}

	/**
	 * The value is reset to 0, but the null flag is what insert and update check, so they bind SQL
	 * NULL rather than 0.
	 */
	public void setNullIdTramosUp() {
		this.idTramosUp = 0L;
		this.idTramosUpModified = true;
		this.idTramosUpNull = true;
	}

	/**
	 * Delegates to sumByCriteria. The _where text is appended after WHERE as given, and the sum
	 * comes back as a double even though the column holds whole numbers.
	 */
	public static double sumIdTramosUp(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "ID_TRAMOS_UP");
	}

	/**
	 * For primitive columns this flag is the only way to tell a stored 0 from SQL NULL, because
	 * the getter returns 0 in both cases.
	 */
	public boolean isNullIdTramosUp() {
		return this.idTramosUpNull;
	}

	// Identificador grupos calculo
	public long getIdProcaCjtoGrupos() {
		return this.idProcaCjtoGrupos;
	}

	public void setIdProcaCjtoGrupos(long _idProcaCjtoGrupos) {
		this.idProcaCjtoGrupos = _idProcaCjtoGrupos;
		this.idProcaCjtoGruposModified = true;
		this.idProcaCjtoGruposNull = false;
	}

	public void setNullIdProcaCjtoGrupos() {
		this.idProcaCjtoGrupos = 0L;
		this.idProcaCjtoGruposModified = true;
		this.idProcaCjtoGruposNull = true;
	}

	public static double sumIdProcaCjtoGrupos(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "ID_PROCA_CJTO_GRUPOS");
	}

	public boolean isNullIdProcaCjtoGrupos() {
		return this.idProcaCjtoGruposNull;
	}

	// Fecha con hora de inicio tramo
	public Timestamp getFecIniTramoTs() {
		return this.fecIniTramoTs;
	}

	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullFecIniTramoTs. The Timestamp object itself is stored, not a copy of it.
	 */
	public void setFecIniTramoTs(Timestamp _fecIniTramoTs) {
		this.fecIniTramoTs = _fecIniTramoTs;
		this.fecIniTramoTsModified = true;
		this.fecIniTramoTsNull = (this.fecIniTramoTs == null);
	}

	public void setNullFecIniTramoTs() {
		this.fecIniTramoTs = null;
		this.fecIniTramoTsModified = true;
		this.fecIniTramoTsNull = true;
	}

	public boolean isNullFecIniTramoTs() {
		return this.fecIniTramoTsNull;
	}

	// Fecha con hora de fin tramo
	public Timestamp getFecFinTramoTs() {
		return this.fecFinTramoTs;
	}

	public void setFecFinTramoTs(Timestamp _fecFinTramoTs) {
		this.fecFinTramoTs = _fecFinTramoTs;
		this.fecFinTramoTsModified = true;
		this.fecFinTramoTsNull = (this.fecFinTramoTs == null);
	}

	public void setNullFecFinTramoTs() {
		this.fecFinTramoTs = null;
		this.fecFinTramoTsModified = true;
		this.fecFinTramoTsNull = true;
	}

	public boolean isNullFecFinTramoTs() {
		return this.fecFinTramoTsNull;
	}

	// Nombre aseto
	public String getNomAseto() {
		// Returns an empty string both when the field is null and when it holds the four-letter
		// text "null". Callers that need to tell these cases apart must use isNullNomAseto.
		if (this.nomAseto == null)
			return "";
		else if (this.nomAseto.equals("null")) {
			return "";
		}
		return this.nomAseto;
	}

	/**
	 * A null argument marks the column NULL. The text "null" is stored as a normal value and only
	 * the getter maps it to an empty string.
	 */
	public void setNomAseto(String _nomAseto) {
		this.nomAseto = _nomAseto;
		this.nomAsetoModified = true;
		this.nomAsetoNull = (this.nomAseto == null);
	}

	public void setNullNomAseto() {
		this.nomAseto = null;
		this.nomAsetoModified = true;
		this.nomAsetoNull = true;
	}

	public boolean isNullNomAseto() {
		return this.nomAsetoNull;
	}

	// Disponibilidad
	public boolean getDisponibilidad() {
		return this.disponibilidad;
	}

	public void setDisponibilidad(boolean _disponibilidad) {
		this.disponibilidad = _disponibilidad;
		this.disponibilidadModified = true;
		this.disponibilidadNull = false;
	}

	/**
	 * The value becomes false, but insert and update bind SQL NULL because the null flag is set.
	 */
	public void setNullDisponibilidad() {
		this.disponibilidad = false;
		this.disponibilidadModified = true;
		this.disponibilidadNull = true;
	}

	/**
	 * Rows written by this class hold 1 or 0, so the sum counts the available rows. For example,
	 * stored values 1, 0 and 1 give 2.0.
	 */
	public static double sumDisponibilidad(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "DISPONIBILIDAD");
	}

	public boolean isNullDisponibilidad() {
		return this.disponibilidadNull;
	}

	// Potencia maxima
	public double getPotMax() {
		return this.potMax;
	}

	public void setPotMax(double _potMax) {
		this.potMax = _potMax;
		this.potMaxModified = true;
		this.potMaxNull = false;
	}

	public void setNullPotMax() {
		this.potMax = 0.0;
		this.potMaxModified = true;
		this.potMaxNull = true;
	}

	/**
	 * Returns 0.0 when no row matches, because SUM over no rows yields SQL NULL and JDBC getDouble
	 * maps NULL to 0.
	 */
	public static double sumPotMax(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "POT_MAX");
	}

	public boolean isNullPotMax() {
		return this.potMaxNull;
	}

	// Potencia minima
	public double getPotMin() {
		return this.potMin;
	}

	public void setPotMin(double _potMin) {
		this.potMin = _potMin;
		this.potMinModified = true;
		this.potMinNull = false;
	}

	public void setNullPotMin() {
		this.potMin = 0.0;
		this.potMinModified = true;
		this.potMinNull = true;
	}

	public static double sumPotMin(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "POT_MIN");
	}

	public boolean isNullPotMin() {
		return this.potMinNull;
	}

	// Columna POT_IMP
	public double getPotImp() {
		return this.potImp;
	}

	public void setPotImp(double _potImp) {
		this.potImp = _potImp;
		this.potImpModified = true;
		this.potImpNull = false;
	}

	public void setNullPotImp() {
		this.potImp = 0.0;
		this.potImpModified = true;
		this.potImpNull = true;
	}

	public static double sumPotImp(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "POT_IMP");
	}

	public boolean isNullPotImp() {
		return this.potImpNull;
	}

	// Semibanda
	public double getSemibanda() {
		return this.semibanda;
	}

	public void setSemibanda(double _semibanda) {
		this.semibanda = _semibanda;
		this.semibandaModified = true;
		this.semibandaNull = false;
	}

	public void setNullSemibanda() {
		this.semibanda = 0.0;
		this.semibandaModified = true;
		this.semibandaNull = true;
	}

	public static double sumSemibanda(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "SEMIBANDA");
	}

	public boolean isNullSemibanda() {
		return this.semibandaNull;
	}

	// Columna GRAD_SAL
	public double getGradSal() {
		return this.gradSal;
	}

	public void setGradSal(double _gradSal) {
		this.gradSal = _gradSal;
		this.gradSalModified = true;
		this.gradSalNull = false;
	}

	public void setNullGradSal() {
		this.gradSal = 0.0;
		this.gradSalModified = true;
		this.gradSalNull = true;
	}

	public static double sumGradSal(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "GRAD_SAL");
	}

	public boolean isNullGradSal() {
		return this.gradSalNull;
	}

	// Columna GRAD_DIS
	public double getGradDis() {
		return this.gradDis;
	}

	public void setGradDis(double _gradDis) {
		this.gradDis = _gradDis;
		this.gradDisModified = true;
		this.gradDisNull = false;
	}

	public void setNullGradDis() {
		this.gradDis = 0.0;
		this.gradDisModified = true;
		this.gradDisNull = true;
	}

	public static double sumGradDis(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "GRAD_DIS");
	}

	public boolean isNullGradDis() {
		return this.gradDisNull;
	}

	// Columna TIEMPO_AVV
	public long getTiempoAvv() {
		return this.tiempoAvv;
	}

	public void setTiempoAvv(long _tiempoAvv) {
		this.tiempoAvv = _tiempoAvv;
		this.tiempoAvvModified = true;
		this.tiempoAvvNull = false;
	}

	public void setNullTiempoAvv() {
		this.tiempoAvv = 0L;
		this.tiempoAvvModified = true;
		this.tiempoAvvNull = true;
	}

	/**
	 * The SUM result comes back as a double even though the column is read into a long field.
	 */
	public static double sumTiempoAvv(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "TIEMPO_AVV");
	}

	public boolean isNullTiempoAvv() {
		return this.tiempoAvvNull;
	}

	// Columna TIEMPO_ARR
	public long getTiempoArr() {
		return this.tiempoArr;
	}

	public void setTiempoArr(long _tiempoArr) {
		this.tiempoArr = _tiempoArr;
		this.tiempoArrModified = true;
		this.tiempoArrNull = false;
	}

	public void setNullTiempoArr() {
		this.tiempoArr = 0L;
		this.tiempoArrModified = true;
		this.tiempoArrNull = true;
	}

	public static double sumTiempoArr(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "TIEMPO_ARR");
	}

	public boolean isNullTiempoArr() {
		return this.tiempoArrNull;
	}

	// Columna TIEMPO_AV_UP
	public long getTiempoAvUp() {
		return this.tiempoAvUp;
	}

	public void setTiempoAvUp(long _tiempoAvUp) {
		this.tiempoAvUp = _tiempoAvUp;
		this.tiempoAvUpModified = true;
		this.tiempoAvUpNull = false;
	}

	public void setNullTiempoAvUp() {
		this.tiempoAvUp = 0L;
		this.tiempoAvUpModified = true;
		this.tiempoAvUpNull = true;
	}

	public static double sumTiempoAvUp(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "TIEMPO_AV_UP");
	}

	public boolean isNullTiempoAvUp() {
		return this.tiempoAvUpNull;
	}

	// Columna TIEMPO_AV_DW
	public long getTiempoAvDw() {
		return this.tiempoAvDw;
	}

	public void setTiempoAvDw(long _tiempoAvDw) {
		this.tiempoAvDw = _tiempoAvDw;
		this.tiempoAvDwModified = true;
		this.tiempoAvDwNull = false;
	}

	public void setNullTiempoAvDw() {
		this.tiempoAvDw = 0L;
		this.tiempoAvDwModified = true;
		this.tiempoAvDwNull = true;
	}

	public static double sumTiempoAvDw(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "TIEMPO_AV_DW");
	}

	public boolean isNullTiempoAvDw() {
		return this.tiempoAvDwNull;
	}

	// Codigo de motivacion
	public String getCodMotivacion() {
		// Uses the same mapping as getNomAseto: both a null field and the text "null" come back as
		// an empty string.
		if (this.codMotivacion == null)
			return "";
		else if (this.codMotivacion.equals("null")) {
			return "";
		}
		return this.codMotivacion;
	}

	public void setCodMotivacion(String _codMotivacion) {
		this.codMotivacion = _codMotivacion;
		this.codMotivacionModified = true;
		this.codMotivacionNull = (this.codMotivacion == null);
	}

	public void setNullCodMotivacion() {
		this.codMotivacion = null;
		this.codMotivacionModified = true;
		this.codMotivacionNull = true;
	}

	public boolean isNullCodMotivacion() {
		return this.codMotivacionNull;
	}

	// Fecha en la que se crea el registro
	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date _createDate) {
		// The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
		// the null flag is taken from the helper's result rather than from the argument.
		this.createDate = SQLLanguageHelper
			.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setCreateDateExtended(Date _createDate) {
		// Stores the argument without passing it through the helper. copy uses this variant so
		// that the copy holds the same Date value as the source.
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return this.createDateNull;
	}

	// Fecha en la que se actualiza el registro
	public Date getUpdateDate() {
		return this.updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		// Like setCreateDate, the value passes through SQLLanguageHelper.simpleDateWithoutTime,
		// and the null flag comes from the result.
		this.updateDate = SQLLanguageHelper
			.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		// Stores the Date as given. copy uses this variant so the value is not passed through the
		// helper again.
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
		return this.updateDateNull;
	}

	// Usuario que modifica el registro
	public String getUpdateUser() {
		// Both a null field and the text "null" are returned as an empty string. The null flag
		// keeps the real state.
		if (this.updateUser == null)
			return "";
		else if (this.updateUser.equals("null")) {
			return "";
		}
		return this.updateUser;
	}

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
		return this.updateUserNull;
	}

	// Programa que modifica el registro
	public String getUpdateProgram() {
		if (this.updateProgram == null)
			return "";
		else if (this.updateProgram.equals("null")) {
			return "";
		}
		return this.updateProgram;
	}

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
		return this.updateProgramNull;
	}

	// Control de concurrencia optimista
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Also called inside insert, insertAll and update to keep the in-memory version in step with
	 * the row. Setting it by hand changes which row version update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sums version counters, each between 1 and 99 for rows written by this class.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopeProcaTramosUpr.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}


    /******************************************/
    /*                METHODS                 */
    /******************************************/

	/**
	 * Copy an entity
	 *
	 * @return a copy of the entity
	 */
	public CenopeProcaTramosUpr copy() {
		// Builds a new entity field by field through its setters, so every modified flag in the
		// copy ends up true. An insert of the copy therefore writes every column. Null flags are
		// carried over one by one.
		CenopeProcaTramosUpr newObj = new CenopeProcaTramosUpr();
		if (this.idTramosUpNull) {
			newObj.setNullIdTramosUp();
		}
		else {
    		// For primitive columns the value is copied, so later changes to the source do not
    		// reach the copy.
    		newObj.setIdTramosUp(this.getIdTramosUp());
    	}
		if (this.idProcaCjtoGruposNull) {
			newObj.setNullIdProcaCjtoGrupos();
		}
		else {
    		newObj.setIdProcaCjtoGrupos(this.getIdProcaCjtoGrupos());
    	}
		if (this.fecIniTramoTsNull) {
			newObj.setNullFecIniTramoTs();
		}
		else {
    		// The setter stores the same Timestamp object, so the source and the copy share that
    		// instance.
    		newObj.setFecIniTramoTs(this.getFecIniTramoTs());
    	}
		if (this.fecFinTramoTsNull) {
			newObj.setNullFecFinTramoTs();
		}
		else {
    		newObj.setFecFinTramoTs(this.getFecFinTramoTs());
    	}
		if (this.nomAsetoNull) {
			newObj.setNullNomAseto();
		}
		else {
    		// The value goes through the getter, so a field holding the text "null" becomes an
    		// empty string in the copy. A real null has already been handled by the null-flag
    		// branch above.
    		newObj.setNomAseto(this.getNomAseto());
    	}
		if (this.disponibilidadNull) {
			newObj.setNullDisponibilidad();
		}
		else {
    		newObj.setDisponibilidad(this.getDisponibilidad());
    	}
		if (this.potMaxNull) {
			newObj.setNullPotMax();
		}
		else {
    		newObj.setPotMax(this.getPotMax());
    	}
		if (this.potMinNull) {
			newObj.setNullPotMin();
		}
		else {
    		newObj.setPotMin(this.getPotMin());
    	}
		if (this.potImpNull) {
			newObj.setNullPotImp();
		}
		else {
    		newObj.setPotImp(this.getPotImp());
    	}
		if (this.semibandaNull) {
			newObj.setNullSemibanda();
		}
		else {
    		newObj.setSemibanda(this.getSemibanda());
    	}
		if (this.gradSalNull) {
			newObj.setNullGradSal();
		}
		else {
    		newObj.setGradSal(this.getGradSal());
    	}
		if (this.gradDisNull) {
			newObj.setNullGradDis();
		}
		else {
    		newObj.setGradDis(this.getGradDis());
    	}
		if (this.tiempoAvvNull) {
			newObj.setNullTiempoAvv();
		}
		else {
    		newObj.setTiempoAvv(this.getTiempoAvv());
    	}
		if (this.tiempoArrNull) {
			newObj.setNullTiempoArr();
		}
		else {
    		newObj.setTiempoArr(this.getTiempoArr());
    	}
		if (this.tiempoAvUpNull) {
			newObj.setNullTiempoAvUp();
		}
		else {
    		newObj.setTiempoAvUp(this.getTiempoAvUp());
    	}
		if (this.tiempoAvDwNull) {
			newObj.setNullTiempoAvDw();
		}
		else {
    		newObj.setTiempoAvDw(this.getTiempoAvDw());
    	}
		if (this.codMotivacionNull) {
			newObj.setNullCodMotivacion();
		}
		else {
    		newObj.setCodMotivacion(this.getCodMotivacion());
    	}
		if (this.createDateNull) {
			newObj.setNullCreateDate();
		}
		else {
    		// The Extended setter keeps the Date as the source holds it and does not pass it
    		// through SQLLanguageHelper a second time.
    		newObj.setCreateDateExtended(this.getCreateDate());
    	}
		if (this.updateDateNull) {
			newObj.setNullUpdateDate();
		}
		else {
    		newObj.setUpdateDateExtended(this.getUpdateDate());
    	}
		if (this.updateUserNull) {
			newObj.setNullUpdateUser();
		}
		else {
    		newObj.setUpdateUser(this.getUpdateUser());
    	}
		if (this.updateProgramNull) {
			newObj.setNullUpdateProgram();
		}
		else {
    		newObj.setUpdateProgram(this.getUpdateProgram());
    	}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
    		newObj.setOptimistLock(this.getOptimistLock());
    	}
		return newObj;
	}

	/**
	 * Changes the state of all its attributes to "NOT MODIFIED".
	 * <p>
	 * <b>Warning</b>: This method must not be used unless you are absolute and
	 * dead shure that you know what you are doing!!!. <br> If you update this
	 * entity in db after calling this method, you will not write corresponding
	 * columns in table.
	 *
	 */
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll, update or loadResultSet, so each later
		// write sends only the columns set since then.
		this.idTramosUpModified = false;
		this.idProcaCjtoGruposModified = false;
		this.fecIniTramoTsModified = false;
		this.fecFinTramoTsModified = false;
		this.nomAsetoModified = false;
		this.disponibilidadModified = false;
		this.potMaxModified = false;
		this.potMinModified = false;
		this.potImpModified = false;
		this.semibandaModified = false;
		this.gradSalModified = false;
		this.gradDisModified = false;
		this.tiempoAvvModified = false;
		this.tiempoArrModified = false;
		this.tiempoAvUpModified = false;
		this.tiempoAvDwModified = false;
		this.codMotivacionModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateUserModified = false;
		this.updateProgramModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Changes the state of all its attributes to "MODIFIED".
	 */
	protected void setModifiedFlags() {
		// Called after delete, so that inserting the same entity again writes every column.
		this.idTramosUpModified = true;
		this.idProcaCjtoGruposModified = true;
		this.fecIniTramoTsModified = true;
		this.fecFinTramoTsModified = true;
		this.nomAsetoModified = true;
		this.disponibilidadModified = true;
		this.potMaxModified = true;
		this.potMinModified = true;
		this.potImpModified = true;
		this.semibandaModified = true;
		this.gradSalModified = true;
		this.gradDisModified = true;
		this.tiempoAvvModified = true;
		this.tiempoArrModified = true;
		this.tiempoAvUpModified = true;
		this.tiempoAvDwModified = true;
		this.codMotivacionModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateUserModified = true;
		this.updateProgramModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Inserts the entity in the database.
	 *
	 * @param _connection is the db connection to be used.
	 * @return true once the entity has been inserted in db.
	 */
	public boolean insert(Connection _connection)
		throws SQLException {

		// Create the SQL sentence
		StringBuffer strColumns = new StringBuffer(317);
		StringBuffer strValues = new StringBuffer(66);
		// Holds the separator for the next column. It starts as a space so the first entry gets no
		// comma, and becomes a comma after the first entry is added.
		char cFirstTime = ' ';
		// The column list and the list of placeholders grow together: each modified column adds
		// one quoted name and one question mark. For example, with only ID_TRAMOS_UP and POT_MAX
		// modified, the result is ("ID_TRAMOS_UP","POT_MAX","OPTIMIST_LOCK") VALUES ( ?,?,?).
		if (this.idTramosUpModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TRAMOS_UP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idProcaCjtoGruposModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_CJTO_GRUPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecIniTramoTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_INI_TRAMO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecFinTramoTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_FIN_TRAMO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.nomAsetoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOM_ASETO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.disponibilidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DISPONIBILIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potMaxModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MAX");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potMinModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potImpModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_IMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.semibandaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEMIBANDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.gradSalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRAD_SAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.gradDisModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRAD_DIS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tiempoAvvModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_AVV");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tiempoArrModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_ARR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tiempoAvUpModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_AV_UP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tiempoAvDwModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_AV_DW");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codMotivacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MOTIVACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added whatever its modified flag says, so every insert has at
		// least one column and a new row always starts at version 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROCA_TRAMOS_UPR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// The binding pass below must check the flags in exactly the same order as the loop
			// that built the column list. If the two orders differ, values land in the wrong
			// placeholders.
			ps = _connection.prepareStatement(strSentence.toString());
			// iIndex advances only for columns that were added to the column list. In the example
			// with ID_TRAMOS_UP and POT_MAX, POT_MAX is bound at position 2 and OPTIMIST_LOCK at
			// position 3.
			if (this.idTramosUpModified) {
				if (this.idTramosUpNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.idTramosUp);
				}
				iIndex++;
			}
			if (this.idProcaCjtoGruposModified) {
				if (this.idProcaCjtoGruposNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.idProcaCjtoGrupos);
				}
				iIndex++;
			}
			if (this.fecIniTramoTsModified) {
				if (this.fecIniTramoTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				}
				else {
					ps.setTimestamp(iIndex, this.fecIniTramoTs);
				}
				iIndex++;
			}
			if (this.fecFinTramoTsModified) {
				if (this.fecFinTramoTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				}
				else {
					ps.setTimestamp(iIndex, this.fecFinTramoTs);
				}
				iIndex++;
			}
			if (this.nomAsetoModified) {
				if (this.nomAsetoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.nomAseto);
				}
				iIndex++;
			}
			// A true value is written as 1 and false as 0.
			if (this.disponibilidadModified) {
				if (this.disponibilidadNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else if (this.disponibilidad) {
					ps.setInt(iIndex, 1);
				}
				else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (this.potMaxModified) {
				if (this.potMaxNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, this.potMax);
				}
				iIndex++;
			}
			if (this.potMinModified) {
				if (this.potMinNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, this.potMin);
				}
				iIndex++;
			}
			if (this.potImpModified) {
				if (this.potImpNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, this.potImp);
				}
				iIndex++;
			}
			if (this.semibandaModified) {
				if (this.semibandaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, this.semibanda);
				}
				iIndex++;
			}
			if (this.gradSalModified) {
				if (this.gradSalNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, this.gradSal);
				}
				iIndex++;
			}
			if (this.gradDisModified) {
				if (this.gradDisNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, this.gradDis);
				}
				iIndex++;
			}
			if (this.tiempoAvvModified) {
				if (this.tiempoAvvNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.tiempoAvv);
				}
				iIndex++;
			}
			if (this.tiempoArrModified) {
				if (this.tiempoArrNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.tiempoArr);
				}
				iIndex++;
			}
			if (this.tiempoAvUpModified) {
				if (this.tiempoAvUpNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.tiempoAvUp);
				}
				iIndex++;
			}
			if (this.tiempoAvDwModified) {
				if (this.tiempoAvDwNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.tiempoAvDw);
				}
				iIndex++;
			}
			if (this.codMotivacionModified) {
				if (this.codMotivacionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.codMotivacion);
				}
				iIndex++;
			}
			// The Date is turned into a Timestamp with the same milliseconds before binding. A
			// NULL value is bound with type DATE.
			if (this.createDateModified) {
				if (this.createDateNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateDateModified) {
				if (this.updateDateNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			// The last placeholder is always the version, and its value is always 1, matching the
			// in-memory counter set on the next line.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();

		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// This step is reached only if executeUpdate returned normally. If the insert throws, the
		// modified flags stay as they were, so the same columns would be sent on a retry.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Inserta la entidad en la tabla de base de datos y resetea los flags de modificación.
	 *
	 * @param _connection is the db connection to be used.
	 * @return true once the entity has been inserted in db.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException {

		// Create the SQL sentence
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Uses the fixed 22-column statement and ignores the modified flags. Every column is
			// written, and each NULL flag becomes SQL NULL.
			ps = _connection.prepareStatement(CenopeProcaTramosUpr.SQL_INSERT_ALL);
			// The 22 values are bound in the column order of SQL_INSERT_ALL, and iIndex goes up
			// after each one. Any change to that constant needs the same change here.
			if (this.idTramosUpNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.idTramosUp);
			}
			iIndex++;
			if (this.idProcaCjtoGruposNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.idProcaCjtoGrupos);
			}
			iIndex++;
			if (this.fecIniTramoTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			}
			else {
				// Binds a new Timestamp built from the field's milliseconds, unlike insert, which
				// binds the stored Timestamp object directly.
				ps.setTimestamp(iIndex, new Timestamp(this.fecIniTramoTs.getTime()));
			}
			iIndex++;
			if (this.fecFinTramoTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecFinTramoTs.getTime()));
			}
			iIndex++;
			if (this.nomAsetoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.nomAseto);
			}
			iIndex++;
			if (this.disponibilidadNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (this.disponibilidad ? 1 : 0));
			}
			iIndex++;
			if (this.potMaxNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, this.potMax);
			}
			iIndex++;
			if (this.potMinNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, this.potMin);
			}
			iIndex++;
			if (this.potImpNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, this.potImp);
			}
			iIndex++;
			if (this.semibandaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, this.semibanda);
			}
			iIndex++;
			if (this.gradSalNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, this.gradSal);
			}
			iIndex++;
			if (this.gradDisNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, this.gradDis);
			}
			iIndex++;
			if (this.tiempoAvvNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.tiempoAvv);
			}
			iIndex++;
			if (this.tiempoArrNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.tiempoArr);
			}
			iIndex++;
			if (this.tiempoAvUpNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.tiempoAvUp);
			}
			iIndex++;
			if (this.tiempoAvDwNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.tiempoAvDw);
			}
			iIndex++;
			if (this.codMotivacionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.codMotivacion);
			}
			iIndex++;
			if (this.createDateNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (this.updateDateNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if (this.updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			// The 22nd placeholder is OPTIMIST_LOCK, which is always written as 1 whatever value
			// the field held.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();

		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The flags are cleared even though insertAll never read them, so a later update sends
		// only the columns changed after this insert.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the entity in the database.
	 *
	 * @param _connection is the db connection to be used.
	 * @return true once the update has been done (or there was nothing to update).
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {

		// UPDATE CENOPE_PROCA_TRAMOS_UPR SET ... WHERE ID_TRAMOS_UP=? AND OPTIMIST_LOCK=?
		StringBuffer strSet = new StringBuffer(361);
		char cFirstTime = ' ';
		// Stays false when no data column is modified. In that case no statement is run and the
		// version is left unchanged.
		boolean hasColumnToUpdate = false;
		// Holds the version to write. It keeps its starting value of 1 only if the statement is
		// never run.
		long lNextOptimistLock = 1L;

		// ID_TRAMOS_UP
		if (this.idTramosUpModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TRAMOS_UP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// ID_PROCA_CJTO_GRUPOS
		if (this.idProcaCjtoGruposModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_CJTO_GRUPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// FEC_INI_TRAMO_TS
		if (this.fecIniTramoTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_INI_TRAMO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// FEC_FIN_TRAMO_TS
		if (this.fecFinTramoTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_TRAMO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// NOM_ASETO
		if (this.nomAsetoModified) {
			strSet.append(cFirstTime);
			strSet.append("NOM_ASETO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// DISPONIBILIDAD
		if (this.disponibilidadModified) {
			strSet.append(cFirstTime);
			strSet.append("DISPONIBILIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// POT_MAX
		if (this.potMaxModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_MAX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// POT_MIN
		if (this.potMinModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_MIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// POT_IMP
		if (this.potImpModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_IMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// SEMIBANDA
		if (this.semibandaModified) {
			strSet.append(cFirstTime);
			strSet.append("SEMIBANDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// GRAD_SAL
		if (this.gradSalModified) {
			strSet.append(cFirstTime);
			strSet.append("GRAD_SAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// GRAD_DIS
		if (this.gradDisModified) {
			strSet.append(cFirstTime);
			strSet.append("GRAD_DIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// TIEMPO_AVV
		if (this.tiempoAvvModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_AVV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// TIEMPO_ARR
		if (this.tiempoArrModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_ARR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// TIEMPO_AV_UP
		if (this.tiempoAvUpModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_AV_UP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// TIEMPO_AV_DW
		if (this.tiempoAvDwModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_AV_DW");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// COD_MOTIVACION
		if (this.codMotivacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// CREATE_DATE
		if (this.createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// UPDATE_DATE
		if (this.updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// UPDATE_USER
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// UPDATE_PROGRAM
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");


		// With nothing modified the method returns true without contacting the database and leaves
		// the in-memory version as it is.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(76 + strSet.length());
			strSentence.append("UPDATE CENOPE_PROCA_TRAMOS_UPR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TRAMOS_UP=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Parameter for SET ID_TRAMOS_UP
				if (this.idTramosUpModified) {
					if (this.idTramosUpNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.idTramosUp);
					}
					iIndex++;
				}

				// Parameter for SET ID_PROCA_CJTO_GRUPOS
				if (this.idProcaCjtoGruposModified) {
					if (this.idProcaCjtoGruposNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.idProcaCjtoGrupos);
					}
					iIndex++;
				}

				// Parameter for SET FEC_INI_TRAMO_TS
				if (this.fecIniTramoTsModified) {
					if (this.fecIniTramoTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					}
					else {
						psUpdate.setTimestamp(iIndex, this.fecIniTramoTs);
					}
					iIndex++;
				}

				// Parameter for SET FEC_FIN_TRAMO_TS
				if (this.fecFinTramoTsModified) {
					if (this.fecFinTramoTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					}
					else {
						psUpdate.setTimestamp(iIndex, this.fecFinTramoTs);
					}
					iIndex++;
				}

				// Parameter for SET NOM_ASETO
				if (this.nomAsetoModified) {
					if (this.nomAsetoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.nomAseto);
					}
					iIndex++;
				}

				// Parameter for SET DISPONIBILIDAD
				if (this.disponibilidadModified) {
					if (this.disponibilidadNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else if (this.disponibilidad) {
						psUpdate.setInt(iIndex, 1);
					}
					else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				// Parameter for SET POT_MAX
				if (this.potMaxModified) {
					if (this.potMaxNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, this.potMax);
					}
					iIndex++;
				}

				// Parameter for SET POT_MIN
				if (this.potMinModified) {
					if (this.potMinNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, this.potMin);
					}
					iIndex++;
				}

				// Parameter for SET POT_IMP
				if (this.potImpModified) {
					if (this.potImpNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, this.potImp);
					}
					iIndex++;
				}

				// Parameter for SET SEMIBANDA
				if (this.semibandaModified) {
					if (this.semibandaNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, this.semibanda);
					}
					iIndex++;
				}

				// Parameter for SET GRAD_SAL
				if (this.gradSalModified) {
					if (this.gradSalNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, this.gradSal);
					}
					iIndex++;
				}

				// Parameter for SET GRAD_DIS
				if (this.gradDisModified) {
					if (this.gradDisNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, this.gradDis);
					}
					iIndex++;
				}

				// Parameter for SET TIEMPO_AVV
				if (this.tiempoAvvModified) {
					if (this.tiempoAvvNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.tiempoAvv);
					}
					iIndex++;
				}

				// Parameter for SET TIEMPO_ARR
				if (this.tiempoArrModified) {
					if (this.tiempoArrNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.tiempoArr);
					}
					iIndex++;
				}

				// Parameter for SET TIEMPO_AV_UP
				if (this.tiempoAvUpModified) {
					if (this.tiempoAvUpNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.tiempoAvUp);
					}
					iIndex++;
				}

				// Parameter for SET TIEMPO_AV_DW
				if (this.tiempoAvDwModified) {
					if (this.tiempoAvDwNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.tiempoAvDw);
					}
					iIndex++;
				}

				// Parameter for SET COD_MOTIVACION
				if (this.codMotivacionModified) {
					if (this.codMotivacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.codMotivacion);
					}
					iIndex++;
				}

				// Parameter for SET CREATE_DATE
				if (this.createDateModified) {
					if (this.createDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}

				// Parameter for SET UPDATE_DATE
				if (this.updateDateModified) {
					if (this.updateDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}

				// Parameter for SET UPDATE_USER
				if (this.updateUserModified) {
					if (this.updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}

				// Parameter for SET UPDATE_PROGRAM
				if (this.updateProgramModified) {
					if (this.updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}

				// OPTIMIST_LOCK cycles from 1 to 99
				if (this.optimistLock < 99L) {
					lNextOptimistLock = this.optimistLock + 1L;
				}
				else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Parameter for WHERE ID_TRAMOS_UP
				psUpdate.setLong(iIndex, this.idTramosUp);
				iIndex++;

				// Parameter for OPTIMIST_LOCK
				psUpdate.setLong(iIndex, this.optimistLock);
				// The parameters are bound in this order: the modified SET values, then the next
				// version, then the id, then the current version. For example, with only POT_MIN
				// modified and version 5, the bindings are POT_MIN, 6, the id, 5.
				int resultCount = psUpdate.executeUpdate();
				// No matching row means the id does not exist or another writer has already
				// changed the version. The exception leaves the in-memory version and flags
				// untouched.
				if (resultCount == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_UPR");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The in-memory version is advanced only after the row has changed, so the next update
			// or delete matches the new stored value.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete the entity from the database.
	 *
	 * @param _connection is the db connection to be used.
	 * @return true once the entity has been deleted from db.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds the id and the version held in memory. An entity that is stale or was never
			// loaded matches no row.
			ps = _connection.prepareStatement(CenopeProcaTramosUpr.SQL_DELETE);
			ps.setLong(iIndex, this.idTramosUp);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			int resultCount = ps.executeUpdate();
			// Throws GcgcCorruptedRegisterException when no row is deleted. The message text is
			// the same one update uses.
			if (resultCount == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_UPR");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Marks every column as modified, so that passing this entity to insert afterwards writes
		// the whole row again.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Reads one record from the database
	 *
	 * @param _connection is the db connection to be used.
	 * @param _idTramosUp is the ID_TRAMOS_UP of the record.
	 * @return a valid instance when Read was sucessful, null otherwise.
	 */
	public static CenopeProcaTramosUpr read(Connection _connection, long _idTramosUp)
		throws SQLException {

		CenopeProcaTramosUpr refCenopeProcaTramosUpr = new CenopeProcaTramosUpr();
		PreparedStatement ps = null;
		int iIndex = 1;
		// The statement is closed only on the normal path. The ResultSet is not closed here
		// directly, and closing the statement that produced it is what ends it.
		ps = _connection.prepareStatement(CenopeProcaTramosUpr.SQL_READ);
		ps.setLong(iIndex, _idTramosUp);
		iIndex++;
		ResultSet rsCenopeProcaTramosUpr = ps.executeQuery();
		// The id is the key, so at most the first matching row is loaded. With no match the method
		// returns null instead of an empty entity.
		if (rsCenopeProcaTramosUpr.next()) {
			refCenopeProcaTramosUpr.loadResultSet(rsCenopeProcaTramosUpr);
		}
		else {
			refCenopeProcaTramosUpr = null;
		}
		ps.close();
		return refCenopeProcaTramosUpr;
	}

	/**
	 * Retrieves the attribute values from a ResultSet specified from the RS parameter.
	 * <br>Uses ResultSet field names
	 *
	 * @param _rs the ResultSet. The cursor should be located in a valid row of the ResultSet.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException {

		// Each value is read by column name and followed at once by wasNull. wasNull refers to the
		// most recent getter call, so this order must be kept for every column.
		this.idTramosUp = _rs.getLong("ID_TRAMOS_UP");
		this.idTramosUpNull = _rs.wasNull();
		this.idProcaCjtoGrupos = _rs.getLong("ID_PROCA_CJTO_GRUPOS");
		this.idProcaCjtoGruposNull = _rs.wasNull();
		// The getter is called twice, and wasNull on the line after the branch reflects the second
		// call. Either way it tells whether the column was NULL.
		if (_rs.getTimestamp("FEC_INI_TRAMO_TS") != null) {
			this.fecIniTramoTs = _rs.getTimestamp("FEC_INI_TRAMO_TS");
		}
		else {
			this.fecIniTramoTs = null;
		}
		this.fecIniTramoTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_FIN_TRAMO_TS") != null) {
			this.fecFinTramoTs = _rs.getTimestamp("FEC_FIN_TRAMO_TS");
		}
		else {
			this.fecFinTramoTs = null;
		}
		this.fecFinTramoTsNull = _rs.wasNull();
		this.nomAseto = _rs.getString("NOM_ASETO");
		this.nomAsetoNull = _rs.wasNull();
		// getBoolean turns the stored 1 or 0 back into true or false. A NULL comes back as false
		// with the null flag set.
		this.disponibilidad = _rs.getBoolean("DISPONIBILIDAD");
		this.disponibilidadNull = _rs.wasNull();
		this.potMax = _rs.getDouble("POT_MAX");
		this.potMaxNull = _rs.wasNull();
		this.potMin = _rs.getDouble("POT_MIN");
		this.potMinNull = _rs.wasNull();
		this.potImp = _rs.getDouble("POT_IMP");
		this.potImpNull = _rs.wasNull();
		this.semibanda = _rs.getDouble("SEMIBANDA");
		this.semibandaNull = _rs.wasNull();
		this.gradSal = _rs.getDouble("GRAD_SAL");
		this.gradSalNull = _rs.wasNull();
		this.gradDis = _rs.getDouble("GRAD_DIS");
		this.gradDisNull = _rs.wasNull();
		this.tiempoAvv = _rs.getLong("TIEMPO_AVV");
		this.tiempoAvvNull = _rs.wasNull();
		this.tiempoArr = _rs.getLong("TIEMPO_ARR");
		this.tiempoArrNull = _rs.wasNull();
		this.tiempoAvUp = _rs.getLong("TIEMPO_AV_UP");
		this.tiempoAvUpNull = _rs.wasNull();
		this.tiempoAvDw = _rs.getLong("TIEMPO_AV_DW");
		this.tiempoAvDwNull = _rs.wasNull();
		this.codMotivacion = _rs.getString("COD_MOTIVACION");
		this.codMotivacionNull = _rs.wasNull();
		// CREATE_DATE
		if (_rs.getDate("CREATE_DATE") != null) {
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		// UPDATE_DATE
		if (_rs.getDate("UPDATE_DATE") != null) {
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else {
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// Clears every modified flag, so an entity just loaded from a row counts as unchanged. A
		// following update writes only columns set after the load.
		this.resetModifiedFlags();
	}

	/**
	 * Search entities from the database.
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where is a filter for the proper sentence WHERE
	 * @param _sort is the ORDER BY clause, if any
	 * @return Vector collection of entities
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException {

		// Select all (fields) records (of all rows)
		String query = "SELECT * FROM CENOPE_PROCA_TRAMOS_UPR ";
		// The _where and _sort strings are inserted into the query as given. Null or blank values
		// leave out the clause.
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeProcaTramosUpres = new Vector();
		// Builds a new entity for each row and fills it through loadResultSet. The whole result is
		// read into memory before the statement is closed.
		while (ls_rs.next()) {
			CenopeProcaTramosUpr myCenopeProcaTramosUpr = new CenopeProcaTramosUpr();
			myCenopeProcaTramosUpr.loadResultSet(ls_rs);
			myCenopeProcaTramosUpres.addElement(myCenopeProcaTramosUpr);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeProcaTramosUpres;
	}

	/**
	 * Search entities from the database and returns an iterator
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where is a filter for the proper sentence WHERE
	 * @param _sort is the ORDER BY clause, if any
	 * @return an iterator over the matching entities
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException {

		// Select all (fields) records (of all rows)
		String query = "SELECT * FROM CENOPE_PROCA_TRAMOS_UPR ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement and result set stay open after this method returns. The caller has to call
		// close on the iterator, which closes both.
		ISQLIterator itCenopeProcaTramosUpres = new SQLIterator(ls_rs);
		return itCenopeProcaTramosUpres;
	}

	/**
	 * Returns the number of records (rows) in this table for a given criteria.
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where a SQL sentence for the where condition
	 * @return the number of records (rows) in this table for the given criteria.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_TRAMOS_UPR ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, even when no rows match, so next is not
		// checked. With no matching rows the result is 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sum of the values of a given column for a given criteria.
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where represents a SQL sentence for the where condition
	 * @param _columnName is the column name to sum
	 * @return the sum of the values of a given column for a given criteria.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException {

		String query = "SELECT SUM(" + _columnName +  ") AS SUMATORY FROM CENOPE_PROCA_TRAMOS_UPR ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// When no row matches, SUM is SQL NULL and getDouble returns 0.0, so an empty match cannot
		// be told apart from a real sum of 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns the Object value of a given column for a given criteria and for a given function.
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where represents a SQL sentence for the where condition
	 * @param _columnName is the column name the function is applied to
	 * @param _function is the SQL aggregate function
	 * @return the result of the function, or null if there is no row.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException {

		// The function name, the column name and the WHERE text are all joined into the SQL as
		// given.
		String query = "SELECT " + _function + "(" + _columnName +  ") AS CALCULATION FROM CENOPE_PROCA_TRAMOS_UPR ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// The result is null when no row is returned, or when the aggregate itself is SQL NULL, as
		// MAX over no matching rows is.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results returned as BigDecimal come back as Double, so callers can cast a
			// numeric MAX or MIN straight to Double.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				// Timestamp results come back as java.sql.Date with the same milliseconds. For
				// FEC_INI_TRAMO_TS, for example, the caller receives a Date and not a Timestamp.
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}

		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the Object value of a given column for a given criteria and max function.
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where represents a SQL sentence for the where condition
	 * @param _columnName is the column name
	 * @return the maximum value of a given column for a given criteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException {

		// Delegates to functionByCriteria with "MAX". The return type depends on the column type,
		// as shown by the conversions there.
		return CenopeProcaTramosUpr.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the Object value of a given column for a given criteria and min function.
	 *
	 * @param _connection is the db connection to be used.
	 * @param _where represents a SQL sentence for the where condition
	 * @param _columnName is the column name
	 * @return the minimum value of a given column for a given criteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException {

		// Delegates to functionByCriteria with "MIN". A null result means nothing matched.
		return CenopeProcaTramosUpr.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Sets this entity with a new id get from sequence in db.
	 *
	 * @param _connection is the db connection to be used.
	 */
	public void newId(Connection _connection)
		throws SQLException {

		ResultSet rs = null;
		Statement st = null;
		try {
			// Asks the database sequence for its next value, selected from DUAL, using the
			// caller's connection.
			st = _connection.createStatement();
			// get next value
			rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_TRAMOS_UPR.NEXTVAL FROM DUAL");
			// The value is stored through setIdTramosUp, so the id is marked modified and not
			// NULL, and the next insert includes it. If no row comes back, the id is left as it
			// was.
			if (rs.next()) {
				// set the procured id
				this.setIdTramosUp(rs.getLong(1));
			}
			// The ResultSet is closed only on the normal path. The finally block below closes the
			// Statement in every case.
			rs.close();
		}
		finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Sets this entity with a new id get from sequence in db,
	 * using a connection taken from the pool.
	 */
	public void newId()
		throws SQLException {

		// Borrows a connection from the shared Pool for the sequence query and does not use any
		// connection the caller may hold.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			// The connection goes back to the pool in the finally block, even when the sequence
			// query throws, so the pool does not lose connections.
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}


	/******************************************/
	/*             INNER CLASS                */
	/******************************************/

	protected static class SQLIterator implements ISQLIterator {

		/**
		 * Walks a result set one step ahead of the caller: the cursor already sits on the row that
		 * next will return. The open statement is reached through this result set, and close
		 * releases both.
		 */
		ResultSet rs;
		/**
		 * Says whether the cursor is on a row that next has not yet returned. It is refreshed
		 * after every row is loaded.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException {

			this.rs = _rs;
			// Moving to the first row in the constructor lets hasNext answer straight from the
			// flag, without moving the cursor. An empty result gives false at once.
			ne = this.rs.next();
		}

		@Override
		public boolean hasNext()
			throws SQLException {

			return ne;
		}

		public Object next()
			throws SQLException {

			if (this.hasNext()) {
				CenopeProcaTramosUpr myCenopeProcaTramosUpr = new CenopeProcaTramosUpr();
				myCenopeProcaTramosUpr.loadResultSet(this.rs);
				// The cursor moves only after loadResultSet has read the current row, because
				// moving first would skip a row.
				ne = rs.next();
				return myCenopeProcaTramosUpr;
			}
			else {
				// Calling next after the last row throws NoSuchElementException rather than
				// returning null.
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close()
			throws SQLException {

			// The statement is fetched from the result set before the result set is closed, so
			// that it can still be reached and closed afterwards.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}

	}//class SQLIterator

}//class CenopeProcaTramosUpr
