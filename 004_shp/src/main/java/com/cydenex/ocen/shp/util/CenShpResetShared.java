/*
 * Refreshes the shared constants hash table through CenShpShared and reports the count it returns
 * as a text message. executeBusiness performs the refresh, wraps the message in a result object
 * built by obtainResult and stores it on the ExecuteObject. getResult later reads that same object
 * back, so executeBusiness must run first on the same ExecuteObject.
 */
package com.cydenex.ocen.shp.util;

import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.servlets.CenShpResetSharedResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenShpResetSharedResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

/**
 * <p>Description: com.cydenex.ocen.shp.util.CenShpResetShared</p>
 */

public class CenShpResetShared extends CenShpStandardService {

    //Logger.
    private Log _logger = null;
    /**
     * Used as both message key arguments when an InvalidResult raised while building the response
     * is converted.
     */
    private static final String _ERROR_XML = "InvalidRequestXMLFormat";

    /**
     * Returns a String with this object's attributes and values.
     * See ObjectAnalyzer.toString() method.
     */
    public final String toString() {
      return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * The shared _logger field is reassigned on every call before it is used, so it is only set
     * after this method has run at least once.
     */
    protected void executeBusiness(ExecuteObject object) throws
            CenBusinessRuleException {
        //---------------------------------------------------------
        StringBuffer cadena = new StringBuffer(500);

        //Variables de salida
        CenShpResetSharedResultDOMImpl result = null;
        int actualizados = 0;

        //Objetos propios del servlet
        _logger = Log.getInstance();

        //Inicio de proceso
        _logger.trace("Inicio del refresco de la tabla hash de constantes...");

        // The returned count goes straight into the message, so a return of 12 yields "Se han
        // borrado 12 elementos en la tabla hash".
        actualizados = CenShpShared.refreshHashTableValues();
        cadena.append("Se han borrado ");
        cadena.append(actualizados);
        cadena.append(" elementos en la tabla hash");
        //---------------------------------------------------------
        //Obtenemos el DOMImpliment
        result = obtainResult(cadena.toString());


        // The result is kept on the ExecuteObject rather than in this instance, which is where
        // getResult looks for it.
        object.setBusinessObject(result);

        //Fin de proceso
        _logger.trace(
                "Fin actualización de la tabla hash de constantes...");
    } //--- end of the method executeBusiness

    protected Result getResult(ExecuteObject object) throws
            CenBusinessRuleException {
        // A null business object casts to null and is returned as is; an object of any other type
        // throws ClassCastException.
        ICenShpResetSharedResult result = (ICenShpResetSharedResult)
                                          object.getBusinessObject();
        return result;
    } //--- end of the method getResult

    private static CenShpResetSharedResultDOMImpl obtainResult(String
            str_mens) throws CenBusinessRuleException {
        try {
            ICenShpResetSharedResult.Salida rsSalida = new
                    ICenShpResetSharedResult.Salida();

            CenShpResetSharedResultDOMImpl result = new
                    CenShpResetSharedResultDOMImpl();

            rsSalida.setMensaje(str_mens);

            result.setSalida(rsSalida);

            return result;
        } catch (InvalidResult e) {
            // An InvalidResult raised while filling the Salida is rethrown as a business rule
            // exception with code -100, so callers only ever see CenBusinessRuleException.
            CenBusinessRuleException exception =
                    Exception_helper.convertToCenBusinessRuleException(
                    e, -100, _ERROR_XML, _ERROR_XML);
            throw exception;
        }
    } //--- end of the method obtainResult
}
