/*
 * Runs two read-only queries for a user's shift view and hands back their open result sets by
 * query name. The first query returns relevant notes for the installations in the user's open
 * shift, and the second returns agenda entries addressed to a receptor. init stores the method
 * name, argument blocks and language. execute then releases the previous statements and pooled
 * connection, prepares both statements on a pool connection or on one supplied through
 * setConnection, binds the two argument blocks and runs both queries. Results live in a
 * two-element vector of name/result-set pairs read by getResultSet and getResults, so they must be
 * consumed before the next execute or closeStatements closes their statements.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COTA_RECUPERA_AGENDA_BY_CONF_USU_TURNO implements isf.domain.gcqs.IExecutorMethod
{
    /**
     * Error text built by the open and close helpers; each helper resets it on entry, so callers
     * that chain helpers save it first.
     */
    private String strError=null;
    private java.lang.String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Becomes true once a caller supplies a connection; from then on the pool is never used to get
     * or free one.
     */
    private boolean bSetConnection = false;
    private java.lang.String strLanguageUser = null;
    private java.sql.PreparedStatement psRelevantes = null;
    private java.sql.PreparedStatement psAgenda = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    /**
     * Either a connection taken from the pool under the key "dbcenope" or the one passed to
     * setConnection.
     */
    private Connection conndbcenope = null;

    public void init(java.lang.String strMethod,
                     java.util.Vector vArgumentValues,
                     long lUserId,
                     java.lang.String strUserName,
                     long lProfileId,
                     java.lang.String strLanguage,
                     java.lang.String strCountry)
    {
        strMethodName = strMethod;
        // the language is written into SQL string literals, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored. Otherwise any held pool connection is freed first, while
        // the flag is still false, and the caller's connection is then protected from later frees
        // by the flag.
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords()
    {
        // Reports 0 for both queries; the statements themselves set setMaxRows(0), which JDBC
        // treats as no row limit.
        java.util.Vector vMaxNumberOfRecords = new Vector<Integer>(2);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException
    {
	// Index 0 holds the relevant-notes pair and index 1 the agenda pair, each stored as [name,
	// ResultSet]; vResultSet stays null until an execute succeeds, so calling this earlier fails
	// on the get.
	if( strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES_BY_CONF_USU_TURNO"))
	{
	    return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
	}
	else if( strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN"))
	{
	    return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
	}
	else
		throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
	// Uses the forward-only browse mode by default.
	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
	try
	{
	    // Statements and the pooled connection from the previous run are released before prepare
	    // takes a fresh connection; SQL errors are wrapped with code -1, while query-system errors
	    // pass through unchanged.
	    closeStatements();
	    prepare(nBrowseMode);
	    return executeQuerys();
	}
	catch( isf.util.GcqsQuerySystemException ex )
	{
    	throw ex;
	}
	catch( java.sql.SQLException ex )
	{
	    throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
	}
    }

    public boolean execute(java.lang.String strMethod,java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(java.lang.String strMethod,java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
	try
	{
	    closeStatements();

	    // Unlike the no-argument form, this replaces the stored method name and argument blocks
	    // before preparing.
	    strMethodName = strMethod;
	    vArguments = vArgumentsParam;

	    prepare(nBrowseMode);

	    return executeQuerys();
	}
	catch( isf.util.GcqsQuerySystemException ex )
	{
    	throw ex;
	}
	catch( java.sql.SQLException ex )
	{
	    throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
	}
    }
    public java.util.Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException
    {
    	strError = new String();
    	boolean bError = false;

	try
	{
	    // Each statement is closed in its own try, so a failure on the first still lets the second
	    // be closed; both references are nulled either way.
	    if( psRelevantes != null )
	    {
		psRelevantes.close();
	    }
	}
	catch( java.sql.SQLException sqlex)
	{
	    strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	    bError = true;	
	}
	psRelevantes = null;
	try
	{
	    if( psAgenda != null )
	    {
		psAgenda.close();
	    }
	}
	catch( java.sql.SQLException sqlex)
	{
	    strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	    bError = true;	
	}
	psAgenda = null;


	// closeConnections resets strError, so the statement errors are saved and then prefixed to its
	// message. Statement errors are thrown first; a failed pool release is thrown only when the
	// statements closed cleanly.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if( bError )
	{
		throw new java.sql.SQLException(strError);
	}

    	if( !bConnOk )
	                   throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
	// Exactly two argument blocks are required, one per query: block 0 for the relevant notes and
	// block 1 for the agenda.
	if( vArguments.size() != 2 )
            throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

	if( !openConnections() )
		throw new java.sql.SQLException(strError);


	// Two branches are joined by UNION. Notes linked to an event take the event name; notes
	// without one take a translated type description and 0 as the event id. Both branches keep
	// only relevant notes inside a date window whose installation appears among the notes
	// referenced by the user's open shift entries, meaning inside the shift with no exit time.
	// Parameters: 1 is the user, 2 and 3 are the first branch's window, 4 is the user, and 5 and 6
	// are the second branch's window.
	String sqlRelevantes = 
		"SELECT   "+
		"A.ID_RELA_APUNTES , "+
		"A.FEC_HOR_INI , "+
		"A.COD_INSTALACION , "+
		" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.cod_equipo_afectado ) ) AS DES_INSTALACION , "+
		"A.DES_APUNTE , "+
		"NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE , "+
		"A.ID_RELA_EV_ACT , "+
		"NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT , "+
		"IND_INCIDENCIA , "+
		"A.COD_USUARIO , "+
		"DESCRIPCION AS DES_USUARIO , "+
		"A.OPTIMIST_LOCK , "+
		"A.ID_APUNTE_AUX , "+
		"A.IND_CORREGIDO , "+
		"A.ID_RELA_ESTADOS , "+
		"A.BORRADO "+

        "FROM "+
        "CENOPE_RELA_APUNTES A , "+
        "CENBDT_V_USUARIOS B , "+
        "CENOPE_RELA_EV_ACT D "+

        "WHERE "+
        "a.cod_Instalacion IN ( SELECT COD_INSTALACION FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_APUNTES IN "+
        "(SELECT ID_RELA_APUNTES  "+
        "FROM CENOPE_RELA_USUARIO_TURNO WHERE COD_USUARIO = ? AND IND_DENTRO_TURNO = 1 AND FEC_HOR_SALIDA IS NULL)) "+
        "AND A.COD_USUARIO = B.CODIGO ( + ) "+
	"AND A.IND_RELEVANTE = 1  "+
	"AND a.ID_RELA_EV_ACT IS NOT NULL "+
	"AND A.FEC_HOR_APUNTE >= ? "+

	"AND A.FEC_HOR_APUNTE <= ? "+ //fin
	"AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + )  "+

	"UNION  "+

	"SELECT   "+
	"A.ID_RELA_APUNTES , "+
	"A.FEC_HOR_INI , "+
	"A.COD_INSTALACION , "+
	" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.cod_equipo_afectado ) ) AS DES_INSTALACION , "+
	"A.DES_APUNTE , "+
	"NVL ( A.COD_TIPO_APUNTE , '' ) , "+
	"0 , "+
	"NVL ( (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N')) , '' ) , "+
	"A.IND_INCIDENCIA , "+
	"A.COD_USUARIO , "+
	"B.DESCRIPCION AS DES_USUARIO , "+
	"A.OPTIMIST_LOCK , "+
	"A.ID_APUNTE_AUX , "+
	"A.IND_CORREGIDO , "+
	"A.ID_RELA_ESTADOS , "+
	"A.BORRADO "+

	"FROM "+
	"CENOPE_RELA_APUNTES A , "+
	"CENBDT_V_USUARIOS B , "+
	"CENBDT_V_RELA_APUNTE D "+
	
	"WHERE "+
	"a.cod_Instalacion IN ( SELECT COD_INSTALACION FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_APUNTES IN "+
	"(SELECT ID_RELA_APUNTES  "+
	"FROM CENOPE_RELA_USUARIO_TURNO WHERE COD_USUARIO = ? AND IND_DENTRO_TURNO = 1 AND FEC_HOR_SALIDA IS NULL)) "+
	"AND COD_USUARIO = B.CODIGO ( + ) "+
	"AND A.IND_RELEVANTE = 1 "+
	"AND ID_RELA_EV_ACT IS NULL "+
	"AND A.FEC_HOR_APUNTE >= ? "+
	"AND A.FEC_HOR_APUNTE <= ? "+

	"AND A.COD_TIPO_APUNTE = D.COD_APUNTE ( + )  "+

	"ORDER BY FEC_HOR_INI DESC ";


    // The LAN_i18N placeholder sits inside SQL string literals, where a bind parameter cannot go,
    // so the escaped user language is substituted into the text before preparing.
    sqlRelevantes = replaceLanguage(sqlRelevantes, "LAN_i18N", strLanguageUser);

    psRelevantes = conndbcenope.prepareStatement(sqlRelevantes,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psRelevantes.setMaxRows(0);

// Selects agenda entries sent between the timestamps in parameters 1 and 2 to the receptor code in
// parameter 3, keeping only entries flagged for the agenda. Rows are sorted newest first, with the
// state text translated and the sender's name taken from the users view.
String sqlAgenda = 
	"SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA ,  "+  
	"   NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO ,  "+  
	"   A.DES_ASUNTO ,  "+  
	"   A.COD_EMISOR ,  "+  
	"   E.DESCRIPCION AS DES_EMISOR, "+
	"   C.ID_COTA_ESTADOS ,  "+  
	"   CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO, "+
	"   B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,  "+  
	"   A.COD_ACTIVO_FISICO ,  "+  
	"   ( SELECT NOM_FUNCIONAL "+  
	"   FROM CENBDE_V_ELEMENTOS  "+
	"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO )  "+
	"   ) AS DES_ACTIVO_FISICO ,  "+  
	"   C.ID_COTA_RECEPTOR ,  "+  
	"   C.OPTIMIST_LOCK ,  "+
	"   B.ID_COTA_PERIODICIDAD_REG  "+

	"   FROM CENOPE_COTA_REGISTROS A ,  "+  
	"   CENOPE_COTA_PERIODICIDAD_REG B ,  "+  
	"   CENOPE_COTA_RECEPTOR C ,  "+  
	"   CENBDT_V_USUARIOS D ,  "+  
	"   CENBDT_V_USUARIOS E ,  "+
	"   CENOPE_COTA_ESTADOS F  "+
	
	"   WHERE B.FEC_HOR_ENVIO_TS >= ?  "+ 
	"   AND  "+   
	"   B.FEC_HOR_ENVIO_TS <= ?  "+
	"   AND "+
	"   B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS  "+ 
	"   AND  "+  
	"   C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG  "+
	"   AND  "+
	"   C.COD_RECEPTOR = ?  "+
	"   AND "+
	"   C.COD_RECEPTOR = D.CODIGO  "+
	"	AND "+
	"	A.COD_EMISOR = E.CODIGO "+
	"   AND "+
	"	C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS "+ 
	"	AND "+
	"   C.IND_AGENDA = 1 "+
	"   ORDER BY B.FEC_HOR_ENVIO_TS DESC "; 
	

    sqlAgenda = replaceLanguage(sqlAgenda, "LAN_i18N", strLanguageUser);

    psAgenda = conndbcenope.prepareStatement(sqlAgenda,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psAgenda.setMaxRows(0);

    }

    /**
     * Replaces every non-overlapping occurrence of a literal pattern, scanning left to right and
     * without regex. For example, "A LAN_i18N B LAN_i18N" with "ES" yields "A ES B ES".
     */
    public static String replaceLanguage(String aInput,
                                         String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) { // an empty pattern would never advance
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            // reset the startIdx to just after the current match, to see 
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
    	// Takes a pool connection only when none was supplied and none is held, so repeated calls
    	// reuse one connection; a pool failure is recorded in strError and returned as false
    	// rather than thrown.
    	boolean bOk = true;
    	strError = new String();

    	if( !bSetConnection )
        {
            try
            {
                if( conndbcenope == null )
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COTA_RECUPERA_AGENDA_BY_CONF_USU_TURNO");
            }
            catch( java.lang.Exception excp )
            {
                    strError += "Msg="+excp.getMessage()+"\r\n";
                    bOk = false;
            }
    	}

    	return bOk;
    }

    /**
     * Frees only a pool connection; a supplied connection is left open for its owner. The
     * reference is dropped even when freeing fails, so the next prepare fetches a new connection.
     */
    private boolean closeConnections()
    {
    	boolean bOk = true;
    	strError = new String();

    	if( !bSetConnection )
    	{
            try
            {
                if( conndbcenope != null )
                    refPool.freeConnection("dbcenope","CENOPE_MET_COTA_RECUPERA_AGENDA_BY_CONF_USU_TURNO", conndbcenope);
            }
            catch( java.lang.Exception excp )
            {
                    strError += "Msg="+excp.getMessage()+"\r\n";
                    bOk = false;
            }
            conndbcenope=null;
    	}

    	return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {

	try
	{
		// Both pairs are built in a local vector and stored only after both queries have run, so a
		// failure partway never puts a single-query result into vResultSet.
		Vector vResultSetAux = new Vector<Vector>(2);
		
		Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		// Block 0 must hold five strings: [0] and [1] are the event branch's window, [2] is the
		// user code, and [3] and [4] are the other branch's window.
		if( vQueryArgument.size() != 5)

		throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");

		// The user code is parsed as a double and then truncated, so "1234" and "1234.0" both bind
		// 1234. A non-numeric string throws NumberFormatException, which is reported below as code
		// -2.
		psRelevantes.setLong(1,new Double((String)vQueryArgument.get(2)).longValue());

		// Date strings are parsed by DateConverse.stringLargerToDate and bound as timestamps at
		// millisecond precision.
		psRelevantes.setTimestamp(2, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
		psRelevantes.setTimestamp(3, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));

		psRelevantes.setLong(4,new Double((String)vQueryArgument.get(2)).longValue());

		psRelevantes.setTimestamp(5, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
		psRelevantes.setTimestamp(6, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
		
		Vector vResultSetQuery = new Vector<String>(2);
		vResultSetQuery.add(0,"CENOPE_QRY_COTA_LIST_RELEVANTES_BY_CONF_USU_TURNO");
		vResultSetQuery.add(1,psRelevantes.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		Vector vQueryArgument1 = (java.util.Vector)vArguments.get(1);
		// Block 1 must hold three strings: the window start, the window end and the receptor code,
		// which is bound as text.
		if( vQueryArgument1.size() != 3)

        throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");

        psAgenda.setTimestamp(1, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument1.get(0)).getTime()));
		psAgenda.setTimestamp(2, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument1.get(1)).getTime()));
		psAgenda.setString(3, (String)vQueryArgument1.get(2));
		
		Vector vResultSetQuery1 = new Vector<String>(2);
		vResultSetQuery1.add(0,"CENOPE_QRY_COTA_LIST_AGEN");
		vResultSetQuery1.add(1,psAgenda.executeQuery());
		vResultSetAux.add(1,vResultSetQuery1);
		vResultSet = vResultSetAux;		

	}
	catch(java.sql.SQLException sqlex)
	{
	    // SQL errors map to -1, the argument-count checks keep their code 1, and any other
	    // failure, such as a bad cast or an unparsable number, maps to -2.
	    throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
	}
	catch( isf.util.GcqsQuerySystemException ex )
	{
    	throw ex;
	}
    catch( java.lang.Exception ex)
	{        
	    throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
	}

	 return true;
    }
}
