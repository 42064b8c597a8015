/*
 * Lists every state row from the state table with its translated description and returns an open
 * ResultSet through the IExecutorMethod contract. The SELECT takes no parameters, and its aliases
 * give it the column labels of the CENOPE_MET_INGE_LIST_ESTADOS query: the state id also appears
 * as ID_INGE_CONFIG_ESTADOS, IND_RELATORIO_DG is labelled IND_RELATORIO, and COD_NODO_ASOCIADO is
 * an empty literal. Calls go init, then optionally setConnection, then execute, which closes the
 * previous statement, borrows a pooled connection if none was supplied, prepares the SQL and
 * stores [[query name, ResultSet]]. The single argument block must be empty.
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

public class CENOPE_MET_INGE_LIST_ESTADOS_DG implements IExecutorMethod{

   /**
    * Shared by the open, close and closeStatements steps, each of which resets it before appending
    * messages.
    */
   private String strError             		= null;
   private String strMethodName           	= null;
   private Vector vArguments       		    = null;
   private Vector vResultSet             	= null;
   /**
    * Becomes true, and stays true, once a caller supplies a connection; after that the pool is
    * never used to get or free one.
    */
   private boolean bSetConnection			= false;
   private String strLanguageUser	      	= null;

   private PreparedStatement	ps0			= null;
   private Pool refPool               		= Pool.getInstance();
   private Connection conndbcenope    		= null;

   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName,long lProfileId,String strLanguage, String strCountry){
   	strMethodName     	= strMethod;
   	// Quotes are doubled because the value is inserted inside the quoted 'LAN_i18N' literal of the
   	// SQL text.
   	strLanguageUser	  	= strLanguage.toUpperCase().replace("'", "''");
   	vArguments       = vArgumentValues;
   }
   
   public void setConnection(Connection conn){
   	if (conn != null){
   		// Frees a pooled connection this object still holds before taking the caller's; a null
   		// connection changes nothing.
   		closeConnections();
   		conndbcenope = conn;
   		bSetConnection = true;
   	}
   }

   public Vector getMaxNumberOfRecords(){
	    Vector vMaxNumberOfRecords = new Vector(1);
	   	// One entry because there is one query; the 0 matches setMaxRows(0) in prepare.
	   	vMaxNumberOfRecords.add(0,new Integer(0));
	   return vMaxNumberOfRecords;
   }
   
   public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException{
   	// Valid only after a successful execute; element 0 of vResultSet is the [name, ResultSet] pair
   	// for this query.
   	if (strQueryName.equals("CENOPE_QRY_INGE_LIST_ESTADOS_DG")){
   			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
   	}else throw new NameNotFoundException (13,strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException{
   	return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
   	try{
   		// Each run closes the previous statement, which also closes its ResultSet, and returns any
   		// pooled connection before a new one is borrowed.
   		closeStatements();
   		prepare(nBrowseMode);
   		return executeQuerys();
   	}catch (GcqsQuerySystemException ex){
   		throw ex;
   	}catch (java.sql.SQLException ex){
   		throw new GcqsQuerySystemException(-1, ex.toString());
   	}
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	 return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
   	try{
   		closeStatements();
   		// These values replace what init stored, and prepare and executeQuerys then read them.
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
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException (strError);
   }

   private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
        // One argument block must still be passed even though the query has no placeholders;
        // executeQuerys checks later that the block is empty.
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
   		if (!openConnections()) throw new SQLException(strError);


		String sQueryToken0 = "SELECT ID_INGE_ESTADO,           "+
        								  "ID_INGE_ESTADO AS ID_INGE_CONFIG_ESTADOS,                 "+
										  "CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,                               "+
        								  "IND_RELATORIO_DG AS IND_RELATORIO,                                  "+
        								  "OPTIMIST_LOCK,                                                "+
        								  "'' AS COD_NODO_ASOCIADO    "+
										  "FROM CENOPE_INGE_ESTADOS";
												   
		// Example: with language ES, 'LAN_i18N' in the translate call becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// There is no ORDER BY, so the row order is whatever the database returns.
		ps0   =  conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

   }

   public static String replaceLanguage(final String aInput,
                                         final String aOldPattern,
                                         final String aNewPattern) {
        // Returns the input unchanged, because an empty pattern would match at the same index
        // forever.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        // Each match is replaced and the search resumes after it; text after the last match is
        // added by the final append.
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
           	// Reuses a connection that is already held; a pool error sets strError and makes
           	// prepare throw an SQLException.
           	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_LIST_ESTADOS_DG");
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
           	if (conndbcenope != null) refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_LIST_ESTADOS_DG", conndbcenope);
           }catch(Exception excp){
           	 strError = strError+"Msg="+ excp.getMessage()+"\r\n";
           	 bOk = false;
           }
           // Cleared even if freeing threw, so the next open always borrows afresh.
           conndbcenope = null;
   	}
   	return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException{
   		try{
        	Vector vResultSetAux   = new Vector (1);

			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
        	// Any value in the block is refused with code 1, after the statement has already been
        	// prepared.
        	if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_LIST_ESTADOS_DG");
			// The ResultSet stays open until the next closeStatements closes ps0.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add (0, vResultSetQuery);

	   		// Assigned only on success, so a failed run leaves the previous Vector in place.
	   		vResultSet = vResultSetAux;
			return true;
   		}catch(java.sql.SQLException sqlex){
   	 		throw new GcqsQuerySystemException(-1, sqlex.toString());
   		}catch(GcqsQuerySystemException ex){
				// Rethrown as is, so the code 1 from the argument check is not rewrapped as -2 by
				// the catch below.
				throw ex;
   		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
   		}
   }
}
