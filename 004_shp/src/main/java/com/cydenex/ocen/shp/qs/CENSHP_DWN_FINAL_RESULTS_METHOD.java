package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_DWN_FINAL_RESULTS_METHOD implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	private boolean bSetConnection = false;
	private PreparedStatement psFinalResults = null;
	private PreparedStatement psCompos = null;
	private PreparedStatement psTanks = null;
	private PreparedStatement psPrecisionUnit = null;
	private PreparedStatement psStatusEntity = null;
	// CONECTION
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenshp = null;

	/* The framework calls this methods passing the method name and the vector of arguments received from the
	   applet or caller class. As well, the user information is supplied.
	*/
	public void init ( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {	
		strMethodName = strMethod ;

        // Save arguments
        vArguments = vArgumentValues;
	}

	public void setConnection (java.sql.Connection conn) {
		//Allow external connection, closing a
		//previous one if exists.
		if (conn != null) {
			// Runs while bSetConnection is still false, so a connection taken from the pool is
			// returned before the external one replaces it. A null argument is ignored and keeps
			// the current connection.
			closeConnections();
			conndbcenshp = conn ;
			// From here on the pool is never asked for or given back a connection. The caller owns
			// closing it.
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		// One zero per query, in the same order as the result sets.
		Vector vMaxNumberOfRecords = new Vector(5);
		// It is not used in this method
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/* This method can be used to get information related to each result set.
	   The queryName parameter specifies the result set to be returned.
	   If the queryName is not valid NameNotFoundException must be thrown
	*/
	public java.sql.ResultSet getResultSet(String queryName) throws NameNotFoundException {
		 // Indices 0 to 4 follow the insertion order in executeQuerys. vResultSet stays null until
		 // an execute call succeeds, so calling this first fails.
		 if (queryName.equals("CENSHP_DWN_FINAL_RESULTS_QUERY")) {
		     return  ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		 }
		 else if (queryName.equals("CENSHP_DWN_COMPOS_QUERY")) {
	         return ((ResultSet) ((Vector) vResultSet.get(1)).get(1));
		 }
		 else if (queryName.equals("CENSHP_DWN_FINAL_RESULTS_TANKS")) {
	         return ((ResultSet) ((Vector) vResultSet.get(2)).get(1));
		 }
		 else if (queryName.equals("CENSHP_PRECISION_UNIT")) {
	         return ((ResultSet) ((Vector) vResultSet.get(3)).get(1));
		 }
		 else if (queryName.equals("CENSHP_STATUS_ENTITY")) {
	         return ((ResultSet) ((Vector) vResultSet.get(4)).get(1));
		 }
		 
		 else {
		     throw new NameNotFoundException(13, queryName);
			}
	}


    /*
       This method does the queries. Stores the information in an internal variable
       and defines if the queries were performed successfully
    */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

    /*
       This method does the queries. Stores the information in an internal variable
       and defines if the queries were performed successfully
    */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// closeStatements releases the statements of any previous run before prepare replaces
			// them.
			closeStatements();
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

	/* Prepares and executes the queries with the given method name and arguments.
	*/
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	/* Prepares and executes the queries with the given method name and arguments.
	*/
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the statements also closes their earlier result sets and, for a pooled
			// connection, frees it. prepare then obtains a fresh one.
			closeStatements(); 
			  strMethodName = strMethod;
			  vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
		    throw ex;
		} catch (SQLException ex) {
		    throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		// Return the results
		return vResultSet;
	}

	/*This method releases the resources used by the object.
	  Throws an SQLException if some error happens on the closing*/
	public void closeStatements() throws java.sql.SQLException	{
	    strError = new String();
		boolean bError=false;
		SQLException sqlex;
		try {
			  // Each close has its own try, so one failure does not skip the others. Every field
			  // is nulled either way, so the next prepare starts clean.
			  if (psFinalResults != null) psFinalResults.close();
		} catch (SQLException ex) {
			sqlex = ex;
			strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode()+ ", State="+ sqlex.getSQLState() +"\r\n";
			bError=true;
		}
		psFinalResults = null;
        try {
		  if (psCompos != null) psCompos.close();
		} catch (SQLException ex) {
			sqlex = ex;
			strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode()+ ", State="+ sqlex.getSQLState() +"\r\n";
			bError=true;
		}
		psCompos = null;
		try {
              if (psTanks != null) psTanks.close();
		} catch (SQLException ex) {
			sqlex = ex;
			strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode()+ ", State="+ sqlex.getSQLState() +"\r\n";
			bError=true;
			}
		psTanks = null;
		try {
			if (psPrecisionUnit != null) psPrecisionUnit.close();
	    } catch (SQLException ex) {
			sqlex = ex;
			strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode()+ ", State="+ sqlex.getSQLState() +"\r\n";
			bError=true;
	    }
		psPrecisionUnit = null;
		try {
			if (psStatusEntity != null) psStatusEntity.close();
	    } catch (SQLException ex) {
			sqlex = ex;
			strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode()+ ", State="+ sqlex.getSQLState() +"\r\n";
			bError=true;
	    }
		psStatusEntity = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
		
		return;
	}

	private void prepare (int nBrowseMode) throws SQLException , GcqsQuerySystemException {
		// Number of argument blocks must match the number of queries
		if(vArguments.size()!=5) {
			GcqsQuerySystemException ex = new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
			throw ex;
		}
	    // The pool message becomes an SQLException, which execute turns into code -1.
	    if (!openConnections()) throw new SQLException (strError);
		// Six placeholders, all bound to the same discharge id in executeQuerys: five in the
		// per-column subqueries and one in the main WHERE. A placeholder added here needs another
		// setLong there, or executeQuery fails on an unbound parameter.
		psFinalResults = conndbcenshp.prepareStatement( "SELECT DES.CARGO,   "+
"\t ( SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE=ID_BUQUE ) AS BUQUE ,   "+
"\t ( SELECT V_PAIS.DESCRIPCION FROM CENBDT_V_PAISES V_PAIS WHERE V_PAIS.CODIGO=PAIS ) AS PAIS ,   "+
"\t ( SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO=PUERTO ) AS PUERTO ,   "+
"\t ( SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO=DES.ESTADO ) AS ESTADO ,   "+
"\t ( SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='A' ) AS LOAD_START_DATE,   "+
"\t ( SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='D' ) AS LOAD_END_DATE,   "+
"\t ROUND(DES.BOIL_OFF_RETORNADO , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=24)) AS BOIL_OFF_RETORNADO,   "+
"\t ROUND(DES.BOIL_OFF_DENSIDAD , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=26)) AS BOIL_OFF_DENSIDAD,   "+
"\t ROUND(DES.BOIL_OFF_VOLUMEN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=28)) AS BOIL_OFF_VOLUMEN,   "+
"\t ROUND(DES.BOIL_OFF_ENERGIA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=30)) AS BOIL_OFF_ENERGIA,   "+
"\t ROUND(DES.CONSUMO_VOLUMEN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=46)) AS CONSUMO_VOLUMEN,   "+
"\t ROUND(DES.CONSUMO_ENERGIA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=48)) AS CONSUMO_ENERGIA,   "+
"\t ROUND(DES.LNG_HHV , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=18)) AS LNG_HHV,   "+
"\t ROUND(DES.LNG_HHV_MJ_M3 , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=20)) AS LNG_HHV_MJ_M3,   "+
"\t ROUND(DES.LNG_DENSIDAD , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=22)) AS LNG_DENSIDAD,   "+
"\t ROUND(DES.WOBBE , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=34)) AS WOBBE,    "+
"\t ROUND(DES.MASA, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=42)) AS MASA,   "+
"\t ROUND(DES.ENERGIA, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=44)) AS ENERGIA,   "+
"\t ROUND(DES.MASA2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=42)) AS MASA2,   "+
"\t ROUND(DES.ENERGIA2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=44)) AS ENERGIA2,   "+
"\t ROUND(DES.VOLUMEN, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=40)) AS VOLUMEN ,   "+
"\t ROUND(DES.MASA_FINAL , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=50)) AS MASA_FINAL,   "+
"\t ROUND(DES.ENERGIA_FINAL , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=52)) AS ENERGIA_FINAL,   "+
"\t (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='A' ) AS MEDIA_TEMP_LIQUIDO,   "+
"\t ROUND(DES.K1, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=36)) AS K1,   "+
"\t ROUND(DES.K2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=38)) AS K2,   "+
"\t (SELECT FECHA_PLANCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='A' ) AS FECHA_INI_PLANCHA,   "+
"\t (SELECT FECHA_PLANCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='D' ) AS FECHA_FIN_PLANCHA,    "+
"ROUND(DES.BOIL_OFF_RETORNADO_KW_KG , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=24)) AS BOIL_OFF_RETORNADO_KW_KG,    "+
"PRO.UNIDAD_CONSUMO AS UNIDAD_BOIL_OFF_RETORNADO "+
"  FROM CENSHP_DESCARGA DES,    "+
"CENSHP_PROCESO_DESCARGA PRO "+
"  WHERE DES.ID_DESCARGA=?  "+
"  AND DES.ID_DESCARGA =+ PRO.ID_DESCARGA  "+
"  AND PRO.F_AD = 'A'" , nBrowseMode , ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit.
		psFinalResults.setMaxRows(0);

		psCompos = conndbcenshp.prepareStatement( "SELECT PI.COD_CARGA , PI.F_LNG_BOIL , PI.COD_COMP , PI.DES_COMP , PI.VALOR , PI.ID_PI "+
"  FROM CENSHP_DATOS_PI PI ,   "+
"\t CENSHP_PROCESO_DESCARGA DES "+
"  WHERE PI.COD_CARGA=? "+
"  AND\t DES.ID_DESCARGA=PI.COD_CARGA "+
"  AND DES.F_AD='D' "+
"  AND PI.F_MEDIA=? "+
"  ORDER BY PI.ID_PI" , nBrowseMode , ResultSet.CONCUR_READ_ONLY);

		psCompos.setMaxRows(0);

		// DECODE counts 'A' rows as positive and every other F_AD as negative, so a tank with an
		// 'A' row of 100 and a 'D' row of 30 reports 70.
		psTanks = conndbcenshp.prepareStatement( "SELECT ID_TANQUE , SUM ( VOLUMEN * ( DECODE ( F_AD , 'A' , 1 , -1 ) ) ) AS VOLUMEN_CARGADO "+
"  FROM CENSHP_DESCARGA_TANQUE "+
"  WHERE ID_DESCARGA = ? "+
"  GROUP BY ID_TANQUE" , nBrowseMode , ResultSet.CONCUR_READ_ONLY);

		psTanks.setMaxRows(0);

		//Validate and prepare the argument
		Vector vPrecisionArgument =(Vector) vArguments.get(3);
		if (vPrecisionArgument.size()!=1) {
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}

		//For resolving ambibuity and show in the error message
		boolean bArrayExpected = false;
		try {
			// The flag is already true when the cast runs, so a block 3 element that is not a
			// String[] reports code 11.
			bArrayExpected = true;
			String[] astrPrecision = (String[]) vPrecisionArgument.get(0);
			if (astrPrecision.length==0) {
			    throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			}

			// One placeholder per array element, so three ids give "IN (?, ?, ?)". An empty array
			// is rejected above because it would produce "IN ( )", which is not valid SQL.
			StringBuffer sbPrecisionQuery = new StringBuffer("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA   FROM CENSHP_CFG_PRECISION   WHERE ID_PREC IN (");
			for (int i = 0; i < astrPrecision.length; i++) {
				sbPrecisionQuery.append(i > 0 ? ", ?" : "?");
			}
			sbPrecisionQuery.append(" )");
            //Create the prepared statement with one placeholder per array value
			psPrecisionUnit = conndbcenshp.prepareStatement(sbPrecisionQuery.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psPrecisionUnit.setMaxRows(0);
			for (int i = 0; i < astrPrecision.length; i++) {
				psPrecisionUnit.setString(i + 1, astrPrecision[i]);
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value")+" was expected") ;
		}

		psStatusEntity = conndbcenshp.prepareStatement( "SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   FROM CENSHP_ESTADOS   WHERE ENTIDAD = ?" , nBrowseMode , ResultSet.CONCUR_READ_ONLY);

		psStatusEntity.setMaxRows(0);

	}
	/**
	 * Open the connection to db , if a previous manual connection was not set.
	 */
    private boolean openConnections() {
	  boolean bOk = true;
	  // Clears messages left by an earlier close, so strError only describes this attempt.
	  strError = new String();

	  if (!bSetConnection) {
 	    // dbcenshp.
		try {
		   //If the connection is already open , do nothing.
		   if (conndbcenshp == null)
		     conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DWN_FINAL_RESULTS_METHOD");
		} catch (Exception excp) {
		  strError += "Msg="+ excp.getMessage() + "\r\n";
		  bOk = false;
		}
	  }

	  return (bOk);
	}

	/**
	 * Close the connections, if they weren't set.
	 */
    private boolean closeConnections () {
	  boolean bOk = true;
	  strError = new String();

      // If the connections was set by other object, don't close it here.
      if (!bSetConnection) {

  	    // dbcenshp.
		try {
		   if (conndbcenshp != null)
		     refPool.freeConnection("dbcenshp", "CENSHP_DWN_FINAL_RESULTS_METHOD", conndbcenshp);
		} catch (Exception excp) {
		  strError += "Msg="+ excp.getMessage() + "\r\n";
		  bOk = false;
		}

		// Nulled even when freeConnection throws, so a failed release is not retried.
		conndbcenshp = null;
 	  }

      return bOk;
    }

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Arreglo para almacenar el resultado de las consultas.
			Vector vResultSetAux = new Vector(5);

		//Validate and prepare the argument
		Vector vFinalResultsArgument =(Vector) vArguments.get(0);
		if (vFinalResultsArgument.size()!=1) {
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}
           { // Call with the expected argument type in order to resolve ambiguity
           // The id arrives as a String and goes through Double, so any fraction is truncated
           // ("1234.9" becomes 1234). Non-numeric text throws NumberFormatException and a null
           // throws NullPointerException; both reach the final catch and become code -2.
           psFinalResults.setLong(1, new Double ((String)vFinalResultsArgument.get(0)).longValue() );
		}

		{ // Call with the expected argument type in order to resolve ambiguity
           psFinalResults.setLong(2, new Double ((String)vFinalResultsArgument.get(0)).longValue() );
		}

		{ // Call with the expected argument type in order to resolve ambiguity
           psFinalResults.setLong(3, new Double ((String)vFinalResultsArgument.get(0)).longValue() );
		}

		{ // Call with the expected argument type in order to resolve ambiguity
           psFinalResults.setLong(4, new Double ((String)vFinalResultsArgument.get(0)).longValue() );
		}

		{ // Call with the expected argument type in order to resolve ambiguity
           psFinalResults.setLong(5, new Double ((String)vFinalResultsArgument.get(0)).longValue() );
		}

		{ // Call with the expected argument type in order to resolve ambiguity
           psFinalResults.setLong(6, new Double ((String)vFinalResultsArgument.get(0)).longValue() );
		}

		//For multiple result sets management and keep the correlation between query and result , we use a Vector too.
		Vector vFinalResultsQuery = new Vector(2);
		vFinalResultsQuery.add( 0 , "CENSHP_DWN_FINAL_RESULTS_QUERY");
		vFinalResultsQuery.add( 1 ,  psFinalResults.executeQuery());
		vResultSetAux.add( 0 , vFinalResultsQuery);

//Validate and prepare the argument
Vector vComposArgument =(Vector) vArguments.get(1);
if (vComposArgument.size()!=2) {
	throw new GcqsQuerySystemException(1, "Invalid number of arguments");
}
    { // Call with the expected argument type in order to resolve ambiguity
    psCompos.setString(1, (String)vComposArgument.get(0));

	}

    { // Call with the expected argument type in order to resolve ambiguity
    psCompos.setString(2, (String)vComposArgument.get(1));

	}

//For multiple result sets management and keep the correlation between query and result , we use a Vector too.
Vector vComposQuery = new Vector(2);
vComposQuery.add( 0 , "CENSHP_DWN_COMPOS_QUERY");
vComposQuery.add( 1 ,  psCompos.executeQuery());
vResultSetAux.add( 1 , vComposQuery);

//Validate and prepare the argument
Vector vTanksArgument =(Vector) vArguments.get(2);
if (vTanksArgument.size()!=1) {
	throw new GcqsQuerySystemException(1, "Invalid number of arguments");
}
    { // Call with the expected argument type in order to resolve ambiguity
    // Same String-through-Double conversion as the final results id, with the same truncation and
    // -2 failure codes.
    psTanks.setLong(1, new Double ((String)vTanksArgument.get(0)).longValue() );

	}

//For multiple result sets management and keep the correlation between query and result , we use a Vector too.
Vector vTanksQuery = new Vector(2);
vTanksQuery.add( 0 , "CENSHP_DWN_FINAL_RESULTS_TANKS");
vTanksQuery.add( 1 ,  psTanks.executeQuery());
vResultSetAux.add( 2 , vTanksQuery);

//For multiple result sets management and keep the correlation between query and result , we use a Vector too.
Vector vPrecisionQuery = new Vector(2);
vPrecisionQuery.add( 0 , "CENSHP_PRECISION_UNIT");
vPrecisionQuery.add( 1 ,  psPrecisionUnit.executeQuery());
vResultSetAux.add( 3 , vPrecisionQuery);

//Validate and prepare the argument
Vector vStatusArgument =(Vector) vArguments.get(4);
if (vStatusArgument.size()!=1) {
	throw new GcqsQuerySystemException(1, "Invalid number of arguments");
}
           { // Call with the expected argument type in order to resolve ambiguity
           // A non-String element throws ClassCastException, which the final catch turns into code
           // -2.
           psStatusEntity.setString(1, (String)vStatusArgument.get(0));

		}

		//For multiple result sets management and keep the correlation between query and result , we use a Vector too.
		Vector vStatusQuery = new Vector(2);
		vStatusQuery.add( 0 , "CENSHP_STATUS_ENTITY");
		vStatusQuery.add( 1 ,  psStatusEntity.executeQuery());
		vResultSetAux.add( 4 , vStatusQuery);

// Add to the result set.
	vResultSet = vResultSetAux;
   return true;

} catch (SQLException sqlex) {
	throw new GcqsQuerySystemException(-1, sqlex.toString());
} catch (GcqsQuerySystemException ex) {
	throw ex;
 } catch (Exception ex) {
	    throw new GcqsQuerySystemException(-2, ex.toString());
   }
}
}
