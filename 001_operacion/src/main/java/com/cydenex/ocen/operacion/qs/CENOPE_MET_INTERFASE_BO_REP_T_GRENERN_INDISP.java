/*
 * Runs one fixed Oracle report query that takes no parameters and hands its ResultSet back through
 * the IExecutorMethod contract. The execute overloads first close the previous statement and pool
 * connection. prepare then checks the argument blocks, opens a connection and builds the
 * PreparedStatement, and executeQuerys runs it and stores the result under the query name. The
 * statement, the connection and the error text are fields shared by these steps, so one instance
 * serves one run at a time. A connection passed to setConnection stays with the caller and is
 * never handed back to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_INDISP implements IExecutorMethod
{
    // Declaracion de variables
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller supplies a connection. From then on openConnections and closeConnections
     * leave conndbcenope alone, so the pool is neither asked for that connection nor given it
     * back.
     */
    private boolean bSetConnection = false;
    
    /**
     * Statement of the current run. JDBC closes a statement's result sets with it, so
     * closeStatements also ends the ResultSet handed out by getResultSet.
     */
    private PreparedStatement ps = null;
    
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    //Constructor de CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_INDISP
    public CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_INDISP()
    {
    }
    
    //Metodo init que guarda el nombre del metodo y sus argumentos
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        
        // The user, profile, language and country arguments are ignored, because the query depends
        // on none of them.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    //Metodo setConnection que setea las conexiones 
    public void setConnection(Connection conn)
    {
        
        if (conn != null){
        
            // Releases any pool connection held so far before switching. On a second call
            // bSetConnection is already true, so the earlier caller connection is only replaced,
            // not closed.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    //Metodo getMaxNumberOfRecords que obtiene el Numero maximo de datos de la query
    public Vector getMaxNumberOfRecords()
    {
        // Always a one-element Vector holding 0, whatever the query returns.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        
        return vMaxNumberOfRecords;
    }
    
    //Metodo getResultSet que obtiene el ResultSet segun el nombre de la Query
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRENERN_INDISP")){
        
            // Needs a prior successful execute, since vResultSet is null until then. Entry 0 is
            // the only query, and index 1 inside it is the ResultSet, as executeQuerys lays them
            // out.
            return (ResultSet) ((Vector) vResultSet.get(0) ).get(1);
        }           
        // The match is case-sensitive, so any other name, including the same name in another case,
        // gets code 13.
        throw new NameNotFoundException(13, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first returns the previous run's pool connection, so prepare always takes a
            // fresh one. An SQLException from the close or from prepare becomes code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so its own code (1, 6, 12 or -2) is not replaced by -1.
            throw ex;
        } catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            throw ex;
        } catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    public Vector getResults()
    {
        return vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        
        strError = new String();
        boolean bError = false;
        
        try
        {
        
            if (ps != null){
        
                ps.close();
            }
        } catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections reset strError to a new string, so the statement message saved above is
        // put back in front of any connection message.
        strError = strStmtError + strError;
        if (!bError && bConnOk){
        
            return;
      }            
        throw new SQLException(strError);
    }
    
    // Declaracion del metedo prepare que se comunica con el QS
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is expected because the class runs a single query; zero
        // blocks or several give code 6.
        if (vArguments.size() != 1){
        
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }            
      // The connection is opened before the block contents are checked, so on the code 1 error
      // below it stays held until the next closeStatements.
      if (!openConnections()){
        
          throw new SQLException(strError);
        }
        Vector vQueryArgument = (Vector) vArguments.get(0);
        
        // The query has no placeholders, so the single block must be empty; for example, a block
        // holding one value gives code 1.
        if (vQueryArgument.size() != 0) {
            
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        } else {
            
            // Never set to true here, so a ClassCastException in this block always reports code
            // 12.
            boolean bArrayExpected = false;
            // Each row has one column, Registro, holding element id, cause, function type, value
            // and timestamp joined by tab characters. The function type is the disposition
            // recorded for the element on that day, or otherwise the first characteristic value
            // found for its inventory entry.
            try
            {
                // Tramos are cut into pieces of up to 180 days and then into calendar days, and
                // pieces whose start equals their end are dropped. Each piece's energy is energia
                // times CENBDT_F_DIFF_SECONDS of the piece divided by the same function over the
                // whole tramo, summed per element, day and cause. Example: a tramo from 18:00 to
                // 06:00 the next day splits at midnight. If those calls give 21600 for the first
                // piece and 43200 for the whole tramo, an energia of 30 puts 15 on the first day.
                PatternTemplateSQL ptSQL = new PatternTemplateSQL("select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = tramos.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = tramos.fec_dia and a.id_secuencial_elementos = tramos.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = tramos.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia, sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre ) ELEM, (select max(fec_hor_fin_ts) as fecha_max, min(fec_hor_ini_ts) as fecha_min from cenope_inge_tramos where fec_hor_act between trunc(sysdate,'DD')- (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) fecs where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= fecha_max and fec_hor_fin_ts >= fecha_min ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos");
                
                try
                {
                    // The browse mode comes from execute (TYPE_FORWARD_ONLY by default), and the
                    // statement is always read-only. ps is assigned before setMaxRows, so
                    // closeStatements can still close it if that call throws.
                    ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    // In JDBC, zero means no row limit.
                    ps.setMaxRows(0);
                } catch (NotEnoughArgumentsException neaex) {
                    
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                
                throw new GcqsQuerySystemException(bArrayExpected? 11:12, (bArrayExpected? "An array value":"A primitive value") + " was expected");
            }
        }
    }
    
    //Metodo openConnections que se utiliza para abrir una Conexion al Pool
    private boolean openConnections(){
    
        boolean bOk = true;
        strError = new String();
        
        if (!bSetConnection)
        {
        
            try
            {
                if (conndbcenope == null){
            
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_INDISP");
                }
            } catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    //Metodo closeConnections que se utiliza para cerrar una conexion liberandola 
    //nuevamente al Pool
    private boolean closeConnections(){
    
        boolean bOk = true;
        strError = new String();
        
        // A caller-supplied connection is never freed or cleared here; closing it is the caller's
        // job.
        if (!bSetConnection)
        {
            
            try
            {
                
                if (conndbcenope != null){
                
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_INDISP", conndbcenope);
                }
            } catch (Exception excp)
            {
                
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections asks the pool again
            // instead of reusing it.
            conndbcenope = null;
        }    
        return bOk;
    }        
    
    // Declaracion del metodo executeQuerys
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRENERN_INDISP");
            // vResultSet is replaced only after executeQuery succeeds. SQL errors map to code -1
            // and any other exception to -2.
            vResultSetQuery.add(1, ps.executeQuery());
            
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
