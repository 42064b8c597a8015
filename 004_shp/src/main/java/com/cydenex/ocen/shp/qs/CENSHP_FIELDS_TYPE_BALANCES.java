package com.cydenex.ocen.shp.qs;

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
 * Runs one query over CENSHP_GC_BALANCE_CONFIG filtered by balance type and publishes its
 * ResultSet under the name "CENSHP_FIELDS_TYPE_BALANCES".
 */
public class CENSHP_FIELDS_TYPE_BALANCES implements IExecutorMethod {
	private String          strError = null;
	private String          strMethodName = null;
	private Vector          vArguments = null;
	private Vector          vResultSet = null;
	private boolean            bSetConnection = false;
	private String          strLanguageUser = null;
	private PreparedStatement  ps = null;
	private Pool refPool = Pool.getInstance ();
	private Connection conndbcenshp = null;

public void init (String strMethod,Vector vArgumentValues,long lUserId,
				  String strUserName,long lProfileId,String strLanguage,
				  String strCountry) {

	strMethodName = strMethod;
	// A null strLanguage throws here. The upper-cased value replaces every "LAN_i18N" in the query
	// text.
	strLanguageUser = strLanguage.toUpperCase ();
	vArguments = vArgumentValues;
	// We don't use any of the rest of the parameters
} // public void init (String strMethod,Vector vArgumentValues,lon 

/* Esta función permitirá utilizar una conexión a la BBDD generada en la propia sesión.
 */
public void setConnection(Connection conn){
	// A null connection is ignored. Once a connection is supplied, bSetConnection stays true, so
	// the pool is never used again and the caller keeps ownership.
	if ( conn != null ) {
		closeConnections();
		conndbcenshp = conn;
		bSetConnection = true;
	}
}

public Vector getMaxNumberOfRecords () {

	Vector vMaxNumberOfRecords;


	vMaxNumberOfRecords = new Vector (1);

	// One entry per query, in the same order as vResultSet.
	vMaxNumberOfRecords . add (0, new Integer (0) );



	return vMaxNumberOfRecords;

} // public Vector getMaxNumberOfRecords ()

public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
	// Valid only after a successful execute. Before that, vResultSet is still null.
	if ( strQueryName . equals ("CENSHP_FIELDS_TYPE_BALANCES") )
		return (ResultSet) ( ( Vector ) vResultSet . get (0) ) . get (1);

	throw new NameNotFoundException (13,strQueryName);
} // public ResultSet getResultSet (String strQueryName)

/** Si se llama a getResults solo mientras que se esta iterando sobre los
	resultados, en otro caso el resultado podria no estar actualizado.
	@return un objeto Vector conteniendo los objetos ResultSet generados
		de la ejecución dinamica. Use getResultSet con el nombre dado para
		referirse a los resultados. Existe la posibilidad de que no se tenga
		que realizar iteración sobre los datos y con los datros obtenidos ya
		se pueda realizar el proceso que se esta intentando hacer. En este
		caso solo se debera llamar una vez a esta función y después el recolector
		automatico (GC) destruira el objeto Vector.
*/

public Vector getResults () {
	return vResultSet;
} // public Vector getResults ()

/** Cierra los Statements asociados a los ResultSet que se generaron
	después de la llamada a execute.
*/

public void closeStatements () throws SQLException {

	strError = new String ();

	boolean bError = false;

	try {
		if ( ps != null )
			ps.close ();
	} catch ( SQLException sqlex ) {
		strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode
			() +
				", State=" + sqlex.getSQLState () + "\r\n";
		bError = true;
	} // catch
	ps = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections ();
	strError = strStmtError + strError;
	if ( bError || !bConnOk )
		throw new SQLException (strError);

} // public void closeStatements () throws SQLException

   // Execute sin parametro de cursor; usa TYPE_FORWARD_ONLY (1003)
public boolean execute() throws GcqsQuerySystemException{
  return execute(ResultSet.TYPE_FORWARD_ONLY);
}

   // Execute con parametro de cursor
public boolean execute(int nContextCursor) throws GcqsQuerySystemException{
  
  // Reuses the arguments given to init and closes an earlier statement first.
  try {
     closeStatements ();
     prepare(nContextCursor);
     return executeQuerys();
  } catch ( GcqsQuerySystemException ex ) {
     throw ex;
  } catch ( SQLException ex ) {
     throw new GcqsQuerySystemException (-1,ex.toString ());
  }
} 

   // Execute con parametros de metodo
public boolean execute (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}


   // Execute con parametros de metodo y cursor.
public boolean execute (String strMethod,Vector vArgumentsParam,int nContextCursor) throws GcqsQuerySystemException {

	try {
		closeStatements ();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nContextCursor);
		return executeQuerys ();
	} catch ( GcqsQuerySystemException ex ) {
		throw ex;
	} catch ( SQLException ex ) {
		throw new GcqsQuerySystemException (-1,ex.toString ());
	}

} // public boolean execute (String strMethod,Vector vArgumentsParam,int nContextCursor)

