/*
 * Runs one fixed query with eight bound values on a connection from the "dbcenope" pool and
 * returns its open ResultSet through the IExecutorMethod contract. Each execute first closes the
 * previous statement and releases the pooled connection. prepare then checks the outer argument
 * vector, opens a connection and prepares the statement, and executeQuerys checks and binds the
 * eight values, runs the query and stores the result under a fixed query name. Statement,
 * connection and result vector are shared instance state, so one object serves one caller at a
 * time, and each execute closes the ResultSet from the previous run.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_RELA_LIST_RECEPTORES implements IExecutorMethod
{
	// Internal variables
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold one inner vector of eight Strings. The SQL repeats three values: a COD_INST_EMISOR
	 * value E, a COD_TIPO_COMUNICACION value T and an ID_BDI_INST to exclude X. A caller therefore
	 * passes [E, T, E, T, X, E, T, X].
	 */
	private Vector vArguments = null;
	/**
	 * Null until a run succeeds; after that it has one entry, a two-element vector of query name
	 * and open ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * True once the caller supplies its own connection; pool borrowing and release are then
	 * skipped, and nothing here sets the flag back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	// Database connections
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_LIST_RECEPTORES()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection is returned before the caller's connection is adopted, and a null
	 * argument is ignored; the caller owns that connection and must close it.
	 */
	public void setConnection( Connection conn )
	{
		if( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 1 );

		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

		return vMaxNumberOfRecords;
	}

	/**
	 * Accepts only the name stored by executeQuerys, and any other name gives error 13; call it
	 * only after a successful execute, since vResultSet is null until then.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_RELA_LIST_RECEPTORES" ) )
		{
			return (ResultSet)(((Vector)vResultSet.get( 0 )).get( 1 ));
		}
		throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			// The GcqsQuerySystemException is caught and relaunched
			throw ex;
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * closeStatements runs before the new method name and arguments are stored, so if closing
	 * fails the old arguments stay in place.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// The statements are closed
			closeStatements();

			// The class is initialized
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			// The GcqsQuerySystemException is caught and relaunched
			throw ex;
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closing the JDBC statement also closes its ResultSet, so results from earlier runs can't be
	 * read after this.
	 */
	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if( ps0 != null ) ps0.close();
		}
		catch( java.sql.SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message is kept aside and placed
		// first, and both failures end in one SQLException.
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new java.sql.SQLException( strError );
	}

	/**
	 * Only the outer block count is checked here; the inner count and the binding are left to
	 * executeQuerys, so the statement is prepared with no values bound yet.
	 */
	private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException
	{
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		if( !openConnections() )
			throw new java.sql.SQLException( strError );

			// The first branch lists receptors that already have a CENOPE_RELA_RECEP_COMUNIC_DG
			// row for E and T, limited to CENOPE_BDI_REL_MOD_INST rows with ID_COMUN_MODULOS 7 and
			// named from CENBDE_V_ELEMENTOS, and carries that row's id, lock and flags. The second
			// branch lists the same kind of installations that have no such row, with zeros in the
			// numeric columns. Both branches drop X, UNION removes duplicate rows, and the result
			// is sorted by name.
			ps0 = conndbcenope.prepareStatement( "SELECT ID_RELA_RECEP_COMUNIC_DG, OPTIMIST_LOCK, COD_INST_RECEPTOR, DES_CORT_INST_RECEPTOR,                                     " +
				"\t\t\tCOD_TIPO_COMUNICACION, IND_PASSWORD, IND_HABILITADA                                     " +
				"FROM                                     " +
				"(SELECT \t        \t\t\tB.ID_RELA_RECEP_COMUNIC_DG AS ID_RELA_RECEP_COMUNIC_DG,                                      " +
				"\t\t\tB.OPTIMIST_LOCK \t\t\t\tAS OPTIMIST_LOCK,                                      " +
				"\t\t\tA.ID_BDI_INST \t\t\t\t\tAS COD_INST_RECEPTOR,                                        " +
				"\t\t\tA.NOM_FUNCIONAL \t\t\t\tAS DES_CORT_INST_RECEPTOR,                                      " +
				"\t\t\tB.COD_TIPO_COMUNICACION\t\tAS COD_TIPO_COMUNICACION,                                      " +
				"\t\t\tB.IND_PASSWORD\t\t\t\t\tAS IND_PASSWORD,                                      " +
				"\t\t\tB.IND_HABILITADA \t\t\t\tAS IND_HABILITADA                                     " +
				"\t\t\tFROM (SELECT CENOPE_BDI_REL_MOD_INST.ID_BDI_INST, CENBDE_V_ELEMENTOS.NOM_FUNCIONAL                                     " + 
				"\t\t\t\t\tFROM CENOPE_BDI_REL_MOD_INST,                    " +
				"\t\t  CENBDE_V_ELEMENTOS        " +
				"\t\t\t\t\tWHERE ID_BDI_INST IN (SELECT COD_INST_RECEPTOR                                        " +
				"\t\t           \t\t\t\t\t\t\t FROM CENOPE_RELA_RECEP_COMUNIC_DG                                        " +
				"\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_INST_EMISOR = ?                                   " +
				"\t\t\t\t\t\t\t\t\t\t\t\t AND COD_TIPO_COMUNICACION = ? )        " + 
				"\t\t\t\t\tAND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS        " +
				"\t\t\t\t\tAND CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = 7) A,                                         " +
				"\t\t\tCENOPE_RELA_RECEP_COMUNIC_DG B                                        " +
				"\tWHERE A.ID_BDI_INST = B.COD_INST_RECEPTOR                                        " +
				"AND B.COD_INST_EMISOR =  ?                                          " +
				"AND B. COD_TIPO_COMUNICACION =  ?           " +
				"AND A.ID_BDI_INST <> ?       " +
				"UNION                                         " +
				"\tSELECT \t0 AS ID_RELA_RECEP_COMUNIC_DG,                                      " +
				"\t\t\t\t0 AS OPTIMIST_LOCK,                                      " +
				"\t\t\t\tID_BDI_INST AS COD_INST_RECEPTOR,                                      " +
				"\t\t\t\tNOM_FUNCIONAL AS DES_CORT_INST_RECEPTOR,                                      " +
				"\t\t\t\t'' AS COD_TIPO_COMUNICACION,                                     " +
				"\t\t\t\t0 AS IND_PASSWORD,                                     " +
				"\t\t\t\t0 AS IND_HABILITADA                                        " +
				"\tFROM CENOPE_BDI_REL_MOD_INST,        " +
				"\t\t\tCENBDE_V_ELEMENTOS                                        " +
				"\tWHERE ID_BDI_INST NOT IN (SELECT COD_INST_RECEPTOR                                        " +
				"\t\t\t\t\t\t\t\t\t\tFROM CENOPE_RELA_RECEP_COMUNIC_DG                                        " +
				"\t\t\t\t\t\t\t\t\t\tWHERE COD_INST_EMISOR =  ?                                   " +
				"\t\t\t\t\t\t\t\t\t\tAND COD_TIPO_COMUNICACION =  ?  )            " +
				"\tAND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS        " + 
				"\tAND CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = 7                      " +
				"AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST <> ? )                                 " +
				"ORDER BY DES_CORT_INST_RECEPTOR", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
			// A maximum of 0 rows means JDBC applies no limit.
			ps0.setMaxRows( 0 );
	}

	/**
	 * Takes a pool connection only if none is held and the caller gave none; a failure returns
	 * false, and its message in strError becomes prepare's SQLException.
	 */
	private boolean openConnections()
	{		
		boolean bOk = true;
		strError = new String();

		// The connection is obtained from the pool
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_LIST_RECEPTORES" );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		} // End if( !bSetConnection ) ...

		return bOk;
	}

	/**
	 * Clears the field after returning the connection, so the next openConnections takes a new
	 * one; a caller-supplied connection is kept and true is returned.
	 */
	private boolean closeConnections()
	{		
		boolean bOk = true;
		strError = new String();

		// All the connections are closed
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_LIST_RECEPTORES", conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;

		} // End if( !bSetConnection ) ...

		return bOk;
	}

	/**
	 * Binds and runs the statement prepared by prepare, so it needs a successful prepare first; if
	 * the argument check fails here, the statement and connection stay open until the next
	 * closeStatements.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// This vector will store the result sets
			Vector vResultSetAux = new Vector( 1 );

			// This vector will store the result set from each query
			Vector vResultSetQuery = null;

			Vector vQueryArgument = (Vector)vArguments.get( 0 );
			// Error 1 unless exactly eight values are given; a value that isn't a String fails the
			// cast below and ends as code -2.
			if( vQueryArgument.size() != 8 )
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// Placeholders bind in text order: 1 and 2 go to the inner subquery, 3 and 4 to the
			// join filter, 5 to the first exclusion, 6 and 7 to the NOT IN subquery and 8 to the
			// second exclusion.
			ps0.setString( 1, (String)vQueryArgument.get( 0 ) );
			ps0.setString( 2, (String)vQueryArgument.get( 1 ) );
			ps0.setString( 3, (String)vQueryArgument.get( 2 ) );
			ps0.setString( 4, (String)vQueryArgument.get( 3 ) );
			ps0.setString( 5, (String)vQueryArgument.get( 4 ) );
			ps0.setString( 6, (String)vQueryArgument.get( 5 ) );
			ps0.setString( 7, (String)vQueryArgument.get( 6 ) );
			ps0.setString( 8, (String)vQueryArgument.get( 7 ) );

			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LIST_RECEPTORES" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// vResultSet is replaced only after executeQuery succeeds, so a failure leaves the
			// previous vector as it was.
			vResultSet = vResultSetAux;

			return true;
		}
		catch( java.sql.SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch( GcqsQuerySystemException ex )
		{
			// Rethrown unchanged so the argument-count error keeps code 1 and isn't wrapped again
			// as -2 by the last clause.
			throw ex;
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
