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

public class CenopePtccConfiguracion {

	/**
	 * CENOPE_PTCC_CONFIGURACION_ID_PTCC_CONFIGURACION
	 */

	private long idPtccConfiguracion;
	private boolean idPtccConfiguracionNull = true;
	private boolean idPtccConfiguracionModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_COD_USUARIO_ACT
	 *
	 */

	private java.lang.String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_FEC_HOR_ACT
	 *
	 */

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_OPTIMIST_LOCK
	 */

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_COD_CAMPO
	 *
	 */

	private java.lang.String codCampo;
	private boolean codCampoNull = true;
	private boolean codCampoModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_DES_CAMPO
	 *
	 */

	private java.lang.String desCampo;
	private boolean desCampoNull = true;
	private boolean desCampoModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_IND_OBLIGATORIO
	 *
	 */

	private boolean indObligatorio;
	private boolean indObligatorioNull = true;
	private boolean indObligatorioModified = false;

	/**
	 * CENOPE_PTCC_CONFIGURACION_COD_NODO_ASOCIADO
	 *
	 */

	private java.lang.String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	/**
	 * Getter for field idPtccConfiguracion
	 *
	 * @return the value of idPtccConfiguracion field
	 */
	public long getIdPtccConfiguracion() {
		return idPtccConfiguracion;
	}

	/**
	 * Setter for field idPtccConfiguracion
	 *
	 * @param _idPtccConfiguracion
	 *        value for idPtccConfiguracion field
	 */
	public void setIdPtccConfiguracion(long _idPtccConfiguracion) {
		this.idPtccConfiguracion = _idPtccConfiguracion;
		idPtccConfiguracionModified = true;
		idPtccConfiguracionNull = false;
	}

	/**
	 * Setter for field idPtccConfiguracion
	 */
	public void setNullIdPtccConfiguracion() {
		idPtccConfiguracion = 0;
		idPtccConfiguracionModified = true;
		idPtccConfiguracionNull = true;
	}

	/**
	 * Getter for field idPtccConfiguracion total summary
	 *
	 * @param _connection
	 *        The database connection used to search the aggregation total summary
	 * @param _where
	 *        default where clause. Can be null
	 *
	 * @return Aggregation total summary for field idPtccConfiguracion
	 *
	 * @throws SQLException
	 */
	public static double sumIdPtccConfiguracion(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_CONFIGURACION");
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullIdPtccConfiguracion() {
		return(idPtccConfiguracionNull);
	}

	/**
	 * Getter for field codUsuarioAct
	 *
	 * @return the value of codUsuarioAct field
	 */
	public java.lang.String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return ("");
		if (codUsuarioAct.equals("null"))
			return ("");
		return codUsuarioAct;
	}

