/*
 * Maps one row of table CENOPE_PTCC_HCO_ESTADOS to an object and back. Each column is held as a
 * value with a Null flag and a Modified flag: setters raise Modified, insert() and update() build
 * their SQL from the modified columns only, and insertAll() writes every column. OPTIMIST_LOCK
 * acts as a row version that insert sets to 1, that update and delete match in their WHERE clause,
 * and that update advances in a 1..99 cycle. The static read, search and searchIterator methods
 * fill instances through loadResultSet, which clears every Modified flag. The static aggregate
 * helpers run SUM, COUNT, MIN or MAX over the table, and newId draws the key from a database
 * sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Instances hold no connection of their own: every database method takes one from the caller,
 * except the no-argument newId, which borrows one from the pool.
 */
public class CenopePtccHcoEstados {

	// queries
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_ESTADOS(ID_HCO_ESTADOS,ID_PERM_TRABAJO,ID_ESTADO,FEC_HOR_CAMBIO,COD_USU_CAMBIO,COMENTARIO,COD_USU_ACT,FEC_HOR_ACT,AUTORIZADO_ELECTR,DES_SERV_EJEC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The delete only matches when both the key and the version still equal what this object
	 * holds, so a row changed by another writer since it was loaded is not removed.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_ESTADOS WHERE ID_HCO_ESTADOS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_ESTADOS WHERE ID_HCO_ESTADOS=?";

	// table value
	private long idHcoEstados;
	/**
	 * Every column follows the same three-field pattern: the value, a Null flag that starts true,
	 * and a Modified flag that starts false. A new object therefore reports every column as null
	 * until a setter or loadResultSet changes it.
	 */
	private boolean idHcoEstadosNull = true;
	private boolean idHcoEstadosModified = false;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	private long idEstado;
	private boolean idEstadoNull = true;
	private boolean idEstadoModified = false;
	private Date fecHorCambio;
	private boolean fecHorCambioNull = true;
	private boolean fecHorCambioModified = false;
	private String codUsuCambio;
	private boolean codUsuCambioNull = true;
	private boolean codUsuCambioModified = false;
	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Row version used for optimistic locking. insert and insertAll set it to 1, and update moves
	 * it forward after a successful write.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private boolean autorizadoElectr;
	private boolean autorizadoElectrNull = true;
	private boolean autorizadoElectrModified = false;
	private String desServEjec;
	private boolean desServEjecNull = true;
	private boolean desServEjecModified = false;

	/* idHcoEstados */
	public long getIdHcoEstados() {
		return this.idHcoEstados;
	}

	/**
	 * Clears the Null flag and raises Modified, so the next insert() or update() includes
	 * ID_HCO_ESTADOS with this value.
	 */
	public void setIdHcoEstados(long _idHcoEstados) {
		this.idHcoEstados = _idHcoEstados;
		this.idHcoEstadosModified = true;
		this.idHcoEstadosNull = false;
	}

	/**
	 * Stores 0 but keeps the Null flag true, so writes bind SQL NULL. The getter then returns 0,
	 * which means callers must use isNullIdHcoEstados to tell a null apart from a real zero.
	 */
	public void setNullIdHcoEstados() {
		this.idHcoEstados = 0;
		this.idHcoEstadosModified = true;
		this.idHcoEstadosNull = true;
	}

	/**
	 * Delegates to sumByCriteria. The _where text is placed after WHERE as given, and when no rows
	 * match the result is 0.0.
	 */
	public static double sumIdHcoEstados(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_HCO_ESTADOS");
	}

	public boolean isNullIdHcoEstados() {
		return this.idHcoEstadosNull;
	}

	/* idPermTrabajo */
	public long getIdPermTrabajo() {
		return this.idPermTrabajo;
	}

	public void setIdPermTrabajo(long _idPermTrabajo) {
		this.idPermTrabajo = _idPermTrabajo;
		this.idPermTrabajoModified = true;
		this.idPermTrabajoNull = false;
	}

	public void setNullIdPermTrabajo() {
		this.idPermTrabajo = 0;
		this.idPermTrabajoModified = true;
		this.idPermTrabajoNull = true;
	}

	public static double sumIdPermTrabajo(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	public boolean isNullIdPermTrabajo() {
		return this.idPermTrabajoNull;
	}

	/* idEstado */
	public long getIdEstado() {
		return this.idEstado;
	}

	public void setIdEstado(long _idEstado) {
		this.idEstado = _idEstado;
		this.idEstadoModified = true;
		this.idEstadoNull = false;
	}

	public void setNullIdEstado() {
		this.idEstado = 0;
		this.idEstadoModified = true;
		this.idEstadoNull = true;
	}

	public static double sumIdEstado(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_ESTADO");
	}

	public boolean isNullIdEstado() {
		return this.idEstadoNull;
	}

	/* fecHorCambio */
	public Date getFecHorCambio() {
		return this.fecHorCambio;
	}

	public void setFecHorCambio(Date _fecHorCambio) {
		// Runs the value through SQLLanguageHelper.simpleDateWithoutTime before storing it.
		// setFecHorCambioExtended stores the Date exactly as passed.
		this.fecHorCambio = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCambio);
		this.fecHorCambioModified = true;
		// The Null flag comes from the stored result, so passing null acts like
		// setNullFecHorCambio.
		this.fecHorCambioNull = (this.fecHorCambio == null);
	}

	/**
	 * Keeps the Date unchanged. copy() relies on this so the duplicated value is not run through
	 * the helper a second time.
	 */
	public void setFecHorCambioExtended(Date _fecHorCambio) {
		this.fecHorCambio = _fecHorCambio;
		this.fecHorCambioModified = true;
		this.fecHorCambioNull = (this.fecHorCambio == null);
	}

	public void setNullFecHorCambio() {
		this.fecHorCambio = null;
		this.fecHorCambioModified = true;
		this.fecHorCambioNull = true;
	}

	public boolean isNullFecHorCambio() {
		return this.fecHorCambioNull;
	}

	/* codUsuCambio */
	public String getCodUsuCambio() {
		// Returns "" both for a real null and for the literal text "null". Use isNullCodUsuCambio
		// to learn whether the column is actually null.
		if (this.codUsuCambio == null)
			return "";
		if (this.codUsuCambio.equals("null"))
			return "";
		return this.codUsuCambio;
	}

	public void setCodUsuCambio(String _codUsuCambio) {
		this.codUsuCambio = _codUsuCambio;
		this.codUsuCambioModified = true;
		// The Null flag follows the argument, so setCodUsuCambio(null) behaves the same as
		// setNullCodUsuCambio.
		this.codUsuCambioNull = (this.codUsuCambio == null);
	}

	public void setNullCodUsuCambio() {
		this.codUsuCambio = null;
		this.codUsuCambioModified = true;
		this.codUsuCambioNull = true;
	}

	public boolean isNullCodUsuCambio() {
		return this.codUsuCambioNull;
	}

	/* comentario */
	public String getComentario() {
		if (this.comentario == null)
			return "";
		if (this.comentario.equals("null"))
			return "";
		return this.comentario;
	}

	public void setComentario(String _comentario) {
		this.comentario = _comentario;
		this.comentarioModified = true;
		this.comentarioNull = (this.comentario == null);
	}

	public void setNullComentario() {
		this.comentario = null;
		this.comentarioModified = true;
		this.comentarioNull = true;
	}

	public boolean isNullComentario() {
		return this.comentarioNull;
	}

	/* codUsuAct */
	public String getCodUsuAct() {
		if (this.codUsuAct == null)
			return "";
		if (this.codUsuAct.equals("null"))
			return "";
		return this.codUsuAct;
	}

	public void setCodUsuAct(String _codUsuAct) {
		this.codUsuAct = _codUsuAct;
		this.codUsuActModified = true;
		this.codUsuActNull = (this.codUsuAct == null);
	}

	public void setNullCodUsuAct() {
		this.codUsuAct = null;
		this.codUsuActModified = true;
		this.codUsuActNull = true;
	}

	public boolean isNullCodUsuAct() {
		return this.codUsuActNull;
	}

	/* fecHorAct */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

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

	/* optimist_lock */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Raising Modified here does not by itself cause anything to be written. insert and insertAll
	 * always write 1 for this column, and update only runs when some other column is modified.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/* autorizadoElectr */
	public boolean getAutorizadoElectr() {
		return this.autorizadoElectr;
	}

	/**
	 * Written to the database as 1 for true and 0 for false by insert, insertAll and update.
	 */
	public void setAutorizadoElectr(boolean _autorizadoElectr) {
		this.autorizadoElectr = _autorizadoElectr;
		this.autorizadoElectrModified = true;
		this.autorizadoElectrNull = false;
	}

	public void setNullAutorizadoElectr() {
		this.autorizadoElectr = false;
		this.autorizadoElectrModified = true;
		this.autorizadoElectrNull = true;
	}

	/**
	 * Sums the stored 1/0 values, so for rows written by this class the result equals the number
	 * of matching rows where the flag is true.
	 */
	public static double sumAutorizadoElectr(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "AUTORIZADO_ELECTR");
	}

