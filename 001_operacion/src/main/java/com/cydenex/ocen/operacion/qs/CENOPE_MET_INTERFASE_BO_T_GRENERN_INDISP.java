/*
 * Runs one fixed SQL query that takes no parameters; the query spreads recorded unavailable energy
 * over calendar days and exposes its open ResultSet under the name
 * CENOPE_QRY_INTERFASE_BO_T_GRENERN_INDISP. Each row is one tab-separated text column: element id,
 * cause, function type, the energy assigned to that day, and the day's timestamp. Callers run
 * init, then one of the execute overloads, then getResultSet or getResults. Each execute calls
 * closeStatements; prepare then opens a connection and builds the statement, and executeQuerys
 * runs it. Unless setConnection supplied a connection, one is borrowed from the pool "dbcenope"
 * for each run and returned at the next closeStatements.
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

/**
 * BO interface query: unavailable energy per group, day and cause.
 */
public class CENOPE_MET_INTERFASE_BO_T_GRENERN_INDISP implements IExecutorMethod
{
    /**
     * Error text shared by the close and open helpers; each helper clears it on entry, so
     * closeStatements saves the statement part before releasing the connection.
     */
    private String strError = null;
    
    private String strMethodName = null;
    /**
     * Outer vector of argument blocks; prepare requires exactly one block, and that block must
     * hold no values.
     */
    private Vector vArguments = null;
    /**
     * One entry: a vector of query name at index 0 and open ResultSet at index 1; null before the
     * first successful execute.
     */
    private Vector vResultSet = null;
    
    /**
     * Set once by setConnection and never cleared; while true, the connection helpers leave the
     * pool alone and keep the caller's connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Ignores null; otherwise any connection borrowed from the pool is freed before the caller's
     * connection takes its place.
     */
    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single 0 for the single query, matching setMaxRows(0) in prepare, which JDBC reads as no
     * row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Any name other than the exact query name gets NameNotFoundException code 13; an execute must
     * have filled vResultSet first.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRENERN_INDISP")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13L,strQueryName); 
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Releases the prior statement and pooled connection before preparing, so every run
            // works on a newly borrowed connection; a close failure surfaces as code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            // Assigned after closeStatements succeeds, so if that close throws, the earlier method
            // name and arguments remain.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closing the statement also closes its ResultSet, and a pooled connection goes back to the
     * pool here, so results cannot be read after this call.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();

        boolean bError = false;
        try
        {
            if(preparedStatement != null) preparedStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Dropped even if close fails. The connection is released even after a failed close;
        // then the statement error is thrown.
        preparedStatement = null;
        
        // Saves the statement message, because closeConnections overwrites strError, and then
        // prefixes it to any connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Normal return needs both a clean statement close and a clean release; if either fails,
        // the joined messages are thrown as one SQLException.
        if(!bError)
        {
            if (bConnOk)
                return;
            
        }
        
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // One query takes one argument block; any other count fails with code 6 before a
        // connection is opened.
        if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        
        // Opening happens before the inner block check, so a code 1 rejection leaves the borrowed
        // connection held until the next closeStatements.
        if(!openConnections()) throw new SQLException(strError);
            
        Vector vQueryArgument = null;
        PatternTemplateSQL ptSQL = null;
        
        vQueryArgument = (Vector)vArguments.get(0);
        // The SQL takes no bound values, so an argument block that is not empty fails with code 1.
        if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        boolean bArrayExpected = false;
        // Intervals come from cenope_inge_tramos rows whose detail node lies in the element tree
        // rooted at parameter key 4001 and has the element type in key 4007. An interval is kept
        // when its end is not before its start, it ends on or after midnight today minus the
        // key-79 day count, and it starts no later than midnight today. The outer filter then
        // drops day rows outside that window, so an interval that began earlier contributes only
        // its in-window days.
        try
        {

            // cenbdt_sys_cf supplies the num counter that cuts each interval first into 180-day
            // chunks and then into one piece per calendar day. Each piece gets the interval's
            // energy times CENBDT_F_DIFF_SECONDS of the piece over ss_total, summed per element,
            // day and cause. Example: 22:00 on one day to 02:00 the next splits into 22:00–00:00
            // and 00:00–02:00. An interval ending exactly at 00:00 yields a second, zero-length
            // piece, which fec_fin != fec_ini removes.
            ptSQL = new PatternTemplateSQL(
					"select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||"
					+ "nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "
										+ "where d.id_elemento = tramos.id_secuencial_elementos "
										+ "and d.cod_config = 4019 /* Param Asseto en Vigor */ "
										+ "and b.cod_medida = d.cod_medida "
										+ "and b.fecha = tramos.fec_dia "
										+ "and a.id_secuencial_elementos = tramos.id_secuencial_elementos "
										+ "and a.id_sec_disposition = b.valor ), "
                                        + "(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "
                                                   + "where b.id_secuencial_inventario = tramos.id_secuencial_inventario "
                                                   + "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "
                                                   + "and b.id_valor_carac_tipo = c.id_valor_carac_tipo "
                                                   + "and rownum < 2 ))||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro "
					+ "from ( select id_secuencial_elementos, fec_dia, sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre "
							+ "from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, "
									+ "decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, "
									+ "decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, "
									+ "ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre "
											+ "from (select id_inge_tramos, ene_indisponible, "
											+ "decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, "
											+ "decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, "
											+ "CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, "
											+ "id_secuencial_elementos "
											+ ", (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa "
											+ ", id_secuencial_inventario, cod_funcional, cod_funcional_padre "
											+ "from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, "
											+ "(select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) "
											+ "start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) "
											+ "connect by prior cod_funcional = cod_funcional_padre ) ELEM "
											+ "where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 "
											+ "and a.id_inge_detalle = b.id_inge_detalle "
											+ "and b.cod_nodo_asociado = ELEM.id_secuencial_elementos "
											+ "and fec_hor_fin_ts >= fec_hor_ini_ts "
											+ "and FEC_hor_ini_ts <= trunc(sysdate, 'DD') "
											+ "and fec_hor_fin_ts >= trunc(sysdate, 'DD')- ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE= 79 ) ) tra, "
														+ "cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) "
														+ "where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos "
					+ "where tramos.fec_dia between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "
					+ "and trunc(sysdate, 'DD')" );

            try
            {
                // The caller's browse mode decides how the ResultSet scrolls; it is opened
                // read-only, and setMaxRows(0) leaves the row count unlimited.
                preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // Turned into an SQLException so that execute maps it to code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
                (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }
    
    /**
     * A pool connection is taken only when none was supplied and none is held; if the pool throws,
     * the method returns false and strError carries the message.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRENERN_INDISP");
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        
        return bOk;
    }
    
    /**
     * Clears the reference even when the pool throws, so a later open does not reuse a connection
     * that may not have been returned.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRENERN_INDISP",conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        
        return bOk;
    }
    
    /**
     * vResultSet changes only once executeQuery has returned a ResultSet, so a failure keeps the
     * prior results. SQL errors map to -1, and other exceptions map to -2.
     */
    private boolean executeQuerys() throws  GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux= new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            
            vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRENERN_INDISP");
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
        
        return true;
    }
}
