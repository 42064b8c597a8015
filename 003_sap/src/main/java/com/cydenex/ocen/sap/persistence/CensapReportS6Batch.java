/*
 * Maps one row of the CENSAP_REPORT_S6_BATCH table to an in-memory record and runs the SQL to
 * insert, update, delete, read and search such rows over a caller-supplied JDBC Connection. Each
 * column is held as a value plus a null flag and a modified flag; setters raise both flags,
 * loadResultSet and a successful write clear the modified flags, and insert and update put only
 * modified columns into their SQL. OPTIMIST_LOCK acts as a version number: insert writes 1, update
 * matches the current value and writes the next one, and update and delete throw when no row
 * matches. Static helpers build SELECT, COUNT, SUM, MAX and MIN queries from caller-supplied WHERE
 * and ORDER BY fragments, and searchIterator streams rows through the nested SQLIterator, which
 * the caller must close.
 */
package com.cydenex.ocen.sap.persistence;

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
 * Repository for table CENSAP_REPORT_S6_BATCH.
 *
 */
public class CensapReportS6Batch {

	/**
	 * Fixed-order statement used by insertAll; its twelve placeholders are bound in exactly this
	 * column order, with OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_REPORT_S6_BATCH(ID_REPORT_S6_BATCH,ID_TEMPLATE,DESCRIPCION,TIPO_INFORME,NOMBRE_INFORME,ESTADO,CORREO,UPDATE_PROGRAM,UPDATE_USER,FEC_HOR_ACT,FEC_HOR_CREACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";


	/**
	 * Matches both the key and the version number, so a row that another write has already changed
	 * or removed is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_REPORT_S6_BATCH WHERE ID_REPORT_S6_BATCH=? AND OPTIMIST_LOCK=?";

	/**
	 * Key lookup used by read; at most the first matching row is loaded.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_REPORT_S6_BATCH WHERE ID_REPORT_S6_BATCH=?";

	/**
	 * Each column below has three fields: the value, a flag that is true while the column is SQL
	 * NULL (true on a new object), and a flag that is true once the value has changed since the
	 * last load or successful write.
	 */
	private long idReportS6Batch;
	private boolean idReportS6BatchNull = true;
	private boolean idReportS6BatchModified = false;

	private long idTemplate;
	private boolean idTemplateNull = true;
	private boolean idTemplateModified = false;

	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;

	private String tipoInforme;
	private boolean tipoInformeNull = true;
	private boolean tipoInformeModified = false;

	private String nombreInforme;
	private boolean nombreInformeNull = true;
	private boolean nombreInformeModified = false;

	private String estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;

	private String correo;
	private boolean correoNull = true;
	private boolean correoModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Version number for optimistic locking; insert sets it to 1 and update moves it forward
	 * within 1 to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Both date columns hold java.sql.Date and are written as a Timestamp built from getTime(), so
	 * whatever time part the value carries is sent with it.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	/**
	 * Returns 0 while the column is NULL, so use isNullIdReportS6Batch to tell NULL apart from a
	 * real zero.
	 */
	public long getIdReportS6Batch() { return idReportS6Batch;}

	/**
	 * Besides storing the value, marks the column as non-NULL and pending, so the next insert or
	 * update includes it.
	 */
	public void setIdReportS6Batch(long _idReportS6Batch) {
 		idReportS6Batch = _idReportS6Batch;
		idReportS6BatchModified = true;
		idReportS6BatchNull = false;
	}

	/**
	 * Stores 0 but flags the column NULL, so insert and update bind SQL NULL rather than the 0.
	 */
	public void setNullIdReportS6Batch() {
		idReportS6Batch = 0L;
		idReportS6BatchModified = true;
		idReportS6BatchNull = true;
	}

	/**
	 * 
	 * @param _connection
	 * @param _where
	 * @return double
	 * @throws SQLException
	 */
	public static double sumIdReportS6Batch(Connection _connection, String _where) throws SQLException {
		// Sums the key column over the rows matching the optional WHERE fragment; see
		// sumByCriteria for the zero result on no rows.
		return sumByCriteria(_connection, _where, "ID_REPORT_S6_BATCH");
	}

	public boolean isNullIdReportS6Batch() { return idReportS6BatchNull; }

	public long getIdTemplate() { return idTemplate;}

