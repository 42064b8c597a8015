/*
 * Runs one read-only query on dbcenope and returns its ResultSet through the IExecutorMethod
 * contract. The query walks up the element hierarchy from a given element and keeps the elements
 * of the requested type. It returns their report configuration rows from
 * CENOPE_PDR_CONF_INFORMES_NODO. The call order is init or the argument-taking execute, then
 * execute, then getResultSet. Each execute closes the earlier statement and pooled connection
 * before it prepares and runs the query again. A connection supplied through setConnection is used
 * as it is and is never freed to the pool.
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

/*
 * ---------------------
 * Class Definition
 * ---------------------
 */
public class CENOPE_MET_PDR_ID_DOCUM_INFORMES implements IExecutorMethod{

	/**
	 * Error text shared by the helpers. Each open or close call resets it first.
	 */
	private String			strError			= null;
	private String			strMethodName		= null;
	/**
	 * Must hold one block with two String values: the element type code, then the starting element
	 * id.
	 */
	private Vector			vArguments			= null;
	private Vector			vResultSet			= null;
	/**
	 * Once set, pool borrowing and freeing are skipped for good, so the owner of an injected
	 * connection must close it.
	 */
	private boolean			bSetConnection		= false;
	
	private String                strLanguageUser   = null;
	
	private PreparedStatement	ps0 = null;
	
	private Pool            refPool    = Pool.getInstance();
	private Connection 		conndbcenope;
	/*
	 * ---------------------
	 * Constructor
	 * ---------------------
	 */
	public CENOPE_MET_PDR_ID_DOCUM_INFORMES(){

		conndbcenope = null;
		
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

		strMethodName		= strMethod;
		// Upper-cased because replaceLanguage inserts it into the SQL text exactly as it is.
		strLanguageUser      = strLanguage.toUpperCase();
		vArguments			= vArgumentValues;
		
	}
	
	public void setConnection(Connection conn){

		if (conn != null){
			
			// Frees any pooled connection before the caller's connection replaces it. The flag
			// must follow, because closeConnections acts only while it is false.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
			
		}
		
	}

	public Vector getMaxNumberOfRecords(){

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
		
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		// Valid only after a successful execute. Before then vResultSet is null. The ResultSet
		// stays open until the next closeStatements closes ps0.
		if (strQueryName.equals("CENOPE_QRY_PDR_ID_DOCUM_INFORMES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
			
	}

	public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		try{
			
			// Releasing the statement and connection of the last run first means prepare always
			// starts from a fresh state.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(SQLException ex){
			
			throw new GcqsQuerySystemException(-1, ex.toString());
			
		}
		
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

		try{
			
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(SQLException ex){
			
			throw new GcqsQuerySystemException(-1, ex.toString());
			
		}
		
	}

	public Vector getResults(){
		
		return vResultSet;
		
	}

	/* ----------------------------
	 * Public method : closeStatements
	 * ----------------------------
	 */
	public void closeStatements() throws SQLException{

		strError = new String();
		boolean bError = false;

		try{
			if (ps0 != null)
				ps0.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// Saved before closeConnections clears strError, so the final SQLException carries the
		// statement error and the connection error together.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);

	}

	/*
	 * ----------
	 * Procedures
	 * ----------
	 */

	/* -------------------
	 * Procedure : prepare
	 * -------------------
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

		// Check query count
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// The failure message from openConnections in strError becomes the exception text.
		if (!openConnections())
			throw new SQLException(strError);

		// The START WITH row is the element itself. CONNECT BY PRIOR then climbs from each row's
		// parent code to the row with that code, so the results include the element and its
		// ancestors. Oracle applies the cod_tipo_elemento filter after the walk.
		String sQueryToken0 =
		    "SELECT CONF.ID_SECUENCIAL_ELEMENTOS, " +
			 "   CONF.ID_DOCUM_PDR, " +
			 "   CONF.ID_DOCUM_PDR_INVERT " +
			 "   FROM CENOPE_PDR_CONF_INFORMES_NODO CONF, " +
			 "   (select id_secuencial_elementos " +
			 "   from cenbde_elementos " +
			 "   where cod_tipo_elemento = ? " +
			 "   start with id_secuencial_elementos = ? " +
			 "   connect by prior cod_funcional_padre = cod_funcional) ELEM " +
			 "   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS";
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0 , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

	}
	
	/**
	 * Replaces each non-overlapping occurrence from left to right. An empty pattern returns the
	 * input at once, so the loop cannot match the same index without end. Example: ("x LAN_i18N",
	 * "LAN_i18N", "ES") gives "x ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    
	    StringBuffer result = new StringBuffer();
	    
	    int startIdx = 0;
	    int idxOld = 0;
	    
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append( aInput.substring(startIdx, idxOld) );
	      result.append( aNewPattern );
	      
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	  }

	/* ------------------------
	 * Procedure : openConnections
	 * ------------------------
	 */
	private boolean openConnections(){

		boolean bOk = true;
		strError = new String();

		// Uses an injected connection as it is. Otherwise it borrows from the pool only when no
		// connection is held.
		if (!bSetConnection){

			try{

				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDR_ID_DOCUM_INFORMES");
				
			}catch(Exception excp){
				
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
				
			}
			
		}
		
		return bOk;
		
	}

	/* ------------------------
	 * Procedure : closeConnections
	 * ------------------------
	 */
	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection){

			try{

				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PDR_ID_DOCUM_INFORMES", conndbcenope);
				
			}catch(Exception excp){
				
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
				
			}
			// Reset even if freeing threw, so the next open borrows again instead of reusing a
			// connection that may have been freed.
			conndbcenope = null;
			
		}
		
		return bOk;
		
	}

	/* -----------------------
	 * Procedure : executeQuerys
	 * -----------------------
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{

		try{

			Vector vResultSetAux	= new Vector(1);
			Vector vQueryArgument	= (Vector)vArguments.get(0);
			
			// Check block data
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			ps0.setString(1, (String)vQueryArgument.get(0));
			// The id text goes through Double and is truncated, so "7.0" binds 7. Text that is not
			// a number raises NumberFormatException, which becomes code -2.
			ps0.setLong(2, ((new Double((String)vQueryArgument.get(1))).longValue()));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDR_ID_DOCUM_INFORMES");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
			
		}catch(SQLException sqlex){
			
			// SQL errors map to -1 and this class's own exceptions are rethrown unchanged.
			// Anything else, such as a failed String cast, maps to -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(Exception ex){
			
			throw new GcqsQuerySystemException(-2, ex.toString());
			
		}

	}

}
