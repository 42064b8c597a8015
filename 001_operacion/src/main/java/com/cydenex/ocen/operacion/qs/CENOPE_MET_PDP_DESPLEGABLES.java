/*
 * Loads two lookup lists in the user's language: units of measure with their multiply, divide,
 * value and default columns, and PDP types with their codes, each sorted by its translated
 * description. Neither query takes parameters; the language code replaces the LAN_i18N token
 * inside the SQL literal passed to CENBDT_TRASLATE_TEXT. The call order is the same as in the
 * other executors: init or the argument-taking execute, then execute, which closes the old
 * statements, prepares ps0 and ps1 and runs them in that order. The results are read by name
 * through getResultSet. A connection from setConnection bypasses the pool.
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

public class CENOPE_MET_PDP_DESPLEGABLES implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds the units pair at index 0 and the types pair at index 1, each as name then ResultSet.
	 */
	private Vector vResultSet = null;
	private boolean bSetConnection = false ;

	private String strLanguageUser = null ;



	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private Pool refPool = Pool.getInstance() ;
	private Connection conndbcenope = null ;


	public CENOPE_MET_PDP_DESPLEGABLES() {};

	public void init(String strMethod,Vector vArgumentValues, long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
	  	strMethodName = strMethod ;
		strLanguageUser = strLanguage.toUpperCase();
	   	vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();			
			conndbcenope = conn ;
			bSetConnection = true ;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Two entries, one per query, each 0.
		Vector vMaxNumberOfRecords = new Vector(2) ;
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Each name maps to the fixed position where executeQuerys stores its result.
		if(strQueryName.equals("CENOPE_QRY_PDP_UNIDADES")){
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		if(strQueryName.equals("CENOPE_QRY_PDP_TIPOS")){
			return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
		}

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws  GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws  GcqsQuerySystemException {
		try	{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws  GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws  GcqsQuerySystemException {
		try	{
			closeStatements();
			strMethodName = strMethod ;
			vArguments = vArgumentsParam ;
			
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
	  	return vResultSet;
	}

	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {if(ps0!= null){ps0.close();}}
		catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0 = null ;

		// Closed separately from ps0, so a failure on one does not stop the other from being
		// closed and nulled.
		try {if(ps1!= null){ps1.close();}}
		catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps1 = null ;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved above are kept in
		// front of its own.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

		// Two argument blocks are required, one per query, even though neither query takes
		// parameters.
		if (vArguments.size() != 2) { throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"); }
		if (!openConnections()) { throw new SQLException(strError); }

		// the language code is placed inside SQL string literals, so quotes are doubled
		String strLanguageSql = strLanguageUser.replace("'", "''");

		// With language "ES" the token becomes CENBDT_TRASLATE_TEXT(DESC_PDR_UNIDAD,'ES'); the
		// ORDER BY repeats the same call so rows sort by translated text.
		String sQueryToken0 = "SELECT   ID_PDR_UNIDAD,   CENBDT_TRASLATE_TEXT (DESC_PDR_UNIDAD,'LAN_i18N') AS DESC_PDR_UNIDAD,  MULTIPLICA, DIVIDE, VALOR,  UNI_POR_DEFECTO " +
			" FROM CENOPE_PDR_UNIDAD_MEDIDA " +
			"  order by CENBDT_TRASLATE_TEXT (DESC_PDR_UNIDAD,'LAN_i18N')";



		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageSql);
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		// Prepared after ps0, so if this step fails ps0 stays open until the next closeStatements.
		String sQueryToken1 = "SELECT ID_PDP_TIPO,  COD_TIPO,  CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') AS DES_TIPO " +
			" FROM CENOPE_PDP_TIPOS " +
			" ORDER BY CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N')";



		sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageSql);
		ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		};
	
	/**
	 * Non-overlapping left-to-right replacement; an empty pattern returns the input because
	 * indexOf would keep matching at the same index.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx))>=0){
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()	{
		boolean bOk=true;
		strError = new String();

		if (!bSetConnection){
			try	{
				// A held connection is reused, and the pool is asked only when none is held and
				// none was supplied.
				if( conndbcenope == null ){
					conndbcenope =refPool.getConnection("dbcenope","CENOPE_MET_PDP_DESPLEGABLES");
				}
			}
			catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false ;
			}
		}

		return bOk;
	};


	private boolean closeConnections()	{
		boolean bOk=true;
		strError = new String();

		if (!bSetConnection){
			try	{
				if( conndbcenope!= null ){
					refPool.freeConnection("dbcenope","CENOPE_MET_PDP_DESPLEGABLES",conndbcenope);
				}
			}
			catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false ;
			}
			// Cleared even when freeing fails, so a later openConnections takes a new pooled
			// connection.
			conndbcenope  = null ;
		}

		return bOk;
	};

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try	{
			Vector vResultSetAux = new Vector(2) ; //number of queries

			Vector vQueryArgument = ((Vector)vArguments.get( 0 ));

			// Each block must be empty; its size is checked just before its own query runs.
			if (vQueryArgument.size() != 0) {  throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ; }

			Vector vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0,"CENOPE_QRY_PDP_UNIDADES");
	        vResultSetQuery.add(1,ps0.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			// The units query has already run when this block is checked, so a non-empty second
			// block throws while vResultSet still holds the previous run.
			vQueryArgument = ((Vector)vArguments.get( 1 ));

			if (vQueryArgument.size() != 0) {  throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ; }

			vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0,"CENOPE_QRY_PDP_TIPOS");
	        vResultSetQuery.add(1,ps1.executeQuery());

			vResultSetAux.add(1,vResultSetQuery);

			// Assigned only after both queries succeed, with indexes matching getResultSet.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString() ) ;
		}
		catch(GcqsQuerySystemException ex) {
			throw ex ;
		}
		catch(Exception ex) {
			// Any other failure, such as a block that is not a Vector, becomes code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString() ) ;
		}
	}

}
