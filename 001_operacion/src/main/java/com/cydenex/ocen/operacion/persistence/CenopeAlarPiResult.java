/*
 * Maps one row of CENOPE_ALAR_PI_RESULT to an object in which each of the seven columns is held as
 * a value, a null flag and a modified flag. Setters mark a column as modified. Insert and update
 * build their SQL only from the modified columns, bind the values in the same order, and clear the
 * flags once the statement succeeds. OPTIMIST_LOCK works as a version counter: inserts write 1,
 * and update and delete match on ID_EXECUTION plus the counter held in memory. The XML BLOB is
 * written in two steps: an empty LOB is stored first, then insertBlob reselects the row and
 * streams the bytes in. The static read, search and aggregate helpers all load rows through
 * loadResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class CenopeAlarPiResult
{
	/**
	 * Placeholder order is ID_EXECUTION, FECHA_INICIO_TS, FECHA_FIN, NUM_NODOS, RESULTADO, XML,
	 * OPTIMIST_LOCK, with XML before OPTIMIST_LOCK; insertAll binds in exactly this order, so the
	 * two must change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ALAR_PI_RESULT(ID_EXECUTION,FECHA_INICIO_TS,FECHA_FIN,NUM_NODOS,RESULTADO,XML,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matching on the lock counter as well as the key means a row whose counter has moved on since
	 * it was loaded is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_ALAR_PI_RESULT WHERE ID_EXECUTION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ALAR_PI_RESULT WHERE ID_EXECUTION=?";
	/**
	 * The row lock lets insertBlob obtain a BLOB locator it can write through; only insertBlob
	 * uses this query.
	 */
	private static final String SQL_READ_FORUPDATE = "SELECT * FROM CENOPE_ALAR_PI_RESULT WHERE ID_EXECUTION=? FOR UPDATE";
	
	private long idExecution;
	/**
	 * Null flags start true and modified flags start false, so an untouched new object inserts
	 * only OPTIMIST_LOCK.
	 */
	private boolean idExecutionNull = true;
	private boolean idExecutionModified = false;
	
	private java.sql.Timestamp fechaInicioTs;
	private boolean fechaInicioTsNull = true;
	private boolean fechaInicioTsModified = false;
	
	private java.sql.Date fechaFin;
	private boolean fechaFinNull = true;
	private boolean fechaFinModified = false;
	
	private long numNodos;
	private boolean numNodosNull = true;
	private boolean numNodosModified = false;
	
	private String resultado;
	private boolean resultadoNull = true;
	private boolean resultadoModified = false;
	
	/**
	 * Version counter compared in the WHERE clause of update and delete; values written by this
	 * class stay within 1..99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	private byte[] xml;
	private boolean xmlNull = true;
	private boolean xmlModified = false;
	
	public long getIdExecution() {
		return idExecution;
	}
	/**
	 * A primitive argument can never be null here, so the null flag is always cleared; use
	 * setNullIdExecution to store SQL NULL.
	 */
	public void setIdExecution(long _idExecution) {
		this.idExecution = _idExecution;
		this.idExecutionModified = true;
		this.idExecutionNull = false;
	}
	/**
	 * The value is reset to 0, so getIdExecution returns 0 for SQL NULL; only isNullIdExecution
	 * tells the two cases apart.
	 */
	public void setNullIdExecution() {
		this.idExecution = 0;
		this.idExecutionModified = true;
		this.idExecutionNull = true;
	}
	/**
	 * Delegates to sumByCriteria with _where spliced into the SQL text; when no rows match, SUM
	 * yields NULL and the result is 0.
	 */
	public static double sumIdExecution(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_EXECUTION");
	}
	public boolean isNullIdExecution() {
		return this.idExecutionNull;
	}
	public java.sql.Timestamp getFechaInicioTs() {
		return fechaInicioTs;
	}
	/**
	 * Passing null sets the null flag, which has the same effect as setNullFechaInicioTs.
	 */
	public void setFechaInicioTs(java.sql.Timestamp _fechaInicioTs) {
		this.fechaInicioTs = _fechaInicioTs;
		this.fechaInicioTsModified = true;
		this.fechaInicioTsNull = (fechaInicioTs == null);
	}
	public void setNullFechaInicioTs() {
		this.fechaInicioTs = null;
		this.fechaInicioTsModified = true;
		this.fechaInicioTsNull = true;
	}
	public boolean isNullFechaInicioTs() {
		return this.fechaInicioTsNull;
	}
	public java.sql.Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(java.sql.Date _fechaFin) {
		// The null flag is computed from the value returned by
		// SQLLanguageHelper.simpleDateWithoutTime, not from the argument.
		this.fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		this.fechaFinModified = true;
		this.fechaFinNull = (fechaFin == null);
	}
	/**
	 * Stores the argument without passing it through SQLLanguageHelper; copy uses this method so
	 * the copy keeps the exact stored Date.
	 */
	public void setFechaFinExtended(java.sql.Date _fechaFin) {
		this.fechaFin = _fechaFin;
		this.fechaFinModified = true;
		this.fechaFinNull = (fechaFin == null);
	}
	public void setNullFechaFin() {
		this.fechaFin = null;
		this.fechaFinModified = true;
		this.fechaFinNull = true;
	}
	public boolean isNullFechaFin() {
		return this.fechaFinNull;
	}
	public long getNumNodos() {
		return numNodos;
	}
	public void setNumNodos(long _numNodos) {
		this.numNodos = _numNodos;
		this.numNodosModified = true;
		this.numNodosNull = false;
	}
	public void setNullNumNodos() {
		this.numNodos = 0;
		this.numNodosModified = true;
		this.numNodosNull = true;
	}
	public static double sumNumNodos(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_NODOS");
	}
	public boolean isNullNumNodos() {
		return this.numNodosNull;
	}
	public String getResultado() {
		// Both SQL NULL and the literal text "null" come back as "", so use isNullResultado to
		// detect a real NULL.
		if (resultado == null) {
			return "";
		} else if (resultado.equals("null")) {
			return "";
		} else {
			return resultado;
		}
	}
	public void setResultado(String _resultado) {
		this.resultado = _resultado;
		this.resultadoModified = true;
		this.resultadoNull = (resultado == null);
	}
	public void setNullResultado() {
		this.resultado = null;
		this.resultadoModified = true;
		this.resultadoNull = true;
	}
	public boolean isNullResultado() {
		return this.resultadoNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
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
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	public byte[] getXml() {
		return xml;
	}
	public void setXml(byte[] _xml) {
		this.xml = _xml;
		this.xmlModified = true;
		this.xmlNull = (xml == null);
	}
	public void setNullXml() {
		this.xml = null;
		this.xmlModified = true;
		this.xmlNull = true;
	}
	public boolean isNullXml() {
		return this.xmlNull;
	}
	/**
	 * Every column is filled through a setter or a setNull method, and all of them set the
	 * modified flag, so a copy passed to insert writes every column. The Timestamp and Date
	 * references are shared with the original; only the xml array is duplicated.
	 */
	public CenopeAlarPiResult copy
	()
	{
		CenopeAlarPiResult newObj = new CenopeAlarPiResult();
		if (this.idExecutionNull) {
			newObj.setNullIdExecution();
		} else {
			newObj.setIdExecution(this.getIdExecution());
		}
		if (this.fechaInicioTsNull) {
			newObj.setNullFechaInicioTs();
		} else {
			newObj.setFechaInicioTs(this.getFechaInicioTs());
		}
		if (this.fechaFinNull) {
			newObj.setNullFechaFin();
		} else {
			newObj.setFechaFinExtended(this.getFechaFin());
		}
		if (this.numNodosNull) {
			newObj.setNullNumNodos();
		} else {
			newObj.setNumNodos(this.getNumNodos());
		}
		if (this.resultadoNull) {
			newObj.setNullResultado();
		} else {
			newObj.setResultado(this.getResultado());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.xmlNull) {
			newObj.setNullXml();
		} else {
			// The bytes get a fresh array so that changes to one object's XML content do not show
			// up in the other.
			byte[] aux = new byte[this.getXml().length];
			System.arraycopy(this.getXml(), 0, aux, 0, this.getXml().length);
			newObj.setXml(aux);
		}
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so the next
	 * update writes only the columns changed since then.
	 */
	protected void resetModifiedFlags() {
		this.idExecutionModified = false;
		this.fechaInicioTsModified = false;
		this.fechaFinModified = false;
		this.numNodosModified = false;
		this.resultadoModified = false;
		this.optimistLockModified = false;
		this.xmlModified = false;
	}
	/**
	 * Called after delete so that a following insert writes every column back, because the object
	 * no longer matches a stored row.
	 */
	protected void setModifiedFlags() {
		this.idExecutionModified = true;
		this.fechaInicioTsModified = true;
		this.fechaFinModified = true;
		this.numNodosModified = true;
		this.resultadoModified = true;
		this.optimistLockModified = true;
		this.xmlModified = true;
	}
	/**
	 * The column list and placeholder list grow together. cFirstTime is a space before the first
	 * column and a comma after it. Example: if only idExecution and resultado are modified, the
	 * columns become ' "ID_EXECUTION","RESULTADO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(91);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if (this.idExecutionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_EXECUTION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fechaInicioTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_INICIO_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fechaFinModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_FIN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numNodosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_NODOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.resultadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("RESULTADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.xmlModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("XML");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the column list is never empty even when
		// nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_ALAR_PI_RESULT(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters are bound in the same order the if-chain above appended the columns;
		// reordering one block without the other would shift every later value onto the wrong
		// column.
		int iIndex = 1;
		try {
			boolean createBlob = false;
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idExecutionModified) {
				if (this.idExecutionNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idExecution);
				}
				iIndex++;
			}
			if (this.fechaInicioTsModified) {
				if (this.fechaInicioTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.fechaInicioTs);
				}
				iIndex++;
			}
			if (this.fechaFinModified) {
				if (this.fechaFinNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The Date is sent as a Timestamp built from its milliseconds, so any time
					// part still held in fechaFin reaches the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaFin.getTime()));
				}
				iIndex++;
			}
			if (this.numNodosModified) {
				if (this.numNodosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.numNodos);
				}
				iIndex++;
			}
			if (this.resultadoModified) {
				if (this.resultadoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.resultado);
				}
				iIndex++;
			}
			if (this.xmlModified) {
				if (this.xmlNull) {
					ps.setNull(iIndex, Types.BLOB);
				} else {
					createBlob = true;
					// Only an empty Oracle LOB is stored here; insertBlob writes the bytes after
					// executeUpdate, once the row exists.
					ps.setBlob(iIndex, oracle.sql.BLOB.empty_lob());
				}
				iIndex++;
			}
			// A new row always starts at version 1, and the object is set to match so that a later
			// update or delete finds it; resetModifiedFlags below clears the flag this setter
			// raises.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
			if (createBlob) {
				insertBlob(_connection);
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after success; if an exception escapes, they stay set and a retry
		// writes the same columns.
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all seven columns whatever the modified flags say, using only the null flags to
	 * choose between NULL and the value.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			boolean createBlob = false;
			ps = _connection.prepareStatement(CenopeAlarPiResult.SQL_INSERT_ALL);
			if (this.idExecutionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idExecution);
			}
			iIndex++;
			if (this.fechaInicioTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Unlike insert, which binds the stored Timestamp as it is, this rebuilds it from
				// getTime(), which keeps precision only to the millisecond.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaInicioTs.getTime()));
			}
			iIndex++;
			if (this.fechaFinNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaFin.getTime()));
			}
			iIndex++;
			if (this.numNodosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.numNodos);
			}
			iIndex++;
			if (this.resultadoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.resultado);
			}
			iIndex++;
			if (this.xmlNull) {
				ps.setNull(iIndex, Types.BLOB);
			} else {
				createBlob = true;
				ps.setBlob(iIndex, oracle.sql.BLOB.empty_lob());
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
			if (createBlob) {
				insertBlob(_connection);
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Reselects the row by idExecution with FOR UPDATE, takes the Oracle BLOB from the XML column,
	 * truncates it to zero length and writes the whole array. It must run on the connection that
	 * wrote the row so that the row is visible. If no row is found, nothing is written.
	 */
	private void insertBlob(java.sql.Connection _connection) throws java.sql.SQLException {
		oracle.jdbc.OracleResultSet rs = null;
		PreparedStatement ps = null;
		int index = 1;
		ps = _connection.prepareStatement(CenopeAlarPiResult.SQL_READ_FORUPDATE);
		ps.setLong(index, this.idExecution);
		index++;
		rs = (oracle.jdbc.OracleResultSet) ps.executeQuery();
		if (rs.next()) {
			try {
				if (!this.xmlNull) {
					oracle.sql.BLOB blob = rs.getBLOB("XML");
					blob.trim(0);
					java.io.OutputStream os = blob.getBinaryOutputStream();
					os.write(this.xml);
					os.close();
				}
			} catch (java.io.IOException e) {
				// Only the IOException message is kept in the SQLException that replaces it.
				throw new java.sql.SQLException(e.getMessage());
			}
		}
		if (rs != null) rs.close();
		if (ps != null) ps.close();
	}
	/**
	 * Builds 'col=?' pairs for the modified columns plus OPTIMIST_LOCK, and matches on the key and
	 * the current counter. Example: with optimistLock 5 the statement sets OPTIMIST_LOCK=6 where
	 * OPTIMIST_LOCK=5; with 99 it sets 1.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(105);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idExecutionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_EXECUTION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaInicioTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaFinModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numNodosModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_NODOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.resultadoModified) {
			strSet.append(cFirstTime);
			strSet.append("RESULTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.xmlModified) {
			strSet.append(cFirstTime);
			strSet.append("XML");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// When no column was modified, no SQL runs, the counter and flags are left as they are,
		// and the method still returns true.
		if (hasColumnToUpdate) {
			boolean createBlob = false;
			StringBuffer strSentence = new StringBuffer(74 + strSet.length());
			strSentence.append("UPDATE CENOPE_ALAR_PI_RESULT SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_EXECUTION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idExecutionModified) {
					if (this.idExecutionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idExecution);
					}
					iIndex++;
				}
				if (this.fechaInicioTsModified) {
					if (this.fechaInicioTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.fechaInicioTs);
					}
					iIndex++;
				}
				if (this.fechaFinModified) {
					if (this.fechaFinNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaFin.getTime()));
					}
					iIndex++;
				}
				if (this.numNodosModified) {
					if (this.numNodosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.numNodos);
					}
					iIndex++;
				}
				if (this.resultadoModified) {
					if (this.resultadoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.resultado);
					}
					iIndex++;
				}
				if (this.xmlModified) {
					if (this.xmlNull) {
						psUpdate.setNull(iIndex, Types.BLOB);
					} else {
						createBlob = true;
						psUpdate.setBlob(iIndex, oracle.sql.BLOB.empty_lob());
					}
					iIndex++;
				}
				// the lock counter wraps back to 1 after 99
				if (this.optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key and the old counter fill the last two placeholders, after all the SET
				// values.
				psUpdate.setLong(iIndex, this.idExecution);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the row is gone or another writer has changed its counter since
				// this object was loaded.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_PI_RESULT");
				}
				if (createBlob) {
					this.insertBlob(_connection);
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The in-memory counter advances only after the row was updated, so a failed update
			// leaves it matching the stored row.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes only if the key and counter still match, and throws GcgcCorruptedRegisterException
	 * otherwise.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeAlarPiResult.SQL_DELETE);
			ps.setLong(iIndex, this.idExecution);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_PI_RESULT");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has that id; closing the statement also closes its result set under
	 * JDBC.
	 */
	public static CenopeAlarPiResult read(java.sql.Connection _connection, long _idExecution) throws java.sql.SQLException {
		CenopeAlarPiResult refCenopeAlarPiResult = new CenopeAlarPiResult();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopeAlarPiResult.SQL_READ);
		ps.setLong(iIndex, _idExecution);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeAlarPiResult.loadResultSet(rs);
		} else {
			refCenopeAlarPiResult = null;
		}
		ps.close();
		return refCenopeAlarPiResult;
	}
	/**
	 * Each null flag must directly follow the read of its own column, because wasNull reports only
	 * on the most recent getter. The BLOB is read whole into memory, and the modified flags are
	 * cleared so that a freshly loaded object updates nothing until a setter is called.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		this.idExecution = _rs.getLong("ID_EXECUTION");
		this.idExecutionNull = _rs.wasNull();
		// getTimestamp runs twice when the value is present; wasNull then refers to the second
		// read, which gives the same answer.
		if (_rs.getTimestamp("FECHA_INICIO_TS") != null) { this.fechaInicioTs = _rs.getTimestamp("FECHA_INICIO_TS"); } else { this.fechaInicioTs = null; }
		this.fechaInicioTsNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN") != null) { this.fechaFin = new java.sql.Date(_rs.getDate("FECHA_FIN").getTime()); } else { this.fechaFin = null; }
		this.fechaFinNull = _rs.wasNull();
		this.numNodos = _rs.getLong("NUM_NODOS");
		this.numNodosNull = _rs.wasNull();
		this.resultado = _rs.getString("RESULTADO");
		this.resultadoNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		java.sql.Blob blob = _rs.getBlob("XML");
		this.xmlNull = _rs.wasNull();
		if (blob == null) {
			this.xml = null;
		} else {
			// JDBC Blob positions start at 1, so this reads from the first byte for the full
			// length.
			this.xml = blob.getBytes(1L, (int) blob.length());
		}
		this.resetModifiedFlags();
	}
	/**
	 * _where and _sort are appended as raw SQL text; null or blank values omit their clause. Every
	 * matching row is loaded into the returned Vector at once.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_ALAR_PI_RESULT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeAlarPiResultes = new java.util.Vector();
		while (ls_rs.next()) {
			CenopeAlarPiResult myCenopeAlarPiResult = new CenopeAlarPiResult();
			myCenopeAlarPiResult.loadResultSet(ls_rs);
			myCenopeAlarPiResultes.addElement(myCenopeAlarPiResult);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeAlarPiResultes;
	}
	/**
	 * Reads one row ahead: the constructor advances the cursor, hasNext returns the cached result,
	 * and next loads the current row before moving on. close also closes the owning Statement, so
	 * callers must call it.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;
		public SQLIterator(java.sql.ResultSet _rs)
			throws SQLException {
			this.rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeAlarPiResult myCenopeAlarPiResult = new CenopeAlarPiResult();
				myCenopeAlarPiResult.loadResultSet(rs);
				ne = rs.next();
				return myCenopeAlarPiResult;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	/**
	 * The Statement stays open until the returned iterator's close is called.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_ALAR_PI_RESULT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeAlarPiResultes = new SQLIterator(ls_rs);
		return itCenopeAlarPiResultes;
	}
	/**
	 * COUNT(*) always returns exactly one row, so the result of next() is not checked.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ALAR_PI_RESULT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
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
		 * _columnName is spliced into the SQL; a NULL sum, as when no rows match, is read by
		 * getDouble as 0.
		 */
		private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ALAR_PI_RESULT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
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
		 * _function and _columnName are spliced into the SQL. A BigDecimal result becomes a Double
		 * and a Timestamp becomes a java.sql.Date; when no row comes back or the value is NULL,
		 * the method returns null.
		 */
		private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ALAR_PI_RESULT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
		public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException  {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException  {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_ALAR_PI_RESULT from the default generator and
	 * marks idExecution as modified, so the next insert includes the key.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdExecution(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ALAR_PI_RESULT", this.getClass().getName(), _connection));
	}
	/**
	 * Borrows a connection from Pool and returns it in finally, whether or not the sequence call
	 * succeeds.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
}