	/**
	 * Setter for field codUsuarioAct
	 *
	 * @param _codUsuarioAct
	 *        value for codUsuarioAct field
	 */
	public void setCodUsuarioAct(java.lang.String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null) ? true : false;
	}

	/**
	 * Setter for field codUsuarioAct
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullCodUsuarioAct() {
		return(codUsuarioActNull);
	}

	/**
	 * Getter for field fecHorAct
	 *
	 * @return the value of fecHorAct field
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Setter for field fecHorAct without time
	 *
	 * @param _fecHorAct
	 *        value for fecHorAct field
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null) ? true : false;
	}

	/**
	 * Setter for field fecHorAct with time
	 *
	 * @param _fecHorAct
	 *        value for fecHorAct field
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null) ? true : false;
	}

	/**
	 * Setter for field fecHorAct
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullFecHorAct() {
		return(fecHorActNull);
	}

	/**
	 * Getter for field optimistLock
	 *
	 * @return the value of optimistLock field
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Setter for field optimistLock
	 *
	 * @param _optimistLock
	 *        value for optimistLock field
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Setter for field optimistLock
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Getter for field optimistLock total summary
	 *
	 * @param _connection
	 *        The database connection used to search the aggregation total summary
	 * @param _where
	 *        default where clause. Can be null
	 *
	 * @return Aggregation total summary for field optimistLock
	 *
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullOptimistLock() {
		return(optimistLockNull);
	}

	/**
	 * Getter for field codCampo
	 *
	 * @return the value of codCampo field
	 */
	public java.lang.String getCodCampo() {
		if (codCampo == null)
			return ("");
		if (codCampo.equals("null"))
			return ("");
		return codCampo;
	}

	/**
	 * Setter for field codCampo
	 *
	 * @param _codCampo
	 *        value for codCampo field
	 */
	public void setCodCampo(java.lang.String _codCampo) {
		this.codCampo = _codCampo;
		codCampoModified = true;
		codCampoNull = (codCampo == null) ? true : false;
	}

	/**
	 * Setter for field codCampo
	 */
	public void setNullCodCampo() {
		codCampo = null;
		codCampoModified = true;
		codCampoNull = true;
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullCodCampo() {
		return(codCampoNull);
	}

	/**
	 * Getter for field desCampo
	 *
	 * @return the value of desCampo field
	 */
	public java.lang.String getDesCampo() {
		if (desCampo == null)
			return ("");
		if (desCampo.equals("null"))
			return ("");
		return desCampo;
	}

	/**
	 * Setter for field desCampo
	 *
	 * @param _desCampo
	 *        value for desCampo field
	 */
	public void setDesCampo(java.lang.String _desCampo) {
		this.desCampo = _desCampo;
		desCampoModified = true;
		desCampoNull = (desCampo == null) ? true : false;
	}

	/**
	 * Setter for field desCampo
	 */
	public void setNullDesCampo() {
		desCampo = null;
		desCampoModified = true;
		desCampoNull = true;
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullDesCampo() {
		return(desCampoNull);
	}

	/**
	 * Getter for field indObligatorio
	 *
	 * @return the value of indObligatorio field
	 */
	public boolean getIndObligatorio() {
		return indObligatorio;
	}

	/**
	 * Setter for field indObligatorio
	 *
	 * @param _indObligatorio
	 *        value for indObligatorio field
	 */
	public void setIndObligatorio(boolean _indObligatorio) {
		this.indObligatorio = _indObligatorio;
		indObligatorioModified = true;
		indObligatorioNull = false;
	}

	/**
	 * Setter for field indObligatorio
	 */
	public void setNullIndObligatorio() {
		indObligatorio = false;
		indObligatorioModified = true;
		indObligatorioNull = true;
	}

	/**
	 * Getter for field indObligatorio total summary
	 *
	 * @param _connection
	 *        The database connection used to search the aggregation total summary
	 * @param _where
	 *        default where clause. Can be null
	 *
	 * @return Aggregation total summary for field indObligatorio
	 *
	 * @throws SQLException
	 */
	public static double sumIndObligatorio(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullIndObligatorio() {
		return(indObligatorioNull);
	}

	/**
	 * Getter for field codNodoAsociado
	 *
	 * @return the value of codNodoAsociado field
	 */
	public java.lang.String getCodNodoAsociado() {
		if (codNodoAsociado == null)
			return ("");
		if (codNodoAsociado.equals("null"))
			return ("");
		return codNodoAsociado;
	}

	/**
	 * Setter for field codNodoAsociado
	 *
	 * @param _codNodoAsociado
	 *        value for codNodoAsociado field
	 */
	public void setCodNodoAsociado(java.lang.String _codNodoAsociado) {
		this.codNodoAsociado = _codNodoAsociado;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = (codNodoAsociado == null) ? true : false;
	}

	/**
	 * Setter for field codNodoAsociado
	 */
	public void setNullCodNodoAsociado() {
		codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;
	}

	/**
	 * Return true if current field is null
	 *
	 * @return true if current field is null
	 */
	public boolean isNullCodNodoAsociado() {
		return(codNodoAsociadoNull);
	}


	/**
	 * Returns a new instance containing a copy of object data
	 *
	 * @return New object with the same data as this one
	 */
	public CenopePtccConfiguracion copy() {
		CenopePtccConfiguracion newObj = new CenopePtccConfiguracion();

		if (idPtccConfiguracionNull)
			newObj.setNullIdPtccConfiguracion();
		else
			newObj.setIdPtccConfiguracion(getIdPtccConfiguracion());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (codCampoNull)
			newObj.setNullCodCampo();
		else
			newObj.setCodCampo(getCodCampo());
		if (desCampoNull)
			newObj.setNullDesCampo();
		else
			newObj.setDesCampo(getDesCampo());
		if (indObligatorioNull)
			newObj.setNullIndObligatorio();
		else
			newObj.setIndObligatorio(getIndObligatorio());
		if (codNodoAsociadoNull)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		return(newObj);
	}

	/**
	 * Reset internal update flags.
	 * This call set all update flags to false.
	 *
	 *
	 *
	 * It surely should be called when instance is loaded from database
	 * to avoid another update call to be generated for the same data.
	 *
	 *
	 */
	protected void resetModifiedFlags() {
		idPtccConfiguracionModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		codCampoModified = false;
		desCampoModified = false;
		indObligatorioModified = false;
		codNodoAsociadoModified = false;
	}

	/**
	 * Set internal update flags.
	 * This call set all update flags to true.
	 *
	 *
	 */
	protected void setModifiedFlags() {
		idPtccConfiguracionModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		codCampoModified = true;
		desCampoModified = true;
		indObligatorioModified = true;
		codNodoAsociadoModified = true;
	}

	/**
	 * Insert values into database
	 *
	 * @return true if operation completes successfully
	 *
	 * @param _connection
	 *        The database connection used to perform the move
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public boolean insert(Connection _connection)
			throws SQLException {
		StringBuffer strColumns = new StringBuffer(134);
		StringBuffer strValues = new StringBuffer(24);

		char cFirstTime = ' ';
		if (idPtccConfiguracionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_PTCC_CONFIGURACION").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codCampoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_CAMPO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desCampoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("DES_CAMPO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indObligatorioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("IND_OBLIGATORIO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNodoAsociadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_NODO_ASOCIADO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_CONFIGURACION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idPtccConfiguracionModified) {
				if (idPtccConfiguracionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPtccConfiguracion);
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (codCampoModified) {
				if (codCampoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codCampo);
				iIndex++;
			}
			if (desCampoModified) {
				if (desCampoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, desCampo);
				iIndex++;
			}
			if (indObligatorioModified) {
				if (indObligatorioNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (indObligatorio)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (codNodoAsociadoModified) {
				if (codNodoAsociadoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codNodoAsociado);
				iIndex++;
			}
			// A new row always starts with optimistic lock 1
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return(true);
	}

	private static final String SQL_INSERT_ALL =
			"INSERT INTO CENOPE_PTCC_CONFIGURACION("
			+ "ID_PTCC_CONFIGURACION,"
			+ "COD_USUARIO_ACT,"
			+ "FEC_HOR_ACT,"
			+ "COD_CAMPO,"
			+ "DES_CAMPO,"
			+ "IND_OBLIGATORIO,"
			+ "COD_NODO_ASOCIADO,"
			+ "OPTIMIST_LOCK"
			+ ") VALUES("
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?"
			+ ")";

	/**
	 * Insert all values into database
	 *
	 * @return true if operation completes successfully
	 *
	 * @param _connection
	 *        The database connection used to perform the move
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public boolean insertAll(Connection _connection)
			throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idPtccConfiguracionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPtccConfiguracion);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (codCampoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codCampo);
			iIndex++;
			if (desCampoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, desCampo);
			iIndex++;
			if (indObligatorioNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, indObligatorio ? 1 : 0);
			iIndex++;
			if (codNodoAsociadoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codNodoAsociado);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return(true);
	}

	/**
	 * Updates values into database
	 *
	 * @return true if operation completes successfully
	 *
	 * @param _connection
	 *        The database connection used to perform the move
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public boolean update(Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idPtccConfiguracionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_CONFIGURACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCampoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CAMPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desCampoModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_CAMPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indObligatorioModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_OBLIGATORIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNodoAsociadoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_CONFIGURACION SET ");
			strSentence.append(strSet);
			// Where
			strSentence.append(" WHERE ");
			strSentence.append("ID_PTCC_CONFIGURACION=?");
			strSentence.append(" AND ");
			strSentence.append("OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPtccConfiguracionModified) {
					if (idPtccConfiguracionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPtccConfiguracion);
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (codCampoModified) {
					if (codCampoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codCampo);
					iIndex++;
				}
				if (desCampoModified) {
					if (desCampoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desCampo);
					iIndex++;
				}
				if (indObligatorioModified) {
					if (indObligatorioNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (indObligatorio)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (codNodoAsociadoModified) {
					if (codNodoAsociadoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codNodoAsociado);
					iIndex++;
				}
				// The optimistic lock cycles from 1 to 99
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Where
				psUpdate.setLong(iIndex, idPtccConfiguracion);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				iIndex++;
				int num = psUpdate.executeUpdate();
				if (num == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIGURACION");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return(true);
	}

	private static final String SQL_DELETE =
			"DELETE FROM CENOPE_PTCC_CONFIGURACION WHERE "
			+ "ID_PTCC_CONFIGURACION=?"
			+ " AND "
			+ "OPTIMIST_LOCK=?";

	/**
	 * Delete data from database
	 *
	 * @return true if operation completes successfully
	 *
	 * @param _connection
	 *        The database connection used to perform the delete
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public boolean delete(Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idPtccConfiguracion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			iIndex++;
			int num = ps.executeUpdate();
			if (num == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIGURACION");
		} finally {
			if (ps != null)
				ps.close();
		}

		setModifiedFlags();
		return(true);
	}

	private static final String SQL_READ =
			"SELECT * FROM CENOPE_PTCC_CONFIGURACION WHERE "
			+ "ID_PTCC_CONFIGURACION=?";

	/**
	 * Static method to read a row and initialize the object
	 *
	 * @param _connection
	 *        The database connection used to read the row
	 *
	 * @return CenopePtccConfiguracion object that reference the row read, or
	 *         null if the row doesn't exist
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public static CenopePtccConfiguracion read(Connection _connection,
			long _idPtccConfiguracion)
			throws SQLException {
		CenopePtccConfiguracion refCenopePtccConfiguracion = new CenopePtccConfiguracion();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idPtccConfiguracion);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopePtccConfiguracion.loadResultSet(rs);
		} else
			refCenopePtccConfiguracion = null;

		ps.close();

		return(refCenopePtccConfiguracion);
	}

	/**
	 * Initialize fields in the object using the resultset parameter.
	 *
	 * This resultset have to be available, be positioned
	 * properly and isn't closed by the method (at least should be
	 * considered)
	 *
	 * @param _rs
	 *        The resultset to get data from, positioned on
	 *        the row to read
	 *
	 */
	public void loadResultSet(ResultSet _rs)
			throws SQLException {
		idPtccConfiguracion = _rs.getLong("ID_PTCC_CONFIGURACION");
		idPtccConfiguracionNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codCampo = _rs.getString("COD_CAMPO");
		codCampoNull = _rs.wasNull();
		desCampo = _rs.getString("DES_CAMPO");
		desCampoNull = _rs.wasNull();
		indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
		indObligatorioNull = _rs.wasNull();
		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Static method to return all values in the table
	 *
	 * @param _connection
	 *        The database connection used to read the rows
	 * @param _where
	 *        default where clause. Can be null
	 * @param _sort
	 *        default order clause. Can be null
	 *
	 * @return All values in the table
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CONFIGURACION ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccConfiguraciones = new Vector();
		while (ls_rs.next()) {
			CenopePtccConfiguracion myCenopePtccConfiguracion = new CenopePtccConfiguracion();
			myCenopePtccConfiguracion.loadResultSet(ls_rs);
			myCenopePtccConfiguraciones.addElement(myCenopePtccConfiguracion);
		}
		ls_rs.close();
		myStatement.close();
		return(myCenopePtccConfiguraciones);
	}

	/**
	 * Static method to return all values in the table using a ISQLIterator to iterate
	 * over the elements
	 *
	 * @param _connection
	 *        The database connection used to read the rows
	 * @param _where
	 *        default where clause. Can be null
	 * @param _sort
	 *        default order clause. Can be null
	 *
	 * @return ISQLIterator object that reference to all rows in the table
	 * according to function arguments
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CONFIGURACION ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccConfiguraciones = new SQLIterator(ls_rs);
		return(itCenopePtccConfiguraciones);
	}

	/**
	 * Static method to get the value of count(*)
	 *
	 * @param _connection
	 *        The database connection used to compute the function
	 * @param _where
	 *        default where clause. Can be null
	 *
	 * @return The value of count(*) in database
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CONFIGURACION ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return(ll_recordCount);
	}

	/**
	 * Static method to return sum(arg)
	 *
	 * @param _connection
	 *        The database connection used to compute the function
	 * @param _where
	 *        default where clause. Can be null
	 * @param _columnName
	 *        column name to compute the sum. It should be a numeric column
	 *
	 * @return The sum value computed for the column in the table
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CONFIGURACION ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return(ld_sumatory);
	}

	/**
	 * Static method to return function(arg)
	 *
	 * @param _connection
	 *        The database connection used to compute the function
	 * @param _where
	 *        default where clause. Can be null
	 * @param _columnName
	 *        column name to compute the function
	 * @param _function
	 *        SQL aggregate function to apply
	 *
	 * @return The function computed for the column in the table
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CONFIGURACION ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return(obj_result);
	}

	/**
	 * Static method to return max(arg)
	 *
	 * @param _connection
	 *        The database connection used to compute the function
	 * @param _where
	 *        default where clause. Can be null
	 * @param _columnName
	 *        column name to compute the max
	 *
	 * @return The max value computed for the column in the table.
	 * Numeric values come as Double and timestamps as java.sql.Date
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Static method to return min(arg)
	 *
	 * @param _connection
	 *        The database connection used to compute the function
	 * @param _where
	 *        default where clause. Can be null
	 * @param _columnName
	 *        column name to compute the min
	 *
	 * @return The min value computed for the column in the table.
	 * Numeric values come as Double and timestamps as java.sql.Date
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Update PK field CENOPE_PTCC_CONFIGURACION_ID_PTCC_CONFIGURACION whit the value of the sequence
	 *
	 *
	 * @param _connection
	 *        The database connection used to perform the move
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public void newId(Connection _connection)
			throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PTCC_CONFIGURACION.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPtccConfiguracion(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Update PK field CENOPE_PTCC_CONFIGURACION_ID_PTCC_CONFIGURACION whit the value of the sequence,
	 * using a connection taken from the pool
	 *
	 * @exception java.sql.SQLException
	 *        If any SQL Exception occurs
	 */
	public void newId()
			throws SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 *
	 * This class is used to implement an iterator over the ResultSet corresponding to a
	 * search.
	 *
	 * @see ISQLIterator
	 *
	 **/
	protected static class SQLIterator implements ISQLIterator {
		/**
		 *
		 * Instance corresponding to search
		 *
		 **/
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
				throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext()
				throws SQLException {
			return(ne);
		}

		public Object next()
				throws SQLException {
			if (hasNext()) {
				CenopePtccConfiguracion myCenopePtccConfiguracion = new CenopePtccConfiguracion();
				myCenopePtccConfiguracion.loadResultSet(rs);
				ne = rs.next();
				return(myCenopePtccConfiguracion);
			}
			throw new NoSuchElementException();
		}

		public void close()
				throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