	public void setIdTemplate(long _idTemplate) {
 		idTemplate = _idTemplate;
		idTemplateModified = true;
		idTemplateNull = false;
	}

	public void setNullIdTemplate() {
		idTemplate = 0L;
		idTemplateModified = true;
		idTemplateNull = true;
	}

	/**
	 * 
	 * @param _connection
	 * @param _where
	 * @return double
	 * @throws SQLException
	 */
	public static double sumIdTemplate(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TEMPLATE");
	}

	public boolean isNullIdTemplate() { return idTemplateNull; }

	/**
	 * Returns "" both when the value is null and when it is the literal text "null", so a caller
	 * cannot tell those apart from a real empty string; isNullDescripcion reports only the null
	 * flag. The other String getters below follow the same rule.
	 */
	public String getDescripcion() { 
		if (descripcion == null) {
			return "";
	 	}
		if (descripcion.equals("null")) {
			return "";
	 	}
		 return descripcion;
	}

	/**
	 * Passing null is the same as setNullDescripcion: the null flag follows the argument and the
	 * column is still marked pending.
	 */
	public void setDescripcion(String _descripcion) {
 		descripcion = _descripcion;
		descripcionModified = true;
		descripcionNull = (descripcion == null);
	}

	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}

	public boolean isNullDescripcion() { return descripcionNull; }

	public String getTipoInforme() { 
		if (tipoInforme == null) {
			return "";
	 	}
		if (tipoInforme.equals("null")) {
			return "";
	 	}
		 return tipoInforme;
	}

	public void setTipoInforme(String _tipoInforme) {
 		tipoInforme = _tipoInforme;
		tipoInformeModified = true;
		tipoInformeNull = (tipoInforme == null);
	}

	public void setNullTipoInforme() {
		tipoInforme = null;
		tipoInformeModified = true;
		tipoInformeNull = true;
	}

	public boolean isNullTipoInforme() { return tipoInformeNull; }

	public String getNombreInforme() { 
		if (nombreInforme == null) {
			return "";
	 	}
		if (nombreInforme.equals("null")) {
			return "";
	 	}
		 return nombreInforme;
	}

	public void setNombreInforme(String _nombreInforme) {
 		nombreInforme = _nombreInforme;
		nombreInformeModified = true;
		nombreInformeNull = (nombreInforme == null);
	}

	public void setNullNombreInforme() {
		nombreInforme = null;
		nombreInformeModified = true;
		nombreInformeNull = true;
	}

	public boolean isNullNombreInforme() { return nombreInformeNull; }

	public String getEstado() { 
		if (estado == null) {
			return "";
	 	}
		if (estado.equals("null")) {
			return "";
	 	}
		 return estado;
	}

	public void setEstado(String _estado) {
 		estado = _estado;
		estadoModified = true;
		estadoNull = (estado == null);
	}

	public void setNullEstado() {
		estado = null;
		estadoModified = true;
		estadoNull = true;
	}

	public boolean isNullEstado() { return estadoNull; }

	public String getCorreo() { 
		if (correo == null) {
			return "";
	 	}
		if (correo.equals("null")) {
			return "";
	 	}
		 return correo;
	}

	public void setCorreo(String _correo) {
 		correo = _correo;
		correoModified = true;
		correoNull = (correo == null);
	}

	public void setNullCorreo() {
		correo = null;
		correoModified = true;
		correoNull = true;
	}

	public boolean isNullCorreo() { return correoNull; }

	public String getUpdateProgram() { 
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

	public boolean isNullUpdateProgram() { return updateProgramNull; }

	public long getOptimistLock() { return optimistLock;}

	public void setOptimistLock(long _optimistLock) {
 		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * 
	 * @param _connection
	 * @param _where
	 * @return double
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() { return optimistLockNull; }

	public String getUpdateUser() { 
		if (updateUser == null) {
			return "";
	 	}
		if (updateUser.equals("null")) {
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

	public boolean isNullUpdateUser() { return updateUserNull; }

	/**
	 * Returns the stored reference, which is null while the column is NULL.
	 */
	public Date getFecHorAct() { return fecHorAct;}

	/**
	 * 
	 * @param _fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct) {
 		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime, not the argument itself;
 		// use setFecHorActExtended to store the value unchanged. The null flag follows the stored
 		// result.
 		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * @param _fecHorAct Date
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
 		// Stores the date as given, with no helper conversion; copy uses this variant so the
 		// copied value is not converted again.
 		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() { return fecHorActNull; }

	public Date getFecHorCreacion() { return fecHorCreacion;}

	/**
	 * 
	 * @param _fecHorCreacion
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
 		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
	 * @param _fecHorCreacion Date
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
 		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() { return fecHorCreacionNull; }

	/**
	 * 
	 * @return CensapReportS6Batch
	 */
	public CensapReportS6Batch copy() {
		// Rebuilds the record through the public setters, so every column of the copy that is set
		// or nulled is marked pending, even if the source was freshly loaded; an insert of the
		// copy therefore writes all columns.
		CensapReportS6Batch newObj = new CensapReportS6Batch(); 
		if (idReportS6BatchNull) {
			newObj.setNullIdReportS6Batch();
		} else {
			newObj.setIdReportS6Batch(getIdReportS6Batch());
		}
		if (idTemplateNull) {
			newObj.setNullIdTemplate();
		} else {
			newObj.setIdTemplate(getIdTemplate());
		}
		// Copies through getDescripcion, so a stored null or "null" text in a non-NULL column
		// reaches the copy as ""; the same holds for every String column below.
		if (descripcionNull) {
			newObj.setNullDescripcion();
		} else {
			newObj.setDescripcion(getDescripcion());
		}
		if (tipoInformeNull) {
			newObj.setNullTipoInforme();
		} else {
			newObj.setTipoInforme(getTipoInforme());
		}
		if (nombreInformeNull) {
			newObj.setNullNombreInforme();
		} else {
			newObj.setNombreInforme(getNombreInforme());
		}
		if (estadoNull) {
			newObj.setNullEstado();
		} else {
			newObj.setEstado(getEstado());
		}
		if (correoNull) {
			newObj.setNullCorreo();
		} else {
			newObj.setCorreo(getCorreo());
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
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// The Extended setter keeps the stored date unchanged instead of passing it through
			// the helper a second time.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		}
		return newObj;
	}

	/**
	 * Called after a load or a successful insert, insertAll or update, so later writes send only
	 * columns changed afterwards.
	 */
	protected void resetModifiedFlags() {
		idReportS6BatchModified = false;
		idTemplateModified = false;
		descripcionModified = false;
		tipoInformeModified = false;
		nombreInformeModified = false;
		estadoModified = false;
		correoModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		updateUserModified = false;
		fecHorActModified = false;
		fecHorCreacionModified = false;
	}

	/**
	 * Called after a delete so that a later insert of the same object writes every column.
	 */
	protected void setModifiedFlags() {
		idReportS6BatchModified = true;
		idTemplateModified = true;
		descripcionModified = true;
		tipoInformeModified = true;
		nombreInformeModified = true;
		estadoModified = true;
		correoModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		updateUserModified = true;
		fecHorActModified = true;
		fecHorCreacionModified = true;
	}

	/**
	 *
	 * @param _connection 
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The two buffers collect the column list and the matching placeholder list; their initial
		// sizes are only capacity hints.
		StringBuffer strColumns = new StringBuffer(179);
		StringBuffer strValues = new StringBuffer(36);
		// Holds the separator for the next item: a space before the first column and a comma after
		// it, so the lists never start with a comma.
		char cFirstTime = ' ';
		// Default
		if (!fecHorActModified) {
			// When the caller has not set the update timestamp, it defaults to the current time
			// through setFecHorAct, which marks it pending so it enters the column list below.
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		// Column names here are wrapped in double quotes as quoted identifiers; the order of these
		// blocks must match the binding blocks below, or values land in the wrong columns.
		if (idReportS6BatchModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("ID_REPORT_S6_BATCH");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idTemplateModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("ID_TEMPLATE");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (descripcionModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("DESCRIPCION");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoInformeModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("TIPO_INFORME");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nombreInformeModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("NOMBRE_INFORME");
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
		if (correoModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("CORREO");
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
		if (fecHorActModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("FEC_HOR_ACT");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
	 		strColumns.append(cFirstTime);
	 		strColumns.append('"');
	 		strColumns.append("FEC_HOR_CREACION");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally as the last column. Example: with only the key
		// and ESTADO set, the statement becomes INSERT INTO CENSAP_REPORT_S6_BATCH(
		// "ID_REPORT_S6_BATCH","ESTADO","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
		strColumns.append(cFirstTime);
 		strColumns.append('"');
 		strColumns.append("OPTIMIST_LOCK");
 		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The extra 46 characters cover the fixed INSERT text around the two lists.
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSAP_REPORT_S6_BATCH(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		// Execute insert
		PreparedStatement ps = null;
		// Placeholder position, advanced only for columns that were added above, so the binding
		// sequence mirrors the column list.
		int iIndex = 1;
		try {
			// A pending column with its null flag set is bound as SQL NULL with the JDBC type
			// matching the column kind: NUMERIC, VARCHAR or DATE.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idReportS6BatchModified) {
				if (idReportS6BatchNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idReportS6Batch);
				}
				iIndex++;
			}
			if (idTemplateModified) {
				if (idTemplateNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idTemplate);
				}
				iIndex++;
			}
			if (descripcionModified) {
				if (descripcionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, descripcion);
				}
				iIndex++;
			}
			if (tipoInformeModified) {
				if (tipoInformeNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tipoInforme);
				}
				iIndex++;
			}
			if (nombreInformeModified) {
				if (nombreInformeNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, nombreInforme);
				}
				iIndex++;
			}
			if (estadoModified) {
				if (estadoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, estado);
				}
				iIndex++;
			}
			if (correoModified) {
				if (correoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, correo);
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
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK, and a new row always starts at version
			// 1.
			ps.setLong(iIndex, 1);
			// The field is set before executeUpdate, so it already reads 1 even if the insert then
			// fails; the modified flags stay set in that case because the reset below is skipped.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close(); 
			}
		}
		// Reached only after executeUpdate returns; an SQLException skips it, so the same pending
		// columns are sent on a retry.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column whatever the modified flags say, binding NULL for each column whose null
	 * flag is set, and unlike insert applies no default to FEC_HOR_ACT.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Execute insert
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binding order below follows SQL_INSERT_ALL exactly: key, template, five text
			// columns, UPDATE_PROGRAM, UPDATE_USER, the two dates, then the version.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idReportS6BatchNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idReportS6Batch);
			}
			iIndex++;
			if (idTemplateNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idTemplate);
			}
			iIndex++;
			if (descripcionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, descripcion);
			}
			iIndex++;
			if (tipoInformeNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tipoInforme);
			}
			iIndex++;
			if (nombreInformeNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, nombreInforme);
			}
			iIndex++;
			if (estadoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, estado);
			}
			iIndex++;
			if (correoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, correo);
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
			// A date column never set on this object is still NULL here, because insertAll applies
			// no current-time default.
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			// The twelfth placeholder is OPTIMIST_LOCK, written as 1 as in insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close(); 
			}
		}
		// Clears the pending flags once the row is stored, as insert does.
		resetModifiedFlags();
		return true;
	}

	/**
	 * 
	 * @param _connection  
	 * @return boolean
	 * @throws SQLException,GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		// Builds the SET list from modified columns only, in the same order as the binding blocks
		// below.
		StringBuffer strSet = new StringBuffer(203);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next version to write; computed from the current field just before binding.
		long lNextOptimistLock = 1;
		// Default
		if (!fecHorActModified) {
			// Same current-time default as insert; because of it FEC_HOR_ACT is always pending at
			// this point, so the SET list holds at least that column and OPTIMIST_LOCK.
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idReportS6BatchModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_REPORT_S6_BATCH");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idTemplateModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TEMPLATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descripcionModified) {
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoInformeModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_INFORME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nombreInformeModified) {
			strSet.append(cFirstTime);
			strSet.append("NOMBRE_INFORME");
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
		if (correoModified) {
			strSet.append(cFirstTime);
			strSet.append("CORREO");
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
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OptimistLock column always change
		strSet.append(cFirstTime);
 		strSet.append("OPTIMIST_LOCK");
  		strSet.append("=?");
		// When true, the statement is built and run; the version field and modified flags change
		// only on that path.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENSAP_REPORT_S6_BATCH SET ");
			strSentence.append(strSet);
			// The row is matched by the current key field and the version this object last saw, so
			// a concurrent change that bumped the version makes the match fail.
			strSentence.append(" WHERE ID_REPORT_S6_BATCH=? AND OPTIMIST_LOCK=?");
			// Execute update
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idReportS6BatchModified) {
					if (idReportS6BatchNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idReportS6Batch);
					}
					iIndex++;
				}
				if (idTemplateModified) {
					if (idTemplateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idTemplate);
					}
					iIndex++;
				}
				if (descripcionModified) {
					if (descripcionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, descripcion);
					}
					iIndex++;
				}
				if (tipoInformeModified) {
					if (tipoInformeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tipoInforme);
					}
					iIndex++;
				}
				if (nombreInformeModified) {
					if (nombreInformeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, nombreInforme);
					}
					iIndex++;
				}
				if (estadoModified) {
					if (estadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, estado);
					}
					iIndex++;
				}
				if (correoModified) {
					if (correoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, correo);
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
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				// Versions cycle within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps back to
				// 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// Binding order after the SET columns: the new version, then the key and the old
				// version for the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idReportS6Batch);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means the key is gone or the stored version differs from this
				// object's; the exception leaves the version field and modified flags unchanged,
				// so the caller can read the row again before retrying.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_REPORT_S6_BATCH");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close(); 
				}
			}
			// Set optimistLock
			setOptimistLock(lNextOptimistLock);
			// Runs after the new version is stored in the field, so the next update of this object
			// matches the row just written.
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 *
	 * @param _connection 
	 * @return boolean
	 * @throws SQLException,GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds the key and the version this object holds, so the delete succeeds only if the
			// row has not changed since it was loaded or last written.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idReportS6Batch);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// No deleted row raises the same exception as a failed update, with the same message
			// text.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_REPORT_S6_BATCH");
			}
		} finally {
			if (ps != null) {
				ps.close(); 
			}
		}
		// Marks every column pending so the object can be inserted again in full.
		setModifiedFlags();
		return true;
	}

	/**
	 * 
	 * @param _connection 
	 * @param _idReportS6Batch
	 * @return CensapReportS6Batch
	 * @throws SQLException
	 */
	public static CensapReportS6Batch read(Connection _connection, long _idReportS6Batch) throws SQLException {
		// Returns a loaded record when the key exists and null when it does not, so callers must
		// check for null.
		CensapReportS6Batch refCensapReportS6Batch = new CensapReportS6Batch();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idReportS6Batch);
		iIndex++;
		// Only the first row is used; the key is expected to identify at most one row.
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCensapReportS6Batch.loadResultSet(rs);
		} else {
			refCensapReportS6Batch = null;
		}
		// Close PreparedStatement
		ps.close();
		return refCensapReportS6Batch;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each getter is followed at once by wasNull, since wasNull reports only on the most
		// recent get and getLong returns 0 for SQL NULL.
		idReportS6Batch = _rs.getLong("ID_REPORT_S6_BATCH");
		idReportS6BatchNull = _rs.wasNull();
		idTemplate = _rs.getLong("ID_TEMPLATE");
		idTemplateNull = _rs.wasNull();
		descripcion = _rs.getString("DESCRIPCION");
		descripcionNull = _rs.wasNull();
		tipoInforme = _rs.getString("TIPO_INFORME");
		tipoInformeNull = _rs.wasNull();
		nombreInforme = _rs.getString("NOMBRE_INFORME");
		nombreInformeNull = _rs.wasNull();
		estado = _rs.getString("ESTADO");
		estadoNull = _rs.wasNull();
		correo = _rs.getString("CORREO");
		correoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
	    // getDate is called a second time to copy the value into a new Date; the following wasNull
	    // therefore reflects that last call on this column.
	    if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
	    if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();

		// Reset Modified Flags
		resetModifiedFlags();
	}

	/**
	 * Se toma el Connection que se quiera sacar de Pool  
	 * @param _connection
	 * @param _where 
	 * @param _sort
	 * @return Vector
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are inserted into the SQL text verbatim, so they must be valid SQL
		// fragments for this table; null or blank values simply drop the clause.
		String query = "SELECT * FROM CENSAP_REPORT_S6_BATCH ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		// Every matching row is loaded into memory before returning; an empty Vector means no
		// match.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapReportS6Batches = new Vector();
		// Each row gets a fresh object filled by loadResultSet, so every element starts with no
		// pending changes.
		while (ls_rs.next()){
			CensapReportS6Batch myCensapReportS6Batch = new CensapReportS6Batch();
			myCensapReportS6Batch.loadResultSet(ls_rs);
			myCensapReportS6Batches.addElement(myCensapReportS6Batch);
		}
		// Close Statement
		ls_rs.close();
		myStatement.close();
		return myCensapReportS6Batches;
	}

	/**
	 * 
	 * @param _connection 
	 * @param _where 
	 * @param _sort
	 * @return ISQLIterator
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search, but returns a cursor instead of loading every row at
		// once.
		String query = "SELECT * FROM CENSAP_REPORT_S6_BATCH ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The Statement and ResultSet stay open here; they are released only when the caller calls
		// close on the returned iterator.
		ISQLIterator itCensapReportS6Batches = new SQLIterator(ls_rs);
		return itCensapReportS6Batches;
	}

	/**
	 * Se toma el Connection que se quiera sacar de Pool  
	 * @param _connection
	 * @param _where 
	 * @return long
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// _where is inserted verbatim as in search; a null or blank value counts all rows.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_REPORT_S6_BATCH ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) without GROUP BY always returns exactly one row, so the result of next() is not
		// checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		// Close Statement
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * @param _connection 
	 * @param _where 
	 * @param _columnName 
	 * @return double
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// _columnName is placed in the SQL as given, so it must be a numeric column of this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_REPORT_S6_BATCH ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows yields SQL NULL, which getDouble returns as 0, so an empty
		// match and a real total of zero look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		// Close Statement
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * @param _connection 
	 * @param _where 
	 * @param _columnName 
	 * @param _function
	 * @return Object
	 * @throws SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// _function and _columnName are placed in the SQL unchanged; only MAX and MIN are passed
		// by the methods in this class.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_REPORT_S6_BATCH ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			// Database numbers returned as BigDecimal become Double, and Timestamps become
			// java.sql.Date; any other type is returned as the driver gave it, and a NULL result
			// stays null.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		// Close Statement
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * @param _connection 
	 * @param _where 
	 * @param _columnName 
	 * @return Object
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Largest value of the named column among the matching rows, with the type mapping of
		// functionByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * @param _connection 
	 * @param _where 
	 * @param _columnName 
	 * @return Object
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Smallest value of the named column among the matching rows, with the same type mapping
		// as maxByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Special methods to calculate the PrimaryKey
	 * @param _connection 
	 * @exception SQLException
	 */
	public void newId(Connection _connection) throws SQLException {
		// Fetches the next value of the CENSAP_SEQ_REPORT_S6_BATCH sequence from the default
		// generator on the given connection and stores it as the key, marking it pending for the
		// next insert.
		setIdReportS6Batch(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_REPORT_S6_BATCH",getClass().getName(),_connection));
	}

	/**
	 * Special methods to calculate the PrimaryKey
	 * @exception SQLException
	 */
	public void newId() throws SQLException {
        // Variant for callers without a connection: borrows one from the shared Pool for the
        // sequence call.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
        	conn = refPool.getConnection();
       		newId(conn);
        } finally {
        	if (conn != null) {
        		// The connection is handed back to the pool in the finally block, so it is
        		// returned even when the sequence call throws.
        		refPool.freeConnection(conn);
        	}
        }
	}

	/**
	 * Read-ahead cursor over a search result: it always holds one row in advance so hasNext can
	 * answer without touching the database.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		/**
		 * True while the ResultSet is positioned on a row not yet handed out.
		 */
		boolean ne;

		/**
		 * Advances to the first row at once, so an empty result makes hasNext false from the
		 * start.
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new record, then advances so the next call sees the
		 * following row; calling it after the last row throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			CensapReportS6Batch myCensapReportS6Batch;
			if (hasNext()) {
				myCensapReportS6Batch = new CensapReportS6Batch();
				myCensapReportS6Batch.loadResultSet(rs);
				ne = rs.next();
				return myCensapReportS6Batch;
			} else{
				throw new NoSuchElementException();
			}
		}

		/**
		 * Gets the Statement from the ResultSet before closing the ResultSet, then closes both;
		 * this is the only place the Statement opened by searchIterator is released.
		 */
		public void close() throws java.sql.SQLException {
			//free statement
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
