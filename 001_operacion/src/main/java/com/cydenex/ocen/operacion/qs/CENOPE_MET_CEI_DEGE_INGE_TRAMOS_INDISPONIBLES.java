/*
 * Runs one fixed Oracle query that lists elements carrying a given characteristic value, together
 * with the zero-available-power segments from two segment sources that overlap a time window, and
 * keeps the ResultSet for callers. Each execute first closes the previous statement and returns a
 * pool-owned connection. prepare then checks the argument blocks, borrows a connection and
 * prepares the SQL, and executeQuerys binds three string arguments and stores the ResultSet under
 * the query name. getResultSet and getResults only read what the last successful execute stored. A
 * connection handed in through setConnection is used as it is and is never returned to the pool by
 * this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

/*
 * CENOPE_MET_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES
 */

public class CENOPE_MET_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES implements IExecutorMethod 
{
	/**
	 * Collects error text for openConnections, closeConnections and closeStatements; each of them
	 * resets it on entry.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once true it is never cleared, so from then on openConnections and closeConnections leave
	 * conndbcenope untouched.
	 */
	private boolean bSetConnection=false;
	/**
	 * Closed at the start of every execute; under JDBC that also closes the ResultSet handed out
	 * by the previous run, so a result can only be read until the next execute.
	 */
	private java.sql.PreparedStatement ps=null;
	private Pool refPool=Pool.getInstance();
	private java.sql.Connection conndbcenope=null;

	public CENOPE_MET_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES()
	{}

