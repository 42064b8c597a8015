package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
** Class Name     : CENOPE_MET_INTERFASE_BO_T_HGRUPO
** Activity       : QS access method
** Bd connections : dbcenope
** Querys         : CENOPE_QRY_INTERFASE_BO_T_HGRUPO
*/
public class CENOPE_MET_INTERFASE_BO_T_HGRUPO implements IExecutorMethod
{
	private String			strError;
	private String			strMethodName;
	private Vector		vArguments;
	private	Vector		vResultSet;
	/**
	 * True once the Qs has supplied the connection. From then on this object neither takes a
	 * connection from the pool nor frees one, and no method here resets the flag.
	 */
	private	boolean		bSetConnection;
	private PreparedStatement	ps;
	private Pool			refPool;
	/**
	 * Holds either a pooled connection owned by this object or the one supplied by the Qs,
	 * depending on bSetConnection.
	 */
	private Connection		conndbcenope;

	//
	//	Constructor.
	//
	public CENOPE_MET_INTERFASE_BO_T_HGRUPO()
	{
		strError                                        = null;
		strMethodName                                   = null;
		vArguments                                      = null;
		vResultSet                                      = null;
		bSetConnection                 = false;
		ps                                              = null;
		refPool                                         = Pool.getInstance();
		conndbcenope										= null;
	}

	//
	//	This method induces to the execution environment information needed to be able to carry out in properly way to the rank to his right work.
	//
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName     = strMethod;
		vArguments        = vArgumentValues;
	}

	//
	//	Uses the connection provided by the Qs instead of one taken from the pool.
	//
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection already held goes back to the pool before the flag is set.
			// Once the flag is set, closeConnections skips the pool, so that connection would
			// never be returned.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//
	//	Obtains the maximum number of results of each query.
	//
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query, in query order. This method has a single query.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	//
	//	Obtains the result obtained in a query.
	//
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// vResultSet is null until an execute succeeds, so calling this earlier throws
		// NullPointerException. The name must match exactly.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_HGRUPO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	//
	//	Prepare and executes all the querys of the method.
	//
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//
	//	Prepare and executes all the querys of the method.
	//
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// prepare reads the arguments stored by init, so init must have run first.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	//
	//	Calls to the principal execution of the method. All the querys is executed.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//
	//	Calls to the principal execution of the method. All the querys is executed.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// This closes the previous statement and returns a pooled connection, so prepare opens
			// a fresh one. If the close fails, the SQLException becomes code -1 and nothing runs.
			closeStatements();
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	//
	//	Gets the result of the executed querys.
	//
	public Vector getResults()
	{
		return vResultSet;
	}

	//
	//	Closes all the statements (querys and querys) created into this class.
	//
	public void closeStatements() throws SQLException
	{
		// Reset on each call so messages from earlier failures do not pile up.
		strError =  new String();
		boolean bError = false;
		try
		{
			if (ps != null) ps.close();
		}
		catch (SQLException sqlex)
		{
			strError += (new StringBuffer("Msg="))
				.append(sqlex.getMessage()).append(", Error code=")
			    .append(sqlex.getErrorCode()).append(", State=")
			    .append(sqlex.getSQLState()).append("\r\n")
			    .toString();
			bError = true;
		}
		// Cleared even when close failed, so a later call never closes the same statement twice.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
		{
			return;
		}
		else
		{
			throw new SQLException(strError);
		}
	}

	//
	//	Checks the received arguments, opens a connection to the database and prepares the querys.
	//
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		int i = 0;
		// Exactly one argument block is expected, one per query.
		if(vArguments.size() != 1) // No. PARAM. IN METHOD CENOPE_MET_INTERFASE_BO_T_HGRUPO
		 	throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//
		//	Open the connection to the database.
		//
		if (!openConnections()) throw new SQLException(strError);

		Vector vQueryArgument = (Vector)vArguments.get(i++);
		// The query takes no bind parameters, so its block must be empty.
		if (vQueryArgument.size() != 0) // No. PARAM. IN QUERY    CENOPE_QRY_INTERFASE_BO_T_HGRUPO
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		boolean bArrayExpected = false;
		try
		{
			// Each row is one tab-separated string with these fields: the element id; the value
			// under key 4013, or -1 when absent; four numbers under keys 4014 to 4017; and the
			// latest change time as YYYYMMDDHH24:MI:SS, where CHR(58) is a colon. Commas become
			// dots under a fixed NLS_NUMERIC_CHARACTERS, so '12,5' reads as 12.5 whatever the
			// session settings. A missing number leaves an empty field, since Oracle concatenates
			// null as empty.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||nvl((select valor_caracteristica from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as unitta_produttiva from cenbdt_ref_cod_param where cod_clave = 4013)),-1)"+
				"||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K from cenbdt_ref_cod_param where cod_clave = 4014))"+
				"||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K1 from cenbdt_ref_cod_param where cod_clave = 4015))"+
				"||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K2 from cenbdt_ref_cod_param where cod_clave = 4016))"+
				"||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K3 from cenbdt_ref_cod_param where cod_clave = 4017))"+
				"||CHR(9)||TO_CHAR (mod.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') "+
				"from (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos where cod_tipo_elemento = (select codigo as tipo_elemento_grupo "+
				"from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos =  (select codigo as filiera_termo from cenbdt_REF_cod_param "+
				"where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre ) a, (select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act "+
				"from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )and trunc(sysdate, 'DD') " +
				"group by id_secuencial_inventario) mod where a.id_secuencial_inventario = mod.id_secuencial_inventario");

			try
			{
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC.
				ps.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Wrapped as SQLException so execute reports it as code -1.
				throw new SQLException(neaex.toString());
			}

		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	//
	//  Open connections needed by the method and the queries that compose it.
	//
	private boolean openConnections()
	{
		boolean bOk = true;
		strError        = new String();
		// A connection supplied by the Qs is used as it is.
		if (!bSetConnection)
		{
			try
			{
				// A pooled connection already held is kept rather than taking a second one.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_HGRUPO");
				}
			}
			catch (Exception excp)
			{
				strError += (new StringBuffer("Msg=")).append(excp.getMessage()).append("\r\n").toString();
				// prepare turns a false result into an SQLException carrying strError.
				bOk = false;
			}
		}
		return bOk;
	}

	//
	//  Returns the connection to the pool unless it was provided by the Qs.
	//
	private boolean closeConnections()
	{
		boolean bOk     = true;
		strError        = new String();
		// A connection supplied by the Qs is left untouched and stays referenced.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_HGRUPO", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += (new StringBuffer("Msg=")).append(excp.getMessage()).append("\r\n").toString();
				bOk = false;
			}
			// Dropped even if freeing failed, so the same connection is never freed twice.
			conndbcenope = null;
		}
		return bOk;
	}

	//
	//	Execute all the querys of the method.
	//
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// This is the layout read by getResultSet: one entry per query, each holding the query
			// name at index 0 and its ResultSet at index 1.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_HGRUPO");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds, so a failed run keeps the previous
			// results. The ResultSet belongs to ps, and closing the statement closes it, so it
			// must be read before closeStatements.
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// -1 is used for SQL errors and -2 for anything else.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
