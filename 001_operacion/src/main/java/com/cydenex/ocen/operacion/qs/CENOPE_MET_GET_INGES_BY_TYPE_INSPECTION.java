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

public class CENOPE_MET_GET_INGES_BY_TYPE_INSPECTION implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	        
	private PreparedStatement statement = null;
	        
	private Pool refPool = Pool.getInstance();
	        
	private Connection conndbcenope = null;

	/**
	 * This method is the first one called by the Method Executor after the
	 * method/query system is instantiated. Stores the method name, the
	 * arguments and the user language.
	 * @param strMethod The Query/Method Name
	 * @param vArgumentValues Vector of query/method arguments
	 * @param lUserId User Id
	 * @param strUserName User Name 
	 * @param lProfileId User Profile Id 
	 * @param strLanguage Language Abbreviation
	 * @param strCountry Country Abbreviation
	 */        
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Upper-cased because it is bound as the language code for the translation call in the
		// query. It must not be null.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	        
	/**
	 * Uses an externally supplied connection instead of one from the pool.
	 */
	public void setConnection (Connection conn) {
		if (conn != null) {
			// Any pooled connection is released before the external one is adopted. From then on,
			// open and close never touch it, so the caller keeps ownership.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * This method gives the maximum number of records to fetch from every query
	 * @return a vector of max number of records
	 */        
	public Vector getMaxNumberOfRecords() {
		// One entry per query; 0 is the only entry here.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
		        
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    	if (strQueryName.equals("CENOPE_QRY_GET_INGES_BY_TYPE_INSPECTION")) {
    		// Results hold one entry, which is itself a pair of query name and ResultSet.
    		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    	} else throw new NameNotFoundException(13, strQueryName);
    }
    		 
	/**
	* This method exec the associates sql statements to this class
	* @return result true, this method return always true.
	*/
	public boolean execute () throws GcqsQuerySystemException {
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * This method exec the associates sql statements to this class 
	 * @param nBrowseMode ResultSet Browsing Mode
	 * @return result true, this method return always true.
	 */ 
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys ();		
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		} 
	}

	/**
	 * This method exec the associates sql statements to this class 
	 * @param strMethod The Query/Method Name
	 * @param vArgumentsParam Vector of query/method arguments
	 * @return result true, this method return always true.
	 */
	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * This method exec the associates sql statements to this class 
	 * @param strMethod The Query/Method Name
	 * @param vArgumentsParam Vector of query/method arguments
	 * @param nBrowseMode ResultSet Browsing Mode
	 * @return result true, this method return always true
	 */
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try{
			// Closing the previous statement also closes the ResultSet handed out by the last run.
			// With a pooled connection, this returns it, and prepare fetches one again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
	    	return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}
	     
	/**
	 * This is the accessor method to get the result of the method/query
	 * @return result vector of result sets
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * This method close all the resources assigned by this class.
	 */
    public void closeStatements() throws SQLException{
    	strError = new String();
    	boolean bError = false;
    	try{
	        	if (statement != null)
			    	statement.close();
	        }    
	        catch (SQLException sqlex) {
			 	strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+ "\r\n";
			 	bError = true;
	        }
	        // Cleared even when close fails, so a later call does not retry closing the same
	        // statement.
	        statement = null;
	        String strStmtError = strError;
	        boolean bConnOk = closeConnections();
	        strError = strStmtError + strError;
	        if ((bError) || (!bConnOk))
		  		throw new SQLException(strError);
	}

	/**
	 * Prepares the statement of data for the query.
	 * @param nBrowseMode ResultSet Browsing Mode
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// This method runs a single query, so exactly one argument block is accepted.
		if (vArguments.size() !=1 ) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match"); 
		if (!openConnections())
			throw new SQLException(strError);
		String sQueryToken0 = "SELECT TABLA.COD_INGE,    TABLA.DESCRIPCION,    DECODE(NULL, '', TABLA.TIPO_INSPECCION) AS TIPO_INSPECCION,    TABLA.ESTADO,    MIN(TABLA.FEC_INI) AS FEC_INI,    MAX(TABLA.FEC_FIN) AS FEC_FIN,    TABLA.DESCARGO   FROM   (SELECT DET.COD_INGE_DETALLE_USU AS COD_INGE,    INGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION,    TRAMOS.TIPO_INSPECCION,    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS ESTADO,    TRAMOS.FEC_HOR_INI_TS AS FEC_INI,    TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN,    (SELECT DEGE.COD_DEGE_DESCARGOS_USU FROM CENOPE_DEGE_DETALLE DEGE, CENOPE_DEGE_INGE_REL REL    WHERE DEGE.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE AND REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE) AS DESCARGO   FROM CENOPE_INGE_TRAMOS TRAMOS,    CENOPE_INGE_DETALLE DET,    CENOPE_INGE_INCIDENCIAS INGE   WHERE DET.COD_NODO_ASOCIADO = ?    AND TRAMOS.TIPO_INSPECCION IN (? )    AND TRAMOS.ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND ((INGE.ID_INGE_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_closed')) OR    (INGE.FEC_HOR_ACT = (SELECT MAX(I.FEC_HOR_ACT) FROM CENOPE_INGE_INCIDENCIAS I, CENOPE_INGE_DETALLE D,    CENOPE_INGE_TRAMOS T    WHERE I.ID_INGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_closed')    AND D.COD_NODO_ASOCIADO = ?    AND T.ID_INGE_DETALLE = D.ID_INGE_DETALLE    AND I.ID_INGE_INCIDENCIA = D.ID_INGE_INCIDENCIA    AND T.TIPO_INSPECCION IN (? ))))) TABLA   GROUP BY COD_INGE, TIPO_INSPECCION, ESTADO, DESCRIPCION, DESCARGO";
		// The language marker is the first placeholder in the SQL text (inside the ESTADO subquery
		// of the select list), so the language is bound at index 1.
		sQueryToken0 = replaceLanguage(sQueryToken0,"'LAN_i18N'","?");
		                 	    
		Vector vQueryArgument = null;
	       
		vQueryArgument = (Vector) vArguments.get(0);
		// The block holds the node code as a String at position 0 and a String[] of inspection
		// types at position 1.
		if (vQueryArgument.size() !=2 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		boolean bArrayExpected = false;
	    try {

		 	bArrayExpected = false;
		 	String strNode = (String) vQueryArgument.get(0);
		 		        
		 	bArrayExpected = true;
		 	String[] aTypes = (String[]) vQueryArgument.get(1);
		 	// An empty array would expand to "IN ()", which is not valid SQL, so it is rejected
		 	// here.
		 	if (aTypes.length == 0)
		 		throw new GcqsQuerySystemException(19, "Empty arrays not allowed"); 
		 		        
		 	bArrayExpected = false;
		 		        
		 	bArrayExpected = true;
		 	// Expands both "IN (? )" lists, which must keep this exact spelling, space included,
		 	// to match. With 3 types each becomes "IN (?, ?, ?)", giving 1 + 1 + 3 + 1 + 3 = 9
		 	// parameters in all.
		 	sQueryToken0 = replaceLanguage(sQueryToken0, "IN (? )", "IN (" + buildPlaceholders(aTypes.length) + ")");
		 		        
		 	statement = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		 	// In JDBC a limit of 0 means no row limit.
		 	statement.setMaxRows(0);
		 	int nIndex = 1;
		 	// Binding order must follow the textual order of the placeholders: language, node,
		 	// types, node again, types again.
		 	statement.setString(nIndex++, strLanguageUser);
		 	statement.setString(nIndex++, strNode);
		 	for (int i = 0; i < aTypes.length; i++)
		 		statement.setString(nIndex++, aTypes[i]);
		 	statement.setString(nIndex++, strNode);
		 	for (int i = 0; i < aTypes.length; i++)
		 		statement.setString(nIndex++, aTypes[i]);
	    } catch (ClassCastException ex) {
	    	// bArrayExpected records which cast was in progress, so the error tells whether a
	    	// String or a String[] was wrong.
	    	throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); 
	    }   	                 
	}

	private static String buildPlaceholders(int nCount) {
		// For 3 gives "?, ?, ?". For 0 gives an empty string, which the caller prevents.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++) {
			if (i > 0) sb.append(", ");
			sb.append("?");
		}
		return sb.toString();
	}

	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    	// An empty pattern would match at the same index forever, so the input is returned
    	// unchanged.
    	if ( aOldPattern.equals( "" ) ) {
    		return aInput;
    	}
    	StringBuffer result = new StringBuffer();
    	int startIdx = 0;
    	int idxOld = 0;
    	// Replaces every non-overlapping occurrence, left to right.
    	while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {
    		result.append( aInput.substring( startIdx, idxOld ) );
    		result.append( aNewPattern );
    		startIdx = idxOld + aOldPattern.length();
    	}
    	result.append( aInput.substring( startIdx ) );
    	return result.toString();
   	}

	/**
	 * Assigns the connections from the pool to the different statement.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		// An externally set connection is used as is. A pooled one is reused while it is still
		// held.
		if (!bSetConnection){
			try {
				if (conndbcenope == null) 
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGES_BY_TYPE_INSPECTION");
			}
			catch(Exception excp){
	  	    	strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	  	    	bOk = false;
	  	    }
		}	
		return bOk;
	}

	  
	/**
	 * It frees all the connections.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
	 	strError = new String();
	 	if (!bSetConnection) {
		 	try{
  				if (conndbcenope != null)				 	
				 	refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INGES_BY_TYPE_INSPECTION", conndbcenope);
			}  
			catch(Exception excp){
	  	    	strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	  	    	bOk = false;
	  	    }
		  	// Cleared even if the pool refused it, so the next open asks the pool for a new
		  	// connection.
		  	conndbcenope = null;
		}	
	  	return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
                Vector vResultSetAux = new Vector(1); 
        		Vector vResultSetQuery = new Vector(2);
	        		vResultSetQuery.add(0,"CENOPE_QRY_GET_INGES_BY_TYPE_INSPECTION");
	        		// The ResultSet stays open and tied to the statement until closeStatements is
	        		// called.
	        		vResultSetQuery.add(1, statement.executeQuery() );
	        	vResultSetAux.add(0, vResultSetQuery);
	        vResultSet = vResultSetAux;
	        return true;	
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
	}

	        
}
