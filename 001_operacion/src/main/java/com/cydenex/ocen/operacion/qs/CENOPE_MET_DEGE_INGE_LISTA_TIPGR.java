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
 * GENERAL TEMPLATE
 */
public class CENOPE_MET_DEGE_INGE_LISTA_TIPGR implements IExecutorMethod {

	/**
	 * Attribute strError
	 */
	private String strError = null;
	
	/**
	 * Attribute strMethodName
	 */
	private String strMethodName = null;
	
	/**
	 * Attribute vArguments
	 */
	private Vector vArguments = null;

	/**
	 * Attribute vResultSet
	 */
	private Vector vResultSet = null;

	/**
	 * Attribute connection state
	 */
	private boolean bSetConnection = false;
	
	/**
	 * Attribute strLanguageUser
	 */
	private String strLanguageUser = null;
	
	
	/**
	 * The one statement this executor owns. prepare replaces it and closeStatements closes it.
	 * Closing it also closes the ResultSet it produced, so callers must read results before
	 * closeStatements.
	 */
	private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
	
	/**
	 * Attribute conndbcenope
	 */
	private Connection conndbcenope = null;
	
	/**
	 * Method init
	 * @param strMethod String
	 * @param vArgumentValues Vector of Vector of strings
	 * @param lUserId long
	 * @param strUserName String
	 * @param lProfileId long
	 * @param strLanguage String
	 * @param strCountry String
	 */
	public void init(String strMethod,  Vector vArgumentValues,
				long lUserId, String strUserName, 
				long lProfileId, String strLanguage, String strCountry) {
		 strMethodName = strMethod;
		 // el idioma se inserta en un literal SQL: escapar comillas
		 strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		 vArguments = vArgumentValues;
		}
	
	/**
	 * Method setConnection
	 * @param conn Connection
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored, so pooled connections stay in use.
		if (conn != null) {
			// liberar la conexion del pool si la hubiera
			closeConnections();
			conndbcenope = conn;
			// Once true, openConnections and closeConnections leave the connection alone because
			// it belongs to the caller. Nothing in this class sets the flag back to false.
			bSetConnection = true;
			
		}
	}
	
	/**
	 * Method getMaxNumberOfRecords
	 * @return Vector of int
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query. 0 matches setMaxRows(0), meaning no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Method getResultSet
	 * @param strQueryName String
	 * @return ResultSet
	 * @throws NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only valid after a successful execute, since vResultSet stays null until then. The
		// ResultSet sits at [0][1], after the query name at [0][0].
		if (strQueryName.equals("CENOPE_QRY_DEGE_INGE_LISTA_TIPGR"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}
	
	/**
	 * Method execute
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	 
	/**
	 * Method execute
	 * @param nBrowseMode int
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Runs with the arguments given to init. An SQLException becomes GcqsQuerySystemException
		// code -1, and exceptions of that type pass through unchanged.
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	} 
	 
	/**
	 * Method execute
	 * @param strMethod String
	 * @param vArgumentsParam Vector of Vector of strings
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod,  Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	

	/**
	 * Method execute
	 * @param strMethod String
	 * @param vArgumentsParam Vector of Vector of strings
	 * @param nBrowseMode int
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod,  Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException { 
		// The previous statement is closed first and, unless the connection was supplied, the
		// pooled connection is returned before prepare takes one again.
		try {
			// cerrar el statement si lo hubiera
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);	    	
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Method getResults
	 * @return Vector of queries results, one per each work unit
	 */
	public Vector getResults() {
		return vResultSet;
    }
	
	
	/**
	 * Method closeStatements
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		
		try {
			if (ps0 != null)
				ps0.close();
		}catch(SQLException sqlex) {
			strError = strError+ "Msg="+sqlex.getMessage()+
								", Error code="+sqlex.getErrorCode()+
								", State="+sqlex.getSQLState()+"\r\n"; 			
	  		bError = true;		
		}
		// Cleared even when close failed, so a later prepare never reuses it.
		this.ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError == true || !bConnOk)
			throw new SQLException(strError);		

    }
	
	/**
	 * Method prepare
	 * @param nBrowseMode int
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, one per query, otherwise code 6.
		if (vArguments.size() != 1)
				throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		// Abrir todas las conexiones
		if (!openConnections())
				throw new SQLException(strError);
		
		// No placeholders. The language goes in as literal text, so strLanguageUser must already
		// have its quotes doubled, as init does. Rows with a null COD_IDIOMA appear for every
		// language.
		String sQueryToken0 = "SELECT COD AS COD_TIPO_GRUPO,"+
							  "   DES AS DES_CORT_TIPO_GRUPO"+
							  "   FROM CENBDT_TABLA"+
							  "   WHERE IDTAB = 'I04' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')"+
							  "  ORDER BY DES_CORT_TIPO_GRUPO";
		// Example: language "es" becomes "ES" in init, giving COD_IDIOMA = 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);


	} 	
	

	
	/**
	 * Replaces every non-overlapping occurrence from left to right, and inserted text is never
	 * rescanned. Example: ("A 'X' B 'X'", "X", "ES") gives "A 'ES' B 'ES'".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {     
		// indexOf with an empty pattern matches at startIdx without advancing, which would loop
		// forever.
		if (aOldPattern.equals("")) {    return aInput;  }     
		StringBuffer result = new StringBuffer();     
		int startIdx = 0;
		int idxOld = 0;     
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {       
			result.append(aInput.substring(startIdx, idxOld));       
			result.append(aNewPattern);  
			startIdx = idxOld + aOldPattern.length();     
		}
		result.append(aInput.substring(startIdx));    
		return result.toString(); 
	}   
	
	/**
	 * Method openConnections
	 * @return boolean
	 */
	private boolean openConnections() {
    	boolean bOk = true;
    	strError = new String();
    	// With a supplied connection nothing is opened. Otherwise a pooled one is taken only when
    	// none is held, so repeated calls reuse it.
    	if (!bSetConnection) {
    	    	try {
    				if (conndbcenope == null)
    					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INGE_LISTA_TIPGR");
    				
    			}catch(Exception excp) { 
    				strError = strError+"Msg="+excp.getMessage()+"\r\n";
    				bOk = false;
    			}
    	    }
    	return bOk;
    }
	
	/**
	 * Method closeConnections
	 * @return boolean
	 */
	private boolean closeConnections() {
    	boolean bOk = true;
    	strError = new String();
    	// A supplied connection is never freed here.
    	if (!this.bSetConnection) {
    		try {
    			if( conndbcenope != null) 
    				refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_INGE_LISTA_TIPGR", conndbcenope);
    				
    	  	}catch(Exception excp) { 
    	  		strError = strError+"Msg="+excp.getMessage()+"\r\n";
    	  		bOk = false;
    	  	}
    		// Cleared even when freeing failed, so the next openConnections asks the pool again.
    		this.conndbcenope = null;
    	}
    	return bOk;
    }
	/**
	 * Method executeQuerys
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			// QUERY CENOPE_QRY_DEGE_INGE_LISTA_TIPGR
			Vector vQueryArgument = (Vector)vArguments.get(0);  
			// The query has no parameters, so the block must be empty, otherwise code 1.
			if (vQueryArgument.size() != 0)
				 throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		  	Vector vResultSetQuery = new Vector(2);
		  	vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INGE_LISTA_TIPGR");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query ran, so a failure leaves the previous results in place.
			this.vResultSet = vResultSetAux;
			return(true);


		}catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} 
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			// Other failures, such as a block that is not a Vector, become code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		
	}
}