	public void init(String strMethod,java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		if(conn!=null)
		{
			// Returns any pool-owned connection before the flag flips, because once the flag is
			// set closeConnections would skip it.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	/**
	 * Returns a single 0 for the single query, in step with setMaxRows(0) in prepare, which in
	 * JDBC means no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		// verified query name
		if(strQueryName.equals("CENOPE_QRY_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES"))
		{
			// Needs a successful execute first; the only entry is [query name, ResultSet], so
			// index 1 is the ResultSet.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			// Any other name, including a different casing, fails with code 13.
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode is the ResultSet type given to prepareStatement; SQLExceptions are rewrapped
	 * with code -1, while GcqsQuerySystemException passes through unchanged.
	 */
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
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
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod,java.util.Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			// close previous statements
			closeStatements();
			// set arguments and execute querys
			strMethodName=strMethod;
			// The arguments are replaced only after the old statement is closed, so a failing
			// close keeps the previous arguments.
			vArguments=vArgumentsParam;
			// prepare arguments and statements
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()throws java.sql.SQLException
	{
		// create error message
		strError=new String();
		boolean bError=false;
		// close PreparedStatements
		try
		{
			if(ps!=null)
			{
				ps.close();
			}
		}
		catch(java.sql.SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// reset statements
		ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement message is copied to
		// strStmtError first and joined back afterwards.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError==true||bConnOk==false)
		{
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode)throws java.sql.SQLException,GcqsQuerySystemException
	{
		// check arguments
		if(vArguments.size()!=1)
		{
			// vArguments must hold exactly one block, the argument list for the only query.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		// get connection
		if(openConnections()==false)
		{
			throw new java.sql.SQLException(strError);
		}
		// The inner UNION ALL merges segments with POT_DISPONIBLE = 0 from both sources, each kept
		// when it overlaps the window (end after parameters 1/3, start before 2/4). For example, a
		// 10:00–12:00 window keeps a segment from 11:00 to 13:00 but drops one ending exactly at
		// 10:00. The Oracle (+) makes INDISP the optional side, so an element with no such segment
		// still appears once, with null dates. Parameter 5 filters elements by their
		// characteristic value for the type named by the global constant OPE_tipo_resto_UP.
		ps=conndbcenope.prepareStatement("SELECT   "+
				"\t ELE.ID_SECUENCIAL_ELEMENTOS,   "+
				"\t INDISP.FEC_INI_TRAMO,   "+
				"\t INDISP.FEC_FIN_TRAMO   "+
				"FROM   "+
				"\t(SELECT   "+
				"\t\t\tDET.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,   "+
				"\t\t\tTRA.FEC_HOR_INI_TS AS FEC_INI_TRAMO,   "+
				"\t\t\tTRA.FEC_HOR_FIN_TS AS FEC_FIN_TRAMO   "+
				"\t FROM   "+
				"\t \t \tCENOPE_DEGE_DESCARGOS DES,   "+
				"\t\t\tCENOPE_DEGE_DETALLE DET,   "+
				"\t\t\tCENOPE_DEGE_TRAMOS TRA,   "+
				"\t\t\tCENBDT_V_OPE_PROCA_DEGE_EST EST   "+
				"\t WHERE   "+
				"\t \t \tDET.ID_DEGE_DETALLE = TRA.ID_DEGE_DETALLE   "+
				"\t\t\tAND TRA.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO   "+
				"\t\t\tAND DES.ID_DEGE_ESTADO = EST.CODIGO   "+
				"\t\t\tAND TRA.FEC_HOR_FIN_TS > ?   "+
				"\t\t\tAND TRA.FEC_HOR_INI_TS < ?   "+
				"\t\t\tAND TRA.POT_DISPONIBLE = 0   "+
				"\t UNION ALL   "+
				"\t SELECT   "+
				"\t \t\tDET.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,   "+
				"\t\t\tTRA.FEC_HOR_INI_TS AS FEC_INI_TRAMO,   "+
				"\t\t\tTRA.FEC_HOR_FIN_TS AS FEC_FIN_TRAMO   "+
				"\t FROM   "+
				"\t \t \tCENOPE_INGE_INCIDENCIAS INC,   "+
				"\t\t\tCENOPE_INGE_DETALLE DET,   "+
				"\t\t\tCENOPE_INGE_TRAMOS TRA,   "+
				"\t\t\tCENBDT_V_OPE_PROCA_INGE_EST EST   "+
				"\t WHERE   "+
				"\t \t \tDET.ID_INGE_DETALLE = TRA.ID_INGE_DETALLE   "+
				"\t\t\tAND TRA.ID_INGE_INCIDENCIA = INC.ID_INGE_INCIDENCIA   "+
				"\t\t\tAND INC.ID_INGE_ESTADO = EST.CODIGO   "+
				"\t\t\tAND TRA.FEC_HOR_FIN_TS > ?   "+
				"\t\t\tAND TRA.FEC_HOR_INI_TS < ?   "+
				"\t\t\tAND TRA.POT_DISPONIBLE = 0   "+
				"\t ) INDISP,   "+
				"\t CENBDE_ELEMENTOS ELE,   "+
				"\t (SELECT   "+
				"\t \t\tID_SECUENCIAL_INVENTARIO,   "+
				"\t\t\tVALOR_CARACTERISTICA   "+
				"\t FROM   "+
				"\t \t \tCENBDE_VALOR_CARAC_TIPO   "+
				"\t WHERE   "+
				"\t \t ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')) VALOR_CARAC   "+
				"WHERE   "+
				"\t INDISP.COD_NODO_ASOCIADO (+) = ELE.ID_SECUENCIAL_ELEMENTOS   "+
				"\t AND VALOR_CARAC.ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO   "+
				"\t AND VALOR_CARAC.VALOR_CARACTERISTICA = ?",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		// create error message
		boolean bOk=true;
		strError=new String();
		// connection was already set?
		if(bSetConnection==false)
		{
			// get connection
			try 
			{
				// Borrows from the pool only when no connection is held yet, so repeated opens
				// reuse the same connection.
				if(conndbcenope==null)
				{
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES");
				}
			}
			catch(java.lang.Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		// create error message
		boolean bOk=true;
		strError=new String();
		// connection was already set?
		if(bSetConnection==false)
		{
			// free connection
			try 
			{
				if(conndbcenope!=null)
				{
					// Only pool-owned connections reach this point; the field is nulled even if
					// freeing fails, so the next open borrows again.
					refPool.freeConnection("dbcenope","CENOPE_MET_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES",conndbcenope);
				}
			}
			catch(java.lang.Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// initialize connections
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys()throws GcqsQuerySystemException
	{
		try 
		{
			// create result set
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			// =================================================================
			// CENOPE_QRY_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES
			// =================================================================
			vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold exactly three strings: window start, window end and
			// characteristic value.
			if(vQueryArgument.size()!=3)
			{
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}
			// set IN arguments
			ps.setTimestamp(1,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
			ps.setTimestamp(2,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			ps.setTimestamp(3,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
			ps.setTimestamp(4,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			// Non-SQL failures while binding, for example a ClassCastException when an argument is
			// not a String, are reported below with code -2.
			ps.setString(5,(String)vQueryArgument.get(2));
			// create result set
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES");
			vResultSetQuery.add(1,ps.executeQuery());
			// One entry of shape [name, ResultSet], which getResultSet reads by position.
			vResultSetAux.add(0,vResultSetQuery);
			// update result set
			vResultSet=vResultSetAux;

			return true;
		}
		catch(java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.lang.Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
