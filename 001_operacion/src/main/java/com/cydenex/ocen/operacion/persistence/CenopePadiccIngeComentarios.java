/*
 * Maps rows of table CENOPE_PADICC_INGE_COMENTARIOS to objects and writes them back over JDBC.
 * Each column is held in a field with two flags. One flag marks SQL NULL and the other marks a
 * change since the last load or write; insert and update use the change flags to choose which
 * columns go into the statement. Rows are keyed by ID_INGE_COMENTARIO, which newId can fill from a
 * database sequence before insert. OPTIMIST_LOCK guards writes: insert sets it to 1, while update
 * and delete match the stored value and throw GcgcCorruptedRegisterException when no row matches.
 * Static methods read one row by key, search with caller-built WHERE and ORDER BY text, or compute
 * counts, sums, maxima and minima.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePadiccIngeComentarios {

	/**
	 * Parameter order here fixes the binding order in insertAll: the key is bound fifth and the
	 * lock sixth, which differs from the order of the fields in this class.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADICC_INGE_COMENTARIOS(ID_INGE_INCIDENCIA,COMENTARIO_PADICC,FEC_HOR_ACT,COD_USU_ACT,ID_INGE_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock still match the values this object last saw, so
	 * a row changed by another writer is left in place and zero rows are reported.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADICC_INGE_COMENTARIOS WHERE ID_INGE_COMENTARIO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADICC_INGE_COMENTARIOS WHERE ID_INGE_COMENTARIO=?";
	/**
	 * Each column has a value, a Null flag that decides SQL NULL when binding, and a Modified flag
	 * that decides whether insert and update include the column; loadResultSet clears every
	 * Modified flag.
	 */
	private String idIngeIncidencia;
	private boolean idIngeIncidenciaNull = true;
	private boolean idIngeIncidenciaModified = false;
	private String comentarioPadicc;
	private boolean comentarioPadiccNull = true;
	private boolean comentarioPadiccModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	/**
	 * For the two long columns the Null flag is needed because a primitive cannot hold null; the
	 * setNull methods store 0 alongside it.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idIngeComentario;
	private boolean idIngeComentarioNull = true;
	private boolean idIngeComentarioModified = false;
	

	/**
	 * A new instance has every column marked null and unmodified, so insert on it writes only
	 * OPTIMIST_LOCK.
	 */
	public CenopePadiccIngeComentarios() {
		super();
	}

	/**
	 * Returns "" both for a null field and for the text "null", so callers never get null;
	 * isNullIdIngeIncidencia is the way to tell SQL NULL apart.
	 */
	public String getIdIngeIncidencia() {
		if (idIngeIncidencia == null) {
			return "";
		}else if (idIngeIncidencia.equals("null")) {
			return "";
		}
    
		else return idIngeIncidencia; 
	}

	/**
	 * Passing null here acts like setNullIdIngeIncidencia: the Null flag follows the argument and
	 * the column is marked changed.
	 */
	public void setIdIngeIncidencia(String _idIngeIncidencia) {
		this.idIngeIncidencia = _idIngeIncidencia;
		this.idIngeIncidenciaModified = true;
		idIngeIncidenciaNull = this.idIngeIncidencia == null;
	}

	public void setNullIdIngeIncidencia() {
		idIngeIncidencia = null;
		idIngeIncidenciaModified = true;
		idIngeIncidenciaNull = true;
	}

	public boolean isNullIdIngeIncidencia() {
		return idIngeIncidenciaNull;
	}

	public String getComentarioPadicc() {
		if (comentarioPadicc == null) {
			return "";
		}else if (comentarioPadicc.equals("null")) {
			return "";
		}
    
		else return comentarioPadicc; 
	}

	public void setComentarioPadicc(String _comentarioPadicc) {
		this.comentarioPadicc = _comentarioPadicc;
		this.comentarioPadiccModified = true;
		comentarioPadiccNull = this.comentarioPadicc == null;
	}

	public void setNullComentarioPadicc() {
		comentarioPadicc = null;
		comentarioPadiccModified = true;
		comentarioPadiccNull = true;
	}

	public boolean isNullComentarioPadicc() {
		return comentarioPadiccNull;
	}

	/**
	 * Unlike the string getters, this returns null when the column is NULL.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores the value as returned by SQLLanguageHelper.simpleDateWithoutTime;
	 * setFecHorActExtended keeps the given Date unchanged.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		fecHorActNull = this.fecHorAct == null;
	}
	/**
	 * Used by copy, so the copied value is the stored one without another pass through the helper.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		fecHorActNull = this.fecHorAct == null;
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public String getCodUsuAct() {
		if (codUsuAct == null) {
			return "";
		}else if (codUsuAct.equals("null")) {
			return "";
		}
    
		else return codUsuAct; 
	}

	public void setCodUsuAct(String _codUsuAct) {
		this.codUsuAct = _codUsuAct;
		this.codUsuActModified = true;
		codUsuActNull = this.codUsuAct == null;
	}

	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Marks the lock as changed, but insert and update never read optimistLockModified; both
	 * always write the lock column with a value they choose themselves.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdIngeComentario() {
		return idIngeComentario;
	}

	public void setIdIngeComentario(long _idIngeComentario) {
		this.idIngeComentario = _idIngeComentario;
		this.idIngeComentarioModified = true;
		idIngeComentarioNull = false;
	}

	public void setNullIdIngeComentario() {
		idIngeComentario = 0;
		idIngeComentarioModified = true;
		idIngeComentarioNull = true;
	}

	public static double sumIdIngeComentario(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_INGE_COMENTARIO");
	}

	public boolean isNullIdIngeComentario() {
		return idIngeComentarioNull;
	}

	/**
	 * Builds the new object through the public setters, so every column of the copy is marked
	 * modified and an insert of it writes all six columns. String values pass through their
	 * getters, so stored "null" text becomes an empty string in the copy.
	 */
	public CenopePadiccIngeComentarios copy() {
		CenopePadiccIngeComentarios newObj = new CenopePadiccIngeComentarios();
		if (idIngeIncidenciaNull) {
			newObj.setNullIdIngeIncidencia();
		} else {
			newObj.setIdIngeIncidencia(getIdIngeIncidencia());
		}
		if (comentarioPadiccNull) {
			newObj.setNullComentarioPadicc();
		} else {
			newObj.setComentarioPadicc(getComentarioPadicc());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct(getCodUsuAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idIngeComentarioNull) {
			newObj.setNullIdIngeComentario();
		} else {
			newObj.setIdIngeComentario(getIdIngeComentario());
		}
		return newObj;
	}

	/**
	 * Called after a successful write or load, so the next update sends only the columns changed
	 * from then on.
	 */
	protected void resetModifiedFlags() {
		idIngeIncidenciaModified = false;
		comentarioPadiccModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
		optimistLockModified = false;
		idIngeComentarioModified = false;
	}

	/**
	 * Used after delete, so a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags() {
		idIngeIncidenciaModified = true;
		comentarioPadiccModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
		optimistLockModified = true;
		idIngeComentarioModified = true;
	}

	/**
	 * Builds the column and placeholder lists from the Modified flags, then binds values in the
	 * same order. Both passes must test the same flags in the same sequence, or parameters would
	 * land on the wrong columns. For example, with only COMENTARIO_PADICC and ID_INGE_COMENTARIO
	 * modified, the statement lists those two columns plus OPTIMIST_LOCK and binds three
	 * parameters.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(106);
		StringBuffer strValues = new StringBuffer(18);
		// Starts as a space and becomes a comma after the first entry, so the lists read like "
		// a,b,c" with no leading comma.
		char cFirstTime = ' ';
		if (idIngeIncidenciaModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_INGE_INCIDENCIA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (comentarioPadiccModified) {
			strColumns.append(cFirstTime).append('\"').append("COMENTARIO_PADICC").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuActModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_USU_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idIngeComentarioModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_INGE_COMENTARIO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added unconditionally, so the column list is never empty even when
		// nothing was modified.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADICC_INGE_COMENTARIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIngeIncidenciaModified) {
				if (idIngeIncidenciaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, idIngeIncidencia);
				}
				iIndex ++;
			}
			if (comentarioPadiccModified) {
				if (comentarioPadiccNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, comentarioPadicc);
				}
				iIndex ++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Bound as a Timestamp, so any time part kept in fecHorAct reaches the column.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex ++;
			}
			if (codUsuActModified) {
				if (codUsuActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuAct);
				}
				iIndex ++;
			}
			if (idIngeComentarioModified) {
				if (idIngeComentarioNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeComentario);
				}
				iIndex ++;
			}
			// The last parameter is the lock, always 1 on insert; the in-memory value is set to
			// match, so a following update or delete finds the new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null){
				ps.close();
			}
		}
		// The flags are cleared only after executeUpdate returns; if it throws, they remain set
		// and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all six columns with SQL_INSERT_ALL whatever the Modified flags say; columns whose
	 * Null flag is set are sent as SQL NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idIngeIncidenciaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, idIngeIncidencia);
			}
			iIndex ++;
			if (comentarioPadiccNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, comentarioPadicc);
			}
			iIndex ++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex ++;
			if (codUsuActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuAct);
			}
			iIndex ++;
			if (idIngeComentarioNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeComentario);
			}
			iIndex ++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null){
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sends a dynamic UPDATE of the modified columns plus a new lock value, matched on the key and
	 * the previously read lock. When no column other than the lock is modified, nothing is sent
	 * and true is still returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(118);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idIngeIncidenciaModified) {
			strSet.append(cFirstTime).append("ID_INGE_INCIDENCIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comentarioPadiccModified) {
			strSet.append(cFirstTime).append("COMENTARIO_PADICC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuActModified) {
			strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeComentarioModified) {
			strSet.append(cFirstTime).append("ID_INGE_COMENTARIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADICC_INGE_COMENTARIOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INGE_COMENTARIO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idIngeIncidenciaModified) {
				if (idIngeIncidenciaNull) {
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, idIngeIncidencia);
				}
				iIndex ++;
			}
			if (comentarioPadiccModified) {
				if (comentarioPadiccNull) {
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, comentarioPadicc);
				}
				iIndex ++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex ++;
			}
			if (codUsuActModified) {
				if (codUsuActNull) {
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, codUsuAct);
				}
				iIndex ++;
			}
			if (idIngeComentarioModified) {
				if (idIngeComentarioNull) {
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idIngeComentario);
				}
				iIndex ++;
			}
				// The lock advances by one and wraps from 99 back to 1: a row read with lock 5 is
				// written with 6, and one read with 99 is written with 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex ++;
				// The WHERE binds the current idIngeComentario and the lock from before the
				// increment; zero matched rows means the key is absent or another writer changed
				// the lock, and this is reported as GcgcCorruptedRegisterException.
				psUpdate.setLong(iIndex, idIngeComentario);
				iIndex ++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADICC_INGE_COMENTARIOS");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The in-memory lock is advanced only after the row was written, which keeps this
			// object in step with the database for its next update.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and current lock, throwing GcgcCorruptedRegisterException when no row
	 * matches.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIngeComentario);
			iIndex ++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADICC_INGE_COMENTARIOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key; otherwise returns an object loaded with all Modified
	 * flags cleared.
	 */
	public static CenopePadiccIngeComentarios read(Connection _connection, long _idIngeComentario) throws SQLException {
		CenopePadiccIngeComentarios refCenopePadiccIngeComentarios = new CenopePadiccIngeComentarios();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeComentario);
		iIndex ++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePadiccIngeComentarios.loadResultSet(rs);
		} else {
			refCenopePadiccIngeComentarios = null;
		}
		ps.close();
		return refCenopePadiccIngeComentarios;
	}

	/**
	 * Reads every column by name and sets each Null flag from wasNull right after that column's
	 * read, so each read and its wasNull call must stay paired.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
     idIngeIncidencia = _rs.getString("ID_INGE_INCIDENCIA");
     idIngeIncidenciaNull = _rs.wasNull();
     comentarioPadicc = _rs.getString("COMENTARIO_PADICC");
     comentarioPadiccNull = _rs.wasNull();
     // Either branch ends with a read of FEC_HOR_ACT, so the wasNull call that follows reports on
     // that column.
     if (_rs.getDate("FEC_HOR_ACT") != null)
       fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
     else
       fecHorAct = null;
     fecHorActNull = _rs.wasNull();
     codUsuAct = _rs.getString("COD_USU_ACT");
     codUsuActNull = _rs.wasNull();
     // getLong yields 0 for SQL NULL, so the Null flag taken from wasNull is what tells it apart
     // from a real zero.
     optimistLock = _rs.getLong("OPTIMIST_LOCK");
     optimistLockNull = _rs.wasNull();
     idIngeComentario = _rs.getLong("ID_INGE_COMENTARIO");
     idIngeComentarioNull = _rs.wasNull();
     resetModifiedFlags();
	}

	/**
	 * Loads every matching row into memory. _where and _sort are inserted into the query as SQL
	 * text, and a null or blank value drops the WHERE or ORDER BY clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADICC_INGE_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where+" ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY "+_sort+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement .executeQuery(query);
		Vector myCenopePadiccIngeComentarioses = new Vector();
		while (ls_rs.next()) {
			CenopePadiccIngeComentarios myCenopePadiccIngeComentarios = new CenopePadiccIngeComentarios();
			myCenopePadiccIngeComentarios.loadResultSet(ls_rs);
			myCenopePadiccIngeComentarioses.addElement(myCenopePadiccIngeComentarios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiccIngeComentarioses;
	}

	/**
	 * Runs the same query as search, but SQLIterator turns rows into objects one at a time; the
	 * statement stays open until the iterator's close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADICC_INGE_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where+" ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY "+_sort+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiccIngeComentarioses = new SQLIterator(ls_rs);
		return itCenopePadiccIngeComentarioses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the result of next is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADICC_INGE_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * getDouble returns 0 when SUM yields NULL, as it does when no row matches, so an empty
	 * selection and a true zero sum both give 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PADICC_INGE_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Wraps MAX or MIN in a query and normalises the result: BigDecimal becomes Double and
	 * Timestamp becomes java.sql.Date. A NULL aggregate, such as one over no rows, returns null.
	 */
	private static Object functionByCriteria(
		Connection _connection, 
		String _where, 
		String _columnName,
		String _function) throws SQLException {
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PADICC_INGE_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PADICC_INGE_COMENT and sets it as the key,
	 * marking it modified so insert includes it. If the query returns no row, the key is left
	 * unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PADICC_INGE_COMENT.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdIngeComentario(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence query and hands it back in
	 * finally, even when the query fails.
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
	 * Keeps one row of look-ahead: ne records whether the ResultSet is positioned on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;
	
		/**
		 * Moves to the first row at once, so hasNext can answer without touching the ResultSet.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}
	
		public boolean hasNext() throws SQLException {
			return ne;
		}
	
		/**
		 * Loads the current row and then advances, so the returned object does not depend on later
		 * cursor moves.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePadiccIngeComentarios myCenopePadiccIngeComentarios = new CenopePadiccIngeComentarios();
				myCenopePadiccIngeComentarios.loadResultSet(rs);
				this.ne = rs.next();
				return myCenopePadiccIngeComentarios;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the ResultSet and the Statement created in searchIterator, which no other code
		 * here closes.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
