/*
 * Maps one row of the CENOPE_PTCC_ESQUEMAS table to a mutable object and reads and writes it over
 * JDBC. Each column has a value field, a null flag and a modified flag. Setters raise the modified
 * flag, insert and update build their column lists from those flags, and loading or a successful
 * write clears them. An OPTIMIST_LOCK counter guards writes: inserts set it to 1, update advances
 * it and matches the old value in its WHERE clause, and delete also requires it. Non-null DOC
 * bytes are stored in two steps: the row first gets an empty Oracle BLOB, then insertBlob
 * reselects the row FOR UPDATE and streams the bytes in. Static helpers run search, count, sum,
 * max and min queries built from caller-supplied WHERE and ORDER BY text, and newId draws the key
 * from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

import oracle.sql.BLOB;

/**
 * One instance holds one row. State moves from setters to insert, insertAll or update, and then
 * back to unmodified; loadResultSet fills the object from a cursor positioned by the caller.
 */
public class CenopePtccEsquemas {
	/**
	 * insertAll binds parameters 1 to 12 in exactly this column order, so any change to this list
	 * must be mirrored in insertAll's binding sequence.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_ESQUEMAS(ID_PTCC_ESQUEMA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,"
			+ "UPDATE_DATE_TS,ID_PERM_TRABAJO,TITULO_DOC,FECHA,ESTADO,DOC,EXTENSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching OPTIMIST_LOCK as well as the key means a row whose lock has moved on since it was
	 * read matches nothing, and delete then throws.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_ESQUEMAS WHERE ID_PTCC_ESQUEMA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_ESQUEMAS WHERE ID_PTCC_ESQUEMA=?";
	/**
	 * FOR UPDATE locks the selected row, so insertBlob can write through the BLOB locator this
	 * query returns.
	 */
	private static final String SQL_READ_FORUPDATE = "SELECT * FROM CENOPE_PTCC_ESQUEMAS WHERE ID_PTCC_ESQUEMA=? FOR UPDATE";
	/**
	 * A primitive long cannot hold SQL NULL, so a separate null flag records that state. The value
	 * stays 0 while the flag is true.
	 */
	private long idPtccEsquema;
	/**
	 * Null flags start true, so a new object reports every column as null until it is set or
	 * loaded.
	 */
	private boolean idPtccEsquemaNull = true;
	/**
	 * Modified flags decide which columns insert and update include. They start false, so an
	 * untouched column is left out of a partial insert.
	 */
	private boolean idPtccEsquemaModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	/**
	 * Version counter for optimistic locking. update sends the next value and matches the current
	 * one; the value wraps from 99 back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	private String tituloDoc;
	private boolean tituloDocNull = true;
	private boolean tituloDocModified = false;
	private Date fecha;
	private boolean fechaNull = true;
	private boolean fechaModified = false;
	private long estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;
	/**
	 * The document bytes are never bound as a statement parameter. The row gets an empty BLOB, and
	 * insertBlob then writes these bytes into it.
	 */
	private byte[] doc;
	private boolean docNull = true;
	private boolean docModified = false;
	private String extension;
	private boolean extensionNull = true;
	private boolean extensionModified = false;

	public long getIdPtccEsquema() {
		return idPtccEsquema;
	}

	/**
	 * The id is the key that update, delete and insertBlob select on. Setting it also marks it
	 * modified, so insert includes the column.
	 */
	public void setIdPtccEsquema(long _idPtccEsquema) {
		idPtccEsquema = _idPtccEsquema;
		idPtccEsquemaModified = true;
		idPtccEsquemaNull = false;
	}

