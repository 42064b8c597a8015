/*
 * Runs one hierarchical query that lists active, non-deleted positions together with the centre
 * each one hangs under, starting from a single element id, and hands back the open ResultSet under
 * one query name. A caller sets the arguments and language with init, or passes new arguments to
 * execute. It may also give its own connection through setConnection, then calls execute and reads
 * the rows through getResultSet or getResults. Each execute first closes the previous statement
 * and returns any pooled connection, then opens a connection, prepares the SQL with the language
 * filled in and binds the id. The statement, connection and error text are instance fields shared
 * by these steps, so calls on one instance must not overlap.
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

public class CENOPE_MET_COMUN_CEN_POS_INFRA implements IExecutorMethod
{
	/*
	** Members
	*/
	private String strError                      = null;
	private String strMethodName                 = null;
	private Vector vArguments                    = null;
	private Vector vResultSet                    = null;
	/**
	 * Becomes true once a caller supplies a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection               = false;
	private String strLanguageUser               = null;
	private PreparedStatement statement          = null;	
	private Pool refPool                         = null;
	/**
	 * Either taken from the pool under the name dbcenope or given by setConnection; when it comes
	 * from the pool it is null between executions.
	 */
	private Connection conndbcenope              = null;

	/*
	** Constructor
	*/
	public CENOPE_MET_COMUN_CEN_POS_INFRA()
	{
		refPool = Pool.getInstance();
	}
	
	public void init(String strMethod,
					 					 Vector vArgumentValues,
					 					 long lUserId,
					 					 String strUserName,
					 					 long lProfileId,
              						 String strLanguage,
              						 String strCountry)
	{
		// Only the method name, arguments and language are kept; the user, profile and country
		// values are ignored. strLanguage must not be null because it is upper-cased, so "es"
		// becomes "ES".
		strMethodName   = strMethod;
		// The language is placed inside a SQL literal, so quotes are doubled
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments      = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any pooled connection still held is released before the caller's one is adopted; a
			// null argument leaves the current state as it was.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
				
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// Zero matches the setMaxRows(0) call in prepare, which in JDBC means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}	

	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_COMUN_CEN_POS_INFRA"))
		{
    	// Valid only after a successful execute: vResultSet holds one pair of query name and open
    	// ResultSet, and index 1 of that pair is the ResultSet.
    	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}	
	
	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}

	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes the ResultSet handed out by the previous
			// execute, so callers must finish reading it first.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Already in the framework's form, so it is passed on unwrapped; SQL failures are
			// wrapped with code -1.
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);	
	}    

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The arguments are replaced before prepare so that its block-count check sees the new
			// ones.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);						

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * statement is cleared even if closing it fails, and the connection is still released.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(statement != null)
			statement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() +
				    ", Error code=" + sqlex.getErrorCode() +
				    ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		statement = null;

		// closeConnections resets strError, so the statement message is saved here and put in
		// front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is needed because this method runs a single query.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if(!openConnections())
		{
			throw new SQLException(strError);
		}

		// Both subqueries walk the element tree down from the same start id with CONNECT BY. One
		// keeps elements whose type equals one global constant, and the other keeps a second type.
		// A position is joined to its parent centre and to its inventory row, and both must be
		// active and not deleted. The flag column is 1 when the inventory model contains a third
		// global constant's value.
		String sQuery = "select"+
						"    posiciones.id_secuencial_elementos as id_posicion,"+
						"    posiciones.cod_funcional || '-' || posiciones.nom_funcional as posicion,"+
						"    centros.id_secuencial_elementos as id_centro,"+
						"    centros.nom_funcional as centro,"+
						"    cenbde_inventario.observaciones as telefono,"+
						"    cenbde_inventario.cod_clase_elemento as id_tipo_infra,"+
						"    (CENBDT_TRASLATE_VIEWID('I00', 'DES', cenbde_inventario.cod_clase_elemento, 'LAN_i18N')) AS TIPO_INFRA,"+
						"    CASE"+
						"    WHEN"+
						"    cenbde_inventario.MODELO like"+
						"    '%' || (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_MODELO_ENAGAS') || '%'"+
						"    THEN 1 ELSE 0"+
						"    END   AS ES_ENAGAS"+
						"   from"+
						"    cenbde_inventario,"+
						"    (select * from cenbde_elementos"+
						"    where cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_EQP')"+
						"    START WITH id_secuencial_elementos = ?"+
						"    connect by prior cod_funcional = cod_funcional_padre) posiciones,"+
						"    (select * from cenbde_elementos"+
						"    where cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_UTC')"+
						"    START WITH id_secuencial_elementos = ?"+
						"    connect by prior cod_funcional = cod_funcional_padre) centros"+
						"   where"+
						"    cenbde_inventario.id_secuencial_inventario = posiciones.id_secuencial_inventario and"+
						"    posiciones.cod_funcional_padre = centros.cod_funcional and"+
						"    posiciones.cod_estado_borrado = 0 and posiciones.cod_estado_activo = 1"+
						"    and centros.cod_estado_borrado = 0 and centros.cod_estado_activo = 1"+
						"   order by posiciones.cod_funcional || '-' || posiciones.nom_funcional asc";

		// Fills the LAN_i18N placeholder in the translation call with the user's upper-cased
		// language.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		statement = conndbcenope.prepareStatement(sQuery,
															 nBrowseMode,
															 ResultSet.CONCUR_READ_ONLY);

		statement.setMaxRows(0);
	}

	/**
	 * Returns aInput with every non-overlapping occurrence of aOldPattern replaced by aNewPattern,
	 * scanning left to right. For example, replacing "ab" by "X" in "abcab" appends "" and X and
	 * moves startIdx to 2. It then appends "c" and X and moves to 5, and finally appends the empty
	 * tail, giving "XcX".
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {

	// A StringBuffer can be changed, unlike a String:
		if (aOldPattern.equals ("")) {
			// An empty pattern would be found at startIdx with length zero, so startIdx would
			// never advance and the loop would not end.
			return aInput;
		}

	final StringBuffer result = new StringBuffer ();
	// startIdx and idxOld delimit various chunks of aInput; these
	// chunks always end where aOldPattern begins:
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append (aInput.substring (startIdx, idxOld));
      // add aNewPattern to take place of aOldPattern
      result.append (aNewPattern);

      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length ();
	}
	// the final chunk will go to the end of aInput
	result.append (aInput.substring (startIdx));
	return result.toString ();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		// The do/while(false) only gives the catch a break target; its body runs once.
		do
		{
			if(!bSetConnection)
			{
				try
				{
					// A connection still held from an earlier run is reused rather than fetched
					// again.
					if(conndbcenope == null)
					{
						conndbcenope = refPool.getConnection("dbcenope",
															 "CENOPE_MET_COMUN_CEN_POS_INFRA");
					}
				}
				catch(Exception excp)
				{
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
					break;
				}
			}
		}while(false);

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection("dbcenope",
										 "CENOPE_MET_COMUN_CEN_POS_INFRA",
										 conndbcenope);
				}

			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the next openConnections asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);

			if(!(vQueryArgument.size() == 1))
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// The id arrives as text and goes through Double, so "42.0" binds 42 and "42.7" binds
			// 42; text that is not a number fails with code -2. The same id is bound to both START
			// WITH markers.
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			statement.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
        
			// The result is a vector holding one pair, with the query name at 0 and the ResultSet
			// at 1, which is the layout getResultSet reads.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_CEN_POS_INFRA");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
 		}
		catch(Exception ex)
		{
			// Any other failure, such as an argument that is not a String, is wrapped with code
			// -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
