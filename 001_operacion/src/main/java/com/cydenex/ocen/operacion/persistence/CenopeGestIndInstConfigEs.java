/*
 * Maps one row of table CENOPE_GEST_IND_INST_CONFIG_ES to an object, with each column kept as a
 * value, a null flag and a modified flag. Setters mark a column as modified. insert and update
 * build their SQL from only the modified columns, bind the parameters in that same order and then
 * reset the flags. OPTIMIST_LOCK is written as 1 on insert and advanced on each update, and both
 * update and delete match on the key plus the lock value held in memory, so a row written by
 * someone else since it was read affects zero rows and raises GcgcCorruptedRegisterException. The
 * static read, search, iterator and aggregate helpers load rows through loadResultSet, and newId
 * fills the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.util.Vector;

/**
 * Every column uses three fields: the value, a Null flag that makes insert and update bind SQL
 * NULL instead of the value, and a Modified flag that decides whether insert and update mention
 * the column at all.
 */
public class CenopeGestIndInstConfigEs {

	/**
	 * Lists all eleven columns in the fixed order in which insertAll binds them, with
	 * OPTIMIST_LOCK last. Adding a column means changing this list, the placeholder count and
	 * insertAll together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_IND_INST_CONFIG_ES("
			+ "ID_IND_INST_CONFIG_ESTADOS,"
			+ "COD_USUARIO_ACT,"
			+ "FEC_HOR_ACT,"
			+ "COD_NODO_ASOCIADO,"
			+ "IND_RELATORIO,"
			+ "IND_RELATORIO_DEM,"
			+ "GRUPOS_EMAIL,"
			+ "EMAIL,"
			+ "USER_EMAIL,"
			+ "COD_ESTADO,"
			+ "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The lock value in the WHERE clause makes the delete match only the row version this object
	 * last read or wrote.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_IND_INST_CONFIG_ES WHERE ID_IND_INST_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?";

	/**
	 * Used only by read, which binds the key as its single parameter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_GEST_IND_INST_CONFIG_ES WHERE ID_IND_INST_CONFIG_ESTADOS=?";

	/**
	 * Every column starts as null and unmodified. An object with no setter called therefore
	 * inserts only OPTIMIST_LOCK.
	 */
	private long idIndInstConfigEstados;
	private boolean idIndInstConfigEstadosNull = true;
	private boolean idIndInstConfigEstadosModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Holds a value from 1 to 99 once the object has been inserted or updated. insert and update
	 * append this column on their own, outside the per-column flag checks.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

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

	private String codEstado;
	private boolean codEstadoNull = true;
	private boolean codEstadoModified = false;

	public CenopeGestIndInstConfigEs() {
	}

	public long getIdIndInstConfigEstados() {
		return this.idIndInstConfigEstados;
	}

	/**
	 * Marks the key as modified, so insert includes it and update puts it in the SET list.
	 */
	public void setIdIndInstConfigEstados(long _idIndInstConfigEstados) {
		this.idIndInstConfigEstados = _idIndInstConfigEstados;
		this.idIndInstConfigEstadosModified = true;
		this.idIndInstConfigEstadosNull = false;
	}

	/**
	 * The stored 0 is never written: insert and update bind SQL NULL because of the null flag, but
	 * the getter still returns 0.
	 */
	public void setNullIdIndInstConfigEstados() {
		this.idIndInstConfigEstados = 0;
		this.idIndInstConfigEstadosModified = true;
		this.idIndInstConfigEstadosNull = true;
	}

	/**
	 * Delegates to sumByCriteria. _where is pasted into the SQL as given.
	 */
	public static double sumIdIndInstConfigEstados(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_IND_INST_CONFIG_ESTADOS");
	}

	public boolean isNullIdIndInstConfigEstados() {
		return this.idIndInstConfigEstadosNull;
	}

