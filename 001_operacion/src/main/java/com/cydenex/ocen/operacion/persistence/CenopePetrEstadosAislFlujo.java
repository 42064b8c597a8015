package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * This class represents the table CENOPE_PETR_ESTADOS_AISL_FLUJO in the database.
 */

public class CenopePetrEstadosAislFlujo
{

	// Statements of the class

	/**
	 * Statement to perform insertAll method.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_ESTADOS_AISL_FLUJO(ID_EST_AIS_FL,ID_ESTADO_AIS,SIGUIENTE,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * Statement to perform delete method.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_ESTADOS_AISL_FLUJO WHERE ID_EST_AIS_FL=? AND OPTIMIST_LOCK=?";

	/**
	 * Statement to perform read method.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_ESTADOS_AISL_FLUJO WHERE ID_EST_AIS_FL=?";

	// Attributes of the table

	/**
	 * This attribute maps the column ID_EST_AIS_FL of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private long idEstAisFl;

	/**
	 * This attribute maps the column ID_ESTADO_AIS of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private long idEstadoAis;

	/**
	 * This attribute maps the column SIGUIENTE of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private long siguiente;

	/**
	 * This attribute maps the column FEC_HOR_ACT of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private Date fecHorAct;

	/**
	 * This attribute maps the column COD_USUARIO_ACT of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private String codUsuarioAct;

	/**
	 * This attribute maps the column OPTIMIST_LOCK of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private long optimistLock;

	/**
	 * This attribute maps the column FEC_HOR_CREACION of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private Date fecHorCreacion;

	/**
	 * This attribute maps the column PROGRAMA_ACT of the table CENOPE_PETR_ESTADOS_AISL_FLUJO
	 */
	private String programaAct;

	// Flags to indicate the state if the attributes of the table

	/**
	 * Flag to indicate that the attribute is null
	 */
	private byte __flagsNul;

	/**
	 * Flag to indicate that the attribute has been modified
	 */
	private byte __flagsMod;


	{
		__flagsNul = (byte)0xff;
		__flagsMod = (byte)0x00;
	}

	// Getter methods for the attributes of the table

	public long getIdEstAisFl()
	{
		return idEstAisFl;
	}

	// Setter methods for the attributes of the table

	public void setIdEstAisFl(long _idEstAisFl)
	{
		idEstAisFl  = _idEstAisFl;
		__flagsMod |= 1;
		__flagsNul &= 254;
	}

	/**
	 * Sets the value of null
	 */
	public void setNullIdEstAisFl()
	{
		idEstAisFl  = 0;
		__flagsMod |= 1;
		__flagsNul |= 1;
	}

	/**
	 * Obtains the sum of the attribute in the table
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 */
	public static double sumIdEstAisFl(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_EST_AIS_FL");
	}

	/**
	 * Checks if the value of the attribute is null
	 * @return boolean indicating if the value is null
	 */
	public boolean isNullIdEstAisFl()
	{
		return (__flagsNul & 1) != 0;
	}

	// Getter methods for the attributes of the table

	public long getIdEstadoAis()
	{
		return idEstadoAis;
	}

	// Setter methods for the attributes of the table

	public void setIdEstadoAis(long _idEstadoAis)
	{
		idEstadoAis  = _idEstadoAis;
		__flagsMod |= 2;
		__flagsNul &= 253;
	}

	/**
	 * Sets the value of null
	 */
	public void setNullIdEstadoAis()
	{
		idEstadoAis  = 0;
		__flagsMod |= 2;
		__flagsNul |= 2;
	}

	/**
	 * Obtains the sum of the attribute in the table
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 */
	public static double sumIdEstadoAis(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ESTADO_AIS");
	}

	/**
	 * Checks if the value of the attribute is null
	 * @return boolean indicating if the value is null
	 */
	public boolean isNullIdEstadoAis()
	{
		return (__flagsNul & 2) != 0;
	}

	// Getter methods for the attributes of the table

	public long getSiguiente()
	{
		return siguiente;
	}

	// Setter methods for the attributes of the table

	public void setSiguiente(long _siguiente)
	{
		siguiente  = _siguiente;
		__flagsMod |= 4;
		__flagsNul &= 251;
	}

