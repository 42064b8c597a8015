package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_COUNTERS implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;


    /**
     * Initialize the method.
     *
     * @param strMethod Method name, style: Package.Module.Operation
     * @param vArgumentValues Arguments that will be validated. <b>Each position represents a block of values (Vector)
     * to bind to the corresponding query in the same position.
     * @param lUserId Application user identifier.
     * @param strUserName Application user name.
     * @param lProfileId Profile assigned to the user.
     * @param strLanguage User language
     * @param strCountry User country
     */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}


    /**
     * Sets the database connection to use.
     *
     * @param conn
     * Database connection used when this method is called from the server. It is
     * necessary that this instruction be invoked prior to open the connections.
     */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


    /**
     * Gets the maximum number of records allowed to be returned by the queries associated
     * to this method by block of arguments.
     *
     * @return Vector which in every position have an integer with the
     * maximum number of rows allowed.
     */
    public Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords = new Vector(1);
    	vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     * Gets the java.sql.ResultSet object of the method.
     *
     * @param strQueryName Query name in the item <b>QueryName</b> of the <b>ResultSetQuery</b> object
     * @return <b>ResultSet</b> object containing the information associated with the query.
     * @throws NameNotFoundException If the method doesn't find a query with the name given.
     */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_GET_COUNTERS"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));

		throw new NameNotFoundException(13L, strQueryName);
	}


    /**
     * Executes all the queries that compose this method.
     * @return true if the queries are executed successfully, false otherwise.
     * @throws GcqsQuerySystemException Indicates general problem during the execution of the queries.
     */
	public boolean execute() throws GcqsQuerySystemException
    {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes all the queries that compose this method.
     * @param nBrowseMode Cursor configuration indicating if it is forward only or
     * scrollable and the sensitivity to the changes done by other.
     * <br><b>Values:</b>
     * <br>TYPE_SCROLL_INSENSITIVE
     * <br>TYPE_SCROLL_SENSITIVE
     * <br>FORWARD_ONLY
     * @return true if the queries are executed successfully, false otherwise.
     * @throws GcqsQuerySystemException Indicates general problem during the execution of the queries.
     */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
    }


    /**
     * Executes all the queries that compose this method.
     * @param strMethod Method name, style: Package.Module.Operation.
     * @param vArgumentsParam Arguments that will be validated. <b>Each position represents a block of values (Vector)
     * to bind to the corresponding query in the same position.
     * @return true if the queries are executed successfully, false otherwise.
     * @throws GcqsQuerySystemException Indicates general problem during the execution of the queries.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
    	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes all the queries that compose this method.
     * @param strMethod Method name, style: Package.Module.Operation.
     * @param vArgumentsParam Arguments that will be validated. <b>Each position represents a block of values (Vector)
     * to bind to the corresponding query in the same position.
     * @param nBrowseMode Cursor configuration indicating if it is forward only or
     * scrollable and the sensitivity to the changes done by other.
     * <br><b>Values:</b>
     * <br>TYPE_SCROLL_INSENSITIVE
     * <br>TYPE_SCROLL_SENSITIVE
     * <br>FORWARD_ONLY
     * @return true if the queries are executed successfully, false otherwise.
     * @throws GcqsQuerySystemException Indicates general problem during the execution of the queries.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
    }


    /**
     * Gets the result set of this method.
     * @return Vector which every position is a vector <b>ResultSetQuery</b> which have two position:
     * <ul>
     * <li>Item type <b>String</b> whith the query name.
     * <li>Item type <b>ResultSet</b> containing  the information associated with the query.
     * </ul>
     */
    public Vector getResults()
    {
    	return vResultSet;
    }


    /**
     * Closes all the PreparedStatement objects created to execute
     * the queries that compose the method.
     * @throws SQLException If there is a problem in the process of
     * closing the objects.
     */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(ps0 != null)
				ps0.close();
		}
	    catch (SQLException sqlex)
	    {
	    	strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	    	bError = true;
	    }
	    ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		//VALIDATE
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if(!openConnections())
			throw new SQLException(strError);

		String sQueryToken0 = "SELECT   "+
