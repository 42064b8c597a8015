/*
 * Runs one fixed, parameterless Oracle query on a pooled or caller-supplied JDBC connection and
 * returns its open ResultSet under a single query name. init or the argument-taking execute stores
 * the argument vector. Every execute first closes the previous statement and returns a pooled
 * connection. Then prepare validates the arguments, opens a connection and prepares the statement,
 * and executeQuerys runs it and stores the result. The ResultSet can be read only until the next
 * execute or closeStatements, because both close ps0. After setConnection the instance keeps using
 * the external connection and never frees it.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CSDN implements IExecutorMethod
{
 private String strError = null;
 private String strMethodName = null;
 /**
  * Must hold exactly one element, itself an empty Vector, as prepare enforces.
  */
 private Vector vArguments = null;
 /**
  * After a successful execute this is a one-element Vector whose entry is [query name, ResultSet];
  * it is null before the first one.
  */
 private Vector vResultSet = null;
 /**
  * Once true, openConnections and closeConnections no longer borrow from or return to the pool.
  */
 private boolean bSetConnection = false;
 private PreparedStatement ps0 = null;
 private Pool refPool = Pool.getInstance();
 /**
  * Either a connection borrowed from the pool under key "dbcenope" or the one given to
  * setConnection.
  */
 private Connection conndbcenope = null;

 public CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CSDN()
 {
 }

    public void init(String p_strMethod,
                     Vector p_vArgumentValues,
                     long p_userId,
                     String p_strUserName,
                     long p_profileId,
                     String p_strLanguage,
                     String p_strCountry)
    {
    strMethodName = p_strMethod;
        vArguments=p_vArgumentValues;
    }

 public void setConnection(Connection p_conn )
    {
        // closeConnections runs while bSetConnection is still false, so a pooled connection held
        // by this instance is returned first. A null argument changes nothing. A second call skips
        // the release because the flag is already set.
        if (p_conn != null) {
                closeConnections();
      conndbcenope = p_conn;
      bSetConnection = true;
        }
    }

 public Vector getMaxNumberOfRecords()
    {
        // One entry of 0, matching the setMaxRows(0) call in prepare, where 0 means no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

 public ResultSet getResultSet(String p_strQueryName) throws NameNotFoundException
    {
        // Any other name raises error 13. This must follow a successful execute: before that
        // vResultSet is null, and get(0) throws NullPointerException.
        if (p_strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRCOMBUS_CSDN"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L,p_strQueryName);
    }

 public boolean execute() throws GcqsQuerySystemException
    {
        // Uses a forward-only cursor by default.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

 /**
  * prepare uses the cursor type as the statement's result set type.
  */
 public boolean execute(int p_nCursorTypeODBA) throws GcqsQuerySystemException
    {
        // Reuses the arguments stored by init. An SQLException from cleanup or prepare becomes
        // error -1; a GcqsQuerySystemException passes through unchanged.
        try {
                closeStatements();
                prepare(p_nCursorTypeODBA);
                return executeQuerys();
            } catch(GcqsQuerySystemException qexcp) {
                throw qexcp;// ya la tenemos traducida
            } catch(SQLException sqlexcp) {
                throw new GcqsQuerySystemException(-1L,sqlexcp.toString());
            }
    }

 public boolean execute(String p_strDoMethod,
                           Vector p_vDoArguments) throws GcqsQuerySystemException
    {
        return execute(p_strDoMethod,p_vDoArguments,ResultSet.TYPE_FORWARD_ONLY);
    }

 public boolean execute(String p_strDoMethod,
                           Vector p_vDoArguments,
                           int p_nCursorTypeODBA) throws GcqsQuerySystemException
    {
        try {
                // Cleanup runs before the new method name and arguments are stored, so a cleanup
                // failure leaves the previous ones in place.
                closeStatements();
                strMethodName = p_strDoMethod;
                vArguments = p_vDoArguments;
                prepare(p_nCursorTypeODBA);
                return executeQuerys();
            } catch(GcqsQuerySystemException qexcp) {
                throw qexcp;
            } catch(SQLException sqlexcp) {
                throw new GcqsQuerySystemException(-1L,sqlexcp.toString());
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
        try {
                if (ps0 != null)
                ps0.close();
            } catch(SQLException sqlexcp) {
                strError +="Msg="+sqlexcp.getMessage()+", Error code="+sqlexcp.getErrorCode()+", State="+sqlexcp.getSQLState()+"\r\n";
                bError = true;
            }
            // Cleared even if close failed, so no later call touches the failed statement.
            ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections starts strError afresh, so the saved statement text is put back in
        // front of its message. If both fail, the statement line comes first, then the connection
        // line.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((!bError) && bConnOk)
            return;
        throw new SQLException(strError);
    }

    private void prepare(int p_nCursorTypeODBA) throws SQLException,GcqsQuerySystemException
    {
        // One argument block for the one query. A size of 0 or 2 gives error 6 before any
        // connection is taken.
        if (vArguments.size()!=1)
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        // The connection is opened before the block is checked, so an error 1 below leaves it held
        // until the next closeStatements.
        if (!openConnections())
            throw new SQLException(strError);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The query has no bind placeholders, so the block must be empty.
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        // Never set to true, so a ClassCastException in the block below always maps to code 12.
        boolean bArrayExpected = false;
        // The query uses only dates that have consumption rows updated, or measurements changed,
        // between midnight N days ago and midnight today. N is read from CENBDT_REF_COD_PARAM key
        // 79; for example, N = 3 on day D covers D-3 00:00 to D 00:00. Each consumption row is
        // paired with each quality-test parameter except the one named by 'CMB_cod_medida_azufre'.
        // It is also joined to the elements configured under code 3382, through their measure code
        // and the same date.
        try {
        // For each group of element, fuel number, origin and date, the value is the sum of consumo
        // * pci / measurement, where a 0 or null measurement adds 0. For example, 100 * 40 / 20 =
        // 200, plus 0 from a zero measurement, still gives 200. Each row is one tab-separated
        // string: element id, function type (from the disposition referenced by the configured
        // measurement, else the inventory item's first characteristic value), fuel number, origin
        // code, the value to six decimals, and the date.
        PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(
"select subq.ID_SECUENCIAL_ELEMENTOS|| chr(9) || nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = subq.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = subq.fecha and a.id_secuencial_elementos = subq.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = subq.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))"+
"||chr(9)|| subq.n_combustible|| chr(9) || subq.COD_ORIGEN||chr(9)|| trim(to_char(subq.VALOR_FINAL,'999999999D999999')) || chr(9) || "+
"TO_CHAR (subq.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from ("+
"select melem.ID_SECUENCIAL_ELEMENTOS,cmb.n_combustible, melem.COD_ORIGEN, sum(decode(mc.VALOR,0,0,null,0,cmb.consumo*cmb.pci/mc.VALOR)) as valor_final, mc.FECHA, melem.id_secuencial_inventario "+
"from CENBDM_MEDICION_s mc, (select consumo, fecha, id_secuencial_elementos, cons.n_combustible, valor as pci, cons.id_consumo, b.id_test_calidad_ope "+
"from (select cantidad as consumo, id_consumo, id_secuencial_elementos, fecha , n_combustible from cencmb_consumos_ope where fecha in (select fecha from cencmb_consumos_ope "+
"where update_date between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE=79) and trunc(sysdate,'DD') union select fecha from cenbdm_medicion_s where fec_hor_act between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) ) cons, cencmb_consumos_param_ope b, cencmb_test_calidad_ope c where cons.id_CONSUMO = b.id_CONSUMO and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte "+
"where global_cte = 'CMB_cod_medida_azufre') and b.id_test_calidad_ope=c.id_test_calidad_ope "+
") cmb, (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, "+
"cenbde_elementos a, cenbde_elementos b where med.cod_config = 3382 /* Param Indicadores. Cons. Esp. Dir. Neto Grupo y Combus. [Actual] per fuel */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional "+
") melem where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA in (select fecha from cencmb_consumos_ope where update_date between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE=79) and trunc(sysdate,'DD') union select fecha from cenbdm_medicion_s where fec_hor_act between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE=79) and trunc(sysdate,'DD') )"+
" and cmb.id_secuencial_elementos = melem.id_secuencial_elementos and cmb.fecha = mc.fecha group by melem.ID_SECUENCIAL_ELEMENTOS,cmb.n_combustible, melem.COD_ORIGEN, mc.FECHA, melem.id_secuencial_inventario ) subq");
            try {
               // The cursor type comes from the caller, and the statement is always read-only.
               ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), p_nCursorTypeODBA, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            } catch(NotEnoughArgumentsException neexcp) {
                // A failure to fill the template is reported as an SQLException, which execute
                // turns into error -1.
                throw new SQLException(neexcp.toString());
            }
        } catch(ClassCastException ccexcp) {
            throw new GcqsQuerySystemException((bArrayExpected?11L:12L),(bArrayExpected?"An array value":"A primitive value")+" was expected");
        }
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                // An existing connection is reused. A pool failure is recorded in strError and
                // returned as false, which prepare turns into an SQLException.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CSDN");
            } catch(Exception e) {
                strError +="Msg="+e.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CSDN",conndbcenope);
            } catch(Exception e) {
                strError +="Msg="+e.getMessage()+"\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next openConnections borrows a fresh
            // connection instead of reusing this one.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
                // The layout [[query name, ResultSet]] is what getResultSet reads through
                // get(0).get(1).
                Vector vResultSetAux = new Vector(1);
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_T_GRCOMBUS_CSDN");
                vResultSetQuery.add(1,ps0.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
                // Assigned only after executeQuery succeeds, so a failed run leaves the earlier
                // Vector in place.
                vResultSet = vResultSetAux;
                return true;
            } catch(SQLException sqlexcp) {
                // Database errors become code -1 and any other exception becomes -2.
                throw new GcqsQuerySystemException(-1L,sqlexcp.toString());
            } catch(Exception e) {
                throw new GcqsQuerySystemException(-2L,e.toString());
            }
    }
}