	/**
	 * Sets the value of null
	 */
	public void setNullSiguiente()
	{
		siguiente  = 0;
		__flagsMod |= 4;
		__flagsNul |= 4;
	}

	/**
	 * Obtains the sum of the attribute in the table
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 */
	public static double sumSiguiente(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "SIGUIENTE");
	}

	/**
	 * Checks if the value of the attribute is null
	 * @return boolean indicating if the value is null
	 */
	public boolean isNullSiguiente()
	{
		return (__flagsNul & 4) != 0;
	}

	// Getter methods for the attributes of the table

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	// Setter methods for the attributes of the table

	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct  = _fecHorAct;
		__flagsMod |= 8;
		__flagsNul  = (byte)((fecHorAct==null)?(__flagsNul|8):(__flagsNul&247));
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct  = _fecHorAct;
		__flagsMod |= 8;
		__flagsNul  = (byte)((fecHorAct==null)?(__flagsNul|8):(__flagsNul&247));
	}

	/**
	 * Sets the value of null
	 */
	public void setNullFecHorAct()
	{
		fecHorAct  = null;
		__flagsMod |= 8;
		__flagsNul |= 8;
	}

	/**
	* Checks if the value of the attribute is null
	*
	* @return boolean to this attribute
	*/
	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 8) != 0;
	}

	// Getter methods for the attributes of the table

	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";

		return codUsuarioAct;
	}

	// Setter methods for the attributes of the table

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct  = _codUsuarioAct;
		__flagsMod |= 16;
		__flagsNul  = (byte)((codUsuarioAct==null)?(__flagsNul|16):(__flagsNul&239));
	}

	/**
	 * Sets the value of null
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct  = null;
		__flagsMod |= 16;
		__flagsNul |= 16;
	}

	/**
	* Checks if the value of the attribute is null
	*
	* @return boolean to this attribute
	*/
	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 16) != 0;
	}

	// Getter methods for the attributes of the table

	public long getOptimistLock()
	{
		return optimistLock;
	}

	// Setter methods for the attributes of the table

	public void setOptimistLock(long _optimistLock)
	{
		optimistLock  = _optimistLock;
		__flagsMod |= 32;
		__flagsNul &= 223;
	}

	/**
	 * Sets the value of null
	 */
	public void setNullOptimistLock()
	{
		optimistLock  = 0;
		__flagsMod |= 32;
		__flagsNul |= 32;
	}

	/**
	 * Obtains the sum of the attribute in the table
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if the value of the attribute is null
	 * @return boolean indicating if the value is null
	 */
	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 32) != 0;
	}

	// Getter methods for the attributes of the table

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	// Setter methods for the attributes of the table

	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		fecHorCreacion  = _fecHorCreacion;
		__flagsMod |= 64;
		__flagsNul  = (byte)((fecHorCreacion==null)?(__flagsNul|64):(__flagsNul&191));
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		fecHorCreacion  = _fecHorCreacion;
		__flagsMod |= 64;
		__flagsNul  = (byte)((fecHorCreacion==null)?(__flagsNul|64):(__flagsNul&191));
	}

	/**
	 * Sets the value of null
	 */
	public void setNullFecHorCreacion()
	{
		fecHorCreacion  = null;
		__flagsMod |= 64;
		__flagsNul |= 64;
	}

	/**
	* Checks if the value of the attribute is null
	*
	* @return boolean to this attribute
	*/
	public boolean isNullFecHorCreacion()
	{
		return (__flagsNul & 64) != 0;
	}

	// Getter methods for the attributes of the table

	public String getProgramaAct()
	{
		if (programaAct == null) return "";
		if (programaAct.equals("null")) return "";

		return programaAct;
	}

	// Setter methods for the attributes of the table

	public void setProgramaAct(String _programaAct)
	{
		programaAct  = _programaAct;
		__flagsMod |= 128;
		__flagsNul  = (byte)((programaAct==null)?(__flagsNul|128):(__flagsNul&127));
	}

	/**
	 * Sets the value of null
	 */
	public void setNullProgramaAct()
	{
		programaAct  = null;
		__flagsMod |= 128;
		__flagsNul |= 128;
	}

	/**
	* Checks if the value of the attribute is null
	*
	* @return boolean to this attribute
	*/
	public boolean isNullProgramaAct()
	{
		return (__flagsNul & 128) != 0;
	}

	/**
	 * Returns a copy of this object
	 * @return object copied
	 */
	public CenopePetrEstadosAislFlujo copy()
	{
		CenopePetrEstadosAislFlujo newObj  = new CenopePetrEstadosAislFlujo();

		if ((__flagsNul &  1) != 0)
			newObj.setNullIdEstAisFl();
		else
			newObj.setIdEstAisFl(getIdEstAisFl());
		if ((__flagsNul &  2) != 0)
			newObj.setNullIdEstadoAis();
		else
			newObj.setIdEstadoAis(getIdEstadoAis());
		if ((__flagsNul &  4) != 0)
			newObj.setNullSiguiente();
		else
			newObj.setSiguiente(getSiguiente());
		if ((__flagsNul &  8) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		if ((__flagsNul & 16) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul & 32) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul & 64) != 0)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(getFecHorCreacion());
		if ((__flagsNul & 128) != 0)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());

		return newObj;
	}

	/**
	 * Resets the modification flags
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= 254;
		__flagsMod &= 253;
		__flagsMod &= 251;
		__flagsMod &= 247;
		__flagsMod &= 239;
		__flagsMod &= 223;
		__flagsMod &= 191;
		__flagsMod &= 127;
	}

	/**
	 * Sets all the modification flags
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= 1;
		__flagsMod |= 2;
		__flagsMod |= 4;
		__flagsMod |= 8;
		__flagsMod |= 16;
		__flagsMod |= 32;
		__flagsMod |= 64;
		__flagsMod |= 128;
	}

	/**
	 * This method performs the operation to insert a new row in the table
	 * @param _connection connection used by the persist operation
	 * @exception SQLException error in the connection
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns    = new StringBuffer(126);
		StringBuffer strValues     = new StringBuffer(24);
		char         cFirstTime    = ' ';

		if ((__flagsMod & 8) == 0)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if ((__flagsMod & 64) == 0)
			setFecHorCreacion(new Date(System.currentTimeMillis()));

		if ((__flagsMod & 1) != 0){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_EST_AIS_FL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 2) != 0){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ESTADO_AIS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 4) != 0){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SIGUIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 8) != 0){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 16) != 0){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 64) != 0){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 128) != 0){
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

		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PETR_ESTADOS_AISL_FLUJO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps     = null;
		int               iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if ((__flagsMod & 1) != 0){
				if ((__flagsNul & 1) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idEstAisFl);
				iIndex++;
			}
			if ((__flagsMod & 2) != 0){
				if ((__flagsNul & 2) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idEstadoAis);
				iIndex++;
			}
			if ((__flagsMod & 4) != 0){
				if ((__flagsNul & 4) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, siguiente);
				iIndex++;
			}
			if ((__flagsMod & 8) != 0){
				if ((__flagsNul & 8) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 16) != 0){
				if ((__flagsNul & 16) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if ((__flagsMod & 64) != 0){
				if ((__flagsNul & 64) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 128) != 0){
				if ((__flagsNul & 128) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
				iIndex++;
			}
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)  ps.close();
		}

		resetModifiedFlags();

		return true;
	}


	/**
	 * This method performs the operation to insert a new row in the table
	 * @param _connection connection used by the persist operation
	 * @exception SQLException error in the connection
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps     = null;
		int               iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if ((__flagsNul & 1) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idEstAisFl);
			iIndex++;
			if ((__flagsNul & 2) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idEstadoAis);
			iIndex++;
			if ((__flagsNul & 4) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, siguiente);
			iIndex++;
			if ((__flagsNul & 8) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ((__flagsNul & 16) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if ((__flagsNul & 64) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			iIndex++;
			if ((__flagsNul & 128) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)  ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * This method performs the operation to update a row in the table
	 * @param _connection connection used by the persist operation
	 * @exception SQLException error in the connection
	 * @exception GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet      = new StringBuffer(142);
		char         cFirstTime  = ' ';
		boolean      hasColumnToUpdate = false;  // if this is false, no columns has been changed, and so, the table won't be update
		long         lNextOptimistLock=1L;

		if ((__flagsMod & 8) == 0)
			setFecHorAct(new Date(System.currentTimeMillis()));

		if ((__flagsMod & 1) != 0){
			strSet.append(cFirstTime);
			strSet.append("ID_EST_AIS_FL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		if ((__flagsMod & 2) != 0){
			strSet.append(cFirstTime);
			strSet.append("ID_ESTADO_AIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		if ((__flagsMod & 4) != 0){
			strSet.append(cFirstTime);
			strSet.append("SIGUIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		if ((__flagsMod & 8) != 0){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		if ((__flagsMod & 16) != 0){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		if ((__flagsMod & 64) != 0){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		if ((__flagsMod & 128) != 0){
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;  // a column must be updated
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
		StringBuffer strSentence = new StringBuffer(84 + strSet.length());
		strSentence.append("UPDATE CENOPE_PETR_ESTADOS_AISL_FLUJO SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_EST_AIS_FL=? AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;
		int               iIndex = 1;

		try
		{
			psUpdate = _connection.prepareStatement(strSentence.toString());

			if ((__flagsMod & 1) != 0){
				if ((__flagsNul & 1) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idEstAisFl);
				iIndex++;
			}
			if ((__flagsMod & 2) != 0){
				if ((__flagsNul & 2) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idEstadoAis);
				iIndex++;
			}
			if ((__flagsMod & 4) != 0){
				if ((__flagsNul & 4) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, siguiente);
				iIndex++;
			}
			if ((__flagsMod & 8) != 0){
				if ((__flagsNul & 8) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 16) != 0){
				if ((__flagsNul & 16) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if ((__flagsMod & 64) != 0){
				if ((__flagsNul & 64) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 128) != 0){
				if ((__flagsNul & 128) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, programaAct);
				iIndex++;
			}
			if (optimistLock < 99L)
				lNextOptimistLock = optimistLock + 1L;
			else
				lNextOptimistLock = 1L;
		
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			psUpdate.setLong(iIndex, idEstAisFl);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ESTADOS_AISL_FLUJO");
		}
		finally
		{
			if (psUpdate != null)  psUpdate.close();
		}

		setOptimistLock(lNextOptimistLock);

		resetModifiedFlags();
	}  // if hasColumnToUpdate

		return true;
	}

	/**
	 * This method performs the operation to delete one row in the table
	 * @param _connection connection used by the persist operation
	 * @exception SQLException error in the connection
	 * @exception GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps     = null;
		int               iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idEstAisFl);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ESTADOS_AISL_FLUJO");
		}
		finally
		{
			if (ps != null)  ps.close();
		}

		setModifiedFlags();

		return true;
	}

	/**
	 * An static method to read a row of the table given its primary key
	 *
	 * @param _connection connection used by the read
	 * @exception SQLException error in the connection
	 * @return CenopePetrEstadosAislFlujo object read
	 */
	public static CenopePetrEstadosAislFlujo read(Connection _connection, long _idEstAisFl) throws SQLException
	{
		CenopePetrEstadosAislFlujo refCenopePetrEstadosAislFlujo = new CenopePetrEstadosAislFlujo();

		PreparedStatement ps     = null;
		int               iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idEstAisFl);
			iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopePetrEstadosAislFlujo.loadResultSet(rs);
		}
		else
		{
			refCenopePetrEstadosAislFlujo = null;
		}

		ps.close();

		return refCenopePetrEstadosAislFlujo;
	}

	/**
	 * This method loads the result of a query in the object
	 * @param _rs ResultSet from where the object is loaded
	 * @exception SQLException error in the connection
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idEstAisFl              = _rs.getLong("ID_EST_AIS_FL");
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 1):(__flagsNul & 254));
		idEstadoAis             = _rs.getLong("ID_ESTADO_AIS");
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 2):(__flagsNul & 253));
		siguiente               = _rs.getLong("SIGUIENTE");
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 4):(__flagsNul & 251));
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct           = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct           = null;
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 8):(__flagsNul & 247));
		codUsuarioAct           = _rs.getString("COD_USUARIO_ACT");
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 16):(__flagsNul & 239));
		optimistLock            = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 32):(__flagsNul & 223));
		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion      = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion      = null;
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 64):(__flagsNul & 191));
		programaAct             = _rs.getString("PROGRAMA_ACT");
		__flagsNul              = (byte)((_rs.wasNull())?(__flagsNul | 128):(__flagsNul & 127));

		resetModifiedFlags();
	}

	/**
	 * This method returns a collection of CenopePetrEstadosAislFlujo objects after a search
	 * @param _connection connection used by the search
	 * @param _where condition part of the search
	 * @param _sort ordination of the resultset
	 * @exception SQLException error in the connection
	 * @return Vector with all items
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PETR_ESTADOS_AISL_FLUJO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePetrEstadosAislFlujoes = new Vector();

		while (ls_rs.next())
		{

			CenopePetrEstadosAislFlujo myCenopePetrEstadosAislFlujo = new CenopePetrEstadosAislFlujo();
			myCenopePetrEstadosAislFlujo.loadResultSet(ls_rs);

			myCenopePetrEstadosAislFlujoes.addElement(myCenopePetrEstadosAislFlujo);
		}

		ls_rs.close();
		myStatement.close();


		return myCenopePetrEstadosAislFlujoes;
	}

	/**
	 * This method returns a collection of CenopePetrEstadosAislFlujo objects after a search
	 * @param _connection connection used by the search
	 * @param _where condition part of the search
	 * @param _sort ordination of the resultset
	 * @exception SQLException error in the connection
	 * @return ISQLIterator with all items
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PETR_ESTADOS_AISL_FLUJO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePetrEstadosAislFlujoes = new SQLIterator(ls_rs);

		return itCenopePetrEstadosAislFlujoes;
	}

	/**
	 * Obtains the number of rows selected by the condition sent.
	 *
	 * @param _connection connection used by the query
	 * @param _where criteria used in the query
	 * @exception SQLException error in the connection
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_ESTADOS_AISL_FLUJO ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
	/**
	 * Obtains the numeric sum of the column the function is applied to
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 * @exception SQLException error in the connection
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_ESTADOS_AISL_FLUJO ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	/**
	 * Obtains the a function of a column
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 * @param _columnName name of the column the function is applied to
	 * @param _function function name except for the parenthesis
	 * @exception SQLException error in the connection
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_ESTADOS_AISL_FLUJO ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
			    obj_result = new Date(((Timestamp)obj_result).getTime());
	    }

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Obtains the maximum value of a column
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 * @param _columnName name of the column the function is applied to
	 * @exception SQLException error in the connection
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Obtains the minimum value of a column
	 * @param _connection connection used by the method
	 * @param _where condition used by the query
	 * @param _columnName name of the column the function is applied to
	 * @exception SQLException error in the connection
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Sets a new number for the key defined as a sequence
	 *
	 * @param _connection connection used by the sequence manager
	 * @exception SQLException error in the connection
	 */
	public void newId(Connection _connection) throws SQLException
	{
		long   _max = SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PETR_ESTADOS_AISL_F", getClass().getName(), _connection);
		setIdEstAisFl(_max);
	}

	/**
	 * Sets a new number for the key defined as a sequence in an own connection
	 *
	 * @exception SQLException error in the connection
	 */

	public void newId() throws SQLException
	{
		Pool   refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();

			newId(conn);
		}
		finally
		{
			if (conn != null)  refPool.freeConnection(conn);
		}
	}

	/**
	 * Class for iterating on queries.
	 * It is an inner class used to iterate on queries.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean   ne;

		/**
		 * Constructor
		 * @param _rs ResultSet from where the object is loaded
		 * @exception SQLException error in the connection
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs  = _rs;
			ne  = rs.next();
		}

		/**
		 * This method checks if there is a next element in the resultset
		 * @return boolean indicating if there are more elements or not
		 * @exception SQLException error in the connection
		 */
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * This method gets the next element in the resultset
		 * @return CenopePetrEstadosAislFlujo loaded with the next element
		 * @exception SQLException error in the connection
		 * @exception NoSuchElementException If there are no more elements in the collection
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePetrEstadosAislFlujo myCenopePetrEstadosAislFlujo = new CenopePetrEstadosAislFlujo();
				myCenopePetrEstadosAislFlujo.loadResultSet(rs);
				ne  = rs.next();
				return myCenopePetrEstadosAislFlujo;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * This method closes the resultset and the statement
		 * NOTICE: It is really important to call this method
		 * @exception SQLException error in the connection
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}   // end of the class CenopePetrEstadosAislFlujo
