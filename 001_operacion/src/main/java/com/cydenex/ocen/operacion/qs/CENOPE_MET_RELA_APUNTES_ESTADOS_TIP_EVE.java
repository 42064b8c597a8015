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
 *	Implementa el metodo CENOPE_MET_RELA_APUNTES_ESTADOS_TIP_EVE
 *
 */
public class CENOPE_MET_RELA_APUNTES_ESTADOS_TIP_EVE implements IExecutorMethod {
	/**
	 * local variable strError
	 */
	private String strError = null;
	/**
	 * MethodName
	 */
	private String strMethodName = null;
	/**
	 * arguments
	 */
	private Vector vArguments = null;
	/**
	 * results set
	 */
	private Vector vResultSet = null;
	/**
	 * Is set connection
	 */
	private boolean bSetConnection = false;
	/**
	 * Language user
	 */
	private String strLanguageUser = null;
	/**
	 * Execute statement
	 */
	private PreparedStatement statement = null;

	/**
	 * Referencia al Pool de conexiones.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * Conexion con la base de datos dbcenope
	 */
	private Connection conndbcenope = null;

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#init(java.lang.String, java.util.Vector, long, java.lang.String, long, java.lang.String, java.lang.String)
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		// A null strLanguage throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Frees any pool connection held before adopting the caller's connection, which
      // closeConnections then never releases. A null conn changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry, matching the single query this method runs.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResultSet(java.lang.String)
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_APUNTES_ESTADOS_TIP_EVE")) {
			// Valid only after a successful execute, since vResultSet is null before that. The
			// block is [query name, ResultSet].
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else {
			// The comparison is case-sensitive, and any other name raises code 13.
			throw new NameNotFoundException(
					13L, strQueryName);
		}

	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			// Rethrown unchanged so its code is kept. SQL errors become code -1.
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, java.util.Vector)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, java.util.Vector)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
		try {
			// Runs before prepare so the old statement, its ResultSet and any pool connection are
			// released first.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResults()
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#closeStatements()
	 */
	public void closeStatements() throws SQLException {
 /*
    * Cierra todas las conexiones con la base de datos y libera
    * recursos del sistema.
    */
    strError = new String();
    boolean bError = false;
    //######
    //Se cierra la última sentencia ejecutada
    //######
    try
    {
      // Closing the statement also closes the ResultSet handed out by getResultSet.
      if (statement != null)
        statement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()
                        + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even if close failed, so a retry does not close it again.
    statement = null;
    //Se cierra la conexión con la base de datos
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }
	}

	/**
	 * Creates de database query
	 * @param nBrowseMode Jdbc result set type constant
	 * @throws SQLException database error
	 * @throws GcqsQuerySystemException generic error
	 */
	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException
	{
		/*
		 * Crea una sentencia SQL para consultar tuplas
		 * en una tabla de la base de datos
		 */
		//vargumentos por cada metodo
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		//se abre la conexion con la base de datos
		if (! openConnections())
			throw new SQLException(strError);
		//se prepara la sentencia sql
		String query = "SELECT TIP.ID_APUNTE_ESTADO AS ID_ESTADO,    ";
		// Scalar subquery. More than one description row for a state makes the database raise an
		// error, and none yields NULL.
		query += "(SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS ";
		query += "= TIP.ID_APUNTE_ESTADO) AS DES_ESTADO,    ";
		// A NULL filter reads as 0, so callers always get a number.
		query += "NVL(TIP.FILTRO, 0) AS FILTRO    ";
		query += "FROM CENOPE_RELA_AP_EST_TIP_EVE TIP   ";
		// The only placeholder, bound as a String in executeQuerys.
		query += "WHERE TIP.COD_TIPO_EV_ACT = ?";
		query = CENOPE_MET_RELA_APUNTES_ESTADOS_TIP_EVE.replaceLanguage(query,"LAN_i18N",strLanguageUser);
		statement = conndbcenope.prepareStatement(query,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit.
		statement.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match, left to right. For example, "X_LAN_i18N" with
	 * "LAN_i18N" and "ES" gives "X_ES".
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		  // An empty pattern would match at startIdx on every pass without advancing it, so the
		  // input is returned as is.
		  if (aOldPattern.equals("")) {
		   return aInput;
		  }
	 			StringBuffer result = new StringBuffer();
	 			//startIdx and idxOld delimit various chunks of aInput; these
	 			//chunks always end where aOldPattern begins
	 			int startIdx = 0;
	 			int idxOld = 0;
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
	 * Open connections. If its connection wanst settled then connections is opened
	 */
	private boolean openConnections()
	{
	 // Returns false with the message in strError instead of throwing. A caller-supplied
	 // connection is not replaced, and an existing one is reused.
	 boolean bOk = true;
	 strError = new String();
	 //obtenemos conexion con base de datos
	 if (!bSetConnection)
	 {
	 try
	 {
	 if(conndbcenope == null)
	   conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_APUNTES_ESTADOS_TIP_EVE");
	 }
	 catch(Exception excp)
	 {
	 strError += "Msg=" + excp.getMessage()+ "\r\n";
	 bOk = false;
	 }
	 }
	 return bOk;
	}
	/**
	 * Close connections only if its connection wasnt settled by another object.
	 */
	private boolean closeConnections()
	{
	 // Never frees a connection given through setConnection. The reference is dropped even when
	 // freeing fails.
	 boolean bOk = true;
	 strError = new String();
	 //cerramos la conexion con base de datos
	 if (!bSetConnection)
	 {
	 try
	 {
	 if(conndbcenope != null)
	   refPool.freeConnection("dbcenope","CENOPE_MET_RELA_APUNTES_ESTADOS_TIP_EVE", conndbcenope);
	 }
	 catch(Exception excp)
	 {
	 strError += "Msg=" + excp.getMessage()+ "\r\n";
	 bOk = false;
	 }
	 conndbcenope = null;
	 }
	 return bOk;
	}

	/**
	 * Sends the database querys
	 * @return true if everything is Ok
	 */
	private boolean executeQuerys()
	throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			// The block must hold exactly one String. Another count gives code 1, and a non-String
			// gives code -2.
			boolean bResultsOk = true;
/*
 * Ejecuta la consulta en la base de datos
 */
			/****** BLOQUE DE ARGUMENTOS 0 *******/
			vQueryArgument = (Vector) vArguments.get(0);
			//Controla si el número de argumentos es distinto de 1
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");
			//Enlaza las variables con los argumentos
			statement.setString(1, (String) vQueryArgument.get(0));
			//Ejecuta la sentencia
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_APUNTES_ESTADOS_TIP_EVE");//Nombre de la consulta
			vResultSetQuery.add(1, statement.executeQuery()); //Resultado de la consulta
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery succeeds, so a failed run leaves earlier results in
			// place.
			vResultSet = vResultSetAux;
			return bResultsOk;
		}

		catch (SQLException sqlex) {
			// Code -1 marks database errors and -2 anything else.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
