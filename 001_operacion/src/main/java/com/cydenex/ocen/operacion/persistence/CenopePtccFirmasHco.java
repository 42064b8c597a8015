/*
 * Maps one row of table CENOPE_PTCC_FIRMAS_HCO to a mutable object and carries the JDBC code that
 * reads, inserts, updates and deletes it. Each column keeps three fields: its value, a null flag
 * and a modified flag. Setters raise the modified flag, and insert and update write only flagged
 * columns, in one fixed column order. The OPTIMIST_LOCK column acts as a row version: insert
 * starts it at 1, update raises it and checks the old value, and delete checks it too. Static
 * helpers run ad hoc searches and aggregates, and newId draws keys from a named sequence.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row. A fresh instance has every column null and unmodified, so
 * insert on it writes only OPTIMIST_LOCK. loadResultSet fills an instance from the current row of
 * a result set and clears all modified flags.
 */
public class CenopePtccFirmasHco
{
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PTCC_FIRMAS_HCO(ID_FIRMAS_HCO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_FIRMAS_CONFIG,ID_FIRMAS_USUARIO,FEC_FIRMA_TS,OBSERVACIONES,ID_FIRMAS_VERSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS_HCO WHERE ID_FIRMAS_HCO=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS_HCO WHERE ID_FIRMAS_HCO=?";

	/**
	 * Each column has the same three fields. The value holds 0 or null while the null flag is
	 * true. The modified flag decides whether insert and update bind the column. Null flags start
	 * true and modified flags start false.
	 */
	private long      idFirmasHco;
	private boolean   idFirmasHcoNull = true;
	private boolean   idFirmasHcoModified = false;
	private Date      createDate;
	private boolean   createDateNull = true;
	private boolean   createDateModified = false;
	private Date      updateDate;
	private boolean   updateDateNull = true;
	private boolean   updateDateModified = false;
	private String    updateProgram;
	private boolean   updateProgramNull = true;
	private boolean   updateProgramModified = false;
	private String    updateUser;
	private boolean   updateUserNull = true;
	private boolean   updateUserModified = false;
	private long      optimistLock;
	private boolean   optimistLockNull = true;
	private boolean   optimistLockModified = false;
	private long      idFirmasConfig;
	private boolean   idFirmasConfigNull = true;
	private boolean   idFirmasConfigModified = false;
	private long      idFirmasUsuario;
	private boolean   idFirmasUsuarioNull = true;
	private boolean   idFirmasUsuarioModified = false;
	private Timestamp fecFirmaTs;
	private boolean   fecFirmaTsNull = true;
	private boolean   fecFirmaTsModified = false;
	private String    observaciones;
	private boolean   observacionesNull = true;
	private boolean   observacionesModified = false;
	private long      idFirmasVersion;
	private boolean   idFirmasVersionNull = true;
	private boolean   idFirmasVersionModified = false;

	public long getIdFirmasHco()
	{
		return idFirmasHco;
	}

	/**
	 * Clears the null flag and raises the modified flag, so the next insert or update writes this
	 * value.
	 */
	public void setIdFirmasHco( long _idFirmasHco )
	{
		idFirmasHco = _idFirmasHco;
		idFirmasHcoModified = true;
		idFirmasHcoNull = false;
	}

	/**
	 * Stores 0 and raises the modified flag, so the next write sends SQL NULL instead of the
	 * value.
	 */
	public void setNullIdFirmasHco()
	{
		idFirmasHco = 0;
		idFirmasHcoModified = true;
		idFirmasHcoNull = true;
	}

	/**
	 * Sums ID_FIRMAS_HCO over the rows matching the where text. sumByCriteria builds and runs the
	 * query.
	 */
	public static double sumIdFirmasHco( Connection _connection, String _where ) throws SQLException
	{
		return( sumByCriteria( _connection, _where, "ID_FIRMAS_HCO" ) );
	}

	public boolean isNullIdFirmasHco()
	{
		return( idFirmasHcoNull );
	}

	public Date getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate( Date _createDate )
	{
		// Store only year, day and month without time, milliseconds and seconds
		createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );

		// createDateNull follows what the helper returned, so a null argument marks the column
		// null and the next write sends NULL.
		createDateModified = true;
		createDateNull = createDate == null;
	}

