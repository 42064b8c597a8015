/*
 * Runs two read-only report queries for one measure against the "dbcensap" database. The first
 * returns the measure's description with the description of its formula from the latest
 * FECHA_DESDE; the second lists that formula's constants valid at a given date. Callers call init,
 * may call setConnection, then execute. Each execute first runs closeStatements, then prepares and
 * binds both statements. It stores each open ResultSet paired with its query name in vResultSet,
 * which getResultSet and getResults read. Without a supplied connection, one is taken from the
 * Pool and handed back by closeStatements.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Holds per-call state, so an instance serves one execution at a time; the statements, connection
 * and results are shared fields reused across calls.
 */
public class CENSAP_MET_REPORT_GET_FORMULAS_TABLAS implements IExecutorMethod
{
  /*DATA STRUCTURE*/
  private String strError=null;
  private String strMethodName=null;
  /**
   * Expected as two Vectors of Strings: block 0 holds the measure code, block 1 holds a date
   * string and the measure code.
   */
  private Vector vArguments=null;
  /**
   * Null until the first successful execute; afterwards index 0 and 1 each hold a two-element
   * Vector of query name and open ResultSet.
   */
  private Vector vResultSet=null;
  /**
   * Once true, the pool is never used and this class never frees or replaces the supplied
   * connection itself.
   */
  private boolean bSetConnection=false;
  private String strLanguageUser=null;

  /*JDBC OBJECT*/
  private PreparedStatement psMeasureFormula=null;
  private PreparedStatement psFormulaConstants=null;

  /*THE POOL*/
  private Pool refPool=Pool.getInstance();

