/*
 * Maps one row of CENSHP_GC_NUM_SECUENCIA to an object that keeps, for every column, a value, a
 * Null flag and a Modified flag, and runs insert, update, delete and read statements for it over a
 * JDBC connection. Setters raise the Modified flag. insert and update build their SQL only from
 * the flagged columns and then clear the flags. loadResultSet fills the object from a row and
 * clears them too. OPTIMIST_LOCK works as a version counter: insert writes 1, update and delete
 * match on the stored value, and update advances it. Static helpers run SELECTs with
 * caller-supplied WHERE and ORDER BY text for lists, lazy iteration, counts, sums, min and max,
 * and newId draws a key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each instance holds one row's values; the only static state is the SQL text constants, and every
 * static method opens its own statements on the connection it is given.
 */
public class CenshpGcNumSecuencia {

	// INSERT SENTENCE
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_NUM_SECUENCIA(ID_GC_NUM_SECUENCIA,ID_GC_CABECERAS,FEC_HOR_ACT,COD_USUARIO_ACT,ID_BUQUE,FECHA,PLANTA_DESC,NUM_SECUENCIA,COD_DESCARGA,FEC_HOR_CREACION,PROGRAMA_ACT,COD_CARGA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	// DELETE SENTENCE
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_NUM_SECUENCIA WHERE ID_GC_NUM_SECUENCIA=? AND OPTIMIST_LOCK=?";
	// READ SENTENCE
	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_NUM_SECUENCIA WHERE ID_GC_NUM_SECUENCIA=?";

	// Members

	private long idGcNumSecuencia;
	/**
	 * Each column is held as three fields: the value; a Null flag that starts true and is what the
	 * binding code checks, so a primitive 0 with the flag set is written as SQL NULL; and a
	 * Modified flag that starts false and decides whether insert and update include the column.
	 */
	private boolean idGcNumSecuenciaNull = true;
	private boolean idGcNumSecuenciaModified = false;

	private long idGcCabeceras;
	private boolean idGcCabecerasNull = true;
	private boolean idGcCabecerasModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * OPTIMIST_LOCK has the same three fields, but insert, insertAll and update never check
	 * optimistLockModified; they always write the lock column themselves, and update and delete
	 * use this value only in their WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idBuque;
	private boolean idBuqueNull = true;
	private boolean idBuqueModified = false;

	private Date fecha;
	private boolean fechaNull = true;
	private boolean fechaModified = false;

	private String plantaDesc;
	private boolean plantaDescNull = true;
	private boolean plantaDescModified = false;

	private long numSecuencia;
	private boolean numSecuenciaNull = true;
	private boolean numSecuenciaModified = false;

	private long codDescarga;
	private boolean codDescargaNull = true;
	private boolean codDescargaModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long codCarga;
	private boolean codCargaNull = true;
	private boolean codCargaModified = false;

	// Accessors
	public long getIdGcNumSecuencia() {
		return idGcNumSecuencia;
	}
	/**
	 * Setting a primitive clears the Null flag, so even 0 is then written as a real 0, not NULL.
	 */
	public void setIdGcNumSecuencia(long _idGcNumSecuencia) {
		this.idGcNumSecuencia = _idGcNumSecuencia;
		this.idGcNumSecuenciaModified = true;
		this.idGcNumSecuenciaNull = false;
	}
	/**
	 * Stores 0 only as a placeholder; the Null flag is what makes insert and update bind SQL NULL
	 * for this column.
	 */
	public void setNullIdGcNumSecuencia() {
		this.idGcNumSecuencia = 0;
		this.idGcNumSecuenciaModified = true;
		this.idGcNumSecuenciaNull = true;
	}
	/**
	 * Sums the column over rows matching _where, which is raw SQL text, or over all rows when
	 * _where is null or blank; see sumByCriteria for the result when nothing matches.
	 */
	static public double sumIdGcNumSecuencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_NUM_SECUENCIA");
	}
	public boolean isNullIdGcNumSecuencia() {
		return idGcNumSecuenciaNull;
	}
	public long getIdGcCabeceras() {
		return idGcCabeceras;
	}
	public void setIdGcCabeceras(long _idGcCabeceras) {
		this.idGcCabeceras = _idGcCabeceras;
		this.idGcCabecerasModified = true;
		this.idGcCabecerasNull = false;
	}
	public void setNullIdGcCabeceras() {
		this.idGcCabeceras = 0;
		this.idGcCabecerasModified = true;
		this.idGcCabecerasNull = true;
	}
	static public double sumIdGcCabeceras(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_CABECERAS");
	}
	public boolean isNullIdGcCabeceras() {
		return idGcCabecerasNull;
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}
	/**
	 * The Null flag follows the argument, so passing null has the same effect as setNullFecHorAct.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}
	/**
	 * Same body as setFecHorAct; for this column neither setter passes the value through
	 * SQLLanguageHelper, so both store the Date as given.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	/**
	 * Returns an empty string both for a Java null and for the literal text "null";
	 * isNullCodUsuarioAct still reports the stored flag, which is false for the text "null".
	 */
	public String getCodUsuarioAct() {
		if ( codUsuarioAct == null )			
			return "";
		if ( codUsuarioAct.equals("null") )
			return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (codUsuarioAct == null);
	}
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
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
	static public double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	public long getIdBuque() {
		return idBuque;
	}
	public void setIdBuque(long _idBuque) {
		this.idBuque = _idBuque;
		this.idBuqueModified = true;
		this.idBuqueNull = false;
	}
	public void setNullIdBuque() {
		this.idBuque = 0;
		this.idBuqueModified = true;
		this.idBuqueNull = true;
	}
	static public double sumIdBuque(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_BUQUE");
	}
	public boolean isNullIdBuque() {
		return idBuqueNull;
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date _fecha) {
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime, and the Null flag
		// is taken from that result rather than from the argument.
		this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
		this.fechaModified = true;
		this.fechaNull = (fecha == null);
	}
	/**
	 * Stores the Date unchanged; copy uses this variant so a copied value does not go through the
	 * helper a second time.
	 */
	public void setFechaExtended(Date _fecha) {
		this.fecha = _fecha;
		this.fechaModified = true;
		this.fechaNull = (fecha == null);
	}
	public void setNullFecha() {
		this.fecha = null;
		this.fechaModified = true;
		this.fechaNull = true;
	}
	public boolean isNullFecha() {
		return fechaNull;
	}
	/**
	 * Same empty-string mapping as getCodUsuarioAct, for both null and the text "null".
	 */
	public String getPlantaDesc() {
		if ( plantaDesc == null )			
			return "";
		if ( plantaDesc.equals("null") )
			return "";
		return plantaDesc;
	}
	public void setPlantaDesc(String _plantaDesc) {
		this.plantaDesc = _plantaDesc;
		this.plantaDescModified = true;
		this.plantaDescNull = (plantaDesc == null);
	}
	public void setNullPlantaDesc() {
		this.plantaDesc = null;
		this.plantaDescModified = true;
		this.plantaDescNull = true;
	}
	public boolean isNullPlantaDesc() {
		return plantaDescNull;
	}
	public long getNumSecuencia() {
		return numSecuencia;
	}
	public void setNumSecuencia(long _numSecuencia) {
		this.numSecuencia = _numSecuencia;
		this.numSecuenciaModified = true;
		this.numSecuenciaNull = false;
	}
	public void setNullNumSecuencia() {
		this.numSecuencia = 0;
		this.numSecuenciaModified = true;
		this.numSecuenciaNull = true;
	}
	static public double sumNumSecuencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_SECUENCIA");
	}
	public boolean isNullNumSecuencia() {
		return numSecuenciaNull;
	}
	public long getCodDescarga() {
		return codDescarga;
	}
	public void setCodDescarga(long _codDescarga) {
		this.codDescarga = _codDescarga;
		this.codDescargaModified = true;
		this.codDescargaNull = false;
	}
	public void setNullCodDescarga() {
		this.codDescarga = 0;
		this.codDescargaModified = true;
		this.codDescargaNull = true;
	}
	static public double sumCodDescarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_DESCARGA");
	}
	public boolean isNullCodDescarga() {
		return codDescargaNull;
	}
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}
	public void setFecHorCreacion(Date _fecHorCreacion) {
		// Like setFecha, the value passes through SQLLanguageHelper.simpleDateWithoutTime before
		// it is stored.
		this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (fecHorCreacion == null);
	}
	/**
	 * Stores the Date as given; copy relies on this to keep the value it already holds.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (fecHorCreacion == null);
	}
	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}
	/**
	 * Same empty-string mapping as getCodUsuarioAct.
	 */
	public String getProgramaAct() {
		if ( programaAct == null )			
			return "";
		if ( programaAct.equals("null") )
			return "";
		return programaAct;
	}
	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (programaAct == null);
	}
	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}
	public boolean isNullProgramaAct() {
		return programaActNull;
	}
	public long getCodCarga() {
		return codCarga;
	}
	public void setCodCarga(long _codCarga) {
		this.codCarga = _codCarga;
		this.codCargaModified = true;
		this.codCargaNull = false;
	}
	public void setNullCodCarga() {
		this.codCarga = 0;
		this.codCargaModified = true;
		this.codCargaNull = true;
	}
	static public double sumCodCarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_CARGA");
	}
	public boolean isNullCodCarga() {
		return codCargaNull;
	}

	/**
	 * Fills a new instance through the public setters, so every column of the copy ends up marked
	 * modified and a later insert on it writes all of them. Date fields are assigned by reference,
	 * so the copy shares the same Date objects. String columns are read through their getters, so
	 * a stored "null" text becomes an empty string in the copy.
	 */
	public CenshpGcNumSecuencia copy() {
		CenshpGcNumSecuencia newObj = new CenshpGcNumSecuencia();
		if (idGcNumSecuenciaNull)
			newObj.setNullIdGcNumSecuencia();
		else
			newObj.setIdGcNumSecuencia(this.getIdGcNumSecuencia());
		if (idGcCabecerasNull)
			newObj.setNullIdGcCabeceras();
		else
			newObj.setIdGcCabeceras(this.getIdGcCabeceras());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(this.getFecHorAct());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (idBuqueNull)
			newObj.setNullIdBuque();
		else
			newObj.setIdBuque(this.getIdBuque());
		// The Extended setter keeps the stored FECHA value exactly as it is.
		if (fechaNull)
			newObj.setNullFecha();
		else
			newObj.setFechaExtended(this.getFecha());
		if (plantaDescNull)
			newObj.setNullPlantaDesc();
		else
			newObj.setPlantaDesc(this.getPlantaDesc());
		if (numSecuenciaNull)
			newObj.setNullNumSecuencia();
		else
			newObj.setNumSecuencia(this.getNumSecuencia());
		if (codDescargaNull)
			newObj.setNullCodDescarga();
		else
			newObj.setCodDescarga(this.getCodDescarga());
		if (fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
		if (programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());
		if (codCargaNull)
			newObj.setNullCodCarga();
		else
			newObj.setCodCarga(this.getCodCarga());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update, and at the end of loadResultSet, so
	 * the object then reports no pending changes.
	 */
	protected void resetModifiedFlags() {
		idGcNumSecuenciaModified = false;
		idGcCabecerasModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		idBuqueModified = false;
		fechaModified = false;
		plantaDescModified = false;
		numSecuenciaModified = false;
		codDescargaModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
		codCargaModified = false;
	}

	/**
	 * Called after delete so that every column counts as changed again; a following insert then
	 * lists all columns of this object.
	 */
	protected void setModifiedFlags() {
		idGcNumSecuenciaModified = true;
		idGcCabecerasModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		idBuqueModified = true;
		fechaModified = true;
		plantaDescModified = true;
		numSecuenciaModified = true;
		codDescargaModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
		codCargaModified = true;
	}

	// ****** INSERT

	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(198);
		StringBuffer strValues = new StringBuffer(39);
		// cFirstTime is a space before the first item and a comma after it, so the lists never end
		// with a stray separator. Example: with only ID_GC_NUM_SECUENCIA set, plus FEC_HOR_ACT
		// filled in below, the columns read ' "ID_GC_NUM_SECUENCIA","FEC_HOR_ACT","OPTIMIST_LOCK"'
		// and the values ' ?,?,?'.
		char cFirstTime = ' ';
		int iIndex = 1;

		// FEC_HOR_ACT gets the current time only when the caller has not set it, and the setter
		// marks it modified so it joins the column list below.
		if (!fecHorActModified) {
			// If not set the new date is the system time
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		PreparedStatement ps = null;

		// Column names are written in double quotes, so they must match the stored identifiers
		// exactly, including case.
		if (idGcNumSecuenciaModified) {
			strColumns.append(cFirstTime).append('"').append("ID_GC_NUM_SECUENCIA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idGcCabecerasModified) {
			strColumns.append(cFirstTime).append('"').append("ID_GC_CABECERAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idBuqueModified) {
			strColumns.append(cFirstTime).append('"').append("ID_BUQUE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fechaModified) {
			strColumns.append(cFirstTime).append('"').append("FECHA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (plantaDescModified) {
			strColumns.append(cFirstTime).append('"').append("PLANTA_DESC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (numSecuenciaModified) {
			strColumns.append(cFirstTime).append('"').append("NUM_SECUENCIA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codDescargaModified) {
			strColumns.append(cFirstTime).append('"').append("COD_DESCARGA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codCargaModified) {
			strColumns.append(cFirstTime).append('"').append("COD_CARGA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always the last column, whatever its own flags say, and 1 is bound for
		// it below.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// The fixed text around the two lists is 36 + 10 + 1 = 47 characters, so the buffer starts
		// at exactly the final length.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_GC_NUM_SECUENCIA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// Parameters are bound in the same order and under the same flags as the columns were
		// listed, with iIndex counting placeholders; the two sequences must be kept in step
		// whenever a column is added.
		iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idGcNumSecuenciaModified) {
				if (idGcNumSecuenciaNull)
					ps.setNull(iIndex++, Types.NUMERIC);
				else
					ps.setLong(iIndex++, idGcNumSecuencia);
			}
			if (idGcCabecerasModified) {
				if (idGcCabecerasNull)
					ps.setNull(iIndex++, Types.NUMERIC);
				else
					ps.setLong(iIndex++, idGcCabeceras);
			}
			// Dates are bound as a Timestamp built from getTime, so any time of day held in the
			// Date is sent as well.
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex++, Types.DATE);
				else
					ps.setTimestamp(iIndex++, new Timestamp(fecHorAct.getTime()));
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex++, Types.VARCHAR);
				else
					ps.setString(iIndex++, codUsuarioAct);
			}
			if (idBuqueModified) {
				if (idBuqueNull)
					ps.setNull(iIndex++, Types.NUMERIC);
				else
					ps.setLong(iIndex++, idBuque);
			}
			if (fechaModified) {
				if (fechaNull)
					ps.setNull(iIndex++, Types.DATE);
				else
					ps.setTimestamp(iIndex++, new Timestamp(fecha.getTime()));
			}
			if (plantaDescModified) {
				if (plantaDescNull)
					ps.setNull(iIndex++, Types.VARCHAR);
				else
					ps.setString(iIndex++, plantaDesc);
			}
			if (numSecuenciaModified) {
				if (numSecuenciaNull)
					ps.setNull(iIndex++, Types.NUMERIC);
				else
					ps.setLong(iIndex++, numSecuencia);
			}
			if (codDescargaModified) {
				if (codDescargaNull)
					ps.setNull(iIndex++, Types.NUMERIC);
				else
					ps.setLong(iIndex++, codDescarga);
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull)
					ps.setNull(iIndex++, Types.DATE);
				else
					ps.setTimestamp(iIndex++, new Timestamp(fecHorCreacion.getTime()));
			}
			if (programaActModified) {
				if (programaActNull)
					ps.setNull(iIndex++, Types.VARCHAR);
				else
					ps.setString(iIndex++, programaAct);
			}
			if (codCargaModified) {
				if (codCargaNull)
					ps.setNull(iIndex++, Types.NUMERIC);
				else
					ps.setLong(iIndex++, codCarga);
			}
			// Sets the object's lock to 1 to match the new row. This runs before executeUpdate, so
			// a failed insert still leaves the lock at 1 but keeps the modified flags, because
			// resetModifiedFlags is not reached.
			ps.setLong(iIndex++, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally { if (ps != null) ps.close(); }

		// Reached only when the statement succeeded; an SQLException passes through the finally
		// block and skips it.
		resetModifiedFlags();
		return true;
	}

	// ****** INSERT ALL COLUMNS

	public boolean insertAll(Connection _connection) throws SQLException {

		int iIndex = 1;

		PreparedStatement ps = null;

		try {
			// Binds every column whether or not it was modified, in the column order of
			// SQL_INSERT_ALL. Unlike insert, FEC_HOR_ACT is not filled with the current time, so
			// an unset value goes in as NULL.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idGcNumSecuenciaNull)
				ps.setNull(iIndex++, Types.NUMERIC);
			else
				ps.setLong(iIndex++, idGcNumSecuencia);
			if (idGcCabecerasNull)
				ps.setNull(iIndex++, Types.NUMERIC);
			else
				ps.setLong(iIndex++, idGcCabeceras);
			if (fecHorActNull)
				ps.setNull(iIndex++, Types.DATE);
			else
				ps.setTimestamp(iIndex++, new Timestamp(fecHorAct.getTime()));
			if (codUsuarioActNull)
				ps.setNull(iIndex++, Types.VARCHAR);
			else
				ps.setString(iIndex++, codUsuarioAct);
			if (idBuqueNull)
				ps.setNull(iIndex++, Types.NUMERIC);
			else
				ps.setLong(iIndex++, idBuque);
			if (fechaNull)
				ps.setNull(iIndex++, Types.DATE);
			else
				ps.setTimestamp(iIndex++, new Timestamp(fecha.getTime()));
			if (plantaDescNull)
				ps.setNull(iIndex++, Types.VARCHAR);
			else
				ps.setString(iIndex++, plantaDesc);
			if (numSecuenciaNull)
				ps.setNull(iIndex++, Types.NUMERIC);
			else
				ps.setLong(iIndex++, numSecuencia);
			if (codDescargaNull)
				ps.setNull(iIndex++, Types.NUMERIC);
			else
				ps.setLong(iIndex++, codDescarga);
			if (fecHorCreacionNull)
				ps.setNull(iIndex++, Types.DATE);
			else
				ps.setTimestamp(iIndex++, new Timestamp(fecHorCreacion.getTime()));
			if (programaActNull)
				ps.setNull(iIndex++, Types.VARCHAR);
			else
				ps.setString(iIndex++, programaAct);
			if (codCargaNull)
				ps.setNull(iIndex++, Types.NUMERIC);
			else
				ps.setLong(iIndex++, codCarga);
			// OPTIMIST_LOCK is the thirteenth placeholder and always receives 1.
			ps.setLong(iIndex++, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally { if (ps != null) ps.close(); }

		resetModifiedFlags();
		return true;
	}

	// ****** UPDATE

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(224);
		char cFirstTime = ' ';
		// The version the row will hold after the update; it is recomputed inside the try block
		// before it is bound.
		long lNextOptimistLock = 1;
		boolean hasColumnToUpdate = false;
		int iIndex = 1;

		// This marks FEC_HOR_ACT as modified, so the SET list always contains at least that column
		// and hasColumnToUpdate is true whenever it is tested below.
		if (!fecHorActModified) {
			// Force the update time
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		PreparedStatement ps = null;

		if (idGcNumSecuenciaModified) {
			strSet.append(cFirstTime).append("ID_GC_NUM_SECUENCIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idGcCabecerasModified) {
			strSet.append(cFirstTime).append("ID_GC_CABECERAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idBuqueModified) {
			strSet.append(cFirstTime).append("ID_BUQUE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaModified) {
			strSet.append(cFirstTime).append("FECHA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (plantaDescModified) {
			strSet.append(cFirstTime).append("PLANTA_DESC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numSecuenciaModified) {
			strSet.append(cFirstTime).append("NUM_SECUENCIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codDescargaModified) {
			strSet.append(cFirstTime).append("COD_DESCARGA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCargaModified) {
			strSet.append(cFirstTime).append("COD_CARGA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? is always last in the SET list; cFirstTime is already a comma here
		// because FEC_HOR_ACT comes before it.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			// The fixed UPDATE prefix (35 characters) and WHERE suffix (48) add up to the 83 used
			// as starting capacity.
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENSHP_GC_NUM_SECUENCIA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GC_NUM_SECUENCIA=? AND OPTIMIST_LOCK=?");
			iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (idGcNumSecuenciaModified) {
					if (idGcNumSecuenciaNull)
						ps.setNull(iIndex++, Types.NUMERIC);
					else
						ps.setLong(iIndex++, idGcNumSecuencia);
				}
				if (idGcCabecerasModified) {
					if (idGcCabecerasNull)
						ps.setNull(iIndex++, Types.NUMERIC);
					else
						ps.setLong(iIndex++, idGcCabeceras);
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						ps.setNull(iIndex++, Types.DATE);
					else
						ps.setTimestamp(iIndex++, new Timestamp(fecHorAct.getTime()));
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						ps.setNull(iIndex++, Types.VARCHAR);
					else
						ps.setString(iIndex++, codUsuarioAct);
				}
				if (idBuqueModified) {
					if (idBuqueNull)
						ps.setNull(iIndex++, Types.NUMERIC);
					else
						ps.setLong(iIndex++, idBuque);
				}
				if (fechaModified) {
					if (fechaNull)
						ps.setNull(iIndex++, Types.DATE);
					else
						ps.setTimestamp(iIndex++, new Timestamp(fecha.getTime()));
				}
				if (plantaDescModified) {
					if (plantaDescNull)
						ps.setNull(iIndex++, Types.VARCHAR);
					else
						ps.setString(iIndex++, plantaDesc);
				}
				if (numSecuenciaModified) {
					if (numSecuenciaNull)
						ps.setNull(iIndex++, Types.NUMERIC);
					else
						ps.setLong(iIndex++, numSecuencia);
				}
				if (codDescargaModified) {
					if (codDescargaNull)
						ps.setNull(iIndex++, Types.NUMERIC);
					else
						ps.setLong(iIndex++, codDescarga);
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull)
						ps.setNull(iIndex++, Types.DATE);
					else
						ps.setTimestamp(iIndex++, new Timestamp(fecHorCreacion.getTime()));
				}
				if (programaActModified) {
					if (programaActNull)
						ps.setNull(iIndex++, Types.VARCHAR);
					else
						ps.setString(iIndex++, programaAct);
				}
				if (codCargaModified) {
					if (codCargaNull)
						ps.setNull(iIndex++, Types.NUMERIC);
					else
						ps.setLong(iIndex++, codCarga);
				}
				// The lock cycles from 1 to 99: a stored 5 becomes 6, 98 becomes 99, and 99 or any
				// larger value wraps to 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				ps.setLong(iIndex++, lNextOptimistLock);
				// The WHERE values follow the SET values: the current idGcNumSecuencia, then the
				// lock as last read or written, so only a row whose lock is unchanged since then
				// is matched.
				ps.setLong(iIndex++, idGcNumSecuencia);
				ps.setLong(iIndex++, optimistLock);
				// Zero rows means the key is absent or the row's lock differs from this object's;
				// the exception leaves the object's lock and modified flags as they were.
				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_NUM_SECUENCIA");
				}
			}
			finally { if (ps != null) ps.close(); }

			// Runs only after success, so the next update or delete matches the new lock.
			// resetModifiedFlags also clears the flag that setOptimistLock has just raised.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		} // has column to update

		return true;
	}

	// ****** DELETE

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// Deletes by key and lock together, so a row whose lock has moved since this object
			// last read or wrote it is not removed.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, idGcNumSecuencia);
			ps.setLong(iIndex++, optimistLock);
			// No matching row raises GcgcCorruptedRegisterException, with the same message text
			// that update uses.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_NUM_SECUENCIA");
			}
		}
		finally { if (ps != null) ps.close(); }

		// The object keeps all its values after the delete.
		setModifiedFlags();
		return true;
	}

	// ****** READ

	public static CenshpGcNumSecuencia read(Connection _connection, long _idGcNumSecuencia) throws SQLException {

		CenshpGcNumSecuencia refCenshpGcNumSecuencia = new CenshpGcNumSecuencia();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idGcNumSecuencia);
		ResultSet rs = ps.executeQuery();
		// Returns null when no row has the given key; otherwise a new object whose flags
		// loadResultSet has cleared.
		if (rs.next()) {
			refCenshpGcNumSecuencia.loadResultSet(rs);
		}
		else 
			refCenshpGcNumSecuencia = null;
		ps.close();

		return refCenshpGcNumSecuencia;
	}

	// ****** LOAD RESULT SET

	public void loadResultSet(ResultSet _rs) throws SQLException {

		// Each getLong is followed at once by wasNull, because wasNull refers to the last column
		// read; getLong gives 0 for SQL NULL, so only the Null flag tells the two apart.
		idGcNumSecuencia = _rs.getLong("ID_GC_NUM_SECUENCIA");
		idGcNumSecuenciaNull = _rs.wasNull();

		idGcCabeceras = _rs.getLong("ID_GC_CABECERAS");
		idGcCabecerasNull = _rs.wasNull();

		// When the date is present it is fetched twice, but in both branches the last read before
		// wasNull is this same column, so the flag is correct. The value is rewrapped in a new
		// Date from its milliseconds.
		if ( _rs.getDate("FEC_HOR_ACT") != null )
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		idBuque = _rs.getLong("ID_BUQUE");
		idBuqueNull = _rs.wasNull();

		if ( _rs.getDate("FECHA") != null )
			fecha = new Date(_rs.getDate("FECHA").getTime());
		else
			fecha = null;
		fechaNull = _rs.wasNull();

		plantaDesc = _rs.getString("PLANTA_DESC");
		plantaDescNull = _rs.wasNull();

		numSecuencia = _rs.getLong("NUM_SECUENCIA");
		numSecuenciaNull = _rs.wasNull();

		codDescarga = _rs.getLong("COD_DESCARGA");
		codDescargaNull = _rs.wasNull();

		if ( _rs.getDate("FEC_HOR_CREACION") != null )
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();

		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		codCarga = _rs.getLong("COD_CARGA");
		codCargaNull = _rs.wasNull();

		// Clearing the flags makes a loaded row look unchanged, so an update straight after
		// loading sends only FEC_HOR_ACT (set to now) and the advanced OPTIMIST_LOCK.
		resetModifiedFlags();
	}

	// ****** SEARCH

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		// _where and _sort are inserted verbatim as SQL text; a null or blank value drops its
		// clause, so search(conn, null, null) returns every row in database order.
		String query = "SELECT * FROM CENSHP_GC_NUM_SECUENCIA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The Vector is empty, not null, when nothing matches; all rows are loaded before the
		// statement is closed.
		Vector myCenshpGcNumSecuenciaes = new Vector();
		while (ls_rs.next()) {
			CenshpGcNumSecuencia myCenshpGcNumSecuencia = new CenshpGcNumSecuencia();
			myCenshpGcNumSecuencia.loadResultSet(ls_rs);
			myCenshpGcNumSecuenciaes.addElement(myCenshpGcNumSecuencia);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpGcNumSecuenciaes;

	}

	// ****** SEARCH ITERATOR

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENSHP_GC_NUM_SECUENCIA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		// The Statement is left open here. SQLIterator.close reaches it again through
		// rs.getStatement, so the caller must close the iterator to release both.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpGcNumSecuenciaes = new SQLIterator(ls_rs);
		return itCenshpGcNumSecuenciaes;
	}

	// ****** RECORD COUNT

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_NUM_SECUENCIA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;

	}

	// ****** SUM

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

		// _columnName is inserted verbatim; the public sum methods each pass a fixed column name.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_NUM_SECUENCIA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// When no rows match, SUM yields SQL NULL and getDouble returns 0 for it, so the result is
		// 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	// ****** DB FUNCTIONS

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

		// _function is MAX or MIN from the wrappers below, while _columnName is whatever text
		// their caller passes.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_NUM_SECUENCIA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal results become Double and Timestamp results become java.sql.Date; any
			// other type is returned as the driver gives it, and null comes back for a NULL result
			// or when there is no row.
			if ( obj_result instanceof BigDecimal )
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if ( obj_result instanceof Timestamp )
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Largest value of the given column among rows matching _where, or null when there is none;
	 * the types follow functionByCriteria.
	 */
	static public Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Smallest value, with the same null and type rules as maxByCriteria.
	 */
	static public Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {

		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			// Each call uses up one sequence value, even if the object is never inserted
			// afterwards.
			rs = st.executeQuery("SELECT CENSHP_SEQ_GC_NUM_SECUENCIA.NEXTVAL FROM DUAL");
			// When no row comes back, the id is left as it was.
			if ( rs.next() )
				setIdGcNumSecuencia(rs.getLong(1));
			rs.close();
		}
		finally { if ( st != null ) st.close(); }
	}

	public void newId() throws SQLException {

		// Borrows a connection from the shared Pool just for the sequence query and returns it in
		// the finally block, even when the query fails.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally { if ( conn != null ) refPool.freeConnection(conn); }
	}

	/**
	 * Wraps an open ResultSet and turns each row into a new CenshpGcNumSecuencia only when next
	 * asks for it.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		/**
		 * Whether the cursor is on a row that next has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// The first row is fetched in the constructor, so hasNext only reads the field and
			// repeated calls do not move the cursor.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if ( hasNext() ) {
				CenshpGcNumSecuencia myCenshpGcNumSecuencia = new CenshpGcNumSecuencia();
				// The current row is loaded before the cursor advances, because loadResultSet
				// reads from the cursor's current position.
				myCenshpGcNumSecuencia.loadResultSet(rs);
				ne = rs.next();
				return myCenshpGcNumSecuencia;
			}
			else {
				// Thrown once the last row has been returned, as java.util.Iterator does.
				throw new NoSuchElementException();
			}
		}

	    public void close() throws SQLException {
	    	// The statement is fetched before the result set is closed, since JDBC does not allow
	    	// getStatement on a closed ResultSet.
	    	Statement st = rs.getStatement();
	    	rs.close();
	    	st.close();
	    }
	}

}
