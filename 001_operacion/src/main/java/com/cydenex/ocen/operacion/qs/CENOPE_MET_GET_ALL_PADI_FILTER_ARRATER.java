/*
 * Runs one parameterized SELECT on CENOPE_PADI_ENEL_CONF_ARRA_TER filtered by ID_SECUENCIAL and
 * exposes the open ResultSet under the name CENOPE_QRY_GET_ALL_PADI_FILTER_ARRATER. For eleven
 * measure columns the query returns both the raw code and a description from CENBDM_MEDIDAS, and
 * it adds a functional name from CENBDE_ELEMENTOS. A run follows a fixed order: arguments come
 * from init or an execute overload, and an optional setConnection comes next. Then each execute
 * calls closeStatements to drop the old statement and pooled connection, prepare to open a
 * connection and compile the SQL, and executeQuerys to bind the value and store the result. All of
 * these steps work through the same instance fields.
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

public class CENOPE_MET_GET_ALL_PADI_FILTER_ARRATER implements IExecutorMethod
{

//
// Initialization
//

private String strError = null;
private String strMethodName = null;
/**
 * Expected layout: a vector with a single block, itself a vector with a single String giving
 * ID_SECUENCIAL; prepare and executeQuerys each reject any other size.
 */
private java.util.Vector vArguments = null;
/**
 * Null before the first successful run; afterwards a one-element vector whose element is [query
 * name, open ResultSet].
 */
private java.util.Vector vResultSet = null;
/**
 * Set by setConnection and never reset; while true, this class neither borrows nor frees
 * conndbcenope.
 */
private boolean bSetConnection = false;
private String strLanguageUser = null;

//
// Objects to manage and contain the result sets 
//

private PreparedStatement ps0 = null;

//
// Objects to manage the database connections 
//

private Pool refPool = Pool.getInstance();
/**
 * Holds either a pool connection for "dbcenope" or a caller-supplied one; the flag above tells
 * which, and only the first kind is returned to the pool.
 */
private Connection conndbcenope = null;

//--------------------------------------------------------------------------------

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
   strMethodName = strMethod;
   // A null language throws here; the upper-cased value is only used as the replacement text in
   // prepare.
   strLanguageUser = strLanguage.toUpperCase();
   vArguments = vArgumentValues;
}


//--------------------------------------------------------------------------------

public void setConnection (Connection conn)
{
   // Passing null changes nothing, and the class keeps using the pool.
   if (conn != null)
   {
      // The order matters: the pooled connection is freed while the flag is still false; setting
      // the flag first would make closeConnections skip the freeing.
      closeConnections(); // close the connection that was opened locally
      conndbcenope = conn;
      bSetConnection = true; // set the connection for the executor
   }
}


//--------------------------------------------------------------------------------

public Vector getMaxNumberOfRecords ()
{
// A single entry of 0, the same value given to setMaxRows in prepare, meaning no row limit.
Vector vMaxNumberOfRecords = new Vector(1);
   vMaxNumberOfRecords.add(0,new Integer(0));
   return vMaxNumberOfRecords;
}


//--------------------------------------------------------------------------------

public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
{
   // Any other name fails with NameNotFoundException code 13; the match is exact and
   // case-sensitive.
   if (strQueryName.equals("CENOPE_QRY_GET_ALL_PADI_FILTER_ARRATER"))
   {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
   }
   else
   {
      throw new NameNotFoundException(13,strQueryName);
   }
}


//--------------------------------------------------------------------------------

public boolean execute() throws GcqsQuerySystemException
{
   // A forward-only cursor is the default browse mode.
   return execute(ResultSet.TYPE_FORWARD_ONLY);
}


//--------------------------------------------------------------------------------------------------------------------
//                                                     EXECUCION 
//--------------------------------------------------------------------------------------------------------------------

