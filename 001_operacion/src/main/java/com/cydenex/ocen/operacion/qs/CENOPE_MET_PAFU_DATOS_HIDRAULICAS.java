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
 * Runs the five queries of this QS method for one ID_PAFU_HIDRAULICAS and keeps each result as a
 * Vector of [query name, ResultSet]. Slots 0 to 4 follow the same fixed order in prepare,
 * executeQuerys, getResultSet and getMaxNumberOfRecords, so adding or moving a query means
 * changing all four together.
 */
public class CENOPE_MET_PAFU_DATOS_HIDRAULICAS implements IExecutorMethod {
	//----- Private variables -------
	//Error string
	private String strError=null;

	//Method name
	private String strMethodName=null;

	//array of Vectors with arguments of queries (used for executing querys)
	private Vector vArguments = null;
	   

	//array of Vectors with the resultset (a vector for each SQL statement)
	private Vector vResultSet = null;

	//set connection
	private boolean bSetConnection = false;
	//para saber si devolver la BBDD en función del idioma del usuario 
	private String strLanguageUser = null;  
	//----- JDBC PreparedStatements for each query --------
	//Query CENOPE_QRY_PAFU_DATOS_HIDRAULICAS
	private PreparedStatement psDatosHidraulicas = null;
	//Query CENOPE_QRY_PAFU_CARAC_GRUPO_HID
	private PreparedStatement psCaracGrupoHid = null;
	//Query CENOPE_QRY_PAFU_FUNC_MIN_TEC
	private PreparedStatement psFuncMinTec = null;
	//Query CENOPE_QRY_PAFU_CARAC_EMBAL
	private PreparedStatement psCaracEmbal = null;
	//Query CENOPE_QRY_PAFU_CARAC_NUM_GRUPOS_HID
	private PreparedStatement psNumGrupos = null;
//Pool instance
	private Pool refPool = Pool.getInstance();

//----- Data base Connection variables (open/close connection)
	//Connection DBCENOPE
	private Connection conndbcenope = null;  


	//-----------------------------------------------
	//  IEXECUTORMETHOD METHODS
	//-----------------------------------------------

