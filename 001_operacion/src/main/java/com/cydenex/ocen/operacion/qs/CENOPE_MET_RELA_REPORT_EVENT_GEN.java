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
 * Runs the single query CENOPE_QRY_REPORT_EVENT_GEN on a pooled "dbcenope" connection or on one
 * set by the caller.
 */
public class CENOPE_MET_RELA_REPORT_EVENT_GEN implements IExecutorMethod {
	
	private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once an external connection is set and is never reset here. From then on the
     * pool is not used, and the caller owns the connection.
     */
    private boolean bSetConnection = false;
    
    
          
	
 /** Statement for query 'CENOPE_QRY_REPORT_EVENT_GEN' */ 
    private PreparedStatement psReport = null;
    
   
    
      

	
    
	private Pool refPool = Pool.getInstance();
	
		
	/* Connections */
	
	private Connection conndbcenope = null;
    
    
    
    /** Default Constructor */
    
    
    
    public CENOPE_MET_RELA_REPORT_EVENT_GEN() {
    	
    }
    
    
    
    
    
    
    
   /** Initialize method. */
    
 
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
        // Only the method name and argument blocks are kept; user, profile and locale are ignored.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
      }
    
    
    
   /**
     * Set an external connection to execute this query
     * This method lets the developer use the same connection
     * to execute this query and other executions out of this method
     * @param conn Connection to use
    */
    
  
  
    
     public void setConnection(Connection conn) {
        // A null connection is ignored and the current one is kept.
        if (conn!=null) {
            // This must run before bSetConnection is set, or a pooled connection already held
            // would never be returned to the pool. Once the flag is true, a later call only
            // replaces the reference.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    
    
    
    /** Returns a vector with the maximum allowed records per each query to be retrieved.
     * For queries that returns ResultSet behind reads, the value will be 0 (zero).
     * @return Vector with the maximum allowed records per each query.
     */
  
  
    
    public Vector getMaxNumberOfRecords() {
        // One entry per query; zero means no limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    
    
    
    
    
   /**
     * Returns a result set obtained by query executions if appropriate.
     * @param strQueryName Query name to be retrieved.
     * @return ResultSet for the query.
     */
    
    
    
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    	
  // The only entry is at index 0, holding the query name at 0 and its ResultSet at 1. This throws
  // a NullPointerException before any successful execute.
  if (strQueryName.equals("CENOPE_QRY_REPORT_EVENT_GEN")) 
  {
  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
  } 

  else 
  {
  throw new NameNotFoundException(13, strQueryName);
  }
  
  }
        
        
        
    
    
    
        /** Executes this execution previous assignment of its properties. */
    
    public boolean execute() throws GcqsQuerySystemException {
    	
     return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    
    
    

  /**
     * Executes this execution previous assignment of its properties.
     * To handle cursors' behaviors, this method gets int values according to
     * JDBC API.
     * @param nBrowseMode BrowseMode of the ResultSet to be retrieved.
     *        It uses ResultSet.TYPE_ values of JDBC 2.0.
     *        ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
     *        or ResultSet.TYPE_SCROLL_SENSITIVE.
     */
    
    
    
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // Relies on arguments stored by init. If vArguments is null, prepare throws a
        // NullPointerException, which is not wrapped.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    
    
    
   /**
     * Executes this execution.
     * @param strMethod String name of the method.
     * @param vArgumentsParam Vector of arguments to be set in the executions
     *        for this method.
     * @return True if queries' execution is fine.
     */
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    
    
    
    
    /**
     * Executes this execution.
     * To handle cursors' behaviors, this method gets int values according to
     * JDBC API.
     * @param strMethod String name of the method.
     * @param vArgumentsParam Vector of arguments to be set in the executions
     *        for this method.
     * @param nBrowseMode BrowseMode of the ResultSet to be retrieved.
     *        It uses ResultSet.TYPE_ values of JDBC 2.0.
     *        ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
     *        or ResultSet.TYPE_SCROLL_SENSITIVE.
     */
     

     
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Frees the old statement and, for pooled use, the connection, so prepare opens a
            // fresh one.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    
    
    
   /** Get execution results */
    
    
    public Vector getResults() {
        return vResultSet;
    }
    
    
    
 
  
  
  /**
     * Closes the statement, and ResultSet if there are any.
     * Furthermore, connections are closed and freed.
     */

  
    
    public void closeStatements() throws SQLException {
        // Reset so the message describes only this call's failures.
        strError = new String();
        boolean bError = false;
        
        
              
        
        try {
            if (psReport!=null)
                psReport.close();
        } catch (SQLException sqlex) {
            strError +="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even if close failed, so a later call does not try to close it again.
        psReport = null;
        
         
        
        
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk ) {
        return;
        } else {
        throw new SQLException(strError);
        }
    }
    
    
    
    
    
   /**
     * Prepares statements needed to perform this execution.
     * Checks for arguments and connections.
     * @param nBrowseMode BrowseMode of the ResultSet to be retrieved.
     */
    
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is expected, one per query; otherwise error 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        
        
        /* Generates PreparedStatement for 'CENOPE_QRY_REPORT_EVENT_GEN'*/
        
        
        
           psReport = conndbcenope.prepareStatement("SELECT ? AS DESTINATARIO , \t ? AS PUESTO, \t ? AS USUARIO , \t ROWNUM AS ITEM, \t DES_CENTRAL, \t NUM_UNIDAD, \t FEC_ENTRADA, \t HOR_ENTRADA, \t  \t FEC_SALIDA, \t HOR_SALIDA, \t  \t COD_ESTADO, \t POTENCIA_DISPONIBLE, \t DES_CAUSA "
                   +" FROM "
                   +"  (SELECT FECHA, DES_CENTRAL, NUM_UNIDAD,	FEC_ENTRADA, HOR_ENTRADA,	FEC_SALIDA, HOR_SALIDA, "
                   +"  \tCOD_ESTADO, "
                   +"  \tPOTENCIA_DISPONIBLE, "
                   +"  \tDES_CAUSA "
                   +"  FROM CENOPE_RELA_ME_FILTR_PLANTAS, "
                   +"  \t(SELECT EST.NUM_UNIDAD, TO_CHAR(APUN.FEC_HOR_APUNTE,'YYYYMMDD "
                   + "HH24:MI :SS' ) as fecha, "
                   +"   (CASE WHEN (SELECT B.DES_VALOR "
                   +"  \t\t FROM CENOPE_RELA_DATOS_PROPIOS A,CENOPE_RELA_APUNTE_DATO_PROPIO B "
  
                   +"  \t\t WHERE APUN.ID_RELA_APUNTES=B.ID_RELA_APUNTES AND "
                   +"  \t\t \t B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS AND "
                   +"  \t\t\t A.NUM_ORDEN=3) IN ('IS','IP') THEN TO_CHAR(APUN.FEC_HOR_APUNTE,'dd/mm/yyyy' ) "
                   +"  \t\tELSE ' ' "
                   +"  \t\tEND) AS FEC_ENTRADA, "
                   +"   (CASE WHEN (SELECT B.DES_VALOR AS COD_ESTADO "
                   +"  \t\t FROM CENOPE_RELA_DATOS_PROPIOS A,CENOPE_RELA_APUNTE_DATO_PROPIO B "
                   +"  \t\t WHERE APUN.ID_RELA_APUNTES=B.ID_RELA_APUNTES AND "
                   +"  \t\t \t B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS AND "
                   +"  \t\t\t A.NUM_ORDEN=3) IN ('IS','IP') THEN TO_CHAR(APUN.FEC_HOR_APUNTE ,'HH24:MI' ) "
                   +"  \t\tELSE ' ' "
                   +"  \t\tEND) AS HOR_ENTRADA, "
                   +"  \t\t(CASE WHEN (SELECT B.DES_VALOR AS COD_ESTADO "
                   +"  \t\t FROM CENOPE_RELA_DATOS_PROPIOS A,CENOPE_RELA_APUNTE_DATO_PROPIO B "
                   +"  \t\t WHERE APUN.ID_RELA_APUNTES=B.ID_RELA_APUNTES AND "
                   +"  \t\t \t B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS AND "
                   +"  \t\t\t A.NUM_ORDEN=3) IN ('OR','OI','OP') THEN TO_CHAR(APUN.FEC_HOR_APUNTE,'dd/mm/yyyy' ) "
                   +"  \t\t "
                   +"  \t\tELSE ' ' "
                   +"  \t\tEND) AS FEC_SALIDA, "
                   +"   (CASE WHEN (SELECT B.DES_VALOR AS COD_ESTADO  "
                   +"  \t\t FROM CENOPE_RELA_DATOS_PROPIOS A,CENOPE_RELA_APUNTE_DATO_PROPIO B "
                   +"  \t\t WHERE APUN.ID_RELA_APUNTES=B.ID_RELA_APUNTES AND "
                   +"  \t\t \t B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS AND "
                   +"  \t\t\t A.NUM_ORDEN=3) IN ('OR','OI','OP') THEN TO_CHAR(APUN.FEC_HOR_APUNTE ,'HH24:MI' ) "
                   +"  \t\tELSE ' ' "
                   +"  \t\tEND) AS HOR_SALIDA, "
                   +"  \t\t(SELECT NOM_FUNCIONAL "
                   +"  \t\t FROM CENBDE_V_ELEMENTOS "
                   +" 	\t \t WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
                   +"  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = APUN.COD_EQUIPO_AFECTADO "
                   +"  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) DES_CENTRAL, "
                   +"  \t\t (SELECT ID_SECUENCIAL_ELEMENTOS "
                   +"  \t\t FROM CENBDE_V_ELEMENTOS "
                   +" 	\t \t WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
                   +"  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = APUN.COD_EQUIPO_AFECTADO "
                   +"  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) COD_CENTRAL, "
       
                   +"  \t\t (SELECT B.DES_VALOR "
                   +"  \t\t FROM CENOPE_RELA_DATOS_PROPIOS A,CENOPE_RELA_APUNTE_DATO_PROPIO B "
                   +"  \t\t WHERE APUN.ID_RELA_APUNTES=B.ID_RELA_APUNTES "
                   +"  \t\t AND B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS "
                   +"  \t\t\t AND A.NUM_ORDEN=6) AS POTENCIA_DISPONIBLE,  "
                   +" (SELECT (CASE WHEN B.DES_VALOR='IP' THEN 'PL' "
                   +"  \t\t\t\t\t\t WHEN B.DES_VALOR='IS' THEN 'S' "
                   +"  \t\t\t\t\t\t WHEN B.DES_VALOR='OI' THEN 'I' "
                   +"  \t\t\t\t\t\t WHEN B.DES_VALOR='OR' THEN 'R' "
                   +"  \t\t\t\t\t\t ELSE B.DES_VALOR "
                   +"  \t\t \t\t\t END) AS COD_ESTADO "
                   +"  \t\t FROM CENOPE_RELA_DATOS_PROPIOS A,CENOPE_RELA_APUNTE_DATO_PROPIO B "
                   +"  \t\t WHERE APUN.ID_RELA_APUNTES=B.ID_RELA_APUNTES AND "
                   +"  \t\t \t B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS AND "
                   +"  \t\t\t A.NUM_ORDEN=3) AS COD_ESTADO,  "
                   +"  (SELECT D.DESC_CAUSA "
                   +"  \t\t\t\t FROM CENOPE_RELA_DATOS_PROPIOS A,  "
                   +"  \t\t\t\t CENOPE_RELA_APUNTE_DATO_PROPIO B, "
                   +"  \t\t\t\t CENOPE_RELA_ME_CAUSAS D "
                   +"  \t\t\t\t WHERE B.ID_RELA_APUNTES=APUN.ID_RELA_APUNTES AND "
                   +"  \t\t \t\t B.ID_RELA_DATOS_PROPIOS=A.ID_RELA_DATOS_PROPIOS AND "
                   +"  \t\t \t\t B.DES_VALOR=TO_CHAR(D.ID_ME_CAUSAS) AND "
                   +"  \t\tA.NUM_ORDEN=4) AS DES_CAUSA  "
                   +"  \tFROM CENOPE_RELA_APUNTES APUN ,  CENOPE_RELA_ME_ELEM_ESTADO EST "
                   +"  \tWHERE APUN.COD_TIPO_APUNTE='EGN' AND  "
                   +"   APUN.COD_EQUIPO_AFECTADO=EST.ID_SECUENCIAL_ELEMENTOS AND "
                   +"  \t\t? <=to_char(APUN.FEC_HOR_APUNTE ,'yyyymmdd hh24.mi.ss' )AND "
                   +"  \t\tto_char(APUN.FEC_HOR_APUNTE,'yyyymmdd hh24.mi.ss' )<=? AND  "
                   +"  APUN.IND_CORREGIDO=0\t) WHERE cod_central=ID_SECUENCIAL_ELEMENTOS  "
                   
                   
                   
                   
                   +"  ORDER BY FECHA)" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
       
        // ROWNUM is taken outside the subquery ordered by FECHA, so ITEM numbers rows in entry
        // time order. Codes IS/IP fill the entry columns and OR/OI/OP fill the exit columns. A
        // zero max rows means no JDBC row limit, matching getMaxNumberOfRecords.
        psReport.setMaxRows(0);
        
                
   
    }
    
    
    
    
       /**
     * Opens the connection from the pool under the logical connection name
     * "dbcenope". Nothing is opened when the connection was already
     * set up by setConnection method.
     */
    
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        
        if (!bSetConnection) {
            try {
                // An existing pooled connection is reused rather than requested again.
                if (conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_REPORT_EVENT_GEN");
            } catch (Exception excp) {
                strError +="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        
        return bOk;
    }
    
    
    
    
    
    
   /** Close and free connections. */
    
    
    
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null)
                	refPool.freeConnection("dbcenope","CENOPE_MET_RELA_REPORT_EVENT_GEN",conndbcenope);
            } catch (Exception excp) {
                strError +="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            
            // Cleared even if freeing failed, so the next open asks the pool for a new connection.
            conndbcenope = null;
        }
        
        return bOk;
    }
    
    
    
    
    
    
    /** Execute queries previous preparing statements */
    
    
    private boolean executeQuerys() throws GcqsQuerySystemException {
    	
        try {
        	        	
        	
            // Results are collected aside and published only on success, so a failed run leaves
            // the previous vResultSet in place.
            Vector vResultSetAux = new Vector(1);
                    
        
                      
        
        // Process operations for 'CENOPE_QRY_REPORT_EVENT_GEN'
            
        
        
            // Set query arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Exactly five String values are required. A non-String value fails the cast and is
            // reported as code -2.
            if (vQueryArgument.size()!=5) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            
            // Positions 1 to 3 are echoed back as the DESTINATARIO, PUESTO and USUARIO columns.
            // Positions 4 and 5 are inclusive bounds compared as text against FEC_HOR_APUNTE
            // formatted 'yyyymmdd hh24.mi.ss'. They must use that exact layout, with dots between
            // time fields, or the text comparison will not follow time order.
            psReport.setString(1, (String) vQueryArgument.get(0));
            psReport.setString(2, (String) vQueryArgument.get(1));
            psReport.setString(3, (String) vQueryArgument.get(2));
            psReport.setString(4, (String) vQueryArgument.get(3));
            psReport.setString(5, (String) vQueryArgument.get(4));
                                                
            
            
            // Execute query
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_REPORT_EVENT_GEN");
            // The ResultSet stays open on psReport. Closing the statement in closeStatements or
            // execute(String, Vector, int) closes it too, so callers must read it before that.
            vResultSetQuery.add(1,psReport.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            
            
            
            // Publish the new results
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Code -1 marks SQL errors and -2 any other failure, such as a cast error.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
    
            		
        
  
}
