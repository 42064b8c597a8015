/*
 * Runs six fixed, parameterless read-only queries and hands back their result sets by query name:
 * the database's current date-time, four code/description lookup lists with descriptions in the
 * user's language, and the incident list. init stores the argument blocks and the language; each
 * execute call closes the previous statements, then prepare checks for six argument blocks, opens
 * a connection and prepares every statement with the language token substituted. executeQuerys
 * runs them in order and stores name/result-set pairs, which getResultSet reads by position. The
 * connection comes from the shared pool unless one is injected through setConnection, and then the
 * pool is never touched.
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

public class CENOPE_MET_INCIDENCIAS_FILTRO implements IExecutorMethod {

    /**
     * Collects error messages from open, close and release steps; it is reset at the start of each
     * of those steps, so it holds only the latest step's text.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null; 
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections skip the pool, so the injected connection is
     * neither fetched nor released here; nothing in this class sets it back to false.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    
    /**
     * One statement per query; the index matches the position in vResultSet, the argument block in
     * vArguments and the limit in getMaxNumberOfRecords.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private PreparedStatement ps4 = null;
    private PreparedStatement ps5 = null;
    
    private Pool refPool = Pool.getInstance();
    
    /**
     * Holds either a pool connection, obtained in openConnections and released in
     * closeConnections, or the connection passed to setConnection.
     */
    private Connection conndbcenope = null;


    public CENOPE_MET_INCIDENCIAS_FILTRO() {
    }

    public void init(String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The language is upper-cased and each single quote doubled because it is pasted inside
        // quoted SQL literals by replaceLanguage; for example "es" becomes ES, giving 'ES'. A null
        // language throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
       
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pool connection held from an earlier run is released before the flag is set,
            // because once the flag is set closeConnections no longer frees it. A null argument
            // leaves everything unchanged.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
   
    /**
   * Obtener para cada consulta del método, el número de filas a devolver.
   * El orden del vector debe concordar con el orden de aparición de las
   * consultas del método.
   */      
    public Vector getMaxNumberOfRecords() {
        // The limits are the same values prepare passes to setMaxRows: 1 for the timestamp query
        // and 0, meaning no limit under JDBC, for the other five.
        Vector vMaxNumberOfRecords = new Vector(6);
        vMaxNumberOfRecords.add(0,new Integer(1));  //Query: QRY_CONS_FECHAACTUAL
        vMaxNumberOfRecords.add(1,new Integer(0));  //Query: QRY_LIST_ESTADO_ININ
        vMaxNumberOfRecords.add(2,new Integer(0));  //Query: QRY_LIST_ORIG_ININ
        vMaxNumberOfRecords.add(3,new Integer(0));  //Query: QRY_LIST_FALL_ININ
        vMaxNumberOfRecords.add(4,new Integer(0));  //Query: QRY_LIST_TIP_ININ
        vMaxNumberOfRecords.add(5,new Integer(0));  //Query: QRY_LIST_ININ
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute; before that vResultSet is null. Each entry is a
     * two-element vector of name and ResultSet, so element 1 is returned. An unknown name raises
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if(strQueryName.equals("CENOPE_QRY_CONS_FECHAACTUAL")) {
            return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
        } else if(strQueryName.equals("CENOPE_QRY_LIST_ESTADO_ININ")) {
            return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
        } else if(strQueryName.equals("CENOPE_QRY_LIST_ORIG_ININ")) {
            return ((ResultSet)((Vector)vResultSet.get(2)).get(1));
        } else if(strQueryName.equals("CENOPE_QRY_LIST_FALL_ININ")) {
            return ((ResultSet)((Vector)vResultSet.get(3)).get(1));
        } else if(strQueryName.equals("CENOPE_QRY_LIST_TIP_ININ")) {
            return ((ResultSet)((Vector)vResultSet.get(4)).get(1));
        } else if(strQueryName.equals("CENOPE_QRY_LIST_ININ")) {
            return ((ResultSet)((Vector)vResultSet.get(5)).get(1));
        } else 
            throw new NameNotFoundException(13,strQueryName);
    }  

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first releases the previous run's statements and, in pool mode, its connection;
     * under JDBC this also closes any result sets still held from that run. prepare then opens a
     * fresh connection. SQL errors become code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex; 
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());            
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same sequence as execute(int), but the method name and the argument blocks are replaced
     * first, so prepare validates the new blocks.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex; 
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());            
        } 
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try so that one failure does not stop the others from
     * being closed, and each reference is nulled even when close fails. All messages are joined
     * into a single SQLException raised at the end.
     */
    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;
        
        try {
            if(ps0 != null)
                ps0.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
            
        try {
            if(ps1 != null)
                ps1.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
            
        try {
            if(ps2 != null)
                ps2.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
            
        try {
            if(ps3 != null)
                ps3.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;
            
        try {
            if(ps4 != null)
                ps4.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps4 = null;
            
        try {
            if(ps5 != null)
                ps5.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps5 = null;
            
        // closeConnections resets strError, so the statement messages are saved first and
        // prepended afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Connections are released before this throw, so a close failure still frees the pool
        // connection.
        if(bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Builds all six statements against one connection; nBrowseMode is the JDBC result-set type,
     * and every statement is read-only.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
        // One argument block is needed per query, so any count other than six is rejected with
        // code 6 before a connection is taken.
        if(vArguments.size() != 6)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
         
        // When opening fails, strError holds the pool's message, and it becomes the SQLException
        // text.
        if(!openConnections())
            throw new SQLException(strError);
        String sQueryToken0 = 
/* QueryToken: QRY_CONS_FECHAACTUAL */
"SELECT " +
  "TO_CHAR (SYSDATE , 'YYYYMMDD HH24MISS') AS FECHAACTUAL " +     
"FROM DUAL";

        // Every query passes through the same substitution so that each 'LAN_i18N' literal,
        // including those in the translation function calls, becomes the user's language code.
        sQueryToken0 = CENOPE_MET_INCIDENCIAS_FILTRO.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);        
        // The current date-time query yields a single row, formatted as YYYYMMDD HH24MISS, so one
        // row is enough.
        ps0.setMaxRows(1);
            
        String sQueryToken1 = 
/* QueryToken: QRY_LIST_ESTADO_ININ */
"SELECT DISTINCT " +
  "ID_ININ_ESTADO AS \"CODIGO\",  " +  // IdEstado
"CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS  \"DESCRIPCION\"  " +  // Des_Estado
"FROM CENOPE_ININ_ESTADOS";

        sQueryToken1 = CENOPE_MET_INCIDENCIAS_FILTRO.replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);        
        // DISTINCT removes duplicate code/description pairs; the CODIGO and DESCRIPCION aliases
        // give all four lookup lists the same column names.
        ps1.setMaxRows(0);
            
        String sQueryToken2 = 
/* QueryToken: QRY_LIST_ORIG_ININ */
"SELECT COD AS \"CODIGO\", "+  // COD
"  DES AS \"DESCRIPCION\"  " +  // DES
"FROM CENBDT_TABLA WHERE IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

        sQueryToken2 = CENOPE_MET_INCIDENCIAS_FILTRO.replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
        ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);        
        ps2.setMaxRows(0);
            
        String sQueryToken3 = 
/* QueryToken: QRY_LIST_FALL_ININ */
"SELECT DISTINCT COD_FALLOS AS \"CODIGO\", "+  // COD
"   CENBDT_TRASLATE_VIEWID('O1E', 'DES', COD_FALLOS , 'LAN_i18N')  AS \"DESCRIPCION\"   " +  // DES
"FROM CENBDT_V_ININ_FALLOS";

        sQueryToken3 = CENOPE_MET_INCIDENCIAS_FILTRO.replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
        ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);        
        ps3.setMaxRows(0);
            
        String sQueryToken4 = 
/* QueryToken: QRY_LIST_TIP_ININ */
"SELECT COD AS \"CODIGO\", "+  // COD
"  DES AS \"DESCRIPCION\"" +  // DES
"  FROM CENBDT_TABLA WHERE IDTAB = 'O1H' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

        sQueryToken4 = CENOPE_MET_INCIDENCIAS_FILTRO.replaceLanguage(sQueryToken4,"LAN_i18N",strLanguageUser);
        ps4 = conndbcenope.prepareStatement(sQueryToken4,nBrowseMode,ResultSet.CONCUR_READ_ONLY);        
        ps4.setMaxRows(0);
            
        // The (+) marker outer-joins C, so incidents without a related row still appear; DECODE
        // then gives IN_GEN_ASOC 0 for them and 1 when a related general incident id exists. Rows
        // are sorted by the user-visible incident code.
        String sQueryToken5 = 
        /* QueryToken: QRY_LIST_ININ */
"SELECT DISTINCT  " +
 "CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS  \"ESTADO\",                      \t   " +
         "A.COD_ININ_INCIDENCIAS_USU AS \"COD_EXT_ININ\",                         " +
         "'' AS \"FECHA_INI\",                         " +
         "'' AS \"FECHA_FIN\",                         " +
         "A.COD_ACT_FISICO AS \"ELEMENTO\",                         " +
         "'' AS \"INSTALACION\",                          " +
          "CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO ,'LAN_i18N') AS \"TIPO\" ,           " +
          "CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO ,'LAN_i18N') AS \"FALLO\" ,          " +
          "CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN ,'LAN_i18N') AS \"ORIGEN\",          " +
          "DECODE(C.ID_INCIDENCIA_GEN,NULL,0,1) AS \"IN_GEN_ASOC\",               \t   " +
       "A.ID_INCIDENCIA AS \"COD_INT_ININ\",                    " +
       "A.OPTIMIST_LOCK AS \"OL\"                 " +
"FROM CENOPE_ININ_INCIDENCIAS A,               \t " +
       "CENOPE_ININ_ESTADOS B,               \t " +
       "CENOPE_ININ_REL_INGE C                    " +
"WHERE A.ID_ININ_ESTADO  = B.ID_ININ_ESTADO \t               \t  " +
              "AND A.ID_INCIDENCIA  = C.ID_INCIDENCIA_INT (+)                        " +
"ORDER BY A.COD_ININ_INCIDENCIAS_USU ASC";

        // The language value is placed straight into the SQL text instead of being bound as a
        // parameter, which is why init doubles any quotes in it.
        sQueryToken5 = CENOPE_MET_INCIDENCIAS_FILTRO.replaceLanguage(sQueryToken5,"LAN_i18N",strLanguageUser);
        ps5 = conndbcenope.prepareStatement(sQueryToken5,nBrowseMode,ResultSet.CONCUR_READ_ONLY);        
        ps5.setMaxRows(0);
            
    }
    
    /**
     * Replaces every non-overlapping match from left to right; for example "X 'LAN_i18N' Y" with
     * old pattern LAN_i18N and new pattern ES gives "X 'ES' Y". The input is returned unchanged
     * when the pattern does not occur.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would match at the same index forever, because startIdx would never
      // advance, so the input is returned as is.
      if ( aOldPattern.equals("") ) {
        return aInput;
      }
      final StringBuffer result = new StringBuffer();      
      int startIdx = 0;
      int idxOld = 0;
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );                
        startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }


    /**
     * Returns false instead of throwing, leaving the reason in strError; in injected mode it does
     * nothing and returns true.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                // A connection already held is reused, so calling this twice does not take a
                // second one from the pool.
                if(conndbcenope == null)
                   conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INCIDENCIAS_FILTRO");
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns false when the pool's release fails; in injected mode the connection is left alone
     * and true is returned.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_INCIDENCIAS_FILTRO",conndbcenope);
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // The reference is cleared even when the release failed, so the next openConnections
            // always asks the pool for a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Runs the statements in index order, each paired with the query name that getResultSet looks
     * up. SQL errors map to code -1, other unexpected exceptions such as a bad cast of an argument
     * block map to code -2.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try{
            Vector vQueryArgument;
            Vector vResultSetQuery;
            Vector vResultSetAux = new Vector(6);
            
            vQueryArgument = (Vector)vArguments.get(0);            
            // None of these queries takes parameters, so each argument block must be an empty
            // Vector; otherwise code 1 is raised before that query runs.
            if(vQueryArgument.size() != 0) 
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CONS_FECHAACTUAL");

            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            
            vQueryArgument = (Vector)vArguments.get(1);            
            if(vQueryArgument.size() != 0) 
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_ESTADO_ININ");

            vResultSetQuery.add(1,ps1.executeQuery());
            vResultSetAux.add(1,vResultSetQuery);
            
            vQueryArgument = (Vector)vArguments.get(2);            
            if(vQueryArgument.size() != 0) 
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_ORIG_ININ");

            vResultSetQuery.add(1,ps2.executeQuery());
            vResultSetAux.add(2,vResultSetQuery);
            
            vQueryArgument = (Vector)vArguments.get(3);            
            if(vQueryArgument.size() != 0) 
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_FALL_ININ");

            vResultSetQuery.add(1,ps3.executeQuery());
            vResultSetAux.add(3,vResultSetQuery);
            
            vQueryArgument = (Vector)vArguments.get(4);            
            if(vQueryArgument.size() != 0) 
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_TIP_ININ");

            vResultSetQuery.add(1,ps4.executeQuery());
            vResultSetAux.add(4,vResultSetQuery);
            
            vQueryArgument = (Vector)vArguments.get(5);            
            if(vQueryArgument.size() != 0) 
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_ININ");

            vResultSetQuery.add(1,ps5.executeQuery());
            vResultSetAux.add(5,vResultSetQuery);
            
            // vResultSet is replaced only after all six queries succeed; a failure partway leaves
            // the previous vector in place.
            vResultSet = vResultSetAux;
            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());            
        } catch(GcqsQuerySystemException ex) {
            throw ex; 
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        } 
    }  

    

}
