/*
 * Runs one fixed read-only SQL query over unavailability records in CENOPE_INGE_INDISP, filtered
 * by a block of 21 caller-supplied arguments. The open JDBC result set is exposed under the name
 * CENOPE_QRY_INGE_INDISP, and each row carries its central and group codes, names and powers.
 * Callers call init to store the method name, user language and argument blocks, may hand over
 * their own connection with setConnection, then call an execute overload. Each execute first
 * closes the previous statement and pooled connection. prepare then opens a connection, fills the
 * query's 91 placeholders and prepares ps0, and executeQuerys runs it and stores the result in
 * vResultSet for getResultSet and getResults. A pooled connection stays held after execute until
 * closeStatements or setConnection releases it, while a connection given through setConnection is
 * never returned to the pool here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

/**
 * One instance holds at most one prepared statement and one connection at a time; all of this is
 * plain instance state with no synchronisation, so calls made on one instance from several threads
 * would share ps0, the connection and strError.
 */
public class CENOPE_MET_INGE_INDISP implements isf.domain.gcqs.IExecutorMethod
{

// ******************* ATTRIBUTES ******************************************

private String strError = null;

/**
 * Set by init and by the three-argument execute overload.
 */
private String strMethodName = null;

/**
 * Argument blocks: a Vector that prepare requires to hold exactly one element (error 6 otherwise),
 * itself a Vector of 21 entries that are Strings except entry 19, which is a String array (error 1
 * on any other entry count).
 */
private java.util.Vector vArguments = null;

/**
 * Result of the last successful run: a one-element Vector whose element is a two-element Vector
 * holding the query name and its ResultSet; null until an execute succeeds.
 */
private java.util.Vector vResultSet = null;

/**
 * Becomes true once setConnection receives a non-null connection and is never reset; from then on
 * openConnections and closeConnections leave the connection alone, so its closing stays with the
 * caller.
 */
private boolean bSetConnection = false;

/**
 * Substituted for every LAN_i18N marker in the query text; it must be set through init before any
 * execute, because prepare calls replace on it.
 */
private String strLanguageUser = null;

// PREPARED STATEMENTS **********************************

private java.sql.PreparedStatement ps0 = null;

// POOL *************************************************
private isf.db.Pool refPool = isf.db.Pool.getInstance();

// CONNECTION *******************************************
private java.sql.Connection conndbcenope = null;

// ******************* ATTRIBUTES ******************************************

// ******************* NUEVO INIT ******************************************

public void init ( String strMethod , java.util.Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry ) 
{
    strMethodName = strMethod;
	// Upper-casing here means a null language throws NullPointerException; the user id, name,
	// profile and country parameters are not stored.
	strLanguageUser = strLanguage.toUpperCase();
	// Keeps the caller's Vector reference, so changes the caller makes to it before execute are
	// seen by prepare.
	vArguments = vArgumentValues;
}

// ******************* NUEVO INIT ******************************************

// ******************* NUEVO PUBLIC VOID ***********************************

public void setConnection ( java.sql.Connection conn )
{
	// A null connection is ignored and leaves the current connection mode unchanged.
	if ( conn != null ) 
	{
		// CLOSE CONNECTIONS
		closeConnections();	
		// SET THE CONNECTION GIVEN AS ARGUMENT
		this.conndbcenope = conn;
		// Set only after closeConnections has run, so on the first call a pooled connection held
		// so far is returned to the pool before being replaced; on later calls the flag is already
		// true and the previous external connection is dropped without being closed.
		bSetConnection = true;
	}
}

// ******************* NUEVO PUBLIC VOID ***********************************

// ******************* NUEVO PUBLIC VECTOR *********************************

public java.util.Vector getMaxNumberOfRecords() 
{	
	// One entry per query; the single 0 matches prepare's setMaxRows(0), which under JDBC means no
	// row limit.
	java.util.Vector vMaxNumberOfRecords = new java.util.Vector( 1 );
	vMaxNumberOfRecords.add( 0 , new Integer( 0 ) );
	return vMaxNumberOfRecords;
}

// ******************* NUEVO PUBLIC VECTOR *********************************

// ******************* NUEVO PUBLIC RESULTSET ******************************

public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
{
	// CENOPE_QRY_INGE_INDISP
	if ( strQueryName.equals( "CENOPE_QRY_INGE_INDISP" ) ) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get( 0 )).get( 1 );
	else throw new isf.domain.gcqs.NameNotFoundException( 13, strQueryName );
}

// ******************* NUEVO PUBLIC RESULTSET ******************************

// ******************* NUEVO PUBLIC EXECUTE(VOID) **************************

public boolean execute() throws isf.util.GcqsQuerySystemException
{
	// Defaults to a forward-only result set; the type is passed unchanged to prepareStatement in
	// prepare.
	return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
}

