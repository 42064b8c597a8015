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
 * &lt;p&gt;
 * CENOPE_MET_GET_INGES  Metodo : CENOPE_MET_GET_INGES<br>
 * &lt;p&gt;
 * Obtenida la información de indisponibilidades de instalaciones.
 * <br>
 *
 *
 * &lt;pre&gt;
 * Argumentos :
 *   Código del modo de funcionamiento
 *   Indicador de filtro por estados (0 = todos los estados)
 *   Array de texto con los códigos de estado de la indisponibilidad
 *   Identificador del elemento a partir del que se busca la central
 *   Fecha inicial
 *   Fecha final
 * &lt;/pre&gt;
 */

public class CENOPE_MET_GET_INGES implements IExecutorMethod
{
	/** Variable that stores the errors */
	private String strError = null;

	/** Variable that stores the name of the method */
	private String strMethodName = null;

	/** Vector that stores the arguments to the method */
	private Vector vArguments = null;

	/** Vector that stores the results */
	private Vector vResultSet = null;

	/** Flag to inform when a connection is added using setConnection method in order to avoid open/close it */
	private boolean bSetConnection = false;
	/**
	 * This holds the upper-cased language from init, which is substituted for every LAN_i18N
	 * marker in the query text.
	 */
	private String strLanguageUser = null;

	/** Statement */
	private PreparedStatement ps0 = null;

	/** Reference to Pool */
	private Pool refPool = Pool.getInstance();

	/** Connection for database dbcenope. */
	private Connection conndbcenope = null;


