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
 * Runs a single query and, for one incidence id, returns the latest accepted indisp row for each
 * COD_INDISP.
 */
public class CENOPE_MET_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED_MIN implements IExecutorMethod {
    
    // State of the method execution
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    private String strLanguageUser = null;
    
    // JDBC statements
    private PreparedStatement ps0 = null;
    
    // JDBC connections
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

    // Gets the distributing information and defines the context of the method
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        // Name of the executed method
        strMethodName = strMethod;
        // The language is inlined in a SQL literal, so quotes are doubled
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Arguments
        vArguments = vArgumentValues;
    }
    
    // Allows the caller to set the connection
    public void setConnection(Connection conn){
        // A null connection is ignored. A pooled connection still held is returned to the pool
        // first. After that bSetConnection stays true, so open and close never touch the pool and
        // the caller owns the supplied connection.
        if(conn != null){
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    // Returns the maximum number of records for each query
    public Vector getMaxNumberOfRecords(){
        // There is one entry per query; 0 means no row limit, matching setMaxRows(0).
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    // Returns the ResultSet of the method
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Valid only after a successful execute, because before that vResultSet is null. The name
        // must match exactly, otherwise code 13 is thrown.
        if(strQueryName.equals("CENOPE_QRY_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED_MIN")) return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13L, strQueryName);
    }
    
    // Executes querys inside the execution method
    public boolean execute() throws GcqsQuerySystemException{
        // Method executed with default navigation mode in the JDBC parameter of the connection
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    // Executes querys inside the execution method
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
            closeStatements();
            //Open connections and preparing querys statement
            prepare(nBrowseMode);
            //Executes the querys
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            // SQL failures are reported as code -1; query system errors pass through unchanged.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    // Executes querys inside the execution method
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
        // Method executed with default navigation mode in the JDBC parameter of the connection
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    // Executes querys inside the execution method
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
        try{
            // close statements and connections
            closeStatements();
            
            // Name of the executed method
            strMethodName = strMethod;
            
            // Arguments
            vArguments = vArgumentsParam;
            
            // Open connections and preparing querys statements
            prepare(nBrowseMode);
            
            // Executes the querys
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    // Returns the result sets
    public Vector getResults(){
        return vResultSet;
    }
    
    // Closes the statements
    public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;
        
        try{
            if(ps0 != null) ps0.close();
        }catch(SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() +
                        ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close fails, so a later call does not try to close it again.
        ps0 = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(strError);
    }
    
    // Prepare the statements
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
        // Verify number of sets of querys through arguments
        if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        
        // Open the connections
        if(!openConnections()) throw new SQLException(strError);
        
        // Querys construction
        String sQueryToken0 = "SELECT    distinct A1.COD_INDISP ,    A1.NUM_VERSION,    1 AS IND_TRAMO ,    A1.ID_INGE_INDISP ,    A1.ID_INGE_INCIDENCIA ,    A1.ID_INGE_TRAMOS ,    E.COD_NODO_ASOCIADO AS COD_GRUPO,    (SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    ) AS NOM_FUNCIONAL ,    A1.FEC_HOR_INI_TS AS FEC_HOR_INI ,    A1.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    TRUNC ( A1.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ,    A1.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,    TO_CHAR ( A1.NUM_VERSION ) AS NUM_VERSION ,    DECODE(    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    ) , NULL, (TRUNC(C.POT_NOMINAL,2)),    (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2)    FROM CENBDE_VALOR_CARAC_TIPO V ,    CENBDE_TIPO_RESTO T    WHERE T.ID_TIPO_RESTO =    (SELECT TO_NUMBER(VALOR)    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA'    )    AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO    AND V.ID_SECUENCIAL_INVENTARIO IN    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS EL    WHERE EL.COD_TIPO_ELEMENTO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'    )    AND EL.ID_SECUENCIAL_ELEMENTOS IN    (SELECT ID_BDI_INST    FROM CENOPE_BDI_REL_MOD_INST    WHERE ID_COMUN_MODULOS =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS'    )    )    START WITH EL.ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    )    )) AS POT_NOMINAL,    TO_CHAR ( A1.IND_ETIQVALOR ) AS IND_ETIQVALOR ,    TO_CHAR ( CENBDT_TRASLATE_VIEWID('O1T', 'DES', A1.IND_ETIQVALOR , 'LAN_i18N') ) AS DES_ETIQVALOR ,    A1.COD_MOTIVO_INDISP ,    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A1.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP ,    DECODE(    (SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'    ), 1, TRUNC ( ( A1.FEC_HOR_FIN_TS - A1.FEC_HOR_INI_TS ) *24* (    (SELECT SUM(TRUNC((DECODE(    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    ) , NULL, (TRUNC(C.POT_NOMINAL,2)),    (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2)    FROM CENBDE_VALOR_CARAC_TIPO V ,    CENBDE_TIPO_RESTO T    WHERE T.ID_TIPO_RESTO =    (SELECT TO_NUMBER(VALOR)    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA'    )    AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO    AND V.ID_SECUENCIAL_INVENTARIO IN    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS EL    WHERE EL.COD_TIPO_ELEMENTO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'    )    AND EL.ID_SECUENCIAL_ELEMENTOS IN    (SELECT ID_BDI_INST    FROM CENOPE_BDI_REL_MOD_INST    WHERE ID_COMUN_MODULOS =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS'    )    )    START WITH EL.ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    )    ))),2))    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = A1.ID_INGE_INCIDENCIA    ) - A1.POT_DISPONIBLE ) , 2 ) , 0, 0 , TRUNC(((A1.FEC_HOR_FIN_TS - A1.FEC_HOR_INI_TS +(1/(24*60)))*24*(    (SELECT SUM(TRUNC((DECODE(    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    ) , NULL, (TRUNC(C.POT_NOMINAL,2)),    (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2)    FROM CENBDE_VALOR_CARAC_TIPO V ,    CENBDE_TIPO_RESTO T    WHERE T.ID_TIPO_RESTO =    (SELECT TO_NUMBER(VALOR)    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA'    )    AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO    AND V.ID_SECUENCIAL_INVENTARIO IN    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS EL    WHERE EL.COD_TIPO_ELEMENTO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'    )    AND EL.ID_SECUENCIAL_ELEMENTOS IN    (SELECT ID_BDI_INST    FROM CENOPE_BDI_REL_MOD_INST    WHERE ID_COMUN_MODULOS =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS'    )    )    START WITH EL.ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    )    ))),2))    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = A1.ID_INGE_INCIDENCIA    ) - A1.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE,    A1.DES_COMENTARIO,    A1.IND_OK_OPSIS,    A1.PERIODO_INI,    A1.PERIODO_FIN,    A1.FLAG_CAMBIO_MOTIVO" +
 "   FROM CENOPE_INGE_INDISP A1 ," +
 "    CENOPE_INGE_DETALLE C," +
 "    CENOPE_INGE_INCIDENCIAS E" +
 "   WHERE C.ID_INGE_INCIDENCIA = ?" +
 "   AND (A1.COD_INDISP, A1.ID_INGE_INDISP) IN" +
 "    (SELECT DISTINCT A.COD_INDISP," +
 "    MAX(A.ID_INGE_INDISP)" +
 "    FROM CENOPE_INGE_INDISP A" +
 "    WHERE A.ID_INGE_INCIDENCIA = ?" +
 "    AND IND_OK_OPSIS = 'S'" +
 "    GROUP BY A.COD_INDISP" +
 "    )" +
 "   AND A1.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA" +
 "   AND E.ID_INGE_INCIDENCIA = A1.ID_INGE_INCIDENCIA" +
 "   AND A1.COD_INGE_ESTADO_IND <> 'AI'";
        // ENERG_INDISPONIBLE is hours times (the summed nominal power of the incidence details
        // minus A1.POT_DISPONIBLE), truncated to two decimals. When the REE parameter is 1, the
        // duration is used as it is. When it is 0, the energy is 0. Any other value adds one
        // minute (1/(24*60) of a day). Example: 10:00 to 12:00 with summed power 50 and available
        // 20 gives 2 * 30 = 60, or 60.5 with the added minute.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

        // Preparing the querys statements
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // If value is zero, then there are no limits in the number of records
        ps0.setMaxRows(0);
    }
    
    // Replaces the tokens which represents a language, by an specific language, which is sent as a parameter
    public static String replaceLanguage (String aInput,String aOldPattern, String aNewPattern){
        // An empty pattern matches at every index without advancing startIdx, so the loop below
        // would never end.
        if (aOldPattern.equals("")){
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0){
            result.append( aInput.substring(startIdx,idxOld));
            result.append( aNewPattern );
            // Scanning resumes after the match, so inserted text is never rescanned. Replacing "a"
            // by "aa" in "aXa" gives "aaXaa".
            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }
    
    // Open the connections
    private boolean openConnections(){
        boolean bOk = true;
        
        strError = new String();
        
    // If connection have not been set by the caller, we get them from the GCQS host
        if(!bSetConnection){
              try{
                 // A connection already taken from the pool is reused. On failure the message is
                 // left in strError for prepare to throw.
                 if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED_MIN");
             }catch(Exception excp){
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk =false;
            }
        }
        
        return bOk;
    }
    
    // Close the connections
    private boolean closeConnections(){
        boolean bOk = true;
        
        strError = new String();
        
    // If connection have not been set by the caller, we return them to the GCQS host
        if(!bSetConnection){
              try{
                if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED_MIN",conndbcenope);
             }catch(Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk =false;
            }
            // Cleared even if freeing fails, so the next open takes a fresh connection.
            conndbcenope = null;
        }
        
        return bOk;
    }
    
    // Executing the querys
    private boolean executeQuerys() throws GcqsQuerySystemException{
        Vector vQueryArgument;
        Vector vResultSetAux;

        try{
            // Initializes the results
            vResultSetAux = new Vector(1);
            
            //-------------------------------- 0 CENOPE_QRY_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED_MIN -----------------------------//
            vQueryArgument = (Vector) vArguments.get(0);

            // Verify the number of arguments for this query
            if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // The query has two placeholders, the incidence of the detail rows and the incidence
            // inside the subquery, and both take the same single argument. The string is parsed as
            // a double and truncated, so "12.9" binds 12. A non-numeric, null or non-string value
            // ends as error code -2.
            ps0.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
            ps0.setLong(2,(new Double((String) vQueryArgument.get(0))).longValue());

            // Building the result for this query
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED_MIN");
            // This ResultSet stays open on ps0 until closeStatements runs.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // Published only after the query ran, so a failure leaves the previous results vector
            // in place.
            vResultSet = vResultSetAux;
                 
            return true;
        }catch(SQLException sqlex){
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(Exception ex){
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