public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
   try
   {
      // Runs before prepare, so any statement and pooled connection from the last run are closed
      // first; the ResultSet returned earlier is closed with its statement.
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
      // An SQLException from closing or preparing becomes a GcqsQuerySystemException with code -1;
      // the other exception type passes through as is.
      throw new GcqsQuerySystemException(-1L,ex.toString());
   }
}


//--------------------------------------------------------------------------------

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
   return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}

//--------------------------------------------------------------------------------

public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
   try
   {
      closeStatements();
      strMethodName = strMethod;
      // The new method name and arguments replace those from init before prepare checks them.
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
   }
}



//--------------------------------------------------------------------------------------------------------------------
//                                                     CARRIL
//--------------------------------------------------------------------------------------------------------------------

public Vector getResults()
{
   return vResultSet;
}


//--------------------------------------------------------------------------------------------------------------------
//                                                     DESCARGA
//--------------------------------------------------------------------------------------------------------------------

public void closeStatements () throws SQLException
{
   // Statement and connection errors are gathered into this text so a single exception can report
   // both.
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

   // The statement messages are saved because closeConnections starts strError over.
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   // Both closings are always tried before the exception is thrown, so a failing ps0.close() still
   // lets a pooled connection go back to the pool.
   if (bError || !bConnOk)
   {
      throw new SQLException(strError);
   }

}


//--------------------------------------------------------------------------------------------------------------------
//                                                     PREPARACION
//--------------------------------------------------------------------------------------------------------------------


private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
{

   // Block count must equal the query count, here 1; otherwise code 6 is raised before any
   // connection is opened.
   if (vArguments.size() != 1)
   {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
   }

   //
   // Connections open
   //
   if (!openConnections()) throw new SQLException(strError); 

   // EXI_CALOR, EXI_TIBIO, EXI_FRIO, EXI_TOTAL, OT_CALOR, OT_TIBIO, OT_FRIO, OT_TOTAL, TOTAL,
   // REQUERIDO_OPR and TOTAL_FALLIDO each appear twice: once as the DES_MEDIDA description under
   // the column's own name, and once as the raw code under a short alias such as E_CALOR, O_FRIO,
   // TOT, REQUER or TOTFALL. The single placeholder takes ID_SECUENCIAL, which is also returned as
   // COD_FUNCIONAL.
   String sQueryToken0 = "SELECT   \t CENOPE_PADI_ENEL_CONF_ARRA_TER.ID_CONF_ARRAN_TER,   \t CENOPE_PADI_ENEL_CONF_ARRA_TER.ID_SECUENCIAL AS COD_FUNCIONAL,   " +
                         "\t (SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS=CENOPE_PADI_ENEL_CONF_ARRA_TER.ID_SECUENCIAL) AS NOM_FUNCIONAL,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_CALOR) AS EXI_CALOR,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_CALOR AS E_CALOR,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_TIBIO) AS EXI_TIBIO,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_TIBIO AS E_TIBIO,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_FRIO) AS EXI_FRIO,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_FRIO AS E_FRIO,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_TOTAL) AS EXI_TOTAL,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.EXI_TOTAL AS E_TOTAL,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_CALOR) AS OT_CALOR,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_CALOR AS O_CALOR,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_TIBIO) AS OT_TIBIO,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_TIBIO AS O_TIBIO,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_FRIO) AS OT_FRIO,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_FRIO AS O_FRIO,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_TOTAL) AS OT_TOTAL,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.OT_TOTAL AS O_TOTAL,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.TOTAL) AS TOTAL,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.TOTAL AS TOT,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.REQUERIDO_OPR) AS REQUERIDO_OPR,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.REQUERIDO_OPR AS REQUER,   " +
                         "\t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_TER.TOTAL_FALLIDO) AS TOTAL_FALLIDO,   " +
                         "\t CENOPE_PADI_ENEL_CONF_ARRA_TER.TOTAL_FALLIDO AS TOTFALL,    CENOPE_PADI_ENEL_CONF_ARRA_TER.OPTIMIST_LOCK   " +
                         "FROM   \t CENOPE_PADI_ENEL_CONF_ARRA_TER   " +
                         "WHERE   CENOPE_PADI_ENEL_CONF_ARRA_TER.ID_SECUENCIAL = ?" ; 


// No LAN_i18N token occurs in this SQL, so the text comes back as it was.
sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
// The caller's browse mode becomes the JDBC result set type; rows can only be read, not updated.
ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
ps0.setMaxRows(0);

}

