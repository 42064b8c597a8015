/*
 * Queries the detail rows of one incidence, optionally limited to the groups lying under a chosen
 * element, and returns the open ResultSet under one query name. Each row adds the incidence's
 * motivation and its translated description, the available power and the enclosing station
 * element. init stores the upper-cased user language, which prepare writes into the SQL text with
 * replaceLanguage before preparing it; executeQuerys then binds five placeholders from three
 * arguments. The execute and closeStatements cycle works on shared instance fields: execute first
 * closes the prior statement, and closeStatements must be called after reading to free the
 * statement and a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_INCIDENCIA_GR_UOG implements IExecutorMethod  {
	private String strError = null;
	private String strMethodName = null;
 	private Vector vArguments = null;
 	private Vector vResultSet = null;
 	private boolean bSetConnection = false;
   
	/**
	 * Set only by init and read by prepare, so init must run before execute for the language to
	 * reach the SQL.
	 */
	private String strLanguageUser = null;
    
           
private PreparedStatement ps0 = null;
    
    	private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId,String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
    	strMethodName = strMethod;
	    // toUpperCase is called directly, so a null language throws here; "es" is stored as "ES".
	    strLanguageUser = strLanguage.toUpperCase();
 	    vArguments = vArgumentValues;
	}

    public void setConnection(Connection conn)
    {
    	if (conn != null)
    	{
	    	// Hands back any pooled connection while still in pool mode; after the flag is set the
	    	// class no longer opens or frees connections.
	    	closeConnections();
	    	conndbcenope = conn;
			bSetConnection = true;
   		}
    }

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
    	vMaxNumberOfRecords.add(0, new Integer(0));
    
    	return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
 	{
  		// Needs a successful execute first, since vResultSet starts null; other names get code 13.
  		if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR_UOG"))
 		{
  			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  		}
  		else
  		{
  			throw new NameNotFoundException(13L, strQueryName);
  		}
 	}
 
 	public boolean execute() throws GcqsQuerySystemException 
 	{
   		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
 	{
 		try 
  		{
	 		// Closing the old statement first also closes its ResultSet under JDBC, so earlier
	 		// rows cannot be read after a new run.
	 		closeStatements();
	 		prepare(nBrowseMode);
	  		return executeQuerys();
  		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
   		}
   		catch (SQLException ex)
   		{
    		throw new GcqsQuerySystemException(-1L, ex.toString());
  		} 	
 	}
 
 	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
 	{
  		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
 	}

 	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
 	{
  		try 
  		{ 
   			closeStatements();
	    	strMethodName = strMethod;
	   		vArguments = vArgumentsParam;
			prepare(nBrowseMode);
	   		return executeQuerys();
  		}
  		catch (GcqsQuerySystemException ex)
		{
			throw ex;
  		}
  		catch (SQLException ex)
  		{
   			throw new GcqsQuerySystemException(-1L, ex.toString());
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
   			if (ps0 != null) ps0.close();
  		}
  		catch (SQLException sqlex) 
  		{
   			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		    bError = true;
  		}
  		ps0 = null;
  
		// closeConnections resets strError, so the statement error is kept and prefixed to any
		// connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) 
		{
	  		throw new SQLException(strError);
  		}   
 	}

 private void prepare(int resultSetType) throws SQLException, GcqsQuerySystemException 
 {
  	// Code 6 unless exactly one argument block is given.
  	if (vArguments.size() != 1)  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError); 
                        
   	// GRUPOS is every element below the configured maximum level reached by walking down from a
   	// start set: all elements of type 'ARE' when the first bound value equals 1, otherwise the
   	// single element whose id is that value. When the filter value bound to 0 = ? is 0, the group
   	// condition is dropped and each detail row joins every GRUPOS row, so UNIQUE removes the
   	// repeats.
   	String sQueryToken0 = "SELECT UNIQUE " +
   						  "  A.ID_INGE_DETALLE , " +
 						  "  A.COD_INGE_DETALLE_USU , " +
 						  "  A.COD_NODO_ASOCIADO AS COD_GRUPO, " +
 						  "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" , " +
 						  "  TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL , " +
 						  "  A.IND_AGRUPACION , " +
 						  "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR," +
 						  "   \t B.COD_MOTIVACION," +
 						  "   NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N') ," +
 						  "    CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION," +
 						  "   \t (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = A.ID_INGE_DETALLE) AS POT_DISPONIBLE," +
 						  "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
 						  "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
 						  "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," +
 						  "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
 						  "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
 						  "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL " +
 						  "  FROM " +
 						  "  CENOPE_INGE_DETALLE A," +
 						  "   CENOPE_INGE_INCIDENCIAS B," +
 						  "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
 						  "   FROM CENBDE_ELEMENTOS" +
 						  "    WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')" +
 						  "    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
 						  "  \t\t \t \t\t\t\t\t\t \t" + " UNION " +
 						  "  \t\t\t\t\t\t\t\t\t\t" + " SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 " +
 						  "  \t\t\t\t\t\t\t\t\t" + " ) " +
 						  "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
 						  "  ) GRUPOS " +
 						  "  WHERE " +
 						  "  A.ID_INGE_INCIDENCIA = ? " +
 						  "  AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) ) " +
 						  "  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA " +
 						  "  ORDER BY DES_GRUPO";
   	
  	// The language code ends up inside a quoted SQL literal, so single quotes are doubled
  	sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
	// DES_MOTIVACION takes the 'O55' lookup and falls back to 'O56' only when the first is null;
	// ID_CENTRAL and CENTRAL walk up the parent codes from the associated node to the ancestor
	// whose type equals the 'OPE_station_net' constant.
	ps0 = conndbcenope.prepareStatement(sQueryToken0, resultSetType, ResultSet.CONCUR_READ_ONLY);
	ps0.setMaxRows(0);
 }
 
   	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
   	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
   	{
   		// An empty pattern would match at every position without advancing startIdx, so the input
   		// is returned as it is.
   		if (aOldPattern.equals("")) {return aInput;}
   		final StringBuffer result = new StringBuffer();
   		int startIdx = 0;
   		int idxOld = 0;
   		// Scanning resumes just past each match, so inserted text is never scanned again:
   		// "LAN_i18N" replaced by "ES" in "'LAN_i18N','LAN_i18N'" gives "'ES','ES'". A null
   		// replacement is appended by StringBuffer as the text "null".
   		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
   		{
   			result.append(aInput.substring(startIdx, idxOld));
   			result.append(aNewPattern);
   			startIdx = idxOld + aOldPattern.length();
		}
		// Copies the tail after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

    
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
		   		// A pool failure becomes false plus a message in strError, which prepare throws as
		   		// SQLException.
		   		if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_GR_UOG");
			}
			catch (Exception excp)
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

    	if (!bSetConnection)
    	{
    		try
    		{
			    if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_GR_UOG",conndbcenope);
			}
			catch (Exception excp)
			{
	    		strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} 
	    	// Nulled whatever the pool answered, so the next run always borrows a new connection.
	    	conndbcenope = null;
		}
		return bOk;
	}

   	private boolean executeQuerys() throws GcqsQuerySystemException 
   	{
   		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			
			// Three values fill five placeholders, bound in the order they appear in the SQL.
			if (vQueryArgument.size() != 3)
			{
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}
			
			// Placeholders 1 to 3 all take the first value: 1 compares it with 1 to choose the
			// 'ARE' start set, 2 uses it as the start element id and 3 compares it with 1 for that
			// branch. So 1 starts from every 'ARE' element, while 500 starts from element 500.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
			// The second value is the incidence id; the third, when 0, turns the group filter off,
			// and any other value keeps only rows whose node is in GRUPOS. All values are parsed
			// through Double and truncated, so "7.8" binds 7.
			ps0.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());
			
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_GR_UOG");
			// The ResultSet stays open on this statement and connection until the next execute or
			// closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
  			vResultSet = vResultSetAux;
	        return true;
		}
		catch (SQLException sqlex)
    	{
    		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	 	}
		catch (GcqsQuerySystemException ex)
    	{
    		throw ex;
    	}
    	catch (Exception ex)
    	{
    		throw new GcqsQuerySystemException(-2L, ex.toString());
	 	}
   	}
}
