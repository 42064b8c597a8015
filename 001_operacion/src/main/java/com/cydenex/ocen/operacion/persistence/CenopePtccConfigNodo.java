/*
 * Maps one row of the CENOPE_PTCC_CONFIG_NODO table onto a mutable object and reads and writes it
 * through JDBC. Each column is kept as a value plus two flags: one marks SQL NULL and one marks a
 * pending change. The setters raise the change flag, and insert and update build their SQL from
 * only the flagged columns before clearing the flags. OPTIMIST_LOCK works as a version counter:
 * inserts write 1, each update moves it forward, and update and delete match on it so a row
 * changed elsewhere is not overwritten. The static query helpers return loaded instances or
 * aggregates, and searchIterator hands back an open cursor that the caller must close.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Every column is held in three fields: the value, a Null flag because primitives cannot hold SQL
 * NULL, and a Modified flag that decides whether insert and update send the column.
 */
public class CenopePtccConfigNodo {

	/**
	 * Lists all 18 columns in the same order that insertAll binds its parameters, so the column
	 * list and the binding sequence must change together.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_PTCC_CONFIG_NODO(ID_CONFIG_NODO,ID_NODO,FLAG_AUTORIZA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,FLAG_ACTIVA_CANDADO,FLAG_COND_MED_AUTO,FLAG_ACTIVA_DISP_CONSIG,FILTRAR_PERSONAL,OTS_EXTERNAS,FILTRAR_SOLIC,BLOQ_FILT_SOL,MOD_USER_OT,ACT_FLUJO_EST_AGIL,FEC_GESTION_FIRMAS_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the key and the version, so deleting a row whose OPTIMIST_LOCK was changed
	 * elsewhere affects zero rows.
	 */
	private static final String SQL_DELETE = 
		"DELETE FROM CENOPE_PTCC_CONFIG_NODO WHERE ID_CONFIG_NODO=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read to load one row by primary key; SELECT * relies on loadResultSet finding every
	 * column by name.
	 */
	private static final String SQL_READ = 
		"SELECT * FROM CENOPE_PTCC_CONFIG_NODO WHERE ID_CONFIG_NODO=?";
	
	/**
	 * The primary key; update and delete use it in their WHERE clauses whatever its Null flag
	 * says.
	 */
	private long idConfigNodo;
	/**
	 * Starts true, so a freshly built object reports every column as NULL until a setter or
	 * loadResultSet runs.
	 */
	private boolean idConfigNodoNull = true;
	/**
	 * Starts false; insert sends only the columns whose Modified flag is set, plus OPTIMIST_LOCK.
	 */
	private boolean idConfigNodoModified = false;
	private long idNodo;
	private boolean idNodoNull = true;
	private boolean idNodoModified = false;
	private boolean flagAutoriza;
	private boolean flagAutorizaNull = true;
	private boolean flagAutorizaModified = false;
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
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private boolean flagActivaCandado;
	private boolean flagActivaCandadoNull = true;
	private boolean flagActivaCandadoModified = false;
	private boolean flagCondMedAuto;
	private boolean flagCondMedAutoNull = true;
	private boolean flagCondMedAutoModified = false;
	private boolean flagActivaDispConsig;
	private boolean flagActivaDispConsigNull = true;
	private boolean flagActivaDispConsigModified = false;
	private boolean filtrarPersonal;
	private boolean filtrarPersonalNull = true;
	private boolean filtrarPersonalModified = false;
	private boolean otsExternas;
	private boolean otsExternasNull = true;
	private boolean otsExternasModified = false;
	private boolean filtrarSolic;
	private boolean filtrarSolicNull = true;
	private boolean filtrarSolicModified = false;
	private boolean bloqFiltSol;
	private boolean bloqFiltSolNull = true;
	private boolean bloqFiltSolModified = false;
	private boolean modUserOt;
	private boolean modUserOtNull = true;
	private boolean modUserOtModified = false;
	private boolean actFlujoEstAgil;
	private boolean actFlujoEstAgilNull = true;
	private boolean actFlujoEstAgilModified = false;
	private Timestamp fecGestionFirmasTs;
	private boolean fecGestionFirmasTsNull = true;
	private boolean fecGestionFirmasTsModified = false;
	
	public  long getIdConfigNodo() {
		return idConfigNodo;
	}

	/**
	 * Clears the Null flag and raises the Modified flag, so the next insert or update writes this
	 * value.
	 */
	public void setIdConfigNodo(long _idConfigNodo) {
		idConfigNodo = _idConfigNodo;
		idConfigNodoModified = true;
		idConfigNodoNull = false;
	}

