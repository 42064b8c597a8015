package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_LIST_GEST_IND_INST implements IExecutorMethod {

	/* Method's name */
	private String strMethodName = null;

	/* Method's arguments */
	private Vector vArguments = null;

	/* Result sets it returns */
	private Vector vResultSet = null;

	/* Error */
	private String strError = null;

	/* Connection defined by ISF */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;

	/* Statement querys */
	private PreparedStatement
			ps0 = null;

	/* Param represents the actual connection to the database pool */
	private Pool refPool = Pool.getInstance();

	/* Param represents the actual connection for querys */
	private Connection
			conndbcenope = null;



	/** Initializes the execution environment and makes preparations such that
	* subsequent calls to the execute method can run. <code>vArgumentValues</code>
	* are the values of the arguments with which the querys have to be executed. The
	* calling convention of the parameters is defined by the Query System.
	*
	* @param	strMethod	the name of a registered method in the system
	* @param	vArgumentValues	the values of the values of arguments for the method
	* @param	lUserId	id of the user who is user the QS
	* @param	strUserName		user name who is user the QS
	* @param	lProfileId	id of the profile whose the user has in the QS system
	* @param	strLanguage		language defined to the QS
	* @param	strCountry		country defined to the QS (culture)
	*/
	public void init(	String strMethod,
						Vector vArgumentValues,
						long lUserId,
						String strUserName,
						long lProfileId,
						String strLanguage,
						String strCountry){

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}



	/**
	* Gives an already obtained connection to the component.
	* This collaboration mode assumes that the caller keeps opened the connection
	* and close it. Allows the author of the component push a connection to the this.
	*
	* This method has the following properties :<ul>
	* <li>if <code>conn</code> is null it has no effect.
	* <li>if the connection is valid, it closes prior connections.
	* <li>if not, you simply ignore this facility and let the method works like
	*	a autonomous method.
	* </ul>
	*
	* @param	conn	a connection object supplied by the caller.
	*/
	public void setConnection(Connection conn){
		if( conn != null ) {
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}



	/**
	* Returns the maximun number of records that every query can retreive.
	* The value of every element inside the returned Vector is an integer.<br>
	* If an element has a 0 (zero) value it means no limit (i.e. Maximun).<br>
	*
	* @return	A Vector in which the order of each element specifies the
	*			query number and the value the maximun number of records
	*			the respective query can retreive.
	*/
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}



	/**
	* Returns the result set of a specific query. If strQueryName is a name that was not used in the query definition a NameNotFoundException is thrown.
	* The result set should be obtained through this method after a call to execute.
	*
	* @param	strQueryName	the name of the query.
	* @return	the result set of the query with name strQueryName.
	* @throws	NameNotFoundException	In case no querys were defined with the specified name.
	*/
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException{

		if (strQueryName.equals("CENOPE_QRY_LIST_GEST_IND_INST"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,
					strQueryName);
	}

	/**
	* 	Dummy method. It is required when you want to call a method within
	* the query system where the default browse mode is used.
	*
	*/
	public boolean execute()
					throws GcqsQuerySystemException {

	return execute(ResultSet.TYPE_FORWARD_ONLY);

	}



	/**
	* 	As the execute method is only callabled instantiable within the query
	* system, this method represents the real execution of the result query.
	*	in order to execute the defined querys
	*
	* @param	nBrowseMode		see: <code>TYPE_FORWARD_ONLY</code> or
	*								<code>TYPE_SCROLL_INSESITIVE</code>
	*								<code>TYPE_SCROLL_SENSITIVE</code>
	*
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

	try{
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex){
		throw ex;
	}
	catch(SQLException ex){
		throw new GcqsQuerySystemException(-1L,ex.toString());
	}

	}


	/**
	* 	Dummy method. It is required when you want to call a method within
	* the query system where the default browse mode is used.
	*
	* @param	strMethod	the name of a registered method in the system
	* @param	vArgumentsParam	a vector whose elements are the values to be set for the arguments of the method
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam)
					throws GcqsQuerySystemException {

	return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	* 	As the execute method is only callabled instantiable within the query
	* system, this method represents the real execution of the result query.
	*	in order to execute the defined querys
	*
	* @param	strMethod	the name of a registered method in the system
	* @param	vArgumentsParam	a vector whose elements are the values to be set for the arguments of the method
	* @param	nBrowseMode		see: <code>TYPE_FORWARD_ONLY</code> or
	*								<code>TYPE_SCROLL_INSESITIVE</code>
	*								<code>TYPE_SCROLL_SENSITIVE</code>
	*	@return	true if the all the querys were successfully executed, otherwise false.
	*/
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
					throws GcqsQuerySystemException {

	try{
		//refresh statements
		closeStatements();
		//stored to local
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex){
		throw ex;
	}
	catch(SQLException ex){
		throw new GcqsQuerySystemException(-1L,ex.toString());
	}

	}




	/**
	*	When you have executed all the querys of the method by calling execute
	* you know get the result , i.e. vector of result sets.<br>
	*
	* @return	a vector in which every element if a vectos which represents a result set.
	* Every sub vector contains the following elements :<ol>
	*	<li>String with the query name,
	* <li>java.sql.ResultSet
	* </ol>
	*	The order of this Vector is the same as the order of defition by the user
	* of the querys.
	*
	* @see	#execute
	*
	*/
	public Vector getResults(){

		return vResultSet;
	}



	/**
	* Close every statements defined in the method.
	*
	* This method should be called everytime the same method is used in order
	* to decrease the number of cursor of a user. So you can't depend of connection
	* to reuse only one Prepared Statement. You have to execute closeStatements
	* in order to obtain a new Prepared Statement, otherwise it just overwrite the old.
	*
	* @throws SQLException
	*/
	public void closeStatements() throws SQLException{

		/* set Error in order */
		strError = new String();
		boolean bError = false;


		try{
			if( ps0 != null ){
				ps0.close();
			}
		}
		catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;


		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError == true || bConnOk == false )
			throw new SQLException(strError);

	}


	/* prepare querys to be executed */
	private void prepare(int nBrowseModeParam) throws SQLException,GcqsQuerySystemException{
		if( vArguments.size() != 1 ){
			throw new GcqsQuerySystemException(6L,
						"Arguments blocks and number queries do not match");
		}
		/* open connections */
		if( openConnections() == false ){
			throw new SQLException(strError);
		}
		/* query 1 */
		String sQueryToken0 =   "SELECT " +
					   "   I.ID_IND_INST, " +
					   "   I.COD_IND_INST, " +
					   "   I.OPTIMIST_LOCK, " +
					   "   I.IND_IND_POT, " +
					   "   I.IND_SFIORO, " +
					   "   (SELECT DECODE(COUNT(ID_INCIDENCIA),0,0,1) " +
					   "FROM CENOPE_ININ_REL_IND_INST " +
					   "WHERE ID_IND_INST = I.ID_IND_INST) AS IND_ININ, " +
					   "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
					   "FROM CENBDE_ELEMENTOS " +
					   "WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS ID_IND, " +
					   "   (SELECT NOM_FUNCIONAL " +
					   "FROM CENBDE_ELEMENTOS " +
					   "WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS NOM_ELEM_IND, " +
					   "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
					   "FROM CENBDE_ELEMENTOS " +
					   "WHERE " +
					   "ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV) AS ID_INTV, " +
					   "   (SELECT NOM_FUNCIONAL " +
					   "FROM CENBDE_ELEMENTOS " +
					   "WHERE " +
					   "ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV) AS NOM_ELEM_INTV, " +
					   "   CENBDT_TRASLATE_VIEWID('O58', 'DES', I.COD_MODO_FUNCIONAM , 'LAN_i18N') AS MODO_FUNCTION, " +
					   "   I.FEC_INI_TS, " +
					   "   I.FEC_FIN_TS, " +
					   "   NVL((SELECT DES FROM CENBDT_TABLA WHERE ORDEN IN " +
					   "   (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO IN " +
					   "   (SELECT ID_INGE_INDISP FROM CENOPE_GEST_REL_IND_INST_INDIS WHERE ID_IND_INST = I.ID_IND_INST AND ID_IND_INST_INDISP = " +
					   "   (SELECT MAX(ID_IND_INST_INDISP) FROM CENOPE_GEST_REL_IND_INST_INDIS WHERE ID_IND_INST = I.ID_IND_INST) " +
					   "   ) " +
					   "   ) AND IDTAB ='O54' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " +
					   "   ), " +
					   "   CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO , 'LAN_i18N')) AS ESTADO, " +
					   "   (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA) AS CAUSA," +
					   "   NVL(ORIGEN,0) AS ORIGEN," +
					   "   I.DESCRIPCION," +
					   "   I.NOTA_EJERCICIO," +
					   "   (SELECT CENBDT_TRASLATE_TEXT(CODIGO, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA) AS COD_CAUSA ," +
					   "   I.COD_TIPO_INTERRUPCION," +
					   "   CENBDT_TRASLATE_VIEWID('OE0', 'DES', I.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION," +
					   "   I.NEOMANTE" +
					   "   FROM CENOPE_GEST_IND_INST I," +
					   "    ( SELECT ID_SECUENCIAL_ELEMENTOS" +
					   "    FROM CENBDE_V_ELEMENTOS" +
					   "    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +
					   "    CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS" +
					   "   WHERE ((? = 0) OR ( I.ELEM_IND IN (? )))" +
					   "   AND ((? = 0) OR (I.ELEM_INTV IN (? )))" +
					   "   AND ((? = 0) OR (I.COD_MODO_FUNCIONAM = ? ))" +
					   "   AND ((? = 0) OR (I.COD_ESTADO IN (? ) ))" +
					   "   AND ((? = 0) OR (I.IND_IND_POT = ? ))" +
					   "   AND ((? = 0) OR (I.IND_SFIORO = ? ))" +
					   "   AND ((? = 0) OR (I.FEC_INI_TS BETWEEN ? AND ? ))" +
					   "   AND ((? = 0) OR (I.FEC_FIN_TS BETWEEN ? AND ? ))" +
					   "   AND ((? = 0) OR ((I.FEC_INI_TS BETWEEN ? AND ? )" +
					   "    OR ( I.FEC_FIN_TS BETWEEN ? AND ? )))" +
					   "   AND ((? = 0) OR (I.COD_TIPO_INTERRUPCION = ? ))" +
					   "   AND ((? = 0) OR (UPPER(I.NEOMANTE) LIKE UPPER(? ) ))" +
					   "   AND I.ELEM_IND = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS";

		// Fix up language tag, if any.

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
			strLanguageUser);


		//set arguments
		Vector
			vQueryArgument = (Vector)vArguments.get(0);
		if( vQueryArgument.size() != 26 ){
			throw new GcqsQuerySystemException(1L,
				"Invalid number of arguments");
		}
		boolean bArrayExpected = false;
		try{
			PatternTemplateSQL
				ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			bArrayExpected = false;
			ptSQL0.setArgument(0,(String)vQueryArgument.get(0),0);
			bArrayExpected = false;
			ptSQL0.setArgument(1,(String)vQueryArgument.get(1),0);

			bArrayExpected = true;
			if( ((String [])vQueryArgument.get(2)).length==0 )
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(2,(String [])vQueryArgument.get(2),0);

			bArrayExpected = false;
			ptSQL0.setArgument(3,(String)vQueryArgument.get(3),0);

			bArrayExpected = true;
			if( ((String [])vQueryArgument.get(4)).length==0 )
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(4,(String [])vQueryArgument.get(4),0);

			bArrayExpected = false;
			ptSQL0.setArgument(5,(String)vQueryArgument.get(5),0);
			bArrayExpected = false;
			ptSQL0.setArgument(6,(String)vQueryArgument.get(6),0);
			bArrayExpected = false;
			ptSQL0.setArgument(7,(String)vQueryArgument.get(7),0);

			bArrayExpected = true;
			if( ((String [])vQueryArgument.get(8)).length==0 )
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(8,(String [])vQueryArgument.get(8),0);

			bArrayExpected = false;
			ptSQL0.setArgument(9,(String)vQueryArgument.get(9),0);
			bArrayExpected = false;
			ptSQL0.setArgument(10,(String)vQueryArgument.get(10),0);
			bArrayExpected = false;
			ptSQL0.setArgument(11,(String)vQueryArgument.get(11),0);
			bArrayExpected = false;
			ptSQL0.setArgument(12,(String)vQueryArgument.get(12),0);
			bArrayExpected = false;
			ptSQL0.setArgument(13,(String)vQueryArgument.get(13),0);

			bArrayExpected = false;
			ptSQL0.setArgument(14,"TO_DATE('" + ((String)vQueryArgument.get(14)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
			bArrayExpected = false;
			ptSQL0.setArgument(15,"TO_DATE('" + ((String)vQueryArgument.get(15)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);

			bArrayExpected = false;
			ptSQL0.setArgument(16,(String)vQueryArgument.get(16),0);
			bArrayExpected = false;
			ptSQL0.setArgument(17,"TO_DATE('" + ((String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
			bArrayExpected = false;
			ptSQL0.setArgument(18,"TO_DATE('" + ((String)vQueryArgument.get(18)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);

			bArrayExpected = false;
			ptSQL0.setArgument(19,(String)vQueryArgument.get(19),0);
			bArrayExpected = false;
			ptSQL0.setArgument(20,"TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
			bArrayExpected = false;
			ptSQL0.setArgument(21,"TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);

			// the same date range is applied again to the end date
			bArrayExpected = false;
			ptSQL0.setArgument(22,"TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
			bArrayExpected = false;
			ptSQL0.setArgument(23,"TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
			bArrayExpected = false;
			ptSQL0.setArgument(24,(String)vQueryArgument.get(22),0);

			bArrayExpected = false;
			ptSQL0.setArgument(25,(String)vQueryArgument.get(23),0);
			bArrayExpected = false;
			ptSQL0.setArgument(26,(String)vQueryArgument.get(24),0);
			bArrayExpected = false;
			ptSQL0.setArgument(27,(String)vQueryArgument.get(25),0);

			try{
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseModeParam, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex){
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex){

			throw new GcqsQuerySystemException( bArrayExpected?11L:
						12L,
						(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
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
	           result.append(aInput.substring(startIdx, idxOld));
	           //add aNewPattern to take place of aOldPattern
	           result.append(aNewPattern);
	           //reset the startIdx to just after the current match, to see
	           //if there are any further matches
	           startIdx = idxOld + aOldPattern.length();
	         }
	         //the final chunk will go to the end of aInput
	         result.append(aInput.substring(startIdx));
	         return result.toString();
	    }

	/* opens connections that every method needs */
	private boolean openConnections(){

		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false ){
			/* db connection */
			try{
				if( conndbcenope == null ){
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_LIST_GEST_IND_INST");
				}
			}
			catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/* close ALL the connections that every method needs */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false ){
			/*db connection */
			try{
				if( conndbcenope != null ){
					refPool.freeConnection("dbcenope","CENOPE_MET_LIST_GEST_IND_INST",conndbcenope);
				}
			}
			catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}


	/* Every time this component goes to run ever querys it has to do it
		through this method */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector
				vResultSetAux = new Vector(1),
				vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_LIST_GEST_IND_INST");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(Exception ex){
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}
}
