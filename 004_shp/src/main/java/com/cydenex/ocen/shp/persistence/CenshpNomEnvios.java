/*
 * Maps one row of table CENSHP_NOM_ENVIOS to an object and reads, inserts, updates and deletes it
 * over a JDBC connection that the caller supplies. Each column is held as three fields: the value,
 * a flag for SQL NULL and a flag set whenever a setter touches it. Insert and update build their
 * SQL from the touched flags, so only columns given through setters are written. Objects come
 * either from new plus setters, often after newId fills the key from a database sequence, or from
 * read, search and loadResultSet, which fill values and null flags but leave the touched flags
 * false. OPTIMIST_LOCK is a version counter: inserts write 1, update and delete match on the held
 * value, and update advances it.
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
import java.sql.Types;
import java.util.Vector;

/**
 * The value, null and modified fields of each column change together only through the setters and
 * loadResultSet; the SQL builders below rely on that pairing to decide what to bind.
 */
public class CenshpNomEnvios {
	// SQL Clause for insert all fields of the table.
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_NOM_ENVIOS(ID_ENVIO,COD_NOM,FEC_HOR_CREACION,COD_USUARIO_ACT,FECHA_HORA_ENVIO,EMISOR,DESTINATARIO,FEC_HOR_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	// SQL Clause for delete a register. Register is identified by the key fields.
	private static final String SQL_DELETE = "DELETE FROM CENSHP_NOM_ENVIOS WHERE ID_ENVIO=? AND OPTIMIST_LOCK=?";

	// SQL Clause for read a register. Register is identified by the key fields.
	private static final String SQL_READ = "SELECT * FROM CENSHP_NOM_ENVIOS WHERE ID_ENVIO=?";

	// Attributes for all fields in the table.
	private long idEnvio;
	/**
	 * Every null flag starts true and every modified flag false, so a fresh object passed to
	 * insert writes nothing but OPTIMIST_LOCK until a setter runs.
	 */
	private boolean idEnvioNull = true;
	private boolean idEnvioModified = false;

	private String codNom;
	private boolean codNomNull = true;
	private boolean codNomModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	/**
	 * Version counter kept in the range 1 to 99 by insert and update; optimistLockModified is set
	 * by the setters, but neither insert nor update reads it, because both always write this
	 * column.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fechaHoraEnvio;
	private boolean fechaHoraEnvioNull = true;
	private boolean fechaHoraEnvioModified = false;

	private long emisor;
	private boolean emisorNull = true;
	private boolean emisorModified = false;

	private long destinatario;
	private boolean destinatarioNull = true;
	private boolean destinatarioModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	// Methods for get and set attributes values.

	public long getIdEnvio() {
		return idEnvio;
	}

	/**
	 * @param _idEnvio param
	 */
	public void setIdEnvio(long _idEnvio) {
		// Long setters always clear the null flag, so a zero passed here is stored as a real 0,
		// not as NULL.
		this.idEnvio = _idEnvio;
		idEnvioModified = true;
		idEnvioNull = false;
	}

	/**
	 * The value is reset to 0 only so the field holds something; the null flag is what insert and
	 * update look at when binding.
	 */
	public void setNullIdEnvio() {
		idEnvio = 0L;
		idEnvioModified = true;
		idEnvioNull = true;
	}

	public static double sumIdEnvio(Connection _connection,
			String _where) throws SQLException {
		// _where is placed after WHERE exactly as written; null or blank text sums over the whole
		// table.
		return sumByCriteria(_connection, _where, "ID_ENVIO");
	}

	public boolean isNullIdEnvio() {
		return idEnvioNull;
	}

	public String getCodNom() {
		// A missing value and the literal text "null" both come back as an empty string, so this
		// getter cannot tell them apart; use isNullCodNom to test for SQL NULL.
		if (codNom == null) {
			return "";
		}
		if (codNom.equals("null")) {
			return "";
		}
		return codNom;
	}

	/**
	 * @param _codNom param
	 */
	public void setCodNom(String _codNom) {
		this.codNom = _codNom;
		codNomModified = true;
		// Passing null has the same effect as setNullCodNom: the null flag follows the argument
		// and the column is still marked for writing.
		codNomNull = codNom == null;
	}

	public void setNullCodNom() {
		codNom = null;
		codNomModified = true;
		codNomNull = true;
	}

	public boolean isNullCodNom() {
		return codNomNull;
	}

	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/**
	 * This method sets date (without time) in the date field.
	 * @param _fecHorCreacion param
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		// The helper strips the time part before storing, and the null flag follows the helper's
		// result rather than the raw argument.
		this.fecHorCreacion = SQLLanguageHelper
				.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	/**
	 * This method sets date and time in the date field.
	 * @param _fecHorCreacion param
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		// Stores the caller's Date object itself, time included, without making a copy.
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	/**
	 * Turns the specified field into null. Before nulling a field you should verify that it has not reference integrity.
	 */
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		// Same mapping as getCodNom: a stored "null" text is reported as an empty string.
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * @param _codUsuarioAct param
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFechaHoraEnvio() {
		return fechaHoraEnvio;
	}

	/**
	 * This method sets date (without time) in the date field.
	 * @param _fechaHoraEnvio param
	 */
	public void setFechaHoraEnvio(Date _fechaHoraEnvio) {
		this.fechaHoraEnvio = SQLLanguageHelper
				.simpleDateWithoutTime(_fechaHoraEnvio);
		fechaHoraEnvioModified = true;
		fechaHoraEnvioNull = fechaHoraEnvio == null;
	}

	/**
	 * This method sets date and time in the date field.
	 * @param _fechaHoraEnvio param
	 */
	public void setFechaHoraEnvioExtended(Date _fechaHoraEnvio) {
		this.fechaHoraEnvio = _fechaHoraEnvio;
		fechaHoraEnvioModified = true;
		fechaHoraEnvioNull = fechaHoraEnvio == null;
	}

	/**
	 * Turns the specified field into null. Before nulling a field you should verify that it has not reference integrity.
	 */
	public void setNullFechaHoraEnvio() {
		fechaHoraEnvio = null;
		fechaHoraEnvioModified = true;
		fechaHoraEnvioNull = true;
	}

	public boolean isNullFechaHoraEnvio() {
		return fechaHoraEnvioNull;
	}

	public long getEmisor() {
		return emisor;
	}

	public void setEmisor(long _emisor) {
		this.emisor = _emisor;
		emisorModified = true;
		emisorNull = false;
	}

	public void setNullEmisor() {
		emisor = 0L;
		emisorModified = true;
		emisorNull = true;
	}

	public static double sumEmisor(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "EMISOR");
	}