	/**
	 * Keeps the time of day that setCreateDate drops. copy uses this setter so that a loaded value
	 * passes through unchanged.
	 */
	public void setCreateDateExtended( Date _createDate )
	{
		// Store full date, milliseconds and seconds
		createDate = _createDate;

		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return( createDateNull );
	}

	public Date getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate( Date _updateDate )
	{
		// Store only year, day and month without time, milliseconds and seconds
		updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );

		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setUpdateDateExtended( Date _updateDate )
	{
		// Store full date, milliseconds and seconds
		updateDate = _updateDate;

		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate()
	{
		return( updateDateNull );
	}

	/**
	 * Returns an empty string both for a Java null and for the literal text "null". Use
	 * isNullUpdateProgram to tell a real NULL column apart from empty text.
	 */
	public String getUpdateProgram()
	{
		if( updateProgram == null )
		{
			return( "" );
		}

		if( updateProgram.equals( "null" ) )
		{
			return( "" );
		}

		return( updateProgram );
	}

	public void setUpdateProgram( String _updateProgram )
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return( updateProgramNull );
	}

	public String getUpdateUser()
	{
		if( updateUser == null )
		{
			return( "" );
		}

		if( updateUser.equals( "null" ) )
		{
			return( "" );
		}

		return( updateUser );
	}

	public void setUpdateUser( String _updateUser )
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return( updateUserNull );
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Raises optimistLockModified, but insert and update never read that flag. Both methods always
	 * write OPTIMIST_LOCK by their own rules.
	 */
	public void setOptimistLock( long _optimistLock )
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
	{
		return( sumByCriteria( _connection, _where, "OPTIMIST_LOCK" ) );
	}

	public boolean isNullOptimistLock()
	{
		return( optimistLockNull );
	}

	public long getIdFirmasConfig()
	{
		return idFirmasConfig;
	}

	public void setIdFirmasConfig( long _idFirmasConfig )
	{
		idFirmasConfig = _idFirmasConfig;
		idFirmasConfigModified = true;
		idFirmasConfigNull = false;
	}

	public void setNullIdFirmasConfig()
	{
		idFirmasConfig = 0;
		idFirmasConfigModified = true;
		idFirmasConfigNull = true;
	}

	public static double sumIdFirmasConfig( Connection _connection, String _where ) throws SQLException
	{
		return( sumByCriteria( _connection, _where, "ID_FIRMAS_CONFIG" ) );
	}

	public boolean isNullIdFirmasConfig()
	{
		return( idFirmasConfigNull );
	}

	public long getIdFirmasUsuario()
	{
		return idFirmasUsuario;
	}

	public void setIdFirmasUsuario( long _idFirmasUsuario )
	{
		idFirmasUsuario = _idFirmasUsuario;
		idFirmasUsuarioModified = true;
		idFirmasUsuarioNull = false;
	}

	public void setNullIdFirmasUsuario()
	{
		idFirmasUsuario = 0;
		idFirmasUsuarioModified = true;
		idFirmasUsuarioNull = true;
	}

	public static double sumIdFirmasUsuario( Connection _connection, String _where ) throws SQLException
	{
		return( sumByCriteria( _connection, _where, "ID_FIRMAS_USUARIO" ) );
	}

	public boolean isNullIdFirmasUsuario()
	{
		return( idFirmasUsuarioNull );
	}

	public Timestamp getFecFirmaTs()
	{
		return fecFirmaTs;
	}

	/**
	 * Unlike the date setters, this stores the timestamp as given, with nothing cut off.
	 */
	public void setFecFirmaTs( Timestamp _fecFirmaTs )
	{
		fecFirmaTs = _fecFirmaTs;
		fecFirmaTsModified = true;
		fecFirmaTsNull = fecFirmaTs == null;
	}

