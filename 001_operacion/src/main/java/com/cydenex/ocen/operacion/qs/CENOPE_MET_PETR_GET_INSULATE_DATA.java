/*
 * Runs one parameterised SELECT on CENOPE_PETR_AISLAMIENTO for a single ID_AISLAMIENTO, adding
 * element type, description and functional code from CENBDE_V_ELEMENTOS and a state description
 * translated with the user's language code, and exposes the open ResultSet. Callers call init to
 * store the language and argument blocks, optionally setConnection, then an execute overload, then
 * getResultSet or getResults. Each execute runs closeStatements, prepare and executeQuerys in that
 * order, so the previous statement is closed and any pooled connection is released before a new
 * one is taken. The fields strError, ps0 and conndbcenope are shared by these helpers across
 * calls.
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

public class CENOPE_MET_PETR_GET_INSULATE_DATA implements IExecutorMethod{
	/**
	 * Error text built up by the close and open helpers; it becomes the message of the
	 * SQLException they raise.
	 */
	private String      strError 	   = null;
	private String      strMethodName	   = null;
	private Vector	    vArguments	   = null;
	private Vector	    vResultSet	   = null;
	/**
	 * True once an outside connection is supplied; the pool helpers then neither fetch nor free
	 * conndbcenope, so the caller keeps ownership of it.
	 */
	private boolean     bSetConnection = false;
	private String      strLanguageUser   = null;

		//Queries Statements Declaration
	private PreparedStatement ps0 = null;

		//DataBase Objects declaration
	private Pool refPool = Pool.getInstance();

		// DDBB Connections declaration
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		this.strMethodName = strMethod;

		// The code is placed inside the quoted literal 'LAN_i18N' of the SQL text, so a quote is
		// doubled to keep the literal intact: "es" becomes "ES" and "o'x" becomes "O''X".
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

		this.vArguments = vArgumentValues;


	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// This runs while bSetConnection is still false, so a connection taken earlier from
			// the pool is returned before the outside one replaces it.
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;

		}
	}

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// Holds one entry, matching the single query; the value 0 is the same value passed to
		// setMaxRows in prepare.
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;

	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		if (strQueryName.equals("CENOPE_QRY_PETR_GET_INSULATE_DATA")){
			// Valid only after a successful execute; vResultSet holds one Vector of [query name,
			// ResultSet], and before any execute it is null.
			return (ResultSet)((Vector)(this.vResultSet.get(0))).get(1);

		}
		else{
			throw new NameNotFoundException((long)13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {

		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try{
			// Closing the old statement also makes any ResultSet it returned unusable, so results
			// must be read before the next execute.
			this.closeStatements();
			this.prepare(nBrowseMode);

			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex){
			// Any SQLException from closing, connecting or preparing is reported with code -1.
			throw new GcqsQuerySystemException((long)-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {


		try{
			this.closeStatements();
			this.strMethodName = strMethod;
			// The new method name and argument blocks replace those given to init before the query
			// is prepared.
			this.vArguments = vArgumentsParam;

			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException((long)-1, ex.toString());
		}
	}

		// IExecutorMethod Methods, end

	public Vector getResults(){
		return this.vResultSet;
	}

		// Internal Methods, begin
	public void closeStatements() throws SQLException{
		this.strError = new String();
		boolean bError = false;

		try{
			if (this.ps0 != null){ this.ps0.close();}
		}
		catch(SQLException  sqlex){
			this.strError += "Msg=" + sqlex.getMessage()+ ", Error code=" +  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		this.ps0 = null;

		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// Both steps are always attempted; the exception is raised only after the connection has
		// been handled.
		if( bError || !bConnOk ) throw new SQLException(this.strError);

	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		String sQueryToken0 = null;

		// Exactly one argument block is expected, one per query; any other count fails with code 6
		// before a connection is opened.
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException((long) 6, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) throw new SQLException(this.strError);


		// CENOPE_QRY_PETR_GET_INSULATE_DATA
		sQueryToken0 =
			  "SELECT A.ID_AISLAMIENTO, A.COD_TPELIGRO, A.N_AISLAMIENTO, A.ELEMENTO AS ELEM_ID, "
			+ "  (SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS TIPO_ELEM, "
			+ "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS ELEM_DESC, "
			+ "  A.ESTADO_AIS AS ID_ESTADO, "
			+ "  (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO_AIS, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS_AISL WHERE ID_ESTADO_AIS = A.ESTADO_AIS) AS ESTADO_AIS, "
			+ "  (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS COD_FUNCIONAL, "
			+ "  A.POSICION_CONEXION, "
			+ "  A.POSICION_DESCONEXION, "
			+ "  A.TRABAJO, "
			+ "  A.LIBRO, "
			+ "  A.REPOSICION_EMRG, "
			+ "  A.OPTIMIST_LOCK "
			+ "  FROM CENOPE_PETR_AISLAMIENTO A "
			+ "  WHERE A.ID_AISLAMIENTO = ? "
			+ "  ORDER BY N_AISLAMIENTO";
		// Every occurrence of the marker in the SQL text is replaced with the user's language
		// code, e.g. 'LAN_i18N' becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);
		this.ps0 =  this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC a limit of 0 means no row limit.
		this.ps0.setMaxRows(0);

	}

		/**
	 	*	Metodo para sustituir el LAN_i18N por el codigo del idioma en que ha de ser ejecutado en funcion del usuario
 	 	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    	// An empty pattern would make indexOf match at startIdx every time without moving it
    	// forward, so the loop would never end.
    	if (aOldPattern.equals("")){
     		return aInput;
      	}
		StringBuffer result = new StringBuffer();
      // startIdx and idxOld delimit various chunks of aInput; these
      // chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // For example, input "X('LAN_i18N')" with the new pattern "ES" gives "X('ES')"; text without
      // the marker comes back unchanged.
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
        	// grab a part of aInput which does not include aOldPattern
         result.append( aInput.substring(startIdx, idxOld) );
         // add aNewPattern to take place of aOldPattern
         result.append( aNewPattern );
         // reset the startIdx to just after the current match, to see
         // if there are any further matches
         startIdx = idxOld + aOldPattern.length();
      }
      // the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );

		return result.toString();
	}

	private boolean openConnections() {

		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection){
			try{
				// An existing connection is reused; a new one is taken from the "dbcenope" pool
				// only when none is held.
				if (this.conndbcenope  == null ) this.conndbcenope  = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_GET_INSULATE_DATA");		}
			catch(Exception excp) {
				this.strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;

	}

	private boolean closeConnections() {

		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection){
			try{
				// The connection goes back to the same pool and key used in openConnections, and
				// the field is cleared even if freeing fails.
				if (this.conndbcenope  != null ) this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_GET_INSULATE_DATA", this.conndbcenope);
			}
			catch(Exception excp) {
				this.strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}

			this.conndbcenope  = null;
		}

		return bOk;

	}


	private boolean executeQuerys()throws GcqsQuerySystemException {

		try{
			//Defining necessary objects and variables

			Vector vQueryArgument = null;

			// The single argument must be a String; it is parsed as a Double and truncated, so
			// "42.9" binds 42, while a non-numeric value raises NumberFormatException.
			Vector vResultSetQuery = null;
			Vector vResultSetAux = new Vector(1);
			// Query CENOPE_QRY_PETR_GET_INSULATE_DATA
			vQueryArgument = (Vector)this.vArguments.get(0);
			// Checking arguments number
			if (vQueryArgument.size() != 1)	throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");

			// Filling arguments
				this.ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			// Obtaining Query ResultSet
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PETR_GET_INSULATE_DATA");
			// The ResultSet is left open for the caller; it stays usable until the next
			// closeStatements.
			vResultSetQuery.add(1,this.ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// vResultSet is replaced only when the query succeeds, so a failure leaves the
			// previous result in place.
			this.vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException  sqlex){
			throw new GcqsQuerySystemException((long)-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException  ex){
			throw ex;
		}
		catch(Exception  ex){
			// Other failures, such as a cast or number-format error while reading the argument,
			// are reported with code -2.
			throw new GcqsQuerySystemException((long)-2, ex.toString());
		}

	}

}
