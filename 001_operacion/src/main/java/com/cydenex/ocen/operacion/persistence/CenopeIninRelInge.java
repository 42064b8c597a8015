/*
 * Maps one row of table CENOPE_ININ_REL_INGE onto an object, keyed by ID_INCIDENCIA_INT and
 * ID_INCIDENCIA_GEN. Each of the five columns carries a value, a null flag and a modified flag.
 * Setters raise the modified flag, and insert and update build their SQL from only the modified
 * columns, while insertAll writes every column. OPTIMIST_LOCK works as a row version: both inserts
 * store 1, while update and delete match the in-memory value in their WHERE and raise
 * GcgcCorruptedRegisterException when no row matches. read, search and loadResultSet fill objects
 * from query results, the static count, sum, max and min helpers run aggregate queries over
 * caller-supplied condition text, and newId takes the next sequence value into ID_INCIDENCIA_INT.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeIninRelInge {

    /**
     * The placeholder order here must match the binding order in insertAll: both inner ids, then
     * user, then date, then lock.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_REL_INGE(ID_INCIDENCIA_INT,ID_INCIDENCIA_GEN,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    /**
     * Deletes only when both key columns and the version still match, so a row changed by another
     * writer since it was read is left in place.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_REL_INGE WHERE ID_INCIDENCIA_INT=? AND ID_INCIDENCIA_GEN=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_REL_INGE WHERE ID_INCIDENCIA_INT=? AND ID_INCIDENCIA_GEN=?";

	private long idIncidenciaInt;
	/**
	 * Null flags start true, so a new object reports every column as null until a setter or
	 * loadResultSet runs. Modified flags start false, so insert and update leave those columns out
	 * of their SQL.
	 */
	private boolean idIncidenciaIntNull = true;
	private boolean idIncidenciaIntModified = false;

	private long idIncidenciaGen;
	private boolean idIncidenciaGenNull = true;
	private boolean idIncidenciaGenModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdIncidenciaInt() {
		return idIncidenciaInt;
	}
	
	public void setIdIncidenciaInt( long _idIncidenciaInt ) {
		idIncidenciaInt = _idIncidenciaInt;
		idIncidenciaIntModified = true;
		idIncidenciaIntNull = false;
	}
	
	public void setNullIdIncidenciaInt() {
		// The value is zeroed but the field is still marked modified, so insert and update bind
		// SQL NULL for it instead of skipping the column.
		idIncidenciaInt = 0;
		idIncidenciaIntModified = true;
		idIncidenciaIntNull = true;
	}

	/**
	 * Delegates to sumByCriteria, so _where is pasted into the SQL as raw text, and an empty or
	 * null condition sums the whole table.
	 */
	public static double sumIdIncidenciaInt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INCIDENCIA_INT" );
	}

	public boolean isNullIdIncidenciaInt() {
		return idIncidenciaIntNull;
	}

	public long getIdIncidenciaGen() {
		return idIncidenciaGen;
	}
	
	public void setIdIncidenciaGen( long _idIncidenciaGen ) {
		idIncidenciaGen = _idIncidenciaGen;
		idIncidenciaGenModified = true;
		idIncidenciaGenNull = false;
	}
	
	public void setNullIdIncidenciaGen() {
		idIncidenciaGen = 0;
		idIncidenciaGenModified = true;
		idIncidenciaGenNull = true;
	}

	public static double sumIdIncidenciaGen(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INCIDENCIA_GEN" );
	}

	public boolean isNullIdIncidenciaGen() {
		return idIncidenciaGenNull;
	}

	public String getCodUsuarioAct() {
		// Callers never get null here: a null field and the stored text "null" both come back as
		// "", while isNullCodUsuarioAct still reports the real null state.
		if( codUsuarioAct == null )
			return "";

		// the literal text "null" is treated as an empty value
		if( codUsuarioAct.equals("null") )
			return "";

		return codUsuarioAct;
	}
	
	public void setCodUsuarioAct( String _codUsuarioAct ) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null counts as setting the column to NULL, the same as setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}
	
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	public void setFecHorAct( Date _fecHorAct ) {
		// The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag follows that helper's result. setFecHorActExtended below stores the
		// argument unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setFecHorActExtended( Date _fecHorAct ) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}
	
	public void setOptimistLock( long _optimistLock ) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK" );
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public CenopeIninRelInge()
	{
	}

	/**
	 * Every field is rebuilt through a setter, so all five modified flags in the copy end up true.
	 * The date goes through setFecHorActExtended, so the stored value is not passed through the
	 * helper again, and the user code goes through its getter, so a stored "null" text becomes "".
	 */
	public CenopeIninRelInge copy() {
		CenopeIninRelInge newObj;

		newObj = new CenopeIninRelInge();

		if( idIncidenciaIntNull ) 
			newObj.setNullIdIncidenciaInt();
		else
			newObj.setIdIncidenciaInt( getIdIncidenciaInt() );

		if( idIncidenciaGenNull ) 
			newObj.setNullIdIncidenciaGen();
		else
			newObj.setIdIncidenciaGen( getIdIncidenciaGen() );

		if( codUsuarioActNull ) 
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( getCodUsuarioAct() );

		if( fecHorActNull ) 
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended( getFecHorAct() );

		if( optimistLockNull ) 
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );

		return newObj;
	}

	public boolean insert( Connection _connection ) throws SQLException {
		
		// Holds a space before the first item and a comma after it. For example, with only
		// ID_INCIDENCIA_GEN and FEC_HOR_ACT modified, the columns become
		// "ID_INCIDENCIA_GEN","FEC_HOR_ACT","OPTIMIST_LOCK" and the values become ?,?,?.
		char cFirstTime = ' ';
		StringBuffer strColumns = new StringBuffer( 88 );
		StringBuffer strValues  = new StringBuffer( 15 );

		if( idIncidenciaIntModified ) {
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_INCIDENCIA_INT" );
			strColumns.append( '"' );

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime = ',';
		}

		if( idIncidenciaGenModified ) {
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_INCIDENCIA_GEN" );
			strColumns.append( '"' );

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime = ',';
		}

		if( codUsuarioActModified ) {
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "COD_USUARIO_ACT" );
			strColumns.append( '"' );

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime = ',';
		}

		if( fecHorActModified ) {
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "FEC_HOR_ACT" );
			strColumns.append( '"' );

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is added whatever the modified flags say, so every insert stores a version
		// and the statement never has an empty column list.
		strColumns.append( cFirstTime );
		strColumns.append( '"' );
		strColumns.append( "OPTIMIST_LOCK" );
		strColumns.append( '"' );

		strValues.append( cFirstTime );
		strValues.append( '?' );

		cFirstTime = ',';

		// The 44 only sizes the buffer for the fixed INSERT text around the two lists; it does not
		// limit the statement length.
		StringBuffer strSentence = new StringBuffer( (44+strColumns.length()+strValues.length()) );
		strSentence.append( "INSERT INTO CENOPE_ININ_REL_INGE(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );


		PreparedStatement ps = null;
		// The placeholder index advances only for columns that were added above, so the bindings
		// below must keep the same order and the same conditions as the column list.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( strSentence.toString() );
		
			if( idIncidenciaIntModified ) {
				if( idIncidenciaIntNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				else
					ps.setLong( iIndex, idIncidenciaInt );

				iIndex++;
			}
		
			if( idIncidenciaGenModified ) {
				if( idIncidenciaGenNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				else
					ps.setLong( iIndex, idIncidenciaGen );

				iIndex++;
			}
		
			if( codUsuarioActModified ) {
				if( codUsuarioActNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				else
					ps.setString( iIndex, codUsuarioAct );

				iIndex++;
			}
		
			if( fecHorActModified ) {
				if( fecHorActNull )
					ps.setNull( iIndex, java.sql.Types.DATE );
				else
					ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()) );

				iIndex++;
			}
		
			ps.setLong( iIndex, 1 );
			// Keeps the in-memory version equal to the stored 1, so a later update or delete on
			// this object matches the new row.
			setOptimistLock( 1 );

			ps.executeUpdate();
		}
		finally {
			if( ps != null )
				ps.close();
		}

		return true;
	}
		
    /**
     * Unlike insert, binds all five columns whatever the modified flags say. Columns never set go
     * in as NULL because their null flags start true.
     */
    public boolean insertAll( Connection _connection ) throws SQLException {

		PreparedStatement ps = null;
		
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL );

			if( idIncidenciaIntNull ) 
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			else
				ps.setLong( iIndex, idIncidenciaInt );

			iIndex++;
		
			if( idIncidenciaGenNull ) 
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			else
				ps.setLong( iIndex, idIncidenciaGen );

			iIndex++;
		
			if( codUsuarioActNull ) 
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			else
				ps.setString( iIndex, codUsuarioAct );

			iIndex++;
		
			if( fecHorActNull ) 
				ps.setNull( iIndex, java.sql.Types.DATE );
			else
				ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) );

			iIndex++;
		
			ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );

			ps.executeUpdate();
		}
		finally {
			if( ps != null )
				ps.close();
		}

		return true;
    }
		
		
	
	/**
	 * The SET list holds the modified columns plus OPTIMIST_LOCK, and the WHERE matches the key
	 * fields and the current version. If nothing is modified, no statement runs and the method
	 * still returns true.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		StringBuffer strSet = new StringBuffer( 98 );
		if( idIncidenciaIntModified ) {
			strSet.append( cFirstTime );
			strSet.append( "ID_INCIDENCIA_INT" );
			strSet.append( "=?" );

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( idIncidenciaGenModified ) {
			strSet.append( cFirstTime );
			strSet.append( "ID_INCIDENCIA_GEN" );
			strSet.append( "=?" );

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( codUsuarioActModified ) {
			strSet.append( cFirstTime );
			strSet.append( "COD_USUARIO_ACT" );
			strSet.append( "=?" );

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( fecHorActModified ) {
			strSet.append( cFirstTime );
			strSet.append( "FEC_HOR_ACT" );
			strSet.append( "=?" );

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append( cFirstTime );
		strSet.append( "OPTIMIST_LOCK" );
		strSet.append( "=?" );

		cFirstTime = ',';
	
		// OPTIMIST_LOCK alone does not count, so an object just loaded by read or search and left
		// unchanged issues no statement and keeps its version.
		if( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer( (102+strSet.length()) );
			strSentence.append( "UPDATE CENOPE_ININ_REL_INGE SET " );
			strSentence.append( strSet );
			strSentence.append( " WHERE " );
			strSentence.append( "ID_INCIDENCIA_INT" );
			strSentence.append( "=? AND " );
			strSentence.append( "ID_INCIDENCIA_GEN" );
			strSentence.append( "=? AND " );
			strSentence.append( "OPTIMIST_LOCK" );
			strSentence.append( "=?" );


			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement( strSentence.toString() );
			
				if( idIncidenciaIntModified ) {
					if( idIncidenciaIntNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC );
					else
						ps.setLong( iIndex, idIncidenciaInt );

					iIndex++;
				}
			
				if( idIncidenciaGenModified ) {
					if( idIncidenciaGenNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC );
					else
						ps.setLong( iIndex, idIncidenciaGen );

					iIndex++;
				}
			
				if( codUsuarioActModified ) {
					if( codUsuarioActNull )
						ps.setNull( iIndex, java.sql.Types.VARCHAR );
					else
						ps.setString( iIndex, codUsuarioAct );

					iIndex++;
				}
			
				if( fecHorActModified ) {
					if( fecHorActNull )
						ps.setNull( iIndex, java.sql.Types.DATE );
					else
						ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()) );

					iIndex++;
				}

				// the lock version cycles through 1..99
				if (optimistLock < 99) {
					// A version of 98 becomes 99, and 99 wraps to 1, so the stored value stays in
					// 1..99 once it has been written by this class.
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}

				ps.setLong( iIndex, lNextOptimistLock );
				iIndex++;

				// The WHERE binds the current key fields, so the row matched is the one whose keys
				// equal those values at call time, including any key changed through setters.
				ps.setLong( iIndex, idIncidenciaInt );
				iIndex++;
				ps.setLong( iIndex, idIncidenciaGen );
				iIndex++;
				ps.setLong( iIndex, optimistLock );
						
				// Zero rows means either no row has this key or another writer has already moved
				// its version on.
				if( ps.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_ININ_REL_INGE" );
			}
			finally {
				if( ps != null )
					ps.close();
			}
				
			// The version is advanced in memory only after the statement reports a matched row, so
			// a failed update leaves the object on its old version.
			setOptimistLock( lNextOptimistLock );
		}

		return true;
	}

	/**
	 * Binds both keys and the version with setLong, ignoring the null flags, so a null field is
	 * sent as its value 0.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;

		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_DELETE );

			ps.setLong( iIndex, idIncidenciaInt );
			iIndex++;
			ps.setLong( iIndex, idIncidenciaGen );
			iIndex++;
			ps.setLong( iIndex, optimistLock );

			if( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_ININ_REL_INGE" );
		}
		finally {
			if( ps != null )
				ps.close();
		}
			
		return true;
	}

	/**
	 * Returns null when no row has the given key pair. Closing the statement also closes its
	 * result set under JDBC rules.
	 */
	public static CenopeIninRelInge read( Connection _connection, long _idIncidenciaInt, long _idIncidenciaGen) throws SQLException {

		CenopeIninRelInge refCenopeIninRelInge = new CenopeIninRelInge();

		PreparedStatement ps = null;			
		ResultSet rs = null;

		int iIndex = 1;

		ps = _connection.prepareStatement( SQL_READ );

		ps.setLong( iIndex, _idIncidenciaInt );
		iIndex++;
		ps.setLong( iIndex, _idIncidenciaGen );
		iIndex++;

		rs = ps.executeQuery();

		if( rs.next() )
			refCenopeIninRelInge.loadResultSet(rs);
		else
			refCenopeIninRelInge = null;

		ps.close();

		return refCenopeIninRelInge;
	}

	/**
	 * wasNull is checked straight after each getter because it reflects only the last column read.
	 * Modified flags are left untouched, so a freshly read object writes nothing on update until a
	 * setter is called.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idIncidenciaInt = _rs.getLong("ID_INCIDENCIA_INT");
		idIncidenciaIntNull = _rs.wasNull();

		idIncidenciaGen = _rs.getLong("ID_INCIDENCIA_GEN");
		idIncidenciaGenNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// The column is fetched twice, and the second getDate is the read that wasNull then
		// checks. The value is copied into a new Date instead of keeping the driver's instance.
		if( _rs.getDate("FEC_HOR_ACT") != null )
			fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
		else
			fecHorAct = null;
		
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

	}

	/**
	 * The condition and ORDER BY text are appended as raw SQL, and blank or null parts are left
	 * out. The result is a Vector of fully loaded objects, which is empty when nothing matches.
	 */
	public static Vector search( Connection _connection, String _condition, String _orderBy ) throws SQLException {

		String query = "SELECT * FROM CENOPE_ININ_REL_INGE ";

		if( _condition != null && _condition.trim().length() > 0 )
			query += "WHERE " + _condition + " ";

		if( _orderBy != null && _orderBy.trim().length() > 0 )
			query += " ORDER BY " + _orderBy + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
       
		Vector myCenopeIninRelIngees = new Vector();

		while( ls_rs.next() ) {
			CenopeIninRelInge myCenopeIninRelInge = new CenopeIninRelInge();
			myCenopeIninRelInge.loadResultSet( ls_rs );

			myCenopeIninRelIngees.addElement( myCenopeIninRelInge );
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeIninRelIngees;
	}

	/**
	 * A COUNT(*) query always returns exactly one row, so the unchecked next() finds it; a
	 * condition matching nothing yields 0.
	 */
	public static long countByCriteria( Connection _connection , String _condition ) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_REL_INGE ";

		if( _condition != null && _condition.trim().length() > 0 )
			query += "WHERE " + _condition + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
		
	/**
	 * SUM over no matching rows is NULL, and getDouble returns 0 for SQL NULL, so an empty match
	 * gives 0.0 rather than an error.
	 */
	private static double sumByCriteria( Connection _connection, String _condition, String _columnName ) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_REL_INGE ";

		if( _condition != null && _condition.trim().length() > 0 )
			query += "WHERE " + _condition + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
				
	/**
	 * BigDecimal results become Double, and Timestamp results become java.sql.Date with the same
	 * milliseconds. Any other type is returned as the driver gives it, and the method returns null
	 * when there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria( Connection _connection, String _condition, String _columnName, String _function ) throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_REL_INGE ";

		if( _condition != null && _condition.trim().length() > 0 )
			query += "WHERE " + _condition + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		Object obj_result = null;

		if( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");

			if( obj_result instanceof BigDecimal )
				obj_result = Double.valueOf( ((BigDecimal)obj_result).doubleValue() );
			else
			if( obj_result instanceof Timestamp )
				obj_result = new Date( ((Timestamp)obj_result).getTime() );
		}
		
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria( Connection _connection, String _condition, String _columnName ) throws SQLException {
		return functionByCriteria( _connection, _condition, _columnName, "MAX" );
	}

	public static Object minByCriteria( Connection _connection, String _condition, String _columnName ) throws SQLException {
		return functionByCriteria( _connection, _condition, _columnName, "MIN" );
	}

	/**
	 * Reads CENOPE_SEQ_ININ_REL_INGE.NEXTVAL from DUAL on the given connection and stores it
	 * through setIdIncidenciaInt, which also marks the field modified for the next insert. If no
	 * row comes back, the id is left as it was.
	 */
	public void newId( Connection _connection ) throws SQLException {

		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;

		try {
								
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_REL_INGE.NEXTVAL FROM DUAL");

			if( rs.next() )
				setIdIncidenciaInt( rs.getLong(1) );

			rs.close();
		} finally {
			if( st != null )
				st.close();
		}
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence read and returns it in finally,
	 * even when the query throws.
	 */
	public void newId() throws SQLException {
		
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId( conn );
		}
		finally {
			if( conn != null )
				refPool.freeConnection( conn );
		}
	}
}