"  ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) PARTE_ENTERA"+
"  , ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) PARTE_DECIMAL"+
"  , NVL ( ( SELECT HIST.VALOR_CARACTERISTICA"+
"  FROM CENBDE_HISTORICO_VCARAC_TIPO HIST"+
"  WHERE HIST.ID_TIPO_RESTO = ?"+
"  AND HIST.FEC_HOR_CAMBIO = ( SELECT MAX ( FEC_HOR_CAMBIO )"+
"  FROM CENBDE_HISTORICO_VCARAC_TIPO"+
"  WHERE ID_TIPO_RESTO = HIST.ID_TIPO_RESTO"+
"  AND ID_SECUENCIAL_INVENTARIO = HIST.ID_SECUENCIAL_INVENTARIO"+
"  AND ? >= FEC_HOR_CAMBIO )"+
"  AND ROWNUM = 1"+
"  AND HIST.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , NVL ( ( SELECT VALOR_CARACTERISTICA"+
"  FROM CENBDE_VALOR_CARAC_LARGA"+
"  WHERE ID_TIPO_RESTO = ?"+
"  AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , ( SELECT VALOR_CARACTERISTICA"+
"  FROM CENBDE_VALOR_CARAC_TIPO"+
"  WHERE ID_TIPO_RESTO = ?"+
"  AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) ) ) VALOR_MAXIMO"+
"  ,(CENBDT_TRASLATE_VIEWID('I0P', 'DES', MEDIDAS.COD_UTILIZACION, 'LAN_i18N')) AS UTILIZACION"+
"  ,MED.COD_TIPO_PARAM"+
"  ,MED.DES_TIPO_PARAM"+
"  ,MED.DES_MEDIDA"+
"  ,MED.COD_UBICACION"+
"  ,ELEM.NOM_FUNCIONAL DES_UBICACION"+
"  ,NVL ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) ) , 'Ficticio' ) MATRICULA"+
"  , NVL ( NVL ( ( SELECT HIST.VALOR_CARACTERISTICA"+
"  FROM CENBDE_HISTORICO_VCARAC_TIPO HIST"+
"  WHERE HIST.ID_TIPO_RESTO = ?"+
"  AND HIST.FEC_HOR_CAMBIO = ( SELECT MAX ( FEC_HOR_CAMBIO )"+
"  FROM CENBDE_HISTORICO_VCARAC_TIPO"+
"  WHERE ID_TIPO_RESTO = HIST.ID_TIPO_RESTO"+
"  AND ID_SECUENCIAL_INVENTARIO = HIST.ID_SECUENCIAL_INVENTARIO"+
"  AND ? >= FEC_HOR_CAMBIO )"+
"  AND ROWNUM = 1"+
"  AND HIST.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , NVL ( ( SELECT VALOR_CARACTERISTICA"+
"  FROM CENBDE_VALOR_CARAC_LARGA"+
"  WHERE ID_TIPO_RESTO = ?"+
"  AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , ( SELECT VALOR_CARACTERISTICA"+
"  FROM CENBDE_VALOR_CARAC_TIPO"+
"  WHERE ID_TIPO_RESTO = ?"+
"  AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) ) ) , '-' ) CONSTANTE"+
"  ,ATRIB_FIABI.VALOR"+
"  ,DECODE ( ATRIB_BLOCK.VALOR , ? , 1 , 0 ) CONVALIDADA"+
"  ,DECODE ( NVL ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) ) , 'Ficticio' ) "+
"  , 'Ficticio' , NULL"+
"  ,MED.COD_MEDIDA ) COD_MEDIDA"+
"  ,DECODE ( NVL ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "+
"  , ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) ) , 'Ficticio' ) "+
"  , 'Ficticio' , MED.COD_MEDIDA"+
"  ,( SELECT COD_MEDIDA"+
"  FROM CENBDM_MEDIDAS VMED , CENBDM_MEDIDAS_ORIGEN CMO , CENBDM_UBICACION CU"+
"  WHERE VMED.COD_ORIGEN = CMO.COD_ORIGEN"+
"  AND VMED.ID_UBICACION = CU.ID_UBICACION"+
"  AND CU.COD_UBICACION = MED.COD_UBICACION"+
"  AND VMED.COD_TIPO_MEDIDA = MED.COD_TIPO_MEDIDA"+
"  AND CMO.ES_CALCULADO = 'S'"+
"  AND VMED.COD_PERIODO = MED.COD_PERIODO"+
"  AND ROWNUM = 1 ) ) ENERGIA"+
"   , CONFIG.NUM_ORDEN "+
" , ( SELECT EL.ID_SECUENCIAL_ELEMENTOS "+
    " FROM CENBDE_V_ELEMENTOS EL"+
    " WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"+
    " AND EL.ID_SECUENCIAL_EMPRESA = 1"+
    " START WITH ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION"+
    " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL"+