  /*DB CONNECTION*/
  private java.sql.Connection  conndbcensap=null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
	strMethodName=strMethod;
	// Upper-cased and with single quotes doubled because the value is spliced into a quoted SQL
	// literal by replaceLanguage, e.g. "es" becomes "ES"; a null language throws
	// NullPointerException here.
	strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
	vArguments=vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn) {

	// A null connection is ignored; otherwise any pooled connection still held is freed before the
	// supplied one takes its place.
	if(conn!=null){
	  closeConnections();
	  this.conndbcensap = conn;
	  this.bSetConnection=true;
	}
  }


  public Vector getMaxNumberOfRecords()
  {
	Vector vMaxNumberOfRecords=new Vector(2);
	vMaxNumberOfRecords.add(0,new Integer(0));
	vMaxNumberOfRecords.add(1,new Integer(0));
	return vMaxNumberOfRecords;
  }


  /*This method returns a resultset given its gcqs identifier*/
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
	// Maps the gcqs query name to its fixed slot in vResultSet; any other name raises
	// NameNotFoundException with code 13.
	if(strQueryName.equals("CENSAP_QRY_REPORT_GET_FORMULA_MEDIDA"))
	  return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
	else if(strQueryName.equals("CENSAP_QRY_REPORT_GET_CTES_FORMULA"))
	  return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
	else
	  throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException{
	// Defaults to a forward-only cursor.
	return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
	try{
	  // Closing first frees the statements, and a pooled connection, left by the previous run,
	  // which also ends any ResultSet returned earlier.
	  closeStatements();
	  prepare(nBrowseMode);
	  return executeQuerys();
	}catch(GcqsQuerySystemException ex){
	  throw ex;
	}catch(SQLException ex){
	  // SQL errors are wrapped with code -1; argument and other errors arrive already wrapped.
	  throw new GcqsQuerySystemException(-1L,ex.toString());
	}
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
	return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
	try{
	  closeStatements();
	  // Replaces the method name and arguments given to init for this and later runs.
	  strMethodName=strMethod;
	  vArguments=vArgumentsParam;
	  prepare(nBrowseMode);
	  return executeQuerys();
	}catch(GcqsQuerySystemException ex){
	  throw ex;
	}catch(SQLException ex){
	  throw new GcqsQuerySystemException(-1L,ex.toString());
	}
  }


  public Vector getResults() {
	return vResultSet;
  }

  /**
   * Each close has its own try so one failure does not stop the rest; messages are collected and
   * the fields are nulled either way.
   */
  public void closeStatements() throws SQLException {
	strError=new String();
	boolean bError=false;

	try {
	  if(psMeasureFormula!=null)
		psMeasureFormula.close();
	}catch(SQLException sqlex) {
	  strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	  bError=true;
	}
	psMeasureFormula=null;

	try {
	  if(psFormulaConstants!=null)
		psFormulaConstants.close();
	}catch(SQLException sqlex) {
	  strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	  bError=true;
	}
	psFormulaConstants=null;

	// closeConnections resets strError, so the statement messages are saved and put back in front
	// of its own.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	// Throws only after every statement and the connection have been attempted.
	if(bError||!bConnOk) {
		throw new SQLException(strError);
	}
  }

  /*PRIVATE METHODS*/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

	// One argument block per query.
	if(vArguments.size()!=2)
	  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

	// strError here carries the message set by openConnections.
	if(!openConnections())
	  throw new SQLException(strError);

	/*PREPARED STATEMENTS*/
	String sQueryMeasureFormula =  "SELECT CENBDM_MEDIDAS.DES_MEDIDA, CENBDT_FOR.DES_FOR  " +
	  " FROM CENBDM_MEDIDAS, CENBDM_MEDIDAS_FOR, CENBDT_FOR  " +
	  " WHERE CENBDM_MEDIDAS.COD_MEDIDA = CENBDM_MEDIDAS_FOR.COD_MEDIDA  " +
	  " \t AND CENBDM_MEDIDAS_FOR.COD_FOR = CENBDT_FOR.COD_FOR  " +
	  " \t AND CENBDM_MEDIDAS.COD_MEDIDA = ?  " +
	  " \t AND CENBDM_MEDIDAS_FOR.FECHA_DESDE = (SELECT MAX(FECHA_DESDE) FROM CENBDM_MEDIDAS_FOR WHERE CENBDM_MEDIDAS_FOR.COD_MEDIDA = ? )";
	// This query holds no LAN_i18N marker, so the replacement returns it unchanged.
	sQueryMeasureFormula = this.replaceLanguage(sQueryMeasureFormula,"LAN_i18N",strLanguageUser);
	psMeasureFormula=conndbcensap.prepareStatement(sQueryMeasureFormula,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit in JDBC.
	psMeasureFormula.setMaxRows(0);


	// Three UNION ALL branches pick formula detail rows whose sub-element type equals the global
	// constants SAP_TIPO_CTE_Kx_LO, SAP_TIPO_CTE_CT and SAP_TIPO_CTE_Kx_LO_ASOC. Only the third
	// fills DISP, with the associated entity id. DISTINCT drops repeated rows. The ten
	// placeholders run date, date, measure, measure, measure, measure, measure, date, date,
	// measure, which the binding in executeQuerys must follow.
	String sQueryFormulaConstants = "SELECT DISTINCT * FROM (  "+
		" SELECT cenbdt_for_det.NEW_DES_SUB_ELEM as cte, VALOR_NUMERO, VALOR_CADENA, VALOR_ENUM, COD_SUB_ELEM, NULL AS DISP,  "+
		" (SELECT CENBDT_TRASLATE_TEXT (DES_CORTA_PARAM, 'LAN_i18N') FROM CENBDM_MEDIDAS_PARAM CMP WHERE CMP.COD_PARAM = CM2.COD_PARAM) AS DES_CORTA  "+
		" FROM  "+
		" CENBDM_MEDIDAS CM1, CENBDM_MEDIDAS CM2, CENBDE_CARACT_ENTIDAD_ASOC, CENBDE_CARACT_ENTIDAD_ASOC_HIS, CENBDM_MEDIDAS_FOR, CENBDT_FOR, cenbdt_for_det  "+
		" WHERE  "+
		" FEC_HOR_INICIO <= ?  "+
		" AND (FEC_HOR_FIN > ? OR FEC_HOR_FIN IS NULL)  "+
		" AND CM1.COD_MEDIDA = ?  "+
		" AND CM1.COD_MEDIDA = CENBDM_MEDIDAS_FOR.COD_MEDIDA  "+
		" AND CENBDM_MEDIDAS_FOR.COD_FOR = CENBDT_FOR.COD_FOR AND CENBDM_MEDIDAS_FOR.FECHA_DESDE =  "+
		" (SELECT MAX(FECHA_DESDE) FROM CENBDM_MEDIDAS_FOR WHERE CENBDM_MEDIDAS_FOR.COD_MEDIDA = ? )  "+
		" and cenbdt_for_det.cod_for = cenbdm_medidas_for.cod_for and cenbdt_for_det.COD_SUB_ELEM =  "+
		" (select valor from cenbdt_global_cte where global_cte = 'SAP_TIPO_CTE_Kx_LO')  "+
		" AND CM2.ID_UBICACION = CM1.ID_UBICACION  "+
		" AND (((SELECT COUNT(*) FROM CENBDT_FOR_DET DET WHERE DET.COD_FOR = CENBDM_MEDIDAS_FOR.COD_FOR AND CENBDT_FOR_DET.COD_SUB_ELEM = (select valor from cenbdt_global_cte where global_cte = 'SAP_TIPO_CTE_Kx_LO')) <= 0) OR  "+
		" (CM2.COD_PARAM = (SELECT NEW_COD_SUB_ELEM FROM CENBDT_FOR_DET CFD WHERE CFD.COD_FOR = CENBDT_FOR_DET.COD_FOR AND CFD.ORDEN = (CENBDT_FOR_DET.ORDEN + 4))))  "+
		" AND CENBDE_CARACT_ENTIDAD_ASOC.ID_ENTIDAD = CM2.COD_MEDIDA  "+
		" AND CENBDE_CARACT_ENTIDAD_ASOC.ID_ASOC=CENBDE_CARACT_ENTIDAD_ASOC_HIS.ID_ASOC  "+
		" AND to_char(CENBDE_CARACT_ENTIDAD_ASOC.ID_CARACTERISTICA) = cenbdt_for_det.NEW_COD_SUB_ELEM     "+

		" UNION ALL     "+

		" SELECT CENBDT_FOR_DET.NEW_DES_SUB_ELEM AS CTE, NULL, NULL, NEW_COD_SUB_ELEM, COD_SUB_ELEM, NULL AS DISP,  "+
		"  (SELECT CENBDT_TRASLATE_TEXT (DES_CORTA_PARAM, 'LAN_i18N') FROM CENBDM_MEDIDAS_PARAM CMP WHERE CMP.COD_PARAM = CENBDM_MEDIDAS.COD_PARAM) AS DES_CORTA  "+
		" FROM CENBDM_MEDIDAS, CENBDM_MEDIDAS_FOR, CENBDT_FOR, cenbdt_for_det WHERE CENBDM_MEDIDAS.COD_MEDIDA = ?  "+
		" AND CENBDM_MEDIDAS.COD_MEDIDA = CENBDM_MEDIDAS_FOR.COD_MEDIDA AND CENBDM_MEDIDAS_FOR.COD_FOR = CENBDT_FOR.COD_FOR  "+
		" AND CENBDM_MEDIDAS_FOR.FECHA_DESDE = (SELECT MAX(FECHA_DESDE) FROM CENBDM_MEDIDAS_FOR WHERE CENBDM_MEDIDAS_FOR.COD_MEDIDA = ? )  "+
		" and cenbdt_for_det.cod_for = cenbdm_medidas_for.cod_for and cenbdt_for_det.COD_SUB_ELEM =  "+
		" (select valor from cenbdt_global_cte where global_cte = 'SAP_TIPO_CTE_CT')     "+

		" UNION ALL     "+

		" SELECT CENBDE_CARACT_ENTIDAD.NOM_CARACTERISTICA as cte, VALOR_NUMERO, VALOR_CADENA, VALOR_ENUM, COD_SUB_ELEM,  " +
		" CENBDE_CARACT_ENTIDAD_ASOC.ID_ENTIDAD AS DISP,  "+
		" (SELECT CENBDT_TRASLATE_TEXT (DES_CORTA_PARAM, 'LAN_i18N') FROM CENBDM_MEDIDAS_PARAM CMP WHERE CMP.COD_PARAM = (SELECT COD_PARAM FROM CENBDM_MEDIDAS CM WHERE CM.COD_MEDIDA = CENBDE_CARACT_ENTIDAD_ASOC.ID_ENTIDAD)) AS DES_CORTA  "+
		" FROM CENBDE_CARACT_ENTIDAD_ASOC, CENBDE_CARACT_ENTIDAD_ASOC_HIS, CENBDM_MEDIDAS_FOR, CENBDT_FOR, cenbdt_for_det, CENBDE_CARACT_ENTIDAD  "+
		" WHERE to_char(CENBDE_CARACT_ENTIDAD_ASOC.ID_ASOC) = cenbdt_for_det.NEW_COD_SUB_ELEM  "+
		" AND CENBDE_CARACT_ENTIDAD_ASOC.ID_ASOC=CENBDE_CARACT_ENTIDAD_ASOC_HIS.ID_ASOC AND CENBDM_MEDIDAS_FOR.COD_MEDIDA = ?  "+
		" AND CENBDM_MEDIDAS_FOR.COD_FOR = CENBDT_FOR.COD_FOR and cenbdt_for_det.cod_for = cenbdm_medidas_for.cod_for and cenbdt_for_det.COD_SUB_ELEM =  "+
		" (select valor from cenbdt_global_cte where global_cte = 'SAP_TIPO_CTE_Kx_LO_ASOC')  "+
		" and cenbde_caract_entidad.ID_CARACTERISTICA=CENBDE_CARACT_ENTIDAD_ASOC.ID_CARACTERISTICA AND FEC_HOR_INICIO <= ?  "+
		" AND (FEC_HOR_FIN > ? OR FEC_HOR_FIN IS NULL) AND CENBDM_MEDIDAS_FOR.FECHA_DESDE =  "+
		" (SELECT MAX(FECHA_DESDE) FROM CENBDM_MEDIDAS_FOR WHERE CENBDM_MEDIDAS_FOR.COD_MEDIDA = ? ) "+

		") ORDER BY DES_CORTA, CTE";
	// Swaps each 'LAN_i18N' literal for the user's language, e.g. 'ES', so CENBDT_TRASLATE_TEXT
	// returns DES_CORTA in that language.
	sQueryFormulaConstants = this.replaceLanguage(sQueryFormulaConstants,"LAN_i18N",strLanguageUser);
	psFormulaConstants=conndbcensap.prepareStatement(sQueryFormulaConstants,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
	psFormulaConstants.setMaxRows(0);

  }


  /**
 * Replace a substring within a string with another substring.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;
    while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ){
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      // Scanning resumes after the match, so text just inserted is never scanned again.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );

    return result.toString();
  }


  /**
   * Returns false, with the message in strError, when the pool throws.
   */
  private boolean openConnections() {

	boolean bOk=true;
	strError=new String();

	if(!this.bSetConnection){
	  try{
		// A connection still held from an earlier open is reused rather than fetched again.
		if(conndbcensap==null)
		  conndbcensap = refPool.getConnection("dbcensap","CENSAP_MET_REPORT_GET_FORMULAS_TABLAS");
	  }catch(java.lang.Exception excp){
		strError+="Msg="+excp.getMessage()+"\r\n";
		bOk=false;
	  }
	}

	return bOk;
  }


  /**
   * Returns false, with the message in strError, when freeing fails.
   */
  private boolean closeConnections() {

	boolean bOk=true;
	strError=new String();

	if(!this.bSetConnection){
	  try{
		if(conndbcensap!=null)
		  refPool.freeConnection("dbcensap","CENSAP_MET_REPORT_GET_FORMULAS_TABLAS",conndbcensap);
	  }catch(java.lang.Exception excp){
		strError+="Msg="+excp.getMessage()+"\r\n";
		bOk=false;
	  }
	  // Nulled even when freeing failed, so the next open asks the pool for a new connection.
	  conndbcensap = null;
	}

	return bOk;
  }


  /**
   * Builds results in a local Vector and assigns vResultSet only when both queries succeed; on
   * failure the previous value stays.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{

	try{
	  Vector vResultSetAux=new Vector(2);

	  Vector vQueryArgument=(Vector)vArguments.get(0);
	  if(vQueryArgument.size()!=1)
		throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

	  // The string is parsed as a double and truncated, so "1234.0" binds 1234 and "12.9" binds
	  // 12; text that is not a number ends as code -2.
	  psMeasureFormula.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
	  // The same code fills both the measure filter and the latest FECHA_DESDE subquery.
	  psMeasureFormula.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());

	  Vector vResultSetQuery=new Vector(2);
	  vResultSetQuery.add(0,"CENSAP_QRY_REPORT_GET_FORMULA_MEDIDA");
	  vResultSetQuery.add(1,psMeasureFormula.executeQuery());
	  vResultSetAux.add(0,vResultSetQuery);

	  Vector vQueryArgument1=(Vector)vArguments.get(1);
	  // Block 1 must hold exactly the date string and the measure code; other sizes give code 1.
	  if(vQueryArgument1.size()!=2)
		throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

	  // The date string is read by DateConverse.stringToDate and bound as a java.sql.Date to every
	  // date placeholder.
	  psFormulaConstants.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
	  psFormulaConstants.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
	  psFormulaConstants.setLong(3, new Double((String)vQueryArgument1.get(1)).longValue());
	  psFormulaConstants.setLong(4,new Double((String)vQueryArgument1.get(1)).longValue());
	  psFormulaConstants.setLong(5, new Double((String)vQueryArgument1.get(1)).longValue());
	  psFormulaConstants.setLong(6, new Double((String)vQueryArgument1.get(1)).longValue());
	  psFormulaConstants.setLong(7, new Double((String)vQueryArgument1.get(1)).longValue());
	  psFormulaConstants.setDate(8, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
	  psFormulaConstants.setDate(9, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
	  psFormulaConstants.setLong(10, new Double((String)vQueryArgument1.get(1)).longValue());

	  Vector vResultSetQuery1=new Vector(2);
	  vResultSetQuery1.add(0,"CENSAP_QRY_REPORT_GET_CTES_FORMULA");
	  vResultSetQuery1.add(1,psFormulaConstants.executeQuery());
	  vResultSetAux.add(1,vResultSetQuery1);

	  vResultSet=vResultSetAux;
	  return true;
	}catch (SQLException sqlex){
	  throw new GcqsQuerySystemException(-1L,sqlex.toString());
	}catch (GcqsQuerySystemException ex){
	  throw ex;
	}catch (Exception ex){
	  throw new GcqsQuerySystemException(-2L,ex.toString());
	}

  }

}
