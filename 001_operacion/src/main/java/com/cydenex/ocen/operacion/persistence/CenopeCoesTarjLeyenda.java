/*
 * Maps one row of the CENOPE_COES_TARJ_LEYENDA table onto an in-memory object and carries the JDBC
 * code to read, insert, update, delete, count and aggregate those rows. Each column has a value
 * field plus a Null flag and a Modified flag. Setters raise both flags, while loadResultSet and
 * successful writes clear the Modified flags. insert and update build their column lists only from
 * flagged columns. Rows are identified by ID_LEYENDA, which newId can fill from a database
 * sequence before insert. OPTIMIST_LOCK acts as a version counter: inserts set it to 1, and update
 * and delete match on the stored value, so they throw GcgcCorruptedRegisterException when the row
 * has changed elsewhere.
 */
package com.cydenex.ocen.operacion.persistence;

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
 * A freshly constructed instance has every column null and unmodified, so calling insert on it
 * writes only OPTIMIST_LOCK.
 */
public class CenopeCoesTarjLeyenda {

	/**
	 * The column order here fixes the placeholder order that insertAll binds: ten parameters, with
	 * OPTIMIST_LOCK last at index 10.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_TARJ_LEYENDA(ID_LEYENDA,CREATE_DATE,UPDATE_USER,UPDATE_PROGRAM,ID_SECUENCIAL_ELEMENTOS,FECHA_INICIAL_TS,FECHA_FINAL_TS,COD_DOCUM,VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_TARJ_LEYENDA WHERE ID_LEYENDA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_TARJ_LEYENDA WHERE ID_LEYENDA=?";

	/**
	 * Every column uses the same trio of fields. The value is paired with a Null flag that records
	 * SQL NULL, which long columns need because their 0 cannot signal absence. A Modified flag
	 * decides whether insert and update include the column.
	 */
	private long idLeyenda;
	private boolean idLeyendaNull = true;
	private boolean idLeyendaModified = false;

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;

	private Timestamp fechaInicialTs;
	private boolean fechaInicialTsNull = true;
	private boolean fechaInicialTsModified = false;

	private Timestamp fechaFinalTs;
	private boolean fechaFinalTsNull = true;
	private boolean fechaFinalTsModified = false;

	private String codDocum;
	private boolean codDocumNull = true;
	private boolean codDocumModified = false;

	private String valor;
	private boolean valorNull = true;
	private boolean valorModified = false;

	public CenopeCoesTarjLeyenda() {
	}

	public long getIdLeyenda() {
		return idLeyenda;
	}

	public void setIdLeyenda(long _idLeyenda) {
		this.idLeyenda = _idLeyenda;
		idLeyendaModified = true;
		idLeyendaNull = false;
	}

	public void setNullIdLeyenda() {
		idLeyenda = 0;
		idLeyendaModified = true;
		idLeyendaNull = true;
	}

	/**
	 * Sums ID_LEYENDA over the rows matched by _where; the same private helper serves the other
	 * sum methods.
	 */
	public static double sumIdLeyenda(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_LEYENDA");
	}


	public boolean isNullIdLeyenda() {
		return idLeyendaNull;
	}

	/** 
	 * Get the value of createDate. To set the value, setCreateDate 
	 * should be used. If a complete date and time value want to be set to 
	 * this field, setCreateDateExtended should be used.
	 * @return value of createDate 
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/** 
	 *  Set Date without time value for createDate field.
	 * @param _createDate new value for createDate 
	 */
	public void setCreateDate(Date _createDate) {
		// The stored date is whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the
		// Null flag is computed from that returned value rather than from the argument.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		this.createDateNull = createDate == null;
	}