	public boolean isNullEmisor() {
		return emisorNull;
	}

	public long getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(long _destinatario) {
		this.destinatario = _destinatario;
		destinatarioModified = true;
		destinatarioNull = false;
	}

	public void setNullDestinatario() {
		destinatario = 0L;
		destinatarioModified = true;
		destinatarioNull = true;
	}

	public static double sumDestinatario(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DESTINATARIO");
	}

	public boolean isNullDestinatario() {
		return destinatarioNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * This method sets date (without time) in the date field.
	 * @param _fecHorAct param
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * This method sets date and time in the date field.
	 * @param _fecHorAct param
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * Turns the specified field into null. Before nulling a field you should verify that it has not reference integrity.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public String getProgramaAct() {
		if (programaAct == null) {
			return "";
		}
		if (programaAct.equals("null")) {
			return "";
		}
		return programaAct;
	}

	/**
	 * @param _programaAct param
	 */
	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		programaActModified = true;
		programaActNull = programaAct == null;
	}

	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	public CenshpNomEnvios copy() {
		// Every field of the copy goes through a setter, so all ten modified flags of the result
		// are true and an insert of the copy lists every column.
		CenshpNomEnvios newObj = new CenshpNomEnvios();
		if (idEnvioNull) {
			newObj.setNullIdEnvio();
		}
		else {
			newObj.setIdEnvio(getIdEnvio());
		}
		if (codNomNull) {
			newObj.setNullCodNom();
		}
		else {
			// Strings pass through their getters, so a stored "null" text reaches the copy as ""
			// with its null flag false.
			newObj.setCodNom(getCodNom());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		}
		else {
			// The Extended setters keep the time part, and the copy shares the same Date objects
			// as this instance.
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}
		else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fechaHoraEnvioNull) {
			newObj.setNullFechaHoraEnvio();
		}
		else {
			newObj.setFechaHoraEnvioExtended(getFechaHoraEnvio());
		}
		if (emisorNull) {
			newObj.setNullEmisor();
		}
		else {
			newObj.setEmisor(getEmisor());
		}
		if (destinatarioNull) {
			newObj.setNullDestinatario();
		}
		else {
			newObj.setDestinatario(getDestinatario());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		}
		else {
			newObj.setProgramaAct(getProgramaAct());
		}
		return newObj;
	}

	/**
	 * Insert only modified attributes values
	 * @param _connection param
	 * @return true once the insert has been executed
	 * @throws SQLException in case of errors
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// 146 and 30 are only starting capacities; both buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(146);
		StringBuffer strValues = new StringBuffer(30);
		// cFirstTime is a space before the first entry and a comma after it, which joins the lists
		// without a trailing separator; with only codNom and emisor set, the columns become '
		// "COD_NOM","EMISOR","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';
		if (idEnvioModified) {
			strColumns.append(cFirstTime);
			// Double quotes make each name a quoted SQL identifier, so the upper-case spelling
			// must match the table exactly.
			strColumns.append('"');
			strColumns.append("ID_ENVIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNomModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NOM");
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
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaHoraEnvioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_HORA_ENVIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (emisorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EMISOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (destinatarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESTINATARIO");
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
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever the flags say, so it is always the last placeholder;
		// when nothing else was modified, it is the only one, prefixed by the space.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 41 is the length of the fixed text appended below: 30 for the INSERT head, 10 for ')
		// VALUES (' and 1 for the closing bracket.
		StringBuffer strSentence = new StringBuffer(41 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENSHP_NOM_ENVIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex walks the placeholders in the same order the columns were appended above;
		// reordering one block without the other binds values to the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idEnvioModified) {
				if (idEnvioNull) {
					// setNull needs an explicit SQL type, which is why each kind of column passes
					// its own Types constant.
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idEnvio);
				}
				++iIndex;
			}
			if (codNomModified) {
				if (codNomNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codNom);
				}
				++iIndex;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					// Non-null dates are bound as Timestamps, so the time part is sent, while a
					// NULL date is bound as Types.DATE.
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion
							.getTime()));
				}
				++iIndex;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codUsuarioAct);
				}
				++iIndex;
			}
			if (fechaHoraEnvioModified) {
				if (fechaHoraEnvioNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(fechaHoraEnvio
							.getTime()));
				}
				++iIndex;
			}
			if (emisorModified) {
				if (emisorNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, emisor);
				}
				++iIndex;
			}
			if (destinatarioModified) {
				if (destinatarioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, destinatario);
				}
				++iIndex;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				++iIndex;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, programaAct);
				}
				++iIndex;
			}
			// A new row always starts at lock 1. setOptimistLock runs before executeUpdate, so the
			// object holds 1 even when the statement fails. The modified flags stay set, so a
			// later update resends every column given before the insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The result is true whenever no exception is thrown; failures surface only as
		// SQLException.
		return true;
	}

	/**
	 * Writes all ten columns regardless of the modified flags and relies only on the null flags,
	 * so a field that was never set, ID_ENVIO included, is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idEnvioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idEnvio);
			}
			++iIndex;
			if (codNomNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codNom);
			}
			++iIndex;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			++iIndex;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codUsuarioAct);
			}
			++iIndex;
			if (fechaHoraEnvioNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fechaHoraEnvio.getTime()));
			}
			++iIndex;
			if (emisorNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, emisor);
			}
			++iIndex;
			if (destinatarioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, destinatario);
			}
			++iIndex;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			++iIndex;
			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, programaAct);
			}
			++iIndex;
			// The tenth placeholder, OPTIMIST_LOCK, always receives 1, as it does in insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		return true;
	}

	/**
	 * Update only modified attributes values
	 * @param _connection param
	 * @return true once the update has been handled
	 * @throws SQLException in case of errors
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		// The SET list holds the modified columns plus OPTIMIST_LOCK; unlike in insert, the names
		// are not quoted here.
		StringBuffer strSet = new StringBuffer(166);
		char cFirstTime = ' ';
		// OPTIMIST_LOCK does not count toward hasColumnToUpdate, so with no modified column no SQL
		// runs, the lock stays unchanged and true is still returned.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idEnvioModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ENVIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNomModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NOM");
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
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaHoraEnvioModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_HORA_ENVIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (emisorModified) {
			strSet.append(cFirstTime);
			strSet.append("EMISOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (destinatarioModified) {
			strSet.append(cFirstTime);
			strSet.append("DESTINATARIO");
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
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// 66 is the length of the fixed text: 29 characters for 'UPDATE CENSHP_NOM_ENVIOS SET
			// ' and 37 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(66 + strSet.length());
			strSentence.append("UPDATE CENSHP_NOM_ENVIOS SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_ENVIO=? AND OPTIMIST_LOCK=?");
			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (idEnvioModified) {
					if (idEnvioNull) {
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else {
						ps.setLong(iIndex, idEnvio);
					}
					++iIndex;
				}
				if (codNomModified) {
					if (codNomNull) {
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else {
						ps.setString(iIndex, codNom);
					}
					++iIndex;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						ps.setNull(iIndex, Types.DATE);
					}
					else {
						ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion
								.getTime()));
					}
					++iIndex;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else {
						ps.setString(iIndex, codUsuarioAct);
					}
					++iIndex;
				}
				if (fechaHoraEnvioModified) {
					if (fechaHoraEnvioNull) {
						ps.setNull(iIndex, Types.DATE);
					}
					else {
						ps.setTimestamp(iIndex, new Timestamp(fechaHoraEnvio
								.getTime()));
					}
					++iIndex;
				}
				if (emisorModified) {
					if (emisorNull) {
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else {
						ps.setLong(iIndex, emisor);
					}
					++iIndex;
				}
				if (destinatarioModified) {
					if (destinatarioNull) {
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else {
						ps.setLong(iIndex, destinatario);
					}
					++iIndex;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						ps.setNull(iIndex, Types.DATE);
					}
					else {
						ps.setTimestamp(iIndex, new Timestamp(fecHorAct
								.getTime()));
					}
					++iIndex;
				}
				if (programaActModified) {
					if (programaActNull) {
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else {
						ps.setString(iIndex, programaAct);
					}
					++iIndex;
				}
				// The lock cycles from 1 to 99 and back: 5 becomes 6, 98 becomes 99, and 99 or
				// anything larger becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}
				ps.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// The WHERE binds the current idEnvio and the old lock. If idEnvio was changed
				// since the row was read, the lookup uses the new id, so the key must still hold
				// the stored row's value.
				ps.setLong(iIndex, idEnvio);
				++iIndex;
				ps.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this lock, for instance because another
				// writer advanced the lock or removed the row; the exception leaves the in-memory
				// lock as it was.
				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENSHP_NOM_ENVIOS");
				}
			}
			finally {
				if (ps != null) {
					ps.close();
				}
			}
			// Reached only after a successful update, this keeps the object's lock equal to the
			// stored one so that a further update or delete matches again. The modified flags are
			// not cleared, so the next update sends the same columns.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Uses the key and the lock held in memory; a stale lock or a missing row raises
	 * GcgcCorruptedRegisterException instead of returning normally.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idEnvio);
			++iIndex;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSHP_NOM_ENVIOS");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		return true;
	}

	/**
	 * Returns null when no row has this id; otherwise it returns a loaded object whose modified
	 * flags are all false, ready for setters followed by update.
	 */
	public static CenshpNomEnvios read(Connection _connection, long _idEnvio)
			throws SQLException {
		CenshpNomEnvios refCenshpNomEnvios = new CenshpNomEnvios();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idEnvio);
		++iIndex;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpNomEnvios.loadResultSet(rs);
		}
		else {
			refCenshpNomEnvios = null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenshpNomEnvios;
	}

	/**
	 * Reads the current row by column name, so the query must return all ten columns. Values and
	 * null flags are set; the modified flags are left as they were.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idEnvio = _rs.getLong("ID_ENVIO");
		// wasNull reports on the most recent get call, so it must come right after; getLong gives
		// 0 for SQL NULL, and only the flag tells the two apart.
		idEnvioNull = _rs.wasNull();
		codNom = _rs.getString("COD_NOM");
		if (_rs.wasNull()) {
			codNom = null;
			codNomNull = true;
		}
		else {
			codNomNull = false;
		}
		// When present, the column is fetched twice; wasNull below refers to whichever get ran
		// last, which returned null exactly when the column is NULL. This column uses getDate,
		// while the other two dates use getTimestamp.
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		if (_rs.wasNull()) {
			codUsuarioAct = null;
			codUsuarioActNull = true;
		}
		else {
			codUsuarioActNull = false;
		}
		if (_rs.getTimestamp("FECHA_HORA_ENVIO") != null) {
			fechaHoraEnvio = new Date(_rs.getTimestamp("FECHA_HORA_ENVIO").getTime());
		}
		else {
			fechaHoraEnvio = null;
		}
		fechaHoraEnvioNull = _rs.wasNull();
		emisor = _rs.getLong("EMISOR");
		emisorNull = _rs.wasNull();
		destinatario = _rs.getLong("DESTINATARIO");
		destinatarioNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
		}
		else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		if (_rs.wasNull()) {
			programaAct = null;
			programaActNull = true;
		}
		else {
			programaActNull = false;
		}
	}

	/**
	 * For search de object in the table. _where is the Searching criteria for find the rows. _sort is the criteria for sort the rows.
	 * @param _connection param
	 * @param _where param
	 * @param _sort param
	 * @return the Vector objects
	 * @throws SQLException in case of errors
	 */
	public static Vector search(Connection _connection,
			String _where, String _sort) throws SQLException {
		// _where and _sort are inserted as written, and null or all-blank text drops the clause.
		// Every row becomes a new loaded object, so no match gives an empty Vector rather than
		// null.
		String query = "SELECT * FROM CENSHP_NOM_ENVIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector<CenshpNomEnvios> myCenshpNomEnvioses = new Vector<>();
		while (ls_rs.next()) {
			CenshpNomEnvios myCenshpNomEnvios = new CenshpNomEnvios();
			myCenshpNomEnvios.loadResultSet(ls_rs);
			myCenshpNomEnvioses.addElement(myCenshpNomEnvios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpNomEnvioses;
	}

	public static long countByCriteria(Connection _connection,
			String _where) throws SQLException {
		// COUNT(*) returns one row even when nothing matches, so next() is called without checking
		// its result.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_ENVIOS ";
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
	 * getDouble returns 0 for a NULL sum, so summing no rows or only NULL values gives 0.0.
	 * _columnName goes into the SQL as written; within this class it comes only from the fixed
	 * names passed by the sum helpers.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENSHP_NOM_ENVIOS ";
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

	/**
	 * A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date; any other type
	 * is returned as the driver gives it. MAX or MIN over no rows yields SQL NULL, which getObject
	 * returns as null.
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENSHP_NOM_ENVIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = Double.valueOf(((BigDecimal) obj_result)
						.doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,
			String _where, String _columnName) throws SQLException {
		// Both _columnName and _where are caller text placed directly into the SQL.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection,
			String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENSHP_SEQ_NOM_ENVIOS and stores it through setIdEnvio, so
	 * the key counts as modified and is written by insert. If no row comes back, the id keeps its
	 * previous value.
	 */
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st
					.executeQuery("SELECT CENSHP_SEQ_NOM_ENVIOS.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdEnvio(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the shared Pool and gives it back through freeConnection in
	 * finally, so it is returned even when the sequence query throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
}
