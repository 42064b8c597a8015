/*
 * Runs one fixed Oracle query listing shift openings that have neither a closing timestamp nor a
 * closing entry, for installations in the element subtree of the single id argument. Each row
 * carries the shift's start and end times and a matching configuration id. An execute closes the
 * previous statement and pooled connection, prepare checks the argument blocks, connects and
 * builds the statement, and executeQuerys binds the id twice and stores the ResultSet under the
 * query name. getResultSet and getResults read that result. A connection given to setConnection
 * replaces the pool and stays owned by the caller.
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

public class CENOPE_MET_RELA_TURN_TURNO_ABIERTO_INST implements IExecutorMethod {
    
    /**
     * Error text from the open and close steps. Each step resets it, so it reflects only the
     * latest step.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One argument block per query. Block 0 must hold a single String id.
     */
    private Vector vArguments = null;
    /**
     * [query name, ResultSet] pairs. This stays null until an execute succeeds.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection came from setConnection, and the open and close steps skip the
     * pool entirely.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    /**
     * Closing this statement also closes the ResultSet it returned, so a later execute or
     * closeStatements invalidates earlier results.
     */
    private PreparedStatement ps0 = null;
            
    private Pool refPool = Pool.getInstance();
    
    private Connection conndbcenope = null;
    
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		
        strMethodName = strMethod;
        // A null strLanguage throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments=vArgumentValues;
    }
    
    public void setConnection(Connection conn) {
        // A null argument is ignored. A pooled connection already held is returned before being
        // replaced, while bSetConnection is still false.
        if(conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        
        Vector vMaxNumberOfRecords = new Vector(1);
        
        // A single 0 entry for the single query.
        vMaxNumberOfRecords.add(0,new Integer(0));
          return vMaxNumberOfRecords;
    }
    
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        
        if(strQueryName.equals("CENOPE_QRY_RELA_TURN_TURNO_ABIERTO_INST")) {
               // Index 1 of the first pair is the ResultSet. Calling this before a successful
               // execute throws NullPointerException because vResultSet is null.
               return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
            throw new NameNotFoundException(13,strQueryName);
    }
        
    public boolean execute() throws GcqsQuerySystemException {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }		

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
               // Drops the old statement and pooled connection before a new one is prepared.
               closeStatements();
               prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            // SQL errors from closing or preparing become code -1. Query-system errors keep their
            // code.
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }    
        	
    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Replaces the method name and argument blocks from init before running.
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();   
            strMethodName = strMethod;
            vArguments=vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        // Only this call's failures are collected.
        strError = new String();
        boolean bError = false;
        
        try {
                   if(ps0 != null)
                                    ps0.close();
        }
        catch(SQLException sqlex) {
                 strError += "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() +
                            ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared whether or not close succeeded, so it is never closed twice.
        ps0=null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the saved statement message is joined back in front
        // of the connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError == false && bConnOk == true)
                     return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

        String sQueryToken0;
						 
							// One argument block is needed for the one query; any other count
							// fails with code 6.
							if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
						 
						//Get the connection to the DB
						if(openConnections() == false)
                    throw new SQLException(strError);
        //
        // Prepare the query with id: 0
        //
                 sQueryToken0 = "SELECT A.ID_RELA_AP_APERTURA AS ID_RELA_APUNTES,"+
                                "    A.ID_RELA_CONFIG_TURNOS,"+
                                "    B.DES_TURNO,"+
                                "    A.COD_INSTALACION AS COD_NODO_ASOCIADO,"+
                                "    TO_DATE(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY') || (TO_CHAR(B.HOR_INI, 'HH24:MI :SS' )), 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI,"+
                                "   DECODE(TO_NUMBER(TO_CHAR(B.HOR_FIN, 'DD')),1, TO_DATE(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY') || (TO_CHAR(B.HOR_FIN, 'HH24:MI :SS' )), 'DD/MM/YYYY HH24:MI :SS' ),"+
                                "   TO_DATE(TO_CHAR(A.FEC_TURNO + 1, 'DD/MM/YYYY') || (TO_CHAR(B.HOR_FIN, 'HH24:MI :SS' )), 'DD/MM/YYYY HH24:MI :SS' )) AS FECHA_FIN,"+
                                "    (SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_CONFIG_TURNOS CONFIG"+
                                "    WHERE CONFIG.DES_TURNO = (SELECT DES_TURNO FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS)"+
                                "    AND CONFIG.ID_TIPO_TURNO = (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO TIPOS"+
                                "    WHERE TIPOS.COD_NODO_ASOCIADO = (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                "    FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT TIPOS_ELEM_CONF FROM CENOPE_RELA_CONF_TURNOS CONF_T"+
                                "    WHERE CONF_T.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"+
                                "    WHERE COD_TIPO_ELEMENTO IN"+
                                "    (SELECT VALOR"+
                                "    FROM CENBDT_GLOBAL_CTE"+
                                "    WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%'"+
                                "    )"+
                                "    START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))"+
                                "    START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)"+
                                "    AND TIPOS.DES_TIPO_TURNO = (SELECT DES_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO"+
                                "    WHERE ID_TIPO_TURNO = C.ID_TIPO_TURNO))) AS ID_RELA_CONFIG_TURNOS_CONF"+                                
                                "   FROM CENOPE_RELA_ENT_SAL_TURNO A,"+
                                "    CENOPE_RELA_CONFIG_TURNOS B, CENOPE_RELA_TIPOS_TURNO C"+
                                "   WHERE A.COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                "    FROM CENBDE_ELEMENTOS ELEM"+
                                "    WHERE '-' || ELEM.COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_GESTION FROM CENOPE_RELA_CONF_TURNOS CONF"+
                                "    WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"+
                                "    WHERE COD_TIPO_ELEMENTO IN"+
                                "    (SELECT VALOR"+
                                "    FROM CENBDT_GLOBAL_CTE"+
                                "    WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%'"+
                                "    )"+
                                "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))"+
                                "    AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST"+
                                "    WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'))"+
                                "    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR ELEM.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)"+
                                "    AND (A.FEC_HOR_CIERRE_TS IS NULL AND A.ID_RELA_AP_CIERRE IS NULL)"+
                                "    AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS"+
                                "    AND NVL(B.ID_TIPO_TURNO, 0) = C.ID_TIPO_TURNO";
                            
                 // FECHA_INI joins the shift date with the time of day of HOR_INI. FECHA_FIN uses
                 // the shift date when HOR_FIN's day-of-month is 1 and the next day otherwise. For
                 // example, a shift on day D whose HOR_FIN has day 2 and time 06:00 ends on day
                 // D+1 at 06:00. Both conversions use the same 'HH24:MI :SS' mask, so the text
                 // round-trips.
                 sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
                                                
             // Through NVL, a config whose ID_TIPO_TURNO is null is joined only to a type row with
             // id 0. ID_RELA_CONFIG_TURNOS_CONF picks the config with the same DES_TURNO under the
             // type tied to the installation's configured ancestor and sharing C's DES_TIPO_TURNO.
             // As a scalar subquery it gives null when nothing matches and raises an error when
             // more than one row matches.
             ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
             // In JDBC, 0 means the row count is unlimited.
             ps0.setMaxRows(0);
    }
    
    public static String replaceLanguage
    ( String aInput, String aOldPattern, String aNewPattern)
    {
      // An empty pattern returns the input as is, because indexOf("") would match at every start
      // index forever.
      if ( aOldPattern.equals("") ) {
        return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Each match is replaced left to right without overlap. For ("LAN-LAN", "LAN", "ES"): the
      // match at 0 appends "ES" and sets start to 3; the match at 4 appends "-" and "ES" and sets
      // start to 7; the result is "ES-ES".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx))  >= 0)       
      {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
      }
      // Adds the remainder after the last match, or the whole input if nothing matched.
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }    
    private boolean openConnections() {

        boolean bOk = true;

        strError = new String();
        // With a caller-supplied connection, nothing is opened and success is returned.
        if(bSetConnection == false) {
            try {
                // Reuses a connection still held from before instead of taking another from the
                // pool.
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TURN_TURNO_ABIERTO_INST");
             }
            catch (Exception excp) {
                 // A pool failure becomes false plus a message, which prepare raises as an
                 // SQLException.
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                 bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {

        boolean bOk = true;

        strError = new String();
        // A caller-supplied connection is never released here. The caller keeps ownership.
        if(bSetConnection == false) {
            try {
                if(conndbcenope != null)
                               refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TURN_TURNO_ABIERTO_INST",conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeing failed, so the next open takes a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }
        
    private boolean executeQuerys() throws GcqsQuerySystemException {
		
        try {
			   Vector vResultSetAux = new Vector(1);
			   
			   //Block number:0
			   Vector vQueryArgument = (Vector)vArguments.get(0);
			   //Check for valid number of arguments
			   if(vQueryArgument.size() != 1)
			   			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			   // Both ? markers get the same id. The first starts the upward walk (PRIOR
			   // COD_FUNCIONAL_PADRE = COD_FUNCIONAL) to the ancestor whose type is listed in the
			   // OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS% constants, and that ancestor's
			   // TIPO_ELEM_GESTION pattern filters element types. The second starts the downward
			   // walk over the id's descendants. The String is parsed as a Double and truncated,
			   // so "77.0" gives 77. A bad value fails with code -2.
			   ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			   ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
				   Vector vResultSetQuery = new Vector(2);
			   vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURN_TURNO_ABIERTO_INST");
			   vResultSetQuery.add(1,ps0.executeQuery());
			   vResultSetAux.add(0,vResultSetQuery);
												   
			   // vResultSet is replaced only after the query returned.
			   vResultSet = vResultSetAux;
            return(true);
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        } 
        catch(GcqsQuerySystemException ex) {
            // Handled ahead of the generic catch so that its own code survives instead of becoming
            // -2.
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }    
   
}
