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
 * Runs one fixed query that takes no parameters and exposes its rows under the name
 * CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_F. The caller can hand in a connection through
 * setConnection, and this class then never returns it to the pool. Otherwise a connection is
 * borrowed from the "dbcenope" pool and freed in closeConnections.
 */
public class CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_F implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true it stays true for the life of the object, and openConnections and closeConnections
	 * then leave the connection alone.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Constructor por defecto.</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_F()
	{
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Inicializa la informaci&oacute;n requerida para la ejecuci&oacute;n
        de querys.</dd>
    </dl> <dl>
    <dt><b>Par&aacute;metros:</b></dt>
    <dd><b>metodo</b>:nombre del m&eacute;todo&nbsp;</dd>
    <dd><b>params</b>:par&aacute;metros a utilizar&nbsp;</dd>
    <dd><b>uid</b>:identificaci&oacute;n del usuario&nbsp;</dd>
    <dd><b>userName</b>:nombre del usuario&nbsp;</dd>
    <dd><b>pid</b>:identificaci&oacute;n del profile&nbsp;</dd>
    <dd><b>lang</b>:idioma&nbsp;</dd>
    <dd><b>country</b>:pa&iacute;s&nbsp;</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public void init(	String metodo, Vector params,
						long uid, String userName,
						long pid, String lang, String country)
	{
		// Only the method name and the argument blocks are kept; the user, profile and locale
		// values are not stored.
		strMethodName = metodo;
		vArguments = params;
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Establece la conexi&oacute;n a los orgenes de datos.</dd>
    </dl> <dl>
    <dt><b>Par&aacute;metros:</b></dt>
    <dd><b>conn</b>:conexi&oacute;n a utilizar</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public void setConnection(Connection conn)
	{
		// Cierra las conexiones que tenga
		if (conn != null)
		{
			// This runs while the flag is still false, so a pooled connection held so far goes
			// back to the pool before it is replaced. A null connection is ignored and pool mode
			// is kept.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Retorna la m&aacute;xima cantidad de registros que el query debe
        ejecutar.<br>(0 Si no hay limitaci&oacute;n).</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// There is one entry per query, and 0 means no row limit, which matches setMaxRows(0) in
		// prepare.
		vMaxNumberOfRecords.add(0, new Integer(0) );

		return vMaxNumberOfRecords; 
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Regresa el resutlado expl&iacute;citamente de un query.</dd>
    </dl> <dl>
    <dt><b>Par&aacute;metros:</b></dt>
    <dd><b>strQueryName</b>:nombre del query&nbsp;</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The name match is exact and case-sensitive. This is only valid after a successful
		// execute, because vResultSet stays null until then; its layout is [[name, ResultSet]].
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_F"))
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

		// Code 13 marks an unknown query name.
		throw new NameNotFoundException(13, strQueryName);
	}
	
    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Ejecuta un query.</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Ejecuta un query con un tipo de scroll enpec&iacute;fico.</dd>
    </dl> <dl>
    <dt><b>Par&aacute;metros:</b></dt>
    <dd><b>nBrowseMode</b>:Modo de scroll, ver con java.sql.ResultSet&nbsp;</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Prepara los querys
			prepare(nBrowseMode);

			// Ejecuta los querys
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so the specific code from prepare (1, 6, 11, 12) or from
			// executeQuerys (-1, -2) reaches the caller.
			throw ex;
		}
		catch(SQLException ex)
		{
			// Other SQL errors, including a failed connection open or close, surface as code -1
			// with the driver text.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Ejecuta un query con la llamada del m&eacute;todo.</dd>
    </dl> <dl>
	<dt><b>Par&aacute;metros:</b></dt>
		<dd><b>strMethod</b>:Nombre del m&eacute;todo&nbsp;</dd>
    <dd><b>vArgumentsParam</b>:Arrglo de par&aacute;metros: </dd>
		
		<blockquote>
		Cada blciue de par&aacute;metros es un objeto Vector, donde cada par&aacute;metro para el query es
		un elemento del vector, si el par&aacute;metro es un arreglo entonces es un &nbsp;objeto Vector.<br>

		Dado lo anterior vArgumentsParam = [
											[param1 para query 1, param2 para query1, param3 para query1...],
											[param1 para query 2, param2 para query2, param3 para query2...],
											[param1 para query 3, param2 para query3, param3 para query3...],
											... 
											]
		</blockquote>
		
	</dl>
	*/
	//-----------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Ejecuta un query con la llamada del m&eacute;todo, usando un tipo
        de scroll enpec&iacute;fico.</dd>
    </dl> <dl>
	<dt><b>Par&aacute;metros:</b></dt>
		<dd><b>strMethod</b>:Nombre del m&eacute;todo&nbsp;</dd>
    <dd><b>vArgumentsParam</b>:Arrglo de par&aacute;metros:</dd>
		
		<blockquote>
		Cada blciue de par&aacute;metros es un objeto Vector, donde cada par&aacute;metro para el query es
		un elemento del vector, si el par&aacute;metro es un arreglo entonces es un &nbsp;objeto Vector.<br>

		Dado lo anterior vArgumentsParam = [
											[param1 para query 1, param2 para query1, param3 para query1...],
											[param1 para query 2, param2 para query2, param3 para query2...],
											[param1 para query 3, param2 para query3, param3 para query3...],
											... 
											]
		</blockquote>
		
    <dd><b>nBrowseMode</b>:Modo de scroll, ver con java.sql.ResultSet&nbsp;</dd>
    </dl>
	*/
	//-----------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing first drops the old statement and returns a pooled connection, and prepare then
		// borrows again. Under JDBC, a ResultSet from the previous call is closed together with
		// its statement.
		try
		{
			// cierra los staements anteriores
			closeStatements();

			// Actualiza los argumentos
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepara los querys
			prepare(nBrowseMode);

			// Ejecuta los querys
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

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Regresa el resultado del query ejecutado.</vd>
	</dl>
	*/
	//-----------------------------------------------------------------------
	public Vector getResults()
	{
		// Null until the first successful execute.
		return vResultSet;
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Cierra los PreparedStatements y Connections abiertos por el m&eacute;todo.</dd>
	</dl>
	*/
	//-----------------------------------------------------------------------
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		// PreparedStatement ps
		try
		{
			if (ps != null)
				ps.close();
		}
		catch(SQLException sqlex)
		{
			// The message, vendor code and SQLState are collected for the exception thrown at the
			// end.
			strError = strError +
					   "Msg=" + sqlex.getMessage() + ", " +
					   "Error code=" + sqlex.getErrorCode() + ", " +
					   "State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}

		// Cleared even when close failed, so the next prepare never reuses that statement.
		ps = null;

		// Cierra las conexiones
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Prepara el query.</vd>
	</dl>
	*/
	//-----------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Valida la cantidad de bloques de argumentos
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 

		// Abre las conexioens
		if (!openConnections())
			throw new SQLException(strError);


		// Recupera el bloque de argumentos
		Vector vQueryArgument = (Vector) vArguments.get(0);

		// vArguments must hold exactly one block, one per query, and that block must be empty
		// because the query has no bind values. [[]] passes, [[x]] fails with code 1, and [] or
		// [[], []] fails with code 6. A pooled connection is already held if this check fails;
		// closeStatements or setConnection releases it.
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");


		// Prepara el statement
		boolean bArrayExpected = false;

		// Each row is one string made of element id, function type, value and measurement time,
		// separated by tabs (chr(9)). Function type comes from the disposition valid at the same
		// measurement time under cod_config 4019. Failing that, it is one characteristic value
		// whose type is read from parameter 4010, and rownum < 2 keeps a single row there. The
		// value has six fixed decimals, so 12.5 becomes "12.500000", and the session's NLS
		// settings choose the decimal mark. CHR(58) is ':', which gives YYYYMMDDHH24:MI:SS.
		try
		{

			// select ----------------------------------------------------------
			PatternTemplateSQL ptSQL 
				= new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3355 /* Param Indicadores. N. Otros Encendidos Fr\u00edo por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");


			// Only elements configured under cod_config 3355 are reported. FEC_HOR_ACT must fall
			// between midnight today minus N days and midnight today, both ends inclusive, with N
			// read from parameter 79. With N = 1 that is all of yesterday plus today's midnight
			// instant.
			try
			{
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				// 0 lets the driver return every row.
				ps.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// Surfaces through execute as code -1.
				throw new SQLException(neaex.toString());
			}

		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Abre las conexiones para ejecutar los querys</vd>
	</dl>
	*/
	//-----------------------------------------------------------------------
	private boolean openConnections()
	{
		boolean bOk = true;
		// Reset so the message thrown by prepare describes only this open attempt.
		strError = new String();

		// A caller-supplied connection is used as is; the pool is asked only when no connection is
		// held.
		if (!bSetConnection)
		{
			try
			{
				// Connection conndbcenope
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_F");

			}

			catch(Exception excp)
			{
				// Failure is reported through the return value, and prepare turns it into an
				// SQLException.
				strError = strError +  "Msg=" + excp.getMessage() + "\r\n";
		            	bOk = false;
			}
		}

		return bOk;
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Cierra las conexiones abiertas para ejecutar los querys</vd>
	</dl>
	*/
	//-----------------------------------------------------------------------
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// A connection given through setConnection is never freed here; its owner closes it.
		if (!bSetConnection)
		{
			// Connection conndbcenope
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_F",conndbcenope);
			}
	
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
	
			// Dropped even if freeing failed, so the same connection is never handed back to the
			// pool twice.
			conndbcenope = null;
		}

		return bOk;
	}

    //-----------------------------------------------------------------------
	/**

    <br> <dl>
    <dt><b>Descripci&oacute;n:</b></dt>
    <dd>Ejecuta el quuery</dd>
	</dl>
	*/
	//-----------------------------------------------------------------------
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Resutl Set
			Vector vResultSetAux = new Vector(1);

			// Query
			// (nombreQuery, resultSet)
			Vector vResultSetQuery = new Vector(2);

			// Ejecuta el query
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_F");
			// The ResultSet stays open and tied to ps until the next closeStatements.
			vResultSetQuery.add(1, ps.executeQuery());


			// Setea el resultado
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query succeeds, so a failed run leaves the previous result
			// in place.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			// -1 for driver errors and -2 for anything else.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
