/*
 * Runs two read-only lookups of isolation records for one permit id against the "dbcenope"
 * database and hands their open result sets to a query framework through the IExecutorMethod
 * contract. The caller supplies arguments through init or the three-argument execute, may inject
 * its own connection with setConnection, then calls execute, which closes the previous statements,
 * prepares both statements and runs them. getResultSet or getResults then read what that run
 * stored. A pooled connection is released and fetched again on every execute, while an injected
 * one is kept and never released here. strError is shared scratch text that each open, close and
 * statement-closing step resets before collecting messages.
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

public class CENOPE_MET_PTCC_DET_ACC_AISLAM implements IExecutorMethod
{
	//
	// Declaration  objects
	//
	//Strings objects
	private String strError = null;
	private String strMethodName = null;
	//Vector objects
	private Vector <Vector <?>> vArguments = null;
	/**
	 * Two-slot vector filled by executeQuerys: slot 0 holds the detail query's name and ResultSet,
	 * slot 1 the no-test query's. It stays null until the first run succeeds.
	 */
	private Vector <Vector <?>> vResultSet   = null;
	//Objects
	private boolean bSetConnection = false;
	/**
	 * Prepared on each execute and closed at the start of the next one or by closeStatements;
	 * closing it also closes the ResultSet it produced.
	 */
	private PreparedStatement psDetalle = null;
	/**
	 * Statement for rows of the latest version whose pruebas column is 0; it has the same
	 * lifecycle as psDetalle.
	 */
	private PreparedStatement psNoPruebas = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Connection both statements are prepared on, either injected through setConnection or
	 * borrowed from the pool under the name dbcenope.
	 */
	private Connection  conndbcenope  = null;

	//
	// Constructor
	//
	public CENOPE_MET_PTCC_DET_ACC_AISLAM()
	{
	}
	//
	// Implementation of IExecutorMethod interface
	//
	public void init(String strMethod,
					 Vector vArgumentValues,
					 long lUserId,
					 String strUserName,
					 long lProfileId,
					 String strLanguage,
					 String strCountry)
	{
		strMethodName = strMethod;
		vArguments = (Vector <Vector <?>>)vArgumentValues;
	}
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection is released first; once bSetConnection is true,
			// openConnections and closeConnections leave the connection alone, so the caller owns
			// closing it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;;
		}
	}
	/**
	 * One zero entry per query, in the same slot order as the results.
	 */
	public Vector <Integer> getMaxNumberOfRecords()
	{
		Vector <Integer> vMaxNumberOfRecords = new Vector <Integer> (2);

		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));

		return vMaxNumberOfRecords;
	}
  /**
   * Picks a slot by query name, not by the name stored inside the slot. execute must have
   * succeeded first, since vResultSet is null before that; any other name raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_PTCC_DET_ACC_AISLAM"))
    {
      return (ResultSet)(((Vector <?>)vResultSet.get(0)).get(1));
    }
    else if (strQueryName.equals("CENOPE_QRY_PTCC_ACC_AISLAM_NOT_PRUEBAS"))
    {
      return (ResultSet)(((Vector <?>)vResultSet.get(1)).get(1));
    }
    else
    {
      throw new NameNotFoundException(13L,strQueryName);
    }
  }
	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous run's statements, connection and result sets
			// before new ones are prepared.
			this.closeStatements();
			prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// Failures from closeStatements or prepare are wrapped with code -1.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public boolean execute(String strMethod,
						   Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod,
						   Vector vArgumentsParam,
						   int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Same sequence as execute(int), except that the method name and argument blocks given
			// here replace those from init before prepare checks them.
			this.closeStatements();

			strMethodName = strMethod;
			vArguments = (Vector <Vector <?>>)vArgumentsParam;

			this.prepare(nBrowseMode);

			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public Vector <?> getResults()
	{
		return vResultSet;
	}
	public void closeStatements() throws SQLException
	{
		// Errors from both statements are gathered, so a failure closing the first still lets the
		// second close.
		strError = new String();
		boolean bError =false;

		try
		{
			if (psDetalle != null)
				psDetalle.close();
		}
		catch (SQLException sqlex)
        {
			strError =   strError +
				         "Msg=" + sqlex.getMessage() +
				         ", Error code=" + sqlex.getErrorCode() +
				         ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
        }
		psDetalle = null;
		try
		{
			if (psNoPruebas != null)
				psNoPruebas.close();
		}
		catch (SQLException sqlex)
        {
			strError =   strError +
				         "Msg=" + sqlex.getMessage() +
				         ", Error code=" + sqlex.getErrorCode() +
				         ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
        }
		psNoPruebas = null;


		// closeConnections resets strError, so the statement messages are saved here and put back
		// in front afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Thrown only after every resource has been tried; both statement fields are already null
		// either way.
		if ( bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}
	//
	//Auxiliary methods
	//

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Exactly two argument blocks are required, one per statement, and this is checked before
		// any connection is taken.
		if ( (vArguments.size() != 2) )
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if ( !openConnections() )
		{
			throw new SQLException(strError);
		}

		// Returns the permit's rows at its highest LAA version plus rows with no version. When
		// id_secuencial_elementos is set, the functional name and kks come from cenbde_v_elementos
		// instead of the row's own columns. Both placeholders take the same permit id.
		psDetalle  = conndbcenope.prepareStatement(
				//QUERY 
				"SELECT a.* ," + 
				"    decode (a.id_secuencial_elementos, null, a.nom_funcional, (select e.nom_funcional" + 
				"    from cenbde_v_elementos e" + 
				"    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as nom_funcional_eval," + 
				"    decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f" + 
				"    from cenbde_v_elementos e" + 
				"    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval" + 
				"    FROM cenope_ptcc_acc_aislamiento a" + 
				"    WHERE a.id_perm_trabajo=?" + 
				"    AND (a.ID_VERSION_LAA = (SELECT MAX(b.ID_VERSION_LAA)" + 
				"    FROM cenope_ptcc_versiones_laa b" + 
				"    WHERE b.id_perm_trabajo=? )" + 
				"    OR a.ID_VERSION_LAA IS NULL) " + 
				"  ORDER BY NUM_TARJETA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, zero means no row limit.
		psDetalle.setMaxRows(0);

		// Here only the highest version whose pruebas column is 0 counts, and rows without a
		// version are left out.
		psNoPruebas  = conndbcenope.prepareStatement(
				//QUERY 
				"SELECT A.*, " + 
				"  decode ( a.id_secuencial_elementos,null, a.nom_funcional, (select e.nom_funcional from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as nom_funcional_eval, " + 
				"  decode(a.id_secuencial_elementos,null ,a.kks, (select e.item_f from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval " + 
				"  FROM cenope_ptcc_acc_aislamiento A " + 
				"  WHERE A.id_perm_trabajo=? " + 
				"  AND A.ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM cenope_ptcc_versiones_laa  " + 
				"  WHERE id_perm_trabajo=? AND pruebas = 0)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psNoPruebas.setMaxRows(0);

	}
	// ASF_STYLE_BEGIN_CONNECTIONS
	private boolean openConnections()
	{
		boolean bOk = true;

		strError  = new String();


		// An injected connection is used as it is; a pooled one is fetched only if none is held
		// yet.
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenope == null )
				{
					conndbcenope = refPool.getConnection("dbcenope",
						"CENOPE_MET_PTCC_DET_ACC_AISLAM");
				}
			}
			catch (Exception excp)
			{
				strError = strError +"Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	// ASF_STYLE_BEGIN_CONNECTIONS
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError  = new String();

		// Only pooled connections are returned to the pool. The field is cleared even if freeing
		// fails, so the next open fetches a new one.
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenope != null )
				{
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_PTCC_DET_ACC_AISLAM", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError = strError +"Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}

			conndbcenope = null;
		}

		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector<Vector <?>> vResultSetAux = new Vector<Vector <?>> (2);
			Vector<Object> vQueryArgument = null;
			Vector<Object> vResultSetQuery = null;

			//
			//  Querys executions with parammeters
			//

			vQueryArgument = (Vector)vArguments.get(0);

			// Each block must hold exactly one value, the permit id as a String.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			// The id is parsed as a double and truncated, so "123" and "123.9" both bind 123. A
			// non-numeric text or a non-String value ends in the -2 handler below.
			psDetalle.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			psDetalle.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector<Object> (2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_DET_ACC_AISLAM");
			vResultSetQuery.add(1,psDetalle.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
		
			vQueryArgument = (Vector)vArguments.get(1);

			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			psNoPruebas.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			psNoPruebas.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector<Object> (2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_ACC_AISLAM_NOT_PRUEBAS");
			vResultSetQuery.add(1,psNoPruebas.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);

			// Set only after both queries ran; if the second fails, vResultSet keeps the previous
			// run's entries, whose statements were already closed at the start of execute.
			vResultSet = vResultSetAux;

			return true;

		}
        catch( SQLException sqlex )
        {
			// SQL errors map to -1, other failures such as a bad number or cast map to -2, and the
			// framework's own exceptions pass through unchanged.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}
}
