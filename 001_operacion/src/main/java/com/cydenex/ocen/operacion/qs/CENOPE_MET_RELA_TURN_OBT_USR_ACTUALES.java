/*
 * Runs one fixed Oracle query that lists users' shift records tied to shift openings with no
 * closing entry, for installations in the element subtree of the id given as the single argument.
 * Each execute first closes the previous statement and pooled connection. prepare then checks the
 * argument blocks, opens a connection and builds the statement, and executeQuerys binds the id and
 * stores the ResultSet in vResultSet under the query name. getResultSet and getResults read that
 * stored result, so they need a successful execute first. The connection comes from the pool
 * unless setConnection supplied one, and in that case the caller owns it.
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

public class CENOPE_MET_RELA_TURN_OBT_USR_ACTUALES implements IExecutorMethod {
    
    /**
     * Holds the messages from the open and close steps. Each of those steps resets it before use,
     * so it only holds text from the latest step.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one Vector per query. Only block 0 is used, and it must hold exactly one
     * String.
     */
    private Vector vArguments = null;
    /**
     * One [query name, ResultSet] pair per query. It stays null until an execute succeeds.
     */
    private Vector vResultSet = null;
    /**
     * Set once setConnection supplies an outside connection. From then on openConnections and
     * closeConnections leave the connection alone, so this instance never uses the pool again.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    /**
     * The only statement. Closing it in closeStatements also closes the ResultSet it produced, so
     * results from one execute become unusable at the next execute.
     */
    private PreparedStatement ps0 = null;
            
    private Pool refPool = Pool.getInstance();
    
    private Connection conndbcenope = null;
    
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		
        strMethodName = strMethod;
        // The language code is spliced into the SQL literal 'LAN_i18N' by replaceLanguage, so
        // single quotes are doubled to keep that literal intact. For example "es" becomes "ES". A
        // null strLanguage throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments=vArgumentValues;
    }
    
    public void setConnection(Connection conn) {
        // A null connection is ignored and the pool stays in use. Any pooled connection already
        // held is returned first, while bSetConnection is still false, so it is not lost when
        // overwritten.
        if(conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        
        // One entry per query, holding 0 for the single query.
        Vector vMaxNumberOfRecords = new Vector(1);
        
        vMaxNumberOfRecords.add(0,new Integer(0));
          return vMaxNumberOfRecords;
    }
    
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        
        if(strQueryName.equals("CENOPE_QRY_RELA_TURN_OBT_USR_ACTUALES")) {
               // Entry 0 is the only [name, ResultSet] pair, and index 1 of that pair is the
               // ResultSet. Calling this before execute throws NullPointerException because
               // vResultSet is still null.
               return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
            throw new NameNotFoundException(13,strQueryName);
    }
        
    public boolean execute() throws GcqsQuerySystemException {
        // Uses a forward-only cursor by default.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }		

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and pooled connection so that prepare starts with a
            // fresh connection.
            closeStatements();
               prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            // SQL failures from closing or preparing are wrapped with code -1. Query-system errors
            // pass through with their own code.
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }    
        	
    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Works like the shorter form, but first replaces the method name and argument blocks that
     * init stored.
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
        // Reset so that only this call's messages are reported.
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
        // Cleared even when close failed, so a second call does not try to close the same
        // statement again.
        ps0=null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message saved above is put back in
        // front of the connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError == false && bConnOk == true)
                     return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

        String sQueryToken0;
						 
							// Exactly one argument block is required because there is one query;
							// any other count fails with code 6.
							if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
						 
						//Get the connection to the DB
						if(openConnections() == false)
                    throw new SQLException(strError);
        //
        // Prepare the query with id: 0
        //
                 sQueryToken0 = "SELECT ID_RELA_USUARIO_TURNO,"+
                                "    A.ID_RELA_APUNTES,"+
                                "    COD_USUARIO,"+
                                "    E.DESCRIPCION AS CODIGO_USU,"+
                                "    b.DESCRIPCION,"+
                                "    FEC_HOR_ENTRADA,"+
                                "    FEC_HOR_SALIDA,"+
                                "    ID_RELA_CONFIG_TURNOS AS COD_TURNO,"+
                                "    (SELECT DES_TURNO FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS) AS DES_TURNO,"+
                                "    FEC_TURNO,"+
                                "    IND_DENTRO_TURNO,"+
                                "    A.OPTIMIST_LOCK,"+
                                "    COD_USU_RESP_SALIDA,"+
                                "    C.DESCRIPCION AS DES_USU_RESPONSABLE,"+
                                "    CENBDT_TRASLATE_VIEWID('O1M', 'DES', A.COD_OCUPACION, 'LAN_i18N') AS OCUPACION,"+                            
                                "    (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO ) AS COD_INSTALACION,"+                            
                            	"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS ="+
                                "    (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO)) AS INSTALACION,"+                            	
                            	"    A.COD_OCUPACION,"+
                                "    (SELECT NOM_FUNCIONAL"+
                                "    FROM CENBDE_ELEMENTOS"+
                                "    WHERE COD_TIPO_ELEMENTO = (SELECT TIPO_ELEM_INST_PADRE FROM CENOPE_RELA_CONF_TURNOS CONF"+
                                "    WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"+
                                "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')"+
                                "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))"+
                                "    START WITH ID_SECUENCIAL_ELEMENTOS = APUNTES.COD_INSTALACION CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS INST_PADRE"+
                                "   FROM CENOPE_RELA_USUARIO_TURNO A,"+
                                "    CENBDT_V_USUARIOS B,"+
                                "    CENBDT_V_USUARIOS C,"+
                                "    CENBDT_V_USUARIOS_CL E,"+
                                "    (SELECT A.ID_RELA_AP_APERTURA AS ID_RELA_APUNTES, A.ID_RELA_AP_CIERRE, A.COD_INSTALACION"+
                                "    FROM CENOPE_RELA_ENT_SAL_TURNO A"+
                                "    WHERE A.COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                "    FROM CENBDE_ELEMENTOS ELEM"+
                                "    WHERE '-' || ELEM.COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_CONSULTA FROM CENOPE_RELA_CONF_TURNOS CONF"+
                                "    WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"+
                                "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')"+
                                "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))"+
                                "    AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST"+
                                "    WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'))"+
                                "    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR ELEM.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE) ) APUNTES"+
                                "    WHERE A.ID_RELA_APUNTES = APUNTES.ID_RELA_APUNTES"+
                                "    AND A.COD_USUARIO = B.CODIGO(+)"+
                                "    AND A.COD_USUARIO = E.CODIGO(+)"+
                                "    AND A.COD_USU_RESP_SALIDA = C.CODIGO(+)"+
                                "    AND APUNTES.ID_RELA_AP_CIERRE IS NULL";
                            
                 // The query has three ? markers, and all get the same id. The first sits in
                 // INST_PADRE and the second in the area lookup inside APUNTES; both walk up from
                 // the id with PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL. The third starts the
                 // downward walk over descendants, which uses PRIOR COD_FUNCIONAL =
                 // COD_FUNCIONAL_PADRE. The replacement puts the upper-cased language into the
                 // literal passed to CENBDT_TRASLATE_VIEWID.
                 sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
                                                
             // The outer joins (+) on B, C and E keep a shift row when its user or
             // exit-responsible user has no match, leaving those descriptions null. The last
             // condition keeps only openings whose closing id is null.
             ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
             // In JDBC, 0 means no limit on the number of rows.
             ps0.setMaxRows(0);
    }
    
    public static String replaceLanguage
    ( String aInput, String aOldPattern, String aNewPattern)
    {
      // An empty pattern returns the input unchanged, because indexOf("") matches at every start
      // index and the loop would never advance.
      if ( aOldPattern.equals("") ) {
        return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Replaces every non-overlapping match from left to right. For ("a-X-X", "X", "EN"): the
      // match at 2 appends "a-" and "EN" and sets start to 3; the match at 4 appends "-" and "EN"
      // and sets start to 5; the empty tail then gives "a-EN-EN".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx))  >= 0)       
      {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
      }
      // Appends the text after the last match, or the whole input when nothing matched.
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }    
    private boolean openConnections() {

        boolean bOk = true;

        strError = new String();
        // With an outside connection, nothing is opened and the method returns true.
        if(bSetConnection == false) {
            try {
                // A connection still held from an earlier call is reused rather than fetched
                // again.
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TURN_OBT_USR_ACTUALES");
             }
            catch (Exception excp) {
                 // Any pool exception is reported as false with its message, which prepare turns
                 // into an SQLException.
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                 bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {

        boolean bOk = true;

        strError = new String();
        // Only pooled connections are returned to the pool. A caller-supplied one is left open for
        // the caller.
        if(bSetConnection == false) {
            try {
                if(conndbcenope != null)
                               refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TURN_OBT_USR_ACTUALES",conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next openConnections fetches a new
            // connection.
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
			   // The String is parsed as a Double and truncated toward zero, so "1234.0" gives
			   // 1234 and "12.9" gives 12. A non-numeric or non-String value is caught below and
			   // reported with code -2. The same value is bound to all three markers.
			   ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			   ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
			   ps0.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
				   Vector vResultSetQuery = new Vector(2);
			   vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURN_OBT_USR_ACTUALES");
			   vResultSetQuery.add(1,ps0.executeQuery());
			   vResultSetAux.add(0,vResultSetQuery);
												   
			   // The result is stored only after the query has run.
			   vResultSet = vResultSetAux;
            return(true);
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        } 
        catch(GcqsQuerySystemException ex) {
            // Caught before the generic handler so that the original code is kept instead of being
            // rewrapped as -2.
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }    
   
}