private void prepare(int nContextCursor) throws SQLException, GcqsQuerySystemException {
  
  // With DECODE, an argument of '0' compares cod_tipo_balance with itself, so every row with a
  // non-null type is returned. Any other value, such as '3', keeps only that type. Both
  // placeholders get the same value.
  String sQuery =
	"SELECT id_gc_balance_config, "+
	"  descripcion, "+
	"  cod_formula, "+
	"  posicion_balance, "+
	"  visible, "+
	"  optimist_lock, "+
	"  total, "+
	"  nivel_dependencia, "+
	"  mascara, "+
	"  decimales, "+
	"  por_contrato, "+
	"  desglose, "+
	"  infraestructura, "+
	"  punto_conex, "+
	"  cod_tipo_balance , "+
	"  mostrar_excel "+
	"  FROM CENSHP_GC_BALANCE_CONFIG "+
	"  WHERE cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) ) "+
	"  ORDER by posicion_balance";

   // Exactly one argument block is accepted, because there is one query.
   if ( vArguments . size () != 1 )
	throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");

  if ( !openConnections () )
	throw new SQLException (strError);
  
  sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
  
  ps = conndbcenshp.prepareStatement(sQuery, nContextCursor, ResultSet.CONCUR_READ_ONLY);
  // A limit of 0 means no row limit.
  ps.setMaxRows(0); // Sin limite de filas

} // private void prepare (int nContextCursor)

/**
 * Replaces every non-overlapping occurrence, left to right. For example, ("a LAN_i18N b",
 * "LAN_i18N", "ES") gives "a ES b".
 */
public static String replaceLanguage(
    String aInput, String aOldPattern, String aNewPattern) {
    
    // An empty pattern would match at startIdx forever without advancing, so the input is returned
    // unchanged.
    if (aOldPattern.equals(""))
	return aInput;
    
    StringBuffer result = new StringBuffer();
    
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Moving past the match means inserted text is never scanned again.
      startIdx = idxOld + aOldPattern.length();
    }
    
    result.append(aInput.substring(startIdx));
    return result.toString();
    
}
  
  /**
	@return true si todas las conexiones se abrieron, false en otro caso.
	@see #closeConnections
*/

private boolean openConnections () {

	boolean bOk = true;
	
	strError = new String ();

	if ( !bSetConnection ) {

			try {
			    if (conndbcenshp  == null) {
				// The pool key and requester name must match the ones passed to freeConnection.
				conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_FIELDS_TYPE_BALANCES");
			    }
			} catch ( Exception excp ) {
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			} // catch

	 }

	return bOk;

} // private boolean openConnections ()

/**
	@return true si todas las conexiones se cerraron, false en otro caso.
	@see #openConnections
*/

private boolean closeConnections () {

	boolean bOk = true;

	strError = new String ();

	// A supplied connection is left open for its owner.
	if ( !bSetConnection ) {

	    try {
		if ( conndbcenshp  != null )
		    refPool.freeConnection("dbcenshp", "CENSHP_FIELDS_TYPE_BALANCES", conndbcenshp);
		} catch ( Exception excp ) {
		    strError += "Msg=" + excp.getMessage () + "\r\n";
		    bOk = false;
		} // catch
		
		// Cleared even if freeing failed, so the next open takes a fresh pooled connection.
		conndbcenshp = null;
    }

	return bOk;

} // private boolean closeConnections ()

/** Asigna los argumentos, ejecuta la consulta preparada y guarda el
*	ResultSet obtenido en vResultSet.
*/

private boolean executeQuerys () throws GcqsQuerySystemException {

	try {

		Vector vResultSetAux = new Vector (1);


		Vector vQueryArgument = null;	

		// The block must hold exactly one String. Any other type ends up as error code -2.
		vQueryArgument = (Vector)vArguments . get (0);
			if ( vQueryArgument . size () != 1 )
				throw new GcqsQuerySystemException (1,"Invalid number of arguments");
		ps.setString (1,(String) vQueryArgument . get (0));
			ps.setString (2,(String) vQueryArgument . get (0));

		Vector vResultSetQuery = new Vector (2);

			vResultSetQuery 	. add (0,"CENSHP_FIELDS_TYPE_BALANCES");

			// The ResultSet remains usable until closeStatements closes ps, which also closes it.
			vResultSetQuery 	. add (1, ps.executeQuery ());

			vResultSetAux . add (0,vResultSetQuery);

		// Replaced only after the query succeeds, so a failure leaves the previous results in
		// place.
		vResultSet = vResultSetAux;

		return true;

	} catch ( SQLException sqlex ) {
		throw new GcqsQuerySystemException (-1,sqlex.toString ());
	} catch ( GcqsQuerySystemException ex ) {
		throw ex;
	} catch ( Exception ex ) {
		throw new GcqsQuerySystemException (-2,ex.toString ());
	}

}

} // class CENSHP_FIELDS_TYPE_BALANCES
