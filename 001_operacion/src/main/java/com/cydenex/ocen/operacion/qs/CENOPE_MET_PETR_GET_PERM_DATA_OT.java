/*
 * Runs one parameterised SELECT joining CENOPE_PTCC_OT to CENOPE_PTCC_PERM_TRABAJO on
 * ID_PERM_TRABAJO for a given id_ot, adding the element name, ITEM_F and a state description
 * translated with the user's language code. The expected order is init (stores the language and
 * argument blocks), optionally setConnection, then execute, then getResultSet or getResults. Every
 * execute runs closeStatements, prepare and executeQuerys in turn, and these share strError, ps0
 * and conndbcenope. The open ResultSet stays valid until the next execute closes its statement.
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

public class CENOPE_MET_PETR_GET_PERM_DATA_OT implements IExecutorMethod{
	private String      strError 	   = null;
	private String      strMethodName	   = null;
	private Vector	    vArguments	   = null;
	private Vector	    vResultSet	   = null;
	/**
	 * True once a connection is given through setConnection; from then on the pool helpers neither
	 * fetch nor free it.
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

		// The value ends up inside the quoted 'LAN_i18N' literal of the SQL, so it is upper-cased
		// and any quote is doubled, e.g. "en" gives "EN".
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

		this.vArguments = vArgumentValues;


	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs before bSetConnection is set, so a connection previously taken from the pool is
			// returned first.
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;

		}
	}

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry for the single query; 0 matches the setMaxRows value used in prepare.
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;

	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		if (strQueryName.equals("CENOPE_QRY_PETR_GET_PERM_DATA_OT")){
			// Returns the ResultSet stored by the last successful execute; vResultSet is null
			// until then.
			return (ResultSet)((Vector)(this.vResultSet.get(0))).get(1);

		}
		else{
			// Unknown query names fail with code 13.
			throw new NameNotFoundException((long)13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {

		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try{
			// The previous statement, and with it its ResultSet, is closed before the query is
			// prepared again.
			this.closeStatements();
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {


		try{
			this.closeStatements();
			this.strMethodName = strMethod;
			// The new method name and arguments replace those stored by init.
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

		// closeConnections starts strError afresh, so the statement error is saved first and then
		// put in front of the connection error.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// The statement and the connection are both handled before any exception is raised.
		if( bError || !bConnOk ) throw new SQLException(this.strError);

	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		String sQueryToken0 = null;

		// A single argument block is required, one per query; any other count fails with code 6.
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException((long) 6, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) throw new SQLException(this.strError);


		// CENOPE_QRY_PETR_GET_PERM_DATA_OT
		sQueryToken0 = "select COD_PERM_TRABAJO,    " 
				+ "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PTCC_PERM_TRABAJO.COD_ELEMENTO) AS DENOMINACION,    " 
				+ "(SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PTCC_PERM_TRABAJO.COD_ELEMENTO) AS ITEM_F,    " 
				+ "(SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = CENOPE_PTCC_PERM_TRABAJO.ID_ESTADO) AS ESTADO,    "
				+ "FEC_HOR_SOLICITUD,   "
				+ " ALCANCE   " 
				+ "from CENOPE_PTCC_OT, CENOPE_PTCC_PERM_TRABAJO   "
				+ "where CENOPE_PTCC_OT.id_ot = ?    "
				+ "AND CENOPE_PTCC_OT.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO";
		// Each 'LAN_i18N' marker is replaced with the stored language code, so the state
		// description is translated for that user.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);
		this.ps0 =  this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no limit on returned rows.
		this.ps0.setMaxRows(0);

	}

		/**
	 	*	Metodo para sustituir el LAN_i18N por el codigo del idioma en que ha de ser ejecutado en funcion del usuario
 	 	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    	// With an empty pattern, indexOf would keep matching at startIdx without moving it
    	// forward, looping without end.
    	if (aOldPattern.equals("")){
     		return aInput;
      	}
		StringBuffer result = new StringBuffer();
      // startIdx and idxOld delimit various chunks of aInput; these
      // chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // For example, "F('LAN_i18N')" with "EN" becomes "F('EN')"; two markers both get replaced,
      // and none leaves the text unchanged.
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
				// A connection is fetched from the "dbcenope" pool only when none is held and none
				// came from setConnection.
				if (this.conndbcenope  == null ) this.conndbcenope  = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_GET_PERM_DATA_OT");		}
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
				// The pool connection is freed under the same key used to fetch it, and the field
				// is cleared even when this fails.
				if (this.conndbcenope  != null ) this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_GET_PERM_DATA_OT", this.conndbcenope);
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

			// The single argument is read as a String, parsed as a Double and truncated, so "15.8"
			// binds id_ot 15; bad input is reported with code -2.
			Vector vResultSetQuery = null;
			Vector vResultSetAux = new Vector(1);
			// Query CENOPE_QRY_PETR_GET_PERM_DATA_OT
			vQueryArgument = (Vector)this.vArguments.get(0);
			// Checking arguments number
			if (vQueryArgument.size() != 1)	throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");

			// Filling arguments
				this.ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			// Obtaining Query ResultSet
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PETR_GET_PERM_DATA_OT");
			// The ResultSet is left open for the caller and is closed by the next closeStatements.
			vResultSetQuery.add(1,this.ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// vResultSet changes only after the query has run successfully.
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
			// Cast and number-format errors end up here with code -2.
			throw new GcqsQuerySystemException((long)-2, ex.toString());
		}

	}

}
