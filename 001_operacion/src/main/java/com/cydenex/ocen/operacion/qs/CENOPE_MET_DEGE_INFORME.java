/*
 * Runs four fixed read-only SQL queries for one ID_DEGE_DESCARGO value and returns their open
 * result sets by query name. A caller supplies the language and four argument blocks through init
 * or the three-argument execute. execute then closes any previous statements, prepares all four
 * statements on a pooled or caller-supplied connection, binds each block's strings as longs and
 * runs the queries. Results are kept in vResultSet as [query name, ResultSet] pairs in a fixed
 * order, and getResultSet reads that order directly. A pooled connection stays held after execute
 * and is returned only by closeStatements or setConnection.
 */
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
 * Every execute closes the statements shared in the fields, and closing a JDBC statement closes
 * its result set, so result sets from an earlier execute become unusable once a later one starts.
 */
public class CENOPE_MET_DEGE_INFORME implements IExecutorMethod
{

	/**
	 * Collects messages from failed closes and connection calls. openConnections, closeConnections
	 * and closeStatements each reset it, so closeStatements saves its own part before
	 * closeConnections clears it.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly four blocks, one Vector of numeric strings per query, in the order the
	 * queries are prepared; prepare rejects any other count.
	 */
	private Vector vArguments = null;
	/**
	 * Set only by executeQuerys after all four queries ran, so it stays null until the first
	 * successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool entirely, so a caller-supplied
	 * connection is never freed to the pool by this class.
	 */
	private boolean bSetConnection = false;
	private String  strLanguageUser = null;
	/**
	 * One statement per query, in the same order as the pairs in vResultSet.
	 */
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Uppercases the language, so passing "es" makes "ES" the text that later replaces LAN_i18N.
	 * The user, profile and country values are not kept.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}

	/**
	 * closeConnections runs first, so a pooled connection held from an earlier execute goes back
	 * to the pool before the caller's connection replaces it. A null argument changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		if (conn!=null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Returns four zero entries, one per query slot. The statements themselves get setMaxRows(0),
	 * which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(4);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Takes the vResultSet pair for the matching name and returns its second element, so a
	 * successful execute must have run first. An unrecognised name throws NameNotFoundException
	 * with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)  throws NameNotFoundException
	{
		if ( strQueryName.equals("CENOPE_QRY_DEGE_INFORME"))
			return (ResultSet) (((Vector)(vResultSet.get(0))).get(1));
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_INFORME_GR"))
			return (ResultSet) (((Vector)(vResultSet.get(1))).get(1));
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_INFORME_TR"))
			return (ResultSet) (((Vector)(vResultSet.get(2))).get(1));
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
			return (ResultSet) (((Vector)(vResultSet.get(3))).get(1));
		else throw new NameNotFoundException(13,strQueryName);
	}

	/**
	 * Forward-only browsing is the default; the other overloads pass the given mode to
	 * prepareStatement with read-only concurrency.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
			return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Closing first returns the previous pooled connection, so each run borrows a fresh
			// one unless setConnection supplied one. A failure while closing aborts the run and
			// surfaces as code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
	        } catch (SQLException ex) {
	        	throw new GcqsQuerySystemException(-1,ex.toString());
	        }
	}

	/**
	 * Forward-only variant that also replaces the method name and the argument blocks.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
			return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			// The arguments are swapped only after the old statements are closed; prepare then
			// checks the new block count.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
	        } catch (SQLException ex) {
	        	throw new GcqsQuerySystemException(-1,ex.toString());
	        }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so one failure does not stop the others. Every
	 * field is nulled even when its close failed, and each message records code and state, ending
	 * in CRLF.
	 */
	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
		try {
			if (this.ps0!=null ) {
				this.ps0.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.ps0 = null;
		try {
			if (this.ps1!=null ) {
				this.ps1.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.ps1 = null;
		try {
			if (this.ps2!=null ) {
				this.ps2.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.ps2 = null;
		try {
			if (this.ps3!=null ) {
				this.ps3.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.ps3 = null;
		// closeConnections resets strError, so the statement messages are kept here and put back
		// in front of any connection messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after everything was attempted; with a caller-supplied connection,
		// closeConnections always reports success.
		if (bError || bConnOk==false) {
			throw new SQLException(this.strError);
		}
	}

	/**
	 * Checks the block count before touching the connection, then prepares the four statements in
	 * slot order. Each statement's placeholders must match the order in which executeQuerys binds
	 * them.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		if ( vArguments.size() != 4) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		if (openConnections()==false) {
			throw new SQLException(strError);
		}
		// Doubles single quotes so the language can sit inside the quoted 'LAN_i18N' literals; for
		// example O'X becomes O''X and stays one SQL string.
		String strLanguageLiteral = replaceLanguage(strLanguageUser, "'", "''");
        // Eight placeholders feed CENBDT_F_SRV_TO_USR_DATE and the ninth picks the descargo. The
        // (+) joins keep the row when motive, cause, function or subquery f have no match, while
        // user, state, state history and comment must all exist. REPOSICION formats
        // NUM_MIN_REP_EMERG as zero-padded hours and minutes: 125 gives 02:05, NULL gives 00:00,
        // and 6000 gives 100:00. DES_CAUSA is NULL unless the global constant reads TRUE or FALSE,
        // because that DECODE has no default. Flag columns map 1 to Si, 0 to No and anything else
        // to a blank.
        String sQueryToken0 = "SELECT   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS"
		+" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL, "
		+"  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (a.fec_hor_solicitud_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_solicitud , "
		+"  b.descripcion AS des_usuario , "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( a.fec_hor_ini_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_ini , "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( a.fec_hor_fin_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_fin , "
		+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , "
		+"  CENBDT_TRASLATE_VIEWID('O00', 'DES', A.cod_repos, 'LAN_i18N') AS des_repos, "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( a.fec_hor_ini_repos_ts, ? ) , 'hh24.mi' ) AS fec_hor_ini_repos , "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( a.fec_hor_fin_repos_ts, ? ) , 'hh24.mi' ) AS fec_hor_fin_repos , "
		+"  TRUNC ( A.NUM_MIN_REP_EMERG/60 , 0 ) AS NUM_HOR , "
		+"  MOD ( A.NUM_MIN_REP_EMERG , 60 ) AS NUM_MIN , "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( a.fec_hor_ini_int_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_ini_int , "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( A.FEC_HOR_FIN_INT_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN_INT , "
		+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS des_motivo, "
		+"  f.des_comentario , "
		+"  CENBDT_TRASLATE_TEXT (g.des_estado,'LAN_i18N') AS des_estado, "
		+"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( h.fec_hor_estado_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_estado , "
		+"  i.des_comentario AS des_com_estado, "

		+"  DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE"
		+" = 'OPE_active_codigo_causa_indisp'),'TRUE',J.CODIGO||' - '||CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N')"
		+",'FALSE',CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N')) AS DES_CAUSA, "
		+"  CENBDT_TRASLATE_VIEWID('O58', 'DES', K.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DES_MODO_FUNCIONAM, "
		+"  A.CONSECUENCIA, "
		+"  A.DURACION, "
		+"  A.PREAVISO, "
		+"  A.CONDICION_ESP, "
		+"  A.CONDICION_PREV, "
		+"  A.CONDICION_FIN, "
		+"  CENBDT_TRASLATE_TEXT(DECODE(A.NEC_GESTIONABLE,1,'Si',0,'No',' '), 'LAN_i18N') AS NEC_GESTIONABLE,"

		+"  CENBDT_TRASLATE_TEXT(DECODE(A.NEC_DIURNOS,1,'Si',0,'No',' '), 'LAN_i18N') AS NEC_DIURNOS,"
		+"  CENBDT_TRASLATE_TEXT(DECODE(A.NEC_LABORABLE,1,'Si',0,'No',' '), 'LAN_i18N') AS NEC_LABORABLE,"
		+"  CENBDT_TRASLATE_TEXT(decode(A.AFECTA_GRUPOS,1,'Si',0,'No',' '), 'LAN_i18N') as AFECTA_GRUPOS,"
		+" A.AFECTA_COMENT,"
		+"  CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_NATURALEZA, 'LAN_i18N') AS NATURALEZA,"

		+"  CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_INTERVENCION, 'LAN_i18N') AS INTERVENCION,"
		+"  CENBDT_TRASLATE_VIEWID('O9M', 'DES', A.COD_CARACTERIZACION, 'LAN_i18N') AS CARACTERIZACION," 

		+"  DECODE ( A.NUM_MIN_REP_EMERG , NULL , '00:00' , (decode (length (trunc(" 
		+" A.NUM_MIN_REP_EMERG/60, 0)), 1, '0' || to_char(trunc (" 
		+" A.NUM_MIN_REP_EMERG/60, 0)), to_char(trunc (" 
		+" A.NUM_MIN_REP_EMERG/60, 0)))) || ':' || (decode (length (mod("
		+" A.NUM_MIN_REP_EMERG,60)), 1, '0' || to_char(mod ("
		+"A.NUM_MIN_REP_EMERG,60)), to_char(mod ("
		+"A.NUM_MIN_REP_EMERG,60)) ))) as reposicion, "


		+"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO, "


		+"  A.RESPONSABLE, "
		+"  A.TELEFONO, "
		+"  CENBDT_TRASLATE_TEXT(DECODE(A.RELEVANTE,1,'Si',0,'No',' '), 'LAN_i18N') AS RELEVANTE,"
		+"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_dege_act_flag_relevante') AS SHOW_RELEVANTE"
		+" FROM "
		+"  CENOPE_DEGE_DESCARGOS a , "
		+"  CENBDT_V_USUARIOS B , "
		+"  CENOPE_INGE_REL_MOTIVO_TIPOGR D , "
		+"   ( SELECT   h.id_dege_descargo , "
		+"   i.des_comentario , "
		+"   MAX ( h.fec_hor_estado_ts ) AS fec_hor_estado "
		+"   FROM  "
		+"   CENOPE_DEGE_REL_EST_DESC h , "
		+"   CENOPE_DEGE_COMENTARIOS i  "
		+"   WHERE  "
		+"   h.id_dege_comentario = i.id_dege_comentario  "
		+"   AND ( h.id_dege_estado = 2 OR h.id_dege_estado = 1 ) "
		+"   GROUP BY h.id_dege_descargo , h.fec_hor_estado_ts , i.des_comentario ) f , "
		+"  CENOPE_DEGE_ESTADOS_GEN g , "
		+"  CENOPE_DEGE_REL_EST_DESC h , "
		+"  CENOPE_DEGE_COMENTARIOS i,"
		+"  CENOPE_COMUN_CAUSA J,"
		+" CENOPE_DEGE_FUNCION_GRUPODESC K"
		+"  WHERE "
		+"  a.id_dege_descargo = ? "
		+"  AND   A.COD_USU_SOLICITUD = B.CODIGO "
		+"  AND a.id_dege_descargo = f.id_dege_descargo (+) "
		+"  AND a.id_dege_estado = g.id_dege_estado "
		+"  AND a.id_dege_estado = h.id_dege_estado "
		+"  AND a.id_dege_descargo = h.id_dege_descargo "
		+"  AND h.id_dege_comentario = i.id_dege_comentario "
		+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR (+) "
		+" AND A.ID_CAUSA = J.ID_CAUSA (+) "
		+" AND A.ID_DEGE_DESCARGO = K.ID_DEGE_DESCARGO (+)";
		// The language is spliced into the SQL text rather than bound, so it is fixed when the
		// statement is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageLiteral) ;
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
        // Lists the groups of one descargo, using a single placeholder, sorted by resolved group
        // name. It contains no LAN_i18N, so the replacement below leaves it unchanged.
        String sQueryToken1 = "SELECT   A.COD_DEGE_DESCARGOS_USU , "
        +"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" "
		+"  FROM "
		+"  CENOPE_DEGE_DETALLE A "
		+"  WHERE "
		+"  A.ID_DEGE_DESCARGO = ? "
		+"   ORDER BY DES_GRUPO";
		sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageLiteral) ;
		ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
        // Placeholders 1 and 2 feed the date conversion, 3 selects ID_TIPO_RESTO for the UP
        // lookup, and 4 selects the descargo. Power and energy are truncated, not rounded, to two
        // decimals and printed with a comma decimal and dot grouping, so 1234.567 becomes
        // 1.234,56. Rows are ordered by segment start, then end, then group name.
        String sQueryToken2 = "SELECT  "
        +" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , "
        +" TO_CHAR (TRUNC ( A.POT_NOMINAL , 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_NOMINAL , "
		+" TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (B.FEC_HOR_INI_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI , "
		+" TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (B.FEC_HOR_FIN_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN , "
		+" /*TRUNC (B.POT_DISPONIBLE, 2) AS POT_DISPONIBLE, "
		+" TRUNC ( B.ENE_INDISPONIBLE , 2 ) AS ENE_INDISPONIBLE,*/ "
        +" TO_CHAR (TRUNC( B.POT_DISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_DISPONIBLE, "
        +" TO_CHAR (TRUNC( B.ENE_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS ENE_INDISPONIBLE, "
		+" B.ID_TERNA, "
		+" (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA "
		+"   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO "
		+"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? "
		+"   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )) "
        +"   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) AS UP, "
        +" TO_CHAR (TRUNC( B.POT_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_INDISPONIBLE, "
		+" B.VAPOR "
		+" FROM "
		+"  CENOPE_DEGE_DETALLE A , "
		+"  CENOPE_DEGE_TRAMOS B "
		+"  WHERE "
		+"  A.ID_DEGE_DESCARGO = ? "
		+"  AND A.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE "
		+"  ORDER BY B.FEC_HOR_INI_TS , B.FEC_HOR_FIN_TS , DES_GRUPO";
		sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageLiteral) ;
		ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
        // A UNION of three branches, each bound to the same descargo. The first gives the latest
        // comment when the descargo is currently in state 1. The second gives the latest history
        // entry for state 2 or for the state stored in OPE_dege_state_DRAFT. The third gives the
        // latest history entry for state 4. UNION also drops rows duplicated across branches.
        String sQueryToken3 = "SELECT   A.ID_DEGE_ESTADO , "
								+" CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , "
								+" B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , "
								+" B.DES_COMENTARIO AS DES_COMENTARIO "
								+" FROM  "
								+" CENOPE_DEGE_DESCARGOS A , "
								+" CENOPE_DEGE_COMENTARIOS B , "
								+" CENOPE_DEGE_ESTADOS_GEN C "
								+" WHERE "
								+" A.ID_DEGE_DESCARGO = ? "
								+" AND A.ID_DEGE_ESTADO = 1 "
								+" AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "
								+" AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
								+" AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS ) "
								+"								  FROM CENOPE_DEGE_COMENTARIOS D "
								+"								  WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) "
								+" UNION "
								+" SELECT   B.ID_DEGE_ESTADO , "
								+" CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , "
								+" A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , "
								+" A.DES_COMENTARIO AS DES_COMENTARIO "
								+" FROM "
								+" CENOPE_DEGE_COMENTARIOS A , "
								+" CENOPE_DEGE_REL_EST_DESC B , "
								+" CENOPE_DEGE_ESTADOS_GEN C "
								+" WHERE "
								+" A.ID_DEGE_DESCARGO = ? "
								+" AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO =  "
								+" 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT')) "
								+" AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "
								+" AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "
								+" AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO "
								+" AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) "
								+"							    FROM CENOPE_DEGE_REL_EST_DESC D  "
								+"							    WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
								+"							    AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO ) "
								+" UNION "
								+" SELECT   B.ID_DEGE_ESTADO , "
								+" CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , "
								+" A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , "
								+" A.DES_COMENTARIO AS DES_COMENTARIO "
								+" FROM CENOPE_DEGE_COMENTARIOS A , "
								+" CENOPE_DEGE_REL_EST_DESC B , "
								+" CENOPE_DEGE_ESTADOS_GEN C "
								+" WHERE "
								+" A.ID_DEGE_DESCARGO = ? "
								+" AND B.ID_DEGE_ESTADO = 4 "
								+" AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "
								+" AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "
								+" AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO "
								+" AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) "
								+" 					   	 	FROM CENOPE_DEGE_REL_EST_DESC D  "
								+" 				    		WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
								+" 					   		AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
		sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageLiteral) ;
		ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps3.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence left to right, without regular expressions. For
	 * "a'b" with ' and '' it copies "a", appends '', then appends "b", giving "a''b". An empty
	 * pattern returns the input at once, because indexOf of "" would match at startIdx forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
       if ( aOldPattern.equals( "" ) ) {
           return aInput;
        }
            
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {
      	  result.append( aInput.substring( startIdx, idxOld ) );
          result.append( aNewPattern );
          // Jumping past the match means inserted text is never rescanned, so replacing ' with ''
          // cannot loop.
          startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring( startIdx ) );
            
        return result.toString();
	}



	/**
	 * Borrows from the pool only when no caller connection was set and none is held. Any exception
	 * becomes a message in strError and a false return, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if (this.bSetConnection==false ) {
			try	{
				if (conndbcenope==null) {
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INFORME");
				}
			} catch (Exception excp) {
				this.strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}

	/**
	 * Frees the pooled connection and always drops the reference, even if freeing failed, so the
	 * next openConnections borrows a new one. A caller-supplied connection is left untouched.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if (this.bSetConnection==false ) {
			try {
				if (conndbcenope!=null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INFORME", conndbcenope);
				}
			} catch (Exception excp) {
				this.strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope=null;
		}
		return(bOk);
	}

	/**
	 * Checks each block's size before binding and runs the queries in slot order. The new result
	 * vector replaces vResultSet only after all four succeed. Every argument must be a numeric
	 * String: it is parsed as a Double and then cut to a long, so "12.9" binds 12.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(4);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			vQueryArgument = (Vector) vArguments.get(0);
			// Block 0 is [date conversion argument, descargo id].
			if ( vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			ps0.setLong(1,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(2,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(3,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(4,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(5,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(6,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(7,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(8,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps0.setLong(9,(new Double( (String) vQueryArgument.get(1))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_INFORME");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vQueryArgument = (Vector) vArguments.get(1);
			if ( vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			ps1.setLong(1,(new Double( (String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_INFORME_GR");
			vResultSetQuery.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);

			// Block 2 is [ID_TIPO_RESTO, descargo id, date conversion argument], which is why the
			// indexes below are out of order.
			vQueryArgument = (Vector) vArguments.get(2);
			if ( vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			ps2.setLong(1,(new Double( (String) vQueryArgument.get(2))).longValue());
			ps2.setLong(2,(new Double( (String) vQueryArgument.get(2))).longValue());
			ps2.setLong(3,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps2.setLong(4,(new Double( (String) vQueryArgument.get(1))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_INFORME_TR");
			vResultSetQuery.add(1,ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);

			// Block 3 holds the descargo id once per UNION branch.
			vQueryArgument = (Vector) vArguments.get(3);
			if ( vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			ps3.setLong(1,(new Double( (String) vQueryArgument.get(0))).longValue());
			ps3.setLong(2,(new Double( (String) vQueryArgument.get(1))).longValue());
			ps3.setLong(3,(new Double( (String) vQueryArgument.get(2))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
			vResultSetQuery.add(1,ps3.executeQuery());
			vResultSetAux.add(3,vResultSetQuery);

			this.vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
