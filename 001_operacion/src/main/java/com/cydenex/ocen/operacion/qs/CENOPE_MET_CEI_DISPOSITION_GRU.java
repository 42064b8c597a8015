/*
 * Runs one fixed Oracle query that lists the group-level elements inside a subtree of a configured
 * element tree, with their dispositions, validity dates and a modality code and translated
 * description, and keeps the ResultSet for callers. init stores the method name, the arguments and
 * the user language in upper case. execute closes the previous statement, and prepare checks the
 * argument blocks, borrows a pool connection unless one was supplied through setConnection, and
 * prepares the SQL. executeQuerys binds the language plus seven string arguments and stores [query
 * name, ResultSet], which getResultSet and getResults read. replaceLanguage is a standalone static
 * string helper.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

/*
 * CENOPE_MET_CEI_DISPOSITION_GRU
 */

public class CENOPE_MET_CEI_DISPOSITION_GRU implements IExecutorMethod 
{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	/**
	 * Bound as query parameter 1, the language argument given to CENBDT_TRASLATE_VIEWID.
	 */
	private String strLanguageUser=null;
	private java.sql.PreparedStatement ps=null;
	private Pool refPool=Pool.getInstance();
	private java.sql.Connection conndbcenope=null;

	public CENOPE_MET_CEI_DISPOSITION_GRU()
	{}