	/** <p> Initializes the method with the received params.
	 *
	 * @param strMethod Contains a method name.
	 * @param vArgumentValues Contains the vector of arguments.
	 * @param lUserId Contains Id of ran user
	 * @param strUserName Contains the ran user name
	 * @param lProfileId Contains the user profile Id
	 * @param strLanguage Contains the iso2 language
	 * @param strCountry Contains the iso2 country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// A null language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	
	/** Method to set the Connection outside the class.
	 * IMPORTANT : If the connection is set, the connection is not closed by the class
	 * @param conn Contains the connection to be set.
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any pooled connection is returned to the pool first, and the flag is set only
			// afterwards so that this call still frees it. Once the flag is set, the caller owns
			// and must close the connection.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	

	/** Method to get the maximun number of records of each query.
	 * @return It is a Vector containing the numbers for each query.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// There is one entry per query. The 0 matches setMaxRows(0), which JDBC treats as no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/** <p> Returns the ResultSet identified by strQueryName.
	 *
	 * @param strQueryName Contains the name of the query.
	 * @return It is the ResultSet.
	 * @exception NameNotFoundException In case of query not found.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_GET_INGES")){
			// This is only valid after a successful execute. vResultSet holds one [query name,
			// ResultSet] pair, and index 1 is the ResultSet.
			return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
		}
		throw new NameNotFoundException(13L, strQueryName);
	}


	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @return Returns telling the final state of the method execution.
	 *
	 * @exception GcqsQuerySystemException In case of error.
	 */
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @param nBrowseMode Contains the result set type.
	 * @return Returns telling the final state of the method execution.
	 * @exception GcqsQuerySystemException In case of error.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			// This exception is rethrown as is so its own code is kept; only SQLException is
			// wrapped, with code -1.
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @param vArgumentsParam contains the arguments.
	 * @param strMethod Contains the method name.
	 * @return Returns a true if the execution went OK
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @param vArgumentsParam contains the arguments.
	 * @param strMethod Contains the method name.
	 * @param nBrowseMode Contains the result set type.
	 * @return Returns a true if the execution went OK
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		// closeStatements also returns the pooled connection and closes the previous statement
		// together with its ResultSet.
		try{
			// Implementation free the resource
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/** <p> Method used to obtain the resultset of the method.
	 * @return Returns Vector containing the resultset.
	 */
	public Vector getResults(){
		return vResultSet;
	}


	/** Method to close the statements
	 * @exception SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try{
			if(ps0 != null)
				ps0.close();
		}
		catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close failed, so a later call never closes the same
		// statement twice.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (bConnOk == false)){
			throw new SQLException(strError);
		}
	}

	 
	/** <p> The initial method to implement the functionality.
	 * <p>
	 *
	 * @param nBrowseMode Contains the result set type.
	 * @exception SQLException in case of error.
	 * @exception GcqsQuerySystemException in case of error
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// There is one argument block per query, and this method has a single query, so anything
		// other than one block is rejected with code 6.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if(openConnections() == false)
		{
			throw new SQLException(strError);
		}

		Vector vQueryArgument;

		vQueryArgument = (Vector)vArguments.get(0);

		// Six values are required, in the order listed in the class comment. All are Strings
		// except index 2, which is a String[] of states.
		if(vQueryArgument.size() != 6)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		String strModoFuncionam;
		String strFiltroEstados;
		String[] aEstados;
		String strElemento;
		String strFechaIni;
		String strFechaFin;

		// The flag is set before each cast so that a ClassCastException reports code 11 when an
		// array was expected and code 12 when a String was.
		boolean bArrayExpected = false;
		try
		{
			bArrayExpected = false;
			strModoFuncionam = (String)vQueryArgument.get(0);

			bArrayExpected = false;
			strFiltroEstados = (String)vQueryArgument.get(1);

			bArrayExpected = true;
			aEstados = (String[])(vQueryArgument.get(2));

			// An empty array is rejected even when the state filter is "0". The IN list is always
			// built, and zero placeholders would give IN (), which is not valid SQL.
			if(aEstados.length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			bArrayExpected = false;
			strElemento = (String)vQueryArgument.get(3);

			bArrayExpected = false;
			strFechaIni = (String)vQueryArgument.get(4);

			bArrayExpected = false;
			strFechaFin = (String)vQueryArgument.get(5);
		}
		catch(java.lang.ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected == true) ? 11L : 12L, ((bArrayExpected == true) ? "An array value" : "A primitive value") + " was expected");
		}

		StringBuffer sbEstados = new StringBuffer();
		for(int i = 0; i < aEstados.length; i++)
		{
			// There is one placeholder per state; for example, three states give "?, ?, ?" for the
			// IN list.
			sbEstados.append((i == 0) ? "?" : ", ?");
		}

		String sQueryToken0 = "SELECT DISTINCT " +
		"   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , " +
		"   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , " +
		"   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , " +
		"   B.IND_AGRUPACION AS IND_AGRUPACION , " +
		"   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , " +
		"   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, " +
		"   A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
		"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
		"   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO , " +
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , " +
		"   B.COD_NODO_ASOCIADO AS COD_GRUPO , " +
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' " +
		"   START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) " +
		"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS DES_CENTRAL_GRUPO , " +

		"   TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL , " +
		"   TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
		"   TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS POT_INDISPONIBLE , " +
		"   ( SELECT SUM ( ENE_INDISPONIBLE ) " +
		"   FROM CENOPE_DEGE_TRAMOS " +
		"   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +

		"   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS ENE_INDISPONIBLE , " +
		"   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
		"   A.OPTIMIST_LOCK AS OL_DESCARGO , " +
		"   B.OPTIMIST_LOCK AS OL_DETALLE , " +

		"   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO , " +
		"   A.IND_MODIFICABLE , " +
		"   D.COD_MOTIVOS AS COD_MOTIVO , " +
		"   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_MOTIVO, " +

		"   A.des_trabajo_a_realizar as des_trabajo , " +
		"   ( SELECT MAX ( F.ID_INGE_DETALLE ) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_INGE_DETALLE , " +
		"   ( SELECT MAX ( G.COD_INGE_DETALLE_USU ) FROM CENOPE_DEGE_INGE_REL F , CENOPE_INGE_DETALLE G " +
		"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU , " +

		"   A.COD_USU_SOLICITUD " +
		"   , ( SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DESCRIPCION FROM CENOPE_DEGE_FUNCION_GRUPODESC G " +
		"   WHERE G.COD_MODO_FUNCIONAM = ? AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
		"   ) AS DES_FUNCION " +
		"   , ( SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS COD_MODO_FUNCIONAM " +
		"   , ( SELECT CENBDT_TRASLATE_TEXT(H.DESCRIPCION , 'LAN_i18N')DESCRIPCION FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS DES_CAUSA " +
		"  FROM " +
		"   CENOPE_DEGE_DESCARGOS A , " +
		"   CENOPE_DEGE_DETALLE B , " +
		"   CENOPE_DEGE_ESTADOS_GEN C , " +
		"   CENOPE_INGE_REL_MOTIVO_TIPOGR D , " +
		"   CENOPE_COMUN_CAUSA H " +
		"  WHERE " +
		"   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
		"   AND (? = 0 OR (A.ID_DEGE_ESTADO IN (" + sbEstados.toString() + ") ) ) " +
		"   AND A.COD_NODO_ASOCIADO = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' " +
		"  \t START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
		"  \t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
		"    AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )    AND H.ID_CAUSA ( + ) = A.ID_CAUSA ";

		// This fragment is inserted six times, and each copy holds one placeholder.
		String strFecha = "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')";
		sQueryToken0 = sQueryToken0 + "   AND ( (A.FEC_HOR_INI_TS BETWEEN " + strFecha + " AND " + strFecha + " ) OR (A.FEC_HOR_INI_TS = " + strFecha + " ) ) ";
		sQueryToken0 = sQueryToken0 + "   AND ( (A.FEC_HOR_FIN_TS BETWEEN " + strFecha + " AND " + strFecha + " ) OR (A.FEC_HOR_FIN_TS = " + strFecha + " ) ) ";


		sQueryToken0 = sQueryToken0 +
		"  ORDER BY FEC_HOR_INI DESC , ID_DEGE_DESCARGO , IND_AGRUPACION , COD_DEGE_DESCARGOS_USU";

		// The language goes into the text as a SQL literal rather than a parameter, so its quotes
		// are doubled first. Every 'LAN_i18N' becomes the upper-cased code; for example "es" gives
		// 'ES'. This must happen before the statement is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", escapeQuotes(strLanguageUser));

		// The statement uses nBrowseMode as its type and is read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

		// Binding order must follow the placeholder order in the query text: mode (in the
		// DES_FUNCION subquery of the select list), state filter, one per state, element, then the
		// six dates. With three states that makes 2 + 3 + 1 + 6 = 12 parameters.
		int nIndex = 1;
		ps0.setString(nIndex++, strModoFuncionam);
		ps0.setString(nIndex++, strFiltroEstados);
		for(int i = 0; i < aEstados.length; i++)
		{
			ps0.setString(nIndex++, aEstados[i]);
		}
		ps0.setString(nIndex++, strElemento);
		// Dates bind as start, end, start for FEC_HOR_INI_TS (between the two, or equal to the
		// start). They then bind as start, end, end for FEC_HOR_FIN_TS (between the two, or equal
		// to the end).
		ps0.setString(nIndex++, strFechaIni);
		ps0.setString(nIndex++, strFechaFin);
		ps0.setString(nIndex++, strFechaIni);
		ps0.setString(nIndex++, strFechaIni);
		ps0.setString(nIndex++, strFechaFin);
		ps0.setString(nIndex++, strFechaFin);
	}

	/** Doubles the single quotes of a value placed inside a SQL string literal. */
	private static String escapeQuotes(String strValue){
		return (strValue == null) ? null : strValue.replace("'", "''");
	}

	// replaceAll
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
  	// An empty pattern would match at every index without advancing startIdx, so the loop would
  	// never end. The input is returned unchanged instead.
  	if ( aOldPattern.equals("") ) {
  	    return aInput;
  	  }
  	  final StringBuffer result = new StringBuffer();
  	  //startIdx and idxOld delimit various chunks of aInput; these
  	  //chunks always end where aOldPattern begins
  	  int startIdx = 0;
  	  int idxOld = 0;
  	  // Matches are replaced without overlap, left to right. The search resumes after each match,
  	  // so inserted text is never searched again.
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

	/** Method to open the connection needed by the method
	 * @return Returns a true value if the connection was achieved OK.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();

		if(bSetConnection == false){
			try{
				if(this.conndbcenope == null)
				{
					// A connection is borrowed only when none is held, so a second prepare reuses
					// it.
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGES");
				}
			}
			catch(Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/** Method to close the connection needed by the method
	 * @return Returns a true value if the connection was freeded OK.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();

		if(bSetConnection == false){
			try{
				if(this.conndbcenope != null){
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INGES", this.conndbcenope);
				}
			}
			catch(Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeConnection threw, so the same connection is never
			// handed back twice.
			this.conndbcenope = null;
		}

		return  bOk;
	}

	/** <p> Implementation of the method using querys.
	 * <p>
	 *
	 * @return Returns a true if the executions went OK
	 * @exception GcqsQuerySystemException in case of error.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_INGES");
            // Parameters are already bound in prepare, so this only runs the query. The ResultSet
            // stays open under ps0 until closeStatements closes it.
            vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

	
}
