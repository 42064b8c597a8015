/*
 * Runs one read-only SELECT that joins state configuration rows with their states, translates each
 * state description into the user's language, and orders the rows by associated node and
 * description. It follows the same lifecycle as the sibling executor methods: init stores the
 * language and argument blocks, and an optional setConnection turns off pooling. Each execute then
 * closes the previous statement, borrows a connection, builds the SQL and stores [[query name,
 * ResultSet]] for getResultSet. Unlike a plain prepared statement, the SQL text goes through
 * PatternTemplateSQL with a String array argument before it is prepared, and executeQuerys binds
 * no values.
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

public class CENOPE_MET_INGE_LIST_ESTADOS implements IExecutorMethod{

   /**
    * Reset and filled by openConnections, closeConnections and closeStatements; its text becomes
    * the message of the SQLException they lead to.
    */
   private String strError             		= null;
   private String strMethodName           	= null;
   private Vector vArguments       		    = null;
   private Vector vResultSet             	= null;
   /**
    * Set only by setConnection with a non-null connection and never cleared, so the pool is
    * bypassed for the rest of this object's life.
    */
   private boolean bSetConnection			= false;
   private String strLanguageUser	      	= null;

   private PreparedStatement	ps0			= null;
   private Pool refPool               		= Pool.getInstance();
   private Connection conndbcenope    		= null;

   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName,long lProfileId,String strLanguage, String strCountry){
   	strMethodName     	= strMethod;
   	// Doubling single quotes keeps the value inside the quoted 'LAN_i18N' literal once
   	// replaceLanguage splices it in.
   	strLanguageUser	  	= strLanguage.toUpperCase().replace("'", "''");
   	vArguments       = vArgumentValues;
   }
   
   public void setConnection(Connection conn){
   	if (conn != null){
   		// Gives back any pooled connection it holds first, so that connection is not lost when the
   		// caller's connection replaces it.
   		closeConnections();
   		conndbcenope = conn;
   		bSetConnection = true;
   	}
   }

   public Vector getMaxNumberOfRecords(){
	    Vector vMaxNumberOfRecords = new Vector(1);
	   	// One entry for the one query; 0 is the same value prepare passes to setMaxRows.
	   	vMaxNumberOfRecords.add(0,new Integer(0));
	   return vMaxNumberOfRecords;
   }
   
   public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException{
   	if (strQueryName.equals("CENOPE_QRY_INGE_LIST_ESTADOS")){
   			// Needs a successful execute first, since vResultSet is null until then; the shape is
   			// [[query name, ResultSet]].
   			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
   	}else throw new NameNotFoundException (13,strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException{
   	return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
   	try{
   		// Closes the old statement and, for pooled use, frees the connection before prepare
   		// borrows one again.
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
   		strMethodName = strMethod;
   		// The new argument blocks replace the ones from init before prepare validates them.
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
        // Saved because closeConnections clears strError; the combined text lists the statement
        // error before the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException (strError);
   }

   private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
        // One argument block is expected for the one query.
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
   		if (!openConnections()) throw new SQLException(strError);


        String sQueryToken0 = "SELECT ID_INGE_CONFIG_ESTADOS, "+
								"   A.OPTIMIST_LOCK, "+
							    "   A.COD_NODO_ASOCIADO, "+
							    "   A.ID_INGE_ESTADO, "+
							    "   CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, "+
							    "   IND_RELATORIO   "+
								"FROM CENOPE_INGE_CONFIG_ESTADOS A, "+
								"   CENOPE_INGE_ESTADOS B   "+
								"WHERE /*COD_NODO_ASOCIADO IN ( ? ) "+
								"   AND */ "+
								"   A.ID_INGE_ESTADO = B.ID_INGE_ESTADO   "+
								"ORDER BY COD_NODO_ASOCIADO, DES_ESTADO";
												   
		// The language is substituted before PatternTemplateSQL sees the text, so the template
		// works on SQL that already holds the language code.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        
		Vector vQueryArgument = null;
        vQueryArgument = (Vector)vArguments.get(0);

        // The block must contain exactly one value, and that value must be a String array.
        if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        boolean bArrayExpected = false;
        try{
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL (sQueryToken0);
            // Set after the template is built, so a ClassCastException from the String[] casts
            // below reports code 11 (array expected), while one raised earlier reports code 12.
            bArrayExpected = true;
			// A zero-length array is refused with code 19 before it reaches the template.
			if (((String[])vQueryArgument.get(0)).length==0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
            // The array is given to the template as argument 0, and getCompleteForm then yields
            // the SQL text that is prepared.
            ptSQL0.setArgumentArray(0,(String[])vQueryArgument.get(0),0);

            try{
                ps0   =  conndbcenope.prepareStatement (ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            }catch (NotEnoughArgumentsException neaex){
                // Missing template arguments surface as an SQLException, which execute turns into
                // code -1.
                throw new SQLException (neaex.toString());
            }
        }catch (ClassCastException ex){
            throw new  GcqsQuerySystemException((bArrayExpected)?11:12, (bArrayExpected ? "An array value" : "A primitive value" )+" was expected");
        }

   }

   public static String replaceLanguage(final String aInput,
                                         final String aOldPattern,
                                         final String aNewPattern) {
        // Prevents an endless loop: indexOf with an empty pattern returns startIdx itself, so
        // startIdx would never move.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            // Moving past the whole match means inserted text is never searched again; e.g.
            // 'LAN_i18N' with ES gives 'ES'.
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
           	// A held connection is reused. A pool failure is reported through strError and a false
           	// result, which prepare turns into an SQLException.
           	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_LIST_ESTADOS");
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
           	if (conndbcenope != null) refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_LIST_ESTADOS", conndbcenope);
           }catch(Exception excp){
           	 strError = strError+"Msg="+ excp.getMessage()+"\r\n";
           	 bOk = false;
           }
           // Cleared even when freeing failed, so no reference is kept to a connection that was
           // handed back.
           conndbcenope = null;
   	}
   	return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException{
   		try{
        	Vector vResultSetAux   = new Vector (1);
			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_LIST_ESTADOS");
			// No parameters are set here, and the ResultSet stays open until ps0 is next closed.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add (0, vResultSetQuery);

	   		// Assigned only on success; a failed query leaves the earlier Vector, whose ResultSet
	   		// closeStatements has already closed.
	   		vResultSet = vResultSetAux;
			return true;
   		}catch(java.sql.SQLException sqlex){
   	 		// SQL errors map to code -1 and anything else to -2.
   	 		throw new GcqsQuerySystemException(-1, sqlex.toString());
   		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
   		}
   }
}
