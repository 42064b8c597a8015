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

/**
 * Runs the single query CENOPE_QRY_INGE_OBTENER_AGRUPADOS_UOG, which lists the detail rows of one
 * incidence, optionally limited to nodes below a start element in the element hierarchy.
 */
public class CENOPE_MET_INGE_OBTENER_AGRUPADOS_UOG	implements IExecutorMethod
{
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
	// Connection handling with the Pool of connections
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement psQuery = null;
	private Pool refPool = null;
   private Connection conndbcenope = null;

   public CENOPE_MET_INGE_OBTENER_AGRUPADOS_UOG()
   {
      // Reference to the pool singleton
      refPool = Pool.getInstance();
   }

   /**
    * strLanguage must not be null, since it is upper-cased here.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      strLanguageUser = strLanguage.toUpperCase();
      vArguments  = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         // This runs while bSetConnection is still false, so a pool connection taken earlier is
         // given back before the caller's connection replaces it. From then on, open and close
         // never touch the caller's connection.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

	public Vector getMaxNumberOfRecords()
	{
      Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query; 0 agrees with setMaxRows(0), which JDBC reads as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
   	if (strQueryName.equals("CENOPE_QRY_INGE_OBTENER_AGRUPADOS_UOG"))
      {
         // Valid only after a successful execute; index 1 of block 0 holds the ResultSet.
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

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
   		throw new GcqsQuerySystemException(-1, ex.toString());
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
         // Releases the previous statement and pooled connection so that prepare takes a fresh
         // one.
         closeStatements();
			strMethodName = strMethod;
   		vArguments = vArgumentsParam;
			prepare(nBrowseMode) ;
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

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
      strError = new String();
      boolean bError = false;

		// close query
      try
      {
      	if (psQuery != null) psQuery.close();
      }
      catch(SQLException sqlex)
      {
      	strError += "Msg=" + sqlex.getMessage() + ", "+
                      "Error code=" + sqlex.getErrorCode() + ", "+
                      "State=" + sqlex.getSQLState() + "\r\n"; 
      	bError = true;
      }
      // Cleared even when close failed, so a later call does not retry the same statement.
      psQuery = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
      {
         throw new SQLException(strError);
      }
   }

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
      String sQuery = null;

		// Exactly one argument block is expected because there is exactly one query.
		if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }

      // open connections
      if (!openConnections())
      {
         throw new SQLException(strError);
      }

		// SQL query
	   sQuery =  "SELECT UNIQUE "+
  "  A.ID_INGE_INCIDENCIA , "+
  "  B.ID_INGE_DETALLE "+
  "  FROM "+
  "  CENOPE_INGE_INCIDENCIAS A , "+
  "  CENOPE_INGE_DETALLE B, "+
  "  (SELECT ID_SECUENCIAL_ELEMENTOS "+
  "   FROM CENBDE_ELEMENTOS "+
  "   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "+
  "  \t\t \t \t\t\t\t\t\t \t UNION "+
  "  \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 "+
  "  \t\t\t\t\t\t\t\t\t ) "+ 
  "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "+
  "   AND NUM_NIVEL < (select valor from cenbdt_global_cte where global_cte = 'OPE_LEVEL_NODES') "+
  "  ) GRUPOS "+        
  "  WHERE "+
  "  A.ID_INGE_INCIDENCIA = ? "+
  "  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "+
  "  AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )";

      // Replace the language placeholder with the user's language
      sQuery    = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

	   psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	    // Maximum number of rows returned by the SQL query
		psQuery.setMaxRows(0);
   }

   /**
    * Replaces every non-overlapping match from left to right, so ("A_LAN_i18N", "LAN_i18N", "ES")
    * gives "A_ES".
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
   {
     // An empty pattern would match at every index without moving startIdx, so the loop below
     // would never end.
     if (aOldPattern.equals("")) 
     {
       return aInput;
     }

     final StringBuffer result = new StringBuffer();
     // startIdx and idxOld delimit various chunks of aInput; these 
     // chunks always end where aOldPattern begins
     int startIdx = 0;
     int idxOld = 0;
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
     {
       // grab a part of aInput which does not include aOldPattern
       result.append( aInput.substring(startIdx, idxOld) );
       // add aNewPattern to take place of aOldPattern
       result.append( aNewPattern );

       // reset the startIdx to just after the current match, to see 
       // if there are any further matches
       startIdx = idxOld + aOldPattern.length();
     }
     // the final chunk will go to the end of aInput
     result.append( aInput.substring(startIdx) );
     return result.toString();
   }

	private boolean openConnections()
	{  	  	   
   	boolean bOk = true;
      strError = new String();

      // open the dbcenope connection if parameter not defined
   	if(!bSetConnection)
       {
   		try
   		{
   			// Reuses a connection already held instead of taking a second one from the pool.
   			if (conndbcenope == null)
	   			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_OBTENER_AGRUPADOS_UOG");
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

      // Close the dbcenope connection
   	if(!bSetConnection)
      {
   		try
   		{
   			if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_OBTENER_AGRUPADOS_UOG", conndbcenope);
   		}
   		catch(Exception excp)
   		{
       		strError += "Msg=" + excp.getMessage() + "\r\n";
       		bOk = false;
   		}
   		// Cleared even if freeing failed, so the next open takes a new connection.
   		conndbcenope = null;
      }
		return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
		// Exactly three string arguments are expected: start element, incidence id and filter
		// flag. Each is parsed through Double and truncated, so "12.9" binds 12; non-numeric text
		// is rethrown with code -2.
		try
      {
      	// Vector of results; each element is a Vector whose
         // elementAt(0) is the query name and elementAt(1) its resultset
      	Vector vResultSetAux = new Vector(1);

         // Arguments for the query
         Vector vQueryArgument = (Vector)vArguments.get(0);

         // Check correctness of the arguments length
         if (vQueryArgument.size() != 3) 
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Parameters for the query
			psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); // start element, 1 = all areas
			psQuery.setLong(2, new Double((String)vQueryArgument.get(0)).longValue()); // start element, 1 = all areas
			psQuery.setLong(3, new Double((String)vQueryArgument.get(0)).longValue()); // start element, 1 = all areas

			// Parameters for the query
			psQuery.setLong(4, new Double((String)vQueryArgument.get(1)).longValue()); // ID_INGE_INCIDENCIA

			// Parameters for the query
			psQuery.setLong(5, new Double((String)vQueryArgument.get(2)).longValue()); // 0 = no group filter
         
         // Insert the resultset object
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INGE_OBTENER_AGRUPADOS_UOG");
         // The result set stays open for getResultSet, and closing the statement in
         // closeStatements also closes it, so it must be read before then.
         vResultSetQuery.add(1, psQuery.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         
         // Store the results
         vResultSet = vResultSetAux;
      	return true;
		}
      catch(SQLException sqlex)
   	{
         throw new GcqsQuerySystemException(-1, sqlex.toString());
   	}
   	catch(GcqsQuerySystemException ex)
   	{
   		// Throw it again
         throw ex;
   	}
		catch(Exception ex)
   	{
         throw new GcqsQuerySystemException(-2, ex.toString());
   	}
   }
}
