/*
 * Runs two read-only SQL queries for one historical work permit record, a detail query and a
 * general-data query, and returns their open ResultSets. Callers call init with the arguments, may
 * call setConnection, and then call an execute overload. Each execute closes the previous
 * statements, prepare gets a connection and builds both PreparedStatements with the user's
 * language put into the SQL, and executeQuerys binds the arguments and stores the results in
 * vResultSet for getResults and getResultSet. bSetConnection decides ownership: a pooled
 * connection is taken and freed here, but a connection passed to setConnection is never freed
 * here.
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

public class CENOPE_MET_PTCC_GET_INFO_HCO_M_A implements IExecutorMethod
{

  /**
   * Error text built up by the close and open helpers; closeConnections and openConnections reset
   * it on each call, so closeStatements saves its own part first.
   */
  private String              strError 			   = null;
  private String              strMethodName 		 = null;

  /**
   * Expected to hold exactly two Vectors, one per query in detail-then-general order, each holding
   * two numeric Strings.
   */
  private Vector               vArguments 			 = null;
  /**
   * Set only by executeQuerys: index 0 is the detail entry and index 1 the general entry, each a
   * two-element Vector of query name and ResultSet.
   */
  private Vector 				vResultSet   		= null;

  /**
   * True once setConnection has stored a caller's connection; after that openConnections and
   * closeConnections leave the connection alone.
   */
  private boolean             bSetConnection		 = false;

  /**
   * Upper-cased, quote-escaped language code that replaceLanguage puts into both SQL texts in
   * place of LAN_i18N.
   */
  private String                strLanguageUser      = null;

  //Querys
  private PreparedStatement   psDetail             = null;
  private PreparedStatement   psGeneral            = null;

  //Gestion del Pool de conexiones
  private Pool refPool = Pool.getInstance();
  /**
   * Either a connection taken from the "dbcenope" pool or one given by the caller, depending on
   * bSetConnection.
   */
  private Connection conndbcenope = null;

  public void init(
    String    strMethod
    , Vector vArgumentValues
    , long    lUserId
    , String  strUserName
    , long    lProfileId
    , String  strLanguage
    , String  strCountry)
  {

    // strLanguage must be non-null, since it is upper-cased and escaped straight away; for example
    // "o'x" becomes "O''X".
    strMethodName      = strMethod;

    // El idioma se inserta como literal en el SQL: se escapan las comillas simples
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    
    vArguments = vArgumentValues;

    
  }

  /**
   * Releases any pooled connection held so far, then adopts the caller's connection; a null
   * argument leaves the state unchanged.
   */
  public void setConnection(Connection conn)
  {

     	if (conn != null){
     		closeConnections();
  			conndbcenope = conn;
  			bSetConnection = true;
  		}
     	
  }

  public Vector getMaxNumberOfRecords()
  {

  	Vector vMaxNumberOfRecords = new Vector(2);

  	// Numero maximo de registros a devolver en las consultas basadas en cursor. En caso
    // de que no se deban numerar los registros debe introducirse un 0 (cero).
  	vMaxNumberOfRecords.add(0, new Integer(0));
  	// One zero entry per query, so neither the detail nor the general query is limited by this
  	// method.
  	vMaxNumberOfRecords.add(1, new Integer(0));

  	return vMaxNumberOfRecords;
    
  }

  /**
   * Only valid after a successful execute, because it reads vResultSet by position rather than by
   * the stored name; any other name throws NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {

      if(strQueryName.equals("CENOPE_QRY_PTCC_GET_DETAIL_HCO_M_A"))
    return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
  else
      if(strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN_HCO_M_A"))
    return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
  else
      throw new NameNotFoundException(13L,strQueryName);
    
  }

  public boolean execute() throws GcqsQuerySystemException
  {

    // Defaults the browse mode to forward-only; the mode is passed to prepareStatement as the
    // ResultSet type.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
    
  }

  /* Execute method. Executes the queries connected to the method.
     The execution of queries doesn't generate any native point of transaction so changes on the
     database needs a commit or rollback to persist.
     @return boolean: true if everything goes ok */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {

    try{
      // Closing first also frees a pooled connection, so prepare then takes a fresh one; an
      // SQLException from closing, preparing or opening is wrapped with code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
    	// Aqui habria que clasificar el tipo de error
      throw new GcqsQuerySystemException(-1L, ex.toString());  
    }

  }

  /* Execute method. Same as execute() but passes the arguments to the method.*/
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {

    try{
      // Old statements are closed before the new arguments replace vArguments.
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
    	// Aqui habria que clasificar el tipo de error
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }

  /**
   * Returns the same Vector that getResultSet reads, or null if no execute has completed.
   */
  public Vector getResults()
  {

    return vResultSet;

  }

  /* Closes the statements of the method, if existed. */
  public void closeStatements() throws SQLException
  {

    strError = new String();
    boolean bError = false;

    // Each statement is closed in its own try, so a failure closing psDetail still lets psGeneral
    // close; both fields are nulled either way.
    try{
      if(psDetail != null)
        psDetail.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDetail = null;

    try{
      if(psGeneral != null)
        psGeneral.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psGeneral = null;

    // closeConnections resets strError, so the statement errors are kept here and put back in
    // front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // One SQLException carries every collected message if either statement or the connection
    // failed to close.
    if(bError || (bConnOk == false)){
      throw new SQLException(strError);
    }

  }

  // ********************************************************************
  // METODOS PRIVADOS PARA EJECUTAR EL METODO ***********************************************************************

  /* Realiza la preparacion de todos los PreparedStatement. */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {

    // Chequeo que las cantidades de argumentos concuerden
	  if (vArguments.size() != 2)
		  throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    
    // When openConnections fails, the pool message it collected in strError becomes the
    // SQLException text.
    if(openConnections() == false)
      throw new SQLException(strError);
    
    // Detail query with four placeholders, in order: the FECHA subquery id, the DOC_ASOCIADOS
    // entity id, PERMISO.ID_PERM_TRABAJO and PERMISO.ID_HCO_PERM_TRABAJO. DOC_ASOCIADOS maps a
    // document count of 0 to 0 and any other count (say 3) to 1. OTS_EXTERNAS joins each external
    // OT number followed by the configured separator into one trimmed text. The (+) outer join
    // keeps the permit row even when no user matches COD_SOLICITANTE.
    String sQueryToken0 = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERMISO, PERMISO.COD_PERM_TRABAJO AS COD_PERMISO,"
    + "    PERMISO.COD_NODO_ASOCIADO AS COD_INST,"
    + "    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS DES_INST,"
    + "   PERMISO.COD_ELEMENTO AS COD_ELEMENTO,"
    + "    DECODE(PERMISO.ELEMENT_DESC, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO), PERMISO.ELEMENT_DESC) AS DES_ELEMENTO,"
    + "    DECODE(PERMISO.ITEM_ELEMENTO, '',(SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO),PERMISO.ITEM_ELEMENTO) AS COD_FUNC,"
    + "    PERMISO.COD_ELEMENTO AS COD_ITEM,"
    + "    (SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS DES_ITEM,"
    + "    PERMISO.COD_AREA AS COD_AREA,"
    + "    CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') as DES_AREA,"
    + "   (SELECT FEC_HOR_SOLICITUD FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? ) AS FECHA,"
    + "    PERMISO.COD_SOLICITANTE AS COD_SOLICITANTE, SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE,"
    + "    PERMISO.ID_ESTADO AS COD_ESTADO,"
    + "   CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,"
    + "    PERMISO.OT_INTERFACE AS OT,"
    + "    PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK,"
    + "    PERMISO.COD_SUPERVISOR,"
    + "    PERMISO.COD_AREA_SUPERVISOR AS COD_AREA_SUP,"
    + "    CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_SUPERVISOR, 'LAN_i18N') as DES_AREA_SUP,"
    + "    PERMISO.ALCANCE,"
    + "    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SUPERVISOR) AS DES_SUPERVISOR,"
    + "    PERMISO.OT_INTERFACE,"
    + "    PERMISO.COPIA_SOLICITANTE,"
    + "    PERMISO.COD_EJECUTOR,"
    + "    PERMISO.COD_AREA_EJEC,"
    + "    PERMISO.COD_AREA_SUPERVISOR,"
    + "    CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_SUPERVISOR, 'LAN_i18N') as DES_AREA_SUPERVISOR,"
    + "    PERMISO.NUM_DIAS_DEV,"
    + "   (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO) AS ID_PT_PRINCIPAL,"
    + "   (SELECT COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO ="
    + "   (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO)) AS COD_PT_PRINCIPAL ,"
    + "   PERMISO.OT_EXTERNA,"
    + "   PERMISO.TRAMITACION AS COD_TRAMITACION,"
    + "    CENBDT_TRASLATE_VIEWID('OC0', 'DES', PERMISO.TRAMITACION, 'LAN_i18N') AS DES_TRAMITACION,"
    + "    (select count(*) from cenope_ptcc_hco_esquemas e where e.id_hco_perm_trabajo = PERMISO.ID_HCO_PERM_TRABAJO) AS DOC_EXT,"
    + "   (SELECT TRIM(XMLAGG (XMLELEMENT (E, NUM_OT"
    + "    || (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTS_SEPARADOR_OTS_EXTERNAS'))).EXTRACT ('//text()'))"
    + "    FROM CENOPE_PTCC_HCO_OT PT_OT"
    + "    WHERE PT_OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO"
    + "    AND PT_OT.OT_EXTERNA = 1) AS OTS_EXTERNAS,"
    
    + "    PERMISO.IND_MOBILE,"
    + "    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.USER_ORIGEN) AS USER_ORIGEN,"
    + "    PERMISO.TABLET_ORIGEN,"
    + "    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.USER_DESTINO) AS USER_DESTINO,"
    + "    PERMISO.TABLET_DESTINO,"
    + "    PERMISO.FECHA_DESCARGA,"
    + "    PERMISO.AGENTE_DESC,"
    + "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.AGENTE_DESC) AS NAME_AGENTE_DESC,"
    + "   PERMISO.COD_HRO,"
    
    
    // QUERY DOCUMENTACION ASOCIADA *****************************************
    
    
    + "   (SELECT DECODE("
    + "    (SELECT COUNT(*) FROM CENBDT_DOC_ENTIDADES_DOCUM A,"
    + "    CENBDT_DOC_TIPO_ENTIDAD B WHERE B.COD_TIPO_ENTIDAD ="
    + "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_PTCC')"
    + "    AND A.ID_TIPO_ENTIDAD = B.ID_TIPO_ENTIDAD"    

    + "    AND A.ID_ENTIDAD = ?"	    
    
    + "    ),0,0,1) AS DOC_ASOCIADOS"
    
    + "   FROM DUAL) "
    
    + "  AS DOC_ASOCIADOS"
    + "   FROM"
    + "    CENOPE_PTCC_HCO_PERM_TRABAJO PERMISO,"
    + "    CENBDT_V_USUARIOS SOLICITANTE,"
    + "    CENOPE_PTCC_ESTADOS ESTADO"
    + "   WHERE"
    + "    PERMISO.ID_PERM_TRABAJO = ?"
    + "    AND PERMISO.ID_HCO_PERM_TRABAJO = ?"
    + "    AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO"
    + "    AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE";
    sQueryToken0 = CENOPE_MET_PTCC_GET_INFO_HCO_M_A.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    // The statement uses the caller's browse mode and is read-only; setMaxRows(0) means no JDBC
    // row limit.
    psDetail = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psDetail.setMaxRows(0);
    
    // General query with two placeholders, the permit id and the historical record id; its DECODE
    // calls turn null flags into 0, and SERV_EMPRESA uses the stored DES_AREA_EJEC text when
    // COD_AREA_EJEC is '-1', otherwise the translated area name.
    String sQueryToken1 = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO,   "
    + "\t PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK,   "
    + "\t PERMISO.DES_EJECUTOR AS EJECUTOR,   "
    + "\t PERMISO.FEC_HOR_INI AS FEC_INI,   "
    + "\t PERMISO.DURACION AS DURACION,   "
    + "\t DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO,   "
    + "\t PERMISO.COD_RIESGO_ESP AS COD_RIESGO,   "
    + "\t DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO,   "
    + "\t DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS,   "
    + "\t PERMISO.ALCANCE AS ALCANCE,   "
    + "\t PERMISO.OTROS AS OTROS,"
    + "   PERMISO.GENERICO,"
    + "    DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,"
    + "    CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_EJEC, 'LAN_i18N')) AS SERV_EMPRESA,"
    + "    PERMISO.COD_EJECUTOR,"
    + "    PERMISO.COD_AREA_EJEC,"
    + "   PERMISO. IND_DESCARGADO,"
    + "   PERMISO. IND_TIERRA,"
    + "   PERMISO. TOMAS_TIERRA,"
    + "   DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO,"
    + "   DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT,"
    + "   DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT,"
    + "   PERMISO.ELEMENTOS_ADICIONALES,"
    + "   PERMISO.OTRAS_CONDICIONES,"
    + "   (SELECT OT.NUM_OT FROM CENOPE_PTCC_HCO_OT OT WHERE OT.ID_HCO_PERM_TRABAJO = PERMISO.ID_HCO_PERM_TRABAJO AND OT.OT_PRINCIPAL = 1) AS OT_PRINCIPAL,"
    + "   PERMISO.ELEM_ADIC_AUTORIZANTE,"
    + "   NVL(PERMISO.AUXILIAR, 0) AS AUXILIAR,"
    + "   PERMISO.FECHA_FIN_ACORDADA,"
    + "   PERMISO.DEV_DIARIA,"
    + "   PERMISO.DEV_FINDE,"
    + "   (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO,'LAN_i18N') FROM CENOPE_PTCC_TIPOS TI WHERE TI.ID_PTCC_TIPO = PERMISO.ID_PTCC_TIPO) AS DES_TIPO,"
    + "   PERMISO.ID_PTCC_TIPO,"
    + "   PERMISO.SISTEMAS_CONTROL,"
    + "   PERMISO.REMOTAS_TELEC,"
    + "   PERMISO.COMUNICACIONES,"
    + "   PERMISO.DESC_DELEGADO,"
    + "   PERMISO.COMPROB_CCPH,"
    + "   PERMISO.NUM_ZONAS_TRAB,"
    + "   PERMISO.MOTIVO_APLAZ,"
    + "   PERMISO.OBSERVACION,"
    + "   PERMISO.OBSERV_PROGRAM"
    + "   FROM CENOPE_PTCC_HCO_PERM_TRABAJO PERMISO ,"
    + "   CENBDT_V_USUARIOS U"
    + "   WHERE PERMISO.ID_PERM_TRABAJO = ?"
    + "   \t AND PERMISO.ID_HCO_PERM_TRABAJO = ?"
    + "    AND U.CODIGO(+)=PERMISO.COD_EJECUTOR";
    // Must run before prepareStatement so that the SQL text sent to the database already holds the
    // language code, for example 'ES' in place of 'LAN_i18N'.
    sQueryToken1 = CENOPE_MET_PTCC_GET_INFO_HCO_M_A.replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
    psGeneral = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psGeneral.setMaxRows(0);
    
    
    
  }

  /**
   * Replaces every occurrence, scanning left to right without overlap; for example
   * replaceLanguage("a X b X", "X", "ES") gives "a ES b ES".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){

      // Without this early return an empty pattern would match at startIdx every time and the loop
      // would never advance.
      if (aOldPattern.equals(""))
      {
         return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
      {
     	result.append(aInput.substring(startIdx, idxOld));
     	result.append(aNewPattern);
        // Searching resumes just past the replaced pattern, so text in aNewPattern is never
        // scanned again.
        startIdx = idxOld + aOldPattern.length();
      }

      // Appends the rest of the text after the last match, or all of it when there was no match.
      result.append(aInput.substring(startIdx));
      
      return result.toString();
      
  }
  /* Realiza la apertura de las conexiones si es necesario. */
  private boolean openConnections()
  {

    boolean bOk = true;
    strError=new String();
     
	  	// A connection is taken from the pool only when none was set by the caller and none is
	  	// held already; on failure the message is stored and false is returned instead of
	  	// throwing.
	  	if(bSetConnection==false){
	  		try{
	  			if(conndbcenope==null){
	  				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_INFO_HCO_M_A");
	  			}
	  		}
	  		catch(Exception excp){
	  			strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}
	  	}

    return bOk;

  }

  private boolean closeConnections()
  {

    boolean bOk = true;
    strError=new String();
   
	  	// Only pooled connections are freed; the field is nulled even when freeing fails, so the
	  	// next openConnections asks the pool again.
	  	if(bSetConnection==false){
	  		try{
	  			if(conndbcenope!=null)
	  				refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_INFO_HCO_M_A", conndbcenope);
	  		}
	  		catch(Exception excp){
	  			strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}
		conndbcenope = null;
	  	}
  
    return bOk;

  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try{
      // Results are gathered in a local Vector and published only after both queries have run.
      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery;
      Vector vQueryArgument;

      // Primero ingresa los argumentos para CENOPE_QRY_PTCC_GET_DETAIL_HCO_M_A
      vQueryArgument = (Vector)vArguments.get(0);
	  // Chequeo que las cantidades de argumentos concuerden
	  if (vQueryArgument.size() != 2)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The first argument fills three of the four placeholders; with arguments {"1234", "5"},
      // placeholders 1 to 3 get 1234 and placeholder 4 gets 5.
      psDetail.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // Each String is parsed as a Double and then cut down to a long, so "12.9" binds as 12; a
      // non-numeric String ends in the generic handler with code -2.
      psDetail.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      psDetail.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
      psDetail.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_DETAIL_HCO_M_A");
      // The ResultSet is stored still open; it belongs to psDetail and its connection until the
      // next closeStatements.
      vResultSetQuery.add(1, psDetail.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Ahora ingresa los argumentos para CENOPE_QRY_PTCC_GET_INF_GEN_HCO_M_A
      vQueryArgument = (Vector)vArguments.get(1);
	  // Chequeo que las cantidades de argumentos concuerden
	  if (vQueryArgument.size() != 2)
		  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The general query's arguments are bound in order: permit id first, then historical record
      // id.
      psGeneral.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      psGeneral.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_INF_GEN_HCO_M_A");
      vResultSetQuery.add(1, psGeneral.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);

      
      // Replaces any earlier results only after both executeQuery calls have returned.
      this.vResultSet = vResultSetAux;

      return true;
    }
    catch(SQLException sqlex){
      // Aqui habria que clasificar el tipo de error
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(Exception ex){
      // Covers failures that are not SQL failures, such as a bad number format or a wrong element
      // type in the arguments, and reports them with code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

}
