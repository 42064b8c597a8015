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
 * Runs one fixed query on dbcenope and exposes its ResultSet under the query name.
 */
public class CENOPE_MET_INTERFASE_BO_G_GRCONSAUX implements IExecutorMethod
{
    /**
     *   Cadena usada para devolver mensajes de error recibidos
     *   desde las llamadas a sentencias SQL.
     */
    private String strError=null;

    /**
     *   Nombre del metodo al que se llama.
     */
    private String strMethodName=null;

    /**
     *   Vector de vectores de objetos, cuyos elementos son los
     *   valores de los argumentos para las sentencias SQL.
     */
    private Vector vArguments=null;

    /**
     *   Vector de vectores que referencia ResultSet's y
     *   otros objetos.
     */
    private Vector vResultSet=null;

    /**
     *   true si se usa conexion externa.
     *   Analogo para todas las conexiones.
     */
    private boolean bSetConnection=false;

    /**
     *   PreparedStatement para la query
     *   CENOPE_QRY_INTERFASE_BO_G_GRCONSAUX.
     */
    private PreparedStatement ps0=null;

    /**
     *   Pool de conexiones al SGBD.
     */
    private Pool refPool= Pool.getInstance();

    /**
     *   conexion para la BD dbcenope.
     */
    private Connection conndbcenope=null;


    /**
    *   Inicializa el metodo y los valores de sus argumentos.
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
        String strUserName,long lProfileId, String strLanguage,
        String strCountry)
    {
        // vArguments must hold one empty block; the user, profile and locale values are not
        // stored.
        strMethodName=strMethod;
        vArguments=vArgumentValues;
    }


    /**
    *   Establece una conexion externa para todas las queries.
    */
    public void setConnection(Connection conn)
    {
        if(conn!=null)
        {
            // Frees any pooled connection first. Afterwards conndbcenope is never opened or
            // released here and bSetConnection is never reset, so the caller closes it.
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    //--------------------------------------------------
    /**
    *   Devuelve el numero maximo de registros de cada una
    *   de las queries existentes.
    */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords= new Vector(1);  // Vector con referencia a objetos Integer

        // One entry per query.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return(vMaxNumberOfRecords);
    }

    //--------------------------------------------------
    /**
    *   Devuelve el ResultSet solicitado como argumento.
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRCONSAUX"))
        {
            // Needs a prior successful execute, since vResultSet starts null.
            return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
        }else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    //--------------------------------------------------
    /**
    *   Ejecuta cada una de las queries.
    */
    public boolean execute() throws GcqsQuerySystemException
    {
        // Default browse mode 1003, with the arguments from init.
        return(execute(ResultSet.TYPE_FORWARD_ONLY));
    }

    //--------------------------------------------------
    /**
    *   Ejecuta cada una de las queries.
    */
    public boolean execute(int nBrowseMode)  throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // GcqsQuerySystemException passes through with its code; SQL errors become -1.
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    //--------------------------------------------------
    /**
    *   Ejecuta con parametros cada una de las queries.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException
    {
        return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }

    //--------------------------------------------------
    /**
    *   Ejecuta con parametros cada una de las queries.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)  throws GcqsQuerySystemException
    {
        try
        {
            // Frees the statement and any pooled connection for prepare to take again. The passed
            // vector is stored before prepare checks it.
            closeStatements();
            strMethodName=strMethod;
            vArguments=vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    //--------------------------------------------------
    /**
    *   Devuelve el vector de vectores con todos los resultados.
    */
    public Vector getResults()
    {
        return vResultSet;
    }

    //--------------------------------------------------
    /**
    *   Cierra cada uno de los statement usados por el query system.
    */
    public void closeStatements() throws SQLException
    {
        strError=new String();
        boolean bError=false;

        try
        {
            if(ps0!=null)
                ps0.close();
        }catch(SQLException sqlex)
        {
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        // Nulled even after a failed close, so it is not closed twice.
        ps0=null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError||(!bConnOk))
        {
            throw new SQLException(strError);
        }
    }

    //--------------------------------------------------
    /**
    *   Prepara cada uno de los statement usados por el query system.
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block for the single query; it must be empty because the query has no
        // parameters.
        if(vArguments.size()!=1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        // The connection is obtained before the block's size is checked; a rejected block leaves
        // it held until closeStatements.
        if(!openConnections()) throw new SQLException(strError);


        Vector vQueryArgument=(Vector)vArguments.get(0);
        PatternTemplateSQL ptSQL0=null;
        boolean bArrayExpected=false;

        if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        try
        {
            ptSQL0=new PatternTemplateSQL("select "
            +"melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b,"
	        +" cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/"
	        +" and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor"
	        +" ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo"
            +" and rownum < 2 ))||chr(9)|| "
            +"cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from ("
            +"select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3422 /* Param Indicadores. Consumo Auxiliar por Grupo [Actual]per Gruppo */"
            +" and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional"
            +" ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try
            {
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
               // Zero means no row limit in JDBC.
               ps0.setMaxRows(0);
            }catch(NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }catch(ClassCastException ex)
        {
            // bArrayExpected is never set, so the code is always 12.
            throw new GcqsQuerySystemException((bArrayExpected?11:12), (bArrayExpected?"An array value":"A primitive value")+" was expected");
        }
    }

    //--------------------------------------------------
    /**
    *   Abre todas las conexiones que necesita el procedure.
    */
    private boolean openConnections()
    {
        boolean bOk=true;
        strError=new String();

        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope==null)
                    conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRCONSAUX");
            }
            catch(Exception excp)
            {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
        }
        return bOk;
    }

    //--------------------------------------------------
    /**
    *   Cierra todas las conexiones que necesita el procedure.
    */
    private boolean closeConnections()
    {
        boolean bOk=true;
        strError=new String();

        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope!=null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRCONSAUX", conndbcenope);
            }
            catch(Exception excp)
            {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
            // Cleared even if freeing failed, so the next open requests a new one.
            conndbcenope=null;
        }
        return bOk;
    }

    //--------------------------------------------------
    /**
    *   Ejecuta la query sistem.
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux=new Vector(1);
            Vector vResultSetQuery=new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRCONSAUX");
            // vResultSet changes only after executeQuery succeeds, so a failure keeps the last
            // result. Layout is [[query name, ResultSet]]; other errors map to code -2.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet=vResultSetAux;
            return true;
        }catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
