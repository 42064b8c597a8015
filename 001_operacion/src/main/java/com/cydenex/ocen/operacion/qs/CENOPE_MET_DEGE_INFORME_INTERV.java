/*
 * Runs seven read-only SQL queries about one ID_DEGE_DESCARGO value and hands their open
 * ResultSets to a caller through the IExecutorMethod interface, keyed by query name. A caller sets
 * the method name, language and a Vector of seven argument Vectors with init or an execute
 * overload. execute closes any earlier statements, prepare builds and prepares all seven
 * statements on one connection, and executeQuerys binds the remaining parameters, runs the queries
 * in slot order and stores [name, ResultSet] pairs in vResultSet. The connection comes from the
 * shared Pool under the name "dbcenope" unless setConnection supplied one, in which case this
 * class never frees it. Results stay readable only until the next execute or closeStatements,
 * which close every statement.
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

public class CENOPE_MET_DEGE_INFORME_INTERV implements IExecutorMethod
{
  /**
   * Collects driver messages from the latest open or close attempt; openConnections and
   * closeConnections reset it on entry, and prepare uses it as the SQLException message when no
   * connection could be obtained.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Seven argument Vectors, one per query slot 0..6 in the order used by getResultSet; every
   * element is expected to be a String.
   */
  private Vector vArguments = null;
  /**
   * Seven two-element Vectors [query name, ResultSet] filled by executeQuerys; null until the
   * first run succeeds.
   */
  private Vector vResultSet = null;
  /**
   * True once a caller-supplied connection is in use; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller owns it and must release it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * One prepared statement per query slot; closeStatements closes and nulls each before prepare
   * recreates it.
   */
  private PreparedStatement psInformeInterv = null;
  private PreparedStatement psInformeGr = null;
  private PreparedStatement psInformeTr = null;
  private PreparedStatement psComentarioDetalle = null;
  private PreparedStatement psAcompanhamento = null;
  private PreparedStatement psLastComment = null;
  private PreparedStatement psDetalle = null;
  /**
   * Used only while bSetConnection is false.
   */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
                strMethodName = strMethod;
    	        // Single quotes are doubled because this value is spliced by replaceLanguage into
    	        // 'LAN_i18N' literals inside the SQL text; "es" becomes "ES" and "o'x" becomes
    	        // "O''X". A null strLanguage throws NullPointerException here.
    	        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
                vArguments = vArgumentValues;
  }


  public void setConnection(Connection conn)
  {
    // A null connection is ignored. The previous pooled connection is returned first, since
    // closeConnections frees only while bSetConnection is still false; after this point it frees
    // nothing.
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords()
  {
    // One entry per query slot, in the same order as vResultSet; every slot reports 0, the value
    // each statement also receives through setMaxRows(0).
    Vector vMaxNumberOfRecords = new Vector(7);

    vMaxNumberOfRecords.add(0, new Integer(0));

    vMaxNumberOfRecords.add(1, new Integer(0));

    vMaxNumberOfRecords.add(2, new Integer(0));

    vMaxNumberOfRecords.add(3, new Integer(0));

    vMaxNumberOfRecords.add(4, new Integer(0));

    vMaxNumberOfRecords.add(5, new Integer(0));

    vMaxNumberOfRecords.add(6, new Integer(0));

    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
     // Maps each query name to its fixed slot and returns element 1 of that pair, element 0 being
     // the name. Valid only after a successful execute, since vResultSet is null before then; an
     // unknown name raises NameNotFoundException with code 13.
     if(strQueryName.equals("CENOPE_QRY_DEGE_INFORME_INTERV"))
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
     else if(strQueryName.equals("CENOPE_QRY_DEGE_INFORME_GR"))
        return (ResultSet)((Vector)vResultSet.get(1)).get(1);
     else if(strQueryName.equals("CENOPE_QRY_DEGE_INFORME_TR"))
        return (ResultSet)((Vector)vResultSet.get(2)).get(1);
     else if(strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
        return (ResultSet)((Vector)vResultSet.get(3)).get(1);
     else if(strQueryName.equals("CENOPE_QRY_DEGE_INFORME_ACOMPANHAMENTO"))
        return (ResultSet)((Vector)vResultSet.get(4)).get(1);
     else if(strQueryName.equals("CENOPE_QRY_DEGE_LAST_COMMENT"))
        return (ResultSet)((Vector)vResultSet.get(5)).get(1);
     else if(strQueryName.equals("CENOPE_QRY_DEGE_DETALLE"))
        return (ResultSet)((Vector)vResultSet.get(6)).get(1);
    else
       throw new NameNotFoundException(13L, strQueryName);
  }

  
  public boolean execute() throws GcqsQuerySystemException
  {
     // Forward-only is the default; the int overloads pass any ResultSet type constant through to
     // every prepareStatement call.
     return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Closing first returns a pooled connection, so prepare then takes a fresh one, and it
      // closes the ResultSets of the previous run. An SQLException from any step becomes
      // GcqsQuerySystemException with code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }

  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      // Replaces the method name and arguments given to init; the language set by init is kept.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }


  public Vector getResults()
  {
    // Returns the live Vector rather than a copy; its ResultSets are closed by the next execute or
    // closeStatements.
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    // Each statement is closed in its own try so that one failure does not keep the others open,
    // and every field is nulled whether or not its close succeeded.
    strError = new String();
    boolean bError = false;
    
    try { if(psInformeInterv != null) psInformeInterv.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psInformeInterv = null;
    
    try { if(psInformeGr != null) psInformeGr.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psInformeGr = null;
    
    try { if(psInformeTr != null) psInformeTr.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psInformeTr = null;
    
    try { if(psComentarioDetalle != null) psComentarioDetalle.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psComentarioDetalle = null;
    
    try { if(psAcompanhamento != null) psAcompanhamento.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psAcompanhamento = null;
    
    try { if(psLastComment != null) psLastComment.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psLastComment = null;
    
    try { if(psDetalle != null) psDetalle.close();  }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDetalle = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
       throw new SQLException(strError);
  }

  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    
    // Exactly seven argument blocks are required, one per query slot; any other count fails with
    // code 6 before a connection is opened.
    if(vArguments.size() != 7)
       throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    
    // In pool mode this takes a connection when none is held; a caller-supplied connection is used
    // as is.
    if(!openConnections())
            throw new SQLException(strError);


    // Report header: the descargo row joined with its state, other names fetched by scalar
    // subqueries. The reposicion column turns NUM_MIN_REP_EMERG minutes into zero-padded
    // hours:minutes, e.g. 125 gives trunc(125/60)=2 and mod 5, padded to '02:05'; 6000 gives
    // '100:00' and NULL gives '00:00'.
    String sQueryInformeInterv = 
    		 "select " +
    		 " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL, " +
    		 " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO, " +
    		 " E.DES_ESTADO AS DES_ESTADO, " +
    		 " (select descripcion from cenbdt_v_usuarios where codigo = A.cod_usu_solicitud) as DES_USUARIO, " +
    		 " TO_CHAR ( a.fec_hor_solicitud_ts , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_SOLICITUD, " +
    		 " TO_CHAR ( a.fec_hor_ini_ts , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI , " +
    		 " TO_CHAR ( a.fec_hor_fin_ts , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN , " +
    		 " (select des_cort_reposiciones from cenbdt_v_dege_reposiciones where cod_reposiciones = A.cod_repos) AS DES_REPOS, " +
    		 " TO_CHAR ( a.fec_hor_ini_repos_ts , 'hh24.mi' ) AS FEC_HOR_INI_REPOS , " +
    		 " TO_CHAR ( a.fec_hor_fin_repos_ts , 'hh24.mi' ) AS FEC_HOR_FIN_REPOS, " +
    		 " A.DES_TRABAJO_A_REALIZAR as DES_TRABAJO, " +
    		 " (select descripcion from cenbdt_v_codigo_clase_trabajo where codigo = A.COD_NATURALEZA) as NATURALEZA, " +
    		 " (select descripcion from cenbdt_v_cod_tipo_trabajo where codigo = A.COD_TIPO_INTERVENCION) as INTERVENCION, " +
    		 " (select descripcion from cenbdt_v_dege_inge_caract where codigo = A.COD_CARACTERIZACION) as CARACTERIZACION, " +
    		 " (select descripcion from cenope_comun_causa where id_causa= A.id_causa) as DES_CAUSA, " +    
    		 " DECODE ( A.NUM_MIN_REP_EMERG , NULL , '00:00' , (decode (length (trunc( A.NUM_MIN_REP_EMERG/60, 0)), 1, '0' || to_char(trunc ( A.NUM_MIN_REP_EMERG/60, 0)), to_char(trunc ( A.NUM_MIN_REP_EMERG/60, 0)))) || ':' || (decode (length (mod( A.NUM_MIN_REP_EMERG,60)), 1, '0' || to_char(mod (A.NUM_MIN_REP_EMERG,60)), to_char(mod (A.NUM_MIN_REP_EMERG,60)) ))) as reposicion, " +
    		 " A.RESPONSABLE, " +
    		 " A.TELEFONO  " +
    		 " from " +
    		 " cenope_dege_descargos A, " +
    		 " cenope_dege_estados_gen E " +
    		 " where " +
    		 " A.id_dege_descargo = ? " +
    		 " and " +
    		 " A.id_dege_estado = E.ID_DEGE_ESTADO";


    // This text has no LAN_i18N token, so it comes back unchanged; the same call is applied to all
    // seven query texts.
    sQueryInformeInterv = replaceLanguage(sQueryInformeInterv, "LAN_i18N", strLanguageUser);
	
    // Slot 0 carries the ID as a String bound with setString, while most later slots are parsed to
    // long in executeQuerys.
    Vector vArgInformeInterv = (Vector)vArguments.get(0);
    
    if(vArgInformeInterv.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    
    // This flag stays false, so a non-String element (a ClassCastException from the cast) is
    // reported with code 12 and "A primitive value was expected".
    boolean bArrayExpected = false;

    // The argument is bound to the statement as it is prepared
    try {
       bArrayExpected = false;
       String strArgInformeInterv = (String)(vArgInformeInterv).get(0);


      // This statement and ACOMPANHAMENTO are prepared with nBrowseMode too.
      psInformeInterv = conndbcenope.prepareStatement(sQueryInformeInterv, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC zero means no row limit; every statement here uses it.
      psInformeInterv.setMaxRows(0);
      psInformeInterv.setString(1, strArgInformeInterv);
    }
    catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                                                                       (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }


    // Groups of the ID: one row per CENOPE_DEGE_DETALLE entry with its node name, sorted by that
    // name. Its single placeholder is bound from slot 1 in executeQuerys.
    String sQueryInformeGr = 
    		 "SELECT " +
    		 "  A.COD_DEGE_DESCARGOS_USU , " +
    		 "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" " +
    		 " FROM " +
    		 " CENOPE_DEGE_DETALLE A " +
    		 " WHERE " +
    		 " A.ID_DEGE_DESCARGO = ? " +
    		 " ORDER BY DES_GRUPO";


    sQueryInformeGr = replaceLanguage(sQueryInformeGr, "LAN_i18N", strLanguageUser);

    // Prepared without a value; the parameter is set in executeQuerys after the header query has
    // run.
    psInformeGr = conndbcenope.prepareStatement(sQueryInformeGr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psInformeGr.setMaxRows(0);


    String sQueryInformeTr = 
    		"SELECT  " +
    		 "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
    		 "  TO_CHAR (TRUNC ( A.POT_NOMINAL , 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_NOMINAL , " +
    		 "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (B.FEC_HOR_INI_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI , " +
    		 "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (B.FEC_HOR_FIN_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN , " +
    		 "  /*TRUNC (B.POT_DISPONIBLE, 2) AS POT_DISPONIBLE, " +
    		 "  TRUNC ( B.ENE_INDISPONIBLE , 2 ) AS ENE_INDISPONIBLE,*/ " +
    		 "  TO_CHAR (TRUNC( B.POT_DISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_DISPONIBLE, " +
    		 "  TO_CHAR (TRUNC( B.ENE_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS ENE_INDISPONIBLE, " +
    		 "  B.ID_TERNA, " +
    		 "  (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA " +
    		 "   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO " +
    		 "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? " +
    		 "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )) " +
    		 "   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) AS UP, " +     
    		 "   TO_CHAR (TRUNC( B.POT_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_INDISPONIBLE, " +
    		 "  B.VAPOR " +
    		 "  FROM " +
    		 "  CENOPE_DEGE_DETALLE A , " +
    		 "  CENOPE_DEGE_TRAMOS B " +
    		 "  WHERE " +
    		 "  A.ID_DEGE_DESCARGO = ? " +
    		 "  AND A.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
    		 "  ORDER BY B.FEC_HOR_INI_TS , B.FEC_HOR_FIN_TS , DES_GRUPO";

    sQueryInformeTr = replaceLanguage(sQueryInformeTr, "LAN_i18N", strLanguageUser);

    psInformeTr = conndbcenope.prepareStatement(sQueryInformeTr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psInformeTr.setMaxRows(0);


    // Comments per state through three UNION branches: state 1 when it is the current state, with
    // the descargo's newest comment; state 2 or the OPE_dege_state_DRAFT constant; and state 4,
    // the last two taking the comment of the newest CENOPE_DEGE_REL_EST_DESC entry for that state.
    // Each branch has one placeholder, bound from slot 3 indexes 0, 1 and 2. Only the first branch
    // passes DES_ESTADO through CENBDT_TRASLATE_TEXT with the LAN_i18N token, and UNION drops
    // duplicate rows.
    String sQueryComentarioDetalle = 
    		"SELECT " +
    		"  A.ID_DEGE_ESTADO , " +
    		"  CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , " +
    		"  B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , " +
    		"  B.DES_COMENTARIO AS DES_COMENTARIO " +
    		"  FROM " +
    		"  CENOPE_DEGE_DESCARGOS A , " +
    		"  CENOPE_DEGE_COMENTARIOS B , " +
    		"  CENOPE_DEGE_ESTADOS_GEN C " +
    		"  WHERE " +
    		"  A.ID_DEGE_DESCARGO = ? " +
    		"  AND A.ID_DEGE_ESTADO = 1 " +
    		"  AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
    		"  AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
    		"  AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS ) " +
    		"		 					 FROM CENOPE_DEGE_COMENTARIOS D " +
    		"						 WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) " +
    		"  UNION " +
    		"  SELECT " +
    		"  B.ID_DEGE_ESTADO , " +
    		"  C.DES_ESTADO AS DES_ESTADO , " +
    		"  A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , " +
    		"  A.DES_COMENTARIO AS DES_COMENTARIO " +
    		"  FROM " +
    		"  CENOPE_DEGE_COMENTARIOS A , " +
    		"  CENOPE_DEGE_REL_EST_DESC B , " +
    		"  CENOPE_DEGE_ESTADOS_GEN C " +
    		"  WHERE " +
    		"  A.ID_DEGE_DESCARGO = ? " +
    		"  AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO =  " +
    		"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT')) " +
    		"  AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
    		"  AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
    		"  AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
    		"  AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) " +
    		"						FROM CENOPE_DEGE_REL_EST_DESC D " +
    		"						WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
    		"						AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO ) " +
    		"  UNION " +
    		"  SELECT " +
    		"  B.ID_DEGE_ESTADO , " +
    		"  C.DES_ESTADO AS DES_ESTADO , " +
    		"  A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , " +
    		"  A.DES_COMENTARIO AS DES_COMENTARIO " +
    		"  FROM CENOPE_DEGE_COMENTARIOS A , " +
    		"  CENOPE_DEGE_REL_EST_DESC B , " +
    		"  CENOPE_DEGE_ESTADOS_GEN C " +
    		"  WHERE " +
    		"  A.ID_DEGE_DESCARGO = ? " +
    		"  AND B.ID_DEGE_ESTADO = 4 " +
    		"  AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
    		"  AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
    		"  AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
    		"  AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) " +
    		" 	 	 					FROM CENOPE_DEGE_REL_EST_DESC D  " +
    		" 						WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
    		"							AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";

    // This text holds LAN_i18N, so the user language is inserted here.
    sQueryComentarioDetalle = replaceLanguage(sQueryComentarioDetalle, "LAN_i18N", strLanguageUser);

    psComentarioDetalle = conndbcenope.prepareStatement(sQueryComentarioDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psComentarioDetalle.setMaxRows(0);


    // Follow-up history. The DATOS branch lists recorded changes and builds COMENTARIO from each
    // flag equal to 1, every piece except the causa text ending in ' || '; the outer decode strips
    // a trailing ' || ' (the last four characters), so with the trabajo and datos_ejec flags set
    // "T || L || " becomes "T || L". The second branch lists each state change except the first
    // (rel id above the minimum), taking the previous state from the highest lower rel id. Rows
    // are sorted by date, then type.
    String sQueryAcompanhamento = 
    		 "select * from ( " +
    		 " select " +
    		 " DATOS.TIPO, " +
    		 " DATOS.FECHA, " +
    		 " DATOS.USUARIO, " +
    		 " DATOS.ESTADO_ACTUAL, " +
    		 " DATOS.ESTADO_ANTERIOR, " +
    		 " decode ((substr((DATOS.COMENTARIO),LENGTH(DATOS.COMENTARIO)-3,LENGTH(DATOS.COMENTARIO))), ' || ' , substr((DATOS.COMENTARIO),1,length(DATOS.COMENTARIO)-4), (DATOS.COMENTARIO)) as comentario " +
    		 " from " +
    		 " (select " +
    		 " (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') as TIPO, " +
    		 " D.FEC_HOR_CAMBIO_TS as FECHA, " +
    		 " (select name from gcss_user where user_id = D.cod_usu_cambio) AS USUARIO, " +
    		 " '' AS ESTADO_ACTUAL, " +
    		 " '' AS ESTADO_ANTERIOR, " +
    		 " decode (D.cambio_trabajo, 1, des_trabajo_a_realizar || ' || ') || " +
    		 " decode (D.cambio_datos_ejec, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_Ejecucion') || ' || ') || " +
    		 " decode (D.cambio_datos_ons, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_ONS') || ' || ') || " +
    		 " decode (D.cambio_causa, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Causa')) as COMENTARIO " +
    		 " from " +
    		 " cenope_dege_cambios_desc D " +
    		 " where " +
    		 " D.id_dege_descargo = ? " +
    		 " AND " +
    		 " (D.cambio_trabajo = 1 or D.cambio_datos_ejec = 1 or D.cambio_datos_ons = 1 or D.cambio_causa = 1)) DATOS " +
    		   "UNION " +
    		 " select  " +
    		 " (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') as TIPO, " +
    		 " FEC_HOR_ESTADO_TS AS FECHA, " +
    		 " (select name from gcss_user where user_id = est.cod_usuario) as usuario, " +
    		 " (select des_estado from cenope_dege_estados_gen where id_dege_estado = est.id_dege_estado) as estado_actual, " +
    		 " (select des_estado from cenope_dege_estados_gen where id_dege_estado = (select R.id_dege_estado from cenope_dege_rel_est_desc R where R.id_dege_rel_esta_desc = (select max(rel.ID_DEGE_REL_ESTA_DESC) from cenope_dege_rel_est_desc rel where rel.ID_DEGE_DESCARGO = est.id_dege_descargo and rel.id_dege_rel_esta_desc < est.id_dege_rel_esta_desc))) as estado_anterior, " +
    		 " (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Estado') as COMENTARIO " +
    		 " from " +
    		 " cenope_dege_rel_est_desc est " +
    		 " where " +
    		 " est.id_dege_descargo = ? " +
    		 " AND " +
    		 " est.id_dege_rel_esta_desc > (select min (rel.ID_DEGE_REL_ESTA_DESC) from cenope_dege_rel_est_desc rel where rel.ID_DEGE_DESCARGO = est.id_dege_descargo) " +
    		 " ) order by fecha asc, tipo asc";


    sQueryAcompanhamento = replaceLanguage(sQueryAcompanhamento, "LAN_i18N", strLanguageUser);
	
    // Slot 4 holds one String, bound to both placeholders: the DATOS branch and the state-change
    // branch.
    Vector vArgAcompanhamento = (Vector)vArguments.get(4);
    
    if(vArgAcompanhamento.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    
    boolean bArrayExpectedAcompanhamento = false;

    try {
       bArrayExpectedAcompanhamento = false;
       String strArgAcompanhamento = (String)(vArgAcompanhamento).get(0);


      psAcompanhamento = conndbcenope.prepareStatement(sQueryAcompanhamento, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psAcompanhamento.setMaxRows(0);
      psAcompanhamento.setString(1, strArgAcompanhamento);
      psAcompanhamento.setString(2, strArgAcompanhamento);
    }
    catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpectedAcompanhamento ? 11L : 12L,
                                                                       (bArrayExpectedAcompanhamento ? "An array value" : "A primitive value") + " was expected"); }


    // Newest comment for the ID with the author's description; both placeholders take slot 5 index
    // 0 in executeQuerys. Comments that share the newest timestamp all come back.
    String sQueryLastComment = 
    		"SELECT " +
    		"  A.ID_DEGE_COMENTARIO, " +
    		"  A.COD_USUARIO_COMENTARIO, " +
    		"  B.DESCRIPCION, " +
    		"  A.FEC_HOR_COMENTARIO_TS, " +
    		"  A.DES_COMENTARIO " +
    		"  FROM " +
    		"  CENOPE_DEGE_COMENTARIOS A, " +
    		"  CENBDT_V_USUARIOS B " +
    		"  WHERE A.ID_DEGE_DESCARGO = ? " +
    		"  AND A.COD_USUARIO_COMENTARIO = B.CODIGO " +
    		"  AND A.FEC_HOR_COMENTARIO_TS = (SELECT MAX(FEC_HOR_COMENTARIO_TS) " +
    		" 			 				FROM CENOPE_DEGE_COMENTARIOS " +
    		" 							WHERE ID_DEGE_DESCARGO = ? )";

    sQueryLastComment = replaceLanguage(sQueryLastComment, "LAN_i18N", strLanguageUser);

    psLastComment = conndbcenope.prepareStatement(sQueryLastComment, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psLastComment.setMaxRows(0);


    // Full detail rows for the ID, ordered by ID_DEGE_DETALLE. Its placeholders are, in order, the
    // DEGE_CDM count, the STATE_RECH_C_ALT count and the main ID filter; executeQuerys binds slot
    // 6 index 0 to all three. DECODE over COUNT(*) turns counts into 0/1 flags, INDISP is 1 when
    // CENOPE_INDISP_COMERCIALES has an entry for the ID, and ID_CENTRAL and CENTRAL walk up from
    // the group node through COD_FUNCIONAL_PADRE to an element of the OPE_station_net type. The
    // (+) joins keep rows with no motive or cause.
    String sQueryDetalle = 
    		 "SELECT " +
    		 "  A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , " +
    		 "  B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , " +
    		 "  B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , " +
    		 "  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
    		 "  A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , " +
    		 "   ( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO , " +
    		 "  A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , " +
    		 "  C.DESCRIPCION AS DESCRIPCION , " +
    		 "  A.COD_NODO_ASOCIADO AS COD_CENTRAL , " +
    		 "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL , " +
    		 "  A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
    		 "  A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
    		 "  A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT , " +
    		 "  A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT , " +
    		 "  A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV , " +
    		 "  A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV , " +
    		 "  DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS , " +
    		 "  DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS , " +
    		 "  A.COD_REPOS AS COD_REPOS , " +
    		 "  CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES," +
    		 "  A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG , " +
    		 "  A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR , " +
    		 "  D.COD_MOTIVOS AS COD_MOTIVOS , " +
    		 "  CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS," +
    		 "  B.IND_AGRUPACION AS IND_AGRUPACION , " +
    		 "  B.COD_NODO_ASOCIADO AS COD_GRUPO , " +
    		 "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
    		 "   ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO , " +
    		 "   trunc((SELECT SUM(POT_DISPONIBLE) " +
    		 "   FROM CENOPE_DEGE_TRAMOS " +
    		 "   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE, " +
    		 "  TRUNC ( B.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL , " +
    		 "  A.IND_MODIFICABLE AS IND_MODIFICABLE , " +
    		 "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
    		 "  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR , " +
    		 "  D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO , " +
    		 "  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR , " +
    		 "  F.DES_COMENTARIO, " +
    		 "  A.ID_CAUSA, " +
    		 "  H.DESCRIPCION AS DES_CAUSA, " +
    		 "  A.COD_MOTIVACION, " +
    		 "  NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL), " +
    		 "  (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL)) DES_MOTIVACION, " +
    		 "  A.DIFERIDO, " +
    		 "  A.ORIGEN AS ORIGEN1, " +
    		 "  CENBDT_TRASLATE_VIEWID('O9A', 'DES', A.ORIGEN , 'LAN_i18N') AS ORIGEN, " +
    		 "  DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM, " +
    		 "  H.CDM AS CDM_CAU, " +
    		 "  A.NOTA_EJERCICIO AS NOTA, " +
    		 "  A.FEC_NOTA_TS AS FEC_NOTA, " +
    		 "  A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, " +
    		 "  CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB , 'LAN_i18N') AS COD_CLASE_TRAB, " +
    		 "  CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB , 'LAN_i18N') AS COD_TIPO_TRAB, " +
    		 "  CENBDT_TRASLATE_VIEWID('TAC', 'DES', A.RECURSO_EXT , 'LAN_i18N') AS RECURSO_EXT, " +
    		 "  A.ACUERDO_PLANIFICACION, " +
    		 "  DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =  " +
    		 "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA, " +
    		 "  A.CONSECUENCIA, " +
    		 "  A.DURACION, " +
    		 "  A.PREAVISO, " +
    		 "  A.CONDICION_ESP, " +
    		 "  A.CONDICION_PREV, " +
    		 "  A.CONDICION_FIN, " +
    		 "  A.AFECTA_COMENT, " +
    		 "  A.NEC_GESTIONABLE, " +
    		 "  A.NEC_DIURNOS, " +
    		 "  A.NEC_LABORABLE, " +
    		 "  A.AFECTA_GRUPOS, " +
    		 "  DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)  " +
    		 "   FROM CENOPE_DEGE_REL_EST_DESC  " +
    		 "   WHERE ID_DEGE_DESCARGO = ? " +
    		 "   AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT , " +
    		 "  NVL(A.ONS, 0) AS ONS, " +
    		 "  A.CARGAR_CENTRAL, " +
    		 "  A.COD_NATURALEZA, " +
    		 "  A.COD_TIPO_INTERVENCION, " +
    		 "  A.COD_CARACTERIZACION, " +
    		 "  A.EQUIPO_PRINCIPAL, " +
    		 "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO, " +
    		 "  DECODE (A.ID_DEGE_DESCARGO, (SELECT UNIQUE ID_ENTIDAD FROM CENOPE_INDISP_COMERCIALES " +
    		 "   WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO), 1, 0) AS INDISP, " +
    		 "  (SELECT ID_SECUENCIAL_ELEMENTOS " +
    		 "  FROM CENBDE_ELEMENTOS " +
    		 "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
    		 "   AND ROWNUM = 1 " +
    		 "  START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +
    		 "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, " +
    		 "  (SELECT NOM_FUNCIONAL " +
    		 "  FROM CENBDE_ELEMENTOS " +
    		 "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
    		 "   AND ROWNUM = 1 " +
    		 "  START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +
    		 "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL, " +
    		 "  H.FALLO, " +
    		 "  A.COD_REPOS_EMERG, " +
    		 "  A.RESPONSABLE, " +
    		 "  A.TELEFONO, " +
    		 "  A.RELEVANTE " +
    		 "  FROM " +
    		 "  CENOPE_DEGE_DESCARGOS A , " +
    		 "  CENOPE_DEGE_DETALLE B , " +
    		 "  CENBDT_V_USUARIOS C , " +
    		 "  CENOPE_INGE_REL_MOTIVO_TIPOGR D , " +
    		 "  CENOPE_DEGE_COMENTARIOS F , " +
    		 "  CENOPE_DEGE_REL_EST_DESC G," +
    		 "  CENOPE_COMUN_CAUSA H " +
    		 "  WHERE " +
    		 "  A.ID_DEGE_DESCARGO = ? " +
    		 "  AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
    		 "  AND A.COD_USU_SOLICITUD = C.CODIGO " +
    		 "  AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +
    		 "  AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO " +
    		 "  AND F.ID_DEGE_COMENTARIO = ( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO) " +
    		 "  AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO " +
    		 "  AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO " +
    		 "  AND f.id_dege_comentario = g.id_dege_comentario " +
    		 "  AND A.ID_CAUSA = H.ID_CAUSA ( + ) " +
    		 "  ORDER BY B.ID_DEGE_DETALLE";



    // This text uses LAN_i18N in several translation calls, all replaced here.
    sQueryDetalle = replaceLanguage(sQueryDetalle, "LAN_i18N", strLanguageUser);

    psDetalle = conndbcenope.prepareStatement(sQueryDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psDetalle.setMaxRows(0);

  }


  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	    // An empty pattern would match at every index without advancing startIdx and loop forever,
	    // so the input is returned as is.
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }

	    StringBuffer result = new StringBuffer();

	    int startIdx = 0;
	    int idxOld = 0;
	    // Copies the text up to each match, then the replacement, and resumes after the match, so
	    // inserted text is never rescanned; "x 'LAN_i18N' y" with "ES" gives "x 'ES' y".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);

	      startIdx = idxOld + aOldPattern.length();
	    }

	    // Appends the tail after the last match, or the whole input when there was none.
	    result.append(aInput.substring(startIdx));

	    return result.toString();
  }

  
  private boolean openConnections()
  {
    boolean bOk = true;
    
    strError = new String();

    // Pool mode only; with a caller-supplied connection nothing is opened. Any exception from the
    // pool becomes false plus a message in strError.
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INFORME_INTERV");
      }
      catch(Exception excp)
      {
        strError +=	"Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }


  
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    // A caller-supplied connection is neither freed nor cleared. In pool mode the field is nulled
    // even if freeing failed, so the next openConnections asks the pool again.
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INFORME_INTERV", conndbcenope);
      }  
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    
    return bOk;
  }

  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {

    try {
      // Results go into this local Vector and reach vResultSet only after all seven queries have
      // run; a failure midway leaves vResultSet as it was.
      Vector vResultSetAux = new Vector(7);
      
      Vector vResultInformeInterv = new Vector(2);
      vResultInformeInterv.add(0, "CENOPE_QRY_DEGE_INFORME_INTERV");
      vResultInformeInterv.add(1, psInformeInterv.executeQuery());
      vResultSetAux.add(0, vResultInformeInterv);

      // Numeric arguments arrive as Strings and pass through Double, so "42" and "42.9" both bind
      // 42 and "1e3" binds 1000; non-numeric text raises NumberFormatException, and a non-String
      // element a ClassCastException, both reported with code -2 by the last catch.
      Vector vArgInformeGr = (Vector)vArguments.get(1);
      
      if(vArgInformeGr.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      psInformeGr.setLong(1, new Double((String)vArgInformeGr.get(0)).longValue());

      Vector vResultInformeGr = new Vector(2);
      vResultInformeGr.add(0, "CENOPE_QRY_DEGE_INFORME_GR");
      vResultInformeGr.add(1, psInformeGr.executeQuery());
      vResultSetAux.add(1, vResultInformeGr);

      Vector vArgInformeTr = (Vector)vArguments.get(2);
      
      if(vArgInformeTr.size() != 3)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // Placeholders 1 and 2, the date conversion argument, both take index 2; index 0 fills
      // ID_TIPO_RESTO and index 1 the ID.
      psInformeTr.setLong(1, new Double((String)vArgInformeTr.get(2)).longValue());
      psInformeTr.setLong(2, new Double((String)vArgInformeTr.get(2)).longValue());
      psInformeTr.setLong(3, new Double((String)vArgInformeTr.get(0)).longValue());
      psInformeTr.setLong(4, new Double((String)vArgInformeTr.get(1)).longValue());

      Vector vResultInformeTr = new Vector(2);
      vResultInformeTr.add(0, "CENOPE_QRY_DEGE_INFORME_TR");
      vResultInformeTr.add(1, psInformeTr.executeQuery());
      vResultSetAux.add(2, vResultInformeTr);

      Vector vArgComentarioDetalle = (Vector)vArguments.get(3);
      
      // Three values, one per UNION branch, so each branch receives its own value.
      if(vArgComentarioDetalle.size() != 3)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      psComentarioDetalle.setLong(1, new Double((String)vArgComentarioDetalle.get(0)).longValue());
      psComentarioDetalle.setLong(2, new Double((String)vArgComentarioDetalle.get(1)).longValue());
      psComentarioDetalle.setLong(3, new Double((String)vArgComentarioDetalle.get(2)).longValue());

      Vector vResultComentarioDetalle = new Vector(2);
      vResultComentarioDetalle.add(0, "CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
      vResultComentarioDetalle.add(1, psComentarioDetalle.executeQuery());
      vResultSetAux.add(3, vResultComentarioDetalle);

      Vector vResultAcompanhamento = new Vector(2);
      vResultAcompanhamento.add(0, "CENOPE_QRY_DEGE_INFORME_ACOMPANHAMENTO");
      // Its String parameters were bound in prepare, so it runs directly.
      vResultAcompanhamento.add(1, psAcompanhamento.executeQuery());
      vResultSetAux.add(4, vResultAcompanhamento);

      Vector vArgLastComment = (Vector)vArguments.get(5);
      
      if(vArgLastComment.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // The same ID feeds both the outer filter and the MAX subquery.
      psLastComment.setLong(1, new Double((String)vArgLastComment.get(0)).longValue());
      psLastComment.setLong(2, new Double((String)vArgLastComment.get(0)).longValue());

      Vector vResultLastComment = new Vector(2);
      vResultLastComment.add(0, "CENOPE_QRY_DEGE_LAST_COMMENT");
      vResultLastComment.add(1, psLastComment.executeQuery());
      vResultSetAux.add(5, vResultLastComment);

      Vector vArgDetalle = (Vector)vArguments.get(6);
      
      if(vArgDetalle.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // One value fills all three placeholders: the DEGE_CDM count, the rejected-state count and
      // the main filter.
      psDetalle.setLong(1, new Double((String)vArgDetalle.get(0)).longValue());
      psDetalle.setLong(2, new Double((String)vArgDetalle.get(0)).longValue());
      psDetalle.setLong(3, new Double((String)vArgDetalle.get(0)).longValue());

      Vector vResultDetalle = new Vector(2);
      vResultDetalle.add(0, "CENOPE_QRY_DEGE_DETALLE");
      vResultDetalle.add(1, psDetalle.executeQuery());
      vResultSetAux.add(6, vResultDetalle);
      
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }
}
