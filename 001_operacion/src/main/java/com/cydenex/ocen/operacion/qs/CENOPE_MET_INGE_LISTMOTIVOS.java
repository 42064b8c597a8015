/*
 * Runs one parameterised, read-only SELECT that lists motive rows for a group-type code, each with
 * a translated short description, and returns the open ResultSet through the IExecutorMethod
 * contract. A caller sets the language and argument blocks with init, can supply its own
 * Connection, then calls an execute overload. Each execute closes the previous statement, borrows
 * a pooled connection unless one was supplied, builds and prepares the SQL, binds the single
 * argument and stores the result as [[query name, ResultSet]]. getResultSet and getResults read
 * that stored structure, so they only make sense after a successful execute.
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

public class CENOPE_MET_INGE_LISTMOTIVOS implements IExecutorMethod{

   /**
    * Shared error buffer: openConnections, closeConnections and closeStatements each reset it and
    * append messages, and its text becomes the message of the SQLException they lead to.
    */
   private String strError                = null;
   private String strMethodName           = null;
   private Vector vArguments             = null;
   private Vector vResultSet             = null;
   /**
    * Once setConnection accepts a connection this stays true. From then on the pool is never asked
    * for a connection or given one back, and the caller owns the connection.
    */
   private boolean bSetConnection		  = false;
   private String strLanguageUser	      = null;

   private PreparedStatement	ps0	= null;
   private Pool 			refPool = Pool.getInstance();
   private Connection 		conndbcenope	= null;


   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName,long lProfileId,String strLanguage, String strCountry){
   	strMethodName     = strMethod;
   	// Upper-cased with each single quote doubled, because replaceLanguage splices this value into
   	// a quoted SQL literal; for example "es" becomes ES and o'x becomes O''X.
   	strLanguageUser	  = strLanguage.toUpperCase().replace("'", "''");
   	vArguments       = vArgumentValues;
   }


   public void setConnection(Connection conn){
   	if (conn != null){
   		// Returns any connection this object borrowed from the pool before adopting the caller's.
   		// A null argument leaves everything unchanged.
   		closeConnections();
   		conndbcenope = conn;
   		bSetConnection = true;
   	}
   }

   public Vector getMaxNumberOfRecords(){
	    Vector vMaxNumberOfRecords = new Vector(1);
	   	// Holds a single entry because there is one query; the 0 matches the setMaxRows(0) call in
	   	// prepare, which in JDBC means no row limit.
	   	vMaxNumberOfRecords.add(0,new Integer(0));
	   return vMaxNumberOfRecords;
   }

   public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException{
   	if (strQueryName.equals("CENOPE_QRY_INGE_LISTMOTIVOS")){
   			// vResultSet has the shape [[name, ResultSet]], so element 1 of the first inner Vector
   			// is the ResultSet; any other name gives code 13.
   			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
   	}else throw new NameNotFoundException (13,strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException{
   	return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
   	try{
   		// Closing first releases the old statement and, by JDBC rules, its earlier ResultSet; for
   		// pooled use it also returns the connection, so each run starts from a fresh borrow.
   		closeStatements();
   		prepare(nBrowseMode);
   		return executeQuerys();
   	}catch (GcqsQuerySystemException ex){
   		throw ex;
   	}catch (java.sql.SQLException ex){
   		// SQLExceptions from closing or preparing become code -1, while a GcqsQuerySystemException
   		// passes through unchanged.
   		throw new GcqsQuerySystemException(-1, ex.toString());
   	}
   }


   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	 return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
   	try{
   		closeStatements();
   		// Replaces the method name and argument blocks given to init, so this overload runs with
   		// the new arguments.
   		strMethodName = strMethod;
   		vArguments = vArgumentsParam;
   		prepare(nBrowseMode);
   		return executeQuerys();
       }catch (GcqsQuerySystemException ex){
   		throw ex;
       }catch (java.sql.SQLException ex){
   		throw new GcqsQuerySystemException(-1, ex.toString());
       }
   }

   public Vector getResults() { return vResultSet; }

   public void closeStatements() throws java.sql.SQLException{

		strError = new String();
		boolean bError = false;

		try{
				if (ps0 != null) ps0.close();
		}catch(java.sql.SQLException sqlex){
		   strError = strError+"Msg="+ sqlex.getMessage()+", Error code="+ sqlex.getErrorCode()+", State="+ sqlex.getSQLState()+"\r\n";
		   bError = true;
		}
		ps0 =null;
        // closeConnections resets strError, so the statement error is saved first and then put in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException (strError);
   }

   private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
        // Exactly one argument block is required, one per query, and this check runs before any
        // connection is borrowed.
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
   		if (!openConnections()) throw new SQLException(strError);

        String sQueryToken0 = "SELECT A.ID_INGE_REL_MOTIVO_TIPOGR "+
				  ",CENBDT_TRASLATE_VIEWID('O1I', 'DES', A.COD_MOTIVOS , 'LAN_i18N') AS \"DES_CORT_MOTIVOS\" "+
                  ", A.COD_MOTIVOS  "+
                  " FROM CENOPE_INGE_REL_MOTIVO_TIPOGR A  "+
                  " WHERE A.COD_TIPO_GRUPO = ?  "+
                  " ORDER BY DES_CORT_MOTIVOS";

		// Example: with language ES, the literal 'LAN_i18N' becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

        // The browse mode becomes the ResultSet type, which is TYPE_FORWARD_ONLY from the short
        // overloads; results are always read-only.
        ps0   =  conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows(0);
   }

    public static String replaceLanguage(final String aInput,
                                         final String aOldPattern,
                                         final String aNewPattern) {
        // An empty pattern would match at every index without advancing startIdx, so the loop
        // would never end; the input is returned unchanged instead.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        // Replaces every non-overlapping match from left to right; e.g. "aXbX" with X→YY gives
        // "aYYbYY". With no match, the final append copies the whole input.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

   private boolean openConnections(){
   	boolean bOk = true;
   	strError = new String();

   	if (!bSetConnection){
   		 try{
           	// Borrows only when no connection is held, so a repeat call without closeConnections
           	// reuses the same connection.
           	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_LISTMOTIVOS");
           }catch(Exception excp){
           	 strError = strError+"Msg="+ excp.getMessage()+"\r\n";
           	 bOk = false;
           }
   	}
   	return bOk;
   }

   private boolean closeConnections(){
   	boolean bOk = true;
   	strError = new String();

   	if (!bSetConnection){
   		 try{
           	if (conndbcenope != null) refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_LISTMOTIVOS", conndbcenope);
           }catch(Exception excp){
           	 strError = strError+"Msg="+ excp.getMessage()+"\r\n";
           	 bOk = false;
           }
           // Cleared even when freeing failed, so the next openConnections borrows a new
           // connection.
           conndbcenope = null;
   	}
   	return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException{

   try{
        Vector vResultSetAux   = new Vector (1);
        Vector vResultSetQuery = null;

        Vector vQueryArgument = null;
        vQueryArgument = (Vector)vArguments.get(0);
        // The block must hold exactly one value, bound to the single ? for COD_TIPO_GRUPO. A value
        // that is not a String fails the cast and is reported as code -2 by the last catch.
        if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				ps0.setString(1, (String)vQueryArgument.get(0));
		vResultSetQuery = new Vector (2);
		vResultSetQuery.add(0, "CENOPE_QRY_INGE_LISTMOTIVOS");
		// The ResultSet stays open after this method returns; it closes when the next execute or
		// closeStatements closes ps0.
		vResultSetQuery.add(1, ps0.executeQuery());
   	    vResultSetAux.add (0, vResultSetQuery);

	   // Assigned only after the query succeeds, so a failed run leaves the previous Vector in
	   // place, whose ResultSet closeStatements has already closed.
	   vResultSet = vResultSetAux;
       return true;
   }catch(java.sql.SQLException sqlex){
   	 throw new GcqsQuerySystemException(-1, sqlex.toString());
   }catch(GcqsQuerySystemException ex){
   	throw ex;
   }catch(Exception ex){
   	throw new GcqsQuerySystemException(-2, ex.toString());
   }
   }
}
