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
 * Runs two queries for one load, the load figures and the volumes per tank, published as
 * "CENSHP_FINAL_RESULTS" and "CENSHP_FINAL_RESULTS_TANKS".
 */
public class CENSHP_FINAL_RESULTS implements IExecutorMethod {
	private String          strError = null;
	private String          strMethodName = null;
	private Vector          vArguments = null;
	private Vector          vResultSet = null;
	private boolean			bSetConnection = false;
	private PreparedStatement  ps = null;
	private PreparedStatement  psTanks = null;
	private Pool refPool = Pool.getInstance ();
	private Connection conndbcenshp = null;

public void init(String strMethod, Vector vArgumentValues, long lUserId,
			 String strUserName, long lProfileId, String strLanguage, String strCountry) {

	strMethodName = strMethod;
	vArguments = vArgumentValues;
	// We don't use any of the rest of the parameters
} // public void init (String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,

/* Esta función permitirá utilizar una conexión a la BBDD generada en la propia sesión.
 */
public void setConnection(Connection conn){
	// A null connection is ignored. A supplied connection stays owned by the caller and is never
	// returned to the pool.
	if ( conn != null ) {
		closeConnections();
		conndbcenshp = conn;
		bSetConnection = true;
	}
}


public Vector getMaxNumberOfRecords () {
	Vector vMaxNumberOfRecords;
	// Two entries, one per query, in the order of vResultSet.
	vMaxNumberOfRecords = new Vector (2);
	vMaxNumberOfRecords . add (0, new Integer (0) );
	vMaxNumberOfRecords . add (1, new Integer (0) );
	return vMaxNumberOfRecords;
} // public Vector getMaxNumberOfRecords ()

public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
	// Names map to positions: the main results are at index 0 and the tanks at index 1. Both need
	// a prior successful execute.
	if (strQueryName.equals ("CENSHP_FINAL_RESULTS") )
		return (ResultSet) ( ( Vector ) vResultSet . get (0) ) . get (1);
	if (strQueryName.equals("CENSHP_FINAL_RESULTS_TANKS") )
		return (ResultSet) ( ( Vector ) vResultSet . get (1) ) . get (1);
	throw new NameNotFoundException (13, strQueryName);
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

	// psTanks is closed even if closing ps failed. strError collects one line per failure.
	try {
		if ( psTanks != null )
			psTanks.close ();
	} catch ( SQLException sqlex ) {
		strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode
			() +
				", State=" + sqlex.getSQLState () + "\r\n";
		bError = true;
	} // catch
	psTanks = null;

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
public boolean execute (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}


