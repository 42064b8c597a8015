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

/**
 * Persistence class for <code>CENOPE_ININ_REL_IND_INST</code> table.
 */
public class CenopeIninRelIndInst 
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_REL_IND_INST(ID_ININ_REL_IND_INST,ID_INCIDENCIA,ID_IND_INST,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_REL_IND_INST WHERE ID_ININ_REL_IND_INST=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_REL_IND_INST WHERE ID_ININ_REL_IND_INST=?";
	
	private long idIninRelIndInst;
	private boolean idIninRelIndInstNull = true;
	private boolean idIninRelIndInstModified = false;
	private long idIncidencia;
	private boolean idIncidenciaNull = true;
	private boolean idIncidenciaModified = false;
	private long idIndInst;
	private boolean idIndInstNull = true;
	private boolean idIndInstModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	
	/**
	 * Returns the <code>ID_ININ_REL_IND_INST</code> field value.
	 * @return the <code>ID_ININ_REL_IND_INST</code> field value.
	 */
	public long getIdIninRelIndInst() 
	{
		return idIninRelIndInst;
	}
	
	/**
	 * Sets the <code>ID_ININ_REL_IND_INST</code> field value.
	 * @param _idIninRelIndInst new value for the <code>ID_ININ_REL_IND_INST</code> field.
	 */
	public void setIdIninRelIndInst( long _idIninRelIndInst ) 
	{
		idIninRelIndInst = _idIninRelIndInst;
		idIninRelIndInstModified = true;
		idIninRelIndInstNull = false;
	}
	
	/**
	 * Sets the <code>ID_ININ_REL_IND_INST</code> field to null.
	 */
	public void setNullIdIninRelIndInst() 
	{
		idIninRelIndInst = 0;
		idIninRelIndInstModified = true;
		idIninRelIndInstNull = true;
	}
	
	/**
	 * Returns sumatory of the <code>ID_ININ_REL_IND_INST</code> field.
	 * @param _connection Java SQL connection object.
	 * @param _where 'WHERE' SQL clause in SQL language.
	 * @return sumatory of the <code>ID_ININ_REL_IND_INST</code> field.
	 * @throws java.sql.SQLException 
	 */
	public static double sumIdIninRelIndInst( Connection _connection, String _where ) throws SQLException
    {
		return sumByCriteria( _connection, _where, "ID_ININ_REL_IND_INST" );
    }
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>ID_ININ_REL_IND_INST</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>ID_ININ_REL_IND_INST</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>ID_ININ_REL_IND_INST</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>ID_ININ_REL_IND_INST</code> field is not NULL.
	 */
	public boolean isNullIdIninRelIndInst() 
	{
		return idIninRelIndInstNull;
	}
	
	/**
	 * Returns the <code>ID_INCIDENCIA</code> field value.
	 * @return the <code>ID_INCIDENCIA</code> field value.
	 */
	public long getIdIncidencia() 
	{
		return idIncidencia;
	}
	
	/**
	 * Sets the <code>ID_INCIDENCIA</code> field value.
	 * @param _idIncidencia new value for the <code>ID_INCIDENCIA</code> field.
	 */
	public void setIdIncidencia( long _idIncidencia ) 
	{
		idIncidencia = _idIncidencia;
		idIncidenciaModified = true;
		idIncidenciaNull = false;
	}
	
	/**
	 * Sets the <code>ID_INCIDENCIA</code> field to null.
	 */
	public void setNullIdIncidencia() 
	{
		idIncidencia = 0;
		idIncidenciaModified = true;
		idIncidenciaNull = true;
	}
	
	/**
	 * Returns sumatory of the <code>ID_INCIDENCIA</code> field.
	 * @param _connection Java SQL connection object.
	 * @param _where 'WHERE' SQL clause in SQL language.
	 * @return sumatory of the <code>ID_INCIDENCIA</code> field.
	 * @throws java.sql.SQLException 
	 */
	public static double sumIdIncidencia( Connection _connection, String _where ) throws SQLException
    {
		return sumByCriteria( _connection, _where, "ID_INCIDENCIA" );
    }
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>ID_INCIDENCIA</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>ID_INCIDENCIA</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>ID_INCIDENCIA</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>ID_INCIDENCIA</code> field is not NULL.
	 */
	public boolean isNullIdIncidencia() 
	{
		return idIncidenciaNull;
	}
	
	/**
	 * Returns the <code>ID_IND_INST</code> field value.
	 * @return the <code>ID_IND_INST</code> field value.
	 */
	public long getIdIndInst() 
	{
		return idIndInst;
	}
	
	/**
	 * Sets the <code>ID_IND_INST</code> field value.
	 * @param _idIndInst new value for the <code>ID_IND_INST</code> field.
	 */
	public void setIdIndInst( long _idIndInst ) 
	{
		idIndInst = _idIndInst;
		idIndInstModified = true;
		idIndInstNull = false;
	}
	
	/**
	 * Sets the <code>ID_IND_INST</code> field to null.
	 */
	public void setNullIdIndInst() 
	{
		idIndInst = 0;
		idIndInstModified = true;
		idIndInstNull = true;
	}
	
	/**
	 * Returns sumatory of the <code>ID_IND_INST</code> field.
	 * @param _connection Java SQL connection object.
	 * @param _where 'WHERE' SQL clause in SQL language.
	 * @return sumatory of the <code>ID_IND_INST</code> field.
	 * @throws java.sql.SQLException 
	 */
	public static double sumIdIndInst( Connection _connection, String _where ) throws SQLException
    {
		return sumByCriteria( _connection, _where, "ID_IND_INST" );
    }
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>ID_IND_INST</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>ID_IND_INST</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>ID_IND_INST</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>ID_IND_INST</code> field is not NULL.
	 */
	public boolean isNullIdIndInst() 
	{
		return idIndInstNull;
	}
	
	/**
	 * Returns the <code>OPTIMIST_LOCK</code> field value.
	 * @return the <code>OPTIMIST_LOCK</code> field value.
	 */
	public long getOptimistLock() 
	{
		return optimistLock;
	}
	
	/**
	 * Sets the <code>OPTIMIST_LOCK</code> field value.
	 * @param _optimistLock new value for the <code>OPTIMIST_LOCK</code> field.
	 */
	public void setOptimistLock( long _optimistLock ) 
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	/**
	 * Sets the <code>OPTIMIST_LOCK</code> field to null.
	 */
	public void setNullOptimistLock() 
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	/**
	 * Returns sumatory of the <code>OPTIMIST_LOCK</code> field.
	 * @param _connection Java SQL connection object.
	 * @param _where 'WHERE' SQL clause in SQL language.
	 * @return sumatory of the <code>OPTIMIST_LOCK</code> field.
	 * @throws java.sql.SQLException 
	 */
	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
    {
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>OPTIMIST_LOCK</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>OPTIMIST_LOCK</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>OPTIMIST_LOCK</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>OPTIMIST_LOCK</code> field is not NULL.
	 */
	public boolean isNullOptimistLock() 
	{
		return optimistLockNull;
	}
	
	/**
	 * Returns the <code>CREATE_DATE</code> field value.
	 * @return the <code>CREATE_DATE</code> field value.
	 */
	public Date getCreateDate() 
	{
		return createDate;
	}
	
	/**
	 * Sets the <code>CREATE_DATE</code> field value.
	 * @param _createDate new value for the <code>CREATE_DATE</code> field.
	 */
	public void setCreateDate( Date _createDate ) 
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = ( createDate == null );
	}
	
	/**
	 * Sets the <code>CREATE_DATE</code> field value keeping the time part,
	 * so it works as a Timestamp.
	 * @param _createDate 
	 */
	public void setCreateDateExtended( Date _createDate )
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = ( createDate == null );
	}
	
	/**
	 * Sets the <code>CREATE_DATE</code> field to null.
	 */
	public void setNullCreateDate() 
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>CREATE_DATE</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>CREATE_DATE</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>CREATE_DATE</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>CREATE_DATE</code> field is not NULL.
	 */
	public boolean isNullCreateDate() 
	{
		return createDateNull;
	}
	
	/**
	 * Returns the <code>UPDATE_DATE</code> field value.
	 * @return the <code>UPDATE_DATE</code> field value.
	 */
	public Date getUpdateDate() 
	{
		return updateDate;
	}
	
	/**
	 * Sets the <code>UPDATE_DATE</code> field value.
	 * @param _updateDate new value for the <code>UPDATE_DATE</code> field.
	 */
	public void setUpdateDate( Date _updateDate ) 
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = ( updateDate == null );
	}
	
	/**
	 * Does the same as the setUpdateDate method but does not eliminate the time
	 * even when the field used a Date data type. It works as a Timestamp.
	 * @param _updateDate 
	 */
	public void setUpdateDateExtended( Date _updateDate )
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = ( updateDate == null );
	}
	
	/**
	 * Sets the <code>UPDATE_DATE</code> field to null.
	 */
	public void setNullUpdateDate() 
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>UPDATE_DATE</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>UPDATE_DATE</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>UPDATE_DATE</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>UPDATE_DATE</code> field is not NULL.
	 */
	public boolean isNullUpdateDate() 
	{
		return updateDateNull;
	}
	
	/**
	 * Returns the <code>UPDATE_USER</code> field value.
	 * @return the <code>UPDATE_USER</code> field value.
	 */
	public String getUpdateUser() 
	{
		if ( updateUser == null )
		{
			return "";
		}
		if ( updateUser.equals("null") )
		{
			return "";
		}
		return updateUser;
	}
	
	/**
	 * Sets the <code>UPDATE_USER</code> field value.
	 * @param _updateUser new value for the <code>UPDATE_USER</code> field.
	 */
	public void setUpdateUser( String _updateUser ) 
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = ( updateUser == null );
	}
	
	/**
	 * Sets the <code>UPDATE_USER</code> field to null.
	 */
	public void setNullUpdateUser() 
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>UPDATE_USER</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>UPDATE_USER</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>UPDATE_USER</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>UPDATE_USER</code> field is not NULL.
	 */
	public boolean isNullUpdateUser() 
	{
		return updateUserNull;
	}
	
	/**
	 * Returns the <code>UPDATE_PROGRAM</code> field value.
	 * @return the <code>UPDATE_PROGRAM</code> field value.
	 */
	public String getUpdateProgram() 
	{
		if ( updateProgram == null )
		{
			return "";
		}
		if ( updateProgram.equals("null") )
		{
			return "";
		}
		return updateProgram;
	}
	
	/**
	 * Sets the <code>UPDATE_PROGRAM</code> field value.
	 * @param _updateProgram new value for the <code>UPDATE_PROGRAM</code> field.
	 */
	public void setUpdateProgram( String _updateProgram ) 
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = ( updateProgram == null );
	}
	
	/**
	 * Sets the <code>UPDATE_PROGRAM</code> field to null.
	 */
	public void setNullUpdateProgram() 
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	
	/**
	 * A value of <code>true</code> indicates that the current value of the <code>UPDATE_PROGRAM</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>UPDATE_PROGRAM</code> field is not NULL.
	 * @return A value of <code>true</code> indicates that the current value of the <code>UPDATE_PROGRAM</code> field is NULL.
	 * A value of <code>false</code> indicates that the current value of the <code>UPDATE_PROGRAM</code> field is not NULL.
	 */
	public boolean isNullUpdateProgram() 
	{
		return updateProgramNull;
	}
	
	/**
	 * Creates a copy of this object.
	 * @return A new copy of the current object. 
	 */
	public CenopeIninRelIndInst copy()
	{
		CenopeIninRelIndInst newObj = new CenopeIninRelIndInst();
		
		if ( this.idIninRelIndInstNull )
		{
			newObj.setNullIdIninRelIndInst();
		}
		else
		{
			newObj.setIdIninRelIndInst( this.getIdIninRelIndInst() );
		}
		if ( this.idIncidenciaNull )
		{
			newObj.setNullIdIncidencia();
		}
		else
		{
			newObj.setIdIncidencia( this.getIdIncidencia() );
		}
		if ( this.idIndInstNull )
		{
			newObj.setNullIdIndInst();
		}
		else
		{
			newObj.setIdIndInst( this.getIdIndInst() );
		}
		if ( this.optimistLockNull )
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock( this.getOptimistLock() );
		}
		if ( this.createDateNull )
		{
			newObj.setNullCreateDate();
		}
		else
		{
			newObj.setCreateDate( this.getCreateDate() );
		}
		if ( this.updateDateNull )
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			newObj.setUpdateDateExtended( this.getUpdateDate() );
		}
		if ( this.updateUserNull )
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser( this.getUpdateUser() );
		}
		if ( this.updateProgramNull )
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram( this.getUpdateProgram() );
		}
		
		return newObj;
	}
	
	/**
	 * Resets modified flags of the fields. Use this method only if you know what you are doing.
	 */
	protected void resetModifiedFlags()
	{
		idIninRelIndInstModified = false;
		idIncidenciaModified = false;
		idIndInstModified = false;
		optimistLockModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
	}

	/**
	 * Sets modified flags of the fields. Use this method only if you know what you are doing.
	 */
	protected void setModifiedFlags()
	{
		idIninRelIndInstModified = true;
		idIncidenciaModified = true;
		idIndInstModified = true;
		optimistLockModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
	}
	
	/**
	 * Inserts this object in <code>CENOPE_ININ_REL_IND_INST</code> table.
	 * @param _connection Java SQL connection object.
	 * @throws java.sql.SQLException 
	 * @return A value of <code>true</code> indicates the insert was successfully performed.
	 */
	public boolean insert( Connection _connection ) throws SQLException
	{
		// Initialize variables.
		StringBuffer strColumns = new StringBuffer(128);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		
		if ( ! createDateModified )
		{
			setCreateDate( new java.sql.Date( System.currentTimeMillis() ) );
		}
		// For every Java object field create a condition on 'INSERT' SQL sentence.
		if ( idIninRelIndInstModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("ID_ININ_REL_IND_INST");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( idIncidenciaModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("ID_INCIDENCIA");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( idIndInstModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("ID_IND_INST");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( createDateModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("CREATE_DATE");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( updateDateModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("UPDATE_DATE");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( updateUserModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("UPDATE_USER");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( updateProgramModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// 'OPTIMIST_LOCK' field must always be inserted.
		strColumns.append( cFirstTime );
		strColumns.append( '"' );
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append( '"' );
		strValues.append( cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer( (48 + strColumns.length() + strValues.length() ) );
        strSentence.append( "INSERT INTO CENOPE_ININ_REL_IND_INST(" );
        strSentence.append( strColumns );		
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );
        
		// Create Java SQL statement object.
		PreparedStatement ps = null;
		
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement( strSentence.toString() );
			if ( idIninRelIndInstModified )
			{
				if ( idIninRelIndInstNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idIninRelIndInst );
				}
				iIndex++;
			}
			if ( idIncidenciaModified )
			{
				if ( idIncidenciaNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idIncidencia );
				}
				iIndex++;
			}
			if ( idIndInstModified )
			{
				if ( idIndInstNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idIndInst );
				}
				iIndex++;
			}
			if ( createDateModified )
			{
				if ( createDateNull )
				{
					ps.setNull( iIndex, Types.DATE );
				}
				else
				{
					ps.setTimestamp( iIndex, new java.sql.Timestamp( createDate.getTime() ) );
				}
				iIndex++;
			}
			if ( updateDateModified )
			{
				if ( updateDateNull )
				{
					ps.setNull( iIndex, Types.DATE );
				}
				else
				{
					ps.setTimestamp( iIndex, new java.sql.Timestamp( updateDate.getTime() ) );
				}
				iIndex++;
			}
			if ( updateUserModified )
			{
				if ( updateUserNull )
				{
					ps.setNull( iIndex, Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, updateUser );
				}
				iIndex++;
			}
			if ( updateProgramModified )
			{
				if ( updateProgramNull )
				{
					ps.setNull( iIndex, Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, updateProgram );
				}
				iIndex++;
			}
			// 'OPTIMIST_LOCK' field must always be inserted.
			ps.setLong( iIndex, 1 );
			this.setOptimistLock( 1 );
			
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Inserts this object in <code>CENOPE_ININ_REL_IND_INST</code> table. This method 
	 * performs an insert with all fields values even though they have not been initialized 
	 * in this object, so you must be sure that all fields of this object are initialized.
	 * @param _connection Java SQL connection object.
	 * @throws java.sql.SQLException 
	 * @return A value of <code>true</code> indicates the insert was successfully performed.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException
	{
		// Create Java SQL statement object.
		PreparedStatement ps = null;
		
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			
			if ( idIninRelIndInstNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idIninRelIndInst );
			}
			iIndex++;
			
			if ( idIncidenciaNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idIncidencia );
			}
			iIndex++;
			
			if ( idIndInstNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idIndInst );
			}
			iIndex++;
			
			if ( createDateNull )
			{
				ps.setNull( iIndex, Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new java.sql.Timestamp( createDate.getTime() ) );
			}
			iIndex++;
			
			if ( updateDateNull )
			{
				ps.setNull( iIndex, Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new java.sql.Timestamp( updateDate.getTime() ) );
			}
			iIndex++;
			
			if ( updateUserNull )
			{
				ps.setNull( iIndex, Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, updateUser );
			}
			iIndex++;
			
			if ( updateProgramNull )
			{
				ps.setNull( iIndex, Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, updateProgram );
			}
			iIndex++;
			
			ps.setLong( iIndex, 1 );
			this.setOptimistLock( 1 );
			
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Updates this object values in <code>CENOPE_ININ_REL_IND_INST</code> table.
	 * @param _connection Java SQL connection object.
	 * @throws java.sql.SQLException
	 * @throws isf.persistence.GcgcCorruptedRegisterException
	 * @return A value of <code>true</code> indicates the update was successfully performed.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		// Initialize variables.
		StringBuffer strSet = new StringBuffer(144);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
		
		if ( ! createDateModified && createDateNull )
		{
			setCreateDate( new java.sql.Date( System.currentTimeMillis() ) );
		}
		// For every Java object field create a condition on 'UPDATE' SQL sentence.
		if ( idIninRelIndInstModified )
		{
			strSet.append( cFirstTime );
			strSet.append("ID_ININ_REL_IND_INST");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idIncidenciaModified )
		{
			strSet.append( cFirstTime );
			strSet.append("ID_INCIDENCIA");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idIndInstModified )
		{
			strSet.append( cFirstTime );
			strSet.append("ID_IND_INST");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( createDateModified )
		{
			strSet.append( cFirstTime );
			strSet.append("CREATE_DATE");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateDateModified )
		{
			strSet.append( cFirstTime );
			strSet.append("UPDATE_DATE");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateUserModified )
		{
			strSet.append( cFirstTime );
			strSet.append("UPDATE_USER");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateProgramModified )
		{
			strSet.append( cFirstTime );
			strSet.append("UPDATE_PROGRAM");
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// 'OPTIMIST_LOCK' field must always be updated.
		strSet.append( cFirstTime );
		strSet.append("OPTIMIST_LOCK");
		strSet.append( "=?" );
		

		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer( (85 + strSet.length() ) );
			strSentence.append( "UPDATE CENOPE_ININ_REL_IND_INST SET " );
			strSentence.append( strSet );
			strSentence.append( " WHERE ID_ININ_REL_IND_INST=? AND OPTIMIST_LOCK=?" );
		
			// Create Java SQL statement object.
			PreparedStatement psUpdate = null;
			
			int iIndex = 1;
			
			try {
				psUpdate = _connection.prepareStatement( strSentence.toString() );
				
				if ( idIninRelIndInstModified )
				{
					if ( idIninRelIndInstNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idIninRelIndInst );
					}
					iIndex++;
				}
				if ( idIncidenciaModified )
				{
					if ( idIncidenciaNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idIncidencia );
					}
					iIndex++;
				}
				if ( idIndInstModified )
				{
					if ( idIndInstNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idIndInst );
					}
					iIndex++;
				}
				if ( createDateModified )
				{
					if ( createDateNull )
					{
						psUpdate.setNull( iIndex, Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( createDate.getTime() ) );
					}
					iIndex++;
				}
				if ( updateDateModified )
				{
					if ( updateDateNull )
					{
						psUpdate.setNull( iIndex, Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( updateDate.getTime() ) );
					}
					iIndex++;
				}
				if ( updateUserModified )
				{
					if ( updateUserNull )
					{
						psUpdate.setNull( iIndex, Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, updateUser );
					}
					iIndex++;
				}
				if ( updateProgramModified )
				{
					if ( updateProgramNull )
					{
						psUpdate.setNull( iIndex, Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, updateProgram );
					}
					iIndex++;
				}
				// 'OPTIMIST_LOCK' field must always be updated.
				if ( optimistLock < 99 )
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex++;
				
				// Primary key and current lock value for the fixed 'WHERE' clause.
				psUpdate.setLong( iIndex, idIninRelIndInst );
				iIndex++;
				
				psUpdate.setLong( iIndex, optimistLock );
				
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_IND_INST");
	
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}

            setOptimistLock( lNextOptimistLock );
			resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Deletes this object from <code>CENOPE_ININ_REL_IND_INST</code> table.
	 * @param _connection Java SQL connection object.
	 * @throws java.sql.SQLException
	 * @throws isf.persistence.GcgcCorruptedRegisterException
	 * @return A value of <code>true</code> indicates the delete was successfully performed.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong( iIndex, idIninRelIndInst );
			iIndex++;
			ps.setLong( iIndex, optimistLock );
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_IND_INST");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	
	/**
	 * Reads a row from <code>CENOPE_ININ_REL_IND_INST</code> table and return an object of this class.
	 * If such row does not exist this method returns <code>null</code>.
	 * @param _connection Java SQL connection object.
	 * @param _idIninRelIndInst Value used to compose the query.
	 * @throws java.sql.SQLException
	 * @return Object of this class or <code>null</code> if such row does not exist. 
	 */
	public static CenopeIninRelIndInst read( Connection _connection, long _idIninRelIndInst ) throws SQLException
	{
		CenopeIninRelIndInst refCenopeIninRelIndInst = new CenopeIninRelIndInst();
		
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong( iIndex, _idIninRelIndInst );
		iIndex++;
	
		ResultSet rs = ps.executeQuery();
		
		if ( rs.next() )
		{
			refCenopeIninRelIndInst.loadResultSet( rs );
		}
		else
		{
			refCenopeIninRelIndInst = null;
		}
		
		ps.close();
		
		return refCenopeIninRelIndInst;
	}
	
	/**
	 * This method should not be used by final user.
	 * @param _rs JDBC result set containing all class fields.
	 * @throws java.sql.SQLException
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException
	{
		this.idIninRelIndInst = _rs.getLong( "ID_ININ_REL_IND_INST" );
		idIninRelIndInstNull = _rs.wasNull();
		this.idIncidencia = _rs.getLong( "ID_INCIDENCIA" );
		idIncidenciaNull = _rs.wasNull();
		this.idIndInst = _rs.getLong( "ID_IND_INST" );
		idIndInstNull = _rs.wasNull();
		this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
		optimistLockNull = _rs.wasNull();
		if ( _rs.getDate( "CREATE_DATE" ) != null )
		{
			this.createDate = new java.sql.Date( _rs.getDate( "CREATE_DATE" ).getTime() );
		}
		else
		{
			this.createDate = null;
		}
		createDateNull = _rs.wasNull();
		if ( _rs.getDate( "UPDATE_DATE" ) != null )
		{
			this.updateDate = new java.sql.Date( _rs.getDate( "UPDATE_DATE" ).getTime() );
		}
		else
		{
			this.updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		this.updateUser = _rs.getString( "UPDATE_USER" );
		updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString( "UPDATE_PROGRAM" );
		updateProgramNull = _rs.wasNull();
		//Reset all modified flags.
		resetModifiedFlags();
	}
	
	/**
	 * Returns a Java vector containing a collection of objects of this class. The 
	 * returned objects represent all rows from <code>CENOPE_ININ_REL_IND_INST</code> table that 
	 * meet with search criteria specified on '<code>WHERE</code>' SQL clause.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @param _sort '<code>ORDER BY</code>' SQL clause in SQL language.
	 * @throws java.sql.SQLException
	 * @return java.util.Vector containing a collection of objects of this class.
	 * In case of empty result set, this method retuns an empty Java vector.
	 */
	public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
	{
		// Create the query on the following way.
		String query = "SELECT * FROM CENOPE_ININ_REL_IND_INST ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query = query + "WHERE " + _where + " ";
		}
		if ( ( _sort != null ) && ( _sort.trim().length() > 0 ) )
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// Create the output vector.
		Vector myCenopeIninRelIndInstes = new Vector();
		while ( ls_rs.next() )
		{
			CenopeIninRelIndInst myCenopeIninRelIndInst = new CenopeIninRelIndInst();
			myCenopeIninRelIndInst.loadResultSet(ls_rs);
			myCenopeIninRelIndInstes.addElement(myCenopeIninRelIndInst);
		}
		
		ls_rs.close(); 
		myStatement.close();
		
		// Return the vector to caller.
		return myCenopeIninRelIndInstes;
	}
	
	/**
	 * Returns an iterator for the collection of objects of this class. The 
	 * returned objects represent all rows from <code>CENOPE_ININ_REL_IND_INST</code> table that 
	 * meet with search criteria specified on '<code>WHERE</code>' SQL clause.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @param _sort '<code>ORDER BY</code>' SQL clause in SQL language.
	 * @throws java.sql.SQLException
	 * @return an iterator for the collection of objects of this class. 
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException
	{
		// Create the query on the following way.
		
		String query = "SELECT * FROM CENOPE_ININ_REL_IND_INST ";
		
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query = query + "WHERE " + _where + " ";
		}
		if ( ( _sort != null ) && ( _sort.trim().length() > 0 ) )
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ISQLIterator itCenopeIninRelIndInstes = new CenopeIninRelIndInst.SQLIterator( ls_rs );
		
		return itCenopeIninRelIndInstes;
	}
	
	/**
	 * Returns number of rows meeting search criteria on '<code>WHERE</code>' SQL clause.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @throws java.sql.SQLException
	 * @return number of rows meeting search criteria on '<code>WHERE</code>' SQL clause.
	 */
	public static long countByCriteria( Connection _connection, String _where ) throws SQLException
	{
		// Create the query on the following way.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_REL_IND_INST ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query = query + "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// Read the record count.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close(); 
		myStatement.close();
		
		// Return record count to caller.
		return ll_recordCount;
	}
	
	// For specific columns calculations.
	
	/**
	 * Returns sumatory values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @param _columnName column name.
	 * @throws java.sql.SQLException
	 * @return sumatory values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 */
	private static double sumByCriteria( Connection _connection, String _where, final String _columnName ) throws SQLException
	{
		// Create the query on the following way.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_REL_IND_INST ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query = query + "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// Read the sumatory.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close(); 
		myStatement.close();
		
		// Return sumatory to caller.
		return ld_sumatory;
	}
	
	/**
	 * Returns function values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause. For use
	 * with generic SQL functions.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @param _columnName column name.
	 * @param _function SQL column function.
	 * @throws java.sql.SQLException
	 * @return function values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, final String _columnName, final String _function ) throws SQLException
	{
		// Create the query on the following way.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_REL_IND_INST ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query = query + "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// Read the calculation result.
		Object obj_result;
		obj_result = null;
		if ( ls_rs.next() )
		{
			obj_result = ls_rs.getObject( "CALCULATION" );
			if ( obj_result instanceof BigDecimal )
			{
				obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
			}
			else if ( obj_result instanceof Timestamp )
			{
				obj_result = new Date( ((Timestamp)obj_result).getTime() );
			}
		}
		
		ls_rs.close(); 
		myStatement.close();
		
		// Return result to caller.
		return obj_result;
	}

	/**
	 * Returns max values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @param _columnName column name.
	 * @throws java.sql.SQLException
	 * @return max values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 */
	public static Object maxByCriteria( Connection _connection, String _where, final String _columnName ) throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MAX" );
	}
	
	/**
	 * Returns min values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 * @param _connection Java SQL connection object.
	 * @param _where '<code>WHERE</code>' SQL clause in SQL language.
	 * @param _columnName column name.
	 * @throws java.sql.SQLException
	 * @return min values of specific field meeting search criteria on '<code>WHERE</code>' SQL clause.
	 */
	public static Object minByCriteria( Connection _connection, String _where, final String _columnName ) throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MIN" );
	}

	/**
	 * Gets a new and unique value for <code>idIninRelIndInst</code> field. 
	 * This method uses a database SEQUENCE to generate unique IDs.
	 * You must use this method before attempting an insert() if table uses manual numbering.
	 * @throws java.sql.SQLException
	 */
	public void newId( Connection _connection ) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try {

			// Retrieve the next sequence value for column "ID_ININ_REL_IND_INST"
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_REL_IND_INST.NEXTVAL FROM DUAL");
			if (rs.next()) {
				// Set the new sequence into the object
				setIdIninRelIndInst(rs.getLong(1));
			}

			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}
	
	/**
	 * Gets a new and unique value for <code>idIninRelIndInst</code> field. 
	 * This method uses a database SEQUENCE to generate unique IDs and 
	 * automatically retrieves a connection from connections pool.
	 * You must use this method before attempting an insert() if table uses manual numbering.
	 * @throws java.sql.SQLException
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try {
			conn = refPool.getConnection();		
			newId( conn );
		} finally {
			if (conn != null)
				refPool.freeConnection( conn );
		}
	}

	/** 
	  * An iterator class for SQL ResultSet objects. 
	  * Used for getting objects of this class in searchIterator() method.
	  */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator( ResultSet _rs ) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException 
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if ( hasNext() )
			{
				CenopeIninRelIndInst myCenopeIninRelIndInst = new CenopeIninRelIndInst();
				myCenopeIninRelIndInst.loadResultSet( rs );
				ne = rs.next();
				return myCenopeIninRelIndInst;
			}
			throw new java.util.NoSuchElementException();
		}
		
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	};
}
