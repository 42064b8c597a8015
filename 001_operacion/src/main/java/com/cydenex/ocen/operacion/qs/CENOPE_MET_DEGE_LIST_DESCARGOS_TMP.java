/*
 * Builds and runs one read-only SQL query over CENOPE_DEGE_DESCARGOS and CENOPE_DEGE_DETALLE and
 * exposes its result set under the name CENOPE_QRY_DEGE_LIST_DESCARGOS_TMP. A caller runs init, or
 * an execute overload that carries arguments. Each execute closes the previous statement and any
 * pooled connection, then prepare builds the query from a single 38-entry argument block.
 * executeQuerys then stores the result in vResultSet, which getResultSet and getResults read. The
 * connection comes from the shared Pool unless setConnection supplied one; once it has, the class
 * never opens or frees a connection itself. The SQL is a UNION ALL. One branch holds records
 * matched to their current commercial unavailability row. The other holds records that have no
 * such row. Both branches apply the same filter values.
 */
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

/**
 * Holds one statement and one connection per instance in plain fields, so an instance runs one
 * query at a time; each execute discards the previous statement, and with it the previous result
 * set, before preparing a new one.
 */
public class CENOPE_MET_DEGE_LIST_DESCARGOS_TMP implements IExecutorMethod
{
	// Error buffer and local method name buffer.
	private String strError = null;
	private String strMethodName = null;

	// Array of values (input arguments).
	private Vector vArguments = null;

	// Array of queries results (multiple output result sets).
	private Vector vResultSet = null;

	/**
	 * Becomes true the first time setConnection receives a non-null connection and is never reset.
	 * From then on openConnections and closeConnections leave conndbcenope untouched, so the
	 * caller owns opening and closing that connection.
	 */
	private boolean bSetConnection = false;

	/**
	 * Language code upper-cased with single quotes doubled. It replaces every LAN_i18N token in
	 * the SQL text. Doubling the quotes keeps the value inside the quoted literal it lands in.
	 * Example: init with "es" stores "ES", so 'LAN_i18N' becomes 'ES'.
	 */
	private String strLanguageUser = null;
	/**
	 * Statement for the single query. closeStatements closes and nulls it before each prepare. It
	 * stays open after executeQuerys so that the ResultSet held in vResultSet can still be read.
	 */
	private PreparedStatement ps0 = null;

	// Connection pool.
	private Pool refPool = Pool.getInstance();

	// Connections to used databases.
	private Connection conndbcenope = null;

