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
* <b>Description:</b> The  'CENOPE_MET_COMUN_OBT_NODO_REF' class runs the query
* 'CENOPE_QRY_COMUN_OBT_NODO_REF' through a JDBC connection of the 'dbcenope' pool.<br>
* The statement parameters are taken from the arguments passed to the method.
* Gets the result set of the query and returns it to the client which invoked the execution of this class.<br>
*
* <br><b>File name:</b>      CENOPE_MET_COMUN_OBT_NODO_REF.java
* <br><b>Class name:</b>     CENOPE_MET_COMUN_OBT_NODO_REF
*
* @see 		IExecutorMethod
*/

public class CENOPE_MET_COMUN_OBT_NODO_REF implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * The language from init, upper-cased, used only as the replacement text in replaceLanguage.
	 */
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	//Constructor of class 'CENOPE_MET_COMUN_OBT_NODO_REF'
	public CENOPE_MET_COMUN_OBT_NODO_REF(){

	}
	
	//Initialization method for the class 'CENOPE_MET_COMUN_OBT_NODO_REF'
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
					 long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		// A null strLanguage throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments    = vArgumentValues;

	}

	//Method to set the connection
	public void setConnection(Connection conn) {

		// A null connection is ignored. Any pooled connection held so far is returned first, so
		// replacing it does not leak it.
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}

	}

	//Get the maximum number of records to return
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = null;

		vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}

	//Method 'getResultSet'. Returns the result set of the specified query.
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	
		if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_NODO_REF")) {
			// Valid only after a successful execute, because vResultSet is null before that; any
			// other name gets code 13.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	
	}

	//Method 'execute'. Executes the method to get the data
	//By default, the scrolling mode for the result sets is 'TYPE_FORWARD_ONLY'.
	public boolean execute() throws GcqsQuerySystemException {
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//Second version of method 'execute' allowing to indicate the scrolling mode of the result sets.
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	
	}

	//Third version of method 'execute' allowing to indicate the arguments of different fields involved in the search operation.
	//By default, the scrolling mode for the result sets is 'TYPE_FORWARD_ONLY'.
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//Fourth version of method 'execute' allowing to:
	//- Indicate the arguments of different fields involved in the search operation.
	//- Write the mode of traversal of the result sets.
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	//Method 'getResults'. Returns the array of result sets of the executed queries
	public Vector getResults() {
	
		return vResultSet;
	}

	//Closes the opened statements and connections as a result of executing the method
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		//Closing the statements
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);

	}

	//Method 'prepare'. Prepares for the execution of the specified queries
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required, one per query; anything else gets code 6.
		if (vArguments.size() != 1) {
			//The number of arguments block and the number of queries do not match
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// The arguments are only checked in executeQuerys, so on a bad argument the connection
		// stays held until closeStatements.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

			String sQueryToken0 = null;
			
			// The placeholders, in order, are ID_SECUENCIAL_EMPRESA, the start element of the
			// CONNECT BY walk and ID_COMUN_MODULOS. The walk climbs from the start element through
			// its parents, since each next row's COD_FUNCIONAL equals the prior row's
			// COD_FUNCIONAL_PADRE. Only elements linked to the module are kept, highest num_nivel
			// first.
			sQueryToken0 = "" 
				+ "select id_secuencial_elementos as nodo_ref"
				+ "   from ( " 
			+ "SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , num_nivel"
			+ "   FROM CENBDE_V_ELEMENTOS "
			+ "  WHERE ID_SECUENCIAL_EMPRESA = ?"
			+ "  "
			+ " START WITH ID_SECUENCIAL_ELEMENTOS = ?"
			+ "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "
			+ "   ) "
			+ "  where id_secuencial_elementos in ( "
			+ "SELECT id_bdi_inst"
			+ "   FROM CENOPE_BDI_REL_MOD_INST"
			+ "   WHERE ID_COMUN_MODULOS = ?"
			+ " )"
			+ "   order by num_nivel desc"; 
			 
		
			//Replacing LANGUAGE aliases
			sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
			
		
			//Creating the prepared statement
			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY); ps0.setMaxRows(0);

	}

	//Replaces every literal occurrence of 'aOldPattern' in 'aInput' with 'aNewPattern'
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

		// An empty pattern would match at every index without advancing startIdx and loop forever,
		// so the input is returned unchanged instead.
		if (aOldPattern.equals("")) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		// Matches are taken left to right without overlap: ("A_LAN_i18N_B_LAN_i18N", "LAN_i18N",
		// "ES") gives "A_ES_B_ES", and on "aaa" the pattern "aa" is replaced once.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		// Appends the text after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	//Opens the connection to the database
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// A supplied connection is used as is, and a pooled one is fetched only when none
				// is held.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_NODO_REF");
			} catch (Exception excp) {
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	//Closes the connection to the database
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_NODO_REF", conndbcenope);
			} catch (Exception excp) {
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Nulled even if freeing failed, so the next openConnections fetches a fresh one.
			conndbcenope = null;
		}

		return bOk;
	}

	//Method 'executeQuerys'. Binds the arguments, executes the prepared query and stores its result set
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			// The block must hold exactly three Strings, bound to ?1, ?2 and ?3 in query order.
			Vector vQueryArgument = (Vector) vArguments.get(0);
			//Validating the number of input parameters
			if(vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			//Assigning a value to each placeholder that appears in the statement
			ps0.setLong(1, (new Double(((String) ((Vector) vArguments.get(0)).get(0)))).longValue());
			// Each value is parsed as a double and truncated toward zero: "12.9" gives 12 and
			// "1E3" gives 1000. A non-numeric or null value ends as code -2.
			ps0.setLong(2, (new Double(((String) ((Vector) vArguments.get(0)).get(1)))).longValue());
			ps0.setLong(3, (new Double(((String) ((Vector) vArguments.get(0)).get(2)))).longValue());



			
			// Executing the query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBT_NODO_REF");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery succeeds, so a failed run leaves the previous
			// results in place.
			vResultSet = vResultSetAux;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}
}