	/**
	 * Stores 0 but sets the null flag; the insert and update methods check the flag, not the
	 * value, when deciding to bind SQL NULL.
	 */
	public void setNullIdPtccEsquema() {
		idPtccEsquema = 0;
		idPtccEsquemaModified = true;
		idPtccEsquemaNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the column name. The WHERE text is appended unchanged, and
	 * an empty match yields 0.0.
	 */
	public static double sumIdPtccEsquema(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_ESQUEMA");
	}

	/**
	 * Reflects only the flag. After setNullIdPtccEsquema, getIdPtccEsquema still returns 0, so
	 * check this flag before using the value.
	 */
	public boolean isNullIdPtccEsquema() {
		return idPtccEsquemaNull;
	}

	/**
	 * Returns "" both for Java null and for the stored text "null", so callers cannot tell these
	 * apart from an empty value. isNullUpdateProgram reports only the null flag.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		} else if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	/**
	 * The null flag follows the argument, so setUpdateProgram(null) has the same effect as
	 * setNullUpdateProgram.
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

	/**
	 * Same conversion as getUpdateProgram: null and the text "null" both come back as "".
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		} else if (updateUser.equals("null")) {
			return "";
		}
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

	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * update and delete match on this value. Changing it by hand to anything other than the stored
	 * lock makes them find no row and throw.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPermTrabajo() {
		return idPermTrabajo;
	}

	public void setIdPermTrabajo(long _idPermTrabajo) {
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	public void setNullIdPermTrabajo() {
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	/**
	 * Sums ID_PERM_TRABAJO through sumByCriteria over the rows the WHERE text selects.
	 */
	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	public boolean isNullIdPermTrabajo() {
		return idPermTrabajoNull;
	}

	/**
	 * Null and the text "null" both read back as "", so copy turns a stored "null" text into "".
	 */
	public String getTituloDoc() {
		if (tituloDoc == null) {
			return "";
		} else if (tituloDoc.equals("null")) {
			return "";
		}
		return tituloDoc;
	}

	public void setTituloDoc(String _tituloDoc) {
		tituloDoc = _tituloDoc;
		tituloDocModified = true;
		tituloDocNull = (tituloDoc == null);
	}

	public void setNullTituloDoc() {
		tituloDoc = null;
		tituloDocModified = true;
		tituloDocNull = true;
	}

	public boolean isNullTituloDoc() {
		return tituloDocNull;
	}

	public Date getFecha() {
		return fecha;
	}

	/**
	 * The date passes through SQLLanguageHelper.simpleDateWithoutTime before storing, and the null
	 * flag follows the helper's result rather than the argument. setFechaExtended stores the value
	 * unchanged.
	 */
	public void setFecha(Date _fecha) {
		fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
		fechaModified = true;
		fechaNull = (fecha == null);
	}

	/**
	 * copy uses this setter so that the date it copies is not passed through the helper a second
	 * time.
	 */
	public void setFechaExtended(Date _fecha) {
		fecha = _fecha;
		fechaModified = true;
		fechaNull = (fecha == null);
	}

	public void setNullFecha() {
		fecha = null;
		fechaModified = true;
		fechaNull = true;
	}

	public boolean isNullFecha() {
		return fechaNull;
	}

	public long getEstado() {
		return estado;
	}

	public void setEstado(long _estado) {
		estado = _estado;
		estadoModified = true;
		estadoNull = false;
	}

	public void setNullEstado() {
		estado = 0;
		estadoModified = true;
		estadoNull = true;
	}

	/**
	 * Sums ESTADO through sumByCriteria over the rows the WHERE text selects.
	 */
	public static double sumEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ESTADO");
	}

	public boolean isNullEstado() {
		return estadoNull;
	}

	/**
	 * Returns the internal array itself. Changing its contents alters the stored document without
	 * raising docModified, so update will not write the change.
	 */
	public byte[] getDoc() {
		return doc;
	}

	public void setDoc(byte[] _doc) {
		doc = _doc;
		docModified = true;
		docNull = (doc == null);
	}

	public void setNullDoc() {
		doc = null;
		docModified = true;
		docNull = true;
	}

	public boolean isNullDoc() {
		return docNull;
	}

	/**
	 * Null and the text "null" both read back as "", the same as the other string getters.
	 */
	public String getExtension() {
		if (extension == null) {
			return "";
		} else if (extension.equals("null")) {
			return "";
		}
		return extension;
	}

	public void setExtension(String _extension) {
		extension = _extension;
		extensionModified = true;
		extensionNull = (extension == null);
	}

	public void setNullExtension() {
		extension = null;
		extensionModified = true;
		extensionNull = true;
	}

	public boolean isNullExtension() {
		return extensionNull;
	}

	/**
	 * Builds the copy through the public setters, so every flag in the copy is modified regardless
	 * of the source's flags. Inserting a copy therefore writes every column. String values pass
	 * through the getters, and timestamp and date objects are shared between the two instances.
	 */
	public CenopePtccEsquemas copy() {
		CenopePtccEsquemas newObj = new CenopePtccEsquemas();
		if (idPtccEsquemaNull) {
			newObj.setNullIdPtccEsquema();
		} else {
			newObj.setIdPtccEsquema(getIdPtccEsquema());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idPermTrabajoNull) {
			newObj.setNullIdPermTrabajo();
		} else {
			newObj.setIdPermTrabajo(getIdPermTrabajo());
		}
		if (tituloDocNull) {
			newObj.setNullTituloDoc();
		} else {
			newObj.setTituloDoc(getTituloDoc());
		}
		if (fechaNull) {
			newObj.setNullFecha();
		} else {
			newObj.setFechaExtended(getFecha());
		}
		if (estadoNull) {
			newObj.setNullEstado();
		} else {
			newObj.setEstado(getEstado());
		}
		if (docNull) {
			newObj.setNullDoc();
		} else {
			// The bytes are copied into a new array, so later writes to either object's array do
			// not affect the other.
			byte[] aux = new byte[getDoc().length];
			System.arraycopy(getDoc(), 0, aux, 0, getDoc().length);
			newObj.setDoc(aux);
		}
		if (extensionNull) {
			newObj.setNullExtension();
		} else {
			newObj.setExtension(getExtension());
		}
		return newObj;
	}