   // Execute con parametros de metodo y cursor.
public boolean execute (String strMethod,Vector vArgumentsParam,int nContextCursor) throws GcqsQuerySystemException {

	try {
		// Everything from the previous run is released before the new arguments are stored,
		// because prepare reads them.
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

	// Two blocks are expected: block 0 for the main query and block 1 for the tanks query. Each
	// must hold one value, and nothing checks that they name the same load.
	if ( vArguments . size () != 2 )
		throw new GcqsQuerySystemException (6,
			"Arguments blocks and number queries do not match"
		);

	if ( !openConnections () )
		throw new SQLException (strError);

	// CENSHP_PROCESO_CARGA is joined twice. The F_AD='D' row supplies the boil-off figures and the
	// F_AD='A' row supplies the cooldown. A load missing either row returns no rows.
	// plant_accuracy is always the constant 1.
	ps = conndbcenshp.prepareStatement ("SELECT CAR.volumen_medido AS measured_volume , "+
		   " 	 PRO.BOIL_OFF_HHV AS boil_off_hhv ,  "+
		   " 	 PRO.BOIL_OFF_DENSIDAD AS boil_off_density ,  "+
		   " 	 CAR.boil_off_retornado as boil_off_returned ,  "+
		   " 	 CAR.lng_consumido as lng_consumed ,  "+
		   " 	 CAR.consumo_energia as energy_consumed ,  "+
		   " 	 CAR.lng_densidad AS lng_avg_densitty ,  "+
		   " 	 CAR.lng_hhv AS lng_avg_hhv ,  "+
		   " 	 CAR.masa as mass ,  "+
		   " 	 CAR.energia as energy ,  "+
		   " 	 1 AS plant_accuracy ,  "+
		   " 	 CAR.condiciones_ref , "+
		   "  CAR.cargo , "+
		   " 	 round ( AFT_PRO.cooldown_masa ) cooldown , "+
		   " 	 CAR.wobbe ,  "+
		   " 	 round ( CAR.masa_final ) final_mass , "+
		   " 	 round ( CAR.energia_final ) final_energy  "+
		   "FROM CENSHP_CARGA CAR , "+
		   " 	 CENSHP_PROCESO_CARGA PRO , "+
		   " 	 CENSHP_PROCESO_CARGA AFT_PRO  "+
		   "WHERE CAR.ID_CARGA =?  "+
		   " 	 AND PRO.ID_CARGA=CAR.ID_CARGA  "+
		   " 	 AND AFT_PRO.ID_CARGA=CAR.ID_CARGA	 "+
		   " 	 AND PRO.F_AD='D'  "+
		   " 	 AND AFT_PRO.F_AD='A'", nContextCursor, ResultSet.CONCUR_READ_ONLY);
	ps.setMaxRows 		 (0); // Sin limite de filas

	Vector vQueryArgument = null;

		// The tanks id is bound here as a string. The main query's id is bound later, in
		// executeQuerys.
		vQueryArgument = (Vector) vArguments . get (1);
			if ( vQueryArgument . size () != 1 )
				throw new GcqsQuerySystemException (1,"Invalid number of arguments");
		
		boolean bArrayExpected = false;
		try {
			// GROUP BY works like DISTINCT here: a tank with two different volume values yields
			// two rows.
			psTanks = conndbcenshp.prepareStatement (
			"select id_tanque , "+
			" 	 dif_volumen_ad AS VOLUMEN_CARGADO  "+
			"FROM CENSHP_CARGA_TANQUE  "+
			"where id_carga= ?  "+
			"and f_ad='D'  "+
			"group by id_tanque , dif_volumen_ad", nContextCursor, ResultSet.CONCUR_READ_ONLY);
			psTanks.setMaxRows 		 (0); // Sin limite de filas

			bArrayExpected = false;
			// A non-String value raises ClassCastException, which is reported as code 12.
			psTanks . setString (1,(String) vQueryArgument . get (0));
			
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
				conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_FINAL_RESULTS");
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
		    refPool.freeConnection("dbcenshp", "CENSHP_FINAL_RESULTS", conndbcenshp);
		} catch ( Exception excp ) {
		    strError += "Msg=" + excp.getMessage () + "\r\n";
		    bOk = false;
		} // catch
		
		conndbcenshp = null;
	 }

	return bOk;

} // private boolean closeConnections ()

/** Asigna el identificador de carga, ejecuta las dos consultas preparadas y
*	guarda los ResultSet obtenidos en vResultSet.
*/

private boolean executeQuerys () throws GcqsQuerySystemException {

	try {
		Vector vResultSetAux = new Vector (2);

		Vector vQueryArgument = null;	

		vQueryArgument = (Vector)vArguments . get (0);
		if ( vQueryArgument . size () != 1 )
			throw new GcqsQuerySystemException (1,"Invalid number of arguments");
		// The id is parsed as a Double and truncated, so both "12.0" and "12.9" bind 12. A
		// non-numeric or null value ends up as code -2.
		ps.setLong ( 1,
		 new Double ((String) vQueryArgument . get (0)) . longValue () );
					Vector vResultSetQuery = new Vector (2);
			vResultSetQuery 	. add (0,"CENSHP_FINAL_RESULTS");
			// The main query runs first. If it fails, the tanks query is not run and vResultSet
			// keeps its old value.
			vResultSetQuery 	. add (1, ps.executeQuery ());
			vResultSetAux . add (0,vResultSetQuery);

			Vector vTanksResultSetQuery = new Vector (2);
			vTanksResultSetQuery 	. add (0,"CENSHP_FINAL_RESULTS_TANKS");
			vTanksResultSetQuery 	. add (1, psTanks.executeQuery ());
			vResultSetAux . add (1, vTanksResultSetQuery);

		// Set only after both queries succeed, so getResultSet never sees one half of a run.
		vResultSet = vResultSetAux;

		return true;

	} catch ( SQLException sqlex ) {
		throw new GcqsQuerySystemException (-1,sqlex.toString ());
	} catch ( Exception ex ) {
		throw new GcqsQuerySystemException (-2,ex.toString ());
	}

}

} // class CENSHP_FINAL_RESULTS
