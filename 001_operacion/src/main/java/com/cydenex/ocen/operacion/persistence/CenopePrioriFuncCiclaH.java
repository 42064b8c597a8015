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
 * This class implements the entity CENOPE_PRIORI_FUNC_CICLA_H, using class CenopePrioriFuncCiclaH, which is a classe (written following Javabeans methodology) to read data and create object instances.
 * @see   isf.db
 */
public class CenopePrioriFuncCiclaH
{
	/**
	 * Insert statement for all the columns of the table.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PRIORI_FUNC_CICLA_H(ID_PRIORI_FUNC_CICLA_H,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_ELEMENTO,PRIORIDAD,CICLADO,MOTIVO,FEC_MODIF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Delete statement, for a register identified by its primary key.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PRIORI_FUNC_CICLA_H WHERE ID_PRIORI_FUNC_CICLA_H=? AND OPTIMIST_LOCK=?";
	/**
	 * Read statement, for a register identified by its primary key.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PRIORI_FUNC_CICLA_H WHERE ID_PRIORI_FUNC_CICLA_H=?";
	/**
	 * Column name in the table: ID_PRIORI_FUNC_CICLA_H.
	 */
	private long idPrioriFuncCiclaH;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean idPrioriFuncCiclaHNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean idPrioriFuncCiclaHModified = false;
	/**
	 * Column name in the table: UPDATE_PROGRAM.
	 */
	private String updateProgram;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean updateProgramNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean updateProgramModified = false;
	/**
	 * Column name in the table: CREATE_USER.
	 */
	private long createUser;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean createUserNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean createUserModified = false;
	/**
	 * Column name in the table: UPDATE_USER.
	 */
	private long updateUser;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean updateUserNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean updateUserModified = false;
	/**
	 * Column name in the table: CREATE_DATE_TS.
	 */
	private java.sql.Timestamp createDateTs;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean createDateTsNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean createDateTsModified = false;
	/**
	 * Column name in the table: UPDATE_DATE_TS.
	 */
	private java.sql.Timestamp updateDateTs;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean updateDateTsNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean updateDateTsModified = false;
	/**
	 * Column name in the table: OPTIMIST_LOCK.
	 */
	private long optimistLock;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean optimistLockNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean optimistLockModified = false;
	/**
	 * Column name in the table: ID_ELEMENTO.
	 */
	private long idElemento;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean idElementoNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean idElementoModified = false;
	/**
	 * Column name in the table: PRIORIDAD.
	 */
	private String prioridad;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean prioridadNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean prioridadModified = false;
	/**
	 * Column name in the table: CICLADO.
	 */
	private String ciclado;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean cicladoNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean cicladoModified = false;
	/**
	 * Column name in the table: MOTIVO.
	 */
	private String motivo;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean motivoNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean motivoModified = false;
	/**
	 * Column name in the table: FEC_MODIF.
	 */
	private java.sql.Date fecModif;
	/**
	 * True if the field is null, false if not.
	 */
	private boolean fecModifNull = true;
	/**
	 * True if the property has been modified since last clean.
	 */
	private boolean fecModifModified = false;
	/**
	 * Default class constructor.
	 */
	public CenopePrioriFuncCiclaH()
	{
	}
	/**
	 * Set method.
	 * @param _idPrioriFuncCiclaH Value to assign to this.idPrioriFuncCiclaH.
	 */
	public void setIdPrioriFuncCiclaH(long _idPrioriFuncCiclaH)
	{
		idPrioriFuncCiclaH = _idPrioriFuncCiclaH;
		idPrioriFuncCiclaHModified = true;
		idPrioriFuncCiclaHNull = false;
	}

