package com.cydenex.ocen.shp.persistence;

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

/**
 * Abstraction of table CENSHP_CFG_TABLAS_NORMA.
 */
public class CenshpCfgTablasNorma {
	/** INSERT statement used to save all fields of the object */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENSHP_CFG_TABLAS_NORMA" + "(ID_NORMA,ID_TABLA,NORMA,METODO,FEC_HOR_ACT,COD_USUARIO_ACT,ACTIVO,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK)"
			+ " VALUES(?,?,?,?,?,?,?,?,?,?)";

	/** DELETE statement used to delete object */
	private final static String SQL_DELETE = "DELETE FROM CENSHP_CFG_TABLAS_NORMA WHERE ID_NORMA=? AND OPTIMIST_LOCK=?";

	/** SELECT statement used to read object */
	private final static String SQL_READ = "SELECT * FROM CENSHP_CFG_TABLAS_NORMA WHERE ID_NORMA=?";

	/** Represents field CENSHP_CFG_TABLAS_NORMA.ID_NORMA */
	private long idNorma;
	private boolean idNormaNull = true;
	private boolean idNormaModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.ID_TABLA */
	private long idTabla;
	private boolean idTablaNull = true;
	private boolean idTablaModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.NORMA */
	private String norma;
	private boolean normaNull = true;
	private boolean normaModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.METODO */
	private String metodo;
	private boolean metodoNull = true;
	private boolean metodoModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.FEC_HOR_ACT */
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.COD_USUARIO_ACT */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.OPTIMIST_LOCK */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.ACTIVO */
	private long activo;
	private boolean activoNull = true;
	private boolean activoModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.FEC_HOR_CREACION */
	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	/** Represents field CENSHP_CFG_TABLAS_NORMA.PROGRAMA_ACT */
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public long getIdNorma() {
		return idNorma;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setIdNorma(long _idNorma) {
		idNorma = _idNorma;
		idNormaModified = true;
		idNormaNull = false;
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullIdNorma() {
		idNorma = 0L;
		idNormaModified = true;
		idNormaNull = true;
	}

	/**
     * This method returns the sumatory of a table with an specific condition. It
     * does an operation in the database tier.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @return The sum of the data.
     */
	public static double sumIdNorma(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NORMA");
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullIdNorma() {
		return idNormaNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public long getIdTabla() {
		return idTabla;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setIdTabla(long _idTabla) {
		idTabla = _idTabla;
		idTablaModified = true;
		idTablaNull = false;
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullIdTabla() {
		idTabla = 0L;
		idTablaModified = true;
		idTablaNull = true;
	}

	/**
     * This method returns the sumatory of a table with an specific condition. It
     * does an operation in the database tier.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @return The sum of the data.
     */
	public static double sumIdTabla(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TABLA");
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullIdTabla() {
		return idTablaNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public String getNorma() {
		if (norma == null)
			return "";
		if (norma.equals("null"))
			return "";
		return norma;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setNorma(String _norma) {
		norma = _norma;
		normaModified = true;

		// String null value handler
		normaNull = (norma == null);
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullNorma() {
		norma = null;
		normaModified = true;
		normaNull = true;
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullNorma() {
		return normaNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public String getMetodo() {
		if (metodo == null)
			return "";
		if (metodo.equals("null"))
			return "";
		return metodo;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setMetodo(String _metodo) {
		metodo = _metodo;
		metodoModified = true;

		// String null value handler
		metodoNull = (metodo == null);
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullMetodo() {
		metodo = null;
		metodoModified = true;
		metodoNull = true;
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullMetodo() {
		return metodoNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in physic format.
     */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to physic values.
     */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;

		// Date null value handler
		fecHorActNull = (fecHorAct == null);
	}

	/**
     * Setter method. Method without date extender
     * 
     * @param The
     *            field will be modified according to physic values.
     */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;

		// Date null value handler
		fecHorActNull = (fecHorAct == null);
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;

		// String null value handler
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
     * This method returns the sumatory of a table with an specific condition. It
     * does an operation in the database tier.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @return The sum of the data.
     */
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public long getActivo() {
		return activo;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setActivo(long _activo) {
		activo = _activo;
		activoModified = true;
		activoNull = false;
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullActivo() {
		activo = 0L;
		activoModified = true;
		activoNull = true;
	}

	/**
     * This method returns the sumatory of a table with an specific condition. It
     * does an operation in the database tier.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @return The sum of the data.
     */
	public static double sumActivo(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ACTIVO");
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullActivo() {
		return activoNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in physic format.
     */
	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to physic values.
     */
	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;

		// Date extended
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(fecHorCreacion);

		// Date null value handler
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
     * Setter method. Method without date extender
     * 
     * @param The
     *            field will be modified according to physic values.
     */
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;

		// Date null value handler
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/**
     * Getter method.
     * 
     * @return Returns the value in logical format.
     */
	public String getProgramaAct() {
		if (programaAct == null)
			return "";
		if (programaAct.equals("null"))
			return "";
		return programaAct;
	}

	/**
     * Setter method.
     * 
     * @param The field will be modified according to logical values.
     */
	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;

		// String null value handler
		programaActNull = (programaAct == null);
	}

	/**
     * Sets field to NULL value.
     */
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/**
     * Is the field has a NULL value.
     * 
     * @return NULL indicator.
     */
	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	/**
     * This method copies all the properties to a new instance of the object.
     */
	public CenshpCfgTablasNorma copy() {
		CenshpCfgTablasNorma newObj = new CenshpCfgTablasNorma();

		if (idNormaNull)
			newObj.setNullIdNorma();
		else
			newObj.setIdNorma(getIdNorma());

		if (idTablaNull)
			newObj.setNullIdTabla();
		else
			newObj.setIdTabla(getIdTabla());

		if (normaNull)
			newObj.setNullNorma();
		else
			newObj.setNorma(getNorma());

		if (metodoNull)
			newObj.setNullMetodo();
		else
			newObj.setMetodo(getMetodo());

		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());

		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (activoNull)
			newObj.setNullActivo();
		else
			newObj.setActivo(getActivo());

		if (fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(getFecHorCreacion());

		if (programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());

		return newObj;
	}

	// Flags management.
	/**
     * This method resets all modified flags in the object.
     */
	protected void resetModifiedFlags() {
		idNormaModified = false;
		idTablaModified = false;
		normaModified = false;
		metodoModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		activoModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
	}

	/**
     * This methods sets all modified flags in the object as modified.
     */
	protected void setModifiedFlags() {
		idNormaModified = true;
		idTablaModified = true;
		normaModified = true;
		metodoModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		activoModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
	}

	/**
     * This method inserts fields into table CENSHP_CFG_TABLAS_NORMA.
     * 
     * @param the
     *            connection to be used in JDBC operations.
     * @return true operation success.
     * @exception throws
     *                SQLException JDBC exception.
     */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(130);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';

		// For auditory fields, method setFecHorAct
		if (!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));

		if (idNormaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NORMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idTablaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TABLA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (normaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NORMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (metodoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("METODO");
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

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (activoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACTIVO");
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

		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_CFG_TABLAS_NORMA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Setting values to columns
			if (idNormaModified) {
				if (idNormaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idNorma);

				iIndex++;
			}
			if (idTablaModified) {
				if (idTablaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idTabla);

				iIndex++;
			}
			if (normaModified) {
				if (normaNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, norma);

				iIndex++;
			}
			if (metodoModified) {
				if (metodoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, metodo);

				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);

				iIndex++;
			}
			if (activoModified) {
				if (activoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, activo);

				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));

				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);

				iIndex++;
			}

			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Reset the modified flags
		resetModifiedFlags();

		return true;
	}

	/**
     * This method inserts all fields into table CENSHP_CFG_TABLAS_NORMA.
     * 
     * @param the
     *            connection to be used in JDBC operations.
     * @return true operation success.
     * @exception throws
     *                SQLException JDBC exception.
     */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idNormaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idNorma);

			iIndex++;

			if (idTablaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idTabla);

			iIndex++;

			if (normaNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, norma);

			iIndex++;

			if (metodoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, metodo);

			iIndex++;

			if (fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

			iIndex++;

			if (codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);

			iIndex++;

			if (activoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, activo);

			iIndex++;

			if (fecHorCreacionNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));

			iIndex++;

			if (programaActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);

			iIndex++;

			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Reset the modified flags
		resetModifiedFlags();

		return true;
	}

	/**
     * This method updates fields in table CENSHP_CFG_TABLAS_NORMA.
     * 
     * @param the
     *            connection to be used in JDBC operations.
     * @return succesfull status of the operation.
     * @exception throws
     *                SQLException JDBC exception.
     * @exception throws
     *                GcgcCorruptedRegisterException is optmistic lock is
     *                enabled, and the current value is not the same in the
     *                object representation.
     */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		// For auditory fields, method setFecHorAct
		if (!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));

		if (idNormaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_NORMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idTablaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TABLA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (normaModified) {
			strSet.append(cFirstTime);
			strSet.append("NORMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (metodoModified) {
			strSet.append(cFirstTime);
			strSet.append("METODO");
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

		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (activoModified) {
			strSet.append(cFirstTime);
			strSet.append("ACTIVO");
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
			StringBuffer strSentence = new StringBuffer(72 + strSet.length());
			strSentence.append("UPDATE CENSHP_CFG_TABLAS_NORMA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_NORMA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Setting values to columns
				if (idNormaModified) {
					if (idNormaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idNorma);

					iIndex++;
				}
				if (idTablaModified) {
					if (idTablaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idTabla);

					iIndex++;
				}
				if (normaModified) {
					if (normaNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, norma);

					iIndex++;
				}
				if (metodoModified) {
					if (metodoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, metodo);

					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);

					iIndex++;
				}
				if (activoModified) {
					if (activoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, activo);

					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));

					iIndex++;
				}
				if (programaActModified) {
					if (programaActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);

					iIndex++;
				}

				// Setting OptimistLock value
				if (optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Setting value to the WHERE part
				psUpdate.setLong(iIndex, idNorma);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				int iNumberUpdatedRows = psUpdate.executeUpdate();

				if (iNumberUpdatedRows == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CFG_TABLAS_NORMA");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}

			setOptimistLock(lNextOptimistLock);

			// Reset the modified flags
			resetModifiedFlags();
		}

		return true;
	}

	/**
     * This method deletes the current object in the transaction. If the object
     * is corrupted (e.g. has been deleted), error is returned.
     * 
     * @return true success.
     * @exception SQLException
     *                JDBC exception
     */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idNorma);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			int iNumberUpdatedRows = ps.executeUpdate();

			if (iNumberUpdatedRows == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CFG_TABLAS_NORMA");
		} finally {
			if (ps != null)
				ps.close();
		}

		// Mark all fields as modified
		setModifiedFlags();

		return true;
	}

	/**
     * This method reads fields from table CENSHP_CFG_TABLAS_NORMA by its
     * primary key.
     * 
     * @param the
     *            connection to be used in JDBC operations.
     * @return This method returns an initialized instance of
     *         CenshpCfgTablasNorma class, or null if no record is found
     * @exception throws
     *                SQLException JDBC exception.
     */
	public static CenshpCfgTablasNorma read(Connection _connection, long _idNorma) throws SQLException {
		CenshpCfgTablasNorma refCenshpCfgTablasNorma = new CenshpCfgTablasNorma();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idNorma);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenshpCfgTablasNorma.loadResultSet(rs);
		} else {
			refCenshpCfgTablasNorma = null;
		}

		ps.close();

		return refCenshpCfgTablasNorma;
	}

	/**
     * This method MUST be called after a query searching for a record of this
     * table. This method will set the result set obtained from the database in
     * the object representation. A complete set of the fields wll be loaded
     * in the object.
     * 
     * @param table
     *            searchable record set.
     * @exception SQLException
     *                JDBC exception.
     */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idNorma = _rs.getLong("ID_NORMA");
		idNormaNull = _rs.wasNull();
		idTabla = _rs.getLong("ID_TABLA");
		idTablaNull = _rs.wasNull();
		norma = _rs.getString("NORMA");
		normaNull = _rs.wasNull();
		metodo = _rs.getString("METODO");
		metodoNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		activo = _rs.getLong("ACTIVO");
		activoNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		// Reset the modified flags
		resetModifiedFlags();
	}

	/**
     * This method search for objects of the table. If the Strings are null or
     * their length are 0, the string will not take effect in the query.
     * 
     * @param SQL
     *            connection.
     * @param SQL
     *            condition.
     * @param SQL
     *            sort order.
     * @return Returns a Vector with all instances.
     */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_CFG_TABLAS_NORMA ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}

		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpCfgTablasNormaes = new Vector();

		while (ls_rs.next()) {
			CenshpCfgTablasNorma myCenshpCfgTablasNorma = new CenshpCfgTablasNorma();

			myCenshpCfgTablasNorma.loadResultSet(ls_rs);
			myCenshpCfgTablasNormaes.addElement(myCenshpCfgTablasNorma);
		}

		ls_rs.close();
		myStatement.close();
		return myCenshpCfgTablasNormaes;
	}

	/**
     * This method search for objects of the table. If the Strings are null or
     * their length are 0, the string will not take effect in the query.
     * 
     * @param SQL
     *            connection.
     * @param SQL
     *            condition.
     * @param SQL
     *            sort order.
     * @return ISQLIterator with all instances.
     */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_CFG_TABLAS_NORMA ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}

		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpCfgTablasNormaes = new SQLIterator(ls_rs);

		return itCenshpCfgTablasNormaes;
	}

	/**
     * This method returns the count of a table with an specific condition. It
     * does an operation in the database tier.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @return The number of records in the mode sent by parameter.
     */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CFG_TABLAS_NORMA ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
     * This method returns the sumatory of a table with an specific condition. It
     * does an operation in the database tier.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @param A
     *            numeric column name.
     * @return The sum of the data.
     */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_CFG_TABLAS_NORMA ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
     * This method applies a function in the database tier, filtering by an SQL
     * condition, and applied on the specified column.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @param Name
     *            of the column.
     * @param Name
     *            of the function.
     * @return Generic object returned by the database.
     */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_CFG_TABLAS_NORMA ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Mapping numbers and timestamps
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
     * This method calculates a maximun value in the database tier, filtering by
     * an SQL condition, and applied on the specified column.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @param Name
     *            of the column.
     * @return The maximun value.
     */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
     * This method calculates a minimun value in the database tier, filtering by
     * an SQL condition, and applied on the specified column.
     * 
     * @param A
     *            JDBC connection.
     * @param A
     *            SQL String
     * @param Name
     *            of the column.
     * @return The minimun value.
     */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
     * Assigns a new primary key taken from sequence CENSHP_SEQ_CFG_TABLAS_NORMA.
     */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_CFG_TABLAS_NORMA.NEXTVAL FROM DUAL");

			if (rs.next()) {
				setIdNorma(rs.getLong(1));
			}

			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
     * Assigns a new primary key using a connection taken from the pool.
     */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
     * This class implements an iterator through the SQL Result Set. This class
     * will be used when an iterator is required.
     * 
     */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpCfgTablasNorma myCenshpCfgTablasNorma = new CenshpCfgTablasNorma();

				myCenshpCfgTablasNorma.loadResultSet(rs);
				ne = rs.next();

				return myCenshpCfgTablasNorma;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