	/**
	 * Called after a successful load, insert, insertAll or update, so the object then matches the
	 * stored row and a later update only sends new changes.
	 */
	protected void resetModifiedFlags() {
		idPtccEsquemaModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idPermTrabajoModified = false;
		tituloDocModified = false;
		fechaModified = false;
		estadoModified = false;
		docModified = false;
		extensionModified = false;
	}

	/**
	 * After a delete, every column is marked modified, so a later insert writes the full row back
	 * from the values still held.
	 */
	protected void setModifiedFlags() {
		idPtccEsquemaModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idPermTrabajoModified = true;
		tituloDocModified = true;
		fechaModified = true;
		estadoModified = true;
		docModified = true;
		extensionModified = true;
	}

	/**
	 * Builds an INSERT with only the modified columns, quoted, plus OPTIMIST_LOCK every time;
	 * unmodified columns get whatever the table supplies. For example, with only the id and
	 * tituloDoc set the SQL is INSERT INTO CENOPE_PTCC_ESQUEMAS(
	 * "ID_PTCC_ESQUEMA","TITULO_DOC","OPTIMIST_LOCK") VALUES ( ?,?,?). The method returns true or
	 * throws.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(165);
		StringBuffer strValues = new StringBuffer(36);
		// Starts as a space and becomes a comma after the first column, so separators appear only
		// between items; the leading space is harmless in SQL.
		char cFirstTime = ' ';
		if (idPtccEsquemaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PTCC_ESQUEMA");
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
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPermTrabajoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tituloDocModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TITULO_DOC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (estadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (docModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DOC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (extensionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EXTENSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The lock column is added last and unconditionally, which matches the final parameter
		// bound after the loop of optional columns.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 44 covers the fixed text around the lists. StringBuffer grows anyway, so this only sizes
		// the first allocation.
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_ESQUEMAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Parameters must be bound in the same order the columns were appended above; otherwise
		// values land in the wrong columns.
		int iIndex = 1;
		try {
			boolean createBlob = false;
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPtccEsquemaModified) {
				if (idPtccEsquemaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPtccEsquema);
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
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			if (idPermTrabajoModified) {
				if (idPermTrabajoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPermTrabajo);
				}
				iIndex++;
			}
			if (tituloDocModified) {
				if (tituloDocNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tituloDoc);
				}
				iIndex++;
			}
			if (fechaModified) {
				if (fechaNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The date is bound as a Timestamp built from its milliseconds, so any
					// time-of-day it carries is sent as well.
					ps.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
				}
				iIndex++;
			}
			if (estadoModified) {
				if (estadoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, estado);
				}
				iIndex++;
			}
			if (docModified) {
				if (docNull) {
					ps.setNull(iIndex, java.sql.Types.BLOB);
				} else {
					createBlob = true;
					// Only an empty locator goes in here. The bytes are written after
					// executeUpdate, when the row exists and insertBlob can select it by
					// idPtccEsquema.
					ps.setBlob(iIndex, oracle.sql.BLOB.empty_lob());
				}
				iIndex++;
			}
			if (extensionModified) {
				if (extensionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, extension);
				}
				iIndex++;
			}
			//optimistLockModified is true allways
			ps.setLong(iIndex, 1);
			// The local lock is set to 1 before executing. If executeUpdate throws, the object
			// keeps that value and all its modified flags, because the reset below is skipped.
			setOptimistLock(1);
			ps.executeUpdate();
			// Must follow executeUpdate on the same connection, so the FOR UPDATE select in
			// insertBlob can see the new row.
			if (createBlob) {
				insertBlob(_connection);
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all twelve columns whatever their modified flags, using the null flags alone to
	 * choose NULL. The lock is forced to 1 as in insert.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			boolean createBlob = false;
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPtccEsquemaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPtccEsquema);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// Rebuilding from getTime keeps millisecond precision but drops finer nanoseconds;
				// insert and update bind the stored Timestamp directly.
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			if (idPermTrabajoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPermTrabajo);
			}
			iIndex++;
			if (tituloDocNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tituloDoc);
			}
			iIndex++;
			if (fechaNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
			}
			iIndex++;
			if (estadoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, estado);
			}
			iIndex++;
			if (docNull) {
				ps.setNull(iIndex, java.sql.Types.BLOB);
			} else {
				createBlob = true;
				ps.setBlob(iIndex, oracle.sql.BLOB.empty_lob());
			}
			iIndex++;
			if (extensionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, extension);
			}
			iIndex++;
			//optimistLockModified is true allways
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
			if (createBlob) {
				insertBlob(_connection);
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Reselects the row by idPtccEsquema with a row lock, empties its BLOB and streams doc into
	 * it. If no row matches, nothing is written and no error is raised. An IOException becomes an
	 * SQLException carrying only its message.
	 */
	private void insertBlob(Connection _connection) throws SQLException {
		oracle.jdbc.OracleResultSet rs = null;
		PreparedStatement ps = null;
		int index = 1;
		ps = _connection.prepareStatement(SQL_READ_FORUPDATE);
		ps.setLong(index, idPtccEsquema);
		index++;
		rs = (oracle.jdbc.OracleResultSet) ps.executeQuery();
		if (rs.next()) {
			BLOB blob;
			OutputStream os;
			try {
				if (!docNull) {
					blob = rs.getBLOB("DOC");
					// Truncating to zero first stops a shorter new document from leaving the old
					// content's tail bytes behind the newly written ones.
					blob.trim(0);
					os = blob.getBinaryOutputStream();
					os.write(doc);
					os.close();
				}
			} catch (IOException e) {
				throw new SQLException(e.getMessage());
			}
		}
		if (rs != null) {
			rs.close();
		}
		if (ps != null) {
			ps.close();
		}
	}

	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK. For example, with tituloDoc
	 * modified and lock 5 it runs UPDATE CENOPE_PTCC_ESQUEMAS SET  TITULO_DOC=?,OPTIMIST_LOCK=?
	 * WHERE ID_PTCC_ESQUEMA=? AND OPTIMIST_LOCK=? with 6 and 5 bound. With nothing modified it
	 * returns true without touching the database.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(189);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idPtccEsquemaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_ESQUEMA");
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
		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPermTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tituloDocModified) {
			strSet.append(cFirstTime);
			strSet.append("TITULO_DOC");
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
		if (estadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (docModified) {
			strSet.append(cFirstTime);
			strSet.append("DOC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (extensionModified) {
			strSet.append(cFirstTime);
			strSet.append("EXTENSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is appended every time, but the statement is only built and run when
		// some other column was modified.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			boolean createBlob = false;
			StringBuffer strSentence = new StringBuffer(76 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_ESQUEMAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_ESQUEMA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPtccEsquemaModified) {
					if (idPtccEsquemaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPtccEsquema);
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
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
				if (idPermTrabajoModified) {
					if (idPermTrabajoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPermTrabajo);
					}
					iIndex++;
				}
				if (tituloDocModified) {
					if (tituloDocNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tituloDoc);
					}
					iIndex++;
				}
				if (fechaModified) {
					if (fechaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
					}
					iIndex++;
				}
				if (estadoModified) {
					if (estadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, estado);
					}
					iIndex++;
				}
				if (docModified) {
					if (docNull) {
						psUpdate.setNull(iIndex, java.sql.Types.BLOB);
					} else {
						createBlob = true;
						psUpdate.setBlob(iIndex, oracle.sql.BLOB.empty_lob());
					}
					iIndex++;
				}
				if (extensionModified) {
					if (extensionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, extension);
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
				// larger value becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// optimistLockModified is true allways
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// These two parameters fill the WHERE clause: the key and the lock value the
				// object currently holds, not the new one.
				psUpdate.setLong(iIndex, idPtccEsquema);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means the key no longer exists or another writer has already advanced
				// the lock.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_ESQUEMAS");
				}
				if (createBlob) {
					insertBlob(_connection);
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The new lock and the reset happen only after the statement and any BLOB write
			// succeed. A failure leaves the old lock and flags in place, so the same changes can
			// be retried.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Matches on both key and lock and throws when no row is removed. Afterwards the field values
	 * stay, and every flag is set to modified for a possible reinsert.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPtccEsquema);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_ESQUEMAS");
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
	 * Returns null when no row has the given key. Closing the statement also closes its result
	 * set, as JDBC requires.
	 */
	public static CenopePtccEsquemas read(Connection _connection, long _idPtccEsquema) throws SQLException {
		CenopePtccEsquemas refCenopePtccEsquemas = new CenopePtccEsquemas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPtccEsquema);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccEsquemas.loadResultSet(rs);
		} else {
			refCenopePtccEsquemas = null;
		}
		ps.close();
		return refCenopePtccEsquemas;
	}

	/**
	 * Reads the caller's current row by column name and does not move the cursor. Each wasNull
	 * call must come directly after the get for the same column, because it reports only the most
	 * recent read. Ends by clearing the modified flags.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPtccEsquema = _rs.getLong("ID_PTCC_ESQUEMA");
		idPtccEsquemaNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getTimestamp runs twice on the same column, and wasNull below reports the second call,
		// which read that same column, so the flag is correct.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		tituloDoc = _rs.getString("TITULO_DOC");
		tituloDocNull = _rs.wasNull();
		// FECHA is read as a Timestamp and wrapped in a java.sql.Date from its milliseconds, so
		// any stored time-of-day is kept.
		if (_rs.getTimestamp("FECHA") != null) {
			fecha = new Date(_rs.getTimestamp("FECHA").getTime());
		} else {
			fecha = null;
		}
		fechaNull = _rs.wasNull();
		estado = _rs.getLong("ESTADO");
		estadoNull = _rs.wasNull();
		Blob blob = _rs.getBlob("DOC");
		// Recorded directly after getBlob so it reflects DOC rather than a later column.
		docNull = _rs.wasNull();
		if (blob == null) {
			doc = null;
		} else {
			// JDBC BLOB offsets start at 1. The whole document is read into memory, and its length
			// is cast to int.
			doc = blob.getBytes(1, (int) blob.length());
		}
		extension = _rs.getString("EXTENSION");
		extensionNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Appends the WHERE and ORDER BY text unchanged, skipping null or blank values. For example,
	 * ("ESTADO = 1", "FECHA") gives SELECT * FROM CENOPE_PTCC_ESQUEMAS WHERE ESTADO = 1  ORDER BY
	 * FECHA. Every row, including its document bytes, is loaded into the Vector before returning.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_ESQUEMAS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccEsquemases = new Vector();
		while (ls_rs.next()) {
			CenopePtccEsquemas myCenopePtccEsquemas = new CenopePtccEsquemas();
			myCenopePtccEsquemas.loadResultSet(ls_rs);
			myCenopePtccEsquemases.addElement(myCenopePtccEsquemas);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccEsquemases;
	}

	// It is the client responsibility to close the iterator
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search but loads rows one at a time as the iterator advances.
		// The statement stays open until the iterator's close releases it.
		String query = "SELECT * FROM CENOPE_PTCC_ESQUEMAS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccEsquemases = new SQLIterator(ls_rs);
		return itCenopePtccEsquemases;
	}

	/**
	 * COUNT(*) without GROUP BY yields exactly one row, which is why the result of next is not
	 * checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_ESQUEMAS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * The column name and WHERE text are placed into the SQL as given. SUM over no matching rows
	 * is SQL NULL, and getDouble turns that into 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_ESQUEMAS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/** @param _function : common values MAX|MIN */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		// The function and column are spliced into the SQL as given. A numeric BigDecimal result
		// becomes a Double and a Timestamp becomes a java.sql.Date with the same milliseconds;
		// other types pass through as the driver returns them. The result is null when there is no
		// row or the value is SQL NULL, for example MAX over no matching rows.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_ESQUEMAS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// The conversion depends on the used driver, I don't know how works with other
			// drivers
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * The result may be a Double, a Date, another driver type or null; see functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Gets the next value for CENOPE_SEQ_PTCC_ESQUEMAS from the default generator, passing this
	 * class's name, and stores it through the setter. The id is then non-null and modified, ready
	 * for insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPtccEsquema((SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_PTCC_ESQUEMAS", getClass().getName(), _connection)));
	}

	/**
	 * Borrows a pooled connection only for the sequence call and returns it in finally, even when
	 * generation throws.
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
	 * This is an adapter between the cursor concept of the sql driver and the
	 * iterator concept.
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * This is the open cursor from searchIterator, already positioned on the row the next call
		 * to next will load.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Advancing once here lets hasNext answer without moving the cursor; the stored result
			// of next always describes the row waiting to be loaded.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row first, then advances, so the next hasNext call reflects the row
		 * after it. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccEsquemas myCenopePtccEsquemas = new CenopePtccEsquemas();
				myCenopePtccEsquemas.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccEsquemas;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is taken before the result set is closed, because JDBC does not allow
			// getStatement on a closed result set. Closing the statement releases what
			// searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
