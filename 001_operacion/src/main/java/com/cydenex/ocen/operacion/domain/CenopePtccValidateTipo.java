/*
 * Answers a request about one work permit by finding which related permits of two kinds exist and
 * returning two flags. executeBusiness validates the request, takes the permit id, and searches
 * CenopePtccPermTrabajo for permits linked to it through CENOPE_PTCC_REL_PERMISOS whose
 * ID_PTCC_TIPO equals the global constant OPE_WP_STT_type or OPE_WP_IC_type. The flags are stored
 * as the business object on the ExecuteObject, which getResult reads back, so getResult depends on
 * executeBusiness having run first. Failures become a CenBusinessRuleException with code -100, and
 * the finally block rolls back the connection on every exit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtccValidateTipoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccValidateTipoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccValidateTipoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class CenopePtccValidateTipo extends CenOpeStandardService
{

    //
    // Public methods
    //

    public String toString()
    {
        return ObjectAnalyzer.toString(this,false,true);
    }

    //
    // Protected methods
    //

    protected void executeBusiness(
        ExecuteObject _eo) throws CenBusinessRuleException
    {
        executeBusinessImpl(_eo);

    }

    /**
     * Bundle key shared by the four request and result format failures; its bundle text is
     * formatted with the value 0.
     */
    private static final String INVALIDXMLFORMAT = 
          "InvalidXMLFormat";

    private void executeBusinessImpl(
        ExecuteObject _eo) throws CenBusinessRuleException
    {

        // Get the request
        CenOpePtccValidateTipoRequestDOMImpl rq = 
            (CenOpePtccValidateTipoRequestDOMImpl)_eo.getRequest();

        // Data for the result
        ICenOpePtccValidateTipoResult result = null;

       long lIdPermTrabajo = 0; 

        try
        {

        	
            // Built before validation; its getConn() supplies the connection for every search
            // below.
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(
                _eo.getRequest(), _eo.getConnection());
            
            // Creates the result

            result = new CenOpePtccValidateTipoResultDOMImpl();

            // Validates the request.
            rq.validateMandatoryFields();

            // The id is a long, so it enters the WHERE text below as plain digits.
            lIdPermTrabajo = rq.getPtcc().getIdPermTrabajo();
            //recuperando las pruebas/ic asociadas
            String strWhereSTT = 
                "ID_PERM_TRABAJO IN " +
                "(SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS " +
                " WHERE ID_PERM_TR_ASOC = "+lIdPermTrabajo+") AND " +
                 "ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
                 "WHERE GLOBAL_CTE = 'OPE_WP_STT_type')"
               ;
              
            // Same filter as strWhereSTT except for the type constant OPE_WP_IC_type; the subquery
            // selects permits whose relation row has ID_PERM_TR_ASOC equal to the requested id.
            String strWhereIC = 
                "ID_PERM_TRABAJO IN " +
                "(SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS " +
                " WHERE ID_PERM_TR_ASOC = "+lIdPermTrabajo+") AND " +
                 "ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
                 "WHERE GLOBAL_CTE = 'OPE_WP_IC_type')"
               ;

               List vListSTTAsoc = 
                   CenopePtccPermTrabajo.search(header.getConn(), strWhereSTT,null);
               List vListICsAsoc = 
                   CenopePtccPermTrabajo.search(header.getConn(), strWhereIC,null);
               
               // Both flags start false so the result always carries explicit values, even when
               // both searches return empty lists.
               result.setIndSTT(false);
               result.setIndICS(false);
               
               if (!vListSTTAsoc.isEmpty()){
                   result.setIndSTT(true);
               }
               
               // IndICS rule: 0 linked ICs gives false, 2 or more gives true, and exactly 1 defers
               // to the second-level check below; for example, 3 linked ICs set it at once with no
               // further query.
               int iNumICs = vListICsAsoc.size();
               
               if (iNumICs>=2){
                   result.setIndICS(true);
               }
               
               if (iNumICs==1)
               {
                   //tiene una IC asociada, se checa si esa IC tiene otra IC asociada
                   long lIdIcAsoc = ((CenopePtccPermTrabajo)vListICsAsoc.get(0)).getIdPermTrabajo();
                   // Rebuilds the IC filter around the single linked IC's id and searches again,
                   // one level deep only; if that IC has at least one IC of its own, IndICS
                   // becomes true, otherwise it stays false.
                   strWhereIC= 
                       "ID_PERM_TRABAJO IN " +
                       "(SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS " +
                       " WHERE ID_PERM_TR_ASOC = "+lIdIcAsoc+") AND " +
                        "ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
                        "WHERE GLOBAL_CTE = 'OPE_WP_IC_type')";

                   vListICsAsoc = 
                       CenopePtccPermTrabajo.search(header.getConn(), strWhereIC,null);
                   if (!vListICsAsoc.isEmpty()){
                       result.setIndICS(true);
                   }
                   
               }
               // Stored here so getResult can return it; when any exception is thrown above, this
               // line is not reached.
               _eo.setBusinessObject(result);
                
            
            return;

        } catch(BusinessRuleException e)
        {

            // A rule failure keeps its own description, passed as both the key and the message
            // arguments.
            throw new CenBusinessRuleException(
                -100,
                e.getErrorDescription(),
                e.getErrorDescription());

        } catch (InvalidRequest e)
        {
            String strKey = INVALIDXMLFORMAT;

            // The bundle text for InvalidXMLFormat is formatted with 0; the same handling is
            // repeated for MissingMandatoryFieldException, InvalidValueFormatException and
            // InvalidResult.
            String strMessage = String_helper.format(_eo.getBundleValue(strKey),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, 
                    -100, strKey, strMessage);

        } catch (MissingMandatoryFieldException e)
        {
            String strKey = INVALIDXMLFORMAT;

            String strMessage = String_helper.format(_eo.getBundleValue(strKey),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, 
                    -100, strKey, strMessage);

        } catch (InvalidValueFormatException e)
        {
            String strKey = INVALIDXMLFORMAT;

            String strMessage = String_helper.format(_eo.getBundleValue(strKey),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, 
                    -100, strKey, strMessage);

        } catch (InvalidResult e)
        {
            String strKey = INVALIDXMLFORMAT;

            String strMessage = String_helper.format(_eo.getBundleValue(strKey),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, 
                    -100, strKey, strMessage);
        } catch(SQLException e) {

            // Database errors are logged with a timestamp, then reported under the
            // ErrorWhileOperatingDatabase bundle key.
            Log.getInstance().error(
                "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
                "Error [" + e.toString() + "]");

            String key = "ErrorWhileOperatingDatabase";
            String message = _eo.getBundleValue(key);

            throw Exception_helper.convertToCenBusinessRuleException(e,
                -100,key,message);

        }finally
        {
            // Rolls back the transaction
            try
            {
                // Runs on every exit, success included, discarding whatever uncommitted work the
                // connection holds; the null check skips it when the ExecuteObject has no
                // connection.
                if (_eo.getConnection() != null)
                {
                    _eo.getConnection().rollback();
                }

            }catch(SQLException e) {

                Log.getInstance().error(
                    "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
                    "Error [" + e.toString() + "]");

                String key = "ErrorWhileOperatingDatabase";
                String message = _eo.getBundleValue(key);

                Exception_helper.convertToCenBusinessRuleException(e,
                    -100,key,message);

            }
        }
    }

    protected Result getResult(ExecuteObject _eo) throws CenBusinessRuleException
    {
        // Returns the object stored by executeBusinessImpl; the cast succeeds only if that stored
        // object is a Result.
        Result result = (Result)_eo.getBusinessObject();

        return result;

    }


}
