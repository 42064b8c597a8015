/*
 * Maps one row of CENSHP_HISTORICO_DESCARGAS onto an object that holds, for each column, a value,
 * a null flag and a modified flag, and moves that row to and from a JDBC connection. Setters raise
 * the modified flag. insert and update build SQL that lists only the modified columns plus
 * OPTIMIST_LOCK, then bind parameters in that same column order, so the list-building blocks and
 * the binding blocks must stay in step. update and delete match on ID_HISTORIC together with the
 * lock value the object holds, and throw when no row matches. Static helpers run read, search,
 * count, sum, max and min queries, and newId fills ID_HISTORIC from a database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

// ----------------------------------------------------------
// Manages persistence of the table CENSHP_HISTORICO_DESCARGAS
// ----------------------------------------------------------
public class CenshpHistoricoDescargas 
{
	/**
	 * Placeholder order here fixes the binding order in insertAll: the seven data columns come
	 * first and OPTIMIST_LOCK is last, which differs from the order the fields are declared in.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENSHP_HISTORICO_DESCARGAS(ID_HISTORIC,ID_DESCARGA,STATUS,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)" ;
		
	/**
	 * Requires both the key and the lock value to match, so a row whose lock has moved on is left
	 * untouched and delete reports zero rows.
	 */
	private static final String SQL_DELETE = 
		"DELETE FROM CENSHP_HISTORICO_DESCARGAS WHERE ID_HISTORIC=? AND OPTIMIST_LOCK=?" ;

	/**
	 * Selects every column because loadResultSet looks them up by name.
	 */
	private static final String SQL_READ = 
		"SELECT * FROM CENSHP_HISTORICO_DESCARGAS WHERE ID_HISTORIC=?" ;

			
	// Column ID_HISTORIC
	private long idHistoric ;
	/**
	 * Starts true so that a new object reads as all-NULL until a setter or loadResultSet runs.
	 */
	private boolean idHistoricNull = true ;
	/**
	 * Only columns with this flag set go into the statements built by insert and update; insertAll
	 * ignores it.
	 */
	private boolean idHistoricModified = false ;
				
	// Column ID_DESCARGA
	private long idDescarga ;
	private boolean idDescargaNull = true ;
	private boolean idDescargaModified = false ;
				
	// Column STATUS
	private long status ;
	private boolean statusNull = true ;
	private boolean statusModified = false ;
				
	// Column FEC_HOR_ACT
	private Date fecHorAct ;
	private boolean fecHorActNull = true ;
	private boolean fecHorActModified = false ;
				
	// Column COD_USUARIO_ACT
	private String codUsuarioAct ;
	private boolean codUsuarioActNull = true ;
	private boolean codUsuarioActModified = false ;
				
	// Column OPTIMIST_LOCK
	private long optimistLock ;
	private boolean optimistLockNull = true ;
	private boolean optimistLockModified = false ;
				
	// Column FEC_HOR_CREACION
	private Date fecHorCreacion ;
	private boolean fecHorCreacionNull = true ;
	private boolean fecHorCreacionModified = false ;
				
	// Column PROGRAMA_ACT
	private String programaAct ;
	private boolean programaActNull = true ;
	private boolean programaActModified = false ;
				
	// Constructors
	public CenshpHistoricoDescargas() // Creates the object with all fields null
	{
	}

	// Setter and getter for column: ID_HISTORIC 
	public long getIdHistoric()
	{
		return idHistoric ;
	}

	public void setIdHistoric( long _idHistoric )
	{
		// Each non-null setter raises both flags together: the value becomes one to write, and it
		// cannot be NULL for a primitive.
		idHistoric = _idHistoric ;
		idHistoricModified = true ;
        idHistoricNull = false ;
	}

	public void setNullIdHistoric()
	{
		// Resets the value to 0 but keeps modified true, so insert and update bind SQL NULL for
		// this column instead of leaving it out.
		idHistoric = 0 ;
		idHistoricModified = true ;
        idHistoricNull = true ;
	}

    /**
     * Delegates to sumByCriteria with a fixed column name; _where is SQL text placed after WHERE
     * as given, and a null or blank _where sums the whole table.
     */
    public static double sumIdHistoric (Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_HISTORIC");
    }

	public boolean isNullIdHistoric()
	{
		return idHistoricNull;
	}				

	// Setter and getter for column: ID_DESCARGA 
	public long getIdDescarga()
	{
		return idDescarga ;
	}

	public void setIdDescarga( long _idDescarga )
	{
		idDescarga = _idDescarga ;
		idDescargaModified = true ;
        idDescargaNull = false ;
	}

	public void setNullIdDescarga()
	{
		idDescarga = 0 ;
		idDescargaModified = true ;
        idDescargaNull = true ;
	}

    public static double sumIdDescarga (Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DESCARGA");
    }

	public boolean isNullIdDescarga()
	{
		return idDescargaNull;
	}				

	// Setter and getter for column: STATUS 
	public long getStatus()
	{
		return status ;
	}

	public void setStatus( long _status )
	{
		status = _status ;
		statusModified = true ;
        statusNull = false ;
	}

	public void setNullStatus()
	{
		status = 0 ;
		statusModified = true ;
        statusNull = true ;
	}

    public static double sumStatus (Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "STATUS");
    }

	public boolean isNullStatus()
	{
		return statusNull;
	}				

	// Setter and getter for column: FEC_HOR_ACT 
	public Date getFecHorAct()
	{
		return fecHorAct ;
	}

	public void setFecHorAct( Date _fecHorAct )
	{
		fecHorAct = _fecHorAct ;
  		fecHorActModified = true ;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullFecHorAct.
        fecHorActNull = fecHorAct == null ;
	}

	/**
	 * Same body as setFecHorAct: value, modified flag and null flag are set identically.
	 */
	public void setFecHorActExtended( Date _fecHorAct )
	{
		fecHorAct = _fecHorAct ;
  		fecHorActModified = true ;
         fecHorActNull = fecHorAct == null ;
	}
	public void setNullFecHorAct()
	{
		fecHorAct = null ;
		fecHorActModified = true ;
        fecHorActNull = true ;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}				

	// Setter and getter for column: COD_USUARIO_ACT 
	public String getCodUsuarioAct()
	{
		// Returns "" both for a Java null and for the literal text "null"; isNullCodUsuarioAct
		// still tells whether the column is NULL.
		if ( codUsuarioAct == null ) return "" ;
		if ( codUsuarioAct.equals( "null" ) ) return "" ;
		return codUsuarioAct ;
	}

	public void setCodUsuarioAct( String _codUsuarioAct )
	{
		codUsuarioAct = _codUsuarioAct ;
  		codUsuarioActModified = true ;
        // Passing null is equivalent to setNullCodUsuarioAct; an empty string is stored and is not
        // treated as NULL.
        codUsuarioActNull = codUsuarioAct == null ;
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null ;
		codUsuarioActModified = true ;
        codUsuarioActNull = true ;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}				

	// Setter and getter for column: OPTIMIST_LOCK 
	public long getOptimistLock()
	{
		return optimistLock ;
	}

	public void setOptimistLock( long _optimistLock )
	{
		optimistLock = _optimistLock ;
		optimistLockModified = true ;
        optimistLockNull = false ;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0 ;
		optimistLockModified = true ;
        optimistLockNull = true ;
	}

    public static double sumOptimistLock (Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}				

	// Setter and getter for column: FEC_HOR_CREACION 
	public Date getFecHorCreacion()
	{
		return fecHorCreacion ;
	}

	public void setFecHorCreacion( Date _fecHorCreacion )
	{
		fecHorCreacion = _fecHorCreacion ;
  		fecHorCreacionModified = true ;
        fecHorCreacionNull = fecHorCreacion == null ;
	}

	public void setFecHorCreacionExtended( Date _fecHorCreacion )
	{
		fecHorCreacion = _fecHorCreacion ;
  		fecHorCreacionModified = true ;
         fecHorCreacionNull = fecHorCreacion == null ;
	}
	public void setNullFecHorCreacion()
	{
		fecHorCreacion = null ;
		fecHorCreacionModified = true ;
        fecHorCreacionNull = true ;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}				

	// Setter and getter for column: PROGRAMA_ACT 
	public String getProgramaAct()
	{
		// Like getCodUsuarioAct: null and the text "null" both come back as "", so callers must
		// use isNullProgramaAct to detect NULL.
		if ( programaAct == null ) return "" ;
		if ( programaAct.equals( "null" ) ) return "" ;
		return programaAct ;
	}

	public void setProgramaAct( String _programaAct )
	{
		programaAct = _programaAct ;
  		programaActModified = true ;
        programaActNull = programaAct == null ;
	}

	public void setNullProgramaAct()
	{
		programaAct = null ;
		programaActModified = true ;
        programaActNull = true ;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}				

				
		
	/**
	* Copy the object, field by field.
	* CenshpHistoricoDescargas is the CenshpHistoricoDescargas returned.
	*/
	public CenshpHistoricoDescargas copy()
	{
		// Goes through the public setters, so every column of the copy ends up marked modified
		// whatever the source's flags were; a later insert on the copy therefore lists every
		// column. The Date fields are shared by reference, because the getter returns the stored
		// object and the setter stores it.
		CenshpHistoricoDescargas newObj = new CenshpHistoricoDescargas() ;

		if ( this.idHistoricNull )
			newObj.setNullIdHistoric() ;
		else
			newObj.setIdHistoric ( this.getIdHistoric() ) ;

		if ( this.idDescargaNull )
			newObj.setNullIdDescarga() ;
		else
			newObj.setIdDescarga ( this.getIdDescarga() ) ;

		if ( this.statusNull )
			newObj.setNullStatus() ;
		else
			newObj.setStatus ( this.getStatus() ) ;

		if ( this.fecHorActNull )
			newObj.setNullFecHorAct() ;
		else
			newObj.setFecHorAct ( this.getFecHorAct() ) ;

		// The value goes through getCodUsuarioAct, so a stored text "null" arrives in the copy as
		// "".
		if ( this.codUsuarioActNull )
			newObj.setNullCodUsuarioAct() ;
		else
			newObj.setCodUsuarioAct ( this.getCodUsuarioAct() ) ;

		if ( this.optimistLockNull )
			newObj.setNullOptimistLock() ;
		else
			newObj.setOptimistLock ( this.getOptimistLock() ) ;

		if ( this.fecHorCreacionNull )
			newObj.setNullFecHorCreacion() ;
		else
			newObj.setFecHorCreacion ( this.getFecHorCreacion() ) ;

		if ( this.programaActNull )
			newObj.setNullProgramaAct() ;
		else
			newObj.setProgramaAct ( this.getProgramaAct() ) ;

				
		return newObj ;
	}

	/**
	* Insert the values of the object in the database.
	* Modified columns are inserted as values, null ones as NULL.
	* Unmodified columns are ignored, leaving their default in database.
	* The optimistlock is inserted as 1 and set in the object.
	* @return true if inserted succesfully
	*/
	public boolean insert( Connection _connection ) throws SQLException 
	{
		// Next JDBC parameter position (1-based), advanced once for each modified column that gets
		// bound.
		int iIndex = 1 ;
		// Initial capacities are sizing hints only; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(119) ;
		StringBuffer strValues = new StringBuffer(24) ;
		// Separator placed before each column: a space for the first one, then a comma. This
		// avoids a trailing or leading comma without any extra checks.
		char    cFirstTime = ' ' ;

		// When no caller has set FEC_HOR_ACT, it is stamped with the current time. That call also
		// marks it modified, so this column is always inserted.
		if ( ! fecHorActModified )
			setFecHorAct( new Date(System.currentTimeMillis()) );

		// Same default for the creation date, which is therefore also always part of the INSERT.
		if ( ! fecHorCreacionModified )
			setFecHorCreacion( new Date(System.currentTimeMillis()) );


		/******************************************************************************
		* Adding columns and values, of the form "<column>,?", to INSERT sentence.
		* ...Colum "ID_HISTORIC in table CENSHP_HISTORICO_DESCARGAS
		********************************************************************************/
        if ( idHistoricModified ) 
        {
            strColumns.append(cFirstTime) ;
            // Column names are wrapped in double quotes, so they are sent as quoted identifiers.
            strColumns.append('"') ;
            strColumns.append("ID_HISTORIC") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "ID_DESCARGA in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        if ( idDescargaModified ) 
        {
            strColumns.append(cFirstTime) ;
            strColumns.append('"') ;
            strColumns.append("ID_DESCARGA") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "STATUS in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        if ( statusModified ) 
        {
            strColumns.append(cFirstTime) ;
            strColumns.append('"') ;
            strColumns.append("STATUS") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "FEC_HOR_ACT in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        if ( fecHorActModified ) 
        {
            strColumns.append(cFirstTime) ;
            strColumns.append('"') ;
            strColumns.append("FEC_HOR_ACT") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "COD_USUARIO_ACT in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        if ( codUsuarioActModified ) 
        {
            strColumns.append(cFirstTime) ;
            strColumns.append('"') ;
            strColumns.append("COD_USUARIO_ACT") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "FEC_HOR_CREACION in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        if ( fecHorCreacionModified ) 
        {
            strColumns.append(cFirstTime) ;
            strColumns.append('"') ;
            strColumns.append("FEC_HOR_CREACION") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "PROGRAMA_ACT in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        if ( programaActModified ) 
        {
            strColumns.append(cFirstTime) ;
            strColumns.append('"') ;
            strColumns.append("PROGRAMA_ACT") ;
            strColumns.append('"') ;

            strValues.append(cFirstTime) ;
            strValues.append('?') ;
            cFirstTime = ',' ;
        }

        /******************************************************************************
        * Adding columns and values, of the form "<column>,?", to INSERT sentence.
        * ...Colum "OPTIMIST_LOCK in table CENSHP_HISTORICO_DESCARGAS
        ********************************************************************************/
        strColumns.append(cFirstTime) ;
        // OPTIMIST_LOCK is appended whatever its flag says, and always last. With only the two ids
        // set, the text becomes `
        // "ID_HISTORIC","ID_DESCARGA","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK"` with
        // values ` ?,?,?,?,?`.
        strColumns.append('"') ;
        strColumns.append("OPTIMIST_LOCK") ;
        strColumns.append('"') ;

        strValues.append(cFirstTime) ;
        strValues.append('?') ;
        cFirstTime = ',' ;

		// 50 covers the fixed INSERT text around the two lists; it is a capacity hint, not a
		// limit.
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length()) ;
		strSentence.append("INSERT INTO CENSHP_HISTORICO_DESCARGAS(") ;
		strSentence.append(strColumns) ;
		strSentence.append(") VALUES (") ;
		strSentence.append(strValues) ;
		strSentence.append(")");

		PreparedStatement ps = null ;
		try 
		{
			ps = _connection.prepareStatement(strSentence.toString()) ;
  		// The binding blocks must follow exactly the same column order and conditions as the list
  		// built above, or values land in the wrong columns.
  		if ( idHistoricModified  ) 
  		{
			if ( idHistoricNull )
				ps.setNull( iIndex, Types.NUMERIC ) ;
			else
				ps.setLong( iIndex, idHistoric) ;
			iIndex++ ; 
		}

  		if ( idDescargaModified  ) 
  		{
			if ( idDescargaNull )
				ps.setNull( iIndex, Types.NUMERIC ) ;
			else
				ps.setLong( iIndex, idDescarga) ;
			iIndex++ ; 
		}

  		if ( statusModified  ) 
  		{
			if ( statusNull )
				ps.setNull( iIndex, Types.NUMERIC ) ;
			else
				ps.setLong( iIndex, status) ;
			iIndex++ ; 
		}

  		if ( fecHorActModified  ) 
  		{
			if ( fecHorActNull )
				ps.setNull( iIndex, Types.DATE ) ;
			else
				ps.setTimestamp( iIndex, new Timestamp ( fecHorAct.getTime() ) ) ;
			iIndex++ ; 
		}

  		if ( codUsuarioActModified  ) 
  		{
			if ( codUsuarioActNull )
				ps.setNull( iIndex, Types.VARCHAR ) ;
			else
				ps.setString( iIndex, codUsuarioAct) ;
			iIndex++ ; 
		}

  		if ( fecHorCreacionModified  ) 
  		{
			if ( fecHorCreacionNull )
				ps.setNull( iIndex, Types.DATE ) ;
			else
				ps.setTimestamp( iIndex, new Timestamp ( fecHorCreacion.getTime() ) ) ;
			iIndex++ ; 
		}

  		if ( programaActModified  ) 
  		{
			if ( programaActNull )
				ps.setNull( iIndex, Types.VARCHAR ) ;
			else
				ps.setString( iIndex, programaAct) ;
			iIndex++ ; 
		}

		// iIndex now points at the final placeholder; the lock is always written as 1, whatever
		// the field held before.
		ps.setLong( iIndex, 1) ;

			// The object's lock is set to 1 before executeUpdate runs, so it already holds 1 even
			// if the statement then throws.
			this.setOptimistLock(1) ;
			ps.executeUpdate() ;
		}

		finally
		{
			// Closing happens in finally, so the statement is released whether the insert succeeds
			// or throws.
			if ( ps != null ) ps.close() ;
		}
		// Always true; any failure reaches the caller as an SQLException instead.
		return true ;
	}

	/**
	* Insert the values of the object in the database.
	* All columns are inserted. Columns with null value are inserted as NULL.
	* The optimistlock is inserted as 1 and set in the object.
	* @return true if inserted succesfully
	*/
	public boolean insertAll( Connection _connection ) throws SQLException 
	{
		int iIndex = 1 ;

		PreparedStatement ps = null ;
		try 
		{
			// Binds all eight placeholders in the order of SQL_INSERT_ALL. Unlike insert, modified
			// flags are ignored and no timestamps are defaulted, so unset dates are written as
			// NULL.
			ps = _connection.prepareStatement(SQL_INSERT_ALL) ;
		
			if ( idHistoricNull )
				ps.setNull( iIndex, Types.NUMERIC ) ;
			else
				ps.setLong( iIndex, idHistoric ) ;
			iIndex++ ;

			if ( idDescargaNull )
				ps.setNull( iIndex, Types.NUMERIC ) ;
			else
				ps.setLong( iIndex, idDescarga ) ;
			iIndex++ ;

			if ( statusNull )
				ps.setNull( iIndex, Types.NUMERIC ) ;
			else
				ps.setLong( iIndex, status ) ;
			iIndex++ ;

			if ( fecHorActNull )
				ps.setNull( iIndex, Types.DATE ) ;
			else
				ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) ) ;
			iIndex++ ;

			if ( codUsuarioActNull )
				ps.setNull( iIndex, Types.VARCHAR ) ;
			else
				ps.setString( iIndex, codUsuarioAct ) ;
			iIndex++ ;

			if ( fecHorCreacionNull )
				ps.setNull( iIndex, Types.DATE ) ;
			else
				ps.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime() ) ) ;
			iIndex++ ;

			if ( programaActNull )
				ps.setNull( iIndex, Types.VARCHAR ) ;
			else
				ps.setString( iIndex, programaAct ) ;
			iIndex++ ;

			// The eighth placeholder, OPTIMIST_LOCK, is always 1 for a new row.
			ps.setLong( iIndex, 1 ) ;

			this.setOptimistLock(1) ;
			ps.executeUpdate() ;
		}

		finally
		{
			if ( ps != null ) ps.close() ;
		}
		return true ;
	}

	

	/**
	* Update the object in the database.
	* Columns modified of the object are updated as values.
	* Unmodified columns are ignored.
	* The optimistlock is increased in the database and in the object
	* @return true if updated succesfully
	* @exception GcgcCorruptedRegisterException if no row matches the key and the optimistlock
	* @exception SQLException if there are communication problems or table being update
	* has been deleted or doesn't exists
	*/

	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException 
	{
		int iIndex = 1 ;
		StringBuffer strSet = new StringBuffer(135) ;
		char    cFirstTime = ' ' ;
		boolean hasColumnToUpdate = false ;
		// Always overwritten before it is read; the initial 1 only gives the variable a value on
		// every path.
		long lNextOptimistLock = 1 ; // Initial value to avoid compiler complaints

		// Every update restamps FEC_HOR_ACT with the current time unless the caller set it
		// explicitly. This also guarantees at least one modified column, so hasColumnToUpdate
		// always ends up true.
		if ( ! fecHorActModified )
			setFecHorAct( new Date(System.currentTimeMillis()) );

		// The creation date is stamped only when it was neither set nor loaded. A row read with a
		// non-null creation date keeps its stored value, because its modified flag stays false.
		if ( ! fecHorCreacionModified && fecHorCreacionNull )
			setFecHorCreacion( new Date(System.currentTimeMillis()) );


		if ( idHistoricModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("ID_HISTORIC") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		if ( idDescargaModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("ID_DESCARGA") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		if ( statusModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("STATUS") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		if ( fecHorActModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("FEC_HOR_ACT") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		if ( codUsuarioActModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("COD_USUARIO_ACT") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		if ( fecHorCreacionModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("FEC_HOR_CREACION") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		if ( programaActModified ) 
		{
			strSet.append(cFirstTime) ;
			strSet.append("PROGRAMA_ACT") ;
			strSet.append("=?") ;
			cFirstTime = ',' ;
			hasColumnToUpdate = true ;
		}
		// OPTIMIST_LOCK is always the last SET item. Here cFirstTime is already a comma, because
		// FEC_HOR_ACT was always added before it.
		strSet.append(cFirstTime) ;
		strSet.append("OPTIMIST_LOCK") ;
		strSet.append("=?") ;

		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer(78 + strSet.length()) ;
			strSentence.append("UPDATE CENSHP_HISTORICO_DESCARGAS SET ") ;
			strSentence.append(strSet) ;
			// The two WHERE placeholders follow the SET placeholders, so they take the last two
			// parameter positions.
			strSentence.append(" WHERE ID_HISTORIC=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null ;
			try
			{
  				ps = _connection.prepareStatement(strSentence.toString()) ;
  			if ( idHistoricModified  ) 
  			{
						if ( idHistoricNull )
							ps.setNull( iIndex, Types.NUMERIC ) ;
						else
							ps.setLong( iIndex, idHistoric) ;
					iIndex++ ; 
			}

  			if ( idDescargaModified  ) 
  			{
						if ( idDescargaNull )
							ps.setNull( iIndex, Types.NUMERIC ) ;
						else
							ps.setLong( iIndex, idDescarga) ;
					iIndex++ ; 
			}

  			if ( statusModified  ) 
  			{
						if ( statusNull )
							ps.setNull( iIndex, Types.NUMERIC ) ;
						else
							ps.setLong( iIndex, status) ;
					iIndex++ ; 
			}

  			if ( fecHorActModified  ) 
  			{
						if ( fecHorActNull )
							ps.setNull( iIndex, Types.DATE ) ;
						else
							ps.setTimestamp( iIndex, new Timestamp ( fecHorAct.getTime() ) ) ;
					iIndex++ ; 
			}

  			if ( codUsuarioActModified  ) 
  			{
						if ( codUsuarioActNull )
							ps.setNull( iIndex, Types.VARCHAR ) ;
						else
							ps.setString( iIndex, codUsuarioAct) ;
					iIndex++ ; 
			}

  			if ( fecHorCreacionModified  ) 
  			{
						if ( fecHorCreacionNull )
							ps.setNull( iIndex, Types.DATE ) ;
						else
							ps.setTimestamp( iIndex, new Timestamp ( fecHorCreacion.getTime() ) ) ;
					iIndex++ ; 
			}

  			if ( programaActModified  ) 
  			{
						if ( programaActNull )
							ps.setNull( iIndex, Types.VARCHAR ) ;
						else
							ps.setString( iIndex, programaAct) ;
					iIndex++ ; 
			}


				// Cycles the lock value inside 1..99: for example 5 becomes 6, and 99 or anything
				// higher wraps back to 1.
				if ( optimistLock < 99 )
				{
					lNextOptimistLock = optimistLock + 1 ;
				}
				else
				{
					lNextOptimistLock = 1 ;
				}

				// The new lock value fills the SET placeholder; the old value, still in the field,
				// goes to the WHERE clause below.
				ps.setLong( iIndex, lNextOptimistLock ) ;
				iIndex++ ;

  			// The row is located by the key and lock as they are held in the object at this
  			// moment.
  			ps.setLong(iIndex, idHistoric) ;
			iIndex++ ;
  			ps.setLong(iIndex, optimistLock) ;
				// Zero rows means the key is missing or the row's OPTIMIST_LOCK no longer equals
				// the object's. The object's lock is then left at its old value, because the throw
				// skips the assignment after the finally block.
				if ( ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENSHP_HISTORICO_DESCARGAS" ) ;
			}
			finally
			{
				if ( ps != null) ps.close() ;
			}
	
			// Establish the optimistlocks
			this.setOptimistLock( lNextOptimistLock ) ;
		}

		// Also returns true without touching the database when nothing was flagged, though the
		// timestamp default above makes that path unreachable.
		return true ;
	}

	

	/**
	* Delete a row corresponding to the object.
	* Delete fails if the optimistlock in the database differs from the object's
	* @return true if delete success 
	* @exception GcgcCorruptedRegisterException if no row matches the key and the optimistlock
	* @exception SQLException if there are communication problems or table being delete
	* has been deleted or doesn't exists
	*/
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException 
	{
		int iIndex = 1 ;
		PreparedStatement ps = null ;

		try 
		{
			// Example: the object was read with lock 3 and another update has since moved the row
			// to 4; zero rows match and the exception is raised. The object's fields are not
			// cleared after a successful delete.
			ps = _connection.prepareStatement(SQL_DELETE) ;
			ps.setLong( iIndex, idHistoric) ;
			iIndex++ ;
			ps.setLong( iIndex, optimistLock) ;
			if ( ps.executeUpdate() == 0) 
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENSHP_HISTORICO_DESCARGAS" ) ;
		}

		finally
		{
			if ( ps != null) ps.close() ;
		}
		return true ;
	}


	/**
	* Read a CenshpHistoricoDescargas object from database given the primary key.
	* @return the object read, or null if the object doesn't exists
	*/
	public static CenshpHistoricoDescargas read( Connection _connection, long _idHistoric ) throws SQLException 
	{
		// A fresh object is filled from the first matching row; its modified flags all stay false,
		// since loadResultSet does not touch them.
		CenshpHistoricoDescargas refCenshpHistoricoDescargas = new CenshpHistoricoDescargas() ;
		PreparedStatement ps = null ;
		ResultSet rs = null ;
		int iIndex = 1 ;

		ps = _connection.prepareStatement(SQL_READ) ;
		ps.setLong( iIndex, _idHistoric ) ;
		iIndex++ ; 
		rs = ps.executeQuery() ;
		// Only the first row is used, as ID_HISTORIC is the lookup key.
		if ( rs.next() ) 
			refCenshpHistoricoDescargas.loadResultSet( rs ) ;
		else
			refCenshpHistoricoDescargas = null ;
		
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close() ;
		return refCenshpHistoricoDescargas ;
	}

	
	/**
	* Load the object with the values inside a RowSet
	* Do not forward or backward the RowSet
	* Values are got by column name
	*/
	public void loadResultSet ( ResultSet _rs ) throws SQLException 
	{
		// getLong returns 0 for SQL NULL, so each wasNull() call must come right after its own
		// getter to record whether the column was NULL.
		idHistoric=  _rs.getLong( "ID_HISTORIC" ) ; 
		idHistoricNull = _rs.wasNull() ; 
		idDescarga=  _rs.getLong( "ID_DESCARGA" ) ; 
		idDescargaNull = _rs.wasNull() ; 
		status=  _rs.getLong( "STATUS" ) ; 
		statusNull = _rs.wasNull() ; 

		// Nullable column Date:
		if ( ( _rs.getTimestamp( "FEC_HOR_ACT" ) ) != null ) 
			fecHorAct = new Date( ( _rs.getTimestamp( "FEC_HOR_ACT" ) ).getTime() ) ;
		else
			fecHorAct = null ;

		
		// wasNull() reflects the last getTimestamp call above, so the flag matches the branch just
		// taken.
		fecHorActNull = _rs.wasNull() ; 

		// Nullable column String:
		codUsuarioAct= _rs.getString( "COD_USUARIO_ACT" ) ; 
		codUsuarioActNull = _rs.wasNull() ; 
		// The lock read here is what later update and delete calls compare against, so an object
		// must be loaded from the row before it can be changed or removed.
		optimistLock=  _rs.getLong( "OPTIMIST_LOCK" ) ; 
		optimistLockNull = _rs.wasNull() ; 

		// Nullable column Date:
		if ( ( _rs.getTimestamp( "FEC_HOR_CREACION" ) ) != null ) 
			fecHorCreacion = new Date( ( _rs.getTimestamp( "FEC_HOR_CREACION" ) ).getTime() ) ;
		else
			fecHorCreacion = null ;

		
		// As with FEC_HOR_ACT, the Timestamp is turned into a java.sql.Date that keeps the full
		// millisecond value.
		fecHorCreacionNull = _rs.wasNull() ; 

		// Nullable column String:
		programaAct= _rs.getString( "PROGRAMA_ACT" ) ; 
		programaActNull = _rs.wasNull() ; 
	}

	
	/**
	 * Returns a raw Vector holding one new object per row, in database order unless _sort is
	 * given. Null or blank _where and _sort are skipped; otherwise they are placed into the SQL
	 * text as written.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSHP_HISTORICO_DESCARGAS ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " "; 
		if ( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " "; 

		Statement   myStatement = _connection.createStatement();
		ResultSet   ls_rs = myStatement.executeQuery(query);
		// Stays empty when no row matches; null is never returned.
		Vector     myCenshpHistoricoDescargases = new Vector();

		while ( ls_rs.next() ) 
		{
           CenshpHistoricoDescargas myCenshpHistoricoDescargas = new CenshpHistoricoDescargas();
           myCenshpHistoricoDescargas.loadResultSet(ls_rs);
           myCenshpHistoricoDescargases.addElement(myCenshpHistoricoDescargas); 
        }
         
		// Closes only on normal completion; the Statement is also closed after the loop.
		ls_rs.close();
		myStatement.close();
		return myCenshpHistoricoDescargases;
	}


	public static long countByCriteria(Connection _connection, String _where ) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_HISTORICO_DESCARGAS ";
		// Blank or null criteria count the whole table.
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " "; 

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) without GROUP BY always yields exactly one row, so next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}


	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// The column name is placed into the SQL text as given, so it must be a valid column
		// expression for this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_HISTORICO_DESCARGAS ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " "; 

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM over no rows gives one row holding NULL, and getDouble turns that into 0.0, so "no
		// rows" and "sum of zero" both return 0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble( "SUMATORY" );

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}


	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// Both _function and _columnName are pasted into the SELECT, so any single-argument
		// aggregate the database accepts can be used.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_HISTORICO_DESCARGAS ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " "; 

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Stays null when no row comes back, and also when the aggregate itself is NULL, for
		// example MAX over no rows.
		if (ls_rs.next()) 
		{
			obj_result = ls_rs.getObject( "CALCULATION" );
			// Numeric results arrive as Double and timestamps as java.sql.Date; any other type is
			// returned as the driver gave it.
			if ( obj_result instanceof BigDecimal )
				obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
			else
				if ( obj_result instanceof Timestamp )
					obj_result = new Date( ((Timestamp)obj_result).getTime() );
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Works on any column, so callers must cast the Object by the column's type: Double for
		// numbers, Date for date columns, String for text.
		return functionByCriteria( _connection, _where, _columnName, "MAX" );
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MIN" );
	}


    /**
    * Get an unique code (id)
    */
    public void newId( Connection _connection ) throws SQLException
    {
        Connection conn = null;
        ResultSet rs   = null ;
        Statement st   = null ;

        try 
        {
            st = _connection.createStatement() ;
            // Fetches the next value of the sequence through a one-row dual query, using the
            // caller's connection.
            rs = st.executeQuery ("SELECT CENSHP_SEQ_HISTORICO_DESCARGAS.NEXTVAL FROM DUAL") ;
            if (rs.next() )
            {
                // Marks ID_HISTORIC modified, so a following insert includes it; if no row came
                // back, the id is left unchanged.
                this.setIdHistoric( rs.getLong (1) ) ;
            }
            rs.close() ;
        }
        finally
        {
            // Closing the statement also releases its ResultSet if the query threw before
            // rs.close() was reached.
            if ( st != null ) st.close() ;
        }
    }

    public void newId() throws SQLException
    {
        // Borrows a connection from the shared Pool singleton just for the sequence fetch,
        // separate from any connection later used for insert.
        Pool refPool = Pool.getInstance() ;
        Connection conn = null ;
        try
        {
            conn = refPool.getConnection () ;
            newId(conn) ;
        }
        finally
        {
            // The connection goes back to the pool in finally, even when the query fails.
            if ( conn != null ) refPool.freeConnection(conn) ;
        }
    }
}
