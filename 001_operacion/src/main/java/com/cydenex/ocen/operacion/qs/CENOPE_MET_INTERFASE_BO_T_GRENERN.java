/*
 * Runs one fixed SQL query that takes no parameters over a rolling window of days up to midnight
 * today, and exposes its open ResultSet under the name CENOPE_QRY_INTERFASE_BO_T_GRENERN. Each row
 * is a single tab-separated text column: element id, function type, fuel, origin code, the
 * measured value scaled by that fuel's share of consumption, and the timestamp. A caller runs
 * init, then one of the execute overloads, then getResultSet or getResults. Every execute first
 * calls closeStatements; prepare then opens a connection and builds the statement, and
 * executeQuerys runs it. Unless setConnection supplied a connection, one is borrowed from the pool
 * "dbcenope" for each run and held until the next closeStatements.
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
 * BO interface query: net energy per group and fuel.
 */
public class CENOPE_MET_INTERFASE_BO_T_GRENERN implements IExecutorMethod
{
    /**
     * Scratch error text: openConnections and closeConnections reset it on entry, and
     * closeStatements joins the statement and connection messages in it before throwing.
     */
    private String strError = null;
    
    private String strMethodName = null;
    /**
     * Outer vector of argument blocks, one per query; prepare accepts exactly one block and
     * requires that block to be empty.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry, a two-element vector of query name and open ResultSet; it stays null until
     * the first execute that succeeds.
     */
    private Vector vResultSet = null;
    
