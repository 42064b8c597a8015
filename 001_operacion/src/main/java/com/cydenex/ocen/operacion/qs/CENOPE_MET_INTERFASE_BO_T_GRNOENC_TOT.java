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
 * Runs one fixed query that takes no arguments, on a "dbcenope" pool connection or one given
 * through setConnection. It differs from CENOPE_MET_INTERFASE_BO_T_GRNOENC_T only in measure
 * configuration 3375.
 */
public class CENOPE_MET_INTERFASE_BO_T_GRNOENC_TOT implements IExecutorMethod
{
	private String  strError       = null;
	private String  strMethodName  = null;
	private Vector  vArguments     = null;
	private Vector  vResultSet     = null;
	private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();

	//connexions object
	private Connection conndbcenope = null;

	//Stores the method name and its argument blocks
	public void init(String strMethod,
	                 Vector vArgumentValues,
	                 long lUserId,
	                 String strUserName,
	                 long lProfileId,
	                 String strLanguage,
	                 String strCountry)
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	//Uses an external connection instead of one from the pool
	public void setConnection(Connection conn)
	{
		// Null is ignored. Once set, bSetConnection stays true, so the pool is bypassed from then
		// on and the caller owns the connection.
		if(conn!=null)
		{
			// This is called before bSetConnection is set, so any pooled connection already held
			// is returned rather than lost.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	//Returns the result of a query. If no query is found an exception is thrown
	//Users can override this behavior
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNOENC_TOT"))
		{
			// vResultSet holds a single Vector of [query name, ResultSet]; index 1 is the
			// ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			// Names are compared case-sensitively; any other name yields code 13.
			throw new NameNotFoundException(13,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	//Users can override this behavior
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// GcqsQuerySystemException passes through with its own code; SQL errors map to -1.
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//Users can override this behavior
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement and pooled connection first. A close failure ends
			// the run with code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{

		return vResultSet;

	}

	//Users can override this behavior
	public void closeStatements() throws SQLException
	{
		strError    = new String();
		boolean bError = false;

		// This method closes the statement created within this class,
		// which also closes its ResultSet, and empties the statement attribute.

		try
		{
			if(preparedStatement != null)
			preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even after a failed close, so the same statement is never closed twice.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

    //prepare all the queries and gives execute permission to Statements
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One query means exactly one argument block.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Let's get the connections from the pool
		if(!openConnections())
			throw new SQLException(strError);

		//vQueryArgument represents the arguments blocks for query=[CENOPE_QRY_INTERFASE_BO_T_GRNOENC_TOT]
		Vector vQueryArgument = (Vector)vArguments.get(0);

		/*-------------------------------------------------------- QUERY CENOPE_QRY_INTERFASE_BO_T_GRNOENC_TOT --------------------------------------------------------*/
		//This query takes no arguments
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		/*-------------------------------------------------------------------------------------------------------*/

		// Now, we are going to work with Statements.-------------------------------------------------------------------------------------------------------
		boolean bArrayExpected = false;
		try {

			// Builds one tab-separated Registro column: element id, function type, value,
			// timestamp. Function type comes first from the disposition in force at the
			// measurement date (config 4019). Otherwise nvl uses a characteristic value of the
			// type under key 4010, limited to one row by rownum < 2. The value keeps up to six
			// decimals, and CHR(58) gives the colons in YYYYMMDDHH24:MI:SS. Dates run from
			// midnight N days ago through today's midnight inclusive, with N read from key 79.
			// With N = 3, a run on the 10th reads the 7th 00:00:00 to the 10th 00:00:00.
			PatternTemplateSQL templateSQL = new PatternTemplateSQL(
													"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " +
													"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d " +
													"where d.id_elemento = melem.id_secuencial_elementos " +
													"and d.cod_config = 4019 /* Param Asseto en Vigor */ " +
													"and b.cod_medida = d.cod_medida " +
													"and b.fecha = mc.fecha " +
													"and a.id_secuencial_elementos = melem.id_secuencial_elementos " +
													"and a.id_sec_disposition = b.valor " +
													"), " +
													"(select c.valor_caracteristica " +
													"from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b " +
													"where b.id_secuencial_inventario = melem.id_secuencial_inventario " +
													"and b.id_tipo_resto = (select codigo as funciones " +
																			"from cenbdt_ref_cod_param " +
																			"where cod_clave = 4010) " +
													"and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 " +
													"))||chr(9)|| " +
													"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) " +
													"|| TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') " +
													"as Registro " +
													"from " +
													"(select cod_medida, a.id_secuencial_elementos, " +
															"decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, " +
															"a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
													"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
													"where med.cod_config = 3375 /* Param Indicadores. N. Otros Encendidos Tot. por Grupo [Actual]per Gruppo */ " +
													"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
													"and a.cod_funcional_padre = b.cod_funcional " +
													") melem, cenbdm_medicion_s mc " +
													"where mc.COD_MEDIDA = melem.COD_MEDIDA " +
													"and mc.FECHA between " +
													"trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) " +
													"and trunc(sysdate, 'DD')");

			try {
				preparedStatement = conndbcenope.prepareStatement(templateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero is JDBC's "no row limit", the same value getMaxNumberOfRecords reports.
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}

		}
		catch(ClassCastException ex)
		{
			// bArrayExpected is never set, so the code is always 12.
			throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}// -------------------------------------------------------------------------------------------------------

	//opens all the connection than the statements will need
	private boolean openConnections()
	{
		boolean bOk = true;
		strError    = new String();

		while(true)
		{
			if(bSetConnection)
				break;

			try
			{
				//==========================================================================================================
				if(conndbcenope==null)
				{
					// Only fetched when no connection is held, so repeated prepare calls share it
					// until closeStatements frees it.
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNOENC_TOT");
				}
				//==========================================================================================================
			}//try
			catch(Exception excp)
			{
				strError += "Msg=" +  excp.getMessage() + "\r\n";
				bOk       = false;
				break;
			}
			break;
		}//while(true)

		return bOk;
	}

	//closes all the connections that were opened
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError    = new String();

		while(true)
		{
			if(bSetConnection)
				break;

			try
			{
				//=====================================================================================================================================
				if(conndbcenope!=null)
				{
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNOENC_TOT", conndbcenope);
				}
				//=====================================================================================================================================
			}//try
			catch(Exception excp)
			{
				strError += "Msg=" +  excp.getMessage() + "\r\n";
				bOk       = false;
			}

			//even if there was an exception, the connection reference is dropped
			conndbcenope = null;
			break;
		}//while(true)

		//Returns false if the connection could not be freed
		return bOk;
	}//-----------------------------------------------------------------------------

	//execute every query that this class has, inserting the result in the vResultSet vector
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			//Execution of the result set associated with a PreparedStatement
			Vector vResultSetAux   = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRNOENC_TOT");
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// Set only when executeQuery succeeds; on failure the previous results remain.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
}

} // END  FILE -----------------------------------------------------------------------