	public void setNullFecFirmaTs()
	{
		fecFirmaTs = null;
		fecFirmaTsModified = true;
		fecFirmaTsNull = true;
	}

	public boolean isNullFecFirmaTs()
	{
		return( fecFirmaTsNull );
	}

	public String getObservaciones()
	{
		if( observaciones == null )
		{
			return( "" );
		}

		if( observaciones.equals( "null" ) )
		{
			return( "" );
		}

		return( observaciones );
	}

	public void setObservaciones( String _observaciones )
	{
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = observaciones == null;
	}

	public void setNullObservaciones()
	{
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	public boolean isNullObservaciones()
	{
		return( observacionesNull );
	}

	public long getIdFirmasVersion()
	{
		return idFirmasVersion;
	}

	public void setIdFirmasVersion( long _idFirmasVersion )
	{
		idFirmasVersion = _idFirmasVersion;
		idFirmasVersionModified = true;
		idFirmasVersionNull = false;
	}

	public void setNullIdFirmasVersion()
	{
		idFirmasVersion = 0;
		idFirmasVersionModified = true;
		idFirmasVersionNull = true;
	}

	public static double sumIdFirmasVersion( Connection _connection, String _where ) throws SQLException
	{
		return( sumByCriteria( _connection, _where, "ID_FIRMAS_VERSION" ) );
	}

	public boolean isNullIdFirmasVersion()
	{
		return( idFirmasVersionNull );
	}

	/**
	 * Builds a new instance column by column. Every column of the copy ends up modified, whether
	 * null or not, so inserting the copy writes all columns. String columns pass through their
	 * getters, so a stored literal "null" arrives in the copy as an empty string.
	 */
	public CenopePtccFirmasHco copy()
	{
		CenopePtccFirmasHco newObj = new CenopePtccFirmasHco();

		if( idFirmasHcoNull )
		{
			newObj.setNullIdFirmasHco();
		}
		else
		{
			newObj.setIdFirmasHco( getIdFirmasHco() );
		}

		if( createDateNull )
		{
			newObj.setNullCreateDate();
		}
		else
		{
			// Uses the Extended setters so the time part that was loaded or set is not truncated a
			// second time.
			newObj.setCreateDateExtended( getCreateDate() );
		}

		if( updateDateNull )
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			newObj.setUpdateDateExtended( getUpdateDate() );
		}

		if( updateProgramNull )
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram( getUpdateProgram() );
		}

