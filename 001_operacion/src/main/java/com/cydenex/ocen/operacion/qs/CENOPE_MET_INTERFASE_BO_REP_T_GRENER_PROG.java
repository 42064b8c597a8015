/*
 * Runs one fixed SQL query with no parameters on the "dbcenope" database and returns its result
 * set. Each row is a single tab-separated text column, Registro, holding an element id, its
 * function type, a measured value and the measurement time. The caller supplies an argument vector
 * with exactly one empty block, through init or the argument-taking execute, and then calls
 * execute. Each execute closes the previous statement, returns any pooled connection, borrows a
 * new one, prepares the query and runs it. Results are read through getResults or getResultSet. A
 * connection given to setConnection replaces the pool for the rest of the object's life.
 */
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRENER_PROG implements IExecutorMethod {

	//--------------------------------------------------------------------------
	private String strError = null;
	// Fully qualified name of method, set by init (UNUSED)
	private String strMethodName = null;
	//--------------------------------------------------------------------------
	// Vector that contains a Vector for each query on method.
	// This Vector will contains a value or Vector with values for 
	// each argument passed as parameter to the method.
	private Vector vArguments = null;
	// Vector that contains Vectors with all result sets in exact
	// order where queries on method are executed
	private Vector vResultSet = null;
	/**
	 * Becomes true on the first non-null setConnection and is never reset; while true, open and
	 * close leave the pool alone, so the injected connection is neither fetched nor freed here.
	 */
	private boolean bSetConnection = false;
	//--------------------------------------------------------------------------
	// PreparedStatement for the single query of this method
	private PreparedStatement psQuery = null;
	//--------------------------------------------------------------------------
	private Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Null while no pooled connection is held; otherwise a connection borrowed from the pool or
	 * one supplied by the caller.
	 */
	private Connection conndbcenope = null;


	public void init( String strMethod, Vector vArgumentValues, 
		long lUserId, String strUserName, long lProfileId, 
	    String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
		// User values lUserId, strUserName, lProfileId, strLanguage and
		// strCountry are not required in this method implementation
	}


	public void setConnection(Connection conn)
	{
		// A null argument is ignored, so the object stays in pool mode.
		if(conn != null)
		{
			// Returns any pooled connection held now, because once the flag is set
			// closeConnections no longer frees anything.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		// Default maximum number of records for each query of method.
		// Zero means unlimited maximum.
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry, since the method has a single query.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return(vMaxNumberOfRecords);
	}


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRENER_PROG"))
		{
			// vResultSet has the shape [[queryName, ResultSet]] built by executeQuerys, so block 0
			// is the only query and index 1 is its result set. The name match is exact and
			// case-sensitive, and any other name raises code 13.
			return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
		}
		else throw new NameNotFoundException(13L, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		// Executing queries in sequentially mode
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first drops the statement of the previous run, which also closes its JDBC
			// result set. In pool mode it returns the connection, so prepare borrows a fresh one.
			closeStatements();
			prepare(nBrowseMode);			
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown as is so its own code is not replaced by -1.
			throw(ex);
		}
		catch(SQLException ex)
		{
			// Failures while closing or preparing are reported with code -1.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Executing queries in sequentially mode
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing previous prepared statement before preparing again
			closeStatements();			
			// Assigned only after closeStatements succeeds, so a close failure leaves the earlier
			// arguments in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;			
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw(ex);
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}	
	
	
	public Vector getResults()
	{
		return(vResultSet);
	}


	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(psQuery != null)
			{
				psQuery.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the next call does not try to close the same
		// statement again.
		psQuery = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if((bError == false) && bConnOk)
		{
			// Closing statements is done
			return;
		}
		else
		{
			throw new SQLException(strError);
		}
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block per query, and this method has one query.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Opening connections
		if(!openConnections())
		{
			// The message is the one openConnections left in strError.
			throw new SQLException(strError);
		}

		Vector vQueryArgument = null;
		// Verifying count of argument values on each query
		vQueryArgument = (Vector)vArguments.get(0);
		// The block must be empty because the SQL has no placeholders.
		if(vQueryArgument.size() != 0)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
	
		boolean bArrayExpected = false;
	
		try
		{
			bArrayExpected = false;
			// melem takes the measures configured with cod_config 3338 for each element and joins
			// the element's parent through cod_funcional_padre. Measurement rows are kept when
			// FEC_HOR_ACT lies between today's midnight minus N days (N read from
			// CENBDT_REF_COD_PARAM key 79) and today's midnight. The function type is the
			// disposition in force at the measurement time (config 4019), or, if there is none,
			// the first characteristic of the type coded by parameter 4010. Fields are joined with
			// chr(9), and CHR(58) is the colon in the time format. For example, a value of 12.5
			// becomes "12.500000" once trim removes the mask padding.
			PatternTemplateSQL patternSQL = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS"
				+"||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))"
				+"||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999'))"
				+" || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro"
				+" from"
				+" ("
				+"select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3338 /* Param Indicadores. Energía Programada por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional"
				+" ) melem,"
				+" cenbdm_medicion_s mc"
				+" where mc.COD_MEDIDA = melem.COD_MEDIDA"
				+" and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try
			{
				// Uses the caller's browse mode with read-only concurrency.
				psQuery = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero removes the JDBC row limit, which agrees with getMaxNumberOfRecords.
				psQuery.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// Wrapped so that execute reports it with code -1.
				throw new SQLException(neaex.toString());
			}
		}			
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				(bArrayExpected?11L:12L),
				(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}


	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// Opening connection to dbcenope
		if(bSetConnection == false)
		{
			try
			{
				// A connection still held from an earlier open is reused.
				if(conndbcenope == null)
				{
					// The pool is addressed by database alias, and this class name identifies the
					// borrower.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENER_PROG");
				}
			}
			catch(Exception excp)
			{
				// Any pool exception makes the result false and leaves its message in strError.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}


	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();
		// Closing connection to dbcenope
		if(bSetConnection == false)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENER_PROG", conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even when freeing failed, so the next open borrows again.
			conndbcenope = null;
		}
		return(bOk);
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRENER_PROG");
			// vResultSet is replaced only after the query succeeds, so a failure leaves the
			// previous results referenced.
			vResultSetQuery.add(1, psQuery.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return(true);
		}
		catch(SQLException sqlex)
		{
			// SQL errors get code -1 and any other exception code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}



}