" ) CENTRAL "+
" FROM"+
"  ( SELECT CMP.COD_TIPO_PARAM "+
"   ,CENBDT_TRASLATE_TEXT (CMTP.DES_TIPO_PARAM, 'LAN_i18N')AS DES_TIPO_PARAM"+
"   ,MEDI.DES_MEDIDA"+
"   ,UBI.COD_UBICACION"+
"   ,MEDI.COD_MEDIDA"+
"   ,MEDI.COD_TIPO_MEDIDA"+
"   ,MEDI.COD_PERIODO"+
"   ,CENMO.ES_CALCULADO"+
"  FROM CENBDM_MEDIDAS MEDI ,CENBDM_UBICACION UBI ,CENBDM_MEDIDAS_PARAM CMP , CENBDM_MEDIDAS_TIPO_PARAM CMTP ,CENBDM_MEDIDAS_ORIGEN CENMO"+
"   WHERE MEDI.ID_UBICACION = UBI.ID_UBICACION AND MEDI.COD_PARAM = CMP.COD_PARAM AND"+
"  CMP.COD_TIPO_PARAM = CMTP.COD_TIPO_PARAM AND MEDI.COD_ORIGEN = CENMO.COD_ORIGEN ) MED"+
"  ,CENBDM_MEDIDAS MEDIDAS"+
"  ,( SELECT ATTR.VALOR , ATTR.COD_MEDIDA, ATTR.FECHA_DESDE, ATTR.FECHA_HASTA"+
"  FROM CENBDM_MEDICIONES_ATTR_MED ATTR"+
"  WHERE ATTR.COD_ATTR = ? ) ATRIB_BLOCK"+
"  ,( SELECT ATTR.VALOR , ATTR.COD_MEDIDA, ATTR.FECHA_DESDE, ATTR.FECHA_HASTA"+
"  FROM CENBDM_MEDICIONES_ATTR_MED ATTR"+
"  WHERE ATTR.COD_ATTR IN ( 7,6 )) ATRIB_FIABI"+
"  ,( SELECT COD_PARAMETRO_PI , COD_INSTALACION , NUM_ORDEN"+
"  FROM CENOPE_CONFIG_COUNTER CONFIG ) CONFIG"+
"  ,( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL"+
"  FROM CENBDE_V_ELEMENTOS"+
"  START WITH ID_SECUENCIAL_ELEMENTOS = ?"+
"  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "+
"      ) ELEM"+
"  WHERE "+
"   ATRIB_BLOCK.COD_MEDIDA ( + ) = MEDIDAS.COD_MEDIDA"+
"  AND CENBDT_F_ZONA_TO_SRV_DATE(? , MEDIDAS.ID_ZONA_HORARIA) >= ATRIB_BLOCK.FECHA_DESDE ( + )"+
"  AND CENBDT_F_ZONA_TO_SRV_DATE(? , MEDIDAS.ID_ZONA_HORARIA) < ATRIB_BLOCK.FECHA_HASTA ( + )"+
"  AND ATRIB_FIABI.COD_MEDIDA ( + ) = MEDIDAS.COD_MEDIDA"+
"  and CENBDT_F_ZONA_TO_SRV_DATE(? , MEDIDAS.ID_ZONA_HORARIA) >= ATRIB_FIABI.FECHA_DESDE ( + )"+
"  and CENBDT_F_ZONA_TO_SRV_DATE(? , MEDIDAS.ID_ZONA_HORARIA) < ATRIB_FIABI.FECHA_HASTA ( + )"+
"  AND MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA"+
"  AND MEDIDAS.COD_MEDIDA = CONFIG.COD_PARAMETRO_PI"+
"  AND ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION"+
"  AND MED.COD_PERIODO = ?"+
"  AND ( 0 = ? OR ES_CALCULADO = ? )"+
"  AND ( 0 = ? OR MEDIDAS.COD_UTILIZACION = ? )"+
"  AND ( 0 = ? OR DECODE ( ATRIB_BLOCK.VALOR , ? , 1 , 0 ) = ? )"+
"  AND (MEDIDAS.FECHA_INI_VIGENCIA <= ? OR MEDIDAS.FECHA_INI_VIGENCIA IS NULL)"+
"  AND (MEDIDAS.FECHA_FIN_VIGENCIA > ? OR MEDIDAS.FECHA_FIN_VIGENCIA IS NULL)";

		// Replace the language placeholder with the user language
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);



		Vector vQueryArgument = (Vector)vArguments.get(0);
		if(vQueryArgument.size() != 17)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			String strDateExpression = dateExpression((String)vQueryArgument.get(16));
			bArrayExpected = false;
			ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(1, (String)vQueryArgument.get(1), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(2, (String)vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(3, strDateExpression, 1);
			bArrayExpected = false;
			ptSQL0.setArgument(4, (String)vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(5, (String)vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(6, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(7, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(8, (String)vQueryArgument.get(4), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(9, strDateExpression, 1);
			bArrayExpected = false;
			ptSQL0.setArgument(10, (String)vQueryArgument.get(4), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(11, (String)vQueryArgument.get(4), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(12, (String)vQueryArgument.get(14), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(13, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(14, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(15, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(16, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(17, (String)vQueryArgument.get(6), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(18, (String)vQueryArgument.get(7), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(19, strDateExpression, 1);
			bArrayExpected = false;
			ptSQL0.setArgument(20, strDateExpression, 1);
			bArrayExpected = false;
			ptSQL0.setArgument(21, strDateExpression, 1);
			bArrayExpected = false;
			ptSQL0.setArgument(22, strDateExpression, 1);
			

			bArrayExpected = false;
			ptSQL0.setArgument(23, (String)vQueryArgument.get(8), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(24, (String)vQueryArgument.get(9), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(25, (String)vQueryArgument.get(10), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(26, (String)vQueryArgument.get(11), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(27, (String)vQueryArgument.get(12), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(28, (String)vQueryArgument.get(13), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(29, (String)vQueryArgument.get(14), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(30, (String)vQueryArgument.get(15), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(31, strDateExpression, 1);
			bArrayExpected = false;
			ptSQL0.setArgument(32, strDateExpression, 1);

			
			
			try
			{
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L :
				12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
	private static String dateExpression(String strDate) throws GcqsQuerySystemException
	{
		try
		{
			return "TO_DATE('" + Date.valueOf(strDate).toString() + "', 'YYYY-MM-DD')";
		}
		catch(IllegalArgumentException ex)
		{
			throw new GcqsQuerySystemException(1L, "Invalid date argument");
		}
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)  {
		if ( aOldPattern.equals("") )  {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )  {
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			// Database connection to CENOPE database
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_COUNTERS");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			// Database connection to CENOPE database
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_COUNTERS", conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_COUNTERS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
