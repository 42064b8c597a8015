/*
 * Runs one read-only query on the dbcenope database and returns its ResultSet through the
 * IExecutorMethod contract. The query lists the state changes recorded for one ID_PDR, newest
 * first, and looks up the changing user's name in GCSS_USER. A caller supplies the method name and
 * arguments through init or the argument-taking execute, calls execute, then reads the rows with
 * getResultSet. Each execute closes the previous statement and pooled connection, opens a
 * connection again, prepares the statement and runs it. A connection passed to setConnection is
 * used as it is and is not given back to the pool.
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
public class CENOPE_MET_PDR_HCO_ESTADOS implements IExecutorMethod{

	/**
	 * Holds error text for the open and close helpers. Each helper resets it when it starts, so it
	 * must be read right after the call that failed.
	 */
	private String			strError			= null;
	private String			strMethodName		= null;
	/**
	 * Must hold exactly one block: a Vector with the ID_PDR value as its single String element.
	 */
	private Vector			vArguments			= null;
	/**
	 * After execute, holds one entry: a two-element Vector with the query name and its open
	 * ResultSet.
	 */
	private Vector			vResultSet			= null;
	/**
	 * Once true, the open and close helpers leave conndbcenope alone, so a connection supplied by
	 * the caller is never borrowed from or freed to the pool.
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
	public CENOPE_MET_PDR_HCO_ESTADOS(){

		conndbcenope = null;
		
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

		strMethodName		= strMethod;
		// Stored in upper case for replaceLanguage, which puts it into the SQL in place of the
		// LAN_i18N token.
		strLanguageUser      = strLanguage.toUpperCase();
		vArguments			= vArgumentValues;
		
	}
	
	public void setConnection(Connection conn){

		if (conn != null){
			
			// Any pooled connection held here is freed first. The flag is set afterwards because
			// closeConnections only frees while the flag is false.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
			
		}
		
	}

	public Vector getMaxNumberOfRecords(){

		// Reports one query with a limit of 0, which matches the setMaxRows(0) in prepare, where 0
		// means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
		
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		// Works only after a successful execute, because vResultSet is null until then. The
		// ResultSet stays open until the next closeStatements closes its statement.
		if (strQueryName.equals("CENOPE_QRY_PDR_HCO_ESTADOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
			
	}

	public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		try{
			
			// Closing first releases the statement and pooled connection of any earlier run, so
			// each execute works on a connection newly taken by openConnections.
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

		// closeConnections resets strError, so the statement error is saved here and put in front
		// again afterwards. Both failures then go into one SQLException.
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

		// On failure, openConnections has left its message in strError, and that message becomes
		// the exception text.
		if (!openConnections())
			throw new SQLException(strError);

		String sQueryToken0 =
		    "select ID_PDR_ESTADO, FEC_HOR_CAMBIO_TS as FECHA_CAMBIO, COMENTARIO, " +
			 "  USUARIO_CAMBIO AS ID_USUARIO, " +
		    "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = USUARIO_CAMBIO) AS DES_USUARIO " +
			 "  from CENOPE_PDR_HCO_ESTADOS " +
	        "  where ID_PDR = ? " +
		    "  order by FEC_HOR_CAMBIO_TS desc";
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0 , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

	}
	
	/**
	 * Scans from left to right and replaces each non-overlapping match of aOldPattern with
	 * aNewPattern. An empty pattern returns the input unchanged, because indexOf would otherwise
	 * match at the same index forever. Example: ("a_X_b_X", "X", "es") gives "a_es_b_es".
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
	      
	      // The scan resumes after the whole match, so matches never overlap: replacing "aa" in
	      // "aaa" makes one replacement and keeps the last "a".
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

		// A connection supplied through setConnection is used without touching the pool. Otherwise
		// a connection is borrowed only if none is held.
		if (!bSetConnection){

			try{

				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDR_HCO_ESTADOS");
				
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PDR_HCO_ESTADOS", conndbcenope);
				
			}catch(Exception excp){
				
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
				
			}
			// Cleared even when freeing fails, so the next openConnections borrows a new
			// connection and does not reuse this one.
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
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The text is parsed as a Double and then truncated, so "42.9" binds 42. Text that is
			// not a number raises NumberFormatException, which is reported below as code -2.
			ps0.setLong(1, ((new Double((String)vQueryArgument.get(0))).longValue()));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDR_HCO_ESTADOS");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
			
		}catch(SQLException sqlex){
			
			// A SQLException maps to code -1 and this class's own exception passes through
			// unchanged. Anything else, such as a bad cast or a parse failure, maps to code -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(Exception ex){
			
			throw new GcqsQuerySystemException(-2, ex.toString());
			
		}

	}

}
