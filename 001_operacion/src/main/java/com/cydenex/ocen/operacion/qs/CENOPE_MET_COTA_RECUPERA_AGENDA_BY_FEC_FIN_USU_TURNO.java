/*
 * Runs two read-only Oracle queries for one user's agenda and returns their open result sets, each
 * paired with its query name. Callers set arguments through init or the three-argument execute,
 * then call execute; it closes the previous statements, prepares both queries on a pooled or
 * caller-supplied connection, binds one argument block per query and stores the results.
 * getResultSet and getResults read what the last successful execute stored. Statements, result
 * sets and any pooled connection stay open until the next execute or an explicit closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN_USU_TURNO implements IExecutorMethod
{
    /**
     * Collects the messages of the last close or open attempt; it is reset at the start of each
     * one and becomes the text of the SQLException thrown on failure.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller has supplied a connection; from then on the pool is never asked for a
     * connection and the supplied one is never freed or dropped.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool under the name dbcenope; both
     * queries run on it.
     */
    private Connection conndbcenope = null;
    
    /**
     * Init
     * @param strMethod
     * @param vArgumentValues
     * @param lUserId
     * @param strUserName
     * @param lProfileId
     * @param strLanguage
     * @param strCountry
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, 
       String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The language is inserted into an SQL literal, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Expected to hold exactly two Vectors, one argument block per query, in the same order as
        // the queries.
        vArguments = vArgumentValues;
    } //End init
    
    /**
     * Set Connections
     */
    public void setConnection(Connection conn)
    {
        if ( conn != null)
        {
            // Any pooled connection still held is returned first, so adopting an outside
            // connection does not leak the borrowed one.
            closeConnections();
            conndbcenope=conn;
            bSetConnection = true;
        }
    } //End setConnection
    
    /* There are not limits in the number of executed SELECT queries*/
    /**
     * Get Max Number Of Records
     */
    public Vector getMaxNumberOfRecords()
    {
        // One entry per query, both zero, in the same order as the result blocks.
        Vector vMaxNumberOfRecords = new Vector(2);
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    } //End getMaxNumberOfRecords()
    
    /**
     * Get ResultSet
     * @param strQueryName
     * @return ResultSet
     * @throws isf.domain.gcqs.NameNotFoundException
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Each result block is a Vector holding the query name at index 0 and its ResultSet at
        // index 1, so the ResultSet is read at index 1; execute must have succeeded first, because
        // vResultSet is only filled there.
        if ( strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES_BY_FEC_FIN_USU_TURNO") )
            return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
        else if ( strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN") )
            return (ResultSet) ( (Vector) vResultSet.get(1)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName); 
    } //End getResultSet
    
    /**
     * Execute
     * @return 
     * @throws isf.util.GcqsQuerySystemException
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    } //End execute
    
    /**
     * Execute
     * @param nBrowseMode
     * @return 
     * @throws isf.util.GcqsQuerySystemException
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the statements and connection from any earlier run, and with
            // them their result sets, before new ones are prepared.
            closeStatements();
            prepare(nBrowseMode);
            return ( executeQuerys() );
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            // JDBC failures are reported with code -1 and the driver's message text.
            throw new GcqsQuerySystemException( -1L, ex.toString());   
        }
    } //End execute
    
    /**
     * Execute
     * @param strMethod
     * @param vArgumentsParam
     * @return 
     * @throws isf.util.GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    } //End execute
    
    /**
     * Execute
     * @param strMethod
     * @param vArgumentsParam
     * @param nBrowseMode
     * @return 
     * @throws isf.util.GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // The previous run is closed before the new method name and arguments replace the old
            // ones.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;                
            prepare(nBrowseMode);
            return ( executeQuerys() );
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException( -1L, ex.toString());   
        }
    } //End execute
    
    /**
     * Get Results
     * @return Vector of Vector
     */
    public Vector getResults()
    {
        // Returns two blocks in query order, or null before the first successful execute.
        return vResultSet;
    } //End getResults
    
    /**
     * Close Statements
     */
    public void closeStatements() throws SQLException
    {
        boolean bError = false;
        // strError restarts empty so only this call's failures are reported.
        strError = new String();
        try
        {
            if (ps0 != null) 
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even when close failed, so a later close does not retry a broken
        // statement.
        ps0 = null;
        try
        {
            if (ps1 != null) 
                ps1.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( ( !bError ) && ( bConnOk ) )
            return;
        else
            throw new SQLException(strError);
    } //End closeStatements
    
    /**
     * Prepare
     * @param nBrowseMode
     * @throws java.sql.SQLException
     * @throws isf.util.GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Check if the number of query names and query arguments have the same size
        if ( vArguments.size() != 2 )
            throw new GcqsQuerySystemException( 6L,
            "Arguments blocks and number queries do not match");        
            
        
        // openConnections leaves its reason in strError, which becomes the SQLException message.
        if ( !openConnections() )
            throw new SQLException( strError );
            
        // ps0
        String sQueryToken0 = null;
        // Lists relevant entries that have an event or activity and whose installation matches
        // that of an entry linked to the user's open shift (inside the shift, no exit time), with
        // optional user and event names through Oracle outer joins. An entry without a state is
        // kept when its event carries the common datum named by the constant
        // OPE_RelaDatComunFECHAFIN and it has no end time, or otherwise when it is unconfirmed; an
        // entry with a state is kept unless it is in the closed-agenda state and confirmed.
        sQueryToken0="SELECT " 
												+ "  A.ID_RELA_APUNTES "
												+ ", A.FEC_HOR_INI "
												+ ", A.COD_INSTALACION " 
												+ ",  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION ) ) AS DES_INSTALACION "
												+ ", A.DES_APUNTE " 
												+ ", NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE " 
												+ ", A.ID_RELA_EV_ACT "
												+ ", NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT " 
												+ ", IND_INCIDENCIA "
												+ ", A.COD_USUARIO "
												+ ", DESCRIPCION AS DES_USUARIO "
												+ ", A.OPTIMIST_LOCK " 
												+ ", A.ID_APUNTE_AUX " 
												+ ", A.IND_CORREGIDO " 
												+ ", A.ID_RELA_ESTADOS"
												+ ", (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO"
												+ ", (SELECT MIN(FEC_HOR_APUNTE) FROM CENOPE_RELA_APUNTES START WITH ID_RELA_APUNTES = A.ID_RELA_APUNTES  " // Fecha del primer apunte de la cadena de apuntes
                                      			+ "CONNECT BY PRIOR ID_APUNTE_AUX = ID_RELA_APUNTES) AS FEC_HOR_APUNTE"
                                                + ", A.CREATE_USER"
                                                + ", A.ID_APUNTE_ESTADO "
                                                + ", A.BORRADO"
												+ ", A.FEC_HOR_FIN "
												+ " FROM " 
												+ "  CENOPE_RELA_APUNTES A " 
												+ ", CENBDT_V_USUARIOS B " 
												+ ", CENOPE_RELA_EV_ACT D " 
										    	+ " WHERE " 
												+ "  a.cod_Instalacion IN ( SELECT COD_INSTALACION FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES" 
												+ " 	FROM CENOPE_RELA_USUARIO_TURNO WHERE COD_USUARIO = ? AND IND_DENTRO_TURNO = 1 AND FEC_HOR_SALIDA IS NULL))"
												+ " AND A.COD_USUARIO = B.CODIGO ( + )" 
												+ " AND A.IND_RELEVANTE = 1" 
												+ " AND A.ID_RELA_EV_ACT IS NOT NULL"
												+ " AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + )" 
                                                + " AND (A.ID_APUNTE_ESTADO IS NULL"
                                                + " AND (((EXISTS (SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT" 
                                                + " AND ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN'))"
                                                + " AND FEC_HOR_FIN IS NULL)"
                                                + " OR ((NOT EXISTS (SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT"
                                                + " AND ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN'))" 
                                                + " OR FEC_HOR_FIN IS NOT NULL) AND NVL(A.IND_CONFIRMADO,0) = 0)))" 
                                                + " OR" 
                                                + " (A.ID_APUNTE_ESTADO IS NOT NULL" 
                                                + " AND (A.ID_APUNTE_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_CERRADO_AGENDA')"
                                                + " OR (A.ID_APUNTE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_CERRADO_AGENDA')"
                                                + " AND NVL(A.IND_CONFIRMADO,0) = 0))))";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means the driver applies no row limit.
        ps0.setMaxRows(0);        
            
        // ps1
        String sQueryToken1 = null;
        // Lists agenda items sent to one receiver within a send-time range, newest first, with
        // translated state text and sender name; plain joins drop rows lacking a matching sender,
        // receiver or state. SUBSTR from position 0 is treated by Oracle as position 1, so only
        // the first character of the task type is returned.
        sQueryToken1="SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA "
												+ ",  NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO "
												+ ", A.DES_ASUNTO "
												+ ", A.COD_EMISOR "
												+ ", E.DESCRIPCION AS DES_EMISOR "
												+ ", C.ID_COTA_ESTADOS "
												+ ", CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO " // Estado traducido al idioma del usuario
												+ ", B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO " // Fecha de envio
												+ ", A.COD_ACTIVO_FISICO "
												+ ", ( SELECT NOM_FUNCIONAL " 
												+ "   FROM CENBDE_V_ELEMENTOS "
												+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO ) " // Relación con la tabla.
												+ "   ) AS DES_ACTIVO_FISICO "
												+ ", C.ID_COTA_RECEPTOR "
												+ ", C.OPTIMIST_LOCK "
												+ ", B.ID_COTA_PERIODICIDAD_REG "
												+ " FROM CENOPE_COTA_REGISTROS A " 
												+ ", CENOPE_COTA_PERIODICIDAD_REG B "
												+ ", CENOPE_COTA_RECEPTOR C "
												+ ", CENBDT_V_USUARIOS D "
												+ ", CENBDT_V_USUARIOS E "
												+ ", CENOPE_COTA_ESTADOS F "
												+ " WHERE B.FEC_HOR_ENVIO_TS >= ? " // Introducir from
												+ " AND  	B.FEC_HOR_ENVIO_TS <= ? " // Introducir to
												+ " AND 	B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " // Relación con la tabla
												+ " AND  	C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG " // Relación con la tabla
												+ " AND  	C.COD_RECEPTOR = ? " // Usuario receptor
												+ " AND 	C.COD_RECEPTOR = D.CODIGO " // Relación con la tabla de usuarios
												+ " AND 	A.COD_EMISOR = E.CODIGO " // Relación con la tabla
												+ " AND 	C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS " // Relación con la tabla
												+ " AND 	C.IND_AGENDA = 1 " // Apuntes a recuperar para agenda
												+ " ORDER BY B.FEC_HOR_ENVIO_TS DESC"; // Ordenación por fecha descendente
        // The placeholder inside the translation call's literal becomes the user's upper-cased
        // language, for example ES turns 'LAN_i18N' into 'ES'.
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        // The caller's browse mode, forward-only by default, decides whether the result sets can
        // be scrolled.
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);        
                
    } //End prepare    
    
     /**
      * Replace Language
      * @param aInput
      * @param aOldPattern
      * @param aNewPattern
      * 
      * @return String
      */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern is returned unchanged because indexOf would match it at every position
        // and the loop would never advance.
        if ( aOldPattern.equals(""))
            return aInput;
        
        StringBuffer result = new StringBuffer();
        
        int i = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap; for input aXbXc, pattern X and
        // replacement YY the result is aYYbYYc.
        while ( (idxOld = aInput.indexOf(aOldPattern, i) ) >= 0)
        {
            result.append(aInput.substring(i, idxOld));
            result.append(aNewPattern);
            i = idxOld+aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when there was none.
        result.append(aInput.substring(i));
        return result.toString();
    } //End replaceLanguage
    
    /**
     * Open Connections
     * @return boolean
     */
   private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        // With a caller-supplied connection nothing is opened; otherwise a connection is borrowed
        // only when none is already held.
        if ( !bSetConnection )
        {
            try 
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN_USU_TURNO");
            }
            catch(Exception excp)
            {
                // Any failure to obtain a connection is reported as false with its message instead
                // of being thrown.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;      
    } //End openConnections()  
    
    /**
     * Close Connections
     * @return boolean
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        // A caller-supplied connection is left open and kept; only a pooled one is handed back.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN_USU_TURNO", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is dropped even when freeing failed, so the next open borrows a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;      
    } //End closeConnections()
    
   /**
    * Execute Querys
    * @return boolean
    * @throws isf.util.GcqsQuerySystemException
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
           // Built separately and stored at the end, so a failure on either query leaves
           // vResultSet unchanged.
           Vector vResultSetAux = new Vector(2);
           
           // Query method
           Vector vQueryArgument = (Vector) vArguments.get(0);
            
           // The first block must hold exactly the user code as a string.
           if ( vQueryArgument.size() != 1 )
                throw new GcqsQuerySystemException( 1L ,
                "Invalid number of arguments");
                          
           // The user code is parsed as a double and truncated, so "42" and "42.9" both bind 42,
           // while non-numeric text fails and is reported with code -2.
           ps0.setLong(1,new Double ( (String) vQueryArgument.get(0)).longValue());
           
           Vector vResultSetQuery = new Vector(2);
           vResultSetQuery.add(0,"CENOPE_QRY_COTA_LIST_RELEVANTES_BY_FEC_FIN_USU_TURNO");
           vResultSetQuery.add(1,ps0.executeQuery());
           
           vResultSetAux.add(0, vResultSetQuery);

           // Query method
           Vector vQueryArgument1 = (Vector) vArguments.get(1);
            
           // The second block must hold the start and end of the send-time range and the receiver
           // code, in that order.
           if ( vQueryArgument1.size() != 3 )
                throw new GcqsQuerySystemException( 1L ,
                "Invalid number of arguments");
                          
           // Both dates are parsed by DateConverse and bound as timestamps that include the range
           // ends.
           ps1.setTimestamp(1,new java.sql.Timestamp(DateConverse.stringLargerToDate( (String) vQueryArgument1.get(0)).getTime())); //fecha de inicio from
           ps1.setTimestamp(2,new java.sql.Timestamp(DateConverse.stringLargerToDate( (String) vQueryArgument1.get(1)).getTime())); // fecha fin to
           ps1.setString(3,(String) vQueryArgument1.get(2)); // Usuario al cual se encolaron los apuntes
           
           Vector vResultSetQuery1 = new Vector(2);
           vResultSetQuery1.add(0,"CENOPE_QRY_COTA_LIST_AGEN");
           vResultSetQuery1.add(1,ps1.executeQuery());
           vResultSetAux.add(1,vResultSetQuery1);
                      
           // Store result set
           vResultSet=vResultSetAux;
           
           return true;
            
        }
        catch(SQLException sqlex)
        {
            // Errors are reduced to three codes: -1 for JDBC failures, the code already set on
            // query-system errors, and -2 for anything else.
            throw new GcqsQuerySystemException( -1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException( -2L, ex.toString());
        }
    } //End executeQuerys
} //Ends CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN_USU_TURNO
