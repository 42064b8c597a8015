/*
 * Runs one Oracle hierarchical query that climbs an element tree from a start point toward its
 * ancestors, then returns distinct characteristic values for one characteristic code, each with a
 * description translated into the user's language. init stores the language and arguments. Each
 * execute closes the prior statement and frees a pooled connection, then prepare validates the
 * blocks, connects and compiles. After that, executeQuerys binds values and keeps the cursor in
 * vResultSet for getResultSet or getResults. After setConnection, the caller's connection is used
 * and never freed here.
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

public class CENOPE_MET_GET_TIPOS_FUNCION_UP_NODE implements IExecutorMethod   {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Set upper-case by init and written into the SQL text, so init must precede execute.
	 */
	private String strLanguageUser = null;
	private java.sql.PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Owned by the pool unless bSetConnection is true, in which case the caller owns it.
	 */
	private Connection conndbcenope = null;
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    	strMethodName = strMethod;
    	strLanguageUser = strLanguage.toUpperCase();
    	vArguments = vArgumentValues;
    }

    public void setConnection( Connection conn ) {
       // A null argument changes nothing. A pooled connection held so far is freed first, since
       // closeConnections stops freeing once bSetConnection is set.
       if( conn != null ) {
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
       }
    }

    /**
     * One zero entry for the one query, matching setMaxRows(0), meaning no limit in JDBC.
     */
    public Vector getMaxNumberOfRecords() {
    	Vector vMaxNumberOfRecords = new Vector(1);
    	vMaxNumberOfRecords.add(0,new Integer(0));
    	return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    	// Needs a prior successful execute, or vResultSet is still null. The next execute closes
    	// the statement and with it this cursor.
    	if ( strQueryName.equals("CENOPE_QRY_GET_TIPOS_FUNCION_UP_NODE") ){
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }else{
         throw new NameNotFoundException(13L,strQueryName);
      }
    }
    public boolean execute() throws GcqsQuerySystemException {
       return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
       try{
          // closeStatements also frees the pooled connection, so prepare reopens one. An
          // SQLException becomes code -1, and the class's own exceptions are rethrown as they are.
          closeStatements();
          prepare(nBrowseMode);
          return executeQuerys();
       }catch(GcqsQuerySystemException ex){
          throw ex;
       }catch(SQLException ex){
          throw new GcqsQuerySystemException(-1L,ex.toString());
       }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
       return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
       try{
          closeStatements();
          // Replaces the method name and arguments from init; the language stays as init set it.
          strMethodName = strMethod;
          vArguments = vArgumentsParam;
          prepare(nBrowseMode);
          return executeQuerys();
       }catch(GcqsQuerySystemException ex){
          throw ex;
       }catch(SQLException ex){
          throw new GcqsQuerySystemException(-1L,ex.toString());
       }
    }

    public Vector getResults(){
       return vResultSet;
    }

    public void closeStatements() throws SQLException {
   	 boolean bError = false;
         strError = new String();
         try { if( null != ps0 ) ps0.close();
   	 } catch( SQLException sqlex ) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
          }
         //initialize statements
         ps0 = null;
         // The connection is released even when a statement failed to close; either failure ends
         // in one SQLException.
         String strStmtError = strError;
         // The call empties strError, hence the copy kept before and joined back after, statement
         // message first.
         boolean bConnOk = closeConnections();
         strError = strStmtError + strError;
         if( !bError && bConnOk ) return;
         else throw new SQLException( strError );
    }
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    	//check argument blocks
    	if( vArguments.size() != 1 )
    		throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
    	//open connections
    	if( openConnections() == false )
    		throw new SQLException( strError );
    	//query CENOPE_QRY_GET_TIPOS_FUNCION_UP_NODE
    	//constant Strings for query CENOPE_QRY_GET_TIPOS_FUNCION_UP_NODE
    	String sQueryToken0 =
    	"SELECT DISTINCT "+ 
    	"   CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO, "+ 
    	"   CENBDT_TRASLATE_VIEWID('O58', 'DES', CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA, 'LAN_i18N') AS DESCRIPCION "+ 
    	"  FROM "+ 
    	"   CENBDE_VALOR_CARAC_TIPO, "+ 
    	"   CENBDE_VALOR_CARAC_TIPO_MULT, "+ 
    	"   CENBDE_TIPO_RESTO, "+ 
    	"   CENBDT_REF_COD_PARAM, "+ 
    	"   (SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO "+ 
    	"   FROM CENBDE_V_ELEMENTOS  "+ 
    	"   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+ 
    	"   UNION   "+ 
    	"   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )  "+ 
    	"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "+ 
    	") ELEMENTOS "+ 
    	"  WHERE  "+ 
    	"   ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO "+ 
    	"   AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO "+ 
    	"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO "+ 
    	"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = ?";
    	// The language sits inside a quoted SQL literal rather than a bind variable, so its single
    	// quotes are doubled.
    	sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''") );
    	// In the SQL, start value 1 roots the walk at every 'ARE' element, and any other value at
    	// the element with that numeric id. CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL
    	// moves from each row to the element whose code is its parent code.
    	ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    	ps0.setMaxRows(0);
    }
    // replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
    	// indexOf with an empty pattern matches at startIdx forever without advancing, so the
    	// empty case returns early.
    	if ( aOldPattern.equals("")){
    		return aInput;
    	}
    	StringBuffer result = new StringBuffer();
    	int idxOld = 0;
    	int startIdx = 0;
    	// Each match is swapped and the search resumes after it; e.g. "'LAN_i18N'" with "FR"
    	// matches at 1, startIdx becomes 9, and the result is "'FR'".
    	while ( (idxOld = aInput.indexOf( aOldPattern, startIdx)) >= 0 ){
    		result.append( aInput.substring( startIdx, idxOld ));
    		result.append( aNewPattern );
    		startIdx = idxOld + aOldPattern.length();
    	}
    	result.append(aInput.substring( startIdx ));
    	return result.toString();
    }
    private boolean openConnections() {
    	boolean bOk = true;
    	strError = new String();
    	//open conndbcenope
    	if( !bSetConnection ) {
    		try {
    			// Only fetched when none is held; failure yields false and a message that prepare
    			// raises as an SQLException.
    			if( null == conndbcenope )conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_TIPOS_FUNCION_UP_NODE" );
    		}catch( Exception excp ){
    			strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
    		}
    	}
    	return bOk;
    }
    private boolean closeConnections() {
    	boolean bOk = true;
    	strError = new String();
    	//close conndbcenope
    	if( !bSetConnection ) {
    		try   {
    			// Cleared regardless of the outcome so a later open starts over; a caller-supplied
    			// connection is left alone.
    			if( null != conndbcenope ) refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_TIPOS_FUNCION_UP_NODE", conndbcenope );
    		} catch( Exception excp ) {
    			strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
    		}
    		conndbcenope = null;
    	}
    	return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException {
    	//query CENOPE_QRY_GET_TIPOS_FUNCION_UP_NODE
    	String strQueryNameAux0 = "CENOPE_QRY_GET_TIPOS_FUNCION_UP_NODE";
    	try{
    		Vector vResultSetAux = new Vector(1);
    		// One block was checked by prepare. It must contain exactly the start value and the
    		// characteristic code (code 1 otherwise), and a non-String element ends as code -2.
    		Vector vQueryArgument = (Vector)vArguments.get(0);
    		if( vQueryArgument.size() != 2 )
    			throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
    		// Placeholders 1 to 3 all get the start value; e.g. "1" enables the 'ARE' branch and
    		// disables the TO_NUMBER branch, and "12" does the opposite.
    		ps0.setString(1,(String)vQueryArgument.get(0));
    		ps0.setString(2,(String)vQueryArgument.get(0));
    		ps0.setString(3,(String)vQueryArgument.get(0));
    		ps0.setString(4,(String)vQueryArgument.get(1));
    		Vector vResultSetQuery = new Vector(2);
    		vResultSetQuery.add(0,strQueryNameAux0);
    		vResultSetQuery.add(1,ps0.executeQuery());
    		vResultSetAux.add(0,vResultSetQuery);
    		// Stored only on success as [query name, ResultSet], the pair getResultSet reads.
    		vResultSet = vResultSetAux;
    		return true;
    	}catch(SQLException sqlex){
    		throw new GcqsQuerySystemException( -1L,sqlex.toString());
    	}catch(GcqsQuerySystemException ex){
    		throw ex;
    	}catch(Exception ex){
    		throw new GcqsQuerySystemException(-2L,ex.toString());
    	}
    }
}
