package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtFor;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Implementa la funcionalidad genérica de evaluación de una fórmula
 */
public class CenShpFormulationEvaluation {

    /**
     * Recupera la fórmula de la BDI
     * @throws Exception si ocurre algún error
     * @return Cadena con la fórmula, null si no existe
     * @param lon_codFormula código de la fórmula en la BDI
     */
    private String getFormulaFromBDI(long lon_codFormula) throws Exception
    {
        Connection connBDI         = null;
        Pool dbPool                = null;
        CenbdtFor Cbf_for          = null;
        Log log                    = Log.getInstance();
        String Str_formula         = null;
        try
        {
            dbPool = Pool.getInstance();
            connBDI = dbPool.getConnection(CenShpShared.BDIDB,getClass().getName());

            //Se recupera de la BDI la fórmula a Evaluar
            Cbf_for = CenbdtFor.read(connBDI, lon_codFormula);
            if (Cbf_for != null)
            {
                Str_formula = Cbf_for.getDesIdiSql();
            }
            else
            {
                Str_formula = null;
            }
        }
        catch(Exception e)
        {
              log.error(e.toString());
            throw e;
        }
        finally
        {
            dbPool.freeConnection(CenShpShared.BDIDB,getClass().getName(),connBDI);
            connBDI = null;
        }
        return Str_formula;
    }


    /**
     * Calcula elvalor correspondiente a la formula
     *
     * <br><b>Parametros de Entrada </b>
     * @param lon_codFormula  es el código de la formula
     * @param Hsh_arguments   Hastable con las variables de la fomula
     * @param conn            conexión a la base de datos
     * @param resourceBundle  recursos con los mensajes de error
     * @exception Exception   Se lanzará cualquier excepción que se produzca,
     * y BusinessRuleException si la formula no existe o le faltan parámetros
     *
     * @return                Vector cuyo elemento cero es un Double con el valor de la formula
     *
     */
    public Vector evalue(long lon_codFormula, Hashtable Hsh_arguments, Connection conn, ResourceBundle resourceBundle) throws BusinessRuleException, Exception
    {
        String Str_query = getFormulaFromBDI(lon_codFormula);
        return evalue(Str_query, Hsh_arguments, conn, resourceBundle);
    }

    /**
     * Calcula el resultado de una formula sobre la base de datos
     *
     * <br><b>Parametros de Entrada </b>
     * @param Str_query       es la formula con los identificadores de los parametros
     * @param Hsh_arguments   Hastable con las variables de la fomula
     * @param conn            conexión a la base de datos
     * @param _errorBundle    recursos con los mensajes de error
     * @exception Exception   Se lanzará cualquier excepción que se produzca,
     * y BusinessRuleException si la formula no existe o le faltan parámetros
     *
     * @return                Vector cuyo elemento cero es un Double con el valor de la formula
     *
     */
    public Vector evalue(String Str_query, Hashtable Hsh_arguments, Connection conn, ResourceBundle _errorBundle) throws BusinessRuleException, Exception
    {
        Double Dou_nValor          = null;
        Vector Vec_result          = new Vector(2);
        ArrayList lstResult        = null;
        Log log                    = Log.getInstance();

        //Si la formula no existe en la BDI se lanza excepción
        if (Str_query == null)
        {
            log.trace("Error en la función evalue, la formula no existe en la base de datos");
            throw new BusinessRuleException(_errorBundle.getString("ErrorNotFoundFormula"), CenShpShared.ERROR_CODE);
        }


        //Se añade el select al query
        Str_query = "SELECT " + Str_query + " FROM DUAL";
        log.trace(Str_query);

        //Se pasan todos los strings a mayúsculas
        Str_query = Str_query.toUpperCase();

        // preparar para cada uno de los parametros
        Enumeration Enm_arguments = Hsh_arguments.keys();
        while (Enm_arguments.hasMoreElements())
        {
            String Str_argumentCode = (String)Enm_arguments.nextElement();

            //Se sustituye en la formula la variable Str_argumentCode por el valor
            Str_query = StringHelper.replaceString(Str_query, CenShpShared.SHP_PARAM_FORMULATE_IDENTIFIER + Str_argumentCode.toUpperCase() +
                                  CenShpShared.SHP_PARAM_FORMULATE_IDENTIFIER, ((String) Hsh_arguments.get(Str_argumentCode)).toUpperCase());
        }
        log.trace(Str_query);
        //Si se quedan parámetros por sustituir porque ninguno tiene ese código en la query y en la Hashtable
        if (Str_query.indexOf(CenShpShared.SHP_PARAM_FORMULATE_IDENTIFIER) != -1)
        {
            throw new BusinessRuleException(_errorBundle.getString("formulaErrMoreParams"), CenShpShared.ERROR_CODE);
        }

        try
        {
            lstResult = DynamicQueryObject.executeTempSentence(conn, Str_query);
            if (lstResult.size() > 0)
            {
               String Str_value = ((RegOutBD)lstResult.get(0)).getString();
               if (Str_value != null)
               {
                  Dou_nValor = new Double(Str_value);
               }
               else
               {
                   Dou_nValor = null;
               }
            }
            else
            {
                Dou_nValor = null;
            }
        }
        catch (CenDynamicQueryNoDataFoundException Ndf)
        {
            Dou_nValor = null;
        }
        catch (Exception e)
        {
            log.error(e.toString());
            throw e;
        }
        log.trace("Calculado: " + Str_query + " resultado: " + Dou_nValor);
        Vec_result.addElement(Dou_nValor);
        return Vec_result;
  }