	public String getCodUsuarioAct() {
		// Return an empty String if the field is null or has "null" value stored
		if (this.codUsuarioAct == null) {
			return "";
		}
		if (this.codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodUsuarioAct.
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * Returns the stored reference, which is null when the column is null.
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// Stores the argument after passing it through SQLLanguageHelper.simpleDateWithoutTime.
		// The null flag is taken from that result, not from the argument.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Stores the argument unchanged. copy uses this setter so that a value is not passed through
	 * the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * insert, update and loadResultSet also set this value. Changing it by hand changes which row
	 * version a later update or delete will match. Insert and update always write the lock column,
	 * whatever this modified flag says.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Setting the lock to null makes a following update write 1, because 0 is below 99 and
	 * advances to 1.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sums the lock column over the rows matched by _where.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public String getCodNodoAsociado() {
		// Return an empty String if the field is null or has "null" value stored
		if (this.codNodoAsociado == null) {
			return "";
		}
		if (this.codNodoAsociado.equals("null")) {
			return "";
		}
		return this.codNodoAsociado;
	}

	public void setCodNodoAsociado(String _codNodoAsociado) {
		this.codNodoAsociado = _codNodoAsociado;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = (this.codNodoAsociado == null);
	}

	public void setNullCodNodoAsociado() {
		this.codNodoAsociado = null;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = true;
	}

	public boolean isNullCodNodoAsociado() {
		return this.codNodoAsociadoNull;
	}

	/**
	 * Returns false both for a stored false and for a null column. Use isNullIndRelatorio to tell
	 * them apart.
	 */
	public boolean getIndRelatorio() {
		return this.indRelatorio;
	}

	public void setIndRelatorio(boolean _indRelatorio) {
		this.indRelatorio = _indRelatorio;
		this.indRelatorioModified = true;
		this.indRelatorioNull = false;
	}

	public void setNullIndRelatorio() {
		this.indRelatorio = false;
		this.indRelatorioModified = true;
		this.indRelatorioNull = true;
	}

	/**
	 * Insert and update store this flag as 1 or 0, so the sum counts the matching rows written
	 * with true.
	 */
	public static double sumIndRelatorio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_RELATORIO");
	}

	public boolean isNullIndRelatorio() {
		return this.indRelatorioNull;
	}

	public boolean getIndRelatorioDem() {
		return this.indRelatorioDem;
	}

	public void setIndRelatorioDem(boolean _indRelatorioDem) {
		this.indRelatorioDem = _indRelatorioDem;
		this.indRelatorioDemModified = true;
		this.indRelatorioDemNull = false;
	}

	public void setNullIndRelatorioDem() {
		this.indRelatorioDem = false;
		this.indRelatorioDemModified = true;
		this.indRelatorioDemNull = true;
	}

	/**
	 * Like sumIndRelatorio, this counts matching rows whose IND_RELATORIO_DEM was written as 1.
	 */
	public static double sumIndRelatorioDem(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_RELATORIO_DEM");
	}

	public boolean isNullIndRelatorioDem() {
		return this.indRelatorioDemNull;
	}

	public String getGruposEmail() {
		// Return an empty String if the field is null or has "null" value stored
		if (this.gruposEmail == null) {
			return "";
		}
		if (this.gruposEmail.equals("null")) {
			return "";
		}
		return this.gruposEmail;
	}

	public void setGruposEmail(String _gruposEmail) {
		this.gruposEmail = _gruposEmail;
		this.gruposEmailModified = true;
		this.gruposEmailNull = (this.gruposEmail == null);
	}

	public void setNullGruposEmail() {
		this.gruposEmail = null;
		this.gruposEmailModified = true;
		this.gruposEmailNull = true;
	}

	public boolean isNullGruposEmail() {
		return this.gruposEmailNull;
	}

	public String getEmail() {
		// Return an empty String if the field is null or has "null" value stored
		if (this.email == null) {
			return "";
		}
		if (this.email.equals("null")) {
			return "";
		}
		return this.email;
	}

	public void setEmail(String _email) {
		this.email = _email;
		this.emailModified = true;
		this.emailNull = (this.email == null);
	}

	public void setNullEmail() {
		this.email = null;
		this.emailModified = true;
		this.emailNull = true;
	}

	public boolean isNullEmail() {
		return this.emailNull;
	}

	public String getUserEmail() {
		// Return an empty String if the field is null or has "null" value stored
		if (this.userEmail == null) {
			return "";
		}
		if (this.userEmail.equals("null")) {
			return "";
		}
		return this.userEmail;
	}

	public void setUserEmail(String _userEmail) {
		this.userEmail = _userEmail;
		this.userEmailModified = true;
		this.userEmailNull = (this.userEmail == null);
	}

	public void setNullUserEmail() {
		this.userEmail = null;
		this.userEmailModified = true;
		this.userEmailNull = true;
	}

	public boolean isNullUserEmail() {
		return this.userEmailNull;
	}

	public String getCodEstado() {
		// Return an empty String if the field is null or has "null" value stored
		if (this.codEstado == null) {
			return "";
		}
		if (this.codEstado.equals("null")) {
			return "";
		}
		return this.codEstado;
	}

	public void setCodEstado(String _codEstado) {
		this.codEstado = _codEstado;
		this.codEstadoModified = true;
		this.codEstadoNull = (this.codEstado == null);
	}

	public void setNullCodEstado() {
		this.codEstado = null;
		this.codEstadoModified = true;
		this.codEstadoNull = true;
	}

	public boolean isNullCodEstado() {
		return this.codEstadoNull;
	}

	/**
	 * Builds the copy through the public setters, so every column of the new object is marked
	 * modified, including null ones; inserting a copy therefore writes all columns. String columns
	 * are copied through their getters, so a stored literal "null" arrives in the copy as "". The
	 * lock value is copied too.
	 */
	public CenopeGestIndInstConfigEs copy() {
		CenopeGestIndInstConfigEs newObj = new CenopeGestIndInstConfigEs();
		if (this.idIndInstConfigEstadosNull) {
			newObj.setNullIdIndInstConfigEstados();
		} else {
			newObj.setIdIndInstConfigEstados(this.getIdIndInstConfigEstados());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// The Extended setter keeps the time part exactly as held in this object.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.codNodoAsociadoNull) {
			newObj.setNullCodNodoAsociado();
		} else {
			newObj.setCodNodoAsociado(this.getCodNodoAsociado());
		}
		if (this.indRelatorioNull) {
			newObj.setNullIndRelatorio();
		} else {
			newObj.setIndRelatorio(this.getIndRelatorio());
		}
		if (this.indRelatorioDemNull) {
			newObj.setNullIndRelatorioDem();
		} else {
			newObj.setIndRelatorioDem(this.getIndRelatorioDem());
		}
		if (this.gruposEmailNull) {
			newObj.setNullGruposEmail();
		} else {
			newObj.setGruposEmail(this.getGruposEmail());
		}
		if (this.emailNull) {
			newObj.setNullEmail();
		} else {
			newObj.setEmail(this.getEmail());
		}
		if (this.userEmailNull) {
			newObj.setNullUserEmail();
		} else {
			newObj.setUserEmail(this.getUserEmail());
		}
		if (this.codEstadoNull) {
			newObj.setNullCodEstado();
		} else {
			newObj.setCodEstado(this.getCodEstado());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, when
	 * the object matches the row in the database.
	 */
	protected void resetModifiedFlags() {
		this.idIndInstConfigEstadosModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.codNodoAsociadoModified = false;
		this.indRelatorioModified = false;
		this.indRelatorioDemModified = false;
		this.gruposEmailModified = false;
		this.emailModified = false;
		this.userEmailModified = false;
		this.codEstadoModified = false;
	}

	/**
	 * Called after delete so that a later insert writes every column back, the key included.
	 */
	protected void setModifiedFlags() {
		this.idIndInstConfigEstadosModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.codNodoAsociadoModified = true;
		this.indRelatorioModified = true;
		this.indRelatorioDemModified = true;
		this.gruposEmailModified = true;
		this.emailModified = true;
		this.userEmailModified = true;
		this.codEstadoModified = true;
	}

	/**
	 * The column and placeholder lists grow in step. cFirstTime is a space before the first entry
	 * and a comma after it. For example, with only codEstado modified the text becomes INSERT INTO
	 * CENOPE_GEST_IND_INST_CONFIG_ES( "COD_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?). Column names
	 * are written as quoted identifiers.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The capacities only presize the buffers, which grow as needed.
		StringBuffer strColumns = new StringBuffer(182);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';

		if (this.idIndInstConfigEstadosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_IND_INST_CONFIG_ESTADOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codNodoAsociadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NODO_ASOCIADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.indRelatorioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_RELATORIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.indRelatorioDemModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_RELATORIO_DEM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.gruposEmailModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRUPOS_EMAIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.emailModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EMAIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.userEmailModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USER_EMAIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// We add optimist lock column
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 54 only presizes the buffer for the fixed INSERT text around the two lists.
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_GEST_IND_INST_CONFIG_ES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		// Parameters must be bound in the same flag order used to build the column list.
		// Reordering either block would put values in the wrong columns.
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// The key is bound only if it was set, through newId or setIdIndInstConfigEstados.
			// Otherwise the column is left out of the statement.
			if (this.idIndInstConfigEstadosModified) {
				if (this.idIndInstConfigEstadosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIndInstConfigEstados);
				}
				iIndex++;
			}

			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}

			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The value is bound as a Timestamp built from its milliseconds, so any time
					// part held in fecHorAct is sent with it. A null value is bound as type DATE.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}

			if (this.codNodoAsociadoModified) {
				if (this.codNodoAsociadoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codNodoAsociado);
				}
				iIndex++;
			}

			if (this.indRelatorioModified) {
				if (this.indRelatorioNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					// Booleans are stored as the numbers 1 and 0. loadResultSet reads them back
					// with getBoolean.
					if (this.indRelatorio) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}

			if (this.indRelatorioDemModified) {
				if (this.indRelatorioDemNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (this.indRelatorioDem) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}

			if (this.gruposEmailModified) {
				if (this.gruposEmailNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.gruposEmail);
				}
				iIndex++;
			}

			if (this.emailModified) {
				if (this.emailNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.email);
				}
				iIndex++;
			}

			if (this.userEmailModified) {
				if (this.userEmailNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.userEmail);
				}
				iIndex++;
			}

			if (this.codEstadoModified) {
				if (this.codEstadoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codEstado);
				}
				iIndex++;
			}

			// A new row always starts at lock 1. The object is given the same value so that a
			// following update or delete matches this row. This happens before executeUpdate, so
			// the object already holds 1 even if the insert then fails.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// The flags are reset only if executeUpdate did not throw. After a failure they stay set
		// and the same columns are sent again on retry.
		resetModifiedFlags();

		return true;

	}

	/**
	 * Ignores the modified flags and writes all eleven columns with the fixed statement. Columns
	 * never set are still null by default and are written as SQL NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// The bind order must match the column order in SQL_INSERT_ALL.
			if (this.idIndInstConfigEstadosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIndInstConfigEstados);
			}
			iIndex++;

			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;

			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;

			if (this.codNodoAsociadoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codNodoAsociado);
			}
			iIndex++;

			if (this.indRelatorioNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				// The same 1/0 encoding that insert uses.
				ps.setInt(iIndex, (this.indRelatorio ? 1 : 0));
			}
			iIndex++;

			if (this.indRelatorioDemNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.indRelatorioDem ? 1 : 0));
			}
			iIndex++;

			if (this.gruposEmailNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.gruposEmail);
			}
			iIndex++;

			if (this.emailNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.email);
			}
			iIndex++;

			if (this.userEmailNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.userEmail);
			}
			iIndex++;

			if (this.codEstadoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codEstado);
			}
			iIndex++;

			// As in insert, the new row gets lock 1 and the object takes the same value.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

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
	 * The SET list holds the modified columns plus OPTIMIST_LOCK. The statement runs only if at
	 * least one real column is modified. If none is, the method returns true without touching the
	 * database, and the lock and flags stay unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(204);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1 and is overwritten from the current lock before it is bound.
		long lNextOptimistLock = 1;

		// The WHERE clause binds the key field as it is now, so the key set here is also the key
		// used to find the row.
		if (this.idIndInstConfigEstadosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_IND_INST_CONFIG_ESTADOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codNodoAsociadoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.indRelatorioModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_RELATORIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.indRelatorioDemModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_RELATORIO_DEM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.gruposEmailModified) {
			strSet.append(cFirstTime);
			strSet.append("GRUPOS_EMAIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.emailModified) {
			strSet.append(cFirstTime);
			strSet.append("EMAIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.userEmailModified) {
			strSet.append(cFirstTime);
			strSet.append("USER_EMAIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// We add optimist lock column
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// OPTIMIST_LOCK alone never counts as a change worth sending.
		if (hasColumnToUpdate) {
			// 97 only presizes the buffer for the fixed UPDATE and WHERE text.
			StringBuffer strSentence = new StringBuffer(97 + strSet.length());

			strSentence.append("UPDATE CENOPE_GEST_IND_INST_CONFIG_ES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_IND_INST_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idIndInstConfigEstadosModified) {
					if (this.idIndInstConfigEstadosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIndInstConfigEstados);
					}
					iIndex++;
				}

				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}

				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}

				if (this.codNodoAsociadoModified) {
					if (this.codNodoAsociadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codNodoAsociado);
					}
					iIndex++;
				}

				if (this.indRelatorioModified) {
					if (this.indRelatorioNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.indRelatorio) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}

				if (this.indRelatorioDemModified) {
					if (this.indRelatorioDemNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.indRelatorioDem) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}

				if (this.gruposEmailModified) {
					if (this.gruposEmailNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.gruposEmail);
					}
					iIndex++;
				}

				if (this.emailModified) {
					if (this.emailNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.email);
					}
					iIndex++;
				}

				if (this.userEmailModified) {
					if (this.userEmailNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.userEmail);
					}
					iIndex++;
				}

				if (this.codEstadoModified) {
					if (this.codEstadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codEstado);
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99. For example, 5 becomes 6, 98 becomes 99, and 99
				// or any larger value goes back to 1. A null lock, stored as 0, becomes 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE parameters come after all SET parameters: first the key, then the lock
				// value held before this update.
				psUpdate.setLong(iIndex, this.idIndInstConfigEstados);
				iIndex++;

				// This is the old lock value, not lNextOptimistLock, so the update matches only if
				// nobody has changed the row since it was read.
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows means the key is missing or the lock in the database differs. The
				// object's lock and flags are left untouched, so the caller can read the row
				// again.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST_CONFIG_ES");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// The object's lock moves to the value just written, and the flags are cleared, only
			// once the update has succeeded.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		// Every path that does not throw returns true, including the one where nothing was sent.
		return true;
	}

	/**
	 * Matches on the key and the current lock and ignores the modified flags.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idIndInstConfigEstados);
			iIndex++;

			// A lock that no longer matches the database makes the delete affect zero rows, which
			// throws below.
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST_CONFIG_ES");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Marking every column modified lets the same object be inserted again in full. insert
		// then resets the lock to 1.
		setModifiedFlags();

		return true;

	}

	/**
	 * Returns a loaded object, or null when no row has the given key.
	 */
	public static CenopeGestIndInstConfigEs read(Connection _connection, long _idIndInstConfigEstados) throws SQLException {
		CenopeGestIndInstConfigEs refCenopeGestIndInstConfigEs = new CenopeGestIndInstConfigEs();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idIndInstConfigEstados);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		// Only the first row of the result is loaded.
		if (rs.next()) {
			refCenopeGestIndInstConfigEs.loadResultSet(rs);
		} else {
			refCenopeGestIndInstConfigEs = null;
		}

		// Closing the statement also closes its result set, as JDBC does for result sets a
		// statement produced.
		ps.close();

		return refCenopeGestIndInstConfigEs;
	}

	/**
	 * Reads the current row by column name. Each wasNull call refers to the getter just before it,
	 * so every getter and wasNull pair must stay adjacent. The object ends with all modified flags
	 * cleared.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idIndInstConfigEstados = _rs.getLong("ID_IND_INST_CONFIG_ESTADOS");
		this.idIndInstConfigEstadosNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		// The second getDate call is the last read before wasNull, so the null flag still belongs
		// to this column in both branches.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		this.codNodoAsociadoNull = _rs.wasNull();

		// getBoolean turns the stored 1 or 0 into true or false. A NULL value reads as false, and
		// the wasNull call after it sets the null flag.
		this.indRelatorio = _rs.getBoolean("IND_RELATORIO");
		this.indRelatorioNull = _rs.wasNull();

		this.indRelatorioDem = _rs.getBoolean("IND_RELATORIO_DEM");
		this.indRelatorioDemNull = _rs.wasNull();

		this.gruposEmail = _rs.getString("GRUPOS_EMAIL");
		this.gruposEmailNull = _rs.wasNull();

		this.email = _rs.getString("EMAIL");
		this.emailNull = _rs.wasNull();

		this.userEmail = _rs.getString("USER_EMAIL");
		this.userEmailNull = _rs.wasNull();

		this.codEstado = _rs.getString("COD_ESTADO");
		this.codEstadoNull = _rs.wasNull();

		// Without this reset, the plain field assignments above would leave earlier modified flags
		// in place.
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with _where and _sort pasted in as raw SQL, leaving out each one that is null
	 * or blank. For example, where "COD_ESTADO='A'" with sort "EMAIL" produces SELECT * FROM
	 * CENOPE_GEST_IND_INST_CONFIG_ES WHERE COD_ESTADO='A'  ORDER BY EMAIL. Returns an empty Vector
	 * when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query;
		query = "SELECT * FROM CENOPE_GEST_IND_INST_CONFIG_ES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeGestIndInstConfigEses = new Vector();

		// Each row gets its own object, loaded while the result set is still positioned on that
		// row.
		while (ls_rs.next()) {
			CenopeGestIndInstConfigEs myCenopeGestIndInstConfigEs = new CenopeGestIndInstConfigEs();
			myCenopeGestIndInstConfigEs.loadResultSet(ls_rs);
			myCenopeGestIndInstConfigEses.addElement(myCenopeGestIndInstConfigEs);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeGestIndInstConfigEses;
	}

	/**
	 * Builds the same query as search but leaves the statement and result set open. The caller
	 * must call close on the returned iterator, which closes both.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query;
		query = "SELECT * FROM CENOPE_GEST_IND_INST_CONFIG_ES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeGestIndInstConfigEses = new SQLIterator(ls_rs);

		return itCenopeGestIndInstConfigEses;
	}

	/**
	 * _where is pasted in as raw SQL. A null or blank value counts the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query;
		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_IND_INST_CONFIG_ES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount;

		// COUNT(*) always returns exactly one row, so the result of next is not checked.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * The column name and _where are concatenated into the query text.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query;
		query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_GEST_IND_INST_CONFIG_ES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory;

		// SUM over no matching rows is SQL NULL, which getDouble returns as 0.0, so an empty match
		// gives 0.0.
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Applies the named SQL aggregate to the column. BigDecimal results become Double and
	 * Timestamp results become java.sql.Date with the same milliseconds. Any other type is
	 * returned as the driver gives it. The result is null when the aggregate is SQL NULL, such as
	 * MAX over no rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query;
		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_GEST_IND_INST_CONFIG_ES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Both _columnName and _where are pasted into the SQL as given.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_GEST_IND_INST_CO on the given connection,
	 * passing the class name along. It then stores the value through the setter, so the key is
	 * marked modified and insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdIndInstConfigEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_GEST_IND_INST_CO", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the pool for the sequence call and returns it in finally, even
	 * when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: ne records whether a row is waiting to be returned by next.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;

		/**
		 * Moves to the first row at once, so hasNext only needs to report the flag.
		 */
		public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
			this.rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the waiting row, then advances the cursor. Past the last row it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeGestIndInstConfigEs myCenopeGestIndInstConfigEs = new CenopeGestIndInstConfigEs();
				myCenopeGestIndInstConfigEs.loadResultSet(rs);
				// The cursor advances after loading, because loadResultSet reads the row the
				// cursor is on.
				ne = this.rs.next();

				return myCenopeGestIndInstConfigEs;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * The statement is fetched before the result set is closed, since it is reached through
		 * the result set.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

}
