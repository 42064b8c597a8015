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
 *	Implementa el metodo CENOPE_MET_RELA_APUNTES
 *
 */
public class CENOPE_MET_RELA_APUNTES implements IExecutorMethod {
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
		// A null strLanguage throws NullPointerException here, before any other field is set.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Releases any connection this object took from the pool before it adopts the caller's
      // connection. After this, closeConnections leaves the connection open, because the caller
      // owns it. A null conn is ignored and changes nothing.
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
		if (strQueryName.equals("CENOPE_QRY_RELA_APUNTES")) {
			// Valid only after a successful execute, since vResultSet is null before that. The
			// layout is [[query name, ResultSet]], so index 1 holds the ResultSet.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else {
			// Any other name is rejected with code 13, including one that differs only in case.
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
			// Rethrown unchanged so the code set in prepare or executeQuerys is kept. Plain SQL
			// errors become code -1.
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
			// Must run before prepare. It closes the previous statement and its ResultSet, and
			// hands back a pool connection, so prepare starts from a fresh statement.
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
      // Closing the statement also closes the ResultSet handed out by getResultSet, so callers
      // must finish reading first.
      if (statement != null)
        statement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()
                        + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a later call does not try to close it again.
    statement = null;
    //Se cierra la conexión con la base de datos
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      // Thrown if either the statement close or the pool release failed.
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
		String query = "SELECT A.ID_RELA_APUNTES,"; //POS = 1
		query += "A.FEC_HOR_APUNTE,    "; //POS = 2
		query += "A.FEC_HOR_INI,"; //POS = 3
		query += "A.FEC_HOR_FIN,    "; //POS = 4
		query += "A.COD_EQUIPO_AFECTADO,"; //POS = 5
		query += "A.COD_INSTALACION,    "; //POS = 6
		query += "A.COD_TIPO_APUNTE,"; //POS = 7
		query += "A.COD_USUARIO,    "; //POS = 8
		query += "A.DES_APUNTE,"; //POS = 9
		query += "A.ID_RELA_ESTADOS,    "; //POS = 10
		query += "A.ID_RELA_EV_ACT,"; //POS = 11
		query += "A.IND_INCIDENCIA,    "; //POS = 12
		query += "A.IND_RELEVANTE, "; //POS = 13
		query += "A.IND_CORREGIDO,    "; //POS = 14
		query += "A.ID_APUNTE_AUX, "; //POS = 15
		query += "A.OPTIMIST_LOCK,   "; //POS = 16
		// Scalar subquery. ROWNUM=1 limits it to one row, so an entry linked to several shift rows
		// still yields one value instead of an error. An entry with no shift row yields NULL.
		query += "(SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_USUARIO_TURNO  "; //POS = 17
		query += " WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES AND ROWNUM=1) AS ID_RELA_CONFIG_TURNOS  ";
		query += " FROM CENOPE_RELA_APUNTES A  ";
		query += " WHERE A.ID_RELA_APUNTES = ?";
		query = CENOPE_MET_RELA_APUNTES.replaceLanguage(query,"LAN_i18N",strLanguageUser);
		statement = conndbcenope.prepareStatement(query,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no limit on the number of rows.
		statement.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match, scanning left to right. For example, "X_LAN_i18N_Y"
	 * with "LAN_i18N" and "ES" gives "X_ES_Y", and "aaa" with "aa" and "b" gives "ba".
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		  // An empty pattern would match at startIdx on every pass without advancing it, looping
		  // forever, so the input is returned as is.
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
	 // Returns false with the message in strError instead of throwing. With a caller-supplied
	 // connection nothing is fetched and true is returned. An existing connection is reused.
	 boolean bOk = true;
	 strError = new String();
	 //obtenemos conexion con base de datos
	 if (!bSetConnection)
	 {
	 try
	 {
	 if(conndbcenope == null)
	   conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_APUNTES");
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
	 // Never releases a connection given through setConnection. The reference is dropped even when
	 // freeing fails, so the same connection is not released twice.
	 boolean bOk = true;
	 strError = new String();
	 //cerramos la conexion con base de datos
	 if (!bSetConnection)
	 {
	 try
	 {
	 if(conndbcenope != null)
	   refPool.freeConnection("dbcenope","CENOPE_MET_RELA_APUNTES", conndbcenope);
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
			// The single argument is a String parsed as a double and truncated to long, so "12.9"
			// binds 12 and "1e3" binds 1000. Non-numeric or null text fails with code -2, and a
			// block without exactly one value fails with code 1.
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
			statement.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			//Ejecuta la sentencia
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_APUNTES");//Nombre de la consulta
			vResultSetQuery.add(1, statement.executeQuery()); //Resultado de la consulta
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery succeeds, so a failed run leaves the previous
			// results in place.
			vResultSet = vResultSetAux;
			return bResultsOk;
		}

		catch (SQLException sqlex) {
			// Code -1 marks database errors and -2 anything else, such as a bad cast or number
			// format.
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
