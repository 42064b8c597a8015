/*
 * Checks whether an element is still referenced before it is deleted, by running fourteen
 * read-only count queries, each bound to an identifier from its own argument block. A caller
 * supplies the blocks through init or the three-argument execute, then calls execute. Execute
 * closes any earlier statements, checks the block count, obtains a connection, prepares all
 * fourteen statements and runs them in a fixed order. Results are kept as pairs of query name and
 * ResultSet in vResultSet, read by position through getResults or by query name through
 * getResultSet. The statements and pooled connection stay open after execute so the ResultSets
 * remain readable, until closeStatements releases them; setConnection replaces the pool with a
 * caller-owned connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** 
 * DeleteElementsCheckFis
 * 
 * Counts the records that reference an element, so it can be checked whether the element may be deleted.
 */
public class CENOPE_DeleteElementsCheckFis implements IExecutorMethod
{
	/**
	 * Accumulates error text from the latest close or connection step; openConnections,
	 * closeConnections and closeStatements each reset it before appending, so it only ever
	 * describes the most recent call.
	 */
	private  String strError = null;
	private  String strMethodName = null;
	/**
	 * Fourteen argument blocks, one per query, in the order executeQuerys reads them; each block
	 * must be a Vector holding exactly one String identifier.
	 */
	private  Vector vArguments = null;
	/**
	 * Null until the first execute succeeds; then fourteen two-element Vectors, each with the
	 * query name at index 0 and its open ResultSet at index 1. A failed run leaves the previous
	 * value in place.
	 */
	private  Vector vResultSet = null;
	/**
	 * Once true it is never cleared, so openConnections and closeConnections skip the pool for the
	 * rest of this object's life and the caller keeps ownership of the connection.
	 */
	private  boolean bSetConnection = false;

	// Prepared statements fields
	private  PreparedStatement psLibRegs = null;
	/**
	 * Each statement is created by prepare on conndbcenope and closed and nulled by
	 * closeStatements; under JDBC, closing a statement also closes the ResultSet it produced, so
	 * results must be read before that close.
	 */
	private  PreparedStatement psIncidGen = null;
	private  PreparedStatement psIndisp = null;
	private  PreparedStatement psDescargos = null;
	private  PreparedStatement psIncInternas = null;
	private  PreparedStatement psSecComplejas = null;
	private  PreparedStatement psDescargosInternos = null;
	private  PreparedStatement psPermTrab = null;	
	private  PreparedStatement psInstantPower = null;
	private  PreparedStatement psCausa = null;
	private  PreparedStatement psDispositionElem = null;
	private  PreparedStatement psVertidos = null;
	private  PreparedStatement psIndispInstal = null;
	private  PreparedStatement psDescargosRed = null;


	// Connection
	private  Pool refPool = Pool.getInstance();
	/**
	 * Holds either a pooled connection taken by openConnections or the caller's connection from
	 * setConnection; all fourteen statements are prepared on it.
	 */
	private  Connection conndbcenope = null;
	
	/*----------------------- PUBLIC INTERFACE -----------------------------*/
	
   /**
	* Inits class fields.
	*/
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		// Only the method name and argument blocks are kept; prepare and executeQuerys read
		// vArguments, so this or the three-argument execute must run before execute without
		// arguments.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	* Set the connection for this object
	*/
	public void setConnection( java.sql.Connection conn )
	{
		// A null connection is ignored, leaving the current connection and pool mode as they were.
		if( conn != null )
		{
			// Release any pooled connection before using the given one
			closeConnections();

			conndbcenope = conn;
			// The flag is set only after closeConnections has run, because closeConnections skips
			// the pool once it is true; setting it first would leave a pooled connection
			// unreturned.
			bSetConnection = true;
		}
	}

