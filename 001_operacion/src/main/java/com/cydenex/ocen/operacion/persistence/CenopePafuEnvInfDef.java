package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuEnvInfDef
{
	// Table/Column Constants
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_ENV_INF_DEF(ID_PAFU_ENV_INF,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,ID_CORREO_USUARIOS,ID_GRUPOS_CORREO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_ENV_INF_DEF WHERE ID_PAFU_ENV_INF=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_ENV_INF_DEF WHERE ID_PAFU_ENV_INF=?";


	// Columns
		// ID_PAFU_ENV_INF

		private long idPafuEnvInf;
		private boolean idPafuEnvInfNull = true;
		private boolean idPafuEnvInfModified = false;

		// UPDATE_PROGRAM

		private String updateProgram;
		private boolean updateProgramNull = true;
		private boolean updateProgramModified = false;

		// UPDATE_USER

		private String updateUser;
		private boolean updateUserNull = true;
		private boolean updateUserModified = false;

		// CREATE_DATE_TS

		private Timestamp createDateTs;
		private boolean createDateTsNull = true;
		private boolean createDateTsModified = false;

		// UPDATE_DATE_TS

		private Timestamp updateDateTs;
		private boolean updateDateTsNull = true;
		private boolean updateDateTsModified = false;

		// OPTIMIST_LOCK

		private long optimistLock;
		private boolean optimistLockNull = true;
		private boolean optimistLockModified = false;

		// ID_SECUENCIAL_ELEMENTOS

		private long idSecuencialElementos;
		private boolean idSecuencialElementosNull = true;
		private boolean idSecuencialElementosModified = false;

		// ID_CORREO_USUARIOS

		private String idCorreoUsuarios;
		private boolean idCorreoUsuariosNull = true;
		private boolean idCorreoUsuariosModified = false;

		// ID_GRUPOS_CORREO

		private String idGruposCorreo;
		private boolean idGruposCorreoNull = true;
		private boolean idGruposCorreoModified = false;




// Methods
	/**
	 * Get the value of idPafuEnvInf
	 *
	 * @return value of idPafuEnvInf
	 */
	public long getIdPafuEnvInf()
	{
		return idPafuEnvInf;
	}

	/**
	 * Set the value of idPafuEnvInf
	 *
	 * @param _idPafuEnvInf New value of idPafuEnvInf
	 */
	public void setIdPafuEnvInf(long _idPafuEnvInf)
	{
		idPafuEnvInf = _idPafuEnvInf;
		idPafuEnvInfModified = true;
		idPafuEnvInfNull = false;
	}
	/**
	 * Set to null the value of idPafuEnvInf
	 *
	 */
	public void setNullIdPafuEnvInf()
	{
		idPafuEnvInf = 0L;
		idPafuEnvInfModified = true;
		idPafuEnvInfNull = true;
	}
	/** Get the summatory of the column idPafuEnvInf
	 *
	 * @param _connection Database Connection
	 * @param _where Criteria for the summation
	 * @return The Summatory of the column idPafuEnvInf
	 */
	public static double sumIdPafuEnvInf(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_ENV_INF");
	}
	/**
	 * Is the value of idPafuEnvInf null?
	 *
	 * @return true if the value of idPafuEnvInf is null
	 */
	public boolean isNullIdPafuEnvInf()
	{
		return idPafuEnvInfNull;
	}
	/**
	 * Get the value of updateProgram
	 *
	 * @return value of updateProgram
	 */
	public String getUpdateProgram()
	{
		if( updateProgram == null )
		{
			return "";
		}
		else if( updateProgram.equals("null"))
		{
			return "";
		}
		else
		{
			return updateProgram;
		}
	}

	/**
	 * Set the value of updateProgram
	 *
	 * @param _updateProgram New value of updateProgram
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}
	/**
	 * Set to null the value of updateProgram
	 *
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	/**
	 * Is the value of updateProgram null?
	 *
	 * @return true if the value of updateProgram is null
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}
	/**
	 * Get the value of updateUser
	 *
	 * @return value of updateUser
	 */
	public String getUpdateUser()
	{
		if( updateUser == null )
		{
			return "";
		}
		else if( updateUser.equals("null"))
		{
			return "";
		}
		else
		{
			return updateUser;
		}
	}

	/**
	 * Set the value of updateUser
	 *
	 * @param _updateUser New value of updateUser
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}
	/**
	 * Set to null the value of updateUser
	 *
	 */
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	/**
	 * Is the value of updateUser null?
	 *
	 * @return true if the value of updateUser is null
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}
	/**
	 * Get the value of createDateTs
	 *
	 * @return value of createDateTs
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}

	/**
	 * Set the value of createDateTs
	 *
	 * @param _createDateTs New value of createDateTs
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}
	/**
	 * Set to null the value of createDateTs
	 *
	 */
	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	/**
	 * Is the value of createDateTs null?
	 *
	 * @return true if the value of createDateTs is null
	 */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}
	/**
	 * Get the value of updateDateTs
	 *
	 * @return value of updateDateTs
	 */
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}

	/**
	 * Set the value of updateDateTs
	 *
	 * @param _updateDateTs New value of updateDateTs
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}
	/**
	 * Set to null the value of updateDateTs
	 *
	 */
	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	/**
	 * Is the value of updateDateTs null?
	 *
	 * @return true if the value of updateDateTs is null
	 */
	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}
	/**
	 * Get the value of optimistLock
	 *
	 * @return value of optimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Set the value of optimistLock
	 *
	 * @param _optimistLock New value of optimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 * Set to null the value of optimistLock
	 *
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/** Get the summatory of the column optimistLock
	 *
	 * @param _connection Database Connection
	 * @param _where Criteria for the summation
	 * @return The Summatory of the column optimistLock
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * Is the value of optimistLock null?
	 *
	 * @return true if the value of optimistLock is null
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	/**
	 * Get the value of idSecuencialElementos
	 *
	 * @return value of idSecuencialElementos
	 */
	public long getIdSecuencialElementos()
	{
		return idSecuencialElementos;
	}

	/**
	 * Set the value of idSecuencialElementos
	 *
	 * @param _idSecuencialElementos New value of idSecuencialElementos
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}
	/**
	 * Set to null the value of idSecuencialElementos
	 *
	 */
	public void setNullIdSecuencialElementos()
	{
		idSecuencialElementos = 0L;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}
	/** Get the summatory of the column idSecuencialElementos
	 *
	 * @param _connection Database Connection
	 * @param _where Criteria for the summation
	 * @return The Summatory of the column idSecuencialElementos
	 */
	public static double sumIdSecuencialElementos(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}
	/**
	 * Is the value of idSecuencialElementos null?
	 *
	 * @return true if the value of idSecuencialElementos is null
	 */
	public boolean isNullIdSecuencialElementos()
	{
		return idSecuencialElementosNull;
	}
	/**
	 * Get the value of idCorreoUsuarios
	 *
	 * @return value of idCorreoUsuarios
	 */
	public String getIdCorreoUsuarios()
	{
		if( idCorreoUsuarios == null )
		{
			return "";
		}
		else if( idCorreoUsuarios.equals("null"))
		{
			return "";
		}
		else
		{
			return idCorreoUsuarios;
		}
	}

	/**
	 * Set the value of idCorreoUsuarios
	 *
	 * @param _idCorreoUsuarios New value of idCorreoUsuarios
	 */
	public void setIdCorreoUsuarios(String _idCorreoUsuarios)
	{
		idCorreoUsuarios = _idCorreoUsuarios;
		idCorreoUsuariosModified = true;
		idCorreoUsuariosNull = (idCorreoUsuarios == null);
	}
	/**
	 * Set to null the value of idCorreoUsuarios
	 *
	 */
	public void setNullIdCorreoUsuarios()
	{
		idCorreoUsuarios = null;
		idCorreoUsuariosModified = true;
		idCorreoUsuariosNull = true;
	}
	/**
	 * Is the value of idCorreoUsuarios null?
	 *
	 * @return true if the value of idCorreoUsuarios is null
	 */
	public boolean isNullIdCorreoUsuarios()
	{
		return idCorreoUsuariosNull;
	}
	/**
	 * Get the value of idGruposCorreo
	 *
	 * @return value of idGruposCorreo
	 */
	public String getIdGruposCorreo()
	{
		if( idGruposCorreo == null )
		{
			return "";
		}
		else if( idGruposCorreo.equals("null"))
		{
			return "";
		}
		else
		{
			return idGruposCorreo;
		}
	}

	/**
	 * Set the value of idGruposCorreo
	 *
	 * @param _idGruposCorreo New value of idGruposCorreo
	 */
	public void setIdGruposCorreo(String _idGruposCorreo)
	{
		idGruposCorreo = _idGruposCorreo;
		idGruposCorreoModified = true;
		idGruposCorreoNull = (idGruposCorreo == null);
	}
	/**
	 * Set to null the value of idGruposCorreo
	 *
	 */
	public void setNullIdGruposCorreo()
	{
		idGruposCorreo = null;
		idGruposCorreoModified = true;
		idGruposCorreoNull = true;
	}
	/**
	 * Is the value of idGruposCorreo null?
	 *
	 * @return true if the value of idGruposCorreo is null
	 */
	public boolean isNullIdGruposCorreo()
	{
		return idGruposCorreoNull;
	}
	/**
	 * Get an equivalent object of the type CenopePafuEnvInfDef with the same attribute values
	 * as this CenopePafuEnvInfDef
	 *
	 * @return A new CenopePafuEnvInfDef instance with equivalent attribute values than
	 *         this instance
	 */
	public CenopePafuEnvInfDef copy()
	{
		CenopePafuEnvInfDef newObj = new CenopePafuEnvInfDef();
		if(idPafuEnvInfNull )
		{
			newObj.setNullIdPafuEnvInf();
		}
		else
		{
			newObj.setIdPafuEnvInf(getIdPafuEnvInf());
		}
		if(updateProgramNull )
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if(updateUserNull )
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(getUpdateUser());
		}
		if(createDateTsNull )
		{
			newObj.setNullCreateDateTs();
		}
		else
		{
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if(updateDateTsNull )
		{
			newObj.setNullUpdateDateTs();
		}
		else
		{
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		if(optimistLockNull )
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if(idSecuencialElementosNull )
		{
			newObj.setNullIdSecuencialElementos();
		}
		else
		{
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if(idCorreoUsuariosNull )
		{
			newObj.setNullIdCorreoUsuarios();
		}
		else
		{
			newObj.setIdCorreoUsuarios(getIdCorreoUsuarios());
		}
		if(idGruposCorreoNull )
		{
			newObj.setNullIdGruposCorreo();
		}
		else
		{
			newObj.setIdGruposCorreo(getIdGruposCorreo());
		}
		return( newObj );
	}


	/**
	 * Resets modified flags.
	 */
	protected void resetModifiedFlags()
	{

		// Keys
		idPafuEnvInfModified = false;

		// Non-Keys
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idSecuencialElementosModified = false;
		idCorreoUsuariosModified = false;
		idGruposCorreoModified = false;
	}
	/**
	 * Sets modified flags. Used to force all db operations.
	 */
	protected void setModifiedFlags()
	{

		// Keys
		idPafuEnvInfModified = true;

		// Non-Keys
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idSecuencialElementosModified = true;
		idCorreoUsuariosModified = true;
		idGruposCorreoModified = true;
	}
	public boolean insert(Connection _connection)
		throws java.sql.SQLException{
		StringBuffer strColumns = new StringBuffer(165);
		StringBuffer strValues = new StringBuffer(27);

		// Iterate through Columns
		char cFirstTime = ' ';
		if( idPafuEnvInfModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_ENV_INF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( updateProgramModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( updateUserModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( createDateTsModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( updateDateTsModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( idSecuencialElementosModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( idCorreoUsuariosModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CORREO_USUARIOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if( idGruposCorreoModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRUPOS_CORREO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_ENV_INF_DEF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex = 1;
		try
		{
			ps =_connection.prepareStatement(strSentence.toString());
			// Iterate through Columns
			if( idPafuEnvInfModified )
			{
				if( idPafuEnvInfNull )
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, idPafuEnvInf);
				iIndex++;
			}
			if( updateProgramModified )
			{
				if( updateProgramNull )
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if( updateUserModified )
			{
				if( updateUserNull )
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if( createDateTsModified )
			{
				if( createDateTsNull )
					ps.setNull(iIndex,Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if( updateDateTsModified )
			{
				if( updateDateTsNull )
					ps.setNull(iIndex,Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if( idSecuencialElementosModified )
			{
				if( idSecuencialElementosNull )
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencialElementos);
				iIndex++;
			}
			if( idCorreoUsuariosModified )
			{
				if( idCorreoUsuariosNull )
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, idCorreoUsuarios);
				iIndex++;
			}
			if( idGruposCorreoModified )
			{
				if( idGruposCorreoNull )
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, idGruposCorreo);
				iIndex++;
			}

			ps.setLong(iIndex,1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}//end try
		finally
		{
			if( ps!=null)
				ps.close();
		}//end finally

		// Reset modified flags
		resetModifiedFlags();

		return( true );
	}//end of insert method
	public boolean insertAll(Connection _connection)
		throws java.sql.SQLException{
		PreparedStatement ps=null;
		int iIndex = 1;
		try
		{
			ps =_connection.prepareStatement(SQL_INSERT_ALL);
			// Iterate through Columns
			if( idPafuEnvInfNull )
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPafuEnvInf);
			}
			iIndex++;
			if( updateProgramNull )
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if( updateUserNull )
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if( createDateTsNull )
			{
				ps.setNull(iIndex,Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp( createDateTs.getTime() ));
			}
			iIndex++;
			if( updateDateTsNull )
			{
				ps.setNull(iIndex,Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp( updateDateTs.getTime() ));
			}
			iIndex++;
			if( idSecuencialElementosNull )
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idSecuencialElementos);
			}
			iIndex++;
			if( idCorreoUsuariosNull )
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, idCorreoUsuarios);
			}
			iIndex++;
			if( idGruposCorreoNull )
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, idGruposCorreo);
			}
			iIndex++;

			ps.setLong(iIndex,1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}//end try
		finally
		{
			if( ps!=null)
				ps.close();
		}//end finally

		// Reset modified flags
		resetModifiedFlags();

		return( true );
	}//end of insertAll method
	public boolean update(Connection _connection)
		throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(183);

		// Iterate through Columns
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if(idPafuEnvInfModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_ENV_INF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateProgramModified )
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateUserModified )
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(createDateTsModified )
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateDateTsModified )
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idSecuencialElementosModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idCorreoUsuariosModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CORREO_USUARIOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idGruposCorreoModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_GRUPOS_CORREO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer(79+strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_ENV_INF_DEF SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_ENV_INF=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate =_connection.prepareStatement(strSentence.toString());
			// Iterate through Columns
			if(idPafuEnvInfModified )
			{
				if( idPafuEnvInfNull )
				{
					psUpdate.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					psUpdate.setLong(iIndex, idPafuEnvInf);
				}
				iIndex++;
			}
			if(updateProgramModified )
			{
				if( updateProgramNull )
				{
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					psUpdate.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if(updateUserModified )
			{
				if( updateUserNull )
				{
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					psUpdate.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if(createDateTsModified )
			{
				if( createDateTsNull )
				{
					psUpdate.setNull(iIndex,Types.TIMESTAMP);
				}
				else
				{
					psUpdate.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if(updateDateTsModified )
			{
				if( updateDateTsNull )
				{
					psUpdate.setNull(iIndex,Types.TIMESTAMP);
				}
				else
				{
					psUpdate.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			if(idSecuencialElementosModified )
			{
				if( idSecuencialElementosNull )
				{
					psUpdate.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					psUpdate.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			if(idCorreoUsuariosModified )
			{
				if( idCorreoUsuariosNull )
				{
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					psUpdate.setString(iIndex, idCorreoUsuarios);
				}
				iIndex++;
			}
			if(idGruposCorreoModified )
			{
				if( idGruposCorreoNull )
				{
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					psUpdate.setString(iIndex, idGruposCorreo);
				}
				iIndex++;
			}

			{
				if ( optimistLock < 99L )
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
			}
				iIndex++;

			psUpdate.setLong(iIndex,idPafuEnvInf);
				iIndex++;

			psUpdate.setLong(iIndex,optimistLock);

			if( psUpdate.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_ENV_INF_DEF");
			}
			}//end try
			finally
			{
				if( psUpdate!=null)
					psUpdate.close();
			}//end finally
			setOptimistLock(lNextOptimistLock);
			// Reset modified flags
			resetModifiedFlags();
		}
		return( true );
	}//end of update method
	public boolean delete(Connection _connection)
		throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		PreparedStatement ps=null;
		int iIndex = 1;
		try
		{
			ps =_connection.prepareStatement(SQL_DELETE);
			// Keys
			ps.setLong(iIndex,idPafuEnvInf);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			if( ps.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_ENV_INF_DEF");
			}
		}//end try
		finally
		{
			if( ps!=null)
				ps.close();
		}//end finally

		// Set modified flags
		setModifiedFlags();

		return( true );
	}//end of delete method
	public static CenopePafuEnvInfDef read(Connection _connection, long _idPafuEnvInf)
		throws java.sql.SQLException{
		CenopePafuEnvInfDef refCenopePafuEnvInfDef = new CenopePafuEnvInfDef();
		PreparedStatement ps=null;
		int iIndex = 1;

			ps= _connection.prepareStatement(
			SQL_READ);
			ps.setLong(iIndex,_idPafuEnvInf);
			iIndex++;

			ResultSet rs=ps.executeQuery();
		if( rs.next() )
		{
			refCenopePafuEnvInfDef.loadResultSet(rs);
		}
		else
		{
			// Object not found!
			refCenopePafuEnvInfDef = null;
		}
		ps.close();
		return( refCenopePafuEnvInfDef );
	}//end of read method
	/**
	 * Loads this class attributes from the ResultSet
	 *
	 * @param _rs Result to be loaded
	 * @throws SQLException if any error occurred while trying to access any field in the ResultSet
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idPafuEnvInf = _rs.getLong("ID_PAFU_ENV_INF");
		idPafuEnvInfNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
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
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		idCorreoUsuarios = _rs.getString("ID_CORREO_USUARIOS");
		idCorreoUsuariosNull = _rs.wasNull();
		idGruposCorreo = _rs.getString("ID_GRUPOS_CORREO");
		idGruposCorreoNull = _rs.wasNull();

		// Reset modified flags
		resetModifiedFlags();
	}//end of loadResultSet method
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_ENV_INF_DEF ";
		if( _where!=null && _where.trim().length() > 0 )
			query += "WHERE "+_where+" ";
		if( _sort!=null && _sort.trim().length() > 0 )
			query += " ORDER BY "+_sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePafuEnvInfDefes = new Vector();
		while( ls_rs.next() )
		{
			CenopePafuEnvInfDef myCenopePafuEnvInfDef = new CenopePafuEnvInfDef();
			myCenopePafuEnvInfDef.loadResultSet(ls_rs);
			myCenopePafuEnvInfDefes.addElement(myCenopePafuEnvInfDef);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuEnvInfDefes;
	}
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_ENV_INF_DEF ";
		if( _where!=null && _where.trim().length() > 0 )
			query += "WHERE "+_where+" ";
		if( _sort!=null && _sort.trim().length() > 0 )
			query += " ORDER BY "+_sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePafuEnvInfDefes = new SQLIterator( ls_rs );
		return itCenopePafuEnvInfDefes;
	}

	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_ENV_INF_DEF ";
		if( _where!=null && _where.trim().length() > 0 )
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	// Sum of the given column over the rows matching the criteria
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_ENV_INF_DEF ";
		if( _where!=null && _where.trim().length() > 0 )
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	// Applies an aggregate SQL function to the given column over the rows matching the criteria
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_ENV_INF_DEF ";
		if( _where!=null && _where.trim().length() > 0 )
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Exceptional dont check scales!
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return (obj_result);
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return (functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return (functionByCriteria(_connection, _where, _columnName, "MIN"));
	}
	/**
	 * Create a new ID from a sequencer
	 *
	 * @param _connection Database Connection
	 * @throws SQLException if any error occurred while trying to access the database
	 */
	public void newId(Connection _connection)
	throws SQLException
	{
		ResultSet rs=null;
		Statement st=null;
		try
		{
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_PAFU_ENV_INF_DEF.NEXTVAL FROM DUAL");
			if( rs.next() )
			{
				setIdPafuEnvInf(rs.getLong(1));
			}
			rs.close();
		}//end try
		finally
		{
			if( st!=null )
				st.close();
		}//end finally
	}
	/**
	 * Create a new ID from a sequencer
	 *
	 * @throws SQLException if any error occurred while trying to access the database
	 */
	public void newId()
	throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}//end try
		finally
		{
			if( conn != null )
				refPool.freeConnection(conn);
		}//end finally
	}

// Iterator for CENOPE_PAFU_ENV_INF_DEF
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs  = _rs;
			ne  = rs.next();
		}
		@Override
		public boolean hasNext() throws SQLException
		{
			return( ne );
		}
		public Object next() throws SQLException
		{
			if( hasNext() )
			{
				CenopePafuEnvInfDef myCenopePafuEnvInfDef = new CenopePafuEnvInfDef();
				myCenopePafuEnvInfDef.loadResultSet(rs);
				ne = rs.next();
				return( myCenopePafuEnvInfDef );
			}
			throw new NoSuchElementException();
		}
		@Override
		public void close()	throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
		
	} // CenopePafuEnvInfDef.Iterator
}//end of CenopePafuEnvInfDef class definition