//--------------------------------------------------------------------------------------------------------------------

public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
{
	// Matches are replaced left to right without overlap: with input "LAN_i18NLAN_i18N", pattern
	// "LAN_i18N" and replacement "EN", the result is "ENEN"; input without the pattern is returned
	// unchanged.
	if (aOldPattern.equals("")) return aInput;  //an empty target pattern means: no-op
    StringBuffer result = new StringBuffer();
 	//startIdx and idxOld delimit various chunks of aInput; these 
 	//chunks always end where aOldPattern begins
 	int startIdx = 0;
 	int idxOld = 0;
 	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
 	{
 		//grab a part of aInput which does not include aOldPattern
 	  result.append( aInput.substring(startIdx, idxOld) );
 		//add aNewPattern to take place of aOldPattern
 	  result.append( aNewPattern );
 	   //reset the startIdx to just after the current match, to see 
 	   //if there are any further matches
 	   startIdx = idxOld + aOldPattern.length();
 	   }
 	//the final chunk will go to the end of aInput
 	result.append( aInput.substring(startIdx) );
 	return result.toString();
 }
 
 
//--------------------------------------------------------------------------------
private boolean openConnections ()
{
   // On a pool failure the message is stored in strError and false is returned, and prepare turns
   // that into an SQLException; an open connection is reused rather than borrowed again.
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection){

      try
      {
         if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_ALL_PADI_FILTER_ARRATER");
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
   }

   return bOk;
}


//--------------------------------------------------------------------------------
private boolean closeConnections ()
{
   boolean bOk = true;
   strError = new String();
   // When the caller owns the connection, this method only resets strError and returns true.
   if (!bSetConnection) {
      try
      {
         if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_ALL_PADI_FILTER_ARRATER",conndbcenope);
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }

      // Set to null even if freeing threw, so a later run borrows a fresh connection.
      conndbcenope = null;
	}

   return bOk;
}



//--------------------------------------------------------------------------------------------------------------------
//                                                   EJECUCION QUERYS
//--------------------------------------------------------------------------------------------------------------------

private boolean executeQuerys() throws GcqsQuerySystemException
{

try
{

   Vector vResultSetAux = new Vector(1);

   //
   // $ID_SECUENCIAL -> INPUT
   //
   
   Vector vQueryArgument = (Vector)vArguments.get(0);

   // The single block must hold exactly one value, or the call fails with code 1.
   if (vQueryArgument.size() != 1)
   {
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
   }
   else
   {
      // Parsing goes through Double, so "7" binds 7 and "7.8" binds 7. Text that is not a number,
      // or a null, ends up as code -2 through the generic catch.
      ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

   }

   Vector vResultSetQuery = new Vector(2);

   vResultSetQuery.add(0,"CENOPE_QRY_GET_ALL_PADI_FILTER_ARRATER");
   // executeQuery runs at this point, and its open ResultSet is kept for getResultSet and
   // getResults.
   vResultSetQuery.add(1,ps0.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);

   // vResultSet is replaced only after success, so a failed run leaves the earlier vector in
   // place.
   vResultSet = vResultSetAux;
   return true;
}
catch (SQLException sqlex)
{
   throw new GcqsQuerySystemException(-1L,sqlex.toString());
}
catch (GcqsQuerySystemException ex)
{
   throw ex;
}
catch (Exception ex)
{
   throw new GcqsQuerySystemException(-2L,ex.toString());
}

}

}//--------------------------------------------------------------------------------------------------------------------///