   /**
	* Obtains the maximum number of records.
	*/
	public Vector getMaxNumberOfRecords( )
	{
		// One Integer per query, all zero, in the same order as the result blocks, giving fourteen
		// entries to match the fourteen argument blocks prepare requires.
		Vector vMaxNumberOfRecords = new Vector(14);
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 2, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 3, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 4, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 5, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 6, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 7, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 8, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 9, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 10, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 11, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 12, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 13, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	* Gets one ResultSet, for the specified query name
	*/
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Maps each query name to its fixed position in vResultSet and returns the ResultSet at
		// index 1 of that block; it depends on execute having filled vResultSet. Example:
		// CENOPE_EQ_DELETE_VERTIDOS returns block 11, the count of rows whose
		// COD_ELEMENTO_AFECTADO matches argument block 11, and a name outside the fourteen ends in
		// NameNotFoundException.
		if( strQueryName.equals("CENOPE_EQ_DELETE_LIB_REGS") )
		{
			return(ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_INCID_GEN") )
		{
			return(ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_INDISP") )
		{
			return(ResultSet) ((Vector) vResultSet.get(2)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_DESCARGOS") )
		{
			return(ResultSet) ((Vector) vResultSet.get(3)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_INC_INTERNAS") )
		{
			return(ResultSet) ((Vector) vResultSet.get(4)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_SEC_COMPLEJAS") )
		{
			return(ResultSet) ((Vector) vResultSet.get(5)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_DESCARGOS_INTERNOS") )
		{
			return(ResultSet) ((Vector) vResultSet.get(6)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_PERM_TRAB") )
		{
			return(ResultSet) ((Vector) vResultSet.get(7)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_INSTANT_POWER_QUERY") )
		{
			return(ResultSet) ((Vector) vResultSet.get(8)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_CAUSA_QUERY") )
		{
			return(ResultSet) ((Vector) vResultSet.get(9)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_DISPOSITION_ELEM_QUERY") )
		{
			return(ResultSet) ((Vector) vResultSet.get(10)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_VERTIDOS") )
		{
			return(ResultSet) ((Vector) vResultSet.get(11)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_INDISP_INSTAL") )
		{
			return(ResultSet) ((Vector) vResultSet.get(12)).get(1);
		}
		else if( strQueryName.equals("CENOPE_EQ_DELETE_DESCARGOS_RED") )
		{
			return(ResultSet) ((Vector) vResultSet.get(13)).get(1);
		}
		else throw new NameNotFoundException( 13 , strQueryName );
	}

   /**
	* Executes the stored queries with BROWSE MODE DEFAULT.
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		// Uses a forward-only cursor, so each single count row can be read only by moving forward
		// from before the first row.
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

   /**
	* Executes the stored queries with the given browse mode.
	*/
	public boolean execute( int iBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first also frees a pooled connection, so prepare takes a fresh one from the
			// pool on every run; an SQLException while closing aborts the run as
			// GcqsQuerySystemException with code -1 before anything is prepared.
			closeStatements();
			// Prepare the query
			prepare( iBrowseMode );
			// Execute the query
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) { throw ex; }
		catch( SQLException ex ) { throw new GcqsQuerySystemException( -1, ex.toString() ); }
	}

   /**
	* Executes the stored queries with BROWSE MODE DEFAULT.
	*/
	public boolean execute( String strName, Vector vArgs) throws GcqsQuerySystemException
	{
		// Same forward-only default as execute(), but with a new method name and argument blocks.
		return execute( strName, vArgs, ResultSet.TYPE_FORWARD_ONLY );
	}

   /**
	* Executes the stored queries with the given browse mode.
	*/
	public boolean execute( String strName, Vector vInputValues, int iBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Close previous prepared statements
			closeStatements();
			// Load the correct method to execute...
			strMethodName = strName;
			// Replacing the stored blocks means later calls to execute without arguments rerun
			// these same values.
			vArguments = vInputValues;
			// Prepare the query
			prepare( iBrowseMode );
			// Execute the query
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) { throw ex; }
		catch( SQLException ex ) { throw new GcqsQuerySystemException( -1, ex.toString() ); }
	}

   /**
	* Gets the result blocks for each statement
	*/
	public Vector getResults()
	{
		// Returns the field itself, so its ResultSets close when closeStatements or the next
		// execute runs.
		return vResultSet;
	}

   /**
	* Closes the prepared statements and connections.
	*/
	public void closeStatements() throws SQLException
	{
		// Init
		strError = new String();
		// Each statement is closed in its own try so one failed close does not stop the others;
		// each failure appends its message, vendor code and SQL state, and sets bError.
		boolean bError = false;

		// Close prepared statements
		try
		{
			if( psLibRegs != null ) { psLibRegs.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is nulled even after a failed close, so a later pass does not try to close the
		// same statement again.
		psLibRegs = null;
		try
		{
			if( psIncidGen != null ) { psIncidGen.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIncidGen = null;
		try
		{
			if( psIndisp != null ) { psIndisp.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIndisp = null;
		try
		{
			if( psDescargos != null ) { psDescargos.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDescargos = null;
		try
		{
			if( psIncInternas != null ) { psIncInternas.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIncInternas = null;
		try
		{
			if( psSecComplejas != null ) { psSecComplejas.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psSecComplejas = null;
		try
		{
			if( psDescargosInternos != null ) { psDescargosInternos.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDescargosInternos = null;
		try
		{
			if( psPermTrab != null ) { psPermTrab.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psPermTrab = null;

		try
		{
			if( psInstantPower != null ) { psInstantPower.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psInstantPower = null;
		try
		{
			if( psCausa != null ) { psCausa.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCausa = null;
		try
		{
			if( psDispositionElem != null ) { psDispositionElem.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDispositionElem = null;

		try
		{
			if( psVertidos != null ) { psVertidos.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psVertidos = null;
		
		try
		{
			if( psIndispInstal != null ) { psIndispInstal.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIndispInstal = null;

		try
		{
			if( psDescargosRed != null ) { psDescargosRed.close(); }
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDescargosRed = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages are saved beforehand and put
		// in front of its output afterwards; without that step the statement errors would be lost.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Example: one statement close fails and the pool release succeeds, so strError holds one
		// statement line and the thrown exception carries it.
		if( bError || !bConnOk ) { throw new SQLException( strError ); }
	}

	/*------------------------- PRIVATE METHODS ------------------------------*/

	/**
	* Prepares the statements.
	*/
	private void prepare( int iBrowseMode ) throws SQLException,GcqsQuerySystemException
	{
		// Check that we recibe the correct input
		if( vArguments.size() != 14 )
		{
			// The count check runs before openConnections, so a wrong number of blocks fails with
			// code 6 without taking a pool connection; a null vArguments, as before any init,
			// escapes as NullPointerException from the size call, since execute converts only
			// SQLException.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		// Open the necessary connections in order to prepare all the statements
		if( !openConnections() )
		{
			// openConnections leaves its failure text in strError, which becomes this exception's
			// message; execute then rewraps it with code -1.
			throw new SQLException( strError );
		}

		// First, prepare the statements
		psLibRegs = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) FROM   ( SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_RELA_APUNTES   WHERE    ( COD_EQUIPO_AFECTADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_RELA_EV_ACT   WHERE    ( COD_NODO_ASOCIADO = ? ) )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// setMaxRows(0) means no row limit in JDBC; every one of these queries returns a single
		// aggregate row anyway.
		psLibRegs.setMaxRows(0);
		// The SUM queries add per-table counts merged with UNION, and the sum is zero exactly when
		// every branch counts zero, so zero still means no referencing row. Example: branch counts
		// 0 and 0 give one union row of 0 and a SUM of 0.
		psIncidGen = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) FROM   ( SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_INGE_DETALLE   WHERE    ( COD_NODO_ASOCIADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_INGE_INCIDENCIAS   WHERE    ( COD_NODO_ASOCIADO = ? ) )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psIncidGen.setMaxRows(0);
		psIndisp = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_INGE_INDISP   WHERE    COD_NODO_ASOCIADO = ?",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psIndisp.setMaxRows(0);
		psDescargos = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) FROM   ( SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_DEGE_DETALLE   WHERE    ( COD_NODO_ASOCIADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_DEGE_DESCARGOS   WHERE    ( COD_NODO_ASOCIADO = ? ) )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psDescargos.setMaxRows(0);
		psIncInternas = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR   FROM    CENOPE_ININ_INCIDENCIAS   WHERE    COD_NODO_ASOCIADO = ?",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psIncInternas.setMaxRows(0);
		// Three placeholders: the first two match COD_NODO_ASOCIADO and the third COD_ACT_FISICO,
		// and executeQuerys binds all three to the same identifier from block 5.
		psSecComplejas = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) FROM   ( SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_SECO_ACCION   WHERE    ( COD_NODO_ASOCIADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_SECO_SECUENCIAS   WHERE    ( COD_NODO_ASOCIADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_SECO_ACCIONES   WHERE    ( COD_ACT_FISICO = ? ) )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psSecComplejas.setMaxRows(0);
		// The second branch matches COD_ACT_FISICO rather than COD_NODO_ASOCIADO, yet block 6
		// supplies one identifier for both placeholders.
		psDescargosInternos = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) FROM   ( SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_DEIN_DESCARGOS   WHERE    ( COD_NODO_ASOCIADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_DEIN_TARJ   WHERE    ( COD_ACT_FISICO = ? ) )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psDescargosInternos.setMaxRows(0);
		psPermTrab = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) FROM   ( SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_PTCC_PERM_TRABAJO   WHERE    ( COD_NODO_ASOCIADO = ? )   UNION    SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_PTCC_TIPOS_DESC   WHERE    ( COD_ELEMENTO = ? ) )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psPermTrab.setMaxRows(0);
		// ROWNUM < 2 is the Oracle row filter, applied before COUNT, so this count and the next
		// two can only be 0 or 1: existence checks, not totals. Example: five matching rows still
		// give 1.
		psInstantPower = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_INSTANT_POWER_CONF   WHERE    ( CENOPE_INSTANT_POWER_CONF.ID_SECUENCIAL_ELEMENTOS = ? ) AND    ( ROWNUM < 2 )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psInstantPower.setMaxRows(0);
		psCausa = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR    FROM   CENOPE_COMUN_CAUSA   WHERE    ( CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS = ? ) AND    ( ROWNUM < 2 )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psCausa.setMaxRows(0);
		psDispositionElem = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR    FROM    CENOPE_DISPOSITION_ELEM   WHERE    ( CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS = ? ) AND    ( ROWNUM < 2 )",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psDispositionElem.setMaxRows(0);
		psVertidos = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR   FROM    CENOPE_VERTI_VERTIDOS   WHERE    COD_ELEMENTO_AFECTADO = ?",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psVertidos.setMaxRows(0);
		// Both placeholders take the same identifier, so a row counts once whether it matches
		// ELEM_IND, ELEM_INTV or both.
		psIndispInstal = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR   FROM    CENOPE_GEST_IND_INST   WHERE    ELEM_IND = ? OR ELEM_INTV = ?",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psIndispInstal.setMaxRows(0);
		// Like the other single-table counts, this returns the full number of matching rows, with
		// no ROWNUM cap.
		psDescargosRed = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR   FROM    CENOPE_DERE_DESCARGOS   WHERE    COD_NODO_ASOCIADO = ?",iBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psDescargosRed.setMaxRows(0);

	}

	/**
	* Gets the required connections.
	*/
	private boolean openConnections()
	{
		// Init
		boolean bOk = true;
		// Reset so strError reports only this attempt.
		strError = new String();

		// Only open non local connections
		if( !bSetConnection ) 
		{
			try
			{
				// A connection already held is reused rather than fetched again; closeStatements
				// nulls it, so each execute fetches a new one. Any exception from the pool, not
				// only SQLException, becomes a false result with its message in strError.
				if( conndbcenope == null )	{ conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_DeleteElementsCheckFis" ); }
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		// End
		return bOk;
	}

	/**
	* Returns the required connections.
	*/
	private boolean closeConnections()
	{
		// Init
		boolean bOk = true;
		// strError is reset here, which is why closeStatements saves its own messages before
		// calling; with a caller-set connection this returns true and leaves that connection open.
		strError = new String();

		// Close all the non local connections...
		if( !bSetConnection )
		{
			try
			{
				// The connection goes back under the same pool and caller names used to obtain it
				// in openConnections.
				if( conndbcenope != null )	{ refPool.freeConnection( "dbcenope", "CENOPE_DeleteElementsCheckFis", conndbcenope ); }
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection instead of reusing this one.
			conndbcenope = null;
		}

		// End
		return bOk;
	}
	
	/**
	* Executes the queries.
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Local variables
		int i;
		// Queries run one at a time in block order 0 to 13, and vResultSet is assigned only after
		// all fourteen succeed; a failure anywhere leaves vResultSet unchanged, while ResultSets
		// already opened stay tied to their statements until the next close.
		try
		{
			// Init
			Vector vResultSetAux = new Vector( 14 );
			// Execute the prepare statements

			 i = 0;
			 // Each block is cast to a Vector and must hold exactly one element; a block of any
			 // other size ends the run with code 1 before its query executes.
			 Vector vLibRegsArgument = (Vector)vArguments.get( i );
			 if( vLibRegsArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 // The identifier text is parsed as a Double and truncated to a long, so 42.0 binds as
			 // 42 and 42.9 also as 42; non-numeric or null text raises an exception that the last
			 // catch turns into code -2.
			 psLibRegs.setLong( 1, new Double ( (String)vLibRegsArgument.get(0)).longValue() );
			 // Both placeholders get the same value because both union branches look up the same
			 // element.
			 psLibRegs.setLong( 2, new Double ( (String)vLibRegsArgument.get(0)).longValue() );
			 Vector vLibRegsResult = new Vector( 2 );
			 vLibRegsResult.add( 0, "CENOPE_EQ_DELETE_LIB_REGS" );
			 // The block pairs the query name with its ResultSet so getResults callers can tell
			 // the blocks apart; getResultSet relies on position, not on this name.
			 vLibRegsResult.add( 1, psLibRegs.executeQuery() );
			 vResultSetAux.add( i, vLibRegsResult );
			 i = 1;
			 Vector vIncidGenArgument = (Vector)vArguments.get( i );
			 if( vIncidGenArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psIncidGen.setLong( 1, new Double ( (String)vIncidGenArgument.get(0)).longValue() );
			 psIncidGen.setLong( 2, new Double ( (String)vIncidGenArgument.get(0)).longValue() );
			 Vector vIncidGenResult = new Vector( 2 );
			 vIncidGenResult.add( 0, "CENOPE_EQ_DELETE_INCID_GEN" );
			 vIncidGenResult.add( 1, psIncidGen.executeQuery() );
			 vResultSetAux.add( i, vIncidGenResult );
			 i = 2;
			 Vector vIndispArgument = (Vector)vArguments.get( i );
			 if( vIndispArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psIndisp.setLong( 1, new Double ( (String)vIndispArgument.get(0)).longValue() );
			 Vector vIndispResult = new Vector( 2 );
			 vIndispResult.add( 0, "CENOPE_EQ_DELETE_INDISP" );
			 vIndispResult.add( 1, psIndisp.executeQuery() );
			 vResultSetAux.add( i, vIndispResult );
			 i = 3;
			 Vector vDescargosArgument = (Vector)vArguments.get( i );
			 if( vDescargosArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psDescargos.setLong( 1, new Double ( (String)vDescargosArgument.get(0)).longValue() );
			 psDescargos.setLong( 2, new Double ( (String)vDescargosArgument.get(0)).longValue() );
			 Vector vDescargosResult = new Vector( 2 );
			 vDescargosResult.add( 0, "CENOPE_EQ_DELETE_DESCARGOS" );
			 vDescargosResult.add( 1, psDescargos.executeQuery() );
			 vResultSetAux.add( i, vDescargosResult );
			 i = 4;
			 Vector vIncInternasArgument = (Vector)vArguments.get( i );
			 if( vIncInternasArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psIncInternas.setLong( 1, new Double ( (String)vIncInternasArgument.get(0)).longValue() );
			 Vector vIncInternasResult = new Vector( 2 );
			 vIncInternasResult.add( 0, "CENOPE_EQ_DELETE_INC_INTERNAS" );
			 vIncInternasResult.add( 1, psIncInternas.executeQuery() );
			 vResultSetAux.add( i, vIncInternasResult );
			 i = 5;
			 Vector vSecComplejasArgument = (Vector)vArguments.get( i );
			 if( vSecComplejasArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psSecComplejas.setLong( 1, new Double ( (String)vSecComplejasArgument.get(0)).longValue() );
			 psSecComplejas.setLong( 2, new Double ( (String)vSecComplejasArgument.get(0)).longValue() );
			 psSecComplejas.setLong( 3, new Double ( (String)vSecComplejasArgument.get(0)).longValue() );
			 Vector vSecComplejasResult = new Vector( 2 );
			 vSecComplejasResult.add( 0, "CENOPE_EQ_DELETE_SEC_COMPLEJAS" );
			 vSecComplejasResult.add( 1, psSecComplejas.executeQuery() );
			 vResultSetAux.add( i, vSecComplejasResult );
			 i = 6;
			 Vector vDescargosInternosArgument = (Vector)vArguments.get( i );
			 if( vDescargosInternosArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psDescargosInternos.setLong( 1, new Double ( (String)vDescargosInternosArgument.get(0)).longValue() );
			 psDescargosInternos.setLong( 2, new Double ( (String)vDescargosInternosArgument.get(0)).longValue() );
			 Vector vDescargosInternosResult = new Vector( 2 );
			 vDescargosInternosResult.add( 0, "CENOPE_EQ_DELETE_DESCARGOS_INTERNOS" );
			 vDescargosInternosResult.add( 1, psDescargosInternos.executeQuery() );
			 vResultSetAux.add( i, vDescargosInternosResult );
			 i = 7;
			 Vector vPermTrabArgument = (Vector)vArguments.get( i );
			 if( vPermTrabArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psPermTrab.setLong( 1, new Double ( (String)vPermTrabArgument.get(0)).longValue() );
			 psPermTrab.setLong( 2, new Double ( (String)vPermTrabArgument.get(0)).longValue() );
			 Vector vPermTrabResult = new Vector( 2 );
			 vPermTrabResult.add( 0, "CENOPE_EQ_DELETE_PERM_TRAB" );
			 vPermTrabResult.add( 1, psPermTrab.executeQuery() );
			 vResultSetAux.add( i, vPermTrabResult );
			i = 8;
			 Vector vInstantPowerArgument = (Vector)vArguments.get( i );
			 if( vInstantPowerArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 // Blocks 8 to 10 bind the text unchanged with setString, so no numeric parsing or
			 // truncation happens and the raw String reaches the driver for comparison with
			 // ID_SECUENCIAL_ELEMENTOS.
			 psInstantPower.setString( 1, (String)vInstantPowerArgument.get(0));			 
			 Vector vInstantPowerResult = new Vector( 2 );
			 vInstantPowerResult.add( 0, "CENOPE_EQUIPMENTS_DELETE_INSTANT_POWER_QUERY" );
			 vInstantPowerResult.add( 1, psInstantPower.executeQuery() );
			 vResultSetAux.add( i, vInstantPowerResult );
			 i = 9;
			 Vector vCausaArgument = (Vector)vArguments.get( i );
			 if( vCausaArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psCausa.setString( 1, (String)vCausaArgument.get(0));			 
			 Vector vCausaResult = new Vector( 2 );
			 vCausaResult.add( 0, "CENOPE_EQUIPMENTS_DELETE_CAUSA_QUERY" );
			 vCausaResult.add( 1, psCausa.executeQuery() );
			 vResultSetAux.add( i, vCausaResult );
			 i = 10;
			 Vector vDispositionElemArgument = (Vector)vArguments.get( i );
			 if( vDispositionElemArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psDispositionElem.setString( 1, (String)vDispositionElemArgument.get(0));			 
			 Vector vDispositionElemResult = new Vector( 2 );
			 vDispositionElemResult.add( 0, "CENOPE_EQUIPMENTS_DELETE_DISPOSITION_ELEM_QUERY" );
			 vDispositionElemResult.add( 1, psDispositionElem.executeQuery() );
			 vResultSetAux.add( i, vDispositionElemResult );
			 i = 11;
			 Vector vVertidosArgument = (Vector)vArguments.get( i );
			 if( vVertidosArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psVertidos.setLong( 1, new Double ( (String)vVertidosArgument.get(0)).longValue() );
			 Vector vVertidosResult = new Vector( 2 );
			 vVertidosResult.add( 0, "CENOPE_EQ_DELETE_VERTIDOS" );
			 vVertidosResult.add( 1, psVertidos.executeQuery() );
			 vResultSetAux.add( i, vVertidosResult );
			 i = 12;
			 Vector vIndispInstalArgument = (Vector)vArguments.get( i );
			 if( vIndispInstalArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 // Block 12 supplies one identifier for both ELEM_IND and ELEM_INTV.
			 psIndispInstal.setLong( 1, new Double ( (String)vIndispInstalArgument.get(0)).longValue() );
			 psIndispInstal.setLong( 2, new Double ( (String)vIndispInstalArgument.get(0)).longValue() );
			 Vector vIndispInstalResult = new Vector( 2 );
			 vIndispInstalResult.add( 0, "CENOPE_EQ_DELETE_INDISP_INSTAL" );
			 vIndispInstalResult.add( 1, psIndispInstal.executeQuery() );
			 vResultSetAux.add( i, vIndispInstalResult );
			 i = 13;
			 Vector vDescargosRedArgument = (Vector)vArguments.get( i );
			 if( vDescargosRedArgument.size( ) != 1  )
			 {
				 throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			 }
			 psDescargosRed.setLong( 1, new Double ( (String)vDescargosRedArgument.get(0)).longValue() );
			 Vector vDescargosRedResult = new Vector( 2 );
			 vDescargosRedResult.add( 0, "CENOPE_EQ_DELETE_DESCARGOS_RED" );
			 vDescargosRedResult.add( 1, psDescargosRed.executeQuery() );
			 vResultSetAux.add( i, vDescargosRedResult );
			
			// Assigned only here, after the last query, so a reader never sees a partly filled
			// result list.
			vResultSet = vResultSetAux;

		}
		catch( SQLException sqlex )
		{
			// Change the exception to GcqsQuerySystemException
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( GcqsQuerySystemException ex )
		{
			// Argument-size errors keep their own code 1 instead of being rewrapped by the generic
			// catch below.
			throw ex;
		}
		catch( Exception ex )
		{
			// Catches every other failure, such as a ClassCastException from a block or element of
			// the wrong type or a NumberFormatException from parsing, and reports it as code -2.
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
			
		// Finished
		return true;
	}
}
