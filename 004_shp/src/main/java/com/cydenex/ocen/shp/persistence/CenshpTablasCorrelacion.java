/*
 * Maps one row of the table CENSHP_TABLAS_CORRELACION onto an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus two flags: one saying it is SQL NULL and
 * one saying a setter touched it. insert and update build their SQL from the touched columns only,
 * while insertAll writes every column. The OPTIMIST_LOCK column acts as a version counter: inserts
 * store 1, and update and delete match on the current value. Static helpers run reads, searches,
 * counts, sums and MAX/MIN over the table, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenshpTablasCorrelacion {
   
	/**
	 * Placeholder order here is the binding order used by insertAll: the key, the two dates, the
	 * three texts up to PATH, TIPO_TABLA, DESCRIPCION, OBLIGATORIO and finally OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_TABLAS_CORRELACION(ID_TABLA_CORRELACION,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,PATH,TIPO_TABLA,DESCRIPCION,OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Both the key and the lock value must match, so a row whose lock has moved on since it was
	 * read is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_TABLAS_CORRELACION WHERE ID_TABLA_CORRELACION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_TABLAS_CORRELACION WHERE ID_TABLA_CORRELACION=?";
		
	
	/**
	 * Each column below uses the same triple: the value, a Null flag that starts true and a
	 * Modified flag that starts false. For numeric columns the value is 0 whenever the Null flag
	 * is set, so callers must check isNull rather than compare with 0.
	 */
	private long idTablaCorrelacion;
	private boolean idTablaCorrelacionNull = true;
	private boolean idTablaCorrelacionModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Version counter for optimistic locking: insert and insertAll set it to 1, update advances it
	 * through 1 to 99, and update and delete both require it to equal the stored row value.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	private String path;
	private boolean pathNull = true;
	private boolean pathModified = false;
	private long tipoTabla;
	private boolean tipoTablaNull = true;
	private boolean tipoTablaModified = false;
	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;
	private String obligatorio;
	private boolean obligatorioNull = true;
	private boolean obligatorioModified = false;

	/**
	 * A new instance has every field null and unmodified, so insert on it writes only
	 * OPTIMIST_LOCK.
	 */
	public CenshpTablasCorrelacion() {
	}

	/**
		
	Get Idtablacorrelacion
	@return  Idtablacorrelacion
	*/
	public long getIdTablaCorrelacion() {
		 return idTablaCorrelacion;
	}

	/**
		
	Set Idtablacorrelacion
	@param _idTablaCorrelacion Idtablacorrelacion to set
	*/
	public void setIdTablaCorrelacion(long _idTablaCorrelacion) {
		idTablaCorrelacion = _idTablaCorrelacion;
		idTablaCorrelacionModified = true;
		idTablaCorrelacionNull = false;
	}

	/**
		
	Set null Idtablacorrelacion
	*/
	public void setNullIdTablaCorrelacion() {
		// The numeric field is reset to 0 and only the flag records the null; the Modified flag
		// makes insert and update bind SQL NULL for this column.
		idTablaCorrelacion = 0;
		idTablaCorrelacionModified = true;
		idTablaCorrelacionNull = true;
	}

	/**
	 * Sums the column over the rows selected by _where, which is raw SQL condition text without
	 * the WHERE keyword; a blank or null _where sums the whole table.
	 */
	public static double sumIdTablaCorrelacion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TABLA_CORRELACION");
	}

	/**
		
	Is null Idtablacorrelacion
	@return true if null, false if not null
	*/
	public boolean isNullIdTablaCorrelacion() {
		return idTablaCorrelacionNull;
	}

	/**
		
	Get Fechorcreacion
	@return  Fechorcreacion
	*/
	public Date getFecHorCreacion() {
		 return fecHorCreacion;
	}

	/**
		
	Set Fechorcreacion
	@param _fecHorCreacion Fechorcreacion to set
	*/
	public void setFecHorCreacion(Date _fecHorCreacion) {
		// The value stored is whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the
		// Null flag follows that result, not the argument.
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
		
	Set Fechorcreacion (with time)
	@param _fecHorCreacion Fechorcreacion to set
	*/
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		// Stores the argument as given, with no helper call; copy uses this variant so the copied
		// date keeps the same value.
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
		
	Set null Fechorcreacion
	*/
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/**
		
	Is null Fechorcreacion
	@return true if null, false if not null
	*/
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/**
		
	Get Fechoract
	@return  Fechoract
	*/
	public Date getFecHorAct() {
		 return fecHorAct;
	}

	/**
		
	Set Fechoract
	@param _fecHorAct Fechoract to set
	*/
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
		
	Set Fechoract (with time)
	@param _fecHorAct Fechoract to set
	*/
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
		
	Set null Fechoract
	*/
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
		
	Is null Fechoract
	@return true if null, false if not null
	*/
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
		
	Get Usuarioact
	@return  Usuarioact
	*/
	public String getCodUsuarioAct() {
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter never returns null; use isNullCodUsuarioAct to tell a real null apart.
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
		
	Set Usuarioact
	@param _codUsuarioAct Usuarioact to set
	*/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null here has the same effect as setNullCodUsuarioAct: the column is marked
		// modified and null.
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
		
	Set null Usuarioact
	*/
	public void setNullCodUsuarioAct() {
		 codUsuarioAct = null;
		 codUsuarioActModified = true;
		 codUsuarioActNull = true;
	}

	/**
		
	Is null Usuarioact
	@return true if null, false if not null
	*/
	public boolean isNullCodUsuarioAct() {
		return  codUsuarioActNull;
	}

	/**
		
	Get Optimistlock
	@return  Optimistlock
	*/
	public long getOptimistLock() {
		 return optimistLock;
	}

	/**
		
	Set Optimistlock
	@param _optimistLock Optimistlock to set
	*/
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
		
	Set null Optimistlock
	*/
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Same as the other sum helpers, applied to the lock column.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
		
	Is null Optimistlock
	@return true if null, false if not null
	*/
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
		
	Get Programaact
	@return  Programaact
	*/
	public String getProgramaAct() {
		// Like the other text getters, maps null and the text "null" to "".
		if (programaAct == null) {
			return "";
		}
		if (programaAct.equals("null")) {
			return "";
		}
		return programaAct;
	}

	/**
		
	Set Programaact
	@param _programaAct Programaact to set
	*/
	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	/**
		
	Set null Programaact
	*/
	public void setNullProgramaAct() {
		 programaAct = null;
		 programaActModified = true;
		 programaActNull = true;
	}

	/**
		
	Is null Programaact
	@return true if null, false if not null
	*/
	public boolean isNullProgramaAct() {
		return  programaActNull;
	}

	/**
		
	Get Path
	@return  Path
	*/
	public String getPath() {
		// Returns "" for null or "null"; the raw field is still what insert and update bind.
		if (path == null) {
			return "";
		}
		if (path.equals("null")) {
			return "";
		}
		return path;
	}

	/**
		
	Set Path
	@param _path Path to set
	*/
	public void setPath(String _path) {
		path = _path;
		pathModified = true;
		pathNull = (path == null);
	}

	/**
		
	Set null Path
	*/
	public void setNullPath() {
		 path = null;
		 pathModified = true;
		 pathNull = true;
	}

	/**
		
	Is null Path
	@return true if null, false if not null
	*/
	public boolean isNullPath() {
		return  pathNull;
	}

	/**
		
	Get Tipotabla
	@return  Tipotabla
	*/
	public long getTipoTabla() {
		 return tipoTabla;
	}

	/**
		
	Set Tipotabla
	@param _tipoTabla Tipotabla to set
	*/
	public void setTipoTabla(long _tipoTabla) {
		tipoTabla = _tipoTabla;
		tipoTablaModified = true;
		tipoTablaNull = false;
	}

	/**
		
	Set null Tipotabla
	*/
	public void setNullTipoTabla() {
		tipoTabla = 0;
		tipoTablaModified = true;
		tipoTablaNull = true;
	}

	/**
	 * Sums TIPO_TABLA over the matching rows through sumByCriteria.
	 */
	public static double sumTipoTabla(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TIPO_TABLA");
	}

	/**
		
	Is null Tipotabla
	@return true if null, false if not null
	*/
	public boolean isNullTipoTabla() {
		return tipoTablaNull;
	}

	/**
		
	Get Descripcion
	@return  Descripcion
	*/
	public String getDescripcion() {
		// Returns "" for null or "null", never null.
		if (descripcion == null) {
			return "";
		}
		if (descripcion.equals("null")) {
			return "";
		}
		return descripcion;
	}

	/**
		
	Set Descripcion
	@param _descripcion Descripcion to set
	*/
	public void setDescripcion(String _descripcion) {
		descripcion = _descripcion;
		descripcionModified = true;
		descripcionNull = (descripcion == null);
	}

	/**
		
	Set null Descripcion
	*/
	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}

	/**
		
	Is null Descripcion
	@return true if null, false if not null
	*/
	public boolean isNullDescripcion() {
		return descripcionNull;
	}

	/**
		
	Get Obligatorio
	@return  Obligatorio
	*/
	public String getObligatorio() {
		// Returns "" for null or "null", never null.
		if (obligatorio == null) {
			return "";
		}
		if (obligatorio.equals("null")) {
			return "";
		}
		return obligatorio;
	}

	/**
		
	Set Obligatorio
	@param _obligatorio Obligatorio to set
	*/
	public void setObligatorio(String _obligatorio) {
		obligatorio = _obligatorio;
		obligatorioModified = true;
		obligatorioNull = (obligatorio == null);
	}

	/**
		
	Set null Obligatorio
	*/
	public void setNullObligatorio() {
		obligatorio = null;
		obligatorioModified = true;
		obligatorioNull = true;
	}

	/**
		
	Is null Obligatorio
	@return true if null, false if not null
	*/
	public boolean isNullObligatorio() {
		return obligatorioNull;
	}

	/**
		
	Get a shalow copy of the object
	@return  a shalow copy of the object
	*/
	public CenshpTablasCorrelacion copy() {
		// The new object is filled through setters, so every field of the copy is marked modified
		// even if the source had none modified; an insert of the copy therefore lists all columns.
		// Text fields go through their getters, so a stored literal "null" text becomes "" in the
		// copy.
		CenshpTablasCorrelacion newObj = new CenshpTablasCorrelacion();

		if (idTablaCorrelacionNull) {
			newObj.setNullIdTablaCorrelacion();
		} else  {
			newObj.setIdTablaCorrelacion(getIdTablaCorrelacion());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else  {
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else  {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else  {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else  {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		} else  {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (pathNull) {
			newObj.setNullPath();
		} else  {
			newObj.setPath(getPath());
		}
		if (tipoTablaNull) {
			newObj.setNullTipoTabla();
		} else  {
			newObj.setTipoTabla(getTipoTabla());
		}
		if (descripcionNull) {
			newObj.setNullDescripcion();
		} else  {
			newObj.setDescripcion(getDescripcion());
		}
		if (obligatorioNull) {
			newObj.setNullObligatorio();
		} else  {
			newObj.setObligatorio(getObligatorio());
		}

		return newObj;
	}

	/**
		
	Insert the object whit a ?-property syntax
	@return true if execution succeeds
	*/
	public boolean insert(Connection _connection) throws SQLException {

		// The numbers given to the StringBuffers are only starting capacities; the buffers grow as
		// needed.
		StringBuffer strColumns = new StringBuffer(153);
		StringBuffer strValues = new StringBuffer(30);
		// Separator for the next column: a space before the first entry, then a comma, so the
		// lists never start with a comma.
		char cFirstTime = ' ';

		// Only columns whose Modified flag is set are listed, and names are wrapped in double
		// quotes; for example, with only path and descripcion set the column list becomes
		// "PATH","DESCRIPCION","OPTIMIST_LOCK" with three placeholders.
		if (idTablaCorrelacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_TABLA_CORRELACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (pathModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PATH");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (tipoTablaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIPO_TABLA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (descripcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DESCRIPCION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (obligatorioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OBLIGATORIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always appended last, whether or not it was modified, so every insert
		// stores a lock value.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';

		// Builds the final statement; 49 is just a capacity hint added to the two list lengths.
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_TABLAS_CORRELACION");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES ");
		strSentence.append("(");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Placeholder index advanced in step with the column list above; the checks below must
		// stay in the same order as those that built the list, or values land in the wrong
		// columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idTablaCorrelacionModified) {
				if (idTablaCorrelacionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idTablaCorrelacion);
				}
				iIndex++;
			}

			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Dates are bound as Timestamp from the millisecond value, so any time part
					// held in the field reaches the database.
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}

			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}

			if (pathModified) {
				if (pathNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, path);
				}
				iIndex++;
			}

			if (tipoTablaModified) {
				if (tipoTablaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, tipoTabla);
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

			if (obligatorioModified) {
				if (obligatorioNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, obligatorio);
				}
				iIndex++;
			}

			// The lock placeholder is always the last one and is bound to 1, whatever the field
			// held, and the object is updated to match. setOptimistLock also marks the lock
			// modified.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reaching here means executeUpdate returned without exception; the Modified flags stay
		// set after the insert.
		return true;
	}

	/**
		
	Insert the Object
	@return true if execution execute succesfull
	*/
	public boolean insertAll(Connection _connection) throws SQLException {
		// Unlike insert, this ignores the Modified flags and binds all ten placeholders of
		// SQL_INSERT_ALL in that constant's column order, using SQL NULL where a Null flag is set.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idTablaCorrelacionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else  {
				ps.setLong(iIndex, idTablaCorrelacion);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else  {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else  {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else  {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else  {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			if (pathNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else  {
				ps.setString(iIndex, path);
			}
			iIndex++;
			if (tipoTablaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else  {
				ps.setLong(iIndex, tipoTabla);
			}
			iIndex++;
			if (descripcionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else  {
				ps.setString(iIndex, descripcion);
			}
			iIndex++;
			if (obligatorioNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else  {
				ps.setString(iIndex, obligatorio);
			}
			iIndex++;
			// The tenth placeholder, OPTIMIST_LOCK, is always 1, and the object's lock is set to
			// match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		return true;
	}

	/**
		
	Update the object whit a ?-property syntax
	@return true if execution succeeds
	*/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// The SET list is built from modified columns in the same order as insert, and
		// hasColumnToUpdate records whether any data column was touched.
		StringBuffer strSet = new StringBuffer(173);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		// Starting value for the new lock; it is recomputed from the current lock before binding.
		long lNextOptimistLock = 1;

		if (idTablaCorrelacionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TABLA_CORRELACION");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (pathModified) {
			strSet.append(cFirstTime);
			strSet.append("PATH");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tipoTablaModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_TABLA");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (descripcionModified) {
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (obligatorioModified) {
			strSet.append(cFirstTime);
			strSet.append("OBLIGATORIO");
			strSet.append("=");
			strSet.append("?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always the last SET entry; it is appended even when nothing else
		// changed, but the statement only runs if hasColumnToUpdate is true.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=");
		strSet.append("?");

		// When no data column is modified, no SQL is sent, the lock is left as is and the method
		// still returns true. The lock's own Modified flag does not count here.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			strSentence.append("UPDATE CENSHP_TABLAS_CORRELACION");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			// The WHERE key and the SET value for ID_TABLA_CORRELACION both come from the same
			// field, so the row is located by the field's current value.
			strSentence.append(" WHERE ID_TABLA_CORRELACION=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());

				if (idTablaCorrelacionModified) {
					if (idTablaCorrelacionNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idTablaCorrelacion);
					}
					iIndex++;
				}

				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						ps.setNull(iIndex, java.sql.Types.DATE);
					} else {
						ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull) {
						ps.setNull(iIndex, java.sql.Types.DATE);
					} else {
						ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}

				if (programaActModified) {
					if (programaActNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, programaAct);
					}
					iIndex++;
				}

				if (pathModified) {
					if (pathNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, path);
					}
					iIndex++;
				}

				if (tipoTablaModified) {
					if (tipoTablaNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, tipoTabla);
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

				if (obligatorioModified) {
					if (obligatorioNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, obligatorio);
					}
					iIndex++;
				}
				
				// The optimistic lock cycles from 1 to 99
				if (optimistLock < 99) {
					// For example, a lock of 5 writes 6 and matches on 5, while a lock of 99 (or
					// more) wraps to 1; a null lock, held as 0, advances to 1.
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The last two placeholders are the WHERE key and the lock value read earlier, so
				// the row matches only if nobody has changed its lock since.
				ps.setLong(iIndex, idTablaCorrelacion);
				iIndex++;
				ps.setLong(iIndex, optimistLock);

				// Zero affected rows means the key is absent or the stored lock differs, and the
				// exception leaves the object's lock unchanged.
				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_TABLAS_CORRELACION");
				}
			} finally {
				if (ps != null) {
					ps.close();
				}
			}
			// Runs only after a successful update, so the in-memory lock now equals the value just
			// written and a second update can follow.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
		
	Delete the CenshpTablasCorrelacion
	@return true if execution execute succesfull
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the key and the current lock; the row must still carry this lock, otherwise no
			// row is deleted and the exception below is thrown.
			ps.setLong(iIndex, idTablaCorrelacion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_TABLAS_CORRELACION");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		return true;
	}

	/**
		
	Read the Object
	@param _connection - the connection to use
	@return CenshpTablasCorrelacion requested or null if not exist
	*/
	public static CenshpTablasCorrelacion read(Connection _connection, long _idTablaCorrelacion) throws SQLException{
		// Fills a fresh instance from the first row found; when no row has this key the method
		// returns null instead.
		CenshpTablasCorrelacion refCenshpTablasCorrelacion = new CenshpTablasCorrelacion();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTablaCorrelacion);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			// loadResultSet leaves every Modified flag false, so a freshly read object only
			// updates columns that are set afterwards.
			refCenshpTablasCorrelacion.loadResultSet(rs);
		} else {
			refCenshpTablasCorrelacion = null;
		}
		ps.close();
		return refCenshpTablasCorrelacion;
	}

	/**
		
	Load parameters from ResultSet
	@param _rs - the resultSet to load
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException{
			// Columns are read by name, so the ResultSet must come from a query selecting all
			// columns of this table, such as the SELECT * used by read and search. Each Null flag
			// comes from wasNull right after its column's get, which is why each flag line follows
			// its read.
			idTablaCorrelacion = _rs.getLong("ID_TABLA_CORRELACION");
			idTablaCorrelacionNull = _rs.wasNull(); 
			// The creation date is read as a Timestamp and turned into a Date with the same
			// milliseconds; getTimestamp is called a second time to build it, and wasNull below
			// reflects that last call.
			if (_rs.getTimestamp("FEC_HOR_CREACION") != null) {
				fecHorCreacion = new Date(_rs.getTimestamp("FEC_HOR_CREACION").getTime());
			} else {
				fecHorCreacion = null;
			}
			fecHorCreacionNull = _rs.wasNull(); 
			// FEC_HOR_ACT is read through getDate, unlike the creation column, which uses
			// getTimestamp.
			if (_rs.getDate("FEC_HOR_ACT") != null) {
				fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
			} else {
				fecHorAct = null;
			}
			fecHorActNull = _rs.wasNull(); 
			codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
			codUsuarioActNull = _rs.wasNull(); 
			optimistLock = _rs.getLong("OPTIMIST_LOCK");
			optimistLockNull = _rs.wasNull(); 
			programaAct = _rs.getString("PROGRAMA_ACT");
			programaActNull = _rs.wasNull(); 
			path = _rs.getString("PATH");
			pathNull = _rs.wasNull(); 
			tipoTabla = _rs.getLong("TIPO_TABLA");
			tipoTablaNull = _rs.wasNull(); 
			descripcion = _rs.getString("DESCRIPCION");
			descripcionNull = _rs.wasNull(); 
			obligatorio = _rs.getString("OBLIGATORIO");
			obligatorioNull = _rs.wasNull(); 
	}

	/**
		
	Return a vector with all CenshpTablasCorrelacion objects that satisfy the criteria selected
	@return Vector with CenshpTablasCorrelacion objects that satisfy the criteria selected
	*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are pasted into the SQL as given, only when not blank; for example,
		// "TIPO_TABLA = 2" and "PATH" give SELECT * ... WHERE TIPO_TABLA = 2 ORDER BY PATH.
		String query = "SELECT * FROM CENSHP_TABLAS_CORRELACION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Returns an empty Vector when no row matches; each element is a CenshpTablasCorrelacion
		// loaded by loadResultSet.
		Vector myCenshpTablasCorrelaciones = new Vector();

		while (ls_rs.next()) {
			CenshpTablasCorrelacion myCenshpTablasCorrelacion = new CenshpTablasCorrelacion();
			myCenshpTablasCorrelacion.loadResultSet(ls_rs);
			myCenshpTablasCorrelaciones.addElement(myCenshpTablasCorrelacion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpTablasCorrelaciones;
	}

	/**
		
	Returns the number of CenshpTablasCorrelacion objects that contains criteria selected
	@return long with number of CenshpTablasCorrelacion objects that contains criteria selected
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// A COUNT query always yields exactly one row, so the single next() below is enough;
		// _where follows the same raw-text rule as search.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TABLAS_CORRELACION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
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

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// _columnName is placed into the SQL text directly; the public sum helpers pass fixed
		// column names.
		String query = "SELECT SUM(" +_columnName + ") AS SUMATORY FROM CENSHP_TABLAS_CORRELACION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		// When no row matches, SUM yields SQL NULL and getDouble returns 0, so a result of 0 can
		// mean either no rows or a true zero total.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// Both _function and _columnName are inserted into the SQL text; maxByCriteria and
		// minByCriteria supply MAX and MIN.
		String query = "SELECT " + _function + "(" +_columnName + ") AS CALCULATION FROM CENSHP_TABLAS_CORRELACION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal are returned as Double, and Timestamps as
			// java.sql.Date; any other type is returned as the driver gives it, and the result is
			// null when there is no row or the aggregate is SQL NULL.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			} 
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the largest value of any column over the matching rows, converted as described in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the smallest value of any column over the matching rows, converted as described in
	 * functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**	  
	Generate an DDBB identifier for the Table
	*/
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			// Takes the next value of the table's sequence; each call consumes a value even if the
			// object is never inserted.
			rs = st.executeQuery("SELECT CENSHP_SEQ_TABLAS_CORRELACION.NEXTVAL FROM DUAL");
			if (rs.next()) {
				// Set through the setter, so the key is marked modified and insert will include
				// ID_TABLA_CORRELACION; if no row comes back the id is left as it was.
				this.setIdTablaCorrelacion(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}
			
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool just for the sequence query and hands it back
		// with freeConnection in the finally block, even if the query throws.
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

}
