/*
 * Maps rows of table CENOPE_GEST_REL_IND_INST_RELA to objects keyed by ID_IND_INST_RELA. Each
 * column is held as a value plus a null flag and a modified flag. Setters raise both flags, and
 * loadResultSet fills all values from a row and clears the modified flags. insert and update build
 * their SQL only from modified columns. OPTIMIST_LOCK works as a row version: inserts write 1,
 * while update and delete match the version the object holds and update advances it. Static
 * helpers run SELECT, COUNT, SUM, MAX and MIN with caller-supplied WHERE and ORDER BY text, and
 * newId draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopeGestRelIndInstRela
{
	/**
	 * The parameter order here is the order insertAll binds them: five data columns, then
	 * OPTIMIST_LOCK as the sixth.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_REL_IND_INST_RELA(ID_IND_INST_RELA,ID_IND_INS,ID_RELA,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * Matching on both key and version means a row changed by someone else since it was loaded is
	 * not deleted; delete then sees zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_REL_IND_INST_RELA WHERE ID_IND_INST_RELA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_GEST_REL_IND_INST_RELA WHERE ID_IND_INST_RELA=?";

	// Members
	private long idIndInstRela;
	/**
	 * Null flags start true and modified flags start false, so a new object is all-null and writes
	 * nothing but OPTIMIST_LOCK until setters are called.
	 */
	private boolean idIndInstRelaNull = true;
	private boolean idIndInstRelaModified = false;
	private long idIndIns;
	private boolean idIndInsNull = true;
	private boolean idIndInsModified = false;
	private long idRela;
	private boolean idRelaNull = true;
	private boolean idRelaModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * The value is a java.sql.Date, but writes bind it as a Timestamp built from its milliseconds,
	 * so any time-of-day part it carries reaches the database.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/*-- DECLARACION DE FUNCIONES --*/

	/**
	* Getter for property idIndInstRela
	*/
	public long getIdIndInstRela()
	{
		return idIndInstRela;
	}
	/**
	* Setter for property idIndInstRela
	*/
	public void setIdIndInstRela( long _idIndInstRela )
	{
		idIndInstRela = _idIndInstRela;
		idIndInstRelaModified = true;
		idIndInstRelaNull = false;
	}
	/**
	* Null setter for property idIndInstRela
	*/
	public void setNullIdIndInstRela()
	{
		// The primitive is zeroed because a long cannot be null; the null flag is what insert and
		// update consult, and they bind SQL NULL since the modified flag is raised.
		idIndInstRela = 0;
		idIndInstRelaModified = true;
		idIndInstRelaNull = true;
	}



