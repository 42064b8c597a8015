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
 * Runs one query, CENOPE_GET_PT_ASOCIADOS_QUERY. It lists the permits linked to one
 * ID_PERM_TRABAJO through CENOPE_PTCC_REL_PERMISOS, plus that permit itself. Results are read
 * through getResults() or getResultSet() after execute.
 */
public class CENOPE_GET_PT_ASOCIADOS_METHOD implements IExecutorMethod {

  /**
   * Holds the message of the last failed open, close or statement close. Each of those calls
   * resets it first, so it only describes the latest attempt.
   */
  private String strError = null;
	private String strMethodName = null;
  private Vector  vArguments = null;
  private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection. From then on this object never takes
	 * connections from the pool or returns them, and nothing here sets it back to false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser=null;

	//Statements
	private PreparedStatement	ps0 = null;

	//Connections
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

  //Constructor
  public CENOPE_GET_PT_ASOCIADOS_METHOD(){}

	/**
	  * Initializes the contained specific variables for this object.
	  *
	  * @param strMethod method Name
	  * @param vArgumentValues block query arguments
	  * @param lUserId User Id
	  * @param strUserName User Name
	  * @param lProfileId Profile Id
	  * @param strLanguage Language
	  * @param strCountry Country
	  *
	  * @return void
	  * */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

