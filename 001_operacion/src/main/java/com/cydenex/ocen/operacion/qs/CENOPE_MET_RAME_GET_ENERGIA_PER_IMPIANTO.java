/*
 * Runs one fixed, parameterised read-only SQL query over a starting element and its descendants
 * below a level bound. For each matching group row with at least one measure code, the query
 * returns the names and codes of ancestors picked by element type, the group's own name and
 * characteristics, and three energy totals summed over a date range from two measurement tables.
 * Callers set the object up with init and may hand it a connection with setConnection. An execute
 * overload then closes any earlier statement, prepares the SQL and binds nine arguments to its 34
 * placeholders. The result comes back through getResultSet or getResults, and closeStatements
 * releases the statement and, in pool mode, returns the connection.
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

public class CENOPE_MET_RAME_GET_ENERGIA_PER_IMPIANTO implements IExecutorMethod {
	
	/**
	 * Error text from closeStatements, openConnections and closeConnections; each resets it to
	 * empty before adding messages, so earlier text survives only if a caller saves it first, as
	 * closeStatements does.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Argument blocks, one per query; prepare requires exactly one block, and executeQuerys
	 * requires that block to hold nine String values.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one entry, a two-element Vector with the query name at index 0 and its ResultSet at
	 * index 1; null until the first successful execution.
	 */
	private Vector vResultSet = null;
	/**
	 * True once a caller supplies a connection; after that openConnections and closeConnections
	 * leave the connection alone, so the caller owns it, and nothing in this class sets it back to
	 * false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	
	/**
	* Inizializza i campi per l'esecuzione dei metodi
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		
		// Only the method name, language and argument blocks are kept; user, profile and country
		// are ignored, and strLanguage must be non-null because it is upper-cased.
		this.strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}
	
	
	/**
	* Esegue i metodi per l'impostazione della connessione
	*/
	public void setConnection(Connection conn) {
		// A null connection is ignored and pool mode stays on. Otherwise any pooled connection
		// still held is returned first, while bSetConnection is still false, so it is not lost
		// when the field is overwritten.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	
	/**
	* Esegue i metodi per la restituzione del numero massimo di record restituiti dall'esecuzione
	*/
	public Vector getMaxNumberOfRecords() {
		// A single 0 entry; prepare likewise calls setMaxRows(0), which JDBC treats as no row
		// limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	/**
	* Restituisce il ResultSet della query indicata
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {		
		// Only this one query name is recognised, any other throws code 13; a successful execute
		// must come first because vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_RAME_GET_ENERGIA_PER_IMPIANTO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}
	
	
	/**
	* Esegue i metodi per l'esecuzione del blocco di query
	*/
	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only browsing is the default mode handed to prepareStatement.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	/**
	* Esegue i metodi per l'esecuzione del blocco di query
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first releases the previous statement and connection, which also invalidates
			// any ResultSet from an earlier run; prepare then takes a connection again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			// Query-system errors pass through unchanged, while SQL errors from closing or
			// preparing are wrapped with code -1.
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	
	/**
	* Esegue i metodi per l'esecuzione del blocco di query
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	/**
	* Esegue i metodi per l'esecuzione del blocco di query
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Same sequence as execute(int), except that the new method name and arguments replace
			// those from init before preparing, so the checks apply to the new arguments.
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	
	/**
	* Ottiene il resultsSet di tutti i ResultSet
	*/
	public Vector getResults() {
		// Returns the internal vector itself, laid out as described for vResultSet.
		return vResultSet;
	}
	
	
	/**
	* Chiude i preparedStatement relativi alle query del blocco
	*/
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (preparedStatement != null )
				preparedStatement.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close it again.
		preparedStatement = null;
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Thrown only after both steps have been tried, so a failed statement close still lets the
		// connection be released.
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}
	
	
	/**
	* Esegue i metodi per la preparazione del blocco di query
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String query;
		
		// The single block matches the single query, and this check runs before any connection is
		// taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new java.sql.SQLException(strError);
		}
		// Placeholders in order: 1-3 element types for the three ancestor lookups; 4 the
		// characteristic type for tipo_grupo; 5-28 six groups of start, end, start month, end
		// month, one group for each of the S and C tables of the three measures; 29-30 echoed as
		// MES_INICIO and MES_FIN; 31-32 characteristic types; 33 the level bound; 34 the starting
		// element id. Each energy total adds the two tables' sums, with NVL turning a missing sum
		// into 0.
		query = "select    ( select nom_funcional    from cenbde_elementos elementos   \t where elementos.cod_tipo_elemento = ?   \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional   \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) empresa ,    ( select cod_funcional    from cenbde_elementos elementos   \t where elementos.cod_tipo_elemento = ?   \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional   \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) id_central ,    ( select nom_funcional    from cenbde_elementos elementos   \t where elementos.cod_tipo_elemento = ?   \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional   \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) nom_central    , grupos.id_secuencial_elementos id_grupo    , ( select nom_funcional from cenbde_elementos where id_secuencial_elementos = grupos.id_secuencial_elementos ) nom_grupo ,    ( select valor_caracteristica from cenbde_valor_carac_tipo where   \t id_tipo_resto= ?   \t and id_secuencial_inventario = ( select id_secuencial_inventario    from cenbde_elementos elementos   \t where elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) ) tipo_grupo ,    (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_S    WHERE FECHA BETWEEN to_date ( ? , 'yyyy-mm-dd' )    AND to_date ( ? , 'yyyy-mm-dd' )    AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' )    AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' )    AND COD_MEDIDA = grupos.COD_MED_LORDA_ORE_PIENE ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_C    WHERE FECHA BETWEEN to_date ( ? , 'yyyy-mm-dd' )    AND to_date ( ? , 'yyyy-mm-dd' )    AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' )    AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' )    AND COD_MEDIDA = grupos.COD_MED_LORDA_ORE_PIENE ) ,0)    ) LORDA_ORE_PIENE ,    (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_S    WHERE FECHA BETWEEN to_date ( ? , 'yyyy-mm-dd' )    AND to_date ( ? , 'yyyy-mm-dd' )    AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' )    AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' )    AND COD_MEDIDA = grupos.COD_MED_ENE_BRUTA ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_C    WHERE FECHA BETWEEN to_date ( ? , 'yyyy-mm-dd' )    AND to_date ( ? , 'yyyy-mm-dd' )    AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' )    AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' )    AND COD_MEDIDA = grupos.COD_MED_ENE_BRUTA ) ,0)    ) LORDA ,    (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_S    WHERE FECHA BETWEEN to_date ( ? , 'yyyy-mm-dd' )    AND to_date ( ? , 'yyyy-mm-dd' )    AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' )    AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' )    AND COD_MEDIDA = grupos.COD_MED_ENE_SERV_AUX ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_C    WHERE FECHA BETWEEN to_date ( ? , 'yyyy-mm-dd' )    AND to_date ( ? , 'yyyy-mm-dd' )    AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' )    AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' )    AND COD_MEDIDA = grupos.COD_MED_ENE_SERV_AUX ) ,0)    ) SERV_AUX ,   \t ( ? ) MES_INICIO ,   \t ( ? ) MES_FIN ,    ( select valor_caracteristica from cenbde_valor_carac_tipo where   \t id_tipo_resto= ?   \t and id_secuencial_inventario = ( select id_secuencial_inventario    from cenbde_elementos elementos   \t where elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) ) data_inicio , \t    ( select valor_caracteristica from cenbde_valor_carac_tipo where   \t id_tipo_resto= ?   \t and id_secuencial_inventario = ( select id_secuencial_inventario    from cenbde_elementos elementos   \t where elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) ) tipo   from cenope_pame_med grupos ,   \t ( select id_secuencial_elementos from cenbde_elementos   \t where num_nivel<?   \t connect by prior cod_funcional=cod_funcional_padre   \t\tstart with id_secuencial_elementos=? ) grupos_hijos   where grupos_hijos.id_secuencial_elementos = grupos.id_secuencial_elementos   and ( ( COD_MED_LORDA_ORE_PIENE is not null ) or ( COD_MED_ENE_BRUTA is not null ) or ( COD_MED_ENE_SERV_AUX is not null ) )";
		// Every occurrence of the LAN_i18N token becomes the upper-cased language from init, and
		// text without the token is left unchanged.
		query = replaceLanguage(query, "LAN_i18N", strLanguageUser);	
		// Read-only concurrency with the browse mode chosen by the execute overload.
		preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}
	
	
	/**
	* Sostituisce nel testo tutte le occorrenze di un pattern con un altro
	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// With an empty pattern indexOf would match at startIdx on every pass without advancing,
		// so the loop would never end; the input is returned as is.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Example: input "a_X_b_X", pattern "X", replacement "ES": match at 2 appends "a_ES",
		// start 3; match at 6 appends "_b_ES", start 7; no more matches, empty tail, giving
		// "a_ES_b_ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	
	/**
	* Apre gli oggetti Connection
	*/
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is fetched and true is returned; in pool mode
		// a connection is requested from pool "dbcenope" only when none is held.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_GET_ENERGIA_PER_IMPIANTO");
				}
			}
			catch(Exception excp) {
				// Any failure is recorded and reported as false, and prepare turns that into an
				// SQLException carrying this text.
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
		}
		return bOk;
	}
	
	
	/**
	* Chiude gli oggetti Connection
	*/
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_GET_ENERGIA_PER_IMPIANTO", conndbcenope);
				}
			}
			catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
			// Cleared even if freeing failed, so the same connection is never freed twice.
			conndbcenope = null;
		}
		return bOk;
	}
	
	
	/**
	* Esegue le query
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Nine values are needed: three type strings, start and end dates, and four numbers.
			if (vQueryArgument.size() != 9) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Argument 0 is the element type for the first ancestor lookup, and argument 1 is used
			// for the next two.
			preparedStatement.setString(1, (String)vQueryArgument.get(0));
			preparedStatement.setString(2, (String)vQueryArgument.get(1));
			preparedStatement.setString(3, (String)vQueryArgument.get(1));
			// Argument 2 is the characteristic type for tipo_grupo.
			preparedStatement.setString(4, (String)vQueryArgument.get(2));
			// Arguments 3 and 4 are parsed by DateConverse on each use and alternate as start and
			// end. Within each measure subquery the first pair bounds FECHA and the second pair
			// bounds COD_PART_MES_AGR, whose TO_CHAR 'YYYYMM' plus '00' and '99' yields YYYYMM00
			// to YYYYMM99 for the start and end months.
			preparedStatement.setDate(5, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(6, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(7, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(8, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(9, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(10, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(11, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(12, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(13, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(14, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(15, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(16, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(17, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(18, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(19, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(20, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(21, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(22, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(23, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(24, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(25, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(26, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(27, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(28, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			preparedStatement.setDate(29, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			preparedStatement.setDate(30, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			// Numbers are parsed as double and truncated toward zero, so "12.9" binds 12; a
			// non-numeric string throws and is reported below with code -2. Arguments 5-6 are
			// characteristic types, 7 the exclusive level bound, and 8 the starting element id.
			preparedStatement.setLong(31, new Double((String)vQueryArgument.get(5)).longValue());
			preparedStatement.setLong(32, new Double((String)vQueryArgument.get(6)).longValue());
			preparedStatement.setLong(33, new Double((String)vQueryArgument.get(7)).longValue());
			preparedStatement.setLong(34, new Double((String)vQueryArgument.get(8)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RAME_GET_ENERGIA_PER_IMPIANTO");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query has run, so a failure leaves the previous value in
			// place.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch(java.sql.SQLException sqlex) {
			// SQL failures map to code -1, the wrong argument count keeps code 1, and other
			// failures, such as parse or cast errors, map to code -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