/**
	* Sum of all elements of the ID_IND_INST_RELA column
	*/
	public static double sumIdIndInstRela( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
	{
			// The caller's _where text is pasted into the SQL as-is by sumByCriteria; null or
			// blank sums the whole table.
			return CenopeGestRelIndInstRela.sumByCriteria( _connection, _where, "ID_IND_INST_RELA" );

	}
	/**
	* Determines if the idIndInstRela property is null
	*/
	public boolean isNullIdIndInstRela()
	{
		return idIndInstRelaNull ;
	}
	/**
	* Getter for property idIndIns
	*/
	public long getIdIndIns()
	{
		return idIndIns;
	}
	/**
	* Setter for property idIndIns
	*/
	public void setIdIndIns( long _idIndIns )
	{
		idIndIns = _idIndIns;
		idIndInsModified = true;
		idIndInsNull = false;
	}
	/**
	* Null setter for property idIndIns
	*/
	public void setNullIdIndIns()
	{
		idIndIns = 0;
		idIndInsModified = true;
		idIndInsNull = true;
	}



/**
	* Sum of all elements of the ID_IND_INS column
	*/
	public static double sumIdIndIns( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
	{
			return CenopeGestRelIndInstRela.sumByCriteria( _connection, _where, "ID_IND_INS" );

	}
	/**
	* Determines if the idIndIns property is null
	*/
	public boolean isNullIdIndIns()
	{
		return idIndInsNull ;
	}
	/**
	* Getter for property idRela
	*/
	public long getIdRela()
	{
		return idRela;
	}
	/**
	* Setter for property idRela
	*/
	public void setIdRela( long _idRela )
	{
		idRela = _idRela;
		idRelaModified = true;
		idRelaNull = false;
	}
	/**
	* Null setter for property idRela
	*/
	public void setNullIdRela()
	{
		idRela = 0;
		idRelaModified = true;
		idRelaNull = true;
	}



/**
	* Sum of all elements of the ID_RELA column
	*/
	public static double sumIdRela( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
	{
			return CenopeGestRelIndInstRela.sumByCriteria( _connection, _where, "ID_RELA" );

	}
	/**
	* Determines if the idRela property is null
	*/
	public boolean isNullIdRela()
	{
		return idRelaNull ;
	}
	/**
	* Getter for property optimistLock
	*/
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	* Setter for property optimistLock
	*/
	public void setOptimistLock( long _optimistLock )
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	* Null setter for property optimistLock
	*/
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}



/**
	* Sum of all elements of the OPTIMIST_LOCK column
	*/
	public static double sumOptimistLock( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
	{
			return CenopeGestRelIndInstRela.sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );

	}
	/**
	* Determines if the optimistLock property is null
	*/
	public boolean isNullOptimistLock()
	{
		return optimistLockNull ;
	}
	/**
	* Getter for property codUsuarioAct
	*/
	public String getCodUsuarioAct()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so callers
		// cannot tell them apart from a blank value through this getter; use isNullCodUsuarioAct
		// for that.
		if ( codUsuarioAct == null )
		{
			return "";
		}
		else
		{
		if (codUsuarioAct.equals("null"))
			{
			return "";
			}
		else
			{
			return codUsuarioAct;
			}
		}
	}
	/**
	* Setter for property codUsuarioAct
	*/
	public void setCodUsuarioAct( String _codUsuarioAct )
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null here has the same effect as setNullCodUsuarioAct: the null flag follows the
		// argument.
		codUsuarioActNull = codUsuarioAct == null;
	}
	/**
	* Null setter for property codUsuarioAct
	*/
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}



	/**
	* Determines if the codUsuarioAct property is null
	*/
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull ;
	}
	/**
	* Getter for property fecHorAct
	*/
	public Date getFecHorAct()
	{
		return fecHorAct;
	}
	/**
	* Setter for property fecHorAct
	*/
	public void setFecHorAct( Date _fecHorAct )
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	/**
	* Extended setter for property fecHorAct
	*/
	public void setFecHorActExtended( Date _fecHorAct )
	{
		// As shown, this does exactly what setFecHorAct does.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	/**
	* Null setter for property fecHorAct
	*/
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}



	/**
	* Determines if the fecHorAct property is null
	*/
	public boolean isNullFecHorAct()
	{
		return fecHorActNull ;
	}
	/**
	* Creates an object of this class with the same attributes
	*/
	public CenopeGestRelIndInstRela copy()
	{
		// Every column is copied through a setter, so the copy has all modified flags raised
		// whatever the source's flags were; inserting or updating the copy writes every column.
		// codUsuarioAct goes through its getter, so a stored "null" text arrives in the copy as
		// "".
		CenopeGestRelIndInstRela newObj = new CenopeGestRelIndInstRela(  );

		if ( idIndInstRelaNull )
		newObj.setNullIdIndInstRela();
		else
		newObj.setIdIndInstRela( getIdIndInstRela( ));
		if ( idIndInsNull )
		newObj.setNullIdIndIns();
		else
		newObj.setIdIndIns( getIdIndIns( ));
		if ( idRelaNull )
		newObj.setNullIdRela();
		else
		newObj.setIdRela( getIdRela( ));
		if ( optimistLockNull )
		newObj.setNullOptimistLock();
		else
		newObj.setOptimistLock( getOptimistLock( ));
		if ( codUsuarioActNull )
		newObj.setNullCodUsuarioAct();
		else
		newObj.setCodUsuarioAct( getCodUsuarioAct( ));
		if ( fecHorActNull )
		newObj.setNullFecHorAct();
		else
		newObj.setFecHorAct( getFecHorAct( ));

		return newObj;
	}
