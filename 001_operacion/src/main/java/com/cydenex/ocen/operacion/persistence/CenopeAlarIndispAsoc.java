/*
 * Maps one row of table CENOPE_ALAR_INDISP_ASOC to an object that keeps a null flag and a modified
 * flag for each column, and runs the JDBC statements for that row. Setters mark a column modified.
 * Insert and update then build their SQL from the modified columns only, binding parameters in the
 * same order, and clear the flags once the statement succeeds. OPTIMIST_LOCK acts as a row
 * version: insert writes 1, while update and delete match the current value and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read, search, count or
 * aggregate rows using caller-supplied WHERE text, and newId draws the key from a database
 * sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * Instances hold no connection: every database method takes the Connection from the caller, except
 * newId(), which borrows one from Pool.
 */
public class CenopeAlarIndispAsoc
{
	/**
	 * Each column keeps three fields: the value, a null flag that starts true so a new object is
	 * all-null, and a modified flag that starts false and decides whether insert and update send
	 * the column.
	 */
	private long idAsoc;
	private boolean idAsocNull = true;
	private boolean idAsocModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;

	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idAlarma;
	private boolean idAlarmaNull = true;
	private boolean idAlarmaModified = false;

	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;


	public long getIdAsoc()
	{
		return idAsoc;
	}

	/**
	 * Setting any value, even 0, clears the null flag; a 0 stored together with the null flag
	 * means SQL NULL, not zero.
	 */
	public void setIdAsoc( long _idAsoc )
	{
		idAsoc = _idAsoc;
		idAsocModified = true;
		idAsocNull = false;
	}

	/**
	 * The modified flag stays set, so the next insert or update writes NULL to the column.
	 */
	public void setNullIdAsoc()
	{
		idAsoc = 0;
		idAsocModified = true;
		idAsocNull = true;
	}

