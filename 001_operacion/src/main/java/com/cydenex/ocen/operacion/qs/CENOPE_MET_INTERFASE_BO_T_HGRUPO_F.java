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

/*
** CENOPE_MET_INTERFASE_BO_T_HGRUPO_F
**
** Extracts the net maximum power and the gross maximum power.
**
** Connections BD : DBCENOPE
** Querys         : CENOPE_QRY_INTERFASE_BO_T_HGRUPO_F
*/
public class CENOPE_MET_INTERFASE_BO_T_HGRUPO_F implements IExecutorMethod
{
	private String			strError;
	private String			strMethodName;
	private Vector			vArguments;
	private	Vector			vResultSet;
	/**
	 * True once the Qs has supplied the connection. After that the pool is never used for it, and
	 * no method here resets the flag.
	 */
	private	boolean			bSetConnection;
	private PreparedStatement	ps;
	private Pool			refPool;
	private Connection		conndbcenope;
	
	//
	//	Constructor.
	//
	public CENOPE_MET_INTERFASE_BO_T_HGRUPO_F()
	{
		strError                                        = null;
		strMethodName                                   = null;
		vArguments                                      = null;
		vResultSet                                      = null;
		bSetConnection 									= false;
		ps                                              = null;
		refPool                                         = Pool.getInstance();
		conndbcenope									= null;
	}

	//
	//	This method received the environmental information that needs the method for her good operation.
	//
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName     = strMethod;
		vArguments        = vArgumentValues;
	}

	// It takes advantage of the connection available in the qs.
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// A pooled connection already held is returned before the flag is set. Once the flag
			// is set, closeConnections would skip it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}	
	
	//
	//	Obtiene el número máximo de registros de cada query.
	//
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query of this method.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	//
	//	Obtiene el resultado obtenido en una query.
	//
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// vResultSet is null until an execute succeeds, so an earlier call throws
		// NullPointerException. The name must match exactly.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_HGRUPO_F"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	//
	//	Preparación y ejecución de todas las querys del método.
	//
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//
	//	Preparación y ejecución de todas las querys del método.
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
	//	Llamada a la ejecución principal del método. Se ejecutan todas las querys del mismo.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//
	//	Llamada a la ejecución principal del método. Se ejecutan todas las querys del mismo.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// The previous statement is closed and a pooled connection returned first, so prepare
			// opens a fresh one. A failed close ends the call with code -1.
			closeStatements();
			strMethodName   = strMethod;
			vArguments      = vArgumentsParam;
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
	//	Obtiene el resultado de las querys ejecutadas.
	//
	public Vector getResults()
	{
		return vResultSet;
	}

	//
	//	Cierre de todas las sentencias (querys) creadas en esta clase.
	//
	public void closeStatements() throws SQLException
	{
		// Reset on each call so earlier messages do not accumulate.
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
		// Cleared even when close failed, so the same statement is never closed twice.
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
		// Exactly one argument block is expected, matching the single query.
		if(vArguments.size() != 1) // No. PARAM. IN METHOD CENOPE_MET_INTERFASE_BO_T_HGRUPO_F
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//
		//	Open the connection to the database.
		//
		if(!openConnections()) throw new SQLException(strError);

		int i = 0;
		Vector vQueryArgument = (Vector)vArguments.get(i++);
		// The query has no bind parameters, so its block must be empty.
		if (vQueryArgument.size() != 0) // No. PARAM. IN QUERY    CENOPE_QRY_INTERFASE_BO_T_HGRUPO_F
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try
		{
			// There is one row per entry of c that belongs to the element's item of the type under
			// key 4010. Each row is a tab-separated string with these fields: the element id; that
			// entry's value; the value with the same orden under key 4011; the value under key
			// 4012; and the latest change time as YYYYMMDDHH24:MI:SS.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(
				"select id_secuencial_elementos"+
				"||chr(9)||c.valor_caracteristica"+
				"||CHR(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo_mult where id_valor_carac_tipo = (select id_valor_carac_tipo from cenbde_valor_carac_tipo where id_tipo_resto = (select codigo as pot_max_neta from cenbdt_ref_cod_param where cod_clave = 4011) and id_secuencial_inventario = a.id_secuencial_inventario) and orden = c.orden)"+
				"||CHR(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as pot_max_bruta from cenbdt_ref_cod_param where cod_clave = 4012) and id_secuencial_inventario = a.id_secuencial_inventario)"+
				"||CHR(9)||TO_CHAR(mod.FEC_HOR_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as registro "+
				"from cenbde_valor_carac_tipo_mult c, "+
				"cenbde_valor_carac_tipo b, "+
				"(select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre) a, "+
				"(select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') group by id_secuencial_inventario) mod "+
				"where a.id_secuencial_inventario = mod.id_secuencial_inventario "+
				"and b.id_secuencial_inventario = a.id_secuencial_inventario "+
				"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
				"and b.id_valor_carac_tipo = c.id_valor_carac_tipo");
			try
			{
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC.
				ps.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Wrapped as SQLException so execute reports code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	//
	//  Open  the connection to the database.
	//
	private boolean openConnections()
	{
		boolean bOk = true;
		strError    = new String();

		if (!bSetConnection)
		{
			try
			{
				// A pooled connection already held is reused instead of taking another.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_HGRUPO_F");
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
	//  Close the connection to the database.
	//
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A connection supplied by the Qs is never freed here.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_HGRUPO_F", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += (new StringBuffer("Msg=")).append(excp.getMessage()).append("\r\n").toString();
				bOk = false;
			}
			// Dropped even if freeing failed, so it is never freed twice.
			conndbcenope = null;
		}
		return bOk;
	}

	//
	//	Exequte all the querys of the method.
	//
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// This is the layout read by getResultSet: one entry per query, with the name at index
			// 0 and the ResultSet at index 1.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_HGRUPO_F");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds. The ResultSet closes with ps, so it must
			// be read before closeStatements.
			vResultSet = vResultSetAux;

			return(true);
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