/**
	* Shuts down the modification flags of this class
	*/
	protected void resetModifiedFlags()
	{
		// Called after a successful insert or update and at the end of loadResultSet, so later
		// writes send only columns changed since then.
		idIndInstRelaModified = false;
		idIndInsModified = false;
		idRelaModified = false;
		optimistLockModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
	}

	/**
	* Marks all the modification flags of this class
	*/
	protected void setModifiedFlags()
	{
		// Used after delete so that a following insert of the same object writes every column
		// again.
		idIndInstRelaModified = true;
		idIndInsModified = true;
		idRelaModified = true;
		optimistLockModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
	}

	/**
	* This function performs an insertion using the properties of the object to build it.
	* According to the changes made in its properties, a dynamic sentence is executed
	*/
	public boolean insert( java.sql.Connection _connection ) throws java.sql.SQLException 
	{
		// The initial capacities are only sizing hints; the buffers grow as needed.
		StringBuffer strColumns = new StringBuffer( 90 );
		StringBuffer strValues = new StringBuffer( 18 );
		// Virtual commas ;)
		char cFirstTime = ' ';

		// The first column appended is preceded by a space and later ones by a comma. For example,
		// with only idIndIns and idRela modified, the columns become
		// "ID_IND_INS","ID_RELA","OPTIMIST_LOCK" and the values become ?,?,?.
		if ( idIndInstRelaModified )
		{
			strColumns.append( cFirstTime );
			// Column names are written as double-quoted identifiers here; update writes them
			// unquoted.
			strColumns.append( '"' );
			strColumns.append( "ID_IND_INST_RELA"	);
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( idIndInsModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_IND_INS"	);
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( idRelaModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_RELA"	);
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( codUsuarioActModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "COD_USUARIO_ACT"	);
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if ( fecHorActModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "FEC_HOR_ACT"	);
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whatever its flag says, so the column list is never empty; with
		// nothing modified the insert sets only the version.
		strColumns.append( cFirstTime );
		strColumns.append( '"' );
		strColumns.append( "OPTIMIST_LOCK"	);
		strColumns.append( '"' );
		strValues.append( cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';

		// The 53 is a capacity estimate for the fixed text and does not affect the result.
		StringBuffer strSentence = new StringBuffer( 53 + strColumns.length( ) + strValues.length( ));
		strSentence.append( "INSERT INTO CENOPE_GEST_REL_IND_INST_RELA(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );

		PreparedStatement ps = null;
		// Placeholders are bound by walking the same flags in the same order as the column list
		// was built; changing the order in one block without the other would bind values to the
		// wrong columns.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement( strSentence.toString( ));
			if ( idIndInstRelaModified )
			{
				if ( idIndInstRelaNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idIndInstRela );
				}
				iIndex++;
			}
			if ( idIndInsModified )
			{
				if ( idIndInsNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idIndIns );
				}
				iIndex++;
			}
			if ( idRelaModified )
			{
				if ( idRelaNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, idRela );
				}
				iIndex++;
			}
			if ( codUsuarioActModified )
			{
				if ( codUsuarioActNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, codUsuarioAct );
				}
				iIndex++;
			}
			if ( fecHorActModified )
			{
				if ( fecHorActNull )
				{
					ps.setNull( iIndex, java.sql.Types.DATE );
				}
				else
				{
					// Converting through getTime keeps the full millisecond value, time of day
					// included.
					ps.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
				}
				iIndex++;
			}
			// A new row always starts at version 1, and the object's field is set to match so that
			// a later update or delete on this object finds it. The field is set before
			// executeUpdate, so it reads 1 even if the insert fails.
			ps.setLong( iIndex, 1  );
			setOptimistLock( 1  );
			ps.executeUpdate( );
		}
		finally
		{
			if ( ps!= null )
			 ps.close();
		}
		// Cleaning Flags
		this.resetModifiedFlags();
		// Failure is reported only through the exception; the return value is always true.
		return true;

	}

	/**
	 * Writes all six columns whatever the modified flags say, binding SQL NULL where a null flag
	 * is set, including the key when idIndInstRela was never set.
	 */
	public boolean insertAll( java.sql.Connection _connection ) throws java.sql.SQLException 
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			if ( idIndInstRelaNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idIndInstRela );
			}
			iIndex++;
			if ( idIndInsNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idIndIns );
			}
			iIndex++;
			if ( idRelaNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, idRela );
			}
			iIndex++;
			if ( codUsuarioActNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, codUsuarioAct );
			}
			iIndex++;
			if ( fecHorActNull )
			{
				ps.setNull( iIndex, java.sql.Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
			}
			iIndex++;
			ps.setLong( iIndex, 1  );
			setOptimistLock( 1  );
			ps.executeUpdate( );
		}
		finally
		{
			if ( ps!= null )
			 ps.close();
		}
		// Cleaning Flags
		this.resetModifiedFlags();
		return true;

	}

	/**
	* This function performs an update using the properties of the object to build it.
	* According to the changes made in its properties, a dynamic sentence is executed
	*/
	public boolean update( java.sql.Connection _connection ) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		// Builds SET column=? pairs only for modified data columns, separated the same way insert
		// separates its columns.
		StringBuffer strSet = new StringBuffer( 102 );
		// Virtual commas ;)
		char cFirstTime = ' ';
		// Counts only data columns; the version column added below does not make an update happen.
		boolean hasColumnToUpdate = false;

		long lNextOptimistLock  = 1;

		if ( idIndInstRelaModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_IND_INST_RELA" 	);
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idIndInsModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_IND_INS" 	);
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idRelaModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_RELA" 	);
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( codUsuarioActModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "COD_USUARIO_ACT" 	);
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( fecHorActModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "FEC_HOR_ACT" 	);
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The version is always rewritten so every successful update moves it forward.
		strSet.append( cFirstTime );
		strSet.append( "OPTIMIST_LOCK" 	);
		strSet.append( "=?" );

		// With no data column modified, nothing is sent, the version stays as it was and true is
		// returned.
		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence =  new StringBuffer( 86 + strSet.length( ));
			strSentence.append( "UPDATE CENOPE_GEST_REL_IND_INST_RELA SET " );
			strSentence.append( strSet );
			// Two more placeholders follow the SET ones: the key and the version currently held.
			strSentence.append( " WHERE ID_IND_INST_RELA=? AND OPTIMIST_LOCK=?" );

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement( strSentence.toString( ));
				if ( idIndInstRelaModified )
				{
					if ( idIndInstRelaNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idIndInstRela );
					}
					iIndex++;
				}	
				if ( idIndInsModified )
				{
					if ( idIndInsNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idIndIns );
					}
					iIndex++;
				}	
				if ( idRelaModified )
				{
					if ( idRelaNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, idRela );
					}
					iIndex++;
				}	
				if ( codUsuarioActModified )
				{
					if ( codUsuarioActNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, codUsuarioAct );
					}
					iIndex++;
				}	
				if ( fecHorActModified )
				{
					if ( fecHorActNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
					}
					iIndex++;
				}	
				// Versions cycle through 1 to 99. For example, 5 becomes 6, 99 becomes 1, and any
				// held value of 99 or more also becomes 1.
				if ( optimistLock  < 99 )
				{
					lNextOptimistLock = optimistLock +1;
				} 
				else 
				{
					lNextOptimistLock  = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex++;
				// The key bound in the WHERE comes from the same field the SET uses for
				// ID_IND_INST_RELA.
				psUpdate.setLong( iIndex, idIndInstRela  );
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock  );
				// Zero rows means no row has this key with this version, for instance because
				// another update advanced it. The object's version and flags are left untouched,
				// so the caller can reload.
				if ( psUpdate.executeUpdate( ) == 0 )
				{
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_REL_IND_INST_RELA");
				}
			}
			finally
			{
				if ( psUpdate != null )
				 psUpdate.close();
			}
			// The held version is advanced only after the row was actually updated, keeping it
			// equal to the stored value.
			this.setOptimistLock( lNextOptimistLock );
			// Cleaning Flags
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	* This function performs an delete using the optimist lock attribute.
	*/
	public boolean delete( java.sql.Connection _connection ) throws java.sql.SQLException , isf.persistence.GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// A null key binds as 0 here, because only the primitive field is read.
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong( iIndex, idIndInstRela );
			iIndex++;
			ps.setLong( iIndex, optimistLock );
			// On success every modified flag is raised, so re-inserting this object writes all
			// columns.
			if ( ps.executeUpdate( ) == 0 )
			{
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_REL_IND_INST_RELA");
			}
		}
		finally
		{
			if ( ps != null )
			 ps.close();
		}
		// Marking all flags
		this.setModifiedFlags( );
		return true;

	}

	/**
	* Loads the object reading all attributes of the table
	*/
	public static CenopeGestRelIndInstRela read( Connection _connection, long _idIndInstRela )
        throws SQLException
	{
		// Returns null when no row has the given key rather than an empty object.
		CenopeGestRelIndInstRela refCenopeGestRelIndInstRela = new CenopeGestRelIndInstRela();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong( iIndex, _idIndInstRela  );
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if ( rs.next( ))
		{
			refCenopeGestRelIndInstRela.loadResultSet( rs );
		}
		else
		{
			refCenopeGestRelIndInstRela = null;
		}
		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCenopeGestRelIndInstRela ;

	}
	/*-- DECLARACION DE OTRAS FUNCIONES --*/


	/**
	* Loads the object from a resultset
	*/
	public void loadResultSet( ResultSet _rs )
        throws SQLException
	{

			// getLong gives 0 for SQL NULL, so the wasNull call right after each read is what
			// records the null.
			idIndInstRela = _rs.getLong("ID_IND_INST_RELA");

			idIndInstRelaNull = _rs.wasNull();


			idIndIns = _rs.getLong("ID_IND_INS");

			idIndInsNull = _rs.wasNull();


			idRela = _rs.getLong("ID_RELA");

			idRelaNull = _rs.wasNull();


			optimistLock = _rs.getLong("OPTIMIST_LOCK");

			optimistLockNull = _rs.wasNull();


			codUsuarioAct = _rs.getString("COD_USUARIO_ACT");

			codUsuarioActNull = _rs.wasNull();


			// The column is read twice; wasNull below refers to the second read, which matches the
			// first.
			if (_rs.getDate( "FEC_HOR_ACT" )!= null)
				{
				fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime( ));
				}
			else
				{
				fecHorAct = null;
				}

			fecHorActNull = _rs.wasNull();

		// A freshly loaded object therefore updates only the columns set after loading.
		this.resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted as raw SQL text, and either clause is left out when null or
	 * blank. The result is a Vector of loaded objects, empty when no rows match.
	 */
	public static Vector search( Connection _connection, String _where, String _sort )
    	throws SQLException
	{
		String query = "SELECT * FROM CENOPE_GEST_REL_IND_INST_RELA ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeGestRelIndInstRelaes = new Vector();
		while ( ls_rs.next())
		{
			CenopeGestRelIndInstRela myCenopeGestRelIndInstRela = new CenopeGestRelIndInstRela();
			myCenopeGestRelIndInstRela.loadResultSet(ls_rs);
			myCenopeGestRelIndInstRelaes.addElement( myCenopeGestRelIndInstRela );
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeGestRelIndInstRelaes;

	}

	/**
	 * The returned iterator keeps the statement and result set open; the caller must call its
	 * close, which releases both.
	 */
	public static isf.persistence.ISQLIterator searchIterator( Connection _connection, String _where, String _sort )
    	throws SQLException
	{
		String query = "SELECT * FROM CENOPE_GEST_REL_IND_INST_RELA ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeGestRelIndInstRelaes = new SQLIterator(ls_rs);
		return itCenopeGestRelIndInstRelaes;

	}
	/**
	 * COUNT(*) always yields exactly one row, so next() is not checked before reading it.
	 */
	public static long countByCriteria( Connection _connection, String _where )
    	throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_REL_IND_INST_RELA ";
		if ( _where != null && _where.trim().length() > 0 )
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
	 * SUM over no rows is SQL NULL, which getDouble turns into 0.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName )
	    throws SQLException
	{
		String query = "SELECT SUM("+ _columnName +") AS SUMATORY FROM CENOPE_GEST_REL_IND_INST_RELA ";
		if ( _where != null && _where.trim().length() > 0 )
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
	 * _function and _columnName are spliced into the SQL. BigDecimal results become Double and
	 * Timestamp results become Date, while other types pass through. The result is null when the
	 * aggregate is NULL.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName,
       String _function )
	    throws SQLException
	{
		String query = "SELECT "+ _function +"("+ _columnName +") AS CALCULATION FROM CENOPE_GEST_REL_IND_INST_RELA ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal) obj_result ).doubleValue());
			}
			else if ( obj_result instanceof java.sql.Timestamp )
			{
				obj_result = new Date(((java.sql.Timestamp) obj_result ).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;

	}
	public static Object maxByCriteria( Connection _connection, String _where, String _columnName )
    	throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MAX" );

	}
	public static Object minByCriteria( Connection _connection, String _where, String _columnName )
    	throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MIN" );

	}


	/**
	 * Uses a one-row look-ahead: ne records whether the cursor currently sits on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		public SQLIterator( ResultSet _rs)
    	  throws SQLException
		{
			rs = _rs;
			// Advancing once here lets hasNext answer correctly before the first next call,
			// including for an empty result, where it is false from the start.
			ne = rs.next( );
		}
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		/**
		 * Loads the current row, then advances so ne is ready for the following hasNext. When no
		 * row is left, it throws NoSuchElementException.
		 */
		public Object next( ) throws SQLException{
			if ( hasNext( ))
			{
				CenopeGestRelIndInstRela myCenopeGestRelIndInstRela = new CenopeGestRelIndInstRela();
				myCenopeGestRelIndInstRela.loadResultSet(rs);
				ne = rs.next( );
				return myCenopeGestRelIndInstRela;
			}
			throw new java.util.NoSuchElementException();
		}
		@Override
		public void close( ) throws SQLException{
			// The statement is fetched before the result set is closed, because JDBC does not
			// allow getStatement on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}// end SQLIterator


	/**
	 * Takes the next value of sequence CENOPE_SEQ_GEST_REL_II_RELA from the default generator,
	 * passing this class's name. It sets it as the key, so the key counts as modified for insert.
	 */
	public void newId( Connection _connection ) throws SQLException{
		this.setIdIndInstRela( SequenceGeneratorManager.getInstance( ).getDefaultGenerator( ).
			getSequence( "CENOPE_SEQ_GEST_REL_II_RELA", this.getClass().getName(), _connection ));
	}
	/**
	 * Borrows a connection from the pool for the sequence call and returns it in finally, so it is
	 * freed even when the call throws.
	 */
	public void newId()throws SQLException{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId( conn );
		}
		finally
		{
			if ( conn != null )
				{
				refPool.freeConnection( conn );
			}
		}
	}

}// Class