    /**
     * Once true it stays true, and openConnections and closeConnections then skip the pool, so
     * this class neither borrows nor frees a connection the caller supplied.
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
     * A null connection is ignored; any pooled connection still held is returned first, so
     * replacing it does not keep a borrowed one.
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
     * One entry per query; the 0 matches setMaxRows(0) in prepare, which JDBC treats as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Only the exact query name matches, and any other name gets code 13; vResultSet must already
     * be filled by an execute.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRENERN")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        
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
            // Closing first releases the previous statement and any pooled connection, so each run
            // borrows anew; if that close fails, the SQLException becomes code -1 and no query
            // runs.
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
            // The new method name and arguments are stored only after the old statement closes, so
            // a failed close leaves the previous ones in place.
            strMethodName = strMethod;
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
     * This also releases a pooled connection, so callers should call it once they are done
     * reading; closing the statement also closes the ResultSet it produced.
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
        // The statement reference is dropped even when close fails. The connection is released
        // even after a failed close; then the statement error is thrown.
        preparedStatement = null;
        
        // closeConnections resets strError, so the statement message is saved here and put back in
        // front of any connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Returns only when both steps succeeded; for example, a clean statement close followed by
        // a failed pool release still throws, carrying only the pool message.
        if(!bError)
        {
            if (bConnOk)
                return;
            
        }
        
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // Exactly one block is allowed because there is one query; an empty outer vector or two
        // blocks gives code 6.
        if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        
        // The connection is opened before the inner block is checked, so a code 1 failure below
        // leaves the connection held until the next closeStatements.
        if(!openConnections()) throw new SQLException(strError);
            
        Vector vQueryArgument = null;
        PatternTemplateSQL ptSQL = null;
        
        vQueryArgument = (Vector)vArguments.get(0);
        // The query has no placeholders, so any argument in the block is rejected with code 1.
        if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        boolean bArrayExpected = false;
        // The query keeps measurements whose FECHA lies between midnight today minus the day count
        // in CENBDT_REF_COD_PARAM key 79 and midnight today, so readings later today are left out.
        // Elements come from the measure configuration with code 3337, each joined to its parent
        // through cod_funcional. The function type uses the disposition measured at the same
        // timestamp and falls back to the first matching inventory characteristic.
        try
        {

            // cmb gives each fuel's share per element and timestamp: consumo*valor for that fuel
            // divided by the total across all fuels, skipping the parameter named by the global
            // constant CMB_cod_medida_azufre. A zero total gives a share of 0. Example: products
            // of 30 and 70 give shares of 0.3 and 0.7, so a reading of 200 yields two rows, 60 and
            // 140.
            ptSQL = new PatternTemplateSQL(
						"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "
						+ "nvl((select function_type from cenope_disposition_elem a,cenbdm_medicion_s b,cenbdt_bo_config_medidas d where d.id_elemento=melem.id_secuencial_elementos and d.cod_config=4019/* Param Asseto en Vigor */ and b.cod_medida=d.cod_medida and b.fecha=mc.fecha and a.id_secuencial_elementos=melem.id_secuencial_elementos and a.id_sec_disposition=b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c,cenbde_valor_carac_tipo b where b.id_secuencial_inventario=melem.id_secuencial_inventario and b.id_tipo_resto=(select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo=c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cmb.n_combustible"
						+ "||chr(9)||melem.COD_ORIGEN||chr(9)||trim(to_char(mc.VALOR*cmb.ratio_term,'999999999D999999'))||chr(9)||TO_CHAR(mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "
						+ "from CENBDM_MEDICION_S mc, (select comb.fecha, comb.id_secuencial_elementos, comb.n_combustible, sum(decode(tot.total,0,0,(comb.consumo*comb.valor/tot.total))) as ratio_term "
						+ "from (select consumo, fecha, id_secuencial_elementos, cons.n_combustible, valor, cons.id_consumo, b.id_test_calidad_ope "
								+ "from (select cantidad as consumo, id_consumo, id_secuencial_elementos, fecha , n_combustible "
									+ "from cencmb_consumos_ope where fecha between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ) cons, "
									+ "cencmb_consumos_param_ope b, "
									+ "cencmb_test_calidad_ope c "
								+ "where cons.id_CONSUMO = b.id_CONSUMO and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre') and b.id_test_calidad_ope=c.id_test_calidad_ope ) comb, "
									+ "( select sum(consumo * valor) as total, fecha, id_secuencial_elementos "
									+ "from (select cantidad as consumo,id_consumo,id_secuencial_elementos,fecha, n_combustible from cencmb_consumos_ope where fecha between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) cons, "
									+ "cencmb_consumos_param_ope b, "
									+ "cencmb_test_calidad_ope c "
									+ "where cons.id_CONSUMO = b.id_CONSUMO and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre') and b.id_test_calidad_ope=c.id_test_calidad_ope "
									+ "group by fecha, id_secuencial_elementos ) tot "
								+ "where tot.id_secuencial_elementos = comb.id_secuencial_elementos and tot.fecha = comb.fecha "
								+ "group by comb.fecha, comb.id_secuencial_elementos, comb.n_combustible ) cmb, "
									+ "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "
									+ "from cenbdt_bo_config_medidas med,cenbde_elementos a,cenbde_elementos b "
									+ "where med.cod_config = 3337 /* Param Indicadores. Energía Neta por Grupo [Actual]per fuel */ "
									+ "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem "
						+ "where mc.COD_MEDIDA=melem.COD_MEDIDA and mc.FECHA between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') "
						+ "and cmb.id_secuencial_elementos = melem.id_secuencial_elementos "
						+ "and cmb.fecha = mc.fecha" );

            try
            {
                // The browse mode sets how the ResultSet can scroll; concurrency is read-only, and
                // setMaxRows(0) lifts the row limit.
                preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // Wrapped so that execute reports it as code -1, like other SQL errors.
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
     * Borrows only when no connection was supplied and none is held; a pool failure returns false
     * with its message in strError.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRENERN");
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
     * The reference is cleared even when freeing throws, so the next openConnections borrows a new
     * one.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRENERN",conndbcenope);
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
     * The result vector is replaced only after executeQuery returns, so a failing query leaves the
     * earlier vResultSet in place. SQL errors become code -1, and any other exception becomes code
     * -2.
     */
    private boolean executeQuerys() throws  GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux= new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            
            vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRENERN");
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
