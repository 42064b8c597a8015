/*
 * Maps rows of table CENOPE_INGE_CONFIG_ESTADOS to objects and back over JDBC. Each column is held
 * as a value plus a null flag and a modified flag. Setters raise both flags, while loadResultSet
 * and successful writes clear the modified ones. insert and update build their SQL from only the
 * modified columns, while insertAll writes all eleven. OPTIMIST_LOCK works as a version counter
 * that insert starts at 1 and update advances and checks in its WHERE. Static helpers read one row
 * by key, search with caller-supplied WHERE and ORDER BY text, count, sum, take MIN or MAX, and
 * draw new keys from a database sequence.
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

public class CenopeIngeConfigEstados {
	/**
	 * Fixed eleven-placeholder insert used by insertAll; its column order must match the order in
	 * which insertAll binds parameters, so adding or moving a column means changing both together.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_INGE_CONFIG_ESTADOS(" +
			"ID_INGE_CONFIG_ESTADOS," +
			"COD_USUARIO_ACT," +
			"FEC_HOR_ACT," +
			"COD_NODO_ASOCIADO," +
			"ID_INGE_ESTADO," +
			"IND_RELATORIO," +
			"IND_RELATORIO_DEM," +
			"GRUPOS_EMAIL," +
			"EMAIL," +
			"USER_EMAIL," +
			"OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deletes only when both the key and the version counter still match, so a row changed by
	 * someone else since it was loaded is left alone and delete sees zero affected rows.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_INGE_CONFIG_ESTADOS " +
		"WHERE ID_INGE_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_INGE_CONFIG_ESTADOS " +
		"WHERE ID_INGE_CONFIG_ESTADOS=?";

	/**
	 * Every column below follows the same three-field pattern: the value, a Null flag telling
	 * whether the column is SQL NULL, and a Modified flag telling insert and update whether to
	 * include the column; Null starts true and Modified starts false, so a new object writes
	 * nothing but OPTIMIST_LOCK until something is set.
	 */
	private long idIngeConfigEstados;
	private boolean idIngeConfigEstadosNull = true;
	private boolean idIngeConfigEstadosModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Version counter for optimistic locking; insert and insertAll set it to 1 and update cycles
	 * it through 1 to 99, so it must hold the value last read or written before update or delete
	 * is called.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	private long idIngeEstado;
	private boolean idIngeEstadoNull = true;
	private boolean idIngeEstadoModified = false;

	private boolean indRelatorio;
	private boolean indRelatorioNull = true;
	private boolean indRelatorioModified = false;

	private boolean indRelatorioDem;
	private boolean indRelatorioDemNull = true;
	private boolean indRelatorioDemModified = false;

	private String gruposEmail;
	private boolean gruposEmailNull = true;
	private boolean gruposEmailModified = false;

	private String email;
	private boolean emailNull = true;
	private boolean emailModified = false;

	private String userEmail;
	private boolean userEmailNull = true;
	private boolean userEmailModified = false;

	public long getIdIngeConfigEstados() {
		return idIngeConfigEstados;
	}

	public void setIdIngeConfigEstados(long _idIngeConfigEstados) {
		this.idIngeConfigEstados = _idIngeConfigEstados;
		idIngeConfigEstadosModified = true;
		idIngeConfigEstadosNull = false;
	}

	/**
	 * Zeroes the value and marks it modified, so the next insert or update writes SQL NULL to this
	 * column.
	 */
	public void setNullIdIngeConfigEstados() {
		this.idIngeConfigEstados = 0;
		idIngeConfigEstadosModified = true;
		idIngeConfigEstadosNull = true;
	}

	/**
	 * Sums the column over rows matching the raw SQL condition in _where; see sumByCriteria for
	 * how empty results come back.
	 */
	public static double sumIdIngeConfigEstados(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_CONFIG_ESTADOS");
	}

	public boolean isNullIdIngeConfigEstados() {
		return idIngeConfigEstadosNull;
	}

	/**
	 * Both a Java null and the literal text "null" come back as "", so callers cannot tell them
	 * apart from a real empty string; use isNullCodUsuarioAct to test for SQL NULL.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// The Null flag follows the argument, so passing null here has the same effect as
		// setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
	 * itself, and the Null flag is taken from that stored result; setFecHorActExtended is the
	 * variant that keeps the given Date untouched.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Stores the Date exactly as given; copy uses this variant so the copied value matches the
	 * source without passing through the helper.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Normally left to insert, update and loadResultSet; a value set here by hand is what update
	 * and delete will match against in their WHERE clause.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public String getCodNodoAsociado() {
		if (codNodoAsociado == null)
			return "";
		if (codNodoAsociado.equals("null"))
			return "";
		return codNodoAsociado;
	}

	public void setCodNodoAsociado(String _codNodoAsociado) {
		this.codNodoAsociado = _codNodoAsociado;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = (codNodoAsociado == null);
	}

	public void setNullCodNodoAsociado() {
		this.codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;
	}

	public boolean isNullCodNodoAsociado() {
		return codNodoAsociadoNull;
	}

	public long getIdIngeEstado() {
		return idIngeEstado;
	}

	public void setIdIngeEstado(long _idIngeEstado) {
		this.idIngeEstado = _idIngeEstado;
		idIngeEstadoModified = true;
		idIngeEstadoNull = false;
	}

	public void setNullIdIngeEstado() {
		this.idIngeEstado = 0;
		idIngeEstadoModified = true;
		idIngeEstadoNull = true;
	}

	public static double sumIdIngeEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_ESTADO");
	}

	public boolean isNullIdIngeEstado() {
		return idIngeEstadoNull;
	}

	/**
	 * Meaningful only when isNullIndRelatorio is false; a NULL column also reads back as false
	 * here.
	 */
	public boolean getIndRelatorio() {
		return indRelatorio;
	}

	public void setIndRelatorio(boolean _indRelatorio) {
		this.indRelatorio = _indRelatorio;
		indRelatorioModified = true;
		indRelatorioNull = false;
	}

	public void setNullIndRelatorio() {
		this.indRelatorio = false;
		indRelatorioModified = true;
		indRelatorioNull = true;
	}

	/**
	 * The flag is stored as 1 or 0, so this sum counts the matching rows whose flag is true.
	 */
	public static double sumIndRelatorio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_RELATORIO");
	}

	public boolean isNullIndRelatorio() {
		return indRelatorioNull;
	}

	public boolean getIndRelatorioDem() {
		return indRelatorioDem;
	}

	public void setIndRelatorioDem(boolean _indRelatorioDem) {
		this.indRelatorioDem = _indRelatorioDem;
		indRelatorioDemModified = true;
		indRelatorioDemNull = false;
	}

	public void setNullIndRelatorioDem() {
		this.indRelatorioDem = false;
		indRelatorioDemModified = true;
		indRelatorioDemNull = true;
	}

	/**
	 * As with IND_RELATORIO, the stored 1 or 0 makes this sum a count of rows with the flag set.
	 */
	public static double sumIndRelatorioDem(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_RELATORIO_DEM");
	}

	public boolean isNullIndRelatorioDem() {
		return indRelatorioDemNull;
	}

	/**
	 * Same rule as the other string getters: null and the literal "null" both read as "".
	 */
	public String getGruposEmail() {
		if (gruposEmail == null)
			return "";
		if (gruposEmail.equals("null"))
			return "";
		return gruposEmail;
	}

	public void setGruposEmail(String _gruposEmail) {
		this.gruposEmail = _gruposEmail;
		gruposEmailModified = true;
		gruposEmailNull = (gruposEmail == null);
	}

	public void setNullGruposEmail() {
		this.gruposEmail = null;
		gruposEmailModified = true;
		gruposEmailNull = true;
	}

	public boolean isNullGruposEmail() {
		return gruposEmailNull;
	}

	/**
	 * Returns "" for a missing value; isNullEmail is the way to tell SQL NULL from text.
	 */
	public String getEmail() {
		if (email == null)
			return "";
		if (email.equals("null"))
			return "";
		return email;
	}

	public void setEmail(String _email) {
		this.email = _email;
		emailModified = true;
		emailNull = (email == null);
	}

	public void setNullEmail() {
		this.email = null;
		emailModified = true;
		emailNull = true;
	}

	public boolean isNullEmail() {
		return emailNull;
	}

	/**
	 * Returns "" for null or the literal "null"; check isNullUserEmail for SQL NULL.
	 */
	public String getUserEmail() {
		if (userEmail == null)
			return "";
		if (userEmail.equals("null"))
			return "";
		return userEmail;
	}

	public void setUserEmail(String _userEmail) {
		this.userEmail = _userEmail;
		userEmailModified = true;
		userEmailNull = (userEmail == null);
	}

	public void setNullUserEmail() {
		this.userEmail = null;
		userEmailModified = true;
		userEmailNull = true;
	}

	public boolean isNullUserEmail() {
		return userEmailNull;
	}

	/**
	 * Returns a copy of the object.
	 * @return an CenopeIngeConfigEstados with the same data than the object
	 */
	public CenopeIngeConfigEstados copy() {
		// Every branch below calls a setter, so all modified flags of the copy end up true and a
		// following insert on it writes every column.
		CenopeIngeConfigEstados newObj = new CenopeIngeConfigEstados();
		if (this.idIngeConfigEstadosNull)
			newObj.setNullIdIngeConfigEstados();
		else
			newObj.setIdIngeConfigEstados(this.getIdIngeConfigEstados());
		// Copies through the getter, so a source value holding the literal text "null" arrives in
		// the copy as "".
		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// Uses the Extended setter so the source Date is copied as it is stored instead of going
		// through the helper used by setFecHorAct.
		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (this.codNodoAsociadoNull)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(this.getCodNodoAsociado());
		if (this.idIngeEstadoNull)
			newObj.setNullIdIngeEstado();
		else
			newObj.setIdIngeEstado(this.getIdIngeEstado());
		if (this.indRelatorioNull)
			newObj.setNullIndRelatorio();
		else
			newObj.setIndRelatorio(this.getIndRelatorio());
		if (this.indRelatorioDemNull)
			newObj.setNullIndRelatorioDem();
		else
			newObj.setIndRelatorioDem(this.getIndRelatorioDem());
		if (this.gruposEmailNull)
			newObj.setNullGruposEmail();
		else
			newObj.setGruposEmail(this.getGruposEmail());
		if (this.emailNull)
			newObj.setNullEmail();
		else
			newObj.setEmail(this.getEmail());
		if (this.userEmailNull)
			newObj.setNullUserEmail();
		else
			newObj.setUserEmail(this.getUserEmail());
		return newObj;
	}

	/**
	 * Reset the modified flags for all fields.
	 */
	protected void resetModifiedFlags() {
		// Called after loadResultSet and after each successful insert or update so that the next
		// update only sends columns changed since then.
		idIngeConfigEstadosModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		codNodoAsociadoModified = false;
		idIngeEstadoModified = false;
		indRelatorioModified = false;
		indRelatorioDemModified = false;
		gruposEmailModified = false;
		emailModified = false;
		userEmailModified = false;
	}

	/**
	 * Sets the modified flags for all fields.
	 */
	protected void setModifiedFlags() {
		// Called after delete so the object, if inserted again, writes every column it holds.
		idIngeConfigEstadosModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		codNodoAsociadoModified = true;
		idIngeEstadoModified = true;
		indRelatorioModified = true;
		indRelatorioDemModified = true;
		gruposEmailModified = true;
		emailModified = true;
		userEmailModified = true;
	}

	/**
	 * Insert this CenopeIngeConfigEstados
	 * @returns a boolean indicating the operation success
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The numbers passed to StringBuffer are only starting capacities; the buffers grow as
		// needed.
		StringBuffer strColumns = new StringBuffer(182); // Holds the columns of the sentence
		StringBuffer strValues = new StringBuffer(33); // Holds the values of the sentence
		// The first appended column is preceded by a space and every later one by a comma; for
		// example, with only COD_USUARIO_ACT and EMAIL modified, the columns become (
		// "COD_USUARIO_ACT","EMAIL","OPTIMIST_LOCK") and the values become ( ?,?,?).
		char cFirstTime = ' '; // Appended before element if first, then ','
		// The key column is included only if it was set, for example through newId or
		// setIdIngeConfigEstados; otherwise the insert leaves it to whatever the table supplies.
		if (idIngeConfigEstadosModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			// Column names are wrapped in double quotes here, unlike in update and SQL_INSERT_ALL,
			// which makes them quoted identifiers in the INSERT text.
			strColumns.append('"');
			strColumns.append("ID_INGE_CONFIG_ESTADOS");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNodoAsociadoModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("COD_NODO_ASOCIADO");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeEstadoModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("ID_INGE_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indRelatorioModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("IND_RELATORIO");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indRelatorioDemModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("IND_RELATORIO_DEM");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (gruposEmailModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("GRUPOS_EMAIL");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (emailModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("EMAIL");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		if (userEmailModified) {
			strColumns.append(cFirstTime); // Appends ',' or ' '
			strColumns.append('"');
			strColumns.append("USER_EMAIL");
			strColumns.append('"');
			strValues.append(cFirstTime); // Appends ',' or ' '
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added unconditionally, so even an object with no modified fields
		// inserts a row carrying only the version counter.
		strColumns.append(cFirstTime); // Appends ',' or ' '
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime); // Appends ',' or ' '
		strValues.append('?');
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence
			.append("INSERT INTO CENOPE_INGE_CONFIG_ESTADOS(")
			.append(strColumns)
			.append(") VALUES (")
			.append(strValues)
			.append(")");
		PreparedStatement ps = null;
		// Parameters are bound in exactly the same order and under the same Modified tests as the
		// column list above; if a column is added to one sequence and not the other, the
		// placeholders and values fall out of step.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIngeConfigEstadosModified) {
				if (this.idIngeConfigEstadosNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idIngeConfigEstados);
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (this.codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified) {
				if (this.fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if (codNodoAsociadoModified) {
				if (this.codNodoAsociadoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.codNodoAsociado);
				iIndex++;
			}
			if (idIngeEstadoModified) {
				if (this.idIngeEstadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idIngeEstado);
				iIndex++;
			}
			// Boolean flags are written as NUMERIC 1 or 0, which is what loadResultSet reads back
			// through getBoolean.
			if (indRelatorioModified) {
				if (this.indRelatorioNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (this.indRelatorio)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indRelatorioDemModified) {
				if (this.indRelatorioDemNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (this.indRelatorioDem)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (gruposEmailModified) {
				if (this.gruposEmailNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.gruposEmail);
				iIndex++;
			}
			if (emailModified) {
				if (this.emailNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.email);
				iIndex++;
			}
			if (userEmailModified) {
				if (this.userEmailNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.userEmail);
				iIndex++;
			}
			// The version counter of a fresh row starts at 1.
			ps.setLong(iIndex, 1);
			// The field is set before executeUpdate, so if the statement fails the object already
			// reports 1 while its modified flags stay raised, because resetModifiedFlags is
			// reached only after a successful insert.
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Clearing the flags here means that an update right after the insert sends only the
		// changes made afterwards.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert this CenopeIngeConfigEstados (all fields)
	 * @param _connection
	 * @returns a boolean indicating the operation success
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Unlike insert, every column is bound whether or not it was modified, using SQL NULL
		// wherever a Null flag is set.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idIngeConfigEstadosNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idIngeConfigEstados);
			iIndex++;
			if (this.codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if (this.fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if (this.codNodoAsociadoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.codNodoAsociado);
			iIndex++;
			if (this.idIngeEstadoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idIngeEstado);
			iIndex++;
			if (this.indRelatorioNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, this.indRelatorio ? 1 : 0);
			iIndex++;
			if (this.indRelatorioDemNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, this.indRelatorioDem ? 1 : 0);
			iIndex++;
			if (this.gruposEmailNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.gruposEmail);
			iIndex++;
			if (this.emailNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.email);
			iIndex++;
			if (this.userEmailNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.userEmail);
			iIndex++;
			// The last placeholder is OPTIMIST_LOCK, which starts at 1 here just as it does in
			// insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update this CenopeIngeConfigEstados
	 * @returns a boolean indicating the operation success
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// SET clause built from modified columns only, using the same space-then-comma joining as
		// insert.
		StringBuffer strSet = new StringBuffer(204);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Overwritten before use; the new counter is derived from optimistLock further down.
		long lNextOptimistLock = 1;

		if (idIngeConfigEstadosModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("ID_INGE_CONFIG_ESTADOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNodoAsociadoModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeEstadoModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("ID_INGE_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indRelatorioModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("IND_RELATORIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indRelatorioDemModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("IND_RELATORIO_DEM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (gruposEmailModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("GRUPOS_EMAIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (emailModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("EMAIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (userEmailModified) {
			strSet.append(cFirstTime); // Appends ',' or ' '
			strSet.append("USER_EMAIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK joins the SET list in every case, so it cannot serve as the test for
		// whether anything changed; hasColumnToUpdate is that test.
		strSet.append(cFirstTime); // Appends ',' or ' '
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified column, the method returns without touching the database, and the
		// version counter and flags stay as they are.
		if (!hasColumnToUpdate)
			return true; // There are no columns to update
		StringBuffer strSentence = new StringBuffer(89 + strSet.length());
		strSentence
			.append("UPDATE CENOPE_INGE_CONFIG_ESTADOS SET ")
			.append(strSet)
			.append(" WHERE ID_INGE_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			// Values are bound in the same order and under the same tests as the SET list built
			// above.
			if (idIngeConfigEstadosModified) {
				if (this.idIngeConfigEstadosNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, this.idIngeConfigEstados);
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (this.codUsuarioActNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified) {
				if (this.fecHorActNull)
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if (codNodoAsociadoModified) {
				if (this.codNodoAsociadoNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, this.codNodoAsociado);
				iIndex++;
			}
			if (idIngeEstadoModified) {
				if (this.idIngeEstadoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, this.idIngeEstado);
				iIndex++;
			}
			if (indRelatorioModified) {
				if (this.indRelatorioNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					if (this.indRelatorio)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
				iIndex++;
			}
			if (indRelatorioDemModified) {
				if (this.indRelatorioDemNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					if (this.indRelatorioDem)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
				iIndex++;
			}
			if (gruposEmailModified) {
				if (this.gruposEmailNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, this.gruposEmail);
				iIndex++;
			}
			if (emailModified) {
				if (this.emailNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, this.email);
				iIndex++;
			}
			if (userEmailModified) {
				if (this.userEmailNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, this.userEmail);
				iIndex++;
			}
			// The counter wraps within 1 to 99: a stored 5 becomes 6, while 99 becomes 1.
			if (this.optimistLock < 99)
				lNextOptimistLock = this.optimistLock + 1;
			else
				lNextOptimistLock = 1;
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			// The WHERE clause uses the in-memory key field and the counter as it was before this
			// update; if the key itself was modified, that new value is what gets matched.
			psUpdate.setLong(iIndex, this.idIngeConfigEstados);
			iIndex++;
			psUpdate.setLong(iIndex, this.optimistLock);
			// Zero affected rows means no row has this key with this counter, either because it
			// was deleted or because another writer already moved the counter on.
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_ESTADOS");
		} finally {
			if (psUpdate != null)
				psUpdate.close();
		}
		// The new counter and the cleared flags are stored only after the statement succeeds; an
		// exception leaves the object in its previous state for a retry or a fresh read.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 * Delete this CenopeIngeConfigEstados
	 * @param _connection
	 * @returns a boolean indicating the operation success
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the key to the first placeholder and then the current counter to the second,
			// matching SQL_DELETE.
			ps.setLong(iIndex++, this.idIngeConfigEstados);
			ps.setLong(iIndex, this.optimistLock);
			// Zero affected rows means the key is gone or its counter no longer matches the one
			// held here, and this is reported through the same exception as update.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_ESTADOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		// After a successful delete every column is marked modified, so a later insert on this
		// object would recreate the full row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise the returned object is loaded with
	 * clean modified flags.
	 */
	public static CenopeIngeConfigEstados read(Connection _connection, long _idIngeConfigEstados) throws SQLException {
		CenopeIngeConfigEstados refCenopeIngeConfigEstados = new CenopeIngeConfigEstados();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idIngeConfigEstados);
		ResultSet rs;
		rs = ps.executeQuery();
		// The key selects at most one row, so only the first row is loaded.
		if (rs.next())
			refCenopeIngeConfigEstados.loadResultSet(rs);
		else
			refCenopeIngeConfigEstados = null;
		ps.close();
		return refCenopeIngeConfigEstados;
	}

	/**
	 * Reads one row at the current cursor position of _rs. Each wasNull call directly follows the
	 * getter for its own column, which JDBC requires because wasNull reports only on the last
	 * column read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idIngeConfigEstados = _rs.getLong("ID_INGE_CONFIG_ESTADOS");
		idIngeConfigEstadosNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called twice here; the second call makes the copy and its result also sets
		// the wasNull state checked on the next line.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
		idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
		idIngeEstadoNull = _rs.wasNull();
		// The 1 or 0 written by insert and update comes back through getBoolean.
		indRelatorio = _rs.getBoolean("IND_RELATORIO");
		indRelatorioNull = _rs.wasNull();
		indRelatorioDem = _rs.getBoolean("IND_RELATORIO_DEM");
		indRelatorioDemNull = _rs.wasNull();
		gruposEmail = _rs.getString("GRUPOS_EMAIL");
		gruposEmailNull = _rs.wasNull();
		email = _rs.getString("EMAIL");
		emailNull = _rs.wasNull();
		userEmail = _rs.getString("USER_EMAIL");
		userEmailNull = _rs.wasNull();
		// A freshly loaded object has nothing pending, so a later update only writes columns
		// changed through setters.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are pasted into the SQL text as they stand, so they must be valid SQL
	 * fragments; null or whitespace-only values leave out their clause, and a query with no
	 * matching rows returns an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INGE_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIngeConfigEstadoses = new Vector();
		while (ls_rs.next()) {
			CenopeIngeConfigEstados myCenopeIngeConfigEstados = new CenopeIngeConfigEstados();
			myCenopeIngeConfigEstados.loadResultSet(ls_rs);
			myCenopeIngeConfigEstadoses.addElement(myCenopeIngeConfigEstados);
		} 
		ls_rs.close();
		myStatement.close();
		return myCenopeIngeConfigEstadoses;
	}

	/**
	 * Builds the same query as search but leaves the Statement and ResultSet open; the caller must
	 * call close on the returned iterator to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INGE_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIngeConfigEstadoses = new SQLIterator(ls_rs);
		return itCenopeIngeConfigEstadoses;
	}

	/**
	 * COUNT(*) yields exactly one row even when nothing matches, so the single next() call lands
	 * on a row and the result is 0 in that case.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName and _where go into the SQL text unchanged. SUM over no rows is SQL NULL, and
	 * JDBC getDouble turns that into 0.0, so an empty match and a true zero total both return 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate named by _function on one column. BigDecimal results come back as Double
	 * and Timestamp results as java.sql.Date, other types are returned as the driver gives them,
	 * and the result is null when there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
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
	 * Result type depends on the column, for example a Double for a numeric column or a Date for a
	 * timestamp column, and null when nothing matches.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_INGE_CONFIG_ESTADOS through the default
	 * generator and stores it through the setter, which marks the key as modified so that insert
	 * includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdIngeConfigEstados(
			SequenceGeneratorManager.getInstance().getDefaultGenerator().
			getSequence("CENOPE_SEQ_INGE_CONFIG_ESTADOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool just to fetch the sequence value and hands it back
	 * in the finally block, even if fetching fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterates lazily over an open ResultSet, keeping one row of look-ahead: ne tells whether the
	 * cursor currently sits on a row that has not been returned yet.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// The constructor already moves to the first row, so hasNext is accurate before the
			// first call to next.
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object and only then advances the cursor, so the
		 * look-ahead flag describes the following row; once the rows run out it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeIngeConfigEstados myCenopeIngeConfigEstados = new CenopeIngeConfigEstados();
				myCenopeIngeConfigEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIngeConfigEstados;
			} else
				throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			// The Statement is taken from the ResultSet before it is closed, since JDBC methods on
			// a closed ResultSet throw; closing both releases what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
