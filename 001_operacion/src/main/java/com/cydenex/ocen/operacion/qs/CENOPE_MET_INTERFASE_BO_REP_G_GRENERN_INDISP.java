/*
 * Runs one fixed Oracle report query and returns its rows as a single tab-separated text column,
 * Registro, holding element id, cause, function type, prorated energy and day. Callers use init,
 * may call setConnection, then call execute, then read the cursor through getResultSet or
 * getResults. On each run, execute does three things in order: it closes the previous statement
 * and gives back any pooled connection, it checks that the arguments hold exactly one empty block,
 * and it takes a "dbcenope" pool connection unless one was injected. It then prepares and runs the
 * query. The fields strError, ps and conndbcenope carry state between these steps.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_INDISP implements IExecutorMethod
{

	/**
	 * Holds messages from the last open or close step; openConnections and closeConnections each
	 * reset it, and closeStatements builds its SQLException text from it.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection gets a non-null connection; from then on openConnections and
	 * closeConnections never touch conndbcenope, so the caller owns that connection and its
	 * release.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	/**
	 * When it comes from the pool, closeStatements hands it back and nulls it at the start of
	 * every execute.
	 */
	private Connection conndbcenope = null;



	public CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_INDISP(){
	}


	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		// Only stores the values; nothing is checked or opened until execute, and the user,
		// profile and locale parameters are not kept.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection is given back first, while bSetConnection is still false, so
			// it is freed before the field is overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// A single entry 0, in step with setMaxRows(0) in prepare, which in JDBC means no row
		// limit.
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		if(((strQueryName).equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRENERN_INDISP")))
		{
			// Returns element 1 of the one [name, ResultSet] pair built by executeQuerys; execute
			// must have succeeded first, since vResultSet stays null until then.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
			else
			{
				throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
			}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes the ResultSet of the previous execute under
			// JDBC, so earlier cursors must be read before running again; a pooled connection is
			// given back here and taken again in prepare.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			// Cleanup runs before the new method name and arguments are stored, so a failure here
			// leaves the previous arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(ps!=null)ps.close();
		}
		catch(SQLException sqlex)
		{
			strError +=
				"Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections reset strError, so the statement message saved above is put first; if
		// both the statement close and the pool release fail, both lines appear in that order.
		strError = strStmtError + strError;
		if(bError==false && bConnOk)return;
		throw new java.sql.SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// One argument block is expected per query and this class has one query, so any other
		// count fails with code 6 before a connection is taken.
		if(vArguments.size() != 1)
		{
			 throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
		}

		if(openConnections()==false)
		{
			throw new SQLException(strError);
		}

	Vector vQueryArgument = (Vector)vArguments.get(0);

		// The query takes no parameters, so the single block must be empty; otherwise the call
		// fails with code 1.
		if(vQueryArgument.size() != 0)
		throw new GcqsQuerySystemException(1L,"Invalid number of arguments");


		boolean bArrayExpected = false;
		try
		{
			// Each cenope_inge_tramos row is cut into 180-day blocks using num from cenbdt_sys_cf,
			// then into calendar days. Each day gets energy times slice seconds divided by total
			// seconds, summed per element, day and cause. For example, 100 units from 12:00 one
			// day to 12:00 the next (86400 s) give two 43200 s slices, so 50 and 50. The filter
			// fec_fin != fec_ini drops zero-length slices. Only elements below the root given by
			// parameter 4003 in the cod_funcional tree count. The time range is bounded by rows
			// updated within the number of days held in parameter 79.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL ("select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = tramos.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = tramos.fec_dia and a.id_secuencial_elementos = tramos.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = tramos.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia, sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_geo from cenbdt_REF_cod_param where cod_clave = 4003) connect by prior cod_funcional = cod_funcional_padre ) ELEM, (select max(fec_hor_fin_ts) as fecha_max, min(fec_hor_ini_ts) as fecha_min from cenope_inge_tramos where fec_hor_act between trunc(sysdate,'DD')- (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) fecs where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= fecha_max and fec_hor_fin_ts >= fecha_min ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos");



			try
			{
				// The browse mode passed to execute sets the cursor type and results are
				// read-only; a NotEnoughArgumentsException from the template becomes an
				// SQLException, which execute reports with code -1.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
			}
			catch(isf.util.NotEnoughArgumentsException neaex)
			{
				throw new java.sql.SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				bArrayExpected?11L:12L,
				(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}


	/**
	 * Takes a pool connection only when none was injected and none is held; a pool failure is
	 * reported through strError and a false result, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(bSetConnection==false)
		{
			try
			{
				if(conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_INDISP");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}


	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(bSetConnection==false)
		{
			try
			{
				if(conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_INDISP",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool again
			// rather than reusing this connection.
			conndbcenope = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_G_GRENERN_INDISP");
			// The layout read by getResultSet is an outer vector with one entry, itself [query
			// name, ResultSet]; vResultSet is replaced only after executeQuery returns, so on
			// failure it keeps its earlier value.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