// ******************* NUEVO PUBLIC EXECUTE(VOID) **************************

// ******************* NUEVO PUBLIC EXECUTE(INT) ***************************

public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
{
	// Order matters: closeStatements first releases the previous statement, which under JDBC also
	// closes its ResultSet, and the pooled connection; prepare then reopens and binds, and
	// executeQuerys runs. Any ResultSet from an earlier run is unusable once this starts.
	try
	{
		// If closing fails, closeStatements has still cleared ps0 and the pooled connection before
		// throwing, and the run ends here with error -1.
		closeStatements();
		// PREPARE PREPARED
		// STATEMENTS		
		prepare( nBrowseMode );
		// EXECUTE PREPARED
		// STATEMENTS
		return executeQuerys();		
	}
	catch ( isf.util.GcqsQuerySystemException gcqsqsex ) { throw gcqsqsex; }
	catch ( java.sql.SQLException sqlex )
	{
		// Every SQLException from closing, opening, binding or preparing is reported as
		// query-system error -1 with the exception text; query-system errors raised by prepare
		// pass through unchanged.
		throw new isf.util.GcqsQuerySystemException( -1 , sqlex.toString() );
	}
}

// ******************* NUEVO PUBLIC EXECUTE(INT) ***************************

// ******************* NUEVO PUBLIC EXECUTE(STRING,VECTOR) *****************