	public void init(String strMethod,java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		// A null language throws NullPointerException here.
		strLanguageUser=strLanguage.toUpperCase();
		vArguments=vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		if(conn!=null)
		{
			// Returns any pool-owned connection before the flag flips; once the flag is set, the
			// pool is no longer touched.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		// verified query name
		if(strQueryName.equals("CENOPE_QRY_CEI_DISPOSITION_GRU"))
		{
			// Needs a successful execute first; index 1 of the only entry is the ResultSet.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode is the ResultSet type given to prepareStatement; SQLExceptions become code -1.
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
			// Arguments are replaced only after the old statement closes, so a failing close keeps
			// the previous ones.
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
		// closeConnections resets strError, so the statement message saved before the call is
		// joined back in front of it.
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
			// Exactly one argument block is accepted, matching the single query.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		// get connection
		if(openConnections()==false)
		{
			throw new java.sql.SQLException(strError);
		}
		// The DECODEs swap modality code and description for global constants when the disposition
		// is the one named by OPE_disposition_not_available. The OR in the WHERE clause lets that
		// disposition pair with every disposition-element row of a group. Because the DECODE then
		// drops every column that depends on CDE, DISTINCT reduces those pairs to one row per
		// group.
		String sQueryToken0="SELECT DISTINCT    "+
				"\t CDE.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   "+
				"\t CD.ID_SEC_DISPOSITION,   "+
				"\t CD.DISP_NAME,   "+
				"\t CD.DISP_DEFAULT,   "+
				"\t CD.DISP_PRIORITY,   "+
				"\t CD.FECHA_DIV,   "+
				"\t CD.FECHA_DFV,   "+
				"\t DECODE(CD.ID_SEC_DISPOSITION,   "+
				"\t \t\t(SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDT_REPORT_ASSETO_MODALITY_COD_OFF'), "+
				"\t\t\t\t\t   "+
				"\t \t\tCDE.MODALITY   "+
				"\t \t ) AS COD_MODALITY,   "+
				"\t DECODE(CD.ID_SEC_DISPOSITION,   "+
				"\t \t\t(SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDT_REPORT_ASSETO_MODALITY_DES_OFF'), "+
				"\t\t\t\t\t   "+
				"\t \t\t(SELECT (CENBDT_TRASLATE_VIEWID('O50', 'DES', CDE.MODALITY, ?)) AS DESCRIPCION FROM DUAL)   "+
				"\t \t ) AS DES_MODALITY   "+
				"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
				"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   "+ //nivel de grupo en árbol
				"\t ) TGRUPOS,   "+
				"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
				"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
				"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
				"\t\t \t\t \t\t\t\t UNION   "+
				"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
				"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
				"\t ) TARBOL,    "+
				"\t CENOPE_DISPOSITION CD ,    "+
				"\t CENOPE_DISPOSITION_ELEM CDE   "+
				"WHERE (CD.ID_SEC_DISPOSITION = CDE.ID_SEC_DISPOSITION OR CD.ID_SEC_DISPOSITION = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available'))   "+
				"	AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CDE.ID_SECUENCIAL_ELEMENTOS   "+
				"	AND (   "+
				"\t\t\t ( 1 = ? AND CD.FECHA_DIV >= ? )   "+
				"\t\t\tOR ( 0 = ? AND CD.FECHA_DIV IS NOT NULL )   "+
				"\t\t\tOR ( 1 = ? AND CD.FECHA_DIV IS NULL )   "+
				"\t\t\t )   "+
				"\tAND (   "+
				"\t\t\t ( 1 = ? AND CD.FECHA_DFV <= ? )   "+
				"\t\t\tOR ( 0 = ? AND CD.FECHA_DFV IS NOT NULL )   "+
				"\t\t\tOR ( 1 = ? AND CD.FECHA_DFV IS NULL )   "+
				"\t\t\t )   "+
				"\tAND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		
		// The statement is read-only, and nBrowseMode sets whether it is forward-only or
		// scrollable.
		ps=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right, resuming after
	 * each match; for example, ("aaa", "aa", "b") gives "ba".
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
	{
		// An empty pattern would match at every index without moving startIdx, so the loop would
		// never end; the input is returned unchanged instead.
		if ( aOldPattern.equals( "" ) )
		{ 
		  return aInput;
		}
		
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 )
		{
		  result.append( aInput.substring( startIdx, idxOld ) );
		  result.append( aNewPattern );
	  
		  startIdx = idxOld + aOldPattern.length();
		}
	
		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring( startIdx ) );
		
		return result.toString();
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
				// Borrows from the pool only when nothing is held, so repeated opens reuse the
				// same connection.
				if(conndbcenope==null)
				{
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_CEI_DISPOSITION_GRU");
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
					// Only pool-owned connections get here; the field is nulled even if freeing
					// fails.
					refPool.freeConnection("dbcenope","CENOPE_MET_CEI_DISPOSITION_GRU",conndbcenope);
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
			// CENOPE_QRY_CEI_DISPOSITION_GRU
			// =================================================================
			vQueryArgument=(Vector)vArguments.get(0);
			// Seven strings are expected: 0 is the tree start, 1 the lower date, 2 the lower-date
			// mode, 3 the null-start flag, 4 the upper date, 5 the upper-date mode and 6 the
			// null-end flag.
			if(vQueryArgument.size()!=7)
			{
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}
			// set IN arguments
			ps.setString(1,strLanguageUser);
			// Argument 0 fills parameters 2 to 4. When it is 1, the tree walk starts from every
			// element of type ARE; otherwise it starts from the element whose id equals the
			// argument. CONNECT BY PRIOR then follows children downward in the tree named by
			// OPE_CEI_ID_ARBOL_CALC. Values pass through Double and longValue, so "250.9" binds as
			// 250 and starts at element 250.
			ps.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(4,new Double((String)vQueryArgument.get(0)).longValue());
			// Arguments 2 and 3 drive the FECHA_DIV test. When 2 is 1, rows with FECHA_DIV on or
			// after argument 1 are kept; when 2 is 0, any non-null FECHA_DIV is kept; and when 3
			// is 1, rows with no FECHA_DIV are also kept. So 2 = "0" with 3 = "1" keeps every row.
			// Argument 1 is converted whatever argument 2 says.
			ps.setLong(5,new Double((String)vQueryArgument.get(2)).longValue());
			ps.setTimestamp(6,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			ps.setLong(7,new Double((String)vQueryArgument.get(2)).longValue());
			ps.setLong(8,new Double((String)vQueryArgument.get(3)).longValue());
			// Arguments 4 to 6 mirror this for FECHA_DFV: when 5 is 1, rows on or before argument
			// 4 are kept; when 5 is 0, any non-null value is kept; and when 6 is 1, rows with no
			// FECHA_DFV are added.
			ps.setLong(9,new Double((String)vQueryArgument.get(5)).longValue());
			ps.setTimestamp(10,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
			ps.setLong(11,new Double((String)vQueryArgument.get(5)).longValue());
			ps.setLong(12,new Double((String)vQueryArgument.get(6)).longValue());
			// create result set
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_CEI_DISPOSITION_GRU");
			vResultSetQuery.add(1,ps.executeQuery());
			// Non-SQL failures, such as a NumberFormatException when new Double gets a non-numeric
			// argument, are reported below with code -2.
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
