/*
 * Runs one read-only query that lists, for a given day and node, rows from CENOPE_INGE_INCIDENCIAS
 * and rows from CENOPE_INGE_INDISP flagged IND_OK_OPSIS = 'S', each with its newest
 * affected-equipment and comment text. A caller gives a date string and a node string through init
 * followed by execute(), or through execute(method, arguments). Each run closes the previous
 * statement and connection, then prepare opens a connection, builds the SQL and binds it, and
 * executeQuerys stores the open ResultSet under the query name. getResultSet and getResults return
 * that ResultSet. The connection comes from the pool unless setConnection supplied one, and after
 * that the pool is not used.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_INGES_INDISP_MODIF implements isf.domain.gcqs.IExecutorMethod {
	/**
	 * Error text built by openConnections, closeConnections and closeStatements; each resets it
	 * before appending, so it holds only the latest call's messages, which then become the
	 * SQLException text.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection gets a non-null connection; from then on openConnections and
	 * closeConnections skip the pool, so the caller keeps ownership of that connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Statement of the last run; closing it in closeStatements also closes the ResultSet handed
	 * out by that run, as JDBC closes a statement's result set along with it.
	 */
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Null until openConnections takes a pooled connection named dbcenope or setConnection stores
	 * the caller's; it is reset to null whenever a pooled one is given back.
	 */
	private Connection conndbcenope = null;

	public void init (String strMethod,
                          Vector vArgumentValues,
                          long lUserId,
                          String strUserName,
                          long lProfileId,
                          String strLanguage,
			  String strCountry){
    	// Only the method name and argument blocks are kept; the user, profile and locale values
    	// are not used by this class.
    	strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn){
    	if(conn != null){
      		// Gives back any pooled connection held so far before the caller's connection replaces
      		// it; a null argument changes nothing and the pool stays in use.
      		closeConnections();
      		conndbcenope = conn;
      		bSetConnection = true;
    	}
  	}
	public Vector getMaxNumberOfRecords(){
    	Vector vMaxNumberOfRecords = new Vector(1);
    	
    	// A limit of 0 matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
    	vMaxNumberOfRecords.add(0,new Integer(0));
    	
    	return vMaxNumberOfRecords;
  	}
	public java.sql.ResultSet getResultSet(String strQueryName)
      		throws isf.domain.gcqs.NameNotFoundException{
		// Only this one query name is known; the ResultSet sits at index 1 of the first pair built
		// by executeQuerys, and any other name raises NameNotFoundException with code 13.
		if(strQueryName.equals("CENOPE_QRY_PADI_INGES_INDISP_MODIF")) 
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
    }
	public boolean execute() throws GcqsQuerySystemException{
    	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  	}
  	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
    	try{
      		// closeStatements also returns a pooled connection, so prepare reopens one each run;
      		// SQL failures from either step reach the caller as code -1, while
      		// GcqsQuerySystemException passes through unchanged.
      		closeStatements();
      		prepare(nBrowseMode);
      		return executeQuerys();
    	} catch (GcqsQuerySystemException ex){
      		throw ex;
    	} catch (SQLException ex){
    		throw new GcqsQuerySystemException(-1,ex.toString());
    	}
  	}
  	public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
    	return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  	}
	public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int nBrowseMode) throws isf.util.GcqsQuerySystemException{
    	try{
    		// Same sequence as execute(int), but the name and arguments given here replace those
    		// stored by init; the old statement is closed before they change.
    		closeStatements();
      		strMethodName = strMethod;
      		vArguments = vArgumentsParam;
      		prepare(nBrowseMode);
      		return executeQuerys();
    	} catch (GcqsQuerySystemException ex){
      		throw ex;
    	} catch (SQLException ex){
      		throw new GcqsQuerySystemException(-1,ex.toString());
    	}
  	}
	/**
	 * Null before the first successful run; afterwards a one-element Vector holding the pair of
	 * query name and ResultSet.
	 */
	public Vector getResults(){
    	return vResultSet;
  	}
  	public void closeStatements() throws SQLException{
    	// Reset so that messages from an earlier call are not reported again.
    	strError = new String();
    	boolean bError = false;
    	
    	try{
      		if(preparedStatement != null)preparedStatement.close();
    	} catch (SQLException sqlex){
			strError = strError + 
          						"Msg=" + sqlex.getMessage() + 
          						", Error code=" + sqlex.getErrorCode() +
          						", State=" + sqlex.getSQLState() + 
          						"\r\n";
      		bError = true;
    	}
    	
      	// Dropped even when close failed, so a later call does not try to close it a second time.
      	preparedStatement = null;

    	// The connection is released even when a statement failed to close; either failure ends
    	// in one SQLException.
    	String strStmtError = strError;
    	boolean bConnOk = closeConnections();
    	strError = strStmtError + strError;
    	if((bError == false) && (bConnOk == true)) return;

    	throw new SQLException(strError);
  	}
  	private void prepare(int nBrowseMode) throws SQLException,isf.util.GcqsQuerySystemException{
    	// One argument block per query and there is one query; for example two blocks give code 6.
    	if(vArguments.size()!=1)
      		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    	
    	// A pool failure leaves its message in strError, which becomes the SQLException text and
    	// then code -1 in execute.
    	if(openConnections() == false) throw new SQLException(strError);
    	
    	boolean bArrayExpected = false;
    	Vector vQueryArgument;
    	
    	vQueryArgument = (Vector)vArguments.get(0);
      	// Anything other than the two values described below gives code 1.
      	if(vQueryArgument.size()!= 2)
      		throw new GcqsQuerySystemException(1,"Invalid number of arguments");

    	// argument 0 is the date (YYYY-MM-DD) used in every range check, argument 1 the associated node
    	try{
      		bArrayExpected = false;
    // The first branch returns incidence rows for the node (TIPO 0, no power values); the second
    // returns CENOPE_INGE_INDISP rows reached through their tramo and incidence (TIPO 1, power
    // truncated to two decimals), keeping per COD_INDISP only the rows whose FEC_HOR_ACT equals
    // the newest one among rows not in state 'AI' and flagged 'S'. In both, DES_EQUIPO_AFECT and
    // COMENTARIOS come from the highest VERSION row in CENOPE_PADI_INGE_INDISP; when none exists
    // they fall back to an empty value or the record's own description or comment. UNION also
    // drops identical rows.
    isf.domain.gcqs.PatternTemplateSQL ptSQL = new isf.domain.gcqs.PatternTemplateSQL("SELECT A.ID_INGE_INCIDENCIA AS ID_INGE, "+
    "NULL AS ID_INDISP, "+
    "A.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
    "A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "+
    "(SELECT E.NOM_FUNCIONAL "+
    "FROM CENBDE_ELEMENTOS E "+
    "WHERE E.ID_SECUENCIAL_ELEMENTOS = D.COD_NODO_ASOCIADO) AS grupo, "+
    "DECODE ( "+
    "(SELECT COUNT (*) "+
    "FROM CENOPE_PADI_INGE_INDISP "+
    "WHERE ID_INGE = A.ID_INGE_INCIDENCIA), "+
    "0, '', "+
    "(SELECT P.EQ_AFECTADO "+
    "FROM CENOPE_PADI_INGE_INDISP P "+
    "WHERE P.ID_INGE = A.ID_INGE_INCIDENCIA "+
    "AND P.VERSION = (SELECT MAX (K.VERSION) "+
    "FROM CENOPE_PADI_INGE_INDISP K "+
    "WHERE K.ID_INGE = A.ID_INGE_INCIDENCIA))) "+
    "AS DES_EQUIPO_AFECT, "+
    "DECODE ( "+
    "(SELECT COUNT (*) "+
    "FROM CENOPE_PADI_INGE_INDISP "+
    "WHERE ID_INGE = A.ID_INGE_INCIDENCIA), "+
    "0, "+
    "(SELECT I.des_trabajo_a_realizar "+
    "FROM CENOPE_INGE_INCIDENCIAS I "+
    "WHERE I.ID_INGE_INCIDENCIA = D.ID_INGE_INCIDENCIA) , "+
    "(SELECT P.COMENTARIO "+
    "FROM CENOPE_PADI_INGE_INDISP P "+
    "WHERE P.ID_INGE = A.ID_INGE_INCIDENCIA "+
    "AND P.VERSION = (SELECT MAX (K.VERSION) "+
    "FROM CENOPE_PADI_INGE_INDISP K "+
    "WHERE K.ID_INGE = A.ID_INGE_INCIDENCIA))) "+
    "AS COMENTARIOS, "+
    "A.OPTIMIST_LOCK, "+
    "0 AS TIPO, "+
    "NULL AS POT_NOMINAL, "+
    "NULL AS POT_DISPONIBLE, "+
    "A.COD_USUARIO_ACT AS USUARIO, "+
    "A.FEC_HOR_ACT AS FECHA_MODIF "+
    "FROM CENOPE_INGE_INCIDENCIAS A , "+
    "CENOPE_INGE_DETALLE D "+
    "WHERE "+
    "D.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA AND "+
    " "+
    "((A.FEC_HOR_INI_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' , 'YYYY-MM-DD HH24.MI.SS' ) "+
    " AND A.FEC_HOR_FIN_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' , 'YYYY-MM-DD HH24.MI.SS' ) ) "+
    " OR  "+
    "(A.FEC_HOR_INI_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' ,'YYYY-MM-DD HH24.MI.SS' ) "+
    " AND A.FEC_HOR_FIN_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' ,'YYYY-MM-DD HH24.MI.SS' )) "+
    " OR  "+
    "(A.FEC_HOR_INI_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' , 'YYYY-MM-DD HH24.MI.SS' ) "+
    " AND A.FEC_HOR_INI_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' ,'YYYY-MM-DD HH24.MI.SS' )) "+
    " OR  "+
    "(A.FEC_HOR_FIN_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' , 'YYYY-MM-DD HH24.MI.SS' ) "+
    " AND A.FEC_HOR_FIN_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' , 'YYYY-MM-DD HH24.MI.SS' )) ) "+
    "AND A.COD_NODO_ASOCIADO = ? "+
    "UNION "+
    "SELECT NULL AS ID_INGE, "+
    " A.ID_INGE_INDISP AS ID_INDISP, "+
    " A.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
    " A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "+
    " (SELECT E.NOM_FUNCIONAL "+
    " FROM CENBDE_ELEMENTOS E "+
    " WHERE E.ID_SECUENCIAL_ELEMENTOS = D.cod_nodo_asociado) "+
    " AS grupo, "+
    "DECODE ( "+
    "(SELECT COUNT (*) "+
    " FROM CENOPE_PADI_INGE_INDISP "+
    " WHERE ID_INDISP = A.ID_INGE_INDISP), "+
    "0, '', "+
    "(SELECT P.EQ_AFECTADO "+
    " FROM CENOPE_PADI_INGE_INDISP P "+
    "WHERE P.ID_INDISP = A.ID_INGE_INDISP "+
    "AND P.VERSION = (SELECT MAX (K.VERSION) "+
    "FROM CENOPE_PADI_INGE_INDISP K "+
    "WHERE K.ID_INDISP = A.ID_INGE_INDISP))) "+
    "AS DES_EQUIPO_AFECT, "+
    "DECODE ( "+
    "(SELECT COUNT (*) "+
    " FROM CENOPE_PADI_INGE_INDISP "+
    " WHERE ID_INDISP = A.ID_INGE_INDISP), "+
    "0, A.DES_COMENTARIO, "+
    "(SELECT P.COMENTARIO "+
    " FROM CENOPE_PADI_INGE_INDISP P "+
    "WHERE P.ID_INDISP = A.ID_INGE_INDISP "+
    "AND P.VERSION = (SELECT MAX (K.VERSION) "+
    "FROM CENOPE_PADI_INGE_INDISP K "+
    "WHERE K.ID_INDISP = A.ID_INGE_INDISP))) "+
    "AS COMENTARIOS, "+
    "A.OPTIMIST_LOCK, "+
    "1 AS TIPO, "+
    "TRUNC (D.POT_NOMINAL, 2) AS POT_NOMINAL, "+
    "TRUNC (A.POT_DISPONIBLE, 2) AS POT_DISPONIBLE, "+
    "A.COD_USUARIO_ACT AS USUARIO, "+
    "A.FEC_HOR_ACT AS FECHA_MODIF "+
    "FROM CENOPE_INGE_INDISP A, "+
    "CENOPE_INGE_INCIDENCIAS I, "+
    "CENOPE_INGE_DETALLE D, "+
    "CENOPE_INGE_TRAMOS T "+
    "WHERE A.ID_INGE_TRAMOS = T.ID_INGE_TRAMOS "+
    "AND T.ID_INGE_INCIDENCIA = I.ID_INGE_INCIDENCIA "+
    "AND I.id_inge_incidencia = D.id_Inge_incidencia "+
    "AND A.IND_OK_OPSIS = 'S' "+
    "AND A.FEC_HOR_ACT IN "+
    "(SELECT MAX (G.FEC_HOR_ACT) "+
    "FROM CENOPE_INGE_INDISP G "+
    "WHERE A.COD_INDISP = G.COD_INDISP "+
    " AND G.COD_INGE_ESTADO_IND <> 'AI' "+
    "AND G.IND_OK_OPSIS = 'S') "+
    "AND  "+
    "((A.FEC_HOR_INI_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' , 'YYYY-MM-DD HH24.MI.SS' ) "+
    "AND A.FEC_HOR_FIN_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD')|| ' ' || '23:59 :59' , 'YYYY-MM-DD HH24.MI.SS' )) "+
    "OR  "+
    "(A.FEC_HOR_INI_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' , 'YYYY-MM-DD HH24.MI.SS' ) "+
    "AND A.FEC_HOR_FIN_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' ,'YYYY-MM-DD HH24.MI.SS' )) "+
    "OR  "+
    "(A.FEC_HOR_INI_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' ,'YYYY-MM-DD HH24.MI.SS' ) "+
    " AND A.FEC_HOR_INI_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' ,'YYYY-MM-DD HH24.MI.SS' )) "+
    " OR  "+
    "(A.FEC_HOR_FIN_TS >= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '00:00 :00' ,'YYYY-MM-DD HH24.MI.SS' ) "+
    " AND A.FEC_HOR_FIN_TS <= TO_DATE (to_char(? , 'YYYY-MM-DD') || ' ' || '23:59 :59' , 'YYYY-MM-DD HH24.MI.SS' ))) "+
    " AND I.COD_NODO_ASOCIADO = ?");
				// The four OR'd date tests in each branch keep a record that lies inside the given
				// day, covers it, starts in it or ends in it; for example one running from the
				// previous evening to noon of that day passes only the fourth test.
				bArrayExpected = false;
				String strFecha = (String)vQueryArgument.get(0);
				bArrayExpected = false;
				String strNodo = (String)vQueryArgument.get(1);
				bArrayExpected = false;
				// The patterns follow the placeholder order in the text: indices 0 to 7 and 9 to
				// 16 are the eight date slots of each branch, while 8 and 17 are the node
				// comparisons and stay a plain placeholder.
				ptSQL.setArgument(0,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(1,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(2,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(3,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(4,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(5,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(6,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(7,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(8,"?",1);
				bArrayExpected = false;
				ptSQL.setArgument(9,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(10,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(11,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(12,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(13,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(14,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(15,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(16,"TO_DATE(?, 'YYYY-MM-DD')",1);
				bArrayExpected = false;
				ptSQL.setArgument(17,"?",1);

				try{
                  	// A NotEnoughArgumentsException raised in this block is rethrown as an
                  	// SQLException, which execute reports as code -1.
                  	preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		  			preparedStatement.setMaxRows(0);
		  			// JDBC indexes start at 1, so 18 values are bound: positions 9 and 18 (i = 8
		  			// and i = 17) get the node, and the other sixteen get the same date string.
		  			for(int i = 0; i < 18; i++){
		  				if(i == 8 || i == 17)
		  					preparedStatement.setString(i + 1, strNodo);
		  				else
		  					preparedStatement.setString(i + 1, strFecha);
		  			}
        		} catch (NotEnoughArgumentsException neaex){
		  			throw new SQLException(neaex.toString());
        		}
    	} catch (java.lang.ClassCastException ex){
      		// bArrayExpected is false at every cast above, so a block that is not a Vector or a
      		// value that is not a String reports code 12, "A primitive value was expected".
      		throw new GcqsQuerySystemException(bArrayExpected?11:12,
                                               (bArrayExpected?"An array value":"A primitive value") +
                                               " was expected");
    	}
	}
    
    private boolean openConnections(){
    	boolean bOk = true;
    	strError = new String();
    	
        // With a caller-supplied connection this returns true without checks; an already held
        // pooled connection is reused rather than fetched again.
        if(bSetConnection == false){
          	try{
            	if(conndbcenope==null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_INGES_INDISP_MODIF");
    	  	} catch (Exception excp){
              	strError = strError  + 
                    		"Msg=" + excp.getMessage() + "\r\n"; 
               	bOk = false;
            }        
        }      

    	return bOk;
  	}
  	private boolean closeConnections(){
    	boolean bOk = true;
    	strError = new String();
    	
        // A caller-supplied connection is never released here; it stays open for the caller.
        if(bSetConnection == false){
          	try{
            	if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PADI_INGES_INDISP_MODIF",conndbcenope);
          	} catch (Exception excp){
            	strError = strError + 
                      		"Msg=" + excp.getMessage() + "\r\n"; 
            	bOk = false;
          	}        
          	// Cleared even after a failed release, so the same connection is not handed back
          	// twice.
          	conndbcenope = null;    
        }     

    	return bOk;
  	}
	private boolean executeQuerys() throws GcqsQuerySystemException{
    	try{
    		// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
    		// previous Vector in place, although its ResultSet was already closed with the old
    		// statement.
    		Vector vResultSetAux = new Vector(1);
    		Vector vResultSetQuery = new Vector(2);
    	
    		vResultSetQuery.add(0,"CENOPE_QRY_PADI_INGES_INDISP_MODIF");
    		vResultSetQuery.add(1,preparedStatement.executeQuery());
    		
    		vResultSetAux.add(0,vResultSetQuery);
    		vResultSet = vResultSetAux;
    	
    		return true;
    	} catch (SQLException sqlex){
    		throw new GcqsQuerySystemException(-1,sqlex.toString());
    	} catch (Exception ex){
    		// Any failure other than SQLException maps to code -2.
    		throw new GcqsQuerySystemException(-2,ex.toString());
    	}
  	}
}
