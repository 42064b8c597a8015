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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIngeRelEstados {

	/* Fields */

	/** Holds value of property idIngeEstado. */
	private long idIngeEstado;
	private boolean idIngeEstadoNull = true;
	private boolean idIngeEstadoModified = false;

	/** Holds value of property idIngePadre. */
	private long idIngePadre;
	private boolean idIngePadreNull = true;
	private boolean idIngePadreModified = false;

	/** Holds value of property codUsuarioAct. */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/** Holds value of property fecHorAct. */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/** Holds value of property optimistLock. */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** Holds value of property indDespacho. */
	private boolean indDespacho;
	private boolean indDespachoNull = true;
	private boolean indDespachoModified = false;


	/** Insert sentences. */
	private static final String SQL_INSERT_ALL =
			"INSERT INTO CENOPE_INGE_REL_ESTADOS("
			+ "ID_INGE_ESTADO,"
			+ "ID_INGE_PADRE,"
			+ "COD_USUARIO_ACT,"
			+ "FEC_HOR_ACT,"
			+ "IND_DESPACHO,"
			+ "OPTIMIST_LOCK"
			+ ") VALUES(?,?,?,?,?,?)";

	/** Delete Section */
	/** Delete sentences. */
	private static final String SQL_DELETE =
			"DELETE FROM CENOPE_INGE_REL_ESTADOS WHERE "
			+ "ID_INGE_ESTADO=? AND "
			+ "ID_INGE_PADRE=? AND "
			+ "OPTIMIST_LOCK=?";

	/** Read Section */
	/** Read sentences. */
	private static final String SQL_READ =
			"SELECT * FROM CENOPE_INGE_REL_ESTADOS WHERE ID_INGE_ESTADO=? AND ID_INGE_PADRE=?";

	/** Getters && Setters methods */

	/**
	 * Getter for property idIngeEstado.
	 */
	public long getIdIngeEstado () {
		return idIngeEstado;

	}

	/**
	 * Setter method to idIngeEstado.
	 *
	 * @param _idIngeEstado New value for idIngeEstado
	 */
	public void setIdIngeEstado (long _idIngeEstado) {
		idIngeEstado = _idIngeEstado;
		idIngeEstadoModified = true;
		idIngeEstadoNull = false;

	}

	/**
	 * Load a null value into column idIngeEstado
	 */
	public void setNullIdIngeEstado() {
		idIngeEstado = 0L;
		idIngeEstadoModified = true;
		idIngeEstadoNull = true;

	}
	/**
	 * Sumatory of values in column idIngeEstado
	 * @param _connection Connection to use.
	 * @param _where Where clause to discriminate records.
	 */
	public static double sumIdIngeEstado(Connection _connection, String _where) throws SQLException {
		return CenopeIngeRelEstados.sumByCriteria ( _connection, _where, "ID_INGE_ESTADO");

	}

	/**
	 * Verifies if column idIngeEstado is null
	 * @return idIngeEstado null status.
	 */
	public boolean isNullIdIngeEstado() {
		return idIngeEstadoNull;

	}

	/**
	 * Getter for property idIngePadre.
	 */
	public long getIdIngePadre () {
		return idIngePadre;

	}

	/**
	 * Setter method to idIngePadre.
	 *
	 * @param _idIngePadre New value for idIngePadre
	 */
	public void setIdIngePadre (long _idIngePadre) {
		idIngePadre = _idIngePadre;
		idIngePadreModified = true;
		idIngePadreNull = false;

	}

	/**
	 * Load a null value into column idIngePadre
	 */
	public void setNullIdIngePadre() {
		idIngePadre = 0L;
		idIngePadreModified = true;
		idIngePadreNull = true;

	}
	/**
	 * Sumatory of values in column idIngePadre
	 * @param _connection Connection to use.
	 * @param _where Where clause to discriminate records.
	 */
	public static double sumIdIngePadre(Connection _connection, String _where) throws SQLException {
		return CenopeIngeRelEstados.sumByCriteria ( _connection, _where, "ID_INGE_PADRE");

	}

	/**
	 * Verifies if column idIngePadre is null
	 * @return idIngePadre null status.
	 */
	public boolean isNullIdIngePadre() {
		return idIngePadreNull;

	}

	/** Getter for property codUsuarioAct.
	 *
	 * Indica el usuario que realizo la ultima actualizacion.
	 * @return Value of property codUsuarioAct, or "" when null.
	 */
	public String getCodUsuarioAct () {
		if ( codUsuarioAct == null ) return "";

		if ( codUsuarioAct.equals("null") ) return "";

		return codUsuarioAct;


	}

	/**
	 * Setter method to codUsuarioAct.
	 *
	 * @param _codUsuarioAct New value for codUsuarioAct
	 */
	public void setCodUsuarioAct (String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);

	}

	/**
	 * Load a null value into column codUsuarioAct
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;

	}

	/**
	 * Verifies if column codUsuarioAct is null
	 * @return codUsuarioAct null status.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;

	}

	/** Getter for property fecHorAct.
	 *
	 * Indica la fecha y hora de la ultima actualizacion.
	 * @return Value of property fecHorAct.
	 */
	public Date getFecHorAct () {
		return fecHorAct;


	}

	/** Setter for property fecHorAct.
	 *
	 * Indica la fecha y hora de la ultima actualizacion.
	 * (without time)
	 * @param _fecHorAct New value of property fecHorAct.
	 */
	public void setFecHorAct (Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);

		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);


	}

	/** Setter for property fecHorAct.
	 *
	 * Indica la fecha y hora de la ultima actualizacion.
	 * (keeps the time of the supplied date)
	 * @param _fecHorAct New value of property fecHorAct.
	 */
	public void setFecHorActExtended (Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);


	}

	/**
	 * Load a null value into column fecHorAct
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;

	}

	/**
	 * Verifies if column fecHorAct is null
	 * @return fecHorAct null status.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;

	}

	/** Getter for property optimistLock.
	 *
	 * Manejo de la actualizacion optimista.
	 */
	public long getOptimistLock () {
		return optimistLock;

	}

	/**
	 * Setter method to optimistLock.
	 *
	 * @param _optimistLock New value for optimistLock
	 */
	public void setOptimistLock (long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;

	}

	/**
	 * Load a null value into column optimistLock
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;

	}
	/**
	 * Sumatory of values in column optimistLock
	 * @param _connection Connection to use.
	 * @param _where Where clause to discriminate records.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopeIngeRelEstados.sumByCriteria ( _connection, _where, "OPTIMIST_LOCK");

	}

	/**
	 * Verifies if column optimistLock is null
	 * @return optimistLock null status.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;

	}

	/**
	 * Getter for property indDespacho.
	 */
	public boolean getIndDespacho () {
		return indDespacho;

	}

	/**
	 * Setter method to indDespacho.
	 *
	 * @param _indDespacho New value for indDespacho
	 */
	public void setIndDespacho (boolean _indDespacho) {
		indDespacho = _indDespacho;
		indDespachoModified = true;
		indDespachoNull = false;

	}

	/**
	 * Load a null value into column indDespacho
	 */
	public void setNullIndDespacho() {
		indDespacho = false;
		indDespachoModified = true;
		indDespachoNull = true;

	}
	/**
	 * Sumatory of values in column indDespacho
	 * @param _connection Connection to use.
	 * @param _where Where clause to discriminate records.
	 */
	public static double sumIndDespacho(Connection _connection, String _where) throws SQLException {
		return CenopeIngeRelEstados.sumByCriteria ( _connection, _where, "IND_DESPACHO");

	}

	/**
	 * Verifies if column indDespacho is null
	 * @return indDespacho null status.
	 */
	public boolean isNullIndDespacho() {
		return indDespachoNull;

	}


	/**
	 * Create a copy of this object. The copy has all instance's attributes with same values
	 * @return A new CenopeIngeRelEstados instance equals to this instance.
	 */
	public CenopeIngeRelEstados copy(){
		CenopeIngeRelEstados newObj = new CenopeIngeRelEstados();
		if(idIngeEstadoNull)
			newObj.setNullIdIngeEstado();
		else
			newObj.setIdIngeEstado(this.getIdIngeEstado());

		if(idIngePadreNull)
			newObj.setNullIdIngePadre();
		else
			newObj.setIdIngePadre(this.getIdIngePadre());

		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());

		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());

		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		if(indDespachoNull)
			newObj.setNullIndDespacho();
		else
			newObj.setIndDespacho(this.getIndDespacho());

		return newObj;
	}

	/**
	 * Reset flags that indicates if an column has been modified.
	 */
	protected void resetModifiedFlags() {
		idIngeEstadoModified = false;
		idIngePadreModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		indDespachoModified = false;

	}

	/**
	 * Sets flags that indicates if an column has been modified.
	 */
	protected void setModifiedFlags() {
		idIngeEstadoModified = true;
		idIngePadreModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		indDespachoModified = true;

	}

	/**
	 * Insert current object into database.
	 * This method uses only modified columns to build sql sentence.
	 * This method updates optimistLock column.
	 * At the end resets all flags.
	 * Optional step: execute newId() method.
	 * @param _connection The Connection to use.
	 * @throws SQLException If any JDBC exception was thrown.
	 */
	public boolean insert(Connection _connection) throws SQLException{

		StringBuffer strColumns = new StringBuffer(96);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';
		if(idIngeEstadoModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_INGE_ESTADO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';

		}

		if(idIngePadreModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_INGE_PADRE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';

		}

		if(codUsuarioActModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';

		}

		if(fecHorActModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';

		}

		if(indDespachoModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("IND_DESPACHO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';

		}

		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';


		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_REL_ESTADOS("); strSentence.append(strColumns); strSentence.append(") VALUES ("); strSentence.append(strValues); strSentence.append(")");

		// Execute the insert

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if(idIngeEstadoModified){
				if(this.idIngeEstadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idIngeEstado);
				iIndex++;			}

			if(idIngePadreModified){
				if(this.idIngePadreNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idIngePadre);
				iIndex++;			}

			if(codUsuarioActModified){
				if(this.codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;			}

			if(fecHorActModified){
				if(this.fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;			}

			if(indDespachoModified){
				if(this.indDespachoNull) ps.setNull(iIndex, Types.NUMERIC); else {if (this.indDespacho ) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);}
				iIndex++;			}

			long lOptimistLock = 1;
			ps.setLong(iIndex, lOptimistLock);
			this.setOptimistLock(lOptimistLock);
			ps.executeUpdate();

		} finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert all columns into database.
	 * This method uses all columns values to build sql sentence.
	 * This method updates optimistLock column.
	 * At the end resets all flags.
	 * @param _connection The Connection to use.
	 * @throws SQLException If any JDBC exception was thrown.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{

		// Execute the insert

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			{
				if(this.idIngeEstadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idIngeEstado);
				iIndex++;			}
			{
				if(this.idIngePadreNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idIngePadre);
				iIndex++;			}
			{
				if(this.codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;			}
			{
				if(this.fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;			}
			{
				if(this.indDespachoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setInt(iIndex, this.indDespacho ? 1 : 0 );
				iIndex++;			}
			long lOptimistLock = 1;
			ps.setLong(iIndex, lOptimistLock);
			this.setOptimistLock(lOptimistLock);
			ps.executeUpdate();

		} finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}


	/**
	 * Update an existing object on the database.
	 * This method updates any modified column and uses the optimistLock column for the where clause.
	 * This method updates optimistLock column.
	 * @param _connection The Connection to use.
	 * @throws SQLException If any JDBC exception was thrown.
	 * @throws GcgcCorruptedRegisterException If no row was updated.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(108);
		char cFirstTime = ' ';
		long lNextOptimistLock = 1;
		boolean hasColumnToUpdate = false;

		if(idIngeEstadoModified){
			strSet.append(cFirstTime); strSet.append("ID_INGE_ESTADO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idIngePadreModified){
			strSet.append(cFirstTime); strSet.append("ID_INGE_PADRE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified){
			strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified){
			strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(indDespachoModified){
			strSet.append(cFirstTime); strSet.append("IND_DESPACHO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

		// Execute the update

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(98 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_REL_ESTADOS SET "); strSentence.append(strSet); 
			strSentence.append(" WHERE "); strSentence.append("ID_INGE_ESTADO=? AND ID_INGE_PADRE=? AND OPTIMIST_LOCK=?"); 
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idIngeEstadoModified){
					if(this.idIngeEstadoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idIngeEstado);
					iIndex++;				}
				if(idIngePadreModified){
					if(this.idIngePadreNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idIngePadre);
					iIndex++;				}
				if(codUsuarioActModified){
					if(this.codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;				}
				if(fecHorActModified){
					if(this.fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;				}
				if(indDespachoModified){
					if(this.indDespachoNull) psUpdate.setNull(iIndex, Types.NUMERIC); else {if (this.indDespacho ) psUpdate.setInt(iIndex, 1); else psUpdate.setInt(iIndex, 0);}
					iIndex++;				}
				if ( optimistLock < 99 ) 
					lNextOptimistLock = optimistLock + 1;
				else 
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idIngeEstado);
				iIndex++;
				psUpdate.setLong(iIndex, idIngePadre);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if ( psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_ESTADOS");

			} finally {
				if (psUpdate != null) psUpdate.close();

			}
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Delete an existing object from database.
	 * This method uses the optimistLock column for the where clause.
	 * At the end sets all flags as modified.
	 * @param _connection The Connection to use.
	 * @throws SQLException If any JDBC exception was thrown.
	 * @throws GcgcCorruptedRegisterException If no row was deleted.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{

		// Execute the delete

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIngeEstado);
			iIndex++;
			ps.setLong(iIndex, idIngePadre);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if ( ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_ESTADOS");

		} finally {
			if (ps != null) ps.close();
		}

		setModifiedFlags();

		return true;
	}


	/**
	 * Select an existing object from database using its primary key.
	 * @param _connection The Connection to use.
	 * @param _idIngeEstado Filter value for idIngeEstado.
	 * @param _idIngePadre Filter value for idIngePadre.
	 * @throws SQLException If any JDBC exception was thrown.
	 * @return The object read, or null if no row was found.
	 */
	public static CenopeIngeRelEstados read(Connection _connection, long _idIngeEstado, long _idIngePadre) throws SQLException{
		// Creates a new instance
		CenopeIngeRelEstados refCenopeIngeRelEstados = new CenopeIngeRelEstados();

		// Execute the read

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeEstado);
		iIndex++;
		ps.setLong(iIndex, _idIngePadre);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if ( rs.next() ) {
			refCenopeIngeRelEstados.loadResultSet(rs);		}
		else {
			refCenopeIngeRelEstados = null;
		}
		ps.close();

		return refCenopeIngeRelEstados;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException{
		idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
		if (_rs.wasNull()) idIngeEstadoNull = true;
		else idIngeEstadoNull = false;

		idIngePadre = _rs.getLong("ID_INGE_PADRE");
		if (_rs.wasNull()) idIngePadreNull = true;
		else idIngePadreNull = false;

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		if (_rs.wasNull()) codUsuarioActNull = true;
		else codUsuarioActNull = false;

		if ( _rs.getDate("FEC_HOR_ACT") != null){
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null; }

		if (_rs.wasNull()) fecHorActNull = true;
		else fecHorActNull = false;

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		if (_rs.wasNull()) optimistLockNull = true;
		else optimistLockNull = false;

		indDespacho = _rs.getBoolean("IND_DESPACHO");
		if (_rs.wasNull()) indDespachoNull = true;
		else indDespachoNull = false;

		resetModifiedFlags();

	}

	/** New Id Section */
	public void newId(Connection _conn) throws SQLException {
		// Nothing to generate for this table.

	}

	/** Finder section */
	/**
	 * Obtain a collection of CenopeIngeRelEstados from the database.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @param _sort orderBy to sort data.
	 * @return Vector of CenopeIngeRelEstados retrieved.
	 */
	public static Vector search(Connection _connection,String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_INGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		// Execute the query
		ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIngeRelEstadoses = new Vector ();
		while (ls_rs.next()){
			CenopeIngeRelEstados myCenopeIngeRelEstados = new CenopeIngeRelEstados();
			myCenopeIngeRelEstados.loadResultSet(ls_rs);
			myCenopeIngeRelEstadoses.addElement(myCenopeIngeRelEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIngeRelEstadoses;
	}

	/**
	 * Obtain a SQLIterator object from the database.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @param _sort orderBy to sort data.
	 * @return ISQLIterator object containing CenopeIngeRelEstados objects
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_INGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		// Execute the query
		ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIngeRelEstadoses = new SQLIterator(ls_rs);
		return itCenopeIngeRelEstadoses;
	}

	/**
	 * Count the number of records that respond to the where criteria.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @return The number of records.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		// Execute the query
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;

	}

	/**
	 * Make sumatory of a numeric column.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @param _columnName Numeric column name.
	 * @return The sumatory of the numeric column.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		// Execute the query
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;

	}

	/**
	 * Make a function of a column.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @param _columnName Numeric or string column name.
	 * @param _function Function to apply to column.
	 * @return The result of the column function.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		// Execute the query
		ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());			}
		ls_rs.close();
		myStatement.close();
		return obj_result;

	}

	/**
	 * Make a search of max value of a column.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @param _columnName Numeric or String column name.
	 * @return The max value of the column.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria ( _connection, _where, _columnName, "MAX");

	}

	/**
	 * Make a search of min value of a column.
	 * @param _connection The Connection to use.
	 * @param _where Where clause to discriminate records.
	 * @param _columnName Numeric or String column name.
	 * @return The min value of the column.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria ( _connection, _where, _columnName, "MIN");

	}

	/**
	 * Runs newId(Connection) with a connection taken from the pool.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/** Iterator that encapsulates SQL results */
	protected static class SQLIterator implements ISQLIterator{

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs; 
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if(hasNext()){
				CenopeIngeRelEstados myCenopeIngeRelEstados = new CenopeIngeRelEstados();
				myCenopeIngeRelEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIngeRelEstados;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();

		}
	}
}