	/**
	 * init()
	 *
	 * Performs class variables initialization.
	 *
	 *
	 * @param strMethod Method name
	 * @param vArgumentValues Argument values- 
	 * @param lUserId, Logged user identifier
	 * @param strUserName, Logged user name
	 * @param lProfileId, Profile id
	 * @param strLanguage, language
	 * @param strCountry, country
	 */
	public void init(String strMethod, Vector vArgumentValues,
					 long lUserId, String strUserName, long lProfileId,
					   String strLanguage, String strCountry) {


		strMethodName = strMethod;
  	    // The language is upper-cased once here for the language substitution in prepare. A null
  	    // language throws.
  	    strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * setConnection()
	 *
	 * This method saves the connection different to the given in the pool, it must be used
	 * in case of changing the default data base
	 *
	 * @param conn Connection to be used. All querys will be executed with that connection
	 *
	 */
	public void setConnection(Connection conn) {

		// A null connection is ignored and the current one is kept.
		if (conn != null) {
			//First close opened connections
			closeConnections();

			//Save the connection
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
  	 * getMaxNumberOfRecords()
  	 *
  	 * This method returns a Vector with the maximum number of records for
  	 * each query. The queries order is the same that in the QS.
  	 *
  	 * @return The vector with the maximum number of records for each query
  	 */
	public Vector getMaxNumberOfRecords() {

		// There is one entry per query, in the QS order. Zero matches the setMaxRows(0) calls,
		// meaning no row limit.
		Vector vMaxNumberOfRecords = new Vector(5);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		return vMaxNumberOfRecords;

	}


	/**
   * getResultSet()
   *
   * This method returns the correspondent result set given the statement name
   * from the statements executed in the checked method.
   *
   * @param strQueryName The name of the query from which the result set will be
   *                     returned.
   *
   * @return The ResultSet according to the given query name
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    //We check that the name corresponds with any of the querys
	  if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_HIDRAULICAS"))
		  return  (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	  else
    if (strQueryName.equals("CENOPE_QRY_PAFU_CARAC_GRUPO_HID"))
		  return  (ResultSet) ((Vector) vResultSet.get(1)).get(1);
	  else
    if (strQueryName.equals("CENOPE_QRY_PAFU_FUNC_MIN_TEC"))
		  return  (ResultSet) ((Vector) vResultSet.get(2)).get(1);
	  else
    if (strQueryName.equals("CENOPE_QRY_PAFU_CARAC_EMBAL"))
		  return  (ResultSet) ((Vector) vResultSet.get(3)).get(1);
	  else
    if (strQueryName.equals("CENOPE_QRY_PAFU_CARAC_NUM_GRUPOS_HID"))
		  return  (ResultSet) ((Vector) vResultSet.get(4)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);

  }



	/**
	 * execute()
	 *
	 * This method must be called to execute the method. It calls to the private method
	 * in charge of doing this task.
	 *
	 */
	public boolean execute() throws GcqsQuerySystemException {


		// The default is forward-only, so the result sets can be read only once, front to back.
		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	/**
	 * execute()
	 *
	 * This method must be called to execute the method. It calls to the private method
	 * in charge of doing this task. It has as input parameter the result set type for the JDBC
	 * prepare statement.
	 *
	 * @param nBrowseMode The result set type for the JDBC
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// This overload uses the name and arguments from init. Like the named overload, it
			// calls closeStatements first.
			closeStatements();
			prepare(nBrowseMode);
	  		return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			// Codes from the query system (1, 6, -2) pass through unchanged. Only JDBC errors are
			// wrapped as -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}

	/**
   * execute()
   *
   * This method must be called to execute the method. It calls to the private method
   * in charge of doing this task. It has as input parameter the method name and the
   * arguments to execute this method. This method will be used when it is needed to execute the
   * method without having called to init or execute() previously.
   *
   * @param strMethod Method name
   * @param vArgumentsParam Vector with the arguments of the execution. Every argument must be
   *	represented as a Vector in case of being a params block argument.
   *
   */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
   * execute()
   *
   * This method must be called to execute the method. It calls to the private method
   * in charge of doing this task. It has as input parameter the method name and the
   * arguments to execute this method with the result set type for the JDBC
   * prepare statement. This method will be used when it is needed to execute the
   * method without having called to init or execute() previously.
   *
   * @param strMethod Method name
   * @param vArgumentsParam Vector with the arguments of the execution. Every argument must be
   *	represented as a Vector in case of being a params block argument.
   * @param nBrowseMode The result set type for the JDBC
   *
   */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
	  		//Close previously opened statements
	  		closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Prepare the statements to be executed
			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 * getResults()
	 *
	 * This method must be called to get the result sets of the method. It will be a Vector of Vector. Every Vector is
	 * composed in the position 0 by the query name and in the position 1 with the resulset
	 *
	 */
	public Vector getResults() {

		return vResultSet;
	}


	/**
  	 * closeStatements()
  	 *
  	 * This function closes the PreparedStatements opened. This function is useful when
   	 * keeping a reusable method, because when calling execute() with a method name, this function is
   	 * called before allocating new statements
  	 *
  	 */
  	public void closeStatements() throws SQLException {
  		// Each statement is closed in its own try, so one failure does not stop the rest from
  		// being closed. The error messages are collected in strError.
  		boolean bError = false;
  		strError = new String();

		try {
			if (psDatosHidraulicas != null)
				psDatosHidraulicas.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even if close threw, so prepare never reuses a statement that
		// failed to close.
		psDatosHidraulicas = null;

		try {
			if (psCaracGrupoHid != null)
				psCaracGrupoHid.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCaracGrupoHid = null;

		try {
			if (psFuncMinTec != null)
				psFuncMinTec.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psFuncMinTec = null;

		try {
			if (psCaracEmbal != null)
				psCaracEmbal.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCaracEmbal = null;

		try {
			if (psNumGrupos != null)
				psNumGrupos.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psNumGrupos = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
  	}






	//-----------------------------------------------
	//  PRIVATE METHODS
	//-----------------------------------------------

	/**
  	 * prepare()
  	 *
  	 * This function prepares the PreparedStatement for each query in the method. The order
  	 * of the prepared statements is the same by which they have been defined.
  	 *
  	 * @param nBrowseMode The result set type for the JDBC
  	 *
  	 */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    //We will verify that the number of method arguments is the same that the number of method querys in QS
    if (vArguments.size() != 5)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    //Open connections
    if (!openConnections())
 		throw new SQLException(strError);




	//Preparamos la consulta CENOPE_QRY_PAFU_DATOS_HIDRAULICAS 
	String sQueryDatosHidraulicas = "" + 
	"SELECT ID_PAFU_HIDRAULICAS, " + 
	"    OPTIMIST_LOCK, " + 
	"    ID_PAFU_TIPOS_INFORME, " + 
	"    ( SELECT NOM_FUNCIONAL " + 
	"   FROM CENBDE_V_ELEMENTOS " + 
	"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_CENTRAL ) " + 
	"   ) AS NOM_FUNCIONAL, " + 
	"    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_APLICACION_TS, ? ),0 , FEC_HOR_APLICACION_TS) AS FEC_HOR_APLICACION, " + 
	"    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_EDICION, ? ),0 , FEC_EDICION) AS FEC_EDICION, " + 
	"   decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_ACT, ? ),0 , FEC_HOR_ACT) AS FEC_HOR_ACT, " + 
	"    NUM_REVISION, " + 
	"    COD_USU_RESPONSABLE, " + 
	"    IND_DESACTUALIZADO, " + 
	"    DES_RAMP_HOR_SUBIR, " + 
	"    DES_RAMP_HOR_BAJAR, " + 
	"    DES_OBSERVACIONES, " + 
	"    NUM_POT_NOM_BRUTA, " + 
	"    NUM_POT_NOM_NETA, " + 
	"    NUM_TEN_NOM_SAL, " + 
	"    DECODE (DES_REGULA,'0', 'NO', '1', 'SI', 'NO') AS DES_REGULA, " + 
	"   DES_RESTRICCION, " + 
	"   decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (FEC_HOR_APLICACION_TS, ? ), 'hh24:mi' ), 0, TO_CHAR (FEC_HOR_APLICACION_TS, 'hh24:mi' )) AS HORA_APLICACION 	" + 
	"  FROM CENOPE_PAFU_HIDRAULICAS " + 
	"WHERE ID_PAFU_HIDRAULICAS = ? " + 
	"";	
	// None of the five query texts contains LAN_i18N, so each replaceLanguage call here returns
	// the text unchanged.
	sQueryDatosHidraulicas = replaceLanguage(sQueryDatosHidraulicas,"LAN_i18N",strLanguageUser);
	psDatosHidraulicas = conndbcenope.prepareStatement(sQueryDatosHidraulicas,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	//We will not delimit the maximum number of rows
	psDatosHidraulicas.setMaxRows(0);
	

	//Preparamos la consulta CENOPE_QRY_PAFU_CARAC_GRUPO_HID 
	String sQueryCaracNominales = "" + 
	"SELECT A.ID_PAFU_CARAC_NOMINALES , " + 
	"   A.OPTIMIST_LOCK , " + 
	"   A.COD_GRUPO , " + 
	"   ( SELECT NOM_FUNCIONAL " + 
	"   FROM CENBDE_V_ELEMENTOS " + 
	"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO ) " + 
	"   ) AS NOM_FUNCIONAL , " + 
	"   A.DES_ARRANQ_AUTONOM , " + 
	"   A.NUM_CAP_AB_PC , " + 
	"   A.NUM_CAP_AB_MC , " + 
	"   A.NUM_CAP_AB_MT , " + 
	"   A.NUM_PRO_RE_PC , " + 
	"   A.NUM_PRO_RE_MC , " + 
	"   A.NUM_PRO_RE_MT , " + 
	"   A.NUM_POT_NOM_BRUTA , " + 
	"   A.NUM_POT_NOM_NETA , " + 
	"   A.NUM_MIN_TECNICO " + 
	"  FROM CENOPE_PAFU_CARAC_NOMINALES A " + 
	"WHERE A.ID_PAFU_HIDRAULICAS = ? " + 
	"ORDER BY NOM_FUNCIONAL " + 
	"";	
	sQueryCaracNominales = replaceLanguage(sQueryCaracNominales,"LAN_i18N",strLanguageUser);
	psCaracGrupoHid = conndbcenope.prepareStatement(sQueryCaracNominales,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	//We will not delimit the maximum number of rows
	psCaracGrupoHid.setMaxRows(0);
	

	//Preparamos la consulta CENOPE_QRY_PAFU_FUNC_MIN_TEC 
	String sQueryFuncMinTec = "" + 
	"SELECT A.ID_PAFU_FUNC_MIN_TEC,           " + 
	"           A.OPTIMIST_LOCK,           " + 
	"           A.COD_GRUPO,           " + 
	"           ( SELECT NOM_FUNCIONAL                " + 
	"                FROM CENBDE_V_ELEMENTOS                " + 
	"               WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO )              " + 
	"           ) AS NOM_FUNCIONAL,           " + 
	"           A.NUM_POT_MIN_POSIBLE,                                   " + 
	"           A.DES_CONDICIONANTES                            " + 
	"    FROM CENOPE_PAFU_FUNC_MIN_TEC  A " + 
	"   WHERE A.ID_PAFU_HIDRAULICAS = ? " + 
	"          ORDER BY A.COD_GRUPO " + 
	"";	
	sQueryFuncMinTec = replaceLanguage(sQueryFuncMinTec,"LAN_i18N",strLanguageUser);
	psFuncMinTec = conndbcenope.prepareStatement(sQueryFuncMinTec,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	//We will not delimit the maximum number of rows
	psFuncMinTec.setMaxRows(0);
	

	//Preparamos la consulta CENOPE_QRY_PAFU_CARAC_EMBAL 
	String sQueryCaracEmbal = "" + 
	"SELECT DISTINCT A.ID_PAFU_CARAC_EMBAL, " + 
	"          A.OPTIMIST_LOCK, " + 
	"          ( SELECT NOM_FUNCIONAL " + 
	"               FROM CENBDE_V_ELEMENTOS " + 
	"               WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_CENTRAL ) " + 
	"             ) AS NOM_FUNCIONAL, " + 
	"          A.DES_COTA_MAX_ESTRUC,   " + 
	"                  A.DES_CAUDAL_MAX_EQUIPO, " + 
	"          A.DES_CAUDAL_MIN_GR_ACOPL, " + 
	"          A.DES_CAUDAL_MANTEN, " + 
	"          A.DES_CAUDAL_ALERTA,   " + 
	"                  A.DES_CAUDAL_EMERG, " + 
	"          A.DES_CAUDAL_SERVIDUM, " + 
	"          A.DES_COTA_MIN_ESTRUC, " + 
	"          A.DES_RESTRIC_COTA_MAX,   " + 
	"                  A.DES_RESTRIC_COTA_MIN, " + 
	"          A.COD_EMBALSE, " + 
	"          A.DES_EMBALSE " + 
	"   FROM CENOPE_PAFU_CARAC_EMBAL  A " + 
	"  WHERE A.ID_PAFU_HIDRAULICAS = ? " + 
	"";	
	sQueryCaracEmbal = replaceLanguage(sQueryCaracEmbal,"LAN_i18N",strLanguageUser);
	psCaracEmbal = conndbcenope.prepareStatement(sQueryCaracEmbal,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	//We will not delimit the maximum number of rows
	psCaracEmbal.setMaxRows(0);
	

	//Preparamos la consulta CENOPE_QRY_PAFU_CARAC_NUM_GRUPOS_HID 
	String sQueryNumGrupos = "" + 
	"SELECT COUNT ( * )  AS NUM_GRUPOS " + 
	"   FROM CENOPE_PAFU_CARAC_NOMINALES  A " + 
	"             WHERE A.ID_PAFU_HIDRAULICAS = ? " + 
	"";	
	sQueryNumGrupos = replaceLanguage(sQueryNumGrupos,"LAN_i18N",strLanguageUser);
	psNumGrupos = conndbcenope.prepareStatement(sQueryNumGrupos,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	//We will not delimit the maximum number of rows
	psNumGrupos.setMaxRows(0);
	

  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	  // An empty pattern would be found at every index without moving startIdx, so the loop would
	  // never end.
	  if (aOldPattern.equals("")) {
	    return aInput;
	  }

	  StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  // Matches are replaced left to right without overlap, and inserted text is never scanned
	  // again. For example, ("A LAN_i18N B", "LAN_i18N", "ES") gives "A ES B". A null input or
	  // pattern throws.
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    result.append(aInput.substring(startIdx, idxOld));
	    result.append(aNewPattern);

	    startIdx = idxOld + aOldPattern.length();
	  }
	  result.append(aInput.substring(startIdx));
	  return result.toString();
	}


	/**
	 * openConnections
	 *
	 * Open all connections of the method
	 *
	 * @return true if all connections have been correctly oppened otherwise returns false
	 */
  	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		//----- Open DBCENOPE connection ------
		if (!bSetConnection) {
			try {
				// A connection already held is reused across executes. A new one is borrowed from
				// the pool only after closeConnections has cleared it.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_HIDRAULICAS");
	  		} catch (Exception excp) {
	  			strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}

			}

		return bOk;
  	}

	/**
	 * closeConnections
	 *
	 * Close all connections of the method
	 *
	 * @return true if all connections have been correctly closed otherwise returns false
	 */
  	private boolean closeConnections() {

  		boolean bOk = true;
  		strError = new String();

		//----- Close DBCENOPE connection ------
    	if (!bSetConnection) {
    		try {
        	if (conndbcenope != null)
      			refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_HIDRAULICAS",conndbcenope);
      		} catch (Exception excp) {
      			strError += "Msg=" + excp.getMessage() + "\r\n";
      			bOk = false;
      		}

	        // The field is cleared even when freeConnection failed, so the next openConnections
	        // borrows a fresh one.
	        conndbcenope = null;
    	}

		return bOk;
  	}


  	/**
	 * executeQuerys()
	 *
	 * Execute all querys.
	 *
	 */
  	private boolean executeQuerys() throws GcqsQuerySystemException {
  		try {
  			//Contains the array of Vectors with the resultSet for each execution
    		Vector vResultSetAux = new Vector(5);


			//Argument block execution: CENOPE_QRY_PAFU_DATOS_HIDRAULICAS
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The first block must hold exactly 3 values and every other block exactly 1,
			// otherwise code 1 is thrown before that query runs.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set the arguments
			psDatosHidraulicas.setLong(1, new Double((String) vQueryArgument.get(2)).longValue());
			// Argument block 0 is [id, conversion argument, flag]. Each of the four decode
			// expressions takes two placeholders: first the flag (get(2)), then the second
			// argument of CENBDT_F_SRV_TO_USR_DATE (get(1)). Placeholder 9 is the WHERE id
			// (get(0)). With a flag of 1 the dates go through the conversion function, with 0 they
			// come back as stored. Any other flag matches no decode branch, so Oracle returns NULL
			// for those four columns.
			psDatosHidraulicas.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			psDatosHidraulicas.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			psDatosHidraulicas.setLong(4, new Double((String) vQueryArgument.get(1)).longValue());
			psDatosHidraulicas.setLong(5, new Double((String) vQueryArgument.get(2)).longValue());
			psDatosHidraulicas.setLong(6, new Double((String) vQueryArgument.get(1)).longValue());
			psDatosHidraulicas.setLong(7, new Double((String) vQueryArgument.get(2)).longValue());
			psDatosHidraulicas.setLong(8, new Double((String) vQueryArgument.get(1)).longValue());
			psDatosHidraulicas.setLong(9, new Double((String) vQueryArgument.get(0)).longValue());
			//Execute the query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PAFU_DATOS_HIDRAULICAS");
			// The ResultSet stays open after this method returns. Closing its statement in
			// closeStatements also closes it, so callers must read the results before the next
			// named execute.
			vResultSetQuery.add(1, psDatosHidraulicas.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			//Argument block execution: CENOPE_QRY_PAFU_CARAC_GRUPO_HID
			Vector vQueryArgumentCaracGrupo = (Vector) vArguments.get(1);
			if (vQueryArgumentCaracGrupo.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set the arguments
			psCaracGrupoHid.setLong(1, new Double((String) vQueryArgumentCaracGrupo.get(0)).longValue());
			//Execute the query
			Vector vResultSetCaracGrupo = new Vector(2);
			vResultSetCaracGrupo.add(0, "CENOPE_QRY_PAFU_CARAC_GRUPO_HID");
			vResultSetCaracGrupo.add(1, psCaracGrupoHid.executeQuery());
			vResultSetAux.add(1, vResultSetCaracGrupo);

			//Argument block execution: CENOPE_QRY_PAFU_FUNC_MIN_TEC
			Vector vQueryArgumentFuncMinTec = (Vector) vArguments.get(2);
			if (vQueryArgumentFuncMinTec.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set the arguments
			psFuncMinTec.setLong(1, new Double((String) vQueryArgumentFuncMinTec.get(0)).longValue());
			//Execute the query
			Vector vResultSetFuncMinTec = new Vector(2);
			vResultSetFuncMinTec.add(0, "CENOPE_QRY_PAFU_FUNC_MIN_TEC");
			vResultSetFuncMinTec.add(1, psFuncMinTec.executeQuery());
			vResultSetAux.add(2, vResultSetFuncMinTec);

			//Argument block execution: CENOPE_QRY_PAFU_CARAC_EMBAL
			Vector vQueryArgumentCaracEmbal = (Vector) vArguments.get(3);
			if (vQueryArgumentCaracEmbal.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set the arguments
			psCaracEmbal.setLong(1, new Double((String) vQueryArgumentCaracEmbal.get(0)).longValue());
			//Execute the query
			Vector vResultSetCaracEmbal = new Vector(2);
			vResultSetCaracEmbal.add(0, "CENOPE_QRY_PAFU_CARAC_EMBAL");
			vResultSetCaracEmbal.add(1, psCaracEmbal.executeQuery());
			vResultSetAux.add(3, vResultSetCaracEmbal);

			//Argument block execution: CENOPE_QRY_PAFU_CARAC_NUM_GRUPOS_HID
			Vector vQueryArgumentNumGrupos = (Vector) vArguments.get(4);
			if (vQueryArgumentNumGrupos.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set the arguments
			psNumGrupos.setLong(1, new Double((String) vQueryArgumentNumGrupos.get(0)).longValue());
			//Execute the query
			Vector vResultSetNumGrupos = new Vector(2);
			vResultSetNumGrupos.add(0, "CENOPE_QRY_PAFU_CARAC_NUM_GRUPOS_HID");
			vResultSetNumGrupos.add(1, psNumGrupos.executeQuery());
			vResultSetAux.add(4, vResultSetNumGrupos);

			// vResultSet is replaced only after all five queries succeeded. If any query fails,
			// the previous vector is left in place.
			vResultSet = vResultSetAux;
  		} catch (SQLException sqlex) {
  			throw new GcqsQuerySystemException(-1, sqlex.toString());
  		} catch (GcqsQuerySystemException ex) {
  			throw ex;
  		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
  		}

  		return true;
  	}

}
