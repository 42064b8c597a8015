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
 *	Implementa el metodo CENOPE_MET_RELA_APUNTES_BATCH_MAIL
 *
 */
public class CENOPE_MET_RELA_APUNTES_BATCH_MAIL implements IExecutorMethod {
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
      // Hands back any pool connection this object holds, then adopts the caller's connection.
      // From then on closeConnections never frees it. A null conn is ignored.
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
		if (strQueryName.equals("CENOPE_QRY_RELA_APUNTES_BATCH_MAIL")) {
			// Valid only after a successful execute, since vResultSet is null until then. Index 1
			// of the block holds the ResultSet.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else {
			// Names are compared case-sensitively, and any other name gets code 13.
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
			// Rethrown unchanged so its own code survives. Plain SQL errors become code -1.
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
			// Must precede prepare. It closes the old statement and its ResultSet, and frees a
			// pool connection, so prepare opens afresh.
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
      // Closing the statement also closes the ResultSet returned by getResultSet.
      if (statement != null)
        statement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()
                        + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even if close failed, so it is never closed twice.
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
		String query = "SELECT DISTINCT APUNTES.ID_RELA_EV_ACT,    ";
		// Columns are 1 ID_RELA_EV_ACT, 2 ID_RELA_APUNTES, 3 FEC_HOR_INI and 4
		// ID_RELA_EV_ACT_CONF_MAIL. DISTINCT collapses the repeated rows produced by joining the
		// shift tables A, B and G.
		query += "APUNTES.ID_RELA_APUNTES,    ";
		query += "APUNTES.FEC_HOR_INI,    "; //POS = 3
		query += "MAIL.ID_RELA_EV_ACT_CONF_MAIL   ";
		query += "FROM CENOPE_RELA_APUNTES APUNTES,    ";
		query += "CENOPE_RELA_EV_ACT_CONF_MAIL MAIL,    ";
		query += "CENOPE_RELA_USUARIO_TURNO A,    ";
		query += "CENOPE_RELA_CONFIG_TURNOS B,    ";
		query += "CENOPE_RELA_TIPOS_TURNO G,    ";
		query += "CENOPE_RELA_EV_ACT EVAC   ";
		query += "WHERE EVAC.ID_RELA_EV_ACT = MAIL.ID_RELA_EV_ACT   ";
		query += "AND APUNTES.ID_RELA_EV_ACT IS NOT NULL   ";
		// A NULL flag counts as not yet processed, and only rows with the flag equal to 1 are
		// skipped. BORRADO below follows the same rule.
		query += "AND (APUNTES.CHECK_BATCH_MAIL IS NULL   ";
		query += "OR APUNTES.CHECK_BATCH_MAIL != 1)   ";
		query += "AND (APUNTES.BORRADO IS NULL   ";
		query += "OR APUNTES.BORRADO != 1)   ";
		query += "AND APUNTES.IND_CORREGIDO = 0   ";
		query += "AND APUNTES.ID_RELA_EV_ACT = MAIL.ID_RELA_EV_ACT   ";
		query += "AND APUNTES.ID_APUNTE_ESTADO = MAIL.ID_RELA_ESTADO   ";
		query += "AND B.ID_TIPO_TURNO = G.ID_TIPO_TURNO   ";
		query += "AND G.COD_NODO_ASOCIADO =    ";
		query += "(SELECT COD_NODO_ASOCIADO    ";
		query += "FROM CENOPE_RELA_EV_ACT    ";
		query += "WHERE ID_RELA_EV_ACT = MAIL.ID_RELA_EV_ACT    ";
		query += ")   ";
		// Lower bound: the first ten characters of the argument, the date part of the mask, joined
		// with the shift start time from B.HOR_INI. Each shift row thus gives its own start.
		query += "AND FEC_HOR_INI >= TO_DATE(((SUBSTR(TO_CHAR(? ), 1, 10))"; //POS = 1
		query += "    || (TO_CHAR(b.HOR_INI, 'HH24:MI :SS' ))), 'YYYY-MM-DD HH24:MI :SS' )   ";
		// Upper bound: the full argument plus NUM_MINUTOS/1440. Oracle date arithmetic counts in
		// days, so 90 minutes adds 0.0625 days.
		query += "AND FEC_HOR_INI <= (TO_DATE (? , 'YYYY-MM-DD HH24:MI :SS' ) "; //POS = 2
		query += "+ MAIL.NUM_MINUTOS/1440)";

		query = CENOPE_MET_RELA_APUNTES_BATCH_MAIL.replaceLanguage(query,"LAN_i18N",strLanguageUser);
		statement = conndbcenope.prepareStatement(query,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit.
		statement.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match, left to right. For example, "aaa" with "aa" and "b"
	 * gives "ba".
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		  // With an empty pattern, indexOf would match at startIdx forever without advancing, so
		  // the input is returned untouched.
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
	 // Reports failure through the return value and strError rather than an exception. A
	 // caller-supplied connection is left alone, and an existing one is reused.
	 boolean bOk = true;
	 strError = new String();
	 //obtenemos conexion con base de datos
	 if (!bSetConnection)
	 {
	 try
	 {
	 if(conndbcenope == null)
	   conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_APUNTES_BATCH_MAIL");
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
	 // A connection given through setConnection is never freed. The reference is dropped even if
	 // freeing fails.
	 boolean bOk = true;
	 strError = new String();
	 //cerramos la conexion con base de datos
	 if (!bSetConnection)
	 {
	 try
	 {
	 if(conndbcenope != null)
	   refPool.freeConnection("dbcenope","CENOPE_MET_RELA_APUNTES_BATCH_MAIL", conndbcenope);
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
			// Result layout is one block per query, each holding [query name, ResultSet].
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
			// The same text feeds both placeholders, so it must parse under the 'YYYY-MM-DD
			// HH24:MI :SS' mask. A non-String argument fails with code -2.
			statement.setString(2, (String) vQueryArgument.get(0));
			//Ejecuta la sentencia
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_APUNTES_BATCH_MAIL");//Nombre de la consulta
			vResultSetQuery.add(1, statement.executeQuery()); //Resultado de la consulta
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after executeQuery succeeds, so a failure keeps the previous results.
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
