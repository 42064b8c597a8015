/*
 * Runs one parameterised SQL query that lists the destination states linked to a parent state.
 * Each row carries the state description and button object name, a long description with " (*)"
 * appended when FLUJO_CORTO is not 1, and NO_APLICA_TABLET defaulted to 0. A caller calls init to
 * store the method name, the language and a single argument block, and may hand in its own
 * connection with setConnection. execute then prepares the statement on a pooled or supplied
 * connection, binds the three arguments and runs it. The open ResultSet is read through
 * getResultSet or getResults, and closeStatements closes the statement and returns a pooled
 * connection to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC_PESADO implements IExecutorMethod
{
   /**
    * Error text from the latest connection or statement step; each of those steps resets it, so it
    * must be copied before the next step runs.
    */
   private String    strError         = null;
   private String    strMethodName    = null;
   private Vector    vArguments       = null;
   private Vector    vResultSet       = null;
   /**
    * True once a caller has supplied a connection; from then on openConnections and
    * closeConnections leave it alone and the caller owns it.
    */
   private boolean   bSetConnection   = false;
private String strLanguageUser = null;

private PreparedStatement ps0 = null;
private Pool refPool = Pool.getInstance();
private java.sql.Connection conndbcenope = null;
/**
 * The language is upper-cased here, so a null strLanguage fails with a NullPointerException.
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
   strMethodName = strMethod;
   strLanguageUser = strLanguage.toUpperCase();
  vArguments = vArgumentValues;
}
/**
 * Any pooled connection is returned before the supplied one replaces it, so it is not lost; a null
 * argument is ignored and the pool stays in use.
 */
public void setConnection(java.sql.Connection conn)
{
   if (conn != null)
   {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
   }
}
/**
 * One entry for the one query; 0 matches setMaxRows(0), which in JDBC means no row limit.
 */
public Vector getMaxNumberOfRecords()
{
   Vector vMaxNumberOfRecords = new Vector(1);

   vMaxNumberOfRecords.add(0, new Integer(0));
return vMaxNumberOfRecords;
}
/**
 * Valid only after a successful execute, because vResultSet is null until then; the name is
 * checked against the constant, not against the name stored in the result vector.
 */
public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
   if(strQueryName.equals("CENOPE_QRY_PTCC_GET_ESTADOS_DESTINO_EXC_PESADO"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);  
   else
      throw new NameNotFoundException(13L, strQueryName);
}
public boolean execute() throws GcqsQuerySystemException
{
   return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
}
/**
 * This overload keeps the current connection, and prepare closes any earlier statement itself; SQL
 * errors surface as code -1.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
   try
   {
      prepare(nBrowseMode);
      return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(java.sql.SQLException ex)
   {
      throw new GcqsQuerySystemException(-1L, ex.toString());
   }
}
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
   return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
}
/**
 * The earlier statement and pooled connection are closed before the new method name and arguments
 * are stored; if that close fails, the error surfaces as code -1 and the new arguments are never
 * stored.
 */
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
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(java.sql.SQLException ex)
   {
      throw new GcqsQuerySystemException(-1L, ex.toString());
   }  
}
public Vector getResults()
{
   return vResultSet; 
}
/**
 * closeConnections resets strError, so the statement error is saved first and the two messages are
 * joined afterwards. ps0 is cleared even when close fails, and a single SQLException with the
 * joined text is thrown if either step failed.
 */
public void closeStatements() throws java.sql.SQLException
{
   strError = new String();
   boolean bError = false;

   try
   {
      if (ps0 != null)
         ps0.close();

   }
   catch (java.sql.SQLException sqlex)
   {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+ "\r\n";
      bError = true;
   }
   
   ps0=null;
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if( !bError && bConnOk) 
      return;
   else
      throw new java.sql.SQLException(strError);  
}

