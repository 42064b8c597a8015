/*
 * Prepares two hierarchical SQL queries on the "dbcenope" connection, binds one argument block to
 * each, and returns both open ResultSets by query name. Both walk down from a start element and
 * list the measurement codes of the groups found. Each group is labelled with the name of its
 * ancestor of a given element type, and rows are sorted by that name. The second query keeps only
 * elements whose characteristic value for a configured type differs from a configured constant.
 * Execute closes earlier statements and any pooled connection, prepares both statements, then
 * binds and runs them in order.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_ENEL_RAME_GEO implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;
	/**
	 * Statement for "CENOPE_QRY_ENEL_RAME_GEO", the filtered query; ps0 serves
	 * "CENOPE_QRY_ENEL_RAME_GEO_AGR".
	 */
	private java.sql.PreparedStatement ps1 = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// The pooled connection is freed while bSetConnection is still false, because
			// closeConnections frees only then; setting the flag afterwards keeps the caller's
			// connection from being freed later.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, matching the setMaxRows(0) calls, which in JDBC mean no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Results are stored in execution order, so the AGR query is entry 0 and the filtered
		// query is entry 1; each entry is [name, ResultSet].
		if(strQueryName.equals("CENOPE_QRY_ENEL_RAME_GEO_AGR")){return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);}
		if(strQueryName.equals("CENOPE_QRY_ENEL_RAME_GEO")){return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);}
		throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex){throw ex;}
		catch(java.sql.SQLException ex){throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex){throw ex;}
		catch(java.sql.SQLException ex){throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());}
	}

	public java.util.Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;
		try{if(ps0 != null)ps0.close();}
		catch(java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// The second statement is still closed when closing the first one failed, so both errors
		// end up in one message.
		try{if(ps1 != null)ps1.close();}
		catch(java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		// closeConnections resets strError, so the saved statement errors are put in front of any
		// connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError)throw new java.sql.SQLException(strError);
		if(!bConnOk)throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
	{
		// Exactly two argument blocks are required, one per query; the size of each block is
		// checked later in executeQuerys.
		if(vArguments.size() != 2)throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if(!openConnections())throw new SQLException(strError);
		// Parameters in order: the level limit for the ancestor lookup, the element type code of
		// that ancestor, the level limit for the downward walk, and the start element id.
		ps0 = conndbcenope.prepareStatement("SELECT grupos.COD_MED_ENE_BRUTA,   \t grupos.COD_MED_ENE_SERV_AUX, grupos.COD_MED_ENE_NETA, grupos.COD_MED_ORE_FUNCIONAMENTO,   \t grupos.COD_MED_AVVIAMENTI, grupos.COD_MED_CONSUMO_VAPORE, grupos.COD_MED_ENER_NETTA_PROD, grupos.COD_MED_PUNTA_PRODUZIONE, grupos.COD_MED_ENER_NETTA_PROD_PI,   \t (select nom_funcional   \t from cenbde_elementos   \t where num_nivel<?   \t \t\tAND cod_tipo_elemento = ?   \t connect by prior cod_funcional_padre = cod_funcional\t   \t start with id_secuencial_elementos = elem.id_secuencial_elementos) as central   from cenope_pame_med grupos,\t\t   \t (select id_secuencial_elementos, nom_funcional, cod_tipo_elemento   \t from cenbde_elementos   \t where num_nivel<?   \t connect by prior cod_funcional = cod_funcional_padre\t   \t start with id_secuencial_elementos=? ) elem   where elem.id_secuencial_elementos = grupos.id_secuencial_elementos   order by central", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		// Same as ps0, except that the downward walk also compares each element's characteristic
		// value; the type id and the excluded value are read from CENBDT_GLOBAL_CTE. In SQL a
		// missing value makes the <> test unknown, so such elements are dropped too.
		ps1 = conndbcenope.prepareStatement("SELECT grupos.COD_MED_ENE_BRUTA,   \t grupos.COD_MED_ENE_SERV_AUX, grupos.COD_MED_ENE_NETA, grupos.COD_MED_ORE_FUNCIONAMENTO,   \t grupos.COD_MED_AVVIAMENTI, grupos.COD_MED_CONSUMO_VAPORE, grupos.COD_MED_ENER_NETTA_PROD, grupos.COD_MED_PUNTA_PRODUZIONE, grupos.COD_MED_ENER_NETTA_PROD_PI,   \t (select nom_funcional   \t from cenbde_elementos   \t where num_nivel<?   \t \t\tAND cod_tipo_elemento = ?   \t connect by prior cod_funcional_padre = cod_funcional\t   \t start with id_secuencial_elementos = elem.id_secuencial_elementos) as central   from cenope_pame_med grupos,\t\t   \t (select id_secuencial_elementos, nom_funcional, cod_tipo_elemento   \t from cenbde_elementos   \t where (num_nivel<?   \t \t AND (select valor_caracteristica from cenbde_valor_carac_tipo   \t\t\t \t where id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario   \t\t\t\t \t\t and id_tipo_resto = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO')) <>   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CT_COD_DIESEL_ALTRI'))   \t connect by prior cod_funcional = cod_funcional_padre\t   \t start with id_secuencial_elementos=? ) elem   where elem.id_secuencial_elementos = grupos.id_secuencial_elementos   order by central", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// A connection that is already held is reused; the pool is asked only when none is
				// held.
				if( conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ENEL_RAME_GEO");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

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
				if( conndbcenope != null)refPool.freeConnection("dbcenope","CENOPE_MET_ENEL_RAME_GEO",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections takes a fresh
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = null;
			vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size() != 4)throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Numeric arguments arrive as strings and pass through Double, so "12.7" binds as 12.
			// Text that is not a number throws NumberFormatException, which is reported as error
			// -2, and so is a non-String argument.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setString(2,(String)vQueryArgument.get(1));
			ps0.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
			ps0.setLong(4,new Double((String)vQueryArgument.get(3)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_ENEL_RAME_GEO_AGR");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Query 0 has already run at this point; if this block fails its check, vResultSet
			// keeps its earlier value.
			vQueryArgument = (Vector)vArguments.get(1);
			if(vQueryArgument.size() != 4)throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
			ps1.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			ps1.setString(2,(String)vQueryArgument.get(1));
			ps1.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
			ps1.setLong(4,new Double((String)vQueryArgument.get(3)).longValue());
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0,"CENOPE_QRY_ENEL_RAME_GEO");
			vResultSetQuery1.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery1);
			// vResultSet is replaced only after both queries succeed, so getResultSet never sees a
			// half-built vector.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(java.sql.SQLException sqlex){throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());}
		catch(isf.util.GcqsQuerySystemException ex){throw ex;}
		catch(java.lang.Exception ex){throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());}
	}
}