	/**
	 * Sums ID_ASOC over the rows matching the WHERE text through sumByCriteria; returns 0 when
	 * nothing matches.
	 */
	public static double sumIdAsoc( Connection _connection, String _where ) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_ASOC" );
	}

	public boolean isNullIdAsoc(){ return idAsocNull; }


	/**
	 * Both a Java null and the four-letter text "null" come back as an empty string, so callers
	 * must use isNullUpdateProgram to tell NULL from empty.
	 */
	public String getUpdateProgram()
	{
		if( updateProgram == null )
			return "";
		else if( updateProgram.equals("null") )
			return "";
		else
			return updateProgram;
	}

	public void setUpdateProgram( String _updateProgram )
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// The null flag follows the argument, so passing null here has the same effect as
		// setNullUpdateProgram.
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}


	public boolean isNullUpdateProgram(){ return updateProgramNull; }


	public String getCreateUser()
	{
		if( createUser == null )
			return "";
		else if( createUser.equals("null") )
			return "";
		else
			return createUser;
	}

	public void setCreateUser( String _createUser )
	{
		createUser = _createUser;
		createUserModified = true;
		createUserNull = (createUser == null);
	}

	public void setNullCreateUser()
	{
		createUser = null;
		createUserModified = true;
		createUserNull = true;
	}


	public boolean isNullCreateUser(){ return createUserNull; }


	/**
	 * Returns the stored Timestamp object itself, so a caller who changes it changes this row's
	 * value without setting the modified flag.
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}

	public void setCreateDateTs( Timestamp _createDateTs )
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}


	public boolean isNullCreateDateTs(){ return createDateTsNull; }


	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Update and delete match the row on this value, so it must equal the stored OPTIMIST_LOCK or
	 * those calls throw.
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
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
	}

	public boolean isNullOptimistLock(){ return optimistLockNull; }


	public long getIdAlarma()
	{
		return idAlarma;
	}

	public void setIdAlarma( long _idAlarma )
	{
		idAlarma = _idAlarma;
		idAlarmaModified = true;
		idAlarmaNull = false;
	}

	public void setNullIdAlarma()
	{
		idAlarma = 0;
		idAlarmaModified = true;
		idAlarmaNull = true;
	}

	public static double sumIdAlarma( Connection _connection, String _where ) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_ALARMA" );
	}

	public boolean isNullIdAlarma(){ return idAlarmaNull; }


	public long getIdIndisp()
	{
		return idIndisp;
	}

	public void setIdIndisp( long _idIndisp )
	{
		idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}

	public void setNullIdIndisp()
	{
		idIndisp = 0;
		idIndispModified = true;
		idIndispNull = true;
	}

	public static double sumIdIndisp( Connection _connection, String _where ) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_INDISP" );
	}

	public boolean isNullIdIndisp(){ return idIndispNull; }


	/**
	 * Copies through the null flags and setters, so every column of the copy is marked modified
	 * whatever the source's flags were. A non-null text equal to "null" reaches the copy as an
	 * empty string because the getters are used, and the Timestamp object is shared rather than
	 * duplicated.
	 */
	public CenopeAlarIndispAsoc copy()
	{
		CenopeAlarIndispAsoc newObj = new CenopeAlarIndispAsoc();

		if( idAsocNull )
			newObj.setNullIdAsoc();
		else
			newObj.setIdAsoc( getIdAsoc() );

		if( updateProgramNull )
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram( getUpdateProgram() );

		if( createUserNull )
			newObj.setNullCreateUser();
		else
			newObj.setCreateUser( getCreateUser() );

		if( createDateTsNull )
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs( getCreateDateTs() );

		if( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );

		if( idAlarmaNull )
			newObj.setNullIdAlarma();
		else
			newObj.setIdAlarma( getIdAlarma() );

		if( idIndispNull )
			newObj.setNullIdIndisp();
		else
			newObj.setIdIndisp( getIdIndisp() );


		return newObj;
	}
	/**
	 * Called after a successful insert, update or load, so later writes only send columns changed
	 * since then.
	 */
	protected void resetModifiedFlags()
	{
		idAsocModified = false;
		updateProgramModified = false;
		createUserModified = false;
		createDateTsModified = false;

		optimistLockModified = false;
		idAlarmaModified = false;
		idIndispModified = false;

	}
	/**
	 * Used after delete, so that a following insert of the same object writes every column.
	 */
	protected void setModifiedFlags()
	{
		idAsocModified = true;
		updateProgramModified = true;
		createUserModified = true;
		createDateTsModified = true;

		optimistLockModified = true;
		idAlarmaModified = true;
		idIndispModified = true;

	}
	/**
	 * Fixed statement for insertAll; its parameter order, with OPTIMIST_LOCK last, must match the
	 * binding order in insertAll.
	 */
	private static final String SQL_INSERT_ALL	= "INSERT INTO CENOPE_ALAR_INDISP_ASOC(" +
															"ID_ASOC," +
															"UPDATE_PROGRAM," +
															"CREATE_USER," +
															"CREATE_DATE_TS," +
															"ID_ALARMA," +
															"ID_INDISP," +
															"OPTIMIST_LOCK" +
															") VALUES(?,?,?,?,?,?,?)";


	/**
	 * Builds the column and value lists from modified columns only, so unmodified columns get the
	 * database defaults. For example, with only idAlarma set the text is INSERT INTO
	 * CENOPE_ALAR_INDISP_ASOC( "ID_ALARMA","OPTIMIST_LOCK") VALUES ( ?,?). Returns true or throws;
	 * if the statement throws, the flags are kept.
	 */
	public boolean insert( Connection _connection ) throws SQLException
	{
		StringBuffer strColumns  = new StringBuffer(98);
		StringBuffer strValues = new StringBuffer(21);

		// Separator written before the next item: a space before the first one and a comma after
		// that, so no trailing comma is produced.
		char cFirstTime = ' ';

		if( idAsocModified )
		{
			strColumns.append( cFirstTime ).append( '"' ).append( "ID_ASOC" ).append( '"' );
			strValues.append( cFirstTime ).append( '?' );

			cFirstTime = ',';
		}

		if( updateProgramModified )
		{
			strColumns.append( cFirstTime ).append( '"' ).append( "UPDATE_PROGRAM" ).append( '"' );
			strValues.append( cFirstTime ).append( '?' );

			cFirstTime = ',';
		}

		if( createUserModified )
		{
			strColumns.append( cFirstTime ).append( '"' ).append( "CREATE_USER" ).append( '"' );
			strValues.append( cFirstTime ).append( '?' );

			cFirstTime = ',';
		}

		if( createDateTsModified )
		{
			strColumns.append( cFirstTime ).append( '"' ).append( "CREATE_DATE_TS" ).append( '"' );
			strValues.append( cFirstTime ).append( '?' );

			cFirstTime = ',';
		}

		if( idAlarmaModified )
		{
			strColumns.append( cFirstTime ).append( '"' ).append( "ID_ALARMA" ).append( '"' );
			strValues.append( cFirstTime ).append( '?' );

			cFirstTime = ',';
		}

		if( idIndispModified )
		{
			strColumns.append( cFirstTime ).append( '"' ).append( "ID_INDISP" ).append( '"' );
			strValues.append( cFirstTime ).append( '?' );

			cFirstTime = ',';
		}


		// OPTIMIST_LOCK is inserted whatever its flag says, and always with value 1.
		strColumns.append( cFirstTime ).append( '"' ).append( "OPTIMIST_LOCK" ).append( '"' );
		strValues.append( cFirstTime ).append( '?' );

		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer( 47 + strColumns.length() + strValues.length() );

		strSentence.append( "INSERT INTO CENOPE_ALAR_INDISP_ASOC(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );

		PreparedStatement ps = null;

		int iIndex = 1;

		try
		{
			// Parameters are bound in the same column order as the lists above, and iIndex
			// advances only for listed columns, so the two chains of checks must stay in step.
			ps = _connection.prepareStatement( strSentence.toString() );

			if( idAsocModified )
			{
				if( idAsocNull )
					ps.setNull( iIndex, Types.NUMERIC );
				else
					ps.setLong( iIndex, idAsoc );

				iIndex++;
			}

			if( updateProgramModified )
			{
				if( updateProgramNull )
					ps.setNull( iIndex, Types.VARCHAR );
				else
					ps.setString( iIndex, updateProgram );

				iIndex++;
			}

			if( createUserModified )
			{
				if( createUserNull )
					ps.setNull( iIndex, Types.VARCHAR );
				 else
					ps.setString( iIndex, createUser );

				iIndex++;
			}

			if( createDateTsModified )
			{
				if( createDateTsNull )
					ps.setNull( iIndex, Types.TIMESTAMP );
				 else
					ps.setTimestamp( iIndex, createDateTs );

				iIndex++;
			}

			if( idAlarmaModified )
			{
				if( idAlarmaNull )
					ps.setNull( iIndex, Types.NUMERIC );
				else
					ps.setLong( iIndex, idAlarma );

				iIndex++;
			}

			if( idIndispModified )
			{
				if( idIndispNull )
					ps.setNull( iIndex, Types.NUMERIC );
				else
					ps.setLong( iIndex, idIndisp );

				iIndex++;
			}

			// The in-memory lock becomes 1 before the statement runs, so it already reads 1 even
			// if executeUpdate throws; resetModifiedFlags below clears the modified flag this
			// setter raises.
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

		return true;
	}

	/**
	 * Writes every column regardless of the modified flags, binding NULL where the null flag is
	 * set, so unlike insert no database default can apply.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement( SQL_INSERT_ALL );

			if( idAsocNull )
				ps.setNull( iIndex, Types.NUMERIC );
			else
				ps.setLong( iIndex, idAsoc );

			iIndex++;

			if( updateProgramNull )
				ps.setNull( iIndex, Types.VARCHAR );
			else
				ps.setString( iIndex, updateProgram );

			iIndex++;

			if( createUserNull )
				ps.setNull( iIndex, Types.VARCHAR );
			 else
				ps.setString( iIndex, createUser );

			iIndex++;

			// A non-null timestamp is passed as a new Timestamp built from its milliseconds, so
			// any sub-millisecond part is dropped here, unlike in insert and update.
			if( createDateTsNull )
				ps.setNull( iIndex, Types.TIMESTAMP );
			else
				ps.setTimestamp( iIndex, new Timestamp(createDateTs.getTime()) );

			iIndex++;

			if( idAlarmaNull )
				ps.setNull( iIndex, Types.NUMERIC );
			else
				ps.setLong( iIndex, idAlarma );

			iIndex++;

			if( idIndispNull )
				ps.setNull( iIndex, Types.NUMERIC );
			else
				ps.setLong( iIndex, idIndisp );

			iIndex++;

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

		return true;
	}
	/**
	 * Sends only the modified columns, guarded by WHERE ID_ASOC=? AND OPTIMIST_LOCK=? using the
	 * object's current key and lock. With no modified column it runs nothing and still returns
	 * true. When no row matches, it throws GcgcCorruptedRegisterException and leaves both the lock
	 * and the flags unchanged.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(112);

		char cFirstTime = ' ';

		boolean hasColumnToUpdate = false;
		long lNextOptimistLock  = 1;

		if( idAsocModified )
		{
			strSet.append( cFirstTime ).append( "ID_ASOC" ).append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateProgramModified )
		{
			strSet.append( cFirstTime ).append( "UPDATE_PROGRAM" ).append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( createUserModified )
		{
			strSet.append( cFirstTime ).append( "CREATE_USER" ).append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( createDateTsModified )
		{
			strSet.append( cFirstTime ).append( "CREATE_DATE_TS" ).append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idAlarmaModified )
		{
			strSet.append( cFirstTime ).append( "ID_ALARMA" ).append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idIndispModified )
		{
			strSet.append( cFirstTime ).append( "ID_INDISP" ).append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always set, to the next version computed below.
		strSet.append( cFirstTime ).append( "OPTIMIST_LOCK" ).append( "=?" );

		if( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer( 71 + strSet.length() );

			strSentence.append( "UPDATE CENOPE_ALAR_INDISP_ASOC SET " );
			strSentence.append( strSet );
			strSentence.append( " WHERE ID_ASOC=? AND OPTIMIST_LOCK=?" );

			PreparedStatement psUpdate = null;

			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString() );

				if( idAsocModified )
				{
					if( idAsocNull )
						psUpdate.setNull( iIndex, Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, idAsoc );

					iIndex++;
				}

				if( updateProgramModified )
				{
					if( updateProgramNull )
						psUpdate.setNull( iIndex, Types.VARCHAR );
					else
						psUpdate.setString( iIndex, updateProgram );

					iIndex++;
				}

				if( createUserModified )
				{
					if( createUserNull )
						psUpdate.setNull( iIndex, Types.VARCHAR );
					else
						psUpdate.setString( iIndex, createUser );

					iIndex++;
				}

				if( createDateTsModified )
				{
					if( createDateTsNull )
						psUpdate.setNull( iIndex, Types.TIMESTAMP );
					else
						psUpdate.setTimestamp( iIndex, createDateTs );

					iIndex++;
				}

				if( idAlarmaModified )
				{
					if( idAlarmaNull )
						psUpdate.setNull( iIndex, Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, idAlarma );

					iIndex++;
				}

				if( idIndispModified )
				{
					if( idIndispNull )
						psUpdate.setNull( iIndex, Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, idIndisp );

					iIndex++;
				}

                                // Versions cycle from 1 to 99: a lock of 5 is written as 6, while
                                // a lock of 99, or any value above it, becomes 1.
                                if( optimistLock < 99 )
                                        lNextOptimistLock  = optimistLock + 1;
                                else
                                        lNextOptimistLock = 1;
                                
				psUpdate.setLong( iIndex, lNextOptimistLock );

				iIndex++;


				// The last two parameters fill the WHERE clause with the key and the lock read
				// earlier, not the new version.
				psUpdate.setLong( iIndex, idAsoc );

				iIndex++;
				psUpdate.setLong( iIndex, optimistLock );

				if( psUpdate.executeUpdate() == 0 )
				{
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_ALAR_INDISP_ASOC" );
				}
			}
			finally
			{
				if( psUpdate != null )
					psUpdate.close();
			}

			// The object takes the new version only after a matched update, so a further update
			// from it matches the row just written.
			setOptimistLock( lNextOptimistLock  );

			resetModifiedFlags();
		}

		return true;
	}
	private static final String SQL_DELETE		= "DELETE FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_ASOC=? AND OPTIMIST_LOCK=?";

	/**
	 * Deletes by key and current lock; zero affected rows, whether from a missing row or a changed
	 * version, raise GcgcCorruptedRegisterException.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement( SQL_DELETE );

			ps.setLong( iIndex, idAsoc );
			iIndex++;

			ps.setLong( iIndex, optimistLock );

			if( ps.executeUpdate()== 0 )
			{
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_ALAR_INDISP_ASOC" );
			}
		}
		finally
		{
			if( ps != null )
				ps.close();
		}

		setModifiedFlags();

		return true;
	}
	private static final String SQL_READ		= "SELECT * FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_ASOC=?";

	/**
	 * Returns a fully loaded object with cleared modified flags, or null when no row has the key.
	 */
	public static CenopeAlarIndispAsoc read( Connection _connection, long _idAsoc ) throws SQLException
	{
		CenopeAlarIndispAsoc refCenopeAlarIndispAsoc = new CenopeAlarIndispAsoc();

		PreparedStatement ps = null;

		int iIndex = 1;

		ps = _connection.prepareStatement( SQL_READ );

		ps.setLong( iIndex, _idAsoc );
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if( rs.next() )
		{
			refCenopeAlarIndispAsoc.loadResultSet( rs );
		}
		else
		{
			refCenopeAlarIndispAsoc = null;
		}

		ps.close();

		return refCenopeAlarIndispAsoc;
	}

	/**
	 * Reads the current row by column name; each wasNull call must come right after the getter for
	 * its own column, which is why each pair keeps this order.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idAsoc = _rs.getLong("ID_ASOC");
		idAsocNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		createUser = _rs.getString("CREATE_USER");
		createUserNull = _rs.wasNull();

		// In either branch the last getTimestamp call reads this same column, so the wasNull below
		// reflects it.
		if( _rs.getTimestamp("CREATE_DATE_TS") != null )
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;

		createDateTsNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		idAlarma = _rs.getLong("ID_ALARMA");
		idAlarmaNull = _rs.wasNull();

		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();

		// Clears the flags, so a loaded object sends nothing on update until a setter is called.
		resetModifiedFlags();
	}
	/**
	 * Adds _where and _sort to the SQL text as given, after a WHERE or ORDER BY keyword, only when
	 * they are neither null nor blank. All matching rows are loaded into a Vector, and the
	 * statement is closed before returning.
	 */
	public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_ALAR_INDISP_ASOC ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		if( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery( query );

		Vector myCenopeAlarIndispAsoces = new Vector();

		while( ls_rs.next() )
		{
			CenopeAlarIndispAsoc myCenopeAlarIndispAsoc = new CenopeAlarIndispAsoc();
			myCenopeAlarIndispAsoc.loadResultSet( ls_rs );
			myCenopeAlarIndispAsoces.addElement( myCenopeAlarIndispAsoc );
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeAlarIndispAsoces;
	}
	/**
	 * Runs the same query as search, but rows are loaded one at a time; the Statement stays open
	 * until the iterator's close() is called, which the caller must do.
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_ALAR_INDISP_ASOC ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		if( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery( query );

		ISQLIterator itCenopeAlarIndispAsoces = new SQLIterator( ls_rs );

		return itCenopeAlarIndispAsoces;
	}
	/**
	 * Reads one row ahead: ne records whether the result set sits on a row that next() has not yet
	 * returned.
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

		/**
		 * Loads the current row and then advances; past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if( hasNext() )
			{
				CenopeAlarIndispAsoc myCenopeAlarIndispAsoc = new CenopeAlarIndispAsoc();
				myCenopeAlarIndispAsoc.loadResultSet( rs );
				ne = rs.next();

				return myCenopeAlarIndispAsoc;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * Takes the Statement from the result set before closing it, then closes both.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	/**
	 * COUNT(*) always yields one row, so a single next() call is enough; a null or blank _where
	 * counts the whole table.
	 */
	public static long countByCriteria( Connection _connection, String _where ) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ALAR_INDISP_ASOC ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery( query );

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
	/**
	 * _columnName is placed into the SQL text; SUM over no rows gives SQL NULL, which getDouble
	 * returns as 0.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ALAR_INDISP_ASOC ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery( query );

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	/**
	 * Runs _function over _columnName and converts the result: BigDecimal becomes Double, and
	 * Timestamp becomes java.sql.Date with the same milliseconds. Other types pass through
	 * unchanged, and null is returned when there is no row or the value is NULL.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ALAR_INDISP_ASOC ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery( query );

		Object obj_result = null;

		if( ls_rs.next() )
		{
			obj_result = ls_rs.getObject( "CALCULATION" );

			if( obj_result instanceof java.math.BigDecimal )
			{
				obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue() );
			}
			else if( obj_result instanceof Timestamp )
			{
				obj_result = new Date( ((Timestamp)obj_result).getTime() );
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}
	/**
	 * MAX of any column, with the result typed as described in functionByCriteria.
	 */
	public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MAX" );
	}
	public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN" );
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_ALAR_INDISP_ASOC and stores it with setIdAsoc,
	 * which marks the key modified; if no row comes back, the key is left as it was.
	 */
	public void newId( Connection _connection )  throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();

			rs = st.executeQuery( "SELECT CENOPE_SEQ_ALAR_INDISP_ASOC.NEXTVAL FROM DUAL" );

			if(  rs.next() )
			{
				setIdAsoc( rs.getLong( 1 ) );
			}

			rs.close();
		}
		finally
		{
			if( st != null )
				st.close();
		}
	}
	/**
	 * Does the same as newId(Connection), but borrows a connection from the shared Pool and
	 * returns it in finally, even when the query fails.
	 */
	public void newId()  throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId( conn );
		}
		finally
		{
			if( conn != null )
				refPool.freeConnection( conn );
		}
	}
}