	/** 
	 *  Set Date complete with date and time for createDate field.
	 * @param _createDate new value for createDate 
	 */
	public void setCreateDateExtended(Date _createDate) {
		// Keeps the argument as given; copy uses this setter so a duplicated object keeps the full
		// stored value instead of passing it through the helper again.
		this.createDate = _createDate;
		createDateModified = true;
		this.createDateNull = createDate == null;
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null", so callers cannot tell
	 * these apart from a real empty string; isNullUpdateUser reports the database null state.
	 */
	public String getUpdateUser() {
		if (updateUser == null){
			return "";
		}
		if (updateUser.equals("null")){
			return "";
		}
		return updateUser;
	}

	/**
	 * A null argument marks the column as SQL NULL; any other value, including "", is written as
	 * given.
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = ( updateUser == null );
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public String getUpdateProgram() {
		if (updateProgram == null){
			return "";
		}
		if (updateProgram.equals("null")){
			return "";
		}
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = ( updateProgram == null );
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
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
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}


	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		this.idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
	}


	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	public Timestamp getFechaInicialTs() {
		return fechaInicialTs;
	}

	public void setFechaInicialTs(Timestamp _fechaInicialTs) {
		this.fechaInicialTs = _fechaInicialTs;
		fechaInicialTsModified = true;
		fechaInicialTsNull = (fechaInicialTs==null);
	}

	public void setNullFechaInicialTs() {
		fechaInicialTs = null;
		fechaInicialTsModified = true;
		fechaInicialTsNull = true;
	}

	public boolean isNullFechaInicialTs() {
		return fechaInicialTsNull;
	}

	public Timestamp getFechaFinalTs() {
		return fechaFinalTs;
	}

	public void setFechaFinalTs(Timestamp _fechaFinalTs) {
		this.fechaFinalTs = _fechaFinalTs;
		fechaFinalTsModified = true;
		fechaFinalTsNull = (fechaFinalTs==null);
	}

	public void setNullFechaFinalTs() {
		fechaFinalTs = null;
		fechaFinalTsModified = true;
		fechaFinalTsNull = true;
	}

	public boolean isNullFechaFinalTs() {
		return fechaFinalTsNull;
	}

	public String getCodDocum() {
		if (codDocum == null){
			return "";
		}
		if (codDocum.equals("null")){
			return "";
		}
		return codDocum;
	}

	public void setCodDocum(String _codDocum) {
		this.codDocum = _codDocum;
		codDocumModified = true;
		codDocumNull = ( codDocum == null );
	}

	public void setNullCodDocum() {
		codDocum = null;
		codDocumModified = true;
		codDocumNull = true;
	}

	public boolean isNullCodDocum() {
		return codDocumNull;
	}

	public String getValor() {
		if (valor == null){
			return "";
		}
		if (valor.equals("null")){
			return "";
		}
		return valor;
	}

	public void setValor(String _valor) {
		this.valor = _valor;
		valorModified = true;
		valorNull = ( valor == null );
	}

	public void setNullValor() {
		valor = null;
		valorModified = true;
		valorNull = true;
	}

	public boolean isNullValor() {
		return valorNull;
	}

	/**
	 * Builds an independent instance by replaying each column through its setter or setNull
	 * method, so the copy starts with every Modified flag set; inserting the copy therefore writes
	 * every column. String columns are read through their getters, so a non-null stored text
	 * "null" arrives in the copy as "".
	 */
	public CenopeCoesTarjLeyenda copy() {
		CenopeCoesTarjLeyenda newObj = new CenopeCoesTarjLeyenda();
		if ( idLeyendaNull ) {
			newObj.setNullIdLeyenda();
		}
		else {
			newObj.setIdLeyenda(getIdLeyenda());
		}
		if ( createDateNull ) {
			newObj.setNullCreateDate();
		}
		else {
			// createDate is copied with the extended setter so its time portion is kept.
			newObj.setCreateDateExtended(getCreateDate());
		}
		if ( updateUserNull ) {
			newObj.setNullUpdateUser();
		}
		else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if ( updateProgramNull ) {
			newObj.setNullUpdateProgram();
		}
		else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if ( optimistLockNull ) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if ( idSecuencialElementosNull ) {
			newObj.setNullIdSecuencialElementos();
		}
		else {
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if ( fechaInicialTsNull ) {
			newObj.setNullFechaInicialTs();
		}
		else {
			newObj.setFechaInicialTs(getFechaInicialTs());
		}
		if ( fechaFinalTsNull ) {
			newObj.setNullFechaFinalTs();
		}
		else {
			newObj.setFechaFinalTs(getFechaFinalTs());
		}
		if ( codDocumNull ) {
			newObj.setNullCodDocum();
		}
		else {
			newObj.setCodDocum(getCodDocum());
		}
		if ( valorNull ) {
			newObj.setNullValor();
		}
		else {
			newObj.setValor(getValor());
		}
		return newObj;
	}

	/**
	 * Called after every successful load or write, so that only later setter calls mark columns
	 * for the next insert or update.
	 */
	protected void resetModifiedFlags() {
		idLeyendaModified = false;
		createDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		idSecuencialElementosModified = false;
		fechaInicialTsModified = false;
		fechaFinalTsModified = false;
		codDocumModified = false;
		valorModified = false;
	}

	/**
	 * Used after delete so that the in-memory values, if inserted again, would be written in full
	 * rather than only the columns changed since the last load.
	 */
	protected void setModifiedFlags() {
		idLeyendaModified = true;
		createDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		idSecuencialElementosModified = true;
		fechaInicialTsModified = true;
		fechaFinalTsModified = true;
		codDocumModified = true;
		valorModified = true;
	}

	/**
	 * Insert the current entity instance as a new data base row, using only
	 * the modified columns.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Columns and placeholders are gathered in two parallel buffers.
		StringBuffer strColumns = new StringBuffer(156);
		StringBuffer strValues = new StringBuffer(30);
		// cFirstTime is a space before the first entry and a comma afterwards, which gives
		// separators without a trailing comma.
		char cFirstTime = ' ';
		if (idLeyendaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_LEYENDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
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
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaInicialTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_INICIAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaFinalTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FINAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codDocumModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_DOCUM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended last, whatever optimistLockModified says. For example,
		// with only idLeyenda and valor modified the statement becomes INSERT INTO
		// CENOPE_COES_TARJ_LEYENDA( "ID_LEYENDA","VALOR","OPTIMIST_LOCK") VALUES ( ?,?,?).
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(48
				+ strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_TARJ_LEYENDA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// The binding pass below tests the flags in exactly the same order as the build pass
		// above, because iIndex counts placeholders; in the example above idLeyenda binds to 1,
		// valor to 2 and the lock to 3.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idLeyendaModified) {
				if ( idLeyendaNull ) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idLeyenda);
				}
				iIndex++;
			}
			if (createDateModified) {
				if ( createDateNull ) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else {
					// CREATE_DATE is bound as a timestamp built from the date's milliseconds, so
					// any time portion kept by setCreateDateExtended reaches the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateUserModified) {
				if ( updateUserNull ) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if ( updateProgramNull ) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if ( idSecuencialElementosNull ) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			if (fechaInicialTsModified) {
				if ( fechaInicialTsNull ) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else {
					ps.setTimestamp(iIndex,fechaInicialTs);
				}
				iIndex++;
			}
			if (fechaFinalTsModified) {
				if ( fechaFinalTsNull ) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else {
					ps.setTimestamp(iIndex,fechaFinalTs);
				}
				iIndex++;
			}
			if (codDocumModified) {
				if ( codDocumNull ) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codDocum);
				}
				iIndex++;
			}
			if (valorModified) {
				if ( valorNull ) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, valor);
				}
				iIndex++;
			}
			// A new row always starts at version 1. The field is set to match before execution, so
			// a later update compares against the value just written; it is set even if
			// executeUpdate then throws.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Only reached when executeUpdate succeeds; every path that returns gives true, so failure
		// is reported only through exceptions.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert the current entity instance as a new data base row without
	 * considering the current state of the modified flags.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
            // Unlike insert, every column is bound regardless of the Modified flags, in the order
            // fixed by SQL_INSERT_ALL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ( idLeyendaNull ) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idLeyenda);
			}
			iIndex++;
			if ( createDateNull ) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if ( updateUserNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if ( updateProgramNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if ( idSecuencialElementosNull ) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idSecuencialElementos);
			}
			iIndex++;
			if ( fechaInicialTsNull ) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else {
				// Timestamps are rebuilt from getTime(), which carries milliseconds, whereas
				// insert binds the stored Timestamp object itself.
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaInicialTs.getTime()));
			}
			iIndex++;
			if ( fechaFinalTsNull ) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaFinalTs.getTime()));
			}
			iIndex++;
			if ( codDocumNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codDocum);
			}
			iIndex++;
			if ( valorNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, valor);
			}
			iIndex++;
			// The tenth placeholder is OPTIMIST_LOCK, always set to 1 for a new row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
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
	 * Update the current entity instance into data base.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(176);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Stays 1 unless the lock arithmetic below runs, which happens only when at least one data
		// column is modified.
		long lNextOptimistLock = 1;
		if (idLeyendaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_LEYENDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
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
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaInicialTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaFinalTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FINAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codDocumModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_DOCUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// When no data column is flagged, no statement runs, the flags and the lock stay
		// unchanged, and the method still returns true.
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_TARJ_LEYENDA SET ");
			strSentence.append(strSet);
			// The WHERE clause matches the row by ID_LEYENDA and by the lock value this instance
			// last loaded or wrote, so a row whose lock was advanced elsewhere matches nothing.
			strSentence.append(" WHERE ID_LEYENDA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection
						.prepareStatement(strSentence.toString());
				if (idLeyendaModified) {
					if ( idLeyendaNull ) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idLeyenda);
					}
					iIndex++;
				}
				if (createDateModified) {
					if ( createDateNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(
								createDate.getTime()));
					}
					iIndex++;
				}
				if (updateUserModified) {
					if ( updateUserNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if ( updateProgramNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (idSecuencialElementosModified) {
					if ( idSecuencialElementosNull ) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idSecuencialElementos);
					}
					iIndex++;
				}
				if (fechaInicialTsModified) {
					if ( fechaInicialTsNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else {
						psUpdate.setTimestamp(iIndex,fechaInicialTs);
					}
					iIndex++;
				}
				if (fechaFinalTsModified) {
					if ( fechaFinalTsNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else {
						psUpdate.setTimestamp(iIndex,fechaFinalTs);
					}
					iIndex++;
				}
				if (codDocumModified) {
					if ( codDocumNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, codDocum);
					}
					iIndex++;
				}
				if (valorModified) {
					if ( valorNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, valor);
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99: a stored 5 becomes 6, while 99 becomes 1.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters follow all SET parameters: first the in-memory idLeyenda,
				// then the lock value from before the increment.
				psUpdate.setLong(iIndex, idLeyenda);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means the id was not found or its lock differs from this
				// instance's, and this is reported as GcgcCorruptedRegisterException; the finally
				// block still closes the statement.
				int liCount = psUpdate.executeUpdate();
				if (liCount == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_COES_TARJ_LEYENDA");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The in-memory lock advances only after a successful update, which keeps it equal to
			// the database value for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the corresponding data base row;
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Deletes by id and current lock; as in update, zero affected rows raises
			// GcgcCorruptedRegisterException.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idLeyenda);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			int liCount = ps.executeUpdate();
			if (liCount == 0) {
				throw (new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_COES_TARJ_LEYENDA"));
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
	 * Returns an instance of the CenopeCoesTarjLeyenda
	 * class representing the corresponding data base row.
	 * @return CenopeCoesTarjLeyenda
	 * @param _connection database connection
	 * @param _idLeyenda  line from which the value is to be read.
	 */
	public static CenopeCoesTarjLeyenda read(Connection _connection,long _idLeyenda) throws SQLException {
		CenopeCoesTarjLeyenda refCenopeCoesTarjLeyenda = new CenopeCoesTarjLeyenda();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		// Returns null, not an exception, when no row has the given id; only the first row is
		// loaded.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idLeyenda);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCoesTarjLeyenda.loadResultSet(rs);
		} else {
			refCenopeCoesTarjLeyenda = null;
		}
		ps.close();
		return refCenopeCoesTarjLeyenda;
	}

	/**
	 * Load the currently selected data base row into this instance.
	 * @param _rs The ResultSet with the data to be loaded.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each long column reads 0 for SQL NULL, so its Null flag is taken from wasNull
		// immediately after the read.
		idLeyenda = _rs.getLong("ID_LEYENDA");
		idLeyendaNull = _rs.wasNull();

		// getDate is called a second time to copy the value into a new Date; createDateNull then
		// reflects wasNull from that last read.
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();

		if (_rs.getTimestamp("FECHA_INICIAL_TS") != null) {
			fechaInicialTs = _rs.getTimestamp("FECHA_INICIAL_TS");
		} else {
			fechaInicialTs = null;
		}
		fechaInicialTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FECHA_FINAL_TS") != null) {
			fechaFinalTs = _rs.getTimestamp("FECHA_FINAL_TS");
		} else {
			fechaFinalTs = null;
		}
		fechaFinalTsNull = _rs.wasNull();

		codDocum = _rs.getString("COD_DOCUM");
		codDocumNull = _rs.wasNull();

		valor = _rs.getString("VALOR");
		valorNull = _rs.wasNull();

		// Clearing the Modified flags means a freshly loaded instance writes nothing on update
		// until a setter is called.
		resetModifiedFlags();
	}

	/**
	 * Returns a Collection of CenopeCoesTarjLeyenda instances representing the search.
	 * @return Collection
	 * @param _connection database connection
	 * @param _where expression to use in a 'where' condition.
	 * @param _sort expression to use in a 'order by'.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COES_TARJ_LEYENDA ";
		// _where and _sort are appended as raw SQL text; null or blank strings omit the WHERE or
		// ORDER BY clause, so search(conn, null, null) returns every row.
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Each row becomes a new loaded instance, added in result order; an empty result gives an
		// empty Vector.
		Vector myCenopeCoesTarjLeyendaes = new Vector();
		while (ls_rs.next()) {
			CenopeCoesTarjLeyenda myCenopeCoesTarjLeyenda = new CenopeCoesTarjLeyenda();
			myCenopeCoesTarjLeyenda.loadResultSet(ls_rs);
			myCenopeCoesTarjLeyendaes.addElement(myCenopeCoesTarjLeyenda);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCoesTarjLeyendaes;
	}

	/**
	 * Returns an ISQLIterator for objects of type CenopeCoesTarjLeyenda instances representing the search.
	 * ISQLIterator.close() should be invoked once finished with the iterator or the underlaying ResultSet
	 * and Statement will remain unclosed.
	 * @return ISQLIterator
	 * @param _connection database connection
	 * @param _where expression to use in a 'where' condition.
	 * @param _sort expression to use in a 'order by'.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COES_TARJ_LEYENDA ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement stays open here; the returned iterator holds the ResultSet and closes both
		// in its close method.
		ISQLIterator itCenopeCoesTarjLeyendaes = new SQLIterator(ls_rs);
		return itCenopeCoesTarjLeyendaes;
	}

	/**
	 * Returns the number of CenopeCoesTarjLeyenda entities that match the search.
	 * @return long
	 * @param _connection database connection.
	 * @param _where expression to use in a 'where' condition.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_TARJ_LEYENDA ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) yields exactly one row even when nothing matches, so the single next() always
		// lands on a result.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns a sumatory of a column that matches a search criteria.
	 * @return double
	 * @param _connection database connection.
	 * @param _where expression to use in a 'where' condition.
	 * @param _colName column name to make a sumatory.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _colName) throws SQLException {
		String query = "SELECT SUM(" + _colName + ") AS SUMATORY FROM CENOPE_COES_TARJ_LEYENDA ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no rows gives SQL NULL, which getDouble returns as 0.0, so an empty match and a
		// true zero total look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns a function value of a column that matches a search criteria.
	 * @return Object
	 * @param _connection database connection.
	 * @param _where expression to use in a 'where' condition.
	 * @param _colName column name to make a calculation.
	 * @param _function function to be applied over the column in a calculation i.e. MAX | MIN
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _colName,String _function) throws SQLException {
		// _function and _colName are placed directly into the SELECT; the result is aliased
		// CALCULATION so it can be fetched by name.
		String query = "SELECT " + _function + "(" + _colName + ") AS CALCULATION FROM CENOPE_COES_TARJ_LEYENDA ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if( ls_rs.next() ){
			obj_result = ls_rs.getObject("CALCULATION");	
			if ( obj_result != null ){
				// BigDecimal results become Double and Timestamp results become java.sql.Date.
				// Other types are returned as the driver gives them. null is returned when there
				// is no row or the aggregate is NULL.
				if ( obj_result instanceof java.math.BigDecimal ){
					obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
				}else if ( obj_result instanceof java.sql.Timestamp ){
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
				}
			}
		}	
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximum value of a column that matches a search criteria. The resulting
	 * object is a Double for numeric columns or java.sql.Date for date columns. It is up to
	 * the programmer verifying the type of the return value.
	 * @return Object
	 * @param _connection database connection.
	 * @param _where expression to use in a 'where' condition.
	 * @param _columnName column name to make the calculation.
	 */
	public static Object maxByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
		// Returns null when no row matches, since MAX over an empty set is SQL NULL.
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Returns the minimum value of a column that matches a search criteria. The resulting
	 * object is a Double for numeric columns or java.sql.Date for date columns. It is up to
	 * the programmer verifying the type of the return value.
	 * @return Object
	 * @param _connection database connection.
	 * @param _where expression to use in a 'where' condition.
	 * @param _columnName column name to make the calculation.
	 */
	public static Object minByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/** 
	 * Assigns a new identifier to the entity instance using the sequence
	 * CENOPE_SEQ_COES_LEYENDA.
	 * @param _connection database connection
	 * @throws SQLException any exception with the db operation.
	 */
	public void newId(Connection _connection) throws SQLException {
		// Asks the default sequence generator for a value of CENOPE_SEQ_COES_LEYENDA, passing the
		// class name along, and stores the result through setIdLeyenda so that the id is marked
		// modified for the next insert.
		setIdLeyenda(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator().getSequence("CENOPE_SEQ_COES_LEYENDA",
						this.getClass().getName(), _connection));
	}

	/** 
	 * Wrapper for newId(Connection) that takes a connection from the pool
	 * and frees it afterwards.
	 * @throws SQLException any exception with the db operation.
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the shared pool and returns it in the finally block, even when
		// the sequence call throws; if getConnection itself fails, nothing is freed.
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
	 *  Class that implements a ISQLIterator wrapping a ResultSet/Statement.
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * The wrapped ResultSet, used by this iterator from construction until close.
		 */
		ResultSet rs;

		/**
		 * Look-ahead flag: true while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moving to the first row here lets hasNext answer without touching the ResultSet, and
			// an empty result makes hasNext false from the start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCoesTarjLeyenda myCenopeCoesTarjLeyenda = new CenopeCoesTarjLeyenda();
				myCenopeCoesTarjLeyenda.loadResultSet(rs);
				// The row is loaded before advancing, because loadResultSet reads from the current
				// cursor position.
				ne = rs.next();
				return myCenopeCoesTarjLeyenda;
			} else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The statement is fetched before the ResultSet is closed, since JDBC does not allow
			// getStatement on a closed ResultSet; closing both releases what searchIterator
			// opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
