/*
 * Runs seven fixed, parameterized SQL queries for one annual report over the dbcenshp connection
 * and returns their open result sets by query name. A caller either calls init and then execute(),
 * or passes the method name and argument blocks straight to execute(strMethod, args, mode). Both
 * paths close earlier statements, prepare all seven with the chosen browse mode, then run them in
 * order. Results are kept as seven [name, ResultSet] pairs whose positions getResultSet
 * hard-codes. The connection either comes from the pool and is freed in closeStatements, or is
 * handed in through setConnection, after which this class neither opens nor frees it.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_NOM_HTML_ANNUAL implements IExecutorMethod
{
	/**
	 * Shared scratch text for error messages; closeStatements, openConnections and
	 * closeConnections each reset it to empty before adding to it.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold seven Vectors in query order, each holding exactly one String that is bound to
	 * that query's single placeholder.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first complete executeQuerys run; after that it is replaced as a whole, and
	 * only when all seven queries have succeeded.
	 */
	private java.util.Vector vResultSet = null;
	/**
	 * Set only by setConnection and never cleared in this class, so once a connection is handed
	 * in, the pool is not used for the rest of the object's life.
	 */
	private boolean bSetConnection = false;
	// Statements

	private java.sql.PreparedStatement psDetailGeneralDesc= null;

	private java.sql.PreparedStatement psAnnualLng= null;

	private java.sql.PreparedStatement psAnnualLngTotal= null;

	private java.sql.PreparedStatement psAnnualFeedgas= null;

	private java.sql.PreparedStatement psAnnualFeedgasTotal= null;

	private java.sql.PreparedStatement psAnnualDelivery= null;

	private java.sql.PreparedStatement psMaintenanceProgram= null;

	// Connection
	private Pool refPool = Pool.getInstance();
	/**
	 * Null whenever no connection is held; openConnections fills it from the pool only when it is
	 * null.
	 */
	private Connection conndbcenshp= null;

	/**
	 * Stores the method name and the argument blocks for later execution.
	 *
	 */
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
				      long lProfileId, String strLanguage, String strCountry)
	{
		// Only the method name and argument blocks are kept; the user, profile and locale values
		// are not used here. Nothing is prepared or run until execute is called.
		strMethodName = strMethod; 
		vArguments = vArgumentValues;
	}
   			
   	public void setConnection (Connection conn)
   	{
   		// A null connection is ignored, so the current connection and mode stay as they were.
   		if (conn != null)
   		{
   			// Frees any pool connection held so far before it is overwritten. If a connection was
   			// already handed in, closeConnections returns at once and that earlier connection
   			// stays open.
   			closeConnections ();
   			
   			conndbcenshp = conn;
   			
   			// From here on, the caller owns the connection's lifetime; the open and close helpers
   			// return early.
   			bSetConnection = true;
   		}
   	}
   	
	public Vector getMaxNumberOfRecords ()
	{
		// One zero per query, in the same order as vResultSet. Each matches the setMaxRows(0) that
		// prepare applies, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector (7);
		vMaxNumberOfRecords.add (0, new Integer (0));
		vMaxNumberOfRecords.add (1, new Integer (0));
		vMaxNumberOfRecords.add (2, new Integer (0));
		vMaxNumberOfRecords.add (3, new Integer (0));
		vMaxNumberOfRecords.add (4, new Integer (0));
		vMaxNumberOfRecords.add (5, new Integer (0));
		vMaxNumberOfRecords.add (6, new Integer (0));
		
		return vMaxNumberOfRecords;
	}
   	
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
			 // Indices must match the positions executeQuerys fills; element 1 of each pair is the
			 // ResultSet. Before any successful execute, vResultSet is null and this lookup throws
			 // NullPointerException. An unknown name throws NameNotFoundException with code 13.
			 if (strQueryName.equals ("CENSHP_NOM_DETAIL_GENERAL_DESC"))
			return (ResultSet) ((Vector) this.vResultSet.get (0)).get (1);

			 else if (strQueryName.equals ("CENSHP_NOM_ANNUAL_LNG"))
			return (ResultSet) ((Vector) this.vResultSet.get (1)).get (1);

			 else if (strQueryName.equals ("CENSHP_NOM_ANNUAL_LNG_TOTAL"))
			return (ResultSet) ((Vector) this.vResultSet.get (2)).get (1);

			 else if (strQueryName.equals ("CENSHP_NOM_ANNUAL_FEEDGAS"))
			return (ResultSet) ((Vector) this.vResultSet.get (3)).get (1);

			 else if (strQueryName.equals ("CENSHP_NOM_ANNUAL_FEEDGAS_TOTAL"))
			return (ResultSet) ((Vector) this.vResultSet.get (4)).get (1);

			 else if (strQueryName.equals ("CENSHP_NOM_ANNUAL_DELIVERY"))
			return (ResultSet) ((Vector) this.vResultSet.get (5)).get (1);

			 else if (strQueryName.equals ("CENSHP_NOM_ANNUAL_MAINTENANCE_PROGRAM"))
			return (ResultSet) ((Vector) this.vResultSet.get (6)).get (1);

		else
			throw(new NameNotFoundException(13L, strQueryName));
	}

	public boolean execute ()
		throws GcqsQuerySystemException
	{
		// Uses forward-only result sets when no browse mode is given.
		return (execute (ResultSet.TYPE_FORWARD_ONLY));
	}
	
	public boolean execute (int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Also frees a pool connection, so prepare then takes a fresh one. A close failure
			// surfaces as SQLException, which is wrapped with code -1 before anything is prepared.
			closeStatements ();
			prepare (nBrowseMode);	
			
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);
		}	
		catch (SQLException ex)
		{
			throw (new GcqsQuerySystemException(-1L, ex.toString ()));
		}	
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam)
			 throws GcqsQuerySystemException
	{
		return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			 throws GcqsQuerySystemException
	{
		try
		{
			// Runs before the new method name and arguments are stored, so a close failure leaves
			// the previous ones in place.
			closeStatements ();
			
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			// Prepare statements
			prepare (nBrowseMode);
			
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);
		}	
		catch (SQLException ex)
		{
			throw (new GcqsQuerySystemException(-1L, ex.toString ()));
		}	
	}
	
	public Vector getResults ()
	{
		// Returns the internal Vector itself. Its result sets stay usable only until
		// closeStatements closes the statements that own them.
		return (vResultSet);
	}
		
	public void closeStatements ()
		throws java.sql.SQLException
	{
		// Each statement is closed in its own try block, so one failure does not stop the others.
		// Every field is nulled whether or not its close succeeded.
		strError = new String ();
		
		boolean bError = false;
		
		try
		{
			if (psDetailGeneralDesc != null) psDetailGeneralDesc.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psDetailGeneralDesc = null;

		try
		{
			if (psAnnualLng != null) psAnnualLng.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psAnnualLng = null;

		try
		{
			if (psAnnualLngTotal != null) psAnnualLngTotal.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psAnnualLngTotal = null;

		try
		{
			if (psAnnualFeedgas != null) psAnnualFeedgas.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psAnnualFeedgas = null;

		try
		{
			if (psAnnualFeedgasTotal != null) psAnnualFeedgasTotal.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psAnnualFeedgasTotal = null;

		try
		{
			if (psAnnualDelivery != null) psAnnualDelivery.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psAnnualDelivery = null;

		try
		{
			if (psMaintenanceProgram != null) psMaintenanceProgram.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psMaintenanceProgram = null;
			
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError to empty, which is why the statement errors were saved
		// just above and are put back in front here.
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw (new java.sql.SQLException(strError));
		}
	}
	
// ******************************************************************************
//							--- PRIVATE METHODS ---								*
// ******************************************************************************

	private void prepare (int nBrowseMode)
		throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Number of blocks and number of queries don't match
		if (vArguments.size() != 7)
			throw (new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"));
		
		// The block count was checked first, so a wrong count fails before any connection is
		// taken. This fails only when the pool call throws; with a handed-in connection it always
		// succeeds.
		if (!openConnections())
			throw (new java.sql.SQLException(strError));
		
		// Every statement uses the caller's browse mode, is read-only, and has one placeholder
		// bound later from its argument block. The scalar TITLE subquery must find at most one
		// CENSHP_ESTADOS row with ENTIDAD='TIT', or the query fails.
		psDetailGeneralDesc = conndbcenshp.prepareStatement (
			"SELECT N.COD_NOM , N.CLIENTE , E.EMP_DES_CONTRATA AS CLIENTE_DESC ,   \t N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , EST.DES_ESTADO ,   \t N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , N.OPTIMIST_LOCK ,   \t TO_CHAR ( N.FECHA_INICIAL , 'hh24.mi' ) AS HORA_INICIAL ,   \t TO_CHAR ( N.FECHA_FINAL , 'hh24.mi' ) AS HORA_FINAL ,   \t ( SELECT EST.DES_ESTADO FROM CENSHP_ESTADOS EST WHERE ENTIDAD='TIT' ) TITLE\t \t   FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN ,   \t CENBDT_CONTRATA_EMPRESA E , CENSHP_ESTADOS EST   WHERE N.COD_NOM = ? AND   \t N.COD_TIPO_NOM = TN.COD_TIPO_NOM AND   \t N.CLIENTE = E.COD_CONTRATA AND   \t N.ESTADO = EST.ID_ESTADO",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		// A value of zero means no row limit in JDBC.
		psDetailGeneralDesc.setMaxRows(0);
		// Rows with F_LG = 'L', one per FECHA_HORA and in time order, with each measure rounded to
		// a whole number before TO_CHAR formats it.
		psAnnualLng = conndbcenshp.prepareStatement (
			"SELECT TO_CHAR ( FECHA_HORA , 'MM/YYYY' ) MONTH , TO_CHAR ( round ( VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( round ( ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( round ( ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH   FROM CENSHP_NOM_LNG_FEEDGAS   WHERE COD_NOM = ?   AND F_LG = 'L'   ORDER BY FECHA_HORA",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		psAnnualLng.setMaxRows(0);
		// Each row is rounded before summing, so the total matches the sum of the shown monthly
		// values. For example, two rows of 1.4 give 1 + 1 = 2, where rounding the sum would give
		// 3. Because there is no GROUP BY, one row always comes back, with null totals when
		// nothing matches.
		psAnnualLngTotal = conndbcenshp.prepareStatement (
			"SELECT TO_CHAR ( sum ( round ( VOLUMEN ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( sum ( round ( ENERGIA_MMBTU ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( sum ( round ( ENERGIA_KWH ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH   FROM CENSHP_NOM_LNG_FEEDGAS   WHERE COD_NOM = ?   AND F_LG = 'L'",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		psAnnualLngTotal.setMaxRows(0);
		// Same as the LNG query, but for rows with F_LG = 'G'.
		psAnnualFeedgas = conndbcenshp.prepareStatement (
			"SELECT TO_CHAR ( FECHA_HORA , 'MM/YYYY' ) MONTH , TO_CHAR ( round ( VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( round ( ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( round ( ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH   FROM CENSHP_NOM_LNG_FEEDGAS   WHERE COD_NOM = ?   AND F_LG = 'G'   ORDER BY FECHA_HORA",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		psAnnualFeedgas.setMaxRows(0);
		// Rounds before summing in the same way as the LNG total, and always returns one row.
		psAnnualFeedgasTotal = conndbcenshp.prepareStatement (
			"SELECT TO_CHAR ( sum ( round ( VOLUMEN ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( sum ( round ( ENERGIA_MMBTU ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( sum ( round ( ENERGIA_KWH ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH   FROM CENSHP_NOM_LNG_FEEDGAS   WHERE COD_NOM = ?   AND F_LG = 'G'",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		psAnnualFeedgasTotal.setMaxRows(0);
		// The (+) outer join keeps cargo rows that have no matching terminal, leaving
		// DESC_TERMINAL null. The inner join on ship drops rows whose ID_BUQUE has no matching
		// CENSHP_BUQUE row.
		psAnnualDelivery = conndbcenshp.prepareStatement (
			"SELECT NC.ID_BUQUE , B.NOMBRE AS BUQUE_DESC ,   \t TO_CHAR ( NC.FECHA_HORA , 'DD/MM/YYYY' ) FECHA_HORA , NC.PORCENTAJE_CARGA PORCENTAJE_CARGA ,   \t NC.TERMINAL_DESCARGA AS ID_TERMINAL , TD.DESC_TERMINAL DESC_TERMINAL , round ( COOLDOWN ) COOLDOWN , TIEMPO_CARGA ,   \t TO_CHAR ( FECHA_48_INICIO , 'DD/MM/YYYY HH24.MI' ) FECHA_48_INICIO ,   \t TO_CHAR ( FECHA_48_FIN , 'DD/MM/YYYY HH24.MI' ) FECHA_48_FIN ,   \tTO_CHAR ( round ( LNG_VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_VOLUMEN ,   \t TO_CHAR ( round ( LNG_ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_ENERGIA_MMBTU ,   \t TO_CHAR ( round ( LNG_ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_ENERGIA_KWH   FROM CENSHP_NOM_CARGAS_BUQUES NC , CENSHP_BUQUE B , CENSHP_TERMINAL_DESCARGA TD   WHERE COD_NOM = ? AND \t   \t NC.ID_BUQUE = B.ID_INV_BUQUE AND   \t NC.TERMINAL_DESCARGA = TD.ID_TERMINAL ( + )   ORDER BY NC.FECHA_HORA",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		psAnnualDelivery.setMaxRows(0);
		// Lists maintenance entries ordered by start date; the dates are returned as text in
		// day/month/year form.
		psMaintenanceProgram = conndbcenshp.prepareStatement (
			"SELECT TO_CHAR ( FECHA_INICIAL , 'DD/MM/YYYY' ) FECHA_INI ,   \t TO_CHAR ( FECHA_FINAL , 'DD/MM/YYYY' ) FECHA_FINAL ,   \t ELEMENTO , DESCRIPCION   FROM CENSHP_NOM_PROGRAMA_MTO   WHERE COD_NOM = ?   ORDER BY FECHA_INICIAL",
							 nBrowseMode, ResultSet.CONCUR_READ_ONLY
						 );

		psMaintenanceProgram.setMaxRows(0);

	}
	
	/**
	 * Returns true at once for a handed-in connection. A pool connection already held is reused
	 * rather than replaced.
	 */
	private boolean openConnections ()
	{
		boolean bOk = true;
		strError = new String ();
		
		if (bSetConnection) return (bOk);
		
		try
		{
			if (conndbcenshp == null)
			{
				// Any exception from the pool is turned into a false return, with its message in
				// strError.
				conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_HTML_ANNUAL");
			}
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			
			bOk = false;
		}
		
		return (bOk);
	}
	
	/**
	 * Does nothing for a handed-in connection. Otherwise it returns the connection to the pool and
	 * returns false only if that call throws.
	 */
	private boolean closeConnections ()
	{
		boolean bOk = true;
		strError = new String ();
		
		if (bSetConnection) return (bOk);
		
		try
		{		
			if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_NOM_HTML_ANNUAL", conndbcenshp);
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			
			bOk = false;
		}
		
		// Cleared even when freeing failed, so a later openConnections asks the pool for a new
		// connection.
		conndbcenshp = null;
		
		return (bOk);
	}
	
	/**
	 * Binds argument block i to query i and runs them strictly in order. If one fails, later
	 * queries do not run and vResultSet keeps its earlier value. Result sets already opened stay
	 * attached to their statements until the next closeStatements.
	 */
	private boolean executeQuerys ()
		throws GcqsQuerySystemException	
	{
		try
		{
			Vector vResultSetAux = new Vector (7);
			
			// Execute CENSHP_NOM_DETAIL_GENERAL_DESC

			Vector vQueryArgument = (Vector) vArguments.get (0);
			 // Each block must hold exactly one element, otherwise code 1 is thrown. A non-String
			 // element causes a ClassCastException, which surfaces as code -2.
			 if (vQueryArgument.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psDetailGeneralDesc.setString ( 1, (String) vQueryArgument.get (0));
			
			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_NOM_DETAIL_GENERAL_DESC");
			vResultSetQuery.add (1, psDetailGeneralDesc.executeQuery ());
				
			vResultSetAux.add (0, vResultSetQuery);

			// Execute CENSHP_NOM_ANNUAL_LNG

			Vector vQueryArgument1 = (Vector) vArguments.get (1);
			 if (vQueryArgument1.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psAnnualLng.setString ( 1, (String) vQueryArgument1.get (0));
			
			Vector vResultSetQuery1 = new Vector (2);
			vResultSetQuery1.add (0, "CENSHP_NOM_ANNUAL_LNG");
			vResultSetQuery1.add (1, psAnnualLng.executeQuery ());
				
			vResultSetAux.add (1, vResultSetQuery1);

			// Execute CENSHP_NOM_ANNUAL_LNG_TOTAL

			Vector vQueryArgument2 = (Vector) vArguments.get (2);
			 if (vQueryArgument2.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psAnnualLngTotal.setString ( 1, (String) vQueryArgument2.get (0));
			
			Vector vResultSetQuery2 = new Vector (2);
			vResultSetQuery2.add (0, "CENSHP_NOM_ANNUAL_LNG_TOTAL");
			vResultSetQuery2.add (1, psAnnualLngTotal.executeQuery ());
				
			vResultSetAux.add (2, vResultSetQuery2);

			// Execute CENSHP_NOM_ANNUAL_FEEDGAS

			Vector vQueryArgument3 = (Vector) vArguments.get (3);
			 if (vQueryArgument3.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psAnnualFeedgas.setString ( 1, (String) vQueryArgument3.get (0));
			
			Vector vResultSetQuery3 = new Vector (2);
			vResultSetQuery3.add (0, "CENSHP_NOM_ANNUAL_FEEDGAS");
			vResultSetQuery3.add (1, psAnnualFeedgas.executeQuery ());
				
			vResultSetAux.add (3, vResultSetQuery3);

			// Execute CENSHP_NOM_ANNUAL_FEEDGAS_TOTAL

			Vector vQueryArgument4 = (Vector) vArguments.get (4);
			 if (vQueryArgument4.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psAnnualFeedgasTotal.setString ( 1, (String) vQueryArgument4.get (0));
			
			Vector vResultSetQuery4 = new Vector (2);
			vResultSetQuery4.add (0, "CENSHP_NOM_ANNUAL_FEEDGAS_TOTAL");
			vResultSetQuery4.add (1, psAnnualFeedgasTotal.executeQuery ());
				
			vResultSetAux.add (4, vResultSetQuery4);

			// Execute CENSHP_NOM_ANNUAL_DELIVERY

			Vector vQueryArgument5 = (Vector) vArguments.get (5);
			 if (vQueryArgument5.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psAnnualDelivery.setString ( 1, (String) vQueryArgument5.get (0));
			
			Vector vResultSetQuery5 = new Vector (2);
			vResultSetQuery5.add (0, "CENSHP_NOM_ANNUAL_DELIVERY");
			vResultSetQuery5.add (1, psAnnualDelivery.executeQuery ());
				
			vResultSetAux.add (5, vResultSetQuery5);

			// Execute CENSHP_NOM_ANNUAL_MAINTENANCE_PROGRAM

			Vector vQueryArgument6 = (Vector) vArguments.get (6);
			 if (vQueryArgument6.size() != 1)
			 	throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			psMaintenanceProgram.setString ( 1, (String) vQueryArgument6.get (0));
			
			Vector vResultSetQuery6 = new Vector (2);
			vResultSetQuery6.add (0, "CENSHP_NOM_ANNUAL_MAINTENANCE_PROGRAM");
			vResultSetQuery6.add (1, psMaintenanceProgram.executeQuery ());
				
			vResultSetAux.add (6, vResultSetQuery6);

			// Published only after all seven queries succeed, so getResultSet never sees a partly
			// filled set.
			vResultSet = vResultSetAux;
			
			return (true);
		}			
		catch (SQLException sqlex)
		{
			// SQL errors map to code -1, argument-count errors keep code 1, and any other
			// exception maps to code -2.
			throw (new GcqsQuerySystemException(-1L, sqlex.toString ()));	
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);
		}
		catch (Exception ex)
		{
			throw (new GcqsQuerySystemException(-2L, ex.toString ()));	
		}
	}
}
