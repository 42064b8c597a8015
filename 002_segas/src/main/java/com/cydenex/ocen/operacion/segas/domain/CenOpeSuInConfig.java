package com.cydenex.ocen.operacion.segas.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeSuInConfigFieldsData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeSuInConfigHelper;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeSuInConfigStatesData;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInConfiguracionInRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInConfiguracionOutResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInConfiguracionOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Service entry point that routes a request by method name to one of two configuration updates. It
 * runs that update inside a single database transaction and answers with a result flag.
 */
public class CenOpeSuInConfig implements Service {

    /**
     * Implementacion del metodo execute() de la interface service.
     *
     */
    public Result execute(Request in_req)
        throws InvalidRequest, BusinessRuleException, InvalidResult {

        // Parametros globales
        ICenOpeSuInConfiguracionOutResult.SuInConfig suInConfig = null;
        CenOpeSuInConfiguracionOutResultDOMImpl out_xml = null;

        // Variables globales
        ResourceBundle ocenResourceBundle = null;
        boolean bResult = false;
        Language language = in_req.getLanguage();
        Country country = in_req.getCountry();
        Method method = in_req.getMethod();

        // Conexion a la BD
        Pool pool = null;
        Connection connection = null;
        String szPoolProfile = null;

        try {

            // Obtener el ResourceBundle
            ocenResourceBundle = ResourceBundle.getBundle(_szBundleClassName,
                                                          new Locale(language.
                getLanguageCode(), country.getCountryCode()));

            // Obtener el nombre del profile a utilizar
            szPoolProfile = CenFilePropertiesHelper.getProfileNameOPE(
                ocenResourceBundle);

            // Abrir la conexion a la BD
            pool = Pool.getInstance();
            // The pool profile is read from the resource bundle, so it must be obtained before the
            // connection. The same profile and class name are needed again to give the connection
            // back.
            connection = pool.getConnection(szPoolProfile, this.getClass().
                                            getName());
            // Autocommit is off so every UPDATE issued by the helper becomes visible only at the
            // commit below. If any step throws, the commit is never reached.
            connection.setAutoCommit(false);

            // Obtener el nombre del metodo
            String szMethodname = method.getMethodName();

            // Si se trata del metodo CenOpeSuInConfigFields
            if (szMethodname.equals("CenOpeSuInConfigFields")) {

                // A method name other than these two runs no update and leaves bResult false. The
                // transaction is still committed, so the client receives a false result rather
                // than an error.
                bResult = CenOpeSuInConfigFields(in_req, connection);

            } else if (szMethodname.equals("CenOpeSuInConfigStates")) {

                // Se trata del metodo CenOpeSuInConfigStates.
                bResult = CenOpeSuInConfigStates(in_req, connection);

            }

            // Reached only when the chosen update returned without throwing.
            connection.commit();

        } catch (InvalidRequest in_ex) {

            // Error al validar la request, lanzar un BusinessRuleException
            throw new CenBusinessRuleException(-100,
                                               "MissingMandatoryFieldInRequestXML",
                                               ((CenOpeResourceBundle) ocenResourceBundle).getString(
                "MissingMandatoryFieldInRequestXML"));

        } catch (SQLException in_ex) {

            // Error al operar con la BD, lanzar un BusinessRuleException
            Object[] szParams = {
                in_ex.toString()};
            // The SQL error text is passed as a parameter of the localised message. All these
            // handlers cast the bundle to CenOpeResourceBundle, which relies on _szBundleClassName
            // naming that class.
            throw new CenBusinessRuleException(-100,
                                               "ErrorWhileOperatingDatabase",
                                               ((CenOpeResourceBundle) ocenResourceBundle).getString(
                "ErrorWhileOperatingDatabase", szParams));

        } catch (isf.servlets.InvalidValueFormatException in_ex) {

            // Formato de los datos de la request es incorrecto.
            throw new CenBusinessRuleException(-100,
                                               "InvalidRequestXMLFormat",
                                               ((CenOpeResourceBundle) ocenResourceBundle).getString(
                "InvalidRequestXMLFormat"));

        } catch (isf.util.GcqsQuerySystemException in_ex) {

            // Error al operar con la BD.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).
                          toString() + "]: Error [" + in_ex.toString() + "]");
            // Query engine failures are logged with a timestamp and reported with the generic
            // database message. The underlying error text goes only to the log, not to the client.
            throw new BusinessRuleException(((CenOpeResourceBundle) ocenResourceBundle).getString(
                "ErrorWhileOperatingDatabase"), -100L);

        } catch (isf.servlets.MissingMandatoryFieldException in_ex) {

            // Faltan valores en los campos obligatorios de la request.
            throw new CenBusinessRuleException(-100,
                                               "MissingMandatoryFieldInRequestXML",
                                               ((CenOpeResourceBundle) ocenResourceBundle).getString(
                "MissingMandatoryFieldInRequestXML"));

        } catch (isf.persistence.GcgcCorruptedRegisterException in_ex) {

            // Error de OptimistLoock.
            throw new BusinessRuleException(((CenOpeResourceBundle) ocenResourceBundle).getString(
                "RegisterWasModified"), -100L);

        } finally {

            // pool and szPoolProfile are both assigned before the connection, so a non-null
            // connection means the release call has everything it needs. If opening failed there
            // is nothing to free.
            if (connection != null && szPoolProfile != null) {
                try {
                    connection.rollback();
                    connection.setAutoCommit(true);
                } catch (SQLException in_ex) {
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).
                                  toString() + "]: Error [" + in_ex.toString() + "]");
                }
                pool.freeConnection(szPoolProfile, this.getClass().getName(),
                                    connection);
            }
            connection = null;
        }

        // Formar la respuesta XML
        suInConfig = new ICenOpeSuInConfiguracionOutResult.SuInConfig();
        // Built only on the normal path. Every handled exception is rethrown above, so no result
        // object exists on failure.
        suInConfig.setResult(bResult);
        out_xml = new CenOpeSuInConfiguracionOutResultDOMImpl();
        out_xml.setSuInConfig(suInConfig);

        // Devolver el resultado de la operacion
        return out_xml;
    }

    /**
     * Metodo que se encarga de realizar los UPDATE en la tabla
     * CENSUIN_CONFIG_ESTADOS con los datos de la request XML.
     */
    private boolean CenOpeSuInConfigStates(Request in_req, Connection con)
        throws InvalidRequest, isf.servlets.InvalidValueFormatException,
        isf.servlets.MissingMandatoryFieldException, BusinessRuleException,
        isf.persistence.GcgcCorruptedRegisterException,
        GcqsQuerySystemException, SQLException {

        // Parametros globales
        CenOpeRqHeaderData rq_header = null;
        ArrayList alConfigStates = null;
        int iNumConfigStates = 0;

        // Obtener la cabecera del mensaje
        rq_header = new CenOpeRqHeaderData(in_req, con);

        // Obtener los datos de configuracion de los estados
        CenOpeSuInConfiguracionInRequestDOMImpl in_xml = (
            CenOpeSuInConfiguracionInRequestDOMImpl) in_req;
        // Runs before any parameter is read or any update is issued, so a missing field fails with
        // MissingMandatoryFieldException and changes nothing.
        in_xml.validateMandatoryFields();
        // With zero parameters an empty list still reaches the helper.
        iNumConfigStates = in_xml.getParametroCount();
        alConfigStates = new ArrayList(iNumConfigStates);
        for (int i = 0; i < iNumConfigStates; i++) {

            CenOpeSuInConfigStatesData data = new CenOpeSuInConfigStatesData();
            data.setIdSuinConfigEstados(in_xml.getParametro(i).getId());
            // The request's generic indicator becomes the report flag here. The fields variant
            // maps the same value to the mandatory flag.
            data.setIndRelatorio(in_xml.getParametro(i).getIndicativo());
            // The optimistic lock value travels with each row so the helper can detect a row
            // changed since the client read it. That case surfaces as
            // GcgcCorruptedRegisterException and the "RegisterWasModified" message.
            data.setOptimistLock(in_xml.getParametro(i).getOptimistLock());
            alConfigStates.add(data);

        }

        // Lanzar la query de actualizacion de la configuracion de los estados.
        CenOpeSuInConfigHelper helper = new CenOpeSuInConfigHelper();
        // The helper's return value is what execute reports in the response.
        return helper.setConfigStates(con, rq_header, alConfigStates);
    }

    /**
     * Metodo que se encarga de realizar los UPDATE en la tabla
     * CENSUIN_CONFIG_CAMPOS con los datos de la request XML.
     */
    private boolean CenOpeSuInConfigFields(Request in_req, Connection con)
        throws InvalidRequest, isf.servlets.InvalidValueFormatException,
        isf.servlets.MissingMandatoryFieldException, BusinessRuleException,
        isf.persistence.GcgcCorruptedRegisterException,
        GcqsQuerySystemException, SQLException {

        // Parametros globales
        CenOpeRqHeaderData rq_header = null;
        ArrayList alConfigFields = null;
        int iFiledCount = 0;

        // Obtener la cabecera del mensaje
        rq_header = new CenOpeRqHeaderData(in_req, con);

        // Obtener los datos de configuracion de los campos
        CenOpeSuInConfiguracionInRequestDOMImpl in_xml = (
            CenOpeSuInConfiguracionInRequestDOMImpl) in_req;
        in_xml.validateMandatoryFields();
        iFiledCount = in_xml.getParametroCount();
        alConfigFields = new ArrayList(iFiledCount);
        for (int i = 0; i < iFiledCount; i++) {

            CenOpeSuInConfigFieldsData data = new CenOpeSuInConfigFieldsData();
            data.setIdSuinConfigCampos(in_xml.getParametro(i).getId());
            // The same indicator is mapped here to the mandatory flag of CENSUIN_CONFIG_CAMPOS.
            data.setIndObligatorio(in_xml.getParametro(i).getIndicativo());
            data.setOptimistLock(in_xml.getParametro(i).getOptimistLock());
            alConfigFields.add(data);

        }

        // Lanzar la query de actualizacion de la configuracion de los campos.
        CenOpeSuInConfigHelper helper = new CenOpeSuInConfigHelper();
        return helper.setConfigFields(con, rq_header, alConfigFields);
    }

    //----------------- Definicion de las constantes sobre las cuales
    //-----------------                se trabaja en esta clase
    private final String _szBundleClassName =
        "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private Log logInstance = Log.getInstance();

}