private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
{
String sQueryToken0= null;

    // The single query needs exactly one argument block; any other count fails with code 6 before
    // a connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match");
   if (!openConnections())
      throw new java.sql.SQLException(strError);
	// When bind 1 is 0, the short-flow filter is off. Otherwise a row is kept when FLUJO_CORTO is
	// 1, or when both FLUJO_CORTO and EXCLUIR_SIN_DESC are null or 0, because AND binds tighter
	// than OR. Bind 2 equal to 1 also admits inactive relations whose state matches the global
	// constant. Binds 3 and 4 carry the parent state, and binds 5 and 6 filter on FLUJO_CORTO
	// unless bind 5 is 0.
	sQueryToken0 = "SELECT R.ID_ESTADO,"+
"    (SELECT E.DES_ESTADO"+
"    FROM CENOPE_PTCC_ESTADOS E"+
"    WHERE E.ID_ESTADO = R.ID_ESTADO"+
"    ) AS DES_ESTADO,"+
"    (SELECT E.OBJECT"+
"    FROM CENOPE_PTCC_ESTADOS E"+
"    WHERE E.ID_ESTADO = R.ID_ESTADO"+
"    ) AS NAME_BOTON,"+
"    DECODE(R.FLUJO_CORTO,1,"+
"    (SELECT E.DES_ESTADO"+
"    FROM CENOPE_PTCC_ESTADOS E"+
"    WHERE E.ID_ESTADO = R.ID_ESTADO"+
"    ),"+
"    (SELECT E.DES_ESTADO"+
"    FROM CENOPE_PTCC_ESTADOS E"+
"    WHERE E.ID_ESTADO = R.ID_ESTADO"+
"    )"+
"    || ' (*)') AS DES_ESTADO_LARGO,"+
"    NVL(R.NO_APLICA_TABLET,0) AS NO_APLICA_TABLET"+
"   FROM CENOPE_PTCC_REL_ESTADOS R"+
"   WHERE (? = 0 OR (R.FLUJO_CORTO = 1 OR NVL(R.FLUJO_CORTO, 0)=0 AND (NVL(R.EXCLUIR_SIN_DESC,0)=0) ))"+ 
                   "   AND ((? = 1 AND ID_ESTADO_PADRE = ? AND ID_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE"+ 
                  "       WHERE GLOBAL_CTE ='OPE_estado_ptcc_autorizado')"+ 
                   "    AND ACTIVA = 0)"+ 
                   "   OR ACTIVA = 1)"+
"   AND R.ID_ESTADO_PADRE = ?"+
"   AND (? = 0"+
"   OR R.FLUJO_CORTO = ? )";
            sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);
   if (ps0 != null)
      ps0.close();
   ps0 = conndbcenope.prepareStatement(sQueryToken0,
	                                   nBrowseMode,
                                       java.sql.ResultSet.CONCUR_READ_ONLY);
   ps0.setMaxRows(0);
}
/**
 * Scans left to right and, for each non-overlapping match, copies the text before it and then the
 * replacement. The empty-pattern guard is needed because indexOf("") matches at every position, so
 * the loop would never advance. For example, "A LAN_i18N B" with "ES" gives "A ES B".
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if (aOldPattern.equals(""))  {
        return aInput;
    }
 
    StringBuffer result = new StringBuffer();   
    int idxOld = 0;
    int idxNew = 0; 
    while ((idxNew = aInput.indexOf(aOldPattern, idxOld)) >= 0) {
        result.append( aInput.substring(idxOld, idxNew) );
        result.append( aNewPattern );
 
        idxOld = idxNew + aOldPattern.length();
    }
 
    result.append( aInput.substring(idxOld) );
    return result.toString();
  }

/**
 * A connection is taken from the "dbcenope" pool only when none was supplied and none is held; a
 * failure is written to strError and reported as false, which prepare turns into an SQLException.
 */
private boolean openConnections()
{
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection)
   {
      try
      {
         if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC_PESADO");
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
   }
   return bOk;
}
/**
 * The field is cleared even when freeing fails, so the next open asks the pool for a fresh
 * connection.
 */
private boolean closeConnections()
{
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection)
   {
      try
      {
         if (conndbcenope != null)
            refPool.freeConnection("dbcenope",  "CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC_PESADO", conndbcenope);
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
      conndbcenope = null;
   }
   return bOk;
}
private boolean executeQuerys() throws GcqsQuerySystemException 
{ 
   Vector vResultSetAux = null;
   Vector vResultSetQuery = null;
   Vector vQueryArgument = null;
   try
   { 
      vResultSetAux = new Vector(1);
      vQueryArgument = (Vector)vArguments.get(0);

      // Each value is a numeric string parsed through Double and truncated. For example, "1", "5",
      // "0" bind 1,1,5,5,0,0, and "5.9" binds 5. A non-numeric or non-String value fails with code
      // -2.
      if (vQueryArgument.size() != 3)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
   ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 
   ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue()); 
   ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue()); 
   ps0.setLong(4, new Double((String)vQueryArgument.get(1)).longValue()); 
   ps0.setLong(5, new Double((String)vQueryArgument.get(2)).longValue()); 
   ps0.setLong(6, new Double((String)vQueryArgument.get(2)).longValue()); 
   // The outer vector holds one [query name, open ResultSet] pair, which getResultSet reads at
   // positions 0 and 1.
   vResultSetQuery = new Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ESTADOS_DESTINO_EXC_PESADO");

   java.sql.ResultSet rs0 = ps0.executeQuery();
   vResultSetQuery.add(1, rs0 );
  vResultSetAux.add(0, vResultSetQuery);


      vResultSet = vResultSetAux;
      return true;
   }
   catch(java.sql.SQLException sqlex)
   {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(Exception ex)
   {
      throw new GcqsQuerySystemException(-2L, ex.toString());
   }
}
}
