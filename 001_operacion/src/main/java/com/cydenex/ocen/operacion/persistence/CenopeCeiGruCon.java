/*
 * Maps one row of table CENOPE_CEI_GRU_CON to an object of eleven columns, each kept as a value, a
 * null flag and a modified flag. Setters mark a column as modified. insert and update build their
 * SQL from the modified columns only, insertAll writes every column, and loadResultSet fills the
 * fields from a row and clears the modified flags. OPTIMIST_LOCK carries optimistic locking:
 * inserts write 1, update and delete match on ID_GRU_CON plus the lock the object holds, and a
 * statement that touches no row raises GcgcCorruptedRegisterException. Static helpers search,
 * count, sum and take MAX or MIN over the table with WHERE and ORDER BY text passed in by the
 * caller, and newId draws ID_GRU_CON from a database sequence. An object needs its idGruCon and
 * current optimistLock, from a read, search or insert, before update or delete can match its row.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiGruCon {

	/**
	 * Lists all eleven columns in the same order in which insertAll binds its parameters, so the
	 * column list and the binding sequence must change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRU_CON(ID_GRU_CON,ID_SECUENCIAL_ELEMENTOS,ID_CON,FLG_GRU_CON_VIG,FLG_PAR_INP_VIG_CAR,"
			+ "FLG_GRA_VIG_CAR,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Removes the row only when both the key and the lock still equal the values this object
	 * holds, so a row changed by another writer since it was loaded is left in place.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRU_CON WHERE ID_GRU_CON=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects by ID_GRU_CON; read loads only the first row returned.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRU_CON WHERE ID_GRU_CON=?";

	/**
	 * Each column uses three fields: the value; a null flag that starts true, so a new object
	 * reads as all-null; and a modified flag that decides whether insert and update send the
	 * column. A numeric column set to null stores 0 and relies on the null flag.
	 */
	private long idGruCon;
	private boolean idGruConNull = true;
	private boolean idGruConModified = false;

	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;

	private long idCon;
	private boolean idConNull = true;
	private boolean idConModified = false;

	private String flgGruConVig;
	private boolean flgGruConVigNull = true;
	private boolean flgGruConVigModified = false;

	private String flgParInpVigCar;
	private boolean flgParInpVigCarNull = true;
	private boolean flgParInpVigCarModified = false;

	private String flgGraVigCar;
	private boolean flgGraVigCarNull = true;
	private boolean flgGraVigCarModified = false;

	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdGruCon() {
		return idGruCon;
	}

	/**
	 * Marks the column as modified and not null, so the next insert or update writes this value.
	 */
	public void setIdGruCon(long _idGruCon) {
		this.idGruCon = _idGruCon;
		this.idGruConModified = true;
		this.idGruConNull = false;
	}

	/**
	 * Stores 0 but raises the null flag, so insert and update bind SQL NULL rather than 0.
	 * getIdGruCon still returns 0, so callers must use isNullIdGruCon to tell NULL apart from a
	 * real zero.
	 */
	public void setNullIdGruCon() {
		this.idGruCon = 0;
		this.idGruConModified = true;
		this.idGruConNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the column name; _where is pasted into the query as raw SQL
	 * text.
	 */
	public static double sumIdGruCon(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GRU_CON");
	}

	public boolean isNullIdGruCon() {
		return this.idGruConNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		this.idSecuencialElementos = _idSecuencialElementos;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		this.idSecuencialElementos = 0;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return this.idSecuencialElementosNull;
	}

	public long getIdCon() {
		return idCon;
	}

	public void setIdCon(long _idCon) {
		this.idCon = _idCon;
		this.idConModified = true;
		this.idConNull = false;
	}

	public void setNullIdCon() {
		this.idCon = 0;
		this.idConModified = true;
		this.idConNull = true;
	}

	public static double sumIdCon(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CON");
	}

	public boolean isNullIdCon() {
		return this.idConNull;
	}

	/**
	 * Returns "" both when the field is null and when it holds the text "null", so an empty result
	 * does not show which case it was; isNullFlgGruConVig reports the real null state.
	 */
	public String getFlgGruConVig() {
		if (this.flgGruConVig == null) {
			return "";
		} else if (this.flgGruConVig.equals("null")) {
			return "";
		} else {
			return flgGruConVig;
		}
	}

	/**
	 * The null flag follows the argument, so passing null acts like setNullFlgGruConVig. The text
	 * "null" counts as a value and is written as such, although the getter hides it as "".
	 */
	public void setFlgGruConVig(String _flgGruConVig) {
		this.flgGruConVig = _flgGruConVig;
		this.flgGruConVigModified = true;
		this.flgGruConVigNull = (this.flgGruConVig == null) ? true : false;
	}

	public void setNullFlgGruConVig() {
		this.flgGruConVig = null;
		this.flgGruConVigModified = true;
		this.flgGruConVigNull = true;
	}

	public boolean isNullFlgGruConVig() {
		return this.flgGruConVigNull;
	}

	/**
	 * Same rule as getFlgGruConVig: a null field or the text "null" comes back as "".
	 */
	public String getFlgParInpVigCar() {
		if (this.flgParInpVigCar == null) {
			return "";
		} else if (this.flgParInpVigCar.equals("null")) {
			return "";
		} else {
			return flgParInpVigCar;
		}
	}

	public void setFlgParInpVigCar(String _flgParInpVigCar) {
		this.flgParInpVigCar = _flgParInpVigCar;
		this.flgParInpVigCarModified = true;
		this.flgParInpVigCarNull = (this.flgParInpVigCar == null) ? true : false;
	}

	public void setNullFlgParInpVigCar() {
		this.flgParInpVigCar = null;
		this.flgParInpVigCarModified = true;
		this.flgParInpVigCarNull = true;
	}

	public boolean isNullFlgParInpVigCar() {
		return this.flgParInpVigCarNull;
	}

	/**
	 * Same rule as getFlgGruConVig: a null field or the text "null" comes back as "".
	 */
	public String getFlgGraVigCar() {
		if (this.flgGraVigCar == null) {
			return "";
		} else if (this.flgGraVigCar.equals("null")) {
			return "";
		} else {
			return flgGraVigCar;
		}
	}

	public void setFlgGraVigCar(String _flgGraVigCar) {
		this.flgGraVigCar = _flgGraVigCar;
		this.flgGraVigCarModified = true;
		this.flgGraVigCarNull = (this.flgGraVigCar == null) ? true : false;
	}

	public void setNullFlgGraVigCar() {
		this.flgGraVigCar = null;
		this.flgGraVigCarModified = true;
		this.flgGraVigCarNull = true;
	}

	public boolean isNullFlgGraVigCar() {
		return this.flgGraVigCarNull;
	}

	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null) ? true : false;
	}

	/**
	 * Has the same body as setFecHorCreacion; the date is stored unchanged.
	 */
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null) ? true : false;
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return this.fecHorCreacionNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// Unlike setFecHorActExtended, this passes the date through
		// SQLLanguageHelper.simpleDateWithoutTime before storing it. The null flag is taken from
		// the helper's result, not from the argument.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null) ? true : false;
	}

	/**
	 * Stores the date exactly as given. copy uses this variant, so a copied value is not run
	 * through the helper a second time.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null) ? true : false;
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 * Same rule as the other string getters: null or the text "null" is returned as "".
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "";
		} else if (this.codUsuarioAct.equals("null")) {
			return "";
		} else {
			return codUsuarioAct;
		}
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null) ? true : false;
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
	 * Same rule as the other string getters: null or the text "null" is returned as "".
	 */
	public String getProgramaAct() {
		if (this.programaAct == null) {
			return "";
		} else if (this.programaAct.equals("null")) {
			return "";
		} else {
			return programaAct;
		}
	}

	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null) ? true : false;
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return this.programaActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert, insertAll and update also call this to record the lock value they wrote, which keeps
	 * the object in step with the row for the next update or delete.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Leaves every column null and unmodified; insert then stamps the creation date and writes the
	 * lock.
	 */
	public CenopeCeiGruCon() {
	}

	/**
	 * Rebuilds the object through the setters, so every column of the copy is marked modified
	 * whatever the source flags were, and an insert of the copy writes all columns. String columns
	 * pass through the getters, so a stored "null" text becomes "" in the copy.
	 */
	public CenopeCeiGruCon copy() {
		CenopeCeiGruCon newObj = new CenopeCeiGruCon();

		if (this.idGruConNull) {
			newObj.setNullIdGruCon();
		} else {
			newObj.setIdGruCon(this.getIdGruCon());
		}

		if (this.idSecuencialElementosNull) {
			newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
		}

		if (this.idConNull) {
			newObj.setNullIdCon();
		} else {
			newObj.setIdCon(this.getIdCon());
		}

		if (this.flgGruConVigNull) {
			newObj.setNullFlgGruConVig();
		} else {
			newObj.setFlgGruConVig(this.getFlgGruConVig());
		}

		if (this.flgParInpVigCarNull) {
			newObj.setNullFlgParInpVigCar();
		} else {
			newObj.setFlgParInpVigCar(this.getFlgParInpVigCar());
		}

		if (this.flgGraVigCarNull) {
			newObj.setNullFlgGraVigCar();
		} else {
			newObj.setFlgGraVigCar(this.getFlgGraVigCar());
		}

		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(this.getProgramaAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		return newObj;
	}

	/**
	 * Called after a successful write or a load, so a later update sends only the columns changed
	 * after that point.
	 */
	protected void resetModifiedFlags() {
		this.idGruConModified = false;
		this.idSecuencialElementosModified = false;
		this.idConModified = false;
		this.flgGruConVigModified = false;
		this.flgParInpVigCarModified = false;
		this.flgGraVigCarModified = false;
		this.fecHorCreacionModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.programaActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Used after delete, so that inserting the same object again writes every column instead of
	 * only those changed since the last load.
	 */
	protected void setModifiedFlags() {
		this.idGruConModified = true;
		this.idSecuencialElementosModified = true;
		this.idConModified = true;
		this.flgGruConVigModified = true;
		this.flgParInpVigCarModified = true;
		this.flgGraVigCarModified = true;
		this.fecHorCreacionModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.programaActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Builds the column list and the placeholder list side by side from the modified flags, then
	 * binds values in the same order. For example, a new object with only idGruCon and
	 * flgGruConVig set produces ID_GRU_CON, FLG_GRU_CON_VIG, FEC_HOR_CREACION and OPTIMIST_LOCK
	 * with four placeholders. Returns true on success; otherwise the SQLException propagates.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {

		StringBuffer strColumns = new StringBuffer(188);
		StringBuffer strValues = new StringBuffer(33);
		// Starts as a space and becomes a comma after the first column, so separators appear only
		// between items.
		char cFirstTime = ' ';

		// Stamps the current time when the caller never touched the creation date; the setter
		// marks it modified, so the column is added below. After setNullFecHorCreacion the flag is
		// already set, so no stamp is applied and NULL is written.
		if (!this.fecHorCreacionModified) {
			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.idGruConModified) {
			strColumns.append(cFirstTime);
			// Quoted identifiers are case-sensitive in SQL, so each name must match the column
			// name exactly.
			strColumns.append('"');
			strColumns.append("ID_GRU_CON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idConModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.flgGruConVigModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_GRU_CON_VIG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.flgParInpVigCarModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_PAR_INP_VIG_CAR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.flgGraVigCarModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_GRA_VIG_CAR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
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

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended whatever its modified flag says, because every insert writes
		// the lock as 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_GRU_CON(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Points at the next placeholder. Each block advances it only when its column was added
		// above, so these blocks must stay in the same order as the column blocks or values will
		// land in the wrong columns.
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idGruConModified) {
				if (this.idGruConNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idGruCon);
				}

				iIndex++;
			}

			if (this.idSecuencialElementosModified) {
				if (this.idSecuencialElementosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idSecuencialElementos);
				}

				iIndex++;
			}

			if (this.idConModified) {
				if (this.idConNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idCon);
				}

				iIndex++;
			}

			if (this.flgGruConVigModified) {
				if (this.flgGruConVigNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.flgGruConVig);
				}

				iIndex++;
			}

			if (this.flgParInpVigCarModified) {
				if (this.flgParInpVigCarNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.flgParInpVigCar);
				}

				iIndex++;
			}

			if (this.flgGraVigCarModified) {
				if (this.flgGraVigCarNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.flgGraVigCar);
				}

				iIndex++;
			}

			if (this.fecHorCreacionModified) {
				if (this.fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The date is bound as a Timestamp built from its milliseconds, so any time of
					// day held in the value is sent as well.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				}

				iIndex++;
			}

			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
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

			if (this.programaActModified) {
				if (this.programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.programaAct);
				}

				iIndex++;
			}

			// The lock fills the last placeholder, matching the OPTIMIST_LOCK column added last.
			// The field is set to 1 before execution, so if executeUpdate throws, the object
			// already holds 1 while its modified flags stay set.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Flags are cleared only after the statement succeeds; after an exception they remain, so
		// a retry sends the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eleven columns in the fixed order of SQL_INSERT_ALL, binding NULL wherever a null
	 * flag is set. Unlike insert, it does not stamp a creation date, so a date that was never set
	 * is stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idGruConNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idGruCon);
			}

			iIndex++;

			if (this.idSecuencialElementosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idSecuencialElementos);
			}

			iIndex++;

			if (this.idConNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idCon);
			}

			iIndex++;

			if (this.flgGruConVigNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.flgGruConVig);
			}

			iIndex++;

			if (this.flgParInpVigCarNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.flgParInpVigCar);
			}

			iIndex++;

			if (this.flgGraVigCarNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.flgGraVigCar);
			}

			iIndex++;

			if (this.fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			}

			iIndex++;

			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}

			iIndex++;

			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}

			iIndex++;

			if (this.programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.programaAct);
			}

			iIndex++;

			// As in insert, the lock is written as 1 and the field updated before execution.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET clause from the modified columns plus OPTIMIST_LOCK and matches the row by
	 * ID_GRU_CON and the lock as it was loaded. When no data column is modified, nothing runs, the
	 * lock stays unchanged, and the method still returns true.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(210);
		char cFirstTime = ' ';
		// Tracks whether any data column changed; the lock column, appended below in every case,
		// does not count.
		boolean hasColumnToUpdate = false;
		// Receives the lock value the row will carry after the update; it is computed below.
		long lNextOptimistLock = 1;

		if (this.idGruConModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRU_CON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idConModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.flgGruConVigModified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_GRU_CON_VIG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.flgParInpVigCarModified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_PAR_INP_VIG_CAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.flgGraVigCarModified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_GRA_VIG_CAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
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

		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Appended in every case; cFirstTime is a comma here whenever a data column came before
		// it.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_GRU_CON SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GRU_CON=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idGruConModified) {
					if (this.idGruConNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idGruCon);
					}

					iIndex++;
				}

				if (this.idSecuencialElementosModified) {
					if (this.idSecuencialElementosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					}

					iIndex++;
				}

				if (this.idConModified) {
					if (this.idConNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idCon);
					}

					iIndex++;
				}

				if (this.flgGruConVigModified) {
					if (this.flgGruConVigNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.flgGruConVig);
					}

					iIndex++;
				}

				if (this.flgParInpVigCarModified) {
					if (this.flgParInpVigCarNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.flgParInpVigCar);
					}

					iIndex++;
				}

				if (this.flgGraVigCarModified) {
					if (this.flgGraVigCarNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.flgGraVigCar);
					}

					iIndex++;
				}

				if (this.fecHorCreacionModified) {
					if (this.fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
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

				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}

					iIndex++;
				}

				if (this.programaActModified) {
					if (this.programaActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.programaAct);
					}

					iIndex++;
				}

				// The lock cycles through 1 to 99: a lock of 5 becomes 6, while 99, or any higher
				// value, wraps to 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE key comes from the current idGruCon field, so if the key was changed
				// in this same call, rows are matched by the new key, not the one that was loaded.
				psUpdate.setLong(iIndex, this.idGruCon);
				iIndex++;

				// Binds the lock the object holds. If another writer has advanced the row since
				// the load, nothing matches and the exception below is thrown.
				psUpdate.setLong(iIndex, this.optimistLock);

				// On zero rows the exception leaves the object's lock and modified flags as they
				// were, so it still describes the state before the update.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRU_CON");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// Records the new lock only after success, so the next update or delete matches the
			// row as it now stands.
			this.setOptimistLock(lNextOptimistLock);

			this.resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Matches by key and current lock; if no row matches, GcgcCorruptedRegisterException is thrown
	 * and the flags are left alone.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idGruCon);
			iIndex++;

			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRU_CON");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// After a successful delete every column is marked modified, ready for a full reinsert.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has this ID_GRU_CON, and loads the first row if several match.
	 * Closing the statement also closes its result set under JDBC rules.
	 */
	public static CenopeCeiGruCon read(Connection _connection, long _idGruCon) throws java.sql.SQLException {

		CenopeCeiGruCon refCenopeCeiGruCon = new CenopeCeiGruCon();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGruCon);
		iIndex++;

		java.sql.ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeCeiGruCon.loadResultSet(rs);
		} else {
			refCenopeCeiGruCon = null;
		}

		ps.close();
		return refCenopeCeiGruCon;
	}

	/**
	 * Reads the cursor's current row by column name. After each get, wasNull supplies the null
	 * flag, so a NULL number becomes 0 with its flag set. Clearing the modified flags at the end
	 * makes the loaded object count as unchanged.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		this.idGruCon = _rs.getLong("ID_GRU_CON");
		this.idGruConNull = _rs.wasNull();

		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();

		this.idCon = _rs.getLong("ID_CON");
		this.idConNull = _rs.wasNull();

		this.flgGruConVig = _rs.getString("FLG_GRU_CON_VIG");
		this.flgGruConVigNull = _rs.wasNull();

		this.flgParInpVigCar = _rs.getString("FLG_PAR_INP_VIG_CAR");
		this.flgParInpVigCarNull = _rs.wasNull();

		this.flgGraVigCar = _rs.getString("FLG_GRA_VIG_CAR");
		this.flgGraVigCarNull = _rs.wasNull();

		// getDate is called a second time to copy the value into a new java.sql.Date built from
		// its milliseconds. wasNull below reflects the last get, which was on this same column, so
		// the null flag matches it.
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			this.fecHorCreacion = null;
		}

		this.fecHorCreacionNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}

		this.fecHorActNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.resetModifiedFlags();
	}

	/**
	 * Appends the WHERE and ORDER BY text verbatim, so callers must pass valid SQL fragments; null
	 * or blank text leaves out that clause. Returns one loaded object per row, or an empty Vector
	 * when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {

		String query = "SELECT * FROM CENOPE_CEI_GRU_CON ";

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiGruCones = new Vector();

		while (ls_rs.next()) {
			CenopeCeiGruCon myCenopeCeiGruCon = new CenopeCeiGruCon();
			myCenopeCeiGruCon.loadResultSet(ls_rs);
			myCenopeCeiGruCones.addElement(myCenopeCeiGruCon);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopeCeiGruCones;
	}

	/**
	 * Leaves the statement and result set open and hands them to SQLIterator, whose close releases
	 * both. The connection has to stay open for as long as the iterator is in use.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_CEI_GRU_CON ";

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiGruCones = new SQLIterator(ls_rs);
		return itCenopeCeiGruCones;
	}

	/**
	 * COUNT(*) returns exactly one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRU_CON ";

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows yields SQL NULL, which getDouble returns as 0, so an empty match
	 * sums to 0. The column name is concatenated into the query.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_GRU_CON ";

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function names the SQL aggregate to apply. A BigDecimal result becomes a Double and a
	 * Timestamp becomes a java.sql.Date; other types are returned as they come. Returns null when
	 * no row comes back or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws java.sql.SQLException {

		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRU_CON ";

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

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assigns the sequence's next value through setIdGruCon, so the key is marked modified and
	 * included in the next insert. If the query yields no row, the current id stays as it was.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {

		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRU_CON.NEXTVAL FROM DUAL");

			if (rs.next())
				this.setIdGruCon(rs.getLong(1));

			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from the Pool singleton and hands it back in finally, even when
	 * fetching the id fails.
	 */
	public void newId() throws java.sql.SQLException {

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
	 * Reads one row ahead: the constructor advances the cursor, and ne records whether a row is
	 * waiting to be returned.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the waiting row, then advances, so hasNext reports on the following row. Calling
		 * next past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCeiGruCon myCenopeCeiGruCon = new CenopeCeiGruCon();
				myCenopeCeiGruCon.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiGruCon;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
