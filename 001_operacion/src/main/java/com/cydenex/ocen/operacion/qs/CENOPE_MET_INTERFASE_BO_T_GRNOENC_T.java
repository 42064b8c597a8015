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
 * Runs one fixed query that takes no arguments. The connection comes from the "dbcenope" pool, or
 * from setConnection. The query matches CENOPE_MET_INTERFASE_BO_T_GRNOENC_TOT except that it
 * selects measure configuration 3353.
 */
public class CENOPE_MET_INTERFASE_BO_T_GRNOENC_T implements IExecutorMethod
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
		// A null connection is ignored. bSetConnection is never reset, so after this call the pool
		// is no longer used and the caller keeps ownership of the connection.
		if(conn!=null)
		{
			// This runs while bSetConnection is still false, so a pooled connection already held
			// goes back to the pool instead of being overwritten.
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
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNOENC_T"))
		{
			// Layout: element 0 of vResultSet is a Vector of [query name, ResultSet].
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			// Any other name, compared case-sensitively, gives code 13.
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
			// GcqsQuerySystemException keeps its own code; SQL failures become -1.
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
			// Frees the old statement and pooled connection before preparing again. A close
			// failure stops the run with code -1.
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

		// The statement is cleared even when close failed, so a later call never closes it twice.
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
		// Exactly one argument block is allowed, one per query.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Let's get the connections from the pool
		if(!openConnections())
			throw new SQLException(strError);

		//vQueryArgument represents the arguments blocks for query=[CENOPE_QRY_INTERFASE_BO_T_GRNOENC_T]
		Vector vQueryArgument = (Vector)vArguments.get(0);

		/*-------------------------------------------------------- QUERY CENOPE_QRY_INTERFASE_BO_T_GRNOENC_T --------------------------------------------------------*/
		//This query takes no arguments
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		/*-------------------------------------------------------------------------------------------------------*/

		// Now, we are going to work with Statements.-------------------------------------------------------------------------------------------------------
		boolean bArrayExpected = false;
		try {

			// Registro is one text column with four tab-separated fields: element id, function
			// type, value and timestamp. Function type is taken from the disposition in force at
			// the measurement's own date (config 4019). When there is none, nvl falls back to a
			// characteristic value of the type under key 4010, and rownum < 2 keeps that subquery
			// to one row. The value shows up to six decimals. CHR(58) supplies the colons of
			// YYYYMMDDHH24:MI:SS. The window runs from midnight N days back to today's midnight,
			// both ends included, with N read from key 79. With N = 3, a run on the 10th covers
			// the 7th 00:00:00 through the 10th 00:00:00.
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
													"where med.cod_config = 3353 /* Param Indicadores. N. Otros Encendidos Templado Grupo [Actual]per Gruppo */ " +
													"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
													"and a.cod_funcional_padre = b.cod_funcional " +
													") melem, cenbdm_medicion_s mc " +
													"where mc.COD_MEDIDA = melem.COD_MEDIDA " +
													"and mc.FECHA between " +
													"trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) " +
													"and trunc(sysdate, 'DD')");

			try {
				preparedStatement = conndbcenope.prepareStatement(templateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Under JDBC, zero means no row limit, matching getMaxNumberOfRecords.
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}

		}
		catch(ClassCastException ex)
		{
			// bArrayExpected stays false, so this always reports code 12.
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
					// A connection is fetched only when none is held, so repeated prepare calls
					// reuse it until closeStatements frees it.
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNOENC_T");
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
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNOENC_T", conndbcenope);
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

			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRNOENC_T");
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// This is replaced only after executeQuery succeeds, so a failed run keeps the
			// previous results.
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