			this.strMethodName = strMethod;
			// strLanguage must not be null, since it is upper-cased here. The result replaces
			// every LAN_i18N marker in the SQL when the statement is prepared.
			this.strLanguageUser = strLanguage.toUpperCase();
			this.vArguments = vArgumentValues;

	}

	/**
	  * Sets a database connection in this object
	  *
	  * @param conn database connection
	  *
	  * @return void
	  */
	public void setConnection(Connection conn){

		// A null connection is ignored and the current one is kept. Any pooled connection is
		// handed back first, because once bSetConnection is true closeConnections no longer frees
		// it.
		if (conn != null){
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}

	}



	/**
	  * Retrieves a Vector object with information about the maximum number of records.
	  * Each Vector member represents a query.
	  * The returned object is not very consistent but returns a Vector with
	  * 0 records by default.
	  *
	  * @return Vector object with information about the maximum number of records
	  */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);

		// There is one entry per query, always 0. prepare also calls setMaxRows(0), which JDBC
		// treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}



	/**
	  * Retrieves the resultset for the specified query
	  *
	  * @param strQueryName query name
	  * @return ResultSet object. Retrieves a ResultSet with the results of the
	  * specified query.
	  * @exception NameNotFoundException when the query does not exist in this object.
	  */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {


				// Only valid after a successful execute, since vResultSet is null before that. The
				// name match is exact and case-sensitive, and a null name throws
				// NullPointerException.
				if (strQueryName.equals("CENOPE_GET_PT_ASOCIADOS_QUERY")){
					// Block 0 holds the query name at index 0 and the open ResultSet at index 1.
					return (ResultSet)((Vector)vResultSet.get(0)).get(1);
				}

				throw new NameNotFoundException(13L, strQueryName);

}



	/**
	  * Executes the query declared in this object with the default browse mode (FORWARD_ONLY).
	  * The results are available through getResults().
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}


	/**
	  * Executes the query declared in this object.
	  * The results are available through getResults().
	  *
	  * @param nBrowseMode type of JDBC query
	  * <br> TYPE_FORWARD_ONLY - 1003 ResultSet object is not scrollable (e.g. default jdbc)
	  * <br> TYPE_SCROLL_INSENSITIVE - 1004 ResultSet object is scrollable but not sensitive to updates
	  * <br> TYPE_SCROLL_SENSITIVE - 1005 ResultSet object is scrollable and is sensitive to updates
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		//Prepare queries.
		try{

			closeStatements();
			// Uses the arguments and language given to init. prepare checks the block count and
			// obtains the connection before anything is bound.
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (SQLException ex){
			// SQL failures surface as code -1 with the driver message. A GcqsQuerySystemException
			// passes through unchanged.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}




	/**
	  * Executes the query declared in this object with the default browse mode (FORWARD_ONLY).
	  * This method frees the existing connections and prepared statements.
	  *
	  * @param strMethod method Name
	  * @param vArgumentsParam block query arguments
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}


	/**
	  * Executes the query declared in this object.
	  * This method frees the existing connections and prepared statements.
	  *
	  * @param strMethod method Name
	  * @param vArgumentsParam block query arguments
	  * @param nBrowseMode type of JDBC query
	  * <br> TYPE_FORWARD_ONLY - 1003 ResultSet object is not scrollable (e.g. default jdbc)
	  * <br> TYPE_SCROLL_INSENSITIVE - 1004 ResultSet object is scrollable but not sensitive to updates
	  * <br> TYPE_SCROLL_SENSITIVE - 1005 ResultSet object is scrollable and is sensitive to updates
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		// closeStatements runs first, so a pooled connection is returned and prepare fetches a new
		// one; a caller-supplied connection is kept. If closing fails, the SQLException becomes
		// code -1 and nothing is executed.
		try{

			//close existing connection
			closeStatements();

			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}


	/**
	  * Retrieves a vector object with the results returned by this object's queries
	  * when the execute() method was invoked.
	  *
	  * @return Vector object with the results returned by this object's queries. Each
	  * Vector member represents a query and is a Vector in which the 0 record contains the query name and
	  * the 1 record contains the resultset of the query
	  *
	  */
	public Vector getResults(){

		return vResultSet;

	}



	/**
	  * Closes the statements and frees all opened DB Connection
	  *
	  * @return void
	  * @exception SQLException when staments cannot be closed.
	  */
	public void closeStatements() throws java.sql.SQLException{

		strError = new String();
		boolean bError = false;

		//Close Statements
		try { if(ps0!=null) ps0.close(); } catch(java.sql.SQLException sqlex) { strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; }
		// Cleared even when close failed, so a later call never tries to close the same statement
		// again.
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError&&bConnOk) return ;

		throw new SQLException(strError);

	}




	/**
	  * Initializes the resources requeried to execute the query.
	  * @exception <SQLException> when a database access error occurs during connection.
	  */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		//Checking for query arguments correct number
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//Opening used database connections
		if(!openConnections()) throw new SQLException(strError);


				// Both UNION branches must keep the same 20 columns in the same order, and UNION
				// drops duplicate rows. The first ? matches RP.ID_PERM_TRABAJO (the linked
				// permits) and the second matches PT.ID_PERM_TRABAJO (the permit itself). ID_BUZON
				// is the lowest assigned ID_BUZON that has a CENOPE_PTCC_LLAVES row with ASIGNADA
				// null and no CENOPE_PTCC_LLAVE_ASIG row. ID_ULT_BUZON is the lowest assigned
				// ID_BUZON with no key that is both in CENOPE_PTCC_LLAVE_ASIG and has ASIGNADA
				// equal to the 'OPE_llave_buzon' constant. The COD_ columns look up the codes of
				// those same ids. NUM_TARJETAS counts 'T' rows, and in the second branch only
				// those of the highest ID_VERSION_LAA.
				String sQueryToken0 = "SELECT "+
				  " PT.ID_PERM_TRABAJO, "+
				  " PT.IND_DESCARGO, "+
				  " PT.IND_RIESGOS_ESP, "+
				  " PT.GENERICO, "+
				  " PT.COD_PERM_TRABAJO, "+
				  " PT.ALCANCE, "+
				  " (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				   " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				   " AND (SELECT COUNT(*) FROM CENOPE_PTCC_LLAVES LLAVES WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON "+
				   " AND LLAVES.ASIGNADA IS NULL "+
				   " AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) > 0) AS ID_BUZON, "+
				  " (SELECT BUZON.COD_BUZON FROM CENOPE_PTCC_BUZONES BUZON "+
				   " WHERE BUZON.ID_BUZON = (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				   " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				   " AND (SELECT COUNT(*) FROM CENOPE_PTCC_LLAVES LLAVES WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON "+
				   " AND LLAVES.ASIGNADA IS NULL "+
				   " AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) > 0)) AS COD_BUZON, "+
				  " (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				   " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				   " AND NOT EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES "+
				   " WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE "+
				   " AND LLAVES.ASIGNADA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_llave_buzon'))) AS ID_ULT_BUZON, "+
				  " (SELECT BUZON.COD_BUZON FROM CENOPE_PTCC_BUZONES BUZON "+
				   " WHERE BUZON.ID_BUZON = (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				   " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				   " AND NOT EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES "+
				   " WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE "+
				   " AND LLAVES.ASIGNADA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_llave_buzon')))) AS COD_ULT_BUZON, "+
				  " PT.ITEM_ELEMENTO, "+
				  " (SELECT COUNT(ID_ACC_AISLAMIENTO) "+
				   " FROM CENOPE_PTCC_ACC_AISLAMIENTO "+
				   " WHERE "+
				   " ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				   " AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS, "+
				  " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_NODO_ASOCIADO) AS INSTALACION, "+
				  " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_ELEMENTO) AS ELEMENTO, "+
				  " PT.ID_ESTADO AS ESTADO, "+
				  " PT.FEC_HOR_SOLICITUD, "+
				  " (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = PT.ID_ESTADO) AS DES_ESTADO, "+
				  " PT.DES_EJECUTOR, "+
				  " (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PT.COD_SOLICITANTE) AS DES_SOLICITANTE, "+
				 " CENBDT_TRASLATE_VIEWID('O1S', 'DES', (select cod_area from cenope_ptcc_perm_trabajo where id_perm_trabajo = pt.id_perm_trabajo), 'LAN_i18N') as AREA_SOLICITANTE "+
				 " FROM CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_REL_PERMISOS RP "+
				 " WHERE PT.ID_PERM_TRABAJO = RP.ID_PERM_TR_ASOC "+
				 " AND RP.ID_PERM_TRABAJO = ? "+
				 " AND PT.ID_PERM_TRABAJO = RP.ID_PERM_TR_ASOC "+
				 " UNION "+
				 " SELECT "+
				 " ID_PERM_TRABAJO, "+
				 " IND_DESCARGO, "+
				 " IND_RIESGOS_ESP, "+
				 " GENERICO, "+
				 " COD_PERM_TRABAJO, "+
				 " ALCANCE, "+
				 " (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				  " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				  " AND (SELECT COUNT(*) FROM CENOPE_PTCC_LLAVES LLAVES WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON "+
				  " AND LLAVES.ASIGNADA IS NULL "+
				  " AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) > 0) AS ID_BUZON, "+
				 " (SELECT BUZON.COD_BUZON FROM CENOPE_PTCC_BUZONES BUZON "+
				  " WHERE BUZON.ID_BUZON = (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				  " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				  " AND (SELECT COUNT(*) FROM CENOPE_PTCC_LLAVES LLAVES WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON "+
				  " AND LLAVES.ASIGNADA IS NULL "+
				  " AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) > 0)) AS COD_BUZON, "+
				 " (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				  " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				  " AND NOT EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES "+
				  " WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE "+
				  " AND LLAVES.ASIGNADA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_llave_buzon'))) AS ID_ULT_BUZON, "+
				 " (SELECT BUZON.COD_BUZON FROM CENOPE_PTCC_BUZONES BUZON "+
				  " WHERE BUZON.ID_BUZON = (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG "+
				  " WHERE ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				  " AND NOT EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES "+
				  " WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE "+
				  " AND LLAVES.ASIGNADA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_llave_buzon')))) AS COD_ULT_BUZON, "+
				 " PT.ITEM_ELEMENTO, "+
				 " (SELECT COUNT(ID_ACC_AISLAMIENTO) "+
				  " FROM CENOPE_PTCC_ACC_AISLAMIENTO "+
				  " WHERE "+
				  " ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "+
				  " AND ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO) "+
				  " AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS, "+
				 " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_NODO_ASOCIADO) AS INSTALACION, "+
				 " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_ELEMENTO) AS ELEMENTO, "+
				 " PT.ID_ESTADO AS ESTADO, "+
				 " PT.FEC_HOR_SOLICITUD, "+
				 " (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = PT.ID_ESTADO) AS DES_ESTADO, "+
				 " PT.DES_EJECUTOR, "+
				 " (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PT.COD_SOLICITANTE) AS DES_SOLICITANTE, "+
				" CENBDT_TRASLATE_VIEWID('O1S', 'DES', (select cod_area from cenope_ptcc_perm_trabajo where id_perm_trabajo = pt.id_perm_trabajo), 'LAN_i18N') as AREA_SOLICITANTE "+
				" FROM CENOPE_PTCC_PERM_TRABAJO PT "+
				" WHERE PT.ID_PERM_TRABAJO = ?";
    //change all text 'LAN_i18N' with the current language of the user (quotes escaped, it goes inside SQL literals)
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
		// The statement is read-only, and its scroll type is the caller's browse mode.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,  ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

	}

  /**
   * Replaces every literal, non-overlapping occurrence from left to right. Example: ("a LAN_i18N b
   * LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES". StringBuffer appends a null aNewPattern as the
   * text "null", and a null aInput or aOldPattern throws NullPointerException.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // Required: an empty pattern matches at startIdx without advancing it, so the loop below would
    // never end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // The search runs over aInput, not result, so inserted text is never rescanned even if it
    // contains the pattern.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

	/**
	  * Opens used database connections
	  * @return <b>true</b> when connections are opened, but <b>false</b> otherwise.
	  */
	private boolean openConnections(){

		boolean bOk = true;

		strError = new String();

		// Only pool-managed connections are opened here, and only when none is held, so repeated
		// calls reuse the same connection.
		if(!bSetConnection){

			//Open DB connections
			try{ if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_GET_PT_ASOCIADOS_METHOD"); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }

		}

	  // False makes prepare throw an SQLException carrying strError.
	  return bOk;

	}




	/**
	  * Closes all opened DB Connection
	  * @return <b>true</b> when connections are closed, but <b>false</b> otherwise.
	  */
	private boolean closeConnections(){

		boolean bOk = true;

		strError = new String();

		// A caller-supplied connection is never released here.
		if(!bSetConnection){

			//Close DB connections
			try{ if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_GET_PT_ASOCIADOS_METHOD", conndbcenope); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
			// Dropped even when freeing failed, so the next open takes a fresh connection from the
			// pool.
			conndbcenope = null;

		}

	  return bOk;

	}



	/**
	  * Executes the query declared in this object.
	  * The single query argument is a String holding the work permit id, bound to both parameters.
	  *
	  * @return <b>true</b> when the query has been executed.
	  */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try{

			Vector vQueryArgument;
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			//Query 0
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value. An empty or longer block is rejected with
			// code 1 before anything is bound.
			if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The value must be a numeric String; it is parsed as a double and truncated. For
			// example, "42", "42.9" and "4.2E1" all bind 42. Non-numeric, null or non-String
			// values end as code -2. The same id fills both placeholders.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_GET_PT_ASOCIADOS_QUERY");
			// The ResultSet stays open and belongs to ps0. Closing ps0, in closeStatements or the
			// next execute(String, Vector), closes it too, so read it before either.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Published only after the query succeeds; on any failure the previous results stay in
			// place.
			vResultSet = vResultSetAux;

			return true;

		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}


 }



}