		if( updateUserNull )
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser( getUpdateUser() );
		}

		if( optimistLockNull )
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock( getOptimistLock() );
		}

		if( idFirmasConfigNull )
		{
			newObj.setNullIdFirmasConfig();
		}
		else
		{
			newObj.setIdFirmasConfig( getIdFirmasConfig() );
		}

		if( idFirmasUsuarioNull )
		{
			newObj.setNullIdFirmasUsuario();
		}
		else
		{
			newObj.setIdFirmasUsuario( getIdFirmasUsuario() );
		}

		if( fecFirmaTsNull )
		{
			newObj.setNullFecFirmaTs();
		}
		else
		{
			newObj.setFecFirmaTs( getFecFirmaTs() );
		}

		if( observacionesNull )
		{
			newObj.setNullObservaciones();
		}
		else
		{
			newObj.setObservaciones( getObservaciones() );
		}

		if( idFirmasVersionNull )
		{
			newObj.setNullIdFirmasVersion();
		}
		else
		{
			newObj.setIdFirmasVersion( getIdFirmasVersion() );
		}

		return( newObj );
	}

	// Resets all column modified flags of the object.
	// Called after loading from a result set and after insert or update.
	protected void resetModifiedFlags()
	{
		idFirmasHcoModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
		idFirmasConfigModified = false;
		idFirmasUsuarioModified = false;
		fecFirmaTsModified = false;
		observacionesModified = false;
		idFirmasVersionModified = false;
	}

	// Sets all column modified flags of the object.
	protected void setModifiedFlags()
	{
		// delete calls this after removing the row, so a later insert of the same object writes
		// every column again.
		idFirmasHcoModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
		idFirmasConfigModified = true;
		idFirmasUsuarioModified = true;
		fecFirmaTsModified = true;
		observacionesModified = true;
		idFirmasVersionModified = true;
	}

	/**
	 * Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, binds the values
	 * in the same order, and then clears the modified flags. On an SQL failure the exception
	 * leaves the method before resetModifiedFlags, so the flags stay as they were.
	 */
	public boolean insert( Connection _connection ) throws SQLException
	{
		StringBuffer strColumns;
		StringBuffer strValues;
		StringBuffer strSentence;
		char cFirstTime;

		// These capacities only size the buffers and grow as needed. The column text holds every
		// column name in double quotes.
		strColumns = new StringBuffer( 181 );
		strValues = new StringBuffer( 33 );
		// The separator is a space before the first column and a comma after it. For example, with
		// only ID_FIRMAS_HCO and OBSERVACIONES modified, the columns read
		// "ID_FIRMAS_HCO","OBSERVACIONES","OPTIMIST_LOCK" and the values read ?,?,?.
		cFirstTime = ' ';

		// idFirmasHco
		if( idFirmasHcoModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "ID_FIRMAS_HCO" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// createDate
		if( createDateModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "CREATE_DATE" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// updateDate
		if( updateDateModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "UPDATE_DATE" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// updateProgram
		if( updateProgramModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "UPDATE_PROGRAM" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// updateUser
		if( updateUserModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "UPDATE_USER" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// idFirmasConfig
		if( idFirmasConfigModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "ID_FIRMAS_CONFIG" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// idFirmasUsuario
		if( idFirmasUsuarioModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "ID_FIRMAS_USUARIO" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// fecFirmaTs
		if( fecFirmaTsModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "FEC_FIRMA_TS" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// observaciones
		if( observacionesModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "OBSERVACIONES" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// idFirmasVersion
		if( idFirmasVersionModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "ID_FIRMAS_VERSION" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// optimistLock Manually setted to initial value
		strColumns.append( cFirstTime );
		strColumns.append( '\"' );
		strColumns.append( "OPTIMIST_LOCK" );
		strColumns.append( '\"' );
		strValues.append( cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';

		// The 46 covers the fixed INSERT text around the two lists.
		strSentence = new StringBuffer( 46 + strColumns.length() + strValues.length() );
		strSentence.append( "INSERT INTO CENOPE_PTCC_FIRMAS_HCO(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Placeholders are bound in the same order the columns were appended, and iIndex moves
			// only for modified columns. Changing the order in one block but not the other would
			// put values in the wrong columns.
			ps = _connection.prepareStatement( strSentence.toString() );

			if( idFirmasHcoModified )
			{
				if( idFirmasHcoNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idFirmasHco );
				}
				iIndex++;
			}
			if( createDateModified )
			{
				if( createDateNull )
				{
					ps.setNull( iIndex, Types.DATE );
				}
				else
				{
					// A DATE column value is sent as a Timestamp built from the same milliseconds,
					// so any time of day kept by setCreateDateExtended is passed to the driver.
					ps.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
				}
				iIndex++;
			}
			if( updateDateModified )
			{
				if( updateDateNull )
				{
					ps.setNull( iIndex, Types.DATE );
				}
				else
				{
					ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
				}
				iIndex++;
			}
			if( updateProgramModified )
			{
				if( updateProgramNull )
				{
					ps.setNull( iIndex, Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, updateProgram );
				}
				iIndex++;
			}
			if( updateUserModified )
			{
				if( updateUserNull )
				{
					ps.setNull( iIndex, Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, updateUser );
				}
				iIndex++;
			}
			if( idFirmasConfigModified )
			{
				if( idFirmasConfigNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idFirmasConfig );
				}
				iIndex++;
			}
			if( idFirmasUsuarioModified )
			{
				if( idFirmasUsuarioNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idFirmasUsuario );
				}
				iIndex++;
			}
			if( fecFirmaTsModified )
			{
				if( fecFirmaTsNull )
				{
					ps.setNull( iIndex, Types.TIMESTAMP );
				}
				else
				{
					ps.setTimestamp( iIndex, fecFirmaTs );
				}
				iIndex++;
			}
			if( observacionesModified )
			{
				if( observacionesNull )
				{
					ps.setNull( iIndex, Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, observaciones );
				}
				iIndex++;
			}
			if( idFirmasVersionModified )
			{
				if( idFirmasVersionNull )
				{
					ps.setNull( iIndex, Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idFirmasVersion );
				}
				iIndex++;
			}
			// optimistLock -> Always modified for insert, starting at 1
			ps.setLong( iIndex, 1 );
			// Makes the object match the row just written. This also raises optimistLockModified,
			// which resetModifiedFlags clears after execution.
			setOptimistLock( 1 );
			ps.executeUpdate();
		}
		finally
		{
			if( ps != null )
				ps.close();
		}

		// Reached only after executeUpdate returns. Clearing the flags here means a later update
		// sends only the columns changed after this insert.
		resetModifiedFlags();

		return( true );
	}

	/**
	 * Writes all eleven columns whatever the modified flags say, using null flags to choose NULL.
	 * OPTIMIST_LOCK is forced to 1 as in insert.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement( "INSERT INTO CENOPE_PTCC_FIRMAS_HCO(ID_FIRMAS_HCO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_FIRMAS_CONFIG,ID_FIRMAS_USUARIO,FEC_FIRMA_TS,OBSERVACIONES,ID_FIRMAS_VERSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)" );

			if( idFirmasHcoNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idFirmasHco );
			}
			iIndex++;
			if( createDateNull )
			{
				ps.setNull( iIndex, Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
			}
			iIndex++;
			if( updateDateNull )
			{
				ps.setNull( iIndex, Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
			}
			iIndex++;
			if( updateProgramNull )
			{
				ps.setNull( iIndex, Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, updateProgram );
			}
			iIndex++;
			if( updateUserNull )
			{
				ps.setNull( iIndex, Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, updateUser );
			}
			iIndex++;
			if( idFirmasConfigNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idFirmasConfig );
			}
			iIndex++;
			if( idFirmasUsuarioNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idFirmasUsuario );
			}
			iIndex++;
			if( fecFirmaTsNull )
			{
				ps.setNull( iIndex, Types.TIMESTAMP );
			}
			else
			{
				// Unlike insert, this wraps the value in a new Timestamp built from getTime().
				ps.setTimestamp( iIndex, new Timestamp( fecFirmaTs.getTime() ) );
			}
			iIndex++;
			if( observacionesNull )
			{
				ps.setNull( iIndex, Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, observaciones );
			}
			iIndex++;
			if( idFirmasVersionNull )
			{
				ps.setNull( iIndex, Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idFirmasVersion );
			}
			iIndex++;

			// optimistLock -> Always modified for insert, starting at 1
			ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );

			ps.executeUpdate();
		}
		finally
		{
			if( ps != null )
				ps.close();
		}

		resetModifiedFlags();

		return( true );
	}

	/**
	 * Writes the modified columns to the row whose ID_FIRMAS_HCO and OPTIMIST_LOCK match this
	 * object, and sets OPTIMIST_LOCK to the next version. It returns true even when no column is
	 * modified. In that case no statement runs and the lock stays as it is.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet;
		StringBuffer strSentence;
		char cFirstTime;
		boolean hasColumnToUpdate = false;

		// Holds the version written to the row. The old value in optimistLock stays in use for the
		// WHERE clause.
		long lNextOptimistLock = 1;

		strSet = new StringBuffer( 203 );

		cFirstTime = ' ';

		// idFirmasHco
		if( idFirmasHcoModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_FIRMAS_HCO" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// createDate
		if( createDateModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "CREATE_DATE" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// updateDate
		if( updateDateModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "UPDATE_DATE" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// updateProgram
		if( updateProgramModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "UPDATE_PROGRAM" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// updateUser
		if( updateUserModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "UPDATE_USER" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// idFirmasConfig
		if( idFirmasConfigModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_FIRMAS_CONFIG" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// idFirmasUsuario
		if( idFirmasUsuarioModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_FIRMAS_USUARIO" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// fecFirmaTs
		if( fecFirmaTsModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "FEC_FIRMA_TS" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// observaciones
		if( observacionesModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "OBSERVACIONES" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// idFirmasVersion
		if( idFirmasVersionModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_FIRMAS_VERSION" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// optimistLock
		strSet.append( cFirstTime );
		strSet.append( "OPTIMIST_LOCK" );
		strSet.append( "=?" );

		// PreparedStatement is only executed if any column has actually been modified.
		if( hasColumnToUpdate )
		{
			// OPTIMIST_LOCK is already in strSet, but it does not count toward hasColumnToUpdate.
			// An object with no modified columns skips this whole block.
			strSentence = new StringBuffer( 76 + strSet.length() );
			strSentence.append( "UPDATE CENOPE_PTCC_FIRMAS_HCO SET " );
			strSentence.append( strSet );

			strSentence.append( " WHERE ID_FIRMAS_HCO=? AND OPTIMIST_LOCK=?" );

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement( strSentence.toString() );

				if( idFirmasHcoModified )
				{
					if( idFirmasHcoNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idFirmasHco );
					}
					iIndex++;
				}
				if( createDateModified )
				{
					if( createDateNull )
					{
						psUpdate.setNull( iIndex, Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
					}
					iIndex++;
				}
				if( updateDateModified )
				{
					if( updateDateNull )
					{
						psUpdate.setNull( iIndex, Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
					}
					iIndex++;
				}
				if( updateProgramModified )
				{
					if( updateProgramNull )
					{
						psUpdate.setNull( iIndex, Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, updateProgram );
					}
					iIndex++;
				}
				if( updateUserModified )
				{
					if( updateUserNull )
					{
						psUpdate.setNull( iIndex, Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, updateUser );
					}
					iIndex++;
				}
				if( idFirmasConfigModified )
				{
					if( idFirmasConfigNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idFirmasConfig );
					}
					iIndex++;
				}
				if( idFirmasUsuarioModified )
				{
					if( idFirmasUsuarioNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idFirmasUsuario );
					}
					iIndex++;
				}
				if( fecFirmaTsModified )
				{
					if( fecFirmaTsNull )
					{
						psUpdate.setNull( iIndex, Types.TIMESTAMP );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, fecFirmaTs );
					}
					iIndex++;
				}
				if( observacionesModified )
				{
					if( observacionesNull )
					{
						psUpdate.setNull( iIndex, Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, observaciones );
					}
					iIndex++;
				}
				if( idFirmasVersionModified )
				{
					if( idFirmasVersionNull )
					{
						psUpdate.setNull( iIndex, Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idFirmasVersion );
					}
					iIndex++;
				}

				// optimistLock -> Always modified for update
				// Increases version control, wrapping back to 1 after 99.
				if( optimistLock < 99 )
				{
					// For example, a row at version 42 is written as 43. One at 99 or above is
					// written as 1.
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}

				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex++;
				// The key and the old lock are bound last, after all SET values, to fill the two
				// WHERE placeholders.
				psUpdate.setLong( iIndex, idFirmasHco );
				iIndex++;

				psUpdate.setLong( iIndex, optimistLock );

				// Zero rows means no row had this key with this lock. The key may be absent, or
				// another writer may have changed the version since it was read. The exception
				// skips the lock and flag updates below, so the object keeps its state.
				if( psUpdate.executeUpdate() == 0 )
				{
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_FIRMAS_HCO" );
				}
			}
			finally
			{
				if( psUpdate != null )
					psUpdate.close();
			}

			// Runs only after a successful update, so the object's version matches the row for the
			// next update or delete.
			setOptimistLock( lNextOptimistLock );

			resetModifiedFlags();
		}
		return( true );
	}

	/**
	 * Deletes the row matching both the key and the current lock. Zero affected rows raises
	 * GcgcCorruptedRegisterException. On success every column is marked modified, so the object
	 * can be reinserted whole.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement( "DELETE FROM CENOPE_PTCC_FIRMAS_HCO WHERE ID_FIRMAS_HCO=? AND OPTIMIST_LOCK=?" );

			ps.setLong( iIndex, idFirmasHco );
			iIndex++;
			ps.setLong( iIndex, optimistLock );

			if( ps.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_FIRMAS_HCO" );
			}
		}
		finally
		{
			if( ps != null )
				ps.close();
		}

		setModifiedFlags();

		return( true );
	}

	/**
	 * Returns a loaded instance for the key, or null when no row matches. The instance comes back
	 * with all modified flags cleared.
	 */
	public static CenopePtccFirmasHco read( Connection _connection, long _idFirmasHco ) throws SQLException
	{
		CenopePtccFirmasHco refCenopePtccFirmasHco = new CenopePtccFirmasHco();

		PreparedStatement ps = null;

		int iIndex = 1;

		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong( iIndex, _idFirmasHco );
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if( rs.next() )
		{
			refCenopePtccFirmasHco.loadResultSet( rs );
		}
		else
		{
			refCenopePtccFirmasHco = null;
		}

		ps.close();

		return( refCenopePtccFirmasHco );
	}

	/**
	 * Reads every column by name from the current row and sets each null flag from wasNull right
	 * after the read of that column. The caller positions the cursor. Search, read and the
	 * iterator all call next before this.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException
	{
		idFirmasHco = _rs.getLong( "ID_FIRMAS_HCO" );
		idFirmasHcoNull = _rs.wasNull();
		
		// getDate is called a second time to copy the value. wasNull then reports the last of
		// those reads, which gives the same answer for the same column.
		if( _rs.getDate( "CREATE_DATE" ) != null )
		{
			createDate = new Date( _rs.getDate( "CREATE_DATE" ).getTime() );
		}
		else
		{
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		
		if( _rs.getDate( "UPDATE_DATE" ) != null )
		{
			updateDate = new Date( _rs.getDate( "UPDATE_DATE" ).getTime() );
		}
		else
		{
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		
		updateProgram = _rs.getString( "UPDATE_PROGRAM" );
		updateProgramNull = _rs.wasNull();
		
		updateUser = _rs.getString( "UPDATE_USER" );
		updateUserNull = _rs.wasNull();
		
		optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
		optimistLockNull = _rs.wasNull();
		
		idFirmasConfig = _rs.getLong( "ID_FIRMAS_CONFIG" );
		idFirmasConfigNull = _rs.wasNull();
		
		idFirmasUsuario = _rs.getLong( "ID_FIRMAS_USUARIO" );
		idFirmasUsuarioNull = _rs.wasNull();
		
		if( _rs.getTimestamp( "FEC_FIRMA_TS" )  != null )
		{
			fecFirmaTs = _rs.getTimestamp( "FEC_FIRMA_TS" );
		}
		else
		{
			fecFirmaTs = null;
		}
		fecFirmaTsNull = _rs.wasNull();
		
		observaciones = _rs.getString( "OBSERVACIONES" );
		observacionesNull = _rs.wasNull();
		
		idFirmasVersion = _rs.getLong( "ID_FIRMAS_VERSION" );
		idFirmasVersionNull = _rs.wasNull();
		
		// A freshly loaded object counts as unchanged, so update sends only what the caller sets
		// afterwards.
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of instances. The where and sort text are appended as
	 * raw SQL after WHERE and ORDER BY, so the caller must pass valid fragments. Null or blank
	 * text drops the clause.
	 */
	public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_HCO ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		if( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopePtccFirmasHcoes = new Vector();

		while( ls_rs.next() )
		{
			CenopePtccFirmasHco myCenopePtccFirmasHco = new CenopePtccFirmasHco();
			myCenopePtccFirmasHco.loadResultSet( ls_rs );
			myCenopePtccFirmasHcoes.addElement( myCenopePtccFirmasHco );
		}

		ls_rs.close();
		myStatement.close();

		return( myCenopePtccFirmasHcoes );
	}

	/**
	 * Runs the same query as search but returns a lazy iterator over the open result set. The
	 * statement stays open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_HCO ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		if( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCenopePtccFirmasHcoes = new SQLIterator( ls_rs );

		return( itCenopePtccFirmasHcoes );
	}

	/**
	 * COUNT(*) always yields one row, so the single next call is enough. The where text is
	 * appended as raw SQL.
	 */
	public static long countByCriteria( Connection _connection, String _where ) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_HCO ";

		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );

		ls_rs.close();
		myStatement.close();

        return( ll_recordCount );
	}

	/**
	 * Backs the sum methods. The column name and where text are joined into the SQL as given. When
	 * no row matches, SUM is NULL and getDouble returns 0.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_HCO ";

		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble( "SUMATORY" );

		ls_rs.close();
		myStatement.close();

        return( ld_sumatory );
	}

	/**
	 * Backs maxByCriteria and minByCriteria by applying the given SQL function to one column. A
	 * BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date. Other types are
	 * returned as the driver gives them, and the result is null when the query yields no row.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_HCO ";

		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result = null;

		if( ls_rs.next() )
		{
			obj_result = ls_rs.getObject( "CALCULATION" );
			if( obj_result instanceof BigDecimal )
			{
				obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
			}
			else if( obj_result instanceof Timestamp )
			{
				obj_result = new Date( ((Timestamp)obj_result).getTime() );
			}
		}

		ls_rs.close();
		myStatement.close();

		return( obj_result );
	}

	/**
	 * The column is any name the caller passes, not limited to this class's columns.
	 */
	public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
	{
		return( functionByCriteria( _connection, _where, _columnName, "MAX" ) );
	}

	public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
	{
		return( functionByCriteria( _connection, _where, _columnName, "MIN" ) );
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PTCC_FIRMAS_HCO through the default generator,
	 * passing this class's name. setIdFirmasHco then marks the key modified, so a following insert
	 * writes it.
	 */
	public void newId( Connection _connection ) throws SQLException
	{
		setIdFirmasHco( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_PTCC_FIRMAS_HCO", this.getClass().getName(), _connection ) );
	}

	/**
	 * Borrows a connection from the shared Pool and returns it in finally, even when the sequence
	 * call throws.
	 */
	public void newId( ) throws SQLException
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
			if( conn != null )
				refPool.freeConnection( conn );
		}
	}

	/**
	 * Reads one row ahead. ne records whether the result set has a current row that next has not
	 * yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator( ResultSet _rs ) throws SQLException
		{
			rs = _rs;
			// Moving to the first row here lets hasNext answer without touching the result set.
			ne = rs.next();
		}

		@Override
		public boolean hasNext( ) throws SQLException
		{
			return( ne );
		}

        /**
         * Loads the current row before advancing the cursor, then records whether another row
         * exists. Calling it after the last row throws NoSuchElementException.
         */
        public Object next( ) throws SQLException
		{
			if( hasNext() )
			{
				CenopePtccFirmasHco myCenopePtccFirmasHco;

				myCenopePtccFirmasHco = new CenopePtccFirmasHco();
				myCenopePtccFirmasHco.loadResultSet( rs );

				ne = rs.next();

				return myCenopePtccFirmasHco;
			}

			throw new NoSuchElementException();
		}

		@Override
		public void close( ) throws SQLException
		{
			// The statement is fetched before the result set is closed. Closing both releases what
			// searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
