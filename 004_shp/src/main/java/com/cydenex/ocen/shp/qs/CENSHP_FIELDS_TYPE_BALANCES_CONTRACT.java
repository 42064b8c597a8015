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
 * Lists balance calculation rows joined with their configuration for one balance type and a date
 * range, under the name "CENSHP_FIELDS_TYPE_BALANCES_CONTRACT".
 */
public class CENSHP_FIELDS_TYPE_BALANCES_CONTRACT implements IExecutorMethod {
	private String          strError = null;
	private String          strMethodName = null;
	private Vector          vArguments = null;
	private Vector          vResultSet = null;
	private boolean			bSetConnection = false;
	private PreparedStatement  ps = null;
	private Pool refPool = Pool.getInstance ();
	private Connection conndbcenshp = null;

public void init(String strMethod, Vector vArgumentValues, long lUserId,
			 String strUserName, long lProfileId, String strLanguage,
			 String strCountry) {

	strMethodName = strMethod;
	vArguments = vArgumentValues;
	// We don't use any of the rest of the parameters
} // public void init (String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,

/* Esta función permitirá utilizar una conexión a la BBDD generada en la propia sesión.
 */
public void setConnection(Connection conn){
	// A null connection is ignored. After a connection is supplied, the caller owns it and the
	// pool is never touched.
	if ( conn != null ) {
		closeConnections();
		conndbcenshp = conn;
		bSetConnection = true;
	}
}

public Vector getMaxNumberOfRecords () {
	Vector vMaxNumberOfRecords;
	vMaxNumberOfRecords = new Vector (1);
	// One entry for the single query.
	vMaxNumberOfRecords . add (0, new Integer (0) );
	return vMaxNumberOfRecords;
} // public Vector getMaxNumberOfRecords ()

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	if (strQueryName.equals("CENSHP_FIELDS_TYPE_BALANCES_CONTRACT") )
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	throw new NameNotFoundException(13, strQueryName);
}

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

public Vector getResults() {
	return vResultSet;
} 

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
public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}


   // Execute con parametros de metodo y cursor.
public boolean execute(String strMethod,Vector vArgumentsParam,int nContextCursor) throws GcqsQuerySystemException {

	try {
		// The previous statement and pooled connection are released before the new arguments are
		// stored and prepared.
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
  
  // One block is expected, holding the type code, the from date and the to date.
  if ( vArguments . size () != 1 )
	throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");

  if ( !openConnections () ) {
	throw new SQLException (strError);
  }
  
  Vector vQueryArgument = null;

		vQueryArgument = (Vector)vArguments . get (0);
			// Dates are strings in YYYY-MM-DD form. TO_DATE rejects any other form when the query
			// runs.
			if ( vQueryArgument . size () != 3 )
				throw new GcqsQuerySystemException (1,"Invalid number of arguments");

    boolean bArrayExpected = false; 	
	try {
		// DISTINCT applies to the whole selected row, not only the parenthesised column. BETWEEN
		// includes both converted dates.
		ps = conndbcenshp.prepareStatement(
			"SELECT DISTINCT(A.id_gc_balance_config),   " +
			" 	 A.cod_cliente,   " +
			" 	 A.contrato,   " +
			" 	 B.total,   " +
			" 	 B.mascara   " +
			"FROM CENSHP_GC_BALANCE_CALCULOS A, CENSHP_GC_BALANCE_CONFIG B   " +
			"WHERE B.cod_tipo_balance IN ( DECODE ( ? , '0' , B.cod_tipo_balance , ? ) ) AND   " +
			"	 A.id_gc_balance_config = B.id_gc_balance_config   " +
			"	 AND FECHA BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD')   " +
			"ORDER BY A.id_gc_balance_config, A.cod_cliente, A.contrato", nContextCursor, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);

			bArrayExpected = false;
			// A non-String value raises ClassCastException, which is reported as code 12.
			// Positions 1 and 2 get the same type code for the DECODE, where '0' means every type.
			ps . setString ( 1,(String) vQueryArgument . get (0) );

			bArrayExpected = false;
			ps . setString ( 2,(String) vQueryArgument . get (0) );

			bArrayExpected = false;
			ps . setString ( 3,(String) vQueryArgument . get (1) );

			bArrayExpected = false;
			ps . setString ( 4,(String) vQueryArgument . get (2) );
	} catch ( ClassCastException ex ) {
		throw new GcqsQuerySystemException (
		    bArrayExpected ? 11: 12,
		    (bArrayExpected ? "An array value" : "A primitive value") +
			" was expected"
		);
	} // catch

} // private void prepare (int nContextCursor)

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
				conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_FIELDS_TYPE_BALANCES_CONTRACT");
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

	if ( !bSetConnection ) {

	    try {
		if ( conndbcenshp  != null )
		    refPool.freeConnection("dbcenshp", "CENSHP_FIELDS_TYPE_BALANCES_CONTRACT", conndbcenshp);
		} catch ( Exception excp ) {
		    strError += "Msg=" + excp.getMessage () + "\r\n";
		    bOk = false;
		} // catch
		
		conndbcenshp = null;
	 }

	return bOk;

} // private boolean closeConnections ()

/** Ejecuta la consulta preparada y guarda el ResultSet obtenido en vResultSet.
*/

private boolean executeQuerys () throws GcqsQuerySystemException {

	// Arguments were already bound in prepare, so this only runs the statement.
	try {
		Vector vResultSetAux = new Vector (1);
		Vector vResultSetQuery = new Vector (2);
			vResultSetQuery 	. add (0,"CENSHP_FIELDS_TYPE_BALANCES_CONTRACT");
			vResultSetQuery 	. add (1, ps.executeQuery ());
			vResultSetAux . add (0,vResultSetQuery);
		vResultSet = vResultSetAux;
		return true;
	} catch ( SQLException sqlex ) {
		throw new GcqsQuerySystemException (-1,sqlex.toString ());
	} catch ( Exception ex ) {
		throw new GcqsQuerySystemException (-2,ex.toString ());
	}
}

} // class CENSHP_FIELDS_TYPE_BALANCES_CONTRACT
