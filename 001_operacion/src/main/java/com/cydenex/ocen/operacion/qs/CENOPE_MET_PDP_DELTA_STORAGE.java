/*
 * Runs one Oracle query that, for a starting element and a year, returns the latest-version delta
 * storage row of each element in the hierarchy under that element, with the twelve monthly values
 * and their yearly sum. The caller sets arguments with init or with the execute overload that
 * takes them, then calls execute. That closes the previous statement and pooled connection,
 * prepare checks the arguments and builds ps0, and executeQuerys binds and runs it. The ResultSet
 * is stored under its query name for getResultSet or getResults. A connection given through
 * setConnection is used as is and never taken from or returned to the pool.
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

public class CENOPE_MET_PDP_DELTA_STORAGE implements IExecutorMethod{
	/**
	 * Collects the error text of the last open, close or statement-close step; each of those
	 * methods resets it first, and it becomes the message of the SQLException thrown by prepare or
	 * closeStatements.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One argument block per query; block 0 is itself a Vector of two Strings, the element id and
	 * the year, read in executeQuerys.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful run, holds one pair per query: index 0 the query name, index 1 its open
	 * ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, the connection came from setConnection, and openConnections and closeConnections
	 * leave it alone.
	 */
	private boolean bSetConnection = false ;

	private String strLanguageUser = null ;



	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance() ;
	private Connection conndbcenope = null ;


	public CENOPE_MET_PDP_DELTA_STORAGE() {};

	public void init(String strMethod,Vector vArgumentValues, long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
	  	strMethodName = strMethod ;
		// The language must not be null here; it is upper-cased and later passed to
		// replaceLanguage in prepare.
		strLanguageUser = strLanguage.toUpperCase();
	   	vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Any pooled connection held so far is returned first, while bSetConnection is still
			// false; with the flag already set this call would skip the release.
			closeConnections();			
			conndbcenope = conn ;
			bSetConnection = true ;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One Integer per query, here a single 0.
		Vector vMaxNumberOfRecords = new Vector(1) ;
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_PDP_DELTA_STORAGE")){
			// Requires a prior successful execute, since vResultSet is null until then; the
			// ResultSet belongs to ps0 and is closed when the next execute or closeStatements
			// closes that statement.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws  GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws  GcqsQuerySystemException {
		try	{
			// Closing first releases the previous statement and, for a pooled connection, the
			// connection itself; prepare then takes a fresh one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			// SQL failures from closing or preparing become code -1, while query-system exceptions
			// pass through with their own codes.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws  GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws  GcqsQuerySystemException {
		try	{
			// Runs before the fields are replaced, so the previous statement is closed whatever
			// the new arguments hold.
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

		// Each statement is closed in its own try and nulled even when closing fails, so the field
		// is always cleared.
		try {if(ps0!= null){ps0.close();}}
		catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0 = null ;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved above are put back in
		// front of its own.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

		// Exactly one argument block is required, matching the single query; the check runs before
		// any connection is taken.
		if (vArguments.size() != 1) { throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"); }
		if (!openConnections()) { throw new SQLException(strError); }


		// Fifteen placeholders: the first twelve take the year, each joined to a month suffix, so
		// year 2024 gives 2024-01-01 for VAL_ENERO; the thirteenth is the start element that
		// CONNECT BY walks down through COD_FUNCIONAL_PADRE; the last two take the year again so
		// only the highest NUM_VERSION of each element and year is kept. VAL_ANUAL counts a
		// missing month as 0 through NVL, so January 5 with every other month absent gives 5.
		String sQueryToken0 = "SELECT TABLA.ID_DELTA_STORAGE," +
			"    TABLA.ID_SECUENCIAL_ELEMENTOS," +
			"    TABLA.NOM_FUNCIONAL," +
			"    TABLA.VAL_ENERO," +
			"    TABLA.VAL_FEBRERO," +
			"    TABLA.VAL_MARZO," +
			"    TABLA.VAL_ABRIL," +
			"    TABLA.VAL_MAYO," +
			"    TABLA.VAL_JUNIO," +
			"    TABLA.VAL_JULIO," +
			"    TABLA.VAL_AGOSTO," +
			"    TABLA.VAL_SEPTIEMBRE," +
			"    TABLA.VAL_OCTUBRE," +
			"    TABLA.VAL_NOVIEMBRE," +
			"    TABLA.VAL_DICIEMBRE," +
			"    (NVL(TABLA.VAL_ENERO, 0) + NVL(TABLA.VAL_FEBRERO, 0) + NVL(TABLA.VAL_MARZO, 0) + NVL(TABLA.VAL_ABRIL, 0)" +
			"    + NVL(TABLA.VAL_MAYO, 0) + NVL(TABLA.VAL_JUNIO, 0) + NVL(TABLA.VAL_JULIO, 0) + NVL(TABLA.VAL_AGOSTO, 0)" +
			"    + NVL(TABLA.VAL_SEPTIEMBRE, 0) + NVL(TABLA.VAL_OCTUBRE, 0) + NVL(TABLA.VAL_NOVIEMBRE, 0) + NVL(TABLA.VAL_DICIEMBRE, 0))" +
			"AS VAL_ANUAL " +
			"  FROM " +
			"  (SELECT DELTA.ID_DELTA_STORAGE," +
			"    DELTA.ID_SECUENCIAL_ELEMENTOS," +
			"    ELEM.NOM_FUNCIONAL," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-01-01', 'YYYY-MM-DD')) AS VAL_ENERO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-02-01', 'YYYY-MM-DD')) AS VAL_FEBRERO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-03-01', 'YYYY-MM-DD')) AS VAL_MARZO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-04-01', 'YYYY-MM-DD')) AS VAL_ABRIL," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-05-01', 'YYYY-MM-DD')) AS VAL_MAYO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-06-01', 'YYYY-MM-DD')) AS VAL_JUNIO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-07-01', 'YYYY-MM-DD')) AS VAL_JULIO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-08-01', 'YYYY-MM-DD')) AS VAL_AGOSTO," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-09-01', 'YYYY-MM-DD')) AS VAL_SEPTIEMBRE," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-10-01', 'YYYY-MM-DD')) AS VAL_OCTUBRE," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-11-01', 'YYYY-MM-DD')) AS VAL_NOVIEMBRE," +
			"    (SELECT VAL.VALOR FROM CENOPE_PDP_DELTA_STOR_VAL VAL WHERE VAL.ID_DELTA_STORAGE = DELTA.ID_DELTA_STORAGE" +
			"    AND VAL.FECHA_TS = TO_DATE(? || '-12-01', 'YYYY-MM-DD')) AS VAL_DICIEMBRE" +
			"   FROM CENOPE_PDP_DELTA_STORAGE DELTA," +
			"    (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL" +
			"    FROM CENBDE_ELEMENTOS" +
			"    WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST INST" +
			"    WHERE INST.ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_PDP'))" +
			"    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM" +
			"   WHERE DELTA.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS" +
			"    AND DELTA.ANIO = ?" +
			"    AND DELTA.NUM_VERSION = (SELECT MAX(D.NUM_VERSION) FROM CENOPE_PDP_DELTA_STORAGE D" +
			"    WHERE D.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS AND D.ANIO = ? )) TABLA";



		// This query holds no LAN_i18N token, so the call returns it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC a limit of 0 means no row limit.
		ps0.setMaxRows(0);
		};
	
	/**
	 * Replaces every non-overlapping match from left to right, e.g. "A LAN_i18N B LAN_i18N" with
	 * "ES" gives "A ES B ES". An empty pattern returns the input at once, because indexOf would
	 * match at the same index each time and the loop would never end.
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

		// With a connection from setConnection nothing is opened; otherwise a held pooled
		// connection is reused and a new one is taken only when none is held.
		if (!bSetConnection){
			try	{
				if( conndbcenope == null ){
					conndbcenope =refPool.getConnection("dbcenope","CENOPE_MET_PDP_DELTA_STORAGE");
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
					refPool.freeConnection("dbcenope","CENOPE_MET_PDP_DELTA_STORAGE",conndbcenope);
				}
			}
			catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false ;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope  = null ;
		}

		return bOk;
	};

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try	{
			Vector vResultSetAux = new Vector(1) ; //number of queries

			Vector vQueryArgument = ((Vector)vArguments.get( 0 ));

			// The block needs exactly two Strings: index 0 the element id, index 1 the year.
			if (vQueryArgument.size() != 2) {  throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ; }
			// Each String is parsed as a Double and truncated to long, so "2024" and "2024.0" both
			// bind 2024 and "12.9" binds 12; a non-numeric value throws NumberFormatException,
			// reported below as code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(4,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(5,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(6,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(7,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(8,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(9,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(10,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(11,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(12,new Double((String)vQueryArgument.get(1)).longValue());
			// Only parameter 13, the CONNECT BY start, takes the element id.
			ps0.setLong(13,new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(14,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(15,new Double((String)vQueryArgument.get(1)).longValue());

			Vector vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0,"CENOPE_QRY_PDP_DELTA_STORAGE");
	        // The ResultSet stays open for the caller and is tied to ps0.
	        vResultSetQuery.add(1,ps0.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			// vResultSet changes only after the query ran, so a failure leaves the previous value
			// in place.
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
			// Any other failure, such as a bad number or a non-String argument, becomes code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString() ) ;
		}
	}

}
