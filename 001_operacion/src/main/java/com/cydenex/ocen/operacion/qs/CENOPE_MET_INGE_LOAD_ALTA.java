/*
 * Loads five lists in one call: four code and description lists, plus the definition of one table
 * column from Oracle's ALL_TAB_COLUMNS. init stores the upper-cased user language, which prepare
 * binds into the first query. execute closes the earlier statements, prepares all five and runs
 * them in a fixed order. Each result is stored as a [query name, ResultSet] pair at a fixed index,
 * which getResultSet maps back from the name. The connection comes from the shared Pool or from
 * setConnection, handled the same way as in CENOPE_MET_INGE_LIST_INDISP_SINEST.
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

public class CENOPE_MET_INGE_LOAD_ALTA  implements IExecutorMethod
{
	//Global variables
	private String strError						= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;
	/**
	 * Set once an outside connection arrives through setConnection; after that the pool is neither
	 * asked for nor given back a connection, and no method clears it.
	 */
	private boolean bSetConnection				= false;
	/**
	 * prepare binds this value into the CENOPE_QRY_DEGE_REPOSICIONES query and uses it in place of
	 * LAN_i18N in the others, so init must run before execute.
	 */
	private String strLanguageUser				= null;
	private PreparedStatement psReposiciones	= null;
	private PreparedStatement psMargenSust	= null;
	private PreparedStatement psNota	= null;
	private PreparedStatement psLimitacion	= null;
	private PreparedStatement psColumnDb	= null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
		
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		// toUpperCase on a null language throws NullPointerException, so init needs a language.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null) {
			// Runs before bSetConnection is set, so a pooled connection still held is freed before
			// the given one replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Five zero entries, one per query; keep this count in step with the size check in prepare
		// and the five result indexes.
		Vector vMaxNumberOfRecords = new Vector(5); // 5 entidades
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		//recuperar la query a partir del nombre
		if (strQueryName.equals("CENOPE_QRY_DEGE_REPOSICIONES")) {
			// Indexes 0 to 4 follow the order in which executeQuerys adds the pairs, so reordering
			// the queries there must be matched here; vResultSet is null until an execute
			// succeeds.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_INGE_MARGEN_SUST")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_INGE_NOTA")) {
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_INGE_LIMITACION")) {
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_COMUN_COLUMN_DB")) {
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		}
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		 try
		 {
		 	// Closing the statements also closes their ResultSets under JDBC, so results from an
		 	// earlier execute become unreadable here.
		 	closeStatements();
		 	prepare(nBrowseMode);
		 	return (executeQuerys());
		 }
		 catch (GcqsQuerySystemException ex)
		 {
		 	throw ex;
		 }
		 catch ( SQLException ex )
		 {
		 	throw new GcqsQuerySystemException ( -1L, ex.toString() );
		 }
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch (	SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError=false;
		// Each statement is closed in its own try, so one failure still lets the others close and
		// be nulled; every error is added to strError.
		try {
			if(psReposiciones!=null) psReposiciones.close();
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
					sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psReposiciones=null;

		try {
			if(psMargenSust!=null) psMargenSust.close();
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
					sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psMargenSust=null;
		
		try {
			if(psNota!=null) psNota.close();
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
					sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psNota=null;
			
		try {
			if(psLimitacion!=null) psLimitacion.close();
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
					sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psLimitacion=null;

		try {
			if( psColumnDb !=null) psColumnDb.close();
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
					sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psColumnDb=null;
			
		// closeConnections resets strError, so the statement errors are kept aside and joined in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only once every statement and the connection have been handled.
		if(bError||!bConnOk) throw new SQLException(strError);
	}

	
	/**
	 * Replaces each occurrence of aOldPattern, left to right and without overlap; e.g. "a_X_b_X"
	 * with "X" to "ES" copies "a_" then "ES", moves to 3, copies "_b_" then "ES", moves to 7, then
	 * appends the empty tail, giving "a_ES_b_ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// indexOf with an empty pattern always matches at startIdx and startIdx would never move,
		// so an empty pattern returns the input unchanged.
		if(aOldPattern.equals("")) {
		return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Skipping past the whole match prevents overlaps: "XXX" with pattern "XX" gets one
			// replacement and keeps the trailing "X".
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Five argument blocks, one per query, in the order executeQuerys reads them.
		if(vArguments.size()!=5)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if(!openConnections()) throw new SQLException(strError);
		
		// Takes the IDTAB 'O00' rows that have no language or the user's language; the ? is bound
		// to strLanguageUser below.
		String sQueryReposiciones = 
			"SELECT COD as COD_REPOSICIONES, DES as DES_CORT_REPOSICIONES " + 
  			" FROM CENBDT_TABLA " +
  			"  WHERE IDTAB = 'O00' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";			
		String sQueryMargenSust = 
			"SELECT COD_SUSTITUCION, DES_CORT_SUSTITUCION " + 
		  	"     FROM CENBDT_V_INGE_MARGEN_SUST";
		String sQueryNota = 
			"SELECT COD_NOTA, DES_CORT_NOTA " + 
		  	"       FROM CENBDT_V_INGE_NOTA";
		String sQueryLimitacion = 
			"SELECT COD_LIMITACION, DES_CORT_LIMITACION " + 
		 	"      FROM CENBDT_V_INGE_LIMITACION";
		// Finds the type, precision and scale of one column by table and column name; both ? are
		// bound in executeQuerys from argument block 4.
		String sQueryColumnDb = 
			"SELECT OWNER , TABLE_NAME , COLUMN_NAME , DATA_TYPE , DATA_PRECISION , DATA_SCALE " + 
		  	"  FROM ALL_TAB_COLUMNS " + 
		  	"  WHERE /*OWNER = 'CENOPE_ADMINIS' AND */ " + 
		  	"  TABLE_NAME = ?" + 
		  	"    AND    COLUMN_NAME = ?" ;
		
		//rellenar dependiendo parametros recibidos
		psReposiciones = conndbcenope.prepareStatement(sQueryReposiciones,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psReposiciones.setString(1, strLanguageUser);
		// Zero means no row limit in JDBC, and the same holds for the other four statements.
		psReposiciones.setMaxRows(0);

		// Puts the user language in place of LAN_i18N wherever the text contains it before
		// preparing; text without it comes back unchanged.
		sQueryMargenSust = replaceLanguage(sQueryMargenSust, "LAN_i18N", strLanguageUser);
		psMargenSust = conndbcenope.prepareStatement(sQueryMargenSust,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psMargenSust.setMaxRows(0);
		
		sQueryNota = replaceLanguage(sQueryNota, "LAN_i18N", strLanguageUser);
		psNota = conndbcenope.prepareStatement(sQueryNota,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psNota.setMaxRows(0);
		
		sQueryLimitacion = replaceLanguage(sQueryLimitacion, "LAN_i18N", strLanguageUser);
		psLimitacion = conndbcenope.prepareStatement(sQueryLimitacion,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psLimitacion.setMaxRows(0);
		
		sQueryColumnDb = replaceLanguage(sQueryColumnDb, "LAN_i18N", strLanguageUser);
		psColumnDb = conndbcenope.prepareStatement(sQueryColumnDb,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psColumnDb.setMaxRows(0);
		
	}

	
	private boolean openConnections()
	{
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// Reuses a connection that is still held; a pool failure goes into strError and
				// prepare turns it into an SQLException.
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope",
					"CENOPE_MET_INGE_LOAD_ALTA");
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null) refPool.freeConnection("dbcenope",
					"CENOPE_MET_INGE_LOAD_ALTA",conndbcenope);
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool again.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux 	= new Vector(5);        //se crea un vector de cinco por la existencia de 5 queries
			
			Vector vQueryArgument;
			Vector vResultSetQuery;
			
//	--------------Se ejecuta la CENOPE_QRY_DEGE_REPOSICIONES-----------------------------------
			vQueryArgument = (Vector) vArguments.get(0);
			// Blocks 0 to 3 must be empty vectors because their queries take no parameters; a
			// block that is not a Vector raises ClassCastException, reported as code -2.
			if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			//Query results
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_REPOSICIONES");
			vResultSetQuery.add(1,psReposiciones.executeQuery());
			//add query resultset to resultset
			vResultSetAux.add(0,vResultSetQuery);
				
//	--------------Se ejecuta la CENOPE_QRY_INGE_MARGEN_SUST-----------------------------------
			Vector vQueryArgumentMargenSust = (Vector) vArguments.get(1);
			if (vQueryArgumentMargenSust.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			//Query results
			Vector vResultSetQueryMargenSust = new Vector(2);
			vResultSetQueryMargenSust.add(0,"CENOPE_QRY_INGE_MARGEN_SUST");
			vResultSetQueryMargenSust.add(1,psMargenSust.executeQuery());
			//add query resultset to resultset
			vResultSetAux.add(1,vResultSetQueryMargenSust);
			
//	--------------Se ejecuta la CENOPE_QRY_INGE_NOTA-----------------------------------
			Vector vQueryArgumentNota = (Vector) vArguments.get(2);
			if (vQueryArgumentNota.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			//Query results
			Vector vResultSetQueryNota = new Vector(2);
			vResultSetQueryNota.add(0,"CENOPE_QRY_INGE_NOTA");
			vResultSetQueryNota.add(1,psNota.executeQuery());
			//add query resultset to resultset
			vResultSetAux.add(2,vResultSetQueryNota);
			
//	--------------Se ejecuta la CENOPE_QRY_INGE_LIMITACION-----------------------------------
			Vector vQueryArgumentLimitacion = (Vector) vArguments.get(3);
			if (vQueryArgumentLimitacion.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			//Query results
			Vector vResultSetQueryLimitacion = new Vector(2);
			vResultSetQueryLimitacion.add(0,"CENOPE_QRY_INGE_LIMITACION");
			vResultSetQueryLimitacion.add(1,psLimitacion.executeQuery());
			//add query resultset to resultset
			vResultSetAux.add(3,vResultSetQueryLimitacion);
			
//	--------------Se ejecuta la CENOPE_QRY_COMUN_COLUMN_DB-----------------------------------
			Vector vQueryArgumentColumnDb = (Vector) vArguments.get(4);
			// Block 4 holds exactly the table name and then the column name; elements that are not
			// Strings raise ClassCastException, reported as code -2.
			if (vQueryArgumentColumnDb.size()!=2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psColumnDb.setString(1, (String)vQueryArgumentColumnDb.get(0));
			psColumnDb.setString(2, (String)vQueryArgumentColumnDb.get(1));
			//Query results
			Vector vResultSetQueryColumnDb = new Vector(2);
			vResultSetQueryColumnDb.add(0,"CENOPE_QRY_COMUN_COLUMN_DB");
			vResultSetQueryColumnDb.add(1,psColumnDb.executeQuery());
			//add query resultset to resultset
			vResultSetAux.add(4,vResultSetQueryColumnDb);
						
			
			// Assigned only after all five queries ran, so a failure partway leaves the previous
			// vResultSet; result sets opened earlier in that call stay with their statements until
			// the next closeStatements.
			vResultSet=vResultSetAux;
			return true;
		}
		catch ( SQLException sqlex )
		{
			// SQL errors become code -1 and other unexpected exceptions -2, while argument errors
			// keep their own codes.
			throw new GcqsQuerySystemException(-1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException(-2L, ex.toString() );
		}
	}
}