	/**
	 * Zeroes the primitive only as a placeholder; the Null flag makes insert and update bind SQL
	 * NULL instead of 0.
	 */
	public void setNullIdConfigNodo() {
		idConfigNodo = 0;
		idConfigNodoModified = true;
		idConfigNodoNull = true;
	}

	/**
	 * Adds up ID_CONFIG_NODO over the rows that match _where, which is appended to the query as
	 * raw SQL text.
	 */
	public static double sumIdConfigNodo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONFIG_NODO");
	}
	
	public boolean isNullIdConfigNodo() {
		return idConfigNodoNull;
	}

	public  long getIdNodo() {
		return idNodo;
	}

	public void setIdNodo(long _idNodo) {
		idNodo = _idNodo;
		idNodoModified = true;
		idNodoNull = false;
	}

	public void setNullIdNodo() {
		idNodo = 0;
		idNodoModified = true;
		idNodoNull = true;
	}

	public static double sumIdNodo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO");
	}
	
	public boolean isNullIdNodo() {
		return idNodoNull;
	}

	/**
	 * Booleans are stored as 1 or 0 in the database; when the column is NULL this returns false,
	 * so isNullFlagAutoriza is what tells false and NULL apart.
	 */
	public  boolean getFlagAutoriza() {
		return flagAutoriza;
	}

	public void setFlagAutoriza(boolean _flagAutoriza) {
		flagAutoriza = _flagAutoriza;
		flagAutorizaModified = true;
		flagAutorizaNull = false;
	}

	public void setNullFlagAutoriza() {
		flagAutoriza = false;
		flagAutorizaModified = true;
		flagAutorizaNull = true;
	}

	/**
	 * Because flags are stored as 1 or 0, the sum counts the matching rows whose flag is set. For
	 * example, three rows holding 1, 0 and 1 give 2.0.
	 */
	public static double sumFlagAutoriza(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FLAG_AUTORIZA");
	}
	
	public boolean isNullFlagAutoriza() {
		return flagAutorizaNull;
	}

	public  Date getCreateDate() {
		return createDate;
	}

	/**
	 * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
	 * Null flag is then taken from the result, so a null argument leaves the column NULL.
	 */
	public void setCreateDate(Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Stores the date exactly as given, with no helper call; copy uses this variant so the copied
	 * value matches the source.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Marks the column as changed, so the next insert or update writes SQL NULL for CREATE_DATE.
	 */
	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public  Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * Returns an empty string both for a null value and for the literal text "null"; use
	 * isNullUpdateUser to tell whether the column is really NULL.
	 */
	public  String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	/**
	 * The Null flag follows the argument, so passing null here works the same as
	 * setNullUpdateUser.
	 */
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

	/**
	 * Uses the same mapping as getUpdateUser: null or the text "null" comes back as an empty
	 * string.
	 */
	public  String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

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

	/**
	 * Holds the version last read or written, and update and delete compare it with the row. It is
	 * not among the Modified columns: insert and update always set OPTIMIST_LOCK themselves.
	 */
	public  long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Called by insert, insertAll and update after a successful write so the object carries the
	 * version now stored in the row.
	 */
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

	/**
	 * Adds up the version counters of the matching rows; _where is raw SQL text.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public  boolean getFlagActivaCandado() {
		return flagActivaCandado;
	}

	public void setFlagActivaCandado(boolean _flagActivaCandado) {
		flagActivaCandado = _flagActivaCandado;
		flagActivaCandadoModified = true;
		flagActivaCandadoNull = false;
	}

	public void setNullFlagActivaCandado() {
		flagActivaCandado = false;
		flagActivaCandadoModified = true;
		flagActivaCandadoNull = true;
	}

	public static double sumFlagActivaCandado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FLAG_ACTIVA_CANDADO");
	}
	
	public boolean isNullFlagActivaCandado() {
		return flagActivaCandadoNull;
	}

	public  boolean getFlagCondMedAuto() {
		return flagCondMedAuto;
	}

	public void setFlagCondMedAuto(boolean _flagCondMedAuto) {
		flagCondMedAuto = _flagCondMedAuto;
		flagCondMedAutoModified = true;
		flagCondMedAutoNull = false;
	}

	public void setNullFlagCondMedAuto() {
		flagCondMedAuto = false;
		flagCondMedAutoModified = true;
		flagCondMedAutoNull = true;
	}

	public static double sumFlagCondMedAuto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FLAG_COND_MED_AUTO");
	}
	
	public boolean isNullFlagCondMedAuto() {
		return flagCondMedAutoNull;
	}

	public  boolean getFlagActivaDispConsig() {
		return flagActivaDispConsig;
	}

	public void setFlagActivaDispConsig(boolean _flagActivaDispConsig) {
		flagActivaDispConsig = _flagActivaDispConsig;
		flagActivaDispConsigModified = true;
		flagActivaDispConsigNull = false;
	}

	public void setNullFlagActivaDispConsig() {
		flagActivaDispConsig = false;
		flagActivaDispConsigModified = true;
		flagActivaDispConsigNull = true;
	}

	public static double sumFlagActivaDispConsig(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FLAG_ACTIVA_DISP_CONSIG");
	}
	
	public boolean isNullFlagActivaDispConsig() {
		return flagActivaDispConsigNull;
	}

	public  boolean getFiltrarPersonal() {
		return filtrarPersonal;
	}

	public void setFiltrarPersonal(boolean _filtrarPersonal) {
		filtrarPersonal = _filtrarPersonal;
		filtrarPersonalModified = true;
		filtrarPersonalNull = false;
	}

	public void setNullFiltrarPersonal() {
		filtrarPersonal = false;
		filtrarPersonalModified = true;
		filtrarPersonalNull = true;
	}

	public static double sumFiltrarPersonal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FILTRAR_PERSONAL");
	}
	
	public boolean isNullFiltrarPersonal() {
		return filtrarPersonalNull;
	}

	public  boolean getOtsExternas() {
		return otsExternas;
	}

	public void setOtsExternas(boolean _otsExternas) {
		otsExternas = _otsExternas;
		otsExternasModified = true;
		otsExternasNull = false;
	}

	public void setNullOtsExternas() {
		otsExternas = false;
		otsExternasModified = true;
		otsExternasNull = true;
	}

	public static double sumOtsExternas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OTS_EXTERNAS");
	}
	
	public boolean isNullOtsExternas() {
		return otsExternasNull;
	}

	public  boolean getFiltrarSolic() {
		return filtrarSolic;
	}

	public void setFiltrarSolic(boolean _filtrarSolic) {
		filtrarSolic = _filtrarSolic;
		filtrarSolicModified = true;
		filtrarSolicNull = false;
	}

	public void setNullFiltrarSolic() {
		filtrarSolic = false;
		filtrarSolicModified = true;
		filtrarSolicNull = true;
	}

	public static double sumFiltrarSolic(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FILTRAR_SOLIC");
	}
	
	public boolean isNullFiltrarSolic() {
		return filtrarSolicNull;
	}

	public  boolean getBloqFiltSol() {
		return bloqFiltSol;
	}

	public void setBloqFiltSol(boolean _bloqFiltSol) {
		bloqFiltSol = _bloqFiltSol;
		bloqFiltSolModified = true;
		bloqFiltSolNull = false;
	}

	public void setNullBloqFiltSol() {
		bloqFiltSol = false;
		bloqFiltSolModified = true;
		bloqFiltSolNull = true;
	}

	public static double sumBloqFiltSol(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "BLOQ_FILT_SOL");
	}
	
	public boolean isNullBloqFiltSol() {
		return bloqFiltSolNull;
	}

	public  boolean getModUserOt() {
		return modUserOt;
	}

	public void setModUserOt(boolean _modUserOt) {
		modUserOt = _modUserOt;
		modUserOtModified = true;
		modUserOtNull = false;
	}

	public void setNullModUserOt() {
		modUserOt = false;
		modUserOtModified = true;
		modUserOtNull = true;
	}

	public static double sumModUserOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MOD_USER_OT");
	}
	
	public boolean isNullModUserOt() {
		return modUserOtNull;
	}

	public  boolean getActFlujoEstAgil() {
		return actFlujoEstAgil;
	}

	public void setActFlujoEstAgil(boolean _actFlujoEstAgil) {
		actFlujoEstAgil = _actFlujoEstAgil;
		actFlujoEstAgilModified = true;
		actFlujoEstAgilNull = false;
	}

	public void setNullActFlujoEstAgil() {
		actFlujoEstAgil = false;
		actFlujoEstAgilModified = true;
		actFlujoEstAgilNull = true;
	}

	public static double sumActFlujoEstAgil(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ACT_FLUJO_EST_AGIL");
	}
	
	public boolean isNullActFlujoEstAgil() {
		return actFlujoEstAgilNull;
	}

	/**
	 * Unlike the two date columns, this column has no setter that passes the value through
	 * SQLLanguageHelper, so the time part is stored as given.
	 */
	public  Timestamp getFecGestionFirmasTs() {
		return fecGestionFirmasTs;
	}

	/**
	 * The Null flag follows the argument, so a null Timestamp is written as SQL NULL.
	 */
	public void setFecGestionFirmasTs(Timestamp _fecGestionFirmasTs) {
		fecGestionFirmasTs = _fecGestionFirmasTs;
		fecGestionFirmasTsModified = true;
		fecGestionFirmasTsNull = (fecGestionFirmasTs == null);
	}

	public void setNullFecGestionFirmasTs() {
		fecGestionFirmasTs = null;
		fecGestionFirmasTsModified = true;
		fecGestionFirmasTsNull = true;
	}

	public boolean isNullFecGestionFirmasTs() {
		return fecGestionFirmasTsNull;
	}

	
	/**
	 * Builds a new object column by column, calling setNull for NULL columns and the setter
	 * otherwise. Every setter raises its Modified flag, so every column of the copy counts as
	 * changed and a later insert on it writes all columns. The copy is detached from the database
	 * state of this object.
	 */
	public CenopePtccConfigNodo copy() {
		CenopePtccConfigNodo newObj = new CenopePtccConfigNodo();
		if (idConfigNodoNull) {
			newObj.setNullIdConfigNodo();
		} else {
			newObj.setIdConfigNodo(getIdConfigNodo());			
		}
		if (idNodoNull) {
			newObj.setNullIdNodo();
		} else {
			newObj.setIdNodo(getIdNodo());			
		}
		if (flagAutorizaNull) {
			newObj.setNullFlagAutoriza();
		} else {
			newObj.setFlagAutoriza(getFlagAutoriza());			
		}
		// Uses the Extended setter so the copied date is not passed through SQLLanguageHelper
		// again.
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(getCreateDate());			
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());			
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			// Reads through getUpdateUser, so a stored text of "null" reaches the copy as an empty
			// string rather than unchanged.
			newObj.setUpdateUser(getUpdateUser());			
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());			
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());			
		}
		if (flagActivaCandadoNull) {
			newObj.setNullFlagActivaCandado();
		} else {
			newObj.setFlagActivaCandado(getFlagActivaCandado());			
		}
		if (flagCondMedAutoNull) {
			newObj.setNullFlagCondMedAuto();
		} else {
			newObj.setFlagCondMedAuto(getFlagCondMedAuto());			
		}
		if (flagActivaDispConsigNull) {
			newObj.setNullFlagActivaDispConsig();
		} else {
			newObj.setFlagActivaDispConsig(getFlagActivaDispConsig());			
		}
		if (filtrarPersonalNull) {
			newObj.setNullFiltrarPersonal();
		} else {
			newObj.setFiltrarPersonal(getFiltrarPersonal());			
		}
		if (otsExternasNull) {
			newObj.setNullOtsExternas();
		} else {
			newObj.setOtsExternas(getOtsExternas());			
		}
		if (filtrarSolicNull) {
			newObj.setNullFiltrarSolic();
		} else {
			newObj.setFiltrarSolic(getFiltrarSolic());			
		}
		if (bloqFiltSolNull) {
			newObj.setNullBloqFiltSol();
		} else {
			newObj.setBloqFiltSol(getBloqFiltSol());			
		}
		if (modUserOtNull) {
			newObj.setNullModUserOt();
		} else {
			newObj.setModUserOt(getModUserOt());			
		}
		if (actFlujoEstAgilNull) {
			newObj.setNullActFlujoEstAgil();
		} else {
			newObj.setActFlujoEstAgil(getActFlujoEstAgil());			
		}
		if (fecGestionFirmasTsNull) {
			newObj.setNullFecGestionFirmasTs();
		} else {
			newObj.setFecGestionFirmasTs(getFecGestionFirmasTs());			
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or loadResultSet, so the object then
	 * holds no pending changes and a following update without setter calls sends no SQL.
	 */
	protected void resetModifiedFlags()  {
		idConfigNodoModified = false;
		idNodoModified = false;
		flagAutorizaModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		flagActivaCandadoModified = false;
		flagCondMedAutoModified = false;
		flagActivaDispConsigModified = false;
		filtrarPersonalModified = false;
		otsExternasModified = false;
		filtrarSolicModified = false;
		bloqFiltSolModified = false;
		modUserOtModified = false;
		actFlujoEstAgilModified = false;
		fecGestionFirmasTsModified = false;
	}
	
	/**
	 * Called after delete so every column counts as pending; a following insert on the same object
	 * then writes the whole row again.
	 */
	protected void setModifiedFlags() {
		idConfigNodoModified = true;
		idNodoModified = true;
		flagAutorizaModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		flagActivaCandadoModified = true;
		flagCondMedAutoModified = true;
		flagActivaDispConsigModified = true;
		filtrarPersonalModified = true;
		otsExternasModified = true;
		filtrarSolicModified = true;
		bloqFiltSolModified = true;
		modUserOtModified = true;
		actFlujoEstAgilModified = true;
		fecGestionFirmasTsModified = true;
	}

	/**
	 * Inserts only modified columns.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The buffer capacities are only starting sizes; StringBuffer grows as columns are
		// appended.
		StringBuffer strColumns = new StringBuffer(312);
		StringBuffer strValues = new StringBuffer(3 * 18);
		// Holds a space before the first column and a comma after it, so the lists come out as "
		// a,b,c" with no leading comma. For example, with only the two id columns changed the SQL
		// is INSERT INTO CENOPE_PTCC_CONFIG_NODO( "ID_CONFIG_NODO","ID_NODO","OPTIMIST_LOCK")
		// VALUES ( ?,?,?).
		char cFirstTime = ' ';
		// Each changed column adds one quoted name and one placeholder. The order of these blocks
		// must match the binding blocks below, because parameters are bound by position.
		if (idConfigNodoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONFIG_NODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idNodoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flagAutorizaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLAG_AUTORIZA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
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
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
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
		if (flagActivaCandadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLAG_ACTIVA_CANDADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flagCondMedAutoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLAG_COND_MED_AUTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flagActivaDispConsigModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLAG_ACTIVA_DISP_CONSIG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (filtrarPersonalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FILTRAR_PERSONAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (otsExternasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OTS_EXTERNAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (filtrarSolicModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FILTRAR_SOLIC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (bloqFiltSolModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("BLOQ_FILT_SOL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (modUserOtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MOD_USER_OT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (actFlujoEstAgilModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACT_FLUJO_EST_AGIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecGestionFirmasTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_GESTION_FIRMAS_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added unconditionally, so the statement is valid even when no other
		// column has been changed.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 47 is only an initial capacity hint for the fixed text around the two lists.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_CONFIG_NODO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Advances once per bound column, so after the loop it points at the OPTIMIST_LOCK
		// placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// The binding blocks below test the same Modified flags in the same order as the
			// column blocks above. Skipping one in only one place would shift every later
			// parameter.
			if (idConfigNodoModified) {
				if (idConfigNodoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idConfigNodo);
				}
				iIndex++;
			}
			if (idNodoModified) {
				if (idNodoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idNodo);
				}
				iIndex++;
			}
			// Boolean columns are bound as integers 1 or 0, with NUMERIC as the type for NULL.
			if (flagAutorizaModified) {
				if (flagAutorizaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (flagAutoriza) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// Stored as a Timestamp built from the milliseconds of the Date, so any time part in
			// the value reaches the database.
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (flagActivaCandadoModified) {
				if (flagActivaCandadoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (flagActivaCandado) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (flagCondMedAutoModified) {
				if (flagCondMedAutoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (flagCondMedAuto) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (flagActivaDispConsigModified) {
				if (flagActivaDispConsigNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (flagActivaDispConsig) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (filtrarPersonalModified) {
				if (filtrarPersonalNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (filtrarPersonal) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (otsExternasModified) {
				if (otsExternasNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (otsExternas) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (filtrarSolicModified) {
				if (filtrarSolicNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (filtrarSolic) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (bloqFiltSolModified) {
				if (bloqFiltSolNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (bloqFiltSol) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (modUserOtModified) {
				if (modUserOtNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (modUserOt) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (actFlujoEstAgilModified) {
				if (actFlujoEstAgilNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (actFlujoEstAgil) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// The Timestamp is bound as held, not rebuilt from getTime as insertAll does.
			if (fecGestionFirmasTsModified) {
				if (fecGestionFirmasTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecGestionFirmasTs);
				}
				iIndex++;
			}
			// A new row always starts at version 1, whatever optimistLock held before.
			ps.setLong(iIndex, 1);
			// The field is updated before executeUpdate, so if the statement fails the object
			// already reports version 1 while its Modified flags stay set.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw; a failing insert keeps its pending
		// changes.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts all columns.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Writes every column whatever its Modified flag, using the fixed SQL_INSERT_ALL text and
		// NULL for columns flagged as null.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// The 18 bindings below follow the column order of SQL_INSERT_ALL; iIndex ends at 18
			// for OPTIMIST_LOCK.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idConfigNodoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idConfigNodo);
			}
			iIndex++;
			if (idNodoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idNodo);
			}
			iIndex++;
			if (flagAutorizaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, flagAutoriza ? 1 : 0);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (flagActivaCandadoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, flagActivaCandado ? 1 : 0);
			}
			iIndex++;
			if (flagCondMedAutoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, flagCondMedAuto ? 1 : 0);
			}
			iIndex++;
			if (flagActivaDispConsigNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, flagActivaDispConsig ? 1 : 0);
			}
			iIndex++;
			if (filtrarPersonalNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, filtrarPersonal ? 1 : 0);
			}
			iIndex++;
			if (otsExternasNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, otsExternas ? 1 : 0);
			}
			iIndex++;
			if (filtrarSolicNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, filtrarSolic ? 1 : 0);
			}
			iIndex++;
			if (bloqFiltSolNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, bloqFiltSol ? 1 : 0);
			}
			iIndex++;
			if (modUserOtNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, modUserOt ? 1 : 0);
			}
			iIndex++;
			if (actFlujoEstAgilNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, actFlujoEstAgil ? 1 : 0);
			}
			iIndex++;
			if (fecGestionFirmasTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// Rebuilds the Timestamp from getTime. This keeps the instant, while insert binds
				// the held object directly.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecGestionFirmasTs.getTime()));
			}
			iIndex++;
			// As in insert, a new row starts at version 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates only modified values.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list only from changed columns; the capacity is only a starting size.
		StringBuffer strSet = new StringBuffer(29 * 12);
		char cFirstTime = ' ';
		// Stays false when nothing but the version would change. The method then runs no SQL, does
		// not touch the version and still returns true.
		boolean hasColumnToUpdate = false;
		// The version written by this update. The value 1 is used only if the wrap branch below
		// runs.
		long lNextOptimistLock = 1;
		if (idConfigNodoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CONFIG_NODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_NODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flagAutorizaModified) {
			strSet.append(cFirstTime);
			strSet.append("FLAG_AUTORIZA");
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
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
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
		if (flagActivaCandadoModified) {
			strSet.append(cFirstTime);
			strSet.append("FLAG_ACTIVA_CANDADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flagCondMedAutoModified) {
			strSet.append(cFirstTime);
			strSet.append("FLAG_COND_MED_AUTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flagActivaDispConsigModified) {
			strSet.append(cFirstTime);
			strSet.append("FLAG_ACTIVA_DISP_CONSIG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (filtrarPersonalModified) {
			strSet.append(cFirstTime);
			strSet.append("FILTRAR_PERSONAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otsExternasModified) {
			strSet.append(cFirstTime);
			strSet.append("OTS_EXTERNAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (filtrarSolicModified) {
			strSet.append(cFirstTime);
			strSet.append("FILTRAR_SOLIC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (bloqFiltSolModified) {
			strSet.append(cFirstTime);
			strSet.append("BLOQ_FILT_SOL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (modUserOtModified) {
			strSet.append(cFirstTime);
			strSet.append("MOD_USER_OT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (actFlujoEstAgilModified) {
			strSet.append(cFirstTime);
			strSet.append("ACT_FLUJO_EST_AGIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecGestionFirmasTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_GESTION_FIRMAS_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always the last SET item, so every update moves the version even if the
		// caller never touched it.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// Without this check an object with no pending changes would still rewrite the version and
		// fail other holders of the same row for no reason.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_CONFIG_NODO SET ");
			strSentence.append(strSet);
			// The WHERE clause matches both the key and the version held in memory, so the row is
			// changed only if no one else has updated it since it was read.
			strSentence.append(" WHERE ID_CONFIG_NODO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idConfigNodoModified) {
					if (idConfigNodoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idConfigNodo);
					}
					iIndex++;
				}
				if (idNodoModified) {
					if (idNodoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idNodo);
					}
					iIndex++;
				}
				if (flagAutorizaModified) {
					if (flagAutorizaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (flagAutoriza) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (flagActivaCandadoModified) {
					if (flagActivaCandadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (flagActivaCandado) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (flagCondMedAutoModified) {
					if (flagCondMedAutoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (flagCondMedAuto) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (flagActivaDispConsigModified) {
					if (flagActivaDispConsigNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (flagActivaDispConsig) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (filtrarPersonalModified) {
					if (filtrarPersonalNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (filtrarPersonal) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (otsExternasModified) {
					if (otsExternasNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (otsExternas) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (filtrarSolicModified) {
					if (filtrarSolicNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (filtrarSolic) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (bloqFiltSolModified) {
					if (bloqFiltSolNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (bloqFiltSol) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (modUserOtModified) {
					if (modUserOtNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (modUserOt) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (actFlujoEstAgilModified) {
					if (actFlujoEstAgilNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (actFlujoEstAgil) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (fecGestionFirmasTsModified) {
					if (fecGestionFirmasTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecGestionFirmasTs);
					}
					iIndex++;
				}
				// The version cycles from 1 to 99 and wraps. For example, 5 becomes 6, 98 becomes
				// 99, and 99 becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// The first of the three trailing parameters is the new version for the SET list.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key is bound from the field even if ID_CONFIG_NODO was changed above, so the
				// new key value in SET replaces the key being matched.
				psUpdate.setLong(iIndex, idConfigNodo);
				iIndex++;
				// The old version goes into the WHERE clause; it must equal the stored
				// OPTIMIST_LOCK for the row to match.
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the key is missing or another writer moved the version. The
				// exception leaves the version and the Modified flags as they were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIG_NODO");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Taken only after the statement succeeded, so the object now matches the version
			// stored in the row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Deletes by key and by the version held in memory, so an object must first be loaded or
		// written before delete can match its row.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// The Null flags are not checked here; a NULL key or version is bound as the
			// placeholder value 0.
			ps.setLong(iIndex, idConfigNodo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// No deleted row means the row is gone or its version differs from the one held here;
			// the exception stops the flags being set.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIG_NODO");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// After delete the object still holds its values, now all marked as changed, so insert can
		// write the row back.
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads the record associated to the key given as parameter.
	 */
	public static CenopePtccConfigNodo read(Connection _connection, long _idConfigNodo) throws SQLException {
		// Returns a loaded object when the key exists and null when no row matches.
		CenopePtccConfigNodo refCenopePtccConfigNodo = new CenopePtccConfigNodo();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idConfigNodo);
			iIndex++;
		// Only the first row is read; the key is the primary key, so at most one row is expected.
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccConfigNodo.loadResultSet(rs);
		} else {
			// A missing row gives null rather than an empty object, so callers must test the
			// result.
			refCenopePtccConfigNodo = null;
		}
		ps.close();
		return refCenopePtccConfigNodo;
	}

	/**
	 * Loads the attributes with the current row of the result set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each getter is followed by wasNull, which reports on the last column read, so the getter
		// and wasNull must stay paired and in this order.
		idConfigNodo = _rs.getLong("ID_CONFIG_NODO");
		idConfigNodoNull = _rs.wasNull();
		idNodo = _rs.getLong("ID_NODO");
		idNodoNull = _rs.wasNull();
		// getBoolean turns the stored 1 or 0 into true or false; for NULL it gives false, and the
		// Null flag records that case.
		flagAutoriza = _rs.getBoolean("FLAG_AUTORIZA");
		flagAutorizaNull = _rs.wasNull();
		// In the non-null branch the column is read twice, and wasNull below reflects the second
		// read. In the null branch it reflects the first, so in both cases it refers to
		// CREATE_DATE.
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new Date((_rs.getDate("CREATE_DATE")).getTime());
		} else {
		createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new Date((_rs.getDate("UPDATE_DATE")).getTime());
		} else {
		updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		// Strings are kept as returned, so a NULL column leaves the field null and getUpdateUser
		// maps it to an empty string.
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		flagActivaCandado = _rs.getBoolean("FLAG_ACTIVA_CANDADO");
		flagActivaCandadoNull = _rs.wasNull();
		flagCondMedAuto = _rs.getBoolean("FLAG_COND_MED_AUTO");
		flagCondMedAutoNull = _rs.wasNull();
		flagActivaDispConsig = _rs.getBoolean("FLAG_ACTIVA_DISP_CONSIG");
		flagActivaDispConsigNull = _rs.wasNull();
		filtrarPersonal = _rs.getBoolean("FILTRAR_PERSONAL");
		filtrarPersonalNull = _rs.wasNull();
		otsExternas = _rs.getBoolean("OTS_EXTERNAS");
		otsExternasNull = _rs.wasNull();
		filtrarSolic = _rs.getBoolean("FILTRAR_SOLIC");
		filtrarSolicNull = _rs.wasNull();
		bloqFiltSol = _rs.getBoolean("BLOQ_FILT_SOL");
		bloqFiltSolNull = _rs.wasNull();
		modUserOt = _rs.getBoolean("MOD_USER_OT");
		modUserOtNull = _rs.wasNull();
		actFlujoEstAgil = _rs.getBoolean("ACT_FLUJO_EST_AGIL");
		actFlujoEstAgilNull = _rs.wasNull();
		// The same read-twice pattern as the dates keeps wasNull tied to FEC_GESTION_FIRMAS_TS.
		if (_rs.getTimestamp("FEC_GESTION_FIRMAS_TS") != null) {
			fecGestionFirmasTs = (_rs.getTimestamp("FEC_GESTION_FIRMAS_TS"));
		} else {
		fecGestionFirmasTs = null;
		}
		fecGestionFirmasTsNull = _rs.wasNull();

		// A freshly loaded object has no pending changes, so update on it writes only what the
		// caller sets afterwards.
		resetModifiedFlags();
	}

	/**
	 * Searches in the data base.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// Loads all matching rows at once; _where and _sort are appended as raw SQL text, and a
		// null or blank value leaves that clause out.
		String query = "SELECT * FROM CENOPE_PTCC_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		// For example, _where "ID_NODO=3" and _sort "CREATE_DATE" give SELECT * FROM
		// CENOPE_PTCC_CONFIG_NODO WHERE ID_NODO=3 ORDER BY CREATE_DATE.
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Stays empty when no row matches; each element is a separate object loaded from one row.
		Vector myCenopePtccConfigNodoes = new Vector();
		while (ls_rs.next()) {
			CenopePtccConfigNodo myCenopePtccConfigNodo = new CenopePtccConfigNodo();
			myCenopePtccConfigNodo.loadResultSet(ls_rs);
			myCenopePtccConfigNodoes.addElement(myCenopePtccConfigNodo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccConfigNodoes;
	}
	
	/**
	 * Builds an iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search, but the rows are read one at a time as the iterator is
		// advanced.
		String query = "SELECT * FROM CENOPE_PTCC_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		// The statement and result set stay open after return; the caller must call close on the
		// iterator to release them.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The constructor already moves to the first row, so hasNext is ready at once.
		ISQLIterator itCenopePtccConfigNodoes = new SQLIterator(ls_rs);
		return itCenopePtccConfigNodoes;
	}

	/**
	 * Counts by criteria.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT(*) always yields one row, which is why next is called without checking its result.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Moves to the single result row before getLong reads it.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums column  by criteria.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is put into the SQL as given. SUM over no rows or only NULLs gives NULL,
		// which getDouble reports as 0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble returns 0 for SQL NULL, so an empty match and a real total of zero look the
		// same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Processes an aggregation function by criteria.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// Builds SELECT function(column) with both parts put into the text as given; maxByCriteria
		// and minByCriteria supply the function name.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results are turned into Double and timestamps into java.sql.Date. Other
			// types are returned as the driver gives them, and NULL gives null.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Processes the maximum value of a column by criteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Returns the largest value of the column over the matching rows, or null when there is
		// none.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Processes the minimum value of a column by criteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Returns the smallest value of the column over the matching rows, or null when there is
		// none.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Calculates a new identifier for the table
	 * using the default generator.
	 */
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of CENOPE_SEQ_PTCC_CONFIG_NODO from the default generator and
		// stores it through setIdConfigNodo. That marks the key as changed, so a following insert
		// writes it.
		setIdConfigNodo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_CONFIG_NODO", getClass().getName(), _connection));
	}
	
	/**
	 * Calculates a new identifier for the table using a pooled connection.
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool for the sequence call and always gives it
		// back.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			// conn stays null if getConnection threw, and then there is nothing to return to the
			// pool.
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterates over the result set.
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * The open cursor, positioned on the row that the next call to next will load.
		 */
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that has not yet been handed out.
		 */
		boolean ne;

		/**
		 * Reads one row ahead. For two rows: the constructor sets ne true, the first next returns
		 * row one and leaves ne true, the second returns row two and sets ne false, and a third
		 * call throws.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}
	
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}
	
		/**
		 * Loads the current row into a new object first and only then advances, because
		 * loadResultSet reads whatever row the cursor is on.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccConfigNodo myCenopePtccConfigNodo = new CenopePtccConfigNodo();
				myCenopePtccConfigNodo.loadResultSet(rs);
				// Advancing here keeps ne accurate for the next hasNext call.
				ne = rs.next();
				return myCenopePtccConfigNodo;
			} else {
				// Calling next after the last row fails instead of returning null.
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The statement is fetched before rs is closed, since a closed ResultSet may not
			// report its statement; both must be closed to release the cursor opened by
			// searchIterator.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