	//	INIT WORKSPACE
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		// strLanguage must not be null, since toUpperCase is called on it directly. The language
		// is not a bound parameter; prepare splices it into the SQL text through replaceLanguage.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		// Stored as given and read only when execute runs prepare, so by then it must hold exactly
		// one element, itself a vector of 38 entries.
		vArguments=vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null connection is ignored, and the instance keeps using the pool.
		if(conn!=null)
		{
			// Runs while bSetConnection is still false, so a connection previously taken from the
			// pool is returned and nulled before the field is overwritten.
			closeConnections();
			conndbcenope=conn;
			// From here on the supplied connection is used for every execute, and this class never
			// returns it to the pool.
			bSetConnection=true;
		}
	}
	
	//	GET THE CURRENT METHOD MAX. NUMBER OF RECORDS FOR EACH QUERY
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		// One entry per query, at index 0 for the only query. The value 0 matches setMaxRows(0) in
		// prepare, which under JDBC means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	//	GET ONE RESULT SET BY ITS ASSOCIATED QUERY NAME
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this exact name is recognised; any other name, including one that differs only in
		// case, raises NameNotFoundException with code 13. strQueryName must not be null, since
		// equals is called on it.
		if(strQueryName.equals("CENOPE_QRY_DEGE_LIST_DESCARGOS_TMP"))
		{
			// vResultSet holds one element, a pair of query name and ResultSet, so index 0 and
			// then index 1 give the result set. vResultSet is assigned only in executeQuerys, so a
			// successful execute must come first.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}

		// Never reached.
	}

	//	INITIATE METHOD EXECUTION, DEFAULT BROWSE MODE
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is passed through to prepareStatement as the result set type.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//	INITIATE METHOD EXECUTION
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the old statement, which under JDBC also closes its result
			// set. It also returns a pooled connection, so prepare then takes a fresh one from the
			// pool.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so that its own code reaches the caller without being rewrapped:
			// 6, 1, 19, 11 or 12 from prepare, and -1 or -2 from executeQuerys.
			throw ex;
		}
		catch(SQLException ex)
		{
			// SQL failures from closing, connecting or preparing all surface as code -1, carrying
			// the exception text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	//	INITIATE METHOD EXECUTION, DEFAULT BROWSE MODE
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Same as the three-argument form, using a forward-only result set.
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//	INITIATE METHOD EXECUTION
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Runs before the arguments are swapped, so a failed close leaves the previous method
			// name and arguments in place.
			closeStatements();

			// Reloading parameters.
			strMethodName=strMethod;
			// Replaces the block that prepare reads, so one instance can run again with new filter
			// values without calling init.
			vArguments=vArgumentsParam;
			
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
	
	//	GET ALL EXECUTION RESULT SETS
	public Vector getResults()
	{
		// Returns the outer vector built by executeQuerys, or null before the first successful
		// execute.
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// strError is reset here and again inside closeConnections, so the statement message has
		// to be saved before that call.
		strError=new String();
		boolean bError=false;

		try
		{
			if(ps0!=null) ps0.close();
		}
		catch(SQLException sqlex)
		{
			// A failed close is recorded but does not stop the connection from being released
			// below.
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// Nulled even when close failed, so the next call does not try to close the same statement
		// again.
		ps0=null;
		
		// closeConnections overwrites strError, so the statement message is kept aside and placed
		// in front of any connection message. Example: if both steps fail, strError becomes the
		// statement line followed by the pool line, each ending in a carriage return and line
		// feed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A single SQLException carries both messages. execute turns it into code -1, and because
		// prepare is then skipped, no new statement exists.
		if(bError||!bConnOk) throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Verify the correct number of arguments.
		if(vArguments.size()!=1)
		{
			// Prepare needs one argument block per query. There is a single query here, so
			// vArguments must have exactly one element; any other count fails with code 6.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Obteniendo conexiones.
		if(!openConnections())
		{
			// Thrown before any SQL is built. strError holds the pool's message, and execute
			// converts this exception into code -1.
			throw new SQLException(strError);
		}

		// Two SELECT DISTINCT branches joined by UNION ALL return the same column list. The first
		// joins each record to INDISP. For each entity, INDISP takes non-cancelled
		// CENOPE_INDISP_COMERCIALES rows in the state with the highest ORDEN, and among those the
		// earliest CREATE_DATE_TS. The second branch keeps records with no
		// CENOPE_INDISP_COMERCIALES row and returns null for the four INDISP columns. Most filters
		// read "? = 0 OR condition", so a switch value of 0 turns that condition off.
		String sQueryToken0="SELECT DISTINCT " +

						"   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO) AND ID_TIPO_RESTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 10412)) OPR, " +

						"   A.ID_DEGE_DESCARGO AS ID_DD , " +

						"   B.ID_DEGE_DETALLE AS ID_DDT , " +

						"   B.COD_DEGE_DESCARGOS_USU AS COD_D, " +

						"   B.IND_AGRUPACION AS I_A , " +

						"   A.ID_DEGE_ESTADO AS ID_DE , " +

						"   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS D_E , " +

						"   A.FEC_HOR_INI_TS AS F_HI , " +

						"   A.FEC_HOR_FIN_TS AS F_HF , " +

						"   A.COD_NODO_ASOCIADO AS C_N , " +

						"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS D_N , " +

						"   B.COD_NODO_ASOCIADO AS C_G , " +

						"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS D_G , " +
						
						"  ( SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA " +
						"   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO " +
						"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? " +
						"   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )) " +
						"   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) AS UP, " +

						"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' " +
						"   START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) " +
						"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS D_CG ," +

						"   TRUNC ( B.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PN , " +
						
						"  /* TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PD , */ " +
					
                		"   DECODE( (SELECT COUNT(*) " +
                		"   FROM CENOPE_DEGE_TRAMOS T " +
                		"   WHERE T.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1, (TRUNC((SELECT T.POT_DISPONIBLE " +
                		"   FROM CENOPE_DEGE_TRAMOS T " +
                		"   WHERE T.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), " +
                		"   (SELECT VALOR " +
                		"   FROM CENBDT_GLOBAL_CTE " +
                		"   WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') )), (TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') )) ) AS PD, " +
                		
						"   TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS PI , " +

						"   ( SELECT SUM ( ENE_INDISPONIBLE ) " +
	
						"   FROM CENOPE_DEGE_TRAMOS " +
	
						"   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
	
						"   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS EI , " +

						"   A.FEC_HOR_SOLICITUD_TS AS F_S , " +

						"   A.OPTIMIST_LOCK AS O_D , " +

						"   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MT , " +

						"   A.IND_MODIFICABLE AS I_M, " +

						"   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS D_M, " +

						"   A.FEC_HOR_ACT AS f_mod, " +

						"   A.des_trabajo_a_realizar AS d_t , " +

						"   ( SELECT MAX ( F.ID_INGE_DETALLE ) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_ID , " +

						"   ( SELECT MAX ( G.COD_INGE_DETALLE_USU ) FROM CENOPE_DEGE_INGE_REL F , CENOPE_INGE_DETALLE G " +

						"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) C_IDU , " +

						"   A.COD_USU_SOLICITUD AS C_U_SOL " +

						"   ,( SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DESCRIPCION " +
						"   FROM CENOPE_DEGE_FUNCION_GRUPODESC G " +

						"   WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +

						"   ) AS D_F " +

						"   , ( SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS C_MF " +

						"   , ( SELECT CENBDT_TRASLATE_TEXT(H.DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS D_C " +

						"   , ( SELECT CENBDT_TRASLATE_TEXT(H.CODIGO, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS C_C " +
						"   , " +
						"   NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), " +
						"   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) D_MO, " +

						"   A.STATUS_GIS AS s_g, " +

						"   A.DIFERIDO AS diff, " +

						"   (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA " +
						"   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO " +
						"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? " +
						"   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO)) " +
						"   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA " +
						"   ) AS c_e, " +

						"  DECODE ((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1," +
						"  (SELECT ID_TERNA FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), NULL) AS id_t, " +

						"  DECODE ((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1," +
						"  (SELECT TIPO_IND_GIS FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), NULL) AS t_i, " +

						"  DECODE ((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1," +
						"  (SELECT STATUS_IND_GIS FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), NULL) AS s_i, " +

						"  CENBDT_TRASLATE_VIEWID('O99', 'DES', A.ORIGEN, 'LAN_i18N') AS DES_ORIGEN, " +

						"  DECODE(NVL((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM REL WHERE A.ID_DEGE_DESCARGO = REL.ID_DEGE_CDM), 0), 0, 0, 1) AS CDM, " +
						"  H.CDM AS CDM_CAU, " +
						"  A.NOTA_EJERCICIO AS NOTA," +

						"  DECODE(NVL((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM REL WHERE A.ID_DEGE_DESCARGO = REL.ID_DEGE_DESCARGO), 0), 0, 0, 1) AS CDM_ASOCIADA, " +
						"  ( SELECT MAX (P.FEC_HOR_INI_TS) " +
						"   FROM CENOPE_DEGE_INGE_REL F , " +
						"   CENOPE_INGE_DETALLE G , " +
						"   CENOPE_INGE_INCIDENCIAS P " +
						"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"   AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE " +
						"   AND P.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA) INGE_FECHA_INI, " +

						"  ( SELECT MAX (P.FEC_HOR_FIN_TS) " +
						"   FROM CENOPE_DEGE_INGE_REL F , " +
						"   CENOPE_INGE_DETALLE G , " +
						"   CENOPE_INGE_INCIDENCIAS P " +
						"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"   AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE " +
						"   AND P.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA ) INGE_FECHA_FIN, " +
			
						"   A.MOD_INGE, " +						

						"A.COMUNICATA_TERNA, " +

						"decode((select count(*) " +
						"	from cenope_dege_tramos tr " +
						"	where tr.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
						"	AND tr.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"	and tr.id_terna is not null), 0,0,1) AS C_GI, " +

						"decode((select count(*) " +
						"	from cenope_dege_tramos tr " +
						"	where tr.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
						"	AND tr.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"	and tr.exp is not null), 0,0,1) AS C_EXP, " +
			  
						"(SELECT DES.ID_DEGE_ESTADO " +
						"	FROM CENOPE_DEGE_DESCARGOS DES " +
						"	WHERE DES.ID_DEGE_DESCARGO = (select id_Dege_cdm " +
						"	from cenope_dege_rel_dege_cdm " +
						"	where id_dege_descargo = a.id_dege_descargo) ) as ESTADO_CDM_ASOC, " +

						"DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =  " +
						"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA, " +
			  
						"DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC) " +
						"	FROM CENOPE_DEGE_REL_EST_DESC " +
						"	WHERE ID_DEGE_DESCARGO = a.ID_DEGE_DESCARGO " +
						"	AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT, " +

						"   A.ONS AS IND_ONS, " +
						"   INDISP.COD_ONS, " +
						"   INDISP.COD_EST_ONS, " +
						"   INDISP.FEC_HOR_INI_COM, " +
						"   INDISP.FEC_HOR_FIN_COM, " +
						"   H.FALLO , " +
						"  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA " +
						"   WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi') " +
						"   AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
						"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI, " +
						"   B.COD_STATUS_INDISP as STATUS_AGILE, " + 
						"   A.RELEVANTE, " +
						"   DECODE((SELECT COUNT(ID_VERTIDO) FROM CENOPE_VERTI_DEGE V WHERE V.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO), 0, 0, 1) AS IN_VERTI, " +
						"   A.NEOMANTE, " +
						"   (SELECT DES_COMENTARIO FROM CENOPE_DEGE_COMENTARIOS COM WHERE COM.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
						"   AND COM.ID_DEGE_COMENTARIO = (SELECT MAX(ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_COMENTARIOS " +
						"   WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO)) AS DES_COM, " +
						"   A.COD_INTERNO, " +
            "   A.COD_CLASIFICACION_XM, " +
            "  CENBDT_TRASLATE_VIEWID('OE5', 'DES_LARGA', A.COD_CLASIFICACION_XM , 'LAN_i18N') AS DES_CLASIFICACION_XM, " +
						"  ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS, " +
						"  ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')   - SYSDATE)),2) AS DIAS " +
						"   FROM " +

						"   CENOPE_DEGE_DESCARGOS A, " +

						"   CENOPE_DEGE_DETALLE B, " +

						"   CENOPE_DEGE_ESTADOS_GEN C, " +

						"   CENOPE_INGE_REL_MOTIVO_TIPOGR D, " +

						"   CENOPE_COMUN_CAUSA H , " +

						"   CENBDE_V_ELEMENTOS ELEMENTOS , " +
						
						"   (SELECT IND.ID_ENTIDAD, " +
						"	IND.COD_ONS, " +
						"   IND.COD_ESTADO_ONS AS COD_EST_ONS, " +
						"	IND.CREATE_DATE_TS, " +
						"	IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM, " +
						"	IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, " +
						"	IND.EXP " +
						"	FROM CENOPE_INDISP_COMERCIALES IND, " +
						"	(SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS " +
						"	FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, " +
						"	(SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD " +
						"	FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST " +
						"	WHERE " +
						"	IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') " +
						"	AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
						"	AND EST.CODIGO = IND.COD_ESTADO_ONS " +
						"	GROUP BY ID_ENTIDAD) AUX2 " +
						"	WHERE " +
						"	IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') " +
						"	AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
						"	AND EST.CODIGO = IND.COD_ESTADO_ONS " +
						"	AND EST.ORDEN = AUX2.ORDEN " +
						"	AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD " +
						"	GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS " +
						"	) AUX " +
						"	WHERE " +
			  			"	IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') " +
			  			"	AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
						"   AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD " +
						"  AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS " +
						"  AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP" +
									  
						//- Filtro de Restriccion de Indisponibilidades comerciales -//
						
						"  WHERE " +
						
						"  INDISP.ID_ENTIDAD = A.ID_DEGE_DESCARGO " +
						"  AND ((INDISP.EXP = 1 AND ? = 2) " +
						"   OR (? = 0 ) OR (? = 1 AND INDISP.EXP = 0) ) " +
						
						//- Fin Filtro de Restriccion de Indisponibilidades comerciales -//

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.FEC_HOR_INI_TS >= ? " +

						"   AND " +

						"   A.FEC_HOR_INI_TS <= ? ) " +

						"   ) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.FEC_HOR_FIN_TS >= ? " +

						"   AND " +

						"   A.FEC_HOR_FIN_TS <= ? " +

						"   ) " +

						"   ) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.ID_CAUSA IN ( ? ) ) " +

						"   ) " +

						"   AND " +

						"   ( A.ID_DEGE_ESTADO IN ( ? ) ) " +

						"   AND " +

						"   ( ? = 1 " +

						"   OR " +

						"   B.IND_AGRUPACION = ? " +

						"   ) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR ( SELECT COUNT ( * ) " +

						"   FROM CENOPE_DEGE_FUNCION_GRUPODESC G " +

						"   WHERE G.ID_DEGE_DESCARGO=A.ID_DEGE_DESCARGO AND COD_MODO_FUNCIONAM=? ) > 0 " +

						"   ) " +

						"   AND " +

						"   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +

						"   AND " +

						"   A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +

						"   AND " +

						"   A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +

						"   AND " +

						"   H.ID_CAUSA ( + ) = A.ID_CAUSA " +

						"   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +

						"   AND ( ? = 0 OR ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) , 0 ) ) = ? ) " +

						"   AND ( ? = 0 OR ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) = ? ) " +

						"   AND ( B.COD_NODO_ASOCIADO IN (? ) OR B.COD_NODO_ASOCIADO IN (? )) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.FEC_HOR_FIN_TS >= ? " +

						"   AND " +

						"   A.FEC_HOR_INI_TS <= ? ) " +

						"   ) " +

						"   AND   (? =1 OR A.ORIGEN = ? ) " +

						"   AND (? =1 " +
						"   OR (? = 1 AND COMUNICATA_TERNA = 1) " +
						"   OR (? = 0 AND (COMUNICATA_TERNA = 0 OR COMUNICATA_TERNA IS NULL))) " +

						"   AND (? = 0 OR ? = NVL(A.RELEVANTE, 0)) " +

						"   AND ((? = 0) OR (UPPER(A.NEOMANTE) LIKE UPPER(? ) )) " +
						"   AND ((? = 0) OR (UPPER(A.COD_INTERNO) LIKE UPPER(? ) )) " +
						"   AND ((? = 0) OR (A.COD_CLASIFICACION_XM = ? )) " +

						" UNION ALL " +

						" SELECT DISTINCT " +

						"   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO) AND ID_TIPO_RESTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 10412)) OPR, " +

						"   A.ID_DEGE_DESCARGO AS ID_DD , " +

						"   B.ID_DEGE_DETALLE AS ID_DDT , " +

						"   B.COD_DEGE_DESCARGOS_USU AS COD_D, " +

						"   B.IND_AGRUPACION AS I_A , " +

						"   A.ID_DEGE_ESTADO AS ID_DE , " +

						"   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS D_E , " +

						"   A.FEC_HOR_INI_TS AS F_HI , " +

						"   A.FEC_HOR_FIN_TS AS F_HF , " +

						"   A.COD_NODO_ASOCIADO AS C_N , " +

						"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS D_N , " +

						"   B.COD_NODO_ASOCIADO AS C_G , " +

						"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS D_G , " +
						
						"  ( SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA " +
						"   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO " +
						"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? " +
						"   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )) " +
						"   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) AS UP, " +

						"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' " +
						"   START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) " +
						"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS D_CG , " +

						"   TRUNC ( B.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PN , " +
						
						"  /* TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PD , */ " +
					
                		"   DECODE( (SELECT COUNT(*) " +
               		    "   FROM CENOPE_DEGE_TRAMOS T " +
                		"   WHERE T.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1, (TRUNC((SELECT T.POT_DISPONIBLE " +
                		"   FROM CENOPE_DEGE_TRAMOS T " +
                		"   WHERE T.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), " +
                		"   (SELECT VALOR " +
                		"   FROM CENBDT_GLOBAL_CTE " +
                		"   WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') )), (TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') )) ) AS PD, " +
                		
						"   TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS PI , " +

						"   ( SELECT SUM ( ENE_INDISPONIBLE ) " +

						"   FROM CENOPE_DEGE_TRAMOS " +

						"   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +

						"   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS EI , " +

						"   A.FEC_HOR_SOLICITUD_TS AS F_S , " +

						"   A.OPTIMIST_LOCK AS O_D , " +

						"   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MT , " +

						"   A.IND_MODIFICABLE AS I_M, " +

						"   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS D_M, " +

						"   A.FEC_HOR_ACT AS f_mod, " +

						"   A.des_trabajo_a_realizar AS d_t , " +

						"   ( SELECT MAX ( F.ID_INGE_DETALLE ) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_ID , " +

						"   ( SELECT MAX ( G.COD_INGE_DETALLE_USU ) FROM CENOPE_DEGE_INGE_REL F , CENOPE_INGE_DETALLE G " +

						"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) C_IDU , " +

						"   A.COD_USU_SOLICITUD AS C_U_SOL " +

						"   , " +
						"   ( SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DESCRIPCION " +
						"   FROM CENOPE_DEGE_FUNCION_GRUPODESC G " +

						"   WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +

						"   ) AS D_F " +

						"   , ( SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS C_MF " +

						"   , ( SELECT CENBDT_TRASLATE_TEXT(H.DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS D_C " +

						"   , ( SELECT CENBDT_TRASLATE_TEXT(H.CODIGO, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS C_C " +
						"   , " +
						"   NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), " +
						"   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) D_MO, " +

						"   A.STATUS_GIS AS s_g, " +

						"   A.DIFERIDO AS diff, " +

						"   (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA " +
						"   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO " +
						"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? " +
						"   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO)) " +
						"   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA " +
						"   ) AS c_e, " +

						"  DECODE ((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1," +
						"  (SELECT ID_TERNA FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), NULL) AS id_t, " +

						"  DECODE ((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1," +
						"  (SELECT TIPO_IND_GIS FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), NULL) AS t_i, " +

						"  DECODE ((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 1," +
						"  (SELECT STATUS_IND_GIS FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), NULL) AS s_i , " +

						"  CENBDT_TRASLATE_VIEWID('O99', 'DES', A.ORIGEN, 'LAN_i18N') AS DES_ORIGEN, " +
						
						"  DECODE(NVL((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM REL WHERE A.ID_DEGE_DESCARGO = REL.ID_DEGE_CDM), 0), 0, 0, 1) AS CDM, " +
						"  H.CDM AS CDM_CAU, " +
						"  A.NOTA_EJERCICIO AS NOTA," +

						"  DECODE(NVL((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM REL WHERE A.ID_DEGE_DESCARGO = REL.ID_DEGE_DESCARGO), 0), 0, 0, 1) AS CDM_ASOCIADA, " +
						"  ( SELECT MAX (P.FEC_HOR_INI_TS) " +
						"   FROM CENOPE_DEGE_INGE_REL F , " +
						"   CENOPE_INGE_DETALLE G , " +
						"   CENOPE_INGE_INCIDENCIAS P " +
						"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"   AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE " +
						"   AND P.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA) INGE_FECHA_INI, " +

						"  ( SELECT MAX (P.FEC_HOR_FIN_TS) " +
						"   FROM CENOPE_DEGE_INGE_REL F , " +
						"   CENOPE_INGE_DETALLE G , " +
						"   CENOPE_INGE_INCIDENCIAS P " +
						"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"   AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE " +
						"   AND P.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA ) INGE_FECHA_FIN, " +
			
						"   A.MOD_INGE, " +						

						"A.COMUNICATA_TERNA, " +

						"decode((select count(*) " +
						"	from cenope_dege_tramos tr " +
						"	where tr.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
						"	AND tr.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"	and tr.id_terna is not null), 0,0,1) AS C_GI, " +

						"decode((select count(*) " +
						"	from cenope_dege_tramos tr " +
						"	where tr.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
						"	AND tr.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
						"	and tr.exp is not null), 0,0,1) AS C_EXP, " +
			  
						"(SELECT DES.ID_DEGE_ESTADO " +
						"	FROM CENOPE_DEGE_DESCARGOS DES " +
						"	WHERE DES.ID_DEGE_DESCARGO = (select id_Dege_cdm " +
						"	from cenope_dege_rel_dege_cdm " +
						"	where id_dege_descargo = a.id_dege_descargo) ) as ESTADO_CDM_ASOC, " +

						"DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =  " +
						"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG') "+
						"AND AP.COD_INSTALACION = A.COD_NODO_ASOCIADO), 0,0,1) AS RELA, " +
			  
						"DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC) " +
						"	FROM CENOPE_DEGE_REL_EST_DESC " +
						"	WHERE ID_DEGE_DESCARGO = a.ID_DEGE_DESCARGO " +
						"	AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT, " +

						"   A.ONS AS IND_ONS, " +
						"   null as COD_ONS, " +
						"   NULL AS COD_EST_ONS, " +
						"   null as FEC_HOR_INI_COM, " +
						"   null as FEC_HOR_FIN_COM, " +
						"   H.FALLO , " +
						"  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA " +
						"   WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi') " +
						"   AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
						"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO ))) AS CODICE_GAUDI, " +
						"   B.COD_STATUS_INDISP as STATUS_AGILE, " + 
						"   A.RELEVANTE, " +
						"   DECODE((SELECT COUNT(ID_VERTIDO) FROM CENOPE_VERTI_DEGE V WHERE V.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO), 0, 0, 1) AS IN_VERTI, " +
						"   A.NEOMANTE, " +
						"   (SELECT DES_COMENTARIO FROM CENOPE_DEGE_COMENTARIOS COM WHERE COM.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
						"   AND COM.ID_DEGE_COMENTARIO = (SELECT MAX(ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_COMENTARIOS " +
						"   WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO)) AS DES_COM, " +
						"   A.COD_INTERNO, " +
            "   A.COD_CLASIFICACION_XM, " +
            "  CENBDT_TRASLATE_VIEWID('OE5', 'DES_LARGA', A.COD_CLASIFICACION_XM , 'LAN_i18N') AS DES_CLASIFICACION_XM, " +
						"  ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS, " +
						"  ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(A.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')   - SYSDATE)),2) AS DIAS " +
						"   FROM " +

						"   CENOPE_DEGE_DESCARGOS A, " +

						"   CENOPE_DEGE_DETALLE B, " +

						"   CENOPE_DEGE_ESTADOS_GEN C, " +

						"   CENOPE_INGE_REL_MOTIVO_TIPOGR D, " +

						"   CENOPE_COMUN_CAUSA H , " +

						"   CENBDE_V_ELEMENTOS ELEMENTOS" +

						"   WHERE " +

						// Con el filtro comercial a 2 este bloque solo admite el descargo 0
						"   (A.ID_DEGE_DESCARGO = 0 OR ? <> 2) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.FEC_HOR_INI_TS >= ? " +

						"   AND " +

						"   A.FEC_HOR_INI_TS <= ? ) " +

						"   ) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.FEC_HOR_FIN_TS >= ? " +

						"   AND " +

						"   A.FEC_HOR_FIN_TS <= ? " +

						"   ) " +

						"   ) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.ID_CAUSA IN ( ? ) ) " +

						"   ) " +

						"   AND " +

						"   ( A.ID_DEGE_ESTADO IN ( ? ) ) " +

						"   AND " +

						"   ( ? = 1 " +

						"   OR " +

						"   B.IND_AGRUPACION = ? " +

						"   ) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR ( SELECT COUNT ( * ) " +

						"   FROM CENOPE_DEGE_FUNCION_GRUPODESC G " +

						"   WHERE G.ID_DEGE_DESCARGO=A.ID_DEGE_DESCARGO AND COD_MODO_FUNCIONAM=? ) > 0 " +

						"   ) " +

						"   AND " +

						"   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +

						"   AND " +

						"   A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +

						"   AND " +

						"   A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +

						"   AND " +

						"   H.ID_CAUSA ( + ) = A.ID_CAUSA " +

						"   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +

                		"   AND ( ? = 0 OR ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) , 0 ) ) = ? ) " +

						"   AND ( ? = 0 OR ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) = ? ) " +

						"   AND ( B.COD_NODO_ASOCIADO IN (? ) OR B.COD_NODO_ASOCIADO IN (? )) " +

						"   AND " +

						"   ( ? = 0 " +

						"   OR " +

						"   ( A.FEC_HOR_FIN_TS >= ? " +

						"   AND " +

						"   A.FEC_HOR_INI_TS <= ? ) " +

						"   ) " +

						"   AND   (? =1 OR A.ORIGEN = ? ) " +

						"   AND (? =1 " +
						"   OR (? = 1 AND COMUNICATA_TERNA = 1) " +
						"   or (? = 0 and (comunicata_terna = 0 or comunicata_terna is null))) " +
			
						"   AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO) " +

						"   AND (? = 0 OR ? = NVL(A.RELEVANTE, 0)) " +
						"   AND ((? = 0) OR (UPPER(A.NEOMANTE) LIKE UPPER(? ) )) " +
						"   AND ((? = 0) OR (UPPER(A.COD_INTERNO) LIKE UPPER(? ) )) " +
						"   AND ((? = 0) OR (A.COD_CLASIFICACION_XM = ? )) ";

		//Se reemplaza por el token la sentencia para indicar el idioma
		sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

		// Obtener el conjunto de parametros correspondiente al bloque dado.
		Vector vQueryArgument=(Vector)vArguments.get(0);

		// A block must hold exactly 38 entries, indexes 0 to 37. Entries 9, 10, 21 and 22 are
		// String arrays and the rest are Strings. Several entries feed more than one placeholder,
		// so these 38 values fill 82 template indexes, 0 to 81.
		if(vQueryArgument.size()!=38)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// Preparing execution of current query.
		boolean bArrayExpected=false;

		// bArrayExpected is set before each cast, so if a cast fails the catch below can tell
		// whether an array or a single string was wrong.
		try
		{
			// The language-substituted SQL becomes the template. Each setArgument or
			// setArgumentArray call fills one index, counted in order of the question marks across
			// both branches. getCompleteForm later renders the text that is passed to
			// prepareStatement.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			bArrayExpected=false;
			// Indexes 0 and 1 both take entry 0. They are the two ID_TIPO_RESTO = ? lookups behind
			// columns UP and c_e, which appear in the select list before the first branch's WHERE
			// clause.
			ptSQL0.setArgument(0,(String)vQueryArgument.get(0), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(1,(String)vQueryArgument.get(0), 0);
			bArrayExpected=false;
			// Entry 1 fills all three commercial-filter placeholders, indexes 2 to 4. With 2, only
			// rows whose INDISP.EXP is 1 pass. With 1, only EXP 0 passes. With 0, any row passes.
			// Example: entry 1 = "1" keeps first-branch rows with EXP 0, while the second branch
			// still adds records that have no commercial row.
			ptSQL0.setArgument(2,(String)vQueryArgument.get(1), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(3,(String)vQueryArgument.get(1), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(4,(String)vQueryArgument.get(1), 0);
			bArrayExpected=false;
			// Entry 2 switches the start-time range; when it is not 0, F_HI must lie between
			// entries 3 and 4 inclusive.
			ptSQL0.setArgument(5,(String)vQueryArgument.get(2), 0);
			bArrayExpected=false;
			// Date entries are embedded as TO_DATE expressions with single quotes doubled and
			// passed with mode 1, whereas plain values use mode 0. The entry is cast to String
			// here, so a non-String entry gives code 12.
			ptSQL0.setArgument(6,"TO_DATE('" + ((String)vQueryArgument.get(3)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(7,"TO_DATE('" + ((String)vQueryArgument.get(4)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			// Entry 5 switches the end-time range; when it is not 0, F_HF must lie between entries
			// 6 and 7 inclusive.
			ptSQL0.setArgument(8,(String)vQueryArgument.get(5), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(9,"TO_DATE('" + ((String)vQueryArgument.get(6)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(10,"TO_DATE('" + ((String)vQueryArgument.get(7)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			// Entry 8 switches the cause filter. The cause list in entry 9 is still checked and
			// bound when this switch is 0.
			ptSQL0.setArgument(11,(String)vQueryArgument.get(8), 0);
			bArrayExpected=true;

			// An empty array is rejected with code 19 before binding, whether or not its filter is
			// switched on. Entries 9, 10, 21 and 22 are all checked this way.
			if(((String[])vQueryArgument.get(9)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			// Entry 9 lists the causes for ID_CAUSA IN (...). It is cast while bArrayExpected is
			// true, so passing a single String here gives code 11.
			ptSQL0.setArgumentArray(12, (String[])vQueryArgument.get(9), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(10)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			// Entry 10 lists the accepted ID_DEGE_ESTADO values. This filter has no switch, so a
			// record's state must always appear in the list.
			ptSQL0.setArgumentArray(13, (String[])vQueryArgument.get(10), 0);
			bArrayExpected=false;
			// Entries 11 and 12 drive the grouping filter. A value of 1 in entry 11 turns it off;
			// otherwise B.IND_AGRUPACION must equal entry 12. Unlike most switches, this one is
			// off at 1, not 0.
			ptSQL0.setArgument(14,(String)vQueryArgument.get(11), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(15,(String)vQueryArgument.get(12), 0);
			bArrayExpected=false;
			// Entries 13 and 14 drive the operating-mode filter. When 13 is not 0, the record
			// needs at least one CENOPE_DEGE_FUNCION_GRUPODESC row whose COD_MODO_FUNCIONAM equals
			// entry 14.
			ptSQL0.setArgument(16,(String)vQueryArgument.get(13), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(17,(String)vQueryArgument.get(14), 0);
			bArrayExpected=false;
			// Entries 15 to 17 and 18 to 20 each give a switch, an ID_TIPO_RESTO and a required
			// value for a characteristic of the node's inventory item. The first trio compares
			// through NVL(...,0), so a missing characteristic counts as 0. The second trio has no
			// NVL, so a missing characteristic drops the row whenever that switch is on.
			ptSQL0.setArgument(18,(String)vQueryArgument.get(15), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(19,(String)vQueryArgument.get(16), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(20,(String)vQueryArgument.get(17), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(21,(String)vQueryArgument.get(18), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(22,(String)vQueryArgument.get(19), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(23,(String)vQueryArgument.get(20), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(21)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			// Entries 21 and 22 are two node lists. A detail row passes if B.COD_NODO_ASOCIADO
			// appears in either list, and both lists must be non-empty.
			ptSQL0.setArgumentArray(24, (String[])vQueryArgument.get(21), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(22)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			ptSQL0.setArgumentArray(25, (String[])vQueryArgument.get(22), 0);
			bArrayExpected=false;
			// Entry 23 switches an overlap test: a record passes when it ends on or after entry 24
			// and starts on or before entry 25. Example: a window from day 10 to day 20 keeps a
			// record running from day 5 to day 12, because 12 >= 10 and 5 <= 20.
			ptSQL0.setArgument(26,(String)vQueryArgument.get(23), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(27,"TO_DATE('" + ((String)vQueryArgument.get(24)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(28,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			// Entries 26 and 27 drive the origin filter. A value of 1 in entry 26 accepts any
			// origin; otherwise A.ORIGEN must equal entry 27.
			ptSQL0.setArgument(29,(String)vQueryArgument.get(26), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(30,(String)vQueryArgument.get(27), 0);
			bArrayExpected=false;
			// Entry 28 at 1 accepts every record. Otherwise entry 29, bound twice, selects
			// COMUNICATA_TERNA = 1 when it is 1, or 0 and null when it is 0. With entry 28 not 1,
			// any entry 29 other than 0 or 1 matches nothing.
			ptSQL0.setArgument(31,(String)vQueryArgument.get(28), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(32,(String)vQueryArgument.get(29), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(33,(String)vQueryArgument.get(29), 0);
			bArrayExpected=false;
			// Entries 30 and 31 drive the RELEVANTE filter. When 30 is not 0, A.RELEVANTE, with
			// null read as 0, must equal entry 31.
			ptSQL0.setArgument(34,(String)vQueryArgument.get(30), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(35,(String)vQueryArgument.get(31), 0);
			bArrayExpected=false;
			// Entries 32 to 37 form three switch and value pairs. NEOMANTE and COD_INTERNO are
			// matched with a case-insensitive LIKE, so the values may carry % or _ wildcards.
			// COD_CLASIFICACION_XM is matched by equality.
			ptSQL0.setArgument(36,(String)vQueryArgument.get(32), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(37,(String)vQueryArgument.get(33), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(38,(String)vQueryArgument.get(34), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(39,(String)vQueryArgument.get(35), 0);
			bArrayExpected=false;	
			ptSQL0.setArgument(40,(String)vQueryArgument.get(36), 0);
			bArrayExpected=false;
			// Index 41 is the first branch's last placeholder. The second branch starts at 42 and
			// repeats the same mapping, except that entry 1 now fills one placeholder instead of
			// three.
			ptSQL0.setArgument(41,(String)vQueryArgument.get(37), 0);

			// Parametros del bloque UNION ALL (descargos sin indisponibilidad comercial).
			bArrayExpected=false;
			// Entry 0 feeds the second branch's UP and c_e lookups at indexes 42 and 43.
			ptSQL0.setArgument(42,(String)vQueryArgument.get(0), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(43,(String)vQueryArgument.get(0), 0);
			bArrayExpected=false;
			// With entry 1 equal to 2, the second branch keeps only the record whose
			// ID_DEGE_DESCARGO is 0. With any other value, it keeps every record that has no
			// CENOPE_INDISP_COMERCIALES row. Example: entry 1 = "2" returns first-branch rows with
			// EXP 1, plus record 0 if it has no commercial row and passes the other filters.
			ptSQL0.setArgument(44,(String)vQueryArgument.get(1), 0);
			bArrayExpected=false;
			// From entry 2 onward, each entry lands at its first-branch index plus 40; for
			// example, entry 2 goes to 5 and 45. The offset is 40 because this branch has two
			// fewer commercial-filter placeholders.
			ptSQL0.setArgument(45,(String)vQueryArgument.get(2), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(46,"TO_DATE('" + ((String)vQueryArgument.get(3)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(47,"TO_DATE('" + ((String)vQueryArgument.get(4)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(48,(String)vQueryArgument.get(5), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(49,"TO_DATE('" + ((String)vQueryArgument.get(6)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(50,"TO_DATE('" + ((String)vQueryArgument.get(7)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(51,(String)vQueryArgument.get(8), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(9)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			// The same cause list as index 12, bound again because each branch has its own IN
			// placeholder.
			ptSQL0.setArgumentArray(52, (String[])vQueryArgument.get(9), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(10)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			// The state list is bound again for the second branch, so the same unswitched state
			// filter applies to both branches.
			ptSQL0.setArgumentArray(53, (String[])vQueryArgument.get(10), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(54,(String)vQueryArgument.get(11), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(55,(String)vQueryArgument.get(12), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(56,(String)vQueryArgument.get(13), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(57,(String)vQueryArgument.get(14), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(58,(String)vQueryArgument.get(15), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(59,(String)vQueryArgument.get(16), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(60,(String)vQueryArgument.get(17), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(61,(String)vQueryArgument.get(18), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(62,(String)vQueryArgument.get(19), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(63,(String)vQueryArgument.get(20), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(21)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			// Both node lists are bound again at 64 and 65, so a record must match the same nodes
			// in either branch.
			ptSQL0.setArgumentArray(64, (String[])vQueryArgument.get(21), 0);
			bArrayExpected=true;

			if(((String[])vQueryArgument.get(22)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			ptSQL0.setArgumentArray(65, (String[])vQueryArgument.get(22), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(66,(String)vQueryArgument.get(23), 0);
			bArrayExpected=false;
			// The overlap window is rebuilt as fresh TO_DATE expressions, the same as those at
			// indexes 27 and 28.
			ptSQL0.setArgument(67,"TO_DATE('" + ((String)vQueryArgument.get(24)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(68,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected=false;
			ptSQL0.setArgument(69,(String)vQueryArgument.get(26), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(70,(String)vQueryArgument.get(27), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(71,(String)vQueryArgument.get(28), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(72,(String)vQueryArgument.get(29), 0);
			bArrayExpected=false;
			// Entry 29 again fills both COMUNICATA_TERNA comparisons of the second branch.
			ptSQL0.setArgument(73,(String)vQueryArgument.get(29), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(74,(String)vQueryArgument.get(30), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(75,(String)vQueryArgument.get(31), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(76,(String)vQueryArgument.get(32), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(77,(String)vQueryArgument.get(33), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(78,(String)vQueryArgument.get(34), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(79,(String)vQueryArgument.get(35), 0);
			bArrayExpected=false;
			ptSQL0.setArgument(80,(String)vQueryArgument.get(36), 0);
			bArrayExpected=false;
			// Index 81 is the last placeholder; 42 first-branch and 40 second-branch indexes make
			// the 82 filled here.
			ptSQL0.setArgument(81,(String)vQueryArgument.get(37), 0);

			// Preparamos la consulta
			try
			{
				// The browse mode from execute sets the result set type, and concurrency is fixed
				// to read-only. A scrollable type lets the caller move backward through the result
				// set.
				ps0=conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Under JDBC, zero means no row limit, which is the value getMaxNumberOfRecords
				// reports.
				ps0.setMaxRows(0);

			}
			catch(NotEnoughArgumentsException neaex)
			{
				// Converted to SQLException so that execute reports it as code -1 with the
				// exception text.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			// A failed cast becomes code 11 when an array was expected and 12 when a single string
			// was, using the flag set just before the failing entry. Example: a String in entry 21
			// fails at its length check while bArrayExpected is true, giving code 11.
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected" );
		}
	}

	// Esta funcion reemplaza las palabras claves de las consultas, las cuales se utilizan para obtener traducciones.
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// First check the odd case
		if (aOldPattern.equals(""))
		{
			// Returning early matters: with an empty pattern, indexOf would match at startIdx
			// every time and startIdx would never advance, so the loop would never end.
			return aInput;
		}
		// Now do the "normal" case
		final StringBuffer result = new StringBuffer();
		int startIdx = 0,idxOld = 0;
		// Scans left to right, appending the text before each match and then the replacement. The
		// replacement is never rescanned, and matches cannot overlap because the scan resumes
		// after each one. Example: "A 'LAN_i18N' B 'LAN_i18N'" with "ES" gives "A 'ES' B 'ES'".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld ) );
			result.append( aNewPattern );
			// Move to next start index
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when there was no match.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		// strError is reset on every call, so only this call's message reaches the SQLException
		// that prepare throws.
		strError = new String();

		// With an external connection nothing is opened and the result is true.
		if(!bSetConnection)
		{
			try
			{
				// Obteniendo conexion con la bd.
				if(conndbcenope==null)
				{
					// Requested from the pool under the name dbcenope, with this class's name as
					// the requester. In pool mode, closeStatements has already nulled the field,
					// so each execute takes a new connection.
					conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LIST_DESCARGOS_TMP");
				}
			}
			catch(Exception excp)
			{
				// Any exception from the pool, not only SQL errors, becomes a false result
				// carrying its message.
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Skipped for an external connection, which stays open and assigned to the field.
		if(!bSetConnection)
		{
			try
			{
				// Liberando conexion con la bd.
				if(conndbcenope!=null)
				{
					// Returned under the same pool name and requester name used in
					// openConnections.
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LIST_DESCARGOS_TMP", conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
	
			// Nulled even when freeing failed, so the next openConnections asks the pool for a new
			// connection instead of reusing this one.
			conndbcenope=null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Manejo de consultas.
			Vector vResultSetAux=new Vector(1);
			// Each query's result is a two-element vector of name and then ResultSet, the layout
			// getResultSet reads through index 1.
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LIST_DESCARGOS_TMP");
			// The ResultSet stays open until the next closeStatements closes ps0.
			vResultSetQuery.add(1, ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after executeQuery has returned. The method never
			// returns false; every failure is reported as an exception.
			vResultSet=vResultSetAux;

			// Successful execution of query.
			return true;
		}
		catch(SQLException sqlex)
		{
			// Driver errors become code -1, and any other exception becomes code -2, each carrying
			// the exception text.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