public boolean execute( String strMethod , java.util.Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
{
	// Same as execute(int), but first replaces the stored method name and argument blocks, so
	// init's arguments are overwritten for this and every later run.
	return execute( strMethod , vArgumentsParam , java.sql.ResultSet.TYPE_FORWARD_ONLY );
}

// ******************* NUEVO PUBLIC EXECUTE(STRING,VECTOR) *****************

// ******************* NUEVO PUBLIC EXECUTE(STRING,VECTOR,INT) *************

public boolean execute( String strMethod , java.util.Vector vArgumentsParam , int nBrowseMode ) throws isf.util.GcqsQuerySystemException
{
	// Closing happens before the new name and arguments are stored, so a failure while closing
	// leaves the old ones in place.
	try
	{	
		// CLOSE STATEMENTS
		closeStatements();
		// SET THE METHOD NAME
		strMethodName = strMethod;
		// SET THE ARGUMENTS	
		vArguments = vArgumentsParam;
		// PREPARE PREPARED
		// STATEMENTS		
		prepare( nBrowseMode );
		// EXECUTE PREPARED
		// STATEMENTS
		return executeQuerys();
	}	
	catch ( isf.util.GcqsQuerySystemException gcqsqsex ) { throw gcqsqsex; }
	catch ( java.sql.SQLException sqlex )
	{
		// Same SQLException mapping to error -1 as execute(int).
		throw new isf.util.GcqsQuerySystemException( -1 , sqlex.toString() );
	}
}

// ******************* NUEVO PUBLIC EXECUTE(STRING,VECTOR,INT) *************

// ******************* NUEVO PUBLIC GETRESULTS *****************************

public java.util.Vector getResults() 
{
	// Returns the Vector from the last successful run, not a copy, or null before any; its
	// ResultSet is closed by the next execute or closeStatements.
	return vResultSet;
}

// ******************* NUEVO PUBLIC GETRESULTS *****************************

// ******************* NUEVO PUBLIC VOID ***********************************

public void closeStatements() throws java.sql.SQLException
{
	// Starts a fresh error text for this close.
	strError = new String();
	boolean bError = false;
	// ps0 is closed only if one was prepared; a failure is recorded but does not stop the
	// connection from being released below.
	try
	{
		// STATEMENT 0
		if ( ps0 != null ) ps0.close();
	}
	catch ( java.sql.SQLException sqlex )
    {
		// Each error is one line of the form Msg=…, Error code=…, State=… ending in CRLF, so
		// several errors can be joined.
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError=true;
    }
	// Cleared even when close failed, so the next prepare always creates a fresh statement and a
	// second close does not retry the failed one.
	ps0 = null;
	// closeConnections overwrites strError with an empty String, so the statement error is saved
	// here and joined again below.
	String strStmtError = strError;
	// Releases the pooled connection; with an external connection from setConnection this returns
	// true without touching it.
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	// Throws only after both steps ran; a failed statement close plus a failed pool release gives
	// a two-line message, statement error first.
	if ( bError || !bConnOk ) throw new java.sql.SQLException( strError );
}

// ******************* NUEVO PUBLIC VOID ***********************************

// ******************* PRIVATE VOID PREPARE ********************************

private void prepare( int nBrowseMode ) throws java.sql.SQLException , isf.util.GcqsQuerySystemException
{	
	// CHECK ARGUMENTS ******************************************************			

	if ( vArguments.size() != 1 )
		throw new isf.util.GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );

	// CONNECTIONS ******************************************************
	if ( !openConnections() ) throw new java.sql.SQLException( strError );

	// QUERY 0 **********************************************************
	java.lang.String sQueryToken0="SELECT " +
"  	E.COD_NODO_ASOCIADO AS COD_CENTRAL, " +
"  	( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( E.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL , " +
"  	J.COD_NODO_ASOCIADO AS COD_GRUPO , " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', " +
"  			(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(J.COD_NODO_ASOCIADO)), " +
"  			DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO) , NULL, " +
"  					(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(J.COD_NODO_ASOCIADO)), " +
"  					(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(E.COD_NODO_ASOCIADO))) " +
"  	) AS DES_GRUPO , " +
"  	A.ID_INGE_INDISP , " +
"  	A.OPTIMIST_LOCK , " +
"  	A.FEC_HOR_INI_TS , " +
"  	A.FEC_HOR_FIN_TS , " +
"  	A.COD_INDISP , " +
"  	TRUNC ( A.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', " +
"  			(TRUNC(A.POT_NOMINAL,2)), " +
"  			DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO) , NULL, " +
"  (TRUNC(J.POT_NOMINAL,2)), " +
" (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2) FROM CENBDE_VALOR_CARAC_TIPO V , CENBDE_TIPO_RESTO T " +
" WHERE T.ID_TIPO_RESTO = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA') " +
" AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO " +
" AND V.ID_SECUENCIAL_INVENTARIO IN (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS EL " +
" WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') AND " +
" EL.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = " +
" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS')) " +
" START WITH EL.ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))) " +
"  	) AS POT_NOMINAL , " +
"  	A.FEC_HOR_ENVIO_TS , " +
"  	A.NUM_VERSION , A.COD_INGE_ESTADO_IND , " +
"  	A.DES_COMENTARIO , " +
"  	A.IND_AVISO , " +
"  	A.IND_AJENO , " +
"  	A.ID_INGE_TRAMOS , " +
"  	A.IND_ETIQVALOR , " +
"  	CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR , " +
"  	A.IND_OK_OPSIS,  " +
"  	A.EXTERNA , " +
"  	A.COD_MOTIVO_INDISP , " +
"  	CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP , " +
"  	A.PERIODO_INI, " +
"  	A.PERIODO_FIN, " +
"  	A.FLAG_CAMBIO_MOTIVO, " +
"  	J.ID_INGE_INCIDENCIA, J.COD_INGE_DETALLE_USU " +
"  FROM " +
"  	CENOPE_INGE_INDISP A , " +
"  	CENOPE_INGE_TRAMOS B , " +
"  	CENOPE_INGE_DETALLE J , " +
"  	CENOPE_INGE_INCIDENCIAS E " +
"  WHERE " +
"  	(( ? = 1 AND ( " +
"  	( ? = 0 OR ( A.FEC_HOR_INI_TS >= ? AND A.FEC_HOR_INI_TS <= ? ) ) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_FIN_TS >= ? AND A.FEC_HOR_FIN_TS <= ? ) ) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_ENVIO_TS >= ? AND A.FEC_HOR_ENVIO_TS <= ? )) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_FIN_TS > ? AND A.FEC_HOR_INI_TS < ? ))) AND " +
"  	( ? = 0 OR ( J.COD_NODO_ASOCIADO IN (? ) ) )) " +
"  	OR " +
"  	( ? = 0 AND ( " +
"  	( ? = 1 AND (A.FEC_HOR_INI_TS > ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
"  	( ? = 1 AND ((A.FEC_HOR_INI_TS <= ? ) AND (A.FEC_HOR_FIN_TS >= ? )) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
"  	( ? = 1 AND (A.COD_INGE_ESTADO_IND = 'AI')) OR " +
"  	( ? = 1 AND (A.FEC_HOR_FIN_TS <= ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')))) AND " +
"  	( ? = 0 OR ( J.COD_NODO_ASOCIADO IN (? ) ) )) " +
"  	AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " +
"  	AND B.ID_INGE_INCIDENCIA = J.ID_INGE_INCIDENCIA " +
"  	AND B.ID_INGE_DETALLE = J.ID_INGE_DETALLE " +
"  	AND J.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA " +
" " +
"  	AND (? = 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP)) " +
" " +
"  	AND (? <> 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP AND " +
"    IND_OK_OPSIS = 'S' )) " +
" " +
"  	AND (? = -1 OR IND_OK_OPSIS = (DECODE (? , 0, 'S', 1, 'N'))) " +
"  UNION " +
"  SELECT " +
"  	E.COD_NODO_ASOCIADO AS COD_CENTRAL, " +
"  	( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( E.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL, " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', A.COD_NODO_ASOCIADO, " +
" DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO) , NULL, " +
" A.COD_NODO_ASOCIADO, " +
" (SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA AND ROWNUM = 1))) AS COD_GRUPO, " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', " +
"  			(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(E.COD_NODO_ASOCIADO)), " +
"  			DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO) , NULL, " +
"  					(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO)), " +
"  					(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(E.COD_NODO_ASOCIADO))) " +
"  	) AS DES_GRUPO , " +
" " +
"  	A.ID_INGE_INDISP , A.OPTIMIST_LOCK , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS , A.COD_INDISP , " +
"  	TRUNC ( A.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
" " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', " +
"  			(TRUNC(A.POT_NOMINAL,2)), " +
"  			DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO) , NULL, " +
"  (TRUNC(A.POT_NOMINAL,2)), " +
" (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2) FROM CENBDE_VALOR_CARAC_TIPO V , CENBDE_TIPO_RESTO T " +
" WHERE T.ID_TIPO_RESTO = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA') " +
" AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO " +
" AND V.ID_SECUENCIAL_INVENTARIO IN (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS EL " +
" WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') AND " +
" EL.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = " +
" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS')) " +
" START WITH EL.ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))) " +
"  	) AS POT_NOMINAL , " +
" " +
"  	A.FEC_HOR_ENVIO_TS , " +
"  	A.NUM_VERSION , A.COD_INGE_ESTADO_IND , A.DES_COMENTARIO , A.IND_AVISO , A.IND_AJENO , A.ID_INGE_TRAMOS , A.IND_ETIQVALOR, " +
"  	CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR, " +
"  	A.IND_OK_OPSIS, " +
"  	A.EXTERNA , " +
"  	A.COD_MOTIVO_INDISP , " +
"  	CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP , " +
"  	A.PERIODO_INI, " +
"  	A.PERIODO_FIN, " +
"  	A.FLAG_CAMBIO_MOTIVO, " +
"  	E.ID_INGE_INCIDENCIA, " +
" 	(SELECT COD_INGE_DETALLE_USU FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA AND ROWNUM = 1) " +
"  FROM " +
"  	CENOPE_INGE_INDISP A, " +
"  	CENOPE_INGE_INCIDENCIAS E " +
"  WHERE " +
"  	A.ID_INGE_INCIDENCIA IS NOT NULL " +
"  	AND A.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA " +
"  	AND (( ? = 1 AND ( " +
"  	( ? = 0 OR ( A.FEC_HOR_INI_TS >= ? AND A.FEC_HOR_INI_TS <= ? ) ) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_FIN_TS >= ? AND A.FEC_HOR_FIN_TS <= ? ) ) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_ENVIO_TS >= ? AND A.FEC_HOR_ENVIO_TS <= ? )) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_FIN_TS > ? AND A.FEC_HOR_INI_TS < ? ))) AND " +
"  	( ? = 0 OR ( A.COD_NODO_ASOCIADO IN ( ? ) ) )) " +
"  	OR " +
"  	( ? = 0 AND ( " +
"  	( ? = 1 AND (A.FEC_HOR_INI_TS > ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
"  	( ? = 1 AND ((A.FEC_HOR_INI_TS <= ? ) AND (A.FEC_HOR_FIN_TS >= ? )) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
"  	( ? = 1 AND (A.COD_INGE_ESTADO_IND = 'AI')) OR " +
"  	( ? = 1 AND (A.FEC_HOR_FIN_TS <= ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')))) AND " +
"  	( ? = 0 OR ( A.COD_NODO_ASOCIADO IN ( ? ) " +
"   OR A.ID_INGE_TRAMOS IS NULL AND EXISTS (SELECT 1 FROM CENOPE_INGE_DETALLE DET WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
"   AND DET.COD_NODO_ASOCIADO IN (? ) ) ) )) " +
" " +
"  	AND (? = 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP)) " +
" " +
"  	AND (? <> 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP AND " +
"    IND_OK_OPSIS = 'S' )) " +
" " +
"  	AND (? = -1 OR IND_OK_OPSIS = (DECODE (? , 0, 'S', 1, 'N'))) " +
"  UNION " +
"  SELECT " +
"  	(SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL, " +
"  	( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL, " +
"  	A.COD_NODO_ASOCIADO AS COD_GRUPO, " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', " +
"  			(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO)), " +
"  			DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) , NULL, " +
"  					(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO)), " +
"  					(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " +
"  	) AS DES_GRUPO , " +
" " +
"  	A.ID_INGE_INDISP , A.OPTIMIST_LOCK , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS , A.COD_INDISP , " +
"  	TRUNC ( A.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
" " +
"  	DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', " +
"  			(TRUNC(A.POT_NOMINAL,2)), " +
"  			DECODE((SELECT COUNT(*) FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS " +
"  			FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
"  			START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)), 0, " +
"  (TRUNC(A.POT_NOMINAL,2)), " +
" (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2) FROM CENBDE_VALOR_CARAC_TIPO V , CENBDE_TIPO_RESTO T " +
" WHERE T.ID_TIPO_RESTO = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA') " +
" AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO " +
" AND V.ID_SECUENCIAL_INVENTARIO IN (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS EL " +
" WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') AND " +
" EL.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = " +
" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS')) " +
" START WITH EL.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = " +
" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
" CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))) " +
"  	) AS POT_NOMINAL , " +
" " +
"  	A.FEC_HOR_ENVIO_TS , " +
"  	A.NUM_VERSION , A.COD_INGE_ESTADO_IND , A.DES_COMENTARIO , A.IND_AVISO , A.IND_AJENO , A.ID_INGE_TRAMOS , A.IND_ETIQVALOR, " +
"  	CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR, " +
"  	A.IND_OK_OPSIS, " +
"  	A.EXTERNA , " +
"  	A.COD_MOTIVO_INDISP , " +
"  	CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP , " +
"  	A.PERIODO_INI, " +
"  	A.PERIODO_FIN, " +
"  	A.FLAG_CAMBIO_MOTIVO, " +
"  	 	A.ID_INGE_INCIDENCIA, " +
" 	(SELECT COD_INGE_DETALLE_USU FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA AND ROWNUM = 1) " +
"  FROM " +
"  	CENOPE_INGE_INDISP A " +
"  WHERE " +
"  	A.ID_INGE_INCIDENCIA IS NULL " +
"  	AND A.EXTERNA = 1 " +
"  	AND (( ? = 1 AND ( " +
"  	( ? = 0 OR ( A.FEC_HOR_INI_TS >= ? AND A.FEC_HOR_INI_TS <= ? ) ) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_FIN_TS >= ? AND A.FEC_HOR_FIN_TS <= ? ) ) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_ENVIO_TS >= ? AND A.FEC_HOR_ENVIO_TS <= ? )) AND " +
"  	( ? = 0 OR ( A.FEC_HOR_FIN_TS > ? AND A.FEC_HOR_INI_TS < ? ))) AND " +
"  	( ? = 0 OR ( A.COD_NODO_ASOCIADO IN ( ? ) ) )) " +
"  	OR " +
"  	( ? = 0 AND ( " +
"  	( ? = 1 AND (A.FEC_HOR_INI_TS > ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
"  	( ? = 1 AND ((A.FEC_HOR_INI_TS <= ? ) AND (A.FEC_HOR_FIN_TS >= ? )) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
"  	( ? = 1 AND (A.COD_INGE_ESTADO_IND = 'AI')) OR " +
"  	( ? = 1 AND (A.FEC_HOR_FIN_TS <= ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')))) AND " +
"  	( ? = 0 OR ( A.COD_NODO_ASOCIADO IN ( ? ) ) )) " +
" " +
"  	AND (? = 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP)) " +
" " +
"  	AND (? <> 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP AND " +
"    IND_OK_OPSIS = 'S' )) " +
" " +
"  	AND (? = -1 OR NVL(IND_OK_OPSIS, 'N') = (DECODE (? , 0, 'S', 1, 'N'))) " +
"  ORDER BY 7 DESC, 12 DESC, 9 DESC";	

	// REPLACE THE LANGUAGE PLACEHOLDER WITH THE LANGUAGE OF THE USER
	sQueryToken0 = replaceLanguage( sQueryToken0 , "LAN_i18N" , strLanguageUser.replace("'", "''") );

	// Only the first argument block is used. The query above is a UNION of three SELECTs: records
	// linked through CENOPE_INGE_TRAMOS to a detail row J and its incident E, records carrying an
	// incident id directly, and records with no incident and EXTERNA = 1, whose central is found
	// by climbing the element hierarchy to the CEN ancestor. UNION also drops duplicate rows.
	// ORDER BY uses column positions 7, 12 and 9, which are FEC_HOR_INI_TS, FEC_HOR_ENVIO_TS and
	// COD_INDISP, so inserting a column before them changes the sort.
	java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get( 0 );

	// Each SELECT repeats the same filters, so entries are bound again per SELECT: placeholders
	// 0-29 belong to the first, 30-60 to the second (one more, because its node filter also checks
	// detail rows) and 61-90 to the third. Group names and POT_NOMINAL depend on the upper-cased
	// global constant OPE_act_envio_indisp_mini_hidr: FALSE uses the group's own name and stored
	// power, otherwise centrals listed in CENOPE_CONF_INDISP_MINI_HID get the central's name and a
	// rounded sum of characteristic values over group elements below it.
	if ( vQueryArgument.size() != 21 ) throw new isf.util.GcqsQuerySystemException( 1 , "Invalid number of arguments" );

	// VARIABLE THAT INDICATES IF THE EXPECTED ARGUMENT IS AN ARRAY VALUE
	// IT WILL BE USED IN THE CATCH CLAUSE TO SET THE ERROR MESSAGES IF NECESSARY
	boolean bArrayExpected = false;

	// Every entry is cast to String or String[] inside this block, so a wrongly typed entry
	// surfaces as the ClassCastException handled at the end.
	try
	{
		// QUERY 0 ************************************************************************
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL( sQueryToken0 );		

		// SET ARGUMENTS
		bArrayExpected = false;
		// Entry 12 is the mode switch, bound at placeholders 0, 15, 30, 45, 61 and 76: with 1 the
		// date-window filters from entries 0-11 apply, with 0 the state filters from entries 13-17
		// apply, and any other value satisfies neither side of the OR, so no rows are returned.
		ptSQL0.setArgument( 0 , (java.lang.String)vQueryArgument.get(12) , 0 );
		bArrayExpected = false;
		// Entry 0 switches the start-date window given by entries 1 and 2: 0 turns it off, any
		// other value requires FEC_HOR_INI_TS to lie between them, both ends inclusive.
		ptSQL0.setArgument( 1 , (java.lang.String)vQueryArgument.get(0) , 0 );
		bArrayExpected = false;
		// Dates are spliced into the SQL text as TO_DATE expressions with single quotes doubled so
		// the value stays inside its literal; the trailing argument is 1 for every such expression
		// and 0 for plain values. A null date entry throws NullPointerException here even when its
		// window is switched off.
		ptSQL0.setArgument( 2 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 3 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Entry 3 switches the end-date window in entries 4 and 5 by the same rule.
		ptSQL0.setArgument( 4 , (java.lang.String)vQueryArgument.get(3) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 5 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(4)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 6 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(5)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Entry 6 switches the send-time window on FEC_HOR_ENVIO_TS given by entries 7 and 8.
		ptSQL0.setArgument( 7 , (java.lang.String)vQueryArgument.get(6) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 8 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(7)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 9 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(8)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Entry 9 switches an overlap test with the window in entries 10 and 11: a record matches
		// when it ends strictly after the window start and starts strictly before the window end,
		// so one ending exactly at the window start is excluded.
		ptSQL0.setArgument( 10 , (java.lang.String)vQueryArgument.get(9) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 11 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(10)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 12 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(11)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Entry 18 switches the node filter: 0 accepts any node, any other value requires the node
		// code to be one of the codes in entry 19.
		ptSQL0.setArgument( 13 , (java.lang.String)vQueryArgument.get(18) , 0 );
		bArrayExpected = true;
		// Entry 19 is checked before each of its bindings even when entry 18 turns the filter off,
		// so callers must always pass at least one code; an empty array gives error 19.
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		// The whole array is bound to the single IN placeholder; because bArrayExpected is already
		// true, a non-array entry 19 is reported as error 11.
		ptSQL0.setArgumentArray( 14 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = false;
		// Entry 12 again, now for the second side of the OR: the state filters below count only
		// when it is 0.
		ptSQL0.setArgument( 15 , (java.lang.String)vQueryArgument.get(12) , 0 );
		bArrayExpected = false;
		// Entry 13 selects records that start after the reference time in entry 17 and are not in
		// state AI.
		ptSQL0.setArgument( 16 , (java.lang.String)vQueryArgument.get(13) , 0 );
		bArrayExpected = false;
		// Entry 17 is the one reference time shared by all state filters, bound four times per
		// SELECT.
		ptSQL0.setArgument( 17 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Entry 14 selects records running at the reference time (start at or before it, end at or
		// after it) and not in state AI.
		ptSQL0.setArgument( 18 , (java.lang.String)vQueryArgument.get(14) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 19 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 20 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Entry 15 selects every record in state AI regardless of its dates.
		ptSQL0.setArgument( 21 , (java.lang.String)vQueryArgument.get(15) , 0 );
		bArrayExpected = false;
		// Entry 16 selects records that ended at or before the reference time and are not in state
		// AI. Entries 13-16 are ORed: 13=1, 16=1, 14=0 and 15=0 return future and finished records
		// but not running or AI ones.
		ptSQL0.setArgument( 22 , (java.lang.String)vQueryArgument.get(16) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 23 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		// Node filter for the state mode, same rule as entry 18 in the date mode.
		ptSQL0.setArgument( 24 , (java.lang.String)vQueryArgument.get(18) , 0 );
		bArrayExpected = true;
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		ptSQL0.setArgumentArray( 25 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = false;
		// Entry 20 drives the last three conditions and is bound four times per SELECT. With 0 a
		// record must be the latest send among the rows of its COD_INDISP marked IND_OK_OPSIS 'S'
		// and be 'S' itself; with 1 it must be the latest send overall and be 'N'; with -1 the
		// latest send overall, with no IND_OK_OPSIS check. Any other value, e.g. 2, makes DECODE
		// yield NULL and no row passes.
		ptSQL0.setArgument( 26 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 27 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 28 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 29 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		// Second SELECT starts here with the same entry order; it takes the incident straight from
		// A.ID_INGE_INCIDENCIA instead of going through the section and detail tables.
		ptSQL0.setArgument( 30 , (java.lang.String)vQueryArgument.get(12) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 31 , (java.lang.String)vQueryArgument.get(0) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 32 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 33 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 34 , (java.lang.String)vQueryArgument.get(3) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 35 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(4)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 36 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(5)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 37 , (java.lang.String)vQueryArgument.get(6) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 38 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(7)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 39 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(8)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 40 , (java.lang.String)vQueryArgument.get(9) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 41 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(10)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 42 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(11)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 43 , (java.lang.String)vQueryArgument.get(18) , 0 );
		bArrayExpected = true;
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		ptSQL0.setArgumentArray( 44 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 45 , (java.lang.String)vQueryArgument.get(12) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 46 , (java.lang.String)vQueryArgument.get(13) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 47 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 48 , (java.lang.String)vQueryArgument.get(14) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 49 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 50 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 51 , (java.lang.String)vQueryArgument.get(15) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 52 , (java.lang.String)vQueryArgument.get(16) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 53 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 54 , (java.lang.String)vQueryArgument.get(18) , 0 );
		bArrayExpected = true;
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		ptSQL0.setArgumentArray( 55 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = true;
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		// Bound a second time in this SELECT: the first list is matched against
		// A.COD_NODO_ASOCIADO, this one matches records without a section whose incident has a
		// detail row on a listed node.
		ptSQL0.setArgumentArray( 56 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = false;
		// Placeholders 57-60 are the entry-20 send filters for the second SELECT.
		ptSQL0.setArgument( 57 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 58 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 59 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 60 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		// Third SELECT from placeholder 61; its POT_NOMINAL is summed below the OPE_station_net
		// ancestor of the record's own node instead of below the incident's central.
		ptSQL0.setArgument( 61 , (java.lang.String)vQueryArgument.get(12) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 62 , (java.lang.String)vQueryArgument.get(0) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 63 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 64 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 65 , (java.lang.String)vQueryArgument.get(3) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 66 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(4)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 67 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(5)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 68 , (java.lang.String)vQueryArgument.get(6) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 69 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(7)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 70 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(8)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 71 , (java.lang.String)vQueryArgument.get(9) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 72 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(10)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 73 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(11)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 74 , (java.lang.String)vQueryArgument.get(18) , 0 );
		bArrayExpected = true;
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		ptSQL0.setArgumentArray( 75 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 76 , (java.lang.String)vQueryArgument.get(12) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 77 , (java.lang.String)vQueryArgument.get(13) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 78 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 79 , (java.lang.String)vQueryArgument.get(14) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 80 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 81 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 82 , (java.lang.String)vQueryArgument.get(15) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 83 , (java.lang.String)vQueryArgument.get(16) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 84 , "TO_DATE('" + ((java.lang.String)vQueryArgument.get(17)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')" , 1 );
		bArrayExpected = false;
		ptSQL0.setArgument( 85 , (java.lang.String)vQueryArgument.get(18) , 0 );
		bArrayExpected = true;
		if ( ((java.lang.String[])vQueryArgument.get(19)).length == 0 ) throw new isf.util.GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		ptSQL0.setArgumentArray( 86 , (java.lang.String[])vQueryArgument.get(19) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 87 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 88 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		ptSQL0.setArgument( 89 , (java.lang.String)vQueryArgument.get(20) , 0 );
		bArrayExpected = false;
		// Last placeholder. In this SELECT NVL makes a NULL IND_OK_OPSIS count as 'N'; in the
		// first two a NULL flag passes only when entry 20 is -1.
		ptSQL0.setArgument( 90 , (java.lang.String)vQueryArgument.get(20) , 0 );

		// getCompleteForm yields the final SQL text, prepared with the caller's browse mode as
		// result set type and read-only concurrency.
		try
		{
			// QUERY 0 ************************************************************************
			ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
			// Zero removes any JDBC row limit.
			ps0.setMaxRows( 0 );
		}
		catch ( isf.util.NotEnoughArgumentsException neaex )
		{
			// A NotEnoughArgumentsException raised in this block becomes an SQLException, which
			// execute reports as error -1.
			throw new java.sql.SQLException( neaex.toString() );
		}
	}
	catch ( ClassCastException ex )
	{
        // Uses the flag set just before the failing cast: error 11 when a String array was
        // expected, 12 when a String was expected.
        throw new isf.util.GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ) , ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
	}
}

// ******************* PRIVATE VOID PREPARE ********************************

// ******************* PUBLIC STATIC STRING REPLACE LANGUAGE ***************

public static java.lang.String replaceLanguage ( java.lang.String aInput , java.lang.String aOldPattern , java.lang.String aNewPattern )
{
	// An empty pattern would match at the same index forever without advancing, so the input is
	// returned unchanged.
	if ( aOldPattern.equals("") )
	{
		return aInput;
	}
	
	// Copies each stretch before a match followed by the replacement, left to right without
	// overlap; replacing LAN_i18N with EN in x LAN_i18N y gives x EN y.
	java.lang.StringBuffer result = new java.lang.StringBuffer();
	int startIdx = 0,idxOld = 0;
	// Searching resumes after the matched pattern, so a replacement that itself contains the
	// pattern is not replaced again.
	while ( ( idxOld = aInput.indexOf( aOldPattern , startIdx ) ) >= 0 )
	{
		// grab a part of aInput which does not include aOldPattern
		result.append( aInput.substring( startIdx , idxOld ) );
		// add new pattern to our result
		result.append( aNewPattern );
		// continue searching after the replaced pattern
		startIdx = idxOld + aOldPattern.length();
	}	

	// Appends the tail after the last match, or the whole input when nothing matched.
	result.append( aInput.substring( startIdx ) );	
	return result.toString();
}

// ******************* PUBLIC STATIC STRING REPLACE LANGUAGE ***************

// ******************* NUEVO PRIVATE BOOLEAN OPENCONNECTIONS ***************

private boolean openConnections() 
{
	// Reports failure by returning false with the message in strError; prepare turns that into an
	// SQLException.
	boolean bOk = true;
	// Cleared here so prepare's message carries only this call's failure.
	strError = new String();
	// With an external connection nothing is opened or checked here.
	if ( !bSetConnection )
	{
		try
		{
			// Takes a pooled dbcenope connection only when none is held, so a connection still
			// held is reused.
			if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope" , "CENOPE_MET_INGE_INDISP" );
		}
		catch ( java.lang.Exception excp )
		{
			// Unlike closeStatements, only the message is kept, because any Exception type can
			// arrive here.
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}
	return bOk;
}

// ******************* NUEVO PRIVATE BOOLEAN OPENCONNECTIONS ***************

// ******************* NUEVO PRIVATE BOOLEAN CLOSECONNECTIONS **************

private boolean closeConnections() 
{
	// Reports failure by returning false with the message in strError; closeStatements folds that
	// into its own exception.
	boolean bOk = true;
	strError = new String();
	// Only pooled connections are released; one given through setConnection is kept and left open.
	if ( !bSetConnection )
	{
		try
		{
			// Returned under the same pool name and owner label used to obtain it.
			if ( conndbcenope != null ) refPool.freeConnection( "dbcenope" , "CENOPE_MET_INGE_INDISP" , conndbcenope );
		}
		catch ( java.lang.Exception excp )
		{
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even if the release failed, so the next openConnections asks the pool for a new
		// connection rather than reusing this one.
		conndbcenope = null;
	}
	return bOk;
}

// ******************* NUEVO PRIVATE BOOLEAN CLOSECONNECTIONS **************

// ******************* NUEVO PRIVATE BOOLEAN EXECUTEQUERYS *****************

private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
{
	// The result is built in a local Vector and published to vResultSet only after executeQuery
	// succeeds, so a failed run leaves the previous Vector, whose ResultSet closeStatements has
	// already closed.
	java.util.Vector vResultSetAux = null;
        try 
        {
    	vResultSetAux = new java.util.Vector( 1 );
    	java.util.Vector vResultSetQuery = null;
            
    	// QUERY 0 ***********************************
    	vResultSetQuery = new java.util.Vector( 2 );
    	// Index 0 holds the query name and index 1 the ResultSet; getResultSet depends on this
    	// layout.
    	vResultSetQuery.add( 0 , "CENOPE_QRY_INGE_INDISP" );
    	// EXECUTE THE QUERY
    	vResultSetQuery.add( 1 , ps0.executeQuery() );

    	// One entry per query; only query 0 exists here.
    	vResultSetAux.add( 0 , vResultSetQuery );            
    	vResultSet = vResultSetAux;

            // Success is always true; failures are reported only by exception.
            return true;
        }
        catch ( java.sql.SQLException sqlex )
    {
        // SQL errors from executeQuery become error -1.
        throw new isf.util.GcqsQuerySystemException( -1 , sqlex.toString() );
	}
    catch ( java.lang.Exception ex )
    {
		// Any other exception becomes error -2 with its text.
		throw new isf.util.GcqsQuerySystemException( -2 , ex.toString() );
	}
}

// ******************* NUEVO PRIVATE BOOLEAN EXECUTEQUERYS *****************

}