	public boolean isNullAutorizadoElectr() {
		return this.autorizadoElectrNull;
	}

	/* desServEjec */
	public String getDesServEjec() {
		if (this.desServEjec == null)
			return "";
		if (this.desServEjec.equals("null"))
			return "";
		return this.desServEjec;
	}

	public void setDesServEjec(String _desServEjec) {
		this.desServEjec = _desServEjec;
		this.desServEjecModified = true;
		this.desServEjecNull = (this.desServEjec == null);
	}

	public void setNullDesServEjec() {
		this.desServEjec = null;
		this.desServEjecModified = true;
		this.desServEjecNull = true;
	}

	public boolean isNullDesServEjec() {
		return this.desServEjecNull;
	}

	/**
	 * Returns an System independent copy of the calling instance
	 * 
	 * @return CenopePtccHcoEstados     copy of the calling instance
	 */
	public CenopePtccHcoEstados copy() {
		// Each branch below calls either a setter or a setNull method, and both raise Modified.
		// The copy therefore ends with every Modified flag set, and insert() on it lists all
		// columns.
		CenopePtccHcoEstados newObj = new CenopePtccHcoEstados();

		if (idHcoEstadosNull)
			newObj.setNullIdHcoEstados();
		else
			newObj.setIdHcoEstados(this.getIdHcoEstados());
		if (idPermTrabajoNull)
			newObj.setNullIdPermTrabajo();
		else
			newObj.setIdPermTrabajo(this.getIdPermTrabajo());
		if (idEstadoNull)
			newObj.setNullIdEstado();
		else
			newObj.setIdEstado(this.getIdEstado());
		// Date fields are copied through the Extended setters so the held value is kept as is.
		if (fecHorCambioNull)
			newObj.setNullFecHorCambio();
		else
			newObj.setFecHorCambioExtended(this.getFecHorCambio());
		if (codUsuCambioNull)
			newObj.setNullCodUsuCambio();
		else
			newObj.setCodUsuCambio(this.getCodUsuCambio());
		if (comentarioNull)
			newObj.setNullComentario();
		else
			newObj.setComentario(this.getComentario());
		if (codUsuActNull)
			newObj.setNullCodUsuAct();
		else
			newObj.setCodUsuAct(this.getCodUsuAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (autorizadoElectrNull)
			newObj.setNullAutorizadoElectr();
		else
			newObj.setAutorizadoElectr(this.getAutorizadoElectr());
		if (desServEjecNull)
			newObj.setNullDesServEjec();
		else
			newObj.setDesServEjec(this.getDesServEjec());

		return newObj;
	}

	/**
	 * To reset the modified flags. Should called after insert or update the
	 * object
	 */
	protected void resetModifiedFlags() {
		// Called after insert, insertAll, a successful update and loadResultSet. Once called,
		// update() finds no column to set until a setter runs again.
		this.idHcoEstadosModified = false;
		this.idPermTrabajoModified = false;
		this.idEstadoModified = false;
		this.fecHorCambioModified = false;
		this.codUsuCambioModified = false;
		this.comentarioModified = false;
		this.codUsuActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.autorizadoElectrModified = false;
		this.desServEjecModified = false;
	}

	/**
	 * Sets all modified flags
	 */
	protected void setModifiedFlags() {
		// Called by delete() so that a later insert() of the same object writes every column.
		this.idHcoEstadosModified = true;
		this.idPermTrabajoModified = true;
		this.idEstadoModified = true;
		this.fecHorCambioModified = true;
		this.codUsuCambioModified = true;
		this.comentarioModified = true;
		this.codUsuActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.autorizadoElectrModified = true;
		this.desServEjecModified = true;
	}

	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		// Builds the column list and the placeholder list side by side, one entry per modified
		// column. Binding later walks the same columns in the same order.
		StringBuffer strColumns = new StringBuffer(174);
		StringBuffer strValues = new StringBuffer(33);
		// Separator trick: the first entry gets a leading space and later entries get a comma.
		// With only ID_HCO_ESTADOS and ID_ESTADO modified, the columns become `
		// "ID_HCO_ESTADOS","ID_ESTADO","OPTIMIST_LOCK"` and the values become ` ?,?,?`.
		char cFirstTime = ' ';

		if (this.idHcoEstadosModified) {
			strColumns.append(cFirstTime);
			// Column names are double-quoted, which in SQL makes them match exactly as written,
			// uppercase here.
			strColumns.append('"').append("ID_HCO_ESTADOS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idPermTrabajoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_PERM_TRABAJO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_ESTADO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorCambioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("FEC_HOR_CAMBIO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuCambioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_USU_CAMBIO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.comentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COMENTARIO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_USU_ACT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.autorizadoElectrModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("AUTORIZADO_ELECTR").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.desServEjecModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("DES_SERV_EJEC").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended in every case, so the statement is never empty. With nothing
		// modified, cFirstTime is still a space and the SQL ends `( "OPTIMIST_LOCK") VALUES ( ?)`.
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_HCO_ESTADOS(");
		strSentence.append(strColumns).append(") VALUES (");
		strSentence.append(strValues).append(")");

		java.sql.PreparedStatement ps = null;
		// Placeholder position counter. It must advance exactly once for each column added above,
		// in the same order, or values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idHcoEstadosModified) {
				if (idHcoEstadosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idHcoEstados);
				iIndex++;
			}
			if (this.idPermTrabajoModified) {
				if (idPermTrabajoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idPermTrabajo);
				iIndex++;
			}
			if (this.idEstadoModified) {
				if (idEstadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idEstado);
				iIndex++;
			}
			if (this.fecHorCambioModified) {
				// A null date is bound with the DATE type. Otherwise the Date's millisecond value
				// is bound as a Timestamp, so whatever time part the field holds is written.
				if (fecHorCambioNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambio.getTime()));
				iIndex++;
			}
			if (this.codUsuCambioModified) {
				if (codUsuCambioNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuCambio);
				iIndex++;
			}
			if (this.comentarioModified) {
				if (comentarioNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.comentario);
				iIndex++;
			}
			if (this.codUsuActModified) {
				if (codUsuActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuAct);
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if (this.autorizadoElectrModified) {
				if (autorizadoElectrNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else {
					// Booleans are stored as the numbers 1 and 0.
					if (this.autorizadoElectr)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (this.desServEjecModified) {
				if (desServEjecNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.desServEjec);
				iIndex++;
			}
			// The version is always written as 1, whatever optimistLock held before, and the field
			// is set to match so a following update() finds the row.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate returns. If the insert throws, they stay set
		// and a retry writes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through the fixed SQL_INSERT_ALL statement, ignoring the Modified flags.
	 * Columns whose Null flag is set are bound as SQL NULL, and the binding order must match the
	 * column order in that constant.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idHcoEstadosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idHcoEstados);
			iIndex++;
			if (idPermTrabajoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idPermTrabajo);
			iIndex++;
			if (idEstadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idEstado);
			iIndex++;
			if (fecHorCambioNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambio.getTime()));
			iIndex++;
			if (codUsuCambioNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuCambio);
			iIndex++;
			if (comentarioNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.comentario);
			iIndex++;
			if (codUsuActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if (autorizadoElectrNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (this.autorizadoElectr ? 1 : 0));
			iIndex++;
			if (desServEjecNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.desServEjec);
			iIndex++;
			// The eleventh placeholder is OPTIMIST_LOCK, which is always inserted as 1.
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
	 * Sends only the modified columns plus a new version, matched on the key and the current
	 * version. It throws GcgcCorruptedRegisterException when no row matches.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(196);
		char cFirstTime = ' ';
		// Only data columns set this flag. OPTIMIST_LOCK is added to the SET list regardless but
		// does not count, so a change to the lock alone never triggers a write.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (this.idHcoEstadosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_ESTADOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPermTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorCambioModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuCambioModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_CAMBIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.comentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.autorizadoElectrModified) {
			strSet.append(cFirstTime);
			strSet.append("AUTORIZADO_ELECTR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.desServEjecModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_SERV_EJEC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");

		// When nothing is modified, no SQL runs, the version and flags stay as they are, and the
		// method still returns true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_HCO_ESTADOS SET ");
			strSentence.append(strSet).append(" WHERE ID_HCO_ESTADOS=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idHcoEstadosModified) {
					if (idHcoEstadosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idHcoEstados);
					iIndex++;
				}
				if (this.idPermTrabajoModified) {
					if (idPermTrabajoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idPermTrabajo);
					iIndex++;
				}
				if (this.idEstadoModified) {
					if (idEstadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idEstado);
					iIndex++;
				}
				if (this.fecHorCambioModified) {
					if (fecHorCambioNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambio.getTime()));
					iIndex++;
				}
				if (this.codUsuCambioModified) {
					if (codUsuCambioNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuCambio);
					iIndex++;
				}
				if (this.comentarioModified) {
					if (comentarioNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.comentario);
					iIndex++;
				}
				if (this.codUsuActModified) {
					if (codUsuActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuAct);
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if (this.autorizadoElectrModified) {
					if (autorizadoElectrNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else {
						if (this.autorizadoElectr)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (this.desServEjecModified) {
					if (desServEjecNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.desServEjec);
					iIndex++;
				}

				// Next version wraps around: 5 becomes 6, 98 becomes 99, and 99 (or anything
				// above) becomes 1.
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// Binding order after the SET columns is the new version, then the WHERE key, then
				// the WHERE old version.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE key comes from the current field value, so it must identify the stored
				// row.
				psUpdate.setLong(iIndex, this.idHcoEstados);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				int total = psUpdate.executeUpdate();
				// Zero rows means either the key is gone or the stored version no longer equals
				// the one held here. The field keeps its old version and the flags remain set.
				if (total == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_ESTADOS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new version is stored only after the write succeeded, so the next update's WHERE
			// clause matches the row just written.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if its key and version both match this object. It throws
	 * GcgcCorruptedRegisterException when nothing was deleted.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idHcoEstados);
			iIndex++;

			ps.setLong(iIndex, this.optimistLock);
			int total = ps.executeUpdate();
			if (total == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_ESTADOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		// Marks every column modified so the object can be inserted again in full.
		setModifiedFlags();
		return true;
	}

	/**
	 * Loads the row with the given key. It returns null when no row exists.
	 */
	public static CenopePtccHcoEstados read(java.sql.Connection _connection, long _idHcoEstados) throws java.sql.SQLException {
		CenopePtccHcoEstados refCenopePtccHcoEstados = new CenopePtccHcoEstados();

		java.sql.PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idHcoEstados);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		// Only the first row is read; the key is expected to be unique.
		if (rs.next())
			refCenopePtccHcoEstados.loadResultSet(rs);
		else
			refCenopePtccHcoEstados = null;
		ps.close();
		return refCenopePtccHcoEstados;

	}

	/**
	 * Loads the member fields with the ResultSet data
	 * 
	 * @param _rs
	 *            ResultSet with the information
	 * @throws SQLException
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		// Each wasNull call reports on the column read just before it, so every get and its
		// wasNull must stay paired and in this order.
		this.idHcoEstados = _rs.getLong("ID_HCO_ESTADOS");
		this.idHcoEstadosNull = _rs.wasNull();
		this.idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		this.idPermTrabajoNull = _rs.wasNull();
		this.idEstado = _rs.getLong("ID_ESTADO");
		this.idEstadoNull = _rs.wasNull();
		// The null test uses getDate, and the value itself is then read as a Timestamp so the time
		// of day is kept in the field.
		if (_rs.getDate("FEC_HOR_CAMBIO") != null)
			this.fecHorCambio = new Date(_rs.getTimestamp("FEC_HOR_CAMBIO").getTime());
		else
			this.fecHorCambio = null;
		this.fecHorCambioNull = _rs.wasNull();
		this.codUsuCambio = _rs.getString("COD_USU_CAMBIO");
		this.codUsuCambioNull = _rs.wasNull();
		this.comentario = _rs.getString("COMENTARIO");
		this.comentarioNull = _rs.wasNull();
		this.codUsuAct = _rs.getString("COD_USU_ACT");
		this.codUsuActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// With the 1/0 values this class writes, 1 reads back as true and 0 as false.
		this.autorizadoElectr = _rs.getBoolean("AUTORIZADO_ELECTR");
		this.autorizadoElectrNull = _rs.wasNull();
		this.desServEjec = _rs.getString("DES_SERV_EJEC");
		this.desServEjecNull = _rs.wasNull();
		// A freshly loaded object has no pending changes, so update() does nothing until a setter
		// is called.
		this.resetModifiedFlags();
	}

	/**
	 * Returns a java.util.Vector with the object instances that matches with the
	 * criteria and in the order specified by the sort parameter
	 * 
	 * @param _connection
	 *            SQL connection
	 * @param _where
	 *            SQL criteria
	 * @param _sort
	 *            SQL sorting order
	 * @return java.util.Vector with the results
	 * @throws SQLException
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		// The _where and _sort texts are inserted as given after WHERE and ORDER BY. A null or
		// blank value leaves that clause out, so null for both returns the whole table.
		String query = "SELECT * FROM CENOPE_PTCC_HCO_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopePtccHcoEstadoses = new java.util.Vector();
		// Every matching row is loaded into memory before returning. searchIterator instead reads
		// rows one at a time.
		while (ls_rs.next()) {
			CenopePtccHcoEstados myCenopePtccHcoEstados = new CenopePtccHcoEstados();
			myCenopePtccHcoEstados.loadResultSet(ls_rs);
			myCenopePtccHcoEstadoses.addElement(myCenopePtccHcoEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccHcoEstadoses;
	}

	/**
	 * Leaves the statement and result set open inside the iterator. The caller must call close()
	 * on it to release them.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_HCO_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccHcoEstadoses = new SQLIterator(ls_rs);
		return itCenopePtccHcoEstadoses;
	}

	/**
	 * Returns the record count of a table with the criteria specified
	 * 
	 * @param _connection
	 *            SQL connection
	 * @param _where
	 *            SQL criteria
	 * @return the record count
	 * @throws SQLException
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sum of a numeric column of a table with the criteria specified
	 * 
	 * @param _connection
	 *            SQL connection
	 * @param _where
	 *            SQL criteria
	 * @param _columnName
	 *            column to sum
	 * @return the sumatory
	 * @throws SQLException
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		// SUM over no rows gives SQL NULL, which getDouble returns as 0.0, so an empty match
		// yields 0.0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an SQL aggregate function to a column of a table with the criteria specified
	 * 
	 * @param _connection
	 *            SQL connection
	 * @param _where
	 *            SQL criteria
	 * @param _columnName
	 *            column name to make the function
	 * @param _function
	 *            SQL function (MIN, MAX)
	 * @return the result (as a java.lang.Double for numeric columns or java.sql.Date for date columns)
	 * @throws SQLException
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		// The function and column names are placed into the SQL text as given, with the optional
		// WHERE clause added after them.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arrive as BigDecimal and are turned into Double, and Timestamps
			// become java.sql.Date. Other types pass through as the driver returns them, and a
			// NULL aggregate (for example MAX over no rows) comes back as null.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the max for a column or date value of a table with the criteria specified
	 * 
	 * @param _connection
	 *            SQL connection
	 * @param _where
	 *            SQL criteria
	 * @param _columnName
	 *            column name to make the function
	 * @return the max (as a java.lang.Double for numeric columns or java.sql.Date for date columns)
	 * @throws SQLException
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		// Wraps functionByCriteria with MAX. Numbers come back as Double and timestamps as
		// java.sql.Date.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the min for a column or date value of a table with the criteria specified
	 * 
	 * @param _connection
	 *            SQL connection
	 * @param _where
	 *            SQL criteria
	 * @param _columnName
	 *            column name to make the function
	 * @return the min (as a java.lang.Double for numeric columns or java.sql.Date for date columns)
	 * @throws SQLException
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		// Wraps functionByCriteria with MIN. Numbers come back as Double and timestamps as
		// java.sql.Date.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Generate a new Id for store on the object
	 * 
	 * @param _connection
	 *            SQL connection
	 * @throws SQLException
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		// Takes the next value of the sequence cenope_seq_ptcc_hco_estados and stores it through
		// setIdHcoEstados, which also marks the key modified for insert().
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT cenope_seq_ptcc_hco_estados.NEXTVAL FROM DUAL");
			// If the query returns no row, the key stays as it was.
			if (rs.next())
				setIdHcoEstados(rs.getLong(1));

			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Generate a new Id for store on the object
	 * 
	 * @throws SQLException
	 */
	public void newId() throws java.sql.SQLException {
		// Borrows a connection from the shared Pool and passes it to newId(Connection).
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			// The connection goes back to the pool even if reading the sequence throws.
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Wraps an open result set as a one-row-ahead iterator that builds one CenopePtccHcoEstados
	 * per row.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		/**
		 * Lookahead flag: true while the result set is positioned on a row that next() has not yet
		 * returned.
		 */
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			this.rs = _rs;
			// Moves to the first row at construction, so hasNext() is correct before any call to
			// next().
			this.ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row, then advances, so ne always describes the following row. It
		 * throws NoSuchElementException once the rows are used up.
		 */
		public Object next() throws java.sql.SQLException {
			if (this.hasNext()) {
				CenopePtccHcoEstados myCenopePtccHcoEstados = new CenopePtccHcoEstados();
				myCenopePtccHcoEstados.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopePtccHcoEstados;
			} else
				throw new java.util.NoSuchElementException();
		}

		public void close() throws java.sql.SQLException {
			// The statement is fetched before the result set is closed, and both are released
			// here.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