    /**
     * Calcula la formula que ya viene con los datos introducidos
     *
     * <br><b>Parametros de Entrada </b>
     * @param Str_query       es la formula con los identificadores de los parametros
     * @param Hsh_arguments   Hastable con las variables de la fomula
     * @param conn            conexión a la base de datos
     * @param _errorBundle    recursos con los mensajes de error
     * @exception Exception       Se lanzará cualquier excepción que se produzca,
     * y BusinessRuleException si la formula no existe o le faltan parámetros
     *
     * @return                Vector cuyo elemento cero es un Double con el valor de la formula
     *
     */
    public Vector evaluef(String Str_query, Hashtable Hsh_arguments, Connection conn, ResourceBundle _errorBundle) throws BusinessRuleException, Exception
    {
        Log log                    = Log.getInstance();
        Double Dou_nValor          = null;
        Vector Vec_result          = new Vector(2);
        CallableStatement callableStatement = null;
        String callProcedure               = "";

        //Si la formula no existe en la BDI se lanza excepción
        if (Str_query == null)
        {
            throw new BusinessRuleException(_errorBundle.getString("ErrorNotFoundFormula"), CenShpShared.ERROR_CODE);
        }

        //Se pasan todos los strings a mayúsculas
        callProcedure = Str_query.toUpperCase();

        // preparar para cada uno de los parametros
        Enumeration Enm_arguments = Hsh_arguments.keys();
        while (Enm_arguments.hasMoreElements())
        {
            String Str_argumentCode = (String)Enm_arguments.nextElement();

            //Se sustituye en la formula la variable Str_argumentCode por el valor
            callProcedure = StringHelper.replaceString(callProcedure, CenShpShared.SHP_PARAM_FORMULATE_IDENTIFIER + Str_argumentCode.toUpperCase() +
                                  CenShpShared.SHP_PARAM_FORMULATE_IDENTIFIER, ((String) Hsh_arguments.get(Str_argumentCode)).toUpperCase());
        }

        //Si se quedan parámetros por sustituir porque ninguno tiene ese código en la query y en la Hashtable
        if (callProcedure.indexOf(CenShpShared.SHP_PARAM_FORMULATE_IDENTIFIER) != -1)
        {
            throw new BusinessRuleException(_errorBundle.getString("formulaErrMoreParams"), CenShpShared.ERROR_CODE);
        }
        String sql  = "begin ? := " + callProcedure + " ; end;";
        callableStatement = conn.prepareCall(sql);
        callableStatement.registerOutParameter (1, java.sql.Types.NUMERIC);
        try
        {
            callableStatement.execute();
            double dbl_valor = callableStatement.getDouble(1);
            Dou_nValor = callableStatement.wasNull() ? null : new Double(dbl_valor);
            callableStatement.close();
        }
        catch (Exception e)
        {
            log.error(e.toString());
            throw e;
        }
        finally
        {
            if (callableStatement != null)
                callableStatement.close();
        }

       Vec_result.addElement(Dou_nValor);
       log.trace("Calculado: " + callProcedure + " resultado: " + Dou_nValor);
       return Vec_result;
    }
}
