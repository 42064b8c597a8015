/*
 * Authorizes or rejects one pending document of a descargo and returns a status text.
 * executeBusiness calls updateDoc and then commits, turning each checked failure into a
 * CenBusinessRuleException with code -100 and a bundle message key. updateDoc validates the
 * request and looks up the row for the descargo and document ids whose authorization flag is still
 * null. It updates that row with the decision, a timestamp, audit fields and the request's
 * optimistic lock value. A rejected document is then deleted through
 * CenOpeDereHelper.deleteDocuments. When no pending row exists, or the update hits a corrupted
 * register, the result carries the DereDocGestionado message; otherwise it carries an empty
 * string.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDereDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDereDocPteAutoriz;
import com.cydenex.ocen.operacion.servlets.CenOpeDereAutorizaDocRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereAutorizaDocResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAutorizaDocResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeDereAutorizaDoc extends CenOpeStandardService 
{
    /**************** Métodos de implementación de las interfaces ******************/
    public void executeBusiness(ExecuteObject pExecuteObject) throws CenBusinessRuleException 
    {
        try {
            // Hacer el update de codigo autorizado o no
            updateDoc(pExecuteObject);
            // The commit runs only after updateDoc returns normally, so it covers both the flag
            // update and any deletion of a rejected document.
            pExecuteObject.commit();
        } 
        catch (BusinessRuleException businessRuleException) {
              throw new CenBusinessRuleException(-100,
                                                 businessRuleException.getErrorDescription(),
                                                 businessRuleException.getErrorDescription());
        }
        catch (java.sql.SQLException sqlException) {
            // SQL errors use the ErrorWhileExecutingMethod key formatted with argument 0; among
            // the handlers, only InvalidResult formats its XML message with argument 1.
            String strMessage = String_helper.format(
                pExecuteObject.getBundleValue(_ERROR_EXECUTING), new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(sqlException,-100,
                  _ERROR_EXECUTING, strMessage);
        }
        catch (InvalidResult invalidResult) {
            String strMessage = String_helper.format(
                pExecuteObject.getBundleValue(_ERROR_XML_FORMAT), new Integer(1));

            throw Exception_helper.convertToCenBusinessRuleException(invalidResult,-100,
                  _ERROR_XML_FORMAT, strMessage);
        }
        catch (InvalidRequest invalidRequest) {
            String strMessage = String_helper.format(
                pExecuteObject.getBundleValue(_ERROR_XML_FORMAT), new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(invalidRequest,-100,
                  _ERROR_XML_FORMAT, strMessage);
        }
        catch (GcgcCorruptedRegisterException gcgcCorruptedRegisterException) {
            // A GcgcCorruptedRegisterException from the document update is absorbed inside
            // updateDoc, so this handler only sees ones thrown by the other calls made there.
            String strMessage = String_helper.format(
                pExecuteObject.getBundleValue(_ERROR_CORRUPTED), new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(gcgcCorruptedRegisterException,
                  -100, _ERROR_CORRUPTED, strMessage);
        }
        catch (MissingMandatoryFieldException missingMandatoryFieldException) {
            String strMessage = String_helper.format(
                pExecuteObject.getBundleValue(_ERROR_XML_FORMAT), new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(missingMandatoryFieldException,
                  -100, _ERROR_XML_FORMAT, strMessage);
        }
        catch (InvalidValueFormatException invalidValueFormatException) {
            String strMessage = String_helper.format(
                pExecuteObject.getBundleValue(_ERROR_XML_FORMAT), new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(invalidValueFormatException,
                  -100, _ERROR_XML_FORMAT, strMessage);
        }
    }
    
         
    
    /**************** Métodos privados auxiliares ******************/  
        
    private void updateDoc(ExecuteObject context) 
    throws MissingMandatoryFieldException, InvalidRequest, 
        InvalidValueFormatException, InvalidResult, 
        java.sql.SQLException, BusinessRuleException, 
        GcgcCorruptedRegisterException
    {
        // Stays empty unless the case was marked as handled, in which case a bundle message
        // replaces it.
        String strResult=""; 
        // Set when nothing was updated: either no pending document matched, or the update failed
        // with a corrupted register.
        boolean bGestionado=false;
        long lIdDere=0,lIdDocum=0;
        List vDocumentsToDelete=null;
                    
        CenOpeDereAutorizaDocRequestDOMImpl request=(CenOpeDereAutorizaDocRequestDOMImpl)context.getRequest();

        //Validate the information requested
        request.validateMandatoryFields();

        lIdDere=request.getIdDereDescargo();
        vDocumentsToDelete=new Vector();
        Log.getInstance().info("Autorizar/rechazar documentos del descargo: "+lIdDere);               
        
        //Obtenemos el documento requerido
        lIdDocum=request.getIdDocum();
        // The filter matches only rows not yet decided, with both ids appended as numbers;
        // descargo 7 and document 3 give ID_DERE_DESCARGO = 7 AND ID_DOCUM = 3 AND IND_AUTORIZADO
        // IS NULL.
        StringBuffer sbWhere=new StringBuffer();
        sbWhere.append("ID_DERE_DESCARGO = ");sbWhere.append(lIdDere);
        sbWhere.append(" AND ID_DOCUM = ");sbWhere.append(lIdDocum);
        sbWhere.append(" AND IND_AUTORIZADO IS NULL");
        Vector vCenopeDereDocPteAutoriz=CenopeDereDocPteAutoriz.search(context.getConnection(),sbWhere.toString(),null);
        if(!vCenopeDereDocPteAutoriz.isEmpty())
        {
            // Only the first match is updated; any further rows with the same ids are left as they
            // are.
            CenopeDereDocPteAutoriz pDocum = (CenopeDereDocPteAutoriz)vCenopeDereDocPteAutoriz.get(0);
            // Only the value 1 authorizes; any other value rejects.
            if(request.getAutorizado()==1)
            {
                Log.getInstance().info("Autorizar documento "+lIdDocum+" del descargo "+lIdDere);
                pDocum.setIndAutorizado(true);
            }
            else
            {
                Log.getInstance().info("Rechazar documento "+lIdDocum+" del descargo "+lIdDere);
                pDocum.setIndAutorizado(false);
                // The id is queued before the update runs. It is dropped again if the update
                // fails with a corrupted register.
                vDocumentsToDelete.add(new Long(lIdDocum));
            }    
            // The timestamp and the extended update date both take the current time, read from two
            // separate Date instances.
            pDocum.setFechaTs(new Timestamp((new Date()).getTime()));
            pDocum.setUpdateProgram("CenOpeDereAutorizaDoc.updateDoc");
            pDocum.setUpdateUser(""+context.getRequest().getUser().getId());
            pDocum.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
            // The optimistic lock value comes from the request, not from the row just read.
            pDocum.setOptimistLock(request.getOptimistLock());
            try
            {
                pDocum.update(context.getConnection());        
            }
            catch(GcgcCorruptedRegisterException e)
            {
                // Marks the case as handled so that the DereDocGestionado message is returned in
                // place of an error.
                bGestionado=true;    
                vDocumentsToDelete.clear();
            }
        }
        else    
        {
            // No pending row means the document was already decided or does not exist, and the
            // same handled message is returned.
            bGestionado=true;
        }       
        
        // Non-empty only after a successful rejection, and then it holds exactly one id.
        if(!vDocumentsToDelete.isEmpty())
        {
            Log.getInstance().info("Eliminar documento "+vDocumentsToDelete.toString()+" del descargo: "+lIdDere);     
            CenOpeDereHelper.deleteDocuments(lIdDere,vDocumentsToDelete,context);
        }
                  
        // Devuelve el mensaje
        if(bGestionado)
        {
            // The message arguments are the document title from the request and the user code of
            // the descargo, which is read again from the database.
            Object arg[] = new Object[2];            
            arg[0] = request.getTituloDocum();
            arg[1] = CenopeDereDescargos.read(context.getConnection(),lIdDere).getCodDereDescargosUsu();
            strResult = context.getBundleValue("DereDocGestionado",arg);
        }
        // The result object is stored on every path that gets this far, so getResult can return it
        // after the commit.
        ICenOpeDereAutorizaDocResult result=new CenOpeDereAutorizaDocResultDOMImpl();
        result.setResult(strResult);
        context.setBusinessObject(result);
    }
    
      /**
     * Return the properly Result object.
     *
     * @param context The ExecuteObject with the context.
     * @return The properly Result object.
     * @throws CenBusinessRuleException
     */
    protected Result getResult(ExecuteObject context)
        throws CenBusinessRuleException {
        Result result = (Result) context.getBusinessObject();
        
        return result;
    }
           
    /**
     * Bundle keys used by the executeBusiness handlers; they are instance fields declared after
     * the methods, but their initializers run when the object is constructed.
     */
    private String _ERROR_EXECUTING = "ErrorWhileExecutingMethod";   
    private String _ERROR_XML_FORMAT = "InvalidXMLFormat";
    private String _ERROR_CORRUPTED = "CorruptedRegister";
    
}