	/**
	 * Set to null method.
	 */
	public void setNullIdPrioriFuncCiclaH()
	{
		idPrioriFuncCiclaH = 0;
		idPrioriFuncCiclaHModified = true;
		idPrioriFuncCiclaHNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public long getIdPrioriFuncCiclaH()
	{
		return idPrioriFuncCiclaH;
	}
	/**
	 * Sum method.
	 */
	public static double sumIdPrioriFuncCiclaH(Connection _connection, String _where)
			throws SQLException
	{
		return CenopePrioriFuncCiclaH.sumByCriteria(_connection, _where,
			"ID_PRIORI_FUNC_CICLA_H");
	}

	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullIdPrioriFuncCiclaH()
	{
		return idPrioriFuncCiclaHNull;
	}

	/**
	 * Set method.
	 * @param _updateProgram Value to assign to this.updateProgram.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property, or an empty string if it is null or "null".
	 */
	public String getUpdateProgram()
	{
                if (updateProgram==null) return "";
                if (updateProgram.equals("null")) return "";
		return updateProgram;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Set method.
	 * @param _createUser Value to assign to this.createUser.
	 */
	public void setCreateUser(long _createUser)
	{
		createUser = _createUser;
		createUserModified = true;
		createUserNull = false;
	}

	/**
	 * Set to null method.
	 */
	public void setNullCreateUser()
	{
		createUser = 0;
		createUserModified = true;
		createUserNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public long getCreateUser()
	{
		return createUser;
	}
	/**
	 * Sum method.
	 */
	public static double sumCreateUser(Connection _connection, String _where)
			throws SQLException
	{
		return CenopePrioriFuncCiclaH.sumByCriteria(_connection, _where,
			"CREATE_USER");
	}

	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullCreateUser()
	{
		return createUserNull;
	}

	/**
	 * Set method.
	 * @param _updateUser Value to assign to this.updateUser.
	 */
	public void setUpdateUser(long _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = false;
	}

	/**
	 * Set to null method.
	 */
	public void setNullUpdateUser()
	{
		updateUser = 0;
		updateUserModified = true;
		updateUserNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public long getUpdateUser()
	{
		return updateUser;
	}
	/**
	 * Sum method.
	 */
	public static double sumUpdateUser(Connection _connection, String _where)
			throws SQLException
	{
		return CenopePrioriFuncCiclaH.sumByCriteria(_connection, _where,
			"UPDATE_USER");
	}

	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Set method.
	 * @param _createDateTs Value to assign to this.createDateTs.
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}

	/**
	 * Set method.
	 * @param _updateDateTs Value to assign to this.updateDateTs.
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}

	/**
	 * Set method.
	 * @param _optimistLock Value to assign to this.optimistLock.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set to null method.
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	 * Sum method.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException
	{
		return CenopePrioriFuncCiclaH.sumByCriteria(_connection, _where,
			"OPTIMIST_LOCK");
	}

	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Set method.
	 * @param _idElemento Value to assign to this.idElemento.
	 */
	public void setIdElemento(long _idElemento)
	{
		idElemento = _idElemento;
		idElementoModified = true;
		idElementoNull = false;
	}

	/**
	 * Set to null method.
	 */
	public void setNullIdElemento()
	{
		idElemento = 0;
		idElementoModified = true;
		idElementoNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public long getIdElemento()
	{
		return idElemento;
	}
	/**
	 * Sum method.
	 */
	public static double sumIdElemento(Connection _connection, String _where)
			throws SQLException
	{
		return CenopePrioriFuncCiclaH.sumByCriteria(_connection, _where,
			"ID_ELEMENTO");
	}

	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullIdElemento()
	{
		return idElementoNull;
	}

	/**
	 * Set method.
	 * @param _prioridad Value to assign to this.prioridad.
	 */
	public void setPrioridad(String _prioridad)
	{
		prioridad = _prioridad;
		prioridadModified = true;
		prioridadNull = (prioridad == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullPrioridad()
	{
		prioridad = null;
		prioridadModified = true;
		prioridadNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property, or an empty string if it is null or "null".
	 */
	public String getPrioridad()
	{
                if (prioridad==null) return "";
                if (prioridad.equals("null")) return "";
		return prioridad;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullPrioridad()
	{
		return prioridadNull;
	}

	/**
	 * Set method.
	 * @param _ciclado Value to assign to this.ciclado.
	 */
	public void setCiclado(String _ciclado)
	{
		ciclado = _ciclado;
		cicladoModified = true;
		cicladoNull = (ciclado == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullCiclado()
	{
		ciclado = null;
		cicladoModified = true;
		cicladoNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property, or an empty string if it is null or "null".
	 */
	public String getCiclado()
	{
                if (ciclado==null) return "";
                if (ciclado.equals("null")) return "";
		return ciclado;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullCiclado()
	{
		return cicladoNull;
	}

	/**
	 * Set method.
	 * @param _motivo Value to assign to this.motivo.
	 */
	public void setMotivo(String _motivo)
	{
		motivo = _motivo;
		motivoModified = true;
		motivoNull = (motivo == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullMotivo()
	{
		motivo = null;
		motivoModified = true;
		motivoNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property, or an empty string if it is null or "null".
	 */
	public String getMotivo()
	{
                if (motivo==null) return "";
                if (motivo.equals("null")) return "";
		return motivo;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullMotivo()
	{
		return motivoNull;
	}

	/**
	 * Set method.
	 * If you use this method, the date could be modified. Use the method 
	 * setFecModifExtended to have a value that exactly matches yours.
	 * @param _fecModif Value to assign to this.fecModif.
	 */
	public void setFecModif(Date _fecModif)
	{
                fecModif=SQLLanguageHelper.simpleDateWithoutTime(_fecModif);
		fecModifModified = true;
		fecModifNull = (fecModif == null);
	}
	/**
	 * Set method.
	 * @param _fecModif Value to assign to this.fecModif.
	 */
	public void setFecModifExtended(Date _fecModif)
	{
		fecModif = _fecModif;
		fecModifModified = true;
		fecModifNull = (fecModif == null);
	}

	/**
	 * Set to null method.
	 */
	public void setNullFecModif()
	{
		fecModif = null;
		fecModifModified = true;
		fecModifNull = true;
	}
	/**
	 * Get method.
	 * @return The value of the object property.
	 */
	public Date getFecModif()
	{
		return fecModif;
	}
	/**
	 * Is null method.
	 * @return The value.
	 */
	public boolean isNullFecModif()
	{
		return fecModifNull;
	}

	/**
	 * Creates a new instance with the values of this one. The copy is not
         * stored in any database; all its properties are marked as modified.
	 * @return The newly copied data.
	 */
	public CenopePrioriFuncCiclaH copy()
	{
		CenopePrioriFuncCiclaH newObj = new CenopePrioriFuncCiclaH();
		if (idPrioriFuncCiclaHNull)
			newObj.setNullIdPrioriFuncCiclaH();
		else
			newObj.setIdPrioriFuncCiclaH(getIdPrioriFuncCiclaH());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (createUserNull)
			newObj.setNullCreateUser();
		else
			newObj.setCreateUser(getCreateUser());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());
		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idElementoNull)
			newObj.setNullIdElemento();
		else
			newObj.setIdElemento(getIdElemento());
		if (prioridadNull)
			newObj.setNullPrioridad();
		else
			newObj.setPrioridad(getPrioridad());
		if (cicladoNull)
			newObj.setNullCiclado();
		else
			newObj.setCiclado(getCiclado());
		if (motivoNull)
			newObj.setNullMotivo();
		else
			newObj.setMotivo(getMotivo());
		if (fecModifNull)
			newObj.setNullFecModif();
		else
			newObj.setFecModifExtended(getFecModif());
		return newObj;
	}

	/**
	 * Marks all the flags in false. To be used only by the implementation.
	 */
	protected void resetModifiedFlags()
	{
		idPrioriFuncCiclaHModified = false;
		updateProgramModified = false;
		createUserModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idElementoModified = false;
		prioridadModified = false;
		cicladoModified = false;
		motivoModified = false;
		fecModifModified = false;
	}

	/**
	 * Marks all the flags in true. To be used only by the implementation.
	 */
	protected void setModifiedFlags()
	{
		idPrioriFuncCiclaHModified = true;
		updateProgramModified = true;
		createUserModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idElementoModified = true;
		prioridadModified = true;
		cicladoModified = true;
		motivoModified = true;
		fecModifModified = true;
	}

	/**
	 * Inserts the modified columns in the database.
	 * @param _connection database connection.
	 */
	public boolean insert(Connection _connection)
			throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(177);
		StringBuffer strValues = new StringBuffer(36);
		char cFirstTime = ' ';
		if (idPrioriFuncCiclaHModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRIORI_FUNC_CICLA_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idElementoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ELEMENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (prioridadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRIORIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cicladoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CICLADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (motivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MOTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecModifModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_MODIF");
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
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PRIORI_FUNC_CICLA_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPrioriFuncCiclaHModified)
			{
				if (idPrioriFuncCiclaHNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPrioriFuncCiclaH);
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (createUserModified)
			{
				if (createUserNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, createUser);
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified)
			{
				if (createDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified)
			{
				if (updateDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (idElementoModified)
			{
				if (idElementoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idElemento);
				iIndex++;
			}
			if (prioridadModified)
			{
				if (prioridadNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, prioridad);
				iIndex++;
			}
			if (cicladoModified)
			{
				if (cicladoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, ciclado);
				iIndex++;
			}
			if (motivoModified)
			{
				if (motivoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, motivo);
				iIndex++;
			}
			if (fecModifModified)
			{
				if (fecModifNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecModif.getTime()));
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Inserts the data in the database. Inserts all columns without take into account if
         * modified flags are on or off. This method is indicated for when you have
         * all or almost all the columns of the table to insert, if not you should
         * use the insert method.
	 * @param _connection database connection.
	 */
	public boolean insertAll(Connection _connection)
			throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPrioriFuncCiclaHNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPrioriFuncCiclaH);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (createUserNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, createUser);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, updateUser);
			iIndex++;
			if (createDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if (updateDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if (idElementoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idElemento);
			iIndex++;
			if (prioridadNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, prioridad);
			iIndex++;
			if (cicladoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, ciclado);
			iIndex++;
			if (motivoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, motivo);
			iIndex++;
			if (fecModifNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecModif.getTime()));
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}


	/**
	 * Updates the data in the database.
	 * @param _connection connection.
	 */
	public boolean update(Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(201);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idPrioriFuncCiclaHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PRIORI_FUNC_CICLA_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idElementoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ELEMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (prioridadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PRIORIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cicladoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CICLADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (motivoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("MOTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecModifModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_MODIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_PRIORI_FUNC_CICLA_H SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PRIORI_FUNC_CICLA_H=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPrioriFuncCiclaHModified)
				{
					if (idPrioriFuncCiclaHNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPrioriFuncCiclaH);
					iIndex++;
				}
				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (createUserModified)
				{
					if (createUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, createUser);
					iIndex++;
				}
				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, updateUser);
					iIndex++;
				}
				if (createDateTsModified)
				{
					if (createDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if (updateDateTsModified)
				{
					if (updateDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if (idElementoModified)
				{
					if (idElementoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idElemento);
					iIndex++;
				}
				if (prioridadModified)
				{
					if (prioridadNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, prioridad);
					iIndex++;
				}
				if (cicladoModified)
				{
					if (cicladoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, ciclado);
					iIndex++;
				}
				if (motivoModified)
				{
					if (motivoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, motivo);
					iIndex++;
				}
				if (fecModifModified)
				{
					if (fecModifNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecModif.getTime()));
					iIndex++;
				}
				// The lock version cycles from 1 to 99
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPrioriFuncCiclaH);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PRIORI_FUNC_CICLA_H");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Deletes a register from the database.
	 */
	public boolean delete(Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			// Primary Key = idPrioriFuncCiclaH
			ps.setLong(iIndex, idPrioriFuncCiclaH);
			iIndex++;
			// Optimistic locking:
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PRIORI_FUNC_CICLA_H");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}


	/**
	 * Searches a register in the database.
	 */
	public static CenopePrioriFuncCiclaH read(Connection _connection, long _idPrioriFuncCiclaH)
			throws SQLException
	{
		CenopePrioriFuncCiclaH refCenopePrioriFuncCiclaH = new CenopePrioriFuncCiclaH();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idPrioriFuncCiclaH);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePrioriFuncCiclaH.loadResultSet(rs);
		}
		else
			refCenopePrioriFuncCiclaH = null;
		ps.close();
		return refCenopePrioriFuncCiclaH;
	}
	/**
	 * Sets in the parameters the values read from the result set.
	 */
	public void loadResultSet(ResultSet _rs)
			throws SQLException
	{
		idPrioriFuncCiclaH = _rs.getLong("ID_PRIORI_FUNC_CICLA_H");
		idPrioriFuncCiclaHNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();
		updateUser = _rs.getLong("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idElemento = _rs.getLong("ID_ELEMENTO");
		idElementoNull = _rs.wasNull();
		prioridad = _rs.getString("PRIORIDAD");
		prioridadNull = _rs.wasNull();
		ciclado = _rs.getString("CICLADO");
		cicladoNull = _rs.wasNull();
		motivo = _rs.getString("MOTIVO");
		motivoNull = _rs.wasNull();
		if (_rs.getDate("FEC_MODIF") != null)
			fecModif = new Date(_rs.getDate("FEC_MODIF").getTime());
		else
			fecModif = null;
		fecModifNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searches registers in the database.
	 * @param   _where  where condition to look for.
	 * @param   _sort   sort clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PRIORI_FUNC_CICLA_H ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePrioriFuncCiclaHes = new Vector();
		CenopePrioriFuncCiclaH myCenopePrioriFuncCiclaH = null;
		while (ls_rs.next())
		{
			myCenopePrioriFuncCiclaH = new CenopePrioriFuncCiclaH();
			myCenopePrioriFuncCiclaH.loadResultSet(ls_rs);
			myCenopePrioriFuncCiclaHes.addElement(myCenopePrioriFuncCiclaH);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePrioriFuncCiclaHes;
	}


	/**
	 * Searches registers in the database.
	 * @param   _where  where condition to look for.
	 * @param   _sort   sort clause.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PRIORI_FUNC_CICLA_H ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePrioriFuncCiclaHes = new SQLIterator(ls_rs);
		return itCenopePrioriFuncCiclaHes;
	}


	/**
	 * Counts how many registers exist in the database that matches the criteria.
	 * @param   _where  where condition to look for.
	 */
	public static long countByCriteria(Connection _connection, String _where) 
			throws SQLException
	{
                String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PRIORI_FUNC_CICLA_H ";
		if (_where != null && _where.trim().length() > 0)
		{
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
	 * Sums for a column of the table.
	 * @param   _where  where condition to look for.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) 
			throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PRIORI_FUNC_CICLA_H ";
		if (_where != null && _where.trim().length() > 0)
		{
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
	 * Performs a function operation specified by param function for a column of 
         * the table. Accepts whatever function written in the DataBase SQL language. 
	 * @param   _where  where condition to look for.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) 
			throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PRIORI_FUNC_CICLA_H ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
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
	 * Maximum for a column of the table.
	 * @param   _where  where condition to look for.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Minimum for a column of the table.
	 * @param   _where  where condition to look for.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
			throws SQLException
	{
                return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

        /**
	 * Assigns a new ID for the primary key of an object of this class,
         * taken from the default sequence generator.
	 * @param   _connection  openned DB connection to be used.
	 */
	public void newId(Connection _connection) 
			throws SQLException
	{
		setIdPrioriFuncCiclaH(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PRIORI_FUNC_CICLA_H", this.getClass().getName(), _connection));
	}
	
	/**
	 * As newId(Connection) but with connection opening and closing done by the method.
	 */
	public void newId() 
			throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

        /**
         * Implementation of the class that iterates over a ResultSet, 
         * extracting a row and converting to a CenopePrioriFuncCiclaH on each next() call. 
         */
        protected static class SQLIterator implements ISQLIterator
        {
                ResultSet rs;
                boolean ne;

                public SQLIterator(ResultSet _rs) 
			throws SQLException
                {
                        rs = _rs;
                        ne = rs.next();
                }

                public boolean hasNext() 
			throws SQLException
                {
                        return ne;
                }

                public Object next() 
			throws SQLException
                {
                        if (hasNext()) {
                          CenopePrioriFuncCiclaH myCenopePrioriFuncCiclaH = new CenopePrioriFuncCiclaH();
                          myCenopePrioriFuncCiclaH.loadResultSet(rs);
                          ne = rs.next();
                          return myCenopePrioriFuncCiclaH;
                        }
                        else
                          throw new NoSuchElementException();
                }

		public void close() 
			throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
